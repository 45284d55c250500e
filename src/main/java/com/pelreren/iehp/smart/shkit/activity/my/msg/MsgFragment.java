/*
 * Shows one category of messages for the current family as a paged list that supports
 * pull-to-refresh and load-more, and opens a detail screen when a row is tapped. Each fetch asks
 * MessageService for 20 items at the current page, and the callback appends the results to the
 * list the adapter reads, so changing the list and then calling notifyDataSetChanged is what
 * updates the rows. The page counter and the isRefresh flag are set by the refresh listener before
 * each fetch and read when the response arrives. Tapping an alarm message either hands the row to
 * a plugin or fetches camera or sensor details first.
 */
package com.pelreren.iehp.smart.shkit.activity.my.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvito.base.PluginLoadActivity;
import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.camera.AlarmDetailActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceTypeUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailVo;
import com.pelreren.iehp.smart.shlib.bean.MsgListBean;
import com.pelreren.iehp.smart.shlib.callback.GetAlarmInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAllMsgCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.EZOpenService;
import com.pelreren.iehp.smart.shlib.service.MessageService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.videogo.openapi.EZOpenSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MsgFragment extends BaseFragment {
    @BindView(R2.id.rvMsg)
    RecyclerView rvMsg;
    @BindView(R2.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * The adapter is built over this same list instance, so every add or clear here shows on
     * screen once the adapter is notified.
     */
    private ComAdapter<MsgListBean.DataBean> adapter;
    private List<MsgListBean.DataBean> list = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; load-more raises it, refresh resets it to 0,
     * and a failed request lowers it again so the next attempt repeats the same page.
     */
    private int page = 0;
    /**
     * 消息分类 1:告警 2：系统通知
     **/
    private int msgType = -1;


    /**
     * Stores the category in the arguments bundle, which initView reads back; building the
     * fragment any other way leaves no arguments, and requireNonNull in initView then throws.
     */
    public static MsgFragment newInstance(int type) {
        MsgFragment fragment = new MsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("msgType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        msgType = Objects.requireNonNull(this.getArguments()).getInt("msgType");
        // The adapter has to exist before it is attached on the next line.
        getAdapter();
        rvMsg.setAdapter(adapter);
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        smartrefresh.setEnableLoadMore(true);
        smartrefresh.setEnableRefresh(true);
        initListener();
    }

    /**
     * Set by pull-to-refresh so that the next successful response replaces the list instead of
     * appending to it.
     */
    private boolean isRefresh = false;

    /**
     * Requests one page of 20 messages for the current family and category; every outcome ends the
     * refresh and load-more animations, and only success changes the list.
     */
    private void getMessages() {
        MessageService.getInstance().getAllMsg(userInfo.getCurrentFamilyId(), msgType, 20, page, new GetAllMsgCallBack() {
            @Override
            public void onSuccess(MsgListBean bean) {
                // Only a data list whose size is not 20 turns load-more off, because a short page
                // is taken to be the last one. A full page of 20, or a missing body, leaves
                // load-more on.
                if (bean != null && bean.getData() != null && bean.getData().size() != 20) {
                    if (smartrefresh != null) {
                        smartrefresh.setEnableLoadMore(false);
                    }
                } else {
                    if (smartrefresh != null) {
                        smartrefresh.setEnableLoadMore(true);
                    }
                }

                // The old rows are cleared only when the new page has arrived, so they stay on
                // screen while a refresh is in progress.
                if (isRefresh) {
                    isRefresh = false;
                    list.clear();
                }

                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                    smartrefresh.finishRefresh();
                }

                if (bean != null && bean.getData() != null) {
                    list.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                // An empty result hides the list and shows the empty view with argument 7; a
                // non-empty result shows the list again.
                if (list.size() > 0) {
                    if (rvMsg != null) {
                        rvMsg.setVisibility(View.VISIBLE);
                    }
                    setEmpty(false, 0, null);
                } else {
                    if (rvMsg != null) {
                        rvMsg.setVisibility(View.GONE);
                    }
                    setEmpty(true, 7, null);
                }
            }

            @Override
            public void onError(Context cxt, MsgListBean bean) {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                }

                // Undoes the increment made in onLoadMore, so a retry asks for the same page; page
                // 0 is never lowered.
                if (page > 0) {
                    page--;
                }

                // The empty view gets a retry action that fetches the page again and hides itself.
                setEmpty(true, 0, () -> {
                    getMessages();
                    setEmpty(false, 0, null);
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 go to signOutView with the server message, and 100 shows a
                // server-error toast; any other code only stops the animations and rolls back the
                // page.
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(getActivity(), getString(R.string.server_error));
                        break;
                }

                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                }

                if (page > 0) {
                    page--;
                }
            }
        });
    }

    /**
     * Binds each row from createTime, which is expected to hold a day and a time separated by a
     * space, and routes row taps by the fragment's category.
     */
    private void getAdapter() {
        adapter = new ComAdapter<MsgListBean.DataBean>(getActivity(), R.layout.item_msg, list) {
            @Override
            public void convert(ComHolder holder, MsgListBean.DataBean bean) {
                // The top divider is hidden on the first row only.
                holder.setVisiable(R.id.viewtop, holder.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
                String[] timeStr = bean.getCreateTime().split(" ");
                String day = timeStr[0];
                if (DateTimeUtil.isToday(day)) {
                    holder.setText(R.id.tvMsgDay, "今天");
                } else {
                    holder.setText(R.id.tvMsgDay, day);
                }
                // The day header appears only when the row's day differs from the row above it.
                // For example, two consecutive messages from the same day show the header on the
                // first row and hide it on the second.
                if (holder.getAdapterPosition() > 0) {
                    String lastDay = list.get(holder.getAdapterPosition() - 1).getCreateTime().split(" ")[0];
                    if (day.equals(lastDay)) {
                        holder.setVisiable(R.id.llDate, View.GONE);
                    } else {
                        holder.setVisiable(R.id.llDate, View.VISIBLE);
                    }
                } else {
                    holder.setVisiable(R.id.llDate, View.VISIBLE);
                }
                // Keeps hours and minutes from the time part, e.g. "08:15:30" becomes "08:15".
                holder.setText(R.id.tvMsgTime, bean.getCreateTime().split(" ")[1].substring(0, 5));
                holder.setText(R.id.tv_msg_content, bean.getMsgBody());
                holder.setText(R.id.tvMsgTitle, bean.getMsgTitle());
                holder.setVisiable(R.id.ivPoint, bean.isVisible() ? View.VISIBLE : View.GONE);
                holder.setOnClickListener(R.id.ll_item, view -> {
                    if (msgType == 1) {
                        //转向设备, 告警消息
                        String tar = CommonHelper.makeTarget(bean.deviceType, bean.deviceModel, bean.getManufacturerId(), bean.getAgreementId());
                        // When the plugin check accepts the target built from the device type,
                        // model, manufacturer and agreement, the whole bean is passed to the
                        // plugin and no native screen is opened.
                        if (CommonHelper.isPlugin(CommonHelper.getENTER_ID_MSG(), tar, bean)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("GSH_KEY_MSG_BEAN", bean);
                            PluginLoadActivity.startPlugin(getActivity(), CommonHelper.getENTER_ID_MSG(), tar, bundle);
                        } else {
                            if (DeviceTypeUtils.Companion.isCameraDevice(bean.getDeviceType())) {
                                // Camera messages whose id is ONLINE or OFFLINE (case ignored) do
                                // nothing on tap; any other camera message fetches its alarm
                                // detail.
                                if (!bean.getBasMeteId().equalsIgnoreCase("ONLINE") &&
                                        !bean.getBasMeteId().equalsIgnoreCase("OFFLINE")) {
                                    getIPCAlarmInfo(bean);
                                }
                            } else if (DeviceTypeUtils.Companion.isSensorDevice(bean.getDeviceType())) {
                                getDeviceData(bean);
                            }
                        }

                    } else if (msgType == 2) {
                        // Among system notifications, only operate type 13 opens a page, built by
                        // putting the alarm number into the feedback-detail URL.
                        if (bean.getOperateType() == 13) {
                            String url = String.format(ConstantAPI.URL_FEED_BACK_DETAIL, bean.getAlarmNo());
                            SmartHomeH5Activity.actionStart(mContext, url);
                        }
                    }
                });
            }
        };
    }


    @Override
    public void initListener() {
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (rvMsg != null && rvMsg.getVisibility() == View.GONE) {
                    rvMsg.setVisibility(View.VISIBLE);
                }

                // Starts again from the first page; isRefresh makes the response replace the list
                // rather than append to it.
                page = 0;
                isRefresh = true;
                getMessages();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Advances the page before fetching; a failed fetch moves it back.
                page++;
                getMessages();
            }
        });
    }

    @Override
    public void initData() {
        // First load: page is 0 and isRefresh is false, so results are appended to the empty list.
        getMessages();
    }

    /**
     * Resets to page 0 and shows the empty state with argument 7; no request is sent, so the list
     * stays empty until the next refresh or load.
     */
    public void refreshMsg() {
        this.page = 0;
        this.list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (rvMsg != null) {
            rvMsg.setVisibility(View.GONE);
        }
        setEmpty(true, 7, null);
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_msg;
    }

    /**
     * Fetches the alarm detail for the device serial and alarm id, then opens the alarm detail
     * screen with that single alarm. If the response has no data, only the loading dialog is
     * dismissed.
     */
    private void getIPCAlarmInfo(MsgListBean.DataBean bean) {
        showLoadingDialog();
        EZOpenService.getInstance().getIPCAlarmInfo(bean.getDeviceSn(), bean.getAlarmId(), new GetAlarmInfoCallBack() {
            @Override
            public void onSuccess(IPCAlarmDetailVo data) {
                dismissLoadingDialog();
                List<IPCAlarmDetailBean> list = new ArrayList<>();
                if (data.getData() != null) {
                    list.add(data.getData());
                    CameraInfoBean cameraInfoBean = new CameraInfoBean();
                    cameraInfoBean.setMoreFloor(true);
                    cameraInfoBean.setDeviceSerial(bean.getDeviceSn());
                    //通道号
                    cameraInfoBean.setChannelNo(1);
                    cameraInfoBean.setValidateCode(data.getData().getValidateCode());
                    cameraInfoBean.setAccessToken(data.getData().getAccessToken());
                    // The access token from the response is pushed to the SDK only when the SDK
                    // instance exists and the token is non-empty.
                    if (EZOpenSDK.getInstance() != null && !TextUtils.isEmpty(data.getData().getAccessToken())) {
                        EZOpenSDK.getInstance().setAccessToken(data.getData().getAccessToken());
                    }
                    Intent intent = new Intent(getActivity(), AlarmDetailActivity.class);
                    intent.putExtra("ezAlarmInfos", (Serializable) list);
                    intent.putExtra("cameraInfoBean", cameraInfoBean);
                    // Maps the alarm type (case ignored) to 1 for motiondetect, 2 for pir, 3 for
                    // calling and 4 for babycry; any other type adds no alarmType extra.
                    if (data.getData().getAlarmType().equalsIgnoreCase("motiondetect")) {
                        intent.putExtra("alarmType", 1);
                    } else if (data.getData().getAlarmType().equalsIgnoreCase("pir")) {
                        intent.putExtra("alarmType", 2);
                    } else if (data.getData().getAlarmType().equalsIgnoreCase("calling")) {
                        intent.putExtra("alarmType", 3);
                    } else if (data.getData().getAlarmType().equalsIgnoreCase("babycry")) {
                        intent.putExtra("alarmType", 4);
                    }
                    // Position 0 points at the only item in the one-element list passed above.
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Context mContext, IPCAlarmDetailVo data) {
                ToastUtils.showToast(getActivity(), data.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(getActivity(), getString(R.string.server_error));
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Looks up the sensor device and, on success, opens its web page, whose URL is built from the
     * message's own fields and the family permission.
     */
    private void getDeviceData(MsgListBean.DataBean bean) {
        showLoadingDialog();
        // A manufacturer or agreement id of 0 or less is replaced by 1, both here and in the page
        // URL below.
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), bean.getAgreementId() > 0 ? bean.getAgreementId() : 1, bean.getManufacturerId() > 0 ? bean.getManufacturerId() : 1,
                bean.getDeviceId(), new GetDeviceInfoCallBack() {
                    @Override
                    public void onSuccess(DeviceInfo deviceInfo) {
                        dismissLoadingDialog();
                        // Records a device-detail analytics event before the page opens.
                        MobclickAgent.onEvent(getActivity(), "device_xqdevice", "设备_设备详情");
                        SmartHomeH5Activity.actionStart(getActivity(), String.format(ConstantAPI.URL_SENSOR, bean.getDeviceType(), bean.getDeviceId(),
                                bean.getDeviceSn(), userInfo.getCurrentFamilyId(), SHUIKitImpl.getInstance().getFamilyPermission(), (bean.getManufacturerId() > 0 ? bean.getManufacturerId() : 1), bean.getAgreementId() > 0 ? bean.getAgreementId() : 1), true);

                    }

                    @Override
                    public void onError(Context cxt, DeviceInfo deviceInfo) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(getActivity(), deviceInfo.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        switch (code) {
                            case 29:
                            case 117:
                                signOutView(msg);
                                break;
                            case 100:
                                ToastUtils.showToastLong(getActivity(), getString(R.string.server_error));
                                break;
                        }
                        dismissLoadingDialog();
                    }
                });
    }
}
