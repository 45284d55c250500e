/*
 * Posts a comment, with optional images, on an activity or topic whose id and type arrive as
 * intent extras, as actionStart sets them. A text watcher and a PicAddView change listener keep
 * imageSize and isCanSend in step, so send acts only when text or images are present. Send either
 * submits at once when no image is picked, or starts an upload whose completion listener calls
 * submitContent. submitContent maps the type extra to a type code, and on code 10000 posts a
 * refresh event and closes the page.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicPublicCommonActivity extends BaseActivity {

   private EditText et_content;
   private  TextView tv_community_title;
    private TextView tv_send_button;
    private boolean isCanSend=false;
    private int imageSize = 0;
    private PicAddView picAddView;
    private List<String> picList = new ArrayList<>();
    @Override
    public void initView() {
        setContentView(R.layout.topic_common_publlic_send_activity_layout);
        picAddView = new PicAddView(this, (GridView) this.findViewById(R.id.gridview));
        et_content=findViewById(R.id.et_content);
        tv_community_title=findViewById(R.id.tv_community_title);
        picAddView.setImageValid(true);
        picAddView.setUploadListener(picAddListener);
        tv_send_button=findViewById(R.id._evt_tv_topic_send);
        // These extras tag the send button through ClickEventHelper. Type and id are always
        // passed, even when null, while source is attached only when present.
        String source=getIntent().getStringExtra("source");
        String id = getIntent().getStringExtra("id");
        String type=getIntent().getStringExtra("type");
        ClickEventHelper.putFilter(tv_send_button, "type", type);
        if (source != null) {
            ClickEventHelper.putParam(tv_send_button, "source", source);
        }
        ClickEventHelper.putParam(tv_send_button, "pId", id);
        // Listeners are attached here, so they already exist when initData sets the title and
        // hint.
        initListener();

    }

    @Override
    public void initData() {
        // Only "activity" and "topic" change the title and hint; any other type keeps the layout's
        // defaults.
        if ("activity".equals(getIntent().getStringExtra("type"))){
            tv_community_title.setText("活动讨论");
            et_content.setHint("赶快参与活动的讨论吧");
        }else  if ("topic".equals(getIntent().getStringExtra("type"))){
            tv_community_title.setText("参与话题");
            et_content.setHint("赶快参与话题的讨论吧");
        }

    }

    /**
     * Source is left out of the intent when null, so initView reads null and skips its putParam
     * call.
     */
    public static void actionStart(Activity context, String id, String type,String source) {
        Intent intent = new Intent(context, TopicPublicCommonActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        if (source != null) {
            intent.putExtra("source", source);
        }
        context.startActivity(intent);
    }

    private void initListener() {
         findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
              finish();
             }
         });
          tv_send_button.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (isCanSend) {
                      // The loading dialog acts as the in-progress flag, so a repeated tap starts
                      // no second request.
                      if (!loadingDialog.isShowing()){
                          loadingDialog.showDialog();
                          // With no picked images, the upload is skipped and the comment is posted
                          // at once with a null imgUrl.
                          if (picAddView.getImageList().isEmpty()) {
                              submitContent(null, getIntent().getStringExtra("type"));
                          } else {
                              picAddView.startUpload(SystemConfig.TOPIC);
                          }
                      }

                  }
              }
          });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() < 1) {
                    // Example: empty text with imageSize 1 keeps send enabled; empty text with
                    // imageSize 0 disables it.
                    if (imageSize > 0) {
                        tv_send_button.setTextColor(getResources().getColor(R.color.houtai_select3));
                        isCanSend = true;
                    } else {
                        tv_send_button.setTextColor(Color.parseColor("#FF959BA6"));
                        isCanSend = false;
                    }
                } else {
                    tv_send_button.setTextColor(getResources().getColor(R.color.houtai_select3));
                    isCanSend = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // This warns at 200 or more characters but leaves the text as typed.
                    // Exceptions are ignored.
                    if (s.length() >= 200) {
                        showToast("最大字数不能超过200个哦");
                    }
                } catch (Exception e) {
                }
            }
        });
        picAddView.setChangedListener(new PicAddView.PicAddChangedListener() {
            @Override
            public void onImagesChanged(int count) {
                imageSize = count;
                // The text length is read straight from the box. Example: a count of 0 while the
                // box holds "hi" still enables send.
                if (imageSize > 0 || et_content.length() > 0) {
                    tv_send_button.setTextColor(getResources().getColor(R.color.houtai_select3));
                    isCanSend = true;
                } else {
                    tv_send_button.setTextColor(Color.parseColor("#FF959BA6"));
                    isCanSend = false;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picAddView.onActivityResult(requestCode, resultCode, data);
    }
    private PicAddView.PicAddListener picAddListener = new PicAddView.PicAddListener() {
        @Override
        public void onUploadCompleted(UploadImgResult result) {
            // A null upload result gives a null imgUrl, and the type is re-read from the intent.
            String uploadStr = null;
            if (result != null) {
                uploadStr = result.getUploadStr();
                picList = result.getResult();
            }
            submitContent(uploadStr, getIntent().getStringExtra("type"));
        }

        @Override
        public void onUploadFail(BaseResultModel result) {
            loadingDialog.closeDialog();
            // The dialog is closed so the send button works again after a failed upload.
            showToast(result.getDesc(), result.getCode());
        }
    };
    private void submitContent(String imgUrl, String type) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo()
                .getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo()
                .getMainProjectCode());
        // The id extra is sent as activityId for both activity and topic comments.
        params.put("activityId", getIntent().getStringExtra("id"));
        params.put("imgUrl", imgUrl);
        // Example: type "topic" sends "07" and "activity" sends "05"; any other or null type sends
        // no type key.
        if ("activity".equals(type)) { //活动详情评论
            params.put("type", "05");
        } else if ("topic".equals(type)) { //话题评论
            params.put("type", "07");
        }
        params.put("content", et_content.getText().toString());
        HttpClient.post("ghome/activity/activityCommentThird.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                // Only code 10000 closes the page; other codes show the description and keep the
                // typed comment.
                if (result.getCode() == 10000) {
                    // This tag differs from the one the trends screen posts, so each reaches the
                    // subscribers that check for it.
                    EventBus.getDefault().post(new CommunicatyEvent("CommontUsedFragmentRefresh"));
                    finish();
                } else {
                    showToast(result.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }
}
