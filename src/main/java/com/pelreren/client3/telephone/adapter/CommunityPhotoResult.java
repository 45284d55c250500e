/*
 * One page of the community photo wall: a list of entries, each holding only an image address read
 * by CommunityPhotoAdapter.
 */
package com.pelreren.client3.telephone.adapter;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 社区照片墙的一页（api/ghome/community/getPageImage.do）
 */
public class CommunityPhotoResult extends BaseResultModel {

    private List<CommunityPhoto> result;

    public List<CommunityPhoto> getResult() {
        return result;
    }

    public static class CommunityPhoto {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
