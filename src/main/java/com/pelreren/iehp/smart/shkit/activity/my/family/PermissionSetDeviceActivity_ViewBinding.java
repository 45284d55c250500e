/*
 * Binds the activity's title bar and list fields to views found by id, failing if either view is
 * missing or has the wrong type. unbind nulls both fields and may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class PermissionSetDeviceActivity_ViewBinding implements Unbinder {
	private PermissionSetDeviceActivity target;

	@UiThread
	public PermissionSetDeviceActivity_ViewBinding(PermissionSetDeviceActivity target) {
		// Binds against the activity's window decor view when no source view is given.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PermissionSetDeviceActivity_ViewBinding(PermissionSetDeviceActivity target, View source) {
		this.target = target;

		target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		PermissionSetDeviceActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the target first is what makes a second unbind call throw.
		this.target = null;

		target.titlebar = null;
		target.rv = null;
	}
}
