package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.message.rongim.ChatActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A neighbour's idle item (CS04) shows its price and marks; "我想要" opens the chat with its seller
 * (CS09), which this product does not offer yet: the chat page says "暂不支持聊天功能" and closes.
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
        SignedInUser.await(() -> Rows.texts(detail, R.id.tv_neighbourhood_content).contains("九成新儿童自行车"));
        assertEquals("[¥120]", Rows.texts(detail, R.id.tv_price).toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_mark_one).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_mark_tow).getVisibility());

        TextView want = item.findViewById(R.id.tv_submit);
        assertEquals("我想要", want.getText().toString());
        LoginSession.click(want);
        Intent chat = shadowOf(item).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("rong-10002", chat.getStringExtra("sessionId"));
        assertEquals("李四", chat.getStringExtra("name"));

        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertTrue(page.isFinishing());
        assertEquals("暂不支持聊天功能", ShadowToast.getTextOfLatestToast());
    }
}
