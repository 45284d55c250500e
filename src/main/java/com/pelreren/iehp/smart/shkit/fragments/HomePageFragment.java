/*
 * Drives the home screen: it loads the user's families, picks the current one, then fills the
 * header (family index, defence state, gateway notices) and one ViewPager tab per room of the
 * chosen floor. In online mode data comes from the server and is cached to per-user files; in
 * local mode it comes from the on-device database. setFamilyListData must run first, because it
 * fixes the current family and gateway ids that every later request and the websocket setup read.
 * Gateway connectivity is kept through WsManager callbacks, which post retry and status messages
 * to mHandler; in local mode, repeated failures switch to UDP probing through SendUdpUtil.
 * EventBus messages from other screens start partial or full reloads.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.websocket.ParseProtoBufData;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.garrozo.iehp.pelreren.iehp.websocket.WsStatus;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.FamilyIndexActivity;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayOfflineActivity;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.SelectGatewayModelActivity;
import com.pelreren.iehp.smart.shkit.activity.main.event.FamilyChangeEvent;
import com.pelreren.iehp.smart.shkit.activity.main.event.RefreshHomeDeviceDataEvent;
import com.pelreren.iehp.smart.shkit.activity.main.view.IHomeDrawer;
import com.pelreren.iehp.smart.shkit.activity.main.vm.HomeDeviceDataViewModel;
import com.pelreren.iehp.smart.shkit.activity.main.vm.LoadState;
import com.pelreren.iehp.smart.shkit.activity.my.GWCheckUpdateActivity;
import com.pelreren.iehp.smart.shkit.activity.my.family.AddFamilyActivity;
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.SendUdpUtil;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils;
import com.pelreren.iehp.smart.shkit.database.entity.FamilyDataSheet;
import com.pelreren.iehp.smart.shkit.database.entity.FloorDataSheet;
import com.pelreren.iehp.smart.shkit.database.entity.RoomDataSheet;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.StatusEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeleteMainGateWayEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent;
import com.pelreren.iehp.smart.shkit.statusbar.OsUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.TabLayoutUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.UPMarqueeView;
import com.pelreren.iehp.smart.shkit.view.UpdateDialog;
import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FloorBean;
import com.pelreren.iehp.smart.shlib.bean.FloorListBean;
import com.pelreren.iehp.smart.shlib.bean.GetFamilyIndexBean;
import com.pelreren.iehp.smart.shlib.bean.GetGatewayUpdateMsgBean;
import com.pelreren.iehp.smart.shlib.bean.GetServiceConfigBean;
import com.pelreren.iehp.smart.shlib.bean.GlobalDefenceStateResult;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyIndexCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyListForFamilyManageCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayUpdatemsgCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGlobalDefenceStateCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIndexRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomDeviceNScenarioCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetServiceConfigCallBack;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.DefenceService;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;
import com.pelreren.iehp.smart.shlib.service.GatewayService;
import com.pelreren.iehp.smart.shlib.service.HomePageService;
import com.pelreren.iehp.smart.shlib.service.SensorService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import gbap.server.im.proto.model.ProtocolBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that pulling down on smartRefresh calls onRefresh, which reloads
 * the family list and everything that depends on it.
 */
