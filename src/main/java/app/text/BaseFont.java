package app.text;

import android.graphics.Path;

import app.settings.EmbeddedFontFile;
import app.settings.GlyphTable;
import app.text2.ElementList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *
 * Abstraction for processing glyphs and text in a PDF
 *
 */
public abstract class BaseFont implements Cloneable {

    //internal font type codes
    public static final int OPENTYPE_TYPE1_CODE=4, UNKNOWN_CODE=1, CIDFONT_TYPE0C_CODE=8, CIDFONT_CODE=9,
            OPENTYPE_CID_CODE=10, TYPE0_CODE=11, OPENTYPE_CODE=12, TYPE1_CODE=2, OPENTYPE_TRUETYPE_CODE=7,
            TYPE1C_CODE=3, TYPE3_CODE=5, TRUETYPE_CODE=6;

    //FontDescriptor flags
    public static final int TYPE1_FLAG_ONE=1, SERIF_FLAG=2, ITALIC_FLAG=64, SYMBOLIC_FLAG=4, BOLD_FLAG=262144,

    NO_FLAGS=0;

    //how the font program was loaded
    public static final int TYPE1_STATE=2, EMBEDDED_STATE=1, EXTERNAL_STATE=4, TYPE3_STATE=3, FIXED_PITCH_FLAG=1;
    public static final int TYPE1_KIND=2;
    
    //file suffixes searched for external font programs
    private static final String[] FONT_PROGRAM_SUFFIXES={".pfa", ".pfb", ".ps", ""}, TRUETYPE_SUFFIXES={".ttf"};

    //font names
    protected String name;
    /**resource name of this font without the leading slash**/
    public String resourceName;
    protected String fullName;

    //internal type code (one of the _CODE constants above)
    protected int type;

    //PDF FontDescriptor entries
    protected int flags;
    protected String postScriptName;
    protected CMapId fontFileRef;
    protected PdfStreamObject fontFileStream;
    protected String externalPath; //path of the external font file

    /**
     * Indexed by character code; the values are glyph indices of the loaded program. Filled by
     * FontResources.
     */
    public int[] charCodeToGlyph;

    /**ToUnicode map of the font*/
    protected ToUnicodeCMap toUnicodeMap;

    /**built-in font program*/
    public GlyphTable builtinProgram;

    /**how this font object loaded font program*/
    protected int loadState;
    
	/**used to handle missing glyphs in a font (so we use default width in spec
	rather than 0). This width comes from the /MissingWidth key in the Font Descriptor*/
	protected int missingWidth;

    /**font matrix and bounding box*/
    protected float[] fontMatrix, fontBBox;

