/*
 * Shows the signed-in user's real-name certification details, read from the user info held by the
 * application singleton. initView must run before initData, because initData writes into the views
 * that initView binds.
 */
package com.pelreren.client3.user.certification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

/**
 * 实名认证信息
 */
public class CertificationActivity extends BaseActivity {

    //用户头像
    private CircleImageView iv_user_logo;
    //认证状态
    private TextView tv_certification_status;
    //用户名
    private TextView tv_username;
    //用户身份证
    private TextView tv_certification_id;
    //实名认证时间
    private TextView tv_certification_time;

    /**
     * Starts this screen with no extras, since every value shown comes from the application's
     * current user info.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_certification);
        setTitle("实名认证");
        //用户头像
        iv_user_logo = (CircleImageView) findViewById(R.id.iv_user_logo);
        //认证状态
        tv_certification_status = (TextView) findViewById(R.id.tv_certification_status);
        //用户名
        tv_username = (TextView) findViewById(R.id.tv_username);
        //用户身份证
        tv_certification_id = (TextView) findViewById(R.id.tv_certification_id);
        //实名认证时间
        tv_certification_time = (TextView) findViewById(R.id.tv_certification_time);
    }

    @Override
    public void initData() {
        // The head image URL goes through checkUrlProfix before loading, default_face covers both
        // loading and failure, and the image is drawn as a circle.
        ImageLoader.with(this)
                .url(StringUtil.checkUrlProfix(SelletorApplication.Instance().getUserInfo().getHeadImgUrl()))
                .placeholder(R.drawable.default_face)
                .error(R.drawable.default_face)
                .asCircle()
                .into(iv_user_logo);
        tv_username.setText(SelletorApplication.Instance()
                .getUserInfo().getUserName());
        // The certificate number is passed through formatCadrID before the label is prefixed.
        tv_certification_id.setText("身份证：" + StringUtil.formatCadrID(SelletorApplication.Instance().getUserInfo().getCertificateId()));
        // The time row is hidden because nothing fills it in.
        tv_certification_time.setVisibility(View.GONE);
    }
}
