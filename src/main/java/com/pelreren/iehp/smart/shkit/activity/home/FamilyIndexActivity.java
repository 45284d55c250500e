/*
 * Shows a family's environment and security index scores and the sensor list for one floor, with
 * pull-to-refresh, floor switching, type filters and drag-to-reorder. initData picks the starting
 * floor and calls getFamilyIndexSensorData, which loads the scores and sensors from the server in
 * online mode or from the local sensor table offline. mSensorList holds every loaded sensor, and
 * mDatas is the subset shown. The adapter is built on mDatas itself, so every reload, filter and
 * reorder changes that one list in place and then refreshes the view. Dragging an item saves the
 * new order to the server, and an "updatesensor" event reloads the current floor.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.MyItemTouchHelperCallBack;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.StartDragListener;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.adapter.FamilyIndexSensorAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils;
import com.pelreren.iehp.smart.shkit.database.entity.SensorDataSheet;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.statusbar.OsUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.FloorBean;
import com.pelreren.iehp.smart.shlib.bean.FloorListBean;
import com.pelreren.iehp.smart.shlib.bean.FloorStatusBean;
import com.pelreren.iehp.smart.shlib.bean.GetFamilyIndexBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyIndexCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSensorListCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.service.SensorService;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyIndexActivity extends BaseActivity implements StartDragListener, ComAdapter.OnItemClickListener,
        FamilyIndexSensorAdapter.OnItemMoveCompleteListener, OnRefreshListener {
    /**
     * Values compared with Device.getIndexType() by the two filters, and passed as the "indexType"
     * extra to the analysis screen.
     */
    public static final int ENV_INDEX_TYPE = 0;
    public static final int SAFE_INDEX_TYPE = 1;

    @BindView(R2.id.sf_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.iv_back)
    ImageView iv_back;
    @BindView(R2.id.tv_add_device)
    TextView tv_add_device;
    @BindView(R2.id.tv_floor_name)
    TextView tv_floor_name;
    @BindView(R2.id.tv_environment_value)
    TextView tv_environment_value;
    @BindView(R2.id.tv_defence_value)
    TextView tv_defence_value;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R2.id.lottie_env)
    LottieAnimationView lottie_env;
    @BindView(R2.id.lottie_safe)
    LottieAnimationView lottie_safe;
    @BindView(R2.id.tv_lack_device)
    TextView tv_lack_device;

    private PopupWindowUtils mPopupWindowUtils = new PopupWindowUtils();
    /**
     * The list the adapter displays. It is cleared and refilled, never reassigned, because the
     * adapter keeps this same reference from when it was created.
     */
    private List<Device> mDatas = new ArrayList<>();
    /**
     * Every sensor of the current floor as last loaded; the filters rebuild mDatas from it.
     */
    private List<Device> mSensorList = new ArrayList<>();
    /**
     * Devices reported missing by the server, handed to LackIndexDeviceActivity. Only the online
     * load clears or fills it.
     */
    private ArrayList<Device> mMissList = new ArrayList<>();
    private List<FloorBean> mFloorList;
    /**
     * Floor whose sensors are shown. It stays 0 when no floor list was passed, and the online load
     * then skips the request.
     */
    private long mFloorId;
    private FamilyIndexSensorAdapter mAdapter;
    private ItemTouchHelper mHelper;
    /**
     * When true, the next tap on that filter narrows the list to its type; when false, the next
     * tap restores all sensors. onRefresh sets both back to true.
     */
    private boolean isFilterEnv = true;
    private boolean isFilterSafe = true;


    @Override
    public void initView() {
        //设置顶部标题栏距离
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_back.getLayoutParams();
        // Pushes the back button down by the status bar height so it sits below the status bar
        // instead of under it.
        params.topMargin = OsUtil.getStatusBarHeight(this);
        setViewColorStatusBar(false, R.color.gsh_color_FAFAFA);
        setStatusBarPlaceVisible(false);
        // Only pull-to-refresh is used; onRefresh below reloads the same floor.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The floor list is optional. Without it mFloorId stays 0, the floor name is not shown and
        // no floor can be picked.
        FloorListBean floorListBean = (FloorListBean) getIntent().getSerializableExtra("floorListBean");
        if (floorListBean != null) {
            mFloorList = floorListBean.getData().getFloor();
            // The floor switcher is shown only when there is more than one floor to choose from.
            if (mFloorList != null && mFloorList.size() > 1) {
                tv_floor_name.setVisibility(View.VISIBLE);
            }
            if (mFloorList != null && !mFloorList.isEmpty()) {
                int position = 0;
                // Reuses the globally remembered floor position only if it exists in this list.
                // For example, with 3 floors and a stored position of 5, the first floor (index 0)
                // is used.
                if (mFloorList.size() > SHUIKitImpl.getInstance().getCurrentFloorPosition()) {
                    position = SHUIKitImpl.getInstance().getCurrentFloorPosition();
                }
                mFloorId = mFloorList.get(position).getFloorId();
                tv_floor_name.setText(mFloorList.get(position).getFloorName());
            }
        }
        // The dialog opened here is closed by whichever load path finishes: the network callbacks,
        // the mFloorId == 0 early return, or the offline branch.
        showLoadingDialog();
        getFamilyIndexSensorData();
        // The guard keeps the activity from registering twice with EventBus; onDestroy unregisters
        // it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 获取家庭安防和环境指数
     */
    private void getFamilyIndex() {
        // Fetches the scores for the whole current family, not per floor, so switching floors
        // reloads them unchanged.
        SensorService.getInstance().getFamilyIndex(userInfo.getCurrentFamilyId(), new GetFamilyIndexCallBack() {
            @Override
            public void onSuccess(GetFamilyIndexBean result) {
                setFamilyIndex(result);
            }

            @Override
            public void onError(Context mContext, GetFamilyIndexBean result) {
                // Even on error the returned bean is still rendered. If it carries no data, both
                // values fall back to "0".
                ToastUtils.showToastLong(FamilyIndexActivity.this, getString(R.string.server_connection_failure));
                setFamilyIndex(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 100 shows the generic failure prompt, while codes 29 and 117 go through
                // signOutView. The server message is then toasted for every code, and both values
                // are reset to "0".
                switch (code) {
                    case 100:
                        ToastUtils.showToastLong(FamilyIndexActivity.this, getString(R.string.failure_prompt));
                        break;
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                }
                ToastUtils.showToastLong(FamilyIndexActivity.this, msg);
                setFamilyIndex(null);
            }
        });
    }

    private void setFamilyIndex(GetFamilyIndexBean result) {
        // A null result or missing data shows "0" for both values and leaves the text colours
        // unchanged.
        if (result == null || result.getData() == null) {
            tv_environment_value.setText("0");
            tv_defence_value.setText("0");
            return;
        }
        GetFamilyIndexBean.DataBean dataBean = result.getData();
        if (dataBean != null) {
            // An alarm takes priority over the score: its tip and colour are shown instead.
            // Colours arrive as hex digits without '#', so "FF0000" is parsed as "#FF0000".
            if(dataBean.getEnvAlarm()!=null){
                tv_environment_value.setText(dataBean.getEnvAlarm().getTip());
                tv_environment_value.setTextColor(Color.parseColor("#"+dataBean.getEnvAlarm().getColor()));
            }else{
                tv_environment_value.setText(dataBean.getEnvScore());
                tv_environment_value.setTextColor(Color.parseColor("#" + dataBean.getEnvColor()));
            }
            if(dataBean.getSecurityAlarm()!=null){
                tv_defence_value.setText(dataBean.getSecurityAlarm().getTip());
                tv_defence_value.setTextColor(Color.parseColor("#"+dataBean.getSecurityAlarm().getColor()));
            }else{
                tv_defence_value.setText(dataBean.getSecurityScore());
                tv_defence_value.setTextColor(Color.parseColor("#" + dataBean.getSecurityColor()));
            }
        }
    }

    /**
     * A refresh clears both filters, because the reload refills mDatas with every sensor.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isFilterEnv = true;
        isFilterSafe = true;
        getFamilyIndexSensorData();
    }

    private void getFamilyIndexSensorData() {
        //获取家庭安防和环境指数
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getFamilyIndex();
            getFamilyIndexSensorFromNet();
        } else {
            dismissLoadingDialog();
            smartRefresh.finishRefresh();
            setFamilyIndex(null);
            getFamilyIndexSensorFromCache();
        }
    }

    private void getFamilyIndexSensorFromNet() {
        // No floor is selected, so the spinners are closed and the shown list is left as it was.
        if (mFloorId == 0) {
            dismissLoadingDialog();
            smartRefresh.finishRefresh();
            return;
        }
        SensorService.getInstance().getFamilyIndexSensorV2(userInfo.getCurrentFamilyId(),
                mFloorId, 2, new GetSensorListCallBack() {
                    @Override
                    public void onSuccess(FloorStatusBean result) {
                        // A null result or null data leaves all three lists untouched, but the
                        // view is still refreshed below.
                        if(result!=null && result.getData()!=null){
                            mDatas.clear();
                            mSensorList.clear();
                            mMissList.clear();
                            if(result.getData().getSensorList()!=null){
                                mSensorList.addAll(result.getData().getSensorList());
                                mDatas.addAll(result.getData().getSensorList());
                                // The "missing devices" link appears only when the sensor list is
                                // present and the missing list is non-empty.
                                if(result.getData().getMissingList()!=null && !result.getData().getMissingList().isEmpty()){
                                    mMissList.addAll(result.getData().getMissingList());
                                    tv_lack_device.setVisibility(View.VISIBLE);
                                    String tip = result.getData().getTip();
                                    // Line breaks in the tip become <br/> so that Html.fromHtml
                                    // keeps them inside the underlined link text.
                                    if (!TextUtils.isEmpty(tip) &&tip.contains("\n")){
                                        tip = tip.replace("\n","<br/>");
                                    }
                                    tv_lack_device.setText(Html.fromHtml("<u>"+tip+"</u>"));
                                }else{
                                    tv_lack_device.setVisibility(View.GONE);
                                }
                            }else{
                                tv_lack_device.setVisibility(View.GONE);
                            }
                        }
                        setFamilyIndexSensor();
                        dismissLoadingDialog();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Context mContext, FloorStatusBean result) {
                        // Unlike onFailure, this path shows the message from the returned bean and
                        // keeps the current list.
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(mContext, result.getMsg());
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Same code handling as getFamilyIndex, except that no extra message toast
                        // is shown and the list is kept.
                        switch (code) {
                            case 100:
                                ToastUtils.showToastLong(FamilyIndexActivity.this, getString(R.string.failure_prompt));
                                break;
                            case 29:
                            case 117:
                                signOutView(msg);
                                break;
                        }
                        dismissLoadingDialog();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    private void getFamilyIndexSensorFromCache() {
        // Rebuilds Device objects for the current floor from rows saved in the local database.
        List<SensorDataSheet> sensorDataSheets = DaoUtils.getSensorInstance(this).queryFloorSensor(mFloorId);
        if (sensorDataSheets != null && sensorDataSheets.size() > 0) {
            List<Device> sensorList = new ArrayList<>();
            for (SensorDataSheet item : sensorDataSheets) {
                String deviceSn = item.getDeviceSn();
                // For model -2 serials that contain an underscore, the part before the first
                // underscore is used for the local attribute lookup. For example, "ABC_1" is
                // looked up as "ABC". The device itself keeps the full serial.
                if (item.getDeviceSn().contains("_") && item.getDeviceModel() == -2) {
                    deviceSn = item.getDeviceSn().split("_")[0];
                }
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodes = DeviceFileUtil.getDeviceLayerNode(deviceSn);
                Device device = new Device();
                device.setDeviceId(item.getDeviceId());
                device.setDeviceType(item.getDeviceType());
                device.setDeviceSn(item.getDeviceSn());
                device.setDeviceName(item.getDeviceName());
                device.setFamilyId(item.getFamilyId());
                device.setFloorName(item.getFloorName());
                device.setRoomId(item.getRoomId());
                device.setRoomName(item.getRoomName());
                device.setDeviceModel(item.getDeviceModel());
                device.setIndexType(item.getIndexType());
                Gson gson = new Gson();
                // The attribute list is stored as a JSON array string and read back as
                // AttributeBean[].
                AttributeBean[] attributeBeans = gson.fromJson(item.getAttributeList(), AttributeBean[].class);
                List<AttributeBean> attributeBeanList = new ArrayList<>();
                // An attribute is kept only when a local node has a matching "id". Its last value
                // is set from that node's "value", parsed as an integer. If no nodes are found,
                // the device gets no attribute list at all.
                for (AttributeBean attributeBean : attributeBeans) {
                    if (thirdLayerNodes != null) {
                        for (ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode thirdLayerNode : thirdLayerNodes) {
                            String id = thirdLayerNode.getHashMap().get("id").toString();
                            String value = thirdLayerNode.getHashMap().get("value").toString();
                            if (id.equals(attributeBean.getBasMeteId())) {
                                attributeBean.setLastValue(Integer.valueOf(value));
                                attributeBeanList.add(attributeBean);
                            }
                        }
                        device.setAttributeList(attributeBeanList);
                    }
                }
                sensorList.add(device);
            }
            mDatas.clear();
            mSensorList.clear();
            mSensorList.addAll(sensorList);
            mDatas.addAll(sensorList);
            setFamilyIndexSensor();
        } else {
            mDatas.clear();
            mSensorList.clear();
            setFamilyIndexSensor();
        }
    }

    private void setFamilyIndexSensor() {
        // With nothing to show, the "no data" view replaces the list. If this happens on the first
        // load, the adapter and drag helper stay uncreated until a later load has sensors.
        if (mDatas == null || mDatas.isEmpty()) {
            rv_list.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
            return;
        }
        rv_list.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        // The adapter and ItemTouchHelper are created once and bound to mDatas. Later calls only
        // notify it, because mDatas is modified in place.
        if (mAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_list.setLayoutManager(layoutManager);
            mAdapter = new FamilyIndexSensorAdapter(this, R.layout.item_family_index_sensor, mDatas, this);
            rv_list.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            // Drag support comes from MyItemTouchHelperCallBack. onStartDrag uses this helper, and
            // onItemMoveComplete then saves the order.
            mHelper = new ItemTouchHelper(new MyItemTouchHelperCallBack(mAdapter));
            mHelper.attachToRecyclerView(rv_list);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_index;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called through the adapter, so mHelper already exists whenever this runs.
        mHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMoveComplete() {
        saveSort();
    }

    /**
     * 保存排序信息
     */
    private void saveSort() {
        showLoadingDialog();
        List<String> deviceSnList = new ArrayList<>();
        // The saved order is the current order of mDatas. While a filter is active, only the
        // filtered sensors are sent.
        for (int i = 0; i < mDatas.size(); i++) {
            deviceSnList.add(mDatas.get(i).getDeviceSn());
        }
        SensorService.getInstance().setSensorRank(userInfo.getCurrentFamilyId(), mFloorId, deviceSnList, new BaseCallBack() {

            @Override
            public void onSuccess(BaseBean result) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context mContext, BaseBean result) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                // Success and error only close the dialog. Failure uses the same code handling as
                // the other requests.
                switch (i) {
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.failure_prompt));
                        break;
                    case 29:
                    case 117:
                        signOutView(s);
                        break;
                }

                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Entries with device id 0 do not open a detail page.
        if (mDatas.get(position).getDeviceId() == 0) {
            return;
        }
        // The detail page is a web page, so it is blocked in offline mode with a toast.
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            showToast("离线模式无法查看详情");
            return;
        }
        MobclickAgent.onEvent(this, "device_xqdevice", "设备_设备详情");
        Device device = mDatas.get(position);
        // Fills the URL_SENSOR format with type, id, serial, family id, family permission,
        // manufacturer id and agreement id. A manufacturer or agreement id of 0 is sent as 1.
        String url = String.format(ConstantAPI.URL_SENSOR,
                device.getDeviceType(), device.getDeviceId(), device.getDeviceSn(), userInfo.getCurrentFamilyId(),
                SHUIKitImpl.getInstance().getFamilyPermission(),
                device.getManufacturerId() == 0 ? 1 : device.getManufacturerId(), device.getAgreementId() == 0 ? 1 : device.getAgreementId());
        SmartHomeH5Activity.actionStart(this, url, true);
    }

    @OnClick(R2.id.tv_floor_name)
    public void onSwitchFloorClicked() {
        // Without a floor list there is nothing to choose from, so the tap is ignored.
        if (mFloorList == null)
            return;
        mPopupWindowUtils.showNewFloorList(tv_floor_name, FamilyIndexActivity.this, new ComAdapter<FloorBean>(FamilyIndexActivity.this, R.layout.item_floor_choose, mFloorList) {
            @Override
            public void convert(ComHolder holder, FloorBean headBean) {
                holder.setText(R.id.tv_floor_name, headBean.getFloorName());
                // A divider is drawn under every row except the last.
                if (holder.getAdapterPosition() != mFloorList.size() - 1) {
                    holder.setVisiable(R.id.view_line, View.VISIBLE);
                } else {
                    holder.setVisiable(R.id.view_line, View.INVISIBLE);
                }
                // The current floor is highlighted and shows a check mark.
                if (headBean.getFloorId() == mFloorId) {
                    holder.setTextColor(R.id.tv_floor_name, getResources().getColor(R.color.gsh_color_4DB19A));
                    holder.setVisiable(R.id.iv_check, View.VISIBLE);
                } else {
                    holder.setTextColor(R.id.tv_floor_name, getResources().getColor(R.color.gsh_color_333333));
                    holder.setVisiable(R.id.iv_check, View.GONE);
                }
                holder.setOnItemClickListener(v -> {
                    mPopupWindowUtils.dismissPopupWindow();
                    // Choosing the floor already shown only closes the popup. Any other floor
                    // becomes mFloorId and is reloaded; the filter flags are not reset.
                    if (headBean.getFloorId() == mFloorId)
                        return;
                    mFloorId = headBean.getFloorId();
                    tv_floor_name.setText(headBean.getFloorName());
                    getFamilyIndexSensorData();
                });
            }
        });
    }

    @OnClick(R2.id.rl_env)
    public void onFilterEnvDeviceClick() {
        // The two filters share mDatas and each rebuilds it from mSensorList, so they replace each
        // other rather than combine. For example, with both flags true, tapping environment shows
        // only type-0 sensors and sets isFilterEnv false. Tapping environment again shows all
        // sensors and sets it back to true.
        mDatas.clear();
        if (isFilterEnv) {
            for (int i = 0; i < mSensorList.size(); i++) {
                if (mSensorList.get(i).getIndexType() == ENV_INDEX_TYPE)
                    mDatas.add(mSensorList.get(i));
            }
        } else {
            mDatas.addAll(mSensorList);
        }
        isFilterEnv = !isFilterEnv;
        setFamilyIndexSensor();
        lottie_env.setAnimation("gsh_family_index_filter.json");
        lottie_env.playAnimation();
    }

    @OnClick(R2.id.rl_safe)
    public void onFilterSafeDeviceClick() {
        // Same toggle as the environment filter, but it keeps sensors of SAFE_INDEX_TYPE.
        mDatas.clear();
        if (isFilterSafe) {
            for (int i = 0; i < mSensorList.size(); i++) {
                if (mSensorList.get(i).getIndexType() == SAFE_INDEX_TYPE)
                    mDatas.add(mSensorList.get(i));
            }
        } else {
            mDatas.addAll(mSensorList);
        }
        isFilterSafe = !isFilterSafe;
        setFamilyIndexSensor();
        lottie_safe.setAnimation("gsh_family_index_filter.json");
        lottie_safe.playAnimation();
    }

    @OnClick(R2.id.ll_environment_analysis)
    public void onEnvAnalysisClick() {
        Intent intent = new Intent(this, FamilyIndexAnalysisActivity.class);
        // The analysis screen reads which index to show from the "indexType" extra.
        intent.putExtra("indexType",ENV_INDEX_TYPE);
        startActivity(intent);
    }

    @OnClick(R2.id.ll_defence_analysis)
    public void onSafeAnalysisClick() {
        Intent intent = new Intent(this, FamilyIndexAnalysisActivity.class);
        intent.putExtra("indexType",SAFE_INDEX_TYPE);
        startActivity(intent);
    }

    @OnClick(R2.id.tv_lack_device)
    public void onLackDeviceClick() {
        Intent intent = new Intent(this, LackIndexDeviceActivity.class);
        // Sends the missing devices from the last online load; an offline load leaves this list as
        // it was.
        intent.putExtra("missList", mMissList);
        startActivity(intent);
    }

    @OnClick(R2.id.iv_back)
    public void onFinishClick() {
        finish();
    }

    /**
     * Runs on the main thread, so the reload can touch views directly. It reuses the current floor
     * and leaves the filter flags as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean eventBean) {
        if (eventBean.getMsg().equals("updatesensor")) {
            getFamilyIndexSensorData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so events stop reaching a destroyed activity; the guard matches the one in
        // initData.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
