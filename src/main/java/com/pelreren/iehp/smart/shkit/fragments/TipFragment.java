/*
 * Shows two fixed three-line tip texts chosen by an int type. newInstance stores the type in the
 * arguments Bundle under "type", and initView reads it back to fill tvTip1 and tvTip2, which the
 * ButterKnife binding sets.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;

import java.util.Objects;

public class TipFragment extends BaseFragment {
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;

    public TipFragment() {
    }

    /**
     * The type goes into the arguments rather than a field so that it survives when Android
     * recreates the fragment through the empty constructor.
     */
    public static TipFragment newInstance(int type) {
        TipFragment fragment = new TipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_tip;
    }

    @Override
    public void initView() {
        // A missing key reads as 0 and so picks the first pair. Null arguments, as after the bare
        // constructor, throw NullPointerException. Any value other than 0 selects the second pair.
        if (Objects.requireNonNull(getArguments()).getInt("type") == 0) {
            tvTip1.setText("回家模式".concat("\n")
                    .concat("打开卧室的灯").concat("\n")
                    .concat("空调温度设为26度"));
            tvTip2.setText("关闭窗帘".concat("\n")
                    .concat("关闭空调").concat("\n")
                    .concat("关闭客厅的射灯"));
        } else {
            tvTip1.setText("打开新风".concat("\n").concat("离家模式").concat("\n").concat("空调温度调到最低"));
            tvTip2.setText("窗帘拉开一半".concat("\n").concat("地暖设为40度").concat("\n").concat("新风设为中风"));
        }
    }
}
