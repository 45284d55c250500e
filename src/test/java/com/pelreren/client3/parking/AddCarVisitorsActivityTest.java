package com.pelreren.client3.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A visitor's car (PK06), from legacy parking's "邀请车来": with no reservation yet the form opens;
 * an incomplete plate is refused; a complete reservation at the chosen car park succeeds and is
 * listed next time.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCarVisitorsActivityTest {

    @Test
    public void aVisitorsCarIsReservedAndListed() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        WantParkingActivity parking = Robolectric.buildActivity(WantParkingActivity.class).setup().get();
        // the button opens the form once the visitor reservations have been answered (none yet)
        Intent[] form = {null};
        SignedInUser.await(() -> {
            parking.onAppointmentCar(null);
            return (form[0] = shadowOf(parking).getNextStartedActivity()) != null;
        });
        AddCarVisitorsActivity add = Robolectric.buildActivity(AddCarVisitorsActivity.class, form[0]).setup().get();
        ListView parks = add.findViewById(R.id.park_list);
        SignedInUser.await(() -> parks.getAdapter() != null && parks.getAdapter().getCount() == 1);

        ((TextView) add.findViewById(R.id.tv_order_date)).setText("2026-12-18");
        ((EditText) add.findViewById(R.id.tv_number)).setText("B666");
        ((EditText) add.findViewById(R.id.et_visitors_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_visitors_phone)).setText("13900000003");
        parks.performItemClick(null, 0, 0);
        add.onNoAppointmentCar(null);
        assertTrue(ShadowToast.showedToast("请完整输入车牌号码"));
        ((EditText) add.findViewById(R.id.tv_number)).setText("B66666");
        add.onNoAppointmentCar(null);
        Intent success = next(add);
        assertEquals(VisitorsSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("示范花园地下停车场", success.getStringExtra("park"));

        WantParkingActivity again = Robolectric.buildActivity(WantParkingActivity.class).setup().get();
        SignedInUser.await(() -> {
            again.onAppointmentCar(null);
            Intent next = shadowOf(again).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(CarVisitorsActivity.class.getName());
        });
        CarVisitorsActivity visitors = Robolectric.buildActivity(CarVisitorsActivity.class,
                next(again)).setup().get();
        ListView list = visitors.findViewById(R.id.lv_car_list);
        View row = row(list);
        assertTrue(((TextView) row.findViewById(R.id.audit_car_num)).getText().toString().endsWith("B66666"));
    }

    private static View row(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(list.getHeaderViewsCount());
    }

    private static Intent next(Activity from) {
        Intent[] next = {null};
        SignedInUser.await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
