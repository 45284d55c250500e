/*
 * Stand-in for the Egova P2P video-intercom SDK (not the real SDK). It speaks plain HTTP (form
 * posts, JSON answers) to the intercom server the app sets (OptionBuilder.setHttpServer; with the
 * server setting, the stand-in backend's GuardMobile): the login of a phone, remote door opening,
 * and, while logged in, the calls door stations place to this phone, fetched every half second while
 * an event listener is set (SetOnEvent).
 * No video or audio is carried: the live window shows nothing; answering, declining and hanging up
 * reach no server. Events go to the listener on the main thread.
 */
package cn.com.egova.videolibs.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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
    /** The phone logged in (its mobile), whose calls are fetched. */
    private static volatile String loginId;
    private static Thread calls;

    public static void SetOnEvent(OnEventListener eventListener) {
        listener = eventListener;
    }

    public static void clean() {
        mLiveWnd = null;
    }

    public static void loginP2P(String loginId, String sessionId, LoginCallback callback) {
        new Thread(() -> {
            JsonObject answer = post("login", "loginId", loginId, "sessionId", sessionId);
            boolean success = succeeded(answer);
            String reason = answer == null ? "no intercom server" : success ? "" : answer.get("desc").getAsString();
            if (success) {
                VideoSDK.loginId = loginId;
                fetchCalls();
            }
            MAIN.post(() -> {
                callback.onResult(success, reason);
                if (listener != null) {
                    listener.onLogin(success, reason);
                }
            });
        }).start();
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
        new Thread(() -> {
            boolean success = succeeded(post("openDoor", "loginId", loginId, "doorId", doorId));
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onOpenDoor(success);
                }
            });
        }).start();
    }

    /**
     * Started at the first login: the calls waiting at the server for the phone logged in, fetched while
     * an event listener takes them (without one they wait at the server).
     */
    private static synchronized void fetchCalls() {
        if (calls != null) {
            return;
        }
        calls = new Thread(() -> {
            while (true) {
                JsonObject answer = listener == null ? null : post("calls", "loginId", loginId);
                if (succeeded(answer)) {
                    for (JsonElement call : answer.getAsJsonArray("result")) {
                        JsonObject c = call.getAsJsonObject();
                        MAIN.post(() -> {
                            if (listener != null) {
                                listener.onCallInComing(c.get("peerID").getAsString(), c.get("doorName").getAsString(),
                                        c.get("deviceType").getAsString());
                            }
                        });
                    }
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "intercom calls");
        calls.setDaemon(true);
        calls.start();
    }

    private static boolean succeeded(JsonObject answer) {
        return answer != null && answer.get("code").getAsInt() == 10000;
    }

    /** The server's answer to a form post of the fields (name, value...), or null when it can't be reached. */
    private static JsonObject post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(httpServer + "/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
