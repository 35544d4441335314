package org.fenvavia.ngn;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of LessonService (the lesson call), in the form AIDL generates. The service
 * runs in the app's process, so only the local binder is served (no Proxy).
 */
public interface ILessonService extends IInterface {

    void registerCallback(ILessonCallback callback) throws RemoteException;

    void unregisterCallback(ILessonCallback callback) throws RemoteException;

    boolean start(String voice, String userName, String remote, String domain, String password, int localPort,
                  int remotePort, boolean secure, boolean videoEnabled, boolean faceDetectionEnabled) throws RemoteException;

    void leaveCall() throws RemoteException;

    void register(String domain, String password, boolean secure) throws RemoteException;

    boolean isSendingVideo() throws RemoteException;

    void muteLocalAudioStream(boolean mute) throws RemoteException;

    void setSpeakerphoneOn(boolean on) throws RemoteException;

    void switchSpeakerphoneOn() throws RemoteException;

    boolean isSpeakerphoneOn() throws RemoteException;

    void toggleVideoVisibility(boolean visibility) throws RemoteException;

    void muteLocalVideoStream(boolean mute) throws RemoteException;

    void onCreate() throws RemoteException;

    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    abstract class Stub extends Binder implements ILessonService {
        private static final String DESCRIPTOR = "org.fenvavia.ngn.ILessonService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILessonService asInterface(IBinder obj) {
            return obj == null ? null : (ILessonService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
