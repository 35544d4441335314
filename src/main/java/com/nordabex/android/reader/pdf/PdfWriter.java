/*
 * Writes the changes made to an open PDF as an incremental update: each rewritten object is
 * appended to an in-memory buffer, and its offset is computed as if the buffer follows the
 * original file's bytes. A cross-reference section and a trailer then close the update, and the
 * whole buffer is written to the target file. Rewritten objects include dirty annotations with
 * their appearance, font and popup objects, page dictionaries, /Annots arrays, form fields, XFA
 * data, the AcroForm or catalog, and the info dictionary. Each object written adds an XrefEntry to
 * a shared EntryList. `write` must run first, then `finish` once to push those entries and the new
 * xref offset back into the source file object.
 */
package com.nordabex.android.reader.pdf;

import com.nordabex.android.reader.annotation.AcroForm;
import com.nordabex.android.reader.annotation.AnnotationCache;
import com.nordabex.android.reader.annotation.FormField;
import com.nordabex.android.reader.annotation.PdfAction;
import com.nordabex.android.reader.annotation.PdfAnnotation2;
import com.nordabex.android.reader.annotation.PdfFont;
import com.nordabex.android.reader.annotation.TextAnnotation;
import com.nordabex.android.reader.annotation.WidgetAnnotation;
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

public final class PdfWriter {
	/**
	 * Entries for every object written by the current `write`; read afterwards by `finish`, which
	 * clears it and sets it to null.
	 */
	private EntryList table;
	/**
	 * Absolute offset of the last cross-reference section written, which the final startxref
	 * points at and `finish` hands to the source file.
	 */
	private int xrefOffset;
	
	/**
	 * Created fresh at the start of each `write`; its `size()` plus the original file length gives
	 * the absolute offset of the next byte written.
	 */
	private OutputBuffer output;
	private PageLoader loader;
	private PdfDocument document;
	private AnnotationCache annotationCache;
	private String version;
	
	public PdfWriter(PageLoader loader, String version) {
		this.loader = loader;
		this.version = version;
		this.annotationCache = loader.getPageSettings();
		this.document = loader.document;
	}

	/**
	 * Missing info values become empty strings so `buildId` can append them without writing
	 * "null".
	 */
	private String getInfo(String name) {
		String value = loader.getInfo(name);
		return value==null ? "" : value;
	}

	private static final byte[] UNICODE_HEADER = {(byte) 0xFE, (byte) 0xFF};
	
