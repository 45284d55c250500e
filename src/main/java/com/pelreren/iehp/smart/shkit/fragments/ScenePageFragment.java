/*
 * Shows a tabbed scene screen: a ViewPager holding the user's own scene list and, only for a
 * family manager in online mode, a second recommended-scenes page, with the add-scene button shown
 * under that same condition. initData builds the page list and registers for EventBus. Any
 * "change_Local" or "scene" message reruns initData, rebuilding the adapter and tabs from scratch.
 * The add button opens AddRecommendSceneActivity with the current scene count, and activity
 * results are forwarded to the list fragment. The EventBus registration lasts until onDestroy.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.scene.AddRecommendSceneActivity;
import com.pelreren.iehp.smart.shkit.adapter.TabFragmentAdapter;
import com.pelreren.iehp.smart.shkit.base.LazyLoadFragment;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.statusbar.OsUtil;
import com.pelreren.iehp.smart.shkit.util.TabLayoutUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScenePageFragment extends LazyLoadFragment {
    /**
     * Used by SceneRecommendFragment as the page size when it requests recommended scenarios.
     */
    public final static int MAX_PAGE_SIZE = 36;
    @BindView(R2.id.iv_add_scene)
    ImageView ivAddScene;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private SceneListFragment sceneListFragment;
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    public static ScenePageFragment newInstance() {
        Bundle b = new Bundle();
        ScenePageFragment f = new ScenePageFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_scene_pager;
    }

    @Override
    public void initView() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tabLayout.getLayoutParams();
        // Pushes the tab bar below the status bar; requireNonNull throws if the fragment is not
        // attached to an activity.
        params.topMargin = OsUtil.getStatusBarHeight((Context) Objects.requireNonNull(getActivity()));
    }

    @Override
    public void initData() {
        setFragmentView();
        // The isRegistered check matters because handleEvent calls initData again, and EventBus
        // throws when an already registered subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Index 1 is the recommended page, which exists only when setFragmentView added it; with a
     * single page, ViewPager clamps the index and stays on the first page.
     */
    public void showRecommend() {
        viewPager.setCurrentItem(1);
    }

    private void setFragmentView() {
        // Both lists are cleared so a rerun from handleEvent starts over instead of appending;
        // titles and fragmentList stay index-aligned, "my" at 0 and "recommend" at 1 when present.
        titles.clear();
        fragmentList.clear();
        titles.add(getString(R.string.scene_my));
        sceneListFragment = SceneListFragment.newInstance();
        fragmentList.add(sceneListFragment);
        if (SHUIKitImpl.getInstance().isFamilyManager() && SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            ivAddScene.setVisibility(View.VISIBLE);
            titles.add(getString(R.string.scene_recommend));
            SceneRecommendFragment recommendFragment = SceneRecommendFragment.newInstance();
            fragmentList.add(recommendFragment);
        } else {
            ivAddScene.setVisibility(View.GONE);
        }
        setViewPager();
    }


    private void setViewPager() {
        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, 1 or 2, so every page is kept alive once created
        // instead of being recreated on swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Rebuilt on each setup with unselected and selected text colors; tabs use size 16 when
        // unselected and 18 when selected, with tab 0 marked selected to match setCurrentItem(0).
        tabLayoutUtil = new TabLayoutUtil(getResources().getColor(R.color.tab_un_select_text_color), getResources().getColor(R.color.tab_select_text_color));
        tabLayoutUtil.setTabTextSize(16);
        tabLayoutUtil.setTabSelectedTextSize(18);
        tabLayoutUtil.setCustomTabView(getContext(), tabLayout, titles, 0);

    }

    @OnClick(R2.id.iv_add_scene)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), AddRecommendSceneActivity.class);
        // Falls back to 0 when the list fragment has not been created yet.
        intent.putExtra("sceneTotal", sceneListFragment == null ? 0 : sceneListFragment.getSceneTotal());
        startActivityForResult(intent, 2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including request code 2 from the add button, is passed on to the list
        // fragment so it can react to a newly added scene.
        sceneListFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean bean) {
        if (bean.getMsg().equals("change_Local") || bean.getMsg().equals("scene")) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
