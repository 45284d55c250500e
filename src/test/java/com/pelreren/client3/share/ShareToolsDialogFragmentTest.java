/*
 * Takes the seeded user from the home page's community tab to a neighbour post, then through the
 * post's share board and its SMS button. It then checks the started Intent's action, MIME type and
 * sms_body. Each screen is built with Robolectric from the Intent its caller started, because
 * Robolectric does not launch them itself. The post is found by its text rather than by its
 * position in the list.
 */
package com.pelreren.client3.share;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.newcommunity.NeighbourhoodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing: a neighbour's post shared by SMS from its share board first gets its share link
 * from the backend (the board has closed by then), then opens the SMS screen with the post's text.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToolsDialogFragmentTest {

    @Test
    public void aPostSharedBySmsOpensTheSmsScreenWithItsText() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_main_community));
        RecyclerView posts = main.findViewById(R.id.rv_neighbour);
        // The posts load after the tab is shown, so the test waits until the wanted text is among
        // the rows' tv_content values.
        waitFor(() -> Rows.texts(posts, R.id.tv_context).contains("周末小区里的花开得真好！"));
        // The position of the text in that list is used as a child index of the RecyclerView, so
        // the tap lands on the row that shows the post.
        click(posts.getChildAt(Rows.texts(posts, R.id.tv_context).indexOf("周末小区里的花开得真好！")));
        NeighbourhoodDetailActivity post = Robolectric.buildActivity(NeighbourhoodDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> LoginSession.shows(post, "周末小区里的花开得真好！"));

        click(post.findViewById(R.id.rl_share));
        // The board is the DialogFragment tagged ShareToolsDialogFragment, and its dialog holds
        // the share buttons.
        Dialog board = ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("ShareToolsDialogFragment")).getDialog();
        click(board.findViewById(R.id.tv_share_message));
        // The SMS screen starts only after the backend answers, so the test waits with peek and
        // reads the Intent afterwards.
        waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        Intent sms = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("周末小区里的花开得真好！", sms.getStringExtra("sms_body"));
    }
}
