/*
 * Reads the named XML parts of an XFA form and later writes a datasets stream that carries form
 * field values. The parts come either from an array of name/stream pairs or from one XML stream
 * split into its child elements. write chooses between two paths. writeMerged binds values into
 * the existing datasets entry, and writeFromTemplate builds fresh data from the template entry.
 * Both parse the header, a middle part and the footer joined as one XML document, then bind
 * FormField values by dotted path, serialize, deflate and write an indirect object. hasWrapper is
 * recomputed on each of these calls.
 */
package pdf.annotation;

import android.util.Pair;

import app.text.CMapId;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfStream;
import app.text.PdfStreamObject;
import app.text.PdfString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// This class handles reading and writing of datasets for XFA forms
public class XfaDatasets {

    /**
     * Insertion order follows the source array or XML. A duplicate name replaces the earlier
     * entry's value and keeps its first position.
     */
    private Map<String, FormEntry> entries;

    /**
     * True only when the last parseXdp, writeMerged or writeFromTemplate call found both a
     * preamble and a postamble entry.
     */
    private boolean hasWrapper;

    /**
     * Gives the cross-reference table used to build each PdfLiteralWriter when a stream is
     * written.
     */
    private UiHandler document;

    /**
     * One named part: its key, its wrapped stream and its indirect reference. The reference is set
     * only for entries read from an array, and entries split from a single stream keep it null.
     */
    private static class FormEntry {

        PdfObject.PdfStream stream;
        PdfObject.PdfIndirectReference ref;
        PdfObject.PdfString key;

        FormEntry() {

        }

        FormEntry(PdfObject.PdfString key, PdfObject.PdfStream stream,
            PdfObject.PdfIndirectReference ref) {

            this.key = key;
            this.stream = stream;
            this.ref = ref;
        }
    }

    /**
     * Filled by parseXdp: the combined parsed document and the header, footer and datasets entries
     * used to build it.
     */
    private class ParsedXdp {

        Document document;
        FormEntry header;
        FormEntry footer;
        FormEntry datasets;
        Element headerElement;
        Element footerElement;
    }

