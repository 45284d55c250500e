/*
 * Builds the "玩转" tab: one PlayService request fills five lists (banners, hot play items, device
 * strategies, classroom videos, activities), and each list drives its own RecyclerView or
 * ViewPager section. initData and pull-to-refresh both call getPlayIndex. Its success callback
 * clears and refills the lists in setPlayIndexData, then each setXxx method either creates its
 * adapter on the first data or notifies the existing one. Most taps end in gotoH5 with a formatted
 * ConstantAPI URL; the classroom play button and the two "add" actions start native activities
 * instead. A "scene" EventBus message reloads the page; registration happens in initData and is
 * undone in onDestroy.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.PlayVideoActivity;
import com.pelreren.iehp.smart.shkit.activity.linkage.AddLinkageActivity;
import com.pelreren.iehp.smart.shkit.activity.scene.AddOrEditSceneActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.LazyLoadFragment;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CustomRadiusImageView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.imageComponent.util.Utils;
import com.pelreren.iehp.smart.shkit.view.imageComponent.view.GridSpacingItemDecoration;
import com.pelreren.iehp.smart.shlib.bean.AutomationBean;
import com.pelreren.iehp.smart.shlib.bean.CommonBanner;
import com.pelreren.iehp.smart.shlib.bean.DeviceStrategy;
import com.pelreren.iehp.smart.shlib.bean.PlayIndexBean;
import com.pelreren.iehp.smart.shlib.bean.PlayInfo;
import com.pelreren.iehp.smart.shlib.bean.RecommendAutoTplInfoBean;
import com.pelreren.iehp.smart.shlib.callback.PlayIndexCallBack;
import com.pelreren.iehp.smart.shlib.callback.RecommendAutoTplInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.service.AutomationService;
import com.pelreren.iehp.smart.shlib.service.PlayService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 玩转
 */
public class PlayFragment extends LazyLoadFragment implements OnRefreshListener {

    @BindView(3824)
    TitleBar titleBar;
    @BindView(3582)
    RecyclerView rv_ad;
    @BindView(4003)
    TextView tv_hot_title;
    @BindView(4002)
    TextView tv_hot_all;
    @BindView(3596)
    RecyclerView rv_hot;
    @BindView(4080)
    TextView tv_product_attack;
    @BindView(4081)
    TextView tv_product_attack_all;
    @BindView(3607)
    RecyclerView rv_product_attack;
    @BindView(3909)
    TextView tv_classroom_title;
    @BindView(3908)
    TextView tv_classroom_all;
    @BindView(4272)
    ViewPager vp_classroom;
    @BindView(3866)
    TextView tv_activity_title;
    @BindView(3864)
    TextView tv_activity_all;
    @BindView(3581)
    RecyclerView rv_activity;
    @BindView(3702)
    SmartRefreshLayout smartRefresh;

    /**
     * These list instances are handed to the adapters and never replaced. A refresh only clears
     * and refills them, which keeps each adapter reading the same list; assigning a new list would
     * leave an adapter showing stale data.
     */
    private List<CommonBanner> banners = new ArrayList<>();
    private List<PlayInfo> playInfos = new ArrayList<>();
    private List<DeviceStrategy> deviceStrategys = new ArrayList<>();
    private List<PlayInfo> classroomInfos = new ArrayList<>();
    private List<PlayInfo> activityInfos = new ArrayList<>();

    /**
     * Each adapter is created lazily on the first non-empty data, or on the first response for
     * banners. Later refreshes only call notifyDataSetChanged on it.
     */
    private ComAdapter<CommonBanner> mBannerAdapter;
    private ComAdapter<PlayInfo> mPlayInfoAdapter;
    private ComAdapter<DeviceStrategy> mDeviceStrategyAdapter;
    private PagerAdapter mClassroomInfoAdapter;
    private ComAdapter<PlayInfo> mActivityInfoAdapter;

    /**
     * The arguments Bundle is empty, so the fragment needs no input; all of its data comes from
     * the network request.
     */
    public static PlayFragment newInstance() {
        PlayFragment fragment = new PlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        // The title bar's iv_add slot is reused as a search icon. Its click builds the search URL
        // from the current family id and family permission.
        titleBar.setLeftTitle("玩转");
        titleBar.setLeftTitleBold();
        titleBar.setBackground(R.id.iv_add, R.mipmap.gsh_title_search);
        // The lambda reads userInfo when it runs, not when it is registered. It therefore relies
        // on initData having assigned userInfo before the first tap.
        titleBar.setOnclick(viewId -> {
            if (viewId == R.id.iv_add) {
                gotoH5(String.format(ConstantAPI.URL_PLAY_SEARCH_ALL,
                        userInfo.getCurrentFamilyId(),
                        SHUIKitImpl.getInstance().getFamilyPermission()));
            }
        });
        // Pull-to-refresh is the only gesture enabled; load-more stays off because the index comes
        // back in a single response.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPlayIndex();
    }

