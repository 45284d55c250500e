/*
 * Hosts a web page, and the static starters finish any open instance before launching a new one
 * with the URL, optional title and flags as extras. During initData it may dismiss the floating
 * window when that window's URL equals this page's URL. It then builds a PelreRenH5BaseModel over
 * vs_h5, adds a random parameter to non-file URLs, and loads the page. Lifecycle, permission,
 * activity-result and back events are forwarded to that model, which stays null until doData runs,
 * hence the null checks. onStop shows the floating window again when the page was opened from it.
 */
package com.pelreren.client3.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.view.WindowUtil;
import com.pelreren.iehp.smart.shkit.util.AndroidBug5497Workaround;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.PermissionUtils;

import java.util.List;

public class PelreRenH5Activity extends BaseCoroutineActivity implements PermissionUtils.PermissionCallback {
    private static final String KEY_TITLE = "KEY_TITLE";
    PelreRenH5BaseModel pelreRenH5BaseModel;
    ImageView iv_del;
    RelativeLayout include_actionbar;

    /**
     * Tracks whether the title bar is currently hidden, so doTransBar changes visibility only when
     * the requested state differs.
     */
    private boolean curTransBar = false;

    /**
     * Finishes every running activity whose class name contains "PelreRenH5Activity", so at most
     * one H5 page is open after a new start. Exceptions while walking the list are only printed.
     */
    public static void checkPelreRenH5ActivityIsRun(){
        //如果当前栈已存在一个PelreRenH5Activity：finish
        if (SelletorApplication.Instance().getAllActivity() != null && SelletorApplication.Instance().getAllActivity().size() >= 1) {
                try {
                    for (Activity s :  SelletorApplication.Instance().getAllActivity()) {
                        if (s.getClass().getName().contains("PelreRenH5Activity")){
                            if (!s.isFinishing()) {
                                if (!s.isFinishing()){
                                    s.finish();
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Every overload ends in the five-argument version. A null title adds no KEY_TITLE extra, so
     * doData forces no title.
     */
    public static void startH5Activity(Context mContext, String url) {
        startH5Activity(mContext,url,false,false);
    }
    public static void startH5Activity(Context mContext, String url,String title) {
        startH5Activity(mContext,url,title,false,false);
    }
    public static void startH5Activity(Context mContext, String url, boolean isIntroduce,boolean isElectronictype) {
        startH5Activity(mContext,  url, null, isIntroduce, isElectronictype);
    }
    public static void startH5Activity(Context mContext, String url, String title,boolean isIntroduce,boolean isElectronictype) {
        checkPelreRenH5ActivityIsRun();
        Intent mIntent = new Intent(mContext, PelreRenH5Activity.class);
        if (title != null) {
            mIntent.putExtra(KEY_TITLE, title);
        }
        mIntent.putExtra("url", url);

        mIntent.putExtra("introduce",false);
        mIntent.putExtra("electronictype",isElectronictype);
        mContext.startActivity(mIntent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.d("PelreRenH5Activity onSaveInstanceState");
        // The model is null if state is saved before doData has built it, so nothing is written
        // for it then.
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity( this );
        if (savedInstanceState != null)
            pelreRenH5BaseModel.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pelreren_h5);
        iv_del = findViewById(R.id.iv_del);
        include_actionbar = findViewById(R.id.include_actionbar);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent reads, as in onStop, see the new extras. This
        // method does not reload the page itself.
        setIntent(intent);
    }

    @Override
    public void initData() {
        setStatusBarColorViaTitleBar(include_actionbar);
        // The floating window is dismissed only when a window URL is set, it equals this page's
        // url extra, and the window is currently shown (mWindowManager non-null).
        if (!TextUtils.isEmpty(SelletorApplication.getWindowAddUrl())
                && TextUtils.equals(SelletorApplication.getWindowAddUrl(),getIntent().getStringExtra("url"))){
            if (WindowUtil.getInstance().mWindowManager != null){
                WindowUtil.getInstance().dismissWindow();
            }
        }
        doData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The window is shown again only when a window URL exists, the window is not already
        // showing, and the intent carries a non-empty souceWindow extra.
        if (!TextUtils.isEmpty(SelletorApplication.getWindowAddUrl())
                && WindowUtil.getInstance().mWindowManager == null && !TextUtils.isEmpty(getIntent().getStringExtra("souceWindow")))
        {
            // onStop already runs on the UI thread, so runOnUiThread executes the Runnable
            // immediately.
            PelreRenH5Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WindowUtil.getInstance().showWindow(SelletorApplication.Instance());
                }
            });
        }
    }

    private void doData() {
        // loadingDialog comes from the base class and is shared with the model.
        pelreRenH5BaseModel = new PelreRenH5BaseModel(this, loadingDialog, findViewById(R.id.vs_h5));
        boolean isElectronictype = getIntent().getBooleanExtra("electronictype",false);
        boolean isIntroduce = getIntent().getBooleanExtra("introduce",false);
        pelreRenH5BaseModel.setElectronictype(isElectronictype);
        pelreRenH5BaseModel.setIntroduce(isIntroduce);
        String url = getIntent().getStringExtra("url");
        if (url == null)
            url = "";
        if (!url.contains("file")){
            if (!url.contains("?")){
                url = url+"?"+Math.random();
            }else{
                url = url+"&"+ Math.random();
            }
        }
        // The model's views are set up before loading, and a non-empty title is forced only after
        // loadUrl.
        pelreRenH5BaseModel.initView();
        pelreRenH5BaseModel.loadUrl(url);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title))
            pelreRenH5BaseModel.forceSetTitle(title);
    }

    public void setTranBar(String url){
        boolean hideTitleBar = false;
        try {
            if (url != null&&url.contains("?")) {
                String[] splitStr = url.split("\\?", -1);
                String pstr = splitStr[1];
                if (pstr != null) {
                    String[] ps = pstr.split("&");
                    for (String keyAndV : ps) {
                        // a "__fs" query parameter hides the title bar
                        if (keyAndV.contains("=")
                                && "__fs".equals(keyAndV.split("=")[0])) {
                            hideTitleBar = true;
                            break;
                        }
                    }
                }
            }
            doTransBar(hideTitleBar);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void doTransBar(boolean isTrans){
        if(curTransBar!=isTrans) {
            curTransBar=isTrans;
            include_actionbar.setVisibility(isTrans?View.GONE:View.VISIBLE);
        }
    }

    public void loadNewUrl(String url) {
        // Does nothing before doData has created the model.
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.loadUrl(url);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> permissions) {
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onPermissionGranted(requestCode, permissions);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> permissions) {
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onPermissionDenied(requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the model alone decides whether the page goes back or the
        // activity closes.
        if (pelreRenH5BaseModel != null)
            pelreRenH5BaseModel.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, even with no model. Other keys return false without calling
        // super, so the base class never sees them here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pelreRenH5BaseModel != null)
                pelreRenH5BaseModel.onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    /**
     * "01" shows the close icon and hides the action bar. Any other value, including null, does
     * the reverse. curTransBar is not updated here.
     */
    public void setTitleType(String titleType){
        iv_del.setVisibility("01".equals(titleType) ? View.VISIBLE : View.GONE);
        include_actionbar.setVisibility("01".equals(titleType) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClose(View view) {
        // The soft keyboard is hidden before the activity finishes.
        hideSoftKeyboard();
        finish();
    }

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }

}
