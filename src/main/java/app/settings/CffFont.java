/*
 * Parses a Compact Font Format font held in a byte buffer and turns its charstrings into Android
 * Path outlines when a glyph is requested. parseFont walks the header and the name, top DICT,
 * string and global subroutine INDEXes in file order, reads the top DICT into FontInfo, then loads
 * subfont private data, the charset, FDSelect and the encoding, and sizes the per-glyph tables.
 * onSizeHint later picks a glyph's local subroutine INDEX and runs buildPath. buildPath keeps its
 * interpreter state in shared fields (operand stack, pen position, hint count, subroutine depth),
 * so only one glyph can be built at a time. readOperand is the shared number and operator decoder
 * for both DICT data and charstrings.
 */
package app.settings;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.Arrays;

/**
 * Uses the inherited buffer, bufferStart, bufferEnd, the readUnsigned* readers, getChar and
 * checkRange, and fills the inherited glyphNames, charCodes, glyphPaths, glyphFlags,
 * secondSegmentSize and stemWidth.
 */
public class CffFont extends EmbeddedFontFile {
    /**
     * Text for each 4-bit nibble of a DICT real number. Index 10 is the decimal point, 11 and 12
     * both give the exponent mark (readOperand appends the minus after 12), 13 is a space and 14 a
     * leading minus. Nibble 15 never indexes this table, because it ends the number before any
     * lookup.
     */
    private static final char[] NUMBER_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', 'e', 'e', ' ', '-' };
    /**
     * buildPath refuses a nested call once subrDepth exceeds this. At most eleven invocations, the
     * top-level glyph included, are active at once; a deeper call returns the path unchanged.
     */
    private static final int MAX_SUBR_DEPTH = 10;
    /**
     * Number of buildPath invocations currently active. A top-level call resets it to 0, each
     * entry increments it and each normal exit decrements it.
     */
    private int subrDepth;
    /**
     * INDEX of glyph charstrings, one element per glyph index; its count becomes
     * secondSegmentSize.
     */
    private IndexHeader charStrings;
    /**
     * Stems declared so far in the current glyph; it decides how many mask bytes follow operators
     * 19 and 20.
     */
    private int hintCount;
    /**
     * Glyph name for each of 256 character codes, null where no glyph is assigned. It stays null
     * for fonts whose first top DICT operator is 3092 or 3102, because loadEncoding is skipped for
     * them.
     */
    private String[] customEncoding;
    /**
     * Added to a global subroutine number before lookup; parseFont derives it from the global
     * INDEX count.
     */
    private int subrBias;
    /**
     * Pen position, together with currentX, held as whole numbers. Each int += float narrows the
     * sum back to int, so adding a delta of 2.5 to 10 yields 12, not 12.5.
     */
    private int currentY;
    /**
     * First INDEX after the header; its element 0 supplies name.
     */
    private IndexHeader nameIndex;
    private int currentX;
    /**
     * 49 Operand slots that parseFont fills before any parsing; stackSize counts the live ones. A
     * push stops advancing the count at 48, so further values keep overwriting slot 48 instead of
     * running past the array.
     */
    private Operand[] operandStack;
    /**
     * Subfont number for each glyph index, built only when the first top DICT operator is 3102.
     * When null, onSizeHint uses subfontInfos[0].
     */
    private int[] fdSelect;
    /**
     * Top DICT values read by readTopDict; parseFont and onSizeHint consult its offsets and
     * matrix.
     */
    private FontInfo fontInfo;
    /**
     * Shared by DICT parsing and charstring interpretation; each user resets it to 0 before
     * starting.
     */
    private int stackSize;
    /**
     * INDEX of font-specific strings, which getString reads for SIDs of 391 and above.
     */
    private IndexHeader stringIndex;
    /**
     * One entry per subfont dictionary, or a single entry built from the top DICT's private
     * dictionary; fdSelect values index into it.
     */
    private SubfontInfo[] subfontInfos;
    /**
     * Global subroutine INDEX, the fourth INDEX in the file. Operator 29 always uses it, whatever
     * local INDEX buildPath was given.
     */
    private IndexHeader subrIndex;
    private String name;
    /**
     * Value read from the charset for each glyph index. Entry 0 stays 0 in charsets parsed from
     * the font.
     */
    private int[] charset;
    /**
     * INDEX whose element 0 holds the top DICT data.
     */
    private IndexHeader topDict;
    /**
     * True once a drawing operator has issued moveTo for the current subpath. Move operators close
     * the subpath with a line back to its start and clear this flag, which defers the next moveTo.
     */
    private boolean pathOpen;
    /**
     * Where the current subpath began; a move operator or endchar draws the closing line back to
     * this point.
     */
    private int subpathStartX;
    /**
     * True until the first stem, mask, move or endchar operator of a glyph. Only at that operator
     * is a leading width operand looked for and dropped.
     */
    private boolean hintPending;
    private int subpathStartY;
    /**
     * Number of subfont dictionaries, set only on the 3102 branch of parseFont.
     */
    private int subfontCount;

    /**
     * Instances come only from fromString and fromBytes, which run parseFont. The operand array is
     * allocated here, but its slots stay null until parseFont fills them.
     */
    private CffFont(final byte[] buffer, final int bufferEnd) {
        super(buffer, bufferEnd);
        this.operandStack = new Operand[49];
        this.name = null;
        this.customEncoding = null;
        this.subfontInfos = null;
        this.fdSelect = null;
        this.charset = null;
    }

