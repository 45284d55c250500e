/*
 * Robolectric tests drive the home-warranty screens against a backend that
 * LoginSession.resetBackend returns to its seeded state, which StandInData can extend or read
 * back, and every test resets it at its end. The second test walks the whole path from the main
 * screen's service grid to the form, the time wheel, the success screen, the bill list and the
 * detail. Each of those screens is built from the intent its predecessor started, through
 * MainScreen.next. The row helper lays out a RecyclerView so its child views exist before they are
 * searched.
 */
package com.pelreren.client3.homewarranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.CustomServiceActivity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Home warranty: from the home grid's 居家保修 a repair is applied for, its visit time chosen on
 * the time wheel (预约验房时间, days from today) and a picture attached; my pending bill is listed with its type and
 * state; cancelled (after the confirmation), it shows as cancelled. A repair sent shows in its detail as
 * sent at the time it was sent, its one step with no 查看全部.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWarrantyBillActivityTest {

    /**
     * The seeded bill's row is pending and its operate button reads 取消申请; the status changes to
     * 已取消 only once the confirmation dialog's confirm button is pressed.
     */
    @Test
    public void aPendingBillIsListedAndCancelled() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        MyWarrantyBillActivity bills = Robolectric.buildActivity(MyWarrantyBillActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the wait covers both the adapter being set and a row
        // being laid out; otherwise row(list) could still be null.
        SignedInUser.await(() -> list.getAdapter() != null && row(list) != null);
        View row = row(list);
        assertEquals("保修类型：墙面开裂", ((TextView) row.findViewById(R.id.tv_warranty_type)).getText().toString());
        assertEquals("待接单", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());

        TextView operate = row.findViewById(R.id.tv_operate);
        assertEquals("取消申请", operate.getText().toString());
        LoginSession.click(operate);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The row is looked up again inside the condition because the reload may rebind or replace
        // the child views, and the reference held from before could show the old text.
        SignedInUser.await(() -> row(list) != null
                && "已取消".equals(((TextView) row(list).findViewById(R.id.tv_order_status)).getText().toString()));
        LoginSession.resetBackend();
    }

    /**
     * The visit time chosen on the wheel must reach the form, the stored record and, after
     * submitting, the detail, which shows one step with the time it was sent.
     */
    @Test
    public void aRepairIsAppliedForAtAVisitTimeChosenOnTheWheel() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "全部服务");
        CustomServiceActivity services = MainScreen.next(main);
        MainScreen.tap(services, "居家保修");
        ApplyHomeWarrantyActivity form = MainScreen.next(services);
        // The warranty types come from the backend, so the type must be on screen before it is
        // tapped.
        LoginSession.waitFor(() -> MainScreen.seen(form, "门窗渗水"));
        MainScreen.tap(form, "门窗渗水");
        ((EditText) form.findViewById(R.id.et_content)).setText("阳台窗户漏雨");
        MainScreen.pickPicture(form, R.id.gv_select_pic_list, "window");

        MainScreen.tap(form, "预约验房时间");
        SimpleWheelActivity wheel = MainScreen.next(form);
        // the days offered start today (China time)
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        // The day label is month and day without zero padding, for example 3月5日 for the fifth of
        // March, and the first day offered is today.
        assertTrue(MainScreen.seen(wheel, today.getMonthValue() + "月" + today.getDayOfMonth() + "日"));
        assertTrue(MainScreen.seen(wheel, "09:00-12:00"));
        MainScreen.tap(wheel, "确定");
        MainScreen.back(form, wheel);
        // Back on the form, the chosen day and slot are shown joined by one space.
        assertTrue(MainScreen.seen(form, today.getMonthValue() + "月" + today.getDayOfMonth() + "日 09:00-12:00"));

        MainScreen.tap(form, "提交");
        ApplySuccessHomeWarrantyActivity done = MainScreen.next(form);
        // The stored appointmentVisitTime uses LocalDate.toString, the yyyy-MM-dd form, followed
        // by a space and the slot.
        assertEquals(today + " 09:00-12:00",
                StandInData.item("warranties", "content", "阳台窗户漏雨").get("appointmentVisitTime").getAsString());

        // its record's detail shows it sent today
        MainScreen.tap(done, "查看我的维修单");
        MyWarrantyBillActivity bills = MainScreen.next(done);
        LoginSession.waitFor(() -> MainScreen.seen(bills, "门窗渗水"));
        MainScreen.tap(bills, "门窗渗水");
        WarrantyDetailActivity detail = MainScreen.next(bills);
        RecyclerView steps = detail.findViewById(R.id.recyclerView);
        // A repair that has just been submitted has exactly one process step, so the wait ends
        // once one time is shown.
        LoginSession.waitFor(() -> Rows.texts(steps, R.id.tv_process_time).size() == 1);
        assertTrue(Rows.texts(steps, R.id.tv_process_time).get(0).startsWith(LocalDate.now().toString()));
        // With a single step, the detail offers no 查看全部.
        assertFalse(MainScreen.seen(detail, "查看全部"));
        LoginSession.resetBackend();
    }

    /**
     * An expired type is seeded, then tapped between two taps of a valid type. Submitting with no
     * description must fail on the description check, so the expected toast is 请输入详细描述.
     */
    @Test
    public void aTypeIsChosenAgainAfterAnExpiredOneWasTapped() {
        LoginSession.resetBackend();
        // isOverDate true and an expireDate in the past mark this type as expired.
        StandInData.add("warrantyTypes", "{\"warrantyTypeId\":\"WT9\",\"warrantyTypeCode\":\"09\",\"warrantyTypeName\":\"地面空鼓\","
                + "\"isOverDate\":true,\"expireDate\":\"2020-12-31\"}");
        SignedInUser.signIn();
        ApplyHomeWarrantyActivity form = Robolectric.buildActivity(ApplyHomeWarrantyActivity.class).setup().get();
        LoginSession.waitFor(() -> MainScreen.seen(form, "门窗渗水"));
        MainScreen.tap(form, "门窗渗水");
        MainScreen.tap(form, "地面空鼓");
        MainScreen.tap(form, "门窗渗水");

        MainScreen.tap(form, "提交");
        assertEquals("请输入详细描述", ShadowToast.getTextOfLatestToast());
        LoginSession.resetBackend();
    }

    /**
     * Measuring with zero specs and laying out at 1080x1920 makes the RecyclerView create its
     * child views. The helper returns the first child that holds tv_order_status, or null while
     * nothing is loaded.
     */
    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.tv_order_status) != null) {
                return child;
            }
        }
        return null;
    }
}
