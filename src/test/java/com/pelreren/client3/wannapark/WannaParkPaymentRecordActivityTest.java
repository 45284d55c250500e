/*
 * Signs in after resetting the backend, opens the monthly-card page, taps its title option and
 * builds the payment-records page from the Intent that tap started. It then waits for two rows and
 * checks the first row's title, time, amount and channel texts.
 */
package com.pelreren.client3.wannapark;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Wanna Park's payment records, from the monthly-card page's "缴费记录": the paid orders with
 * their kind, amount and channel.
 */
@RunWith(RobolectricTestRunner.class)
public class WannaParkPaymentRecordActivityTest {

    @Test
    public void paidOrdersAreListed() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        WannaParkHomeActivity home = Robolectric.buildActivity(WannaParkHomeActivity.class).setup().get();
        LoginSession.click(home.findViewById(R.id.titleOption));
        WannaParkPaymentRecordActivity records = Robolectric.buildActivity(WannaParkPaymentRecordActivity.class,
                WannaParkHomeActivityTest.next(home)).setup().get();
        RecyclerView list = records.findViewById(R.id.activity_wanna_park_refresh_view);
        // Two paid orders are expected; waiting on the adapter count covers the asynchronous load.
        SignedInUser.await(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list creates the row views; without this pass getChildAt(0)
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("车位月卡充值", text(first, R.id.item_wanna_park_title));
        assertEquals("2024-05-01 10:00:00", text(first, R.id.item_wanna_park_time));
        assertEquals("300.00", text(first, R.id.item_wanna_park_price));
        assertEquals("支付宝", text(first, R.id.item_wanna_park_tag));
    }

    /**
     * Reads the text of the view with this id inside a row.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
