/*
 * Sends community comments and replies to the server and reports the outcome through small
 * callback interfaces. Each of the four methods builds a parameter map that starts with the user's
 * main project name and code from SelletorApplication. It then posts the map with HttpClient to
 * either the topic comment endpoint or the activity comment endpoint. Only result code 10000
 * counts as success. Any other code, or a failed request, goes to CommunityConfig.showToast, which
 * may also log out or restart depending on the code.
 */
package com.pelreren.client3.newcommunity.model;

import android.text.TextUtils;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;

import java.util.HashMap;
import java.util.Map;

public class CommunityCommentTool {

    private static CommunityCommentTool communityCommentTool;
    /**
     * Creates the shared instance on the first call and returns that same object afterward. The
     * tool has no instance fields, so every caller can share it.
     */
    public static CommunityCommentTool newInstance() {
       return communityCommentTool == null ? communityCommentTool = new CommunityCommentTool() :communityCommentTool;
    }

    /**
     * Replies to a comment on a topic, sending commentUserId as toCommentId. On code 10000 the
     * callback only gets a signal, with no data. A null callback is allowed, and errors only show
     * a toast.
     */
    public void replyComment(String cotnent, String topicUserId, String commentUserId, String topicId, CommentToolResultReply commentToolResultOne) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("toUserId", topicUserId);
        params.put("toCommentId", commentUserId);
        params.put("content", cotnent);
        params.put("topicId", topicId);
        HttpClient.post(CommunityConfig.TO_DO_COMMENT_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel data) {
                if (data.getCode() == 10000) {
                    if (commentToolResultOne != null) {
                        commentToolResultOne.commentToolResultReply();
                    }
                } else {
                    CommunityConfig.showToast(data.getDesc(), data.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel error) {
                CommunityConfig.showToast(error.getDesc(), error.getCode());
            }
        });
    }

    /**
     * Replies to a comment under an activity. The reply is addressed to the comment's author, and
     * type, activityId and topicId come from isAdd. On code 10000 the callback receives the same
     * isAdd, content and comment object that were passed in.
     */
    public void replyComment(String cotnent, ActivityAndTopicUsedResult.ActivityAndTopicInfo isAdd,
                             TopicAndLeaveInfo.CommentListInfo commentListInfo, CommentToolResultActivityReply commentToolResultFour) {

        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("toUserId", commentListInfo.getFromUserId());
        // An empty toCommentId makes the reply target the comment's own commentId. A non-empty one
        // is passed on unchanged, so a reply to a reply carries the same toCommentId as the
        // comment it answers.
        if (TextUtils.isEmpty(commentListInfo.getToCommentId()))
            params.put("toCommentId", commentListInfo.getCommentId());
        else
            params.put("toCommentId", commentListInfo.getToCommentId());
        params.put("content", cotnent);
        params.put("topicId", isAdd.getTopicId());
        params.put("type", isAdd.getType());
        params.put("activityId", isAdd.getActivityId());

        HttpClient.post(CommunityConfig.TO_DO_ACTIVITY_COMMENT_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel data) {
                if (data.getCode() == 10000) {
                    if (commentToolResultFour !=null){
                        commentToolResultFour.commentToolResultActivityReply(isAdd, cotnent, commentListInfo);
                    }
                } else {
                    CommunityConfig.showToast(data.getDesc(), data.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel error) {
                CommunityConfig.showToast(error.getDesc(), error.getCode());
            }
        });
    }

    /**
     * Posts a comment that answers no one. toUserId and toCommentId go as empty strings to the
     * same activity endpoint the reply call uses. On code 10000 the callback gets isAdd and the
     * content back.
     */
    public void sendComment(String cotnent, ActivityAndTopicUsedResult.ActivityAndTopicInfo isAdd, CommentToolResultActivityComment commentToolResultFive) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("toUserId", "");
        params.put("toCommentId", "");
        params.put("type", isAdd.getType());
        params.put("activityId", isAdd.getActivityId());
        params.put("content", cotnent);
        params.put("topicId", isAdd.getTopicId());
        HttpClient.post(CommunityConfig.TO_DO_ACTIVITY_COMMENT_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel data) {
                if (data.getCode() == 10000) {
                    if (commentToolResultFive != null){
                        commentToolResultFive.commentToolResultActivityComment(isAdd, cotnent);
                    }
                } else {
                    CommunityConfig.showToast(data.getDesc(), data.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel error) {
                CommunityConfig.showToast(error.getDesc(), error.getCode());
            }
        });
    }

    /**
     * Posts a top-level comment on a topic. Of the four calls, only this one reports failure to
     * its callback. A non-10000 code and a failed request both show the toast first and then call
     * commentToolResultCommentFailed.
     */
    public void sendComment(String cotnent, String topicId,
                            CommentToolResultComment commentToolResultSix) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("toUserId", "");
        params.put("toCommentId", "");
        params.put("content", cotnent);
        params.put("topicId", topicId);
        HttpClient.post(CommunityConfig.TO_DO_COMMENT_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel data) {
                if (data.getCode() == 10000) {
                    if (commentToolResultSix != null){
                        commentToolResultSix.commentToolResultComment();
                    }
                } else {
                    CommunityConfig.showToast(data.getDesc(), data.getCode());
                    if (commentToolResultSix != null){
                        commentToolResultSix.commentToolResultCommentFailed();
                    }
                }
            }

            @Override
            public void onFailed(BaseResultModel error) {
                CommunityConfig.showToast(error.getDesc(), error.getCode());
                if (commentToolResultSix != null){
                    commentToolResultSix.commentToolResultCommentFailed();
                }
            }
        });
    }

    public interface CommentToolResultReply {
        void commentToolResultReply();
    }

    public interface CommentToolResultActivityReply {
        void commentToolResultActivityReply(ActivityAndTopicUsedResult.ActivityAndTopicInfo isAdd,
                                            String cotnent,
                                            TopicAndLeaveInfo.CommentListInfo commentListInfo);
    }

    public interface CommentToolResultActivityComment {
        void commentToolResultActivityComment(ActivityAndTopicUsedResult.ActivityAndTopicInfo isAdd, String common);
    }

    public interface CommentToolResultComment{
        void commentToolResultComment();
        /**
         * The empty default lets implementers that only handle success skip overriding it.
         */
        default void commentToolResultCommentFailed() {}
    }
}
