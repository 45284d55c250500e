/*
 * Camera QR scanner whose results are routed by page type. handleResult checks in a fixed order:
 * the ScanLogin: prefix, then a Base64 member code, then camera, health device and gateway by page
 * type. Analysis pauses while a result is handled. onActivityResult resumes it unless the
 * returning screen ends the scan.
 */
package com.pelreren.iehp.smart.shkit.activity.scan;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.CameraDetailActivity;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayInfoActivity;
import com.pelreren.iehp.smart.shkit.activity.login.ScanCodeLoginActivity;
import com.pelreren.iehp.smart.shkit.activity.my.family.AddMemberActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AddUserInformation;
import com.pelreren.iehp.smart.shkit.util.Base64;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.syvito.utils.CommonHelper;

/**
 * 扫一扫：扫码登录、添加成员、添加摄像头、添加网关、添加健康设备。
 * "PageType" 决定扫到的内容交给哪个页面，无法识别时打开 ScanFailActivity。
 */
public class MipcaCaptureActivity extends BaseActivity implements CameraScan.OnScanResultCallback {

    /**
     * Values of the PageType extra. ADD_OTHER, the default, accepts login, member and supported
     * camera codes.
     */
    public static final int ADD_OTHER = 0;
    public static final int ADD_CAMERA = 1;
    public static final int ADD_GATEWAY = 2;
    public static final int ADD_MEMBER = 3;
    public static final int ADD_HEALTH_DEVICE = 4;

    private static final String SCAN_LOGIN = "ScanLogin:";
    private static final int REQUEST_SCAN_FAIL = 10;
    // AddMemberListActivity 以 88 打开本页，成员添加成功后同样以 88 返回
    private static final int REQUEST_ADD_MEMBER = 88;

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.flashImg)
    ImageView flashImg;

    private CameraScan cameraScan;
    private int pageType;
    private long familyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mipca_capture;
    }

    @Override
    public void initView() {
        // A familyId of 0, the default, means the current family is used when a member is added.
        pageType = getIntent().getIntExtra("PageType", ADD_OTHER);
        familyId = getIntent().getLongExtra("familyId", 0);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle(getString(R.string.scan_title));
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        tvTip.setText(pageType == ADD_MEMBER ? R.string.scan_tip_member : R.string.scan_tip);
        cameraScan = new DefaultCameraScan(this, (PreviewView) findViewById(R.id.preview_view));
        cameraScan.setOnScanResultCallback(this);
        // Results arrive through onScanResultCallback once the camera starts.
        cameraScan.startCamera();
    }

    @Override
    public void initData() {

    }

    @OnClick(R2.id.flashImg)
    public void onViewClicked() {
        // The torch state is read back from cameraScan on each tap, so flashImg's selected state
        // follows it.
        boolean on = !cameraScan.isTorchEnabled();
        cameraScan.enableTorch(on);
        flashImg.setSelected(on);
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        String text = result == null ? null : result.getText();
        if (TextUtils.isEmpty(text)) {
            // Empty or null text is ignored and analysis keeps running.
            return false;
        }
        // 处理期间暂停分析，识别失败返回后再继续
        cameraScan.setAnalyzeImage(false);
        handleResult(text);
        return true;
    }

    private void handleResult(String text) {
        // Checked first, so a login code is handled under any page type.
        if (text.startsWith(SCAN_LOGIN)) {
            Intent intent = new Intent(this, ScanCodeLoginActivity.class);
            intent.putExtra("resultString", text);
            startActivity(intent);
            finish();
            return;
        }
        // Parsed for every non-login code, but only ADD_MEMBER and ADD_OTHER use a valid result.
        AddUserInformation member = parseMember(text);
        if (member != null && (pageType == ADD_MEMBER || pageType == ADD_OTHER)) {
            Intent intent = new Intent(this, AddMemberActivity.class);
            intent.putExtra("childUserData", member);
            // For example, when started with familyId 0, the member goes to userInfo's current
            // family.
            intent.putExtra("familyId", familyId != 0 ? familyId : userInfo.getCurrentFamilyId());
            intent.putExtra("childUserId", member.getChildUserId());
            startActivityForResult(intent, REQUEST_ADD_MEMBER);
            return;
        }
        // && binds tighter than ||. ADD_CAMERA sends any text to CameraDetailActivity, while
        // ADD_OTHER does so only when CommonHelper.isSupportCameraByScanResult accepts it.
        if (pageType == ADD_CAMERA || pageType == ADD_OTHER && CommonHelper.isSupportCameraByScanResult(text)) {
            // 摄像头的二维码由云端解析
            CameraDetailActivity.start(this, text);
            finish();
            return;
        }
        if (pageType == ADD_HEALTH_DEVICE) {
            // 健康设备：所选型号加上扫到的设备码，进入设备引导
            Device device = (Device) getIntent().getSerializableExtra("device");
            DeviceHintActivity.start(this, device.getDeviceType(), device.getDeviceModel(), device.getAgreementId(),
                    device.getManufacturerId(), device.getModelNameDesc(), text, device.getIntroPic(), 1);
            finish();
            return;
        }
        if (pageType == ADD_GATEWAY) {
            Intent intent = new Intent(this, GatewayInfoActivity.class);
            // Any text is taken as the gateway serial here; no format check is made.
            intent.putExtra("deviceSn", text);
            intent.putExtra("addGateway", true);
            startActivity(intent);
            finish();
            return;
        }
        // Reached only by ADD_OTHER codes that matched nothing, by ADD_MEMBER codes that are not
        // member codes, and by other PageType values.
        startActivityForResult(new Intent(this, ScanFailActivity.class), REQUEST_SCAN_FAIL);
    }

    /**
     * 成员二维码（MyCodeActivity 生成）：AddUserInformation 的 JSON 经 Base64 编码
     */
    private AddUserInformation parseMember(String text) {
        try {
            // Any decode or JSON error returns null, as does a childUserId of 0 or less, so
            // ordinary codes fall through to the later checks.
            AddUserInformation info = GsonUtil.jsonToObj(new String(Base64.decode(text), "UTF-8"), AddUserInformation.class);
            return info != null && info.getChildUserId() > 0 ? info : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the member screen returns 88, the scan ends and 88 is passed on to this screen's
        // caller.
        if (requestCode == REQUEST_ADD_MEMBER && resultCode == REQUEST_ADD_MEMBER) {
            setResult(REQUEST_ADD_MEMBER);
            finish();
        } else if (requestCode == REQUEST_SCAN_FAIL && resultCode == RESULT_OK) {
            finish();
        } else {
            // 重新扫描
            cameraScan.setAnalyzeImage(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because cameraScan is only set in initView.
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }
}
