/*
 * Lets the user pick a kind of condition for a linkage, either a timing condition or a device
 * condition. initData reads the type, the timing flag and the device list from the launching
 * intent, and it hides the timing row unless the flag is set. A tap on either row opens the
 * matching screen, and the device chooser receives the type and device list unchanged. Both
 * screens are started without waiting for a result.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

public class AddConditionActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.iv_time)
    ImageView ivTime;
    @BindView(R2.id.rl_time)
    ConstraintLayout rlTime;
    @BindView(R2.id.iv_device)
    ImageView ivDevice;
    @BindView(R2.id.rl_device)
    ConstraintLayout rlDevice;

    /**
     * Set from the "isShowTiming" extra, which defaults to false, so the timing row stays hidden
     * unless the caller asks for it.
     */
    boolean isShowTime;
    /**
     * Replaced in initData by the list read from the "deviceList" extra and forwarded as it is to
     * the device chooser.
     */
    List<Device> deviceList = new ArrayList<>();

    /**
     * MANDATORY keeps the int default of 0, so the three values run 0, 1 and 2.
     */
    private static int MANDATORY;
    private static int OPTIONAL = 1;
    private static int EXECUTE = 2;

    /**
     * Condition category read from the "type" extra, 0 when absent, and passed on under the same
     * key.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_condition;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.titlebar_left_ib);
        titlebar.setTitle(getString(R.string.motion_title_add_condition));
        titlebar.setOnclick(v -> {
            if (v == R.id.titlebar_left_ib) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        isShowTime = getIntent().getBooleanExtra("isShowTiming", false);
        deviceList = SerializableToList.castList(getIntent(), "deviceList", Device.class);
        // rlTime must already be bound when this runs, since its visibility is set here.
        rlTime.setVisibility(isShowTime ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.rl_time, R2.id.rl_device})
    public void onViewClicked(View view) {
        // Both rows share this handler and the view id picks the target screen; any other id does
        // nothing.
        int i = view.getId();
        if (i == R.id.rl_time) {
            startActivity(new Intent(this, TimingSetActivity.class));
        } else if (i == R.id.rl_device) {
            Intent intent = new Intent(this, ChooseControledDeviceActivity.class);
            intent.putExtra("type", type);
            // The list is cast to Serializable so it travels as one extra; the receiver reads it
            // back under the "deviceList" key.
            intent.putExtra("deviceList", (Serializable) deviceList);
            startActivity(intent);
        }
    }

}
