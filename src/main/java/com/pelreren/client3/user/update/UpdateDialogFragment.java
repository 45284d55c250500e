/*
 * Shows the update prompt as a full-screen dialog that back, menu, outside touch and cancel cannot
 * close, so the user must use either the update button or the close icon. The button first checks
 * whether system notifications are enabled for the app; when they are off it shows a prompt that
 * can open the notification settings and leaves this dialog open, otherwise it calls
 * UpdateListener.update and dismisses. The close icon calls UpdateListener.cancel and dismisses;
 * both dismiss paths clear the listener afterwards.
 */
package com.pelreren.client3.user.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.DialogUtil;

/**
 * 更新对话框
 */

public class UpdateDialogFragment extends DialogFragment {
    /**
     * Set by newInstance and cleared on dismiss, so no callback can fire after the dialog is gone.
     */
    public UpdateListener listener;
    private ImageView iv_close;

    private TextView tv_update;//立即更新按钮
    private TextView tv_content;//更新内容

    private Dialog dialog;

    /**
     * Release notes text, placed into tv_content when initView runs.
     */
    private String content;

    /**
     * Use this instead of the constructor, which leaves listener and content null.
     */
    public static UpdateDialogFragment newInstance(String content, UpdateListener listener){
        UpdateDialogFragment dialogFragment = new  UpdateDialogFragment();
        dialogFragment.listener = listener;
        dialogFragment.content = content;
        return dialogFragment;
    }

    public UpdateDialogFragment() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning true for back and menu swallows those keys; every other key is passed on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                    return true;
                }

                return false;
            }
        });
        // The dialog already exists here because a DialogFragment builds it in onCreateDialog
        // before onCreateView; the base call returns no view, so the content set in onCreateDialog
        // is what appears.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //实现自定义布局
        dialog = new Dialog(getActivity(), R.style.update_dialog);
        //去掉边框
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_update_custom, null);
        dialog.setContentView(view);
        // Together with the key listener, this leaves the two controls as the only ways to close
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // MATCH_PARENT in both directions makes the window fill the screen; the layout and the
        // update_dialog style decide what is visible.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Needs the inflated view; it fills in the content text and wires both click handlers.
        initView(view);
        return dialog;
    }

    private void initView(View v) {
        iv_close = v.findViewById(R.id.iv_close);
        tv_update = v.findViewById(R.id.tv_update);
        tv_content = v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        initListener();
    }

    private void initListener() {
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When notifications are off, no update starts and this dialog stays open;
                // confirming the prompt opens the system notification settings, and cancelling
                // does nothing.
                if (!isNotificationEnabled(getContext())) {
                    DialogUtil.showDialog(getContext(), "为了您的升级能够成功，请打开应用通知。", "关闭", "打开通知", new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            openSettingPage(getContext());
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    if (null != listener) {
                        listener.update();
                    }
                    // dismissAllowingStateLoss avoids an exception if the host activity has
                    // already saved its state.
                    UpdateDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                UpdateDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both dismiss paths drop the listener, so later clicks cannot reach it.
        listener = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener = null;
    }

    /**
     * Adds the fragment in its own transaction committed with state loss allowed, so showing it
     * does not throw after the host saved its state.
     */
    public void show(final FragmentManager fragmentManager, final String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public interface UpdateListener {
        void update();

        void cancel();
    }

    /**
     * 获取通知权限,监测是否开启了系统通知
     */
    public static boolean isNotificationEnabled(Context context) {

        // Reflects the app-level notification switch as reported by NotificationManagerCompat.
        NotificationManagerCompat localNotificationCompat = NotificationManagerCompat.from(context);
        return localNotificationCompat.areNotificationsEnabled();
    }

    /**
     * 如果没有开启通知，跳转至设置界面
     */
    private static void openSettingPage(Context context) {
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets startActivity work when the context is not an Activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }
}
