/*
 * Lets the user rate a report's work order and write a comment of up to 200 characters. initData
 * reads the report id from the intent and asks the server for the report's details.
 * dealReportDetail stores them in mDetailInfo, and onSubmitClick will not post until that field
 * holds a report. On submit, the star mark and the text length are checked, and then the report's
 * ids, the rating, the text and the signed-in user's profile are posted to the comment endpoint.
 * On success, refresh flags are written to shared preferences, the result is set to code and the
 * activity finishes.
 */
package com.pelreren.client3.report;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.ReportCommentResult;
import com.pelreren.client3.report.model.ReportDetailInfo;
import com.pelreren.client3.report.model.ReportDetailResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.RatingBarView;

import java.util.HashMap;

public class ReportCommentActivity extends BaseMiniProgramActivity {
    /**
     * This is the key of the intent extra, not an id; the id read under this key is stored in
     * mReportId.
     */
    public static String reportId = "reportId";

    @BindView(R.id.rb_ratingbar)
    RatingBarView rb_ratingbar;//评价等级
    @BindView(R.id.et_content)
    EditText et_content;//评价内容
    @BindView(R.id.tv_feedback_length)
    TextView tv_feedback_length;//评价长度


    private String mReportId;
    private ReportDetailInfo mDetailInfo;
    /**
     * 返回值
     */
    public static int code = 800;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_report_comment;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.str_report_comment));
    }

    @Override
    public void initListener() {

        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length. The toast appears only when the length
                // equals 200 exactly, and submit rejects anything longer.
                tv_feedback_length.setText(editable.length() + "");
                if (editable.length() == 200) {
                    showToast(getString(R.string.error_content));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        };

        et_content.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
        setRightButtonGone();
        // If the extra is missing, no details are fetched, so mDetailInfo stays null and every
        // submit shows the report-not-exist toast.
        mReportId = getIntent().getStringExtra(reportId);
        if (mReportId != null){
            getReportDetailData();
        }
    }

    @OnClick(R.id.tv_go_comment)
    public void onSubmitClick(View view) {
        String comment = et_content.getText().toString();
        // The details must have arrived before anything else is checked, because every id in the
        // request comes from mDetailInfo.getReport().
        if (null == mDetailInfo || null == mDetailInfo.getReport()) {
            showToast(getString(R.string.str_report_not_exist));
            return;
        }

        // A mark of zero or less means no star was chosen.
        if (rb_ratingbar.getMark() <= 0) {
            showToast(getString(R.string.error_add_rating));
            return;
        }
        // Exactly 200 characters are allowed; 201 or more are rejected.
        if (comment.length() > 200) {
            showToast(getString(R.string.str_report_comment_too_long));
            return;
        }
        if (rb_ratingbar.getMark() == 0) {
            showToast(getString(R.string.str_v031_detail_star));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // reportNo is always sent as "0", and the score goes as the text form of the mark.
        params.put("reportId", mDetailInfo.getReport().getReportId());
        params.put("reportNo","0");
        params.put("workOrderId", mDetailInfo.getReport().getWorkorderId());
        params.put("workOrderNo",mDetailInfo.getReport().getWorkorderNo());
        params.put("score", rb_ratingbar.getMark() + "");
        params.put("content",et_content.getText().toString());
        params.put("userType", "01");
        // The commenter's name, mobile and head image come from the user info held by the
        // application instance.
        params.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        params.put("userMobile",SelletorApplication.Instance().getUserInfo().getMobile());
        params.put("userImg",SelletorApplication.Instance().getUserInfo().getHeadImgUrl());
        HttpClient.post(ReportConfig.REPORT_COMMENT_URL, params, new SimpleHttpListener<ReportCommentResult>() {
            @Override
            public void onSucceed(ReportCommentResult result) {
                dealComment(result);
            }

            @Override
            public void onFailed(ReportCommentResult result) {
                // On failure, the server's description and code are shown, and the activity stays
                // open.
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void getReportDetailData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reportId", mReportId);
        HttpClient.post(ReportConfig.REPORT_DETAIL, params, new SimpleHttpListener<ReportDetailResult>() {
            @Override
            public void onSucceed(ReportDetailResult result) {
                dealReportDetail(result);
            }

            @Override
            public void onFailed(ReportDetailResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void dealComment(final ReportCommentResult result) {
        loadingDialog.closeDialog();
        // Only result code 10000 takes the success path; any other code just shows the server's
        // message.
        if (result.getCode() == 10000) {
            showToast(getString(R.string.str_report_comment_success));
            // The text and rating are reset, and the refresh flags are saved, before the result is
            // set and the activity finishes.
            et_content.setText("");
            rb_ratingbar.setMark(0f);
            saveChange();
            setResult(code);
            finish();
        } else {
            showToast(result.getDesc(),result.getCode());
        }
    }

    private void dealReportDetail(ReportDetailResult result){
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            mDetailInfo = result.getResult();
            // A success reply with no report in it closes the screen, because no comment could be
            // posted without one.
            if (null == mDetailInfo || null == mDetailInfo.getReport()) {
                showToast(getString(R.string.str_report_not_exist));
                finish();
            }
        } else {
            showToast(result.getDesc(),result.getCode());
        }
    }

    /**
     * 保存改变继续告诉主页面需要做刷新
     */
    private void saveChange() {
        // Mode 0 opens the REFRESH_INFO file as private. Both flags are set to true, and apply
        // writes them in the background without blocking the screen.
        SharedPreferences sp = getSharedPreferences("REFRESH_INFO", 0);
        sp.edit().putBoolean("MainReportList", true)
                .putBoolean("ReportDetail_REFRESH", true).apply();
    }
}
