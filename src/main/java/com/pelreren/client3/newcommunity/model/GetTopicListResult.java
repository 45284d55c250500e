/*
 * Holds a list of topic items in result, each with text, an image, a type and its latest comments.
 * The list is null, not empty, when absent.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class GetTopicListResult extends BaseResultModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable, so its newCommentList elements must be serializable too for writing to an
     * Intent or Bundle to succeed.
     */
    public static class ResultBean implements Serializable {
        private String content;
        private String imgUrl;
        private List<TopicAndLeaveInfo.CommentListInfo> newCommentList;
        private String topicId;
        private String type;

        /**
         * Getters only; an entry cannot be changed after it is built.
         */
        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<TopicAndLeaveInfo.CommentListInfo> getNewCommentList() {
            return newCommentList;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getType() {
            return type;
        }
    }
}
