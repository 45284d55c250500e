/*
 * Carries everything one share request needs: title and text, a content-type code, the link or
 * image to share, extras used by particular share kinds such as essence count or phone number,
 * flags that narrow the offered channels, and a mini program id and page path. The four-argument
 * constructor fills the core fields and setters or the public mini program fields fill the rest,
 * so the object is mutable until it is handed on. Implementing Serializable lets it travel through
 * Java serialization, for example as an Intent extra.
 */
package com.pelreren.client3.share.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * 分享模块入参model类
 */

public class ShareInfo implements Serializable {


  /**
   * Title and content start as empty strings, but the only constructor overwrites both with
   * whatever it is given, null included.
   */
  private String title = ""; //分享标题
  private String content = ""; //分享内容
  /**
   * Meant to hold one of the TYPE_ codes from ShareConfig, while shareType is a separate code that
   * this class never checks against it.
   */
  private int type;//类型
  private int shareType;// 分享类型
  private String objID;//帖子 ID 活动模板 ID 主题模板 ID 等
  private String eventType;//事件类型
  private String source;//分享的标示
  private String viewTitle;//分享的页面标题
  private String linkURL;//直接跳转分享的URL
  /**
   * The icon may be set as a ready Bitmap while shareImgUrl holds a remote image; the class does
   * not require either or prefer one.
   */
  private Bitmap shareIcon;//图标
  private String shareImgUrl;//图片地址
  private int essenceType;//精华类型
  private int essenceNum;//中奖个数
  private String phoneNum;//手机号
  /**
   * Both channel flags start false, the default for boolean fields, because the constructor leaves
   * them alone.
   */
  private boolean isOnlyUseWeChatFriend;//是否仅分享给微信好友 default is false
  private boolean isOnlyUseQQ;//是否仅分享给QQ default is false
  /**
   * Stays null until its setter is called; the getter returns this same list instance, so changes
   * made by a caller show up here.
   */
  private List<String> mOtherFunctionDatas;// 其他功能数据
  /**
   * 微信小程序原始id
   */
  public String mpId;

  /**
   * 微信小程序页面路径
   */
  public String mpPath;

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getEventType() {
    return eventType;
  }

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getShareType() {
    return shareType;
  }

  public void setShareType(int shareType) {
    this.shareType = shareType;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getViewTitle() {
    return viewTitle;
  }

  public void setViewTitle(String viewTitle) {
    this.viewTitle = viewTitle;
  }

  public String getObjID() {
    return objID;
  }

  public void setObjID(String objID) {
    this.objID = objID;
  }

  public String getLinkURL() {
    return linkURL;
  }

  public void setLinkURL(String linkURL) {
    this.linkURL = linkURL;
  }

  public Bitmap getShareIcon() {
    return shareIcon;
  }

  public void setShareIcon(Bitmap shareIcon) {
    this.shareIcon = shareIcon;
  }

  public String getShareImgUrl() {
    return shareImgUrl;
  }

  public void setShareImgUrl(String shareImgUrl) {
    this.shareImgUrl = shareImgUrl;
  }

  public int getEssenceType() {
    return essenceType;
  }

  public void setEssenceType(int essenceType) {
    this.essenceType = essenceType;
  }

  public int getEssenceNum() {
    return essenceNum;
  }

  public void setEssenceNum(int essenceNum) {
    this.essenceNum = essenceNum;
  }

  public String getPhoneNum() {
    return phoneNum;
  }

  public void setPhoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
  }

  public boolean isOnlyUseWeChatFriend() {
    return isOnlyUseWeChatFriend;
  }

  /**
   * The setter names drop the "is" prefix, so setOnlyUseWeChatFriend and setOnlyUseQQ are the
   * writers for the two flag fields.
   */
  public void setOnlyUseWeChatFriend(boolean onlyUseWeChatFriend) {
    isOnlyUseWeChatFriend = onlyUseWeChatFriend;
  }

  public boolean isOnlyUseQQ() {
    return isOnlyUseQQ;
  }

  public void setOnlyUseQQ(boolean onlyUseQQ) {
    isOnlyUseQQ = onlyUseQQ;
  }

  public List<String> getmOtherFunctionDatas() {
    return mOtherFunctionDatas;
  }

  public void setmOtherFunctionDatas(List<String> mOtherFunctionDatas) {
    this.mOtherFunctionDatas = mOtherFunctionDatas;
  }

  /**
   * @param type 0	话题分享：相关内容（评论+帖子），  1 活动分享 2 应用分享 3模拟访客 4 延时登录分享
   */
  public ShareInfo(int type, int shareType, String title, String content) {
    // Only these four fields are set; every other field stays null, zero or false until its setter
    // is called.
    this.type = type;
    this.shareType = shareType;
    this.title = title;
    this.content = content;
  }

}
