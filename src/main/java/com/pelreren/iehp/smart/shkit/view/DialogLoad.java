/*
 * Loading dialog with one message line: the text is set just before each show, and touches outside
 * do not close it.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;

/**
 * 加载中弹窗
 */
public class DialogLoad extends Dialog {

    private final TextView mTvMsg;

    public DialogLoad(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.gsh_dialogload);
        setCanceledOnTouchOutside(false);
        mTvMsg = findViewById(R.id.tv_load_msg);
    }

    /**
     * Resolves the string resource and shows it as the message.
     */
    public void showDialog(int resId) {
        showDialog(getContext().getString(resId));
    }

    public void showDialog(String msg) {
        mTvMsg.setText(msg);
        show();
    }

    public void cancelDialog() {
        dismiss();
    }
}
