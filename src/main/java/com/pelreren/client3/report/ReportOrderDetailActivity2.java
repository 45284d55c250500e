/*
 * Shows the details of one report, whose id comes from the launching Intent's "id" extra. initData
 * posts the detail request; setReportDetail then fills, in order, the latest process step
 * (header), the report content, the address/contact/appointment rows and the single operation
 * button. The expand toggle (isOpen) and the status-driven button both read the stored
 * mDetailInfo, and the button's click is sent to cancel, evaluate or prize flows by the same
 * status codes that chose its label. Cancelling, returning from a started activity or receiving a
 * ReportEvent all reload the detail from the server.
 */
package com.pelreren.client3.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.complain.view.ImageList;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.report.dialog.ReportPrizeDialog;
import com.pelreren.client3.report.model.ReportDetailInfo;
import com.pelreren.client3.report.model.ReportDetailResult;
import com.pelreren.client3.report.model.ReportEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.RatingBarView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportOrderDetailActivity2 extends BaseMiniProgramActivity {
    @BindView(R.id.rl_common_top)
    RelativeLayout rl_common_top;
    @BindView(R.id.iv_icon)
    CircleImageView iv_icon;//图标
    @BindView(R.id.rl_icon)
    RelativeLayout rl_icon;//图标背景
    @BindView(R.id.iv_vaccinated)
    ImageView iv_vaccinated;//是否接种疫苗
    @BindView(R.id.tv_status)
    TextView tv_status;//当前的状态
    @BindView(R.id.ratingbar)
    RatingBarView ratingbar;//分数
    @BindView(R.id.tv_status_desc)
    TextView tv_status_desc;//状态描述
    @BindView(R.id.tv_del_date)
    TextView tv_del_date;//状态时间
    @BindView(R.id.tv_detail)
    TextView tv_detail;//展开内容
    @BindView(R.id.tv_content)
    TextView tv_content;//内容
    @BindView(R.id.ll_create)
    LinearLayout ll_create;//创建
    @BindView(R.id.imageList)
    ImageList imageList;//图片
    @BindView(R.id.tv_date)
    TextView tv_date;//创建时间
    @BindView(R.id.tv_address)
    TextView tv_address;//地址
    @BindView(R.id.tv_name_and_phone)
    TextView tv_name_and_phone;//姓名和电话
    @BindView(R.id.tv_appointment_time)
    TextView tv_appointment_time;//预约时间

    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;//带阴影背景
    @BindView(R.id.tv_operation)
    TextView tv_operation;//操作按钮

    /**
     * Last successful detail payload; the click handlers and setOperationButton read it, so it is
     * null until the first response with code 10000 arrives.
     */
    private ReportDetailInfo mDetailInfo;
    /**
     * mTempDatas receives every filter result, while mDatas is replaced only when that result is
     * non-empty, so an empty process list on reload keeps the steps shown before.
     */
    private List<ReportDetailInfo.ProcessInfo> mDatas, mTempDatas;
    /**
     * Expand state of the content block; it starts false (collapsed) and is not reset on reload,
     * so a refresh keeps what the user chose.
     */
    private boolean isOpen;

    private String mReportId;//报事ID

    private ReportProcessListAdapter mReportProcessListAdapter;
    private ReportDetailImageAdapter mImageAdapter;//图片列表


    @Override
    public int getLayoutResID() {
        return R.layout.activity_report_order_detail2;
    }

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }

    public void changeStatusBarTextImgColor(boolean isBlack) {
        //修改字体颜色
        if (isBlack) {
            // setSystemUiVisibility replaces all UI flags with this single value, so any other
            // flag set earlier on the decor view is cleared.
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void initView() {
        // Clears the title bar background, and the next call switches the status bar to dark text
        // and icons for the light page behind it.
        rl_common_top.setBackground(null);
        changeStatusBarTextImgColor(true);
        setTitle("报事详情");
    }



    @Override
    public void initData() {
        // The report id is required; without it nothing can be requested, so the page shows a
        // toast and closes before the loading dialog or the EventBus registration happen.
        mReportId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(mReportId)) {
            showToast(getString(R.string.params_error));
            finish();
            return;
        }
        loadingDialog.showDialog();
        getReportDetailData();
        // EventBus throws when a subscriber registers twice, so the check guards against a
        // repeated initData; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void getReportDetailData() {
        HashMap<String, Object> para = new HashMap<>();
        para.put("reportId", mReportId);
        // Both callbacks close the loading dialog, onSucceed through setReportDetail, which also
        // checks the body code, since a delivered response may still carry an error code.
        HttpClient.post(ReportConfig.REPORT_DETAIL, para, new SimpleHttpListener<ReportDetailResult>() {
            @Override
            public void onSucceed(ReportDetailResult result) {
                setReportDetail(result);
            }

            @Override
            public void onFailed(ReportDetailResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void setReportDetail(ReportDetailResult result) {
        loadingDialog.closeDialog();
        // 10000 is the success code; any other code only shows the server's message and leaves the
        // views as they were.
        if (result.getCode() == 10000) {
            mDetailInfo = result.getResult();
            if (mDetailInfo == null || mDetailInfo.getReport() == null) {
                showToast(getString(R.string.empty_temp));
                // This return skips resetDetail, so an empty payload leaves the expand state and
                // views untouched.
                return;
            }
            setCurrentProcessStep();
            //设置报事内容
            setReportContent();
            //设置属性显示
            setReportInfo();
            //设置操作
            setOperationButton();

        } else {
            showToast(result.getDesc(), result.getCode());
        }
        // Runs after the content is filled, and also on a non-success code, applying the current
        // isOpen; on first load isOpen is false, so images and the creation row are hidden and the
        // text is cut to two lines.
        resetDetail();
    }

    //设置最新的节点
    private void setCurrentProcessStep() {
        // The filter edits the list held by mDetailInfo in place, so the step dialog and the
        // header see the same, already filtered entries.
        mTempDatas = filterDataViaServiceCode(mDetailInfo.getProcessList(), mDetailInfo.getReport().getServiceCode());
        if (mTempDatas == null || mTempDatas.isEmpty()) return;
        mDatas = mTempDatas;
        // Index 0 is taken as the latest step; the header shows only this entry and the full list
        // goes to the step dialog.
        ReportDetailInfo.ProcessInfo processInfo = mDatas.get(0);
        //只有不是待确认的状态时，才显示头像
        if (!"01".equals(processInfo.getStatus())) {
            ImageLoader.with(ReportOrderDetailActivity2.this)
                    .url(StringUtil.checkUrlProfix(processInfo.getUserImgUrl()))
                    .placeholder(R.drawable.person_picture)
                    .error(R.drawable.person_picture)
                    .into(iv_icon);
            //图标
            rl_icon.setBackgroundResource(R.drawable.bg_round_report2);
            //是否接种过疫苗
            iv_vaccinated.setVisibility("01".equals(processInfo.getVaccineStatus()) ? View.VISIBLE : View.GONE);
        } else {
            rl_icon.setBackgroundResource(0);
            iv_icon.setImageResource(R.drawable.icon_pepo);
        }
        tv_status.setText(getStatusDesc(processInfo.getStatus()));//状态
        tv_status_desc.setText(processInfo.getDescription());//描述

        String createDate = processInfo.getCreateDate();
        // Keeps at most the first 16 characters of the step time: a 19-character value is cut to
        // 16, while a shorter one or an empty one is set as it is.
        tv_del_date.setText(TextUtils.isEmpty(createDate) ? createDate : (createDate.length() > 16 ? createDate.substring(0, 16) : createDate));
        // The stars show only for status "10" with a score whose whole part is above zero: "4.5"
        // gives 4 and shows 4.5 stars with the description prefixed, while "0.5" gives 0 and hides
        // the bar.
        if (("10".equals(processInfo.getStatus())) && !TextUtils.isEmpty(processInfo.getScore()) && (Float.valueOf(processInfo.getScore()).intValue() > 0)) {
            ratingbar.setVisibility(View.VISIBLE);
            ratingbar.setMark(Float.parseFloat(processInfo.getScore()));
            tv_status_desc.setText(String.format("评价内容: %s", processInfo.getDescription()));//描述
        } else {
            ratingbar.setVisibility(View.GONE);
        }

    }

    /**
     * 筛选流程
     */
    private List<ReportDetailInfo.ProcessInfo> filterDataViaServiceCode(List<ReportDetailInfo.ProcessInfo> list
            , String serviceCode) {
        // A null list is passed back as is, and the caller's null check then keeps the previous
        // steps.
        if (list == null)
            return list;
        // Only these two service codes drop "08" steps; every other code returns the list
        // unchanged.
        if (serviceCode.equals("ET010108") || serviceCode.equals("ET020107")) {
            //需要额外处理的分类
            for (int i = list.size() - 2; i >= 0; i--) {
                if (list.get(i).getStatus().equals("08")) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    @OnClick(R.id.rl_current_process)
    public void onShowProcessStepClicked() {
        View rlCurrentProcess = findViewById(R.id.rl_current_process);
        rlCurrentProcess.setEnabled(false);
        rlCurrentProcess.postDelayed(() -> rlCurrentProcess.setEnabled(true), 1500L);//1.5s才可再此点击，防止快速点击显示多个弹窗
        ReportProcessStepDialogFragment fragment = ReportProcessStepDialogFragment.newInstance();
        // mDatas stays null until a response with a non-empty process list has been handled, so
        // the dialog gets whatever list was loaded last.
        fragment.setList(mDatas);
        fragment.show(getSupportFragmentManager(), "ReportProcessStepDialogFragment");
    }


    private void setReportContent() {
        // 内容
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getServiceName())) {
            // When a service name exists it is wrapped in corner brackets before the content, and
            // the span below colours exactly that prefix: a 2-character name gives 4 coloured
            // characters, from 0 to name length + 2, covering both brackets.
            String contentStr = "「" + mDetailInfo.getReport().getServiceName() + "」" + mDetailInfo.getReport().getContent();
            SpannableString ss = new SpannableString(contentStr);
            tv_content.setText(ss);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF604C")), 0
                    , mDetailInfo.getReport().getServiceName().length() + 2
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The span is added after the first setText, and this second call displays the
            // coloured text.
            tv_content.setText(ss);
        } else {
            tv_content.setText(mDetailInfo.getReport().getContent());
        }

        imageList.init(mDetailInfo.getReport().getImgUrl(),4,true,false,56,16);

        // 创建时间
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getCreateDate())) {
            // An empty creation time clears the label so a reload does not keep an older value.
            tv_date.setText(String.format("创建于 %s", mDetailInfo.getReport().getCreateDate()));
        } else {
            tv_date.setText("");
        }
    }

    // 展开/收起详情
    @OnClick(R.id.tv_detail)
    public void onContentDetailClick() {
        isOpen = !isOpen;
        resetDetail();
    }

    private void resetDetail() {
        // Every piece of the expanded/collapsed look is set from isOpen here, so the toggle and
        // each reload always agree: label, arrow icon, image list, creation row and line limit.
        tv_detail.setText(isOpen ? "收起" : "展开详情");
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.triangle_ic_shouqi);
        } else {
            drawable = getResources().getDrawable(R.drawable.triangle_ic_zhankai);
        }
        // setCompoundDrawables needs explicit bounds, which are taken from the drawable's own
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_detail.setCompoundDrawables(null, null, drawable, null);

        imageList.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        ll_create.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // Collapsed shows at most two lines ending in an ellipsis; expanded removes both the limit
        // and the ellipsis.
        tv_content.setMaxLines(isOpen ? Integer.MAX_VALUE : 2);
        tv_content.setEllipsize(isOpen ? null : TextUtils.TruncateAt.END);
    }

    private void setReportInfo() {

        // 地址
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getAddress())) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(mDetailInfo.getReport().getAddress());
        } else {
            tv_address.setVisibility(View.GONE);
        }
        // 预约时间
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getAppointmentBeginTime())) {
            // Equal start and end show a single time; otherwise TimeUtil formats the two as a
            // range.
            if (mDetailInfo.getReport().getAppointmentBeginTime().equals(mDetailInfo.getReport().getAppointmentEndTime())) {
                tv_appointment_time.setText(mDetailInfo.getReport().getAppointmentEndTime());
            } else {
                tv_appointment_time.setText(TimeUtil.parseChineseBetweenTime(mDetailInfo.getReport().getAppointmentBeginTime(), mDetailInfo.getReport().getAppointmentEndTime()));
            }
        }
        // 电话
        tv_name_and_phone.setText(String.format("%s/%s", mDetailInfo.getReport().getContactor(),
                StringUtil.getPhoneEncryption(mDetailInfo.getReport().getContactMobile())));
    }

    private void setOperationButton() {
        //非报事人本人时，仅报事人类型为"03"且为当前用户才显示操作
        if (!(String.valueOf(SelletorApplication.Instance().getUserInfo().getUserId())).equals(mDetailInfo.getReport().getReportUserId())) {
            if ("03".equals(mDetailInfo.getReport().getReportUserType())) {
                if (SelletorApplication.Instance().getUserInfo().getUserId() != mDetailInfo.getReport().getUserId()) {
                    rl_shadow.setVisibility(View.GONE);
                    return;
                }
            } else {
                rl_shadow.setVisibility(View.GONE);
                return;
            }
        }
        // Reset to 18sp on every call because the status "10" branch shrinks it to 15sp, and a
        // reload must not carry that size to another label.
        tv_operation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        String status = mDetailInfo.getReport().getStatus();
        // The label chosen here for each status must match the branches in onOperateClick, which
        // reads the same status to decide what a click does.
        if ("02".equals(status) || "03".equals(status)) {
            tv_operation.setText("取消报事");
            rl_shadow.setVisibility(View.VISIBLE);
        } else if ("08".equals(status) || "09".equals(status)) {
            tv_operation.setText("去评价");
            rl_shadow.setVisibility(View.VISIBLE);
        } else if ("10".equals(status)) {
            rl_shadow.setVisibility(View.GONE);
            // Status "10" shows the bar only when the payload flags the incentive as "true" and
            // the report source is "20"; otherwise a finished report has no button.
            if ("true".equals(mDetailInfo.getIncentiveShow()) && "20".equals(mDetailInfo.getReport().getSource())) {
                tv_operation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_operation.setText("感谢您助力提升小区品质, 点击领取专属礼物！");
                rl_shadow.setVisibility(View.VISIBLE);
            }
        } else {
            rl_shadow.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_operation)
    public void onOperateClick() {
        // Dispatches on the same status groups that set the label; any other status does nothing,
        // which also matches the hidden bar.
        String status = mDetailInfo.getReport().getStatus();
        if ("02".equals(status) || "03".equals(status)) {
            //取消报事
            toCancelReport();
        } else if ("08".equals(status) || "09".equals(status)) {
            //去评价
            toComment();
        } else if ("10".equals(status)) {
            getReportPrize();
        }
    }

    // 参与抽奖弹框
    private void getReportPrize() {
        HashMap<String, Object> reportPrizeMap = new HashMap<>();
        reportPrizeMap.put("reportId", mReportId);
        // The request's result is not used, and the dialog opens straight after posting rather
        // than in a callback, so it appears whatever the server answers.
        HttpClient.post(ReportConfig.REPORT_PRIZE, reportPrizeMap, new SimpleHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
            }

            @Override
            public void onFailed(Object result) {
            }
        });
        new ReportPrizeDialog(ReportOrderDetailActivity2.this).show();
    }

    private void toCancelReport() {
        // Nothing is sent unless the user confirms; the cancel button of this dialog only closes
        // it.
        DialogUtil.showDialog(ReportOrderDetailActivity2.this, "是否确定取消报事", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                loadingDialog.showDialog();
                HashMap<String, Object> map = new HashMap<>();
                map.put("reportId", mReportId);
                HttpClient.post(ReportConfig.REPORT_CANCLE, map, new SimpleHttpListener<BaseResultModel>() {
                    @Override
                    public void onSucceed(BaseResultModel result) {
                        setCancelReport(result);
                    }

                    @Override
                    public void onFailed(BaseResultModel result) {
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void setCancelReport(BaseResultModel model) {
        loadingDialog.closeDialog();

        // On success the page reloads its own detail and broadcasts a ReportEvent so other screens
        // holding report lists can refresh.
        if (model.getCode() == 10000) {
            showToast(getString(R.string.cancle_temp));
            getReportDetailData();

            // 报事列表刷新
            EventBus.getDefault().post(new ReportEvent(""));
        } else {
            showToast(model.getDesc(), model.getCode());
        }
    }

    private void toComment() {
        // The report id and both work order fields are passed to the evaluation dialog; the detail
        // must have loaded, as mDetailInfo is read here.
        ReportEvaluateDialogFragment.newInstance(mReportId, mDetailInfo.getReport().getWorkorderId(), mDetailInfo.getReport().getWorkorderNo())
                .show(getSupportFragmentManager(), "ReportEvaluateDialogFragment");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ReportEvent msg) {
        // Any non-null ReportEvent triggers a reload, including the ones this activity posts
        // itself after a cancel or a returned result, so those actions also reach this method.
        if (msg != null) {
            getReportDetailData();
        }
    }

    private void toPay() {
        Intent intent = new Intent();
        intent.setClass(ReportOrderDetailActivity2.this, PayActivity.class);
        // Price, service code, work order id and project code all come from the loaded report;
        // tradeType is fixed at 2, and request code 1001 ties the result to onActivityResult.
        intent.putExtra("payCount", mDetailInfo.getReport().getConfirmPrice());
        intent.putExtra("businessType", mDetailInfo.getReport().getServiceCode());
        intent.putExtra("objectID", mDetailInfo.getReport().getWorkorderId());
        intent.putExtra("tradeType", 2);

        intent.putExtra("serviceCode", mDetailInfo.getReport().getServiceCode());
        intent.putExtra("projectCode", mDetailInfo.getReport().getProjectCode());
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the code toPay starts with and 1000 is accepted as well; resultCode is not
        // checked, so a cancelled return still reloads the detail and notifies the list.
        if (requestCode == 1001 || requestCode == 1000) {
            getReportDetailData();
            // 报事列表刷新
            EventBus.getDefault().post(new ReportEvent(""));

        }
    }

    /**
     * 根据状态码取状态描述
     */
    private String getStatusDesc(String status) {
        // Null or empty status and any code not listed fall back to the same unknown_status text;
        // several codes share one text, such as "08" and "16", or "02" and "03".
        if (TextUtils.isEmpty(status)) return getString(R.string.unknown_status);
        switch (status) {
            case "01":
                return getString(R.string.order_wait_confirm);
            case "C1":
                return getString(R.string.order_wait_again_calculate);
            case "08":
            case "16":
                return getString(R.string.order_repair_ready);
            case "18":
                return getString(R.string.order_wait_payment);
            case "02":
            case "03":
                return getString(R.string.order_progressing);
            case "05":
                return getString(R.string.order_complete);
            case "09":
                return getString(R.string.order_repair_begin);
            case "06":
                return getString(R.string.order_wait_balance);
            case "10":
                return getString(R.string.order_completed_and_evaluated);
            case "00":
                return getString(R.string.order_has_canceled);
            case "07":
                return getString(R.string.order_has_reject);
            default:
                return getString(R.string.unknown_status);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initData; the check avoids the error from
        // unregistering a subscriber that was never registered, as when initData left early for a
        // missing id.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
