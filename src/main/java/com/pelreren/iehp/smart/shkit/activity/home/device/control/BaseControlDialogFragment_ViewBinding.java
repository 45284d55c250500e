/*
 * Binds the control dialog's views to a BaseControlDialogFragment and routes three clicks to its
 * handlers. The constructor looks up each view by id, stores it in the fragment's fields, and
 * attaches a debouncing listener that calls the matching fragment method. unbind() must come after
 * construction and may run only once: it clears the fragment's fields and detaches every listener.
 * The three held views exist so unbind can reach them after the fragment's fields are cleared.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class BaseControlDialogFragment_ViewBinding implements Unbinder {
    private BaseControlDialogFragment target;

    /**
     * Kept only so unbind() can remove the listeners. The close button has no fragment field, so
     * this is the only reference to it.
     */
    private View enterDeviceView;
    private View imgCommonSetView;
    private View dialogCloseView;

    public BaseControlDialogFragment_ViewBinding(BaseControlDialogFragment target, View source) {
        this.target = target;

        target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
        target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.enter_device, "field 'enterDevice' and method 'onEnterDeviceClicked'");
        target.enterDevice = Utils.castView(view, R.id.enter_device, "field 'enterDevice'", ImageView.class);
        enterDeviceView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the
        // device screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEnterDeviceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_common_set, "field 'img_common_set' and method 'onCommonClickClicked'");
        target.img_common_set = Utils.castView(view, R.id.img_common_set, "field 'img_common_set'", ImageView.class);
        imgCommonSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCommonClickClicked();
            }
        });
        // The close button is bound only for its click handler. The fragment gets no field for it,
        // so it is looked up with findRequiredView and not cast.
        view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onDialogCloseClicked'");
        dialogCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDialogCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseControlDialogFragment target = this.target;
        // A second unbind() call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceName = null;
        target.deviceImg = null;
        target.enterDevice = null;
        target.img_common_set = null;

        // Detaching the listeners stops the views, which can outlive the fragment, from holding
        // the anonymous listeners and through them the fragment.
        enterDeviceView.setOnClickListener(null);
        enterDeviceView = null;
        imgCommonSetView.setOnClickListener(null);
        imgCommonSetView = null;
        dialogCloseView.setOnClickListener(null);
        dialogCloseView = null;

    }
}
