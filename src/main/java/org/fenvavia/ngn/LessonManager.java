/*
 * Binds to LessonService from the caller's side and forwards lesson calls through the
 * ILessonService binder. Binding starts in the constructor; until onServiceConnected sets
 * mLessonService, every forwarding method only logs and returns false or nothing. Each call
 * catches RemoteException, logs it and falls back the same way, so callers never see a binder
 * failure. The optional callback is registered with the service once the connection is up.
 */
package org.fenvavia.ngn;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.nordabex.android.app.LessonService;
import com.nordabex.android.core.AppInfo;
import com.nordabex.android.util.Logger;

public class LessonManager implements ServiceConnection {

    /**
     * Built from the app package name at class load; for example, package "app.pkg" gives
     * "app.pkg.lesson.ACTION_START_SERVICE". bindService sets it on the explicit service intent.
     */
    public static final String ACTION_START_SERVICE = AppInfo.getPackageName() + ".lesson.ACTION_START_SERVICE";
    /**
     * Binder interface set by onServiceConnected and cleared on disconnect; while it is null,
     * calls are dropped.
     */
    private ILessonService mLessonService;
    private ILessonCallback mLessonCallback;

    /**
     * Binding is asynchronous, so methods called before onServiceConnected are dropped with a log
     * line.
     */
    public LessonManager(Context context, ILessonCallback lessonCallback) {
        mLessonCallback = lessonCallback;
        bindService(context);
    }

