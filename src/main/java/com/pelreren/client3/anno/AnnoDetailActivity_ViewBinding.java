/*
 * Links AnnoDetailActivity's four view fields to views found by id, and sets them to null on
 * unbind. Each lookup is required, so a layout missing one of the ids fails when binding instead
 * of leaving a null field. Unbind works once; a second call throws.
 */
package com.pelreren.client3.anno;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class AnnoDetailActivity_ViewBinding implements Unbinder {
	private AnnoDetailActivity target;

	public AnnoDetailActivity_ViewBinding(AnnoDetailActivity target) {
		// Searches from the window's decor view, so the content layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public AnnoDetailActivity_ViewBinding(AnnoDetailActivity target, View source) {
		this.target = target;

		target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", WebView.class);
		target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
		target.iv_laud = Utils.findRequiredViewAsType(source, R.id.iv_laud, "field 'iv_laud'", ImageView.class);
		target.tv_laud = Utils.findRequiredViewAsType(source, R.id.tv_laud, "field 'tv_laud'", TextView.class);
	}

	@Override
	public void unbind() {
		AnnoDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wv_detail = null;
		target.progressbar = null;
		target.iv_laud = null;
		target.tv_laud = null;
	}
}
