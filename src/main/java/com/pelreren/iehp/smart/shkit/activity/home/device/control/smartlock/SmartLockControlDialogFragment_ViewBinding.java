/*
 * Connects SmartLockControlDialogFragment's annotated fields and click handlers to the inflated
 * layout in ButterKnife's binding form. The constructor runs the base binding first, then looks up
 * each view by id, sets the fragment's fields and wires the record-more and safe-mode views to
 * their handler methods. unbind reverses this: it nulls the fields, drops the click listeners,
 * then lets the base binding clear its own views.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.BaseControlDialogFragment_ViewBinding;

public class SmartLockControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
    /**
     * Fragment being bound; unbind sets it to null and uses that to detect a second call.
     */
    private SmartLockControlDialogFragment target;

    /**
     * Views kept only so unbind can remove the click listeners set here.
     */
    private View recordMoreView;
    private View safeModeView;

    @UiThread
    public SmartLockControlDialogFragment_ViewBinding(final SmartLockControlDialogFragment target, View source) {
        // The base binding runs first so the base dialog's own views are bound before these.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, naming the quoted field in the message.
        target.img_lock_state = Utils.findRequiredViewAsType(source, R.id.img_lock_state, "field 'img_lock_state'", ImageView.class);
        target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
        target.tv_lock_state = Utils.findRequiredViewAsType(source, R.id.tv_lock_state, "field 'tv_lock_state'", TextView.class);
        target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_record_more, "field 'tv_record_more' and method 'openRecordList'");
        target.tv_record_more = Utils.castView(view, R.id.tv_record_more, "field 'tv_record_more'", TextView.class);
        recordMoreView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRecordList();
            }
        });
        target.tv_empty_tip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty_tip'", TextView.class);
        target.img_empty_tip = Utils.findRequiredViewAsType(source, R.id.img_empty_tip, "field 'img_empty_tip'", ImageView.class);
        // The local view variable is reused for the safe-mode badge, which is both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.cl_safe_mode, "field 'cl_safe_mode' and method 'onSafeModeTipClick'");
        target.cl_safe_mode = Utils.castView(view, R.id.cl_safe_mode, "field 'cl_safe_mode'", ConstraintLayout.class);
        safeModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSafeModeTipClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmartLockControlDialogFragment target = this.target;
        // A second unbind call fails here rather than touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_lock_state = null;
        target.tv_power = null;
        target.tv_lock_state = null;
        target.rv_record = null;
        target.tv_record_more = null;
        target.tv_empty_tip = null;
        target.img_empty_tip = null;
        target.cl_safe_mode = null;

        // The listeners capture the fragment, so removing them drops those references from the
        // views.
        recordMoreView.setOnClickListener(null);
        recordMoreView = null;
        safeModeView.setOnClickListener(null);
        safeModeView = null;

        // Base views are cleared last, after this class's own fields.
        super.unbind();
    }
}
