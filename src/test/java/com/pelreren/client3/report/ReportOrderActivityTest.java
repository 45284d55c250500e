package com.pelreren.client3.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page's pending-report banner opens my work orders on the "处理中" tab, which shows
 * my repair being handled, while "待接单" shows the one not yet taken; from the mine tab's 我的报事
 * a repair still waiting to be taken is cancelled from the list and then shows as cancelled with no
 * action left.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportOrderActivityTest {

    @Test
    public void theOrdersOpenOnTheTabInProgressWithMyRepair() {
        MainActivity main = MainScreen.open();
        MainScreen.tap(main, "您有2条报事正在处理中");
        ReportOrderActivity orders = MainScreen.next(main);
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(MainScreen.seen(orders, "处理中"));
        // each tab lists the orders of its state: the repair being handled here, the one not yet taken under 待接单
        LoginSession.waitFor(() -> MainScreen.seen(orders, "阳台推拉门关不严"));
        assertEquals("[阳台推拉门关不严]", Rows.texts(list(orders, 2), R.id.tv_report_content).toString());
        LoginSession.click(tabs.getTabAt(1).view);
        LoginSession.waitFor(() -> Rows.texts(list(orders, 1), R.id.tv_report_content).contains("厨房水龙头漏水"));
        assertEquals("[厨房水龙头漏水]", Rows.texts(list(orders, 1), R.id.tv_report_content).toString());
    }

    private static ListView list(ReportOrderActivity orders, int tab) {
        ViewPager pages = orders.findViewById(R.id.vp_pager);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.xlv_report_order);
    }

    @Test
    public void aWaitingRepairIsCancelledFromTheList() {
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_mine));
        LoginSession.waitFor(() -> MainScreen.seen(main, "我的报事"));
        MainScreen.tap(main, "我的报事");
        ReportOrderActivity orders = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(orders, "取消报事"));
        ListView list = list(orders, 0);
        assertEquals("[待接单, 处理中]", Rows.texts(list, R.id.tv_title_mark).toString());
        MainScreen.tap(orders, "取消报事");
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        SignedInUser.await(() -> MainScreen.seen(orders, "已取消"));
        assertFalse(MainScreen.seen(orders, "取消报事"));
        assertEquals("[]", Rows.texts(list, R.id.tv_order_deal).toString());
        LoginSession.resetBackend();
    }
}
