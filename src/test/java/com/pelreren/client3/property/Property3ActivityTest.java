package com.pelreren.client3.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.main.CustomServiceActivity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Property fees of fee system v3, from 全部服务's 物业账单: the house's unpaid months and their
 * total go to the cashier. The main house's project flags choose the page's links: 101's show the
 * 电子发票 tab (see InvoicesListActivityTest); 201, made the main house in 我的房屋 (the home page pulled to
 * refresh the user), owes nothing and shows 已缴账单, its paid records (a record's detail: how it was paid).
 */
@RunWith(RobolectricTestRunner.class)
public class Property3ActivityTest {

    @Test
    public void theUnpaidTotalGoesToTheCashierAndTheRecordsOpen() {
        MainActivity main = MainScreen.open();
        Property3Activity fees = open(main);
        LoginSession.waitFor(() -> fees.findViewById(R.id.tips_layout).getVisibility() == View.VISIBLE);
        assertEquals("300.00", ((TextView) fees.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("示范花园1栋101", ((TextView) fees.findViewById(R.id.tv_address)).getText().toString());
        assertFalse(MainScreen.seen(fees, "已缴账单"));

        LoginSession.click(fees.findViewById(R.id.btn_pay));
        Intent cashier = shadowOf(fees).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(6, cashier.getIntExtra("tradeType", 0));
        assertEquals("300.00", cashier.getStringExtra("payCount"));

        LoginSession.click(main.findViewById(R.id.tv_select_project));
        MyHouseNewActivity houses = MainScreen.next(main);
        Rows.tap(houses.findViewById(R.id.lv_attention_head_data), "201");
        MainScreen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        MainActivity again = MainScreen.next(houses);
        ((SmartRefreshLayout) again.findViewById(R.id.refresh_layout)).autoRefresh();
        LoginSession.waitFor(() -> true);
        Property3Activity fees201 = open(again);
        // 201 owes nothing: the page's own empty form, no amount
        LoginSession.waitFor(() -> MainScreen.seen(fees201, "您的所有账单都已缴"));
        assertFalse(fees201.findViewById(R.id.tv_amount).isShown());
        MainScreen.tap(fees201, "已缴账单");
        PaymentRecordActivity records = MainScreen.next(fees201);
        LoginSession.waitFor(() -> MainScreen.seen(records, "示范花园1栋201"));
        assertTrue(MainScreen.seen(records, "2024年05月"));
        assertTrue(MainScreen.seen(records, "150.00元"));
        // a paid record's detail: paid by WeChat
        MainScreen.tap(records, "2024年05月");
        PaymentRecordDetailActivity detail = MainScreen.next(records);
        LoginSession.waitFor(() -> MainScreen.seen(detail, "支付方式："));
        assertTrue(MainScreen.seen(detail, "支付方式：微信"));
    }

    /** The fees page of fee system v3, from the home page's 全部服务, then 物业账单. */
    public static Property3Activity open(MainActivity main) {
        MainScreen.tapHome(main, "全部服务");
        CustomServiceActivity services = MainScreen.next(main);
        Rows.tap(services.findViewById(R.id.rc_list), "物业账单");
        return MainScreen.next(services);
    }
}
