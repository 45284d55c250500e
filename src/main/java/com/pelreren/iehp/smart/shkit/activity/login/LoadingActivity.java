/*
 * Runs the app's launch screen, which either shows a first-run guide or sends the user straight
 * on. When the kit reports a first loading, it inflates a five-page ViewPager with a dot indicator
 * and Lottie animations, and may show a privacy dialog whose answer ends the first-run state or
 * kills the process. Otherwise toStart picks the next screen from the online-mode flag and the
 * stored session: a silent relogin, the video login screen, or the main screen. The pager adapter
 * and the page listener share the dot list, the per-page animation views, the loaded-animation
 * flags and the selected index, all sized by MAX_COUNT.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKit;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.UIKitOptions;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.autosize.internal.CancelAdapt;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SweetAlertDialog;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LoadingActivity extends BaseActivity implements CancelAdapt {
    /**
     * Number of guide pages; it sizes the dots, the animation arrays and the offscreen limit, and
     * the last index, MAX_COUNT - 1 = 4, is the page with the start button.
     */
    private static final int MAX_COUNT = 5;
    private LayoutInflater mInflater;
    /**
     * One dot per page; its size is also the adapter's page count, so it must be filled before the
     * adapter is set.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private LinearLayout indicator;
    /**
     * Index of the currently highlighted dot; it starts at 0 because createIndicator highlights
     * dot 0.
     */
    private int selectPage = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed navigation runs there.
     */
    private Handler handler = new Handler();
    private AppUserInfoBean.DataBean appUserInfoBean;
    /**
     * Filled by position as pages are built; a destroyed page's slot keeps its old view until that
     * page is built again.
     */
    private LottieAnimationView[] lottieAnimationViews = new LottieAnimationView[MAX_COUNT];
    /**
     * Marker value for animSet; int arrays start at 0, so every slot begins as not loaded.
     */
    private final static int ANIM_SET = 1;
    //动画资源是否设置
    private int[] animSet = new int[MAX_COUNT];
    //首次设置动画
    private boolean firstSet = true;

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Before API 23, when this is not a first run, the splash is built in code because
        // getLayoutId gives 0 in that case: a 375dp square background 80dp below the top and a
        // 144x32dp logo 95dp above the bottom.
        if (!SHUIKitImpl.getInstance().getFirstLoading() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConstraintLayout constraintLayout = new ConstraintLayout(this);
            ImageView backgroundImage = new ImageView(this);
            ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(DisplayUtil.dip2px(this, 375), DisplayUtil.dip2px(this, 375));
            layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.topMargin = DisplayUtil.dip2px(this, 80);
            constraintLayout.addView(backgroundImage, layoutParams1);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setImageResource(R.drawable.gsh_guide_bg_3x);

            ImageView logoImage = new ImageView(this);
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(DisplayUtil.dip2px(this, 144), DisplayUtil.dip2px(this, 32));
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomMargin = DisplayUtil.dip2px(this, 95);
            constraintLayout.addView(logoImage, layoutParams2);
            logoImage.setImageResource(R.drawable.gsh_logo);
            setContentView(constraintLayout);
        }
        // When the privacy dialog is still pending, the first-run flag is cleared only once the
        // user agrees; otherwise it is cleared at once, while the guide stays on screen.
        if (SHUIKitImpl.getInstance().getFirstLoading()) {
            setStatusBarPlaceVisible(false);
            initViewPage();
            if (SHUIKitImpl.getInstance().getUserProtocolDialog()) {
                showProtocolDialog();
            } else {
                SHUIKitImpl.getInstance().setFirstLoading(false);
            }
        } else {
            toStart();
        }
    }

    /**
     * Shared by the non-first-run path and the last guide page's start button. Online mode relogs
     * in when a session id is stored and opens the video login screen when it is not; offline mode
     * goes straight to the main screen.
     */
    private void toStart() {
        if(SHUIKitImpl.getInstance().getOnlineModeFlag()){
            // userInfo is inherited from BaseActivity.
            appUserInfoBean = userInfo;
            if (appUserInfoBean != null && !TextUtils.isEmpty(appUserInfoBean.getSessionId())) {
                login();
            } else {
                startActivity(VideoLoginActivity.class);
            }
        }else{
            startMainActivity();
        }
    }

    @Override
    public int getLayoutId() {
        // Gives 0 unless this is a first run; only the guide layout clears the window background.
        int resId = 0;
        if (SHUIKitImpl.getInstance().getFirstLoading()) {
            resId = R.layout.gsh_activity_loading;
            getWindow().setBackgroundDrawable(null);
        }
        return resId;
    }

    private void showProtocolDialog() {
        // Because setCancelable(false) is set below, back and outside touches cannot close the
        // dialog, so the user must choose one of the two buttons.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, true);
        sweetAlertDialog.setTitleText("智享Home隐私政策");
        sweetAlertDialog.setLinkContentText("欢迎使用“智享Home”! " + "我们非常重视您的个人信息和隐私保护。" + "在您使用“智享Home”服务之前，请仔细阅读《智享Home用户协议》和《智享Home隐私政策》，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        sweetAlertDialog.setCancelText("不同意");
        sweetAlertDialog.setCancelTextColor(getResources().getColor(R.color.gsh_colorGrayText));
        // Declining ends the whole process rather than just this screen.
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog1.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        });
        sweetAlertDialog.setConfirmText("同意");
        sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.gsh_colorBlueTheme));
        // Agreeing records the acceptance, stops the dialog from showing again, initializes the
        // kit with the options below and only then clears the first-run flag; the guide stays
        // visible afterwards.
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
            SHUIKitImpl.getInstance().setUserAcceptPrivate();
            SHUIKitImpl.getInstance().setUserProtocolDialog(false);
            SHUIKit.init(getApplicationContext(), buildUIKitOptions());
            SHUIKitImpl.getInstance().setFirstLoading(false);
            sweetAlertDialog12.dismiss();
        });
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    /**
     * Debug and logging are off, and each listed SDK and service is switched on.
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions gshUIkitOptions = new UIKitOptions();
        gshUIkitOptions.isDebug = false;
        gshUIkitOptions.showLog = false;
        gshUIkitOptions.initSmartRefreshLayout = true;
        gshUIkitOptions.enablePushService = true;
        gshUIkitOptions.enableSbk = true;
        gshUIkitOptions.initEZOpenSDK = true;
        gshUIkitOptions.initTencentBugly = true;
        gshUIkitOptions.initKookongSDK = true;
        gshUIkitOptions.initIflytekSDK = true;
        gshUIkitOptions.initUMengSDK = true;
        return gshUIkitOptions;
    }

    private void login() {
        // Results arrive through the relogin observer. A null callback is ignored. SUC binds the
        // push account to the user id and opens the main screen, ERROR opens the login screen, and
        // any other result shows a failure toast before opening it.
        SHUIKitImpl.getInstance().observerReLogin(this, shCallback -> {
            if (shCallback == null) {
                return;
            }
            if (shCallback.result == SHUIKitImpl.Result.SUC) {
                //推送服务绑定账号
                SHUIKitImpl.getInstance().pushBindAccount(String.valueOf(SHUIKitImpl.getInstance().getAppUserInfo().getUserId()));
                //跳转首页
                startMainActivity();
            } else if (shCallback.result == SHUIKitImpl.Result.ERROR) {
                startActivity(VideoLoginActivity.class);
            } else {
                ToastUtils.showToastLong(context, getString(R.string.initializing_login_failure));
                startActivity(VideoLoginActivity.class);
            }
        });
    }

    /**
     * Starts the screen and finishes this one so it leaves the back stack; the delay is 0 ms on
     * API 23 and above and 16 ms below.
     */
    private void startActivity(final Class<?> clz){
        handler.postDelayed(() -> {
            start(clz);
            finish();
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 0 : 16);
    }

    /**
     * Same delay as startActivity, but it opens the main screen with the shared library's enter
     * and exit animations.
     */
    private void startMainActivity(){
        handler.postDelayed(() -> {
            Intent intent = new Intent(this, MainKitActivity.class);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, com.pelreren.iehp.smart.shlib.R.anim.sh_nomal_anim_in, com.pelreren.iehp.smart.shlib.R.anim.sh_nomal_anim_out);
            startActivity(intent, options.toBundle());
            finish();
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 0 : 16);
    }

    /**
     * 引导页
     */
    @SuppressLint("InflateParams")
    private void initViewPage() {
        // Must be set before the adapter, because page creation inflates through it.
        mInflater = getLayoutInflater();

        ViewPager viewPager = findViewById(R.id.sh_viewpager);
        indicator = findViewById(R.id.sh_ll_dian_indicator);
        // Runs before setAdapter because getCount reads the dot list's size.
        createIndicator();
        // With a limit of MAX_COUNT, the pager can keep all five pages built instead of destroying
        // and recreating them.
        viewPager.setOffscreenPageLimit(MAX_COUNT);
        viewPager.setAdapter(new GuidPagerAdapter());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new GuidOnPageChangeListener());
    }

    /**
     * 创建指示器
     */
    private void createIndicator() {
        // Clearing both the list and the layout means a repeat call rebuilds the five dots instead
        // of adding more.
        indicatorImages.clear();
        indicator.removeAllViews();
        LinearLayout.LayoutParams layoutParams;
        ImageView imageView;
        for (int i = 0; i < MAX_COUNT; i++) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Dot 0 starts selected at 16x5dp with the selected drawable and the rest are 7x5dp;
            // the 4dp side margins match the params that onPageSelected builds.
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 5));
                imageView.setImageResource(R.drawable.gsh_guide_point);
            } else {
                layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 7), DisplayUtil.dip2px(context, 5));
                imageView.setImageResource(R.drawable.gsh_guide_point_default);
            }
            layoutParams.leftMargin = DisplayUtil.dip2px(context, 4);
            layoutParams.rightMargin = DisplayUtil.dip2px(context, 4);
            indicatorImages.add(imageView);
            indicator.addView(imageView, layoutParams);
        }
    }

    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private View getPageChildView(int position) {
        // Inflated without a parent; instantiateItem attaches it to the container.
        View view = mInflater.inflate(R.layout.gsh_loading_viewpage_item, null);

        LottieAnimationView lottieAnimationView = view.findViewById(R.id.sh_img);
        // Kept so onPageSelected can pause every page and play the selected one.
        lottieAnimationViews[position] = lottieAnimationView;
        LinearLayout adView = view.findViewById(R.id.sh_loading_bg);

        TextView text1 = view.findViewById(R.id.sh_text1);
        TextView text2 = view.findViewById(R.id.sh_text2);
        ViewGroup.LayoutParams text2LayoutParams = text2.getLayoutParams();
        // The cast relies on text2 sitting in a layout whose params carry margins; its left margin
        // is then set per page.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) text2LayoutParams;
        TextView text3 = view.findViewById(R.id.sh_text3);
        Button startButton = view.findViewById(R.id.sh_btn_start);
        // Page 0 uses the page1 background and a 10dp gap before the second text; pages 1 to 4 use
        // the page2 background with no gap, and only the last page shows the start button.
        switch (position) {
            case 0:
                adView.setBackgroundResource(R.mipmap.gsh_loading_page1);
                text1.setText("常用设备");
                text2.setText("高效操控");
                marginLayoutParams.leftMargin = DensityUtil.dp2px(10);
                text3.setText("智能生活，更有温度");
                startButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                adView.setBackgroundResource(R.mipmap.gsh_loading_page2);
                text1.setText("健康");
                text2.setText("监测");
                marginLayoutParams.leftMargin = 0;
                text3.setText("血压、血糖、心率，时刻守护健康");
                startButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                adView.setBackgroundResource(R.mipmap.gsh_loading_page2);
                text1.setText("家庭");
                text2.setText("指数");
                marginLayoutParams.leftMargin = 0;
                text3.setText("有温度也要更懂你");
                startButton.setVisibility(View.INVISIBLE);
                break;
            case 3:
                adView.setBackgroundResource(R.mipmap.gsh_loading_page2);
                text1.setText("智能");
                text2.setText("场景");
                marginLayoutParams.leftMargin = 0;
                text3.setText("个性化的场景，打造智慧家庭");
                startButton.setVisibility(View.INVISIBLE);
                break;
            // MAX_COUNT - 1 is a compile-time constant equal to 4, so this is the last page.
            case MAX_COUNT - 1:
                adView.setBackgroundResource(R.mipmap.gsh_loading_page2);
                text1.setText("轻松");
                text2.setText("玩转");
                marginLayoutParams.leftMargin = 0;
                text3.setText("想怎么玩就怎么玩");
                startButton.setVisibility(View.VISIBLE);
                // The start button finishes the guide the same way a non-first run does.
                startButton.setOnClickListener(v -> {
                    toStart();
                });
                break;
        }
        startLottieAnimationView(lottieAnimationView, position);
        return view;
    }

    private void startLottieAnimationView(LottieAnimationView lottieAnimationView, int position) {
        // Only the first page built, normally position 0, starts playing here; other pages start
        // when onPageSelected chooses them.
        if (firstSet) {
            firstSet = false;
            setAnimRes(lottieAnimationView, position);
            lottieAnimationView.playAnimation();
        }
    }

    private void setAnimRes(LottieAnimationView lottieAnimationView, int position) {
        // Each position loads its asset once, named from the 1-based position, so position 2 loads
        // "gsh_guide3.json".
        if (animSet[position] != ANIM_SET) {
            animSet[position] = ANIM_SET;
            lottieAnimationView.setAnimation("gsh_guide" + (position + 1) + ".json");
        }
    }

    @Override
    protected boolean asyncInflate() {
        return false;
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected boolean useSwipeLayout() {
        return false;
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void finishAnim() {

    }

    @Override
    protected int enterAnim() {
        return R.anim.sh_nomal_anim_in;
    }

    @Override
    protected int exitAnim() {
        return R.anim.sh_nomal_anim_out;
    }

    @Override
    public void setViewColorStatusBar(boolean statePlace, int color) {

    }

    private class GuidPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Equals MAX_COUNT once createIndicator has run.
            return indicatorImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // Each page's key object is its root view, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = getPageChildView(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; its slot in lottieAnimationViews is left as it is.
            container.removeView((View) object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no adapter state.
            return null;
        }
    }

    public class GuidOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Rebuilt on each selection with the same sizes and margins that createIndicator uses.
            LinearLayout.LayoutParams lp_select = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 5));
            lp_select.leftMargin = DisplayUtil.dip2px(context, 4);
            lp_select.rightMargin = DisplayUtil.dip2px(context, 4);

            LinearLayout.LayoutParams lp_unselect = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 7), DisplayUtil.dip2px(context, 5));
            lp_unselect.leftMargin = DisplayUtil.dip2px(context, 4);
            lp_unselect.rightMargin = DisplayUtil.dip2px(context, 4);
            // Shrinks the previous dot and widens the new one; for a swipe from 1 to 2, dot 1
            // returns to 7dp and dot 2 grows to 16dp.
            if (selectPage >= 0) {
                indicatorImages.get(selectPage).setImageResource(R.drawable.gsh_guide_point_default);
                indicatorImages.get(selectPage).setLayoutParams(lp_unselect);
            }
            indicatorImages.get(position).setImageResource(R.drawable.gsh_guide_point);
            indicatorImages.get(position).setLayoutParams(lp_select);
            selectPage = position;
            // The dots are hidden on the last page, where the start button appears, and shown
            // again when the user swipes back.
            if (position == MAX_COUNT -1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
            // Pauses every page's animation, then loads the chosen page's asset if it has not been
            // loaded and plays it.
            for (LottieAnimationView lottieAnimationView : lottieAnimationViews) {
                lottieAnimationView.pauseAnimation();
            }
            setAnimRes(lottieAnimationViews[position], position);
            lottieAnimationViews[position].playAnimation();
        }
    }
}
