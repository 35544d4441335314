/*
 * Wraps a PDF interactive-form dictionary, reads its field tree, and writes updated form objects
 * back out, with optional XFA handling. create builds the instance, reads fields from /Fields,
 * and, when XFA data is present, compares the field names against XFA names to set
 * uniqueFieldNames. That flag drives needsFullXfa, which makes writeForm and writeFormFor either
 * drop /XFA entirely or patch its packet array. getDatasets sets datasetsStream, which
 * fixXfaPackets later uses to repoint the datasets entry, so it must run before writing. Widgets
 * are registered by addFieldRef and found again by getFieldRef, keyed by the reference's string
 * form.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.writer.DataProvider;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfStream;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AcroForm{
	private ObjectRef acroFormRef;
	private PdfDictionary acroFormDict;
	private PdfObject.DictionaryObject acroFormObj;
	private PdfStringWriter xref;
	private boolean uniqueFieldNames;
	private XdpDocument xfaHandler;// 这个也可能是XFA标签数据处理
	private ObjectRef xfaRef;// 这个可能是XFA标签数据本身
	private ObjectRef datasetsStream;// xfa标签下的datasets
	private FormField rootField;

	private AcroForm(PdfDictionary acroFormDict){
		Object val;
		this.acroFormDict = acroFormDict;// 保存一份acroFormDict
		// The AcroFormRef entry is removed before the wrap below, so the written copy never
		// contains it; without it, xref stays null.
		acroFormRef = (ObjectRef)
				acroFormDict.get("AcroFormRef");
		if(acroFormRef != null){
			// Writer for updating the existing AcroForm object
			acroFormDict.remove("AcroFormRef");
			xref = new PdfStringWriter(this.acroFormDict.getDocument(),
					acroFormRef.getObjectNumber(),
					acroFormRef.getGeneration());
		}

		// Save a copy of the actual dictionary for writing out
		acroFormObj = (PdfObject.DictionaryObject) PdfObject.wrap(acroFormDict);

		// The raw entry is checked for an indirect reference here; the value read through getValue
		// below is what the XDP handler is built from.
		val = acroFormDict.get("/XFA");
		if(val instanceof ObjectRef){
			xfaRef = (ObjectRef) val;
		}

		val = acroFormDict.getValue("/XFA");
		if((val instanceof PdfArray) || (val instanceof PdfStream)){
			xfaHandler = new XdpDocument(this, val);
		}
	}

	/**
	 * Returns null when the dictionary is null, /Fields is not an array, or that array is empty.
	 */
	public static AcroForm create(PdfDictionary acroFormDict){
		if(acroFormDict != null){
			Object fields = acroFormDict.getValue("/Fields");
			if(fields instanceof PdfArray){// 必须得有表单才行
				if(((PdfArray) fields).size() > 0){
					AcroForm form = new AcroForm(acroFormDict);
					form.rootField = new FormField(null, 0, null);
					form.rootField.readFields(acroFormDict);
					if(form.rootField != null && form.xfaHandler != null){
						form.uniqueFieldNames = false;

						List<String> fieldNames = new ArrayList<String>();
						// Collects full names of fields with a nonzero type that are not combo
						// boxes, then drops the first collected name before matching.
						for(FormField field : new FormField.FieldCollector(form.rootField, null)){
							if(field.getType() != 0 && field.isComboBox() == false){
								fieldNames.add(field.getFullName());
							}
						}
						fieldNames.remove(0);

						Set<String> xfaSimpleNames = new HashSet<String>();
						Set<String> xfaComplexNames = new HashSet<String>();
						form.xfaHandler.collectUniqueNames(xfaSimpleNames, xfaComplexNames);

						// A single clash leaves uniqueFieldNames false; for example
						// "form1.Name[0]" reduces to "Name", which clashes if the XFA complex
						// names contain "Name".
						for(String fieldName : fieldNames){
							if(xfaSimpleNames.contains(fieldName) ||
									xfaComplexNames.contains(lastFieldName(fieldName))){
								return form;
							}
						}
						form.uniqueFieldNames = true;
						return form;
					}else{
						return form;
					}
				}else{
					return null;
				}
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	/**
	 * Works on the wrapped copy, so each change here persists into every later write. Preamble and
	 * postamble strings are rewritten, the reference after "datasets" is pointed at
	 * datasetsStream, and the "form" name with its following entry is removed.
	 */
	private void fixXfaPackets(){
		int formIndex = -1;
		int index = 0;
		PdfObject.ArrayObject xfa =
				(PdfObject.ArrayObject) acroFormObj.get("/XFA");
		if(xfa == null){
			return;
		}

		for(PdfObject entry : xfa){
			if(entry instanceof PdfObject.StringObject){
				PdfObject.StringObject str = (PdfObject.StringObject) entry;

				if(str.equals("preamble")){
					str.value = "xdp:xdp";
				}else if(str.equals("postamble")){
					str.value = "</xdp:xdp>";
				}else if(str.equals("form")){
					formIndex = index;
				}else if(str.equals("datasets") && datasetsStream != null){
					// The entry right after a packet name is taken to be its reference.
					PdfObject.ReferenceObject ref =
							(PdfObject.ReferenceObject) xfa.items.get(index + 1);
					int objNum = datasetsStream.getObjectNumber();
					short generation = datasetsStream.getGeneration();
					ref.objectNumber = objNum;
					ref.generation = generation;
				}

			}
			index += 1;
		}

		// Drop the form packet name and its following entry
		if(formIndex != -1){
			// The second remove at the same index takes the entry that shifted into place, so the
			// name and its value both go.
			xfa.remove(formIndex);
			xfa.remove(formIndex);
		}
	}

	/**
	 * Takes the last dot-separated part and strips one trailing index; "a.b.Item[3]" gives "Item"
	 * and "Total" stays "Total".
	 */
	private static String lastFieldName(String fieldName){
		String[] fieldParts = fieldName.split("\\.");
		String lastField;

		if(fieldParts.length > 1){
			lastField = fieldParts[fieldParts.length - 1];
		}else{
			lastField = fieldName;
		}

		Pattern repeatedFieldName = Pattern.compile("(.+)\\[[0-9]+\\]$");
		Matcher matcher = repeatedFieldName.matcher(lastField);
		if(matcher.matches()){
			return matcher.group(1);
		}else{
			return lastField;
		}
	}

	final class FieldRef{
		private WidgetAnnotation field;
		private boolean updated;

		FieldRef(WidgetAnnotation field){
			this.field = field;
		}

		final WidgetAnnotation getField(){
			return field;
		}

		final void markUpdated(boolean updated){
			this.updated = true;
		}

		final boolean isUpdated(){
			return updated;
		}

	}

	private Map<String, FieldRef> fieldRefsByName;

	/**
	 * Returns null when no widget was registered, the reference is unknown, or its entry is
	 * already marked updated.
	 */
	final FieldRef getFieldRef(ObjectRef ref){
		FieldRef fieldRef;
		if(fieldRefsByName == null){
			return null;
		}
		fieldRef = fieldRefsByName.get(ref.toString());
		if(fieldRef == null || fieldRef.isUpdated()){
			return null;
		}
		return fieldRef;
	}

	public final PdfDictionary getAcroForm(){
		return acroFormDict;
	}

	public final ObjectRef getAcroFormRef(){
		return acroFormRef;
	}

	/**
	 * Resets datasetsStream on every call, so only a reference newly obtained from the provider is
	 * later written into the XFA array by fixXfaPackets.
	 */
	public final ObjectRef getDatasets(DataProvider dataProvider){
		datasetsStream = null;
		if(xfaHandler == null){
			return null;
		}
		ObjectRef reference = xfaHandler.getField("datasets");
		if(reference == null){
			datasetsStream = dataProvider.get();
			reference = datasetsStream;
		}
		return reference;
	}

	@SuppressWarnings("unused")
	public final Iterable<FormField> getFields(final FormField.FieldCollector.FieldFilter filter){
		final AcroForm self = this;
		FormField.FieldCollector.FieldFilter fieldFilter = new FormField.FieldCollector.FieldFilter(){
			@Override
			public final boolean accept(FormField field){
				// Excludes the synthetic root so callers only see real fields.
				return field != self.rootField &&
						(filter == null || filter.accept(field));
			}
		};
		return new FormField.FieldCollector(rootField, fieldFilter);
	}

	public final void refreshFields(){
		// Attach each kid's widgets to this form
		for(FormField.KidReference kid : rootField.getKids()){
			kid.getField().attachWidgets(this);
		}
	}

	public final void addFieldRef(ObjectRef ref, WidgetAnnotation widget){
		if(fieldRefsByName == null){
			fieldRefsByName = new HashMap<String, FieldRef>();
		}
		fieldRefsByName.put(ref.toString(), new FieldRef(widget));
	}


	public final boolean hasXfa(){
		return xfaHandler != null;
	}

	public final byte[] writeForm() throws IOException{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(output);

		// Whichever branch runs, acroFormObj is changed in place, so the choice also holds for any
		// later write.
		if(needsFullXfa()){
			// Drop the XFA entirely
			acroFormObj.remove("/XFA");
		}else{
			// Otherwise only fix up the XFA packets
			fixXfaPackets();
		}
		// Writes the form as an indirect object under its own reference, using the writer created
		// in the constructor.
		new PdfObject.ReferenceObject(acroFormRef).
				writeIndirect(stream, xref, acroFormObj);

		stream.flush();
		return output.toByteArray();
	}

	public final byte[] writeFormFor(ObjectRef catalog) throws IOException{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(output);

		// Instead of a separate object, the form dictionary is embedded under /AcroForm in the
		// catalog, and the catalog is what gets written.
		PdfObject.DictionaryObject catalogObj = (PdfObject.DictionaryObject) PdfObject.wrap((PdfDictionary)
				acroFormDict.getDocument().getObject(catalog));

		if(needsFullXfa()){
			// Drop the XFA entirely
			acroFormObj.remove("/XFA");
		}else{
			// Otherwise only fix up the XFA packets
			fixXfaPackets();
		}
		catalogObj.put("/AcroForm", acroFormObj);
		PdfStringWriter catalogXref = new PdfStringWriter(acroFormDict.getDocument(),
				catalog.getObjectNumber(),
				catalog.getGeneration());// 这就是最核心的地方
		new PdfObject.ReferenceObject(catalog).
				writeIndirect(stream, catalogXref, catalogObj);

		stream.flush();
		return output.toByteArray();
	}

	/**
	 * Any failure yields null; without XFA the result is an empty byte array.
	 */
	public final byte[] exportXfaData(ObjectRef acroForm, List<FormField> changedFields) throws Exception{
		try{
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			DataOutputStream stream = new DataOutputStream(output);

			if(xfaHandler != null){
				xfaHandler.writeTemplate(stream, getFields(null),
						changedFields, acroForm);
			}
			return output.toByteArray();
		}catch(Exception e){
			return null;
		}
	}

	public final boolean hasAcroFormRef(){
		return acroFormRef != null;
	}

	public final boolean hasXfaRef(){
		return xfaRef != null;
	}


	/**
	 * True only for inline XFA on a form with its own reference, where the handler uses a
	 * postamble or full XFA is required.
	 */
	public final boolean canRebuildXfa(){
		return hasXfa() && !hasXfaRef() &&
				hasAcroFormRef() && (xfaHandler.isUsePostamble() || needsFullXfa());
	}

	/**
	 * True when XFA exists and the field names were not shown to be unique against the XFA names.
	 */
	public final boolean needsFullXfa(){
		return rootField != null && hasXfa() && !uniqueFieldNames;
	}

}
