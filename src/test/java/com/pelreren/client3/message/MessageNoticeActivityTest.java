package com.pelreren.client3.message;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.message.rongim.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The message centre (the home page's message icon opens it): its system messages, and following
 * a message to its page, which marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeActivityTest {

    @Test
    public void systemMessagesOpenTheirPagesAndAreMarkedRead() {
        LoginSession.seededUser();
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        click(centre.findViewById(R.id.rl_system_message));
        MessageNoticeActivity page = Robolectric.buildActivity(MessageNoticeActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        // Waiting for the size as well as a non-null list makes indexes 0 and 1 valid for the
        // steps below.
        waitFor(() -> page.mDatas != null && page.mDatas.size() == 2);
        RecyclerView list = page.findViewById(R.id.rv);
        // A RecyclerView returns no holder for a position until layout has bound it, so the holder
        // can be null for a while after the data arrives.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        // a notice about a repair order opens the order
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals("com.pelreren.client3.report.ReportOrderDetailActivity2", order.getComponent().getClassName());
        // Position 1 holds the repair notice, and its id extra R1 is the order handed to the
        // detail page.
        assertEquals("R1", order.getStringExtra("id"));

        // an unread community notice opens the notice and is read from then on
        assertEquals("00", page.mDatas.get(0).getReadStatus());
        // The status is read before the click, so the later change from 00 to 01 can only come
        // from opening this notice.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent notice = shadowOf(page).getNextStartedActivity();
        assertEquals("com.pelreren.client3.anno.AnnoDetailActivity", notice.getComponent().getClassName());
        assertEquals("1", notice.getStringExtra("id"));
        // The status is updated after the click, not at once, so it is polled rather than
        // asserted.
        waitFor(() -> "01".equals(page.mDatas.get(0).getReadStatus()));
    }

    @Test
    public void aMessageWithoutATypeShowsItsText() {
        LoginSession.seededUser();
        // Added before the centre is built, so the page loads three messages, and the test expects
        // this one at position 0.
        StandInData.add("messages", "{\"msgId\": \"M3\", \"id\": \"M3\", \"msgTitle\": \"温馨提示\", \"msgContent\": \"明天上午检修电梯\","
                + " \"readStatus\": \"01\", \"createDate\": \"2024-05-09 10:00:00\", \"businessType\": \"GHOME\"}");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        click(centre.findViewById(R.id.rl_system_message));
        MessageNoticeActivity page = Robolectric.buildActivity(MessageNoticeActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        waitFor(() -> page.mDatas != null && page.mDatas.size() == 3);
        RecyclerView list = page.findViewById(R.id.rv);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        // a message with no type opens nothing: its text shows in a dialog
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // getLatestAlertDialog gives the last dialog created; if the click opened none, this line
        // fails.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("明天上午检修电梯", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        LoginSession.resetBackend();
    }

    /** The message centre comes back when the phone is turned, and its system messages still open. */
    @Test
    public void theMessageCentreComesBackWhenThePhoneTurns() {
        LoginSession.seededUser();
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        // recreate runs the destroy and create cycle of a configuration change, and get()
        // afterwards returns the new instance, which is the one clicked.
        controller.recreate();
        MessageCenterActivity centre = controller.get();
        click(centre.findViewById(R.id.rl_system_message));
        assertEquals(MessageNoticeActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
