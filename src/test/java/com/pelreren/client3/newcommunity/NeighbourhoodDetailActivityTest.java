/*
 * Opens a post's detail from an intent carrying id T1, type 01 and position 0, then works on one
 * RecyclerView that holds the post, its author and its comments together. Comments are sent
 * through a dialog fragment found by its tag, with Enter on its text field acting as send. The
 * follow button is read from the same list and awaited until its text changes, because the change
 * follows a server answer. The backend is reset at both ends so comments and follows made here do
 * not reach other tests.
 */
package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A neighbour's post: its detail shows the author, the text and the comments; a comment typed in
 * the comment box and sent with Enter joins the list; following the author turns the button to "取消关注".
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodDetailActivityTest {

    @Test
    public void aCommentSentOnANeighboursPostJoinsItsComments() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeighbourhoodDetailActivity.class)
                .putExtra("id", "T1").putExtra("type", "01").putExtra("position", 0);
        NeighbourhoodDetailActivity detail = Robolectric.buildActivity(NeighbourhoodDetailActivity.class, intent).setup().get();
        RecyclerView comments = detail.findViewById(R.id.rv_neigh_bour_detail);
        // the post and its comments come in two answers
        SignedInUser.await(() -> Rows.texts(comments, R.id.tv_content).contains("确实很美")
                && Rows.texts(comments, R.id.tv_neighbourhood_content).contains("周末小区里的花开得真好！"));
        assertEquals("[周末小区里的花开得真好！]", Rows.texts(comments, R.id.tv_neighbourhood_content).toString());
        assertEquals("[李四]", Rows.texts(comments, R.id.tv_neighbour_name).toString());

        LoginSession.click(detail.findViewById(R.id.tv_send_message));
        // The dialog is looked up by the tag it was shown under; its EditText lives in the
        // fragment's Dialog, not among the activity's views.
        DialogFragment box = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("KeyCommentDailog");
        EditText input = box.getDialog().findViewById(R.id.et_comment_content);
        input.setText("我也去看看");
        // Sending is triggered by an Enter key-down on the field, with no send button pressed.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SignedInUser.await(() -> Rows.texts(comments, R.id.tv_content).contains("我也去看看"));
        // The earlier comment must still be there, so the new one joins the list rather than
        // replacing it.
        assertTrue(Rows.texts(comments, R.id.tv_content).contains("确实很美"));

        TextView follow = comments.findViewById(R.id.tv_attention_button);
        assertEquals("关注", follow.getText().toString());
        LoginSession.click(follow);
        SignedInUser.await(() -> "取消关注".equals(follow.getText().toString()));
        LoginSession.resetBackend();
    }
}