    /**ascent and descent from the font descriptor*/
    protected int ascent,  descent;
    /**
     * Ref to PDF font
     */
    protected CMapId fontRef;
    /**
     * Set by FontResources from the loaded program; false otherwise.
     */
    public boolean symbolicEncoding = false;
    BaseFont()
    {
        fontMatrix = new float[6];  
        fontBBox = new float[4];
    }
    /**PDF spec for font*/
    BaseFont(CMapId id,String fontName)
    {
        // this() allocates fontMatrix (6 entries) and fontBBox (4 entries), which loadDescriptor
        // and copyInto write into or clone without null checks.
        this();
        fontRef= id;
        name=fontName;
        fullName = name;
        postScriptName =null;
        fontFileRef =null;
        fontFileStream =null;
        externalPath =null;
        toUnicodeMap =null;
    }
    /**create a font from its PDF font dictionary*/
    public static BaseFont create(PdfAction pdfReader, String objName, CMapId id, PdfDictionary PDFFontDict)
    {
    	BaseFont font=null;
        
    	//get font name to use at end
    	String fontName=null;
    	// The PDF name carries a leading slash, which is dropped. A missing or non-name /BaseFont
    	// leaves fontName null.
    	Object fontNameObj=PDFFontDict.lookup("/BaseFont");
    	if(fontNameObj instanceof String && ((String)fontNameObj).startsWith("/"))
        	fontName=((String)fontNameObj).substring(1);
    	
		//get subtype and try to reate font
    	Object subType=PDFFontDict.lookup("/Subtype");
		/**select appropriate font based on subtype and type*/
		if (subType.equals("/Type1") || subType.equals("/MMType1"))
			font=new EncodedFont(pdfReader,id,fontName,TYPE1_CODE,PDFFontDict);

		else if (subType.equals("/Type1C"))
			font=new EncodedFont(pdfReader,id,fontName,TYPE1C_CODE,PDFFontDict);

			else if (subType.equals("/Type3"))
				font=new EncodedFont(pdfReader,id,fontName,TYPE3_CODE,PDFFontDict);

			else if (subType.equals("/TrueType"))
				font=new EncodedFont(pdfReader,id,fontName,TRUETYPE_CODE,PDFFontDict);

				else if (subType.equals("/Type0")) {
                    // A Type0 font whose encoding cannot be built yields null, so callers must
                    // expect null from this method.
                    try {
                        font=new Type0Font(pdfReader,id,fontName,PDFFontDict);
                    } catch (EncodingException e) {
                        Logger.error(-1,e.getMessage());
                        return font;
                    }
                }

				else{
                    String name="???";
                    if(subType instanceof String) {
                        name=(String)subType;
                    }
                    Logger.error(-1,"Unknown font type: '"+name+"'");
					// Unknown subtypes are logged and still produce an EncodedFont with
					// UNKNOWN_CODE.
					font=new EncodedFont(pdfReader,id,fontName,UNKNOWN_CODE,PDFFontDict);
				}
    	
		//set the object name to identify the font
    	font.resourceName=objName.substring(1);
    	
        //return resulting font
        return font;
    }
    /**
	 * open external font file
	 * @return byte array of contents
	 */
	byte[] readExternalFile()
	{
        RandomAccessFile dataStream = null;
		
		//open file and read in result
        try {
        	 // Returns null when the file cannot be opened or read. The length is cast to int, so
        	 // the file size must fit in an int.
        	 dataStream=new RandomAccessFile(externalPath,"r");
		} catch (FileNotFoundException e) {
			Logger.error(-1,"External font file '"+externalPath+"' vanished");
            return null;
		}
    
        byte[] data=null;
        try {
        	data = new byte[(int)dataStream.length()];
			dataStream.readFully(data);
			dataStream.close();
		} catch (IOException e) {
			Logger.error(-1,"Error reading external font file '"+externalPath+"'");
            return null;
		}
        
        //return data
        return data;
	}
    public ToUnicodeCMap getToUnicode() {
        return toUnicodeMap;
    }
    protected ToUnicodeCMap loadToUnicode(PdfDictionary PDFFontDict, int readOffset, ToUnicodeCMap toUnicodeMap)
    {

        Object obj;

        //if no map was passed in, try the cached map for the referenced ToUnicode stream
        CMapId cMapRef = null;
        // The cache is tried only when the caller passed no map and /ToUnicode is an indirect
        // reference. A hit is returned without reading the stream. For a direct stream cMapRef
        // stays null and is passed to ToUnicodeCMap.create as null.
        if (toUnicodeMap == null && (obj = PDFFontDict.lookupNF("/ToUnicode")) instanceof CMapId)
        {
            cMapRef = (CMapId)obj;
            toUnicodeMap = DefaultCMapCache.instance.lookup(null, cMapRef);
            if (toUnicodeMap != null)
                return toUnicodeMap;
        }

        //data of the ToUnicode stream
        byte[] cmapData = null;

        Object cmapObj = PDFFontDict.lookup("/ToUnicode");
        if (cmapObj instanceof PdfStreamObject )
        {
            PdfStreamObject cmapStream = (PdfStreamObject)cmapObj;

            cmapStream.reset();

            //read data
            byte[] tmp = null;
            int bytes_read = 0, size_to_read;
            try
            {

                //allocate and read in file
                int current_size = 2 * 1024;
                size_to_read = current_size;

                tmp = new byte[current_size];

                while (true)
                {
                    int data_actually_read = cmapStream.read(tmp, bytes_read, size_to_read);
                    if (data_actually_read > 0)
                        bytes_read += data_actually_read;
                    // A read shorter than requested, including 0 or -1, ends the loop. A full read
                    // means more data may follow. Negative counts are never added to bytes_read.
                    if (data_actually_read < size_to_read)
                        break;

                    current_size = 2 * current_size;

                    //and re-create new buffer before reading in again (with correct size)
                    byte[] new_tmp = new byte[current_size];
                    System.arraycopy(tmp, 0, new_tmp, 0, bytes_read);
                    tmp = new_tmp;
                    // After doubling, the first half already holds bytes_read bytes, so the next
                    // read asks only for the new second half. Example: 2048 bytes fill the first
                    // buffer, it grows to 4096, and the next read requests 2048 bytes at offset
                    // 2048.
                    size_to_read = current_size / 2;
                }
            }
            catch (IOException e)
            {
                //keep what was read so far
            }

            //remove excess space at end
            byte[] new_tmp = new byte[bytes_read];
            // Trim to bytes_read, so only data actually read is parsed, also after an IOException.
            System.arraycopy(tmp, 0, new_tmp, 0, bytes_read);
            tmp = new_tmp;

            cmapStream.close();
            cmapData = tmp;

            // A map passed in is filled in place and not stored in the cache. Only newly created
            // maps go into the cache.
            if (toUnicodeMap != null)
                toUnicodeMap.parse(cmapData, readOffset);

            else
            {
                toUnicodeMap = ToUnicodeCMap.create(cMapRef, cmapData, readOffset);
                DefaultCMapCache.instance.store(toUnicodeMap);
            }
        }
        else
            toUnicodeMap = null;

        // Without a ToUnicode stream the result is null, even if a map was passed in.
        return toUnicodeMap;
    }

