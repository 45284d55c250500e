/*
 * Binds the activity's title bar and floor list fields to views found by id, failing if either
 * view is missing or has the wrong type. unbind nulls both fields and may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class RoomManagerActivity_ViewBinding implements Unbinder {
	private RoomManagerActivity target;

	@UiThread
	public RoomManagerActivity_ViewBinding(RoomManagerActivity target) {
		// Looks the views up under the window decor view when no source view is given.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RoomManagerActivity_ViewBinding(RoomManagerActivity target, View source) {
		this.target = target;

		target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
		target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		RoomManagerActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the target before the fields makes any repeated unbind call throw
		// IllegalStateException.
		this.target = null;

		target.titlebar = null;
		target.rvManager = null;
	}
}
