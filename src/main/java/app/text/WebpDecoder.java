/*
 * Decodes a tiled, wavelet-coded image held in the source stream into rows of packed pixels,
 * reading either a bare marker-coded codestream (first byte 255) or one nested inside
 * length-prefixed boxes. parseStream and parseFrameHeader fill the shared header, tile and frame
 * objects from marker segments, and decodePartition reads each packet header only to record where
 * every code block's bytes lie and how many coding passes they hold. Pixels are produced lazily:
 * fillRow decodes a whole row of tiles when currentRow reaches a tile boundary, running
 * decodeBlock's three bit-plane passes, dequantizeFrame, the inverse wavelet in filterColumns and
 * applyColorTransform, then hands back one output row per call. startFrame must run first, because
 * it parses the stream and sets scale, levelCount, blocksPerRow and the starting row. Every read
 * helper reports end of data as ERROR_MARKER, and callers test for it after each read.
 */
package app.text;

import app.text2.CommandSink;
import java.lang.reflect.Array;

class WebpDecoder extends FilterStream {
    static final double DCT_C1 = -1.586134342059924;

    static final double DCT_C2 = -0.052980118572961;

    static final double DCT_C3 = 0.443506852043971;

    static final double DCT_C4 = 0.882911075530934;

    static final double DCT_C5 = 0.8128930661159609;

    static final double DCT_C6 = 1.230174104914001;

    /**
     * Fixed-point multipliers for the irreversible branch of inverseTransformRow, each applied as
     * (x * K) >> 12, so a sample is scaled by K / 4096; for example 100 * IDCT_K_B >> 12 = 181700
     * >> 12 = 44.
     */
    static final int IDCT_K_A = -217;

    static final int IDCT_K_B = 1817;

    static final int IDCT_K_C = 3616;

    static final int IDCT_K_D = 3330;

    static final int IDCT_K_E = 5039;

    static final int CTX_TF = 12;

    static final int CTX_TG = 0;

    /**
     * The one context number of this group that the code reads: readCoefficients decodes its four
     * trailing decisions with context 18, the same index decodeBlock gives a starting state.
     */
    static final int CTX_TH = 18;

    static final int CTX_TI = 19;

    static final int CTX_TJ = 14;

    static final int CTX_TK = 20;

    static final int CTX_TL = 11;

    static final int CTX_TM = 12;

    static final int CTX_TN = 17;

    static final int CTX_TO = 9;

    static final int CTX_TP = 21;

    static final int CTX_TQ = 4;

    static final int CTX_TR = 13;

    static final int CTX_TS = 1;

    static final int CTX_TT = 3;

    static final int CTX_TU = 23;

    static final int CTX_TV = 24;

    static final int CTX_TW = 16;

    static final int CTX_TX = 22;

    static final int CTX_TY = 14;

    static final int CTX_TZ = 17;

    /**
     * Sentinel every read helper returns when the byte stream reports -1; callers compare each
     * result against it before using the value, and the parsers and decodePartition turn it into a
     * false return.
     */
    public static final int ERROR_MARKER = 2147483647;

    /**
     * Equals 0xB71B00, the per-tile buffer size in bytes above which chooseScale always doubles
     * the reduction factor.
     */
    static final int MAX_DECODE_BYTES = 12000000;

    static final int RESERVED_3 = 3;

    static final int IDCT_K_F = -6497;

    static final int MODE_UA = 0;

    static final int MODE_UB = 9;

    static final int MODE_UC = 18;

    static final int MODE_UD = 19;

    static final int MODE_UE = 2;

    static final int MODE_UF = 1;

    static final int MODE_UG = 0;

    /**
     * Context numbers for significance decisions, indexed
     * [horizontal][vertical][diagonal][orientation], where the first three count nonzero
     * neighbours (0–2, 0–2, 0–4) and the last picks the band column, with level 0 always using
     * column 1.
     */
    static final int[][][][] MODE_TABLE;

    /**
     * Sign-coding entries indexed by horizontalSign and verticalSign, each 2 plus the sum of the
     * neighbours' signs, so 0–4 with 2 meaning none or balanced; each entry holds a context number
     * and a bit XORed with the decoded sign.
     */
    static final int[][][] SIGN_TABLE;

    /**
     * Reader over the source bytes with position, peek and skip; header parsing, packet-header bit
     * reading and block decoding all share its one position, so decodeTiles seeks before each
     * block.
     */
    ByteBufferStream byteStream;

    /**
     * Number of image components, set by the header box in parseStream or parseImageInfo, or by
     * the codestream in the bare-codestream path; chooseScale multiplies buffer sizes by it.
     */
    int frameCount;

    /**
     * Per-component bit depth: filled with the header box's single depth byte for every component,
     * then replaced per component by box 1651532643 when that box's size equals frameCount.
     */
    int[] bitDepths;

    /**
     * Image height and, below, width: from the header box, or extents minus offsets in the
     * bare-codestream path; setupScale and chooseScale derive output and buffer sizes from them.
     */
    int height;

    int width;

    /**
     * The recognised chunk from parseExtension with the highest signed sequence value;
     * hasPendingFrame says whether any has been stored yet.
     */
    WebpDecoder.FrameChunk pendingFrame;

    boolean hasPendingFrame;

    /**
     * Table read from box 1885564018; animLoaded turns true only when every entry was read.
     */
    WebpDecoder.AnimInfo animInfo;

    boolean animLoaded;

    /**
     * Entries read from box 1668112752; transformLoaded turns true only after all count entries
     * were read.
     */
    WebpDecoder.OffsetTable transformInfo;

    boolean transformLoaded;

    /**
     * Entries read from box 1667523942; paletteLoaded turns true only when every entry was read.
     */
    WebpDecoder.PaletteTable paletteInfo;

    boolean paletteLoaded;

    /**
     * Codestream main-header geometry and the tile array; tiles stays null until a size segment
     * (marker 81) is parsed.
     */
    WebpDecoder.Header2 header;

    int mbRow;

    int pixelRowCount;

    /**
     * Next output row in reference-grid coordinates; fillRow returns false once it reaches
     * header.cropY1 and otherwise advances it by scale.
     */
    int currentRow;

    /**
     * Image height at the reduced scale, rounded up, set by setupScale.
     */
    int tileRowTotal;

    /**
     * Number of finest wavelet levels left undecoded; setupScale sets it so that scale equals 2 to
     * this power.
     */
    int levelCount;

    /**
     * Width in pixels of each output row at the current scale, rounded up; it is also the row
     * pitch of pixelBuffer.
     */
    int blocksPerRow;

    int outputRowCount;

    int outputRowStart;

    /**
     * One band of decoded pixels covering a whole row of tiles, blocksPerRow wide; fillRow
     * allocates it on first use and refills it at every tile-row boundary.
     */
    int[] pixelBuffer;

    /**
     * True once a header box with compression value 7 is accepted; parseFrameHeader then insists
     * the codestream's component count equals frameCount.
     */
    boolean hasDimensions;

    /**
     * Bit-reader state for packet headers: bitBuffer holds unread bits in its low bitsInBuffer
     * positions, inEscape records that the last byte was 255, and bytesRemaining bounds how many
     * bytes the header may still consume.
     */
    int bitBuffer;

    int bitsInBuffer;

    boolean inEscape;

    int bytesRemaining;

    /**
     * Reduction factor for output, a power of two after setupScale; output rows advance by it and
     * tile pixel arrays are divided by it.
     */
    int scale;

    /**
     * Last requested scale recorded by setupScale, read back through getScaleLimit.
     */
    int scaleLimit;

    /**
     * When true setupScale keeps the caller's scale instead of asking chooseScale, though it still
     * rounds it to a power of two bounded by the level count.
     */
    boolean fixedScale;

    /**
     * Creates the reader over the source stream and empty holder objects; no bytes are read until
     * startFrame or parseImageInfo.
     */
    WebpDecoder(PdfStreamObject stream) {
        super(stream);
        this.byteStream = new ByteBufferStream(source);
        this.frameCount = 0;
        this.bitDepths = null;
        this.height = 0;
        this.width = 0;
        this.pendingFrame = new WebpDecoder.FrameChunk();
        this.hasPendingFrame = false;
        this.animInfo = new WebpDecoder.AnimInfo();
        this.animLoaded = false;
        this.transformInfo = new WebpDecoder.OffsetTable();
        this.transformLoaded = false;
        this.paletteInfo = new WebpDecoder.PaletteTable();
        this.paletteLoaded = false;
        this.header = new WebpDecoder.Header2();
        this.header.tiles = null;
        this.bitBuffer = 0;
        this.bitsInBuffer = 0;
        this.inEscape = false;
        this.bytesRemaining = 0;
        this.scale = 1;
        this.scaleLimit = 1;
        this.fixedScale = false;
    }

    /**
     * Rewinds the byte stream and parses the whole header structure, which also settles the scale
     * through setupScale. On a failed parse currentRow starts at cropY1, so the first fillRow call
     * returns false at once; on success rows start at the image's top offset cropY0. The returned
     * scale may be larger than the one requested.
     */
    int startFrame(int scale, boolean fixedScale, CommandSink sink) {
        this.scale = scale;
        this.fixedScale = fixedScale;
        this.byteStream.reset();
        if (this.parseStream(sink))
            this.currentRow = this.header.cropY0;
        else
            this.currentRow = this.header.cropY1;
        this.pixelRowCount = this.header.cropX0;
        this.mbRow = 0;
        this.outputRowStart = 0;
        return this.scale;
    }

    // Reads a box header; a length of 1 means an extended length follows, 0 means "to the end".
    WebpDecoder.ChunkHeader readChunkHeader() {
        WebpDecoder.ChunkHeader result = null;
        WebpDecoder.ChunkHeader chunk = new WebpDecoder.ChunkHeader();
        int length = this.readU32();
        // Any short read leaves result null, which callers treat as the end of the box list.
        if (length != ERROR_MARKER) {
            chunk.chunkType = this.readU32();
            if (chunk.chunkType != ERROR_MARKER) {
                // The extended form stores a 64-bit length after the type; only a zero high word
                // is accepted, and the 16 header bytes are subtracted, so any larger size also
                // returns null.
                if (length == 1) {
                    int highPart = this.readU32();
                    if (highPart != ERROR_MARKER) {
                        length = this.readU32();
                        if (length != ERROR_MARKER)
                            if (highPart == 0) {
                                chunk.chunkSize = length - 16;
                                result = chunk;
                            }
                    }
                } else if (length == 0) {
                    chunk.chunkSize = 0;
                    result = chunk;
                } else {
                    // The stored length counts the 8 bytes of length and type, so a length of 20
                    // leaves chunkSize 12.
                    chunk.chunkSize = length - 8;
                    result = chunk;
                }
            }
        }
        return result;
    }

    // Skips to the next marker; markers without a segment get a length of 0.
    WebpDecoder.Marker readMarker() {
        WebpDecoder.Marker result = null;
        WebpDecoder.Marker marker = new WebpDecoder.Marker();
        int value;
        while (true) {
            // Scans byte by byte for 255; every other byte is passed over, so readMarker can be
            // called with unread segment data still ahead.
            value = this.byteStream.read();
            if (value == -1)
                return result;
            // A run of 255 bytes counts as one; if the byte after the run is 0 the pair is data,
            // not a marker, and scanning resumes.
            if (value == 255) {
                do {
                    value = this.byteStream.read();
                    if (value == -1)
                        return result;
                } while (value == 255);
                if (value != 0)
                    break;
            }
        }
        // code holds only the byte after the 255, so callers compare against values such as 81 or
        // 144.
        marker.code = value;
        // These codes stand alone with no length field, so callers skip no body for them.
        if (((value >= 48 && value <= 63) || value == 79 || value == 146 || value == 147 || value == 217)) {
            marker.length = 0;
            return marker;
        }
        // The two-byte length counts itself, which is why callers skip length - 2 body bytes; a
        // length of 0 or a short read yields null and stops the caller's marker loop.
        marker.length = this.readU16();
        if (marker.length != ERROR_MARKER)
            if (marker.length != 0)
                result = marker;
        return result;
    }

    /**
     * Reports bit depth and colour type without decoding pixels, then closes the byte stream. A
     * bare codestream goes straight to readImageFlags; otherwise boxes are walked until the
     * codestream box, whose size segment is read only when the header and colour boxes have not
     * both supplied the answers.
     */
    @Override
    PdfStreamObject.ImageInfo parseImageInfo() {
        PdfStreamObject.ImageInfo imageInfo = new PdfStreamObject.ImageInfo();
        imageInfo.bits = 8;
        this.byteStream.reset();
        // A first byte of 255 means the data starts with a marker rather than a box header.
        if (this.byteStream.peek() != 255) {
            boolean hasColour = false;
            boolean hasHeader = false;
            int bestPrecedence = 0;
            while (true) {
                WebpDecoder.ChunkHeader chunk = this.readChunkHeader();
                if (chunk == null)
                    break;
                // Box 1785737832 is neither parsed nor skipped, so the loop reads its nested boxes
                // next as if they were at top level.
                if (chunk.chunkType != 1785737832) {
                    if (chunk.chunkType == 1768449138) {
                        // Failed reads continue the loop instead of returning; the next
                        // readChunkHeader then fails as well and ends the walk.
                        if (this.readU32() == ERROR_MARKER)
                            continue;
                        if (this.readU32() == ERROR_MARKER)
                            continue;
                        // Two 32-bit fields are passed over, then the 16-bit component count is
                        // kept in frameCount.
                        this.frameCount = this.readU16();
                        if (this.frameCount == ERROR_MARKER)
                            continue;
                        int depth = this.readU8();
                        if (depth == ERROR_MARKER)
                            continue;
                        if (this.readU8() == ERROR_MARKER)
                            continue;
                        if (this.readU8() == ERROR_MARKER)
                            continue;
                        if (this.readU8() == ERROR_MARKER)
                            continue;
                        // A depth byte of 255 leaves bits unchanged; any other value is one less
                        // than the depth, so 7 reports 8 bits.
                        if (depth != 255)
                            imageInfo.bits = depth + 1;
                        hasHeader = true;
                        continue;
                    }
                    // Three bytes come first: a method, a signed precedence and one ignored byte;
                    // readByte sign-extends, so a precedence byte 0x80 gives -128.
                    if (chunk.chunkType == 1668246642) {
                        int method = this.readByte();
                        if (method == ERROR_MARKER)
                            continue;
                        int precedence = this.readByte();
                        if (precedence == ERROR_MARKER)
                            continue;
                        if (this.readByte() == ERROR_MARKER)
                            continue;
                        if (method == 1) {
                            int colourSpace = this.readU32();
                            if (colourSpace == ERROR_MARKER)
                                continue;
                            int colorType;
                            // Enumerated values map to colour types: 0 and 17 give 1, 12 gives 3,
                            // 16, 20 and 21 give 2; anything else gives 0 and is ignored.
                            if (colourSpace == 0 || colourSpace == 17)
                                colorType = 1;
                            else if (colourSpace == 12)
                                colorType = 3;
                            else if (colourSpace == 16 || colourSpace == 20 || colourSpace == 21)
                                colorType = 2;
                            else
                                colorType = 0;
                            if (colorType != 0)
                                if (!hasColour || precedence > bestPrecedence) {
                                    imageInfo.colorType = colorType;
                                    hasColour = true;
                                    bestPrecedence = precedence;
                                }
                            // Seven bytes of this box were consumed (three header bytes plus the
                            // 32-bit value), so the rest is skipped; a size below 7 skips nothing.
                            for (int i = 0; i < chunk.chunkSize - 7; i++)
                                this.byteStream.read();
                        } else {
                            // Other methods consumed only the three header bytes.
                            for (int i = 0; i < chunk.chunkSize - 3; i++)
                                this.byteStream.read();
                        }
                        continue;
                    }
                    // Reaching the codestream box ends the walk; its size segment is parsed only
                    // when the boxes above did not already supply both the header and the colour
                    // type.
                    if (chunk.chunkType == 1785737827) {
                        if (hasHeader && hasColour)
                            break;
                        this.readImageFlags(imageInfo);
                        break;
                    }
                    // Unrecognised boxes are skipped byte by byte; a chunkSize of 0 skips nothing.
                    for (int i = 0; i < chunk.chunkSize; i++)
                        this.byteStream.read();
                }
            }
        } else
            this.readImageFlags(imageInfo);
        // The reported depth is set to 8 here whatever the boxes or codestream gave above.
        imageInfo.bits = 8;
        this.byteStream.close();
        return imageInfo;
    }

