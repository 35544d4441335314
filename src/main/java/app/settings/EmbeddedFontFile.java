/*
 * Loads an embedded font program from a PdfStreamObject and serves big-endian reads at absolute
 * byte offsets. The byte[] constructor or loadStream must set buffer, bufferStart, bufferEnd,
 * bufferSize and totalLength before any reader runs. Each reader tests whether its bytes lie in
 * the current window and, if not, calls fillBuffer, which seeks the backing stream and rereads.
 * Only a FileSubStream, or a FlateStream over one, can be refilled, so other streams must be fully
 * buffered. All readers share and move the same window, so an index computed from bufferStart
 * holds only until the next read.
 */
package app.settings;

import android.graphics.Path;

import app.text.FileSubStream;
import app.text.FlateStream;
import app.text.Logger;
import app.text.PdfStreamObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Font bytes held either whole or as a sliding window [bufferStart, bufferEnd) over totalLength
 * bytes. The read helpers take absolute positions and refill the window through fillBuffer when a
 * read falls outside it.
 */
public abstract class EmbeddedFontFile {
	
	/**
	 * The byte at absolute position p sits at index p - bufferStart.
	 */
	public byte[] buffer;
	/**
	 * Full font length; fillBuffer refuses any range that reaches past it.
	 */
	protected int totalLength;
	public int firstSegmentSize, secondSegmentSize, trailerSize;
	/**
	 * Source that fillBuffer seeks and rereads when the font is windowed.
	 */
	protected PdfStreamObject stream;
	public Path[] glyphPaths;
	int bufferStart;
	protected int bufferEnd;
	/**
	 * Window capacity; each refill reuses buffer, so a window never spans more than this.
	 */
	protected int bufferSize;
	public int[] charCodes;
	public boolean[] glyphFlags;
	public String[] glyphNames;
	public float stemWidth;

	public EmbeddedFontFile(PdfStreamObject stream) {
		this.stream = stream;
	}

	/**
	 * Reads stream from its start into an array of exactly the bytes read, then closes it; a null
	 * stream is logged and yields null.
	 */
	public static byte[] readAll(PdfStreamObject stream) {
		byte[] file_buffer = null;
		if (stream == null) {
			Logger.error(-1, "Embedded font file is not a stream");
			return file_buffer;
		}

		try {
			int size = 30000;
			int chunk_size = size;
			int read_bytes = 0;
			byte[] read_buffer = new byte[size];
			stream.reset();

			for (;;) {
				int actual_bytes = stream.read(read_buffer, read_bytes,
						chunk_size);
				if (actual_bytes > 0)
					read_bytes = read_bytes + actual_bytes;
				// A short read means the stream is exhausted, so a 12000 byte font ends here after
				// the first 30000 byte request.
				if (actual_bytes < chunk_size)
					break;

				// the buffer doubles and the next chunk fills the added half
				chunk_size = size;
				size = size * 2;
				file_buffer = new byte[size];
				System.arraycopy(read_buffer, 0, file_buffer, 0, read_bytes);
				read_buffer = file_buffer;
			}

			// Trims the grown buffer to the bytes actually read.
			file_buffer = new byte[read_bytes];
			System.arraycopy(read_buffer, 0, file_buffer, 0, read_bytes);
			stream.close();
		} catch (IOException e) {
			// whatever was buffered so far is returned
		}

		return file_buffer;
	}

