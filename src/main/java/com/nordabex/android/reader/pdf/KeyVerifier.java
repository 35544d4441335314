/*
 * Checks PDF passwords for the standard security handler, revisions 2 and 3, using MD5 and RC4
 * from EncryptedStream. verifyKey tries the owner password first: its hash keys RC4 to decrypt the
 * owner entry into the padded user password, and checkKeyBlock then tests that. Otherwise the user
 * password is tested directly. checkKeyBlock rebuilds the file key into the caller's key array, so
 * key holds the result of the last check made.
 */
package com.nordabex.android.reader.pdf;

final class KeyVerifier {
    // padding appended to passwords shorter than 32 bytes
    private static final byte[] defaultKey = {
        39,
        -55,
        116,
        42,
        103,
        84,
        -115,
        79,
        93,
        79,
        115,
        9,
        -41,
        -71,
        14,
        76,
        60,
        68,
        50,
        -17,
        -72,
        110,
        106,
        -99,
        105,
        13,
        -85,
        -109,
        16,
        50,
        88,
        122
    };

    // returns 1 when the owner password matches, 2 when the user password matches, 3 otherwise
    static int verifyKey(
            int r,
            int n,
            int length,
            String ownerEntry,
            String userEntry,
            int permissions,
            String fileId,
            String ownerPassword,
            String userPassword,
            byte key[],
            boolean encryptMetadata) {
        // buf2 receives RC4 keys of length bytes, so length must not exceed 16.
        byte buf[] = new byte[32];
        byte buf2[] = new byte[16];
        if (ownerPassword != null) {
            int l = ownerPassword.length();
            // Each char keeps only its low 8 bits. A short password is filled out from the start
            // of defaultKey, e.g. 5 chars plus 27 padding bytes, and a longer one is cut to 32.
            if (l < 32) {
                for (int i1 = 0; i1 < l; i1++)
                    buf[i1] = (byte) ownerPassword.charAt(i1);

                for (int i1 = l; i1 < 32; i1++)
                    buf[i1] = defaultKey[i1 - l];

            } else {
                for (int i1 = 0; i1 < 32; i1++)
                    buf[i1] = (byte) ownerPassword.charAt(i1);

            }
            // Hashes the padded bytes into buf; revision 3 then rehashes the first 16 bytes 50
            // more times.
            EncryptedStream.md5(buf, 32, buf);
            if (n == 3) {
                for (int i1 = 0; i1 < 50; i1++)
                    EncryptedStream.md5(buf, 16, buf);

            }
            EncryptedStream.Rc4State rc4 = new EncryptedStream.Rc4State();
            StringBuffer decrypted = new StringBuffer(32);
            // Revision 2 decrypts the owner entry with one RC4 pass keyed by the first length
            // bytes of the hash.
            if (n == 2) {
                EncryptedStream.initRc4(buf, length, rc4);
                for (int i1 = 0; i1 < 32; i1++)
                    decrypted.append((char) (EncryptedStream.nextKeystreamByte(rc4, (byte) ownerEntry.charAt(i1)) & 0xff));

            } else {
                for (int i1 = 0; i1 < 32; i1++)
                    decrypted.append(ownerEntry.charAt(i1));

                // Other revisions run 20 passes keyed by the hash XORed with 19 down to 0. RC4 is
                // its own inverse, so this reverses passes made from 0 up to 19.
                for (int i1 = 19; i1 >= 0; i1--) {
                    for (int j1 = 0; j1 < length; j1++)
                        buf2[j1] = (byte) (buf[j1] ^ i1);

                    EncryptedStream.initRc4(buf2, length, rc4);
                    for (int j1 = 0; j1 < 32; j1++)
                        decrypted.setCharAt(j1, (char) (EncryptedStream.nextKeystreamByte(rc4, (byte) decrypted.charAt(j1)) & 0xff));

                }

            }
            int j = 0;
            // The recovered string has 32 chars, so checkKeyBlock uses it without padding; a match
            // returns 1 with key already set.
            if (checkKeyBlock(n, length, ownerEntry, userEntry, permissions, fileId, decrypted.toString(), key, encryptMetadata))
                j = 1;
            if (j != 0)
                return 1;
        }
        // Reached when ownerPassword is null or did not match; a null userPassword counts as the
        // empty password, which is all padding.
        return checkKeyBlock(n, length, ownerEntry, userEntry, permissions, fileId, userPassword, key, encryptMetadata) ? 2 : 3;
    }

