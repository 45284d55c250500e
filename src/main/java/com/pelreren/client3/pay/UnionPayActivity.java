/*
 * Shows the payment channels the server enables for the user's main project, lets the user pick
 * one, and starts a payment through the UnifyPay plugin, the UPPay SDK, an H5 page or a WeChat
 * mini program, then asks the server for the result. initData reads the order fields from the
 * launching Intent and fetches the accounts. initAccountsView reveals one row per known channel
 * code and preselects one. onSubmitClick sends channel "02" to the mini program flow and every
 * other channel to callUnionPay, whose reply initPayInfoResult hands to the matching launcher.
 * Because payment finishes in another app or page, isNeedShowDialog makes onPause raise a confirm
 * dialog whose buttons query the result, and onDestroy reports isPaySuccess to the H5 callback
 * registered under 7000.
 */
package com.pelreren.client3.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.h5.util.H5CallBackManage;
import com.pelreren.client3.h5.util.WXLaunchProgram;
import com.pelreren.client3.pay.model.DataContentModel;
import com.pelreren.client3.pay.model.GetUnionPayAccountsResult;
import com.pelreren.client3.pay.model.GetUnionPayInfoResult;
import com.pelreren.client3.pay.model.PayCallBackResult;
import com.pelreren.client3.pay.model.PayConfig;
import com.pelreren.client3.payfees.model.PayFeesEvent;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.NoDoubleClickListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * The UnifyPayListener callback only logs, so the payment outcome here comes from the server query
 * in callBack and from the user's answer in the confirm dialog.
 */
public class UnionPayActivity extends BaseActivity implements UnifyPayListener {
    /**
     * Merchant order number returned by callUnionPay; openWeiXinMiniProgram clears it to empty so
     * the result query uses WxorderNo instead.
     */
    private String orderNo;
    private String dataContent;
    /**
     * Amount shown on screen and sent as amount; initData replaces this default with the Intent
     * extra, which is null when that extra is absent.
     */
    private String payCount = "0";
    /**
     * Channel code of the selected row ("01", "02", "03" or "06"); it stays null until a row is
     * selected, and onSubmitClick refuses to go on while it is empty.
     */
    private String payType = null;
    private String serviceCode;
    private String workorderId;

    /**
     * Account ids per channel code, filled by initAccountsView; the item click handlers copy the
     * one for the chosen row into accountId.
     */
    private String WXaccountId;
    private String ZFBaccountId;
    private String YSFaccountId;
    private String GFWalletaccountId;
    private ConstraintLayout clZfb; // 支付标签ZFB
    private ConstraintLayout clWx; // 支付标签WX
    private ConstraintLayout clUnion; // 支付标签银联
    private ConstraintLayout clGFWallet; // 支付标签钱包
    /**
     * Account of the selected channel, sent with the pay request, in the mini program path and
     * with the result query.
     */
    private String accountId;
    private String serviceType;

    private RelativeLayout rl_zfb_pay;
    private RelativeLayout rl_weixin_pay;
    private RelativeLayout rl_union_pay;
    private RelativeLayout rl_gf_wallet_pay;
    private TextView btn_submit;

    /**
     * Created once in initView with this activity as its listener, and cleaned in onDestroy.
     */
    private UnifyPayPlugin unifyPayPlugin;

    private TextView tv_pay_money;
    private String orderType;
    private TextView tvZfb;
    private TextView tvWx;
    private TextView tvUnion;
    private TextView tvGFWallet;

    private String plateNo;
    private String parkId;
    private String parkName;//停车场名称
    private String tpOrderNo;

    private String rechargeId;

    private String projectCode;

    /**
     * Sent as couponId in onSubmitClick unless prepayCouponId is also set, which overwrites the
     * same key.
     */
    private String couponId; // 优惠券Id
    private String prepayUserCouponId;
    private String prepayCouponId;
    private String prepayCouponAmount;

    @Override
    public void initView() {
        setContentView(R.layout.act_weixin_pay);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        rl_zfb_pay = findViewById(R.id.rl_zfb_pay);
        rl_weixin_pay = findViewById(R.id.rl_weixin_pay);
        rl_union_pay = findViewById(R.id.rl_union_pay);
        rl_gf_wallet_pay = findViewById(R.id.rl_gf_wallet_pay);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new NoDoubleClickListener(3) {
            @Override
            protected void onNoDoubleClick(View v) {
                onSubmitClick();
            }
        });
        // The null check keeps a single plugin instance and listener if initView runs again.
        if (null == unifyPayPlugin) {
            unifyPayPlugin = UnifyPayPlugin.getInstance(this);
            unifyPayPlugin.setListener(this);
        }

