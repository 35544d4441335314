package app.text;

import app.text2.CommandSink;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

/**
 * Cross reference table of a document: reads the xref tables and streams named by startxref and
 * their /Prev chain (rebuilding the table by scanning the file when they are broken), fetches
 * objects, and holds the encryption key of an authenticated document.
 */
public class PdfAction {

    private LimitedByteStream reader;
    private int size;
    private int[] offsets = new int[0];
    private int[] gens = new int[0];
    /** 0 free or unknown, 1 in the file at offsets[n], 2 number gens[n] of object stream offsets[n]. */
    private byte[] types = new byte[0];
    private PdfDictionary trailer;
    private int startXref;
    private boolean xrefStream, hybrid;
    private final Hashtable<Integer, WeakReference<Object>> objectCache = new Hashtable<>();
    private final Hashtable<Integer, Object> userObjects = new Hashtable<>();

    private byte[] key;
    private int keyLength, permissions = -1, encVersion, encRevision, algorithm;

    public PdfAction(LimitedByteStream reader, CommandSink sink) {
        this.reader = reader;
        boolean ok = false;
        try {
            startXref = findStartXref();
            ok = startXref > 0 && readSection(startXref, 0) && trailer != null && trailer.lookupNF("/Root") != null;
        } catch (RuntimeException e) {
            Logger.error(-1, "Bad xref: " + e);
        }
        if (!ok) {
            Logger.error(-1, "Rebuilding the cross reference table");
            rebuild();
        }
    }

    private int findStartXref() {
        int len = reader.getLength(), tail = Math.min(len, 1024);
        reader.setPos(reader.getStart() + len - tail, 0);
        byte[] buf = new byte[tail];
        int n = 0, c;
        while (n < tail && (c = reader.readByte()) != -1) buf[n++] = (byte) c;
        String s = new String(buf, 0, n, java.nio.charset.StandardCharsets.ISO_8859_1);
        int i = s.lastIndexOf("startxref");
        if (i < 0) return -1;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(s.substring(i + 9));
        return m.find() ? Integer.parseInt(m.group()) : -1;
    }

    private PdfObjectParser parserAt(int pos) {
        return new PdfObjectParser(this, new ContentTokenizer(this, reader.slice(reader.getStart() + pos, false, 0, null)), true);
    }

    private void ensure(int n) {
        if (n > offsets.length) {
            int cap = Math.max(n, offsets.length * 2);
            offsets = java.util.Arrays.copyOf(offsets, cap);
            gens = java.util.Arrays.copyOf(gens, cap);
            types = java.util.Arrays.copyOf(types, cap);
        }
        if (n > size) size = n;
    }

    /** Sets an entry unless a newer section already did. */
    private void setEntry(int num, int type, int offset, int gen, boolean overwrite) {
        if (num < 0) return;
        ensure(num + 1);
        if (overwrite || types[num] == 0 && offsets[num] == 0) {
            types[num] = (byte) type;
            offsets[num] = offset;
            gens[num] = gen;
            if (type == 0) offsets[num] = -1;
        }
    }

    /** Reads the table or stream at pos and the sections it points to; depth guards loops. */
    private boolean readSection(int pos, int depth) {
        if (depth > 64) return false;
        PdfObjectParser p = parserAt(pos);
        Object first = p.readObject();
        PdfDictionary dict;
        if (first == "xref") {
            while (true) {
                Object o = p.readObject();
                if (o == "trailer" || !(o instanceof Integer)) break;
                int start = (Integer) o, count = (Integer) p.readObject();
                for (int i = 0; i < count; i++) {
                    Object off = p.readObject(), gen = p.readObject(), kind = p.readObject();
                    if (!(off instanceof Integer) || !(gen instanceof Integer)) return false;
                    setEntry(start + i, kind == "n" ? 1 : 0, (Integer) off, (Integer) gen, false);
                }
            }
            Object t = p.readObject();
            if (!(t instanceof PdfDictionary)) return false;
            dict = (PdfDictionary) t;
            if (depth == 0) xrefStream = false;
            Object stm = dict.lookup("/XRefStm");
            if (stm instanceof Integer) {
                if (depth == 0) hybrid = true;
                readSection((Integer) stm, depth + 1);
            }
        } else if (first instanceof Integer) {
            p.readObject();
            if (p.readObject() != "obj") return false;
            Object s = p.readObject();
            if (!(s instanceof PdfStreamObject)) return false;
            dict = ((PdfStreamObject) s).getDict();
            if (depth == 0) xrefStream = true;
            if (!readXrefStream((PdfStreamObject) s, dict)) return false;
        } else {
            return false;
        }
        if (trailer == null) trailer = dict;
        Object size0 = dict.lookup("/Size");
        if (size0 instanceof Integer) ensure((Integer) size0);
        Object prev = dict.lookup("/Prev");
        if (prev instanceof Integer && (Integer) prev != pos) readSection((Integer) prev, depth + 1);
        return true;
    }

