/*
 * Shows one month's bill for a house. initData fills the summary amounts from intent extras, then
 * getDetails asks the server for that month's line items. On success, showView sorts the items
 * into up to four status groups and appends them to the list field that the adapter shares. Each
 * group becomes one row of rvBill, and each row holds a nested list of its items. An item whose
 * pullFlag is "01" opens BillDetailDialog. initData depends on the views bound in initView and on
 * the adapter it creates.
 */
package com.pelreren.client3.payfees;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.dialog.BillDetailDialog;
import com.pelreren.client3.payfees.model.HistoryDetailBillMonthResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDetailActivity extends BaseActivity {
    @BindView(R.id.tvAllCase)
    TextView tvAllCase;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvHandup)
    TextView tvHandup;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvHandupName)
    TextView tvHandupName;
    @BindView(R.id.tvResignName)
    TextView tvResignName;
    @BindView(R.id.tvToPay)
    TextView tvToPay;
    @BindView(R.id.rvBill)
    RecyclerView rvBill;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rlHandup)
    RelativeLayout rlHandup;
    @BindView(R.id.rlCollect)
    RelativeLayout rlCollect;
    /**
     * Read from the "houseCode" extra in initData and sent with every getDetails request.
     */
    private String houseCode;
    /**
     * Created in getAdapter. Each row is one status group, and the row's layout comes from
     * TestBillBean.type.
     */
    private ComAdapter<TestBillBean> adapter;
    /**
     * The same list object is handed to the adapter, so showView changes what is shown by
     * appending here and then calling notifyDataSetChanged. It is never cleared.
     */
    private List<TestBillBean> list=new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_bill_detail);
        // Must come after setContentView, so that the @BindView ids are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        // A fixed starting title. initData later writes the title text into tv_title, built from
        // the period extra.
        setTitle("2019年3月账单详情");
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        // Assigns the adapter field, so it has to run before setAdapter, which would otherwise get
        // null.
        getAdapter();
        rvBill.setAdapter(adapter);
    }

    private void getAdapter() {
        // convert runs once per group row. The group's type picks the state icon, the label and
        // the text colour. A type outside 0 to 3 leaves these views as they were.
        adapter = new ComAdapter<TestBillBean>(this,R.layout.item_month_detail,list) {
            @Override
            public void convert(ComHolder holder, TestBillBean bean) {
                if(bean.getType()==0) {
                    holder.setImageView(R.id.ivState,R.drawable.pay_detail_paid);
                    holder.setText(R.id.tvState,"已支付");
                    holder.setTextColor(R.id.tvState,0xff959ba6);
                }
                else if (bean.getType()==1){
                    holder.setImageView(R.id.ivState,R.drawable.pay_detail_unpaid);
                    holder.setText(R.id.tvState,"未支付");
                    holder.setTextColor(R.id.tvState,0xfff63737);
                }
                else if (bean.getType()==2){
                    holder.setImageView(R.id.ivState,R.drawable.pay_detail_cancel);
                    holder.setText(R.id.tvState,"银行托收中");
                    holder.setTextColor(R.id.tvState,0xff2890ff);
                }
                else if (bean.getType()==3){
                    holder.setImageView(R.id.ivState,R.drawable.pay_detail_cancel);
                    holder.setText(R.id.tvState,"已挂起");
                    holder.setTextColor(R.id.tvState,0xff2890ff);
                }

                // A new layout manager and child adapter are set every time a row is bound.
                // Because of this, a recycled row always shows the list of the group it is bound
                // to now.
                RecyclerView childRycler=holder.getView(R.id.rvChildBill);
                childRycler.setLayoutManager(new LinearLayoutManager(BillDetailActivity.this));
                childRycler.setAdapter(new ComAdapter<HistoryDetailBillMonthResult.ResultBean>(BillDetailActivity.this, R.layout.item_detail_child,bean.getList()) {
                    @Override
                    public void convert(ComHolder childHolder, HistoryDetailBillMonthResult.ResultBean bean1) {
                        childHolder.setText(R.id.tvProject,bean1.getProductName());
                        TextView tvPay=childHolder.getView(R.id.tvPay);
                        tvPay.setGravity(Gravity.RIGHT);
                        // The outer group's type, not the item itself, picks which amount is
                        // shown. For example, an item in the type 1 (unpaid) group shows
                        // getAllUnpaidAmt, and the same item in type 0 would show getAllPaidAmt.
                        if(bean.getType()==0) {
                            childHolder.setText(R.id.tvPay, MoneyFormatUtil.formatWithSymbol(bean1.getAllPaidAmt()));
                        }
                        else if (bean.getType()==1){
                            childHolder.setText(R.id.tvPay,MoneyFormatUtil.formatWithSymbol(bean1.getAllUnpaidAmt()));
                        }
                        else if (bean.getType()==2){
                            childHolder.setText(R.id.tvPay,MoneyFormatUtil.formatWithSymbol(bean1.getCollectionAmt()));
                        }
                        else if (bean.getType()==3){
                            childHolder.setText(R.id.tvPay,MoneyFormatUtil.formatWithSymbol(bean1.getHoldUpAmt()));
                        }

                        ImageView ivPull=childHolder.getView(R.id.ivPull);
                        // Only pullFlag "01" shows the arrow and makes the item clickable. The
                        // else branch clears the listener, so a recycled holder does not keep a
                        // click handler from an earlier item.
                        if("01".equals(bean1.getPullFlag())){
                            ivPull.setVisibility(View.VISIBLE);
                            childHolder.setOnItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog gets the whole group list and the item's
                                    // position, read when the click happens, so it can open on the
                                    // tapped entry.
                                    BillDetailDialog billDetailDialog = new BillDetailDialog(bean.getList(), childHolder.getAdapterPosition());
                                    billDetailDialog.show(getSupportFragmentManager(), "ActionSheetHorizontalDialogFragment");
                                }
                            });
                        }
                        else {
                            ivPull.setVisibility(View.GONE);
                            childHolder.setOnItemClickListener(null);
                        }
                    }
                });
            }
        };
    }

    @Override
    public void initData() {
        // Any amount extra that is missing reads as 0.0. That hides the coupon row and leaves the
        // hold-up and collection rows unchanged.
        String period = getIntent().getStringExtra("period");
        houseCode = getIntent().getStringExtra("houseCode");
        double all=getIntent().getDoubleExtra("allpay",0.0);
        double unpay=getIntent().getDoubleExtra("unpay",0.0);
        double coupon=getIntent().getDoubleExtra("coupon",0.0);
        double handup=getIntent().getDoubleExtra("handup",0.0);
        double collect=getIntent().getDoubleExtra("collect",0.0);
        String handupName=getIntent().getStringExtra("handupName");
        String collectName=getIntent().getStringExtra("collectName");
        // Exact comparisons with zero. The coupon row is hidden only at 0, and the hold-up and
        // collection rows, with their names, are made visible only when their amount is nonzero.
        if(coupon==0){
            rlCoupon.setVisibility(View.GONE);
        }
        if(handup!=0){
            rlHandup.setVisibility(View.VISIBLE);
            tvHandup.setText(MoneyFormatUtil.formatWithSymbol(handup));
            tvHandupName.setText(handupName);
        }
        if(collect!=0){
            rlCollect.setVisibility(View.VISIBLE);
            tvCollect.setText(MoneyFormatUtil.formatWithSymbol(collect));
            tvResignName.setText(collectName);
        }
        tvAllCase.setText(MoneyFormatUtil.formatWithSymbol(all));
        tvDiscount.setText(MoneyFormatUtil.formatWithSymbol(coupon));
        tvToPay.setText(MoneyFormatUtil.formatWithSymbol(unpay));

        // period must contain a '-'. For example, "2019-03" splits into ["2019","03"], and the
        // title becomes "2019年03月账单详情".
        String[] date=period.split("-");
        tv_title.setText(date[0]+"年"+date[1]+"月账单详情");
        getDetails(period);
    }
    
    private void getDetails(String billMonth){
        // The loading dialog is closed in both callbacks, so it goes away whether the request
        // succeeds or fails.
        loadingDialog.showDialog();
        Map<String,Object> map=new HashMap<>();
        map.put("houseCode",this.houseCode);
        map.put("period",billMonth);
        HttpClient.post("sip/ghome/getHistoryDetailByMonth.do", map, new SimpleHttpListener<HistoryDetailBillMonthResult>() {
            @Override
            public void onSucceed(HistoryDetailBillMonthResult result) {
                loadingDialog.closeDialog();
                // Only code 10000 fills the list. Any other code reported through onSucceed just
                // closes the dialog and shows nothing.
                if(result!=null && result.getCode()==10000){
                    showView(result.getResult());
                }
            }

            @Override
            public void onFailed(HistoryDetailBillMonthResult result) {
                loadingDialog.closeDialog();
                // Shows the server's description and code to the user. The list is left unchanged.
                showToast(result.getDesc(),result.getCode());
            }
        });
    }
    
    private void showView(List<HistoryDetailBillMonthResult.ResultBean> list){
        List<HistoryDetailBillMonthResult.ResultBean> paidList=new ArrayList<>();
        List<HistoryDetailBillMonthResult.ResultBean> unpaidList=new ArrayList<>();
        List<HistoryDetailBillMonthResult.ResultBean> collectList=new ArrayList<>();
        List<HistoryDetailBillMonthResult.ResultBean> holdUpList=new ArrayList<>();
        // payStatus "02" wins, whatever the status. For example, payStatus "01" with status "02"
        // goes to collectList. An unpaid item whose status is not 01, 02 or 03 is dropped.
        for (HistoryDetailBillMonthResult.ResultBean bean : list) {
            if(bean.getPayStatus().equals("02")) { //已支付
                paidList.add(bean);
            }else {
                if(bean.getStatus().equals("01")){ //未支付
                    unpaidList.add(bean);
                }else if(bean.getStatus().equals("02")){ //银行托收中
                    collectList.add(bean);
                }else if(bean.getStatus().equals("03")){ //已挂起
                    holdUpList.add(bean);
                }
            }
        }
        // Groups are appended in a fixed order: paid, unpaid, collecting, held up. Empty groups
        // are skipped, so there are 0 to 4 rows, and a row's position need not equal its type.
        if(paidList.size()>0){ //已支付数据不为空
            this.list.add(new TestBillBean(0, paidList));
        }
        if(unpaidList.size()>0){ //未支付数据不为空
            this.list.add(new TestBillBean(1, unpaidList));
        }
        if(collectList.size()>0){ //托收中数据不为空
           this.list.add(new TestBillBean(2,collectList));
        }
        if(holdUpList.size()>0){ //已挂起数据不为空
            this.list.add(new TestBillBean(3,holdUpList));
        }

        // One full refresh after all the groups have been appended.
        adapter.notifyDataSetChanged();
    }

    /**
     * type: 0 已支付；
     *       1  未支付；
     *       2  银行托收中；
     *       3  挂起；
     */
    private static class TestBillBean{
        /**
         * Must be 0 to 3. Both convert methods test only these values.
         */
        private int type;
        private List<HistoryDetailBillMonthResult.ResultBean> list;

        /**
         * Keeps the given list by reference, without copying it. The child adapter and
         * BillDetailDialog read this same list.
         */
        public TestBillBean(int type,List<HistoryDetailBillMonthResult.ResultBean> list){
            this.type=type;
            this.list=list;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<HistoryDetailBillMonthResult.ResultBean> getList() {
            return list;
        }

        public void setList(List<HistoryDetailBillMonthResult.ResultBean> list) {
            this.list = list;
        }
    }
}
