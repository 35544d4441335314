/*
 * Subclass of CompressedData that always passes the same fixed constructor arguments.
 */
package com.nordabex.android.reader.config;

public final class EmptyReaderItem extends CompressedData {

    public EmptyReaderItem() {
        // Every instance gets identical superclass arguments.
        super("", 25872);
    }
}
