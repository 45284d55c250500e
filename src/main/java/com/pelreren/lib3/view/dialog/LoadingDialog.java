/*
 * A full-screen-themed Dialog that plays a looping Lottie animation from the "loadingImages/"
 * asset folder. showDialog skips showing when the owning activity is finishing or destroyed, or
 * when canShow is false, then shows the dialog and starts the animation. hideDialog, also reached
 * through closeDialog, stops and cancels the animation, resets canShow to true and cancels the
 * dialog. showDialog expects the constructor context to be an Activity.
 */
package com.pelreren.lib3.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.lib3.R;

public class LoadingDialog extends Dialog {
    private final Context context;
    private LottieAnimationView loading_view;
    /**
     * Gate that callers can close with setCanShow(false); each successful hideDialog sets it back
     * to true.
     */
    private boolean canShow = true;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        Window window = getWindow();
        window.setAttributes(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        // onCreate runs on the first show(), so loading_view is only non-null after the dialog has
        // been shown once; every caller of the animation helpers is reached only after show() or
        // while the dialog is showing.
        loading_view = (LottieAnimationView) findViewById(R.id.loading_view);
        loading_view.setImageAssetsFolder("loadingImages/");
        loading_view.loop(true);
    }

    public void showDialog() {
        try {
            Activity activity = (Activity) this.context;
            // Activity.isDestroyed exists only from API 17, so older versions check isFinishing
            // alone.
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
            // A failure in the state check is only printed, and execution falls through to the
            // checks below.
            e.printStackTrace();
        }
        // Shows only when allowed, not already visible and the activity is not finishing; any
        // exception from show() or from starting the animation is swallowed.
        if (canShow && !isShowing() && !((Activity) context).isFinishing()) {
            try {
                show();
                startAnimation();
            } catch (Exception e) {

            }
        }
    }

    public void closeDialog() {
        if (isShowing()) {
            hideDialog();
        }
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    private void startAnimation() {
        if (!loading_view.isAnimating()) {
            loading_view.playAnimation();
        }
    }

    private void stopAnimation() {
        if (loading_view.isAnimating()) {
            loading_view.pauseAnimation();
        }
    }

    public void hideDialog() {
        if (isShowing()) {

            // The activity behind the dialog's context wrapper is checked; if it is finishing or
            // destroyed the method returns, leaving the animation, canShow and the dialog
            // untouched.
            ContextWrapper cw = (ContextWrapper) getContext();
            Context baseContext = cw.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isFinishing()) {
                    return;
                } else if (activity.isDestroyed()) {
                    return;
                } else {
                    stopAnimation();
                    loading_view.cancelAnimation();
                    // Re-enables later showDialog calls.
                    canShow = true;
                    // cancel() notifies any cancel listener and then dismisses the dialog.
                    this.cancel();
                }
            } else {
                stopAnimation();
                loading_view.cancelAnimation();
                canShow = true;
                this.cancel();
            }
        }
    }
}
