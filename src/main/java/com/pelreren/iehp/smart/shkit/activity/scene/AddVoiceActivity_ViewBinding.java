/*
 * Binds AddVoiceActivity's titlebar, voiceEdit and flowlayout fields to their views, and routes
 * clicks on btn_add to onViewClicked. The button view is kept in a field so that unbind can detach
 * its listener after clearing the activity's fields. unbind may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.flowlayout.TagFlowLayout;

public class AddVoiceActivity_ViewBinding implements Unbinder {
    private AddVoiceActivity target;
    /**
     * Held only so that unbind can remove the click listener set on it.
     */
    private View view;

    public AddVoiceActivity_ViewBinding(AddVoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddVoiceActivity_ViewBinding(final AddVoiceActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.voiceEdit = Utils.findRequiredViewAsType(source, R.id.voiceEdit, "field 'voiceEdit'", EditText.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        // Looked up as a plain View because only its click is needed; a missing btn_add throws,
        // with the method name in the message.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        this.view = view;
        // DebouncingOnClickListener ignores a click that comes too soon after one it has just
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddVoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.voiceEdit = null;
        target.flowlayout = null;

        // Detaching the listener drops its reference to the activity, which it holds through the
        // final target parameter.
        view.setOnClickListener(null);
        view = null;
    }
}
