/*
 * Shows a single message in a dialog. newInstance puts the text into the arguments, and initData
 * copies it into the tip TextView and wires the back icon to dismiss. No callback exists, so
 * closing reports nothing back to the caller.
 */
package com.pelreren.client3.payfees.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;

public class FeesMessageFragment extends BaseDialogFragment {

    private String message;
    private TextView tv_message_tip;

    public static FeesMessageFragment newInstance(String message) {
        FeesMessageFragment fragment = new FeesMessageFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_fees_menu;
    }

    @Override
    public void initData() {
        // getArguments is non-null only when the fragment was built through newInstance, which
        // always sets the arguments.
        message = getArguments().getString("message");
        tv_message_tip = mRootView.findViewById(R.id.tv_message_tip);
        tv_message_tip.setText(message);
        mRootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
