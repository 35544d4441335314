package org.fenvavia.ngn;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of the lesson call, in the form AIDL generates. LessonService runs in the app's
 * process, so only the local binder is served (no Proxy).
 */
public interface ILessonCallback extends IInterface {

    void onRegistered() throws RemoteException;

    void onRegisterError() throws RemoteException;

    void onCallError() throws RemoteException;

    void onCalled() throws RemoteException;

    void onCallSuccess() throws RemoteException;

    void onCallOffline() throws RemoteException;

    void onCallSuicide() throws RemoteException;

    void onCallTransfer() throws RemoteException;

    void onLocalPreviewStarted() throws RemoteException;

    void onVideoStatusChanged(int uid, boolean online, boolean muted) throws RemoteException;

    void onAudioVolumeIndication(int uid, int totalVolume) throws RemoteException;

    void onAudioQuality(int uid, int quality, int delay, int lost) throws RemoteException;

    void onNetworkQuality(int uid, int txQuality, int rxQuality) throws RemoteException;

    void onError(int code) throws RemoteException;

    void onLeaveChannel() throws RemoteException;

    void onVideoFloatWindowPermissionError(String extraInfo) throws RemoteException;

    abstract class Stub extends Binder implements ILessonCallback {
        private static final String DESCRIPTOR = "org.fenvavia.ngn.ILessonCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILessonCallback asInterface(IBinder obj) {
            return obj == null ? null : (ILessonCallback) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
