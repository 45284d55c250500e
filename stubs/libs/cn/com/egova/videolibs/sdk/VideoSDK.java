/*
 * Stand-in for the Egova P2P video-intercom SDK (not the real SDK). No intercom server is reached:
 * a login is accepted, no door station ever calls, a remote door opening is reported opened, and
 * the live window shows nothing. Events go to the listener on the main thread.
 */
package cn.com.egova.videolibs.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class VideoSDK {

    public interface OnEventListener {
        void onLogin(boolean bLogin, String reason);

        void onLogout();

        void onConnect();

        void onDisconnect();

        void onPeerOffline();

        void onMessage(String type, String content);

        void onOpenDoor(boolean success);

        void onCallInComing(String peerID, String doorName, String deviceType);

        void onCaptureHangup();

        void onCaptureBusy();

        void onReplyError();

        void onVideoCamera(String path);

        void onRecordStopAudio(String peerId, String recordPath);

        void onRecordStopVideo(String peerId, String recordPath);
    }

    public interface LoginCallback {
        void onResult(boolean success, String error);
    }

    public static boolean isP2PInit;
    public static View mLiveWnd;
    static String httpServer;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OnEventListener listener;

    public static void SetOnEvent(OnEventListener eventListener) {
        listener = eventListener;
    }

    public static void clean() {
        mLiveWnd = null;
    }

    public static void loginP2P(String loginId, String sessionId, LoginCallback callback) {
        MAIN.post(() -> {
            callback.onResult(true, "");
            if (listener != null) {
                listener.onLogin(true, "");
            }
        });
    }

    public static void acceptCall(String peerId) {
    }

    public static void declineCall(String peerId) {
    }

    public static void endCall() {
    }

    public static void videoStart(String peerId) {
    }

    public static void videoStop(String peerId) {
    }

    public static void audioStop(String peerId) {
    }

    public static void remoteOpendoor(String doorId) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onOpenDoor(true);
            }
        });
    }
}
