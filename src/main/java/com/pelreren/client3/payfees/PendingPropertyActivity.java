/*
 * Shows the unpaid fees for one house and drives their payment. initView builds the views, with a
 * header embedded in the fee list adapter, and initData reads the intent extras and calls
 * getPortDetail, whose response feeds showView; showView stores mResult and asks the coupon view
 * for coupons. The pay button may pass through a confirm dialog before getPayChannelInfo, which
 * hands lockBill to the unified pay check as its continuation, and a successful lock opens
 * PayActivity with the order data. EventBus events close the screen after payment, unlock the
 * stored orderNo, or reapply the entrance padding.
 */
package com.pelreren.client3.payfees;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.home.HomePrizeConfigModel;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.pay.PayUtilKt;
import com.pelreren.client3.payfees.adapter.PendingPropertyBottomAdapter;
import com.pelreren.client3.payfees.adapter.PendingPropertyTopAdapter;
import com.pelreren.client3.payfees.dialog.ConfirmPayPropertyFragment;
import com.pelreren.client3.payfees.dialog.PayingTipDialog;
import com.pelreren.client3.payfees.dialog.PropertyDetailedFragment;
import com.pelreren.client3.payfees.dialog.RePayListener;
import com.pelreren.client3.payfees.model.DkEntranceEvent;
import com.pelreren.client3.payfees.model.PayFeesEvent;
import com.pelreren.client3.payfees.model.PayFeesLockResult;
import com.pelreren.client3.payfees.model.PayFeesParmter;
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult;
import com.pelreren.client3.payfees.model.PayFeesUnlockResult;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.util.MMKVUtil;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.client3.view.DkEntranceView;
import com.pelreren.client3.view.coupon.CouponChoseListener;
import com.pelreren.client3.view.coupon.CouponChoseView;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房下费用
 */
public class PendingPropertyActivity extends BaseCoroutineActivity implements RePayListener, CouponChoseListener {
    //从推送启动标识
    private boolean fromPush;

    /**
     * Bottom pay bar, hidden when there are no fee types or when the coupon block reports a total
     * to pay of zero.
     */
    private Group group_bottom_pay;
    private NestedScrollView layout_view;
    private TextView tv_house_name, tv_title_sub;
    private TextView tv_need_pay_count, tv_already_pay_count, tv_collection_pay_count, tv_handup_name, tv_resign_name;
    private TextView tv_payment_count;
    private RecyclerView rv_topico_type_list;
    /**
     * Package-private so TopTypeClickListener can set the chosen type on it.
     */
    PendingPropertyTopAdapter pendingPropertyTopAdapter;
    private RecyclerView rv_fees_list;
    private PendingPropertyBottomAdapter pendingPropertyBottomAdapter;
    private TextView tv_submit;
    private CouponChoseView couponChoseView;

    private View headerView;
    private DkEntranceView cl_dk;

    /**
     * Relation data from the intent; its result supplies the house name and house code for every
     * request, and TopTypeClickListener reads it directly.
     */
    PayFeesRelationDataResult payFeesRelationDataResult;
    private PayFeesParmter parmter;

    /**
     * Set while a lock request is in flight so lockBill ignores repeat calls; every response path
     * resets it.
     */
    private boolean isLock = false;

    /**
     * orderNo comes from a successful lock and is what unLockBill sends; unlocking is skipped
     * while it is empty.
     */
    private String orderNo, thirdPayData;

    /**
     * Last unpaid-detail result shown; display and pay parameters use only the first entry of its
     * type list.
     */
    private PayfeesUnpaidDetailResult.ResultBean mResult;
    private String paymentFlag;
    /**
     * Relation type sent with the detail and lock requests; TopTypeClickListener replaces it when
     * another type is tapped.
     */
    String type;
    public static final String KEY_CONFIG_LIST="KEY_CONFIG_LIST";
    private ArrayList<HomePrizeConfigModel> configList;

