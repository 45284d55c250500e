/*
 * Shows the three push settings for the current family (alarm, system and do-not-disturb) as
 * switches, filled from the server when the screen opens and sent back when the user leaves. The
 * server stores alarm and system pushes as 0 for on, and do-not-disturb as 1 for on; getMsgConfig
 * and updateConfig convert each value in opposite directions, so both must change together.
 * Leaving by the title-bar back button or the system back key sends the update and closes the
 * screen without waiting for the reply.
 */
package com.pelreren.iehp.smart.shkit.activity.my.msg;

import android.content.Context;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.MsgConfigBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetMsgConfigCallBack;
import com.pelreren.iehp.smart.shlib.service.MessageService;

public class MsgRemindSetActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.ivAlarmCheck)
    SwitchButton ivAlarmCheck;
    @BindView(R2.id.ivSystemCheck)
    SwitchButton ivSystemCheck;
    @BindView(R2.id.ivNotDisturbCheck)
    SwitchButton ivNotDisturbCheck;

    @Override
    public void initView() {
        setSwipeBackEnable(false);
        titlebar.setVisiable(R.id.tvBack);
        titlebar.setTitle(getString(R.string.remind_setting));
        // The back button saves before finishing, the same as onBackPressed.
        titlebar.setOnclick(id -> {
            if (id == R.id.tvBack) {
                updateConfig();
                finish();
            }
        });
        getMsgConfig();
    }

    @Override
    public void initData() {
        // Switching alarm pushes on applies at once. Switching them off asks for confirmation
        // first: confirm keeps the switch off, cancel turns it back on.
        ivAlarmCheck.setOnCheckedChangeListener((switchButton, isChecked) -> {
            if (isChecked) {
                ivAlarmCheck.setOpened(true);
            } else {
                //关闭告警推送前弹窗确认
                AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, "关闭后,家庭安防设备报警时,将无法收到推送,请谨慎操作!", new AlertDialogUtil.SecondDialogCallback() {
                    @Override
                    public void confirmCallback() {
                        ivAlarmCheck.setOpened(false);
                    }

                    @Override
                    public void cancelCallback() {
                        ivAlarmCheck.setOpened(true);
                    }
                });
            }
        });

        ivSystemCheck.setOnCheckedChangeListener((switchButton, isChecked) -> ivSystemCheck.setOpened(isChecked));

        ivNotDisturbCheck.setOnCheckedChangeListener((switchButton, isChecked) -> ivNotDisturbCheck.setOpened(isChecked));
    }

    private void getMsgConfig() {
        showLoadingDialog();
        MessageService.getInstance().getMsgConfig(userInfo.getCurrentFamilyId(), new GetMsgConfigCallBack() {
            @Override
            public void onSuccess(MsgConfigBean bean) {
                dismissLoadingDialog();
                if (bean.getData() != null) {
                    // Alarm and system switches are on when the stored value is 0, while
                    // do-not-disturb is on when its value is 1.
                    ivAlarmCheck.setOpened(bean.getData().getAlarmWarn() == 0);
                    ivSystemCheck.setOpened(bean.getData().getSystemWarn() == 0);
                    ivNotDisturbCheck.setOpened(bean.getData().getNoDisturb() == 1);
                }
            }

            @Override
            public void onError(Context cxt, MsgConfigBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(MsgRemindSetActivity.this, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.server_error));
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    private void updateConfig() {
        // Reverses the mapping used when loading: an off alarm or system switch sends 1, and an on
        // do-not-disturb switch sends 1.
        int alarmWarn = !ivAlarmCheck.isOpened() ? 1 : 0;
        int systemWarn = !ivSystemCheck.isOpened() ? 1 : 0;
        int noDisturb = ivNotDisturbCheck.isOpened() ? 1 : 0;
        // Success and error replies change nothing; only codes 29, 117 and 100 in onFailure
        // produce a visible response.
        MessageService.getInstance().updateMsgConfig(userInfo.getCurrentFamilyId(), alarmWarn, systemWarn, noDisturb, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean data) {

            }

            @Override
            public void onError(Context cxt, BaseBean data) {

            }

            @Override
            public void onFailure(int code, String msg) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.server_error));
                        break;
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.msg_remind_set;
    }

    @Override
    public void onBackPressed() {
        // Saves before the default back handling finishes the activity.
        updateConfig();
        super.onBackPressed();
    }
}
