package org.alvotec.mac;

public final class HexDumper {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     *
     * @param tag
     *            a custom description of the data
     * @param data
     *            the data to be dumped
     * @return a formatted HEX dump to print to a console
     *         or file
     */
    public static String dump(String tag, byte[] data) {

        // data must not be null; tag may be null.
        int length = data.length;

        StringBuffer buf = new StringBuffer();

        // Write labels and property values
        buf.append(length + "b");
        if (tag != null)
            buf.append(" (" + tag + ")");
        buf.append(':');

        // Leave a tab between labels and main data area
        int tabcol = buf.toString().length() + 8 & ~7;
        buf.append('\t');

        // The maximum number of bytes per line of hex data
        int totalcols = (80 - tabcol) / 3;

        // Output formatted data
        for (int index = 0; index < length; ++index) {
            if (index != 0 && index % totalcols == 0) {
                buf.append('\n');
                // Continuation lines are indented with tabs to the same column as the first line.
                for (int i = 0; i < tabcol / 8; ++i)
                    buf.append('\t');
            }

            int tmp = 0xFF & data[index];

            buf.append(HEX_DIGITS[tmp >> 4]);
            buf.append(HEX_DIGITS[tmp & 0x0F]);
            buf.append(' ');
        }

        // Make sure that the dump ends on a newline
        buf.append('\n');

        return buf.toString();
    }
}