	/**
	 * Fills the buffer from stream and reports success. A GlyphTable with a non-negative integer
	 * /Length1 first tries a windowed or exact load sized by it. Any failure there falls through
	 * to reading the whole stream, which sizes the font by what was read.
	 */
	boolean loadStream(PdfStreamObject stream) {
		boolean loaded = false;
		if (stream != null) {
			if (this instanceof GlyphTable) {
				Object obj = stream.getDictionary().lookup("/Length1");
				if (obj instanceof Integer && (Integer) obj >= 0) {
					int length = (Integer) obj;
					try {
						if (stream instanceof FileSubStream) {
							bufferSize = 10000;
							// Fonts under 150000 bytes are buffered whole and larger ones get a
							// 10000 byte window, so /Length1 80000 gives bufferSize 80000 and
							// 200000 gives 10000.
							if (length < 150000)
								bufferSize = length;
							buffer = new byte[bufferSize];
							stream.reset();
							int read_bytes = stream.read(buffer, 0, bufferSize);
							// A short first read means the stream holds less than the window
							// needs, so this path is abandoned.
							if (read_bytes == bufferSize) {
								bufferStart = 0;
								bufferEnd = bufferStart + read_bytes;
								totalLength = length;
								loaded = true;

								// a fully buffered font must not have trailing data
								if (bufferSize == length) {
									byte[] read_char = new byte[1];
									if (stream.read(read_char, 0, 1) > 0)
										loaded = false;
								}
								if (loaded)
									return true;
							}
							// Drops the partial buffer and closes the stream before the generic
							// path resets and rereads it.
							buffer = null;
							stream.close();
						} else if (stream instanceof FlateStream
								&& stream.getBaseStream() instanceof FileSubStream) {
							FlateStream buffered_stream = (FlateStream) stream;
							bufferSize = 10000;
							// Deflated streams are buffered whole up to a higher limit of 500000
							// bytes.
							if (length < 500000)
								bufferSize = length;
							buffer = new byte[bufferSize];
							if (buffered_stream.startStream(length)) {
								int read_bytes = buffered_stream.readBuffered(
										buffer, 0, bufferSize);
								if (bufferSize == read_bytes) {
									bufferStart = 0;
									bufferEnd = bufferStart + buffer.length;
									totalLength = length;
									loaded = true;
									if (bufferSize == length) {
										byte[] read_char = new byte[1];
										if (stream.read(read_char, 0, 1) > 0)
											loaded = false;
									}
									if (loaded)
										return true;
								}
							}
							buffer = null;
							stream.close();
						} else {
							byte[] data = readAll(stream);
							// Other streams are accepted here only if their decoded size matches
							// /Length1 exactly.
							if (data != null && data.length == length) {
								buffer = data;
								loaded = true;
								bufferStart = 0;
								bufferEnd = bufferStart + buffer.length;
								bufferSize = buffer.length;
								totalLength = bufferSize;
								return loaded;
							}
							buffer = null;
						}
					} catch (IOException e) {
					}
				}

			}

			// Generic path: totalLength comes from the bytes actually read, so the whole font
			// sits in buffer.
			try {
				int size = 30000;
				int chunk_size = size;
				int read_bytes = 0;
				byte[] file_buffer = new byte[size];
				stream.reset();

				for (;;) {
					int actual_bytes = stream.read(file_buffer, read_bytes,
							chunk_size);
					if (actual_bytes > 0)
						read_bytes = read_bytes + actual_bytes;
					if (actual_bytes < chunk_size)
						break;

					chunk_size = size;
					size = size * 2;
					byte[] hlp = new byte[size];
					System.arraycopy(file_buffer, 0, hlp, 0, read_bytes);
					file_buffer = hlp;
				}

				byte[] hlp = new byte[read_bytes];
				System.arraycopy(file_buffer, 0, hlp, 0, read_bytes);
				stream.close();
				buffer = hlp;
				loaded = true;
				bufferStart = 0;
				bufferEnd = bufferStart + buffer.length;
				bufferSize = buffer.length;
				totalLength = bufferSize;
			} catch (IOException e) {
				loaded = false;
			}

		} else {
			Logger.error(-1, "Embedded font file is not a stream");
		}
		return loaded;
	}

	/**
	 * Reads a whole file into an array sized from its length, returning null if the file is
	 * missing or reading fails.
	 */
	static byte[] readFile(String file_name) {
		byte[] file_buffer = null;
		try {
			RandomAccessFile myFile = new RandomAccessFile(file_name, "r");
			try {
				file_buffer = new byte[(int) myFile.length()];
				myFile.readFully(file_buffer);
				myFile.close();
			} catch (IOException e) {
				file_buffer = null;
			}

		} catch (FileNotFoundException e) {
		}
		return file_buffer;
	}

