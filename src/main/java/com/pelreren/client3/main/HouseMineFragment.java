/*
 * Shows the signed-in user's name and avatar on a house-side "mine" page and turns taps into
 * navigation: profile, settings, the my-house screen, and a camera scan. MainBaseView's
 * constructor runs initView and then initData, so the views found in initView are ready when
 * initData sets the listeners and first fills them through setUserInfo. The scan takes three
 * steps. A tap asks for camera permission with request code 10003. The host passes permission
 * results to onRequestPermissionsResult, and onPermissionGranted then launches the scanner for a
 * result. The host must then hand the scanner's returned Intent to ActivityResult, which opens the
 * scanned content in an H5 page.
 */
package com.pelreren.client3.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.scan.MyQrCodeScanActivity;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.client3.user.setting.SettingActivity;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.king.zxing.CameraScan;

import java.util.List;

public class HouseMineFragment extends MainBaseView implements PermissionUtils.PermissionCallback {
    /**
     * These fields have no initializers, so the values that initView assigns during the superclass
     * constructor are kept and are not reset to null afterwards.
     */
    private TextView tv_user_name;
    private ImageView iv_mine_user_img;
    private ImageView rl_setting;
    private RelativeLayout rl_setting_block;
    private LinearLayout ly_myhouse;
    private RelativeLayout rl_sacn;
    public HouseMineFragment(@NonNull Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // The root is inflated only once, and later calls reuse it.
        if (mRootView == null) {
            setRootView(LayoutInflater.from(mContext).inflate(R.layout.main_house_mine_view, null));
        }
        // A view can have only one parent, so the reused root is detached from any earlier
        // container before it is returned to be added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Pushes the title bar down by the status bar height so its content is not drawn under the
        // status bar.
        mRootView.findViewById(R.id.title_view)
                .setPadding(0, SelletorApplication.Instance().getStatusBarHeight(), 0, 0);
        rl_sacn=mRootView.findViewById(R.id.rl_sacn);
        tv_user_name =mRootView.findViewById(R.id.tv_user_name);
        iv_mine_user_img = mRootView.findViewById(R.id.iv_mine_user_img);
        rl_setting = mRootView.findViewById(R.id.rl_setting);
        rl_setting_block = mRootView.findViewById(R.id.rl_setting_block);
        ly_myhouse =mRootView.findViewById(R.id.ly_myhouse);
        return mRootView;
    }
    public View getView(){
        return mRootView;
    }

    @Override
    public void initData() {
        rl_sacn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 10003 is the value onPermissionGranted checks to know the grant
                // came from this scan button.
                PermissionUtils.with(mContext).addRequestCode(10003)
                        .permissions(Manifest.permission.CAMERA)
                        .rationale("没有使用相机权限").request();
            }
        });
        tv_user_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tourist gets the verify dialog instead of the profile screen. The avatar
                // listener below does the same.
                if (!checkTourist()) return;
                MainUserInfoActivity.actionStart((Activity)mContext, SelletorApplication.getUserId_2());
            }
        });
        iv_mine_user_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkTourist()) return;
                MainUserInfoActivity.actionStart((Activity)mContext, SelletorApplication.getUserId_2());
            }
        });
        rl_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both settings views open the same screen with isHouseSetting set to true.
                Intent intent = new Intent(mContext, SettingActivity.class);
                intent.putExtra("isHouseSetting", true);
                mContext.startActivity(intent);
            }
        });
        rl_setting_block.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SettingActivity.class);
                intent.putExtra("isHouseSetting", true);
                mContext.startActivity(intent);
            }
        });
        ly_myhouse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyHouseNewActivity.class);
                mContext.startActivity(intent);
            }
        });
        setUserInfo();
    }
    /**
     * Reads the current user from the application on every call, so calling it again refreshes the
     * name and avatar after the user changes.
     */
    public void setUserInfo(){
        UserInfo u = SelletorApplication.Instance().getUserInfo();
        tv_user_name.setText(u.getNickName());
        // The head image URL goes through checkUrlProfix before loading, and the default head
        // drawable shows until the image arrives.
        ImageLoader.with(mContext)
                .placeholder(R.drawable.pelreren_default_heand)
                .placeholder(R.drawable.pelreren_default_heand)
                .url(StringUtil.checkUrlProfix(u.getHeadImgUrl()))
                .into(iv_mine_user_img);
    }
    @Override
    public void onPermissionGranted(int requestCode, List<String> acceptedPermissionList) {
        if (requestCode == 10003) {
            // Launched through the host Activity with request code 1, so the scan result arrives
            // in that Activity's onActivityResult and not in this view.
            Intent intent = new Intent(mContext, MyQrCodeScanActivity.class);
            ((Activity) mContext).startActivityForResult(intent,1);
        }
    }

    /**
     * A null Intent only shows a no-result toast. Otherwise the parsed scan text is opened in an
     * H5 page with both flags false.
     */
    public void ActivityResult(Intent data){
        if (data == null) {
            showToast("没有扫描到信息");
            return;
        }
        PelreRenH5Activity.startH5Activity(mContext,
                CameraScan.parseScanResult(data), false, false);
    }

    /**
     * A denied camera permission is ignored, so the scan button then has no visible effect.
     */
    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissionList) {

    }

    /**
     * Passes the host's permission result to PermissionUtils, the same utility that issued the
     * camera request.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(mContext, requestCode, permissions, grantResults);
    }
}
