/*
 * Connects the dialog's title and list views and its close-button click to the fragment from the
 * inflated root view, and undoes all of it in unbind. The close view is kept in a field so that
 * its listener can be removed later.
 */
package com.pelreren.client3.door;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ActionSheetHorizontalDialogFragment_ViewBinding implements Unbinder {
    private ActionSheetHorizontalDialogFragment target;

    /**
     * Holds the close view only so that unbind can detach its click listener.
     */
    private View view2131298054;

    public ActionSheetHorizontalDialogFragment_ViewBinding(final ActionSheetHorizontalDialogFragment target, View source) {
        this.target = target;

        View view;
        // These required lookups throw if the layout lacks the id or the view has a different
        // type, which surfaces a layout mismatch as soon as the dialog binds.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseDialogClick'");
        view2131298054 = view;
        // The debouncing listener filters rapid repeated taps before it calls onCloseDialogClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialogClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActionSheetHorizontalDialogFragment target = this.target;
        // Unbinding is allowed once. A second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_list = null;

        // Detaching the listener and clearing the fields drops the references between the view
        // tree and the fragment.
        view2131298054.setOnClickListener(null);
        view2131298054 = null;
    }
}