    private boolean readXrefStream(PdfStreamObject s, PdfDictionary dict) {
        Object w = dict.lookup("/W");
        if (!(w instanceof PdfArray) || ((PdfArray) w).getLength() < 3) return false;
        int[] ws = new int[3];
        for (int i = 0; i < 3; i++) ws[i] = PdfObjectParser.intValue(((PdfArray) w).get(i), 0);
        Object index = dict.lookup("/Index");
        int[] ranges;
        if (index instanceof PdfArray) {
            PdfArray a = (PdfArray) index;
            ranges = new int[a.getLength() & ~1];
            for (int i = 0; i < ranges.length; i++) ranges[i] = PdfObjectParser.intValue(a.get(i), 0);
        } else {
            ranges = new int[]{0, PdfObjectParser.intValue(dict.lookup("/Size"), 0)};
        }
        s.reset();
        PdfStreamObject data = s;
        PredictorStream pred = null;
        Object parms = dict.lookup("/DecodeParms");
        if (parms instanceof PdfDictionary) {
            PdfDictionary d = (PdfDictionary) parms;
            int predictor = PdfObjectParser.intValue(d.lookup("/Predictor"), 1);
            if (predictor > 1) {
                pred = new PredictorStream(data, predictor, PdfObjectParser.intValue(d.lookup("/Columns"), 1),
                        PdfObjectParser.intValue(d.lookup("/Colors"), 1), PdfObjectParser.intValue(d.lookup("/BitsPerComponent"), 8));
            }
        }
        for (int r = 0; r + 1 < ranges.length; r += 2) {
            for (int i = 0; i < ranges[r + 1]; i++) {
                int[] f = new int[3];
                for (int k = 0; k < 3; k++) {
                    for (int b = 0; b < ws[k]; b++) {
                        int c = pred != null ? pred.readByte() : data.readByte();
                        if (c < 0) return true;
                        f[k] = (f[k] << 8) | c;
                    }
                }
                int type = ws[0] == 0 ? 1 : f[0];
                setEntry(ranges[r] + i, type, f[1], f[2], false);
            }
        }
        return true;
    }

    /** Scans the whole file for "n g obj" headers and trailers. */
    private void rebuild() {
        int len = reader.getLength();
        byte[] all = new byte[len];
        reader.setPos(reader.getStart(), 0);
        for (int i = 0, c; i < len && (c = reader.readByte()) != -1; i++) all[i] = (byte) c;
        String s = new String(all, java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<![0-9])(\\d+)\\s+(\\d+)\\s+obj\\b").matcher(s);
        while (m.find()) {
            setEntry(Integer.parseInt(m.group(1)), 1, m.start(), Integer.parseInt(m.group(2)), true);
        }
        for (int i = s.indexOf("trailer"); i >= 0; i = s.indexOf("trailer", i + 7)) {
            Object t = parserAt(i + 7).readObject();
            if (t instanceof PdfDictionary && ((PdfDictionary) t).lookupNF("/Root") != null) trailer = (PdfDictionary) t;
        }
        if (trailer == null) {
            // a file with only xref streams: find the catalog
            trailer = new PdfDictionary(this);
            for (int n = 0; n < size; n++) {
                if (types[n] == 1 && fetch(new CMapId(n, gens[n])) instanceof PdfDictionary
                        && ((PdfDictionary) fetch(new CMapId(n, gens[n]))).lookup("/Type") == "/Catalog") {
                    trailer.add("/Root", new CMapId(n, gens[n]));
                }
            }
        }
    }

    /** Returns the object ref points to, or null when it is missing or unreadable. */
    public Object fetch(CMapId ref) {
        int num = ref.getObjectNumber();
        if (num < 0 || num >= size || types[num] == 0) return null;
        WeakReference<Object> w = objectCache.get(num);
        Object o = w != null ? w.get() : null;
        if (o != null) {
            if (o instanceof PdfStreamObject) ((PdfStreamObject) o).reset();
            return o;
        }
        try {
            if (types[num] == 1) {
                PdfObjectParser p = parserAt(offsets[num]);
                Object n1 = p.readObject(), n2 = p.readObject(), kw = p.readObject();
                if (!(n1 instanceof Integer) || (Integer) n1 != num || kw != "obj") return null;
                p.setDecryption(num, (Integer) n2);
                o = p.readObject();
            } else {
                o = fetchCompressed(offsets[num], gens[num]);
            }
        } catch (RuntimeException e) {
            Logger.error(offsets[num], "Bad object " + num + ": " + e);
            o = null;
        }
        if (o != null) objectCache.put(num, new WeakReference<>(o));
        return o;
    }

