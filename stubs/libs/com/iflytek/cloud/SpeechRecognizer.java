/*
 * Stand-in for iFlytek MSC's SpeechRecognizer (not the real SDK). There is no speech engine and no
 * microphone: a listening session begins, ends, and gives one final result in MSC's JSON form with
 * the words said (say) before it, or none. Callbacks come on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final String EMPTY_RESULT = "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[]}";

    private static String words = "";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.main.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** The words the next listening session hears. */
    public static void say(String text) {
        words = text;
    }

    public int startListening(RecognizerListener listener) {
        String heard = words;
        words = "";
        String result = heard.isEmpty() ? EMPTY_RESULT
                : "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":"
                + JSONObject.quote(heard) + "}]}]}";
        main.post(() -> {
            listener.onBeginOfSpeech();
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(result), true);
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
    }

    /** Drops a session whose callbacks have not come yet. */
    public void cancel() {
        main.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
