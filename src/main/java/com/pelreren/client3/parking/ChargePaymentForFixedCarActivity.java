/*
 * Lets the user pick a recharge rule for a monthly-rental plate and pay for it. initData reads the
 * park, plate and park name from the launching Intent and posts a rule request. setData fills the
 * grid, showing only the first four rules plus an expand toggle when there are more. Checking a
 * grid item fills in the old and new validity periods and the amount, and that checked rule is
 * what the pay button sends to PayActivity along with the park and plate. A return from payment
 * that carries data opens the success screen and closes this one.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.adapter.ChargeTypeAdapter;
import com.pelreren.client3.parking.model.ChargeRuleInfo;
import com.pelreren.client3.parking.model.GetChargeRuleResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月租车充值
 */
public class ChargePaymentForFixedCarActivity extends BaseActivity implements
		ChargeTypeAdapter.OnCheckedChangedCallBack{
	
	private View layoutTopbar;
	private TextView btnRight, tvToPay;
	private TextView tvCarNum, tvPark, tvOldValidDate, tvNewValidDate,
			tvMoney1, tvMoney2;
	private GridView gvChargeSum;
	private ImageView ivMore;
	/**
	 * Every rule returned by the server, in server order. A successful load appends to it and
	 * nothing here ever removes entries.
	 */
	private List<ChargeRuleInfo> mDatasAll= new ArrayList<>();
	private ChargeTypeAdapter chargeTypeAdapter;
	/**
	 * Rules currently shown in the grid, and the list the adapter is built on. With more than four
	 * rules this stays one list object that getFourDatas or the expand branch refills in place, so
	 * the adapter sees each change. With four or fewer it is the very same list as mDatasAll.
	 */
	private List<ChargeRuleInfo> mDatas= new ArrayList<>();
	/**
	 * The rule last checked in the grid; it is null until the user checks one, and the pay button
	 * stops with a toast while it is null.
	 */
	private ChargeRuleInfo chargeRuleInfo;

	/**
	 * True while every rule is shown rather than only the first four.
	 */
	private boolean isExpand;
    private static final int PAY_REQUEST_CODE = 1001;
	private String parkId="";
	private String plateNo="";
	private String parkName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_payment_fixed_car);
        super.onCreate(savedInstanceState);
    }

	@Override
	public void initView() {
		setTitle("充值缴费");
		findViews();

	}

	private void findViews() {
		layoutTopbar = findViewById(R.id.layout_topbar);
		btnRight = (TextView) layoutTopbar.findViewById(R.id.tv_right);
		btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("历史记录");
		tvCarNum = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_num);
		tvPark = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_park);
		gvChargeSum = (GridView) findViewById(R.id.gv_charge_payment_fixed_car_sum);
		ivMore = (ImageView) findViewById(R.id.iv_charge_payment_fixed_car_more);
		tvOldValidDate = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_old_vaild_date);
		tvNewValidDate = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_new_vaild_date);
		tvMoney1 = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_money1);
		tvMoney2 = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_money2);
		tvToPay = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_topay);
        setListener();
	}

    private void setListener() {
        //充值规则更多
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle acts only with more than four rules. Below that, mDatas is mDatasAll
                // itself, and the expand branch's clear() would empty both lists before addAll
                // copied from the now-empty source.
                if(mDatasAll.size()>4){
                    if (isExpand) {
                        mDatas=getFourDatas();
                        isExpand = false;
                        ivMore.setImageResource(R.drawable.charge_down);
                    } else {
                        // Expand: refill the shown list in place with every rule, keeping the
                        // adapter's list object.
                        mDatas.clear();
                        mDatas.addAll(mDatasAll);
                        isExpand = true;
                        ivMore.setImageResource(R.drawable.charge_up);
                    }
                    chargeTypeAdapter.setChoiceState(mDatas);
                    chargeTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        //去缴费
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chargeRuleInfo==null){
                    showToast("数据错误");
                    return;
                }
                Intent it = new Intent(ChargePaymentForFixedCarActivity.this, PayActivity.class);
                it.putExtra("tradeType",5);
                it.putExtra("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                it.putExtra("serviceCode", "PF002");
                it.putExtra("orderType", "01");
                it.putExtra("parkId", parkId);    //停车场id
                it.putExtra("plateNo", plateNo);    //车牌号
                // The amount is held in hundredths and sent as a two-decimal string; for example
                // 12050 becomes "120.50" and 5 becomes "0.05".
                it.putExtra("payCount", String.valueOf(new DecimalFormat("#0.00").format(chargeRuleInfo.getRechargeAmount() / 100f)));  //缴费金额
                it.putExtra("rechargeId", chargeRuleInfo.getRechargeId());
                // The request code lets onActivityResult recognise the return from payment.
                startActivityForResult(it, PAY_REQUEST_CODE);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转历史记录
                Intent it = new Intent(ChargePaymentForFixedCarActivity.this, PayHistoryActivity.class);
                startActivity(it);
            }
        });
    }

    @Override
	public void initData() {
        loadingDialog.showDialog();
        // These extras may be null; only the plate goes into the rule request, sent as an empty
        // string when missing, and missing values display as empty text.
        parkId = getIntent().getStringExtra("parkId");
        plateNo = getIntent().getStringExtra("plateNo");
        parkName = getIntent().getStringExtra("parkName");

		// Without a logged-in user no request is made and the screen stays empty.
		if(SelletorApplication.Instance().getUserInfo()==null){
			loadingDialog.closeDialog();
			return;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("projectCode",SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		params.put("plateNo",TextUtils.isEmpty(plateNo)?"":plateNo);

        // Both callbacks close the loading dialog first; a failed request shows the response's
        // description and code.
        HttpClient.post(ParkConfig.PARKING_GET_CHARGE_RULE, params, new SimpleHttpListener<GetChargeRuleResult>() {
            @Override
            public void onSucceed(GetChargeRuleResult result) {
                loadingDialog.closeDialog();
                setData(result);
            }

            @Override
            public void onFailed(GetChargeRuleResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(),result.getCode());
            }
            
        });

	}
    
    private void setData(GetChargeRuleResult rule) {
        // Only code 10000 counts as success, and any other code shows its description. A null rule
        // list leaves the views unchanged.
        if(rule.getCode()==10000){
            List<ChargeRuleInfo> chargeRuleList = rule.getResult();
            if(chargeRuleList!=null){
                // 设置车牌号
                tvCarNum.setText(TextUtils.isEmpty(plateNo) ? "" : plateNo);
                // 设置车场名
                tvPark.setText(TextUtils.isEmpty(parkName)?"":parkName);

                mDatasAll.addAll(chargeRuleList);
                // More than four rules shows the toggle and starts collapsed; for example six
                // rules show indices 0 to 3. Otherwise every rule is shown and the toggle is
                // hidden.
                if(mDatasAll!=null&&mDatasAll.size()>4){
                    ivMore.setVisibility(View.VISIBLE);
                    mDatas=getFourDatas();
                }else{
                    ivMore.setVisibility(View.GONE);
                    mDatas=mDatasAll;
                }
                // The adapter reports checks back to this activity through
                // onCheckedChangedCallBack.
                chargeTypeAdapter=new ChargeTypeAdapter(this,mDatas,this);
                chargeTypeAdapter.setChoiceState(mDatas);
                gvChargeSum.setAdapter(chargeTypeAdapter);
            }
        }else{
            showToast(rule.getDesc(),rule.getCode());
        }

    }

    /**
     * Clears mDatas and refills it with at most the first four rules. It returns that same list,
     * so assigning the result to mDatas keeps the adapter's list object.
     */
    private List<ChargeRuleInfo> getFourDatas() {
        mDatas.clear();
        for(int i=0;i<mDatasAll.size()&&i<4;i++){
            mDatas.add(mDatasAll.get(i));
        }
        return mDatas;
    }

    @Override
    public void onCheckedChangedCallBack(int position) {
        chargeTypeAdapter.changeState(position);
        // The position indexes mDatas, so it refers to the rule as the grid currently shows it,
        // whether expanded or collapsed.
        chargeRuleInfo=mDatas.get(position);
        if(chargeRuleInfo!=null){
            // A missing start or end time prints as "-"; for example, a rule with only an end time
            // shows "- 至 " followed by that end.
            tvOldValidDate.setText((TextUtils.isEmpty(chargeRuleInfo.getOldStartTime()) ? "-" : chargeRuleInfo.getOldStartTime())
                    +" 至 "+ (TextUtils.isEmpty(chargeRuleInfo.getOldEndTime()) ? "-" : chargeRuleInfo.getOldEndTime())+"");
            tvNewValidDate.setText((TextUtils.isEmpty(chargeRuleInfo.getNewStartTime()) ? "-" : chargeRuleInfo.getNewStartTime())
                    +" 至 "+ (TextUtils.isEmpty(chargeRuleInfo.getNewEndTime()) ? "-" : chargeRuleInfo.getNewEndTime())+"");
            // Both amount labels show the same two-decimal value taken from hundredths.
            tvMoney1.setText(String.valueOf(new DecimalFormat("#0.00").format(chargeRuleInfo.getRechargeAmount() / 100f)));
            tvMoney2.setText(String.valueOf(new DecimalFormat("#0.00").format(chargeRuleInfo.getRechargeAmount() / 100f)));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the pay request that carries a data Intent counts as success, and
        // resultCode is not examined. A return without data keeps this screen open.
        if(data==null) return;
        if(requestCode==PAY_REQUEST_CODE){// 支付成功
            Intent it = new Intent(this, PaymentSuccessActivity.class);
            it.putExtra("EXTRA_DATA_IS_FIXED", true);
            startActivity(it);
            finish();
        }
    }
}
