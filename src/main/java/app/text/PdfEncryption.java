package app.text;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The standard security handler (revisions 2 to 4, RC4 or AES-128): checks passwords against /O
 * and /U and derives the file key; crypt() encrypts or decrypts the data of one object.
 */
class PdfEncryption {

    /** Padding string of the standard security handler. */
    private static final byte[] PAD = {
        0x28, (byte) 0xBF, 0x4E, 0x5E, 0x4E, 0x75, (byte) 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56, (byte) 0xFF, (byte) 0xFA, 0x01, 0x08,
        0x2E, 0x2E, 0x00, (byte) 0xB6, (byte) 0xD0, 0x68, 0x3E, (byte) 0x80, 0x2F, 0x0C, (byte) 0xA9, (byte) 0xFE, 0x64, 0x53, 0x69, 0x7A};

    private byte[] owner, user, fileId, key;
    private int permissions, version, revision, length, algorithm;
    private boolean encryptMetadata = true;

    /** Returns null for a handler other than /Standard or an unsupported revision. */
    static PdfEncryption create(PdfDocument doc, Object encryptDict) {
        PdfDictionary d = (PdfDictionary) encryptDict;
        if (d.lookup("/Filter") != "/Standard") return null;
        PdfEncryption e = new PdfEncryption();
        e.version = PdfObjectParser.intValue(d.lookup("/V"), 0);
        e.revision = PdfObjectParser.intValue(d.lookup("/R"), 2);
        e.permissions = PdfObjectParser.intValue(d.lookup("/P"), -1);
        e.length = e.revision == 2 ? 5 : PdfObjectParser.intValue(d.lookup("/Length"), 40) / 8;
        if (!(d.lookup("/O") instanceof PdfString) || !(d.lookup("/U") instanceof PdfString) || e.revision > 4) return null;
        e.owner = bytes(((PdfString) d.lookup("/O")).getString());
        e.user = bytes(((PdfString) d.lookup("/U")).getString());
        if (d.lookup("/EncryptMetadata") == Boolean.FALSE) e.encryptMetadata = false;
        if (e.version == 4) {
            Object cf = d.lookup("/CF");
            Object std = cf instanceof PdfDictionary ? ((PdfDictionary) cf).lookup("/StdCF") : null;
            if (std instanceof PdfDictionary && ((PdfDictionary) std).lookup("/CFM") == "/AESV2") {
                e.algorithm = 1;
                e.length = 16;
            }
        }
        Object id = doc.getXRef().getTrailer().lookup("/ID");
        Object id0 = id instanceof PdfArray ? ((PdfArray) id).get(0) : null;
        e.fileId = id0 instanceof PdfString ? bytes(((PdfString) id0).getString()) : new byte[0];
        return e;
    }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }

    private static byte[] padded(String pw) {
        byte[] p = pw == null ? new byte[0] : bytes(pw);
        byte[] out = new byte[32];
        int n = Math.min(32, p.length);
        System.arraycopy(p, 0, out, 0, n);
        System.arraycopy(PAD, 0, out, n, 32 - n);
        return out;
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    private byte[] fileKey(String userPassword) {
        MessageDigest md = md5();
        md.update(padded(userPassword));
        md.update(owner, 0, Math.min(32, owner.length));
        md.update(new byte[]{(byte) permissions, (byte) (permissions >> 8), (byte) (permissions >> 16), (byte) (permissions >> 24)});
        md.update(fileId);
        if (revision >= 4 && !encryptMetadata) md.update(new byte[]{-1, -1, -1, -1});
        byte[] k = md.digest();
        if (revision >= 3) {
            for (int i = 0; i < 50; i++) {
                md.update(k, 0, length);
                k = md.digest();
            }
        }
        return Arrays.copyOf(k, length);
    }

    private boolean checkUser(String userPassword) {
        byte[] k = fileKey(userPassword), u;
        if (revision == 2) {
            u = rc4(k, PAD);
            if (!Arrays.equals(u, Arrays.copyOf(user, 32))) return false;
        } else {
            MessageDigest md = md5();
            md.update(PAD);
            md.update(fileId);
            u = rc4(k, md.digest());
            for (int i = 1; i <= 19; i++) u = rc4(xor(k, i), u);
            if (!Arrays.equals(u, Arrays.copyOf(user, 16))) return false;
        }
        key = k;
        return true;
    }

    private static byte[] xor(byte[] k, int v) {
        byte[] out = new byte[k.length];
        for (int i = 0; i < k.length; i++) out[i] = (byte) (k[i] ^ v);
        return out;
    }

    /** The user password held in /O, recovered with an owner password. */
    private String userFromOwner(String ownerPassword) {
        byte[] k = md5().digest(padded(ownerPassword));
        if (revision >= 3) {
            for (int i = 0; i < 50; i++) k = md5().digest(k);
        }
        k = Arrays.copyOf(k, length);
        byte[] u = Arrays.copyOf(owner, 32);
        if (revision == 2) {
            u = rc4(k, u);
        } else {
            for (int i = 19; i >= 0; i--) u = rc4(xor(k, i), u);
        }
        return new String(u, StandardCharsets.ISO_8859_1);
    }

    boolean needsNoPassword() { return checkUser(""); }

    boolean checkPasswords(String password, String ownerPassword) {
        return ownerPassword != null && checkUser(userFromOwner(ownerPassword)) || checkUser(password);
    }

    byte[] getEncryptionKey() { return key; }

    int getKeyLength() { return length; }

    int P() { return permissions; }

    int getVersion() { return version; }

    int getRevision() { return revision; }

    int getAlgorithm() { return algorithm; }

    /** Encrypts or decrypts the string or stream data of object num/gen. */
    static byte[] crypt(boolean encrypt, byte[] fileKey, int keyLength, int algorithm, int num, int gen, byte[] data) {
        MessageDigest md = md5();
        md.update(fileKey, 0, keyLength);
        md.update(new byte[]{(byte) num, (byte) (num >> 8), (byte) (num >> 16), (byte) gen, (byte) (gen >> 8)});
        if (algorithm == 1) md.update(new byte[]{0x73, 0x41, 0x6C, 0x54});
        byte[] k = Arrays.copyOf(md.digest(), Math.min(keyLength + 5, 16));
        if (algorithm != 1) return rc4(k, data);
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (encrypt) {
                byte[] iv = new byte[16];
                new java.security.SecureRandom().nextBytes(iv);
                c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
                byte[] body = c.doFinal(data), out = new byte[16 + body.length];
                System.arraycopy(iv, 0, out, 0, 16);
                System.arraycopy(body, 0, out, 16, body.length);
                return out;
            }
            if (data.length < 32) return new byte[0];
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(data, 0, 16));
            return c.doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            Logger.error(-1, "AES: " + e);
            return new byte[0];
        }
    }
}
