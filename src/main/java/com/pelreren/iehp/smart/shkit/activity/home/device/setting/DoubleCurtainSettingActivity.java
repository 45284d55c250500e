/*
 * Lets the user choose, for each of two curtains, whether it takes part and which action it
 * performs: open, pause or close. A check box per curtain enables or disables its row. The three
 * action boxes behave as a radio group, whose choice is recorded with setDeviceValue under that
 * curtain's tag as 0 for open, 2 for pause or 1 for close, and removed when nothing is chosen.
 * initView resets both rows and then restores them from the device's exts when present. initData
 * fills the two row labels with the names of the fetched device's first two attributes.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

/**
 * 窗帘：双窗帘类
 */
public class DoubleCurtainSettingActivity extends BaseSettingActivity {

    @BindView(R2.id.cb_one_check)
    CheckBox cbOneCheck;
    @BindView(R2.id.cb_one_open)
    CheckBox cbOneOpen;
    @BindView(R2.id.cb_one_pause)
    CheckBox cbOnePause;
    @BindView(R2.id.cb_one_close)
    CheckBox cbOneClose;
    @BindView(R2.id.cb_two_check)
    CheckBox cbTwoCheck;
    @BindView(R2.id.cb_two_open)
    CheckBox cbTwoOpen;
    @BindView(R2.id.cb_two_pause)
    CheckBox cbTwoPause;
    @BindView(R2.id.cb_two_close)
    CheckBox cbTwoClose;
    /**
     * Labels for the two curtains; they are dimmed when their row is disabled.
     */
    @BindView(R2.id.tv_one_switch_name)
    TextView tvOneSwitchName;
    @BindView(R2.id.tv_two_switch_name)
    TextView tvTwoSwitchName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_double_curtain_setting;
    }

    @Override
    public void initView() {
        // initTagData must run before initButton, which matches against the tags. Both rows are
        // reset first, so a curtain with no stored entry stays disabled.
        super.initView();
        initTagData();
        initDeviceValue();
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        }

    }

    @Override
    public void initData() {
        getDeviceData(new OnDataCallbackListener() {
            @Override
            public void onDeviceData(Device device) {
                // Both labels are set only when the device has at least two attributes; otherwise
                // the layout text stays.
                if (device.getAttribute().size() > 1) {
                    tvOneSwitchName.setText(((AttributeBean) device.getAttribute().get(0)).getMeteName());
                    tvTwoSwitchName.setText(((AttributeBean) device.getAttribute().get(1)).getMeteName());
                }
            }
        });
    }

    /**
     * Only the enable boxes carry tags. They are the keys for each curtain's stored value, while
     * action boxes are told apart by their view id.
     */
    private void initTagData() {
        cbOneCheck.setTag("04020501020001");
        cbTwoCheck.setTag("04020501020002");
    }

    //初始化按钮
    private void initButton() {
        // Any entry matching a curtain's tag enables that row; setDeviceStatus then checks the
        // action box for its stored value.
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (cbOneCheck.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                cbOneCheck.setChecked(true);
                setOneSwitch(true);
            } else if (cbTwoCheck.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                cbTwoCheck.setChecked(true);
                setTwoSwitch(true);
            }
        }
        setDeviceStatus();
    }

    private void initDeviceValue() {
        setOneSwitch(false);
        setTwoSwitch(false);
    }

    /**
     * A disabled row dims its label to 30% opacity and hides its action boxes. Hiding does not
     * uncheck them; onViewClicked does that through setOneView(null).
     */
    private void setOneSwitch(boolean check) {
        cbOneCheck.setChecked(check);
        tvOneSwitchName.setAlpha(check ? 1.0f : 0.3f);
        cbOneOpen.setVisibility(check ? View.VISIBLE : View.GONE);
        cbOnePause.setVisibility(check ? View.VISIBLE : View.GONE);
        cbOneClose.setVisibility(!check ? View.GONE : View.VISIBLE);
    }

    private void setTwoSwitch(boolean check) {
        cbTwoCheck.setChecked(check);
        tvTwoSwitchName.setAlpha(check ? 1.0f : 0.3f);
        cbTwoOpen.setVisibility(check ? View.VISIBLE : View.GONE);
        cbTwoPause.setVisibility(check ? View.VISIBLE : View.GONE);
        cbTwoClose.setVisibility(!check ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps stored values to action boxes: "0" checks open, "2" checks pause and "1" checks close.
     * Any other value checks nothing.
     */
    private void setDeviceStatus() {
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (cbOneCheck.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                if (String.valueOf(0).equalsIgnoreCase(extsBeans.get(i).getRightValue())) {
                    cbOneOpen.setChecked(true);
                } else if (String.valueOf(2).equalsIgnoreCase(extsBeans.get(i).getRightValue())) {
                    cbOnePause.setChecked(true);
                } else if (String.valueOf(1).equalsIgnoreCase(extsBeans.get(i).getRightValue())) {
                    cbOneClose.setChecked(true);
                }
            } else if (cbTwoCheck.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                if (String.valueOf(0).equalsIgnoreCase(extsBeans.get(i).getRightValue())) {
                    cbTwoOpen.setChecked(true);
                } else if (String.valueOf(2).equalsIgnoreCase(extsBeans.get(i).getRightValue())) {
                    cbTwoPause.setChecked(true);
                } else if (String.valueOf(1).equalsIgnoreCase(extsBeans.get(i).getRightValue())) {
                    cbTwoClose.setChecked(true);
                }
            }
        }
    }

    /**
     * The enable box has already toggled when this runs, so isChecked gives the new state.
     * Enabling a curtain defaults its action to open, and disabling it clears all three actions,
     * which also removes its value.
     */
    @OnClick({R2.id.cb_one_check, R2.id.cb_one_open, R2.id.cb_one_pause, R2.id.cb_one_close,
            R2.id.cb_two_check, R2.id.cb_two_open, R2.id.cb_two_pause, R2.id.cb_two_close
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cb_one_check) {
            setOneSwitch(cbOneCheck.isChecked());
            setOneView(cbOneCheck.isChecked() ? cbOneOpen : null);
        } else if (view.getId() == R.id.cb_two_check) {
            setTwoSwitch(cbTwoCheck.isChecked());
            setTwoView(cbTwoCheck.isChecked() ? cbTwoOpen : null);
        } else if (view.getId() == R.id.cb_one_open) {
            setOneView(cbOneOpen);
        } else if (view.getId() == R.id.cb_one_pause) {
            setOneView(cbOnePause);
        } else if (view.getId() == R.id.cb_one_close) {
            setOneView(cbOneClose);
        } else if (view.getId() == R.id.cb_two_open) {
            setTwoView(cbTwoOpen);
        } else if (view.getId() == R.id.cb_two_pause) {
            setTwoView(cbTwoPause);
        } else if (view.getId() == R.id.cb_two_close) {
            setTwoView(cbTwoClose);
        }
    }

    /**
     * Passing null unchecks all three boxes; otherwise only the given box stays checked, so
     * clicking an already checked action leaves it checked. Either way, the stored value is then
     * rewritten from the resulting boxes.
     */
    private void setOneView(CheckBox checkBox) {
        CheckBox[] boxes = {cbOneOpen, cbOnePause, cbOneClose};
        for (CheckBox box : boxes) {
            if (checkBox == null) {
                box.setChecked(false);
            } else {
                box.setChecked(checkBox == box);
            }
        }
        setOneCurtainExts();
    }

    private void setTwoView(CheckBox checkBox) {
        CheckBox[] boxes = {cbTwoOpen, cbTwoPause, cbTwoClose};
        for (CheckBox box : boxes) {
            if (checkBox == null) {
                box.setChecked(false);
            } else {
                box.setChecked(checkBox == box);
            }
        }
        setTwoCurtainExts();
    }

    /**
     * Open is tested before pause and close, and with none checked the curtain's entry is removed,
     * e.g. choosing pause records "2" under the first curtain's tag.
     */
    private void setOneCurtainExts() {
        if (cbOneOpen.isChecked()) {
            setDeviceValue(cbOneCheck.getTag().toString(), String.valueOf(0));
        } else if (cbOnePause.isChecked()) {
            setDeviceValue(cbOneCheck.getTag().toString(), String.valueOf(2));
        } else if (cbOneClose.isChecked()) {
            setDeviceValue(cbOneCheck.getTag().toString(), String.valueOf(1));
        } else {
            removeDeviceValue(cbOneCheck.getTag().toString());
        }
    }

    /**
     * Same mapping for the second curtain, under its own tag.
     */
    private void setTwoCurtainExts() {
        if (cbTwoOpen.isChecked()) {
            setDeviceValue(cbTwoCheck.getTag().toString(), String.valueOf(0));
        } else if (cbTwoPause.isChecked()) {
            setDeviceValue(cbTwoCheck.getTag().toString(), String.valueOf(2));
        } else if (cbTwoClose.isChecked()) {
            setDeviceValue(cbTwoCheck.getTag().toString(), String.valueOf(1));
        } else {
            removeDeviceValue(cbTwoCheck.getTag().toString());
        }
    }
}
