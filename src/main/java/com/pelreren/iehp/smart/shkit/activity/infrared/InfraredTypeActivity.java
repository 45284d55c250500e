/*
 * Shows the device types available for the infrared device described by the InfraredInfoBean from
 * the intent, and passes the user's choice on to the next screen. initView reads that bean and
 * sets up the list with an adapter backed by deviceTypeListBeans. initData then fetches the types
 * from KKService, appends them to that same list and switches between the list and an empty view.
 * Tapping a type writes its id and name into the shared bean and hands it to either the operator
 * screen or BrandActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.CustomClickListener;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.bean.KkDeviceTypeBean;
import com.pelreren.iehp.smart.shlib.bean.KkDeviceTypeBean.DataBean.DeviceTypeListBean;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceTypeListCallBack;
import com.pelreren.iehp.smart.shlib.service.KKService;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 设备类型界面
 */
public class InfraredTypeActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_type)
    RecyclerView rvType;
    /**
     * Built over deviceTypeListBeans itself, so appending to that list and notifying the adapter
     * is what refreshes the screen.
     */
    private ComAdapter<DeviceTypeListBean> adapter;
    private List<DeviceTypeListBean> deviceTypeListBeans = new ArrayList<>();
    /**
     * Supplies the parent device serial, agreement id and manufacturer id for the request; the
     * click handler fills in the chosen type and name on this same object before passing it on.
     */
    private InfraredInfoBean infraredInfoBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_type;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.img_back);
        titlebar.setTitle(getString(R.string.device_type));
        titlebar.setOnclick(id -> {
            if (id == R.id.img_back) {
                finish();
            }
        });
        // Must be read here before initData runs, because getDeviceTypeList reads three of its
        // fields.
        infraredInfoBean = (InfraredInfoBean) getIntent().getSerializableExtra("infraredInfoBean");
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getAdapter();
        rvType.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getDeviceTypeList();
    }

    //获取设备类型数据
    private void getDeviceTypeList() {
        // Every branch of the callback below dismisses this dialog again.
        showLoadingDialog();
        KKService.getInstance().getDeviceTypeList(infraredInfoBean.getParentDeviceSn(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(),
                new GetDeviceTypeListCallBack() {
                    @Override
                    public void onSuccess(KkDeviceTypeBean data) {
                        dismissLoadingDialog();
                        if (data.getData() != null && data.getData().getDeviceTypeList() != null) {
                            // Appends rather than replaces, so the list only grows across calls; a
                            // null data block or a null list leaves it unchanged.
                            deviceTypeListBeans.addAll(data.getData().getDeviceTypeList());
                            adapter.notifyDataSetChanged();
                        }
                        // Tests the accumulated list, so an empty reply after an earlier
                        // successful one still shows the list.
                        if (deviceTypeListBeans.size() > 0) {
                            rvType.setVisibility(View.VISIBLE);
                            setEmpty(false, 0, null);
                        } else {
                            rvType.setVisibility(View.GONE);
                            // An empty reply shows the empty view with no retry action; only
                            // onError supplies one.
                            setEmpty(true, 5, null);
                        }
                    }

                    @Override
                    public void onError(Context context, KkDeviceTypeBean data) {
                        dismissLoadingDialog();
                        // The retry action sends the request again and hides the empty view, so
                        // another error shows it anew.
                        setEmpty(true, 0, () -> {
                            getDeviceTypeList();
                            setEmpty(false, 0, null);
                        });
                    }

                    @Override
                    public void onFailure(int state, String errorMsg) {
                        // States 29 and 117 pass the message to signOutView, 100 shows a timeout
                        // toast, and any other state only closes the loading dialog, leaving the
                        // list and empty view as they were.
                        if (state == 29 || state == 117) {
                            signOutView(errorMsg);
                        } else if (state == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.request_timeout));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    private void getAdapter() {
        adapter = new ComAdapter<DeviceTypeListBean>(this, R.layout.item_choice_type, deviceTypeListBeans) {
            @Override
            public void convert(ComHolder holder, DeviceTypeListBean deviceTypeListBean) {
                ImageView imageView = holder.itemView.findViewById(R.id.img_device);
                ImageLoader.with(mContext).url(deviceTypeListBean.getKkPicPath()).placeholder(R.drawable.shape_gray_round_6dp).
                        error(R.drawable.shape_gray_round_6dp).into(imageView);
                holder.setText(R.id.tv_device_name, deviceTypeListBean.getDisplayName());
                holder.setOnItemClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // The chosen type id and display name reach the next screen through this
                        // same object.
                        infraredInfoBean.setKkDeviceType(deviceTypeListBean.getDevicetypeId());
                        infraredInfoBean.setDeviceName(deviceTypeListBean.getDisplayName());
                        // 厂商 2 的设备类型 1 先选择运营商
                        if (infraredInfoBean.getManufacturerId() == 2 &&
                                deviceTypeListBean.getDevicetypeId() == 1) {
                            // Only manufacturer 2 with type 1 takes this branch; for example,
                            // manufacturer 2 with type 3, or manufacturer 1 with type 1, opens
                            // BrandActivity instead.
                            InfraredOperatorChoseActivity.start(InfraredTypeActivity.this, infraredInfoBean);
                        } else {
                            Intent intent = new Intent(InfraredTypeActivity.this, BrandActivity.class);
                            // Uses the same extra key that this activity reads its own bean from.
                            intent.putExtra("infraredInfoBean", infraredInfoBean);
                            startActivity(intent);
                        }
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
            }
        };
    }

}
