/*
 * Translates character codes of a string into CIDs through a tree of 256-slot Object arrays: each
 * level consumes one byte and an Integer leaf holds the CID. Tables come either from packed char
 * arrays chosen by registry in load and decoded by parseMappings, or from CMap stream bytes in
 * fromBytes. In that case parseStream tokenizes with readToken, builds sub-tables from code space
 * ranges with mapRange, fills leaves with addCidRange, and pulls in referenced CMaps through
 * useCMap and mergeTables. Identity CMaps keep a null table, which makes lookupCode read two bytes
 * as one big-endian CID.
 */
package app.text;

import java.util.Arrays;

class CMap {

    /**
     * Opcode bounds of the packed tables, read by parseMappings.
     */
    static final int CODE_RUN_BASE = 0x2a;
    static final int CODE_RANGE_MAX = 0x54;
    static final int CODE_LIST_BASE = 0x55;
    static final int CODE_LIST_MAX = 0x7f;
    /**
     * Opcode 0 descends into a sub-table, and 1 is a skip whose count comes from the next char
     * instead of being encoded in the opcode.
     */
    static final int SUB_TABLE_MARK = 0;
    static final int SINGLE_MARK = 1;
    static final int RUN_MAX = 0x29;

    /**
     * Size of each token buffer; readToken keeps consuming characters past this many but stores no
     * more, so long tokens are truncated.
     */
    private static final int BUF_SIZE = 1024;

    /**
     * Read cursor, end and bytes of the stream being tokenized; only parseStream sets them.
     */
    private int pos;
    private int limit;
    private byte[] buf;
    private String registry;
    private String cmapName;
    /**
     * Set to 1 for Identity-V, for names ending in -V, or by a /WMode entry; otherwise 0.
     */
    private int writingMode;
    /**
     * Root of the code table, an Object[256] whose slots hold Integer CIDs or nested Object[256]
     * tables; null for the Identity CMaps.
     */
    Object table;

    // 1 = whitespace, 2 = delimiter, 0 = regular character
    private static final int[] CHAR_CLASS;

    // Reads the next token into the given buffer and returns its length; 0 means nothing was read.
    int readToken(char[] token) {
        int length = 0;
        boolean inComment = false;

        // Whitespace and comments are skipped until a token starts; each branch below returns once
        // its token is complete.
        while(this.pos < this.limit) {
            int ch = this.buf[this.pos] & 255;
            ++this.pos;
            if (inComment) {
                if (ch == 13 || ch == 10) {
                    inComment = false;
                }
                continue;
            }

            // A percent sign starts a comment that runs to the next CR or LF.
            if (ch == 37) {
                inComment = true;
                continue;
            }

            if (CHAR_CLASS[ch] == 1) {
                continue;
            }

            // A parenthesized string keeps both parentheses and ends at the first ')' not directly
            // after a backslash; nesting is not counted.
            if (ch == 40) {
                boolean escaped = false;
                token[0] = (char)ch;
                length = 1;

                while(this.pos < this.limit) {
                    int next = this.buf[this.pos] & 255;
                    ++this.pos;
                    if (length < BUF_SIZE) {
                        token[length] = (char)next;
                        ++length;
                    }

                    if (next == 92) {
                        escaped = true;
                        continue;
                    }

                    if (!escaped && next == 41) {
                        break;
                    }

                    escaped = false;
                }

                return length;
            }

            // A hex string keeps both angle brackets but drops whitespace, so '<81 40>' yields
            // '<8140>' with length 6; if input ends first, the partial token is returned.
            if (ch == 60) {
                token[length] = (char)ch;
                ++length;
                int next;
                do {
                    if (this.pos >= this.limit) {
                        return length;
                    }

                    next = this.buf[this.pos] & 255;
                    ++this.pos;
                    if (CHAR_CLASS[next] != 1 && length < BUF_SIZE) {
                        token[length] = (char)next;
                        ++length;
                    }
                } while(next != 62);

                return length;
            }

            // Any other byte starts a name or keyword that ends before the next whitespace or
            // delimiter, which is left unread for the next call; a leading '/' is kept as the
            // first character.
            if (ch != 91 && ch != 93) {
                token[length] = (char)ch;
                ++length;
                while(this.pos < this.limit) {
                    int next = this.buf[this.pos] & 255;
                    if (CHAR_CLASS[next] != 0) {
                        return length;
                    }

                    ++this.pos;
                    if (length < BUF_SIZE) {
                        token[length] = (char)next;
                        ++length;
                    }
                }
            }

            // A '[' or ']' falls through here with length 0, which parseStream treats as end of
            // input.
            break;
        }

        return length;
    }

