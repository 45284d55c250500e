/*
 * Lets a user pick one of their cars and an invoice type, fetch that car's bills, tick some of
 * them and go on to apply for an invoice. initData loads the user's plate numbers once.
 * onSelcetCarNumberClick hands those plates to a picker, whose answer comes back through
 * onActivityResult into car_number, and onCheckedChanged records the chosen type. onSelectButton
 * needs both before it asks the server for bills, and it builds a fresh OpenInvoiceAdapter over
 * them that also drives the select-all box and the total-amount view. onSelectNext forwards the
 * adapter's current selection, and a FirstEvent posted on the EventBus closes the screen.
 */
package com.pelreren.client3.parking;

import com.pelreren.client3.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.parking.adapter.OpenInvoiceAdapter;
import com.pelreren.client3.parking.model.BillList;
import com.pelreren.client3.parking.model.FindParkingCarUsersResult;
import com.pelreren.client3.parking.model.GetCarTempOrParkingSpaceBillResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.client3.parking.view.FirstEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.NoSlideListView;
import com.pelreren.lib3.view.SelectDataActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开发票页面
 */
public class OpenInvoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private NoSlideListView list_view;
    /**
     * Bills from the last successful query; null means no query has succeeded yet, so onSelectNext
     * refuses to continue.
     */
    private List<BillList> lists;
    private OpenInvoiceAdapter adapter;
    /**
     * Plate numbers from the car-user request; stays null until that request succeeds.
     */
    private ArrayList<String> carNumberList;
    private TextView tv_car_number;
    /**
     * Plate chosen in the picker; empty until onActivityResult fills it, and while empty it blocks
     * the bill query.
     */
    private String car_number;
    private TextView tv_listview_title;
    private RadioGroup radioGroup;
    private ScrollView sl_view;
    private TextView tv_money_number;

    /**
     * Index of the checked radio button, 0 to 2, or -1 before any is checked; the bill query gets
     * it as is, and the next screen gets it plus one.
     */
    private int radioGroupType = -1;
    /**
     * Invoice title name from the last bill query, passed on to ApplyInvoiceActivity.
     */
    private String name = "";
    private CheckBox cb_check_all;

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_invoice);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so a FirstEvent can close this screen for
        // as long as it exists.
        registerEventBus();
        list_view = (NoSlideListView) findViewById(R.id.list_view);
        tv_car_number = (TextView) findViewById(R.id.tv_car_number);
        tv_money_number = (TextView) findViewById(R.id.tv_money_number);
        tv_listview_title = (TextView) findViewById(R.id.tv_listview_title);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        sl_view = (ScrollView) findViewById(R.id.sl_view);
        sl_view.fullScroll(ScrollView.FOCUS_UP);
        radioGroup.setOnCheckedChangeListener(this);
        cb_check_all = (CheckBox) findViewById(R.id.cb_check_all);

        TextView btnRight = (TextView) findViewById(R.id.btn_edit);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("开票须知");
        btnRight.setTextColor(getResources().getColor(R.color.color_00cca4));
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the invoice-notes page in a web view by class name, passing its URL and
                // title as extras.
                Intent intent = new Intent();
                intent.putExtra("url", ParkConfig.ELECTRONIC_INVOICES_GET);
                intent.putExtra("title", "开票须知");
                intent.setClassName(OpenInvoiceActivity.this, "com.selletor.client.CommonWebViewActivity");
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        setTitle("开发票");

        // The dialog is shown before the request and closed in both callbacks.
        loadingDialog.showDialog();
        Map<String, Object> paramRequest = new HashMap<>();
        paramRequest.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/parking/findParkingCarUsers.do", paramRequest, new SimpleHttpListener<FindParkingCarUsersResult>() {
            @Override
            public void onSucceed(FindParkingCarUsersResult result) {
                loadingDialog.closeDialog();
                // Rebuilt from scratch on each success, keeping only each record's plate number in
                // server order.
                carNumberList = new ArrayList<>();
                for (int i = 0; i < result.getResult().size(); i++) {
                    carNumberList.add(result.getResult().get(i).getPlateNo());
                }
                loadingDialog.closeDialog();
            }

            @Override
            public void onFailed(FindParkingCarUsersResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Needs a completed bill query. The billIDs and total come from the adapter's current ticks,
     * and the type is sent on as the radio index plus one, as text, so radio1 (index 1) becomes
     * "2".
     */
    public void onSelectNext(View v) {
        if (lists == null) {
            showToast("请选择开票科目");
            return;
        }
        Intent intent = new Intent(this, ApplyInvoiceActivity.class);
        intent.putExtra("billIDs", adapter.getInvoicesInfo().getBillIDs());
        intent.putExtra("amount", adapter.getInvoicesInfo().getBillIDs());
        intent.putExtra("allMoney", adapter.getInvoicesInfo().getAllMoney());
        intent.putExtra("type", (radioGroupType + 1) + "");
        intent.putExtra("name", name);
        startActivity(intent);
    }

    public void onSelectButton(View v) {
        // A plate and an invoice type must both be chosen before the query runs; each missing one
        // gets its own toast.
        if (TextUtils.isEmpty(car_number)) {
            showToast("请选择车辆");
            return;
        }
        if (radioGroupType < 0) {
            showToast("请选择开票类型");
            return;
        }

        loadingDialog.showDialog();
        Map<String, Object> paramRequest = new HashMap<>();
        paramRequest.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        paramRequest.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
        paramRequest.put("plateNumber", car_number);
        // The raw index 0 to 2 is sent here, unlike the plus-one string that onSelectNext passes
        // on.
        paramRequest.put("type", radioGroupType);
        HttpClient.post("ghome/parking/getCarTempOrParkingSpaceBill.do", paramRequest, new SimpleHttpListener<GetCarTempOrParkingSpaceBillResult>() {
            @Override
            public void onSucceed(GetCarTempOrParkingSpaceBillResult result) {
                loadingDialog.closeDialog();
                if (lists == null) {
                    lists = new ArrayList<BillList>();
                } else {
                    lists.clear();
                }
                name = result.getResult().getTitle().getName();
                lists = result.getResult().getBillList();
                // A new adapter replaces any earlier one, so ticks from a previous query are not
                // kept.
                adapter = new OpenInvoiceAdapter(OpenInvoiceActivity.this, lists, cb_check_all, tv_money_number);
                list_view.setAdapter(adapter);
                // The list header is shown only when the query returned at least one bill.
                tv_listview_title.setVisibility(lists != null && lists.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(GetCarTempOrParkingSpaceBillResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }


    public void onSelcetCarNumberClick(View v) {
        Intent intent = new Intent(this, SelectDataActivity.class);
        intent.putExtra("Title", "选择车辆");
        intent.putStringArrayListExtra("DataList", carNumberList);
        // Request code 2; the picker gets whatever carNumberList holds at this moment.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on the result code. A code of 2 means the picker returned a plate in the
        // "Data" extra; any other code leaves the current plate unchanged.
        switch (resultCode) {
            case 2:
                car_number = data.getStringExtra("Data");
                tv_car_number.setText(car_number);
                break;

            default:
                break;
        }
    }

    /**
     * Maps each radio id to its index; an id other than these three leaves the previous value in
     * place.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio0) {
            radioGroupType = 0;
        } else if (checkedId == R.id.radio1) {
            radioGroupType = 1;
        } else if (checkedId == R.id.radio2) {
            radioGroupType = 2;
        }
    }

    public void registerEventBus() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; any FirstEvent finishes this screen, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(FirstEvent event) {
        finish();
    }

}
