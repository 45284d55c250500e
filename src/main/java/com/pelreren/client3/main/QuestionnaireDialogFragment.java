/*
 * Dialog that offers a questionnaire. newInstance stores the questionnaire's id and name and a
 * layout flag in the arguments bundle, and initData reads them back to show the name. The go
 * button closes the dialog and opens the questionnaire page whose URL is built from the id.
 */
package com.pelreren.client3.main;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.model.QuestionnaireResult;

/**
 * 首页问卷调查弹窗：点“去填写”打开问卷页面
 */
public class QuestionnaireDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys; all data comes through arguments, which the framework restores when it
     * recreates the fragment.
     */
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_NAME = "KEY_NAME";
    private static final String KEY_WITH_SURVEY = "KEY_WITH_SURVEY";

    /**
     * @param withSurvey 月度调查弹窗也在显示时，问卷弹窗放到底部，两个都能看到
     */
    public static QuestionnaireDialogFragment newInstance(QuestionnaireResult.Questionnaire questionnaire, boolean withSurvey) {
        QuestionnaireDialogFragment fragment = new QuestionnaireDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, questionnaire.getId());
        bundle.putString(KEY_NAME, questionnaire.getName());
        bundle.putBoolean(KEY_WITH_SURVEY, withSurvey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_questionnaire;
    }

    @Override
    public int setGravity() {
        // requireArguments throws if the fragment was created without arguments, so instances
        // should come from newInstance.
        return requireArguments().getBoolean(KEY_WITH_SURVEY) ? Gravity.BOTTOM : Gravity.CENTER;
    }

    @Override
    public void initData() {
        ((TextView) mRootView.findViewById(R.id.tv_questionnaire_name)).setText(requireArguments().getString(KEY_NAME));
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mRootView.findViewById(R.id.tv_go).setOnClickListener(v -> {
            dismiss();
            // URL_QUESTIONNAIRE_PAGE is used as a format string whose placeholder is filled with
            // the stored id; dismiss runs first, so the dialog is closed before the page opens.
            PelreRenH5Activity.startH5Activity(mContext, String.format(MainConfig.URL_QUESTIONNAIRE_PAGE, requireArguments().getString(KEY_ID)));
        });
    }
}
