/*
 * Screen where the user rates a housekeeper with stars and written text, then submits the rating.
 * actionStart passes the housekeeper detail as a serializable extra, which initData reads back.
 * initView binds the views, tracks the star value in mMark and shows a top-bar submit button.
 * onSubmitClick checks both inputs, posts level, content, user id and, when known, employee id. On
 * code 10000 it posts true on EventBus and closes.
 */
package com.pelreren.client3.myhousekeeper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.myhousekeeper.model.MyHouseKeeperDetailResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.view.RatingBarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: 评价管家
 */
public class HouseKeeperEvaluationActivity extends BaseActivity {

    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Last star value reported by the rating bar; stays 0 until a star is picked, which the submit
     * check relies on.
     */
    private float mMark;
    private TextView btn_right_1;
    private MyHouseKeeperDetailResult.MyHouseKeeperDetail mHouseKeeperDetail;

    public static void actionStart(Activity activity, MyHouseKeeperDetailResult.MyHouseKeeperDetail detail) {
        Intent evaluation = new Intent(activity, HouseKeeperEvaluationActivity.class);
        evaluation.putExtra("houseKeeperDetail", detail);
        activity.startActivity(evaluation);
    }

    /**
     * Overload for callers that hold only a Context; the intent is built the same way.
     */
    public static void actionStart(Context activity, MyHouseKeeperDetailResult.MyHouseKeeperDetail detail) {
        Intent evaluation = new Intent(activity, HouseKeeperEvaluationActivity.class);
        evaluation.putExtra("houseKeeperDetail", detail);
        activity.startActivity(evaluation);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_houesekeeper_evaluation);
        // Binding must follow setContentView so ratingBar exists before the listener below is
        // attached.
        ButterKnife.bind(this);
        setTitle("评价管家");
        ratingBar.setStarChangeLister(new RatingBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(Float mark) {
                mMark = mark;
            }
        });
        setRightBtn();
    }

    private void setRightBtn() {
        btn_right_1 = (TextView) findViewById(R.id.btn_right_1);
        btn_right_1.setVisibility(View.VISIBLE);
        btn_right_1.setText("提交");
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitClick();
            }
        });
        btn_right_1.setTextColor(getResources().getColor(R.color.topbar_text_enable));
    }


    @Override
    public void initData() {
        // Null when the screen is started without the extra; the request then goes out with no
        // employeeId.
        mHouseKeeperDetail = (MyHouseKeeperDetailResult.MyHouseKeeperDetail) getIntent().getSerializableExtra("houseKeeperDetail");
    }

    //评价
    public void onSubmitClick() {
        // Zero means no star has been chosen yet.
        if (mMark == 0) {
            showToast("请给本次评价打分");
            return;
        }
        String content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写评价内容");
            return;
        }
        // Both callbacks below close this dialog again; the early returns above happen before it
        // opens.
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        // The cast truncates the mark, so 3.5 stars is sent as level 3.
        params.put("level",(int)mMark);
        params.put("content",content);
        params.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        if (mHouseKeeperDetail != null) {
            params.put("employeeId", mHouseKeeperDetail.getEmployeeId());
        }
        HttpClient.post("api/ghome/butler/saveEvaluation.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                // Only code 10000 counts as success; a null result just closes the dialog with no
                // message.
                if (result != null && result.getCode() == 10000) {
                    showToast("评价成功");
                    // Any subscriber for Boolean events receives true once the rating is saved.
                    EventBus.getDefault().post(true);
                    finish();
                } else {
                    if (result != null) {
                        showToast(result.getDesc());
                    }
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc());
            }
        });
    }
}
