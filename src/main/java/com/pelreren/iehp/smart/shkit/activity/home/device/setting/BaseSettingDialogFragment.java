/*
 * Shows a device's settings in a bottom dialog and hands the edited settings back to the caller
 * through a listener. The lifecycle sets the order: onCreate stores the activity and userInfo, and
 * onCreateView inflates getLayoutResID, binds the views and runs initView. onActivityCreated then
 * fetches the device info, and onStart sizes and positions the window. On confirm, some device
 * types have extsBeans filtered and reordered, and the setDeviceDelayTime hook runs. deviceParam
 * then carries the list to onDataCallbackListener.onSure before the dialog is dismissed.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSettingDialogFragment extends DialogFragment {

    /**
     * Captured in onCreate, and later used for image loading, the timeout toast and contentHeight.
     */
    protected Activity activity;
    @BindView(R2.id.device_name) protected TextView deviceName;
    @BindView(R2.id.device_sure) TextView deviceSure;
    @BindView(R2.id.device_img) ImageView deviceImg;
    TextView tvDelayOff;

    /***
     * Container View
     */
    protected View mRootView;// 根View
    /**
     * Set when the views are bound in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;

    /**
     * Set through setOnDataCallbackListener; while it is null, confirming only dismisses and never
     * writes extsBeans onto deviceParam.
     */
    protected OnDataCallbackListener onDataCallbackListener;

    protected AppUserInfoBean.DataBean userInfo;
    protected DeviceParam deviceParam;
    protected DeviceInfo deviceInfo;

    private int style = R.style.gsh_anim_bottom;
    private int gravity = Gravity.BOTTOM;
    //自动化开关
    protected boolean isOpen = true;

    /**
     * May be swapped for a new filtered list by amendNewWindData or amendData when the user
     * confirms.
     */
    protected List<ExtsBean> extsBeans = new ArrayList<>();
    protected DevicesService.DEVICE_SIGN_TYPE deviceSignType = DevicesService.DEVICE_SIGN_TYPE.NORMAL_DEVICE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used without a null check here.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);

            WindowManager.LayoutParams lp = window.getAttributes();
            // 此处可以设置dialog显示的位置

            window.setWindowAnimations(getWindowAnimations());
            // Animation and gravity come from the overridable getters, so setWindowAnimations and
            // setGravity take effect only if called before onStart.
            lp.gravity = getGravity();
            window.setAttributes(lp);
            // The window then gets a transparent background, the full parent width and a height of
            // contentHeight().
            window.setBackgroundDrawableResource(R.color.gsh_color_transparent);
            // 获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 设置Dialog的宽、高和位置
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contentHeight());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog can be cancelled with back or an outside touch. Its title feature is
        // requested here, before the dialog's content is set, which requestWindowFeature requires.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            //无标题
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the dialog window gets a translucent status bar.
            Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Inflated with no parent; onDestroyView later detaches it from whatever parent it was
        // given.
        mRootView = inflater.inflate(getLayoutResID(), null);
        // Binding has to come before initView, because initView writes into deviceName and
        // deviceSure.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        initListener();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after onCreateView, so deviceParam from initView is already set when the
        // fetch starts.
        initData();
    }

    /**
     * init
     */
    public void initView() {
        // Unlike the activity, there is no requireNonNull here: missing "deviceParam" arguments
        // fail with a NullPointerException at getDeviceType.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            deviceParam = (DeviceParam) bundle.getSerializable("deviceParam");

            deviceSignType = DeviceType.getDeviceSignType(deviceParam.getDeviceType());
            deviceName.setText(deviceParam.getDeviceName());
        }
        // The confirm button is made visible even when no arguments were passed.
        deviceSure.setVisibility(View.VISIBLE);
    }

    public void initListener() {
    }

    public void initData() {
        getDeviceData();
    }

    /**
     * Follows the same callback contract as the activity version and also loads the device's
     * control picture.
     */
    protected void getDeviceData(OnDataCallbackListener... onDataCallbackListener) {
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), deviceParam.getAgreementId(), deviceParam
                .getManufacturerId(), deviceParam.getDeviceId(), new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(final DeviceInfo deviceInfo) {
                if (deviceInfo.getData() == null) {
                    return;
                }
                BaseSettingDialogFragment.this.deviceInfo = deviceInfo;
                attributeSetDeviceInfo();
                // A non-empty control picture path is loaded into deviceImg with the placeholder
                // shown while loading and on error. With an empty path the placeholder becomes the
                // background instead. Nothing happens when deviceImg is not bound.
                if (deviceImg != null && !TextUtils.isEmpty(deviceInfo.getData().getControlPicPath())) {
                    ImageLoader.with(activity)
                            .url(deviceInfo.getData().getControlPicPath())
                            .placeholder(R.mipmap.gsh_scene_bg_placeholder)
                            .error(R.mipmap.gsh_scene_bg_placeholder)
                            .into(deviceImg);
                } else if (deviceImg != null) {
                    deviceImg.setBackgroundResource(R.mipmap.gsh_scene_bg_placeholder);
                }
                if (onDataCallbackListener.length == 1) {
                    onDataCallbackListener[0].onDeviceData(deviceInfo.getData());
                }
            }

            @Override
            public void onError(Context context, DeviceInfo deviceInfo) {
                ToastUtils.showToastLong(context, deviceInfo.getMsg());
                // Only code 92 posts the "enterRoom:0" message and dismisses the dialog; any other
                // error just shows the message.
                if (deviceInfo.getCode() == 92) {
                    EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
                    dismiss();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Every failure dismisses the dialog, and only errorCode 100 adds the timeout
                // toast first.
                if (errorCode == 100) {
                    ToastUtils.showToastLong(activity, activity.getString(R.string.gsh_request_timeout));
                }
                dismiss();
            }
        });
    }

    /**
     * 设置数值
     */
    protected void setDeviceValue(String agreementId, String param, String... operator) {
        // Updates the entry with this basMeteId or appends one, writing param as both param and
        // rightValue. The operator defaults to "==" unless exactly one is given. Example:
        // ("X","1") on an empty list appends {X, 1, 1, ==}.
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
     * Removes only the first entry with this id.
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
     * 重新设置数据顺序
     */
    private void amendNewWindData() {
        List<ExtsBean> amendBeanList = new ArrayList<>();
        for (ExtsBean bean : extsBeans) {
            if (isOpen && bean.getBasMeteId().equals("040007000B0001")) {
                amendBeanList.add(0, bean);
            }
            if (bean.getBasMeteId().equals("040007000B0002")) {
                amendBeanList.add(bean);
            }
        }
        extsBeans = amendBeanList;
    }

    /**
     * 重新设置数据顺序
     */
    private void amendData() {
        List<ExtsBean> amendBeanList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String agreementId;
            if (i == 0) {
                agreementId = "04030000050001";
            } else if (i == 1) {
                agreementId = "03030000070001";
            } else if (i == 2) {
                agreementId = "04030000090001";
            } else {
                agreementId = "04030000050002";
            }
            for (ExtsBean bean : extsBeans) {
                if (bean.getBasMeteId().equals(agreementId)) {
                    amendBeanList.add(bean);
                    break;
                }
            }
        }
        extsBeans = amendBeanList;
    }

    /**
     * Copies the incoming delay time onto the fetched attribute with the same basMeteId.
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

    @OnClick(R2.id.dialog_close)
    public void onDialogCloseClicked() {
        dismiss();

    }

    @OnClick({R2.id.device_sure})
    public void onDeviceSureClicked() {
        // The device type chooses which reordering runs, and other types keep their order.
        // setDeviceDelayTime runs afterwards, so it sees the final list.
        if (deviceParam.getDeviceType() == DeviceType.NEWWIND) {
            amendNewWindData();
        } else if (deviceParam.getDeviceType() == DeviceType.AIRCONDITION) {
            amendData();
        } else if (deviceParam.getDeviceType() == DeviceType.SMART_MIRROR) {
            dataMerge();
        }
        setDeviceDelayTime();
        if (onDataCallbackListener != null) {
            deviceParam.setExts(extsBeans);
            onDataCallbackListener.onSure(deviceParam);
        }
        dismiss();
    }

    /**
     * Empty hook that runs only for SMART_MIRROR before the listener is told; subclasses override
     * it to merge their data.
     */
    public void dataMerge() {

    }


    /**
     * The layout resource that onCreateView inflates.
     */
    public abstract int getLayoutResID();

    /**
     * Empty hook called on confirm just before extsBeans is copied onto deviceParam.
     */
    public void setDeviceDelayTime() {

    }

    protected void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    protected void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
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
     * The height is the screen width scaled by 940/750 and truncated to an int. Example: a width
     * of 1080 gives 1080*940/750.0 = 1353.6, so the height is 1353.
     */
    protected int contentHeight() {
        return (int) (DisplayUtil.getScreenWidth(activity) * 940 / 750.0d);
    }

    /**
     * 销毁View
     */
    @Override
    public void onDestroyView() {
        // Removes the root view from its parent before the bindings are cleared and the view is
        // destroyed.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }

    public void showToast(String msg) {
        showToastErr(msg);
    }

    public void showToastErr(String msg) {
        // Uses the fragment's current context, which is null once the fragment is detached.
        ToastUtils.showToastLong(getContext(), msg, R.mipmap.gsh_toast_fail);
    }

    public void setOnDataCallbackListener(OnDataCallbackListener listener) {
        this.onDataCallbackListener = listener;
    }

    /**
     * A non-static inner class, so each listener instance is created through an existing fragment
     * instance. Only onSure is called from this class.
     */
    public abstract class OnDataCallbackListener {

        public void onDeviceData(Device deviceData) {
        }

        public void onSure(DeviceParam deviceParam) {
        }
    }
}
