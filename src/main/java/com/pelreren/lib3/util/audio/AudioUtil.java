/*
 * Wraps RecordManager in a lazily created singleton that records WAV files into an audio folder
 * under the external cache directory. It exposes start, pause, resume and stop. Two flags, isStart
 * and isPause, mirror the recorder's state: the state listener resets them, and the control
 * methods read and set them to decide which RecordManager call to make. When a recording finishes,
 * the result listener measures the file's size in KB and its duration in seconds through
 * MediaPlayer. It passes both as strings to the registered AudioUtilResult callback.
 */
package com.pelreren.lib3.util.audio;

import android.app.Application;
import android.media.MediaPlayer;

import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.rsa.SystemConfig;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.audio.listener.RecordFftDataListener;
import com.pelreren.lib3.util.audio.listener.RecordResultListener;
import com.pelreren.lib3.util.audio.listener.RecordSoundSizeListener;
import com.pelreren.lib3.util.audio.listener.RecordStateListener;
import com.pelreren.lib3.util.audio.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class AudioUtil {
    private static AudioUtil audioUtil;

    private AudioUtilResult audioUtilResult = null;

    public static AudioUtil getInstance() {
        if (null == audioUtil) {
            audioUtil = new AudioUtil();
        }
        return audioUtil;
    }


    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * isStart is true from RECORDING until IDLE, STOP or FINISH, and isPause marks a paused
     * recording.
     */
    private boolean isPause = false;
    private boolean isStart = false;

    public void initRecord(Application application) {
        // Setup is skipped while a recording is running or paused, so the format, directory and
        // listeners are not replaced mid-recording.
        if (isPause || isStart) return;
        recordManager.init(application, CommonLibConfig.isDebugRequestUrl);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordDir(new File(SystemConfig.externalCacheDir, "audio").getPath());
        initRecordEvent();
    }


    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("onStateChange %s", state.name());
                // PAUSE only sets isPause and leaves isStart true, so doPause and doPlay still
                // treat the recording as active.
                switch (state) {
                    case PAUSE:
                        LogUtil.e("暂停中");
                        isPause = true;
                        break;
                    case IDLE:
                        isPause = false;
                        isStart = false;
                        LogUtil.e("空闲中");
                        break;
                    case RECORDING:
                        LogUtil.e("录音中");
                        isPause = false;
                        isStart = true;
                        break;
                    case STOP:
                        LogUtil.e("停止");
                        isPause = false;
                        isStart = false;
                        break;
                    case FINISH:
                        LogUtil.e("录音结束");
                        isPause = false;
                        isStart = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Logger.i("onError %s", error);
            }
        });

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                LogUtil.e(String.format(Locale.getDefault(), "声音大小：%s db", soundSize));
            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Size uses integer division, so a 1500-byte file reports 1 kb.
                LogUtil.e("录音文件： " + result.getAbsolutePath() + "--文件大小：" + result.length() / 1024 + "kb");
                LogUtil.e("录音文件时长： " +  getAudioFileVoiceTime(result.getAbsolutePath())/1000);
                if (audioUtilResult != null) {
                    // The duration is read again here, and milliseconds divided by 1000 truncate,
                    // so 2500 ms is reported as "2". The callback fires only if it was set before
                    // the result arrives.
                    audioUtilResult.callBackResult(result.getAbsolutePath(),result.length() / 1024+"",getAudioFileVoiceTime(result.getAbsolutePath())/1000+"");
                }
            }
        });

        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {

            }
        });
    }

    /**
     * A paused recording is resumed through doPlay first, so stop is issued after resume.
     */
    public void doStop() {
        if (isPause)
            doPlay();
        recordManager.stop();
    }

    public void doPause() {
        // This does nothing unless a recording has started. isPause is set at once rather than
        // waiting for the PAUSE event.
        if (!isStart) return;
        recordManager.pause();
        isPause = true;
    }

    /**
     * A paused recording resumes. Otherwise recording starts only if isStart is false, so repeated
     * calls during recording do nothing.
     */
    public void doPlay() {
        if (isPause) {
            recordManager.resume();
            isPause = false;
            return;
        }
        if (!isStart)
            recordManager.start();
    }

    /**
     * Replaces any earlier callback, and null turns off result delivery.
     */
    public void setAudioUtilResult(AudioUtilResult audioUtilResult) {
        this.audioUtilResult = audioUtilResult;
    }

    public interface AudioUtilResult {
        public void callBackResult(String path,String size,String time);
    }


    /**
     * Returns the duration in milliseconds. It returns 0 for a null or empty path, or when
     * setDataSource or prepare throws IOException.
     */
    public long getAudioFileVoiceTime(String path) {
        if (path == null || path.isEmpty())
            return 0;
        long duration = 0;
        MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(path);
                mp.prepare();
                duration = mp.getDuration();
            } catch (IOException e) {
                LogUtil.i(e.getMessage());
            }
        // MediaPlayer throws IllegalStateException when stop is called in a state that does not
        // allow it, such as after a failed prepare, so the call is guarded.
        try {
            mp.stop();
        } catch (IllegalStateException e) {
            LogUtil.i(e.getMessage());
        }
        // Reset and release free the player whether or not reading the file succeeded.
        mp.reset();
        mp.release();
        return duration;
    }
}
