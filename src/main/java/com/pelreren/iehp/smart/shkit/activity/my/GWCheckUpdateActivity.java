/*
 * Shows the upgrade available for a gateway and lets the user start it. Each onResume reads the
 * intent extras and calls getGW_UpdateData, whose success callback stores the response in
 * updateGWDataBean. It then calls setData to fill the views and set the button by the update flag.
 * The button, or the one-time auto-update path, calls setUpdateData, which sends the version id
 * from that stored response, so it needs a successful fetch first. Every callback of both requests
 * dismisses the loading dialog.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.GetGatewayUpdateMsgBean;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayUpdatemsgCallBack;
import com.pelreren.iehp.smart.shlib.service.GatewayService;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description:网关检查更新页面
 */
public class GWCheckUpdateActivity extends BaseActivity {
    @BindView(R2.id.btn_update)
    Button btnUpdate;

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.ll_update)
    RelativeLayout llUpdate;
    @BindView(R2.id.tv_version_size)
    TextView tvVersionSize;
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    /**
     * True for a sub-gateway; it picks whether deviceSn or the account's gateway id names the
     * device in both requests.
     */
    private boolean subGwFlag;
    private String deviceSn;
    /**
     * Null until a fetch returns non-null data; setData and setUpdateData both read it.
     */
    GetGatewayUpdateMsgBean updateGWDataBean;

    public boolean isAutoUpdate;

    public int getLayoutId() {
        return R.layout.acitivty_update;
    }

    public void initData() {
    }

    public void initView() {
        titlebar.setVisiable(R.id.tv_left);
        titlebar.setTitle(getString(R.string.bb_1903));
        titlebar.setOnclick( (id) -> {
            if (id == R.id.tv_left) {
                finish();
            }

        } );

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Extras are re-read and the info is fetched again on every resume, so returning to the
        // page refreshes the button.
        deviceSn = getIntent().getStringExtra("gatewayId");
        isAutoUpdate = getIntent().getBooleanExtra("isAutoUpdate", false);
        subGwFlag = getIntent().getBooleanExtra("subGwFlag",false);
        getGW_UpdateData();
    }

    private void setData() {
        tvContent.setMovementMethod( ScrollingMovementMethod.getInstance());
        tvContent.setText(updateGWDataBean.getData().getDescInfo());
        // The version gets a v prefix and the size an M suffix, so "2.1" shows as "v2.1" and "3.5"
        // as "3.5M".
        tvVersion.setText("v".concat(updateGWDataBean.getData().getVersionTarget()));
        tvVersionSize.setText(updateGWDataBean.getData().getSize().concat("M"));
        if (updateGWDataBean.getData().getUpdateFlag() == 0 || updateGWDataBean.getData().getUpdateFlag() == 3) {  //已下载或待升级
            llUpdate.setVisibility(View.VISIBLE);
            updateBtn(getString(R.string.bb_1904), true);
        } else if (updateGWDataBean.getData().getUpdateFlag() == 1) {//不需要升级
            llUpdate.setVisibility(View.GONE);
            setEmpty(true, 11, null);
        } else if (updateGWDataBean.getData().getUpdateFlag() == 2) { //升级中
            llUpdate.setVisibility(View.VISIBLE);
            updateBtn(getString(R.string.bb_1933), false);
        }
    }

    @OnClick(R2.id.btn_update)
    public void onViewClicked() {
        setUpdateData();
    }

    private void setUpdateData() {
        showLoadingDialog();
        // For a sub-gateway the whole deviceSn is sent as the device argument, otherwise an empty
        // string; the version id comes from the last fetched response.
        GatewayService.getInstance().remoteGatewayUpdate( userInfo.getCurrentFamilyId(), userInfo.getGatewayId(),subGwFlag?deviceSn:"",updateGWDataBean.getData().getVersionId(), new GetGatewayUpdatemsgCallBack() {

            @Override
            public void onSuccess(GetGatewayUpdateMsgBean getGatewayUpdateMsgBean) {
                MobclickAgent.onEvent(GWCheckUpdateActivity.this, "gateway_sjgateway", "网关_升级网关");
                dismissLoadingDialog();
                // Once the request is accepted, the button is disabled with the same label used
                // for update flag 2, so it cannot be sent twice.
                updateBtn(GWCheckUpdateActivity.this.getString(R.string.bb_1933), false);
            }

            @Override
            public void onError(Context context, GetGatewayUpdateMsgBean getGatewayUpdateMsgBean) {
                dismissLoadingDialog();
                showToast( getGatewayUpdateMsgBean.getMsg() );
                // On error or failure the button is re-enabled with the upgrade label so the user
                // can retry.
                updateBtn(GWCheckUpdateActivity.this.getString(R.string.bb_1904), true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 go to signOutView with the message and code 100 shows a toast;
                // any other code only dismisses the dialog and resets the button.
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100: //没有网络
                        ToastUtils.showToastLong(context, getString(R.string.network_loading_failed));
                        break;
                }
                dismissLoadingDialog();
                updateBtn(GWCheckUpdateActivity.this.getString(R.string.bb_1904), true);
            }
        });
    }


    /**
     * 获取网关升级信息
     */
    private void getGW_UpdateData() {
        showLoadingDialog();
        // For a sub-gateway the first two characters of deviceSn are dropped, so "ab1234" is sent
        // as "1234"; otherwise the account's gateway id is sent as a string. This differs from
        // setUpdateData, which sends the whole deviceSn.
        GatewayService.getInstance().getGatewayUpdateMsg(userInfo.getCurrentFamilyId(),subGwFlag?deviceSn.substring(2):String.valueOf(userInfo.getGatewayId()), new GetGatewayUpdatemsgCallBack() {

            @Override
            public void onSuccess(GetGatewayUpdateMsgBean getGatewayUpdateMsgBean) {
                dismissLoadingDialog();

                // A null response or null data leaves the page and updateGWDataBean as they were.
                if(getGatewayUpdateMsgBean!=null&&getGatewayUpdateMsgBean.getData()!=null) {
                    updateGWDataBean = getGatewayUpdateMsgBean;
                    setData();
                    // Auto-update runs the same path as a button tap, once the fetched data is on
                    // screen and shows an upgrade is available. It runs only once per page.
                    int updateFlag = updateGWDataBean.getData().getUpdateFlag();
                    if (isAutoUpdate && (updateFlag == 0 || updateFlag == 3)) {
                        isAutoUpdate = false;
                        // Removing the extra matters because onResume re-reads it; without this,
                        // coming back to the page would start another upgrade.
                        getIntent().removeExtra("isAutoUpdate");
                        onViewClicked();
                    }
                }
            }

            @Override
            public void onError(Context context, GetGatewayUpdateMsgBean getGatewayUpdateMsgBean) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same code handling as in setUpdateData, but the button is left alone since
                // nothing was sent.
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100: //没有网络
                        ToastUtils.showToastLong(context, getString(R.string.network_loading_failed));
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    private void updateBtn(String desc, boolean enable) {
        btnUpdate.setEnabled(enable);
        btnUpdate.setText(desc);
    }
}