    private CMap(String registry, String cmapName, int writingMode) {
        this.registry = registry;
        this.cmapName = cmapName;
        this.writingMode = writingMode;
        this.table = null;
    }

    /**
     * Returns a CMap with a null table for Identity, Identity-H and Identity-V, one built from
     * packed arrays for the four registries listed, and null when the registry is not listed or
     * its lookup gives no arrays.
     */
    static CMap load(CMapCache cache, String registry, String cmapName) {
        CMap cmap = null;
        char[][] data = null;
        if(!cmapName.equals("Identity") && !cmapName.equals("Identity-H")) {
            if(cmapName.equals("Identity-V")) {
                cmap = new CMap(registry, cmapName, 1);
            } else {
                if(registry.equals("Adobe-GB1")) {
                    data = TextConstants2.tableFor(cmapName);
                } else if(registry.equals("Adobe-CNS1")) {
                    data = TextConstants.charTableFor(cmapName);
                } else if(registry.equals("Adobe-Japan1")) {
                    data = StringConstants.toCharArrays(cmapName);
                } else if(registry.equals("Adobe-Korea1")) {
                    data = CharTableLookup.lookupCharTable(cmapName);
                }

                if(data != null) {
                    cmap = new CMap(registry, cmapName, data);
                }
            }
        } else {
            cmap = new CMap(registry, cmapName, 0);
        }

        return cmap;
    }

    /**
     * Starts an empty table whose 256 root slots all hold the same Integer 0, so a single-byte
     * code with no mapping resolves to CID 0.
     */
    private CMap(String registry, String cmapName) {
        this.registry = registry;
        this.cmapName = cmapName;
        this.writingMode = 0;
        this.table = new Object[256];
        Arrays.fill((Object[])this.table, new Integer(0));
    }

    /**
     * Every packed array is decoded into the same root starting at index 1, so later arrays reuse
     * sub-tables created by earlier ones and can overwrite their leaves.
     */
    private CMap(String registry, String cmapName, char[][] data) {

        this.registry = registry;
        this.cmapName = cmapName;
        this.writingMode = 0;
        this.table = new Object[256];
        Arrays.fill((Object[])this.table, new Integer(0));

        if(cmapName.endsWith("-V")) {
            this.writingMode = 1;
        }

        for(int i = 0; i < data.length; ++i) {
            parseMappings(data[i], 1, (Object[])this.table);
        }

    }

    // Decodes a packed table: 0 opens a sub-table, 1..41 skips slots, 42..84 fills a run of consecutive CIDs,
    // 85..127 lists explicit CIDs.
    private int parseMappings(char[] data, int index, Object[] node) {
        Integer zero = new Integer(0);
        // Consumes opcodes until this level's 256 slots are covered, then returns the index just
        // past its data so the caller resumes after a nested sub-table.
        int slot = 0;

        while(slot < 256) {
            int op = data[index++];
            int count;
            if(op == SUB_TABLE_MARK) {
                Object[] child;
                if(node[slot] instanceof Object[]) {
                    child = (Object[])node[slot];
                } else {
                    child = new Object[256];
                }

                // An existing sub-table is reused, so data from several arrays merges into one
                // tree.
                index = parseMappings(data, index, child);
                node[slot] = child;
                ++slot;
            } else if(op >= SINGLE_MARK && op <= RUN_MAX) {
                // Opcodes 2..41 encode the count as opcode minus 1, so opcode 4 skips 3 slots.
                if(op == SINGLE_MARK) {
                    count = data[index++];
                } else {
                    count = op - SINGLE_MARK;
                }

                for(int k = 0; k < count; ++k) {
                    // Skipped slots that already hold a value keep it; only empty ones, as in a
                    // fresh child array, get CID 0.
                    if(node[slot] == null) {
                        node[slot] = zero;
                    }

                    ++slot;
                }
            } else if(op >= CODE_RUN_BASE && op <= CODE_RANGE_MAX) {
                // Example: opcode 45 gives count 3, and with a following CID of 500 the next three
                // slots get 500, 501 and 502.
                if(op == CODE_RUN_BASE) {
                    count = data[index++];
                } else {
                    count = op - CODE_RUN_BASE;
                }
                int cid = data[index++];

                for(int k = 0; k < count; ++k) {
                    node[slot] = new Integer(cid);
                    ++slot;
                    ++cid;
                }
            } else if(op >= CODE_LIST_BASE && op <= CODE_LIST_MAX) {
                // Opcode 85 reads its count from the next char, higher ones encode it as opcode
                // minus 85, and one CID char follows for each slot.
                if(op == CODE_LIST_BASE) {
                    count = data[index++];
                } else {
                    count = op - CODE_LIST_BASE;
                }

                for(int k = 0; k < count; ++k) {
                    node[slot] = new Integer(data[index++]);
                    ++slot;
                }
            }
        }

        return index;
    }

