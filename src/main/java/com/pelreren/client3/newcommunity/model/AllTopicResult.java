/*
 * Holds a list of topic summaries, each with its essenceId, a title, one image, a mark, a url and
 * view and comment counts. result is null, not empty, when the response has no list.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class AllTopicResult extends BaseResultModel {

    private List<AllTopicInfos> result;

    public List<AllTopicInfos> getResult() {
        return result;
    }

    public static class AllTopicInfos implements Serializable {
        private int commentCount;
        /**
         * This is the id that TopicCommonUsedActivity posts as essenceId when it has no usable
         * url.
         */
        private String essenceId;
        private String imgOne;
        private String mark;
        private String title;
        private String url;
        /**
         * Counts are primitive ints, so missing values read as 0.
         */
        private int viewCount;

        public int getCommentCount() {
            return commentCount;
        }

        public String getEssenceId() {
            return essenceId;
        }

        public String getImgOne() {
            return imgOne;
        }

        public String getMark() {
            return mark;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
