package com.hzy.lib7z;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Z7ExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void extractsATinyArchive() throws Exception {
        File archive = tmp.newFile("xj608_arm64-v8a.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            SevenZArchiveEntry entry = out.createArchiveEntry(tmp.newFile("libx.so"), "xj608_arm64-v8a/libx.so");
            out.putArchiveEntry(entry);
            out.write("ELF".getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        StringBuilder events = new StringBuilder();
        IExtractCallback callback = new IExtractCallback() {
            @Override
            public void onStart() {
                events.append("start ");
            }

            @Override
            public void onGetFileNum(int fileNum) {
                events.append(fileNum).append(' ');
            }

            @Override
            public void onProgress(String name, long size) {
                events.append(name).append(' ');
            }

            @Override
            public void onError(int errorCode, String message) {
                events.append("error");
            }

            @Override
            public void onSucceed() {
                events.append("done");
            }
        };
        File outDir = tmp.newFolder("so");
        assertEquals(0, Z7Extractor.extractFile(archive.getPath(), outDir.getPath(), callback));
        assertEquals("start 1 xj608_arm64-v8a/libx.so done", events.toString());
        assertEquals("ELF", new String(Files.readAllBytes(new File(outDir, "xj608_arm64-v8a/libx.so").toPath()), StandardCharsets.UTF_8));

        events.setLength(0);
        Z7Extractor.extractFile(new File(tmp.getRoot(), "missing.7z").getPath(), outDir.getPath(), callback);
        assertEquals("error", events.toString());
    }
}
