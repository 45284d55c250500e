package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inviting a visitor (DR08): a name and the first offered way (QR code) give a pass, shown with its
 * QR code and the invitation text.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitingVisitorsActivityTest {

    @After
    public void reset() {
        LoginSession.resetBackend();
    }

    @Test
    public void anInvitationShowsThePassWithItsQrCode() throws Exception {
        SignedInUser.signIn();
        // no door keys kept yet (the home page keeps them, through the first application's context
        // that later tests share; with Bluetooth keys kept, Bluetooth is offered first)
        SignedInUser.settle();
        MySharePreferencesForBluetooth.saveObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST", null);
        InvitingVisitorsActivity screen = Robolectric.buildActivity(InvitingVisitorsActivity.class).setup().get();
        TextView submit = screen.findViewById(R.id.tv_submit);
        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        SignedInUser.await(submit::isEnabled);

        LoginSession.click(submit);
        SignedInUser.await(() -> screen.getSupportFragmentManager().findFragmentByTag("InvitingVisitorsOpenDoorDialogFragment") != null);
        Fragment pass = screen.getSupportFragmentManager().findFragmentByTag("InvitingVisitorsOpenDoorDialogFragment");
        ImageView code = pass.requireView().findViewById(R.id.iv_code);
        SignedInUser.await(() -> code.getDrawable() != null);
        assertEquals("二维码开门码", ((TextView) pass.requireView().findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((TextView) pass.requireView().findViewById(R.id.tv_invite_to_where)).getText());
    }
}
