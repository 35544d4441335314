package org.fenvavia.ngn;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nordabex.android.util.Logger;

import java.lang.reflect.Method;

/**
 * A main-thread handler whose methods marked @MessageHandler(message = code) receive the messages
 * of that code, with the message's Object[] as their arguments.
 */
public class MediaHandler extends Handler {

    public MediaHandler() {
        super(Looper.getMainLooper());
    }

    private Method find(int code) {
        for (Method m : getClass().getMethods()) {
            MessageHandler h = m.getAnnotation(MessageHandler.class);
            if (h != null && h.message() == code) {
                return m;
            }
        }
        return null;
    }

    public boolean canHandleMessage(int code) {
        return find(code) != null;
    }

    @Override
    public void handleMessage(Message msg) {
        Method m = find(msg.what);
        if (m != null) {
            Object[] args = m.getParameterTypes().length == 0 || !(msg.obj instanceof Object[]) ? new Object[0] : (Object[]) msg.obj;
            try {
                m.setAccessible(true);
                m.invoke(this, args);
            } catch (Exception e) {
                Logger.error("mediahandler " + msg.what, e);
            }
        }
    }
}
