/*
 * Binds DefencePlanListActivity's title bar and list fields from a root view and routes clicks on
 * the add-template view to onAddTemplateClick. The one-argument constructor uses the activity's
 * decor view as that root. Required lookups fail at binding time on a missing id or a wrong view
 * type. unbind clears the fields, removes the click listener and drops the view reference; calling
 * it a second time throws because target is already null.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class DefencePlanListActivity_ViewBinding implements Unbinder {
    private DefencePlanListActivity target;

    private View addTemplateView;

    @UiThread
    public DefencePlanListActivity_ViewBinding(DefencePlanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefencePlanListActivity_ViewBinding(DefencePlanListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);

        addTemplateView = Utils.findRequiredView(source, R.id.tv_add_template, "method 'onAddTemplateClick'");
        // DebouncingOnClickListener wraps the click so that repeated taps arriving together call
        // the handler only once.
        addTemplateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddTemplateClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DefencePlanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv_list = null;

        addTemplateView.setOnClickListener(null);
        addTemplateView = null;
    }
}
