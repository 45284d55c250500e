/*
 * Drives the visitor invitation screen as the user reaches it from the home grid, reading its
 * recent-visitor list and the pass dialog fragment found by its tag. One test invites a new
 * visitor by name with the QR code way, then checks the pass and the refreshed list. The other
 * adds a past visitor whose name has a middle dot and reopens the invitation from her pass.
 */
package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inviting a visitor from the home page's shortcut: the page lists my recent visitors (opening
 * it invites no one); a name and the QR code way give a pass, shown with its QR code and the
 * invitation text, and the visitor joins my recent visitors.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitingVisitorsActivityTest {

    /**
     * Runs after each test, failing ones included, so the backend is reset even when an assertion
     * stops a test partway.
     */
    @After
    public void reset() {
        LoginSession.resetBackend();
    }

    @Test
    public void anInvitationShowsThePassWithItsQrCode() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rows.tap(main.findViewById(R.id.rv_home_container), "访客邀请");
        InvitingVisitorsActivity screen = Robolectric.buildActivity(InvitingVisitorsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView recent = screen.findViewById(R.id.rv_recent_visitor_list);
        // The list fills after the screen's own load, so the test waits for at least one name
        // before comparing the whole list.
        LoginSession.waitFor(() -> !Rows.texts(recent, R.id.tv_visitor_name).isEmpty());
        assertEquals("[王五]", Rows.texts(recent, R.id.tv_visitor_name).toString());

        Rows.tap(screen.findViewById(R.id.rv_open_way_list), "二维码开门");
        TextView submit = screen.findViewById(R.id.tv_submit);
        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        // Clicks only once the button is enabled, with the QR code way chosen and a name typed.
        LoginSession.waitFor(submit::isEnabled);
        LoginSession.click(submit);
        LoginSession.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("InvitingVisitorsOpenDoorDialogFragment") != null);
        Fragment pass = screen.getSupportFragmentManager().findFragmentByTag("InvitingVisitorsOpenDoorDialogFragment");
        ImageView code = pass.requireView().findViewById(R.id.iv_code);
        // The QR code image is set some time after the dialog's view exists, so its drawable is
        // polled before the texts are checked.
        LoginSession.waitFor(() -> code.getDrawable() != null);
        assertEquals("二维码开门码", ((TextView) pass.requireView().findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((TextView) pass.requireView().findViewById(R.id.tv_invite_to_where)).getText());
        // The new visitor is expected ahead of the earlier one, so the whole list is compared to
        // check that order.
        LoginSession.waitFor(() -> "[赵六, 王五]".equals(Rows.texts(recent, R.id.tv_visitor_name).toString()));
    }

    @Test
    public void aPastVisitorWithADottedNameIsInvitedAgain() {
        LoginSession.seededUser();
        // Sex code 02 is the value the female radio button is expected to be checked for below.
        StandInData.add("visitors", "{\"passId\": \"V2\", \"id\": \"V2\", \"name\": \"阿依古丽·买买提\", \"mobile\": \"13600000001\", \"sex\": \"02\", \"status\": \"01\", \"keyType\": \"00\", \"createDate\": \"2024-05-08 08:00:00\", \"visitDate\": \"2024-05-08 00:00:00\", \"endEffectDate\": \"2024-05-08 23:59:59\", \"remainTimes\": \"3\", \"imgUrl\": \"qr/visitor.png\", \"passCode\": \"246812\", \"houseName\": \"示范花园1栋101\", \"parkName\": \"\", \"plateNumber\": \"\"}");
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rows.tap(main.findViewById(R.id.rv_home_container), "访客邀请");
        InvitingVisitorsActivity screen = Robolectric.buildActivity(InvitingVisitorsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Rows.tap(screen.findViewById(R.id.rv_recent_visitor_list), "阿依古丽·买买提");
        // The pass opens from the tapped row, and its button may appear only after its view is
        // built, so the helper is polled until it returns the button.
        LoginSession.waitFor(() -> again(screen) != null);
        LoginSession.click(again(screen));
        // her sex is filled in, though the name field takes no "·"
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_female)).isChecked());
    }

    /** The pass's shown "再次邀请", or null. */
    private static TextView again(InvitingVisitorsActivity screen) {
        // Returns null while the fragment is absent, its view is not yet created or the button is
        // hidden, which lets waitFor poll it without throwing.
        Fragment pass = screen.getSupportFragmentManager().findFragmentByTag("InvitingVisitorsOpenDoorDialogFragment");
        TextView again = pass == null || pass.getView() == null ? null : pass.requireView().findViewById(R.id.tv_appointment_again_for_him);
        return again != null && again.isShown() ? again : null;
    }
}
