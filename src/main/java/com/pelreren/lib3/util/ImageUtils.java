/*
 * Bitmap helpers: decode a local file downsampled to fit a maximum size, download a URL into a
 * Drawable, draw any Drawable into a Bitmap, and write a JPEG into an images folder under the
 * cache directory held by SystemConfig.
 */
package com.pelreren.lib3.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.pelreren.lib3.http.rsa.SystemConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片工具：缩放读取、网络图片、保存
 */
public class ImageUtils {

    /**
     * 按最大宽高缩小读取本地图片
     */
    public static Bitmap revitionImageSize(String path, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the header, which fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = new BufferedInputStream(new FileInputStream(new File(path)))) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // The sample doubles until both sides fit: 4000x3000 into 1080x1920 goes from 1 to 2
        // (2000x1500) to 4 (1000x750), which fits, so the sample is 4.
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        // The file is opened again for the real decode because the first stream has already been
        // read and closed.
        options.inJustDecodeBounds = false;
        try (InputStream in = new BufferedInputStream(new FileInputStream(new File(path)))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * 下载网络图片（须在子线程调用）
     */
    public static Drawable convertUrlToDrawable(String url) throws IOException {
        // Blocks on network IO; Android throws NetworkOnMainThreadException when this runs on the
        // main thread.
        try (InputStream in = new URL(url).openStream()) {
            return Drawable.createFromStream(in, "image");
        }
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A drawable that already wraps a bitmap hands it back directly, with no drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic size is -1 for drawables without one, such as a plain color, so each side is
        // at least 1 pixel, which createBitmap requires.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw(), which draws only inside them.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到缓存目录下的 images，返回文件路径
     */
    public static String saveImage(Bitmap bitmap, String name, int quality) throws IOException {
        // Relies on SystemConfig.externalCacheDir being set before this is called.
        File dir = new File(SystemConfig.externalCacheDir, "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is used as given, so the caller supplies any extension; an existing file with
        // that name is overwritten.
        File file = new File(dir, name);
        // IO errors are passed to the caller after the stream is closed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        }
        return file.getPath();
    }
}