	/**
	 * Builds the new second /ID element by hashing a mix of fixed text, file name, size, current
	 * time and info fields, so two saves of the same file differ. MD5 yields 16 bytes, or 32 hex
	 * characters. If no MD5 digest is available, the bytes of the text's hex hashCode are used
	 * instead. Each byte is printed as two uppercase hex digits, so 0x0A becomes "0A".
	 */
	private String buildId(String fileName, int size) {
		StringBuffer output = new StringBuffer();
		output.append("Nordabex Reader");
		output.append(fileName);
		output.append(size);
		output.append(System.currentTimeMillis());
		output.append(getInfo("Producer"));
		output.append(getInfo("Keywords"));
		output.append(getInfo("Subject"));
		output.append(getInfo("Author"));
		output.append(getInfo("Title"));
		output.append(getInfo("Creator"));
		output.append(getInfo("CreationDate"));
		byte[] value;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(output.toString().getBytes());
			value = md.digest();
		} catch (Exception e) {
			value = Integer.toHexString(output.toString().hashCode()).getBytes();
		}
		// The buffer is reused for the hex output once the hash input is no longer needed.
		output.setLength(0);
		for (int i=0; i<value.length; i++) {
			String hex = Integer.toHexString(value[i]&0xFF).toUpperCase();
			// Pads bytes below 16 with a leading zero so each byte takes exactly two characters.
			if ((value[i]&0xFF)<16) output.append('0');
			output.append(hex);
		}
		return output.toString();
	}

	/**
	 * Turns each character into two uppercase hex digits for a PDF hex string; for a character
	 * below 256, 'A' (0x41) becomes "41". The high nibble comes from `ch>>4` and the low nibble
	 * from `ch&0xF`.
	 */
	private static String toHex(String value) {
		StringBuffer output = new StringBuffer();
		final int length = value.length();
		for (int i=0; i<length; i++) {
			final char ch = value.charAt(i);
			final byte high = (byte) (ch>>4);
			if (high<10) {
				output.append((char) ('0' + high));
			} else {
				output.append((char) ('A' + high - 10));
			}
			final byte low = (byte) (ch&0xF);
			if (low<10) {
				output.append((char) ('0' + low));
			} else {
				output.append((char) ('A' + low - 10));
			}
		}
		return output.toString();
	}
	
	/**
	 * Writes the trailer entries without the surrounding << >>, so the same body can serve a
	 * classic trailer or an xref stream dictionary. `prev` points back at the previous
	 * cross-reference section.
	 */
	private void writeTrailer(PdfAction2 pdfFile, ObjectRef infoRef, String fileName, int prev) throws Exception {
		output.writeText("/Size ");
		// New objects raise /Size; `table.getCount()` counts only entries at or above the first
		// free object number, so rewritten existing objects add nothing.
		output.writeNumber(pdfFile.getSize() + table.getCount());
		output.writeText("/Prev ");
		output.writeNumber(prev);
		output.writeText("/Root ");
		output.writeText(pdfFile.getRootRef().toString());
		if (infoRef!=null) {
			output.writeText("/Info ");
			output.writeText(infoRef.toString());
		}
		if (pdfFile.isEncrypted()) {
			// The existing /Encrypt is copied unchanged: an indirect reference needs a space after
			// the name, while a direct dictionary starts with its own delimiter.
			final Object value = pdfFile.getTrailer().get("/Encrypt");
			if (value!=null && value instanceof ObjectRef) {
				final ObjectRef ref = (ObjectRef) value;
				output.writeText("/Encrypt " + ref);
			} else if (value!=null) {
				output.writeText("/Encrypt");
				output.writeText(value.toString());
			}
		}
		// Only when the old /ID array starts with a string is /ID rewritten; that first element is
		// kept, and only the second is replaced with a fresh one from `buildId`.
		Object id = pdfFile.getTrailer().getValue("/ID");
		if (id instanceof PdfArray) {
			PdfArray array = (PdfArray) id;
			Object file = array.get(0);
			if (file instanceof PdfString) {
				output.writeText("/ID[");
				output.writeText("<");
				output.writeText(toHex(((PdfString) file).getValue()));
				output.writeText(">");
				output.writeText("<");
				output.writeText(buildId(fileName, (int) document.getFileLength()));
				output.writeText(">");
				output.writeText("]");
			}
		}
	}

	/**
	 * Picks how many bytes the offset field of an xref stream needs, from the file length plus
	 * buffered bytes plus `size` as headroom. For example, 50000 + 2000 + 10000 = 62000, which is
	 * under 8388608 and so takes 3 bytes.
	 */
	private int estimateOffset(int size) {
		final int estimate = (int) document.getFileLength() + output.size() + size;
		return estimate<128 ? 1 : (estimate<32768 ? 2 : (estimate<8388608 ? 3 : 4));
	}
	
	// Start indices of the runs of consecutive object numbers, followed by the table size.
	private static int[] indexRanges(EntryList table) {
		int groups = 0;
		final int size = table.size();
		int[] result = new int[size + 1];

		// Requires a non-empty table sorted by object number; `elementAt(0)` fails on an empty
		// one. The result has room for one run per entry plus the terminating size.
		int expectedNumber = ((XrefEntry) table.elementAt(0)).objectNumber;
		int lastIdx = 0;
		for (int i=0; i<size; i++) {
			XrefEntry entry = (XrefEntry) table.elementAt(i);
			// A new run starts only when a number skips ahead by more than one, so equal numbers
			// stay in the same run. For numbers 5,6,7,12,13 the result begins [0,3,5].
			if (expectedNumber+1 < entry.objectNumber) {
				result[groups++] = lastIdx;
				lastIdx = i;
			}
			expectedNumber = entry.objectNumber;
		}

		result[groups++] = lastIdx;
		result[groups++] = size;
		return result;
	}
	
	/**
	 * Packs entries begin to end-1 into `writeData` as type-1 xref stream records: a type byte,
	 * then the offset and the generation, each big-endian in their field widths.
	 */
	private static void packEntries(EntryList table, int begin, int end, int[] fieldSize, byte[] writeData, int writeOffset) {
		int k;
		for (int idx=begin; idx<end; idx++) {
			XrefEntry entry = (XrefEntry) table.elementAt(idx);

			int fieldOffset = writeOffset;
			writeData[fieldOffset++] = 1;
			int value = entry.offset;
			// Emits the offset most significant byte first. With width 3, offset 70000 (0x011170)
			// becomes 01 11 70.
			for (k=(fieldSize[0]-1)*8; k>=0; k-=8) writeData[fieldOffset++] = (byte) (value >> k & 255);
			value = entry.generation;
			for (k=(fieldSize[1]-1)*8; k>=0; k-=8) writeData[fieldOffset++] = (byte) (value >> k & 255);
			
			writeOffset += (fieldSize[0] + fieldSize[1]) + 1;
		}
	}
	
	/**
	 * Writes the xref stream dictionary: /W gives the three field widths, and /Index lists a pair
	 * of first object number and run length for each run found by `indexRanges`.
	 */
	private void writeXrefStreamDict(EntryList table, int[] index, int[] fieldSize, int length) throws Exception {
		output.writeText("/Type/XRef");
		output.writeText("/W[1 ");
		output.writeNumber(fieldSize[0]);
		output.writeByte(32);
		output.writeNumber(fieldSize[1]);
		output.writeByte(']');
		output.writeText("/Filter/FlateDecode");

		output.writeText("/Index[");
		final int size = table.size();
		// The run array ends with the table size, so the loop stops there, and `index[i+1]` always
		// exists for the length.
		for (int i=0; index[i]<size; i++) {
			if (i!=0) output.writeByte(32);
			int value = index[i];
			XrefEntry entry = (XrefEntry) table.elementAt(value);
			output.writeNumber(entry.objectNumber);
			output.writeByte(32);
			value = index[i+1] - value;
			output.writeNumber(value);
		}
		output.writeText("]");
		output.writeText("/Length ");
		output.writeNumber(length);
	}
	
	/**
	 * Returns 0 for an empty table, which gives the smallest generation width.
	 */
	private static int getMaxGeneration(EntryList table) {
		int value = 0;
		final int size = table.size();
		for (int i=0; i<size; i++) {
			XrefEntry entry = (XrefEntry) table.elementAt(i);
			value = value<entry.generation ? entry.generation : value;
		}
		return value;
	}
	
	/**
	 * Writes a cross-reference stream whose dictionary also carries the trailer entries. The
	 * stream lists every entry in `table`, including itself, and its entry is added before the
	 * ranges and data are built.
	 */
	private void writeXrefStream(PdfAction2 pdfFile, ObjectRef infoRef, int offset, EntryList table) throws Exception {
		// The next free object number: existing count plus the new objects recorded so far.
		int objectNumber = pdfFile.getXref().getCount() + table.getCount();
		final short generation = pdfFile.createRef(objectNumber).getGeneration();
		table.addEntry(new XrefEntry(2, objectNumber, generation, offset));
		output.writeNumber(objectNumber);

		output.writeByte(32);
		output.writeNumber(generation);
		output.writeText(" obj\n");

		final int[] fieldSize = new int[2];

		// 10000 bytes of headroom cover the stream object itself, which is written after this
		// estimate.
		final int offsetSize = estimateOffset(10000);
		fieldSize[0] = offsetSize;
		
		final int maxGen = getMaxGeneration(table);
		// One byte covers generations below 128, two bytes below 32767, and three bytes beyond
		// that.
		final int genSize = maxGen<128 ? 1 : (maxGen<32767 ? 2 : 3);
		fieldSize[1] = genSize;

		final int[] index = indexRanges(table);
		
		final int entryLength = fieldSize[0] + 1 + fieldSize[1];
		final int count = table.size();
		final byte[] data = new byte[count * entryLength];
		// Runs are packed one after another, so `writeOffset` advances by each run's entry count
		// times the record length.
		for (int i=0, writeOffset=0; index[i]<count; i++) {
			final int begin = index[i], end = index[i+1];
			packEntries(table, begin, end, fieldSize, data, writeOffset);
			writeOffset += (end - begin) * entryLength;
		}

		final Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		
		final ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
		final byte[] bytes = new byte[1024];
		// Deflates in 1024-byte chunks until the compressor reports all input finished; /Length
		// must be the compressed size, so the dictionary is written only afterwards.
		while (!deflater.finished()) {
			baos.write(bytes, 0, deflater.deflate(bytes));
		}
		baos.close();
		final byte[] deflated = baos.toByteArray();

		output.writeText("<<");
		writeXrefStreamDict(table, index, fieldSize, deflated.length);
		writeTrailer(pdfFile, infoRef, document.getFilePath(), pdfFile.getPrevOffset());
		output.writeText(">>\n");
		
		output.writeText("stream\n");
		output.writeBytes(deflated);
		output.writeText("\n");
		output.writeText("endstream\n");
		output.writeText("endobj\n");
	}

	/**
	 * Reports whether the page's /Annots must be rewritten. It returns false only when /Annots is
	 * already an indirect reference and the page's screen-scale entries match the active
	 * annotations. Matching means equal count, and each unlocked annotation's reference matches
	 * the entry at the same position.
	 */
	private static boolean needsAnnotsRewrite(PdfPage page, Vector annotations, int count) {
		if (page.getAnnots() instanceof ObjectRef) {
			ScreenScale screenScale = page.getScreenScale();
			if (screenScale!=null && count==screenScale.getCount()) {
				final int size = annotations.size();
				for (int i=0, j=0; i<size; i++) {
					final PdfAnnotation2 annotation = (PdfAnnotation2) annotations.elementAt(i);
					if (!annotation.isLocked()) {
						final int index = j++;
						Logger entry = screenScale.getEntry(index);
						// Locked annotations are skipped and do not advance `j`, mirroring how
						// `write` counts only unlocked ones.
						if (!annotation.getObjectRef().matches(entry.getRef())) {
							return true;
						}
					}
				}
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Writes one annotation and the objects that belong to it, giving new object numbers to any
	 * that lack them. The order is: the annotation, its appearance objects, pending font objects,
	 * then popup objects not already in the table. Each XrefEntry offset is taken before the bytes
	 * are written, so it marks where that object starts.
	 */
	private void writeAnnotation(PdfAnnotation2 annotation, Vector dirtyWidgets, PdfAction2 pdfFile, EntryList table) throws Exception {
		ObjectRef ref = annotation.getObjectRef();
		// New object numbers are handed out one after another from the first free number.
		int objectNumber = pdfFile.getXref().getCount() + table.getCount();
		// An annotation without a reference gets the first free number and is attached to the
		// file, so later saves reuse it.
		if (ref==null) {
			ref = pdfFile.createRef(objectNumber++);
			annotation.attach(ref, pdfFile);
		}
		// Numbers are taken from the local counter, so everything allocated in this call is
		// consecutive, starting at the free number read above.
		int count = annotation.getIconIndex();
		if (count>0) {
			ObjectRef[] refs = new ObjectRef[count];
			for (int i=0; i<count; i++) {
				refs[i] = pdfFile.createRef(objectNumber++);
			}
			annotation.setAppearanceRefs(refs);
		}
		count = annotation.getFontSize();
		if (count>0) {
			ObjectRef[] refs = new ObjectRef[count];
			for (int i=0; i<count; i++) {
				refs[i] = pdfFile.createRef(objectNumber++);
			}
			annotation.setPopupRefs(refs);
		}
		
		// Offsets are absolute: the original file length plus the bytes already buffered.
		final int base = (int) document.getFileLength();
		dirtyWidgets.addElement(ref);
		table.addEntry(new XrefEntry(2, ref.getObjectNumber(), ref.getGeneration(), base + output.size()));
		output.writeBytes(annotation.toBytes());

		ObjectRef[] refs = annotation.getAppearanceRefs();
		if (refs!=null) {
			for (int i=0, length=refs.length; i<length; i++) {
				table.addEntry(new XrefEntry(2, refs[i].getObjectNumber(), refs[i].getGeneration(), base + output.size()));
				output.writeBytes(annotation.renderThumb(i));
			}
		}
		
		ArrayList<PdfFont> fontList = annotation.getPathList();
		if (fontList!=null) {
			for (PdfFont font : fontList) {
				// A font may be shared by several annotations; clearing the pending flag after
				// writing keeps its objects from being written twice in one save.
				if (font.isPending()) {
					final int size = font.getFlags();
					for (int i=0; i<size; i++) {
						table.addEntry(new XrefEntry(2, font.getRef(i).getObjectNumber(), font.getRef(i).getGeneration(), base + output.size()));
						output.writeBytes(font.toBytes(i));
					}
					font.setPending(false);
				}
			}
		}

		// A popup object whose number is already in the table was written earlier in this save and
		// is skipped; the check is a linear scan of the table.
		refs = annotation.getPopupRefs();
		if (refs!=null) {
			boolean found;
			for (int i=0, length=refs.length; i<length; i++) {
				found = false;
				final int number = refs[i].getObjectNumber();
				Enumeration enumeration = table.elements();
				while (enumeration.hasMoreElements()) {
					XrefEntry entry = (XrefEntry) enumeration.nextElement();
					if (entry.objectNumber==number) {
						found = true;
						break;
					}
				}
				if (!found) {
					table.addEntry(new XrefEntry(2, refs[i].getObjectNumber(), refs[i].getGeneration(), base + output.size()));
					output.writeBytes(annotation.renderImage(i));
				}
			}
		}
	}
	
	/**
	 * Writes the /Annots array as a separate object at `ref`, listing only unlocked annotations in
	 * order. Every unlocked annotation already has a reference, because `write` writes any that
	 * lack one first. With no unlocked annotations nothing is written at all.
	 */
	private void writeAnnots(ObjectRef ref, Vector annotations, EntryList table) throws Exception {
		int size = annotations.size();
		if (size<=0) return;

		int count = 0;
		StringBuffer annotsBuffer = new StringBuffer();
		for (int i=0; i<size; i++) {
			final PdfAnnotation2 annotation = (PdfAnnotation2) annotations.elementAt(i);
			if (!annotation.isLocked()) {
				final ObjectRef objectRef = annotation.getObjectRef();
				if (count++!=0) annotsBuffer.append(' ');
				annotsBuffer.append(objectRef.toString());
			}
		}
		if (count>0) {
			final int objectNumber = ref.getObjectNumber();
			final short generation = ref.getGeneration();
			table.addEntry(new XrefEntry(2, objectNumber, generation, (int) document.getFileLength() + output.size()));
			output.writeNumber(objectNumber);

			output.writeByte(32);
			output.writeNumber(generation);
			output.writeText(" obj\n");

			output.writeText("[");
			output.writeText(annotsBuffer.toString());
			output.writeText("]\n");
			output.writeText("endobj\n");
		}
	}

	/**
	 * Rewrites a page dictionary under its existing number, copying its entries and pointing
	 * /Annots at `annotRef` when one is given. A name is followed by a space before a reference or
	 * number, but not before an array or dictionary, which begins with its own delimiter.
	 */
	private void writePage(PdfPage page, ObjectRef annotRef, EntryList table) throws Exception {
		final ObjectRef ref = page.getRef();
		final int objectNumber = ref.getObjectNumber();
		final short generation = ref.getGeneration();
		table.addEntry(new XrefEntry(2, objectNumber, generation, (int) document.getFileLength() + output.size()));
		output.writeNumber(objectNumber);

		output.writeByte(32);
		output.writeNumber(generation);
		output.writeText(" obj\n");
		output.writeText("<<");
		output.writeText("/Type/Page");
		output.writeText("/Parent ");
		output.writeText(page.getParent().toString());

		final Object contents = page.getContents();
		if (contents!=null) {
			if (contents instanceof ObjectRef) {
				output.writeText("/Contents ");
				output.writeText(((ObjectRef) contents).toString());
			} else if (contents instanceof PdfArray) {
				output.writeText("/Contents");
				output.writeText(((PdfArray) contents).toString());
			}
		}

		if (annotRef!=null) {
			output.writeText("/Annots ");
			output.writeText(annotRef.toString());
		}
		
		if (page.getLastModified()!=null) {
			output.writeText("/LastModified");
			output.writeText(page.getLastModified());
		}
		
		final int rotate = page.getRotate();
		if (rotate!=0) {
			output.writeText("/Rotate ");
			output.writeNumber(rotate);
		}
		
		final PdfRectangle mediaBox = page.getMediaBox();
		if (mediaBox!=null) {
			output.writeText("/MediaBox");
			output.writeText(mediaBox.toString());
		}
		final PdfRectangle cropBox = page.getCropBox();
		if (cropBox!=null) {
			output.writeText("/CropBox");
			output.writeText(cropBox.toString());
		}
		final PdfRectangle bleedBox = page.getBleedBox();
		// Bleed, trim and art boxes equal to the MediaBox are left out.
		if (bleedBox!=null && !bleedBox.equals(mediaBox)) {
			output.writeText("/BleedBox");
			output.writeText(bleedBox.toString());
		}
		final PdfRectangle trimBox = page.getTrimBox();
		if (trimBox!=null && !trimBox.equals(mediaBox)) {
			output.writeText("/TrimBox");
			output.writeText(trimBox.toString());
		}
		final PdfRectangle artBox = page.getArtBox();
		if (artBox!=null && !artBox.equals(mediaBox)) {
			output.writeText("/ArtBox");
			output.writeText(artBox.toString());
		}

		// Inherited resources are left to the parent; otherwise an indirect reference is preferred
		// over an inline dictionary.
		if (!page.isResourcesInherited()) {
			if (page.getResourcesRef()!=null) {
				output.writeText("/Resources ");
				output.writeText(page.getResourcesRef().toString());
			} else if (page.getResourcesDict()!=null) {
				output.writeText("/Resources");
				output.writeText(page.getResourcesDict().toString());
			}
		}
		
		if (page.hasStructParents()) {
			output.writeText("/StructParents ");
			output.writeNumber(page.getStructParents());
		}
		
		if (page.getTabs()!=null) {
			output.writeText("/Tabs");
			output.writeText(page.getTabs());
		}
		
		if (page.getBoxColorInfo()!=null) {
			output.writeText("/BoxColorInfo");
			output.writeText(page.getBoxColorInfo().toString());
		}
		
		if (page.getGroup()!=null) {
			output.writeText("/Group");
			output.writeText(page.getGroup().toString());
		}

		if (page.getPieceInfo()!=null) {
			output.writeText("/PieceInfo");
			output.writeText(page.getPieceInfo().toString());
		}
		
		final PdfStream metadata = page.getMetadata();
		if ((Object) metadata instanceof ObjectRef) {
			output.writeText("/Metadata ");
			output.writeText(metadata.toString());
		}

		output.writeText(">>\n");
		output.writeText("endobj\n");
	}

	/**
	 * Writes a classic cross-reference table with one subsection per run of consecutive numbers,
	 * followed by the trailer. Every entry is marked in use.
	 */
	private void writeXrefTable(PdfAction2 pdfFile, ObjectRef infoRef, EntryList table) throws Exception {
		output.writeText("xref\n");
		
		final int[] index = indexRanges(table);
		final int size = table.size();
		// `index` ends with the table size, which stops the loop after the last run.
		for (int i=0, offset; index[i]<size; i++) {
			offset = index[i];
			final int begin = offset, end = index[i+1];

			StringBuffer builder = new StringBuffer();
			XrefEntry entry = (XrefEntry) table.elementAt(offset);
			output.writeNumber(entry.objectNumber);
			
			output.writeByte(32);
			output.writeNumber(end - begin);
			output.writeText("\n");

			offset = begin;
			while (offset<end) {
				entry = (XrefEntry) table.elementAt(offset);
				builder.setLength(0);

				// Left-pads the offset to ten digits: setLength cuts the ten zeros down to 10
				// minus the digit count. For offset 1234 this gives "0000001234".
				builder.append("0000000000");
				final String offsetString = Integer.toString(entry.offset);
				builder.setLength(10 - offsetString.length());
				builder.append(offsetString);
				
				builder.append(' ');
				// The same trick pads the generation to five digits, ending at column 16;
				// generation 0 gives "00000".
				builder.append("00000");
				final String genString = Integer.toString(entry.generation);
				builder.setLength(16 - genString.length());
				builder.append(genString);
				
				// The two-byte line end makes each entry exactly 20 bytes, for example "0000001234
				// 00000 n\r\n".
				builder.append(" n\r\n");
				output.writeText(builder.toString());
				
				offset++;
			}
		}
		
		output.writeText("trailer\n");
		output.writeText("<<");
		writeTrailer(pdfFile, infoRef, document.getFilePath(), pdfFile.getPrevOffset());
		output.writeText(">>\n");
	}

	private void writeStartXref(int xrefOffset) throws Exception {
		output.writeText("startxref\n");

		output.writeNumber(xrefOffset);
		output.writeByte('\n');
		
		output.writeText("%%EOF\n");
	}

	/**
	 * Writes one info entry. When `value` is the info dictionary's reference, the text comes from
	 * the loader; an indirect reference gets a leading space to separate it from the key. A null
	 * or empty value writes nothing. In an encrypted file, text reached through the reference is
	 * encrypted with the info object's number and generation; a plain String value always goes
	 * through `encodeString`.
	 */
	private void writeInfoEntry(String key, Object value, boolean latin1) throws Exception {
		ObjectRef keyRef = null;
		String valueStr = null;
		if (value instanceof ObjectRef) {
			keyRef = (ObjectRef) value;
			Object object = loader.getText(key);
			if (object!=null) {
				if (object instanceof String) {
					valueStr = (String) object;
				} else if (object instanceof ObjectRef) {
					valueStr = new StringBuffer().append(' ').append(((ObjectRef) object).toString()).toString();
				}
			}
		} else if (value instanceof String) {
			valueStr = (String) value;
		}
		if (valueStr!=null && valueStr.length()>0) {
			output.writeText("/");
			output.writeText(key);
			if (document.getPdfFile().isEncrypted() && keyRef!=null) {
				output.writeByte('(');
				output.writeText(document.getPdfFile().encryptString(valueStr, keyRef.getObjectNumber(), keyRef.getGeneration()));
				output.writeByte(')');
			} else {
				output.writeText(PdfAction.encodeString(valueStr, null, latin1));
			}
		}
	}

	/**
	 * Rewrites the info dictionary under its existing reference, re-emitting the standard keys,
	 * the reader version when one was given, and a fresh /ModDate.
	 */
	private void writeInfo(ObjectRef infoRef, EntryList table) throws Exception {
		table.addEntry(new XrefEntry(2, infoRef.getObjectNumber(), infoRef.getGeneration(), (int) document.getFileLength() + output.size()));
		output.writeNumber(infoRef.getObjectNumber());

		output.writeByte(32);
		output.writeNumber(infoRef.getGeneration());
		output.writeText(" obj\n<<");
		
		writeInfoEntry("Producer", infoRef, true);
		writeInfoEntry("Keywords", infoRef, true);
		writeInfoEntry("Subject", infoRef, true);
		writeInfoEntry("Author", infoRef, true);
		writeInfoEntry("Title", infoRef, true);
		writeInfoEntry("Creator", infoRef, true);
		writeInfoEntry("CreationDate", infoRef, false);
		if (version!=null) {
			writeInfoEntry("NordabexReaderInfo", "Nordabex Reader " + version, false);
		}
		
		// /ModDate is always set to the current time, encrypted the same way as the other info
		// strings when the file is encrypted.
		output.writeText("/ModDate");
		final String dateText = PdfAction.formatDate(System.currentTimeMillis());
		if (document.getPdfFile().isEncrypted()) {
			output.writeByte('(');
			output.writeText(document.getPdfFile().encryptString(dateText, infoRef.getObjectNumber(), infoRef.getGeneration()));
			output.writeByte(')');
		} else {
			output.writeText(PdfAction.encodeString(dateText, null, false));
		}

		output.writeText(">>\n");
		output.writeText("endobj\n");
	}

	/**
	 * Sorts entries by ascending object number, which `indexRanges` needs to find runs.
	 */
	private void sortTable(EntryList table) {
		Object[] objects = table.toArray();
		Arrays.sort(objects, new XrefComparator());
		// Entries are re-added with addElement, not addEntry, so the count of new objects is not
		// counted again.
		table.removeAllElements();
		for (int i=0; i<objects.length; i++) {
			table.addElement(objects[i]);
		}
	}

	/**
	 * Builds the whole update in memory, then writes it to `file`; the file gets only the appended
	 * bytes, with offsets computed as if they follow the original file. Pages with pending changes
	 * come first, then form data and the info dictionary. The table is then sorted and a
	 * cross-reference section is written in the style the source file uses. On any failure the
	 * stream is closed, the file deleted and the error rethrown. With `keepCache` false, stale
	 * text-annotation cache is cleared afterwards.
	 */
	public final void write(File file, boolean keepCache) throws Exception {
		FileOutputStream fos = null;
		PdfAction2 source = document.getPdfFile();
		PdfAction2 pdfFile = source;
		try {
			output = new OutputBuffer();		
			final List<FormField> formList = new ArrayList<FormField>();
			final Vector tempRefs = new Vector();

			// Starting the table at the existing xref count makes `getCount()` the number of new
			// objects, which feeds each "next free number" calculation.
			EntryList table = this.table = new EntryList(source.getXref().getCount());
			final int pageCount = document.getPageCount();
			for (int i=1; i<=pageCount; i++) {
				if (annotationCache.hasPendingChanges(i)) {
					tempRefs.removeAllElements();
					final Vector annotations = annotationCache.getAnnotations(i, false);
					
					int activeAnnotationCount = 0;
					for (int annotationIndex=0, size=annotations.size(); annotationIndex<size; annotationIndex++) {
						PdfAnnotation2 annotation = (PdfAnnotation2) annotations.elementAt(annotationIndex);
						if (annotation.isLocked()) continue;
						
						activeAnnotationCount++;
						// Dirty annotations are rewritten, and dirty widgets also hand their form
						// field to the XFA export below.
						if (annotation.isDirty()) {
							writeAnnotation(annotation, tempRefs, pdfFile, table);
							if (annotation instanceof WidgetAnnotation) {
								formList.add(((WidgetAnnotation) annotation).getFormField());
							}
						} else if (annotation.getObjectRef()==null) {
							writeAnnotation(annotation, tempRefs, pdfFile, table);
						}
					}
					
					PdfPage page = document.getXref().getPage(i);
					// With no unlocked annotations left, the page is rewritten without /Annots.
					if (activeAnnotationCount==0) {
						writePage(page, null, table);
						if (keepCache) page.setAnnots(null);
						continue;
					}

					if (needsAnnotsRewrite(page, annotations, activeAnnotationCount)) {
						final Object value = page.getAnnots();
						final ObjectRef annotsRef;
						// An existing indirect /Annots is reused: only the array object is
						// rewritten, and the page stays as it is.
						if (value instanceof ObjectRef) {
							annotsRef = (ObjectRef) value;
						} else {
							// Otherwise a new number is taken for the array, and the page is
							// rewritten to point at it before the array is written.
							annotsRef = pdfFile.createRef(pdfFile.getXref().getCount() + table.getCount());
							writePage(page, annotsRef, table);
							if (keepCache) page.setAnnots(annotsRef);
						}
						writeAnnots(annotsRef, annotations, table);
					}
				}
			}

			// Form fields from the loader are written under their own references and join the
			// fields for the XFA export.
			AcroForm textSettings = loader.getTextSettings();
			if (textSettings!=null) {
				List fieldList = textSettings.getDatasets(new CheckField());
				for (Iterator iterator=fieldList.iterator(); iterator.hasNext();) {
					final FormField field = (FormField) iterator.next();
					final ObjectRef objectRef = field.getRef();
					final int objectNumber = objectRef.getObjectNumber();
					final short generation = objectRef.getGeneration();
					table.addEntry(new XrefEntry(2, objectNumber, generation, (int) document.getFileLength() + output.size()));
					output.writeBytes(field.toPdfBytes());
					formList.add(field);
				}
				// The supplier is called only when a new XFA reference is needed, and it hands out
				// the next free number.
				ObjectRef xfaRef = textSettings.getOrCreateRef(new RefSupplier() {
					@Override
					public final ObjectRef get() {
						return pdfFile.createRef(pdfFile.getXref().getCount() + table.getCount());
					}
				});
				if (xfaRef!=null && formList.size()>0) {
					final byte[] data = textSettings.exportXfaData(xfaRef, formList);
					if (data!=null) {
						// When a full XFA is needed, the data object is not written here, but the
						// AcroForm or catalog may still be rewritten below.
						if (!textSettings.needsFullXfa()) {
							table.addEntry(new XrefEntry(2, xfaRef.getObjectNumber(), xfaRef.getGeneration(), (int) document.getFileLength() + output.size()));
							output.writeBytes(data);
						}
						// Rewrites the AcroForm object when it has its own reference; otherwise,
						// when there is no XFA reference yet, the catalog is rewritten with the
						// form data.
						if (textSettings.canRebuildXfa()) {
							if (textSettings.hasAcroFormRef()) {
								final ObjectRef acroFormRef = textSettings.getAcroFormRef();
								table.addEntry(new XrefEntry(2, acroFormRef.getObjectNumber(), acroFormRef.getGeneration(), (int) document.getFileLength() + output.size()));
								output.writeText(textSettings.writeForm());
							} else {
								if (!textSettings.hasXfaRef()) {									
									ObjectRef rootRef = pdfFile.getRootRef();
									table.addEntry(new XrefEntry(2, rootRef.getObjectNumber(), rootRef.getGeneration(), (int) document.getFileLength() + output.size()));
									output.writeText(textSettings.writeFormFor(rootRef));
								}
							}
						}
					}
				}
			}

			Object value;
			ObjectRef infoRef;
			// Without an indirect info dictionary, no /Info is written into the trailer.
			value = pdfFile.getInfoRef();
			if (value instanceof ObjectRef) {
				infoRef = (ObjectRef) value;
				writeInfo(infoRef, table);
			} else {
				infoRef = null;
			}
			
			int prev;
			// Sorting must happen after the last object is written and before any cross-reference
			// section is built.
			sortTable(table);
			final int base = (int) document.getFileLength();
			if (pdfFile.usesXrefStream()) {
				// Cross-reference stream, then a classic table, then an empty table pointing at the stream.
				final int xrefStmOffset = base + output.size();
				writeXrefStream(pdfFile, infoRef, xrefStmOffset, table);
				
				this.xrefOffset = base + output.size();
				writeXrefTable(pdfFile, infoRef, table);
				
				// The classic table gets its own startxref, and the empty section that follows
				// names it as /Prev.
				writeStartXref(xrefOffset);
				prev = xrefOffset;
				xrefOffset = base + output.size();
				
				output.writeText("xref\n");
				output.writeText("0 0\n");
				output.writeText("trailer\n");
				output.writeText("<<");
				writeTrailer(pdfFile, infoRef, document.getFilePath(), prev);
				output.writeText("/XRefStm ");
				output.writeNumber(xrefStmOffset);
				output.writeText(">>\n");
			} else if (pdfFile.hasObjectStreams()) {
				prev = base + output.size();
				this.xrefOffset = prev;
				writeXrefStream(pdfFile, infoRef, xrefOffset, table);
			} else {
				prev = base + output.size();
				this.xrefOffset = prev;
				writeXrefTable(pdfFile, infoRef, table);
			}
			
			writeStartXref(xrefOffset);
		
			// The buffer is written, flushed and synced in one call; the file holds only the
			// update bytes.
			fos = new FileOutputStream(file);
			output.writeTo(fos);
			if (!keepCache) TextAnnotation.removeStaleCache();
		} catch (Throwable e) {
			if (fos!=null) {
				try {
					fos.close();
				} catch (Throwable closeError) {}
			}
			file.delete();
			throw e;
		}
		try {
			fos.close();
		} catch (Throwable e) {}
	}
	
	/**
	 * Call once, after a successful `write`. Copies the final xref offset and each written entry
	 * into the source file object, then drops the table.
	 */
	public final void finish() {
		final PdfAction2 pdfFile = document.getPdfFile();
		pdfFile.setXrefOffset(xrefOffset);
		final int size = table.size();
		for (int i=0; i<size; i++) {
			XrefEntry entry = (XrefEntry) table.elementAt(i);
			pdfFile.updateEntry(entry.objectNumber, entry.generation, entry.offset);
		}
		table.clear();
		table = null;
	}

	/**
	 * One cross-reference record: object number, generation, and absolute byte offset in the
	 * updated file.
	 */
	static final class XrefEntry {
		int objectNumber;
		int generation;
		int offset;

		XrefEntry(int type, int objectNumber, int generation, int offset) {
			this.objectNumber = objectNumber;
			this.generation = generation;
			this.offset = offset;
		}
	}
	
	/**
	 * A Vector of XrefEntry that also counts new objects, those numbered at or above `start`. With
	 * start 40 and entries 12, 40 and 41, `count` is 2 and the next free number is 42.
	 */
	final class EntryList extends Vector {
		private static final long serialVersionUID = 1L;
		private int start;
		private int count;

		EntryList(int start) {
			this.start = start;
		}
		
		final int getCount() {
			return count;
		}
		
		/**
		 * Only entries added here update `count`; plain addElement, as in `sortTable`, does not.
		 */
		public final void addEntry(XrefEntry entry) {
			super.addElement(entry);
			if (entry.objectNumber>=start) count++;
		}
	}

	/**
	 * Orders entries by ascending object number; subtraction cannot overflow for non-negative
	 * numbers.
	 */
	final class XrefComparator implements Comparator {
		@Override
		public final int compare(Object object1, Object object2) {
			return ((XrefEntry) object1).objectNumber - ((XrefEntry) object2).objectNumber;
		}
	}

	/**
	 * Byte buffer that tracks how many bytes it holds, so callers can compute object offsets
	 * without copying the buffer.
	 */
	final class OutputBuffer {
		private ByteArrayOutputStream bytes;
		private DataOutputStream out;
		private int count;

		OutputBuffer() {
			this.bytes = new ByteArrayOutputStream();
			this.out = new DataOutputStream(bytes);
			this.count = 0;
		}

		final int size() {
			return count;
		}

		final void writeByte(int value) throws Exception {
			out.writeByte(value);
			count += 1;
		}

		/**
		 * DataOutputStream.writeBytes writes one byte per char (its low eight bits), so adding the
		 * text length keeps `count` equal to the bytes written.
		 */
		final void writeText(String text) throws Exception {
			out.writeBytes(text);
			count += text.length();
		}

		final void writeBytes(byte[] bytes) throws Exception {
			out.write(bytes);
			count += bytes.length;
		}

		final void writeNumber(int value) throws Exception {
			final String text = Integer.toString(value);
			out.writeBytes(text);
			count += text.length();
		}

		/**
		 * Closes the in-memory streams, so the buffer cannot be written to afterwards. Then writes
		 * everything to `fos` and syncs the descriptor, so the data reaches the device before
		 * `write` returns.
		 */
		final void writeTo(FileOutputStream fos) throws Exception {
			out.flush();
			out.close();
			bytes.flush();
			bytes.close();
			fos.write(bytes.toByteArray());
			fos.flush();
			fos.getFD().sync();
		}
	}
	
	/**
	 * Supplies a reference only when it is asked for, letting the form code decide whether a new
	 * object number is needed.
	 */
	public interface RefSupplier {
		abstract ObjectRef get();
	}
}
