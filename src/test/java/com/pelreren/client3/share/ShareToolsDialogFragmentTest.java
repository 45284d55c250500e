package com.pelreren.client3.share;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.share.model.ShareConfig;
import com.pelreren.client3.share.model.ShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing (CS10): a topic shared to WeChat Moments from the share board first gets its share link
 * from the backend, then goes to WeChat - which is not installed here, so the user is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToolsDialogFragmentTest {

    @Test
    public void aTopicSharedToMomentsGetsItsLinkThenNeedsWeChat() {
        SignedInUser.signIn();
        AppCompatActivity post = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareInfo topic = new ShareInfo(ShareConfig.TYPE_TOPIC, 1, "话题", "今天的话题");
        topic.setObjID("T1");
        ShareToolsDialogFragment board = ShareToolsDialogFragment.newInstance(topic);
        board.show(post.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();

        board.getDialog().findViewById(R.id._evt_tv_share_tool_wechat_circle).performClick();

        SignedInUser.await(() -> "您尚未安装微信，无法分享到朋友圈哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull("the link came from ghome/topic/topicShare.do", topic.getLinkURL());
    }
}
