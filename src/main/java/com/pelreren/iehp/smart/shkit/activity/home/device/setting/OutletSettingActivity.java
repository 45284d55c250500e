/*
 * Drives the settings screen for a power outlet device: the user ticks the socket output and, on
 * the variant that has one, the USB output, then picks on or off for each. initView first shows or
 * hides the USB row by device type and tags each tick box with an id string. Only then does it
 * restore earlier choices from the exts list, matching those tags against each entry's
 * getBasMeteId. Clicks route through onViewClicked to the inherited setDeviceValue and
 * removeDeviceValue, keyed by the same tags, and setViewAlpha refreshes dimming and visibility
 * after each change. initData fetches the device to show the outputs' names, and onActivityResult
 * applies a delay handed back from another screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.bean.DeviceDelayModel;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

/**
 * 插座设置界面
 */
public class OutletSettingActivity extends BaseSettingActivity {

  @BindView(R2.id.tv_switch_socket_name)
  TextView tvSwitchSocketName;
  /**
   * Its tag, set in initTagData, is the id string that keys every read and write for the socket
   * output.
   */
  @BindView(R2.id.iv_socket_check)
  CheckBox ivSocketCheck;
  @BindView(R2.id.cb_socket_open)
  CheckBox cbSocketOpen;
  @BindView(R2.id.cb_socket_close)
  CheckBox cbSocketClose;
  @BindView(R2.id.tv_socket_delay_off)
  TextView tvSocketDelayOff;
  /**
   * Divider hidden together with the USB row on OUTLET_NO_USB.
   */
  @BindView(R2.id.view_line)
  View viewLine;
  @BindView(R2.id.tv_switch_usb_name)
  TextView tvSwitchUsbName;
  /**
   * Its tag stays null on OUTLET_NO_USB, which initButton checks before comparing.
   */
  @BindView(R2.id.iv_usb_check)
  CheckBox ivUsbCheck;
  @BindView(R2.id.cb_usb_open)
  CheckBox cbUsbOpen;
  @BindView(R2.id.cb_usb_close)
  CheckBox cbUsbClose;
  @BindView(R2.id.tv_usb_delay_off)
  TextView tvUsbDelayOff;
  @BindView(R2.id.cl_socket)
  ConstraintLayout clSocket;
  @BindView(R2.id.cl_usb)
  ConstraintLayout clUsb;

  @Override
  public int getLayoutId() {
    return R.layout.actiivty_device_outlet_setting_layout;
  }

  @Override
  public void initView() {
    super.initView();
    initSwitchData();
    // Tags must be in place before initButton, which reads ivSocketCheck's tag without a null
    // check.
    initTagData();
    // Without saved entries the boxes keep their layout defaults, and setViewAlpha is not run
    // here.
    if (deviceParam.getExts() != null) {
      extsBeans = deviceParam.getExts();
      initButton();
    }
  }

  @Override
  public void initData() {
    // The callback only renames the two rows from the loaded Device; checked states are left as
    // they are.
    getDeviceData(new OnDataCallbackListener() {
      @Override
      public void onDeviceData(Device device) {
        setSwitchName(device);
      }
    });
  }

  private void initSwitchData() {
    // For any other device type neither branch runs, and the layout's own visibility stays.
    if (deviceParam.getDeviceType() == DeviceType.OUTLET) {
      clUsb.setVisibility(View.VISIBLE);
    } else if (deviceParam.getDeviceType() == DeviceType.OUTLET_NO_USB) {
      clUsb.setVisibility(View.GONE);
      viewLine.setVisibility(View.GONE);
    }
  }

  private void initTagData() {
    // The same id strings are matched again in setSwitchName, so a change here must be made there
    // too; on OUTLET_NO_USB ivUsbCheck gets no tag.
    if (deviceParam.getDeviceType() == DeviceType.OUTLET) {
      ivSocketCheck.setTag("04005100060001");
      ivUsbCheck.setTag("04005100060002");
    } else if (deviceParam.getDeviceType() == DeviceType.OUTLET_NO_USB) {
      ivSocketCheck.setTag("04005200060001");
    }
  }

