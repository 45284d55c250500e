/*
 * Shows the user's community screen: a collapsing header with an image banner, the project name
 * and the city, above two tabbed pages for community info and photos. initView binds the views and
 * watches page changes. initData builds the two pages, shows a loading dialog and registers for
 * EventBus. The screen then waits for a CommunityInfoResult event on the main thread to fill in
 * the header. The upload button shows only on the photo page and opens
 * UploadCommunityPhotoActivity once checkVerifyInfo passes.
 */
package com.pelreren.client3.telephone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.telephone.model.CommunityInfoResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TabUtil;
import com.pelreren.lib3.view.CustomRoundAngleImageView;
import com.pelreren.lib3.view.banner.Banner;
import com.pelreren.lib3.view.banner.Transformer;
import com.pelreren.lib3.view.banner.loader.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *我的社区
 */

public class MyCommunityActivity extends BaseActivity {
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_project_addr)
    TextView tv_project_addr;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    Banner banner;
    /** 上传社区照片 */
    @BindView(R.id.rl_upload_photo)
    RelativeLayout rl_upload_photo;

    /**
     * Makes setBannerData configure and start the banner only on the first successful result;
     * later events update only the title and the address.
     */
    private boolean isFristLoadBanner = true;
    /**
     * Set from each successful CommunityInfoResult; setBannerData and setProjectData both read it,
     * so they must run only after it is assigned.
     */
    private CommunityInfoResult.CommunityInfo mCommunityInfo;
    private List<String> mTitles;
    private List<Fragment> mFragments;

    /**
     * Starts this screen with no extras.
     */
    public static void actionStart(Activity context){
        Intent intent = new Intent(context,MyCommunityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_community_layout);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 只在照片页显示上传按钮
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the photo page, the second fragment added in initData; any other
                // index hides the upload button.
                rl_upload_photo.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });

        // The cover stays until onGetCommunityDetailEvent calls closeBlackView.
        showBlackView();
    }

    @Override
    public void initData() {
        mTitles = new ArrayList<>();
        mTitles.add("社区信息");
        mTitles.add("照片");
        mFragments = new ArrayList<>();
        mFragments.add(CommunityInfoFragment.newInstance());
        mFragments.add(CommunityPhotoFragment.newInstance());
        // Titles and fragments are matched by index, so the two lists must keep the same length
        // and order.
        TabUtil.addTab(tabLayout,viewPager,mFragments,mTitles,getSupportFragmentManager(),58,56);

        // The dialog stays open until the detail event arrives. The registration check stops a
        // repeated initData from registering twice, which EventBus rejects.
        loadingDialog.showDialog();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because it touches views. The dialog and cover close for every
     * event, even a null result or a code other than 10000, but only a 10000 result updates
     * mCommunityInfo and the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCommunityDetailEvent(CommunityInfoResult result){
        loadingDialog.closeDialog();
        closeBlackView();
        if(result == null || result.getCode() != 10000){
            return;
        }
        mCommunityInfo = result.getResult();
        setBannerData();
        setProjectData();
    }

    private void setBannerData() {
        if (isFristLoadBanner) {
            // Each URL is copied in order into a new list, which the banner then holds.
            List<String> banner_imgs = mCommunityInfo.getBanner();
            banner.setBannerStyle(1);
            List<String> mBannerList = new ArrayList<>();
            for (int i = 0; i < banner_imgs.size(); i++) {
                mBannerList.add(banner_imgs.get(i));
            }
            //设置banner切换的动画
            banner.setBannerAnimation(Transformer.Default);
            //设置图片集合
            banner.setImages(mBannerList);
            //设置图片加载器
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {
                    // Each path is cast to String and passed through StringUtil.checkUrlProfix
                    // before loading; the same drawable shows while loading and on error.
                    com.pelreren.lib3.view.imageloader.loader.ImageLoader.with(MyCommunityActivity.this)
                            .url(StringUtil.checkUrlProfix((String) path))
                            .placeholder(R.drawable.commom_140_bg).error(R.drawable.commom_140_bg)
                            .dontAnimate().into(imageView);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            isFristLoadBanner = false;
        }
    }

    private void setProjectData() {
        // The project name becomes the collapsing title and the city name fills the address line;
        // this runs on every successful event, unlike the banner setup.
        collapsing_toolbar_layout.setTitle(mCommunityInfo.getProject().getProjectName());
        tv_project_addr.setText(mCommunityInfo.getProject().getCityName());
    }

    @OnClick(R.id.rl_upload_photo)
    public void onUploadCommunityPhotoClick(){
        // Returns without opening the upload screen when checkVerifyInfo returns false.
        if(!checkVerifyInfo()){
            return;
        }
        UploadCommunityPhotoActivity.actionStart(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no further events reach this screen once it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
