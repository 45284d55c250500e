/*
 * Decides which verification prompt, if any, the current user must see before going on, and shows
 * it as a SweetAlertDialog. getShowDialogContent reads the user info held by SelletorApplication.
 * It returns a UserVerifyModel with the message, the button labels and a target activity name, or
 * null when nothing blocks the user. The showVerifyInfoDialog overloads turn that model into a
 * dialog whose confirm button starts the target activity by class name, passing a project code, a
 * project name and intent_flag 1. Callers use the boolean result to learn whether they may
 * proceed.
 */
package com.pelreren.client3.user.model;

import android.content.Context;
import android.content.Intent;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

public class UserVerifyUtil {

    /**
     * Content text used when the user's status is "01"; the prompt built with it has only a
     * confirm label and no target, so confirming just closes it.
     */
    public static final String VERIFYING_TIP = "身份正在认证中，请稍候";


    public static boolean showVerifyInfoDialog(final Context context) {
        return showVerifyInfoDialog(context,false);
    }

    /**
     * Returns true only when getShowDialogContent gives null, and in that case no dialog is shown.
     * Whenever a prompt exists it is shown and false is returned. needNickname is passed through
     * and matters only after both status checks pass.
     */
    public static boolean showVerifyInfoDialog(final Context context,boolean needNickname) {
        final UserVerifyModel data = getShowDialogContent(needNickname);
        SweetAlertDialog alertDialog = new SweetAlertDialog(context);
        if (data != null) {
            alertDialog.setContentText(data.getContent());
            // With a null confirmText no confirm text or listener is set. With a null confirmClass
            // the confirm click only dismisses, as with the under-review notices.
            if (data.getConfirmText() != null) {
                alertDialog.setConfirmText(data.getConfirmText());
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (data.getConfirmClass() != null) {
                            Intent intent = new Intent();
                            // The target is looked up by its fully qualified name at run time, so
                            // the compiler does not catch a renamed or moved activity; it fails
                            // only when startActivity runs.
                            intent.setClassName(context,data.getConfirmClass());
                            // Project code and name come from the user's main project here, while
                            // the three-argument overload passes values supplied by the caller.
                            intent.putExtra("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                            intent.putExtra("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
                            intent.putExtra("intent_flag",1);
                            context.startActivity(intent);
                        }
                    }
                });
            }
            if (data.getCancelText() != null) {
                alertDialog.setCancelText(data.getCancelText());
                alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
            }
            alertDialog.show();
        }
        return data == null;
    }

    /**
     * Always shows the identity-verification prompt, whatever the user's state, and forwards the
     * given project code and name to that activity. It always returns false, the same value the
     * other overload gives when a dialog is shown.
     */
    public static boolean showVerifyInfoDialog(final Context context,final String projectCode,final String projectName) {
        final UserVerifyModel data = new UserVerifyModel("请先进行身份认证","认证","取消","com.pelreren.client3.user.certification.VerifyInfoActivity");


        SweetAlertDialog alertDialog = new SweetAlertDialog(context);
            alertDialog.setContentText(data.getContent());
            if (data.getConfirmText() != null) {
                alertDialog.setConfirmText(data.getConfirmText());
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (data.getConfirmClass() != null) {
                            Intent intent = new Intent();
                            intent.setClassName(context,data.getConfirmClass());
                            intent.putExtra("projectCode", projectCode);
                            intent.putExtra("projectName", projectName);
                            intent.putExtra("intent_flag",1);
                            context.startActivity(intent);
                        }
                    }
                });
            }
            if (data.getCancelText() != null) {
                alertDialog.setCancelText(data.getCancelText());
                alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
            }
            alertDialog.show();
        return false;
    }

    public static UserVerifyModel getShowDialogContent(){
        return getShowDialogContent(false);
    }

    /**
     * Checks run in a fixed order: tourist, then user status, then main check status, then
     * needNickname. For example, a non-tourist with status "01" gets VERIFYING_TIP with no cancel
     * label or target. A null status, "03" or "99" all fall to the identity prompt at the end.
     */
    public static UserVerifyModel getShowDialogContent(boolean needNickname){
        final UserVerifyModel data;
        if (SelletorApplication.Instance().getUserInfo().isTourist()) {//游客先登录
            data = new UserVerifyModel("请登录后继续操作", "去登录", "取消", "com.pelreren.client3.user.login.LoginActivity");
        } else if (SelletorApplication.Instance().getUserInfo() != null
                && SelletorApplication.Instance().getUserInfo().getStatus() != null
                && !SelletorApplication.Instance().getUserInfo().getStatus().equals("03")
                && !SelletorApplication.Instance().getUserInfo().getStatus().equals("99")) {
            if (SelletorApplication.Instance().getUserInfo().getStatus().equals("01")) {//实名认证审核中
                data = new UserVerifyModel(VERIFYING_TIP, "确定", null, null);
            } else {

                // Reached for any non-null status other than "01", "03" and "99". A null main
                // check status, "00", "03", or a user whose isBrowsed is true all lead to the
                // house-verification prompt in the else branch.
                if (SelletorApplication.Instance().getUserInfo() != null
                        && SelletorApplication.Instance().getUserInfo().getMainCheckStatus() != null
                        && !SelletorApplication.Instance().getUserInfo().getMainCheckStatus().equals("00")
                        && !SelletorApplication.Instance().getUserInfo().getMainCheckStatus().equals("03")
                        && !SelletorApplication.Instance().getUserInfo().isBrowsed()) {

                    if (SelletorApplication.Instance().getUserInfo().getMainCheckStatus().equals("01")) {//房产认证审核中
                        data = new UserVerifyModel("房屋正在审核中，请稍候", "确定", null, null);
                    } else {
                        // Only here can the result be null: both checks have passed and no
                        // nickname is required. With needNickname true the user is sent to
                        // EditUserInfoActivity instead.
                        if (needNickname) {
                            data = new UserVerifyModel("请先输入昵称", "输入", "取消", "com.pelreren.client3.user.profile.EditUserInfoActivity");
                        } else {
                            data = null;
                        }
                    }
                } else {
                    data = new UserVerifyModel("请先进行房屋认证", "认证", "取消", "com.pelreren.client3.user.house.MyHouseNewActivity");
                }

            }
        } else {
            data = new UserVerifyModel("请先进行身份认证", "认证", "取消", "com.pelreren.client3.user.certification.VerifyInfoActivity");
        }
        return data;
    }

    /**
     * Describes one prompt: the message, the confirm and cancel labels, and the activity class
     * name opened on confirm. A null label or class leaves that part out of the dialog.
     */
    public static class UserVerifyModel {

        private String content;

        private String confirmText;

        private String cancelText;

        private String confirmClass;

        public UserVerifyModel(String content, String confirmText, String cancelText,String confirmClass) {
            this.content = content;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
            this.confirmClass = confirmClass;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public String getConfirmClass() {
            return confirmClass;
        }

        public void setConfirmClass(String confirmClass) {
            this.confirmClass = confirmClass;
        }
    }
}
