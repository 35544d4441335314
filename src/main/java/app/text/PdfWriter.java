package app.text;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.Deflater;
import pdf.annotation.UiHandler;
import pdf.annotation.Annotation;
import pdf.annotation.AnnotationContext;
import pdf.annotation.FormField;
import pdf.annotation.PdfFontBase;
import pdf.annotation.PdfFormatter;
import pdf.annotation.TextAnnotation;
import pdf.annotation.WidgetAnnotation;

/**
 * Handles writing of updated PDF documents back to disk.
 * <p>
 * This class serializes modified annotations, form fields, the info
 * dictionary and page objects as an incremental update section.
 * It supports both traditional and cross-reference stream (xref stream)
 * formats, as well as hybrid xref (both table and stream).
 * <p>
 * The writer works by collecting objects to be written into an internal
 * buffer, then flushing the buffer to the target file in a single pass.
 * {@link #applyXrefEntries()} transfers the new xref entries to the
 * document's cross-reference table.
 */
public class PdfWriter {

    /** Reference to the PdfRenderer for accessing document state */
    private PdfRenderer pdfRender;
    /** The store holding page annotations */
    private AnnotationContext pageIndex;
    /** The in-memory document representation */
    private PdfDocument document;
    /** Internal write buffer for accumulating output before flushing to disk */
    private OutputBuffer out;
    /** List of cross-reference entries for the current write operation */
    private EntryList xrefEntries;
    /** Byte offset of the most recently written cross-reference section */
    private int xrefOffset;
    /** Margin added to the current offset when choosing the offset field width */
    private static final int OFFSET_BIAS = 10000;
    /** Application version string to embed in the info dictionary */
    private String appVersion;
    /** Byte order mark constant for UTF-16 strings */
    private static byte [] UTF16_BOM = { (byte)0xfe, (byte)0xff };

    /**
     * Callback interface for lazily creating PDF references.
     * Implemented as an anonymous inner class in {@link #write(File, boolean)}.
     */
    public interface ObjectSupplier {
        /** Creates a new unique PDF reference for the current write cycle */
    	CMapId get();
    }

    /**
     * Creates a new PdfWriter bound to the given renderer.
     *
     * @param pdfRender the PdfRenderer containing the document to write
     * @param appVersion the application version string to embed in output
     */
    public PdfWriter(PdfRenderer pdfRender, String appVersion) {
    	this.pdfRender = pdfRender;
        this.appVersion = appVersion;
    	pageIndex = pdfRender.getPageLinks();
    	document = pdfRender.document;
    }

    /**
     * A single cross-reference entry recording the type, object number,
     * generation, and byte offset of an indirect object in the PDF file.
     */
    private static class XrefEntry {
        /** Entry type value 1 */
        final static int TYPE_FREE = 1;

        /** Entry type value 2, used for all entries created by this writer */
        final static int TYPE_IN_USE = 2;

        /** Entry type */
        int type;
        /** The indirect object number */
        int objectNumber;
        /** The object generation number */
        int generation;
        /** Byte offset in the file where the object begins */
        int offset;

        /**
         * Constructs a new XrefEntry with the given parameters.
         *
         * @param type the entry type
         * @param objectNumber the PDF object number
         * @param generation the generation number
         * @param offset byte offset in the file
         */
        XrefEntry(int type, int objectNumber, int generation, int offset) {
            this.type = type;
            this.objectNumber = objectNumber;
            this.generation = generation;
            this.offset = offset;
        }
    }

    /**
     * Internal output buffer that accumulates bytes in memory before
     * flushing them to the target file. Tracks the current write position
     * to compute offsets for xref entries.
     */
    private class OutputBuffer {
        /** In-memory byte stream for accumulating output */
        private ByteArrayOutputStream buffer;
        /** Data output stream wrapping the byte buffer */
        private DataOutputStream out;
        /** Current number of bytes written */
        private int length = 0;

        /** Creates a new empty output buffer */
        OutputBuffer() {
            buffer = new ByteArrayOutputStream();
            out = new DataOutputStream (buffer);
        }

        /**
         * Flushes the buffer contents to the given file output stream.
         *
         * @param fout the target file output stream
         * @throws Exception if writing or syncing fails
         */
        void flushTo(FileOutputStream fout) throws Exception {
            out.flush();
            out.close();
            buffer.flush();
            buffer.close();
            fout.write (buffer.toByteArray());
            fout.flush();
            // sync() returns only after the bytes reach the storage device.
            fout.getFD().sync();
        }

        /**
         * Returns the current number of bytes written to the buffer.
         *
         * @return the byte count
         */
        int getLength() {
            return length;
        }

        /**
         * Writes a byte array to the buffer and advances the length.
         *
         * @param b the bytes to write
         * @throws Exception if the write fails
         */
        void writeBytes(byte [] b) throws Exception {
            out.write (b);
            // length counts bytes. writeString and writeInt emit one byte per char (the low byte),
            // so str.length() matches, and every xref offset depends on this count.
            length += b.length;
        }

        /**
         * Writes the low byte of the given value to the buffer.
         *
         * @param c the character code
         * @throws Exception if the write fails
         */
        void writeChar(int c) throws Exception {
            out.writeByte (c);
            length += 1;
        }

        /**
         * Writes an integer as an ASCII string to the buffer.
         *
         * @param value the integer value
         * @throws Exception if the write fails
         */
        void writeInt(int value) throws Exception {
            String str = Integer.toString (value);
            out.writeBytes (str);
            length += str.length();
        }

        /**
         * Writes a string to the buffer, one byte (the low byte) per character.
         *
         * @param str the string to write
         * @throws Exception if the write fails
         */
        void writeString(String str) throws Exception {
            out.writeBytes (str);
            length += str.length();
        }
    }

    /**
     * A comparator that orders {@link XrefEntry} objects by their object number.
     */
    private class EntryComparator implements Comparator {
        /**
         * Compares two objects (which must be XrefEntry instances) by
         * their object number.
         *
         * @param o1 the first object
         * @param o2 the second object
         * @return a negative value if o1 comes before o2; zero if equal;
         *     a positive value if o1 comes after o2
         */
        @Override
        public int compare(Object o1, Object o2) {
            XrefEntry e1 = (XrefEntry)o1;
            XrefEntry e2 = (XrefEntry)o2;
            return e1.objectNumber - e2.objectNumber;
        }
    }

    /**
     * A vector of XrefEntry objects that tracks the number of new objects
     * added during the current write operation. New objects have object
     * numbers >= the number of xref entries already present before writing.
     */
    private class EntryList extends Vector {
		private static final long serialVersionUID = 1L;
		/** The count of entries that are new (not already in the document xref) */
        private int numNewObjects;
        /** The number of entries originally in the document before this write. */
        private int numXRefEntries;

