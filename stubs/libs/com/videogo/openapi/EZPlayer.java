/*
 * Stand-in for the EZVIZ SDK's EZPlayer (not the real SDK). No video comes in: starts succeed and
 * are reported to the handler the app sets with the SDK's message codes, a capture gives a plain
 * grey frame while playing, and a playback's OSD time runs from its start at the chosen rate
 * until the end of the recording is reported.
 */
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.util.Calendar;

public class EZPlayer {

    private static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    private static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
    private static final int MSG_REALPLAY_VOICETALK_STOP = 115;
    private static final int MSG_REMOTEPLAYBACK_PLAY_FINISH = 201;
    private static final int MSG_REMOTEPLAYBACK_PLAY_SUCCESS = 205;

    private Handler handler;
    private boolean realPlaying;
    private Calendar playbackFrom;
    private Calendar playbackEnd;
    private long playbackStartedAt;
    private float rate = 1f;

    EZPlayer() {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
    }

    public void setPlayVerifyCode(String verifyCode) {
    }

    public boolean startRealPlay() {
        realPlaying = true;
        send(MSG_REALPLAY_PLAY_SUCCESS);
        return true;
    }

    public boolean stopRealPlay() {
        realPlaying = false;
        return true;
    }

    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        playbackFrom = (Calendar) startTime.clone();
        playbackEnd = (Calendar) stopTime.clone();
        playbackStartedAt = SystemClock.uptimeMillis();
        send(MSG_REMOTEPLAYBACK_PLAY_SUCCESS);
        scheduleFinish();
        return true;
    }

    public boolean stopPlayback() {
        playbackFrom = null;
        if (handler != null) {
            handler.removeMessages(MSG_REMOTEPLAYBACK_PLAY_FINISH);
        }
        return true;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate playbackRate) {
        if (playbackRate == null || playbackFrom == null) {
            return false;
        }
        playbackFrom = getOSDTime();
        playbackStartedAt = SystemClock.uptimeMillis();
        rate = playbackRate.speed;
        scheduleFinish();
        return true;
    }

    /** Time of the frame on show: now while live, the position in the recording during a playback. */
    public Calendar getOSDTime() {
        if (playbackFrom != null) {
            long played = (long) ((SystemClock.uptimeMillis() - playbackStartedAt) * rate);
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(Math.min(playbackFrom.getTimeInMillis() + played, playbackEnd.getTimeInMillis()));
            return time;
        }
        return realPlaying ? Calendar.getInstance() : null;
    }

    public Bitmap capturePicture() {
        if (!realPlaying && playbackFrom == null) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    public boolean startLocalRecordWithFile(String path) {
        return realPlaying || playbackFrom != null;
    }

    public boolean stopLocalRecord() {
        return true;
    }

    public boolean openSound() {
        return true;
    }

    public boolean closeSound() {
        return true;
    }

    public boolean startVoiceTalk() {
        send(MSG_REALPLAY_VOICETALK_SUCCESS);
        return true;
    }

    public boolean stopVoiceTalk() {
        send(MSG_REALPLAY_VOICETALK_STOP);
        return true;
    }

    public void setVoiceTalkStatus(boolean talking) {
    }

    public void release() {
        stopRealPlay();
        stopPlayback();
        handler = null;
    }

    private void send(int what) {
        if (handler != null) {
            handler.obtainMessage(what).sendToTarget();
        }
    }

    private void scheduleFinish() {
        if (handler != null) {
            handler.removeMessages(MSG_REMOTEPLAYBACK_PLAY_FINISH);
            long left = (long) ((playbackEnd.getTimeInMillis() - playbackFrom.getTimeInMillis()) / rate);
            handler.sendEmptyMessageDelayed(MSG_REMOTEPLAYBACK_PLAY_FINISH, left);
        }
    }
}
