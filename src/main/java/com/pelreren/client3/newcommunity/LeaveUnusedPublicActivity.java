/*
 * Lets the user post an item listing made of text, at least one image and a price, and submits it
 * as a topic of type "03". Three inputs are tracked in shared fields: the content text, the price
 * text and the image count reported by the picture view. The send button only becomes usable when
 * all three are present. Sending first checks the price, then uploads the images; the upload's
 * completion callback calls submitContent, which builds the request using the location last
 * received over EventBus. Location is only looked up after the permissions are granted, and a
 * successful post broadcasts a refresh event and closes the page.
 */
package com.pelreren.client3.newcommunity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闲置发布页面
 */
public class LeaveUnusedPublicActivity extends BaseActivity implements PermissionUtils.PermissionCallback {

    private  EditText et_content;  //发布内容

    /**
     * Gate checked by the send button. Only the three watchers set it to true, and only once text,
     * price and at least one image all exist; it is cleared whenever any one of them becomes
     * empty.
     */
    private boolean isCanSend=false;//是否可以发送

    @Override
    public void initView() {
        // The layout must be set before any findViewById call. The picture view wraps the grid and
        // gets the upload listener that later drives submitContent.
        setContentView(R.layout.leave_unused_layout);
        picAddView = new PicAddView(this, (GridView) findViewById(R.id.gv_images));
        et_content = this.findViewById(R.id.et_content);
        iv_type_chose = this.findViewById(R.id.iv_type_chose);
        iv_price_chose = this.findViewById(R.id.iv_price_chose);
        et_pirce = this.findViewById(R.id.et_pirce);
        picAddView.setImageValid(true);
        picAddView.setUploadListener(picAddListener);
        tv_send_button = this.findViewById(R.id.tv_send_button);

    }

    @Override
    public void initData() {
        // Listeners are attached before the permission request, so the form works whether or not
        // location is granted. A refusal only leaves the coordinates unset.
        initListener();

        // Asks for fine and coarse location. The result comes back through
        // onRequestPermissionsResult; a grant starts the lookup, and the coordinates arrive later
        // as a GetLocationMessageEvent.
        PermissionUtils.with(this)
                .addRequestCode(10002)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale("没有获取地址权限")
                .request();
    }

    /**
     * Its text color mirrors isCanSend: the color_00B463 resource when sending is allowed, the
     * fixed inactive color otherwise.
     */
    private TextView tv_send_button; //发送按钮

