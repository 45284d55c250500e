/*
 * Wires an AddMemberActivity to its layout: the constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches debounced click listeners to the next and
 * delete buttons, and both listeners call the activity's onViewClicked, which tells the buttons
 * apart by the view passed in. Both button views are also kept here so unbind can detach their
 * listeners later. unbind works once; a second call throws because the target has already been
 * cleared.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.CircleImageView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddMemberActivity_ViewBinding implements Unbinder {
    private AddMemberActivity target;
    private View viewBtnNext;
    private View viewBtnDel;

    /**
     * The one-argument form binds against the window's decor view, so the activity's content view
     * must already be set before this runs.
     */
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        target.imgUserTemp = Utils.findRequiredViewAsType(source, R.id.img_user_temp, "field 'imgUserTemp'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
        target.tv_add_prompt = Utils.findRequiredViewAsType(source, R.id.tv_add_prompt, "field 'tv_add_prompt'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        View view;
        // The button is fetched untyped first so the same view can be kept for listener removal.
        // The description names both the field and the method, and it appears in the failure
        // message if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'onViewClicked'");
        target.btn_del = Utils.castView(view, R.id.btn_del, "field 'btn_del'", Button.class);
        viewBtnDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberActivity target = this.target;
        // Nulling target first makes unbind one-shot: a second call sees null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserTemp = null;
        target.tvUsername = null;
        target.tvUserNumber = null;
        target.tv_add_prompt = null;
        target.titlebar = null;
        target.btnNext = null;
        target.btn_del = null;

        // The anonymous listeners capture the final target, so removing them stops the buttons
        // from holding on to the activity after unbind.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;
    }
}
