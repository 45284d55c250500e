/*
 * Drives the legacy parking screen after resetting the backend and signing in: it waits for the
 * car list, locks the first car from its row, and checks the lock both on screen and in the
 * server's stored car data. It then follows the monthly charge page through to the cashier intent.
 * row forces a layout so the list has children to read, and next waits for the intent an activity
 * starts.
 */
package com.pelreren.client3.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Legacy parking: my cars; a car is locked (the row turns to "unlock"), and its monthly
 * charge goes to the cashier with the chosen rule's amount (in fen on the wire).
 */
@RunWith(RobolectricTestRunner.class)
public class WantParkingActivityTest {

    @Test
    public void aCarIsLockedAndItsMonthlyChargeGoesToTheCashier() throws Exception {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        WantParkingActivity parking = Robolectric.buildActivity(WantParkingActivity.class).setup().get();
        ListView cars = parking.findViewById(R.id.lv_car_list);
        // The count must exceed two before any row is read, because row() takes the first child
        // after the header views.
        SignedInUser.await(() -> cars.getAdapter() != null && cars.getAdapter().getCount() > 2);
        View row = row(cars);
        assertEquals("粤B12345", ((TextView) row.findViewById(R.id.tv_car_no)).getText().toString());

        LoginSession.click(row.findViewById(R.id.tv_stop_appointment_img));
        // The button is found again through a fresh row() call, not the earlier view, so the text
        // comes from the list as it is laid out now.
        SignedInUser.await(() -> parking.getString(R.string.unlock).equals(
                ((TextView) row(cars).findViewById(R.id.tv_stop_appointment_btn)).getText().toString()));
        // Reads the stored cars back as raw JSON and looks for the lock flag set to the string
        // "1". This shows the lock reached the server and not only the screen.
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/parkingCars").openStream()) {
            String stored = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(stored, stored.contains("\"lockFlag\":\"1\""));
        }

        LoginSession.click(row(cars).findViewById(R.id.tv_pay_img));
        // Robolectric does not launch started activities by itself, so the charge page is built
        // from the intent the parking screen started.
        ChargePaymentForFixedCarActivity charge = Robolectric.buildActivity(ChargePaymentForFixedCarActivity.class,
                next(parking)).setup().get();
        TextView money = charge.findViewById(R.id.tv_charge_payment_fixed_car_money1);
        SignedInUser.await(() -> "300.00".equals(money.getText().toString()));
        LoginSession.click(charge.findViewById(R.id.tv_charge_payment_fixed_car_topay));
        Intent cashier = next(charge);
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(5, cashier.getIntExtra("tradeType", 0));
        assertEquals("300.00", cashier.getStringExtra("payCount"));
        assertEquals("粤B12345", cashier.getStringExtra("plateNo"));
    }

    static View row(ListView list) {
        // Passing a raw height spec of 0 means UNSPECIFIED mode with size 0. The width is exactly
        // 1080.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(list.getHeaderViewsCount());
    }

    static Intent next(Activity from) {
        // A one-element array holds the result because the lambda cannot assign a local. Once it
        // is set, the condition short-circuits, so a second started activity is never taken.
        Intent[] next = {null};
        SignedInUser.await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
