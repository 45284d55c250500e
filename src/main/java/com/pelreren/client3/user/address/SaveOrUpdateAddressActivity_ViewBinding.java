/*
 * Fills SaveOrUpdateAddressActivity's five @BindView fields by id and routes two clicks to its
 * @OnClick methods: the region row opens the picker and tv_save saves. The clicked views are kept
 * so unbind can detach their listeners.
 */
package com.pelreren.client3.user.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class SaveOrUpdateAddressActivity_ViewBinding implements Unbinder {
  private SaveOrUpdateAddressActivity target;

  /**
   * Kept only so unbind can remove the region row's click listener.
   */
  private View rlRegionView;

  /**
   * Holds tv_save, which has no field on the activity, so its listener can also be removed on
   * unbind.
   */
  private View addDeliveryAddressView;

  public SaveOrUpdateAddressActivity_ViewBinding(SaveOrUpdateAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveOrUpdateAddressActivity_ViewBinding(final SaveOrUpdateAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    // Looked up once, then cast for the field and used as the click target, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rl_region' and method 'toShowCityPicker'");
    target.rl_region = Utils.castView(view, R.id.rl_region, "field 'rl_region'", RelativeLayout.class);
    rlRegionView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowCityPicker();
      }
    });
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'addDeliveryAddress'");
    addDeliveryAddressView = view;
    // The debouncing also keeps a fast double tap from sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeliveryAddress();
      }
    });
  }

  @Override
  public void unbind() {
    SaveOrUpdateAddressActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_name = null;
    target.et_phone_number = null;
    target.rl_region = null;
    target.tv_region = null;
    target.et_detail_address = null;

    // Removing the listeners stops the retained views from calling back into the unbound activity.
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    addDeliveryAddressView.setOnClickListener(null);
    addDeliveryAddressView = null;
  }
}
