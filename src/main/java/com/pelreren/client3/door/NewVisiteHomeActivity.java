/*
 * Shows the community pass screen. On start it asks the server for a pass for the logged-in user.
 * When the server grants one, the pass id is drawn as a QR code with its expiry time; otherwise a
 * placeholder image fills the area. isVistorPromiss records whether a pass was granted; it gates
 * the visitor screen and is passed to it. Other entry points open the key list, the visitor
 * screen, or the settings screen from the title bar button.
 */
package com.pelreren.client3.door;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.door.model.VisitorAddResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.king.zxing.util.CodeUtils;

import java.util.HashMap;
import java.util.Map;

public class NewVisiteHomeActivity extends BaseActivity {


    private ImageView iv_pass_code;
    private LinearLayout ly_layout;
    private LinearLayout ly_layout_id;
    private ImageView iv_defult_img;
    private View include_actionbar;
    private TextView btn_right_1;
    private LinearLayout ly_ruslt;
    private TextView tv_time;

    /**
     * True only after a 10000 response that has a result; onMyVistorClick reads it and forwards it
     * to VisitorActivity.
     */
    private boolean isVistorPromiss=false;

    @Override
    public void initView() {
        setContentView(R.layout.acitivty_new_visit_ho);
        iv_pass_code = (ImageView) findViewById(R.id.iv_pass_code);
        include_actionbar = findViewById(R.id.include_actionbar);
        ly_layout = (LinearLayout) findViewById(R.id.ly_layout);
        ly_layout_id = (LinearLayout) findViewById(R.id.ly_layout_id);
        iv_defult_img = (ImageView) findViewById(R.id.iv_defult_img);
        ly_ruslt = (LinearLayout) findViewById(R.id.ly_ruslt);
        btn_right_1 = (TextView) findViewById(R.id.btn_right_1);
        btn_right_1.setVisibility(View.VISIBLE);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    public void initData() {
        //获取自己能用的许可信息---自动获取门禁信息
        setTitle("社区通行");
        // Sends the pass request before the layout sizing below; its reply updates the views later
        // through initMySelfResult.
        initMySelfCodeByParams();
        btn_right_1.setText("设置");
        btn_right_1.setTextColor(getResources().getColor(R.color.green_00c5));
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams para = ly_layout.getLayoutParams();
        // The pass area takes a third of the screen height minus the action bar, for example (1920
        // - 150) / 3 = 590 px.
        para.height = (dm.heightPixels - include_actionbar.getHeight()) / 3;
        ly_layout.setLayoutParams(para);
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewVisiteHomeActivity.this, VistorSetActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initMySelfCodeByParams() {
        // With no logged-in user, no request is sent and the views keep their layout defaults.
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        params.put("name", SelletorApplication.Instance().getUserInfo().getUserName());
        params.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
        params.put("sex", SelletorApplication.Instance().getUserInfo().getSex());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());//项目编号
        params.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());//楼宇编号
        params.put("houseName", SelletorApplication.Instance().getUserInfo().getMainHouseName());//房屋信息
        // Fixed codes are sent as-is with every request.
        params.put("type", "02");
        params.put("keyType", "00");
        params.put("notifyFlag", "00");
        //请求服务器路由
        HttpClient.post("ghome/pass/addPass.do", params, new SimpleHttpListener<VisitorAddResult>() {
            @Override
            public void onSucceed(VisitorAddResult result) {
                initMySelfResult(result);
            }

            @Override
            public void onFailed(VisitorAddResult result) {
                // The failure path only toasts; it does not call initNoCodeToDo, so neither the
                // placeholder nor the pass is shown.
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }


    protected void initMySelfResult(VisitorAddResult result) {
        // Any code other than 10000 shows the placeholder instead, and so does a 10000 response
        // with a null result, which leaves isVistorPromiss false.
        if(result.getCode()==10000){
            if(result.getResult()==null){
                loadingDialog.closeDialog();
                initNoCodeToDo();
                return;//外层保护
            }
            isVistorPromiss=true;
            // The loading dialog stays open until createBitmap has drawn the code.
            createBitmap(result.getResult().getPassId());
            // Drops the last three characters of the end date, so a "yyyy-MM-dd HH:mm:ss" value is
            // shown as "yyyy-MM-dd HH:mm"; a value shorter than three characters would throw here.
            tv_time.setText("有效期至 : "+result.getResult().getEndEffectDate().substring(0,result.getResult().getEndEffectDate().length()-3));
            iv_defult_img.setVisibility(View.GONE);
            ly_ruslt.setVisibility(View.VISIBLE);
        }else{
            loadingDialog.closeDialog();
            isVistorPromiss=false;
            initNoCodeToDo();
        }
    }

    /**
     * 生成二维码
     *
     */
    private void createBitmap(final String content){

        new Thread(new Runnable() {

            @Override
            public void run() {
                //获取屏幕尺寸
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int size = dm.widthPixels/2;
                final Bitmap bitmap = CodeUtils.createQRCode(content, size);
                // 二维码位图对象
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(bitmap!=null){
                            loadingDialog.closeDialog();
                            iv_pass_code.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * Fills the area with the placeholder at half the remaining height, for example (1920 - 150) /
     * 2 = 885 px, and hides the pass layout.
     */
    private void initNoCodeToDo(){
        iv_defult_img.setImageResource(R.mipmap.icon_add_user_none);
        iv_defult_img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams para = iv_defult_img.getLayoutParams();
        para.height = (dm.heightPixels - include_actionbar.getHeight()) / 2;
        iv_defult_img.setLayoutParams(para);
        iv_defult_img.setVisibility(View.VISIBLE);
        ly_ruslt.setVisibility(View.GONE);
    }



    /**
     * Opens the key list only when InitLopeSdk grants Bluetooth permission; otherwise it shows a
     * notice that the service is not available.
     */
    public void onMyKeyClick(View view) {
        if (InitLopeSdk.checkBluePermission()) {
            Intent intent = new Intent(NewVisiteHomeActivity.this, MyKeyActivity.class);
            startActivity(intent);
        } else new SweetAlertDialog(this).setContentText("你所在的小区暂未开通此服务").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).setConfirmText(getString(R.string.str_know_txt)).showContentText(true).showCancelButton(false).show();
    }

    public void onMyVistorClick(View view) {
        // Either a granted pass or Bluetooth permission opens the visitor screen; the extra tells
        // VisitorActivity which of the two applied.
        if (isVistorPromiss||InitLopeSdk.checkBluePermission()) {
            Intent intent = new Intent(NewVisiteHomeActivity.this, VisitorActivity.class);
            intent.putExtra("isVistorPromiss", isVistorPromiss);
            startActivity(intent);
        } else new SweetAlertDialog(this).setContentText("你所在的小区暂未开通此服务").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

            }
        }).setConfirmText(getString(R.string.str_know_txt)).showContentText(true).showCancelButton(false).show();
    }



}
