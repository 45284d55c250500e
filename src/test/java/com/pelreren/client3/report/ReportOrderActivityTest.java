package com.pelreren.client3.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page's pending-report banner (HM07) opens my work orders on the "处理中" tab, whose list
 * shows my repair order; a repair still waiting to be taken is cancelled from the list (PS04) and then
 * shows as cancelled with no action left.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportOrderActivityTest {

    @Test
    public void theOrdersOpenOnTheTabInProgressWithMyRepair() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportOrderActivity.class).putExtra("position", 2);
        ReportOrderActivity orders = Robolectric.buildActivity(ReportOrderActivity.class, intent).setup().get();
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("处理中", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tvName)).getText().toString());

        ViewPager pages = orders.findViewById(R.id.vp_pager);
        ReportOrderFragment inProgress = (ReportOrderFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(2);
        ListView list = inProgress.getView().findViewById(R.id.xlv_report_order);
        SignedInUser.await(() -> Rows.texts(list, R.id.tv_report_content).contains("厨房水龙头漏水"));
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
        assertEquals("[待接单]", Rows.texts(list, R.id.tv_title_mark).toString());

        View row = list.getChildAt(Rows.texts(list, R.id.tv_order_deal).indexOf("取消报事") + list.getHeaderViewsCount());
        LoginSession.click(row.findViewById(R.id.tv_order_deal));
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        SignedInUser.await(() -> Rows.texts(list, R.id.tv_title_mark).contains("已取消"));
        assertEquals("[]", Rows.texts(list, R.id.tv_order_deal).toString());
        LoginSession.resetBackend();
    }
}
