/*
 * Points SelectCityDialogFragment's picker field at the view with id apv_address under the given
 * root, and clears it on unbind. Binding fails if that view is missing or is not an
 * AddressPickerView.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.picker.AddressPickerView;
import com.selletor.client.R;

public class SelectCityDialogFragment_ViewBinding implements Unbinder {
    private SelectCityDialogFragment target;

    public SelectCityDialogFragment_ViewBinding(SelectCityDialogFragment target, View source) {
        this.target = target;

        target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apv_address, "field 'apvAddress'", AddressPickerView.class);
    }

    @Override
    public void unbind() {
        SelectCityDialogFragment target = this.target;
        // Unbinding works once; a second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apvAddress = null;
    }
}
