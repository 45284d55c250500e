/*
 * Shows the family's security device types as a list under a header that shows and switches the
 * whole family's armed state. initData loads the device types through DefenceService. Enabled
 * types fill the list, followed by a summary row for the types that have no devices. The header
 * then loads the global state, which sets its colors and mDefenceState. The per-type buttons and
 * the header button each send the opposite state to the service and then reload from the server;
 * disarming the whole family first requires a password check. Only family managers can change
 * states, and other members get a toast instead.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CommonEditDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceTypeListResult;
import com.pelreren.iehp.smart.shlib.bean.GlobalDefenceStateResult;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyDeviceTypeListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGlobalDefenceStateCallBack;
import com.pelreren.iehp.smart.shlib.service.DefenceService;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DefenceListActivity extends BaseActivity {

    @BindView(R2.id.rv_sensor)
    RecyclerView rvSensor;
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    /**
     * Built in getAdapter over deviceMsgList; initView must create it before handing it to the
     * RecyclerView.
     */
    private ComAdapter<FamilyDeviceTypeListResult.DataBean> adapter;
    /**
     * Holds the enabled device types in server order, followed by one extra footer bean. convert
     * treats the last position as that footer, so any change to this list must keep the footer
     * last.
     */
    private List<FamilyDeviceTypeListResult.DataBean> deviceMsgList =
            new ArrayList<>();
    /**
     * Holds the types whose enableFlag is 0. Its size becomes the footer's device count, and the
     * list is passed to LackDefenceDeviceActivity from the footer link or the empty page.
     */
    private List<FamilyDeviceTypeListResult.DataBean> defectdeviceList =
            new ArrayList<>();

    @BindView(R2.id.defence_img)
    ImageView defenceImg;
    @BindView(R2.id.rl_background_color)
    RelativeLayout rlBackgroundColor;
    @BindView(R2.id.tv_global_name)
    TextView tvGlobalName;
    @BindView(R2.id.tv_global_desc)
    TextView tvGlobalDesc;
    @BindView(R2.id.tv_global_btn)
    TextView tvGlobalBtn;

    @BindView(R2.id.cl_defence)
    CoordinatorLayout clDefence;
    /**
     * Stays 0 until the first global-state response arrives, so a header tap before then takes the
     * arming path. Values other than 0 or 1 make the header button show an error toast.
     */
    private int mDefenceState; // 0为撤防,1为防御
    /**
     * Kept as a field so that confirmPassword can close the dialog once the password check
     * succeeds.
     */
    private CommonEditDialogFragment mDialogFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_defence_list;
    }

    @Override
    public void initView() {
        // The status bar and title bar start in the armed green. getGlobalDefenceState later
        // repaints them to match the real state, and the empty-list branch repaints them white.
        setViewColorStatusBar(false, R.color._00baa6);
        titlebar.setTitle(getResources().getString(R.string.page_title_security_function));
        titlebar.setVisiable(R.id.imgBack);
        titlebar.setBackImage(R.mipmap.back);
        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setBackgroundColor(getResources().getColor(R.color._00baa6));
        // Back closes the page. The right icon, which only managers see, opens the defence plan
        // list.
        titlebar.setOnclick(id -> {
            if (id == R.id.imgBack) {
                finish();
            } else if (id == R.id.imgRight1) {
                start(DefencePlanListActivity.class);
            }
        });
        if (SHUIKitImpl.getInstance().getFamilyPermission() == ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
            titlebar.setVisiable(R.id.imgRight1);
            titlebar.setImage(R.id.imgRight1, R.mipmap.ic_add_new_white);
            tvGlobalBtn.setAlpha(1);
        } else {
            titlebar.setGone(R.id.imgRight1);
            // Members see the header button dimmed but can still tap it; onViewClicked answers
            // them with a permission toast.
            tvGlobalBtn.setAlpha((float) 0.3);
        }
        rvSensor.setLayoutManager(new LinearLayoutManager(this));

        // The adapter wraps deviceMsgList by reference, so later edits to the list only need a
        // notify call.
        getAdapter();
        rvSensor.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only the device-type list is requested here. The global state is fetched from its
        // success path, and only when at least one enabled type exists.
        getDefenceListData();
    }

    private void getAdapter() {
        // Each item is either a device-type row or the footer, chosen by showing one of two
        // layouts in the same item view. Holders are reused, so every bind sets both visibilities.
        adapter = new ComAdapter<FamilyDeviceTypeListResult.DataBean>(this, R.layout.item_device_type, deviceMsgList) {

            @Override
            public void convert(ComHolder holder, FamilyDeviceTypeListResult.DataBean bean) {
                LinearLayout llSmartDevice = (LinearLayout) holder.getView(R.id.ll_content);
                LinearLayout llDeviceFooter = (LinearLayout) holder.getView(R.id.ll_footer_type_not_enable);
                // The last adapter position is the footer. For example, with 3 enabled types plus
                // the footer, size is 4 and position 3 shows the footer. The footer bean carries
                // only the count of types without devices.
                if (holder.getAdapterPosition() >= deviceMsgList.size() - 1) {//脚布局
                    llSmartDevice.setVisibility(View.GONE);
                    llDeviceFooter.setVisibility(View.VISIBLE);
                    TextView tvUnAddDeviceCount = (TextView) holder.getView(R.id.tv_un_add_device_count);
                    if (SHUIKitImpl.getInstance().getFamilyPermission() == ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
                        tvUnAddDeviceCount.setVisibility(View.VISIBLE);
                        // The number shown is the count of device types that lack devices,
                        // underlined through HTML markup.
                        tvUnAddDeviceCount.setText(Html.fromHtml("<u>" + getString(R.string.lack_defence_device, String.valueOf(bean.getDeviceCount())) + "</u>"));
                        tvUnAddDeviceCount.setOnClickListener(view -> {
                            LackDefenceDeviceActivity.start(DefenceListActivity.this, defectdeviceList);
                        });
                    } else {
                        tvUnAddDeviceCount.setVisibility(View.GONE);
                    }

                } else {
                    llSmartDevice.setVisibility(View.VISIBLE);
                    llDeviceFooter.setVisibility(View.GONE);
                    holder.setText(R.id.tv_device_name, bean.getTypeName());
                    ImageView ivDevice = holder.itemView.findViewById(R.id.iv_device_image);
                    ImageLoader.with(mContext)
                            .url(bean.getPicPath())
                            .placeholder(R.drawable.ic_character_device_default)
                            .error(R.drawable.ic_character_device_default)
                            .into(ivDevice);
                    TextView tvSetDefence = (TextView) holder.getView(R.id.tv_set_defence);

                    TextView tvDefenceStatus = (TextView) holder.getView(R.id.tv_defence_status);
                    /*0:没有添加设备,1:添加了设备*/
                    if (bean.getEnableFlag() == 0) {
                        tvDefenceStatus.setText("暂无此类设备");
                        holder.setVisiable(R.id.tv_tag, View.VISIBLE);
                        tvSetDefence.setVisibility(View.GONE);
                    } else {
                        holder.setVisiable(R.id.tv_tag, View.GONE);
                        // The state is a string. "0" takes the second status label and the first
                        // button label and style, anything else the opposite. Nothing here is updated when the state is
                        // empty.
                        if (!TextUtils.isEmpty(bean.getDefenceState())) {
                            boolean isDefense = bean.getDefenceState().equals("0");
                            tvDefenceStatus.setText(getResources().getString(isDefense ? R.string.withdraw : R.string.defense));
                            tvSetDefence.setVisibility(View.VISIBLE);
                            tvSetDefence.setText(isDefense ? "防御" : "撤防");
                            tvSetDefence.setBackgroundResource(isDefense ? R.mipmap.btn_set_defence_on : R.mipmap.btn_set_defence_off);
                        }

                        // Members get a dimmed button; the click handler below still runs for them
                        // and shows a permission toast.
                        if (SHUIKitImpl.getInstance().getFamilyPermission()==ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
                            tvSetDefence.setAlpha(1);
                        } else {
                            tvSetDefence.setAlpha((float) 0.3);
                        }
                        tvSetDefence.setOnClickListener(v -> {
                            if (SHUIKitImpl.getInstance().getFamilyPermission()==ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
                                // Only turning off a type whose state is "1" asks for confirmation
                                // first; any other state goes straight to the request.
                                if ("1".equals(bean.getDefenceState())) {
                                    AlertDialogUtil.getInstance().showSureSecondButtonDialog(DefenceListActivity.this, "撤防后,此类安防设备报警时,将无法收到推送,请谨慎操作!", () -> {
                                        // The position is read when the user confirms, not when
                                        // the row was bound, so it points at the row's current
                                        // place in the list.
                                        setDefenceState(bean.getDeviceType(), bean.getDefenceState(), holder.getAdapterPosition());
                                    });
                                } else {
                                    setDefenceState(bean.getDeviceType(), bean.getDefenceState(), holder.getAdapterPosition());
                                }
                            } else {
                                ToastUtils.showToast(DefenceListActivity.this, "1".equals(bean.getDefenceState()) ? "家庭成员无撤防权限" : "家庭成员无开启权限");
                            }
                        });

                        holder.setOnItemClickListener(v -> {
                            if (bean.getEnableFlag() == 0) {
                                showToast("请先添加设备");
                                return;
                            }
                            if (SHUIKitImpl.getInstance().getFamilyPermission()==ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
                                // Managers open the settings page for any enabled type except
                                // types 15, 16 and 17, which do nothing when tapped. The type and
                                // its name are passed as extras.
                                if (bean.getDeviceType() != 15 && bean.getDeviceType() != 16 && bean.getDeviceType() != 17) {
                                    MobclickAgent.onEvent(DefenceListActivity.this, "fy_fyny", "防御_防御内页");
                                    Intent intent = new Intent(DefenceListActivity.this, DefenceSettingsActivity.class);
                                    intent.putExtra("DeviceType", bean.getDeviceType());
                                    intent.putExtra("Title", bean.getTypeName());
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                }
            }
        };

    }

    /**
     * Sends the flipped state for one device type: "0" becomes "1", and anything else becomes "0".
     * On success the same flipped value is written into the row's bean and only that row rebinds.
     * The header is then reloaded, because one type changing can change the family-wide state. On
     * failure the row is left as it was.
     */
    private void setDefenceState(int deviceType, String defenceState, int position) {
        MobclickAgent.onEvent(DefenceListActivity.this, "fy_dplbcf", "防御_单品类布撤防");
        DefenceService.getInstance().setDefenceState(userInfo.getCurrentFamilyId(), deviceType, "0".equals(defenceState) ? "1" : "0", new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // position must still index the same bean; the list is only rebuilt by
                // getDefenceListData.
                deviceMsgList.get(position).setDefenceState("0".equals(defenceState) ? "1" : "0");
                adapter.notifyItemChanged(position);
                getGlobalDefenceState();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int RetCode, String Message) {
                // Codes 29 and 117 call signOutView with the server message, and 100 shows a
                // timeout toast. Any other code shows nothing.
                if (RetCode == 29 || RetCode == 117) {
                    signOutView(Message);
                } else if (RetCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.error_time_out));
                }
            }
        });
    }

    /**
     * 获得安防设备列表
     */
    private void getDefenceListData() {
        DefenceService.getInstance().getFamilyDeviceTypeList(userInfo.getCurrentFamilyId(), new GetFamilyDeviceTypeListCallBack() {
            @Override
            public void onSuccess(FamilyDeviceTypeListResult result) {
                // An empty result returns before the lists are cleared, so the previous rows stay
                // on screen.
                if (result == null || result.getData().size() == 0) {
                    return;
                }
                deviceMsgList.clear();
                defectdeviceList.clear();
                // Sorts each type by enableFlag: non-zero types go to the visible list, zero types
                // to defectdeviceList. For example, 5 types with 2 disabled leave 3 rows plus a
                // footer reading 2.
                for (int i = 0; i < result.getData().size(); i++) {
                    if (result.getData().get(i).getEnableFlag() != 0) {
                        deviceMsgList.add(result.getData().get(i));
                    } else {
                        defectdeviceList.add(result.getData().get(i));
                    }
                }
                // With no enabled types, the security section and the right icon are hidden. The
                // title bar turns white, and an empty view appears whose action opens the
                // lacking-device page.
                if (deviceMsgList.size() <= 0) {
                    titlebar.setGone(R.id.imgRight1);
                    clDefence.setVisibility(View.GONE);
                    titlebar.setBackImage(R.mipmap.ic_back_white);
                    setViewColorStatusBar(true, R.color.white);
                    titlebar.setBackgroundColor(getResources().getColor(R.color.white));
                    titlebar.setTitleColor(getResources().getColor(R.color._333333));
                    setEmpty(true, 19, () -> {
                        LackDefenceDeviceActivity.start(DefenceListActivity.this, defectdeviceList);
                    });
                } else {
                    getGlobalDefenceState();
                    clDefence.setVisibility(View.VISIBLE);
                    FamilyDeviceTypeListResult.DataBean dataBean = new FamilyDeviceTypeListResult.DataBean();
                    dataBean.setDeviceCount(defectdeviceList.size());
                    // The footer is appended after the split and before the notify call. Because
                    // both lists are cleared first, each reload ends with exactly one footer.
                    deviceMsgList.add(dataBean);//为了适配尾部数据
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Context context, FamilyDeviceTypeListResult result) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int RetCode, String Message) {
                if (RetCode == 29 || RetCode == 117) {
                    signOutView(Message);
                } else if (RetCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.error_time_out));
                }
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 获取全局安防状态
     */
    private void getGlobalDefenceState() {
        DefenceService.getInstance().getGlobalDefenceState(userInfo.getCurrentFamilyId(), new GetGlobalDefenceStateCallBack() {
            @Override
            public void onSuccess(GlobalDefenceStateResult result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                // onViewClicked and setGlobleDefenceState both decide what to do from this value.
                mDefenceState = result.getData().getDefenceState();

                // Only 1 counts as armed. 0 or any other value gets the red disarmed look and the
                // arm button.
                boolean isDefense = mDefenceState == 1;
                if (isDefense) {
                    setViewColorStatusBar(false, R.color._00baa6);
                    titlebar.setBackgroundColor(getResources().getColor(R.color._00baa6));
                    rlBackgroundColor.setBackgroundColor(getResources().getColor(R.color._00baa6));
                    defenceImg.setBackgroundResource(R.mipmap.ic_defence_green);
                    tvGlobalName.setText("正在防御中");
                    tvGlobalDesc.setText("可一键撤防");
                    tvGlobalBtn.setText("一键撤防");
                    tvGlobalBtn.setBackgroundResource(R.mipmap.btn_defence_withdraw);
                } else {
                    setViewColorStatusBar(false, R.color._ff6862);
                    titlebar.setBackgroundColor(getResources().getColor(R.color._ff6862));
                    rlBackgroundColor.setBackgroundColor(getResources().getColor(R.color._ff6862));
                    defenceImg.setBackgroundResource(R.mipmap.ic_undefence_red);
                    tvGlobalName.setText("已经撤防");
                    tvGlobalDesc.setText("可一键布防");
                    tvGlobalBtn.setText("一键布防");
                    tvGlobalBtn.setBackgroundResource(R.mipmap.btn_defence_arm);
                }

            }

            @Override
            public void onError(Context context, GlobalDefenceStateResult result) {
                ToastUtils.showToastLong(context, result.getMsg());
            }

            @Override
            public void onFailure(int RetCode, String Message) {
                if (RetCode == 29 || RetCode == 117) {
                    signOutView(Message);
                } else if (RetCode == 100) {
                    ToastUtils.showToastLong(DefenceListActivity.this, getString(R.string.error_time_out));
                }
            }
        });
    }

    @OnClick(R2.id.tv_global_btn)
    public void onViewClicked() {
        // Managers only. State 1 needs a password dialog before disarming, state 0 arms at once,
        // and any other value shows an error toast without sending a request.
        if (SHUIKitImpl.getInstance().getFamilyPermission() == ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
            if (mDefenceState == 1) {
                mDialogFragment = CommonEditDialogFragment.newInstance(0);
                mDialogFragment.setWidthPixels((int) getResources().getDimension(R.dimen.dp_290));
                mDialogFragment.setTitle("确认要撤防吗?");
                mDialogFragment.setContent("您正在进行撤防操作,撤防后防御设备告警或异常时将自动忽略不再提示,但仍可在消息模块中查看相关记录");
                // The dialog passes the entered text to confirmPassword. It stays open until the
                // check succeeds, so a wrong password leaves it up for another try.
                mDialogFragment.setmOnCommonClickListener(this::confirmPassword);
                mDialogFragment.show(getSupportFragmentManager(), mDialogFragment.getClass().getName());
            } else if (mDefenceState == 0) {
                setGlobleDefenceState();
            } else {
                ToastUtils.showToastLong(this, R.string.defence_state_error);
            }
        } else {
            ToastUtils.showToast(this, 1 == mDefenceState ? "家庭成员无撤防权限" : "家庭成员无开启权限");
        }
    }

    /**
     * 确认密码
     */
    private void confirmPassword(String passWorld) {
        showLoadingDialog();
        // Only a successful check sends the global change and closes the dialog. On an error the
        // server message is shown and the dialog stays open.
        UserService.getInstance().confirmPassword(passWorld, new BaseCallBack() {

            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
                setGlobleDefenceState();
                mDialogFragment.dismiss();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int RetCode, String Message) {
                if (RetCode == 29 || RetCode == 117) {
                    signOutView(Message);
                } else if (RetCode == 100) {
                    ToastUtils.showToastLong(DefenceListActivity.this, getString(R.string.error_time_out));
                }
                dismissLoadingDialog();
            }
        });
    }

    /*
     * 设置全局安防状态
     */
    private void setGlobleDefenceState() {
        MobclickAgent.onEvent(DefenceListActivity.this, "fy_yjbcf", "防御_一键布撤防");
        // Sends 0 when mDefenceState is 1 and 1 otherwise. On success both the global state and
        // the device list are reloaded, since every type's state may follow the global change.
        DefenceService.getInstance().setGlobalDefenceState(userInfo.getCurrentFamilyId(), mDefenceState == 1 ? 0 : 1, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
                getGlobalDefenceState();
                getDefenceListData();
                // Other screens subscribed to the default EventBus receive this message so they
                // can refresh their defence status.
                EventBus.getDefault().post(new MsgEventBean("refreshDefenceStatus"));
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int RetCode, String Message) {
                if (RetCode == 29 || RetCode == 117) {
                    signOutView(Message);
                } else if (RetCode == 100) {
                    ToastUtils.showToastLong(DefenceListActivity.this, getString(R.string.error_time_out));
                }
                dismissLoadingDialog();
            }
        });
    }
}
