/*
 * A Dialog that shows a looping frame-by-frame animation built from drawable resource ids supplied
 * through setImages. showDialog returns without showing when the activity is finishing or
 * destroyed, when no images are set, when canShow is false or when the dialog is already visible.
 * Otherwise it shows the dialog, sets canShow to false and builds a fresh AnimationDrawable, so
 * repeated calls do nothing until hideDialog runs. closeDialog does not hide at once; it posts a
 * message that calls hideDialog 10 ms later.
 */
package com.pelreren.lib3.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.pelreren.lib3.R;

public class LoadingDialog2 extends Dialog {
    private Context context;
    private ImageView mProgressView;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Drawable resource ids; each becomes one frame, and null or an empty array stops showDialog
     * from showing anything.
     */
    private int[] images;
    private boolean canShow = true;

    public void setImages(int[] images) {
        this.images = images;
    }

    public LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LoadingDialog2(Context context) {
        this(context, R.style.LoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading2);
        mProgressView = (ImageView) findViewById(R.id.output);
        // The very first show() runs this inside showDialog, which then replaces this drawable
        // with a freshly built one.
        mAnimationDrawable = new AnimationDrawable();
        mAnimationDrawable.setOneShot(false);
    }

    public void showDialog() {
        try {
            Activity activity = (Activity) this.context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity != null) {
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
            } else {
                if (activity != null && activity.isFinishing()) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calling showDialog while the dialog is already shown, or before setImages, simply
        // returns.
        if (images == null || images.length < 1 || !canShow || isShowing()) {
            return;
        }
        show();
        // Blocks further shows until hideDialog resets the flag.
        canShow = false;
        mAnimationDrawable = new AnimationDrawable();
        mAnimationDrawable.setOneShot(false);
        for (int i = 0; i < images.length; ++i) {
            // Every frame lasts 300 ms and the drawable repeats, so four ids give a 1200 ms cycle.
            mAnimationDrawable.addFrame(context.getResources().getDrawable(images[i]), 300);
        }
        mProgressView.setBackgroundDrawable(mAnimationDrawable);
        mProgressView.clearAnimation();
        System.gc();
        startAnimation();
    }

    public void closeDialog() {
        if (isShowing()) {
            // Message code 1 is the only one handleMessage acts on.
            mHandler.sendEmptyMessageDelayed(1, 10);
        }
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * dialog, so hideDialog runs on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideDialog();
            }
        }
    };

    private void startAnimation() {
        if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }

    private void stopAnimation() {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * Does not check isShowing itself; closeDialog performs that check before posting the message.
     */
    private void hideDialog() {
        stopAnimation();
        mProgressView.clearAnimation();
        // Re-enables the next showDialog call.
        canShow = true;
        this.cancel();
    }
}
