/*
 * Wraps one MediaPlayer for the object's whole lifetime. playUrl resets it, loads the address and
 * prepares asynchronously, and the prepared callback then starts playback.
 */
package com.pelreren.client3.message.rongim.audio;

import android.media.MediaPlayer;

import com.pelreren.lib3.util.LogUtil;

import java.io.IOException;

/**
 * 播放聊天中的语音：playUrl 设置地址并在准备好后播放
 */
public class VoicePlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;

    public void playUrl(String url) {
        prepared = false;
        // reset returns the player to the idle state that setDataSource requires, and stops any
        // clip still playing.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            LogUtil.e("VoicePlayer", "playUrl: " + e.getMessage());
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void play() {
        // Does nothing before the current clip is prepared, or after a failed load.
        if (prepared) {
            mediaPlayer.start();
        }
    }
}
