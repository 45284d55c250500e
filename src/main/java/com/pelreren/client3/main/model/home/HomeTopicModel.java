/*
 * Describes one featured topic on the home page: id, title, a mark label, large and small image
 * addresses, a reply count held as text, and the users shown with it. Java serialization writes
 * userList together with the rest, which works because ActivityEnrollUserModel is Serializable
 * too. The list object placed here must also be serializable, or writing fails.
 */
package com.pelreren.client3.main.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 - 精华话题
 */
public class HomeTopicModel implements Serializable {
    private String essenceId;
    private String title;
    private String markName;
    private String imgBigUrl;
    private String imgSmallUrl;
    private String replyNumber;
    /**
     * Stays null when never set; nothing here replaces it with an empty list.
     */
    private List<ActivityEnrollUserModel> userList;

    public String getEssenceId() {
        return essenceId;
    }

    public void setEssenceId(String essenceId) {
        this.essenceId = essenceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getImgBigUrl() {
        return imgBigUrl;
    }

    public void setImgBigUrl(String imgBigUrl) {
        this.imgBigUrl = imgBigUrl;
    }

    public String getImgSmallUrl() {
        return imgSmallUrl;
    }

    public void setImgSmallUrl(String imgSmallUrl) {
        this.imgSmallUrl = imgSmallUrl;
    }

    public String getReplyNumber() {
        return replyNumber;
    }

    public void setReplyNumber(String replyNumber) {
        this.replyNumber = replyNumber;
    }

    public List<ActivityEnrollUserModel> getUserList() {
        return userList;
    }

    public void setUserList(List<ActivityEnrollUserModel> userList) {
        this.userList = userList;
    }

}
