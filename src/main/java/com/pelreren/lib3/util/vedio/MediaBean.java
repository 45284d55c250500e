/*
 * Holds one video's id, path, thumbnail path, duration, size and display name, all set in the
 * constructor; only the path has a getter.
 */
package com.pelreren.lib3.util.vedio;

/**
 * 相册中的一个视频；path 为 "camera" 的一项是拍摄入口
 */
public class MediaBean {

    private String id;
    private String path;
    private String thumbPath;
    private int duration;
    private long size;
    private String displayName;

    /**
     * @param duration 时长，毫秒
     * @param size     大小，KB
     */
    public MediaBean(String id, String path, String thumbPath, int duration, long size, String displayName) {
        this.id = id;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.size = size;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }
}
