/*
 * Asks the signed-in user to re-enter their password and checks it by logging in again with the
 * stored phone number. On a successful login the stored user info and saved account are replaced
 * with the response, and the caller's OnVerifiedListener runs before the dialog closes; errors
 * only show a toast and keep the dialog open. onCreate must run before a confirm click, since
 * loginVerify reads the phone from the user info loaded there. A loading dialog covers the request
 * and is hidden on every callback path.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.DialogLoad;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.tencent.mmkv.MMKV;

public class SmartLockVerifyDialogFragment extends DialogFragment {
    @BindView(R2.id.et_input)
    EditText et_input;
    @BindView(R2.id.img_show_pwd)
    CheckBox img_show_pwd;

    private ConstraintLayout mRootView;
    private Unbinder mUnbinder;
    private DialogLoad dialogLoad;
    /**
     * Signed-in user info captured in onCreate; its phone number is the login account used for
     * verification.
     */
    protected AppUserInfoBean.DataBean userInfo;
    /**
     * Optional; called after a successful verification, before the dialog dismisses itself.
     */
    private OnVerifiedListener onVerifiedListener;

    public static SmartLockVerifyDialogFragment newInstance() {
        return new SmartLockVerifyDialogFragment();
    }

    public void setOnVerifiedListener(OnVerifiedListener onVerifiedListener) {
        this.onVerifiedListener = onVerifiedListener;
    }

    /**
     * Callback for the host to act once the password has been confirmed.
     */
    public interface OnVerifiedListener {
        void onVerified();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, when the dialog's window exists.
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;

            window.setAttributes(params);
            // A transparent background lets the layout's own shape show; the window is centered.
            window.setBackgroundDrawableResource(R.color.transparent);

            DisplayMetrics dm = new DisplayMetrics();
            // Width fixed at 320dp in pixels; -2 is ViewGroup.LayoutParams.WRAP_CONTENT for the
            // height.
            int width = DisplayUtil.dip2px(getContext(), 320);
            window.setLayout(width, -2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back press and taps outside close the dialog; the title bar is removed, which has to
            // happen before the dialog's content view is set.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Inflated with no parent; onDestroyView detaches the root from whatever parent holds it
        // by then.
        mRootView = (ConstraintLayout) inflater.inflate(R.layout.dialog_control_smart_lock_verify, null);
        mUnbinder = ButterKnife.bind(this, mRootView);// 绑定controller
        // Binding must come before initView, which uses the bound checkbox and input.
        initView();
        return mRootView;
    }

    private void initView(){
        // Checked shows the password in plain text, unchecked masks it.
        img_show_pwd.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if(isChecked){
                et_input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                et_input.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor to the end of the text after the switch.
            et_input.setSelection(et_input.getText().toString().length());
        });
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
    public void onClick(View view){
        if(view.getId() == R.id.tv_confirm){
            // Fewer than six characters shows a toast and sends nothing. Example: "12345" is
            // rejected, "123456" goes on to login.
            if(et_input.getText().toString().length() < 6){
                ToastUtils.showToast(getContext(), "请输入6位以上密码");
                return;
            }
            loginVerify();
        }else{
            // The other bound view, the cancel button, just closes the dialog.
            dismiss();
        }
    }

    private void loginVerify() {
        showLoadingDialog();
        // Logs in with the stored phone and the typed password; the other arguments are fixed
        // values.
        UserService.getInstance().login("0", userInfo.getPhone(), et_input.getText().toString(), "1",
                new LoginCallBack() {// 用户登录回调
                    @Override
                    public void onSuccess(AppUserInfoBean tokenUserInfo) {
                        dismissLoadingDialog();
                        SHUIKitImpl.getInstance().setCurrentFloorPosition(0);
                        // The old user info is cleared before the returned data is saved. The
                        // floor position is reset to 0 and push is bound to the new user id. The
                        // listener then hears of the success and the prompt closes.
                        SHUIKitImpl.getInstance().clearAppUserInfo();
                        SHUIKitImpl.getInstance().saveAppUserInfo(tokenUserInfo.getData());
                        SHUIKitImpl.getInstance().pushBindAccount(String.valueOf(tokenUserInfo.getData().getUserId()));
                        // The phone is also saved in MMKV under "LoginAccount".
                        MMKV.defaultMMKV().putString("LoginAccount", userInfo.getPhone());
                        if (onVerifiedListener != null) {
                            onVerifiedListener.onVerified();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Context context, AppUserInfoBean tokenUserInfo) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context, tokenUserInfo.getMsg());
                    }

                    @Override
                    public void onFailure(int errType, String errMsg) {
                        // Only error type 100 shows the network toast; other failure types close
                        // the loader silently.
                        if (errType == 100) {
                            ToastUtils.showToastLong(getContext(), R.string.toast_network_error);
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Removes the root from its parent before unbinding the views.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // Unbinding nulls the bound fields.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 显示dialog
     */
    protected void showLoadingDialog() {
        // The loader is created once and reused; showing it again while visible does nothing, and
        // any exception is only logged.
        try {
            if (dialogLoad == null) {
                dialogLoad = new DialogLoad(getActivity());
            }
            if (!dialogLoad.isShowing()) {
                dialogLoad.showDialog(R.string.dialog_default_loading_text);
            }
        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    /**
     * 关闭dialog
     */
    protected void dismissLoadingDialog() {
        try {
            // Cancels only a loader that exists and is showing; exceptions are logged.
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }
}
