/*
 * Manages a document's interactive form. It loads the field tree from /Fields, keeps any XFA
 * packets, and serializes the AcroForm dictionary either as its own object or embedded in an
 * annotation. Before serializing, /XFA is either removed, when the field names don't match the XFA
 * data, or patched in place. The fieldsValid flag, set only by validateFields, drives that choice
 * through hasInvalidFields. The datasetsRef set by resolveDatasets, when it supplies a new object,
 * is used later by fixXfaPackets. Widget annotations are registered with connect and looked up
 * again with findBinding.
 */
package pdf.annotation;

import app.text.CMapId;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfStreamObject;
import app.text.PdfWriter;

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

public class UiHandler {

	/**
	 * This flag stays false unless validateFields finds every field name in the XFA data.
	 * validateFields only runs when XFA exists.
	 */
	private boolean fieldsValid;
	/**
	 * Maps the string form of a reference to its binding. The map is created lazily by connect, so
	 * it stays null until then.
	 */
	private Map<String, Binding> bindings;
	private FormField rootNode;
	private CMapId acroFormRef;
	/**
	 * Set only when resolveDatasets had to ask for a new object. fixXfaPackets repoints the
	 * datasets packet to it.
	 */
	private CMapId datasetsRef;
	private CMapId xfaRef;
	private PdfDictionary document;
	private PdfObject.PdfDictionary acroFormDict;
	private XfaDatasets xfa;
	private PdfLiteralWriter writer;

	/**
	 * Pairs a widget with a connected flag. findBinding hands out only bindings whose flag is
	 * still false.
	 */
	class Binding {
		private WidgetAnnotation target;
		private boolean connected;

		Binding(WidgetAnnotation wa) {
			target = wa;
		}

		WidgetAnnotation getTarget() {
			return target;
		}

		boolean isConnected() {
			return connected;
		}

		void setConnected(boolean connected) {
			this.connected = connected;
		}

	}

	public UiHandler(PdfDictionary doc) {
		document = doc;

		// The reference is read without resolving it and then removed from the dictionary before
		// the dictionary is wrapped below. The writer exists only when this entry is present.
		acroFormRef = (CMapId) doc.lookupNF("AcroFormRef");
		if (acroFormRef != null) {
			doc.remove("AcroFormRef");
			writer = new PdfLiteralWriter(document.getXRef(), acroFormRef.getObjNum(),
					acroFormRef.getGenNum());
		}
		acroFormDict = (PdfObject.PdfDictionary) PdfObject.wrap(doc);

		// The raw lookup records /XFA only when it is an indirect reference. The resolved lookup
		// then builds XfaDatasets for an array or a stream.
		Object xfaObj = doc.lookupNF("/XFA");
		xfaRef = xfaObj instanceof CMapId ? (CMapId) xfaObj : null;

		xfaObj = doc.lookup("/XFA");
		if (xfaObj instanceof PdfArray || xfaObj instanceof PdfStreamObject) {
			xfa = new XfaDatasets(this, xfaObj);
		}
	}

	/**
	 * Returns null when the dictionary is null or /Fields is missing or empty. Fields are checked
	 * against XFA only when XFA was found.
	 */
	public static UiHandler load(PdfDictionary doc) {
		if (doc != null) {
			Object obj = doc.lookup("/Fields");
			if (obj instanceof PdfArray && ((PdfArray) obj).getLength() > 0) {
				UiHandler uih = new UiHandler(doc);
				uih.rootNode = new FormField(null, 0, null);
				uih.rootNode.loadFields(doc);
				if (uih.rootNode != null && uih.xfa != null) {
					uih.validateFields();
				}
				return uih;
			}
		}
		return null;
	}

	/**
	 * Keeps the last dot-separated part and strips one trailing index: "a.b[0].name[2]" gives
	 * "name".
	 */
	private static String baseName(String s) {
		String[] parts = s.split("\\.");
		if (parts.length > 1) {
			s = parts[parts.length - 1];
		}

		Matcher m = Pattern.compile("(.+)\\[[0-9]+\\]$").matcher(s);
		return m.matches() ? m.group(1) : s;
	}

	private void validateFields() {

		// Checkbox-style type 0 fields and password fields are skipped. At the first name found
		// neither as a full XFA name nor by its base name, the method returns and the flag stays
		// false.
		fieldsValid = false;

		List<String> nodeList = new ArrayList<String>();
		for (FormField field : new FormField.DescendantIterator(rootNode,
				null)) {
			if (field.getType() == 0)
				continue;
			if (!field.isPassword()) {
				String fullName = field.getFullName();
				nodeList.add(fullName);
			}
		}

		// Remove root name
		nodeList.remove(0);

		Set<String> fullNames = new HashSet<String>();
		Set<String> singleNames = new HashSet<String>();

		xfa.collectSingleNames(fullNames, singleNames);

		for (String s : nodeList) {
			if (!fullNames.contains(s)
					&& !singleNames.contains(UiHandler.baseName(s))) {
				return;
			}
		}

		fieldsValid = true;
	}

