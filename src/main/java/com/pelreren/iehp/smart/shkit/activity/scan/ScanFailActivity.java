package com.pelreren.iehp.smart.shkit.activity.scan;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

/**
 * Screen shown after a scan fails. Its result tells the caller which way the user left.
 */
public class ScanFailActivity extends BaseActivity {
    @BindView(3831)
    TitleBar titlebar;
    @BindView(2850)
    TextView failText;
    @Override
    public int getLayoutId() {
        return 2131493547;
    }

    @Override
    public void initView() {
        // The title-bar button id passed to setVisiable is the same one checked in the click
        // callback below.
        titlebar.setVisiable(2131297543);
        titlebar.setTitle(2131821450);
        titlebar.setOnclick(id -> {
            if (id == 2131297543) {
                // Leaving by the title-bar button reports RESULT_OK.
                this.setResult(Activity.RESULT_OK);
                finish();
            }
        });
        failText.setText(2131821449);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick({3460})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298537:
                // This button reports RESULT_CANCELED, unlike the title-bar exit.
                this.setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }
}
