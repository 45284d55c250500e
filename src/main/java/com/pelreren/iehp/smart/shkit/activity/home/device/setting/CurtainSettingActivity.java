/*
 * Lets the user put a curtain into one of three states (open, close or pause), each written
 * through the inherited setDeviceValue as value 0, 1 or 2. All three states use one meter ID,
 * which is chosen from the device type. initView stores that ID as the open row's tag. It then
 * either restores the highlighted state from the device's existing exts entries or, when there are
 * none, selects open and writes value 0. refreshBtn keeps exactly one option highlighted.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

public class CurtainSettingActivity extends BaseSettingActivity {


    private String switchBaseMeteId;
    @BindView(2658)
    ConstraintLayout clOpen;
    @BindView(4061)
    TextView tvOpen;
    @BindView(3005)
    ImageView imgOpen;
    @BindView(2659)
    ConstraintLayout clPause;
    @BindView(4067)
    TextView tvPause;
    @BindView(3006)
    ImageView imgPause;
    @BindView(2645)
    ConstraintLayout clClose;
    @BindView(3911)
    TextView tvClose;
    @BindView(2970)
    ImageView imgClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_curtain_setting;
    }

    @Override
    public void initView() {
        super.initView();
        switchBaseMeteId = deviceParam.getDeviceType()==DeviceType.ONE_CURTAIN?"04020701020001":"04020301020001";
        // Must run before initButton and initDeviceValue, since both read the meter ID back from
        // clOpen's tag.
        initTagData();
        if (deviceParam.getExts()!=null){
            extsBeans = deviceParam.getExts();
            initButton();
        }else
            initDeviceValue();
    }


    private void initTagData() {
        clOpen.setTag(switchBaseMeteId);
    }


    private void initDeviceValue() {
        refreshBtn(0);
        setDeviceValue(clOpen.getTag().toString(), "0");
    }


    private void initButton() {
        // Every entry whose meter ID matches is applied in turn, so when several match, the last
        // one decides the shown state. Its right value must be an integer string or
        // Integer.parseInt throws.
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (clOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                refreshBtn(Integer.parseInt(extsBeans.get(i).getRightValue()));
            }
        }
    }

    private void refreshBtn(int state) {
        tvOpen.setTextColor(getResources().getColor(R.color.gsh_color_333333));
        tvPause.setTextColor(getResources().getColor(R.color.gsh_color_333333));
        tvClose.setTextColor(getResources().getColor(R.color.gsh_color_333333));

        imgOpen.setVisibility(View.GONE);
        imgPause.setVisibility(View.GONE);
        imgClose.setVisibility(View.GONE);
        // Value 1 marks close and 0 marks open; any other value, including the 2 sent by the pause
        // row, highlights pause.
        if (state == 1) {
            imgClose.setVisibility(View.VISIBLE);
            tvClose.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
        } else if (state == 0) {
            imgOpen.setVisibility(View.VISIBLE);
            tvOpen.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
        } else {
            imgPause.setVisibility(View.VISIBLE);
            tvPause.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
        }
    }

    @OnClick(2658)
    public void onIvOpenClicked() {
        // All three rows write under the same ID held in clOpen's tag; only the value differs.
        setDeviceValue(clOpen.getTag().toString(), String.valueOf(0));
        refreshBtn(0);
    }

    @OnClick(2659)
    public void onIvPauseClicked() {
        setDeviceValue(clOpen.getTag().toString(), String.valueOf(2));
        refreshBtn(2);
    }

    @OnClick(2645)
    public void onIvCloseClicked() {
        setDeviceValue(clOpen.getTag().toString(), String.valueOf(1));
        refreshBtn(1);
    }

}