    /**
     * Result of a lookup: how many chars of the string the code used and the CID it maps to.
     */
    static class CodeMatch {

        int byteLength;
        int cid;

        CodeMatch(int byteLength, int cid) {
            this.byteLength = byteLength;
            this.cid = cid;
        }
    }

    /**
     * Walks the table one char per level, using only the low byte of each char, and stops at the
     * first Integer leaf. Example: if root slot 0x81 holds a sub-table whose slot 0x40 is Integer
     * 633, chars 0x81 0x40 from start give length 2 and CID 633.
     */
    CMap.CodeMatch lookupCode(String text, int start) {
        if(this.table != null) {
            Object node = this.table;

            int next;
            for(int index = start; index < text.length(); index = next) {
                next = index + 1;
                int code = text.charAt(index) & 255;
                node = ((Object[])node)[code];
                if(node instanceof Integer) {
                    return new CMap.CodeMatch(next - start, ((Integer)node).intValue());
                }
            }

            // Text ran out while still inside sub-tables, so the rest of the string is consumed
            // with CID 0.
            return new CMap.CodeMatch(text.length() - start, 0);
        } else {
            // Identity table: two chars form a big-endian CID, so 0x12 then 0x34 give 0x1234
            // (4660); a lone trailing char gives length 1 and CID 0.
            return text.length() - start < 2?new CMap.CodeMatch(text.length() - start, 0):new CMap.CodeMatch(2, ((text.charAt(start) & 255) << 8) + (text.charAt(start + 1) & 255));
        }
    }

    String getRegistry() {
        return this.registry;
    }

