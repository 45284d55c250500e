/*
 * Response describing an app release. data holds a force value, a download url, a version string,
 * an ext string, the size as text and a description, all read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class AppVersionInfo extends BaseBean {
    private AppVersionInfo.VersionInfo data;

    public AppVersionInfo.VersionInfo getData() {
        return data;
    }

    public static class VersionInfo implements Serializable {
        /**
         * Kept as an int; this bean attaches no meaning to particular values.
         */
        private int force;
        private String url;
        private String version;
        private String ext;
        private String size;
        private String descInfo;

        public int getForce() {
            return force;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public String getExt() {
            return ext;
        }

        public String getSize() {
            return size;
        }

        public String getDescInfo() {
            return descInfo;
        }
    }
}
