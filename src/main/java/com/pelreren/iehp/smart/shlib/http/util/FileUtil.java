/*
 * Writes a string as UTF-8 to a file, creating its directory first, and deletes files; write
 * errors are only logged.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 场景、联动等内容写入本地 txt 文件后再上传到文件服务器
 */
public class FileUtil {

    public static void writeStr2Txt(String content, String filePath, String fileName) {
        File dir = new File(filePath);
        if (!dir.exists()) {
            // The mkdirs result is unchecked; if creation fails, opening the file throws and the
            // catch below logs it.
            dir.mkdirs();
        }
        // Replaces any existing file of that name; content must be non-null.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.e("writeStr2Txt " + e.getMessage());
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