    public abstract void layoutChars(char[]values, int start, int end,int charGap, float[] dispSizes);

    abstract void readGlyph(GlyphState Glyphs, String adjusted_filename, int glyf_ref,int level);

    protected void loadDescriptor(PdfAction pdfReader, PdfDictionary PDFFontDict) {
        // Reset so that a descriptor without /MissingWidth gives 0 rather than a value from an
        // earlier call.
        missingWidth =0;

        //get font descriptor values - need also for external fonts
        Object fontDescriptorObj=PDFFontDict.lookup("/FontDescriptor");
        if(fontDescriptorObj instanceof PdfDictionary) {
            PdfDictionary fontDesc = (PdfDictionary)fontDescriptorObj;

            Object flagsObj = fontDesc.lookup("/Flags");
            if(flagsObj instanceof Integer)
                flags=(Integer)flagsObj;

            Object postscriptNameObj = fontDesc.lookup("/FontName");
            if(postscriptNameObj instanceof String && ((String)postscriptNameObj).startsWith("/")) {
                postScriptName =((String)postscriptNameObj).substring(1);
            }

            // Embedded program entries are checked in the order /FontFile, /FontFile2, /FontFile3,
            // and the first reference found wins. References are kept unresolved so their object
            // numbers can key the program cache.
            Object fontFileObj = fontDesc.lookupNF("/FontFile");
            if(fontFileObj instanceof CMapId) {
                fontFileRef=(CMapId)fontFileObj;
                // The declared type is corrected to match the embedded program: /FontFile means
                // Type 1.
                if(this.type!=TYPE1_CODE) {
                    Logger.error(-1,"Mismatch between font type and embedded font file");
                    this.type=TYPE1_CODE;
                }
            }
            if(fontFileRef==null) {
                fontFileObj = fontDesc.lookupNF("/FontFile2");
                if(fontFileObj instanceof CMapId) {
                    fontFileRef=(CMapId)fontFileObj;
                    if(!(this.type==TRUETYPE_CODE || this.type==TYPE0_CODE)) {
                        Logger.error(-1,"Mismatch between font type and embedded font file");
                        // /FontFile2 becomes TrueType, or Type0 when the font was declared
                        // CIDFONT_TYPE0C_CODE.
                        this.type=(this.type==CIDFONT_TYPE0C_CODE ? TYPE0_CODE : TRUETYPE_CODE);
                    }
                }
            }
            if(fontFileRef==null) {
                fontFileObj = fontDesc.lookupNF("/FontFile3");
                if(fontFileObj instanceof CMapId) { //check for 3
                    // /FontFile3 is resolved only to read the program's /Subtype. An unrecognised
                    // subtype is logged and leaves fontFileRef null.
                    Object fontFileObj3 = pdfReader.resolve((CMapId)fontFileObj);
                    if(fontFileObj3 instanceof PdfStreamObject){
                        PdfDictionary topDict = ((PdfStreamObject)fontFileObj3).getDictionary();
                        Object shape= topDict.lookup("/Subtype");
                        if(shape=="/Type1") {
                            fontFileRef =(CMapId)fontFileObj;
                            if(type!=TYPE1_CODE) {
                                Logger.error(-1,"Mismatch between font type and embedded font file");
                                type=TYPE1_CODE;
                            }
                        } else if(shape=="/Type1C") {
                            fontFileRef =(CMapId)fontFileObj;
                            if(type!=TYPE1_CODE && type!=TYPE1C_CODE) {
                                Logger.error(-1,"Mismatch between font type and embedded font file");
                            }
                            // Here the type becomes TYPE1C_CODE in every case; a mismatch is only
                            // logged.
                            type=TYPE1C_CODE;
                        } else if(shape=="/TrueType") {
                            fontFileRef =(CMapId)fontFileObj;
                            if(type!=TRUETYPE_CODE) {
                                Logger.error(-1,"Mismatch between font type and embedded font file");
                                type=TRUETYPE_CODE;
                            }
                        } else if(shape=="/CIDFontType0C") {
                            fontFileRef =(CMapId)fontFileObj;
                            if(type!=CIDFONT_TYPE0C_CODE) {
                                Logger.error(-1,"Mismatch between font type and embedded font file");
                            }
                            // An embedded CIDFontType0C program always leads to CIDFONT_CODE,
                            // whatever the declared type.
                            type=CIDFONT_CODE;
                        } else if(shape=="/OpenType") {
                            fontFileRef =(CMapId)fontFileObj;
                            // OpenType is combined with the declared type into one of the
                            // OPENTYPE_ codes. Other declared types keep their code.
                            if(type==TRUETYPE_CODE) {
                                type=OPENTYPE_TRUETYPE_CODE;
                            }else if(type==TYPE1_CODE) {
                                type=OPENTYPE_TYPE1_CODE;
                            }else if(type==CIDFONT_TYPE0C_CODE) {
                                type=OPENTYPE_CID_CODE;
                            }else if(type==TYPE0_CODE) {
                                type=OPENTYPE_CODE;
                            }else{
                                Logger.error(-1,"Mismatch between font type and embedded font file");
                            }
                        }else{
                            String name="???";
                            if(shape instanceof String) {
                                name=(String)shape;
                            }
                            Logger.error(-1,"Unknown embedded font type '"+name+"'");
                        }
                    }
                }
            }

            Object missingWidthObj = fontDesc.lookup("/MissingWidth");
            if(missingWidthObj instanceof Number) {
                missingWidth = ((Number)missingWidthObj).intValue();
            }

            Object ascentObj = fontDesc.lookup("/Ascent");
            if(ascentObj instanceof Number) {
                int ascent = ((Number)ascentObj).intValue();
                // A zero /Ascent is ignored and the previous value is kept.
                if(ascent!=0) {
                    this.ascent = ascent;
                }
            }
            Object descentObj = fontDesc.lookup("/Descent");
            if(descentObj instanceof Number) {
                int descent = ((Number)descentObj).intValue();
                if(descent!=0) {
                    this.descent = descent;
                }
                // Descent is stored as a negative number: 200 becomes -200.
                if(this.descent>0) {
                    this.descent=-this.descent;
                }
            }

            Object fontBBoxObj = fontDesc.lookup("/FontBBox");
            if(fontBBoxObj instanceof PdfArray) {
                PdfArray values = (PdfArray)fontBBoxObj;
                // At most four entries are read. Short arrays or non-numeric entries leave the
                // earlier values, which are 0 after construction.
                for(int i=0;i<4 && i < ((PdfArray)fontBBoxObj).getLength() ;i++)
                {
                    Object obj=values.get(i);
                    if(obj instanceof Number)
                        fontBBox[i]=((Number)obj).floatValue();
                }
            }
            // If the reference does not resolve to a stream it is cleared, so callers treat the
            // font as having no embedded program.
            if(fontFileRef!=null) { //resolve the embedded font file stream
                Object fontFileObj2 = pdfReader.resolve(fontFileRef);
                if(fontFileObj2 instanceof PdfStreamObject) {
                    fontFileStream = (PdfStreamObject)fontFileObj2;
                } else {
                    Logger.error(-1,"Embedded font file is not a stream");
                    fontFileRef=null;
                }
            }
        }
    }
    protected void copyInto(BaseFont copy)
    {

        // fontRef must be non-null. toUnicodeMap, fontFileStream, program and the caches are not
        // copied.
        copy.fontRef=new CMapId(this.fontRef.getObjectNumber(),this.fontRef.getGeneration());
        if(this.name !=null)
        copy.name =new String(this.name);
        if(this.fullName !=null)
        copy.fullName =new String(this.fullName);
        copy.type=this.type;
        
        copy.flags=this.flags;

        if(this.postScriptName !=null)
        copy.postScriptName =new String(this.postScriptName);
        if(this.fontFileRef !=null)
        copy.fontFileRef=new CMapId(this.fontFileRef.getObjectNumber(),this.fontFileRef.getGeneration());
        if(this.externalPath !=null)
        copy.externalPath =new String(this.externalPath);

        // The arrays are cloned so the copy's matrix and box can change without affecting this
        // font.
        copy.fontMatrix=this.fontMatrix.clone();
        copy.fontBBox=this.fontBBox.clone();
        copy.missingWidth = this.missingWidth;

        copy.ascent =this.ascent;
        copy.descent =this.descent;

    }

