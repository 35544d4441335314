/*
 * Holds the /N, /R and /D entries of an action dictionary and writes them back out as a
 * dictionary. It also gathers static helpers that turn floats, colours, dates, strings, names and
 * byte data into PDF syntax. The constructor wraps each entry that is present with PdfObject.wrap,
 * and write emits only the non-null ones, in N, R, D order. For strings, encodeString may first
 * map wide chars with mapGlyphs through the span font's ToUnicode table, then picks hex or literal
 * form. resolveNames reads a form field's value and maps export names back to option labels.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.pdf.FontEncoding;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.render.PageInfo;
import com.nordabex.android.reader.render.Rect2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;
import java.util.zip.Deflater;

public class PdfAction
{
	PdfObject name;
	private PdfObject route, destination;
	PdfDictionary dictionary;

	/**
	 * A null dict leaves every field null, so write then emits just "<< >>".
	 */
	public PdfAction(PdfDictionary dict)
	{
		if (dict != null)
			dictionary = dict;

		Object value;
		if (dict != null && (value = dict.get("/N")) != null)
			name = PdfObject.wrap(value);

		if (dict != null)
		{
			if ((value = dict.get("/R")) != null)
				route = PdfObject.wrap(value);
		}

		if (dict != null && (value = dict.get("/D")) != null)
			destination = PdfObject.wrap(value);
	}

	/**
	 * Entries after the first get a leading space, so with name null the output starts "<< /R "
	 * and an empty action gives "<< >>".
	 */
	final void write(DataOutput output, PdfStringWriter writer) throws IOException
	{
		output.writeBytes("<<");

		if (name != null)
		{
			output.writeBytes("/N ");
			name.write(output, writer);
		}

		if (route != null)
		{
			output.writeBytes(" /R ");
			route.write(output, writer);
		}

		if (destination != null)
		{
			output.writeBytes(" /D ");
			destination.write(output, writer);
		}

		output.writeBytes(" >>");
	}

	/**
	 * Builds an integer rectangle around two corners given in either order, widened by penWidth on
	 * every side. Width adds 1 for the inclusive end pixel and 0.5 so the int cast rounds.
	 * Example: left 10, right 20, pen 2 gives left 8 and width (int)15.5 = 15.
	 */
	static Rect2 paddedRect(float left, float top, float right, float bottom, float penWidth)
	{
		Rect2 rect = new Rect2();

		if (left < right)
		{
			rect.left = (int) (left - penWidth);
			rect.width = (int) (right - left + 1.0f + 0.5f + penWidth * 2.0f);
		}
		else
		{
			rect.left = (int) (right - penWidth);
			rect.width = (int) (left - right + 1.0f + 0.5f + penWidth * 2.0f);
		}

		if (top < bottom)
		{
			rect.top = (int) (top - penWidth);
			rect.height = (int) (bottom - top + 1.0f + 0.5f + penWidth * 2.0f);
		}
		else
		{
			rect.top = (int) (bottom - penWidth);
			rect.height = (int) (top - bottom + 1.0f + 0.5f + penWidth * 2.0f);
		}

		return rect;
	}

	/**
	 * Text opening with the chars FE FF is read as UTF-16BE stored one byte per char: each later
	 * pair of low bytes becomes one char. Line endings are then folded to LF. The CRLF pass must
	 * run before the lone-CR pass, or each CRLF would turn into two LFs.
	 */
	public static String normalizeText(String text)
	{
		if (text == null)
			return text;

		if (text.startsWith("\u00FE\u00FF"))
		{
			StringBuffer buffer = new StringBuffer();
			for (int i = 2; i < text.length(); i += 2)
			{
				char ch = 0;

				ch = (char) ((((char) (text.charAt(i) & 0xff)) << 8) | (((char) (text.charAt(i + 1) & 0xff))));

				buffer.append(ch);
			}

			text = buffer.toString();
		}

		text = CloudAccountManager.replaceAllOf(text, "\r\n", "\n");
		text = CloudAccountManager.replaceAllOf(text, "\r", "\n");
		return text;
	}

	/**
	 * Cuts Float.toString output to at most digits places after the point and stops early at the
	 * first pair of zeros, which are dropped. At least one fraction digit is kept. Example:
	 * 1.2005f with digits 4 scans 2,0,0, ends with i=5 and zeros=2, and returns "1.2"; 3.0f gives
	 * "3.0".
	 */
	static String formatFloat(float num, int digits)
	{
		String str = Float.toString(num);
		int length = str.length();
		int dotIndex = str.indexOf('.') + 1;
		int end = Math.min(length, dotIndex + digits);
		int zeros = 0;
		int i = dotIndex;
		while (i < end)
		{
			if (str.charAt(i++) == '0')
			{
				++zeros;
				if (zeros == 2)
					break;
			}
			else
				zeros = 0;
		}

		int result = i - zeros;
		return str.substring(0, result == dotIndex ? result + 1 : result);
	}

	/**
	 * Drops a trailing ".0" so whole numbers print as integers, e.g. 3.0 gives "3".
	 */
	static String formatFloatTrimmed(float num, int digits)
	{
		String str = formatFloat(num, digits);
		if (str.endsWith(".0"))
			str = str.substring(0, str.indexOf('.'));
		return str;
	}

	/**
	 * num equal to denom returns "1.0" directly; otherwise the float quotient goes through
	 * formatFloat.
	 */
	static String formatRatio(int num, int digits, int denom)
	{
		return num == denom ? "1.0" : formatFloat((float) num / (float) denom, digits);
	}

	static String formatRatioTrimmed(int num, int digits, int denom)
	{
		String str = formatRatio(num, digits, denom);
		if (str.endsWith(".0"))
			str = str.substring(0, str.indexOf('.'));
		return str;
	}

	/**
	 * Gray colours give one gray level with the fill operator g; other colours give the colour's
	 * text with rg.
	 */
	static String fillColorOp(RgbColor color, boolean b)
	{
		StringBuffer buffer = new StringBuffer();
		if (color.isGray())
		{
			buffer.append(color.formatRed());
			buffer.append(" g");
		}
		else
		{
			buffer.append(color.toString());
			buffer.append(" rg");
		}

		return buffer.toString();
	}

	/**
	 * b picks the stroking operators G/RG over the fill operators g/rg.
	 */
	static String colorOp(RgbColor color, boolean b)
	{
		StringBuffer buffer = new StringBuffer();
		if (color.isGray())
		{
			buffer.append(color.formatRed());
			if (b)
				buffer.append(" G");
			else
				buffer.append(" g");
		}
		else
		{
			buffer.append(color.toString());
			if (b)
				buffer.append(" RG");
			else
				buffer.append(" rg");
		}

		return buffer.toString();
	}

	/**
	 * Chars up to 0xFF pass through unchanged. Wider chars are looked up in the span font's
	 * ToUnicode table, and a lookup result of 0 becomes char code 164. span.settings must be
	 * non-null.
	 */
	public static char[] mapGlyphs(String str, PageInfo span, boolean flag)
	{
		char[] chars = str.toCharArray();
		int length = str.length();

		FontEncoding toUnicode = span.settings.getToUnicode();
		for (int i = 0; i < length; i++)
		{
			if (chars[i] > '\u00ff')
			{
				int mapped = toUnicode.lookup(chars[i]);
				if (mapped != 0)
				{
					chars[i] = (char) mapped;
				}
				else
				{
					chars[i] = 164;
				}
			}
		}

		return chars;
	}

	/**
	 * Builds a PDF date string "D:yyyyMMddHHmmss" followed by the default zone's offset in whole
	 * hours. Example: +02'00'; a zero offset gives Z00'00'. The minutes are always written as 00.
	 */
	public static String formatDate(long time)
	{
		StringBuffer buffer = new StringBuffer();

		try
		{
			Date date = new Date(time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);

			buffer.append(new SimpleDateFormat("'D:'yyyyMMddHHmmss").format(date));
			TimeZone tz = TimeZone.getDefault();
			// Integer division truncates the offset toward zero, so a zone at -3.5 hours gives -3.
			int offsetHours = tz.getOffset(java.util.GregorianCalendar.AD, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.DAY_OF_WEEK), cal.get(Calendar.MILLISECOND)) / 1000 / 60 / 60;

			if (offsetHours == 0)
			{
				buffer.append('Z');
			}
			else if (offsetHours > 0)
			{
				buffer.append('+');
			}
			else
			{
				buffer.append('-');
			}

			int absOffset = Math.abs(offsetHours);
			if (absOffset < 10)
				buffer.append('0');
			buffer.append(absOffset);
			buffer.append("'00'");
		}
		catch (Exception exception)
		{
		}

		return buffer.toString();
	}

	/**
	 * Picks a hex string when the span font is a CID font, or when any char has bits above 0xFF
	 * after glyph mapping (mapping runs only when span is given). Otherwise it picks a literal
	 * string.
	 */
	public static String encodeString(String str, PageInfo span, boolean withByteOrderMark)
	{
		String text = null;

		try
		{
			char[] chars = null;

			if (span == null)
			{
				chars = str.toCharArray();
			}
			else
			{
				chars = mapGlyphs(str, span, false);
			}

			boolean isUnicode = false;
			if (span != null && span.settings != null && span.settings.isCidFont())
			{
				isUnicode = true;
			}
			else
			{
				int end = chars.length;
				for (int i = 0; i < end; i++)
				{
					if ((chars[i] & 0xFF00) != 0)
					{
						isUnicode = true;
						break;
					}
				}
			}

			StringBuffer buffer = new StringBuffer();

			if (isUnicode)
			{
				// The hex form re-reads the unmapped str. It writes four uppercase hex digits per
				// char, because 55+10 is 'A', and skips LF.
				chars = str.toCharArray();

				buffer.append('<');

				if (withByteOrderMark)
					buffer.append("FEFF");

				for (char val : chars)
				{
					if (val != '\n')
					{
						int nybble = val >> 12 & 0xf;
						buffer.append((char) (nybble <= 9 ? '0' + nybble : 55 + nybble));

						nybble = val >> 8 & 0xf;
						buffer.append((char) (nybble <= 9 ? '0' + nybble : 55 + nybble));

						nybble = val >> 4 & 0xf;
						buffer.append((char) (nybble <= 9 ? '0' + nybble : 55 + nybble));

						nybble = val & 0xf;
						buffer.append((char) (nybble <= 9 ? '0' + nybble : 55 + nybble));
					}
				}

				buffer.append('>');
			}
			else
			{
				buffer.append('(');

				int end = chars.length;
				for (int i = 0; i < end; i++)
				{
					// The literal form keeps only the low byte of each char. Bytes above 127, '(',
					// ')' and '\' become three-digit octal escapes; for example '(' becomes \050.
					int val = chars[i] & 255;

					if (val > 127 || val == 40 || val == 41 || val == 92)
					{
						buffer.append('\\');
						buffer.append((char) (('0' + (val >> 6 & 7))));
						buffer.append((char) (('0' + (val >> 3 & 7))));
						buffer.append((char) (('0' + (val & 7))));
					}
					else if (val == 10)
					{
						if (span == null)
							buffer.append("\\r");
						else
							buffer.append(' ');
					}
					else
					{
						buffer.append((char) val);
					}
				}

				buffer.append(')');
			}
			text = buffer.toString();
		}
		catch (Exception exception)
		{
			// Any failure falls back to escaping only parentheses and LF in the raw text, with no
			// delimiters added.
			text = CloudAccountManager.replaceAllOf(CloudAccountManager.replaceAllOf(CloudAccountManager.replaceAllOf(str, "(",
					"\\050"), ")", "\\051"), "\n", "\\r");
		}

		return text;
	}

	/**
	 * Writes '#' plus the hex code for '#', '/', whitespace and anything outside '!'..'~', so a
	 * space becomes #20. On an exception the input name is returned unchanged.
	 */
	public static String escapeName(String name)
	{
		StringBuffer buffer = new StringBuffer();

		try
		{
			char[] chars = name.toCharArray();
			for (int i = 0; i < chars.length; i++)
			{
				char val = chars[i];
				if (val == '#' || val == '/' || val == '\t' || val == ' ' || val == '\r' || val == '\n' || val < '!' || val > '~')
				{
					buffer.append('#');
					buffer.append(Integer.toHexString(val));
				}
				else
				{
					buffer.append(val);
				}
			}

			name = buffer.toString();
		}
		catch (Exception e)
		{
		}

		return name;
	}

	/**
	 * Compresses with Deflater's default settings and drains its output in 1 KB chunks until it
	 * reports finished. The output stream starts at the input's length.
	 */
	public static byte[] deflate(byte[] data) throws Exception
	{
		byte[] output = null;
		Deflater deflater = new Deflater();

		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);
		byte[] buffer = new byte[1024];

		while (!deflater.finished())
		{
			int num = deflater.deflate(buffer);
			stream.write(buffer, 0, num);
		}

		stream.close();
		output = stream.toByteArray();
		return output;
	}

	/**
	 * Takes the field's value list. If there is none, it wraps a single string value in a
	 * one-element array, trying the PDF string first and then the text. Returns null when the
	 * field has no value.
	 */
	public static String[] resolveNames(FormField field)
	{
		String[] result = null;
		FormField.FieldValue fieldValue = field.findValue();
		if (fieldValue != null)
		{
			String[] values = null;
			if (fieldValue.hasValues())
				values = fieldValue.getValues();
			else
			{
				String value;
				if (fieldValue.hasPdfString())
					value = fieldValue.getPdfString().getEncryptor();
				else
					value = fieldValue.hasText() ? fieldValue.getText() : null;
				if (value != null)
					values = new String[]
					{
						value
				};
			}

			if (values != null)
			{
				result = values;
				Object[] options = field.getOptions();
				String[] exportNames = field.getExportNames();

				// When options and export names exist, each value is replaced by the option at its
				// index in exportNames, and unmatched values are dropped. Example: exportNames
				// [a,b], options [Yes,No], value b gives [No].
				if (options != null && exportNames != null && exportNames[0] != null)
				{
					Vector vector = new Vector();

					for (int i = 0, len = values.length; i < len; i++)
					{
						String value = values[i];
						int index = 0;
						for (int j = 0, len2 = exportNames.length; j < len2; j++)
						{
							if (exportNames[j].equals(value))
								break;

							index++;
						}

						if (index < exportNames.length)
							vector.addElement((String) options[index]);
					}

					result = (String[]) vector.toArray(new String[vector.size()]);
				}
			}
		}

		return result;
	}
}
