/*
 * Shows a temporary car's parking order and starts payment for it, including entry and pay times,
 * the amount due, a leave deadline and the entry photos. The order comes from the launching Intent
 * when one is passed, otherwise from a server request keyed by project, plate and park. In either
 * case setData fills the views from the shared info field and computes leaveTime. The pay button
 * hands the amount and order number to PayActivity. A return that carries data opens the success
 * screen with that leave time and closes this one.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.model.GetTemporaryOrderInfo;
import com.pelreren.client3.parking.model.GetTemporaryOrderInfoResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.lib3.CommonImageAdapter;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CountDownView2;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 临时车缴费
 */
public class ChargePaymentForTemporaryCarActivity extends BaseActivity {
	private View layoutTopbar;
	private TextView btnRight, tvToPay;
	
	private TextView tvCarNum,tvPark, tvEnterDate, tvChargeDate, tvMoney1,tvLeaveTime,tvMoney2;
	private CountDownView2 cdvResetTime ;
	private CardView showTime;
	private GridView gvCarImg;
	/**
	 * Deadline for leaving after payment, formatted "MM-dd HH:mm:ss". It stays empty when the
	 * order has no delay time or no order was loaded, and it is passed on to the success screen.
	 */
	private String leaveTime="";
    private static final int PAY_REQUEST_CODE = 1001;
    private String parkId="";
	private String plateNo="";
	private String parkName="";
	/**
	 * The order shown and paid for. initData replaces this empty initial object with the Intent's
	 * order, which may be null, and a successful fetch replaces it again.
	 */
	private GetTemporaryOrderInfo info=new GetTemporaryOrderInfo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_payment_temporary_car);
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
        showTime = (CardView) findViewById(R.id.cv_charge_payment);

        cdvResetTime = (CountDownView2) findViewById(R.id.cdv_temporary_charge_time);
		tvEnterDate = (TextView) findViewById(R.id.tv_charge_payment_temporary_car_enter_date);
		tvChargeDate = (TextView) findViewById(R.id.tv_charge_payment_temporary_car_charge_date);

		tvMoney1 = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_money1);
		gvCarImg = (GridView) findViewById(R.id.gv_charge_payment_temporary_car);
		tvLeaveTime = (TextView) findViewById(R.id.tv_leave_time);
		tvMoney2 = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_money2);
		tvToPay = (TextView) findViewById(R.id.tv_charge_payment_fixed_car_topay);
		setListener();
	}


    private void setListener() {
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转历史记录
                Intent it = new Intent(ChargePaymentForTemporaryCarActivity.this, PayHistoryActivity.class);
                startActivity(it);
            }
        });

        //去缴费
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    return;
                }
                Intent it = new Intent(ChargePaymentForTemporaryCarActivity.this, PayActivity.class);
                it.putExtra("tradeType",5);
                it.putExtra("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                it.putExtra("serviceCode", "PF002");
                // Order type "02" for a temporary car, against "01" on the fixed-car screen. Nothing
                // is sent while info is null.
                it.putExtra("orderType", "02");
                it.putExtra("parkId", parkId);    //停车场id
                it.putExtra("plateNo", plateNo);    //车牌号
                it.putExtra("parkName", parkName);    //停车场名称
                // The payable amount is in hundredths and sent as a two-decimal string; for
                // example 880 becomes "8.80".
                it.putExtra("payCount", String.valueOf(new DecimalFormat("#0.00").format(info.getPayable() / 100f)));  //缴费金额
                // The order number ties the payment to this parking order.
                it.putExtra("tpOrderNo", info.getOrderNo());
                startActivityForResult(it, PAY_REQUEST_CODE);
            }
        });
    }

	@Override
	public void initData() {
        // An order passed in the Intent is displayed directly without a request. Otherwise it is
        // fetched by project, plate and park, with a null plate or park sent as an empty string.
        parkId = getIntent().getStringExtra("parkId");
        plateNo = getIntent().getStringExtra("plateNo");
        parkName = getIntent().getStringExtra("parkName");
        info = (GetTemporaryOrderInfo) getIntent().getSerializableExtra("temporaryCarOrderInfo");
        if(info!=null){
            setData();
        }else{
            loadingDialog.showDialog();
            // Without a logged-in user nothing is fetched, so info stays null and the pay button
            // does nothing.
            if(SelletorApplication.Instance().getUserInfo()==null){
                loadingDialog.closeDialog();
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
            params.put("plateNo", TextUtils.isEmpty(plateNo) ? "" : plateNo);
            params.put("parkId", TextUtils.isEmpty(parkId) ? "" : parkId);

            HttpClient.post(ParkConfig.PARKING_TEMPORARY_ORDER_INFO, params, new SimpleHttpListener<GetTemporaryOrderInfoResult>() {
                @Override
                public void onSucceed(GetTemporaryOrderInfoResult result) {
                    loadingDialog.closeDialog();
                    // Only code 10000 is success. A null result object leaves the views untouched,
                    // because setData checks info first.
                    if(result.getCode()==10000){
                        info=result.getResult();
                        setData();
                    }else{
                        showToast(result.getDesc(),result.getCode());
                    }
                }

                @Override
                public void onFailed(GetTemporaryOrderInfoResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(),result.getCode());
                }

            });
        }

	}
    
    private void setData() {
        if(info!=null){
            // 设置车牌号
            tvCarNum.setText(TextUtils.isEmpty(plateNo) ? "" : plateNo);
            // 设置车场名
            tvPark.setText(TextUtils.isEmpty(parkName)?"":parkName);
            // 设置入场时间
            tvEnterDate.setText(info.getEntryTime());
            // 设置缴费时间
            tvChargeDate.setText(info.getPayTime());
            // Both amount labels show the payable amount converted from hundredths.
            tvMoney1.setText(String.valueOf(new DecimalFormat("#0.00").format(info.getPayable() / 100f)));
            tvMoney2.setText(String.valueOf(new DecimalFormat("#0.00").format(info.getPayable()/ 100f)));
            // A delay of 0 hides the notice. Otherwise the deadline is the pay time plus the delay
            // in minutes; for example, paying at 10:50:00 with 15 minutes gives 11:05:00 with the
            // month and day in front.
            if(info.getDelayTime()==0){
                tvLeaveTime.setVisibility(View.GONE);
            }else{
                leaveTime = addMinuteData(info.getPayTime(), info.getDelayTime());
                tvLeaveTime.setVisibility(View.VISIBLE);
                tvLeaveTime.setText(Html.fromHtml("缴费后请在 <font color=\"#FF604C\"> "+leaveTime+"</font> 前离场，超时将重新计费。"));
            }
            // 设置停车时间
            cdvResetTime.setTimeElapsedTime(info.getElapsedTime());
            String entryImg=info.getEntryImg();
            // With no entry image string, the grid keeps whatever visibility the layout gives it.
            // With a string that yields no URLs, the grid is hidden.
            if(!TextUtils.isEmpty(entryImg)){
                gvCarImg.setVisibility(View.VISIBLE);
                // 创建imgList list
                final ArrayList<String> imgList = StringUtil.stringToHttpImgsArrayList(entryImg,
                        null);
                if(imgList!=null&&imgList.size()>0){
                    // 创建adapter
                    CommonImageAdapter adapter = new CommonImageAdapter(
                            this, imgList);
                    gvCarImg.setAdapter(adapter);
                    // Tapping a photo opens the viewer on the full list, starting at the tapped
                    // index.
                    gvCarImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent it = new Intent(ChargePaymentForTemporaryCarActivity.this, PicShowActivity.class);
                            it.putExtra("picList",imgList);
                            it.putExtra("index", position);
                            startActivity(it);
                        }
                    });
                }else{
                    gvCarImg.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Parses dateStr as "yyyy-MM-dd HH:mm:ss" and adds min minutes through Calendar, so the day
     * and month roll over; for example 23:50:00 plus 20 gives 00:10:00 on the next day. It returns
     * "MM-dd HH:mm:ss" without the year. If parsing throws, the exception is caught and the
     * current time is used as the base instead.
     */
    public  String addMinuteData(String dateStr,int min) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date();
        try {
            date = format.parse(dateStr);
        } catch (Exception ex) {
            ex.getStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, min);
        date = calendar.getTime();

        SimpleDateFormat format1 = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format1.format(date);
    }

    /**
     * Handles a message with what 1 that carries an order-info result in obj, the same way as the
     * request's success callback. It dismisses the loading dialog, takes the order on code 10000
     * and redraws, and otherwise shows the error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadingDialog.dismiss();
                GetTemporaryOrderInfoResult result= (GetTemporaryOrderInfoResult) msg.obj;
                if(result.getCode()==10000){
                    info=result.getResult();
                    setData();
                }else{
                    showToast(result.getDesc(),result.getCode());
                }
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the pay request that carries data counts as success, whatever the
        // resultCode. The success screen is told this is not a fixed car and receives the leave
        // deadline, which may be empty.
        if(data==null) return;
        if(requestCode==PAY_REQUEST_CODE){// 支付成功
            Intent it = new Intent(this, PaymentSuccessActivity.class);
            it.putExtra("EXTRA_DATA_IS_FIXED", false);
            it.putExtra("EXTRA_DATA_LEAVE_TIEM", leaveTime);
            startActivity(it);
            finish();
        }
    }
}
