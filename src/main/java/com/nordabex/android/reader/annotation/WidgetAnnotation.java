/*
 * Reads a widget (form control) annotation from a PDF dictionary: its /AP appearance, the /MK
 * colours, caption and rotation, the /DA default appearance, the /AA scripts, its /Parent
 * reference and the name of its "on" state. After construction, setField must attach the
 * FormField, because it picks the appearance writer (contentBuilder) and the state writer by field
 * type, and many methods dereference formField or contentBuilder without a null check. writeBody
 * serializes the annotation dictionary entries. renderThumb and renderImage emit complete indirect
 * stream objects built from the contentBuilder's deflated output. fitsText measures against the
 * current shapes and the field rect to decide whether more typed text still fits.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.layout.CharInfo;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfAction2;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfString;
import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.Vector;

/** 控件注释 */
public final class WidgetAnnotation extends PdfAnnotation2 {
	
	/**
	 * Attached by setField and null before that; only isDrawable, isHidden2, getAlignment and the
	 * /DA branch of writeBody test it for null.
	 */
	FormField formField;
	/**
	 * Replaced only by non-empty arrays in setAppearanceRefs; renderThumb and FormAppearance read
	 * element 0, so it must be set before either runs.
	 */
	ObjectRef[] streamRefs;
	private AppearanceState appearanceState;
	/**
	 * The owning document, used to resolve indirect references and to encrypt generated stream
	 * data.
	 */
	PdfAction2 encryption;
	/**
	 * -1 means no non-empty format script was found in /AA; otherwise the parsed format type,
	 * which getAlignment prefers over the field's own and which gates writing /AA.
	 */
	private int additionalFlags;
	private PdfObject.DictionaryObject additionalActions;
	/**
	 * Wrapper of /AP; it stays null when /AP is absent or its wrapped name is null, so code that
	 * reads appearance.name only needs to test appearance itself.
	 */
	PdfAction appearance;
	private PdfAppearanceWriter contentBuilder;
	String caption;
	/**
	 * The /AS name read from the dictionary, written back by AppearanceState when the field value
	 * carries no name.
	 */
	PdfObject.NameObject asName;

	/**
	 * The first appearance-state key other than Off, compared against the field value when /AS is
	 * written.
	 */
	PdfObject.NameObject onState;
	private RgbColor backgroundColor;
	private DefaultAppearanceParser defaultAppearance;
	private PdfObject.ReferenceObject parentRef2;
	/**
	 * Result of isSimpleCalculate on the calculate script; isHidden2 uses it only while no
	 * formField is attached.
	 */
	private boolean hidden;
	
