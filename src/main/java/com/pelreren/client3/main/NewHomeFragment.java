/*
 * Builds and fills a scrollable home screen from one home-page response, and layers
 * pull-to-refresh, a random garbage-sorting tip and delayed survey dialogs on top of it.
 * realInitView binds widgets once, and realInitData runs once, rendering the application-level
 * cached result before requesting fresh data. showView hands each section of a NewHomePageResult
 * to its own init method, and each one hides its section when its list is null or empty. Several
 * fields are shared across callbacks: spreadServiceList and propertyServiceList feed the
 * customer-service screen, myKeeper feeds the monthly survey dialog, and unreadMsgCount decides
 * which message icon the scroll listener and doMark show. The survey check runs first, then the
 * questionnaire request, and both post delayed messages to a Handler that opens the dialogs;
 * dismissHandler cancels any that are still pending.
 */
package com.pelreren.client3.main;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.anno.AnnoListActivity;
import com.pelreren.client3.burypoint.model.EventEnum;
import com.pelreren.client3.garbageclassify.GarbageClassifyActivity;
import com.pelreren.client3.garbageclassify.model.ColorSelectUtil;
import com.pelreren.client3.garbageclassify.model.GarbageConfig;
import com.pelreren.client3.garbageclassify.model.HomeRandomGarbageResult;
import com.pelreren.client3.laddercontrol.model.LadderConfig;
import com.pelreren.client3.laddercontrol.model.LadderControlLogModel;
import com.pelreren.client3.main.adapter.HomePropertyServiceAdapter;
import com.pelreren.client3.main.adapter.HotActivityAdapter;
import com.pelreren.client3.main.adapter.HotTopicAdapter;
import com.pelreren.client3.main.adapter.LotteryDrawAdapter;
import com.pelreren.client3.main.adapter.NineVerticalAdapter;
import com.pelreren.client3.main.adapter.ServiceGroupAdapter;
import com.pelreren.client3.main.adapter.ServiceRecommentAdapter;
import com.pelreren.client3.main.adapter.TopFunctionAdapter;
import com.pelreren.client3.main.model.ComunicatyAskResult;
import com.pelreren.client3.main.model.GetMyPageMarkResult;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.QuestionnaireResult;
import com.pelreren.client3.message.rongim.MessageCenterActivity;
import com.pelreren.client3.monthlysurvey.MonthlySurveyDialogFragment;
import com.pelreren.client3.monthlysurvey.model.IsEvaluateResult;
import com.pelreren.client3.monthlysurvey.model.SurveyConfig;
import com.pelreren.client3.myhousekeeper.NewMyHouseKeeperActivity;
import com.pelreren.client3.myhousekeeper.model.IsEvaluateParamBean;
import com.pelreren.client3.newcommunity.AllActivityInActivity;
import com.pelreren.client3.newcommunity.AllTopicActivity;
import com.pelreren.client3.newcommunity.model.IsBelaudeResult;
import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.push.PushNotificationManager;
import com.pelreren.client3.service.AllServiceActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.client3.user.certification.VerifyInfoActivity;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.iehp.smart.shkit.sdk.GetTokenDialogFragment;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.UniformScaleUtil;
import com.pelreren.lib3.util.Util;
import com.pelreren.lib3.view.CustomRoundAngleImageView;
import com.pelreren.lib3.view.UPMarqueeView;
import com.pelreren.lib3.view.banner.Banner;
import com.pelreren.lib3.view.banner.Transformer;
import com.pelreren.lib3.view.banner.listener.OnBannerListener;
import com.pelreren.lib3.view.banner.loader.ImageLoader;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// 首页
@Deprecated
public class NewHomeFragment extends MainBaseView implements OnRefreshListener {

    /**
     * Static, so it is shared by every instance in the process; once the close button in showView
     * sets it false, the verify banner stays hidden on every later showView call until the process
     * restarts.
     */
    public static boolean isShowTip = true;
    /**
     * Vertical marquee that setNewsData fills with one inflated notice_item view per announcement.
     */
    private UPMarqueeView up_marquee_view;
    private Banner home_one_banner, home_two_banner;
    private RecyclerView rv_lottery_draw, rv_home_top_function, rv_home_list_function, rv_nine_vertical, rv_hot_activity_list;
    private RecyclerView rv_hot_topic_list, rv_service_man_list, rv_service_recommend;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set only by initKeeper when the response carries a keeper. The Handler's message 0 reads it,
     * and the survey dialog is skipped while it is still null.
     */
    private NewHomePageResult.Keeper myKeeper;
    private RelativeLayout ll_garbage,rl_hot_activity,rl_hot_topic,rl_service_group;
    private TextView tv_select_project, tv_no_data, tv_next,tv_garbage_name,tv_garbage_type,tv_recommend_more;
    private TopFunctionAdapter topFunctionAdapter;
    private NestedScrollView ns_home_view;
    private LinearLayout mian_content_view;
    private LinearLayout ll_custom;
    private ImageView iv_right_img;
    private LottieAnimationView iv_right_img_am_view;
    private ImageView iv_top_function_one, iv_top_function_two, iv_top_function_three, iv_top_function_four;
    /**
     * The four pinned icons in slot order 0 to 3, paired by index with the first four spread
     * services in initTopFunctionList.
     */
    private ImageView[] imgFunctions;
    /**
     * Both lists are replaced on each showView that has a result. The ll_custom click passes them
     * on as Serializable extras, so they are null until the first result arrives.
     */
    private List<NewHomePageResult.SpreadServiceBean> spreadServiceList;
    private List<NewHomePageResult.PropertyServiceBean> propertyServiceList;
    private View iv_smarthome;
    private LinearLayout ll_home_list_function;

    private List<View> marqueeViews;
    /**
     * One jump dispatcher shared by banner, top-function, property-service and recommend clicks.
     * Each click builds a ServiceJumpBean and lets the context route it.
     */
    private final ServiceContext mServiceContext = new ServiceContext();
    /**
     * Reset and set in the survey-status callback before getQuestionnaireList runs, then passed
     * into every questionnaire dialog that message 1 opens.
     */
    private boolean isShowMonthlySurveyDialog = false;
    /**
     * Final and reused: each questionnaire response clears it before refilling, and the Handler
     * reads it 300 ms later when it builds the dialogs.
     */
    private final List<QuestionnaireResult.Questionnaire> questionnaireList = new ArrayList<>();
    /**
     * Written only by doMark. A value above zero makes the animated message icon win over the
     * static one, in both doMark and the scroll listener.
     */
    private int unreadMsgCount = 0;
    /**
     * One-shot guards for realInitView and realInitData, so repeated calls from the host neither
     * rebind views nor fire duplicate requests.
     */
    private boolean initViewCall = false,initDataCall = false;

    /**
     * Only stores the context through the base class; no views exist until realInitView inflates
     * or reuses the root.
     */
    public NewHomeFragment(Context context) {
        super(context);
    }