        /**
         * Constructs a new EntryList, recording the pre-existing number of
         * xref entries in the document.
         *
         * @param numXRefEntries the number of entries already in the document
         */
        EntryList(int numXRefEntries) {
            super();
            this.numXRefEntries = numXRefEntries;
        }

        /**
         * Adds an entry to the list and increments the new object count
         * if the entry's object number is beyond the pre-existing range.
         *
         * @param obj the XrefEntry to add
         */
        public void addElement(XrefEntry obj) {
            // This overloads Vector.addElement rather than overriding it, so only calls whose
            // argument is statically an XrefEntry reach it and bump the count. An entry counts as
            // new when its number is at or above the last reference number taken when the list was
            // built.
            super.addElement (obj);
            if (obj.objectNumber >= numXRefEntries)
                ++numNewObjects;
        }

        /**
         * Searches the list for an entry with the given object number.
         *
         * @param number the object number to find
         * @return the matching XrefEntry, or null if not found
         */
        XrefEntry findElementNumbered(int number) {
            XrefEntry entry = null;
            Enumeration enumeration = elements();
            while (enumeration.hasMoreElements()) {
                entry = (XrefEntry) enumeration.nextElement();
                if (entry.objectNumber == number)
                    return (entry);
            }
            return (null);
        }

        /**
         * Returns the number of new objects added during this writing cycle.
         *
         * @return the count of new objects
         */
        int getNumNewObjects() {
            return numNewObjects;
        }
    }

    /**
     * Writes a subset of xref entries as a cross-reference table subsection
     * in the traditional 20-byte-per-line format.
     *
     * @param entries the list of all xref entries
     * @param start the starting index (inclusive)
     * @param end the ending index (exclusive)
     * @throws Exception if writing fails
     */
    private void writeXrefSubsection(EntryList entries, int start, int end) throws Exception {
        // Each entry line is exactly 20 bytes: a 10-digit offset, a space, a 5-digit generation, a
        // space, "n" and CRLF. Offset 1234 with generation 0 gives "0000001234 00000 n\r\n". The
        // header uses the first entry's number and the count, which requires the section to be
        // contiguous.
        StringBuffer buf = new StringBuffer();
        XrefEntry entry = (XrefEntry) entries.elementAt(start);
        out.writeInt(entry.objectNumber);
        out.writeChar(' ');
        out.writeInt(end - start);
        out.writeString("\n");
        for (int i = start; i < end; i++) {
            entry = (XrefEntry) entries.elementAt(i);
            buf.setLength(0);
            buf.append("0000000000");
            String offStr = Integer.toString(entry.offset);
            // Truncating the ten zeros leaves room for the digits, and an int offset has at most
            // 10 digits.
            buf.setLength(10 - offStr.length());
            buf.append(offStr);
            buf.append(' ');
            buf.append("00000");
            String genStr = Integer.toString(entry.generation);
            // The zero run ends at column 16 (11 + 5), so truncating to 16 minus the digit count
            // pads the generation to five digits, e.g. 3 becomes 00003.
            buf.setLength(16 - genStr.length());
            buf.append(genStr);
            buf.append(" n\r\n");
            out.writeString(buf.toString());
        }
    }

    /**
     * Encodes a subset of xref entries into a byte array using the
     * given field widths (for xref stream encoding).
     *
     * @param entries the list of xref entries
     * @param start the starting index (inclusive)
     * @param end the ending index (exclusive)
     * @param widths the field widths for offset and generation
     * @param buf the output byte array
     * @param off the offset within the output array to start writing
     */
    private void encodeXrefEntries(EntryList entries, int start, int end, int[] widths, byte[] buf, int off) {
        for (int i = start; i < end; i++) {
            XrefEntry entry = (XrefEntry) entries.elementAt(i);
            // The type byte is always 1, an uncompressed in-use object in the xref stream format;
            // the entry's type field is not read. Fields are big-endian, so offset 70000
            // (0x011170) at width 3 gives the bytes 01 11 70.
            buf[off++] = 1;
            int value = entry.offset;
            for (int k = (widths[0] - 1) * 8; k >= 0; k -= 8) {
                buf[off++] = (byte) ((value >> k) & 0xff);
            }
            value = entry.generation;
            for (int k = (widths[1] - 1) * 8; k >= 0; k -= 8) {
                buf[off++] = (byte) ((value >> k) & 0xff);
            }
        }
    }

    /**
     * Writes the cross-reference stream dictionary, including the /W
     * (field widths), /Filter, /Index, and /Length entries.
     *
     * @param entries the list of xref entries
     * @param index the section index array from {@link #findXrefSections(EntryList)}
     * @param fieldWidths the computed field widths array
     * @param streamLength the deflated stream length in bytes
     * @throws Exception if writing fails
     */
    private void writeXrefStreamDict(EntryList entries, int[] index, int[] fieldWidths,
                                     int streamLength) throws Exception {
        out.writeString("/Type/XRef");
        out.writeString("/W[1 ");
        out.writeInt(fieldWidths[0]);
        out.writeChar(' ');
        out.writeInt(fieldWidths[1]);
        out.writeChar(']');
        out.writeString("/Filter/FlateDecode");
        out.writeString("/Index[");
        int n = entries.size();
        // The loop stops at the sentinel n. /Index holds a pair of first object number and count
        // per section, for example [3 3 9 2] for objects 3–5 and 9–10.
        for (int sections = 0; index[sections] < n; sections++) {
            if (sections != 0)
                out.writeChar(' ');
            int i = index[sections];
            XrefEntry entry = (XrefEntry) entries.elementAt(i);
            out.writeInt(entry.objectNumber);
            out.writeChar(' ');
            int len = index[sections + 1] - i;
            out.writeInt(len);
        }
        out.writeString("]");
        out.writeString("/Length ");
        out.writeInt(streamLength);
    }

    /**
     * Writes a hybrid cross-reference section combining an xref table
     * (empty, with a dummy trailer) and an xref stream reference
     * (/XRefStm).
     *
     * @param action the document's cross-reference table
     * @param infoRef the info dictionary reference, or null
     * @param xrefStmOffset the byte offset of the xref stream object
     * @param prevOffset the byte offset of the previous cross-reference section
     * @throws Exception if writing fails
     */
    private void writeHybridXref(PdfAction action, CMapId infoRef,
                                 int xrefStmOffset, int prevOffset) throws Exception {

        out.writeString("xref\n");
        out.writeString("0 0\n");
        out.writeString("trailer\n");
        out.writeString("<<");
        writeTrailerDict(action, infoRef, document.getFileName(), prevOffset);
        out.writeString("/XRefStm ");
        out.writeInt(xrefStmOffset);
        out.writeString(">>\n");
    }