    // Constructor
    public XfaDatasets(UiHandler document, Object obj) {

        this.document = document;

        // A null obj, or one that is neither an array nor a stream, leaves this map empty.
        entries = new LinkedHashMap<>();

        // Extract entries of datasets
        if (obj instanceof PdfArray) {

            // The array alternates name and value, so pair i sits at indices 2i and 2i+1 and an
            // odd trailing element is ignored. For example, length 5 yields only pairs 0-1 and
            // 2-3.
            PdfArray names = (PdfArray)obj;

            // Read names
            for (int i = 0; i < names.getLength() / 2; i++) {

                String entryName = null;

                // Get key
                Object objKey = names.get(i * 2);

                // A key that is neither a String nor a PdfString leaves entryName null, and the
                // entry is then stored under a null key.
                if (objKey instanceof String)
                    entryName = (String)objKey;
                else if (objKey instanceof PdfString)
                    entryName = ((PdfString)objKey).getString();

                // Get value
                Object objRef = names.getOrNull(i * 2 + 1);
                // The value is checked twice. getOrNull must yield a CMapId and get must yield a
                // PdfStreamObject, and the pair is skipped unless both hold.
                if (!(objRef instanceof CMapId)) {
                    // Not an indirect reference
                    continue;
                }

                Object objStream = names.get(i * 2 + 1);
                if (!(objStream instanceof PdfStreamObject)) {
                    // Not a stream
                    continue;
                }

                // Wrap in editable formats
                PdfObject.PdfString key = new PdfObject.PdfString(entryName);
                PdfObject.PdfStream stream = (PdfObject.PdfStream)PdfObject.wrap(objStream);
                // The reference is kept so that getEntryObject can return it and writeMerged can
                // rewrite the object under the same object and generation numbers.
                PdfObject.PdfIndirectReference ref = new PdfObject.PdfIndirectReference(objRef);

                FormEntry fe = new FormEntry(key, stream, ref);
                entries.put(entryName, fe);
            }

        }
        else if (obj instanceof PdfStreamObject) {
            // Single stream

            try {
                // A lone stream is treated as one XML document. Each child element of its root
                // becomes an entry keyed by its tag name, and text or comment nodes are skipped.
                PdfObject.PdfStream stream = (PdfObject.PdfStream)PdfObject.wrap(obj);

                // Parse the XML
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                ByteArrayInputStream byteStream =
                    new ByteArrayInputStream(stream.getData());
                // Any exception ends the loop in the catch below. entries then keeps only the
                // elements added before the failure, and none if parsing itself failed.
                Document doc = db.parse(byteStream);

                Element root = doc.getDocumentElement();
                NodeList nlEntries = root.getChildNodes();
                for (int i = 0; i < nlEntries.getLength(); i++) {
                    Node n = nlEntries.item(i);
                    if (!(n instanceof Element)) {
                        continue;
                    }
                    Element e = (Element)n;

                    String name = e.getTagName();
                    if (name == null || name.length() <= 0) {
                        continue;
                    }

                    PdfObject.PdfString key = new PdfObject.PdfString(name);

                    // Get serialized contents
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Each element is serialized on its own, so the entry's bytes hold just that
                    // element's XML, without a declaration.
                    serialize(e, baos);

                    // Now represent as a PDF stream

                    // Need a dictionary
                    PdfDictionary dict = new PdfDictionary(null);

                    // Flatten the stream
                    byte[] srcB = baos.toByteArray();
                    // The data stays uncompressed with no /Filter, so /Length is the raw byte
                    // count. For example, 120 serialized bytes give /Length 120.
                    dict.put("/Length", new Integer(srcB.length));

                    PdfStream newPdfStream = new PdfStream(srcB, 0, srcB.length, dict);
                    PdfObject.PdfStream finalStream = new PdfObject.PdfStream(newPdfStream);

                    // No indirect reference exists for a split entry, so getEntryObject returns
                    // null for it.
                    FormEntry fe = new FormEntry(key, finalStream, null);
                    entries.put(name, fe);

                }
            }
            catch (Exception e) {
                // Unreadable XML leaves the entries empty
            }
        }

    }

    /**
     * Uses preamble plus postamble when both exist, which sets hasWrapper. Otherwise it uses
     * xdp:xdp with its closing entry. Throws when a wrapper entry or the datasets entry is
     * missing, then parses header, datasets and footer as one document.
     */
    private ParsedXdp parseXdp() throws Exception {

        ParsedXdp pd = new ParsedXdp();
        DocumentBuilderFactory dbf = null;
        DocumentBuilder db = null;

        hasWrapper = false;
        pd.header = getEntry("preamble");
        if (pd.header != null) {

            pd.footer = getEntry("postamble");
            if (pd.footer != null)
                hasWrapper = true;
        }
        else {
            pd.header = getEntry("xdp:xdp");
            if (pd.header != null) {
                pd.footer = getEntry("</xdp:xdp>");
            }
        }

        if (pd.header == null || pd.footer == null) {
            throw new Exception("no XDP header or footer");
        }

        pd.datasets = getEntry("datasets");
        if (pd.datasets == null) {
            throw new Exception("no XDP datasets");
        }

        dbf = DocumentBuilderFactory.newInstance();
        db = dbf.newDocumentBuilder();
        Vector dataStreams = new Vector();
        dataStreams.add(new ByteArrayInputStream(pd.header.stream.data));
        dataStreams.add(new ByteArrayInputStream(pd.datasets.stream.data));
        dataStreams.add(new ByteArrayInputStream(pd.footer.stream.data));
        // SequenceInputStream feeds the three byte arrays back to back, so the parser sees a
        // single document. The header must open the root element that the footer closes, or
        // parsing throws.
        SequenceInputStream sis =
            new SequenceInputStream(dataStreams.elements());
        pd.document = db.parse(sis);

        return pd;
    }

