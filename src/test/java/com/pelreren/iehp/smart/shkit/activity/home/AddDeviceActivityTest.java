package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a ZigBee switch through the family's gateway (SD01): pick its type, search, name it and put it in a room. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
    }

    /** Lays the list out and taps its first row holding {@code id}. */
    static void tap(RecyclerView list, int id) {
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row with the view");
    }

    @Test
    public void theSwitchFoundByTheGatewayIsNamedAndPutInTheLivingRoom() {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        tap(add.findViewById(R.id.rl_device), R.id.device_name);
        DeviceHintActivity hint = KitSession.next(add, DeviceHintActivity.class);
        CheckBox done = hint.findViewById(R.id.cb_ok);
        if (done.getVisibility() == View.VISIBLE) {
            done.setChecked(true);
        }
        hint.findViewById(R.id.next_btn).performClick();

        SearchActivity search = KitSession.next(hint, SearchActivity.class);
        View look = search.findViewById(R.id.btn_look_dev);
        KitSession.await(() -> look.getVisibility() == View.VISIBLE);
        look.performClick();
        KitSession.confirm();
        ChooseDeviceActivity found = KitSession.next(search, ChooseDeviceActivity.class);
        tap(found.findViewById(R.id.rv_device), R.id.tv_name);

        EditDeviceActivity edit = KitSession.next(found, EditDeviceActivity.class);
        TextView room = edit.findViewById(R.id.tv_room);
        KitSession.await(() -> room.length() > 0);
        ((TextView) edit.findViewById(R.id.et_device)).setText("玄关开关");
        edit.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> {
            try {
                return "玄关开关".equals(KitSession.device("SN60011").getDeviceName());
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals(50001, KitSession.device("SN60011").getRoomId());
    }
}
