/*
 * Mutable record for a stored file: path, name, URL, fid and md5 each have a getter and a setter,
 * while publicUrl has only a getter. The fields sit directly on this BaseBean subclass, with no
 * nested data object.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class FileFidBean extends BaseBean {
    private String filePath;
    private String fileName;
    private String url;
    private String fid;
    private String md5;
    /**
     * No setter exists, so this stays null unless filled by deserialization or reflection.
     */
    private String publicUrl;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPublicUrl() {
        return publicUrl;
    }
}
