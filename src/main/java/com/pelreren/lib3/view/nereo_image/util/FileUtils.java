/*
 * Creates a new, empty, uniquely named .jpg file for a camera shot, in the app's external pictures
 * directory or, when that returns null, in the internal cache directory.
 */
package com.pelreren.lib3.view.nereo_image.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照用的临时文件
 */
public class FileUtils {

    /**
     * 在应用的图片目录（不可用时在缓存目录）建一个新的空 jpg 文件
     */
    public static File createTmpFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The timestamp prefix is only a readable base, and createTempFile appends a random part,
        // so two calls in the same second still get different files.
        String name = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return File.createTempFile(name, ".jpg", dir);
    }
}
