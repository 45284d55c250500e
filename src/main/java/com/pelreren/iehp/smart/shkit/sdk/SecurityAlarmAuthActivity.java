/*
 * Lets the user view a family's link to a bound house and the alarm-push switch tied to it, and
 * change both. On start it loads the binding info for the current family and the user's family
 * list, and setData paints the family name, the house row and the switch from mBindInfo. Each
 * change goes through a LinkService call: toggling the switch, unbinding, binding, picking another
 * family, or returning from BindHouseActivity. On success the call either edits mBindInfo and
 * repaints, or refetches through getBindDetailFromFamilyId. Each call shows the loading dialog,
 * and its callbacks dismiss it.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.bean.ThirdPartBindInfoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyListCallBack;
import com.pelreren.iehp.smart.shlib.callback.ThirdPartBindInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.HomePageService;
import com.pelreren.iehp.smart.shlib.service.LinkService;

import java.util.ArrayList;

public class SecurityAlarmAuthActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.rl_family)
    RelativeLayout rl_family;

    @BindView(R.id.tv_family_name)
    TextView tv_family_name;

    @BindView(R.id.iv_switch_family)
    ImageView iv_switch_family;

    @BindView(R.id.iv_bind_house)
    ImageView iv_bind_house;

    @BindView(R.id.rl_house)
    RelativeLayout rl_house;

    @BindView(R.id.tv_house_name)
    TextView tv_house_name;

    @BindView(R.id.sb_alarm_push)
    SwitchButton sb_alarm_push;

    /**
     * Family whose binding is shown. It starts as the user's current family, is replaced by a
     * picker choice, and is sent with the binding, bind and switch requests.
     */
    private long mFamilyId;
    /**
     * Last switch state confirmed by the server: 1 means on and any other value means off. The
     * switch widget is always set from this value, never from the tap itself.
     */
    private int mAlarmSwitchStatus;
    private OptionsPickerView<String> mPickerView;
    /**
     * Starts empty so the size checks in onSwitchFamilyClick work before the list arrives, and is
     * replaced only by a non-empty server list.
     */
    private ArrayList<HomePageFamilyListBean.DataBean.ListBean> mFamilyList = new ArrayList<>();
    /**
     * Starts as an empty object so the handlers can read it before the first load finishes. It is
     * replaced on each successful fetch and edited in place after an unbind.
     */
    private ThirdPartBindInfoBean.ThirdPartBindInfo mBindInfo = new ThirdPartBindInfoBean.ThirdPartBindInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_alarm_auth;
    }

    @Override
    public void initView() {
        titleBar.setTitle("安防告警授权");
        titleBar.setVisiable(R.id.iv_back);
        titleBar.setOnclick(mId -> {
            if (mId == R.id.iv_back) {
                finish();
            }
        });

        // Runs on each user toggle and ends in one of three outcomes: a no-permission dialog, a
        // bind-a-house-first dialog, or a switch request.
        sb_alarm_push.setOnCheckedChangeListener((view, isChecked) -> {
            // the switch keeps the saved state until the server confirms the change
            sb_alarm_push.setOpened(mAlarmSwitchStatus == 1);
            // Only permission value 0 may change the switch; any other value gets the
            // no-permission dialog.
            if (mBindInfo.getPermissions() == 0) {
                // The house counts as unbound when either its id or its name is empty, and then
                // the switch cannot be changed in either direction.
                if (TextUtils.isEmpty(mBindInfo.getmHomeId()) || TextUtils.isEmpty(mBindInfo.getmHomeName())) {
                    AlertDialogUtil.getInstance().showFirstButtonDialog(
                            SecurityAlarmAuthActivity.this,
                            "绑定享家房屋后,才支持开启推送");

                    return;
                }


                // Turning the switch off asks for confirmation first, while turning it on (status
                // not 1) sends the request at once.
                if (mAlarmSwitchStatus == 1) {
                    AlertDialogUtil.getInstance().showSecondButtonDialog(
                            this,
                            true,
                            "关闭安防告警推送?",
                            "关闭后，物业中心将无法收到安防告警",
                            "确认",
                            () -> {
                                changeAlarmSwitchStaus();
                            }
                    );
                } else {
                    changeAlarmSwitchStaus();
                }
            } else {

                AlertDialogUtil.getInstance().showFirstButtonDialog(
                        SecurityAlarmAuthActivity.this,
                        "家庭成员无操作权限,请联系管理员");
            }

        });

    }


    @Override
    public void initData() {
        mFamilyId = userInfo.getCurrentFamilyId();
        // The binding fetch and the family-list fetch run at the same time, each showing and
        // dismissing the loading dialog through its own callbacks.
        getBindDetailFromFamilyId();
        getFamilyList();
        // Created once here and reused by every switchFamily call, which resets its texts, items
        // and selection each time.
        mPickerView = new OptionsPickerView<>(SecurityAlarmAuthActivity.this);
    }


    /**
     * Fetches the binding for mFamilyId. Only non-null data replaces mBindInfo and repaints, so an
     * empty reply keeps the previous info and UI.
     */
    private void getBindDetailFromFamilyId() {
        showLoadingDialog();
        LinkService.getInstance().family(mFamilyId, new ThirdPartBindInfoCallBack() {
            @Override
            public void onSuccess(ThirdPartBindInfoBean bean) {
                if (bean != null && bean.getData() != null) {
                    mBindInfo = bean.getData();
                    setData();
                }

                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, ThirdPartBindInfoBean bean) {
                ToastUtils.showToastLong(SecurityAlarmAuthActivity.this, bean.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 go to signOutView with the server message, and 100 shows the
                // network-error toast. Other codes only close the dialog.
                if (code == 29 || code == 117) {
                    SecurityAlarmAuthActivity.this.signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(SecurityAlarmAuthActivity.this.context,
                            getString(R.string.mobile_network_error));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Treats the house as bound only when both its id and its name are non-empty; for example, an
     * empty id with a name set still shows the bind prompt. The selected state of iv_bind_house
     * mirrors this, and onUnBindHouseClick reads it.
     */
    private void setData() {
        tv_family_name.setText(mBindInfo.getFamilyName());
        // Each repaint reloads the switch state from the server data, so it overrides any earlier
        // local value.
        mAlarmSwitchStatus = mBindInfo.getPropertySwitch();

        if (TextUtils.isEmpty(mBindInfo.getmHomeId()) || TextUtils.isEmpty(mBindInfo.getmHomeName())) {
            tv_house_name.setText("绑定房屋");
            tv_house_name.setTextColor(getResources().getColor(R.color.color_9e969e));
            tv_house_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bind_house, 0, 0, 0);
            rl_house.setBackground(getResources().getDrawable(R.drawable.bg_ff8549));
            iv_bind_house.setSelected(false);
        } else {
            tv_house_name.setText(mBindInfo.getmHomeName());
            tv_house_name.setTextColor(getResources().getColor(R.color.text_bound_house));
            tv_house_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rl_house.setBackground(getResources().getDrawable(R.drawable.bg_input));
            iv_bind_house.setSelected(true);
        }
        sb_alarm_push.setOpened(mAlarmSwitchStatus == 1);
    }


    @OnClick(R.id.rl_family)
    public void onSwitchFamilyClick() {
        // The picker opens only with more than one family, the same rule that shows
        // iv_switch_family in getFamilyList.
        if (mFamilyList != null && mFamilyList.size() > 1) {
            switchFamily();
        }
    }

    @OnClick(R.id.rl_house)
    public void onBindHouseClick() {
        // A bound house returns early, so this row click only ever starts a new binding.
        if (!(TextUtils.isEmpty(mBindInfo.getmHomeId()) || TextUtils.isEmpty(mBindInfo.getmHomeName()))) {
            return;
        }

        // Only permission value 1 is blocked here, while the switch and unbind handlers let only
        // value 0 through.
        if (mBindInfo.getPermissions() == 1) {
            AlertDialogUtil.getInstance().showFirstButtonDialog(
                    SecurityAlarmAuthActivity.this,
                    "家庭成员无操作权限，请联系管理员");

            return;
        }

        Intent intent = new Intent(SecurityAlarmAuthActivity.this, BindHouseActivity.class);
        intent.putExtra("houseId", mBindInfo.getmHomeId());
        intent.putExtra("familyId", mFamilyId);
        // Request code 1001 is the one onActivityResult checks to refetch the binding.
        startActivityForResult(intent, 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refetch runs only when a result intent comes back, and the result code is not
        // checked, so a return with no data leaves the screen as it was.
        if (data != null) {
            switch (requestCode) {
                case 1001:
                    getBindDetailFromFamilyId();
                    break;
            }
        }
    }

    @OnClick(R.id.iv_bind_house)
    public void onUnBindHouseClick() {
        // The icon is selected only when setData found a bound house, so taps on an unbound row do
        // nothing.
        if (iv_bind_house.isSelected()) {
            if (mBindInfo.getPermissions() == 0) {
                showBindHouseDialog(false);
            } else {
                AlertDialogUtil.getInstance().showFirstButtonDialog(
                        SecurityAlarmAuthActivity.this,
                        "家庭成员无操作权限,请联系管理员");
            }

        }
    }

    /**
     * Chooses the bind or unbind title and message, and the confirm button runs the matching
     * request.
     */
    private void showBindHouseDialog(boolean isBind) {
        String title;
        String content;
        if (isBind) {
            title = "确认绑定享家房屋？";
            content = "绑定后物业中心将收到安防\n告警消息";
        } else {
            title = "确认解绑享家房屋？";
            content = "解绑后物业中心将无法收到安防\n告警消息";
        }
        AlertDialogUtil.getInstance().showSecondButtonDialog(
                this,
                true,
                title,
                content,
                "确认",
                () -> {
                    if (isBind) {
                        toBindFamily();
                    } else {
                        toCancelBindFamily();
                    }
                }
        );

    }

    /**
     * On success it updates the state locally instead of refetching. It clears the home id and
     * name and sets the switch to 0, then setData shows the unbound look with push off.
     */
    private void toCancelBindFamily() {
        showLoadingDialog();
        LinkService.getInstance().cancelBinding(mBindInfo.getmHomeId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                mBindInfo.setmHomeId("");
                mBindInfo.setmHomeName("");
                mBindInfo.setPropertySwitch(0);
                setData();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                ToastUtils.showToastLong(SecurityAlarmAuthActivity.this, bean.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    SecurityAlarmAuthActivity.this.signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(SecurityAlarmAuthActivity.this.context,
                            getString(R.string.mobile_network_error));
                }
                dismissLoadingDialog();
            }
        });
    }

    private void toBindFamily() {
        showLoadingDialog();
        LinkService.getInstance().bindFamily(mBindInfo.getmHomeId(), mBindInfo.getmHomeName(), mFamilyId, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The loading dialog is left open here; the refetch shows it again and its
                // callbacks dismiss it.
                getBindDetailFromFamilyId();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                ToastUtils.showToastLong(SecurityAlarmAuthActivity.this, bean.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    SecurityAlarmAuthActivity.this.signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(SecurityAlarmAuthActivity.this.context,
                            getString(R.string.mobile_network_error));
                }
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Sends the opposite of the confirmed state. For example, status 1 sends 0, and on success the
     * status becomes 0 and the switch closes; status 0 or any other value sends 1. On error or
     * failure only the dialog is dismissed, so the switch stays at the saved state the listener
     * already restored.
     */
    private void changeAlarmSwitchStaus() {
        showLoadingDialog();
        LinkService.getInstance().changePropertySwitch(
                mFamilyId,
                mAlarmSwitchStatus == 1 ? 0 : 1,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissLoadingDialog();
                        // The same flip rule as the request argument keeps the local state equal
                        // to what was sent.
                        mAlarmSwitchStatus = mAlarmSwitchStatus == 1 ? 0 : 1;
                        sb_alarm_push.setOpened(mAlarmSwitchStatus == 1);
                    }

                    @Override
                    public void onError(Context context, BaseBean bean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                    }
                }
        );
    }


    /**
     * Loads the user's families for the picker. An empty or missing list keeps the previous one.
     */
    private void getFamilyList() {
        showLoadingDialog();
        HomePageService.getInstance().getFamilyList(new GetFamilyListCallBack() {
            @Override
            public void onSuccess(HomePageFamilyListBean bean) {
                dismissLoadingDialog();
                if (bean.getData() != null
                        && bean.getData().getList() != null
                        && !bean.getData().getList().isEmpty()) {
                    mFamilyList = (ArrayList<HomePageFamilyListBean.DataBean.ListBean>) bean.getData().getList();
                }

                // Example: with a single family the arrow is hidden and onSwitchFamilyClick
                // ignores taps on the row.
                if (mFamilyList != null && mFamilyList.size() > 1) {
                    iv_switch_family.setVisibility(View.VISIBLE);
                } else {
                    iv_switch_family.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Context context, HomePageFamilyListBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    SecurityAlarmAuthActivity.this.signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(SecurityAlarmAuthActivity.this,
                            getString(R.string.mobile_network_error));
                }
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Builds the name list in the same order as mFamilyList, so a picker index maps straight back
     * to a family. The current family is preselected, falling back to 0 if it is not found. For
     * example, families with ids 5 and 9 and a current id of 9 preselect index 1.
     */
    private void switchFamily() {
        ArrayList<String> familyNames = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < mFamilyList.size(); i++) {
            familyNames.add(mFamilyList.get(i).getFamilyName());
            if (mFamilyId == mFamilyList.get(i).getFamilyId()) {
                index = i;
            }
        }

        mPickerView.setCancelText("取消");
        mPickerView.setSureText("完成");
        mPickerView.setPicker(familyNames);
        mPickerView.setSelectOptions(index);
        mPickerView.show();
        mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the binding is reloaded for the new family; the family list itself is not
                // fetched again.
                mFamilyId = mFamilyList.get(options1).getFamilyId();
                getBindDetailFromFamilyId();

            }

            @Override
            public void onReset() {

            }
        });
    }
}
