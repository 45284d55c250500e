/*
 * Shows the account settings screen. It hides the account rows when opened with the
 * "isHouseSetting" extra and loads the user's publish and reply visibility limits from the server.
 * Limits travel as codes: getContent turns a menu position into the code posted, and
 * getDescFromStatus turns a code back into a label. The @OnClick handlers open other screens,
 * change a limit, check for a new version or post to the logout address, and revoking privacy
 * consent also clears the stored agreement flag. Every HttpClient post here shows the shared
 * loadingDialog first and closes it in both callbacks.
 */
package com.pelreren.client3.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.util.BadgeHelper;
import com.pelreren.client3.user.address.MyAddressListActivity;
import com.pelreren.client3.user.base.CommonWebViewActivity;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.profile.EditUserInfoActivity;
import com.pelreren.client3.user.update.VersionUtil;
import com.pelreren.client3.util.MMKVUtil;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.client3.util.environment.ChangeEnvironmentActivity;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置主页面
 */
public class SettingActivity extends BaseMiniProgramActivity {

    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    @BindView(R.id.tv_version_num)
    TextView tv_version_num;

    @BindView(R.id.view_notice)
    View view_notice;
    /**
     * Labels for who may view the user's replies and posts. setUserSetting fills them from the
     * server codes, and after a successful change they take the chosen menu title.
     */
    @BindView(R.id.tv_view_reply_person)
    TextView tv_view_reply_person;
    @BindView(R.id.tv_view_publish_person)
    TextView tv_view_publish_person;
    @BindView(R.id.tv_change_environment)
    TextView tv_change_environment;
    @BindView(R.id.tv_trick)
    TextView tv_trick;

    /**
     * Read from the "isHouseSetting" extra in initView and used by initData to hide the account
     * rows, so it only has effect once initView has run.
     */
    private boolean isHouseSettiong = false;

