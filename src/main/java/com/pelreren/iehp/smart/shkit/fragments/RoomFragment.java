/*
 * Shows one room's devices and scenarios in a two-column grid backed by a single list of Device
 * objects. Entries with no device data, carrying item view types 1 to 4, sit beside the scenario
 * and banner lists handed to the adapter. Online, rows come from an activity-scoped
 * HomeDeviceDataViewModel observer; offline, getData reads the local database. Both paths end in
 * setRoomDeviceNScenario, which places the extra entries and then reaches setDeviceData, either
 * directly or through setEmptyView. setDeviceData builds the adapter once and afterwards only
 * refreshes it, while EventBus subscribers patch status, names and scenario rows in place until
 * onDestroy unregisters them.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.syvito.calback.ManagerRefreshCallBack;
import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.ControlEnterHelper;
import com.pelreren.iehp.smart.shkit.activity.main.event.RefreshHomeDeviceDataEvent;
import com.pelreren.iehp.smart.shkit.activity.main.vm.DeviceDataState;
import com.pelreren.iehp.smart.shkit.activity.main.vm.HomeDeviceDataViewModel;
import com.pelreren.iehp.smart.shkit.activity.main.vm.LoadState;
import com.pelreren.iehp.smart.shkit.adapter.MyRoomDeviceAdapter;
import com.pelreren.iehp.smart.shkit.adapter.callback.HomeDragItemTouchHelperCallBack;
import com.pelreren.iehp.smart.shkit.base.LazyLoadFragment;
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils;
import com.pelreren.iehp.smart.shkit.database.entity.DeviceDataSheet;
import com.pelreren.iehp.smart.shkit.database.entity.SceneDataSheet;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.StatusEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeviceNoExistEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.EditDeviceEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.RealTimeDeviceDataEvent;
import com.pelreren.iehp.smart.shkit.eventbus.scene.SceneCommonChangeEvent;
import com.pelreren.iehp.smart.shkit.fragments.viewmodel.RoomDeviceRecyclerViewPoolViewModel;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceTypeUtils;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.util.itemTouchHelper.NestedScrollableItemTouchHelper;
import com.pelreren.iehp.smart.shkit.view.imageComponent.util.Utils;
import com.pelreren.iehp.smart.shkit.view.imageComponent.view.GridSpacingItemDecoration;
import com.pelreren.iehp.smart.shkit.virtual.DeviceVirtualExperienceActivity;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonBanner;
import com.pelreren.iehp.smart.shlib.bean.CommonBannerListBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetBannerListCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.device.DeviceTypeManager;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.HomePageService;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Serves as the adapter's click and long-click listener; the long-click and sort callbacks switch
 * the parent's pull-to-refresh off and back on around a drag.
 */
