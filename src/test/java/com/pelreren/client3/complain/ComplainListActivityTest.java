package com.pelreren.client3.complain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Following my complaints (PS06): my complaint is listed with its state and opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainListActivityTest {

    @Test
    public void myComplaintIsListedWithItsStateAndOpensItsDetail() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        ComplainListActivity complaints = Robolectric.buildActivity(ComplainListActivity.class).setup().get();
        RecyclerView list = complaints.findViewById(R.id.rv_list);
        SignedInUser.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("楼道灯坏了很久没人修", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("已创建", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        LoginSession.click(row);
        Intent next = shadowOf(complaints).getNextStartedActivity();
        assertEquals(ComplainDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CP1", next.getStringExtra("complaintId"));
    }
}
