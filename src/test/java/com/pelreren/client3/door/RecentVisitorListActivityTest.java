/*
 * Covers the recent visitors list in two ways: started directly with KEY_IS_TT, and reached from
 * the home page through the invite page's link to all recent visitors. In both, tapping a row
 * shows an invitation fragment. In the second, that fragment's 再次邀请 button closes the list and
 * fills the invite page built earlier in the same test. The again helper finds that button.
 */
package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recent visitors, as the invite pages' "all visitors" open them: the house's visitors are
 * listed, and one opens its invitation; a pass whose day is over shows expired, and its invitation
 * offers to invite the visitor again, which fills the invite page.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentVisitorListActivityTest {

    @Test
    public void aListedVisitorOpensItsInvitation() {
        // The backend is reset at the start of this test, since this class has no @After to do it.
        LoginSession.resetBackend();
        SignedInUser.signIn();
        // Started straight from an intent carrying KEY_IS_TT set to true, not through the invite
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentVisitorListActivity.class).putExtra("KEY_IS_TT", true);
        RecentVisitorListActivity screen = Robolectric.buildActivity(RecentVisitorListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The null check comes first so that getItemCount is not called on a list with no adapter
        // yet.
        SignedInUser.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080 by 1920 makes RecyclerView create its rows, so
        // getChildAt(0) is the first visitor.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.tv_visitor_name)).getText().toString());

        list.getChildAt(0).performClick();
        // The invitation is awaited in two steps: first the fragment under tag "abc", then its
        // view, because requireView throws while getView is null.
        SignedInUser.await(() -> screen.getSupportFragmentManager().findFragmentByTag("abc") != null);
        Fragment invitation = screen.getSupportFragmentManager().findFragmentByTag("abc");
        SignedInUser.await(() -> invitation.getView() != null);
        assertEquals("访客通行码", ((TextView) invitation.requireView().findViewById(R.id.tv_model_title1)).getText().toString());
    }

    @Test
    public void anExpiredPassInvitesItsVisitorAgain() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rows.tap(main.findViewById(R.id.rv_home_container), "访客邀请");
        // The intent the home page started is replayed to build the invite page, so that page gets
        // whatever extras the home tap put in it.
        InvitingVisitorsActivity invite = Robolectric.buildActivity(InvitingVisitorsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoginSession.waitFor(() -> invite.findViewById(R.id.cl_recent_visitor).isShown());
        LoginSession.click(invite.findViewById(R.id.tv_query_all_recent_visitor));
        RecentVisitorListActivity screen = Robolectric.buildActivity(RecentVisitorListActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        LoginSession.waitFor(() -> !Rows.texts(list, R.id.tv_visitor_name).isEmpty());
        // The list's toString gives one bracketed entry per row, so "[王五]" means exactly one
        // visitor is listed.
        assertEquals("[王五]", Rows.texts(list, R.id.tv_visitor_name).toString());
        // invited for a day long past
        assertEquals("[已过期]", Rows.texts(list, R.id.tv_status).toString());

        Rows.tap(list, "王五");
        LoginSession.waitFor(() -> again(screen) != null);
        LoginSession.click(again(screen));
        // Clicking 再次邀请 finishes the list, and the name lands in the invite instance built above,
        // which is never rebuilt.
        assertTrue(screen.isFinishing());
        assertEquals("王五", ((EditText) invite.findViewById(R.id.et_name)).getText().toString());
    }

    /** The invitation's shown "再次邀请", or null. */
    private static TextView again(RecentVisitorListActivity screen) {
        Fragment invitation = screen.getSupportFragmentManager().findFragmentByTag("InvitingVisitorsOpenDoorDialogFragment");
        // Null when the fragment is not added or its view is not yet created. isShown also needs
        // every ancestor to be visible, so a hidden button counts as absent.
        TextView again = invitation == null || invitation.getView() == null ? null : invitation.requireView().findViewById(R.id.tv_appointment_again_for_him);
        return again != null && again.isShown() ? again : null;
    }
}
