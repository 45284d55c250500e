package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a device through the family's gateway: pick the outlet, search, name it and put it in a room; the home page
 * shows it and its state.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void theOutletFoundByTheGatewayIsNamedAndPutInTheLivingRoom() {
        MainKitActivity main = KitSession.home();
        main.findViewById(R.id.iv_add_device).performClick();
        AddDeviceActivity add = KitSession.next(main, AddDeviceActivity.class);
        KitSession.tap(add, R.id.device_name, "智能插座");
        DeviceHintActivity hint = KitSession.next(add, DeviceHintActivity.class);
        CheckBox done = hint.findViewById(R.id.cb_ok);
        if (done.getVisibility() == View.VISIBLE) {
            done.setChecked(true);
        }
        hint.findViewById(R.id.next_btn).performClick();

        ChooseDeviceActivity found = KitSession.found(hint, "智能插座");

        EditDeviceActivity edit = KitSession.next(found, EditDeviceActivity.class);
        TextView room = edit.findViewById(R.id.tv_room);
        KitSession.await(() -> "客厅".contentEquals(room.getText()));
        ((TextView) edit.findViewById(R.id.et_device)).setText("阳台插座");
        edit.findViewById(R.id.tv_right).performClick();
        // "device added": done
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        // the home page shows the outlet under its name, in the living room, and its state (off, not just 在线), also once
        // the kit is entered again
        View card = (View) KitSession.shows(main, "阳台插座").getParent();
        assertEquals("客厅", ((TextView) card.findViewById(R.id.tv_room_name)).getText().toString());
        KitSession.await(() -> "插座:关".contentEquals(state(main)));
        AppUserInfoBean.DataBean user = SHUIKitImpl.getInstance().getAppUserInfo();
        KitSession.close();
        // the host enters the kit with its user saved (closing the kit clears it)
        SHUIKitImpl.getInstance().saveAppUserInfo(user);
        MainKitActivity again = KitSession.home();
        KitSession.await(() -> "插座:关".contentEquals(state(again)));
    }

    /** What the outlet's home tile says of its state. */
    private static CharSequence state(MainKitActivity main) {
        return ((TextView) ((View) KitSession.shows(main, "阳台插座").getParent()).findViewById(R.id.tv_online_status)).getText();
    }
}
