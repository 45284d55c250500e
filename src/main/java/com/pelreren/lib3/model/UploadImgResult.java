/*
 * Extends the common response with the server URLs of uploaded images in result and the matching
 * local paths, plus a list of the selected picture models kept only in memory. getUploadStr joins
 * the URLs into one comma-separated string.
 */
package com.pelreren.lib3.model;

import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传结果：result 为服务器地址，sourceLocalList 为对应的本地路径
 */
public class UploadImgResult extends BaseResultModel {

    private List<String> result;
    private List<String> sourceLocalList;
    /**
     * transient keeps this field out of both Java serialization and Gson's default JSON mapping.
     */
    private transient ArrayList<SelectPicModel> sourceList;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public List<String> getSourceLocalList() {
        return sourceLocalList;
    }

    public void setSourceLocalList(List<String> sourceLocalList) {
        this.sourceLocalList = sourceLocalList;
    }

    public void setSourceList(ArrayList<SelectPicModel> sourceList) {
        this.sourceList = sourceList;
    }

    /**
     * 图片地址用逗号拼接，没有图片时为 null
     */
    public String getUploadStr() {
        // A null list and an empty list both give null rather than an empty string; ["a","b"]
        // gives "a,b".
        if (result == null || result.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String url : result) {
            // The comma goes before every URL except the first, so there is no leading or trailing
            // comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(url);
        }
        return sb.toString();
    }
}
