package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Car-space fees, from the fees home's car card: the house's two car spaces (a card each, both
 * on the phone's screen side by side, its texts as a phone lays them out) with their unpaid months; paying them, once confirmed, opens a unified order for the amount the page shows (their bills').
 */
@RunWith(RobolectricTestRunner.class)
public class PayCarportActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCarSpaceBillsArePaidThroughAUnifiedOrder() {
        PayfeesHomeActivity home = FeesHome.open();
        assertEquals("300.0", ((TextView) home.findViewById(R.id.tv_pay_all_car)).getText().toString());
        LoginSession.click(home.findViewById(R.id.tv_go_pay_car));
        PayCarportActivity carport = Robolectric.buildActivity(PayCarportActivity.class, FeesHome.next(home)).setup().get();
        RecyclerView spaces = carport.findViewById(R.id.rv_money);
        SignedInUser.await(() -> spaces.getAdapter() != null && spaces.getAdapter().getItemCount() == 2);
        spaces.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        spaces.layout(0, 0, 1080, 1920);
        assertEquals("地下车位A-001", ((TextView) spaces.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // both car spaces' cards in the window (the second beside the first), the first's name and amount each on one line
        RecyclerView cards = carport.findViewById(R.id.rv_caravan);
        LoginSession.waitFor(() -> cards.getChildCount() == 2 && cards.getChildAt(0).getGlobalVisibleRect(new Rect())
                && cards.getChildAt(1).getGlobalVisibleRect(new Rect()));
        assertEquals("地下车位A-002", ((TextView) cards.getChildAt(1).findViewById(R.id.parkName)).getText().toString());
        TextView name = cards.getChildAt(0).findViewById(R.id.parkName);
        TextView money = cards.getChildAt(0).findViewById(R.id.totalMoney);
        assertEquals("地下车位A-001 200.0", name.getText() + " " + money.getText());
        assertEquals(1, name.getLineCount());
        assertEquals(1, money.getLineCount());
        assertEquals("去支付", ((TextView) carport.findViewById(R.id.tv_pay)).getText().toString());
        // the amount to pay comes with a later answer (the coupon calculation): the chosen spaces' bills
        TextView amount = carport.findViewById(R.id.tv_pay_count);
        SignedInUser.await(() -> amount.length() > 0);
        assertEquals("300.0", amount.getText().toString());

        LoginSession.click(carport.findViewById(R.id.tv_pay));
        DialogFragment confirm = (DialogFragment) carport.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment");
        LoginSession.click(confirm.getDialog().findViewById(R.id.tv_back_button));
        Intent order = FeesHome.next(carport);
        assertEquals(UnifyPaymentActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(((TextView) carport.findViewById(R.id.tv_pay_count)).getText().toString(), order.getStringExtra("KEY_AMOUNT"));
    }

    /** The house's car-space fees are of one relation type (the owner's), so no relation tabs are offered. */
    @Test
    public void aHouseOfOneRelationTypeShowsNoRelationTabs() {
        PayfeesHomeActivity home = FeesHome.open();
        LoginSession.click(home.findViewById(R.id.tv_go_pay_car));
        PayCarportActivity carport = Robolectric.buildActivity(PayCarportActivity.class, FeesHome.next(home)).setup().get();
        RecyclerView spaces = carport.findViewById(R.id.rv_money);
        SignedInUser.await(() -> spaces.getAdapter() != null && spaces.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, carport.findViewById(R.id.rv_status).getVisibility());
    }

    /** The selection the payment rests on: both car spaces taken out of the choice leave nothing to pay. */
    @Test
    public void nothingIsPaidWhenNoCarSpaceIsChosen() {
        PayfeesHomeActivity home = FeesHome.open();
        LoginSession.click(home.findViewById(R.id.tv_go_pay_car));
        PayCarportActivity carport = Robolectric.buildActivity(PayCarportActivity.class, FeesHome.next(home)).setup().get();
        RecyclerView spaces = carport.findViewById(R.id.rv_money);
        SignedInUser.await(() -> spaces.getAdapter() != null && spaces.getAdapter().getItemCount() == 2);
        RecyclerView cards = carport.findViewById(R.id.rv_caravan);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        cards.layout(0, 0, 1080, 1920);
        LoginSession.click(cards.getChildAt(0));
        LoginSession.click(cards.getChildAt(1));
        assertEquals(0, ((RecyclerView) carport.findViewById(R.id.rv_money)).getAdapter().getItemCount());

        LoginSession.click(carport.findViewById(R.id.tv_pay));
        assertTrue(ShadowToast.showedToast("请选择至少一项缴费"));
        assertNull(carport.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment"));
    }
}