    /**
     * Writes the entire cross-reference stream as an indirect stream
     * object, including its dictionary and deflate-compressed data.
     *
     * @param action the document's cross-reference table
     * @param infoRef the info dictionary reference, or null
     * @param xrefStmOffset the byte offset at which to write the stream
     * @param entries the list of xref entries for this write cycle
     * @throws Exception if writing fails
     */
    private void writeXrefStream(PdfAction action, CMapId infoRef,
                                 int xrefStmOffset, EntryList entries) throws Exception {
        // The number is taken before the stream's own entry is added. That addElement bumps the
        // new-object count, so the /Size written later by writeTrailerDict includes the stream.
        // The number follows every number handed out by this writer in this pass, so appending
        // after the sort keeps the list in order.
        int objNum = action.getLastRef().getObjectNumber() + entries.getNumNewObjects();
        // The xref stream is written as a new indirect object
        CMapId objRef = action.createRef (objNum);
        short generation = objRef.getGeneration();
        // Add the xref stream indirect object's entry.
        entries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
                                         objNum, generation, xrefStmOffset));
        // Write the xref stream.
        out.writeInt(objNum);
        out.writeChar(' ');
        out.writeInt(generation);
        out.writeString(" obj\n");
        // Each entry is 1 type byte followed by the offset and generation fields
        int [] fieldWidths = computeFieldWidths(entries);
        // Widths and sections are computed after the stream's own entry was added, so the stream
        // lists itself.
        int [] index = findXrefSections(entries);
        // Each entry is the type byte plus the offset width plus the generation width; widths 3
        // and 1 give 5 bytes. Every entry lies in exactly one section, so the buffer is filled
        // exactly.
        int entrySize = fieldWidths[0] + 1 + fieldWidths[1];
        int n = entries.size();
        // Write entries as binary data
        byte [] buf = new byte[n * entrySize];
        int bufOff = 0;
        for (int i = 0; index[i] < n; i++) {
            int first = index[i];
            int last = index[i + 1];
            encodeXrefEntries(entries, first, last, fieldWidths, buf, bufOff);
            bufOff += (last - first) * entrySize;
        }
        // The zlib framing of Deflater matches /Filter/FlateDecode. /Length is the compressed
        // size, and the newline before endstream lies outside it.
        buf = deflate(buf);
        // Write the dictionary
        out.writeString("<<");
        writeXrefStreamDict(entries, index, fieldWidths, buf.length);
        writeTrailerDict(action, infoRef, document.getFileName(), action.getPrevOffset());
        out.writeString(">>\n");
        // Write the data
        out.writeString("stream\n");
        out.writeBytes(buf);
        out.writeString("\n");
        out.writeString("endstream\n");
        out.writeString("endobj\n");
    }

    /**
     * Writes a traditional cross-reference table (the "xref" keyword
     * followed by subsections and a "trailer" dictionary).
     *
     * @param action the document's cross-reference table
     * @param infoRef the info dictionary reference, or null
     * @param entries the list of xref entries for this write cycle
     * @throws Exception if writing fails
     */
    private void writeXrefTable(PdfAction action, CMapId infoRef, EntryList entries) throws Exception {
        out.writeString("xref\n");
        int [] index = findXrefSections(entries);
        int n = entries.size();
        for (int i = 0; index[i] < n; i++) {
            writeXrefSubsection(entries, index[i], index[i + 1]);
        }
        out.writeString("trailer\n");
        out.writeString("<<");
        writeTrailerDict(action, infoRef, document.getFileName(), action.getPrevOffset());
        out.writeString(">>\n");
    }

    /**
     * Writes a PDF trailer dictionary (the dict following the "trailer"
     * keyword or embedded in an xref stream). Includes /Size, /Prev,
     * /Root, /Info, /Encrypt, and an optional /ID array.
     *
     * @param action the cross-reference table providing the root reference and trailer data
     * @param infoRef the info dictionary reference, or null
     * @param fileName the name of the PDF file (for generating the /ID hash)
     * @param offset the byte offset of the previous cross-reference section
     * @throws Exception if writing fails
     */
    private void writeTrailerDict (PdfAction action, CMapId infoRef,
                                   String fileName, int offset) throws Exception {
    	out.writeString("/Size ");
        // This is the existing size plus the objects numbered in this pass. It reads the
        // xrefEntries field, so it only works while a write is in progress.
        out.writeInt(action.getSize() + xrefEntries.getNumNewObjects());
        out.writeString("/Prev ");
        out.writeInt(offset);
        out.writeString("/Root ");
        out.writeString(action.getRootRef().toString());
        if (infoRef != null) {
            out.writeString("/Info ");
            out.writeString(infoRef.toString());
        }
        if(action.isEncrypted()) {
        	// A direct /Encrypt dictionary is written out whole, its strings in hex.
        	Object ref = action.getTrailer().lookupNF("/Encrypt");
        	if(ref!=null && ref instanceof CMapId){
        		CMapId encrypt = (CMapId)ref;
        		out.writeString("/Encrypt " + encrypt);
        	} else if(ref instanceof PdfDictionary) {
        		out.writeString("/Encrypt<<");
        		for(Enumeration keys = ((PdfDictionary)ref).keys(); keys.hasMoreElements(); ) {
        			String key = (String)keys.nextElement();
        			Object value = ((PdfDictionary)ref).lookupNF(key);
        			out.writeString(key + (value instanceof PdfString ? "<" + toHex(((PdfString)value).getString()) + ">" : " " + value));
        		}
        		out.writeString(">>");
        	}
        }
        // The first /ID element is copied from the existing trailer, and the second is generated
        // fresh on every save. No /ID is written unless the trailer held an array whose first
        // element is a string.
        Object obj = action.getTrailer().lookup ("/ID");
        if (obj instanceof PdfArray) {
            PdfArray array = (PdfArray) obj;
            obj = array.get(0);
            if (obj instanceof PdfString) {
                String fileId1 = ((PdfString) obj).getString();
                String fileId2 = buildFileId(fileName, (int) document.getFileLength());
                out.writeString("/ID[");
                out.writeString("<");
                out.writeString(toHex(fileId1));
                out.writeString(">");
                out.writeString("<");
                out.writeString(fileId2);
                out.writeString(">");
                out.writeString("]");
            }
        }
    }

    /**
     * Writes the "startxref" line followed by the given offset and "%%EOF".
     *
     * @param offset the byte offset of the most recent xref section
     * @throws Exception if writing fails
     */
    private void writeStartXref(int offset) throws Exception {
        out.writeString("startxref\n");
        out.writeInt(offset);
        out.writeChar('\n');
        out.writeString("%%EOF\n");
    }

    /**
     * Writes an information dictionary entry for the given attribute key.
     * Values can be direct strings; when an indirect reference is given,
     * the value is looked up from the renderer by key. The value is
     * encrypted if the document uses encryption.
     *
     * @param key the info entry key without the leading slash (e.g. "Title")
     * @param obj either a String or a CMapId object
     * @param isContentNeeded flag passed on to the string encoder
     * @throws Exception if writing fails
     */
    private void writeInfoEntry(String key, Object obj, boolean isContentNeeded) throws Exception {
        String str = null;
        CMapId ref = null;
        if (obj instanceof CMapId) {
            ref = (CMapId) obj;
            // For a reference, the value is fetched from the renderer by key, and the reference
            // passed in only supplies the encryption key. A value that is itself a reference is
            // written as " N G R", with a leading space to separate it from the key name.
            Object entry = pdfRender.getDocumentString(key);
            if (entry != null) {
                if (entry instanceof String) {
                    str = (String) entry;
                }
                else if (entry instanceof CMapId) {
                    StringBuffer buf = new StringBuffer();
                    buf.append(' ');
                    buf.append(((CMapId) entry).toString());
                    str = buf.toString();
                }
            }
        }
        else if (obj instanceof String) {
            str = (String) obj;
        }
        // Null or empty values are left out entirely, key included.
        if (str != null && str.length() > 0) {
            out.writeString("/");
            out.writeString(key);
            // Encryption is keyed by the info object's number and generation, and the returned
            // bytes are written raw between parentheses. A String argument leaves ref null, so it
            // goes through encodeString even in encrypted documents.
            if (document.getXRef().isEncrypted() && ref!=null) {
            	out.writeChar('(');
            	out.writeBytes(document.getXRef().encryptString(str, ref.getObjectNumber(), ref.getGeneration()));
        		out.writeChar(')');
            } else {
            	out.writeString (PdfFormatter.encodeString (str, null, isContentNeeded));
            }
        }
    }

    /**
     * Serializes and writes the document info dictionary (/Producer, /Title,
     * /Author, etc.) as an indirect object.
     *
     * @param infoRef the reference for the info dictionary object
     * @param entries the entry list to append an xref entry for this object
     * @throws Exception if writing fails
     */
    private void writeInfoDictionary(CMapId infoRef, EntryList entries) throws Exception {
        // The entry is recorded before any output, so its offset is the position of "N G obj".
        entries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
                                         infoRef.getObjectNumber(), infoRef.getGeneration(),
                                         (int) document.getFileLength() + out.getLength()));
        out.writeInt(infoRef.getObjectNumber());
        out.writeChar(' ');
        out.writeInt(infoRef.getGeneration());
        out.writeString(" obj\n<<");
        writeInfoEntry ("Producer", infoRef, true);
        writeInfoEntry ("Keywords", infoRef, true);
        writeInfoEntry ("Subject", infoRef, true);
        writeInfoEntry ("Author", infoRef, true);
        writeInfoEntry ("Title", infoRef, true);
        writeInfoEntry ("Creator", infoRef, true);
        writeInfoEntry ("CreationDate", infoRef, false);
        if(appVersion!=null) {
        	writeInfoEntry ("FolioViewerInfo", "Folio Viewer "+appVersion, false);
        }
        // /ModDate is always rewritten with the current time, keyed like the other entries when
        // the document is encrypted.
        out.writeString("/ModDate");
        String modDate = PdfFormatter.formatDate(System.currentTimeMillis());
        if(document.getXRef().isEncrypted()) {
        	out.writeChar('(');
        	out.writeBytes(document.getXRef().encryptString(modDate, infoRef.getObjectNumber(), infoRef.getGeneration()));
    		out.writeChar(')');
        } else {
        	out.writeString(PdfFormatter.encodeString(modDate, null, false));
        }
        out.writeString(">>\n");
        out.writeString("endobj\n");
    }

    /**
     * Writes an array of object references (e.g. page annotations) as
     * an indirect array object.
     *
     * @param arrayRef the reference for the array object
     * @param array the vector of {@link Annotation} objects whose references to write
     * @param entries the entry list to append an xref entry for this object
     * @throws Exception if writing fails
     */
    private void writeArray(CMapId arrayRef, Vector array, EntryList entries) throws Exception {
        int n = array.size();
        if (n > 0) {
            StringBuffer sb = new StringBuffer();
            int used = 0;
            for (int i = 0; i < n; i++) {
                Annotation annot = (Annotation) array.elementAt(i);
                // Deleted annotations are dropped. If none remain, no object and no xref entry are
                // written, so a reference passed in is only claimed when a non-deleted annotation
                // exists.
                if (!annot.isDeleted()) {
                    CMapId ref = annot.getObjRef();
                    if (used != 0) {
                        sb.append(' ');
                    }
                    sb.append(ref.toString());
                    ++used;
                }
            }
            if (used > 0) {
                int objNum = arrayRef.getObjectNumber();
                short generation = arrayRef.getGeneration();
                entries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
                                                 objNum, generation,
                                                 (int) document.getFileLength() + out.getLength()));
                out.writeInt(objNum);
                out.writeChar(' ');
                out.writeInt(generation);
                out.writeString(" obj\n[");
                out.writeString(sb.toString());
                out.writeString("]\n");
                out.writeString("endobj\n");
            }
        }
    }

    /**
     * Determines whether the page's /Annots array has to be rewritten.
     * The existing array is only kept when it is an indirect object, the
     * annotation count has not changed and all object references match
     * the cached annotation list.
     *
     * @param page the page resource
     * @param annotList the vector of current annotations for this page
     * @param count the number of non-deleted annotations
     * @return false if the existing /Annots array is still valid, true otherwise
     */
    private boolean annotsChanged(PageResource page,
    							   Vector annotList,
    						       int count) {
    	Object obj = page.getAnnots();
        if (obj instanceof CMapId) {
            /* Make sure no annotations were added to or removed from the page */
        	AnnotationList cache = page.getAnnotationList();
        	// Equal counts keep j within the cache while walking the non-deleted annotations. The
        	// comparison is positional, so a reorder also counts as a change. Only an indirect
        	// /Annots can be kept.
        	if(cache != null && count == cache.getCount()){
        		for(int i=0, j=0, n=annotList.size(); i < n; i++){
        			Annotation annot = (Annotation) annotList.elementAt(i);
        			if(!annot.isDeleted()) {
        				AnnotationEntry entry = cache.getEntry(j++);
        				CMapId ref1 = annot.getObjRef();
        				CMapId ref2 = entry.getRef();
        				if(!ref1.sameRefAs(ref2)) {
                            // The reference is different
        					return true;
        				}
        			}
        		}
                // Lists are identical, so the existing array is reused
                return false;
        	}
        }
        return true;
    }

    /**
     * Writes a single annotation as an indirect object, creating object
     * references for it and its child objects where needed, followed by
     * its child objects, dirty fonts and linked objects.
     *
     * @param annot the annotation to write
     * @param reserved a vector to append the annotation's object reference to
     * @param action the document's cross-reference table
     * @param entries the entry list to append xref entries for this object
     * @throws Exception if writing fails
     */
    private void writeIndirectObject(Annotation annot, Vector reserved, PdfAction action, EntryList entries) throws Exception {
    	CMapId objRef = annot.getObjRef();
    	// Next free object number
    	int objNumber = action.getLastRef().getObjectNumber() + entries.getNumNewObjects();
    	// New annotations get an object reference first
    	if(objRef == null) {
    		// Example: with 44 free, a new annotation with two dash offsets gets 44 and its
    		// children get 45 and 46. An annotation that already has a reference starts its
    		// children at 44.
    		objRef = action.createRef(objNumber++);
    		annot.attachTo(objRef, action);
    	}
    	//Create dashed-offsets if needed
    	int nnum = annot.getDashOffset();
    	if(nnum > 0) {
            CMapId [] nrefs = new CMapId[nnum];
    		for(int i=0; i < nnum; i++, objNumber++) {
        		nrefs[i] = action.createRef(objNumber);
        	}
            annot.setChildren(nrefs);
    	}
        //Create leader annotation if needed
        int leader = annot.getLeader();
        if(leader > 0) {
            CMapId [] lrefs = new CMapId[leader];
            for(int i=0; i < leader; i++, objNumber++) {
                lrefs[i] = action.createRef(objNumber);
            }
            annot.setChildrenRefs(lrefs);
        }
        // All offsets are absolute file positions, counted as if the buffer follows the document's
        // existing getFileLength() bytes. For example, a 50000-byte document with 1200 bytes
        // buffered places the next object at 51200.
        int shift = (int) document.getFileLength();
        reserved.addElement(objRef);
    	entries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
                                         objRef.getObjectNumber(), objRef.getGeneration(),
                                         shift + out.getLength()));
    	out.writeBytes(annot.serialize());
        //Write additional annotation references
        CMapId [] args = annot.getChildren();
        if(args != null){
        	int nrefs = args.length;
        	for(int i=0; i < nrefs; i++) {
        		entries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
        						args[i].getObjectNumber(), args[i].getGeneration(),
        						shift + out.getLength()));
                out.writeBytes(annot.renderPage (i));
        	}
        }
        // Write dirty font objects
        ArrayList<PdfFontBase> subitems = annot.getSubItems();
        if(subitems != null) {
	        Iterator<PdfFontBase> it = subitems.iterator();
	        while(it.hasNext()) {
	        	PdfFontBase entry = it.next();
	        	// Clearing the dirty flag means a font shared by several annotations is written
	        	// once per pass.
	        	if(entry.isDirty()) {
	        		int ntotal = entry.getTypeCode();
	        		for(int i=0; i < ntotal; i++) {
	        			entries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
	        								entry.getFontDictAt(i).getObjectNumber(),
	        								entry.getFontDictAt(i).getGeneration(),
	        								shift + out.getLength()));
	        			out.writeBytes(entry.toBytes(i));
	        		}
	        		entry.setDirty(false);
	        	}
	        }
	    }
        //Write referenced objects (i.e.: XObjects)
        args = annot.getLinkedRefs();
        if(args != null){
        	int nrefs = args.length;
        	for(int i=0; i < nrefs; i++) {
        		// Skip objects that were already written
        		XrefEntry entry = entries.findElementNumbered(args[i].getObjectNumber());
        		if(entry != null) {
        			continue;
        		}
        		entries.addElement(new XrefEntry(
        			XrefEntry.TYPE_IN_USE, args[i].getObjectNumber(),
          			args[i].getGeneration(),shift + out.getLength()));
                out.writeBytes(annot.renderStream (i));
        	}
        }
    }

    /**
     * Writes the page dictionary as an indirect object, including
     * /Type /Page, /Parent, /Contents, /Annots, /LastModified,
     * /Rotate, /MediaBox, /CropBox, /BleedBox, /TrimBox, /ArtBox,
     * /Resources, /StructParents, /Tabs, /BoxColorInfo, /Group,
     * /PieceInfo and /Metadata.
     *
     * @param page the page resource
     * @param annotRef the reference to the annotation array, or null
     * @param entries the entry list for xref generation
     * @throws Exception if writing fails
     */
    private void writePage(PageResource page, CMapId annotRef, EntryList entries) throws Exception {
        CMapId pageRef = page.getRef();
        int objNumber = pageRef.getObjectNumber();
        short gen = pageRef.getGeneration();
        entries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
                        objNumber, gen,
                        (int) document.getFileLength() + out.getLength()));
        out.writeInt(objNumber);
        out.writeChar(' ');
        out.writeInt(gen);
        out.writeString(" obj\n<<");
        out.writeString("/Type/Page");
        out.writeString("/Parent ");
        out.writeString(page.getParent().toString());
        Object contents = page.getContents();
        // /Contents is written only when it is a reference or an array; other types are dropped.
        if (contents != null) {
            if(contents instanceof CMapId) {
                out.writeString("/Contents ");
                out.writeString(((CMapId)contents).toString());
            } else if (contents instanceof PdfArray) {
                out.writeString("/Contents");
                out.writeString(((PdfArray) contents).toString());
            }
        }
        if (annotRef != null) {
            out.writeString("/Annots ");
            out.writeString(annotRef.toString());
        }
        if (page.getLastModified() != null) {
            out.writeString("/LastModified");
            out.writeString(page.getLastModified());
        }
        int rotation = page.getRotation();
        if (rotation != 0) {
            out.writeString("/Rotate ");
            out.writeInt(rotation);
        }
        PageGeometry mediaBox = page.getMediaBox();
        if (mediaBox != null) {
            out.writeString("/MediaBox");
            out.writeString(mediaBox.toString());
        }
        PageGeometry cropBox = page.getCropBox();
        if (cropBox != null) {
            out.writeString("/CropBox");
            out.writeString(cropBox.toString());
        }
        // Boxes equal to the media box are omitted
        PageGeometry bleedBox = page.getBleedBox();
        // Boxes equal to the media box are left out.
        if (bleedBox != null && !bleedBox.equals(mediaBox)) {
            out.writeString("/BleedBox");
            out.writeString(bleedBox.toString());
        }
        PageGeometry trimBox = page.getTrimBox();
        if (trimBox != null && !trimBox.equals(mediaBox)) {
            out.writeString("/TrimBox");
            out.writeString(trimBox.toString());
        }
        PageGeometry artBox = page.getArtBox();
        if (artBox != null && !artBox.equals(mediaBox)) {
            out.writeString("/ArtBox");
            out.writeString(artBox.toString());
        }
        // Resources are written only when the page does not inherit them, and an indirect
        // reference takes precedence over a direct dictionary.
        if(!page.hasInheritedResources()){
			if(page.getResources() != null) {
				out.writeString("/Resources ");
				out.writeString(page.getResources().toString());
			}
			else if (page.getResourcesDict() != null) {
				out.writeString("/Resources");
				out.writeString(page.getResourcesDict().toString());
			}
		}
        if(page.hasStructParents()){
        	out.writeString("/StructParents " + page.getStructParents());
        }
        if(page.getTabs()!=null){
        	out.writeString("/Tabs" + page.getTabs());
        }
        if(page.getBoxColorInfo()!=null){
        	out.writeString("/BoxColorInfo" + page.getBoxColorInfo().toString());
        }
        if(page.getGroup()!=null){
        	out.writeString("/Group" + page.getGroup().toString());
        }
        if(page.getPieceInfo()!=null){
        	out.writeString("/PieceInfo" + page.getPieceInfo().toString());
        }
        Object stream = page.getMetadata();
        // /Metadata is written only when it is an indirect reference.
        if(stream instanceof CMapId){
        	out.writeString("/Metadata " + ((CMapId)stream).toString());
        }
        out.writeString(">>\n");
        out.writeString("endobj\n");
    }

    /**
     * Computes the byte field widths for cross-reference stream entries.
     * The type field is always 1 byte; the offset field takes 1-4 bytes
     * based on file size, and the generation field 1-3 bytes based on the
     * maximum generation number.
     *
     * @param entries the list of xref entries
     * @return a two-element array: index 0 is the offset field width,
     *     index 1 is the generation field width
     */
    private int[] computeFieldWidths (EntryList entries) {
        int [] widths = new int[2];
        // Every offset recorded is at or below the current end, so OFFSET_BIAS only adds headroom.
        // The limits 2^7, 2^15 and 2^23 keep the top bit of each width clear. Example: 30000 +
        // 2000 buffered + 10000 = 42000 needs 3 bytes.
        int offset = (int) document.getFileLength() + out.getLength() + OFFSET_BIAS;
        // Compute width for the offsets.
        if (offset < 128) {
            widths[0] = 1;
        }
        else if (offset < 32768) {
            widths[0] = 2;
        }
        else if (offset < 8388608) {
            widths[0] = 3;
        }
        else {
            widths[0] = 4;
        }

        // elementAt(0) throws on an empty list, so at least one entry is required.
        XrefEntry entry = (XrefEntry) entries.elementAt(0);
        int n = entries.size();
        // Compute the maximum generation number.
        int generation = 0;
        for (int i = 0; i < n; i++) {
            entry = (XrefEntry) entries.elementAt(i);
            generation = generation < entry.generation ? entry.generation : generation;
        }
        // Compute width for generation.
        widths[1] = generation < 128 ? 1 : (generation < 32767 ? 2 : 3);
        // Output array
        return (widths);
    }

    /**
     * Returns the document's info string for the given key, or an
     * empty string if not found.
     *
     * @param key the info dictionary key
     * @return the string value, or empty string if absent
     */
    private String getDocInfoString (String key) {
    	Object str = pdfRender.getDocumentString(key);
    	return str instanceof String ? (String) str : "";
    }

    /**
     * Converts a string to an uppercase hexadecimal representation,
     * two hex digits per character. This is used for generating /ID strings.
     *
     * @param str the string to encode
     * @return the hex-encoded string
     */
    private String toHex(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0, n = str.length(); i < n; i++) {
            char c = str.charAt(i);
            // Each char is taken as one byte value and written as two uppercase hex digits, so 'A'
            // (0x41) becomes "41".
            byte b = (byte) (c >> 4);
            sb.append((char) (b < 10 ? ((byte) '0') + b : ((byte) 'A') - 10 + b));
            b = (byte) (c & 0xf);
            sb.append((char) (b < 10 ? ((byte) '0') + b : ((byte) 'A') - 10 + b));
        }
        return (sb.toString());
    }

    /**
     * Finds the sections of contiguous object numbers in the xref entry
     * list. Returns an array with the start index of each contiguous
     * section, followed by the total number of entries.
     *
     * @param entries the list of xref entries (must be sorted by object number)
     * @return an array of section boundaries
     */
    private int[] findXrefSections (EntryList entries) {
        int number = 0;
        int n = entries.size();
        int [] index = new int[n + 1];
        // Requires at least one entry, sorted by object number; elementAt(0) throws on an empty
        // list. A duplicate number does not open a new section and stays in the current one.
        int objNum = ((XrefEntry) entries.elementAt(0)).objectNumber;
        int start = 0;
        for (int i = 0; i < n; i++) {
            XrefEntry entry = (XrefEntry) entries.elementAt(i);
            ++objNum;
            // A section ends where the next number skips ahead. Numbers 3, 4, 5, 9, 10 give index
            // [0, 3, 5, ...].
            if (objNum < entry.objectNumber) {
                index[number++] = start;
                start = i;
            }
            objNum = entry.objectNumber;
        }
        // The last section start is followed by n as a sentinel. Callers loop while index[i] < n,
        // so the unused zero slots after the sentinel are never read.
        index[number] = start;
        index[number + 1] = n;
        return (index);
    }

    /**
     * Constructs a file identifier for the PDF /ID array. Concatenates
     * various document metadata and timestamps, then computes an MD5
     * hash of the result. Falls back to a simple hash code if MD5 is
     * not available.
     *
     * @param filename the name of the PDF file
     * @param fileSize the size of the PDF file in bytes
     * @return a hexadecimal string representing the file identifier
     */
    private String buildFileId(String filename, int fileSize) {
        StringBuffer sb = new StringBuffer();
        sb.append ("Folio Viewer");
        sb.append (filename);
        sb.append (fileSize);
        sb.append (System.currentTimeMillis());
        sb.append (getDocInfoString("Producer"));
        sb.append (getDocInfoString("Keywords"));
        sb.append (getDocInfoString("Subject"));
        sb.append (getDocInfoString("Author"));
        sb.append (getDocInfoString("Title"));
        sb.append (getDocInfoString("Creator"));
        sb.append (getDocInfoString("CreationDate"));
        byte[] bytes;
        try {
            // MD5 gives 16 bytes, which become 32 hex chars. The current time is mixed in, so each
            // save yields a different identifier. getBytes() uses the platform default charset.
            MessageDigest digest = MessageDigest.getInstance ("MD5");
            digest.update (sb.toString().getBytes());
            bytes = digest.digest();
        }
        catch (Exception e) {
            // The fallback hex-encodes the ASCII bytes of the hashCode hex text, giving up to 16
            // chars.
            bytes = Integer.toHexString (sb.toString().hashCode()).getBytes();
        }
        sb.setLength(0);
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString (bytes[i] & 0xff);
            str = str.toUpperCase();
            if ((bytes[i] & 0xff) < 16) {
                sb.append ('0'); // Add leading zero
            }
            sb.append (str);
        }
        return (sb.toString());
    }

    /**
     * Compresses a byte array using the ZLIB deflate algorithm.
     *
     * @param buf the uncompressed data
     * @return the compressed data
     * @throws Exception if deflation fails
     */
    private byte[] deflate(byte [] buf) throws Exception {
        Deflater deflater = new Deflater();
        deflater.setInput(buf);
        deflater.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream (buf.length);
        byte[] b = new byte[1024];
        while (!deflater.finished()) {
            int deflated = deflater.deflate(b);
            bos.write(b,0,deflated);
        }
        bos.close();
        return (bos.toByteArray());
    }

    /**
     * Sorts the given entry list by object number using an array-based
     * sort (converts the Vector to an array, sorts it, then copies back).
     *
     * @param entries the entry list to sort
     */
    public void sortEntries (EntryList entries) {
        Object [] array = entries.toArray();
        Arrays.sort (array, new EntryComparator());
        entries.removeAllElements();
        for (int i = 0, n = array.length; i < n; i++) {
            // The element is typed Object here, so this calls Vector.addElement(Object) and not
            // the EntryList overload. Re-adding the sorted entries therefore leaves numNewObjects
            // unchanged. Going through the XrefEntry overload would count every new object twice,
            // which would shift every later object number and the /Size value.
            entries.addElement(array[i]);
        }
    }

    /**
     * Entry point for writing the updated PDF document to disk.
     * <p>
     * This method orchestrates the complete write cycle:
     * <ol>
     *   <li>Write dirty annotations, annotation arrays and page dictionaries</li>
     *   <li>Write dirty form fields / AcroForm</li>
     *   <li>Write the info dictionary</li>
     *   <li>Write the cross-reference section (table, stream or both)</li>
     *   <li>Flush all buffered data to the target file</li>
     * </ol>
     * The target file is deleted if writing fails.
     *
     * @param file the target file to write to
     * @param release whether to store the written /Annots references in the
     *     page objects; when false, cached annotation data is pruned instead
     * @throws Exception if any I/O or document processing error occurs
     */
    public void write (File file, boolean release) throws Exception {
        PdfAction action = document.getXRef();
        FileOutputStream fout = null;
        try {
        	// Buffered output
        	out = new OutputBuffer();
        	PdfWriter.ObjectSupplier supplier = null;
            // Iterate all pages in the document
        	int pagenum = 1;
        	// Create references vectors
        	List<FormField> list = new ArrayList<>();
            Vector reserved = new Vector();
            // Create xref array
            xrefEntries = new EntryList (action.getLastRef().getObjectNumber());
            // Write dirty annotations and pages
        	int n = document.getNumPages();
        	while(pagenum <= n){
        		// Only pages with dirty annotations are written. On those pages every non-deleted
        		// annotation is counted, but only dirty ones and ones never given a reference are
        		// serialized.
        		if(pageIndex.hasDirtyPage(pagenum)){
					int count = 0;
                    // Clear the references collected for the previous page
					reserved.removeAllElements();
                    final Vector<Annotation> annotList = pageIndex.getAnnotationList (pagenum, false);
                    for (int j = 0, np = annotList.size(); j < np; j++) {
                        Annotation annot = annotList.elementAt(j);
                        if (annot.isDeleted())
                            continue;
                        count++;
                        if(annot.isDirty()) {
                        	writeIndirectObject(annot, reserved, action, xrefEntries);
                        	// Fields of written widgets are collected for the XFA export below.
                        	if(annot instanceof WidgetAnnotation) {
                        		WidgetAnnotation widget = (WidgetAnnotation)annot;
                        		list.add(widget.getField());
                        	}
                        }
                        else if(annot.getObjRef() == null) {
                        	// Annotations without an object reference have not been written yet
                        	writeIndirectObject(annot, reserved, action, xrefEntries);
                        }
                    }
                    PageResource page = document.getPageTree().getPage(pagenum);
                    // With no remaining annotations the page is rewritten without /Annots. When
                    // annotsChanged returns false, neither the page nor the array is written.
                    if (count == 0) {
                        // Write the page without an /Annots entry
                        writePage (page, null, xrefEntries);
                        if(release) page.setAnnots(null);
                    }
                    else if (annotsChanged(page, annotList, count)) {
                        // Write the annotations array object if we don't already have one
                        CMapId annotsRef = null;
                        Object obj = page.getAnnots();
                        if (obj instanceof CMapId) {
                            annotsRef = (CMapId)obj;
                        }
                        else {
                            // Nothing else requests a number before writeArray adds the entry for
                            // this reference, and that entry is what claims the number.
                            annotsRef = action.createRef (action.getLastRef().getObjectNumber() + xrefEntries.getNumNewObjects());
                            writePage (page, annotsRef, xrefEntries);
                            // Attach a new annotation ref to the page
                            if(release) page.setAnnots(annotsRef);
                        }
                        // Write the array object
                        writeArray(annotsRef, annotList, xrefEntries);
                    }
        		}
        		pagenum++;
        	}
            // Write dirty form fields and form data
            UiHandler acroForm = pdfRender.getAcroForm();
            if(acroForm != null){
        		Iterator<FormField> it = acroForm.iterateFields(new FormField.DescendantIterator.FieldFilter() {
        			    @Override
        			    public boolean acceptField(FormField field) {
        			        return field.isDirty() && !field.hasSingleWidgetKid();
        			    }
				    }).iterator();
        		while(it.hasNext()) {
        			FormField field = it.next();
                    CMapId ref = field.getObject();
        			// Write new object
        			xrefEntries.addElement(new XrefEntry(XrefEntry.TYPE_IN_USE,
                        	ref.getObjectNumber(), ref.getGeneration(),
                               (int) document.getFileLength() + out.getLength()));
        			out.writeBytes(field.toBytes());
        			list.add(field);
        		}
        		// Supplies the next free object number when the form needs a new object
        		supplier = new ObjectSupplier() {
        			@Override
        			public CMapId get() {
        				// The number is read when get() is called, from the entries added so far.
        				// Two calls with no entry added in between return the same number, so the
        				// caller must record an entry for each reference before asking for the
        				// next one.
        				return action.createRef(action.getLastRef().getObjectNumber()
        					+ xrefEntries.getNumNewObjects());
        			}
        		};
        		CMapId formRef = acroForm.resolveDatasets(supplier);
    			byte [] obj = null;
    			if(formRef != null && list.size()>0) {
    				if((obj=acroForm.exportXfaData(formRef, list))!=null) {
    					// With invalid fields the form object is not written, but the AcroForm or
    					// root rebuild below still runs.
    					if(!acroForm.hasInvalidFields()) {
	    					xrefEntries.addElement(new XrefEntry(
	    						XrefEntry.TYPE_IN_USE, formRef.getObjectNumber(),
	    						formRef.getGeneration(),
	    							(int) document.getFileLength()+out.getLength()));
	    					out.writeBytes(obj);
    					}
    					// Determine if the main AcroForm object must be rebuilt
    					if(acroForm.shouldRebuild()) {
    						// Exactly one of two rewrites happens: the existing AcroForm
    						// dictionary, or, when there is no AcroForm and no XFA stream, the
    						// document root via serializeFor. Both require a non-null export
    						// result.
    						if(acroForm.hasAcroForm()) {
    							// Write new AcroForm dictionary
    							CMapId ref = acroForm.getAcroFormRef();
        						xrefEntries.addElement(new XrefEntry(
    		            				XrefEntry.TYPE_IN_USE,
    		            					ref.getObjectNumber(),
    		            					ref.getGeneration(),
    		            						(int) document.getFileLength() + out.getLength()));
                                obj = acroForm.toBytes();
                                out.writeBytes(obj);
    						}
    						else if (!acroForm.hasXfaStream()) {
                                // Rewrite the root object
                                CMapId ref = action.getRootRef();
                                xrefEntries.addElement(new XrefEntry(
                                    XrefEntry.TYPE_IN_USE,
                                    ref.getObjectNumber(),
                                    ref.getGeneration(),
                                    (int)document.getFileLength()+out.getLength()));
                                obj = acroForm.serializeFor(ref);
                                out.writeBytes(obj);
    						}
    					}
    				}
    			}
            }
            // Write the info dictionary
            CMapId infoRef = null;
            // The info dictionary is written only when the trailer's /Info is indirect. Otherwise
            // infoRef stays null and no /Info is emitted.
            Object obj = action.getInfoRef();
            if (obj instanceof CMapId) {
                infoRef = (CMapId) obj;
                writeInfoDictionary (infoRef, xrefEntries);
            }
            // Sort the entries
            sortEntries (xrefEntries);
            int startxref = 0;
            int shift = (int)(document.getFileLength());
            // The hybrid layout is: xref stream, then the full xref table with its own startxref
            // and %%EOF, then an empty "0 0" table. That last trailer has /Prev pointing at the
            // full table and /XRefStm pointing at the stream.
            if (action.isHybrid()) {
                // Write the xref stream before the xref table because we need its
                // offset to write in the XRefStm entry of the hybrid trailer.
                startxref = shift + out.getLength();
                writeXrefStream(action, infoRef, startxref, xrefEntries);
    			// Write the xref table now
                xrefOffset = shift + out.getLength();
                writeXrefTable(action, infoRef, xrefEntries);
                writeStartXref (xrefOffset);
                // This is where the /XRefStm section starts, taken before writeHybridXref writes
                // anything. The final startxref must point here.
                int hybridOffset = shift + out.getLength();
                //Add XrefStm to trailer
                writeHybridXref(action, infoRef, startxref, xrefOffset);
    			// The final startxref points to the section carrying /XRefStm
                xrefOffset = hybridOffset;
            }
            else if (action.usesXrefStream()) {
                // Write the xref stream
                xrefOffset = shift + out.getLength();
                writeXrefStream(action, infoRef, xrefOffset, xrefEntries);
            }
            else {
                // Write the xref table
                xrefOffset = shift + out.getLength();
                writeXrefTable(action, infoRef, xrefEntries);
            }
            // In the hybrid case this is the second startxref; it ends the file and points at the
            // /XRefStm section.
            writeStartXref(xrefOffset);
            // The file is opened only after the whole update is built in memory, so a failure
            // while building never truncates it. flushTo writes everything in one call and syncs
            // it.
            fout = new FileOutputStream(file);
            // Flush buffer
            out.flushTo(fout);
            // Drop cached data
            if(!release)
                TextAnnotation.pruneCache();
        }
        catch (Throwable t) {
        	// Any failure, including one before the file was opened, deletes the target path.
        	// Rethrowing a Throwable compiles under "throws Exception" because the try body can
        	// only throw Exception and unchecked types.
        	if(fout != null) try { fout.close(); } catch(Throwable t2) { }
            //Delete incomplete file
        	file.delete();
        	throw t;
        }
        if(fout != null) try { fout.close(); } catch(Throwable t) { }
    }

    /**
     * Transfers the written xref entries from this writer into the
     * document's cross-reference table, making the new cross-reference data
     * available for future writes.
     */
    public void applyXrefEntries() {
    	PdfAction xref = document.getXRef();
        // Call this once after a successful write; xrefEntries is null afterwards, so a second
        // call throws NullPointerException. In hybrid mode the recorded start is the /XRefStm
        // section.
        xref.setStartXref(xrefOffset);
        for (int i = 0, n = xrefEntries.size(); i < n; i++) {
            XrefEntry xrefEntry = (XrefEntry) xrefEntries.elementAt(i);
            xref.addEntry(xrefEntry.objectNumber, xrefEntry.generation,
                          xrefEntry.offset);
        }
        xrefEntries.clear();
		xrefEntries = null;
    }
}
