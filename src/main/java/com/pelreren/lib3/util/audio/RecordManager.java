/*
 * Single shared entry point for recording. It holds the output format and directory and forwards
 * listeners into its RecordHelper. On start it builds a time-stamped file name in that directory
 * and hands the file to the helper. pause, resume and stop pass straight through to the helper.
 */
package com.pelreren.lib3.util.audio;

import android.app.Application;

import com.pelreren.lib3.util.audio.listener.RecordFftDataListener;
import com.pelreren.lib3.util.audio.listener.RecordResultListener;
import com.pelreren.lib3.util.audio.listener.RecordSoundSizeListener;
import com.pelreren.lib3.util.audio.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录音管理：格式、保存目录、监听，start/pause/resume/stop 交给 RecordHelper
 */
public class RecordManager {

    private static RecordManager instance;
    private final RecordHelper helper = new RecordHelper();
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private String recordDir;

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * @param showLog 是否输出日志（保留参数）
     */
    public void init(Application application, boolean showLog) {
        // Fills in the default cacheDir/record only when no directory is set, so a changeRecordDir
        // call made before init is kept.
        if (recordDir == null) {
            recordDir = new File(application.getCacheDir(), "record").getPath();
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.recordStateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        helper.recordSoundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.recordResultListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        helper.recordFftDataListener = listener;
    }

    /**
     * recordDir must be set by init or changeRecordDir first; a null directory makes the File
     * constructor throw.
     */
    public void start() {
        File dir = new File(recordDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Produces names of the form record_yyyyMMdd_HH_mm_ss plus ".wav" for the WAV format, with
        // resolution down to the second.
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.CHINA).format(new Date());
        helper.start(new File(dir, name + format.getExtension()));
    }

    public void pause() {
        helper.pause();
    }

    public void resume() {
        helper.resume();
    }

    public void stop() {
        helper.stop();
    }
}