    @Override
    public void initData() {
        // userInfo is not declared in this class. It is refreshed here on every initData call, so
        // a re-run after a "scene" event also picks up a changed current family.
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
        getPlayIndex();

        // The isRegistered check matters because handleEvent calls initData again. Without it, the
        // second call would register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Every callback path ends the refresh animation, success or not. Data is applied only on
     * success.
     */
    private void getPlayIndex() {
        PlayService.getInstance().getPlayIndex(new PlayIndexCallBack() {
            @Override
            public void onSuccess(PlayIndexBean bean) {
                // The data is applied only while the bound smartRefresh view is non-null, so a
                // response that arrives without bound views changes nothing. finishRefresh still
                // runs because it has its own null check.
                if (smartRefresh != null) PlayFragment.this.setPlayIndexData(bean.getData());
                finishRefresh();
            }

            @Override
            public void onError(Context mContext, PlayIndexBean bean) {
                finishRefresh();
                ToastUtils.showToast(mContext, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                finishRefresh();
                // Codes 29 and 117 hand the server message to signOutView, and code 100 shows the
                // gsh_request_timeout string. Any other failure code only stops the refresh, with
                // no message.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
            }
        });
    }

    private void finishRefresh() {
        if (smartRefresh != null) smartRefresh.finishRefresh();
    }

    /**
     * A null data object, or a null sub-list, leaves the matching list empty rather than failing.
     * Each section then takes its own empty path, for example hiding its title.
     */
    private void setPlayIndexData(PlayIndexBean.DatBean playIndexs) {
        banners.clear();
        playInfos.clear();
        deviceStrategys.clear();
        classroomInfos.clear();
        activityInfos.clear();

        if (playIndexs != null) {
            if (playIndexs.getBanners() != null) banners.addAll(playIndexs.getBanners());
            if (playIndexs.getPlayInfos() != null) playInfos.addAll(playIndexs.getPlayInfos());
            if (playIndexs.getDeviceStrategys() != null)
                deviceStrategys.addAll(playIndexs.getDeviceStrategys());
            if (playIndexs.getClassroomInfos() != null)
                classroomInfos.addAll(playIndexs.getClassroomInfos());
            if (playIndexs.getActivityInfos() != null)
                activityInfos.addAll(playIndexs.getActivityInfos());
        }
        // These calls run after every list is refilled. Each section therefore reads a consistent
        // snapshot of one response.
        setBanners();
        setPlayInfos();
        setDeviceStrategys();
        setClassroomInfos();
        setActivityInfos();
    }

    /**
     * Unlike the other sections, banners have no empty check. rv_ad stays visible and is simply
     * rendered with zero items when the list is empty.
     */
    private void setBanners() {
        if (mBannerAdapter == null) {
            mBannerAdapter = new ComAdapter<CommonBanner>(mContext, R.layout.adapter_play_index_banner, banners) {
                @Override
                public void convert(ComHolder holder, CommonBanner object) {
                    CustomRadiusImageView iv_ad = holder.getView(R.id.iv_ad);
                    // The corner radius comes from a dimension resource, which returns a float in
                    // pixels. It is truncated to int for setRaidus.
                    iv_ad.setRaidus((int) mContext.getResources().getDimension(R.dimen.gsh_play_item_radius));
                    ImageLoader.with(mContext)
                            .url(object.getPicUrl())
                            .placeholder(R.mipmap.gsh_play_placeholder)
                            .error(R.mipmap.gsh_play_placeholder)
                            .scale(2)
                            .into(iv_ad);
                    // The target URL is chosen per banner at click time. fodderId 0 means a plain
                    // banner detail page. Otherwise fodderType "1" to "4" selects the play, family
                    // story, activity or device page. Any other fodderType keeps the banner-detail
                    // URL set on the next line. Only the play detail URL also carries family id
                    // and permission.
                    holder.setOnItemClickListener(v -> {
                        String url = String.format(ConstantAPI.URL_PLAY_BANNER_DETAIL,
                                object.getTitle(), object.getBannerId());
                        if (object.getFodderId() == 0) {
                            // 只是banner不涉及到玩转详情等页的跳转，直接用banner详情页去兼容
                            url = String.format(ConstantAPI.URL_PLAY_BANNER_DETAIL,
                                    object.getTitle(), object.getBannerId());
                        } else if ("1".equals(object.getFodderType())) {
                            // 1：玩转
                            url = String.format(ConstantAPI.URL_PLAY_DETAIL,
                                    object.getTitle(), object.getFodderId(),
                                    userInfo.getCurrentFamilyId(),
                                    SHUIKitImpl.getInstance().getFamilyPermission());
                        } else if ("2".equals(object.getFodderType())) {
                            // 2：家庭故事
                            url = String.format(ConstantAPI.URL_PLAY_FAMILY_DETAIL,
                                    object.getTitle(), object.getFodderId());
                        } else if ("3".equals(object.getFodderType())) {
                            // 3：活动详情
                            url = String.format(ConstantAPI.URL_PLAY_ACTIVITY_DETAIL,
                                    object.getTitle(), object.getFodderId());
                        } else if ("4".equals(object.getFodderType())) {
                            // 4：产品攻略
                            url = String.format(ConstantAPI.URL_PLAY_DEVICE_DETAIL,
                                    object.getTitle(), object.getFodderId());
                        }
                        gotoH5(url);
                    });
                }
            };

            // The banner strip scrolls horizontally. The layout manager and adapter are attached
            // only once, inside the creation branch.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                    OrientationHelper.HORIZONTAL, false);
            rv_ad.setLayoutManager(layoutManager);
            rv_ad.setAdapter(mBannerAdapter);
        } else {
            mBannerAdapter.notifyDataSetChanged();
        }
    }

    private void setPlayInfos() {
        // When the list is empty, an existing adapter is still notified so it drops the rows it
        // showed before; the section titles are then hidden.
        if (playInfos.isEmpty()) {
            if (mPlayInfoAdapter != null) mPlayInfoAdapter.notifyDataSetChanged();
            tv_hot_title.setVisibility(View.GONE);
            tv_hot_all.setVisibility(View.GONE);
        } else {
            tv_hot_title.setVisibility(View.VISIBLE);
            tv_hot_all.setVisibility(View.VISIBLE);
            if (mPlayInfoAdapter == null) {
                mPlayInfoAdapter = new ComAdapter<PlayInfo>(mContext, R.layout.adapter_play_index_play_info, playInfos) {
                    @Override
                    public void convert(ComHolder holder, PlayInfo object) {
                        CustomRadiusImageView iv_place = holder.getView(R.id.iv_place);
                        ImageLoader.with(mContext)
                                .url(object.getImg())
                                .placeholder(R.mipmap.gsh_play_placeholder)
                                .error(R.mipmap.gsh_play_placeholder)
                                .scale(2)
                                .into(iv_place);
                        holder.setText(R.id.tv_play_name, object.getName());
                        holder.setText(R.id.tv_play_intro, object.getIntro());
                        // The "add" button shows only when the user is a family manager and the
                        // item's correlation is "01". Any other combination hides it with GONE, so
                        // it takes no space.
                        holder.setVisiable(R.id.tv_play_add, (SHUIKitImpl.getInstance().isFamilyManager()
                                && "01".equals(object.getCorrelation())) ? View.VISIBLE : View.GONE);
                        holder.setOnItemClickListener(v -> {
                            MobclickAgent.onEvent(mContext, "wz_wzdj", "玩转_玩转点击");
                            gotoH5(String.format(ConstantAPI.URL_PLAY_DETAIL,
                                    object.getName(), object.getFodderId(),
                                    userInfo.getCurrentFamilyId(),
                                    SHUIKitImpl.getInstance().getFamilyPermission()));
                        });
                        // The add button branches on classify. "01" fetches an automation template
                        // through getRecommendAutoTplInfo. "02" opens the scene editor directly.
                        // Any other value does nothing apart from the analytics event.
                        holder.setOnClickListener(R.id.tv_play_add, view -> {
                            MobclickAgent.onEvent(mContext, "wz_lz", "玩转_领走");
                            if ("01".equals(object.getClassify())) {
                                // 推荐自动化
                                getRecommendAutoTplInfo(object.getCorrelationId());
                            } else if ("02".equals(object.getClassify())) {
                                // 推荐情景
                                Intent intent = new Intent(mContext, AddOrEditSceneActivity.class);
                                // sceneType 2 and refreshHomeScene 1 are read by
                                // AddOrEditSceneActivity. The long correlationId is narrowed to
                                // int for sceneTplId.
                                intent.putExtra("sceneType", 2);
                                intent.putExtra("sceneTplId", (int)object.getCorrelationId());
                                intent.putExtra("refreshHomeScene", 1);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                };
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                rv_hot.setLayoutManager(layoutManager);
                rv_hot.setAdapter(mPlayInfoAdapter);
            } else {
                mPlayInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 领走自动化推荐自动化
     *
     * @param correlationId 自动化id
     */
    private void getRecommendAutoTplInfo(long correlationId) {
        // The loading dialog is dismissed in each of the three callbacks, so every outcome of the
        // request closes it.
        showLoadingDialog();
        AutomationService.getInstance().getRecommendAutoTplInfo(correlationId, new RecommendAutoTplInfoCallBack() {
            @Override
            public void onSuccess(RecommendAutoTplInfoBean bean) {
                dismissLoadingDialog();
                // Only the first template in the response is used, and it is cast to
                // AutomationBean. A null or empty list closes the dialog and opens nothing.
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    AutomationBean dat = (AutomationBean) bean.getData().get(0);
                    Intent intent = new Intent(mContext, AddLinkageActivity.class);
                    // AddLinkageActivity is opened in its MODEL mode, with the template passed as
                    // the "AutoTplBean" extra.
                    intent.putExtra("type", AddLinkageActivity.MODEL);
                    intent.putExtra("AutoTplBean", dat);
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onError(Context mContext, RecommendAutoTplInfoBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToast(mContext, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                // These are the same failure-code rules as in getPlayIndex, applied here to the
                // template request.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
            }
        });
    }

    private void setDeviceStrategys() {
        if (deviceStrategys.isEmpty()) {
            if (mDeviceStrategyAdapter != null) mDeviceStrategyAdapter.notifyDataSetChanged();
            tv_product_attack.setVisibility(View.GONE);
            tv_product_attack_all.setVisibility(View.GONE);
        } else {
            tv_product_attack.setVisibility(View.VISIBLE);
            tv_product_attack_all.setVisibility(View.VISIBLE);
            if (mDeviceStrategyAdapter == null) {
                mDeviceStrategyAdapter = new ComAdapter<DeviceStrategy>(mContext, R.layout.adapter_play_index_device_strategy, deviceStrategys) {
                    @Override
                    public void convert(ComHolder holder, DeviceStrategy object) {
                        ImageView iv_device = holder.getView(R.id.iv_device);
                        ImageLoader.with(mContext)
                                .url(object.getDeviceImg())
                                .placeholder(R.mipmap.gsh_play_placeholder)
                                .error(R.mipmap.gsh_play_placeholder)
                                .scale(2)
                                .into(iv_device);
                        holder.setText(R.id.tv_device_type_name, object.getTypeName());
                        holder.setText(R.id.tv_device_model_name, object.getModelName());
                        // The device detail URL is built from the strategy's type name and
                        // strategyId, not from a fodderId as in the other sections.
                        holder.setOnItemClickListener(v -> gotoH5(String.format(ConstantAPI.URL_PLAY_DEVICE_DETAIL,
                                object.getTypeName(), object.getStrategyId())));
                    }
                };
                // Device strategies are laid out in a 3-column grid with a 40dp spacing argument
                // converted to pixels. The decoration is added only when the adapter is first
                // created, so refreshes do not stack extra spacing.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                rv_product_attack.setLayoutManager(gridLayoutManager);
                rv_product_attack.addItemDecoration(new GridSpacingItemDecoration(3,
                        Utils.dp2px(mContext, 40), false, false));
                rv_product_attack.setAdapter(mDeviceStrategyAdapter);
            } else {
                mDeviceStrategyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * An empty classroom list hides only the two titles. The pager adapter is left as it is.
     */
    private void setClassroomInfos() {
        if (classroomInfos.isEmpty()) {
            tv_classroom_title.setVisibility(View.GONE);
            tv_classroom_all.setVisibility(View.GONE);
        } else {
            tv_classroom_title.setVisibility(View.VISIBLE);
            tv_classroom_all.setVisibility(View.VISIBLE);
            if (mClassroomInfoAdapter == null) {
                // Each page is a freshly inflated view that is added to the container and returned
                // as its own key. isViewFromObject therefore compares by identity, and destroyItem
                // removes that same view.
                mClassroomInfoAdapter = new PagerAdapter() {

                    @Override
                    public int getCount() {
                        // The count is read live from classroomInfos, so it follows the shared
                        // list after each refill.
                        return classroomInfos.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public int getItemPosition(Object object) {
                        return POSITION_NONE;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, final int position) {
                        // Each page view is inflated with no parent, and instantiateItem then adds
                        // it to the container itself.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_play_index_classroom, null);
                        CustomRadiusImageView iv_place = view.findViewById(R.id.iv_classroom_place);
                        ImageView iv_play = view.findViewById(R.id.iv_classroom_play);
                        ImageLoader.with(mContext)
                                .url(classroomInfos.get(position).getImg())
                                .placeholder(R.mipmap.gsh_play_placeholder)
                                .error(R.mipmap.gsh_play_placeholder)
                                .scale(2)
                                .into(iv_place);
                        // position is captured when the page is built. The tap reads the entry at
                        // that index at click time and passes its details string as "videoPath" to
                        // PlayVideoActivity.
                        iv_play.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, PlayVideoActivity.class);
                            intent.putExtra("videoPath", classroomInfos.get(position).getDetails());
                            mContext.startActivity(intent);
                        });
                        container.addView(view);
                        return view;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                };
                vp_classroom.setAdapter(mClassroomInfoAdapter);
            } else {
                // getItemPosition returns POSITION_NONE, so the pager re-reads the count and
                // rebuilds the pages it has already built.
                mClassroomInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setActivityInfos() {
        if (activityInfos.isEmpty()) {
            if (mActivityInfoAdapter != null) mActivityInfoAdapter.notifyDataSetChanged();
            tv_activity_title.setVisibility(View.GONE);
            tv_activity_all.setVisibility(View.GONE);
        } else {
            tv_activity_title.setVisibility(View.VISIBLE);
            tv_activity_all.setVisibility(View.VISIBLE);
            if (mActivityInfoAdapter == null) {
                mActivityInfoAdapter = new ComAdapter<PlayInfo>(mContext, R.layout.adapter_play_index_activity, activityInfos) {
                    @Override
                    public void convert(ComHolder holder, PlayInfo object) {
                        CustomRadiusImageView iv_place = holder.getView(R.id.iv_activity_place);
                        ImageLoader.with(mContext)
                                .url(object.getImg())
                                .placeholder(R.mipmap.gsh_play_placeholder)
                                .error(R.mipmap.gsh_play_placeholder)
                                .scale(2)
                                .into(iv_place);
                        holder.setText(R.id.tv_activity_name, object.getName());
                        holder.setText(R.id.tv_activity_intro, object.getIntro());
                        holder.setOnItemClickListener(v -> gotoH5(String.format(ConstantAPI.URL_PLAY_ACTIVITY_DETAIL,
                                object.getName(), object.getFodderId())));
                    }
                };
                // Activities use a 2-column grid with a 0dp spacing argument. The decoration is
                // attached once, together with the adapter.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                rv_activity.setLayoutManager(gridLayoutManager);
                rv_activity.addItemDecoration(new GridSpacingItemDecoration(2,
                        Utils.dp2px(mContext, 0), false));
                rv_activity.setAdapter(mActivityInfoAdapter);
            } else {
                mActivityInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each "all" label opens its full list page. Only the hot list URL is formatted with family id
     * and permission; the other three are fixed constants.
     */
    @OnClick({4002, 4081, 3908, 3864})
    public void onClicked(View view) {
        if (view.getId() == R.id.tv_hot_all) {
            gotoH5(String.format(ConstantAPI.URL_PLAY_LIST, userInfo.getCurrentFamilyId(),
                    SHUIKitImpl.getInstance().getFamilyPermission()));
        } else if (view.getId() == R.id.tv_product_attack_all) {
            gotoH5(ConstantAPI.URL_PLAY_DEVICE_STRATEGY);
        } else if (view.getId() == R.id.tv_classroom_all) {
            gotoH5(ConstantAPI.URL_PLAY_FAMILY);
        } else if (view.getId() == R.id.tv_activity_all) {
            gotoH5(ConstantAPI.URL_PLAY_ACTIVITY_INFO);
        }
    }

    /**
     * This is the single exit to web pages. Every formatted URL in the class goes through
     * SmartHomeH5Activity.actionStart with the fragment's mContext.
     */
    private void gotoH5(String url) {
        SmartHomeH5Activity.actionStart(mContext, url);
    }

    /**
     * 处理场景改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean msgEvent){
        // Only the exact message "scene" triggers a reload. initData re-reads user info and
        // re-requests the index, and its registration check prevents a duplicate subscription.
        if (msgEvent.getMsg().equals("scene")) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration done in initData, so the fragment receives no further
        // events once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
