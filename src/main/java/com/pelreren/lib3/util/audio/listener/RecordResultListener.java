/*
 * Receives the finished recording, which RecordHelper posts on the main thread.
 */
package com.pelreren.lib3.util.audio.listener;

import java.io.File;

/**
 * 录音结束，返回录音文件
 */
public interface RecordResultListener {

    void onResult(File result);
}
