/*
 * Callback that receives spectrum data as a byte array.
 */
package com.pelreren.lib3.util.audio.listener;

/**
 * 录音的频谱数据
 */
public interface RecordFftDataListener {

    void onFftData(byte[] data);
}
