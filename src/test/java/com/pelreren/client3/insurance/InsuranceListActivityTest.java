/*
 * A Robolectric test signs in, opens the insurance order list, waits for two orders, then checks
 * the first order's state and that tapping it opens the in-app browser on the order detail URL.
 */
package com.pelreren.client3.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Car insurance: "my orders" lists the user's insurance orders with their state, and an order
 * opens its detail page in the app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceListActivityTest {

    @Test
    public void theOrdersAreListedAndOneOpensItsDetailPage() {
        SignedInUser.signIn();
        InsuranceListActivity orders = Robolectric.buildActivity(InsuranceListActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.lv_insurance_list);
        // The adapter count includes header and footer views, so those are subtracted to count
        // only orders, two here.
        SignedInUser.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Child index getHeaderViewsCount skips the headers to reach the first order row, which
        // reads 待支付.
        TextView status = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_status);
        assertEquals("待支付", status.getText().toString());

        // The position passed also counts headers, so this taps the first order.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(PelreRenH5Activity.class.getName(), detail.getComponent().getClassName());
        // The browser receives the page address in the url extra, pointing at the car order detail
        // endpoint.
        assertTrue(detail.getStringExtra("url").contains("ghome/carinsurance/findCarOrderDetail.do?"));
    }
}
