/*
 * Shows a dialog that cannot be cancelled and plays a Lottie animation once. When the animation
 * ends, the dialog dismisses itself and calls back the registered WinListener. The listener field
 * is read only at that moment, so setWinDowListener must be called before playback finishes for
 * the callback to fire.
 */
package com.pelreren.client3.laddercontrol.view;

import android.animation.Animator;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;

public class LadderDiglog extends BaseDialogFragment {

    private LottieAnimationView lav_iadder_view;
    private WinListener winListener;

    public static LadderDiglog newInstance() {
        Bundle args = new Bundle();
        LadderDiglog instance = new LadderDiglog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.layout_ladder_dialog;
    }

    public void setWindowListener() {
    }

    @Override
    public void initData() {
        // Back press and outside taps cannot close the dialog, so the animation-end callback below
        // is the only way it closes.
        setCancelable(false);
        lav_iadder_view = (LottieAnimationView) mRootView.findViewById(R.id.lav_iadder_view);
        lav_iadder_view.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets to the first frame whenever playback begins, so each play runs from the
                // start.
                lav_iadder_view.setProgress(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing. A null listener means the notification is simply skipped.
                dismiss();
                if (winListener != null) {
                    winListener.winListener();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        lav_iadder_view.playAnimation();

    }

    public interface WinListener {
        void winListener();
    }

    public void setWinDowListener(WinListener winListener) {
        this.winListener = winListener;

    }
}
