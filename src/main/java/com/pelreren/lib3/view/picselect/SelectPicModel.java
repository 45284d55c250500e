/*
 * Serializable holder for one picture entry: its local path, its server address, whether it has
 * been uploaded, and an isAdd flag set through the boolean constructor or setter. getShowUrl
 * derives a display address from the server address alone, and isEmpty is a static null-or-empty
 * check for any address string.
 */
package com.pelreren.lib3.view.picselect;

import com.pelreren.lib3.util.StringUtil;

import java.io.Serializable;

public class SelectPicModel implements Serializable {

    private boolean isAdd = false;

    private String localUrl;    //本地图片地址

    private String webUrl;  //图片服务器地址

    private boolean isUploaded; //是否已上传

    public SelectPicModel() {

    }

    /**
     * Sets only the local path; the server address stays null until setWebUrl is called.
     */
    public SelectPicModel(String localUrl) {
        this.localUrl = localUrl;
        isAdd = false;
    }

    public SelectPicModel(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    /**
     * 展示Url  如果能获取前缀
     */
    public String getShowUrl() {
        // Uses webUrl only, so an entry that has just a local path passes null to
        // StringUtil.checkUrlProfix.
        return StringUtil.checkUrlProfix(webUrl);
    }

    /**
     * 是否为空
     */
    public static boolean isEmpty(String url) {
        // True only for null or the empty string; a blank string such as " " counts as not empty.
        return url == null || url.equals("");
    }


}
