/*
 * Phone-and-password login page shown inside the login activity's pager. Text watchers on both
 * inputs keep the login button enabled only while the input passes validation. A click first asks
 * the host LoginGalleyActivity to confirm its checkbox, then builds a parameter map, sends it
 * through LoginUtil and routes both the success and the failure callback into one handler. That
 * handler stores the returned user and session, then opens community selection or the main screen,
 * or shows the server's message.
 */
package com.pelreren.client3.user.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.BaseFragment;
import com.pelreren.base.extensions.BaseResult;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.certification.SelectCommunityActivity;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.ComonClearEditText;

import java.util.HashMap;
import java.util.Map;

public class LoginPsdFragment extends BaseFragment {
    @BindView(R.id.root_view)
    RelativeLayout root_view;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.et_mobile)
    ComonClearEditText et_mobile;
    @BindView(R.id.et_password)
    ComonClearEditText et_password;
    @BindView(R.id.btn_forget_password)
    TextView btn_forget_password;
    @BindView(R.id.tv_login)
    RelativeLayout tv_login;

    /**
     * Cached inflated layout, so a repeated initView call binds the same view instead of inflating
     * again.
     */
    protected View mRootView;

    public static LoginPsdFragment newInstance() {
        LoginPsdFragment fragment = new LoginPsdFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        if (mRootView == null)
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_login_psd, null);
        ButterKnife.bind(this, mRootView);
        // Prefills the last saved mobile before the watchers are attached, so this write does not
        // run checkInput; initData below may replace it with the intent's mobile extra.
        et_mobile.setText(LoginGalleyActivity.getLastLoginMobile(requireContext()));
        // Listeners are attached before initData, so a mobile set there does run checkInput.
        initListener();
        initData();
        return mRootView;
    }

    private void initListener() {
        et_mobile.addTextChangedListener(mTextWatcher);
        et_password.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives null, which setMobileNum ignores, leaving the prefilled number.
        String username = getActivity().getIntent().getStringExtra("mobile");
        setMobileNum(username);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkInput();
        }
    };

    /**
     * Runs after every edit of either field. The button is enabled only when StringUtil accepts
     * the mobile as a phone number and the password has at least six characters, so a
     * five-character password keeps it disabled.
     */
    private void checkInput() {
        String mobile = et_mobile.getText().toString();
        String password = et_password.getText().toString();
        if (StringUtil.checkIsPhoneNum(mobile) && password.length() >= 6) {
            tv_login.setEnabled(true);
        } else {
            tv_login.setEnabled(false);
        }
    }

    public String getMobileNum() {
        // Returns null before ButterKnife has bound the views.
        return et_mobile != null ? et_mobile.getText().toString() : null;
    }

    public void setMobileNum(String mobile) {
        if (mobile != null) {
            et_mobile.setText(mobile);
            // Moves the cursor to the end of the inserted number.
            et_mobile.setSelection(mobile.length());
        }
    }

    @OnClick(R.id.btn_forget_password)
    public void onForgetPasswordClicked() {
        String url = et_mobile.getText().toString();
        if (url.startsWith("http://")) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences("IPCONFIG", Context.MODE_PRIVATE).edit();
            editor.putString("IP", url).apply();
            CommonLibConfig.SERVER_URL = url;
            showToast("恭喜你，修改 IP 成功，杀调进程重启程序才能真正起作用哦！");
            return;
        }

        // Hands the typed mobile to ForgetPasswordActivity.
        ForgetPasswordActivity.actionStart(getActivity(), et_mobile.getText().toString(), true);
    }

    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        // The cast requires the host to be LoginGalleyActivity, and login proceeds only when its
        // setCheckBoxAnimation returns true.
        if (((LoginGalleyActivity) requireActivity()).setCheckBoxAnimation()) {
            toLogin();
        }
    }

    private void toLogin() {
        Map<String, Object> params = new HashMap<>();
        String mobile = et_mobile.getText().toString();
        String password = et_password.getText().toString();
        params.put("content", password);
        params.put("type", "01");
        params.put("password", password);

        // The dialog stays open until setLoginResult closes it from either callback.
        loadingDialog.showDialog();
        // Indexes 0, 1 and 2 of the returned array fill appVersion, channel and mobileVersion.
        String[] deviceInfo = initDeviceInfo();
        params.put("mobile", mobile);
        params.put("appVersion", deviceInfo[0]);
        params.put("channel", deviceInfo[1]);
        params.put("mobileOs", "01");
        params.put("mobileVersion", deviceInfo[2]);

        // The number is saved before the request, so it is kept even when login fails.
        LoginGalleyActivity.saveLastLoginMobile(requireContext(), mobile);

        // Both callbacks share setLoginResult, which branches on the result code rather than on
        // which callback fired.
        LoginUtil.INSTANCE.login(((BaseCoroutineActivity) requireActivity()), params, new LoginCallBack() {
            @Override
            public void onLoginSuc(BaseResult<UserInfo> result) {
                setLoginResult(result);
            }

            @Override
            public void onLoginFailed(String s, BaseResult<UserInfo> result) {
                setLoginResult(result);
            }
        });
    }

    private void setLoginResult(BaseResult<UserInfo> result) {
        // Closing first dismisses the loading dialog on every outcome.
        loadingDialog.closeDialog();
        // Only code 10000 counts as success; any other code shows result.getDesc() in a one-button
        // dialog whose callbacks do nothing.
        if (result.getCode() == 10000) {
            SelletorApplication.saveUserInfo(result.getResult());
            SelletorApplication.Instance().setAndSaveUserInfo(result.getResult());
            // Prefixing an empty string turns the numeric user id into text.
            HttpUtil.USER_ID = "" + result.getResult().getUserId();
            HttpUtil.SESSION_ID = result.getResult().getSessionId();
            //检验是否需要匹配项目
            if (result.getResult().getMainProjectCode() == null || result.getResult().getMainProjectCode().equals("")) {
                // A null or empty main project code sends the user to pick a community; otherwise
                // the main screen opens and SelletorApplication closes every activity it tracks.
                SelectCommunityActivity.start(mContext);
            } else {
                MainActivity.start(mContext);
                requireActivity().overridePendingTransition(2130771981, 2130771980);
                SelletorApplication.Instance().closeAllActivity();
            }
        } else {
            DialogUtil.showDialog(getActivity(), result.getDesc(), "我知道了", new DialogUtil.OnShowDialogListener() {
                @Override
                public void onConfirmClick() {
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    /**
     * Serializes the user to JSON through GsonUtil, returning an empty string if serialization
     * throws.
     */
    private String putSpChcheKey(UserInfo userInfo) {
        String result = "";
        try {
            result = GsonUtil.objToString(userInfo);
        } catch (Exception e) {
        }
        return result;
    }

}
