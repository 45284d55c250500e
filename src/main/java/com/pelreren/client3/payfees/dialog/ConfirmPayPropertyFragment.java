/*
 * Shows a pay-confirmation dialog that names a house and has a "do not remind again" toggle. The
 * toggle's state is kept as a shared-preference boolean under "bl_property_tip". Each tap on the
 * toggle flips the stored value and swaps the checkbox image to match. The confirm-and-pay button
 * dismisses the dialog, then calls the ConfirmPayInterface if one was registered through
 * setConfirmPayLinster.
 */
package com.pelreren.client3.payfees.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.SPUtil;

public class ConfirmPayPropertyFragment extends BaseDialogFragment {
    private String name;
    private TextView tv_house_name;
    private ImageView iv_choose_image;

    public static ConfirmPayPropertyFragment newInstance(String name) {
        ConfirmPayPropertyFragment fragment = new ConfirmPayPropertyFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_confirm_pay_property;
    }

    @Override
    public void initData() {
        name = getArguments().getString("name");
        iv_choose_image = mRootView.findViewById(R.id.iv_choose_image);
        tv_house_name = mRootView.findViewById(R.id.tv_house_name);
        tv_house_name.setText(name);
        //不再提醒
        mRootView.findViewById(R.id.tv_more_consultation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag, writes its negation, then reads it again to choose the image.
                // For example, a stored true becomes false, and the selected image is shown,
                // because the selected image goes with a false value.
                SPUtil.putBoolean(getContext(), "bl_property_tip", !SPUtil.getBoolean(getContext(), "bl_property_tip"));
                if (!SPUtil.getBoolean(getContext(), "bl_property_tip")) {
                    iv_choose_image.setBackgroundResource(R.mipmap.ic_agreement_choose_select);
                } else {
                    iv_choose_image.setBackgroundResource(R.mipmap.ic_agreement_choose_unselect);
                }
            }
        });

        //确定并缴费
        mRootView.findViewById(R.id.tv_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes first, so the payment flow the callback starts begins once the
                // dialog is already closing.
                dismiss();
                if (confirmPayInterface != null) {
                    confirmPayInterface.callBack();
                }
            }
        });
    }

    /**
     * Null until setConfirmPayLinster is called; confirming then just dismisses the dialog without
     * notifying anyone.
     */
    private ConfirmPayInterface confirmPayInterface;

    public void setConfirmPayLinster(ConfirmPayInterface confirmPayInterface) {
        this.confirmPayInterface = confirmPayInterface;
    }

    public interface ConfirmPayInterface {
        void callBack();
    }
}
