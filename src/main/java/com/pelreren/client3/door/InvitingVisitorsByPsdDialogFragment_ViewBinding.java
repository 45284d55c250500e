/*
 * Binds InvitingVisitorsByPsdDialogFragment's @BindView fields and its single click handler to a
 * view tree. The constructor resolves every required view by id and type. It routes the clicks of
 * four views through debounced listeners to onViewClicked, which tells them apart by id. Those
 * four views are also kept here so unbind can detach them. unbind clears the fragment's fields and
 * may be called only once.
 */
package com.pelreren.client3.door;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class InvitingVisitorsByPsdDialogFragment_ViewBinding implements Unbinder {
    private InvitingVisitorsByPsdDialogFragment target;

    /**
     * source is the fragment's inflated layout; an id missing from it, or bound to a view of
     * another class, makes the matching lookup throw, so the fragment and layout must stay in
     * step.
     */
    public InvitingVisitorsByPsdDialogFragment_ViewBinding(final InvitingVisitorsByPsdDialogFragment target, View source) {
        this.target = target;

        // ivCode and ivMark are both bound; which one shows content depends on the fragment's
        // keyType.
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
        target.tvPsd1 = Utils.findRequiredViewAsType(source, R.id.tv_psd1, "field 'tvPsd1'", TextView.class);
        target.tvPsd2 = Utils.findRequiredViewAsType(source, R.id.tv_psd2, "field 'tvPsd2'", TextView.class);
        target.tvPsd3 = Utils.findRequiredViewAsType(source, R.id.tv_psd3, "field 'tvPsd3'", TextView.class);
        target.tvPsd4 = Utils.findRequiredViewAsType(source, R.id.tv_psd4, "field 'tvPsd4'", TextView.class);
        target.tvPsd5 = Utils.findRequiredViewAsType(source, R.id.tv_psd5, "field 'tvPsd5'", TextView.class);
        target.tvPsd6 = Utils.findRequiredViewAsType(source, R.id.tv_psd6, "field 'tvPsd6'", TextView.class);
        target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
        target.flCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'flCode'", FrameLayout.class);
        target.tvInvisitToWhere = Utils.findRequiredViewAsType(source, R.id.tv_invisit_to_where, "field 'tvInvisitToWhere'", TextView.class);
        target.tvQrcodeUseDirector = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_use_director, "field 'tvQrcodeUseDirector'", TextView.class);
        target.tvMiniProgramUserDirector = Utils.findRequiredViewAsType(source, R.id.tv_mini_program_user_director, "field 'tvMiniProgramUserDirector'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // Click targets are looked up once as plain Views, cast for the field and saved for
        // unbind; the message text names both the field and the method for the exception thrown
        // when the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_save_to_album, "field 'tvSaveToAlbum' and method 'onViewClicked'");
        target.tvSaveToAlbum = Utils.castView(view, R.id.tv_save_to_album, "field 'tvSaveToAlbum'", TextView.class);
        viewSaveToAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 through lets onViewClicked switch on the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_to_weixin_friend, "field 'tvSendToWeixinFriend' and method 'onViewClicked'");
        target.tvSendToWeixinFriend = Utils.castView(view, R.id.tv_send_to_weixin_friend, "field 'tvSendToWeixinFriend'", TextView.class);
        viewSendToWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_to_qq_friend, "field 'tvSendToQqFriend' and method 'onViewClicked'");
        target.tvSendToQqFriend = Utils.castView(view, R.id.tv_send_to_qq_friend, "field 'tvSendToQqFriend'", TextView.class);
        viewSendToQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button uses the same handler; onViewClicked dismisses the dialog for this id.
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
        target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
        viewCloseDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * References to the four clickable views, held only so unbind can remove their listeners.
     */
    private View viewSaveToAlbum;
    private View viewSendToWeixin;
    private View viewSendToQq;
    private View viewCloseDialog;

    @Override
    public void unbind() {
        // Reading target and then nulling it makes a repeated unbind throw rather than clearing
        // twice.
        InvitingVisitorsByPsdDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any later use of these views in the fragment fails with a
        // NullPointerException, so the fragment must not touch them after unbind.
        target.ivCode = null;
        target.ivMark = null;
        target.tvPsd1 = null;
        target.tvPsd2 = null;
        target.tvPsd3 = null;
        target.tvPsd4 = null;
        target.tvPsd5 = null;
        target.tvPsd6 = null;
        target.llPsd = null;
        target.flCode = null;
        target.tvInvisitToWhere = null;
        target.tvQrcodeUseDirector = null;
        target.tvMiniProgramUserDirector = null;
        target.llContent = null;
        target.tvSaveToAlbum = null;
        target.tvSendToWeixinFriend = null;
        target.tvSendToQqFriend = null;
        target.ivCloseDialog = null;

        // Clearing the listeners drops each anonymous listener's captured reference to the
        // fragment.
        viewSaveToAlbum.setOnClickListener(null);
        viewSaveToAlbum = null;
        viewSendToWeixin.setOnClickListener(null);
        viewSendToWeixin = null;
        viewSendToQq.setOnClickListener(null);
        viewSendToQq = null;
        viewCloseDialog.setOnClickListener(null);
        viewCloseDialog = null;
    }
}