	protected WidgetAnnotation(int t1, PdfDictionary pdfDictionary, ObjectRef objectRef, int t2, int t3, AnnotationCache annotationVector)
			throws Exception {
		super(t1, pdfDictionary, objectRef, t2, t3, annotationVector);
		
		PdfDictionary mk;
		
		annotType = 21;
		encryption = pdfDictionary.getDocument();
		// Sentinel set before /AA is parsed, so a widget without a format script keeps -1.
		additionalFlags = -1;
		Object a1 = pdfDictionary.getValue("/AP");
		
		if (a1 instanceof PdfDictionary) {
			appearance = new PdfAction((PdfDictionary) a1);
			// An /AP dictionary whose wrapper has no name is dropped, which makes later reads of
			// appearance.name safe from null.
			if (appearance.name == null)
				appearance = null;
		}
		
		a1 = pdfDictionary.getValue("/MK");
		if (a1 instanceof PdfDictionary) {
			mk = (PdfDictionary)a1;
			// Border colour /BC and background colour /BG come from /MK; missing entries are
			// defaulted just below.
			color = readRect(mk, "/BC");
			backgroundColor = readRect(mk, "/BG");
			
			a1 = mk.getValue("/CA");
			if (a1 instanceof PdfString) {
				caption = ((PdfString) a1).getValue();
			}
			
			// /R is kept in the inherited index field; renderThumb picks its matrix and BBox from
			// the values 90, 270 and -90.
			a1 = mk.getValue("/R");
			if (a1 instanceof Integer) {
				index = (Integer) a1;
			}
		}
		
		// Both colours are given a default so writeBody and rebuildShapes can call isSet without a
		// null check.
		if (color == null) {
			color = new RgbColor(0);
		}
		
		if (backgroundColor == null) {
			backgroundColor = new RgbColor(0);
		}
		
		// When /DA is absent, the font, size and colour getters fall back to the field's own
		// default appearance.
		a1 = pdfDictionary.getValue("/DA");
		if (a1 instanceof PdfString) {
			String s0 = ((PdfString) a1).getValue();
			defaultAppearance = new DefaultAppearanceParser();
			defaultAppearance.parse(s0);
		}
		
		a1 = pdfDictionary.getValue("/AS");
		if (a1 instanceof String){
			asName = new PdfObject.NameObject(a1);
		}
		
		a1 = pdfDictionary.getValue("/AA");
		if (a1 instanceof PdfDictionary) {
			// The cast relies on PdfObject.wrap returning a DictionaryObject for a PdfDictionary.
			additionalActions = (PdfObject.DictionaryObject) (PdfObject.wrap(a1));
			
			// A non-empty format script sets additionalFlags; a non-empty calculate script sets
			// hidden.
			String cmp = FormField.getFormatScript((PdfDictionary)a1);
			if (cmp != null && cmp.length() > 0) {
				additionalFlags = FormField.parseFormatType(cmp);
			}
			
			cmp = FormField.getCalculateScript((PdfDictionary)a1);
			if (cmp != null && cmp.length() > 0) {
				hidden = FormField.isSimpleCalculate(cmp);
			}
		}
		
		// The raw /Parent entry is read and kept only when it is an ObjectRef, so writeBody can
		// write it back as a reference.
		a1 = pdfDictionary.get("/Parent");
		if (a1 instanceof ObjectRef) {
			parentRef2 = new PdfObject.ReferenceObject((ObjectRef) a1);
		}
		
		// Finds the on state as the first appearance key that is not Off; for example, /N << /Off
		// … /Yes … >> yields /Yes.
		if (appearance != null) {
		    PdfObject a2 = appearance.name;
		    String cmp;
		    
		    
			if (a2 instanceof PdfObject.DictionaryObject) {
				Iterator<String> iterator = ((PdfObject.DictionaryObject) a2).entries.keySet().iterator();
				while (iterator.hasNext()) {
					cmp = iterator.next();
					if (cmp.equals("Off"))
						continue;
					onState = new PdfObject.NameObject(cmp);
					break;
				}
			} else {
				// When the wrapped name is not a dictionary, /AP /N is read again from the raw
				// dictionary and an indirect /N is resolved through the document.
				a1 = pdfDictionary.getValue("/AP");
				if (a1 instanceof PdfDictionary) {
					a1 = ((PdfDictionary) a1).getValue("/N");
					
					PdfDictionary pdf0;
					if (a1 instanceof PdfDictionary) {
						pdf0 = (PdfDictionary)a1;
					} else if (a1 instanceof ObjectRef) {
						pdf0 = (PdfDictionary)encryption.getObject((ObjectRef) a1);
					} else {
						pdf0 = null;
					}
					
					if (pdf0 != null) {
						Iterator<String> iterator = pdf0.keySet().iterator();
						while (iterator.hasNext()) {
							cmp = iterator.next();
							// The raw dictionary is searched with the key "/Off", while the
							// wrapped branch above compares against "Off".
							if (cmp.equals("/Off"))
								continue;
							onState = new PdfObject.NameObject(cmp);
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns false for undrawable widgets and true for auto-sized fonts or empty input; only text
	 * fields (type 2) without flag 8388608 are measured, using the last shape as the current line
	 * and the font widths of the mapped characters.
	 */
	public final boolean fitsText(String string) {
		boolean retval = true;	
		PdfAppearanceWriter b1;
		BaseAppearance b4;
		
		if (!isDrawable()) {
			retval = false;
		} else if (hasAutoFontSize() || string.length() == 0) {
			return true;
		} else if (formField.getType() == 2 && !formField.isFlagClear(8388608)) {
			int len = shapes.size();
			if (len > 0) {
				b1 = contentBuilder;
				b4 = (BaseAppearance) b1;
				Rect2 rect = b4.getFieldRect();
				Shape shape = shapes.elementAt(len - 1);
				if (shape instanceof LineItem) {
					LineItem l1 = (LineItem) shape;
					int height;
					Vector<CharInfo> globalEntries;
					PdfFont2 font2 = b4.font;
					char[] amap1 = font2.mapChars(string, true);
					float[] widths = font2.charWidths(amap1, 0, amap1.length);
					
					float total = (float) 0.0;
					int i0 = widths.length;
					for (int i1=0; i1<i0; i1++)
					    total += widths[i1];
					
					// The summed width is truncated to int; for example, widths 3.6 and 4.7 give
					// 8.
					int t2 = (int) total;
					// Multi-line case: the width is wrapped by whole field widths, each wrap
					// moving down one line step; for example, t2 250 in a 100 wide field wraps
					// twice, leaving 50 and curY two steps lower.
					if (formField.hasFlag(4096)) {
						height = rect.y + rect.height - 1;
						int step = b4.getLineStep();
						int curY = l1.bounds.y + (l1.bounds.height - 1);
						
						while (t2 > rect.width) {
							t2 -= rect.width;
							curY += step;
						}
						
						boolean endline = false;
						globalEntries = b4.getLineChars();
						// A trailing newline already typed means the new text starts on a fresh
						// line, one more step down.
						if (globalEntries.size() > 0 && globalEntries.lastElement().ch == '\n') {
							curY += step;
							endline = true;
						}
						
						// If the wrapped position already reaches the field's bottom edge
						// (inclusive), nothing more fits.
						if (curY >= height) {
							return false;
						}
						
						// On the last usable line, reject embedded newlines, any overflow on a
						// fresh line, or text whose end would reach the field's right edge.
						if (curY + step >= height) {
							if (string.indexOf('\n') != -1)
								return false;
							else if (endline) {
								if (t2 > rect.width)
									return false;
							} else if (l1.bounds.x + (l1.bounds.width - 1) + t2 >= rect.x + (rect.width - 1)) {
								return false;
							}
						}
					} else if (l1.bounds.x + l1.bounds.width + t2 + 5 >= rect.x + rect.width) {
						return false;
					}
				}
			} else if (formField.hasFlag(4096) && string.indexOf('\n') != -1) {
				b1 = contentBuilder;
				b4 = (BaseAppearance) b1;
				Rect2 rect2 = b4.getFieldRect();
				if (b4.getLineCount() * 2 >= rect2.height)
					return false;
			}
		}
		
		return retval;
	}
	
	/**
	 * Looks up the font named by font in the field's /Font resources, resolving an indirect /Font
	 * through the document of the resources' underlying dictionary; for example, "Helv" looks up
	 * key "/Helv". Returns null when there are no resources, no font dictionary or no such entry.
	 */
	protected final PdfObject.ReferenceObject getFontResource(String font) {
		PdfObject.DictionaryObject resources = formField.getResources();
		PdfObject.DictionaryObject resourceFont = null;
		if (resources != null) {
			Object f1 = resources.get("/Font");
			if (f1 != null) {
				if (f1 instanceof PdfObject.ReferenceObject) {
					Object f2 = ((PdfDictionary) ((PdfObject) resources).value).getDocument()
							.getObject((ObjectRef) ((PdfObject.ReferenceObject) f1).value);
					if (f2 == null || !(f2 instanceof PdfDictionary))
						f2 = null;
					else 
						f2 = new PdfObject.DictionaryObject(f2);
					resourceFont = (PdfObject.DictionaryObject) f2;
				} else if (f1 instanceof PdfObject.DictionaryObject) {
					resourceFont = (PdfObject.DictionaryObject) f1;
				}
			}
			if (resourceFont != null) {
				// The cast assumes the font entry is stored as a reference.
				PdfObject.ReferenceObject obj = (PdfObject.ReferenceObject) resourceFont.get("/" + font);
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Requires an attached field with flags 1, 1048576 and 8192 clear and annotation flag bit 2
	 * clear. Because && binds tighter than ||, the 65536 test applies only to type 1; types 2 and
	 * 3 pass without it.
	 */
	@Override
	public final boolean isDrawable () {
		return (formField != null && !formField.hasFlag(1) && (annotFlags & 2) == 0
				&& !formField.hasFlag(1048576) && !formField.hasFlag(8192) && (formField
				.getType() == 2 || formField.getType() == 3 || formField
				.getType() == 1
				&& formField.isFlagClear(65536)));
	}
	
	public final boolean isHidden2() {
		if (formField != null) {
			return formField.hasSimpleCalculation();
		} else {
			return hidden;
		}
	}
	
	/**
	 * After the inherited entries, writes /BS only when width or style differs from 1, then the
	 * state entries, /MK, /DA, /AA and /Parent in that order.
	 */
	@Override
	protected final void writeBody(DataOutputStream dataOutputStream) throws Exception {
		String value = null;
		
		super.writeBody(dataOutputStream);
		if (borderWidth != 1 || borderStyle != 1) {
			dataOutputStream.writeBytes("/BS<<");
			if (borderWidth != 1) {
				dataOutputStream.writeBytes("/W ");
				dataOutputStream.writeBytes(formatFloatTrimmed(borderWidth, 3));
			}
			if (borderStyle != 1) {
				dataOutputStream.writeBytes("/S");
				// Style codes 3, 4, 5 and 2 map to /B, /I, /U and /D; any other value is written
				// as /S.
				dataOutputStream.writeBytes(borderStyle == 3 ? "/B" : borderStyle == 4 ? "/I"
						: borderStyle == 5 ? "/U" : borderStyle == 2 ? "/D" : "/S");
			}
			dataOutputStream.writeBytes(">>");
		}
		
		if (appearanceState != null) {
			appearanceState.writeState(dataOutputStream);
		}
		
		dataOutputStream.writeBytes("/MK <<");
		if (color.isSet()) {
			dataOutputStream.writeBytes(String.format("/BC %s", color.toDebugString()));
		}
		if (backgroundColor.isSet()) {
			dataOutputStream.writeBytes(String.format("/BG %s ", backgroundColor.toDebugString()));
		}
		if (caption != null && caption.length() > 0) {
			dataOutputStream.writeBytes("/CA");
			encoder.writeStringLiteral(caption, dataOutputStream);
		}
		// A rotation of 0 is omitted from /MK.
		if (index != 0) {
			dataOutputStream.writeBytes("/R " + index + " ");
		}
		dataOutputStream.writeBytes(">> ");
		
		// When the field and this widget are one object, the field writes its own entries in place
		// of a composed /DA.
		if (formField != null && formField.isSelfSingleWidget()) {
			formField.writeTo(dataOutputStream);
		} else if (defaultAppearance != null) {
			dataOutputStream.writeBytes("/DA");
			PdfStringWriter writer = encoder;
			
			StringBuffer buffer = new StringBuffer();
			RgbColor color2 = getTextColor();
			buffer.append(PdfAction.fillColorOp(color2, false));
			
			Integer t1 = null;
			if (defaultAppearance != null)
				t1 = defaultAppearance.getLeading();
			if (t1 == null) {
				DefaultAppearanceParser appearance2 = formField.getAppearance();
				if (appearance2 != null)
					t1 = appearance2.getLeading();
			}
			
			// Leading is stored in hundredths; for example, 1200 is appended as " 12.0 TL", and 0
			// leaves out the TL operator.
			int leading = t1 != null ? t1.intValue() : 0;
			
			if (leading != 0) {
				buffer.append(' ');
				buffer.append(((float) leading) / 100);
				buffer.append(" TL");
			}
			// The string ends as "/<font> <size> Tf", with the font taken from contentBuilder and
			// the size trimmed to 2 decimals.
			buffer.append(" /").append(contentBuilder.getStyle());
			buffer.append(' ').append(formatFloatTrimmed(getFontSize3(), 2));
			buffer.append(" Tf");
			value = buffer.toString();
			writer.writeStringLiteral(value, dataOutputStream);
		}
		
		// /AA is written back only when a format script was parsed, even if other actions were
		// present.
		if (additionalFlags != -1 && additionalActions != null) {
			dataOutputStream.writeBytes("/AA");
			additionalActions.write(dataOutputStream, encoder);
		}
		
		// This dereferences formField whenever a parent reference exists; a single-widget field
		// omits /Parent.
		if (parentRef2 != null && !formField.isSelfSingleWidget()) {
			dataOutputStream.writeBytes("/Parent ");
			parentRef2.write(dataOutputStream, null);
		}
	}
	
	@Override
	protected final int mapSubtype(int t1) {
		// Ignores its argument and always reports 20.
		return 20;
	}
	
	public final PdfAppearanceWriter getContentBuilder() {
		return contentBuilder;
	}
	
	public final PdfObject.NameObject getOnState() {
		return onState;
	}
	
	@Override
	public final RgbColor getDefaultColor() {
		// The background colour serves as this annotation's default colour.
		return backgroundColor;
	}
	
	public final FormField getFormField(){
		return formField;
	}
	
	@Override
	protected final Rect2 readStream(PdfDictionary pdfDictionary, String string) throws Exception {
		// The inherited rectangle is passed through normalizeRect before use.
		return normalizeRect(super.readStream(pdfDictionary, string));
	}
	
	@Override
	public final Vector<Rect2> getInkPaths(){
		// A widget contributes one region, its page bounds.
		Vector<Rect2> rects = new Vector<Rect2>(1);
		rects.addElement(getPageBounds());
		return rects;
	}
	
	@Override
	public final Vector<Shape> createShapes(Rect2 rect, int t2, boolean flag) {
		// contentBuilder exists only after setField, so this must not run earlier.
		return contentBuilder.buildShapes(rect, t2, flag);
	}
	
	/**
	 * Chooses writers by field type: type 1 gets RadioButtonAppearance with AppearanceState, types
	 * 2 and 3 get FormAppearance, and fitsText relies on type 2 using BaseAppearance. For type 1
	 * without a caption, the default caption is "l" under flag 32768, or "4" when flag 65536 is
	 * clear.
	 */
	final void setField(FormField formField2) {
		formField = formField2;
		if (formField.getType() == 1) {
			contentBuilder = new RadioButtonAppearance(this);
			appearanceState = new AppearanceState(this);
			if (caption == null) {
				if (formField.hasFlag(32768)) {
					caption = "l";
				} else if (formField.isFlagClear(65536)) {
					caption = "4";
				}
			}
		} else if (formField.getType() == 2) {
			contentBuilder = new BaseAppearance(this);
			appearanceState = new FormAppearance(this);
		} else if (formField.getType() == 3) {
			contentBuilder = new HighlightAppearance(this);
			appearanceState = new FormAppearance(this);
		} else {
			contentBuilder = new PdfAppearanceWriter(this);
			appearanceState = new AppearanceState(this);
		}
	}
	
	@Override
	public final void setAppearanceRefs(ObjectRef[] objectRefs2) {
		// Null or empty input keeps the previous references.
		if (objectRefs2 != null && objectRefs2.length != 0) {
			streamRefs = objectRefs2;
		}
	}
	
	/**
	 * Resolution order is the widget's /DA, then the field's, then 0, which hasAutoFontSize treats
	 * as automatic sizing.
	 */
	protected final float getFontSize3() {
		Float f0 = null;
		if (defaultAppearance != null)
			f0 = defaultAppearance.getFontSize();
		if (f0 == null) {
			DefaultAppearanceParser appearance2 = formField.getAppearance();
			if (appearance2 != null)
				f0 = appearance2.getFontSize();
		}
		return f0 != null ? f0.floatValue() : (float) 0.0;
	}

	/**
	 * Same fallback chain as the font size, ending in a new RgbColor(0) so callers never receive
	 * null.
	 */
	protected final RgbColor getTextColor() {
		RgbColor color2 = null;
		if (defaultAppearance != null)
			color2 = defaultAppearance.getColor();
		if (color2 == null) {
			DefaultAppearanceParser appearance2 = formField.getAppearance();
			if (appearance2 != null)
				color2 = appearance2.getColor();
		}
		if (color2 == null)
			return new RgbColor(0);
		return color2;
	}
	
	@Override
	public final int getIconIndex() {
		// Returns 1 only for text or choice fields with no existing /AP whose value has text or
		// was modified; every other case returns 0.
		if (formField.getType() == 2 || formField.getType() == 3) {
			if (appearance != null) {
				return 0;
			}
			FormField.FieldValue value = formField.findValue();
			if (value == null || !value.hasText() && !value.isModified()) {
				return 0;
			}
			return 1;
		}
		return 0;
	}
	
	@Override
	protected final String getSubtypeName(){
		return "Widget";
	}
	
	/**
	 * Returns the text to display: for type 1 the caption under the listed conditions, for type 2
	 * the typed text, and for type 3 either the option matching the exported value or all string
	 * options joined.
	 */
	public final String getFieldValue() {
		if (formField.getType() == 1) {
			FormField.FieldValue value = formField.findValue();
			// The caption is shown only if the value's name, when present, matches onState, any
			// text is non-empty, a check box's caption is not "l", and the caption is not "8".
			if (caption != null && value != null
					&& (!value.hasPdfString() || onState != null && value.getPdfString().matchesName(onState.getName()))
					&& (!value.hasText() || value.getText().length() != 0) && (!formField.isCheckBox() || !caption.equals("l"))
					&& !caption.equals("8")) {
				return caption;
			}
		} else {
			String string;
			if (formField.getType() == 2) {
				FormField.FieldValue value = formField.findValue();
				if (value != null && value.hasText()) {
					string = value.getText();
					if (formField.hasFlag(8192))
						string = string.replaceAll(".", "*");
					return string;
				}
			} else if (formField.getType() == 3) {
				if (formField.isMultiline()) {
					FormField.FieldValue value = formField.findValue();
					if (value != null) {
						if (value.hasPdfString()) {
							string = value.getPdfString().getName();
						} else if (value.hasText()) {
							string = value.getText();
						} else {
							return null;
						}
						if (string != null) {
							Object[] objects = formField.getOptions();
							String[] strings = formField.getExportNames();
							
							// Without both option and export tables, or with a null first export
							// name, the raw value is returned.
							if (objects == null || strings == null || strings[0] == null) {
								return string;
							}
							
							int i0 = 0;
							
							// Linear search by export name; if nothing matches, i0 ends equal to
							// the length and null is returned. For example, exports ["a","b"] with
							// value "b" gives index 1, so objects[1] is returned.
							for (String cmp : strings) {
								if (cmp != null && cmp.equals(string)) {
									break;
								}
								++i0;
							}
							if (i0 < strings.length) {
								return (String)objects[i0];
							}
							return null;
						}
					}
				} else {
					Object[] objects = formField.getOptions();
					if (objects != null) {
						String text = new String();
						int count = 0;
						// Non-String options are skipped; for example, ["x", 5, "y"] yields
						// "x\ny".
						for (Object obj : objects) {
							if (obj instanceof String) {
								if (count++ > 0) {
									text += "\n";
								}
								text += (String) obj;
							}
						}
						return text;
					}
				}
			} else {
				return null;
			}
		}
		return null;
	}
	
	final String getFontName() {
		String f0 = null;
		if (defaultAppearance != null)
			f0 = defaultAppearance.getFontName();
		if (f0 == null) {
			DefaultAppearanceParser appearance2 = formField.getAppearance();
			if (appearance2 != null)
				f0 = appearance2.getFontName();
		}
		// Falls back to "Helv" when neither appearance string names a font.
		return f0 != null ? f0 : "Helv";
	}
	
	public final int getAlignment() {
		// A format type parsed from this widget's /AA wins; otherwise the field's, or 0 without a
		// field.
		return additionalFlags != -1 ? additionalFlags : (formField != null ? formField.getFormatType() : 0);
	}
	
	@Override
	public final ObjectRef[] getPopupRefs() {
		// Only text or choice fields that already have /AP and whose value has text or was
		// modified get a reference.
		if ((formField.getType() != 2 && formField.getType() != 3) || appearance == null) {
			return null;
		}
		FormField.FieldValue value = formField.findValue();
		if (value == null || (!value.hasText() && !value.isModified())) {
			return null;
		}
		ObjectRef[] objectRefs = new ObjectRef[1];
		Object obj = appearance.name.value;
		if (obj instanceof PdfDictionary) {
			PdfDictionary dic = (PdfDictionary) obj;
			// If the appearance dictionary is empty, the single-element array is returned holding
			// null.
			if (dic.size() > 0) {
				objectRefs[0] = (ObjectRef) (dic.values().iterator().next());
			}
		} else if (obj instanceof ObjectRef) {
			objectRefs[0] = (ObjectRef) obj;
		}
		return objectRefs;
	}

	@Override
	public final ObjectRef[] getAppearanceRefs(){
		return streamRefs;
	}
	
	@Override
	public final Rect2 getRect() {
		// Returns a new Rect2 built from rect rather than the field itself.
		return new Rect2(rect);
	}
	
	@Override
	public final void rebuildShapes() {
		if (!isDrawable()) return;
		
		// Rebuilds shapes only when drawable and there is something to paint: a coloured border of
		// non-zero width, a set background, or a field value.
		if (borderWidth != 0 && color.isSet() || backgroundColor.isSet()
			 || formField.findValue() != null)
			super.rebuildShapes();
	}
	
	/**
	 * Builds a full "n g obj … endobj" Form XObject for streamRefs[0], with a /Matrix and /BBox
	 * following the /R rotation, /Resources holding the field's font reference and /ProcSet, and
	 * the deflated content from contentBuilder.
	 */
	@Override
	public final byte[] renderThumb(int t1) throws Exception {
		ObjectRef objectRef = streamRefs[0];
		
		ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
		DataOutputStream dos1 = new DataOutputStream (baos1);
		
		dos1.writeBytes(objectRef.getObjectNumber() + " " + objectRef.getGeneration() + " obj\n");
		dos1.writeBytes("<<");
		dos1.writeBytes("/Type/XObject");
		dos1.writeBytes("/Subtype/Form");
		dos1.writeBytes("/FormType 1");
		dos1.writeBytes("/Matrix");
		
		if (index == 90) {
			dos1.writeBytes("[0.0 1.0 -1.0 0.0 ");
			dos1.writeBytes(formatRatio(rect.width, 4, 100));
			dos1.writeBytes(" 0.0]");
		} else if (index == 270 || index == -90) {
			dos1.writeBytes("[0.0 -1.0 1.0 0.0 0.0 ");
			dos1.writeBytes(formatRatio(rect.height, 4, 100));
			dos1.writeBytes("]");
		} else {
			dos1.writeBytes("[1.0 0.0 0.0 1.0 0.0 0.0]");
		}
		
		dos1.writeBytes("/Resources ");
		PdfObject.DictionaryObject obj1 = new PdfObject.DictionaryObject(null);
		String font_texts = "Helv";
		
		// The font name comes from the field's default appearance only, falling back to "Helv".
		DefaultAppearanceParser da = formField.getAppearance();
		
		if (da != null) {
			font_texts = da.getFontName();
		}
		
		PdfObject.ReferenceObject ref = getFontResource(font_texts);
		PdfObject.DictionaryObject dicObj = null;
		PdfObject.ArrayObject arrayObj = null;
		
		if (ref != null) {
			dicObj = new PdfObject.DictionaryObject(null);
			dicObj.put("/" + font_texts, ref);
			obj1.put("/Font", dicObj);
		}
		
		Object obj0 = obj1.get("/ProcSet");
		if (obj0 == null) {
			PdfObject[] t2 = new PdfObject[] { new PdfObject.NameObject("/PDF"), new PdfObject.NameObject("/Text")};
			obj1.put("/ProcSet", new PdfObject.ArrayObject(t2));
		} else {
			arrayObj = (PdfObject.ArrayObject) obj0;
			if (!containsName(arrayObj, "Text"))
				arrayObj.put(null, new PdfObject.NameObject("/Text"));
		}
		
		obj1.write(dos1, null);
		
		Rect2 rect2;
		// For quarter turns the BBox swaps its sides; for example, width 200 and height 50 at 90
		// give 0 0 50 200.
		if (index == 90 || index == 270 || index == -90)
			rect2 = new Rect2(0, 0, rect.height, rect.width);
		else
			rect2 = new Rect2(0, 0, rect.width, rect.height);
		
		writeRect(dos1, "/BBox", rect2);
		dos1.writeBytes("/Filter/FlateDecode");
		
		ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
		DataOutputStream dos2 = new DataOutputStream(baos2);
		contentBuilder.createStream(dos2);
		dos2.flush();
		dos2.close();
		
		byte[] data = baos2.toByteArray();
		if (data == null)
			data = new byte[0];
		
		byte[] data2 = PdfAction.deflate(data);
		// Encryption follows deflation and uses this object's number and generation; /Length is
		// then the encrypted byte count.
		if (encryption.isEncrypted())
			data2 = encryption.encrypt(data2, objectRef.getObjectNumber(), objectRef.getGeneration());
		dos1.writeBytes("/Length ");
		dos1.writeBytes(Integer.toString(data2.length));
		dos1.writeBytes(">>\n");
		dos1.writeBytes("stream\n");
		dos1.write(data2);
		dos1.write('\n');
		dos1.writeBytes("endstream\n");
		dos1.writeBytes("endobj\n");
		dos1.flush();
		dos1.close();
		baos1.flush();
		baos1.close();
		return baos1.toByteArray();
	}
	
	public final boolean hasAutoFontSize(){
		// A size of exactly 0 means the font size is chosen automatically.
		return getFontSize3() == 0.0F;
	}
	
	@Override
	public final boolean isHidden() {
		return true;
	}
	
	/**
	 * Writes the existing /AP, then /AS. When the field value is a name, /AS is that name if it
	 * equals onState and /Off otherwise; without a name, the /AS read at construction is written
	 * back.
	 */
	class AppearanceState {
		WidgetAnnotation owner;
		
		void writeState(DataOutputStream dataOutputStream) throws Exception {
			int t1;
			if (owner.appearance != null) {
				dataOutputStream.writeBytes("/AP");
				owner.appearance.write(dataOutputStream, owner.getEncoder());
			}
			
			FormField.FieldValue a1 = owner.formField.findValue();
			if (a1 == null || !a1.hasPdfString()) {
				t1 = 0;
			} else {
				t1 = 1;
			}
			
			if (t1 != 0) {
				dataOutputStream.writeBytes("/AS ");
				PdfObject.NameObject obj1 = a1.getPdfString();
				if (obj1.equalsName(owner.onState)) {
					obj1.write(dataOutputStream, null);
				} else {
					PdfObject.NameObject obj2 = new PdfObject.NameObject("/Off");
					obj2.write(dataOutputStream, null);
				}
			} else if (owner.asName != null) {
				dataOutputStream.writeBytes("/AS ");
				owner.asName.write(dataOutputStream, null);
			}
		}
		
		AppearanceState(WidgetAnnotation a1) {
			owner = a1;
		}
	}
	
	/**
	 * State writer for text and choice fields: an existing /AP is copied as is, otherwise an /AP
	 * pointing at streamRefs[0] is written once the value has text or was modified.
	 */
	final class FormAppearance extends AppearanceState{
		private WidgetAnnotation owner4;
		
		FormAppearance(WidgetAnnotation ag2) {
			super(ag2);
			// owner4 is the enclosing instance, while owner is the constructor argument; setField
			// passes the same widget for both.
			owner4 = WidgetAnnotation.this;
		}
		
		@Override
		final void writeState(DataOutputStream dataOutputStream) throws Exception {
			if (owner.appearance != null) {
				dataOutputStream.writeBytes("/AP");
				owner.appearance.write(dataOutputStream, owner.getEncoder());
			} else {
				FormField.FieldValue f1 = owner4.formField.findValue();
				if (f1 == null ||
					!(f1.hasText() || f1.isModified()) ||
					owner.appearance != null)
					return;
				
				dataOutputStream.writeBytes("/AP");
				FormAppearanceDict d1 = this.new FormAppearanceDict(owner4.streamRefs[0]);
				d1.write(dataOutputStream, owner.getEncoder());
			}
		}
		
		/**
		 * Appearance wrapper with no source dictionary whose name is a reference to the generated
		 * stream.
		 */
		final class FormAppearanceDict extends PdfAction {
			FormAppearanceDict(ObjectRef ref) {
				super(null);
				name = new PdfObject.ReferenceObject(ref);
			}
		}
	}
	
	/**
	 * Matches each item's value against pattern, casting every item to NameObject; returns false
	 * for a null or empty array or an empty pattern.
	 */
	private static boolean containsName(PdfObject.ArrayObject array, String pattern) {
		if (array != null && array.items.size() > 0 && pattern.length() > 0) {
			for (PdfObject obj : array) {
				if (((PdfObject.NameObject) obj).value.equals(pattern))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Regenerates an existing appearance stream in place: it picks the stream reference (the first
	 * value when /AP is a dictionary), swaps in freshly deflated content, and updates /Filter,
	 * /Length, /Resources, the font and /ProcSet. It then writes the stream as an indirect object,
	 * encrypting strings with that object's number and generation.
	 */
	private void writeAppearance(DataOutputStream dataOutputStream) throws Exception {
		ObjectRef objectRef2;
		
		objectRef2 = null;
		Object obj = appearance.name.value;
		
		if (obj instanceof PdfDictionary) {
			Object obj2 = ((PdfDictionary) obj).values().iterator().next();
			objectRef2 = (ObjectRef) obj2;
		} else if (obj instanceof ObjectRef) {
			objectRef2 = (ObjectRef) obj;
		}
		
		PdfAction2 doc = appearance.dictionary.getDocument();
		Object obj2 = doc.getObject(objectRef2);
		PdfObject.StreamObject obj3 = (PdfObject.StreamObject) (PdfObject.wrap(obj2));
		
		ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
		DataOutputStream dos1 = new DataOutputStream(baos1);
		PdfAppearanceWriter.FontState builder = contentBuilder.createStream(dos1);
		
		dos1.flush();
		dos1.close();
		
		byte[] data = baos1.toByteArray();
		if (data == null)
			data = new byte[0];
		
		data = PdfAction.deflate(data);
		obj3.data = data;
		
		PdfObject.DictionaryObject dicObj = obj3.dictionary;
		dicObj.put("/Filter", new PdfObject.NameObject("/FlateDecode"));
		
		PdfObject.IntegerObject lengthObj = new PdfObject.IntegerObject(data.length);
		dicObj.put("/Length", lengthObj);
		
		Object obj4 = dicObj.get("/Resources");
		PdfObject.DictionaryObject resObj = null;
		
		if (obj4 instanceof PdfObject.DictionaryObject) {
			resObj = (PdfObject.DictionaryObject) obj4;
		} else if (obj4 != null) {
			// An indirect /Resources is resolved and wrapped, so the font and ProcSet entries
			// below go into that wrapper.
			resObj = new PdfObject.DictionaryObject(appearance.dictionary.getDocument().getObject((ObjectRef) ((PdfObject) obj4).value));
		}
			
		if (resObj == null) {
			resObj = new PdfObject.DictionaryObject(null);
			dicObj.put("/Resources", resObj);
		}
		
		// The font added to resources is the one contentBuilder reported while generating the
		// stream.
		PdfObject.ReferenceObject obj6 = getFontResource(builder.text);
		PdfObject.DictionaryObject dicObj2 = null;
		PdfObject.ArrayObject arrayObj = null;
		
		if (obj6 != null) {
			dicObj2 = new PdfObject.DictionaryObject(null);
			dicObj2.put("/" + builder.text, obj6);
			resObj.put("/Font", dicObj2);
		}
		
		arrayObj = (PdfObject.ArrayObject) resObj.get("/ProcSet");
		if (arrayObj == null) {
			PdfObject[] items = { new PdfObject.NameObject("/PDF"), new PdfObject.NameObject("/Text") };
			PdfObject.ArrayObject arrayObj2 = new PdfObject.ArrayObject(items);
			resObj.put("/ProcSet", arrayObj2);
		} else if (!containsName(arrayObj, "Text")) {
			arrayObj.put(null, new PdfObject.NameObject("/Text"));
		}
		
		PdfStringWriter pdfString = new PdfStringWriter(encoder.getEncryptor(), objectRef2.getObjectNumber(), objectRef2.getGeneration());
		PdfObject.ReferenceObject refObj = new PdfObject.ReferenceObject(objectRef2);
		refObj.writeIndirect(dataOutputStream, pdfString, obj3);
	}
	
	@Override
	public final byte[] renderImage(int type) throws Exception {
		// Type 0 yields the regenerated appearance object's bytes; other types use the inherited
		// rendering.
		if (type == 0) {
			ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
			DataOutputStream dos1 = new DataOutputStream(baos1);
			
			writeAppearance(dos1);
			
			dos1.flush();
			return baos1.toByteArray();
		}
		return super.renderImage(type);
	}
}