    /**
     * Turns the decoded magnitudes of the lowest band into coefficient values in place in
     * frame.pixels, then calls dequantizeBlocks for every higher level that is kept, and each of
     * those also runs the inverse wavelet step of its level. Levels above frame.levels -
     * levelCount are never touched, which is how reduced scales leave out the finest detail. It
     * must run after all layers of all blocks of this component have been decoded.
     */
    void dequantizeFrame(WebpDecoder.Frame frame) {
        WebpDecoder.Plane plane = frame.layers[0].regions[0].planes[0];
        // The low five bits of modeByte select the quantisation style and the top three give the
        // guard bit count; for example modeByte 0x42 gives style 2 and 2 guard bits.
        int style = frame.modeByte & 31;
        int guardBits = frame.modeByte >> 5 & 7;
        int bitPlanes;
        double stepSize;
        // Style 0 carries only an exponent in bits 3–7 of its payload entry, so values are scaled
        // by shifting alone; other styles also carry an 11-bit mantissa that becomes a multiplier
        // (mantissa + 2048) / 2048, for example 1024 gives 1.5.
        if (style == 0) {
            bitPlanes = guardBits + (frame.payload[0] >> 3 & 31) - 1;
            stepSize = 0.0;
        } else {
            bitPlanes = guardBits - 1 + frame.bitDepth;
            stepSize = (frame.payload[0] & 2047) + 2048;
            stepSize /= 2048.0;
        }
        // With hasHeaderFlag 0 values keep three extra fraction bits through the fixed-point
        // filter; applyColorTransform shifts them back out before clamping.
        if (frame.hasHeaderFlag == 0)
            bitPlanes += 3;
        WebpDecoder.Block[] blocks = plane.blocks;
        int blockIndex = 0;
        for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
            for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++) {
                // Coefficients live directly in frame.pixels from the block's baseIndex with row
                // pitch frame.rowWidth, while the block's flag array uses pitch frame.stride, so
                // the two indices advance separately.
                int row = blocks[blockIndex].yMin;
                int rowStart = blocks[blockIndex].baseIndex;
                int[] coeffs = blocks[blockIndex].coeffs;
                int flagRowStart = 0;
                char[] flags = blocks[blockIndex].nonzeroFlags;
                while (row < blocks[blockIndex].yMax) {
                    int col = blocks[blockIndex].xMin;
                    int index = rowStart;
                    int flagIndex = flagRowStart;
                    while (col < blocks[blockIndex].xMax) {
                        int value = coeffs[index];
                        if (value != 0) {
                            // shift is how many low bit planes were never decoded: total planes
                            // minus the all-zero planes (dcOffset), the completed cleanup passes
                            // (len), and one more when a later pass of the current plane already
                            // handled this coefficient (flag 1).
                            int shift = bitPlanes - (blocks[blockIndex].dcOffset + blocks[blockIndex].len + flags[flagIndex]);
                            // Shifting up and adding half of the undecoded range places the value
                            // in the middle of its interval: with shift 4, 5 becomes (5 << 4) + 8
                            // = 88 and -5 becomes -88. A shift of zero or less shifts right
                            // instead.
                            if (shift > 0) {
                                if (value < 0)
                                    value = (value << shift) - (1 << --shift);
                                else
                                    value = (value << shift) + (1 << --shift);
                            } else
                                value >>= -shift;
                            // In style 0 the fixed-point path clears the three fraction bits,
                            // while the other styles multiply by stepSize and the cast truncates
                            // toward zero.
                            if (style == 0) {
                                if (frame.hasHeaderFlag == 0)
                                    value &= -8;
                            } else
                                value = (int) (value * stepSize);
                        }
                        coeffs[index] = value;
                        col++;
                        index++;
                        flagIndex++;
                    }
                    row++;
                    rowStart += frame.rowWidth;
                    flagRowStart += frame.stride;
                }
                blockIndex++;
            }
        }
        // Detail levels run coarse to fine, because each inverse step reads the low band rebuilt
        // by the step before it.
        for (int level = 1; level <= frame.levels - this.levelCount; level++)
            this.dequantizeBlocks(frame, level, frame.layers[level]);
    }

    // Cleanup pass, including run-length coding of four zero samples in a column.
    void readCoefficients(WebpDecoder.Frame frame, int level, int orientation, WebpDecoder.Block block) {
        // Coefficients are visited in stripes four rows high, column by column within a stripe;
        // rowStep and flagStep move both arrays to the next stripe.
        int rowStep = frame.rowWidth * 4;
        int flagStep = 4 << frame.sizeLog2X;
        int row = block.yMin;
        int rowStart = block.baseIndex;
        int[] coeffs = block.coeffs;
        int flagRowStart = 0;
        char[] flags = block.nonzeroFlags;
        while (row < block.yMax) {
            int col = block.xMin;
            int colStart = rowStart;
            int flagColStart = flagRowStart;
            while (col < block.xMax) {
                int count = 0;
                // Run mode is tried only for a full four-row column in which no sample has been
                // handled by an earlier pass of this plane.
                if ((row + 3 < block.yMax) && (flags[flagColStart] == 0) && (flags[frame.stride + flagColStart] == 0) && (flags[frame.stride * 2 + flagColStart] == 0) && (flags[frame.stride * 3 + flagColStart] == 0)) {
                    // Every neighbour of the column must be zero: the three above, the four on
                    // each side and the three below the stripe, with block edges counting as zero;
                    // bit 8 of filterFlags drops the row below so contexts stay inside the stripe.
                    if (((col == block.xMin) || (row == block.yMin) || (coeffs[colStart - frame.rowWidth - 1] == 0)) && ((row == block.yMin) || (coeffs[colStart - frame.rowWidth] == 0)) && ((col == block.xMax - 1) || (row == block.yMin) || (coeffs[colStart - frame.rowWidth + 1] == 0)) && ((col == block.xMin) || ((coeffs[colStart - 1] == 0) && (coeffs[frame.rowWidth + colStart - 1] == 0) && (coeffs[frame.rowWidth * 2 + colStart - 1] == 0) && (coeffs[frame.rowWidth * 3 + colStart - 1] == 0))) && ((col == block.xMax - 1) || ((coeffs[colStart + 1] == 0) && (coeffs[frame.rowWidth + colStart + 1] == 0) && (coeffs[frame.rowWidth * 2 + colStart + 1] == 0) && (coeffs[frame.rowWidth * 3 + colStart + 1] == 0))) && ((frame.filterFlags & 8) != 0 || ((col == block.xMin || row + 4 == block.yMax || coeffs[frame.rowWidth * 4 + colStart - 1] == 0) && (row + 4 == block.yMax || coeffs[frame.rowWidth * 4 + colStart] == 0) && (col == block.xMax - 1 || row + 4 == block.yMax || coeffs[frame.rowWidth * 4 + colStart + 1] == 0)))) {
                        // One decision in context 17 says whether any of the four samples becomes
                        // significant; if none does, count 4 passes over the whole column.
                        if (block.mqDecoder.decodeBit(17, block.contextCoder) != 0) {
                            // Two decisions in context 18 give the row within the stripe of the
                            // first significant sample, most significant bit first; bits 1 then 0
                            // give row 2.
                            count = block.mqDecoder.decodeBit(18, block.contextCoder) << 1;
                            count |= block.mqDecoder.decodeBit(18, block.contextCoder);
                            int runIndex = frame.rowWidth * count + colStart;
                            // All neighbours are known to be zero here, so both sign indices are 2
                            // and the fixed entry SIGN_TABLE[2][2] supplies the context and flip
                            // bit.
                            int signContext = WebpDecoder.SIGN_TABLE[2][2][0];
                            int signFlip = WebpDecoder.SIGN_TABLE[2][2][1];
                            if ((block.mqDecoder.decodeBit(signContext, block.contextCoder) ^ signFlip) != 0)
                                coeffs[runIndex] = -1;
                            else
                                coeffs[runIndex] = 1;
                            // The run-coded sample is settled; samples below it in the column are
                            // then coded one by one in the loop below.
                            count++;
                        } else
                            count = 4;
                    }
                }
                // Resumes per-sample coding at row count of this column, which is 0 when run mode
                // was not used.
                int index = colStart + frame.rowWidth * count;
                int flagIndex = (count << frame.sizeLog2X) + flagColStart;
                while (count < 4 && row + count < block.yMax) {
                    // Only samples that no earlier pass of this plane handled are coded here; the
                    // others just have their flag cleared, so the next plane starts with every
                    // flag at zero.
                    if (flags[flagIndex] == 0) {
                        int diagonal = 0;
                        int horizontal = 0;
                        int horizontalSign;
                        // horizontal counts nonzero left and right neighbours (0–2), diagonal the
                        // four corners (0–4), and the sign sums start at 2 and move by one per
                        // signed neighbour; positions outside the block count as zero.
                        if (col > block.xMin) {
                            if (coeffs[index - 1] != 0) {
                                horizontalSign = (coeffs[index - 1] < 0 ? -1 : 1) + 2;
                                horizontal = 1;
                            } else
                                horizontalSign = 2;
                            if (row + count > block.yMin)
                                diagonal = (coeffs[index - frame.rowWidth - 1] != 0 ? 1 : 0);
                            // With bit 8 of filterFlags the neighbours below the fourth row of a
                            // stripe are ignored, so a context never depends on the next stripe.
                            if (row + count < block.yMax - 1 && ((frame.filterFlags & 8) == 0 || count < 3))
                                diagonal += (coeffs[frame.rowWidth + index - 1] != 0 ? 1 : 0);
                        } else
                            horizontalSign = 2;
                        if (col < block.xMax - 1) {
                            if (coeffs[index + 1] != 0) {
                                horizontal++;
                                horizontalSign += (coeffs[index + 1] < 0 ? -1 : 1);
                            }
                            if (row + count > block.yMin)
                                diagonal += (coeffs[index - frame.rowWidth + 1] != 0 ? 1 : 0);
                            if (row + count < block.yMax - 1 && ((frame.filterFlags & 8) == 0 || count < 3))
                                diagonal += (coeffs[frame.rowWidth + index + 1] != 0 ? 1 : 0);
                        }
                        int verticalSign;
                        int vertical;
                        if ((row + count > block.yMin) && (coeffs[index - frame.rowWidth] != 0)) {
                            verticalSign = 2 + (coeffs[index - frame.rowWidth] < 0 ? -1 : 1);
                            vertical = 1;
                        } else {
                            verticalSign = 2;
                            vertical = 0;
                        }
                        if ((row + count < block.yMax - 1) && ((frame.filterFlags & 8) == 0 || count < 3) && (coeffs[frame.rowWidth + index] != 0)) {
                            vertical++;
                            verticalSign += (coeffs[frame.rowWidth + index] < 0 ? -1 : 1);
                        }
                        // Level 0 has a single band and always uses orientation column 1 of
                        // MODE_TABLE.
                        int context = WebpDecoder.MODE_TABLE[horizontal][vertical][diagonal][level == 0 ? 1 : orientation];
                        // Unlike initCoefficients, a context of 0 is still decoded here, because
                        // cleanup must settle every remaining sample of the plane.
                        if (block.mqDecoder.decodeBit(context, block.contextCoder) != 0) {
                            int signContext = WebpDecoder.SIGN_TABLE[horizontalSign][verticalSign][0];
                            int signFlip = WebpDecoder.SIGN_TABLE[horizontalSign][verticalSign][1];
                            if ((block.mqDecoder.decodeBit(signContext, block.contextCoder) ^ signFlip) != 0)
                                coeffs[index] = -1;
                            else
                                coeffs[index] = 1;
                        }
                    } else
                        flags[flagIndex] = 0;
                    count++;
                    index += frame.rowWidth;
                    flagIndex += frame.stride;
                }
                col++;
                colStart++;
                flagColStart++;
            }
            row += 4;
            rowStart += rowStep;
            flagRowStart += flagStep;
        }
        // len counts completed cleanup passes, which dequantisation subtracts from the number of
        // bit planes.
        block.len++;
        // When bit 32 of filterFlags is set, four decisions in context CTX_TH follow each cleanup
        // pass and are consumed here.
        if ((frame.filterFlags & 32) != 0) {
            int segmentMark = block.mqDecoder.decodeBit(CTX_TH, block.contextCoder) << 3;
            segmentMark |= block.mqDecoder.decodeBit(CTX_TH, block.contextCoder) << 2;
            segmentMark |= block.mqDecoder.decodeBit(CTX_TH, block.contextCoder) << 1;
            segmentMark |= block.mqDecoder.decodeBit(CTX_TH, block.contextCoder);
        }
    }

    /**
     * Dequantises the three detail bands of one level the way dequantizeFrame treats the lowest
     * band, drops each block's flag array, and then calls filterColumns so this level's bands
     * merge with the current low band into the next larger one.
     */
    void dequantizeBlocks(WebpDecoder.Frame frame, int level, WebpDecoder.SubRegion layer) {
        int style = frame.modeByte & 31;
        int guardBits = frame.modeByte >> 5 & 7;
        WebpDecoder.TileRegion region = layer.regions[0];
        for (int band = 0; band < 3; band++) {
            int bitPlanes;
            double stepSize;
            if (style == 0) {
                // Payload entries come three per level after the low band's single entry, so level
                // 1 band 0 uses payload[1] and level 2 band 2 uses payload[6].
                bitPlanes = (frame.payload[level * 3 - 2 + band] >> 3 & 31) + guardBits - 1;
                stepSize = 0.0;
            } else {
                // Scalar styles count bitDepth plus the guard bits, with one more plane for band
                // 2.
                bitPlanes = guardBits + frame.bitDepth;
                if (band == 2)
                    bitPlanes++;
                // Style 1 has a single 16-bit payload value shared by every band; style 2 has one
                // per band, indexed as in style 0.
                stepSize = (frame.payload[style == 1 ? 0 : level * 3 - 2 + band] & 2047) + 2048;
                stepSize /= 2048.0;
            }
            if (frame.hasHeaderFlag == 0)
                bitPlanes += 3;
            WebpDecoder.Plane plane = region.planes[band];
            WebpDecoder.Block[] blocks = plane.blocks;
            int blockIndex = 0;
            for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
                for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++) {
                    WebpDecoder.Block block = blocks[blockIndex];
                    int[] coeffs = block.coeffs;
                    char[] flags = block.nonzeroFlags;
                    int row = block.yMin;
                    int rowStart = block.baseIndex;
                    int flagRowStart = 0;
                    while (row < block.yMax) {
                        int col = block.xMin;
                        int index = rowStart;
                        int flagIndex = flagRowStart;
                        while (col < block.xMax) {
                            int value = coeffs[index];
                            if (value != 0) {
                                // Same reconstruction as in dequantizeFrame: bitPlanes 10,
                                // dcOffset 3, len 4 and flag 0 give shift 3, so a magnitude 6
                                // becomes 48 + 4 = 52.
                                int shift = bitPlanes - (block.dcOffset + block.len + flags[flagIndex]);
                                int result;
                                if (shift > 0) {
                                    if (value < 0)
                                        result = (value << shift) - (1 << --shift);
                                    else
                                        result = (value << shift) + (1 << --shift);
                                } else
                                    result = value >> -shift;
                                if (style == 0) {
                                    if (frame.hasHeaderFlag == 0)
                                        result &= -8;
                                } else
                                    result = (int) (result * stepSize);
                                coeffs[index] = result;
                            }
                            col++;
                            index++;
                            flagIndex++;
                        }
                        row++;
                        rowStart += frame.rowWidth;
                        flagRowStart += frame.stride;
                    }
                    // Magnitudes are final once dequantised, so the block drops its reference to
                    // the flag array.
                    block.nonzeroFlags = null;
                    blockIndex++;
                }
            }
        }
        // The inverse wavelet step for this level must follow dequantisation of all three bands.
        this.filterColumns(frame, level, layer);
    }

    // Extends the row symmetrically, then runs the inverse lifting steps of the selected filter.
    void inverseTransformRow(WebpDecoder.Frame frame, int[] samples, int start, int length) {
        // A single sample needs no filtering; longer rows are first mirrored beyond both ends so
        // the lifting passes can read neighbours there.
        if (length != 1) {
            // Slots past the end mirror about the last sample, samples[end + k] = samples[end - 2
            // - k]; shorter rows fall back to repeating from their start so no index lands before
            // the row. For length 2, samples a and b extend as a, b, a, b.
            samples[start + length] = samples[start + length - 2];
            if (length == 2) {
                samples[start + length + 1] = samples[start + 1];
                samples[start + length + 2] = samples[start];
                samples[start + length + 3] = samples[start + 1];
            } else {
                samples[start + length + 1] = samples[start + length - 3];
                if (length == 3) {
                    samples[start + length + 2] = samples[start + 1];
                    samples[start + length + 3] = samples[start + 2];
                } else {
                    samples[start + length + 2] = samples[start + length - 4];
                    if (length == 4) {
                        samples[start + length + 3] = samples[start + 1];
                    } else {
                        samples[start + length + 3] = samples[start + length - 5];
                    }
                }
            }
            // The left side mirrors about the first sample, filling the three slots before start;
            // with start 4 a fourth slot at index 0 is filled too.
            samples[start - 1] = samples[start + 1];
            samples[start - 2] = samples[start + 2];
            samples[start - 3] = samples[start + 3];
            if (start == 4)
                samples[0] = samples[start + 4];
            // hasHeaderFlag 0 selects the fixed-point filter: every position is first scaled, even
            // and odd indices by different factors, and then four lifting passes each subtract a
            // scaled sum of the two neighbours from every other position.
            if (frame.hasHeaderFlag == 0) {
                int index = 0;
                for (; index < start + length + 2; index++) {
                    // For example 100 * 3330 >> 12 gives 81; the loop handles two indices per
                    // turn.
                    samples[index] = samples[index] * WebpDecoder.IDCT_K_D >> 12;
                    index++;
                    samples[index] = samples[index] * WebpDecoder.IDCT_K_E >> 12;
                }
                // The pairwise loop can stop one slot short of start + length + 3, and that last
                // slot is scaled here.
                if (index <= start + length + 3)
                    samples[index] = samples[index] * WebpDecoder.IDCT_K_D >> 12;
                // Each lifting pass covers one slot less at each end than the one before, because
                // it reads neighbours the previous pass has just updated.
                for (int i = 1; i <= start + length + 2; i += 2)
                    samples[i] -= (samples[i - 1] + samples[i + 1]) * WebpDecoder.IDCT_K_B >> 12;
                for (int i = 2; i <= start + length + 1; i += 2)
                    samples[i] -= (samples[i - 1] + samples[i + 1]) * WebpDecoder.IDCT_K_C >> 12;
                for (int i = 3; i <= start + length; i += 2)
                    samples[i] -= (samples[i - 1] + samples[i + 1]) * WebpDecoder.IDCT_K_A >> 12;
                for (int i = 4; i <= start + length - 1; i += 2)
                    samples[i] -= (samples[i - 1] + samples[i + 1]) * WebpDecoder.IDCT_K_F >> 12;
            } else {
                // Integer filter: every other slot from index 3 loses the rounded quarter of its
                // neighbours' sum, then the slots between gain half of their neighbours' sum; with
                // neighbours 10 and 14 the first step subtracts (24 + 2) >> 2 = 6.
                for (int i = 3; i <= start + length; i += 2)
                    samples[i] -= (samples[i - 1] + samples[i + 1] + 2) >> 2;
                for (int i = 4; i < start + length; i += 2)
                    samples[i] += (samples[i - 1] + samples[i + 1]) >> 1;
            }
        } else if (start == 4)
            samples[0] >>= 1;
    }

    /**
     * Reads depth and component count from a codestream's size segment, skipping the bodies of any
     * segments before it. It stops on end of data and leaves imageInfo as it was.
     */
    void readImageFlags(PdfStreamObject.ImageInfo imageInfo) {
        while (true) {
            WebpDecoder.Marker marker = this.readMarker();
            if (marker == null)
                return;
            // Code 81 is the size segment; its length is read below rather than used for skipping.
            if (marker.code == 81)
                break;
            if (marker.length > 2) {
                for (int i = 0; i < marker.length - 2; i++)
                    this.byteStream.read();
            }
        }
        // Skips the length, a 16-bit field and eight 32-bit fields, 34 bytes in all, to reach the
        // component count.
        if (this.readU16() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        if (this.readU32() == ERROR_MARKER)
            return;
        int components = this.readU16();
        if (components == ERROR_MARKER)
            return;
        int depth = this.readU8();
        if (depth == ERROR_MARKER)
            return;
        // Only the first component's depth byte is read; its top bit is masked off, so 0x87 gives
        // 7 + 1 = 8 bits.
        imageInfo.bits = (depth & 127) + 1;
        // Component counts other than 1, 3 and 4 leave colorType unchanged.
        if (components == 1)
            imageInfo.colorType = 1;
        else if (components == 3)
            imageInfo.colorType = 2;
        else if (components == 4)
            imageInfo.colorType = 3;
    }

    /**
     * Reads packet headers for one tile-part, one packet per loop turn, recording for each
     * included code block how many coding passes it gained, their byte lengths and where its data
     * starts, and then skipping that data. bytes is the tile-part's remaining size; the loop ends
     * with true when exactly nothing remains, and with false when a read fails or the sink reports
     * isEnabled. When first is set, a turn starts even if bytes is not positive. The tile's
     * progression counters choose the component, level and layer of each packet and persist across
     * tile-parts.
     */
    boolean decodePartition(int index, int bytes, boolean first, CommandSink sink) {
        boolean result = false;
        while (true) {
            if (first || bytes != 0) {
                // frameIndex picks the component, colIndex the entry of frame.layers and
                // segmentIndex the layer; levelIndex stays 0 because initTile builds one region
                // per level.
                WebpDecoder.Tile tile = this.header.tiles[index];
                WebpDecoder.Frame frame = tile.frames[tile.frameIndex];
                WebpDecoder.TileRegion region = frame.layers[tile.colIndex].regions[tile.levelIndex];
                // Each packet header starts on a byte boundary, so the bit reader is reset with
                // the bytes still available.
                this.setBytesAvailable(bytes);
                // Bit 2 of the coding style allows a six-byte segment starting 255, 145 before the
                // header, skipped when present.
                if ((frame.style & 2) != 0)
                    this.skipFrameStart();
                int bit = this.readBitsFromPartition(1);
                if (bit == ERROR_MARKER)
                    return false;
                // A zero first bit marks an empty packet: no block gains data in this layer.
                if (bit == 0) {
                    // Level 0 has one band and every higher level three.
                    for (int band = 0; band < (tile.colIndex == 0 ? 1 : 3); band++) {
                        WebpDecoder.Plane plane = region.planes[band];
                        for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
                            for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++) {
                                WebpDecoder.Block block = plane.blocks[plane.tilesWide * blockRow + blockCol];
                                block.coded = 0;
                            }
                        }
                    }
                } else {
                    for (int band = 0; band < (tile.colIndex == 0 ? 1 : 3); band++) {
                        WebpDecoder.Plane plane = region.planes[band];
                        for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
                            for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++) {
                                int included = 0;
                                WebpDecoder.Block block = plane.blocks[plane.tilesWide * blockRow + blockCol];
                                // Blocks with no area after clipping take no part in packets.
                                if ((block.xMin < block.xMax) && (block.yMin < block.yMax)) {
                                    // A block never included before learns its inclusion from the
                                    // flagsA tag tree, walked from the root down to the block's
                                    // leaf.
                                    if (!block.done) {
                                        int treeLevel = plane.levelCount;
                                        int value = 0;
                                        int levelOffset = 0;
                                        while (treeLevel >= 0) {
                                            // Tree levels are stored root first, and levelOffset
                                            // adds the node counts of the coarser levels already
                                            // passed, so a node sits at (blockRow >> treeLevel) *
                                            // levelWidth + (blockCol >> treeLevel) inside its
                                            // level.
                                            int levelWidth = (plane.tilesWide + (1 << treeLevel) - 1) >> treeLevel;
                                            int levelHeight = (plane.tilesHigh + (1 << treeLevel) - 1) >> treeLevel;
                                            int node = (blockRow >> treeLevel) * levelWidth + levelOffset + (blockCol >> treeLevel);
                                            // A fresh node (unfinished, state 0) takes the value
                                            // reached at its parent; otherwise its stored value
                                            // replaces the running one.
                                            if (!plane.flagsA[node].finished && plane.flagsA[node].state == 0)
                                                plane.flagsA[node].state = value;
                                            else
                                                value = plane.flagsA[node].state;
                                            // Each 0 bit raises the value and a 1 bit fixes it;
                                            // reading stops early once the value passes the
                                            // current layer index, because the block is then known
                                            // not to appear yet.
                                            while (!plane.flagsA[node].finished && value <= tile.segmentIndex) {
                                                bit = this.readBitsFromPartition(1);
                                                if (bit == ERROR_MARKER)
                                                    return false;
                                                if (bit == 1)
                                                    plane.flagsA[node].finished = true;
                                                else
                                                    value++;
                                            }
                                            plane.flagsA[node].state = value;
                                            // A value above the current layer index means the
                                            // block first appears in a later layer, so the walk
                                            // stops short of the leaf.
                                            if (value > tile.segmentIndex)
                                                break;
                                            levelOffset += (levelWidth * levelHeight);
                                            treeLevel--;
                                        }
                                        // Only a walk that passes the leaf level with a value
                                        // within this layer includes the block.
                                        if (treeLevel < 0)
                                            included = 1;
                                        block.coded = included;
                                    } else {
                                        // A block included in an earlier packet signals inclusion
                                        // with a single bit.
                                        block.coded = this.readBitsFromPartition(1);
                                        if (block.coded == ERROR_MARKER)
                                            return false;
                                    }
                                    if (block.coded != 0) {
                                        // On first inclusion the flagsB tree is read completely,
                                        // with no layer bound, to learn how many leading bit
                                        // planes are all zero.
                                        if (!block.done) {
                                            int treeLevel = plane.levelCount;
                                            int value = 0;
                                            int levelOffset = 0;
                                            while (treeLevel >= 0) {
                                                int levelWidth = (plane.tilesWide + (1 << treeLevel) - 1) >> treeLevel;
                                                int levelHeight = (plane.tilesHigh + (1 << treeLevel) - 1) >> treeLevel;
                                                int node = (blockRow >> treeLevel) * levelWidth + levelOffset + (blockCol >> treeLevel);
                                                if (!plane.flagsB[node].finished && plane.flagsB[node].state == 0)
                                                    plane.flagsB[node].state = value;
                                                else
                                                    value = plane.flagsB[node].state;
                                                while (!plane.flagsB[node].finished) {
                                                    bit = this.readBitsFromPartition(1);
                                                    if (bit == ERROR_MARKER)
                                                        return false;
                                                    if (bit == 1)
                                                        plane.flagsB[node].finished = true;
                                                    else
                                                        value++;
                                                }
                                                plane.flagsB[node].state = value;
                                                levelOffset += (levelWidth * levelHeight);
                                                treeLevel--;
                                            }
                                            // dcOffset holds the leaf value, the count of all-zero
                                            // planes that dequantisation later subtracts.
                                            block.dcOffset = value;
                                        }
                                        // The number of new passes follows a prefix code: 0 gives
                                        // 1, 10 gives 2, 11 then two bits below 3 give 3–5, then
                                        // five bits below 31 give 6–36, otherwise seven more bits
                                        // give 37–164; bits 1, 1, 11 and 00010 give 6 + 2 = 8.
                                        bit = this.readBitsFromPartition(1);
                                        if (bit == ERROR_MARKER)
                                            return false;
                                        if (bit == 0)
                                            block.segmentCounts[tile.segmentIndex] = 1;
                                        else {
                                            bit = this.readBitsFromPartition(1);
                                            if (bit == ERROR_MARKER)
                                                return false;
                                            if (bit == 0)
                                                block.segmentCounts[tile.segmentIndex] = 2;
                                            else {
                                                bit = this.readBitsFromPartition(2);
                                                if (bit == ERROR_MARKER)
                                                    return false;
                                                if (bit < 3)
                                                    block.segmentCounts[tile.segmentIndex] = 3 + bit;
                                                else {
                                                    bit = this.readBitsFromPartition(5);
                                                    if (bit == ERROR_MARKER)
                                                        return false;
                                                    if (bit < 31)
                                                        block.segmentCounts[tile.segmentIndex] = 6 + bit;
                                                    else {
                                                        bit = this.readBitsFromPartition(7);
                                                        if (bit == ERROR_MARKER)
                                                            return false;
                                                        block.segmentCounts[tile.segmentIndex] = 37 + bit;
                                                    }
                                                }
                                            }
                                        }
                                        // Each leading 1 bit raises probBits, the block's
                                        // length-bit count that starts at 3 and persists across
                                        // packets; the 0 bit ends the run.
                                        while (true) {
                                            bit = this.readBitsFromPartition(1);
                                            if (bit == ERROR_MARKER)
                                                return false;
                                            if (bit == 0) {
                                                // With bit 4 of filterFlags every pass has its own
                                                // segment, so one length of probBits bits is read
                                                // per pass, and the levels row grows when a packet
                                                // brings more passes than it holds.
                                                if ((frame.filterFlags & 4) != 0) {
                                                    if (block.segmentCounts[tile.segmentIndex] > block.segmentCapacity[tile.segmentIndex]) {
                                                        int[] lengths = new int[block.segmentCounts[tile.segmentIndex]];
                                                        System.arraycopy(block.levels[tile.segmentIndex], 0, lengths, 0, block.segmentCapacity[tile.segmentIndex]);
                                                        block.levels[tile.segmentIndex] = lengths;
                                                        block.segmentCapacity[tile.segmentIndex] = block.segmentCounts[tile.segmentIndex];
                                                    }
                                                    for (int segment = 0; segment < block.segmentCounts[tile.segmentIndex]; segment++) {
                                                        block.levels[tile.segmentIndex][segment] = this.readBitsFromPartition(block.probBits);
                                                        if (block.levels[tile.segmentIndex][segment] == ERROR_MARKER)
                                                            return false;
                                                    }
                                                } else {
                                                    // Otherwise one length covers all new passes and
                                                    // uses probBits plus floor(log2(passes)) bits; for 5
                                                    // passes, 5 >> 1 = 2 and 2 >> 1 = 1 add two bits.
                                                    int lengthBits = block.probBits;
                                                    int passes = block.segmentCounts[tile.segmentIndex] >> 1;
                                                    while (passes != 0) {
                                                        lengthBits++;
                                                        passes >>= 1;
                                                    }
                                                    block.levels[tile.segmentIndex][0] = this.readBitsFromPartition(lengthBits);
                                                    if (block.levels[tile.segmentIndex][0] == ERROR_MARKER)
                                                        return false;
                                                }
                                                break;
                                            } else
                                                block.probBits++;
                                        }
                                    }
                                } else
                                    block.coded = 0;
                            }
                        }
                    }
                }
                // Bit 4 of the coding style allows a 255, 146 pair after the header, skipped when
                // present.
                if ((frame.style & 4) != 0) {
                    this.skipFrameEnd();
                }
                // If the header ended on a 255 byte the next byte belongs to it and is consumed;
                // the result is the byte count left for packet bodies.
                bytes = this.consumePadding();
                for (int band = 0; band < (tile.colIndex == 0 ? 1 : 3); band++) {
                    WebpDecoder.Plane plane = region.planes[band];
                    for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
                        for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++) {
                            WebpDecoder.Block block = plane.blocks[plane.tilesWide * blockRow + blockCol];
                            if (block.coded == 0)
                                continue;
                            // The block's data for this layer starts at the current stream
                            // position; decodeTiles seeks back here later and treats a recorded 0
                            // as no data.
                            block.partitionOffsets[tile.segmentIndex] = this.byteStream.getPos();
                            // Bodies are skipped in the same block order as the header was read,
                            // so each recorded offset pairs with the lengths just read.
                            if ((frame.filterFlags & 4) != 0) {
                                for (int segment = 0; segment < block.segmentCounts[tile.segmentIndex]; segment++) {
                                    bytes -= block.levels[tile.segmentIndex][segment];
                                    this.byteStream.skip(block.levels[tile.segmentIndex][segment]);
                                }
                            } else {
                                bytes -= block.levels[tile.segmentIndex][0];
                                this.byteStream.skip(block.levels[tile.segmentIndex][0]);
                            }
                            // done makes later packets use the single-bit inclusion form for this
                            // block.
                            block.done = true;
                        }
                    }
                }
                // The progression order advances the counters innermost first, carrying into the
                // next when one wraps: 0 runs component, level, layer; 1 component, layer, level;
                // 2 layer, component, level; 3 and 4 layer, level, component.
                switch (tile.scanOrder) {
                    case 0:
                        tile.frameIndex++;
                        if (tile.frameIndex != this.header.frameCount)
                            break;
                        tile.frameIndex = 0;
                        tile.colIndex++;
                        if (tile.colIndex != tile.maxLevel + 1)
                            break;
                        tile.colIndex = 0;
                        tile.segmentIndex++;
                        if (tile.segmentIndex != tile.repeatCount)
                            break;
                        tile.segmentIndex = 0;
                        break;
                    case 1:
                        tile.frameIndex++;
                        if (tile.frameIndex != this.header.frameCount)
                            break;
                        tile.frameIndex = 0;
                        tile.segmentIndex++;
                        if (tile.segmentIndex != tile.repeatCount)
                            break;
                        tile.segmentIndex = 0;
                        tile.colIndex++;
                        if (tile.colIndex != tile.maxLevel + 1)
                            break;
                        tile.colIndex = 0;
                        break;
                    case 2:
                        tile.segmentIndex++;
                        if (tile.segmentIndex != tile.repeatCount)
                            break;
                        tile.segmentIndex = 0;
                        tile.frameIndex++;
                        if (tile.frameIndex != this.header.frameCount)
                            break;
                        tile.frameIndex = 0;
                        tile.colIndex++;
                        if (tile.colIndex != tile.maxLevel + 1)
                            break;
                        tile.colIndex = 0;
                        break;
                    case 3:
                        tile.segmentIndex++;
                        if (tile.segmentIndex != tile.repeatCount)
                            break;
                        tile.segmentIndex = 0;
                        tile.colIndex++;
                        if (tile.colIndex != tile.maxLevel + 1)
                            break;
                        tile.colIndex = 0;
                        tile.frameIndex++;
                        if (tile.frameIndex != this.header.frameCount)
                            break;
                        tile.frameIndex = 0;
                        break;
                    case 4:
                        tile.segmentIndex++;
                        if (tile.segmentIndex != tile.repeatCount)
                            break;
                        tile.segmentIndex = 0;
                        tile.colIndex++;
                        if (tile.colIndex != tile.maxLevel + 1)
                            break;
                        tile.colIndex = 0;
                        tile.frameIndex++;
                        if (tile.frameIndex != this.header.frameCount)
                            break;
                        tile.frameIndex = 0;
                        break;
                }
                // A sink reporting isEnabled stops the loop after a whole packet, and false is
                // returned.
                if (sink != null)
                    if (sink.isEnabled())
                        break;
            } else {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Reads main-header marker segments up to the first 144, builds the tile array and copies
     * defaults into every tile and component, then decodes tile-parts until a marker other than
     * 144 follows. Segments must arrive in dependency order: 82 and 92 need 81, 83 needs 82 and 93
     * needs 92, or parsing fails. Returns true only when the marker after the last tile-part is
     * 217.
     */
    boolean parseFrameHeader(int index, CommandSink sink) {
        boolean startOfData = false;
        boolean hasQuantization = false;
        boolean hasCoding = false;
        boolean hasSize = false;
        while (true) {
            WebpDecoder.Marker marker = this.readMarker();
            if (marker == null)
                return false;
            switch (marker.code) {
                case 81:
                    // A second size segment is rejected.
                    if (hasSize)
                        return false;
                    // A 16-bit field is skipped before the eight 32-bit geometry fields.
                    if (this.readU16() == ERROR_MARKER)
                        return false;
                    // cropX1 and cropY1 are the grid extents, cropX0 and cropY0 the image's offset
                    // inside them, tileStride the tile size and tileMargin the origin of the tile
                    // grid, as initTile and parseStream use them.
                    this.header.cropX1 = this.readU32();
                    if (this.header.cropX1 == ERROR_MARKER)
                        return false;
                    this.header.cropY1 = this.readU32();
                    if (this.header.cropY1 == ERROR_MARKER)
                        return false;
                    this.header.cropX0 = this.readU32();
                    if (this.header.cropX0 == ERROR_MARKER)
                        return false;
                    this.header.cropY0 = this.readU32();
                    if (this.header.cropY0 == ERROR_MARKER)
                        return false;
                    this.header.tileStrideX = this.readU32();
                    if (this.header.tileStrideX == ERROR_MARKER)
                        return false;
                    this.header.tileStrideY = this.readU32();
                    if (this.header.tileStrideY == ERROR_MARKER)
                        return false;
                    this.header.tileMarginX = this.readU32();
                    if (this.header.tileMarginX == ERROR_MARKER)
                        return false;
                    this.header.tileMarginY = this.readU32();
                    if (this.header.tileMarginY == ERROR_MARKER)
                        return false;
                    this.header.frameCount = this.readU16();
                    if (this.header.frameCount == ERROR_MARKER)
                        return false;
                    // With a header box present the two component counts must agree.
                    if (this.hasDimensions)
                        if (this.header.frameCount != this.frameCount)
                            return false;
                    // Rejects empty extents, offsets at or past the extents and zero tile sizes,
                    // which are later used as divisors.
                    if ((this.header.cropX1 == 0) || (this.header.cropY1 == 0) || (this.header.cropX0 >= this.header.cropX1) || (this.header.cropY0 >= this.header.cropY1) || (this.header.tileStrideX == 0) || (this.header.tileStrideY == 0))
                        return false;
                    // Tile counts round up: extent 1000, origin 0 and tile size 256 give (1000 +
                    // 255) / 256 = 4 columns.
                    this.header.tileCols = (this.header.cropX1 - this.header.tileMarginX + this.header.tileStrideX - 1) / this.header.tileStrideX;
                    this.header.tileRows = (this.header.cropY1 - this.header.tileMarginY + this.header.tileStrideY - 1) / this.header.tileStrideY;
                    // The product check keeps tileCols * tileRows from overflowing before it sizes
                    // the tile array.
                    if ((this.header.tileCols <= 0) || (this.header.tileRows <= 0) || (this.header.tileCols >= Integer.MAX_VALUE / this.header.tileRows))
                        return false;
                    this.header.tiles = new WebpDecoder.Tile[this.header.tileCols * this.header.tileRows];
                    for (int tileIndex = 0; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                        this.header.tiles[tileIndex] = new WebpDecoder.Tile();
                        this.header.tiles[tileIndex].init = false;
                        this.header.tiles[tileIndex].frames = new WebpDecoder.Frame[this.header.frameCount];
                        for (int component = 0; component < this.header.frameCount; component++)
                            this.header.tiles[tileIndex].frames[component] = new WebpDecoder.Frame();
                    }
                    for (int component = 0; component < this.header.frameCount; component++) {
                        // The depth byte's top bit marks signed samples and its low seven bits
                        // hold depth minus one; sampling factors must be nonzero because initTile
                        // and fillRow divide by them.
                        if ((this.header.tiles[0].frames[component].bitDepth = this.readU8()) == ERROR_MARKER)
                            return false;
                        if ((this.header.tiles[0].frames[component].subsampleX = this.readU8()) == ERROR_MARKER)
                            return false;
                        if ((this.header.tiles[0].frames[component].subsampleY = this.readU8()) == ERROR_MARKER)
                            return false;
                        if ((this.header.tiles[0].frames[component].subsampleX == 0) || (this.header.tiles[0].frames[component].subsampleY == 0))
                            return false;
                        this.header.tiles[0].frames[component].signed = (this.header.tiles[0].frames[component].bitDepth & 128) != 0;
                        this.header.tiles[0].frames[component].bitDepth = (this.header.tiles[0].frames[component].bitDepth & 127) + 1;
                        // Component properties are read once into tile 0 and copied to every other
                        // tile.
                        for (int tileIndex = 1; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                            this.header.tiles[tileIndex].frames[component].signed = this.header.tiles[0].frames[component].signed;
                            this.header.tiles[tileIndex].frames[component].bitDepth = this.header.tiles[0].frames[component].bitDepth;
                            this.header.tiles[tileIndex].frames[component].subsampleX = this.header.tiles[0].frames[component].subsampleX;
                            this.header.tiles[tileIndex].frames[component].subsampleY = this.header.tiles[0].frames[component].subsampleY;
                        }
                    }
                    hasSize = true;
                    break;
                case 82:
                    if (!hasSize)
                        return false;
                    // Default coding values: style bits, progression order, layer count, colour
                    // transform, level count, code-block size exponents, pass flags and the flag
                    // choosing the fixed-point or integer filter.
                    if ((this.header.tiles[0].frames[0].style = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].scanOrder = this.readU8()) == ERROR_MARKER)
                        return false;
                    this.header.tiles[0].repeatCount = this.readU16();
                    if (this.header.tiles[0].repeatCount == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].transformType = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[0].levels = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[0].sizeLog2X = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[0].sizeLog2Y = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[0].filterFlags = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[0].hasHeaderFlag = this.readU8()) == ERROR_MARKER)
                        return false;
                    // At most 32 levels and exponents up to 8 are accepted; stored exponents are
                    // two below the real ones, so block sides run from 4 to 1024.
                    if ((this.header.tiles[0].frames[0].levels > 32) || (this.header.tiles[0].frames[0].sizeLog2X > 8) || (this.header.tiles[0].frames[0].sizeLog2Y > 8))
                        return false;
                    this.header.tiles[0].frames[0].sizeLog2X += 2;
                    this.header.tiles[0].frames[0].sizeLog2Y += 2;
                    for (int tileIndex = 0; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                        if (tileIndex != 0) {
                            this.header.tiles[tileIndex].scanOrder = this.header.tiles[0].scanOrder;
                            this.header.tiles[tileIndex].repeatCount = this.header.tiles[0].repeatCount;
                            this.header.tiles[tileIndex].transformType = this.header.tiles[0].transformType;
                        }
                        for (int component = 0; component < this.header.frameCount; component++) {
                            if ((tileIndex != 0) || (component != 0)) {
                                this.header.tiles[tileIndex].frames[component].style = this.header.tiles[0].frames[0].style;
                                this.header.tiles[tileIndex].frames[component].levels = this.header.tiles[0].frames[0].levels;
                                this.header.tiles[tileIndex].frames[component].sizeLog2X = this.header.tiles[0].frames[0].sizeLog2X;
                                this.header.tiles[tileIndex].frames[component].sizeLog2Y = this.header.tiles[0].frames[0].sizeLog2Y;
                                this.header.tiles[tileIndex].frames[component].filterFlags = this.header.tiles[0].frames[0].filterFlags;
                                this.header.tiles[tileIndex].frames[component].hasHeaderFlag = this.header.tiles[0].frames[0].hasHeaderFlag;
                            }
                            // Every frame gets levels + 1 layer entries, one per resolution level;
                            // their regions are built later by initTile.
                            this.header.tiles[tileIndex].frames[component].layers = new WebpDecoder.SubRegion[this.header.tiles[tileIndex].frames[component].levels + 1];
                            for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                                this.header.tiles[tileIndex].frames[component].layers[level] = new WebpDecoder.SubRegion();
                                this.header.tiles[tileIndex].frames[component].layers[level].regions = null;
                            }
                        }
                    }
                    // With style bit 1 each level carries a byte split into two nibbles; otherwise
                    // both nibbles default to 15.
                    for (int level = 0; level <= this.header.tiles[0].frames[0].levels; level++) {
                        if ((this.header.tiles[0].frames[0].style & 1) != 0) {
                            int precinct = this.readU8();
                            if (precinct == ERROR_MARKER)
                                return false;
                            this.header.tiles[0].frames[0].layers[level].lowNibble = precinct & 15;
                            this.header.tiles[0].frames[0].layers[level].highNibble = precinct >> 4 & 15;
                        } else {
                            this.header.tiles[0].frames[0].layers[level].lowNibble = 15;
                            this.header.tiles[0].frames[0].layers[level].highNibble = 15;
                        }
                    }
                    for (int tileIndex = 0; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                        for (int component = 0; component < this.header.frameCount; component++) {
                            if ((tileIndex != 0) || (component != 0)) {
                                for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                                    this.header.tiles[tileIndex].frames[component].layers[level].lowNibble = this.header.tiles[0].frames[0].layers[level].lowNibble;
                                    this.header.tiles[tileIndex].frames[component].layers[level].highNibble = this.header.tiles[0].frames[0].layers[level].highNibble;
                                }
                            }
                        }
                    }
                    hasCoding = true;
                    // Once the level count is known the output scale can be settled.
                    this.setupScale(this.header.tiles[0].frames[0].levels);
                    break;
                case 83: {
                    if (!hasCoding)
                        return false;
                    int component;
                    // The component index is two bytes when there are more than 256 components and
                    // one byte otherwise; the two statements together read exactly one of these
                    // forms.
                    if (this.header.frameCount > 256) {
                        if ((component = this.readU16()) == ERROR_MARKER)
                            return false;
                    } else
                        component = 0;
                    if (this.header.frameCount <= 256) if ((component = this.readU8()) == ERROR_MARKER)
                        return false;
                    if (component >= this.header.frameCount)
                        return false;
                    int codingStyle;
                    if ((codingStyle = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[component].levels = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[component].sizeLog2X = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[component].sizeLog2Y = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[component].filterFlags = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[component].hasHeaderFlag = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[component].levels > 32) || (this.header.tiles[0].frames[component].sizeLog2X > 8) || (this.header.tiles[0].frames[component].sizeLog2Y > 8))
                        return false;
                    // Only bit 0 of the style comes from this segment; the other style bits keep
                    // the default values.
                    this.header.tiles[0].frames[component].style = (this.header.tiles[0].frames[component].style & -2) | (codingStyle & 1);
                    this.header.tiles[0].frames[component].sizeLog2X += 2;
                    this.header.tiles[0].frames[component].sizeLog2Y += 2;
                    for (int tileIndex = 0; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                        if (tileIndex != 0) {
                            this.header.tiles[tileIndex].frames[component].style = this.header.tiles[0].frames[component].style;
                            this.header.tiles[tileIndex].frames[component].levels = this.header.tiles[0].frames[component].levels;
                            this.header.tiles[tileIndex].frames[component].sizeLog2X = this.header.tiles[0].frames[component].sizeLog2X;
                            this.header.tiles[tileIndex].frames[component].sizeLog2Y = this.header.tiles[0].frames[component].sizeLog2Y;
                            this.header.tiles[tileIndex].frames[component].filterFlags = this.header.tiles[0].frames[component].filterFlags;
                            this.header.tiles[tileIndex].frames[component].hasHeaderFlag = this.header.tiles[0].frames[component].hasHeaderFlag;
                        }
                        // ensureNodes grows the layer array when this component has more levels
                        // than before, and every entry is then replaced with a fresh one.
                        this.header.tiles[tileIndex].frames[component].layers = this.ensureNodes(this.header.tiles[tileIndex].frames[component].layers, this.header.tiles[tileIndex].frames[component].levels + 1);
                        for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                            this.header.tiles[tileIndex].frames[component].layers[level] = new WebpDecoder.SubRegion();
                            this.header.tiles[tileIndex].frames[component].layers[level].regions = null;
                        }
                    }
                    for (int level = 0; level <= this.header.tiles[0].frames[component].levels; level++) {
                        if ((this.header.tiles[0].frames[component].style & 1) != 0) {
                            int precinct = this.readU8();
                            if (precinct == ERROR_MARKER)
                                return false;
                            this.header.tiles[0].frames[component].layers[level].lowNibble = precinct & 15;
                            this.header.tiles[0].frames[component].layers[level].highNibble = precinct >> 4 & 15;
                        } else {
                            this.header.tiles[0].frames[component].layers[level].lowNibble = 15;
                            this.header.tiles[0].frames[component].layers[level].highNibble = 15;
                        }
                    }
                    for (int tileIndex = 1; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                        for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                            this.header.tiles[tileIndex].frames[component].layers[level].lowNibble = this.header.tiles[0].frames[component].layers[level].lowNibble;
                            this.header.tiles[tileIndex].frames[component].layers[level].highNibble = this.header.tiles[0].frames[component].layers[level].highNibble;
                        }
                    }
                    // Rechecks the scale using component 0's level count.
                    this.setupScale(this.header.tiles[0].frames[0].levels);
                    break;
                }
                // These segment kinds are skipped by their length; running out of bytes while
                // skipping fails the parse.
                case 85:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    break;
                case 87:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    break;
                case 92:
                    if (!hasSize)
                        return false;
                    // The low five bits of the mode byte decide the payload layout: style 0 has
                    // one byte per band (length minus 3 for the length field and mode byte), style
                    // 1 one 16-bit value, style 2 one 16-bit value per band, so length 19 gives 8
                    // values; other styles fail.
                    if ((this.header.tiles[0].frames[0].modeByte = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[0].modeByte & 31) == 0) {
                        if (marker.length <= 3)
                            return false;
                        this.header.tiles[0].frames[0].extraBytes = marker.length - 3;
                        this.header.tiles[0].frames[0].payload = this.ensureCapacity(this.header.tiles[0].frames[0].payload, this.header.tiles[0].frames[0].extraBytes);
                        for (int i = 0; i < this.header.tiles[0].frames[0].extraBytes; i++) {
                            if ((this.header.tiles[0].frames[0].payload[i] = this.readU8()) == ERROR_MARKER)
                                return false;
                        }
                    } else if ((this.header.tiles[0].frames[0].modeByte & 31) == 1) {
                        this.header.tiles[0].frames[0].extraBytes = 1;
                        this.header.tiles[0].frames[0].payload = this.ensureCapacity(this.header.tiles[0].frames[0].payload, this.header.tiles[0].frames[0].extraBytes);
                        if ((this.header.tiles[0].frames[0].payload[0] = this.readU16()) == ERROR_MARKER)
                            return false;
                    } else if ((this.header.tiles[0].frames[0].modeByte & 31) == 2) {
                        if (marker.length < 5)
                            return false;
                        this.header.tiles[0].frames[0].extraBytes = (marker.length - 3) / 2;
                        this.header.tiles[0].frames[0].payload = this.ensureCapacity(this.header.tiles[0].frames[0].payload, this.header.tiles[0].frames[0].extraBytes);
                        for (int i = 0; i < this.header.tiles[0].frames[0].extraBytes; i++) {
                            if ((this.header.tiles[0].frames[0].payload[i] = this.readU16()) == ERROR_MARKER)
                                return false;
                        }
                    } else
                        return false;
                    // The default quantisation is copied into every tile and component, growing
                    // each payload array as needed.
                    for (int tileIndex = 0; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                        for (int component = 0; component < this.header.frameCount; component++) {
                            if ((tileIndex != 0) || (component != 0)) {
                                this.header.tiles[tileIndex].frames[component].modeByte = this.header.tiles[0].frames[0].modeByte;
                                this.header.tiles[tileIndex].frames[component].extraBytes = this.header.tiles[0].frames[0].extraBytes;
                                this.header.tiles[tileIndex].frames[component].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[component].payload, this.header.tiles[0].frames[0].extraBytes);
                                for (int i = 0; i < this.header.tiles[0].frames[0].extraBytes; i++)
                                    this.header.tiles[tileIndex].frames[component].payload[i] = this.header.tiles[0].frames[0].payload[i];
                            }
                        }
                    }
                    hasQuantization = true;
                    break;
                case 93: {
                    if (!hasQuantization)
                        return false;
                    int component;
                    if (this.header.frameCount > 256) {
                        if ((component = this.readU16()) == ERROR_MARKER)
                            return false;
                    } else
                        component = 0;
                    if (this.header.frameCount <= 256) if ((component = this.readU8()) == ERROR_MARKER)
                        return false;
                    if (component >= this.header.frameCount)
                        return false;
                    if ((this.header.tiles[0].frames[component].modeByte = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[0].frames[component].modeByte & 31) == 0) {
                        // The component index adds one or two bytes, so the fixed part is 4 or 5
                        // bytes instead of 3.
                        if (marker.length <= (this.header.frameCount > 256 ? 5 : 4))
                            return false;
                        this.header.tiles[0].frames[component].extraBytes = marker.length - (this.header.frameCount > 256 ? 5 : 4);
                        this.header.tiles[0].frames[component].payload = this.ensureCapacity(this.header.tiles[0].frames[component].payload, this.header.tiles[0].frames[component].extraBytes);
                        for (int i = 0; i < this.header.tiles[0].frames[component].extraBytes; i++) {
                            if ((this.header.tiles[0].frames[component].payload[i] = this.readU8()) == ERROR_MARKER)
                                return false;
                        }
                    } else if ((this.header.tiles[0].frames[component].modeByte & 31) == 1) {
                        this.header.tiles[0].frames[component].extraBytes = 1;
                        this.header.tiles[0].frames[component].payload = this.ensureCapacity(this.header.tiles[0].frames[component].payload, this.header.tiles[0].frames[component].extraBytes);
                        if ((this.header.tiles[0].frames[component].payload[0] = this.readU16()) == ERROR_MARKER)
                            return false;
                    } else if ((this.header.tiles[0].frames[component].modeByte & 31) == 2) {
                        if (marker.length < (this.header.frameCount > 256 ? 5 : 4) + 2)
                            return false;
                        this.header.tiles[0].frames[component].extraBytes = (marker.length - (this.header.frameCount > 256 ? 5 : 4)) / 2;
                        this.header.tiles[0].frames[component].payload = this.ensureCapacity(this.header.tiles[0].frames[component].payload, this.header.tiles[0].frames[component].extraBytes);
                        for (int i = 0; i < this.header.tiles[0].frames[component].extraBytes; i++) {
                            if ((this.header.tiles[0].frames[component].payload[i] = this.readU16()) == ERROR_MARKER)
                                return false;
                        }
                    } else
                        return false;
                    for (int tileIndex = 1; tileIndex < this.header.tileCols * this.header.tileRows; tileIndex++) {
                        this.header.tiles[tileIndex].frames[component].modeByte = this.header.tiles[0].frames[component].modeByte;
                        this.header.tiles[tileIndex].frames[component].extraBytes = this.header.tiles[0].frames[component].extraBytes;
                        this.header.tiles[tileIndex].frames[component].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[component].payload, this.header.tiles[0].frames[component].extraBytes);
                        for (int i = 0; i < this.header.tiles[0].frames[component].extraBytes; i++)
                            this.header.tiles[tileIndex].frames[component].payload[i] = this.header.tiles[0].frames[component].payload[i];
                    }
                    break;
                }
                case 94:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    break;
                case 95:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    break;
                case 96:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    break;
                case 99:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    break;
                case 100:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    break;
                // Marker 144 begins the first tile-part; its header is read by parseFrame after
                // the checks below.
                case 144:
                    startOfData = true;
                    break;
                default:
                    // Unknown segments are skipped; running out of bytes here only ends the skip,
                    // and the next readMarker then returns null.
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            break;
                    }
                    break;
            }
            if (startOfData)
                break;
        }
        // All three required segments must have appeared before any tile data.
        if (!hasSize)
            return false;
        if (!hasCoding)
            return false;
        if (!hasQuantization)
            return false;
        // Each turn decodes one tile-part and then reads the next marker: 144 repeats, 217 ends
        // with true and anything else with false. A sink reporting isEnabled also stops with
        // false.
        do {
            if (!this.parseFrame(sink))
                return false;
            WebpDecoder.Marker marker = this.readMarker();
            if (marker == null)
                return false;
            if (marker.code != 144)
                return marker.code == 217;
        } while (sink == null || !sink.isEnabled());
        return false;
    }

    /**
     * Undoes the component colour transform when the tile asks for it, then brings every component
     * into its final sample range. Returns false only when the transform needs three components
     * with identical sampling and they are not there.
     */
    boolean applyColorTransform(WebpDecoder.Tile tile) {
        if (tile.transformType == 1) {
            if ((this.header.frameCount < 3) || (tile.frames[0].subsampleX != tile.frames[1].subsampleX) || (tile.frames[0].subsampleY != tile.frames[1].subsampleY) || (tile.frames[1].subsampleX != tile.frames[2].subsampleX) || (tile.frames[1].subsampleY != tile.frames[2].subsampleY))
                return false;
            // The fixed-point path inverts the transform in floating point with the coefficients
            // shown, adding 0.5 before the int cast, which truncates toward zero.
            if (tile.frames[0].hasHeaderFlag == 0) {
                int index = 0;
                int[] first = tile.frames[0].pixels;
                int[] second = tile.frames[1].pixels;
                int[] third = tile.frames[2].pixels;
                for (int row = 0; row < tile.frames[0].rowCount; row++) {
                    for (int col = 0, width = tile.frames[0].rowWidth; col < width; col++, index++) {
                        double luma = first[index];
                        double blueDiff = second[index];
                        double redDiff = third[index];
                        first[index] = (int) (0.5 + (luma + 1.402 * redDiff));
                        second[index] = (int) (0.5 + (luma - 0.34413 * blueDiff - 0.71414 * redDiff));
                        third[index] = (int) (blueDiff * 1.772 + luma + 0.5);
                    }
                }
            } else {
                // The integer path is exact: with 100 in the first array, 8 in the second and -4
                // in the third, the second becomes 100 - (4 >> 2) = 99, the first -4 + 99 = 95 and
                // the third 99 + 8 = 107.
                int index = 0;
                int[] first = tile.frames[0].pixels;
                int[] second = tile.frames[1].pixels;
                int[] third = tile.frames[2].pixels;
                for (int row = 0; row < tile.frames[0].rowCount; row++) {
                    for (int col = 0, width = tile.frames[0].rowWidth; col < width; col++, index++) {
                        int luma = first[index];
                        int blueDiff = second[index];
                        int redDiff = third[index];
                        int green = luma - ((redDiff + blueDiff) >> 2);
                        second[index] = green;
                        first[index] = (redDiff + green);
                        third[index] = (green + blueDiff);
                    }
                }
            }
        }
        for (int component = 0; component < this.header.frameCount; component++) {
            WebpDecoder.Frame frame = tile.frames[component];
            if (frame.signed) {
                // Signed samples are clamped to the two's-complement range of their depth, -128 to
                // 127 for 8 bits.
                int min = -(1 << frame.bitDepth - 1);
                int max = (1 << frame.bitDepth - 1) - 1;
                int[] samples = frame.pixels;
                int index = 0;
                for (int row = 0; row < frame.rowCount; row++) {
                    for (int col = 0, width = frame.rowWidth; col < width; col++, index++) {
                        int value = samples[index];
                        // The three fraction bits kept by the fixed-point path are dropped before
                        // clamping.
                        if (frame.hasHeaderFlag == 0)
                            value >>= 3;
                        if (value < min)
                            value = min;
                        else if (value > max)
                            value = max;
                        samples[index] = value;
                    }
                }
            } else {
                // Unsigned samples are shifted up by half their range and clamped, so for 8 bits
                // -200 becomes 0 and 50 becomes 178.
                int max = (1 << frame.bitDepth) - 1;
                int offset = 1 << (frame.bitDepth - 1);
                int[] samples = frame.pixels;
                int index = 0;
                for (int row = 0; row < frame.rowCount; row++) {
                    for (int col = 0, width = frame.rowWidth; col < width; col++, index++) {
                        int value = samples[index];
                        if (frame.hasHeaderFlag == 0)
                            value >>= 3;
                        value += offset;
                        if (value < 0)
                            value = 0;
                        else if (value > max)
                            value = max;
                        samples[index] = value;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Decodes every component of a tile into frame.pixels: each kept level, layer, band and block
     * goes through decodeBlock, then dequantizeFrame rebuilds the samples and applyColorTransform
     * finishes them. Returns false when no tile-part initialised the tile, when a step fails, or
     * when the sink reports isEnabled.
     */
    boolean decodeTiles(WebpDecoder.Tile tile, CommandSink sink) {
        if (!tile.init)
            return false;
        WebpDecoder.Block block;
        for (int component = 0; component < this.header.frameCount; component++) {
            WebpDecoder.Frame frame = tile.frames[component];
            // Pixel arrays are sized at the reduced scale, and the coefficients of every band are
            // written into this one array at their own offsets.
            frame.pixels = new int[frame.rowWidth * frame.rowCount];
            // Levels past frame.levels - levelCount are not decoded at all when the image is
            // scaled down.
            for (int level = 0; level <= frame.levels - this.levelCount; level++) {
                WebpDecoder.TileRegion region = frame.layers[level].regions[0];
                // Layers form the outer loop, so each block continues its pass cycle where the
                // previous layer left off.
                for (int layer = 0; layer < tile.repeatCount; layer++) {
                    for (int band = 0; band < (level == 0 ? 1 : 3); band++) {
                        WebpDecoder.Plane plane = region.planes[band];
                        for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
                            for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++) {
                                block = plane.blocks[plane.tilesWide * blockRow + blockCol];
                                // Flag arrays are created on the first layer and reused by later
                                // layers of the same block.
                                if (layer == 0) {
                                    block.nonzeroFlags = new char[1 << (frame.sizeLog2X + frame.sizeLog2Y)];
                                    block.coeffs = frame.pixels;
                                }
                                // A zero offset is taken to mean the block received no data in
                                // this layer.
                                if (block.partitionOffsets[layer] == 0)
                                    continue;
                                // Block data lies scattered through the stream, so the position is
                                // set explicitly before each block.
                                this.byteStream.setPos(block.partitionOffsets[layer], 0);
                                if (!this.decodeBlock(frame, level, band, block, layer))
                                    return false;
                            }
                        }
                    }
                }
            }
            this.dequantizeFrame(frame);
            if (sink != null)
                if (sink.isEnabled())
                    return false;
        }
        if (!this.applyColorTransform(tile))
            return false;
        if (sink != null)
            if (sink.isEnabled())
                return false;
        return true;
    }

    /**
     * Decodes the coding passes one layer contributed to a block, continuing the pass cycle and
     * decoder state from earlier layers. The first call creates the decoder over the first segment
     * length and gives contexts 0, 17 and 18 their starting states; later calls move it on with
     * seekTo.
     */
    boolean decodeBlock(WebpDecoder.Frame frame, int level, int orientation, WebpDecoder.Block block, int layer) {
        if (block.mqDecoder != null)
            block.mqDecoder.seekTo(block.levels[layer][0]);
        else {
            block.mqDecoder = new PartitionReader();
            block.mqDecoder.attach(this.byteStream, block.levels[layer][0]);
            block.mqDecoder.start();
            block.contextCoder = new BoolDecoder(19);
            block.contextCoder.setContext(0, 4, 0);
            block.contextCoder.setContext(17, 3, 0);
            block.contextCoder.setContext(18, 46, 0);
        }
        // Passes cycle cleanup, significance, refinement; initTile sets stage 2, so a block's
        // first pass is always a cleanup pass.
        for (int segment = 0; segment < block.segmentCounts[layer]; segment++) {
            // With bit 4 of filterFlags every pass has its own segment, so the decoder is attached
            // and started again before each pass after the first.
            if ((frame.filterFlags & 4) != 0) {
                if (segment > 0) {
                    block.mqDecoder.attach(this.byteStream, block.levels[layer][segment]);
                    block.mqDecoder.start();
                }
            }
            switch (block.stage) {
                case 0:
                    this.initCoefficients(frame, level, orientation, block);
                    block.stage = 1;
                    break;
                case 1:
                    this.refineCoefficients(frame, level, orientation, block);
                    block.stage = 2;
                    break;
                case 2:
                    this.readCoefficients(frame, level, orientation, block);
                    block.stage = 0;
                    break;
            }
            // Bit 2 of filterFlags resets all contexts after every pass and restores the same
            // three starting states.
            if ((frame.filterFlags & 2) != 0) {
                block.contextCoder.reset();
                block.contextCoder.setContext(0, 4, 0);
                block.contextCoder.setContext(17, 3, 0);
                block.contextCoder.setContext(18, 46, 0);
            }
            if ((frame.filterFlags & 4) != 0)
                block.mqDecoder.cleanup();
        }
        block.mqDecoder.cleanup();
        return true;
    }

    /**
     * Parses everything before pixel data and fills frameCount, bitDepths, width, height and the
     * header. A bare codestream is read at once; otherwise boxes are walked until readChunkHeader
     * returns null, and that end of the list is the only way to return true. Any recognised box
     * that fails to parse ends the walk with false.
     */
    boolean parseStream(CommandSink sink) {
        boolean result = false;
        this.hasDimensions = false;
        if (this.byteStream.peek() == 255) {
            if (!this.parseFrameHeader(0, sink))
                return false;
            this.frameCount = this.header.frameCount;
            this.bitDepths = new int[this.frameCount];
            for (int i = 0; i < this.frameCount; i++)
                this.bitDepths[i] = this.header.tiles[0].frames[i].bitDepth;
            this.width = this.header.cropX1 - this.header.cropX0;
            this.height = this.header.cropY1 - this.header.cropY0;
            return true;
        }
        // Each case either continues with the next box or breaks out of the switch, and such a
        // break reaches the final break of the loop and returns false.
        boxes:
        while (true) {
            WebpDecoder.ChunkHeader chunk = this.readChunkHeader();
            if (chunk == null) {
                result = true;
                break;
            }
            switch (chunk.chunkType) {
                case 1651532643:
                    // Per-component depths are taken only after a header box, and only when this
                    // box holds exactly one byte per component.
                    if (this.hasDimensions && chunk.chunkSize == this.frameCount) {
                        for (int i = 0; i < this.frameCount; i++) {
                            if ((this.bitDepths[i] = this.readU8()) == ERROR_MARKER)
                                break boxes;
                        }
                        continue;
                    }
                    break;
                case 1667523942:
                    // A 16-bit count, then three 16-bit values per entry; paletteLoaded is set
                    // only after every entry was read.
                    if ((this.paletteInfo.count = this.readU16()) != ERROR_MARKER) {
                        this.paletteInfo.offsets = new int[this.paletteInfo.count];
                        this.paletteInfo.lengths = new int[this.paletteInfo.count];
                        this.paletteInfo.indices = new int[this.paletteInfo.count];
                        int entry = 0;
                        while (true) {
                            if (entry >= this.paletteInfo.count) {
                                this.paletteLoaded = true;
                                continue boxes;
                            }
                            if ((this.paletteInfo.offsets[entry] = this.readU16()) == ERROR_MARKER || (this.paletteInfo.lengths[entry] = this.readU16()) == ERROR_MARKER || (this.paletteInfo.indices[entry] = this.readU16()) == ERROR_MARKER)
                                break;
                            entry++;
                        }
                    }
                    break;
                case 1668112752:
                    // Four bytes per entry, read as one 16-bit and two 8-bit values; a short read
                    // ends the walk with false.
                    this.transformInfo.count = chunk.chunkSize / 4;
                    this.transformInfo.anchorX = new int[this.transformInfo.count];
                    this.transformInfo.deltas = new int[this.transformInfo.count];
                    this.transformInfo.anchorY = new int[this.transformInfo.count];
                    for (int i = 0; i < this.transformInfo.count; i++) {
                        if ((this.transformInfo.anchorX[i] = this.readU16()) == ERROR_MARKER || (this.transformInfo.deltas[i] = this.readU8()) == ERROR_MARKER || (this.transformInfo.anchorY[i] = this.readU8()) == ERROR_MARKER)
                            break boxes;
                    }
                    this.transformLoaded = true;
                    continue;
                case 1668246642:
                    if (!this.parseExtension(chunk.chunkSize))
                        break;
                    continue;
                case 1768449138:
                    // Height comes before width here; the box is accepted only when its
                    // compression byte is 7, and then every component gets the same depth byte.
                    if ((this.height = this.readU32()) != ERROR_MARKER && (this.width = this.readU32()) != ERROR_MARKER && (this.frameCount = this.readU16()) != ERROR_MARKER) {
                        int depth = this.readU8();
                        if (depth != ERROR_MARKER) {
                            int compression = this.readU8();
                            if (compression != ERROR_MARKER && this.readU8() != ERROR_MARKER && this.readU8() != ERROR_MARKER && compression == 7) {
                                this.bitDepths = new int[this.frameCount];
                                for (int i = 0; i < this.frameCount; i++)
                                    this.bitDepths[i] = depth;
                                this.hasDimensions = true;
                                continue;
                            }
                        }
                    }
                    break;
                case 1785737827:
                    // The codestream box: the whole codestream is parsed here, and the walk
                    // continues after it.
                    if (!this.parseFrameHeader(chunk.chunkSize, sink))
                        break;
                    continue;
                // This box's contents are read as the boxes that follow.
                case 1785737832:
                    continue;
                case 1885564018:
                    // loopCount rows of frameCount columns: each column's depth byte is stored
                    // plus one, and each entry then takes ((depth & 127) + 7) >> 3 bytes, signed
                    // when the top bit is set, so a depth byte 7 gives one unsigned byte per
                    // entry.
                    if ((this.animInfo.loopCount = this.readU16()) != ERROR_MARKER && (this.animInfo.frameCount = this.readU8()) != ERROR_MARKER) {
                        this.animInfo.frameBitDepths = new int[this.animInfo.frameCount];
                        this.animInfo.frameOffsets = new int[this.animInfo.loopCount * this.animInfo.frameCount];
                        int column = 0;
                        while (true) {
                            if (column >= this.animInfo.frameCount) {
                                for (int entry = 0; entry < this.animInfo.loopCount; entry++) {
                                    for (int part = 0; part < this.animInfo.frameCount; part++) {
                                        if ((this.animInfo.frameOffsets[part + this.animInfo.frameCount * entry] = this.readUnsigned(((this.animInfo.frameBitDepths[part] & 127) + 7) >> 3, (this.animInfo.frameBitDepths[part] & 128) != 0)) == ERROR_MARKER)
                                            break boxes;
                                    }
                                }
                                this.animLoaded = true;
                                continue boxes;
                            }
                            if ((this.animInfo.frameBitDepths[column] = this.readU8()) == ERROR_MARKER)
                                break;
                            this.animInfo.frameBitDepths[column]++;
                            column++;
                        }
                    }
                    break;
                default:
                    // Unrecognised boxes are skipped by their stated size.
                    for (int i = 0; i < chunk.chunkSize; i++) {
                        if (this.byteStream.read() == -1)
                            break boxes;
                    }
                    continue;
            }
            break;
        }
        return result;
    }

    /**
     * Writes one output row into row and advances currentRow by scale, returning false once the
     * image's last row is passed. At each tile-row boundary it decodes every tile of that row and
     * packs their samples side by side into pixelBuffer; rows inside a tile row are then plain
     * copies from that buffer.
     */
    boolean fillRow(int[] row, CommandSink sink) {
        int tileIndex;
        // The buffer holds one tile row at the reduced scale, for example blocksPerRow times (256
        // + 1) / 2 = 128 rows for 256-high tiles at scale 2.
        if (this.pixelBuffer == null)
            this.pixelBuffer = new int[this.blocksPerRow * ((this.header.tileStrideY + this.scale - 1) / this.scale)];
        if (this.currentRow >= this.header.cropY1)
            return false;
        // Tiles are decoded only when the row falls on a grid line of the tile grid, measured from
        // the tile origin.
        if ((this.currentRow - this.header.tileMarginY) % this.header.tileStrideY == 0) {
            tileIndex = (this.currentRow - this.header.tileMarginY) / this.header.tileStrideY * this.header.tileCols;
            int column = 0;
            for (int i = 0; i < this.header.tileCols; i++) {
                WebpDecoder.Tile tile = this.header.tiles[tileIndex];
                this.decodeTiles(tile, sink);
                // With one component the samples are stored as they are, without packing into
                // ARGB.
                if (this.header.frameCount == 1) {
                    int[] gray = tile.frames[0].pixels;
                    int width = tile.frames[0].rowWidth;
                    int height = tile.frames[0].rowCount;
                    int source = 0;
                    for (int y = 0; y < height; y++) {
                        int target = this.blocksPerRow * y + column;
                        for (int x = 0; x < width; x++, target++) {
                            this.pixelBuffer[target] = gray[source];
                            source++;
                        }
                    }
                    column += width;
                } else if (this.header.frameCount == 3) {
                    int[] red = tile.frames[0].pixels;
                    int[] green = tile.frames[1].pixels;
                    int[] blue = tile.frames[2].pixels;
                    // Three unsampled components are packed as opaque ARGB with the first in red,
                    // the second in green and the third in blue, each shifted into place without
                    // masking.
                    if ((tile.frames[0].subsampleX == 1) && (tile.frames[1].subsampleX == 1) && (tile.frames[2].subsampleX == 1) && (tile.frames[0].subsampleY == 1) && (tile.frames[1].subsampleY == 1) && (tile.frames[2].subsampleY == 1)) {
                        int width = tile.frames[0].rowWidth;
                        int height = tile.frames[0].rowCount;
                        int source = 0;
                        for (int y = 0; y < height; y++) {
                            int target = this.blocksPerRow * y + column;
                            for (int x = 0; x < width; x++, target++) {
                                int r = red[source];
                                int g = green[source];
                                int b = blue[source];
                                this.pixelBuffer[target] = (255 << 24) | (r << 16) | (g << 8) | (b);
                                source++;
                            }
                        }
                        column += width;
                    } else {
                        // Subsampled components are read at x / step within their own rows, and a
                        // component's row start advances by ceil(width / step) after every step
                        // output rows; width 5 and step 2 give rows of 3, and x = 4 reads index 2.
                        int redStepX = tile.frames[0].subsampleX;
                        int greenStepX = tile.frames[1].subsampleX;
                        int blueStepX = tile.frames[2].subsampleX;
                        int redStepY = tile.frames[0].subsampleY;
                        int greenStepY = tile.frames[1].subsampleY;
                        int blueStepY = tile.frames[2].subsampleY;
                        // The tile's output size is the largest of the component sizes.
                        int width = Math.max(tile.frames[0].rowWidth, Math.max(tile.frames[1].rowWidth, tile.frames[2].rowWidth));
                        int height = Math.max(tile.frames[0].rowCount, Math.max(tile.frames[1].rowCount, tile.frames[2].rowCount));
                        int redRow = 0;
                        int greenRow = 0;
                        int blueRow = 0;
                        for (int y = 0; y < height; y++) {
                            int target = this.blocksPerRow * y + column;
                            for (int x = 0; x < width; x++, target++) {
                                int r = red[x / redStepX + redRow];
                                int g = green[x / greenStepX + greenRow];
                                int b = blue[x / blueStepX + blueRow];
                                this.pixelBuffer[target] = (255 << 24) | (r << 16) | (g << 8) | (b);
                            }
                            if ((y + 1) % redStepY == 0)
                                redRow += (width + redStepX - 1) / redStepX;
                            if ((y + 1) % greenStepY == 0)
                                greenRow += (width + greenStepX - 1) / greenStepX;
                            if ((y + 1) % blueStepY == 0)
                                blueRow += (width + blueStepX - 1) / blueStepX;
                        }
                        column += width;
                    }
                } else if (this.header.frameCount == 4) {
                    // Four components become opaque RGB by subtracting the first three and the
                    // fourth from 255, clamped below at 0; 100 and 50 give red 105.
                    int[] cyan = tile.frames[0].pixels;
                    int[] magenta = tile.frames[1].pixels;
                    int[] yellow = tile.frames[2].pixels;
                    int[] black = tile.frames[3].pixels;
                    if ((tile.frames[0].subsampleX == 1) && (tile.frames[1].subsampleX == 1) && (tile.frames[2].subsampleX == 1) && (tile.frames[3].subsampleX == 1) && (tile.frames[0].subsampleY == 1) && (tile.frames[1].subsampleY == 1) && (tile.frames[2].subsampleY == 1) && (tile.frames[3].subsampleY == 1)) {
                        int width = tile.frames[0].rowWidth;
                        int height = tile.frames[0].rowCount;
                        int source = 0;
                        for (int y = 0; y < height; y++) {
                            int target = this.blocksPerRow * y + column;
                            for (int x = 0; x < width; x++, target++) {
                                int c = cyan[source];
                                int m = magenta[source];
                                int ye = yellow[source];
                                int k = black[source];
                                int color = 255 << 24;
                                int value = 255 - c - k;
                                if (value > 0)
                                    color += (value << 16);
                                value = 255 - m - k;
                                if (value > 0)
                                    color += (value << 8);
                                value = 255 - ye - k;
                                if (value > 0)
                                    color += (value);
                                this.pixelBuffer[target] = color;
                                source++;
                            }
                        }
                        column += width;
                    } else {
                        int cyanStepX = tile.frames[0].subsampleX;
                        int magentaStepX = tile.frames[1].subsampleX;
                        int yellowStepX = tile.frames[2].subsampleX;
                        int blackStepX = tile.frames[3].subsampleX;
                        int cyanStepY = tile.frames[0].subsampleY;
                        int magentaStepY = tile.frames[1].subsampleY;
                        int yellowStepY = tile.frames[2].subsampleY;
                        int blackStepY = tile.frames[3].subsampleY;
                        int width = Math.max(tile.frames[0].rowWidth, Math.max(tile.frames[1].rowWidth, Math.max(tile.frames[2].rowWidth, tile.frames[3].rowWidth)));
                        int height = Math.max(tile.frames[0].rowCount, Math.max(tile.frames[1].rowCount, Math.max(tile.frames[2].rowCount, tile.frames[3].rowCount)));
                        int magentaRow = 0;
                        int yellowRow = 0;
                        int blackRow = 0;
                        int cyanRow = 0;
                        for (int y = 0; y < height; y++) {
                            int target = this.blocksPerRow * y + column;
                            for (int x = 0; x < width; x++, target++) {
                                int c = cyan[x / cyanStepX + cyanRow];
                                int m = magenta[x / magentaStepX + magentaRow];
                                int ye = yellow[x / yellowStepX + yellowRow];
                                int k = black[x / blackStepX + blackRow];
                                int color = 255 << 24;
                                int value = 255 - c - k;
                                if (value > 0)
                                    color += (value << 16);
                                value = 255 - m - k;
                                if (value > 0)
                                    color += (value << 8);
                                value = 255 - ye - k;
                                if (value > 0)
                                    color += (value);
                                this.pixelBuffer[target] = color;
                            }
                            if ((y + 1) % cyanStepY == 0)
                                cyanRow += (width + cyanStepX - 1) / cyanStepX;
                            if ((y + 1) % magentaStepY == 0)
                                magentaRow += (width + magentaStepX - 1) / magentaStepX;
                            if ((y + 1) % yellowStepY == 0)
                                yellowRow += (width + yellowStepX - 1) / yellowStepX;
                            if ((y + 1) % blackStepY == 0)
                                blackRow += (width + blackStepX - 1) / blackStepX;
                        }
                        column += width;
                    }
                }
                // After copying, the tile's pixel arrays and frame objects are released, so a tile
                // row's memory is freed before the next one is decoded.
                for (int component = 0; component < this.header.frameCount; component++) {
                    tile.frames[component].pixels = null;
                    tile.frames[component] = null;
                }
                tileIndex++;
            }
        }
        // Row within the tile row at the reduced scale: with tile height 256, origin 0 and scale
        // 2, currentRow 300 gives 44 / 2 = 22.
        int offset = (this.currentRow - this.header.tileMarginY) % this.header.tileStrideY / this.scale * this.blocksPerRow;
        System.arraycopy(this.pixelBuffer, offset, row, 0, this.blocksPerRow);
        this.currentRow += this.scale;
        return true;
    }

    /**
     * Returns values unchanged when it already holds required entries, otherwise a new array of
     * exactly that length with the old contents copied to the front; null counts as empty.
     */
    int[] ensureCapacity(int[] values, int required) {
        if ((values == null) || (required > values.length)) {
            int[] newValues = new int[required];
            if (values != null)
                System.arraycopy(values, 0, newValues, 0, values.length);
            return newValues;
        } else
            return values;
    }

    /**
     * Like ensureCapacity for layer arrays, except that every added slot gets a new SubRegion so
     * none is left null.
     */
    WebpDecoder.SubRegion[] ensureNodes(WebpDecoder.SubRegion[] nodes, int required) {
        int oldLength;
        if (nodes == null)
            oldLength = 0;
        else
            oldLength = nodes.length;
        if (required > oldLength) {
            WebpDecoder.SubRegion[] newNodes = new WebpDecoder.SubRegion[required];
            if (nodes != null)
                System.arraycopy(nodes, 0, newNodes, 0, oldLength);
            for (int i = oldLength; i < required; i++)
                newNodes[i] = new WebpDecoder.SubRegion();
            return newNodes;
        } else
            return nodes;
    }

    /**
     * Parses a box of the type parseImageInfo reads colour data from; returns false when a field
     * cannot be read or the kind-1 type is not in the accepted list. A recognised box replaces
     * pendingFrame when none is stored yet or its signed sequence value is higher.
     */
    boolean parseExtension(int size) {
        boolean recognized = false;
        WebpDecoder.FrameChunk chunk = new WebpDecoder.FrameChunk();
        // Three header bytes come first: kind, a signed sequence value and one ignored byte.
        if ((chunk.kind = this.readU8()) == ERROR_MARKER)
            return false;
        if ((chunk.sequence = this.readByte()) == ERROR_MARKER)
            return false;
        if (this.readU8() == ERROR_MARKER)
            return false;
        // Kind 1 carries a 32-bit type that must be one of the listed values; kinds 2 to 4 are
        // skipped by size minus the three header bytes.
        switch (chunk.kind) {
            case 1:
                chunk.info.type = this.readU32();
                if (chunk.info.type == ERROR_MARKER)
                    return false;
                switch (chunk.info.type) {
                    case 0:
                        recognized = true;
                        break;
                    case 1:
                        recognized = true;
                        break;
                    case 3:
                        recognized = true;
                        break;
                    case 4:
                        recognized = true;
                        break;
                    case 9:
                        recognized = true;
                        break;
                    case 11:
                        recognized = true;
                        break;
                    case 12:
                        recognized = true;
                        break;
                    case 13:
                        recognized = true;
                        break;
                    case 21:
                        recognized = true;
                        break;
                    case 20:
                        recognized = true;
                        break;
                    case 17:
                        recognized = true;
                        break;
                    case 18:
                        recognized = true;
                        break;
                    case 16:
                        recognized = true;
                        break;
                    case 14:
                        // Type 14 carries seven 32-bit parameters when the box is 35 bytes (3 + 4
                        // + 28); a 7-byte box has none and takes the defaults below; any other
                        // size fails.
                        if (size == 35) {
                            if ((chunk.info.params.quality = this.readU32()) == ERROR_MARKER)
                                return false;
                            if ((chunk.info.params.minValue = this.readU32()) == ERROR_MARKER)
                                return false;
                            if ((chunk.info.params.maxValue = this.readU32()) == ERROR_MARKER)
                                return false;
                            if ((chunk.info.params.midLevel = this.readU32()) == ERROR_MARKER)
                                return false;
                            if ((chunk.info.params.spanA = this.readU32()) == ERROR_MARKER)
                                return false;
                            if ((chunk.info.params.spanB = this.readU32()) == ERROR_MARKER)
                                return false;
                            if ((chunk.info.params.fillColor = this.readU32()) == ERROR_MARKER)
                                return false;
                        } else if (size == 7) {
                            chunk.info.params.quality = 100;
                            chunk.info.params.minValue = 0;
                            chunk.info.params.maxValue = 255;
                            chunk.info.params.midLevel = 128;
                            chunk.info.params.spanA = 255;
                            chunk.info.params.spanB = 96;
                            chunk.info.params.fillColor = 4470064;
                        } else
                            return false;
                        recognized = true;
                        break;
                    case 22:
                        recognized = true;
                        break;
                    case 23:
                        recognized = true;
                        break;
                    case 24:
                        recognized = true;
                        break;
                    default:
                        return false;
                }
                break;
            case 2:
            case 3:
            case 4:
                for (int i = 0; i < size - 3; i++) {
                    if (this.byteStream.read() == -1)
                        return false;
                }
                break;
        }
        if (recognized)
            if (!this.hasPendingFrame || (chunk.sequence > this.pendingFrame.sequence)) {
                this.pendingFrame = chunk;
                this.hasPendingFrame = true;
            }
        return true;
    }

    // Magnitude refinement pass.
    void refineCoefficients(WebpDecoder.Frame frame, int level, int orientation, WebpDecoder.Block block) {
        int rowStep = frame.rowWidth * 4;
        int flagStep = 4 << frame.sizeLog2X;
        int row = block.yMin;
        int rowStart = block.baseIndex;
        int[] coeffs = block.coeffs;
        int flagRowStart = 0;
        char[] flags = block.nonzeroFlags;
        while (row < block.yMax) {
            int col = block.xMin;
            int colStart = rowStart;
            int flagColStart = flagRowStart;
            while (col < block.xMax) {
                int index = colStart;
                int flagIndex = flagColStart;
                for (int offset = 0; (offset < 4) && (row + offset < block.yMax); offset++) {
                    // Only coefficients already significant from an earlier plane are refined;
                    // those that became significant in this plane's significance pass carry flag 1
                    // and are skipped.
                    if ((coeffs[index] != 0) && (flags[flagIndex] == 0)) {
                        int context;
                        // Context 16 for a coefficient refined before (magnitude above 1),
                        // otherwise 15 when any of its eight neighbours is nonzero and 14 when
                        // none is.
                        if ((coeffs[index] != 1) && (coeffs[index] != -1))
                            context = 16;
                        else {
                            int neighbours = 0;
                            if (col > block.xMin) {
                                neighbours += (coeffs[index - 1] != 0 ? 1 : 0);
                                if (row + offset > block.yMin)
                                    neighbours += (coeffs[index - frame.rowWidth - 1] != 0 ? 1 : 0);
                                if (row + offset < block.yMax - 1)
                                    if ((frame.filterFlags & 8) == 0 || offset < 3)
                                        neighbours += (coeffs[frame.rowWidth + index - 1] != 0 ? 1 : 0);
                            }
                            if (col < block.xMax - 1) {
                                neighbours += (coeffs[index + 1] != 0 ? 1 : 0);
                                if (row + offset > block.yMin)
                                    neighbours += (coeffs[index - frame.rowWidth + 1] != 0 ? 1 : 0);
                                if (row + offset < block.yMax - 1)
                                    if ((frame.filterFlags & 8) == 0 || offset < 3)
                                        neighbours += (coeffs[frame.rowWidth + index + 1] != 0 ? 1 : 0);
                            }
                            if (row + offset > block.yMin)
                                neighbours += (coeffs[index - frame.rowWidth] != 0 ? 1 : 0);
                            if (row + offset < block.yMax - 1)
                                if ((frame.filterFlags & 8) == 0 || offset < 3)
                                    neighbours += (coeffs[frame.rowWidth + index] != 0 ? 1 : 0);
                            context = (neighbours != 0 ? 15 : 14);
                        }
                        // The decoded bit is appended below the magnitude, keeping the sign: 3
                        // with bit 1 becomes 7, and -3 becomes -7.
                        int bit = block.mqDecoder.decodeBit(context, block.contextCoder);
                        if (coeffs[index] < 0)
                            coeffs[index] = (coeffs[index] << 1) - bit;
                        else
                            coeffs[index] = bit + (coeffs[index] << 1);
                        // Marks the coefficient as handled in this plane, so the cleanup pass
                        // leaves it alone.
                        flags[flagIndex] = 1;
                    }
                    index += frame.rowWidth;
                    flagIndex += frame.stride;
                }
                col++;
                colStart++;
                flagColStart++;
            }
            row += 4;
            rowStart += rowStep;
            flagRowStart += flagStep;
        }
    }

    /**
     * Runs one two-dimensional inverse wavelet step in place in frame.pixels: every row of this
     * level's area is interleaved from its low and high halves into frame.scratch, filtered by
     * inverseTransformRow and written back, then every column the same way. The low half already
     * sits at the top left from the previous level, with the three detail bands beside and below
     * it as setupTileOffsets placed them.
     */
    void filterColumns(WebpDecoder.Frame frame, int level, WebpDecoder.SubRegion layer) {
        WebpDecoder.TileRegion region = layer.regions[0];
        // Low-pass width comes from band 1's x range and low-pass height from band 0's y range;
        // adding the other band's extent gives the full size at this level.
        int lowWidth = region.planes[1].x1 - region.planes[1].x0;
        int totalWidth = region.planes[0].x1 + lowWidth - region.planes[0].x0;
        int lowHeight = region.planes[0].y1 - region.planes[0].y0;
        int totalHeight = region.planes[1].y1 + lowHeight - region.planes[1].y0;
        int start;
        // Data in scratch starts at index 3 or 4, matching the parity of the next finer level's
        // origin (or the frame's own origin at the finest level), which decides whether a low
        // sample comes first; the slots before it take the left mirror.
        if (level == frame.levels)
            start = (frame.rectX0 & 1) + 3;
        else
            start = (frame.layers[level + 1].subLeft & 1) + 3;
        int[] scratch = frame.scratch;
        int[] pixels = frame.pixels;
        int rowStart = 0;
        for (int row = 0; row < totalHeight; row++) {
            // When both bands start at the same x, low samples take slots start, start + 2, ...
            // and high samples the slots between; otherwise the order swaps. For width 5 with 3
            // low samples and start 3, low samples land at 3, 5, 7 and high at 4, 6.
            if (region.planes[0].x0 == region.planes[1].x0) {
                int from = 0, to = start;
                while (from < lowWidth) {
                    scratch[to] = pixels[rowStart + from];
                    from++;
                    to += 2;
                }
                from = lowWidth;
                to = start + 1;
                while (from < totalWidth) {
                    scratch[to] = pixels[rowStart + from];
                    from++;
                    to += 2;
                }
            } else {
                int from = 0, to = start + 1;
                while (from < lowWidth) {
                    scratch[to] = pixels[rowStart + from];
                    from++;
                    to += 2;
                }
                from = lowWidth;
                to = start;
                while (from < totalWidth) {
                    scratch[to] = pixels[rowStart + from];
                    from++;
                    to += 2;
                }
            }
            this.inverseTransformRow(frame, frame.scratch, start, totalWidth);
            // Filtered samples are copied back to the front of the row, dropping the mirror slots.
            for (int to = 0, from = start; to < totalWidth; to++, from++)
                pixels[rowStart + to] = scratch[from];
            rowStart += frame.rowWidth;
        }
        if (level == frame.levels)
            start = (frame.rectY0 & 1) + 3;
        else
            start = (frame.layers[level + 1].subTop & 1) + 3;
        // The vertical pass repeats the same steps for each column, stepping frame.rowWidth
        // through the pixels.
        int col = 0;
        for (int i = 0; i < totalWidth; i++) {
            if (region.planes[1].y0 == region.planes[0].y0) {
                int from = 0, to = start;
                while (from < lowHeight) {
                    scratch[to] = pixels[col + from * frame.rowWidth];
                    from++;
                    to += 2;
                }
                from = lowHeight;
                to = start + 1;
                while (from < totalHeight) {
                    scratch[to] = pixels[col + from * frame.rowWidth];
                    from++;
                    to += 2;
                }
            } else {
                int from = 0, to = start + 1;
                while (from < lowHeight) {
                    scratch[to] = pixels[col + from * frame.rowWidth];
                    from++;
                    to += 2;
                }
                from = lowHeight;
                to = start;
                while (from < totalHeight) {
                    scratch[to] = pixels[col + from * frame.rowWidth];
                    from++;
                    to += 2;
                }
            }
            this.inverseTransformRow(frame, frame.scratch, start, totalHeight);
            for (int to = 0, from = start; to < totalHeight; to++, from++)
                pixels[col + to * frame.rowWidth] = scratch[from];
            col++;
        }
    }

    /**
     * Reads one tile-part: its fixed header, any tile-level coding or quantisation overrides up to
     * marker 147, and then its packets through decodePartition. The first part of a tile also
     * builds the tile's geometry with initTile and setupTileOffsets; later parts require that to
     * have happened.
     */
    boolean parseFrame(CommandSink sink) {
        int tileIndex = this.readU16();
        if (tileIndex == ERROR_MARKER)
            return false;
        // partLength counts the whole tile-part from its 144 marker, including the 12 bytes read
        // by this point, so remaining starts at partLength - 12; a partLength of 0 sets untilEnd.
        int partLength = this.readU32();
        if (partLength == ERROR_MARKER)
            return false;
        int partIndex = this.readU8();
        if (partIndex == ERROR_MARKER)
            return false;
        if (this.readU8() == ERROR_MARKER)
            return false;
        // The tile index must lie inside the grid built by the size segment.
        if (tileIndex >= this.header.tileCols * this.header.tileRows)
            return false;
        if (partIndex > 0) {
            if (!this.header.tiles[tileIndex].init)
                return false;
        }
        boolean untilEnd = partLength == 0;
        int remaining = partLength - 12;
        boolean startOfData = false;
        do {
            WebpDecoder.Marker marker = this.readMarker();
            if (marker == null)
                return false;
            // Each segment's marker and length bytes come off remaining; a length-less marker
            // counts two bytes.
            remaining -= marker.length + 2;
            switch (marker.code) {
                // Tile-level coding values replace the defaults for this tile's components only.
                case 82:
                    if ((this.header.tiles[tileIndex].frames[0].style = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].scanOrder = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].repeatCount = this.readU16()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].transformType = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[0].levels = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[0].sizeLog2X = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[0].sizeLog2Y = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[0].filterFlags = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[0].hasHeaderFlag = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[0].levels > 32) || (this.header.tiles[tileIndex].frames[0].sizeLog2X > 8) || (this.header.tiles[tileIndex].frames[0].sizeLog2Y > 8))
                        return false;
                    this.header.tiles[tileIndex].frames[0].sizeLog2X += 2;
                    this.header.tiles[tileIndex].frames[0].sizeLog2Y += 2;
                    for (int component = 0; component < this.header.frameCount; component++) {
                        if (component != 0) {
                            this.header.tiles[tileIndex].frames[component].style = this.header.tiles[tileIndex].frames[0].style;
                            this.header.tiles[tileIndex].frames[component].levels = this.header.tiles[tileIndex].frames[0].levels;
                            this.header.tiles[tileIndex].frames[component].sizeLog2X = this.header.tiles[tileIndex].frames[0].sizeLog2X;
                            this.header.tiles[tileIndex].frames[component].sizeLog2Y = this.header.tiles[tileIndex].frames[0].sizeLog2Y;
                            this.header.tiles[tileIndex].frames[component].filterFlags = this.header.tiles[tileIndex].frames[0].filterFlags;
                            this.header.tiles[tileIndex].frames[component].hasHeaderFlag = this.header.tiles[tileIndex].frames[0].hasHeaderFlag;
                        }
                        this.header.tiles[tileIndex].frames[component].layers = this.ensureNodes(this.header.tiles[tileIndex].frames[component].layers, this.header.tiles[tileIndex].frames[component].levels + 1);
                        for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                            this.header.tiles[tileIndex].frames[component].layers[level] = new WebpDecoder.SubRegion();
                            this.header.tiles[tileIndex].frames[component].layers[level].regions = null;
                        }
                    }
                    for (int level = 0; level <= this.header.tiles[tileIndex].frames[0].levels; level++) {
                        if ((this.header.tiles[tileIndex].frames[0].style & 1) != 0) {
                            int precinct = this.readU8();
                            if (precinct == ERROR_MARKER)
                                return false;
                            this.header.tiles[tileIndex].frames[0].layers[level].lowNibble = precinct & 15;
                            this.header.tiles[tileIndex].frames[0].layers[level].highNibble = precinct >> 4 & 15;
                        } else {
                            this.header.tiles[tileIndex].frames[0].layers[level].lowNibble = 15;
                            this.header.tiles[tileIndex].frames[0].layers[level].highNibble = 15;
                        }
                    }
                    for (int component = 1; component < this.header.frameCount; component++) {
                        for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                            this.header.tiles[tileIndex].frames[component].layers[level].lowNibble = this.header.tiles[tileIndex].frames[0].layers[level].lowNibble;
                            this.header.tiles[tileIndex].frames[component].layers[level].highNibble = this.header.tiles[tileIndex].frames[0].layers[level].highNibble;
                        }
                    }
                    continue;
                case 83: {
                    int component;
                    if (this.header.frameCount > 256) {
                        if ((component = this.readU16()) == ERROR_MARKER)
                            return false;
                    } else
                        component = 0;
                    if (this.header.frameCount <= 256) if ((component = this.readU8()) == ERROR_MARKER)
                        return false;
                    if (component >= this.header.frameCount)
                        return false;
                    int codingStyle;
                    if ((codingStyle = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].levels = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].sizeLog2X = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].sizeLog2Y = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].filterFlags = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].hasHeaderFlag = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].levels > 32) || (this.header.tiles[tileIndex].frames[component].sizeLog2X > 8) || (this.header.tiles[tileIndex].frames[component].sizeLog2Y > 8))
                        return false;
                    this.header.tiles[tileIndex].frames[component].style = (this.header.tiles[tileIndex].frames[component].style & -2) | (codingStyle & 1);
                    this.header.tiles[tileIndex].frames[component].sizeLog2X += 2;
                    this.header.tiles[tileIndex].frames[component].sizeLog2Y += 2;
                    this.header.tiles[tileIndex].frames[component].layers = this.ensureNodes(this.header.tiles[tileIndex].frames[component].layers, this.header.tiles[tileIndex].frames[component].levels + 1);
                    for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                        this.header.tiles[tileIndex].frames[component].layers[level] = new WebpDecoder.SubRegion();
                        this.header.tiles[tileIndex].frames[component].layers[level].regions = null;
                    }
                    for (int level = 0; level <= this.header.tiles[tileIndex].frames[component].levels; level++) {
                        if ((this.header.tiles[tileIndex].frames[component].style & 1) != 0) {
                            int precinct = this.readU8();
                            if (precinct == ERROR_MARKER)
                                return false;
                            this.header.tiles[tileIndex].frames[component].layers[level].lowNibble = precinct & 15;
                            this.header.tiles[tileIndex].frames[component].layers[level].highNibble = precinct >> 4 & 15;
                        } else {
                            this.header.tiles[tileIndex].frames[component].layers[level].lowNibble = 15;
                            this.header.tiles[tileIndex].frames[component].layers[level].highNibble = 15;
                        }
                    }
                    continue;
                }
                // Code 88 breaks out of the switch and its body is skipped by the loop after it;
                // every other case continues directly.
                case 88:
                    break;
                // Tile-level quantisation, laid out as in the main header and copied to every
                // component of this tile.
                case 92:
                    if ((this.header.tiles[tileIndex].frames[0].modeByte = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[0].modeByte & 31) == 0) {
                        if (marker.length <= 3)
                            return false;
                        this.header.tiles[tileIndex].frames[0].extraBytes = marker.length - 3;
                        this.header.tiles[tileIndex].frames[0].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[0].payload, this.header.tiles[tileIndex].frames[0].extraBytes);
                        for (int i = 0; i < this.header.tiles[tileIndex].frames[0].extraBytes; i++) {
                            if ((this.header.tiles[tileIndex].frames[0].payload[i] = this.readU8()) == ERROR_MARKER)
                                return false;
                        }
                    } else if ((this.header.tiles[tileIndex].frames[0].modeByte & 31) == 1) {
                        this.header.tiles[tileIndex].frames[0].extraBytes = 1;
                        this.header.tiles[tileIndex].frames[0].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[0].payload, this.header.tiles[tileIndex].frames[0].extraBytes);
                        if ((this.header.tiles[tileIndex].frames[0].payload[0] = this.readU16()) == ERROR_MARKER)
                            return false;
                    } else if ((this.header.tiles[tileIndex].frames[0].modeByte & 31) == 2) {
                        if (marker.length < 5)
                            return false;
                        this.header.tiles[tileIndex].frames[0].extraBytes = (marker.length - 3) / 2;
                        this.header.tiles[tileIndex].frames[0].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[0].payload, this.header.tiles[tileIndex].frames[0].extraBytes);
                        for (int i = 0; i < this.header.tiles[tileIndex].frames[0].extraBytes; i++) {
                            if ((this.header.tiles[tileIndex].frames[0].payload[i] = this.readU16()) == ERROR_MARKER)
                                return false;
                        }
                    } else
                        return false;
                    for (int component = 1; component < this.header.frameCount; component++) {
                        this.header.tiles[tileIndex].frames[component].modeByte = this.header.tiles[tileIndex].frames[0].modeByte;
                        this.header.tiles[tileIndex].frames[component].extraBytes = this.header.tiles[tileIndex].frames[0].extraBytes;
                        this.header.tiles[tileIndex].frames[component].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[component].payload, this.header.tiles[tileIndex].frames[0].extraBytes);
                        for (int i = 0; i < this.header.tiles[tileIndex].frames[0].extraBytes; i++)
                            this.header.tiles[tileIndex].frames[component].payload[i] = this.header.tiles[tileIndex].frames[0].payload[i];
                    }
                    continue;
                case 93: {
                    int component;
                    if (this.header.frameCount > 256) {
                        if ((component = this.readU16()) == ERROR_MARKER)
                            return false;
                    } else
                        component = 0;
                    if (this.header.frameCount <= 256) if ((component = this.readU8()) == ERROR_MARKER)
                        return false;
                    if (component >= this.header.frameCount)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].modeByte = this.readU8()) == ERROR_MARKER)
                        return false;
                    if ((this.header.tiles[tileIndex].frames[component].modeByte & 31) == 0) {
                        if (marker.length <= (this.header.frameCount > 256 ? 5 : 4))
                            return false;
                        this.header.tiles[tileIndex].frames[component].extraBytes = marker.length - (this.header.frameCount > 256 ? 5 : 4);
                        this.header.tiles[tileIndex].frames[component].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[component].payload, this.header.tiles[tileIndex].frames[component].extraBytes);
                        for (int i = 0; i < this.header.tiles[tileIndex].frames[component].extraBytes; i++) {
                            if ((this.header.tiles[tileIndex].frames[component].payload[i] = this.readU8()) == ERROR_MARKER)
                                return false;
                        }
                        continue;
                    }
                    if ((this.header.tiles[tileIndex].frames[component].modeByte & 31) == 1) {
                        this.header.tiles[tileIndex].frames[component].extraBytes = 1;
                        this.header.tiles[tileIndex].frames[component].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[component].payload, this.header.tiles[tileIndex].frames[component].extraBytes);
                        if ((this.header.tiles[tileIndex].frames[component].payload[0] = this.readU16()) == ERROR_MARKER)
                            return false;
                        continue;
                    }
                    if ((this.header.tiles[tileIndex].frames[component].modeByte & 31) == 2) {
                        if (marker.length < (this.header.frameCount > 256 ? 5 : 4) + 2)
                            return false;
                        this.header.tiles[tileIndex].frames[component].extraBytes = (marker.length - (this.header.frameCount > 256 ? 5 : 4)) / 2;
                        this.header.tiles[tileIndex].frames[component].payload = this.ensureCapacity(this.header.tiles[tileIndex].frames[component].payload, this.header.tiles[tileIndex].frames[component].extraBytes);
                        for (int i = 0; i < this.header.tiles[tileIndex].frames[component].extraBytes; i++) {
                            if ((this.header.tiles[tileIndex].frames[component].payload[i] = this.readU16()) == ERROR_MARKER)
                                return false;
                        }
                        continue;
                    }
                    return false;
                }
                case 94:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    continue;
                case 95:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    continue;
                case 97:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    continue;
                case 100:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            return false;
                    }
                    continue;
                // Marker 147 ends the tile-part header; packet data follows it.
                case 147:
                    startOfData = true;
                    continue;
                default:
                    for (int i = 0; i < marker.length - 2; i++) {
                        if (this.byteStream.read() == -1)
                            break;
                    }
                    continue;
            }
            for (int i = 0; i < marker.length - 2; i++) {
                if (this.byteStream.read() == -1)
                    return false;
            }
        } while (!startOfData);
        // Tile geometry and block offsets are built on the first part only, after all overrides in
        // that part are known.
        if (partIndex == 0) {
            this.initTile(tileIndex);
            this.setupTileOffsets(tileIndex);
        }
        // remaining is the byte count left after the tile-part header, and untilEnd lets
        // decodePartition start without that bound.
        return this.decodePartition(tileIndex, remaining, untilEnd, sink);
    }

    // Significance propagation pass.
    void initCoefficients(WebpDecoder.Frame frame, int level, int orientation, WebpDecoder.Block block) {
        int rowStep = frame.rowWidth * 4;
        int flagStep = 4 << frame.sizeLog2X;
        int row = block.yMin;
        int rowStart = block.baseIndex;
        int[] coeffs = block.coeffs;
        int flagRowStart = 0;
        char[] flags = block.nonzeroFlags;
        while (row < block.yMax) {
            int col = block.xMin;
            int colStart = rowStart;
            int flagColStart = flagRowStart;
            while (col < block.xMax) {
                int index = colStart;
                int flagIndex = flagColStart;
                for (int offset = 0; (offset < 4) && (row + offset < block.yMax); offset++) {
                    // Only coefficients still zero are candidates; a context of 0 means no
                    // neighbour is significant, and the coefficient is left for the cleanup pass.
                    if (coeffs[index] == 0) {
                        int diagonal = 0;
                        int horizontal = 0;
                        int horizontalSign;
                        if (col > block.xMin) {
                            if (coeffs[index - 1] != 0) {
                                horizontalSign = (coeffs[index - 1] < 0 ? -1 : 1) + 2;
                                horizontal = 1;
                            } else
                                horizontalSign = 2;
                            if (row + offset > block.yMin)
                                diagonal = (coeffs[index - frame.rowWidth - 1] != 0 ? 1 : 0);
                            if (row + offset < block.yMax - 1)
                                if ((frame.filterFlags & 8) == 0 || offset < 3)
                                    diagonal += (coeffs[frame.rowWidth + index - 1] != 0 ? 1 : 0);
                        } else
                            horizontalSign = 2;
                        if (col < block.xMax - 1) {
                            if (coeffs[index + 1] != 0) {
                                horizontal++;
                                horizontalSign += (coeffs[index + 1] < 0 ? -1 : 1);
                            }
                            if (row + offset > block.yMin)
                                diagonal += (coeffs[index - frame.rowWidth + 1] != 0 ? 1 : 0);
                            if (row + offset < block.yMax - 1)
                                if ((frame.filterFlags & 8) == 0 || offset < 3)
                                    diagonal += (coeffs[frame.rowWidth + index + 1] != 0 ? 1 : 0);
                        }
                        int verticalSign;
                        int vertical;
                        if ((row + offset > block.yMin) && (coeffs[index - frame.rowWidth] != 0)) {
                            verticalSign = 2 + (coeffs[index - frame.rowWidth] < 0 ? -1 : 1);
                            vertical = 1;
                        } else {
                            verticalSign = 2;
                            vertical = 0;
                        }
                        if ((row + offset < block.yMax - 1) && ((frame.filterFlags & 8) == 0 || offset < 3) && (coeffs[frame.rowWidth + index] != 0)) {
                            vertical++;
                            verticalSign += (coeffs[frame.rowWidth + index] < 0 ? -1 : 1);
                        }
                        int context = WebpDecoder.MODE_TABLE[horizontal][vertical][diagonal][level == 0 ? 1 : orientation];
                        if (context != 0) {
                            if (block.mqDecoder.decodeBit(context, block.contextCoder) != 0) {
                                int signContext = WebpDecoder.SIGN_TABLE[horizontalSign][verticalSign][0];
                                int signFlip = WebpDecoder.SIGN_TABLE[horizontalSign][verticalSign][1];
                                if ((block.mqDecoder.decodeBit(signContext, block.contextCoder) ^ signFlip) != 0)
                                    coeffs[index] = -1;
                                else
                                    coeffs[index] = 1;
                            }
                            // The flag is set whether or not the coefficient became significant,
                            // so refinement and cleanup skip it in this plane and dequantisation
                            // counts the extra decoded plane.
                            flags[flagIndex] = 1;
                        }
                    }
                    index += frame.rowWidth;
                    flagIndex += frame.stride;
                }
                col++;
                colStart++;
                flagColStart++;
            }
            row += 4;
            rowStart += rowStep;
            flagRowStart += flagStep;
        }
    }

    /**
     * Releases parsed tables, tiles and the row buffer and clears the loaded flags after the
     * parent has closed; the byte stream is closed last.
     */
    @Override
    public void close() {
        super.close();
        this.bitDepths = null;
        this.animLoaded = false;
        this.transformLoaded = false;
        this.paletteLoaded = false;
        this.header.tiles = null;
        this.pixelBuffer = null;
        if (this.byteStream != null)
            this.byteStream.close();
    }

    /**
     * Reads numBytes bytes big-endian and, when signed, extends the top bit: one byte 0xF0 gives
     * 240 | -256 = -16. Returns ERROR_MARKER on a short read.
     */
    int readUnsigned(int numBytes, boolean signed) {
        int result = 0;
        for (int i = 0; i < numBytes; i++) {
            int value = this.byteStream.read();
            if (value == -1)
                return ERROR_MARKER;
            result = (result << 8) + value;
        }
        if (signed)
            if ((result & (1 << (numBytes * 8 - 1))) != 0)
                result |= (-1 << (numBytes * 8));
        return result;
    }

    /**
     * Always returns null for any index and name.
     */
    @Override
    String describe(int index, String name) {
        return null;
    }

    /**
     * Marks a tile initialised and builds its geometry: the clipped tile area, each component's
     * sampled rectangle, per-level and per-band bounds, code blocks with clipped bounds, and two
     * tag trees per band. Blocks start with probBits 3, stage 2 and one length slot per layer.
     */
    void initTile(int index) {
        WebpDecoder.Tile tile = this.header.tiles[index];
        tile.init = true;
        // Tiles are numbered row by row.
        int row = index / this.header.tileCols;
        int col = index % this.header.tileCols;
        // Tile bounds come from the tile grid and are clipped to the image area: with tile size
        // 256, origin 0 and extent 1000, column 3 spans 768 to 1000.
        tile.regionX0 = this.header.tileMarginX + this.header.tileStrideX * col;
        if (tile.regionX0 < this.header.cropX0)
            tile.regionX0 = this.header.cropX0;
        tile.regionY0 = this.header.tileMarginY + this.header.tileStrideY * row;
        if (tile.regionY0 < this.header.cropY0)
            tile.regionY0 = this.header.cropY0;
        tile.regionX1 = this.header.tileMarginX + this.header.tileStrideX * (col + 1);
        if (tile.regionX1 > this.header.cropX1)
            tile.regionX1 = this.header.cropX1;
        tile.regionY1 = this.header.tileMarginY + this.header.tileStrideY * (row + 1);
        if (tile.regionY1 > this.header.cropY1)
            tile.regionY1 = this.header.cropY1;
        tile.frameIndex = 0;
        tile.colIndex = 0;
        tile.levelIndex = 0;
        tile.segmentIndex = 0;
        tile.maxLevel = 0;
        for (int component = 0; component < this.header.frameCount; component++) {
            WebpDecoder.Frame frame = tile.frames[component];
            if (frame.levels > tile.maxLevel)
                tile.maxLevel = frame.levels;
            // Component coordinates divide the tile bounds by the sampling factor, rounding up, so
            // 768 with factor 2 gives 384.
            frame.rectX0 = (tile.regionX0 + frame.subsampleX - 1) / frame.subsampleX;
            frame.rectY0 = (tile.regionY0 + frame.subsampleY - 1) / frame.subsampleY;
            frame.rectX1 = (tile.regionX1 + frame.subsampleX - 1) / frame.subsampleX;
            frame.rectY1 = (tile.regionY1 + frame.subsampleY - 1) / frame.subsampleY;
            frame.width = frame.rectX1 - frame.rectX0;
            // stride and blockStride are the code-block width and height; stride is also the pitch
            // of each block's flag array.
            frame.stride = 1 << frame.sizeLog2X;
            frame.blockStride = 1 << frame.sizeLog2Y;
            int span = frame.rectX1 - frame.rectX0 > frame.rectY1 - frame.rectY0 ? frame.rectX1 - frame.rectX0 : frame.rectY1 - frame.rectY0;
            // Room for the symmetric extension on both sides of a row.
            frame.scratch = new int[span + 8];
            for (int level = 0; level <= frame.levels; level++) {
                WebpDecoder.SubRegion layer = frame.layers[level];
                // Level 0, the lowest band, is reduced by frame.levels halvings and level n by
                // levels - n + 1, so the finest level uses shift 1.
                int shift = (level == 0) ? frame.levels : frame.levels - level + 1;
                layer.subLeft = (frame.rectX0 + (1 << shift) - 1) >> shift;
                layer.subTop = (frame.rectY0 + (1 << shift) - 1) >> shift;
                layer.subRight = (frame.rectX1 + (1 << shift) - 1) >> shift;
                layer.subBottom = (frame.rectY1 + (1 << shift) - 1) >> shift;
                if (level == 0) {
                    layer.startX[0] = layer.subLeft;
                    layer.startY[0] = layer.subTop;
                    layer.endX[0] = layer.subRight;
                    layer.endY[0] = layer.subBottom;
                } else {
                    // Detail bounds subtract half a step before dividing, so band 0 is offset in
                    // x, band 1 in y and band 2 in both, each rounded up.
                    layer.startX[0] = (frame.rectX0 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                    layer.startY[0] = layer.subTop;
                    layer.endX[0] = (frame.rectX1 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                    layer.endY[0] = layer.subBottom;
                    layer.startX[1] = layer.subLeft;
                    layer.startY[1] = (frame.rectY0 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                    layer.endX[1] = layer.subRight;
                    layer.endY[1] = (frame.rectY1 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                    layer.startX[2] = (frame.rectX0 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                    layer.startY[2] = (frame.rectY0 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                    layer.endX[2] = (frame.rectX1 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                    layer.endY[2] = (frame.rectY1 - (1 << (shift - 1)) + (1 << shift) - 1) >> shift;
                }
                layer.regions = new WebpDecoder.TileRegion[1];
                for (int regionIndex = 0; regionIndex < 1; regionIndex++) {
                    layer.regions[regionIndex] = new WebpDecoder.TileRegion();
                    WebpDecoder.TileRegion region = layer.regions[regionIndex];
                    region.left = layer.subLeft;
                    region.top = layer.subTop;
                    region.right = layer.subRight;
                    region.bottom = layer.subBottom;
                    int bandCount = (level == 0) ? 1 : 3;
                    region.planes = new WebpDecoder.Plane[bandCount];
                    for (int band = 0; band < bandCount; band++) {
                        region.planes[band] = new WebpDecoder.Plane();
                        WebpDecoder.Plane plane = region.planes[band];
                        plane.x0 = layer.startX[band];
                        plane.y0 = layer.startY[band];
                        plane.x1 = layer.endX[band];
                        plane.y1 = layer.endY[band];
                        // Blocks are counted on the absolute block grid, so a band that is not
                        // aligned to it gets partial blocks at its edges.
                        plane.tilesWide = ((plane.x1 + (1 << frame.sizeLog2X) - 1) >> frame.sizeLog2X) - (plane.x0 >> frame.sizeLog2X);
                        plane.tilesHigh = ((plane.y1 + (1 << frame.sizeLog2Y) - 1) >> frame.sizeLog2Y) - (plane.y0 >> frame.sizeLog2Y);
                        int largest = plane.tilesWide > plane.tilesHigh ? plane.tilesWide : plane.tilesHigh;
                        plane.levelCount = 0;
                        // levelCount is ceil(log2(largest)), for example 3 for a grid 5 blocks
                        // wide and 3 high.
                        for (--largest; largest > 0; largest >>= 1)
                            plane.levelCount++;
                        int nodeCount = 0;
                        // The tag trees hold every level from the root down; for 5 by 3 blocks
                        // that is 1 + 2 + 6 + 15 = 24 nodes.
                        for (int treeLevel = plane.levelCount; treeLevel >= 0; treeLevel--)
                            nodeCount += (((plane.tilesWide + (1 << treeLevel) - 1) >> treeLevel) * ((plane.tilesHigh + (1 << treeLevel) - 1) >> treeLevel));
                        plane.flagsA = new WebpDecoder.BlockFlag[nodeCount];
                        plane.flagsB = new WebpDecoder.BlockFlag[nodeCount];
                        for (int node = 0; node < nodeCount; node++) {
                            plane.flagsA[node] = new WebpDecoder.BlockFlag();
                            plane.flagsA[node].finished = false;
                            plane.flagsA[node].state = 0;
                            plane.flagsB[node] = new WebpDecoder.BlockFlag();
                            plane.flagsB[node].finished = false;
                            plane.flagsB[node].state = 0;
                        }
                        plane.blocks = new WebpDecoder.Block[plane.tilesWide * plane.tilesHigh];
                        int firstCol = plane.x0 >> frame.sizeLog2X;
                        int firstRow = plane.y0 >> frame.sizeLog2Y;
                        int blockIndex = 0;
                        WebpDecoder.Block[] blocks = plane.blocks;
                        for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
                            for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++, blockIndex++) {
                                WebpDecoder.Block block = new WebpDecoder.Block();
                                blocks[blockIndex] = block;
                                // Each block is its grid cell clipped to the band.
                                block.xMin = (firstCol + blockCol) << frame.sizeLog2X;
                                block.xMax = block.xMin + frame.stride;
                                if (plane.x0 > block.xMin)
                                    block.xMin = plane.x0;
                                if (plane.x1 < block.xMax)
                                    block.xMax = plane.x1;
                                block.yMin = (firstRow + blockRow) << frame.sizeLog2Y;
                                block.yMax = block.yMin + frame.blockStride;
                                if (plane.y0 > block.yMin)
                                    block.yMin = plane.y0;
                                if (plane.y1 < block.yMax)
                                    block.yMax = plane.y1;
                                block.done = false;
                                block.probBits = 3;
                                // Stage 2 makes the block's first pass a cleanup pass.
                                block.stage = 2;
                                block.dcOffset = 0;
                                block.segmentCounts = new int[tile.repeatCount];
                                block.segmentCapacity = new int[tile.repeatCount];
                                for (int layerIndex = 0; layerIndex < tile.repeatCount; layerIndex++)
                                    block.segmentCapacity[layerIndex] = 1;
                                // levels starts with one length slot per layer; decodePartition
                                // grows a row when a layer brings more segments.
                                int[] dimensions = {tile.repeatCount, 1};
                                block.levels = (int[][]) Array.newInstance(int.class, dimensions);
                                block.partitionOffsets = new int[tile.repeatCount];
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives every code block its starting index in frame.pixels, which holds the tile component at
     * the reduced scale. Each level's low band sits at the top left, band 0 to its right, band 1
     * below and band 2 diagonally; it needs initTile's bounds and the scale settled by setupScale.
     */
    void setupTileOffsets(int index) {
        WebpDecoder.Tile tile = this.header.tiles[index];
        for (int component = 0; component < this.header.frameCount; component++) {
            WebpDecoder.Frame frame = tile.frames[component];
            // Row width and count round up, so width 1001 at scale 4 gives 251.
            frame.rowWidth = (frame.width + this.scale - 1) / this.scale;
            frame.rowCount = (frame.rectY1 - frame.rectY0 + this.scale - 1) / this.scale;
            for (int level = 0; level <= frame.levels; level++) {
                WebpDecoder.SubRegion layer = frame.layers[level];
                for (int regionIndex = 0; regionIndex < 1; regionIndex++) {
                    WebpDecoder.TileRegion region = layer.regions[regionIndex];
                    for (int band = 0, bandCount = (level == 0) ? 1 : 3; band < bandCount; band++) {
                        WebpDecoder.Plane plane = region.planes[band];
                        // With a low band 64 wide and 32 high and rowWidth 200, band 0 starts at
                        // 64, band 1 at 32 × 200 = 6400 and band 2 at 6464.
                        int offset = level == 0 ? 0 : band == 0 ? layer.endX[1] - layer.startX[1] : band == 1 ? (layer.endY[0] - layer.startY[0]) * frame.rowWidth : (layer.endY[0] - layer.startY[0]) * frame.rowWidth + layer.endX[1] - layer.startX[1];
                        int blockIndex = 0;
                        for (int blockRow = 0; blockRow < plane.tilesHigh; blockRow++) {
                            for (int blockCol = 0; blockCol < plane.tilesWide; blockCol++, blockIndex++) {
                                WebpDecoder.Block block = plane.blocks[blockIndex];
                                block.baseIndex = (block.yMin - plane.y0) * frame.rowWidth + offset + (block.xMin - plane.x0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Settles the output scale: takes chooseScale's suggestion unless fixedScale is set, never
     * lowers the current scale, then rounds up to a power of two while leaving out at most levels
     * wavelet levels. For scale 3 and 5 levels the result is 4 with levelCount 2; with 1 level it
     * is 2 with levelCount 1. Output row width and height follow from it.
     */
    void setupScale(int levels) {
        int requested = this.scale;
        if (!this.fixedScale)
            requested = this.chooseScale();
        this.setScaleLimit(requested);
        if (requested > this.scale)
            this.scale = requested;
        int reduced = 1;
        this.levelCount = 0;
        for (; (reduced < this.scale) && (this.levelCount < levels); reduced <<= 1)
            this.levelCount++;
        this.scale = reduced;
        this.blocksPerRow = (this.width + this.scale - 1) / this.scale;
        this.tileRowTotal = (this.height + this.scale - 1) / this.scale;
    }

    void setScaleLimit(int limit) {
        this.scaleLimit = limit;
    }

    /**
     * Starts a new packet header: discards buffered bits and any pending 255 and allows numBytes
     * more bytes.
     */
    void setBytesAvailable(int numBytes) {
        this.bitsInBuffer = 0;
        this.inEscape = false;
        this.bytesRemaining = numBytes;
    }

    int defaultSample() {
        return 127;
    }

    int defaultSampleOffset() {
        return 127;
    }

    @Override
    int peekByte() {
        return this.byteStream.peekByte();
    }

    /**
     * Returns the next byte as 0–255, or ERROR_MARKER at end of data.
     */
    int readU8() {
        int result = this.byteStream.read();
        if (result == -1)
            result = ERROR_MARKER;
        return result;
    }

    /**
     * Big-endian 32-bit read; a first byte of 128 or more gives a negative int.
     */
    int readU32() {
        int first = this.byteStream.read();
        if (first == -1)
            return ERROR_MARKER;
        int second = this.byteStream.read();
        if (second == -1)
            return ERROR_MARKER;
        int third = this.byteStream.read();
        if (third == -1)
            return ERROR_MARKER;
        int fourth = this.byteStream.read();
        if (fourth == -1)
            return ERROR_MARKER;
        return (first << 24) | (second << 16) | (third << 8) | (fourth);
    }

    /**
     * Big-endian 16-bit read, always 0–65535 unless it returns ERROR_MARKER.
     */
    int readU16() {
        int first = this.byteStream.read();
        if (first == -1)
            return ERROR_MARKER;
        int second = this.byteStream.read();
        if (second == -1)
            return ERROR_MARKER;
        return ((first << 8) | second) & 65535;
    }

    // Picks the smallest power-of-two reduction that keeps a tile's decode buffers within limits.
    int chooseScale() {
        int bytes;
        int factor = 1;
        boolean done = false;
        while (!done) {
            int tileWidth = Math.min(this.width, this.header.tileStrideX);
            int tileHeight = Math.min(this.height, this.header.tileStrideY);
            // Bytes for one tile's sample arrays: ceil(w / factor) × ceil(h / factor) × components
            // × 4.
            bytes = (tileWidth + factor - 1) / factor * ((tileHeight + factor - 1) / factor) * this.frameCount * 4;
            // ratio is decoded samples per byte of input data.
            int ratio = bytes / 4 / this.byteStream.length;
            // Above 12,000,000 bytes the factor always doubles; above 4,000,000 it doubles only
            // when there are more than 200 samples per input byte. A 4096-square three-component
            // tile needs factor 8, where 512 × 512 × 12 = 3,145,728 bytes.
            if (bytes > 0xB71B00) {
                factor <<= 1;
                continue;
            }
            if (bytes > 0x3D0900) {
                if (ratio > 200) {
                    factor <<= 1;
                    continue;
                }
            }
            done = true;
        }
        return factor;
    }

    /**
     * If the last header byte was 255, the byte after it is read and counted as part of the
     * header; returns the bytes left for packet data.
     */
    int consumePadding() {
        if (this.inEscape) {
            this.byteStream.read();
            this.bytesRemaining--;
        }
        return this.bytesRemaining;
    }

    int getScaleLimit() {
        return this.scaleLimit;
    }

    /**
     * Skips an optional 255, 146 pair after a packet header, looking past a pending padding byte;
     * nothing changes unless both bytes lie within the remaining count.
     */
    void skipFrameEnd() {
        int pending = this.inEscape ? 1 : 0;
        if (this.bytesRemaining < pending + 2)
            return;
        if ((this.byteStream.peekAt(pending) != 255) || (this.byteStream.peekAt(pending + 1) != 146))
            return;
        for (int i = 0; i < pending + 2; i++)
            this.byteStream.read();
        this.bytesRemaining -= (pending + 2);
        this.bitsInBuffer = 0;
        this.inEscape = false;
    }

    /**
     * Skips an optional six-byte segment starting 255, 145 before a packet header and resets the
     * bit reader.
     */
    void skipFrameStart() {
        if (this.bytesRemaining < 6)
            return;
        if ((this.byteStream.peekAt(0) != 255) || (this.byteStream.peekAt(1) != 145))
            return;
        for (int i = 0; i < 6; i++)
            this.byteStream.read();
        this.bytesRemaining -= 6;
        this.bitsInBuffer = 0;
        this.inEscape = false;
    }

    // After a 0xFF byte only seven bits of the following byte are used.
    int readBitsFromPartition(int count) {
        // Bits are taken most significant first; ERROR_MARKER comes back when the header's byte
        // budget or the stream runs out. After bytes 255 and 0x85 the buffer gains 8 bits, then 7
        // bits holding 0x05.
        while (this.bitsInBuffer < count) {
            if (this.bytesRemaining == 0)
                return ERROR_MARKER;
            int value = this.byteStream.read();
            if (value == -1)
                return ERROR_MARKER;
            this.bytesRemaining--;
            if (this.inEscape) {
                this.bitBuffer = (this.bitBuffer << 7) | (value & 127);
                this.bitsInBuffer += 7;
            } else {
                this.bitBuffer = (this.bitBuffer << 8) | (value & 255);
                this.bitsInBuffer += 8;
            }
            this.inEscape = (value == 255);
        }
        // The result is the oldest count bits still buffered.
        int result = (this.bitBuffer >>> (this.bitsInBuffer - count)) & ((1 << count) - 1);
        this.bitsInBuffer -= count;
        return result;
    }

    /**
     * Ignores the argument and always passes true on to the source.
     */
    @Override
    boolean acceptFlag(boolean flag) {
        return this.source.acceptFlag(true);
    }

    /**
     * Signed byte read: 0x80–0xFF become -128 to -1.
     */
    int readByte() {
        int result = this.byteStream.read();
        if (result == -1)
            result = ERROR_MARKER;
        else if ((result & 128) != 0)
            result |= 0xFFFFFF00;
        return result;
    }

    /**
     * Starts decoding over at scale 1 without a sink; setupScale may still raise the scale through
     * chooseScale.
     */
    @Override
    public void reset() {
        this.startFrame(1, false, null);
    }

    /**
     * chunkType is the 32-bit box type and chunkSize the payload bytes after the header.
     */
    private static class ChunkHeader {
        int chunkType;

        int chunkSize;

        ChunkHeader() {
            this.chunkType = 0;
            this.chunkSize = 0;
        }
    }

    /**
     * Filled by parseStream from box 1667523942, with count entries in each array.
     */
    private static class PaletteTable {
        int count;

        int[] indices;

        int[] offsets;

        int[] lengths;
    }

    /**
     * State of one code block, kept across layers and passes.
     */
    private static class Block {
        /**
         * Segment byte lengths per layer, indexed [layer][segment].
         */
        int[][] levels;

        int xMin;

        int xMax;

        int yMin;

        int yMax;

        /**
         * Index in frame.pixels of the block's top-left coefficient.
         */
        int baseIndex;

        /**
         * 1 when the current packet includes the block, otherwise 0.
         */
        int coded;

        /**
         * Bit count for segment lengths, 3 at first and raised by packet headers.
         */
        int probBits;

        /**
         * Number of leading all-zero bit planes, read from the flagsB tree.
         */
        int dcOffset;

        /**
         * Next pass to run: 0 significance, 1 refinement, 2 cleanup.
         */
        int stage;

        PartitionReader mqDecoder;

        /**
         * Alias of the frame's pixel array, set by decodeTiles.
         */
        int[] coeffs;

        int[] segmentCapacity;

        /**
         * Stream position of the block's data in each layer; 0 when none was recorded.
         */
        int[] partitionOffsets;

        /**
         * Number of coding passes added in each layer.
         */
        int[] segmentCounts;

        /**
         * True once the block has been included in some packet.
         */
        boolean done;

        /**
         * Completed cleanup passes.
         */
        int len;

        BoolDecoder contextCoder;

        /**
         * One flag per coefficient with pitch frame.stride, set when a pass has handled that
         * coefficient in the current plane.
         */
        char[] nonzeroFlags;
    }

    /**
     * Result of parseExtension: kind, signed sequence and typed data.
     */
    private static class FrameChunk {
        int kind;

        int sequence;

        WebpDecoder.TypedInfo info;

        FrameChunk() {
            this.info = new WebpDecoder.TypedInfo();
        }
    }

    /**
     * Seven parameters of type-14 boxes, read or defaulted in parseExtension.
     */
    private static class ColorParams {
        int fillColor;

        int midLevel;

        int spanB;

        int minValue;

        int maxValue;

        int spanA;

        int quality;
    }

    private static class TypedInfo {
        int type;

        WebpDecoder.ColorParams params;

        TypedInfo() {
            this.params = new WebpDecoder.ColorParams();
        }
    }

    /**
     * Filled from box 1668112752 by parseStream.
     */
    private static class OffsetTable {
        int count;

        int[] deltas;

        int[] anchorX;

        int[] anchorY;
    }

    /**
     * Main-header geometry: cropX1 and cropY1 are extents, cropX0 and cropY0 the image offset,
     * tileStride the tile size and tileMargin the tile grid origin.
     */
    private static class Header2 {
        int frameCount;

        int tileCols;

        int tileRows;

        int cropX0;

        int cropX1;

        int tileMarginX;

        int tileStrideX;

        int cropY0;

        int cropY1;

        int tileMarginY;

        int tileStrideY;

        WebpDecoder.Tile[] tiles;
    }

    /**
     * frameOffsets holds loopCount rows of frameCount values, row-major.
     */
    private static class AnimInfo {
        int frameCount;

        int loopCount;

        int[] frameOffsets;

        int[] frameBitDepths;
    }

    /**
     * One region of a level holding its band planes; initTile builds exactly one per level.
     */
    private static class TileRegion {
        int left;

        int right;

        int top;

        int bottom;

        WebpDecoder.Plane[] planes;
    }

    /**
     * One resolution level of a frame: bounds of its low-pass area, two nibbles from the coding
     * segment, and per-band bounds in startX, endX, startY and endY.
     */
    private static class SubRegion {
        int subLeft;

        int subRight;

        int subTop;

        int subBottom;

        int highNibble;

        int lowNibble;

        WebpDecoder.TileRegion[] regions;

        int[] startX;

        int[] endX;

        int[] startY;

        int[] endY;

        SubRegion() {
            this.startX = new int[3];
            this.endX = new int[3];
            this.startY = new int[3];
            this.endY = new int[3];
        }
    }

    /**
     * One band: its bounds, its grid of code blocks and two tag trees stored root level first.
     */
    private static class Plane {
        int x0;

        int x1;

        int y0;

        int y1;

        int levelCount;

        int tilesWide;

        int tilesHigh;

        WebpDecoder.Block[] blocks;

        /**
         * Inclusion tree: a node's final value is the first layer in which its blocks appear.
         */
        WebpDecoder.BlockFlag[] flagsA;

        /**
         * Tree giving each block's count of all-zero planes, stored in dcOffset.
         */
        WebpDecoder.BlockFlag[] flagsB;
    }

    /**
     * Tag-tree node: state is its value so far and finished is set once that value is fixed.
     */
    private static class BlockFlag {
        int state;

        boolean finished;
    }

    /**
     * Per-tile state; segmentIndex, frameIndex and colIndex are decodePartition's progression
     * counters and persist across tile-parts.
     */
    private static class Tile {
        int segmentIndex;

        int frameIndex;

        int regionX0;

        int regionX1;

        int regionY0;

        int regionY1;

        /**
         * Largest level count among the components; the level counter wraps after maxLevel.
         */
        int maxLevel;

        int transformType;

        /**
         * Number of layers.
         */
        int repeatCount;

        int levelIndex;

        /**
         * Progression order, 0 to 4.
         */
        int scanOrder;

        int colIndex;

        WebpDecoder.Frame[] frames;

        /**
         * Set by initTile on the tile's first part; decodeTiles refuses tiles without it.
         */
        boolean init;
    }

    /**
     * One component of one tile: coding values, sampled rectangle, pixel array and scratch row.
     */
    private static class Frame {
        int rectX0;

        int rectX1;

        int rectY0;

        int rectY1;

        int blockStride;

        /**
         * Code-block width, also the pitch of each block's flag array.
         */
        int stride;

        int sizeLog2Y;

        /**
         * Pass flags: 2 resets contexts after every pass, 4 gives each pass its own segment, 8
         * keeps contexts inside a stripe, 32 adds four decisions after cleanup.
         */
        int filterFlags;

        int sizeLog2X;

        int rowCount;

        int rowWidth;

        int subsampleX;

        int levels;

        int extraBytes;

        int bitDepth;

        int modeByte;

        /**
         * 0 selects the fixed-point filter with three fraction bits; any other value the integer
         * filter.
         */
        int hasHeaderFlag;

        int subsampleY;

        WebpDecoder.SubRegion[] layers;

        /**
         * Working row for inverseTransformRow, span + 8 long.
         */
        int[] scratch;

        /**
         * Coefficients, then final samples, rowWidth × rowCount at the reduced scale.
         */
        int[] pixels;

        /**
         * Quantisation values from segment 92 or 93.
         */
        int[] payload;

        boolean signed;

        /**
         * Coding-style bits: 1 means a nibble byte per level, 2 and 4 allow optional segments
         * before and after packet headers.
         */
        int style;

        int width;
    }

    /**
     * code is the byte after 255; length includes its two length bytes, or is 0 for codes without
     * a segment.
     */
    private static class Marker {
        int length;

        int code;

        Marker() {
            this.length = 0;
            this.code = 0;
        }
    }

    static {
        // With no nonzero neighbour the entry is 0, which initCoefficients skips and
        // readCoefficients still decodes.
        MODE_TABLE = new int[][][][]{
                {
                        {new int[3], {1, 1, 3}, {2, 2, 6}, {2, 2, 8}, {2, 2, 8}},
                        {{5, 3, 1}, {6, 3, 4}, {6, 3, 7}, {6, 3, 8}, {6, 3, 8}},
                        {{8, 4, 2}, {8, 4, 5}, {8, 4, 7}, {8, 4, 8}, {8, 4, 8}}
                },
                {
                        {{3, 5, 1}, {3, 6, 4}, {3, 6, 7}, {3, 6, 8}, {3, 6, 8}},
                        {{7, 7, 2}, {7, 7, 5}, {7, 7, 7}, {7, 7, 8}, {7, 7, 8}},
                        {{8, 7, 2}, {8, 7, 5}, {8, 7, 7}, {8, 7, 8}, {8, 7, 8}}
                },
                {
                        {{4, 8, 2}, {4, 8, 5}, {4, 8, 7}, {4, 8, 8}, {4, 8, 8}},
                        {{7, 8, 2}, {7, 8, 5}, {7, 8, 7}, {7, 8, 8}, {7, 8, 8}},
                        {{8, 8, 2}, {8, 8, 5}, {8, 8, 7}, {8, 8, 8}, {8, 8, 8}}
                }
        };
        // The balanced entry [2][2] is context 9 with no flip, the one used for run-mode samples.
        SIGN_TABLE = new int[][][]{
                {
                        {13, 1},
                        {13, 1},
                        {12, 1},
                        {11, 1},
                        {11, 1}
                },
                {
                        {13, 1},
                        {13, 1},
                        {12, 1},
                        {11, 1},
                        {11, 1}
                },
                {
                        {10, 1},
                        {10, 1},
                        {9, 0},
                        {10, 0},
                        {10, 0}
                },
                {
                        {11, 0},
                        {11, 0},
                        {12, 0},
                        {13, 0},
                        {13, 0}
                },
                {
                        {11, 0},
                        {11, 0},
                        {12, 0},
                        {13, 0},
                        {13, 0}
                }
        };
    }
}
