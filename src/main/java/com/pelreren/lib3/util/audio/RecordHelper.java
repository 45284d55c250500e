/*
 * Records microphone audio as 16 kHz mono 16-bit PCM on a background thread and turns the file
 * into a WAV when recording ends. The volatile state field is the only signal between threads.
 * start launches the thread in RECORDING, pause, resume and stop flip the state, and the loop
 * reads until stop sets STOP. The thread then releases the AudioRecord, fills in the WAV header,
 * reports the file and returns to IDLE. Listener calls are posted to the main thread.
 */
package com.pelreren.lib3.util.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.pelreren.lib3.util.audio.listener.RecordFftDataListener;
import com.pelreren.lib3.util.audio.listener.RecordResultListener;
import com.pelreren.lib3.util.audio.listener.RecordSoundSizeListener;
import com.pelreren.lib3.util.audio.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音：16kHz 单声道 16 位 PCM 写入文件，停止时加 WAV 头；回调在主线程
 */
public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private static final int SAMPLE_RATE = 16000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because pause, resume and stop write it from the caller's thread while the record
     * loop reads it on its own thread.
     */
    private volatile RecordState state = RecordState.IDLE;
    /**
     * Set directly by RecordManager; when a listener is null, its callback is skipped.
     */
    RecordStateListener recordStateListener;
    RecordSoundSizeListener recordSoundSizeListener;
    RecordResultListener recordResultListener;
    RecordFftDataListener recordFftDataListener;
    private Thread recordThread;

    void start(final File file) {
        // Only an idle, finished or stopped helper can start; a call while recording or paused is
        // ignored.
        if (state != RecordState.IDLE && state != RecordState.FINISH && state != RecordState.STOP) {
            return;
        }
        // 上一段录音停止后仍在收尾（写完文件、回调结果），等它结束，免得它接着录进旧文件或结束新录音
        if (recordThread != null) {
            try {
                // join blocks the calling thread until the previous record loop has written its
                // header and posted its callbacks.
                recordThread.join();
            } catch (InterruptedException e) {
                return;
            }
        }
        // getMinBufferSize returns a negative error code for unsupported settings, so the
        // 2048-byte floor also covers that case.
        final int bufferSize = Math.max(2048, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            notifyError("录音初始化失败");
            return;
        }
        // The state must be RECORDING before the thread starts; otherwise the loop condition would
        // be false and the thread would exit at once.
        setState(RecordState.RECORDING);
        recordThread = new Thread(() -> record(audioRecord, bufferSize, file));
        recordThread.start();
    }

    private void record(AudioRecord audioRecord, int bufferSize, File file) {
        long pcmLength = 0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Reserves 44 zero bytes for the WAV header, which writeWavHeader fills in once the
            // PCM length is known.
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            while (state == RecordState.RECORDING || state == RecordState.PAUSE) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                // During PAUSE the loop still reads from the microphone but discards the data, so
                // the paused stretch is absent from the file.
                if (state == RecordState.RECORDING && n > 0) {
                    out.write(buffer, 0, n);
                    pcmLength += n;
                    notifySoundSize(buffer, n);
                }
            }
        } catch (IOException e) {
            notifyError("录音写入失败");
            return;
        } finally {
            // Runs on every exit from the try, including a write error, so the AudioRecord is
            // stopped and released in every case.
            audioRecord.stop();
            audioRecord.release();
        }
        try {
            writeWavHeader(file, pcmLength);
        } catch (IOException e) {
            notifyError("录音写入失败");
            return;
        }
        // FINISH and then IDLE are set back to back, and listeners get both changes, posted in
        // that order.
        setState(RecordState.FINISH);
        mainHandler.post(() -> {
            if (recordResultListener != null) {
                recordResultListener.onResult(file);
            }
        });
        setState(RecordState.IDLE);
    }

    void pause() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.PAUSE);
        }
    }

    void resume() {
        if (state == RecordState.PAUSE) {
            setState(RecordState.RECORDING);
        }
    }

    void stop() {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            setState(RecordState.STOP);
        }
    }

    /**
     * Computes loudness by reading 16-bit little-endian samples, taking the root mean square, then
     * 20·log10. Samples of 10000 throughout give an RMS of 10000 and 80 dB. Silence, or an RMS of
     * 1 or less, gives 0.
     */
    private void notifySoundSize(byte[] buffer, int length) {
        if (recordSoundSizeListener == null) {
            return;
        }
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            // The low byte is masked to unsigned while the high byte keeps its sign, and the short
            // cast yields the signed sample.
            int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += (long) sample * sample;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / (double) samples);
        final int db = rms > 1 ? (int) (20 * Math.log10(rms)) : 0;
        mainHandler.post(() -> recordSoundSizeListener.onSoundSize(db));
    }

    private void setState(final RecordState newState) {
        state = newState;
        // newState is captured, so listeners see each change in order even if state moves on
        // before the post runs.
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onStateChange(newState);
            }
        });
    }

    private void notifyError(final String error) {
        setState(RecordState.IDLE);
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onError(error);
            }
        });
    }

    /**
     * Writes the 44-byte PCM header over the placeholder. The RIFF size is the data length plus 36
     * and format 1 is PCM, with one channel at 16000 Hz. The byte rate is 16000 × 2 = 32000, block
     * align is 2, and there are 16 bits per sample.
     */
    private static void writeWavHeader(File file, long pcmLength) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            int byteRate = SAMPLE_RATE * 2;
            raf.seek(0);
            raf.writeBytes("RIFF");
            // RandomAccessFile writes big-endian while WAV fields are little-endian, hence
            // reverseBytes on every number.
            raf.writeInt(Integer.reverseBytes((int) (pcmLength + 36)));
            raf.writeBytes("WAVEfmt ");
            raf.writeInt(Integer.reverseBytes(16));
            raf.writeShort(Short.reverseBytes((short) 1));
            raf.writeShort(Short.reverseBytes((short) 1));
            raf.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            raf.writeInt(Integer.reverseBytes(byteRate));
            raf.writeShort(Short.reverseBytes((short) 2));
            raf.writeShort(Short.reverseBytes((short) 16));
            raf.writeBytes("data");
            raf.writeInt(Integer.reverseBytes((int) pcmLength));
        }
    }
}