    /**
     * Reads tokens in overlapping pairs: key is the previous token and value the current one, so
     * an operator in value sees its operand in key. Each block handler reads its own entries and
     * then refills key; any other pair shifts value into key and reads on. Parsing stops when
     * readToken returns 0.
     */
    void parseStream(byte[] data) {
        this.buf = data;
        this.pos = 0;
        this.limit = this.buf.length;
        char[] key = new char[BUF_SIZE];
        char[] value = new char[BUF_SIZE];
        char[] extra = new char[BUF_SIZE];
        int keyLength = this.readToken(key);

        while(true) {
            int valueLength = this.readToken(value);
            if(valueLength == 0) {
                return;
            }

            if(matchesAt(value, valueLength, "usecmap")) {
                // A name before usecmap loses its slash and names the CMap whose table is merged
                // in from the shared default cache.
                if(key[0] == 47) {
                    --keyLength;
                    this.useCMap(null, new String(key, 1, keyLength));
                }

                keyLength = this.readToken(key);
            } else if(matchesAt(key, keyLength, "/WMode")) {
                // The value is parsed as hex, so '1' gives 1 and any non-hex token gives 0.
                this.writingMode = parseHex(value, 0, valueLength);
                keyLength = this.readToken(key);
            } else if(matchesAt(value, valueLength, "begincodespacerange")) {
                while(true) {
                    int lowLength = this.readToken(key);
                    if(lowLength == 0 || matchesAt(key, lowLength, "endcodespacerange")) {
                        break;
                    }

                    int highLength = this.readToken(value);
                    if(highLength == 0 || matchesAt(value, highLength, "endcodespacerange")) {
                        break;
                    }

                    // Both bounds must be hex tokens of equal, even length of at least 4, brackets
                    // included; '<8140>' has length 6, giving (6-2)/2 = 2 bytes and value 0x8140.
                    if(key[0] == 60 && value[0] == 60 && lowLength == highLength && lowLength >= 4 && (lowLength & 1) == 0) {
                        int low = parseHex(key, 1, lowLength - 1);
                        int high = parseHex(value, 1, highLength - 1);

                        // Code space ranges only create sub-tables; leaves stay CID 0 until
                        // cidchar or cidrange entries fill them, and multi-byte mappings whose
                        // range has not yet been declared are dropped by addCidRange.
                        this.mapRange(this.table, low, high, (lowLength - 2) / 2);
                    }
                }

                keyLength = this.readToken(key);
            } else if(matchesAt(value, valueLength, "begincidchar")) {
                while(true) {
                    int codeLength = this.readToken(key);
                    if(codeLength == 0 || matchesAt(key, codeLength, "endcidchar")) {
                        break;
                    }

                    int cidLength = this.readToken(value);
                    if(cidLength == 0 || matchesAt(value, cidLength, "endcidchar")) {
                        break;
                    }

                    // A single code is stored as a one-code range; its CID token is decimal, and a
                    // non-digit CID gives 0.
                    if(key[0] == 60 && codeLength >= 4 && (codeLength & 1) == 0 && key[codeLength - 1] == 62) {
                        int code = parseHex(key, 1, codeLength - 1);
                        this.addCidRange(code, code, (codeLength - 2) / 2, parseDecimal(value, 0, cidLength));
                    }
                }

                keyLength = this.readToken(key);
            } else if(matchesAt(value, valueLength, "begincidrange")) {
                while(true) {
                    int lowLength = this.readToken(key);
                    if(lowLength == 0 || matchesAt(key, lowLength, "endcidrange")) {
                        break;
                    }

                    int highLength = this.readToken(value);
                    if(highLength == 0 || matchesAt(value, highLength, "endcidrange")) {
                        break;
                    }

                    int cidLength = this.readToken(extra);
                    if(cidLength == 0 || matchesAt(extra, cidLength, "endcidrange")) {
                        break;
                    }

                    // Example: '<8140> <8142> 100' maps 0x8140, 0x8141 and 0x8142 to CIDs 100, 101
                    // and 102.
                    if(key[0] == 60 && value[0] == 60 && lowLength == highLength && lowLength >= 4 && (lowLength & 1) == 0) {
                        int low = parseHex(key, 1, lowLength - 1);
                        int high = parseHex(value, 1, highLength - 1);
                        int cid = parseDecimal(extra, 0, cidLength);
                        this.addCidRange(low, high, (lowLength - 2) / 2, cid);
                    }
                }

                keyLength = this.readToken(key);
            } else {
                // Not an operator handled here, so the current token becomes the key for the next
                // pair.
                System.arraycopy(value, 0, key, 0, valueLength);
                keyLength = valueLength;
            }
        }
    }

    int getWritingMode() {
        return this.writingMode;
    }

    /**
     * Fetches the named CMap of the same registry from the given cache or the shared default one
     * and merges its table; a CMap that is not found, or an Identity one with no table, adds
     * nothing.
     */
    private void useCMap(CMapCache cache, String name) {
        CMap other;
        if(cache != null) {
            other = cache.getCMap(this.registry, name);
        } else {
            other = DefaultCMapCache.instance.getCMap(this.registry, name);
        }

        if(other != null && other.table != null) {
            this.mergeTables(this.table, other.table);
        }

    }

    // Creates the sub-tables that cover the code space range from low to high.
    private void mapRange(Object node, int low, int high, int bytes) {
        // Single-byte codes need no sub-table, since the zero-filled root covers them. For more
        // bytes, every top-byte value from low's to high's gets a zero-filled sub-table, each
        // given the same lower-byte range; for 0x8140..0x9FFC with 2 bytes that is slots 0x81 to
        // 0x9F, 31 in all, and existing sub-tables are kept.
        if(bytes > 1) {
            int last = high >> (bytes - 1) * 8 & 255;
            int lowRest = low & (1 << (bytes - 1) * 8) - 1;
            int highRest = high & (1 << (bytes - 1) * 8) - 1;

            for(int index = low >> (bytes - 1) * 8 & 255; index <= last; ++index) {
                if(!(((Object[])node)[index] instanceof Object[])) {
                    ((Object[])node)[index] = new Object[256];
                    Arrays.fill((Object[])((Object[])node)[index], new Integer(0));
                }

                this.mapRange(((Object[])node)[index], lowRest, highRest, bytes - 1);
            }
        }

    }

