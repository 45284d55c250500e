/*
 * Shows the app version details passed in the intent under "versionInfo". When the install button
 * is tapped, it hands the download URL and that info to VersionUtil.toInstallApk. initView reads
 * the extra and fills the views, so the page needs that extra to be present.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.my.update.VersionUtil;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AppVersionInfo;

public class VersionUpdateActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.file_size)
    TextView fileSize;
    @BindView(R2.id.version_desc)
    TextView versionDesc;
    private AppVersionInfo.VersionInfo versionInfo;

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_left);
        titlebar.setTitle(getString(R.string.share_10002));
        titlebar.setOnclick((id) -> {
            if (id == R.id.tv_left) {
                finish();
            }
        });


        versionInfo = (AppVersionInfo.VersionInfo) getIntent().getSerializableExtra("versionInfo");

        // Normalises to an upper-case V prefix: "v1.2" and "1.2" both become "V1.2". toUpperCase
        // applies to the whole string, so "v1.2b" becomes "V1.2B".
        if (versionInfo.getVersion().startsWith("v") || versionInfo.getVersion().startsWith("V")) {
            tvVersion.setText(versionInfo.getVersion().toUpperCase());
        } else {
            tvVersion.setText("V".concat(versionInfo.getVersion()));
        }
        // The size is shown exactly as sent, with no unit added.
        fileSize.setText( versionInfo.getSize() );
        versionDesc.setText(versionInfo.getDescInfo());
        versionDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Turning focus off keeps the scrollable description from taking focus.
        versionDesc.setFocusable(false);
        versionDesc.setFocusableInTouchMode(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_update;
    }

    @Override
    public void initData() {

    }

    @OnClick(R2.id.install_button)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.install_button) {
            // A new VersionUtil is made for each tap and given this activity as its context.
            VersionUtil versionUtil=new VersionUtil();
            versionUtil.setContext(VersionUpdateActivity.this);
            versionUtil.toInstallApk( versionInfo.getUrl(),versionInfo);
        }
    }

}
