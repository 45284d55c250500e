/*
 * Manages the app-private "apk" folder used by the update download: createFile prepares a
 * timestamped ".apk_temp" target and clears other files, UpdateService streams into
 * updateTempFile, renameFile turns it into the final ".apk", and getFileNameFromDirectory later
 * locates that package for install. The three static File fields are the state shared between
 * these steps, so createFile must run before the download reads updateTempFile. The remaining
 * helpers measure folder size and pick the oldest file so space can be freed under a fixed byte
 * limit.
 */
package com.pelreren.client3.user.update;

import android.content.Context;

import com.pelreren.lib3.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用更新文件操作工具类
 */
public class FileUtil {

    /**
     * Set by createFile; static, so every caller in the process sees the same folder.
     */
    public static File updateDir = null;            //应用文件夹
    /**
     * Assigned only by renameFile, to the path the temp file is renamed to.
     */
    public static File updateFile = null;           //更新的文件
    /**
     * Download target created by createFile and read by UpdateService's download thread, so it is
     * null until createFile has run.
     */
    public static File updateTempFile = null;       //下载临时文件

    //应用空间超过100兆清理
    public final static long ONE_HUNDRED_MEGA_BYTE = 104875600L;

    /**
     * Builds the path only; nothing is created on disk. For versionCode "25" the result ends in
     * "apk/25.apk".
     */
    public static String getApkURL(Context context, String versionCode) {
        return context.getExternalFilesDir("apk") + File.separator
                + versionCode + ".apk";
    }