    @Override
    public Object clone() {
        return null;
    }

    public void applyProgramSetting(int flag) {
        // program must be set before this is called.
        this.program.onSizeHint(flag);
    }
    PdfStreamObject getFontStream()
    {
        return fontFileStream;
    }
    public void setLoadState(int state)
    {
        loadState = state;
    }
    public int getAscent()
    {
        return ascent;
    }
    String getPostScriptName()
    {
        return postScriptName;
    }
    String getExternalPath()
    {
        return externalPath;
    }
    public String getFullName()
    {
        return fullName;
    }

    public boolean isVertical() {
        return false;
    }

    public boolean isFixedPitch() {
        return ((this.flags & FIXED_PITCH_FLAG) != 0);
    }
    public int getFlags()
    {
        return flags;
    }
    public String getName()
    {
        return name;
    }
    public int getType()
    {
        return type;
    }

    /**serif flag from the FontDescriptor Dictionary*/
	public boolean isSerif() {
		// Bit value 2 is SERIF_FLAG.
		return (this.flags&2)!=0;
	}
    
    public boolean isSymbolic() {
        return ((this.flags & SYMBOLIC_FLAG) != 0);
    }

    /**
     * @return always 0
     */
    public int getWritingMode() {
        return 0;
    }
    CMapId getFontFileRef()
    {
        return fontFileRef;
    }

