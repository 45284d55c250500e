package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.PayUtilKt;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Unified payment records (PY11), from the fees home's "统一支付记录": the house's orders, newest
 * first, with their states; an order still being paid opens the payment page again.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifyPayRecordActivityTest {

    @After
    public void settle() throws Exception {
        SignedInUser.settle();
    }

    @Test
    public void ordersAreListedAndAnOpenOneCanBePaid() {
        PayfeesHomeActivity home = FeesHome.open();
        PayUtilKt.createUnifyPayOrderAndPay(home, false, "P001", "H0101", "01", null, null, null,
                new java.util.ArrayList<>(), null, "", "H0101", null, "300.0");
        FeesHome.next(home);
        LoginSession.click(home.findViewById(R.id.tv_look_added));
        UnifyPayRecordActivity records = Robolectric.buildActivity(UnifyPayRecordActivity.class, FeesHome.next(home)).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        SignedInUser.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("支付中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_status)).getText().toString());
        assertEquals("支付成功", ((TextView) list.getChildAt(1).findViewById(R.id.tv_record_status)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals(UnifyPaymentActivity.class.getName(), FeesHome.next(records).getComponent().getClassName());
    }
}
