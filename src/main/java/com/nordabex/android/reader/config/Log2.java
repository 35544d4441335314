/*
 * Binds SizedElementSink to fixed constructor arguments, so instances need no parameters.
 */
package com.nordabex.android.reader.config;

public final class Log2 extends SizedElementSink {

    public Log2() {
        super("", 41080);
    }

}
