/*
 * Records audio to WAV files through the shared RecordManager and reports each finished file to
 * one registered callback. initRecord sets the format and output directory and registers the
 * listeners. doPlay, doPause and doStop then drive recording. The isStart and isPause flags are
 * updated both by these calls and by the state listener, and they decide which manager call each
 * method makes. When a file is produced, the result listener measures its size and duration and
 * passes both to the AudioUtilResult.
 */
package com.pelreren.client3.message.rongim.audio;

import android.app.Application;
import android.media.MediaPlayer;

import com.pelreren.client3.message.rongim.audio.listener.RecordFftDataListener;
import com.pelreren.client3.message.rongim.audio.listener.RecordResultListener;
import com.pelreren.client3.message.rongim.audio.listener.RecordSoundSizeListener;
import com.pelreren.client3.message.rongim.audio.listener.RecordStateListener;
import com.pelreren.client3.message.rongim.audio.utils.Logger;
import com.httplibrary.unit.ImCommonLibConfig;
import com.httplibrary.unit.ImLogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class AudioUtil {

    final RecordManager recordManager;
    private static AudioUtil audioUtil;
    private AudioUtilResult audioUtilResult = null;
    public static AudioUtil getInstance(){
        if (audioUtil == null){
            audioUtil = new AudioUtil();
        }
        return audioUtil;
    }
    public AudioUtil() {
        recordManager =  RecordManager.getInstance();
    }



    /**
     * True from a pause until a resume. doPause and doPlay set it directly, and the state listener
     * also sets it.
     */
    private boolean isPause = false;

    /**
     * Becomes true only when the state listener reports RECORDING. IDLE, STOP and FINISH clear
     * both flags.
     */
    private boolean isStart = false;
    /**
     * 录音或暂停中时不重新初始化
     * @param application
     */
    public void initRecord(Application application){
        // Skipping while a session is active keeps its format, directory and listeners from being
        // replaced partway through.
        if(isPause || isStart)return;
        recordManager.init(application, ImCommonLibConfig.isDebugRequestUrl);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordDir(String.format(ImCommonLibConfig.FILE_AUDIO_UPLOAD_PATH));
        initRecordEvent();
    }
    private void initRecordEvent(){

        //录音状态回调
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("onStateChange %s", state.name());
                switch (state) {
                    case PAUSE:
                        ImLogUtil.e("暂停中");
                        isPause = true;
                        break;
                    case IDLE:
                        isPause = false;
                        isStart = false;
                        ImLogUtil.e("空闲中");
                        break;
                    case RECORDING:
                        ImLogUtil.e("录音中");
                        isPause = false;
                        isStart = true;
                        break;
                    case STOP:
                        ImLogUtil.e("停止");
                        isPause = false;
                        isStart = false;
                        break;
                    case FINISH:
                        ImLogUtil.e("录音结束");
                        isPause = false;
                        isStart = false;
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Logger.i("onError %s", error);
            }
        });

        //声音大小回调
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {

                ImLogUtil.e(String.format(Locale.getDefault(),"声音大小：%s db",soundSize));
            }
        });

        //文件结果回调
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Both values are truncated by integer division. For example, 2,560 bytes logs as
                // 2 kb, and 2,999 ms logs as 2 seconds.
                ImLogUtil.e("录音文件： "+result.getAbsolutePath()+"--文件大小："+result.length()/1024L+"kb");
                ImLogUtil.e("录音文件时长： "+getAudioFileVoiceTime(result.getAbsolutePath())/1000L);
                if (audioUtilResult!=null)
                {
                    // The callback gets three decimal strings: the absolute path, the size in
                    // whole KB and the duration in whole seconds. The duration is measured again
                    // here with a second MediaPlayer pass, and nothing is sent when no callback is
                    // registered.
                    audioUtilResult.callBackResult(result.getAbsolutePath(),result.length()/1024L+"",getAudioFileVoiceTime(result.getAbsolutePath())/1000L+"");
                }
            }
        });


        //fft 傅里叶转换回调
        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {

            }
        });
    }

    public void doStop(){
        // A paused session is resumed through doPlay before stop is called.
        if(isPause){
            doPlay();
        }
        recordManager.stop();
    }

    public void doPause(){
        // Pausing is ignored until the state listener has reported RECORDING.
        if (!isStart) return;
        recordManager.pause();
        isPause = true;
    }
    public void doPlay(){
        // Resumes when paused, starts when neither started nor paused, and does nothing while
        // already recording.
        if(isPause){
            recordManager.resume();
            isPause = false;
        }else if(!isStart){
            recordManager.start();
        }
    }

    public void setAudioUtilResult(AudioUtilResult audioUtilResult) {
        // Replaces any earlier callback, and passing null stops results from being forwarded.
        this.audioUtilResult = audioUtilResult;
    }

    public interface AudioUtilResult{
        void callBackResult(String filePaht,String filesize,String voiceTime);
    }

    /**
     * 获取音频文件的时长
     *
     * @param filePath 文件路径
     * @return 音频文件的时长
     */
    public long getAudioFileVoiceTime(String filePath) {
        // Returns the duration in milliseconds from MediaPlayer after a blocking prepare. It stays
        // 0 for a null or empty path, or when setDataSource or prepare throws an IOException,
        // which is logged.
        long videoLength = 0;
        if (null != filePath && !filePath.isEmpty()) {
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(filePath);
                mp.prepare();
                videoLength = mp.getDuration();
            } catch (IOException e) {
                ImLogUtil.i(e.getMessage());
            }
            mp.stop();
            mp.reset();
            mp.release();
        }
        return videoLength;
    }
}
