/*
 * Collects a written feedback message with optional images and posts it to the server. Submit is
 * enabled only while the text is non-empty, and a click needs at least 10 characters after
 * trimming. With images, PicAddView uploads them first and onUploadCompleted posts the text with
 * the returned upload string; without images the text goes out with an empty imgUrl. The loading
 * dialog opened on click is closed by the failure callbacks or by dealFeedBack, and a reply code
 * of 10000 ends the screen.
 */
package com.pelreren.client3.user.help;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.SetFeedbackResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.view.NoScrollGridView;

import java.util.HashMap;

public class FeedBackActivity extends BaseMiniProgramActivity implements PicAddView.PicAddListener{

	@BindView(R.id.tv_toolbar_right)
    TextView btn_right_1;
    @BindView(R.id.et_feedback_content)
    EditText et_feedback_content;
    @BindView(R.id.tv_feedback_length)
    TextView tv_feedback_length;
    @BindView(R.id.gv_image_feedback)
    NoScrollGridView gv_img;
    @BindView(R.id.btn_submit_feedback)
    TextView tv_submit;
    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;
    /**
     * Owns the image grid and its upload; it is created in initView, so initView must run before
     * any click or activity result.
     */
    private PicAddView picAddView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("帮助与反馈");
        picAddView = new PicAddView(this, gv_img);
        picAddView.setUploadListener(this);

        btn_right_1.setVisibility(View.VISIBLE);
        btn_right_1.setText(R.string.feedback_help);
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        // Both start disabled because the text box starts empty; the text watcher enables them
        // again.
        tv_submit.setEnabled(false);
        rl_shadow.setEnabled(false);
    }

    @Override
    public void initListener() {
        et_feedback_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The two branches are exclusive: empty text disables submit and shows the counter
                // in the muted colour, while any text enables it with the main colour.
                if (s.length() == 0) {
                    tv_submit.setEnabled(false);
                    rl_shadow.setEnabled(false);
                    tv_feedback_length.setText(String.valueOf(s.length()));
                    tv_feedback_length.setTextColor(getResources().getColorStateList(R.color.black_60));
                }
                if (s.length() > 0) {
                    tv_submit.setEnabled(true);
                    rl_shadow.setEnabled(true);
                    tv_feedback_length.setText(String.valueOf(s.toString().length()));
                    tv_feedback_length.setTextColor(getResources().getColorStateList(R.color.black_zhu));
                }
                // Only warns; this watcher does not cut the text, so any cap comes from elsewhere.
                if (s.length() >= 150) {
                    showToast("只能输入150个字哦");
                }
            }
        });
    }

    @OnClick(R.id.btn_submit_feedback)
    public void onFeedbackClick() {

        // Example: "   short   " trims to 5 characters, so the minimum-length toast shows and
        // nothing is sent; the untrimmed text is what gets posted.
        if(et_feedback_content.getText().toString().trim().length()>=10){
            loadingDialog.showDialog();
            if(picAddView.getImageList()==null || picAddView.getImageList().size()==0) {
                submitContent("");
            }else{
                picAddView.startUpload(SystemConfig.USER);
            }
        }else{
            showToast(getString(R.string.feedback_min_length));
        }
    }

    private void submitContent(String imgs) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("content",et_feedback_content.getText().toString());
        map.put("imgUrl",imgs);
        HttpClient.post(UserConfig.SET_FEEDBACK_URL, map, new SimpleHttpListener<SetFeedbackResult>() {
            @Override
            public void onSucceed(SetFeedbackResult result) {
                dealFeedBack(result);
            }

            @Override
            public void onFailed(SetFeedbackResult result) {
                FeedBackActivity.this.loadingDialog.closeDialog();
                showToast(result.getDesc(),result.getCode());
            }
        });
    }

    protected void dealFeedBack(SetFeedbackResult result) {
        loadingDialog.closeDialog();
        // Success clears the text, marks user info for refresh and closes the screen; other codes
        // keep the text so the user can try again.
        if (result.getCode()==10000) {
            et_feedback_content.setText("");
            setUserInfoRefresh();
            showToast(getString(R.string.feedback_success));
            finish();
        } else {
            showToast(result.getDesc(),result.getCode());
        }
    }

    @Override
    public void onUploadCompleted(UploadImgResult uploadImgResult) {
        if(uploadImgResult!=null) {
            // Posts the text together with the upload string once the images are up.
            submitContent(uploadImgResult.getUploadStr());
        }
    }

    @Override
    public void onUploadFail(BaseResultModel model) {
        loadingDialog.closeDialog();
        showToast(model.getDesc(),model.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards picker results to PicAddView so the chosen images reach the grid.
        picAddView.onActivityResult(requestCode, resultCode, data);

    }
    public void onRightClick() {
        startActivity(new Intent(this, FeedBackHelpActivity.class));
    }
}
