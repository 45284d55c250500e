/*
 * A TV-box variant of the infrared control dialog that reuses the base dialog and supplies its own
 * layout. On initView it fixes switchStatus to "1". On initData it requests the device's full info
 * from DevicesService for the current family, and on success it replaces infraredInfoBean with the
 * server's version while keeping the local device id. A failure with code 100 shows an offline
 * toast.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.os.Bundle;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

public class InfraredTvBoxDialogSettingFragment extends BaseInfraredControlDialogFragment {


    /**
     * The bean is stored as a serializable argument under "infraredInfoBean", so it is kept across
     * fragment recreation rather than being passed through a constructor.
     */
    public static InfraredTvBoxDialogSettingFragment newInstance(InfraredInfoBean infraredInfoBean) {
        InfraredTvBoxDialogSettingFragment control = new InfraredTvBoxDialogSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("infraredInfoBean", infraredInfoBean);
        control.setArguments(bundle);
        return control;
    }

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView, so this value overrides anything the base class assigned
        // during its own setup.
        switchStatus = "1";
    }

    @Override
    public void initData() {
        getInfraredDevicesByPId();
    }

    private void getInfraredDevicesByPId() {
        // The request is keyed by the current family id plus the bean's agreement, manufacturer
        // and device ids, so the bean must already be filled in from the arguments before initData
        // runs.
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getDeviceId(), new GetDeviceInfoCallBack() {
                    @Override
                    public void onSuccess(DeviceInfo deviceInfo) {

                        // 重置设备信息对象
                        long deviceId =  infraredInfoBean.getDeviceId();
                        // The server object replaces the whole bean, which would lose the local
                        // device id. It is read beforehand and written back just after the model
                        // string is blanked.
                        infraredInfoBean = deviceInfo.getData().toInfraredInfoBean();
                        infraredInfoBean.setDeviceModelStr("");
                        infraredInfoBean.setDeviceId(deviceId);
                        infraredInfoBean.setWhatDevice(2);
                        infraredInfoBean.setDeviceMangerEnter(false);

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // Only code 100 gives the user feedback; any other failure code leaves the
                        // bean as it was, with no message.
                        if(code == 100){
                            ToastUtils.showToastLong(getActivity(), getString(R.string.infrared_device_offline));
                        }
                    }
                    @Override
                    public void onError(Context context, DeviceInfo deviceInfo) {

                    }
                });
    }

    @Override
    public int getLayoutResID() {
        // Supplies the TV-box layout to the base class. Its ids must match those used by the view
        // binding.
        return R.layout.infrared_tv_box_dialog_view;
    }
}
