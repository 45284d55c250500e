/*
 * Manages the update folder at ConstantUtil.APKPATH for a downloaded apk. createFile prepares a
 * time-stamped ".apk_temp" target and clears older loose files, renameFile turns the finished temp
 * file into its ".apk" name, and getFileNameFromDirectory finds that apk later. The static
 * updateDir, updateTempFile and updateFile fields are shared state, so createFile must run before
 * anything reads them. checkAndDeleteFile, getFolderSize and deleteLastModifyFile work together to
 * free space, removing the oldest file until a download fits under a size cap.
 */
package com.pelreren.iehp.smart.shkit.activity.my.update;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApkFileUtil {

    /**
     * Set by createFile and null until it runs; UpdateService reads it to choose the download
     * folder.
     */
    public static File updateDir;
    /**
     * Set by renameFile even when the rename itself fails, because the renameTo result is not
     * checked.
     */
    public static File updateFile;
    public static File updateTempFile;// 临时文件

    /**
     * 临时文件后缀
     */
    public static final String APK_TEMP_SUB_FIX = ".apk_temp";

    /**
     * Size cap in bytes that checkAndDeleteFile applies to the folder's contents plus the next
     * download.
     */
    public static final long ONE_HUNDRED_MEGA_BYTE = 104875600L;

    /**
     * 获得URL
     */
    public static String getApkURL(String apkURL) {
        // Plain concatenation: for apkURL "x" the result is APKPATH followed by "x.apk".
        String updateURL = ConstantUtil.APKPATH + apkURL + ".apk";
        return updateURL;
    }

    /**
     * Points the shared fields at a new temp file named stampData + ".apk_temp" and creates the
     * folder and the file. It then deletes every plain file in the folder except that one,
     * including earlier apks, and keeps subdirectories.
     */
    public static void createFile(String stampData) {
        updateDir = new File(ConstantUtil.APKPATH);
        updateTempFile = new File(updateDir + File.separator
                + stampData + APK_TEMP_SUB_FIX);

        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }
        // The file is created before the sweep below, and the sweep skips it by exact name, so
        // only the new target survives; an IOException is only printed and the method carries on.
        if (!updateTempFile.exists()) {
            try {
                updateTempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            if (updateDir.isDirectory()) {
                String[] children = updateDir.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        if ((stampData + APK_TEMP_SUB_FIX).equals(children[i])) {
                            continue;
                        }
                        File mFile = new File(updateDir.toString() + File.separator
                                + children[i]);
                        if (!mFile.isDirectory()) {
                            mFile.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts the absolute path at its last "_", so "<stamp>.apk_temp" becomes "<stamp>.apk"; a path
     * with no "_" makes substring throw.
     */
    public static void renameFile(File file) {
        String fileName = file.getAbsolutePath();
        String realName = fileName.substring(0, fileName.lastIndexOf("_"));
        updateFile = new File(realName);
        file.renameTo(updateFile);
    }

    /**
     * Deletes the oldest file under path until the total size plus downSize fits the cap,
     * returning false once it fits. It returns true when path is null, when downSize is negative,
     * or when no file can be found or deleted. Example: 90,000,000 bytes stored plus 20,000,000 to
     * download is 110,000,000, which is above 104,875,600, so the oldest file is removed and the
     * sum is checked again.
     */
    public static boolean checkAndDeleteFile(File path, long downSize) throws Exception {
        if (null == path || downSize < 0) {
            return true;
        }
        while (getFolderSize(path) + downSize > ONE_HUNDRED_MEGA_BYTE) {
            File file = deleteLastModifyFile(path);
            if (file == null || !file.delete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recursive byte total of every plain file below file; expects a directory that can be listed.
     */
    public static long getFolderSize(File file) throws Exception {
        File fileList[] = file.listFiles();
        if (fileList.length < 1) {
            return 0;
        }
        long size = 0;
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size += getFolderSize(fileList[i]);
            } else {
                size += fileList[i].length();
            }
        }
        return size;
    }

    /**
     * Deletes nothing itself: it returns the plain file with the smallest lastModified anywhere
     * under file, or null when there are only empty folders. The oldest file from each subfolder
     * is collected, the oldest local file is added, and the minimum over that list wins; on a tie
     * the earlier candidate stays.
     */
    public static File deleteLastModifyFile(File file) throws Exception {
        File lastModifyFile = null;
        List<File> lastModifyFileList = new ArrayList<File>();
        File fileList[] = file.listFiles();
        if (fileList.length < 1) {
            return null;
        }
        // A single plain file is returned at once, with no comparison.
        if (fileList.length < 2 && !fileList[0].isDirectory()) {
            return fileList[0];
        }
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                File tempFile = deleteLastModifyFile(fileList[i]);
                if (tempFile != null) {
                    lastModifyFileList.add(tempFile);
                }
            } else {
                if (lastModifyFile == null) {
                    lastModifyFile = fileList[i];
                } else if (fileList[i].lastModified() < lastModifyFile.lastModified()) {
                    lastModifyFile = fileList[i];
                }
            }
        }
        if (lastModifyFileList.size() != 0) {
            if (lastModifyFile != null) {
                lastModifyFileList.add(lastModifyFile);
            }
            lastModifyFile = lastModifyFileList.get(0);
            if (lastModifyFileList.size() > 1) {
                for (int i = 1; i < lastModifyFileList.size(); i++) {
                    if (lastModifyFileList.get(i).lastModified() < lastModifyFile.lastModified()) {
                        lastModifyFile = lastModifyFileList.get(i);
                    }
                }
            }
        }
        return lastModifyFile;
    }

    /**
     * 删除指定路径下apk结尾的所有文件
     */
    public static void deleteAPKFile(String delPath) {
        try {
            File path = new File(delPath);
            if (path.isDirectory()) {
                String[] children = path.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        File file = new File(delPath + File.separator + children[i]);
                        if (!file.isDirectory()) {
                            // Only names ending exactly in ".apk" are removed, so ".apk_temp"
                            // downloads stay.
                            if (children[i].endsWith(".apk")) {
                                file.delete();
                            }
                        } else {
                            if (file.isDirectory()) {
                                deleteAPKFile(delPath + File.separator + children[i]);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定文件夹下的下载的新文件，并删除除apk和临时文件以外的文件
     *
     * @return 新文件的名字
     */
    public static String getFileNameFromDirectory(String filePath) {
        String newFileName = "";
        try {
            File path = new File(filePath);
            if (path.isDirectory()) {
                String[] children = path.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        // If several apks exist, the one listed last is returned. Other files are
                        // deleted unless they are temp files. The path is built as filePath + name
                        // with no separator, so filePath is expected to end with one.
                        if (children[i].endsWith(".apk")) {
                            newFileName = children[i];
                        } else if (!children[i].endsWith(".apk_temp")) {
                            FileUtil.deleteFile(new File(filePath + children[i]));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception throws away a name already found and returns "".
            return "";
        }
        return newFileName;
    }
}
