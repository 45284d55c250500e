/*
 * Shows an air-conditioner remote as a dialog of eleven image buttons, and sends the learned
 * infrared key behind a pressed button through KKService. initView collects the buttons into views
 * and greys them all out when offline. initData then either fetches device info from
 * DevicesService or uses the learn keys already held in infraredInfoBean, and setButtonStatus
 * turns those keys into keyIds and disables any button with no learned key. onViewClicked needs
 * keyIds: while it is still null, the click is parked in clickViewWhenKeyEmptyReGet, the data is
 * loaded again, and a successful fetch replays that click.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.KKService;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 自定义空调dialog
 */

public class InfraredStudyAirDialogFragment extends BaseInfraredControlDialogFragment {

    /**
     * Each button is matched to a learned key by String.valueOf of its view tag, both in
     * setButtonStatus and when a key is sent; a button with no tag compares as the text "null".
     */
    @BindView(R2.id.switch_on)
    ImageButton switchOnBtn;
    @BindView(R2.id.switch_off)
    ImageButton switchOffBtn;
    @BindView(R2.id.temp_sub)
    ImageButton tempSubBtn;
    @BindView(R2.id.temp_add)
    ImageButton tempAddBtn;
    @BindView(R2.id.cool)
    ImageButton coolBtn;
    @BindView(R2.id.heat)
    ImageButton heatBtn;
    @BindView(R2.id.dry)
    ImageButton dryBtn;
    @BindView(R2.id.wind)
    ImageButton windBtn;
    @BindView(R2.id.low_wind)
    ImageButton lowBtn;
    @BindView(R2.id.mid_wind)
    ImageButton middleBtn;
    @BindView(R2.id.high_wind)
    ImageButton highBtn;
    /**
     * Learned key ids parsed from the learn keys JSON. This stays null until setButtonStatus gets
     * a non-empty string, and while it is null a click reloads data instead of sending.
     */
    private List<String> keyIds;
    /**
     * Built in initView and read by setButtonStatus, so initView must have run before the learn
     * keys are applied.
     */
    private View[] views;
    //点击按钮缺少设备信息时重新获取数据
    private View clickViewWhenKeyEmptyReGet = null;