    /**
     * The descent obtained from the font descriptor in the pdf
     */
    public int getDescent()
    {
		return descent;
	}
    
    /**how the font program was loaded*/
    public int getLoadState()
    {
        return loadState;
    }
    
	/**
	 * Get the missingwidth for use in font
	 */
	public int getMissingWidth()
	{
		return missingWidth;
	}
    /**reference to the PDF font object*/
    public CMapId getFontDict()
    {
        return fontRef;
    }
    public boolean isBold()
    {
        return((flags & BOLD_FLAG)!=0);
    }
    public boolean isItalic()
    {
        return((flags & ITALIC_FLAG)!=0);
    }
    public float[] getFontBBox()
    {
        return fontBBox;
    }
    
    
	/**
	 * Clear the glyph cache
	 */
	public void clearGlyphCache()
	{
		if(this.glyphCache!=null)
		synchronized(glyphCache)
		{
			// Only the first 256 entries are cleared. Whenever glyphCache is set, glyphIndexCache
			// must be non-null and hold at least 256 entries.
			for(int i=0;i<256;i++)
			{
				this.glyphCache[i]=null;
				this.glyphIndexCache[i]=0;
			}
		}
	}

    //find the external font file by name
    protected void resolveExternalFile()
    {

        // Only named TYPE1_CODE and TRUETYPE_CODE fonts search for an external file; other fonts
        // keep externalPath unchanged. The empty suffix lets the bare name match.
        if(this.name!=null)
        if(this.type == TYPE1_CODE)
            this.externalPath = DefaultCMapCache.instance.findFontFile(this.name,FONT_PROGRAM_SUFFIXES);

        else if(this.type == TRUETYPE_CODE)
        this.externalPath = DefaultCMapCache.instance.findFontFile(this.name,TRUETYPE_SUFFIXES);
    }
    
	/**
	 * glyph outlines of the font program
	 */
    public Path[] glyphPaths;
    /**
	 * scale of the font
	 */
	public float scale;
    
    
	/**font program in use*/
	public EmbeddedFontFile program;
    
	/**glyph cache, cleared by clearGlyphCache*/
	public ElementList[] glyphCache;
    
	/**index for above*/
	public int[] glyphIndexCache;
    
    public float[] getFontMatrix()
    {
        return fontMatrix;
    }

	/**
	 * per glyph flags taken from the font program
	 */
	public boolean[] glyphUsed;

    /** Reads the character code at pos of a shown string; returns how many bytes it takes. */
    public int decodeChar(String s, int pos, int[] code) {
        code[0] = s.charAt(pos) & 0xff;
        return 1;
    }

    /** Unicode of a character code, or the code itself when the font has no mapping. */
    public char toUnicode(int code) {
        return (char) code;
    }

    /** Advance of a character code in glyph space (1000 units per em). */
    public float getCharWidth(int code) {
        return missingWidth;
    }

    public boolean isCidFont() {
        return false;
    }

    public boolean isCjk() {
        return false;
    }

    public ToUnicodeCMap getCMap() {
        return toUnicodeMap;
    }
}
