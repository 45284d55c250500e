/*
 * Shows one gateway's details and lets the user add, rename, delete, reboot, replace or update it,
 * in either an add mode or a detail mode chosen by the intent's addGateway extra (true when
 * absent). initView reads the intent extras, decides which controls are visible, and starts
 * GatewayService lookups; each callback dismisses the loading dialog and either fills views or
 * reports the error. The title bar's save text and the bound buttons each start one request, and
 * success paths post EventBus events so other screens refresh. After calls that change the stored
 * gateway id, the userInfo field is re-read from SHUIKitImpl, so later requests use the new value.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.my.GWCheckUpdateActivity;
import com.pelreren.iehp.smart.shkit.activity.my.setting.SettingActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.UpdateScanDeviceEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeleteMainGateWayEvent;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceRequestDispatcher;
import com.pelreren.iehp.smart.shkit.util.DeviceResetUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AccessCodeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.GatewayBean;
import com.pelreren.iehp.smart.shlib.bean.GetGatewayUpdateMsgBean;
import com.pelreren.iehp.smart.shlib.callback.AccessCodeCallBack;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayUpdatemsgCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.GatewayService;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe :网关信息界面
 */

public class GatewayInfoActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from R2 ids; they are usable from initView onward.
     */
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.et_device)
    EditText etDevice;
    @BindView(R2.id.tv_factory)
    TextView tvFactory;
    @BindView(R2.id.tv_clause)
    TextView tvClause;
    @BindView(R2.id.tv_sn)
    TextView tvSn;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_ip_addr)
    TextView tvIpAddr;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.gateway_restart)
    TextView gatewayRestart;
    @BindView(R2.id.tv_replace)
    TextView tvReplace;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.rl_update)
    RelativeLayout rl_update;
    @BindView(R2.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R2.id.tv_gwVersion)
    TextView tv_gwVersion;
    @BindView(R2.id.tv_hardwareVersion)
    TextView tv_hardwareVersion;

    /**
     * Add mode when true, which is also the default when the intent lacks the extra; it decides
     * both the layout and whether saving calls addGateway or setGatewayData.
     */
    private boolean addGateway;
    /**
     * Gateway id from the intent, 0 when absent; used to look up details for a main gateway, sent
     * when adding and saving, and passed to replaceGateway as the new gateway.
     */
    private long gatewayId = 0;
    /**
     * Read only by deleteSubGateway.
     */
    private long deviceId = 0;
    /**
     * Set from the server reply in getGatewayData and sent back by setGatewayData; it stays 0
     * until that lookup succeeds.
     */
    private int deviceType;
    /**
     * When true, lookups, saves, deletes and update checks use deviceSn instead of gatewayId, and
     * the reboot button stays hidden.
     */
    private boolean subGWFlag = false;
    /**
     * Sub-gateway serial; lookups and update checks drop its first two characters, while saving,
     * deletion and the update screen use it whole.
     */
    private String deviceSn;
    /**
     * Compared only in getAccessCode, which returns at once unless the value equals 338.
     */
    private int deviceModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_info;
    }

    @Override
    public void initView() {

        titlebar.setVisiable(R.id.title_bar_left);
        // Only the left back button and the right save text are handled. The handler reads the
        // fields below only when tapped, so assigning them after registering it is harmless.
        titlebar.setOnclick(viewId -> {
            if (viewId == R.id.title_bar_left) {
                finish();
            } else if (viewId == R.id.tv_right) {
                if (TextUtils.isEmpty(etDevice.getText().toString())) {
                    ToastUtils.showToast(this, R.string.gateway_name_empty);
                } else {
                    // Adding a main gateway goes through addGateway; adding a sub-gateway and
                    // editing an existing gateway both go through setGatewayData.
                    if (addGateway) {
                        if (subGWFlag) {
                            setGatewayData();
                        } else {
                            addGateway(gatewayId);
                        }
                    } else {
                        setGatewayData();
                    }
                }
            }
        });

        gatewayId = getIntent().getLongExtra("gatewayId", 0);
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceSn = getIntent().getStringExtra("deviceSn");
        deviceModel = getIntent().getIntExtra("deviceModel", 0);
        // type is kept local. 0 or 3 make the name editable and show the save text; any other
        // value hides save and locks the name; 2 also loads an old gateway's name below.
        int type = getIntent().getIntExtra("type", 0);
        addGateway = getIntent().getBooleanExtra("addGateway", true);
        //是否为子网关
        subGWFlag = getIntent().getBooleanExtra("subGWFlag", false);

        if (type == 0 || type == 3) {
            titlebar.setRightText(getString(R.string.title_save));
            etDevice.setEnabled(true);
        } else {
            titlebar.setGone(R.id.tv_right);
            etDevice.setEnabled(false);
        }

        // Add mode hides delete and reboot. Replace and cancel appear only for the same types that
        // allow editing.
        if (addGateway) {
            tvDelete.setVisibility(View.GONE);
            gatewayRestart.setVisibility(View.GONE);
            titlebar.setTitle(getString(R.string.gateway_add_title));
            if (type == 0
                    || type == 3) {
                tvReplace.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvReplace.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
        } else {
            // Detail mode records an analytics event, shows delete, hides reboot for sub-gateways,
            // and starts the update check.
            MobclickAgent.onEvent(this,"gateway_xqgateway","网关_网关详情");
            tvDelete.setVisibility(View.VISIBLE);
            gatewayRestart.setVisibility(subGWFlag ? View.GONE : View.VISIBLE);
            titlebar.setTitle(getString(R.string.gateway_info_title));
            getGW_UpdateData();
        }
        // Runs in both modes. In add mode it leaves the name blank, so for type 2 the name shown
        // comes from getOldGatewayData.
        getGatewayData();
        if (type == 2) {
            getOldGatewayData();
        }
    }

    //添加加网关
    private void addGateway(long gatewayId) {
        showLoadingDialog();
        // Sends the family id, the intent's gatewayId and the typed name.
        GatewayService.getInstance().addGateway(userInfo.getCurrentFamilyId(), gatewayId, etDevice.getText().toString(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean data) {
                dismissLoadingDialog();
                MobclickAgent.onEvent(GatewayInfoActivity.this, "gateway_tjgateway", "网关_添加网关");
                // The new id is stored on the app user info first and userInfo is re-read, so
                // rebootGW, replaceGateway and the update check afterwards use it. The access code
                // push and the success dialog (type 2) follow.
                SHUIKitImpl.getInstance().getAppUserInfo().setGatewayId(gatewayId);
                userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
                getAccessCode();
                showSucDialog(2);
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 go to signOutView and code 100 shows the timeout toast; any
                // other code shows nothing. The loading dialog is dismissed in every case. The
                // other request methods repeat this handling.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    //仅该型号的网关需要通过UDP下发授权码
    private void getAccessCode() {

        // Every other model skips the access code step entirely.
        if (deviceModel != 338) {
            return;
        }
        UserService.getInstance().getAccessCode("2020072201", new AccessCodeCallBack() {
            @Override
            public void onSuccess(AccessCodeBean data) {
                // A UDP reader built with null, 0 and AUTH_PORT is handed to the sender thread.
                // The sender is started before the code's bytes are queued with putMsg. getBytes
                // uses the platform default charset.
                GetUdpDataThread getUdpDataThread = new GetUdpDataThread(null, 0, GetUdpDataThread.AUTH_PORT);
                SendMsgThread sendMsgThread = new SendMsgThread(getUdpDataThread);
                sendMsgThread.start();
                sendMsgThread.putMsg(data.getData().getBytes());
            }

            // Errors and failures are dropped silently; the add flow has already moved on to the
            // success dialog.
            @Override
            public void onError(Context context, AccessCodeBean accessCodeBean) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    //获取网关信息
    private void getGatewayData() {
        showLoadingDialog();
        // The local shadows the field. A sub-gateway is looked up by its serial minus the first
        // two characters, for example "ab1234" becomes "1234".
        String gatewayId = String.valueOf(this.gatewayId);
        if (subGWFlag) {
            gatewayId = deviceSn.substring(2);
        }
        GatewayService.getInstance().getGateway(userInfo.getCurrentFamilyId(), subGWFlag, gatewayId,
                addGateway, new GetGatewayCallBack() {
                    @Override
                    public void onSuccess(GatewayBean data) {
                        dismissLoadingDialog();
                        if (data.getData() == null) {
                            return;
                        }
                        // In add mode the name field is not overwritten, so whatever the user
                        // types is kept.
                        if (!addGateway) {
                            etDevice.setText(data.getData().getGatewayName());
                            etDevice.setSelection(etDevice.getText().length());
                        }
                        deviceType = data.getData().getDeviceType();
                        tvType.setText(data.getData().getHardModel());
                        // An empty IP is shown as "无" rather than a blank field.
                        tvIpAddr.setText(TextUtils.isEmpty(data.getData().getGatewayIp()) ? "无" : data.getData().getGatewayIp());
                        tvSn.setText(String.valueOf(data.getData().getGatewayId()));
                        tvClause.setText(data.getData().getAgreementName());
                        tvFactory.setText(data.getData().getManufacturerName());
                        tv_gwVersion.setText(data.getData().getFirmwareVersion());
                        tv_device_mac.setText(data.getData().getGatewayMac());
                        tv_hardwareVersion.setText(data.getData().getCoordinatorVersion());
                    }

                    @Override
                    public void onError(Context context, GatewayBean gatewayBean) {
                        dismissLoadingDialog();
                        // Code 92 goes to DeviceResetUtil with the field gatewayId, not the
                        // trimmed serial used in the request.
                        if (gatewayBean.getCode() == 92) {
                            DeviceResetUtil.getInstance().DeviceNotExist(GatewayInfoActivity.this, String.valueOf(GatewayInfoActivity.this.gatewayId));
                        } else {
                            ToastUtils.showToastLong(context, gatewayBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 29 || code == 117) {
                            signOutView(msg);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    //添加旧的网关设备获取原来网关的名字
    private void getOldGatewayData() {
        showLoadingDialog();
        // Passes -1L and false instead of this screen's ids. Only the name is copied from the
        // reply, and errors only dismiss the dialog.
        GatewayService.getInstance().getGateway(userInfo.getCurrentFamilyId(), -1L, false, new GetGatewayCallBack() {
            @Override
            public void onSuccess(GatewayBean data) {
                dismissLoadingDialog();
                if (data.getData() == null) {
                    return;
                }
                etDevice.setText(data.getData().getGatewayName());
                etDevice.setSelection(etDevice.getText().length());
            }

            @Override
            public void onError(Context context, GatewayBean gatewayBean) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    private void getGW_UpdateData() {

        showLoadingDialog();
        // A sub-gateway is queried by its trimmed serial; a main gateway uses the id stored on
        // userInfo, not the gatewayId field.
        GatewayService.getInstance().getGatewayUpdateMsg(userInfo.getCurrentFamilyId(), subGWFlag ? deviceSn.substring(2) : String.valueOf(userInfo.getGatewayId()), new GetGatewayUpdatemsgCallBack() {
            @Override
            public void onSuccess(GetGatewayUpdateMsgBean data) {
                dismissLoadingDialog();
                // The update row is shown only for flag 0 or 3; a null reply or a null payload
                // leaves it as laid out.
                if (data != null && data.getData() != null && (data.getData().getUpdateFlag() == 0 || data.getData().getUpdateFlag() == 3)) {
                    rl_update.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Context context, GetGatewayUpdateMsgBean gatewayBean) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });


    }

    //重启网关
    private void rebootGW() {
        // Reboots the gateway whose id is stored on userInfo, wrapped in a one-element array.
        // Success records analytics only and shows no message.
        Long[] gatewayIds = {userInfo.getGatewayId()};
        showLoadingDialog();
        GatewayService.getInstance().rebootGateway(gatewayIds, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean data) {
                dismissLoadingDialog();
                MobclickAgent.onEvent(GatewayInfoActivity.this, "gateway_cqgateway", "网关_重启网关");
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    //修改更新网关内容
    private void setGatewayData() {
        showLoadingDialog();
        // A main gateway is identified by its id as text; a sub-gateway by its full serial,
        // untrimmed, unlike getGatewayData.
        String contact = String.valueOf(gatewayId);
        if (subGWFlag) {
            contact = deviceSn;
        }
        // Sends the typed name and the firmware text currently shown in tv_gwVersion, so the
        // version sent is whatever getGatewayData displayed, empty if that lookup has not filled
        // it.
        DeviceRequestDispatcher.updateDevice(userInfo.getCurrentFamilyId(), 1, 1, -1L, -1L, contact, deviceType, etDevice.getText().toString(), tv_gwVersion.getText().toString(),null,DevicesService.DEVICE_SIGN_TYPE.NORMAL_DEVICE, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean data) {
                dismissLoadingDialog();
                // Saving a sub-gateway in either mode counts as an add and opens success dialog
                // type 3. A main gateway's save posts a refresh and closes the screen.
                if (subGWFlag) {
                    MobclickAgent.onEvent(GatewayInfoActivity.this, "gateway_tjgateway", "网关_添加网关");
                    showSucDialog(3);
                } else {
                    EventBus.getDefault().post(new RefreshDeviceEventMsg());
                    finish();
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                // Code 92 is handled separately. Other errors show the server message.
                if (baseBean.getCode() == 92) {
                    // The enterRoom:0 message is posted before DeviceResetUtil handles the missing
                    // device, with an empty id.
                    EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
                    DeviceResetUtil.getInstance().DeviceNotExist(GatewayInfoActivity.this, "");
                } else {
                    ToastUtils.showToastLong(context, baseBean.getMsg());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    //删除主机网关
    private void deleteGateway() {
        showLoadingDialog();
        // Only the family id is sent; the stored main gateway is the one removed.
        GatewayService.getInstance().deleteGateway(userInfo.getCurrentFamilyId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean data) {
                MobclickAgent.onEvent(GatewayInfoActivity.this, "gateway_scgateway", "网关_删除网关");
                dismissLoadingDialog();
                // Clears the stored id to 0 and re-reads userInfo before disconnecting the
                // WebSocket. The dialog's confirm later posts updateFloor with the family id,
                // which is unaffected by the clear.
                SHUIKitImpl.getInstance().getAppUserInfo().setGatewayId(0L);
                userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
                WsManager.getInstance().disconnect();
                deleteGateWaySuc();
                EventBus.getDefault().post(new DeleteMainGateWayEvent());
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();

                ToastUtils.showToastLong(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    //删除子网关
    private void deleteSubGateway() {
        showLoadingDialog();
        // Sends deviceId and the full serial.
        GatewayService.getInstance().deleteSubGateway(userInfo.getCurrentFamilyId(), deviceId, deviceSn, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean data) {
                MobclickAgent.onEvent(GatewayInfoActivity.this, "gateway_scgateway", "网关_删除网关");
                dismissLoadingDialog();
                // Unlike deleteGateway, this leaves the stored gateway id and the WebSocket alone.
                deleteGateWaySuc();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    //删除网关数据成功界面
    private void deleteGateWaySuc() {
        // The message starts with the current name, for example "Hall" gives "Hall网关被删除成功".
        AlertDialogUtil.getInstance().showFirstButtonDialog(this,
                etDevice.getText().toString() + "网关被删除成功",
                () -> {
                    // The family id is appended, so family 12 posts "updateFloor:12". The refresh
                    // follows, then the screen closes.
                    EventBus.getDefault().post(new MsgEventBean("updateFloor:" + userInfo.getCurrentFamilyId()));
                    EventBus.getDefault().post(new RefreshDeviceEventMsg());
                    finish();
                });
    }

    //替换网关
    private void replaceGateway() {
        // Uses the DialogUtil progress dialog rather than the loading dialog;
        // showReplaceFailDialog is what cancels it on errors.
        DialogUtil.openDialog(this, getString(R.string.gateway_replacing));
        // The old gateway is the id stored on userInfo; the new one is this screen's gatewayId.
        GatewayService.getInstance().replaceGateway(userInfo.getCurrentFamilyId(), userInfo.getGatewayId(), gatewayId, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean data) {
                MobclickAgent.onEvent(GatewayInfoActivity.this, "gateway_thgateway", "网关_替换网关");
                DialogUtil.cancelDialog();
                // MainKitActivity is reopened with gatewayStatus "replaceGateway" and CLEAR_TOP,
                // so activities above an existing instance are removed before this screen
                // finishes.
                Intent intent = new Intent(GatewayInfoActivity.this, MainKitActivity.class);
                intent.putExtra("gatewayStatus", "replaceGateway");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                showReplaceFailDialog(baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 call signOutView and still open the failure dialog below.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                showReplaceFailDialog(msg);
            }
        });
    }

    /**
     * i is 2 after addGateway succeeds and 3 after a sub-gateway save. Every click on the dialog
     * first posts updateFloor for the current family.
     */
    private void showSucDialog(int i) {
        AddDeviceSucDialog dialog = new AddDeviceSucDialog(this, i);
        dialog.setClickListener(iType -> {
            EventBus.getDefault().post(new MsgEventBean("updateFloor:" + userInfo.getCurrentFamilyId()));
            if (i == 2) {
                // Finishes every stacked activity whose simple class name is not MainKitActivity.
                // For type 2, iType 1 then opens AddDeviceActivity.
                for (Activity activity : Activitystack.getActivityList()) {
                    if (!activity.getClass().getSimpleName().equals("MainKitActivity")) {
                        Activitystack.finishActvtity(activity.getClass().getSimpleName());
                    }
                }
                if (iType == 1) {
                    start(AddDeviceActivity.class);
                }
            } else {
                // For type 3, iType 0 clears the stack the same way. Any other choice posts the
                // serial to the scan screen, posts a refresh and closes only this screen.
                if (iType == 0) {
                    for (Activity activity : Activitystack.getActivityList()) {
                        if (!activity.getClass().getSimpleName().equals("MainKitActivity")) {
                            Activitystack.finishActvtity(activity.getClass().getSimpleName());
                        }
                    }
                } else {
                    EventBus.getDefault().post(new UpdateScanDeviceEvent(deviceSn));
                    EventBus.getDefault().post(new RefreshDeviceEventMsg());
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void showReplaceFailDialog(String msg) {
        // Cancels the replace progress dialog. An empty server message falls back to the default
        // failure text. The confirm button calls replaceGateway again, so the user can keep
        // retrying.
        DialogUtil.cancelDialog();
        String title = getResources().getString(R.string.gateway_replace_fail_title);
        String contact = msg;
        if (TextUtils.isEmpty(msg)) {
            contact = getResources().getString(R.string.gateway_replace_fail_content);
        }
        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, true, title, contact, getString(R.string.gsh_sure), () -> replaceGateway());
    }

    @OnClick({R2.id.rl_update, R2.id.tv_delete, R2.id.gateway_restart, R2.id.tv_replace, R2.id.tv_cancel})
    public void onViewClicked(View view) {
        // Opens the update screen with deviceSn under the key gatewayId, for main and sub-gateways
        // alike; the flag's key is spelled "subGwFlag" there.
        if (view.getId() == R.id.rl_update) {
            Intent intent = new Intent(this, GWCheckUpdateActivity.class);
            intent.putExtra("subGwFlag", subGWFlag);
            intent.putExtra("gatewayId", deviceSn);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_delete) {
            // The title is chosen by subGWFlag, and the confirm runs the matching delete request.
            String title = "确认删除" + (subGWFlag ? "子网关吗?" : "网关吗?");
            String tip = "网关下所有设备将一起被删除";
            AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, true, title, tip, getString(R.string.gateway_delete_sure), () -> {
                if (subGWFlag) {
                    deleteSubGateway();
                } else {
                    deleteGateway();
                }
            });
        } else if (view.getId() == R.id.gateway_restart) {

            // Reboot runs only after the user confirms in the dialog.
            AlertDialogUtil.getInstance().showSecondButtonDialog(this, true, getString(R.string.gateway_reboot_title), getResources().getString(R.string.gateway_reboot_content), getString(R.string.gateway_reboot_sure), this::rebootGW);

        } else if (view.getId() == R.id.tv_replace) {

            // Replacing requires a non-empty name, although replaceGateway does not send the name.
            if (TextUtils.isEmpty(etDevice.getText().toString())) {
                ToastUtils.showToast(this, R.string.gateway_name_empty);
            } else {
                AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, getResources().getString(R.string.gateway_replace_content),
                        this::replaceGateway);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            Intent intent = new Intent(this, SettingActivity.class);
            // CLEAR_TOP returns to an existing SettingActivity, removing activities above it,
            // including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
