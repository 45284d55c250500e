/*
 * Shows a user name and a QR image, both passed as intent extras, and offers a bottom sheet with
 * one option that saves the QR area as an image file. initView reads the extras and sets up the
 * title bar, whose right button opens the sheet. initData then shows the name and loads the image
 * by path, so it needs initView to have run first.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.view.CommonDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.io.File;

public class WechatQrCodeActivity extends BaseActivity {

    @BindView(R2.id.tv_user)
    TextView tv_user;
    @BindView(R2.id.img_code)
    ImageView imgCode;
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.arl_mycode)
    RelativeLayout arlMycode;
    /**
     * Both are null until initView reads them from the intent.
     */
    private String weChatName;
    private String weChatPicPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_qrcode;
    }

    @Override
    public void initData() {

        tv_user.setText(weChatName);
        ImageLoader.with(this).url(weChatPicPath).into(imgCode);
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_left);
        titlebar.setBackground(R.id.tv_right, R.mipmap.icon_add);
        titlebar.setTitle(getString(R.string.bb_1910));
        titlebar.setOnclick((id) -> {
            if (id == R.id.tv_left) {
                finish();
            }
            if (id == R.id.tv_right) {
                initAlertDialog(imgCode.getRootView());
            }
        });

        weChatName = getIntent().getStringExtra("weChatName");
        weChatPicPath = getIntent().getStringExtra("weChatPicPath");
    }

    private void initAlertDialog(View view) {
        // The sheet holds a single item, so position 0 is the only choice that does anything.
        CommonDialogFragment alertFragment = CommonDialogFragment.newInstance(new String[]{getString(R.string.bb_1911)});
        alertFragment.setWindowAnimations(R.style.share_from_bottom);
        alertFragment.setGravity(Gravity.BOTTOM);
        alertFragment.setClickListener((itemPosition) -> {

            if (itemPosition == 0) {
                // The layout is drawn into its drawing cache to get a bitmap of what it shows on
                // screen.
                arlMycode.setDrawingCacheEnabled(true);
                arlMycode.buildDrawingCache();
                Bitmap bitmap = arlMycode.getDrawingCache();
                // The file name comes from a string resource, so each save writes to the same path
                // under the screenshots folder.
                File saveFile = new File(ConstantUtil.SCREEN_SHOTS_PATH, getString(R.string.bb_1912));
                FileUtil.compressBmpToFile(bitmap, saveFile, this);
                // The media-scan broadcast asks the system to index the new file so gallery apps
                // can list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(saveFile));
                sendBroadcast(intent);
            }

        });

        alertFragment.show(getSupportFragmentManager(), alertFragment.getClass().getName());

    }
}
