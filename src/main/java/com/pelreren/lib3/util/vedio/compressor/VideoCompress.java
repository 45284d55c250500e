/*
 * Stand-in for the video compressor engine (MediaCodec transcoding; not the real engine): writes
 * the source to the destination unchanged, reporting progress, and calls back on the main thread.
 */
package com.pelreren.lib3.util.vedio.compressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频压缩（中等质量）
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Calls onStart on the caller's thread, then copies srcPath to destPath on a new thread in 64
     * KB chunks. It posts onProgress for each chunk, then onSuccess or onFail, to the main thread.
     */
    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            File src = new File(srcPath);
            File dest = new File(destPath);
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            // Floored at 1 so the percentage never divides by zero.
            long total = Math.max(1, src.length());
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Percentage of bytes copied so far: 32 KB done of 128 KB gives 25.
                    final float percent = done * 100f / total;
                    handler.post(() -> listener.onProgress(percent));
                }
                // Posted after every progress update, so on the main thread it arrives after the
                // last onProgress.
                handler.post(listener::onSuccess);
            } catch (Exception e) {
                // Any exception, including a missing source, ends in onFail; a partly written
                // destination is left in place.
                handler.post(listener::onFail);
            }
        }).start();
    }
}