    public void realInitView() {
        // The second and later calls return at once, so the listeners, layout managers and login
        // log below are set up exactly once per instance.
        if(initViewCall) return;
        initViewCall = true;
        // Inflates only when no root was set earlier; the layout is inflated without a parent, and
        // setRootView keeps it as mRootView.
        if (mRootView == null) {
            setRootView(LayoutInflater.from(mContext).inflate(R.layout.new_home_layout, null));
        }

        refreshLayout = mRootView.findViewById(R.id.srl_refresh);
        // Pull-down calls this class's onRefresh. Load-more is off because every section is a
        // fixed, server-sized list.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        mian_content_view = mRootView.findViewById(R.id.mian_content_view);
        ll_custom = mRootView.findViewById(R.id.ll_custom);
        iv_right_img = mRootView.findViewById(R.id.iv_right_img);
        iv_right_img_am_view = mRootView.findViewById(R.id.iv_right_img_am_view);
        tv_select_project = mRootView.findViewById(R.id.tv_select_project);
        rv_home_top_function = mRootView.findViewById(R.id.rv_home_top_function);
        rv_home_list_function = mRootView.findViewById(R.id.rv_home_list_function);
        rv_nine_vertical = mRootView.findViewById(R.id.rv_nine_vertical);
        ns_home_view = mRootView.findViewById(R.id.ns_home_view);
        ll_home_list_function = mRootView.findViewById(R.id.ll_home_list_function);
        rv_service_man_list = mRootView.findViewById(R.id.rv_service_man_list);
        rv_hot_topic_list = mRootView.findViewById(R.id.rv_hot_topic_list);
        up_marquee_view = mRootView.findViewById(R.id.up_marquee_view);
        iv_smarthome = (View) mRootView.findViewById(R.id.iv_smarthome);
        rv_lottery_draw = mRootView.findViewById(R.id.rv_lottery_draw);
        home_one_banner = mRootView.findViewById(R.id.home_one_banner);
        home_two_banner = mRootView.findViewById(R.id.home_two_banner);
        tv_no_data = mRootView.findViewById(R.id.tv_no_data);
        rv_hot_activity_list = (RecyclerView) mRootView.findViewById(R.id.rv_hot_activity_list);
        rv_service_recommend= (RecyclerView) mRootView.findViewById(R.id.rv_service_recommend);
        ll_garbage = mRootView.findViewById(R.id.ll_garbage);
        tv_garbage_name = mRootView.findViewById(R.id.tv_garbage_name);
        tv_garbage_type = mRootView.findViewById(R.id.tv_garbage_type);
        tv_next = mRootView.findViewById(R.id.tv_next);
        rl_hot_activity=(RelativeLayout) mRootView.findViewById(R.id.rl_hot_activity);
        rl_hot_topic=(RelativeLayout) mRootView.findViewById(R.id.rl_hot_topic);
        rl_service_group=(RelativeLayout) mRootView.findViewById(R.id.rl_service_group);
        tv_recommend_more=(TextView) mRootView.findViewById(R.id.tv_recommend_more);
        // The array and the four named fields point at the same views, so the loop in
        // initTopFunctionList and the scroll listener act on the same icons.
        imgFunctions = new ImageView[4];
        imgFunctions[0] = iv_top_function_one = mRootView.findViewById(R.id.iv_top_function_one);
        imgFunctions[1] = iv_top_function_two = mRootView.findViewById(R.id.iv_top_function_two);
        imgFunctions[2] = iv_top_function_three = mRootView.findViewById(R.id.iv_top_function_three);
        imgFunctions[3] = iv_top_function_four = mRootView.findViewById(R.id.iv_top_function_four);
        // Four columns, so the top-function grid lays out four spread services per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_home_top_function.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_service_man_list.setLayoutManager(linearLayoutManager);
        // The horizontal service-group list keeps a fixed size, so a new adapter does not force it
        // to re-measure itself.
        rv_service_man_list.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_hot_topic_list.setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        rv_nine_vertical.setLayoutManager(linearLayoutManager3);

        //实例化网格布局
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // Five columns match the collapse in initPropertyService: the collapsed view shows
        // subList(0, 5), which is exactly one full row of four services plus the toggle item.
        rv_home_list_function.setLayoutManager(manager);

        // Sends the login log once per instance; because of the guard above, a refresh does not
        // resend it.
        LoginLog();
    }

