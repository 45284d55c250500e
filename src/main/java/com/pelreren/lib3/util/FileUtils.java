/*
 * Deletion helpers: delete removes one regular file by path, deleteFile removes a file or a whole
 * directory tree depth-first, and isExistDirectory checks that a path is a directory.
 */
package com.pelreren.lib3.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除文件
     */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Directories and missing paths return false and nothing is deleted.
        return file.isFile() && file.delete();
    }

    /**
     * 删除文件或目录（含子文件）
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an IO error; children are deleted first because a
            // non-empty directory cannot be deleted.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    public static boolean isExistDirectory(String path) {
        return path != null && new File(path).isDirectory();
    }
}
