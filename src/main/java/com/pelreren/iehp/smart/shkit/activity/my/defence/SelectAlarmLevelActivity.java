/*
 * Lets the user pick one of four fixed alarm levels and returns the choice to the caller. initData
 * builds the level list and reads the currently chosen level from the launching intent. It then
 * shows the list with a check mark on that level. Tapping a row sends the level and its name back
 * with result code 101 and closes the screen.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AlarmLevelBean;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectAlarmLevelActivity extends BaseActivity {
    @BindView(3824)
    TitleBar titleBar;
    @BindView(3597)
    RecyclerView rv_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_alarm_level;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.iv_back);
        titleBar.setTitle("告警");
        titleBar.setOnclick(id -> {
            if (id == R.id.iv_back) { //返回
                finish();

            }
        });
    }

    /**
     * Levels are numbered 1 to 4 in list order, so the row at position n holds level n+1.
     */
    @Override
    public void initData() {
        List<AlarmLevelBean> alarmLevels = new ArrayList<>();
        alarmLevels.add(new AlarmLevelBean("一般", 1));
        alarmLevels.add(new AlarmLevelBean("重要", 2));
        alarmLevels.add(new AlarmLevelBean("紧急", 3));
        alarmLevels.add(new AlarmLevelBean("严重", 4));
        // With no "reportLevel" extra, level 1 is checked.
        int reportLevel = getIntent().getIntExtra("reportLevel", 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(new ComAdapter<AlarmLevelBean>(this, R.layout.item_defence_plan, alarmLevels) {
            @Override
            public void convert(ComHolder holder, AlarmLevelBean o) {
                holder.setText(R.id.tv_title, o.getReportName());
                holder.setVisiable(R.id.iv_check, o.getReportLevel() == reportLevel ? View.VISIBLE : View.GONE);
                // Hides the divider under the last row only; with four levels that is position 3.
                holder.setVisiable(R.id.view_level_line, holder.getAdapterPosition() == alarmLevels.size() - 1 ? View.GONE : View.VISIBLE);
                holder.setOnItemClickListener(v -> {
                    // Reuses the launching intent, so the result also carries any extras the
                    // caller passed in, with reportLevel replaced by the chosen value.
                    Intent intent = getIntent();
                    intent.putExtra("reportLevel", o.getReportLevel());
                    intent.putExtra("reportName", o.getReportName());
                    setResult(101, intent);
                    finish();
                });
            }
        });
    }
}