    /**
     * Interprets the charstring bytes [charstringStart, charstringStart + charstringLength) and
     * appends their outline to path, recursing for subroutine calls and accent composition.
     * isFirst starts a fresh Path and resets all interpreter state. isSubroutine keeps the
     * caller's stack and pen so the callee continues the same drawing. Otherwise, for an accent or
     * base component, the pen restarts at localStartX/localStartY with an empty stack. subrIndex
     * is the local subroutine INDEX and is passed unchanged to every nested call.
     */
    private Path buildPath(int charstringStart, final int charstringLength, IndexHeader subrIndex,
            final boolean isFirst, final boolean isSubroutine, Path path, final int localStartX, final int localStartY) {
        if (isFirst) {
            path = new Path();
            this.stackSize = 0;
            this.hintCount = 0;
            this.hintPending = true;
            this.pathOpen = false;
            this.currentX = 0;
            this.currentY = 0;
            this.subpathStartX = 0;
            this.subpathStartY = 0;
        } else if (!isSubroutine) {
            // A component of an accented glyph is reset like a new glyph, but it keeps the
            // existing path and starts the pen at the component offset.
            this.stackSize = 0;
            this.hintPending = true;
            this.hintCount = 0;
            this.pathOpen = false;
            this.currentX = localStartX;
            this.currentY = localStartY;
            this.subpathStartX = this.currentX;
            this.subpathStartY = this.currentY;
        }
        if (isFirst) {
            this.subrDepth = 0;
        }
        else if (this.subrDepth > MAX_SUBR_DEPTH) {
            // This check runs after the state reset but before the increment, so an early return
            // leaves subrDepth balanced without a matching decrement.
            return path;
        }
        ++this.subrDepth;

        int startPosition;
        int currentPosition;
        int temp;
        int temp2;
        float pathX1;
        float pathY1;
        float pathX2;
        float pathY2;
        float pathX3;
        float pathY3;
        float pathX4;
        float pathY4;
        float pathX5;
        float pathY5;
        // An out-of-range charstring leaves the loop below without iterations
        if (charstringStart >= this.bufferStart && charstringStart + charstringLength <= this.bufferEnd) {
            startPosition = charstringStart;
            // From here on, charstringStart holds the exclusive end of the byte range, and the
            // loop and every bounds test below compare against it.
            charstringStart = charstringStart + charstringLength;
        }
        else {
            startPosition = charstringStart;
        }

        while (startPosition < charstringStart) {
            // Each iteration consumes one number or one operator. Bytes 32-246 are one-byte
            // numbers, bytes below 32 other than 28 are operators, 247-254 are two-byte numbers,
            // and 28 and 255 go through readOperand.
            currentPosition = (this.buffer[startPosition] & 0xFF);
            if (currentPosition >= 32 && currentPosition <= 246) {
                ++startPosition;
                // The value is the byte minus 139, so 139 pushes 0, 32 pushes -107 and 246 pushes
                // 107.
                this.operandStack[this.stackSize].value = currentPosition - 139;
                if (this.stackSize < 48) {
                    ++this.stackSize;
                    continue;
                }
                continue;
            }

            if (currentPosition < 32 && currentPosition != 28) {
                ++startPosition;
                // Two-byte escape operators are mapped to 3072 + second byte
                if (currentPosition == 12) {
                    if (startPosition >= charstringStart) {
                        break;
                    }
                    currentPosition = 3072 + (this.buffer[startPosition] & 0xFF);
                    ++startPosition;
                }
                switch (currentPosition) {
                    // Operator 11 is passed over. A subroutine body ends when its byte range runs
                    // out, not at this byte, and reading simply moves to the next byte.
                    case 11: {
                        continue;
                    }
                    // Draws a curve from each six operands, then one line from the final two. With
                    // 8 operands, operands 0-5 make one curve and operands 6 and 7 make the line.
                    case 24: {
                        if (this.stackSize >= 8) {
                            final int remainder = (this.stackSize - 2) % 6;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        for (temp = 0; temp < this.stackSize - 2; temp += 6) {
                            this.currentX += this.operandStack[temp].value;
                            this.currentY += this.operandStack[temp + 1].value;
                            pathX1 = (float)this.currentX;
                            pathY1 = (float)this.currentY;
                            this.currentX += this.operandStack[temp + 2].value;
                            this.currentY += this.operandStack[temp + 3].value;
                            pathX2 = (float)this.currentX;
                            pathY2 = (float)this.currentY;
                            this.currentX += this.operandStack[temp + 4].value;
                            this.currentY += this.operandStack[temp + 5].value;
                            path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        }
                        if (temp + 1 < this.operandStack.length) {
                            this.currentX += this.operandStack[temp].value;
                            this.currentY += this.operandStack[temp + 1].value;
                            path.lineTo((float)this.currentX, (float)this.currentY);
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Draws curves in groups of four: dy1, then dx2 dy2, then dy3, so each curve
                    // starts and ends vertical. An odd count adds a leading X delta, so the first
                    // curve consumes five operands.
                    case 26: {
                        if (this.stackSize >= 4 && this.stackSize % 4 != 0) {
                            final int remainder = (this.stackSize - 1) % 4;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        temp2 = 0;
                        if (this.stackSize % 2 == 1) {
                            this.currentX += this.operandStack[temp2].value;
                            this.currentY += this.operandStack[temp2 + 1].value;
                            pathX3 = (float)this.currentX;
                            pathY3 = (float)this.currentY;
                            this.currentX += this.operandStack[temp2 + 2].value;
                            this.currentY += this.operandStack[temp2 + 3].value;
                            pathX4 = (float)this.currentX;
                            pathY4 = (float)this.currentY;
                            this.currentY += this.operandStack[temp2 + 4].value;
                            path.cubicTo(pathX3, pathY3, pathX4, pathY4, (float)this.currentX, (float)this.currentY);
                            temp2 = 5;
                        }
                        temp = temp2;
                        while (temp < this.stackSize) {
                            this.currentY += this.operandStack[temp].value;
                            pathX3 = (float)this.currentX;
                            pathY3 = (float)this.currentY;
                            this.currentX += this.operandStack[temp + 1].value;
                            this.currentY += this.operandStack[temp + 2].value;
                            pathX4 = (float)this.currentX;
                            pathY4 = (float)this.currentY;
                            this.currentY += this.operandStack[temp + 3].value;
                            path.cubicTo(pathX3, pathY3, pathX4, pathY4, (float)this.currentX, (float)this.currentY);
                            temp += 4;
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Horizontal counterpart of 26: each group of four is dx1, dx2 dy2, dx3, and
                    // an odd count adds a leading Y delta to the first curve.
                    case 27: {
                        if (this.stackSize >= 4 && this.stackSize % 4 != 0) {
                            final int remainder = (this.stackSize - 1) % 4;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        temp2 = 0;
                        if (this.stackSize % 2 == 1) {
                            this.currentY += this.operandStack[temp2].value;
                            this.currentX += this.operandStack[temp2 + 1].value;
                            pathX3 = (float)this.currentX;
                            pathY3 = (float)this.currentY;
                            this.currentX += this.operandStack[temp2 + 2].value;
                            this.currentY += this.operandStack[temp2 + 3].value;
                            pathX4 = (float)this.currentX;
                            pathY4 = (float)this.currentY;
                            this.currentX += this.operandStack[temp2 + 4].value;
                            path.cubicTo(pathX3, pathY3, pathX4, pathY4, (float)this.currentX, (float)this.currentY);
                            temp2 = 5;
                        }
                        temp = temp2;
                        while (temp < this.stackSize) {
                            this.currentX += this.operandStack[temp].value;
                            pathX3 = (float)this.currentX;
                            pathY3 = (float)this.currentY;
                            this.currentX += this.operandStack[temp + 1].value;
                            this.currentY += this.operandStack[temp + 2].value;
                            pathX4 = (float)this.currentX;
                            pathY4 = (float)this.currentY;
                            this.currentX += this.operandStack[temp + 3].value;
                            path.cubicTo(pathX3, pathY3, pathX4, pathY4, (float)this.currentX, (float)this.currentY);
                            temp += 4;
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Global subroutine call. The top operand plus subrBias indexes the subrIndex
                    // field, so with fewer than 1240 subroutines an operand of -107 selects
                    // element 0. The number is popped before the call, so the callee sees only the
                    // values beneath it. The local INDEX parameter is passed on so that local
                    // calls inside still work, and a missing subroutine is skipped silently.
                    case 29: {
                        // With an empty stack the operator is ignored, and reading continues at
                        // the next byte.
                        if (this.stackSize < 1) {
                            continue;
                        }
                        try {
                            temp = (int)this.operandStack[this.stackSize - 1].value + this.subrBias;
                            --this.stackSize;
                            final Element subrElement = this.locateElement(this.subrIndex, temp);
                            this.buildPath(subrElement.pos, subrElement.len, subrIndex, false, true, path, 0, 0);
                        }
                        catch (OutOfRangeException ex) {}
                        break;
                    }
                    // Local subroutine call. The bias is recomputed from the given local INDEX
                    // count with the same thresholds as subrBias. An empty local IndexHeader has
                    // len 0, so locateElement throws and the call is dropped.
                    case 10: {
                        if (this.stackSize < 1) {
                            continue;
                        }
                        temp = (int)this.operandStack[this.stackSize - 1].value + ((subrIndex.len < 1240) ? 107 : ((subrIndex.len < 33900) ? 1131 : 32768));
                        --this.stackSize;
                        try {
                            final Element subrElement = this.locateElement(subrIndex, temp);
                            this.buildPath(subrElement.pos, subrElement.len, subrIndex, false, true, path, 0, 0);
                        }
                        catch (Exception ex2) {}
                        break;
                    }
                    // Draws lines from operand pairs, then one final curve from the last six
                    // operands. With 8 operands, operands 0-1 make a line and operands 2-7 make
                    // the curve.
                    case 25: {
                        if (this.stackSize >= 8) {
                            final int remainder = (this.stackSize - 6) % 2;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        for (temp = 0; temp < this.stackSize - 6; temp += 2) {
                            this.currentX += this.operandStack[temp].value;
                            this.currentY += this.operandStack[temp + 1].value;
                            path.lineTo((float)this.currentX, (float)this.currentY);
                        }
                        this.currentX += this.operandStack[temp].value;
                        this.currentY += this.operandStack[temp + 1].value;
                        pathX5 = (float)this.currentX;
                        pathY5 = (float)this.currentY;
                        this.currentX += this.operandStack[temp + 2].value;
                        this.currentY += this.operandStack[temp + 3].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[temp + 4].value;
                        this.currentY += this.operandStack[temp + 5].value;
                        path.cubicTo(pathX5, pathY5, pathX1, pathY1, (float)this.currentX, (float)this.currentY);
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Curves whose start direction alternates every four operands. Groups at
                    // offsets 0, 8, 16 and so on start vertical and end horizontal; groups at 4,
                    // 12 and so on do the reverse. When exactly five operands remain, the final
                    // group takes a fifth delta on its other axis. For example, with 5 operands
                    // the loop breaks at once and the single curve ends with both dx and dy.
                    case 30: {
                        if (this.stackSize >= 4 && this.stackSize % 4 != 0) {
                            final int remainder = (this.stackSize - 1) % 4;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        temp = 0;
                        while (temp < this.stackSize) {
                            // Stops before a final five-operand group, so the block after the loop
                            // can apply its extra delta.
                            if (temp == this.stackSize - 5) {
                                break;
                            }
                            if (temp % 8 == 0) {
                                this.currentY += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 3].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                            else {
                                this.currentX += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentY += this.operandStack[temp + 3].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                            temp += 4;
                        }
                        if (temp == this.stackSize - 5) {
                            if (temp % 8 == 0) {
                                this.currentY += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 3].value;
                                this.currentY += this.operandStack[temp + 4].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                            else {
                                this.currentX += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentY += this.operandStack[temp + 3].value;
                                this.currentX += this.operandStack[temp + 4].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Mirror of 30: groups at multiples of eight start horizontal and end
                    // vertical, and the others do the reverse. A trailing five-operand group adds
                    // its fifth operand to the axis the group does not otherwise end on.
                    case 31: {
                        if (this.stackSize >= 4 && this.stackSize % 4 != 0) {
                            final int remainder = (this.stackSize - 1) % 4;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        temp = 0;
                        while (temp < this.stackSize) {
                            if (temp == this.stackSize - 5) {
                                break;
                            }
                            if (temp % 8 == 0) {
                                this.currentX += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentY += this.operandStack[temp + 3].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                            else {
                                this.currentY += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 3].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                            temp += 4;
                        }
                        if (temp == this.stackSize - 5) {
                            if (temp % 8 == 0) {
                                this.currentX += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentY += this.operandStack[temp + 3].value;
                                this.currentX += this.operandStack[temp + 4].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                            else {
                                this.currentY += this.operandStack[temp].value;
                                pathX1 = (float)this.currentX;
                                pathY1 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 1].value;
                                this.currentY += this.operandStack[temp + 2].value;
                                pathX5 = (float)this.currentX;
                                pathY5 = (float)this.currentY;
                                this.currentX += this.operandStack[temp + 3].value;
                                this.currentY += this.operandStack[temp + 4].value;
                                path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                            }
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Discards any pending operands without drawing and without touching width
                    // detection.
                    case 16: {
                        this.stackSize = 0;
                        continue;
                    }
                    // Draws a straight line for each operand pair, as relative deltas. Operands 10
                    // 0 0 20 draw to (x+10, y) and then to (x+10, y+20).
                    case 5: {
                        if (this.stackSize >= 2) {
                            final int remainder = this.stackSize % 2;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        for (temp = 0; temp < this.stackSize; temp += 2) {
                            this.currentX += this.operandStack[temp].value;
                            this.currentY += this.operandStack[temp + 1].value;
                            path.lineTo((float)this.currentX, (float)this.currentY);
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Relative move by two operands. When this is the first stack-clearing
                    // operator, a third operand is a width and is dropped first. An open subpath
                    // is closed with a line back to its start, but only if the pen is elsewhere.
                    // The moveTo for the new point waits until a drawing operator needs it, so
                    // successive moves fold into one.
                    case 21: {
                        if (this.hintPending) {
                            this.dropWidth(this.stackSize == 3);
                            this.hintPending = false;
                        }
                        if (this.pathOpen) {
                            if (this.currentX != this.subpathStartX || this.currentY != this.subpathStartY) {
                                path.lineTo((float)this.subpathStartX, (float)this.subpathStartY);
                            }
                            this.pathOpen = false;
                        }
                        this.currentX += this.operandStack[0].value;
                        this.currentY += this.operandStack[1].value;
                        this.subpathStartX = this.currentX;
                        this.subpathStartY = this.currentY;
                        this.stackSize = 0;
                        break;
                    }
                    // Horizontal-only move: one operand, or two when a width comes first.
                    case 22: {
                        if (this.hintPending) {
                            this.dropWidth(this.stackSize == 2);
                            this.hintPending = false;
                        }
                        if (this.pathOpen) {
                            if (this.currentX != this.subpathStartX || this.currentY != this.subpathStartY) {
                                path.lineTo((float)this.subpathStartX, (float)this.subpathStartY);
                            }
                            this.pathOpen = false;
                        }
                        this.currentX += this.operandStack[0].value;
                        this.subpathStartX = this.currentX;
                        this.subpathStartY = this.currentY;
                        this.stackSize = 0;
                        break;
                    }
                    // Vertical-only move, with the same width rule as 22.
                    case 4: {
                        if (this.hintPending) {
                            this.dropWidth(this.stackSize == 2);
                            this.hintPending = false;
                        }
                        if (this.pathOpen) {
                            if (this.currentX != this.subpathStartX || this.currentY != this.subpathStartY) {
                                path.lineTo((float)this.subpathStartX, (float)this.subpathStartY);
                            }
                            this.pathOpen = false;
                        }
                        this.currentY += this.operandStack[0].value;
                        this.subpathStartX = this.currentX;
                        this.subpathStartY = this.currentY;
                        this.stackSize = 0;
                        break;
                    }
                    // Lines alternating direction, starting horizontal: even positions move X and
                    // odd positions move Y. A zero delta adds no segment, so no zero-length lineTo
                    // is emitted.
                    case 6: {
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        for (temp = 0; temp < this.stackSize; ++temp) {
                            if ((temp & 0x1) == 0x0) {
                                if (this.operandStack[temp].value != 0.0f) {
                                    this.currentX += this.operandStack[temp].value;
                                    path.lineTo((float)this.currentX, (float)this.currentY);
                                }
                            }
                            else if (this.operandStack[temp].value != 0.0f) {
                                this.currentY += this.operandStack[temp].value;
                                path.lineTo((float)this.currentX, (float)this.currentY);
                            }
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Same alternation as 6, but starting vertical.
                    case 7: {
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        for (temp = 0; temp < this.stackSize; ++temp) {
                            if ((temp & 0x1) == 0x0) {
                                if (this.operandStack[temp].value != 0.0f) {
                                    this.currentY += this.operandStack[temp].value;
                                    path.lineTo((float)this.currentX, (float)this.currentY);
                                }
                            }
                            else if (this.operandStack[temp].value != 0.0f) {
                                this.currentX += this.operandStack[temp].value;
                                path.lineTo((float)this.currentX, (float)this.currentY);
                            }
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Each group of six relative deltas gives two control points and an end point,
                    // each added to the running pen.
                    case 8: {
                        if (this.stackSize >= 6) {
                            final int remainder = this.stackSize % 6;
                        }
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        for (temp = 0; temp < this.stackSize; temp += 6) {
                            this.currentX += this.operandStack[temp].value;
                            this.currentY += this.operandStack[temp + 1].value;
                            pathX1 = (float)this.currentX;
                            pathY1 = (float)this.currentY;
                            this.currentX += this.operandStack[temp + 2].value;
                            this.currentY += this.operandStack[temp + 3].value;
                            pathX5 = (float)this.currentX;
                            pathY5 = (float)this.currentY;
                            this.currentX += this.operandStack[temp + 4].value;
                            this.currentY += this.operandStack[temp + 5].value;
                            path.cubicTo(pathX1, pathY1, pathX5, pathY5, (float)this.currentX, (float)this.currentY);
                        }
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Operators 18, 23, 1 and 3 count stems in pairs of values. An odd count means
                    // a width comes first and is dropped. For example, 5 operands drop the width
                    // and add 2 hints.
                    case 18: {
                        if (this.hintPending) {
                            this.dropWidth((this.stackSize & 0x1) != 0x0);
                            this.hintPending = false;
                        }
                        this.hintCount += this.stackSize / 2;
                        this.stackSize = 0;
                        break;
                    }
                    case 23: {
                        if (this.hintPending) {
                            this.dropWidth((this.stackSize & 0x1) != 0x0);
                            this.hintPending = false;
                        }
                        this.hintCount += this.stackSize / 2;
                        this.stackSize = 0;
                        break;
                    }
                    case 1: {
                        if (this.hintPending) {
                            this.dropWidth((this.stackSize & 0x1) != 0x0);
                            this.hintPending = false;
                        }
                        this.hintCount += this.stackSize / 2;
                        this.stackSize = 0;
                        break;
                    }
                    case 3: {
                        if (this.hintPending) {
                            this.dropWidth((this.stackSize & 0x1) != 0x0);
                            this.hintPending = false;
                        }
                        this.hintCount += this.stackSize / 2;
                        this.stackSize = 0;
                        break;
                    }
                    // Operands still on the stack count as stems before the mask length is
                    // computed. Then (hintCount + 7) >> 3 mask bytes are skipped, so 10 hints skip
                    // 2 bytes.
                    case 19: {
                        if (this.hintPending) {
                            this.dropWidth((this.stackSize & 0x1) != 0x0);
                            this.hintPending = false;
                        }
                        this.hintCount += this.stackSize / 2;
                        // Skip the hint mask bytes
                        startPosition += this.hintCount + 7 >> 3;
                        this.stackSize = 0;
                        break;
                    }
                    // Handled the same way as 19, including the stems counted from pending
                    // operands.
                    case 20: {
                        if (this.hintPending) {
                            this.dropWidth((this.stackSize & 0x1) != 0x0);
                            this.hintPending = false;
                        }
                        this.hintCount += this.stackSize / 2;
                        startPosition += this.hintCount + 7 >> 3;
                        this.stackSize = 0;
                        break;
                    }
                    // Drops a width if any operand is present, then clears the stack.
                    case 15: {
                        if (this.hintPending) {
                            this.dropWidth(this.stackSize > 0);
                            this.hintPending = false;
                        }
                        this.stackSize = 0;
                        break;
                    }
                    // A width is present when 1 or 5 operands remain, which leaves 0 or 4. Any
                    // open subpath is closed as for a move. The byte loop is not left here, so
                    // reading continues to the end of the range.
                    case 14: {
                        if (this.hintPending) {
                            this.dropWidth(this.stackSize == 1 || this.stackSize == 5);
                            this.hintPending = false;
                        }
                        if (this.pathOpen) {
                            if (this.currentX != this.subpathStartX || this.currentY != this.subpathStartY) {
                                path.lineTo((float)this.subpathStartX, (float)this.subpathStartY);
                            }
                            this.pathOpen = false;
                        }
                        // endchar with four operands composes an accented glyph from two standard glyphs
                        if (this.stackSize == 4) {
                            // The four operands are X and Y offsets, then the base and accent
                            // codes in the standard encoding. Each code is mapped to a glyph index
                            // by name and drawn into the same path as a non-subroutine component:
                            // the base at the origin, the accent at the offset. Any failure,
                            // including a name with no matching glyph (index -1), abandons the
                            // composition silently.
                            try {
                                temp = (int)this.operandStack[this.stackSize - 4].value;
                                temp2 = (int)this.operandStack[this.stackSize - 3].value;
                                final int bchar = (int)this.operandStack[this.stackSize - 2].value;
                                final int achar = (int)this.operandStack[this.stackSize - 1].value;
                                final int bindex = this.findStandardGlyph(bchar);
                                final Element belem = this.locateElement(this.charStrings, bindex);
                                this.buildPath(belem.pos, belem.len, subrIndex, false, false, path, 0, 0);
                                final int aindex = this.findStandardGlyph(achar);
                                final Element aelem = this.locateElement(this.charStrings, aindex);
                                this.buildPath(aelem.pos, aelem.len, subrIndex, false, false, path, temp, temp2);
                            }
                            catch (Exception ex3) {}
                        }
                        this.stackSize = 0;
                        break;
                    }
                    // These escape operators draw nothing here; their operands are discarded and
                    // no result is pushed.
                    case 3075:
                    case 3076:
                    case 3077:
                    case 3080:
                    case 3081:
                    case 3082:
                    case 3083:
                    case 3084:
                    case 3085:
                    case 3086:
                    case 3087:
                    case 3090:
                    case 3092:
                    case 3093:
                    case 3094:
                    case 3095:
                    case 3096:
                    case 3098:
                    case 3099:
                    case 3100:
                    case 3101:
                    case 3102:
                    case 3072: {
                        this.stackSize = 0;
                        break;
                    }
                    case 3108: {
                        // hflex1
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        // Nine operands make two curves. The second curve's end point subtracts
                        // operands 1, 3 and 7, the Y deltas added earlier, so the pen returns to
                        // its starting height.
                        this.currentX += this.operandStack[0].value;
                        this.currentY += this.operandStack[1].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[2].value;
                        this.currentY += this.operandStack[3].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        this.currentX += this.operandStack[4].value;
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.currentX += this.operandStack[5].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[6].value;
                        this.currentY += this.operandStack[7].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        this.currentX += this.operandStack[8].value;
                        this.currentY -= (this.operandStack[1].value + this.operandStack[3].value + this.operandStack[7].value);
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    case 3109: {
                        // flex1: the last coordinate follows the dominant direction
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        this.currentX += this.operandStack[0].value;
                        this.currentY += this.operandStack[1].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[2].value;
                        this.currentY += this.operandStack[3].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        this.currentX += this.operandStack[4].value;
                        this.currentY += this.operandStack[5].value;
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.currentX += this.operandStack[6].value;
                        this.currentY += this.operandStack[7].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[8].value;
                        this.currentY += this.operandStack[9].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        // dx6 and dy6 sum the first five delta pairs. The axis that moved further
                        // takes operand 10 as its final delta, and the other axis subtracts its
                        // sum so it ends where it began. For example, dx6 = 40 and dy6 = 5 add
                        // operand 10 to X and bring Y back to its start.
                        final float dx6 = this.operandStack[0].value + this.operandStack[2].value + this.operandStack[4].value + this.operandStack[6].value + this.operandStack[8].value;
                        final float dy6 = this.operandStack[1].value + this.operandStack[3].value + this.operandStack[5].value + this.operandStack[7].value + this.operandStack[9].value;
                        if (Math.abs(dx6) > Math.abs(dy6)) {
                            this.currentX += this.operandStack[10].value;
                            this.currentY -= dy6;
                        }
                        else {
                            this.currentX -= dx6;
                            this.currentY += this.operandStack[10].value;
                        }
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    case 3106: {
                        // hflex
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        // Seven operands make two curves. Only operand 2 changes Y, and the second
                        // curve subtracts it again, so both ends sit at the starting height.
                        this.currentX += this.operandStack[0].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[1].value;
                        this.currentY += this.operandStack[2].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        this.currentX += this.operandStack[3].value;
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.currentX += this.operandStack[4].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[5].value;
                        this.currentY -= this.operandStack[2].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        this.currentX += this.operandStack[6].value;
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    case 3107: {
                        // flex
                        if (!this.pathOpen) {
                            path.moveTo((float)this.currentX, (float)this.currentY);
                            this.pathOpen = true;
                        }
                        // Twelve operands make two ordinary curves of six relative deltas each.
                        this.currentX += this.operandStack[0].value;
                        this.currentY += this.operandStack[1].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[2].value;
                        this.currentY += this.operandStack[3].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        this.currentX += this.operandStack[4].value;
                        this.currentY += this.operandStack[5].value;
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.currentX += this.operandStack[6].value;
                        this.currentY += this.operandStack[7].value;
                        pathX1 = (float)this.currentX;
                        pathY1 = (float)this.currentY;
                        this.currentX += this.operandStack[8].value;
                        this.currentY += this.operandStack[9].value;
                        pathX2 = (float)this.currentX;
                        pathY2 = (float)this.currentY;
                        this.currentX += this.operandStack[10].value;
                        this.currentY += this.operandStack[11].value;
                        path.cubicTo(pathX1, pathY1, pathX2, pathY2, (float)this.currentX, (float)this.currentY);
                        this.stackSize = 0;
                        this.pathOpen = true;
                        break;
                    }
                    // Any other operator byte clears the stack without drawing.
                    default: {
                        this.stackSize = 0;
                        break;
                    }
                }
                continue;
            }
            // Positive two-byte number: (b0 - 247) * 256 + 108 + b1. Bytes 247 0 give 108, and
            // bytes 250 255 give 1131. If the second byte lies past the range end, interpretation
            // stops.
            if (currentPosition >= 247 && currentPosition <= 250) {
                temp = startPosition + 1;
                final Operand operand = this.operandStack[this.stackSize];
                final int operandBase = (currentPosition - 247 << 8) + 108;
                if (temp >= charstringStart) {
                    break;
                }
                operand.value = operandBase + (this.buffer[temp] & 0xFF);
                startPosition = temp + 1;
                if (this.stackSize < 48) {
                    ++this.stackSize;
                }
            }
            else if (currentPosition >= 251 && currentPosition <= 254) {
                // Negative two-byte number: -(b0 - 251) * 256 - 108 - b1, so bytes 254 255 give
                // -1131.
                temp = startPosition + 1;
                final Operand operand = this.operandStack[this.stackSize];
                final int operandBase = -(currentPosition - 251 << 8) - 108;
                if (temp >= charstringStart) {
                    break;
                }
                operand.value = operandBase - (this.buffer[temp] & 0xFF);
                startPosition = temp + 1;
                if (this.stackSize < 48) {
                    ++this.stackSize;
                }
            }
            else {
                // Bytes 28 and 255 need readOperand's longer forms, and readOperand pushes the
                // value itself. A read outside the buffer ends interpretation.
                try {
                    startPosition = this.readOperand(startPosition, true);
                    continue;
                }
                catch (OutOfRangeException ex4) {}
                break;
            }
        }
        // Runs on every exit that passes through the loop, including its breaks.
        --this.subrDepth;
        // Only the outermost call turns an empty result into null; nested calls always hand back
        // the Path they were given.
        if (isFirst && path.isEmpty()) {
            path = null;
        }
        return path;
    }

    /**
     * Reads the INDEX header at offset: a 2-byte count, a 1-byte offset size of 1-4, then count +
     * 1 offsets. Offsets are 1-based, so dataBase is the byte just before the data. With offset 4,
     * count 2 and offset size 1, the offsets occupy bytes 7-9 and dataBase is 9, so an offset of 1
     * names byte 10. dataEnd adds the last offset, and it is also where the next INDEX begins. A
     * zero count occupies just 2 bytes.
     */
    private IndexHeader readIndexHeader(final int offset) throws OutOfRangeException {
        final IndexHeader hdr = new IndexHeader();
        hdr.pos = offset;
        hdr.len = this.readUnsignedShort(offset);
        if (hdr.len == 0) {
            hdr.offSize = 0;
            hdr.dataBase = offset + 2;
            hdr.dataEnd = hdr.dataBase;
        }
        else {
            hdr.offSize = this.readUnsignedByte(offset + 2);
            if (hdr.offSize < 1 || hdr.offSize > 4) {
                throw new OutOfRangeException();
            }
            hdr.dataBase = offset + 3 + (hdr.len + 1) * hdr.offSize - 1;
            if (hdr.dataBase < 0 || hdr.dataBase >= this.bufferEnd) {
                throw new OutOfRangeException();
            }
            hdr.dataEnd = hdr.dataBase + this.readUnsigned(offset + 3 + hdr.len * hdr.offSize, hdr.offSize);
            if (hdr.dataEnd < hdr.dataBase || hdr.dataEnd > this.bufferEnd) {
                throw new OutOfRangeException();
            }
        }
        return hdr;
    }

    /**
     * Returns the byte range of one element from its start and end offsets. For example, offsets
     * 1, 5, 9 with dataBase 9 give element 1 at position 14 with length 4. Indexes outside
     * 0..len-1 are rejected, so -1 and any lookup in an empty header throw. End offsets of 0,
     * ranges past dataEnd and reversed ranges also throw, while a zero-length element is allowed.
     */
    private Element locateElement(final IndexHeader hdr, final int index) throws OutOfRangeException {
        final Element e = new Element();
        if (index < 0 || index >= hdr.len) {
            throw new OutOfRangeException();
        }
        final int i = hdr.dataBase + this.readUnsigned(hdr.pos + 3 + hdr.offSize * index, hdr.offSize);
        final int j = hdr.dataBase + this.readUnsigned(hdr.pos + 3 + (index + 1) * hdr.offSize, hdr.offSize);
        if (i < hdr.dataBase || i > hdr.dataEnd || j <= hdr.dataBase || j > hdr.dataEnd || j < i) {
            throw new OutOfRangeException();
        }
        e.pos = i;
        e.len = j - i;
        return e;
    }

    /**
     * Scans one subfont DICT. Operator 3079 records six matrix values. Operator 18 supplies the
     * private size (operand 0) and offset (operand 1) and ends the scan, and other operators only
     * clear the stack. The private DICT is then parsed by readSubfontOffset, and the matrix is
     * copied in only if one was seen. A DICT without operator 18 yields an empty SubfontInfo.
     */
    private SubfontInfo readSubfontMatrix(final int start, final int length) throws OutOfRangeException {
        final double[] matrix = new double[6];
        boolean matrixPresent = false;
        this.stackSize = 0;
        int pos = start;
        int privateSize;
        int privateOffset;
        while (true) {
            if (pos >= start + length) {
                privateSize = 0;
                privateOffset = 0;
                break;
            }
            pos = this.readOperand(pos, false);
            // readOperand has just pushed, so the top slot is the new entry; numbers pile up until
            // an operator entry arrives.
            if (this.operandStack[this.stackSize - 1].isOperand) {
                continue;
            }
            final int opcode = this.operandStack[this.stackSize - 1].opcode;
            if (18 != opcode) {
                if (3079 == opcode) {
                    matrix[0] = this.operandStack[0].value;
                    matrix[1] = this.operandStack[1].value;
                    matrix[2] = this.operandStack[2].value;
                    matrix[3] = this.operandStack[3].value;
                    matrix[4] = this.operandStack[4].value;
                    matrix[5] = this.operandStack[5].value;
                    matrixPresent = true;
                }
                this.stackSize = 0;
                continue;
            }
            // stackSize still includes the operator entry, so 3 means two operands.
            if (this.stackSize < 3) {
                throw new OutOfRangeException();
            }
            privateSize = (int)this.operandStack[0].value;
            privateOffset = (int)this.operandStack[1].value;
            break;
        }
        final SubfontInfo subfontInfo = this.readSubfontOffset(privateOffset, privateSize);
        if (matrixPresent) {
            subfontInfo.matrix[0] = matrix[0];
            subfontInfo.matrix[1] = matrix[1];
            subfontInfo.matrix[2] = matrix[2];
            subfontInfo.matrix[3] = matrix[3];
            subfontInfo.matrix[4] = matrix[4];
            subfontInfo.matrix[5] = matrix[5];
        }
        return subfontInfo;
    }

    /**
     * Loads the bytes with EmbeddedFontFile.readFile and parses them; returns null if either step
     * fails.
     */
    public static CffFont fromString(final String str) {
        final byte[] buf = EmbeddedFontFile.readFile(str);
        if (buf == null) {
            return null;
        }
        final CffFont font = new CffFont(buf, buf.length);
        if (!font.parseFont()) {
            return null;
        }
        return font;
    }

    /**
     * Parses the first len bytes of buf; returns null if parsing fails.
     */
    public static CffFont fromBytes(final byte[] buf, final int len) {
        final CffFont font = new CffFont(buf, len);
        if (!font.parseFont()) {
            return null;
        }
        return font;
    }

    /**
     * Scans a private DICT for operator 19. Its operand is relative to the DICT start, and the
     * absolute position is stored in glyphOffset: a DICT at 500 with operand 60 gives 560. A zero
     * start or length skips the scan and leaves 0, which onSizeHint reads as no local subroutine
     * INDEX.
     */
    private SubfontInfo readSubfontOffset(final int start, final int length) throws OutOfRangeException {
        final SubfontInfo subfontInfo = new SubfontInfo();
        subfontInfo.glyphOffset = 0;
        if (start != 0 && length != 0) {
            this.stackSize = 0;
            int i = start;
            while (i < start + length) {
                i = this.readOperand(i, false);
                if (!this.operandStack[this.stackSize - 1].isOperand) {
                    --this.stackSize;
                    switch (this.operandStack[this.stackSize].opcode) {
                        case 19: {
                            subfontInfo.glyphOffset = (int)this.operandStack[0].value + start;
                            break;
                        }
                    }
                    this.stackSize = 0;
                }
            }
        }
        return subfontInfo;
    }

    /**
     * When hasWidth is true, removes the bottom operand by shifting every slot down one place; the
     * width value is discarded, not stored.
     */
    private void dropWidth(final boolean hasWidth) {
        if (hasWidth) {
            for (int i = 1; i < this.stackSize; ++i) {
                final Operand target = this.operandStack[i - 1];
                final Operand source = this.operandStack[i];
                target.isOperand = source.isOperand;
                target.isReal = source.isReal;
                target.value = source.value;
                target.opcode = source.opcode;
            }
            --this.stackSize;
        }
    }

    /**
     * Decodes one DICT or charstring token at offset into slot stackSize and returns the position
     * after it. Numbers set isOperand; operators clear it and set opcode, with escape operators
     * stored as 3072 plus the second byte. isCharstring picks between the two formats for bytes
     * 29, 30 and 255: DICT data allows 4-byte integers and packed reals, charstrings the 16.16
     * fixed form. Throws OutOfRangeException when a needed byte lies outside the buffer.
     */
    private int readOperand(final int offset, final boolean isCharstring) throws OutOfRangeException {
        if (offset < this.bufferStart || offset >= this.bufferEnd) {
            throw new OutOfRangeException();
        }
        int i = this.buffer[offset] & 0xFF;
        int j = offset + 1;
        // Operand objects are reused across pushes, so both flags must be reset for this slot.
        this.operandStack[this.stackSize].isOperand = true;
        this.operandStack[this.stackSize].isReal = false;
        // Signed 16-bit integer: bytes FF FE combine to 0xFFFE, and bit 15 extends the sign,
        // giving -2.
        if (i == 28) {
            if (j < this.bufferStart || j + 1 >= this.bufferEnd) {
                throw new OutOfRangeException();
            }
            int k = this.buffer[j++] & 0xFF;
            k = (k << 8 | (this.buffer[j++] & 0xFF));
            if ((k & 0x8000) != 0x0) {
                k |= 0xFFFF0000;
            }
            this.operandStack[this.stackSize].value = k;
        }
        else if (!isCharstring && i == 29) {
            // Signed 32-bit integer from four big-endian bytes; shifting into an int yields the
            // sign directly.
            if (j < this.bufferStart || j + 3 >= this.bufferEnd) {
                throw new OutOfRangeException();
            }
            int k = this.buffer[j++] & 0xFF;
            k = (k << 8 | (this.buffer[j++] & 0xFF));
            k = (k << 8 | (this.buffer[j++] & 0xFF));
            k = (k << 8 | (this.buffer[j++] & 0xFF));
            this.operandStack[this.stackSize].value = k;
        }
        else if (!isCharstring && i == 30) {
            // Packed BCD real number
            final StringBuffer buf = new StringBuffer();
            boolean done = false;
            while (!done) {
                if (j < this.bufferStart || j >= this.bufferEnd) {
                    throw new OutOfRangeException();
                }
                // Each byte holds two nibbles, high nibble first. Bytes 2A 5F yield '2', '.', '5'
                // and stop at nibble F, giving 2.5. Nibble 12 makes a negative exponent by
                // appending '-' after the 'e'. The text is capped at 64 characters, and text that
                // Float.parseFloat rejects becomes 0.
                int k = this.buffer[j++] & 0xFF;
                final int k2 = k >> 4;
                k &= 0xF;
                if (k2 == 15) {
                    done = true;
                }
                else {
                    buf.append(NUMBER_CHARS[k2]);
                    if (k2 == 12) {
                        buf.append('-');
                    }
                    if (k == 15) {
                        done = true;
                    }
                    else {
                        buf.append(NUMBER_CHARS[k]);
                        if (k == 12) {
                            buf.append('-');
                        }
                        if (buf.length() >= 64) {
                            done = true;
                        }
                    }
                }
            }
            try {
                this.operandStack[this.stackSize].value = Float.parseFloat(buf.toString());
            }
            catch (NumberFormatException ex) {
                this.operandStack[this.stackSize].value = 0.0f;
            }
            this.operandStack[this.stackSize].isReal = true;
        }
        else if (i >= 32 && i <= 246) {
            // Same one-byte and two-byte number forms that buildPath decodes inline.
            this.operandStack[this.stackSize].value = i - 139;
        }
        else if (i >= 247 && i <= 250) {
            this.operandStack[this.stackSize].value = (i - 247 << 8) + 108;
            if (j < this.bufferStart || j >= this.bufferEnd) {
                throw new OutOfRangeException();
            }
            this.operandStack[this.stackSize].value += (float)(this.buffer[j++] & 0xFF);
        }
        else if (i >= 251 && i <= 254) {
            this.operandStack[this.stackSize].value = -(i - 251 << 8) - 108;
            if (j < this.bufferStart || j >= this.bufferEnd) {
                throw new OutOfRangeException();
            }
            this.operandStack[this.stackSize].value -= (float)(this.buffer[j++] & 0xFF);
        }
        else if (isCharstring && i == 255) {
            // 16.16 fixed-point number
            if (j < this.bufferStart || j + 3 >= this.bufferEnd) {
                throw new OutOfRangeException();
            }
            // Bytes 00 01 80 00 give 98304, and 98304 / 65536 = 1.5.
            int k = this.buffer[j++] & 0xFF;
            k = (k << 8 | (this.buffer[j++] & 0xFF));
            k = (k << 8 | (this.buffer[j++] & 0xFF));
            k = (k << 8 | (this.buffer[j++] & 0xFF));
            this.operandStack[this.stackSize].value = (float)((float)k / 65536.0);
            this.operandStack[this.stackSize].isReal = true;
        }
        else if (i == 12) {
            // Escape operator: the second byte is folded into the opcode as 3072 plus its value.
            this.operandStack[this.stackSize].isOperand = false;
            if (j < this.bufferStart || j >= this.bufferEnd) {
                throw new OutOfRangeException();
            }
            this.operandStack[this.stackSize].opcode = 3072 + (this.buffer[j++] & 0xFF);
        }
        else {
            // Any other byte is a one-byte operator. In charstring mode this includes 29 and 30,
            // and in DICT mode 31 and 255.
            this.operandStack[this.stackSize].isOperand = false;
            this.operandStack[this.stackSize].opcode = i;
        }
        if (this.stackSize < 48) {
            ++this.stackSize;
        }
        return j;
    }

    /**
     * Parses the font structures in file order and returns false on any structural read failure.
     * Order matters: the global subroutine INDEX position depends on the three INDEXes before it.
     * secondSegmentSize must be set from charStrings before the charset and FDSelect arrays are
     * sized. The charset must exist before loadEncoding and initGlyphTables look up names through
     * it.
     */
    private boolean parseFont() {
        // The Operand slots must exist before the first readOperand call, and nothing else creates
        // them.
        for (int i = 0; i < 49; ++i) {
            this.operandStack[i] = new Operand();
        }
        // When the first byte is not 1, the buffer is shifted left one byte in place and that byte
        // is dropped, so every offset below counts from the new start.
        if (this.bufferEnd > 0 && this.buffer[0] != 1) {
            System.arraycopy(this.buffer, 1, this.buffer, 0, this.bufferEnd - this.bufferStart - 1);
            --this.bufferEnd;
        }
        try {
            // Byte 2 of the header gives the header size, which is where the name INDEX starts.
            // The following INDEXes are contiguous, each starting at the previous dataEnd.
            final int header = this.readUnsignedByte(2);
            this.nameIndex = this.readIndexHeader(header);
            this.topDict = this.readIndexHeader(this.nameIndex.dataEnd);
            this.stringIndex = this.readIndexHeader(this.topDict.dataEnd);
            this.subrIndex = this.readIndexHeader(this.stringIndex.dataEnd);
            // For example, 500 global subroutines give a bias of 107, 2000 give 1131 and 40000
            // give 32768.
            this.subrBias = ((this.subrIndex.len < 1240) ? 107 : ((this.subrIndex.len < 33900) ? 1131 : 32768));
            final Element nameElem = this.locateElement(this.nameIndex, 0);
            this.name = this.readString(nameElem);
            this.readTopDict();
            // When the first top DICT operator is 3102, per-subfont dictionaries are reached
            // through fdArrayOffset; other fonts take their single private DICT from the top DICT.
            if (this.fontInfo.topOperator == 3102) {
                if (this.fontInfo.fdArrayOffset == 0) {
                    this.subfontCount = 1;
                    this.subfontInfos = new SubfontInfo[1];
                    this.subfontInfos[0] = this.readSubfontOffset(0, 0);
                }
                else {
                    final IndexHeader subfontDictIndex = this.readIndexHeader(this.fontInfo.fdArrayOffset);
                    this.subfontCount = subfontDictIndex.len;
                    this.subfontInfos = new SubfontInfo[this.subfontCount];
                    for (int subfont = 0; subfont < this.subfontCount; ++subfont) {
                        final Element sde = this.locateElement(subfontDictIndex, subfont);
                        this.subfontInfos[subfont] = this.readSubfontMatrix(sde.pos, sde.len);
                    }
                }
            }
            else {
                this.subfontInfos = new SubfontInfo[1];
                this.subfontInfos[0] = this.readSubfontOffset(this.fontInfo.privateOffset, this.fontInfo.privateSize);
            }
            // A font without a positive charstrings offset is rejected.
            if (this.fontInfo.charStringsOffset <= 0) {
                return false;
            }
            this.charStrings = this.readIndexHeader(this.fontInfo.charStringsOffset);
            // Glyph count, from which loadFdSelect, loadCharset and initGlyphTables size their
            // arrays.
            this.secondSegmentSize = this.charStrings.len;
            if (this.fontInfo.topOperator == 3102) {
                this.loadFdSelect();
            }
            this.loadCharset();
            // Fonts whose first operator is 3092 or 3102 get no encoding, so customEncoding stays
            // null for them.
            if (this.fontInfo.topOperator != 3092 && this.fontInfo.topOperator != 3102) {
                this.loadEncoding();
            }
        }
        catch (OutOfRangeException ex3) {
            return false;
        }
        // stemWidth is the reciprocal of the matrix's X scale, so 0.001 gives 1000; a zero or
        // negative scale falls back to 1000.
        if (this.fontInfo.fontMatrix[0] > 0.0) {
            this.stemWidth = (float)(1.0 / this.fontInfo.fontMatrix[0]);
        }
        else {
            this.stemWidth = 1000.0f;
        }
        this.initGlyphTables();
        return true;
    }

    /**
     * SIDs below 391 index the built-in standard string table. Higher SIDs read element sid - 391
     * of the string INDEX, so SID 391 is element 0.
     */
    private String getString(final int sid) throws OutOfRangeException {
        if (sid < 391) {
            return EncodingTables.STANDARD_STRINGS[sid];
        }
        final Element elem = this.locateElement(this.stringIndex, sid - 391);
        return this.readString(elem);
    }

    /**
     * Builds the code-to-glyph-name table. Offsets 0 and 1 select built-in tables. Otherwise the
     * low seven bits of the first byte pick format 0 (one code per glyph, from glyph 1) or format
     * 1 (ranges), and the high bit adds supplemental code/SID pairs. Names come through the
     * charset, so loadCharset must run first, and codes never assigned stay null.
     */
    private void loadEncoding() throws OutOfRangeException {
        if (this.fontInfo.encodingOffset == 0) {
            this.customEncoding = EncodingTables.STANDARD_ENCODING;
            return;
        }
        if (this.fontInfo.encodingOffset == 1) {
            this.customEncoding = EncodingTables.EXPERT_ENCODING;
            return;
        }
        this.customEncoding = new String[256];
        for (int i = 0; i < 256; ++i) {
            this.customEncoding[i] = null;
        }
        int pos = this.fontInfo.encodingOffset;
        final int format = this.readUnsignedByte(pos++);
        if ((format & 0x7F) == 0x0) {
            // The stored byte is the code count; adding 1 lets the loop run from glyph 1 through
            // that count. The count is capped at the glyph count.
            int nCodes = this.readUnsignedByte(pos++) + 1;
            if (nCodes > this.secondSegmentSize) {
                nCodes = this.secondSegmentSize;
            }
            for (int sid = 1; sid < nCodes; ++sid, ++pos) {
                final int code = this.readUnsignedByte(pos);
                this.customEncoding[code] = this.getString(this.charset[sid]);
            }
        }
        else if ((format & 0x7F) == 0x1) {
            // Each range gives a first code and how many more codes follow, assigned to
            // consecutive glyphs from glyph 1. Code 65 with 2 left maps codes 65, 66 and 67 to
            // glyphs 1, 2 and 3. A code past 255 is skipped but still uses up a glyph.
            int nRanges = this.readUnsignedByte(pos++);
            int sid = 1;
            for (int range = 0; range < nRanges; ++range) {
                int code = this.readUnsignedByte(pos++);
                final int nLeft = this.readUnsignedByte(pos++);
                for (int j = 0; j <= nLeft && sid < this.secondSegmentSize; ++j, ++sid) {
                    if (code < 256) {
                        this.customEncoding[code] = this.getString(this.charset[sid]);
                    }
                    ++code;
                }
            }
        }
        // Supplemental code-to-string mappings
        if ((format & 0x80) != 0x0) {
            // Supplements name a string directly by SID rather than through the charset, and may
            // overwrite a code that is already assigned.
            final int nSups = this.readUnsignedByte(pos++);
            for (int sid = 0; sid < nSups; ++sid) {
                final int code = this.readUnsignedByte(pos++);
                final int supSid = this.readUnsignedShort(pos);
                pos += 2;
                this.customEncoding[code] = this.getString(supSid);
            }
        }
    }

    /**
     * Builds the table from glyph index to SID. Offsets 0, 1 and 2 select built-in tables.
     * Otherwise format 0 lists one 2-byte SID per glyph from glyph 1, and formats 1 and 2 list
     * ranges: a first SID plus a count of further SIDs, stored in 1 or 2 bytes. Glyph 0 keeps 0,
     * and an unknown format leaves every entry 0.
     */
    private void loadCharset() throws OutOfRangeException {
        if (this.fontInfo.charsetOffset == 0) {
            this.charset = EncodingTables.ISO_ADOBE_CHARSET;
            return;
        }
        if (this.fontInfo.charsetOffset == 1) {
            this.charset = EncodingTables.EXPERT_CHARSET;
            return;
        }
        if (this.fontInfo.charsetOffset == 2) {
            this.charset = EncodingTables.EXPERT_SUBSET_CHARSET;
            return;
        }
        this.charset = new int[this.secondSegmentSize];
        for (int i = 0; i < this.secondSegmentSize; ++i) {
            this.charset[i] = 0;
        }
        int pos = this.fontInfo.charsetOffset;
        final int format = this.readUnsignedByte(pos++);
        if (format == 0) {
            for (int sid = 1; sid < this.secondSegmentSize; ++sid, pos += 2) {
                this.charset[sid] = this.readUnsignedShort(pos);
            }
        }
        else if (format == 1) {
            int sid = 1;
            while (sid < this.secondSegmentSize) {
                final int first = this.readUnsignedShort(pos);
                pos += 2;
                final int nLeft = this.readUnsignedByte(pos++);
                // First SID 34 with 3 left gives the next four glyphs SIDs 34, 35, 36 and 37.
                // Filling stops at the glyph count, even in the middle of a range.
                for (int j = 0; j <= nLeft && sid < this.secondSegmentSize; ++j, ++sid) {
                    this.charset[sid] = first + j;
                }
            }
        }
        else if (format == 2) {
            int sid = 1;
            while (sid < this.secondSegmentSize) {
                final int first = this.readUnsignedShort(pos);
                pos += 2;
                final int nLeft = this.readUnsignedShort(pos);
                pos += 2;
                for (int j = 0; j <= nLeft && sid < this.secondSegmentSize; ++j, ++sid) {
                    this.charset[sid] = first + j;
                }
            }
        }
    }

    /**
     * Fills the subfont number for every glyph; offset 0 or an unknown format maps all glyphs to
     * subfont 0. Format 0 has one byte per glyph, checked against the buffer up front. Format 3
     * has a range count, a first glyph, then (subfont, next first glyph) pairs. For example, first
     * glyph 0 with pairs (0, 10) and (1, 25) gives glyphs 0-9 subfont 0 and glyphs 10-24 subfont
     * 1.
     */
    private void loadFdSelect() throws OutOfRangeException {
        this.fdSelect = new int[this.secondSegmentSize];
        if (this.fontInfo.fdSelectOffset == 0) {
            for (int i = 0; i < this.secondSegmentSize; ++i) {
                this.fdSelect[i] = 0;
            }
            return;
        }
        int pos = this.fontInfo.fdSelectOffset;
        final int format = this.readUnsignedByte(pos++);
        if (format == 0) {
            this.checkRange(pos, this.secondSegmentSize);
            for (int i = 0; i < this.secondSegmentSize; ++i) {
                this.fdSelect[i] = this.readUnsignedByte(pos + i);
            }
        }
        else if (format == 3) {
            final int nRanges = this.readUnsignedShort(pos);
            pos += 2;
            int first = this.readUnsignedShort(pos);
            pos += 2;
            for (int i = 1; i <= nRanges; ++i) {
                final int fd = this.readUnsignedByte(pos++);
                final int next = this.readUnsignedShort(pos);
                pos += 2;
                // Ranges must move forward and end within the glyph count, which keeps every write
                // in bounds; glyphs before the first range stay 0.
                if (first > next || next > this.secondSegmentSize) {
                    throw new OutOfRangeException();
                }
                while (first < next) {
                    this.fdSelect[first] = fd;
                    ++first;
                }
                first = next;
            }
        }
        else {
            for (int i = 0; i < this.secondSegmentSize; ++i) {
                this.fdSelect[i] = 0;
            }
        }
    }

    /**
     * Parses element 0 of the top DICT INDEX into FontInfo, starting from defaults: a 0.001 scale
     * matrix and zero offsets. DICT operands come before their operator, so each operator is
     * popped and its operands read from slot 0 upward. The first operator seen becomes
     * topOperator, which parseFont uses to choose the font layout. Operators not listed only clear
     * the stack.
     */
    private void readTopDict() throws OutOfRangeException {
        this.fontInfo = new FontInfo();
        this.fontInfo.topOperator = -1;
        this.fontInfo.fontMatrix[0] = 0.001;
        this.fontInfo.fontMatrix[1] = 0.0;
        this.fontInfo.fontMatrix[2] = 0.0;
        this.fontInfo.fontMatrix[3] = 0.001;
        this.fontInfo.fontMatrix[4] = 0.0;
        this.fontInfo.fontMatrix[5] = 0.0;
        this.fontInfo.fontBBox[0] = 0.0;
        this.fontInfo.fontBBox[1] = 0.0;
        this.fontInfo.fontBBox[2] = 0.0;
        this.fontInfo.fontBBox[3] = 0.0;
        this.fontInfo.charsetOffset = 0;
        this.fontInfo.encodingOffset = 0;
        this.fontInfo.charStringsOffset = 0;
        this.fontInfo.privateSize = 0;
        this.fontInfo.privateOffset = 0;
        this.fontInfo.fdArrayOffset = 0;
        this.fontInfo.fdSelectOffset = 0;
        Element dictElement = this.locateElement(this.topDict, 0);
        int pos = dictElement.pos;
        this.stackSize = 0;
        while (pos < dictElement.pos + dictElement.len) {
            pos = this.readOperand(pos, false);
            if (!this.operandStack[this.stackSize - 1].isOperand) {
                --this.stackSize;
                if (this.fontInfo.topOperator < 0) {
                    this.fontInfo.topOperator = this.operandStack[this.stackSize].opcode;
                }
                switch (this.operandStack[this.stackSize].opcode) {
                    case 3108: {
                        this.fontInfo.fdArrayOffset = (int)this.operandStack[0].value;
                        break;
                    }
                    case 3109: {
                        this.fontInfo.fdSelectOffset = (int)this.operandStack[0].value;
                        break;
                    }
                    case 3079: {
                        this.fontInfo.fontMatrix[0] = this.operandStack[0].value;
                        this.fontInfo.fontMatrix[1] = this.operandStack[1].value;
                        this.fontInfo.fontMatrix[2] = this.operandStack[2].value;
                        this.fontInfo.fontMatrix[3] = this.operandStack[3].value;
                        this.fontInfo.fontMatrix[4] = this.operandStack[4].value;
                        this.fontInfo.fontMatrix[5] = this.operandStack[5].value;
                        break;
                    }
                    case 5: {
                        this.fontInfo.fontBBox[0] = this.operandStack[0].value;
                        this.fontInfo.fontBBox[1] = this.operandStack[1].value;
                        this.fontInfo.fontBBox[2] = this.operandStack[2].value;
                        this.fontInfo.fontBBox[3] = this.operandStack[3].value;
                        break;
                    }
                    case 15: {
                        this.fontInfo.charsetOffset = (int)this.operandStack[0].value;
                        break;
                    }
                    case 16: {
                        this.fontInfo.encodingOffset = (int)this.operandStack[0].value;
                        break;
                    }
                    case 17: {
                        this.fontInfo.charStringsOffset = (int)this.operandStack[0].value;
                        break;
                    }
                    case 18: {
                        this.fontInfo.privateSize = (int)this.operandStack[0].value;
                        this.fontInfo.privateOffset = (int)this.operandStack[1].value;
                        break;
                    }
                }
                this.stackSize = 0;
            }
        }
    }

    /**
     * Builds a string of elem.len characters, one per byte, through getChar.
     */
    String readString(final Element elem) throws OutOfRangeException {
        final StringBuffer result = new StringBuffer(elem.len);
        for (int i = 0; i < elem.len; ++i) {
            result.append(this.getChar(elem.pos + i));
        }
        return result.toString();
    }

    /**
     * Maps a code in the standard encoding to a glyph index by comparing its name with each
     * glyph's charset name. Returns the first matching glyph, or -1 when none matches or a string
     * lookup fails.
     */
    public int findStandardGlyph(final int standardChar) {
        final String standardName = EncodingTables.STANDARD_ENCODING[standardChar];
        try {
            for (int i = 0; i < this.glyphNames.length; ++i) {
                final int sid = this.charset[i];
                final String name = this.getString(sid);
                if (standardName.compareTo(name) == 0) {
                    return i;
                }
            }
        }
        catch (OutOfRangeException ex) {}
        return -1;
    }

    /**
     * Builds and caches the outline for one glyph. The local subroutine INDEX comes from the
     * glyph's subfont through fdSelect, or from the only subfont. When there is none, or it cannot
     * be read, an empty IndexHeader makes every local call fail quietly. The path is flipped
     * vertically when the matrix's Y scale is negative. glyphFlags is set even when no path was
     * built, and indexes at or beyond the glyph count are ignored.
     */
    @Override
    public void onSizeHint(final int glyphIndex) {
        if (glyphIndex < this.secondSegmentSize) {
            IndexHeader localSubrIndex;
            try {
                if (this.fdSelect != null) {
                    if (this.subfontInfos[this.fdSelect[glyphIndex]].glyphOffset != 0) {
                        localSubrIndex = this.readIndexHeader(this.subfontInfos[this.fdSelect[glyphIndex]].glyphOffset);
                    }
                    else {
                        localSubrIndex = new IndexHeader();
                    }
                }
                else if (this.subfontInfos[0].glyphOffset != 0) {
                    localSubrIndex = this.readIndexHeader(this.subfontInfos[0].glyphOffset);
                }
                else {
                    localSubrIndex = new IndexHeader();
                }
            }
            catch (OutOfRangeException ex) {
                localSubrIndex = new IndexHeader();
            }
            try {
                final Element gd = this.locateElement(this.charStrings, glyphIndex);
                Path elem = null;
                elem = this.buildPath(gd.pos, gd.len, localSubrIndex, true, false, elem, 0, 0);
                if (elem != null && this.fontInfo.fontMatrix[3] < 0.0) {
                    final Matrix m = new Matrix();
                    m.setScale(1.0f, -1.0f);
                    elem.transform(m);
                }
                this.glyphPaths[glyphIndex] = elem;
            }
            catch (OutOfRangeException ex2) {}
            this.glyphFlags[glyphIndex] = true;
        }
    }

    public String getName() {
        return this.name;
    }

    /**
     * Sizes the per-glyph caches and fills glyphNames from the charset; glyph 0 and unreadable
     * SIDs stay null. charCodes is the reverse map from SID to glyph index, sized to the largest
     * SID but never below 256. A charset entry of 300 for glyph 5 gives 301 slots, with slot 300
     * holding 5. When two glyphs share an SID, the later glyph wins.
     */
    public void initGlyphTables() {
        this.glyphNames = new String[this.secondSegmentSize];
        for (int i = 1; i < this.secondSegmentSize; ++i) {
            try {
                this.glyphNames[i] = this.getString(this.charset[i]);
            }
            catch (OutOfRangeException ex) {}
        }
        int max = 255;
        for (int i = 1; i < this.secondSegmentSize; ++i) {
            if (this.charset[i] > max) {
                max = this.charset[i];
            }
        }
        this.charCodes = new int[max + 1];
        for (int i = 1; i < this.secondSegmentSize; ++i) {
            this.charCodes[this.charset[i]] = i;
        }
        this.glyphPaths = new Path[this.secondSegmentSize];
        this.glyphFlags = new boolean[this.secondSegmentSize];
    }

    /**
     * For fonts whose first top DICT operator is 3102, inverts the charset into a table from
     * charset value to glyph index, glyph 0 included. Values absent from the charset map to 0, and
     * duplicates keep the later glyph; other fonts get null.
     */
    public int[] buildGlyphIndexMap() {
        if (this.fontInfo.topOperator == 3102) {
            int max = 0;
            for (int i = 0; i < this.secondSegmentSize; ++i) {
                if (this.charset[i] > max) {
                    max = this.charset[i];
                }
            }
            final int[] gidMap = new int[max + 1];
            Arrays.fill(gidMap, 0);
            for (int i = 0; i < this.secondSegmentSize; ++i) {
                gidMap[this.charset[i]] = i;
            }
            return gidMap;
        }
        return null;
    }

    /**
     * Returns the table built by loadEncoding itself, not a copy, or null when loadEncoding was
     * skipped.
     */
    public String[] getGlyphNames() {
        return this.customEncoding;
    }

    /**
     * Position and bounds of a parsed INDEX. A header built directly has pos -1 and len 0, so
     * locateElement rejects every index in it.
     */
    private static class IndexHeader
    {
        int len;
        int offSize;
        int pos;
        int dataBase;
        int dataEnd;

        IndexHeader() {
            this.pos = -1;
        }
    }

    /**
     * Byte range of one INDEX element: start position and length.
     */
    private static class Element
    {
        int pos;
        int len;
    }

    /**
     * One stack slot, reused in place. It holds either a number (isOperand true, value set, isReal
     * for packed or fixed reals) or an operator (opcode set).
     */
    private static class Operand
    {
        float value;
        boolean isOperand;
        boolean isReal;
        int opcode;
    }

    /**
     * glyphOffset is the absolute position of the local subroutine INDEX, or 0 when there is none.
     * matrix holds the six matrix values, all 0 unless the subfont DICT gave them.
     */
    private static class SubfontInfo
    {
        int glyphOffset;
        double[] matrix;

        SubfontInfo() {
            this.matrix = new double[6];
        }
    }

    /**
     * Top DICT values. Offsets are positions in the buffer as parseFont left it, and 0 where the
     * DICT gave none.
     */
    private static class FontInfo
    {
        double[] fontMatrix;
        int topOperator;
        double[] fontBBox;
        int charsetOffset;
        int encodingOffset;
        int charStringsOffset;
        int privateSize;
        int privateOffset;
        int fdArrayOffset;
        int fdSelectOffset;

        FontInfo() {
            this.fontMatrix = new double[6];
            this.fontBBox = new double[4];
        }
    }
}
