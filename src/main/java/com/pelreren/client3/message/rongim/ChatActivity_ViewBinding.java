/*
 * Binds ChatActivity's fields to the views in the given layout root and routes clicks on
 * btn_right, iv_img, iv_input and btn_send to onViewClicked through debouncing listeners. The
 * views for those four ids are kept so that unbind can remove their listeners. unbind then nulls
 * all the fields and may run only once.
 */
package com.pelreren.client3.message.rongim;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    private View btnRightClickView;
    private View ivImgClickView;
    private View ivInputClickView;
    private View btnSendClickView;

    /**
     * With only an activity, binds against the window's decor view.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view missing for any id makes the required-view lookup fail right away. A view of the
     * wrong type makes the cast step fail.
     */
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
        btnRightClickView = view;
        // The debouncing listener limits rapid repeat taps before forwarding them to
        // target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        ivImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_input, "field 'ivInput' and method 'onViewClicked'");
        target.ivInput = Utils.castView(view, R.id.iv_input, "field 'ivInput'", ImageView.class);
        ivInputClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvHi = Utils.findRequiredViewAsType(source, R.id.rv_hi, "field 'rvHi'", RecyclerView.class);
        target.llHi = Utils.findRequiredViewAsType(source, R.id.ll_hi, "field 'llHi'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlRarent = Utils.findRequiredViewAsType(source, R.id.rl_rarent, "field 'rlRarent'", RelativeLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second call fails because target has already been cleared to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRight = null;
        target.rvChat = null;
        target.ivImg = null;
        target.ivInput = null;
        target.etContent = null;
        target.rvHi = null;
        target.llHi = null;
        target.llBottom = null;
        target.rlRarent = null;
        target.llParent = null;
        target.btnSend = null;

        // Detaching the listeners ensures the views no longer reference the activity through their
        // click callbacks.
        btnRightClickView.setOnClickListener(null);
        btnRightClickView = null;
        ivImgClickView.setOnClickListener(null);
        ivImgClickView = null;
        ivInputClickView.setOnClickListener(null);
        ivInputClickView = null;
        btnSendClickView.setOnClickListener(null);
        btnSendClickView = null;
    }
}
