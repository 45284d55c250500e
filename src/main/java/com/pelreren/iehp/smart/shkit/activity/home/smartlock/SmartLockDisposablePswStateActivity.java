/*
 * Shows one disposable password and, depending on the expired flag from the launching intent,
 * either copies it to the clipboard or deletes the record on the server. The intent carries the
 * password text, its ids, the device serial and an expiry date string, and initView styles the
 * text, tip and action button from the flag. A confirmed delete calls DevicesService and, on
 * success, posts SmartLockDisposablePswDeleteEvent with the password id before finishing, so the
 * record list can drop that row.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockDisposablePswDeleteEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.EditTextUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.SmartLockDeleteDisposablePswCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import org.greenrobot.eventbus.EventBus;

public class SmartLockDisposablePswStateActivity extends BaseActivity {

    private static final String TAG_DEVICE_SN = "deviceSn";
    private static final String TAG_PSW = "psw";
    private static final String TAG_DURATION = "duration";
    private static final String TAG_DATE = "date";
    private static final String TAG_EXPIRED = "expired";
    private static final String TAG_PSW_ID = "psw_id";
    private static final String TAG_REFER_ID = "referId";
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_psw)
    TextView tv_psw;
    @BindView(R2.id.tv_tip)
    TextView tv_tip;
    @BindView(R2.id.tv_action)
    TextView tv_action;
    private String deviceSn;
    private String pswId;
    private boolean expired;
    private String referId;


    /**
     * fromDate is only shown when expired is true, where it fills the expired tip text.
     */
    public static void start(Context context, String deviceSn, String pswId, String referId, String psw, String duration, String fromDate, boolean expired) {
        Intent intent = new Intent(context, SmartLockDisposablePswStateActivity.class);
        intent.putExtra(TAG_PSW_ID, pswId);
        intent.putExtra(TAG_PSW, psw);
        intent.putExtra(TAG_REFER_ID, referId);
        intent.putExtra(TAG_DEVICE_SN, deviceSn);
        intent.putExtra(TAG_DURATION, duration);
        intent.putExtra(TAG_DATE, fromDate);
        intent.putExtra(TAG_EXPIRED, expired);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_lock_disposable_psw_state;
    }

    @Override
    public void initView() {
        deviceSn = getIntent().getStringExtra(TAG_DEVICE_SN);
        // A missing extra counts as not expired, which gives the copy action.
        expired = getIntent().getBooleanExtra(TAG_EXPIRED, false);
        pswId = getIntent().getStringExtra(TAG_PSW_ID);
        referId = getIntent().getStringExtra(TAG_REFER_ID);
        titlebar.setTitle(R.string.smart_lock_disposable_password_detail);
        titlebar.setVisiable(R.id.title_left);
        titlebar.setOnclick(id -> finish());
        tv_psw.setText(getIntent().getStringExtra(TAG_PSW));
        if (!expired)
            tv_tip.setText(R.string.smart_lock_disposable_psw_tip);
        else
            tv_tip.setText(String.format(getString(R.string.smart_lock_disposable_expired_tip), getIntent().getStringExtra(TAG_DATE)));

        // The expired flag switches the password to grey and the action to red delete-record
        // styling; otherwise the screen uses dark text and a copy button.
        tv_psw.setTextColor(ContextCompat.getColor(this, expired ? R.color.text_color_aaa : R.color.text_color_333));
        tv_action.setTextColor(ContextCompat.getColor(this, expired ? R.color.primary_red : R.color.text_color_333));
        tv_action.setBackgroundResource(expired ? R.drawable.bg_shape_white_corner_14dp_border_red : R.drawable.bg_shape_white_corner_14dp_border_line);
        tv_action.setText(expired ? R.string.delete_record : R.string.copy);
    }

    @Override
    public void initData() {
    }

    @OnClick(R2.id.tv_action)
    public void onCopyPsw(View view) {
        // The one button has two jobs: it copies while the password is valid, and asks for
        // confirmation before deleting once it has expired. The dialog calls deletePsw only when
        // the user confirms.
        if (!expired) {
            EditTextUtil.copyToBoard(this, "password", getIntent().getStringExtra(TAG_PSW));
            showToastSuc(getString(R.string.copy_suc));
        } else {
            AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this,"确认删除此条密码记录？",this::deletePsw);
        }
    }

    private void deletePsw() {
        // All three callback paths dismiss this loading dialog, so it closes whatever the outcome.
        showLoadingDialog();
        DevicesService.getInstance().deleteSmartLockPsw(deviceSn, pswId, referId, new SmartLockDeleteDisposablePswCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The event is posted before finish so the subscribed record list removes the row
                // with this pswId as this screen closes.
                EventBus.getDefault().post(new SmartLockDisposablePswDeleteEvent(pswId));
                SmartLockDisposablePswStateActivity.this.dismissLoadingDialog();
                finish();
            }

            @Override
            public void onError(Context context, BaseBean errorBean) {
                // onError shows the server's message and leaves the screen open so the user can
                // try again.
                ToastUtils.showToastLong(SmartLockDisposablePswStateActivity.this, errorBean.getMsg());
                SmartLockDisposablePswStateActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                if (i == 29 || i == 117) {//token验证未通过
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.not_net_to_use_mqtt));
                }
                SmartLockDisposablePswStateActivity.this.dismissLoadingDialog();
            }
        });
    }
}
