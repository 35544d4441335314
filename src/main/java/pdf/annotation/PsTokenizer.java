package pdf.annotation;

class PsTokenizer {

    private byte[] data;
    private int pos;

    PsTokenizer(String text) {
        data = text.getBytes();
    }

    /**
     * Collects operands up to the first operator, then stops. The next call resumes at pos. If
     * input ends without an operator, the pending operands are dropped and null is returned. For
     * "/F1 12 Tf", pop gives 12, then "/F1".
     */
    PsOperation parse() {
        PsOperation op = new PsOperation();
        while (pos < data.length) {
            byte ch = data[pos];
            // Only a leading digit starts a number, so "-1" or ".5" is taken as the operator.
            if (Character.isDigit(ch)) {
                op.push(readNumber());
            } else if (Character.isWhitespace(ch))
                pos++;
            else if (ch == '/') {
                op.push(readToken());
            } else {
                op.setOperation(readToken());
                break;
            }
        }
        return op.getOperation() == null ? null : op;
    }

    /**
     * Any '.' makes the result a Float, e.g. "12.5" gives 12.5 and "12" gives the Integer 12.
     * Reading stops at the first non-digit, so "12Tf" yields 12 and leaves "Tf".
     */
    Number readNumber() {
        boolean decimal = false;
        int start = pos;
        int ch = data[pos] & 0xff;
        while (Character.isDigit(ch)) {
            if (++pos == data.length)
                break;
            ch = data[pos] & 0xff;
            if (ch == '.') {
                decimal = true;
                if (++pos == data.length)
                    break;
                ch = data[pos] & 0xff;
            }
        }
        return decimal ? (Number) Float.valueOf(new String(data, start, pos - start))
                        : Integer.valueOf(new String(data, start, pos - start));
    }

    /**
     * Reads up to whitespace only, so a leading '/' is kept and brackets are not split off.
     */
    String readToken() {
        int start = pos;
        int ch = data[pos] & 0xff;
        while (!Character.isWhitespace(ch)) {
            if (++pos == data.length)
                break;
            ch = data[pos] & 0xff;
        }
        return new String(data, start, pos - start);
    }
}
