package com.pelreren.client3.user.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.base.BaseTransStatusBarActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.share.ShareToolsDialogFragment;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Shows the user's invite QR code and avatar, and lets the invite link be shared.
 */
public class UserQRCodeActivity extends BaseTransStatusBarActivity {
    private ImageView img_my_qr_code;
    private ImageView img_user_photo;
    private TextView tv_my_name;

    @Override
    public int layoutRes() {
        return R.layout.user_code;
    }

    @Override
    public void initView() {
        useWhiteStyleBar();
        img_my_qr_code = findViewById(R.id.img_my_qr_code);
        img_user_photo = findViewById(R.id.img_user_photo);
        tv_my_name = findViewById(R.id.tv_my_name);
    }

    @Override
    public void initData() {
        loadingDialog.showDialog();
        setTitle("邀请好友");
        // The QR image is cached under the external cache directory, one file per user id, so a
        // user who logs in on the same device never gets the code of an earlier one.
        String QRCodeFilePath = new File(getExternalCacheDir(), "imageCache/qrCodeNew" + SelletorApplication.Instance().getUserInfo().getUserId() + ".JPEG").getPath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = false;
                // The image is generated once per user and reused while the file exists.
                if (!new File(QRCodeFilePath).exists()) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The code is three quarters of the screen width. For example, 1080 px gives
                    // 1080 - 270 = 810 px.
                    int size = dm.widthPixels - dm.widthPixels / 4;
                    // The folder is made again when it is gone (the cache was cleared), so the
                    // file can be opened.
                    new File(QRCodeFilePath).getParentFile().mkdirs();
                    try {
                        // This link must match the one built in onShareClick, so that scanning and
                        // sharing lead to the same invitation. JPEG quality is 60.
                        isSuccess = CodeUtils.createQRCode(CommonLibConfig.H5_URL + "registInvitation?invitedUserId=" + SelletorApplication.Instance().getUserInfo().getUserId()
                                + "&invitedUserName=" + SelletorApplication.Instance().getUserInfo().getUserName(), size).compress(Bitmap.CompressFormat.JPEG, 60, new FileOutputStream(QRCodeFilePath));
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }
                    // showQrImg runs only when compress reports success. On failure, the file
                    // written so far is dropped, so that the next visit makes it again, and the
                    // loading dialog is closed.
                    if (isSuccess) {
                        showQrImg(QRCodeFilePath);
                    } else {
                        new File(QRCodeFilePath).delete();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.closeDialog();
                            }
                        });
                    }
                } else {
                    showQrImg(QRCodeFilePath);
                }

            }
        }).start();
        // The avatar loads only when a URL is set. Otherwise the view keeps its layout image.
        if (!StringUtil.isEmpty(SelletorApplication.Instance().getUserInfo().getHeadImgUrl())) {
            ImageLoader.with(this)
                    .url(StringUtil.checkUrlProfix(SelletorApplication.Instance().getUserInfo().getHeadImgUrl()))
                    .placeholder(R.mipmap.default_user_icon)
                    .error(R.mipmap.default_img)
                    .into(img_user_photo);
        }

    }

    /**
     * Called from the worker thread. The dialog and views are touched inside runOnUiThread because
     * they belong to the main thread.
     */
    private void showQrImg(final String QRCodeFilePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.closeDialog();
                img_user_photo.setVisibility(View.VISIBLE);
                img_my_qr_code.setImageBitmap(BitmapFactory.decodeFile(QRCodeFilePath));
            }
        });


    }

    /**
     * Shares the same invitation link as the QR code. The title is prefixed with the user's name.
     */
    public void onShareClick(View view) {
        ShareInfo shareInfo = new ShareInfo(7, 0, SelletorApplication.Instance().getUserInfo().getUserName() + "邀请您进入想家社区", "我们都在想家，乐想家生活，快来加入我们吧！");
        shareInfo.setLinkURL(CommonLibConfig.H5_URL + "registInvitation?invitedUserId=" + SelletorApplication.Instance().getUserInfo().getUserId()
                + "&invitedUserName=" + SelletorApplication.Instance().getUserInfo().getUserName());
        ShareToolsDialogFragment dialogFragment = ShareToolsDialogFragment.newInstance(shareInfo);
        dialogFragment.show(UserQRCodeActivity.this.getSupportFragmentManager(), "ShareToolsDialogFragment");
    }
}
