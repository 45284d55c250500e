/*
 * Holds a list of offline web packages on top of the common result fields. Only the list and each
 * package's localUrl can be set from code here. The other package fields have getters only, so
 * they keep whatever values the object was built or parsed with.
 */
package com.pelreren.base.util.htmllocal;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 本地H5离线包检查更新的返回，也作为已下载包的本地记录保存
 */
public class CheckHtmlUpdateResponse extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        //包类型
        private String type;
        //包名
        private String name;
        //版本号
        private String version;
        //下载地址
        private String downloadUrl;
        //入口页面
        private String openPage;
        //1 可用
        private int usable;
        //本地入口地址
        private String localUrl;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getOpenPage() {
            return openPage;
        }

        /**
         * Compare with 1; a missing value reads as the int default 0, which counts as not usable.
         */
        public int getUsable() {
            return usable;
        }

        public String getLocalUrl() {
            return localUrl;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }
    }
}
