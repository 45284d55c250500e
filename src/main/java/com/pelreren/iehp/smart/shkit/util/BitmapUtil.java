/*
 * Writes a bitmap to a file path as a full-quality JPEG, creating missing parent directories
 * first; an I/O failure is printed and swallowed, so the caller gets no sign that the write
 * failed.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 以JPEG保存到filePath
     */
    public static void saveBitmapFile(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
