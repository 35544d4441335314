/*
 * Loads the native library "wav" once, when the class is initialised, and sends three static
 * wrappers to its native methods only if that load succeeded. Otherwise initialize and
 * produceFrame return -1 and releaseResources does nothing.
 */
package com.nordabex.android.app;

import java.nio.ByteBuffer;

public class WAVHelper {

    /**
     * Set to true only after loadLibrary returns. Catching Throwable also covers
     * UnsatisfiedLinkError.
     */
    static private boolean inited = false;
    static {
        try {
            System.loadLibrary("wav");
            inited = true;
        }
        catch (Throwable e)
        { 
            // native library unavailable: the wrappers below return -1 or do nothing
        }
    }
    
    static public int initialize() { return inited ? init() : -1; }
    static public int produceFrame(ByteBuffer r, int s) { return inited ? produce(r, s) : -1; }
    static public void releaseResources() { if (inited) release(); }

    native static private int init();
    native static private int produce(ByteBuffer b, int s);
    native static private void release();
}
