/*
 * Models PDF values as a small class tree that can serialize itself to a DataOutput. wrap is the
 * entry point: it turns parser values (Java boxed numbers, strings, arrays, dictionaries, streams
 * and object references) into matching subclasses, and container constructors call it again for
 * their children, so one call converts a whole nested structure. Each subclass's write emits PDF
 * syntax, and a PdfStringWriter, when present, handles string literals and stream encryption.
 * ReferenceObject.writeIndirect frames any wrapped object as a numbered indirect object.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.EncryptedStream;
import com.nordabex.android.reader.pdf.EncryptedStreamWrapper;
import com.nordabex.android.reader.pdf.ImageStreamReader;
import com.nordabex.android.reader.pdf.ImageStreamWrapper;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfStream;
import com.nordabex.android.reader.pdf.PdfString;
import com.nordabex.android.reader.pdf.ObjectRef;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PdfObject {
    Object value;

    public abstract void write(DataOutput output, PdfStringWriter writer) throws IOException;

    PdfObject(Object object) {
        this.value = object;
    }

    /**
     * Dispatches on the runtime Java type; an object of any other type yields null, so callers and
     * containers can end up holding null children.
     */
    public static PdfObject wrap(Object object) {
        PdfObject pdfObject = null;
        if (object instanceof Boolean)
            pdfObject = new BooleanObject(object);
        else if (object instanceof Integer || object instanceof Long)
            pdfObject = new IntegerObject(object);
        else if (object instanceof Float || object instanceof Double)
            pdfObject = new RealObject(object);
        else if (object instanceof String || object instanceof PdfString) {
            String string = (object instanceof PdfString) ? ((PdfString) object).getValue() : (String) object;
            // Only a plain String that starts with '/' becomes a name, so "/Font" becomes a
            // NameObject while a PdfString whose text starts with '/' stays a StringObject.
            pdfObject = ((object instanceof String) && string.charAt(0) == '/') ? new NameObject(string)
                    : new StringObject(string);
        } else if (object instanceof PdfArray || object instanceof PdfDictionary)
            pdfObject = ContainerObject.wrapContainer(object);
        else if (object instanceof PdfStream) {
            PdfStream stream = (PdfStream) object;
            // Image readers and encrypted streams are wrapped before StreamObject reads their
            // dictionary and bytes, so the bytes come through the wrapper.
            if (stream instanceof ImageStreamReader)
                stream = new ImageStreamWrapper((ImageStreamReader) object);
            else if (stream instanceof EncryptedStream)
                stream = new EncryptedStreamWrapper((EncryptedStream) object);
            pdfObject = new StreamObject(stream);
        } else if (object instanceof ObjectRef)
            pdfObject = new ReferenceObject(object);
        return pdfObject;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    public static class StringObject extends PdfObject {
        // instance data
        String value;

        StringObject(Object object) {
            super(object);
            if (object instanceof String)
                this.value = (String) object;
            else if (object instanceof PdfString)
                this.value = ((PdfString) object).getValue();
        }

        /**
         * Without a writer, the value is encoded by PdfAction.encodeString instead of the writer's
         * literal form.
         */
        public void write(DataOutput output, PdfStringWriter writer) throws IOException {
            if (writer != null)
                writer.writeStringLiteral(this.value, output);
            else output.writeBytes(PdfAction.encodeString(this.value, null, false));
        }

        @Override
        public boolean equals(Object o) {
            return (o instanceof String) ? value.equals(o) : false;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    public static abstract class ContainerObject extends PdfObject implements Iterable<PdfObject> {
        ContainerObject(Object object) {
            super(object);
        }

        /**
         * Returns null for anything that is neither a PdfArray nor a PdfDictionary.
         */
        public static PdfObject wrapContainer(Object object) {
            PdfObject container = null;
            if (object instanceof PdfArray)
                container = new ArrayObject(object);
            else if (object instanceof PdfDictionary)
                container = new DictionaryObject(object);
            return container;
        }

        /**
         * Shared insertion point for both containers: dictionaries key by the name, and arrays
         * ignore it and append.
         */
        abstract void put(NameObject name, PdfObject object);
    }

    public final static class ReferenceObject extends PdfObject {
        // instance data
        int objectNumber;
        int generation;

        /**
         * A non-ObjectRef argument leaves both numbers at zero, so write would produce "0 0 R".
         */
        ReferenceObject(Object reference) {
            super(reference);
            if (reference instanceof ObjectRef) {
                this.objectNumber = ((ObjectRef) reference).getObjectNumber();
                this.generation = ((ObjectRef) reference).getGeneration();
            }
        }

        public final void write(DataOutput buffer, PdfStringWriter writer) throws IOException {
            buffer.writeBytes(this.objectNumber + " " + this.generation + " R");
        }

        /**
         * Wraps an object body as an indirect object "N G obj ... endobj".
         */
        public final void writeIndirect(DataOutput buffer, PdfStringWriter writer, PdfObject object)
                throws IOException {
            buffer.writeBytes(this.objectNumber + " " + this.generation + " obj\n");
            object.write(buffer, writer);
            // A stream's own write already ends with a newline after endstream, so the extra
            // newline is added only for other object kinds.
            if (!(object instanceof StreamObject))
                buffer.write('\n');
            buffer.writeBytes("endobj\n");
        }
    }

    public final static class BooleanObject extends PdfObject {
        // instance data
        boolean value;

        BooleanObject(Object object) {
            super(object);
            if (object instanceof Boolean)
                this.value = ((Boolean) object).booleanValue();
        }

        public final void write(DataOutput output, PdfStringWriter writer) throws IOException {
            output.writeBytes(this.value ? "true" : "false");
        }

        @Override
        public final String toString() {
            return this.value ? "true" : "false";
        }
    }

    public final static class IntegerObject extends PdfObject {
        // instance data
        private long value;

        /**
         * Both Integer and Long are widened to long, so write and toString print through
         * Long.toString either way.
         */
        IntegerObject(Object object) {
            super(object);
            if (object instanceof Integer)
                this.value = ((Integer) object).intValue();
            else if (object instanceof Long)
                this.value = ((Long) object).longValue();
        }

        /**
         * Passes null as the base value; this is harmless because toString is overridden and never
         * reads the inherited field.
         */
        IntegerObject(long longVal) {
            super(null);
            this.value = longVal;
        }

        public final void write(DataOutput buffer, PdfStringWriter writer) throws IOException {
            buffer.writeBytes(Long.toString(this.value));
        }

        @Override
        public final String toString() {
            return Long.toString(this.value);
        }
    }

    public final static class DictionaryObject extends ContainerObject {
        // instance data
        Map<String, PdfObject> entries = new HashMap<>();

        /**
         * Every key from the source dictionary is wrapped recursively through wrap, so nested
         * arrays, dictionaries and streams are converted too.
         */
        DictionaryObject(Object dict) {
            super(dict);
            if (dict instanceof PdfDictionary) {
                PdfDictionary dictionary = (PdfDictionary) dict;
                for (String key : (Set<String>) dictionary.keySet())
                    this.put(new NameObject(key), PdfObject.wrap(dictionary.get(key)));
            }
        }

        /**
         * Keys pass through NameObject, which strips one leading slash, so get("/Type") and
         * get("Type") look up the same entry.
         */
        final PdfObject get(String key) {
            PdfObject value = null;
            NameObject nameObject = new NameObject(key);
            value = this.entries.get(nameObject.value);
            return value;
        }

        final void remove(String key) {
            NameObject nameObject = new NameObject(key);
            this.entries.remove(nameObject.value);
        }

        final void put(String key, PdfObject value) {
            NameObject name = new NameObject(key);
            this.entries.put(name.value, value);
        }

        @Override
        final void put(NameObject name, PdfObject value) {
            this.entries.put(name.value, value);
        }

        /**
         * Each entry is written as "/key value" with no separator after the value, because the
         * next key's slash starts the next pair. Entries come out in HashMap iteration order, not
         * insertion order.
         */
        public final void write(DataOutput buffer, PdfStringWriter output) throws IOException {
            buffer.writeBytes("<<");
            for (String key : this.entries.keySet()) {
                new NameObject(key).write(buffer, output);
                buffer.writeBytes(" ");
                this.entries.get(key).write(buffer, output);
            }
            buffer.writeBytes(" >>");
        }

        public final Iterator<PdfObject> iterator() {
            return this.entries.values().iterator();
        }

        @Override
        public final String toString() {
            StringBuffer stringBuffer = new StringBuffer("{");
            Joiner joiner = new Joiner(", ");
            for (String key : this.entries.keySet())
                stringBuffer.append(joiner).append(key).append(":").append(this.entries.get(key).toString());
            return stringBuffer.append("}").toString();
        }
    }

    public final static class ArrayObject extends ContainerObject {
        // instance data
        List<PdfObject> items = new ArrayList<>();

        /**
         * Copies only the first two elements of the given array into items.
         */
        ArrayObject(PdfObject[] elements) {
            super(null);
            for (int item = 0; item < 2; ++item)
                this.put(null, elements[item]);
        }

        ArrayObject(Object array) {
            super(array);
            if (array instanceof PdfArray) {
                PdfArray pdfArray = (PdfArray) array;
                for (int item = 0; item < pdfArray.size(); ++item)
                    this.put(null, PdfObject.wrap(pdfArray.get(item)));
            }
        }

        final void remove(int index) {
            this.items.remove(index);
        }

        @Override
        final void put(NameObject name, PdfObject object) {
            this.items.add(object);
        }

        /**
         * Elements are separated by single spaces, so [1, 2, 3] is written as "[1 2 3]".
         */
        public final void write(DataOutput buffer, PdfStringWriter writer) throws IOException {
            buffer.writeBytes("[");
            for (int item = 0; item < this.items.size(); ++item) {
                PdfObject pdfObject = this.items.get(item);
                if (item > 0)
                    buffer.write(' ');
                pdfObject.write(buffer, writer);
            }
            buffer.writeBytes("]");
        }

        public final Iterator<PdfObject> iterator() {
            return this.items.iterator();
        }

        @Override
        public final String toString() {
            // An empty array yields an empty string rather than "[]".
            boolean isEmpty = !this.iterator().hasNext();
            if (!isEmpty) {
                String resStr = "[";
                Joiner joiner = new Joiner(", ");
                for (PdfObject object : this)
                    resStr += (joiner + object.toString());
                resStr += "]";
                return resStr;
            } else return "";
        }
    }

    public final static class RealObject extends PdfObject {
        // instance data
        private double value;

        RealObject(Object object) {
            super(object);
            if (object instanceof Float)
                this.value = ((Float) object).floatValue();
            else if (object instanceof Double)
                this.value = ((Double) object).doubleValue();
        }

        /**
         * The double is narrowed to float before formatting with a precision argument of 4, so
         * values beyond float precision lose digits on output.
         */
        public final void write(DataOutput buffer, PdfStringWriter writer) throws IOException {
            buffer.writeBytes(PdfAction.formatFloat((float) value, 4));
        }

        @Override
        public final String toString() {
            return Double.toString(this.value);
        }
    }

    public final static class NameObject extends StringObject {
        /**
         * Strips at most one leading slash, so "/Font" and "Font" both store "Font"; getName and
         * write add the slash back.
         */
        NameObject(Object object) {
            super(object);
            if (this.value.charAt(0) == '/')
                this.value = this.value.substring(1);
        }

        public final void write(DataOutput buffer, PdfStringWriter writer) throws IOException {
            buffer.writeBytes("/" + PdfAction.escapeName(this.value));
        }

        final boolean equalsName(NameObject nameObject) {
            return nameObject == null ? false : this.value.equals(nameObject.value);
        }

        /**
         * Accepts the other name with or without its leading slash, so matchesName("/Font") and
         * matchesName("Font") both match a stored "Font".
         */
        final boolean matchesName(String o) {
            if (o != null) {
                String name = o.charAt(0) == '/' ? o.substring(1) : o;
                return this.value.equals(name);
            }
            return false;
        }

        /**
         * Hashes the slash-free value, in line with the slash-free keys that DictionaryObject
         * uses.
         */
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return this.getName();
        }

        public final String getName() {
            return "/" + this.value;
        }
    }

    public final static class StreamObject extends PdfObject {
        // instance data
        byte[] data;
        DictionaryObject dictionary;

        /**
         * A null stream gives an empty dictionary and no data, and write then sends zero bytes.
         */
        StreamObject(Object stream) {
            super(stream);
            if (stream == null) {
                this.dictionary = new DictionaryObject(null);
                return;
            }
            if (stream instanceof PdfStream) {
                PdfStream pdfStream = (PdfStream) stream;
                this.dictionary = new DictionaryObject(pdfStream.getDictionary());
                // Bytes are read only when /Length is a non-negative Number. For example, /Length
                // 120 allocates 120 bytes and reads into them. An IOException during the read is
                // ignored, and the array stays allocated at that length.
                Object length = pdfStream.getDictionary().getValue("/Length");
                int streamLength = (length instanceof Number) ? ((Number) length).intValue() : 0;
                if (length instanceof Number && streamLength >= 0) {
                    this.data = new byte[streamLength];
                    try {
                        pdfStream.read(this.data, 0, this.data.length);
                    } catch (IOException exception) {
                    }
                }
            }
        }

        @Override
        public final void write(DataOutput buffer, PdfStringWriter writer) throws IOException {
            // A stream read without a usable /Length, or built empty, holds no bytes yet.
            if (this.data == null)
                this.data = new byte[0];
            // With encryption on, the bytes are replaced by their encrypted form and /Length is
            // reset to the encrypted size before the dictionary is written, so the header matches
            // the bytes that follow.
            if (writer.isEncrypted()) {
                this.data = writer.encryptBytes(this.data);
                this.dictionary.put("/Length",
                        new IntegerObject(this.data.length));
            }
            // The dictionary comes before the "stream" keyword and the raw bytes, and "endstream"
            // closes the body.
            this.dictionary.write(buffer, writer);
            buffer.writeBytes("\nstream\n");
            buffer.write(this.data, 0, this.data.length);
            buffer.writeBytes("\nendstream\n");
        }

        @Override
        public final String toString() {
            // Decodes the bytes as UTF-8 and returns null when there are no bytes or decoding
            // throws.
            String dataStr = null;
            if (this.data != null && this.data.length > 0)
                try {
                    dataStr = new String(this.data, "UTF-8").toString();
                } catch (Exception exception) {
                }
            return dataStr;
        }
    }
}
