package com.pelreren.client3.door;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

/**
 * Connects the date dialog's two lists and its close-button click to the fragment from the
 * inflated root view, and undoes all of it in unbind. The close view is kept in a field so that
 * its listener can be removed.
 */
public class InvitingVisitorSelectDateDialogFragment_ViewBinding implements Unbinder {
    private InvitingVisitorSelectDateDialogFragment target;

    /**
     * Held only so that unbind can detach the close view's click listener.
     */
    private View view2131297566;

    public InvitingVisitorSelectDateDialogFragment_ViewBinding(final InvitingVisitorSelectDateDialogFragment target, View source) {
        this.target = target;

        View view;
        // These required lookups throw if the layout lacks the id or the view has the wrong type,
        // so a layout mismatch fails as soon as the dialog binds.
        target.rv_year_month = Utils.findRequiredViewAsType(source, R.id.rv_year_month, "field 'rv_year_month'", RecyclerView.class);
        target.rv_day = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rv_day'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onCloseClick'");
        view2131297566 = view;
        // The debouncing listener filters rapid repeated taps before it calls onCloseClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        InvitingVisitorSelectDateDialogFragment target = this.target;
        // Unbinding is allowed once. A second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_year_month = null;
        target.rv_day = null;

        // Removing the listener and nulling the fields drops the references between the view tree
        // and the fragment.
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
    }
}
