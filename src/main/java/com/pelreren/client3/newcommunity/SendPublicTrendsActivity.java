/*
 * Lets the user write a post of text plus images and submit it to the topic-add endpoint. A text
 * watcher and a PicAddView change listener share imageSize, isHaveText and isCanSend, so the send
 * button acts only when there is text or at least one image. Pressing send starts the image
 * upload, and the upload listener then calls submitContent. That method posts the form and, on
 * code 10000, posts a refresh event and closes the page. Location permission is requested at
 * startup; after a grant, any GetLocationMessageEvent received fills mLatitudeAndLongitude, which
 * is read only when submitting.
 */
package com.pelreren.client3.newcommunity;

import android.Manifest;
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
import com.pelreren.base.util.AmapLocationUtil;
import com.pelreren.base.util.GetLocationMessageEvent;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.BaiduMapUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendPublicTrendsActivity extends BaseActivity implements PermissionUtils.PermissionCallback {

    private EditText et_content;
    private TextView tv_community_title;
    private TextView tv_send_button;
    private PicAddView picAddView;
    /**
     * Last image count reported by PicAddView. The text watcher reads it so that clearing the text
     * still leaves send enabled while images remain.
     */
    private int imageSize = 0;
    /**
     * True while the text box is non-empty. The image listener reads it because it cannot see the
     * text change itself.
     */
    private boolean isHaveText = false;
    /**
     * The only gate checked by the send click. Both listeners recompute it on every change.
     */
    private boolean isCanSend = false;
    /**
     * Replaced by the upload result's list, and its size is sent as imgCount. It stays as the
     * initial empty list when the upload result is null, giving an imgCount of 0.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Element 0 and element 1 come from the location event. It stays null until an event arrives,
     * and submitContent then falls back to zeros.
     */
    private double[] mLatitudeAndLongitude;

    @Override
    public void initView() {
        setContentView(R.layout.publictrends_send_activity_layout);
        picAddView = new PicAddView(this, (GridView) this.findViewById(R.id.gridview));
        et_content = findViewById(R.id.et_content);
        tv_community_title = findViewById(R.id.tv_community_title);
        picAddView.setImageValid(true);
        picAddView.setUploadListener(picAddListener);
        tv_send_button = findViewById(R.id.tv_send_button);
        tv_community_title.setText("发动态");
    }

    @Override
    public void initData() {
        initListener();
        // Request code 10002. A grant leads to onPermissionGranted, which starts location; a
        // denial does nothing, so posts are then sent with a 0.0 latitude and longitude.
        PermissionUtils.with(this).addRequestCode(10002).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).
                rationale("没有获取地址权限").request();
    }

    private void initListener() {
        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button finishes the activity; cancel leaves the page and its
                // content untouched.
                DialogUtil.showDialog(SendPublicTrendsActivity.this, "离开本页将放弃所填内容，确认离开？", getString(R.string.cancel), getString(R.string.confirm), new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        finish();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
        });
        tv_send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//判断是否有内容
                // A click does nothing until text or images exist. The isShowing check stops a
                // second tap from starting another upload while one is in progress.
                if (isCanSend) {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.showDialog();
                        // The post itself is not sent here. It continues in picAddListener:
                        // onUploadCompleted submits, and onUploadFail closes the dialog so the
                        // user can retry.
                        picAddView.startUpload(SystemConfig.TOPIC);
                    }
                }

            }
        });
        et_content.addTextChangedListener(new TextWatcher() {//输入框文字变化的监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: the text is cleared while imageSize is 2, so send stays enabled; the
                // text is cleared with imageSize 0, so send turns off and takes the fixed hex
                // color.
                if (s == null || s.length() < 1) {
                    isHaveText = false;
                    if (imageSize > 0) {
                        tv_send_button.setTextColor(getResources().getColor(R.color.houtai_select3));
                        isCanSend = true;
                    } else {
                        tv_send_button.setTextColor(Color.parseColor("#FF959BA6"));
                        isCanSend = false;
                    }
                } else {
                    tv_send_button.setTextColor(getResources().getColor(R.color.houtai_select3));
                    isHaveText = true;
                    isCanSend = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // This only warns at 200 or more characters and does not trim the text. Any
                    // exception here is swallowed.
                    if (s.length() >= 200) {
                        showToast("最大字数不能超过200个哦");
                    }
                } catch (Exception e) {
                }
            }
        });
        picAddView.setChangedListener(new PicAddView.PicAddChangedListener() {

            @Override
            public void onImagesChanged(int imageSize) {
                // The count is stored first so the text watcher sees the latest value on its next
                // change.
                SendPublicTrendsActivity.this.imageSize = imageSize;
                if (imageSize < 1) {
                    if (isHaveText) { //没有图片有文字  可以发布
                        tv_send_button.setTextColor(getResources().getColor(R.color.houtai_select3));
                        isCanSend = true;
                    } else { //没有图片没有文字  不能发布
                        tv_send_button.setTextColor(Color.parseColor("#FF959BA6"));
                        isCanSend = false;
                    }
                } else {//有图片 可以发布
                    tv_send_button.setTextColor(getResources().getColor(R.color.houtai_select3));
                    isCanSend = true;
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
            // A null result leaves uploadStr null, so the imgUrl parameter is sent as null.
            String uploadStr = null;
            if (result != null) {
                uploadStr = result.getUploadStr();
                picList = result.getResult();
            }
            submitContent(uploadStr);
        }

        @Override
        public void onUploadFail(BaseResultModel result) {
            loadingDialog.closeDialog();
            // The dialog is closed before the toast, so the send button can start a new upload.
            showToast(result.getDesc(), result.getCode());
        }
    };

    private void submitContent(String imgUrl) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // Defaults to {0.0, 0.0} when no location event arrived or the array holds fewer than two
        // values.
        double[] locationResult = new double[2];
        if (mLatitudeAndLongitude != null && mLatitudeAndLongitude.length > 1) {
            // Elements 0 and 1 are converted by BaiduMapUtil.dealPointToBaidu. Its result's index
            // 0 is sent as latitude and index 1 as longitude.
            locationResult = BaiduMapUtil.dealPointToBaidu(mLatitudeAndLongitude[0], mLatitudeAndLongitude[1]);
        }
        params.put("latitude", locationResult[0]);
        params.put("longitude", locationResult[1]);
        params.put("addr", SelletorApplication.Instance().getUserInfo().getMainHouseName());
        params.put("imgUrl", imgUrl);
        params.put("type", "01");
        params.put("imgCount", picList.size());
        params.put("content", et_content.getText().toString());
        // These three keys are always sent as empty strings by this screen.
        params.put("ldlePrice", "");
        params.put("isBrandNew", "");
        params.put("isNoBargaining", "");
        HttpClient.post("ghome/topic/addTopic.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                // Only code 10000 counts as success. Any other code shows the server's description
                // and keeps the page open with its content.
                if (result.getCode() == 10000) {
                    // Subscribers to CommunicatyEvent receive this string tag to refresh their
                    // lists.
                    EventBus.getDefault().post(new CommunicatyEvent("SendPublicTrendsActivity_Refresh"));
                    ToastUtil.showCustomToastToCenter(getApplicationContext(), "发布成功");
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

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // Registration happens before the location request starts, so the subscriber is already in
        // place when the event is posted.
        registerEventBus();
        AmapLocationUtil.getLatitudeAndLongitude(this);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void registerEventBus() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, the same thread that reads the field in
     * submitContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(GetLocationMessageEvent event) {
        mLatitudeAndLongitude = event.getEvent();
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy, and the location updates are stopped
        // afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        AmapLocationUtil.stopLocation();
    }
}
