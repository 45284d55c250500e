/*
 * Runs an air-conditioner control dialog: device reports arriving in syncUi become view state, and
 * taps and drags become commands sent through controlAir to setDeviceControl. The fields isOpen
 * and onlineStatus, together with mode, fan, currentTemp and isDehumidifierOrSendWind, are shared
 * by every method, and refreshUi rebuilds visibility and enabled state from them. refreshUi always
 * ends by calling chooseMode and then chooseWind, and both of those end in setAirState, which
 * rewrites the status line. Temperature is mapped onto the arc's 0–100 progress over the range
 * minTemp..maxTemp by setProgress, and mapped back by the arc listener in initListener.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc;
import com.pelreren.iehp.smart.shkit.view.seekarc.tip.SeekArcTipView;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are filled by the matching _ViewBinding and are null before binding and after
 * unbind; isOpen, onlineStatus and deviceName are inherited from the base dialog.
 */
public class AirConditionControlDialogFragment extends BaseControlDialogFragment {

	//UI
	@BindView(R2.id.device_switch)
	ImageView deviceSwitch;
	@BindView(R2.id.img_minus)
	ImageView img_minus;
	@BindView(R2.id.img_add)
	ImageView img_add;

	@BindView(R2.id.seekArc)
	SeekArc seekArc;

	@BindView(R2.id.tv_temp)
	TextView tv_temp;
	@BindView(R2.id.tempUnit)
	TextView tempUnit;

	@BindView(R2.id.img_refrigeration)
	ImageView img_refrigeration;
	@BindView(R2.id.img_heating)
	ImageView img_heating;
	@BindView(R2.id.img_dehumidifier)
	ImageView img_dehumidifier;
	@BindView(R2.id.img_send_wind)
	ImageView img_send_wind;

	@BindView(R2.id.device_switch_open)
	ImageView deviceSwitchOpen;
	@BindView(R2.id.gp_switch)
	Group gp_switch;

	@BindView(R2.id.sb_wind_speed)
	SeekBar sb_wind_speed;

	@BindView(R2.id.tv_air_mode)
	TextView tv_air_mode;

	@BindView(R2.id.seek_tip)
	SeekArcTipView seek_tip;

	@BindView(R2.id.img_seek_tip)
	ImageView img_seek_tip;
	@BindView(R2.id.img_seek_bg_tip)
	ImageView img_seek_bg_tip;
	@BindView(R2.id.img_low_wind_speed_tip)
	ImageView img_low_wind_speed_tip;
	@BindView(R2.id.img_high_wind_speed_tip)
	ImageView img_high_wind_speed_tip;

	@BindView(R2.id.gp_open)
	Group gp_open;

	/**
	 * Keys read from each third-layer node's hash map in syncUi to get the attribute id and its
	 * reported value.
	 */
	public static final String TAG_ID = "id";

	public static final String TAG_VALUE = "value";

	/**
	 * Also the value sent when the arc is released; 26 is the fallback whenever a temperature
	 * falls outside minTemp..maxTemp.
	 */
	private int currentTemp = 26;//摄氏度
	/**
	 * -1 means no temperature has been saved; refreshUi(true) writes this on close and reads it
	 * back on open.
	 */
	private int saveCurTempWhenClose = -1;
	/**
	 * Default bounds, replaced in setView by the temperature attribute's limits when that
	 * attribute has a config value.
	 */
	private int minTemp = 16;
	private int maxTemp = 32;
	//1低风速  2中风速 3高风速
	private int fan = 0;
	//03制冷  04制热  08除湿  07通风
	private int mode = 0;
	/**
	 * Set by chooseMode for modes 8 and 7 while open and online, and by the open click; refreshUi
	 * uses it to disable the arc and the plus and minus buttons.
	 */
	private boolean isDehumidifierOrSendWind = false;

	/**
	 * The param goes into the arguments Bundle under "deviceParam", which the framework keeps when
	 * the fragment is recreated.
	 */
	public static AirConditionControlDialogFragment newInstance(DeviceParam param) {
		AirConditionControlDialogFragment f = new AirConditionControlDialogFragment();
		Bundle b = new Bundle();
		b.putSerializable("deviceParam", param);
		f.setArguments(b);
		return f;
	}

