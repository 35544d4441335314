/*
 * Abstract receiver base that forwards a message id to BroadcastReceiverBase and publishes the
 * custom-message action and extra keys.
 */
package com.nordabex.android.app.receiver;

public abstract class MessageCustomReceiver extends BroadcastReceiverBase<Object> {

    public final static String EXTRA_MESSAGE = "extra_message";
    public final static String ACTION_MESSAGE_CUSTOM = "com.nordabex.android.core.ACTION_MESSAGE_CUSTOM";

    public MessageCustomReceiver(String msgId) {
        super(msgId);
    }
}
