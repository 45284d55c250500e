/*
 * Shows the user's complaints. initView sets up the layout and the adapter, and initData posts a
 * single request for page 1 with up to 100 items. On success, the rows fill the list; an empty
 * result shows the empty group instead. Tapping a row opens ComplainDetailActivity with that
 * complaint's id, and getStatus turns status codes into labels.
 */
package com.pelreren.client3.complain;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.complain.config.ComplainConfig;
import com.pelreren.client3.complain.model.ComplainListResult;
import com.pelreren.client3.complain.model.GetComplainsParam;
import com.pelreren.lib3.http.NewHttpListener;

import java.util.ArrayList;
import java.util.List;

public class ComplainListActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.gp_empty)
    Group gp_empty;
    private ComAdapter<ComplainListResult.ResultBean.ResultsBean> adapter;

    /**
     * The adapter holds this list, so addAll followed by notifyDataSetChanged updates the rows.
     */
    private List<ComplainListResult.ResultBean.ResultsBean> list = new ArrayList<>();


    @Override
    public void initView() {
        setContentView(R.layout.activity_complain_list);
        setTitle("我的投诉");
        ButterKnife.bind(this);
        // The adapter must exist before setAdapter is called on the next line.
        getAadapter();
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));

    }

    private void getAadapter() {
        adapter = new ComAdapter<ComplainListResult.ResultBean.ResultsBean>(this, R.layout.item_complain_list, list) {
            @Override
            public void convert(ComHolder holder, ComplainListResult.ResultBean.ResultsBean bean) {
                holder.setText(R.id.tv_content, bean.getContent());
                holder.setText(R.id.tv_time, "创建于 " + bean.getCreateDate());
                holder.setText(R.id.tv_status, getStatus(bean.getStatus()));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ComplainListActivity.this, ComplainDetailActivity.class);
                        // The detail screen reads the id under the key "complaintId".
                        intent.putExtra("complaintId", bean.getComplaintId());
                        startActivity(intent);
                    }
                });
            }
        };
    }


    /**
     * Matches exact two-digit strings: 04 and 07 share a label, as do 08, 09 and 10. Any other
     * value, including null, returns an empty string.
     */
    public static String getStatus(String stu) {
        if ("01".equals(stu)) {
            return "已创建";

        } else if ("02".equals(stu)) {
            return "待人工分配";

        } else if ("03".equals(stu)) {
            return "待处理";

        } else if ("04".equals(stu)) {
            return "处理中";

        } else if ("05".equals(stu)) {
            return "待评价";

        } else if ("06".equals(stu)) {
            return "已评价";

        } else if ("07".equals(stu)) {
            return "处理中";

        } else if ("08".equals(stu)) {
            return "已关闭";

        } else if ("09".equals(stu)) {
            return "已关闭";
        } else if ("10".equals(stu)) {
            return "已关闭";
        }
        return "";
    }

    @Override
    public void initData() {
        getComlpains();
    }

    private void getComlpains() {
        GetComplainsParam param = new GetComplainsParam();
        // Asks for page 1 with a page size of 100, in a single request.
        param.setCurrent(1);
        param.setSize(100);
        doPost(ComplainConfig.POST_COMPLAIN_LIST, param, true, ComplainListResult.class, new NewHttpListener<ComplainListResult>(ComplainListResult.class) {
            @Override
            public void onSucceed(ComplainListResult data) {
                // A null result, null rows or zero rows all count as empty.
                if (data.getResult() == null || data.getResult().getResults() == null || data.getResult().getResults().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    gp_empty.setVisibility(View.VISIBLE);
                } else {
                    gp_empty.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                    list.addAll(data.getResult().getResults());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(ComplainListResult data) {
                // Shows the server's description of the failure.
                showToast(data.getDesc());
            }
        });
    }
}
