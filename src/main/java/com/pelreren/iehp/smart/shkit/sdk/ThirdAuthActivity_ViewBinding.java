/*
 * Binds ThirdAuthActivity's list and five clickable views from a view tree, and releases them
 * again. The constructor looks each view up by id and stores the list in the activity. It keeps
 * each clickable view in a field so that unbind can detach its listener. The close icon and the
 * skip text both lead to onCloseClic. Unbind may run only once, and afterwards the activity's list
 * reference is null.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThirdAuthActivity_ViewBinding implements Unbinder {
    private ThirdAuthActivity target;

    private View viewAgree;

    private View viewUserProcotol;

    private View viewPrivateProcotol;

    private View viewClose;

    private View viewSkip;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set or the required lookups fail.
     */
    public ThirdAuthActivity_ViewBinding(ThirdAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThirdAuthActivity_ViewBinding(final ThirdAuthActivity target, View source) {
        this.target = target;

        View view;
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgreeClick'");
        viewAgree = view;
        // The debouncing listener drops rapid repeat taps, so a fast double tap reaches
        // onAgreeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgreeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_procotol, "method 'onUserProcotolClick'");
        viewUserProcotol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserProcotolClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_procotol, "method 'onPrivateProcotolClick'");
        viewPrivateProcotol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivateProcotolClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClic'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClic();
            }
        });
        // The skip text shares the close icon's handler, so both routes end in onCloseClic.
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onCloseClic'");
        viewSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClic();
            }
        });
    }

    @Override
    public void unbind() {
        ThirdAuthActivity target = this.target;
        // Clearing target first marks the binding as spent, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // listeners that reach back to the activity.
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewUserProcotol.setOnClickListener(null);
        viewUserProcotol = null;
        viewPrivateProcotol.setOnClickListener(null);
        viewPrivateProcotol = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSkip.setOnClickListener(null);
        viewSkip = null;
    }
}
