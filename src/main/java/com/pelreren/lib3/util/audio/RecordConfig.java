/*
 * Lists the supported recording formats, each with the file extension that RecordManager appends
 * to a new recording's name.
 */
package com.pelreren.lib3.util.audio;

/**
 * 录音配置：格式
 */
public class RecordConfig {

    public enum RecordFormat {
        WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
