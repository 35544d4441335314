/*
 * Keeps a form's XFA packets by name, in their original order, and rewrites the datasets packet
 * with field values. The constructor fills the map from an array of name/stream pairs, or by
 * splitting one XML stream into its top-level elements. writeTemplate either builds a new data
 * tree from the template or, through writeXdp and parseParts, binds into the existing datasets.
 * Either way bindData places the values, and the datasets element is serialized, deflated and
 * written as an indirect stream. usePostamble records which header and footer the last lookup
 * picked.
 */
package com.nordabex.android.reader.annotation;

import android.util.Pair;

import com.nordabex.android.reader.pdf.BufferSource;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfStream;
import com.nordabex.android.reader.pdf.PdfString;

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

public final class XdpDocument {
    /**
     * Supplies the owning document when the new stream object is written.
     */
    private AcroForm xfaForm;
    /**
     * A LinkedHashMap keeps document order; a repeated name replaces the earlier packet.
     */
    private Map<String, XdpPart> parts;
    /**
     * True only when the last header and footer lookup found both preamble and postamble.
     */
    private boolean usePostamble;

    /**
     * An array is read as name/reference pairs. A single stream is parsed as XML, and each
     * top-level element becomes its own packet. Any other value leaves the map empty.
     */
    public XdpDocument(AcroForm af, Object array) {
        this.xfaForm = af;
        this.parts = new LinkedHashMap<>();
        if (array instanceof PdfArray) {
            PdfArray arr = (PdfArray) array;
            // entries alternate between a part name and a reference to its stream
            for (int i = 0; i < arr.size() / 2; i++) {
                Object obj = arr.get(i << 1);
                String name = null;
                if (obj instanceof String) {
                    name = (String) obj;
                } else if (obj instanceof PdfString) {
                    name = ((PdfString) obj).getValue();
                }
                obj = arr.getRaw((i << 1) + 1);
                // Only pairs whose second entry is an indirect reference to a stream are kept;
                // that reference is what writeXdp later reuses to overwrite the packet.
                if (obj instanceof ObjectRef) {
                    Object value = arr.get((i << 1) + 1);
                    if (value instanceof PdfStream) {
                        this.parts.put(name, new XdpPart(new PdfObject.StringObject(name),
                                (PdfObject.StreamObject) PdfObject.wrap(value),
                                new PdfObject.ReferenceObject(obj)));
                    }
                }
            }
            return;
        }
        if (array instanceof PdfStream) {
            // Any parse or serialization failure is swallowed, keeping the packets added before
            // it.
            try {
                PdfObject poXfa = PdfObject.wrap(array);
                DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = df.newDocumentBuilder();
                Document d = db.parse(new ByteArrayInputStream(((PdfObject.StreamObject) poXfa).data));
                Element e = d.getDocumentElement();
                NodeList nl = e.getChildNodes();
                for (int ni = 0; ni < nl.getLength(); ni++) {
                    Node child = nl.item(ni);
                    if (child instanceof Element) {
                        Element childElement = (Element) child;
                        String sName = childElement.getTagName();
                        if (sName != null && sName.length() > 0) {
                            PdfObject.StringObject key = new PdfObject.StringObject(sName);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // Each element is serialized on its own with a matching /Length. Its
                            // packet gets no reference, so it gives writeXdp no object number.
                            serialize(childElement, bos);
                            PdfDictionary dict = new PdfDictionary(null);
                            byte[] data = bos.toByteArray();
                            dict.put("/Length", new Integer(data.length));
                            PdfObject.StreamObject value = new PdfObject.StreamObject(new BufferSource(data, 0, data.length, dict));
                            this.parts.put(sName, new XdpPart(key, value, null));
                        }
                    }
                }
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Binds data into the first xfa:data under the first xfa:datasets of the combined document. It
     * then writes the deflated datasets element under the datasets packet's own object and
     * generation numbers, which only packets read from the array form carry.
     */
    private void writeXdp(DataOutputStream out, List<Pair<String, FormField>> data) throws Exception {
        XdpParts xdpParts = parseParts();
        Node datasetsNode = null;
        NodeList nl = xdpParts.document.getDocumentElement().getElementsByTagName("xfa:datasets");
        if (nl != null) {
            if (nl.getLength() > 0) {
                datasetsNode = nl.item(0);
                NodeList dataNl = ((Element) datasetsNode).getElementsByTagName("xfa:data");
                if (dataNl != null && dataNl.getLength() > 0) {
                    Node dataNode = dataNl.item(0);
                    if (dataNode != null) {
                        bindData(xdpParts.document, (Element) dataNode, data);
                    }
                }
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        serialize(datasetsNode, baos);
        // The /FlateDecode filter matches this deflate, and /Length is the compressed size.
        byte[] newData = com.nordabex.android.reader.annotation.PdfAction.deflate(baos.toByteArray());
        PdfStringWriter sw = new PdfStringWriter(this.xfaForm.getAcroForm().getDocument(),
                xdpParts.datasets.formField.objectNumber, xdpParts.datasets.formField.generation);
        PdfObject.StreamObject newStreamObject = new PdfObject.StreamObject(null);
        newStreamObject.dictionary.putObject("/Length", new PdfObject.IntegerObject(newData.length));
        newStreamObject.dictionary.putObject("/Filter", new PdfObject.NameObject("/FlateDecode"));
        newStreamObject.data = newData;
        xdpParts.datasets.formField.writeIndirect(out, sw, newStreamObject);
    }

    /**
     * Tries four lookups for each (full name, field) pair: a dotted path with a single instance;
     * the instance chosen by the partial name's index; the only element whose tag is the bare last
     * name segment; and the first element with an attribute named after the full name. A pair that
     * matches none of these is silently left out.
     */
    private static void bindData(Document document, Element datasetNode, List<Pair<String, FormField>> data) {
        Map<String, List<Node>> nodeMap = new HashMap<>();
        indexNodes(datasetNode, "", nodeMap);
        for (Pair<String, FormField> dataItem : data) {
            List<Node> matchingNodes = nodeMap.get(dataItem.first);
            Node candidate;
            if (matchingNodes != null) {
                if (matchingNodes.size() == 1) {
                    candidate = matchingNodes.get(0);
                } else {
                    // pick the instance given by the "[n]" index of the partial name
                    String[] parts = dataItem.second.getPartialName().split("\\[|\\]");
                    int ix = 0;
                    if (parts.length == 2) {
                        ix = Integer.valueOf(parts[1]).intValue();
                    }
                    if (ix < matchingNodes.size()) {
                        candidate = matchingNodes.get(ix);
                    } else {
                        candidate = null;
                    }
                }
            } else {
                candidate = null;
            }
            if (candidate == null) {
                // Searches the whole subtree by bare tag name and is accepted only when exactly
                // one element has it; form.sub.item[3], for example, looks for item.
                NodeList nl = datasetNode.getElementsByTagName(stripIndex(dataItem.first));
                if (nl != null) {
                    if (nl.getLength() == 1) {
                        candidate = nl.item(0);
                    }
                }
            }
            if (candidate != null) {
                dataItem.second.applyToNode(document, candidate);
                continue;
            }
            // A node found this way gets the field through applyToAttribute under the full name,
            // instead of applyToNode.
            Node n = findByAttribute(datasetNode, dataItem.first);
            if (n != null) {
                dataItem.second.applyToAttribute(document, (Element) n, dataItem.first);
            }
        }
    }

    /**
     * Looks the packet up by the given name and returns the reference stored with it; it returns
     * null when no such packet exists.
     */
    public final ObjectRef getField(String fullName) {
        XdpPart part = getPart(fullName);
        if (part == null) {
            return null;
        }
        return (ObjectRef) ((PdfObject) part.formField).value;
    }

    /**
     * With no datasets packet, all fields are bound into a freshly built data tree and written as
     * a new object numbered by ref. Otherwise only nonEmptyFields are bound into the existing
     * datasets, and ref is not used.
     */
    public final void writeTemplate(DataOutputStream out, Iterable<FormField> fields, List<FormField> nonEmptyFields, ObjectRef ref) throws Exception {
        if (getPart("datasets") == null) {
            List<Pair<String, FormField>> data = toPairs(fields);
            this.usePostamble = false;
            // header and footer are either preamble/postamble or the xdp:xdp element and its closing tag
            XdpPart part1 = getPart("preamble");
            XdpPart part3 = null;
            if (part1 != null) {
                part3 = getPart("postamble");
                if (part3 != null) {
                    this.usePostamble = true;
                }
            } else {
                part1 = getPart("xdp:xdp");
                if (part1 != null) {
                    part3 = getPart("</xdp:xdp>");
                }
            }
            // Header and footer are both required; in the xdp:xdp case the footer's key is the
            // closing tag text itself.
            if (part1 == null || part3 == null) {
                throw new Exception("no XDP header or footer");
            }
            XdpPart part4 = getPart("template");
            if (part4 == null) {
                throw new Exception("no XDP template");
            }
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Vector<ByteArrayInputStream> v = new Vector<>();
            v.add(new ByteArrayInputStream(part1.stream.data));
            v.add(new ByteArrayInputStream(part4.stream.data));
            v.add(new ByteArrayInputStream(part3.stream.data));
            // The three packet streams are read back to back as one XML document, so the header
            // and footer must together wrap the template in a single root element for the parse to
            // succeed.
            Document document = db.parse(new SequenceInputStream(v.elements()));
            Element root = document.getDocumentElement();
            Element template = null;
            NodeList nl = root.getElementsByTagName("template");
            if (nl != null) {
                if (nl.getLength() > 0) {
                    template = (Element) nl.item(0);
                }
            }
            if (template == null) {
                throw new Exception("did not find XDB template");
            }
            // The new datasets element is appended after the root's existing children, with an
            // xfa:data child as the binding target.
            Element datasetNode = document.createElementNS("http://www.xfa.org/schema/xfa-data/1.0/", "xfa:datasets");
            root.appendChild(datasetNode);
            Element rootDatasetNode = document.createElement("xfa:data");
            datasetNode.appendChild(rootDatasetNode);
            // The skeleton has to exist before bindData runs, because binding only fills nodes it
            // can find.
            createFields(document, rootDatasetNode, template);
            bindData(document, rootDatasetNode, data);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            serialize(datasetNode, baos);
            byte[] newData = com.nordabex.android.reader.annotation.PdfAction.deflate(baos.toByteArray());
            PdfObject.StreamObject newStreamObject = new PdfObject.StreamObject(null);
            newStreamObject.dictionary.putObject("/Length", new PdfObject.IntegerObject(newData.length));
            newStreamObject.dictionary.putObject("/Filter", new PdfObject.NameObject("/FlateDecode"));
            newStreamObject.data = newData;
            PdfStringWriter sw = new PdfStringWriter(this.xfaForm.getAcroForm().getDocument(), ref.getObjectNumber(), ref.getGeneration());
            new PdfObject.ReferenceObject(ref).writeIndirect(out, sw, newStreamObject);
            return;
        }
        writeXdp(out, toPairs(nonEmptyFields));
    }

    /**
     * Uses the same header and footer choice as writeTemplate, and also requires a datasets
     * packet; header, datasets and footer are parsed as one document. It throws if any of them is
     * missing, after usePostamble has already been reset.
     */
    private XdpParts parseParts() throws Exception {
        XdpParts xdpParts = new XdpParts();
        this.usePostamble = false;
        xdpParts.header = getPart("preamble");
        if (xdpParts.header != null) {
            xdpParts.footer = getPart("postamble");
            if (xdpParts.footer != null) {
                this.usePostamble = true;
            }
        } else {
            xdpParts.header = getPart("xdp:xdp");
            if (xdpParts.header != null) {
                xdpParts.footer = getPart("</xdp:xdp>");
            }
        }
        if (xdpParts.header == null || xdpParts.footer == null) {
            throw new Exception("no XDP header or footer");
        }
        xdpParts.datasets = getPart("datasets");
        if (xdpParts.datasets == null) {
            throw new Exception("no XDP datasets");
        }
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Vector<ByteArrayInputStream> v = new Vector<>();
        v.add(new ByteArrayInputStream(xdpParts.header.stream.data));
        v.add(new ByteArrayInputStream(xdpParts.datasets.stream.data));
        v.add(new ByteArrayInputStream(xdpParts.footer.stream.data));
        xdpParts.document = db.parse(new SequenceInputStream(v.elements()));
        return xdpParts;
    }

    private XdpPart getPart(String name) {
        return (XdpPart) this.parts.get(name);
    }

    /**
     * Keeps the last dotted segment and removes one trailing [n]: a.b.item[3] becomes item, and
     * item stays item. A lone [3] is kept as is, because the pattern needs at least one character
     * before the bracket.
     */
    private static String stripIndex(String value) {
        String[] parts = value.split("\\.");
        if (parts.length > 1) {
            value = parts[parts.length - 1];
        }
        Matcher m = Pattern.compile("(.+)\\[[0-9]+\\]$").matcher(value);
        if (m.matches()) {
            return m.group(1);
        }
        return value;
    }

    /**
     * Pairs keep the caller's iteration order, so bindData handles fields in that order.
     */
    private static List<Pair<String, FormField>> toPairs(Iterable<FormField> values) {
        List<Pair<String, FormField>> ret = new ArrayList<>();
        for (FormField field : values) {
            ret.add(new Pair<>(field.getFullName(), field));
        }
        return ret;
    }

    /**
     * Searches child elements for a tag name at most recurse levels deep. If an element child
     * doesn't match and depth remains, the search moves into that child and never comes back to
     * its later siblings. With recurse 1, only direct children are checked.
     */
    private static Element findChild(Element e, String name, int recurse) {
        search:
        while (true) {
            NodeList childNodes = e.getChildNodes();
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node child = childNodes.item(i);
                if (child instanceof Element) {
                    Element childElement = (Element) child;
                    String tagName = childElement.getTagName();
                    if (tagName != null && tagName.equals(name)) {
                        return childElement;
                    }
                    // descend into the first child element while depth remains
                    if (recurse > 1) {
                        recurse--;
                        e = childElement;
                        continue search;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Searches depth-first, checking the node itself before its children. The first element
     * carrying an attribute of exactly that name wins, and null means none does. Only elements
     * have attributes, which keeps the cast valid.
     */
    private static Node findByAttribute(Node node, String attribute) {
        if (node.hasAttributes()) {
            Element element = (Element) node;
            if (element.hasAttribute(attribute)) {
                return element;
            }
        }
        if (!node.hasChildNodes()) {
            return null;
        }
        NodeList childNodes = node.getChildNodes();
        Node ret = null;
        for (int nodeCount = 0; nodeCount < childNodes.getLength(); nodeCount++) {
            ret = findByAttribute(childNodes.item(nodeCount), attribute);
            if (ret != null) {
                break;
            }
        }
        return ret;
    }

    /**
     * Mirrors the template's field and subform nesting as empty elements named by each name
     * attribute. An unnamed entry adds nothing, and an unnamed subform's contents go straight into
     * dst. Other tags and everything under them are skipped, and fields are never descended into.
     */
    private static void createFields(Document doc, Element dst, Element src) {
        NodeList nl = src.getChildNodes();
        Element field = null;
        for (int i = 0; i < nl.getLength(); i++) {
            Node child = nl.item(i);
            if (child instanceof Element) {
                Element node = (Element) child;
                String tagName = node.getTagName();
                if (tagName.equals("field") || tagName.equals("subform")) {
                    String name = node.getAttribute("name");
                    if (name == null || name.length() <= 0) {
                        field = dst;
                    } else {
                        field = doc.createElement(name);
                        dst.appendChild(field);
                    }
                    if (tagName.equals("subform")) {
                        createFields(doc, field, node);
                    }
                }
            }
        }
    }

    /**
     * Adds dotted paths to names and counts tag names across the whole tree. Two item elements
     * under different parents give the names a.item and b.item, but a count of 2 for item.
     */
    private void collectNames(Element e, String prefix, Set<String> names, Map<String, Integer> counts) {
        String tagName = e.getTagName();
        String thisName;
        if (tagName != null && tagName.length() > 0) {
            if (prefix.length() > 0) {
                thisName = String.valueOf(prefix) + "." + tagName;
            } else {
                thisName = tagName;
            }
        } else {
            thisName = null;
        }
        names.add(thisName);
        // instances are counted by tag name, not by full path
        Integer count = counts.get(tagName);
        counts.put(tagName, count == null ? 1 : count.intValue() + 1);
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            Node child = nl.item(i);
            if (child instanceof Element) {
                collectNames((Element) child, thisName, names, counts);
            }
        }
    }

    /**
     * Writes the node and its subtree as indented UTF-8 XML, with no XML declaration.
     */
    private static void serialize(Node node, OutputStream os) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        Properties oprops = new Properties();
        oprops.setProperty("indent", "yes");
        oprops.setProperty("method", "xml");
        oprops.setProperty("omit-xml-declaration", "yes");
        oprops.setProperty("version", "1.0");
        oprops.setProperty("encoding", "UTF-8");
        transformer.setOutputProperties(oprops);
        transformer.transform(new DOMSource(node), new StreamResult(os));
    }

    /**
     * Keys each element by its dotted tag path below the starting node, leaving out that node's
     * own name: a child a is keyed a, and its child b is keyed a.b. Repeated siblings share a key
     * and their list keeps document order, so a list position is the instance index bindData uses.
     */
    private static void indexNodes(Node parent, String prefix, Map<String, List<Node>> nodeMap) {
        if (parent != null) {
            NodeList nl = parent.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++) {
                Node cur = nl.item(i);
                if (cur instanceof Element) {
                    StringBuffer idx = new StringBuffer();
                    idx.append(prefix);
                    if (idx.toString().length() > 0) {
                        idx.append(".");
                    }
                    idx.append(((Element) cur).getTagName());
                    List<Node> nodeList = nodeMap.get(idx.toString());
                    if (nodeList == null) {
                        nodeList = new ArrayList<>();
                        nodeMap.put(idx.toString(), nodeList);
                    }
                    nodeList.add(cur);
                    indexNodes(cur, idx.toString(), nodeMap);
                }
            }
        }
    }

    /**
     * Fills allNames with every dotted path, starting with xfa:data itself (for example
     * xfa:data.form.name), and fills uniqueNames with tag names seen exactly once. xfa:datasets is
     * looked for within two levels of the root, and xfa:data only directly beneath it. If either
     * is missing, or anything throws, the sets keep whatever was added so far.
     */
    final void collectUniqueNames(Set<String> allNames, Set<String> uniqueNames) {
        try {
            Map<String, Integer> instanceCount = new HashMap<>();
            XdpParts xdpParts = parseParts();
            Element topLevelElement = findChild(xdpParts.document.getDocumentElement(), "xfa:datasets", 2);
            if (topLevelElement == null) {
                return;
            }
            Element dataElement = findChild(topLevelElement, "xfa:data", 1);
            if (dataElement == null) {
                return;
            }
            collectNames(dataElement, "", allNames, instanceCount);
            for (String name : instanceCount.keySet()) {
                if (instanceCount.get(name).intValue() == 1) {
                    uniqueNames.add(name);
                }
            }
        } catch (Exception exc) {
        }
    }

    /**
     * Reflects the most recent writeTemplate or parseParts run, and is false before either.
     */
    public final boolean isUsePostamble() {
        return this.usePostamble;
    }

    /**
     * One packet: its stream and, for packets from the array form, the indirect reference it came
     * from. The key argument is not stored.
     */
    static final class XdpPart {
        PdfObject.ReferenceObject formField;
        PdfObject.StreamObject stream;

        XdpPart() {
        }

        XdpPart(PdfObject.StringObject key, PdfObject.StreamObject value, PdfObject.ReferenceObject ref) {
            this.stream = value;
            this.formField = ref;
        }
    }

    /**
     * Result of parseParts: the chosen header and footer packets, the datasets packet, and the DOM
     * parsed from all three.
     */
    final class XdpParts {
        XdpPart datasets;
        Document document;
        XdpPart footer;
        XdpPart header;

        private XdpParts() {
        }
    }
}
