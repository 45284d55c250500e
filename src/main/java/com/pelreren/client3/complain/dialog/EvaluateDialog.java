/*
 * Shows a bottom-anchored rating dialog with five star images, a comment box and two actions.
 * Tapping star n stores n as the mark and lights the first n stars. Both actions refuse to go on
 * while the mark is still 0. btn_upgrade passes the comment and mark to the listener's update and
 * then closes the dialog. btn_submit calls evaluate with the dialog itself, so closing is left to
 * the listener.
 */
package com.pelreren.client3.complain.dialog;

import com.pelreren.client3.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.lib3.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog extends BaseDialogFragment {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;

    /**
     * Current rating, from 0 to 5. The value 0 means no star has been tapped yet, and it blocks
     * both actions.
     */
    private int mark = 0;
    /**
     * Holds the stars in order, so index i is star i+1. check relies on this order and on initData
     * having added all five stars.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private boolean update;
    private EvaluateInterface evaluateInterface;

    /**
     * The flag goes into the arguments rather than a field, so a copy that the system rebuilds
     * after a restore reads the same value in initData.
     */
    public EvaluateDialog(boolean update) {
        Bundle args = new Bundle();
        args.putBoolean("update", update);
        setArguments(args);
    }

    /**
     * Fragments must keep a public no-argument constructor so the system can rebuild them after a
     * restore; such a copy gets its saved arguments back.
     */
    public EvaluateDialog() {
    }

    @Override
    public void initData() {
        // Without arguments, update stays false and rlUpdate never becomes visible.
        if (getArguments() != null) {
            update = getArguments().getBoolean("update");
        }
        imageViews.add(iv1);
        imageViews.add(iv2);
        imageViews.add(iv3);
        imageViews.add(iv4);
        imageViews.add(iv5);
    }

    @OnClick({R.id.tv_close, R.id.btn_upgrade, R.id.btn_submit, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.iv1:
                check(1);
                break;
            case R.id.iv2:
                check(2);
                break;
            case R.id.iv3:
                check(3);
                break;
            case R.id.iv4:
                check(4);
                break;
            case R.id.iv5:
                check(5);
                break;
            case R.id.btn_upgrade:
                // Shows a centred toast asking for a rating, and the dialog stays open.
                if (mark == 0) {
                    ToastUtil.showToastToCenter(getActivity(), "请对服务进行评分");
                } else {
                    if (evaluateInterface != null) {
                        evaluateInterface.update(etContent.getText().toString(), mark);
                    }
                    dismiss();
                }
                break;
            case R.id.btn_submit:
                if (mark == 0) {
                    ToastUtil.showToastToCenter(getActivity(), "请对服务进行评分");
                } else {
                    if (evaluateInterface != null) {
                        // The dialog is not dismissed here. The listener receives this fragment
                        // and closes it itself.
                        evaluateInterface.evaluate(etContent.getText().toString(), mark, this);
                    }
                }
                break;
        }
    }

    /**
     * Example with m = 3: stars 0 to 2 get the on image and stars 3 to 4 the off image, and
     * rlUpdate is hidden. With update true and m = 2, rlUpdate is shown.
     */
    private void check(int m) {
        mark = m;
        // A rating below 3 shows the update section, if updating is allowed
        rlUpdate.setVisibility(update && m < 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 5; i++) {
            imageViews.get(i).setImageResource(i < m ? R.drawable.ic_complain_star_on : R.drawable.ic_complain_star_off);
        }
    }

    public void setListener(EvaluateInterface evaluateInterface) {
        this.evaluateInterface = evaluateInterface;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_complain_evaluate;
    }

    public interface EvaluateInterface {
        void update(String content, int mark);

        /**
         * Receives the fragment so the implementer decides when to dismiss it.
         */
        void evaluate(String content, int mark, DialogFragment fragment);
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
