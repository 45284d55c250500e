/*
 * Lets the user pick or take community photos and save them on the server for their main project.
 * Tapping upload checks that at least one image is chosen and starts the image upload through
 * PicAddView. onUploadCompleted then posts the resulting image string to the save endpoint. On
 * success a CommunicatyEvent is posted and the screen closes. isSubmiting and a loading dialog
 * that cannot be cancelled keep a second submit from starting while one is running.
 */
package com.pelreren.client3.telephone;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.view.NoScrollGridView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传社区图片
 */

public class UploadCommunityPhotoActivity extends BaseActivity implements PicAddView.PicAddListener {
    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gv_select_pic_list;
    private PicAddView picAddView;
    /**
     * The latest image count reported by PicAddView's change listener; it stays 0 until the first
     * change, which blocks the upload.
     */
    private int imageSize;
    /**
     * Blocks a second submit while images upload; it is reset when the image upload or the save fails.
     */
    private boolean isSubmiting;

    public static void actionStart(Activity context){
        Intent intent = new Intent(context,UploadCommunityPhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_upload_community_photo);
        ButterKnife.bind(this);
        setTitle("上传社区图片");
        // PicAddView runs the picture grid and reports upload results back to this activity as its
        // PicAddListener.
        picAddView = new PicAddView(this, gv_select_pic_list, R.drawable.communicate_upload);
        picAddView.setUploadListener(this);
        picAddView.setChangedListener(new PicAddView.PicAddChangedListener() {
            @Override
            public void onImagesChanged(int imageSize) {
                UploadCommunityPhotoActivity.this.imageSize = imageSize;
            }
        });
    }

    @Override
    public void initData() {

    }
    @OnClick(R.id.tv_upload_image)
    public void onUploadImageClick(){
        if(isSubmiting){
            return;
        }
        // An empty selection is stopped here with a message, before any dialog shows or any upload
        // starts.
        if (imageSize < 1) {
            showToast("请至少选择或拍摄一张图片进行上传");
            return;
        }

        loadingDialog.setCancelable(false);  //禁用返回键
        // Touching outside is also disabled, so the dialog stays until a result handler closes it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showDialog();
        picAddView.startUpload(SystemConfig.TOPIC);
        isSubmiting = true;
    }

    private void submitContent(String imgUrl){
        Map<String,Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("imgUrl", imgUrl);

        // On code 10000 a refresh event is posted and the screen closes; other codes close
        // the dialog and allow another submit.
        HttpClient.post("api/ghome/community/saveImage.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel entity) {
                loadingDialog.closeDialog();
                if(entity.getCode() == 10000) {
                    // The event carries this screen's name as its text.
                    EventBus.getDefault().post(new CommunicatyEvent("UploadCommunityPhotoActivity_Refresh"));
                    finish();
                } else {
                    isSubmiting = false;
                }
            }

            @Override
            public void onFailed(BaseResultModel entity) {
                loadingDialog.closeDialog();
                isSubmiting = false;
                showToast(entity.getDesc(),entity.getCode());
            }
        });
    }

    @Override
    public void onUploadCompleted(UploadImgResult uploadImgResult) {
        // A null upload result still sends a save request, with imgUrl left null.
        String imgsStr = null;
        if (uploadImgResult != null) {
            imgsStr = uploadImgResult.getUploadStr();
        }
        submitContent(imgsStr);
    }

    @Override
    public void onUploadFail(BaseResultModel entity) {
        loadingDialog.closeDialog();
        isSubmiting = false;
        showToast(entity.getDesc(),entity.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to PicAddView, and super is not called.
        picAddView.onActivityResult(requestCode, resultCode, data);
    }
}
