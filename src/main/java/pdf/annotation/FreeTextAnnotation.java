/*
 * Edits and serializes a free-text annotation whose text is laid out by a PdfTextWriter, which is
 * the shared helper cast by getTextModel. Appearance state is held in fields: text and fill
 * colors, font name and size, leading, alignment and an inner border rect. Loaded annotations take
 * that state from /DA, /Q, /C and /RD. New ones take it from constructor arguments, and both paths
 * end in ensureDefaults before a default font is created. Caret offsets count two per character,
 * with even values on a character's left edge and odd values on its right. Fonts of source 2 are
 * paired with object references through getLeader, getChildrenRefs and setChildrenRefs, which walk
 * the font list in the same order with the same filter.
 */
package pdf.annotation;

import app.text.CMapId;
import app.text.PdfDictionary;
import app.text.PdfString;

import app.text2.FontKey;
import app.text2.Rect2;
import app.text2.TextRun;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class FreeTextAnnotation extends MarkupAnnotation {
	public static final int STYLE_CALLOUT = 2;
	public static final int STYLE_PLAIN = 1;
	protected static final int ALIGN_BOTTOM = 0x20;
	protected static final int ALIGN_RIGHT = 2;
	protected static final int ALIGN_LEFT = 0;
	protected static final int ALIGN_TOP = 0;
	public static final int STYLE_TYPEWRITER = 3;
	protected static final int DEFAULT_FLAG = 1;
	protected static final int DEFAULT_FLAGS = 16;
	private int leading;
	private String fontName;
	private Rect2 borderRect;
	private PdfColor textColor;
	private PdfColor fillColor;
	private float fontSize;
	private int alignment;
	private boolean inReplace;
	/**
	 * The defaults are parsed before the font is created, so the font is created only after color,
	 * size and name are settled.
	 */
	protected FreeTextAnnotation(int type, PdfDictionary dict, CMapId ref, int index, int pageNumber, AnnotationContext render) throws Exception {
		super(type, dict, ref, index, pageNumber, render);
		parseDefaults(dict);
		getTextModel().createDefaultFont();
	}
	/**
	 * setColor also derives opacity from the alpha byte of color. adjustBounds must run after the
	 * default font exists, because it reads the primary font's info size.
	 */
	protected FreeTextAnnotation(int type, String name, Vector<?> points, int page, int intent, String contents, int color, int fillColor, float fontSize, float strokeWidth, AnnotationContext helper) {
		super(type, name, points, page, intent, contents, color, strokeWidth, helper);
		this.subtype = 3;
		borderRect = computeInnerRect();
		ensureDefaults();
		textColor = new PdfColor(color);
		setColor(color);
		this.fillColor = new PdfColor(fillColor);
		this.fontSize = fontSize;
		getTextModel().createDefaultFont();
		adjustBounds();
	}
	/**
	 * Leading is kept in hundredths. For example, leading 150 and size 12 give the color operator,
	 * then " 1.5 TL", then " /<font> 12 Tf"; the TL part is left out when leading is 0.
	 */
	private String buildDaString() {
		StringBuffer str = new StringBuffer();
		str.append(PdfFormatter.colorOperator(textColor, false));
		if (leading != 0) {
			str.append(' ');
			str.append(leading / (float) 100);
			str.append(" TL");
		} // end if
		str.append(" /");
		str.append(getTextModel().getFont().getFontName());
		str.append(' ');
		str.append(formatTrimmed(fontSize, 2));
		str.append(" Tf");
		return str.toString();
	}
	/**
	 * Alignment 1 maps to center, 2 to right and anything else to left. fontSize is a float, so 12
	 * is written as "12.0pt".
	 */
	private String buildStyleString() {
		StringBuffer str = new StringBuffer("font: ");
		str.append(getTextModel().getFont().getBaseName());
		str.append(' ');
		str.append(fontSize);
		str.append("pt");
		str.append("; text-align:");
		str.append((alignment == 1)? "center" : (alignment == 2)? "right" : "left");
		str.append("; color:#");
		str.append(textColor.toHex());
		return str.toString();
	}
	/**
	 * Only missing values are filled: opaque black text, white fill, size 12 and Helvetica. An
	 * unset color shares the same PdfColor object as textColor.
	 */
	private void ensureDefaults() {
		if (textColor == null)
			textColor = new PdfColor(0xFF000000);
		if (color == null)
			color = textColor;
		if (fillColor == null)
			fillColor = new PdfColor(0xFFFFFFFF);
		if (alignment == 0)
			this.alignment = ALIGN_LEFT;
		if (fontSize == 0)
			this.fontSize = 12;
		if (fontName == null)
			this.fontName = "Helvetica"; 
	}
	/**
	 * Both sides are raised to at least four times the scaled border width, rounded, plus the
	 * primary font's info size. For example, width 1.5 and info size 14 give a minimum of 20, so a
	 * 10×50 box becomes 20×50.
	 */
	private void adjustBounds() {
		Rect2 bounds = getBounds();
		int margin = Math.round(getScaledWidth() * 4) + getTextModel().primaryFont().getInfoSize();
		bounds.width = Math.max(bounds.width, margin);
		bounds.height = Math.max(bounds.height, margin);
		setCachedRect(bounds);
	}
	@Override
	protected int intentFromName(String name) {
		// Unknown names fall back to plain. Only the typewriter name is matched without regard to
		// case.
		if (name.equals("/FreeText"))
			return STYLE_PLAIN;
		else if (name.equals("/FreeTextCallout"))
			return STYLE_CALLOUT;
		else if (name.equalsIgnoreCase("/FreeTextTypeWriter"))
			return STYLE_TYPEWRITER;
		else
			return STYLE_PLAIN;
	}
	/**
	 * pos is a caret offset, so (pos+1)/2 turns it into a character index; pos 3 inserts before
	 * the third character. Returning pos+2 keeps the caret on the same side of the following
	 * character.
	 */
	public int insertChar(char ch, int pos) {
		StringBuffer buffer = new StringBuffer(getContents());
		int index = (pos + 1) / 2;
		buffer.insert(index, ch);
		setContents(buffer.toString());
		rebuildPaths();
		setDirty(true);
		return pos + 2;
	}
	/**
	 * index and count are character positions, not caret offsets. inReplace is true only while
	 * rebuildPaths runs, which is what isEditing reports.
	 */
	public int replaceText(int index, int count, String value) {
		StringBuffer str = new StringBuffer(getContents());
		str.replace(index, index + count, value);
		setContents(str.toString());
		inReplace = true;
		rebuildPaths();
		inReplace = false;
		setDirty(true);
		// The result puts the caret on the right side of the last inserted character. For example,
		// index 4 with "ab" gives 11. Inserting nothing at index 0 gives -1, which is clamped to
		// 0.
		int offset = ((value.length() + index) * 2) - 1;
		if (offset == -1)
			offset = 0;
		return offset; 
	}
	PdfTextWriter getTextModel() {
		// Throws ClassCastException if the helper passed at construction is not a PdfTextWriter.
		return (PdfTextWriter) helper;
	}
	public PdfColor getTextColor() {
		return textColor;
	}
	public Rect2 getCaretRect(int offset) {
		Rect2 rect = getTextModel().getCaretRect(offset);
		// The text model's character rect is narrowed to a one-unit bar, placed on the left edge
		// for even offsets and on the right edge for odd ones.
		if ((offset % 2) == 0)
			return new Rect2(rect.x, rect.y, 1, rect.height);
		else
			return new Rect2(rect.x + rect.width, rect.y, 1, rect.height);
	}
	@Override
	protected int defaultSubtype(int strokeWidth) {
		return 3;
	}
	@Override
	public PdfColor getDefaultColor() {
		return fillColor;
	}
	public Rect2 getCharRect(int offset) {
		return getTextModel().getCaretRect(offset);
	}
	@Override
	public Vector<VectorNode> buildPaths(Rect2 target, int index, boolean printing) {
		return helper.getPaths(target, index, printing);
	}
	@Override
	public void addPath(VectorNode vector) {
		super.addPath(vector);
		// Loading each run's font key makes the text model hold every font that a parsed run uses.
		if (vector instanceof TextRun) {
			TextRun run = (TextRun) vector;
			FontKey key = run.textStyle;
			getTextModel().loadFont(key);
		} // end if
	}
	@Override
	public void setChildrenRefs(CMapId[] refs) {
		// no references: clear the dictionaries of fonts with source 2
		if (refs == null) {
			// Clearing and re-dirtying each source-2 font makes it count again in getLeader and
			// getChildrenRefs.
			ArrayList<PdfFontBase> list = getTextModel().getFontList();
			Iterator<PdfFontBase> it = list.iterator();
			PdfFontBase base;
			while (it.hasNext()) {
				base = it.next();
				if (base.getSource() == 2) {
					base.clearDictionaries();
					base.setDirty(true);
				} // end if
			} // end while
			return;
		} // end if		
		// add new references, in the same order
		ArrayList<PdfFontBase> list = getTextModel().getFontList();
		Iterator<PdfFontBase> it = list.iterator();
		PdfFontBase base;
		// refs are consumed in order, with getTypeCode entries for each dirty source-2 font, the
		// same sequence getChildrenRefs produces. With type codes 1 and 2, refs[0] goes to the
		// first font and refs[1] and refs[2] to the second. The array needs at least getLeader()
		// entries.
		int count, ref = 0;
		while (it.hasNext()) {
			base = it.next();
			if (base.getSource() == 2) {
				if (!base.isDirty())
					continue;
				count = base.getTypeCode();
				for (int i = 0; i < count; i++, ref++)
					base.addFontDict(refs[ref]);
			} // end if
		} // end while
	}
	@Override
	public CMapId[] getChildrenRefs() {
		ArrayList<PdfFontBase> list = getTextModel().getFontList();
		ArrayList<CMapId> refs = new ArrayList<CMapId>();
		Iterator<PdfFontBase> it = list.iterator();
		PdfFontBase base;
		while (it.hasNext()) {
			base = it.next();
			if (base.getSource() == 2) {
				if (!base.isDirty())
					continue;
				for (int i = 0; i < base.getTypeCode(); i++)
					refs.add(base.getFontDictAt(i));
			} // end if
		} // end while
		// Returns null instead of an empty array when no dirty source-2 font exists.
		if (refs.isEmpty())
			return null;
		else
			return refs.toArray(new CMapId[refs.size()]);
	} 
	@Override
	public void setDirty(boolean dirty) {
		// Clearing dirtiness also clears it on source-2 fonts, so they drop out of later reference
		// exchanges. Setting it leaves fonts untouched.
		if (!dirty) {
			ArrayList<PdfFontBase> list = getTextModel().getFontList();
			Iterator<PdfFontBase> it = list.iterator();
			PdfFontBase base;
			while (it.hasNext()) {
				base = it.next();
				if (base.getSource() == 2)
					base.setDirty(false);
			} // end while
		} // end if
		super.setDirty(dirty);
	}
	public int getLineHeight() {
		PdfFontBase base = getTextModel().primaryFont();
		return base.getInfoSize();
	}

	protected void applyDaString(String value) {
		// the /DS style string is not applied
	}
	@Override
	protected void writeBody(DataOutputStream out) throws Exception {
		super.writeBody(out); 
		// /DA is always written. /BS is written only for a width other than 1, and /Q only for a
		// non-left alignment.
		out.writeBytes("/DA");
		this.objWriter.writeString(buildDaString(), out);
		if (borderWidth != 1.0f) {
			out.writeBytes("/BS<<");
			out.writeBytes("/W ");
			out.writeBytes(formatTrimmed(borderWidth, 3));
			out.writeBytes(">>");
		} // end if
		if (alignment != ALIGN_LEFT) {
			out.writeBytes("/Q ");
			out.writeBytes(Integer.toString(alignment));
		} // end if
		out.writeBytes("/DS");
		this.objWriter.writeString(buildStyleString(), out);
		if (pageOrder != 0) {
			out.writeBytes("/Rotate ");
			out.writeBytes(Integer.toString(pageOrder));
		}
	}
	@Override
	public void setColor(int color) {
		textColor = new PdfColor(color); 
		// The shift is signed, so the mask is needed. For 0xFF000000, the shift gives -1, the mask
		// gives 255 and opacity becomes 100. An alpha of 0x80 gives 128*100/255 = 50.
		int alpha = color >> 24;
		opacity = (alpha & 0xFF) * 100 / 255;
		super.setColor(color);
	}
	public void setLeading(int leading) {
		// Stored in hundredths, as buildDaString divides by 100.
		this.leading = leading;
		rebuildPaths();
		setDirty(true);
	}
	@Override
	protected void writeExtra(DataOutputStream out) throws Exception {
		// /C here holds the fill color rather than the text color.
		if (fillColor.isValid()) {
			out.writeBytes("/C");
			out.writeBytes(fillColor.toArrayString());
		}
	}
	@Override
	protected String getColorKey() {
		return null;
	}
	@Override
	protected String getStreamContent() {
		// Converts the helper's bytes for the current rect with the platform default charset.
		return new String(helper.toBytes(getRect()));
	} 
	@Override
	protected String getProcSet() {
		StringBuffer v = new StringBuffer();
		v.append("/ProcSet[/PDF");
		// With empty contents the result is "/ProcSet[/PDF]". Otherwise /Text is added, plus a
		// /Font entry for every font in the list, each mapped to its first font dictionary,
		// whatever its source.
		if (getContents().length() != 0) {
			v.append("/Text]");
			v.append("/Font<<");
			ArrayList<PdfFontBase> list = getTextModel().getFontList();
			Iterator<PdfFontBase> it = list.iterator();
			PdfFontBase base;
			while (it.hasNext()) {
				base = it.next();
				v.append('/');
				v.append(base.getFontName());
				v.append(' ');
				v.append(base.getFirstFontDict().toString());
			} // end while
			v.append(">>");
		}
		else
			v.append(']');
		return v.toString();
	}
	@Override
	public boolean isFilled() {
		// Only the plain intent counts as filled.
		return (intent != STYLE_TYPEWRITER) && (intent != STYLE_CALLOUT);
	}
	public String getFontName() {
		return fontName;
	}
	@Override
	protected void writeBorderColor(DataOutputStream out) throws Exception {
		// no output necessary
	}
	public boolean isEditing() {
		return inReplace;
	}
	protected void parseDefaults(PdfDictionary dict) {
		// obtain DA
		Object obj = dict.lookup("/DA");
		if (obj instanceof PdfString) {
			String text = ((PdfString) obj).getString();
			TextStyleParser parser = new TextStyleParser();
			parser.parse(text);
			// assign parameters
			if (parser.getFontName() != null)
				fontName = parser.getFontName();
			// Each parsed value overrides its field only when the parser found it.
			if (parser.getColor() != null) {
				textColor = parser.getColor();
				color = textColor;
			} // end if
			if (parser.getFontSize() != null)
				fontSize = parser.getFontSize();
			if (parser.getLeading() != null)
				leading = parser.getLeading();
		} // end if
		// obtain DS
		obj = dict.lookup("/DS");
		if (obj instanceof PdfString) {
			String text = ((PdfString) obj).getString();
			applyDaString(text);
		} // end if DS
		// assign alignment
		obj = dict.lookup("/Q");
		// /Q is used only when it is stored as an Integer.
		if (obj instanceof Integer)
			alignment = ((Integer) obj).intValue();
		fillColor = parseColor(dict, "/C");
		// /RD is converted to device space and normalized. Any exception along the way falls back
		// to the rect inset from the bounds.
		try {
			borderRect = parseRect(dict, "/RD");
			borderRect = toDeviceRect(borderRect);
			borderRect = normalizeRect(borderRect);
		} // end try
		catch (Exception error) {
			borderRect = computeInnerRect();
		}
		// Runs last so that values missing from the dictionary get defaults.
		ensureDefaults();
	}
	@Override
	protected String getSubtypeName() {
		return "FreeText";
	}
	@Override
	protected int getType(int tag) {
		// Typewriter maps to 8, callout to 9 and anything else to 7.
		return (intent == STYLE_TYPEWRITER)? 8 : (intent == STYLE_CALLOUT)? 9 : 7;
	}
	@Override
	public int getLeader() {
		ArrayList<PdfFontBase> list = getTextModel().getFontList();
		Iterator<PdfFontBase> li = list.iterator();
		PdfFontBase base;
		int total= 0;
		// The total equals the number of references getChildrenRefs returns and setChildrenRefs
		// consumes.
		while (li.hasNext()) {
			base = li.next();
			if ((base.getSource() == 2) && base.isDirty())
				total += base.getTypeCode();
		}
		return total;
	}
	public int getAlignment() {
		return alignment; 
	}
	public Rect2 computeInnerRect() {
		Rect2 bbox = getBounds();
		// The rect is inset on every side by twice the scaled border width, rounded. For example,
		// width 1.5 gives 3, so (10,20,100,60) becomes (13,23,94,54).
		int leading = Math.round(getScaledWidth() * 2);
		return new Rect2(bbox.x + leading, bbox.y + leading, bbox.width - (leading << 1), bbox.height - (leading << 1));
	}
	@Override
	protected void applyStyle() {
		rebuildPaths();
	}
	@Override
	public ArrayList<PdfFontBase> getSubItems() {
		return getTextModel().getFontList();
	}
	@Override
	public void setFillColor(int needle) {
		// The paths are rebuilt so the new fill appears. Unlike the other setters, this one does
		// not change the dirty state.
		fillColor = new PdfColor(needle);
		rebuildPaths();
	}
	public int measureWidth(int start, int end) {
		return getTextModel().getOffsetAt(start, end);
	}
	@Override
	public void setScaledWidth(float width) {
		// This width is what writeBody emits as /BS /W when it is not 1.
		this.borderWidth = width;
 		rebuildPaths();
		setDirty(true);
	}
	public void setFontSize(float point) {
		fontSize = point;
		// The fonts are rescaled before rebuildPaths, so the layout uses the new size. The change
		// is recorded through state bit 2 and the page holder rather than setDirty.
		getTextModel().scaleFonts(fontSize);
		rebuildPaths();
		state |= 2;
		pageHolder.markDirty();		
	}
	public float getFontSize() {
		return fontSize;
	}
}
