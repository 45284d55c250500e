/*
 * Binds the dialog's view fields to the views found by id in the given root, and routes clicks on
 * tvLast, tvNext and ivClose to onViewClicked. unbind undoes all of this. Each ButterKnife Utils
 * lookup fails with an exception when the id is missing or the view has a different type, using
 * the quoted field text in the message. The three clicked views are also kept in their own fields,
 * so unbind can still detach their listeners after the target's fields are nulled. A second unbind
 * throws IllegalStateException, because target is already null by then.
 */
package com.pelreren.client3.payfees.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class BillDetailDialog_ViewBinding implements Unbinder {
    private BillDetailDialog target;

    private View tvLastClick;
    private View tvNextClick;
    private View ivCloseClick;

    @UiThread
    public BillDetailDialog_ViewBinding(final BillDetailDialog target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'llPayStatus'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
        target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
        tvLastClick = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap on next advances pos only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vDivider and vGap are bound as plain View, so no cast is needed.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");

        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.vGap = Utils.findRequiredView(source, R.id.v_gap, "field 'vGap'");
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is nulled, so the dialog's fields can still
        // be cleared through it.
        BillDetailDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.rvPay = null;
        target.tvPayStatus = null;
        target.llPayStatus = null;
        target.tvLast = null;
        target.vDivider = null;
        target.tvNext = null;
        target.llBottom = null;
        target.rlCard = null;
        target.ivClose = null;
        target.vGap = null;

        // Listeners are removed through the saved views, since the target's view fields are
        // already null at this point.
        tvLastClick.setOnClickListener(null);
        tvLastClick = null;
        tvNextClick.setOnClickListener(null);
        tvNextClick = null;
        ivCloseClick.setOnClickListener(null);
        ivCloseClick = null;
    }
}
