package com.pelreren.client3.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page's pending-report banner (HM07) opens my work orders on the "处理中" tab, whose list
 * shows my repair being handled, while "待接单" lists the one not yet taken (PS04); a repair still waiting
 * to be taken is cancelled from the list and then shows as cancelled with no action left.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportOrderActivityTest {

    @Test
    public void theOrdersOpenOnTheTabInProgressWithMyRepair() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.cl_wait);
        LoginSession.waitFor(banner::isShown);
        LoginSession.click(banner);
        ReportOrderActivity orders = Robolectric.buildActivity(ReportOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("处理中", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tvName)).getText().toString());
        // each tab lists the orders of its state: the repair being handled here, the one not yet taken under 待接单
        SignedInUser.await(() -> Rows.texts(list(orders, 2), R.id.tv_report_content).contains("阳台推拉门关不严"));
        assertEquals("[阳台推拉门关不严]", Rows.texts(list(orders, 2), R.id.tv_report_content).toString());
        LoginSession.click(tabs.getTabAt(1).view);
        assertEquals("[厨房水龙头漏水]", Rows.texts(list(orders, 1), R.id.tv_report_content).toString());
    }

    private static ListView list(ReportOrderActivity orders, int tab) {
        ViewPager pages = orders.findViewById(R.id.vp_pager);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.xlv_report_order);
    }

    @Test
    public void aWaitingRepairIsCancelledFromTheList() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        ReportOrderActivity orders = Robolectric.buildActivity(ReportOrderActivity.class).setup().get();
        ViewPager pages = orders.findViewById(R.id.vp_pager);
        ReportOrderFragment all = (ReportOrderFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        ListView list = all.getView().findViewById(R.id.xlv_report_order);
        SignedInUser.await(() -> Rows.texts(list, R.id.tv_order_deal).contains("取消报事"));
        assertEquals("[待接单, 处理中]", Rows.texts(list, R.id.tv_title_mark).toString());

        View row = list.getChildAt(Rows.texts(list, R.id.tv_order_deal).indexOf("取消报事") + list.getHeaderViewsCount());
        LoginSession.click(row.findViewById(R.id.tv_order_deal));
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        SignedInUser.await(() -> Rows.texts(list, R.id.tv_title_mark).contains("已取消"));
        assertEquals("[]", Rows.texts(list, R.id.tv_order_deal).toString());
        LoginSession.resetBackend();
    }
}
