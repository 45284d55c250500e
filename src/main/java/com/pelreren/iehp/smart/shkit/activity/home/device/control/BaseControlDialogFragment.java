/*
 * Base for a device-control dialog that appears as a full-width sheet at the bottom of the screen.
 * The lifecycle sets the order: onCreate registers on EventBus and reads the user info,
 * onCreateView inflates the subclass layout and binds views, and then initView reads the
 * DeviceParam from the arguments. onActivityCreated then runs initData, which loads device info
 * from the server in online mode, or from the local database otherwise. Subclasses supply the
 * layout and override hooks such as syncUi and contentHeight, and they send commands through
 * setDeviceControl. Node lists from local device files or from the EventBus keep onlineStatus and
 * the subclass UI in step.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.timing.DeviceTimingSettingActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils;
import com.pelreren.iehp.smart.shkit.database.entity.DeviceDataSheet;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeviceEditEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.OfflineDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply getLayoutResID, and the layout must contain the views bound below,
 * because initView writes to them without null checks.
 */
public abstract class BaseControlDialogFragment extends DialogFragment {

    /**
     * Keys into each node's hash map: TAG_ID holds the attribute identifier, and TAG_VALUE holds
     * its value as a string.
     */
    public static final String TAG_ID = "id";
    public static final String TAG_VALUE = "value";

    /**
     * Default listener whose methods are all no-ops; the network methods below take their own
     * listener as varargs and do not read this field.
     */
    protected OnDataCallbackListener onDataCallbackListener = new OnDataCallbackListener() {
    };
    protected Activity activity;
     /**
      * Made visible only for users who are not family managers; clicking it toggles the device's
      * common status.
      */
     @BindView(R2.id.img_common_set)  ImageView img_common_set;
    /**
     * Made visible only for family managers; elsewhere it is hidden.
     */
    @BindView(R2.id.enter_device)
    ImageView enterDevice;
    @BindView(R2.id.device_img)
    ImageView deviceImg;
    @BindView(R2.id.device_name)
    public TextView deviceName;
    /**
     * Released in onDestroyView after the root view is detached.
     */
    private Unbinder mUnbinder;
    protected View mRootView;
    /**
     * Both values are applied in onStart, so setWindowAnimations and setGravity take effect only
     * if called before the dialog starts.
     */
    private int style = R.style.DialogFragmentAnimation;
    private int gravity = Gravity.BOTTOM;

    //设备参数
    protected DeviceParam deviceParam;
    /**
     * Defaults to true; here it is read only by canTimingSet, so the timing button is updated only
     * while it is true.
     */
    protected boolean isOpen = true;
    /**
     * First set in initView from deviceParam, then possibly overwritten by syncOfflineStatus from
     * local or pushed node data.
     */
    protected boolean onlineStatus = true;
    /**
     * Starts as an empty object so it is not null before data loads; replaced by the server result
     * or filled from the database row.
     */
    protected DeviceInfo deviceInfo = new DeviceInfo();
    protected AppUserInfoBean.DataBean userInfo;
    /**
     * Derived from the device type in initView whenever arguments are present.
     */
    protected DevicesService.DEVICE_SIGN_TYPE deviceSignType = DevicesService.DEVICE_SIGN_TYPE.NORMAL_DEVICE;
    /**
     * Optional view: layouts without ll_offline leave it null, and every use checks for that.
     */
    LinearLayout llOffline;

