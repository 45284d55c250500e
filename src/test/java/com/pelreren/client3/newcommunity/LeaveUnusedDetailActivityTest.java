package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.message.rongim.ChatActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A neighbour's idle item shows its price and marks; "我想要" opens the chat with its seller,
 * which this product does not offer yet: the chat page says "暂不支持聊天功能" and closes. An item its
 * seller marked sold shows so in the community tab's idle list and in its detail. The idle list shows
 * one item under another, with its marks. A tap on 推荐 of an item not yet recommended counts one, in
 * the list and in its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveUnusedDetailActivityTest {

    @Test
    public void wantingANeighboursIdleItemOpensTheChatWithItsSeller() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveUnusedDetailActivity.class)
                .putExtra("id", "I1").putExtra("type", "03").putExtra("position", 0);
        LeaveUnusedDetailActivity item = Robolectric.buildActivity(LeaveUnusedDetailActivity.class, intent).setup().get();
        RecyclerView detail = item.findViewById(R.id.rv_leave_detail);
        // The detail list loads asynchronously; the item's text appearing is the signal that the
        // page is filled.
        SignedInUser.await(() -> Rows.texts(detail, R.id.tv_neighbourhood_content).contains("九成新儿童自行车"));
        // The string form of the collected texts, [¥120], also pins the detail to exactly one
        // price view.
        assertEquals("[¥120]", Rows.texts(detail, R.id.tv_price).toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_mark_one).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_mark_tow).getVisibility());

        TextView want = item.findViewById(R.id.tv_submit);
        assertEquals("我想要", want.getText().toString());
        LoginSession.click(want);
        // The chat intent must carry the seller's session id and display name, both taken from the
        // loaded item.
        Intent chat = shadowOf(item).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("rong-10002", chat.getStringExtra("sessionId"));
        assertEquals("李四", chat.getStringExtra("name"));

        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // The chat page closes during its own setup, so isFinishing is already true when setup
        // returns.
        assertTrue(page.isFinishing());
        assertEquals("暂不支持聊天功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anItemItsSellerMarkedSoldShowsSold() {
        LoginSession.seededUser();
        // the seller's app marks the bicycle sold, as its detail page's menu posts it
        HashMap<String, Object> sold = new HashMap<>();
        sold.put("status", "01");
        sold.put("type", "03");
        sold.put("topicId", "I1");
        AtomicBoolean marked = new AtomicBoolean();
        // A failure throws inside the callback, so the server's description becomes the test's
        // failure message.
        HttpClient.post("ghome/topicThird/sold.do", sold, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                marked.set(true);
            }

            @Override
            public void onFailed(BaseResultModel result) {
                throw new AssertionError(result.getDesc());
            }
        });
        // The main screen is built only after the post is confirmed, so the idle list loads the
        // sold state.
        LoginSession.waitFor(marked::get);

        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.click(main.findViewById(R.id.community_text_idle));
        // Clicking the idle entry only records an intent; CommunityActivity is built from it by
        // hand.
        CommunityActivity idle = Robolectric.buildActivity(CommunityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = idle.findViewById(R.id.rv_leave_unused_data);
        LoginSession.waitFor(() -> Rows.texts(list, R.id.tv_leavecontent).contains("九成新儿童自行车"));
        // The string form pins the list's sold labels to the single value 已卖出.
        assertEquals("[已卖出]", Rows.texts(list, R.id.tv_leaveout).toString());

        Rows.tap(list, "九成新儿童自行车");
        LeaveUnusedDetailActivity item = Robolectric.buildActivity(LeaveUnusedDetailActivity.class, shadowOf(idle).getNextStartedActivity()).setup().get();
        TextView want = item.findViewById(R.id.tv_submit);
        // The text is awaited first, since the detail loads asynchronously, and only then are the
        // enabled state and the sold image checked.
        LoginSession.waitFor(() -> "已卖出".contentEquals(want.getText()));
        assertTrue(!want.isEnabled());
        assertTrue(item.findViewById(R.id.iv_offtake).isShown());
        LoginSession.resetBackend();
    }

    @Test
    public void recommendingAnIdleItemInItsDetailCountsIt() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveUnusedDetailActivity.class)
                .putExtra("id", "I1").putExtra("type", "03").putExtra("position", 0);
        LeaveUnusedDetailActivity item = Robolectric.buildActivity(LeaveUnusedDetailActivity.class, intent).setup().get();
        RecyclerView detail = item.findViewById(R.id.rv_leave_detail);
        // Waiting for 0人推荐 confirms both the load and the starting count, so 1人推荐 afterwards can
        // only come from the click.
        SignedInUser.await(() -> Rows.texts(detail, R.id.tv_be_worth).contains("0人推荐"));
        LoginSession.click(item.findViewById(R.id.iv_worth_buy));
        LoginSession.waitFor(() -> Rows.texts(detail, R.id.tv_be_worth).contains("1人推荐"));
        LoginSession.resetBackend();
    }

    @Test
    public void recommendingAnIdleItemFromTheListCountsIt() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.click(main.findViewById(R.id.community_text_idle));
        CommunityActivity idle = Robolectric.buildActivity(CommunityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = idle.findViewById(R.id.rv_leave_unused_data);
        LoginSession.waitFor(() -> Rows.texts(list, R.id.tv_leavecontent).contains("九成新儿童自行车"));
        // the bicycle has no recommendation yet: one tap recommends it
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_leavecontent);
            if (content != null && "九成新儿童自行车".contentEquals(content.getText())) {
                LoginSession.click(list.getChildAt(i).findViewById(R.id.tv_belaud));
            }
        }
        // The list's count labels must come to include 1人推荐 after the tap.
        LoginSession.waitFor(() -> Rows.texts(list, R.id.tv_belaudnumber).contains("1人推荐"));
        LoginSession.resetBackend();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theIdleListShowsItemsOneUnderAnother() {
        LoginSession.seededUser();
        // A second idle item is added so the list holds two, and both must then be visible at
        // once.
        StandInData.add("posts", "{\"topicId\": \"I2\", \"objectId\": \"I2\", \"type\": \"03\", \"userId\": \"10002\", \"nickName\": \"李四\","
                + " \"content\": \"全新电饭煲\", \"ldlePrice\": \"80\", \"isBrandNew\": \"01\", \"isNoBargaining\": \"01\", \"isSold\": \"00\","
                + " \"imgUrl\": \"idle/i1.png\", \"belaudCount\": 0, \"createDate\": \"2024-05-08 10:00:00\", \"status\": \"01\", \"projectCode\": \"P001\"}");
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.click(main.findViewById(R.id.community_text_idle));
        CommunityActivity idle = Robolectric.buildActivity(CommunityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = idle.findViewById(R.id.rv_leave_unused_data);
        // The added item's text is awaited, then the seeded bicycle must show at the same moment,
        // so both rows have to fit on screen together.
        LoginSession.waitFor(() -> inView(list, "全新电饭煲"));
        assertTrue(inView(list, "九成新儿童自行车"));
        assertTrue(inView(list, "不议价"));
        assertTrue(inView(list, "全新"));
        LoginSession.resetBackend();
    }

    /** Whether the list shows just this text where it is now, without scrolling. */
    private static boolean inView(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the target, ignoring case. For
        // example, 全新 also finds 全新电饭煲, which the loop below drops by requiring the whole text to
        // be equal.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // isShown checks the visibility of the view and every ancestor, and
            // getGlobalVisibleRect returns false when no part of the view lies in the visible
            // area.
            if (text.contentEquals(((TextView) view).getText()) && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }
}
