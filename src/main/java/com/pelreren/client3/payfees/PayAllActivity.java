/*
 * Drives a screen that loads a house's unpaid bills, lets the user pick fee groups and prepay
 * periods, asks the server for a coupon-adjusted total after each change, and then locks the bill
 * and opens the payment screen. Data flows from the getDetail response through showView into
 * shared lists that back the adapters. Selection changes come back through onOrderSelect or the
 * classify adapter callback into updateCoupon, which rebuilds its request with getPayParmter.
 * Submitting goes through getPayChannelInfo, whose callback runs lockBill; the order number from a
 * lock is what unLockBill later sends when an EventBus message asks for it.
 */
package com.pelreren.client3.payfees;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.ClickPointRequest;
import com.pelreren.client3.burypoint.model.EventEnum;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.home.HomePrizeConfigModel;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.pay.PayUtilKt;
import com.pelreren.client3.payfees.adapter.IdentityAdapter;
import com.pelreren.client3.payfees.adapter.PayAllClassifyAdapter;
import com.pelreren.client3.payfees.adapter.PayCarAdapter;
import com.pelreren.client3.payfees.adapter.PayPropertyAdapter;
import com.pelreren.client3.payfees.adapter.PrePayAdapter;
import com.pelreren.client3.payfees.dialog.ConfirmPayPropertyFragment;
import com.pelreren.client3.payfees.dialog.PayingTipDialog;
import com.pelreren.client3.payfees.dialog.PropertyDetailedFragment;
import com.pelreren.client3.payfees.dialog.RePayListener;
import com.pelreren.client3.payfees.model.CouponResult;
import com.pelreren.client3.payfees.model.DkEntranceEvent;
import com.pelreren.client3.payfees.model.PayFeesEvent;
import com.pelreren.client3.payfees.model.PayFeesLockResult;
import com.pelreren.client3.payfees.model.PayFeesParmter;
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult;
import com.pelreren.client3.payfees.model.PayFeesUnlockResult;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult.ResultBean;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult.ResultBean.CouponBean;
import com.pelreren.client3.payfees.model.StatusBean;
import com.pelreren.client3.util.MMKVUtil;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.client3.view.DkEntranceView;
import com.pelreren.client3.view.coupon.CouponChoseListener;
import com.pelreren.client3.view.coupon.CouponChoseView;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.ArithUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.ToastUtil;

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
 * Functional description: 一键缴
 */
