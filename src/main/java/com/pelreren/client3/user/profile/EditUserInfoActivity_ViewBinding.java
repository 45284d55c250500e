/*
 * Connects EditUserInfoActivity's @BindView fields and its @OnClick method to views in the layout,
 * following ButterKnife's binding pattern. The constructor finds each required view by id and
 * stores it in the matching activity field. It then gives each of the five row containers a
 * debouncing click listener that forwards to onViewClicked. Those container views are kept here so
 * that unbind can detach their listeners. unbind then nulls every field and can succeed only once.
 */
package com.pelreren.client3.user.profile;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.lib3.view.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private EditUserInfoActivity target;

    /**
     * These container views are kept only so unbind can remove the click listeners set on them.
     */
    private View view2131298087;
    private View view2131298011;
    private View view2131298062;
    private View view2131297933;
    private View view2131298094;

    /**
     * Binds against the window's decor view, so every id must be found in the activity's content.
     */
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has a
        // different type, so the layout and the field types must stay in step.
        target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", CircleImageView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_wechat_auth = Utils.findRequiredViewAsType(source, R.id.tv_wechat_auth, "field 'tv_wechat_auth'", TextView.class);
        target.iv_wechat_arrow = Utils.findRequiredViewAsType(source, R.id.iv_wechat_arrow, "field 'iv_wechat_arrow'", ImageView.class);
        target.iv_user_img_arrow = Utils.findRequiredViewAsType(source, R.id.iv_user_img_arrow, "field 'iv_user_img_arrow'", ImageView.class);
        target.iv_nick_name_arrow = Utils.findRequiredViewAsType(source, R.id.iv_nick_name_arrow, "field 'iv_nick_name_arrow'", ImageView.class);
        target.iv_sex_arrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'iv_sex_arrow'", ImageView.class);
        target.iv_birthday_arrow = Utils.findRequiredViewAsType(source, R.id.iv_birthday_arrow, "field 'iv_birthday_arrow'", ImageView.class);
        target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
        target.ll_phone_number = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'll_phone_number'", LinearLayout.class);
        // Bound as a plain View, so no type check is made.
        target.line_phone_number = Utils.findRequiredView(source, R.id.line_phone_number, "field 'line_phone_number'");
        view = Utils.findRequiredView(source, R.id.rl_user_img, "method 'onViewClicked'");
        view2131298087 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'");
        view2131298011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
        view2131298062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
        view2131297933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_auth, "method 'onViewClicked'");
        view2131298094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.iv_user_img = null;
        target.tv_nick_name = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.tv_wechat_auth = null;
        target.iv_wechat_arrow = null;
        target.iv_user_img_arrow = null;
        target.iv_nick_name_arrow = null;
        target.iv_sex_arrow = null;
        target.iv_birthday_arrow = null;
        target.tv_phone_number = null;
        target.ll_phone_number = null;
        target.line_phone_number = null;

        // Each listener is removed before its reference is dropped, so the views can no longer
        // call into the activity.
        view2131298087.setOnClickListener(null);
        view2131298087 = null;
        view2131298011.setOnClickListener(null);
        view2131298011 = null;
        view2131298062.setOnClickListener(null);
        view2131298062 = null;
        view2131297933.setOnClickListener(null);
        view2131297933 = null;
        view2131298094.setOnClickListener(null);
        view2131298094 = null;
    }
}
