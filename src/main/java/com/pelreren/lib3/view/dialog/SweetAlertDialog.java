/*
 * Alert dialog whose setters can be called before or after show. Each setter stores its value in a
 * field and also updates the view once onCreate has bound the views. onCreate replays the stored
 * values, so settings made before the first show are applied. Button clicks go to optional
 * listeners, with dismiss as the fallback.
 */
package com.pelreren.lib3.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelreren.lib3.R;

/**
 * 提示框：标题、内容、确定按钮，设置了取消文字（或 showCancelButton(true)）时显示取消按钮
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private TextView cancel_button;
    private TextView confirm_button;
    private View v_line;
    // 设置的值先保存，onCreate 绑定控件后再应用
    private String mTitleText;
    private String mContentText;
    private String mCancelText;
    private String mConfirmText;
    /**
     * The cancel button stays hidden unless showCancelButton(true) or a non-null setCancelText
     * turns it on.
     */
    private boolean isShowCancelBtn = false;
    private boolean isShowContent = true;
    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;

    /**
     * The callback receives the dialog so the handler can dismiss it or change its texts.
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        super(context, R.style.lib_sweet_alert_dialog);
        // A back press closes the dialog, but a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_sweet_alert_dialog);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.content_text);
        cancel_button = findViewById(R.id.cancel_button);
        confirm_button = findViewById(R.id.confirm_button);
        v_line = findViewById(R.id.v_line);
        cancel_button.setOnClickListener(this);
        confirm_button.setOnClickListener(this);
        setTitleText(mTitleText);
        setContentText(mContentText);
        showContentText(isShowContent);
        // The text is set directly rather than through setCancelText, which would force the button
        // visible. showCancelButton below then applies whichever visibility was set last.
        if (mCancelText != null) {
            cancel_button.setText(mCancelText);
        }
        setConfirmText(mConfirmText);
        showCancelButton(isShowCancelBtn);
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        if (tv_title != null) {
            // An empty or null title hides the title view.
            tv_title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            tv_title.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        // A null text leaves whatever text the view already holds.
        if (tv_content != null && text != null) {
            tv_content.setText(text);
        }
        return this;
    }

    public SweetAlertDialog showContentText(boolean isShow) {
        isShowContent = isShow;
        if (tv_content != null) {
            tv_content.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        isShowCancelBtn = isShow;
        if (cancel_button != null) {
            cancel_button.setVisibility(isShow ? View.VISIBLE : View.GONE);
            // The divider line shows and hides together with the cancel button.
            v_line.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        // A null text neither shows the cancel button nor changes its text.
        if (text != null) {
            showCancelButton(true);
            if (cancel_button != null) {
                cancel_button.setText(text);
            }
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        // A null text keeps the confirm button's current text.
        if (text != null && confirm_button != null) {
            confirm_button.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // 设置了监听时由监听决定是否关闭，否则直接关闭
        if (v.getId() == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        }
    }
}
