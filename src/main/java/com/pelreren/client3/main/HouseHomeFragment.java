package com.pelreren.client3.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.h5.PelreRenH5BaseModel;
import com.pelreren.client3.h5.util.LDJSService;
import com.pelreren.client3.main.model.GetMyPageMarkResult;
import com.pelreren.client3.main.view.WebViewListerView;
import com.pelreren.client3.message.rongim.MessageCenterActivity;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.PermissionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Home page view that hosts an H5 page through PelreRenH5BaseModel. It forwards permission and
 * lifecycle callbacks to the model and decides which web navigations stay inline.
 */
public class HouseHomeFragment extends MainBaseView implements PermissionUtils.PermissionCallback, PelreRenH5BaseModel.PelreRenH5BaseModeLiser {
    private PelreRenH5BaseModel pelreRenH5BaseModel;
    private LottieAnimationView iv_right_img_am_view;
    private TextView tv_select_project;
    private ImageView iv_right_img;
    private WebView wv_show;
    private boolean isTouch = false;//是否点击视图
    private WebViewListerView wb_view_liser;
    /**
     * Starting empty means no tapped navigation opens a new page until a first web URL has been
     * recorded.
     */
    private String lastUrl="";//记录上一次跳转地址

    public HouseHomeFragment(@NonNull Context context, String url) {
        super(context,url);
    }

    @Override
    public View initView() {
        // On the first call the model is still null. On a later call, onCreate runs on the
        // previous model just before it is replaced.
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onCreate(null);
        }


        setRootView(View.inflate(mContext, R.layout.fragment_house_home, null));
        initLoading();
        pelreRenH5BaseModel = new PelreRenH5BaseModel(mContext, loadingDialog,mRootView);
        tv_select_project = mRootView.findViewById(R.id.tv_select_project);
        iv_right_img = mRootView.findViewById(R.id.iv_right_img);
        iv_right_img_am_view = mRootView.findViewById(R.id.iv_right_img_am_view);
        wb_view_liser = mRootView.findViewById(R.id.wb_view_liser);