public class PayAllActivity extends BaseCoroutineActivity implements PrePayAdapter.OrderSelectListener, RePayListener, CouponChoseListener {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.rv_prepare)
    RecyclerView rvPrepare;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.ll_prepay_head)
    ConstraintLayout ll_prepay_head;
    @BindView(R.id.ll_prepay_head_tip)
    RelativeLayout ll_prepay_head_tip;
    @BindView(R.id.rl_already_layout)
    RelativeLayout rl_already_layout;
    @BindView(R.id.rl_collection_layout)
    RelativeLayout rl_collection_layout;
    @BindView(R.id.tv_already_pay_count)
    TextView tv_already_pay_count;
    @BindView(R.id.tv_collection_pay_count)
    TextView tv_collection_pay_count;
    @BindView(R.id.tv_need_pay_count)
    TextView tv_need_pay_count;
    @BindView(R.id.tv_payment_count)
    TextView tv_payment_count;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.tv_relation_tip)
    TextView tvRelationTip;
    @BindView(R.id.cl_empty)
    ConstraintLayout cl_empty;
    @BindView(R.id.cl_dk)
    DkEntranceView cl_dk;
    @BindView(R.id.view_coupon_chose)
    CouponChoseView view_coupon_chose;
    @BindView(R.id.tv_should_pay)
    TextView tv_should_pay;

    /**
     * Backs statusadaper and is rebuilt by setRelations. It holds one StatusBean per parsed
     * relation type plus a trailing entry with type index 3, and a tapped item's type index is
     * what gets passed to getDetail.
     */
    private List<StatusBean> status = new ArrayList<>();
    private IdentityAdapter statusadaper;
    private PayAllClassifyAdapter classifyAdaper;
    private PayCarAdapter cardadaper;
    private PayPropertyAdapter propertyAdaper;
    private PrePayAdapter prePayAdapter;
    /**
     * Copy of the server's type list in the same order. It drives classifyAdaper and the select()
     * check, and requestCouponAgain hands it to the coupon chooser, so it must be refreshed in
     * place whenever a new detail arrives.
     */
    private List<ResultBean.TypeListBean> list = new ArrayList<>();
    /**
     * Holds the park entries of the "02" group for cardadaper. The next list holds at most the
     * single "01" group for propertyAdaper.
     */
    private List<ResultBean.TypeListBean.ParkListBean> cars = new ArrayList<>();
    private List<ResultBean.TypeListBean> propertys = new ArrayList<>();
    private List<ResultBean.TypeListBean> prePayList = new ArrayList<>();
    private List<ResultBean.TypeListBean.ParkListBean> carPayDataList = new ArrayList<>();
    /**
     * Set while a lockBill request is outstanding and cleared in every response branch. This stops
     * a repeated tap or a re-pay callback from sending a second lock while one is in flight.
     */
    private boolean isLock = false;
    private PayFeesParmter parmter;
    /**
     * Set only from a successful lock response. unLockBill does nothing while it is empty.
     */
    private String orderNo;
    private String houseCode;
    private PayFeesRelationDataResult payFeesRelationDataResult;
    private String relationType;
    private ResultBean.CouponBean couponBean;
    /**
     * Last non-empty detail response. getPayParmter refuses to build a request until it is set,
     * and onOrderSelect reads its type list directly.
     */
    private ResultBean resultBean;
    private String thirdPayData;
    /**
     * When true, prepay child items can't be picked one by one; initData passes the negated value
     * to the prepay adapter.
     */
    private boolean shouldPayTogether = false;
    private String productCode;
    private String productName;
    /**
     * Park entries of the non-"01", non-"02" group. The list object is shared with prePayAdapter,
     * so it is only cleared and refilled, never reassigned, otherwise the adapter would keep
     * showing the old entries.
     */
    private List<ResultBean.TypeListBean.ParkListBean> dataList = new ArrayList<>();
    /**
     * Reset and summed by getPayParmter from the arrears of the selected "01" group and of every
     * park in a selected "02" group; prepay entries add nothing to it.
     */
    private double unpay;
    private boolean fromPush;
    private ArrayList<HomePrizeConfigModel> configList;

    /**
     * Starts the screen with empty product code and name, which initData and the request builders
     * treat as the pay-all mode rather than a single-product mode.
     */
    public static void actionStart(Activity activity, boolean fromPush, PayFeesRelationDataResult payFeesRelationDataResult, String relationType, boolean shouldPayTogether, ArrayList<HomePrizeConfigModel> configList) {
        quickPay(activity, fromPush, payFeesRelationDataResult, relationType, shouldPayTogether, "", "", configList);
    }

    /**
     * Passes every argument as an extra. The relation data is cast to Parcelable, so its class
     * must implement it. The config list is put only when non-null, so the receiving side reads
     * null in that case.
     */
    public static void quickPay(Activity activity, boolean fromPush, PayFeesRelationDataResult payFeesRelationDataResult, String relationType, boolean shouldPayTogether, String productCode, String productName, ArrayList<HomePrizeConfigModel> configList) {
        Intent intent = new Intent(activity, PayAllActivity.class);
        intent.putExtra("payFeesRelationDataResult", (android.os.Parcelable) payFeesRelationDataResult);
        intent.putExtra("type", relationType);
        intent.putExtra("shouldPayTogether", shouldPayTogether);
        intent.putExtra("productCode", productCode);
        intent.putExtra("productName", productName);
        intent.putExtra("KEY_FROM_PUSH", fromPush);
        if (configList != null) {
            intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", configList);
        }
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // Launch extras that only the payment flow needs are read here, before the layout is
        // inflated and bound.
        configList = getIntent().getParcelableArrayListExtra("KEY_CONFIG_LIST");
        fromPush = getIntent().getBooleanExtra("KEY_FROM_PUSH", false);
        setContentView(R.layout.activity_payall);
        ButterKnife.bind(this);
        rvStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        rvPrepare.setLayoutManager(new LinearLayoutManager(this));
        rvProperty.setLayoutManager(new LinearLayoutManager(this));
        // Must run before the setAdapter calls below, since it is where every adapter is created;
        // the status and classify rows scroll horizontally, the rest vertically.
        getAdapter();
        rvStatus.setAdapter(statusadaper);
        rvCard.setAdapter(classifyAdaper);
        rvCar.setAdapter(cardadaper);
        rvProperty.setAdapter(propertyAdaper);
        rvPrepare.setAdapter(prePayAdapter);
        view_coupon_chose.setCouponChoseListener(this);
        setDkEntranceView();
    }

    private void getAdapter() {
        // Each adapter receives the activity's own list object, which is why the lists are always
        // mutated in place elsewhere.
        prePayAdapter = new PrePayAdapter(this, R.layout.item_prepay_car_inner, dataList, this);
        statusadaper = new IdentityAdapter(this, R.layout.item_status, status);
        // Tapping a relation chip reloads the whole detail for that chip's index (0 to 3), which
        // getDetail maps back to a relation code.
        statusadaper.setOnItemInterface(new IdentityAdapter.onItemInterface() {
            @Override
            public void select(int position) {
                getDetail(status.get(position).getType());
            }
        });
        classifyAdaper = new PayAllClassifyAdapter(this, R.layout.item_classify, list);
        // definePosition indexes resultBean's type list, which lines up with list because showView
        // copies that list in the same order.
        classifyAdaper.setOnItemInterface(new PayAllClassifyAdapter.onItemInterface() {
            @Override
            public void select(int definePosition, boolean selectAll) {
                // Only the "03" group reacts. Toggling it shows or hides the prepay section and
                // marks every park and period under it. Deselecting zeroes both shown prepay
                // amounts directly; selecting recomputes each park's total and calls
                // onOrderSelect, which itself ends with updateCoupon, so the coupon request is
                // also sent from that path.
                if (resultBean.getTypeList().get(definePosition).getType().equals("03")) {
                    rvPrepare.setVisibility(selectAll ? View.VISIBLE : View.GONE);
                    ll_prepay_head_tip.setVisibility(selectAll ? View.VISIBLE : View.GONE);
                    ll_prepay_head.setVisibility(selectAll ? View.VISIBLE : View.GONE);
                    selectOrUnSelectPrepareAll(resultBean.getTypeList().get(definePosition), selectAll);
                    prePayAdapter.notifyDataSetChanged();
                    if (!selectAll) {
                        classifyAdaper.updatePrepaySelectedAmount(0);
                        tv_should_pay.setText(MoneyFormatUtil.formatWithSymbol(0));
                    } else {
                        updatePrePayItemTotAmt();
                        onOrderSelect();
                    }
                    updateCoupon();
                }
            }

            @Override
            public void show(int position) {
                selectMode(list.get(position).getType());
            }
        });
        cardadaper = new PayCarAdapter(this, R.layout.item_pay_car, cars);
        propertyAdaper = new PayPropertyAdapter(this, R.layout.item_pay_car, propertys, "01");
        registerEventBus();
    }

    @Override
    public void initData() {
        // Nothing is loaded when the relation data or its result is missing, leaving the screen
        // unpopulated.
        payFeesRelationDataResult = (PayFeesRelationDataResult) getIntent().getParcelableExtra("payFeesRelationDataResult");
        relationType = getIntent().getStringExtra("type");
        productCode = getIntent().getStringExtra("productCode");
        productName = getIntent().getStringExtra("productName");
        shouldPayTogether = getIntent().getBooleanExtra("shouldPayTogether", false);
        if (payFeesRelationDataResult != null && payFeesRelationDataResult.getResult() != null) {
            houseCode = payFeesRelationDataResult.getResult().getHouseCode();
            // A non-empty product code switches the title to a product-specific text built from
            // the product name.
            if (!TextUtils.isEmpty(productCode)) {
                tvTitleSub.setText("快速缴" + productName);
            } else {
                tvTitleSub.setText("一键缴所有");
            }
            // Maps the relation code to an index, for example "02" to 1, and anything else to 3;
            // getDetail maps the index back, so an unknown code goes out as an empty relationType.
            int status = 0;
            if (relationType.equals("01")) {
                status = 0;
            } else if (relationType.equals("02")) {
                status = 1;
            } else if (relationType.equals("03")) {
                status = 2;
            } else {
                status = 3;
            }
            getDetail(status);
            prePayAdapter.setCanChoseChildItem(!shouldPayTogether);
        }
    }

    private void getDetail(int status) {
        // The relationType field is overwritten before the request so the relation chips, coupon
        // and lock requests that follow all use the same relation as the shown detail.
        if (status == 0) {
            relationType = "01";
        } else if (status == 1) {
            relationType = "02";
        } else if (status == 2) {
            relationType = "03";
        } else {
            relationType = "";
        }
        loadingDialog.showDialog();
        Map<String, Object> encryptionMap = new HashMap<>();
        encryptionMap.put("relationType", relationType);
        encryptionMap.put("houseCode", houseCode);
        encryptionMap.put("version", "02");
        if (!TextUtils.isEmpty(productCode)) {
            encryptionMap.put("productCode", productCode);
        }
        HttpClient.post("sip/ghome/getUnpaidDetail.do", encryptionMap, new SimpleHttpListener<PayfeesUnpaidDetailResult>() {
            @Override
            public void onSucceed(PayfeesUnpaidDetailResult result) {
                loadingDialog.closeDialog();
                // Only a response with code 10000 is shown; any other code closes the dialog and
                // leaves the previous view untouched.
                if (result != null && result.getCode() == 10000) {
                    showView(result.getResult());
                    tvHouse.setText(payFeesRelationDataResult.getResult().getHouseName());
                }
            }

            @Override
            public void onFailed(PayfeesUnpaidDetailResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.rl_discount})
    public void onViewClicked(View view) {
        // The submit case requires at least one selected group. When the stored preference flag is
        // false a confirmation dialog comes first and its confirm starts the payment; otherwise
        // payment starts directly. A click event is posted on EventBus once the selection check
        // passes.
        switch (view.getId()) {
            case R.id.tv_pay_all_submit:
                if (!select()) {
                    ToastUtil.showToastToCenter(this, "请选择至少一项缴费");
                    return;
                }
                if (!SPUtil.getBoolean(this, "bl_property_tip")) {
                    confirmPayPropertyPragment();
                } else {
                    getPayChannelInfo();
                }
                ClickPointRequest.ClickListBean clickListBean = new ClickPointRequest.ClickListBean();
                clickListBean.setEvent(EventEnum.EV_JSYFY_QZF);
                clickListBean.setPage(PageEnum.PA_JSYFY);
                EventBus.getDefault().post(clickListBean);
                break;
            case R.id.rl_discount:
                // The discount row opens the coupon breakdown only when the current coupon result
                // carries a list.
                if (couponBean != null && couponBean.getCouponList() != null) showDetailedFragment(couponBean.getCouponList());
                break;
            default:
                break;
        }
    }

    /**
     * Features: 检测是否至少一项选择
     **/
    private boolean select() {
        // Returns true as soon as any group is selected; an empty list returns false.
        boolean select = false;
        for (ResultBean.TypeListBean bean : list) {
            if (bean.isSelect()) {
                select = true;
                break;
            } else {
                select = false;
            }
        }
        return select;
    }


    /**
     * Has three outcomes: a null type list shows the empty state and hides the bottom bar; an
     * empty list clears the groups and hides the discount row and group chips; a non-empty list is
     * stored, its relation chips (unless in product mode), coupon, groups and sections are built,
     * and a fresh coupon calculation is requested.
     */
    private void showView(ResultBean resultBean) {
        if (resultBean.getTypeList() == null) {
            scrollView.setVisibility(View.GONE);
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            cl_empty.setVisibility(View.VISIBLE);
        } else {
            if (scrollView.getVisibility() == View.GONE) {
                scrollView.setVisibility(View.VISIBLE);
            }
            if ((resultBean.getTypeList() != null && resultBean.getTypeList().size() > 0)) {
                this.resultBean = resultBean;
                if (!TextUtils.isEmpty(productCode)) {
                    rvStatus.setVisibility(View.GONE);
                    tvRelationTip.setVisibility(View.GONE);
                } else {
                    setRelations(resultBean.getRelationStatus());
                }
                // Uses the coupon totals embedded in the detail response so the bottom bar shows
                // an amount before calculateCoupon answers. The discount row appears only for a
                // non-zero discount.
                if (this.resultBean.getCoupon() != null && this.resultBean.getCoupon().getCouponList() != null && !(this.resultBean.getCoupon().getCouponList().isEmpty())) {
                    couponBean = this.resultBean.getCoupon();
                    if (resultBean.getCoupon().getTotCouponAmt() != 0) {
                        setCouponView(resultBean.getCoupon().getTotCouponAmt());
                        rlDiscount.setVisibility(View.VISIBLE);
                    } else rlDiscount.setVisibility(View.GONE);
                    updateSelectFee(this.resultBean.getCoupon().getTotPayAmt());
                } else {
                    rlDiscount.setVisibility(View.GONE);
                }
                list.clear();
                list.addAll(resultBean.getTypeList());
                if (TextUtils.isEmpty(productCode)) {
                    rvCard.setVisibility(View.VISIBLE);
                } else {
                    rvCard.setVisibility(View.GONE);
                }
                setPayFeeView(resultBean.getTypeList());
                updateCoupon();
            } else {
                list.clear();
                rlDiscount.setVisibility(View.GONE);
                rvCard.setVisibility(View.GONE);
                selectMode("00");
            }
        }
        classifyAdaper.notifyDataSetChanged();

    }

    /**
     * Splits the comma-separated relation codes. For example "01,03" with relationType "03" yields
     * chips with index 0 unselected and index 2 selected, then the trailing index-3 chip
     * unselected. A single code hides the chip row and returns before the trailing chip is added;
     * codes other than "01", "02" and "03" are skipped.
     */
    private void setRelations(ResultBean.Status status) {

        if (status != null) {
            if (status.getRelationTypes() != null && !"".equals(status.getRelationTypes())) {
                String[] relationTypes = status.getRelationTypes().split(",");
                if (relationTypes.length == 1) {
                    rvStatus.setVisibility(View.GONE);
                    tvRelationTip.setVisibility(View.GONE);
                    return;
                } else {
                    if (relationTypes.length > 0) {
                        this.status.clear();
                        for (int i = 0; i < relationTypes.length; i++) {
                            boolean select = false;
                            if (relationType.equals(relationTypes[i])) {
                                select = true;
                            } else {
                                select = false;
                            }
                            if (relationTypes[i].equals("01")) {
                                this.status.add(new StatusBean(false, 0, select));
                            } else if (relationTypes[i].equals("02")) {
                                this.status.add(new StatusBean(false, 1, select));
                            } else if (relationTypes[i].equals("03")) {
                                this.status.add(new StatusBean(false, 2, select));
                            }
                        }
                    }
                }
            }
        }
        // The trailing chip with index 3 is selected only when relationType is empty, which is
        // what getDetail stores for index 3.
        if (relationType.equals("")) {
            this.status.add(new StatusBean(false, 3, true));
        } else {
            this.status.add(new StatusBean(false, 3, false));
        }
        // If the trailing chip is the only entry, the row is hidden and the adapter is not
        // notified.
        if (this.status.size() == 1) {
            rvStatus.setVisibility(View.GONE);
            tvRelationTip.setVisibility(View.GONE);
            return;
        }
        statusadaper.notifyDataSetChanged();
    }

    /**
     * Every group is marked selected on load, so each fresh detail starts with everything chosen.
     * The caller only passes a non-empty list, which the first-item access at the end depends on.
     */
    private void setPayFeeView(List<ResultBean.TypeListBean> typeList) {
        for (ResultBean.TypeListBean bean : typeList) {
            // "02" parks are expanded and copied into the car list.
            if (bean.getType().equals("02")) {
                rvCar.setVisibility(View.VISIBLE);
                cars.clear();
                bean.setSelect(true);
                if (bean.getParkList() != null && bean.getParkList().size() > 0) {
                    for (ResultBean.TypeListBean.ParkListBean carBean : bean.getParkList()) {
                        carBean.setExpand(true);
                    }
                    cars.addAll(bean.getParkList());
                }
                cardadaper.notifyDataSetChanged();
            } else if (bean.getType().equals("01")) {
                rvProperty.setVisibility(View.VISIBLE);
                propertys.clear();
                bean.setSelect(true);
                if (bean.getAccList() != null && bean.getAccList().size() >= 0) {
                    propertys.add(bean);
                }
                propertyAdaper.notifyDataSetChanged();
            } else {
                // Any other type is treated as the prepay group: its parks go into the shared
                // list, every park and period is selected, and the total is pushed through
                // onOrderSelect.
                dataList.clear();
                bean.setSelect(true);
                if (bean.getParkList() != null) dataList.addAll(bean.getParkList());
                selectOrUnSelectPrepareAll(bean, true);
                prePayAdapter.notifyDataSetChanged();
                onOrderSelect();
            }
        }
        // The first group is marked as the detail one and handed to selectMode.
        typeList.get(0).setDetail(true);
        selectMode(typeList.get(0).getType());
    }

    private void updateCoupon() {
        // Rebuilds the request from the current selection; a null result means no detail is loaded
        // yet.
        parmter = getPayParmter();
        if (parmter == null) return;
        // With nothing selected no request is sent. A zeroed result with code 10000 goes through
        // initUpdateCoupon instead, so the rows and totals reset exactly as they would for a
        // server reply.
        if (parmter.getTypeList().isEmpty()) {
            CouponBean couponBean = new CouponBean();
            couponBean.setTotCouponAmt((double) 0);
            couponBean.setCouponList(null);
            couponBean.setCollectAmt((double) 0);
            couponBean.setCollectAmt((double) 0);
            couponBean.setHoldUpAmt((double) 0);
            couponBean.setTotPayAmt((double) 0);
            CouponResult couponResult = new CouponResult();
            couponResult.setResult(couponBean);
            couponResult.setCode(10000);
            initUpdateCoupon(couponResult);
            return;
        }
        loadingDialog.showDialog();
        Map<String, Object> encryptionMap = new HashMap<>();
        encryptionMap.put("typeList", parmter.getTypeList());
        encryptionMap.put("relationType", relationType);
        // The project code comes from the logged-in user, while the house code comes from the
        // launch data.
        encryptionMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        encryptionMap.put("houseCode", payFeesRelationDataResult.getResult().getHouseCode());
        encryptionMap.put("version", "02");
        if (!TextUtils.isEmpty(productCode)) {
            encryptionMap.put("productCode", productCode);
        }
        HttpClient.post("sip/ghome/calculateCoupon.do", encryptionMap, new SimpleHttpListener<CouponResult>() {
            @Override
            public void onSucceed(CouponResult result) {
                initUpdateCoupon(result);
            }

            @Override
            public void onFailed(CouponResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Closes the loading dialog first, so both the local zeroed path and the server path end it. A
     * result with another code or a null body leaves the view unchanged.
     */
    private void initUpdateCoupon(CouponResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000 && result.getResult() != null) {
            couponBean = result.getResult();
            // The discount, held-up and collection rows are each shown only for a non-zero amount.
            if (result.getResult().getTotCouponAmt() != 0) {
                setCouponView(result.getResult().getTotCouponAmt());
                rlDiscount.setVisibility(View.VISIBLE);
            } else
                rlDiscount.setVisibility(View.GONE);

            if (result.getResult().getHoldUpAmt() != 0) {
                rl_already_layout.setVisibility(View.VISIBLE);
                tv_already_pay_count.setText(MoneyFormatUtil.formatWithSymbol(result.getResult().getHoldUpAmt()));
            } else
                rl_already_layout.setVisibility(View.GONE);

            if (result.getResult().getCollectAmt() != 0) {
                rl_collection_layout.setVisibility(View.VISIBLE);
                tv_collection_pay_count.setText(MoneyFormatUtil.formatWithSymbol(result.getResult().getCollectAmt()));
            } else
                rl_collection_layout.setVisibility(View.GONE);

            // The need-pay line shows the gross total and the bottom bar shows the payable total;
            // the coupon chooser is then refreshed so its options match the new discount.
            tv_need_pay_count.setText(MoneyFormatUtil.formatWithSymbol(result.getResult().getTotalAmt()));
            updateSelectFee(result.getResult().getTotPayAmt());
            requestCouponAgain();
        }
    }

    /**
     * Writes the raw double, so 120.5 shows as "120.5". The bottom bar hides for zero or a
     * negative amount. tvSubmit's text is later forwarded as the payment amount, so it must always
     * hold the payable figure.
     */
    private void updateSelectFee(double allFee) {
        tvSubmit.setText(allFee + "");
        tv_payment_count.setText(allFee + "");
        findViewById(R.id.ll_bottom).setVisibility(allFee > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestCouponAgain() {
        // A missing coupon result counts as zero discount for the chooser.
        view_coupon_chose.requestCouponInfo(list, couponBean == null ? 0 : couponBean.getTotCouponAmt());
    }

    @Override
    public void setCouponPayAmount(double amount) {
        // Called by the chooser with the chosen coupon's amount. For example, a payable 100.00 and
        // amount 15.5 give 84.5 after half-up rounding to two decimals, which also absorbs the
        // binary error of building a BigDecimal from a double. Nothing happens before the first
        // coupon result.
        if (couponBean != null) {
            BigDecimal bigDecimal = new BigDecimal(amount);
            updateSelectFee(BigDecimal.valueOf(couponBean.getTotPayAmt()).subtract(bigDecimal).setScale(2, RoundingMode.HALF_UP).doubleValue());
        }
    }

    /**
     * Sets the flag on every park and on every period beneath it and returns the same object. The
     * park list must be non-null, since it is iterated without a check.
     */
    private ResultBean.TypeListBean selectOrUnSelectPrepareAll(ResultBean.TypeListBean typeListBean, boolean select) {
        for (ResultBean.TypeListBean.ParkListBean parkListBean : typeListBean.getParkList()) {
            parkListBean.setSelect(select);
            List<ResultBean.TypeListBean.ParkListBean.AccListBeanX> accListBeanXList = parkListBean.getAccList();
            if(accListBeanXList != null){
                for (ResultBean.TypeListBean.ParkListBean.AccListBeanX accListBeanX : accListBeanXList){
                    accListBeanX.setSelect(select);
                }
            }
        }
        return typeListBean;
    }

    /**
     * A selected park's total becomes the sum of all its periods, selected or not, added through
     * ArithUtil.add; for example, periods of 30 and 45.5 give 75.5. Unselected parks get 0.
     */
    private void updatePrePayItemTotAmt() {
        for (ResultBean.TypeListBean.ParkListBean parkListBean : dataList) {
            if (parkListBean.isSelect()) {
                double totAmt = 0;
                if (parkListBean.getAccList() != null) {
                    for (ResultBean.TypeListBean.ParkListBean.AccListBeanX accListBeanX : parkListBean.getAccList()) {
                        totAmt = ArithUtil.add(totAmt, accListBeanX.getTotAmt());
                    }
                }
                parkListBean.setTotAmt(totAmt);
            } else {
                parkListBean.setTotAmt(0.0);
            }
        }
    }

    private void setCouponView(double price) {
        // Shows the discount as a minus sign followed by the raw double.
        tvDiscount.setText("-" + price);
    }

    /**
     * Features: 显示详情fragment
     **/
    private void showDetailedFragment(List<CouponBean.CouponListBean> couponListBeans) {
        PropertyDetailedFragment fragment = PropertyDetailedFragment.newInstance(couponListBeans);
        fragment.show(getSupportFragmentManager(), "PropertyDetailedFragment");
    }

    /**
     * 确认缴纳管理费
     */
    private void confirmPayPropertyPragment() {
        // The method reference means confirming starts payment with whatever is selected at that
        // moment.
        ConfirmPayPropertyFragment dialogFragment = ConfirmPayPropertyFragment.newInstance(payFeesRelationDataResult.getResult().getHouseName());
        dialogFragment.setConfirmPayLinster(this::getPayChannelInfo);
        dialogFragment.show(getSupportFragmentManager(), "ConfirmPayPropertyPragment");
    }

    private void selectMode(String type) {

    }

    /**
     * Turns the selection into one PayFeesInfo per selected group. "01" sends all of the group's
     * periods; "02" sends every park with all its periods; "03" sends only selected parks and only
     * their selected periods. A selected group of any other type is added with no fields set.
     * Returns null after a toast when no detail is loaded.
     */
    private PayFeesParmter getPayParmter() {
        if (resultBean == null || resultBean.getTypeList() == null) {
            showToast("无法支付");
            return null;
        }
        unpay = 0;
        PayFeesParmter payFeesParmter = new PayFeesParmter();
        List<PayFeesParmter.PayFeesInfo> payFees = new ArrayList<>();
        for (ResultBean.TypeListBean typeListBean : resultBean.getTypeList()) {
            if (typeListBean.isSelect()) {
                PayFeesParmter.PayFeesInfo payFeeInfo = new PayFeesParmter.PayFeesInfo();
                if (typeListBean.getType().equals("01")) {
                    List<String> accPerids = new ArrayList<>();
                    for (int i = 0; i < typeListBean.getAccList().size(); i++) {
                        accPerids.add(typeListBean.getAccList().get(i).getAccountPeriod());
                    }
                    payFeeInfo.setType("01");
                    payFeeInfo.setAccPeriods(accPerids);
                    unpay += typeListBean.getArrearsAmt();
                } else if (typeListBean.getType().equals("03")) {
                    // The prepay section is made visible each time a request is built while the
                    // "03" group is selected.
                    rvPrepare.setVisibility(View.VISIBLE);
                    ll_prepay_head_tip.setVisibility(View.VISIBLE);
                    ll_prepay_head.setVisibility(View.VISIBLE);
                    List<PayFeesParmter.CarFeesInfo> parkList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        ResultBean.TypeListBean.ParkListBean parkListBean = dataList.get(i);
                        if (parkListBean.isSelect()) {
                            PayFeesParmter.CarFeesInfo info = new PayFeesParmter.CarFeesInfo();
                            info.setParkCode(parkListBean.getParkCode());
                            List<String> accPerids = new ArrayList<>();
                            for (int j = 0; j < parkListBean.getAccList().size(); j++) {
                                if (parkListBean.getAccList().get(j).isSelect()){
                                    accPerids.add(parkListBean.getAccList().get(j).getAccountPeriod());
                                }
                            }
                            info.setAccPeriods(accPerids);
                            parkList.add(info);
                        }
                    }
                    payFeeInfo.setType("03");
                    payFeeInfo.setParkList(parkList);
                } else if (typeListBean.getType().equals("02")) {
                    List<PayFeesParmter.CarFeesInfo> parkList = new ArrayList<>();
                    for (int i = 0; i < typeListBean.getParkList().size(); i++) {
                        unpay += typeListBean.getParkList().get(i).getArrearsAmt();
                        PayFeesParmter.CarFeesInfo info = new PayFeesParmter.CarFeesInfo();
                        info.setParkCode(typeListBean.getParkList().get(i).getParkCode());
                        List<String> accPerids = new ArrayList<>();
                        for (ResultBean.TypeListBean.ParkListBean.AccListBeanX accListBeanX : typeListBean.getParkList().get(i).getAccList()) {
                            accPerids.add(accListBeanX.getAccountPeriod());
                        }
                        info.setAccPeriods(accPerids);
                        parkList.add(info);
                    }
                    payFeeInfo.setType("02");
                    payFeeInfo.setParkList(parkList);
                }
                payFees.add(payFeeInfo);
            }
        }
        payFeesParmter.setTypeList(payFees);
        return payFeesParmter;
    }


    private void getPayChannelInfo() {
        // The payment amount passed on is the text currently in tvSubmit, so the bottom total must
        // be current before this runs.
        parmter = getPayParmter();
        if (parmter == null) return;
        // Each coupon field is passed as null when no coupon is chosen.
        NewHomePageResult.PrepayModel.PrepayCouponBean couponBean = view_coupon_chose.getChoseCouponInfo();
        PayUtilKt.checkAndToUnifyPay(this, fromPush, SelletorApplication.Instance().getUserInfo().getMainProjectCode(), houseCode, "01",
                couponBean == null ? null : couponBean.getAmount(), couponBean == null ? null : couponBean.getCouponId(), couponBean == null ? null : couponBean.getUserCouponId(), parmter.getTypeList(),
                productCode, relationType, SelletorApplication.Instance().getUserInfo().getMainHouseCode(), configList, tvSubmit.getText().toString(),
                () -> {
                    // The lambda returns null as its required return value; the unify-pay check
                    // calls it to go on to locking.
                    lockBill();
                    return null;
                });

    }

    private void lockBill() {
        // The guard blocks a second lock while one is in flight. A null parameter set returns
        // before the flag is set, so it stays false.
        if (isLock) return;
        parmter = getPayParmter();
        if (parmter == null) return;
        isLock = true;
        loadingDialog.showDialog();
        Map<String, Object> encryptionMap = new HashMap<>();
        encryptionMap.put("typeList", parmter.getTypeList());
        encryptionMap.put("relationType", relationType);
        encryptionMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        encryptionMap.put("houseCode", payFeesRelationDataResult.getResult().getHouseCode());
        encryptionMap.put("version", "02");
        if (!TextUtils.isEmpty(productCode)) {
            encryptionMap.put("productCode", productCode);
        }
        NewHomePageResult.PrepayModel.PrepayCouponBean selectPrepayCouponBean =
                view_coupon_chose.getChoseCouponInfo();
        // The chosen coupon amount is sent so the locked bill matches the displayed total.
        if (selectPrepayCouponBean != null) {
            encryptionMap.put("totCouponAmt", selectPrepayCouponBean.getAmount());
        }
        HttpClient.post("sip/ghome/lockBill.do", encryptionMap, new SimpleHttpListener<PayFeesLockResult>() {
            @Override
            public void onSucceed(PayFeesLockResult result) {
                loadingDialog.closeDialog();
                // Success requires code 10000, a body and flag "01". The order number is kept for
                // a later unlock, and PayActivity is started for a result with request code 1001,
                // trade type 10, the displayed amount and the coupon ids.
                if (result.getCode() == 10000 && result.getResult() != null && "01".equals(result.getResult().getFlag())) {
                    orderNo = result.getResult().getOrderNo();
                    thirdPayData = result.getResult().getDataContent();
                    Intent intent = new Intent(PayAllActivity.this, PayActivity.class);
                    intent.putExtra("thirdPayData", thirdPayData);
                    intent.putExtra("payCount", tvSubmit.getText().toString());
                    intent.putExtra("tradeType", 10);
                    NewHomePageResult.PrepayModel.PrepayCouponBean selectPrepayCouponBean =
                            view_coupon_chose.getChoseCouponInfo();
                    if (selectPrepayCouponBean != null) {
                        intent.putExtra("prepayCouponId", selectPrepayCouponBean.getCouponId());
                        intent.putExtra("prepayCouponAmount", selectPrepayCouponBean.getAmount());
                        intent.putExtra("prepayUserCouponId", selectPrepayCouponBean.getUserCouponId());
                    }
                    if (configList != null) {
                        intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", configList);
                    }
                    startActivityForResult(intent, 1001);
                    isLock = false;
                } else {
                    // Otherwise PayingTipDialog gets a chance to show a tip with the locked order
                    // number and this activity as the re-pay listener; only when it returns false
                    // is the fail description, or the general one, shown.
                    String lockedOrderNo = result.getResult() != null ? result.getResult().getOrderNo() : null;
                    if (!PayingTipDialog.showPayingBillTip(PayAllActivity.this, result, lockedOrderNo, PayAllActivity.this)) {
                        showToast(result.getResult() != null ? result.getResult().getFailDesc() : result.getDesc());
                    }
                    isLock = false;
                }
            }

            @Override
            public void onFailed(PayFeesLockResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
                isLock = false;
            }
        });
    }

    private void unLockBill() {
        // Only an order obtained from a lock can be released. The order number is not cleared
        // afterwards, and a success reply only closes the dialog.
        if (TextUtils.isEmpty(orderNo)) return;
        Map<String, Object> encryptionMap = new HashMap<>();
        encryptionMap.put("orderNo", orderNo);
        HttpClient.post("sip/ghome/unlockBill.do", encryptionMap, new SimpleHttpListener<PayFeesUnlockResult>() {
            @Override
            public void onSucceed(PayFeesUnlockResult result) {
                loadingDialog.closeDialog();
                result.getCode();
            }

            @Override
            public void onFailed(PayFeesUnlockResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    public void registerEventBus() {
        // The check matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //缴费对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(PayFeesEvent payFeesEvent) {
        // The two messages are checked independently: a payment-success message finishes the
        // screen, and an unlock message releases the held bill through unLockBill.
        if (payFeesEvent == null) {
            return;
        }
        if ("PayfeesPaySuccess".equals(payFeesEvent.getMsg())) {
            finish();
        }
        if ("PayfeesUnlook".equals(payFeesEvent.getMsg())) {
            unLockBill();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dkEntranceEventBus(DkEntranceEvent dkEntranceEvent) {
        // Re-applies the bottom padding when the entrance's visibility setting changes.
        if ("DkEntranceView".equals(dkEntranceEvent.getMsg())) {
            setDkEntranceView();
        }
    }

    private void setDkEntranceView() {
        // The preference key is per project and user and defaults to true. The coupon amount and
        // open status come from static fields of PayfeesHomeActivity, so they hold whatever that
        // screen last set.
        boolean showDkEntrance = MMKVUtil.getBoolean("KEY_SHOW_DK_ENTRANCE_" + SelletorApplication.Instance().getUserInfo().getMainProjectCode() + "_" + SelletorApplication.Instance().getUserInfo().getUserId(), true);
        cl_dk.setCouponAmount(PayfeesHomeActivity.couponAmt);
        // Padding is 190dp when the entrance is enabled and the status is "01", otherwise 70dp, so
        // the scroll content is not hidden under the bottom area.
        if (showDkEntrance && Objects.equals(PayfeesHomeActivity.openStatus, "01")) {
            scrollView.setPadding(0, 0, 0, DensityUtil.dip2px(this, 190));
        } else {
            scrollView.setPadding(0, 0, 0, DensityUtil.dip2px(this, 70));
        }
    }

    @Override
    public void onOrderSelect() {
        // Sums every selected period across the prepay parks, whatever the parent park's flag; for
        // example, selected periods of 20 and 35.5 give 55.5. resultBean must already be loaded,
        // since its type list is read below.
        double totalPrepay = 0;
        for (int i = 0; i < dataList.size(); i++) {
            List<ResultBean.TypeListBean.ParkListBean.AccListBeanX> accList = dataList.get(i).getAccList();
            if (accList != null) {
                for (int m = 0; m < accList.size(); m++) {
                    ResultBean.TypeListBean.ParkListBean.AccListBeanX accListBeanX = accList.get(m);
                    if (accListBeanX.isSelect()) {
                        totalPrepay = ArithUtil.add(totalPrepay, accListBeanX.getTotAmt());
                    }
                }
            }
        }
        tv_should_pay.setText(MoneyFormatUtil.formatWithSymbol(totalPrepay));
        if (classifyAdaper != null) {
            classifyAdaper.updatePrepaySelectedAmount(totalPrepay);
            for (ResultBean.TypeListBean typeListBean : resultBean.getTypeList()) {
                if (typeListBean.getType().equals("03")) {
                    // The "03" group counts as selected only while the prepay total is above zero,
                    // which also decides whether getPayParmter includes it.
                    typeListBean.setSelect(totalPrepay > 0);
                    classifyAdaper.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Recomputes the coupon for the new selection, which in turn refreshes the bottom total.
        updateCoupon();
    }

    @Override
    public void onRePay() {
        // Re-pay from the paying tip dialog runs the full payment flow again with the current
        // selection.
        getPayChannelInfo();
    }
}
