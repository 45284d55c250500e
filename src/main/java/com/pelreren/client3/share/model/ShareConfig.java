/*
 * Holds the fixed values the sharing module reads: the app ids, secrets and callback URL for the
 * QQ, WeChat and Sina channels, the list of channel keys, and the integer codes that say what kind
 * of content is being shared. The class is final and has only static final fields, so callers read
 * them directly and never change them.
 */
package com.pelreren.client3.share.model;

/**
 * 分享模块入参类
 */

public final class ShareConfig {

  /**
   * Each String constant here is a compile-time constant, so Java copies its value into every
   * class that reads it, and callers compiled against an older value keep that value until they
   * are recompiled too.
   */
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

  /**
   * 分享渠道枚举常量
   */
  public static final String[] SHARE_CHANNEL = {"message", "wechat_circle", "wechat", "qq"};

  /**
   * 微信appid
   */
  public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
  /**
   * 微信secret
   */
  public static final String WEIXIN_SECRET = "YOUR_WEIXIN_SECRET";
  /**
   * 新浪secret
   */
  public static final String SINA_SECRET = "YOUR_SINA_SECRET";
  /**
   * 新浪appid
   */
  public static final String SINA_APPID = "YOUR_SINA_APPID";
  /**
   * 新浪回调url
   */
  public static final String SINA_URL = "https://api.weibo.com/oauth2/default.html";
  /**
   * 新浪scope来源
   */
  public static final String SINA_SCOPE = "";

  // 0	话题分享：相关内容（评论+帖子），  1 活动分享 2 应用分享 3模拟访客
  // 4延时登录分享 5 精华分享
  /**
   * 话题分享
   */
  public static final int TYPE_TOPIC = 0;
  /**
   * 活动分享
   */
  public static final int TYPE_ACTIVITY = 1;
  /**
   * 应用分享
   */
  public static final int TYPE_APP = 2;
  /**
   * 模拟访客
   */
  public static final int TYPE_VISITOR = 3;
  /**
   * 延时登录分享
   */
  public static final int TYPE_EXTENSION = 4;
  /**
   * 精华分享
   */
  public static final int TYPE_ESSENCE = 5;
  /**
   * 访客停车分享
   */
  public static final int TYPE_VISITOR_PARKING = 6;
  /**
   * H5动态链接转分享
   */
  public static final int TYPE_H5_SHARE = 7;
  /**
   * 小程序分享
   */
  public static final int TYPE_MP = 8;
}
