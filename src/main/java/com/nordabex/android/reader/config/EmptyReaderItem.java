package com.nordabex.android.reader.config;

public final class EmptyReaderItem extends SizedElementSink {

    public EmptyReaderItem() {
        super("", 25872);
    }
}