        View relative_root = mRootView.findViewById(R.id.relative_root);
        ViewGroup.LayoutParams lp = relative_root.getLayoutParams();
        // The top spacer takes the status bar height; the params object is changed in place.
        lp.height = SelletorApplication.Instance().getStatusBarHeight();

        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.initView();
            pelreRenH5BaseModel.setLifeShopPage();
            pelreRenH5BaseModel.setPelreRenH5BaseModeLiser(this);

        }

        tv_select_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tourists are stopped here before the house selection page opens.
                if (!checkTourist()) return;
                Intent intent = new Intent(mContext, MyHouseNewActivity.class);
                mContext.startActivity(intent);
            }
        });
        wb_view_liser.setWebViewBgClick(new WebViewListerView.WebViewBgClick() {
            @Override
            public void webViewBgClick() {
                // Marks a user tap. shouldOverrideUrlLoading consumes the mark, so only tapped
                // navigation can open a new H5 page.
                isTouch = true;
            }
        });
        return mRootView;
    }

    /**
     * Loads only when no URL has been set yet, and a null url is ignored. After the first load,
     * updateData changes pages.
     */
    public void reloadUrl(String url) {
        if (!TextUtils.isEmpty(this.url)) {
            return;
        }
        if(url==null){
            return;
        }
        this.url = url;
        initData();
    }

    public View getView() {
        return mRootView;
    }


    @Override
    public void initData() {
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.loadUrl(url);
        }
        iv_right_img_am_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity for this cast.
                MessageCenterActivity.actionStart((Activity) mContext);
            }
        });
    }


    public void update() {
        tv_select_project.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());
    }

    /**
     * Replaces the URL unconditionally. initView must have run first, since the model is used here
     * without a null check.
     */
    public void updateData(String url) {
        tv_select_project.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());
        this.url = url;
        pelreRenH5BaseModel.loadUrl(url);
    }


    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onPermissionGranted(requestCode, perms);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onPermissionDenied(requestCode, perms);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void laodUrlFish() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onDestroy();
        }
    }

    public void onResume() {
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onResume();
            pelreRenH5BaseModel.setPelreRenH5BaseModeLiser(this);

        }
    }

    /**
     * The listener is detached while paused and reattached in onResume, so load callbacks do not
     * reach a paused view.
     */
    public void onPause() {
        if (pelreRenH5BaseModel != null) {
            pelreRenH5BaseModel.onPause();
            pelreRenH5BaseModel.setPelreRenH5BaseModeLiser(null);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void doMark(GetMyPageMarkResult result) {
        if (result == null) {
            return;
        }

        // Only code 10000 updates the badge. A missing result or count leaves the icons as they
        // are. A positive count shows the looping animation; zero or less shows the static icon.
        if (result.getCode() == 10000) {
            if (result.getResult() != null && result.getResult().getUnReadMsgCount() != null) {
                if (result.getResult().getUnReadMsgCount().getContent() > 0) {
                    iv_right_img_am_view.setVisibility(View.VISIBLE);
                    iv_right_img.setVisibility(View.GONE);

                    // Avoids restarting an animation that is already running.
                    if (!iv_right_img_am_view.isAnimating()) {
                        iv_right_img_am_view.playAnimation();
                        iv_right_img_am_view.loop(true);
                    }
                } else {
                    iv_right_img_am_view.setVisibility(View.GONE);
                    iv_right_img.setVisibility(View.VISIBLE);
                    iv_right_img.setImageResource(R.drawable.iv_home_busy_news_big);
                }
            }
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url, LDJSService ldjsService) {

        // Checked first: a tapped http or https navigation to a different URL opens a new H5 page
        // and resets the tap flag.
        if(isTouch&&url.startsWith("http") && !encodeUrlEquals(lastUrl,url)){
            PelreRenH5Activity.startH5Activity(mContext, url, false, false);
            isTouch=false;
            return true;
        }
        if (url.startsWith("intent://")) {
            //解析intent
            try {
                // Component and selector are cleared so the parsed intent can only reach browsable
                // activities. It starts only if some activity resolves it.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                // setSelector exists from API 15.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setSelector(null);
                }
                if (mContext.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    SelletorApplication.Instance().getCurrentActivity().startActivityIfNeeded(intent, -1);
                }
            } catch (URISyntaxException e) {
                LogUtil.d("错误的scheme请求:" + url);
                e.printStackTrace();
            }
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp") && !url.startsWith("ldjsbridge")) {
            // Other non-web schemes go to the system viewer. Launch failures are logged, and the
            // URL is still consumed.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            } catch (Exception e) {
                LogUtil.d("错误的scheme请求:" + url);
                e.printStackTrace();
            }
            return true;
        } else {
            LogUtil.i("h5URL:" + url);
            // Every web or bridge URL reaching here is recorded, including ones the page loads
            // without a tap.
            lastUrl=url;
            if (url.startsWith("ldjsbridge")) {
                // Bridge calls are handled natively and never loaded in the page.
                ldjsService.handleURLFromWebview(url);
                return true;
            }
            return false;
        }
    }
    private boolean encodeUrlEquals(String url1,String url2){
        // An empty first URL counts as equal, so nothing opens before lastUrl is set. Java always
        // supports UTF-8, so the fallback false is not normally reached.
        if(TextUtils.isEmpty(url1))return true;
        try {
            return TextUtils.equals(URLEncoder.encode(url1,"UTF-8"),URLEncoder.encode(url2,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }
    private boolean isH5Activity(){
        Activity activity= SelletorApplication.Instance().getCurrentActivity();
        return !activity.getClass().getSimpleName().equals("EnjoyLinkH5Activity")&&!activity.getClass().getSimpleName().equals("MainActivity");
    }
}