    /**
     * Returns null for an unknown name, and callers use that null to choose the wrapper form or to
     * throw.
     */
    private FormEntry getEntry(String key) {

        return entries.get(key);
    }

    // Get object
    public CMapId getEntryObject(String key) {
        FormEntry fe = getEntry(key);

        // Null covers both an unknown key and an entry split from a single stream, whose ref is
        // null.
        return fe == null || fe.ref == null ? null : (CMapId)fe.ref.getValue();
    }

    /**
     * Joins the data of every name/stream pair in the array, in array order, into one uncompressed
     * stream with a matching /Length. Pairs are filtered the same way as in the constructor.
     */
    private static PdfStreamObject buildDatasetStream(PdfArray nAr)
        throws Exception {

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();

        Vector dataStreams = new Vector();

        for (int i = 0; i < nAr.getLength() / 2; i++) {

            String entryName = null;

            // Get key
            Object objKey = nAr.get(i * 2);

            if (objKey instanceof String)
                entryName = (String)objKey;
            else if (objKey instanceof PdfString)
                entryName = ((PdfString)objKey).getString();

            // Get value
            Object objRef = nAr.getOrNull(i * 2 + 1);
            if (!(objRef instanceof CMapId)) {
                // Not an indirect reference
                continue;
            }

            Object objStream = nAr.get(i * 2 + 1);
            if (!(objStream instanceof PdfStreamObject)) {
                // Not a stream
                continue;
            }

            // Wrap in editable formats
            PdfObject.PdfString key = new PdfObject.PdfString(entryName);
            PdfObject.PdfStream stream = (PdfObject.PdfStream)PdfObject.wrap(objStream);
            PdfObject.PdfIndirectReference ref = new PdfObject.PdfIndirectReference(objRef);

            dataStreams.add(new ByteArrayInputStream(stream.data));
        }

        SequenceInputStream sis =
            new SequenceInputStream(dataStreams.elements());

        // Concatenate the entry streams
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int nRead = 0;

        // Copies in 1024-byte chunks until read signals the end. For example, 2500 bytes take
        // reads of 1024, 1024 and 452.
        while ((nRead = sis.read(buf, 0, buf.length)) > 0) {
            baos.write(buf, 0, nRead);
        }

        // Need a dictionary
        PdfDictionary dict = new PdfDictionary(null);

        // Flatten the stream
        byte[] srcB = baos.toByteArray();
        dict.put("/Length", new Integer(srcB.length));

        return new PdfStream(srcB, 0, srcB.length, dict);
    }

    /**
     * Pairs each field with its full name and keeps iteration order. bindValues looks up that name
     * in its index of data paths.
     */
    private static List<Pair<String, FormField>> toPairs(
        Iterable<FormField> nodesR) {

        List<Pair<String, FormField>> pairs =
            new ArrayList<Pair<String, FormField>>();

        for (FormField f: nodesR) {
            Pair<String, FormField> p =
                new Pair<String, FormField>(f.getFullName(), f);
            pairs.add(p);
        }

        return pairs;
    }

    // Depth-limited search for a descendant element with the given tag name
    private static Element findElement(Element e, String name, int depth) {

        // Depth 1 checks only direct children, and depth 2 adds grandchildren. The search is
        // depth-first, so a match inside an earlier child's subtree wins over a later sibling that
        // has the tag.
        NodeList nl = e.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);

            if (!(n instanceof Element)) {
                continue;
            }

