/*
 * Collects a four-part star rating, optional text and optional photos for one warranty order, then
 * posts them to the server. The order id and number arrive as Intent extras written by actionStart
 * and are read back only at submit time. Each rating bar's listener stores its mark in a field and
 * re-decides whether the submit button is enabled. Submitting has two stages: onRightClick starts
 * the PicAddView upload, and the upload callbacks either continue into toSubmitContent or end the
 * attempt. isSubmiting and the loading dialog span both stages and are reset on each terminal
 * path.
 */
package com.pelreren.client3.homewarranty;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.homewarranty.model.HomeWarrantyConfig;
import com.pelreren.client3.homewarranty.model.WarrantyEvent;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.RatingBarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EvaluationWarrantyActivity extends BaseMiniProgramActivity implements PicAddView.PicAddListener {

    @BindView(R.id.ratingBar_maintenance)
    RatingBarView ratingBar_maintenance;
    @BindView(R.id.ratingBar_prompt_response)//响应及时性
            RatingBarView ratingBar_prompt_response;
    @BindView(R.id.ratingBar_handle_speed)//处理速度
            RatingBarView ratingBar_handle_speed;
    @BindView(R.id.ratingBar_professional)//精通度
            RatingBarView ratingBar_professional;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gv_select_pic_list;

    @BindView(R.id.btn_right_1)
    TextView btn_right_1;

    /**
     * Marks start at 0, which enableSubmitButton treats as not rated; the four are sent as score,
     * score1, score2 and score3.
     */
    private float mSumMark;
    private float mPromptResponseMark;
    private float mHandleSpeedMark;
    private float mProfessionalMark;


    private PicAddView picAddView;


    /**
     * Blocks a second submit while an upload or post is in flight; it is set in onRightClick and
     * cleared only by onSucceed, onFailed and onUploadFail.
     */
    private boolean isSubmiting;

    /**
     * Both values are stored under the same keys that toSubmitContent reads back, so renaming a
     * key here requires renaming it there too.
     */
    public static void actionStart(Activity activity, String houseWarrantyId, String houseWarrantyNo) {
        Intent intent = new Intent(activity, EvaluationWarrantyActivity.class);
        intent.putExtra("houseWarrantyId", houseWarrantyId);
        intent.putExtra("houseWarrantyNo", houseWarrantyNo);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_evaluation_warranty;
    }

    @Override
    public void initView() {
        // 标题
        setTitle("评价");
        // 右边
        btn_right_1.setText("提交");
        btn_right_1.setTextSize(16);
        // The button starts disabled and grey; only enableSubmitButton turns it on once ratings
        // are present.
        btn_right_1.setEnabled(false);
        btn_right_1.setTextColor(getResources().getColor(R.color.title_item_color));
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });

        // The picker gets picked images through the onActivityResult forwarding below and reports
        // its upload outcome through this activity's PicAddListener methods.
        picAddView = new PicAddView(this, gv_select_pic_list);
        picAddView.setUploadListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        //五星点击
        ratingBar_maintenance.setStarChangeLister(new RatingBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(Float mark) {
                mSumMark = mark;
                // Each listener stores its own mark, then passes the other three fields to
                // enableSubmitButton, so the value just changed is not part of the check in that
                // call.
                enableSubmitButton(mPromptResponseMark, mHandleSpeedMark, mProfessionalMark);
            }
        });


        //响应及时性
        ratingBar_prompt_response.setStarChangeLister(new RatingBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(Float mark) {
                mPromptResponseMark = mark;
                enableSubmitButton(mSumMark, mHandleSpeedMark, mProfessionalMark);
            }
        });

        //处理速度
        ratingBar_handle_speed.setStarChangeLister(new RatingBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(Float mark) {
                mHandleSpeedMark = mark;
                enableSubmitButton(mSumMark, mPromptResponseMark, mProfessionalMark);
            }
        });
        //专业程度
        ratingBar_professional.setStarChangeLister(new RatingBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(Float mark) {
                mProfessionalMark = mark;
                enableSubmitButton(mSumMark, mPromptResponseMark, mHandleSpeedMark);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns at 200 or more characters; the text is left as typed and is sent
                // in full.
                if (s.length() >= 200) {
                    showToast("不能超过200个字");
                }
            }
        });
    }

    /**
     * Enables and whitens the button only when all three passed marks are positive; for example 3,
     * 0, 5 leaves it disabled and grey because the middle value is 0.
     */
    private void enableSubmitButton(float price1Mark, float priceMark, float priceMark2) {
        if (price1Mark > 0 && priceMark > 0 && priceMark2 > 0) {
            btn_right_1.setEnabled(true);
            btn_right_1.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_right_1.setEnabled(false);
            btn_right_1.setTextColor(getResources().getColor(R.color.title_item_color));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so PicAddView receives images picked in activities it launched; without this
        // no photo would reach the grid.
        picAddView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 右边点击事件，提交评价
     */
    public void onRightClick() {
        // Taps are ignored while a submit is running, so repeated presses cannot start parallel
        // uploads.
        if (isSubmiting) {
            return;
        }

        loadingDialog.showDialog();

        //先上传图片
        picAddView.startUpload(SystemConfig.WORKORDER);
        isSubmiting = true;
    }

    /**
     * 上传图片结束后，在提交评价内容
     *
     * @param uploadStr 图片地址
     */
    private void toSubmitContent(String uploadStr) {
        // Extras are read from the launching Intent; if the screen was started without
        // actionStart, both may be null and are still put in the map.
        String houseWarrantyId = getIntent().getStringExtra("houseWarrantyId");
        String houseWarrantyNo = getIntent().getStringExtra("houseWarrantyNo");
        String content = et_content.getText().toString();

        Map<String, Object> param = new HashMap<>();
        param.put("type", "07");
        param.put("userType", "01");
        param.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());

        param.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        param.put("userMobile", SelletorApplication.Instance().getUserInfo().getMobile());
        param.put("userImg", SelletorApplication.Instance().getUserInfo().getHeadImgUrl());
        param.put("houseWarrantyId", houseWarrantyId);

        param.put("houseWarrantyNo", houseWarrantyNo);
        param.put("score", mSumMark);
        param.put("score1", mPromptResponseMark);
        param.put("score2", mHandleSpeedMark);
        param.put("score3", mProfessionalMark);
        // An empty description and an empty image string are left out of the request rather than
        // sent as empty values.
        if (!TextUtils.isEmpty(content)) {
            param.put("evaDesc", content);
        }

        if (!TextUtils.isEmpty(uploadStr)) {
            param.put("evaImgUrl", uploadStr);
        }

        HttpClient.post(HomeWarrantyConfig.HOUSE_WARRANTY_DEAL, param, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                // Only code 10000 counts as success: it broadcasts WarrantyEvent and closes the
                // screen. Any other code just clears the flag and the dialog with no message,
                // leaving the form open for a retry.
                if (result != null && result.getCode() == 10000) {
                    EventBus.getDefault().post(new WarrantyEvent());
                    finish();
                }
                isSubmiting = false;
                loadingDialog.closeDialog();
            }

            @Override
            public void onFailed(BaseResultModel result) {
                isSubmiting = false;
                showToast(result.getDesc(), result.getCode());
                loadingDialog.closeDialog();
            }
        });

    }

    @Override
    public void onUploadCompleted(UploadImgResult result) {
        // A null result still submits, just without evaImgUrl, so missing photos do not block the
        // evaluation.
        String uploadStr = null;

        if (result != null) {
            uploadStr = result.getUploadStr();
        }
        toSubmitContent(uploadStr);
    }

    @Override
    public void onUploadFail(BaseResultModel result) {
        // Shows the server message and resets the submit state; no evaluation is posted after a
        // failed upload.
        showToast(result.getDesc(), result.getCode());
        isSubmiting = false;
        loadingDialog.closeDialog();
    }
}
