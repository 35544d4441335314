/*
 * Wraps renderer values in a small tree of PdfObject types that each write their own PDF syntax to
 * a DataOutput. wrap picks the subtype by the Java type of the value, and the array and dictionary
 * constructors call it on every element, so one call copies a whole structure; values of any other
 * type become null, which containers write as "null". Strings go out through the PdfLiteralWriter
 * when one is given, and streams ask it whether to encrypt. PdfIndirectReference writes both "n g
 * R" references and whole "n g obj ... endobj" blocks.
 */
package pdf.annotation;

import app.text.CMapId;
import app.text.FlateStream;
import app.text.PdfContentStreamAdapter;
import app.text.PdfObjectStreamAdapter;
import app.text.PdfStreamObject;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Wrappers around renderer objects for the annotation subsystem.</p>
 * <p>
 * General enough for arrays, dictionaries, numbers, names etc</p>
 */
public abstract class PdfObject {
    
    /**
     * Raw renderer value this wrapper was built from; subclasses keep their decoded form in their
     * own fields.
     */
    Object value;
    
    PdfObject(Object value) {
        this.value = value;
    }
    
    abstract public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException;
    
    Object getValue() {
        return value;
    }
    
    /**
     * Returns null for any type not listed, so callers and containers must allow null elements.
     */
    public static PdfObject wrap(Object o) {
        if (o instanceof Boolean)
            return new PdfBoolean(o);
        
        if (o instanceof Integer || o instanceof Long)
            return new PdfInteger(o);
        
        if (o instanceof Float || o instanceof Double)
            return new PdfReal(o);
        
        // Only a plain String starting with '/' becomes a name, so "/Type" gives a PdfName with
        // text "Type"; a renderer string stays a PdfString even when it starts with '/'.
        if (o instanceof String || o instanceof app.text.PdfString) {
            String string;
            if (o instanceof app.text.PdfString)
                string = ((app.text.PdfString)o).getString();
            else
                string = (String)o;
            // plain strings starting with '/' are names
            return o instanceof String && string.charAt(0) == '/' ? new PdfName(string) : new PdfString(string);
        }
        
        if (o instanceof app.text.PdfArray || o instanceof app.text.PdfDictionary)
            return PdfContainer.wrap(o);
        
        if (o instanceof PdfStreamObject) {
            PdfStreamObject pdfStream = (PdfStreamObject)o;
            // Flate and object streams are first wrapped in adapters so PdfStream reads both
            // through the PdfStreamObject interface.
            if (pdfStream instanceof FlateStream)
                pdfStream = new PdfContentStreamAdapter((FlateStream)o);
            else if (pdfStream instanceof app.text.PdfStream)
                pdfStream = new PdfObjectStreamAdapter((app.text.PdfStream)o);
            return new PdfStream(pdfStream);
        }
        
        if (o instanceof CMapId)
            return new PdfIndirectReference(o);
        
        return null;
    }
    
    public String toString() {
        return value.toString();
    }
    
    /**
     * Elements keep their source order, including null entries, which are written as "null".
     */
    public static class PdfArray extends PdfContainer {
        //need to preserve order
        List<PdfObject> elements = new ArrayList<PdfObject>();
        
        PdfArray(Object array) {
            super(array);
            if (array instanceof app.text.PdfArray) {
                app.text.PdfArray pdfArray = (app.text.PdfArray)array;
                for (int i = 0; i < pdfArray.getLength(); i++)
                    add(null, PdfObject.wrap(pdfArray.getOrNull(i)));
            }
        }
        
        PdfArray(PdfObject[] elements) {
            super(null);
            for (PdfObject element : elements) {
                add(null, element);
            }
        }
        
        PdfObject get(int i) {
            return elements.get(i);
        }
        
        /**
         * The key is ignored; it exists so arrays and dictionaries share PdfContainer.add.
         */
        void add(PdfName key, PdfObject pdfObject) {
            elements.add(pdfObject);
        }
        
        void remove(int i) {
            elements.remove(i);
        }
        