    //定时相关
    protected boolean supportTiming = false;//是否支持定时
    /**
     * Stays false until server data arrives, then takes the value of supportTiming; while false,
     * setTimingEnable changes nothing.
     */
    protected boolean timingGet = false;//是否获取到定时状态
    /**
     * Looked up after initView and initListener run, so it is still null inside those methods.
     */
    protected TextView tvTiming;
    /**
     * Last time handed to setTimingEnable, reused when device data arrives.
     */
    protected float timingTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity is cached here for toasts, image loading and database access in the
        // callbacks below.
        super.onCreate(savedInstanceState);
        activity = getActivity();
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
        // Guarded because EventBus throws if the same subscriber registers twice; it is paired
        // with the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            // Clears the default dialog frame, and the transparent resource below then lets the
            // layout's own background show through.
            window.setBackgroundDrawable(null);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            window.setWindowAnimations(getWindowAnimations());
            attributes.gravity = getGravity();
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(R.color.transparent);
            DisplayMetrics dm = new DisplayMetrics();
            // Width is the full display width in pixels; height comes from contentHeight, which is
            // 470 dp converted to pixels unless a subclass overrides it.
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, contentHeight());
        }
    }

    public abstract int getLayoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Requested here because a window feature must be set before the dialog receives its
            // content view.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the dialog window draw under a translucent status bar.
            Objects.requireNonNull(dialog).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Inflated with no parent, so the root's layout params are not used; the window size is
        // set in onStart instead.
        mRootView = inflater.inflate(getLayoutResID(), null);
        // Binding must happen before initView, which writes to the bound views.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        initListener();
        // Found by id rather than bound, because not every layout has a timing view.
        tvTiming = mRootView.findViewById(R.id.tv_timing);
        return mRootView;
    }

    /**
     * Delegates to the host, which must be a BaseActivity; it does nothing once the fragment is
     * detached.
     */
    protected void showLoadingDialog() {
        BaseActivity ba = ((BaseActivity) getActivity());
        if (ba == null) {
            return;
        }
        ba.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        BaseActivity ba = ((BaseActivity) getActivity());
        if (ba == null) {
            return;
        }
        ba.dismissLoadingDialog();

    }

    public void initListener() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so deviceParam and the bound views are ready when data loads.
        initData();
    }

    /**
     * Order matters: deviceParam is read first because every later step uses it, and syncLocalData
     * runs before setOfflineVisible so that a status from local nodes decides the banner and the
     * toast.
     */
    public void initView() {
        Bundle arguments = getArguments();
        llOffline=mRootView.findViewById(R.id.ll_offline);
        if(llOffline!=null){
            llOffline.setOnClickListener(v -> onOfflineClick());
        }
        if (arguments != null) {
            deviceParam = (DeviceParam) arguments.getSerializable("deviceParam");
            deviceSignType = DeviceType.getDeviceSignType(deviceParam.getDeviceType());
        }
        // Records an analytics event each time a control dialog opens.
        MobclickAgent.onEvent(getActivity(),"sy_jrkzsb","首页_进入控制设备");
        deviceName.setText(deviceParam.getDeviceName());
       // Managers get the enter-device button, and other users get the common toggle with its icon
       // set from the current common status.
       if (SHUIKitImpl.getInstance().isFamilyManager()) {
           enterDevice.setVisibility(View.VISIBLE);
        } else {
           img_common_set.setVisibility(View.VISIBLE);
           setCommonUi();
           enterDevice.setVisibility(View.GONE);
        }
        // Online only when the status is exactly 1; for example 0 or null both give offline.
        onlineStatus = deviceParam.getOnlineStatus()!=null && deviceParam.getOnlineStatus()==1;
        syncLocalData();
        setOfflineVisible(!onlineStatus);
        toastOffline();
    }

    protected void onOfflineClick(){
        // Opens the offline help dialog with the device identifiers, then closes this dialog so
        // only the help remains.
        BaseOfflineHelpDialogFragment.newInstance(deviceParam.getDeviceId(),deviceParam.getDeviceSn(),
                deviceParam.getDeviceType(),deviceParam.getDeviceModel(),deviceParam.getAgreementId(),deviceParam.getManufacturerId())
                .show(getFragmentManager(),BaseOfflineHelpDialogFragment.class.getName());
        dismiss();
    }

    /**
     * When asked to show the banner, SBK devices still hide it, and other types show it only in
     * online mode; hiding always hides it.
     */
    protected void setOfflineVisible(boolean visible){
        if(llOffline!=null){
            if (visible) {
                if(deviceParam.getDeviceType()==DeviceType.SBK){
                    llOffline.setVisibility(View.GONE);
                }else{
                    llOffline.setVisibility(SHUIKitImpl.getInstance().getOnlineModeFlag()?View.VISIBLE:View.GONE);
                }
            }else{
                llOffline.setVisibility(View.GONE);
            }
        }
    }


    protected void toastOffline(){
        if (!onlineStatus) {
            ToastUtils.showToast(activity,activity.getString(R.string.device_offline_txt));
        }
    }


    /**
     * Called without a listener, so the varargs are empty and the listener callbacks in both
     * loaders are skipped.
     */
    public void initData() {
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            // 在线数据
            getDeviceData();
        } else {
            //离线数据
            setDeviceDataSheet();
        }
    }

    //设置是否显示定时时间
    protected void setTimingTimeVisible(boolean visible) {
        if (tvTiming != null) {
            // Shown only when the caller asks for it and the device supports timing.
            tvTiming.setVisibility(visible && supportTiming ? View.VISIBLE : View.GONE);
        }
    }

    //允许设置定时时间(只有开的时候才允许设置定时时间)
    protected boolean canTimingSet() {
        // Subclasses can override this to change when the timing button may be updated.
        return isOpen;
    }

    //设置定时时间按钮
    protected void setTimingEnable(boolean isTiming, float time) {
        // Stored even when the button is not updated, so the device-data callback can reuse it
        // later.
        timingTime = time;
        if (tvTiming != null && timingGet && canTimingSet()) {
            tvTiming.setVisibility(View.VISIBLE);
            int resId;
            // Active style: blue text and the open icon; for example a time of 2.5 shows
            // "2.5小时后关闭", and 0 or less shows "定时".
            if (isTiming) {
                tvTiming.setTextColor(ContextCompat.getColor(requireContext(), R.color.blueF3));
                resId = R.mipmap.ic_timing_open;
                if (time <= 0) {
                    tvTiming.setText("定时");
                } else {
                    tvTiming.setText(time + "小时后关闭");
                }
                tvTiming.setOnClickListener(v -> {
                    // Opens the timing screen with a flag for whether a timer is set (time > 0)
                    // and the current time; the result returns through onActivityResult.
                    DeviceTimingSettingActivity.start(null, this
                            , time > 0, time);
                });
            } else {
                resId = R.mipmap.ic_timing_close;
                tvTiming.setText("定时");
                tvTiming.setTextColor(ContextCompat.getColor(requireContext(), R.color.black66));
                // In the inactive style the listener is removed, so the button does nothing when
                // tapped.
                tvTiming.setOnClickListener(null);
            }
            Drawable dr = ContextCompat.getDrawable(requireContext(), resId);
            if (dr != null) {
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // the intrinsic size first.
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                tvTiming.setCompoundDrawables(null, null, dr, null);
            }
        }

    }

    /**
     * Requests device info for the current family; only a single passed listener is called, and
     * passing two or more skips the callback.
     */
    protected void getDeviceData(OnDataCallbackListener... onDataCallbackListener) {
        //获取设备信息
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId()
                , deviceParam.getAgreementId(), deviceParam.getManufacturerId(), deviceParam.getDeviceId(), new GetDeviceInfoCallBack() {
                    @Override
                    public void onSuccess(DeviceInfo info) {
                        // Without data, or once the dialog is closed (its views unbound), nothing
                        // is updated, and deviceInfo keeps its previous value.
                        if (!isAdded() || info.getData() == null) {
                            return;
                        }

                        if (!TextUtils.isEmpty(info.getData().getControlPicPath())) {
                            ImageLoader.with(activity).url(info.getData().getControlPicPath())
                                    .placeholder(R.mipmap.icon_device)
                                    .error(R.mipmap.icon_device).into(deviceImg);
                        } else {
                            deviceImg.setBackgroundResource(R.mipmap.icon_device);
                        }
                        // The new info replaces deviceInfo, and its common status is copied into
                        // deviceParam before the icon is refreshed.
                        deviceInfo = info;
                        deviceParam.setCommonStatus(info.getData().getCommonStatus());
                        setCommonUi();
                        if (onDataCallbackListener.length == 1) {
                            onDataCallbackListener[0].onDeviceDataCallback(info.getData());
                        }
                        // supportTiming must already be set by the subclass at this point; the
                        // button is then shown in active style with the last known time.
                        timingGet = supportTiming;
                        setTimingEnable(true, timingTime);
                    }

                    @Override
                    public void onError(Context context, DeviceInfo bean) {
                        ToastUtils.showToastLong(context, bean.getMsg());
                        // On code 92 the dialog posts "enterRoom:0" on the bus and closes if it is
                        // still added.
                        if (bean.getCode() == 92) {
                            EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
                            if (isAdded()) {
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (errCode == 29 || errCode == 117) {
                            OfflineDialogUtil.showAlertTipStatic(msg, activity);
                        } else if (errCode == 100) {
                            ToastUtils.showToastLong(activity, activity.getString(R.string.str_binding_offline_tip));
                        }
                        // Any failure closes the dialog, whatever the code, unless it is no longer
                        // added (closed, or its screen recreated). Codes 29 and 117 also show an
                        // alert, and code 100 shows the binding-offline tip.
                        if (isAdded()) {
                            dismiss();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Accepts only request code 10086 with data; a time of 0 or more is treated as timing on,
        // so -1 gives the inactive style and 0 gives the active style with "定时".
        if (resultCode == Activity.RESULT_OK && requestCode == 10086 && data != null) {
            float time = DeviceTimingSettingActivity.getTimingTimeResult(data);
            setTimingEnable(time >= 0, time);
        }
    }

    protected void setDeviceDataSheet(OnDataCallbackListener... onDataCallbackListener) {
        // Loads the local row for this device, copies its basic fields into a new Device and
        // stores that in deviceInfo.
        DeviceDataSheet deviceDataSheet = DaoUtils.getDeviceInstance(activity).queryDeviceByDeviceid(deviceParam.getDeviceId());
        Device device = new Device();
        device.setDeviceName(deviceDataSheet.getDeviceName());
        device.setDeviceSn(deviceDataSheet.getDeviceSn());
        device.setControlPicPath(deviceDataSheet.getControlPicPath());
        device.setDeviceId(deviceDataSheet.getDeviceId());
        deviceInfo.setData(device);
        deviceName.setText(deviceDataSheet.getDeviceName());

        if (onDataCallbackListener.length == 1) {
            // The listener gets a list parsed from the stored JSON before the guarded parse below
            // stores the attributes on the device.
            List<AttributeBean> attributeList = GsonUtil.jsonToList(deviceDataSheet.getAttributeList(),
                    new TypeToken<List<AttributeBean>>() {}.getType());
            onDataCallbackListener[0].onDeviceAttributeCallback(attributeList);
        }

        //保存属性信息
        try {
            // Parsed inside a try, so bad JSON leaves the device without attributes instead of
            // ending the load.
            if (deviceDataSheet.getAttributeList() != null && !deviceDataSheet.getAttributeList().isEmpty()) {
                List<AttributeBean> list = GsonUtil.jsonToList(deviceDataSheet.getAttributeList(), new TypeToken<List<AttributeBean>>() {}.getType());
                device.setAttribute(list);
            }
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(device.getControlPicPath())) {
            ImageLoader.with(activity).url(device.getControlPicPath())
                    .placeholder(R.mipmap.icon_device)
                    .error(R.mipmap.icon_device).into(deviceImg);
        } else {
            deviceImg.setBackgroundResource(R.mipmap.icon_device);
        }
    }

    /**
     * In non-online mode the command goes by WebSocket using only the SN; in online mode it goes
     * over HTTP for the current family. A single passed listener hears only of errors and
     * failures, not successes.
     */
    public void setDeviceControl(long deviceId, String deviceSn, String id, int value, OnDataCallbackListener... onDataCallbackListener) {
        MobclickAgent.onEvent(getActivity(), "device_kzdevice", "设备_设备控制");
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            WsManager.getInstance().setDeviceControl(deviceSn, id, value, new WsManager.WebSocketCallback() {
                @Override
                public void deviceControlCallback(int position, String deviceName) {
                }
            });
        } else {
            DevicesService.getInstance().deviceControl(userInfo.getCurrentFamilyId(), deviceId, deviceSn, id
                    , value, new BaseCallBack() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {

                        }

                        @Override
                        public void onError(Context context, BaseBean info) {
                            ToastUtils.showToastLong(context, info.getMsg());
                            try {
                                if (onDataCallbackListener.length == 1) {
                                    onDataCallbackListener[0].onDeviceControlCallback();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Code 92 posts the same "enterRoom:0" message as getDeviceData and
                            // closes the dialog.
                            if (info.getCode() == 92) {
                                EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
                                dismiss();
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            // Uses the same failure codes as getDeviceData, but here a failure
                            // leaves the dialog open.
                            if (errCode == 29 || errCode == 117) {
                                OfflineDialogUtil.showAlertTipStatic(msg, activity);
                            } else if (errCode == 100) {
                                ToastUtils.showToastLong(activity, activity.getString(R.string.str_binding_offline_tip));
                            }
                            try {
                                if (onDataCallbackListener.length == 1) {
                                    onDataCallbackListener[0].onDeviceControlCallback();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops node and edit events once the views are gone, even if the
        // fragment itself lives on.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mRootView != null) {
            // Detaches the root from its parent before unbinding.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            parent.removeView(mRootView);
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Reads the cached nodes for this device's SN; an empty or missing list leaves the status and
     * UI as they are.
     */
    public void syncLocalData() {
        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> nodeList = DeviceFileUtil.getDeviceLayerNode(deviceParam.getDeviceSn());
        if (nodeList != null && nodeList.size() > 0) {
            syncOfflineStatus(nodeList);
            syncUi(nodeList);
        }
    }

    /**
     * Generic types are erased, so EventBus delivers any posted List here; only the first node's
     * SN is compared with this device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> list) {
        if (list != null && list.size() > 0) {
            if (list.get(0).getDeviceSn().equals(deviceParam.getDeviceSn())) {
                syncOfflineStatus(list);
                syncUi(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeviceEditEvent(DeviceEditEvent event) {
        // Keeps the title in step when the device is renamed elsewhere; only the name is copied.
        if (deviceParam.getDeviceSn().equals(event.getDeviceParam().getDeviceSn())) {
            deviceParam.setDeviceName(event.getDeviceParam().getDeviceName());
            deviceName.setText(deviceParam.getDeviceName());
        }
    }

    /**
     * Scans for the node whose TAG_ID equals the fixed tag below and sets onlineStatus from its
     * value: "1" means online, anything else offline. If no node matches, onlineStatus keeps its
     * previous value. Only that node's TAG_VALUE is parsed with Integer.parseInt, so it must hold
     * an integer string. Only the field changes here; the offline banner and toast are not
     * refreshed.
     */
    protected void syncOfflineStatus(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> nodeList) {
        Object tagIdObj;
        // Local copy; the field is written only when a matching node is found.
        boolean onlineStatus = false;
        for (int i = 0; i < nodeList.size(); i++) {
            tagIdObj = nodeList.get(i).getHashMap().get(TAG_ID);
            if (tagIdObj != null && "026FFF00DE0001".equals(tagIdObj)) {
                int value = Integer.parseInt(nodeList.get(i).getHashMap().get(TAG_VALUE));
                onlineStatus = value == 1;
                this.onlineStatus = onlineStatus;
                break;
            }
        }
    }

    /**
     * Hook that does nothing by default; subclasses map nodes onto their controls. It runs after
     * syncOfflineStatus, so onlineStatus is already updated.
     */
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> nodeList) {

    }

    @OnClick(R2.id.close)
    public void onDialogCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.enter_device)
    public void onEnterDeviceClicked() {
        // Device settings open only in online mode; the dialog closes after launching them.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            EditDeviceActivity.start(activity, 1, deviceParam.getAgreementId(),
                    deviceParam.getManufacturerId(), deviceParam.getDeviceType(), deviceParam.getDeviceId(), null, true, deviceParam.isAllRoomEnter());
            dismiss();
        } else {
            ToastUtils.showToast(activity, getString(R.string.not_enter_device_setting));
        }
    }

    @OnClick(R2.id.img_common_set)
    public void onCommonClickClicked() {
          // Toggles between 0 and 1: 0 becomes 1 and 1 becomes 0, and any other value, such as 2,
          // becomes 1.
          setCommonDevice(((deviceParam.getCommonStatus() + 1)) % 2);
    }



    private void setCommonUi() {
        // Status 1 shows one icon, and any other value shows the other.
        img_common_set.setImageResource(deviceParam.getCommonStatus() == 1 ? R.mipmap.iv_yitianjia : R.mipmap.iv_zstianjia);
    }

    /**
     * The local status changes only after the server accepts the request; then a
     * HomeDeviceRefreshEvent goes to other subscribers and a toast shows the new state.
     */
    private void setCommonDevice(int commonState) {
        DevicesService.getInstance().setCommonDevice(userInfo.getCurrentFamilyId()
                , deviceParam.getDeviceSn(), commonState, deviceParam.getAgreementId(), new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        deviceParam.setCommonStatus(commonState);
                        EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                        setCommonUi();
                        if (commonState == 1) {
                            ToastUtils.showToastLongSuc(getContext(), "已推荐成功");
                        } else {
                            ToastUtils.showToastLongSuc(getContext(), "已取消推荐");
                        }
                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        // On error or failure the status and icon stay unchanged, and only the
                        // message is shown.
                        ToastUtils.showToast(getContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastUtils.showToast(getContext(), s);
                    }
                });

    }

    /**
     * Takes effect on the next onStart.
     */
    public void setWindowAnimations(int styleAnimation) {
        this.style = styleAnimation;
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
     * @return 内容高度
     */
    protected int contentHeight() {
        // Default height of 470 dp; subclasses override this for taller or shorter sheets.
        return DisplayUtil.dip2px(requireContext(), 470);
    }

    /**
     * Abstract with no-op defaults, so callers override only the callbacks they need.
     */
    public static abstract class OnDataCallbackListener {
        /**
         * Called from getDeviceData with the server's device data.
         */
        public void onDeviceDataCallback(Device device) {

        }

        /**
         * Called from setDeviceDataSheet with the attributes parsed from the local row.
         */
        public void onDeviceAttributeCallback(List<AttributeBean> attributeList) {

        }

        /**
         * Called after a control request returns an error or fails.
         */
        public void onDeviceControlCallback() {
        }
    }
}
