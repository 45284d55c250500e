/*
 * Shows a single-input dialog whose title, optional description, prefilled text and length limit
 * come from setters. The type from the arguments only chooses between password input (type 0) and
 * plain input. The setters only store fields that initView reads when building the view, so values
 * set after that do not reach it. Confirming trims the input and shows the hint as a toast when
 * the input is empty; otherwise it hands the text to the listener without dismissing, leaving
 * closing to the caller.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment;

/**
 * 输入弹窗：type 0 输入密码（带说明文字），type 1 编辑名称；确定时回调输入内容
 */
public class CommonEditDialogFragment extends BaseDialogFragment {

    private static final String KEY_TYPE = "type";
    private String mTitle;
    private String mContent;
    private String mEditContent;
    private int mMaxInputLength;
    private OnCommonClickListener mOnCommonClickListener;

    public static CommonEditDialogFragment newInstance(int type) {
        CommonEditDialogFragment fragment = new CommonEditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.gsh_dialog_fragment_common_edit;
    }

    @Override
    public void initView() {
        // Missing arguments fall back to type 1, the plain mode; a bundle without the key gives 0
        // from getInt, the password mode.
        int type = getArguments() == null ? 1 : getArguments().getInt(KEY_TYPE);
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        TextView tvContent = mRootView.findViewById(R.id.tv_content);
        EditText etContent = mRootView.findViewById(R.id.et_content);
        tvTitle.setText(mTitle);
        // An empty or null description hides its row rather than leaving a blank gap.
        if (TextUtils.isEmpty(mContent)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mContent);
        }
        if (type == 0) {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etContent.setHint(R.string.gsh_input_password);
        }
        if (mMaxInputLength > 0) {
            // setFilters replaces any filters from the layout; a limit of 0 or below leaves them
            // as they are.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxInputLength)});
        }
        if (mEditContent != null) {
            etContent.setText(mEditContent);
            // Moves the cursor after the prefilled text so typing appends to it.
            etContent.setSelection(etContent.getText().length());
        }
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mRootView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String text = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // The hint doubles as the empty-input message. Type 0 sets it to the password
                // prompt, otherwise it is whatever the layout supplies, and no hint gives an empty
                // toast.
                showToast(etContent.getHint() == null ? "" : etContent.getHint().toString());
                return;
            }
            if (mOnCommonClickListener != null) {
                mOnCommonClickListener.onClick(text);
            }
        });
    }

    @Override
    public void initData() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setEditContent(String editContent) {
        mEditContent = editContent;
    }

    public void setMaxInputLength(int maxInputLength) {
        mMaxInputLength = maxInputLength;
    }

    public void setmOnCommonClickListener(OnCommonClickListener listener) {
        mOnCommonClickListener = listener;
    }

    public interface OnCommonClickListener {
        void onClick(String text);
    }
}
