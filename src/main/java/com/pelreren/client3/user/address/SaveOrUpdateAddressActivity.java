/*
 * A form that creates a new delivery address or edits an existing one. actionStart passes the
 * address to edit, or null, as an intent extra. initData reads that extra to choose the mode and
 * prefill the fields. The region comes from AddressPickTask and is kept in three name fields.
 * Saving validates the inputs and posts them to the add or update URL, and on success it announces
 * "SaveOrUpdateAddressSuccess" over EventBus for the list screen, then closes.
 */
package com.pelreren.client3.user.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.MessageEvent;
import com.pelreren.client3.user.model.MyAddressListResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.citypicker.entity.City;
import com.pelreren.lib3.view.citypicker.entity.County;
import com.pelreren.lib3.view.citypicker.entity.Province;
import com.pelreren.lib3.view.citypicker.picker.AddressPickTask;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 新增或编辑收货地址
 */
public class SaveOrUpdateAddressActivity extends BaseMiniProgramActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.rl_region)
    RelativeLayout rl_region;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;

    /**
     * Start as empty strings rather than null, so the region check and the picker's starting
     * values see "" before anything is picked.
     */
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    /**
     * null means add mode. Otherwise it is the address being edited, and its addressId goes into
     * the update request.
     */
    private MyAddressListResult.MyAddressInfo myAddressInfo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_save_or_update_address;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // When the extra is missing or was put as null, this is null and the screen runs in add
        // mode.
        myAddressInfo = (MyAddressListResult.MyAddressInfo) getIntent().getSerializableExtra("myAddressInfo");
        setTitle(myAddressInfo == null ? "新增收货地址" : "编辑收货地址");

        if (myAddressInfo != null) {
            et_name.setText(myAddressInfo.getConsigneeName());
            // Moves the cursor to the end of the prefilled name.
            et_name.setSelection(myAddressInfo.getConsigneeName().length());
            et_phone_number.setText(myAddressInfo.getMobile());
            et_detail_address.setText(myAddressInfo.getBuildingName());
            this.provinceName = myAddressInfo.getProvince();
            this.cityName = myAddressInfo.getCity();
            this.countyName = myAddressInfo.getCounty();
            // The region is shown as the three names joined with no separator.
            tv_region.setText(provinceName + cityName + countyName);
        }
    }


    public static void actionStart(Activity activity, MyAddressListResult.MyAddressInfo myAddressInfo) {
        Intent intent = new Intent(activity, SaveOrUpdateAddressActivity.class);
        intent.putExtra("myAddressInfo", myAddressInfo);
        activity.startActivity(intent);
    }

    /**
     * The checks run in order and stop at the first failure with a toast: name, phone present,
     * phone format, region, detail. Example: name "A" with an empty phone shows only the
     * phone-empty toast.
     */
    @OnClick(R.id.tv_save)
    public void addDeliveryAddress() {
        String name = et_name.getText().toString();
        String phone = et_phone_number.getText().toString();
        String detail_address = et_detail_address.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("收货人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("收货电话不能为空");
            return;
        }
        if (!StringUtil.checkIsPhoneNum(phone)) {
            showToast(getString(R.string.user_phone_type_error));
            return;
        }
        // Tests the joined names, so the check passes when any one of the three is non-empty.
        if (TextUtils.isEmpty(provinceName + cityName + countyName)) {
            showToast("所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(detail_address)) {
            showToast("详细地址不能为空");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(SelletorApplication.Instance().getUserInfo().getUserId()));
        map.put("consigneeName", name);
        map.put("mobile", phone);
        map.put("buildingName", detail_address);
        map.put("property", "02");
        map.put("province", provinceName);
        map.put("city", cityName);
        map.put("county", countyName);
        // The full address is the region names plus the detail, with no separators. For example,
        // "P" + "C" + "D" + "Room 1" gives "PCDRoom 1".
        map.put("address", provinceName + cityName + countyName + detail_address);

        // Closed again in handlerResult or in the request's onFailed.
        loadingDialog.showDialog();
        if (myAddressInfo == null) {
            HttpClient.post(UserConfig.ADD_DELIVERY_ADDRESS_URL, map, new SimpleHttpListener<BaseResultModel>() {
                @Override
                public void onSucceed(BaseResultModel result) {
                    handlerResult(result);
                }

                @Override
                public void onFailed(BaseResultModel result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        } else {
            // An update differs from an add only by this id and the URL.
            map.put("addressId", myAddressInfo.getAddressId());
            HttpClient.post(UserConfig.UPDATE_DELIVERY_ADDRESS_URL, map, new SimpleHttpListener<BaseResultModel>() {
                @Override
                public void onSucceed(BaseResultModel result) {
                    handlerResult(result);
                }

                @Override
                public void onFailed(BaseResultModel result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(), result.getCode());
                }
            });
        }
    }

    /**
     * The event is posted before finish, so the list screen, registered before it opened this one,
     * reloads. A null result just closes the dialog without a toast.
     */
    private void handlerResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result != null && result.getCode() == 10000) {
            EventBus.getDefault().post(new MessageEvent("SaveOrUpdateAddressSuccess"));
            finish();

        } else if (result != null) {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 地址选择器
     */
    @OnClick(R.id.rl_region)
    public void toShowCityPicker() {
        // Shows province, city and county columns. All text sizes are 15, and a touch outside the
        // dialog cancels it.
        AddressPickTask task = new AddressPickTask.Builder(this)
                .setHideProvince(false)
                .setHideCounty(false)
                .setDividerColor(Color.parseColor("#F6DECA"))
                .setTextColorFocus(Color.parseColor("#FE5858"))
                .setTextColorNormal(Color.parseColor("#AAAAAA"))
                .setSubmitTextColor(Color.parseColor("#FE5858"))
                .setSubmitTextSize(15)
                .setCancelTextColor(Color.parseColor("#4A4A4A"))
                .setCancelTextSize(15)
                .setTitleText("选择地区")
                .setTitleTextSize(15)
                .setTitleTextColor(Color.parseColor("#4A4A4A"))
                .setTextSize(15)
                .setTopLineVisible(false)
                .setCanceledOnTouchOutside(true)
                .build();

        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                provinceName = province.getAreaName();
                cityName = city.getAreaName();
                // A null county name is stored as "", because string concatenation would otherwise
                // insert the text "null" into the region and the address.
                countyName = county.getAreaName() == null ? "" : county.getAreaName();
                tv_region.setText(province.getAreaName() + city.getAreaName() + (county.getAreaName() == null ? "" : county.getAreaName()));
            }
        });
        // Passes the current names so the picker can start from the existing selection. In add
        // mode, before any pick, these are all "".
        task.execute(provinceName, cityName, countyName);
    }
}
