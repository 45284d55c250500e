/*
 * Runs the checkout screen for several kinds of payment, picked by the "tradeType" extra. initData
 * checks the extras each trade type needs and works out serviceType, first from tradeType and then
 * from the thirdPayData JSON. checkUnionPayOpenState then asks the server which channel handles
 * that service type: it either hands everything to UnionPayActivity and finishes, or calls
 * initNext to build the local page. initNext loads payable accounts, which decide which Alipay,
 * WeChat and UnionPay rows appear. onSubmitClick asks a tradeType-specific endpoint for pay
 * parameters, and initPayInfoResult starts the chosen SDK. Each SDK outcome goes to the server
 * through callBack, using the shared orderNo and the static isPaySuccess and currentWeixinAppID,
 * and the page finishes once the server accepts a success.
 */
package com.pelreren.client3.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alipay.sdk.app.PayTask;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.ClickPointRequest;
import com.pelreren.client3.burypoint.model.EventEnum;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.h5.util.H5CallBackManage;
import com.pelreren.client3.main.model.home.HomePrizeConfigModel;
import com.pelreren.client3.pay.model.CheckUnionPayOpenStateResult;
import com.pelreren.client3.pay.model.DataContentModel;
import com.pelreren.client3.pay.model.GetCompanyAccountsResult;
import com.pelreren.client3.pay.model.GetPayParamInfoResult;
import com.pelreren.client3.pay.model.GetProjectAccountsResult;
import com.pelreren.client3.pay.model.GetThirdpartAccountsResult;
import com.pelreren.client3.pay.model.PayAccountModel;
import com.pelreren.client3.pay.model.PayCallBackResult;
import com.pelreren.client3.pay.model.PayConfig;
import com.pelreren.client3.pay.model.PayResult;
import com.pelreren.client3.pay.model.UnionPayResultCheckResult;
import com.pelreren.client3.pay.model.WXPlayModel;
import com.pelreren.client3.payfees.model.PayFeesEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.NoDoubleClickListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    /**
     * Message code the Alipay worker thread uses to post the raw SDK result string to mHandler,
     * which parses it and reports the outcome.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * mHandler handles this code only by showing the pay_check_result text followed by msg.obj.
     */
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * 当前微信支付AppID
     */
    public static String currentWeixinAppID = null;
    /**
     * Public static, so its value outlives this instance. onCreate, onSubmitClick and onDestroy
     * reset it; Alipay status handling and the UnionPay server check set it. dealWeixinPayResult,
     * initCallBackResult and callBackToH5 read it. It works with the static currentWeixinAppID,
     * which marks a WeChat payment still waiting to be reported.
     */
    public static boolean isPaySuccess = false; //是否支付成功

    private String billDate;//缴费月份


    /**
     * Replaced in initData by the "payCount" extra, which is null when absent. Shown in the amount
     * label, sent as "amount" for tradeType 5 and "busiOrderAmt" for tradeType 8, and passed on to
     * UnionPayActivity.
     */
    private String payCount = "0";//付款金额

    private String billId;//缴费清单ID
    /**
     * Filled by initAccountsView from whichever account endpoint initNext called; getAccountID
     * searches it each time a channel row is selected.
     */
    private List <PayAccountModel> accountsResult;//账号信息
    /**
     * Always the account matching the current payType, or "" when no account of that type exists;
     * sent as projectAccountId or accountId in the pay-info requests.
     */
    private String accountId;//项目账号ID

    private RelativeLayout rl_zfb_pay;
    private RelativeLayout rl_weixin_pay;
    private RelativeLayout rl_union_pay;

    private TextView tv_pay_money;
    private View btn_submit;

    /**
     * Holds "01", "02" or "03", the same codes used for account types and config payChannel. It
     * stays null until a row handler runs, and onSubmitClick refuses to go on while it is empty.
     */
    private String payType = null;//支付类型
    /**
     * Set from the pay-info reply before any SDK starts, so every later callBack report names the
     * order that was just created.
     */
    private String orderNo;//订单编号 回调时需要
    private IWXAPI weixinPayApi;

    private String serviceCode;//服务编码
    private String projectCode;//项目编码
    private String companyID;//公司ID
    private String objectID;//业务对象ID
    private String businessType;//业务类型
    /**
     * Drives three choices: which extras initData requires, which account endpoint initNext calls
     * (3, 4, 10, or the default for everything else), and which pay-info endpoint onSubmitClick
     * calls (one branch for each value 1 through 10). A missing extra gives 0.
     */
    private int tradeType = 0;//交易类型
    /**下面字段为某些缴费业务所需
     * 往后端传是传固定值
     * 01|物业缴费
     * 02|物管预存缴费
     * 03|报事报修->报事报修、有偿服务、二手物品
     * 04|停车缴费
     * 05|车位管理缴费
     * 06|零售商品
     * 07|商城
     */
    private String serviceType;
    /**
     * JSON text parsed by checkServiceTypeByDataContent and sent unparsed as "dataContent" for
     * tradeTypes 4 and 10 and to UnionPayActivity.
     */
    private String  thirdPayData; //用于获取第三方支付金额和账户选择
    private String  sign;
    private String  carOrderID;//车位购买订单ID
    private String  orderType;//用于停车缴费
    private String  parkId;//用于停车缴费
    private String  plateNo;//用于停车缴费
    private String  parkName;//用于停车缴费
    private String  rechargeId;
    private String  tpOrderNo;
    private String  couponId;//优惠券ID
    /**
     * Sent only in the tradeType 9 request, and only when it is exactly "01", "02" or "03"; any
     * other value is left out.
     */
    private String relationType; // 用于积分支付//01|个人积分 02|住宅积分 03|商铺积分
    private String accBookCode;
    private String bookType;

    /**
     * 优惠券ID
     */
    private String prepayCouponId;


    /**
     * 优惠券金额
     */
    private String prepayCouponAmount;

    /**
     * 用户优惠券ID
     */
    private String prepayUserCouponId;

    /**
     * Read from the intent in onCreate. In initNext each item's payChannel decides which promo
     * text row appears, and the list goes on to UnionPayActivity when this page forwards there.
     */
    private ArrayList <HomePrizeConfigModel> configList;
    /**
     * Set just before forwarding so callBackToH5, which runs from onDestroy, does not report to
     * the H5 page while this page closes itself after handing over.
     */
    private boolean isStepToNewPayPage = false;//是否转到新支付页  用于退出当前页时决策，新支付页有自己的处理方式

    /**
     * Nothing is inflated here: initNext sets the layout only after the channel check decides this
     * page stays, so views exist only from that point on.
     */
    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The WeChat API object is created without an app id; startWeinxinPay registers the id the
        // server returns. The statics are reset so a value left by an earlier instance cannot make
        // onResume report a WeChat result for this one.
        super.onCreate(savedInstanceState);
        configList = getIntent().getParcelableArrayListExtra("KEY_CONFIG_LIST");
        weixinPayApi = WXAPIFactory.createWXAPI(this, null);
        currentWeixinAppID = null;
        isPaySuccess = false;
    }

    @Override
    public void initData() {
        // This dialog is closed by whichever reply comes first on the path that follows: the
        // channel check, or one of the account requests started from initNext.
        loadingDialog.showDialog();
        // Every extra is read without checking; missing strings become null and a missing
        // tradeType becomes 0. The checks below decide which of them must be present.
        payCount = getIntent().getStringExtra("payCount");
        businessType = getIntent().getStringExtra("businessType");
        objectID = getIntent().getStringExtra("objectID");
        tradeType = getIntent().getIntExtra("tradeType", 0);
        billDate = getIntent().getStringExtra("billDate");
        serviceCode = getIntent().getStringExtra("serviceCode");
        projectCode = getIntent().getStringExtra("projectCode");
        companyID = getIntent().getStringExtra("companyID");
        carOrderID = getIntent().getStringExtra("carOrderID");
        thirdPayData = getIntent().getStringExtra("thirdPayData");
        sign = getIntent().getStringExtra("sign");
        billId = getIntent().getStringExtra("billId");
        orderType = getIntent().getStringExtra("orderType");
        parkId = getIntent().getStringExtra("parkId");
        plateNo = getIntent().getStringExtra("plateNo");
        parkName = getIntent().getStringExtra("parkName");
        rechargeId = getIntent().getStringExtra("rechargeId");
        tpOrderNo = getIntent().getStringExtra("tpOrderNo");
        couponId = getIntent().getStringExtra("couponId");
        prepayCouponId = getIntent().getStringExtra("prepayCouponId");
        prepayCouponAmount = getIntent().getStringExtra("prepayCouponAmount");
        prepayUserCouponId = getIntent().getStringExtra("prepayUserCouponId");
        accBookCode = getIntent().getStringExtra("accBookCode");
        bookType = getIntent().getStringExtra("bookType");
        relationType = getIntent().getStringExtra("relationType");

        // Each trade type has its own required extras. If any is missing the page shows a data
        // error and finishes before any request is made; for example, tradeType 5 with plateNo
        // absent stops here.
        if (tradeType == 2 && StringUtil.isEmpty(objectID)) {
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }
        // serviceType is set from tradeType only for 2, 5, 8 and 10. Other trade types keep it
        // null unless thirdPayData maps to a system code below.
        if (tradeType == 2 && !StringUtil.isEmpty(objectID)) {
            serviceType = "03";//报事报修
        }
        if (tradeType == 1 && StringUtil.isEmpty(billDate)) {
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }
        if (tradeType == 3 && StringUtil.isEmpty(objectID)) {
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }
        // Third-party payments need both the payload and its signature, since both are posted when
        // accounts are fetched and again at submit.
        if (tradeType == 4 && (StringUtil.isEmpty(thirdPayData) || StringUtil.isEmpty(sign))) {
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }

        if (tradeType == 5 && (StringUtil.isEmpty(orderType) ||
                StringUtil.isEmpty(parkId) || StringUtil.isEmpty(plateNo))) {
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }
        if (tradeType == 5 && !StringUtil.isEmpty(orderType) &&
                !StringUtil.isEmpty(parkId) && !StringUtil.isEmpty(plateNo)) {
            serviceType = "04";//停车
        }
        // Only the amount is required here; the request at submit reads the house code from the
        // signed-in user instead.
        if (tradeType == 6 && StringUtil.isEmpty(payCount)) {
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }
        if (tradeType == 8 && (StringUtil.isEmpty(accBookCode) || StringUtil.isEmpty(bookType))) {
            serviceType = "02";//物管预存
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }
        if (tradeType == 8 && !StringUtil.isEmpty(accBookCode) && !StringUtil.isEmpty(bookType)) {
            serviceType = "02";//物管预存
        }
        // Payments coming from the bill-detail entry carry only thirdPayData, which later serves
        // both the account lookup and the pay-info request.
        if (tradeType == 10 && (StringUtil.isEmpty(thirdPayData))) {
            showToast(getString(R.string.common_data_exception));
            finish();
            return;
        }
        if (tradeType == 10 && (!StringUtil.isEmpty(thirdPayData))) {
            serviceType = "01";//物业从明细单入口来  其接口没有传项目Code也没有传服务Code，但都是在走物业逻辑
        }
        // Runs after the tradeType rules so a recognised system code replaces what they set. For
        // example, tradeType 10 starts as "01", but a payload with systemCode "Parking" ends as
        // "05".
        checkServiceTypeByDataContent();//数据合法时判断业务类型优先级高一些
        checkUnionPayOpenState();
    }

    /**
     * 由第三方支付参数确定业务类型
     */
    private void checkServiceTypeByDataContent() {
        // With no payload, serviceType keeps whatever initData assigned.
        if (StringUtil.isEmpty(thirdPayData)) {
            return;
        }
        // Any parse error is swallowed, so a malformed payload leaves serviceType unchanged, just
        // like an empty one.
        try {
            DataContentModel item = GsonUtil.jsonToObj(thirdPayData, DataContentModel.class);
            if (item == null) {
                return;
            }
            // systemCode decides the type. For "SIP", source must also be "payment" or "accBook";
            // any other SIP source, or an unknown system code, leaves serviceType unchanged.
            if ("Parking".equals(item.getSystemCode())){
                serviceType = "05";//车位管理缴费
            }else if ("LifeStore".equals(item.getSystemCode())){
                serviceType = "06";//零售商品购买支付
            }else if ("SIP".equals(item.getSystemCode())){
                if ("payment".equals(item.getSource())){
                    serviceType = "01";//物业费缴费支付
                }else if ("accBook".equals(item.getSource())){
                    serviceType = "02";//物管预存？
                }
            }else if ("HomeShop".equals(item.getSystemCode())){
                serviceType = "07";//商城支付
            }

        } catch (Exception e) {

        }
    }

    private void checkUnionPayOpenState() {
        // Without a service type there is nothing to look up, so the local channel page opens
        // straight away.
        if (StringUtil.isEmpty(serviceType)) {
            initNext();
            return;
        }
        Map<String, Object> params = new HashMap <>();
        // Uses the user's main project code, not the "projectCode" extra that initNext and
        // UnionPayActivity receive.
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("serviceType", serviceType);
        HttpClient.post("payment/config/getPaymentChannel.do", params, new SimpleHttpListener <CheckUnionPayOpenStateResult>() {
            @Override
            public void onSucceed(CheckUnionPayOpenStateResult result) {
                loadingDialog.closeDialog();
                // A code other than 10000, or an empty result, counts as a server refusal: the
                // description is shown and the page closes.
                if (result.getCode() != 10000 || result.getResult() == null) {//返回异常 提示并关闭
                    showToast(result.getDesc());
                    finish();
                    return;
                }
                // "00" means the local page handles the payment; any other status forwards to
                // UnionPayActivity.
                if ("00".equals(result.getResult().getUnionStatus()) || StringUtil.isEmpty(serviceType)) {//不支持
                    initNext();
                    return;
                }
                // Must be set before finish() below so the onDestroy that follows skips the H5
                // callback.
                isStepToNewPayPage = true;
                Intent intent = new Intent(PayActivity.this, UnionPayActivity.class);
                // The extras are renamed for the target page: thirdPayData travels as
                // "dataContent" and objectID as "workorderId".
                intent.putExtra("dataContent", thirdPayData);//第三方参数
                intent.putExtra("payCount", payCount);//支付金额
                intent.putExtra("serviceType", serviceType);//业务类型
                intent.putExtra("serviceCode", serviceCode);//服务编码
                intent.putExtra("workorderId", objectID);//工单id
                intent.putExtra("orderType", orderType);
                intent.putExtra("plateNo", plateNo);
                intent.putExtra("parkId", parkId);
                intent.putExtra("rechargeId", rechargeId);
                intent.putExtra("projectCode", projectCode);
                intent.putExtra("parkName", parkName);
                intent.putExtra("tpOrderNo", tpOrderNo);
                intent.putExtra("couponId", couponId);
                intent.putExtra("prepayCouponId", prepayCouponId);
                intent.putExtra("prepayCouponAmount", prepayCouponAmount);
                intent.putExtra("prepayUserCouponId", prepayUserCouponId);
                if (configList != null) {
                    intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", configList);
                }
                // This page finishes as soon as the new one starts, so the forwarded page takes
                // its place in the back stack.
                startActivityForResult(intent, 1001);
                finish();
            }

            @Override
            public void onFailed(CheckUnionPayOpenStateResult result) {
                // Only a toast is shown on failure; the page neither finishes nor builds the local
                // layout.
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void initNext() {
        // The layout is set only now, so every findViewById in this class works only after this
        // point.
        setContentView(R.layout.activity_pay);
        setTitle(getString(R.string.pay_pay));

        ConstraintLayout constraintLayoutAli = findViewById(R.id.constraintLayoutAli);
        ConstraintLayout constraintLayoutWx = findViewById(R.id.constraintLayoutWx);
        ConstraintLayout constraintLayoutUnion = findViewById(R.id.constraintLayoutUnion);
        TextView textViewAli = findViewById(R.id.textViewAli);
        TextView textViewWx = findViewById(R.id.textViewWx);
        TextView textViewUnion = findViewById(R.id.textViewUnion);
        // Each config item shows the promo row for its channel with the item's text; for example,
        // payChannel "02" shows the WeChat promo row. Items with other channel codes are ignored.
        if (configList != null) {
            for (int i = 0; i < configList.size(); i++) {
                HomePrizeConfigModel item = configList.get(i);
                if ("01".equals(item.getPayChannel())) {//支付宝
                    constraintLayoutAli.setVisibility(View.VISIBLE);
                    textViewAli.setText(item.getContent());
                } else if ("02".equals(item.getPayChannel())) {//微信
                    constraintLayoutWx.setVisibility(View.VISIBLE);
                    textViewWx.setText(item.getContent());
                } else if ("03".equals(item.getPayChannel())) {//银联
                    constraintLayoutUnion.setVisibility(View.VISIBLE);
                    textViewUnion.setText(item.getContent());
                }
            }
        }

        // The channel rows found here are shown later by initAccountsView according to the account
        // types the server returns.
        tv_pay_money = findViewById(R.id.tv_pay_money);
        rl_zfb_pay = findViewById(R.id.rl_zfb_pay);
        rl_weixin_pay = findViewById(R.id.rl_weixin_pay);
        rl_union_pay = findViewById(R.id.rl_union_pay);
        btn_submit = this.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new NoDoubleClickListener(3) {
            @Override
            protected void onNoDoubleClick(View v) {
                onSubmitClick();
            }
        });


        // The amount is shown as received, with the yuan sign added; for example "128.00" displays
        // as "128.00元".
        tv_pay_money.setText(payCount + "元");

        //获取支付方式
        switch (tradeType){
            // Car-space purchase: accounts are looked up by the company ID extra, not by project.
            case 3://车位购买
                Map<String, Object> params = new HashMap <>();
                params.put("id", companyID);
                HttpClient.post(PayConfig.GET_COMPANY_ACCOUNTS_URL, params, new SimpleHttpListener <GetCompanyAccountsResult>() {
                    @Override
                    public void onSucceed(GetCompanyAccountsResult result) {
                        initCompanyAccounts(result);
                    }

                    @Override
                    public void onFailed(GetCompanyAccountsResult result) {
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
                break;
            // Third-party payment: the signed payload itself identifies the accounts.
            case 4://第三方

                Map<String, Object> params2 = new HashMap <>();
                params2.put("sign", sign);
                params2.put("dataContent", thirdPayData);

                HttpClient.post(PayConfig.GET_THIRD_ACCOUNTS_URL, params2, new SimpleHttpListener <GetThirdpartAccountsResult>() {
                    @Override
                    public void onSucceed(GetThirdpartAccountsResult result) {
                        initThirdAccounts(result);
                    }

                    @Override
                    public void onFailed(GetThirdpartAccountsResult result) {
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
                break;
            // This endpoint needs only the payload and returns the same result type as the
            // third-party lookup, so both share initThirdAccounts.
            case 10:
                Map<String, Object> paramsAccount = new HashMap <>();
                paramsAccount.put("dataContent", thirdPayData);

                HttpClient.post(PayConfig.GET_PAY_APP_ACCOUNTD_RESULT_URL, paramsAccount, new SimpleHttpListener <GetThirdpartAccountsResult>() {
                    @Override
                    public void onSucceed(GetThirdpartAccountsResult result) {
                       initThirdAccounts(result);
                    }

                    @Override
                    public void onFailed(GetThirdpartAccountsResult result) {
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
                break;
            // All other trade types, including 0, look up accounts by project and service code.
            default:
                Map<String, Object> params3 = new HashMap <>();
                params3.put("projectCode", projectCode);
                params3.put("code", serviceCode);
                HttpClient.post(PayConfig.GET_PROJECT_ACCOUNTS_URL, params3, new SimpleHttpListener <GetProjectAccountsResult>() {
                    @Override
                    public void onSucceed(GetProjectAccountsResult result) {
                        initGetPayAccounts(result);
                    }

                    @Override
                    public void onFailed(GetProjectAccountsResult result) {
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
                break;
        }


    }

    /**
     * Clears the statics before doing anything else, so a WeChat app id left from an earlier
     * attempt cannot make onResume report an old payment while this one is being set up.
     */
    public void onSubmitClick() {
        isPaySuccess = false;
        currentWeixinAppID = null;
        if (StringUtil.isEmpty(payType)) {
            showToast(getString(R.string.pay_select_pay_type), -1);
            return;
        }
        if (payType.equals("02")) {
            // WeChat is checked before any network call: the app must be installed and new enough
            // to take pay requests, or no order is created.
            if (!weixinPayApi.isWXAppInstalled()) {
                showToast(getString(R.string.pay_not_supported_weixin), -1);
                return;
            }

            // 微信客户端需支持支付接口
            if (weixinPayApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                showToast(getString(R.string.pay_weixin_pay_not_supports), -1);
                return;
            }
        }

        // Closed by initPayInfoResult or by a failure listener. No dialog work follows this point,
        // so the closing is always asynchronous.
        loadingDialog.showDialog();
        // Each trade type posts its own fields to its own endpoint, and every successful reply
        // goes to initPayInfoResult. The house code always comes from the signed-in user, not from
        // the intent.
        if (tradeType == 1) {
            Map<String, Object> params = new HashMap <>();
            params.put("billDate", billDate);
            params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
            params.put("projectAccountId", accountId);
            HttpClient.post(PayConfig.PAY_PROPERTY_PARAMTER_URL, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 2) {
            // Repair-report payment: the business type extra is sent as objectType next to the
            // object ID.
            Map<String, Object> params = new HashMap <>();
            params.put("objectId", objectID);
            params.put("objectType", businessType);
            params.put("projectAccountId", accountId);
            HttpClient.post(PayConfig.PAY_REPORT_PARAMTER_URL, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 3) {
            // Car-space purchase sends the plan and order IDs only; no account ID is included.
            Map<String, Object> params = new HashMap <>();
            params.put("mainPlanId", objectID);
            params.put("orderNo", carOrderID);
            HttpClient.post(PayConfig.GET_CAR_PAY_INFO_URL, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 4) {
            // Third-party payment sends the signed payload again together with the chosen account.
            Map<String, Object> params = new HashMap <>();
            params.put("accountId", accountId);
            params.put("dataContent", thirdPayData);
            params.put("sign", sign);
            params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

            HttpClient.post(PayConfig.GET_THIRD_PAY_INFO_URL, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 5) {
            // Parking payment: the optional fields below are added only when non-empty, so the
            // server never receives blank keys for them.
            Map<String, Object> params = new HashMap <>();
            params.put("orderType", orderType);
            params.put("parkId", parkId);
            params.put("plateNo", plateNo);
            params.put("amount", payCount);
            params.put("projectAccountId", accountId);
            params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
            if (!StringUtil.isEmpty(parkName)) {
                params.put("parkName", parkName);
            }
            if (!StringUtil.isEmpty(rechargeId)) {
                params.put("rechargeId", rechargeId);
            }
            if (!StringUtil.isEmpty(tpOrderNo)) {
                params.put("tpOrderNo", tpOrderNo);
            }
            if (!StringUtil.isEmpty(couponId)) {
                params.put("couponId", couponId);
            }
            HttpClient.post(PayConfig.PARKING_ORDER_PAYMENT, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 6) {
            // Prepayment for the house: the amount is not sent; only the house, account and
            // optional coupon identify it.
            Map<String, Object> params = new HashMap <>();
            params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
            params.put("projectAccountId", accountId);
            if (!StringUtil.isEmpty(couponId)) {
                params.put("couponId", couponId);
            }
            HttpClient.post(PayConfig.GET_HOUSE_PREPAY_INFO_URL, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 7) {
            // Bill payment sends both the bill ID and bill month along with the house.
            Map<String, Object> params = new HashMap <>();
            params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
            params.put("billId", billId);
            params.put("projectAccountId", accountId);
            params.put("billDate", billDate);
            if (!StringUtil.isEmpty(couponId)) {
                params.put("couponId", couponId);
            }
            HttpClient.post(PayConfig.GET_PAY_INFO_URL, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 8) {
            // Account-book top-up: the displayed amount is sent as busiOrderAmt, together with the
            // book code and type that initData required.
            Map<String, Object> params = new HashMap <>();
            params.put("accBookCode", accBookCode);
            params.put("busiOrderAmt", payCount);
            params.put("bookType", bookType);
            params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
            params.put("projectAccountId", accountId);
            params.put("projectCode", projectCode);
            if (!StringUtil.isEmpty(couponId)) {
                params.put("couponId", couponId);
            }
            HttpClient.post(PayConfig.GET_BOOK_PAY_INFO, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else if (tradeType == 9) {
            Map<String, Object> params = new HashMap <>();
            params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
            params.put("projectAccountId", accountId);
            // relationType is sent only when it is one of the three accepted codes, so an unknown
            // value is left out rather than sent.
            if(!TextUtils.isEmpty(relationType) && ("01" .equals(relationType) || "02".equals(relationType) || "03"
                    .equals(relationType))){
                params.put("relationType", relationType);
            }
            if (!StringUtil.isEmpty(couponId)) {
                params.put("couponId", couponId);
            }
            HttpClient.post(PayConfig.GET_JF_PAY_INFO, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        }else if (tradeType == 10) {
            // Same fields as tradeType 4 but without a signature, on a different endpoint.
            Map<String, Object> params = new HashMap <>();
            params.put("accountId", accountId);
            params.put("dataContent", thirdPayData);
            params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

            HttpClient.post(PayConfig.GET_APP_PAY_INFO_URL, params, new SimpleHttpListener <GetPayParamInfoResult>() {
                @Override
                public void onSucceed(GetPayParamInfoResult result) {
                    initPayInfoResult(result);
                }

                @Override
                public void onFailed(GetPayParamInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        }


        //埋点
        ClickPointRequest.ClickListBean clickListBean = new ClickPointRequest.ClickListBean();
        // Tracking event: orderType "01" records the EV_CZ_QZF event and anything else, including
        // null, records EV_JF_QZF. It is posted as soon as the request starts, whatever the reply.
        if ("01".equals(orderType)){
            clickListBean.setEvent(EventEnum.EV_CZ_QZF);
        }else {
            clickListBean.setEvent(EventEnum.EV_JF_QZF);
        }
        clickListBean.setPage(PageEnum.PA_ZF);

        EventBus.getDefault().post(clickListBean);
    }

    /**
     * Unlike a failed pay-info request, a failed account lookup closes the page, because without
     * accounts no channel can be offered.
     */
    private void initGetPayAccounts(GetProjectAccountsResult result) {
        loadingDialog.closeDialog();
        if (result == null || result.getCode() != 10000) {
            showToast(result.getDesc(), result.getCode());
            finish();
            return;
        }
        initAccountsView(result.getResult());
    }

    /**
     * Same handling as initGetPayAccounts, for the company-account reply used by car-space
     * purchases.
     */
    private void initCompanyAccounts(GetCompanyAccountsResult result) {
        loadingDialog.closeDialog();
        if (result == null || result.getCode() != 10000) {
            showToast(result.getDesc(), result.getCode());
            finish();
            return;
        }
        initAccountsView(result.getResult());
    }

    /**
     * Shared by the third-party and payload-only account lookups, which return the same result
     * type.
     */
    private void initThirdAccounts(GetThirdpartAccountsResult result) {
        loadingDialog.closeDialog();
        if (result == null || result.getCode() != 10000) {
            showToast(result.getDesc(), result.getCode());
            finish();
            return;
        }
        initAccountsView(result.getResult());
    }

    /**
     * Keeps the list for getAccountID, then shows one row per known type; for example types
     * ["02","03"] show the WeChat and UnionPay rows, and setSelectFirst selects WeChat. Unknown
     * types show nothing, and an empty or null list shows the no-online-payment dialog.
     */
    private void initAccountsView(List <PayAccountModel> resultList){
        accountsResult = resultList;

        if (accountsResult ==null ||accountsResult .size()<=0){
            showTipsDialog();
        }else {
            for (int i = 0;i<accountsResult.size();i++){
                if (accountsResult.get(i).getType().equals("01")){//支付宝
                    rl_zfb_pay.setVisibility(View.VISIBLE);
                }else if (accountsResult.get(i).getType().equals("02")){//微信
                    rl_weixin_pay.setVisibility(View.VISIBLE);
                }else if (accountsResult.get(i).getType().equals("03")){//银联
                    rl_union_pay.setVisibility(View.VISIBLE);
                }
            }

            setSelectFirst();//设置选中第一项
        }
    }

    /**
     * Selects Alipay if its row shows, otherwise WeChat. If only the UnionPay row shows, payType
     * stays null until the user taps it. The handlers never use their View argument, so null is
     * passed.
     */
    private void setSelectFirst(){

        if (rl_zfb_pay.getVisibility() == View.VISIBLE){
            onZfbItemClick(null);
        }else  if (rl_weixin_pay.getVisibility() == View.VISIBLE){
            onWeixinItemClick(null);
        }
    }

    /**
     * The dialog cannot be dismissed any other way; its only button closes it and finishes the
     * page.
     */
    private void showTipsDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setContentText("该项目暂不支持在线支付");
        dialog.setCancelable(false);
        dialog.setConfirmText("确定");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showCancelButton(false);
        dialog.show();
    }



    /**
     * A failed request leaves the page open so the user can submit again. The branch follows
     * payType as it is when the reply arrives. orderNo is stored first because each SDK outcome is
     * later reported under it.
     */
    private void initPayInfoResult(GetPayParamInfoResult result) {
        loadingDialog.closeDialog();
        if (result == null || result.getCode() != 10000) {
            showToast(result.getDesc(), result.getCode());
            return;
        }


        orderNo = result.getResult().getOrderNo();
        if (payType.equals("01")) {
            startAilpay(result.getResult().getPayParam());
        } else if (payType.equals("02")) {
            // For WeChat the pay parameter is itself JSON and is mapped onto WXPlayModel before
            // the request is built.
            WXPlayModel wxModel = GsonUtil.jsonToObj(result.getResult().getPayParam(), WXPlayModel.class);
            startWeinxinPay(wxModel);
        } else if (payType.equals("03")){
            startUnionPay(result.getResult().getPayParam());
        }
    }

    /**
     * The static app id is set before registerApp and sendReq. When the app returns to this page,
     * onResume treats a non-null id as a payment waiting to be reported. An empty id stops here
     * with a toast, and no request is sent.
     */
    private void startWeinxinPay(WXPlayModel item) {

        currentWeixinAppID = item.getData().getAppId();
        if (StringUtil.isEmpty(currentWeixinAppID)) {
            showToast("支付失败，appID为空");
            return;
        }
        weixinPayApi.registerApp(currentWeixinAppID);
        PayReq req = new PayReq();
        req.appId = item.getData().getAppId();
        req.packageValue = item.getData().getPackageValue();
        req.partnerId = item.getData().getPartnerId();
        req.prepayId = item.getData().getPrepayId();
        req.nonceStr = item.getData().getNonceStr();
        req.sign = item.getData().getSign();
        req.timeStamp = item.getData().getTimeStamp();
        weixinPayApi.sendReq(req);
    }

    /**
     * 支付宝支付业务
     */
    private void startAilpay(final String payParam) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result
        // string is handed to mHandler to be processed on the main thread. The SDK version is only
        // logged.
        Thread payThread = new Thread() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                String info = alipay.getVersion();
                LogUtil.i("当前支付版本：" + info);
                String result = alipay.pay(payParam);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        payThread.start();
    }

    /**
     * 解析银联支付参数，取出tn启动银联支付控件
     */
    private void startUnionPay(String payParam) {
        // The pay parameter must be JSON with code "01" and a non-empty "tn" before the UnionPay
        // plugin starts. Its outcome comes back in onActivityResult under "pay_result". A JSON
        // error is only printed, with no toast.
        try {
            JSONObject jsonObject = new JSONObject(payParam);
            if (jsonObject.has("code")) {
                String code = jsonObject.getString("code");
                if ("01".equals(code)) {//成功
                    String tn = jsonObject.getString("tn");
                    if (StringUtil.isEmpty(tn)) {
                        showToast("支付失败");
                        return;
                    }
                    UPPayAssistEx.startPay(this, null, null, tn, "00");
                    // 00:正式 01:测试
                } else {
                    showToast("支付失败");
                }
            } else {
                showToast("错误的支付参数");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created as a field while the activity is built, so it is bound to the main looper; Alipay
     * results posted from the worker thread are handled here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("支付结果：[" + resultStatus + "]" + payResult.getResult());
                    // Statuses "9000" and "8000" both count as success and are reported as "02";
                    // any other status, including a user cancel, is reported as "03".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(getString(R.string.pay_pay_success));
                        isPaySuccess = true;
                        callBack("02");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast(getString(R.string.pay_wait_ali_notify));
                        isPaySuccess = true;
                        callBack("02");
                    } else {
                        isPaySuccess = false;
                        showToast(getString(R.string.pay_pay_failed));
                        callBack("03");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showToast(getString(R.string.pay_check_result) + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Linear search that returns the first account of the given type, or "" when none matches. It
     * expects accountsResult to have been set by initAccountsView.
     */
    private String getAccountID(String type) {
        for (int i = 0; i < accountsResult.size(); i++) {
            if (type.equals(accountsResult.get(i).getType())) {
                return accountsResult.get(i).getAccountId();
            }
        }
        return "";
    }

    /**
     * Takes a View so it can act as a click handler; setSelectFirst calls it with null. Only the
     * Alipay check mark shows, and accountId becomes the first "01" account.
     */
    public void onZfbItemClick(View view) {
        payType = "01";
        findViewById(R.id.iv_zhi_chek).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_wx_chek).setVisibility(View.GONE);
        findViewById(R.id.iv_yinlian_chek).setVisibility(View.GONE);
        accountId = getAccountID(payType);
    }

    /**
     * Shows only the WeChat check mark and picks the first "02" account.
     */
    public void onWeixinItemClick(View view) {
        payType = "02";
        findViewById(R.id.iv_zhi_chek).setVisibility(View.GONE);
        findViewById(R.id.iv_yinlian_chek).setVisibility(View.GONE);
        findViewById(R.id.iv_wx_chek).setVisibility(View.VISIBLE);
        accountId = getAccountID(payType);
    }

    /**
     * Shows only the UnionPay check mark and picks the first "03" account; setSelectFirst never
     * chooses this row on its own.
     */
    public void onUnionItemClick(View view) {
        payType = "03";
        findViewById(R.id.iv_zhi_chek).setVisibility(View.GONE);
        findViewById(R.id.iv_wx_chek).setVisibility(View.GONE);
        findViewById(R.id.iv_yinlian_chek).setVisibility(View.VISIBLE);
        accountId = getAccountID(payType);

    }

    /**
     * Tells the server what the app saw for orderNo, "02" for success or "03" for failure. The
     * dialog cannot be dismissed so the user cannot leave while the report is in flight;
     * initCallBackResult or onFailed closes it.
     */
    private void callBack(String appStatus) {
        loadingDialog.showDialog();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        Map<String, Object> params = new HashMap <>();
        params.put("orderNo", orderNo);
        params.put("appStatus", appStatus);
        HttpClient.post(PayConfig.PAY_CALL_BACK_URL, params, new SimpleHttpListener <PayCallBackResult>() {
            @Override
            public void onSucceed(PayCallBackResult result) {
                initCallBackResult(result);
            }

            @Override
            public void onFailed(PayCallBackResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * A refused report keeps the page open. Once accepted, the WeChat marker is cleared so later
     * onResume calls do not report again. Only a success sets result 1001 and finishes, and the
     * extra fee events go out only when serviceType is "01". An accepted failure leaves the page
     * open.
     */
    private void initCallBackResult(PayCallBackResult result) {
        loadingDialog.closeDialog();
        if (result == null || result.getCode() != 10000) {
            showToast(result.getDesc(), result.getCode());
            return;
        }

        currentWeixinAppID = null;
        if (isPaySuccess) {
            SelletorApplication.paySuc();
            setResult(1001, new Intent());
            if (TextUtils.equals("01",serviceType)){
                EventBus.getDefault().post(new PayFeesEvent("PayfeesPaySuccess"));
                EventBus.getDefault().post(new PayFeesEvent("PayfeesHomeRefresh"));
            }
            finish();
        }
    }

    /**
     * Runs from onDestroy and sends 1 or 0 to the H5 callback stored under 7000. It does nothing
     * after a handoff to UnionPayActivity, since that page has its own handling.
     */
    private void callBackToH5() {
        if (!isStepToNewPayPage && H5CallBackManage.Instance().getCallBack(7000) != null) {
            H5CallBackManage.Instance().getCallBack(7000).success(isPaySuccess ? 1 : 0);
        }
    }

    /**
     * Runs on every resume but acts only when WeChat is the chosen channel and startWeinxinPay has
     * set the app id. isPaySuccess is public static, so the WeChat outcome can be written to it
     * from outside this class before this runs.
     */
    private void dealWeixinPayResult() {
        if (payType != null && payType.equals("02") && currentWeixinAppID != null) {
            if (isPaySuccess) {
                callBack("02");
            } else {
                callBack("03");
            }
        }
    }

    /**
     * The plugin's "pay_result" is compared without regard to case. A "success" with "result_data"
     * is checked by the server before anything is reported; a "success" without it reports
     * nothing. "fail" and "cancel" report "03" at once.
     */
    private void dealUnionPayResult(Intent data) {
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        LogUtil.i("银联控件回调：" + str);
        // Success is not taken on the plugin's word: the result data is sent to the server, and
        // that reply decides what gets reported.
        if (str.equalsIgnoreCase("success")) {
            // 支付成功后，extra中如果存在result_data，取出校验
            if (data.hasExtra("result_data")) {
                // result_data为银联返回的支付结果结构体
                String result = data.getExtras().getString("result_data");
                verifyUnionPayResult(result);
            }
        } else if (str.equalsIgnoreCase("fail")) {
            callBack("03");
            showToast("支付失败！");
        } else if (str.equalsIgnoreCase("cancel")) {
            callBack("03");
            showToast("用户取消了支付");
        }
    }

    /**
     * Posts the plugin's result data as "content"; initUnionPayResultCheck turns the reply into a
     * success or failure report.
     */
    private void verifyUnionPayResult(String result) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap <>();
        params.put("content", result);
        HttpClient.post(PayConfig.UNION_PAY_RESULT_CHECK_URL, params, new SimpleHttpListener <UnionPayResultCheckResult>() {
            @Override
            public void onSucceed(UnionPayResultCheckResult result) {
                initUnionPayResultCheck(result);
            }

            @Override
            public void onFailed(UnionPayResultCheckResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * A code other than 10000 is reported as failure "03"; code 10000 is reported as success "02".
     * callBack reopens the dialog that this method just closed.
     */
    private void initUnionPayResultCheck(UnionPayResultCheckResult result) {
        loadingDialog.closeDialog();
        if (result == null || result.getCode() != 10000) {
            showToast(result.getDesc(), result.getCode());
            isPaySuccess = false;
            callBack("03");
            return;
        }
        isPaySuccess = true;
        showToast("支付成功！");
        callBack("02");
    }


    @Override
    protected void onDestroy() {
        // The H5 callback runs before isPaySuccess is cleared, so it still sees the final outcome
        // of this page.
        super.onDestroy();
        callBackToH5();
        isPaySuccess = false;
    }

    @Override
    protected void onResume() {
        // The main way a WeChat payment is reported: the page resumes when the WeChat app hands
        // control back.
        super.onResume();
        dealWeixinPayResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Posts PayfeesUnlook before leaving, and onBackClick does the same for the title-bar back
        // button.
        EventBus.getDefault().post(new PayFeesEvent("PayfeesUnlook"));
        super.onBackPressed();
    }

    @Override
    public void onBackClick(View view) {
        EventBus.getDefault().post(new PayFeesEvent("PayfeesUnlook"));
        super.onBackClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and result code are ignored. Only intents carrying "pay_result", which
        // the UnionPay plugin returns, are handled.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (data.hasExtra("pay_result")) { //银联处理完毕
            dealUnionPayResult(data);
        }

    }
}
