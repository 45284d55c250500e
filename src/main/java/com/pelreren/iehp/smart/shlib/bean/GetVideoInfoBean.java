/*
 * Response wrapper whose data holds a video URL with an int version; both are read-only, and the
 * version reads 0 when unset.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class GetVideoInfoBean extends BaseBean {
    private GetVideoInfoBean.DataBean data;

    public GetVideoInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int version;
        private String videoUrl;

        public int getVersion() {
            return version;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
