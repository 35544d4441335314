/*
 * Base class for an instant-messaging client. It holds a connection state code, a listener list
 * and the current presence, and leaves the chat, group, file, heartbeat and session work to
 * subclasses. Subclasses report progress by calling setState and the notify methods, which pass
 * each event to every registered LessonElementAdapter in list order. Presence reads and publishes
 * depend on the current mState, so they only work in the states named in getPresence and
 * publishPresence.
 */
package app.im.api;

import android.content.Context;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.Presence;
import com.nordabex.android.app.model.TmErrorInfo;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractImClient {
    public static final int STATE_OFFLINE = 0x0;
    public static final int STATE_CONNECTING = 0x1;
    public static final int STATE_AUTHENTICATING = 0x2;
    public static final int STATE_ONLINE = 0x3;

    public static final int STATE_AWAY = 0x4;
    public static final int STATE_BUSY = 0x5;

    public static final int ERR_SESSION_EXPIRED = 0x3E9;

    public static final int MODE_SINGLE = 0x1;
    public static final int MODE_MULTI = 0x2;

    /**
     * Each notify loop walks a snapshot of this list, so a listener can add or remove listeners
     * inside a callback without a ConcurrentModificationException; the change takes effect from
     * the next event.
     */
    protected CopyOnWriteArrayList<LessonElementAdapter> listeners = new CopyOnWriteArrayList<>();
    protected Context mContext;
    /**
     * Starts at STATE_OFFLINE. Subclasses should change it through setState, because a direct
     * assignment skips the range check and notifies no listener.
     */
    protected int mState = 0x0;
    protected Presence presence;

    protected AbstractImClient(Context context) {
        mContext = context;
    }

    /**
     * A null listener is ignored. The same listener added twice is stored twice and gets every
     * event twice, and each removeListener call removes only one copy.
     */
    public void addListener(LessonElementAdapter listener) {
        if (null != listener) {
            listeners.add(listener);
        }
    }

    public void removeListener(LessonElementAdapter listener) {
        listeners.remove(listener);
    }

    public String getContactName() {
        Contact contact = getContact();
        return contact == null ? null : contact.getName();
    }

    public abstract Contact getContact();

    public abstract PushButtonWriter getChatManager();

    public abstract BitmapItem getGroupManager();

    public abstract FileManager getFileManager();

    public abstract void setHeartbeat(long heartbeatMillis);

    public abstract void sendMessage(long tid, String message, long timestamp, boolean showDoodle);

    // States 4 and 5 report a default presence, state 2 a copy of the current one
    public Presence getPresence() {
        if (mState == STATE_AWAY || mState == STATE_BUSY) {
            return new Presence();
        } else if (mState == STATE_AUTHENTICATING) {
            return new Presence(this.presence);
        }
        return null;
    }

    protected abstract void doPublish(Presence presence);

    /**
     * Publishes only while mState is STATE_AUTHENTICATING. In any other state, STATE_ONLINE
     * included, it throws ImException with status 301 and never calls doPublish.
     */
    public void publishPresence(Presence presence) throws ImException {
        if (mState == STATE_AUTHENTICATING) {
            doPublish(presence);
        } else {
            throw new ImException(301, "NOT logged in");
        }
    }

    public void onIdle() {
    }

    public abstract void updatePresence(String no, String userId, int presence);

    public abstract int getUnreadCount();

    public abstract long getServerTime();

    public int getState() {
        return mState;
    }

    /**
     * Accepts codes 0 to 5 (STATE_OFFLINE to STATE_BUSY). For example, setState(6, null) throws
     * IllegalArgumentException before anything changes.
     */
    protected void setState(int state, TmErrorInfo error) {
        if (state < STATE_OFFLINE || state > STATE_BUSY) {
            throw new IllegalArgumentException("Invalid state: " + state);
        }

        // mState is set before the loop, so a listener that calls getState sees the new value. A
        // repeated state, such as setState(3, err) while already 3, notifies no one, and that
        // error is lost.
        if (mState != state) {
            mState = state;
            for (LessonElementAdapter listener : listeners) {
                listener.onStateChanged(state, error);
            }
        }
    }

    /**
     * These notify methods change no state. Each one runs every listener on the caller's thread,
     * one after another.
     */
    protected void notifyReady() {
        for (LessonElementAdapter listener : listeners) {
            listener.onReady();
        }
    }

    protected void notifyPresenceUpdated(String no, String userId, int status) {
        for (LessonElementAdapter listener : listeners) {
            listener.onUserPresenceUpdated(no, userId, status);
        }
    }

    protected void notifyMessage(Message msg) {
        for (LessonElementAdapter listener : listeners) {
            listener.onMessage(msg);
        }
    }

    protected void notifyError(TmErrorInfo error) {
        for (LessonElementAdapter listener : listeners) {
            listener.onError(error);
        }
    }

    public abstract void onPause();

    public abstract void joinRoom(long roomId, long tid) throws ImException;

    public abstract void updateExtras(Map<String, String> extras);

    public abstract void logout();

    public abstract void suspend();

    public abstract Map<String, String> getExtras();

    public abstract int[] getStateCodes();

    private static class UserStatus {
        String no;
        String userId;
        int status;

        public UserStatus(String no, String userId, int status) {
            this.no = no;
            this.userId = userId;
            this.status = status;
        }
    }
}
