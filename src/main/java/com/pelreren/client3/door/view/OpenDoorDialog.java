/*
 * Drives a dialog that reports a door-opening attempt, switching one layout among waiting, success
 * and failure states. initData binds the views and starts the looping waiting animation; the
 * caller then reports the outcome through successFuntion or failFuntion, and reloadFuntion returns
 * the failure screen to the waiting state for a retry. The boolean passed to newInstance only
 * chooses the waiting tip, one-key or Bluetooth. Taps on the close icon and on the failure
 * animation go to an optional listener set through setLister.
 */
package com.pelreren.client3.door.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.TimeUtil;

public class OpenDoorDialog extends BaseDialogFragment {

    public static OpenDoorDialog newInstance() {
        return new OpenDoorDialog();
    }

    private TextView tv_top_content;
    private TextView tv_top_tip;
    private TextView tv_fail_tip;
    private TextView tv_fail_tip_content;
    private LottieAnimationView lav_opening_view;
    private View lys_opening_view;
    private LottieAnimationView lav_open_fail;
    private View iv_close;
    private static final String KEY_IS_ONE_KEY="KEY_IS_ONE_KEY";

    /**
     * Stores the flag in the fragment arguments rather than a field, so it survives the fragment
     * being recreated from saved state.
     */
    public static OpenDoorDialog newInstance(boolean isOneKey) {
        OpenDoorDialog openDoorDialog=newInstance();
        Bundle bundle=new Bundle();
        bundle.putBoolean(KEY_IS_ONE_KEY,isOneKey);
        openDoorDialog.setArguments(bundle);
        return openDoorDialog;
    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void initData() {
        tv_top_content = mRootView.findViewById(R.id.tv_top_content);
        tv_top_tip = mRootView.findViewById(R.id.tv_top_tip);
        tv_fail_tip = mRootView.findViewById(R.id.tv_fail_tip);
        tv_fail_tip_content = mRootView.findViewById(R.id.tv_fail_tip_content);
        lav_opening_view = mRootView.findViewById(R.id.lav_opening_view);
        lys_opening_view = mRootView.findViewById(R.id.lys_opening_view);
        lys_opening_view.setVisibility(View.VISIBLE);
        lav_open_fail = mRootView.findViewById(R.id.lav_open_fail);
        iv_close = mRootView.findViewById(R.id.iv_close);
        lav_opening_view.setVisibility(View.VISIBLE);
        // The listener is told before dismissal; dismissAllowingStateLoss avoids an exception if
        // the host state was already saved.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openDiglogDoorInterface != null) {
                    openDiglogDoorInterface.openDiglogDoorLister();
                }
                dismissAllowingStateLoss();
            }
        });
        // Stops both animations first so the waiting state always starts the same way: failure
        // animation hidden, waiting animation looping, failure tips hidden.
        lav_open_fail.cancelAnimation();
        lav_opening_view.cancelAnimation();
        lav_opening_view.setVisibility(View.VISIBLE);
        lav_open_fail.setVisibility(View.GONE);
        lav_opening_view.playAnimation();
        lav_opening_view.loop(true);
        tv_fail_tip.setVisibility(View.GONE);
        tv_fail_tip_content.setVisibility(View.GONE);
        // With no arguments, as from the no-argument newInstance, the Bluetooth tip is shown.
        if(getArguments()!=null && getArguments().getBoolean(KEY_IS_ONE_KEY)){
            tv_top_tip.setText("欢迎使用一键开门, 请等待");
        }else {
            tv_top_tip.setText("欢迎使用蓝牙开门, 请等待");
        }
        tv_top_content.setText("正在开门中");
    }

    /**
     * Re-binds every view field from mRootView without touching visibility or animation; used when
     * a state method runs while the fields are still null.
     */
    private void initfindView() {
        tv_top_content = mRootView.findViewById(R.id.tv_top_content);
        tv_top_tip = mRootView.findViewById(R.id.tv_top_tip);
        tv_fail_tip = mRootView.findViewById(R.id.tv_fail_tip);
        tv_fail_tip_content = mRootView.findViewById(R.id.tv_fail_tip_content);
        lav_opening_view = mRootView.findViewById(R.id.lav_opening_view);
        lys_opening_view = mRootView.findViewById(R.id.lys_opening_view);
        lav_open_fail = mRootView.findViewById(R.id.lav_open_fail);
        iv_close = mRootView.findViewById(R.id.iv_close);
    }

    private OpenDiglogDoorInterface openDiglogDoorInterface;

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_open_door;
    }

    public void setLister(OpenDiglogDoorInterface openDiglogDoorInterface) {
        this.openDiglogDoorInterface = openDiglogDoorInterface;
    }

    /**
     * Uses lav_opening_view without a null check, so it must run after initData has bound the
     * views. The birthday branch applies only when the stored birthday string equals the text
     * TimeUtil.getNewDateNow returns, so both must share one format; otherwise the general message
     * and background are used. Either way the waiting layout is hidden and the success layout
     * shown.
     */
    public void successFuntion() {
        lav_opening_view.cancelAnimation();
        String birthdayStr = SelletorApplication.Instance().getUserInfo().getBirthday();
        if (TextUtils.equals(SelletorApplication.Instance().getUserInfo().getBirthday(), TimeUtil.getNewDateNow())) {
            mRootView.findViewById(R.id.iv_open_door_title).setBackgroundResource(R.drawable.birthday_open_bg);
            TextView textView = mRootView.findViewById(R.id.tv_door_tip);
            textView.setText("感谢您选择我们的服务,今天是您的生日,祝您生日快乐,阖家幸福。");
        } else {
            TextView textView = mRootView.findViewById(R.id.tv_door_tip);
            textView.setText("您好,很高兴为您服务。由衷的感谢您一直以来对我们的支持和信任，我们会竭尽全力为您提供更优质的服务。");
            mRootView.findViewById(R.id.iv_open_door_title).setBackgroundResource(R.drawable.success_open_bg);
        }
        mRootView.findViewById(R.id.lys_opening_view).setVisibility(View.GONE);
        mRootView.findViewById(R.id.lys_open_success_view).setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks from the dialog: openDiglogDoorLister runs when the close icon is tapped,
     * openDoorAgan when the failure animation is tapped.
     */
    public interface OpenDiglogDoorInterface {
        void openDiglogDoorLister();

        void openDoorAgan();//再开门一次

    }

    public void failFuntion() {
        // Returns silently if the view has not been created, and re-binds the views if initData
        // has not run yet.
        if (mRootView == null) return;
        if (lav_opening_view == null) initfindView();

        if (lav_opening_view.isAnimating()) lav_opening_view.cancelAnimation();//取消开门动画
        tv_top_tip.setText("请您靠近需要开启的通闸或者门禁");
        tv_top_content.setText("开门失败");
        tv_fail_tip.setVisibility(View.VISIBLE);
        tv_fail_tip_content.setVisibility(View.VISIBLE);
        lav_opening_view.setVisibility(View.GONE);
        lav_open_fail.setVisibility(View.VISIBLE);
        lav_open_fail.playAnimation();
        lav_open_fail.loop(true);
        // Setting a new listener replaces the previous one, so repeated failures do not stack
        // retry callbacks.
        lav_open_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openDiglogDoorInterface != null)
                    openDiglogDoorInterface.openDoorAgan();
            }
        });
    }

    /**
     * Mirrors the waiting setup in initData, re-binding views if needed, so a retry restarts the
     * loop after a failure.
     */
    public void reloadFuntion() {
        if (lav_open_fail == null) initfindView();

        if (lav_open_fail.isAnimating()) lav_open_fail.cancelAnimation();//取消开门动画
        if (lav_opening_view.isAnimating()) lav_opening_view.cancelAnimation();//取消开门动画

        tv_fail_tip.setVisibility(View.GONE);
        tv_fail_tip_content.setVisibility(View.GONE);
        if(getArguments()!=null && getArguments().getBoolean(KEY_IS_ONE_KEY)){
            tv_top_tip.setText("欢迎使用一键开门, 请等待");
        }else {
            tv_top_tip.setText("欢迎使用蓝牙开门, 请等待");
        }
        tv_top_content.setText("正在开门中");

        lav_opening_view.setVisibility(View.VISIBLE);
        lav_open_fail.setVisibility(View.GONE);

        lav_opening_view.playAnimation();
        lav_opening_view.loop(true);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