  private void initButton() {
    // Each saved entry is matched to at most one output by id. A match ticks that output's box,
    // shows its stored delay, and checks open when getRightValue is "1", close otherwise; for
    // example, "0" checks close.
    for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
      if (ivSocketCheck.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
        setDelayTimeValue(tvSocketDelayOff, extsBeans.get(i).getDelayTimeType(),
            extsBeans.get(i).getDelayTime());
        ivSocketCheck.setChecked(true);
        cbSocketOpen.setChecked(extsBeans.get(i).getRightValue()
            .equals(String.valueOf(1)));
        cbSocketClose.setChecked(!extsBeans.get(i).getRightValue()
            .equals(String.valueOf(1)));
      } else if (ivUsbCheck.getTag() != null
          && ivUsbCheck.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
        setDelayTimeValue(tvUsbDelayOff, extsBeans.get(i).getDelayTimeType(),
            extsBeans.get(i).getDelayTime());
        ivUsbCheck.setChecked(true);
        cbUsbOpen.setChecked(extsBeans.get(i).getRightValue()
            .equals(String.valueOf(1)));
        cbUsbClose.setChecked(!extsBeans.get(i).getRightValue()
            .equals(String.valueOf(1)));
      }
    }

    // Runs once after the loop so the dimming reflects every restored entry.
    setViewAlpha();
  }

  /**
   * 设置 Alpha
   */
  private void setViewAlpha() {
    // An unticked output's name drops to 0.3 opacity and its open, close and delay views are
    // hidden.
    tvSwitchSocketName.setAlpha(ivSocketCheck.isChecked() ? 1.0f : 0.3f);
    cbSocketOpen.setVisibility(ivSocketCheck.isChecked() ? View.VISIBLE : View.GONE);
    cbSocketClose.setVisibility(ivSocketCheck.isChecked() ? View.VISIBLE : View.GONE);
    tvSocketDelayOff.setVisibility(ivSocketCheck.isChecked() ? View.VISIBLE : View.GONE);

    tvSwitchUsbName.setAlpha(ivUsbCheck.isChecked() ? 1.0f : 0.3f);
    cbUsbOpen.setVisibility(ivUsbCheck.isChecked() ? View.VISIBLE : View.GONE);
    cbUsbClose.setVisibility(ivUsbCheck.isChecked() ? View.VISIBLE : View.GONE);
    tvUsbDelayOff.setVisibility(ivUsbCheck.isChecked() ? View.VISIBLE : View.GONE);

    // For ticked outputs setDelayVisibility runs after the delay view was made visible above, so
    // it has the last word on that view.
    if (ivSocketCheck.isChecked()) {
      setDelayVisibility(tvSocketDelayOff, ivSocketCheck.getTag().toString());
    }

    if (ivUsbCheck.isChecked()) {
      setDelayVisibility(tvUsbDelayOff, ivUsbCheck.getTag().toString());
    }
  }

  private void setSwitchName(Device device) {
    // A null attribute list leaves the layout's text; attributes with other ids are ignored, and
    // the socket id of either outlet type names the socket row.
    if (device.getAttribute() != null) {
      for (AttributeBean bean : device.getAttribute()) {
        if ("04005100060001".equals(bean.getBasMeteId())
            || "04005200060001"
            .equals(bean.getBasMeteId())) {
          tvSwitchSocketName.setText(bean.getMeteName());
        } else if ("04005100060002".equals(bean.getBasMeteId())) {
          tvSwitchUsbName.setText(bean.getMeteName());
        }
      }
    }
  }

  /**
   * 控件Click
   */
  @OnClick({R2.id.iv_socket_check,
      R2.id.cb_socket_open,
      R2.id.cb_socket_close,
      R2.id.iv_usb_check,
      R2.id.cb_usb_open,
      R2.id.cb_usb_close})
  public void onViewClicked(View view) {
    int id = view.getId();
    // A CheckBox toggles itself before its click listener runs, so setCheckView reads the new
    // state.
    if (id == R.id.iv_socket_check) {
      setCheckView(ivSocketCheck);
    } else if (id == R.id.iv_usb_check) {
      setCheckView(ivUsbCheck);
    } else if (id == R.id.cb_socket_open) {
      setSwitchView(true);
    } else if (id == R.id.cb_socket_close) {
      setSwitchView(false);
    } else if (id == R.id.cb_usb_open) {
      setUSBSwitchView(true);
    } else if (id == R.id.cb_usb_close) {
      setUSBSwitchView(false);
    }
  }

  /**
   * 执行 checkBox Click
   */
  private void setCheckView(CheckBox view) {
    // Ticking stores the output's id with "1" through setDeviceValue; unticking passes the id to
    // removeDeviceValue.
    if (view.isChecked()) {
      setDeviceValue(view.getTag().toString(), "1");
    } else {
      removeDeviceValue(view.getTag().toString());
    }

    // Re-run so the row's dimming and visibility follow the new tick state.
    setViewAlpha();
  }

  /**
   * 插座开关设置
   */
  private void setSwitchView(boolean isOpen) {
    // Setting both boxes keeps open and close exclusive even though each toggled itself on click;
    // for example, clicking an already checked open box leaves it checked and close unchecked.
    cbSocketOpen.setChecked(isOpen);
    cbSocketClose.setChecked(!isOpen);

    if (cbSocketOpen.isChecked()
        || cbSocketClose.isChecked()) {
      // Stores "1" for open and "0" for close, keyed by the socket tick box's tag.
      setDeviceValue(ivSocketCheck.getTag().toString(),
          cbSocketOpen.isChecked() ? String.valueOf(1)
              : String.valueOf(0));
    }
  }

  /**
   * USB开关设置
   */
  private void setUSBSwitchView(boolean isOpen) {
    cbUsbOpen.setChecked(isOpen);
    cbUsbClose.setChecked(!isOpen);

    if (cbUsbClose.isChecked()
        || cbUsbOpen.isChecked()) {
      // Same value scheme as the socket, keyed by ivUsbCheck's tag, which only the OUTLET type
      // sets.
      setDeviceValue(ivUsbCheck.getTag().toString(),
          cbUsbOpen.isChecked() ? String.valueOf(1)
              : String.valueOf(0));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles only request code 888 with data present, and only when an exts list was taken in
    // initView.
    if (requestCode == 888 && data != null
        && extsBeans != null) {
      // The result is applied only when getAutoType returns 2; other values leave the screen
      // unchanged.
      if (deviceParam.getAutoType() == 2) {
        DeviceDelayModel blindModel = (DeviceDelayModel) data
            .getSerializableExtra("itemAttribute");
        for (ExtsBean item : extsBeans) {
          // Each entry whose id matches the returned id takes the new delay time and type, so the
          // list held here carries the change.
          if (item.getBasMeteId().equals(blindModel.getBasMeteId())) {
            item.setDelayTime(blindModel.getDelayTime());
            item.setDelayTimeType(blindModel.getDelayType());
          }

          // The delay text of the row whose tag matches is refreshed; for example, a model
          // carrying the socket's id updates tvSocketDelayOff.
          if (ivSocketCheck.getTag().toString().equals(blindModel.getBasMeteId())) {
            setDelayTimeValue(tvSocketDelayOff, blindModel.getDelayType(), blindModel.getDelayTime());
          } else if (ivUsbCheck.getTag().toString().equals(blindModel.getBasMeteId())) {
            setDelayTimeValue(tvUsbDelayOff, blindModel.getDelayType(), blindModel.getDelayTime());
          }
        }
      }
    }
  }
}
