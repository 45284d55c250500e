package com.pelreren.client3.articlerelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.lib3.view.WheelSelectDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods-release passes from the home grid's 物品放行: my pass is listed with its applicant and
 * state and opens its detail, whose 物品明细 lists the goods sent with the pass and their counts;
 * 申请放行 opens the form, where an item and a day are chosen and the application is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleReleaseHomeActivityTest {

    @Test
    public void myPassIsListedAndANewOneIsApplied() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "物品放行");
        ArticleReleaseHomeActivity home = MainScreen.next(main);
        // The list loads from the backend, so the test waits for the applicant's row before it
        // checks that row's state.
        LoginSession.waitFor(() -> MainScreen.seen(home, "张三(业主)"));
        assertTrue(MainScreen.seen(home, "待受理"));
        MainScreen.tap(home, "张三(业主)");
        AritcleReleaseParticularsActivity detail = MainScreen.next(home);
        assertEquals("OW1", detail.getIntent().getStringExtra("id"));
        MainScreen.tap(detail, "物品明细");
        ArtivleReleaseDetailActivity goods = MainScreen.next(detail);
        LoginSession.waitFor(() -> MainScreen.seen(goods, "床垫"));
        ListView rows = goods.findViewById(R.id.lv_particulars);
        // Rows.texts reads the shown rows in order, so names and counts pair up by position: 床垫
        // with 1, 实木书柜 with 2.
        assertEquals("[床垫, 实木书柜]", Rows.texts(rows, R.id.tv_name).toString());
        assertEquals("[1, 2]", Rows.texts(rows, R.id.tv_count).toString());

        // The home page is still open under the detail screens, so the form is opened from it.
        MainScreen.tap(home, "申请放行");
        ArticleReleaseInPutActivity form = MainScreen.next(home);
        MainScreen.tap(form, "+ 添加物品");
        ((EditText) form.findViewById(R.id.et_view_input)).setText("旧沙发");
        MainScreen.tap(form, "＋");
        MainScreen.tap(form, "请选择时间");
        WheelSelectDateActivity day = MainScreen.next(form);
        MainScreen.tap(day, "确定");
        // Coming back from the date picker carries the chosen day into the form, which the
        // appointmentEndTime check below relies on.
        MainScreen.back(form, day);
        MainScreen.tap(form, "提交");
        // The form finishing is the sign that the send went through; only after that are the toast
        // and the stored item checked.
        LoginSession.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = StandInData.item("releases", "onlineWorkNo", "OW2024100");
        assertTrue(sent.get("detailList").toString().contains("旧沙发"));
        assertFalse(sent.get("appointmentEndTime").getAsString().isEmpty());
        LoginSession.resetBackend();
    }
}
