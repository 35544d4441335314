/*
 * Turns a string whose chars each hold two bytes of deflated data back into the original bytes. A
 * java.util.zip Inflater decodes them into an array of inflated_length bytes, or the result is
 * null on malformed input.
 */
package app.settings;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public abstract class CompressedStringData {
	String source;
	int inflated_length;

	public CompressedStringData(String source, int inflated_length) {
		this.source = source;
		this.inflated_length = inflated_length;
	}

	public byte[] inflate() {
		char[] chars = source.toCharArray();
		int length = chars.length;

		// each char carries two bytes of the deflated data, high byte first
		byte[] buffer = new byte[length * 2];
		int bufferIndex = 0;

		for (int i = 0; i < length; ++i) {
			int entry = chars[i];
			buffer[bufferIndex++] = (byte) (entry >>> 8);
			buffer[bufferIndex++] = (byte) (entry & 0xFF);
		}

		Inflater inflater = new Inflater();
		inflater.setInput(buffer, 0, buffer.length);
		// Output past inflated_length is left unread, and shorter output leaves trailing zero
		// bytes.
		byte[] decompressed_data = new byte[inflated_length];

		try {
			inflater.inflate(decompressed_data);
		} catch (DataFormatException e) {
			decompressed_data = null;
		}

		inflater.end();
		return decompressed_data;
	}

}
