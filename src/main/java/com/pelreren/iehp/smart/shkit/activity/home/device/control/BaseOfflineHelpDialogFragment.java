/*
 * Shows a help sheet for an offline device, with different tip text for family managers and for
 * other members. newInstance packs the device identifiers into the fragment arguments, and
 * initView reads them back. For managers, initView also turns part of the tip into a link to the
 * device hint screen. initData runs only for managers. It fetches the device info and stores the
 * intro picture and model name that the link later passes on. The enter button opens the offline
 * help activity and closes the sheet.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.BaseSettingDialogFragment;
import com.pelreren.iehp.smart.shkit.base.BaseOfflineHelpActivity;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.OfflineDialogUtil;
import com.pelreren.iehp.smart.shkit.util.TextViewLinkUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.util.Objects;

public class BaseOfflineHelpDialogFragment extends BaseSettingDialogFragment {

  /**
   * Filled from the arguments in initView. Each stays at 0 or null if no arguments were set.
   */
  private long        deviceId;
  private String      deviceSn;
  private int         deviceType;
  private int         deviceModel;
  private int         agreementId;
  private int         manufacturerId;
  /**
   * introPic and deviceName are set only by the initData callback. They remain null until that
   * request succeeds with data, or for good for non-managers.
   */
  private String      introPic;
  private String      deviceName;
  @BindView(R2.id.tv_tip1)
  TextView   tvTip1;
  @BindView(R2.id.enter_device)
  ImageView enter_device;



  /**
   * The argument keys written here must match the keys read back in initView.
   */
  public static BaseOfflineHelpDialogFragment newInstance(
      long deviceId,String deviceSN, int deviceType, int deviceModel, int agreementId, int manufacturerId) {
    BaseOfflineHelpDialogFragment fragment = new BaseOfflineHelpDialogFragment();
    Bundle args = new Bundle();
    args.putLong("deviceId", deviceId);
    args.putString("deviceSn", deviceSN);
    args.putInt("deviceType", deviceType);
    args.putInt("deviceModel", deviceModel);
    args.putInt("agreementId", agreementId);
    args.putInt("manufacturerId", manufacturerId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutResID() {
    return R.layout.fragment_device_offline_help;
  }

  @Override
  protected int contentHeight() {
    // Height scales with screen width at a 940:750 ratio. For example, a 1080 px wide screen gives
    // 940 * 1080 / 750.0 = 1353.6, truncated to 1353.
    return (int) (940 * DisplayUtil.getScreenWidth(activity) / 750.0);
  }

  @Override
  public int getWindowAnimations() {
    return 0;
  }

  @Override
  public void initView() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      deviceId = bundle.getLong("deviceId");
      deviceSn = bundle.getString("deviceSn");
      deviceType = bundle.getInt("deviceType");
      deviceModel = bundle.getInt("deviceModel");
      agreementId = bundle.getInt("agreementId");
      manufacturerId = bundle.getInt("manufacturerId");
    }
    if (SHUIKitImpl.getInstance().isFamilyManager()){
      // Agreement 2 uses its own tip string and link range. Every other agreement uses the generic
      // offline tip.
      if (agreementId == 2){
        TextViewLinkUtil.getInstance().setTextviewLink(Objects.requireNonNull(getActivity()), tvTip1, getString(R.string.device_migu_offline_tip), 61, 72, new TextViewLinkUtil.LinkCallback() {
          @Override
          public void onLinkCallback() {
            dismiss();
            // The callback passes the current introPic and deviceName. If the user taps before
            // initData's request returns, both are still null.
            DeviceHintActivity.start(activity, deviceType, deviceModel, agreementId, manufacturerId, deviceName, "", introPic,true);
          }
        });
      }else{
        TextViewLinkUtil.getInstance().setTextviewLink(Objects.requireNonNull(getActivity()), tvTip1, getString(R.string.device_offline_tip), 63, 74,  new TextViewLinkUtil.LinkCallback() {
          @Override
          public void onLinkCallback() {
            dismiss();
            DeviceHintActivity.start(activity, deviceType, deviceModel, agreementId, manufacturerId, deviceName, "", introPic,true);
          }
        });
      }
    }else {
      if (agreementId == 2){
        // Non-managers get plain text with no link, and initData never fetches device info for
        // them.
        tvTip1.setText(getString(R.string.device_migu_offline_tip_not_owner));
      }else{
        tvTip1.setText(getString(R.string.device_offline_tip_not_owner));
      }
    }

    // The help activity is started before dismiss(), while requireContext() can still reach the
    // attached context.
    enter_device.setOnClickListener(v -> {
      BaseOfflineHelpActivity.start(requireContext(), deviceSn, manufacturerId, agreementId, deviceName, deviceId);
      dismiss();
    });
  }

  @Override
  public void initData() {
    // Returns early for non-managers, because only the manager link uses the fetched picture and
    // name.
    if (!SHUIKitImpl.getInstance().isFamilyManager()){
      return;
    }
    DevicesService.getInstance()
        .getDeviceInfo(userInfo.getCurrentFamilyId(), agreementId, manufacturerId, deviceId, new GetDeviceInfoCallBack() {
          @Override
          public void onSuccess(DeviceInfo bean) {
            // A response without data leaves introPic and deviceName unchanged.
            if(bean.getData()==null)
              return;
            introPic = bean.getData().getIntroPic();
            deviceName = bean.getData().getModelNameDesc();
          }

          @Override
          public void onError(Context context, DeviceInfo bean) {
            ToastUtils.showToastLong(context, bean.getMsg());
          }

          @Override
          public void onFailure(int stateCode, String msg) {
            // Codes 29 and 117 show an alert with the server message. Code 100 shows the network
            // error toast. In every case, including other codes, the sheet is then dismissed.
            switch (stateCode) {
              case 29:
              case 117:
                OfflineDialogUtil.showAlertTipStatic(msg, activity);
                break;
              case 100:
                ToastUtils.showToastLong(activity, activity.getString(R.string.net_error_tip));
                break;
            }
            dismiss();
          }
        });
  }
}