    /**
     * The bean travels in the argument bundle under the key "infraredInfoBean".
     */
    public static InfraredStudyAirDialogFragment newInstance(InfraredInfoBean infraredInfoBean) {
        InfraredStudyAirDialogFragment fragment = new InfraredStudyAirDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("infraredInfoBean", infraredInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // The order only matters for iteration; every button is treated the same way.
        views = new View[]{switchOnBtn, switchOffBtn, tempSubBtn, tempAddBtn, coolBtn, heatBtn, dryBtn, windBtn, lowBtn, middleBtn, highBtn};
        for (View view : views) {
            // When offline, every button is disabled and drawn at 30% opacity. When online, all
            // start enabled, and setButtonStatus may dim some of them later.
            view.setAlpha(onlineStatus ? 1f : 0.3f);
            view.setEnabled(onlineStatus);
        }
    }

    @Override
    public void initData() {
        // Entering from home reloads device info from the server; otherwise the learn keys the
        // bean already carries are used directly.
        if (infraredInfoBean.isHomeEnter()) {
            getInfraredDevicesByPId();
        } else {
            setButtonStatus(infraredInfoBean.getLearnKeys());
        }

    }

    /**
     * Fetches device info for the current family and for the bean's agreement, manufacturer and
     * device ids, then replaces infraredInfoBean with a bean built from the response.
     */
    private void getInfraredDevicesByPId() {
        showLoadingDialog();
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getDeviceId(), new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo infraredInfoData) {
                dismissLoadingDialog();
                // The device id is saved before the bean is replaced, so the new bean keeps the id
                // this request was made for.
                long deviceId = infraredInfoBean.getDeviceId();
                infraredInfoBean = infraredInfoData.getData().toInfraredInfoBean();
                infraredInfoBean.setDeviceModelStr("");
                infraredInfoBean.setDeviceId(deviceId);
                infraredInfoBean.setDeviceMangerEnter(false);
                infraredInfoBean.setBindRemoteId("");
                // Only once keyIds has been rebuilt can the parked click get past the null check
                // in onViewClicked.
                setButtonStatus(infraredInfoBean.getLearnKeys());
                // A click that arrived while keyIds was null is replayed once and then cleared.
                // Because it is cleared after the call, any click the replay itself parks is
                // dropped too.
                if (clickViewWhenKeyEmptyReGet != null) {
                    onViewClicked(clickViewWhenKeyEmptyReGet);
                    clickViewWhenKeyEmptyReGet = null;
                }
            }

            @Override
            public void onError(Context context, DeviceInfo infraredInfoData) {
                dismissLoadingDialog();
                ToastUtils.showToast(getActivity(), infraredInfoData.getMsg());
                // On an error the parked click is dropped, so the user has to press the button
                // again.
                clickViewWhenKeyEmptyReGet = null;
            }

            @Override
            public void onFailure(int error, String data) {
                // Only status 100 shows the timeout toast; any other failure code just closes the
                // loading dialog.
                if (error == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
                clickViewWhenKeyEmptyReGet = null;
            }
        });
    }

    /**
     * Sends a single key. The button's tag string is the key id, and it goes out with the bean's
     * parent device serial, device type, agreement, manufacturer and remote ids.
     */
    private void remoteControl(View view) {
        try {
            // An analytics event is logged for every control attempt, before the request is made.
            MobclickAgent.onEvent(getActivity(), "device_kzdevice", "设备_设备控制");
            KKService.getInstance().remoteControl(userInfo.getCurrentFamilyId(), infraredInfoBean.getParentDeviceSn(), infraredInfoBean.getKkDeviceType(),
                    infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), 3, infraredInfoBean.getRemoteId(),
                    "", String.valueOf(view.getTag()), "", new BaseCallBack() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Context context, BaseBean baseBean) {
                            dismissLoadingDialog();
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                        }

                        @Override
                        public void onFailure(int statusCode, String errorMsg) {
                            if (statusCode == 100) {
                                ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                            }
                            dismissLoadingDialog();
                        }
                    });
        } catch (Exception e) {
            // An exception while building or sending the request only closes the loading dialog;
            // no message is shown.
            dismissLoadingDialog();
        }
    }

    private void setButtonStatus(String learnKeys) {
        // Null or empty learn keys leave keyIds unchanged, so the buttons keep the state initView
        // gave them.
        if (TextUtils.isEmpty(learnKeys)) {
            return;
        }
        keyIds = GsonUtil.jsonToList(learnKeys, new TypeToken<List<String>>() {
        }.getType());
        // Example: for learn keys ["a","b"], a button tagged "c" is disabled and dimmed, while
        // buttons tagged "a" or "b" keep their current state. This loop never re-enables a button
        // that was disabled for being offline.
        for (View view : views) {
            if (!keyIds.contains(String.valueOf(view.getTag()))) {
                view.setEnabled(false);
                view.setAlpha(0.3f);
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_infrared_study_air;
    }

    /**
     * Handles all eleven buttons. A click before the keys are known triggers a reload, and a known
     * but unlearned key only shows a toast saying it has not been learned.
     */
    @OnClick({R2.id.switch_on, R2.id.switch_off, R2.id.temp_sub, R2.id.temp_add, R2.id.cool, R2.id.heat, R2.id.dry, R2.id.wind, R2.id.low_wind, R2.id.mid_wind, R2.id.high_wind})
    public void onViewClicked(View view) {
        if (keyIds == null) {
            clickViewWhenKeyEmptyReGet = view;
            initData();
            return;
        }
        if (keyIds.contains(String.valueOf(view.getTag()))) {
            remoteControl(view);
        } else {
            ToastUtils.showToast(getActivity(), "该控制键未学习!");
        }
    }

}
