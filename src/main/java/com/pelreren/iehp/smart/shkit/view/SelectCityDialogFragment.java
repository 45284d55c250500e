/*
 * A dialog fragment that shows an address picker filled from an AddressBean passed in its
 * arguments. When the picker is confirmed, the dialog closes and passes on the address text with
 * its province, city and district codes. Create it with newInstance so the bean survives
 * recreation, and call setClickListener before the user can confirm.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.os.Bundle;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment;
import com.pelreren.iehp.smart.shkit.view.picker.AddressBean;
import com.pelreren.iehp.smart.shkit.view.picker.AddressPickerView;
import com.selletor.client.R;

public class SelectCityDialogFragment extends BaseDialogFragment {

    /**
     * Filled by SelectCityDialogFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(2498)
    AddressPickerView apvAddress;

    private onPopupClickListener itemClickListener;

    public static SelectCityDialogFragment newInstance(AddressBean addressBean) {
        SelectCityDialogFragment instance = new SelectCityDialogFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable under "addressBean", the key initData reads back.
        bundle.putSerializable("addressBean", addressBean);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, the picker is left with whatever data it starts with; the confirm
        // handler is registered in both cases.
        if (bundle != null) {
            AddressBean addressBean = (AddressBean) bundle.getSerializable("addressBean");
            apvAddress.initData(addressBean);
        }
        apvAddress.setOnAddressPickerSure((address, provinceCode, cityCode, districtCode) -> {
            // The dialog is dismissed before the result is reported, and itemClickListener is
            // called directly, so it must have been set by then.
            dismiss();
            itemClickListener.onSureClick(address, provinceCode, cityCode, districtCode);
        });
    }

    public void setClickListener(onPopupClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.gsh_fragment_select_city;
    }

    public interface onPopupClickListener {
        void onSureClick(String address, int provinceCode, int cityCode, int districtCode);
    }
}
