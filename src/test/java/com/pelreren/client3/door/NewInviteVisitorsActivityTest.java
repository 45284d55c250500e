/*
 * Drives the new invite page through Robolectric. Each test signs in, waits for the visitor type
 * section, taps the visitor switch and waits for the open way to read 二维码开门 before going on. The
 * first test fills in name, mobile and sex, commits, and checks the invitation fragment under tag
 * "abc". The second picks a release type and destroys the page before its notes land.
 * LoginSession.resetBackend runs after each test.
 */
package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.door.dialog.VisitorTypeChoseDialog;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Inviting a visitor on the new page: the visitor type, name, mobile and sex give a pass,
 * shown as the invitation with its open way.
 */
@RunWith(RobolectricTestRunner.class)
public class NewInviteVisitorsActivityTest {

    @After
    public void reset() {
        // Runs after every test in the class, so backend state left by one test does not reach the
        // next.
        LoginSession.resetBackend();
    }

    @Test
    public void aVisitorWhoOpensTheDoorGetsAPass() {
        SignedInUser.signIn();
        NewInviteVisitorsActivity screen = Robolectric.buildActivity(NewInviteVisitorsActivity.class).setup().get();
        View types = screen.findViewById(R.id.cl_visitor_func);
        TextView openWay = screen.findViewById(R.id.et_open_way);
        // The switch is tapped only after the type section is visible, and the form is filled only
        // after the open way has its value.
        SignedInUser.await(() -> types.getVisibility() == View.VISIBLE);
        LoginSession.click(screen.findViewById(R.id.iv_need_visitor));
        SignedInUser.await(() -> "二维码开门".equals(openWay.getText().toString()));

        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13700000000");
        LoginSession.click(screen.findViewById(R.id.tv_sex));
        // Tapping the sex field shows an action sheet under this tag; its rows live in the sheet's
        // own view, not the activity's.
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("ActionSheetDialogFragment");
        RecyclerView sexes = sheet.requireView().findViewById(R.id.rv_action_sheet);
        // RecyclerView makes its row views only during layout, so without measuring and laying it
        // out at 1080 by 600, getChildAt(0) would return null.
        sexes.measure(0, 0);
        sexes.layout(0, 0, 1080, 600);
        LoginSession.click(sexes.getChildAt(0));
        TextView commit = screen.findViewById(R.id.tv_commit_invite);
        // Commit is clicked only once it is enabled, after name, mobile and sex are all set.
        SignedInUser.await(commit::isEnabled);

        LoginSession.click(commit);
        SignedInUser.await(() -> screen.getSupportFragmentManager().findFragmentByTag("abc") != null);
        Fragment invitation = screen.getSupportFragmentManager().findFragmentByTag("abc");
        // getView stays null until the fragment's view is created, and requireView would throw
        // before then.
        SignedInUser.await(() -> invitation.getView() != null);
        assertEquals("访客通行码", ((TextView) invitation.requireView().findViewById(R.id.tv_model_title1)).getText().toString());
    }

    /** The user leaves the page while the notes of property release are on their way: they never reach the page left. */
    @Test
    public void notesArrivingAfterThePageIsLeftAreDropped() {
        SignedInUser.signIn();
        // The controller is kept so the test can drive pause, stop and destroy itself later.
        ActivityController<NewInviteVisitorsActivity> controller = Robolectric.buildActivity(NewInviteVisitorsActivity.class).setup();
        NewInviteVisitorsActivity screen = controller.get();
        View types = screen.findViewById(R.id.cl_visitor_func);
        TextView openWay = screen.findViewById(R.id.et_open_way);
        SignedInUser.await(() -> types.getVisibility() == View.VISIBLE);
        LoginSession.click(screen.findViewById(R.id.iv_need_visitor));
        SignedInUser.await(() -> "二维码开门".equals(openWay.getText().toString()));

        LoginSession.click(screen.findViewById(R.id.tv_choose_auth));
        VisitorTypeChoseDialog ways = (VisitorTypeChoseDialog) screen.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView list = ways.requireView().findViewById(R.id.dialog_visitor_type_chose_list);
        List<String> titles = Rows.texts(list, R.id.item_visitor_type_desc);
        // Child indexes match the title indexes from Rows.texts, so the child at the title's index
        // is the 物业扫码放行 row.
        list.getChildAt(titles.indexOf("物业扫码放行")).performClick();
        // the user leaves before the notes arrive
        new Handler(Looper.getMainLooper()).post(() -> controller.pause().stop().destroy());
        // The destroy was posted to the main looper rather than run at once, so it waits its turn
        // behind work already queued by the click. Settle lets the rest run, and an
        // ll_custom_content with no children shows that nothing reached the page.
        SignedInUser.settle();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.ll_custom_content)).getChildCount());
    }
}