    /**
     * Parses chars from..to-1 as a non-negative decimal; any non-digit makes the whole result 0,
     * and an empty range gives 0.
     */
    static int parseDecimal(char[] chars, int from, int to) {
        int value;
        for(value = 0; from < to; ++from) {
            int ch = chars[from];
            if(ch < 48 || ch > 57) {
                value = 0;
                break;
            }

            value = value * 10 + (ch - 48);
        }

        return value;
    }

    /**
     * Parses chars from..to-1 as hex in either case; any other char returns 0, so '8140' gives
     * 33088 but '81G0' gives 0.
     */
    static int parseHex(char[] chars, int from, int to) {
        int value;
        for(value = 0; from < to; ++from) {
            int ch = chars[from];
            if(ch >= 48 && ch <= 57) {
                value = value * 16 + (ch - 48);
            } else if(ch >= 65 && ch <= 70) {
                value = value * 16 + (ch - 65 + 10);
            } else if(ch >= 97 && ch <= 102) {
                value = value * 16 + (ch - 97 + 10);
            } else {
                return 0;
            }
        }

        return value;
    }

    /**
     * True only when the text has exactly length chars and each equals the buffer's, so a prefix
     * never matches.
     */
    static boolean matchesAt(char[] chars, int length, String text) {
        boolean matches = false;
        if(text.length() == length) {
            for(int i = 0; i < length; ++i) {
                if(text.charAt(i) != chars[i]) {
                    return matches;
                }
            }

            matches = true;
        }

        return matches;
    }

    /**
     * Source sub-tables are merged recursively, first turning a target leaf into a zero-filled
     * sub-table; source leaves are copied only where the target has no sub-table, so they
     * overwrite target leaves but never a target sub-table.
     */
    private void mergeTables(Object target, Object source) {
        for(int i = 0; i < 256; ++i) {
            if(((Object[])source)[i] instanceof Object[]) {
                if(!(((Object[])target)[i] instanceof Object[])) {
                    ((Object[])target)[i] = new Object[256];
                    Arrays.fill((Object[])((Object[])target)[i], new Integer(0));
                }

                this.mergeTables(((Object[])target)[i], ((Object[])source)[i]);
            } else if(!(((Object[])target)[i] instanceof Object[])) {
                ((Object[])target)[i] = ((Object[])source)[i];
            }
        }

    }

    /**
     * Descends through the sub-tables picked by low's upper bytes and returns without mapping
     * anything if one is missing. Only the last bytes of low and high bound the loop, so the range
     * stays within low's final sub-table; slots holding a sub-table are skipped but still use up a
     * CID, keeping later codes aligned.
     */
    private void addCidRange(int low, int high, int bytes, int cid) {
        Object[] node = (Object[])this.table;

        int level;
        int index;
        for(level = bytes - 1; level >= 1; --level) {
            index = low >> level * 8;
            index &= 255;
            if(!(node[index] instanceof Object[])) {
                return;
            }

            node = (Object[])node[index];
        }

        for(index = low & 255; index <= (high & 255); ++index) {
            if(!(node[index] instanceof Object[])) {
                node[index] = new Integer(cid);
            }

            ++cid;
        }

    }

    /**
     * Compares both names exactly; CMapCache uses this to find its entries.
     */
    boolean matchesNames(String registry, String cmapName) {
        return this.registry.equals(registry) && this.cmapName.equals(cmapName);
    }

    static {
        CHAR_CLASS = new int[256];
        CHAR_CLASS[0] = 1;
        CHAR_CLASS[9] = 1;
        CHAR_CLASS[10] = 1;
        CHAR_CLASS[12] = 1;
        CHAR_CLASS[13] = 1;
        CHAR_CLASS[32] = 1;
        CHAR_CLASS[37] = 2;
        CHAR_CLASS[40] = 2;
        CHAR_CLASS[41] = 2;
        CHAR_CLASS[47] = 2;
        CHAR_CLASS[60] = 2;
        CHAR_CLASS[62] = 2;
        CHAR_CLASS[91] = 2;
        CHAR_CLASS[93] = 2;
        CHAR_CLASS[123] = 2;
        CHAR_CLASS[125] = 2;
    }

    /**
     * Starts from an empty zero-filled table with no name, so a usecmap entry resolves against the
     * given registry.
     */
    static CMap fromBytes(String registry, byte[] data) {
        CMap cmap = new CMap(registry, null);
        cmap.parseStream(data);
        return cmap;
    }
}