	/**
	 * Edits the wrapped /XFA array in place. Names are followed by their packets, so the datasets
	 * name's next entry is the reference to repoint. Only the last "form" index found is kept.
	 */
	private void fixXfaPackets() {

		if (!(acroFormDict.get("/XFA") instanceof PdfObject.PdfArray)) {
			return;
		}

		PdfObject.PdfArray xfaArr = (PdfObject.PdfArray) acroFormDict
				.get("/XFA");

		int i = 0;
		int indToRemove = -1;

		for (PdfObject obj : xfaArr) {
			if (obj instanceof PdfObject.PdfString) {
				PdfObject.PdfString name = (PdfObject.PdfString) obj;
				if (name.equals("preamble")) {
					name.setString("xdp:xdp");
				} else if (name.equals("postamble")) {
					name.setString("</xdp:xdp>");
				} else if (name.equals("form")) {
					indToRemove = i;
				} else if (name.equals("datasets") && datasetsRef != null) {
					PdfObject.PdfIndirectReference destRef = (PdfObject.PdfIndirectReference) xfaArr
							.get(i + 1);
					destRef.set(datasetsRef.getObjNum(), datasetsRef.getGenNum());
				}
			}
			i++;
		}

		// drop the "form" name together with the packet that follows it
		if (indToRemove != -1) {
			xfaArr.remove(indToRemove);
			// After the first removal the packet moves into the same index, so the second call
			// removes that packet.
			xfaArr.remove(indToRemove);
		}
	}

	public byte[] toBytes() throws IOException {

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		// drop /XFA when the fields don't match it, otherwise patch its packets
		if (hasInvalidFields()) {
			acroFormDict.removeValue("/XFA");
		} else {
			fixXfaPackets();
		}

		PdfObject.PdfIndirectReference acroFormInd = new PdfObject.PdfIndirectReference(
				acroFormRef);
		acroFormInd.writeObject(dos, writer, acroFormDict);

		dos.flush();
		return baos.toByteArray();
	}

	Binding findBinding(CMapId objRef) {
		Binding wa = null;
		if (bindings != null) {
			Binding b = bindings.get(objRef.toString());
			if (b != null && !b.isConnected()) {
				wa = b;
			}
		}
		return wa;
	}

	public CMapId getAcroFormRef() {
		return acroFormRef;
	}

	public CMapId resolveDatasets(PdfWriter.ObjectSupplier child) {

		// Each call clears datasetsRef. If a datasets entry already exists, that entry is returned
		// and no repointing happens. Otherwise the supplier gives the new reference and it is
		// remembered.
		CMapId rc = null;
		datasetsRef = null;

		if (xfa != null) {
			rc = xfa.getEntryObject("datasets");

			if (rc == null) {
				rc = child.get();
				datasetsRef = rc;
			}
		}
		return rc;
	}

	public Iterable<FormField> iterateFields(
			final FormField.DescendantIterator.FieldFilter filter) {

		// Wraps the caller's filter so that the synthetic root is never returned. A null filter
		// accepts every other field.
		FormField.DescendantIterator.FieldFilter df = new FormField.DescendantIterator.FieldFilter() {
			@Override
			public boolean acceptField(final FormField field) {
				if (field != rootNode) {
					return filter == null || filter.acceptField(field);
				}
				return false;
			}
		};

		return new FormField.DescendantIterator(rootNode, df);
	}

	public void connect(CMapId annotRef, WidgetAnnotation wa) {
		if (null == bindings)
			bindings = new HashMap<String, Binding>();

		// Registering the same reference again replaces the old binding with a fresh, unconnected
		// one.
		bindings.put(annotRef.toString(), new Binding(wa));
	}

	// Serializes the annotation object with the AcroForm dictionary attached
	public byte[] serializeFor(final CMapId annotRef) throws IOException {

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		PdfObject.PdfDictionary annotObj = (PdfObject.PdfDictionary) PdfObject
				.wrap((PdfDictionary) document.getXRef().fetch(annotRef));

		// drop /XFA when the fields don't match it, otherwise patch its packets
		if (hasInvalidFields()) {
			acroFormDict.removeValue("/XFA");
		} else {
			fixXfaPackets();
		}

		annotObj.put("/AcroForm", acroFormDict);

		PdfLiteralWriter annotWriter = new PdfLiteralWriter(document.getXRef(),
				annotRef.getObjNum(), annotRef.getGenNum());
		PdfObject.PdfIndirectReference annotInd = new PdfObject.PdfIndirectReference(
				annotRef);
		annotInd.writeObject(dos, annotWriter, annotObj);

		dos.flush();
		return baos.toByteArray();
	}

	public byte[] exportXfaData(final CMapId docRef,
			final List<FormField> fields) throws Exception {

		// Without XFA this returns an empty array, and any exception during writing gives null.
		byte[] rc = null;
		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			if (xfa != null) {
				xfa.write(dos, iterateFields(null), fields, docRef);
			}

			rc = baos.toByteArray();

		} catch (Exception e) {
			// a failed export yields null
		}
		return rc;
	}

	public PdfDictionary getDocument() {
		return document;
	}

	public Iterable<FormField> getChildFields() {
		FormField.DescendantIterator.FieldFilter df = new FormField.DescendantIterator.FieldFilter() {
			@Override
			public boolean acceptField(final FormField field) {
				return field != rootNode;
			}
		};
		return new FormField.FieldWithoutValueIterator(rootNode, df);
	}

	public boolean hasXfa() {
		return xfa != null;
	}

	public boolean hasAcroForm() {
		return acroFormRef != null;
	}

	public boolean hasXfaStream() {
		return xfaRef != null;
	}

	public boolean shouldRebuild() {
		// A rebuild needs XFA held directly rather than through a stream reference, plus an
		// AcroForm reference. On top of that, the XFA must be wrapped or the fields must not match
		// it.
		return hasXfa() && !hasXfaStream()
				&& (hasAcroForm() && (xfa.isWrapped() || hasInvalidFields()));
	}

	public boolean hasInvalidFields() {
		return rootNode != null && hasXfa() && !fieldsValid;
	}

	// Connect each top-level field to this handler
	public void refreshFields() {
		// Only direct children of the root are connected here.
		for (FormField.KidEntry kid : rootNode.getKids()) {
			kid.getField().connect(this);
		}
	}

}
