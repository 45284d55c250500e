/*
 * A form for booking a visitor's parking space for the current user's main project. It loads the
 * project's parking lots into a list, then collects the visit date, the plate as a prefix plus
 * remaining characters, and the visitor's name and phone. On submit it validates those fields in
 * order and posts an appointment built from them and the stored user info. On success it opens
 * VisitorsSuccessActivity and finishes with result 5. initData reads views looked up in initView,
 * so the view lookup must come first. Submission depends on the adapter, which exists only after a
 * non-empty parking list has arrived.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.adapter.CarParkAdapter;
import com.pelreren.client3.parking.model.GetParkingInfoListResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.client3.parking.model.ReserveSpaceResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.AllCapTransformationMethod;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.CustomEditTextView;
import com.pelreren.lib3.view.NoSlideListView;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class AddCarVisitorsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Lists the parking lots. Which lot is chosen is kept in the adapter, not here.
     */
    private NoSlideListView park_list;
    private CarParkAdapter adapter;
    private TextView tv_order_date;
    private EditText tv_number;
    private EditText et_visitors_phone;
    private TextView tv_belong;
    private CustomEditTextView et_visitors_name;
    private View view;
    /**
     * Holds the lot to preselect when the form is refilled from extras. It stays null for a new
     * booking.
     */
    private String parkId = null;

    /**
     * The date picker is created on first use and then reused.
     */
    private CarVisitorSelextDateUtil carVisitorSelextDateUtil;

    @Override
    public void initView() {
        // The root view is kept because the date picker is shown against it.
        setContentView(view = LayoutInflater.from(this).inflate(R.layout.activity_car_visitors, null));
        // The layout is also the visitor car list's; this screen shows its form instead of the list.
        view.findViewById(R.id.sv_visitor_form).setVisibility(View.VISIBLE);
        view.findViewById(R.id.lv_car_list).setVisibility(View.GONE);
        view.findViewById(R.id.tv_appointment_car).setVisibility(View.GONE);
        park_list = (NoSlideListView) findViewById(R.id.park_list);
        park_list.setOnItemClickListener(this);
        tv_order_date = (TextView) findViewById(R.id.tv_order_date);
        tv_number = (EditText) findViewById(R.id.tv_number);
        // This only changes how the plate is displayed. The value sent is uppercased separately
        // when the request is built.
        tv_number.setTransformationMethod(new AllCapTransformationMethod());
        et_visitors_name = (CustomEditTextView) findViewById(R.id.et_visitors_name);
        et_visitors_name.setReg("[A-Za-z\u4e00-\u9fa5]+");
        et_visitors_phone = (EditText) findViewById(R.id.et_visitors_phone);
        tv_belong = (TextView) findViewById(R.id.tv_belong);
    }

    @Override
    public void initData() {
        setTitle("预约访客停车");
        initParkingName();
        Intent intent = getIntent();
        // A non-empty "number" extra means the form is being refilled from an earlier visit. The
        // first character goes to tv_belong and the remaining characters go to tv_number, so a
        // 7-character plate splits 1 + 6.
        if (!TextUtils.isEmpty(intent.getStringExtra("number"))) {
            et_visitors_name.setText(intent.getStringExtra("visitorName"));
            et_visitors_phone.setText(intent.getStringExtra("visitorPhone"));
            tv_belong.setText(intent.getStringExtra("number").substring(0, 1));
            tv_number.setText(intent.getStringExtra("number").substring(1));
            // initAdapter reads parkId when the parking list result is handled. Because
            // initParkingName is called earlier, this value only reaches the adapter if that
            // result is delivered after initData returns.
            parkId = intent.getStringExtra("parkId");
        } else {
            // Only a new booking defaults to today's date. The refill branch leaves the date
            // empty, so the user must pick one before submitting.
            tv_order_date.setText(TimeUtil.getSimpleDate(TimeUtil.dateTimeNow()));
        }
    }

    public void onGetDateClick(View view) {
        if (null == carVisitorSelextDateUtil) {
            carVisitorSelextDateUtil = new CarVisitorSelextDateUtil();
            carVisitorSelextDateUtil.init(this);
        }
        carVisitorSelextDateUtil.show(this, this.view);
        // The listener is set again on every click, replacing the previous one. It writes the
        // chosen time into the date field.
        carVisitorSelextDateUtil.setOnTimeSelectListener(new CarVisitorSelextDateUtil.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                tv_order_date.setText(time);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by result code, not request code. Code 2 carries a date, and code
        // 3 carries the plate prefix, which BelongSelectActivity also returns under the "Date"
        // key.
        if (2 == resultCode) {
            tv_order_date.setText(data.getStringExtra("Date"));
        }
        if (3 == resultCode) {
            tv_belong.setText(data.getStringExtra("Date"));
        }
    }

    public void initParkingName() {
        // The dialog is shown before the user check, so the early return must close it. On the
        // success path it is closed in initParkingNameList.
        loadingDialog.showDialog();
        if (null == SelletorApplication.Instance().getUserInfo()) {
            loadingDialog.closeDialog();
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(ParkConfig.PARKING_GET_CAR_PANKING_NAME, params,
                new SimpleHttpListener<GetParkingInfoListResult>() {
                    @Override
                    public void onSucceed(GetParkingInfoListResult result) {
                        initParkingNameList(result);
                    }

                    @Override
                    public void onFailed(GetParkingInfoListResult baseResult) {
                        loadingDialog.closeDialog();
                        showToast(baseResult.getDesc(), baseResult.getCode());
                    }
                }

        );

    }

    public void initParkingNameList(GetParkingInfoListResult parkingNamelist) {
        loadingDialog.closeDialog();
        // 10000 is treated as success here and in daelCarViewtor. Any other code shows the
        // server's description.
        if (parkingNamelist.getCode() == 10000) {
            initAdapter(parkingNamelist.getResult());
        } else {
            showToast(parkingNamelist.getDesc(), parkingNamelist.getCode());
        }
    }

    private void initAdapter(List<GetParkingInfoListResult.GetParkingInfoList> parkingList) {
        // An empty or null list creates no adapter. Submitting then stops at the "select parking"
        // check.
        if (parkingList == null || parkingList.size() < 1) {

        } else {
            adapter = new CarParkAdapter(this, parkingList);
            adapter.setId(parkId);
            park_list.setAdapter(adapter);
        }
    }

    /**
     * Checks run in order: date, plate, name, phone, parking lot. The first failure shows a toast
     * and stops the submit.
     */
    public void onNoAppointmentCar(View view) {
        if (TextUtils.isEmpty(tv_order_date.getText())) {
            showToast("请选择来访日期");
            return;
        }

        // The length test runs first, which keeps substring(0, 5) in range. The first five
        // characters must contain no Chinese. For example, "A12345" passes, "A123" is too short,
        // and "AB中123" fails because "AB中12" matches.
        if (tv_number.getText().length() < 6 || TextUtils.isEmpty(tv_number.getText()) || IsIncludeChainese(tv_number.getText().toString().substring(0, 5))) {
            showToast("请完整输入车牌号码");
            return;
        }

        if (TextUtils.isEmpty(et_visitors_name.getText())) {
            showToast("请输入访客姓名");
            return;
        }
        if (!StringUtil.checkIsPhoneNum(et_visitors_phone.getText().toString()) || TextUtils.isEmpty(et_visitors_phone.getText())) {
            showToast("请正确输入手机号码");
            return;
        }

        // The adapter is null when no lots were loaded. An empty park name means no lot has been
        // selected.
        if (adapter == null || TextUtils.isEmpty(adapter.getParkName())) {
            showToast("请选择停车场");
            return;
        }

        seavCarVisitorData();
    }
    /**
     * find() succeeds on any single matching character, so one CJK character anywhere in str makes
     * this return true.
     */
    public boolean IsIncludeChainese( String str )
    {
        Pattern pattern = Pattern.compile( "[\\u4e00-\\u9fa5]" );
        if ( pattern.matcher(str).find() ){
            return true;
        }
        else{
            return false;
        }
    }

    public void seavCarVisitorData() {
        // As in initParkingName, the dialog is closed on the early return when there is no user
        // info.
        loadingDialog.showDialog();
        if (null == SelletorApplication.Instance().getUserInfo()) {
            loadingDialog.closeDialog();
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("parkId", adapter.getParkId());
        params.put("parkName", adapter.getParkName());
        params.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        params.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
        params.put("visitName", et_visitors_name.getText().toString());
        params.put("visitMobile", et_visitors_phone.getText().toString());
        // The plate is the prefix followed by the uppercased rest. For example, prefix "P" and
        // "a12345" give "PA12345".
        params.put("plateNo", tv_belong.getText().toString() + tv_number.getText().toString().toUpperCase());
        params.put("visitDate", tv_order_date.getText().toString());
        // Project, building and house names are joined with no separator.
        params.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName()
                + SelletorApplication.Instance().getUserInfo().getMainBuildingName()
                + SelletorApplication.Instance().getUserInfo().getMainHouseName());
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        params.put("source", "01");
        HttpClient.post(ParkConfig.PARKING_GET_CAR_APPOINTMENT, params,
                new SimpleHttpListener<ReserveSpaceResult>() {
                    @Override
                    public void onSucceed(ReserveSpaceResult reserveSpaceResult) {
                        loadingDialog.closeDialog();
                        daelCarViewtor(reserveSpaceResult);
                    }

                    @Override
                    public void onFailed(ReserveSpaceResult reserveSpaceResult) {
                        loadingDialog.closeDialog();
                        showToast(reserveSpaceResult.getDesc(), reserveSpaceResult.getCode());
                    }
                }

        );
    }

    public void daelCarViewtor(ReserveSpaceResult reserveSpaceResult) {
        loadingDialog.closeDialog();
        // A non-success code shows the server description in a dialog and keeps the form open for
        // another attempt.
        if (10000 == reserveSpaceResult.getCode()) {
            intiSuccess();
        } else {
            new SweetAlertDialog(this).setContentText(reserveSpaceResult.getDesc()).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }).setConfirmText(getString(R.string.sure)).show();
        }
    }

    public void intiSuccess() {
        showToast("预约成功");
        // The success screen gets the visit date, visitor name, host's phone and name, project
        // name and chosen lot.
        Intent intent = new Intent(AddCarVisitorsActivity.this, VisitorsSuccessActivity.class);
        intent.putExtra("visitorTime", tv_order_date.getText().toString());
        intent.putExtra("visitorName", et_visitors_name.getText().toString());
        intent.putExtra("phoneNumber", SelletorApplication.Instance().getUserInfo().getMobile());
        intent.putExtra("hostName", SelletorApplication.Instance().getUserInfo().getUserName());
        intent.putExtra("hostHome", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        intent.putExtra("park", adapter.getParkName());
        startActivity(intent);
        // The caller receives result code 5 once this activity finishes.
        setResult(5);
        AddCarVisitorsActivity.this.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection is stored in the adapter and read back through getParkId and getParkName when
        // submitting.
        adapter.setItem(position);
    }

    public void onChonseBelong(View view) {
        // The current prefix is passed as "name". The choice comes back through onActivityResult
        // with result code 3.
        Intent intent = new Intent();
        intent.setClass(this, BelongSelectActivity.class);
        intent.putExtra("name", tv_belong.getText().toString());
        startActivityForResult(intent, 3);
    }
}