            Element e0 = (Element)n;
            String eName = e0.getTagName();
            if (eName != null && eName.equals(name)) {
                return e0;
            }
            else {
                // Depth

                if (depth > 1) {
                    Element e1 = findElement(e0, name, depth - 1);
                    if (e1 != null) {
                        return e1;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Uses the same wrapper selection and checks as parseXdp. It binds values into the first
     * xfa:data under the first xfa:datasets, then writes only the datasets subtree, deflated,
     * under the existing datasets entry's object and generation numbers.
     */
    private void writeMerged(DataOutputStream dos,
        List<Pair<String, FormField>> nodesR) throws Exception {

        Document doc = null;
        Node datasetsNode = null;

        hasWrapper = false;
        FormEntry header = getEntry("preamble");
        FormEntry footer = null;
        if (header != null) {
            footer = getEntry("postamble");
            if (footer != null)
                hasWrapper = true;
        }
        else {
            header = getEntry("xdp:xdp");
            if (header != null) {
                footer = getEntry("</xdp:xdp>");
            }
        }

        if (header == null || footer == null) {
            throw new Exception("no XDP header or footer");
        }

        FormEntry datasetsStream = getEntry("datasets");
        if (datasetsStream == null) {
            throw new Exception("no XDP datasets");
        }

        try {
            // Get typical document handling
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            Vector dataStreams = new Vector();
            dataStreams.add(new ByteArrayInputStream(header.stream.data));
            dataStreams.add(new ByteArrayInputStream(datasetsStream.stream.data));
            dataStreams.add(new ByteArrayInputStream(footer.stream.data));
            SequenceInputStream sis =
                new SequenceInputStream(dataStreams.elements());
            doc = db.parse(sis);

            Element rootElement = doc.getDocumentElement();
            // The tag is matched literally by qualified name, so the data must use the xfa prefix.
            // Without a match, datasetsNode stays null and no values are bound.
            NodeList nlDatasets = rootElement.getElementsByTagName("xfa:datasets");

            if (nlDatasets != null && nlDatasets.getLength() > 0) {
                datasetsNode = nlDatasets.item(0);

                // Now scan the data element, to find a target
                NodeList nlData =
                    ((Element)datasetsNode).getElementsByTagName("xfa:data");

                if (nlData != null && nlData.getLength() > 0) {
                    Node dataNode = nlData.item(0);
                    if (dataNode != null) {
                        // Check data against node by name
                        bindValues(doc, (Element)dataNode, nodesR);
                    }
                }
            }

        }
        catch (Exception e) {
            throw e;
        }

        // Serialize the updated XML
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        serialize(datasetsNode, baos);

        // Flate compression
        byte[] srcB = baos.toByteArray();
        // The XML text is Flate-compressed, and the /Length set below is the compressed size,
        // which pairs with /Filter /FlateDecode.
        srcB = PdfFormatter.deflate(srcB);

        // Need to make a writer
        PdfLiteralWriter plw =
            new PdfLiteralWriter(document.getDocument().getXRef(),
                datasetsStream.ref.getObjectNumber(),
                datasetsStream.ref.getGeneration());

        // Generate stream
        PdfObject.PdfStream streamObj = new PdfObject.PdfStream(null);

        // Build dictionary
        streamObj.dictionary.put("/Length", new PdfObject.PdfInteger(srcB.length));
        // The stream is created without source data, so its dictionary holds only these two
        // entries and data is assigned directly.
        streamObj.dictionary.put("/Filter", new PdfObject.PdfName("/FlateDecode"));

        // New data
        streamObj.data = srcB;

        // Now write the object, including new info
        datasetsStream.ref.writeObject(dos, plw, streamObj);
    }

    /**
     * Pre-order depth-first search that returns the first node with an attribute named key,
     * checking the node itself before its children. Returns null when nothing matches.
     */
    private static Node findNodeByAttribute(Node node, String key) {

        // Check this node, then its children
        if (node.hasAttributes()) {

            Element e = (Element)node;
            if (e.hasAttribute(key))
                return node;
        }

        if (node.hasChildNodes()) {

            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                Node found = findNodeByAttribute(child, key);
                if (found != null)
                    return found;
            }
        }

        return null;
    }

    /**
     * A missing datasets entry means a blank form: data is built from the template using nodesR
     * and written as object formRef. Otherwise the existing datasets are merged using nodes2R, and
     * formRef plays no part.
     */
    public void write(DataOutputStream dos, Iterable<FormField> nodesR,
        List<FormField> nodes2R, CMapId formRef) throws Exception {

        // Check for datasets (merge) or create blank (one is always created)
        FormEntry datasetsStream = getEntry("datasets");
        if (datasetsStream == null)
            // Blank form
            writeFromTemplate(dos, toPairs(nodesR), formRef);
        else
            writeMerged(dos, toPairs(nodes2R));
    }

    /**
     * Indexes every element under dataElement by dotted tag path, then resolves each field in
     * turn. A single match is used directly, and several are chosen by the bracket index in the
     * partial name. Failing that, it uses a leaf tag occurring exactly once, then the first node
     * carrying an attribute named by the full name. A field that matches none of these is not
     * written.
     */
    private static void bindValues(Document doc, Element dataElement,
        List<Pair<String, FormField>> referenceNodes) {

        Map<String, List<Node>> xfaNodes = new HashMap<>();

        indexChildren(dataElement, "", xfaNodes);

        // Map each reference node to corresponding xdp element
        for (Pair<String, FormField> p : referenceNodes) {

            // First find containing node
            List<Node> matches = xfaNodes.get(p.first);
            Node node = null;
            if (matches != null) {
                if (matches.size() == 1)
                    node = matches.get(0);
                else {
                    // Sort out the index string
                    int index = parseIndex(p.second);
                    // An index past the list, such as [3] with two matches, leaves node null so
                    // that the fallbacks below apply.
                    if (index < matches.size())
                        node = matches.get(index);
                }
            }

            if (node == null) {
                // Search by name (group)
                NodeList nlByName =
                    dataElement.getElementsByTagName(leafTagName(p.first));
                // The search uses the leaf name, so form1.name[0] searches for name. Two or more
                // elements with that tag are ambiguous and fall through to the attribute search.
                if (nlByName != null && nlByName.getLength() == 1) {
                    // Single node
                    node = nlByName.item(0);
                }
            }

            if (node != null) {
                // Export value
                p.second.exportToNode(doc, node);
            }
            else {

                // Search by attribute
                Node attributeNode = findNodeByAttribute(dataElement, p.first);
                if (attributeNode != null)
                    p.second.exportToAttribute(doc, (Element)attributeNode, p.first);

            }
        }
    }

    /**
     * Parses header, template and footer as one document and appends a fresh xfa:datasets/xfa:data
     * pair to the root. It mirrors the template's named fields and subforms as empty elements and
     * binds the field values. The deflated datasets subtree is then written as object formRef.
     */
    private void writeFromTemplate(DataOutputStream dos,
        List<Pair<String, FormField>> nodesR,
        CMapId formRef)
        throws Exception {

        Document doc = null;
        Element template = null;

        hasWrapper = false;

        FormEntry header = getEntry("preamble");
        FormEntry footer = null;
        if (header != null) {
            footer = getEntry("postamble");
            if (footer != null)
                hasWrapper = true;
        }
        else {
            header = getEntry("xdp:xdp");
            if (header != null) {
                footer = getEntry("</xdp:xdp>");
            }
        }
        if (header == null || footer == null) {
            throw new Exception("no XDP header or footer");
        }

        FormEntry templateStream = getEntry("template");
        if (templateStream == null) {
            throw new Exception("no XDP template");
        }

        // Get typical document handling
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();

        Vector dataStreams = new Vector();
        dataStreams.add(new ByteArrayInputStream(header.stream.data));
        dataStreams.add(new ByteArrayInputStream(templateStream.stream.data));
        dataStreams.add(new ByteArrayInputStream(footer.stream.data));

        SequenceInputStream sis =
            new SequenceInputStream(dataStreams.elements());
        doc = db.parse(sis);

        Element rootElement = doc.getDocumentElement();
        // The first element tagged template anywhere under the root is used, and its absence
        // throws.
        NodeList nlTmp = rootElement.getElementsByTagName("template");
        if (nlTmp != null && nlTmp.getLength() > 0)
            template = (Element)nlTmp.item(0);

        if (template == null) {
            throw new Exception("did not find XDB template");
        }

        // Add an xfa:datasets tag
        Element datasets =
            doc.createElementNS("http://www.xfa.org/schema/xfa-data/1.0/",
                "xfa:datasets");
        // datasets joins the parsed document so its elements can be created and bound there. Only
        // this subtree is serialized below, not the whole document.
        rootElement.appendChild(datasets);

        Element dataElement = doc.createElement("xfa:data");
        datasets.appendChild(dataElement);

        buildSubforms(doc, dataElement, template);

        // Step through nodes that should be updated
        bindValues(doc, dataElement, nodesR);

        // Serialize the updated XML
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        serialize(datasets, baos);

        // Flate compression
        byte[] srcB = baos.toByteArray();
        srcB = PdfFormatter.deflate(srcB);

        // Generate stream
        PdfObject.PdfStream streamObj = new PdfObject.PdfStream(null);

        // Build dictionary
        streamObj.dictionary.put("/Length", new PdfObject.PdfInteger(srcB.length));
        streamObj.dictionary.put("/Filter", new PdfObject.PdfName("/FlateDecode"));

        // New data
        streamObj.data = srcB;

        // Need to make a writer
        PdfLiteralWriter plw =
            new PdfLiteralWriter(document.getDocument().getXRef(),
                formRef.getObjectNumber(),
                formRef.getGeneration());

        // Wrap object around it
        PdfObject.PdfIndirectReference iref = new PdfObject.PdfIndirectReference(formRef);

        // Now write the object, including new info
        iref.writeObject(dos, plw, streamObj);
    }

    // Recursive build of template
    private static void buildSubforms(Document doc, Element parent,
        Element template) {

        NodeList entries = template.getChildNodes();
        for (int i = 0; i < entries.getLength(); i++) {

            Node node2 = entries.item(i);
            if (!(node2 instanceof Element)) {
                continue;
            }
            Element ei = (Element)node2;

            String nameI = ei.getTagName();
            // Only field and subform children count. A named field adds one empty element, and a
            // subform's own children are mirrored beneath its element. An unnamed one adds
            // nothing, so its children attach to the current parent.
            if (nameI.equals("field") || nameI.equals("subform")) {
                String name = ei.getAttribute("name");

                Element addedE = parent;

                if (name != null && name.length() > 0) {
                    // Add element for name
                    Element e = doc.createElement(name);

                    parent.appendChild(e);
                    addedE = e;
                }

                // Dive into subform
                if (nameI.equals("subform")) {

                    buildSubforms(doc, addedE, ei);
                }
            }
        }
    }
    /**
     * Adds the dotted path of parent and of every descendant element to singleNames, starting from
     * base. It also counts each plain tag name in collisions. For example, xfa:data holding two a
     * children adds xfa:data and xfa:data.a, and counts a as 2.
     */
    private void collectPaths(Element parent, String base, Set<String> singleNames,
        Map<String, Integer> collisions) {

        String parentName = parent.getTagName();
        String name = (parentName == null || parentName.length() <= 0)
            ? null
            : (base.length() > 0) ? base + "." + parentName : parentName;

        singleNames.add(name);

        Integer collision = collisions.get(parentName);
        collisions.put(parentName, collision == null ? 1 : collision + 1);

        NodeList nl = parent.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node node = nl.item(i);
            if (!(node instanceof Element))
                continue;

            Element child = (Element)node;

            collectPaths(child, name, singleNames, collisions);
        }
    }
    /**
     * Fills keys with every dotted element path under xfa:data, and singleNames with the tag names
     * that occur exactly once there. xfa:datasets is searched within two levels of the root, and
     * xfa:data only among its direct children. A missing part or a parse failure returns quietly.
     */
    void collectSingleNames(Set<String> keys, Set<String> singleNames) {

        try {

            ParsedXdp pd = parseXdp();

            Element rootElement = pd.document.getDocumentElement();
            Element datasetsElement = findElement(rootElement, "xfa:datasets", 2);
            if (datasetsElement == null)
                return;

            Element dataElement = findElement(datasetsElement, "xfa:data", 1);
            if (dataElement != null) {

                Map<String, Integer> collisions =
                    new HashMap<String, Integer>();

                collectPaths(dataElement, "", keys, collisions);

                // Gather names with only one
                Set<String> collisionKeys = collisions.keySet();
                for (String key : collisionKeys) {

                    Integer collisionInt = collisions.get(key);
                    // A count of 1 means the tag appears once in the whole data tree. So name
                    // counted once is added, while item counted twice is not.
                    if (collisionInt.intValue() == 1)
                        singleNames.add(key);
                }
            }

        }
        catch (Exception e) {
            // Missing or unreadable XDP: nothing is collected
        }
    }

    // Write generic node out to stream
    private static void serialize(Node node, OutputStream out) throws Exception {

        // Output is indented and has no XML declaration, so the text can sit inside the wrapper as
        // a fragment. Given an Element, only that subtree is written.
        Transformer transformer =
            TransformerFactory.newInstance().newTransformer();
        Properties outProps = new Properties();
        outProps.setProperty("indent", "yes");
        outProps.setProperty("method", "xml");
        outProps.setProperty("omit-xml-declaration", "yes");
        outProps.setProperty("version", "1.0");
        outProps.setProperty("encoding", "UTF-8");
        transformer.setOutputProperties(outProps);

        transformer.transform(new DOMSource(node), new StreamResult(out));
    }

    /**
     * Reflects only the most recent parseXdp, writeMerged or writeFromTemplate call, and is false
     * before any of them.
     */
    public boolean isWrapped() {
        return hasWrapper;
    }

    /**
     * Maps each descendant's dotted path relative to parent, such as group.field, to every element
     * at that path in document order. Repeated siblings share one list, whose positions match [n]
     * indices.
     */
    private static void indexChildren(Node parent, String base,
        Map<String, List<Node>> nodesIn) {

        if (parent == null)
            return;

        NodeList nl = parent.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node child = nl.item(i);
            if (!(child instanceof Element))
                continue;

            StringBuffer nameB = new StringBuffer();
            nameB.append(base);
            // No dot is added before the first segment, so direct children are keyed by their bare
            // tag name.
            if (nameB.toString().length() > 0)
                nameB.append(".");
            Element e = (Element)child;
            nameB.append(e.getTagName());

            // Map name to node
            List<Node> candidates = nodesIn.get(nameB.toString());
            if (candidates == null) {
                candidates = new ArrayList<Node>();
                nodesIn.put(nameB.toString(), candidates);
            }

            candidates.add(child);

            indexChildren(child, nameB.toString(), nodesIn);
        }

    }

    // Extract the final part of a field name
    private static String leafTagName(String nameIn) {
        // form1.item[2] splits to item[2], and the pattern then strips the trailing bracket index
        // to leave item. A name with no dots or brackets is returned as is.
        String[] parts = nameIn.split("\\.");
        String name =
            (parts.length > 1) ? parts[parts.length - 1] : nameIn;

        // Remove brackets
        Pattern p = Pattern.compile("(.+)\\[[0-9]+\\]$");

        Matcher m = p.matcher(name);
        if (m.matches())
            name = m.group(1);

        return name;

    }

    // Get numeric index
    private static int parseIndex(FormField f) {

        // Splitting on either bracket turns item[2] into item and 2, giving index 2. A name
        // without brackets gives one part, and any shape other than two parts yields 0.
        int index = 0;

        String partialName = f.getPartialName();
        String[] parts = partialName.split("\\[|\\]");
        if (parts.length == 2)
            index = Integer.valueOf(parts[1]).intValue();

        return index;
    }

}
