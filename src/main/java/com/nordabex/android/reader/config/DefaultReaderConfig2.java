/*
 * Final sink subclass whose no-argument constructor passes fixed values to SizedElementSink.
 */
package com.nordabex.android.reader.config;

public final  class DefaultReaderConfig2 extends SizedElementSink {
    public DefaultReaderConfig2() {
        super("", 25224);
    }
}
