/*
 * Shows the current gateway's most recent backup and lets the user start a new backup or restore
 * from that backup. Each request sends the current family id and gateway id from userInfo to
 * GatewayService and handles the result in a callback. The backup time label doubles as state: it
 * holds the no-backup text when nothing was found, and the recovery click checks it. A user action
 * goes confirmation dialog, then doBackup or doRecovery, then on failure a retry dialog that calls
 * the same method again, using the shared type code 1 for backup and 2 for recovery.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.GatewayBackupBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GatewayBackupCallBack;
import com.pelreren.iehp.smart.shlib.service.GatewayService;

public class GatewayBackupActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.backup_time)
    TextView backupTime;
    @BindView(R2.id.backup_size)
    TextView backupSize;
    @BindView(R2.id.recovery_btn)
    Button recoveryBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_backup;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("备份与恢复");
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Runs at start so the labels and the recovery button's enabled state reflect the server
        // before the user acts.
        getBackupInfo();
    }

    /**
     * Shows the loading dialog and fills the time and size labels from the reply; every callback
     * path closes the dialog.
     */
    private void getBackupInfo() {
        showLoadingDialog();
        GatewayService.getInstance().getBackupInfo(userInfo.getCurrentFamilyId(), userInfo.getGatewayId(), new GatewayBackupCallBack() {
            @Override
            public void onSuccess(GatewayBackupBean bean) {
                dismissLoadingDialog();

                // A null bean or null data is treated as "no backup": the labels get placeholder
                // text and recovery is disabled.
                if (null != bean && null != bean.getData()) {
                    // The creation time goes through DateUtil.longToString with a minute-precision
                    // pattern, so two backups made within the same minute show the same time.
                    backupTime.setText(DateUtil.longToString(bean.getData().getCreateTime(), "yyyy-MM-dd HH:mm"));
                    backupSize.setText(bean.getData().getFileSize());
                    recoveryBtn.setEnabled(true);

                } else {
                    backupTime.setText(getString(R.string.bakcup_null));
                    backupSize.setText(getString(R.string.none_));
                    recoveryBtn.setEnabled(false);
                }


            }

            @Override
            public void onError(Context context, GatewayBackupBean bean) {
                dismissLoadingDialog();
                // Server-side errors only show the message from the reply and leave the labels as
                // they were.
                ToastUtils.showToast(GatewayBackupActivity.this, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {

                // Codes 29 and 117 send the user through signOutView, code 100 shows a generic
                // failure toast, and any other code only closes the loading dialog.
                if (code == 29 || code == 117) { //还没登录或登录失效
                    signOutView(msg);
                } else if (code == 100) {//"失败"
                    ToastUtils.showToastLong(context, getString(R.string.failure));
                }


                dismissLoadingDialog();
            }
        });

    }

    /**
     * Shows a blocking progress dialog and asks the service to create a backup; on success it
     * reloads the backup info.
     */
    private void doBackup() {
        DialogUtil.openDialog(this, getString(R.string.backuping));
        GatewayService.getInstance().doBackup(userInfo.getCurrentFamilyId(), userInfo.getGatewayId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                DialogUtil.cancelDialog();
                ToastUtils.showToastLong(GatewayBackupActivity.this, R.string.backup_success, R.mipmap.ic_backup_reset);
                // Reloading replaces the shown time and size with those of the new backup and
                // turns the recovery button back on.
                getBackupInfo();

            }

            @Override
            public void onError(Context context, BaseBean bean) {
                showBackupRecoveryFailDialog(1, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {

                if (code == 29 || code == 117) { //还没登录或登录失效
                    signOutView(msg);
                } else if (code == 100) {//"失败"
                    ToastUtils.showToastLong(context, getString(R.string.failure));
                }

                // This runs after the sign-out or toast handling for every failure code, so a
                // retry dialog also opens on session errors.
                showBackupRecoveryFailDialog(1, msg);


            }
        });
    }

    /**
     * Asks the service to restore the gateway from its backup; on success it returns to the main
     * screen and closes this one.
     */
    private void doRecovery() {
        DialogUtil.openDialog(this, getString(R.string.recoverying));
        GatewayService.getInstance().doRecovery(userInfo.getCurrentFamilyId(), userInfo.getGatewayId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                DialogUtil.cancelDialog();
                Intent intent = new Intent(GatewayBackupActivity.this, MainKitActivity.class);
                // With CLEAR_TOP, if MainKitActivity is already in the task, the activities above
                // it are closed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                ToastUtils.showToastLong(GatewayBackupActivity.this, R.string.recovery_success, R.mipmap.ic_backup_reset);
                finish();

            }

            @Override
            public void onError(Context context, BaseBean bean) {

                showBackupRecoveryFailDialog(2, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {

                if (code == 29 || code == 117) { //还没登录或登录失效
                    signOutView(msg);
                } else if (code == 100) {//"失败"
                    ToastUtils.showToastLong(context, getString(R.string.failure));
                }
                showBackupRecoveryFailDialog(2, msg);

            }
        });
    }

    /**
     * Shows the backup tip when type is 1 and the recovery tip for any other value, then runs the
     * matching operation once the user confirms.
     */
    private void showBackupRecoveryDialog(int type) {
        AlertDialogUtil.getInstance().showSureSecondButtonDialog(GatewayBackupActivity.this,
                type == 1 ? getString(R.string.backup_tip) : getString(R.string.recovery_tip),
                () -> {
                    if (type == 1) {//备份
                        doBackup();

                    } else {
                        doRecovery();
                    }
                });
    }


    /**
     * Closes the progress dialog first, then offers cancel or retry with a title and button text
     * chosen by type.
     */
    private void showBackupRecoveryFailDialog(int type, String msg) {
        DialogUtil.cancelDialog();
        // An empty or null server message falls back to the generic failure text.
        String message = TextUtils.isEmpty(msg) ? getString(R.string.tip_fail) : msg;
        String title, rightBtn;
        if (type == 1) {//备份
            title = getString(R.string.backup_f);
            rightBtn = getString(R.string.backup_again);
        } else {
            title = getString(R.string.recovery_f);
            rightBtn = getString(R.string.recovery_again);
        }

        AlertDialogUtil.getInstance()
                .showSecondButtonDialog(GatewayBackupActivity.this, true, title, message, getString(R.string.cancel), rightBtn,
                        new AlertDialogUtil.SecondDialogCallback() {
                            @Override
                            public void confirmCallback() {
                                // Retrying calls the same operation again, so repeated failures
                                // can bring this dialog back as often as the user retries.
                                if (type == 1) {//备份
                                    doBackup();

                                } else {
                                    doRecovery();
                                }
                            }

                            @Override
                            public void cancelCallback() {

                            }
                        });

    }


    @OnClick({R2.id.backup_btn, R2.id.recovery_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.backup_btn) {
            //备份
            showBackupRecoveryDialog(1);

        } else if (id == R.id.recovery_btn) {
            //恢复
            if (!backupTime.getText().toString().equalsIgnoreCase(getString(R.string.bakcup_null))) {
                // Opens only when the time label does not hold the no-backup text, that is, after
                // getBackupInfo found a backup; the comparison ignores case.
                showBackupRecoveryDialog(2);

            }

        }
    }
}
