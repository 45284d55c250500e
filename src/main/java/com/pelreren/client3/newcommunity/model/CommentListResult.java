/*
 * Holds a list of comments in result. Each entry names its author and, for a reply, the target
 * comment and user, plus nested comments under toTopicCommentList. Entries are Serializable, so
 * the nested list's element type must be serializable too.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListResult extends BaseResultModel {

    private List<DetailCommentListInfo> result;

    public List<DetailCommentListInfo> getResult() {
        return result;
    }

    public static class DetailCommentListInfo implements Serializable {
        private String commentId;
        private String content;
        private String createDate;
        private String fromNickName;
        /**
         * fromUserId is an int while toUserId is a long, so compare the two as long values.
         */
        private int fromUserId;
        private String fromUserImg;
        private String fromUserName;
        /**
         * toCommentId and toNickName describe the comment being answered and may be null for a
         * top-level comment. The shown code does not check this.
         */
        private String toCommentId;
        private String toNickName;
        private List<TopicAndLeaveInfo.CommentListInfo> toTopicCommentList;
        private long toUserId;
        private String topicId;

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public String getFromUserImg() {
            return fromUserImg;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getToCommentId() {
            return toCommentId;
        }

        public String getToNickName() {
            return toNickName;
        }

        public List<TopicAndLeaveInfo.CommentListInfo> getToTopicCommentList() {
            return toTopicCommentList;
        }

        /**
         * toTopicCommentList is the only settable field, so nested comments can be replaced on an
         * entry that is already built.
         */
        public void setToTopicCommentList(List<TopicAndLeaveInfo.CommentListInfo> toTopicCommentList) {
            this.toTopicCommentList = toTopicCommentList;
        }

        public long getToUserId() {
            return toUserId;
        }

        public String getTopicId() {
            return topicId;
        }
    }
}
