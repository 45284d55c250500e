package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Prepaying property fees (PY04), through the fees home's own prepay action (what its prepay
 * buttons hand on once nothing is owed): the house's prepayable months, all chosen; paying them,
 * once confirmed, opens a unified order.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancePayPropertyActivityTest {

    @After
    public void settle() throws Exception {
        SignedInUser.settle();
    }

    @Test
    public void thePrepayableMonthsArePaidThroughAUnifiedOrder() {
        PayfeesHomeActivity home = FeesHome.open();
        new AdvancePayPropertyAction(home).invoke();
        AdvancePayPropertyActivity prepay = Robolectric.buildActivity(AdvancePayPropertyActivity.class, FeesHome.next(home)).setup().get();
        RecyclerView months = prepay.findViewById(R.id.rv_card);
        SignedInUser.await(() -> months.getAdapter().getItemCount() == 1);

        LoginSession.click(prepay.findViewById(R.id.tv_advance_submit));
        DialogFragment confirm = (DialogFragment) prepay.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment");
        LoginSession.click(confirm.getDialog().findViewById(R.id.tv_back_button));
        Intent order = FeesHome.next(prepay);
        assertEquals(UnifyPaymentActivity.class.getName(), order.getComponent().getClassName());
    }
}
