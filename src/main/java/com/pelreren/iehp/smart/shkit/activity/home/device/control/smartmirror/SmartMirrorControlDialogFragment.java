/*
 * Hosts the smart mirror control dialog, a tabbed pager with four child pages: scene, air
 * conditioner, fresh air and floor heating. initData creates the pages in the same order as their
 * titles, builds the pager, and fetches device data; the callback pushes the device to every page.
 * syncUi filters incoming attribute nodes to the ids of the three appliance groups and
 * rebroadcasts each one as a REALTIME event that the pages subscribe to. A REQUEST event triggers
 * a fresh fetch, and a "updatedevicename" message updates the header name.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import com.pelreren.iehp.smart.shkit.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.BaseControlDialogFragment;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshSmartMirrorEvent;
import com.pelreren.iehp.smart.shkit.fragments.MyFragmentPageTitlePagerAdapter;
import com.pelreren.iehp.smart.shkit.util.MapUtil;
import com.pelreren.iehp.smart.shkit.util.TabLayoutUtil;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.util.DeviceAttributeUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartMirrorControlDialogFragment extends BaseControlDialogFragment {

    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    /**
     * Index of the selected tab. It is restored whenever the pager is set up again.
     */
    private int mCurrentItem = 0;

    private MyFragmentPageTitlePagerAdapter mPagerAdapter;

    private SmartMirrorSceneFragment sceneFragment;
    private SmartMirrorAirFragment airFragment;
    private SmartMirrorFloorHeatingFragment heatingFragment;
    private SmartMirrorNewWindFragment newWindFragment;


    /**
     * Fragments and titles pair by index. Both lists must be filled in the same order: scene
     * panel, air conditioner, fresh air, floor heating.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Stores the DeviceParam in the arguments as a Serializable under the key "deviceParam".
     */
    public static SmartMirrorControlDialogFragment newInstance(DeviceParam deviceParam) {

        SmartMirrorControlDialogFragment airControlDialogFragment = new SmartMirrorControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceParam", deviceParam);
        airControlDialogFragment.setArguments(bundle);
        return airControlDialogFragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_smart_mirror_control;
    }

    @Override
    public void initView() {
        super.initView();
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The titles read scene panel, air conditioner, fresh air and floor heating. They line up
        // with the fragment order in initSonFragment.
        this.mTitles.add("场景面板");
        this.mTitles.add("空调");
        this.mTitles.add("新风");
        this.mTitles.add("地暖");


        // The pages must exist before the adapter is built, and before the data callback calls
        // setDeviceInfo on them.
        initSonFragment();
        setTabLayoutAndViewPager();

        getDeviceData(onDataCallbackListener);

    }

    private void initSonFragment() {
        sceneFragment = SmartMirrorSceneFragment.newInstance();
        mFragments.add(sceneFragment);
        airFragment = SmartMirrorAirFragment.newInstance();
        mFragments.add(airFragment);
        newWindFragment = SmartMirrorNewWindFragment.newInstance();
        mFragments.add(newWindFragment);
        heatingFragment = SmartMirrorFloorHeatingFragment.newInstance();
        mFragments.add(heatingFragment);
    }

    /**
     * 设置tablayout和viewpager
     */
    private void setTabLayoutAndViewPager() {
        //viewpager与fragment建立关系
        if (!isAdded()) {
            // If the dialog is not attached there is no child fragment manager to use, so no pages
            // are built.
            return;
        }
        // The first call wires the tabs to the pager and creates the adapter. Later calls only
        // hand the current lists to the existing adapter.
        if (mPagerAdapter == null) {
            tabLayout.setupWithViewPager(viewPager);
            mPagerAdapter = new MyFragmentPageTitlePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
            viewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyChangeWithTitlesAndFragments(mTitles, mFragments);
        }
        // With the limit equal to the page count (four), no page is destroyed when off screen.
        // Every page therefore keeps its views for setDeviceInfo and realtime events.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(mCurrentItem);
        tabLayoutUtil.setTabTextSize(13);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setShowUnderline(false);
        tabLayoutUtil.setCustomTabView(activity, tabLayout, mTitles, mCurrentItem);

        // The pager listener keeps mCurrentItem in step with swipes and tab taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean bean) {
        // The message is split on colons and the text after the first one becomes the name. For
        // example "updatedevicename:Bathroom" gives "Bathroom". A message with no colon throws
        // ArrayIndexOutOfBoundsException.
        if (bean.getMsg().contains("updatedevicename")) {
            deviceName.setText(bean.getMsg().split(":")[1]);
        }
    }

    private OnDataCallbackListener onDataCallbackListener = new OnDataCallbackListener() {
        @Override
        public void onDeviceDataCallback(Device device) {
            // The fetched device takes its online status from the launch parameter, because the
            // pages derive their online state from this field.
            device.setOnlineStatus(deviceParam.getOnlineStatus());
            // A non-empty title list means initData has run, so all four page fields have been
            // created.
            if (!mTitles.isEmpty()) {
                sceneFragment.setDeviceInfo(device);
                airFragment.setDeviceInfo(device);
                newWindFragment.setDeviceInfo(device);
                heatingFragment.setDeviceInfo(device);
            }
        }
    };

    /**
     * Attribute-id maps for the three appliance groups. syncUi checks their values, not their
     * keys, against each node's id.
     */
    private Map<String, String> airList = MapUtil.CalssToMap(new DeviceAttributeUtil.SmartMirror.AirBaseMeteId());

    private Map<String, String> heatingList = MapUtil.CalssToMap(new DeviceAttributeUtil.SmartMirror.HeatingBaseMeteId());

    private Map<String, String> newWindList = MapUtil.CalssToMap(new DeviceAttributeUtil.SmartMirror.NewWindBaseMeteId());



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshSmartMirrorEvent event) {
        // Only REQUEST triggers a refetch. The REALTIME events posted by syncUi are ignored here,
        // so rebroadcasting them starts no loop.
        if (event.getType() == RefreshSmartMirrorEvent.REQUEST) {
            getDeviceData(onDataCallbackListener);
        }
    }

    @Override
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> list) {
        // Nodes whose id belongs to none of the three maps are skipped, which includes nodes with
        // no id at all.
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getHashMap().get("id");
            if (airList.containsValue(id) || heatingList.containsValue(id)
                    || newWindList.containsValue(id)) {
                // A matching node needs a numeric "value". A missing value throws
                // NullPointerException and non-numeric text throws NumberFormatException, which
                // stops the rest of the list.
                int value = Integer.parseInt(Objects.requireNonNull(list.get(i).getHashMap().get("value")));
                // The pages match the posted id against the attributes they handle, so one event
                // can update a single control on one page.
                EventBus.getDefault().post(new RefreshSmartMirrorEvent(RefreshSmartMirrorEvent.REALTIME, id,value));
            }
        }
    }


}
