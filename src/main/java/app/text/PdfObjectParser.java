package app.text;

/**
 * Turns the token stream of a <code>ContentTokenizer</code> into PDF objects, with two tokens of
 * lookahead. Keywords are interned, so they are compared by reference.
 */
final class PdfObjectParser {

    /** Cross reference table used for references and stream lengths. */
    private PdfAction document;

    private ContentTokenizer tokeniser;

    /** True when a dictionary followed by 'stream' is read as a stream. */
    private boolean allowStreams;

    /** Set once "ID" is the next token: the inline image data that follows is not tokenised. */
    private boolean inlineData;

    /** Object whose strings and streams are decrypted, or -1 for none. */
    private int objNum = -1, objGen;

    private PdfTypedValue currentToken = new PdfTypedValue();
    private PdfTypedValue nextToken = new PdfTypedValue();

    PdfObjectParser(PdfAction doc, ContentTokenizer tokens, boolean readStreams) {
        document = doc;
        tokeniser = tokens;
        allowStreams = readStreams;
        tokeniser.nextToken(currentToken);
        tokeniser.nextToken(nextToken);
    }

    /** Strings and streams read from now on belong to object num/gen of an encrypted file. */
    void setDecryption(int num, int gen) {
        objNum = num;
        objGen = gen;
    }

    ContentTokenizer getTokeniser() {
        return tokeniser;
    }

    private void advance() {
        PdfTypedValue temp = currentToken;
        currentToken = nextToken;
        nextToken = temp;
        if (currentToken.type == 5 && currentToken.obj == "ID") {
            // the raw image data follows: leave it for readInlineData
            inlineData = true;
            nextToken.type = 14;
            nextToken.obj = null;
        } else {
            tokeniser.nextToken(nextToken);
        }
    }

    /** True when the current token is the keyword "ID" of an inline image. */
    boolean atInlineData() {
        return inlineData && currentToken.type == 5 && currentToken.obj == "ID";
    }

