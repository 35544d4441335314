package com.nordabex.android.reader.app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes bytes as fixed-width digits of a radix (radix 16: two hex digits a byte), so stored
 * values never hold the separators of the records they sit in.
 */
public class Codec {

	private static int width(int radix) {
		return Integer.toString(255, radix).length();
	}

	public static String encode(byte[] data, int radix) throws IOException {
		int w = width(radix);
		StringBuilder sb = new StringBuilder(data.length * w);
		for (byte b : data) {
			String d = Integer.toString(b & 0xFF, radix);
			for (int i = d.length(); i < w; i++) sb.append('0');
			sb.append(d);
		}
		return sb.toString();
	}

	public static byte[] decode(String text, int radix) throws IOException {
		int w = width(radix);
		ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() / w);
		for (int i = 0; i + w <= text.length(); i += w) out.write(Integer.parseInt(text.substring(i, i + w), radix));
		return out.toByteArray();
	}
}
