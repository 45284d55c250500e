/*
 * Shows a two-row choice between the disarm and arm states and returns the chosen one. initData
 * builds the rows with levels 0 and 1 and preselects the row whose position equals the incoming
 * "Status" extra. Tapping a row moves the selection and redraws the list. Saving sends back the
 * selected row's level and name with result code 1003 on the launching intent.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AlarmLevelBean;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择布防/撤防状态
 */
public class SelectOpenStateActivity extends BaseActivity {


    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    /**
     * Row position of the current choice; it doubles as the state value because each row's index
     * equals its level here.
     */
    private int selectPosition = 0;
    private int status;
    private List<AlarmLevelBean> list = new ArrayList<>();
    private ComAdapter<AlarmLevelBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_judge_range;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.title_left);
        titleBar.setTitle(getIntent().getStringExtra("TitleName"));
        titleBar.setRightText(getString(R.string.save));
        titleBar.setOnclick((v) -> {
            if (v == R.id.title_left) {
                finish();
            } else if (v == R.id.title_right) {
                Intent intent = getIntent();
                intent.putExtra("stateId", list.get(selectPosition).getReportLevel());
                intent.putExtra("stateName", list.get(selectPosition).getReportName());
                setResult(1003, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        status = getIntent().getIntExtra("Status", 0);
        list.clear();
        list.add(new AlarmLevelBean("撤防", 0));
        list.add(new AlarmLevelBean("布防", 1));
        // Works because the rows are added in level order, 0 then 1, so a status equals its row
        // index.
        selectPosition = status;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(linearLayoutManager);
        adapter = new ComAdapter<AlarmLevelBean>(this, R.layout.item_select_judge_range, list) {
            @Override
            public void convert(ComHolder holder, AlarmLevelBean alarmLevelBean) {
                holder.setText(R.id.tv_name, alarmLevelBean.getReportName());

                // Every rebind recolours the row from selectPosition, so one notifyDataSetChanged
                // call is enough to move the highlight between rows.
                if (selectPosition == holder.getAdapterPosition()) {
                    holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_theme));
                    holder.setVisiable(R.id.iv_order, View.VISIBLE);
                }else {
                    holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_my_95black));
                    holder.setVisiable(R.id.iv_order, View.GONE);
                }
                // The divider is hidden only under the last row.
                holder.setVisiable(R.id.view_line,holder.getAdapterPosition() == list.size()-1 ? View.GONE : View.VISIBLE);
                holder.setOnItemClickListener(v -> {
                    // Reads the holder's adapter position at click time rather than capturing it
                    // at bind time.
                    selectPosition = holder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                });
            }
        };
        rv_list.setAdapter(adapter);
    }

}
