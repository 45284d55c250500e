/*
 * Shows the notice screen before a decoration filing (type "01") or a hot-work application (type
 * "02"), with both values passed in through startActivity. initView picks the title and
 * instruction text from the type, and shows or hides the agree row, next button and shadow
 * according to isShow. initData turns the agree row into a toggle that enables or disables the
 * button. onNextClick posts the type to the server and, on code 10000, opens the matching
 * application screen and closes this one.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.DecorationAddAgreeResult;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

public class DecorationAgreementActivity extends BaseActivity {

    private ImageView iv_select_mark;
    private TextView tv_button_take;
    /**
     * Starts true, so the first tap on the agree row switches to the unchecked, disabled state.
     */
    private boolean isSelect = true;
    private RelativeLayout rl_shadow;
    private RelativeLayout rl_select_tip;

    /**
     * isShowNext is stored as the "isShow" extra; passing false hides the agree row, the next
     * button and the shadow.
     */
    public static void startActivity(Context context, String type, boolean isShowNext) {
        Intent intent = new Intent(context, DecorationAgreementActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isShow", isShowNext);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_decoration_agreement);
        iv_select_mark = findViewById(R.id.iv_select_mark);
        tv_button_take = findViewById(R.id.tv_button_take);
        rl_shadow = findViewById(R.id.rl_shdow);
        rl_select_tip = findViewById(R.id.rl_select_tip);
        //装修备案
        if ("01".equals(getIntent().getStringExtra("type"))) {
            setTitle("装修备案申请须知");
            TextView tvInstructions = (TextView) findViewById(R.id.tv_instructions);
            tvInstructions.setText("        为保持良好的生活环境，维护业户合法权益，物业管理服务中心有责任对服务区域内装修活动进行管理。根据《合同法》、《住宅室内装饰装修管理办法》、《物业管理条例》、《（临时）管理规约》等相关法规，请您在装修工作开展前于此备案，感谢您的理解与配合！");
        } else if ("02".equals(getIntent().getStringExtra("type"))) {
            setTitle("动火作业申请须知");
            TextView tvInstructions = (TextView) findViewById(R.id.tv_instructions);
            tvInstructions.setText("        若您的装修现场有明火或焊接作业，为保证您的用火安全和广大业主的合理权益，该作业须经物业管理服务中心审批通过后方可开展，同时作业人员需持有操作证并采取防范措施。请您在动火作业开展前进行申请，感谢您的理解与配合！");
        }

        // The extra defaults to true, so a launch without it shows the agreement controls.
        if (getIntent().getBooleanExtra("isShow", true)) {
            findViewById(R.id.rl_select_tip).setVisibility(View.VISIBLE);
            tv_button_take.setVisibility(View.VISIBLE);
            rl_shadow.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_select_tip).setVisibility(View.GONE);
            tv_button_take.setVisibility(View.GONE);
            rl_shadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        rl_select_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button becomes disabled when isSelect turns false and enabled when it turns
                // true again.
                if (isSelect) {
                    iv_select_mark.setBackground(getResources().getDrawable(R.drawable.ic_uncheck));
                    isSelect = false;
                    tv_button_take.setEnabled(false);
                    rl_shadow.setEnabled(false);
                } else {
                    iv_select_mark.setBackground(getResources().getDrawable(R.drawable.ic_check));
                    isSelect = true;
                    tv_button_take.setEnabled(true);
                    rl_shadow.setEnabled(true);
                }
            }
        });
    }

    /**
     * 下一步
     *
     * @param view
     */
    public void onNextClick(final View view) {
        // Without user info the tap does nothing: no dialog is shown and no request is sent.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        // The loading dialog is closed in both onSucceed and onFailed, so each path must keep that
        // call.
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", getIntent().getStringExtra("type"));
        HttpClient.post(DecorationConfig.GET_DECORTATION_AGREE_URL, map, new SimpleHttpListener<DecorationAddAgreeResult>() {

            @Override
            public void onSucceed(DecorationAddAgreeResult result) {
                loadingDialog.closeDialog();
                // 10000 is the success code; any other code only shows the server's description
                // and keeps this screen open.
                if (result.getCode() == 10000) {
                    if ("01".equals(getIntent().getStringExtra("type"))) {
                        DecorationOnFileActivity.startActivity(DecorationAgreementActivity.this, null);
                    } else if ("02".equals(getIntent().getStringExtra("type"))) {
                        DecorationFireActivity.startActivity(DecorationAgreementActivity.this, null);
                    }
                    // Finishing removes this notice from the back stack once the next screen
                    // starts. For a type other than "01" or "02", the screen still closes but
                    // nothing new opens.
                    finish();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(DecorationAddAgreeResult resultData) {
                loadingDialog.closeDialog();
                showToast(resultData.getDesc(), resultData.getCode());
            }
        });
    }
}
