/*
 * Writes bitmaps as full-quality JPEG files under the app's Pictures directory. saveImageToGallery
 * builds the path with getSavePath and writes it through saveBitmapFile, and only if that succeeds
 * does it broadcast a media scan for the file so gallery apps can list it.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtil {

    /**
     * 图片保存路径：应用图片目录下的 name.jpg
     */
    public static String getSavePath(Context context, String name) {
        // getExternalFilesDir returns null when external storage is not available, so internal app
        // storage is used instead.
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name "qr" gives <dir>/qr.jpg; saving again with the same name overwrites that file.
        return new File(dir, name + ".jpg").getPath();
    }

    /**
     * 保存到相册目录并通知媒体库，返回文件路径，失败返回 null
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String name) {
        String path = getSavePath(context, name);
        // A null bitmap or a write error returns null and skips the media scan.
        if (!saveBitmapFile(bitmap, path)) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return path;
    }

    public static boolean saveBitmapFile(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(filePath);
        // Missing parent directories are created first, because FileOutputStream cannot create
        // them and would fail.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // try-with-resources closes the stream on success and on error; quality 100 is the highest
        // JPEG quality.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