    /**
     * 创建apk存放的文件夹及更新用的缓存文件
     */
    public static void createFile(Context context, String timeStamp) {
        updateDir = context.getExternalFilesDir("apk");

        // 根据已有的时间戳+文件格式 创建临时文件
        updateTempFile = new File(updateDir + File.separator
                + timeStamp + ".apk_temp");
        // The temp file is only named above; the folder must exist before createNewFile runs
        // below.
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }
        // A failed createNewFile is only printed; the download later opens the path with
        // FileOutputStream, which creates the file itself when the folder exists.
        if (!updateTempFile.exists()) {
            try {
                updateTempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //删除旧文件
        try {
            // Runs after the temp file exists so it can be kept by name; every other plain file in
            // the folder, including earlier ".apk" packages, is deleted, while subfolders are left
            // alone.
            if(updateDir.isDirectory()){
                String[] children = updateDir.list();
                if(null != children) {
                    for (int i = 0; i < children.length; i++) {
                        if(!(timeStamp + ".apk_temp").equals(children[i])) {
                            File file = new File(updateDir.toString() + File.separator + children[i]);
                            if (!file.isDirectory()) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件重命名
     */
    public static void renameFile(File sourceFile) {
        if (!sourceFile.exists()) {
            return;
        }
        // 重命名文件
        String apkSaveURL = sourceFile.getAbsolutePath();

        // Cuts at the last underscore, so ".../123.apk_temp" becomes ".../123.apk"; a path with no
        // underscore makes lastIndexOf return -1 and substring throw.
        String newFilePath = apkSaveURL.substring(0, apkSaveURL.lastIndexOf(("_")));
        File fileNewTime = new File(newFilePath);
        updateFile = fileNewTime;
        // updateFile is assigned before the rename and regardless of its outcome.
        sourceFile.renameTo(fileNewTime);
    }

    /**
     * 当已有空间加将要下载文件空间大于100兆时删除最旧的文件，直到空间满足
     * 1. 空间满足后返回false
     * 2. 参数无效或无法继续删除文件时返回true
     */
    public static boolean checkAndDeleteFile(File fileDir, long fileSize) throws Exception {
        // Returns true for a null folder or a negative size without touching anything.
        if (null == fileDir || fileSize < 0)
            return true;
        // Recomputes the folder size on each pass; for example 90 MB stored plus a 20 MB download
        // exceeds the limit, so the oldest file is deleted and the sum is checked again until it
        // fits (false) or nothing more can be deleted (true).
        while ((getFolderSize(fileDir) + fileSize) > ONE_HUNDRED_MEGA_BYTE) {
            //如果已有空间加将要下载文件空间大于100兆，删除旧文件
            File deleteFile = deleteLastModifyFile(fileDir);
            if (null == deleteFile || !deleteFile.delete())
                return true;
        }
        return false;
    }

    /**
     * 获得空间大小
     */
    public static long getFolderSize(File path) throws Exception {
        // Sums file lengths recursively through subfolders; an empty folder contributes 0.
        File[] fileList = path.listFiles();
        if(fileList.length < 1)
            return 0;
        long size = 0;
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    /**
     * 查找最早修改的文件
     */
    public static File deleteLastModifyFile(File path) throws Exception{
        // Deletes nothing: returns the least recently modified plain file anywhere under path, or
        // null when the tree holds no files.
        File deleteFile = null;
        List<File> fileList = new ArrayList<File>();
        File[] files = path.listFiles();
        if(files.length < 1)
            return null;
        //文件夹下只有一个文件，且不是文件夹，返回该文件
        if(files.length < 2 && !files[0].isDirectory())
            return files[0];
        //循环需要两个以上文件或一个文件夹的文件列表
        for (int i = 0; i < files.length; i++) {
            // Each subfolder contributes its own oldest file as a candidate; empty subfolders
            // contribute none.
            if(files[i].isDirectory()) {
                File file = deleteLastModifyFile(files[i]);
                if(null != file)
                    fileList.add(file);
            }else{
                // Tracks the oldest plain file directly in this folder.
                if (deleteFile == null)
                    deleteFile = files[i];
                else if (files[i].lastModified() < deleteFile.lastModified())
                    deleteFile = files[i];
            }
        }
        // When subfolders gave candidates, the local oldest joins them and the earliest
        // lastModified among all wins; otherwise the local oldest is returned as is.
        if(fileList.size() != 0) {
            if (deleteFile != null)
                fileList.add(deleteFile);
            deleteFile = fileList.get(0);
            if (fileList.size() > 1) {
                for (int i = 1; i < fileList.size(); i++) {
                    File file = fileList.get(i);
                    if(file.lastModified() < deleteFile.lastModified()) {
                        deleteFile = fileList.get(i);
                    }
                }
            }
        }
        return deleteFile;
    }

    /**
     * 删除目录及其子目录下的APK安装包
     */
    public static void deleteAPKFile(String path) {
        // Walks the tree and removes only names ending in ".apk"; temp files and folders stay. An
        // error is printed and ends the walk.
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                String[] children = file.list();
                if(null != children) {
                    for (int i = 0; i < children.length; i++) {
                        File delete = new File(path + File.separator + children[i]);
                        if (!delete.isDirectory()) {
                            if (children[i].endsWith(".apk")) {
                                delete.delete();
                            }
                        } else if (delete.isDirectory()) {
                            deleteAPKFile(path + File.separator + children[i]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除apk目录下其它版本文件
     *
     * @param path apk目录
     * @return apk名称
     */
    public static String getFileNameFromDirectory(String path) {
        // The name kept is the last ".apk" in the order File.list returns; every other entry not
        // ending in ".apk_temp" is passed to FileUtils.deleteFile.
        try {
            String apkName = "";
            File file = new File(path);
            if (file.isDirectory()) {
                String[] children = file.list();
                if(null != children) {
                    for (int i = 0; i < children.length; i++) {
                        if (children[i].endsWith(".apk")) {
                            apkName = children[i];
                        } else {
                            if (!children[i].endsWith(".apk_temp")) {
                                FileUtils.deleteFile(new File(path + File.separator + children[i]));
                            }
                        }
                    }
                }
            }
            // An empty string means no package was found or the path is not a folder; an exception
            // also yields "".
            return apkName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
