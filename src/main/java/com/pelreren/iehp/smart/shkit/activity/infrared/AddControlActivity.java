/*
 * Drives the matching screen that pairs an infrared remote with a device. It tries each remote
 * scheme offered by KKService in turn, pressing a list of test keys against each one. initData
 * starts two requests together: one loads the test keys into kkKeyList, and one loads the
 * candidate schemes into kkRemotes. Each press on imgBtn sends the current key of the current
 * scheme through remoteControl. The arrow, skip and next buttons move currProgramCount and
 * currKeyCount, and changeProgrammeCount keeps both indices and the labels in step. On the air
 * path (isKKAirType), mKKACManager builds the code from a per-scheme XML file that downloadAirXml
 * fetches or reuses from disk.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.RemoteController;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.bean.KkKeyListBean;
import com.pelreren.iehp.smart.shlib.bean.KkRemotesBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetModuleTrykeysCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRemoteListByDeviceTypeNBrandCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRemoteListBySpCallBack;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.KKService;
import com.hzy.tvmao.KKACZipManagerV2;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.kookong.app.data.IrData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 红外遥控器对码添加
 */

public class AddControlActivity extends BaseActivity {

    /**
     * These views are filled by AddControlActivity_ViewBinding, which also routes the arrow, skip
     * and next clicks to onViewClicked.
     */
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.match_programme)
    TextView matchProgramme;
    @BindView(R2.id.programme_count)
    TextView programmeCount;
    @BindView(R2.id.match_tip_text)
    TextView matchTipText;
    @BindView(R2.id.key_name)
    TextView keyName;
    @BindView(R2.id.button_linearLayout)
    LinearLayout buttonLinearLayout;
    @BindView(R2.id.img_btn)
    LottieAnimationView imgBtn;
    @BindView(R2.id.left_arrow)
    RelativeLayout leftArrow;
    @BindView(R2.id.right_arrow)
    RelativeLayout rightArrow;

    private static final String KEY_AREA_ID = "KEY_AREA_ID";
    private static final String KEY_OPERATOR_ID = "KEY_OPERATOR_ID";
    /**
     * Default read back in initView when start left out an id, so an id of 0 or below arrives here
     * as -1.
     */
    private static final int NO_ID = -1;

    private int tuyaBoxAreaId;//机顶盒地区id
    private int tuyaBoxOperatorId;//机顶盒运营商id
    /**
     * Test keys for the current device; filled once by getModuleTryKeys and indexed by
     * currKeyCount.
     */
    private List<KkKeyListBean.DataBean> kkKeyList = new ArrayList<>();
    /**
     * Candidate schemes, filled once by one of the two list requests and indexed by
     * currProgramCount.
     */
    private List<KkRemotesBean.DataBean.ListBean> kkRemotes = new ArrayList<>();
    /**
     * While this stays -1, remoteControl ignores presses; changeProgrammeCount(true) moves it to 0
     * once the schemes arrive.
     */
    private int currProgramCount = -1;//当前方案 默认 -1
    /**
     * Index into kkKeyList; changeProgrammeCount resets it to 0 whenever the scheme changes.
     */
    private int currKeyCount = 0;//当前按下去的按钮

    /**
     * Created only when isKKAirType is true, so every use of it sits behind that check.
     */
    private KKACZipManagerV2 mKKACManager;//空调数据管理
    private InfraredInfoBean infraredInfoBean;

    /**
     * Passes 0 for both ids, which means neither extra is written and both read back as NO_ID.
     */
    public static void start(Context context, InfraredInfoBean infraredInfoBean) {
        start(context, infraredInfoBean, 0, 0);
    }

    public static void start(Context context, InfraredInfoBean infraredInfoBean,
                             int tuyaBoxAreaId, int tuyaBoxOperatorId) {
        Intent intent = new Intent(context, AddControlActivity.class);
        intent.putExtra("infraredInfoBean", infraredInfoBean);
        // Only positive ids are stored; for example, an area id of 12 is put, while 0 is left out
        // and later read as -1.
        if (tuyaBoxAreaId > 0) {
            intent.putExtra(KEY_AREA_ID, tuyaBoxAreaId);
        }
        if (tuyaBoxOperatorId > 0) {
            intent.putExtra(KEY_OPERATOR_ID, tuyaBoxOperatorId);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_kk;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.titlebar_bt_back);
        titlebar.setRightText("红外学习");
        titlebar.setOnclick(id -> {
            if (id == R.id.titlebar_bt_back) {
                finish();
            } else if (id == R.id.tv_right) {
                enterInfraredStudyActivity();
            }
        });

        // These ids are handed unchanged to getRemoteListByDeviceTypeNBrand and are not used on
        // the isSpCity path.
        tuyaBoxAreaId = getIntent().getIntExtra(KEY_AREA_ID, NO_ID);
        tuyaBoxOperatorId = getIntent().getIntExtra(KEY_OPERATOR_ID, NO_ID);
        infraredInfoBean = (InfraredInfoBean) getIntent().getSerializableExtra("infraredInfoBean");
        titlebar.setTitle(getString(R.string.title_add_control, infraredInfoBean.getDeviceName()));
        matchTipText.setText(getString(R.string.match_tip_text, infraredInfoBean.getDeviceName()));
        // The manager must exist before downloadAirXml runs, because initACIRData feeds the parsed
        // file into it.
        if (isKKAirType()) {
            mKKACManager = new KKACZipManagerV2();
        }
    }

    @Override
    public void initData() {

        imgBtn.setOnTouchListener(mOnTouchListener);
        // The key list and the scheme list are requested at the same time, and either reply may
        // come back first.
        getModuleTryKeys();
        if (infraredInfoBean.isSpCity()) {
            getRemoteListBySp();
        } else {
            getRemoteListByDeviceTypeNBrand();
        }
    }

    /**
     * A press plays the animation and sends the current key. On the air path it first changes the
     * manager's state: the first key toggles power, and any later key sets the target mode.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    //播放动画
                    playAnimation();
                    if (isKKAirType()) {
                        if (currKeyCount == 0) {
                            mKKACManager.changePowerState();//发出开关指令 切换开关
                        } else {
                            //除开开关键 其他都用切换模式
                            int model = 0;
                            mKKACManager.changeACTargetModel(model);//发出指令
                        }
                    }
                    // Sends only once both lists have loaded and a scheme is selected;
                    // remoteControl returns early otherwise.
                    remoteControl();
                    break;
                // The answer buttons show on release, and every scheme or key change hides them
                // again.
                case MotionEvent.ACTION_UP:
                    buttonLinearLayout.setVisibility(View.VISIBLE);
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what lets this listener also receive
            // ACTION_UP.
            return true;
        }

    };

    /**
     * 获取需要尝试的按键列表
     */
    private void getModuleTryKeys() {
        // The key list decides what the user can press, so an empty or missing list ends the
        // screen with a toast.
        showLoadingDialog();
        KKService.getInstance().getModuleTryKeys(infraredInfoBean.getAgreementId(),
                infraredInfoBean.getManufacturerId(), infraredInfoBean.getKkDeviceType(), new GetModuleTrykeysCallBack() {
                    @Override
                    public void onSuccess(KkKeyListBean kkKeyListBean) {

                        dismissLoadingDialog();
                        if (kkKeyListBean == null || kkKeyListBean.getData() == null ||
                                kkKeyListBean.getData().size() <= 0) {
                            ToastUtils.showToast(AddControlActivity.this, getString(R.string.no_db_matched));
                            AddControlActivity.this.finish();
                            return;
                        }
                        kkKeyList.addAll(kkKeyListBean.getData());
                        imgBtn.setAnimation("infrared_switch_btn.json");
                        // currKeyCount is still 0 here, so the first key is shown with the
                        // switch-button animation.
                        keyName.setText(kkKeyList.get(currKeyCount).getDisplayName());
                    }

                    @Override
                    public void onError(Context context, KkKeyListBean kkKeyListBean) {

                        dismissLoadingDialog();
                        ToastUtils.showToast(AddControlActivity.this, kkKeyListBean.getMsg());
                        AddControlActivity.this.finish();
                    }

                    @Override
                    public void onFailure(int code, String info) {
                        // Codes 29 and 117 call signOutView, and 100 shows a time-out toast. The
                        // loading dialog closes in every case, but the screen stays open.
                        if (code == 29
                                || code == 117) {
                            signOutView(info);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.action_time_out));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 通过设备类型和品牌ID查询库模式 及方案信息
     */
    private void getRemoteListByDeviceTypeNBrand() {
        showLoadingDialog();
        // Uses the parent device's serial when one is set and falls back to the device's own
        // serial otherwise.
        String deviceSn = TextUtils.isEmpty(infraredInfoBean.getParentDeviceSn()) ? infraredInfoBean.getDeviceSn() :
                infraredInfoBean.getParentDeviceSn();
        KKService.getInstance().getRemoteListByDeviceTypeNBrand(infraredInfoBean.getKkDeviceType(), deviceSn,
                infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), tuyaBoxAreaId, tuyaBoxOperatorId,
                infraredInfoBean.getBrandId(), new GetRemoteListByDeviceTypeNBrandCallBack() {
                    @Override
                    public void onSuccess(KkRemotesBean kkRemotesBean) {

                        dismissLoadingDialog();
                        if (kkRemotesBean == null || kkRemotesBean.getData() == null ||
                                kkRemotesBean.getData().getList() == null || kkRemotesBean.getData().getList().size() <= 0) {
                            ToastUtils.showToast(AddControlActivity.this, getString(R.string.no_db_matched));
                            AddControlActivity.this.finish();
                            return;
                        }
                        kkRemotes.addAll(kkRemotesBean.getData().getList());
                        // With a single scheme there is nothing to step through, so both arrows
                        // are hidden.
                        if (kkRemotes.size() == 1) {
                            leftArrow.setVisibility(View.GONE);
                            rightArrow.setVisibility(View.GONE);
                        } else {
                            rightArrow.setVisibility(View.VISIBLE);
                        }
                        matchProgramme.setText(getString(R.string.match_programme,
                                kkRemotes.size()));
                        // Moves currProgramCount from -1 to 0, selects the first scheme and, on
                        // the air path, loads its file.
                        changeProgrammeCount(true);
                    }

                    @Override
                    public void onError(Context context, KkRemotesBean kkRemotesBean) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(AddControlActivity.this, kkRemotesBean.getMsg());
                        AddControlActivity.this.finish();

                    }

                    @Override
                    public void onFailure(int code, String info) {
                        if (code == 29
                                || code == 117) {
                            signOutView(info);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.action_time_out));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 通过sp支持城市 和 品牌ID查询库模式及方案信息
     */
    private void getRemoteListBySp() {
        showLoadingDialog();
        KKService.getInstance().getRemoteListBySp(infraredInfoBean.getAgreementId(),
                infraredInfoBean.getManufacturerId(), infraredInfoBean.getBrandId(),
                new GetRemoteListBySpCallBack() {
                    @Override
                    public void onSuccess(KkRemotesBean kkRemotesBean) {

                        dismissLoadingDialog();
                        if (kkRemotesBean == null || kkRemotesBean.getData() == null ||
                                kkRemotesBean.getData().getList() == null || kkRemotesBean.getData().getList().size() <= 0) {
                            ToastUtils.showToast(AddControlActivity.this, getString(R.string.no_db_matched));
                            AddControlActivity.this.finish();
                            return;
                        }
                        // Same handling as the device-type path, but only the right arrow is
                        // changed here.
                        kkRemotes.addAll(kkRemotesBean.getData().getList());
                        if (kkRemotes.size() == 1) {
                            rightArrow.setVisibility(View.GONE);
                        } else {
                            rightArrow.setVisibility(View.VISIBLE);
                        }
                        matchProgramme.setText(getString(R.string.match_programme, kkRemotes.size()));
                        changeProgrammeCount(true);
                    }

                    @Override
                    public void onError(Context context, KkRemotesBean kkRemotesBean) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(AddControlActivity.this, kkRemotesBean.getMsg());
                        AddControlActivity.this.finish();
                    }

                    @Override
                    public void onFailure(int code, String info) {
                        if (code == 29
                                || code == 117) {
                            signOutView(info);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.action_time_out));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 发送红外指令
     */
    private void remoteControl() {
        // Guards against presses that come in before both lists have loaded.
        if (currProgramCount < 0 || kkKeyList.isEmpty()) {
            return;
        }
        String kkACKeyIR = "";
        String acParams = "";
        if (isKKAirType()) {
            // On the air path the key code and the parameters come from mKKACManager as hex
            // strings; on other paths both stay empty.
            try {
                kkACKeyIR = StringTool.byte2Hexstr(mKKACManager.getACKeyIr());
                acParams = StringTool.byte2Hexstr(mKKACManager.getAcParams());
            } catch (Exception e) {
                //取码失败时跳到下一个方案
                ToastUtils.showToast(AddControlActivity.this, "对码失败,自动跳转下一个方案");
                // If the code cannot be read for this scheme, the screen moves straight on to the
                // next scheme, just as a skip would.
                stopAnimation();
                buttonLinearLayout.setVisibility(View.GONE);
                changeProgrammeCount(true);
                return;
            }

        }
        // Sends the selected scheme's remote id and the current key id. The parent serial is sent
        // here as stored, without the fallback used when listing schemes.
        KKService.getInstance().remoteControl(userInfo.getCurrentFamilyId(),
                infraredInfoBean.getParentDeviceSn(), infraredInfoBean.getKkDeviceType(),
                infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), 0,
                kkRemotes.get(currProgramCount).getRemoteId(), acParams, String.valueOf(kkKeyList.get(currKeyCount).getKeyId()),
                kkACKeyIR, new BaseCallBack() {

                    @Override
                    public void onSuccess(BaseBean baseBean) { }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        ToastUtils.showToast(AddControlActivity.this, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String info) {
                        if (code == 29
                                || code == 117) {
                            signOutView(info);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.action_time_out));
                        }
                    }
                });
    }

    @OnClick({R2.id.left_arrow, R2.id.right_arrow, R2.id.skip, R2.id.next})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The left and right arrows step between schemes; skip behaves like the right arrow; next
        // moves to the next key or finishes.
        if (id == R.id.left_arrow) {
            //上一个方案
            stopAnimation();
            // Steps back before calling changeProgrammeCount(false), which does not add one. From
            // scheme index 2, this lands on 1 and shows "2".
            currProgramCount--;
            buttonLinearLayout.setVisibility(View.GONE);
            changeProgrammeCount(false);
        } else if (id == R.id.right_arrow) {
            //下一个方案
            stopAnimation();
            buttonLinearLayout.setVisibility(View.GONE);
            changeProgrammeCount(true);
        } else if (id == R.id.skip) {
            //跳过
            stopAnimation();
            buttonLinearLayout.setVisibility(View.GONE);
            changeProgrammeCount(true);
        } else if (id == R.id.next) {
            //下一个键值
            stopAnimation();
            // Every key except the last advances the key; after the last key, the current scheme
            // is accepted.
            if (currKeyCount < kkKeyList.size() - 1) {
                buttonLinearLayout.setVisibility(View.GONE);
                currKeyCount++;
                imgBtn.setAnimation("infrared_common_btn.json");
                keyName.setText(kkKeyList.get(currKeyCount).getDisplayName());
            } else {
                //点击下一步
                buttonLinearLayout.setVisibility(View.GONE);
                // Saves the accepted scheme on the bean, with hex parameters on the air path and
                // an empty string otherwise, and then opens the edit screen.
                infraredInfoBean.setRemoteId(kkRemotes.get(currProgramCount).getRemoteId());
                if (isKKAirType()) {
                    infraredInfoBean.setRemoteParam(StringTool.byte2Hexstr(mKKACManager.getAcParams()));
                } else {
                    infraredInfoBean.setRemoteParam("");
                }
                EditInfraredDeviceActivity.start(this, infraredInfoBean);
            }
        }

    }

    private void showNoProgrammeDialog() {
        AlertDialogUtil.getInstance().showSecondButtonDialog(this, false, "", getString(R.string.no_programme),
                "红外学习", getString(R.string.previous_programme), new AlertDialogUtil.SecondDialogCallback() {
                    @Override
                    public void confirmCallback() {
                        // Going to -1 and then calling changeProgrammeCount(true) lands back on
                        // scheme 0.
                        currProgramCount = -1;
                        changeProgrammeCount(true);
                    }

                    @Override
                    public void cancelCallback() {
                        enterInfraredStudyActivity();
                    }
                });
    }

    /**
     * 改变 方案是否可以继续扫描
     *
     * @param next 是否切换到下一个方案
     */
    private void changeProgrammeCount(boolean next) {
        // With 3 schemes: -1 becomes 0 and shows "1" with the left arrow hidden; 1 becomes 2 and
        // shows "3"; at 2 there is no next scheme, so the dialog opens. A call with false only
        // redraws the current index.
        if (currProgramCount < kkRemotes.size() - 1) {
            if (next) {
                currProgramCount++;
            }
            if (currProgramCount >= 1) {
                leftArrow.setVisibility(View.VISIBLE);
            } else {
                leftArrow.setVisibility(View.GONE);
            }
            programmeCount.setText(getString(R.string.programme_count, currProgramCount + 1));
            if (isKKAirType()) {
                downloadAirXml();
            }
        } else {
            //没有方案 是否跳转学习
            showNoProgrammeDialog();

        }
        // Any scheme change starts over at the first key, with the switch animation and its name.
        if (currKeyCount != 0) {
            currKeyCount = 0;
            imgBtn.setAnimation("infrared_switch_btn.json");
            keyName.setText(kkKeyList.get(currKeyCount).getDisplayName());
        }
    }

    private void playAnimation() {
        // The animation plays once more after the first run, then stops.
        imgBtn.setRepeatCount(1);
        imgBtn.playAnimation();
    }

    private void stopAnimation() {
        imgBtn.cancelAnimation();
        // Rewinds to the first frame so the next press starts the animation from the beginning.
        imgBtn.setProgress(0);
    }

    /**
     * 下载文件
     */
    private void downloadAirXml() {
        // Without a file id there is no code file to load, so the manager keeps whatever state it
        // already had.
        String fid = kkRemotes.get(currProgramCount).getFid();
        if (TextUtils.isEmpty(fid)) {
            return;
        }
        final String path = ConstantUtil.INFRAREDPATH + fid + ".xml";
        File file = new File(path);
        if (file.exists()) {
            try {
                // A cached file is reused only when its MD5 matches the scheme's; a mismatch or a
                // missing file falls through to a download.
                if (kkRemotes.get(currProgramCount).getMd5().equalsIgnoreCase(MD5Util.md5(new FileInputStream(file)))) {
                    try {
                        RemoteController remoteController = new PullXmlUtil().pull2xml(path);
                        initACIRData(remoteController);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // For a file URL of "base" and a fid of "abc", this builds "base/abc" and the name
        // "abc.xml", which is the same path checked above.
        String url = kkRemotes.get(currProgramCount).getFileUrl() + "/" + fid;
        String name = url.substring(url.lastIndexOf("/") + 1) + ".xml";
        FileFidBean fileFidBean = new FileFidBean();
        fileFidBean.setUrl(url);
        fileFidBean.setFilePath(ConstantUtil.INFRAREDPATH);
        fileFidBean.setFileName(name);

        CommonService.getInstance().downloadFile(this, fileFidBean, new FileFidCallBack() {

            @Override
            public void onError(Context context, String msg) {
                ToastUtils.showToast(AddControlActivity.this, msg);
            }

            @Override
            public void onError(Context context, Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(AddControlActivity.this, "下载失败");
            }

            @Override
            public void onSuccess(FileFidBean fileFidBean) {
                try {
                    // The download saves to INFRAREDPATH under the name built above, so the same
                    // path is parsed once it completes.
                    RemoteController remoteController = new PullXmlUtil().pull2xml(path);
                    initACIRData(remoteController);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(msg);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.action_time_out));
                }
            }

        });
    }

    /**
     * 判断设备是否为空调类型
     *
     * @return 是否为空调
     */
    private boolean isKKAirType() {
        // True only when the device type is 5 and the manufacturer id is 1; this test selects the
        // mKKACManager path everywhere in this class.
        return infraredInfoBean.getKkDeviceType() == 5 &&
                infraredInfoBean.getManufacturerId() == 1;
    }

    /**
     * 初始化红外数据
     */
    private void initACIRData(RemoteController remoteController) {
        /**
         * rid;  红外id
         type; 红外类型
         exts; 扩展
         fre; 频率
         */
        IrData irData = new IrData();
        irData.rid = remoteController.getId();
        irData.fre = remoteController.getFrequency();
        irData.type = (short) remoteController.getType();
        // Maps each extension tag to its value; if a tag appears twice, the later value replaces
        // the earlier one.
        HashMap<Integer, String> tet = new HashMap<>();
        for (int i = 0; i < remoteController.getExtsList().size(); i++) {
            tet.put(remoteController.getExtsList().get(i).getTag(), remoteController.getExtsList().get(i).getValue());
        }
        irData.exts = tet;
        mKKACManager.initIRData(irData);//初始化数据 内部处理逻辑
        // After the IR data is loaded, the manager's state is restored from the string stored
        // under "AC_STATE", with an empty string as the default.
        String acState = DataStoreUtil.i().getString("AC_STATE", "");
        mKKACManager.setACStateV2FromString(acState);
    }

    private void enterInfraredStudyActivity() {
        // Passes on the same bean, so the study screen works on the same device.
        Intent intent = new Intent(AddControlActivity.this, InfraredStudyActivity.class);
        intent.putExtra("infraredInfoBean", infraredInfoBean);
        startActivity(intent);
    }
}
