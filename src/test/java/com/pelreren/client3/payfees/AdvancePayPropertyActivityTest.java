/*
 * Runs the prepay path as the seeded user. It makes house H0201 the main house from the house
 * list, opens the fees home through the service jump, and goes to the prepay page to check its
 * house, bill count, discount and total. It then confirms payment and reads the amount from the
 * unified payment intent. After each test, the signed-in user is settled and the backend reset.
 */
package com.pelreren.client3.payfees;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.model.GetUserHousesResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Prepaying property fees: the seeded user makes his house without arrears (201) the main one,
 * the fees home's prepay button opens its prepayable months, all chosen and counted, their sum less the
 * prepay discount to pay; paying them, once confirmed, opens a unified order for that amount.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancePayPropertyActivityTest {

    @After
    public void settle() throws Exception {
        SignedInUser.settle();
        LoginSession.resetBackend();
    }

    @Test
    public void thePrepayableMonthsArePaidThroughAUnifiedOrder() {
        LoginSession.seededUser();
        // Called before MainActivity is built, so the main screen's setup already sees it.
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_select_project));
        MyHouseNewActivity houses = Robolectric.buildActivity(MyHouseNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView verified = houses.findViewById(R.id.lv_attention_head_data);
        // More than three items must be loaded before the search below walks the adapter.
        waitFor(() -> verified.getAdapter() != null && verified.getAdapter().getCount() > 3);
        // The search starts after the header views, because adapter positions in a ListView with
        // headers count those views first. It then steps one item at a time until the house code
        // is H0201.
        int row = verified.getHeaderViewsCount();
        while (!"H0201".equals(((GetUserHousesResult.UserHousesResult) verified.getAdapter().getItem(row)).getHouseCode())) {
            row++;
        }
        // performItemClick with a null view still calls the item-click listener with this
        // position. The confirmation dialog then appears and is accepted.
        verified.performItemClick(null, row, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // the main screen starts again for the house chosen
        assertEquals(MainActivity.class.getName(), FeesHome.next(houses).getComponent().getClassName());
        // The application's user info already holds the new main house once the main screen has
        // been restarted.
        assertEquals("H0201", SelletorApplication.Instance().getUserInfo().getMainHouseCode());

        PayfeesHomeActivity home = FeesHome.jump();
        SignedInUser.await(() -> home.findViewById(R.id.ll_prepay).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.ll_house).getVisibility());
        click(home.findViewById(R.id.pay_all_combined));
        AdvancePayPropertyActivity prepay = Robolectric.buildActivity(AdvancePayPropertyActivity.class, FeesHome.next(home)).setup().get();
        RecyclerView months = prepay.findViewById(R.id.rv_card);
        TextView toPay = prepay.findViewById(R.id.tv_payment_count);
        // One card in the list and a non-empty total show that the bills have been loaded and
        // summed.
        SignedInUser.await(() -> months.getAdapter().getItemCount() == 1 && toPay.length() > 0);
        assertEquals("示范花园1栋201", ((TextView) prepay.findViewById(R.id.tv_house)).getText().toString());
        assertEquals("已选3个账单", ((TextView) prepay.findViewById(R.id.tv_already_sel)).getText().toString());
        // Worked numbers: 427.50 paid plus 22.5 discount gives 450.00 for the 3 chosen bills, and
        // 22.5 is 5% of 450.
        assertEquals("-22.5", ((TextView) prepay.findViewById(R.id.tv_discount)).getText().toString());
        assertEquals("427.50", toPay.getText().toString());

        click(prepay.findViewById(R.id.tv_advance_submit));
        // The confirmation is a DialogFragment found by its tag. Its tv_back_button is the button
        // that goes on to pay, as the order intent that follows shows.
        DialogFragment confirm = (DialogFragment) prepay.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment");
        click(confirm.getDialog().findViewById(R.id.tv_back_button));
        Intent order = FeesHome.next(prepay);
        assertEquals(UnifyPaymentActivity.class.getName(), order.getComponent().getClassName());
        // The unified order receives the discounted total as a string, equal to the figure on
        // screen.
        assertEquals("427.50", order.getStringExtra("KEY_AMOUNT"));
    }
}
