/*
 * Shows the current family's devices as paged tabs: one page per floor plus a gateway page, or a
 * single page when the family has exactly one floor. initView registers with EventBus and sets up
 * the title bar. initData fetches the device list, and its success callback rebuilds titles and
 * mFragments and feeds them to the ViewPager and TabLayout. A RefreshDeviceEventMsg remembers the
 * open page in mCurrentItem and reloads, so the same tab stays selected after a refresh. The
 * EventBus registration is removed in onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.adapter.TabFragmentAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.util.TabLayoutUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyDeviceListCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 设备管理
 */
public class DeviceManagementActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.device_num)
    TextView deviceNum;
    @BindView(R2.id.tab_layout_room)
    TabLayout tabLayoutRoom;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.group)
    Group group;

    /**
     * Created on the first successful load and reused by every later one.
     */
    private TabFragmentAdapter fragmentAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Page to reselect after a reload. It stays 0 until a refresh event records the current page.
     */
    private int mCurrentItem = 0;

    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    @Override
    public void initView() {
        // The isRegistered guard keeps a repeated initView from registering twice, which EventBus
        // refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titlebar.setVisiable(R.id.left);

        // The add button appears only for a family manager whose current family id is above 0, so
        // a user without a family cannot reach AddDeviceActivity from here.
        if (SHUIKitImpl.getInstance().isFamilyManager() && userInfo.getCurrentFamilyId() > 0) {
            titlebar.setVisiable(R.id.add);
        }

        titlebar.setTitle(getString(R.string.device_management));

        titlebar.setOnclick((id -> {
            if (id == R.id.left) {
                finish();
            } else if (id == R.id.add) {
                start(AddDeviceActivity.class);
            }
        }));
    }

    @Override
    public void initData() {
        getFamilyDeviceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshDeviceEventMsg eventMsg) {
        // The page is saved before reloading because the load rebuilds the pages and then restores
        // this index.
        mCurrentItem = viewPager.getCurrentItem();
        initData();
    }

    /**
     * 设备列表
     */
    private void getFamilyDeviceList() {
        // Each of the three callbacks below dismisses the loading dialog, so no outcome leaves it
        // on screen.
        showLoadingDialog();
        DevicesService.getInstance().getFamilyDeviceList(userInfo.getCurrentFamilyId(), new GetFamilyDeviceListCallBack() {
            @Override
            public void onSuccess(FamilyDeviceListBean bean) {
                dismissLoadingDialog();
                //空页面显示
                if (bean.getData().getFamilyDevcieCount() == 0 && bean.getData().getFamilyFloorCount() == 0) {
                    // The empty-page group shows only when both the device count and the floor
                    // count are 0. If either one is nonzero, it is hidden.
                    group.setVisibility(View.VISIBLE);
                } else {
                    group.setVisibility(View.GONE);
                }

                deviceNum.setText(getString(R.string.equipment_al, String.valueOf(bean.getData().getFamilyDevcieCount())));

                // Both lists are cleared before refilling, so a reload replaces the pages instead
                // of appending to them.
                titles.clear();
                mFragments.clear();

                // With exactly one floor, the tab bar is hidden and a single page holds the
                // gateway and that floor's rooms together. Any other floor count, including 0,
                // gets the tabbed layout.
                if (bean.getData().getFamilyFloorCount() == 1) {
                    tabLayoutRoom.setVisibility(View.GONE);

                    mFragments.add(DeviceManagementFragment.newInstance(bean.getData().getGatewayInfo(),
                            bean.getData().getFloors().get(0).getRooms()));

                } else {

                    tabLayoutRoom.setVisibility(View.VISIBLE);

                    // The gateway tab count is the main gateway plus its sub-gateways. No
                    // sub-gateway list gives 1, a list of 2 gives 3, and no gateway at all gives
                    // 0.
                    int gatewayCount = 0;
                    if (bean.getData().getGatewayInfo() != null) {
                        gatewayCount = bean.getData().getGatewayInfo().getSubGWList() == null ? 1 :bean.getData().getGatewayInfo().getSubGWList().size() + 1 ;
                    }
                    titles.add(getString(R.string.title_device, getString(R.string.gateway_manage), gatewayCount));
                    // The first page carries only the gateway, with null rooms. Each floor page
                    // after it carries only rooms, with a null gateway, so titles and mFragments
                    // stay index-aligned.
                    mFragments.add(DeviceManagementFragment.newInstance(bean.getData().getGatewayInfo(), null));

                    for (int i = 0; i < bean.getData().getFloors().size(); i++) {
                        titles.add(getString(R.string.title_device, bean.getData().getFloors().get(i).getFloorName(),
                                bean.getData().getFloors().get(i).getFloorDeviceCount()));
                        mFragments.add(DeviceManagementFragment.newInstance(null, bean.getData().getFloors().get(i).getRooms()));
                    }
                }
                if (fragmentAdapter == null) {
                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragments);
                    // The offscreen limit equals the page count, so every floor page stays alive
                    // while swiping.
                    viewPager.setOffscreenPageLimit(mFragments.size());
                    viewPager.setCurrentItem(0);
                    viewPager.setAdapter(fragmentAdapter);
                    tabLayoutRoom.setupWithViewPager(viewPager);
                    // Custom tab views are applied only when the tab bar is visible, that is, when
                    // the floor count is not exactly one.
                    if (tabLayoutRoom.getVisibility() == View.VISIBLE) {
                        tabLayoutUtil.setTabTextSize(14);
                        tabLayoutUtil.setTabSelectedTextSize(16);
                        tabLayoutUtil.setCustomTabView(DeviceManagementActivity.this, tabLayoutRoom, titles, mCurrentItem);
                    }
                } else {
                    // Later loads notify the existing adapter instead of building a new one, then
                    // restore the saved page rather than page 0.
                    fragmentAdapter.notifyDataSetChanged();
                    viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
                    viewPager.setCurrentItem(mCurrentItem);
                    if (tabLayoutRoom.getVisibility() == View.VISIBLE) {
                        tabLayoutUtil.setTabTextSize(14);
                        tabLayoutUtil.setTabSelectedTextSize(16);
                        tabLayoutUtil.setCustomTabView(DeviceManagementActivity.this, tabLayoutRoom, titles, mCurrentItem);
                    }
                }
            }

            @Override
            public void onError(Context context, FamilyDeviceListBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(DeviceManagementActivity.this, bean.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                // Codes 29 and 117 lead to the sign-out view with the server's reason, and 100
                // shows the network error toast. Any other code shows nothing.
                switch (errorCode) {
                    case 29:
                    case 117:
                        signOutView(reason);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.NETWORK_ERROR));
                        break;
                    default:
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_management;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
