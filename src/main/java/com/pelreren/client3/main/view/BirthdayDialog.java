/*
 * Full-screen birthday dialog that hosts a FlakeStarAnimView and lets the caller start or stop its
 * falling stars. onCreate inflates the layout, makes the window translucent and full size, and
 * wires the close image. startAnim and stopAnim only forward to the star view, which is looked up
 * in onCreate, so they work only after the dialog has been shown.
 */
package com.pelreren.client3.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.SPUtil;

public class BirthdayDialog extends Dialog {

    private ImageView img_close;
    private FlakeStarAnimView flakeav;

    public BirthdayDialog(@NonNull Context context) {
        super(context, R.style.AppDialogStyleV2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday);
        flakeav = (FlakeStarAnimView) findViewById(R.id.flakeav);
        img_close = (ImageView) findViewById(R.id.img_close);
        setCanceledOnTouchOutside(true);
        setTranslucentStatus();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img_close.setOnClickListener(view -> {
            // Records that the reminder was closed with the close image; closing by an outside
            // touch does not set this flag.
            SPUtil.putBoolean(getContext(), "BIRTHDAY_REMINDER", true);
            dismiss();
        });
    }

    /**
     * 开始动画
     */
    public void startAnim() {
        flakeav.startAnim();
    }


    /**
     * 停止动画
     */
    public void stopAnim() {
        flakeav.stopAnim();
    }


    private void setTranslucentStatus() {
        // Before KitKat translucent bars are unavailable, so the window goes fullscreen instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);


        }
    }
}
