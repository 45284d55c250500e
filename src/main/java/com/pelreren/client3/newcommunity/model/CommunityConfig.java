/*
 * Holds the relative server paths for community requests, plus shared helpers for error results
 * and for checking whether the user may post. showToast turns a result code and description into a
 * toast, and two codes also end the session or restart the app. CommunityCommentTool sends every
 * failed comment call through it. checkVerifyInfo gates posting on the current user's profile and
 * opens a verification dialog through UserVerifyUtil when the check fails.
 */
package com.pelreren.client3.newcommunity.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.model.UserVerifyUtil;

public class CommunityConfig {

    /**
     * These are relative paths with no scheme or host. ACTIVITY_LIST_URL and ALL_ACTIVITY_DATA
     * hold the same path, so both names reach one endpoint.
     */
    public static final String GET_RESOURCE_URL = "config/getResource.do";
    public static final String GET_TOPIC_LIST_URL = "ghome/topicThird/getTopicList.do"; //获取关注人的动态列表.
    public static final String GET_DETAIL_LIST_URL = "ghome/activity/activityCommentListThird.do"; //活动评论列表.
    public static final String GET_COMMENT_LIST_URL = "ghome/topic/findTopicCommentListByNew.do"; //评论列表
    public static final String GET_TOPIC_DETAIL_URL = "ghome/topic/topicDetail.do"; //动态详情.
    public static final String GET_FOLLOW_SOMEONE_URL = "ghome/userfollow/followSomeone.do"; //关注或取消关注用户.
    public static final String ACTIVITY_LIST_URL = "ghome/activity/getActivityList.do"; //活动列表
    public static final String ACTIVITY_BELAUD_ENEOLL_URL = "ghome/activity/activityBelaudThird.do"; //活动点赞
    public static final String INTEREST_URL = "ghome/activity/addActivityInterest.do"; //活动感兴趣
    public static final String ENEOLL_URL = "ghome/activity/activityEnroll.do"; //活动报名
    public static final String GET_MAEK_SELL = "ghome/topicThird/sold.do"; //闲置类标记为已售
    public static final String TO_DO_BELAUD_URL = "ghome/topic/topicBelaud.do"; //点赞动态.
    public static final String TO_DO_COMMENT_URL = "ghome/topic/topicComment.do"; //评论动态.
    public static final String TO_DO_ACTIVITY_DETAIL_URL = "ghome/activity/activityDetail.do"; //活动详情
    public static final String TO_DO_ACTIVITY_COMMENT_URL = "ghome/activity/activitySubCommentThird.do"; //给活动评论
    public static final String CREATE_TIP_URL = "ghome/tip/createTip.do"; //创建主题成功后的提示文案
    public static final String WANT_PLAY_DATA = "ghome/communityInfo/activitiesAndTopics.do"; //我想去玩全部
    public static final String PUBLIIS_SEND_TRENDS = "ghome/topic/addTopic.do"; //发布动态
    public static final String GET_QUESTION_DETAIL_URL = "ghome/topicThird/questionDetail.do"; //获取问题类型详情
    public static final String GET_QUESTION_DETAIL_LIST_URL = "ghome/topic/findQuestionCommentList.do"; //获取问题类型列表
    public static final String ESSENCE_SHARE_URL = "ghome/shareEssence/essenceShare.do"; //精选分享
    public static final String TOPIC_SHARE_URL = "ghome/topic/topicShare.do"; //动态分享
    public static final String ACTIVITY_SHARE_URL = "ghome/activity/activityShare.do"; //活动分享
    public static final String TOPIC_DETAIL_URL = "ghome/essence/info.do"; //精选详情
    public static final String ALL_ESSENCE_NEW_DATA = "ghome/essence/list.do"; //精选全部新
    public static final String ALL_ACTIVITY_DATA = "ghome/activity/getActivityList.do"; //活动全部
    public static final String SEND_ACTIVITY_PUBLICK_URL = "ghome/activity/activityCommentThird.do"; //给活动评论
    public static final String GET_TOPIC_LIST = "ghome/topicThird/getTopTopicList.do"; //获取话题列表

    private static UserVerifyUtil userVerifyUtil;

    // 错误码 -10001 提示后退出登录，-6 重启应用，其余仅提示
    public static void showToast(String desc, int code) {
        // Toasts are built on the application context, so this can be called from a network
        // callback with no activity at hand. For -6, desc is never shown.
        if (code == -10001) {
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(),
                    desc, Toast.LENGTH_SHORT));
            SelletorApplication.Instance().logout();
        } else if (code == -6) {
            SelletorApplication.Instance().restart();
        } else {
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(),
                    desc, Toast.LENGTH_SHORT));
        }
    }

    /**
     * Returns true only when canAddReport passes and the nickname is non-empty. If canAddReport
     * fails, the dialog opens with isNickName false; if only the nickname is empty, it opens with
     * true. A false result means the dialog is already showing, so callers must not go on with the
     * post.
     */
    public static boolean checkVerifyInfo(Context context){
        if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            if (TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getNickName())) {
                showVerifyInfoDialog(true, context);
                return false;
            }else {
                return true;
            }
        } else {
            showVerifyInfoDialog(false, context);
            return false;
        }
    }

    /**
     * isNickName tells the dialog which of the two checks in checkVerifyInfo failed. It is passed
     * together with the context to the static UserVerifyUtil.showVerifyInfoDialog.
     */
    public static void showVerifyInfoDialog(boolean isNickName, Context context) {
        if (userVerifyUtil == null) {
            userVerifyUtil = new UserVerifyUtil();
        }
        UserVerifyUtil.showVerifyInfoDialog(context, isNickName);
    }
}
