/*
 * Offers three tiles for decoration requests: one opens the user's list of records, and the other
 * two first ask the server whether the agreement has been accepted for type "01" or "02". onClick
 * tells the tiles apart by view id. doPostAgree shows the shared loadingDialog and posts the type.
 * On a success code it opens either the agreement page or the form for that type.
 */
package com.pelreren.client3.decoration;

import android.view.View;
import android.widget.RelativeLayout;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.DecorationAgreeResult;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

public class DecorationHomeActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout     rl_decoration_on_file;
	private RelativeLayout     rl_decoration_use_fire;
	private RelativeLayout rl_decoration_of_my;

    @Override
    public void initView() {
        setContentView(R.layout.activity_decoration_home);
        rl_decoration_on_file = (RelativeLayout) this.findViewById(R.id.rl_decoration_on_file);
        rl_decoration_use_fire = (RelativeLayout) this.findViewById(R.id.rl_decoration_use_fire);
        rl_decoration_of_my = (RelativeLayout) this.findViewById(R.id.rl_decoration_of_my);
        // All three tiles share this activity as their listener, so onClick must tell them apart
        // by view id.
        rl_decoration_on_file.setOnClickListener(this);
        rl_decoration_use_fire.setOnClickListener(this);
        rl_decoration_of_my.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitle("装修申请");
    }

    @Override
    public void onClick(View v) {

        // An id that matches none of the cases does nothing.
        switch (v.getId()){
            case R.id.rl_decoration_of_my:
              DecorationListActivity.startActivity(DecorationHomeActivity.this);
                break;
            case R.id.rl_decoration_on_file:
                doPostAgree("01");
                break;

            case R.id.rl_decoration_use_fire:
                doPostAgree("02");
                break;
        }

    }


    /**
     * 获取免责协议阅读情况，未阅读时先进入协议页
     */

    public void doPostAgree(String type) {

        // With no signed-in user this returns quietly, before any dialog is shown or request is
        // sent.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        // Both callbacks close this dialog, so it cannot stay open after the request ends.
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);

        HttpClient.post(DecorationConfig.GET_DECORTATION_ISAGREE_URL, map, new SimpleHttpListener<DecorationAgreeResult>() {

            @Override
            public void onSucceed(DecorationAgreeResult info) {
                loadingDialog.closeDialog();
                // Only code 10000 counts as success; any other code is shown as a toast with its
                // desc and code.
                if (info.getCode() == 10000) {

                    // The result is compared as a string, so any value other than "false" goes
                    // straight to the form.
                    if(info.getResult().equals("false")) {
                        DecorationAgreementActivity.startActivity(DecorationHomeActivity.this, type,true);
                    }else{
                        // A null record is passed here, whereas the list screen passes a converted
                        // existing record when re-editing.
                        if(type.equals("01")){
                            DecorationOnFileActivity.startActivity(DecorationHomeActivity.this,null);
                        }else{
                            DecorationFireActivity.startActivity(DecorationHomeActivity.this,null);
                        }

                    }
                }else{
                    showToast(info.getDesc(),info.getCode());
                }
            }

            @Override
            public void onFailed(DecorationAgreeResult info) {
                loadingDialog.closeDialog();
                showToast(info.getDesc(),info.getCode());
            }
        });

    }
}
