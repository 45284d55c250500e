package com.pelreren.client3.complain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Following my complaints (PS06): my complaint is listed with its state; its detail offers to urge
 * it while it is being handled; once urged it counts down the day until it may be escalated.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainListActivityTest {

    @Test
    public void aComplaintBeingHandledIsUrgedOnce() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        ComplainListActivity complaints = Robolectric.buildActivity(ComplainListActivity.class).setup().get();
        RecyclerView list = complaints.findViewById(R.id.rv_list);
        SignedInUser.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("楼道灯坏了很久没人修", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        LoginSession.click(row);
        Intent next = shadowOf(complaints).getNextStartedActivity();
        assertEquals("CP1", next.getStringExtra("complaintId"));
        ComplainDetailActivity detail = Robolectric.buildActivity(ComplainDetailActivity.class, next).setup().get();
        TextView urge = detail.findViewById(R.id.tv_urg_hint);
        SignedInUser.await(() -> urge.getVisibility() == View.VISIBLE && urge.getText().length() > 0);
        assertEquals("催促处理", urge.getText().toString());
        assertEquals("楼道灯坏了很久没人修", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        LoginSession.click(urge);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("f");
        LoginSession.click(dialog.requireView().findViewById(R.id.tv_dialog_complain_urg_sumint));
        // urged: the hint now counts down the day until the complaint may be escalated
        SignedInUser.await(() -> urge.getText().toString().endsWith("后可升级投诉"));
        LoginSession.resetBackend();
    }
}
