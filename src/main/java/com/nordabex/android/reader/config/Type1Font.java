/*
 * Parses a Type 1 font, either as a binary PFB stream or as cleartext, and turns its glyph
 * charstrings into Android Path outlines. The getters run parseHeader lazily on first use. It
 * reads the cleartext header for the font name, scale and encoding, then decrypts the eexec
 * section to collect the subroutines and charstrings. seek later interprets one glyph's charstring
 * with runCharString, which keeps the pen position, operand stack, flex and seac state in instance
 * fields. Subroutine calls and accent components therefore share that state across recursive
 * calls, and the font name, charstrings and subroutines must be parsed before seek can build
 * anything.
 */
package com.nordabex.android.reader.config;

import android.graphics.Path;

import com.nordabex.android.reader.pdf.GlyphNames;

public final class Type1Font extends FontBuffer {
    /**
     * Current point in charstring units; every relative operator adds its deltas to it.
     */
    private int penX;
    private int penY;
    /**
     * Start of the current subpath; closepath, endchar and the moveto operators draw a line back
     * here when the pen has moved away.
     */
    private int startX;
    private int startY;
    /**
     * Seven-slot operand stack shared across recursive calls, so a subroutine sees and can leave
     * operands for its caller; pushes beyond seven slots are dropped.
     */
    private Operand[] operandStack;
    private int stackDepth;
    /**
     * True once a moveTo has begun a subpath on the Path; drawing operators issue the moveTo
     * lazily when this is false.
     */
    private boolean pathOpen;
    /**
     * Set between the start and end callothersubr calls of a flex sequence; while set, moveto
     * operators only move the pen and leave the subpath open.
     */
    private boolean inFlex;
    /**
     * Set at the end of parseHeader so the getters parse only once.
     */
    private boolean parsed;
    private String[] encoding;
    private String fontName;
    /**
     * Decrypted charstrings, indexed in the same order as glyphNames; the slots stay null for
     * entries whose data was missing or too short.
     */
    private byte[][] charStrings;
    /**
     * Decrypted Subrs entries, indexed by the number after each "dup"; callsubr looks entries up
     * here.
     */
    private byte[][] subroutines;
    /**
     * Read cursor and exclusive line limit for readToken, which advances parsePos as tokens are
     * consumed.
     */
    private int parsePos;
    private int lineEnd;
    /**
     * Current subroutine nesting depth, checked against MAX_SUBR_NESTING before each callsubr
     * recursion.
     */
    private int subrDepth;
    /**
     * Guards against a seac component triggering another seac while the first is being drawn.
     */
    private boolean inSeac;

    // Type 1 charstrings may nest subroutine calls at most ten levels deep
    private static final int MAX_SUBR_NESTING = 10;

