/*
 * Offers two ways to add a member to a family: a phone-number search screen and a scan screen.
 * Both are started for result with request code 88 and receive the familyId read from the
 * launching intent. When either one returns result code 88, this screen finishes as well, so a
 * completed add also closes this screen.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddMemberListActivity extends BaseActivity {

    private long familyId;

    @BindView(R2.id.titlebar)
    TitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.add_member_list_layout;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the launcher supplied no familyId, and that value is passed on
        // unchanged to both child screens.
        familyId = getIntent().getLongExtra("familyId",0);
        titlebar.setVisiable(R.id.tb_left_iv);
        titlebar.setTitle(getString(R.string.add_mamber));
        titlebar.setOnclick(id -> {
            if (id == R.id.tb_left_iv) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R2.id.rl_phone_search, R2.id.rl_scan})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_phone_search) {
            Intent intent = new Intent(this,AddPhoneSearchActivity.class);
            intent.putExtra("familyId",familyId);
            startActivityForResult(intent,88);

        } else if (id == R.id.rl_scan) {
            Intent intent = new Intent(this,MipcaCaptureActivity.class);
            // PageType set to ADD_MEMBER tells the capture screen which purpose this launch is
            // for.
            intent.putExtra("PageType",MipcaCaptureActivity.ADD_MEMBER);
            intent.putExtra("familyId",familyId);
            startActivityForResult(intent,88);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including RESULT_CANCELED from a back press, leaves this screen
        // open.
        if(requestCode == 88 && resultCode == 88){
            finish();
        }
    }
}
