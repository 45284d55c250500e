/*
 * Asks the user to confirm setting the given text as the default invoice information. newInstance
 * stores the text in the fragment arguments, and initData reads it back and builds the prompt
 * around it. Both buttons close the dialog, but only the confirm button then calls the
 * ConfirmInvoiceInterface. That callback runs only if setConfirmPayLinster was called before the
 * tap.
 */
package com.pelreren.client3.payfees.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;

public class ConfirmInvoiceMessageFragment extends BaseDialogFragment {

    private String message;

    public static ConfirmInvoiceMessageFragment newInstance(String message) {
        ConfirmInvoiceMessageFragment fragment = new ConfirmInvoiceMessageFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable, and initData reads it back with getString under the same
        // "message" key; this works because the stored value is a String.
        args.putSerializable("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_confirm_invoice_message;
    }

    @Override
    public void initData() {
        message = getArguments().getString("message");
        TextView tv_agreement_tip = mRootView.findViewById(R.id.tv_message_tip);
        tv_agreement_tip.setText("是否确将「" + message + "」设置为默认开票信息？");
        //取消
        mRootView.findViewById(R.id.tv_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定
        mRootView.findViewById(R.id.tv_confirm_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the caller acts after the
                // dialog has started closing.
                dismiss();
                if (confirmPayInterface != null) {
                    confirmPayInterface.callBack();
                }
            }
        });
    }

    /**
     * Stays null until setConfirmPayLinster is called; while it is null, the confirm button only
     * dismisses.
     */
    private ConfirmInvoiceInterface confirmPayInterface;

    public void setConfirmPayLinster(ConfirmInvoiceInterface confirmPayInterface) {
        this.confirmPayInterface = confirmPayInterface;
    }

    public interface ConfirmInvoiceInterface {
        void callBack();
    }

}