    /**
     * One-shot data load. The order matters: the cache is rendered first, or a loading indicator
     * is shown, and the network request then overwrites the screen when it returns.
     */
    public void realInitData() {
        if(initDataCall) return;
        initDataCall = true;

        getDataFromCache();
        getDataFromNet();
        getGarbageItem();
        isShowMonthlySurvey();
        // The project name is read from the shared user info, and initProject later writes it
        // again after a project change.
        tv_select_project.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());
    }

    @Override
    public View initView() {
        // Returns whatever realInitView set; before that call it is null, or a root set earlier
        // through setRootView.
        return mRootView;
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed post is neither retried nor reported.
     */
    private void LoginLog() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobileOs", "01");
        HttpClient.post(MainConfig.POST_LOGIN_LOG_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
            }

            @Override
            public void onFailed(BaseResultModel result) {
            }
        });
    }

    public View getView() {
        return mRootView;
    }

    /**
     * Installs a new LayoutTransition each time showView runs. Children that appear scale from 0
     * to 1 on both axes and fade in over 800 ms, while the siblings they push aside start 300 ms
     * late and are staggered by 300 ms.
     */
    private void setLayoutTransition(LinearLayout viewGroup) {
        LayoutTransition layoutTransition = new LayoutTransition();
        // The animator has no target; LayoutTransition clones it and sets each appearing child as
        // the target.
        layoutTransition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofPropertyValuesHolder(null, PropertyValuesHolder.ofFloat("scaleX", 0, 1F), PropertyValuesHolder.ofFloat("scaleY", 0, 1F), PropertyValuesHolder.ofFloat("alpha", 0, 1F)));
        layoutTransition.setDuration(LayoutTransition.APPEARING, 800);

        layoutTransition.setStagger(LayoutTransition.CHANGE_APPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, layoutTransition.getDuration(LayoutTransition.CHANGE_APPEARING));
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 300);
        viewGroup.setLayoutTransition(layoutTransition);
    }

    /**
     * Configures and starts the first banner from the page's banner list. The image URLs are
     * copied into a parallel list, so click positions index straight back into bannerList.
     */
    private void initBanner(final List<NewHomePageResult.BillboardListBean> bannerList) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) home_one_banner.getLayoutParams();
        // Changes the existing layout params in place. initSecondBanner calls UniformScaleUtil
        // with the same arguments, so both banners get the same height.
        lp.height = UniformScaleUtil.getScaleHeight(mContext, 690, 180, 30);
        home_one_banner.setBannerStyle(1);
        List<String> list = new ArrayList<>();
        // A null list still yields an empty image list, and the banner is started and made visible
        // anyway, with no clickable pages.
        if (bannerList != null) {
            for (int index = 0; index < bannerList.size(); index++) {
                list.add(bannerList.get(index).getImgUrl());
            }
        }
        //设置banner动画效果
        home_one_banner.setBannerAnimation(Transformer.Default);
        home_one_banner.setImages(list);
        // Rounds the banner corners by 5 dp and fills the corners with the same light grey that
        // the literal gives.
        home_one_banner.setRaidus(Color.parseColor("#F6F6F8"), DensityUtil.dip2px(mContext, 5));
        home_one_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {
                // path is cast to String because setImages received URL strings. checkUrlProfix
                // runs on each URL first, and default_error serves as both the placeholder and the
                // error image.
                com.pelreren.lib3.view.imageloader.loader.ImageLoader.with(mContext).url(StringUtil.checkUrlProfix((String) path)).placeholder(R.drawable.default_error).error(R.drawable.default_error).dontAnimate().into(imageView);
            }
        });
        home_one_banner.start();
        home_one_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position maps straight back into bannerList because the image list was built
                // from it in the same order.
                NewHomePageResult.BillboardListBean bannerBean = bannerList.get(position);

                // Content type "04" or an empty content URL makes the page inert: no click log, no
                // jump and no event.
                if ("04".equals(bannerBean.getContentType()) || TextUtils.isEmpty(bannerBean.getContentUrl())) {
                    return;
                } else {
                    // The click is logged before the jump starts a new screen, and the event is
                    // recorded last.
                    addClickBannerLog(bannerBean.getBillboardId());
                    mServiceContext.jump(new ServiceJumpBean(mContext, bannerBean.getBaseFunctionName(), bannerBean.getContentUrl(), bannerBean.getCode(), bannerBean.getNeedVerify(), bannerBean.getAndroidMinVersion()));
                    addBuryPoint(EventEnum.EV_XJA_B, bannerBean.getBaseFunctionName(), bannerBean.getBillboardId());
                }
            }
        });
        home_one_banner.setVisibility(VISIBLE);
    }
    /**
     * Unlike the first banner, this one is configured only when at least one entry exists; with
     * none, its visibility is left as the layout set it.
     */
    private void initSecondBanner(final List<NewHomePageResult.BillboardListBean> bannerList) {
        if (bannerList != null && bannerList.size() >= 1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) home_two_banner.getLayoutParams();
            lp.height = UniformScaleUtil.getScaleHeight(mContext, 690, 180, 30);
            home_two_banner.setBannerStyle(1);
            List<String> list = new ArrayList<>();
            for (int index = 0; index < bannerList.size(); index++) {
                list.add(bannerList.get(index).getImgUrl());
            }
            //设置banner动画效果
            home_two_banner.setBannerAnimation(Transformer.Default);
            home_two_banner.setImages(list);
            home_two_banner.setRaidus(Color.parseColor("#F6F6F8"), DensityUtil.dip2px(mContext, 5));
            home_two_banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {
                    com.pelreren.lib3.view.imageloader.loader.ImageLoader.with(mContext).url(StringUtil.checkUrlProfix((String) path)).placeholder(R.drawable.default_error).error(R.drawable.default_error).dontAnimate().into(imageView);
                }
            });
            home_two_banner.start();
            home_two_banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    NewHomePageResult.BillboardListBean bannerBean = bannerList.get(position);
                    if ("04".equals(bannerBean.getContentType()) || TextUtils.isEmpty(bannerBean.getContentUrl())) {
                        return;
                    } else {
                        addClickBannerLog(bannerBean.getBillboardId());
                        mServiceContext.jump(new ServiceJumpBean(mContext, bannerBean.getBaseFunctionName(), bannerBean.getContentUrl(), bannerBean.getCode(), bannerBean.getNeedVerify(), bannerBean.getAndroidMinVersion()));
                        // EV_XJB_B tells second-banner clicks apart from first-banner clicks,
                        // which record EV_XJA_B.
                        addBuryPoint(EventEnum.EV_XJB_B, bannerBean.getBaseFunctionName(), bannerBean.getBillboardId());
                    }
                }
            });
            home_two_banner.setVisibility(VISIBLE);
        }
    }
    /**
     * Static, so other screens can log a banner click without an instance. The fixed bizType and
     * viewType codes travel with the billboard id, and the response is ignored.
     */
    public static void addClickBannerLog(String billboardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("refId", billboardId);
        map.put("bizType", "02");
        map.put("viewType","01");
        HttpClient.post(MainConfig.POST_ADD_BANNER_LOG_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
            }

            @Override
            public void onFailed(BaseResultModel result) {
            }
        });
    }

    /**
     * Refreshes the project label after a project change, then posts the plain string "initSocket"
     * on the default EventBus for any String subscriber to act on.
     */
    public void initProject() {
        tv_select_project.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());

        EventBus.getDefault().post("initSocket");
    }

    /**
     * 是否显示月评价页
     */
    private void isShowMonthlySurvey() {
        // All four checks are needed for the survey request. Browsed or tourist users, or users
        // with no main project or house code, get neither the survey check nor the questionnaire
        // list, because the list is requested only from these callbacks.
        if (SelletorApplication.Instance().getUserInfo().isBrowsed()
                || SelletorApplication.Instance().getUserInfo().isTourist()
                || TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getMainProjectCode())
                || TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getMainHouseCode())
        ) {
            return;
        }

        // mContext is cast to MainActivity to use its doPost, so this class must be hosted by
        // MainActivity.
        IsEvaluateParamBean paramBean = new IsEvaluateParamBean(SelletorApplication.Instance().getUserInfo().getMainProjectCode(),
                SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        ((MainActivity) mContext).doPost(SurveyConfig.POST_IS_EVALUATE, paramBean, false, IsEvaluateResult.class, new NewHttpListener<IsEvaluateResult>(IsEvaluateResult.class) {
            @Override
            public void onSucceed(IsEvaluateResult result) {
                // Reset on every response, so a stale true from an earlier check cannot reach the
                // questionnaire dialogs.
                isShowMonthlySurveyDialog = false;
                if (result.getResult() != null) {
                    // Both flags must be true to queue message 0. The 300 ms delay lets the page
                    // data, and with it myKeeper, arrive first; without a keeper the Handler drops
                    // the dialog.
                    if (result.getResult().isHasEvaluated() && result.getResult().isHasProjectRight()) {
                        isShowMonthlySurveyDialog = true;
                        handler.sendEmptyMessageDelayed(0, 300);
                    }
                }
                // Fetching the questionnaires only after the survey check, on success and failure
                // alike, makes sure isShowMonthlySurveyDialog is settled before the dialogs read
                // it.
                getQuestionnaireList();
            }

            @Override
            public void onFailed(IsEvaluateResult result) {
                getQuestionnaireList();
            }
        });
    }

    /**
     * 获取问卷列表（意见状列表）
     */
    private void getQuestionnaireList() {
        // Sends the user's main project, house and relation type; the server decides which
        // questionnaires apply.
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        map.put("relationType", SelletorApplication.Instance().getUserInfo().getMainRelationType());
        HttpClient.post(MainConfig.POST_QUERY_QUESTIONNAIRE_LIST_URL, map, new SimpleHttpListener<QuestionnaireResult>() {
            @Override
            public void onSucceed(QuestionnaireResult result) {
                // Clearing first keeps repeated calls from piling up duplicates in the shared
                // final list.
                questionnaireList.clear();
                if (result != null && result.getResult() != null) {
                    questionnaireList.addAll(result.getResult());
                    // Queued whenever a result is present, even an empty one; in that case the
                    // Handler loop runs zero times and opens nothing.
                    handler.sendEmptyMessageDelayed(1, 300);
                }
            }

            @Override
            public void onFailed(QuestionnaireResult result) {
                // A failure also empties the list, so a message 1 still pending from an earlier
                // call opens nothing.
                questionnaireList.clear();
            }
        });
    }

    /**
     * Shows one random item for the current project. It runs on first load, on refresh and from
     * the next button, and each call replaces the text shown.
     */
    private void getGarbageItem(){
        Map<String,Object> map = new HashMap<>();
        map.put("projectCode",SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(GarbageConfig.GARBAGE_QUERY_RANDOM,map,new SimpleHttpListener<HomeRandomGarbageResult>(){
            @Override
            public void onSucceed(HomeRandomGarbageResult result) {
                // Hides the loading indicator in both callbacks, because tv_next shows it before
                // calling here.
                dismissLoading();
                if (result != null && result.getResult() != null && result.getResult().size() > 0){
                    // Only the first element is used, e.g. a three-item result shows just item 0.
                    HomeRandomGarbageResult.ResultBean resultBean = result.getResult().get(0);
                    tv_garbage_name.setText(resultBean.getRubbishName());
                    // The type name is wrapped in 【】, and ColorSelectUtil picks the text colour
                    // from the type code.
                    tv_garbage_type.setText("【"+resultBean.getRubbishTypeName()+"】");
                    tv_garbage_type.setTextColor(ColorSelectUtil.getTextColor(resultBean.getRubbishType()));
                    ll_garbage.setVisibility(VISIBLE);
                }else {
                    // A null, empty or missing result hides the whole tip row instead of leaving
                    // old text on screen.
                    ll_garbage.setVisibility(GONE);
                }
            }

            @Override
            public void onFailed(HomeRandomGarbageResult result) {
                dismissLoading();
                // A failure shows a toast and leaves the row as it was, so the previous item stays
                // visible.
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * The cache lives on the application instance, filled by cacheForHomeData after a successful
     * fetch. Without it, a loading indicator is shown, and it is dismissed when the page request
     * succeeds.
     */
    private void getDataFromCache() {
        NewHomePageResult mHomePageResult = SelletorApplication.Instance().getHomePageResultCache();
        if (mHomePageResult != null) {
            showView(mHomePageResult);
            LogUtil.e("pppp缓存");
        } else {
            showLoading();
        }
    }

    public void update() {
        initData();
    }

    /**
     * 添加公告控件
     */
    private void setNewsData(List<NewHomePageResult.AnnoListBean> newsList) {
        // The more link and the function area become visible whatever the list holds; only the
        // marquee and the empty-text label switch below.
        mRootView.findViewById(R.id.ll_more).setVisibility(VISIBLE);        //更多

        mRootView.findViewById(R.id.ll_home_list_function).setVisibility(VISIBLE);
        // Null or empty shows the no-data label and hides the marquee, and the more link then gets
        // no click listener from this call.
        if (newsList == null || newsList.isEmpty()) {
            tv_no_data.setVisibility(View.VISIBLE);
            up_marquee_view.setVisibility(View.GONE);
        } else {
            up_marquee_view.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);

            List<View> views = new ArrayList<>();

            for (int i = 0; i < newsList.size(); i++) {
                // Each announcement gets its own view, inflated without a parent because the
                // marquee adds the views itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.notice_item, null);
                TextView tv_content = view.findViewById(R.id.tv_content);
                TextView tv_tag = view.findViewById(R.id.tv_tag);

                // Tapping any item opens the full announcement list, not the single announcement.
                tv_content.setOnClickListener(moreView -> {
                    Intent intent = new Intent(mContext, AnnoListActivity.class);
                    mContext.startActivity(intent);
                });

                // An empty type hides the tag. Unknown codes still show the tag, with the empty
                // text that getAnnoTypeString returns.
                tv_tag.setVisibility(TextUtils.isEmpty(newsList.get(i).getType()) ? View.GONE : View.VISIBLE);
                tv_tag.setText(getAnnoTypeString(newsList.get(i).getType()));
                // Types "04" and "05" get the orange strip and colour; every other type gets the
                // grey strip.
                if ("04".equals(newsList.get(i).getType()) || "05".equals(newsList.get(i).getType())) {
                    tv_tag.setBackgroundResource(R.drawable.orange_strip_item);
                    tv_tag.setTextColor(getResources().getColor(R.color.base_orange_color));
                } else {
                    tv_tag.setBackgroundResource(R.drawable.gray_strip_item);
                    tv_tag.setTextColor(Color.parseColor("#959BA6"));
                }

                tv_content.setText(newsList.get(i).getTitle());
                views.add(view);
            }

            // Set only when announcements exist, so in the empty state the visible more link does
            // nothing.
            mRootView.findViewById(R.id.ll_more).setOnClickListener(moreView -> {
                Intent intent = new Intent(mContext, AnnoListActivity.class);
                mContext.startActivity(intent);
            });

            up_marquee_view.setViews(views);
        }
    }


    /**
     * Requests the whole home page. For browsed users the building and house codes are sent as
     * empty strings, so the server answers for the project alone.
     */
    private void getDataFromNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        if (SelletorApplication.Instance().getUserInfo().isBrowsed()) {
            map.put("buildingCode", "");
            map.put("houseCode", "");
        } else {
            map.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
            map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        }

        HttpClient.post(MainConfig.QUERY_HOME_PAGE, map, new SimpleHttpListener<NewHomePageResult>() {
            @Override
            public void onSucceed(NewHomePageResult result) {
                // Stopping the refresh spinner in both callbacks ends a pull-to-refresh, and it
                // does nothing when the request came from first load.
                refreshLayout.finishRefresh();
                dismissLoading();
                // 10000 is the success code that every request in this class checks; any other
                // code shows the server's description and leaves the screen unchanged.
                if (result.getCode() == 10000) {
                    showView(result);
                    // Caching after rendering means the next getDataFromCache call shows this
                    // result immediately.
                    cacheForHomeData(result);
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(NewHomePageResult result) {
                refreshLayout.finishRefresh();
                showToast(result.getDesc(), result.getCode());
            }
        });
        // Runs on every data request, first load and each refresh, so click listeners are set
        // again and another delayed SHKit initialisation is queued each time.
        initListener();

        // Ladder logs stored for the current house and mobile are sent with every page request.
        upLoadLadderLog();
    }

    /**
     * Returns the list unchanged when it is null or has fewer than two items, and also when its
     * size is even. An odd size returns a new list with the whole list twice, e.g. [a, b, c]
     * becomes [a, b, c, a, b, c], so any result with two or more items has an even count.
     */
    public static List<NewHomePageResult.AnnoListBean> makeDataNews(List<NewHomePageResult.AnnoListBean> noticeData) {
        if (noticeData == null || noticeData.size() < 2) {
            return noticeData;
        } else {
            List<NewHomePageResult.AnnoListBean> list = new ArrayList<>();
            if (noticeData.size() % 2 == 0) {
                list = noticeData;
            } else {
                for (int i = 0; i < 2; i++) {
                    for (int j = 0; j < noticeData.size(); j++) {
                        list.add(noticeData.get(j));
                    }
                }
            }
            return list;
        }
    }

    private void initListener() {
        tv_select_project.setOnClickListener((v) -> {
            // checkTourist decides whether the house-selection screen may open; when it returns
            // false, nothing opens here.
            if (checkTourist()) {
                Intent intent = new Intent(mContext, MyHouseNewActivity.class);
                mContext.startActivity(intent);
            }
        });

        iv_right_img.setOnClickListener((v) -> {
            if (checkTourist()) {
                MessageCenterActivity.actionStart((Activity) mContext);
            }
        });
        ll_garbage.setOnClickListener((v) -> {
            mContext.startActivity(new Intent(mContext, GarbageClassifyActivity.class));
        });
        // Shows the loading indicator first; getGarbageItem hides it in either callback.
        tv_next.setOnClickListener((v) -> {
            showLoading();
            getGarbageItem();
        });
        iv_right_img_am_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageCenterActivity.actionStart((Activity) mContext);
            }
        });

        iv_smarthome.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Smart home needs all three checks: not a tourist,
                                                // account status "02" and main check status "02".
                                                // SHKit is initialised right before the token dialog
                                                // is shown; anyone who fails a check gets the
                                                // verify-info dialog.
                                                if (!SelletorApplication.Instance().getUserInfo().isTourist() //游客
                                                        && "02".equals(SelletorApplication.Instance().getUserInfo().getStatus()) //审核通过
                                                        && "02".equals(SelletorApplication.Instance().getUserInfo().getMainCheckStatus()) //审核通过
                                                ) {
                                                    GetTokenDialogFragment dialogFragment = GetTokenDialogFragment.newInstance();
                                                    SelletorApplication.initSHKit();
                                                    // The context is cast to AppCompatActivity to reach
                                                    // its support fragment manager.
                                                    dialogFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "GetTokenDialogFragment");
                                                    addBuryPoint(EventEnum.EV_XJ_ZNJJ, "", "");
                                                    return;
                                                }
                                                showVerifyInfoDialog(false);
                                            }
                                        }
        );
        //联系客服
        ll_custom.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, CustomServiceActivity.class);
            // The lists are sent as Serializable extras; before the first page result they are
            // null. propertyServiceList may also include the toggle item that initPropertyService
            // inserts.
            intent.putExtra("spreadServiceList", (Serializable) spreadServiceList);
            intent.putExtra("propertyServiceList", (Serializable) propertyServiceList);
            mContext.startActivity(intent);
        });

        // After 3000 ms, an idle handler is added to the main looper's queue. It initialises SHKit
        // once the queue next goes idle, and returning false removes it after that single run.
        postDelayed(()->{Looper.myQueue().addIdleHandler(() -> {
            SelletorApplication.initSHKit();
            return false;
        });},3000);

    }

    /**
     * Renders a whole page result. Sections are updated one by one, so anything a null result does
     * not reach keeps its earlier content.
     */
    private void showView(NewHomePageResult mHomePageResult) {
        // A new transition each call, so sections that appear on this render animate in.
        setLayoutTransition(mian_content_view);

        // The verify strip shows only when authentication is needed, the user has not closed it in
        // this process, and the user is not a tourist.
        if (SelletorApplication.Instance().getUserInfo().needShowAuthentication() && isShowTip && !SelletorApplication.Instance().getUserInfo().isTourist()) {
            mRootView.findViewById(R.id.ll_home_verify).setVisibility(View.VISIBLE);
        } else {
            mRootView.findViewById(R.id.ll_home_verify).setVisibility(View.GONE);
        }
        mRootView.findViewById(R.id.ll_home_verify).setOnClickListener((v) -> {
            VerifyInfoActivity.actionStart((Activity) mContext, SelletorApplication.Instance().getUserInfo().getMainProjectCode(), SelletorApplication.Instance().getUserInfo().getMainProjectName(), 3, true);
        });
        // Closing writes the static flag, so the strip stays hidden on later renders as well.
        mRootView.findViewById(R.id.iv_home_verify_close).setOnClickListener((v) -> {
            isShowTip = false;
            mRootView.findViewById(R.id.ll_home_verify).setVisibility(View.GONE);
        });

        // A null result, or one without a body, skips every section below.
        if (mHomePageResult != null && mHomePageResult.getResult() != null) {
            // The fields are stored before the sections render, so the customer-service click
            // sends the lists from this render.
            spreadServiceList = mHomePageResult.getResult().getSpreadServiceList();
            propertyServiceList = mHomePageResult.getResult().getPropertyServiceList();
            initTopFunction(spreadServiceList);
            initKeeper(mHomePageResult.getResult().getMyButler());
            initPropertyService(propertyServiceList);
            // Announcements go through makeDataNews first, so an odd count of two or more reaches
            // the marquee doubled.
            setNewsData(makeDataNews(mHomePageResult.getResult().getAnnoList()));
            initLotteryDraw(mHomePageResult.getResult().getPrizeList());
            initHotTopic(mHomePageResult.getResult().getTopicList());
            initBanner(mHomePageResult.getResult().getBannerList());
            initHotActivity(mHomePageResult.getResult().getActivityList());
            initServiceGroup(mHomePageResult.getResult().getEmployeeList());
            initSecondBanner(mHomePageResult.getResult().getBannerBList());
            initServiceRecommend(mHomePageResult.getResult().getLifeServiceList());


            //投诉是否开启
            SelletorApplication.Instance().isComplaintFunction = "01".equals(mHomePageResult.getResult().getComplaintFunction());
            // The smart-home entry needs a non-empty version for which
            // StringUtil.isServerComparisonSize against "6.4.4" does not return 1, plus smartHome
            // "01"; every other case hides it.
            if (!TextUtils.isEmpty(mHomePageResult.getResult().getSmartHomeAppVersion()) && 1 != StringUtil.isServerComparisonSize(mHomePageResult.getResult().getSmartHomeAppVersion(), "6.4.4")) {
                if ("01".equals(mHomePageResult.getResult().getSmartHome())) {
                    iv_smarthome.setVisibility(View.VISIBLE);
                    // The width is the screen width less 30 dp, for 15 dp margins on each side,
                    // and the height is width × 0.197 truncated. For example, a 1080 px screen at
                    // density 3 gives 1080 − 90 = 990 px, and a height of 195 px.
                    int width = DeviceUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30);
                    // 根据UI给定的宽高比计算高度
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) ((width) * 0.197));
                    layoutParams.leftMargin = DensityUtil.dip2px(mContext, 15);
                    layoutParams.rightMargin = DensityUtil.dip2px(mContext, 15);
                    layoutParams.topMargin = DensityUtil.dip2px(mContext, 13);
                    iv_smarthome.setLayoutParams(layoutParams);
                } else {
                    iv_smarthome.setVisibility(View.GONE);
                }
            } else {
                iv_smarthome.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new adapter per render replaces the horizontal employee list. The see-all link opens the
     * team screen and is set again on each render.
     */
    private void initServiceGroup(List<NewHomePageResult.EmployeeListBean> employeeList) {
        if (employeeList == null || employeeList.size() < 1) {
            rl_service_group.setVisibility(View.GONE);
            return;
        }
        rl_service_group.setVisibility(View.VISIBLE);

        ServiceGroupAdapter mServiceGroupAdapter = new ServiceGroupAdapter(mContext, R.layout.item_service_groups, employeeList);
        rv_service_man_list.setAdapter(mServiceGroupAdapter);

        mRootView.findViewById(R.id.tv_see_all).setOnClickListener((v)->{
            Intent intent = new Intent(mContext, ServiceTeamActivity.class);
            mContext.startActivity(intent);
        });


    }

    /**
     * The layout manager is set here each time rather than in realInitView, so every render gets a
     * fresh vertical manager along with the new adapter.
     */
    private void initHotActivity(List<NewHomePageResult.ActivityBean> activityList) {
        if (activityList == null || activityList.size() < 1) {
            rl_hot_activity.setVisibility(View.GONE);
            return;
        }
        rl_hot_activity.setVisibility(View.VISIBLE);

        HotActivityAdapter hotActivityAdapter = new HotActivityAdapter(mContext, R.layout.item_hot_activity, activityList);
        LinearLayoutManager hotActivityManager = new LinearLayoutManager(mContext);
        rv_hot_activity_list.setLayoutManager(hotActivityManager);
        rv_hot_activity_list.setAdapter(hotActivityAdapter);

        mRootView.findViewById(R.id.tv_all_activity).setOnClickListener((v)->{
            Intent intent = new Intent(mContext, AllActivityInActivity.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * The horizontal topic list gets a new adapter per render, and the all-topics link opens the
     * full topic screen.
     */
    private void initHotTopic(List<NewHomePageResult.TopicsBean> topicBeans) {
        if (topicBeans == null || topicBeans.size() < 1) {
            rl_hot_topic.setVisibility(View.GONE);
            return;
        }
        rl_hot_topic.setVisibility(View.VISIBLE);

        HotTopicAdapter hotTopicAdapter = new HotTopicAdapter(mContext, R.layout.item_hot_group, 0, topicBeans);
        rv_hot_topic_list.setAdapter(hotTopicAdapter);

        mRootView.findViewById(R.id.tv_all_topics).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AllTopicActivity.class);
                mContext.startActivity(intent);
            }
        });
    }


    private void initVerticalService(List<NewHomePageResult.VerticalListBeanX> verticalListBeans) {
        if (verticalListBeans == null || verticalListBeans.size() < 1) {
            rv_nine_vertical.setVisibility(View.GONE);
            return;
        }
        rv_nine_vertical.setVisibility(View.VISIBLE);

        NineVerticalAdapter mNineVerticalAdapter = new NineVerticalAdapter(mContext, R.layout.item_services, verticalListBeans);
        rv_nine_vertical.setAdapter(mNineVerticalAdapter);
    }


    /**
     * Fills the keeper card. A null keeper hides the card but leaves myKeeper as it was, so the
     * survey dialog can still use a keeper from an earlier result.
     */
    private void initKeeper(NewHomePageResult.Keeper keeper) {

        if (keeper == null) {
            mRootView.findViewById(R.id.ll_charge_of_management).setVisibility(View.GONE);
            return;
        }
        mRootView.findViewById(R.id.ll_charge_of_management).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.tv_call_keeper).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. An empty mobile makes the button do nothing.
                if (!TextUtils.isEmpty(keeper.getMobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + keeper.getMobile());
                    intent.setData(data);
                    mContext.startActivity(intent);
                    addBuryPoint(EventEnum.EV_XJ_HJGJ, "", "");
                }
            }
        });
        // Tapping the card opens the keeper's page, identified by grid code and employee id.
        mRootView.findViewById(R.id.ll_charge_of_management).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NewMyHouseKeeperActivity.actionStart((Activity) mContext, keeper.getGridCode(), keeper.getEmployeeId());
                addBuryPoint(EventEnum.EV_XJ_WDGJ, "", "");
            }
        });

        // The keeper's avatar is loaded as a circle, after checkUrlProfix runs on the URL.
        com.pelreren.lib3.view.imageloader.loader.ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(keeper.getEmployeeAvatar())).dontAnimate().asCircle().into((ImageView) mRootView.findViewById(R.id.iv_avatar_keeper));
        ((TextView) mRootView.findViewById(R.id.tv_name_keeper)).setText(keeper.getEmployeeName());
        ((TextView) mRootView.findViewById(R.id.tv_amaze_keeper)).setText("您的专属管家");

        // The vaccine badge shows only for status "01".
        mRootView.findViewById(R.id.iv_vaccine).setVisibility("01".equals(keeper.getVaccineStatus()) ? View.VISIBLE : View.GONE);
        // The keeper's phone is saved through SPUtil under "myKeeperPhone", for reading outside
        // this screen.
        SPUtil.putString(SelletorApplication.Instance(), "myKeeperPhone", keeper.getMobile());
        // myKeeper is set last, after the card is filled, and the survey dialog in the Handler
        // reads it.
        myKeeper = keeper;
    }

    /**
     * Fills the four-column grid and installs a scroll listener. While any part of the grid is on
     * screen the message icon shows; once the grid scrolls away, the first four services appear as
     * pinned icons in the header.
     */
    private void initTopFunction(List<NewHomePageResult.SpreadServiceBean> functionList) {
        if (functionList == null || functionList.size() < 1) {
            rv_home_top_function.setVisibility(View.GONE);
            return;
        }
        rv_home_top_function.setVisibility(View.VISIBLE);

        // The spacing decoration is added only once, so later renders do not stack extra gaps.
        if (rv_home_top_function.getItemDecorationCount() < 1) {
            rv_home_top_function.addItemDecoration(new SpaceItemDecoration());
        }

        // A fresh local adapter is built for each render and handed the new list.
        TopFunctionAdapter topFunctionAdapter = new TopFunctionAdapter(getContext(), R.layout.new_home_functions_item);
        topFunctionAdapter.setNewData(functionList);
        topFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewHomePageResult.SpreadServiceBean functionBean = (NewHomePageResult.SpreadServiceBean) adapter.getData().get(position);
                // Services whose isPublic is not "01" show a toast and do not jump.
                if (!"01".equals(functionBean.getIsPublic())) {
                    showToast("该社区暂未开通该服务");
                    return;
                }
                mServiceContext.jump(new ServiceJumpBean(mContext, functionBean.getFunctionName(), functionBean.getFunctionUrl(), functionBean.getFunctionId(), functionBean.getNeedVerify(), functionBean.getAndroidMinVersion()));
            }
        });

        rv_home_top_function.setAdapter(topFunctionAdapter);

        // Replaces any earlier scroll listener; the new one captures this render's functionList.
        ns_home_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int y, int oldScrollX, int oldScrollY) {
                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
                // getLocalVisibleRect returns true while any part of the grid is visible. Then the
                // pinned icons are hidden and the static or animated message icon shows, depending
                // on unreadMsgCount.
                if (rv_home_top_function.getLocalVisibleRect(scrollBounds)) {
                    iv_right_img.setVisibility(unreadMsgCount > 0 ? View.GONE : View.VISIBLE);
                    iv_right_img_am_view.setVisibility(unreadMsgCount > 0 ? View.VISIBLE : View.GONE);
                    iv_top_function_one.setVisibility(View.GONE);
                    iv_top_function_two.setVisibility(View.GONE);
                    iv_top_function_three.setVisibility(View.GONE);
                    iv_top_function_four.setVisibility(View.GONE);
                } else {
                    iv_right_img.setVisibility(View.GONE);
                    iv_right_img_am_view.setVisibility(View.GONE);
                    // Runs on every scroll event while the grid is off screen, reloading the
                    // pinned images and click listeners each time.
                    initTopFunctionList(functionList);
                }
            }
        });
    }

    /**
     * Fills the pinned header icons from the same spread-service list. A null list hides all four.
     * A shorter list fills only the first slots, e.g. two services show slots 0 and 1 and leave
     * slots 2 and 3 as they were.
     */
    private void initTopFunctionList(List<NewHomePageResult.SpreadServiceBean> functionList) {

        if (functionList == null) {
            iv_top_function_one.setVisibility(View.GONE);
            iv_top_function_two.setVisibility(View.GONE);
            iv_top_function_three.setVisibility(View.GONE);
            iv_top_function_four.setVisibility(View.GONE);
            return;
        }

        // 只有四个置顶图标位
        for (int index = 0; index < functionList.size() && index < imgFunctions.length; index++) {
            ImageView imageView = imgFunctions[index];
            NewHomePageResult.SpreadServiceBean functionBean = functionList.get(index);

            imageView.setVisibility(View.VISIBLE);
            com.pelreren.lib3.view.imageloader.loader.ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(functionBean.getCommendUrl())).placeholder(R.drawable.top_function_default).error(R.drawable.top_function_default).dontAnimate().into(imageView);

            // Each listener captures its own functionBean, and it checks isPublic the same way the
            // grid items do.
            imageView.setOnClickListener((v) -> {
                if (!"01".equals(functionBean.getIsPublic())) {
                    showToast("该社区暂未开通该服务");
                    return;
                }
                mServiceContext.jump(new ServiceJumpBean(mContext, functionBean.getFunctionName(), functionBean.getFunctionUrl(), functionBean.getFunctionId(), functionBean.getNeedVerify(), functionBean.getAndroidMinVersion()));
            });
        }
    }

    /**
     * Adds 4 dp on the left and right of every item, so neighbours end up 8 dp apart and the outer
     * edges 4 dp in.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4;

        public SpaceItemDecoration() {
            // Converted from dp to px once, when the decoration is built, rather than on every
            // layout pass.
            dp4 = com.pelreren.lib3.util.DensityUtil.dip2px(mContext, 4);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = dp4;
            outRect.right = dp4;
        }
    }

    /**
     * Fills the five-column property-service grid with a collapse toggle. With more than five
     * services, a "全部" item is inserted at index 4. For example, eight services s0 to s7 become s0
     * to s3, then "全部", then s4 to s7, and only the first five are shown. Tapping "全部" renames it
     * to "收起" and shows all nine; tapping "收起" collapses back.
     */
    private void initPropertyService(List<NewHomePageResult.PropertyServiceBean> functionList) {
        if (functionList == null || functionList.size() < 1) {
            rv_home_list_function.setVisibility(View.GONE);
            mRootView.findViewById(R.id.tv_function_title).setVisibility(View.GONE);
            return;
        }
        rv_home_list_function.setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.tv_function_title).setVisibility(View.VISIBLE);

        HomePropertyServiceAdapter homeListFunctionAdapter = new HomePropertyServiceAdapter(getContext(), R.layout.item_home_property_service);
        // Five or fewer services are shown in full, and neither ll_custom nor the list is touched.
        if (functionList.size() > 5) {
            NewHomePageResult.PropertyServiceBean bean = new NewHomePageResult.PropertyServiceBean();
            bean.setFunctionName("全部");
            ll_custom.setVisibility(View.GONE);
            // A list rendered before, for example the cached result object, already holds the
            // toggle at index 4, so it is reset to "全部" instead of being inserted a second time.
            String toggleName = functionList.get(4).getFunctionName();
            if ("全部".equals(toggleName) || "收起".equals(toggleName)) {
                functionList.get(4).setFunctionName("全部");
            } else {
                // This inserts into the caller's list, which is the same object as
                // propertyServiceList, so the toggle item becomes part of that field.
                functionList.add(4, bean);
            }
            // subList is a view backed by functionList, so renaming the toggle item also shows up
            // in the collapsed list.
            homeListFunctionAdapter.setNewData(functionList.subList(0, 5));
        } else {
            homeListFunctionAdapter.setNewData(functionList);
        }
        homeListFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewHomePageResult.PropertyServiceBean item = (NewHomePageResult.PropertyServiceBean) adapter.getData().get(position);
                // A "全部服务" item opens the all-services screen with type 1 instead of jumping.
                if ("全部服务".equals(item.getFunctionName())) {
                    Intent intent = new Intent(mContext, AllServiceActivity.class);
                    intent.putExtra(AllServiceActivity.TYPE_EXTRA_DATA, 1);
                    mContext.startActivity(intent);
                } else if ("全部".equals(item.getFunctionName())) {
                    // The bean at index 4 is renamed in place, so the same object works as the
                    // expand or collapse control in both states, and ll_custom is shown only while
                    // expanded.
                    functionList.get(4).setFunctionName("收起");
                    ll_custom.setVisibility(View.VISIBLE);
                    homeListFunctionAdapter.setNewData(functionList);
                } else if ("收起".equals(item.getFunctionName())) {
                    functionList.get(4).setFunctionName("全部");
                    ll_custom.setVisibility(View.GONE);
                    homeListFunctionAdapter.setNewData(functionList.subList(0, 5));
                } else {
                    // This is the only jump here that also passes the function code.
                    mServiceContext.jump(new ServiceJumpBean(mContext, item.getFunctionName(), item.getFunctionUrl(), item.getFunctionId(), item.getNeedVerify(), item.getAndroidMinVersion(), item.getFunctionCode()));
                }
            }
        });

        rv_home_list_function.setAdapter(homeListFunctionAdapter);
    }

    /**
     * 邻里服务
     */
    private void initServiceRecommend(List<NewHomePageResult.LifeServiceBean> lifeServiceList){
        // Hides the whole recommend block when the list is null or empty.
        if (lifeServiceList == null || lifeServiceList.size() <= 0){
            mRootView.findViewById(R.id.rl_recommend).setVisibility(View.GONE);
            return;
        }
        mRootView.findViewById(R.id.rl_recommend).setVisibility(View.VISIBLE);
        ServiceRecommentAdapter recommentAdapter = new ServiceRecommentAdapter(R.layout.item_recommend_service);
        // More than nine items shows the first nine, three full rows of the three-column grid,
        // plus the more button. For example, twelve items show nine, and expanding shows all
        // twelve.
        if (lifeServiceList.size() > 9){
            recommentAdapter.setNewData(lifeServiceList.subList(0,9));
            tv_recommend_more.setText("更多");
            tv_recommend_more.setVisibility(View.VISIBLE);
        }else {
            recommentAdapter.setNewData(lifeServiceList);
            tv_recommend_more.setVisibility(View.GONE);
        }

        rv_service_recommend.setLayoutManager(new GridLayoutManager(mContext,3,LinearLayoutManager.VERTICAL,false));
        rv_service_recommend.setAdapter(recommentAdapter);
        recommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewHomePageResult.LifeServiceBean serviceBean = (NewHomePageResult.LifeServiceBean) adapter.getData().get(position);
                mServiceContext.jump(new ServiceJumpBean(mContext, serviceBean.getFunctionName(), serviceBean.getFunctionUrl(), serviceBean.getFunctionId(), serviceBean.getNeedVerify(), serviceBean.getAndroidMinVersion()));
                String functionCode = serviceBean.getFunctionCode();
                // The event is picked by matching the function code against a fixed set of codes;
                // any other code passes null as the event.
                addBuryPoint(("LS177".equals(functionCode) ? EventEnum.EV_XJ_JYHS : "LS80".equals(functionCode) ? EventEnum.EV_XJ_JPPP : "LS172".equals(functionCode) ? EventEnum.EV_XJ_JJMSG : "LS161".equals(functionCode) ? EventEnum.EV_XJ_HLL :  "LS160".equals(functionCode) ? EventEnum.EV_XJ_PAHYS : "LS122".equals(functionCode) ? EventEnum.EV_XJ_DZLPK : "LS13".equals(functionCode) ? EventEnum.EV_XJ_XJJZ : "LS120".equals(functionCode) ? EventEnum.EV_XJ_HJDWQ : "LS166".equals(functionCode) ? EventEnum.EV_XJ_ZHFP :null),"","");
            }
        });
        tv_recommend_more.setOnClickListener((v)->{
            // The button's own text holds the expand state, so the toggle depends on those exact
            // labels.
            if ("更多".equals(tv_recommend_more.getText().toString())) {
                tv_recommend_more.setText("收起");
                recommentAdapter.setNewData(lifeServiceList);
            }else {
                tv_recommend_more.setText("更多");
                recommentAdapter.setNewData(lifeServiceList.subList(0, 9));
            }
        });
    }

    private void toIsBelaud(NewHomePageResult.QuestionBean itemResult) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("status", "true".equals(itemResult.getIsWonder()) ? "01" : "00");
        map.put("type", "12");//类型为：12
        map.put("topicId", itemResult.getQuestionId());
        HttpClient.post("ghome/topic/topicBelaud.do", map, new SimpleHttpListener<IsBelaudeResult>() {
            @Override
            public void onSucceed(IsBelaudeResult result) {
                dismissLoading();
                if (result.getCode() == 10000) {
                    if ("true".equals(itemResult.getIsWonder())) {
                        if (TextUtils.isEmpty(itemResult.getWonderCount())) {
                            itemResult.setWonderCount("1");
                        } else {
                            itemResult.setWonderCount("" + (Integer.parseInt(itemResult.getWonderCount()) + 1));
                        }
                    } else {
                        itemResult.setWonderCount("" + (Integer.parseInt(itemResult.getWonderCount()) - 1));
                    }
                    itemResult.setIsWonder("true".equals(itemResult.getIsWonder()) ? "false" : "true");
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(IsBelaudeResult result) {
                dismissLoading();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Uploads ladder-control logs kept under the key of main house code, mobile and
     * "LadderControlLog". An empty stored value skips the request entirely.
     */
    private void upLoadLadderLog() {
        if (TextUtils.isEmpty(SPUtil.getString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog"))) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        map.put("mobileOs", "01");
        String[] deviceBrandModel = PushNotificationManager.initDeviceInfo();
        // Only a three-part device array is sent, joined in reverse with "|", e.g. [a, b, c]
        // becomes "c|b|a".
        if (deviceBrandModel != null && deviceBrandModel.length == 3) {
            map.put("mobileVersion", deviceBrandModel[2] + "|" + deviceBrandModel[1] + "|" + deviceBrandModel[0]);
        }
        // The stored string is parsed into model objects before the request is sent.
        map.put("logList", getLadderControlLog());
        HttpClient.post(LadderConfig.ADD_LADDER_DATA_LOG, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                // The stored logs are cleared only on code 10000, so failed or rejected uploads
                // are sent again with the next page request.
                if (result.getCode() == 10000) {
                    SPUtil.putString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog", "");
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
            }
        });
    }

    /**
     * An empty stored value returns an empty list; otherwise StringUtil.stringToModelList parses
     * it into LadderControlLogModel items.
     */
    private List<LadderControlLogModel> getLadderControlLog() {
        List<LadderControlLogModel> list = new ArrayList<>();
        String value = SPUtil.getString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog");
        if (!TextUtils.isEmpty(value)) {
            list = StringUtil.stringToModelList(value, LadderControlLogModel.class);
        }
        return list;
    }

    /**
     * Fills the vertical prize list; tapping any prize, whatever its position, opens the
     * fee-payment home screen.
     */
    private void initLotteryDraw(List<NewHomePageResult.PrizeBean> mPrizeList) {
        if (mPrizeList == null || mPrizeList.size() <= 0) {
            rv_lottery_draw.setVisibility(GONE);
            return;
        }
        rv_lottery_draw.setVisibility(VISIBLE);
        LotteryDrawAdapter mLotteryDrawAdapter = new LotteryDrawAdapter(getContext(), R.layout.item_lottery_layout, mPrizeList);
        rv_lottery_draw.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLotteryDrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, PayfeesHomeActivity.class));
                addBuryPoint(EventEnum.EV_XJ_JFHD,"","");
            }
        });
        rv_lottery_draw.setAdapter(mLotteryDrawAdapter);
    }

    /**
     * 缓存首页数据
     */
    private void cacheForHomeData(NewHomePageResult mHomePageResult2) {
        // Stored on the application instance, so it lasts beyond this view and getDataFromCache
        // can render it on the next load.
        SelletorApplication.Instance().setHomePageResultCache(mHomePageResult2);
    }

    private void changeCommunicatyAsk(String id) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("lastId", id);
        HttpClient.post(MainConfig.CHANGE_COMMUNICATA_URL, map, new SimpleHttpListener<ComunicatyAskResult>() {
            @Override
            public void onSucceed(ComunicatyAskResult result) {
                dismissLoading();
                NewHomePageResult.QuestionBean questionResult = new NewHomePageResult.QuestionBean();
                questionResult.setAnswerCount(result.getResult().getAnswerCount());
                questionResult.setContent(result.getResult().getContent());
                questionResult.setCreateDate(result.getResult().getCreateDate());
                questionResult.setQuestionId(result.getResult().getQuestionId());
                questionResult.setHeadImgUrl(result.getResult().getHeadImgUrl());
                questionResult.setUserName(result.getResult().getUserName());
                questionResult.setUserId(result.getResult().getUserId());
                questionResult.setWonderCount(result.getResult().getWonderCount());
            }

            @Override
            public void onFailed(ComunicatyAskResult result) {
                dismissLoading();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Maps the codes "01" to "08" to their labels. null or any other value gives an empty string,
     * and the equals calls on literals accept null.
     */
    private String getAnnoTypeString(String type) {
        if ("01".equals(type)) {
            return "一般";
        } else if ("02".equals(type)) {
            return "重要";
        } else if ("03".equals(type)) {
            return "紧急";
        } else if ("04".equals(type)) {
            return "重要通知";
        } else if ("05".equals(type)) {
            return "紧急通知";
        } else if ("06".equals(type)) {
            return "社区活动";
        } else if ("07".equals(type)) {
            return "社区宣传";
        } else if ("08".equals(type)) {
            return "温馨提示";
        } else {
            return "";
        }
    }

    /**
     * Pull-to-refresh requests the page, user info and a new garbage tip again. The survey and
     * questionnaire checks do not run again here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDataFromNet();
        initUserInfo();
        getGarbageItem();
        // The cast requires a MainActivity host; the null check only covers a null context.
        MainActivity activity = (MainActivity) mContext;
        if (activity != null) {
            activity.loadBlueOpenKey();
        }
    }

    /**
     * Applies the unread-message count. The icon swap happens only while slot one is hidden, which
     * is when the grid area is showing; otherwise the pinned icons keep the header. The animation
     * starts looping when unread messages exist and is not already running, and is only hidden
     * when the count drops to zero.
     */
    public void doMark(GetMyPageMarkResult result) {
        if (result == null) {
            return;
        }
        // The count is read only for code 10000 with both a result and an unread-count object, so
        // any other response leaves unreadMsgCount unchanged.
        if (result.getCode() == 10000 && result.getResult() != null && result.getResult().getUnReadMsgCount() != null) {
            unreadMsgCount = result.getResult().getUnReadMsgCount().getContent();
            if (unreadMsgCount > 0) {
                if (iv_top_function_one.getVisibility() == View.GONE) {
                    iv_right_img_am_view.setVisibility(View.VISIBLE);
                    iv_right_img.setVisibility(View.GONE);
                }
                if (!iv_right_img_am_view.isAnimating()) {
                    iv_right_img_am_view.playAnimation();
                    iv_right_img_am_view.loop(true);
                }
            } else {
                if (iv_top_function_one.getVisibility() == View.GONE) {
                    iv_right_img_am_view.setVisibility(View.GONE);
                    iv_right_img.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Requests fresh user info on refresh; a failure shows the server's description as a toast.
     */
    public void initUserInfo() {
        HttpClient.post(MainConfig.GET_USER_INFO_URL, new SimpleHttpListener<GetUserInfoResult>() {

            @Override
            public void onSucceed(GetUserInfoResult result) {
                initGetUserInfoResult(result);
            }

            @Override
            public void onFailed(GetUserInfoResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void initGetUserInfoResult(GetUserInfoResult result) {
        // For code 10000 the shared user info is updated unless the user is browsing, in which
        // case the description is only logged. Other codes are ignored without a message.
        if (result.getCode() == 10000) {
            if (!SelletorApplication.Instance().getUserInfo().isBrowsed()) {
                SelletorApplication.Instance().getUserInfo().setInfo(result.getResult());
            } else {
                LogUtil.e("刷新个人信息失败:" + result.getDesc());
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this instance. Message
     * 0 opens the monthly survey and message 1 opens the questionnaires, both queued from the
     * network callbacks.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Activity activity;
            // The first activity on Activitystack is preferred, with the application's current
            // activity as the fallback.
            if (Activitystack.getFirstActivity() != null) {
                activity = Activitystack.getFirstActivity();
            } else {
                activity = SelletorApplication.Instance().getCurrentActivity();
            }
            // With no activity, or the app in the background, the message is dropped and not
            // queued again.
            if (activity == null || !Util.appOnForeground(mContext)) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Without a keeper from the page data, no survey dialog is shown.
                    if (myKeeper == null) {
                        return;
                    }
                    MonthlySurveyDialogFragment monthlySurveyDialogFragment = MonthlySurveyDialogFragment.newInstance(myKeeper);
                    if (activity instanceof AppCompatActivity) {
                        monthlySurveyDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "MonthlySurveyDialogFragment");
                    }
                    break;
                case 1:
                    // One dialog per questionnaire, all under the same tag, each told whether the
                    // monthly survey is also showing.
                    for (int i = 0; i < questionnaireList.size(); i++) {
                        if (activity instanceof AppCompatActivity) {
                            QuestionnaireDialogFragment questionnaireDialogFragment = QuestionnaireDialogFragment.newInstance(questionnaireList.get(i), isShowMonthlySurveyDialog);
                            questionnaireDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "QuestionnaireDialogFragment");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Removes pending survey and questionnaire messages, so none of those dialogs opens after the
     * host has left.
     */
    public void dismissHandler() {
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    @Override
    public void initData() {
    }

    public void addBuryPoint(EventEnum type, String ext2Name, String ext2Value) {
    }

}
