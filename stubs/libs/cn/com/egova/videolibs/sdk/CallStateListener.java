/* Stand-in for the Egova video SDK's CallStateListener: every event does nothing until the app overrides it (not the real SDK). */
package cn.com.egova.videolibs.sdk;

public class CallStateListener implements VideoSDK.OnEventListener {
    public void onLogin(boolean bLogin, String reason) {
    }

    public void onLogout() {
    }

    public void onConnect() {
    }

    public void onDisconnect() {
    }

    public void onPeerOffline() {
    }

    public void onMessage(String type, String content) {
    }

    public void onOpenDoor(boolean success) {
    }

    public void onCallInComing(String peerID, String doorName, String deviceType) {
    }

    public void onCaptureHangup() {
    }

    public void onCaptureBusy() {
    }

    public void onReplyError() {
    }

    public void onVideoCamera(String path) {
    }

    public void onRecordStopAudio(String peerId, String recordPath) {
    }

    public void onRecordStopVideo(String peerId, String recordPath) {
    }
}
