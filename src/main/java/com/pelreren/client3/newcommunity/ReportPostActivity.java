/*
 * Lets the user report a post: it loads the configured list of report reasons, has the user pick
 * one, and submits it against the object id passed in the launching intent. A header row sits at
 * ListView position 0, so clicked positions are shifted by one before they reach the adapter. The
 * submit button stays disabled until a reason is picked, and a successful submit closes the
 * screen.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.adapter.ReportPostAdapter;
import com.pelreren.client3.newcommunity.model.ReportContentResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportPostActivity extends BaseActivity {
    private ListView lv_report_post_list;
    private Button btn_report_post;
    private ReportPostAdapter mAdapter;
    private String mTipType;
    private String mTipId;
    private View header;

    /**
     * Passes the report type and the reported object's id as extras, which initData reads back by
     * the same keys.
     */
    public static void actionStart(Activity activity,String tipType,String objectId) {
        Intent intent = new Intent(activity, ReportPostActivity.class);
        intent.putExtra("mTipType",tipType);
        intent.putExtra("objectId",objectId);
        activity.startActivity(intent);
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_report_post);
        header = LayoutInflater.from(this).inflate(R.layout.header_report_post, null);
        btn_report_post = this.findViewById(R.id.btn_report_post);
        // Disabled until the user picks a reason in the list's click handler.
        btn_report_post.setEnabled(false);
        lv_report_post_list = this.findViewById(R.id.lv_report_post_list);
    }

    @Override
    public void initData() {
        setTitle("举报");
        setRightButtonGone();
        mTipType = getIntent().getStringExtra("mTipType");
        mTipId = getIntent().getStringExtra("objectId");
        // The header takes ListView position 0, which the click handler below skips. Every other
        // position is reduced by one to index into the adapter's reasons.
        lv_report_post_list.addHeaderView(header);
        lv_report_post_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) return;
                mAdapter.setPosition(position-1);
                btn_report_post.setEnabled(true);
            }
        });
        getReportList();
    }

    /**
     * 举报理由
     */
    private void getReportList() {
        Map <String, Object> map = new HashMap<>();
        // The reasons come from the resource config whose parent code is "tipType".
        map.put("parentCode", "tipType");
        HttpClient.post("config/getResource.do", map, new SimpleHttpListener <ReportContentResult>() {
            @Override
            public void onSucceed(ReportContentResult obj) {
                if (obj.getCode() != 10000) {
                    showToast(obj.getDesc(), obj.getCode());
                    // A failure description containing "删除" (deleted) closes the screen, because
                    // there is nothing left to report.
                    if (obj.getDesc().contains("删除")) finish();
                    return;
                }
                setReportListData(obj);
            }

            @Override
            public void onFailed(ReportContentResult data) {
                loadingDialog.closeDialog();
                showToast(data.getDesc(), data.getCode());
            }
        });
    }

    protected void setReportListData(ReportContentResult obj) {
        loadingDialog.closeDialog();
        // The success code was already checked by the caller, so normally only the first branch
        // runs here.
        if (obj.getCode() == 10000) {
            List<ReportContentResult.ReportContent> reportList = obj.getResult();
            mAdapter = new ReportPostAdapter(ReportPostActivity.this, reportList);
            lv_report_post_list.setAdapter(mAdapter);
        } else {
            showToast(obj.getDesc(), obj.getCode());
        }
    }

    /**
     * 举报帖子
     */
    public void onReportClick(View view) {
        // Nothing is sent until a reason is selected; otherwise a prompt is shown.
        ReportContentResult.ReportContent selectedItem = mAdapter.getSelectedItem();
        if (selectedItem != null) {
            loadingDialog.showDialog();
            Map <String, Object> map = new HashMap<>();
            map.put("content", selectedItem.getConfigName());
            // Uses "01" as the report type when the intent carried none or an empty one.
            map.put("type", TextUtils.isEmpty(mTipType) ? "01" : mTipType);
            map.put("objectId", mTipId);
            HttpClient.post("ghome/tip/createTip.do", map, new SimpleHttpListener<BaseResultModel>() {
                @Override
                public void onSucceed(BaseResultModel obj) {
                    if (obj.getCode() != 10000) {
                        loadingDialog.closeDialog();
                        showToast(obj.getDesc(), obj.getCode());
                        // As with the reason list, a "deleted" description ends the screen.
                        if (obj.getDesc().contains("删除")) finish();
                        return;
                    }
                    dealCreateTip(obj);
                }
                @Override
                public void onFailed(BaseResultModel data) {
                    loadingDialog.closeDialog();
                    showToast(data.getDesc(), data.getCode());
                }
            });
        } else {
            showToast("请选择举报理由！");
        }
    }

    protected void dealCreateTip(BaseResultModel obj) {
        loadingDialog.closeDialog();
        // On success the loading dialog is closed, a confirmation toast is shown and the activity
        // finishes.
        if (obj.getCode() == 10000) {
            showToast("举报成功");
            finish();
        } else {
            showToast(obj.getDesc(), obj.getCode());
        }
    }
}
