package com.pelreren.client3.anno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.anno.model.AnnoModel;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Notices: the project's notices are listed; one opens in its detail, where a like raises
 * its count; "一键已读" marks them all read.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnoListActivityTest {

    @Test
    public void aNoticeOpensInItsDetailWhereALikeRaisesItsCount() {
        AnnoListActivity list = openList();
        AnnoModel first = list.mDatas.get(0);
        list.onItemClick(null, 0);
        // The read flag changes on the list's own model at once, before any answer arrives, so it
        // is checked without waiting.
        assertEquals("1", first.getReadFlag());

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AnnoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getAnnoId(), next.getStringExtra("id"));
        AnnoDetailActivity detail = Robolectric.buildActivity(AnnoDetailActivity.class, next).setup().get();
        TextView laud = detail.findViewById(R.id.tv_laud);
        String before = String.valueOf(first.getLaudCount());
        // The detail fills tv_laud from the backend, so the test waits until it shows the count
        // the list had before it likes. For a count of 4 it waits for "4".
        SignedInUser.await(() -> before.equals(laud.getText().toString()));

        detail.onLaudClick(laud);
        // The expected text is the list's count plus one: a count of 4 must become "5".
        String after = String.valueOf(first.getLaudCount() + 1);
        SignedInUser.await(() -> after.equals(laud.getText().toString()));
    }

    @Test
    public void readAllMarksEveryNoticeRead() {
        AnnoListActivity list = openList();
        LoginSession.click(list.findViewById(R.id.btn_right));
        SignedInUser.await(() -> list.mDatas.size() == 3 && list.mDatas.stream().allMatch(a -> "1".equals(a.getReadFlag())));
        // The read-all changed the backend's notices, so they are put back for the tests that
        // follow.
        LoginSession.resetBackend();
    }

    private static AnnoListActivity openList() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        AnnoListActivity list = Robolectric.buildActivity(AnnoListActivity.class).setup().get();
        // A size of 3 is the sign that the backend's notices have arrived; until then mDatas may
        // still be null.
        SignedInUser.await(() -> list.mDatas != null && list.mDatas.size() == 3);
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_right).getVisibility());
        return list;
    }
}
