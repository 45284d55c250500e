/*
 * Provides a bottom-anchored dialog base for controlling an infrared device. The arguments supply
 * an InfraredInfoBean, and onCreateView inflates the subclass layout, binds views and runs
 * initView. onActivityCreated then fetches device detail to refresh the "common" flag before the
 * subclass initData runs. A whatDevice of 0 shows the edit entry or the common toggle; any other
 * value shows a confirm button that packs the protected status strings into a DeviceParam for the
 * data callback listener. Dismissing through dismiss() or onDismiss notifies the dismiss listener
 * at most once.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseOfflineHelpActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.DialogLoad;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 红外设备控制公共基类弹框
 */
public abstract class BaseInfraredControlDialogFragment extends DialogFragment {

    /**
     * Captured in onCreate and used for toasts, for starting activities and for measuring screen
     * width in contentHeight.
     */
    protected Activity activity;
    /**
     * Animation style and gravity are read in onStart, so the setters must be called before the
     * dialog starts to take effect.
     */
    private int style = R.style.gsh_anim_bottom;
    private int gravity = Gravity.BOTTOM;
    /**
     * root
     */
    protected View mRootView;
    /**
     * Set in onCreateView and released in onDestroyView; the binding throws if it is unbound
     * twice.
     */
    private Unbinder mUnbinder;
    /**
     * Created lazily by showLoadingDialog and reused for later requests.
     */
    protected DialogLoad dialogLoad;
    @BindView(2973)
    ImageView img_common_set;
    /**
     * Not bound by annotation; it is looked up from the root view only when the device is offline,
     * and a layout may lack it.
     */
    LinearLayout llOffline;

    @BindView(2741)
    TextView deviceName;

    @BindView(2815)
    ImageView enterDevice;

    @BindView(2748)
    TextView deviceSure;
    @BindView(2738)
    ImageView deviceImg;

    /**
     * 红外设备信息
     */
    protected InfraredInfoBean infraredInfoBean;

    /**
     * Read by onViewClicked to build the scene condition; they stay null unless assigned
     * elsewhere.
     */
    protected String switchStatus;
    protected String keyParams;
    protected String tempStatus;
    protected String windSpeedStatus;
    protected String modeStatus;

