/*
 * Drives device editing end to end from the home page. A tap on the light opens its switch dialog,
 * whose enter_device button starts EditDeviceActivity; there the name and room are changed and
 * saved, and the home page's card is read back. Each test starts a KitSession before it runs and
 * closes it after. The room picker is a dialog of WheelViews reached through its window's decor
 * view. wheel takes the first wheel it finds, while wheelWith looks for a visible wheel that lists
 * a given room; the second test needs that once a floor with no rooms is added.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.bigkoo.pickerview.lib.WheelView;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.SwitchControlDialogFragment;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** Editing a device: the living-room light is renamed from its settings and moved to the bedroom. */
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
        // The edits below are made only once the screen shows the device's current name and a
        // non-empty room.
        KitSession.await(() -> "客厅灯".contentEquals(name.getText()) && room.length() > 0);

        name.setText("餐厅灯");
        KitSession.tap(screen.findViewById(R.id.rl_room));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 1 of the first wheel is expected to be 卧室, which the assertion after the OK tap
        // checks.
        wheel(picker.getWindow().getDecorView()).setCurrentItem(1);
        KitSession.tap(KitSession.shown(picker.getWindow().getDecorView(), "确定"));
        assertEquals("卧室", room.getText().toString());
        screen.findViewById(R.id.tv_right).performClick();
        // Saving counts as done once the screen is finishing, and the home page's card is read
        // only after that.
        KitSession.await(screen::isFinishing);

        // the home page's card: the new name, in the bedroom
        View card = (View) KitSession.shows(main, "餐厅灯").getParent();
        assertEquals("卧室", ((TextView) card.findViewById(R.id.tv_room_name)).getText().toString());
    }

    /** The family adds a second floor and gives it no rooms yet: the light still goes to the room picked for it. */
    @Test
    public void theRoomPickedIsKeptWhenAFloorHasNoRooms() {
        // The floor exists before the home page and the editing screen are opened.
        addFloor("二楼");
        MainKitActivity main = KitSession.home();
        KitSession.tap(main, "客厅灯");
        KitSession.shown(main, SwitchControlDialogFragment.class).findViewById(R.id.enter_device).performClick();
        EditDeviceActivity screen = KitSession.next(main, EditDeviceActivity.class);
        TextView name = screen.findViewById(R.id.et_device);
        TextView room = screen.findViewById(R.id.tv_room);
        KitSession.await(() -> "客厅灯".contentEquals(name.getText()) && room.length() > 0);

        KitSession.tap(screen.findViewById(R.id.rl_room));
        Dialog picker = ShadowDialog.getLatestDialog();
        // With two floors the first wheel need not be the room wheel, so the wheel is found by an
        // item it lists instead of by its position.
        WheelView rooms = wheelWith(picker.getWindow().getDecorView(), "卧室");
        // Each index whose item is 卧室 is selected in turn, so if the name appears more than once,
        // the last one stays selected.
        for (int i = 0; i < rooms.getAdapter().getItemsCount(); i++) {
            if ("卧室".equals(rooms.getAdapter().getItem(i))) {
                rooms.setCurrentItem(i);
            }
        }
        KitSession.tap(KitSession.shown(picker.getWindow().getDecorView(), "确定"));
        assertEquals("卧室", room.getText().toString());
        screen.findViewById(R.id.tv_right).performClick();
        KitSession.await(screen::isFinishing);

        // The name is unchanged here, so the card is found under 客厅灯 and must now show 卧室.
        View card = (View) KitSession.shows(main, "客厅灯").getParent();
        assertEquals("卧室", ((TextView) card.findViewById(R.id.tv_room_name)).getText().toString());
    }

    /** Adds a floor to family 30001 as the add-floor screen does. */
    private static void addFloor(String floorName) {
        // Only onSuccess sets this, and the await at the end of the method holds the test until it
        // is non-null. onFailure and onError throw instead, so on those paths done stays null.
        AtomicReference<String> done = new AtomicReference<>();
        FamilyMangerService.getInstance().addFloorMessage(30001, floorName, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean result) {
                done.set("ok");
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                throw new AssertionError("floor not added: " + errorCode + " " + errorString);
            }

            @Override
            public void onError(Context context, BaseBean result) {
                throw new AssertionError("floor refused: " + result.getMsg());
            }
        });
        KitSession.await(() -> done.get() != null);
    }

    /** The shown wheel of the picker that lists {@code item}. */
    private static WheelView wheelWith(View view, String item) {
        // A view that is not visible is skipped together with all its children, so a hidden wheel
        // never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof WheelView) {
            WheelView wheel = (WheelView) view;
            // If a wheel has no adapter yet, the loop ends at once and the method returns null.
            for (int i = 0; wheel.getAdapter() != null && i < wheel.getAdapter().getItemsCount(); i++) {
                if (item.equals(wheel.getAdapter().getItem(i))) {
                    return wheel;
                }
            }
            return null;
        }
        // The search is depth-first in child order, and the first matching wheel wins. A view that
        // is neither a wheel nor a ViewGroup runs this loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView wheel = wheelWith(((ViewGroup) view).getChildAt(i), item);
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /** The first wheel of the picker. */
    private static WheelView wheel(View view) {
        // Unlike wheelWith, this method makes no visibility check, so it can return a hidden wheel
        // if that wheel comes first depth-first.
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
