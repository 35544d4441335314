package pdf.annotation;

import app.settings.GlyphTable;
import app.text.BaseFont;
import app.text.ToUnicodeCMap;
import app.text.CMapId;
import app.text.EncodedFont;
import app.text.PdfAction;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfRenderer;
import app.text.PdfTypedValue;
import app.text2.FontKey;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * Abstract font used for annotation text. Instances are shared through the static cache, and refs
 * holds the font dictionary references, with the first one as the primary.
 */
public abstract class PdfFontBase {
	protected ArrayList<CMapId> refs;
	protected String name;
	protected float size;
	protected PdfRenderer pdfRender;
	protected FontKey fontInfo;
	protected int source;//SOURCE_XXX
	protected boolean dirty;
	protected String encoding;
	
	protected float cachedWidth;//width of an "average" char
	protected final static int UNITS_PER_EM=1000;
	
	
	
	/**Values of source field describing where the font is
	 * defined. 
	 */
	protected static final int SOURCE_BUILT_IN=1,
			SOURCE_NONE=0, SOURCE_REFERENCE=2;
	/**
	 * These values overlap the group above: SOURCE_EXISTING equals SOURCE_BUILT_IN and
	 * SOURCE_CREATED equals SOURCE_REFERENCE.
	 */
	protected static final int SOURCE_EXISTING=1,//setSource param
		SOURCE_CREATED=2;//setSource param
	
	
	protected static FontCache cache=new FontCache();
	
	PdfFontBase(FontKey key, PdfRenderer renderer){
		refs=new ArrayList<CMapId>();
		this.name=key.font.getFullName();
		this.size=roundSize(key.index);
		refs.add(key.font.getFontDict());
		pdfRender=renderer;
		fontInfo=key;
		source=SOURCE_BUILT_IN;
	}
	
	/**
	 * This constructor calls ensureFontInfo, which calls the abstract getDictionary. Subclass
	 * overrides therefore run before the subclass's own field initializers.
	 */
	PdfFontBase(String name,float size
			,int color,String encoding,PdfRenderer pdfRenderer)
	{
		refs=new ArrayList<CMapId>();
		this.name=name;
		this.size=size;
		pdfRender=pdfRenderer;
		this.encoding=encoding;
		// name must be assigned before this call, because ensureFontInfo looks the font up through
		// getFontName.
		fontInfo=ensureFontInfo(size,color);
		if(fontInfo.font.getFontDict()!=null){
			refs.add(fontInfo.font.getFontDict());
		}
	}
	
	/**Convert a size index to points, keeping quarter-point values
	 * and rounding anything else to a whole point.
	 * @param dw size index
	 * @return float
	 */
	static float roundSize(int dw){
		// For example, dw 41 gives 9.84, whose remainder is not a quarter, so it rounds to 10.
		float index=0.24f*dw;
		float rem=index-(int)index;
		
		if(rem!=0 && rem!=.25f && rem!=.5f && rem!=.75f)
			index=Math.round(index);
		
		return index;
	}
	
	/**Return a PdfFontBase for a font dictionary reference.
	 * @param font reference to the font dictionary
	 * @param font2 font resource name without the leading slash
	 * @param size point size
	 * @param color 0xAARRGGBB
	 * @param pageNum page number
	 * @param pdfRenderer
	 */
	static PdfFontBase createFromDictionary(CMapId font
			,String font2,float size
			,int color,int pageNum,PdfRenderer pdfRenderer)
	{
		// The alpha byte is dropped so keys differ only by RGB.
		FontKey fontKey=buildFontInfo(
				pdfRenderer.getPageResource(pageNum).getResources().getXRef(),font,font2,size,color&0xFFFFFF);
		return getFont(fontKey,pdfRenderer);
	}
	
	/**
	 * Return the cached font object for key, creating and caching
	 * it if there is none.
	 * @param key
	 * @param renderer
	 */
	static PdfFontBase getFont(FontKey key, PdfRenderer renderer){    	
    	PdfFontBase pf=cache.findByFontKey(key);
    	if(pf==null){ 
        	// Standard 14 names become Standard14Font, vertical fonts become CjkFont, and all
        	// others become Type1Font.
        	if(Standard14Font.isStandard(key.font.resourceName))
        		pf=new Standard14Font(key,renderer);
        	else if(key.font.isVertical())
        		pf=new CjkFont(key,renderer);
        	else 
        		pf=new Type1Font(key,renderer);
        	cache.add(pf);
    	}
    	return pf;
    }
	
