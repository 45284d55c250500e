/*
 * Shows a four-page swipeable introduction with Lottie animations, then sends the user on.
 * initView wires the start button and fills in page 0's text. initData sets up the dot indicator
 * and the pager, whose listener updates the dots, text, start-button visibility and animation for
 * each selected page. Leaving the guide, by the start button or by a drag on the last page that
 * never settles, clears the guide flag, then either logs in again with the stored session or opens
 * LoginActivity. The login result picks community selection, MainActivity or LoginActivity, and
 * the activity finishes on each route.
 */
package com.pelreren.client3.index;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.base.extensions.BaseResult;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.main.view.IndexPageView.DotsView;
import com.pelreren.client3.user.base.BaseNotLoginActivity;
import com.pelreren.client3.user.certification.SelectCommunityActivity;
import com.pelreren.client3.user.login.LoginActivity;
import com.pelreren.client3.user.login.LoginCallBack;
import com.pelreren.client3.user.login.LoginUtil;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.gyf.barlibrary.BarHide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.GlobalScope;

public class GuidePageActivity extends BaseNotLoginActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.dotsview_main)
    DotsView dotsview_main;
    @BindView(R.id.iv_start)
    TextView iv_start;
    /**
     * Cleared when a drag starts, and set when the pager settles or after each idle check. An idle
     * event that arrives while it is still false means the last drag ended without any settle
     * phase.
     */
    private boolean isScrolled;
    private MyPageAdapter myPageAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void initView() {
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });

        // The page-change listener handles pages chosen later, so page 0's title and text are set
        // here directly.
        changeText(0);

    }

    @Override
    public void initData() {

        dotsview_main.setDotRessource(R.drawable.selected_point, R.drawable.default_point);
        // The page count of four is hard-coded in several places: this dot count, the adapter's
        // four asset paths, the i == 3 check below and the branches in changeText. Changing the
        // number of pages means changing all of them.
        dotsview_main.setNumberOfPage(4);

        myPageAdapter = new MyPageAdapter();
        viewPager.setAdapter(myPageAdapter);
        // With four pages, a limit of 4 keeps every page in range of the current one, so a page
        // stays attached once it has been created.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                dotsview_main.selectDot(i);
                changeText(i);
                // Page 3 is the last page. There the start button replaces the dots; on every
                // other page the dots show and the button is hidden.
                if (i == 3) {
                    iv_start.setVisibility(View.VISIBLE);
                    dotsview_main.setVisibility(View.GONE);
                } else {
                    dotsview_main.setVisibility(View.VISIBLE);
                    iv_start.setVisibility(View.GONE);
                }
                // Any exception from finding the page's animation view or playing it is printed
                // and ignored, after the dots, text and button have already been updated.
                try {
                    LottieAnimationView lottieAnimationView = viewPager.getChildAt(i).findViewById(R.id.aniview);
                    lottieAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Settled on the last page without a swipe: leave the guide
                        if (null != viewPager
                                && viewPager.getCurrentItem() == viewPager
                                .getAdapter().getCount() - 1 && !isScrolled) {
                            onStartClick();
                        }
                        // Trace: a swipe from page 2 to 3 goes DRAGGING (false), then SETTLING
                        // (true), then IDLE, so it does not exit. A drag on page 3 that goes
                        // straight from DRAGGING to IDLE, with no SETTLING between, reaches the
                        // check with false and exits.
                        isScrolled = true;

                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isScrolled = true;
                        break;
                }

            }
        });

    }

    private void onStartClick() {
        // The flag is cleared before checkLogin, so it is cleared whichever screen follows and
        // whether the login succeeds or fails.
        SelletorApplication.disableNeedGuide();
        checkLogin();
    }

    private void checkLogin() {

        String sessionId = SelletorApplication.getSessionId();
        String userId = SelletorApplication.getUserId_2();
        String mobile = SelletorApplication.getMobile();

        // Both stored values are needed to try an automatic login. mobile may be null and is still
        // put into the map, which HashMap allows.
        if (sessionId != null && userId != null) {
            // Reads the device info by position: index 0 is the app version, 1 the channel and 2
            // the mobile version.
            String[] appInfo = initDeviceInfo();
            String appVersion = appInfo[0];
            String channel = appInfo[1];
            String mobileVersion = appInfo[2];
            String mobileOs = "01";

            HashMap<String, Object> map = new HashMap<>();
            map.put("sessionId", sessionId);

            map.put("mobile", mobile);
            map.put("appVersion", appVersion);
            map.put("channel", channel);
            map.put("mobileOs", mobileOs);
            map.put("mobileVersion", mobileVersion);
            map.put("userId", userId);

            LoginUtil.INSTANCE.login(GlobalScope.INSTANCE, map, new LoginCallBack() {
                @Override
                public void onLoginSuc(BaseResult<UserInfo> result) {
                    initLoginResult(result);
                }

                @Override
                public void onLoginFailed(String message, BaseResult<UserInfo> result) {
                    initLoginResult(result);
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initLoginResult(BaseResult<UserInfo> result) {
        loadingDialog.closeDialog();
        // Only code 10000 takes the success branch. Any other code shows the response's desc text
        // and returns to LoginActivity.
        if (result.getCode() == 10000) {
            // 用户信息
            SelletorApplication.Instance().setAndSaveUserInfo(result.getResult());
            // After the user info is saved, the static USER_ID and SESSION_ID on HttpUtil are
            // replaced with the values from the fresh result.
            HttpUtil.USER_ID = "" + result.getResult().getUserId();
            HttpUtil.SESSION_ID = result.getResult().getSessionId();

            // A null or empty main project code sends the user to pick a community first;
            // otherwise MainActivity opens.
            if (result.getResult().getMainProjectCode() == null || result.getResult().getMainProjectCode().equals("")) {
                SelectCommunityActivity.start(this);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }

        } else {
            showToast(result.getDesc());
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // Runs after either branch, so the guide is finished no matter how the login turned out.
        finish();
    }

    @Override
    protected BarHide getFlagHideStatusBar() {
        return BarHide.FLAG_HIDE_STATUS_BAR;
    }

    /**
     * Positions 0 to 2 each have their own text, and any other position uses the last branch. Each
     * span covers the start index up to but not including the end index, so 10, 12 colors the two
     * characters at indices 10 and 11 with the theme color.
     */
    private void changeText(int position) {
        if (position == 0) {
            tv_title.setText("界面新升级");
            SpannableString ss = new SpannableString("所有的变化都是为了您更好的使用");
            tv_content.setText(ss);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 10, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//样式
            tv_content.setText(ss);//对TextView重新设置setText方法，让样式更改生效
        } else if (position == 1) {
            tv_title.setText("首页更丰富");
            SpannableString ss = new SpannableString("新增生活服务 资产服务板块");
            tv_content.setText(ss);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//样式
            tv_content.setText(ss);//对TextView重新设置setText方法，让样式更改生效
        } else if (position == 2) {
            tv_title.setText("生活版块升级");
            SpannableString ss = new SpannableString("金选服务 乐想美好生活");
            tv_content.setText(ss);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//样式
            tv_content.setText(ss);//对TextView重新设置setText方法，让样式更改生效
        } else {
            tv_title.setText("开门更方便");
            SpannableString ss = new SpannableString("人脸开门 蓝牙开门 桌面快捷方式");
            tv_content.setText(ss);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//样式
            tv_content.setText(ss);//对TextView重新设置setText方法，让样式更改生效
        }
    }

    /**
     * Supplies one page per Lottie asset path; getCount follows the list size, which the
     * constructor fills with four entries.
     */
    public class MyPageAdapter extends PagerAdapter {
        private List<String> mImgList = new ArrayList<>();

        public MyPageAdapter() {
            mImgList.add("guide/guide0.json");
            mImgList.add("guide/guide1.json");
            mImgList.add("guide/guide2.json");
            mImgList.add("guide/guide3.json");
        }

        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewgroup, int position) {

            // The view is inflated with no parent and added to the container by hand. The view
            // itself is returned as the page key, which isViewFromObject matches by identity and
            // destroyItem removes.
            View view = LayoutInflater.from(GuidePageActivity.this).inflate(R.layout.item_guide_page, null);
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.aniview);
            lottieAnimationView.setAnimation(mImgList.get(position));
            lottieAnimationView.playAnimation();
            viewgroup.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup viewgroup, int position, Object obj) {
            viewgroup.removeView((View) obj);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }
}