    /**
     * Interprets a charstring, drawing into p and returning it. With clear=true a fresh Path and
     * state are created and null is returned when nothing was drawn. With clear=false and
     * isSub=false a seac component starts at (ox, oy) in the existing path. With isSub=true the
     * caller's pen, stack and subpath continue unchanged.
     */
    private Path runCharString(byte[]    code,   int  codeLen,   byte[][] subs,
                               boolean  clear,  boolean isSub,
                               Path     p,      int  ox,       int  oy) {
        // Start of a glyph: all drawing state is reset and the pen starts at the origin.
        if (clear) {
            p = new Path();
            stackDepth = 0;
            subrDepth  = 0;
            inSeac     = false;
            pathOpen   = false;
            penX = penY = 0;
            startX = penX;
            startY = penY;
            inFlex = false;
        } else if (!isSub) {
            // Component of an accented character: stack and subpath are reset, but subrDepth and
            // inSeac are kept so the outer seac guard still applies.
            stackDepth = 0;
            pathOpen   = false;
            penX = ox;
            penY = oy;
            startX = penX;
            startY = penY;
            inFlex = false;
        }

        // Each iteration pushes one number or operator; numbers accumulate until an operator
        // arrives, and the loop runs until the bytes are exhausted rather than stopping at return
        // or endchar.
        for (int pos = 0; pos < codeLen; ) {
            try {
                pos = pushOperand(code, pos);
            } catch (FontFormatException e) {
                // A format failure while decoding ends this charstring, keeping whatever has been
                // drawn so far.
                break;
            }

            if (operandStack[stackDepth - 1].isNumber) {
                continue;
            }

            // Pops the operator so operandStack[0..stackDepth-1] holds only its arguments; most
            // cases read from slot 0 because the stack is cleared after every operator.
            stackDepth--;
            final int cmd = operandStack[stackDepth].operator;

            switch (cmd) {
                // hstem and vstem hints do not affect the outline, so their operands are just
                // discarded.
                case 1:
                case 3:
                    stackDepth = 0;
                    break;
                // vmoveto closes any open subpath back to its start, then moves the pen vertically
                // and records the new subpath start.
                case 4:
                    if (pathOpen && !inFlex) {
                        if (penX != startX || penY != startY) {
                            p.lineTo(startX, startY);
                        }
                        pathOpen = false;
                    }
                    // Example: pen (100, 0) with operand 50 moves the pen to (100, 50).
                    penY += operandStack[0].value;
                    if (!inFlex) {
                        startX = penX;
                        startY = penY;
                    }
                    stackDepth = 0;
                    break;
                // rlineto draws a straight segment by (dx, dy).
                case 5:
                    if (!pathOpen) {
                        p.moveTo(penX, penY);
                        pathOpen = true;
                    }
                    penX += operandStack[0].value;
                    penY += operandStack[1].value;
                    p.lineTo(penX, penY);
                    stackDepth = 0;
                    break;
                // hlineto and vlineto skip the lineTo for a zero delta, so no zero-length segment
                // is added.
                case 6:
                {
                    if (!pathOpen) {
                        p.moveTo(penX, penY);
                        pathOpen = true;
                    }
                    final int d = operandStack[0].value;
                    if (d != 0) {
                        penX = d + penX;
                        p.lineTo(penX, penY);
                    }
                    stackDepth = 0;
                    break;
                }
                case 7:
                {
                    if (!pathOpen) {
                        p.moveTo(penX, penY);
                        pathOpen = true;
                    }
                    final int d = operandStack[0].value;
                    if (d != 0) {
                        penY = d + penY;
                        p.lineTo(penX, penY);
                    }
                    stackDepth = 0;
                    break;
                }
                // rrcurveto takes three successive relative points. Example: pen (0,0) with 10 0
                // 20 10 0 30 gives control points (10,0) and (30,10) and ends at (30,40).
                case 8:
                {
                    if (!pathOpen) {
                        p.moveTo(penX, penY);
                        pathOpen = true;
                    }
                    penX += operandStack[0].value;
                    penY += operandStack[1].value;
                    final int cx1 = penX;
                    final int cy1 = penY;
                    penX += operandStack[2].value;
                    penY += operandStack[3].value;
                    final int cx2 = penX;
                    final int cy2 = penY;
                    penX += operandStack[4].value;
                    penY += operandStack[5].value;
                    p.cubicTo(cx1, cy1, cx2, cy2, penX, penY);
                    stackDepth = 0;
                    break;
                }
                // closepath draws back to the subpath start only when the pen is elsewhere, then
                // marks the subpath closed so the next drawing operator issues a new moveTo.
                case 9:
                    if (pathOpen) {
                        if (penX != startX || penY != startY) {
                            p.lineTo(startX, startY);
                        }
                        pathOpen = false;
                    }
                    stackDepth = 0;
                    break;
                // hsbw moves the pen by the left side bearing (first operand); the width operand
                // is ignored.
                case 13:
                    penX += operandStack[0].value;
                    stackDepth = 0;
                    break;
                // endchar closes the last subpath the same way as closepath.
                case 14:
                    if (pathOpen) {
                        if (penX != startX || penY != startY) {
                            p.lineTo(startX, startY);
                        }
                        pathOpen = false;
                    }
                    stackDepth = 0;
                    break;
                // rmoveto and hmoveto follow the same close-then-move pattern as vmoveto, again
                // leaving the subpath open during flex.
                case 21:
                    if (pathOpen && !inFlex) {
                        if (penX != startX || penY != startY) {
                            p.lineTo(startX, startY);
                        }
                        pathOpen = false;
                    }
                    penX += operandStack[0].value;
                    penY += operandStack[1].value;
                    if (!inFlex) {
                        startX = penX;
                        startY = penY;
                    }
                    stackDepth = 0;
                    break;
                case 22:
                    if (pathOpen && !inFlex) {
                        if (penX != startX || penY != startY) {
                            p.lineTo(startX, startY);
                        }
                        pathOpen = false;
                    }
                    penX += operandStack[0].value;
                    if (!inFlex) {
                        startX = penX;
                        startY = penY;
                    }
                    stackDepth = 0;
                    break;
                // vhcurveto starts vertical and ends horizontal. Example: pen (0,0) with 10 20 5
                // 30 gives control points (0,10) and (20,15) and ends at (50,15).
                case 30:
                {
                    if (!pathOpen) {
                        p.moveTo(penX, penY);
                        pathOpen = true;
                    }
                    penY += operandStack[0].value;
                    final int cx1 = penX;
                    final int cy1 = penY;
                    penX += operandStack[1].value;
                    penY += operandStack[2].value;
                    final int cx2 = penX;
                    final int cy2 = penY;
                    penX += operandStack[3].value;
                    p.cubicTo(cx1, cy1, cx2, cy2, penX, penY);
                    stackDepth = 0;
                    break;
                }
                // hvcurveto mirrors vhcurveto: the first tangent is horizontal and the last is
                // vertical.
                case 31:
                {
                    if (!pathOpen) {
                        p.moveTo(penX, penY);
                        pathOpen = true;
                    }
                    penX += operandStack[0].value;
                    final int cx1 = penX;
                    final int cy1 = penY;
                    penX += operandStack[1].value;
                    penY += operandStack[2].value;
                    final int cx2 = penX;
                    final int cy2 = penY;
                    penY += operandStack[3].value;
                    p.cubicTo(cx1, cy1, cx2, cy2, penX, penY);
                    stackDepth = 0;
                    break;
                }
                // callsubr pops the subroutine number and runs that entry on the same path and
                // state. Missing entries, out-of-range numbers or nesting deeper than
                // MAX_SUBR_NESTING are silently skipped.
                case 10:
                    if (0 < stackDepth) {
                        final int r = operandStack[stackDepth - 1].value;
                        stackDepth--;
                        if (subs != null && r >= 0 && r < subs.length && subs[r] != null
                            && subrDepth < MAX_SUBR_NESTING) {
                            subrDepth++;
                            try {
                                runCharString(subs[r], subs[r].length, subs, false, true, p, 0, 0);
                            } finally {
                                subrDepth--;
                            }
                        }
                    }
                    break;
                // return needs no action because a subroutine ends when its bytes run out.
                case 11:
                    break;
                // dotsection, vstem3 and hstem3 are hints and only clear the stack.
                case 3072:
                    stackDepth = 0;
                    break;
                case 3073:
                case 3074:
                    stackDepth = 0;
                    break;
                // sbw moves the pen by the side bearing pair (sbx, sby); the width vector is
                // ignored.
                case 3079:
                    penX += operandStack[0].value;
                    penY += operandStack[1].value;
                    stackDepth = 0;
                    break;
                // setcurrentpoint places the pen at absolute coordinates without drawing.
                case 3105:
                    penX = operandStack[0].value;
                    penY = operandStack[1].value;
                    stackDepth = 0;
                    break;
                // callothersubr with flex handling. The case is chosen on the top stack entry: 0
                // with at least five entries ends a flex, a value below 3 starts one, and anything
                // else just drops two entries.
                case 3088:
                {
                    // Flex end: the pen position is written back into the stack where a following
                    // pop can read it, and a straight line replaces the flex curve.
                    if (stackDepth >= 5 && operandStack[stackDepth - 1].value == 0) {
                        stackDepth--;
                        operandStack[stackDepth - 4].value = penX;
                        operandStack[stackDepth - 3].value = penY;
                        p.lineTo(penX, penY);
                        inFlex = false;
                    } else if (stackDepth >= 2 && operandStack[stackDepth - 1].value < 3) {
                        stackDepth     -= 2;
                        inFlex          = true;
                    } else {
                        stackDepth     -= 2;
                    }
                    break;
                }
                case 3078:
                {
                    // accented character: draw the base glyph, then the accent at its offset
                    final int startPenX = penX;
                    // The five seac operands are read by position below the top of the stack: side
                    // bearing, accent dx, accent dy, base character code and accent character
                    // code.
                    final int othersubr = operandStack[stackDepth - 5].value;
                    final int ps1 = operandStack[stackDepth - 4].value;
                    final int dx  = operandStack[stackDepth - 3].value;
                    final int ps2 = operandStack[stackDepth - 2].value;
                    final int ps3 = operandStack[stackDepth - 1].value;
                    // the base and accent glyphs may not themselves be accented characters
                    if (!inSeac) {
                        inSeac = true;
                        try {
                            final int i2 = findGlyphIndex(ps2);
                            if (i2 > 0) {
                                // The base glyph is drawn from the origin into the same path.
                                runCharString(charStrings[i2], charStrings[i2].length, subs, false, false, p, 0, 0);
                            }
                            final int i3 = findGlyphIndex(ps3);
                            if (i3 > 0) {
                                // The accent starts at the pen position before seac, plus dx minus
                                // the side bearing. Example: pen 20, dx 150, side bearing 30 gives
                                // x = 140 and y = the dy operand.
                                runCharString(charStrings[i3], charStrings[i3].length, subs, false, false, p,
                                              startPenX + ps1 - othersubr, dx);
                            }
                        } finally {
                            inSeac = false;
                        }
                    }
                    // The stack is cleared even when the guard skips drawing, so nested seac
                    // operands never leak to later operators.
                    stackDepth = 0;
                    break;
                }
                // pop just discards the top entry, leaving the value beneath it for the next
                // operator; after a flex end that is the pen value stored there.
                case 3089:
                    stackDepth--;
                    break;
                // div replaces the top two entries with their integer quotient, truncated toward
                // zero; division by zero yields 0. Example: 10 3 div leaves 3.
                case 3084:
                {
                    final int a = operandStack[stackDepth - 2].value;
                    final int b = operandStack[stackDepth - 1].value;
                    if (b != 0) {
                        operandStack[stackDepth - 2].value = a / b;
                    } else {
                        operandStack[stackDepth - 2].value = 0;
                    }
                    stackDepth--;
                    break;
                }
                // Unknown operators clear the stack so their operands are not misread by the next
                // command.
                default:
                    stackDepth = 0;
                    break;
            }
        }

        // Returns null only for a fresh glyph that drew nothing; components and subroutines always
        // return the shared path.
        return clear && p.isEmpty() ? null : p;
    }

