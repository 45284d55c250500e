/*
 * Shows the infrared sub-devices under one parent device, passed in as the Intent extra
 * "infraredInfoBean", and opens a control dialog for whichever row is tapped. initView sets up the
 * title bar in one of two modes. Family managers get a more-options sheet and an add button.
 * Everyone else gets a button that toggles the parent's commonStatus. initData builds the list and
 * loads it through KKService; pull-to-refresh and each RefreshDeviceEventMsg load it again.
 * EventBus registration happens in initData and is undone in onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.CustomClickListener;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredDevicesBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetInfraredDevicesCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.KKService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfraredDeviceActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R2.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R2.id.btn_add_device)
    Button btnAddDevice;

    /**
     * Backing list handed to the adapter; responses clear and refill it in place so the adapter
     * keeps seeing the same list object.
     */
    private List<InfraredInfoBean> infraredDevices = new ArrayList<>();
    private ComAdapter<InfraredInfoBean> adapter;
    /**
     * Parent device bean shared by every method here; it is changed by a successful common-status
     * toggle, by rename events and by addChildrenDevice.
     */
    private InfraredInfoBean infraredInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_device;
    }

    @Override
    public void initView() {
        // Later code dereferences this bean without a null check, so the launching Intent must
        // carry it under this key.
        infraredInfoBean = (InfraredInfoBean) getIntent().getSerializableExtra("infraredInfoBean");

        titlebar.setVisiable(R.id.tv_title_back);
        titlebar.setOnclick(id -> {
            if (id == R.id.tv_title_back) {
                finish();
            } else if (id == R.id.tv_title_right) {
                // The tag is non-null only after setCommonUi has run, which happens only for
                // non-managers, so it selects toggle mode over the more-options sheet; the new
                // status flips 0 to (0+1)%2 = 1 and 1 to (1+1)%2 = 0.
                if (titlebar.getView(id).getTag() != null) {
                    setCommonDevice((infraredInfoBean.getCommonStatus() + 1) % 2);
                } else {
                    InfraredMoreDialogFragment infraredMoreDialogFragment = InfraredMoreDialogFragment.newInstance();
                    infraredMoreDialogFragment.initInfrared(this, infraredInfoBean.getKkDeviceType(), infraredInfoBean.getDeviceId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getParentDeviceSn());
                    infraredMoreDialogFragment.setWindowAnimations(R.style.gyu_bottom_dialog_anim2);
                    infraredMoreDialogFragment.setGravity(Gravity.BOTTOM);
                    infraredMoreDialogFragment.show(getSupportFragmentManager(), InfraredMoreDialogFragment.class.getName());
                }

            }
        });
        // Managers see the more icon and the add button; others lose the add button, and
        // setCommonUi tags the right button and draws its icon from the current status.
        if (SHUIKitImpl.getInstance().isFamilyManager()) {
            titlebar.setBackground(R.id.tv_title_right, R.drawable.light_more);
            btnAddDevice.setVisibility(View.VISIBLE);
        } else {
            titlebar.setBackground(R.id.tv_title_right, R.drawable.light_foot);
            btnAddDevice.setVisibility(View.GONE);
            setCommonUi();
        }
        // showLoadingDialog runs synchronously at the start of getInfraredDevicesByPId, so it sees
        // the flag as false; the flag is turned back on before the response arrives.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            setIsNeedShowLoadingDialog(false);
            getInfraredDevicesByPId();
            setIsNeedShowLoadingDialog(true);
        });

    }

    /**
     * The empty-string tag is the toggle-mode marker checked in the title click handler; the icon
     * shows commonStatus 1 with one drawable and any other value with light_foot.
     */
    private void setCommonUi() {
        titlebar.getView(R.id.tv_title_right).setTag("");
        titlebar.setBackground(R.id.tv_title_right, infraredInfoBean.getCommonStatus() == 1 ? R.drawable.window_hlep_occ_nor : R.drawable.light_foot);
    }

    /**
     * The local status and icon change only in onSuccess, after HomeDeviceRefreshEvent is posted;
     * on error or failure the bean keeps its old status and only a toast appears.
     */
    private void setCommonDevice(int commonStatus) {
        DevicesService.getInstance().setCommonDevice(userInfo.getCurrentFamilyId(), infraredInfoBean.getParentDeviceSn(), commonStatus, infraredInfoBean.getAgreementId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                infraredInfoBean.setCommonStatus(commonStatus);
                setCommonUi();
                if (commonStatus == 1) {
                    showToastSuc("已推荐成功");
                } else {
                    showToastSuc("已取消推荐");
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                showToast(baseBean.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                showToast(s);
            }
        });
    }

    @Override
    public void initData() {
        // Reads infraredInfoBean, so initView must have filled it first.
        titlebar.setTitle(infraredInfoBean.getDeviceName());
        smartrefresh.setEnableRefresh(true);
        smartrefresh.setEnableLoadMore(false);

        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // getAdapter assigns the adapter field, so it must run before setAdapter or a null adapter
        // would be set.
        getAdapter();
        rvDevice.setAdapter(adapter);
        getInfraredDevicesByPId();
        // The guard keeps a second initData call from registering twice.
        if (!EventBus.getDefault().isRegistered(InfraredDeviceActivity.this)) {
            EventBus.getDefault().register(InfraredDeviceActivity.this);
        }

    }

    /**
     * Fetches the parent's sub-devices with -1 for two of the filters; closeDialog ends both the
     * loading dialog and any pull-to-refresh on every outcome.
     */
    private void getInfraredDevicesByPId() {
        showLoadingDialog();
        KKService.getInstance().getInfraredDevicesByPId(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getParentDeviceSn(), -1, infraredInfoBean.getDeviceId(), -1, new GetInfraredDevicesCallBack() {
            @Override
            public void onSuccess(InfraredDevicesBean infraredDevicesBean) {
                closeDialog();
                // The list is replaced only when the response holds a non-null list; otherwise the
                // previous rows stay, and the visibility below is decided by them.
                if (infraredDevicesBean != null && infraredDevicesBean.getData() != null && infraredDevicesBean.getData().getList() != null) {
                    infraredDevices.clear();
                    infraredDevices.addAll(infraredDevicesBean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
                if (infraredDevices.size() > 0) {
                    rvDevice.setVisibility(View.VISIBLE);
                    setEmpty(false, 0, null);
                } else {
                    rvDevice.setVisibility(View.GONE);
                    // With no rows, the empty view's action opens the add-device flow, and the
                    // manager flag is passed along with it.
                    setEmpty(true, 5, () -> addChildrenDevice(), SHUIKitImpl.getInstance().isFamilyManager());
                }

            }

            @Override
            public void onError(Context context, InfraredDevicesBean infraredDevicesBean) {
                closeDialog();

                // An error keeps showing any rows already loaded; with none, the empty view's
                // action retries the request and hides itself.
                if (infraredDevices.size() > 0) {
                    rvDevice.setVisibility(View.VISIBLE);
                    setEmpty(false, 0, null);
                } else {
                    setEmpty(true, 0, () -> {
                        getInfraredDevicesByPId();
                        setEmpty(false, 0, null);
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

                // Codes 29 and 117 go to signOutView with the server message, and 100 shows the
                // connection-error string; any other code closes the dialog silently.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(message);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.error_http_connet));
                }
                closeDialog();
            }
        });
    }

    /**
     * unbind in the view binding sets smartrefresh to null, so a response that arrives after that
     * skips finishRefresh.
     */
    private void closeDialog() {
        dismissLoadingDialog();
        if (smartrefresh != null) {
            smartrefresh.finishRefresh();
        }
    }

    private void getAdapter() {
        adapter = new ComAdapter<InfraredInfoBean>(this, R.layout.item_infrared_device, infraredDevices) {

            @Override
            public void convert(ComHolder holder, InfraredInfoBean bean) {
                holder.setText(R.id.tv_device_name, bean.getDeviceName());
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
                // The default list icon stands in both while the picture loads and when it fails.
                ImageLoader.with(mContext).url(bean.getKkPicPath()).placeholder(R.drawable.list_defaulticon).error(R.drawable.list_defaulticon).into(imageView);

                holder.setOnItemClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Clears these flags before the bean reaches a dialog, so the fan dialog's
                        // initData takes its non-home path and works from learnKeys.
                        bean.setDeviceModelStr("");
                        bean.setDeviceMangerEnter(false);
                        bean.setHomeEnter(false);
                        BaseInfraredControlDialogFragment dialogFragment = null;

                        // Types 1 and 2 open the TV box dialog and 8 the fan. Type 5 clears
                        // bindRemoteId and opens the air dialog for remoteType 0, or the
                        // learned-air dialog otherwise. Any other type opens nothing.
                        if (bean.getKkDeviceType() == 1 || bean.getKkDeviceType() == 2) {
                            dialogFragment = InfraredTvBoxDialogFragment.newInstance(bean);
                        } else if (bean.getKkDeviceType() == 5) {
                            bean.setBindRemoteId("");
                            if (bean.getRemoteType() == 0) {
                                dialogFragment = InfraredAirDialogFragment.newInstance(bean);
                            } else {
                                dialogFragment = InfraredStudyAirDialogFragment.newInstance(bean);
                            }
                        } else if (bean.getKkDeviceType() == 8) {
                            dialogFragment = InfraredElectricFanDialogFragment.newInstance(bean);
                        }
                        if (dialogFragment != null) {
                            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getName());
                        }
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
            }
        };
    }

    private void addChildrenDevice() {
        // These changes land on the bean this screen keeps using; its requests and the more-options
        // sheet take the parent SN, which they leave as it is.
        infraredInfoBean.setDeviceSn("");
        infraredInfoBean.setDeviceModelStr("");
        // The add flag and the cleared SN travel to InfraredTypeActivity inside the same bean.
        infraredInfoBean.setAddInfrared(true);
        Intent intent = new Intent(this, InfraredTypeActivity.class);
        intent.putExtra("infraredInfoBean", infraredInfoBean);
        startActivity(intent);
    }

    @OnClick(R2.id.btn_add_device)
    public void onBtnAddDeviceClicked() {
        addChildrenDevice();
    }

    /**
     * 重命名清单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshDeviceEventMsg event) {
        // Every event reloads the list, but the title changes only when the event carries a
        // non-empty name; main-thread delivery lets the handler touch views directly.
        getInfraredDevicesByPId();
        if (!TextUtils.isEmpty(event.getDeviceName())) {
            infraredInfoBean.setDeviceName(event.getDeviceName());
            titlebar.setTitle(infraredInfoBean.getDeviceName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration guard so no events reach a destroyed screen.
        if (EventBus.getDefault().isRegistered(InfraredDeviceActivity.this)) {
            EventBus.getDefault().unregister(InfraredDeviceActivity.this);
        }
    }
}
