/*
 * A screen with no UI: it reads the target from the intent, starts either an H5 page or a function
 * screen for it through ServiceUtils, and closes itself at once. A topic detail request posts a
 * topicId and closes the screen only when the reply code is 10000, showing the reply's description
 * otherwise.
 */
package com.pelreren.client3.message;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.service.model.ServiceUtils;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

public class MessageCenterEmptyActivity extends BaseActivity {
    @Override
    public void initData() {
        String msgObjectId = getIntent().getStringExtra("msgObjectId");
        String url = getIntent().getStringExtra("data");
        // When the extra is absent the flag is false, so the function screen is started.
        boolean noJurisdictionJump = getIntent().getBooleanExtra("noJurisdictionJump", false);
        if (noJurisdictionJump) {
            new ServiceUtils().startH5PageActivity(url, this);
        } else {
            new ServiceUtils().startFunctionActivity(url, this);
        }
        // Finishing right after the launch means back navigation from the opened page does not
        // return to this blank screen.
        finish();
    }

    @Override
    public void initView() {
    }


    private void topicData(TopicDetailResult topicDetailResult) {
        // Only code 10000 closes the screen; any other code is shown to the user with its
        // description.
        if (topicDetailResult.getCode() == 10000) {
            topicDetailResult.getResult();
            finish();
        } else {
            showToast(topicDetailResult.getDesc(), topicDetailResult.getCode());
        }
    }


    /***
     * 话题详情
     */
    private void getTopicListData(String topicId) {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        // Both the failure callback and a non-10000 success show the reply's description and code.
        HttpClient.post("ghome/essence/info.do", params, new SimpleHttpListener<TopicDetailResult>() {
            @Override
            public void onSucceed(TopicDetailResult data) {
                topicData(data);
            }

            @Override
            public void onFailed(TopicDetailResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }
}
