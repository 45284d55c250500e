/*
 * Holds a list of interaction records in result, each describing an action by another user on an
 * object. Every record carries the comment's text, date and status, the content's own status and
 * image, ids for the object and topic, a type and a url. The list is null, not empty, when absent.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class CommunityInteractionResult extends BaseResultModel {

    private List<CommunityInteraction> result;

    public List<CommunityInteraction> getResult() {
        return result;
    }

    public static class CommunityInteraction implements Serializable {
        /**
         * action and type are both free Strings; this class does not check their values.
         */
        private String action;
        private String commentContent;
        private String commentCreateDate;
        /**
         * commentStatus and status are separate fields, one for the comment and one for the
         * content, so read the one that matches what is shown.
         */
        private String commentStatus;
        private String content;
        /**
         * Primitive int, so a missing sender id reads as 0.
         */
        private int fromUserId;
        private String fromUserNickName;
        private String headImgUrl;
        private String imgUrl;
        /**
         * objectId and topicId are kept as separate ids; which one applies depends on the record.
         */
        private String objectId;
        private String status;
        private String topicId;
        private String type;
        private String url;

        /**
         * Getters only: records cannot be changed after they are built.
         */
        public String getAction() {
            return action;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentCreateDate() {
            return commentCreateDate;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public String getContent() {
            return content;
        }

        public int getFromUserId() {
            return fromUserId;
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

        public String getObjectId() {
            return objectId;
        }

        public String getStatus() {
            return status;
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
    }
}
