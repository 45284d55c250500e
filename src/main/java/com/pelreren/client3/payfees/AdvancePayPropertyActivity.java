/*
 * Shows a house's prepaid property bills, lets the user pick parks and billing periods, works out
 * the amount after coupons, and then locks the bills and opens the payment screen. initData reads
 * the relation data and relation type from the intent and calls getDetail, which posts the
 * unpaid-detail request; showView stores the parks in dataList and selects all of them. The
 * selection then drives updateCount and updateCoupon. updateCoupon posts the coupon calculation
 * and refreshes the fee rows and the coupon chooser view. Paying runs getPayParmter,
 * getPayChannelInfo, PayUtilKt and lockBill, which opens PayActivity. EventBus messages close the
 * page after a payment or unlock the order.
 */
package com.pelreren.client3.payfees;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import com.pelreren.client3.R;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.home.HomePrizeConfigModel;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.pay.PayUtilKt;
import com.pelreren.client3.payfees.adapter.DetailItemAdapter;
import com.pelreren.client3.payfees.adapter.IdentityAdapter;
import com.pelreren.client3.payfees.adapter.PrePayAdapter;
import com.pelreren.client3.payfees.dialog.ConfirmPayPropertyFragment;
import com.pelreren.client3.payfees.dialog.PayingTipDialog;
import com.pelreren.client3.payfees.dialog.PropertyDetailedFragment;
import com.pelreren.client3.payfees.dialog.RePayListener;
import com.pelreren.client3.payfees.model.CouponResult;
import com.pelreren.client3.payfees.model.HistoryItemDetailResult;
import com.pelreren.client3.payfees.model.PayFeesEvent;
import com.pelreren.client3.payfees.model.PayFeesLockResult;
import com.pelreren.client3.payfees.model.PayFeesParmter;
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult;
import com.pelreren.client3.payfees.model.PayFeesUnlockResult;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.payfees.model.StatusBean;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.client3.view.coupon.CouponChoseListener;
import com.pelreren.client3.view.coupon.CouponChoseView;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvancePayPropertyActivity extends BaseCoroutineActivity implements PrePayAdapter.OrderSelectListener, RePayListener, CouponChoseListener {

    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_alreadySel)
    TextView tvAlreadySel;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_relationTip)
    TextView tvRelationTip;
    @BindView(R.id.view_coupon_chose)
    CouponChoseView view_coupon_chose;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tvHouse)
    TextView tvHouse;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvShouldPay)
    TextView tvShouldPay;
    @BindView(R.id.tvToPay)
    TextView tvToPay;
    @BindView(R.id.tv_pay_final_amount)
    TextView tv_pay_final_amount;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    @BindView(R.id.rl_shadow)
    Group rlShadow;
    @BindView(R.id.tvhandupName)
    TextView tvhandupName;
    @BindView(R.id.tvHandup)
    TextView tvHandup;
    @BindView(R.id.rl_handup)
    RelativeLayout rlHandup;
    @BindView(R.id.tvResignName)
    TextView tvResignName;
    @BindView(R.id.tvResign)
    TextView tvResign;
    @BindView(R.id.rl_resign)
    RelativeLayout rlResign;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    /**
     * Copied from the relation result in initData and sent as houseCode to both the unpaid-detail
     * request and the unified pay call.
     */
    private String houseCode;
    /**
     * Starts as the intent's "type" extra; getDetail rewrites it to "01", "02", "03" or "" for
     * positions 0 to 3, and every request sends the current value.
     */
    private String relationType;
    /**
     * Backs statusadaper; each StatusBean carries a type index from 0 to 3 that getDetail accepts
     * as its position.
     */
    private List<StatusBean> status = new ArrayList();
    private List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean> list = new ArrayList<>();
    /**
     * Backs prePayAdapter and holds the parks of the first type-list entry; select, updateCount
     * and the selection state all read this list.
     */
    private List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> dataList = new ArrayList();
    private ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean> adapter;

    private PayFeesRelationDataResult payFeesRelationDataResult;
    /**
     * allpay and unpay are overwritten only by updateFee, with the total amount and the amount
     * still to pay from the latest coupon result.
     */
    double allpay = 0;
    double unpay = 0;
    private PrePayAdapter prePayAdapter;
    private IdentityAdapter statusadaper;
    private PayFeesParmter parmter;
    /**
     * Set while a lockBill request is in flight so that a second request is dropped; each response
     * path clears it.
     */
    private boolean isLock = false;
    /**
     * First taken from the unpaid-detail result, then replaced by every successful calculateCoupon
     * response; the discount row and setCouponPayAmount read it.
     */
    private PayfeesUnpaidDetailResult.ResultBean.CouponBean couponBean;
    /**
     * Order number returned by a successful lock; unLockBill sends it, and does nothing while it
     * is empty.
     */
    private String orderNo;
    private String thirdPayData;
    private boolean fromPush;

    public static final String RES_TYPE_HOUSE = "01";
    public static final String RES_TYPE_CAR = "02";

    /**
     * Stored only when the unpaid detail has a non-empty type list; getPayParmter and
     * requestCouponAgain treat null as no data.
     */
    private PayfeesUnpaidDetailResult.ResultBean resultBean;
    /**
     * Optional list from the intent, forwarded unchanged to the unified pay call and to
     * PayActivity.
     */
    private ArrayList<HomePrizeConfigModel> configList;

    @OnClick({R.id.tv_submit, R.id.rl_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_advance_submit:
                // At least one park must be selected. The "bl_property_tip" preference then
                // decides whether the confirmation dialog comes first; both paths end in
                // getPayChannelInfo.
                if (!select()) {
                    ToastUtil.showToastToCenter(this, "请选择至少一项缴费");
                    return;
                }
                boolean isConfrim = SPUtil.getBoolean(this, "bl_property_tip");
                if (!isConfrim) {
                    confirmPayPropertyPragment();
                } else {
                    getPayChannelInfo();
                }
                break;
            case R.id.rl_discount:
                // The discount detail dialog opens only when coupon data with a coupon list has
                // been loaded.
                if (couponBean != null && couponBean.getCouponList() != null) {
                    showDetailedFragment(couponBean.getCouponList());
                }
                break;
        }
    }

    /**
     * Returns true at the first selected park in dataList, and false for an empty list. Selected
     * periods inside a park are not checked here.
     */
    private boolean select() {
        for (PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean parkListBean : dataList) {
            if (parkListBean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    private void showDetailedFragment(List<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean> couponList) {
        PropertyDetailedFragment propertyDetailedFragment = PropertyDetailedFragment.newInstance(couponList);
        propertyDetailedFragment.show(getSupportFragmentManager(), "PropertyDetailedFragment");
    }

    /**
     * Shows the bill area. A result with no type list clears dataList and hides the selection and
     * discount rows. prePayAdapter is refreshed in both cases so the card list matches dataList.
     */
    private void showView(PayfeesUnpaidDetailResult.ResultBean result) {
        if (scrollView.getVisibility() == View.GONE)
            scrollView.setVisibility(View.VISIBLE);
        boolean empty = result.getTypeList() == null || result.getTypeList().size() <= 0;
        if (!empty) {
            resultBean = result;
            llSelect.setVisibility(View.VISIBLE);
            if (resultBean.getCoupon() != null) {
                couponBean = resultBean.getCoupon();
                // A total coupon amount of exactly 0 hides the discount row, so only a non-zero
                // discount is shown.
                if (result.getCoupon().getTotCouponAmt() != 0) {
                    setCouponView(result.getCoupon().getTotCouponAmt());
                    rlDiscount.setVisibility(View.VISIBLE);
                } else {
                    rlDiscount.setVisibility(View.GONE);
                }

            } else {
                rlDiscount.setVisibility(View.GONE);
            }
            list.clear();
            if (resultBean.getTypeList().get(0).getParkList() != null && resultBean.getTypeList().get(0).getParkList().size() >= 0)
                dataList.addAll(resultBean.getTypeList().get(0).getParkList());
            // Marks every park and every period inside it as selected, so by default everything is
            // paid. For example, two parks with 3 and 1 periods show "已选4个账单" after updateCount.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(true);
                if (dataList.get(i).getAccList() != null) {
                    for (int j = 0; j < dataList.get(i).getAccList().size(); j++) {
                        dataList.get(i).getAccList().get(j).setSelect(true);
                    }
                }
            }
            // Both must run after the default selection: updateCount relabels the count, and
            // updateCoupon sends that selection to the server for new totals.
            updateCount();
            updateCoupon();
        } else {
            dataList.clear();
            rlDiscount.setVisibility(View.GONE);
            llSelect.setVisibility(View.GONE);
        }
        prePayAdapter.notifyDataSetChanged();
    }

    private void setCouponView(double price) {
        // Joins "-" to the plain double text, with no MoneyFormatUtil formatting; 12.5 shows as
        // "-12.5".
        tvDiscount.setText("-" + price);
    }

    /**
     * Splits the comma-separated relation codes and maps "01", "02" and "03" to types 0, 1 and 2.
     * An entry is marked when it equals the current relationType, and any other code is skipped.
     * For "01,03" with relationType "03", the list becomes type 0 unmarked and type 2 marked, and
     * type 3 is appended after them.
     */
    private void setRelations(PayfeesUnpaidDetailResult.ResultBean.Status relations) {
        if (relations != null && relations.getRelationTypes() != null && !"".equals(relations.getRelationTypes())) {
            String[] s = relations.getRelationTypes().split(",");
            if (s.length > 0) {
                // With a single relation there is nothing to choose, so the selector and its tip
                // are hidden, and the method returns before type 3 is added.
                if (s.length == 1) {
                    rvStatus.setVisibility(View.GONE);
                    tvRelationTip.setVisibility(View.GONE);
                    return;
                } else {
                    status.clear();
                    for (int i = 0; i < s.length; i++) {
                        boolean statu = relationType.equals(s[i]);
                        if (s[i].equals("01")) {
                            status.add(new StatusBean(false, 0, statu));
                        } else if (s[i].equals("02")) {
                            status.add(new StatusBean(false, 1, statu));
                        } else if (s[i].equals("03")) {
                            status.add(new StatusBean(false, 2, statu));
                        }
                    }
                }
            }
        }
        // Type 3 stands for the empty relation code, which is why it is marked only when
        // relationType is "".
        if (relationType.equals("")) {
            status.add(new StatusBean(false, 3, true));
        } else {
            status.add(new StatusBean(false, 3, false));
        }
        if (status.size() == 1) {
            rvStatus.setVisibility(View.GONE);
            tvRelationTip.setVisibility(View.GONE);
        } else {
            statusadaper.notifyDataSetChanged();
        }
    }

    /**
     * The relation result goes in through a Parcelable cast, which fails at run time unless the
     * class implements Parcelable. The config list is added only when it is non-null, so initView
     * then reads null.
     */
    public static void actionStart(Activity context, PayFeesRelationDataResult payFeesRelationDataResult, boolean fromPush, String relationType, ArrayList<HomePrizeConfigModel> configList) {
        Intent intent = new Intent(context, AdvancePayPropertyActivity.class);
        intent.putExtra("payFeesRelationDataResult", (Parcelable) payFeesRelationDataResult);
        intent.putExtra("type", relationType);
        intent.putExtra("KEY_FROM_PUSH",fromPush);
        if (configList!=null){
            intent.putParcelableArrayListExtra("KEY_CONFIG_LIST",configList);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, and getAdapter must run before the
        // setAdapter calls, because it creates the adapters that would otherwise still be null.
        setContentView(R.layout.activity_advance_payproperty);
        fromPush = getIntent().getBooleanExtra("KEY_FROM_PUSH",false);
        configList = getIntent().getParcelableArrayListExtra("KEY_CONFIG_LIST");
        ButterKnife.bind(this);
        tvTitleSub.setText("预缴账单");
        setBarBack();
        rvStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getAdapter();
        rvStatus.setAdapter(statusadaper);
        rvCard.setAdapter(prePayAdapter);
        view_coupon_chose.setCouponChoseListener(this);
        // Registration here is matched by the unregister call in onDestroy.
        registerEventBus();
    }

    /**
     * Builds all three adapters over the activity's own lists, so changes to status, dataList or
     * list show after a notify call. Picking a relation chip calls getDetail with that chip's
     * type, which reloads the bills. prePayAdapter gets this activity as its OrderSelectListener.
     */
    private void getAdapter() {
        statusadaper = new IdentityAdapter(this, R.layout.adapter_identity, status);
        statusadaper.setOnItemInterface(new IdentityAdapter.onItemInterface() {
            @Override
            public void select(int i) {
                getDetail(status.get(i).getType());
            }
        });
        prePayAdapter = new PrePayAdapter(this, R.layout.adapter_prepay, dataList, this);

        adapter = new ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean>(this, R.layout.adapter_payfees_detail, list) {
            @Override
            public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean bean) {
                RelativeLayout rlContent = holder.getView(R.id.rl_content);
                // Each card is set to the screen width minus 78dp, converted to pixels.
                int width = DeviceUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 78);
                rlContent.getLayoutParams().width = width;
                // The account period must contain "-" so that s[1] exists; the first two parts
                // become the year and month of the title.
                String[] s = bean.getAccountPeriod().split("-");
                String str = s[0] + "年" + s[1] + "月账单";
                holder.setText(R.id.title, str);
                // Shows the card's position out of the total; the third of five cards reads
                // "预缴账单(3/5)".
                holder.setText(R.id.tvTitle, "预缴账单(" + (holder.getAdapterPosition() + 1) + "/" + getData().size() + ")");
                holder.setText(R.id.tv_all, "小计：" + MoneyFormatUtil.format(bean.getTotAmt()));
                holder.setImageView(R.id.imageView, bean.isSelect() ? R.mipmap.ic_bind_xuanzhong : R.mipmap.ic_bindwei_xuan);
                holder.setVisiable(R.id.v_line1, holder.getAdapterPosition() == list.size() - 1 ? View.GONE : View.VISIBLE);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a card scrolls the list to the next card; the last card has no
                        // next card, so it does nothing.
                        if (holder.getAdapterPosition() == list.size() - 1) return;
                        rvCard.smoothScrollToPosition(holder.getAdapterPosition() + 1);
                    }
                });
                holder.setOnClickListener(R.id.rl_selected, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        int itemCount = list.size();
                        // Keeps the selected periods as an unbroken run from the first one.
                        // Deselecting index 2 of 5 clears 2 to 4. Selecting index 3 sets 0 to 3.
                        // Only the changed range is rebound.
                        if (bean.isSelect()) {
                            for (int i = adapterPosition; i < itemCount; i++) {
                                list.get(i).setSelect(false);
                            }
                            notifyItemRangeChanged(adapterPosition, itemCount - adapterPosition);
                        } else {
                            for (int i = 0; i <= adapterPosition; i++) {
                                list.get(i).setSelect(true);
                            }
                            notifyItemRangeChanged(0, adapterPosition + 1);
                        }
                        // After a change the count and the coupon totals are recomputed;
                        // updateCoupon also sends a new coupon request.
                        updateCount();
                        updateCoupon();
                    }
                });

                RecyclerView view = holder.getView(R.id.recyclerView);
                view.setLayoutManager(new LinearLayoutManager(AdvancePayPropertyActivity.this));

                ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean> itemAdapter =
                        new ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean>(AdvancePayPropertyActivity.this, R.layout.adapter_item_payfees_detail, bean.getBillList()) {
                            @Override
                            public void convert(ComHolder holder1, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean basicBills) {
                                holder1.setText(R.id.tvTitle2, basicBills.getProductName());
                                holder1.setText(R.id.tvPayFees, MoneyFormatUtil.formatWithSymbol(basicBills.getTotUnpaidAmt()));
                                ImageView iv = holder1.getView(R.id.iv_arrow);
                                // The arrow points one way when the bill is expanded (270 degrees)
                                // and the other way when it is collapsed (90 degrees).
                                iv.setRotation(basicBills.isExpand() ? 270 : 90);
                                // Status "01" hides the label, "02" shows the bank-collection
                                // text, and any other status shows the on-hold text.
                                holder1.setText(R.id.tvStatus, basicBills.getStatus().equals("02") ? "银行托收中" : "已挂起");
                                holder1.setVisiable(R.id.tvStatus, basicBills.getStatus().equals("01") ? View.GONE : View.VISIBLE);
                                holder1.setOnItemClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Expanding a bill whose price details are not loaded yet
                                        // fetches them, using the outer card position as the group
                                        // and this row as the child. Otherwise only this row is
                                        // rebound to show or hide the details.
                                        basicBills.setExpand(!basicBills.isExpand());
                                        if (basicBills.isExpand()) {
                                            if (basicBills.getPriceConfigBeans()==null){
                                                getItemDetail(holder.getAdapterPosition(),holder1.getAdapterPosition(),basicBills.getDataType(),basicBills.getCodeX());
                                            }else {
                                                int adapterPosition = holder1.getAdapterPosition();
                                                notifyItemChanged(adapterPosition);
                                            }
                                        } else {
                                            int adapterPosition = holder1.getAdapterPosition();
                                            notifyItemChanged(adapterPosition);
                                        }
                                    }
                                });

                                RecyclerView view1 = holder1.getView(R.id.rv);
                                view1.setLayoutManager(new LinearLayoutManager(AdvancePayPropertyActivity.this));
                                // The detail list gets an adapter only once price details exist;
                                // its visibility follows the bill's expand flag.
                                if (basicBills.getPriceConfigBeans()!=null)
                                    view1.setAdapter(new DetailItemAdapter(AdvancePayPropertyActivity.this, basicBills.getPriceConfigBeans()));

                                view1.setVisibility(basicBills.isExpand() ? View.VISIBLE : View.GONE);
                            }
                        };
                view.setAdapter(itemAdapter);
            }
        };
    }

    /**
     * Sends the current selection to the server to get coupon and fee totals. A null parameter
     * object (toast already shown) stops here. Only code 10000 with a result updates anything, and
     * then it replaces couponBean, refreshes the fee rows and the coupon chooser. Other codes just
     * close the loading dialog.
     */
    private void updateCoupon() {
        parmter = getPayParmter();
        if (parmter == null) {
            return;
        }
        loadingDialog.showDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("typeList", parmter.getTypeList());
        param.put("relationType", relationType);
        param.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        param.put("houseCode", payFeesRelationDataResult.getResult().getHouseCode());
        param.put("version", "02");
        HttpClient.post("sip/ghome/calculateCoupon.do", param, new SimpleHttpListener<CouponResult>() {
            @Override
            public void onSucceed(CouponResult result) {
                loadingDialog.closeDialog();
                if (result.getCode() == 10000) {
                    if (result.getResult() != null) {
                        //权益信息
                        couponBean = result.getResult();
                        if (result.getResult().getTotCouponAmt() != 0) {
                            setCouponView(result.getResult().getTotCouponAmt());
                            rlDiscount.setVisibility(View.VISIBLE);
                        } else {
                            rlDiscount.setVisibility(View.GONE);
                        }
                        updateFee(couponBean);
                        // Runs after updateFee so the chooser is given the coupon total that has
                        // just been set.
                        requestCouponAgain();
                    }
                }
            }

            @Override
            public void onFailed(CouponResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    public void requestCouponAgain() {
        view_coupon_chose.requestCouponInfo(resultBean==null ? new ArrayList<>() : resultBean.getTypeList(), couponBean != null ? couponBean.getTotCouponAmt() : 0);
    }

    @Override
    public void setCouponPayAmount(double couponPayAmount) {
       if (couponBean!=null){
           BigDecimal bd = new BigDecimal(couponPayAmount);
           BigDecimal subtract = BigDecimal.valueOf(couponBean.getTotPayAmt()).subtract(bd).setScale(2, RoundingMode.HALF_UP);
           tvToPay.setText(subtract.doubleValue()+"");
           tv_pay_final_amount.setText(tvToPay.getText());
       }
    }

    private void updateFee(PayfeesUnpaidDetailResult.ResultBean.CouponBean couponBean) {
        // The should-pay row shows totalAmt with a currency symbol. The to-pay and final-amount
        // rows show totPayAmt without one.
        allpay = couponBean.getTotalAmt();
        unpay = couponBean.getTotPayAmt();
        tvShouldPay.setText(MoneyFormatUtil.formatWithSymbol(allpay));
        tvToPay.setText(MoneyFormatUtil.format(unpay));
        tv_pay_final_amount.setText(MoneyFormatUtil.format(unpay));
        double tatalRelease = couponBean.getHoldUpAmt();
        double totAmt = couponBean.getCollectAmt();
        // The pay bar group is hidden when nothing is left to pay (0 or less).
        rlShadow.setVisibility(unpay <= 0 ? View.GONE : View.VISIBLE);
        // The hold-up and collection rows appear only for non-zero amounts, each formatted with
        // the currency symbol.
        if (tatalRelease != 0) {
            rlHandup.setVisibility(View.VISIBLE);
            tvHandup.setText(MoneyFormatUtil.formatWithSymbol(tatalRelease));
        } else {
            rlHandup.setVisibility(View.GONE);
        }
        if (totAmt != 0) {
            rlResign.setVisibility(View.VISIBLE);
            tvResign.setText(MoneyFormatUtil.formatWithSymbol(totAmt));
        } else rlResign.setVisibility(View.GONE);
    }

    /**
     * Counts the selected periods across all parks, skipping parks whose account list is null. The
     * parks' own selection flags are not counted.
     */
    private void updateCount() {
        int count = 0;
        for (PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean park : dataList) {
            if (park.getAccList() == null) continue;
            for (PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX bean : park.getAccList()) {
                if (bean.isSelect()) count++;
            }
        }
        tvAlreadySel.setText("已选" + count + "个账单");
    }

    @Override
    public void initData() {
        // Loads nothing unless the relation result and its inner result are present. relationType
        // must not be null here, because equals is called on it.
        payFeesRelationDataResult = getIntent().getParcelableExtra("payFeesRelationDataResult");
        relationType = getIntent().getStringExtra("type");
        if (payFeesRelationDataResult != null && payFeesRelationDataResult.getResult() != null) {
            houseCode = payFeesRelationDataResult.getResult().getHouseCode();
            // Maps the code to a position: "01" gives 0, "02" gives 1, "03" gives 2, and anything
            // else gives 3. getDetail maps it back, so an unknown code ends up as "".
            int pos = relationType.equals("01") ? 0 : relationType.equals("02") ? 1 : relationType.equals("03") ? 2 : 3;
            getDetail(pos);
        }
    }

    private void getDetail(int pos) {
        relationType = pos == 0 ? "01" : pos == 1 ? "02" : pos == 2 ? "03" : "";
        loadingDialog.showDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("relationType", relationType);
        // The fee type is fixed at "03", the same type getPayParmter later sends with the selected
        // parks.
        param.put("feeType", "03");
        param.put("houseCode", houseCode);
        param.put("version", "02");
        HttpClient.post("sip/ghome/getUnpaidDetail.do", param, new SimpleHttpListener<PayfeesUnpaidDetailResult>() {
            @Override
            public void onSucceed(PayfeesUnpaidDetailResult result) {
                loadingDialog.closeDialog();
                // A null result or a code other than 10000 leaves the screen as it was, with only
                // the loading dialog closed.
                if (result == null || result.getCode() != 10000) return;
                showView(result.getResult());
                tvHouse.setText(payFeesRelationDataResult.getResult().getHouseName());

            }

            @Override
            public void onFailed(PayfeesUnpaidDetailResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Loads the price details of one expanded bill and turns them into display rows. On failure,
     * or on a code other than 10000, it clears the bill's expand flag and rebinds the group so the
     * arrow shows the bill as closed again. On success it stores the rows on the bill and rebinds
     * the group, which attaches the detail list.
     */
    private void getItemDetail(int groupPosition,int childPosition,String feeType,String code) {
        loadingDialog.showDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("feeType", feeType);
        param.put("relatedCode", code);
        HttpClient.post("sip/ghome/getItemDetailByTime.do", param, new SimpleHttpListener<HistoryItemDetailResult>() {
            @Override
            public void onSucceed(HistoryItemDetailResult result) {
                loadingDialog.closeDialog();
                if (result == null || result.getCode() != 10000) {
                    list.get(groupPosition).getBillList().get(childPosition).setExpand(false);
                    adapter.notifyItemChanged(groupPosition);
                    return;
                }
                List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceList = new ArrayList<>();
                String unit = result.getResult().getUnit() == null ? "" : result.getResult().getUnit();
                if (unit != null) {
                    // Any "/" in the unit is removed before the unit is joined to the quantities
                    // and readings.
                    if (unit.contains("/")) {
                        unit = unit.replace("/", "");
                    }
                }
                boolean flag=false;//是否已显示读数
                // Meter rows are built only when showMeterData is "00". Each non-zero usage or
                // reading adds one row and sets flag.
                if (result.getResult().getShowMeterData()!=null){
                    if (result.getResult().getShowMeterData().equals("00")) {
                        if (result.getResult().getCurrUsedQty() != 0) {
                            String s = "本期用量：" + result.getResult().getCurrUsedQty() + unit;
                            priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("bold", s, true));
                            flag = true;
                        }
                        if (result.getResult().getCurrReading() != 0) {
                            String s = result.getResult().getCurrReading() + unit;
                            priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("本期读数", s, true));
                            flag = true;
                        }
                        if (result.getResult().getPrevReading() != 0) {
                            String s = result.getResult().getPrevReading() + unit;
                            priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("上期读数", s, true));
                            flag = true;
                        }
                    }
                }
                //数量
                if (result.getResult().getSubscriberNum() > 0 && !flag) {
                    String s = MoneyFormatUtil.formatSmart(result.getResult().getSubscriberNum()) + unit;
                    priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("数量", s, true));
                }
                //违约金
                if (result.getResult().getLatefeeUnPaidAmt() > 0) {
                    if (result.getResult().getPayStatus().equals("01"))
                        priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatefeeUnPaidAmt()), true));
                    else if (result.getResult().getPayStatus().equals("02"))
                        priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatePaidAmt()), true));
                }
                //单价
                if (result.getResult().getPriceConfig() != null && result.getResult().getPriceConfig().size() > 0) {
                    // Price model "02" puts the whole tiered table between a "line" row and a
                    // "desc" row. Models "01" and "04" show only the first config's name as the
                    // unit price. Any other model appends all configs as they are.
                    if ("02".equals(result.getResult().getPriceModel())) {
                        priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("line", "", true));
                        priceList.addAll(result.getResult().getPriceConfig());
                        priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("desc", "*以上阶梯计价表", true));
                    } else if ("01".equals(result.getResult().getPriceModel()) || "04".equals(result.getResult().getPriceModel())) {
                        HistoryItemDetailResult.ResultBean.PriceConfigBean priceConfigBean = result.getResult().getPriceConfig().get(0);
                        priceList.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("单价", priceConfigBean.getPriceName(), true));
                    } else {
                        priceList.addAll(result.getResult().getPriceConfig());
                    }
                }

                list.get(groupPosition).getBillList().get(childPosition).setPriceConfigBeans(priceList);
                adapter.notifyItemChanged(groupPosition);
            }

            @Override
            public void onFailed(HistoryItemDetailResult result) {
                loadingDialog.closeDialog();
                list.get(groupPosition).getBillList().get(childPosition).setExpand(false);
                adapter.notifyItemChanged(groupPosition);
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void confirmPayPropertyPragment() {
        // The dialog shows the house name; its confirm callback goes on to getPayChannelInfo, the
        // same step as when the preference skips the dialog.
        ConfirmPayPropertyFragment confirmPayPropertyFragment = ConfirmPayPropertyFragment.newInstance(payFeesRelationDataResult.getResult().getHouseName());
        confirmPayPropertyFragment.setConfirmPayLinster(new ConfirmPayPropertyFragment.ConfirmPayInterface() {
            @Override
            public void callBack() {
                getPayChannelInfo();
            }
        });
        confirmPayPropertyFragment.show(getSupportFragmentManager(), "ConfirmPayPropertyPragment");
    }

    /**
     * Returns null after a toast when there is no result, no type list, or no park list in the
     * first type entry. Otherwise it returns a request body with a single type entry built from
     * the selected parks.
     */
    private PayFeesParmter getPayParmter() {
        if (resultBean == null || resultBean.getTypeList() == null || resultBean.getTypeList().get(0).getParkList() == null)
            {
                showToast("无法支付");
                return null;
            }
        PayFeesParmter parmter = new PayFeesParmter();
        List<PayFeesParmter.PayFeesInfo> typeList = new ArrayList<>();
        PayFeesParmter.PayFeesInfo feesInfo = new PayFeesParmter.PayFeesInfo();

        List<PayFeesParmter.CarFeesInfo> payList = new ArrayList<>();
        // Builds one type "03" entry that holds each selected park and that park's selected
        // periods. A selected park with no selected period is still sent, with an empty list. A
        // null getAccList() is sent as an empty list.
        for (int i = 0; i < resultBean.getTypeList().get(0).getParkList().size(); i++) {
            PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean parkListBean = resultBean.getTypeList().get(0).getParkList().get(i);
            if (parkListBean.isSelect()) {
                PayFeesParmter.CarFeesInfo carFeesInfo = new PayFeesParmter.CarFeesInfo();
                carFeesInfo.setParkCode(parkListBean.getParkCode());
                List<String> accPeriods = new ArrayList<>();
                for (int j = 0; parkListBean.getAccList() != null && j < parkListBean.getAccList().size(); j++) {
                    if (parkListBean.getAccList().get(j).isSelect()) {
                        accPeriods.add(parkListBean.getAccList().get(j).getAccountPeriod());
                    }
                }
                carFeesInfo.setAccPeriods(accPeriods);
                payList.add(carFeesInfo);
            }
        }
        // The single entry is typed "03", the same fee type getDetail asks for.
        feesInfo.setType("03");
        feesInfo.setParkList(payList);
        typeList.add(feesInfo);
        parmter.setTypeList(typeList);
        return parmter;
    }

    /**
     * Builds the request from the current selection. The chosen coupon's amount and ids are passed
     * when one is chosen, otherwise nulls. The current to-pay text is passed as the amount.
     * PayUtilKt runs the callback to lock the bills.
     */
    private void getPayChannelInfo() {
        parmter = getPayParmter();
        if (parmter == null) {
            return;
        }
        NewHomePageResult.PrepayModel.PrepayCouponBean choseCouponInfo = view_coupon_chose.getChoseCouponInfo();
        PayUtilKt.checkAndToUnifyPay(
                this,
                fromPush,
                SelletorApplication.Instance().getUserInfo().getMainProjectCode(),
                houseCode,
                "01",
                choseCouponInfo == null ? null : choseCouponInfo.getAmount(),
                choseCouponInfo == null ? null : choseCouponInfo.getCouponId(),
                choseCouponInfo == null ? null : choseCouponInfo.getUserCouponId(),
                parmter.getTypeList(),
                null,
                relationType,
                SelletorApplication.Instance().getUserInfo().getMainHouseCode(),
                configList,
                tvToPay.getText().toString(),
                () -> {
                    // The lambda fills a Kotlin function type that returns Unit, so the Java code
                    // must return a value; null is returned.
                    lockBill();
                    return null;
                });
    }

    /**
     * Locks the selected bills on the server before payment. The isLock guard stops overlapping
     * requests. The chosen coupon amount is sent only when a coupon is chosen.
     */
    private void lockBill() {
        if (isLock)
            return;
        parmter = getPayParmter();
        if (parmter == null) {
            return;
        }
        isLock = true;
        loadingDialog.showDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("typeList", parmter.getTypeList());
        param.put("relationType", relationType);
        param.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        param.put("houseCode", payFeesRelationDataResult.getResult().getHouseCode());
        param.put("version", "02");
        NewHomePageResult.PrepayModel.PrepayCouponBean choseCouponInfo = view_coupon_chose.getChoseCouponInfo();
        if (choseCouponInfo != null) {
            param.put("totCouponAmt", choseCouponInfo.getAmount());
        }
        HttpClient.post("sip/ghome/lockBill.do", param, new SimpleHttpListener<PayFeesLockResult>() {
            @Override
            public void onSucceed(PayFeesLockResult result) {
                loadingDialog.closeDialog();
                // Success needs code 10000, a non-null result and flag "01". The saved order
                // number lets a later unlock message release these bills.
                if (result.getCode() == 10000 && result.getResult() != null && "01".equals(result.getResult().getFlag())) {
                    orderNo = result.getResult().getOrderNo();
                    thirdPayData = result.getResult().getDataContent();
                    Intent intent = new Intent(AdvancePayPropertyActivity.this, PayActivity.class);
                    intent.putExtra("thirdPayData", thirdPayData);
                    intent.putExtra("payCount", tv_pay_final_amount.getText().toString());
                    // PayActivity is started with trade type 10 and request code 1001; the amount
                    // it shows is the final-amount label text.
                    intent.putExtra("tradeType", 10);
                    NewHomePageResult.PrepayModel.PrepayCouponBean choseCouponInfo = view_coupon_chose.getChoseCouponInfo();
                    if (choseCouponInfo != null) {
                        intent.putExtra("prepayCouponId", choseCouponInfo.getCouponId());
                        intent.putExtra("prepayCouponAmount", choseCouponInfo.getAmount());
                        intent.putExtra("prepayUserCouponId", choseCouponInfo.getUserCouponId());
                    }
                    if (configList!=null){
                        intent.putParcelableArrayListExtra("KEY_CONFIG_LIST",configList);
                    }
                    startActivityForResult(intent, 1001);
                    isLock = false;
                } else {
                    // For any other result, PayingTipDialog gets the first chance to handle it,
                    // with this activity as its retry listener. Only when it returns false is a
                    // toast shown, using the result's failDesc, or desc when there is no result.
                    if (!PayingTipDialog.showPayingBillTip(AdvancePayPropertyActivity.this,
                                    result,
                                    result.getResult() != null ? result.getResult().getOrderNo() : null,
                                    AdvancePayPropertyActivity.this)) {
                        showToast(result.getResult() != null ? result.getResult().getFailDesc() : result.getDesc());
                    }
                    isLock = false;
                }
            }

            @Override
            public void onFailed(PayFeesLockResult result) {
                loadingDialog.closeDialog();
                isLock = false;
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void unLockBill() {
        // Without an order number from a successful lock there is nothing to release, so no
        // request is sent.
        if (TextUtils.isEmpty(orderNo))
            return;
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);

        HttpClient.post("sip/ghome/unlockBill.do", param, new SimpleHttpListener<PayFeesUnlockResult>() {
            @Override
            public void onSucceed(PayFeesUnlockResult result) {
                // Only closes the loading dialog; a successful unlock changes nothing on this
                // screen.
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
        // The isRegistered check keeps the activity from registering twice; EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. "PayfeesPaySuccess" closes this screen, and "PayfeesUnlook"
     * releases the locked order. Both messages are checked separately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(PayFeesEvent payFeesEvent) {
        if (payFeesEvent == null)
            return;
        if ("PayfeesPaySuccess".equals(payFeesEvent.getMsg())) {
            finish();
        }
        if ("PayfeesUnlook".equals(payFeesEvent.getMsg())) {
            unLockBill();
        }
    }

    @Override
    public void onOrderSelect() {
        updateCount();
        updateCoupon();
    }

    @Override
    public void onRePay() {
        getPayChannelInfo();
    }

    /**
     * Returns the same layout that initView passes to setContentView.
     */
    public int getLayoutResID() {
        return R.layout.activity_advance_payproperty;
    }
}
