/*
 * Shows a full-screen, non-cancelable dialog about unpaid fees with two text buttons, and reports
 * which one was tapped to an optional listener. onCreateDialog builds the dialog from the
 * dialog_unpay layout, and initView then looks up both buttons and has initListener wire them.
 * Each button calls the listener if one is set and then dismisses the dialog. The listener lives
 * only in a plain field, so it must be set with setUnPayListener before a tap, and a fragment
 * recreated by the system starts without one.
 */
package com.pelreren.client3.payfees;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelreren.lib3.util.ToastUtil;

/**
 * 未缴费弹框
 */

public class UnpayDialogFragment extends DialogFragment {
    private Dialog dialog;


    private TextView tv_disagree;
    private TextView tv_agree;

    private UnPayListener unPayListener;

    public static UnpayDialogFragment newInstance() {
        UnpayDialogFragment fragment = new UnpayDialogFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is rebuilt on each onCreateDialog call, so the dialog field always refers to
        // the most recent one.
        dialog = new Dialog(getActivity(), R.style.MyDialog);
        // 去掉Dialog默认的标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_unpay, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 宽高填充屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The changed gravity and size only take effect once the attributes are written back to
        // the window.
        window.setAttributes(lp);
        initView(view);
        // Called on the fragment, so back presses and outside taps cannot close the dialog; only
        // the two buttons dismiss it.
        setCancelable(false);
        return dialog;
    }

    private void initView(View view) {
        tv_disagree = (TextView) view.findViewById(R.id.tv_disagree);
        tv_agree = (TextView) view.findViewById(R.id.tv_agree);

        initListener();

    }

    private void initListener() {
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the listener runs, even when no listener is set.
                ToastUtil.showCustomToastToCenter(getActivity(), "去支付");
                if (unPayListener != null) {
                    unPayListener.onPay();
                }
                // Dismissal happens after the callback, so the listener still runs while the
                // dialog is showing.
                dismiss();
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unPayListener != null) {
                    unPayListener.onCancle();
                }
                dismiss();
            }
        });
    }


    public void setUnPayListener(UnPayListener unPayListener) {
        this.unPayListener = unPayListener;
    }

    public interface UnPayListener {
        void onCancle();

        void onPay();
    }
}
