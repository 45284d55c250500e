package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.bigkoo.pickerview.lib.WheelView;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.SwitchControlDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing a device (SD07): the living-room light is renamed from its settings and moved to the bedroom. */
@RunWith(RobolectricTestRunner.class)
public class EditDeviceActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void theLightIsRenamedAndMovedToTheBedroom() {
        MainKitActivity main = KitSession.home();
        KitSession.tap(main, "客厅灯");
        KitSession.shown(main, SwitchControlDialogFragment.class).findViewById(R.id.enter_device).performClick();
        EditDeviceActivity screen = KitSession.next(main, EditDeviceActivity.class);
        TextView name = screen.findViewById(R.id.et_device);
        TextView room = screen.findViewById(R.id.tv_room);
        KitSession.await(() -> "客厅灯".contentEquals(name.getText()) && room.length() > 0);

        name.setText("餐厅灯");
        KitSession.tap(screen.findViewById(R.id.rl_room));
        Dialog picker = ShadowDialog.getLatestDialog();
        wheel(picker.getWindow().getDecorView()).setCurrentItem(1);
        KitSession.tap(KitSession.shown(picker.getWindow().getDecorView(), "确定"));
        assertEquals("卧室", room.getText().toString());
        screen.findViewById(R.id.tv_right).performClick();
        KitSession.await(screen::isFinishing);

        // the home page's card: the new name, in the bedroom
        View card = (View) KitSession.shows(main, "餐厅灯").getParent();
        assertEquals("卧室", ((TextView) card.findViewById(R.id.tv_room_name)).getText().toString());
    }

    /** The first wheel of the picker. */
    private static WheelView wheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView wheel = wheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }
}
