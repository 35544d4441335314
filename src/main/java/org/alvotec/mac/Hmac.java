package org.alvotec.mac;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;


/**
 * HMAC over a java.security MessageDigest; the digest carries the running state, so one instance
 * serves one message at a time.
 */
public final class Hmac {

    private int blockSize;  // block size of the digest in bytes

    private byte[] ipad;  // inner digest padding

    private byte[] opad;  // outer digest padding

    private MessageDigest digest;  // MessageDigest for higher-level transformations

    // prepares digest for current key
    private void prepareKeys(byte[] key) {
        // if key is longer than block size - calculate it's digest
        if (key.length > blockSize) {
            // A key longer than blockSize is replaced by its digest. blockSize must be at least
            // the digest length, or the loops below index past the pads.
            key = digest.digest(key);
            digest.reset();
        }
        ipad = new byte[blockSize];
        opad = new byte[blockSize];
        // i carries over from the key loop. Pad bytes past the key get the bare constants, which
        // is the same as zero-padding the key to blockSize.
        int i = 0;
        for (; i < key.length; i++) {
            ipad[i] = (byte) (key[i] ^ 0x36);
            opad[i] = (byte) (key[i] ^ 0x5C);
        }
        for (; i < blockSize; i++) {
            ipad[i] = 0x36;
            opad[i] = 0x5C;
        }

        // Start digest with ipad value.
        digest.update(ipad);
    }

    /**
     * Constructor for HMAC engines that use an algorithm known to java.security.MessageDigest.
     *
     * @param digestAlgname  The name of the algorithm known to java.security.MessageDigest
     * @param blockSize      Block size the digest operates on (in bytes)
     * @param key            Authentication key
     */
    public Hmac
            (
                    final String digestAlgname,
                    final int blockSize,
                    final byte[] key
            ) {
        try {
            // Initialize the digest class.
            this.digest = MessageDigest.getInstance(digestAlgname);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers see
            // IllegalArgumentException.
            throw new IllegalArgumentException("unknown digest algorithm " + digestAlgname);
        }

        // Must be set before prepareKeys, which sizes the pads from it.
        this.blockSize = blockSize;

        // Preparing keys.
        prepareKeys(key);
    }

    /**
     * Updates the digest with specified portion of the message to authenticate.
     *
     * @param inbuf  byte array holding data to update MAC with
     * @param inOfs  offset in inbuf the data to update MAC with starts from
     * @param inLen  number of bytes to update MAC with
     */
    public final void update(byte inbuf[], int inOfs, int inLen) {
        digest.update(inbuf, inOfs, inLen);
    }

    /**
     * Updates the digest with the message to authenticate.
     *
     * @param inbuf  byte array holding data to update MAC with
     */
    public final void update(byte inbuf[]) {
        digest.update(inbuf);
    }

    /**
     * Performs final transformations and returns the result of the MAC operation
     *
     * @return The MAC
     */
    public final byte[] doFinal() {
        // Finish the first HMAC round
        byte[] result = digest.digest();

        // Reset the digest before the outer round
        digest.reset();

        // Finish second HMAC round
        digest.update(opad);
        // Outer round: H(opad || inner result). digest() leaves the digest empty, without ipad, so
        // reset() is needed before the next message.
        result = digest.digest(result);
        return result;
    }

    /**
     * Verifies a message authentication code (MAC).
     *
     * @param tag             The received Message Authentication Code.
     * @param truncate        When true and the tag is shorter than the MAC, only the leading bytes are compared
     * @return true if the received MAC equals the calculated MAC, false otherwise.
     */
    public final boolean verify(byte[] tag, boolean truncate) {
        // The MAC is finished before the tag is checked, so even a null or empty tag uses up the
        // digest state.
        byte[] tmp = doFinal();
        if (tag == null || tag.length == 0) {
            return false;
        }
        // With truncate, a 10-byte tag is compared with the first 10 bytes of the MAC. Otherwise a
        // length mismatch returns false.
        if (truncate && tag.length < tmp.length) {
            byte[] t = new byte[tag.length];
            System.arraycopy(tmp, 0, t, 0, t.length);
            tmp = t;
        }
        return MessageDigest.isEqual(tag, tmp);
    }

    /**
     * Reset the MAC. Must be called before using it with next message to authenticate.
     */
    public final void reset() {
        digest.reset();

        // reset the digest to the state with initial ipad
        // since ipad is also the first portion of each HMAC
        // transformation, we can use this knowledge to
        // save one digest.update() operation on the ipad
        digest.update(ipad);
    }

    /**
     * Returns the length of the final tag in bytes.
     *
     * @return length in octets
     */
    public final int getDigestLength() {
        // The tag length equals the digest output length, because the outer round is a plain
        // digest.
        return digest.getDigestLength();
    }
}
