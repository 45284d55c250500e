/*
 * Walks from the home screen through 全部服务 and 停车服务 into the visitor car form, and reserves by
 * typing the date, plate, name and phone straight into its fields. Each reservation is judged by
 * the VisitorsSuccessActivity intent it starts and that intent's park extra, and by the visitor
 * list shown when 访客车辆 is opened again. The second test adds car park PK02 before the parking
 * screens load, makes a reservation, then reserves again from the detail page. It checks the plate
 * the form comes back with and the plate stored in reserves. Both tests reset the backend at start
 * and end.
 */
package com.pelreren.client3.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.CustomServiceActivity;
import com.pelreren.client3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A visitor's car, from the home's 全部服务, 停车服务 and its 访客车辆: with no reservation yet
 * its form opens; an incomplete plate is refused; a complete reservation at the chosen car park
 * succeeds and is listed next time; reserved again from its detail, the form comes back with the
 * whole plate (a new-energy one has eight characters) at the car park it was reserved at.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCarVisitorsActivityTest {

    @Test
    public void aVisitorsCarIsReservedAndListed() {
        LoginSession.resetBackend();
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "全部服务");
        CustomServiceActivity services = MainScreen.next(main);
        Rows.tap(services.findViewById(R.id.rc_list), "停车服务");
        WantParkingActivity parking = MainScreen.next(services);
        LoginSession.waitFor(() -> MainScreen.seen(parking, "粤B12345"));
        MainScreen.tap(parking, "访客车辆");
        AddCarVisitorsActivity add = MainScreen.next(parking);
        // The car park name appears once the form's park list has loaded; it is tapped below to
        // choose it.
        LoginSession.waitFor(() -> MainScreen.seen(add, "示范花园地下停车场"));
        assertTrue(MainScreen.seen(add, "到访日期"));

        ((TextView) add.findViewById(R.id.tv_order_date)).setText("2026-12-18");
        ((EditText) add.findViewById(R.id.tv_number)).setText("B666");
        ((EditText) add.findViewById(R.id.et_visitors_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_visitors_phone)).setText("13900000003");
        MainScreen.tap(add, "示范花园地下停车场");
        MainScreen.tap(add, "预约");
        // B666 is refused as incomplete, while B66666 below passes.
        assertTrue(ShadowToast.showedToast("请完整输入车牌号码"));
        ((EditText) add.findViewById(R.id.tv_number)).setText("B66666");
        MainScreen.tap(add, "预约");
        // The success page starts only after the server answers, so the test waits for a started
        // activity before taking it.
        LoginSession.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent success = shadowOf(add).getNextStartedActivity();
        assertEquals(VisitorsSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("示范花园地下停车场", success.getStringExtra("park"));

        // back on the parking page, which asks for its reservations again
        MainScreen.back(parking, add);
        MainScreen.tap(parking, "访客车辆");
        // Now that a reservation exists, 访客车辆 opens the list of visitors' cars instead of the
        // form.
        CarVisitorsActivity visitors = MainScreen.next(parking);
        LoginSession.waitFor(() -> MainScreen.seen(visitors, "B66666"));
        LoginSession.resetBackend();
    }

    @Test
    public void aReservationIsMadeAgainWithItsWholePlateAtItsCarPark() {
        LoginSession.resetBackend();
        MainActivity main = MainScreen.open();
        // PK02 is added before the parking screens are opened, so they load with it among the car
        // parks.
        StandInData.add("parkingLots", "{\"parkId\": \"PK02\", \"parkName\": \"东门地面停车场\", \"totalSpaceNum\": \"40\", \"freeSpaceNum\": \"8\","
                + " \"publication\": \"\", \"chargeDesc\": \"5元/小时\", \"limitL\": \"5.0\", \"limitW\": \"2.0\"}");
        MainScreen.tapHome(main, "全部服务");
        CustomServiceActivity services = MainScreen.next(main);
        Rows.tap(services.findViewById(R.id.rc_list), "停车服务");
        WantParkingActivity parking = MainScreen.next(services);
        LoginSession.waitFor(() -> MainScreen.seen(parking, "粤B12345"));
        MainScreen.tap(parking, "访客车辆");
        AddCarVisitorsActivity add = MainScreen.next(parking);
        LoginSession.waitFor(() -> MainScreen.seen(add, "示范花园地下停车场"));
        ((TextView) add.findViewById(R.id.tv_order_date)).setText("2026-12-18");
        ((EditText) add.findViewById(R.id.tv_number)).setText("BD12345");
        ((EditText) add.findViewById(R.id.et_visitors_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_visitors_phone)).setText("13900000003");
        MainScreen.tap(add, "示范花园地下停车场");
        MainScreen.tap(add, "预约");
        LoginSession.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The success intent is taken off the queue so that it is not mistaken for the next
        // started activity.
        shadowOf(add).getNextStartedActivity();
        MainScreen.back(parking, add);

        MainScreen.tap(parking, "访客车辆");
        CarVisitorsActivity visitors = MainScreen.next(parking);
        // The list shows 粤BD12345, eight characters with the province, while the form's field
        // holds BD12345.
        LoginSession.waitFor(() -> MainScreen.seen(visitors, "粤BD12345"));
        MainScreen.tap(visitors, "粤BD12345");
        CarVisitorsDetailActivity detail = MainScreen.next(visitors);
        MainScreen.tap(detail, "再次预约停车");
        AddCarVisitorsActivity again = MainScreen.next(detail);
        LoginSession.waitFor(() -> MainScreen.seen(again, "东门地面停车场"));
        // The whole seven-character plate comes back in the field, not a shortened one.
        assertEquals("BD12345", ((EditText) again.findViewById(R.id.tv_number)).getText().toString());
        ((TextView) again.findViewById(R.id.tv_order_date)).setText("2026-12-19");
        MainScreen.tap(again, "预约");
        LoginSession.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent success = shadowOf(again).getNextStartedActivity();
        assertEquals(VisitorsSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("示范花园地下停车场", success.getStringExtra("park"));
        // The new reservation is found in reserves by its visit date, and its plate is stored with
        // the 粤 prefix.
        assertEquals("粤BD12345", StandInData.item("reserves", "visitDate", "2026-12-19").get("plateNo").getAsString());
        LoginSession.resetBackend();
    }
}