        /**
         * Elements are separated by single spaces, so 1 and the name Annot give "[1 /Annot]".
         */
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            stream.writeBytes("[");
            for (int i = 0; i < elements.size(); i++) {
                PdfObject element = elements.get(i);
                if (i > 0)
                    stream.write(' ');
                if (element == null)
                    stream.writeBytes("null");
                else
                    element.write(stream, writer);
            }
            stream.writeBytes("]");
        }
        
        public Iterator<PdfObject> iterator() {
            return elements.iterator();
        }
        
        int size() {
            return elements.size();
        }
        
        void set(int i, PdfObject pdfObject) {
            elements.set(i, pdfObject);
        }
        
        public String toString() {
    
            return PdfFormatter.Joiner.joinIterableWrapped("[", "]", elements, ", ");
            
        }  
    }
    
    /**
     * This boolean field hides the inherited value field; a non-Boolean input leaves it false.
     */
    public static class PdfBoolean extends PdfObject {
        boolean value;
        
        PdfBoolean(Object value) {
            super(value);
            if (value instanceof Boolean)
                this.value = (Boolean)value;
        }
        
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            stream.writeBytes(value ? "true" : "false");
        }
        
        boolean isFalse() {
            return !value;
        }
        
        boolean isTrue() {
            return value;
        }
        
        public String toString() {
            
            return value ? "true" : "false";
            
        }
    }
    
    /**
     * Base of the pdf dictionary and array types
     */
    public static abstract class PdfContainer extends PdfObject implements Iterable<PdfObject> {
        
        PdfContainer(Object container) {
            super(container);
        }
        
        /**
         * Returns null for anything but a renderer array or dictionary.
         */
        public static PdfObject wrap(Object o) {
            if (o instanceof app.text.PdfArray)
                return new PdfArray(o);
            
            if (o instanceof app.text.PdfDictionary)
                return new PdfDictionary(o);
            
            return null;
        }
        
        abstract void add(PdfName key, PdfObject pdfObject);
        
        abstract int size();
    }
    
    public static class PdfDictionary extends PdfContainer {
        /**
         * Keys are stored without the leading '/', because PdfName strips it, so get("/Type") and
         * get("Type") find the same entry.
         */
        Map<String, PdfObject> map = new HashMap<String, PdfObject>();
        
        PdfDictionary(Object dictionary) {
            super(dictionary);
            if (dictionary instanceof app.text.PdfDictionary) {
                app.text.PdfDictionary pdfDictionary = (app.text.PdfDictionary)dictionary;
                for (String key : (Set<String>)pdfDictionary.keySet()) {
                    add(new PdfName(key), PdfObject.wrap(pdfDictionary.get(key)));
                }
            }
            
        }
        
        PdfObject get(String key) {
            PdfName name = new PdfName(key);
            return map.get(name.text);
        }
        
        void add(PdfName key, PdfObject pdfObject) {
            map.put(key.text, pdfObject);
        }
        
        /**
         * HashMap order decides the key order written; a type entry holding the name Annot writes
         * "<</Type /Annot >>", with no space needed before each following key since it starts with
         * '/'.
         */
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            stream.writeBytes("<<");
            Iterator<String> keyValues = map.keySet().iterator();
            //todo this will be a bit slow we could keep a map of PdfName objects
            while (keyValues.hasNext()) {
                String key = keyValues.next();
                PdfObject.PdfName pdfName = new PdfName(key);
                pdfName.write(stream, writer);
                stream.writeBytes(" ");
                PdfObject value = map.get(key);
                if (value == null)
                    stream.writeBytes("null");
                else
                    value.write(stream, writer);
            }
            
            stream.writeBytes(" >>");
        }
        
        void put(String key, PdfObject pdfObject) {
            PdfName name = new PdfName(key);
            map.put(name.text, pdfObject);
        }
        
        Iterable<Map.Entry<String, PdfObject>> entries() {
            return map.entrySet();
        }
        
        Iterable<String> keys() {
            return map.keySet();
        }
        
        public Iterator<PdfObject> iterator() {
            return map.values().iterator();
        }
        
        void removeValue(String key) {
            PdfName name = new PdfName(key);
            map.remove(name.text);
        }
        
        int size() {
            return map.size();
        }
        
        public String toString() {
            StringBuffer toStringBuffer = new StringBuffer("{");
            PdfFormatter.Joiner joiner = new PdfFormatter.Joiner(", ");
            for (String key : map.keySet()) {
                toStringBuffer.append(joiner);
                toStringBuffer.append(key);
                toStringBuffer.append(":");
                toStringBuffer.append(map.get(key).toString());
            }
            return toStringBuffer.append("}").toString();
        }
    }
    
    /**
     * Stored as a double but written narrowed to float through PdfFormatter.formatFloat, while
     * toString shows the full double.
     */
    public static class PdfReal extends PdfObject {
        double value;
        
        PdfReal(Object value) {
            super(value);
            if (value instanceof Float)
                this.value = (Float)value;
            else if (value instanceof Double)
                this.value = (Double)value;
        }
        
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            stream.writeBytes(PdfFormatter.formatFloat((float)value, 4));
        }
        
        double doubleValue() {
            return value;
        }
        
        public String toString() {
            return Double.toString(value);
        }
    }
    
    public static class PdfIndirectReference extends PdfObject {
        /**
         * object number
         */
        int objectNumber;
        /**
         * generation number
         */
        int generation;
        
        /**
         * A value that is not a CMapId leaves the reference at 0 0.
         */
        PdfIndirectReference(Object value) {
            super(value);
            if (value instanceof CMapId) {
                CMapId cMapId = (CMapId)value;
                objectNumber = cMapId.getObjectNumber();
                generation = cMapId.getGeneration();
            }
        }
        
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            stream.writeBytes(objectNumber + " " + generation + " R");
        }
        
        /**
         * Writes the body of an indirect object
         */
        public interface ObjectWriter {
            void write(DataOutput stream, PdfLiteralWriter writer) throws Exception;
        }
        
        public void writeObjectWith(DataOutput stream, PdfLiteralWriter writer, ObjectWriter objectWriter) throws Exception {
            stream.writeBytes(objectNumber + " " + generation + " obj\n");
            objectWriter.write(stream, writer);
            stream.writeBytes("\nendobj\n");
        }
        
        /**
         * Stream bodies already end with a newline after endstream, so the extra newline before
         * endobj is written only for other objects.
         */
        public void writeObject(DataOutput stream, PdfLiteralWriter writer, PdfObject pdfObject) throws IOException {
            stream.writeBytes(objectNumber + " " + generation + " obj\n");
            pdfObject.write(stream, writer);
            if (!(pdfObject instanceof PdfStream))
                stream.write('\n');
            stream.writeBytes("endobj\n");
        }
        
        int getGeneration() {
            return generation;
        }
        
        int getObjectNumber() {
            return objectNumber;
        }
        
        /**
         * Renumbers the reference; later writes use the new numbers.
         */
        void set(int objectNumber, int generation) {
            this.objectNumber = objectNumber;
            this.generation = generation;
        }
        
    }
    
    /**
     * Covers long and int
     */
    public static class PdfInteger extends PdfObject {
        
        long value;
        
        PdfInteger(Object value) {
            super(value);
            if (value instanceof Integer)
                this.value = (Integer)value;
            else if (value instanceof Long)
                this.value = (Long)value;
        }
        
        /**
         * Passes null as the base value, so toString here reads the long field instead of the base
         * value.
         */
        PdfInteger(long value) {
            super(null);
            this.value = value;
        }
        
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            stream.writeBytes(Long.toString(value));
        }
        
        long longValue() {
            return value;
        }
        
        public String toString() {
            return Long.toString(value);
        }
    }
    
    /**
     * Holds its text without the leading '/' and adds it back in write and getName; equals is
     * inherited and only matches a String with the same text.
     */
    public static class PdfName extends PdfString {
        
        PdfName(Object value) {
            super(value);
            if (text.charAt(0) == '/')
                text = text.substring(1);
        }
        
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            stream.writeBytes("/" + PdfFormatter.escapeNameString(text));
        }
        
        boolean matches(PdfName name) {
            return name == null ? false : text.equals(name.text);
        }
        
        /**
         * Strips one leading '/' from the argument, so "/Annot" and "Annot" both match a name with
         * text Annot.
         */
        boolean matchesString(String string) {
            boolean isMatchedto = false;
            if (string != null) {
                if (string.charAt(0) == '/')
                    string = string.substring(1);
                isMatchedto = text.equals(string);
            }
            return isMatchedto;
        }
        
        public String getName() {
            return '/' + getString();
        }
        
        public int hashCode() {
            return text.hashCode();
        }
        
        public String toString() {
            return getName();
        }
    }
    
    /**
     * A null value gives an empty dictionary and no data, which write sends as an empty stream
     * body.
     */
    public static class PdfStream extends PdfObject {
        
        PdfDictionary dictionary;
        byte[] data;
        long position = 0L;
        
        PdfStream(Object value) {
            super(value);
            
            if (value == null) {
                //create an empty stream
                dictionary = new PdfDictionary(null);
            } else if (value instanceof PdfStreamObject) {
                PdfStreamObject pdfStreamObject = (PdfStreamObject)value;
                dictionary = new PdfDictionary(pdfStreamObject.getDictionary());
                
                // Bytes are read only when /Length is a direct Integer above zero; a read error is
                // ignored, leaving the buffer as allocated.
                Object lengthValue = pdfStreamObject.getDictionary().lookup("/Length");
                int length = 0;
                if (lengthValue instanceof Integer) {
                    length = (Integer)lengthValue;
                }
                if (length > 0) {
                    data = new byte[length];
                    try {
                        pdfStreamObject.read(data, 0, length);
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        
        PdfDictionary getDictionary() {
            return dictionary;
        }
        
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            byte[] bytes = data != null ? data : new byte[0];
            // When encrypting, data is replaced by its encrypted form and /Length is set to the
            // new size before the dictionary is written, so the dictionary matches the bytes that
            // follow.
            if (writer.isEncrypted()) {
                data = writer.encrypt(bytes);
                bytes = data;
                dictionary.put("/Length", new PdfInteger(bytes.length));
            }
            dictionary.write(stream, writer);
            stream.writeBytes("\nstream\n");
            stream.write(bytes, 0, bytes.length);
            stream.writeBytes("\nendstream\n");
        }
        
        byte[] getData() {
            return data;
        }
        
        void setData(byte[] data) {
            this.data = data;
        }
        
        /**
         * Decodes the bytes as UTF-8 and returns null when there are none or decoding fails.
         */
        public String toString() {
            String text = null;
            if (data != null && data.length > 0) {
                try {
                    text = new String(data, "UTF-8").toString();
                } catch (Exception ignore) {
                }
            }
            return text;
        }
    }
    
    /**
     * Covers string and names, use PdfName for names
     */
    public static class PdfString extends PdfObject {
        
        String text;
        
        PdfString(Object value) {
            super(value);
            if (value instanceof String)
                this.text = (String)value;
            else if (value instanceof app.text.PdfString)
                this.text = ((app.text.PdfString)value).getString();
        }
        
        /**
         * Without a writer the text is encoded with PdfFormatter.encodeString instead.
         */
        public void write(DataOutput stream, PdfLiteralWriter writer) throws IOException {
            if (writer != null) {
                writer.writeString(text, stream);
            } else
                stream.writeBytes(PdfFormatter.encodeString(text, null, false));
        }
        
        /**
         * True only for a String with equal text; any other object, another PdfString included,
         * gives false.
         */
        public boolean equals(Object object) {
            boolean equals = false;
            if (object instanceof String)
                equals = text.equals(object);
            return equals;
        }
        
        public String getString() {
            return text;
        }
        
        public void setString(String text) {
            this.text = text;
        }
        
        public String toString() {
            return text;
        }
    }
    
}
