/*
 * Holds one feed entry shared by neighbourhood posts, idle items and questions, so it carries
 * fields for all three kinds side by side. Two nested types describe a single comment and a user
 * who liked the entry. Most fields are read-only. A few setters let a held instance change in
 * place: like count and flag, follow, comment count and list, liker list, want-to-know count and
 * the expand flag. The outer type and both nested types are Serializable, so a changed copy can
 * pass through Java serialization.
 */
package com.pelreren.client3.newcommunity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 邻里动态 / 闲置 / 问答
 */
public class TopicAndLeaveInfo implements Serializable {
    /**
     * Count fields are ints and default to 0 when a value is absent, unlike the String fields,
     * which stay null.
     */
    private int answerCount;
    /**
     * belaudCount, isBelaud and newBelaudUserList each have their own setter and nothing here
     * links them, so a caller changing one must update the others itself.
     */
    private int belaudCount;
    private String businessType;
    private String commentContent;
    private int commentCount;
    private String commentCreateDate;
    private String content;
    private String createDate;
    /**
     * follow and isFollow are separate fields and only follow has a setter, so setFollow leaves
     * getIsFollow unchanged.
     */
    private String follow;
    private String isFollow;
    private String fromUserNickName;
    private String headImgUrl;
    private String imgUrl;
    /**
     * The is-prefixed flags are Strings, not booleans, so callers compare their values and must
     * allow for null.
     */
    private String isBelaud;
    private String isBrandNew;
    private String isNoBargaining;
    private String isSold;
    private String isWantToKnown;
    /**
     * The price is kept as a String; any arithmetic or formatting needs parsing by the caller.
     */
    private String ldlePrice;
    /**
     * newCommentList and commentList are two independent lists of the same type; only
     * newCommentList can be replaced through a setter, and either may be null.
     */
    private List<BelaudUserListInfo> newBelaudUserList;
    private List<CommentListInfo> newCommentList;
    private List<CommentListInfo> commentList;
    private String nickName;
    private String objectId;
    private String questionId;
    private String selfImId;
    private String status;
    private String title;
    private String toUserId;
    private String toUserNickName;
    private String topicId;
    private String type;
    private String url;
    private String userAvatar;
    private String userId;
    private String userName;
    private int wantToKnowCount;
    /**
     * checkAll defaults to false and changes only through setCheckAll; no other field depends on
     * it.
     */
    private boolean checkAll;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getBelaudCount() {
        return belaudCount;
    }

    public void setBelaudCount(int belaudCount) {
        this.belaudCount = belaudCount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentCreateDate() {
        return commentCreateDate;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsBelaud() {
        return isBelaud;
    }

    public void setIsBelaud(String isBelaud) {
        this.isBelaud = isBelaud;
    }

    public String getIsBrandNew() {
        return isBrandNew;
    }

    public String getIsNoBargaining() {
        return isNoBargaining;
    }

    public String getIsSold() {
        return isSold;
    }

    public String getIsWantToKnown() {
        return isWantToKnown;
    }

    public String getLdlePrice() {
        return ldlePrice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this entry's list.
     */
    public List<BelaudUserListInfo> getNewBelaudUserList() {
        return newBelaudUserList;
    }

    public List<CommentListInfo> getCommentList() {
        return commentList;
    }

    public List<CommentListInfo> getNewCommentList() {
        return newCommentList;
    }

    /**
     * Stores the given reference without copying, so later changes to the passed list show through
     * getNewCommentList.
     */
    public void setNewCommentList(List<CommentListInfo> newCommentList) {
        this.newCommentList = newCommentList;
    }

    public String getNickName() {
        return nickName;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSelfImId() {
        return selfImId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getWantToKnowCount() {
        return wantToKnowCount;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    /**
     * commentCount is not derived from either comment list, so after local edits the count and the
     * list sizes can differ unless the caller updates both.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setNewBelaudUserList(List<BelaudUserListInfo> newBelaudUserList) {
        this.newBelaudUserList = newBelaudUserList;
    }

    /**
     * Changing the count leaves isWantToKnown as it was; the two are set separately.
     */
    public void setWantToKnowCount(int wantToKnowCount) {
        this.wantToKnowCount = wantToKnowCount;
    }

    /**
     * One comment: its writer (fromUserId, fromNickName), whom it addresses (toUserId, toNickName,
     * toCommentId) and its topic. Unlike the outer class, every field has a setter, so a comment
     * can be built and filled locally.
     */
    public static class CommentListInfo implements Serializable {
        private String commentId;
        private String content;
        private String fromNickName;
        /**
         * fromUserId is an int while toUserId is a long, so an id above Integer.MAX_VALUE fits
         * only the latter.
         */
        private int fromUserId;
        private String toCommentId;
        private String toNickName;
        private long toUserId;
        private String topicId;

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getToCommentId() {
            return toCommentId;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public long getToUserId() {
            return toUserId;
        }

        public void setToUserId(long toUserId) {
            this.toUserId = toUserId;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setToCommentId(String toCommentId) {
            this.toCommentId = toCommentId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        /**
         * The long overload stores the decimal text, so setTopicId(1024L) leaves "1024" in the
         * same String field as the String overload, and getTopicId always returns a String.
         */
        public void setTopicId(long topicId) {
            this.topicId = String.valueOf(topicId);
        }
    }

/**
 * One user who liked the entry: avatar, id and nickname. userId is an int and defaults to 0 when
 * absent.
 */
public static class BelaudUserListInfo implements Serializable {
        private String headImgUrl;
        private int userId;
        private String nickName;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
