/*
 * Decides at launch whether the user must first accept the privacy terms, then hands off to
 * MainActivity. Acceptance is read from the "Privacy" preferences through SPUtils. If it is
 * missing, UserTipDialogFragment is shown over a blank view, and the activity waits for an
 * EventPrivacy posted on EventBus. When that event says "agree_privacy", the activity stores the
 * flag, initialises the application and the analytics SDK, and goes on to the same startMain path
 * that a returning user takes. EventBus registration lasts from onCreate to onDestroy.
 */
package com.pelreren.client3.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.index.model.EventPrivacy;
import com.pelreren.client3.index.model.SPUtils;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.privacy.UserTipDialogFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexActivity extends AppCompatActivity {

    /**
     * Created lazily and kept in a field so that messageEventBus can check and dismiss the same
     * dialog instance that was shown.
     */
    private UserTipDialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty view gives the activity a window to host the dialog, while nothing else appears
        // behind it.
        View view = new View(this);
        setContentView(view);
        // Registered before controlFirstPolicy runs, so an agreement event posted from the dialog
        // is always delivered to this activity.
        EventBus.getDefault().register(this);
        controlFirstPolicy();
    }

    private void controlFirstPolicy() {
        // The flag defaults to false, so a first launch shows the dialog; only messageEventBus
        // ever writes it as true.
        if (!SPUtils.getBoolean(this, "isAgreeAgreement", false)) {
            if (dialogFragment == null) {
                dialogFragment = UserTipDialogFragment.newInstance();
            }
            dialogFragment.show(getSupportFragmentManager(), "UserTipDialogFragment");
        } else {
            startMain();
        }
    }

    private void startMain() {
        Intent intent = new Intent(IndexActivity.this, MainActivity.class);
        String action = getIntent().getAction();
        // A VIEW intent's data URI is copied onto the MainActivity intent, so a link that opened
        // this activity still reaches the main screen; any other action starts MainActivity
        // without data.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = getIntent().getData();
            if (data != null) {
                intent.setData(data);
                intent.setAction(Intent.ACTION_VIEW);
            }
        }
        startActivity(intent);
        overridePendingTransition(R.anim.nothing, R.anim.fade_out);
        // Finishing removes this screen from the back stack, so backing out of MainActivity does
        // not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    //注销eventbus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(EventPrivacy eventPrivacy) {
        if (eventPrivacy != null && eventPrivacy.getMsg().equals("agree_privacy")) {
            if (dialogFragment != null && !dialogFragment.isHidden()) {
                // Stored before the SDK setup, so the next launch takes the else branch of
                // controlFirstPolicy straight to startMain.
                SPUtils.putBoolean(this, "isAgreeAgreement", true);
                //关闭dialogFragment
                dialogFragment.getDialog().dismiss();
                //初始化gemdaleApp
                SelletorApplication.Instance().init();

                //UM日志关闭sdk
                UMConfigure.setLogEnabled(false);
                // The analytics SDK is initialised only after consent has been recorded; returning
                // users never reach this call from this class.
                UMConfigure.init(SelletorApplication.Instance(), UMConfigure.DEVICE_TYPE_PHONE,
                        null);
                //监控页面 AUTO:表示普通页面采集模式，在App进程中，调用Activity的onResume和onPause和子类的相关方法 MANUAL:表示手动模式
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                startMain();
            }
        }
    }
}
