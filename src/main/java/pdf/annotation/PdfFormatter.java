/*
 * Converts annotation data to and from PDF syntax: colour operators, string and name tokens,
 * numbers with a fixed number of decimals, date strings and Flate-compressed bytes, plus decoding
 * of PDF text strings into Java strings. Every method is static and shares no state, so calls can
 * come in any order. encodeString uses mapCharsToFont to choose between literal and hex form, and
 * writeEncodedString wraps it for encrypted output. The formatFloat family builds on
 * Float.toString, and the nested Joiner builds separated lists because its own toString yields the
 * separator only from the second call on.
 */
package pdf.annotation;

import app.text.ToUnicodeCMap;
import app.text.PdfAction;
import app.text2.FontKey;
import app.text2.Rect2;

import com.nordabex.android.reader.app.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;
import java.util.zip.Deflater;

public class PdfFormatter {
    /**
     * Builds an integer rect that encloses two corner points given in either order, grown by
     * margin on every side. Each extent adds 1.5 before the int cast truncates, e.g. x1=10, x2=20,
     * margin=2 gives x=8 and width=(int)(10+1+0.5+4)=15.
     */
    static Rect2 rectFromPoints(float x1, float y1, float x2, float y2,
                                          float margin) {
        Rect2 pdfrect = new Rect2();
        if (x1 < x2) {
            pdfrect.x = (int) (x1 - margin);
            pdfrect.width = (int) ((x2 - x1) + 1.0F + 0.5F + (2.0F * margin));
        } else {
            pdfrect.x = (int) (x2 - margin);
            pdfrect.width = (int) ((x1 - x2) + 1.0F + 0.5F + (2.0F * margin));
        }
        if (y1 < y2) {
            pdfrect.y = (int) (y1 - margin);
            pdfrect.height = (int) ((y2 - y1) + 1.0F + 0.5F + (2.0F * margin));
        } else {
            pdfrect.y = (int) (y2 - margin);
            pdfrect.height = (int) ((y1 - y2) + 1.0F + 0.5F + (2.0F * margin));
        }
        return pdfrect;
    }

    /**
     * Gray colours emit one component with G or g, other colours the colour's own toString with RG
     * or rg. As PDF content-stream syntax defines, uppercase sets the stroke colour and lowercase
     * the fill colour.
     */
    static String colorOperator(PdfColor pdfcolor, boolean stroke) {
        StringBuffer stringbuffer = new StringBuffer();
        if (pdfcolor.isGray()) {
            stringbuffer.append(pdfcolor.formatRed());
            if (stroke)
                stringbuffer.append(" G");
            else
                stringbuffer.append(" g");
        } else {
            stringbuffer.append(pdfcolor.toString());
            if (stroke)
                stringbuffer.append(" RG");
            else
                stringbuffer.append(" rg");
        }
        return stringbuffer.toString();
    }

