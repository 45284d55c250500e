/*
 * Shows the deletion notice for the reason chosen on the previous screen. After the user confirms
 * in a dialog, it posts the type and reason to the log-off endpoint. Both values arrive as intent
 * extras in initData and are held in fields until the confirm callback hands them to
 * makeSureCancle. A response code of 10000 opens the success screen; any other result only shows
 * the server's message.
 */
package com.pelreren.client3.user.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

public class CancleAcountExplainActivity extends BaseActivity {
    /**
     * Set from the extras "reason" and "type"; either is null when the screen is started without
     * them.
     */
    private String reson;
    private String type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_cancle_acount_explain);
        findViewById(R.id.tv_nex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDielog();
            }
        });
    }

    @Override
    public void initData() {
        reson = getIntent().getStringExtra("reason");
        type = getIntent().getStringExtra("type");
        setTitle("注销账号");
    }

    private void showDielog() {
        DialogUtil.showDialog(CancleAcountExplainActivity.this, "是否确认注销您的想家账号？",
                "账号注销后，您将无法登录想家社区app，想家微信小程序也无法继续使用", getString(R.string.btn_cancel),
                getString(R.string.btn_certain), new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        makeSureCancle(type, reson);
                    }

                    // Cancelling just closes the dialog and leaves the screen as it is.
                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    private void makeSureCancle(String type, String reasonc) {
        // A null or empty type sends no request and asks the user to go back and pick a reason.
        if (TextUtils.isEmpty(type)) {
            showToast("返回上个页面选择注销原因");
            return;
        }
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("logoffType", type);
        map.put("logoffReason", reasonc);
        HttpClient.post(UserConfig.LOG_OFF_GHOME, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                loadingDialog.closeDialog();
                if (model.getCode() == 10000) {
                    Intent intent = new Intent(CancleAcountExplainActivity.this, CancleAcountSuccessActivity.class);
                    CancleAcountExplainActivity.this.startActivity(intent);
                    // Finishing here removes this screen, so it is not left under the success
                    // screen.
                    CancleAcountExplainActivity.this.finish();

                } else {
                    showToast(model.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultModel error) {
                // The loading dialog is closed on both the success and failure paths before any
                // toast, so a failed call does not leave it showing.
                loadingDialog.closeDialog();
                showToast(error.getDesc(), error.getCode());
            }
        });
    }
}
