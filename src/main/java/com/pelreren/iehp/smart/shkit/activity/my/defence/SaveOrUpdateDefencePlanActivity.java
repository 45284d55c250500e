/*
 * Edits one weekly defence plan, made of a name plus one schedule string per weekday built from
 * '1' and '0' characters. initData() picks the mode from the optional "defenceTimetp" extra: a new
 * plan, a read-only built-in plan when templateType is 0, or an editable plan. setData() then
 * loads the seven strings and defaults empty ones to all '1'. Tapping a day opens
 * SelectDefenceTimeActivity with request codes 1001 to 1007, and onActivityResult() writes the
 * chosen range back into that day's string. Saving or deleting calls DefenceService, and on
 * success posts an EventCustomDefencePlan and closes the screen.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.EventCustomDefencePlan;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DefenceTimetplListResult;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.DefenceService;

import org.greenrobot.eventbus.EventBus;

public class SaveOrUpdateDefencePlanActivity extends BaseActivity {
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.et_plan_name)
    EditText et_plan_name;
    @BindView(R2.id.tv_delete_plan)
    TextView tv_delete_plan;
    @BindView(R2.id.ll_plan_name)
    LinearLayout ll_plan_name;
    /**
     * Null when creating a new plan; otherwise the plan being viewed or edited. Its templateId is
     * sent on save and delete, and a templateType of 0 makes the screen read-only.
     */
    private DefenceTimetplListResult.DefenceTimetp mDefenceTimetp;
    /**
     * Per-day schedule strings for Monday through Sunday, with mSauTime used for the Saturday row;
     * they are filled by setData(), replaced by onActivityResult() and sent unchanged on save.
     */
    private String mMonTime;
    private String mTueTime;
    private String mWedTime;
    private String mThuTime;
    private String mFriTime;
    private String mSauTime;
    private String mSunTime;
    @BindView(R2.id.tv_monday_status)
    TextView tv_monday_status;
    @BindView(R2.id.tv_tuesday_status)
    TextView tv_tuesday_status;
    @BindView(R2.id.tv_wednesday_status)
    TextView tv_wednesday_status;
    @BindView(R2.id.tv_thursday_status)
    TextView tv_thursday_status;
    @BindView(R2.id.tv_friday_status)
    TextView tv_friday_status;
    @BindView(R2.id.tv_saturday_status)
    TextView tv_saturday_status;
    @BindView(R2.id.tv_sunday_status)
    TextView tv_sunday_status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_or_update_defence_plan;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.iv_left);
        titleBar.setRightText("保存");
        // The right-hand save text is hidden for built-in plans in initData(), so only new and
        // editable plans reach the save path.
        titleBar.setOnclick(id -> {
            if (id == R.id.iv_left) {
                finish();
            } else if (id == R.id.tv_right) {
                saveOrUpdateDefenceTimetpl();
            }
        });
    }

    private void saveOrUpdateDefenceTimetpl() {
        String planName = et_plan_name.getText().toString();
        // Only an empty name is rejected; a name made only of spaces passes TextUtils.isEmpty and
        // is sent.
        if (TextUtils.isEmpty(planName)) {
            ToastUtils.showToast(this, "请输入计划名称");
            return;
        }

        // A null templateId is sent for a new plan and the existing id for an edited one; the
        // seven day strings go out exactly as held in the fields.
        DefenceService.getInstance().addOrUpdateDefenceTimetpl(userInfo.getCurrentFamilyId(), planName,
                mDefenceTimetp == null ? null : mDefenceTimetp.getTemplateId(),
                mMonTime, mTueTime, mWedTime, mThuTime, mFriTime, mSauTime, mSunTime,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Subscribers to EventCustomDefencePlan are told the plan changed. The
                        // screen closes only after the server accepts the change, so a failed save
                        // leaves the edits on screen.
                        EventBus.getDefault().post(new EventCustomDefencePlan("customDefencePlan"));
                        finish();
                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        // Shows the server's own message for a rejected request and keeps the
                        // screen open.
                        ToastUtils.showToast(SaveOrUpdateDefencePlanActivity.this, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 29 and 117 end the session, 100 is a network error
                        switch (code) {
                            case 29:
                            case 117:
                                signOutView(msg);
                                break;
                            // Only code 100 gets a toast here; any code not listed falls out of
                            // the switch with no user feedback.
                            case 100:
                                ToastUtils.showToastLong(context, getString(R.string.net_erro));
                                break;
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the key is missing, which selects the new-plan
        // branch below.
        mDefenceTimetp = (DefenceTimetplListResult.DefenceTimetp) getIntent().getSerializableExtra("defenceTimetp");
        if (mDefenceTimetp == null) {
            titleBar.setTitle("新增计划");
            tv_delete_plan.setVisibility(View.GONE);
        } else {
            // A templateType of 0 marks a built-in plan: it can be viewed but not renamed, saved
            // or deleted, and the day click handlers return early for it.
            if (mDefenceTimetp.getTemplateType() == 0) {
                titleBar.setTitle("通用计划");
                tv_delete_plan.setVisibility(View.GONE);
                et_plan_name.setEnabled(false);
                titleBar.setGone(R.id.tv_right);
            } else {
                titleBar.setTitle("编辑计划");
                tv_delete_plan.setVisibility(View.VISIBLE);
            }
            et_plan_name.setText(mDefenceTimetp.getTemplateName());
            // Moves the cursor to the end of the loaded name so that typing appends to it.
            et_plan_name.setSelection(et_plan_name.getText().length());
        }
        // Runs in all three modes; with null, it fills every day with the all-'1' default.
        setData(mDefenceTimetp);
    }

    private void setData(DefenceTimetplListResult.DefenceTimetp defenceTimetp) {
        if (defenceTimetp == null) {
            // All '1' is the default schedule, and compareStatus() shows this value as "全天".
            String string = "111111111111111111111111111111111111111111111111";
            mMonTime = mTueTime = mWedTime = mThuTime = mFriTime = mSauTime = mSunTime = string;
            setDefenceTimeStatus();
            return;
        }
        String string = "111111111111111111111111111111111111111111111111";
        // Each day falls back to the default on its own, so a plan with some empty days still
        // holds seven non-empty strings before it is saved.
        mMonTime = TextUtils.isEmpty(defenceTimetp.getMonTime()) ? string : defenceTimetp.getMonTime();
        mTueTime = TextUtils.isEmpty(defenceTimetp.getTueTime()) ? string : defenceTimetp.getTueTime();
        mWedTime = TextUtils.isEmpty(defenceTimetp.getWedTime()) ? string : defenceTimetp.getWedTime();
        mThuTime = TextUtils.isEmpty(defenceTimetp.getThuTime()) ? string : defenceTimetp.getThuTime();
        mFriTime = TextUtils.isEmpty(defenceTimetp.getFriTime()) ? string : defenceTimetp.getFriTime();
        mSauTime = TextUtils.isEmpty(defenceTimetp.getSauTime()) ? string : defenceTimetp.getSauTime();
        mSunTime = TextUtils.isEmpty(defenceTimetp.getSunTime()) ? string : defenceTimetp.getSunTime();

        setDefenceTimeStatus();
    }

    private void setDefenceTimeStatus() {
        tv_monday_status.setText(compareStatus(mMonTime));
        tv_tuesday_status.setText(compareStatus(mTueTime));
        tv_wednesday_status.setText(compareStatus(mWedTime));
        tv_thursday_status.setText(compareStatus(mThuTime));
        tv_friday_status.setText(compareStatus(mFriTime));
        tv_saturday_status.setText(compareStatus(mSauTime));
        tv_sunday_status.setText(compareStatus(mSunTime));
    }

    /**
     * Chooses a label in order. An empty or all-'1' string gives "全天", and any other string
     * holding a '1' shows the start and end times that DefenceTimeUtil derives from it. A string
     * with no '1' gives "关闭"; for example, "000" becomes "关闭".
     */
    private String compareStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "全天";
        } else if ("111111111111111111111111111111111111111111111111".equals(status)) {
            return "全天";
        } else if (status.contains("1")) {
            String[] times = DefenceTimeUtil.binaryStrToTimeStr(status);
            // Uses the first two entries of the returned array as the start and end of the
            // displayed range.
            return "开启 " + times[0] + "-" + times[1];
        } else {
            return "关闭";
        }
    }

    @OnClick(R2.id.ll_monday)
    public void onMondayClicked() {
        // Built-in plans cannot be changed, so the picker is not opened for them.
        if (mDefenceTimetp != null && mDefenceTimetp.getTemplateType() == 0) {
            return;
        }
        // The picker receives the day's title and its current string, so it starts from the stored
        // schedule.
        Intent intent = new Intent(this, SelectDefenceTimeActivity.class);
        intent.putExtra("title", "周一");
        intent.putExtra("time", mMonTime);
        // 1001 is Monday; the other handlers use 1002 to 1007 for Tuesday to Sunday in order, and
        // onActivityResult() maps them back the same way.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R2.id.ll_tuesday)
    public void onTuesdayClicked() {
        if (mDefenceTimetp != null && mDefenceTimetp.getTemplateType() == 0) {
            return;
        }
        Intent intent = new Intent(this, SelectDefenceTimeActivity.class);
        intent.putExtra("title", "周二");
        intent.putExtra("time", mTueTime);
        startActivityForResult(intent, 1002);
    }

    @OnClick(R2.id.ll_wednesday)
    public void onWednesdayClicked() {
        if (mDefenceTimetp != null && mDefenceTimetp.getTemplateType() == 0) {
            return;
        }
        Intent intent = new Intent(this, SelectDefenceTimeActivity.class);
        intent.putExtra("title", "周三");
        intent.putExtra("time", mWedTime);
        startActivityForResult(intent, 1003);
    }

    @OnClick(R2.id.ll_thursday)
    public void onThursdayClicked() {
        if (mDefenceTimetp != null && mDefenceTimetp.getTemplateType() == 0) {
            return;
        }
        Intent intent = new Intent(this, SelectDefenceTimeActivity.class);
        intent.putExtra("title", "周四");
        intent.putExtra("time", mThuTime);
        startActivityForResult(intent, 1004);
    }

    @OnClick(R2.id.ll_friday)
    public void onFridayClicked() {
        if (mDefenceTimetp != null && mDefenceTimetp.getTemplateType() == 0) {
            return;
        }
        Intent intent = new Intent(this, SelectDefenceTimeActivity.class);
        intent.putExtra("title", "周五");
        intent.putExtra("time", mFriTime);
        startActivityForResult(intent, 1005);
    }

    @OnClick(R2.id.ll_saturday)
    public void onSaturdayClicked() {
        if (mDefenceTimetp != null && mDefenceTimetp.getTemplateType() == 0) {
            return;
        }
        Intent intent = new Intent(this, SelectDefenceTimeActivity.class);
        intent.putExtra("title", "周六");
        intent.putExtra("time", mSauTime);
        startActivityForResult(intent, 1006);
    }

    @OnClick(R2.id.ll_sunday)
    public void onSundayClicked() {
        if (mDefenceTimetp != null && mDefenceTimetp.getTemplateType() == 0) {
            return;
        }
        Intent intent = new Intent(this, SelectDefenceTimeActivity.class);
        intent.putExtra("title", "周日");
        intent.putExtra("time", mSunTime);
        // Sunday uses 1007, the last request code handled in onActivityResult().
        startActivityForResult(intent, 1007);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a returned data Intent updates a day, and resultCode is not consulted; a result
        // with no Intent leaves all days unchanged.
        if (data != null) {
            String startTimeStr = data.getStringExtra("startTimeStr");
            String endTimeStr = data.getStringExtra("endTimeStr");
            // The picker's start and end strings are turned back into that day's '1'/'0' string,
            // and only that day's label is refreshed. Request codes outside 1001 to 1007 change
            // nothing.
            switch (requestCode) {
                case 1001:
                    mMonTime = DefenceTimeUtil.timeStrToBinaryStr(startTimeStr, endTimeStr);
                    tv_monday_status.setText(compareStatus(mMonTime));
                    break;
                case 1002:
                    mTueTime = DefenceTimeUtil.timeStrToBinaryStr(startTimeStr, endTimeStr);
                    tv_tuesday_status.setText(compareStatus(mTueTime));
                    break;
                case 1003:
                    mWedTime = DefenceTimeUtil.timeStrToBinaryStr(startTimeStr, endTimeStr);
                    tv_wednesday_status.setText(compareStatus(mWedTime));
                    break;
                case 1004:
                    mThuTime = DefenceTimeUtil.timeStrToBinaryStr(startTimeStr, endTimeStr);
                    tv_thursday_status.setText(compareStatus(mThuTime));
                    break;
                case 1005:
                    mFriTime = DefenceTimeUtil.timeStrToBinaryStr(startTimeStr, endTimeStr);
                    tv_friday_status.setText(compareStatus(mFriTime));
                    break;
                case 1006:
                    mSauTime = DefenceTimeUtil.timeStrToBinaryStr(startTimeStr, endTimeStr);
                    tv_saturday_status.setText(compareStatus(mSauTime));
                    break;
                case 1007:
                    mSunTime = DefenceTimeUtil.timeStrToBinaryStr(startTimeStr, endTimeStr);
                    tv_sunday_status.setText(compareStatus(mSunTime));
                    break;
            }
        }
        // Called after the switch, so the base class still sees every result, including those for
        // other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.tv_delete_plan)
    public void onDeletePlanClicked() {
        // Deletion runs only after the user confirms in the dialog.
        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, "确认要删除该计划吗?", this::toDeleteTemplate);
    }

    private void toDeleteTemplate() {
        // mDefenceTimetp is non-null here because the delete button is made visible only in the
        // editable-plan branch of initData(); the new-plan and built-in branches hide it.
        DefenceService.getInstance().deleteDefenceTimetpl(mDefenceTimetp.getTemplateId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Posts the same event as a successful save, and the screen closes only when the
                // delete succeeds.
                EventBus.getDefault().post(new EventCustomDefencePlan("customDefencePlan"));
                finish();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                ToastUtils.showToast(SaveOrUpdateDefencePlanActivity.this, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // 29 and 117 end the session, 100 is a network error
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    // As in the save path, codes other than 29, 117 and 100 are dropped without a
                    // message.
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.net_erro));
                        break;
                }
            }
        });
    }
}