    private Object fetchCompressed(int streamNum, int index) {
        Object s = fetch(new CMapId(streamNum, 0));
        if (!(s instanceof PdfStreamObject)) return null;
        PdfStreamObject stm = (PdfStreamObject) s;
        int n = PdfObjectParser.intValue(stm.getDict().lookup("/N"), 0), first = PdfObjectParser.intValue(stm.getDict().lookup("/First"), 0);
        if (index >= n) return null;
        stm.reset();
        byte[] data = readAll(stm);
        PdfObjectParser p = new PdfObjectParser(this, new ContentTokenizer(this, new PdfStream(data, 0, data.length, null)), false);
        int offset = -1;
        for (int i = 0; i <= index; i++) {
            p.readObject();
            offset = PdfObjectParser.intValue(p.readObject(), -1);
        }
        if (offset < 0 || first + offset >= data.length) return null;
        return new PdfObjectParser(this, new ContentTokenizer(this, new PdfStream(data, first + offset, data.length - first - offset, null)), false).readObject();
    }

    static byte[] readAll(PdfStreamObject s) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int c;
        while ((c = s.readByte()) != -1) out.write(c);
        return out.toByteArray();
    }

    public Object resolve(CMapId ref) { return fetch(ref); }

    public Object getObject(CMapId ref) { return fetch(ref); }

    public PdfDictionary getTrailer() { return trailer; }

    public PdfDictionary getTrailerDict() { return trailer; }

    public Object getXRefTable() { return offsets; }

    public CMapId getRootRef() {
        Object o = trailer.lookupNF("/Root");
        return o instanceof CMapId ? (CMapId) o : null;
    }

    public Object getInfoRef() { return trailer.lookupNF("/Info"); }

    /** The next free object number: objects added by an update are numbered from here. */
    public CMapId getLastRef() { return new CMapId(size, 0); }

    public CMapId createRef(int num) { return new CMapId(num, 0); }

    public int getSize() { return size; }

    public int getObjectCount() { return size; }

    public int getPrevOffset() { return startXref; }

    public void setStartXref(int offset) { startXref = offset; }

    /** Records an object written by an update at offset. */
    public void addEntry(int num, int gen, int offset) {
        setEntry(num, 1, offset, gen, true);
        objectCache.remove(num);
    }

    public boolean isHybrid() { return hybrid; }

    public boolean usesXrefStream() { return xrefStream && !hybrid; }

    public void setReader(LimitedByteStream reader) { this.reader = reader; }

    public Hashtable<Integer, WeakReference<Object>> getObjectCache() { return objectCache; }

    public Hashtable<Integer, WeakReference<Object>> getEntries() { return objectCache; }

    public Object getCachedObject(int num) { return userObjects.get(num); }

    public void putCachedObject(int num, Object o) {
        if (o != null) userObjects.put(num, o);
    }

    public void clearCache() { userObjects.clear(); }

    public void release() {
        objectCache.clear();
        userObjects.clear();
    }

    // ---- encryption

    void setEncryption(byte[] key, int keyLength, int permissions, int version, int revision, int algorithm) {
        this.key = key;
        this.keyLength = keyLength;
        this.permissions = permissions;
        this.encVersion = version;
        this.encRevision = revision;
        this.algorithm = algorithm;
        objectCache.clear();
    }

    public boolean isEncrypted() { return key != null; }

    String decryptString(String s, int num, int gen) {
        byte[] b = PdfEncryption.crypt(false, key, keyLength, algorithm, num, gen, s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        return new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    PdfStreamObject decryptStream(PdfStreamObject s, int num, int gen) {
        s.reset();
        byte[] b = PdfEncryption.crypt(false, key, keyLength, algorithm, num, gen, readAll(s));
        return new PdfStream(b, 0, b.length, s.getDict());
    }

    public byte[] encryptBytes(byte[] data, int num, int gen) {
        if (key == null) return data;
        return PdfEncryption.crypt(true, key, keyLength, algorithm, num, gen, data);
    }

    public byte[] encryptString(String s, int num, int gen) {
        return encryptBytes(s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), num, gen);
    }

    /** Permission bit (1-based, as in the /P entry); without encryption everything is allowed. */
    private boolean allowed(int bit) {
        return key == null || (permissions & (1 << (bit - 1))) != 0;
    }

    boolean isXrefValid(boolean ignoreOwner) { return allowed(3); }

    boolean isStreamCached(boolean ignoreOwner) { return allowed(12); }

    boolean isReadable(boolean ignoreOwner) { return allowed(5); }

    boolean isWritable(boolean ignoreOwner) { return allowed(4); }

    boolean isRepairable(boolean ignoreOwner) { return allowed(6); }
}
