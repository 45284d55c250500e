/*
 * Lets the user pick a backend environment from a spinner, optionally type custom API, H5 and OSS
 * addresses, and open any H5 page for testing. The chosen position is tracked in curSelect, which
 * is seeded from MMKV and updated by the spinner. Saving writes the settings to MMKV, clears the
 * stored user info, unbinds the push account and ends the process. Nothing is applied in place.
 */
package com.pelreren.iehp.smart.shkit.util.changeEnvironment;

import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.tencent.mmkv.MMKV;

public class ChangeEnvironmentActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.spinner)
    Spinner spinner;
    @BindView(R2.id.et_url)
    EditText et_url;
    @BindView(R2.id.et_h5_url)
    EditText et_h5_url;
    @BindView(R2.id.et_oss_url)
    EditText et_oss_url;
    @BindView(R2.id.et_test_h5_url)
    EditText et_test_h5_url;// 测试的H5
    @BindView(R2.id.btn_open_h5)
    Button btn_open_h5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_environment;
    }

    /**
     * Index into EnvironmentUtil.environment; it is the value stored as CUR_ENVIRONMENT_MODE on
     * save.
     */
    private int curSelect;

    @Override
    public void initView() {
        titlebar.setTitle("环境切换");
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setRightText("保存");
        titlebar.setOnclick((id) -> {
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_right) {
                MMKV.defaultMMKV().putInt("CUR_ENVIRONMENT_MODE", curSelect);
                // Only index 0 ("自定义") stores the typed addresses, lowercased; other modes leave
                // the previously stored custom values as they were.
                if (curSelect == 0) {
                    MMKV.defaultMMKV().putString("CUR_ENVIRONMENT_CUSTOM_URL", et_url.getText().toString().toLowerCase());
                    MMKV.defaultMMKV().putString("CUR_ENVIRONMENT_CUSTOM_H5_URL", et_h5_url.getText().toString().toLowerCase());
                    MMKV.defaultMMKV().putString("CUR_ENVIRONMENT_CUSTOM_OSS_URL", et_oss_url.getText().toString().toLowerCase());
                }
                SHUIKitImpl.getInstance().clearAppUserInfo();
                SHUIKitImpl.getInstance().pushUnbindAccount();
                // The 200 ms delay lets the click handler return before the process is killed.
                titlebar.postDelayed(() -> Process.killProcess(Process.myPid()), 200);
            }
        });
        // Prefilled with an empty string when nothing is stored, unlike EnvironmentUtil, which
        // falls back to fixed hosts.
        et_url.setText(MMKV.defaultMMKV().getString("CUR_ENVIRONMENT_CUSTOM_URL", ""));
        et_h5_url.setText(MMKV.defaultMMKV().getString("CUR_ENVIRONMENT_CUSTOM_H5_URL", ""));
        et_oss_url.setText(MMKV.defaultMMKV().getString("CUR_ENVIRONMENT_CUSTOM_OSS_URL", ""));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, EnvironmentUtil.environment);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Index 2 is "测试". A stored value outside 0..length-1 also falls back to it: with seven
        // names, a stored 7 becomes 2.
        curSelect = MMKV.defaultMMKV().getInt("CUR_ENVIRONMENT_MODE", 2);
        if (curSelect < 0 || curSelect > EnvironmentUtil.environment.length - 1) {
            curSelect = 2;
        }
        // The selection is set before the listener exists, so curSelect already matches the shown
        // item.
        spinner.setSelection(curSelect);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                curSelect = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_open_h5.setOnClickListener(v -> {
            // The test address is passed as typed; it is neither lowercased nor stored.
            SmartHomeH5Activity.actionStart(this, et_test_h5_url.getText().toString());
        });
    }
}
