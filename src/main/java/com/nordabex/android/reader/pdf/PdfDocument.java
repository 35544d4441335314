/*
 * Opens a PDF file read-only and wraps the whole file in an ArrayBackedSource. The constructor
 * then runs authenticate, which checks the header, builds the PdfReader, applies the standard
 * security handler when the trailer has an /Encrypt dictionary, and builds the PageTree and then
 * the OutlineTree. Progress goes to the listener only when it is a PageCallback. Most later calls
 * delegate to the PageTree (xref) or the reader, so they need a completed authenticate. close
 * releases the source, the file and the reader, and reopen points the existing reader at a new
 * file.
 */
package com.nordabex.android.reader.pdf;

import com.nordabex.android.reader.render.PageCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

final class PdfDocument {

	private StreamReader input;
	private PdfReader pdfFile;
	private PageTree xref;
	private OutlineTree pageTree;
	private Object progressListener;

	private RandomAccessFile file;
	private String filePath;
	private double pdfVersion;
	
	/**
	 * Reads up to 1024 bytes and finds "%PDF-"; the version is the text from there to the next
	 * delimiter, so "%PDF-1.4\n" gives 1.4. It returns true when the marker is found, even if the
	 * version will not parse, and false with pdfVersion 0 otherwise.
	 */
	private boolean checkHeader() {
		pdfVersion = 0;
		// Look for the "%PDF-" marker in the first 1024 bytes
		var header = new StringBuffer(1024);
		for (int i = 0; i < 1024; i++) {
			int c = input.read();
			if (c == -1) {
				break;
			}
			header.append((char) c);
		}
		final String value = header.toString();
		final int start = value.indexOf("%PDF-");
		if (start < 0) {
			Logger.log(-1, "May not be a PDF file (continuing anyway)");
		} else {
			int i;
			// The input is moved back to the marker's offset, so reading goes on from the header
			// and not from byte 1024.
			input.seek(start);
			for (i = start + 5; i < value.length(); i++) {
				final char c = value.charAt(i);
				if (PdfTokeniser.isDelimiter(c)) {
					break;
				}
			}
			try {
				pdfVersion = Double.parseDouble(value.substring(start + 5, i));
				// The small margin over 1.7 keeps a parsed 1.7 from being flagged through
				// floating-point rounding; newer versions only log a warning.
				if (pdfVersion > 1.7001) {
					Logger.log(-1, "PDF version " + value.substring(start + 5, i)
							+ " -- supports version 1.7 (continuing anyway)");
				}
			} catch (final NumberFormatException e) {
				Logger.log(-1, "Weird PDF version string '" + value.substring(start + 5, i)
						+ " '(continuing anyway)");
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Progress is reported at 10, 50, 85 and 100. A cancel after building the reader or the
	 * PageTree returns early without an exception, leaving xref and/or pageTree null.
	 */
	private void authenticate(String userPassword, String ownerPassword) throws PdfSecurityException, PdfPasswordException, PageManager {

		input.reset();
		
		PageCallback callback = null;
		if (progressListener instanceof PageCallback) {
			callback = (PageCallback) progressListener;
		}
		
		checkHeader();
		
		if (callback != null) {
			callback.onProgress(2, 10);
		}
		
		pdfFile = new PdfReader(input, callback);
		
		if (callback != null && callback.isCancelled()) {
			return;
		}
		
		boolean done = true;
		
		Object encrypt = pdfFile.getTrailer().getValue("/Encrypt");
		if (encrypt instanceof PdfDictionary) {
			SecurityHandler security = null;
			Object filter = ((PdfDictionary) encrypt).getValue("/Filter");
			// Only the /Standard filter gets a handler; any other name, or a missing filter,
			// leaves security null and ends in PdfPasswordException.
			if ("/Standard".equals(filter)) {
				security = new StandardSecurityHandler(this, encrypt);
			} else if (filter instanceof String && ((String) filter).startsWith("/")) {
				Logger.enabled = true;
				Logger.log(-1, "Couldn't find the " + filter + " security handler");
			} else {
				Logger.log(-1, "Missing or invalid 'Filter' entry in encryption dictionary");
			}
			if (security == null) {
				done = false;
			} else {
				// When the handler reports the file as unencrypted, no password check is made and
				// no key is given to the reader.
				if (!security.isUnencrypted()) {
					if (!security.checkPassword(userPassword, ownerPassword)) {
						done = false;
					} else {
						pdfFile.setEncryption(security.getKey(), security.getOwnerEntry(), security.getUserEntry(), security.getPermissions(), security.getFileId(), security.getRevision());
					}
				}
			}
		}
		
		if (!done) {
			throw new PdfPasswordException();
		}
		
		if (callback != null) {
			callback.onProgress(2, 50);
		}
		
		// A font format failure while building the PageTree is rethrown as PageManager with the
		// same message.
		try {
			xref = new PageTree(pdfFile);
		} catch (FontFormatException e) {
			throw new PageManager(e.getMessage());
		}
		
		if (callback != null && callback.isCancelled()) {
			return;
		}
		
		if (callback != null) {
			callback.onProgress(2, 85);
		}
		
		pageTree = new OutlineTree(xref.getOutlines(), pdfFile);
		
		if (callback != null) {
			callback.onProgress(2, 100);
		}
	}
	
	/**
	 * Synchronized on the document, so only one page renders at a time through this object; only
	 * width and height from the arguments reach render.
	 */
	final void drawPage(ProgressListener2 listener, int page, int width, int height, int flags, boolean antiAlias, boolean optimise, boolean error) {
		synchronized (this) {
			xref.getPage(page).render(listener, width, height, 0, false, true, -1, -1, -1, -1, false, xref);
		}
	}
	
	final PageInfo getPage(int page) {
		PdfPage pageData = xref.getPage(page);
		return new PageInfo(pageData.getPageDictionary(), xref.getBaseUri());
	}

	/**
	 * A missing file gives PdfOpenException. Security, password and PageManager failures from
	 * authenticate close everything before being rethrown.
	 */
	PdfDocument(String fileName, String password1, String password2, Object listener) throws PdfOpenException, PdfSecurityException, PdfPasswordException, PageManager {
		progressListener = listener;
		filePath = fileName;
		file = null;
		input = null;
		pdfFile = null;
		xref = null;
		pageTree = null;
		try {
			file = new RandomAccessFile(filePath, "r");
		} catch (FileNotFoundException e) {
			throw new PdfOpenException("Couldn't open file '" + filePath + "'");
		}
		try {
			// The source covers the file from offset 0 for its full length, taken as an int.
			input = new ArrayBackedSource(file, 0, false, (int) file.length(), null);
		} catch (IOException e) {
		}
		try {
			authenticate(password1, password2);
		} catch (PdfSecurityException e) {
			close();
			throw e;
		} catch (PdfPasswordException e) {
			close();
			throw e;
		} catch (PageManager e) {
			close();
			throw e;
		}
	}
	
	final int getPageCount() {
		return xref.getPageCount();
	}
	
	final int getObjectNumber(int index) {
		return xref.getPage(index).getObjectNumber();
	}
	
	final int getPageIndex(PdfIndirectRef ref) {
		return xref.getPageNumber(ref);
	}
	
	/**
	 * Uses the file's length first, then the source's; returns 0 when neither is set or an
	 * IOException occurs.
	 */
	final long getFileLength() {
		try {
			if (file != null) {
				return file.length();
			}
			if (input != null) {
				return input.length();
			}
		} catch (IOException e) {
		}
		return 0;
	}
	
	final Destination getDestination(String name) {
		return xref.getNamedDestination(name);
	}
	
	final OutlineTree getPageTree() {
		return pageTree;
	}
	
	final PdfReader getPdfFile() {
		return pdfFile;
	}
	
	final PageTree getXref() {
		return xref;
	}
	
	final Object getTrailer() {
		return pdfFile.getSource();
	}
	
	final String getFilePath() {
		return filePath;
	}
	
	/**
	 * The reader is disposed and cleared last, after the source and the file are closed;
	 * IOExceptions from closing the file are ignored.
	 */
	final void close() {
		input.close();
		if (file != null) {
			try {
				file.close();
			} catch (final IOException e) {
			}
		}
		if (pdfFile != null) {
			pdfFile.dispose();
			pdfFile = null;
		}
	}
	
	/**
	 * Any exception is swallowed, so a failure part-way keeps the steps already done, such as the
	 * old file being closed.
	 */
	final void reopen(String file) {
		try {
			this.file.close();
			this.file = new RandomAccessFile(file, "r");
			filePath = file;
			input = new ArrayBackedSource(this.file, 0, false, (int) this.file.length(), null);
			pdfFile.setStream(input);
			
			// Drop cached streams so they are read again from the new source
			Iterator<Map.Entry<Integer, WeakReference<Object>>> i = pdfFile.getObjectCache().entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry<Integer, WeakReference<Object>> ref = i.next();
				// A weak reference whose object has been collected returns null here, and its
				// entry stays in the cache; non-stream objects also stay cached.
				Object object = ref.getValue().get();
				if (object != null && object instanceof PdfStream) {
					i.remove();
				}
			}
					
		} catch (Exception e) {
		}
	}
	
	final boolean checkAccess(boolean reconstrucAfter) {
		return pdfFile.hasAccess(false);
	}

	final int getPageWidth(int page) {
		return xref.getPage(page).getWidth();
	}

	final boolean checkPrinting(boolean reconstrucAfter) {
		return pdfFile.hasPrintAccess(false);
	}
	
	final int getPageHeight(int page) {
		return xref.getPage(page).getHeight();
	}
	
}