        clZfb = findViewById(R.id.cl_zfb);
        clWx = findViewById(R.id.cl_wx);
        clUnion = findViewById(R.id.cl_union);
        clGFWallet = findViewById(R.id.cl_gf_wallet);
        tvZfb = findViewById(R.id.tv_zfb);
        tvWx = findViewById(R.id.tv_wx);
        tvUnion = findViewById(R.id.tv_union);
        tvGFWallet = findViewById(R.id.tv_gf_wallet);
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.act_pay_title));

        // Every order field comes from an Intent extra, so a missing extra leaves the field null;
        // the optional fields are sent only when non-empty.
        serviceType = getIntent().getStringExtra("serviceType");
        dataContent = getIntent().getStringExtra("dataContent");
        payCount = getIntent().getStringExtra("payCount");
        serviceCode = getIntent().getStringExtra("serviceCode");
        workorderId = getIntent().getStringExtra("workorderId");
        orderType = getIntent().getStringExtra("orderType");

        plateNo = getIntent().getStringExtra("plateNo"); // 车牌号
        parkId = getIntent().getStringExtra("parkId"); // 停车场ID

        rechargeId = getIntent().getStringExtra("rechargeId");

        projectCode = getIntent().getStringExtra("projectCode");

        parkName = getIntent().getStringExtra("parkName");
        tpOrderNo = getIntent().getStringExtra("tpOrderNo");

        couponId = getIntent().getStringExtra("couponId");

        prepayUserCouponId = getIntent().getStringExtra("prepayUserCouponId");
        prepayCouponId = getIntent().getStringExtra("prepayCouponId");
        prepayCouponAmount = getIntent().getStringExtra("prepayCouponAmount");

        // Appends the yuan sign to the raw string, so a payCount of "12.50" is shown as "12.50元".
        tv_pay_money.setText(payCount + "元");
        // The loading dialog stays open until the accounts request answers, whether it succeeds or
        // fails.
        loadingDialog.showDialog();
        getUnionPayAccount();
    }

    /**
     * 获取用户开通的支付通道信息
     */
    private void getUnionPayAccount() {
        Map<String, Object> params = new HashMap<>();
        // The account list is scoped to the logged-in user's main project and to the service type
        // passed in.
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("serviceType", serviceType);
        HttpClient.post("payment/unoinpay/getUnionPayAccounts.do", params, new SimpleHttpListener<GetUnionPayAccountsResult>() {
            @Override
            public void onSucceed(GetUnionPayAccountsResult result) {
                loadingDialog.closeDialog();
                // Only code 10000 with a non-null list counts as success. Any other reply shows
                // the server's description and leaves every channel row as the layout defines it.
                if (result.getCode() == 10000 && result.getResult() != null) {
                    loadingDialog.closeDialog();
                    initAccountsView(result.getResult());
                } else {
                    showToast(result.getDesc());
                }
            }

            @Override
            public void onFailed(GetUnionPayAccountsResult data) {
                loadingDialog.closeDialog();
                showToast(data.getDesc(), data.getCode());
            }
        });
    }

    /**
     * Maps each account to a row by channel code: "01" to the zfb row, "02" to weixin, "03" to
     * union and "06" to the gf wallet row. Unknown codes are ignored. A non-empty content also
     * shows that row's label. If a code repeats, the later entry's account id replaces the earlier
     * one.
     */
    private void initAccountsView(List<GetUnionPayAccountsResult.GetUnionPayAccountsModel> result) {
        if (result == null || result.size() <= 0) {
            showTipsDialog();//无可供选择的支付方式
        } else {
            for (int i = 0; i < result.size(); i++) {
                if (TextUtils.equals(result.get(i).getChannel(), "01")) {
                    rl_zfb_pay.setVisibility(View.VISIBLE);
                    ZFBaccountId = result.get(i).getAccountId();
                    if (!TextUtils.isEmpty(result.get(i).getContent())) {
                        clZfb.setVisibility(View.VISIBLE);
                        tvZfb.setText(result.get(i).getContent());
                    }
                } else if (TextUtils.equals(result.get(i).getChannel(), "02")) {
                    rl_weixin_pay.setVisibility(View.VISIBLE);
                    WXaccountId = result.get(i).getAccountId();
                    if (!TextUtils.isEmpty(result.get(i).getContent())) {
                        clWx.setVisibility(View.VISIBLE);
                        tvWx.setText(result.get(i).getContent());
                    }
                } else if (TextUtils.equals(result.get(i).getChannel(), "03")) {
                    rl_union_pay.setVisibility(View.VISIBLE);
                    YSFaccountId = result.get(i).getAccountId();
                    if (!TextUtils.isEmpty(result.get(i).getContent())) {
                        clUnion.setVisibility(View.VISIBLE);
                        tvUnion.setText(result.get(i).getContent());
                    }
                } else if (TextUtils.equals(result.get(i).getChannel(), "06")) {
                    rl_gf_wallet_pay.setVisibility(View.VISIBLE);
                    GFWalletaccountId = result.get(i).getAccountId();
                    if (!TextUtils.isEmpty(result.get(i).getContent())) {
                        clGFWallet.setVisibility(View.VISIBLE);
                        tvGFWallet.setText(result.get(i).getContent());
                    }
                }
            }
            // Preselection runs after the loop so it can see every row the loop revealed.
            setSelectFirst();
        }
    }

    /**
     * 无可供选择的支付方式时 显示对话
     */
    private void showTipsDialog() {
        // The dialog cannot be cancelled, so its confirm button is the only way out, and that
        // button also finishes the activity.
        SweetAlertDialog dialog;
        dialog = new SweetAlertDialog(this);
        dialog.setContentText("该项目暂不支持在线支付");
        dialog.setCancelable(false);
        dialog.setConfirmText("确定");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        dialog.showCancelButton(false);
        dialog.show();
    }

    /**
     * 默认设置对应服务支持线上支付通道中某一个选中
     */
    private void setSelectFirst() {
        // Priority is fixed as zfb, weixin, union, gf wallet. For example, if only the weixin and
        // union rows are visible, weixin is preselected. The click handlers are reused with a null
        // view because none of them reads it.
        if (rl_zfb_pay.getVisibility() == View.VISIBLE) {
            onZfbItemClick(null);
        } else if (rl_weixin_pay.getVisibility() == View.VISIBLE) {
            onWeixinItemClick(null);
        } else if (rl_union_pay.getVisibility() == View.VISIBLE) {
            onUnionItemClick(null);
        } else if (rl_gf_wallet_pay.getVisibility() == View.VISIBLE) {
            onGFWalletItemClick(null);
        }
    }

    /**
     * Each item handler sets payType and accountId together and updates all four check marks, so
     * only the tapped row shows as selected.
     */
    public void onZfbItemClick(View view) {
        payType = "01";
        accountId = ZFBaccountId;
        findViewById(R.id.iv_zfb_pay_item_select).setSelected(true);
        findViewById(R.id.iv_weixin_pay_item_select).setSelected(false);
        findViewById(R.id.iv_union_pay_item_select).setSelected(false);
        findViewById(R.id.iv_gf_wallet_pay_item_select).setSelected(false);
    }

    public void onWeixinItemClick(View view) {
        payType = "02";
        accountId = WXaccountId;
        findViewById(R.id.iv_zfb_pay_item_select).setSelected(false);
        findViewById(R.id.iv_weixin_pay_item_select).setSelected(true);
        findViewById(R.id.iv_union_pay_item_select).setSelected(false);
        findViewById(R.id.iv_gf_wallet_pay_item_select).setSelected(false);
    }

    public void onUnionItemClick(View view) {
        payType = "03";
        accountId = YSFaccountId;
        findViewById(R.id.iv_zfb_pay_item_select).setSelected(false);
        findViewById(R.id.iv_weixin_pay_item_select).setSelected(false);
        findViewById(R.id.iv_union_pay_item_select).setSelected(true);
        findViewById(R.id.iv_gf_wallet_pay_item_select).setSelected(false);
    }

    public void onGFWalletItemClick(View view) {
        payType = "06";
        accountId = GFWalletaccountId;
        findViewById(R.id.iv_zfb_pay_item_select).setSelected(false);
        findViewById(R.id.iv_weixin_pay_item_select).setSelected(false);
        findViewById(R.id.iv_union_pay_item_select).setSelected(false);
        findViewById(R.id.iv_gf_wallet_pay_item_select).setSelected(true);
    }

    /**
     * 支付请求
     */
    public void onSubmitClick() {
        // Channel "02" never reaches callUnionPay; it saves the order through payWXQuest and opens
        // a mini program instead.
        if (StringUtil.isEmpty(payType)) {
            showToast(getString(R.string.please_select_pay_type), -1);
            return;
        } else if (TextUtils.equals("02", payType)) {
            payWXQuest();
            return;
        }

        // The loading dialog cannot be dismissed while the pay request is out; a failure closes
        // it, and after a successful launch onPause does.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showDialog();

        // These fields are sent even when null, while the optional fields below are added only
        // when non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("accountId", accountId);
        params.put("channel", payType);
        params.put("serviceType", serviceType);
        params.put("dataContent", dataContent);
        params.put("serviceCode", serviceCode);
        params.put("workorderId", workorderId);
        params.put("orderType", orderType);
        params.put("amount", payCount);
        params.put("plateNo", plateNo);
        params.put("parkId", parkId);
        params.put("rechargeId", rechargeId);

        if (!StringUtil.isEmpty(parkName)) {
            params.put("parkName", parkName);
        }
        if (!StringUtil.isEmpty(tpOrderNo)) {
            params.put("tpOrderNo", tpOrderNo);
        }

        if (!StringUtil.isEmpty(couponId)) {
            params.put("couponId", couponId);
        }
        // Put after couponId, so when both are present the prepay coupon id is the value the
        // server receives.
        if (!StringUtil.isEmpty(prepayCouponId)) {
            params.put("couponId", prepayCouponId);
        }
        if (!StringUtil.isEmpty(prepayCouponAmount)) {
            params.put("couponAmount", prepayCouponAmount);
        }
        if (!StringUtil.isEmpty(prepayUserCouponId)) {
            params.put("userCouponId", prepayUserCouponId);
        }

        HttpClient.post("payment/unoinpay/callUnionPay.do", params, new SimpleHttpListener<GetUnionPayInfoResult>() {
            @Override
            public void onSucceed(GetUnionPayInfoResult result) {
                initPayInfoResult(result);
            }

            @Override
            public void onFailed(GetUnionPayInfoResult data) {
                loadingDialog.closeDialog();
                showToast(data.getDesc(), data.getCode());
            }
        });
    }

    /**
     * 处理支付请求结果
     */
    private void initPayInfoResult(final GetUnionPayInfoResult result) {
        // On code 10000 this sets isNeedShowDialog so the next onPause shows the confirm dialog.
        // It also clears WxorderNo so the result query carries only orderNo.
        if (result != null && result.getCode() == 10000) {
            this.isNeedShowDialog = true;
            WxorderNo = "";
            orderNo = result.getResult().getMerOrderNo();
            // The pay data object is serialized to JSON for the plugin and UPPay paths; the "06"
            // branch passes the object's toString to the H5 activity instead.
            String payData = GsonUtil.objToString(result.getResult().getPayParam().getPayData());
            // payType "02" does not arrive here from onSubmitClick, which diverts that channel to
            // payWXQuest before this request is made.
            if (payType.equals("01")) {
                payAliPay(payData);
            } else if (payType.equals("02")) {
                payWX(payData);
            } else if (payType.equals("03")) {
                payCloudQuickPay(payData);
            } else if (payType.equals("06")) {
                GetUnionPayInfoResult.PayChannelModel mPayChannelModel = result.getResult().getPayParam();
                if (mPayChannelModel != null && !TextUtils.isEmpty(mPayChannelModel.getPayData().toString())) {
                    PelreRenH5Activity.startH5Activity(this, mPayChannelModel.getPayData().toString(), false, false);
                }
            }
            // The confirm dialog is shown right after any branch here; the loading dialog stays
            // open until onPause closes it.
            showConfirmDialog();
        } else {
            loadingDialog.closeDialog();
            // A null result gets a fixed retry message because there is no server description to
            // show.
            showModal(result == null ? "请求失败，请稍后再试" : result.getDesc());
        }
    }

    /**
     * 调用后台生成商户微信订单号
     */
    private void payWXQuest() {
        // Only dataContent and the prepay coupon fields are saved here; the project, account and
        // service type travel in the mini program path instead.
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("dataContent", dataContent);
        if (!TextUtils.isEmpty(prepayCouponId)) {
            params.put("couponId", prepayCouponId);
        }
        if (!TextUtils.isEmpty(prepayCouponAmount)) {
            params.put("couponAmount", prepayCouponAmount);
        }
        if (!StringUtil.isEmpty(prepayUserCouponId)) {
            params.put("userCouponId", prepayUserCouponId);
        }

        HttpClient.post("payment/unoinpay/saveUnionPayWXParam.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                openWeiXinMiniProgram(result);
            }

            @Override
            public void onFailed(BaseResultModel data) {
                loadingDialog.closeDialog();
                showToast(data.getDesc(), data.getCode());
            }
        });
    }

    /**
     * 调用微信小程序支付
     *
     * @param model
     */
    private void openWeiXinMiniProgram(BaseResultModel model) {
        try {
            // dataContent is parsed as DataContentModel to get the order number; orderNo is
            // cleared so callBack queries by WxorderNo.
            if (model.getCode() == 10000) {
                isNeedShowDialog = true;
                DataContentModel params = GsonUtil.jsonToObj(dataContent, DataContentModel.class);
                orderNo = "";
                WxorderNo = params.getOrderNo();
                // The path query carries the order number, project code, accountId and
                // serviceType. For example, order A1, project P, account 7 and type 01 give
                // /pages/index/index?orderNo=A1&projectCode=P&accountId=7&serviceType=01&appServiceType=pay.
                // With debug request URLs the preview type is used; otherwise the release type is
                // used.
                WXLaunchProgram.instence(SelletorApplication.Instance()).startWXMiniProgram(UnionPayActivity.this,
                        "<MINI_PROGRAM_ID>", "/pages/index/index?orderNo="
                                + params.getOrderNo() + "&projectCode="
                                + SelletorApplication.Instance().getUserInfo().getMainProjectCode() + "&accountId=" + accountId
                                + "&serviceType=" + serviceType + "&appServiceType=pay",
                        CommonLibConfig.isDebugRequestUrl ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
            } else {
                loadingDialog.closeDialog();
                showModal(model.getDesc());
            }
        } catch (Exception e) {
            loadingDialog.closeDialog();
            isNeedShowDialog = false;
            showToast("请求失败，请稍后再试");
        }
    }

    /**
     * 微信支付 UnifyPayRequest.payChannel -- 01: 微信支付（App支付）
     *
     * @param payData
     */
    private void payWX(String payData) {
        // The plugin's own channel codes differ from this screen's codes: this path uses plugin
        // payChannel "01".
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = payData; // 微信参数和支付宝参数均为json格式，直接赋值到payData字段即可
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    /**
     * 支付宝支付 UnifyPayRequest.payChannel 01: 微信支付 02：支付宝支付
     *
     * @param payData
     */
    private void payAliPay(String payData) {
        UnifyPayRequest msg = new UnifyPayRequest();
        // Screen channel "01" reaches this method and is sent to the plugin as payChannel "02".
        msg.payChannel = "02";
        msg.payData = payData; // 微信参数和支付宝参数均为json格式，直接赋值到payData字段即可
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    /**
     * 银联支付
     *
     * @param payData
     */
    private void payCloudQuickPay(String payData) {
        // If payData is not JSON or has no tn, the exception is printed and startPay is still
        // called with the empty tn.
        String tn = "";
        try {
            JSONObject jsonObject = new JSONObject(payData);
            tn = jsonObject.getString("tn"); // 获取银联支付订单号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    /**
     * A single confirm dialog is reused across payments; its texts and listeners are set again on
     * every call.
     */
    private SweetAlertDialog dialog = null;

    /**
     * 支付结果确认对话框
     */
    private void showConfirmDialog() {
        if (dialog == null) {
            dialog = new SweetAlertDialog(this);
        }
        dialog.setContentText("如您已确认款项被扣除，说明您已支付成功，可点击“已支付成功”");
        dialog.setConfirmText("已支付成功");
        dialog.setCancelText("支付失败");

        // Both buttons store the user's answer in isPaySuccess before callBack, because doCallBack
        // falls back to that answer when the server returns no pay state.
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                isPaySuccess = false;
                callBack();
                sweetAlertDialog.dismiss();

            }
        });
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                isPaySuccess = true;
                callBack();
                sweetAlertDialog.dismiss();
            }
        });
        dialog.showCancelButton(true);
        // Prevents a second show when initPayInfoResult and onPause both call this for the same
        // payment.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        // Only logs the plugin result; nothing here changes isPaySuccess or the dialogs.
        LogUtil.e("银联支付返回结果：resultCode=" + resultCode + ", resultInfo=" + resultInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Set when a payment is launched and cleared by the first onPause that uses it, so each launch
     * raises the dialog once.
     */
    private boolean isNeedShowDialog = false;
    /**
     * Set by the confirm buttons, forced to false by doCallBack when the server reports a state
     * other than "01", and reported to H5 in onDestroy.
     */
    private boolean isPaySuccess = false;

    @Override
    protected void onPause() {
        super.onPause();
        // A pause after a launch means the external app or page has come to the front, so the
        // loading dialog is closed and the confirm dialog is shown.
        if (!isNeedShowDialog) {
            return;
        }
        loadingDialog.closeDialog();
        showConfirmDialog();
        isNeedShowDialog = false;

    }

    /**
     * Order number parsed from dataContent on the mini program path; initPayInfoResult clears it.
     */
    private String WxorderNo = "";

    /**
     * 查询支付结果
     */
    private void callBack() {
        // The dialog is made non-cancelable so the user cannot leave while the status query is
        // out.
        loadingDialog.showDialog();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        Map<String, Object> params = new HashMap<>();
        // Each launch path empties the other's order number, so only the number set by the last
        // launch is non-empty.
        params.put("merOrderNo", orderNo);
        params.put("serviceType", serviceType);
        params.put("accountId", accountId);
        params.put("orderNo", WxorderNo);

        HttpClient.post(PayConfig.NEW_PAY_CALL_BACK_URL, params, new SimpleHttpListener<PayCallBackResult>() {
            @Override
            public void onSucceed(PayCallBackResult result) {
                initCallBackResult(result);
            }

            @Override
            public void onFailed(PayCallBackResult data) {
                loadingDialog.closeDialog();
                showToast(data.getDesc(), data.getCode());
            }
        });

    }

    private void initCallBackResult(final PayCallBackResult result) {
        loadingDialog.closeDialog();
        // Only code 10000 goes on to doCallBack; other replies show the server description and
        // leave the confirm dialog dismissed.
        if (result != null && result.getCode() == 10000) {
            doCallBack(result);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 处理支付成功
     *
     * @param result
     */
    private void doCallBack(final PayCallBackResult result) {
        // The server state decides when present: "01" opens the success page and any other state
        // sets isPaySuccess to false. With no state, the user's answer decides; for example, an
        // empty state after pressing 已支付成功 still calls sendSuccess, with a null id if the result
        // object is absent.
        if (result.getResult() != null && !TextUtils.isEmpty(result.getResult().getPayState())) {
            if (TextUtils.equals("01", result.getResult().getPayState())) {
                sendSuccess(result.getResult().getOrderNo());
            } else {
                isPaySuccess = false;
            }
        } else {
            if (isPaySuccess) {
                sendSuccess(result.getResult() != null ? result.getResult().getOrderNo() : null);
            }
        }
    }

    /**
     * 支付成功UI
     *
     * @param resultId
     */
    private void sendSuccess(String resultId) {
        // Opens the success page with the service type, using request code 100, which
        // onActivityResult matches.
        SelletorApplication.paySuc(); // 标记支付成功
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("resultId", resultId);
        intent.putExtra("type", serviceType);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the success page, whatever its result code, sets result 1001 and closes
        // this screen. For service type "01", fee screens are first told through EventBus to mark
        // success and refresh.
        if (100 == requestCode) {
            if (TextUtils.equals("01", serviceType)) {
                EventBus.getDefault().post(new PayFeesEvent("PayfeesPaySuccess"));
                EventBus.getDefault().post(new PayFeesEvent("PayfeesHomeRefresh"));
            }
            setResult(1001, new Intent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs before isPaySuccess is reset so the H5 side receives 1 for success and 0 otherwise.
        callBackToH5();

        this.isPaySuccess = false;
        if (null != unifyPayPlugin) {
            unifyPayPlugin.clean();
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before super so subscribers hear of the back navigation before the activity
        // finishes.
        EventBus.getDefault().post(new PayFeesEvent("PayfeesUnlook"));
        super.onBackPressed();
    }

    private void callBackToH5() {
        // Reports only when an H5 callback is registered under key 7000; otherwise the result is
        // dropped.
        if (H5CallBackManage.Instance().getCallBack(7000) != null) {
            H5CallBackManage.Instance().getCallBack(7000).success(isPaySuccess ? 1 : 0);
        }
    }
}
