package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inviting a visitor on the new page: the visitor type, name, mobile and sex give a pass,
 * shown as the invitation with its open way.
 */
@RunWith(RobolectricTestRunner.class)
public class NewInviteVisitorsActivityTest {

    @After
    public void reset() {
        LoginSession.resetBackend();
    }

    @Test
    public void aVisitorWhoOpensTheDoorGetsAPass() {
        SignedInUser.signIn();
        NewInviteVisitorsActivity screen = Robolectric.buildActivity(NewInviteVisitorsActivity.class).setup().get();
        View types = screen.findViewById(R.id.cl_visitor_func);
        TextView openWay = screen.findViewById(R.id.et_open_way);
        SignedInUser.await(() -> types.getVisibility() == View.VISIBLE);
        LoginSession.click(screen.findViewById(R.id.iv_need_visitor));
        SignedInUser.await(() -> "二维码开门".equals(openWay.getText().toString()));

        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13700000000");
        LoginSession.click(screen.findViewById(R.id.tv_sex));
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("ActionSheetDialogFragment");
        RecyclerView sexes = sheet.requireView().findViewById(R.id.rv_action_sheet);
        sexes.measure(0, 0);
        sexes.layout(0, 0, 1080, 600);
        LoginSession.click(sexes.getChildAt(0));
        TextView commit = screen.findViewById(R.id.tv_commit_invite);
        SignedInUser.await(commit::isEnabled);

        LoginSession.click(commit);
        SignedInUser.await(() -> screen.getSupportFragmentManager().findFragmentByTag("abc") != null);
        Fragment invitation = screen.getSupportFragmentManager().findFragmentByTag("abc");
        SignedInUser.await(() -> invitation.getView() != null);
        assertEquals("访客通行码", ((TextView) invitation.requireView().findViewById(R.id.tv_model_title1)).getText().toString());
    }
}
