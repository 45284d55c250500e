/*
 * Binds LotteryDialog's rvPrize field to the rv_prize RecyclerView and clears it again on unbind.
 * findRequiredViewAsType fails if the layout lacks a RecyclerView with that id.
 */
package com.pelreren.client3.payfees.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class LotteryDialog_ViewBinding implements Unbinder {
  private LotteryDialog target;

  public LotteryDialog_ViewBinding(LotteryDialog target, View source) {
    this.target = target;

    target.rvPrize = Utils.findRequiredViewAsType(source, R.id.rv_prize, "field 'rvPrize'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteryDialog target = this.target;
    // unbind can run only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrize = null;
  }
}