    /**
     * Reads the data of an inline image after "ID" up to "EI", then resumes tokenising after it.
     */
    byte[] readInlineData() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        tokeniser.readChar(); // the single white-space byte after ID
        int c, prev2 = -1, prev1 = -1, prev0 = -1;
        while ((c = tokeniser.readChar()) != -1) {
            out.write(c);
            // white space, "EI", then white space or the end closes the data
            if (c == 'I' && prev0 == 'E' && ContentTokenizer.isWhitespace(prev1)
                    && (tokeniser.peekChar() == -1 || ContentTokenizer.isWhitespace(tokeniser.peekChar()))) {
                break;
            }
            prev2 = prev1;
            prev1 = prev0;
            prev0 = c;
        }
        byte[] data = out.toByteArray();
        int n = Math.max(0, data.length - 3);
        byte[] result = new byte[n];
        System.arraycopy(data, 0, result, 0, n);
        inlineData = false;
        tokeniser.nextToken(currentToken);
        tokeniser.nextToken(nextToken);
        return result;
    }

    /** Reads one object and returns it as Integer, Float, String, PdfString, PdfArray... */
    Object readObject() {
        PdfTypedValue v = new PdfTypedValue();
        readObject(v);
        return v.type == 1 ? (Object) Integer.valueOf(v.intValue) : v.type == 2 ? (Object) Float.valueOf(v.floatValue) : v.obj;
    }

    /**
     * Reads one object into result: type 7 array, 8 dictionary, 9 stream, 10 reference, else the
     * token itself.
     */
    void readObject(PdfTypedValue result) {
        if (currentToken.type == 5 && currentToken.obj == "[") {
            advance();
            PdfArray array = new PdfArray(document);
            while (currentToken.type != 12 && (currentToken.type != 5 || currentToken.obj != "]")) {
                array.add(readObject());
            }
            if (currentToken.type == 12) {
                Logger.error(tokeniser.getPos(), "End of file inside array");
            }
            advance();
            result.type = 7;
            result.obj = array;
        } else if (currentToken.type == 5 && currentToken.obj == "<<") {
            advance();
            PdfDictionary dict = new PdfDictionary(document);
            PdfTypedValue value = new PdfTypedValue();
            while (currentToken.type != 12 && (currentToken.type != 5 || currentToken.obj != ">>")) {
                if (currentToken.type != 4) {
                    Logger.error(tokeniser.getPos(), "Dictionary key must be a name object");
                    advance();
                    continue;
                }
                String key = (String) currentToken.obj;
                advance();
                if (currentToken.type == 12 || currentToken.type == 13) {
                    break;
                }
                readObject(value);
                dict.add(key, value);
            }
            if (currentToken.type == 12) {
                Logger.error(tokeniser.getPos(), "End of file inside dictionary");
            }
            if (allowStreams && nextToken.type == 5 && nextToken.obj == "stream") {
                PdfStreamObject stream = readStream(dict);
                result.type = stream != null ? 9 : 13;
                result.obj = stream;
            } else {
                advance();
                result.type = 8;
                result.obj = dict;
            }
        } else if (currentToken.type == 1) {
            int number = currentToken.intValue;
            advance();
            if (currentToken.type == 1 && nextToken.type == 5 && nextToken.obj == "R") {
                result.type = 10;
                result.obj = new CMapId(number, currentToken.intValue);
                advance();
                advance();
            } else {
                result.type = 1;
                result.intValue = number;
                result.floatValue = number;
                result.obj = null;
            }
        } else if (currentToken.type == 6 && objNum >= 0 && document != null && document.isEncrypted()) {
            String s = ((PdfString) currentToken.obj).getString();
            result.type = 6;
            result.obj = new PdfString(document.decryptString(s, objNum, objGen));
            advance();
        } else {
            result.type = currentToken.type;
            result.intValue = currentToken.intValue;
            result.floatValue = currentToken.floatValue;
            result.obj = currentToken.obj;
            advance();
        }
    }

    /**
     * Called with ">>" current and "stream" next: the data starts after the end of line that
     * follows the keyword and runs for /Length bytes.
     */
    private PdfStreamObject readStream(PdfDictionary dict) {
        tokeniser.skipLine();
        int offset = tokeniser.getPos();
        Object obj = dict.lookup("/Length");
        PdfStreamObject source = tokeniser.getStream();
        if (!(obj instanceof Integer) || source == null) {
            Logger.error(offset, "Bad 'Length' attribute in stream");
            return null;
        }
        int length = (Integer) obj;
        if (length < 0) {
            Logger.error(offset, "Bad 'Length' attribute in stream");
            return null;
        }
        PdfStreamObject stream = source.asLimitedStream().slice(offset, true, length, dict);
        tokeniser.seek(offset + length);
        tokeniser.nextToken(currentToken);
        if (currentToken.type != 5 || currentToken.obj != "endstream") {
            Logger.error(tokeniser.getPos(), "Missing 'endstream'");
        } else {
            tokeniser.nextToken(currentToken);
        }
        tokeniser.nextToken(nextToken);
        if (objNum >= 0 && document != null && document.isEncrypted()) {
            stream = document.decryptStream(stream, objNum, objGen);
        }
        return makeFilters(stream, dict);
    }

    /** Wraps stream in the decoders its /Filter entry names. Unknown filters stay undecoded. */
    static PdfStreamObject makeFilters(PdfStreamObject stream, PdfDictionary dict) {
        Object filter = dict.lookup("/Filter");
        if (filter == null) {
            filter = dict.lookup("/F");
        }
        Object params = dict.lookup("/DecodeParms");
        if (params == null) {
            params = dict.lookup("/DP");
        }
        if (filter instanceof String) {
            return makeFilter((String) filter, stream, params);
        }
        if (filter instanceof PdfArray) {
            PdfArray names = (PdfArray) filter;
            for (int i = 0; i < names.getLength(); i++) {
                Object p = params instanceof PdfArray ? ((PdfArray) params).get(i) : null;
                if (names.get(i) instanceof String) {
                    stream = makeFilter((String) names.get(i), stream, p);
                }
            }
        }
        return stream;
    }

    private static PdfStreamObject makeFilter(String name, PdfStreamObject stream, Object params) {
        if (name == "/FlateDecode" || name == "/Fl") {
            int predictor = 1, colors = 1, bits = 8, columns = 1;
            if (params instanceof PdfDictionary) {
                PdfDictionary p = (PdfDictionary) params;
                predictor = intValue(p.lookup("/Predictor"), 1);
                colors = intValue(p.lookup("/Colors"), 1);
                bits = intValue(p.lookup("/BitsPerComponent"), 8);
                columns = intValue(p.lookup("/Columns"), 1);
            }
            return new FlateStream(stream, predictor, colors, bits, columns);
        }
        if (name == "/ASCIIHexDecode" || name == "/AHx") {
            return new AsciiHexStream(stream);
        }
        if (name == "/JPXDecode") {
            return new WebpDecoder(stream);
        }
        if (name == "/DCTDecode" || name == "/DCT") {
            return new StreamSource(stream);
        }
        // the other image codecs are not part of this build: the data stays undecoded
        return stream;
    }

    static int intValue(Object o, int dflt) {
        return o instanceof Number ? ((Number) o).intValue() : dflt;
    }
}
