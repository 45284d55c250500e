/*
 * Connects the help dialog's close view to onCloseDialogClick when created and detaches that
 * listener on unbind.
 */
package com.pelreren.client3.myhousekeeper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

/**
 * Title: 帮助对话框
 */
public class HouseKeeperHelpDialogFragment_ViewBinding implements Unbinder {
    private HouseKeeperHelpDialogFragment target;

    private View closeDialogView;

    public HouseKeeperHelpDialogFragment_ViewBinding(final HouseKeeperHelpDialogFragment target, View source) {
        this.target = target;

        closeDialogView = Utils.findRequiredView(source, R.id.dialog_close, "method 'onCloseDialogClick'");
        // The debouncing listener ignores rapid repeat taps, so dismiss is not triggered several
        // times in quick succession.
        closeDialogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseDialogClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target makes a second unbind throw; removing the listener stops the view from
        // holding a reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
    }
}
