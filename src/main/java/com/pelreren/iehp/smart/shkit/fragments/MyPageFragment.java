/*
 * Drives the account page: it shows the user's phone, avatar and nickname, greys out and disables
 * most entries when SHUIKitImpl reports offline mode, and routes each tap to a screen, a web page
 * or a mini program. initView registers with EventBus. initData and every onFragmentResume call
 * setShieldingItem, which in online mode fetches unread messages to toggle the red dot. Taps that
 * need a family first compare userInfo.getCurrentFamilyId() with 0. The scan entry asks for the
 * camera permission with request code 16 and continues in onRequestPermissionsResult.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.linkage.LinkageActivity;
import com.pelreren.iehp.smart.shkit.activity.my.ContactUsActivity;
import com.pelreren.iehp.smart.shkit.activity.my.DeviceManagementActivity;
import com.pelreren.iehp.smart.shkit.activity.my.defence.DefenceListActivity;
import com.pelreren.iehp.smart.shkit.activity.my.family.MyFamilyActivity;
import com.pelreren.iehp.smart.shkit.activity.my.msg.MsgActivity;
import com.pelreren.iehp.smart.shkit.activity.my.setting.SettingActivity;
import com.pelreren.iehp.smart.shkit.activity.my.user.UserDataActivity;
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity;
import com.pelreren.iehp.smart.shkit.base.LazyLoadFragment;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.sdk.SecurityAlarmAuthActivity;
import com.pelreren.iehp.smart.shkit.statusbar.OsUtil;
import com.pelreren.iehp.smart.shkit.util.OpenWXMiniProgramUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CircleImageView;
import com.pelreren.iehp.smart.shkit.virtual.DeviceVirtualExperienceActivity;
import com.pelreren.iehp.smart.shlib.bean.UnreadMsgBean;
import com.pelreren.iehp.smart.shlib.callback.UpdateMsgCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.service.MessageService;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPageFragment extends LazyLoadFragment {
    /**
     * MyPageFragment_ViewBinding fills each annotated field from the layout, and its unbind sets
     * them back to null, so late callbacks must not assume a field is still set.
     */
    @BindView(R2.id.cl_message)
    ConstraintLayout cl_message;
    @BindView(R2.id.iv_red_dot)
    ImageView iv_red_dot;
    @BindView(R2.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R2.id.tv_defense)
    TextView tv_defense;
    @BindView(R2.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R2.id.tv_user_number)
    TextView tv_user_number;
    @BindView(R2.id.iv_user_temp)
    CircleImageView iv_user_temp;
    @BindView(R2.id.iv_qrcode_scan)
    ImageView iv_qrcode_scan;
    @BindView(R2.id.tv_linkage)
    TextView tv_linkage;
    @BindView(R2.id.rl_family)
    RelativeLayout rl_family;
    @BindView(R2.id.rl_device)
    RelativeLayout rl_device;
    @BindView(R2.id.rl_shopping_mall)
    RelativeLayout rl_shopping_mall;
    @BindView(R2.id.rl_setting)
    RelativeLayout rl_setting;
    @BindView(R2.id.rl_security_alarm_auth)
    RelativeLayout rl_security_alarm_auth;
    @BindView(R2.id.rl_contact_us)
    RelativeLayout rl_contact_us;

    /**
     * The empty Bundle only makes getArguments() non-null; no values are passed in.
     */
    public static MyPageFragment newInstance() {
        Bundle bundle = new Bundle();
        MyPageFragment fragment = new MyPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_mypage;
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException here if the fragment has no host activity.
        Objects.requireNonNull(activity);
        int statusBarHeight = OsUtil.getStatusBarHeight(activity);
        // The top margin equals the status bar height, so the scan icon sits below the status bar;
        // the params object is changed in place.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_qrcode_scan.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        rl_security_alarm_auth.setVisibility(View.VISIBLE);
        // The guard stops a repeated initView from registering twice, which EventBus rejects with
        // an exception; onDestroy holds the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {

        // Applies the online or offline state in the data phase; onFragmentResume repeats it, so a
        // changed mode flag shows whenever the page comes back.
        setShieldingItem();
    }

    @Override
    protected void onFragmentResume() {
        tv_user_number.setText(userInfo.getPhone());
        ImageLoader.with(mContext).url(userInfo.getPicPath()).error(R.mipmap.user_picture).into(iv_user_temp);
        // An empty or null nickname falls back to the unname string; a failed avatar load shows
        // the user_picture image instead.
        tv_user_name.setText(TextUtils.isEmpty(userInfo.getNick()) ? getString(R.string.unname) : userInfo.getNick());
        setShieldingItem();
        super.onFragmentResume();
    }

    /**
     * 非在线模式下屏蔽相关项目
     */
    private void setShieldingItem() {
        // Thirteen views are toggled; rl_setting, rl_device_experience, rl_help_you and
        // rl_feedback are not in the array, so this method leaves them alone. Example: with the
        // flag false, each view gets alpha 0.3, is disabled, and no unread request is sent; with
        // it true, each returns to alpha 1 and enabled.
        View[] views = new View[]{
                iv_qrcode_scan, iv_user_temp, tv_user_name, tv_user_number, iv_arrow, tv_linkage, tv_defense, cl_message,
                rl_family, rl_device, rl_shopping_mall, rl_security_alarm_auth, rl_contact_us
        };
        for (View view : views) {
            if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                view.setAlpha(0.3f);
                view.setEnabled(false);
            } else {
                view.setAlpha(1f);
                view.setEnabled(true);
            }
        }
        // Unread messages are requested only in online mode, so offline the red dot keeps its last
        // visibility.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getUnReadMsg();
        }
    }

    @OnClick({R2.id.iv_qrcode_scan, R2.id.iv_user_temp, R2.id.tv_user_name, R2.id.tv_user_number, R2.id.iv_arrow,
            R2.id.tv_linkage, R2.id.tv_defense, R2.id.cl_message, R2.id.rl_family, R2.id.rl_device,
            R2.id.rl_device_experience, R2.id.rl_shopping_mall, R2.id.rl_setting, R2.id.rl_security_alarm_auth,
            R2.id.rl_help_you, R2.id.rl_feedback, R2.id.rl_contact_us})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_qrcode_scan) {
            startActivity();
        } else if (id == R.id.iv_user_temp || id == R.id.tv_user_name || id == R.id.tv_user_number
                || id == R.id.iv_arrow) {
            //个人信息
            MobclickAgent.onEvent(getActivity(), "wd_grxx", "我的_个人信息");
            start(UserDataActivity.class);
        } else if (id == R.id.tv_linkage) {
            // A family id of 0 blocks linkage, defence, messages and security alarm authorization
            // alike: a toast asks the user to create a family and nothing opens.
            if (userInfo.getCurrentFamilyId() != 0) {
                MobclickAgent.onEvent(getActivity(), "wd_ld", "我的_联动");
                start(LinkageActivity.class);
            } else {
                ToastUtils.showToast(getActivity(), "请先创建家庭");
            }
        } else if (id == R.id.tv_defense) {
            if (userInfo.getCurrentFamilyId() != 0) {
                MobclickAgent.onEvent(getActivity(), "wd_fy", "我的_防御");
                start(DefenceListActivity.class);
            } else {
                ToastUtils.showToast(getActivity(), "请先创建家庭");
            }
        } else if (id == R.id.cl_message) {
            if (userInfo.getCurrentFamilyId() != 0) {
                MobclickAgent.onEvent(getActivity(), "wd_xx", "我的_消息");
                // The dot is hidden before messages open; it reappears only when a later
                // getUnReadMsg finds message types.
                iv_red_dot.setVisibility(View.GONE);
                start(MsgActivity.class);
            } else {
                ToastUtils.showToast(getActivity(), "请先创建家庭");
            }
        } else if (id == R.id.rl_family) {
            //我的家庭
            MobclickAgent.onEvent(getActivity(), "wd_wdhome", "我的_我的家庭");
            start(MyFamilyActivity.class);
        } else if (id == R.id.rl_device) {
            //我的设备
            MobclickAgent.onEvent(getActivity(), "wd_wddevice", "我的_我的设备");
            start(DeviceManagementActivity.class);
        } else if (id == R.id.rl_device_experience) {
            //设备体验
            start(DeviceVirtualExperienceActivity.class);
        } else if (id == R.id.rl_shopping_mall) {
            //智享商城
            MobclickAgent.onEvent(getActivity(), "wd_zxsc", "我的_智享商城");
            OpenWXMiniProgramUtil.getInstance().open("you_zan");
        } else if (id == R.id.rl_feedback) {
            //售后与咨询
            MobclickAgent.onEvent(getActivity(), "wd_sybz", "我的_售后与咨询");
            // Feedback puts ConstantAPI.URL_FEED_BACK in the url extra by hand; the help branch
            // logs the same event id wd_sybz with a different label.
            Intent intents = new Intent(getActivity(), SmartHomeH5Activity.class);
            intents.putExtra("url", ConstantAPI.URL_FEED_BACK);
            startActivity(intents);
        } else if (id == R.id.rl_help_you) {
            //使用帮助
            MobclickAgent.onEvent(getActivity(), "wd_sybz", "我的_使用帮助");
            SmartHomeH5Activity.actionStart(mContext, ConstantAPI.URL_HELP);
        } else if (id == R.id.rl_setting) {
            //设置
            MobclickAgent.onEvent(getActivity(), "wd_sz", "我的_设置");
            start(SettingActivity.class);
        } else if (id == R.id.rl_security_alarm_auth) {
            //安防报警授权
            if (userInfo.getCurrentFamilyId() != 0) {
                start(SecurityAlarmAuthActivity.class);
            } else {
                ToastUtils.showToast(getActivity(), "请先创建家庭");
            }
        } else if (id == R.id.rl_contact_us) {
            //联系我们
            MobclickAgent.onEvent(getActivity(), "wd_lxwm", "我的_联系我们");
            start(ContactUsActivity.class);
        }
    }


    /**
     * Below API 23 the scanner opens directly. Otherwise a missing camera grant calls
     * requestPermissions with code 16, and the scanner opens later from
     * onRequestPermissionsResult. Any exception, including a missing activity, is only printed, so
     * the tap then does nothing.
     */
    private void startActivity() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = {Manifest.permission.CAMERA};
                    requestPermissions(permissions, 16);
                } else {
                    startMipcaCaptureActivity();
                }
            } else {
                startMipcaCaptureActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMipcaCaptureActivity() {
        Intent intent = new Intent(getActivity(), MipcaCaptureActivity.class);
        // The scanner gets the ADD_OTHER page type and the current family id, which can be 0
        // because this path has no family check.
        intent.putExtra("PageType", MipcaCaptureActivity.ADD_OTHER);
        intent.putExtra("familyId", userInfo.getCurrentFamilyId());
        startActivity(intent);
    }

    private void getUnReadMsg() {
        // The result comes back through the callback, possibly after the view has been unbound.
        MessageService.getInstance().updateMsg(userInfo.getCurrentFamilyId(), new UpdateMsgCallBack() {
            @Override
            public void onSuccess(UnreadMsgBean unreadMsgBean) {
                dismissLoadingDialog();
                // iv_red_dot is null after unbind, so this check skips a destroyed view. Example:
                // a message type list of size 2 shows the dot, size 0 hides it.
                if (unreadMsgBean != null && unreadMsgBean.getData() != null && MyPageFragment.this.iv_red_dot != null) {
                    iv_red_dot.setVisibility(unreadMsgBean.getData().getMsgTypeList().size() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Context context, UnreadMsgBean resultMsg) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // When detached, this returns before any toast or dismissLoadingDialog, since
                // getString needs a host. Code 100 shows the no-network toast, 29 and 117 pass msg
                // to signOutView, and other codes only dismiss the dialog.
                if (!isAdded()) return;
                switch (errorCode) {
                    case 100:
                        ToastUtils.showToastLong(getActivity(), getString(R.string.no_network_tip));
                        break;
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    default:
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 16 must equal the code used in startActivity(); grantResults can be empty if the request
        // is interrupted, hence the length check before element 0.
        if (requestCode == 16) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startMipcaCaptureActivity();
            } else {
                ToastUtils.showToast(getActivity(), "请授予应用摄像头权限，否则将影响到该应用的使用体验");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean bean) {
        // Any event whose message contains updatemsg refreshes the red dot on the main thread,
        // without the online-mode check that setShieldingItem applies.
        if (bean.getMsg().contains("updatemsg")) {
            getUnReadMsg();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so EventBus stops holding this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
