/*
 * Result screen for a decoration filing or hot-work application, with its title and text chosen by
 * the type extra. Its button opens the decoration list, posts a "listfinish" DecorationEvent and
 * then finishes.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.DecorationEvent;

import org.greenrobot.eventbus.EventBus;

public class DecorationCompleteActivity extends BaseActivity {

    public static void startActivity(Context context, String type, String decorationId) {
        Intent intent = new Intent(context, DecorationCompleteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("decorationId", decorationId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_decoration_complete);
        // Only "01" shows the filing wait section; every other type, including a missing one, is
        // treated as a hot-work application and hides it.
        if ("01".equals(getIntent().getStringExtra("type"))) {
            setTitle("装修备案");
            findViewById(R.id.ll_complete_wait).setVisibility(View.VISIBLE);
            TextView tv_tip = findViewById(R.id.tv_tip);
            tv_tip.setText("工作人员会仔细对装修方案进行审核，三日内回复审核结果。");
        } else {
            setTitle("动火申请");
            TextView tv_tip = findViewById(R.id.tv_tip);
            tv_tip.setText("工作人员会仔细对动火作业申请进行审核，请耐心等待");
            findViewById(R.id.ll_complete_wait).setVisibility(View.GONE);

        }
    }

    @Override
    public void initData() {
    }

    public void onCheakDeatilClick(View view) {
        DecorationListActivity.startActivity(this);
        // The event is posted after the list screen is started and carries "listfinish", unlike
        // the empty event sent after an acceptance submission.
        EventBus.getDefault().post(new DecorationEvent("listfinish"));
        finish();
    }
}
