/*
 * Encodes a code point in UTF-8 as one to four bytes, choosing the form by range; values above
 * 0x10ffff give an empty array.
 */
package app.text;

class Utf8Encoding extends TextEncoding
{
	Utf8Encoding()
	{
		super("UTF-8");
	}

	@Override
	boolean isMultiByte()
	{
		return true;
	}

	@Override
	byte[] toBytes(int ch)
	{
		// For example, 0xe9 takes the two-byte form: 0xc0 + (0xe9 >> 6) = 0xc3, then 0x80 + 0x29 =
		// 0xa9.
		return ch <= 0x7f
			? new byte[]{(byte) ch}
			: ch <= 0x7ff
				? new byte[]{(byte) (0xc0 + (ch >> 6)),
					(byte) (0x80 + (ch & 0x3f))}
				: ch <= 0xffff
					? new byte[]{(byte) (0xe0 + (ch >> 12)),
						(byte) (0x80 + ((ch >> 6) & 0x3f)),
						(byte) (0x80 + (ch & 0x3f))}
					: ch <= 0x10ffff
						? new byte[] {(byte) (0xf0 + (ch >> 18)),
							(byte) (0x80 + ((ch >> 12) & 0x3f)),
							(byte) (0x80 + ((ch >> 6) & 0x3f)),
							(byte) (0x80 + (ch & 0x3f))}
						: new byte[0];
	}
}
