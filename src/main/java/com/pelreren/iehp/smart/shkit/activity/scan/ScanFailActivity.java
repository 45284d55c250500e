/*
 * Shows a scan failure screen and reports the user's choice to the caller through the result code.
 * Retry gives RESULT_CANCELED. Leaving by the title bar back icon or the back key gives RESULT_OK.
 */
package com.pelreren.iehp.smart.shkit.activity.scan;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ScanFailActivity extends BaseActivity {
    @BindView(3831)
    TitleBar titlebar;
    @BindView(2850)
    TextView failText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_fail;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle(R.string.scan_fail_title);
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                this.setResult(Activity.RESULT_OK);
                finish();
            }
        });
        failText.setText(R.string.scan_fail_text);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Only the retry button is bound to this handler. It finishes with RESULT_CANCELED, so the
     * caller can tell a retry from a plain exit.
     */
    @OnClick({3460})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry_btn:
                this.setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }
}
