/*
 * Handles alarm images and captured frames. It checks an image URL for an encryption flag,
 * downloads and decodes an image on the shared app thread pool, and hands the result back on the
 * main thread. It also saves captured bitmaps as JPEG files. Download failures reach callers
 * through ImageLoadListener, not through exceptions.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.pelreren.iehp.smart.shkit.AppThreadPoolExecutor;
import com.videogo.exception.InnerException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 萤石摄像头的告警图片与截图
 */
public class EZUtils {

    /**
     * A handler on the main looper: views may only be touched from that thread, so download
     * results are posted here.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 告警图片地址带isEncrypted=1时图片已加密
     */
    public static boolean isEncrypt(String url) {
        return url != null && url.contains("isEncrypted=1");
    }

    /**
     * 下载告警图片显示到imageView上（verifyCode为设备验证码），失败时回调listener
     */
    public static void loadImage(Context context, ImageView imageView, String url, String verifyCode, ImageLoadListener listener) {
        AppThreadPoolExecutor.getExecutorServiceInstance().execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    byte[] data = out.toByteArray();
                    // Decoding returns null for data that is not a recognised image, and that
                    // takes the same failure path as a network error.
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } finally {
                    conn.disconnect();
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            final Bitmap result = bitmap;
            MAIN.post(() -> {
                if (result != null) {
                    imageView.setImageBitmap(result);
                } else if (listener != null) {
                    listener.onLoadFailed();
                }
            });
        });
    }

    /**
     * 截图保存为JPEG文件，保存失败抛出InnerException
     */
    public static void saveCapturePictrue(String filePath, Bitmap bitmap) throws InnerException {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            // An I/O failure is rethrown as InnerException with code -1 and the original message.
            throw new InnerException(-1, e.getMessage());
        }
    }

    /**
     * Called on the main thread when no bitmap could be produced.
     */
    public interface ImageLoadListener {
        void onLoadFailed();
    }
}
