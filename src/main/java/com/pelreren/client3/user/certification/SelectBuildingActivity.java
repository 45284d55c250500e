/*
 * Lets the user drill down from a building unit to a floor and then a room within the project
 * named by the projectName and projectCode intent extras, and returns the chosen room to the
 * caller. Three XListViews form cascading panels: the building list stays in place while the floor
 * and room lists slide over it from the right. Each level loads pages of 50 from its own URL
 * through HttpClient.post. A page counter is raised before each request and lowered again on
 * failure. Picking a building clears and reloads the floors, and picking a floor clears and
 * reloads the rooms. The adapters' select indexes tie each panel back to its data list, and
 * tv_tips echoes the current path.
 */
package com.pelreren.client3.user.certification;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.BuildingAdapter;
import com.pelreren.client3.user.model.FloorAdapter;
import com.pelreren.client3.user.model.GetBuildingResult;
import com.pelreren.client3.user.model.GetFloorsResult;
import com.pelreren.client3.user.model.GetHouseResult;
import com.pelreren.client3.user.model.RoomNumAdapter;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.HashMap;
import java.util.List;

public class SelectBuildingActivity extends BaseActivity {

    /**
     * Building list is the base panel; the layer and room lists are animated over it by
     * showAnimator.
     */
    private XListView lv_building_unit;
    private XListView lv_layer;
    private XListView lv_roomnumber;
    private TextView tv_tips;

    private BuildingAdapter buildingAdapter;
    private FloorAdapter floorAdapter;
    private RoomNumAdapter roomNumberAdapter;