    /**
     * 用户信息
     */
    protected AppUserInfoBean.DataBean userInfo;
    /**
     * 在线状态，默认是在线
     */
    protected boolean onlineStatus = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Read once here; its current family id is sent with both the detail request and the
        // common-device request.
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width fills the screen and the height comes from contentHeight. The background is
        // cleared and then set transparent, so only the layout's own background shows.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            // Animation and gravity come from overridable getters, defaulting to the bottom style
            // and Gravity.BOTTOM.
            window.setWindowAnimations(getWindowAnimations());
            params.gravity = getGravity();
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.gsh_color_transparent);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setLayout(metrics.widthPixels, contentHeight());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog closes on back and on outside touch; the title feature must be requested
            // before content is set.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Inflated without a parent, so the window size set in onStart governs the dialog's
        // dimensions.
        mRootView = inflater.inflate(getLayoutResID(), null);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // initView runs after binding so it can use the bound views; it also reads the arguments
        // that set infraredInfoBean.
        initView();
        initListener();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView, so infraredInfoBean has already been read from the
        // arguments when the request below uses its ids.
        super.onActivityCreated(savedInstanceState);
        getInfraredDevicesInfo();
        initData();
    }

    /**
     *  获取红外设备详情
     */
    private void getInfraredDevicesInfo() {
        // Requests device detail with the family, agreement, manufacturer and device ids; on
        // success only the common status is copied into the bean.
        showLoadingDialog();
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(),
                infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getDeviceId(), new GetDeviceInfoCallBack() {
                    @Override
                    public void onSuccess(DeviceInfo deviceInfo) {
                        dismissLoadingDialog();
                        infraredInfoBean.setCommonStatus(deviceInfo.getData().getCommonStatus());
                        // The view may already be unbound if the response arrives after
                        // onDestroyView, so the icon update is skipped then.
                        if (img_common_set != null) {
                            setCommonUi();
                        }
                    }

                    @Override
                    public void onError(Context context, DeviceInfo deviceInfo) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(getActivity(), deviceInfo.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Only status code 100 shows a timeout toast; other failures just close
                        // the loading dialog.
                        if (statusCode == 100) {
                            ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                        }
                        dismissLoadingDialog();
                    }
                });

    }


    /**
     * 获取布局id
     */
    public abstract int getLayoutResID();

    /**
     * 初始化UI界面
     */
    public void initView() {
        // Precondition: the arguments carry the bean under "infraredInfoBean", because the lines
        // below dereference it directly.
        Bundle bundle = getArguments();
        if (null != bundle) {
            infraredInfoBean = (InfraredInfoBean) bundle.getSerializable("infraredInfoBean");
        }
        // For whatDevice 0, family managers get the edit entry while other users get the
        // common-toggle icon showing the current status. Any other value shows only the confirm
        // button.
        if (infraredInfoBean.getWhatDevice() == 0) {
            MobclickAgent.onEvent(getActivity(), "sy_jrkzsb", "首页_进入控制设备");
            if(SHUIKitImpl.getInstance().isFamilyManager()) {
                enterDevice.setVisibility(View.VISIBLE);
            } else {
                img_common_set.setVisibility(View.VISIBLE);
                setCommonUi();
                enterDevice.setVisibility(View.GONE);
            }
            deviceSure.setVisibility(View.GONE);
        } else {
            enterDevice.setVisibility(View.GONE);
            deviceSure.setVisibility(View.VISIBLE);
        }
        deviceName.setText(infraredInfoBean.getDeviceName());
        // A null status or any value other than 1 counts as offline, so 0 and 2 both show the
        // offline tip.
        onlineStatus = null != infraredInfoBean.getOnlineStatus() && infraredInfoBean.getOnlineStatus() == 1;
        if (!onlineStatus) {
            ToastUtils.showToast(activity, activity.getString(R.string.device_offline_tip));
            // ll_offline is optional; layouts without it only show the toast.
            llOffline = mRootView.findViewById(R.id.ll_offline);
            if (llOffline != null) {
                llOffline.setVisibility(View.VISIBLE);
                llOffline.setOnClickListener(v -> onOfflineClick());
            }
        }
    }

    /**
     * Status 1 shows the "on" icon; every other value, including 0, shows "off".
     */
    private void setCommonUi() {
        img_common_set.setImageResource(infraredInfoBean.getCommonStatus() == 1 ? R.mipmap.ir_common_on : R.mipmap.ir_common_off);
    }

    /**
     * 初始化业务数据
     */
    public void initData() {
    }

    /**
     * 初始化监听事件
     */
    public void initListener() {

    }

    @OnClick(2973)
    public void onCommonClickClicked() {
        // Flips between 0 and 1: (0+1)%2 = 1 and (1+1)%2 = 0. The bean itself changes only after
        // the server confirms.
        setCommonDevice((infraredInfoBean.getCommonStatus() + 1) % 2);
    }

    /**
     * On success, the bean, the home list (via HomeDeviceRefreshEvent) and the icon update
     * together. On error or failure, a message is toasted and the bean keeps its old state.
     */
    private void setCommonDevice(int commonState) {
        DevicesService.getInstance().setCommonDevice(userInfo.getCurrentFamilyId(), infraredInfoBean.getDeviceSn(), commonState,infraredInfoBean.getAgreementId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                infraredInfoBean.setCommonStatus(commonState);
                EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                setCommonUi();
                if(commonState == 1) {
                    ToastUtils.showToastLongSuc(getContext(), "已推荐成功");
                } else {
                    ToastUtils.showToastLongSuc(getContext(), "已取消推荐");
                }

            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                ToastUtils.showToast(getContext(), baseBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getContext(), error_msg);
            }
        });
    }

    @OnClick(2756)
    public void onDialogCloseClicked() {
        dismiss();
    }

    @OnClick(2815)
    public void onEnterDeviceClicked() {
        // Editing is allowed only in online mode; the dialog closes either way.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            // Marks the bean as an existing device rather than a new addition before opening the
            // edit screen.
            infraredInfoBean.setAddInfrared(false);
            EditInfraredDeviceActivity.start(activity, infraredInfoBean);
        } else {
            ToastUtils.showToast(activity, getString(R.string.offline_mode_unsupported));
        }
        dismiss();
    }

    @OnClick(2748)
    public void onViewClicked() {
        // Without a listener nothing is built and the dialog just closes.
        if (onDataCallbackListener != null) {
            DeviceParam deviceParam = new DeviceParam();
            deviceParam.setDeviceId(infraredInfoBean.getDeviceId());
            deviceParam.setDeviceType(DeviceType.INFRARED);
            deviceParam.setDeviceName(infraredInfoBean.getDeviceName());
            deviceParam.setDeviceSn(infraredInfoBean.getDeviceSn());
            deviceParam.setCommonStatus(infraredInfoBean.getCommonStatus());
            deviceParam.setParentDeviceSn(infraredInfoBean.getParentDeviceSn());
            deviceParam.setAutoType(2);
            deviceParam.setAllRoomEnter(false);
            // whatDevice 1 adds one entry comparing keyParams. whatDevice 2 adds a power entry
            // only when switchStatus is non-empty. Any other value leaves the list empty.
            List<ExtsBean> arrayList = new ArrayList<>();
            if (infraredInfoBean.getWhatDevice() == 1) {
                ExtsBean extsBean = new ExtsBean();
                extsBean.setBasMeteId(String.valueOf(infraredInfoBean.getRemoteId()));
                extsBean.setRightValue(keyParams);
                extsBean.setOperator("==");
                extsBean.setParam("1");
                // When the switch reads "关", the explain text is that alone. Otherwise it joins
                // switch, temperature, mode and wind in that order, e.g. "S", "T", "M", "W" give
                // "S|T|M|W".
                if ("关".equalsIgnoreCase(switchStatus)) {
                    extsBean.setExplain(switchStatus);
                } else {
                    extsBean.setExplain(switchStatus + "|" + tempStatus + "|" + modeStatus + "|" + windSpeedStatus);
                }
                arrayList.add(extsBean);
            } else if (infraredInfoBean.getWhatDevice() == 2 && !TextUtils.isEmpty(switchStatus)) {
                ExtsBean extsBean = new ExtsBean();
                extsBean.setBasMeteId(String.valueOf(infraredInfoBean.getRemoteId()));
                extsBean.setParam(String.valueOf(1));
                // Here the raw switch status is the compared value, unlike whatDevice 1, which
                // compares keyParams.
                extsBean.setRightValue(switchStatus);
                extsBean.setOperator(1 + "");
                extsBean.setExplain("电源");
                arrayList.add(extsBean);
            }
            deviceParam.setExts(arrayList);
            onDataCallbackListener.onSure(deviceParam);
        }
        dismiss();
    }

    protected void onOfflineClick() {
        // Subclasses may override this; the default opens offline help with the bean's serial,
        // manufacturer, agreement, name and device id.
        BaseOfflineHelpActivity.start(getActivity(), infraredInfoBean.getDeviceSn(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getDeviceName(), true, infraredInfoBean.getDeviceId());
    }


    public void setWindowAnimations(int style) {
        // Only takes effect if called before onStart applies it.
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

    protected int contentHeight() {
        // The height scales with screen width by 940/750; for example, a width of 1080 gives
        // 1080*940/750.0 = 1353.6, truncated to 1353.
        return (int) (DisplayUtil.getScreenWidth(activity) * 940 / 750.0);
    }

    protected void showLoadingDialog() {
        try {
            // Creates the loading dialog once and shows it only if it is not already visible; any
            // exception while showing is ignored.
            if (dialogLoad == null) {
                dialogLoad = new DialogLoad(getActivity());
            }
            if (!dialogLoad.isShowing()) {
                dialogLoad.showDialog(R.string.gsh_loading);
            }
        } catch (Exception ex) {
        }
    }

    protected void dismissLoadingDialog() {
        try {
            // Does nothing when the dialog was never created or is already hidden; exceptions are
            // ignored.
            if (null != dialogLoad && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both dismissal paths call the listener; callDismissListener clears it after the first
        // call.
        callDismissListener();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        callDismissListener();
    }

    private void callDismissListener() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Clearing after notifying means a listener fires at most once, even though dismiss() and
        // onDismiss can both run.
        dismissListener = null;
    }

    @Override
    public void onDestroyView() {
        // Detaches the root view from its parent before the bindings are cleared.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // Unbinding nulls the bound fields, which is why the detail callback checks img_common_set
        // for null.
        mUnbinder.unbind();
        dismissLoadingDialog();
        super.onDestroyView();
    }

    //--------------------数据回调---------------------------
    protected OnDataCallbackListener onDataCallbackListener;

    /**
     * Receives the DeviceParam built by the confirm button; it must be set before that click to
     * get a result.
     */
    public void setOnDataCallbackListener(OnDataCallbackListener onDataCallbackListener) {
        this.onDataCallbackListener = onDataCallbackListener;
    }

    /**
     * A non-static inner abstract class with empty defaults, so callers override only what they
     * need, and each instance needs an enclosing dialog.
     */
    public abstract class OnDataCallbackListener {
        public void onSure(DeviceParam deviceParam) {

        }

        public void onDeviceData(Device device) {
        }
    }

    /**
     * Cleared after its first notification by callDismissListener.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