    /**
     * The config list extra is only written when non-null, so initView reads null back when none
     * was passed.
     */
    public static void actionStart(Activity ctx, boolean fromPush, PayFeesRelationDataResult payFeesRelationDataResult, String type, String payFlag,ArrayList<HomePrizeConfigModel> configList) {
        Intent intent = new Intent(ctx, PendingPropertyActivity.class);
        intent.putExtra("payFeesRelationDataResult", (Parcelable) payFeesRelationDataResult);
        intent.putExtra("paymentFlag", payFlag);
        intent.putExtra("type", type);
        intent.putExtra("KEY_FROM_PUSH", fromPush);
        if(configList!=null) {
            intent.putParcelableArrayListExtra(KEY_CONFIG_LIST, configList);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pending_property);
        fromPush = getIntent().getBooleanExtra("KEY_FROM_PUSH", false);
        configList = getIntent().getParcelableArrayListExtra(KEY_CONFIG_LIST);
        // Inflated without a parent because it becomes the fee list adapter's header; its child
        // views are looked up through headerView, not the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_pending_property, null);
        layout_view = findViewById(R.id.layout_view);
        tv_title_sub = findViewById(R.id.tv_title_sub);
        cl_dk = findViewById(R.id.cl_dk);
        rv_topico_type_list = findViewById(R.id.rv_fees_title_list);
        rv_fees_list = findViewById(R.id.rv_fees_list);
        tv_house_name = findViewById(R.id.tv_house_name);
        tv_submit = findViewById(R.id.tv_submit);
        group_bottom_pay = findViewById(R.id.group_bottom_pay);

        tv_need_pay_count = headerView.findViewById(R.id.tv_need_pay_count);
        tv_already_pay_count = headerView.findViewById(R.id.tv_already_pay_count);
        tv_collection_pay_count = headerView.findViewById(R.id.tv_collection_pay_count);
        tv_handup_name = headerView.findViewById(R.id.tv_handup_name);
        tv_resign_name = headerView.findViewById(R.id.tv_resign_name);
        tv_payment_count = headerView.findViewById(R.id.tv_payment_count);
        couponChoseView = headerView.findViewById(R.id.coupon_chose_view);
        couponChoseView.setCouponChoseListener(this);

        pendingPropertyTopAdapter = new PendingPropertyTopAdapter(R.layout.item_property_top);
        rv_topico_type_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_topico_type_list.setAdapter(pendingPropertyTopAdapter);

        rv_fees_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pendingPropertyBottomAdapter = new PendingPropertyBottomAdapter(R.layout.item_property);
        rv_fees_list.setAdapter(pendingPropertyBottomAdapter);
        // The header takes adapter position 0, so data rows sit one position later than their
        // index in getData().
        pendingPropertyBottomAdapter.addHeaderView(headerView);
        // Content stays hidden until showView receives a non-null result.
        findViewById(R.id.layout_view).setVisibility(View.GONE);

        pendingPropertyBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean accListBean = (PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean) pendingPropertyBottomAdapter.getData().get(position);
            // Toggles the row's expanded flag; the notify position adds one to skip the header,
            // e.g. data index 2 is adapter position 3.
            accListBean.open = !accListBean.open;
            pendingPropertyBottomAdapter.notifyItemChanged(position + 1, null);
        });

        // couponList stays null until showView finds coupons, and this row is only visible in that
        // case.
        headerView.findViewById(R.id.layout_coupon_info).setOnClickListener(v -> showDetailedFragment(couponList));
        registerEventBus();
        // Padding is applied once here and again whenever a DkEntranceEvent arrives.
        setDkEntranceView();
    }

    @Override
    public void initData() {
        payFeesRelationDataResult = getIntent().getParcelableExtra("payFeesRelationDataResult");
        type = getIntent().getStringExtra("type");
        paymentFlag = getIntent().getStringExtra("paymentFlag");
        tv_title_sub.setText("房下费用");
        // Without a result the screen stops here: the pay button gets no listener and no detail
        // request is made.
        if (payFeesRelationDataResult.getResult() == null) {
            return;
        }
        tv_house_name.setText(payFeesRelationDataResult.getResult().getHouseName());
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text set by showView decides the action: "去支付" starts payment, any other
                // text just finishes the activity.
                if (tv_submit.getText().toString().equals("去支付")) {//去支付
                    // The confirmation dialog is shown unless SPUtil reports the "bl_property_tip"
                    // flag as true; otherwise payment starts directly.
                    if (!SPUtil.getBoolean(PendingPropertyActivity.this, "bl_property_tip") ) {
                        confirmPayPropertyPragment();
                    } else {
                        getPayChannelInfo();
                    }
                } else {//返回上一页去支付
                    finish();
                }
            }
        });
        getPortDetail(type, payFeesRelationDataResult.getResult().getHouseCode());
    }

    private List<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean> couponList;

    /**
     * 未支付费用详情
     */
    final void getPortDetail(String relationType, String houseCode) {
        // The loading dialog is closed in both callbacks.
        loadingDialog.showDialog();
        Map<String, Object> reqParmter = new HashMap<>();
        reqParmter.put("relationType", relationType);
        // Fee type "01" matches the type used in getPayParmter and in the unified pay call.
        reqParmter.put("feeType", "01");
        reqParmter.put("houseCode", houseCode);
        reqParmter.put("version", "02");
        HttpClient.post("sip/ghome/getUnpaidDetail.do", reqParmter, new SimpleHttpListener<PayfeesUnpaidDetailResult>() {
            @Override
            public void onSucceed(PayfeesUnpaidDetailResult response) {
                loadingDialog.closeDialog();
                // Only code 10000 is treated as success; other codes show the description with the
                // code.
                if (response.getCode() == 10000) {
                    showView(response.getResult());
                } else {
                    showToast(response.getDesc(), response.getCode());
                }
            }

            @Override
            public void onFailed(PayfeesUnpaidDetailResult response) {
                loadingDialog.closeDialog();
                showToast(response.getDesc(), response.getCode());
            }
        });
    }

    private void showView(PayfeesUnpaidDetailResult.ResultBean resultBean) {
        // A null result leaves the content hidden and mResult unchanged.
        if (resultBean == null) return;
        findViewById(R.id.layout_view).setVisibility(View.VISIBLE);
        // With no fee types the content shows but the coupon view and pay bar are hidden, and
        // mResult is not replaced, so paying still uses any earlier result.
        if (resultBean.getTypeList() == null || resultBean.getTypeList().size() == 0) {
            couponChoseView.setVisibility(View.GONE);
            group_bottom_pay.setVisibility(View.GONE);
            return;
        } else {
            couponChoseView.setVisibility(View.VISIBLE);
            group_bottom_pay.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(resultBean.getRelationStatus().getRelationTypes())) {
            StringUtil.spitString(resultBean.getRelationStatus().getRelationTypes(), ",").size();
        }
        rv_topico_type_list.setVisibility(View.GONE);
        findViewById(R.id.tv_tips).setVisibility(View.GONE);
        // The pay bar visibility set here is set again further down from the coupon total, which
        // decides it in every case.
        if (resultBean.getTypeList().get(0).getArrearsAmt() == 0) {
            group_bottom_pay.setVisibility(View.GONE);
        }
        // All header amounts come from the first fee type only.
        tv_need_pay_count.setText(MoneyFormatUtil.formatWithSymbol(resultBean.getTypeList().get(0).getTotAmt()));

        // A zero amount hides its whole row rather than showing a zero.
        if (resultBean.getTypeList().get(0).getHoldUpAmt() == 0) {
            headerView.findViewById(R.id.layout_already_pay).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.layout_already_pay).setVisibility(View.VISIBLE);
            tv_already_pay_count.setText(MoneyFormatUtil.formatWithSymbol(resultBean.getTypeList().get(0).getHoldUpAmt()));
        }
        if (resultBean.getTypeList().get(0).getCollectAmt() == 0) {
            headerView.findViewById(R.id.layout_already_handupzhong).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.layout_already_handupzhong).setVisibility(View.VISIBLE);
            tv_collection_pay_count.setText(MoneyFormatUtil.formatWithSymbol(resultBean.getTypeList().get(0).getCollectAmt()));

        }

        if (resultBean.getCoupon() != null) {
            // The initial price is the raw double as a string, e.g. 120.5 shows as "120.5";
            // setCouponPayAmount later replaces it with a two-decimal value.
            setPayPrice(String.valueOf(resultBean.getCoupon().getTotPayAmt()));// 设置支付价格
        }

        if (resultBean.getCoupon() != null) {
            // Coupon rows appear only when at least one coupon exists, and couponList is then kept
            // for the detail dialog.
            if (resultBean.getCoupon() == null || resultBean.getCoupon().getCouponList() == null || resultBean.getCoupon().getCouponList().size() < 1) {
                headerView.findViewById(R.id.layout_coupon_info).setVisibility(View.GONE);
            } else {
                couponList = resultBean.getCoupon().getCouponList();
                headerView.findViewById(R.id.layout_coupon_info).setVisibility(View.VISIBLE);
                TextView tv_coupon_amount_total = headerView.findViewById(R.id.tv_coupon_amount_total);
                tv_coupon_amount_total.setText("-" + MoneyFormatUtil.formatWithSymbol(resultBean.getCoupon().getTotCouponAmt()));
            }
        } else {
            headerView.findViewById(R.id.layout_coupon_info).setVisibility(View.GONE);
        }
        // The pay bar is hidden only when a coupon block exists with a total to pay of zero; a
        // missing coupon block leaves it shown.
        if (resultBean.getCoupon() != null && resultBean.getCoupon().getTotPayAmt() == 0) group_bottom_pay.setVisibility(View.GONE);
        else group_bottom_pay.setVisibility(View.VISIBLE);
        // Flag "00" switches the button to the go-back text, which makes a click only finish the
        // screen.
        if ("00".equals(paymentFlag)) {
            (findViewById(R.id.view_line_kf)).setVisibility(View.VISIBLE);
            tv_submit.setText("返回上一页去支付");
        } else {
            (findViewById(R.id.view_line_kf)).setVisibility(View.GONE);
            tv_submit.setText("去支付");
        }

        // Replaces the fee rows with the first type's account list.
        pendingPropertyBottomAdapter.setNewData(resultBean.getTypeList().get(0).getAccList());
        // mResult must be stored before requestCouponAgain, which reads it.
        mResult = resultBean;
        // 再请求优惠券
        requestCouponAgain();
    }

    private void setPayPrice(String payamount) {
        // The header value and the bottom tv_payment label always get the same text; tv_payment is
        // sent to the unified pay call and tv_payment_count to PayActivity.
        tv_payment_count.setText(payamount);
        TextView tv_payment = findViewById(R.id.tv_payment);
        tv_payment.setText(tv_payment_count.getText());
    }

    @Override
    public void requestCouponAgain() {
        // Also a CouponChoseListener callback; it reads mResult, so it only works after showView
        // has stored a result, and sends 0 as the coupon total when there is no coupon block.
        couponChoseView.requestCouponInfo(
                mResult.getTypeList(),
                mResult.getCoupon() == null ? 0 : mResult.getCoupon().getTotCouponAmt()
        );
    }

    @Override
    public void setCouponPayAmount(double couponMoney) {
        // Without a coupon block the shown price is left as it is.
        if (mResult.getCoupon() == null) return;
        BigDecimal couponDecimal = new BigDecimal(couponMoney);
        BigDecimal totPayAmt = BigDecimal.valueOf(mResult.getCoupon().getTotPayAmt());
        BigDecimal payedPrice = totPayAmt.subtract(couponDecimal);
        // The chosen coupon is subtracted from the total to pay and rounded half-up to two
        // decimals, e.g. 100.0 minus 15.5 gives "84.50"; new BigDecimal(double) keeps the exact
        // binary value, and the final rounding fixes the digits.
        setPayPrice(payedPrice.setScale(2, RoundingMode.HALF_UP).toString());
    }

    /**
     * 优惠券明细弹窗
     *
     * @param couponListBeans 优惠券列表
     */

    private void showDetailedFragment(List<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean> couponListBeans) {
        PropertyDetailedFragment propertyDetailedFragment = PropertyDetailedFragment.newInstance(couponListBeans);
        propertyDetailedFragment.show(getSupportFragmentManager(), "PropertyDetailedFragment");
    }

    /**
     * 确认支付弹窗
     */
    private void confirmPayPropertyPragment() {
        // Confirming in the dialog continues the same way as the no-dialog path, through
        // getPayChannelInfo.
        ConfirmPayPropertyFragment confirmPayPropertyPragment = ConfirmPayPropertyFragment.newInstance(payFeesRelationDataResult.getResult().getHouseName());
        confirmPayPropertyPragment.setConfirmPayLinster(new ConfirmPayPropertyFragment.ConfirmPayInterface() {
            @Override
            public void callBack() {
                getPayChannelInfo();
            }
        });
        confirmPayPropertyPragment.show(getSupportFragmentManager(), "ConfirmPayPropertyPragment");
    }

    /**
     * 组装支付
     */
    private void getPayChannelInfo() {
        parmter = getPayParmter();
        // A null result means getPayParmter has already shown a toast, so payment stops quietly.
        if (parmter == null) return;
        TextView tvPayment = findViewById(R.id.tv_payment);
        // Coupon amount and ids are passed as null when no coupon is chosen.
        NewHomePageResult.PrepayModel.PrepayCouponBean prepayCouponBean = couponChoseView.getChoseCouponInfo();
        PayUtilKt.checkAndToUnifyPay(this, fromPush,
                SelletorApplication.Instance().getUserInfo().getMainProjectCode(),
                payFeesRelationDataResult.getResult().getHouseCode(),
                "01",
                prepayCouponBean == null ? null : prepayCouponBean.getAmount(),
                prepayCouponBean == null ? null : prepayCouponBean.getCouponId(),
                prepayCouponBean == null ? null : prepayCouponBean.getUserCouponId(),
                parmter.getTypeList(),
                null,
                type,
                SelletorApplication.Instance().getUserInfo().getMainHouseCode(),
                configList,
                tvPayment.getText().toString(),
                () -> {
                    // The continuation runs lockBill and returns null to satisfy the Kotlin
                    // function type.
                    lockBill();
                    return null;
                }
        );
    }

    /**
     * 锁单
     */
    private void lockBill() {
        // Blocks a second lock while one is pending.
        if (isLock) return;
        // Parameters are rebuilt from the current mResult rather than reusing the earlier ones.
        parmter = getPayParmter();
        if (parmter == null) return;
        isLock = true;
        loadingDialog.showDialog();
        Map<String, Object> reqParmter = new HashMap<>();
        reqParmter.put("typeList", parmter.getTypeList());
        reqParmter.put("relationType", type);
        reqParmter.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        reqParmter.put("houseCode", payFeesRelationDataResult.getResult().getHouseCode());
        reqParmter.put("version", "02");
        NewHomePageResult.PrepayModel.PrepayCouponBean prepayCouponBean = couponChoseView.getChoseCouponInfo();
        // totCouponAmt is sent only when a coupon is chosen.
        if (prepayCouponBean != null) {
            reqParmter.put("totCouponAmt", prepayCouponBean.getAmount());
        }
        HttpClient.post("sip/ghome/lockBill.do", reqParmter, new SimpleHttpListener<PayFeesLockResult>() {
            @Override
            public void onSucceed(PayFeesLockResult response) {
                loadingDialog.closeDialog();
                // Success needs code 10000, a non-null result and flag "01"; anything else takes
                // the failure branch.
                if (response.getCode() == 10000 && response.getResult() != null && "01".equals(response.getResult().getFlag())) {
                    //成功
                    orderNo = response.getResult().getOrderNo();
                    thirdPayData = response.getResult().getDataContent();//thirdPayData
                    isLock = false;
                    Intent intent = new Intent(PendingPropertyActivity.this, PayActivity.class);
                    intent.putExtra("thirdPayData", thirdPayData);
                    // payCount is the header price text, i.e. the last value written by
                    // setPayPrice.
                    intent.putExtra("payCount", tv_payment_count.getText().toString());
                    intent.putExtra("tradeType", 10);
                    NewHomePageResult.PrepayModel.PrepayCouponBean prepayCouponBean = couponChoseView.getChoseCouponInfo();

                    if(prepayCouponBean!=null){
                        intent.putExtra("prepayCouponId", prepayCouponBean.getCouponId());
                        intent.putExtra("prepayCouponAmount", prepayCouponBean.getAmount());
                        intent.putExtra("prepayUserCouponId", prepayCouponBean.getUserCouponId());
                    }
                    
                    if (configList!=null) {
                        intent.putParcelableArrayListExtra(KEY_CONFIG_LIST, configList);
                    }

                    startActivityForResult(intent, 1001);
                } else {//失败 可能正在支付中 显示支付中提示框
                    isLock = false;
                    String payingOrderNo = response.getResult() != null ? response.getResult().getOrderNo() : null;
                    if(!PayingTipDialog.showPayingBillTip(PendingPropertyActivity.this,response,payingOrderNo,PendingPropertyActivity.this)){
                        showToast(response.getResult() != null ? response.getResult().getFailDesc() : response.getDesc());
                    }
                }
            }

            @Override
            public void onFailed(PayFeesLockResult response) {
                loadingDialog.closeDialog();
                // A failed request releases the lock guard so the user can try again.
                isLock = false;
                showToast(response.getDesc(), response.getCode());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 解锁
     */
    private void unLockBill() {
        // Nothing to unlock until a lock has succeeded and stored an order number.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        Map<String, Object> reqParmter = new HashMap<>();
        reqParmter.put("orderNo", orderNo);
        HttpClient.post("sip/ghome/unlockBill.do", reqParmter, new SimpleHttpListener<PayFeesUnlockResult>() {
            @Override
            public void onSucceed(PayFeesUnlockResult response) {
                loadingDialog.closeDialog();
                response.getCode();
            }

            @Override
            public void onFailed(PayFeesUnlockResult response) {
                loadingDialog.closeDialog();
                showToast(response.getDesc(), response.getCode());
            }
        });
    }

    private PayFeesParmter getPayParmter() {
        // Payment needs a stored result with a type list and a first-type account list; otherwise
        // "无法支付" is shown and null returned.
        if (mResult == null || mResult.getTypeList() == null || mResult.getTypeList().get(0).getAccList() == null) {
            showToast("无法支付");
            return null;
        }
        PayFeesParmter parmter = new PayFeesParmter();
        List<PayFeesParmter.PayFeesInfo> typeList = new ArrayList<>();
        PayFeesParmter.PayFeesInfo info = new PayFeesParmter.PayFeesInfo();
        List<String> accPeriods = new ArrayList<>();
        // Collects the period of every row, e.g. two rows with periods P1 and P2 give a single
        // PayFeesInfo of type "01" with periods [P1, P2].
        for (int i = 0; i < mResult.getTypeList().get(0).getAccList().size(); i++) {
            accPeriods.add(mResult.getTypeList().get(0).getAccList().get(i).getAccountPeriod());
        }
        info.setType("01");
        info.setAccPeriods(accPeriods);
        typeList.add(info);
        parmter.setTypeList(typeList);
        return parmter;
    }

    /**
     * 注册EventBus
     */
    public void registerEventBus() {
        // The check keeps a repeated call from registering the subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付成功时关闭当前页面，收到解锁通知时解锁账单
     */
    // threadMode = ThreadMode.MAIN表示接收消息在主线程接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(PayFeesEvent payFeesEvent) {
        // The two messages are checked separately, and any other message is ignored.
        if (payFeesEvent == null) return;
        if ("PayfeesPaySuccess".equals(payFeesEvent.getMsg())) {
            finish();
        }
        if ("PayfeesUnlook".equals(payFeesEvent.getMsg())) {
            unLockBill();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dkEntranceEventBus(DkEntranceEvent dkEntranceEvent) {
        if ("DkEntranceView".equals(dkEntranceEvent.getMsg())) {
            setDkEntranceView();
        }
    }

    private void setDkEntranceView() {
        // The MMKV key joins project code and user id and defaults to true; bottom padding is
        // 116dp only when this flag is true and PayfeesHomeActivity.openStatus is "01", otherwise
        // 16dp.
        boolean openStatus = MMKVUtil.getBoolean("KEY_SHOW_DK_ENTRANCE_" + SelletorApplication.Instance().getUserInfo().getMainProjectCode() + "_" + SelletorApplication.Instance().getUserInfo().getUserId(), true);
        cl_dk.setCouponAmount(PayfeesHomeActivity.couponAmt);
        if (openStatus && Objects.equals(PayfeesHomeActivity.openStatus, "01")) {
            layout_view.setPadding(0, 0, 0, DensityUtil.dip2px(this, 116));
        } else {
            layout_view.setPadding(0, 0, 0, DensityUtil.dip2px(this, 16));
        }
    }

    @Override
    public void onRePay(){
        getPayChannelInfo();
    }
}
