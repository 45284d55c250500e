/*
 * Butter Knife view binding for the outlet dialog. It finds each required view in the inflated
 * source, assigns it to the fragment's package-private fields, and routes clicks on both switch
 * views through debouncing listeners to the click handlers. unbind undoes all of this. The base
 * binding runs first in the constructor and last in unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class OutletControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
    private OutletControlDialogFragment target;

    private View viewSwitchOutlet;
    private View viewSwitchUsb;

    public OutletControlDialogFragment_ViewBinding(OutletControlDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        target.img_tip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'img_tip'", ImageView.class);
        // A required view that is missing makes Butter Knife throw, and the description string
        // becomes part of the error message.
        View view = Utils.findRequiredView(source, R.id.switch_outlet, "field 'switch_outlet' and method 'onIvSwitchClicked'");
        target.switch_outlet = Utils.castView(view, R.id.switch_outlet, "field 'switch_outlet'", ImageView.class);
        // Kept so that unbind can detach the listener.
        viewSwitchOutlet = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvSwitchClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.switch_usb, "field 'switch_usb' and method 'onIvSwitchUsbClicked'");
        target.switch_usb = Utils.castView(view, R.id.switch_usb, "field 'switch_usb'", ImageView.class);
        viewSwitchUsb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvSwitchUsbClicked();
            }
        });

        target.switchName = Utils.findRequiredViewAsType(source, R.id.switch_name, "field 'switchName'", TextView.class);
        target.usbName = Utils.findRequiredViewAsType(source, R.id.usb_name, "field 'usbName'", TextView.class);
        target.gp_usb = Utils.findRequiredViewAsType(source, R.id.gp_usb, "field 'gp_usb'", Group.class);
    }

    @Override
    public void unbind() {
        OutletControlDialogFragment target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.img_tip = null;
        target.switch_outlet = null;
        target.switch_usb = null;
        target.switchName = null;
        target.usbName = null;
        target.gp_usb = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        viewSwitchOutlet.setOnClickListener(null);
        viewSwitchOutlet = null;
        viewSwitchUsb.setOnClickListener(null);
        viewSwitchUsb = null;

        super.unbind();
    }
}
