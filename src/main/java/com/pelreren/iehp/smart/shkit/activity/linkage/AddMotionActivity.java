/*
 * Lets the user choose what a linkage does, either running scenes or acting on devices. initData
 * takes the device list and the scene ids from the launching intent. The scene row opens
 * ExcuteActivity with type 0 and the scene ids. The motion row opens the device chooser with the
 * EXECUTE type and the selected devices.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddMotionActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rl_scene)
    RelativeLayout rlScene;
    @BindView(R2.id.rl_motion)
    RelativeLayout rlMotion;

    /**
     * Replaced in initData by the list read from the "deviceList" extra and passed on to the
     * device chooser.
     */
    List<Device> selects = new ArrayList<>();
    /**
     * Holds null when the launching intent has no "sceneIds" extra, and it is forwarded as it is.
     */
    ArrayList<Integer> sceneIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_motion;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.titlebar_left_ib);
        titlebar.setTitle(getString(R.string.motion_title_add_motion));
        titlebar.setOnclick(v -> {
            if (v == R.id.titlebar_left_ib) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        selects = SerializableToList.castList(getIntent(), "deviceList", Device.class);
        sceneIds = getIntent().getIntegerArrayListExtra("sceneIds");
    }

    @OnClick({R2.id.rl_scene, R2.id.rl_motion})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_scene) {
            Intent intent = new Intent(this, ExcuteActivity.class);
            // Type 0 is passed as a literal here, while the device branch uses
            // AddLinkageActivity.EXECUTE.
            intent.putExtra("type", 0);
            intent.putExtra("sceneIds", sceneIds);
            startActivity(intent);
        } else if (i == R.id.rl_motion) {
            Intent intent = new Intent(this, ChooseControledDeviceActivity.class);
            intent.putExtra("type", AddLinkageActivity.EXECUTE);
            // The cast lets the list travel as one extra under the "deviceList" key.
            intent.putExtra("deviceList", (Serializable) selects);
            startActivity(intent);
        }
    }
}
