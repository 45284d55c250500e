/*
 * Bottom-anchored, full-width comment input dialog that opens with the soft keyboard shown.
 * Pressing Enter with non-empty text hands the text once to SendBackListener.sendBack, then hides
 * the keyboard and dismisses after 300 ms; empty text shows a toast instead. The btn_keep button
 * hides the keyboard and dismisses after 200 ms without sending. The hint and listener come from
 * the two-argument constructor.
 */
package com.pelreren.client3.newcommunity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.pelreren.lib3.util.ToastUtil;
import com.selletor.client.R;

public class KeyCommentDailog extends DialogFragment {

    /**
     * Receives the entered text; may be null, in which case Enter still marks the dialog sent and
     * closes it.
     */
    public SendBackListener sendBackListener;
    private String texthint;
    private Dialog dialog;
    private EditText inputDlg;
    private int numconut = 300;
    private String tag = null;
    /**
     * Set after the first send so later Enter events, such as the key-up following key-down, do
     * not send again.
     */
    private boolean isSend = false;

    public KeyCommentDailog() {
    }

    /**
     * These values live only in fields; a fragment recreated by the system goes through the empty
     * constructor and gets a null hint and listener.
     */
    public KeyCommentDailog(String texthint, SendBackListener sendBackListener) {
        this.texthint = texthint;
        this.sendBackListener = sendBackListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 以样式文件创建一个Dialog
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Changes the host activity's window too, not just the dialog's, so the activity resizes
        // for the keyboard and asks for it to be visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // 获取Dialog布局
        View view = View.inflate(getActivity(), R.layout.dialog_comment, null);

        // 设置Dialog布局
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // 获取Dialog布局的参数
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();

        // 设置Dialog位置
        lp.gravity = Gravity.BOTTOM;

        // 设置Dialog大小
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;

        // Attributes are written back so the bottom gravity and full width take effect.
        mWindow.setAttributes(lp);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        view.findViewById(R.id.btn_keep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted to the current thread's looper; hide and dismiss run 200 ms after the
                // tap.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        hideSoftkeyboard();
                        dismiss();
                    }
                }, 200);

            }
        });
        inputDlg = (EditText) view.findViewById(R.id.et_comment_content);
        inputDlg.setHint(texthint);
        inputDlg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputDlg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey runs for both key-down and key-up of Enter, so without isSend one press
                // could send twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (isSend){
                        return false;
                    }
                    if (TextUtils.isEmpty(inputDlg.getText().toString())) {
                        ToastUtil.showToastToCenter(getContext(), "请输入内容");
                    } else {
                        if (sendBackListener != null) {
                            sendBackListener.sendBack(inputDlg.getText().toString());
                        }
                        isSend = true;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                hideSoftkeyboard();
                                dismiss();
                            }
                        }, 300);
                    }
                }
                // Always false, so the EditText still handles every key itself, including Enter.
                return false;
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Waits for the dialog to be shown before requesting focus and the keyboard for
                // the input field.
                inputDlg.setVisibility(View.VISIBLE);
                showKeyboard(inputDlg);
            }
        });


        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any NullPointerException, such as one from calling this before inputDlg is set, is caught
     * and ignored, so the call then does nothing.
     */
    public void hideSoftkeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.inputDlg.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && inputDlg != null && inputDlg.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(inputDlg.getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Makes the field focusable in touch mode and focused before showSoftInput, which acts on the
     * focused view; a null field is ignored.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Callback for the text sent on Enter; it is called only with non-empty text.
     */
    public interface SendBackListener {
        void sendBack(String inputText);
    }

}
