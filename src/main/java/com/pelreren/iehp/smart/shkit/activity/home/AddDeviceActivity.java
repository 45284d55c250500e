/*
 * Shows the catalogue of addable device kinds as two linked lists: a vertical tab list of kinds
 * and a three-column grid of devices. One template request fills both lists with the same kinds.
 * Tapping a tab scrolls the grid to that kind, and dragging the grid moves the tab highlight to
 * the kind at its top, with the shared selectIndex and isDragList fields keeping the two in step.
 * A gateway id is fetched when none is known, and the scan button and the camera permission result
 * lead into the device guide or the capture screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity;
import com.pelreren.iehp.smart.shkit.adapter.AddDeviceListAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DeviceGuideUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.TopLayoutManager;
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean;
import com.pelreren.iehp.smart.shlib.bean.GatewayBean;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceTemplateCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.GatewayService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rl_device)
    RecyclerView rlDevice;
    @BindView(R2.id.et_search)
    TextView etSearch;
    @BindView(R2.id.recyclerTab)
    RecyclerView recyclerTab;
    /**
     * Tab adapter over deviceTemplateBeans; it reads selectIndex while binding to decide which row
     * is highlighted.
     */
    private ComAdapter<DeviceTemplateBean.DataBean.DeviceKindListBean> adapter;
    private List<DeviceTemplateBean.DataBean.DeviceKindListBean> deviceTemplateBeans = new ArrayList<>();
    private AddDeviceListAdapter addDeviceListAdapter;
    /**
     * Holds the same kinds as deviceTemplateBeans, but in a separate list owned by the grid
     * adapter; allDeviceToList refills it.
     */
    private List<DeviceTemplateBean.DataBean.DeviceKindListBean> deviceBeanList = new ArrayList<>();
    /**
     * Index of the highlighted tab, written by tab clicks, the DeviceKind preselection and grid
     * drags.
     */
    private int selectIndex = 0;
    /**
     * Null or 0 means no gateway is known yet, which makes onResume request one.
     */
    private Long gwId = 0L;
    /**
     * True only after the user starts dragging the grid; a tab click clears it so the grid's own
     * smooth scroll does not move the highlight while it passes other kinds.
     */
    private boolean isDragList;
    /**
     * Kind requested by the caller through the DeviceKind extra; the default 0 means no
     * preselection.
     */
    private int deviceKind;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        titlebar.setTitle(getString(R.string.add_device));
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setBackground(R.id.iv_scan, R.mipmap.icon_scan);
        // Back closes the screen; the scan icon hands off to DeviceGuideUtil with -1 as its second
        // argument.
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_scan) {
                DeviceGuideUtil.getInstance(AddDeviceActivity.this).startActivity(AddDeviceActivity.this, -1);
            }
        });

        etSearch.setOnClickListener(onClick -> {
            hideSoftInput();
            Intent intent = new Intent(this, SearchDeviceActivity.class);
            // The cast works because the field is an ArrayList; the search screen gets the kind
            // list as loaded so far, which is empty if the template request has not succeeded.
            intent.putExtra("deviceList", (Serializable) deviceTemplateBeans);
            startActivity(intent);
        });
        // Seeds gwId from the cached user info; onResume falls back to a network lookup when this
        // is null or 0.
        gwId = userInfo.getGatewayId();
    }

    @Override
    public void initData() {
        // Read before the template request so its success callback can preselect the matching tab.
        deviceKind = getIntent().getIntExtra("DeviceKind", 0);
        getSystemDeviceTemplate();
        // The tab adapter wraps deviceTemplateBeans, the list the template success callback adds
        // to before calling adapter.notifyDataSetChanged.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning to this screen retries the lookup until an id
        // other than 0 is stored.
        if (gwId == null || gwId == 0) {
            getGatewayData();
        }
    }

    private void initAdapter() {
        recyclerTab.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComAdapter<DeviceTemplateBean.DataBean.DeviceKindListBean>(AddDeviceActivity.this, R.layout.item_family_manager, deviceTemplateBeans) {
            @Override
            public void convert(ComHolder holder, DeviceTemplateBean.DataBean.DeviceKindListBean deviceKindBean) {
                holder.setText(R.id.tv_home_name, deviceKindBean.getKindName());
                // Both branches set every style because rows are recycled, and a row reused from
                // another position may still carry the highlight.
                if (selectIndex == holder.getAdapterPosition()) {
                    holder.setBackgroundColor(R.id.item_family_manage, getResources().getColor(R.color.dark));
                    holder.setVisiable(R.id.indicate, View.VISIBLE);
                    holder.setTextColor(R.id.tv_home_name, getResources().getColor(R.color.white));
                } else {
                    holder.setBackgroundColor(R.id.item_family_manage, getResources().getColor(R.color.device_bg));
                    holder.setVisiable(R.id.indicate, View.GONE);
                    holder.setTextColor(R.id.tv_home_name, getResources().getColor(R.color.light_dark));
                }
                holder.setOnClickListener(R.id.item_family_manage, view -> {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while a row is
                    // being removed or not yet laid out; such clicks are ignored.
                    if (holder.getAdapterPosition() >= 0) {
                        // Cleared before the smooth scroll so onScrolled ignores the frames it
                        // produces and selectIndex stays on the tapped tab.
                        isDragList = false;
                        selectIndex = holder.getAdapterPosition();
                        rlDevice.smoothScrollToPosition(getItemViewIndex(holder.getAdapterPosition()));
                        // Rebinds every row so the old highlight is cleared and the new one drawn.
                        notifyDataSetChanged();
                    }

                });
            }
        };
        recyclerTab.setAdapter(adapter);
    }

    /**
     * Called from the template success callback once deviceBeanList is filled; span sizes, item
     * clicks and scroll syncing with the tabs are all set up here.
     */
    private void initDeviceAdapter() {
        addDeviceListAdapter = new AddDeviceListAdapter(AddDeviceActivity.this, deviceBeanList);
        // Uses the gateway id from userInfo, which getGatewayData refreshes, rather than the gwId
        // field.
        addDeviceListAdapter.setOnRecyclerViewItemListener(entity -> DeviceGuideUtil.getInstance(AddDeviceActivity.this).enterDeviceGuide(AddDeviceActivity.this, userInfo.getGatewayId(), entity));
        TopLayoutManager layoutManager = new TopLayoutManager(context, 3);
        // Each grid position takes as many of the 3 columns as posSpan returns for it.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return addDeviceListAdapter.posSpan(position);
            }
        });
        rlDevice.setLayoutManager(layoutManager);
        rlDevice.setAdapter(addDeviceListAdapter);

        rlDevice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag turns syncing on; settling or programmatic scrolls leave the
                // flag as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isDragList = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (isDragList) {
                    // The first visible grid position is mapped to a tab index, so the tab of the
                    // kind at the top of the grid becomes the highlighted one.
                    int postion = layoutManager.findFirstVisibleItemPosition();
                    int pos = addDeviceListAdapter.getPosIndex(postion);
                    // Comparing first avoids rebinding the tab list on every scroll frame within
                    // the same kind.
                    if (selectIndex != pos) {
                        selectIndex = pos;
                        adapter.notifyDataSetChanged();
                        // scrollToPosition first brings pos on screen, then moveToMiddle uses the
                        // new visible range to center it.
                        recyclerTab.scrollToPosition(pos);
                        moveToMiddle(recyclerTab, pos);
                    }
                }
            }
        });
    }

    private void getGatewayData() {
        GatewayService.getInstance().getGateway(userInfo.getCurrentFamilyId(), -1L, false, new GetGatewayCallBack() {
            @Override
            public void onSuccess(GatewayBean gatewayBean) {
                // A response without data leaves gwId unchanged, so the next onResume asks again.
                if (gatewayBean.getData() == null) return;
                gwId = gatewayBean.getData().getGatewayId();
                // Writes the id into the shared app user info, then re-reads userInfo so later
                // reads, such as the grid click handler, see it.
                SHUIKitImpl.getInstance().getAppUserInfo().setGatewayId(gwId);
                userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
            }

            @Override
            public void onError(Context context, GatewayBean gatewayBean) {

            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 hand the message to signOutView, code 100 shows the network
                // error text, and any other code is dropped silently.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error));
                }
            }
        });
    }

    private void getSystemDeviceTemplate() {
        // The dialog is dismissed on every callback path, failures included.
        showLoadingDialog();
        DevicesService.getInstance().getSystemDeviceTemplate(new GetDeviceTemplateCallBack() {
            @Override
            public void onSuccess(DeviceTemplateBean deviceTemplateBean) {
                dismissLoadingDialog();
                if (deviceTemplateBean != null) {
                    if (deviceTemplateBean.getData() != null) {
                        // Any missing level in the response leaves both lists empty and the grid
                        // adapter uncreated.
                        if (deviceTemplateBean.getData().getDeviceKindList() != null) {
                            deviceTemplateBeans.addAll(deviceTemplateBean.getData().getDeviceKindList());
                            adapter.notifyDataSetChanged();
                            // The grid list is filled before initDeviceAdapter so the grid adapter
                            // starts out with all kinds.
                            allDeviceToList(deviceTemplateBean.getData().getDeviceKindList());
                            initDeviceAdapter();
                            if (deviceKind > 0) {
                                // The first kind whose getDeviceKind equals the requested one
                                // wins; with no match selectIndex stays 0. Example: requesting
                                // kind 5 when the list holds kinds 3, 5, 7 selects tab 1 and
                                // smooth-scrolls the grid to that kind.
                                for (int i = 0; i < deviceTemplateBean.getData().getDeviceKindList().size(); i++) {
                                    if (deviceKind == deviceTemplateBean.getData().getDeviceKindList().get(i).getDeviceKind()) {
                                        selectIndex = i;
                                        adapter.notifyDataSetChanged();
                                        rlDevice.smoothScrollToPosition(getItemViewIndex(selectIndex));
                                        addDeviceListAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(Context context, DeviceTemplateBean deviceTemplateBean) {
                dismissLoadingDialog();
                // Shows the error bean's message as the service sent it.
                ToastUtils.showToastLong(AddDeviceActivity.this, deviceTemplateBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same code handling as the failure path of getGatewayData.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error));
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // camera permission request
            case 16:
                // An empty grantResults means the request was interrupted; that, like a denial,
                // only shows the permission hint.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, MipcaCaptureActivity.class);
                    // A device type of -1 opens the capture screen for other devices with the
                    // current family id; any other value opens it for cameras, passing that type.
                    if (DeviceGuideUtil.getInstance(this).getDeviceType() == -1) {
                        intent.putExtra("PageType", MipcaCaptureActivity.ADD_OTHER);
                        intent.putExtra("familyId", userInfo.getCurrentFamilyId());
                    } else {
                        intent.putExtra("PageType", MipcaCaptureActivity.ADD_CAMERA);
                        intent.putExtra("deviceType", DeviceGuideUtil.getInstance(this).getDeviceType());
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "请授予应用摄像头权限，否则将影响到该应用的使用体验");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a tab index to the grid position that is passed to smoothScrollToPosition;
     * addDeviceListAdapter exists only after the template request has succeeded.
     */
    private int getItemViewIndex(int position) {
        int index = addDeviceListAdapter.getIndexByPos(position);
        return index;
    }


    /**
     * Replaces rather than appends, so loading the template again would not duplicate kinds in the
     * grid.
     */
    private void allDeviceToList(List<DeviceTemplateBean.DataBean.DeviceKindListBean> deviceKindListBeans) {
        deviceBeanList.clear();
        deviceBeanList.addAll(deviceKindListBeans);
    }

    /**
     * 滚动到最中间位置
     */
    public void moveToMiddle(RecyclerView recyclerView, int pos) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Both casts require a LinearLayoutManager, which recyclerTab has.
        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        //然后区分情况
        int middle = (firstItem + lastItem) / 2;
        // Example: visible rows 2 to 8 give middle 5; for pos 7 skipCount is 2, below the child
        // count, so the list scrolls by the top of child 2. For pos 20 skipCount is 15, past the
        // visible children, so scrollToPosition jumps instead.
        int skipCount = pos - middle;
        // Only the distance matters for the jump test; direction is handled below.
        if (skipCount < 0) {
            skipCount = -skipCount;
        }
        // getChildCount counts only laid-out children, so a target farther than that from the
        // middle cannot be reached through getChildAt.
        if (skipCount >= recyclerView.getChildCount()) {
            //这里这个pos是在adapter数组中的index
            recyclerView.scrollToPosition(pos);
        } else {
            // Above the middle the child's top offset is negated so the list scrolls up; below it
            // the offset is used as it is.
            if (pos < middle) {
                recyclerView.scrollBy(0, -recyclerView.getChildAt(skipCount).getTop());

            } else {
                recyclerView.scrollBy(0, recyclerView.getChildAt(skipCount).getTop());
            }
        }

    }

}