public class HomePageFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Builds the custom tab views, with a larger text size for the selected tab, each time the
     * room tabs are rebuilt in setRoomTabLayoutAndViewPager.
     */
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    /**
     * The BindView fields are filled by ButterKnife from the layout returned by getLayoutID; they
     * are null until then, so request callbacks touch them only after the view exists.
     */
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.img_head_bg)
    ImageView img_head_bg;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.ll_offline)
    LinearLayout ll_offline;
    @BindView(R2.id.tv_offline_desc)
    TextView tv_offline_desc;
    @BindView(R2.id.iv_offline_arrow)
    ImageView iv_offline_arrow;
    @BindView(R2.id.iv_add_device)
    ImageView iv_add_device;
    @BindView(R2.id.rl_header)
    ConstraintLayout rl_header;
    @BindView(R2.id.tv_family_name) // 家庭名字
            TextView tv_family_name;
    @BindView(R2.id.tv_floor_name)  // 楼层名字
            TextView tv_floor_name;
    @BindView(R2.id.img_defence_state)     //布防状态
            ImageView img_defence_state;
    @BindView(R2.id.up_marquee_view)  //家庭指数
            UPMarqueeView up_marquee_view;
    @BindView(R2.id.iv_no_data) // 没有家庭时的图标
            ImageView iv_no_data;
    @BindView(R2.id.tv_no_data_desc) //没有 家庭
            TextView tv_no_data_desc;
    @BindView(R2.id.tv_environment_value)
    TextView tv_environment_value;  // 环境指数
    @BindView(R2.id.tv_operate)
    TextView tv_operate;       // 新建 家庭
    @BindView(R2.id.ll_no_data) // 没有家庭时显示
            LinearLayout ll_no_data;
    @BindView(R2.id.tv_safety_value)
    TextView tv_safety_value;   //家庭安全指数
    /**
     * Scoped to the host activity, so it outlives this fragment's view; refreshHomeDeviceData
     * pushes each floor's device and scene data into it, tagged with the floor id.
     */
    private HomeDeviceDataViewModel homeDeviceDataViewModel; // 楼层设备数据
    /**
     * Set from the server, the floor cache file or the local database; cleared to null when the
     * account has no family, and handed to FamilyIndexActivity as is.
     */
    private FloorListBean mFloorListBean;  //房间和楼层列表
    /**
     * Starts as an empty bean and is replaced by the data of each successful family index response
     * in setFamilyIndex.
     */
    private GetFamilyIndexBean.DataBean mFamilyIndexBean = new GetFamilyIndexBean.DataBean();
    private List<HomePageFamilyListBean.DataBean.ListBean> mFamilyList; //家庭列表
    /**
     * Usually the room list of the selected FloorBean itself, so setRoomList's insertion of the
     * two fixed tabs changes that bean's list as well.
     */
    private List<RoomBean> mRoomList;                        //房间列表
    private List<FloorBean> mFloorList;                      //楼层列表
    /**
     * Id of the floor whose rooms are shown; set to -1 when the family has no floors, and compared
     * with FloorBean ids to mark the selected floor in the picker.
     */
    private long mFloorId;                                  //楼层id
    private String mFloorName;                              //楼层名称
    /**
     * Index 1 selects the 全部 tab: setRoomList always places 常用 at 0 and 全部 at 1 before the real
     * rooms.
     */
    private static final int DEFAULT_ROOM_INDEX = 1;
    /**
     * The two negative ids mark the fixed tabs; setRoomList checks whether the first room already
     * carries TAB_MORE_USED to avoid inserting the pair twice.
     */
    private static final int TAB_MORE_USED = -2; //常用
    private static final int TAB_ALL_DEVICE = -1; // 全部设备
    /**
     * Selected tab index: kept up to date by mPageChangeListener, saved by onRefresh and reset to
     * DEFAULT_ROOM_INDEX on a family or floor switch.
     */
    private int mCurrentItem = DEFAULT_ROOM_INDEX;
    /**
     * Local copy of the floor index that SHUIKitImpl also stores; setRoomData reloads it from
     * SHUIKitImpl before choosing the floor.
     */
    private int mCurrentFloorPosition = 0;

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Arguments are an empty Bundle; every setting is read later from SHUIKitImpl and userInfo.
     */
    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle); //设置参数
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_page;
    }


    @Override
    public void initView() {
        // ViewModelProviders.of(requireActivity()) returns the activity's existing instance if
        // there is one, so other fragments of the same activity see the same device data.
        homeDeviceDataViewModel = ViewModelProviders.of(requireActivity()).get(HomeDeviceDataViewModel.class);
        // Gives the header a minimum height equal to the status bar height, so with
        // EXIT_UNTIL_COLLAPSED it collapses down to that height and still fills the status bar
        // area.
        rl_header.setMinimumHeight(OsUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())));
        rl_header.setEnabled(true);
        // Load-more stays off; only pull-to-refresh is used, and every data path ends it with
        // finishRefresh.
        smartRefresh.setOnRefreshListener(this);
        //false 不支持加载更多功能
        smartRefresh.setEnableLoadMore(false);
    }

    // 更新头部的滚动方式
    public void setAppBarLayoutScrollFlags(boolean isNeedScroll) {
        // Stored so the AppBarLayout offset listener knows whether to fade the header image and
        // change the status bar colour.
        this.isNeedScroll = isNeedScroll;
        AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) rl_header.getLayoutParams();
        // Only setViewWithoutFamily passes false, which keeps the header fixed on the no-family
        // screen; setRoomData restores scrolling on every load.
        if (isNeedScroll)
            param.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);// 随着滑动而滑动，但是必须完全折叠才能出去
        else
            param.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);// 固定在顶部
        rl_header.setLayoutParams(param);
    }

    @Override
    public void initListener() {
        // Runs on each AppBarLayout offset change; all work is skipped while this page is not the
        // visible one, according to setUserVisibleHint.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, i) -> { //收起展开状态监听
            if (isVisibleFragment) {
                if (isNeedScroll) {
                    int totalRange = appBarLayout1.getTotalScrollRange();
                    // For a scroll range of 300: fully expanded (top 0) gives -300 and alpha 1.0,
                    // half way (top -150) gives -150 and alpha 0.5, fully collapsed (top -300)
                    // gives 0, which also switches the status bar colour.
                    int num = -(appBarLayout1.getTop() + totalRange); //移动的距离

                    if (num >= 0) { //主页状态变换
                        // statusBar caches the colour last applied, so MainKitActivity is called
                        // only when the colour actually changes, not on every pixel of scrolling.
                        if (statusBar != R.color.colorPrimaryDark) {
                            statusBar = R.color.colorPrimaryDark;
                            if (getActivity() != null) {
                                ((MainKitActivity) getActivity()).setViewColorStatusBar(true, R.color.colorPrimaryDark);
                            }
                        }
                    }
                    // abs(num)/range maps the expanded state to an opaque background and the
                    // collapsed state to a transparent one.
                    img_head_bg.setAlpha(Math.abs(num) / (float) totalRange); // 顶部背景透明度随滑动变化
                }
                // Hides the activity's status bar placeholder on every offset change, whether or
                // not the header scrolls.
                if (getActivity() != null) {
                    ((MainKitActivity) getActivity()).setStatusBarPlaceVisible(false);
                }
            }

        });
    }

    private boolean isNeedScroll;
    private boolean isVisibleFragment = true; // 是否是当前页面
    /**
     * Colour the status bar should have while this page is shown; it becomes colorPrimaryDark
     * after the first full collapse and is reapplied whenever the page becomes visible again.
     */
    private int statusBar = R.color.transparent_background; //最开始的颜色

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //设置是否是主页
        // The host must be a MainKitActivity: the cast is unchecked, so another host would throw
        // ClassCastException here and in the offset listener.
        super.setUserVisibleHint(isVisibleToUser);
        isVisibleFragment = isVisibleToUser;
        // Records visibility for the offset listener, then reapplies this page's stored status bar
        // colour when it is brought to the front.
        if (getActivity() != null && isVisibleToUser) {
            ((MainKitActivity) getActivity()).setViewColorStatusBar(true, statusBar);
            ((MainKitActivity) getActivity()).setStatusBarPlaceVisible(false);
        }
    }

    /**
     * Exists only in local mode after the websocket gave up: created by reconnectCallback or
     * gatewayOfflineCallback, and reset and nulled when the socket connects, a matching gateway
     * answers, or the fragment is destroyed.
     */
    private SendUdpUtil mSendUdpUtil; // udp工具类

    @Override
    public void onResume() {
        // Local mode only: a connected websocket makes UDP probing unnecessary, so it is torn
        // down; otherwise the probe that onPause stopped is started again with mHandler as its
        // reply target.
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            // 当连接上 websocket 的时候， 当前页面的udp 发送需要关闭
            if (WsManager.getInstance().getmStatus() == WsStatus.CONNECT_SUCCESS) {
                if (mSendUdpUtil != null) {
                    mSendUdpUtil.resetData();
                    mSendUdpUtil = null;
                }
            } else {
                if (mSendUdpUtil != null) {
                    LogUtil.e("开始检测网络， 发现有网络就发送udp发送");
                    mSendUdpUtil.checkNetwork(getActivity(), mHandler);
                }
            }
        }
        super.onResume();
    }

    /**
     * Online mode shows the loading dialog and computes cache paths before requesting, because the
     * success callback writes to those paths.
     */
    @Override
    public void initData() {
        //初始化获取家庭列表 家庭指数
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            postShowLoadingDialog();
            setCacheDataFilePath();
            getFamilyListFromNet();
        } else {// 获取离线家庭列表～～
            getFamilyListFromCache();
        }
        // The isRegistered check keeps a second initData call from registering this fragment
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * These paths are static and shared by all instances. They are only set in online mode, by
     * initData, toSwitchFamily and setFamilyListData.
     */
    private static String USER_FAMILY_LIST_FILE_PATH; // 最新登录的家庭列表文件缓存路径
    private static String USER_FLOOR_LIST_FILE_PATH; // 用户最新的楼层列表信息缓存路径

    private void setCacheDataFilePath() {
        // For user id 12 and current family 34 the paths end in "12FamilyList" and
        // "12,34FloorList", so each family's floor cache is kept in its own file.
        USER_FAMILY_LIST_FILE_PATH = ConstantUtil.USERDATAPATH + userInfo.getUserId() + "FamilyList";
        USER_FLOOR_LIST_FILE_PATH = ConstantUtil.USERDATAPATH + userInfo.getUserId() + "," + userInfo.getCurrentFamilyId() + "FloorList";
    }

    /**
     * Local mode knows only the first family row in the database, so the list always ends up with
     * exactly one entry; setFamilyListData then selects it without checking its id.
     */
    private void getFamilyListFromCache() {
        HomePageFamilyListBean.DataBean.ListBean familyListBean = new HomePageFamilyListBean.DataBean.ListBean();
        List<FamilyDataSheet> familyDataSheets = DaoUtils.getFamilyInstance(getActivity()).queryAllFamily();
        if (familyDataSheets != null) {
            familyListBean.setFamilyId(familyDataSheets.get(0).getFamilyId());
            familyListBean.setFamilyName(familyDataSheets.get(0).getFamilyName());
            familyListBean.setGatewayId(familyDataSheets.get(0).getGatewayId());
            familyListBean.setPermissions(familyDataSheets.get(0).getPermissions());
            familyListBean.setPicPath(familyDataSheets.get(0).getPicPath());
        }
        // The list is reused rather than replaced, so its single entry always reflects the latest
        // database read.
        if (mFamilyList != null) {
            mFamilyList.clear();
        } else {
            mFamilyList = new ArrayList<>();
        }
        mFamilyList.add(familyListBean);
        setFamilyListData();
        // The local database has no family index, so the header scores are reset to "0" and the
        // marquee is cleared.
        setFamilyIndex(null);
        // Ends the pull-to-refresh at once, since the database work above is synchronous.
        smartRefresh.finishRefresh();
    }

    //调用接口，获取家庭列表
    private void getFamilyListFromNet() {
        // Success fills or empties the page; codes 29 and 117 end in signOutView, code 100 only
        // shows a network toast, and any other failure code falls back to the family list cached
        // on disk.
        FamilyMangerService.getInstance().getFamilyList(new GetFamilyListForFamilyManageCallBack() {
            @Override
            public void onSuccess(HomePageFamilyListBean model) { //获取 首页 家庭列表成功

                dismissLoadingDialog();
                // Closes the refresh spinner after a one-second delay, giving the follow-up
                // requests started from setFamilyListData time to begin.
                smartRefresh.finishRefresh(1000);
                // Starting from a fresh empty list means an empty response leaves getFamilyCount
                // at 0, and onSwitchFamilyClicked then does nothing.
                mFamilyList = new ArrayList<>();
                if (model.getData() == null || model.getData().getList() == null || model.getData().getList().isEmpty()) {
                    SHUIKitImpl.getInstance().setCurFamilyId(0L);
                    mFloorListBean = null; //当没有家庭信息时，清空当前楼层列表；
                    // 8 is the value of View.GONE, which setViewWithoutFamily treats as having no
                    // family; 0 (View.VISIBLE) means a family exists.
                    setViewWithoutFamily(8);//没有家庭
                    setFamilyIndex(null);
                } else {
                    setViewWithoutFamily(0);//家庭存在
                    mFamilyList = model.getData().getList(); //家庭列表
                    // Only a host implementing IHomeDrawer gets the new list for its drawer; other
                    // hosts are skipped without error.
                    if ((getActivity() != null) && (getActivity() instanceof IHomeDrawer)) {
                        ((IHomeDrawer) getActivity()).updateFamilyList(mFamilyList); //更新抽屉中的家庭列表
                    }
                    setFamilyListData(); //设置家庭数据
                    // The same list is read back by the fallbacks in getFamilyListFromNet and
                    // toSwitchFamily when a later request fails.
                    FileUtil.writeObject(model.getData().getList(), FileUtil.createNewFile(USER_FAMILY_LIST_FILE_PATH)); // 最新家庭信息保存到文件中
                }
            }

            @Override
            public void onError(Context context, HomePageFamilyListBean errorInfo) {
                smartRefresh.finishRefresh(300);
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, errorInfo.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                smartRefresh.finishRefresh(300);
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.str_net_wrong));
                } else {
                    // The cast is unchecked; a missing file gives null, which becomes an empty
                    // list, and setFamilyListData's loop then has no iteration, so nothing else is
                    // loaded.
                    mFamilyList = (List<HomePageFamilyListBean.DataBean.ListBean>) FileUtil.readObject(USER_FAMILY_LIST_FILE_PATH); // 读取缓存的家庭信息
                    if (mFamilyList == null)
                        mFamilyList = new ArrayList<>();
                    setFamilyListData();
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Set by onRefresh and cleared at the end of setRoomData; while true, the first-floor default
     * is not applied and setFamilyListData may suppress the scene refresh event.
     */
    private boolean isRefresh; // 是否是重新刷新

    // 获取家庭列表后的请求
    private void setFamilyListData() {
        // On a pull-to-refresh, if the current family is still listed, its gateway id is taken
        // from the new list and the "scene" event is skipped once; the flag is set back to true
        // after the requests are started.
        if (isRefresh) {
            for (HomePageFamilyListBean.DataBean.ListBean data : mFamilyList) {  // 缓存家庭～～
                if (data.getFamilyId() == userInfo.getCurrentFamilyId()) {
                    mNeedRefreshSence = false;
                    userInfo.setGatewayId(data.getGatewayId()); //当前家庭 网关id
                    break;
                }
            }
        }
        HomePageFamilyListBean.DataBean.ListBean data = null;
        // Scans from the last family to the first and stops at the first match. With ids [5, 7, 9]
        // and current 7, index 1 wins; with current 3 no id matches and i == 0 selects 5; with
        // current 0 the first iteration matches and is swapped for entry 0; in local mode the last
        // entry is taken.
        for (int i = (mFamilyList.size() - 1); i >= 0; i--) { // 倒序
            data = mFamilyList.get(i);
            if (userInfo.getCurrentFamilyId() == 0 || data.getFamilyId() == userInfo.getCurrentFamilyId() || !SHUIKitImpl.getInstance().getOnlineModeFlag() || i == 0) { //找到当前家庭，离线模式或已到第一个家庭
                if (userInfo.getCurrentFamilyId() == 0)
                    data = mFamilyList.get(0); // 当前家庭为0时，取第一个家庭
                // A family without a positive gateway id has its gateway id set to 0, so
                // getGateWayIdOrCurFamilyId sends the family id to the server and websocket
                // instead.
                if (data.getGatewayId() != null && data.getGatewayId() > 0) {//当前家庭有网关

                    SHUIKitImpl.getInstance().getAppUserInfo().setGatewayId(data.getGatewayId()); // 网关设置为当前家庭网关id

                } else {//没有网关
                    SHUIKitImpl.getInstance().getAppUserInfo().setGatewayId(0L);
                    showOfflineView(false, false, "");
                }
                // The permission and current family id are stored in SHUIKitImpl first; userInfo
                // is then fetched again so the following requests read the new family and gateway
                // ids.
                SHUIKitImpl.getInstance().setFamilyPermission(data.getPermissions()); // 保存当前家庭权限
                SHUIKitImpl.getInstance().setCurFamilyId(data.getFamilyId());
                userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
                // Both cache paths depend on the current family id, so they are recomputed after
                // it changes.
                if (SHUIKitImpl.getInstance().getOnlineModeFlag())
                    setCacheDataFilePath();
                tv_family_name.setText(data.getFamilyName());
                //设置添加设备按钮是否显示
                iv_add_device.setVisibility((data.getPermissions() != null && data.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER && SHUIKitImpl.getInstance().getOnlineModeFlag())
                        ? View.VISIBLE : View.GONE);
                // The four requests are sent one after another, each with its own callback;
                // nothing here orders their responses, so each must update only its own part of
                // the screen.
                if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                    //获取家庭指数
                    getFamilyIndex();
                    //获取楼层列表
                    getFloorAndRoomListFromNet();
                    //获取布防状态
                    getGlobalDefenceState();
                    //获取网关升级信息
                    getGatewayUpdateInfo();
                    if (mNeedRefreshSence) {
                        EventBus.getDefault().post(new MsgEventBean("scene"));
                    }
                    mNeedRefreshSence = true;
                } else {
                    getFloorAndRoomListFromCache();
                }
                // Only one family is ever processed per call.
                break;
            }
        }
    }

    private void getGatewayUpdateInfo() {   //网关更新信息
        // The gateway id is sent as a string and may be 0 for a family without a gateway.
        GatewayService.getInstance().getGatewayUpdateMsg(userInfo.getCurrentFamilyId(), String.valueOf(userInfo.getGatewayId()), new GetGatewayUpdatemsgCallBack() {
            @Override
            public void onSuccess(GetGatewayUpdateMsgBean model) {
                dismissLoadingDialog();
                if (model != null && model.getData() != null) {
                    // Only an updateFlag of 0 opens the upgrade dialog; every other value and a
                    // missing body leave the screen as it is.
                    if (model.getData().getUpdateFlag() == 0) {
                        showGatewayUpdateUI(model.getData().getDescInfo(), model.getData().getVersionTarget());
                    }
                }
            }

            @Override
            public void onError(Context context, GetGatewayUpdateMsgBean errorInfo) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                }
                dismissLoadingDialog();
            }
        });
    }

    private void showGatewayUpdateUI(String updateDesc, String version) {   //显示更新ui
        // Single-button dialog: confirming opens GWCheckUpdateActivity with isAutoUpdate set to
        // true, and onNoClick does nothing.
        UpdateDialog dialog = new UpdateDialog(mContext, new UpdateDialog.OnUpdataOnclickListener() {
            @Override
            public void onYesOnclick() {
                Intent intent = new Intent(mContext, GWCheckUpdateActivity.class);
                intent.putExtra("isAutoUpdate", true);
                startActivity(intent);
            }

            @Override
            public void onNoClick() {

            }
        });
        dialog.setTitleStr("检测到新版本 " + version);
        dialog.showSingleButton(true);
        dialog.setContentStr(updateDesc);
        dialog.setConfirmStr("去升级");
        dialog.show();
    }

    private void getFamilyIndex() { //获取家庭指数
        // Every outcome ends in setFamilyIndex, so the header never keeps an older family's
        // scores: onError shows the error body's data if it has any, and onFailure shows zeros.
        SensorService.getInstance().getFamilyIndex(userInfo.getCurrentFamilyId(), new GetFamilyIndexCallBack() {
            @Override
            public void onSuccess(GetFamilyIndexBean model) {
                setFamilyIndex(model);
            }

            @Override
            public void onError(Context context, GetFamilyIndexBean errorInfo) {
                ToastUtils.showToastLong(getActivity(), getString(R.string.str_net_error));
                setFamilyIndex(errorInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.str_net_wrong));
                }
                ToastUtils.showToastLong(getActivity(), msg);
                setFamilyIndex(null);
            }
        });
    }

    //设置家庭指数
    private void setFamilyIndex(GetFamilyIndexBean model) { //有的话就展示
        // With no data both scores read "0" and the marquee is stopped and emptied; the text
        // colours set by an earlier response are left unchanged.
        if (model == null || model.getData() == null) {
            tv_environment_value.setText("0");
            tv_safety_value.setText("0");
            up_marquee_view.stopFlipping();
            up_marquee_view.removeAllViews();
        } else {
            mFamilyIndexBean = model.getData();
            // An alarm, when present, replaces the numeric score with its tip and its colour.
            if (mFamilyIndexBean.getEnvAlarm() != null) {
                tv_environment_value.setText(mFamilyIndexBean.getEnvAlarm().getTip());
                // The server sends colours without the leading "#", for example "FF0000" becomes
                // "#FF0000"; Color.parseColor throws IllegalArgumentException for any other
                // format.
                tv_environment_value.setTextColor(Color.parseColor("#" + mFamilyIndexBean.getEnvAlarm().getColor()));
            } else {
                tv_environment_value.setText(mFamilyIndexBean.getEnvScore());
                tv_environment_value.setTextColor(Color.parseColor("#" + mFamilyIndexBean.getEnvColor()));
            }
            if (mFamilyIndexBean.getSecurityAlarm() != null) {
                tv_safety_value.setText(mFamilyIndexBean.getSecurityAlarm().getTip());
                tv_safety_value.setTextColor(Color.parseColor("#" + mFamilyIndexBean.getSecurityAlarm().getColor()));
            } else {
                tv_safety_value.setText(mFamilyIndexBean.getSecurityScore());
                tv_safety_value.setTextColor(Color.parseColor("#" + mFamilyIndexBean.getSecurityColor()));
            }
            // Each alarm text becomes one marquee line; with no alarms a single line "envTip |
            // securityTip" is shown instead, built from the two tip fields.
            List<String> list = mFamilyIndexBean.getAlarms();
            if (list == null)
                list = new ArrayList<>();
            if (list.isEmpty()) {
                list.add(mFamilyIndexBean.getEnvTip() + " | " + mFamilyIndexBean.getSecurityTip());
            }

            up_marquee_view.removeAllViews();
            List<View> views = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Inflated without a parent, so each line is a separate item_textview view that
                // the marquee adds itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
                TextView textView = view.findViewById(R.id.tv_family_index);
                textView.setText(list.get(i));
                views.add(view);
            }
            // Flipping is enabled only when there is more than one line, so a single summary line
            // stays still.
            up_marquee_view.setViews(views, list.size() > 1); // 设置自动滑动或是静止不动
            up_marquee_view.setOnItemClickListener((position, view) -> onFamilyIndexClick()); // 进入家庭指数页面
        }
    }

    /**
     * Lets a pull-to-refresh that keeps the same family skip posting the "scene" event once;
     * setFamilyListData sets it back to true right after the check.
     */
    private boolean mNeedRefreshSence = true;

    private void getGlobalDefenceState() { // 获取全局的布防状态
        // The icon is INVISIBLE rather than GONE on missing data or errors, so the header layout
        // keeps its space.
        DefenceService.getInstance().getGlobalDefenceState(userInfo.getCurrentFamilyId(), new GetGlobalDefenceStateCallBack() {
            @Override
            public void onSuccess(GlobalDefenceStateResult model) {
                if (model == null || model.getData() == null) {
                    img_defence_state.setVisibility(View.INVISIBLE);
                    return;
                }
                img_defence_state.setVisibility(View.VISIBLE);
                // Only a defenceState of 1 shows the armed icon; every other value shows the
                // disarmed one.
                boolean isDefenceState = (1 == model.getData().getDefenceState());
                img_defence_state.setImageResource(isDefenceState ? R.drawable.ic_on_fence : R.drawable.ic_off_fence);
            }

            @Override
            public void onError(Context context, GlobalDefenceStateResult errorInfo) {
                img_defence_state.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.str_net_wrong));
                }
                img_defence_state.setVisibility(View.INVISIBLE);
            }
        });
    }

    // 从缓存中获取楼层房间信息列表
    private void getFloorAndRoomListFromCache() {
        // The local database has no gateway status, so the status is set to 1 and setRoomData
        // treats the gateway as online; it is kept only when floors exist, because data is
        // attached only then.
        FloorListBean model = new FloorListBean();
        FloorListBean.DataBean dataBean = new FloorListBean.DataBean();
        dataBean.setOnlineStatus(1);
        List<FloorDataSheet> floorDataSheets = DaoUtils.getFloorInstance(getActivity()).queryAllFloor();
        // With no floor rows the bean keeps no data and setRoomData returns early, leaving the
        // tabs as they were.
        if (floorDataSheets != null && floorDataSheets.size() > 0) {
            List<FloorBean> floorBeans = new ArrayList<>();
            for (int i = 0; i < floorDataSheets.size(); i++) {
                FloorBean floorBean = new FloorBean();
                floorBean.setFloorId(floorDataSheets.get(i).getFloorId());
                floorBean.setFloorName(floorDataSheets.get(i).getFloorName());
                // Rooms are read per floor by floor id; a floor without rooms still gets an empty
                // list rather than null.
                List<RoomDataSheet> roomDataSheets = DaoUtils.getRoomInstance(getActivity()).queryRoomByFloorid(floorDataSheets.get(i).getFloorId());
                List<RoomBean> roomBeans = new ArrayList<>();
                if (roomDataSheets != null && roomDataSheets.size() > 0) {
                    for (int j = 0; j < roomDataSheets.size(); j++) {
                        RoomBean roomBean = new RoomBean();
                        roomBean.setRoomId(roomDataSheets.get(j).getRoomId());
                        roomBean.setRoomName(roomDataSheets.get(j).getRoomName());
                        roomBean.setBackgroundId(roomDataSheets.get(j).getBackgroundId());
                        roomBeans.add(roomBean);
                    }
                }
                floorBean.setRooms(roomBeans);
                floorBeans.add(floorBean);
            }
            dataBean.setFloor(floorBeans);
            model.setData(dataBean);
        }
        mFloorListBean = model;
        setRoomData();
    }

    private void getFloorAndRoomListFromNet() {  // 从网络获取楼层信息等数据
        // Ends the refresh spinner one second from now, whatever this request returns.
        smartRefresh.finishRefresh(1000);
        // flag is 1 on the first online load and after a family switch, and 0 afterwards;
        // setRoomData reads the gateway online status only while it is not 0.
        HomePageService.getInstance().getRoomManagement(userInfo.getCurrentFamilyId(), flag, new GetIndexRoomManagementCallBack() {
            @Override
            public void onSuccess(FloorListBean model) {
                mFloorListBean = model;
                setRoomData();
                // The full response is cached under the current family's floor path for the
                // failure fallback below.
                FileUtil.writeObject(model, FileUtil.createNewFile(USER_FLOOR_LIST_FILE_PATH));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.str_net_wrong));
                } else {
                    // Any failure code other than 29, 117 and 100 uses the cached floors; with no
                    // cache an empty floor list carrying the network-error text is built, so the
                    // page shows only the two fixed tabs.
                    mFloorListBean = (FloorListBean) FileUtil.readObject(USER_FLOOR_LIST_FILE_PATH);
                    if (mFloorListBean == null) {
                        mFloorListBean = new FloorListBean();
                        FloorListBean.DataBean dataBean = new FloorListBean.DataBean();
                        dataBean.setFloor(new ArrayList<>());
                        mFloorListBean.setData(dataBean);
                        mFloorListBean.setMsg(getString(R.string.str_net_error));
                    }
                    mCurrentFloorPosition = SHUIKitImpl.getInstance().getCurrentFloorPosition();
                    setRoomData();
                }
            }

            @Override
            public void onError(Context context, FloorListBean errorInfo) {
            }
        });
    }

    /**
     * Family device total copied from each floor response in setRoomData.
     */
    protected int mFamilyDeviceCount;
    private int flag = 1;
    /**
     * Parallel lists: the title at index i names the tab of the fragment at index i; setRoomData
     * clears both and setRoomList refills them in the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>(); //房间 fragment 集合
    private List<String> mTitles = new ArrayList<>();  // 房间标签标题
    private MyFragmentPageTitlePagerAdapter mPagerAdapter;
    private PopupWindowUtils mPopupWindowUtils = new PopupWindowUtils(); // 创建 弹窗工具类

    // 设置楼层房间
    private void setRoomData() {
        // A response without data only shows its message; the current tabs and floor are left
        // untouched.
        if (mFloorListBean == null || mFloorListBean.getData() == null) {
            if (mFloorListBean != null) {
                ToastUtils.showToastLong(getActivity(), mFloorListBean.getMsg());
            }
            return;
        }

        mFamilyDeviceCount = mFloorListBean.getData().getFamilyDeviceCount(); // 返回家庭的设备数量

        // A null status counts as online; for example a response with status 0 sets
        // gatewayOnlineStatus to 0 and shows the offline bar with the add-gateway text.
        if (flag != 0) { //flag 不为0时刷新网关在线状态
            int onlineStatus = 1;
            if (mFloorListBean.getData().getOnlineStatus() == null) {
                onlineStatus = 1;
            } else
                onlineStatus = mFloorListBean.getData().getOnlineStatus(); // 网关在线状态 1 为在线，0为离线
            gatewayOnlineStatus = onlineStatus;
            showOfflineView(gatewayOnlineStatus == 1, true, getContext() == null ? "" : getString(R.string.str_add_gateway));
        }
        // After the first online pass flag becomes 0, so floor switches and later reloads neither
        // re-read the status nor send flag 1 to the server; in local mode flag stays 1 and each
        // call re-reads the status.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag() && (flag == 1)) {
            flag = 0;
        }
        mTitles.clear();
        mFragments.clear();
        mFloorList = new ArrayList<>();  // 楼层数据
        FloorListBean.DataBean data = mFloorListBean.getData();
        if (data != null && data.getFloor() != null && data.getFloor().size() > 0) {
            List<FloorBean> floorList = data.getFloor();
            // On a fresh load of a multi-floor family, the floor named 一楼 becomes the default; if
            // several floors have that name the last one wins, and with no match the stored
            // position is kept.
            if (floorList.size() > 1 && !isRefresh && !isChangeFloor) {
                // 当有多层并且不是刷新或切换楼层时
                for (int i = 0; i < floorList.size(); i++) {
                    if (floorList.get(i).getFloorName().equals("一楼")) {
                        SHUIKitImpl.getInstance().setCurrentFloorPosition(i);
                    }
                }
            }
            mCurrentFloorPosition = SHUIKitImpl.getInstance().getCurrentFloorPosition();//换层时记录的楼层
            //如果本地记录的楼层层数已经超过了之前楼层的数量了，那么就默认取第一个楼层了
            FloorBean bean = null;
            // Guards a stale position: a stored position of 3 with only two floors falls back to
            // floor 0.
            if (floorList.size() <= mCurrentFloorPosition) {
                bean = floorList.get(0);
            } else {
                bean = floorList.get(mCurrentFloorPosition);
            }
            if (bean != null) {
                mFloorId = bean.getFloorId();
                mFloorName = bean.getFloorName();
                tv_floor_name.setText(mFloorName);  // 楼层名
                mRoomList = bean.getRooms();//获取楼层的房间列表
                if (mRoomList == null)
                    mRoomList = new ArrayList<>();
                //设置房间列表数据
                setRoomList();
                // A floor switch keeps the existing connection; any other reload drops the online
                // websocket and asks getServerConfig for a new address before connecting again.
                if (!isChangeFloor) {
                    if (SHUIKitImpl.getInstance().getOnlineModeFlag() && WsManager.getInstance().getWs() != null) {
                        WsManager.getInstance().disconnect();
                    }
                    //获取网关在线 Ip 地址，端口号
                    getServerConfig();
                }
            }
            // Assigned after setRoomList, and read below to decide whether the floor picker label
            // is shown.
            mFloorList = floorList;
        } else {
            // With no floors, mFloorId -1 is passed to the room fragments and setRoomList adds the
            // two fixed tabs to an empty room list.
            mFloorId = -1;
            if (mRoomList == null)
                mRoomList = new ArrayList<>();
            else
                mRoomList.clear();
            setRoomList();
        }
        // Scrolling is turned back on and both one-shot flags are cleared, so the next call counts
        // as a normal load.
        setAppBarLayoutScrollFlags(true);
        isRefresh = false;
        isChangeFloor = false;
        // The floor picker label is shown only when there are at least two floors.
        tv_floor_name.setVisibility((mFloorList == null || mFloorList.size() <= 1) ? View.GONE : View.VISIBLE);
        //设置房间 viewpager tablayout
        setRoomTabLayoutAndViewPager();
    }

    private boolean isChangeFloor = false;

    private void setRoomTabLayoutAndViewPager() {
        // Responses can arrive after the fragment is detached, and getChildFragmentManager throws
        // IllegalStateException on a fragment that is not attached.
        if (!isAdded())
            return;

        // The adapter and its TabLayout link are created once; later rebuilds pass the new titles
        // and fragments through notifyChangeWithTitlesAndFragments.
        if (mPagerAdapter == null) {
            //设置tablayout 和viewpager联动
            tabLayout.setupWithViewPager(viewPager);
            mPagerAdapter = new MyFragmentPageTitlePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
            viewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyChangeWithTitlesAndFragments(mTitles, mFragments);
        }
        // Keeps every room page alive: with three real rooms plus the two fixed tabs the limit is
        // 5, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(mCurrentItem);

        tabLayoutUtil.setTabTextSize(14);
        tabLayoutUtil.setTabSelectedTextSize(16);
        tabLayoutUtil.setCustomTabView(mContext, tabLayout, mTitles, mCurrentItem, true);

        // Removing before adding keeps exactly one listener, however often the tabs are rebuilt.
        viewPager.removeOnPageChangeListener(mPageChangeListener);
        viewPager.addOnPageChangeListener(mPageChangeListener);
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Stored so that rebuilds and pull-to-refresh return to the same tab.
            mCurrentItem = position; // 记录当前选中的房间
        }
    };

    private void setRoomList() { // 设置房间列表
        // 默认这两个房间
        if (mRoomList.isEmpty() || mRoomList.get(0).getRoomId() != TAB_MORE_USED) {
            RoomBean bean1 = new RoomBean();
            bean1.setRoomName("全部");
            bean1.setRoomId(TAB_ALL_DEVICE);
            mRoomList.add(0, bean1);

            RoomBean bean2 = new RoomBean();
            bean2.setRoomName("常用");
            bean2.setRoomId(TAB_MORE_USED);
            mRoomList.add(0, bean2); // 插入0
        }
        for (int i = 0; i < mRoomList.size(); i++) {
            mTitles.add(mRoomList.get(i).getRoomName());// 房间名称列表
            // Uses the tag format that FragmentPagerAdapter gives its pages, so a fragment already
            // created for this position is found and reused.
            String roomTag = "android:switcher:" + viewPager.getId() + ":" + i; // 房间 标签
            RoomFragment fragment = null;
            try {
                fragment = ((RoomFragment) getChildFragmentManager().findFragmentByTag(roomTag));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fragment != null) {
                // A reused fragment is pointed at the current floor and room and put back into the
                // LOADING state instead of being replaced.
                fragment.setState(mFloorId, mRoomList.get(i).getRoomId(), LoadState.LOADING);
            } else {
                fragment = RoomFragment.newInstance(mFloorId, mRoomList.get(i).getRoomId());
            }
            mFragments.add(fragment);
        }
        // The device data is requested only after every room fragment exists, so they all receive
        // the same result through the shared ViewModel.
        refreshHomeDeviceData();
    }

    // 获取首页设备数据
    private void refreshHomeDeviceData() {
        // Requests the whole floor at once with room id -1, the same value as TAB_ALL_DEVICE;
        // success only updates the ViewModel, and the refresh spinner is ended elsewhere.
        DevicesService.getInstance().getRoomDeviceNScenario(userInfo.getCurrentFamilyId(), mFloorId, -1, new GetRoomDeviceNScenarioCallBack() {
            @Override
            public void onSuccess(RoomDeviceNScenarioBean model) {
                homeDeviceDataViewModel.setHomeDeviceData(model.getData(), mFloorId);
            }

            @Override
            public void onError(Context context, RoomDeviceNScenarioBean errorInfo) {
                smartRefresh.finishRefresh(300);
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, errorInfo.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                smartRefresh.finishRefresh(300);
                dismissLoadingDialog();
                ToastUtils.showToastLong(getContext(), msg);
            }
        });
    }

    /**
     * Static, so every instance and any other class see the same value; 1 means online and any
     * other value is treated as offline by the checks here.
     */
    public static int gatewayOnlineStatus;  // 网关在线状态
    /**
     * What mHandler receives: LOC_DATA carries a UDP reply from SendUdpUtil, and the others
     * schedule reconnects, config refetches and offline-bar updates.
     */
    private static final int LOC_DATA = 1;
    private static final int RECONNECT = 200;
    private static final int SET_URL = 300;
    private static final int OFFLINE = 400;
    private static final int MAC_DISMATCH = 100;

    private String getGateWayIdOrCurFamilyId() { // 获取网关id 或者当前家庭id
        // Example: gateway id 0 and family 34 give "34"; gateway id 120 gives "120".
        return String.valueOf((userInfo.getGatewayId() > 0 ? userInfo.getGatewayId() : userInfo.getCurrentFamilyId()));
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after the fragment has left its activity are dropped, since most
            // branches need a Context.
            if (getActivity() == null)
                return;
            switch (msg.what) {
                case LOC_DATA: // 收到网关的 UDP 回复
                    try {
                        LogUtil.e("开始接收数据-----------------------");
                        // obj is an array holding the raw protobuf bytes at index 0 and the
                        // sender's IP string at index 1.
                        Object[] d = (Object[]) msg.obj;
                        ParseProtoBufDataBean data = ParseProtoBufData.getInstance().parseData(ProtocolBuf.Protocol.parseFrom((byte[]) d[0]));// 数据解析
                        // Only a parsed message with ID 802 whose gateway id matches the stored
                        // gateway is used; anything else is ignored.
                        if (data.getID() == 802) {
                            //检测当前的网关和接到回复数据的时候的网关是否一致
                            String gwId = data.getGwID();
                            // On a match the app switches to local mode, stops probing, stores the
                            // gateway IP for getServerConfig, and posts "change_Local" so
                            // handleEvent reloads from the local database.
                            if (gwId.equalsIgnoreCase(DaoUtils.getFamilyInstance(getActivity()).getGatewayId())) {
                                LogUtil.e("gatewayid = " + gwId);
                                LogUtil.e("本地gatewayid = " + DaoUtils.getFamilyInstance(getActivity()).getGatewayId());
                                LogUtil.e("ip地址 = " + d[1]);
                                SHUIKitImpl.getInstance().setOnlineModeFlag(false);
                                if (mSendUdpUtil != null) {
                                    mSendUdpUtil.resetData();
                                    mSendUdpUtil = null; // 清空sendUdpUtil
                                }

                                SHUIKitImpl.getInstance().setGatewayIp((String) d[1]); // 接收数据之后保存网关的ip地址
                                EventBus.getDefault().post(new MsgEventBean("change_Local")); // handleEvent 本地数据～～
                            }
                        }
                    } catch (Exception e) { // 解析错误
                        e.printStackTrace();
                    }
                    break;
                case RECONNECT: // 网关在线时重连，否则重新获取服务器配置
                    // A gateway known to be online is reconnected directly; otherwise a new server
                    // config is fetched, with the loading dialog switched off around the call.
                    if (gatewayOnlineStatus == 1) {  // 网关在线
                        WsManager.getInstance().reconnect();
                    } else {
                        setIsNeedShowLoadingDialog(false);
                        getServerConfig(); // 获取 ip地址和端口号
                        setIsNeedShowLoadingDialog(true);
                    }
                    break;
                // Retry path used after errors, failures and repeated reconnects; each poster
                // checks hasMessages first, so only one is pending at a time.
                case MAC_DISMATCH: // 重新获取服务器配置
                    setIsNeedShowLoadingDialog(false);
                    getServerConfig();
                    setIsNeedShowLoadingDialog(true);
                    break;
                case OFFLINE:
                    showOfflineView(false, false, getString(R.string.str_net_error));
                    break;
                case SET_URL: // 刷新网关在线状态显示
                    showOfflineView(gatewayOnlineStatus == 1, true, getString(R.string.str_add_gateway));
                    break;
                // Re-posts itself every 3000 ms while mSendUdpUtil exists, removing any queued
                // copy first so only one loop runs; once mSendUdpUtil is null the loop ends.
                case 8: // 每3秒重发一次UDP
                    if (mSendUdpUtil != null) {
                        LogUtil.e("每3s发送一次UDP");
                        mSendUdpUtil.sendMsg();
                        if (hasMessages(8))
                            removeMessages(8);
                        sendEmptyMessageDelayed(8, 3000);
                    }
                    break;
            }
        }
    };

    /**
     * 获取服务器配置  ip 地址和 port 端口号  获取到地址就连接websocket
     */
    public void getServerConfig() {
        // In online mode the websocket address comes from the server; in local mode it is the
        // stored gateway IP on port 9090.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            setNeedShowToast(false);
            DevicesService.getInstance().getServerConfig(getGateWayIdOrCurFamilyId(), new GetServiceConfigCallBack() {
                @Override
                public void onSuccess(GetServiceConfigBean model) {
                    // The version is saved before the address is checked, so it is stored even
                    // when no connection follows.
                    SHUIKitImpl.getInstance().saveNewestManagerVersion(model.getData().getSubVersion());
                    dismissLoadingDialog();
                    // A fresh config makes any pending reconnect, status or retry message
                    // outdated.
                    removeMessages();//移除消息队列后面
                    // The address counts as missing when the IP is empty or the port is not
                    // positive. The URL is then cleared and no connection is attempted.
                    if (TextUtils.isEmpty(model.getData().getExternalIp()) || model.getData().getExternalPort() <= 0) {
                        WsManager.getInstance().setURL("");
                        ToastUtils.showToast(getActivity(), R.string.str_get_gateway_ip_failure);
                    } else {  // 网关
                        setWebSocket(model.getData().getExternalIp(), model.getData().getExternalPort().toString(), true);
                    }

                }

                @Override
                public void onError(Context context, GetServiceConfigBean errorInfo) {
                    dismissLoadingDialog();
                    // An error code of 32 marks the gateway offline and shows the add-gateway bar;
                    // every error then schedules one refetch in five seconds.
                    if (errorInfo.getCode() == 32) { //当网关离线的时候，把网关显示为离线状态
                        gatewayOnlineStatus = 0;
                        showOfflineView(false, false, getString(R.string.str_add_gateway));
                    }
                    if (!mHandler.hasMessages(MAC_DISMATCH)) //5秒后重新获取配置
                        mHandler.sendEmptyMessageDelayed(MAC_DISMATCH, 5000);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == 29 || code == 117) {
                        signOutView(msg);
                    } else if (code == 100) {
                        // Code 100 posts OFFLINE once; every failure, including a sign-out, then
                        // schedules a refetch in five seconds unless one is already pending.
                        if (!mHandler.hasMessages(OFFLINE)) {
                            mHandler.sendEmptyMessage(OFFLINE); // 没有连接上网络
                        }
                    }
                    dismissLoadingDialog();
                    if (!mHandler.hasMessages(MAC_DISMATCH)) { //5秒后重新获取配置
                        mHandler.sendEmptyMessageDelayed(MAC_DISMATCH, 5000);
                    }
                }
            });
        } else {
            setWebSocket(SHUIKitImpl.getInstance().getGatewayIp(), "9090", false);
        }
    }

    /**
     * 初始化websocket
     *
     * @param ip
     * @param port
     * @param isOnline  在线模式为true
     */
    private void setWebSocket(String ip, String port, final boolean isOnline) {
        WsManager.getInstance().setGatewayId(getGateWayIdOrCurFamilyId());//初始化网关id
        WsManager.getInstance().setConnectUrl(SHUIKitImpl.getInstance().getContext().getApplicationContext(), ip, port);// 参数：上下文，ip地址，端口号
        //初始化并注册回调
        WsManager.getInstance().init(SHUIKitImpl.getInstance().getOnlineModeFlag(), new WsManager.WebSocketCallback() {
            @Override
            public void connectSuccessCallback() {
                // Clears pending retries; in online mode the status is updated only if the socket
                // still belongs to the current gateway, since the family may have changed while
                // connecting.
                removeMessages();
                if (isOnline) {//外网
                    if (WsManager.getInstance().getGatewayId().equals("" + userInfo.getGatewayId())) {
                        gatewayOnlineStatus = 1;
                        // The offline bar is updated through mHandler rather than directly from
                        // the callback.
                        mHandler.sendEmptyMessage(SET_URL);
                    }
                } else {
                    LogUtil.e("离线模式连接成功的回调");
                    // Local mode reports success as a StatusEventBean, which
                    // handleGatewayStatusEvent picks up.
                    EventBus.getDefault().post(new StatusEventBean("", "1", 0));
                }
            }

            @Override
            public void reconnectCallback(int count) { //重连
                // Example in online mode: counts 1 to 3 schedule RECONNECT in five seconds; count
                // 4 shows the offline bar after one second and schedules a config refetch.
                removeMessages();
                if (isOnline) {
                    LogUtil.e("外网模式重连次数 count = " + count);
                    if (WsManager.getInstance().getGatewayId().equals(String.valueOf(userInfo.getGatewayId()))) {
                        if (count > 3) { // 重连超过3次
                            mHandler.sendEmptyMessageDelayed(OFFLINE, 1000);
                            if (!mHandler.hasMessages(MAC_DISMATCH)) {
                                mHandler.sendEmptyMessageDelayed(MAC_DISMATCH, 5000);
                            }
                        } else {
                            if (!mHandler.hasMessages(RECONNECT)) {
                                mHandler.sendEmptyMessageDelayed(RECONNECT, 5000);
                            }
                        }
                    }
                } else {
                    LogUtil.e("离线模式重连次数 count = " + count);
                    // In local mode counts 0 to 2 show the offline bar and retry; from count 3 a
                    // status event is posted and UDP probing starts.
                    if (count < 3) {
                        mHandler.sendEmptyMessageDelayed(OFFLINE, 1000);
                        mHandler.sendEmptyMessageDelayed(RECONNECT, 5000);
                    } else {
                        //关闭服务
                        EventBus.getDefault().post(new StatusEventBean("", "0", 0));
                        // mSendUdpUtil is read and created on the UI thread through runOnUiThread,
                        // and the null check ensures only one prober is started.
                        getActivity().runOnUiThread(() ->
                        {
                            if (mSendUdpUtil == null) {
                                LogUtil.e("开始发送 UDP ---------");
                                mSendUdpUtil = new SendUdpUtil();
                                mSendUdpUtil.checkNetwork(getActivity(), mHandler);
                            }
                        });
                    }
                }
            }

            @Override
            public void syncDataCallaback(ParseProtoBufDataBean data) {
                if (!isOnline) {
                    mHandler.sendEmptyMessageDelayed(20, 500);
                }
                // Tells other screens to reload local data and sub-gateway status, then passes the
                // parsed message itself to subscribers.
                EventBus.getDefault().post(new MsgEventBean("updateLocalData"));
                EventBus.getDefault().post(new MsgEventBean("updateLocalSubgwStatus"));
                EventBus.getDefault().post(data);
            }

            @Override
            public void gatewayOnlineStatusCallback(int onlineStatus) {
                // The server-reported status drives the bar directly; 1 hides it, any other value
                // shows the add-gateway text.
                gatewayOnlineStatus = onlineStatus;
                showOfflineView((gatewayOnlineStatus == 1), true, getString(R.string.str_add_gateway));
            }

            @Override
            public void gatewayOfflineCallback() {
                // In online mode the gateway is marked offline and a config refetch is scheduled;
                // local mode posts a status event and starts UDP probing as in reconnectCallback.
                if (isOnline) {
                    gatewayOnlineStatus = 0;
                    showOfflineView(false, false, getString(R.string.str_add_gateway));
                    if (!mHandler.hasMessages(MAC_DISMATCH)) //5秒后重新获取配置
                        mHandler.sendEmptyMessageDelayed(MAC_DISMATCH, 5000);
                } else {
                    //关闭服务
                    EventBus.getDefault().post(new StatusEventBean("", "0", 0));
                    getActivity().runOnUiThread(() ->
                    {
                        if (mSendUdpUtil == null) {
                            LogUtil.e("开始发送 UDP ---------");
                            mSendUdpUtil = new SendUdpUtil();
                            mSendUdpUtil.checkNetwork(getActivity(), mHandler);
                        }
                    });

                }
            }
        });
        //添加 APP 前后台状态监听
        SHUIKitImpl.getInstance().initAppStatusListener();
    }

    /**
     * Clears only the retry and status messages; LOC_DATA and the UDP resend loop are left
     * running.
     */
    private void removeMessages() {
        mHandler.removeMessages(RECONNECT);
        mHandler.removeMessages(SET_URL);
        mHandler.removeMessages(MAC_DISMATCH);
        mHandler.removeMessages(OFFLINE);
    }

    @Override
    public void onPause() {
        // Only stops sending; the object is kept so onResume can start probing again.
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) { // 把udp 发送停掉
            if (mSendUdpUtil != null) {
                LogUtil.e("停止udp发送");
                mSendUdpUtil.resetData();
            }
        }
        super.onPause();
    }

    //设置网关离线提示的显示
    private void showOfflineView(boolean isShow, boolean needHideOfflineView, String text) {
        try {
            // 当前有网关时
            if (ll_offline != null && userInfo.getGatewayId() != 0) {
                if (!isShow) {
                    ll_offline.setVisibility(View.VISIBLE); // 显示
                    if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                        tv_offline_desc.setText(text);
                    } else {
                        tv_offline_desc.setText(getString(R.string.str_offline_mode));
                    }
                    // The arrow appears only for the add-gateway text, which is also the text
                    // onAddGatewayOfflineClicked opens GatewayOfflineActivity for.
                    if (getString(R.string.str_add_gateway).equalsIgnoreCase(tv_offline_desc.getText().toString()))
                        iv_offline_arrow.setVisibility(View.VISIBLE);
                    else
                        iv_offline_arrow.setVisibility(View.GONE);
                } else {
                    if (needHideOfflineView) {
                        ll_offline.setVisibility(View.GONE);
                    } else {
                        ll_offline.setVisibility(View.VISIBLE);
                        tv_offline_desc.setText(text);
                        // The arrow appears only for the sub-gateway-offline text, matching the
                        // second branch of onAddGatewayOfflineClicked.
                        if (getString(R.string.str_sub_gateway_offline).equalsIgnoreCase(tv_offline_desc.getText().toString()))
                            iv_offline_arrow.setVisibility(View.VISIBLE); // 显示子网关箭头
                        else
                            iv_offline_arrow.setVisibility(View.GONE); // 子网关隐藏箭头
                    }
                }
            } else {
                LinearLayout linearLayout = ll_offline;
                linearLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while updating the bar is printed and ignored, leaving the bar as it
            // was.
            e.printStackTrace();
        }
    }


    @OnClick(R2.id.tv_family_name)
    public void onSwitchFamilyClicked() { //切换家庭
        // Without families the drawer is not opened; in local mode it is never opened, since only
        // one family is known.
        if (mFamilyList == null || mFamilyList.isEmpty()) //为null时和为空的时候就不打开
            return;

        if (SHUIKitImpl.getInstance().getOnlineModeFlag() && (getActivity() != null) && (getActivity() instanceof IHomeDrawer)) {
            ((IHomeDrawer) getActivity()).openDrawer();
        }
    }

    @Subscribe
    public void onDeleteMainGateWay(DeleteMainGateWayEvent event) {  //主网关删除
        // Hides the bar and clears the gateway id so later calls use the family id; exceptions are
        // ignored.
        try {
            ll_offline.setVisibility(View.GONE);
            SHUIKitImpl.getInstance().getAppUserInfo().setGatewayId(0L);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void handlerFamilyChangeEvent(FamilyChangeEvent event) {
        // Fired with the family chosen elsewhere, for example from the drawer; the switch takes
        // effect only after the server accepts it.
        toSwitchFamily(event.getFamilyBean());
    }

    @Subscribe
    public void handlerRefreshHomeDeviceDataEvent(RefreshHomeDeviceDataEvent event) {
        // Reloads device data and restarts the websocket, unless a floor switch is in progress.
        refreshHomeDeviceData();
        getWebSocketData();
    }

    private void getWebSocketData() {
        // isChangeFloor is cleared at the end of setRoomData, so this skips reconnecting only
        // while a floor switch is being applied.
        if (!isChangeFloor) {  // 换了楼层时，不重连
            if (SHUIKitImpl.getInstance().getOnlineModeFlag() && WsManager.getInstance().getWs() != null) { // 在线模式先断开长连接
                WsManager.getInstance().disconnect();
            }
            // 重连
            getServerConfig();
        }
    }

    // 切换家庭
    private void toSwitchFamily(final HomePageFamilyListBean.DataBean.ListBean info) {
        // On success every per-family state is reset before setFamilyListData runs: cache paths,
        // tab index, floor position, flag (so the gateway status is read again), pending retries
        // and the websocket.
        HomePageService.getInstance().updateCurrentFamilyId(info.getFamilyId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean model) {
                SHUIKitImpl.getInstance().setCurFamilyId(info.getFamilyId());  // 设置成功后，保存为当前家庭id
                setCacheDataFilePath();
                mCurrentItem = DEFAULT_ROOM_INDEX;
                SHUIKitImpl.getInstance().setCurrentFloorPosition(0); // 楼层初始化～～
                flag = 1;
                removeMessages();
                WsManager.getInstance().disconnect();
                MobclickAgent.onEvent(getActivity(), "sy_qhhome", "首页_切换家庭");
                setFamilyListData(); //切换到新家庭后，重新刷新数据
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.str_net_wrong));
                } else {
                    // Any failure other than 29, 117 and 100 redisplays the cached family list; an
                    // error response only shows its message and keeps the current family.
                    mFamilyList = (List<HomePageFamilyListBean.DataBean.ListBean>) FileUtil.readObject(USER_FAMILY_LIST_FILE_PATH);
                    setFamilyListData();
                }
            }

            @Override
            public void onError(Context context, BaseBean errorInfo) {
                ToastUtils.showToastLong(context, errorInfo.getMsg());
            }
        });
    }

    @OnClick(R2.id.tv_floor_name)
    public void onSwitchFloorClicked() {           //切换楼层   楼层列表数据处理
        if (mFloorList == null)
            return;
        // Each row shows a divider except the last, and the current floor is highlighted with a
        // check mark.
        mPopupWindowUtils.showNewFloorList(tv_floor_name, mContext, new ComAdapter<FloorBean>(getActivity(), R.layout.item_new_floor, mFloorList) {
            @Override
            public void convert(ComHolder comHolder, FloorBean bean) {
                comHolder.setText(R.id.tv_floor_name, bean.getFloorName());
                if (comHolder.getAdapterPosition() != (mFloorList.size() - 1)) { //当不是最后一个楼层列表时候，设置
                    comHolder.setVisiable(R.id.v_floor, View.VISIBLE);
                } else {
                    comHolder.setVisiable(R.id.v_floor, View.INVISIBLE);
                }
                if (bean.getFloorId() == mFloorId) { //当前楼层
                    comHolder.setTextColor(R.id.tv_floor_name, getResources().getColor(R.color.fontColorSelected));
                    comHolder.setVisiable(R.id.iv_check, View.VISIBLE);
                } else {
                    comHolder.setTextColor(R.id.tv_floor_name, getResources().getColor(R.color.fontColorUnSelected));
                    comHolder.setVisiable(R.id.iv_check, View.GONE);
                }
                comHolder.setOnItemClickListener(v -> {
                    mPopupWindowUtils.dismissPopupWindow();
                    // Picking the floor already shown only closes the popup.
                    if (bean.getFloorId() == mFloorId) { //如果当前楼层和自己所在楼层相同，不处理
                        return;
                    }
                    mCurrentItem = DEFAULT_ROOM_INDEX; //默认房间

                    //添加当前楼层的缓存
                    SHUIKitImpl.getInstance().setCurrentFloorPosition(comHolder.getAdapterPosition()); // 保存当前选中的楼层
                    mCurrentFloorPosition = comHolder.getAdapterPosition();
                    for (int i = 0; i < mFloorList.size(); i++) { // 更新楼层对应的权限
                        // The chosen floor gets permission 1 and all others 0.
                        mFloorList.get(i).setFloorPermission(comHolder.getAdapterPosition() == i ? 1 : 0);
                    }
                    isChangeFloor = true;
                    MobclickAgent.onEvent(getActivity(), "sy_qhfw", "首页_切换楼层");
                    setRoomData(); //再次获取房间
                });
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) { //刷新
        // The current tab is saved so the rebuilt tabs return to it instead of the default.
        mCurrentItem = viewPager.getCurrentItem();
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            isRefresh = true; //重新刷新整个首页
            getFamilyListFromNet();
        } else {
            isRefresh = true;
            getFamilyListFromCache();
        }
    }

    /**
     * Takes a View visibility value: 0 (VISIBLE) shows the family views, 8 (GONE) shows the
     * no-family panel and clears the header.
     */
    private void setViewWithoutFamily(int visibility) {   //家庭视图
        tabLayout.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
        img_defence_state.setVisibility(visibility == 0 ? View.VISIBLE : View.INVISIBLE);
        tv_floor_name.setVisibility(View.GONE);
        // The no-data panel is shown only for GONE; any other value hides it.
        ll_no_data.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        if (visibility == View.GONE) {
            setAppBarLayoutScrollFlags(false);
            iv_add_device.setVisibility(View.GONE);
            tv_family_name.setText("暂无家庭");
            tv_family_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            iv_no_data.setImageResource(R.drawable.no_family_bg);
            tv_no_data_desc.setText("暂无家庭");
            tv_operate.setText("新建家庭");
            tv_operate.setVisibility(View.VISIBLE);
            setFamilyIndex(null);
        } else {
            // A family is present, so the arrow drawable is placed to the left of the family name
            // to hint that it opens the family drawer.
            Drawable drawable = getResources().getDrawable(R.drawable.arrow); // 家庭箭头
            tv_family_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @OnClick(R2.id.iv_add_device)
    public void onAddDeviceClick() { //进入添加设备页面
        start(AddDeviceActivity.class);
    }

    /**
     * Also reached by tapping a marquee line; the current floor list, possibly null, is passed on
     * to FamilyIndexActivity.
     */
    @OnClick({R2.id.tv_environment_label, R2.id.tv_environment_value, R2.id.tv_safety_label, R2.id.tv_safety_value})
    public void onFamilyIndexClick() {//家庭指数点击
        MobclickAgent.onEvent(getActivity(), "sy_jtzs", "首页_家庭指数");
        Intent intent = new Intent(mContext, FamilyIndexActivity.class);
        intent.putExtra("floorListBean", mFloorListBean);
        startActivity(intent);
    }

    public int getFamilyCount() { // 获取家庭数量
        // Returns 0 before the first load and when the account has no families.
        return mFamilyList == null ? 0 : mFamilyList.size();
    }

    @OnClick(R2.id.tv_operate)
    public void onAddFamilyClick() {  // 添加家庭
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            ToastUtils.showToast(mContext, "离线模式不支持新建家庭");
            return;
        }
        start(AddFamilyActivity.class);
    }

    @OnClick(R2.id.ll_offline)
    public void onAddGatewayOfflineClicked() { //添加网关（子网关）
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            // The tap target depends on the bar's current text: the add-gateway text opens
            // GatewayOfflineActivity, the sub-gateway text opens model selection with 3, and other
            // texts do nothing.
            if (tv_offline_desc.getText().toString().equalsIgnoreCase(getString(R.string.str_add_gateway))) {
                start(GatewayOfflineActivity.class);
            } else if (tv_offline_desc.getText().toString().equalsIgnoreCase(getString(R.string.str_sub_gateway_offline))) {
                SelectGatewayModelActivity.actionStart(getActivity(), 3);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeDeviceRefresh(HomeDeviceRefreshEvent event) {
        // Runs on the main thread through ThreadMode.MAIN and does a full reload, as a
        // pull-to-refresh would.
        if (getActivity() != null) {
            onRefresh(smartRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean messageBean) { //首页更新事件，网络事件
        // "refreshFamily" and "changeOnline" reload the family list from the server;
        // "changeOnline" first binds the SDK session when the app is now in online mode.
        if ("refreshFamily".equals(messageBean.getMsg()) || "changeOnline".equals(messageBean.getMsg())) {
            // 改变在线状态时
            if ("changeOnline".equals(messageBean.getMsg())) {
                if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                    SHSDK.bind(SHUIKitImpl.getInstance().getAppUserInfo().getUserId(), SHUIKitImpl.getInstance().getAppUserInfo().getSessionId());
                }
            }
            //调用接口，获取家庭列表
            getFamilyListFromNet();
        } else if (messageBean.getMsg().contains("updateFloor")) { // 刷新楼层
            // These messages carry a family id after a colon, for example "updateFloor:34" gives
            // 34; only the current family is reloaded, and contains() means any text holding
            // "updateFloor" takes this branch.
            long familyID = Long.parseLong(messageBean.getMsg().split(":")[1]);
            if (familyID == userInfo.getCurrentFamilyId()) {
                for (HomePageFamilyListBean.DataBean.ListBean dataBean : mFamilyList) {
                    if (dataBean.getFamilyId() == familyID) {
                        // The current gateway id is copied into the cached family entry before the
                        // floors are requested again.
                        dataBean.setGatewayId(userInfo.getGatewayId());
                        break;
                    }
                }
                getFloorAndRoomListFromNet();
            }

        } else if (messageBean.getMsg().contains("updateRoom")) {
            long familyID = Long.parseLong(messageBean.getMsg().split(":")[1]);
            if (familyID == userInfo.getCurrentFamilyId()) {
                getFloorAndRoomListFromNet();
            }
        } else if (messageBean.getMsg().contains("enterRoom")
                || messageBean.getMsg().contains("updateScene")) {// 刷新设备数据,更新webSocket
            // Device data is reloaded and the websocket restarted, unless a floor switch is in
            // progress.
            refreshHomeDeviceData();
            getWebSocketData();
        } else if ("change_Local".equals(messageBean.getMsg())) {
            // 切换到本地模式
            if (messageBean.isRest()) {
                mCurrentItem = 1; // 房间初始化置为 1
                mCurrentFloorPosition = 0;
            }
            getFamilyListFromCache();
        } else if ("replaceGateway".equals(messageBean.getMsg())) {
            showOfflineView(false, false, getString(R.string.str_gateway_change));
        } else if ("refreshDefenceStatus".equals(messageBean.getMsg())) { // 刷新布防状态
            getGlobalDefenceState();
        } else if ("changeSubGatewayOnline".equals(messageBean.getMsg())) {
            // isRest true hides the bar; false shows the sub-gateway-offline text with its arrow.
            showOfflineView(true, messageBean.isRest(), messageBean.isRest() ? "" : getString(R.string.str_sub_gateway_offline));
        }
    }

    private void switchFloorOrRefreshRoomData(final long roomId) { // 切换楼层

        for (int i = 0; i < mFloorList.size(); i++) {
            FloorBean floorBean = mFloorList.get(i);
            for (int j = 0; j < floorBean.getRooms().size(); j++) {
                if (roomId == floorBean.getRooms().get(j).getRoomId()) {
                    if (mFloorId == floorBean.getFloorId()) { //当前层就刷新房间
                        refreshRoomData(j);
                    } else { //层之间进行切换
                        for (int k = 0; k < mFloorList.size(); k++) { //楼层权限都置为0
                            mFloorList.get(k).setFloorPermission(0);
                        }
                        floorBean.setFloorPermission(1);
                        SHUIKitImpl.getInstance().setCurrentFloorPosition(i);
                        getFloorAndRoomListFromNet();// 通过接口重新获取数据信息
                    }
                    break;
                }
            }
        }
    }

    private void refreshRoomData(int j) { // 房间刷新界面
        ((RoomFragment) mFragments.get(0)).refreshDeviceList();
        ((RoomFragment) mFragments.get(viewPager.getCurrentItem())).refreshDeviceList();
        RoomFragment fragment = (RoomFragment) mFragments.get(j);
        if (fragment != null && fragment.userInfo != null) {
            fragment.refreshDeviceList();
        }
        viewPager.setCurrentItem(j);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGatewayStatusEvent(StatusEventBean bean) { // 网关状态改变
        // Events of type 1 are ignored.
        if (bean.getType() == 1) {

            return;
        }
        // Only the status text "0" means offline: the bar is shown and every room fragment marks
        // its devices offline; any other value, or none, counts as online.
        if (bean.getOnlineStatus() != null&&bean.getOnlineStatus().equals("0")) {
            showOfflineView(false, false, getString(R.string.str_add_gateway));
            gatewayOnlineStatus = 0;
            refreshCacheFragmentData(1);//离线时
        } else {
            showOfflineView(true, true, "");
            gatewayOnlineStatus = 1;
            // When the gateway comes back in online mode, the websocket is dropped and rebuilt
            // from a fresh server config before the room fragments reload their device lists.
            if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                if (WsManager.getInstance().getWs() != null) {
                    WsManager.getInstance().disconnect();
                }
                getServerConfig();// 重连
            }
            refreshCacheFragmentData(2);// 在线时
        }
    }

    /**
     * Type 1 marks every room fragment's devices offline, type 2 reloads their device lists, and
     * any other value does nothing.
     */
    private void refreshCacheFragmentData(int type){
        for (int i = 0; mFragments != null && i < mFragments.size(); i++) {
            RoomFragment fragment = (RoomFragment) mFragments.get(i);
            if (type == 1) {
                fragment.setDeviceOffLine();
            } else if (type == 2) {
                fragment.refreshDeviceList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event reaches a destroyed fragment, then clears every message on
        // mHandler (a null token removes all), including the UDP resend loop.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        // Stops UDP probing and drops the prober, so no reply is delivered after destruction.
        if (mSendUdpUtil != null) {
            LogUtil.e("注销 UDP 发送");
            mSendUdpUtil.resetData();
            mSendUdpUtil = null;
        }
        super.onDestroy();
    }
}
