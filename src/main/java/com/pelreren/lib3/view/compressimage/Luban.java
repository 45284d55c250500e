/*
 * Compresses a batch of image files one after another on a single background thread and reports
 * each result to a listener on the main thread. Callers configure it with the chained setters and
 * then call launch; the thread reads the path list and settings from the fields while it runs. For
 * each path, compress either returns the source file untouched when it is small enough, or decodes
 * a downsampled bitmap sized by computeSize. It then optionally rotates the bitmap by the EXIF
 * angle from readDegree and writes it as a new JPEG into the target directory.
 */
package com.pelreren.lib3.view.compressimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：按尺寸缩小取样、按 EXIF 转正，再以 JPEG 存到目标目录。
 * 不大于 ignoreBy（KB）的图片原样返回。在后台线程压缩，结果回到主线程。
 */
public class Luban {
    /**
     * JPEG quality on the 0–100 scale passed to Bitmap.compress.
     */
    private static final int QUALITY = 60;

    /**
     * load appends, so calling it twice compresses both lists; paths are handled in list order.
     */
    private final List<String> paths = new ArrayList<>();
    private boolean rotatingImage;
    /**
     * Threshold in kilobytes; compress multiplies it by 1024 to compare it with the file size in
     * bytes.
     */
    private int ignoreSize = 100;
    private String targetDir;
    private OnCompressListener listener;
    /**
     * Bound to the main looper so callbacks run on the UI thread whichever thread calls launch.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns a fresh builder on each call, so settings from one batch do not carry over to
     * another.
     */
    public static Luban getInstance() {
        return new Luban();
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban isRotatingImage(boolean rotating) {
        rotatingImage = rotating;
        return this;
    }

    public Luban ignoreBy(int size) {
        ignoreSize = size;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onStart runs synchronously on the caller's thread before any compression starts.
     */
    public void launch() {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final String path : paths) {
                    try {
                        final File file = compress(path);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(new FileBean(path, file));
                            }
                        });
                    } catch (final Exception e) {
                        // A failure on one image is posted to onError and the loop moves on to the
                        // next path.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Without a listener nothing is posted, yet the compression work still runs and writes files.
     */
    private void post(Runnable runnable) {
        if (listener != null) {
            handler.post(runnable);
        }
    }

    File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.exists()) {
            throw new IOException("file not found: " + path);
        }
        // Long arithmetic keeps the product from overflowing int; with the default 100 the cutoff
        // is 102400 bytes, and files at or below it come back unchanged.
        if (source.length() <= ignoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the sample size can be chosen
        // before any pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null when the data cannot be decoded as an image.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        if (rotatingImage) {
            int degree = readDegree(path);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        // Without a target directory the JPEG is written next to the source file.
        File dir = targetDir != null ? new File(targetDir) : source.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name combines the current millisecond with a random number below 1000.
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        // The finally block closes the stream and recycles the bitmap even when encoding throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    /**
     * 短边缩到 1080 左右的取样倍数（2 的幂）
     */
    private static int computeSize(int width, int height) {
        // Example: 4000x3000 gives short side 3000; 3000/2=1500 ≥ 1080 so size becomes 2, then
        // 3000/4=750 stops the loop, decoding at 2000x1500. A short side of 2159 stays at 1 since
        // 2159/2=1079.
        int shortSide = Math.min(width, height);
        int size = 1;
        while (shortSide / (size * 2) >= 1080) {
            size *= 2;
        }
        return size;
    }

    /**
     * Maps the EXIF orientation to a clockwise angle; mirrored orientations, a missing tag or an
     * unreadable file all give 0, meaning no rotation.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
