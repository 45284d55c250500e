/*
 * Holds the parsed reply of the version check: the status code comes from BaseResultModel, and the
 * nested VersionInfo carries the download address, the update kind and the release notes.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 版本检查：code 10000 无更新，10003 有新版本（updateType "01" 可选更新，"02" 强制更新）
 */
public class CheckVersionResult extends BaseResultModel {

    /**
     * There is no setter, so this stays null unless it is filled when the reply is parsed.
     */
    private VersionInfo result;

    public VersionInfo getResult() {
        return result;
    }

    public static class VersionInfo {
        private String versionUrl;
        private String updateType;
        private String descreption;

        public String getVersionUrl() {
            return versionUrl;
        }

        public String getUpdateType() {
            return updateType;
        }

        public String getDescreption() {
            return descreption;
        }
    }
}