    /**
     * 事件监听
     */
    private void initListener() {
        iv_type_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox image is chosen from the old value before the flag flips, so the
                // image and is_type stay in step.
                if(!is_type){
                    iv_type_chose.setImageResource(R.drawable.check_box_select);
                }else{

                    iv_type_chose.setImageResource(R.drawable.check_box_normal);
                }
                is_type = !is_type;
            }
        });

        iv_price_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern. When is_price is true, it is sent as isNoBargaining "01".
                if(!is_price){
                    iv_price_chose.setImageResource(R.drawable.check_box_select);
                }else{

                    iv_price_chose.setImageResource(R.drawable.check_box_normal);
                }
                is_price = !is_price;
            }
        });

        //返回时确认是否放弃已填内容
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page only closes on confirm. Cancel does nothing and keeps what was entered.
                DialogUtil.showDialog(LeaveUnusedPublicActivity.this,
                        "离开本页将放弃所填内容，确认离开？", getString(R.string.cancle), getString(R.string.okgo), new DialogUtil.OnShowDialogListener() {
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

        //发送动态
        tv_send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until text, price and an image are all present.
                if(isCanSend){
                    try{
                        // The price is parsed again here because the field holds free text. For
                        // example, "0.005" parses but is below the 0.01 minimum, while "abc" or
                        // "." throws and shows the invalid-price toast; in both cases nothing is
                        // uploaded.
                        Float sendPrice = Float.parseFloat(et_pirce.getText().toString());
                        if(sendPrice < 0.01F){
                            showToast("最小价格为0.01");
                            return;
                        }
                    }catch (Exception e){
                        showToast("请输入合法的价格");
                        return;
                    }

                    // This dialog is closed by whichever callback ends the flow: the upload
                    // failure handler, or either outcome of the request sent by submitContent.
                    loadingDialog.showDialog();
                    // The upload runs asynchronously. The post itself is only sent from
                    // onUploadCompleted.
                    picAddView.startUpload(SystemConfig.TOPIC);
                }
            }
        });

        //发布内容监听
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text enables sending only when an image exists and the price field has
                // text. Emptying the text always disables sending.
                if (s != null && s.length() >= 1) {
                    if (imageSize > 0 && !TextUtils.isEmpty(et_pirce.getText())) {
                        tv_send_button.setTextColor(getResources().getColor(R.color.color_00B463));
                        isCanSend = true;
                    }
                    // isHaveText is recorded even while other inputs are missing, so the price and
                    // image listeners can enable sending later.
                    isHaveText = true;

                } else {
                    isHaveText = false;
                    tv_send_button.setTextColor(Color.parseColor("#FF959BA6"));
                    isCanSend = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // This only warns at 200 or more characters; the text itself is not shortened
                    // here.
                    if (s.length() >= 200) {

                        showToast("最大字数不能超过200个哦");
                    }
                }catch (Exception e){

                }
            }
        });

        //价格内容监听
        et_pirce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() >= 1) {
                    // Mirrors the content watcher: a price enables sending only together with text
                    // and at least one image.
                    if (imageSize > 0 && isHaveText) {
                        tv_send_button.setTextColor(getResources().getColor(R.color.color_00B463));
                        isCanSend = true;
                    }
                } else {
                    tv_send_button.setTextColor(Color.parseColor("#FF959BA6"));
                    isCanSend = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the price after each change.
                et_pirce.setSelection(s.length());
            }
        });


        //选择图片监听
        picAddView.setChangedListener(new PicAddView.PicAddChangedListener() {
            @Override
            public void onImagesChanged(int imagesSize) {
                // Receives the current image count. A count below one disables sending; a positive
                // count enables it only when text and price are both present.
                imageSize = imagesSize;
                if (imageSize < 1) {
                    tv_send_button.setTextColor(Color.parseColor("#FF959BA6"));
                    isCanSend = false;
                } else if (isHaveText && !TextUtils.isEmpty(et_pirce.getText())) {
                    tv_send_button.setTextColor(getResources().getColor(R.color.color_00B463));
                    isCanSend = true;
                }
            }
        });
    }


    private PicAddView picAddView;

    /**
     * On completion, the upload string is passed to submitContent as imgUrl, and the returned list
     * is stored so its size can be sent as imgCount.
     */
    private PicAddView.PicAddListener picAddListener = new PicAddView.PicAddListener() {
        @Override
        public void onUploadCompleted(UploadImgResult result) {
            String postId = null;
            // A null result still submits, with a null imgUrl and whatever picList already held.
            if (result != null) {
                postId = result.getUploadStr();
                picList = result.getResult();
            }
            submitContent(postId);
        }

        @Override
        public void onUploadFail(BaseResultModel result) {

            loadingDialog.closeDialog();
            showToast(result.getDesc(), result.getCode());
        }
    };

    /**
     * Replaced by the upload result; only its size is sent.
     */
    private List<String> picList = new ArrayList<>();
    private int imageSize = 0;//照片数量
    private boolean isHaveText =false;//是否有输入文本

    private boolean is_type = false;//是否是全新[true全新，false不是全新]

    private boolean is_price = false;//我是否接受小刀[false接受,true不接受]

    private ImageView iv_type_chose;
    private ImageView iv_price_chose;  //小刀

    private EditText et_pirce; //物品价格

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picAddView.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds and posts the listing. imgs is the upload string from the picture view, and the
     * project and address come from the current user's info.
     */
    private void submitContent(String imgs) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectName",SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("projectCode",SelletorApplication.Instance().getUserInfo().getMainProjectCode());

        // Starts as 0,0, so the request carries zero coordinates when no location has arrived
        // (permission denied or lookup still pending). Otherwise the stored pair is converted with
        // BaiduMapUtil, and entries 0 and 1 are sent as latitude and longitude.
        double[] point = new double[2];
        double[] latitudeAndLongitude = mLatitudeAndLongitude;
        if(latitudeAndLongitude!= null && latitudeAndLongitude.length > 1){
            point = BaiduMapUtil.dealPointToBaidu(latitudeAndLongitude[0],latitudeAndLongitude[1]);
        }
        params.put("latitude",point[0]);
        params.put("longitude",point[1]);
        params.put("addr",SelletorApplication.Instance().getUserInfo().getMainHouseName());
        params.put("imgUrl", imgs);
        params.put("type","03");
        params.put("imgCount",picList.size());
        params.put("content",et_content.getText().toString());
        // Parsed and turned back into a string, so the server gets the float form; for example,
        // "12" is sent as "12.0". The send handler has already rejected text that would not parse.
        params.put("ldlePrice",String.valueOf(Float.parseFloat(et_pirce.getText().toString())));

        //是否全新 【01全新，00不是全新】
        params.put("isBrandNew",is_type?"01":"00");
        //是否不接受小刀  【01是 ， 00否】
        params.put("isNoBargaining",is_price?"01":"00");

        HttpClient.post("ghome/topic/addTopic.do", params,
                new SimpleHttpListener<BaseResultModel>() {
                    @Override
                    public void onSucceed(BaseResultModel result) {
                        // Only code 10000 posts the list refresh event and closes the page. Any
                        // other code keeps the form filled and shows the server's message.
                        if (result.getCode() == 10000) {
                            loadingDialog.closeDialog();
                            EventBus.getDefault().post(new CommunicatyEvent("LeaveUnusedFragmentRefresh"));
                            finish();
                        } else {
                            loadingDialog.closeDialog();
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


    /**  有权限   **/
    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // EventBus registration happens only here, so location events are received only after
        // permission is granted. The isRegistered check prevents registering twice.
        registerEventBus();


        // Starts the lookup; the coordinates come back through messsageEventBus.
        AmapLocationUtil.getLatitudeAndLongitude(LeaveUnusedPublicActivity.this);

    }

    /** 回调   **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }
    /**   无权限  **/
    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {

    }


    /** 经纬度  **/
    private double[] mLatitudeAndLongitude;

    public void registerEventBus(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /** 接收获取到的经纬度   **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(GetLocationMessageEvent event) {
        // Overwrites the stored pair. submitContent uses whatever value is present when the upload
        // finishes.
        mLatitudeAndLongitude = event.getEvent();

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
