/*
 * Wires the dimmer dialog's views and its two switch clicks after the base binding has bound the
 * inherited fields. The constructor looks up each view by id, casts it into the fragment's field
 * and hooks the two switch images to their click handlers; unbind reverses this. Only one unbind
 * is allowed, and a second call throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;

public class DimmerControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
	private DimmerControlDialogFragment target;

	/**
	 * Kept so unbind can detach the click listeners once the fragment's own fields are cleared.
	 */
	private View deviceSwitchClickView;
	private View deviceSwitchOpenClickView;

	public DimmerControlDialogFragment_ViewBinding(DimmerControlDialogFragment target, View view) {
		super(target,view);
		this.target = target;

		// findRequiredView throws an exception naming this field and method if the layout lacks
		// the id. The same View is then cast and given a listener.
		View view1 = Utils.findRequiredView(view, R.id.device_switch, "field 'deviceSwitch' and method 'onDeviceSwitchClicked'");
		target.deviceSwitch = Utils.castView(view1, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
		deviceSwitchClickView = view1;
		// ButterKnife's debouncing listener ignores a click that follows another before clicks are
		// re-enabled, so rapid taps are not each passed to the handler.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDeviceSwitchClicked();
			}
		});
		target.tv_color_temperature_value = Utils.findRequiredViewAsType(view, R.id.tv_color_temperature_value, "field 'tv_color_temperature_value'", TextView.class);
		target.sb_color_temperature = Utils.findRequiredViewAsType(view, R.id.sb_color_temperature, "field 'sb_color_temperature'", VerticalSeekBar.class);
		target.tv_brilliance_value = Utils.findRequiredViewAsType(view, R.id.tv_brilliance_value, "field 'tv_brilliance_value'", TextView.class);
		target.sb_brilliance = Utils.findRequiredViewAsType(view, R.id.sb_brilliance, "field 'sb_brilliance'", VerticalSeekBar.class);
		target.ll_content = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'll_content'", LinearLayout.class);
		view1 = Utils.findRequiredView(view, R.id.device_switch_open, "field 'device_switch_open' and method 'onDeviceSwitchOpenClicked'");
		target.device_switch_open = Utils.castView(view1, R.id.device_switch_open, "field 'device_switch_open'", ImageView.class);
		deviceSwitchOpenClickView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDeviceSwitchOpenClicked();
			}
		});
		target.cl_close = Utils.findRequiredViewAsType(view, R.id.cl_close, "field 'cl_close'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		DimmerControlDialogFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes any repeated unbind hit the check above.
		this.target = null;

		target.deviceSwitch = null;
		target.tv_color_temperature_value = null;
		target.sb_color_temperature = null;
		target.tv_brilliance_value = null;
		target.sb_brilliance = null;
		target.ll_content = null;
		target.device_switch_open = null;
		target.cl_close = null;

		// Listeners are detached after the fields are nulled; each listener refers to target, so
		// removing them releases the fragment.
		deviceSwitchClickView.setOnClickListener(null);
		deviceSwitchClickView = null;
		deviceSwitchOpenClickView.setOnClickListener(null);
		deviceSwitchOpenClickView = null;

		// Base fields are released last, after this class's own fields and listeners.
		super.unbind();
	}
}
