package com.pelreren.client3.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My cars from the home grid's 我的车辆: the project's car park and the plate registered there
 * are shown; 添加车辆 opens the form, whose plate is typed on the plate keyboard slot by slot and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCarActivityTest {

    @Test
    public void aPlateTypedOnTheKeyboardIsSaved() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "我的车辆");
        MyCarActivity cars = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(cars, "粤B88888"));
        assertTrue(MainScreen.seen(cars, "示范花园地下停车场"));

        MainScreen.tap(cars, "添加车辆");
        MyCarAddActivity add = MainScreen.next(cars);
        // Clicking the first plate slot opens the plate keyboard as a dialog, and its decor view
        // is where the keys are looked up.
        LoginSession.click(add.findViewById(R.id.tv_car_num0));
        View keyboard = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Seven keys fill the slots in order, giving the plate 粤B12345 that the toast and the
        // stored data are checked for.
        for (String key : new String[] {"粤", "B", "1", "2", "3", "4", "5"}) {
            MainScreen.tap(keyboard, key);
        }
        MainScreen.tap(keyboard, "关闭");
        assertTrue(MainScreen.seen(add, "粤"));

        MainScreen.tap(add, "保存");
        // Saving asks for confirmation in a dialog, and only 确定 goes on to save.
        MainScreen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        LoginSession.waitFor(add::isFinishing);
        assertEquals("粤B12345 添加成功", ShadowToast.getTextOfLatestToast());
        // The stored car is found by its plate and must carry park code PK01.
        assertEquals("PK01", StandInData.item("cars", "plate", "粤B12345").get("parkCode").getAsString());
        LoginSession.resetBackend();
    }
}
