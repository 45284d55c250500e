/*
 * Parsed reply listing the communities the user viewed recently, each as a code and a display
 * name.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 最近浏览过的社区
 */
public class GetHistoryListResult extends BaseResultModel {

    private List<GetHistoryList> result;

    public List<GetHistoryList> getResult() {
        return result;
    }

    public static class GetHistoryList {
        /**
         * Code and name come in pairs from the same entry, and neither has a setter.
         */
        private String communityCode;
        private String communityName;

        public String getCommunityCode() {
            return communityCode;
        }

        public String getCommunityName() {
            return communityName;
        }
    }
}