    /**
     * Returns a delimited PDF string: hex <...> or literal (...). When an exception occurs it
     * returns text with only parentheses and newlines escaped and no delimiters.
     */
    public static String encodeString(String text, FontKey fontKey,
                                             boolean withBom) {
        boolean useHex = true;
        char chars[] = null;
        StringBuffer stringbuffer = new StringBuffer();
        String result;
        try {
            // With a font, chars above 0xFF are swapped for font codes, so the width test below
            // sees the codes that will be written.
            if (fontKey == null) {
                chars = text.toCharArray();
            } else {
                chars = mapCharsToFont(text, fontKey, false);
            }
            // CID fonts and characters above 0xFF need a hex string
            if (((fontKey != null) && (fontKey.font != null) && (fontKey.font.isCidFont()))) {
                useHex = true;
            } else {
                // Any char with a nonzero high byte forces hex, because a literal string here
                // writes only the low byte of each char.
                int count = chars.length;
                useHex = false;
                for (int index = 0; index < count; index++)
                    if ((chars[index] & 0xff00) != 0) {
                        useHex = true;
                        break;
                    }

            }
            if (useHex) {
                // Hex output reads the original text again, not the font-mapped chars, so each
                // UTF-16 unit becomes four hex digits and newlines are dropped.
                chars = text.toCharArray();
                stringbuffer.append('<');
                if (withBom)
                    stringbuffer.append("FEFF");
                for (char c : chars) {
                    if (c == '\n')
                        continue;
                    byte nibble = (byte) (c >> 12 & 0xf);
                    // 55 plus 10 is 'A' and 48 is '0', so each nibble becomes an uppercase hex
                    // digit; 'é' (0x00E9) gives 00E9.
                    stringbuffer.append((char) ((nibble > 9 ? 55 : 48) + nibble));
                    nibble = (byte) (c >> 8 & 0xf);
                    stringbuffer.append((char) ((nibble > 9 ? 55 : 48) + nibble));
                    nibble = (byte) (c >> 4 & 0xf);
                    stringbuffer.append((char) ((nibble > 9 ? 55 : 48) + nibble));
                    nibble = (byte) (c & 0xf);
                    stringbuffer.append((char) ((nibble > 9 ? 55 : 48) + nibble));
                }

                stringbuffer.append('>');
            } else {
                stringbuffer.append('(');
                int index = 0;
                for (int count = chars.length; index < count; index++) {
                    // Every char is at most 0xFF here because the hex test failed, so masking
                    // loses nothing.
                    int code = chars[index] & 255;
                    // non-ASCII bytes, parentheses and backslashes become octal escapes
                    if ((code > 127) || (code == 40) || (code == 41) || (code == 92)) {
                        stringbuffer.append('\\');
                        // Three octal digits, high bits first; '(' (40) becomes \050 and a 0xE9
                        // byte becomes \351.
                        stringbuffer.append((char) ((code >> 6 & 7) + 48));
                        stringbuffer.append((char) ((code >> 3 & 7) + 48));
                        stringbuffer.append((char) ((code & 7) + 48));
                    } else if (code == 10) {
                        // A newline becomes the \r escape when there is no font, and a space when
                        // a font is used.
                        if (fontKey == null)
                            stringbuffer.append("\\r");
                        else
                            stringbuffer.append(' ');
                    } else {
                        stringbuffer.append((char) code);
                    }
                }
                stringbuffer.append(')');
            }
            result = stringbuffer.toString();
        } catch (Exception exception) {
            text = UiUtils.replaceAll(text, "(", "\\050");
            text = UiUtils.replaceAll(text, ")", "\\051");
            text = UiUtils.replaceAll(text, "\n", "\\r");
            result = text;
        }
        return result;
    }