    /**
     * Creates a manager with no callback and binds with it, so connecting registers no callback;
     * the manager is not returned.
     */
    public static void init(Context context) {
        new LessonManager(context, null).bindService(context);
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed and keeps it alive while this connection
     * stays bound; this object is the ServiceConnection that unbind passes.
     */
    private void bindService(Context context) {
        log("bindService " + this);
    	Intent intent = new Intent(context, LessonService.class);
        intent.setAction(ACTION_START_SERVICE);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Must use a context on which this connection was bound, since Android throws
     * IllegalArgumentException for an unknown connection.
     */
    public void unbind(Context context) {
        context.unbindService(this);
    }

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
        // asInterface returns the local object when the service runs in this process and a proxy
        // otherwise.
        mLessonService = ILessonService.Stub.asInterface(service);
        if (null != mLessonService) {
            log("onServiceConnected " + this);
            // The callback is registered only when one was given; a RemoteException here is logged
            // and the connection is kept.
            if (null != mLessonCallback) {
                try {
                    mLessonService.registerCallback(mLessonCallback);
                } catch (RemoteException e) {
                    error("registerCallback", e);
                }
            }
        }
	}

	/**
	 * Clears the callback too, so if the system reconnects this same instance, onServiceConnected
	 * registers none.
	 */
	@Override
	public void onServiceDisconnected(ComponentName className) {
        log("onServiceDisconnected " + this);
        mLessonService = null;
        mLessonCallback = null;
	}

    private static void log(String str) {
        Logger.log("lessonmanager: " + str);
    }

    private static void error(String str, Exception e){
        Logger.log("lessonmanager error: " + str, e);
    }

    /**
     * Returns false when unbound or when the remote call fails, so false does not tell those cases
     * apart from a refused start.
     */
    public boolean start(String voice, String userName, String remote, String domain, String password, int localPort, int remotePort, boolean secure, boolean videoEnabled, boolean faceDetectionEnabled) {
        if (null != mLessonService) {
            try {
                return mLessonService.start(voice, userName, remote, domain, password, localPort, remotePort, secure, videoEnabled, faceDetectionEnabled);
            } catch (RemoteException e) {
                error("start", e);
            }
        } else {
            log("start null error");
        }
        return false;
    }

    /**
     * Nothing is queued while unbound, so a leave before connection has no effect on the service.
     */
    public void leaveCall() {
        if (null != mLessonService) {
            try {
                mLessonService.leaveCall();
            } catch (RemoteException e) {
                error("leave", e);
            }
        } else {
            log("leave null error");
        }
    }

    public void register(String domain, String password, boolean secure) {
        if (null != mLessonService) {
            try {
                mLessonService.register(domain, password, secure);
            } catch (RemoteException e) {
                error("register", e);
            }
        } else {
            log("register null error");
        }
    }

    /**
     * As with start, false also stands for not connected or a failed binder call.
     */
    public boolean isSendingVideo() {
        if (null != mLessonService) {
            try {
                return mLessonService.isSendingVideo();
            } catch (RemoteException e) {
                error("isSendingVideo", e);
            }
        } else {
            log("isSendingVideo null error");
        }
        return false;
    }

    /**
     * Mute requests made before connecting are not remembered.
     */
    public void muteLocalAudioStream(boolean mute) {
        if (null != mLessonService) {
            try {
                mLessonService.muteLocalAudioStream(mute);
            } catch (RemoteException e) {
                error("setMute", e);
            }
        } else {
            log("setMute null error");
        }
    }

    public void setSpeakerphoneOn(boolean on) {
        if (null != mLessonService) {
            try {
                mLessonService.setSpeakerphoneOn(on);
            } catch (RemoteException e) {
                error("setSpeakerphoneOn", e);
            }
        } else {
            log("setSpeakerphoneOn null error");
        }
    }

    public void switchSpeakerphoneOn() {
        if (null != mLessonService) {
            try {
                mLessonService.switchSpeakerphoneOn();
            } catch (RemoteException e) {
                error("switchSpeakerphoneOn", e);
            }
        } else {
            log("switchSpeakerphoneOn null error");
        }
    }

    /**
     * Reports off when unbound or on a binder failure.
     */
    public boolean isSpeakerphoneOn() {
        if (null != mLessonService) {
            try {
                return mLessonService.isSpeakerphoneOn();
            } catch (RemoteException e) {
                error("isSpeakerphoneOn", e);
            }
        } else {
            log("isSpeakerphoneOn null error");
        }
        return false;
    }

    public void toggleVideoVisibility(boolean visibility) {
        if (null != mLessonService) {
            try {
                mLessonService.toggleVideoVisibility(visibility);
            } catch (RemoteException e) {
                error("toggleVideoVisibility", e);
            }
        } else {
            log("toggleVideoVisibility null error");
        }
    }

    public void muteLocalVideoStream(boolean mute) {
        if (null != mLessonService) {
            try {
                mLessonService.muteLocalVideoStream(mute);
            } catch (RemoteException e) {
                error("muteLocalVideoStream", e);
            }
        } else {
            log("muteLocalVideoStream null error");
        }
    }

    /**
     * This and the lifecycle forwards below follow the same pattern: while the service is not
     * connected, the call is dropped with a log line.
     */
    public void onCreate() {
        if (null != mLessonService) {
            try {
                mLessonService.onCreate();
            } catch (RemoteException e) {
                error("onCreate", e);
            }
        } else {
            log("onCreate null error");
        }
    }

    public void onStart() {
        if (null != mLessonService) {
            try {
                mLessonService.onStart();
            } catch (RemoteException e) {
                error("onStart", e);
            }
        } else {
            log("onStart null error");
        }
    }

    public void onPause() {
        if (null != mLessonService) {
            try {
                mLessonService.onPause();
            } catch (RemoteException e) {
                error("onPause", e);
            }
        } else {
            log("onPause null error");
        }
    }

    public void onResume() {
        if (null != mLessonService) {
            try {
                mLessonService.onResume();
            } catch (RemoteException e) {
                error("onResume", e);
            }
        } else {
            log("onResume null error");
        }
    }

    public void onStop() {
        if (null != mLessonService) {
            try {
                mLessonService.onStop();
            } catch (RemoteException e) {
                error("onStop", e);
            }
        } else {
            log("onStop null error");
        }
    }

    /**
     * Only forwards destroy; unbinding is separate and done by unbind.
     */
    public void onDestroy() {
        if (null != mLessonService) {
            try {
                mLessonService.onDestroy();
            } catch (RemoteException e) {
                error("onDestroy", e);
            }
        } else {
            log("onDestroy null error");
        }
    }
}