    /**
     * Starts the screen without the "isHouseSetting" extra, so the flag stays false and every
     * account row is shown.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle("设置");
        isHouseSettiong = getIntent().getBooleanExtra("isHouseSetting", false);
        // The notice dot mirrors the application-wide update flag, which onCheckVersionClick
        // clears when no newer version is reported.
        view_notice.setVisibility(SelletorApplication.Instance().hasUpdateAppVersion() ? View.VISIBLE : View.GONE);
        debug();
        ChangeEnvironmentActivity.Companion.initEnvironmentChangeView(this, tv_change_environment, tv_trick);

        // When BadgeHelper reports either device check, the version row is hidden, so
        // onCheckVersionClick cannot be reached from it.
        if (BadgeHelper.isEmui()||BadgeHelper.isHonor()){
            findViewById(R.id.tv_version).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the debug section every time; nothing here makes it visible.
     */
    private void debug()
    {
        findViewById(R.id.ll_setting_debug).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Both branches touch the same eleven views, one hiding them all and the other showing
        // them all. A view added to one list must go into the other as well, or it keeps whatever
        // state the layout gave it.
        if (isHouseSettiong) {
            findViewById(R.id.llChangePassWord).setVisibility(View.GONE);
            findViewById(R.id.tv_update_bind_phone_num).setVisibility(View.GONE);
            findViewById(R.id.tv_my_address).setVisibility(View.GONE);
            findViewById(R.id.tv_view_my_publish).setVisibility(View.GONE);
            findViewById(R.id.tv_view_my_replay).setVisibility(View.GONE);
            findViewById(R.id.line_update_phone).setVisibility(View.GONE);
            findViewById(R.id.line_view_publish).setVisibility(View.GONE);
            findViewById(R.id.ivAddedVersion).setVisibility(View.GONE);
            findViewById(R.id.line_change_password).setVisibility(View.GONE);
            findViewById(R.id.line_setting_account).setVisibility(View.GONE);
            findViewById(R.id.llCancleAcount).setVisibility(View.GONE);
        } else {
            findViewById(R.id.llChangePassWord).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_update_bind_phone_num).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_my_address).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_view_my_publish).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_view_my_replay).setVisibility(View.VISIBLE);
            findViewById(R.id.line_update_phone).setVisibility(View.VISIBLE);
            findViewById(R.id.line_view_publish).setVisibility(View.VISIBLE);
            findViewById(R.id.ivAddedVersion).setVisibility(View.VISIBLE);
            findViewById(R.id.line_change_password).setVisibility(View.VISIBLE);
            findViewById(R.id.line_setting_account).setVisibility(View.VISIBLE);
            findViewById(R.id.llCancleAcount).setVisibility(View.VISIBLE);
        }

        // The stored mobile number is shown through getPhoneEncryption, and onActivityResult
        // repeats this after a number change.
        tv_phone_num.setText(StringUtil.getPhoneEncryption(SelletorApplication.Instance().getUserInfo().getMobile()));
        // The version label is fixed text, not read from the installed package.
        tv_version_num.setText("V6.4.4");
        getUserSetting();

        // The cancel-account row gets its listener here instead of through @OnClick. In
        // house-setting mode that row is hidden, so it cannot be tapped.
        findViewById(R.id.llCancleAcount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SettingActivity.this,CancleAcountActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the loading dialog and posts the user id. Both callbacks close the dialog; on the
     * success path, setUserSetting does the closing.
     */
    private void getUserSetting() {
        loadingDialog.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        HttpClient.post(UserConfig.QUERY_USER_SETTING_USER, map, new SimpleHttpListener<UserSettingResult>() {

            @Override
            public void onSucceed(UserSettingResult result) {
                setUserSetting(result);
            }

            @Override
            public void onFailed(UserSettingResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void setUserSetting(UserSettingResult result) {
        loadingDialog.closeDialog();
        // A null result or any code other than 10000 leaves both labels as they were.
        if (result == null || result.getCode() != 10000) {
            return;
        }
        // A success without a result body counts as the default limit, shown as "所有人" on both
        // labels.
        if(result.getResult()!= null)
        {
            tv_view_publish_person.setText(getDescFromStatus(result.getResult().getPublishLimit()));
            tv_view_reply_person.setText(getDescFromStatus(result.getResult().getReplyLimit()));
        }
        else
        {
            tv_view_publish_person.setText("所有人");
            tv_view_reply_person.setText("所有人");
        }

    }

    /**
     * Maps a limit code to its label: empty or "01" gives "所有人", "00" gives "仅我自己", "02" gives
     * "我关注的人", and any other code also falls back to "所有人". It is the inverse of getContent:
     * picking menu position 1 posts "02", which later reads back as "我关注的人", the title at that
     * position.
     */
    private String getDescFromStatus(String status) {
        String result = "所有人";
        if (TextUtils.isEmpty(status) || "01".equals(status)) {
            result = "所有人";
        } else if ("00".equals(status)) {
            result = "仅我自己";
        } else if ("02".equals(status)) {
            result = "我关注的人";
        }
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored whatever the request code.
        if (data == null) {
            return;
        }
        // Only request code 1001 with IS_UPDATE_PHONE_NUMBER set re-reads the stored mobile
        // number. Any other result leaves the label unchanged.
        if (requestCode == 1001 &&
                data.getBooleanExtra("IS_UPDATE_PHONE_NUMBER", false)) {
            tv_phone_num.setText(StringUtil.getPhoneEncryption(SelletorApplication.Instance().getUserInfo().getMobile()));
        }
    }

    @OnClick(R.id.tv_personal_info)
    public void onPersonalInfoClick() {
        EditUserInfoActivity.actionStart(SettingActivity.this, false);
    }

    @OnClick(R.id.tv_revoke_privacy_agreement)
    public void onRevokePrivacyAgreementClick() {
        showRevokePrivacyDialog();
    }

    /**
     * revoke_privacy_dialog_desc takes the ghome_private_register string as its argument, so the
     * combined text contains it. Its last occurrence becomes the link. If it were absent,
     * lastIndexOf would return -1 and setSpan would throw.
     */
    private void showRevokePrivacyDialog() {
        String desc = getString(R.string.do_revoke_privacy_dialog_desc);
        String appname = getString(R.string.ghome_private_register);
        desc = desc + "\n\n" + getString(R.string.revoke_privacy_dialog_desc, appname);
        SpannableString tips_head = new SpannableString(desc);
        int nameStart = desc.lastIndexOf(appname);
        int nameEnd = nameStart + appname.length();
        // 设置 可以点击的 样式
        tips_head.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SettingActivity.this, CommonWebViewActivity.class);
                // Opens the privacy policy page in the shared web view screen with its own title.
                intent.putExtra("title", "想家隐私政策");
                intent.putExtra("url", UserConfig.AGREEMENT_PRIVATE_REGISTER);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) { //更改样式
                ds.setColor(Color.parseColor("#FF604C"));
                ds.setUnderlineText(false);
            }
        }, nameStart, nameEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText("撤回隐私政策授权");
        // toString drops the span, so the dialog first gets plain text and the linked version is
        // put in below.
        dialog.setContentText(tips_head.toString());
        dialog.setCancelText(getString(R.string.common_cancle));
        dialog.setConfirmText(getString(R.string.revoke_privacy_text));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                revokePrivacyPolicyAuthorization();
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        // The content view is looked up only after show, when the dialog's layout exists.
        dialog.show();

        // If the dialog has no content_text view, the plain text stays and the name is not
        // clickable. Any exception here is only printed, and the dialog is already showing.
        try {
            TextView contentText = dialog.findViewById(R.id.content_text);
            if (contentText != null) {
                contentText.setText(tips_head);
                // LinkMovementMethod is what passes taps to the ClickableSpan. The transparent
                // highlight avoids a coloured block over the name when it is pressed.
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                contentText.setHighlightColor(Color.TRANSPARENT);
                contentText.setGravity(Gravity.LEFT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the same logout address as onExitClick. On success it also sets
     * "keyAcceptAgreeAgreement" to false before logout. On failure the flag keeps its value and
     * logout is not called.
     */
    private void revokePrivacyPolicyAuthorization() {
        loadingDialog.showDialog();
        HttpClient.post(UserConfig.LOGOUT_URL, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                MMKVUtil.setBoolean("keyAcceptAgreeAgreement", false);
                SelletorApplication.Instance().logout();
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @OnClick(R.id.llChangePassWord)
    public void onUpdatePasswordClick() {
        UpdatePasswordActivity.actionStart(SettingActivity.this);
    }

    @OnClick(R.id.llPushManager)
    public void onPushManagerClick() {
        startActivity(new Intent(this, PushManagerActivity.class));
    }

    @OnClick(R.id.tv_update_bind_phone_num)
    public void onUpdateBindPhoneNumClick() {
        // Only a user whose status is "02" can open the phone change screen; for any other status
        // the tap does nothing.
        if ("02".equals(SelletorApplication.Instance().getUserInfo().getStatus())) {
            UpdatePhoneNumActivity.atcionStart(this);
        }
    }

    @OnClick(R.id.tv_my_address)
    public void onMyAddressClick() {
        startActivity(new Intent(SettingActivity.this, MyAddressListActivity.class));
    }

    @OnClick(R.id.tv_view_my_publish)
    public void onViewMyPublishClick() {
        // Titles are in the order getContent expects: position 0 posts "01", 1 posts "02", and 2
        // posts "00".
        final String[] titles = {"所有人", "我关注的人", "仅我自己"};
        new PopupWindowUtils();
        PopupWindowUtils.showBottomFunctionMenuList(this, titles, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position) {
                setPublishOrReplyLimit(0, getContent(position), titles[position]);
            }
        });
    }

    @OnClick(R.id.tv_view_my_replay)
    public void onViewMyReplyClick() {
        // Same menu as for posts; type 1 sends the choice as the reply limit.
        final String[] titles = {"所有人", "我关注的人", "仅我自己"};
        new PopupWindowUtils();
        PopupWindowUtils.showBottomFunctionMenuList(this, titles, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position) {
                setPublishOrReplyLimit(1, getContent(position), titles[position]);
            }
        });
    }

    /**
     * type 0 sends the code as publishLimit, and any other value sends it as replyLimit. The label
     * is updated from desc only when the server returns 10000, so the screen shows the new choice
     * without querying again.
     */
    private void setPublishOrReplyLimit(final int type, String content, final String desc) {
        loadingDialog.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        if (type == 0) {
            map.put("publishLimit", content);
        } else {
            map.put("replyLimit", content);
        }
        HttpClient.post(UserConfig.SET_PUBLISH_OR_REPLY_LIMIT_USER, map, new SimpleHttpListener<BaseResultModel>() {

            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                if (result == null || result.getCode() != 10000) {
                    showToast(result.getDesc(), result.getCode());
                    return;
                }
                if (type == 0) {
                    tv_view_publish_person.setText(desc);
                } else {
                    tv_view_reply_person.setText(desc);
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });


    }

    @OnClick(R.id.tv_personal_info_permission)
    public void onPersonalInfoPermissionClick() {
        PersonalInfoPermissionActivity.actionStart(SettingActivity.this);
    }

    @OnClick(R.id.tv_personal_info_download)
    public void onPersonalInfoDownloadClick() {
        PersonalInfoDownloadActivity.actionStart(SettingActivity.this);
    }

    /**
     * Both list entries open a fixed page in the shared web view screen, passed as title and url
     * extras.
     */
    @OnClick(R.id.tv_personal_info_collect)
    public void onPersonalInfoCollectClick() {
        Intent intent = new Intent(SettingActivity.this, CommonWebViewActivity.class);
        intent.putExtra("title", "个人信息收集清单");
        String url = "https://static.app.example/privacy/home_info_collect_list.html";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.tv_third_party_share)
    public void onThirdPartyShareClick() {
        Intent intent = new Intent(SettingActivity.this, CommonWebViewActivity.class);
        intent.putExtra("title", "第三方信息共享清单");
        String url = "https://static.app.example/privacy/home_third_list.html";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.tv_clear_cache)
    public void onClearCacheClick() {
    }

    @OnClick(R.id.tv_version)
    public void onCheckVersionClick() {
        // Only onNoNewVersion updates the notice dot here. hasNewVersion sets the application
        // flag, and the dot shows it the next time initView runs.
        VersionUtil versionUtil = new VersionUtil();
        versionUtil.checkVersion(SettingActivity.this, new VersionUtil.CheckVersionResultListener() {
            @Override
            public void onFailed(String error, int code) {
                showToast(error, code);
            }

            @Override
            public void onNoNewVersion() {
                showToast(getString(R.string.settings_is_last_version));
                SelletorApplication.Instance().setHasUpdateAppVersion(false);
                view_notice.setVisibility(SelletorApplication.Instance().hasUpdateAppVersion() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onOther(String msg, int code) {
                showToast(msg, code);
            }

            @Override
            public void hasNewVersion() {
                SelletorApplication.Instance().setHasUpdateAppVersion(true);
            }
        });
    }

    @OnClick(R.id.tv_exit)
    public void onExitClick() {
        // The logout post is sent only after confirming, and cancelling does nothing. On success
        // the application logs out; on failure the server's message is shown.
        DialogUtil.showDialog(SettingActivity.this, getString(R.string.settings_logout_tips),
                getString(R.string.settings_logout_content), getString(R.string.settings_logout), new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        loadingDialog.showDialog();
                        HttpClient.post(UserConfig.LOGOUT_URL, new SimpleHttpListener<BaseResultModel>() {
                            @Override
                            public void onSucceed(BaseResultModel result) {
                                loadingDialog.closeDialog();
                                SelletorApplication.Instance().logout();
                            }

                            @Override
                            public void onFailed(BaseResultModel result) {
                                loadingDialog.closeDialog();
                                showToast(result.getDesc(), result.getCode());
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }


    /**
     * Position 0 gives "01", 1 gives "02", 2 gives "00", and any other position gives an empty
     * string.
     */
    private String getContent(int position) {
        String publish = "";
        if (position == 0) {
            publish = "01";
        } else if (position == 1) {
            publish = "02";
        } else if (position == 2) {
            publish = "00";
        }
        return publish;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.setting_activity;
    }

}
