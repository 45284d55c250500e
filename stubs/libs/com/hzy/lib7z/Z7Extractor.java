/*
 * Stand-in for AndroidUn7zip's Z7Extractor: extracts a 7z archive into a folder on the calling thread,
 * with Apache commons-compress (and xz for LZMA) in place of the native 7-Zip code. Not the real library.
 */
package com.hzy.lib7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Z7Extractor {

    private static final int ERROR_FILE_NOT_FOUND = 1;
    private static final int ERROR_EXTRACT = 2;

    /** Returns 0 on success, else the error code also given to onError. */
    public static int extractFile(String filePath, String outPath, IExtractCallback callback) {
        File archive = new File(filePath);
        if (!archive.isFile()) {
            callback.onError(ERROR_FILE_NOT_FOUND, "File Not Found: " + filePath);
            return ERROR_FILE_NOT_FOUND;
        }
        callback.onStart();
        File outDir = new File(outPath);
        try (SevenZFile sevenZFile = new SevenZFile(archive)) {
            int count = 0;
            for (SevenZArchiveEntry ignored : sevenZFile.getEntries()) {
                count++;
            }
            callback.onGetFileNum(count);
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = sevenZFile.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                callback.onProgress(entry.getName(), entry.getSize());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = sevenZFile.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            callback.onError(ERROR_EXTRACT, e.getMessage());
            return ERROR_EXTRACT;
        }
        callback.onSucceed();
        return 0;
    }
}
