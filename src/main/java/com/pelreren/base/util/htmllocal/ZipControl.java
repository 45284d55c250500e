/*
 * Zip helpers built on java.util.zip. ZipFolder packs a file or a directory tree recursively into
 * one archive, and UnZipFolder extracts an archive into a directory. UpZip opens a single entry
 * and GetFileList lists entry names. Entry names are relative to the parent of the folder handed
 * to ZipFolder, and the two-argument UnZipFolder joins them back under the output directory,
 * skipping any entry that resolves outside it.
 */
package com.pelreren.base.util.htmllocal;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipControl {

    /**
     * 压缩zip
     * @param folderPath 指定压缩目录
     * @param pathName 压缩后的文件名
     */
    public static void ZipFolder(String folderPath , String pathName) throws Exception {
        ZipOutputStream zipOutputSteam = null;
        zipOutputSteam = new ZipOutputStream(new FileOutputStream(pathName));
        File file = new File(folderPath);
        // Names are made relative to the parent, so zipping /a/web gives entries that start with
        // 'web/'.
        String baseDIR=file.getParent()+File.separator;
        String fileName=file.getName();
        try {
            ZipFiles(baseDIR,fileName, zipOutputSteam);
            // finish writes the archive's central directory. close in the finally block releases
            // the output file even if packing throws.
            zipOutputSteam.finish();
        } finally {
            zipOutputSteam.close();
        }
    }

    //执行压缩
    private static void ZipFiles(String folderPath, String filePath, ZipOutputStream zipOutputSteam) throws Exception{
        if(zipOutputSteam == null)
            return;
        File file = new File(folderPath+filePath);
        if (file.isFile()) {
            // A file entry is named by its path relative to the base, e.g. 'web/css/a.css'.
            ZipEntry zipEntry = new ZipEntry(filePath);
            FileInputStream inputStream = new FileInputStream(file);
            try {
                zipOutputSteam.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];
                while((len=inputStream.read(buffer)) != -1)
                {
                    zipOutputSteam.write(buffer, 0, len);
                }
                zipOutputSteam.closeEntry();
            } finally {
                inputStream.close();
            }
        }
        else {
            String fileList[] = file.list();
            //没有子文件和压缩
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(filePath+File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //子文件和递归
            for (int i = 0; i < fileList.length; i++) {
                // Recurses with the child's relative path, so nesting depth is preserved in the
                // entry names.
                ZipFiles(folderPath, filePath+ File.separator+fileList[i], zipOutputSteam);
            }
        }
    }

    //解压到压缩文件到指定目录
    public static InputStream UpZip(String zipFileString, String fileString)throws Exception{
        // The returned stream reads from the ZipFile opened here, so that file has to stay open
        // while the caller reads.
        ZipFile zipFile = new ZipFile(zipFileString);
        ZipEntry zipEntry = zipFile.getEntry(fileString);
        return zipFile.getInputStream(zipEntry);
    }
    //获取zip文件列表
    public static List<File> GetFileList(String zipFileString, boolean bContainFolder, boolean bContainFile)throws Exception{
        // Entries become File objects holding only their relative names, not placed under any
        // directory. Directory names lose their trailing slash, and the two flags choose which
        // kinds are collected.
        List<File> fileList = new ArrayList<File>();
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFileString));
        ZipEntry zipEntry = null;
        while((zipEntry = zipInputStream.getNextEntry()) != null)
        {
            // 文件夹
            String szName = zipEntry.getName();
            if(zipEntry.isDirectory()){
                // get the folder name of the widget
                szName = szName.substring(0, szName.length()-1);
                File folder = new File(szName);
                if( bContainFolder ){
                    fileList.add(folder);
                }

            } else {
                File file = new File(szName);
                if( bContainFile ){
                    fileList.add(file);
                }
            }
        }
        zipInputStream.close();
        return fileList;
    }

    // 判断解压目标是否位于输出目录之内
    private static boolean isInsideDir(File target, String outPathString) throws IOException {
        // Same canonical prefix test as in WebFileManager: the trailing separator excludes
        // siblings, and the output directory itself doesn't count as inside.
        String base = new File(outPathString).getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    // 解压
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception{
        ZipInputStream zipInputStream = null;
        // The Charset constructor exists only from API level 24 (N), where entry names are decoded
        // as GBK. Older devices use the default UTF-8 decoding.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            zipInputStream = new ZipInputStream(new FileInputStream(zipFileString), Charset.forName("GBK"));
        } else {
            zipInputStream = new ZipInputStream(new FileInputStream(zipFileString));
        }
        ZipEntry zipEntry = null;
        try {
        while((zipEntry = zipInputStream.getNextEntry()) != null)
        {
            // 文件夹
            String szName = zipEntry.getName();
            if(zipEntry.isDirectory()){
                // get the folder name of the widget
                szName = szName.substring(0, szName.length()-1);
                File folder = new File(outPathString + File.separator +szName);
                // Entries that resolve outside outPathString, such as '../x', are skipped and not
                // written.
                if (!isInsideDir(folder, outPathString)) {
                    continue;
                }
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                if (!isInsideDir(file, outPathString)) {
                    continue;
                }
                // Parent folders are created here because a file entry can arrive before its
                // directory entry, or without one.
                if (!file.exists()){
                    // 获取父目录
                    File parent = file.getParentFile();
                    // 创建父目录
                    if (parent != null && (!parent.exists())){
                        parent.mkdirs();
                    }
                    // 创建下级文件
                    file.createNewFile();
                }
                //获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // Reads until -1, which ZipInputStream returns at the end of the current
                    // entry, so each file receives only its own bytes.
                    int len;
                    byte[] buffer = new byte[1024];
                    // 读取（字节）字节到缓冲区
                    while ((len = zipInputStream.read(buffer)) != -1) {
                        // 从缓冲区（0）位置写入（字节）字节
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            // Closing in the finally block releases the archive even when writing an entry fails.
            zipInputStream.close();
        }
    }

    /**
     * Writes every file entry to the same path, outPathString/outFileName, so each entry
     * overwrites the previous one and the last file entry wins. Directory entries create a folder
     * named by outFileName minus its last character.
     */
    public static void UnZipFolder(String zipFileString, String outPathString, String outFileName) throws Exception{
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFileString));
        ZipEntry zipEntry = null;
        String szName = outFileName;
        while((zipEntry = zipInputStream.getNextEntry()) != null)
        {
            // 文件夹
            if(zipEntry.isDirectory()){
                // get the folder name of the widget
                String folderName = szName.substring(0, szName.length()-1);
                File folder = new File(outPathString + File.separator +folderName);
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                if (!file.exists()){
                    // 获取父目录
                    File parent = file.getParentFile();
                    // 创建父目录
                    if (parent != null && (!parent.exists())){
                        parent.mkdirs();
                    }
                    // 创建下级文件
                    file.createNewFile();
                }
                //获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = zipInputStream.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }
        zipInputStream.close();
    }
}
