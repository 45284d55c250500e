/*
 * Shows the detail page for a community activity or topic, opened through actionStart with id,
 * type and url extras. For an activity, initData attaches the discussion fragment, enables the
 * publish and enroll buttons and requests the activity detail. That response sets the title, shows
 * enroll when sign-up is required and may load a page into the WebView. An http(s) url is loaded
 * into the WebView directly. Otherwise a topic is fetched by id and its text and image segments
 * are built into ll_content. Each request shows loadingDialog first, and each callback branch
 * closes it.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.AllActivityResult;
import com.pelreren.client3.newcommunity.model.CommonTopicDetailResult;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.newcommunity.model.ContentModel;
import com.pelreren.client3.user.model.WebViewBuilder;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动 / 话题详情。type 为 "activity" 或 "topic"；url 为详情页地址，没有时按 id 查询详情；活动总按 id 查询详情（报名按钮）。
 * 活动下方是活动讨论列表，可以报名、发表讨论。
 */
public class TopicCommonUsedActivity extends BaseActivity {

    private WebView wv_detail;
    private ProgressBar progressbar;
    private LinearLayout ll_content;
    private TextView tv_enroll;
    /**
     * id and type come from the Intent in initData and are reused by the detail requests, the
     * publish button and enroll.
     */
    private String id;
    private String type;

    /**
     * Passes "" as the url, which fails the non-empty check in initData, so the page loads by id.
     */
    public static void actionStart(Activity activity, String id, String type) {
        actionStart(activity, id, type, "");
    }

    /**
     * The extra keys "id", "type" and "url" must match the ones initData reads.
     */
    public static void actionStart(Activity activity, String id, String type, String url) {
        Intent intent = new Intent(activity, TopicCommonUsedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_topic_common_used);
        setBarBack();
        wv_detail = findViewById(R.id.wv_detail);
        progressbar = findViewById(R.id.progressbar);
        ll_content = findViewById(R.id.ll_content);
        tv_enroll = findViewById(R.id.tv_enroll);
    }

    @Override
    public void initData() {
        // Relies on the views looked up in initView already being set.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        String url = getIntent().getStringExtra("url");
        // Only the exact string "activity" counts. Any other value, including null, is handled as
        // a topic.
        boolean isActivity = "activity".equals(type);
        setTitle(isActivity ? "活动详情" : "话题详情");
        // The fragment is committed with commitAllowingStateLoss, so the commit does not throw if
        // state has already been saved; the publish screen gets a null last argument.
        if (isActivity) {
            // 活动讨论列表
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_comment, CommontUsedFragment.newInstance(1, id)).commitAllowingStateLoss();
            findViewById(R.id.tv_publish).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_publish).setOnClickListener(v -> TopicPublicCommonActivity.actionStart(this, id, type, null));
            tv_enroll.setOnClickListener(v -> enroll());
            getActivityDetail();
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            showUrl(url);
        } else if (!isActivity) {
            getTopicDetail();
        }
    }

    /**
     * Can be reached from initData and from the activity detail callback. Each call runs
     * WebViewBuilder setup again on the same WebView and progress bar.
     */
    private void showUrl(String url) {
        wv_detail.setVisibility(View.VISIBLE);
        new WebViewBuilder().initWebView(wv_detail, url, progressbar);
    }

    /**
     * Posts activityId and expects a single ActivityInfos back in ActivityDetailResult.
     */
    private void getActivityDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", id);
        loadingDialog.showDialog();
        HttpClient.post(CommunityConfig.TO_DO_ACTIVITY_DETAIL_URL, params, new SimpleHttpListener<ActivityDetailResult>() {
            @Override
            public void onSucceed(ActivityDetailResult result) {
                loadingDialog.closeDialog();
                AllActivityResult.ActivityInfos info = result.getResult();
                // With no detail, the dialog is already closed, the title stays "活动详情" and the
                // enroll button keeps the visibility its layout gave it.
                if (info == null) {
                    return;
                }
                setTitle(info.getTitle());
                // 需要报名的活动显示报名按钮
                tv_enroll.setVisibility("01".equals(info.getIsNeedSignUp()) ? View.VISIBLE : View.GONE);
                // The page is loaded only when the detail carries a non-empty url.
                if (!TextUtils.isEmpty(info.getUrl())) {
                    showUrl(info.getUrl());
                }
            }

            @Override
            public void onFailed(ActivityDetailResult result) {
                // The server's description and code are shown as the error toast.
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void getTopicDetail() {
        Map<String, Object> params = new HashMap<>();
        // Topics are looked up by essenceId, not activityId.
        params.put("essenceId", id);
        loadingDialog.showDialog();
        HttpClient.post(CommunityConfig.TOPIC_DETAIL_URL, params, new SimpleHttpListener<CommonTopicDetailResult>() {
            @Override
            public void onSucceed(CommonTopicDetailResult result) {
                loadingDialog.closeDialog();
                // A missing result leaves the title as "话题详情" and the content area empty.
                if (result.getResult() == null) {
                    return;
                }
                setTitle(result.getResult().getTitle());
                showContent(result.getResult().getArrayContent());
            }

            @Override
            public void onFailed(CommonTopicDetailResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 话题正文：文字段落与图片按顺序排列
     */
    private void showContent(List<ContentModel> contents) {
        // Old views are cleared first so repeated calls do not stack content. A null list leaves
        // the container empty.
        ll_content.removeAllViews();
        if (contents == null) {
            return;
        }
        for (ContentModel content : contents) {
            // Only TYPE_IMAGE becomes an image; any other type, including null, becomes text. For
            // example, [{01,"Hi"},{02,"a.jpg"}] adds a TextView and then an ImageView.
            if (ContentModel.TYPE_IMAGE.equals(content.getType())) {
                ImageView iv = new ImageView(this);
                // Lets the ImageView resize its bounds to keep the picture's aspect ratio.
                iv.setAdjustViewBounds(true);
                // The view is added before the load is requested, so its place in ll_content
                // follows the list order whenever the image arrives.
                ll_content.addView(iv);
                ImageLoader.with(this).url(StringUtil.checkUrlProfix(content.getContent())).into(iv);
            } else {
                TextView tv = new TextView(this);
                tv.setText(content.getContent());
                ll_content.addView(tv);
            }
        }
    }

    /**
     * Posts activityId to the enroll address. Only code 10000 counts as success.
     */
    private void enroll() {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", id);
        loadingDialog.showDialog();
        HttpClient.post(CommunityConfig.ENEOLL_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                // Any code other than 10000 is passed to onFailed, which closes the dialog and
                // shows the server's description.
                if (result.getCode() != 10000) {
                    // a refusal (already enrolled) also comes here: RequestWrapper hands every answer to onSucceed
                    onFailed(result);
                    return;
                }
                // The dialog is closed here only after the code check, because the failure branch
                // closes it through onFailed, so each path closes it once.
                loadingDialog.closeDialog();
                showToast("报名成功");
                // Hiding the button keeps a second enroll tap from being sent from this screen.
                tv_enroll.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 活动详情
     */
    public static class ActivityDetailResult extends BaseResultModel {
        /**
         * A single ActivityInfos, unlike the list in AllActivityResult. It is null when the
         * response lacks it, which onSucceed checks.
         */
        private AllActivityResult.ActivityInfos result;

        public AllActivityResult.ActivityInfos getResult() {
            return result;
        }
    }
}