public class RoomFragment extends LazyLoadFragment implements MyRoomDeviceAdapter.OnItemClickListener,
        MyRoomDeviceAdapter.OnItemLongClickListener{

    private static final String KEY_LOAD_STATE = "KEY_LOAD_STATE";

    /**
     * Set in initView by casting getParentFragment, so the fragment must be hosted inside a
     * HomePageFragment; it supplies the app bar height, the family device counts and smartRefresh.
     */
    private HomePageFragment mParentFragment;

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    /**
     * Screen height minus 66dp, minus 1px, minus the parent's app bar height; e.g. a 2000px screen
     * at density 3 with a 300px app bar gives 2000 - 198 - 1 - 300 = 1501.
     */
    private int unuseHeight;
    /**
     * Height handed to the adapter through setEmptyViewHeight: unuseHeight less the space that
     * other rows take (96dp next to scenarios, 166dp for a banner, 16dp for the error row).
     */
    private int realUnuseHeight;
    /**
     * Filled from arguments or setState; room ids -1 and -2 change the empty-view rules, dragging
     * and the extra tile added in setRoomDeviceNScenario.
     */
    private long mFloorId ;
    private long mRoomId ;
    /**
     * Only cleared, added to or removed from, never reassigned, so the object passed to the
     * adapter constructor is the one later changed before notifyDataSetChanged. Scenario entries
     * always occupy its first positions, index-aligned with mScenarioList.
     */
    private List<Device> mDeviceList = new ArrayList<>();
    private List<ScenariosBean> mScenarioList = new ArrayList<>();
    private MyRoomDeviceAdapter mAdapter;
    /**
     * Static, so one value is shared by every RoomFragment instance; setEmptyView reads it to
     * decide whether to show or fetch a banner.
     */
    private static boolean isHaveDevice = false;
    /**
     * Activity-scoped, so all room pages observe the same device data.
     */
    private HomeDeviceDataViewModel homeDeviceDataViewModel;
    private LoadState loadState;

    /**
     * Serial of the device last opened in onItemClick; the ParseProtoBufDataBean handler forwards
     * only that device's nodes.
     */
    private String deviceSn;
    /**
     * Online it is copied from the view model, offline it is replaced by a database query in
     * getData; it is passed to ControlEnterHelper and scanned by checkSubGatewayOnlineStatus.
     */
    private List<String> subGWSNList = new ArrayList<>();

    /**
     * Filled only by a successful getBannerList response; cleared by reGetData when the room
     * changes.
     */
    private List<CommonBanner> mBannerList = new ArrayList<>();

    /**
     * Ids travel in arguments so initView can read them back after the fragment is recreated.
     */
    public static RoomFragment newInstance(long floorId, long roomId) {

        Bundle args = new Bundle();
        RoomFragment fragment = new RoomFragment();
        args.putLong("floorId", floorId);
        args.putLong("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Updates the page to another floor and room; the LoadState is kept in the arguments bundle
     * and a field but not otherwise read here.
     */
    public void setState(long floorId,long roomId,LoadState state) {
        Bundle bundle = new Bundle();
        bundle.putLong("floorId",floorId);
        bundle.putLong("roomId",roomId);
        bundle.putSerializable(KEY_LOAD_STATE, state);
        // Compared before the fields are overwritten; e.g. switching from room 5 to room 6 on the
        // same floor gives changed = true, and reGetData then drops the old rows.
        boolean changed = mFloorId!=floorId || mRoomId!=roomId;
        mFloorId = floorId;
        mRoomId = roomId;
        this.loadState = state;
        // Fragment.setArguments throws IllegalStateException once the fragment's state is saved;
        // that exception is dropped here, and the fields above already hold the new ids.
        try {
            setArguments(bundle);
        }catch (Exception e){

        }
        // Reloads only when the lazy-load flag is set; otherwise only the fields and arguments
        // change here.
        if (isLoad)
            reGetData(changed);
    }

    /**
     * On a room change, stale devices, scenarios, sub-gateway serials and banners are cleared and
     * the adapter refreshed before reloading, so the old room's rows do not stay on screen.
     */
    private void reGetData(boolean changed){
        if(changed){
            if(!mDeviceList.isEmpty() ||
                    !mScenarioList.isEmpty() ||
                    !mBannerList.isEmpty()){
                mDeviceList.clear();
                mScenarioList.clear();
                subGWSNList.clear();
                mBannerList.clear();
                refreshDeviceListAdapter();
            }
        }
        // initData runs even when nothing changed, so setState with the same ids still refetches.
        initData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_new_room;
    }

    @Override
    public void initView() {
        // Cast fails with ClassCastException if the parent is not a HomePageFragment.
        mParentFragment = ((HomePageFragment) getParentFragment());

        // Scoped to the activity rather than this fragment, so every room page shares the same
        // LiveData and device map.
        homeDeviceDataViewModel = ViewModelProviders.of(requireActivity())
                .get(HomeDeviceDataViewModel.class);

        //接收数据
        mFloorId = getArguments().getLong("floorId", 0);
        // Both ids default to 0 when the key is missing.
        mRoomId = getArguments().getLong("roomId", 0);
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next initView.
        homeDeviceDataViewModel.getDeviceDataLiveData().observe(getViewLifecycleOwner(), (DeviceDataState deviceDataState) -> {
            // Computed here only if initData has not set it yet, because this callback can fire
            // before initData.
            if (unuseHeight == 0) {
                unuseHeight = DisplayUtil.getScreenHeight(mContext) - DisplayUtil.dip2px(mContext, 66) - 1 - mParentFragment.getAppBarLayout().getHeight();
            }
            // Dismisses the dialog opened by onRefreshRoomDeviceNScenarioClick on every emission,
            // including errors.
            dismissLoadingDialog();
            // Offline, the emitted state is ignored and only the status of rows already loaded
            // from the cache is refreshed.
            if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                updateDeviceStatus();
                return;
            }
            if (deviceDataState != null) {
                if (deviceDataState.getLoadState() == LoadState.COMPLETE) {
                    // Looks up this room in the shared data; a null result leaves both lists
                    // empty, which setRoomDeviceNScenario turns into the empty view.
                    RoomDeviceNScenarioBean.DataBean newData = homeDeviceDataViewModel.getDeviceData(mRoomId);
                    mDeviceList.clear();
                    subGWSNList.clear();
                    // Sub-gateway serials are copied for the whole family, not filtered by room.
                    subGWSNList.addAll(homeDeviceDataViewModel.getSubGwSnList());
                    mScenarioList.clear();
                    if (newData != null) {
                        if (newData.getDevices() != null) {
                            mDeviceList.addAll(newData.getDevices());
                        }
                        if (newData.getScenarios() != null) {
                            mScenarioList.addAll(newData.getScenarios());
                        }
                    }
                    setRoomDeviceNScenario();
                } else if (deviceDataState.getLoadState() == LoadState.ERR) {
                    // Replaces all rows with the single error row.
                    setErrorView();
                }
            }
        });
        // Unregistered in onDestroy; onRefresh then redraws through setDeviceData.
        CommonHelper.registerOnManagerRefreshCallBack(managerRefreshCallBack);
    }

    @Override
    public void initData() {
        // Recomputed on every load because the parent's app bar height can differ from the first
        // measurement.
        unuseHeight = DisplayUtil.getScreenHeight(mContext) - DisplayUtil.dip2px(mContext, 66) - 1 - mParentFragment.getAppBarLayout().getHeight();
        getData();
    }

    private void getData() {
        // Online this does nothing but register for events; rows then arrive through the LiveData
        // observer.
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
        // Scenarios load first because getDeviceListFromCache ends in setRoomDeviceNScenario,
        // which reads mScenarioList; only room -2 reads scenarios from the cache.
        if (mRoomId == -2){
            getScenarioFromCache();
        }
            getDeviceListFromCache();
            // 获取子网关Sn
            subGWSNList.clear();
            // Replaces the list object; a null result from the DAO becomes an empty list so later
            // loops and size checks stay valid.
            subGWSNList = DaoUtils.getFamilyInstance(getActivity()).getAllSubGwList(userInfo.getCurrentFamilyId());
            if (subGWSNList == null) {
                subGWSNList = new ArrayList<>();
            }
        }
        // Checked first because initData can run many times, and EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Copies only background id, scenario id and name; a null or empty query result leaves
     * mScenarioList empty.
     */
    private void getScenarioFromCache() {
        List<ScenariosBean> scenarios = new ArrayList<>();
        List<SceneDataSheet> allScene = DaoUtils.getSceneInstance(getActivity()).querySceneByRoomid(mRoomId);

        if (allScene != null && allScene.size() > 0) {
            for (int i = 0; i < allScene.size(); i++) {
                ScenariosBean scenarioBean = new ScenariosBean();
                scenarioBean.setBackgroundId(allScene.get(i).getBackgroundId());
                scenarioBean.setScenarioId(allScene.get(i).getScenarioId());
                scenarioBean.setScenarioName(allScene.get(i).getScenarioName());
                scenarios.add(scenarioBean);
            }
        }
        mScenarioList.clear();
        mScenarioList.addAll(scenarios);
    }

    /**
     * Queries by both floor and room, copies five fields per row and stamps each Device with this
     * room id; online status stays unset until setDeviceStatus runs.
     */
    private void getDeviceListFromCache() {
        List<Device> devices = new ArrayList<>();
        List<DeviceDataSheet> deviceDataSheets =
                DaoUtils.getDeviceInstance(getActivity()).queryDeviceByRoomid(
                        mFloorId, mRoomId);

        if (deviceDataSheets != null && deviceDataSheets.size() > 0) {
            for (int i = 0; i < deviceDataSheets.size(); i++){
                Device device = new Device();
                device.setDeviceId(deviceDataSheets.get(i).getDeviceId());
                device.setDeviceName(deviceDataSheets.get(i).getDeviceName());
                device.setDeviceSn(deviceDataSheets.get(i).getDeviceSn());
                device.setDeviceType(deviceDataSheets.get(i).getDeviceType());
                device.setHomePageIcon(deviceDataSheets.get(i).getHomePageIcon());
                device.setRoomId(mRoomId);
                devices.add(device);
            }
        }
        mDeviceList.clear();
        mDeviceList.addAll(devices);
        setRoomDeviceNScenario();
    }
    /**
     *
     * 1、设备为空，显示空视图
     * 2、设备不为空，显示设备列表
     */
    private void setRoomDeviceNScenario() {
        // Decides whether an empty row is needed. Room -2 needs it when both lists are empty;
        // other rooms need it only when devices are empty but scenarios exist. Example: room 5
        // with no devices and one scenario gives [scenario, empty], and realUnuseHeight is 1501 -
        // 288 = 1213 at density 3.
        boolean setEmptyView = false;
        // For room -2 with both lists empty, the entry added here is cleared again in the else
        // branch below and re-added by setEmptyView.
        if (this.mRoomId == -2) {
            if (mDeviceList.isEmpty() && mScenarioList.isEmpty())
                setEmptyView = true;
        } else {
            if (mDeviceList.isEmpty() && !mScenarioList.isEmpty())
                setEmptyView = true;
        }
        if (setEmptyView) {
            Device emptyViewDevice = new Device();
            emptyViewDevice.setItemViewType(3);
            mDeviceList.add(0, emptyViewDevice);
            int emptyLayoutHeight = DisplayUtil.dip2px(mContext,96);
            realUnuseHeight = unuseHeight - emptyLayoutHeight;
        }
        // Each scenario adds a view-type-2 entry at index 0, so with n scenarios positions 0..n-1
        // are scenario rows ahead of any empty row or device; handlerSceneCommonStateChange relies
        // on this alignment.
        if (!mScenarioList.isEmpty()) {
            for (int i = 0; i < mScenarioList.size(); i++){
                Device scenarioDevice = new Device();
                scenarioDevice.setItemViewType(2);
                mDeviceList.add(0, scenarioDevice);
            }
        }
        // Example: room 5 with no devices and no scenarios adds nothing above, fails this test and
        // goes to setEmptyView; room 5 with devices A and B gives [A, B] and isHaveDevice becomes
        // true.
        if (!mScenarioList.isEmpty() || (mDeviceList != null && !mDeviceList.isEmpty() && !setEmptyView)) {
            // Room -1 gets a trailing entry with device type -1, which onItemClick opens as
            // DeviceVirtualExperienceActivity, when the family has at most 5 devices and a nonzero
            // family count.
            if (mRoomId == -1 && mParentFragment.mFamilyDeviceCount <= 5 && mParentFragment.getFamilyCount() != 0) {
                Device defauleDevice = new Device();
                defauleDevice.setDeviceType(-1);
                mDeviceList.add(defauleDevice);
            }
            isHaveDevice = true;
            setDeviceData();
        } else {
            // Only rooms -1 and -2 reset the shared flag; for other rooms it keeps the value set
            // by earlier pages.
            if (mRoomId == -1 || mRoomId == -2)
                isHaveDevice = false;
            // The list is emptied before setEmptyView so the empty row ends up as its only device
            // entry.
            if (mDeviceList != null)
                mDeviceList.clear();
            setEmptyView();
        }
    }

    /**
     * 设置空视图
     */
    private void setEmptyView(){
        // Rooms -1 and -2 with at most 5 family devices get 90dp more empty height. Each call
        // recomputes unuseHeight from the screen height before adding this.
        unuseHeight = DisplayUtil.getScreenHeight(mContext) - DisplayUtil.dip2px(mContext, 66) - 1 - mParentFragment.getAppBarLayout().getHeight();
        if ((mRoomId == -1 || mRoomId == -2) && mParentFragment.mFamilyDeviceCount <= 5) {
                unuseHeight = unuseHeight + DisplayUtil.dip2px(mContext, 90);
        }
            realUnuseHeight = unuseHeight;

            Device emptyViewDevice = new Device();
            emptyViewDevice.setItemViewType(3);
            mDeviceList.add(0, emptyViewDevice);

        // A banner is shown only when the family has no devices and no page has set isHaveDevice;
        // online, cached banners are reused, otherwise they are fetched; offline, no banner is
        // shown.
        if (mParentFragment.mFamilyDeviceCount <= 0
                && !isHaveDevice) {
            if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                if (mBannerList != null && !mBannerList.isEmpty()) {
                    int emptyLayoutHeight = DisplayUtil.dip2px(mContext, 166);
                    // The banner takes 166dp from the empty height; e.g. 1501 - 498 = 1003 at
                    // density 3.
                    realUnuseHeight = unuseHeight - emptyLayoutHeight;
                    Device bannerDevice = new Device();
                    bannerDevice.setItemViewType(1);
                    // Inserted at index 0, ahead of the empty row added above.
                    mDeviceList.add(0, bannerDevice);
                    setDeviceData();
                } else {
                    // Async; setDeviceData runs from the callback, so nothing is drawn until the
                    // request finishes.
                    getBannerList();
                }
            } else {
                setDeviceData();
            }
        } else {
            setDeviceData();
        }
    }
    /**
     * Every outcome, success, error or failure, ends in setDeviceData, so the empty view appears
     * with or without a banner.
     */
    private void getBannerList() {
        CommonService.getInstance().getBannerList(1, new GetBannerListCallBack() {
            @Override
            public void onSuccess(CommonBannerListBean commonBannerListBean) {
                if (commonBannerListBean != null &&
                        commonBannerListBean.getData() != null &&
                        commonBannerListBean.getData().getList() != null &&
                        !commonBannerListBean.getData().getList().isEmpty()) {
                    // Success with an empty or missing list adds no banner row and keeps any
                    // earlier banner list.
                    mBannerList.clear();
                    mBannerList.addAll(commonBannerListBean.getData().getList());
                    int emptyLayoutHeight = DisplayUtil.dip2px(mContext, 166);
                    realUnuseHeight = unuseHeight - emptyLayoutHeight;
                    Device bannerDevice = new Device();
                    bannerDevice.setItemViewType(1);
                    mDeviceList.add(0, bannerDevice);
                }
                setDeviceData();
            }

            @Override
            public void onError(Context context, CommonBannerListBean commonBannerListBean) {
                setDeviceData();
            }

            @Override
            public void onFailure(int code, String msg) {
                setDeviceData();
            }
        });


    }

    /**
     * Clears both lists so no stale scenario entry stays ahead of the error row; the 16dp
     * deduction gives 1501 - 48 = 1453 at density 3.
     */
    private void setErrorView(){

            int emptyLayoutHeight = DisplayUtil.dip2px(mContext,16);
            realUnuseHeight = unuseHeight - emptyLayoutHeight;

            Device emptyViewDevice = new Device();
            emptyViewDevice.setItemViewType(4);
            mDeviceList.clear();
            mScenarioList.clear();
            mDeviceList.add(0,emptyViewDevice);
            setDeviceData();
    }


    /**
     * Loading dialog stays up until the shared view model emits and the observer in initView
     * dismisses it.
     */
    public void onRefreshRoomDeviceNScenarioClick() {
        showLoadingDialog();
        EventBus.getDefault().post(new RefreshHomeDeviceDataEvent());
    }

    /**
     * First call builds the grid, decoration, shared pool, adapter and optional drag helper; later
     * calls only refresh the adapter, so settings made here apply once per view.
     */
    private void setDeviceData() {
            // Status is refreshed from the local device files before every draw.
            setDeviceStatus(mDeviceList);
            if (mAdapter == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                // View types 0 and 2 take one of the two columns; every other entry spans the full
                // row. Example: [scenario, scenario, A, B, empty] puts both scenarios on row 1, A
                // and B on row 2 and the empty row on row 3.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 	((mDeviceList.get(position).getItemViewType() == 0)
                                ||(mDeviceList.get(position).getItemViewType() == 2))?
                                1 :2;
                    }
                });

                // Shared with the other room pages through getRecyclerViewPool, so holders can be
                // reused when switching rooms.
                rv_list.setRecycledViewPool(getRecyclerViewPool());
                rv_list.setLayoutManager(gridLayoutManager);
                // Two columns with zero spacing, matching the span lookup above.
                rv_list.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(mContext,0), false));
                mAdapter = new MyRoomDeviceAdapter(mContext, mDeviceList, mRoomId, rv_list,this);
                mAdapter.setFamilyDeviceCount(mParentFragment.mFamilyDeviceCount);
                mAdapter.setCancelCommonSceneListener(this::cancelSceneCommon);
                if (mScenarioList != null && !mScenarioList.isEmpty())
                    mAdapter.setScenarioList(mScenarioList);

                if (mBannerList != null && !mBannerList.isEmpty())
                    mAdapter.setBannerList(mBannerList);

                // Must run after the placeholders are placed, because their code paths set
                // realUnuseHeight.
                mAdapter.setEmptyViewHeight(realUnuseHeight);
                rv_list.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(this);
                // Drag to reorder only for family managers, online, and not in rooms -1 or -2;
                // onSortListener then sends the new order.
                if (SHUIKitImpl.getInstance().getOnlineModeFlag()
                        && SHUIKitImpl.getInstance().isFamilyManager()
                        && mRoomId != -1
                        && mRoomId != -2) {
                    mAdapter.setOnItemLongClickListener(this);
                    HomeDragItemTouchHelperCallBack itemTouchHelperCallBack = new HomeDragItemTouchHelperCallBack(getActivity(),false);
                    itemTouchHelperCallBack.setLongPressEnabled(true);
                    // The adapter moves items; the fragment gets onItemLongClick at drag start and
                    // onSortListener at drag end.
                    itemTouchHelperCallBack.itemMoveListener = mAdapter;
                    NestedScrollableItemTouchHelper itemTouchHelper = new NestedScrollableItemTouchHelper(itemTouchHelperCallBack);
                    itemTouchHelper.attachToRecyclerView(rv_list);
                }

            } else {
                // Only pushes counts, lists and height to the existing adapter.
                refreshDeviceListAdapter();
            }

    }

    /**
     * Confirmation dialog; the request runs only if the user confirms.
     */
    private void cancelSceneCommon(ScenariosBean scenariosBean) {
        AlertDialogUtil.getInstance().showTitleSureSecondButtonDialog(getActivity(),
                "取消推荐常用场景？",
                "此场景将从常用列表移除",
                () -> doCancelSceneCommon(scenariosBean));
    }

    private void doCancelSceneCommon(ScenariosBean scenariosBean) {
        showLoadingDialog();
        // The id is set from scenarioId because handlerSceneCommonStateChange matches rows by
        // getId.
        scenariosBean.setId(scenariosBean.getScenarioId());
        // Status 0 is sent to the scene service; on success the event goes to every registered
        // subscriber, including this fragment.
        SceneService.getInstance().setSceneCommon(userInfo.getCurrentFamilyId(), scenariosBean.getScenarioId(), 0, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
                scenariosBean.setCommonStatus(0);
                EventBus.getDefault().post(new SceneCommonChangeEvent(scenariosBean));
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context,baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 end in signOutView, 100 shows the timeout string; other codes
                // only dismiss the dialog.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Default posting thread; only room -2 reacts. Status 1 puts the scenario and a matching entry
     * at index 0; any other status removes the scenario and the entry at the same index, which
     * holds because scenario entries fill the first positions.
     */
    @Subscribe
    public void handlerSceneCommonStateChange(SceneCommonChangeEvent event) {
        if(mRoomId == -2){
            if (event.scenariosBean.getCommonStatus() == 1){
                // Incoming events carry the value in id, so it is copied into scenarioId, the
                // field the removal loop compares.
                event.scenariosBean.setScenarioId(event.scenariosBean.getId());
                mScenarioList.add(0,event.scenariosBean);
                Device device = new Device();
                device.setItemViewType(2);
                mDeviceList.add(0,device);
            }else{
                for (int i = 0; i < mScenarioList.size(); i++) {
                    if (mScenarioList.get(i).getScenarioId() == (event.scenariosBean.getId())) {
                        mScenarioList.remove(i);
                        mDeviceList.remove(i);
                        break;
                    }
                }
            }
            refreshDeviceListAdapter();
        }
    }

    /**
     * Scoped to the parent fragment so sibling room pages share one pool; with no parent the pool
     * is per fragment, and with no activity a fresh, unshared pool is returned.
     */
    private RecyclerView.RecycledViewPool getRecyclerViewPool() {
        if (getActivity() != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) {
                parentFragment = this;
            }
            RoomDeviceRecyclerViewPoolViewModel viewModel =
                    ViewModelProviders.of(parentFragment).get(RoomDeviceRecyclerViewPoolViewModel.class);
            return viewModel.getRecycledViewPool();
        } else {
            return new RecyclerView.RecycledViewPool();
        }
    }

    private ManagerRefreshCallBack managerRefreshCallBack = new ManagerRefreshCallBack() {
        @Override
        public void onRefresh() {
            // Guards against a detached fragment before redrawing.
            if (getContext() != null && mDeviceList != null)
                setDeviceData();
        }

        @Override
        public void onRefreshing() {

        }

        @Override
        public void onRefreshFailed(String code) {
        }
    };

    /**
     * Marks every non-Wi-Fi entry with online status 2 and redraws.
     */
    public void setDeviceOffLine() {
        for (Device device:mDeviceList) {
                if(!DeviceTypeUtils.Companion.isWifiDevice(device)){
                    device.setOnlineStatus(2);
                }
        }
        refreshDeviceListAdapter();
    }

    /**
     * Pushes family count, non-empty scenario and banner lists and the empty height, then redraws;
     * notifyDataSetChanged is skipped only when the list is scrolling and also computing layout at
     * once.
     */
    private void refreshDeviceListAdapter() {
        if (mAdapter != null) {
            mAdapter.setFamilyDeviceCount(mParentFragment.mFamilyDeviceCount);
            if (mScenarioList != null && !mScenarioList.isEmpty())
                mAdapter.setScenarioList(mScenarioList);

            if (mBannerList != null && !mBannerList.isEmpty())
                mAdapter.setBannerList(mBannerList);

            mAdapter.setEmptyViewHeight(realUnuseHeight);
            if(rv_list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !rv_list.isComputingLayout()){
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Works only offline, reading status from the local device files.
     */
    @Deprecated
    public void refreshDeviceList(){
        // 设备在线、离线状态
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag() ) {
           updateDeviceStatus();
        }
    }


    /**
     * Offline status pass: reads each entry's nodes and takes online status from the first node
     * whose id equals the fixed string; entries with no nodes get the status text 在线.
     */
    private void updateDeviceStatus(){
        for (Device device : mDeviceList) {
            List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> deviceLayerNodes;
            // Infrared devices with a negative model are looked up by validate code; all others by
            // serial.
            if (device.getDeviceType() == DeviceType.INFRARED && device.getDeviceModel() < 0) {
                deviceLayerNodes = DeviceFileUtil.getDeviceLayerNode(device.getValidateCode());
            } else {
                deviceLayerNodes = DeviceFileUtil.getDeviceLayerNode(device.getDeviceSn());
            }

            if (deviceLayerNodes != null && deviceLayerNodes.size() > 0) {
                for (int i = 0; i < deviceLayerNodes.size(); i++) {
                    if ("026FFF00DE0001".equals(deviceLayerNodes.get(i).getHashMap().get("id"))) {
                        // Throws NullPointerException when the node has no value and
                        // NumberFormatException when it is not numeric.
                        device.setOnlineStatus(Integer.parseInt(
                                Objects.requireNonNull(deviceLayerNodes.get(i).getHashMap().get("value"))
                        ));
                        break;
                    }
                }
            } else {
                device.setDeviceStatus("在线");
            }
        }
        refreshDeviceListAdapter();
    }

    /**
     * Type 0 events are ignored. Otherwise only the first entry with a matching serial is updated,
     * and the list is redrawn even when nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(StatusEventBean eventBean) {
        if (eventBean.getType() != 0) {
            for (Device device:mDeviceList) {
                if (device.getDeviceSn() != null && device.getDeviceSn().equals(eventBean.getDeviceSn())) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric status.
                    device.setOnlineStatus(Integer.valueOf(eventBean.getOnlineStatus()));
                    break;
                }
            }
            refreshDeviceListAdapter();
        }
    }

    /**
     * Reads only the first top-level node, finds the second-level node whose deviceSN matches the
     * last opened device, stamps that serial on its first child and reposts the children on both
     * buses; before any click deviceSn is null and nothing matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ParseProtoBufDataBean data) {
        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode> secondLayers = data.getFirstLayerNodes().get(0).getSecondLayerNodes();
        for (int i = 0; i < secondLayers.size(); i++) {
            // Throws NullPointerException if a node lacks the deviceSN key.
            if (secondLayers.get(i).getHashMap().get("deviceSN").equals(deviceSn)) {
                secondLayers.get(i).getThirdLayerNodes().get(0).setDeviceSn(deviceSn);
                EventBus.getDefault().post(secondLayers.get(i).getThirdLayerNodes());
                HermesEventBus.getDefault().post(new RealTimeDeviceDataEvent(secondLayers.get(i).getThirdLayerNodes()));
                break;
            }
        }
    }

    /**
     * Other messages are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean eventBean) {
        if ("updateLocalData".equals(eventBean.getMsg())) {
            setDeviceStatus(mDeviceList);
            refreshDeviceListAdapter();
        } else if ("updateLocalSubgwStatus".equals(eventBean.getMsg())) {
            checkSubGatewayOnlineStatus();
        }
    }

    /**
     * Ignored until the adapter exists; removes only the first entry with that id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DeviceNoExistEvent event) {//设备已不存在
        if (mAdapter != null) {
            for (int i = 0; i < mDeviceList.size(); i++) {
                if (mDeviceList.get(i).getDeviceId() == event.deviceId) {
                    mDeviceList.remove(i);
                    break;
                }
            }
            refreshDeviceListAdapter();
        }
    }

    /**
     * For each entry, builds a ParamsBean for every node, each value parsed as an int, and takes
     * online status from any node with the fixed id; since the loop does not break, the last such
     * node wins.
     */
    private void setDeviceStatus(List<Device> devices) {

        for (Device device : devices
        ) {
            boolean isWifiDevice = DeviceTypeUtils.Companion.isWifiDevice(device);
            List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> deviceLayerNodes;
            if (device.getDeviceType() == DeviceType.INFRARED && device.getDeviceModel() < 0) {
                deviceLayerNodes = DeviceFileUtil.getDeviceLayerNode(device.getValidateCode());
            } else {
                deviceLayerNodes = DeviceFileUtil.getDeviceLayerNode(device.getDeviceSn());
            }
            if (deviceLayerNodes != null && deviceLayerNodes.size() > 0) {
                ArrayList<ParamsBean> list = new ArrayList<>();
                for (int i = 0; i < deviceLayerNodes.size(); i++) {

                    // 设备在线、离线状态
                    if ("026FFF00DE0001".equals(deviceLayerNodes.get(i).getHashMap().get("id"))) {
                        device.setOnlineStatus(Integer.parseInt(Objects.requireNonNull(deviceLayerNodes.get(i).getHashMap().get("value"))));
                    }
                    list.add(new ParamsBean(deviceLayerNodes.get(i).getHashMap().get("id"),
                            Integer.parseInt(deviceLayerNodes.get(i).getHashMap().get("value")),
                            ""));
                }
                // Wi-Fi devices keep their node status; others get status text from
                // DeviceTypeManager and are forced to online status 2 while
                // HomePageFragment.gatewayOnlineStatus is 0.
                if (!isWifiDevice) {
                    device.setDeviceStatus(DeviceTypeManager.getHomeDeviceState(device.getDeviceType(), list));
                    if (HomePageFragment.gatewayOnlineStatus == 0) {
                        device.setOnlineStatus(2);
                    }
                }
            } else {
                // With no nodes the status text is cleared, and non-Wi-Fi entries still follow the
                // gateway-offline rule.
                device.setDeviceStatus("");
                if (HomePageFragment.gatewayOnlineStatus == 0 && !isWifiDevice) {
                    device.setOnlineStatus(2);
                }
            }
        }
    }

    /**
     * Posts one changeSubGatewayOnline message: false as soon as any sub-gateway's status node has
     * value 0, true if none does. Example: serials [a, b] with values 1 and 0 post false once.
     * Sub-gateways with no nodes do not count as offline, and an empty list posts nothing.
     */
    private void checkSubGatewayOnlineStatus() {
        if (subGWSNList != null && subGWSNList.size() > 0) {
            for (String sn : subGWSNList
            ) {
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> deviceLayerNodes = DeviceFileUtil.getDeviceLayerNode(sn);
                if (deviceLayerNodes != null && deviceLayerNodes.size() > 0) {
                    for (int i = 0; i < deviceLayerNodes.size(); i++) {

                        // 设备在线、离线状态
                        if ("026FFF00DE0001".equals(deviceLayerNodes.get(i).getHashMap().get("id"))) {
                            if (Integer.parseInt(Objects.requireNonNull(deviceLayerNodes.get(i).getHashMap().get("value"))) == 0) {
                                EventBus.getDefault().post(new MsgEventBean("changeSubGatewayOnline", false));
                                return;
                            }
                        }
                    }
                }
            }

            EventBus.getDefault().post(new MsgEventBean("changeSubGatewayOnline", true));
        }
    }



    /**
     * Pull-to-refresh is switched off for the drag so vertical moves reorder rather than refresh.
     */
    @Override
    public void onItemLongClick(int position) {
        mParentFragment.smartRefresh.setEnableRefresh(false);

    }

    /**
     * Called at drag end; refresh is re-enabled whether or not the order changed.
     */
    @Override
    public void onSortListener(boolean isReLoadData) {
        mParentFragment.smartRefresh.setEnableRefresh(true);

        //发起排序接口
        if (isReLoadData) {
            // Collects global ids of view-type-0 entries in their new order, so scenario, empty
            // and other rows are left out of the request.
            List<String> gwSn = new ArrayList<>();
            for (int i = 0; i < mDeviceList.size(); i++) {
                if (mDeviceList.get(i).getItemViewType() == 0) {
                    gwSn.add(mDeviceList.get(i).getGlobalId());
                }
            }
            // On success the new order is kept as already shown on screen; on error only a toast
            // appears.
            HomePageService.getInstance().sortDevice(mRoomId, gwSn, new BaseCallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                }

                @Override
                public void onError(Context context, BaseBean baseBean) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_sort_fail));
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (code == 29 || code == 117) {
                        signOutView(msg);
                    } else if (code == 100) {
                        ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                    }
                }
            });
        }
    }

    /**
     * Ignores empty lists and negative positions.
     */
    @Override
    public void onItemClick(int position) {
        if (mDeviceList == null || mDeviceList.isEmpty())
            return;
        if (position < 0)
            return;
        // The device-type -1 entry added for room -1 opens the virtual experience screen.
        if (mDeviceList.get(position).getDeviceType() == -1) {
            start(DeviceVirtualExperienceActivity.class);
        } else {
            Device device = mDeviceList.get(position);
            // Remembered so the ParseProtoBufDataBean handler forwards this device's live data.
            deviceSn = device.getDeviceSn();

            ControlEnterHelper.enterControl(device, mRoomId, subGWSNList, getActivity(), getChildFragmentManager());
        }
    }

    /**
     * Default posting thread; only the first entry with the same serial changes, and the list is
     * redrawn only when one matched.
     */
    @Subscribe
    public void onEditDevice(EditDeviceEvent deviceEvent) {
        if (mDeviceList == null)
            return;
        for (int i = 0; i < mDeviceList.size(); i++) {
            if (deviceEvent.deviceSn != null && deviceEvent.deviceSn.equals(mDeviceList.get(i).getDeviceSn())) {
                // A device moved to another room leaves this page; otherwise only its name is
                // updated.
                if (deviceEvent.roomId != mRoomId) {
                    mDeviceList.remove(i);
                } else {
                    mDeviceList.get(i).setDeviceName(deviceEvent.deviceName);
                }
                refreshDeviceListAdapter();
                break;
            }
        }
    }

    /**
     * Both registrations are undone before super.onDestroy, so no callback reaches the fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        CommonHelper.unregisterOnManagerRefreshCallBack(managerRefreshCallBack);
        super.onDestroy();
    }


}
