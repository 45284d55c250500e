/*
 * Posts a request for the user's online work list in the main project, then navigates from the
 * asynchronous response. jump stores the context before the request is sent, and the callback
 * reads it later. A response with code 10000 opens either the input screen (empty list) or the
 * home screen carrying the list. Any other code, in either callback, shows a toast with the
 * server's description and code.
 */
package com.pelreren.client3.service.strategy;

import android.content.Context;
import android.content.Intent;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.articlerelease.ArticleReleaseHomeActivity;
import com.pelreren.client3.articlerelease.ArticleReleaseInPutActivity;
import com.pelreren.client3.articlerelease.model.ArticleConfig;
import com.pelreren.client3.articlerelease.model.OnLineWorkListResult;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

public class ArticleReleaseStrategy extends ServiceStrategy {
    /**
     * Written by jump and read in initGoodsListResult, so it is held for as long as the request is
     * pending.
     */
    private Context mContext;

    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        mContext = jumpBean.getContext();
        getGoodsListData();
    }

    /**
     * 获取商品列表
     */
    private void getGoodsListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "0");
        map.put("pageSize", 20);
        map.put("userType", "01");
        // The project code comes from the logged-in user's info, so a user must be available
        // before jump runs.
        map.put("ProjectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(ArticleConfig.ONLINE_WORK_LIST_URL, map, new SimpleHttpListener<OnLineWorkListResult>() {
            @Override
            public void onSucceed(OnLineWorkListResult result) {
                initGoodsListResult(result);
            }

            @Override
            public void onFailed(OnLineWorkListResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void initGoodsListResult(OnLineWorkListResult result) {
        // Even onSucceed is checked again: only code 10000 leads to navigation, and any other code
        // falls through to the toast.
        if (result.getCode() == 10000) {
            Intent intent;
            // An empty list opens the input screen with First set to true. A non-empty list is
            // passed to the home screen under GoodsListInfo.
            if (result.getResult().size() == 0) {
                intent = new Intent(mContext, ArticleReleaseInPutActivity.class);
                intent.putExtra("First", true);
            } else {
                intent = new Intent(mContext, ArticleReleaseHomeActivity.class);
                intent.putExtra("GoodsListInfo", result.getResult());
            }
            mContext.startActivity(intent);

        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }
}
