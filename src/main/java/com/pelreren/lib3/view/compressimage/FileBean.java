/*
 * Immutable result of one compression: the input path as given to Luban and the file produced,
 * which is the source file itself when it was under the size threshold.
 */
package com.pelreren.lib3.view.compressimage;

import java.io.File;

/**
 * 一张压缩结果：原图路径和压缩后的文件
 */
public class FileBean {
    private final String path;
    private final File file;

    public FileBean(String path, File file) {
        this.path = path;
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return file;
    }
}