    /**
     * Returns null when FontBuffer.readFile yields no bytes; parsing is deferred until a getter is
     * called.
     */
    public static Type1Font fromString(final String path) {
        final byte[] bb = FontBuffer.readFile(path);
        return bb == null ? null : new Type1Font(bb, bb.length);
    }

    public static Type1Font fromBytes(final byte[] bb, final int len) {
        return new Type1Font(bb, len);
    }

    /**
     * No parsing happens here; fields start empty until parseHeader runs.
     */
    private Type1Font(final byte[] bb, final int len) {
        super(bb, len);
        // Seven slots; pushOperand drops anything beyond them.
        operandStack = new Operand[7];
        fontName     = null;
        encoding     = null;
        charStrings  = null;
        parsed       = false;
    }

    /**
     * Scans the cleartext part line by line for the font name, matrix and encoding until it
     * reaches eexec, then decrypts the rest and extracts lenIV, Subrs and CharStrings. It then
     * sizes the glyph arrays. If the first byte cannot be read it returns without setting parsed,
     * so the next getter call tries again.
     */
    private void parseHeader() {
        scale = 0;

        boolean binary;
        int lineCount;
        int pos;
        try {
            // The first byte decides the layout: a PFB stream starts with 0x80, while cleartext
            // starts directly with text.
            final char c = readChar(0);
            binary = false;
            pos    = 0;
            if (c == 0x80) {
                // binary PFB stream: skip the 6-byte segment header
                binary = true;
                pos    = 6;
            }
            lineCount = 1;
        } catch (FontFormatException e) {
            return;
        }
        int next;
        // At most 100 header lines are examined, and scanning stops early once all four items are
        // known. After the eexec branch next is bufferEnd, which ends the loop.
        for (; lineCount <= 100 && pos < bufferEnd
               && (fontName == null || scale == 0 || encoding == null
                   || charStrings == null);
             lineCount++, pos = next) {

            // The name is the text after the first '/' following the key, up to whitespace;
            // running off the buffer resets it to null.
            if (fontName == null && matchesAt(pos, "/FontName")) {
                int scan2 = pos + "/FontName".length();
                try {
                    while (readChar(scan2) != '/') {
                        scan2++;
                    }
                    final int a = ++scan2;
                    while (true) {
                        final char c = readChar(scan2);
                        if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                            break;
                        }
                        scan2++;
                    }
                    fontName = readString(a, scan2 - a);
                } catch (FontFormatException e) {
                    fontName = null;
                }
                next = nextLineStart(pos);
            } else if (scale == 0 && matchesAt(pos, "/FontMatrix")) {
                // Only the first matrix element is read, and its reciprocal becomes the scale.
                // Example: "[0.001 0 0 0.001 0 0]" gives token "0.001" (readToken drops the
                // bracket) and scale 1000. Non-positive or unparsable values leave scale at 0.
                next = nextLineStart(pos);
                final int scan2 = pos + "/FontMatrix".length();
                try {
                    parsePos = scan2;
                    lineEnd  = next;
                    final String token = readToken();
                    final double a = Double.parseDouble(token);
                    if (a > 0) {
                        scale = (float) (1.0 / a);
                    }
                } catch (Exception e) {
                }
            } else if (encoding == null
                       && matchesAt(pos, "/Encoding StandardEncoding def")) {
                // The line is not advanced here, so the next pass revisits it; since encoding is
                // now set, that pass falls through to the last branch and moves on.
                encoding = StandardEncodings.STANDARD;
                next     = pos;
            } else if (encoding == null && matchesAt(pos, "/Encoding 256 array")) {
                // Codes not assigned by a "dup" line stay null.
                encoding = new String[256];
                for (int k = 0; k < 256; k++) {
                    encoding[k] = null;
                }
                next = nextLineStart(pos);
                // Reads up to 300 following lines of the form "dup <code> /<name> put" and stops
                // at a line whose second token is "def".
                for (int iteration = 0; iteration < 300 && next < bufferEnd; iteration++) {
                    final int scan = nextLineStart(next);
                    if (scan >= bufferEnd) {
                        break;
                    }
                    try {
                        parsePos = next;
                        lineEnd  = scan;
                        final String first = readToken();
                        if (first != null && first.equals("dup")) {
                            final String t = readToken();
                            int index;
                            // Radix syntax such as "8#101" is read as octal, giving 65; other
                            // codes are read as decimal.
                            if (t.length() > 2 && t.charAt(0) == '8' && t.charAt(1) == '#') {
                                index = Integer.parseInt(t.substring(2), 8);
                            } else {
                                index = Integer.parseInt(t);
                            }
                            // Codes of 256 or more are ignored.
                            if (index < 256) {
                                final String glyphToken = readToken();
                                if (glyphToken != null && glyphToken.startsWith("/")) {
                                    encoding[index] = glyphToken.substring(1);
                                }
                            }
                        } else {
                            final String endToken = readToken();
                            if (endToken != null && endToken.equals("def")) {
                                break;
                            }
                        }
                    } catch (NumberFormatException e) {
                    }
                    next = scan;
                }
            } else if (matchesAt(pos, "currentfile eexec")) {
                // skip the keyword and its line break; a PFB stream also has
                // a 6-byte segment header before the encrypted data
                int scan2;
                // The offset skips "currentfile eexec" plus one line-break byte; a PFB stream also
                // has a six-byte segment header.
                if (binary) {
                    scan2 = pos + 24;
                } else {
                    scan2 = pos + 18;
                }
                // Everything from the data start to the buffer end is decrypted in one pass.
                final int encSize = bufferEnd - scan2;
                byte[] enc = new byte[encSize];
                int    res = 0;
                {
                    // Rolling-key decryption: each output byte is the input byte XOR the high byte
                    // of the key, and the key then advances from the input byte.
                    int rrR = 55665;
                    final int t2R = 52845;
                    final int carR = 22719;
                    int iiR = 0;
                    while (iiR < encSize) {
                        try {
                            final char ccR = readChar(scan2);
                            scan2++;
                            enc[res] = (byte) (ccR ^ (rrR >> 8));
                            rrR = (((int) ccR + rrR) * t2R + carR);
                            iiR++;
                            res++;
                        } catch (FontFormatException er) {
                            // A read failure discards the whole decrypted section, so no Subrs or
                            // CharStrings are parsed.
                            res = 0;
                            break;
                        }
                    }
                }
                // next now equals bufferEnd after a full pass, so the outer header loop ends after
                // this branch.
                next = scan2;
                if (res > 0) {
                    // Charstring decryption discards this many leading bytes unless a /lenIV entry
                    // overrides it.
                    int lenIV = 4;
                    // the first four decrypted bytes are random
                    int i = 4;
                    boolean stop = false;
                    // Each pass handles one decrypted line and ends by skipping to the next line;
                    // reaching the end of the data stops the scan.
                    while (!stop) {
                        // lines starting with '%' are comments
                        if (enc[i] != '%') {
                            // A line starting with "end" stops the scan, but only after
                            // CharStrings has been read.
                            if (charStrings != null
                                && enc[i] == 'e' && enc[i + 1] == 'n' && enc[i + 2] == 'd') {
                                stop = true;
                            } else {
                                boolean skipSimple = false;
                                int length;
                                while (true) {
                                    // Walks the tokens of one line; a recognised key handles the
                                    // rest of its line itself and sets skipSimple so this loop
                                    // ends.
                                    length = tokenLength(enc, i, res);
                                    if (length <= 0 || skipSimple || stop) {
                                        break;
                                    }
                                    if (enc[i] == '/') {
                                        // /lenIV accepts only 0 to 4; any other value ends the
                                        // scan.
                                        if (enc[i+1] == 'l' && enc[i+2] == 'e' && enc[i+3] == 'n'
                                            && enc[i+4] == 'I' && enc[i+5] == 'V') {
                                            i = skipSpaces(enc, i + length + 1, res);
                                            length = tokenLength(enc, i, res);
                                            if (length > 0) {
                                                final int value = parseDecimal(enc, i, length);
                                                if (value != -32001 && value >= 0 && value <= 4) {
                                                    lenIV = value;
                                                } else {
                                                    stop = true;
                                                }
                                            }
                                            skipSimple = true;
                                        } else if (enc[i+1] == 'S' && enc[i+2] == 'u' && enc[i+3] == 'b'
                                                   && enc[i+4] == 'r' && enc[i+5] == 's') {
                                            // The Subrs count sizes the array. Each following line
                                            // must be "dup <index> <length> RD <binary> ..." and
                                            // the first line without "dup" ends the list.
                                            i = skipSpaces(enc, i + length + 1, res);
                                            length = tokenLength(enc, i, res);
                                            if (length > 0) {
                                                final int subCount = parseDecimal(enc, i, length);
                                                if (subCount != -32001 && subCount >= 0) {
                                                    subroutines = new byte[subCount][];
                                                    i           = skipLine(enc, i, res);
                                                    boolean go  = true;
                                                    for (int ix = 0; ix < subCount && go; ix++) {
                                                        length = tokenLength(enc, i, res);
                                                        if (length == 3 && enc[i] == 'd'
                                                            && enc[i+1] == 'u' && enc[i+2] == 'p') {
                                                            final int k = skipSpaces(enc, i + 3, res);
                                                            final int subIndexLen = tokenLength(enc, k, res);
                                                            final int subIndex = parseDecimal(enc, k, subIndexLen);
                                                            i = skipSpaces(enc, k + subIndexLen, res);
                                                            length = tokenLength(enc, i, res);
                                                            final int subLen = parseDecimal(enc, i, length);
                                                            if (subLen != -32001 && subLen >= 0) {
                                                                final int r = skipSpaces(enc, i + length, res);
                                                                // data follows the RD token and one separator byte
                                                                final int dataStart = r + tokenLength(enc, r, res) + 1;
                                                                // Indices at or beyond the declared count are read
                                                                // past but not stored.
                                                                if (subIndex < subCount) {
                                                                    subroutines[subIndex] = decryptCharString(enc, dataStart, subLen, lenIV);
                                                                }
                                                                // The line skip starts after the binary data,
                                                                // because the binary bytes may contain line-break
                                                                // values.
                                                                i = skipLine(enc, dataStart + subLen, res);
                                                                if (i == res) {
                                                                    go = false;
                                                                    stop = true;
                                                                }
                                                            } else {
                                                                stop = true;
                                                            }
                                                        } else {
                                                            go = false;
                                                        }
                                                    }
                                                } else {
                                                    stop = true;
                                                }
                                            }
                                            skipSimple = true;
                                        } else if (enc[i+1] == 'C' && enc[i+2] == 'h'
                                                   && enc[i+3] == 'a' && enc[i+4] == 'r' && enc[i+5] == 'S'
                                                   && enc[i+6] == 't' && enc[i+7] == 'r' && enc[i+8] == 'i'
                                                   && enc[i+9] == 'n' && enc[i+10] == 'g' && enc[i+11] == 's') {
                                            // CharStrings entries are "/<name> <length> RD
                                            // <binary> ..."; names and decrypted data are stored
                                            // at the same index, in file order.
                                            i = skipSpaces(enc, i + length + 1, res);
                                            length = tokenLength(enc, i, res);
                                            final int n = parseDecimal(enc, i, length);
                                            // Dictionaries larger than 1000 entries, or counts
                                            // that fail to parse, are ignored.
                                            if (n != -32001 && n >= 0 && n <= 1000) {
                                                charStrings = new byte[n][];
                                                glyphNames  = new String[n];
                                                i = skipLine(enc, i, res);
                                                if (i == res) {
                                                    stop = true;
                                                }
                                                for (int gi = 0; gi < n && !stop; gi++) {
                                                    // Any line not starting with '/' ends the charstring
                                                    // list early, leaving later slots null.
                                                    if (enc[i] == '/') {
                                                        i++;
                                                        final int j = tokenLength(enc, i, res);
                                                        final StringBuffer name = new StringBuffer(j);
                                                        for (int k = 0; k < j; k++) {
                                                            name.append((char) (enc[i+k]&0xff));
                                                        }
                                                        glyphNames[gi] = name.toString();
                                                        i = skipSpaces(enc, i + j, res);
                                                        length     = tokenLength(enc, i, res);
                                                        final int value = parseDecimal(enc, i, length);
                                                        if (value != -32001 && value >= 0) {
                                                            final int r = skipSpaces(enc, i + length, res);
                                                            // data follows the RD token and one separator byte
                                                            final int dataStart = r + tokenLength(enc, r, res) + 1;
                                                            charStrings[gi] = decryptCharString(enc, dataStart, value, lenIV);
                                                            i = skipLine(enc, dataStart + value, res);
                                                            if (i == res) {
                                                                stop = true;
                                                            }
                                                        } else {
                                                            stop = true;
                                                        }
                                                    } else {
                                                        stop = true;
                                                    }
                                                }
                                            }
                                            // Nothing after the CharStrings dictionary is read.
                                            stop = true;
                                        } else {
                                            // Unrecognised '/' keys end processing of the current
                                            // line.
                                            skipSimple = true;
                                        }
                                    }
                                    // Plain tokens advance to the next token on the same line.
                                    if (!skipSimple) {
                                        i = skipSpaces(enc, i + length, res);
                                    }
                                }
                            }
                        }
                        // Comment lines and the rest of any handled line are skipped here.
                        i = skipLine(enc, i, res);
                        if (i == res) {
                            stop = true;
                        }
                    }
                }
            } else {
                next = nextLineStart(pos);
            }
        }
        // A missing or unusable FontMatrix defaults the scale to 1000.
        if (scale == 0) {
            scale = 1000;
        }
        // Glyph arrays are sized by the charstring count; widths has at least 256 entries.
        if (charStrings != null) {
            lastChar = charStrings.length;
            widths     = new int[Math.max(256, lastChar)];
            glyphPaths = new Path[lastChar];
            glyphDefined = new boolean[lastChar];
            for (int i = 0; i < lastChar; i++) {
                widths[i] = i;
            }
        }
        parsed = true;
    }

    /**
     * Compares the buffer at pos with s character by character; running past the buffer counts as
     * a mismatch.
     */
    private boolean matchesAt(int pos, final String s) {
        try {
            for (int i = 0; i < s.length(); i++) {
                if (readChar(pos + i) != s.charAt(i)) {
                    return false;
                }
            }
            return true;
        } catch (FontFormatException e) {
            return false;
        }
    }

    /**
     * Returns the start of the following line, accepting CR, LF or CRLF endings, or bufferEnd when
     * no break follows.
     */
    private int nextLineStart(int pos) {
        while (pos < bufferEnd && buffer[pos] != '\n' && buffer[pos] != '\r') {
            pos++;
        }
        if (pos < bufferEnd && buffer[pos] == '\r') {
            pos++;
        }
        if (pos < bufferEnd && buffer[pos] == '\n') {
            pos++;
        }
        return pos;
    }

    /**
     * Returns the next blank-separated token between parsePos and lineEnd, or null when only
     * blanks remain or a read fails. Example: "/a/b" yields "/a" and leaves parsePos on the second
     * '/'.
     */
    private String readToken() {
        final StringBuffer token = new StringBuffer();
        try {
            while (parsePos < lineEnd) {
                if (readChar(parsePos) != ' '
                    && readChar(parsePos) != '\t') {
                    break;
                }
                parsePos++;
            }
            if (parsePos >= lineEnd) {
                return null;
            }
            final int startPos = parsePos;
            while (parsePos < lineEnd && readChar(parsePos) != ' '
                   && readChar(parsePos) != '\t'
                   && readChar(parsePos) != '\r' && readChar(parsePos) != '\n') {
                final char ch = readChar(parsePos);
                // brackets are dropped; a '/' after the first character starts a new token
                if (ch != '[' && ch != ']' && (ch != '/' || parsePos == startPos)) {
                    token.append(ch);
                } else if (ch == '/') {
                    break;
                }
                parsePos++;
            }
        } catch (FontFormatException e) {
            return null;
        }
        return token.toString();
    }

    /**
     * Triggers the lazy parse; may return null when no encoding line was found.
     */
    public final String[] getEncoding() {
        if (!parsed) {
            parseHeader();
        }
        return encoding;
    }

    /**
     * Maps a standard-encoding code to its glyph name, then searches glyphNames linearly for it;
     * returns -1 when the name is undefined or absent.
     */
    private int findGlyphIndex(final int code) {
        final String wanted = GlyphNames.STANDARD_ENCODING[code];
        if (wanted != null) {
            for (int k = 0; k < glyphNames.length; k++) {
                if (wanted.compareTo(glyphNames[k]) == 0) {
                    return k;
                }
            }
        }
        return -1;
    }

    /**
     * Counts bytes from start up to the first space, tab, CR or LF, or up to end; returns 0 when
     * start already sits on a separator.
     */
    private static int tokenLength(final byte[] data, final int start, final int end) {
        int pos = start;
        while (pos < end && data[pos] != 0x20 && data[pos] != 0x9
               && data[pos] != 0xd && data[pos] != 0xa) {
            pos++;
        }
        return pos - start;
    }

    /**
     * Skips only spaces and tabs, never line breaks.
     */
    private static int skipSpaces(final byte[] data, int pos, final int end) {
        while (pos < end && (data[pos] == 0x20 || data[pos] == 0x9)) {
            pos++;
        }
        return pos;
    }

    /**
     * Moves past the rest of the line and then past all consecutive CR and LF bytes, so blank
     * lines are skipped too.
     */
    private static int skipLine(final byte[] data, int pos, final int end) {
        while (pos < end && data[pos] != 0xd && data[pos] != 0xa) {
            pos++;
        }
        while (pos < end && (data[pos] == 0xd || data[pos] == 0xa)) {
            pos++;
        }
        return pos;
    }

    /**
     * Parses an unsigned decimal of exactly len bytes; any non-digit returns -32001, which callers
     * treat as failure. A zero length returns 0.
     */
    private static int parseDecimal(final byte[] data, int pos, final int len) {
        int value   = 0;
        final int a = len + pos;
        while (pos < a) {
            if (data[pos] < 0x30 || data[pos] > 0x39) {
                return -32001;
            }
            value = value * 10 + (data[pos] - 0x30);
            pos++;
        }
        return value;
    }

    /**
     * Decrypts one charstring and drops its first lenIV bytes. Example: len 10 and lenIV 4 give 6
     * bytes, and the four dropped bytes still advance the key. Returns null when nothing would
     * remain.
     */
    private static byte[] decryptCharString(final byte[] enc, final int start, final int len,
            final int lenIV) {
        if (len <= lenIV) {
            return null;
        }
        final byte[] data = new byte[len - lenIV];
        int scan = start;
        int rr = 4330;
        final int t2 = 52845;
        final int car = 22719;
        // A negative start index lets the discarded bytes advance the key without being stored.
        int i = -lenIV;
        for (int ii = 0; ii < len; ii++) {
            final int cc = enc[scan++] & 0xff;
            if (i >= 0) {
                data[i] = (byte) (cc ^ rr >> 8);
            }
            i++;
            rr = (cc + rr) * t2 + car;
        }
        return data;
    }

    /**
     * Decodes one number or operator at pos, pushes it and returns the position after it.
     */
    private int pushOperand(final byte[] data, int pos) throws FontFormatException {
        int c      = data[pos++] & 0xff;
        final Operand op = new Operand();
        op.isNumber = true;
        // Single-byte numbers cover -107 to 107. Example: byte 139 gives 0 and byte 32 gives -107.
        if (c >= 32 && c <= 246) {
            op.value = c - 139;
        } else if (c >= 247 && c <= 250) {
            final int v = data[pos++] & 0xff;
            // Two-byte positives cover 108 to 1131. Example: bytes 248 and 10 give 108 + 10 + 256
            // = 374.
            op.value = 108 + v + (c - 247 << 8);
        } else if (c >= 251 && c <= 254) {
            final int v = data[pos++] & 0xff;
            // Two-byte negatives mirror the positive form. Example: bytes 251 and 0 give -108.
            op.value   = -(c - 251) * 256 - v - 108;
        } else if (c == 255) {
            // Byte 255 is followed by a big-endian 32-bit signed integer.
            final int v = (data[pos++] & 0xff) << 24 | (data[pos++] & 0xff) << 16
                            | (data[pos++] & 0xff) << 8 | data[pos++] & 0xff;
            op.value = v;
        } else if (c == 12) {
            op.isNumber = false;
            // Escape byte 12 combines with the next byte as 3072 plus that byte, which is why
            // two-byte operators appear as 3072 and above in runCharString.
            op.operator = 3072 + (data[pos++] & 0xff);
        } else {
            op.isNumber = false;
            op.operator = c;
        }
        // A full stack silently drops the new entry, so the previous top stays in place.
        if (stackDepth < 7) {
            operandStack[stackDepth++] = op;
        }
        return pos;
    }

    /**
     * Triggers the lazy parse; returns null when no /FontName line was found or it could not be
     * read.
     */
    public final String getFontName() {
        if (!parsed) {
            parseHeader();
        }
        return fontName;
    }

    /**
     * Builds and caches the outline for glyph index idx. charStrings stays null until parseHeader
     * has run, so no path is built before then. Any exception leaves the glyph unmarked and its
     * path unchanged.
     */
    @Override
    public final void seek(final int idx) {
        try {
            if (idx < lastChar) {
                if (charStrings != null && charStrings[idx] != null) {
                    final Path gp = runCharString(charStrings[idx], charStrings[idx].length, subroutines, true, false,
                                                 null, 0, 0);
                    glyphPaths[idx] = gp;
                }
                // The index is marked as handled even when it has no charstring, leaving its path
                // null.
                glyphDefined[idx] = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * One stack entry: either a number in value or an operator code (byte value, or 3072 plus the
     * escaped byte).
     */
    static final class Operand {
        int value;
        boolean isNumber;
        int operator;
    }
}