    /**
     * Builds the key from the padded password, owner entry, permissions, file ID and, for
     * unencrypted metadata, four 0xff bytes, then tests it on the user entry. Here n is the key
     * length, and other revisions return false after key is filled.
     */
    private static boolean checkKeyBlock(
            int revision,
            int n,
            String ownerEntry,
            String userEntry,
            int permissions,
            String fileId,
            String password,
            byte key[],
            boolean encryptMetadata) {
        byte buf[] = new byte[32];
        byte buf1[] = new byte[16];
        byte buf2[] = new byte[72 + fileId.length()];
        if (password != null) {
            int j = password.length();
            if (j < 32) {
                for (int k = 0; k < j; k++)
                    buf2[k] = (byte) password.charAt(k);

                for (int k = j; k < 32; k++)
                    buf2[k] = defaultKey[k - j];

            } else {
                for (int k = 0; k < 32; k++)
                    buf2[k] = (byte) password.charAt(k);

            }
        } else {
            for (int k1 = 0; k1 < 32; k1++)
                buf2[k1] = defaultKey[k1];

        }
        for (int l = 0; l < 32; l++)
            buf2[l + 32] = (byte) ownerEntry.charAt(l);

        // Permissions go in little-endian order, e.g. -4 gives 0xfc, 0xff, 0xff, 0xff.
        buf2[64] = (byte) permissions;
        buf2[65] = (byte) (permissions >> 8 & 0xff);
        buf2[66] = (byte) (permissions >> 16 & 0xff);
        buf2[67] = (byte) (permissions >> 24 & 0xff);
        for (int i2 = 0; i2 < fileId.length(); i2++)
            buf2[i2 + 68] = (byte) fileId.charAt(i2);

        int j2 = 68 + fileId.length();
        if (!encryptMetadata) {
            buf2[j2++] = -1;
            buf2[j2++] = -1;
            buf2[j2++] = -1;
            buf2[j2++] = -1;
        }
        // Hashes only the bytes filled: 68 plus the ID length, plus 4 when the marker was added.
        EncryptedStream.md5(buf2, j2, key);
        if (revision == 3) {
            for (int j3 = 0; j3 < 50; j3++)
                EncryptedStream.md5(key, n, key);

        }
        EncryptedStream.Rc4State rc4 = new EncryptedStream.Rc4State();
        // Revision 2 accepts only if decrypting the user entry yields the 32 padding bytes
        // exactly.
        if (revision == 2) {
            EncryptedStream.initRc4(key, n, rc4);
            for (int k2 = 0; k2 < 32; k2++)
                buf[k2] = EncryptedStream.nextKeystreamByte(rc4, (byte) userEntry.charAt(k2));

            for (int l2 = 0; l2 < 32; l2++)
                if (buf[l2] != defaultKey[l2])
                    return false;

            return true;
        }
        if (revision == 3) {
            for (int l1 = 0; l1 < 32; l1++)
                buf[l1] = (byte) userEntry.charAt(l1);

            // Revision 3 undoes the 20 XOR-keyed passes on the user entry and compares its first
            // 16 bytes with MD5 of the padding plus file ID, reusing buf2 for that hash.
            for (int i3 = 19; i3 >= 0; i3--) {
                for (int k3 = 0; k3 < n; k3++)
                    buf1[k3] = (byte) (key[k3] ^ i3);

                EncryptedStream.initRc4(buf1, n, rc4);
                for (int l3 = 0; l3 < 32; l3++)
                    buf[l3] = EncryptedStream.nextKeystreamByte(rc4, buf[l3]);

            }

            for (int j1 = 0; j1 < 32; j1++)
                buf2[j1] = defaultKey[j1];

            for (int i2 = 0; i2 < fileId.length(); i2++)
                buf2[i2 + 32] = (byte) fileId.charAt(i2);

            EncryptedStream.md5(buf2, 32 + fileId.length(), buf2);
            for (int k4 = 0; k4 < 16; k4++)
                if (buf[k4] != buf2[k4])
                    return false;

            return true;
        } else {
            return false;
        }
    }
}