	/**Return a PdfFontBase by the base font name, AA_RR_GG_BB
	 * color and size.
	 * @param fontName The name of a PDF font such as Helvetica.
	 * @param size Point size
	 * @param color AARRGGBB
	 * @param pageNum page number
	 * @param pdfRenderer
	 */
	static PdfFontBase getFontByName(String fontName,
			float size,int color,int pageNum,PdfRenderer pdfRenderer)
	{
		Object obj=findExistingFont(fontName,size,color,
				pageNum,pdfRenderer);
		PdfFontBase fb;
		
		// findExistingFont returns a FontKey from the page views, a CMapId from the page's /Font
		// resources, or null.
		if(obj instanceof FontKey)
			return getFont((FontKey)obj,pdfRenderer);
		else if(obj instanceof CMapId)
			return createFromDictionary((CMapId)obj,fontName
					,size,color,pageNum,pdfRenderer);
		//not found--try to create new font
		fb=getFontByNameAndEncoding(fontName,size,color,null,pdfRenderer);
		return fb;
	}
	
	/**
	 * Return the cached font object, creating and caching it if
	 * there is none.
	 * @param encoding null for standard encoding
	 */
	static PdfFontBase getFontByNameAndEncoding(String fontName
			,float size,int color,String encoding,PdfRenderer pdfRenderer)
	{
		// Fonts that differ only in alpha share one cache entry.
		color&=0xFFFFFF;
		PdfFontBase pf=cache.findFont(fontName,size,color,encoding);
		if(pf==null){
	    	if(Standard14Font.isStandard(fontName)){
	    		pf=new Standard14Font(fontName,size,color,encoding,pdfRenderer);//type1
	    	}else{
	    		// A non-null encoding with a non-standard name always yields a CjkFont.
	    		if(encoding==null)
	    			pf=new Type1Font(fontName,size,color,encoding,pdfRenderer);
	    		else pf=new CjkFont(fontName,size,color,encoding,pdfRenderer);
	    	}
			cache.add(pf);
		}
		return pf;
	}
	
	/**Build a FontKey for a font dictionary reference.
	 * @param xref
	 * @param font2 reference to the font dictionary
	 * @param font font resource name without the leading slash
	 * @param size Point size
	 * @param color RRGGBB
	 * @return FontKey
	 */
	protected static FontKey buildFontInfo(PdfAction xref,CMapId font2,String font
			,float size,int color)
	{
    	PdfDictionary fdict=(PdfDictionary)xref.getObject(font2);
    	BaseFont base=BaseFont.create(xref,"/"+font,font2,fdict);
    	// Glyph mapping and scale must be settled before the key is hashed.
    	prepareFontProgram(base);
    	
		int scale=scaleSize(size);
		// Keep these two argument lists identical, since hashId is computed for the key built on
		// the next line.
		int hashId=FontKey.computeKeyHash(scale,color,true,false,0,0,100,0,0,100,0,base);
		return new FontKey(scale,color,true,false,0,0,100,0,0,100,0,base,hashId);
	}
	
	/**Return a FontKey or font dictionary reference for name.
	 * @param name Font name (not resourceName)
	 * @param size Point size
	 * @return FontKey or CMapId, or null
	 */
	private static Object findExistingFont(String name,float size
			,int color,int pageNum,PdfRenderer pdfRenderer)
	{
		color&=0xFFFFFF;
		for(FontKey key:pdfRenderer.getPageViews()){
			float index=roundSize(key.index);
			// Sizes are compared with exact float equality after roundSize, so the caller must
			// pass an already rounded size, e.g. 10 rather than 9.84.
			if(key.color!=color || index!=size)
				continue;
			BaseFont font=key.font;
			if(font!=null){
				if(font.getFullName().equals(name)
						|| font.resourceName.equals(name))
					return key;
			}
		}
		Object dict=pdfRenderer.getPageResource(pageNum).getResources().lookup("/Font");
		if(dict instanceof PdfDictionary){
			// lookupNF leaves the entry unresolved, so only an indirect reference is returned.
			dict=((PdfDictionary)dict).lookupNF("/"+name);
			if(dict instanceof CMapId)
				return (CMapId)dict;
		}
		return null;
	}
	
