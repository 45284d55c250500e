/*
 * Lists convenience phone numbers for the user's main project and lets the user dial the top
 * number. initView sets up the dial button and a scroll listener that fades the title bar in as
 * the button moves up. initData posts the project code to the yellow-page endpoint.
 * initYellowPageResult then shows the first entry's number in the header and the remaining entries
 * in the list. No request is made when there is no user info.
 */
package com.pelreren.client3.telephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.telephone.adapter.PropertyPhoneAdapter;
import com.pelreren.client3.telephone.model.PhoneConfig;
import com.pelreren.client3.telephone.model.YellowPageResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.OberverScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyPhoneActivity extends BaseActivity {
    private ListView property_listview;
    private ImageView play_phone;// 拨打电话按钮
    private PropertyPhoneAdapter adapter;
    private OberverScrollView scrollView;
    /** 物业查询电话标题 */
    private TextView tv_convenient_phone;
    /**
     * maxLocationY is the dial button's screen Y from the first scroll callback and marks the
     * point where the title bar is fully transparent.
     */
    private boolean isFirstGetLocationY=true;
    private float maxLocationY;
    private View rl_common_top;
    /**
     * After a successful load the first entry is removed from this list, because its number is
     * shown in tv_convenient_phone.
     */
    private List<YellowPageResult.YellowPage> yellowPageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_property_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("便民电话");
        property_listview = findViewById(R.id.property_listview);
        play_phone = findViewById(R.id.play_phone);// 拨打电话按钮
        scrollView = findViewById(R.id.scrollView);
        tv_convenient_phone = findViewById(R.id.tv_convenient_phone);
        rl_common_top = findViewById(R.id.rl_common_top);
        View commonBg = findViewById(R.id.rl_common_bg);
        commonBg.setBackgroundResource(R.color.property_phone_bg);

        play_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialer with the number filled in rather than calling directly; nothing
                // happens while the header number is empty, for example before data loads or when
                // no entries came back.
                if(!TextUtils.isEmpty(tv_convenient_phone.getText())){
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + tv_convenient_phone.getText()));
                    startActivity(intent);
                }
            }
        });

        // The title and top bar start invisible, and the scroll listener fades them in.
        tv_title.setAlpha(0);
        rl_common_top.setAlpha(0);
        scrollView.setScrollListener(new OberverScrollView.ScrollListener() {
            // Reused on every callback to receive the button's screen position.
            int[] location = new int[2];
            @Override
            public void scrollerDistance(int x, int y, int oldx, int oldy) {
                play_phone.getLocationOnScreen(location);
                if(isFirstGetLocationY){
                    maxLocationY = location[1];
                    isFirstGetLocationY=false;
                }
                // 按钮上移时标题栏逐渐显现
                float temp = (location[1] - 100) / (maxLocationY-100);
                tv_title.setAlpha(1 - temp);
                rl_common_top.setAlpha(1 -temp);
            }
        });
    }

    @Override
    public void initData() {
        loadData();

    }

    private void loadData(){
        // Without user info there is no project code, so no request is sent and no dialog is
        // shown.
        if (SelletorApplication.Instance().getUserInfo() != null) {
            loadingDialog.showDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
            HttpClient.post(PhoneConfig.YELLOW_PAGE_LIST_URL, params, new SimpleHttpListener<YellowPageResult>() {
                @Override
                public void onSucceed(YellowPageResult result) {
                    initYellowPageResult(result);
                }

                @Override
                public void onFailed(YellowPageResult result) {
                    loadingDialog.closeDialog();
                    showToast(result.getDesc(),result.getCode());
                }
            });

        }
    }

    private void initYellowPageResult(YellowPageResult result){
        loadingDialog.closeDialog();
        // Only code 10000 is handled as success; any other code shows the server's description.
        if(result.getCode() == 10000){
            yellowPageList = result.getResult();
            if (yellowPageList.size() > 0) {
                adapter = new PropertyPhoneAdapter(this, result.getResult());
                property_listview.setAdapter(adapter);
                // The first entry's mobile goes into the header, and the entry is then dropped
                // from yellowPageList.
                tv_convenient_phone.setText(yellowPageList.get(0).getMobile());
                yellowPageList.remove(0);
            }
            // Hides the list once no entries remain, including the case where the only entry went
            // to the header.
            if (yellowPageList.size() == 0) {
                property_listview.setVisibility(View.GONE);
            }
        }else{
            showToast(result.getDesc(),result.getCode());
        }
    }
}
