/*
 * Shows a visitor pass for the user's main house, either by fetching an existing pass by passId or
 * by creating a new one from intent extras, as chosen by the isGenerate extra. Both server replies
 * go to a result handler that picks one of two displays: a server-hosted image loaded into
 * iv_pass_code, or a QR bitmap drawn from mPassCode on a worker thread. Which display is used
 * depends on isBuleToot, which the detail path takes from keyType "01" and the add path takes from
 * the intent. Saving and sharing capture the show_pic view and write it to the gallery on a
 * background thread. The saved path returns through mHandler, where isToShare decides between a
 * toast and the share screen.
 */
package com.pelreren.client3.door;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.model.DoorEvent;
import com.pelreren.client3.door.model.VisitorAddResult;
import com.pelreren.client3.door.model.VisitorDetailResult;
import com.pelreren.client3.share.ShareToolsActivity;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.BitmapUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VisitorDetailActivity extends BaseActivity {

    private TextView tv_name;
    private TextView tv_house;
    private TextView tv_time;
    private ImageView iv_pass_code;

    private TextView tv_tip_pass;
    /**
     * Set by the save and share click handlers before saveImg runs, and read later on the main
     * thread when the saved path arrives, to choose between a toast and the share screen.
     */
    private boolean isToShare=false;
    /**
     * The view from the last share click, kept so the share screen can still be opened after the
     * asynchronous save finishes.
     */
    private View clickView;
    //服务端返回的通行码
    private String mPassCode = null;

    /**
     * The image URL with every "/" and "." removed by GetDeleteShort; it is used only to build the
     * DCIM file path that is checked when sharing.
     */
    private String chatPassCode=null;

    /**
     * Starts from the "isBultToot" extra; the detail path overwrites it from keyType. It then
     * selects the image kind, the file name prefix and the share options.
     */
    private boolean isBuleToot=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visitor_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_house = (TextView) findViewById(R.id.tv_house);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_pass_code = (ImageView) findViewById(R.id.iv_pass_code);
        tv_tip_pass = (TextView) findViewById(R.id.tv_tip_pass);
        initButtonLayout();
    }

    @Override
    public void initData() {
        setTitle("访客通行码");
        tv_house.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName() +
                SelletorApplication.Instance().getUserInfo().getMainBuildingName() +
                SelletorApplication.Instance().getUserInfo().getMainHouseName());
        // The dialog is closed by showPictureCode, once the bitmap exists, by
        // showChatPassCode, or when the request does not succeed.
        loadingDialog.showDialog();
        // Read before any request, so initVisitorAddByParams can send keyType "01" when it is set
        // and "00" otherwise.
        isBuleToot=getIntent().getBooleanExtra("isBultToot",false);
        if (getIntent().getBooleanExtra("isGenerate", false)) {
            initVisitorAddByParams();
        } else {
            initVisitorDetailByParams();
        }
    }

    /**
     * 通过passId，查询通行码详请
     */
    private void initVisitorDetailByParams() {
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("passId", getIntent().getStringExtra("passId"));
        HttpClient.post("ghome/pass/passDetail.do", params, new SimpleHttpListener<VisitorDetailResult>() {
            @Override
            public void onSucceed(VisitorDetailResult result) {
                initVisitorDetailResult(result);
                // The DoorEvent is posted on every success callback, even when the code is not
                // 10000 and nothing is displayed.
                EventBus.getDefault().post(new DoorEvent("VisitorDetailActivity"));
            }

            @Override
            public void onFailed(VisitorDetailResult result) {
                loadingDialog.closeDialog();
                LogUtil.e("请求失败" + result.getDesc());
            }
        });
    }

    /**
     * 显示通行码详请
     */
    protected void initVisitorDetailResult(VisitorDetailResult result) {
        // 10000 is the only code treated as success; any other code closes the dialog and shows
        // the server's description.
        if (result.getCode() == 10000) {
            if(result.getResult()==null){
                return;
            }
            // The server's keyType overrides the flag from the intent: "01" selects the
            // server-hosted image, and any other value or null selects the locally drawn QR code.
            if (result.getResult().getKeyType()!=null&&result.getResult().getKeyType().equals("01")){
                isBuleToot=true;
            }else{
                isBuleToot=false;
            }
            if (isBuleToot){
                chatPassCode=GetDeleteShort(result.getResult().getImgUrl());
                showChatPassCode(result.getResult().getImgUrl());
                tv_tip_pass.setText("微信长按识别图中小程序码，进入“星河门禁”小程序开门");
                findViewById(R.id.ll_share_dialog).setVisibility(View.VISIBLE);
            }else{
                // In this path the QR content is the server's passCode; the add path uses passId
                // instead.
                mPassCode = result.getResult().getPassCode();
                showPictureCode();
                tv_tip_pass.setText("请在门岗出示二维码，即可进入");
                findViewById(R.id.ll_share_dialog).setVisibility(View.VISIBLE);
            }
            // A sex of "01" shows 男士 and any other value shows 女士; the end date is formatted
            // through TimeUtil here, unlike the add path, which shows it as received.
            tv_name.setText(result.getResult().getName() + "  " + (result.getResult().getSex().equals("01") ? "男士" : "女士"));
            tv_time.setText(TimeUtil.getTimeAnOtherData(result.getResult().getEndEffectDate()));
        } else {
            loadingDialog.closeDialog();
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 判断显示二维码分享按钮
     */
    private void initButtonLayout() {
        // Hides the share/save bar unless the status extra is "01" or "invalid"; both result
        // handlers make it visible again once a pass is shown.
        if (!getIntent().getStringExtra("status").equals("01") &&
                !getIntent().getStringExtra("status").equals("invalid")) {
            findViewById(R.id.ll_share_dialog).setVisibility(View.GONE);
        }
    }

    /**
     * 生成并且显示二维码
     */
    private void showPictureCode() {
        // The QR bitmap is built off the main thread and set on the UI thread; its side is four
        // fifths of the screen width, so a 1080 px wide screen gives 864 px.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int size = dm.widthPixels*4/5;
                bitmap = CodeUtils.createQRCode(mPassCode, size);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            loadingDialog.closeDialog();
                            iv_pass_code.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 保存图片到相册
     */
    public void onSavePictureClick(View view) {
        loadingDialog.showDialog();
        isToShare=false;
        saveImg();
    }

    private void saveImg() {
        // Only the gallery write runs on the worker thread; the returned path travels back to the
        // main thread through mHandler.
        final Bitmap bitmap = generateBitmap();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                // The prefix depends on the code type, and the user id and current millis are
                // added, so each save gets its own name unless two saves happen in the same
                // millisecond.
                if (isBuleToot){
                    message.obj = BitmapUtil.saveImageToGallery(VisitorDetailActivity.this,
                            bitmap, "chatPassCode_" + SelletorApplication.Instance().getUserInfo().getUserId() + "_" + System.currentTimeMillis());
                }else{
                    message.obj = BitmapUtil.saveImageToGallery(VisitorDetailActivity.this,
                            bitmap, "mPassCode_" + SelletorApplication.Instance().getUserInfo().getUserId() + "_" + System.currentTimeMillis());
                }
                // what 2 is the only message mHandler acts on; it is delivered 100 ms later on the
                // handler's looper.
                mHandler.sendMessageDelayed(message,100);
            }
        }).start();
    }

    /**
     * Created during field initialisation of the activity, so it uses the main thread's looper and
     * its callback may touch views.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2){
                initSaveVisitorImgResult((String) msg.obj);
            }
        }
    };

    /**
     * 保存成功提示框
     */
    private void initSaveVisitorImgResult(String imgPath) {
        loadingDialog.closeDialog();
        // isToShare was set by whichever click started the save, so a share click opens the share
        // screen with the new path instead of showing a toast.
        if (isToShare){
            openShareBoard(clickView,imgPath);
        }else{
            showToast("已保存到相册");
        }
    }

    /**
     * 获取控件截图
     */
    public Bitmap generateBitmap() {
        // Runs on the UI thread, called by saveImg before its background thread starts. It captures the whole show_pic view,
        // not just the code image.
        View cv = findViewById(R.id.show_pic);
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(cv.getDrawingCache());
        cv.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 分享通行码图片
     */
    public void onSharePictureClick(View view) {
        clickView=view;
        isToShare=true;
        String imgPath;
        if (isBuleToot){
            // Sharing looks for DCIM/<code>.jpg, for example DCIM/abc123.jpg when mPassCode is
            // "abc123". When that file is absent, the image is saved first and openShareBoard runs
            // from the handler with the saved path.
            imgPath=Environment.getExternalStorageDirectory().getPath() + "/DCIM/"+chatPassCode+".jpg";
        }else{
            imgPath=Environment.getExternalStorageDirectory().getPath() + "/DCIM/"+mPassCode+".jpg";
        }
        File file=new File(imgPath);
        if (!file.exists()){
            saveImg();
        }else{
            openShareBoard(view,imgPath);
        }
    }

    /**
     * 打开底部分享board
     */
    private void openShareBoard(View view ,String imgPath){
        Intent intent = new Intent(this, ShareToolsActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("shareType", 0);
        intent.putExtra("title", getString(R.string.share_title));
        // content carries the local image file path, not text.
        intent.putExtra("content", imgPath);
        // Only the server-image case sets isOnlyUsedChat; the QR case leaves the extra unset.
        if (isBuleToot){
            intent.putExtra("isOnlyUsedChat",true);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_option_start, R.anim.push_option_in);
    }

    /**
     * 获取设置的通行码
     */
    private void initVisitorAddByParams() {
        // Nothing is requested without user info; the mobile number and house fields below all
        // come from it.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        Map params = new HashMap();
        // Name and sex come from intent extras and the house from user info; type is always "01",
        // while keyType follows isBuleToot.
        params.put("name", getIntent().getStringExtra("name"));
        params.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
        params.put("sex", getIntent().getStringExtra("sex"));
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        params.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName() +
                SelletorApplication.Instance().getUserInfo().getMainBuildingName() +
                SelletorApplication.Instance().getUserInfo().getMainHouseName());
        params.put("type","01");
        if (isBuleToot){
            params.put("keyType", "01");
        }else{
            params.put("keyType", "00");
        }
        HttpClient.post("ghome/pass/addPass.do", params, new SimpleHttpListener<VisitorAddResult>() {
            @Override
            public void onSucceed(VisitorAddResult result) {
                initVisitorAddResult(result);
                EventBus.getDefault().post(new DoorEvent("VisitorDetailActivity"));
            }

            @Override
            public void onFailed(VisitorAddResult result) {
                loadingDialog.closeDialog();
                LogUtil.e("请求失败" + result.getDesc());
            }
        });
    }

    /**
     * 处理生成的通行码信息
     */
    protected void initVisitorAddResult(VisitorAddResult result) {

        if (result.getCode() == 10000) {
            // initUserInfoDetail runs before the null check and returns on null itself, so name
            // and time are set only when a result exists.
            initUserInfoDetail(result.getResult());
            if (result.getResult() == null) {
                loadingDialog.closeDialog();
                return;
            }
            if (isBuleToot){
                chatPassCode=GetDeleteShort(result.getResult().getImgUrl());
                showChatPassCode(result.getResult().getImgUrl());
                tv_tip_pass.setText("微信长按识别图中小程序码，进入“星河门禁”小程序开门");
                findViewById(R.id.ll_share_dialog).setVisibility(View.VISIBLE);
            }else{
                // For a new pass the QR content is the passId returned by the server, not a
                // passCode.
                mPassCode = result.getResult().getPassId();
                showPictureCode();
                tv_tip_pass.setText("请在门岗出示二维码，即可进入");
                findViewById(R.id.ll_share_dialog).setVisibility(View.VISIBLE);
            }
        } else {
            loadingDialog.closeDialog();
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 显示通行码详情
     */
    private void initUserInfoDetail(VisitorAddResult.GenerateResult result) {

        if (result == null) {
            return;
        }
        // The end date is shown as returned, and name and sex are read again from the intent
        // extras the request was built from.
        tv_time.setText(result.getEndEffectDate());
        tv_name.setText(getIntent().getStringExtra("name") + "  " +
                (getIntent().getStringExtra("sex").equals("01") ? "男士" : "女士"));
    }

    /**
     * 显示蓝牙二维码
     */
    private void showChatPassCode(String imgUrl){
        // The dialog is closed at once, before the image has loaded.
        loadingDialog.closeDialog();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The server image gets a square three fifths of the screen width, so 1080 px gives 648
        // px, before ImageLoader fills it from the URL passed through checkUrlProfix.
        int size = dm.widthPixels*3/5;
        ViewGroup.LayoutParams layoutParams=iv_pass_code.getLayoutParams();
        layoutParams.height=size;
        layoutParams.width=size;
        iv_pass_code.setLayoutParams(layoutParams);
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(imgUrl))
                .into(iv_pass_code);
    }

    /**
     * Removes every "/" and "." so a URL can serve as a file name, so "a/b/c.png" becomes
     * "abcpng"; null is returned unchanged.
     */
    public static String GetDeleteShort(String shortString) {
        String result = shortString;
        if (shortString!=null){
            result = shortString.replace("/", "");
            result = result.replace(".", "");
        }
        return result;
    }
}
