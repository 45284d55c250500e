/*
 * Event object passed between community screens, always carrying a message string. Depending on
 * the constructor used, it also holds a position, a type string, or a comment text with the two
 * comment records it refers to. Fields the chosen constructor does not set stay null or 0, so
 * receivers should read only what the sender filled in. comment and info can be replaced later
 * through their setters, and neighbourId is a public field set directly.
 */
package com.pelreren.client3.newcommunity.model;

public class CommunicatyEvent {
    private String mMsg;
    private int posinot;
    private String types;
    public final static String ADD = "ADD";

    private String comment;
    private CommentListResult.DetailCommentListInfo info;
    private TopicAndLeaveInfo.CommentListInfo commentInfo;
    public String neighbourId;

    public CommunicatyEvent(String msg, int posinot) {
        this.mMsg = msg;
        this.posinot = posinot;
    }

    public CommunicatyEvent(String msg, int posinot, String types) {
        this.mMsg = msg;
        this.posinot = posinot;
        this.types = types;
    }


    public CommunicatyEvent(String msg, int posinot, String comment, CommentListResult.DetailCommentListInfo info, TopicAndLeaveInfo.CommentListInfo commentInfo) {
        this.mMsg = msg;
        this.posinot = posinot;
        this.comment = comment;
        this.info = info;
        this.commentInfo = commentInfo;
    }

    public CommunicatyEvent(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public int getPosiont() {
        return posinot;
    }

    public String getTypes() {
        return types;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public TopicAndLeaveInfo.CommentListInfo getCommentInfo() {
        return commentInfo;
    }

    public CommentListResult.DetailCommentListInfo getInfo() {
        return info;
    }

    public void setInfo(CommentListResult.DetailCommentListInfo info) {
        this.info = info;
    }
}
