/*
 * Holds the shared logic for PDF annotations that carry author, date, opacity, reply and intent
 * data. One constructor builds a new annotation from editor values. The other parses a dictionary,
 * reading /T, /CreationDate, /CA, /RT or /IRT and /IT, then derives the status code and loads the
 * appearance reference. The inner Appearance keeps the normal appearance reference and the
 * resolved form references; the getters, setColor, writeBody and buildFormStream all share that
 * state. buildFormStream serialises the last form as a Flate-compressed form XObject, and
 * subclasses override buildContent to supply its content.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfStream;
import com.nordabex.android.reader.pdf.PdfString;
import com.nordabex.android.reader.render.Rect2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

class PdfAnnotation extends PdfAnnotation2 {
	/**
	 * Vertex regions stored by setRects and returned unchanged by getVertices.
	 */
	private Vector regions;
	private ObjectRef irtRef;
	/**
	 * 0 for a plain annotation, 1 for an /RT /Group reply, 2 for an /RT /R reply or when an /IRT
	 * dictionary is present.
	 */
	private int replyType;
	protected int intent;
	protected PdfAnnotation.Appearance appearance;
	protected AnnotationWriter painter;

	@Override
	public int getDefaultWidth() {
		return replyType;
	}

	@Override
	public boolean isVisible() {
		// Any reply (replyType 1 or 2) is hidden whatever the superclass decides.
		return (replyType == 0) && super.isVisible();
	}

	@Override
	public boolean hasShape() {
		return true;
	}

	protected boolean isVisible2() {
		// True when bit 0 of flags is clear; setColor uses it to decide whether to resolve the
		// form chain.
		return (flags & 1) == 0;
	}

	protected void expandBounds(float lineWidth, float borderWidth) {
		Rect2 bounds = getPageBounds();
		// Grows the bounds by the scaled difference on every side; with borderWidth 3 and
		// lineWidth 1 the inset is (int) 8.33 = 8, so x and y drop by 8 while width and height
		// each grow by 16, because inset is doubled before it is added.
		int inset = (int) (4.166667F * (borderWidth - lineWidth));
		bounds.x -= inset;
		bounds.y -= inset;
		bounds.width += (inset += inset);
		bounds.height += inset;
		super.setRect(bounds);
	}

	/**
	 * Takes the /IT name with its leading slash. The two dimension names keep the default 6, and
	 * any unrecognised name maps to 0.
	 */
	protected int parseIntent(String intentName) {
		int intentCode = 6;
		if (intentName.equals("/Replace")) {
			intentCode = 4;
		} else if (intentName.equals("/StrikeOutTextEdit")) {
			intentCode = 8;
		} else if (intentName.equals("/PolygonCloud")) {
			intentCode = 7;
		} else if ((!intentName.equals("/PolyLineDimension"))
				&& (!intentName.equals("/PolygonDimension"))) {
			intentCode = 0;
		}
		return intentCode;
	}

	protected int mapSubtype2(int subtype2) {
		// The result depends on the subtype field. Subtype 14 also needs intent, so intent must
		// already be parsed when this runs.
		int statusCode;
		switch (subtype) {
		case 13:
			statusCode = 17;
			break;
		case 14:
			statusCode = this.intent == 4 ? 6 : 5;
			break;
		case 17:
			statusCode = 19;
			break;
		case 18:
			statusCode = 20;
			break;
		default:
			statusCode = 0;
		}
		return statusCode;
	}

	protected String getProcSet() {
		return "/ProcSet[/PDF]";
	}

	protected String buildContent() {
		return "";
	}

	protected PdfAnnotation(int type, String contents, Vector rects, int pageIndex,
			int style, String title, int colorValue, float borderWidth, AnnotationCache cache) {
		super(type, contents, rects, pageIndex, style, title, colorValue, borderWidth, cache);
		this.painter = AnnotationWriter.create(this);
		this.appearance = new PdfAnnotation.Appearance();
	}

	protected PdfAnnotation(int type, PdfDictionary dict, ObjectRef ref,
			int pageIndex, int objectIndex, AnnotationCache cache) throws Exception {
		super(type, dict, ref, pageIndex, objectIndex, cache);
		Object value = dict.getValue("/T");
		if (value instanceof PdfString) {
			this.author = ((PdfString) value).getString();
		}

		value = dict.getValue("/CreationDate");
		if (value instanceof PdfString) {
			String date = ((PdfString) value).getString();
			this.creationTime = parseDate(date);
		}

		value = dict.getValue("/CA");
		if (value instanceof Number) {
			// /CA is a 0..1 fraction stored as a whole percent, truncated, so 0.5 gives 50 and
			// 0.999 gives 99.
			this.opacityPercent = (int) (((Number) value).doubleValue() * 100.0D);
		}

		value = dict.getValue("/RT");
		int reply;
		if (value instanceof String) {
			String replyName = (String) value;
			if (replyName.equals("/Group")) {
				reply = 1;
			} else if (replyName.equals("/R")) {
				reply = 2;
			} else {
				reply = 0;
			}

			this.replyType = reply;
		} else {
			value = dict.getValue("/IRT");
			if (value instanceof PdfDictionary) {
				reply = 2;
				this.replyType = reply;
			}
		}

		value = dict.getValue("/IT");
		if (value instanceof String) {
			this.intent = this.parseIntent((String) value);
		}

		// Only the /StrikeOutTextEdit intent (8) keeps the /IRT reference, which getAppearanceRef
		// later returns.
		if (this.intent == 8) {
			value = dict.get("/IRT");
			if (value instanceof ObjectRef) {
				this.irtRef = (ObjectRef) value;
			}
		}

		// Runs after /IT is parsed because mapSubtype2 reads intent for subtype 14.
		this.statusCode = this.mapSubtype2(type);
		this.painter = AnnotationWriter.create(this);
		// Only drawable annotations get an Appearance here, loaded from /AP and /AS.
		if (this.isDrawable()) {
			this.appearance = new PdfAnnotation.Appearance();
			this.appearance.loadFromDictionary(dict);
		}
	}

	@Override
	public ObjectRef[] getAppearanceRefs() {
		return this.appearance.getForms();
	}

	@Override
	public ObjectRef getAppearanceRef() {
		return this.irtRef;
	}

	@Override
	public void setAppearanceRefs(ObjectRef[] refs) {
		this.appearance.setForms(refs);
	}

	@Override
	public int getIconIndex() {
		// Uses the appearance state index only when bit 0 of flags is set, otherwise 0.
		return (this.flags & 1) != 0 ? this.appearance.getStateIndex() : 0;
	}

	@Override
	public Rect2 getPageBounds() {
		// A /Replace annotation (intent 4) takes its bounds from its counterpart on the page when
		// one exists.
		if (this.intent == 4) {
			PdfAnnotation2 counterpart = this.page.findCounterpart(this);
			if (counterpart != null) {
				return counterpart.getPageBounds();
			}
		}

		return super.getPageBounds();
	}

	@Override
	public void setColor(int colorValue) {
		super.setColor(colorValue);
		// resolveForms has an effect only when a normal reference exists and no forms are cached
		// yet.
		if (this.isVisible2()) {
			this.appearance.resolveForms();
		}

	}

	@Override
	public void setRects(Vector rects) {
		this.regions = rects;
	}

	@Override
	public Vector getVertices() {
		return this.regions;
	}

	@Override
	public Vector getInkPaths() {
		// Always a one-element vector holding the current page bounds.
		Vector paths = new Vector(1);
		paths.addElement(this.getPageBounds());
		return paths;
	}

	/**
	 * Precondition: the appearance must already hold forms, because the object number and
	 * generation of the last form head the written object.
	 */
	protected final byte[] buildFormStream(Rect2 bounds) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		ObjectRef formRef = this.appearance.getLastForm();
		out.writeBytes(Integer.toString(formRef.getObjectNumber()));
		out.write(32);
		out.writeBytes(Integer.toString(formRef.getGeneration()));
		out.writeBytes(" obj\n");
		out.writeBytes("<<");
		out.writeBytes("/Type/XObject");
		out.writeBytes("/Subtype/Form");
		out.writeBytes("/FormType 1");
		out.writeBytes("/Matrix");
		// Writes the matrix bracket bytes around an identity transform whose translation is the
		// negated bounds origin.
		out.write(91);
		out.writeBytes("1.0 0.0 0.0 1.0 ");
		out.writeBytes(formatRatio(-bounds.x, 4, 100));
		out.write(32);
		out.writeBytes(formatRatio(-bounds.y, 4, 100));
		out.write(93);
		out.writeBytes("/Resources");
		out.writeBytes("<<");
		out.writeBytes(this.getProcSet());
		// The /ExtGState entry and the transparency group are only emitted when opacity differs
		// from 100 percent.
		if (this.opacityPercent != 100) {
			out.writeBytes("/ExtGState");
			out.writeBytes("<<");
			out.writeBytes("/R0");
			out.writeBytes("<<");
			out.writeBytes("/CA ");
			out.writeBytes(formatRatio(this.opacityPercent, 10, 100));
			out.writeBytes("/ca ");
			out.writeBytes(formatRatio(this.opacityPercent, 10, 100));
			out.writeBytes("/AIS false");
			out.writeBytes("/Type/ExtGState");
			out.writeBytes(">>");
			out.writeBytes(">>");
		}

		out.writeBytes(">>");
		if (this.opacityPercent != 100) {
			out.writeBytes("/Group<</S/Transparency>>");
		}

		writeRect(out, "/BBox", bounds);
		out.writeBytes("/Filter/FlateDecode");
		// Compresses before encrypting and writes /Length afterwards, so the length matches the
		// bytes that actually follow "stream".
		byte[] content = PdfAction.deflate(this.buildContent().getBytes());
		if (this.writer.isEncrypted()) {
			content = this.writer.encryptBytes(content, formRef.getObjectNumber(),
					formRef.getGeneration());
		}

		out.writeBytes("/Length ");
		out.writeBytes(Integer.toString(content.length));
		out.writeBytes(">>");
		out.writeBytes("stream\n");
		out.write(content);
		out.write(10);
		out.writeBytes("endstream\n");
		out.writeBytes("endobj\n");
		out.flush();
		out.close();
		buffer.flush();
		buffer.close();
		return buffer.toByteArray();
	}

	@Override
	protected void writeBody(DataOutputStream out) throws Exception {
		super.writeBody(out);
		// Each optional entry is skipped when its value is missing, empty or zero; /CA is omitted
		// at full opacity.
		if (this.author != null && this.author.length() > 0) {
			out.writeBytes("/T");
			this.encoder.writeStringLiteral(this.author, out);
		}

		if (this.creationTime != 0L) {
			out.writeBytes("/CreationDate");
			this.encoder.writeLongLiteral(this.creationTime, out);
		}

		String subject = this.getSubject();
		if (subject != null && subject.length() > 0) {
			out.writeBytes("/Subj");
			this.encoder.writeStringLiteral(subject, out);
		}

		if (this.opacityPercent != 100) {
			out.writeBytes("/CA ");
			out.writeBytes(formatRatio(this.opacityPercent, 10, 100));
		}

		// /AP is written only when a normal appearance reference is known.
		if (this.appearance.normal != null) {
			out.writeBytes("/AP<</N ");
			out.writeBytes(this.appearance.normal.toString());
			out.writeBytes(">>");
		}

	}

	@Override
	public byte[] renderThumb(int index) throws Exception {
		// Builds the form over the annotation's own rectangle.
		return this.buildFormStream(this.getRect());
	}

	public final class Appearance {
		/**
		 * Reference written as /AP /N. setForms keeps it equal to forms[0].
		 */
		private ObjectRef normal;
		/**
		 * Form references; resolveForms fills this with one innermost form, and setForms may
		 * replace it with any array.
		 */
		private ObjectRef[] forms;
		private PdfAnnotation owner = PdfAnnotation.this;

		protected Appearance() {
		}

		final int getStateIndex() {
			// 0 once forms exist; otherwise 3 for subtype 9 and 1 for every other subtype.
			return this.forms != null ? 0
					: (this.owner.subtype == 9 ? 3 : 1);
		}

		final ObjectRef getNormalForm() {
			// Needs at least two forms, since it reads index 1.
			return this.forms == null ? null : this.forms[1];
		}

		final ObjectRef[] getForms() {
			// Lazily resolves the chain on first access, so the result stays null when no normal
			// reference is known or resolution fails.
			if (this.forms == null) {
				this.resolveForms();
			}

			return this.forms;
		}

		final ObjectRef getNormal() {
			return this.normal;
		}

		final ObjectRef getLastForm() {
			return this.forms == null ? null : this.forms[this.forms.length - 1];
		}

		final boolean isLastForm(int index) {
			return this.forms != null && index == this.forms.length - 1;
		}

		final void loadFromDictionary(PdfDictionary dict) {
			Object apValue = dict.getValue("/AP");
			if (apValue instanceof PdfDictionary) {
				// A name in /AS selects that state from the /N subdictionary; otherwise /N itself
				// must be a direct reference.
				Object stateValue = dict.getValue("/AS");
				if (stateValue instanceof String
						&& ((String) stateValue).startsWith("/")) {
					Object normalValue = ((PdfDictionary) apValue).getValue("/N");
					if (normalValue instanceof PdfDictionary) {
						Object stateRef = ((PdfDictionary) normalValue)
								.get((String) stateValue);
						if (stateRef instanceof ObjectRef) {
							this.normal = (ObjectRef) stateRef;
						}
					}
				} else {
					stateValue = ((PdfDictionary) apValue).get("/N");
					if (stateValue instanceof ObjectRef) {
						this.normal = (ObjectRef) stateValue;
					}
				}

			}
		}

		// Follows the first nested form XObject of each form down to the innermost one.
		final void resolveForms() {
			// For example, normal points to form A whose first /XObject entry is form B, and B has
			// resources without an /XObject dictionary, so forms becomes [B]. A form that does not
			// resolve to a stream, lacks a resources dictionary or has a non-reference first entry
			// leaves forms null.
			if (this.normal != null && this.forms == null) {
				ObjectRef formRef = this.normal;
				while (true) {
					Object resolved = this.owner.writer.resolve(formRef);
					if (resolved instanceof PdfStream) {
						Object resources = ((PdfStream) resolved).getDictionary().getValue("/Resources");
						if (resources instanceof PdfDictionary) {
							Object xObjects = ((PdfDictionary) resources).getValue("/XObject");
							if (!(xObjects instanceof PdfDictionary)) {
								break;
							}

							Object nested = ((PdfDictionary) xObjects).elements().nextElement();
							if (nested instanceof ObjectRef) {
								formRef = (ObjectRef) nested;
								continue;
							}
						}
					}

					formRef = null;
					break;
				}

				if (formRef != null) {
					this.forms = new ObjectRef[1];
					this.forms[0] = formRef;
				}

			}
		}

		final void trimForms() {
			// Keeps only the last (innermost) form, leaving zero- or one-element arrays as they
			// are.
			if (this.forms != null && this.forms.length > 1) {
				ObjectRef last = this.forms[this.forms.length - 1];
				this.forms = new ObjectRef[] { last };
			}

		}

		final void setForms(ObjectRef[] refs) {
			this.forms = refs;
			// Keeps normal in step with the first form; passing null clears both.
			if (this.forms != null) {
				this.normal = this.forms[0];
			} else {
				this.normal = null;
			}

		}

		final void setNormal(ObjectRef ref) {
			this.normal = ref;
		}
	}
}