    public static void writeEncodedString(String text, FontKey fontKey, PdfAction pdfstring,
                                                 int objectNumber, int generation, DataOutputStream dataoutputstream) {
        // Strips the first and last char of the encoded form, encrypts the rest for the given
        // object and generation numbers, and always writes the result inside parentheses. On an
        // IOException it writes the unencrypted delimited form instead and ignores any second
        // failure.
        String encoded = encodeString(text, fontKey, false);
        String inner = encoded.substring(1, encoded.length() - 1);
        try {
            byte bytes[] = pdfstring.encryptString(inner, objectNumber, generation);
            dataoutputstream.writeBytes("(");
            dataoutputstream.write(bytes);
            dataoutputstream.writeBytes(")");
        } catch (IOException ioexception) {
            try {
                dataoutputstream.writeBytes(encoded);
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Replaces each char above 0xFF with the code that pdfcmap.unicodeToCode returns; chars up to
     * 0xFF pass through unchanged. A result of 0 counts as unmapped and becomes '¤' unless
     * keepUnmapped is true, in which case the 0 is stored. fontKey.font must be non-null.
     */
    public static char[] mapCharsToFont(String text, FontKey fontKey, boolean keepUnmapped) {
        char chars[] = text.toCharArray();
        int length = text.length();
        ToUnicodeCMap pdfcmap = fontKey.font.getCMap();
        for (int index = 0; index < length; index++)
            if (chars[index] > 'ÿ') {
                int code = pdfcmap.unicodeToCode(chars[index]);
                if ((code == 0) && (!keepUnmapped))
                    chars[index] = '¤';
                else
                    chars[index] = (char) code;
            }

        return chars;
    }

    /**
     * An array value is taken as is, a name object by its name, and a string value as a
     * one-element array. The result is null when the field has no value or the value is none of
     * these.
     */
    public static String[] getFieldValues(FormField pdfformfield) {
        FormField.FieldValue fieldvalue = pdfformfield.getValue();
        String values[] = null;
        if (fieldvalue != null) {
            String selected[] = null;
            String value = null;
            if (fieldvalue.isArray())
                selected = fieldvalue.getArray();
            else {
                if (fieldvalue.isObject())
                    value = fieldvalue.getValueObject().getName();
                else if (fieldvalue.isString())
                    value = fieldvalue.getString();
                if (value != null) {
                    selected = new String[1];
                    selected[0] = value;
                }
            }
            if (selected != null) {
                Object exportValues[] = pdfformfield.getExportValues();
                String labels[] = pdfformfield.getOptionLabels();
                // map the selected labels to their export values
                if ((exportValues != null) && (labels != null) && (labels[0] != null)) {
                    // When the field has both export values and option labels, each selection is
                    // looked up among the labels and replaced by the export value at the same
                    // index.
                    Vector vector = new Vector();
                    int index = 0;
                    for (int count = selected.length; index < count; index++) {
                        String name = selected[index];
                        int position = 0;
                        int labelIndex = 0;
                        // position ends at the index of the first matching label, or at
                        // labels.length when none matches.
                        for (int labelCount = labels.length; labelIndex < labelCount; labelIndex++) {
                            if (labels[labelIndex].equals(name))
                                break;
                            position++;
                        }
                        // Selections that match no label are dropped, so the result can be shorter
                        // than the selection, or empty.
                        if (position < labels.length)
                            vector.addElement((String) exportValues[position]);
                    }
                    values = (String[])vector.toArray(new String[vector.size()]);
                } else {
                    values = selected;
                }
            }
        }
        return values;
    }

    /**
     * The listed characters are written as '#' plus Integer.toHexString of the char, with no zero
     * padding: space gives "#20" and tab gives "#9". Other chars are copied unchanged. If an
     * exception occurs, such as a null name, the input is returned as it was.
     */
    public static String escapeNameString(String name) {
        StringBuffer stringbuffer = new StringBuffer();
        try {
            char[] chars = name.toCharArray();
            for (char c : chars) {
                if ((c == '#') || (c == '/') || (c == '\t') || (c == ' ') || (c == '\r')
                        || (c == '\n') || ((c < '!') && (c > '~'))) {
                    stringbuffer.append('#');
                    stringbuffer.append(Integer.toHexString( c));
                    continue;
                }
                stringbuffer.append(c);
            }
            name = stringbuffer.toString();
        } catch (Exception e) { }
        return name;
    }

    /**
     * Produces the same operator strings as colorOperator, following the same gray and colour
     * rules.
     */
    static String colorOperatorText(PdfColor pdfcolor, boolean stroke) {
        StringBuffer stringbuffer = new StringBuffer();
        if (pdfcolor.isGray()) {
            stringbuffer.append(pdfcolor.formatRed());
            if (stroke)
                stringbuffer.append(" G");
            else
                stringbuffer.append(" g");
        } else {
            stringbuffer.append(pdfcolor.toString());
            if (stroke)
                stringbuffer.append(" RG");
            else
                stringbuffer.append(" rg");
        }
        return stringbuffer.toString();
    }

    /**
     * Truncates Float.toString to at most the given decimals without rounding. It stops at the first
     * run of two zeros, removes any trailing zeros counted, and keeps at least one digit. 0.1005f
     * gives "0.1", 1.5f gives "1.5", and 2.0f gives "2.0".
     */
    static String formatFloat(float value, int decimals) {
        int zeros = 0;
        String text = Float.toString(value);
        int length = text.length();
        int start = text.indexOf('.') + 1;
        // end caps how many digits are read, so digits are cut, not rounded: 3.25f with 1 decimal
        // stops after '2' and gives "3.2".
        int end = Math.min(length, start + decimals);
        int pos = start;
        // stop at the second zero in a row; trailing zeros are cut off
        while (pos < end) {
            int current = pos++;
            if (text.charAt(current) == '0') {
                zeros++;
                if (zeros == 2)
                    break;
            } else {
                zeros = 0;
            }
        }
        // Removes the zeros counted at the stop point. For 0.1005f with 4 decimals the loop breaks
        // with pos 5 and zeros 2, leaving pos 3.
        pos -= zeros;
        if (pos == start)
            pos++;
        return text.substring(0, pos);
    }

    /**
     * Drops a trailing ".0" so whole numbers print as integers: 2.0f gives "2", while 1.5f stays
     * "1.5".
     */
    static String formatFloatTrimmed(float value, int decimals) {
        String text = formatFloat(value, decimals);
        if (text.endsWith(".0"))
            text = text.substring(0, text.indexOf('.'));
        return text;
    }

    static String formatFraction(int numerator, int decimals, int denominator) {
        // numerator/denominator to the given decimals; equal ones give "1.0" directly. (25,4,100)
        // gives "0.25".
        return (numerator != denominator) ? formatFloat(numerator / (float) denominator, decimals) : "1.0";
    }

    /**
     * Decodes a PDF text string and returns null for null input. Both forms then have CR LF and
     * lone CR turned into LF.
     */
    public static String decodeText(String text) {
        String decoded = text;
        if (decoded != null) {
            if (text.startsWith("þÿ")) {
                StringBuffer stringbuffer = new StringBuffer();
                int pos = 2;
                for (int length = decoded.length(); pos < length;) {
                    int high = decoded.charAt(pos++) & 0xff;
                    int low = decoded.charAt(pos++) & 0xff;
                    stringbuffer.append((char) (low | high << 8));
                }

                decoded = stringbuffer.toString();
            }
            decoded = UiUtils.replaceAll(decoded, "\r\n", "\n");
            decoded = UiUtils.replaceAll(decoded, "\r", "\n");
        }
        return decoded;
    }

    /**
     * Returns formatFraction without a trailing ".0": (200,4,100) gives "2", and (7,4,7) gives "1"
     * through the "1.0" shortcut.
     */
    static String formatRatioTrimmed(int numerator, int decimals, int denominator) {
        String text = formatFraction(numerator, decimals, denominator);
        if (text.endsWith(".0"))
            text = text.substring(0, text.indexOf('.'));
        return text;
    }

    /**
     * Formats milliseconds as a PDF date D:YYYYMMDDHHmmSS, followed by the default zone's offset
     * in whole hours, such as "+02'00'". A zero offset gives "Z00'00'". On any exception the text
     * built so far is returned, which may be empty.
     */
    public static String formatDate(long time) {
        StringBuffer stringbuffer = new StringBuffer();
        try {
            Date date = new Date(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            stringbuffer.append(new SimpleDateFormat("'D:'yyyyMMddHHmmss").format(date));
            // Passes era 1 and the YEAR, MONTH, DAY_OF_MONTH, DAY_OF_WEEK and MILLISECOND fields
            // (Calendar constants 1, 2, 5, 7, 14). Integer division by 3600000 truncates toward
            // zero, so a -5:30 offset gives -5 and the minutes are lost.
            int offsetHours = TimeZone.getDefault().getOffset(1, calendar.get(1),
                                                    calendar.get(2), calendar.get(5), calendar.get(7),
                                                    calendar.get(14)) /
                    3600000;
            if (offsetHours == 0)
                stringbuffer.append('Z');
            else if (offsetHours > 0)
                stringbuffer.append('+');
            else
                stringbuffer.append('-');
            offsetHours = Math.abs(offsetHours);
            // Pads the hour to two digits: 3 gives "03".
            if (offsetHours < 10)
                stringbuffer.append('0');
            stringbuffer.append(offsetHours);
            stringbuffer.append("'00'");
        } catch (Exception exception) {
        }
        return stringbuffer.toString();
    }
    /**
     * Compresses in one pass with a default Deflater, which produces zlib-wrapped output as
     * FlateDecode expects. Calling finish() before the loop lets deflate drain all the input, and
     * the loop copies chunks of up to 1 KB until finished() is true.
     */
    public static byte[] deflate(byte[] data)
            throws Exception {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        // The input length only sets the starting capacity; the stream grows as needed.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(data.length);
        byte buf[] = new byte[1024];
        while (!deflater.finished()) {
            int cnt = deflater.deflate(buf);
            bytearrayoutputstream.write(buf, 0, cnt);
        }
        bytearrayoutputstream.close();
        return bytearrayoutputstream.toByteArray();
    }


    public static final float HIGHLIGHT_ALPHA = 0.24F;
    /**
     * Stroke width of the line that TextMarkupAnnotation.buildPaths draws.
     */
    public static final float DEFAULT_LINE_WIDTH = 4.1666665F;

    /**
     * Supplies separators for string building. Appending the same instance before every element
     * puts the separator only between elements. An instance cannot be reused, because firstPass is
     * never set back to true.
     */
    public static class Joiner
        {

            private final String separator;
            /**
             * True until the first toString call.
             */
            boolean firstPass;

            /**
             * Turns a single separator char into a one-char string.
             */
            public Joiner(char c)
            {
                firstPass = true;
                separator = "" + c;
            }

            public Joiner(String s)
            {
                firstPass = true;
                separator = s;
            }

            /**
             * Uses affix as both prefix and suffix.
             */
            public static <T> String joinIterable(String affix, Iterable<T> iterable, String separator)
            {
                return joinIterableWrapped(affix, affix, iterable, separator);
            }

            /**
             * ("[", "]", [a,b], ",") gives "[a,b]". An empty iterable gives "" with no prefix or
             * suffix. Elements must be non-null.
             */
            public static <T> String joinIterableWrapped(String prefix, String suffix, Iterable<T> iterable, String separator)
            {
                if(!isIterableEmpty(iterable))
                {
                    Joiner joiner = new Joiner(separator);
                    String text = prefix;
                    for (T t : iterable) {
                        // Before the first element the joiner adds "", and before each later
                        // element the separator; ("<", ">", [x,y,z], "|") gives "<x|y|z>".
                        text = (new StringBuilder(String.valueOf(text))).append(joiner).append(t.toString()).toString();
                    }
                    return (new StringBuilder(String.valueOf(text))).append(suffix).toString();
                } else
                {
                    return "";
                }
            }

            /**
             * Array form of joinIterableWrapped with the same output. An empty array gives "" and
             * a null array throws a NullPointerException.
             */
            public static <T> String joinArray(String prefix, String suffix, T items[], String separator)
            {
                if(items.length != 0)
                {
                    Joiner joiner = new Joiner(separator);
                    String text = prefix;
                    int count = items.length;
                    for(int index = 0; index < count; index++)
                    {
                        T t = items[index];
                        text = (new StringBuilder(String.valueOf(text))).append(joiner).append(t.toString()).toString();
                    }

                    return (new StringBuilder(String.valueOf(text))).append(suffix).toString();
                } else
                {
                    return "";
                }
            }

            public static <T> boolean isIterableEmpty(Iterable<T> iterable)
            {
                // Asks for a fresh iterator, so the for-each in joinIterableWrapped later starts
                // its own iteration.
                return !iterable.iterator().hasNext();
            }

            // empty on the first call, the separator afterwards
            @Override
            public String toString()
            {
                if(!firstPass)
                    return separator;
                firstPass = false;
                return "";
            }
        }
}
