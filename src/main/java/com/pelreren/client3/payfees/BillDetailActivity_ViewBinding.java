/*
 * Fills BillDetailActivity's view fields by looking up each id under a root view and checking its
 * type, and sets them back to null in unbind. The root is either the activity's decor view or a
 * view passed in. unbind clears its own target reference first, so it works only once.
 */
package com.pelreren.client3.payfees;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
	private BillDetailActivity target;

	public BillDetailActivity_ViewBinding(BillDetailActivity target) {
		// Uses the window's decor view as the root, so the activity's content view must already be
		// set, or the lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
		this.target = target;

		// Each lookup names its field in the message used when the id is missing or has the wrong
		// type, so a layout mismatch fails here and not later at first use.
		target.tvAllCase = Utils.findRequiredViewAsType(source, R.id.tvAllCase, "field 'tvAllCase'", TextView.class);
		target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
		target.tvHandup = Utils.findRequiredViewAsType(source, R.id.tvHandup, "field 'tvHandup'", TextView.class);
		target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
		target.tvHandupName = Utils.findRequiredViewAsType(source, R.id.tvHandupName, "field 'tvHandupName'", TextView.class);
		target.tvResignName = Utils.findRequiredViewAsType(source, R.id.tvResignName, "field 'tvResignName'", TextView.class);
		target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tvToPay, "field 'tvToPay'", TextView.class);
		target.rvBill = Utils.findRequiredViewAsType(source, R.id.rvBill, "field 'rvBill'", RecyclerView.class);
		target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rlCoupon, "field 'rlCoupon'", RelativeLayout.class);
		target.rlHandup = Utils.findRequiredViewAsType(source, R.id.rlHandup, "field 'rlHandup'", RelativeLayout.class);
		target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rlCollect, "field 'rlCollect'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		BillDetailActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every bound field, so that the activity no longer holds on to its views.
		target.tvAllCase = null;
		target.tvDiscount = null;
		target.tvHandup = null;
		target.tvCollect = null;
		target.tvHandupName = null;
		target.tvResignName = null;
		target.tvToPay = null;
		target.rvBill = null;
		target.rlCoupon = null;
		target.rlHandup = null;
		target.rlCollect = null;
	}
}
