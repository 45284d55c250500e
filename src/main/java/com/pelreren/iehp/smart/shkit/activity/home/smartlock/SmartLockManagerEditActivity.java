/*
 * Edits or deletes a single smart-lock password, card or fingerprint entry. The screen is opened
 * through start, which packs the device serial, entry type, current name and entry id into the
 * intent; initView reads these back and fills the tip text, input and title bar. Saving or
 * deleting calls DevicesService with the same serial and id. On success it posts
 * SmartLockManagerSaveEvent or SmartLockManagerDeleteEvent on the default EventBus and closes, so
 * list screens can update their rows without reloading.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockManagerDeleteEvent;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockManagerSaveEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.ClearEditText;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockDeleteDisposablePswCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import org.greenrobot.eventbus.EventBus;

public class SmartLockManagerEditActivity extends BaseActivity {

    @BindView(R2.id.et_input)
    ClearEditText et_input;
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_type_tip)
    TextView tv_type_tip;

    /**
     * Extra keys written by start and read back in initView; both sides must use the same constant
     * or the field arrives as null.
     */
    private static final String TAG_DEVICE_SN = "deviceSn";
    private static final String TAG_TYPE = "type";
    private static final String TAG_NAME = "name";
    private static final String TAG_ID = "id";

    private String deviceSn;
    private EditType editType;
    private String name;
    private String id;

    /**
     * The id identifies the entry for the rename and delete requests and is echoed in the posted
     * events. The name seeds the input field and the title.
     */
    public static void start(Context context, String deviceSn, EditType type, String name, String id) {
        Intent starter = new Intent(context, SmartLockManagerEditActivity.class);
        starter.putExtra(TAG_TYPE, type);
        starter.putExtra(TAG_NAME, name);
        starter.putExtra(TAG_DEVICE_SN, deviceSn);
        starter.putExtra(TAG_ID, id);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_lock_psw_edit;
    }

    @Override
    public void initView() {

        deviceSn = getIntent().getStringExtra(TAG_DEVICE_SN);
        // The enum is passed as a Serializable extra and cast back here; it is null if the caller
        // never set it.
        editType = (EditType) getIntent().getSerializableExtra(TAG_TYPE);
        name = getIntent().getStringExtra(TAG_NAME);
        id = getIntent().getStringExtra(TAG_ID);

        // Picks the tip by type. TYPE_PSW and TYPE_CARD get their own strings; TYPE_FINGER_PRINT,
        // and also a null editType, fall through to the fingerprint tip.
        tv_type_tip.setText(editType == EditType.TYPE_PSW ? R.string.g_lock_password_manager_pwd_content_tip : (editType == EditType.TYPE_CARD ? R.string.g_lock_password_manager_card_content_tip : R.string.g_lock_password_manager_fingerprint_content_tip));
        et_input.setText(name);
        // Moves the cursor to the end of the prefilled name so typing appends rather than inserts
        // at the start.
        et_input.setSelection(et_input.getText().length());
        titlebar.setTitle(name);
        titlebar.setVisiable(R.id.titlebar_back_image);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.g_finish));


        // The right text button ("finish") saves. Every other id reported by the title bar,
        // including the back image, just closes without saving.
        titlebar.setOnclick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (id == R.id.tv_right) {
                    SmartLockManagerEditActivity.this.doSave();
                } else {
                    SmartLockManagerEditActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Renames the entry on the server, then broadcasts the new name. The loading dialog is shown
     * before the request and dismissed in each of the three callbacks.
     */
    private void doSave() {

        // Only a zero-length name is rejected; a name made only of spaces passes through to the
        // server.
        if (et_input.getText().toString().isEmpty()) {
            showToast(getString(R.string.g_edit_empty_message));
            return;
        }

        showLoadingDialog();
        DevicesService.getInstance().changeSmartLockFingerPrintOrPswName(deviceSn, id, et_input.getText().toString(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
                showToastSuc("修改成功");
                // Re-reads the field text at callback time, so the broadcast name is whatever the
                // input holds when the response arrives.
                EventBus.getDefault().post(new SmartLockManagerSaveEvent(id, editType, et_input.getText().toString()));
                finish();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                ToastUtils.showToastLong(SmartLockManagerEditActivity.this, baseBean.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                // Failure codes 29 and 117 go to signOutView and 100 shows the connection-failure
                // toast. Any other code only dismisses the dialog.
                if (i == 29 || i == 117) {
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.g_connect_fail_tip));
                }
                dismissLoadingDialog();
            }
        });
    }

    public void onRecommendNameClick(View view) {
        String recommendName = (String) view.getTag();
        et_input.setText(recommendName);
        et_input.setSelection(et_input.getText().length());
    }

    /**
     * Asks for confirmation first, naming the entry kind (password, card or fingerprint) by the
     * same type rules as the tip text. doDelete runs only when the dialog's confirm action calls
     * back.
     */
    public void onDelete(View view) {


        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, "确认删除该" + (editType == EditType.TYPE_PSW ? "密码" : (editType == EditType.TYPE_CARD ? "卡片" : "指纹")) + "？", this::doDelete);
    }

    private void doDelete() {
        showLoadingDialog();
        // Deletes by device serial and entry id, with an empty string as the third argument. On
        // success, listeners receive the id and type so they can drop the matching row.
        DevicesService.getInstance().deleteSmartLockPsw(deviceSn, id, "", new SmartLockDeleteDisposablePswCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
                EventBus.getDefault().post(new SmartLockManagerDeleteEvent(id, editType));
                finish();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                ToastUtils.showToastLong(SmartLockManagerEditActivity.this, baseBean.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                if (i == 29 || i == 117) {
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.g_connect_fail_tip));
                }
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Shared with SmartLockManagerFragment, whose event handlers act only on TYPE_PSW events.
     */
    public enum EditType {
        TYPE_PSW, TYPE_FINGER_PRINT, TYPE_CARD
    }

}
