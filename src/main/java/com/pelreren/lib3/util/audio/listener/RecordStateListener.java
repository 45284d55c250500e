/*
 * Receives RecordHelper state changes and error messages, both delivered on the main thread.
 */
package com.pelreren.lib3.util.audio.listener;

import com.pelreren.lib3.util.audio.RecordHelper;

/**
 * 录音状态变化
 */
public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
