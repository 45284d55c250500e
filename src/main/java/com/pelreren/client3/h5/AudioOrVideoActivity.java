/*
 * Requests microphone and camera permission, then acts on the launching intent: it either starts
 * AudioUtil or opens VideoChooseActivity in camera, gallery or other mode. The buttons trigger the
 * same actions by hand. A chosen video returns through onActivityResult with result code 9999 and
 * is uploaded to OSS. Its thumbnail is uploaded only after that, and the fields collected in the
 * shared Vedio object go to the H5 callback registered under 2222. The loading dialog stays up
 * across both uploads and is closed on each path that ends them.
 */
package com.pelreren.client3.h5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.com.egova.videolibs.sdk.VideoSDK;

import com.alibaba.sdk.android.oss.OSS;
import com.pelreren.base.picadd.AliYunOssUpload;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.util.H5CallBackManage;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.util.audio.AudioUtil;
import com.pelreren.lib3.util.vedio.VedioCallBackModel;
import com.pelreren.lib3.util.vedio.VideoChooseActivity;
import com.pelreren.lib3.view.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioOrVideoActivity extends Activity implements PermissionUtils.PermissionCallback{

    private Button bt_start,bt_push,bt_stop;
    private Button bt_cramer,bt_cramer_tow,bt_cramer_three;
    /**
     * Created non-cancellable in onCreate so the user cannot dismiss it while an upload is
     * running.
     */
    LoadingDialog loadingDialog;
    private  int KEY_REQUEST_VIDEO = 1005;
    /**设备Camera 对象*/
    private Camera mCamera;
    /**录像机对象 */
    private MediaRecorder mMediaRecorder;

    /**判断是否正在录像**/
    private boolean mIsRecord;

    private File mediaFile;

    /**
     * Result object filled across two upload callbacks. videoUrl is added after the video upload;
     * thumbnailImageUrl, videoWidth and videoHeight are added after the thumbnail upload. The
     * whole object is then passed to callback 2222.
     */
    JSONObject Vedio = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_or_video);

        bt_start = (Button)findViewById(R.id.bt_start);
        bt_push = (Button)findViewById(R.id.bt_push);
        bt_stop = (Button)findViewById(R.id.bt_stop);
        bt_cramer = (Button)findViewById(R.id.bt_cramer);
        bt_cramer_tow = (Button)findViewById(R.id.bt_cramer_tow);
        bt_cramer_three = (Button)findViewById(R.id.bt_cramer_three);
        loadingDialog = new LoadingDialog(this, com.pelreren.base.R.style.clearDilogStyle);
        loadingDialog.setCancelable(false);
        findViewById(R.id.top_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView is not called from onCreate. It runs only from onPermissionGranted, or from
        // onActivityResult with request code 0x2710 once both permissions are held.
        checkPermission();
        bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls initRecord with the application context before doPlay on every click, the
                // same pair that initView runs for type "0".
                AudioUtil.getInstance().initRecord(SelletorApplication.Instance());
                AudioUtil.getInstance().doPlay();
            }
        });
        bt_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioUtil.getInstance().doPause();
            }
        });

        bt_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioUtil.getInstance().doStop();
            }
        });

        bt_cramer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Mode "0" matches initView's camera-only case; "1" and "2" on the next two
                 // buttons match its gallery-only and fallback cases.
                 VideoChooseActivity.actionActivity(AudioOrVideoActivity.this, "0");
            }
        });
        bt_cramer_tow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoChooseActivity.actionActivity(AudioOrVideoActivity.this, "1");
            }
        });
        bt_cramer_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoChooseActivity.actionActivity(AudioOrVideoActivity.this, "2");
            }
        });
    }


    /**
     * Type "0" starts AudioUtil and finishes at once. Type "1" maps getVideoType "0" to camera
     * only, "1" to gallery only, and any other value, including a missing one, to mode "2". Any
     * other type does nothing and leaves the activity open.
     */
    private void initView() {
        if (TextUtils.equals(getIntent().getStringExtra("type"), "0")) {
            AudioUtil.getInstance().initRecord(SelletorApplication.Instance());
            AudioUtil.getInstance().doPlay();
            finish();
        } else if  (TextUtils.equals(getIntent().getStringExtra("type"), "1")) {
            if (TextUtils.equals(getIntent().getStringExtra("getVideoType"), "0")){
                // 仅摄像头
                VideoChooseActivity.actionActivity(this, "0");
            } else if (TextUtils.equals(getIntent().getStringExtra("getVideoType"), "1")){
                // 仅相册
                VideoChooseActivity.actionActivity(this, "1");
            } else{
                VideoChooseActivity.actionActivity(this, "2");
            }
        }
    }


    private void checkPermission()
    {
        // Uses request code 10001. Cancelling the rationale ends any VideoSDK call and closes this
        // screen.
        PermissionUtils.with(this)
                .addRequestCode(10001)
                .permissions(
                        Manifest.permission.RECORD_AUDIO
                ,Manifest.permission.CAMERA)
                .setOnCancelClickListener(new PermissionUtils.OnCancelClickListener() {
                    @Override
                    public void cancel() {
                        VideoSDK.endCall();
                        finish();
                    }
                })
                .rationale("视频和音频所需权限")
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent returns early, which also skips the 0x2710 permission recheck further
        // down.
        if (data == null){
            return;
        }
        if (resultCode == 9999){
            //这里是成功的标志
            VedioCallBackModel vedioCallBackModel = data.getParcelableExtra("vedioFile");
            LogUtil.e(vedioCallBackModel.getThumbnailImage());
            loadingDialog.showDialog();
            // OSS is initialised asynchronously. The video is uploaded first as .mp4 into
            // "videos", and the thumbnail upload starts only after the video upload succeeds.
            AliYunOssUpload.getInstance(SelletorApplication.Instance()).initOss(new AliYunOssUpload.AliYunInitLister() {
                @Override
                public void aliYunInitLister(OSS oss) {
                    AliYunOssUpload.getInstance(SelletorApplication.Instance()).asynUploadFile(".mp4", vedioCallBackModel.getFilePath(), "videos", new AliYunOssUpload.OnUploadFile() {
                        @Override
                        public void onUploadFileSuccess(String url) {
                            try {
                                Vedio.put("videoUrl",url);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            upLoadThumbnailImage(vedioCallBackModel.getThumbnailImage(),vedioCallBackModel);
                        }

                        @Override
                        public void onUploadFileFailed(String msg) {
                            // If the video upload fails, the page receives an empty string instead
                            // of the object, no thumbnail is uploaded, and the activity closes.
                            if( H5CallBackManage.Instance().getCallBack(2222)!=null ){
                            H5CallBackManage.Instance().getCallBack(2222).success("");
                            }
                            loadingDialog.closeDialog();
                            finish();
                        }
                    });
                }
            });
        }
        // Checked independently of the 9999 branch. If both permissions are now granted, initView
        // runs; otherwise a toast is shown and the screen stays open.
        if (requestCode == 0x2710) {
            //这里是刚获取权限是标志
            if (PermissionUtils.hasPermissions(getApplicationContext(), Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                initView();
            } else {
                ToastUtil.showCustomToastToCenter(this, "获取权限失败，无法工作");
            }
        }
    }

    private void upLoadThumbnailImage(String path,VedioCallBackModel vedioCallBackModel){
        AliYunOssUpload.getInstance(SelletorApplication.Instance()).asynUploadFile(".jpg", path, "other", new AliYunOssUpload.OnUploadFile() {
            @Override
            public void onUploadFileSuccess(String url) {
                // Closing the dialog, delivering the result and finishing are posted to the UI
                // thread.
                AudioOrVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.closeDialog();
                        // With no callback registered under 2222, only the dialog closes and the
                        // activity is not finished on this path. A JSONException also skips the
                        // finish.
                        if( H5CallBackManage.Instance().getCallBack(2222)!=null ){
                            try {
                                Vedio.put("thumbnailImageUrl",url);
                                Vedio.put("videoWidth",vedioCallBackModel.getWidth());
                                Vedio.put("videoHeight",vedioCallBackModel.getHeight());
                                H5CallBackManage.Instance().getCallBack(2222).success(Vedio);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onUploadFileFailed(String msg) {
                loadingDialog.closeDialog();
                if( H5CallBackManage.Instance().getCallBack(2222)!=null ){
                    try {
                        Vedio.put("videoWidth",vedioCallBackModel.getWidth());
                        Vedio.put("videoHeight",vedioCallBackModel.getHeight());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    H5CallBackManage.Instance().getCallBack(2222).success(Vedio);
                }
                finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the dialog whenever the activity pauses, for example while the chooser is in
        // front.
        loadingDialog.dismiss();
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> permissions) {
        // Permission granted through PermissionUtils leads straight to the intent-driven action.
        initView();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> permissions) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system permission result to PermissionUtils together with this activity.
        PermissionUtils.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @Override
    protected void onDestroy() {
        // Clears the cancel listener registered in checkPermission, which refers to this activity,
        // before teardown.
        PermissionUtils.removeOnCancelClickListener();
        super.onDestroy();
    }
}
