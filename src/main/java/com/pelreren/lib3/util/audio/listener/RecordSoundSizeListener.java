/*
 * Receives the decibel level that RecordHelper computes for each recorded buffer.
 */
package com.pelreren.lib3.util.audio.listener;

/**
 * 录音音量（分贝）
 */
public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
