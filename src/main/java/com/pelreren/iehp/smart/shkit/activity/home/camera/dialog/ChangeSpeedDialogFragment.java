/*
 * Bottom dialog listing the nine playback speeds in SPEEDS, with the speed passed to create()
 * shown as checked. A tap reports the row index to the listener and dismisses the dialog. The
 * caller turns that index back into a speed with getSpeedByIndex.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment;

/**
 * 回放倍速选择：1/16X 到 16X，共 9 档，选中后把档位序号交给监听
 */
public class ChangeSpeedDialogFragment extends BaseDialogFragment {

    /**
     * Index order here is the contract with listeners: index 0 is 1/16x, index 4 is 1x and index 8
     * is 16x.
     */
    private static final float[] SPEEDS = {1f / 16, 1f / 8, 1f / 4, 1f / 2, 1f, 2f, 4f, 8f, 16f};
    private static final String KEY_CUR_SPEED = "KEY_CUR_SPEED";

    private OnSpeedSelectListener listener;

    public interface OnSpeedSelectListener {
        void onSpeedSelect(int index);
    }

    public static ChangeSpeedDialogFragment create(float curSpeed) {
        ChangeSpeedDialogFragment fragment = new ChangeSpeedDialogFragment();
        Bundle args = new Bundle();
        args.putFloat(KEY_CUR_SPEED, curSpeed);
        fragment.setArguments(args);
        fragment.setGravity(Gravity.BOTTOM);
        return fragment;
    }

    public static float getSpeedByIndex(int index) {
        // Expects 0 to 8; any other index throws ArrayIndexOutOfBoundsException.
        return SPEEDS[index];
    }

    public void setListener(OnSpeedSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_change_speed;
    }

    @Override
    public void initData() {
        String[] labels = new String[SPEEDS.length];
        int checked = 0;
        float curSpeed = getArguments() == null ? 1f : getArguments().getFloat(KEY_CUR_SPEED, 1f);
        for (int i = 0; i < SPEEDS.length; i++) {
            // Speeds below 1 are shown as a reciprocal, so 1/8f gives 1/8X. Other speeds are
            // rounded, so 2f gives 2X and 1f gives 1X.
            labels[i] = SPEEDS[i] < 1 ? "1/" + Math.round(1 / SPEEDS[i]) + "X" : Math.round(SPEEDS[i]) + "X";
            // Exact float matching works because every entry is a power of two. A speed not in the
            // list leaves row 0 (1/16X) checked.
            if (SPEEDS[i] == curSpeed) {
                checked = i;
            }
        }
        ListView lvSpeed = mRootView.findViewById(R.id.lv_speed);
        lvSpeed.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, labels));
        lvSpeed.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvSpeed.setItemChecked(checked, true);
        lvSpeed.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSpeedSelect(position);
            }
            // Dismisses even when no listener is set.
            dismiss();
        });
    }
}
