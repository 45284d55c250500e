/*
 * Looks up the four views of CommunityPhotoFragment by id on construction and assigns them to its
 * fields, throwing with the field's name if one is missing or of the wrong type; unbind nulls them
 * again and may be called only once.
 */
package com.pelreren.client3.telephone;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrClassicFrameLayout;

public class CommunityPhotoFragment_ViewBinding implements Unbinder {
  private CommunityPhotoFragment target;

  public CommunityPhotoFragment_ViewBinding(CommunityPhotoFragment target, View source) {
    this.target = target;

    target.mPtrFrame =
        Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityPhotoFragment target = this.target;
    // A second call throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.rv_photo = null;
    target.rl_empty_view = null;
    target.tv_tip_content = null;
  }
}
