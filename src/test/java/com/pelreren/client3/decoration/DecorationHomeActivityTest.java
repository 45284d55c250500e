package com.pelreren.client3.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.lib3.view.SelectDataActivity;
import com.pelreren.lib3.view.WheelSelectDateActivity;
import com.pelreren.lib3.view.report_date.WheelActivity;
import com.pelreren.lib3.view.report_date.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Renovation filing from the home grid's 装修申请: with the agreement signed, 装修备案 opens the
 * filing form, which names the first missing part before anything is sent (the company unless the
 * owner decorates, then the drawings); filled in, with its days chosen on the date wheel and its waste
 * cleared by the owner (自行清理), it is sent,
 * the completion page follows and my applications list it as a filing awaiting review, whose detail
 * shows its progress (sent, awaiting review) and offers to cancel it; cancelled, it reopens as cancelled,
 * offering to edit it again: the form opens with the filing's words and waste removal and is sent again. A hot-work permit (动火申请), filled in with its picture, is sent and listed
 * awaiting review, its detail showing that state and the permit's place. The user's filing past review
 * (装修监控中) is delayed (提交 only once a date and reason are in), then its acceptance is asked for, each
 * step shown in its detail, which then offers no acceptance again.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationHomeActivityTest {

    @Test
    public void aFilingIsSentAndListed() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "装修申请");
        DecorationHomeActivity home = MainScreen.next(main);
        MainScreen.tap(home, "装修备案");
        DecorationOnFileActivity form = MainScreen.next(home);
        assertTrue(MainScreen.seen(form, "张三"));
        MainScreen.tap(form, "提交");
        assertEquals("装修公司信息不能为空", ShadowToast.getTextOfLatestToast());

        LoginSession.click(form.findViewById(R.id.tb_decoration_for_me_switch));
        ((EditText) form.findViewById(R.id.et_decoration_content)).setText("厨房翻新");
        MainScreen.tap(form, "提交");
        assertEquals("装修图纸不能为空", ShadowToast.getTextOfLatestToast());

        MainScreen.pickPicture(form, R.id.gv_add_view, "kitchen");
        MainScreen.tap(form, "结束时间");
        WheelSelectDateActivity end = MainScreen.next(form);
        MainScreen.tap(end, "确定");
        MainScreen.back(form, end);
        MainScreen.tap(form, "请选择垃圾清运方式");
        SelectDataActivity mode = MainScreen.next(form);
        ((WheelView) mode.findViewById(R.id.data_wv)).setCurrentItem(1);
        MainScreen.tap(mode, "确定");
        MainScreen.back(form, mode);

        MainScreen.tap(form, "提交");
        DecorationCompleteActivity done = MainScreen.next(form);
        assertTrue(MainScreen.seen(done, "装修备案"));
        JsonObject filed = StandInData.item("decorations", "content", "厨房翻新");
        assertEquals("01", filed.get("type").getAsString());
        assertEquals("01", filed.get("isSelfDecorated").getAsString());

        MainScreen.tap(done, "查看详情");
        DecorationListActivity mine = MainScreen.next(done);
        LoginSession.waitFor(() -> MainScreen.seen(mine, "待审核"));
        MainScreen.tap(mine, "待审核");
        DecorationDetailActivity detail = MainScreen.next(mine);
        LoginSession.waitFor(() -> MainScreen.seen(detail, "装修备案已提交，等待物业审核"));
        assertTrue(MainScreen.seen(detail, "待审核"));
        assertTrue(MainScreen.seen(detail, "取消申请"));

        MainScreen.tap(detail, "取消申请");
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        LoginSession.waitFor(() -> MainScreen.seen(mine, "已取消"));
        MainScreen.tap(mine, "已取消");
        DecorationDetailActivity cancelled = MainScreen.next(mine);
        LoginSession.waitFor(() -> MainScreen.seen(cancelled, "申请已取消"));
        assertTrue(MainScreen.seen(cancelled, "重新编辑"));
        assertFalse(MainScreen.seen(cancelled, "取消申请"));

        MainScreen.tap(cancelled, "重新编辑");
        DecorationOnFileActivity edit = MainScreen.next(cancelled);
        assertTrue(MainScreen.seen(edit, "厨房翻新"));
        assertTrue(MainScreen.seen(edit, "自行清理"));
        MainScreen.tap(edit, "提交");
        assertTrue(MainScreen.seen(MainScreen.next(edit), "装修备案"));
        assertEquals("02", StandInData.item("decorations", "content", "厨房翻新").get("garbageRemovalMode").getAsString());
        LoginSession.waitFor(() -> MainScreen.seen(mine, "待审核"));

        MainScreen.tap(home, "动火申请");
        DecorationFireActivity fire = MainScreen.next(home);
        int[] fields = {R.id.et_fire_position, R.id.et_fire_way, R.id.et_fire_reason, R.id.et_fire_config, R.id.et_use_fire_name, R.id.et_fire_card};
        for (int field : fields) {
            ((EditText) fire.findViewById(field)).setText(field == R.id.et_fire_position ? "阳台栏杆" : "电焊");
        }
        MainScreen.pickPicture(fire, R.id.gv_demo, "weld");
        MainScreen.tap(fire, "提交");
        DecorationCompleteActivity sent = MainScreen.next(fire);
        MainScreen.tap(sent, "查看详情");
        DecorationListActivity permits = MainScreen.next(sent);
        LoginSession.waitFor(() -> MainScreen.seen(permits, "待审核"));
        assertTrue(MainScreen.seen(permits, "动火申请"));
        MainScreen.tap(permits, "待审核");
        DecorationFireDetailActivity permit = MainScreen.next(permits);
        LoginSession.waitFor(() -> MainScreen.seen(permit, "动火申请已提交，等待物业审核"));
        assertTrue(MainScreen.seen(permit, "待审核"));
        assertTrue(MainScreen.seen(permit, "阳台栏杆"));
        LoginSession.resetBackend();
    }

    @Test
    public void aFilingPastReviewIsDelayedThenAccepted() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "装修申请");
        DecorationHomeActivity home = MainScreen.next(main);
        MainScreen.tap(home, "我的申请");
        DecorationListActivity mine = MainScreen.next(home);
        LoginSession.waitFor(() -> MainScreen.seen(mine, "装修监控中"));
        MainScreen.tap(mine, "装修监控中");
        DecorationDetailActivity detail = MainScreen.next(mine);
        LoginSession.waitFor(() -> MainScreen.seen(detail, "物业审核通过，装修监控中"));

        MainScreen.tap(detail, "延期装修");
        DecorationDelayActivity delay = MainScreen.next(detail);
        assertFalse(delay.findViewById(R.id.btn_submit).isEnabled());
        MainScreen.tap(delay, "请选择延期时间");
        WheelSelectDateActivity day = MainScreen.next(delay);
        ((WheelView) day.findViewById(R.id.data_wv)).setCurrentItem(7);
        MainScreen.tap(day, "确定");
        MainScreen.back(delay, day);
        ((EditText) delay.findViewById(R.id.et_preson)).setText("瓷砖未到货");
        assertTrue(delay.findViewById(R.id.btn_submit).isEnabled());
        MainScreen.tap(delay, "提交");
        LoginSession.waitFor(() -> MainScreen.seen(detail, "瓷砖未到货"));

        MainScreen.tap(detail, "装修验收");
        DecorationCheckActivity check = MainScreen.next(detail);
        MainScreen.tap(check, "请选择验收时间");
        WheelActivity time = MainScreen.next(check);
        MainScreen.tap(time, "确定");
        MainScreen.back(check, time);
        MainScreen.tap(check, "提交");
        LoginSession.waitFor(() -> MainScreen.seen(detail, "已申请验收"));
        assertFalse(MainScreen.seen(detail, "装修验收"));
        LoginSession.waitFor(() -> MainScreen.seen(mine, "待验收"));
        LoginSession.resetBackend();
    }

    /** The notice goes on only while 我已阅读并同意以上须知 is ticked: unticked, 同意并继续 is off; ticked again, it opens the filing form. */
    @Test
    public void theNoticeGoesOnOnlyWhileAgreed() {
        MainActivity main = MainScreen.open();
        DecorationAgreementActivity.startActivity(main, "01", true);
        DecorationAgreementActivity notice = MainScreen.next(main);
        MainScreen.tap(notice, "我已阅读并同意以上须知");
        assertFalse(notice.findViewById(R.id.tv_button_take).isEnabled());
        MainScreen.tap(notice, "我已阅读并同意以上须知");
        MainScreen.tap(notice, "同意并继续");
        assertTrue(MainScreen.next(notice) instanceof DecorationOnFileActivity);
    }

    /** A company's filing with one ID card picture shows its detail and opens again for editing. */
    @Test
    public void aFilingWithOneIdCardPictureOpensAndEdits() {
        MainActivity main = MainScreen.open();
        StandInData.add("decorations", "{\"decorateId\": \"D3\", \"id\": \"D3\", \"type\": \"01\", \"houseName\": \"示范花园1栋101\", "
                + "\"userName\": \"张三\", \"mobile\": \"13800000001\", \"beginDate\": \"2024-06-01\", \"endDate\": \"2024-08-31\", "
                + "\"delayDate\": \"\", \"delayCount\": \"0\", \"status\": \"00\", \"content\": \"阳台封窗\", \"decorateCompany\": \"示范装饰\", "
                + "\"decoratePrincipal\": \"赵工\", \"principalMobile\": \"13700000000\", \"isAgent\": \"00\", \"isSelfDecorated\": \"00\", "
                + "\"garbageRemovalMode\": \"01\", \"idCardImgUrl\": \"decoration/id-front.png\", \"licenseImgUrl\": \"decoration/license.png\", "
                + "\"drawingsImgUrl\": \"decoration/drawing.png\", \"certificationsImgUrl\": \"decoration/certificate.png\", "
                + "\"statusList\": [{\"status\": \"00\", \"type\": \"01\", \"createTime\": \"2024-05-02 10:00:00\", \"content\": \"申请已取消\"}]}");
        MainScreen.tapHome(main, "装修申请");
        DecorationHomeActivity home = MainScreen.next(main);
        MainScreen.tap(home, "我的申请");
        DecorationListActivity mine = MainScreen.next(home);
        LoginSession.waitFor(() -> MainScreen.seen(mine, "已取消"));
        MainScreen.tap(mine, "已取消");
        DecorationDetailActivity detail = MainScreen.next(mine);
        LoginSession.waitFor(() -> MainScreen.seen(detail, "申请已取消"));
        assertTrue(MainScreen.seen(detail, "示范装饰"));

        MainScreen.tap(detail, "重新编辑");
        DecorationOnFileActivity edit = MainScreen.next(detail);
        assertTrue(MainScreen.seen(edit, "阳台封窗"));
        assertTrue(MainScreen.seen(edit, "示范装饰"));
        LoginSession.resetBackend();
    }
}
