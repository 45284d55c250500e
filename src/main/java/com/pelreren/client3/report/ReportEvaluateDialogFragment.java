/*
 * Shows a bottom-anchored dialog where the user picks a one-to-five star score and types optional
 * text, then posts both, with report, work-order and current-user fields, to the report comment
 * endpoint. newInstance stores the three ids in the arguments, and initData reads them back and
 * fills the star list. The click handler sends star taps to check and the submit button to
 * toSubmit, and the chosen score is kept in mark, which check writes and toSubmit reads. On a
 * reply with the success code the dialog posts a ReportEvent on the default EventBus and closes
 * itself; any other outcome keeps it open and shows the server's description.
 */
package com.pelreren.client3.report;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.ReportCommentResult;
import com.pelreren.client3.report.model.ReportDetailInfo;
import com.pelreren.client3.report.model.ReportEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportEvaluateDialogFragment extends BaseDialogFragment {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    private ReportDetailInfo mDetailInfo;
    /**
     * Current star score, 0 until a star is tapped; toSubmit refuses to send while it is still 0.
     */
    private int mark = 0;
    /**
     * Star views in display order; check reads indexes 0 to 4, so all five stars must be added
     * before any star can be tapped.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private String mReportId;
    private String mWorkOrderId;
    private String mWorkOrderNo;

    /**
     * Stores the three ids under the same keys initData reads back, so the keys must match on both
     * sides.
     */
    public static ReportEvaluateDialogFragment newInstance(String reportId, String workOrderId, String workOrderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("reportId", reportId);
        bundle.putString("workOrderId", workOrderId);
        bundle.putString("workOrderNo", workOrderNo);
        ReportEvaluateDialogFragment reportEvaluateDialogFragment = new ReportEvaluateDialogFragment();
        reportEvaluateDialogFragment.setArguments(bundle);
        return reportEvaluateDialogFragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_report_evaluate;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.MineDialogWindowAnim;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Runs after every edit, so once the text is 200 characters or longer each further
                // change shows the toast again; it only warns, and the real limit is applied in
                // toSubmit.
                if (s.length() >= 200) {
                    showToast(getString(R.string.toast_adviseback_not_null_tips));
                }

            }
        };
        et_content.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        // Added in star order so that list index i is star i+1, which check relies on.
        imageViews.add(iv1);
        imageViews.add(iv2);
        imageViews.add(iv3);
        imageViews.add(iv4);
        imageViews.add(iv5);

        // Requires the fragment to have been created through newInstance; otherwise getArguments
        // returns null and these reads throw.
        mReportId = getArguments().getString("reportId");
        mWorkOrderId = getArguments().getString("workOrderId");
        mWorkOrderNo = getArguments().getString("workOrderNo");
    }

    /**
     * A star tap sets the score to that star's position, submit sends, and the close icon
     * dismisses without sending anything.
     */
    @OnClick({R.id.iv_close, R.id.bt_submit, R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                check(1);
                break;
            case R.id.iv_2:
                check(2);
                break;
            case R.id.iv_3:
                check(3);
                break;
            case R.id.iv_4:
                check(4);
                break;
            case R.id.iv_5:
                check(5);
                break;
            case R.id.bt_submit:
                toSubmit();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Shows the first number stars as checked and the rest as unchecked, e.g. check(3) gives
     * indexes 0, 1 and 2 the checked image and 3 and 4 the unchecked one; tapping the same star
     * again leaves the score unchanged.
     */
    private void check(int number) {
        mark = number;
        for (int i = 0; i < 5; i++) {
            imageViews.get(i).setImageResource(i < number ? R.mipmap.bg_star_checked : R.mipmap.bg_star_unchcekd);
        }
    }

    private void toSubmit() {
        String content = et_content.getText().toString();
        // The score is tested before the length, so with no star chosen only this toast appears.
        if (0 == mark) {
            ToastUtil.showToastToCenter(getActivity(), "请对服务进行评分");
            return;
        }
        // Text of up to 200 characters is accepted; 201 or more stops here, before the loading
        // dialog or any request.
        if (content.length() > 200) {
            showToast(getString(R.string.toast_input_limit_tips));
            return;
        }
        // Every later path must close this dialog: dealComment does it on a reply and onFailed
        // does it on a failed request.
        loadingDialog.showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reportId", mReportId);
        hashMap.put("reportNo", "0");
        hashMap.put("workOrderId", mWorkOrderId);
        hashMap.put("workOrderNo", mWorkOrderNo);
        hashMap.put("score", mark);
        hashMap.put("content", et_content.getText().toString());
        hashMap.put("userType", "01");
        // User fields come from the application's current user info and are read at the moment of
        // submitting.
        hashMap.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        hashMap.put("userMobile", SelletorApplication.Instance().getUserInfo().getMobile());
        hashMap.put("userImg", SelletorApplication.Instance().getUserInfo().getHeadImgUrl());

        HttpClient.post(ReportConfig.REPORT_COMMENT_URL, hashMap, new SimpleHttpListener<ReportCommentResult>() {
            @Override
            public void onSucceed(ReportCommentResult obj) {
                dealComment(obj);
            }

            @Override
            public void onFailed(ReportCommentResult obj) {
                loadingDialog.closeDialog();
                showToast(obj.getDesc(), obj.getCode());
            }
        });
    }

    private void dealComment(ReportCommentResult result) {
        loadingDialog.closeDialog();
        // Only code 10000 counts as success; any other code leaves the dialog open so the user can
        // submit again.
        if (result.getCode() == 10000) {
            showToast(getString(R.string.report_evaluate_success));
            // Tells subscribers on the default EventBus that a comment was stored, and is posted
            // before the dialog is dismissed.
            EventBus.getDefault().post(new ReportEvent(""));
            dismiss();
        } else
            showToast(result.getDesc(), result.getCode());
    }
}
