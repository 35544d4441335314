/*
 * Models one PDF interactive-form field, read from its field dictionary and written back as a PDF
 * object. The static create method picks the class from /FT, and loadDictionary then reads the
 * entries and builds child fields from /Kids, each with this field as parent. On the root,
 * loadFields builds the top-level fields from /Fields instead. Most getters climb AncestorIterator
 * so that an entry missing here comes from the nearest parent that has it. The setters change the
 * value held in FieldValue and mark it dirty, and writeTo and toBytes put the field's own entries
 * back out as PDF syntax.
 */
package pdf.annotation;

import app.text.PdfDocEncoding;
import app.text.CMapId;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfString;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FormField {
    /**
     * Values that formatFromScript can give back for the format stored in the format field. Each
     * name ending in _2 has the same value as its plain twin, so either one compares equal.
     */
    public static final int FORMAT_DEFAULT_2 = 0;

    public static final int FORMAT_NUMBER_2 = 1;
    public static final int FORMAT_PERCENT = 2;
    public static final int FORMAT_DATE = 3;
    public static final int FORMAT_TIME_2 = 4;
    public static final int FORMAT_ZIP = 5;
    public static final int FORMAT_ZIP4 = 6;
    public static final int FORMAT_PHONE = 7;
    public static final int FORMAT_SSN = 8;
    /**
     * These match what typeFromName returns for /Tx and /Ch. Buttons use 1 and signatures use 4,
     * which have no named constant here.
     */
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_CHOICE = 3;
    /**
     * Bit masks that hasFlag and lacksFlag test against the /Ff value. For example, 4096 is 1 <<
     * 12. A value of 0 also means "not set here" to getFlags, so such a field inherits its flags.
     */
    public static final int FLAG_READ_ONLY = 1;
    public static final int FLAG_REQUIRED = 2;
    public static final int FLAG_HIDDEN = 4;
    public static final int FLAG_MULTILINE = 4096;
    public static final int FLAG_PASSWORD = 8192;
    public static final int FLAG_NO_TOGGLE_TO_OFF = 32768;
    public static final int FLAG_RADIO = 65536;
    public static final int FLAG_COMBO = 131072;
    public static final int FLAG_EDIT = 262144;
    public static final int FLAG_COMB = 16777216;
    public static final int FLAG_RICH_TEXT = 33554432;
    public static final int FLAG_DO_NOT_SCROLL_2 = 8388608;
    public static final int FLAG_DO_NOT_SPELL_CHECK_2 = 4194304;
    public static final int FLAG_MULTI_SELECT = 2097152;
    public static final int FLAG_FILE_SELECT_2 = 1048576;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_DO_NOT_SCROLL = 8388608;
    public static final int FLAG_FILE_SELECT = 1048576;
    public static final int FLAG_DO_NOT_SPELL_CHECK = 4194304;
    public static final int FORMAT_NONE = -1;
    public static final int FORMAT_DEFAULT = 0;
    public static final int FORMAT_NUMBER = 1;
    public static final int FORMAT_TIME = 4;

    /**
     * Reference of this field's object. It is the key under which a parent stores this field, it
     * feeds the literal writer and it gives the "N G obj" header in toBytes.
     */
    private CMapId objRef;
    /**
     * Wrapped /AA dictionary. writeTo writes it back whole, without checking it.
     */
    PdfObject.PdfDictionary actions;
    private PdfDictionary dictionary;
    /**
     * A value of 0 means the dictionary had no recognised /FT, so getType looks it up on the
     * ancestors.
     */
    private int fieldType;
    private int flags;
    /**
     * Children keyed by the string form of their reference. LinkedHashMap keeps them in /Kids
     * order, and a second kid with the same reference replaces the first.
     */
    private Map<String, KidEntry> kids;
    private FormField parent;
    /**
     * exportValues and optionNames are parallel arrays built from /Opt. For a pair entry,
     * exportValues holds the second string and optionNames the first.
     */
    private Object[] exportValues;
    private String[] optionNames;
    /**
     * Only this field's own /V and /DV. getValue and getDefaultValue add inheritance on top of
     * these.
     */
    private FieldValue value;
    private FieldValue defaultValue;
    private Integer maxLength;
    private PdfObject.PdfBoolean comb;
    private String partialName;
    private String tooltip;
    private String mappingName;
    private boolean simpleCalculate;
    /**
     * defaultAppearance comes from this field's own /DA. inheritedAppearance is set only by
     * loadFields, from the form-level /DA.
     */
    private TextStyleParser defaultAppearance;
    private TextStyleParser inheritedAppearance;
    private PdfObject.PdfDictionary resources;
    private FieldMeta meta;
    private PdfLiteralWriter writer;
    /**
     * A value of -1 means /Q is absent, so getQuadding keeps looking up the chain.
     */
    private int quadding;
    private int format;

    /**
     * Holds the raw pieces that writeTo needs to rebuild the dictionary: the /FT text, the
     * unresolved /Parent reference and the original /Kids array.
     */
    private class FieldMeta {
        private String typeName;
        private CMapId parentRef;
        private PdfArray kids;
    }

    /**
     * Gathers the start field and all its field descendants into a list when it is built, so later
     * changes to the tree are not seen. A null filter accepts every field. A field the filter
     * rejects is left out, but its kids are still visited.
     */
    public static class DescendantIterator implements Iterable<FormField>, Iterator {
        private List<FormField> collected;
        private Iterator<FormField> iterator;
        private FieldFilter filter;

        public DescendantIterator(FormField field, FieldFilter f) {
            this.filter = f;
            collected = new ArrayList<>();
            collect(field, collected);
            iterator = collected.iterator();
        }

        public FormField nextField() {
            return iterator.next();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Iterator<FormField> iterator() {
            return this;
        }

        /**
         * Visits in pre-order, adding a parent before its kids. Kids that are widgets rather than
         * fields are not followed.
         */
        private void collect(FormField field, List<FormField> sink) {
            if (filter == null || filter != null && filter.acceptField(field))
                sink.add(field);
            for (KidEntry k: field.getKids()) {
                if (k.isField())
                    collect(k.getField(), sink);
            }
        }

        @Override
        public Object next() {
            return nextField();
        }

        /**
         * Does nothing, so iteration can never change the list.
         */
        @Override
        public void remove() {
        }

        public interface FieldFilter {
            boolean acceptField(FormField field);
        }
    }

    /**
     * Yields the start field first, then each parent in turn until getParent returns null. Each
     * instance can be walked only once.
     */
    public class AncestorIterator implements Iterable<FormField>, Iterator {
        private FormField current;

        public AncestorIterator(FormField field) {
            current = field;
        }

        /**
         * Calling this after hasNext has turned false throws NullPointerException, because current
         * is null by then.
         */
        public FormField nextField() {
            FormField entry = current;
            current = current.getParent();
            return entry;
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public Iterator<FormField> iterator() {
            return this;
        }

        @Override
        public Object next() {
            return nextField();
        }

        @Override
        public void remove() {
        }
    }

    public Object[] getExportValues() {
        return exportValues;
    }

    /**
     * Keeps fields that carry the required flag and whose getValue is null, meaning no own,
     * inherited or default value. When f is given, the field must also pass it.
     */
    public static class FieldWithoutValueIterator extends DescendantIterator {
        public FieldWithoutValueIterator(FormField field, DescendantIterator.FieldFilter f) {
            super(field, new DescendantIterator.FieldFilter() {
                @Override
                public boolean acceptField(FormField field) {
                    return field.isRequired() && field.getValue() == null && (f == null || f.acceptField(field));
                }
            });
        }
    }

    public PdfObject.PdfDictionary getActions() {
        return actions;
    }

    /**
     * Package-private, so fields are made through create. quadding starts at -1 (not set), and
     * kids is never null here, which the check in loadDictionary relies on.
     */
    FormField(CMapId objRef, int fieldType, FormField parent) {
        this.objRef = objRef;
        this.fieldType = fieldType;
        quadding = -1;
        flags = FLAG_NONE;
        this.parent = parent;
        kids = new LinkedHashMap<>();
        meta = new FieldMeta();
    }

    /**
     * Matches on the start of the name. "/Btn" gives 1, "/Tx" TYPE_TEXT, "/Ch" TYPE_CHOICE and
     * "/Sig" 4, and anything else, such as "/Foo", gives 0.
     */
    private static int typeFromName(String name) {
        return name.startsWith("/Btn") ? 1
                : name.startsWith("/Tx") ? TYPE_TEXT : name.startsWith("/Ch") ? TYPE_CHOICE : name
                .startsWith("/Sig") ? 4 : 0;
    }

    /**
     * Plain substring tests run in order and the first hit wins, so a script holding both AFNumber
     * and AFDate yields FORMAT_NUMBER. Failing those, the regex must match the whole script.
     * "AFSpecial_Format(2);" gives FORMAT_PHONE, while the same call with extra text or whitespace
     * around it gives FORMAT_DEFAULT.
     */
    public static int formatFromScript(String script) {
        int format = FORMAT_NONE;
        if (script.indexOf("AFNumber") != -1)
            format = FORMAT_NUMBER;
        else if (script.indexOf("AFPercent") != -1)
            format = FORMAT_PERCENT;
        else if (script.indexOf("AFDate") != -1)
            format = FORMAT_DATE;
        else if (script.indexOf("AFTime") != -1)
            format = FORMAT_TIME;
        else if (script.indexOf("AFPercent") != -1)
            format = FORMAT_PERCENT;
        else {
            Pattern p = Pattern.compile("AFSpecial_Format\\(([0-3])\\);");
            String specialId = null;
            Matcher m = p.matcher(script);
            if (m.matches())
                specialId = m.group(1);
            if (specialId != null && specialId.length() > 0) {
                switch (specialId.charAt(0)) {
                case '0':
                    format = FORMAT_ZIP;
                    break;
                case '1':
                    format = FORMAT_ZIP4;
                    break;
                case '2':
                    format = FORMAT_PHONE;
                    break;
                case '3':
                    format = FORMAT_SSN;
                    break;
                default:
                    format = FORMAT_DEFAULT;
                    break;
                }
            } else
                format = FORMAT_DEFAULT;
        }
        return format;
    }

    /**
     * With /FT absent or not a string, the type is 0 and a plain FormField is built. A kid that
     * leaves /FT to its parent is therefore also a plain FormField, even though getType reports
     * the inherited type.
     */
    public static FormField create(CMapId objRef, PdfDictionary dict, FormField parent) {
        Object typeName = null;
        int fieldType = 0;
        if (dict != null) {
            typeName = dict.lookup("/FT");
            if (typeName instanceof String) {
                fieldType = typeFromName((String) typeName);
            }
        }
        FormField field = null;
        switch (fieldType) {
        case 0:
            field = new FormField(objRef, fieldType, parent);
            break;
        case 1:
            field = new ButtonField(objRef, fieldType, parent);
            break;
        case TYPE_TEXT:
            field = new FormField(objRef, fieldType, parent);
            break;
        case TYPE_CHOICE:
            field = new ChoiceField(objRef, fieldType, parent);
            break;
        case 4:
            field = new FormField(objRef, fieldType, parent);
            break;
        default:
            field = new FormField(objRef, fieldType, parent);
            break;
        }
        // Keeps the raw /FT string, or null, so that writeTo puts /FT back only when the source
        // dictionary had it.
        field.meta.typeName = (String) typeName;
        field.loadDictionary(dict);
        return field;
    }

    /**
     * Takes the /AA dictionary. It returns the JavaScript text under /C, or null when /C or its
     * /JS string is missing.
     */
    public static String getCalculateScript(PdfDictionary dict) {
        Object ob = dict.lookup("/C");
        if (ob instanceof PdfDictionary) {
            ob = ((PdfDictionary) ob).lookup("/JS");
            if (ob instanceof PdfString)
                return ((PdfString) ob).getString();
        }
        return null;
    }

    /**
     * matches needs the whole script to be one AFSimple_Calculate(...); call. Any text before or
     * after the call gives false.
     */
    public static boolean isSimpleCalculate(String script) {
        Pattern p = Pattern.compile("AFSimple_Calculate\\(.*\\);");
        return p.matcher(script).matches();
    }

    /**
     * Takes the /AA dictionary and reads the /F entry's /JS string the same way getCalculateScript
     * reads /C.
     */
    public static String getFormatScript(PdfDictionary dict) {
        Object ob = dict.lookup("/F");
        if (ob instanceof PdfDictionary) {
            Object js = ((PdfDictionary) ob).lookup("/JS");
            if (js instanceof PdfString)
                return ((PdfString) js).getString();
        }
        return null;
    }

    private void loadDictionary(PdfDictionary dict) {
        dictionary = dict;
        // The writer is tied to this object's number and generation, and every string writeTo puts
        // out goes through it.
        writer = new PdfLiteralWriter(dictionary.getXRef(), objRef.getObjectNumber(), objRef.getGeneration());

        // lookupNF keeps /Parent as a reference rather than resolving it, so writeTo can write the
        // reference back as it was.
        Object ob = dict.lookupNF("/Parent");
        if (ob instanceof CMapId)
            meta.parentRef = (CMapId) ob;

        // Only /T goes through decodePdfText. /TU and /TM are kept as their raw strings.
        ob = dict.lookup("/T");
        if (ob instanceof PdfString)
            partialName = decodePdfText(((PdfString) ob).getString());

        ob = dict.lookup("/TU");
        if (ob instanceof PdfString)
            tooltip = ((PdfString) ob).getString();

        ob = dict.lookup("/TM");
        if (ob instanceof PdfString)
            mappingName = ((PdfString) ob).getString();

        // toFieldValue turns a name into a name value and a string into text. Other object types,
        // such as arrays, leave the value null.
        ob = dict.lookup("/V");
        if (ob != null)
            value = toFieldValue(ob);

        ob = dict.lookup("/DV");
        if (ob != null)
            defaultValue = toFieldValue(ob);

        // format changes only when /F has a non-empty script. Otherwise it stays at the int
        // default 0, which is FORMAT_DEFAULT.
        ob = dict.lookup("/AA");
        if (ob instanceof PdfDictionary) {
            actions = (PdfObject.PdfDictionary) PdfObject.wrap(ob);
            String script = getFormatScript((PdfDictionary) ob);
            if (script != null && script.length() > 0)
                format = formatFromScript(script);
            script = getCalculateScript((PdfDictionary) ob);
            if (script != null && script.length() > 0)
                simpleCalculate = isSimpleCalculate(script);
        }

        ob = dict.lookup("/Ff");
        if (ob instanceof Integer)
            flags = ((Integer) ob).intValue();

        // Each /Opt entry is a plain string or a [name value] pair. parseOptionStrings takes the
        // second string of a pair, and parseExportValues takes the first.
        ob = dict.lookup("/Opt");
        if (ob instanceof PdfArray) {
            exportValues = parseOptionStrings((PdfArray) ob);
            optionNames = parseExportValues((PdfArray) ob);
        }

        ob = dict.lookup("/DA");
        if (ob instanceof PdfString) {
            defaultAppearance = new TextStyleParser();
            defaultAppearance.parse(((PdfString) ob).getString());
        }

        ob = dict.lookup("/Q");
        if (ob instanceof Integer)
            quadding = (Integer) ob;

        ob = dict.lookup("/MaxLen");
        if (ob instanceof Integer)
            maxLength = new Integer(((Integer) ob).intValue());

        // The key is the lowercase name "/comb", which is read and written separately from the
        // FLAG_COMB bit.
        ob = dict.lookup("/comb");
        if (ob instanceof Boolean)
            comb = new PdfObject.PdfBoolean((Boolean) ob);

        // Only entries that are indirect references to dictionaries count. One with /Subtype but
        // no /FT is a widget and is skipped here, while one with no /Subtype, or with both keys,
        // becomes a child field. The whole array is kept in meta.kids, skipped widgets included.
        if (kids != null) {
            ob = dict.lookup("/Kids");
            if (ob instanceof PdfArray) {
                PdfArray array = (PdfArray) ob;
                for (int i = 0; i < array.getLength(); i++) {
                    Object kref = array.getOrNull(i);
                    if (kref instanceof CMapId) {
                        Object kob = array.get(i);
                        if (kob instanceof PdfDictionary) {
                            boolean hasSubtype = ((PdfDictionary) kob).lookup("/Subtype") instanceof String;
                            boolean hasFT = ((PdfDictionary) kob).lookup("/FT") instanceof String;
                            if (!hasSubtype || hasSubtype && hasFT) {
                                FormField kfield = create((CMapId) kref, (PdfDictionary) kob, this);
                                kids.put(((CMapId) kref).toString(), new KidEntry(kfield));
                            }
                        }
                    }
                }
                meta.kids = array;
            }
        }
    }

    /**
     * Builds the full indirect object: "N G obj\n<<", then the entries from writeTo, then
     * ">>\nendobj\n". For the reference 12 0 the output starts "12 0 obj\n<<".
     */
    public byte[] toBytes() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        String ref = objRef.getObjectNumber() + " " + objRef.getGeneration() + " obj\n";
        d.writeBytes(ref);
        d.writeBytes("<<");
        writeTo(d);
        d.writeBytes(">>\n");
        d.writeBytes("endobj\n");
        d.flush();
        return out.toByteArray();
    }

    /**
     * Tests against the inherited flags from getFlags. With flags 4098 (4096 | 2),
     * hasFlag(FLAG_REQUIRED) is true and lacksFlag(FLAG_PASSWORD) is true.
     */
    public boolean hasFlag(int flag) {
        return (getFlags() & flag) != 0;
    }

    public boolean lacksFlag(int flag) {
        return (getFlags() & flag) == 0;
    }

    /**
     * The first /DA on the chain wins. The fallback is the inheritedAppearance that loadFields
     * sets on the root, the last field of the chain.
     */
    public TextStyleParser getAppearance() {
        for (FormField field: getSelfAndAncestors()) {
            if (field.defaultAppearance != null)
                return field.defaultAppearance;
            if (field.inheritedAppearance != null)
                return field.inheritedAppearance;
        }
        return null;
    }

    /**
     * Returns the /DV of the nearest field on the chain that has one, starting with this field.
     */
    public FieldValue getDefaultValue() {
        for (FormField field: getSelfAndAncestors()) {
            if (field.defaultValue != null)
                return field.defaultValue;
        }
        return null;
    }

    // Values starting with '/' are names, everything else is text
    FieldValue toFieldValue(Object ob) {
        FieldValue result;
        if (ob instanceof String) {
            String text = (String) ob;
            result = text.charAt(0) == '/' ? new FieldValue(new PdfObject.PdfName(PdfFormatter.decodeText(text)))
                    : new FieldValue((String) ob);
        } else if (ob instanceof PdfString) {
            String text = ((PdfString) ob).getString();
            result = text.length() != 0 && text.charAt(0) == '/'
                    ? new FieldValue(new PdfObject.PdfName(PdfFormatter.decodeText(text)))
                    : new FieldValue(PdfFormatter.decodeText(text));
        } else {
            result = null;
        }
        return result;
    }

    public FormField getParent() {
        return parent;
    }

    public CMapId getObject() {
        return objRef;
    }

    /**
     * current comes from getValue and may belong to an ancestor or the default, but the write
     * below always goes into this field's own value. Passing null clears that own value, so
     * getValue falls back to the ancestors again.
     */
    public void setValue(PdfObject.PdfName name) {
        boolean changed = false;
        FieldValue current = getValue();
        if (name == null && current != null || name != null && current == null)
            changed = true;
        else if (current != null && !(current.isObject() && current.equals(name)))
            changed = true;
        // When own value already exists, setValueObject marks it dirty itself if the name differs.
        if (name == null)
            value = null;
        else if (value == null)
            value = new FieldValue(name);
        else
            value.setValueObject(name);
        if (changed && value != null)
            value.setDirty(true);
    }

    /**
     * Writes only this field's own entries, with nothing inherited, and without the surrounding <<
     * >> that toBytes adds. /Kids is written only when the original array was kept and at least
     * one kid was built.
     */
    public void writeTo(DataOutput output) throws Exception {
        if (meta.typeName != null)
            output.writeBytes(String.format("/FT %s ", meta.typeName));
        if (meta.parentRef != null)
            output.writeBytes(String.format("/Parent %s ", meta.parentRef.toString()));
        if (meta.kids != null && kids.size() > 0)
            output.writeBytes(String.format("/Kids %s ", meta.kids.toString()));
        if (defaultAppearance != null) {
            output.writeBytes("/DA ");
            writer.writeString(defaultAppearance.getParsedString(), output);
        }
        // Both -1 (absent) and 0 are left out, because 0 is the default alignment.
        if (quadding != -1 && quadding != 0)
            output.writeBytes("/Q " + quadding + " ");
        if (partialName != null && partialName.length() > 0) {
            output.writeBytes("/T ");
            writer.writeString(partialName, output);
        }
        if (tooltip != null && tooltip.length() > 0) {
            output.writeBytes("/TU ");
            writer.writeString(tooltip, output);
        }
        if (mappingName != null && mappingName.length() > 0) {
            output.writeBytes("/TM ");
            writer.writeString(mappingName, output);
        }
        if (flags != 0)
            output.writeBytes("/Ff " + flags + " ");
        if (value != null) {
            output.writeBytes("/V ");
            value.writeTo(output, writer);
        }
        if (defaultValue != null) {
            output.writeBytes("/DV ");
            defaultValue.writeTo(output, writer);
        }
        // /AA is written back whenever actions were read.
        if (actions != null) {
            output.writeBytes("/AA");
            actions.write(output, null);
        }
        // parseStrings allocates a String[], so the cast of exportValues holds. /I follows /Opt
        // only when the value is an array.
        if (exportValues != null && exportValues.length > 0) {
            output.writeBytes("/Opt[");
            writeOptions(output, (String[]) exportValues, optionNames);
            output.writeBytes("] ");
            if (value != null && value.isArray())
                writeIndices(output, (String[]) exportValues, optionNames);
        }
        if (maxLength != null) {
            output.writeBytes("/MaxLen ");
            output.writeBytes(Integer.toString(maxLength));
        }
        if (comb != null) {
            output.writeBytes("/comb ");
            comb.write(output, writer);
        }
    }

    /**
     * An option that has a non-empty name is written as a bracketed pair, name then value. Any
     * other option is written as its bare export string.
     */
    protected void writeOptions(DataOutput output, String[] exportValues, String[] optionNames) throws Exception {
        for (int i = 0; i < exportValues.length; i++) {
            boolean hasName = optionNames != null && optionNames.length > i && optionNames[i] != null && optionNames[i].length() > 0;
            if (hasName) {
                output.writeBytes("[");
                writer.writeString(optionNames[i], output);
            }
            writer.writeString(exportValues[i], output);
            if (hasName)
                output.writeByte(']');
        }
    }

    /**
     * Uses only this field's own value, not an inherited one, so a field without its own /V
     * exports nothing.
     */
    public void exportToAttribute(Document document, Element target, String attrName) {
        if (value != null)
            value.exportToAttribute(document, target, attrName, this);
    }

    public void exportToNode(Document document, Node target) {
        if (value != null)
            value.exportToNode(document, target, this);
    }

    /**
     * If this object has no binding, or its binding is already connected, the field acts as a
     * parent. Its field kids are connected recursively. If there are none, raw /Kids entries with
     * /Subtype /Widget whose bindings are still unconnected are bound as widget kids. Both paths
     * return false. Otherwise the field is merged with its own widget, which it adds as its only
     * kid under its own reference, and it returns true.
     */
    boolean connect(UiHandler form) {
        boolean connected = true;
        UiHandler.Binding binding = form.findBinding(objRef);
        if (binding == null || binding.isConnected()) {
            boolean found = false;
            Iterable<KidEntry> kids = getKids();
            for (KidEntry kid: kids) {
                if (kid.isField()) {
                    kid.getField().connect(form);
                    found = true;
                }
            }
            if (!found) {
                Object ob = dictionary.lookup("/Kids");
                if (ob instanceof PdfArray) {
                    PdfArray array = (PdfArray) ob;
                    for (int i = 0; i < array.getLength(); i++) {
                        Object kref = array.getOrNull(i);
                        if (kref instanceof CMapId) {
                            Object kob = array.get(i);
                            if (kob instanceof PdfDictionary) {
                                Object subType = ((PdfDictionary) kob).lookup("/Subtype");
                                if (subType != null && subType instanceof String && ((String) subType).equals("/Widget")) {
                                    UiHandler.Binding bind = form.findBinding((CMapId) kref);
                                    if (bind != null && !bind.isConnected()) {
                                        // Marking the binding as connected stops a later call from
                                        // attaching the same widget to a second field.
                                        this.kids.put(bind.getTarget().getObjRef().toString(), new KidEntry(bind.getTarget()));
                                        bind.getTarget().initField(FormField.this);
                                        bind.setConnected(true);
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        kids.put(objRef.toString(), new KidEntry(binding.getTarget()));
        binding.getTarget().initField(this);
        binding.setConnected(true);
        return connected;
    }

    /**
     * Returns null for a null or empty array. Every element is cast to PdfString; of a pair
     * element the second entry is taken, as in ChoiceField.
     */
    String[] parseStrings(PdfArray array) {
        String[] out = null;
        if (array != null && array.getLength() != 0) {
            out = new String[array.getLength()];
            for (int i = 0; i < array.getLength(); i++) {
                Object ob = array.get(i);
                out[i] = ((PdfString) (ob instanceof PdfArray ? ((PdfArray) ob).get(1) : ob)).getString();
            }
        }
        return out;
    }

    /**
     * After the two marker characters, each pair of characters makes one UTF-16 unit, so the bytes
     * 0x00 0x41 give 'A'. An odd last byte is dropped because the loop stops at length - 1.
     */
    String decodePdfText(String value) {
        StringBuffer out = new StringBuffer();
        // UTF-16BE with byte order mark, otherwise a single-byte encoding
        if (value.startsWith("þÿ")) {
            for (int i = 2; i < value.length() - 1; i += 2) {
                char ch = (char) (((value.charAt(i) & 255) << 8) | (value.charAt(i + 1) & 255));
                out.append(ch);
            }
        } else {
            // Without the marker, each character is cut to its low 8 bits and mapped through the
            // encoding table.
            for (int i = 0; i < value.length(); i++)
                out.append((char) PdfDocEncoding.pdfDocEncodingTable[value.charAt(i) & 255]);
        }
        return out.toString();
    }

    String[] parseOptionStrings(PdfArray array) {
        return parseStrings(array);
    }

    /**
     * resources is set only by loadFields, so in practice the form-level /DR is found at the root
     * of the chain.
     */
    public PdfObject.PdfDictionary getResources() {
        for (FormField field: getSelfAndAncestors()) {
            if (field.resources != null)
                return field.resources;
        }
        return null;
    }

    /**
     * Meant for the root field, using a dictionary that holds /Fields. Each indirect dictionary
     * entry becomes a top-level field with this field as its parent, and unlike /Kids there is no
     * /Subtype filter.
     */
    void loadFields(PdfDictionary dict) {
        Object ob = dict.lookup("/Fields");
        if (ob != null && ob instanceof PdfArray) {
            PdfArray array = (PdfArray) ob;
            for (int i = 0; i < array.getLength(); i++) {
                Object ref = array.getOrNull(i);
                if (ref instanceof CMapId) {
                    Object fieldOb = array.get(i);
                    if (fieldOb instanceof PdfDictionary) {
                        FormField field = create((CMapId) ref, (PdfDictionary) fieldOb, this);
                        kids.put(((CMapId) ref).toString(), new KidEntry(field));
                    }
                }
            }
        }
        ob = dict.lookup("/DA");
        if (ob instanceof PdfString) {
            inheritedAppearance = new TextStyleParser();
            inheritedAppearance.parse(((PdfString) ob).getString());
        }
        ob = dict.lookup("/DR");
        if (ob instanceof PdfDictionary)
            resources = new PdfObject.PdfDictionary(ob);
    }

    /**
     * Plain-string entries leave null at their index, so callers must allow null names.
     */
    String[] parseExportValues(PdfArray array) {
        String[] out = null;
        if (array != null && array.getLength() != 0) {
            out = new String[array.getLength()];
            for (int i = 0; i < array.getLength(); i++) {
                Object ob = array.get(i);
                if (ob instanceof PdfArray)
                    out[i] = ((PdfString) ((PdfArray) ob).get(0)).getString();
            }
        }
        return out;
    }

    public void setValueAsName(String name) {
        setValue(new PdfObject.PdfName(name));
    }

    /**
     * setString also marks the value dirty whenever the new string differs. Passing null clears
     * the own value, as setValue does.
     */
    public void setValueAsString(String value) {
        boolean changed = false;
        FieldValue current = getValue();
        if (current != null && value != null) {
            if (!current.equals(value))
                changed = true;
        }
        if (value == null)
            this.value = null;
        else if (this.value == null)
            this.value = new FieldValue(value);
        else
            this.value.setString(value);
        if (changed)
            this.value.setDirty(true);
    }

    /**
     * A new iterator is made on each call, since each AncestorIterator can be walked only once.
     */
    Iterable<FormField> getSelfAndAncestors() {
        return new AncestorIterator(this);
    }

    /**
     * Arrays.deepEquals compares element by element. A change from a name or string value to an
     * array always counts as changed.
     */
    public void setValueArray(String[] array) {
        boolean changed = false;
        FieldValue current = getValue();
        if (array == null && current != null || array != null && current == null)
            changed = true;
        else if (current != null && (!current.isArray() || !Arrays.deepEquals(array, current.getArray())))
            changed = true;
        if (value == null)
            value = new FieldValue(array);
        else
            value.setArrayValue(array);
        if (changed)
            value.setDirty(true);
    }

    /**
     * Returns the nearest /V on the chain, else the nearest /DV. A kid without /V under a parent
     * whose /V is "x" gets the parent's own FieldValue object, so changing that object changes the
     * parent too.
     */
    public FieldValue getValue() {
        for (FormField field: getSelfAndAncestors()) {
            if (field.value != null)
                return field.value;
        }
        return getDefaultValue();
    }

    public Iterable<KidEntry> getKids() {
        return kids.values();
    }

    /**
     * Walks from this field up the chain, putting each partial name in front, cutting a trailing
     * [n] index and skipping empty names and "#subform". The chain "name[0]", "address",
     * "#subform" gives "address.name".
     */
    public String getFullName() {
        String fullName = null;
        Iterable<FormField> list = getSelfAndAncestors();
        for (FormField field: list) {
            String partial = field.getPartialName();
            if (partial != null && partial.length() > 0) {
                Pattern p = Pattern.compile("(.+)\\[[0-9]+\\]$");
                Matcher m = p.matcher(partial);
                if (m.matches())
                    partial = m.group(1);
                if (fullName == null) {
                    if (!partial.equals("#subform"))
                        fullName = partial;
                } else if (!partial.equals("#subform"))
                    fullName = new StringBuilder(partial).append(".").append(fullName).toString();
            }
        }
        return fullName;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getMappingName() {
        return mappingName;
    }

    public String getPartialName() {
        return partialName;
    }

    public boolean isSignature() {
        return false;
    }

    /**
     * False only for a field of type 1 that has the radio flag. Every other type, 0 included,
     * gives true.
     */
    public boolean isTextOrChoice() {
        return !(getType() == 1 && hasFlag(FLAG_RADIO));
    }

    public boolean hasSpellCheck() {
        return simpleCalculate;
    }

    public boolean isPushButton() {
        return false;
    }

    /**
     * True when either the FLAG_COMB bit is set or the /comb entry read from the dictionary is
     * true.
     */
    public boolean isCombField() {
        return hasFlag(FLAG_COMB) || comb != null && comb.isTrue();
    }

    /**
     * True only when the single kid is a widget with this field's own reference, which is the
     * merged case that connect builds.
     */
    public boolean hasSingleWidgetKid() {
        if (kids.size() == 1) {
            KidEntry kid = getKids().iterator().next();
            if (kid != null && kid.isWidget() && kid.getWidget().getObjRef().equals(objRef))
                return true;
        }
        return false;
    }

    public boolean isRichText() {
        return false;
    }

    public boolean isPassword() {
        return false;
    }

    public boolean isIncremental() {
        return false;
    }

    public boolean isMultiSelect() {
        return false;
    }

    public boolean isRequired() {
        return hasFlag(FLAG_REQUIRED);
    }

    /**
     * A field whose /Ff is 0 cannot stop inheritance, because 0 also means "not set".
     */
    public int getFlags() {
        for (FormField field: getSelfAndAncestors()) {
            if (field.flags != FLAG_NONE)
                return field.flags;
        }
        return 0;
    }

    /**
     * Not inherited. A missing /MaxLen gives 0.
     */
    public int getMaxLength() {
        return maxLength == null ? 0 : maxLength;
    }

    public int getType() {
        for (FormField field: getSelfAndAncestors()) {
            if (field.fieldType != 0)
                return field.fieldType;
        }
        return 0;
    }

    public int getFormat() {
        return format;
    }

    /**
     * Returns the first /Q found on the chain, or -1 when no field on the chain has one.
     */
    public int getQuadding() {
        for (FormField field: getSelfAndAncestors()) {
            if (field.quadding != -1)
                return field.quadding;
        }
        return -1;
    }

    /**
     * Looks only at this field's own value, not at an inherited one.
     */
    public boolean isDirty() {
        return value != null && value.isDirty();
    }

    public boolean isReadOnly() {
        return hasFlag(FLAG_READ_ONLY);
    }

    public String[] getOptionLabels() {
        return optionNames;
    }

    /**
     * Holds either a child field or a widget. Any other object leaves both null, so isField and
     * isWidget are both false.
     */
    public class KidEntry {
        private FormField field;
        private WidgetAnnotation widget;

        public KidEntry(Object object) {
            if (object instanceof FormField)
                field = (FormField) object;
            else if (object instanceof WidgetAnnotation)
                widget = (WidgetAnnotation) object;
        }

        public WidgetAnnotation getWidget() {
            return widget;
        }

        public FormField getField() {
            return field;
        }

        public boolean isField() {
            return field != null;
        }

        public boolean isWidget() {
            return widget != null;
        }
    }

    /**
     * Holds one of three kinds at a time: a string, a name or a string array. Setters wipe the
     * other kinds through clearValue. The constructors start clean, and dirty records any later
     * change.
     */
    public class FieldValue {
        private String stringValue;
        private PdfObject.PdfName valueObject;
        private String[] arrayValue;
        private boolean dirty;

        protected FieldValue(PdfObject.PdfName valueObject) {
            this.valueObject = valueObject;
            dirty = false;
        }

        /**
         * Takes a fresh copy of the string, but only when it is not null.
         */
        protected FieldValue(String value) {
            if (value != null)
                stringValue = new String(value);
            dirty = false;
        }

        /**
         * Copies the array so the caller's array is not shared. setArrayValue, by contrast, keeps
         * the reference it is given.
         */
        protected FieldValue(String[] value) {
            if (value != null) {
                arrayValue = new String[value.length];
                System.arraycopy(value, 0, arrayValue, 0, value.length);
            }
            dirty = false;
        }

        private void clearValue() {
            stringValue = null;
            arrayValue = null;
            valueObject = null;
        }

        public PdfObject.PdfName getValueObject() {
            return valueObject;
        }

        /**
         * A string goes through the field's writer when there is one. An array has each entry
         * encoded and is joined inside brackets, and an empty array writes "[]". A value that
         * holds none of the three kinds writes nothing.
         */
        public void writeTo(DataOutput output, PdfLiteralWriter writer) throws IOException {
            if (isString()) {
                if (writer != null)
                    writer.writeString(stringValue, output);
                else
                    output.writeBytes(PdfFormatter.encodeString(stringValue, null, false));
            } else if (isObject())
                valueObject.write(output, null);
            else if (isArray()) {
                if (arrayValue.length > 0) {
                    String[] strings = new String[arrayValue.length];
                    int i = 0;
                    for (String str: arrayValue)
                        strings[i++] = PdfFormatter.encodeString(str, null, false);
                    output.writeBytes(PdfFormatter.Joiner.joinArray("[", "]", strings, " "));
                } else
                    output.writeBytes("[]");
            }
        }

        /**
         * An array becomes one attribute joined by spaces. An empty array leaves the attribute
         * unset.
         */
        public void exportToAttribute(Document document, Element target, String attrName, FormField field) {
            if (isString())
                target.setAttribute(attrName, getString());
            else if (isObject())
                target.setAttribute(attrName, getValueObject().getString());
            else if (isArray() && getArray().length > 0) {
                String textValue = PdfFormatter.Joiner.joinArray("", "", getArray(), " ");
                target.setAttribute(attrName, textValue);
            }
        }

        /**
         * A name value on an incremental field without its own widget that is an integer is
         * exported plus one: name text 2 exports "3". Otherwise /Off exports "0" and any other
         * name "1". Each array entry becomes a <value> child, and an empty array exports nothing.
         */
        public void exportToNode(Document document, Node target, FormField field) {
            if (isString())
                target.setTextContent(getString());
            else if (isObject()) {
                PdfObject.PdfName nameValue = getValueObject();
                String index = null;
                if (field.isIncremental() && !field.hasSingleWidgetKid())
                    try {
                        index = Integer.toString(Integer.parseInt(nameValue.getString()) + 1);
                    } catch (NumberFormatException e) {
                    }
                if (index != null)
                    target.setTextContent(index);
                else {
                    target.setTextContent(nameValue.matchesString("/Off") ? "0" : "1");
                }
            } else if (isArray() && getArray().length > 0) {
                String[] values = getArray();
                for (String value: values) {
                    Element node = document.createElement("value");
                    node.setTextContent(value);
                    target.appendChild(node);
                }
            }
        }

        public boolean isString() {
            return stringValue != null;
        }

        /**
         * The dirty flag is set when there was no previous name or the new name does not match it.
         */
        public void setValueObject(PdfObject.PdfName nameObject) {
            PdfObject.PdfName old = valueObject;
            clearValue();
            valueObject = nameObject;
            if (old == null || old != null && !old.matches(nameObject))
                dirty = true;
        }

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }

        /**
         * The value turns dirty when an array takes the place of none, when the new one is null or
         * of another length, or when any old non-null entry differs. Null old entries are not
         * compared.
         */
        public void setArrayValue(String[] arrayValue) {
            String[] old = null;
            if (this.arrayValue != null) {
                old = new String[this.arrayValue.length];
                System.arraycopy(this.arrayValue, 0, old, 0, this.arrayValue.length);
            }
            clearValue();
            this.arrayValue = arrayValue;
            if (old != null) {
                if (this.arrayValue != null && old.length == this.arrayValue.length) {
                    for (int i = 0; i < old.length; i++) {
                        if (old[i] != null && !old[i].equals(this.arrayValue[i])) {
                            dirty = true;
                            break;
                        }
                    }
                } else
                    dirty = true;
            } else if (arrayValue != null)
                dirty = true;
        }

        public boolean isObject() {
            return valueObject != null;
        }

        public String getString() {
            return stringValue;
        }

        public boolean isArray() {
            return arrayValue != null;
        }

        public boolean isDirty() {
            return dirty;
        }

        public void setName(String name) {
            setValueObject(new PdfObject.PdfName(name));
        }

        /**
         * Dirty when there was no string before, so a change from a name or array to a string
         * always counts, or when the text differs.
         */
        public void setString(String string) {
            if (stringValue == null || stringValue != null && !stringValue.equals(string))
                dirty = true;
            clearValue();
            this.stringValue = string;
        }

        public String[] getArray() {
            return arrayValue;
        }
    }

    // Writes the indices of the selected options
    protected void writeIndices(DataOutput output, String[] exportValues, String[] optionNames) throws Exception {
        String[] selectedOptions = value.getArray();
        ArrayList<Integer> indices = new ArrayList<>();
        for (String option: selectedOptions) {
            for (int i = 0; i < exportValues.length; i++) {
                if (exportValues[i].equals(option)) {
                    indices.add(Integer.valueOf(i));
                    break;
                }
            }
        }
        // /I is written only when at least one selected option matched.
        if (indices.size() > 0) {
            output.writeBytes("/I [");
            PdfFormatter.Joiner indexList = new PdfFormatter.Joiner(' ');
            for (Integer index: indices)
                output.writeBytes(indexList + Integer.toString(index));
            output.writeBytes("]");
        }
    }
}