	/**
	 * Map the char codes to glyphs of builtinProgram. 
	 * If the font is strict and a glyph is missing, drop the
	 * built-in program.
	 * @param bfont The BaseFont object.
	 */
	private static void prepareFontProgram(BaseFont bfont){
		// The load state starts at 4 and becomes 2 only if every named glyph resolves.
		bfont.setLoadState(4);
		
		if(bfont.builtinProgram!=null){
			String[] names=((EncodedFont)bfont).getGlyphNames();
			bfont.program=bfont.builtinProgram;
			bfont.glyphPaths=bfont.builtinProgram.glyphPaths;
			bfont.glyphUsed=bfont.builtinProgram.glyphFlags;
			bfont.scale=bfont.builtinProgram.stemWidth;
			bfont.charCodeToGlyph=new int[256];
			GlyphTable font=(GlyphTable)bfont.program;
			boolean strict=((EncodedFont)bfont).isStrict();
			
			boolean allFound=true;
			// names must hold at least 256 entries.
			for(int k=0;k<256;k++){
				String name=names[k];
				if(name==null)//no name for char code
					continue;
				//name won't be null
				bfont.charCodeToGlyph[k]=font.getGlyphIndex(name);
				// A glyph index of 0 means the name was not found.
				if(bfont.charCodeToGlyph[k]!=0)
					continue;
				//glyph not found
				if(name.equals("mu"))
					bfont.charCodeToGlyph[k]=font.getGlyphIndex("mu1");
				else if(name.equals("Omega"))
					bfont.charCodeToGlyph[k]=font.getGlyphIndex("Ohm");
				else if(name.equals(".notdef"))
					bfont.charCodeToGlyph[k]=0;
				else if(strict)
					allFound=false;
			}
			if(allFound)
				bfont.setLoadState(2);
			else{
				bfont.setLoadState(4);
				bfont.charCodeToGlyph=null;
				bfont.builtinProgram=null;
			}
		}
		
		// For type 5 the scale comes from the font matrix, e.g. matrix[3] 0.001 gives 1000.
		// Otherwise it is the bbox height. This replaces any scale set above.
		if(bfont.getType()==5){
			bfont.setLoadState(3);
		    float matrix[]=bfont.getFontMatrix();
		    float fontBoundBox[]=bfont.getFontBBox();
		    if(matrix[3]>0) bfont.scale=1/matrix[3];
		    else bfont.scale=fontBoundBox[3]-fontBoundBox[1];
		}
	}
	
	/**Convert a point size to the size index used by FontKey.
	 * @return int
	 */
	static int scaleSize(float index){
		// For example, 12pt gives (int)(0.5+50) = 50, and roundSize(50) gives back 12. Likewise
		// 10pt gives 42, which rounds back to 10.
		return (int) (0.5f + 5/1.2f * index);
	}
	
	static void clearCache(){
		cache.clear();
	}
	
	/**
	 * Map a Unicode char to its character code in this font.
	 * @param c char
	 * @return char code
	 */
	char mapChar(char c){ 
		ToUnicodeCMap code=fontInfo.font.getToUnicode();
		c=(char)code.unicodeToCode((int)c);
		return c;
	}
	
	/**
	 * @return Returns an estimated width for this font.
	 */
	float computeWidth(float[] val){
		// Zero means not yet computed.
		if(cachedWidth!=0)
			return cachedWidth;
		cachedWidth=fontInfo.font.getMissingWidth()/UNITS_PER_EM;
		if(cachedWidth==0){
			if(val!=null){
				int num=val.length;
				float total=0,max=0;
				for(int k=0;k<num;k++){
					total+=val[k];
					if(max<val[k])
						max=val[k];
				}
				// This is the mean of the average and the widest value, e.g. 400, 600 and 800 give
				// 700. val must be non-empty.
				cachedWidth=(total/num + max)/2;
			}
		}
		if(cachedWidth==0){
			// This uses integer arithmetic, e.g. size index 50 gives 30.
			cachedWidth=fontInfo.index*3/5;
		}
		return cachedWidth;
	}
	
	/**
	 * Returns the PdfDictionary for this font.
	 * @param subsetSize
	 * @return The PdfDictionary for this font.
	 */
	protected abstract PdfDictionary getDictionary(int subsetSize);
	
	/**
	 * Return the first font dictionary reference, or null if there is none.
	 */
	CMapId getFirstFontDict(){
		return refs.isEmpty()?null:refs.get(0);
	}
	
	/**
	 * Returns the font dictionary reference at index, or null.
	 * @param index
	 */
	public CMapId getFontDictAt(int index){
		// index must be non-negative.
		if(index<refs.size())
			return refs.get(index);
		else
			return null;
	}
	
	/**Return the FontKey of this font.
	 * @return FontKey
	 */
	FontKey getFontInfo(){
		return fontInfo;
	}
	
	protected FontKey ensureFontInfo(float size,int color){
		// A page view is reused only when the name, rounded size and color all match. Otherwise a
		// new key is built from this font's own dictionary and the font is marked dirty.
		FontKey info=pdfRender.findPageView(getFontName());
		if(!matches(info,size,color)){
			source=SOURCE_CREATED;
			dirty=true;
			BaseFont bfont=BaseFont.create(null
					,"/"+getFontName(),null,getDictionary(1));
			prepareFontProgram(bfont);
			
			int scale=scaleSize(size);
			int hashId=FontKey.computeKeyHash(scale,color,true,false,0,0,100,0,0,100,0,bfont);
			info=new FontKey(scale,color,true,false,0,0,100,0,0,100,0,bfont,hashId);
		}else{
			source=SOURCE_EXISTING;
			dirty=false;
		}
		return info;
	}
	