	@Override
	public int getLayoutResID() {
		return R.layout.dfg_control_air_condition;
	}

	/**
	 * In online mode the device is fetched and its result reaches setView through
	 * onDataCallbackListener; otherwise setDeviceDataSheet is called instead.
	 */
	@Override
	public void initData() {
		supportTiming = true;
		if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
			getDeviceData(onDataCallbackListener);
		} else {
			setDeviceDataSheet();
		}
	}

	/**
	 * Applies reported attribute values to the UI. A node without an id is skipped. A missing or
	 * non-numeric value throws only on a node whose id is handled here.
	 */
	@Override
	protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodes) {
		for (int i = 0; i < thirdLayerNodes.size(); i++) {
			Object basMeteId = thirdLayerNodes.get(i).getHashMap().get(TAG_ID);
			Object val = thirdLayerNodes.get(i).getHashMap().get(TAG_VALUE);

			// Nodes without an id are skipped before any parsing, so only handled ids can throw on
			// a missing or non-numeric value.
			if (null == basMeteId) {
				continue;
			}
			// A value of 10 means open and any other number means closed; passing false keeps
			// refreshUi from saving or restoring the temperature.
			if (basMeteId.equals("04030000050002")) {
				int attrValue = Integer.parseInt((String) Objects.requireNonNull(val));
				if (attrValue == 10) {
					isOpen = true;
				} else {
					isOpen = false;
				}
				refreshUi(false);
			} else if (basMeteId.equals("03030000070001")) {
				int attrValue = Integer.parseInt((String) Objects.requireNonNull(val));
				currentTemp = attrValue;
				// For example, with bounds 16..32 a reported 35 is shown as 26 rather than placing
				// the arc outside its range.
				if (currentTemp < minTemp || currentTemp > maxTemp) {
					currentTemp = 26;
				}
				tv_temp.setText(String.valueOf(currentTemp));

				setProgress();
			} else if (basMeteId.equals("04030000090001")) {
				int attrValue = Integer.parseInt((String) Objects.requireNonNull(val));
				fan = attrValue;
				chooseWind(attrValue, true);
			} else if (basMeteId.equals("04030000050001")) {
				int attrValue = Integer.parseInt((String) Objects.requireNonNull(val));
				mode = attrValue;
				// chooseMode runs first so isDehumidifierOrSendWind is set before refreshUi
				// decides whether the temperature controls are enabled.
				chooseMode(attrValue, true);
				refreshUi(false);
			}

		}
	}

	/**
	 * Only the temperature attribute changes state here, by setting the bounds; the other handled
	 * ids have empty branches.
	 */
	private void setView(Device device) {
		if (device == null)
			return;
		if (device.getAttribute() == null || device.getAttribute().size() <= 0) {
			return;
		}
		deviceName.setText(device.getDeviceName());
		for (AttributeBean attrBean : device.getAttribute()) {
			String basMeteId = attrBean.getBasMeteId();
			if (basMeteId.equals("04030000050002")) {

			} else if (basMeteId.equals("03030000070001")) {
				minTemp = attrBean.getConfigValue() == null ? 16 : (int) attrBean.getLowEffect();
				maxTemp = attrBean.getConfigValue() == null ? 32 : (int) attrBean.getUpEffect();
			} else if (basMeteId.equals("04030000050001")) {

			} else if (basMeteId.equals("04030000090001")) {

			}
		}
	}

	//03制冷  04制热  08除湿  07通风
	private void chooseMode(int mode, boolean isSetValue) {
		// Every icon is cleared first, so at most one mode is selected, and a mode other than 3,
		// 4, 8 or 7 leaves none selected.
		img_refrigeration.setSelected(false);
		img_heating.setSelected(false);
		img_dehumidifier.setSelected(false);
		img_send_wind.setSelected(false);
		if (isSetValue) {
			this.mode = mode;
		}
		img_refrigeration.setAlpha(isOpen && onlineStatus ? 1.0f : 0.5f);
		img_refrigeration.setEnabled(isOpen && onlineStatus);

		img_heating.setAlpha(isOpen && onlineStatus ? 1.0f : 0.5f);
		img_heating.setEnabled(isOpen && onlineStatus);

		img_dehumidifier.setAlpha(isOpen && onlineStatus ? 1.0f : 0.5f);
		img_dehumidifier.setEnabled(isOpen && onlineStatus);

		img_send_wind.setAlpha(isOpen && onlineStatus ? 1.0f : 0.5f);
		img_send_wind.setEnabled(isOpen && onlineStatus);
		// The selected icon and the dehumidify/ventilate flag change only while open and online;
		// otherwise the flag keeps its previous value.
		if (isOpen && onlineStatus) {
			this.mode = mode;
			isDehumidifierOrSendWind = false;
			if (mode == 3) {
				img_refrigeration.setSelected(true);
			} else if (mode == 4) {
				img_heating.setSelected(true);
			} else if (mode == 8) {
				img_dehumidifier.setSelected(true);
				isDehumidifierOrSendWind = true;
			} else if (mode == 7) {
				img_send_wind.setSelected(true);
				isDehumidifierOrSendWind = true;
			}

		}
		setAirState();
	}

	/**
	 * The seek bar is hidden unless the device is open and online, but its progress still tracks
	 * the fan level.
	 */
	private void chooseWind(int fan, boolean isSetValue) {
		if (onlineStatus && isOpen) {
			img_seek_bg_tip.setImageResource(R.mipmap.icon_light_close);
			sb_wind_speed.setVisibility(View.VISIBLE);

		} else {
			img_seek_bg_tip.setImageResource(R.mipmap.icon_light_biscuit);
			sb_wind_speed.setVisibility(View.GONE);
		}

		// Levels 1, 2 and 3 map to progress 0, 50 and 100, the same points the drag listener snaps
		// to; any other value leaves progress unchanged.
		if (fan == 1) {
			sb_wind_speed.setProgress(0);
		} else if (fan == 2) {
			sb_wind_speed.setProgress(50);
		} else if (fan == 3) {
			sb_wind_speed.setProgress(100);
		}
		if (isSetValue) {
			this.fan = fan;
		}
		setAirState();
	}

	/**
	 * Builds the status line, for example mode 3 with fan 2 gives the mode-3 string, " | ", then
	 * the medium-wind string; a mode or fan of 0 contributes nothing, and both at 0 give an empty
	 * line.
	 */
	private void setAirState() {
		String mode_ = "";
		if (mode == 3) {
			mode_ += getString(R.string.zhill);
		} else if (mode == 4) {
			mode_ += getString(R.string.zhire_3);
		} else if (mode == 8) {
			mode_ += getString(R.string.chushi);
		} else if (mode == 7) {
			mode_ += getString(R.string.tongfeng);
		}

		String fan_ = "";
		if (fan == 1) {
			fan_ += getString(R.string.low_wind_speed);
		} else if (fan == 2) {
			fan_ += getString(R.string.medium_wind);

		} else if (fan == 3) {
			fan_ += getString(R.string.high_wind_speed);
		}
		String ustr = "";
		if (!mode_.isEmpty() && !fan_.isEmpty()) {
			ustr = mode_ + " | " + fan_;
		} else if (!mode_.isEmpty()) {
			ustr = mode_;
		} else if (!fan_.isEmpty()) {
			ustr = fan_;
		}
		tv_air_mode.setText(ustr);
	}


	/**
	 * Progress is the position within the range plus one, capped at 100. With 16..32 and 21:
	 * 5/16·100 = 31, plus 1 gives 32, and the arc listener maps 32 back to 16 + floor(16·0.32) =
	 * 21; without the +1, 31 would map back to 20.
	 */
	private void setProgress() {
		if (currentTemp < minTemp || currentTemp > maxTemp) {
			currentTemp = 26;
		}

		double restDu = maxTemp - minTemp;
		double curDu = currentTemp - minTemp;

		// The arc is moved even when disabled for dehumidify or ventilate, so it still shows the
		// stored temperature.
		if (seekArc.isEnabled() || isDehumidifierOrSendWind) {
			seekArc.setProgress(Math.min((int) (curDu / restDu * 100) + 1, 100));
			seek_tip.updatePercent((float) seekArc.getProgress() / 100);
		}

	}

	/**
	 * isRefresh is true only for the user's own open and close clicks: closing saves currentTemp
	 * and opening restores it, while device reports pass false.
	 */
	private void refreshUi(boolean isRefresh) {
		if (isOpen) {
			gp_open.setVisibility(View.VISIBLE);
			deviceSwitchOpen.setVisibility(View.GONE);
			setTimingTimeVisible(true);

			gp_switch.setVisibility(View.GONE);
			deviceSwitch.setSelected(true);
			deviceSwitch.setImageResource(onlineStatus ? R.mipmap.icon_dialog_light_check : R.mipmap.icon_dialog_light_uncheck);
			deviceSwitch.setEnabled(onlineStatus);
			deviceSwitch.setVisibility(View.VISIBLE);

			// Temperature input is blocked in dehumidify and ventilate modes and whenever the
			// device is offline.
			seekArc.setEnabled(onlineStatus && !isDehumidifierOrSendWind);
			img_add.setEnabled(onlineStatus && !isDehumidifierOrSendWind);
			img_minus.setEnabled(onlineStatus && !isDehumidifierOrSendWind);
			seek_tip.setEnabled(onlineStatus);

			if (onlineStatus) {
				sb_wind_speed.setVisibility(View.VISIBLE);
				img_seek_bg_tip.setImageResource(R.mipmap.icon_light_close);
				img_low_wind_speed_tip.setAlpha(1.0f);
				img_high_wind_speed_tip.setAlpha(1.0f);
				img_seek_tip.setImageResource(R.mipmap.icon_seek_tip);
			}else{
				sb_wind_speed.setVisibility(View.GONE);
				img_seek_bg_tip.setImageResource(R.mipmap.icon_light_biscuit);
				img_low_wind_speed_tip.setAlpha(0.5f);
				img_high_wind_speed_tip.setAlpha(0.5f);
				img_seek_tip.setImageResource(R.mipmap.icon_seek_tip_disable);
			}

			// Applied after the online branch so that the disabled tip image overrides the normal
			// one in these modes.
			if (isDehumidifierOrSendWind) {
				seek_tip.setAlpha(0.5f);
				img_add.setAlpha(0.5f);
				img_minus.setAlpha(0.5f);
				img_seek_tip.setImageResource(R.mipmap.icon_seek_tip_disable);
			} else {
				seek_tip.setAlpha(1.0f);
				img_add.setAlpha(1.0f);
				img_minus.setAlpha(1.0f);
			}


			// When the user opens the device, the temperature saved at close is shown.
			currentTemp = (!isRefresh || saveCurTempWhenClose == -1) ? currentTemp : saveCurTempWhenClose;
			setProgress();

		} else {
			sb_wind_speed.setVisibility(View.GONE);
			deviceSwitch.setVisibility(View.GONE);
			gp_open.setVisibility(View.GONE);
			seekArc.setVisibility(View.INVISIBLE);

			deviceSwitchOpen.setVisibility(View.VISIBLE);
			deviceSwitchOpen.setAlpha(onlineStatus ? 1.0f : 0.3f);
			deviceSwitchOpen.setEnabled(onlineStatus);
			setTimingTimeVisible(false);

			gp_switch.setVisibility(View.VISIBLE);

			if (isRefresh) {
				saveCurTempWhenClose = currentTemp;
			}
		}

		// Re-run with the stored values so that the mode icons and wind bar pick up the new isOpen
		// and onlineStatus.
		chooseMode(mode, true);
		chooseWind(fan, true);

	}


	@Override
	public void initListener() {
		seek_tip.bindTipImage(img_seek_tip);
		sb_wind_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Drops snap to the nearest of three stops, for example 60 becomes level 2 at 50,
				// 20 becomes level 1 at 0, and 80 becomes level 3 at 100.
				int progress = seekBar.getProgress();
				int level = 1;
				if (progress <= 25) {
					level = 1;
					seekBar.setProgress(0);
				} else if (progress >= 75) {
					level = 3;
					seekBar.setProgress(100);
				} else {
					level = 2;

					seekBar.setProgress(50);
				}

				// A command is sent only when the level changes; fan is assigned first because
				// chooseWind is told not to store it.
				if (level != fan) {
					fan = level;
					chooseWind(level, false);
					controlAir("04030000090001", level);
				}

			}
		});

		// Returning false lets SeekArc still handle the touch itself; on release it sends the
		// currentTemp that onProgressChanged computed during the drag.
		seekArc.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					controlAir("03030000070001", currentTemp);
					break;
				default:
					break;
			}
			return false;
		});

		seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
			@Override
			public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
				if (seekArc.isEnabled()) {
					seek_tip.updatePercent((float) progress / 100);
					double rest = maxTemp - minTemp;
					// Flooring inverts setProgress, for example progress 51 over 16..32 gives
					// floor(8.16) = 8, so the temperature is 24.
					int floor = (int) (rest * ((double) progress / 100));
					currentTemp = minTemp + floor;
					tv_temp.setText(String.valueOf(currentTemp));
				}

			}

			@Override
			public void onStartTrackingTouch(SeekArc seekArc) {

			}

			@Override
			public void onStopTrackingTouch(SeekArc seekArc) {
			}
		});
	}


	@OnClick({R2.id.img_add, R2.id.img_minus, R2.id.device_switch, R2.id.device_switch_open, R2.id.img_refrigeration, R2.id.img_heating, R2.id.img_dehumidifier, R2.id.img_send_wind})
	public void onViewClicked(View view) {
		// While closed, only the open button responds, and every other click is ignored.
		int id = view.getId();
		if (id != R.id.device_switch_open) {
			if (!isOpen) {
				return;
			}
		}

		// Cleared for every click; the open branch recomputes it, and chooseMode sets it again for
		// modes 8 and 7.
		isDehumidifierOrSendWind = false;
		//03制冷  04制热  08除湿  07通风
		if (id == R.id.device_switch) {
			isOpen = false;
			controlAir("04030000050002", 0);
			refreshUi(true);
		} else if (id == R.id.device_switch_open) {
			isOpen = true;
			// Computed before refreshUi so that reopening in mode 8 or 7 keeps the temperature
			// controls disabled.
			isDehumidifierOrSendWind = mode == 8 || mode == 7;
			controlAir("04030000050002", 10);
			refreshUi(true);

		} else if (id == R.id.img_add) {
			// The bounds stop the plus and minus buttons from stepping outside minTemp..maxTemp,
			// and no command is sent at a limit.
			if (currentTemp >= maxTemp) {
				return;
			}

			currentTemp = currentTemp + 1;
			tv_temp.setText(String.valueOf(currentTemp));
			setProgress();
			controlAir("03030000070001", currentTemp);
		} else if (id == R.id.img_minus) {
			if (currentTemp <= minTemp) {
				return;
			}
			currentTemp = currentTemp - 1;
			tv_temp.setText(String.valueOf(currentTemp));
			setProgress();
			controlAir("03030000070001", currentTemp);
		} else if (id == R.id.img_refrigeration) {//制冷
			controlAir("04030000050001", 3);
			chooseMode(3, false);
		} else if (id == R.id.img_heating) {//制热
			controlAir("04030000050001", 4);
			chooseMode(4, false);
		} else if (id == R.id.img_dehumidifier) {//除湿
			controlAir("04030000050001", 8);
			chooseMode(8, false);
			// For these two modes refreshUi follows chooseMode so that the new flag disables the
			// arc and the buttons right away.
			refreshUi(false);
		} else if (id == R.id.img_send_wind) {//通风
			controlAir("04030000050001", 7);
			chooseMode(7, false);
			refreshUi(false);
		}
	}

	private OnDataCallbackListener onDataCallbackListener = new OnDataCallbackListener() {
		@Override
		public void onDeviceDataCallback(Device device) {
			setView(device);
		}
	};


	/**
	 * Each command targets the device id and serial number from deviceParam.
	 */
	private void controlAir(String basMeteId, int value) {
		setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), basMeteId, value);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(MsgEventBean eventBean) {
		// The new name is the text after the first colon, for example "updatedevicename:Kitchen"
		// shows "Kitchen".
		if (eventBean.getMsg().contains("updatedevicename")) {
			deviceName.setText(eventBean.getMsg().split(":")[1]);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(RefreshDeviceEventMsg eventBean) {
		// A deleted device closes the dialog; any other refresh reloads the device data through
		// initData.
		if (eventBean.isDelete()) {
			this.dismiss();
		} else {
			initData();
		}
	}

}
