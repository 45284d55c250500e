/*
 * Lets the user write a neighbourhood question with text and optional pictures, then publish it as
 * a topic. The send button's text doubles as state: it is empty when there is neither text nor a
 * picture, and a tap then opens AskDialogFragment instead of sending. Sending first uploads the
 * pictures through PicAddView. Its completion callback calls submitContent, which posts the topic
 * with the upload string, picture count, text and last known location, then broadcasts a refresh
 * event and closes. The location arrives later over EventBus once location permission is granted,
 * so a submit before that sends 0,0.
 */
package com.pelreren.client3.newcommunity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.base.util.AmapLocationUtil;
import com.pelreren.base.util.GetLocationMessageEvent;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.view.AskDialogFragment;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.BaiduMapUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskPublicNeighbourhoodActivity extends BaseActivity implements PermissionUtils.PermissionCallback{
	private PicAddView picAddView;
    private EditText et_content;
    private TextView tv_community_title, tv_send_button;
    private List<String> picList = new ArrayList<String>();
    /**
     * Latitude at index 0 and longitude at index 1, filled by the location event; stays null if
     * permission is denied or no event has arrived yet.
     */
    private double[] mLatitudeAndLongitude;
    // 上传图片信息
    private PicAddView.PicAddListener picAddListener = new PicAddView.PicAddListener() {
        // Runs when PicAddView finishes uploading. A null result still submits, with a null image
        // string and picList left as it was (empty at first).
        @Override
        public void onUploadCompleted(UploadImgResult result) {
            String uploadStr = null;
            if (null != result) {
                uploadStr = result.getUploadStr();
                // picList is replaced by the uploaded list; its size becomes imgCount in
                // submitContent.
                picList = result.getResult();
            }
            //图片上传成功 提交数据
            submitContent(uploadStr);
        }

        // Closes the loading dialog and shows the server's description and code; nothing is
        // posted.
        @Override
        public void onUploadFail(BaseResultModel result) {
            loadingDialog.closeDialog();
            showToast(result.getDesc(), result.getCode());
        }

    };
    
    /**
     * imageSize mirrors the picture count from onImagesChanged, and isHaveText records whether the
     * input is non-empty. afterTextChanged and onImagesChanged each read the other's value, so the
     * button stays active while either text or pictures are present.
     */
    private int imageSize = 0;
    private boolean isHaveText = false;
    
    
	@Override
    public void initView() {
        setContentView(R.layout.activity_ask_public_neighbourhood_layout);
        picAddView = new PicAddView(this, (GridView) findViewById(R.id.project_all_sum_inputtext_image_addimageview));
        et_content = (EditText) findViewById(R.id.feed_back_input_content);
        tv_community_title = (TextView) findViewById(R.id.common_title_name);
        picAddView.setUploadListener(picAddListener);
        //发送按钮
        tv_send_button = (TextView) findViewById(R.id.title_more_text);
        findViewById(R.id.common_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm finishes the activity; cancel leaves the form as typed.
                DialogUtil.showDialog(AskPublicNeighbourhoodActivity.this, "离开本页将放弃所填内容，确认离开？", getString(R.string.confirm), getString(R.string.cancel), new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        AskPublicNeighbourhoodActivity.this.finish();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
        });
        tv_send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Empty text means there is neither text nor a picture (see afterTextChanged and
            	// onImagesChanged), so the tap opens the dialog instead of sending.
            	if (TextUtils.isEmpty(tv_send_button.getText())) {
            		AskDialogFragment askDialogFragment = new AskDialogFragment();
            		askDialogFragment.show(getSupportFragmentManager(), "AskDialogFragment");
            		showToast("弹框");
				}else {
					// Sending starts with the picture upload; submission continues in
					// picAddListener.
					picAddView.startUpload(SystemConfig.TOPIC);
				}
            }
        });
        
        et_content.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count is the number of characters just inserted, not the total length, so
				// deletions (count 0) never add a question mark. Example: typing "a" into an empty
				// box gives count 1 and the text becomes "a?". setText re-enters this method with
				// count 2 on text that already ends in "?". Both passes set the cursor to index 1,
				// just before the "?".
				LogUtil.e("start"+ start +","+ before + ","+count);
				//当前输入的内容小于200个字
				if (count > 0 && count < 200) {
					if (!s.toString().endsWith("?")) {
						//自动往后面添加?
						et_content.setText(s.toString()+ "?");
					}
					//并且把光标移动到倒数第二个字符
					et_content.setSelection(et_content.getText().length()-1);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				//通过当前文本框是否有内容控制发布按钮
                if (null != s && s.length() >= 1) {
                	// Non-empty text shows the label without an icon, which also switches the send
                	// click from the dialog to the upload.
                	tv_send_button.setText("提问");
                	//发布按钮图标
                	Drawable send_button = getResources().getDrawable(R.drawable.btn_send_allsum_tag);
                    send_button.setBounds(0, 0, send_button.getMinimumWidth(), send_button.getMinimumHeight());
                    tv_send_button.setCompoundDrawables(null, null, null, null);
                    tv_send_button.setTextColor(getResources().getColor(R.color.color_FF5F00));
                    isHaveText = true;
                } else {
                	// With no text the button stays active only while pictures exist. Otherwise
                	// the icon returns and the label is cleared, which switches the click back to
                	// the dialog.
                	isHaveText = false;
                	//如果有图片 显示高亮
                	if (imageSize > 0) {
                		// Only the colour is set here; the label that onImagesChanged set for the
                		// pictures is kept.
                		tv_send_button.setTextColor(getResources().getColor(R.color.color_FF5F00));
					}else {
						//发布按钮图标
						Drawable send_button = getResources().getDrawable(R.drawable.btn_send_allsum_tag);
						send_button.setBounds(0, 0, send_button.getMinimumWidth(), send_button.getMinimumHeight());
						tv_send_button.setCompoundDrawables(send_button, null, null, null);
						tv_send_button.setText("");
					}
                }
				try {
					// Only warns at 200 or more characters; the text is not shortened here.
					if (s.length() >= 200) {
						showToast("最大字数不能超过200个哦");
					}
				} catch (Exception e) {
				}
			}
		});
        
        //先定位当前城市
        PermissionUtils.with(this)
        .addRequestCode(10002)
        .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
        .rationale("没有获取地址权限")
        .request();
        
	}

    
	@Override
    public void initData() {
        // 图片数量变化时更新发布按钮
		picAddView.setChangedListener(new PicAddView.PicAddChangedListener() {
			
			@Override
			public void onImagesChanged(int size) {
				// Stores the count for afterTextChanged, then applies the same button rules from
				// the picture side. With pictures, the label and colour are set. With none, the
				// button stays active only if isHaveText is true; otherwise it is reset to the
				// icon with empty text.
				imageSize = size;
				if (size < 1) {
					if (isHaveText) {
						tv_send_button.setTextColor(getResources().getColor(R.color.color_FF5F00));
					}else {
						tv_send_button.setText("");
						Drawable drawable = getResources().getDrawable(R.drawable.btn_send_allsum_tag);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tv_send_button.setCompoundDrawables(drawable, null, null, null);
					}
					
				}else {
					tv_send_button.setText("提问");
                	tv_send_button.setCompoundDrawables(null, null, null, null);
                	tv_send_button.setTextColor(getResources().getColor(R.color.color_FF5F00));
				}
			}

		});
        
    }

	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to PicAddView.
        picAddView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called only from the upload completion callback, with the upload string as imgUrl. The
     * loading dialog shown here is closed on both success and failure.
     */
    private void submitContent(final String imgUrl) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        
        // Defaults to 0.0, 0.0 when no location has arrived. Otherwise the stored pair is passed
        // through BaiduMapUtil.dealPointToBaidu before sending.
        double[] point = new double[2];
        if (null != mLatitudeAndLongitude && mLatitudeAndLongitude.length > 1) {
        	point = BaiduMapUtil.dealPointToBaidu(mLatitudeAndLongitude[0], mLatitudeAndLongitude[1]);
		}
        params.put("latitude", point[0]);
        params.put("longitude", point[1]);
        params.put("addr", SelletorApplication.Instance().getUserInfo().getMainHouseName());
        
        params.put("imgUrl", imgUrl);
        params.put("type", "12");
        params.put("imgCount", picList.size());
        params.put("content", et_content.getText().toString());
        params.put("ldlePrice", "");
        params.put("isBrandNew", "");
        params.put("isNoBargaining", "");
        HttpClient.post("ghome/topic/addTopic.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                // Code 10000 counts as success: listeners are told to refresh through a
                // CommunicatyEvent and this screen closes. Any other code keeps the form open and
                // shows the server's message.
                if (result.getCode() == 10000) {
                    ToastUtil.showCustomToastToCenter(getApplicationContext(),"发布成功");
                    EventBus.getDefault().post(new CommunicatyEvent("AskPublicNeighbourhoodActivity_Refresh"));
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
    
    /*** 
     * 地图权限回调
     */
    @Override
    public void onPermissionGranted(int requestCode, List<String> grantPermissions) {
    	// EventBus is registered only after permission is granted, just before the location
    	// request whose result arrives as GetLocationMessageEvent.
    	registerEventBus();
    	AmapLocationUtil.getLatitudeAndLongitude(this);
    }

    /**
     * Denial leaves mLatitudeAndLongitude null, so submissions carry 0,0.
     */
    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to PermissionUtils for the request with code 10002 made in
        // initView.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    
    /**
     * 注册EventBus
     */
    public void registerEventBus(){
        // EventBus throws if the same subscriber registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)  
    public void messsageEventBus(GetLocationMessageEvent event){
    	// Each location event overwrites the stored coordinates, on the main thread.
    	mLatitudeAndLongitude = event.getEvent();
    }
    @Override
    protected void onDestroy() {
    	// Pairs with registerEventBus so the activity receives no further location events once
    	// destroyed.
    	EventBus.getDefault().unregister(this);
    	super.onDestroy();
    }
    

}
