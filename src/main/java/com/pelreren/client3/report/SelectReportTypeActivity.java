/*
 * Lets the user pick a report service type from a list loaded from the server, and hands the pick
 * back to the calling screen. initData posts the project code and a parentCode chosen from the
 * intent flags, and initProjectServiceListResult turns a successful response into a
 * ReportTypeAdapter on lv_search_data. Tapping a row returns that service's code, name and price
 * in the result intent and closes the screen. The response handler writes to lv_search_data, so
 * that field must already have been assigned in initView when the reply arrives.
 */
package com.pelreren.client3.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.service.model.ProjectServiceListResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

public class SelectReportTypeActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_search_data);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.str_select_report_type_activity_tips));

        View iv_title = findViewById(R.id.iv_title);
        iv_title.setVisibility(View.GONE);

        lv_search_data = findViewById(R.id.lv_search_data);
        lv_search_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A ListView only has rows once an adapter is set, so adapter is non-null whenever
                // this runs.
                ProjectServiceListResult.ProjectService selectProjectService = adapter.getSelectCode(position);
                Intent intent = new Intent();
                intent.putExtra("reportType", selectProjectService.getServiceCode());
                intent.putExtra("reportTypeName", selectProjectService.getServiceName());
                intent.putExtra("price", selectProjectService.getPrice());
                // Result code 0 has the same value as RESULT_CANCELED, so the caller has to look
                // for these extras instead of testing for RESULT_OK.
                setResult(0, intent);
                finish();
            }
        });
    }

    /**
     * Assigned in initView and used again when the server reply is shown.
     */
    private ListView lv_search_data;
    /**
     * Stays null until a response with code 10000 arrives.
     */
    private ReportTypeAdapter adapter;

    @Override
    public void initData() {
        //是不是家装
        boolean isHome = getIntent().getBooleanExtra("isHome", false);
        boolean isHouseKeeping = getIntent().getBooleanExtra("isHouseKeeping", false);
        // The dialog is closed on both outcomes: in onFailed and at the start of
        // initProjectServiceListResult.
        loadingDialog.showDialog();
        //PUBLIC 公装
        Map<String, Object> params = new HashMap<>();
        // The request is scoped to the logged-in user's main project code.
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        if (isHome) {
            params.put("parentCode", "HOME");//家装
        } else {
            params.put("parentCode", "PUBLIC");
        }
        // This check runs after the home/public choice and overwrites it. For example, isHome=true
        // with isHouseKeeping=true sends "KGB", not "HOME".
        if(isHouseKeeping){
            params.put("parentCode","KGB");//保洁
        }
        HttpClient.post(ReportConfig.PROJECT_SERVICE_LIST_URL, params, new SimpleHttpListener<ProjectServiceListResult>() {
            @Override
            public void onSucceed(ProjectServiceListResult projectServiceListResult) {
                initProjectServiceListResult(projectServiceListResult);
            }

            @Override
            public void onFailed(ProjectServiceListResult projectServiceListResult) {
                loadingDialog.closeDialog();
                showToast(projectServiceListResult.getDesc(), projectServiceListResult.getCode());
            }
        });
    }

    /**
     * Only code 10000 builds and attaches the adapter. Any other code shows the response's desc
     * and code as a toast, and the list stays empty.
     */
    private void initProjectServiceListResult(ProjectServiceListResult projectServiceListResult) {
        loadingDialog.closeDialog();
        if (projectServiceListResult.getCode() == 10000) {
            //成功

            adapter = new ReportTypeAdapter(this, projectServiceListResult.getResult().getServiceList());
            lv_search_data.setAdapter(adapter);


        } else {
            //出错
            showToast(projectServiceListResult.getDesc(), projectServiceListResult.getCode());
        }

    }

}
