/*
 * Lists the houses of one building and returns the tapped house to the caller. initData reads the
 * project name, building name and building code from the intent, shows them as the selection so
 * far, and requests every house under buildingCode in one page. initGetHouseResult then shows the
 * rows. A tap returns the house code and name with the building code and name under result code 0,
 * then finishes.
 */
package com.pelreren.client3.user.certification;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetHouseResult;
import com.pelreren.client3.user.model.HouseAdapter;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;

/**
 * 选择房屋
 */
public class SelectHouseActivity extends BaseActivity {
    private ListView lv_search_data;
    private String projectName,buildingName,buildingCode;
    private HouseAdapter adapter;
    /**
     * Message 1 carries a GetHouseResult in obj, which is shown the same way as a direct reply.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                initGetHouseResult((GetHouseResult)msg.obj);
            }
        }
    };
    @Override
    public void initView() {
        setContentView(R.layout.activity_select_buliding);

        ((TextView)(findViewById(R.id.title))).setText(R.string.select_house);
        findViewById(R.id.iv_right).setVisibility(View.GONE);

        lv_search_data= (ListView) findViewById(R.id.lv_search_data);
        lv_search_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position goes to the adapter unchanged, unlike the shift by one in the
                // community lists.
                GetHouseResult.HouseModel  obj= adapter.getSelectCode(position);
                Intent intent=new Intent();
                intent.putExtra("buildingCode",buildingCode);
                intent.putExtra("houseCode",obj.getCode());
                intent.putExtra("houseName",obj.getShortName());
                intent.putExtra("buildingCode",buildingCode);
                intent.putExtra("buildingName",buildingName);
                setResult(0,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {

        projectName=getIntent().getStringExtra("projectName");
        buildingName=getIntent().getStringExtra("buildingName");
        buildingCode=getIntent().getStringExtra("buildingCode");
        ((TextView)(findViewById(R.id.tv_select_tips))).setText(getString(R.string.you_are_select)+projectName+buildingName);
        // The dialog is closed by whichever callback runs: initGetHouseResult on success or
        // onFailed.
        loadingDialog.showDialog();

        HashMap<String,Object> params =new HashMap<>();
        params.put("pageNo",1);
        params.put("parentCode",buildingCode);
        // Integer.MAX_VALUE as the page size asks for all houses in one page, so there is no
        // paging here.
        params.put("pageSize",Integer.MAX_VALUE);
        HttpClient.post(UserConfig.GET_HOUSE_URL, params, new SimpleHttpListener<GetHouseResult>() {
            @Override
            public void onSucceed(GetHouseResult result) {
                initGetHouseResult(result);
            }

            @Override
            public void onFailed(GetHouseResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(),result.getCode());
            }

        });

    }

    /**
     * Each successful reply creates a new adapter over the returned rows, replacing any earlier
     * one; other codes only show a toast.
     */
    private void initGetHouseResult(GetHouseResult result) {
        loadingDialog.closeDialog();
        if(result.getCode()==10000){
            adapter=new HouseAdapter(this,result.getResult());
            lv_search_data.setAdapter(adapter);
        }else {
            showToast(result.getDesc(),result.getCode());
        }
    }
}
