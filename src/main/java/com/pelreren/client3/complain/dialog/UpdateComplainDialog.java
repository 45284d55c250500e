/*
 * Shows a bottom-anchored dialog for entering a reason. The section it shows depends on the result
 * passed at creation: 0 shows rlContent, 1 shows rlResult, and any other value hides both. Three
 * toggle options rebuild the reason text, and the user can also type it directly. Submitting needs
 * non-empty text, which goes together with the dialog itself to the listener set through
 * setListenner. Close and cancel only dismiss.
 */
package com.pelreren.client3.complain.dialog;

import com.pelreren.client3.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.lib3.util.ToastUtil;

public class UpdateComplainDialog extends BaseDialogFragment {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.btn_option1)
    CheckedTextView btnOption1;
    @BindView(R.id.btn_option2)
    CheckedTextView btnOption2;
    @BindView(R.id.btn_option3)
    CheckedTextView btnOption3;
    Unbinder unbinder;
    /**
     * Read from the arguments in initData. It stays 0 when there are no arguments, so rlContent is
     * shown by default.
     */
    private int result;
    private UpdateInterface editInterface;

    /**
     * Stored in the arguments so that a copy rebuilt after a restore reads the same result.
     */
    public UpdateComplainDialog(int result) {
        Bundle args = new Bundle();
        args.putInt("result", result);
        setArguments(args);
    }

    /**
     * Fragments must keep a public no-argument constructor so the system can rebuild them after a
     * restore; such a copy gets its saved arguments back.
     */
    public UpdateComplainDialog() {
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            result = getArguments().getInt("result");
        }
        rlContent.setVisibility(result == 0 ? View.VISIBLE : View.GONE);
        rlResult.setVisibility(result == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_close, R.id.btn_submit, R.id.tv_cancel, R.id.rl_content, R.id.rl_result, R.id.btn_option1, R.id.btn_option2, R.id.btn_option3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                // Empty text shows a centred toast and keeps the dialog open. Otherwise the
                // listener, not this dialog, decides when to dismiss.
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.showToastToCenter(getActivity(), "请输入原因");
                    return;
                }
                if (editInterface != null) {
                    editInterface.update(etContent.getText().toString(), this);
                }
                break;
            case R.id.btn_option1:
                // The tapped option flips its own checked state, and then the whole reason is
                // rebuilt from all three options.
                btnOption1.setChecked(!btnOption1.isChecked());
                updateSelectedOptions();
                break;
            case R.id.btn_option2:
                btnOption2.setChecked(!btnOption2.isChecked());
                updateSelectedOptions();
                break;
            case R.id.btn_option3:
                btnOption3.setChecked(!btnOption3.isChecked());
                updateSelectedOptions();
                break;
        }
    }

    /**
     * 根据选项状态更新原因
     */
    private void updateSelectedOptions() {
        // Options are joined in the fixed order 1, 2, 3 with 、 between them. For example, with
        // options 1 and 3 checked the text becomes option 1's text, then 、, then option 3's text.
        // The result replaces anything typed. Unchecking every option clears the box, so submit is
        // refused until text is entered again.
        StringBuilder sb = new StringBuilder();
        if (btnOption1.isChecked()) {
            if (sb.length() > 0) sb.append("、");
            sb.append(btnOption1.getText());
        }
        if (btnOption2.isChecked()) {
            if (sb.length() > 0) sb.append("、");
            sb.append(btnOption2.getText());
        }
        if (btnOption3.isChecked()) {
            if (sb.length() > 0) sb.append("、");
            sb.append(btnOption3.getText());
        }
        String reason = sb.toString();
        etContent.setText(reason);
    }

    public void setListenner(UpdateInterface editInterface) {
        this.editInterface = editInterface;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_complain_update;
    }

    public interface UpdateInterface {
        /**
         * Receives the fragment so the implementer can dismiss it after handling the reason.
         */
        void update(String content, DialogFragment fragment);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.gsh_anim_bottom;
    }
}