	/**
	 * Write the font data to the output stream.
	 * @param subsetSize
	 * @param dos
	 * @throws Exception
	 */
	protected abstract void writeData(int subsetSize,DataOutputStream dos)throws Exception;
	
	/**Add a value to the dictionary under name, typed by its class.
	 * @param row
	 * @param name Name of resource e.g. /ExtGState
	 * @param value
	 */
	protected void addResource(PdfDictionary row,String name,Object value){
		PdfTypedValue px=new PdfTypedValue();
		px.obj=value;
		// Any other value type leaves px.type at its default.
		if(value instanceof CMapId)
			px.type=10;
		else if(value instanceof PdfDictionary)
			px.type=8;
		else if(value instanceof PdfArray)
			px.type=7;
		else if(value instanceof String)
			px.type=5;
		row.add(name,px);
	}
	
	/**
	 * Add font dictionary.
	 * @param ref
	 */
	void addFontDict(CMapId ref){
		refs.add(ref);
	}
	
	/**
	 * Note: Completely ignores encoding.
	 */
	boolean matches(FontKey key,float size,int color){
		return key!=null && getFontName().equals(key.font.resourceName)
				&& roundSize(key.index)==size && key.color==color;
	}
	
	/**
	 * Encode chars above 0xFF through the ToUnicode map.
	 * @param text
	 * @param addNotdef when false, chars that map to 0 become the currency sign
	 */
	char[] encodeText(String text,boolean addNotdef){
		ToUnicodeCMap toUnicode=fontInfo.font.getToUnicode();
		char[] chars=text.toCharArray();
		int len=text.length();
		
		for(int k=0;k<len;k++){
			// Chars up to 0xFF pass through unchanged.
			if(chars[k]>0xFF){
				int code=toUnicode.unicodeToCode(chars[k]);
				// A code of 0 means no mapping exists.
				if(code==0 && !addNotdef)
					chars[k]='\u00A4';
				else
					chars[k]=(char)code;
			}
		}
		return chars;
	}
	
	/**Measure len chars from start at the size index of this font.
	 * @return positions
	 */
	float[] measureChars(char[] chars,int start,int len){
		float[] pos=new float[len];
		fontInfo.font.layoutChars(chars,start,start+len,fontInfo.index,pos);
		return pos;
	}
	
	
	/**
	 * Return the line spacing for tl, or 12/10 of the size index when tl is 0.
	 * @param tl
	 * @return
	 */
	int getSpacing(int tl){
		if(tl==0)
			return getInfoSize()*12/10;
		else{
			// This is roughly tl*5/12/100, rounded. For example, tl 240 gives 10.
			return (int)((50+4.1666665f*tl)/100);
		}
	}
	
	public void setDirty(boolean value){
		dirty=value;
	}
	
	/**Return size index.
	 * @return int
	 */
	int getInfoSize(){
		return fontInfo.index;
	}
	
	protected String getEncoding(){ return encoding; }
	String getBaseName(){ return name; }
	String getFontName(){ return name; }
	
	int getCapHeight(){
		FontKey fki=fontInfo;
		float ascent,cap;
		float bbox[]=fki.font.getFontBBox();
		// The height is truncated to a whole number, with 1000 units used when it is zero.
		ascent=(int)(bbox[3]-bbox[1]);
		if(ascent==0)
			ascent=UNITS_PER_EM;
		cap=bbox[3];
		if(cap==0)
			cap=fki.font.getAscent();
		if(cap==0)
			cap=UNITS_PER_EM;
		// For example, a bbox from -200 to 800, cap 800 and index 50 give 40.
		return (int)(cap*fki.index/ascent);
	}
	
	public abstract int getTypeCode();
	
	float getSize(){
		return size;
	}
	
	int getSource(){
		return source;
	}
	
	protected String getSubtype(){ return "Type1"; }
	
	public boolean isDirty(){ return dirty; }
	
	void clearDictionaries(){
		refs.clear();
	}
	
	/**Return the font data written by writeData; an error from it
	 * is thrown to the caller.
	 * @return byte[]
	 */
	public byte[] toBytes(int subsetSize) throws Exception{
		ByteArrayOutputStream os=new ByteArrayOutputStream();
		DataOutputStream dos=new DataOutputStream(os);
		try {
			writeData(subsetSize,dos);
			dos.flush();
			dos.close();
		} catch(Exception e) {
			throw e;
		}
		return os.toByteArray();
	}
	
	void setSource(int src){
		source=src;
	}
}
