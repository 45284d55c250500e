/*
 * Shows a dimmer light's control dialog with two vertical seek bars, one for colour temperature
 * and one for brightness, plus an on/off switch. Dragging a bar only updates its text label. The
 * value is sent through setDeviceControl when the finger lifts, and each bar uses its own id
 * string. Device state arrives through syncUi, which moves the bars and labels and, for the switch
 * id, sets the inherited isOpen flag and calls refreshUi. The two switch click handlers set isOpen
 * themselves, send 1 or 0 and redraw, so the panel changes before any reply from the device.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;

import java.util.List;
import java.util.Objects;

public class DimmerControlDialogFragment extends BaseControlDialogFragment {
	/**
	 * Colour temperature in kelvin is held as a seek bar step count, where kelvin =
	 * COLOR_TEMPERATURE_MIN + step * 100, so the 32 steps set in initListener span 2700 to 5900.
	 */
	public static final int COLOR_TEMPERATURE_MIN = 2700;
	public static final int COLOR_TEMPERATURE_MAX = 5900;
	/**
	 * Brightness percent range; the bar's progress is used directly as the percent.
	 */
	public static final int BRILLIANCE_MIN = 1;
	public static final int BRILLIANCE_MAX = 100;

	@BindView(R2.id.sb_color_temperature)
	VerticalSeekBar sb_color_temperature;
	@BindView(R2.id.sb_brilliance)
	VerticalSeekBar sb_brilliance;
	@BindView(R2.id.tv_brilliance_value)
	TextView tv_brilliance_value;
	@BindView(R2.id.tv_color_temperature_value)
	TextView tv_color_temperature_value;
	@BindView(R2.id.device_switch)
	ImageView deviceSwitch;
	@BindView(R2.id.device_switch_open)
	ImageView device_switch_open;
	@BindView(R2.id.ll_content)
	LinearLayout ll_content;
	@BindView(R2.id.cl_close)
	ConstraintLayout cl_close;


	public static DimmerControlDialogFragment newInstance(DeviceParam deviceParam) {
		DimmerControlDialogFragment dimmer = new DimmerControlDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("deviceParam",deviceParam);
		dimmer.setArguments(bundle);
		return dimmer;
	}

	@Override
	public int getLayoutResID() {
		return R.layout.fragment_dimmer_control;
	}

	@Override
	public void initView() {
		super.initView();
		// Offline devices get both bars disabled and drawn at 30% opacity; refreshUi handles the
		// switch buttons separately.
		if (onlineStatus){
			sb_color_temperature.setEnabled(true);
			sb_brilliance.setEnabled(true);
			sb_color_temperature.setAlpha(1);
			sb_brilliance.setAlpha(1);
		}else {
			sb_color_temperature.setEnabled(false);
			sb_brilliance.setEnabled(false);
			sb_color_temperature.setAlpha(0.3f);
			sb_brilliance.setAlpha(0.3f);
		}



	}

	@Override
	public void initListener() {
		// 32 steps of 100 K cover exactly (5900 - 2700) / 100, so changing either constant needs
		// this max and the clamps below changed to match.
		sb_color_temperature.setMax(32);
		sb_color_temperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				int progress1;
				// Clamps to the 0..32 step range before converting, e.g. progress 15 shows 15 *
				// 100 + 2700 = "4200k".
				if (progress < 0) {
					progress1 = 0;
				} else if (progress > 32) {
					progress1 = 32;
				} else {
					progress1 = progress;
				}
				tv_color_temperature_value.setText(String.valueOf(progress1 * 100 +COLOR_TEMPERATURE_MIN).concat("k"));

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Sends only on release, so a whole drag produces one command; step 32 sends 2700
				// + 3200 = 5900.
				int mProgress = seekBar.getProgress() < 0 ? 0 : (seekBar.getProgress() > 32 ? 32 : seekBar.getProgress());
				setDeviceControl(deviceParam.getDeviceId(),deviceParam.getDeviceSn(),"03010103010001",COLOR_TEMPERATURE_MIN + mProgress * 100);

			}
		});
		sb_brilliance.setMax(100);
		//setMin 仅在 API 26 及以上可用，低版本在回调中限制最小值
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			sb_brilliance.setMin(1);
		}

		sb_brilliance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Clamps to 1..100, so a progress of 0 is shown as "1%".
				progress = progress > BRILLIANCE_MAX ? BRILLIANCE_MAX : (progress < BRILLIANCE_MIN ? BRILLIANCE_MIN : progress);
				tv_brilliance_value.setText(String.valueOf(progress).concat("%"));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int mProgress = seekBar.getProgress() > BRILLIANCE_MAX ? BRILLIANCE_MAX : (seekBar.getProgress() < BRILLIANCE_MIN ? BRILLIANCE_MIN : seekBar.getProgress());
				// Brightness is sent as the plain percent under its own id.
				setDeviceControl(deviceParam.getDeviceId(),deviceParam.getDeviceSn(),"03010100020001",mProgress);
			}
		});


	}

	@Override
	protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> deviceInfo) {
		for (int i = 0; i < deviceInfo.size(); i++) {
			if (Objects.requireNonNull(deviceInfo.get(i).getHashMap().get("id")).equals("03010103010001")) {
				int color_temperature =Integer.parseInt(Objects.requireNonNull(deviceInfo.get(i).getHashMap().get("value")));
				tv_color_temperature_value.setText(String.valueOf(color_temperature).concat("k"));
				// Kelvin goes back to steps with integer division, e.g. 4250 gives (4250 - 2700) /
				// 100 = 15, while the label above keeps the exact "4250k".
				sb_color_temperature.setProgress((color_temperature- COLOR_TEMPERATURE_MIN)/100);
			} else if (Objects.requireNonNull(deviceInfo.get(i).getHashMap().get("id")).equals("03010100020001")){
				int brilliance = Integer.parseInt(Objects.requireNonNull(deviceInfo.get(i).getHashMap().get("value")));
				tv_brilliance_value.setText(String.valueOf(brilliance).concat("%"));
				sb_brilliance.setProgress(brilliance);
			} else if (Objects.requireNonNull(deviceInfo.get(i).getHashMap().get("id")).equals("04010100060001")){
				// Only a value of exactly 1 counts as on; any other number puts the panel in its
				// closed state.
				isOpen =Integer.parseInt(Objects.requireNonNull(deviceInfo.get(i).getHashMap().get("value"))) == 1;
				refreshUi();
			}
		}
	}

	/**
	 * The open state shows the off button and the control content. The closed state hides the
	 * content and shows the closed panel with its on button. Whichever switch is visible is dimmed
	 * and disabled while offline.
	 */
	private void refreshUi() {
		if (isOpen) {
			deviceSwitch.setVisibility(View.VISIBLE);
			deviceSwitch.setImageResource(R.mipmap.device_switch_open);
			deviceSwitch.setAlpha(onlineStatus ? 1 : 0.3f);
			deviceSwitch.setEnabled(onlineStatus);
			cl_close.setVisibility(View.GONE);
			ll_content.setVisibility(View.VISIBLE);
		}else{
			deviceSwitch.setVisibility(View.GONE);
			cl_close.setVisibility(View.VISIBLE);
			device_switch_open.setAlpha(onlineStatus ? 1 : 0.3f);
			device_switch_open.setEnabled(onlineStatus);
			ll_content.setVisibility(View.GONE);
		}
	}

	@OnClick(R2.id.device_switch)
	public void onDeviceSwitchClicked() {
		// isOpen is set locally before the device answers; a later syncUi for the switch id
		// overwrites it.
		isOpen = false;
		setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "04010100060001", 0);
		refreshUi();
	}

	@OnClick(R2.id.device_switch_open)
	public void onDeviceSwitchOpenClicked() {
		isOpen = true;
		setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "04010100060001", 1);
		refreshUi();
	}

}
