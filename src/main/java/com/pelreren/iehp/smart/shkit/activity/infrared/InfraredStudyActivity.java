/*
 * Runs a two-mode screen: the user first learns infrared remote buttons, then tests the learned
 * codes. initView picks the button panel from the device type and starts in study mode. In study
 * mode, a tap either fetches a learn session first (manufacturer 2 with no session) or starts a
 * countdown and waits for the learned code. That wait uses a websocket callback for manufacturer 1
 * and HTTP polling every 1.5 s otherwise. Learned codes are kept per button tag in
 * remoteKeyValues, and in test mode a tap sends the stored code through remoteControl. The static
 * mode flag, curLearningTime, curLearnView and learnSuc are shared by the click handlers, the poll
 * callbacks and the countdown listener.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TimeCountDownView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CheckInfraredLearnResultBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredLearnTimeBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CheckInfraredLearnResultCallBack;
import com.pelreren.iehp.smart.shlib.callback.InfraredLearnTimeCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.KKService;

import java.util.HashMap;

public class InfraredStudyActivity extends BaseActivity {

    /**
     * Countdown value given to TimeCountDownView and formatted into the time hint. It also bounds
     * HTTP polling, because the countdown's finish listener clears the session fields the poll
     * loop depends on.
     */
    private static final int INFRARED_STUDY_TIMEOUT = 10;
    /**
     * Delay in milliseconds, as used by Handler.postDelayed, between successive HTTP result
     * checks.
     */
    private static final int CHECK_RESULT_DURATION = 1500;

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.infraredStudyTip)
    TextView infraredStudyTip;
    @BindView(R2.id.switchBtn)
    ImageButton switchBtn;
    @BindView(R2.id.switchLayout)
    LinearLayout switchLayout;
    @BindView(R2.id.resultBtn)
    Button resultBtn;
    @BindView(R2.id.testResultLinearLayout)
    LinearLayout testResultLinearLayout;
    @BindView(R2.id.timeCountDown)
    TimeCountDownView timeCountDown;
    @BindView(R2.id.timeCountDownLayout)
    RelativeLayout timeCountDownLayout;
    @BindView(R2.id.airStudyLayout)
    LinearLayout airStudyLayout;
    @BindView(R2.id.tvBoxStudyLayout)
    LinearLayout tvBoxStudyLayout;
    @BindView(R2.id.electricFanStudy)
    LinearLayout electricFanStudy;
    @BindView(R2.id.timeTip)
    TextView timeTip;

    private InfraredInfoBean infraredInfoBean;
    private Handler handler = new Handler();
    /**
     * Learned codes keyed by the button tag as a String; learning the same button again overwrites
     * its entry. Its size decides whether leaving asks for confirmation, and the map is handed to
     * the edit screen.
     */
    private HashMap<String, String> remoteKeyValues = new HashMap<>();
    /**
     * True means test mode. Because it is static, it is shared across instances and outlives this
     * one, which is why initView resets it through showInfraredStudyUI.
     */
    private static boolean TEST_INFRARED_STUDY_RESULT_FLAG = false;
    /**
     * Learn time returned for manufacturer 2, used as the session key and as remoteId. Empty means
     * no session, so the next study tap requests one first. It is cleared on success, on countdown
     * finish and on destroy.
     */
    private String curLearningTime = "";
    /**
     * Key and view of the button being learned over HTTP, stored here because the reposted
     * runnable takes no arguments. A null view makes the error paths stop polling.
     */
    private String curLearnKeyId = "";
    private View curLearnView = null;
    /**
     * Set by a successful HTTP poll so the countdown finish listener skips the failure toast; that
     * listener resets it for the next attempt.
     */
    private boolean learnSuc = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_study;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        // The back icon behaves like onBackPressed. The right text opens the help page in the H5
        // screen.
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                if (!TEST_INFRARED_STUDY_RESULT_FLAG)
                    showAlertDialog();
                else
                    showInfraredStudyUI();
            } else if (id == R.id.tv_right) {
                Intent intent = new Intent(InfraredStudyActivity.this, SmartHomeH5Activity.class);
                intent.putExtra("url", ConstantAPI.URL_INFRARED_STUDY);
                intent.putExtra("title", "红外学习帮助");
                startActivity(intent);
            }
        });
        switchBtn.setVisibility(View.GONE);
        switchLayout.setVisibility(View.VISIBLE);

        timeTip.setText(getString(R.string.study_infrared_time_hint, INFRARED_STUDY_TIMEOUT));

        // Resets the static mode flag before anything else, since a previous instance may have
        // left it true.
        showInfraredStudyUI();
        // The extra must be present; it is dereferenced immediately below.
        infraredInfoBean = (InfraredInfoBean) getIntent().getSerializableExtra("infraredInfoBean");
        // Device type 5 shows the air panel, 1 or 2 the TV/box panel, and 8 the fan panel. Any
        // other value leaves the layout's default visibility untouched.
        if (infraredInfoBean.getKkDeviceType() == 5) {
            airStudyLayout.setVisibility(View.VISIBLE);
            tvBoxStudyLayout.setVisibility(View.GONE);
            electricFanStudy.setVisibility(View.GONE);
        } else if (infraredInfoBean.getKkDeviceType() == 2 || infraredInfoBean.getKkDeviceType() == 1) {
            airStudyLayout.setVisibility(View.GONE);
            tvBoxStudyLayout.setVisibility(View.VISIBLE);
            electricFanStudy.setVisibility(View.GONE);
        } else if (infraredInfoBean.getKkDeviceType() == 8) {
            airStudyLayout.setVisibility(View.GONE);
            tvBoxStudyLayout.setVisibility(View.GONE);
            electricFanStudy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Only manufacturer 1 fetches its remote id up front. Manufacturer 2 fetches a session
        // lazily on the first study tap, when curLearningTime is still empty.
        if (infraredInfoBean.getManufacturerId() == 1)
            getLearnRemoteId(null);
    }

    /**
     * 获取学习所需的remoteId；manufacturerId为2时保存学习时间，并继续学习传入的按钮
     */
    private void getLearnRemoteId(View view) {
        showLoadingDialog();
        KKService.getInstance().getLearnRemoteId(userInfo.getCurrentFamilyId(), infraredInfoBean.getDeviceSn(),
                infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getBrandId(),
                infraredInfoBean.getKkDeviceType(), infraredInfoBean.getParentDeviceSn(), "",
                new InfraredLearnTimeCallBack() {
                    @Override
                    public void onSuccess(InfraredLearnTimeBean bean) {
                        dismissLoadingDialog();
                        // For manufacturer 2 the learn time becomes both the session key and the
                        // remoteId. Replaying the tap with the saved view now finds
                        // curLearningTime non-empty, so it proceeds into infraredStudy instead of
                        // looping back here.
                        if (infraredInfoBean.getManufacturerId() == 2) {
                            curLearningTime = String.valueOf(bean.getData().getLearnTime());
                            infraredInfoBean.setRemoteId(curLearningTime);
                            if (view != null)
                                onButtonClick(view);
                        } else if (infraredInfoBean.getManufacturerId() == 1) {
                            infraredInfoBean.setRemoteId(bean.getData().getLearnRemoteId());
                        }
                    }

                    @Override
                    public void onError(Context context, InfraredLearnTimeBean bean) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(InfraredStudyActivity.this, bean.getMsg());
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        dismissLoadingDialog();
                        // Statuses 29 and 117 sign the user out and 100 shows a network error. Any
                        // other status only dismisses the loading dialog.
                        switch (status) {
                            case 29:
                                signOutView(msg);
                                break;
                            case 100:
                                ToastUtils.showToastLong(context, getString(R.string.network_error));
                                break;
                            case 117:
                                signOutView(msg);
                                break;
                        }
                    }
                });
    }

    /**
     * 根据manufacturerId选择通过websocket还是http检查学习结果
     *
     * @param deviceSn 红外设备序列号
     * @param remoteId 学习码创建返回的id
     * @param keyId    对应哪个学习按钮
     * @param view     按扭
     */
    private void infraredStudy(String deviceSn, String remoteId, String keyId, View view) {
        // The countdown starts before either result check, so both paths share the same visible
        // timeout.
        showTimeCountDown();
        if (infraredInfoBean.getManufacturerId() == 1)
            checkStudyResultWithWebSocket(deviceSn, remoteId, keyId, view);
        else
            checkStudyResultByHttp(deviceSn, remoteId, keyId, view);
    }

    private void checkStudyResultWithWebSocket(String deviceSn, String remoteId, String keyId, View view) {
        // The button tag must parse as an int, or parseInt throws here. The callback body is
        // wrapped in runOnUiThread so its view updates run on the main thread whatever thread
        // delivers it.
        WsManager.getInstance().infraredDeviceLearn(deviceSn, remoteId, Integer.parseInt(keyId), 10000L, new WsManager.WebSocketCallback() {
            @Override
            public void deviceControlCallback(int ret, String irCode) {
                runOnUiThread(() -> {
                    timeCountDown.stopCountDown();
                    //学习结果 0成功 其他失败
                    if (ret == 0) {
                        ToastUtils.showToast(InfraredStudyActivity.this, "学习成功,可继续学习下一个按钮", R.drawable.ic_pay_toast, 0);
                        resultBtn.setEnabled(true);
                        view.setSelected(true);
                        // The code is stored only on success, so a failed attempt keeps any
                        // earlier code for this key.
                        remoteKeyValues.put(keyId, irCode);
                    } else
                        ToastUtils.showToast(InfraredStudyActivity.this, "学习失败,请重试");
                    LogUtil.e("ret = " + ret + "\nirCode = " + irCode);
                });
            }
        });
    }

    private void checkStudyResultByHttp(String deviceSn, String remoteId, String keyId, View view) {
        curLearnKeyId = keyId;
        curLearnView = view;
        // The first check runs after one delay. Later checks are reposted only from the error and
        // failure callbacks.
        handler.postDelayed(checkResultByHttpRunnable, CHECK_RESULT_DURATION);
    }

    /**
     * A single shared instance, so reposts reuse it and handler.removeCallbacksAndMessages in
     * onDestroy cancels any pending check.
     */
    private Runnable checkResultByHttpRunnable = new Runnable() {
        @Override
        public void run() {
            checkResultHttp();
        }
    };

    private void checkResultHttp() {
        KKService.getInstance().getInfraredLearnResult(String.valueOf(curLearningTime), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getParentDeviceSn(), new CheckInfraredLearnResultCallBack() {
                    @Override
                    public void onSuccess(CheckInfraredLearnResultBean bean) {
                        // The result is accepted only when the returned learn time equals the
                        // current session. If the times differ, nothing is stored and no further
                        // check is posted.
                        if (curLearningTime.equals(String.valueOf(bean.getData().getLearnTime()))) {
                            ToastUtils.showToast(InfraredStudyActivity.this, "学习成功,可继续学习下一个按钮", R.drawable.ic_pay_toast, 0);
                            resultBtn.setEnabled(true);
                            if (curLearnView != null)
                                curLearnView.setSelected(true);
                            remoteKeyValues.put(curLearnKeyId, bean.getData().getCode());
                            // Clearing the session makes the next tap request a fresh learn time.
                            // Clearing the view stops any later error callback from reposting.
                            curLearningTime = "";
                            curLearnView = null;
                            // learnSuc is set before stopping the countdown, so if the finish
                            // listener runs it skips the failure toast.
                            cancelTimeCountDownAndMarkLearnSuc();
                        }
                    }

                    @Override
                    public void onError(Context context, CheckInfraredLearnResultBean bean) {
                        // Retries only while a session is active. Countdown finish or destroy
                        // clears these fields, which ends the loop.
                        if (curLearnView != null && !TextUtils.isEmpty(curLearningTime)) {
                            handler.postDelayed(checkResultByHttpRunnable, CHECK_RESULT_DURATION);
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (curLearnView != null && !TextUtils.isEmpty(curLearningTime)) {
                            handler.postDelayed(checkResultByHttpRunnable, CHECK_RESULT_DURATION);
                        }
                    }
                });
    }

    /**
     * 远程控制
     *
     * @param view 按扭
     */
    private void remoteControl(View view) {
        showLoadingDialog();
        // Sends the code stored for the view's tag. onButtonClick checks containsKey before
        // calling here, so a code exists for that key.
        KKService.getInstance().remoteControl(userInfo.getCurrentFamilyId(), infraredInfoBean.getParentDeviceSn(),
                infraredInfoBean.getKkDeviceType(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(),
                2, infraredInfoBean.getRemoteId(), "", String.valueOf(view.getTag()),
                remoteKeyValues.get(String.valueOf(view.getTag())), new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Context context, BaseBean bean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        dismissLoadingDialog();
                    }
                });
    }

    public void onButtonClick(View v) {
        // In study mode a tap learns the button; in test mode it replays the stored code.
        if (!TEST_INFRARED_STUDY_RESULT_FLAG) {
            // Example for manufacturer 2: on the first tap curLearningTime is "", so
            // getLearnRemoteId(v) runs. Its success sets the learn time and calls onButtonClick(v)
            // again, which then reaches infraredStudy.
            if (infraredInfoBean.getManufacturerId() == 2 && TextUtils.isEmpty(curLearningTime)) {
                getLearnRemoteId(v);
            } else
                infraredStudy(infraredInfoBean.getParentDeviceSn(), infraredInfoBean.getRemoteId(), String.valueOf(v.getTag()), v);
        } else {
            if (remoteKeyValues.containsKey(String.valueOf(v.getTag()))) {
                remoteControl(v);
            } else {
                ToastUtils.showToast(this, "该按钮还没有学习,请学习后再来测试");
            }
        }
    }

    @OnClick({R2.id.resultBtn})
    public void onResultBtnClicked() {
        showTestInfraredStudyResultUI();
    }

    @OnClick({R2.id.afreshStudyBtn})
    public void onAfreshStudyBtnClicked() {
        showInfraredStudyUI();
    }

    @OnClick({R2.id.nextBtn})
    public void onNextBtnClicked() {
        // Marks the bean as a new infrared device with remote type 1 and attaches the learned
        // codes before opening the edit screen. This activity stays open.
        infraredInfoBean.setAddInfrared(true);
        infraredInfoBean.setRemoteType(1);
        infraredInfoBean.setRemoteKeyValues(remoteKeyValues);
        EditInfraredDeviceActivity.start(this, infraredInfoBean);

    }

    /**
     * Used by initView, the relearn button and back in test mode. It leaves remoteKeyValues
     * untouched, so learned codes survive switching modes.
     */
    private void showInfraredStudyUI() {
        TEST_INFRARED_STUDY_RESULT_FLAG = false;
        titlebar.setTitle("红外学习");
        titlebar.setRightText("查看帮助");
        infraredStudyTip.setText(R.string.study_infrared_tip);
        resultBtn.setVisibility(View.VISIBLE);
        testResultLinearLayout.setVisibility(View.GONE);
    }

    private void showTestInfraredStudyResultUI() {
        TEST_INFRARED_STUDY_RESULT_FLAG = true;
        titlebar.setTitle("测试学习结果");
        titlebar.setGone(R.id.tv_right);
        infraredStudyTip.setText(R.string.study_infrared_test_tip);
        resultBtn.setVisibility(View.GONE);
        testResultLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every study attempt resets the countdown time and installs a fresh finish listener before
     * starting.
     */
    private void showTimeCountDown() {
        timeCountDownLayout.setVisibility(View.VISIBLE);
        timeCountDown.setCountdownTime(INFRARED_STUDY_TIMEOUT);
        timeCountDown.setOnCountDownFinishListener(() -> {
            // For manufacturer 1 the finish only hides the layout. For the HTTP path it also
            // reports failure when nothing succeeded and ends the session.
            if (infraredInfoBean.getManufacturerId() != 1) {
                if (!learnSuc)
                    ToastUtils.showToast(this, "学习失败,请重试");
                learnSuc = false;
                curLearningTime = "";
                curLearnView = null;
            }
            if (timeCountDownLayout != null)
                timeCountDownLayout.setVisibility(View.GONE);
        });
        timeCountDown.startCountDown();
    }

    private void cancelTimeCountDownAndMarkLearnSuc() {
        learnSuc = true;
        timeCountDown.stopCountDown();
    }

    private void showAlertDialog() {
        // With no learned codes the screen simply closes. Otherwise, after confirmation, it
        // returns to BrandActivity with CLEAR_TOP and the bean, and the learned codes are
        // discarded.
        if (remoteKeyValues.size() <= 0) {
            finish();
        } else {
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this,
                    "返回后将丢失学习数据,确定返回吗", () -> {
                        Intent intent = new Intent(InfraredStudyActivity.this, BrandActivity.class);
                        intent.putExtra("infraredInfoBean", infraredInfoBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    });
        }
    }

    @Override
    public void onBackPressed() {
        if (!TEST_INFRARED_STUDY_RESULT_FLAG)
            showAlertDialog();
        else
            showInfraredStudyUI();
    }

    @Override
    protected void onDestroy() {
        // For the websocket path, drops the WsManager callback entry stored under this key when
        // one exists.
        if (infraredInfoBean.getManufacturerId() == 1) {
            if (WsManager.getInstance().getCallbacks().get(415) != null)
                WsManager.getInstance().getCallbacks().remove(Integer.valueOf(415));
        }
        timeCountDown.stopCountDown();
        curLearnView = null;
        curLearningTime = "";
        // Removing all pending posts stops the poll loop. Nulling curLearnView and clearing
        // curLearningTime above also keeps in-flight HTTP callbacks from reposting.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
