/*
 * Collects static file helpers that log failures through WsLogUtil instead of throwing, except
 * copyFile, which passes its IOException on. createNewFile and compressBmpToFile create any
 * missing parent directories first. writeObject and readObject form a pair for serialized storage,
 * and readObject accepts only a list of classes the caller gives. deepCopy uses the same
 * serialization in memory.
 */
package com.garrozo.iehp.pelreren.iehp.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件读写：对象序列化缓存、场景/联动的 txt 文件
 */
public class FileUtil {

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * Gives the same result as isFileExist.
     */
    public static boolean isExistFile(String path) {
        return isFileExist(path);
    }

    public static void createDir(File dir) {
        // mkdirs creates every missing parent too. Its result is not checked, so a failure only
        // shows when a later write fails.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 创建文件（连同上级目录），已存在则直接返回
     */
    public static File createNewFile(String path) {
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                createDir(file.getParentFile());
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            WsLogUtil.e("createNewFile " + e.getMessage());
        }
        return file;
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static void copyFile(File src, String destPath) throws IOException {
        // The destination is created if absent and truncated if present. Try-with-resources closes
        // both streams even when read or write throws.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(createNewFile(destPath))) {
            byte[] buf = new byte[8192];
            int len;
            // read returns -1 at end of stream. Only the len bytes actually read are written,
            // because the last chunk is usually shorter than 8192.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }

    public static ArrayList<File> getAllFiles(File dir) {
        ArrayList<File> files = new ArrayList<>();
        // listFiles gives null when dir is not a directory or cannot be read, which yields an
        // empty list. Only direct children that are regular files are kept, and subdirectories are
        // not entered.
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                if (f.isFile()) {
                    files.add(f);
                }
            }
        }
        return files;
    }

    /**
     * 读取文本文件，读不到时返回空串
     */
    public static String readTxtFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // All bytes are gathered first and decoded once, so a UTF-8 character split across two
            // 8192-byte reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            WsLogUtil.e("readTxtFile " + e.getMessage());
            return "";
        }
    }

    /**
     * 图片保存为 JPEG 文件（连同上级目录）
     */
    public static void compressBmpToFile(Bitmap bitmap, File file, Context context) {
        if (file.getParentFile() != null) {
            createDir(file.getParentFile());
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            WsLogUtil.e("compressBmpToFile " + e.getMessage());
        }
    }

    public static void writeObject(Object object, File file) {
        // An existing file is overwritten. A non-serializable object in the graph throws
        // NotSerializableException, which is only logged.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            WsLogUtil.e("writeObject " + e.getMessage());
        }
    }

    /**
     * 读取序列化的对象，只接受给出的类；文件不存在、读取失败或含其它类时返回 null
     */
    public static Object readObject(String path, final Class<?>... allowed) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                for (Class<?> type : allowed) {
                    // Names must match exactly. Every class in the stored graph must be listed,
                    // including element types, wrapper types such as Integer, and array types.
                    if (type.getName().equals(desc.getName())) {
                        return super.resolveClass(desc);
                    }
                }
                // InvalidClassException is an IOException, so a class that is not allowed lands in
                // the catch below and yields null.
                throw new InvalidClassException(desc.getName(), "not allowed");
            }
        }) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            WsLogUtil.e("readObject " + e.getMessage());
            return null;
        }
    }

    /**
     * 序列化方式深拷贝列表，元素须可序列化
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Copying into an ArrayList first means the written object is always an ArrayList,
            // whatever list type src is. A null src throws NullPointerException here.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            // Reading the bytes back builds new instances of every element and of everything they
            // reference.
            return (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            WsLogUtil.e("deepCopy " + e.getMessage());
            // Failure returns an empty list, not null.
            return new ArrayList<>();
        }
    }
}