	/**
	 * totalLength stays 0 here, so any read outside [0, length) ends in OutOfRangeException.
	 */
	EmbeddedFontFile(byte[] buffer, int length) {
		this.buffer = buffer;
		bufferStart = 0;
		bufferEnd = bufferStart + length;
		bufferSize = length;

	}

	/**
	 * Returns the byte at an absolute position as an unsigned char from 0 to 255, moving the
	 * window first if needed.
	 */
	char getChar(int position) throws OutOfRangeException {
		if (position < bufferStart || position >= bufferEnd) {
			fillBuffer(position, 1);
		}

		return (char) (buffer[position - bufferStart] & 0xff);

	}

	/**
	 * Size of the current window, which is less than totalLength when windowed.
	 */
	public int getSize() {
		return bufferEnd - bufferStart;
	}

	// an overflowing range also goes to fillBuffer, which rejects it
	void checkRange(int position, int length) throws OutOfRangeException {
		if (position < 0 || position + length < position
				|| position + length > bufferEnd) {
			fillBuffer(position, length);
		}
	}

	/**
	 * The new window starts at position unless that would pass totalLength, in which case it ends
	 * there. With totalLength 50000 and bufferSize 10000, position 12000 gives [12000, 22000) and
	 * position 45000 gives [40000, 50000). Only the requested range is checked; the window spans
	 * bufferSize bytes whenever totalLength allows.
	 */
	void fillBuffer(int position, int length) throws OutOfRangeException {
		if (position < 0 || position + length > totalLength)
			throw new OutOfRangeException();

		if (stream instanceof FileSubStream) {
			FileSubStream inputStream = (FileSubStream) stream;
			// end - start equals min(bufferSize, end), so the refill never writes past the
			// bufferSize array.
			int new_buffer_end = Math.min(totalLength, position + bufferSize);
			int new_buffer_start = Math.max(0, new_buffer_end - bufferSize);

			// keep the still needed part of the old window
			int old_buffer_used = 0;
			// Only a forward move that overlaps the old window reuses bytes. For example, going
			// from [12000, 22000) to [15000, 25000) shifts 7000 bytes to the front, seeks to 22000
			// and reads the remaining 3000. Backward or disjoint moves reread the whole window.
			if (new_buffer_start > bufferStart
					&& new_buffer_start < bufferEnd) {
				old_buffer_used = bufferEnd - new_buffer_start;
				System.arraycopy(buffer, new_buffer_start - bufferStart,
						buffer, 0, old_buffer_used);
			}
			inputStream.seek(new_buffer_start + old_buffer_used);
			inputStream.read(buffer, old_buffer_used,
					new_buffer_end - new_buffer_start - old_buffer_used);

			bufferStart = new_buffer_start;
			bufferEnd = new_buffer_end;
		}

		else if (stream instanceof FlateStream
				&& stream.getBaseStream() instanceof FileSubStream) {
			FlateStream inputStream = (FlateStream) stream;

			int new_buffer_end = Math.min(totalLength, position + bufferSize);
			int new_buffer_start = Math.max(0, new_buffer_end - bufferSize);

			int old_buffer_used = 0;
			if (new_buffer_start > bufferStart
					&& new_buffer_start < bufferEnd) {
				old_buffer_used = bufferEnd - new_buffer_start;
				System.arraycopy(buffer, new_buffer_start - bufferStart,
						buffer, 0, old_buffer_used);
			}

			// Follows the same reuse rule as the FileSubStream branch, with readBuffered supplying
			// the decoded bytes.
			inputStream.seek(new_buffer_start + old_buffer_used);
			inputStream.readBuffered(buffer, old_buffer_used, new_buffer_end
					- new_buffer_start - old_buffer_used);

			bufferStart = new_buffer_start;
			bufferEnd = new_buffer_end;

		} else
			throw new OutOfRangeException();
	}

