/*
 * Binds UploadCommunityPhotoActivity's picture grid field and sends taps on the upload text to
 * onUploadImageClick. When given only the activity, it searches the window decor view. unbind
 * clears both the field and the listener, and it may be called only once.
 */
package com.pelreren.client3.telephone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.NoScrollGridView;

public class UploadCommunityPhotoActivity_ViewBinding implements Unbinder {
  private UploadCommunityPhotoActivity target;

  /**
   * Only the click target is kept, since no field holds the upload text view.
   */
  private View view7f09104a;

  public UploadCommunityPhotoActivity_ViewBinding(UploadCommunityPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadCommunityPhotoActivity_ViewBinding(final UploadCommunityPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    target.gv_select_pic_list = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gv_select_pic_list'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_image, "method 'onUploadImageClick'");
    view7f09104a = view;
    // Debounced, so taps arriving together produce a single onUploadImageClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    UploadCommunityPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_select_pic_list = null;

    view7f09104a.setOnClickListener(null);
    view7f09104a = null;
  }
}
