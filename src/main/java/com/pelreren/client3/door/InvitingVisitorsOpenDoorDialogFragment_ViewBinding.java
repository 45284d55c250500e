/*
 * Butter Knife binding for the pass dialog: the constructor finds each required view in the
 * inflated layout, assigns it to the fragment's fields and wires five click handlers through
 * debouncing listeners. unbind reverses this by nulling those fields and detaching every listener,
 * and it must be called at most once per binding.
 */
package com.pelreren.client3.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class InvitingVisitorsOpenDoorDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the binding is already released.
   */
  private InvitingVisitorsOpenDoorDialogFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewSaveToAlbum;

  private View viewSendToWeixinFriend;

  private View viewSendToQqFriend;

  private View viewAppointmentAgainForHim;

  private View viewCloseDialog;

  public InvitingVisitorsOpenDoorDialogFragment_ViewBinding(
      final InvitingVisitorsOpenDoorDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all of these.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_mark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'iv_mark'", ImageView.class);
    target.tv_invite_to_where = Utils.findRequiredViewAsType(source, R.id.tv_invite_to_where, "field 'tv_invite_to_where'", TextView.class);
    target.tv_use_director = Utils.findRequiredViewAsType(source, R.id.tv_use_director, "field 'tv_use_director'", TextView.class);
    // The click views are looked up once and then cast, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_save_to_album, "field 'tv_save_to_album' and method 'onSaveToAlbumClicked'");
    target.tv_save_to_album = Utils.castView(view, R.id.tv_save_to_album, "field 'tv_save_to_album'", TextView.class);
    viewSaveToAlbum = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one already handled, so
    // a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveToAlbumClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_to_weixin_friend, "field 'tv_send_to_weixin_friend' and method 'onSendToWeixinFriendClicked'");
    target.tv_send_to_weixin_friend = Utils.castView(view, R.id.tv_send_to_weixin_friend, "field 'tv_send_to_weixin_friend'", TextView.class);
    viewSendToWeixinFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendToWeixinFriendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_to_qq_friend, "field 'tv_send_to_qq_friend' and method 'onSendToQqFriendClicked'");
    target.tv_send_to_qq_friend = Utils.castView(view, R.id.tv_send_to_qq_friend, "field 'tv_send_to_qq_friend'", TextView.class);
    viewSendToQqFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendToQqFriendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment_again_for_him, "field 'tv_appointment_again_for_him' and method 'onAppointmentAgainForHimClicked'");
    target.tv_appointment_again_for_him = Utils.castView(view, R.id.tv_appointment_again_for_him, "field 'tv_appointment_again_for_him'", TextView.class);
    viewAppointmentAgainForHim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentAgainForHimClicked();
      }
    });
    // The close button has a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_dialog_cancel, "method 'onCloseDialogClick'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialogClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvitingVisitorsOpenDoorDialogFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_title = null;
    target.iv_code = null;
    target.iv_mark = null;
    target.tv_invite_to_where = null;
    target.tv_use_director = null;
    target.tv_save_to_album = null;
    target.tv_send_to_weixin_friend = null;
    target.tv_send_to_qq_friend = null;
    target.tv_appointment_again_for_him = null;

    // Listeners are detached so the views no longer call back into the released fragment.
    viewSaveToAlbum.setOnClickListener(null);
    viewSaveToAlbum = null;
    viewSendToWeixinFriend.setOnClickListener(null);
    viewSendToWeixinFriend = null;
    viewSendToQqFriend.setOnClickListener(null);
    viewSendToQqFriend = null;
    viewAppointmentAgainForHim.setOnClickListener(null);
    viewAppointmentAgainForHim = null;
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
