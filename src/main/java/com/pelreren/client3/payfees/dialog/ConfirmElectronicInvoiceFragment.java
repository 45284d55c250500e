/*
 * Asks for an optional email address for an electronic invoice. It confirms only when the field is
 * empty or holds an address matching pattern p. On confirm it hides the error tip, calls the
 * registered callback if there is one, and dismisses; otherwise it shows the tip and stays open.
 * The callback carries no data, so the receiver reads the address through getEmail, which returns
 * "" when the input view was never found.
 */
package com.pelreren.client3.payfees.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;

import java.util.regex.Pattern;

public class ConfirmElectronicInvoiceFragment extends BaseDialogFragment {
    private EditText et_input_email;
    private TextView tv_tip_text;
    private TextView tv_back_button;
    private ConfirmElectronicInvoiceInterface confirmElectronicInvoiceInterface;
    public static Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_confirm_electronic_invoice;
    }

    @Override
    public void initData() {
        et_input_email = (EditText) mRootView.findViewById(R.id.et_input_email);
        tv_tip_text = (TextView) mRootView.findViewById(R.id.tv_tip_text);
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRootView.findViewById(R.id.tv_consume_times).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses the untrimmed text, so whitespace-only input fails both
                // tests and shows the tip.
                if (isEmail(et_input_email.getText().toString().trim()) || TextUtils.isEmpty(et_input_email.getText().toString())){
                    tv_tip_text.setVisibility(View.GONE);
                    if (confirmElectronicInvoiceInterface != null) {
                        confirmElectronicInvoiceInterface.callBack();
                    }
                    dismiss();
                }else{
                    tv_tip_text.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Returns false for null or "" before matching. matches() requires the whole string to fit the
     * pattern, not just a part of it.
     */
    public static boolean isEmail(String str) {
        if(str==null || "".equals(str))
            return false;
        return p.matcher(str).matches();
    }

    /**
     * The trimmed email entered by the user, or an empty string if none was entered.
     */
    public String getEmail() {
        return et_input_email == null ? "" : et_input_email.getText().toString().trim();
    }

    public void setConfirmLinster(ConfirmElectronicInvoiceInterface confirmElectronicInvoiceInterface){
        this.confirmElectronicInvoiceInterface = confirmElectronicInvoiceInterface;
    }
    public interface ConfirmElectronicInvoiceInterface {
        void callBack();
    }
}
