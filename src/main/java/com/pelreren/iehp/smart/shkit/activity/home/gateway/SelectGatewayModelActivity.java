/*
 * Shows a list of gateway entries for one of four modes passed in the starting Intent, and sends a
 * tapped entry to the follow-up screen for that mode. initView reads the mode, binds the adapter
 * to the shared subGwList and installs the tap handler. initData then sets the title and starts
 * one of three GatewayService queries for the same mode, so it needs selectGatewayType, gatewayId
 * and deviceModel to be read first. Each query callback appends to subGwList and notifies the
 * adapter, so the tap handler's positions index the same data the list shows.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.my.GWCheckUpdateActivity;
import com.pelreren.iehp.smart.shkit.adapter.SelectGatewayModelItemAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean;
import com.pelreren.iehp.smart.shlib.bean.GetFamilySubGwListBean;
import com.pelreren.iehp.smart.shlib.bean.GetOfflineSubGwListBean;
import com.pelreren.iehp.smart.shlib.bean.GetSubGwMdelListBean;
import com.pelreren.iehp.smart.shlib.callback.GetFamilySubGwListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetOfflineSubGwListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSubGwModelListCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.service.GatewayService;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 选择网关或子网关型号
 */


public class SelectGatewayModelActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_modle_name)
    TextView tvModelName;
    @BindView(R2.id.rv_device_list)
    RecyclerView rvDeviceList;
    @BindView(R2.id.tv_empty)
    TextView tv_empty;
    /**
     * Mode values read from the "selectGatewayType" extra. Any other value leaves the title unset,
     * starts no query and makes taps do nothing.
     */
    public static final int MAIN_GATEWAY_LIST_TYPE = 1; //获取主网关列表
    public static final int SUB_GATEWAY_LIST_TYPE = 2; //获取子网关列表
    public static final int OFFLINE_GATEWAY_LIST_TYPE = 3; //离线子网关列表
    public static final int MAIN_GATEWAY_LIST_FIRMWARE_UPDATE_TYPE = 4; //固件更新 主网关列表

    /**
     * Starts as main-gateway mode, which is also the fallback when the extra is missing.
     */
    private int selectGatewayType = MAIN_GATEWAY_LIST_TYPE;
    private SelectGatewayModelItemAdapter selectGatewayModelItemAdapter;

    /**
     * Backing list shared by reference with the adapter, so appends followed by
     * notifyDataSetChanged appear on screen. Nothing in this class clears it; each callback only
     * appends.
     */
    private List<FamilyDeviceListBean.DataBean.GatewayInfoBean> subGwList = new ArrayList<>();
    /**
     * Read from the Intent only in modes 1 and 2; in every other mode it stays 0.
     */
    private long gatewayId;
    /**
     * Sent to the model query as its factoryId argument.
     */
    private int deviceModel;

    /**
     * Passes 0 for both gatewayId and deviceModel, which fits modes 3 and 4 because they never
     * read them.
     */
    public static void actionStart(Activity activity,int selectGatewayType){
        actionStart(activity,selectGatewayType,0L,0);
    }

    /**
     * Puts all three values in as extras that initView reads back under the same keys.
     */
    public static void actionStart(Activity activity,int selectGatewayType,Long gatewayId,int deviceModel){
        Intent intent = new Intent(activity,SelectGatewayModelActivity.class);
        intent.putExtra("selectGatewayType",selectGatewayType);
        intent.putExtra("gatewayId",gatewayId);
        intent.putExtra("deviceModel",deviceModel);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        //标题栏按钮，点击后关闭页面
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                SelectGatewayModelActivity.this.finish();
            }
        });

        // A missing extra falls back to main-gateway mode.
        selectGatewayType = getIntent().getIntExtra("selectGatewayType",MAIN_GATEWAY_LIST_TYPE);
        //rvList
        selectGatewayModelItemAdapter = new SelectGatewayModelItemAdapter(this, R.layout.select_gateway_model_item_view, subGwList);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDeviceList.setAdapter(selectGatewayModelItemAdapter);

        // Branches on the mode again, so the tap action always matches the query that filled the
        // list.
        selectGatewayModelItemAdapter.setOnRecyclerViewItemListener((view, position) -> {

            //选择主网关型号跳转至配置界面
            if(selectGatewayType == MAIN_GATEWAY_LIST_TYPE){
                // Converts the tapped entry into a Device through GsonUtil and passes it with type
                // 0.
                Device device = GsonUtil.modelA2B(subGwList.get(position),Device.class);
                Intent intent = new Intent(SelectGatewayModelActivity.this,GatewayHintActivity.class);
                intent.putExtra("type",0);
                intent.putExtra("device",device);
                startActivity(intent);
            }else //选择子网关型号 进入设备配置界面
                if(selectGatewayType == SUB_GATEWAY_LIST_TYPE){
                // Passes the tapped entry's device type, model, name and intro picture, plus the
                // fixed values 1, 1 and "".
                DeviceHintActivity.start(this,subGwList.get(position).getDeviceType(), subGwList.get(position).getDeviceModel(), 1, 1, subGwList.get(position).getGatewayName(), "", subGwList.get(position).getIntroPic());
            }else //离线子网关列表
                if(selectGatewayType == OFFLINE_GATEWAY_LIST_TYPE){
                // Ignores position: any tap opens the offline screen with subGwFlag true.
                Intent intent = new Intent(SelectGatewayModelActivity.this, GatewayOfflineActivity.class);
                intent.putExtra("subGwFlag", true);
                startActivity(intent);
            }else  //更新网关固件：按所选网关类型传入是否子网关
            if(selectGatewayType == MAIN_GATEWAY_LIST_FIRMWARE_UPDATE_TYPE){
                Intent intent = new Intent(SelectGatewayModelActivity.this, GWCheckUpdateActivity.class);
                // subGwFlag is true only when the entry's device type equals
                // DeviceType.SUBGATEWAY. The "gatewayId" extra carries the entry's device SN, not
                // the gatewayId field.
                intent.putExtra("subGwFlag", subGwList.get(position).getDeviceType()==DeviceType.SUBGATEWAY?true:false);
                intent.putExtra("gatewayId", subGwList.get(position).getDeviceSN());
                startActivity(intent);
            }
        });

        // Only modes 1 and 2 pass these values on to the model query in initData.
        if(selectGatewayType == MAIN_GATEWAY_LIST_TYPE
                ||selectGatewayType==SUB_GATEWAY_LIST_TYPE){
            gatewayId = getIntent().getLongExtra("gatewayId",0);
            deviceModel = getIntent().getIntExtra("deviceModel",0);
        }
    }

    @Override
    public void initData() {

        //设备添加主网关配网
        if(selectGatewayType == MAIN_GATEWAY_LIST_TYPE){
            titlebar.setTitle("选择网关型号");
            // oprType 1 asks for main-gateway models.
            getSupportGWModelList(gatewayId,deviceModel,1);
        }else //设备添加子网关配网
        if(selectGatewayType==SUB_GATEWAY_LIST_TYPE){
            titlebar.setTitle("选择子网关型号");
            // oprType 0 asks for sub-gateway models.
            getSupportGWModelList(gatewayId,deviceModel,0);
        }else //确认网关是  离线子网关列表
        if(selectGatewayType==OFFLINE_GATEWAY_LIST_TYPE){
            titlebar.setTitle("离线网关列表");
            // Modes 3 and 4 never fill the model-name header, so it is hidden.
            tvModelName.setVisibility(View.GONE);
            getOfflineSubGwList();
        }else//更新网关固件：type==4  选择网关进入不同的界面
        if(selectGatewayType == MAIN_GATEWAY_LIST_FIRMWARE_UPDATE_TYPE){
            titlebar.setTitle("固件更新");
            tvModelName.setVisibility(View.GONE);
            getFamilyGWList();
        }
    }

    /**
     * 查询支持的网关型号列表
     * @param oprType 1 主网关，0 子网关
     */
    private void getSupportGWModelList(long gatewayId, int factoryId, int oprType) {
        // Empty data and a failed request end in the same empty state, while onError only shows a
        // toast.
        GatewayService.getInstance().getSupportGWModelList(gatewayId, factoryId, oprType, new GetSubGwModelListCallBack() {
            @Override
            public void onSuccess(GetSubGwMdelListBean getSubGwMdelListBean) {
                //获取网关型号列表成功
                if(getSubGwMdelListBean.getData()!=null
                        &&getSubGwMdelListBean.getData().size()>0){

                    // The header takes its text from the first entry's deviceTypeStr only.
                    tvModelName.setVisibility(View.VISIBLE);
                    rvDeviceList.setVisibility(View.VISIBLE);
                    tvModelName.setText(getSubGwMdelListBean.getData().get(0).getDeviceTypeStr());
                    for (GetSubGwMdelListBean.DataBean subGwBean: getSubGwMdelListBean.getData()) {
                        // Converts each model into the GatewayInfoBean type so the list holds one
                        // type, then stores modelNameDesc in its gatewayName field.
                        FamilyDeviceListBean.DataBean.GatewayInfoBean bean = GsonUtil.modelA2B(subGwBean, FamilyDeviceListBean.DataBean.GatewayInfoBean.class);
                        bean.setGatewayName(subGwBean.getModelNameDesc());
                        subGwList.add(bean);
                    }
                    selectGatewayModelItemAdapter.notifyDataSetChanged();
                    //还有空数据界面的布局设置
                    setEmpty(false,0,null);

                }else {
                    tvModelName.setVisibility(View.GONE);
                    rvDeviceList.setVisibility(View.GONE);
                    // oprType 0 (sub gateway) selects empty-state value 16 and any other value
                    // selects 15.
                    setEmpty(true,oprType==0?16:15,null);
                }
            }

            @Override
            public void onError(Context context, GetSubGwMdelListBean getSubGwMdelListBean) {
                //获取网关型号列表出错
                ToastUtils.showToastLong(SelectGatewayModelActivity.this,getSubGwMdelListBean.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                //获取网关型号列表失败
                tvModelName.setVisibility(View.GONE);
                rvDeviceList.setVisibility(View.GONE);
                // Uses the same empty state as a successful reply with no data.
                setEmpty(true,oprType==0?16:15,null);
            }
        });

    }

    /**
     * 离线子网关列表
     */
    private void getOfflineSubGwList() {
        // Queries by userInfo's gatewayId, not the gatewayId field. A null data list, an error or
        // a failure changes nothing on screen.
        GatewayService.getInstance().getOfflineSubGwList(userInfo.getGatewayId(), new GetOfflineSubGwListCallBack() {
            @Override
            public void onSuccess(GetOfflineSubGwListBean getOfflineSubGwListBean) {

                //获取离线子网关列表成功
                if(getOfflineSubGwListBean.getData()!=null){

                    subGwList.addAll(getOfflineSubGwListBean.getData());
                    selectGatewayModelItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Context context, GetOfflineSubGwListBean getOfflineSubGwListBean) {
                //获取离线子网关列表出错

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                //获取离线子网关列表失败

            }
        });
    }

    /**
     * 列出当前家庭的网关及其子网关
     */
    private void getFamilyGWList() {
        GatewayService.getInstance().getFamilyGWList(userInfo.getCurrentFamilyId(), new GetFamilySubGwListCallBack() {
            @Override
            public void onSuccess(GetFamilySubGwListBean getFamilySubGwListBean) {

                //获取网关列表成功
                if(getFamilySubGwListBean.getData()!=null){

                    // The family's main gateway is added first, so it is always at position 0,
                    // followed by its sub-gateways.
                    subGwList.add(getFamilySubGwListBean.getData());

                    if(getFamilySubGwListBean.getData().getSubGWList()!=null
                            &&getFamilySubGwListBean.getData().getSubGWList().size()>0){

                        subGwList.addAll(getFamilySubGwListBean.getData().getSubGWList());

                    }
                    selectGatewayModelItemAdapter.notifyDataSetChanged();
                }

                // The empty view appears only when nothing was added, including when data is null.
                if(subGwList.isEmpty()){
                    tv_empty.setVisibility(View.VISIBLE);
                }else {
                    tv_empty.setVisibility(View.GONE);
                }
            }

            // Error replies leave the list and the empty view unchanged.
            @Override
            public void onError(Context context, GetFamilySubGwListBean getFamilySubGwListBean) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                //获取网关列表失败
                if(subGwList.isEmpty()){
                    // Shows the empty view on failure only if nothing was loaded earlier.
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Inflated layout that supplies the four views bound to this screen.
        return R.layout.activity_select_gateway_model;
    }
}