    /**
     * The first page's list becomes the adapter's backing list and later pages are appended to it,
     * so clearing these lists in place also empties the matching adapter.
     */
    private List<GetBuildingResult.BuildingModel> buildingsInfo;//单元信息
    private List<GetFloorsResult.GetFloors> layerInfo;//楼层信息
    private List<GetHouseResult.HouseModel> roomNumInfo;//房间信息
    /**
     * True while the matching panel is slid in; set when results arrive and cleared when a drag on
     * a lower list slides the panel out or when the floors are refreshed.
     */
    private boolean isLayerShow;
    private boolean isRoomNumShow;
    /**
     * Each counter holds the last page requested. It is reset to 0 by the refresh methods, raised
     * before a request and lowered on failure, so a retry asks for the same page again.
     */
    private int currentRoomIndex = 0;
    private int currentFloorIndex = 0;
    private int currentBuildingIndex = 0;
    private String projectName;
    private String projectCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_account_select_building);
        findViewById(R.id.ll_tab).setVisibility(View.GONE);
        lv_building_unit = (XListView) findViewById(R.id.lv_building_unit);
        lv_layer = (XListView) findViewById(R.id.lv_layer);
        lv_roomnumber = (XListView) findViewById(R.id.lv_roomnumber);
        tv_tips = (TextView) findViewById(R.id.tv_tips);

        // Only pull-to-load-more is used; the onRefresh callbacks below are empty.
        lv_building_unit.setPullLoadEnable(true);
        lv_building_unit.setPullRefreshEnable(false);
        lv_layer.setPullLoadEnable(true);
        lv_layer.setPullRefreshEnable(false);
        lv_roomnumber.setPullLoadEnable(true);
        lv_roomnumber.setPullRefreshEnable(false);
        lv_building_unit.showLeftTips();
        lv_layer.showLeftTips();
        lv_roomnumber.showLeftTips();

        initXListViewListener();
        initXListViewItemClickListener();
    }


    @Override
    public void initData() {
        setTitle(getString(R.string.dork));
        projectName = getIntent().getStringExtra("projectName");
        projectCode = getIntent().getStringExtra("projectCode");
        // The dialog is closed by stopShow once the first building request succeeds or fails.
        loadingDialog.showDialog();
        // With no adapters yet, the tip shows only the project name.
        showSelectContent();
        initBuildingDataByPageIndex();
    }

    private void initXListViewItemClickListener() {
        lv_building_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted by the header count so that header rows become negative
                // and are rejected in the handler. The title changes on every tap, even one the
                // handler ignores.
                onBuildingUnitClick(position - lv_building_unit.getHeaderViewsCount());
                setTitle(getString(R.string.dksj));
            }
        });
        lv_layer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLayerClick(position - lv_layer.getHeaderViewsCount());
            }
        });
        lv_roomnumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRoomNumClick(position - lv_roomnumber.getHeaderViewsCount());
            }
        });
        // Starting a finger drag on the building list slides any open room and floor panels back
        // out to the building list's width and marks them hidden.
        lv_building_unit.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (lv_roomnumber.getVisibility() == View.VISIBLE && isRoomNumShow) {
                        // On a 1080 px wide display the room panel moves from 576 px (1080 ×
                        // 0.53333336) out to the building list width.
                        showAnimator(lv_roomnumber, getPixel() * 0.53333336f, lv_building_unit.getWidth());
                        isRoomNumShow = false;
                    }
                    if (lv_layer.getVisibility() == View.VISIBLE && isLayerShow) {
                        showAnimator(lv_layer, getPixel() * 0.26666668f, lv_building_unit.getWidth());
                        isLayerShow = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // A drag on the floor list hides only the room panel, leaving the floors open.
        lv_layer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (lv_roomnumber.getVisibility() == View.VISIBLE && isRoomNumShow) {
                        showAnimator(lv_roomnumber, getPixel() * 0.53333336f, lv_building_unit.getWidth());
                        isRoomNumShow = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initXListViewListener() {
        lv_building_unit.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                initBuildingDataByPageIndex();
            }
        });
        lv_layer.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                initFloorDataByPageIndex();
            }
        });
        lv_roomnumber.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                initRoomDataByPageIndex();
            }
        });
    }

    /**
     * 房间号选择处理
     *
     * @param position
     */
    private void onRoomNumClick(int position) {
        // Rejects header rows (negative), the footer row (position equal to count) and taps made
        // before any floor is selected.
        if (position < 0 || position == roomNumberAdapter.getCount()
                || floorAdapter.getSelectIndex() < 0) {
            return;
        }
        roomNumberAdapter.setSelectIndex(position);
        GetHouseResult.HouseModel house = roomNumInfo.get(position);
        GetBuildingResult.BuildingModel buildingName = buildingsInfo.get(buildingAdapter.getSelectIndex());
        GetFloorsResult.GetFloors floor = layerInfo.get(floorAdapter.getSelectIndex());
        Intent intent = new Intent(SelectBuildingActivity.this, SelectHouseActivity.class);
        // A unit other than null or "0" is appended with 单元; for example, short name 3栋 with unit
        // 2 gives 3栋2单元, and unit "0" gives just 3栋.
        if (buildingName.getUnit() != null && !"0".equals(buildingName.getUnit())) {
            intent.putExtra("buildingName", buildingName.getShortName() + buildingName.getUnit() + "单元");
        } else {
            intent.putExtra("buildingName", buildingName.getShortName());
        }
        intent.putExtra("houseName", house.getShortName());
        intent.putExtra("houseCode", house.getCode());
        intent.putExtra("buildingCode", buildingName.getCode());
        intent.putExtra("layerName", floor.getFloor());
        // Result code 0 carries the building, floor and room extras back to the activity that
        // started this one.
        setResult(0, intent);
        finish();
    }

    /**
     * 层级选择处理
     *
     * @param position
     */
    private void onLayerClick(int position) {
        if (position < 0 || position == floorAdapter.getCount()) {
            return;
        }
        // Reloads only for a different floor or when the room panel is hidden, so tapping the
        // current floor while rooms are showing does nothing. The old room highlight is cleared
        // first.
        if (floorAdapter.getSelectIndex() != position || !isRoomNumShow) {
            floorAdapter.setSelectIndex(position);
            if (roomNumberAdapter != null) {
                roomNumberAdapter.setSelectIndex(-1);
            }
            showSelectContent();
            loadingDialog.showDialog();
            refreshRoomList();
        }
    }

    /**
     * 单元选择处理
     *
     * @param position
     */
    private void onBuildingUnitClick(int position) {
        if (position < 0 || position == buildingAdapter.getCount()) {
            return;
        }
        // A new building clears the floor selection (-1), so the tip then shows only the building.
        if (buildingAdapter.getSelectIndex() != position || !isLayerShow) {
            buildingAdapter.setSelectIndex(position);
            if (floorAdapter != null) {
                floorAdapter.setSelectIndex(-1);
            }
            showSelectContent();
            loadingDialog.showDialog();
            refreshFloorList();
        }
    }

    /**
     * 刷新单元列表
     */
    private void refreshBulidingList() {
        // Resetting to 0 makes the next request ask for page 1.
        currentBuildingIndex = 0;
        if (null != buildingsInfo) {
            buildingsInfo.removeAll(buildingsInfo);
            buildingAdapter.notifyDataSetChanged();
        }
        initBuildingDataByPageIndex();
    }

    private void initBuildingDataByPageIndex() {
        // Incremented before sending, so the first call after a reset sends pageNo 1.
        currentBuildingIndex++;
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("pageNo", currentBuildingIndex);
        paramsMap.put("parentCode", projectCode);
        paramsMap.put("pageSize", 50);
        HttpClient.post(UserConfig.GET_BUILDING_URL, paramsMap, new SimpleHttpListener<GetBuildingResult>() {
            @Override
            public void onSucceed(GetBuildingResult result) {
                initGetBuildingResult(result);
            }

            @Override
            public void onFailed(GetBuildingResult result) {
                // Rolls back the page number so the next load-more repeats the failed page.
                currentBuildingIndex--;
                stopShow(lv_building_unit);
            }
        });
    }

    /**
     * 刷新楼层
     */
    private void refreshFloorList() {
        // The room panel is hidden as well, because its rooms belong to the previous building's
        // floors.
        currentFloorIndex = 0;
        //清除之前的楼层信息
        if (null != layerInfo) {
            layerInfo.removeAll(layerInfo);
            floorAdapter.notifyDataSetChanged();
            lv_roomnumber.setVisibility(View.GONE);
            isRoomNumShow = false;
        }
        initFloorDataByPageIndex();
    }

    private void initFloorDataByPageIndex() {
        currentFloorIndex++;
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("pageNo", "" + currentFloorIndex);
        // Needs a selected building; the floor query is keyed by that building's code and unit.
        paramsMap.put("parentCode", buildingsInfo.get(buildingAdapter.getSelectIndex()).getCode());
        paramsMap.put("pageSize", "50");
        paramsMap.put("unit", buildingsInfo.get(buildingAdapter.getSelectIndex()).getUnit());
        HttpClient.post(UserConfig.GET_FLOORS_URL, paramsMap, new SimpleHttpListener<GetFloorsResult>() {
            @Override
            public void onSucceed(GetFloorsResult result) {
                initGetFloorsResult(result);
            }

            @Override
            public void onFailed(GetFloorsResult result) {
                currentFloorIndex--;
                stopShow(lv_layer);
            }
        });
    }

    /**
     * 加载下一页房间号
     */
    private void initRoomDataByPageIndex() {
        currentRoomIndex++;
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("pageNo", "" + currentRoomIndex);
        // Rooms are queried by the selected floor's own building code, floor and unit rather than
        // by the building list's selection.
        paramsMap.put("parentCode", layerInfo.get(floorAdapter.getSelectIndex()).getBuildingCode());
        paramsMap.put("pageSize", "50");
        paramsMap.put("floor", layerInfo.get(floorAdapter.getSelectIndex()).getFloor());
        paramsMap.put("unit", layerInfo.get(floorAdapter.getSelectIndex()).getUnit());
        HttpClient.post(UserConfig.GET_HOUSE_URL, paramsMap, new SimpleHttpListener<GetHouseResult>() {
            @Override
            public void onSucceed(GetHouseResult result) {
                initGetRoomNumResult(result);
            }

            @Override
            public void onFailed(GetHouseResult result) {
                currentRoomIndex--;
                stopShow(lv_roomnumber);
            }
        });
    }

    private void refreshRoomList() {
        currentRoomIndex = 0;
        if (null != roomNumInfo) {
            roomNumInfo.removeAll(roomNumInfo);
            roomNumberAdapter.notifyDataSetChanged();
        }
        initRoomDataByPageIndex();
    }

    private void showSelectContent() {
        // For example, project A, building 3栋 with unit 2 and floor 5 produce 您已选择：A3栋2单元 5层.
        StringBuffer sb = new StringBuffer();
        sb.append("您已选择：" + projectName);

        if (buildingAdapter != null && buildingAdapter.getSelectIndex() > -1) {
            GetBuildingResult.BuildingModel buildingName = buildingsInfo.get(buildingAdapter.getSelectIndex());
            if (buildingName.getUnit() != null && !"0".equals(buildingName.getUnit())) {
                sb.append(buildingName.getShortName() + buildingName.getUnit() + "单元 ");
            } else {
                sb.append(buildingName.getShortName() + " ");
            }
        }

        if (floorAdapter != null && floorAdapter.getSelectIndex() > -1) {
            sb.append(layerInfo.get(floorAdapter.getSelectIndex()).getFloor() + "层 ");
        }

        tv_tips.setText(sb.toString());
    }

    private void showAnimator(final View view, float start, float end) {
        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(view, "translationX", start, end);
        ObjectAnimator alphaAnimator = null;
        // start below end means the panel is moving right, so it fades out; otherwise it fades in.
        // Both moves run together over 300 ms.
        if (start < end) {
            // 透明度1.0~0.0
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        } else {
            // 透明度0.0~1.0
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        }
        AnimatorSet objSet = new AnimatorSet();
        objSet.setDuration(300);
        objSet.playTogether(transXAnimator, alphaAnimator);
        objSet.start();
        view.setEnabled(true);
    }

    private void initGetBuildingResult(GetBuildingResult result) {
        // stopShow runs first so the footer and dialog close whatever the result code is.
        stopShow(lv_building_unit);
        // Only code 10000 fills the list; any other code shows the server's description together
        // with the code.
        if (result.getCode() == 10000) {
            initBulidingAdapter(result);
        } else {
            showToast(result.getDesc(), result.getCode());
        }

    }

    private void initGetFloorsResult(GetFloorsResult result) {
        stopShow(lv_layer);
        if (result.getCode() == 10000) {
            initFloorsAdapter(result);
        } else {
            showToast(result.getDesc(), result.getCode());
        }

    }

    private void initGetRoomNumResult(GetHouseResult result) {
        stopShow(lv_roomnumber);
        if (result.getCode() == 10000) {
            initRoomNumAdapter(result);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void initBulidingAdapter(GetBuildingResult result) {
        // Load-more stays on only when a full page of 50 came back; a page of 37 means no further
        // pages are requested.
        lv_building_unit.setPullLoadEnable(result.getResult() != null && result.getResult().size() >= 50);
        // The building adapter is created once; later pages only extend the same list.
        if (buildingAdapter == null) {
            buildingsInfo = result.getResult();
            buildingAdapter = new BuildingAdapter(this, buildingsInfo);
            lv_building_unit.setAdapter(buildingAdapter);
        } else {
            buildingsInfo.addAll(result.getResult());
            buildingAdapter.notifyDataSetChanged();
        }
    }

    private void initFloorsAdapter(GetFloorsResult result) {
        // A null layerInfo also forces a new adapter, so the list and adapter are always set
        // together.
        if (floorAdapter == null || layerInfo == null) {
            layerInfo = result.getResult();
            floorAdapter = new FloorAdapter(this, layerInfo);
            lv_layer.setAdapter(floorAdapter);
        } else {
            layerInfo.addAll(result.getResult());
            floorAdapter.notifyDataSetChanged();
        }
        // Slides the floor panel in from the building list's edge to its rest position (288 px on
        // a 1080 px display), but only if it is not already shown.
        if (layerInfo != null && !isLayerShow) {
            lv_layer.setVisibility(View.VISIBLE);
            showAnimator(lv_layer, lv_building_unit.getWidth(), getPixel() * 0.26666668f);
            isLayerShow = true;
        }
        lv_layer.setPullLoadEnable(result.getResult() != null && result.getResult().size() >= 50);
    }

    private void initRoomNumAdapter(GetHouseResult result) {
        if (roomNumberAdapter == null) {
            roomNumInfo = result.getResult();
            roomNumberAdapter = new RoomNumAdapter(this, roomNumInfo);
            lv_roomnumber.setAdapter(roomNumberAdapter);
        } else {
            roomNumInfo.addAll(result.getResult());
            roomNumberAdapter.notifyDataSetChanged();
        }
        // Slides the room panel in to 0.53333336 of the display width when it is hidden.
        if (roomNumInfo != null && !isRoomNumShow) {
            lv_roomnumber.setVisibility(View.VISIBLE);
            showAnimator(lv_roomnumber, lv_building_unit.getWidth(), getPixel() * 0.53333336f);
            isRoomNumShow = true;
        }
        lv_roomnumber.setPullLoadEnable(result.getResult() != null && result.getResult().size() >= 50);
    }

    /**
     * Ends the load-more footer and closes the shared loading dialog. Success and failure paths
     * both call it.
     */
    private void stopShow(XListView view) {
        view.stopLoadMore();
        loadingDialog.closeDialog();
    }

    /**
     * Display width in pixels, used as the base for the panels' rest positions.
     */
    private float getPixel() {
        return getWindowManager().getDefaultDisplay().getWidth();
    }
}