	/**
	 * Builds one char per byte, each taken as an unsigned value, so the chars range from 0 to 255.
	 */
	String getString(int position, int length) throws OutOfRangeException {
		if (position < bufferStart || position + length > bufferEnd) {
			fillBuffer(position, length);
		}

		position = position - bufferStart;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			sb.append((char) (buffer[position + i] & 0xff));
		}

		return sb.toString();
	}

	/**
	 * Combines length bytes big-endian, so bytes 0x01 0x02 0x03 with length 3 give 0x010203, which
	 * is 66051.
	 */
	int readUnsigned(int position, int length) throws OutOfRangeException {
		if (position < bufferStart || position + length > bufferEnd) {
			fillBuffer(position, length);
		}

		int result = 0;
		position = position - bufferStart;
		for (int i = 0; i < length; i++) {
			result = (result << 8) + (buffer[position + i] & 0xff);
		}

		return result;
	}

	int readUnsignedByte(int position) throws OutOfRangeException {
		if (position < bufferStart || position >= bufferEnd) {
			fillBuffer(position, 1);
		}

		int mbyte = buffer[position - bufferStart];
		return mbyte & 0xff;
	}

	/**
	 * Reads two bytes big-endian and sign-extends them. For example, 0xFF 0xFE gives 65534, bit 15
	 * is set, and the result is -2.
	 */
	int readShort(int position) throws OutOfRangeException {
		// position + 1 must also lie inside the window, so a value straddling bufferEnd triggers a
		// refill.
		if (position < bufferStart || position + 1 >= bufferEnd) {
			fillBuffer(position, 2);
		}

		int mshort = (buffer[position - bufferStart] & 0xff)
				* (1 << 8)
				+ (buffer[position - bufferStart + 1] & 0xff);
		if ((mshort & (1 << 15)) != 0) {
			mshort = mshort | 0xffff0000;
		}

		return mshort;
	}

	/**
	 * Does the same two-byte read as readShort but without sign extension, giving 0 to 65535.
	 */
	int readUnsignedShort(int position) throws OutOfRangeException {
		if (position < bufferStart || position + 1 >= bufferEnd) {
			fillBuffer(position, 2);
		}

		return (buffer[position - bufferStart] & 0xff)
				* (1 << 8)
				+ (buffer[position - bufferStart + 1] & 0xff);

	}

	/**
	 * Assembles four bytes big-endian into an int, so a first byte of 0x80 or more makes the int
	 * negative.
	 */
	int readUInt(int position) throws OutOfRangeException {
		if (position < bufferStart || position + 3 >= bufferEnd) {
			fillBuffer(position, 4);
		}

		int mint = position - bufferStart;
		return ((((((buffer[mint] & 0xff) << 8) + (buffer[mint + 1] & 0xff)) << 8) + (buffer[mint + 2] & 0xff)) << 8)
				+ (buffer[mint + 3] & 0xff);
	}

	/**
	 * Assembles four bytes exactly as readUInt does.
	 */
	int readInt(int position) throws OutOfRangeException {
		if (position < bufferStart || position + 3 >= bufferEnd) {
			fillBuffer(position, 4);
		}
		int mint = position - bufferStart;
		return ((((((buffer[mint] & 0xff) << 8) + (buffer[mint + 1] & 0xff)) << 8) + (buffer[mint + 2] & 0xff)) << 8)
				+ (buffer[mint + 3] & 0xff);
	}

	/**
	 * Reads one byte as -128 to 127, so 0xF0 becomes 240, bit 7 is set, and the result is -16.
	 */
	int readSignedByte(int position) throws OutOfRangeException {
		int mbyte;
		if (position < bufferStart || position >= bufferEnd) {
			fillBuffer(position, 1);
		}

		mbyte = buffer[position - bufferStart];

		int result = mbyte & 0xff;
		if ((result & (1 << 7)) != 0) {
			result = result | 0xffffff00;
		}

		return result;
	}

	public void onSizeHint(int hint) {

	}

	public boolean hasFontData() {
		return false;
	}

}
