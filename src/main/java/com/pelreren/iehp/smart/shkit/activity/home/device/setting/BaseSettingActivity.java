/*
 * Loads one device's details and collects the user's per-attribute settings for that device inside
 * an activity. initView reads the DeviceParam from the intent extras, and initData then fetches
 * the device info through DevicesService. getDeviceData needs initView to have run first, because
 * it reads userInfo and deviceParam. Subclasses add or drop entries in extsBeans with
 * setDeviceValue and removeDeviceValue. Confirming stores that list on deviceParam, posts it as a
 * DeviceSettingEvent on EventBus and finishes the activity.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceDelayModel;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.eventbus.DeviceSettingEvent;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.TimeUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSettingActivity extends BaseActivity {

    /**
     * The binding class requires deviceName, while deviceSure and deviceImg may be missing from a
     * subclass layout and then stay null.
     */
    @BindView(R2.id.device_name) protected TextView deviceName;
    @BindView(R2.id.device_sure) Button deviceSure;
    @BindView(R2.id.device_img) ImageView deviceImg;


    protected AppUserInfoBean.DataBean userInfo;
    protected DeviceParam deviceParam;
    protected DeviceInfo deviceInfo;
    protected InfraredInfoBean infraredInfoBean;

    /**
     * This class only stores style and gravity and hands them back through the getters; it never
     * applies them to its own window.
     */
    private int style = R.style.gsh_anim_bottom;
    private int gravity = Gravity.BOTTOM;
    protected boolean isOpen = true;

    /**
     * Holds the pending settings, with one entry per basMeteId as long as only setDeviceValue adds
     * to it.
     */
    protected List<ExtsBean> extsBeans = new ArrayList<>();

    /**
     * Stays NORMAL_DEVICE when the intent has no extras; otherwise initView derives it from the
     * device type.
     */
    protected DevicesService.DEVICE_SIGN_TYPE deviceSignType = DevicesService.DEVICE_SIGN_TYPE.NORMAL_DEVICE;


    @Override
    public void initView() {
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Both values are read under fixed keys, and an absent infraredInfoBean simply leaves
            // the field null.
            deviceParam = (DeviceParam) bundle.getSerializable("deviceParam");
            infraredInfoBean = (InfraredInfoBean) bundle.getSerializable("infraredInfoBean");
            // Throws NullPointerException as soon as the extras lack "deviceParam", before
            // getDeviceType could be called on null.
            Objects.requireNonNull(deviceParam);
            deviceSignType = DeviceType.getDeviceSignType(deviceParam.getDeviceType());
            Objects.requireNonNull(deviceParam);
            deviceName.setText(deviceParam.getDeviceName());
        }
    }


    /**
     * The view is hidden unless autoType is 2. With autoType 2 it is shown, and its click opens
     * the delay picker for basMeteId, only for the listed device types. For any other type its
     * visibility is left as the layout set it.
     */
    protected void setDelayVisibility(final TextView textView, final String basMeteId) {
        if (deviceParam.getAutoType() != 2) {//不是自动化执行设备,不显示延时选项
            textView.setVisibility(View.GONE);
            return;
        }
        // Example: autoType 2 with deviceType 1 makes the view visible, while autoType 2 with a
        // type that is not listed leaves it untouched.
        if (0 == deviceParam.getDeviceType() || 1 == deviceParam.getDeviceType() || 2 == deviceParam.getDeviceType()
                || DeviceType.OUTLET_NO_USB == deviceParam.getDeviceType() || DeviceType.OUTLET == deviceParam.getDeviceType() || DeviceType.ACOUSTO_OPTIC_ALARM == deviceParam.getDeviceType() || DeviceType.DIMMER == deviceParam.getDeviceType() || DeviceType.THREE_WAY_SWITCH_FROM_CC == deviceParam.getDeviceType()) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(v -> onDelayOffClicked(basMeteId));
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getDeviceData();
    }

    /**
     * The result arrives through the callback, not as a return value. The listener is notified
     * only when exactly one is passed; passing none or several means no listener is called.
     */
    protected void getDeviceData(OnDataCallbackListener... onDataCallbackListener) {
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), deviceParam.getAgreementId(), deviceParam
                .getManufacturerId(), deviceParam.getDeviceId(), new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(final DeviceInfo deviceInfo) {
                // A response without data is dropped: the deviceInfo field keeps its old value and
                // no listener is called.
                if (deviceInfo.getData() == null) {
                    return;
                }
                BaseSettingActivity.this.deviceInfo = deviceInfo;
                // This has to follow the field assignment, because attributeSetDeviceInfo reads
                // the deviceInfo field.
                attributeSetDeviceInfo();
                if (onDataCallbackListener.length == 1) {
                    onDataCallbackListener[0].onDeviceData(deviceInfo.getData());
                }
            }

            @Override
            public void onError(Context context, DeviceInfo deviceInfo) {
                ToastUtils.showToastLong(context, deviceInfo.getMsg());
                // Only code 92 also posts the "enterRoom:0" message and closes the screen; any
                // other error code just shows the server message.
                if (deviceInfo.getCode() == 92) {
                    EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Every failure closes the screen, and only errorCode 100 adds the timeout toast
                // first.
                if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                finish();
            }
        });
    }

    /**
     * 设置数值
     */
    protected void setDeviceValue(String agreementId, String param, String... operator) {
        // Updates the entry whose basMeteId matches, or appends a new one. param is written as
        // both param and rightValue, and the operator defaults to "==" unless exactly one is
        // given. Example: on an empty list, ("X","1") appends {X, 1, 1, ==}; a later ("X","0",">")
        // rewrites that same entry and adds nothing.
        int a = 0;
        for (; extsBeans.size() > 0 && a < extsBeans.size(); a++) {
            if (agreementId.equals(extsBeans.get(a).getBasMeteId())) {
                extsBeans.get(a).setBasMeteId(agreementId);
                extsBeans.get(a).setParam(param);
                extsBeans.get(a).setRightValue(param);
                if (operator.length == 1) {
                    extsBeans.get(a).setOperator(operator[0]);
                } else {
                    extsBeans.get(a).setOperator("==");
                }
                break;
            }
        }
        // After the loop, a equals the list size only when no entry matched; a break leaves a
        // below the size.
        if (extsBeans.size() <= 0 || a >= extsBeans.size()) {
            ExtsBean extsBean = new ExtsBean();
            extsBean.setBasMeteId(agreementId);
            extsBean.setParam(param);
            extsBean.setRightValue(param);
            if (operator.length == 1) {
                extsBean.setOperator(operator[0]);
            } else {
                extsBean.setOperator("==");
            }
            extsBeans.add(extsBean);
        }
    }


    /**
     * Removes only the first entry with this basMeteId; an id that is not in the list changes
     * nothing.
     */
    protected void removeDeviceValue(String agreementId) {
        int a = 0;
        for (; extsBeans.size() > 0 && a < extsBeans.size(); a++) {
            if (agreementId.equals(extsBeans.get(a).getBasMeteId())) {
                extsBeans.remove(a);
                break;
            }
        }
    }


    /**
     * Copies the delay time of each incoming ext onto the fetched attribute with the same
     * basMeteId; attributes with no matching ext keep their own value.
     */
    private void attributeSetDeviceInfo() {
        if (deviceParam.getExts() != null && deviceParam.getExts().size() > 0) {
            Map<String, Integer> delayTimeMap = Stream.of(deviceParam.getExts()).collect(Collectors.toMap(ExtsBean::getBasMeteId, ExtsBean::getDelayTime));
            for (AttributeBean attributeBean : deviceInfo.getData().getAttribute()) {
                if (delayTimeMap.containsKey(attributeBean.getBasMeteId())) {
                    attributeBean.setDelayTime(delayTimeMap.get(attributeBean.getBasMeteId()));
                }
            }
        }
    }

    protected void setDelayTimeValue(TextView tv, int delayTimeType, int delayTime) {
        LogUtil.e("f setDelayTimeValue " + delayTimeType);
        // Type 0 shows the fixed "set delay" label, and every other type shows delayTime formatted
        // by TimeUtil.secondTurnTime.
        if (delayTimeType == 0) {
            tv.setText("设置延时");
        } else if (delayTimeType == 1) {
            tv.setText(TimeUtil.secondTurnTime(delayTime));
        } else {
            tv.setText(TimeUtil.secondTurnTime(delayTime));
        }
    }

    /**
     * 是否设置延时
     */
    public void onDelayOffClicked(String agreementId) {
        List<DeviceDelayModel> list = new ArrayList<>();
        for (ExtsBean exts : extsBeans) {
            if (exts.getBasMeteId().equals(agreementId)) {
                SetDelayListActivity.start(this, new DeviceDelayModel(exts.getBasMeteId(), exts.getDelayTime(), exts.getDelayTimeType()));
                break;
            }
        }
    }

    @OnClick(R2.id.dialog_close)
    public void onDialogCloseClicked() {
        finish();
    }

    @Optional
    @OnClick({R2.id.device_sure})
    public void onDeviceSureClicked() {

        // Without extras deviceParam is null, so no event is posted, but the screen still closes.
        if (deviceParam != null) {
            deviceParam.setExts(extsBeans);
            EventBus.getDefault().post(new DeviceSettingEvent(deviceParam));
        }
        finish();
    }

    @Override
    public void showLoadingDialog() {
        // The loading dialog is forwarded only when context is a BaseActivity; otherwise nothing
        // is shown.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoadingDialog();
        }
    }

    public void setWindowAnimations(int style) {
        this.style = style;
    }

    public int getWindowAnimations() {
        return style;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * The content height is the full screen height reported by DisplayUtil.
     */
    protected int contentHeight() {
        return DisplayUtil.getScreenHeight(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both toast methods show the failure icon.
     */
    public void showToast(String msg) {
        showToastErr(msg);
    }

    public void showToastErr(String msg) {
        ToastUtils.showToastLong(context, msg, R.mipmap.gsh_toast_fail);
    }


    /**
     * The default methods are empty, so a subclass overrides only the ones it needs; here only
     * onDeviceData is ever called.
     */
    public static abstract class OnDataCallbackListener {

        public void onDeviceData(Device deviceData) {
        }

        public void onSure(DeviceParam deviceParam) {
        }
    }
}
