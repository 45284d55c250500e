/*
 * Opens the settings screen for one device chosen while building a scene or a linkage, and relays
 * results that come back from plugin screens. Each public entry sets the page type, stores the
 * context and fragment manager, and turns its input into a Device. It then passes that Device to
 * transformation, which builds a DeviceParam and chooses either a plugin or a built-in settings
 * activity. The page type is shared state, read when choosing the screen and sent as the param's
 * auto type, so each entry sets it before converting. The instance registers on HermesEventBus
 * when built and stays registered until destroy is called.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.syvito.base.PluginLoadActivity;
import com.syvito.utils.CommonHelper;
import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.AirBoxSensorSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.AirConditionLinkageSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.AirConditionSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.CurtainSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.DimmerLinkageSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.DimmerSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.DoubleCurtainSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.FloorHeatingLinkageSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.FloorHeatingSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.MonitoringPanelLinkageSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.NewWindLinkageSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.NewWindSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.OutletSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.SmartLockLinkageActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.SwitchSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.TemHumSensorSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.TwoStatusSensorSettingActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror.SmartMirrorSettingActivity;
import com.pelreren.iehp.smart.shkit.bean.ConditionBean;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shkit.eventbus.DeviceSettingEvent;
import com.pelreren.iehp.smart.shkit.eventbus.linkage.LinkageSettingEvent;
import com.pelreren.iehp.smart.shkit.util.DeviceTypeUtils;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class JumpToDevice {

  /**
   * Context and fragment manager from the latest entry call; transformation and startPlugin read
   * context, so setBasicData must run before them.
   */
  private Context context;
  private FragmentManager fm;
  /**
   * Per-instance id built from the nano time, the default toString and a random UUID; it is handed
   * to plugins and compared in onLinkageSetting so only events answering this instance are
   * relayed.
   */
  private String uuid;
  /**
   * Page type of the current request: 0 or 1 selects the linkage-style screens, while
   * LINKAGE_EXECUTE or SCENE_EXECUTE select the plain ones; it also becomes the DeviceParam auto
   * type.
   */
  private int PAGE_TYPE = 0;

  private static final int MANDATORY = 0;
  private static final int OPTIONAL = 1;
  public static final int LINKAGE_EXECUTE = 2;
  public static final int SCENE_EXECUTE = 3;


  public JumpToDevice() {
    HermesEventBus.getDefault().register(this);
    uuid = String.valueOf(System.nanoTime()).concat(toString()).concat(UUID.randomUUID().toString());
  }

  /**
   * Must be called when the owner is done with this object; otherwise it keeps receiving
   * LinkageSettingEvent.
   */
  public void destroy() {
    HermesEventBus.getDefault().unregister(this);
  }

  private void setBasicData(Context context, FragmentManager fragmentManager) {
    this.context = context;
    this.fm = fragmentManager;
  }

  public void sceneToFragment(final Context context, final Device bean,
                              final FragmentManager fm) {
    // Scene requests use the given device directly, so its own fields, including commonStatus,
    // reach the DeviceParam unchanged.
    PAGE_TYPE = SCENE_EXECUTE;
    setBasicData(context, fm);
    transformation(bean);
  }

  public void linkageToFragment(final Context context, final FragmentManager fm,
                                final MotionBean bean) {
    // LINKAGE_EXECUTE is neither 0 nor 1, so this path opens the plain settings activities, for
    // example AirConditionSettingActivity rather than AirConditionLinkageSettingActivity.
    PAGE_TYPE = LINKAGE_EXECUTE;
    setBasicData(context, fm);
    Device device = setDevice(bean.getDeviceType(), bean.getId(), bean.getDeviceSn(), bean.getName(), bean.getDeviceModel(), bean.getDisturbState(),
            bean.getExts(), bean.getManufacturerId(), bean.getAgreementId(), bean.getRemoteId(), bean.getValidateCode());
    transformation(device);
  }

  public void linkageToFragment(final Context context, final FragmentManager fm,
                                final ConditionBean conditionBean, int executeType) {
    // The caller's executeType picks the screen family: 0 or 1 opens the linkage variants and any
    // other value opens the plain ones; on this path the device's disturb state is set to
    // MANDATORY.
    PAGE_TYPE = executeType;
    setBasicData(context, fm);
    Device device = setDevice(conditionBean.getDeviceType(), conditionBean.getDeviceId(), conditionBean.getDeviceSn(), conditionBean.getName(),
            conditionBean.getDeviceModel(), MANDATORY, conditionBean.getExts(), conditionBean.getManufacturerId(), conditionBean.getAgreementId(),
            conditionBean.getRemoteId(), conditionBean.getParentDeviceSn());
    transformation(device);
  }

  /**
   * Builds a fresh Device from loose fields so that bean-based requests can go through the same
   * transformation as device-based ones; values are stored as given, with no defaults applied
   * here.
   */
  private Device setDevice(int deviceType, long deviceId, String deviceSn, String deviceName, int deviceModel, int status, List<ExtsBean> exts,
                           int manufacturerId, int agreementId, String remoteId, String parentDeviceSn) {
    Device device = new Device();
    device.setDeviceName(deviceName);
    device.setDeviceId(deviceId);
    device.setDeviceModel(deviceModel);
    device.setDeviceSn(deviceSn);
    device.setDeviceType(deviceType);
    device.setDeviceModel(deviceModel);
    device.setDisturbState(status);
    device.setManufacturerId(manufacturerId);
    device.setAgreementId(agreementId);
    device.setRemoteId(remoteId);
    device.setParentDeviceSn(parentDeviceSn);
    // A null or empty exts list leaves the device's exts unset; otherwise the device gets the
    // result of FileUtil.deepCopy instead of the caller's list.
    if (exts != null && exts.size() > 0) {
      device.setExts(FileUtil.deepCopy(exts));
    }
    return device;
  }


  /**
   * 将device的配置转换为DeviceParam后跳转设置界面
   */
  private void transformation(Device device) {
    DeviceParam deviceParams = new DeviceParam();
    deviceParams.setDeviceType(device.getDeviceType());
    deviceParams.setDeviceId(device.getDeviceId());
    deviceParams.setDeviceSn(device.getDeviceSn());
    deviceParams.setDeviceModel(device.getDeviceModel());
    deviceParams.setDeviceName(device.getDeviceName());
    deviceParams.setCommonStatus(device.getCommonStatus());
    // A manufacturer or agreement id of 0 is sent as 1; for example, manufacturerId 0 becomes 1
    // while 5 stays 5. The Device keeps the raw value, and the plugin target is built from that
    // raw value.
    deviceParams.setManufacturerId(device.getManufacturerId() == 0 ? 1 : device.getManufacturerId());
    deviceParams.setAgreementId(device.getAgreementId() == 0 ? 1 : device.getAgreementId());
    deviceParams.setAutoType(PAGE_TYPE);
    deviceParams.setParentDeviceSn(device.getParentDeviceSn());
    // Same rule as in setDevice: exts are copied over only when present and non-empty.
    if (device.getExts() != null && device.getExts().size() > 0) {
      deviceParams.setExts(FileUtil.deepCopy(device.getExts()));
    }

    toDialogFragment(device, deviceParams);
  }


  /**
   * 类型为254且型号为负数的设备不进入设置界面
   */
  private void toDialogFragment(Device device, DeviceParam deviceParam) {
    int deviceType = device.getDeviceType();

    if (deviceType == DeviceType.INFRARED && device.getDeviceModel() < 0) {
      return;
    }

    boolean isOpenPlugin = false;
    // The target combines type, model and the raw manufacturer and agreement ids; it is used both
    // for the plugin check just below and for the plugin fallback at the end.
    String pluginTaget = CommonHelper.makeTarget(device.getDeviceType(), device.getDeviceModel(), device.getManufacturerId(), device.getAgreementId());
    //如果是插件设备，则直接启动插件
    if (CommonHelper.isPlugin(CommonHelper.getENTER_ID_LINK(), pluginTaget, device)) {
      // A plugin match takes priority over every built-in screen below, even for types that have
      // one.
      startPlugin(pluginTaget, device, deviceParam);
      return;
    }
    //真正的链接设置界面
    Intent intent = null;


    //AUTO_TYPE为0或1时进入联动设置界面
    boolean isMandatory = PAGE_TYPE == MANDATORY || PAGE_TYPE == OPTIONAL;
    // AIRCONDITION, NEWWIND, FLOORHEATING and DIMMER each have two screens chosen by isMandatory;
    // the types after them open a single screen whatever the page type.
    if (deviceType == DeviceType.AIRCONDITION) {
      intent = new Intent(context, isMandatory ? AirConditionLinkageSettingActivity.class : AirConditionSettingActivity.class);
    } else if (deviceType == DeviceType.NEWWIND) {
      intent = new Intent(context, isMandatory ? NewWindLinkageSettingActivity.class : NewWindSettingActivity.class);
    } else if (deviceType == DeviceType.FLOORHEATING) {
      intent = new Intent(context, isMandatory ? FloorHeatingLinkageSettingActivity.class : FloorHeatingSettingActivity.class);
    } else if (deviceType == DeviceType.DIMMER) {
      intent = new Intent(context, isMandatory ? DimmerLinkageSettingActivity.class : DimmerSettingActivity.class);
    } else if (deviceType == 0 || deviceType == 1
            || deviceType == 2 || deviceType == DeviceType.THREE_WAY_SWITCH_FROM_CC) {
      intent = new Intent(context, SwitchSettingActivity.class);
    } else if (deviceTypeIsMonitorPanel(deviceParam)) {
      intent = new Intent(context, MonitoringPanelLinkageSettingActivity.class);
    } else if (deviceTypeIsSmartLock(deviceParam)) {
      intent = new Intent(context, SmartLockLinkageActivity.class);
    } else if (deviceType == DeviceType.CURTAINMOTOR || deviceType == DeviceType.ONE_CURTAIN) {
      intent = new Intent(context, CurtainSettingActivity.class);
    } else if (deviceType == DeviceType.TWO_CURTAIN) {
      intent = new Intent(context, DoubleCurtainSettingActivity.class);
    } else if (deviceType == DeviceType.OUTLET || deviceType == DeviceType.OUTLET_NO_USB) {
      intent = new Intent(context, OutletSettingActivity.class);
    } else if (DeviceTypeUtils.Companion.isSecondStatusSensorDevice(deviceType)) {
      intent = new Intent(context, TwoStatusSensorSettingActivity.class);
    } else if (deviceParam.getDeviceType() == DeviceType.TEMHUMSENSOR) {
      intent = new Intent(context, TemHumSensorSettingActivity.class);
    } else if (deviceParam.getDeviceType() == DeviceType.AIRBOX) {
      intent = new Intent(context, AirBoxSensorSettingActivity.class);
    } else if (deviceParam.getDeviceType() == DeviceType.SOSBUTTON) {
      // SOSBUTTON cannot be picked: a long toast is shown and neither a screen nor a plugin opens.
      ShadowToast.show(Toast.makeText(context, "紧急按钮不可再选", Toast.LENGTH_LONG));
      return;
    } else if (deviceType == DeviceType.SMART_MIRROR) {
      intent = new Intent(context, SmartMirrorSettingActivity.class);
      // Besides the deviceParam that every built-in screen gets, only the smart mirror screen also
      // receives the page type as an extra.
      intent.putExtra("pageType", PAGE_TYPE);
    } else if (deviceType == DeviceType.INFRARED && device.getDeviceModel() < 0) {
      return;
    } else {
      // A type with no built-in screen falls back to the plugin, even though the isPlugin check
      // above did not match.
      isOpenPlugin = true;
    }
    // Here intent is null only on the fallback path, since every other branch either sets it or
    // returns.
    if (intent != null) {
      intent.putExtra("deviceParam", deviceParam);
      context.startActivity(intent);
    }

    if (isOpenPlugin) {
      startPlugin(pluginTaget, device, deviceParam);
    }
  }

  private boolean deviceTypeIsMonitorPanel(DeviceParam deviceParam) {
    return deviceParam.getDeviceType() == DeviceType.MONITORING_PANEL;
  }

  private boolean deviceTypeIsSmartLock(DeviceParam deviceParam) {
    return deviceParam.getDeviceType() == DeviceType.SMART_LOCK;
  }

  private void startPlugin(String pluginTaget, Device device, DeviceParam deviceParam) {
    Bundle bundle = new Bundle();
    // The plugin receives the raw Device, the converted DeviceParam and this instance's uuid; its
    // LinkageSettingEvent must carry that uuid for onLinkageSetting to relay the result.
    bundle.putSerializable("GSH_KEY_DEVICE_BEAN", device);
    bundle.putSerializable("GSH_KEY_DEVICE_PARAMS", deviceParam);
    bundle.putString("GSH_KEY_UUID", uuid);
    PluginLoadActivity.startPlugin(context, CommonHelper.getENTER_ID_LINK(), pluginTaget, bundle);
  }



  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLinkageSetting(LinkageSettingEvent event) {
    // Events that carry another instance's uuid are ignored, so several live JumpToDevice objects
    // each relay only their own result; a match is reposted as a DeviceSettingEvent on the default
    // EventBus.
    if (event.uuid.equals(uuid)) {
      EventBus.getDefault().post(new DeviceSettingEvent(event.deviceParam));
    }
  }

}
