package com.pelreren.client3.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.extensions.BaseResult;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.EventEnum;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.laddercontrol.model.LadderConfig;
import com.pelreren.client3.laddercontrol.model.LadderControlLogModel;
import com.pelreren.client3.main.adapter.home.HomeItemDecoration;
import com.pelreren.client3.main.adapter.home.HomeLayoutManager;
import com.pelreren.client3.main.adapter.home.MainHomeAdapter;
import com.pelreren.client3.main.adapter.home.MainHomeData;
import com.pelreren.client3.main.adapter.home.dialog.HomeAdDialog;
import com.pelreren.client3.main.adapter.home.view.MainHomeFragmentView;
import com.pelreren.client3.main.event.SmartHomePageRefreshEvent;
import com.pelreren.client3.main.model.GetMyPageMarkResult;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.QuestionnaireResult;
import com.pelreren.client3.main.model.home.HomePageModel;
import com.pelreren.client3.main.model.home.UserAdModel;
import com.pelreren.client3.main.model.marketing.MarketingModel;
import com.pelreren.client3.main.util.BadgeHelper;
import com.pelreren.client3.message.rongim.MessageCenterActivity;
import com.pelreren.client3.monthlysurvey.MonthlySurveyDialogFragment;
import com.pelreren.client3.monthlysurvey.model.IsEvaluateResult;
import com.pelreren.client3.monthlysurvey.model.SurveyConfig;
import com.pelreren.client3.myhousekeeper.model.IsEvaluateParamBean;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.push.PushNotificationManager;
import com.pelreren.client3.report.ReportOrderActivity;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.client3.util.DataCacheHelper;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.MainEvent;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页view
 */
public class MainHomeFragment extends MainBaseView implements OnRefreshListener {
    private TextView tv_select_project;
    private SmartRefreshLayout refreshLayout;
    private TextView tvMsgCount;
    private final ArrayList<MainHomeData> homeDataList = new ArrayList<>();
    private MainHomeAdapter mainHomeAdapter;
    private List<View> topFunctionViewList;
    private List<View> keeperViewList;
    private List<View> serviceViewList;
    private List<View> noticeViewList;
    private List<View> prizeViewList;
    private List<View> prePayH5ViewList;
    private List<View> headViewList;
    private List<View> verticalServiceViewList;
    private boolean isShowMonthlySurveyDialog = false;
    private final List<QuestionnaireResult.Questionnaire> questionnaireList = new ArrayList<>();
    private int unreadMsgCount = 0;
    /**
     * Static, so the value is shared by every instance and passed to the adapter each time the
     * page is generated.
     */
    public static boolean isShowTip = true;
    private ImageView iv_right_img;
    private boolean topFunctionVisible = false;
    /**
     * These flags keep realInitView and realInitData to a single run each.
     */
    private boolean initViewCall = false;
    private boolean initDataCall = false;
    private boolean shouldRefreshHomeData = true;
    private ConstraintLayout cl_wait;
    private TextView tv_wait;
    private ImageView img_fold;
    private Group gp_question;//问卷部分
    private TextView tv_question;//问卷部分
    private NewHomePageResult.Keeper myKeeper;//管家信息

    //报事 折叠
    private final Runnable foldWaitRun = this::foldWait;
    private final Runnable openWaitRun = this::openWait;

    /**
     * Returns false so it runs once. SHKit starts 7000 ms after the first idle, and only for users
     * who have used smart home. This uses its own Handler, so onDestroy does not cancel it.
     */
    private final MessageQueue.IdleHandler smartHomeInitHandler = () -> {
        if (DataCacheHelper.usedSmartHome(mContext)) {
            Handler handle = new Handler(Looper.getMainLooper());
            handle.postDelayed(SelletorApplication::initSHKit, 7000);
        }
        return false;
    };

    private void postRequestData() {
        Looper.myQueue().addIdleHandler(requestHandler);
    }

    /**
     * Runs once on the first idle after it is queued, because returning false drops it. When
     * shouldRefreshHomeData is false, it skips only this network refresh and then resets the flag
     * to true, so the next queued refresh goes ahead. The monthly survey check runs in both cases.
     */
    private final MessageQueue.IdleHandler requestHandler = () -> {
        if (!shouldRefreshHomeData) {
            shouldRefreshHomeData = true;
        } else {
            getDataFromNet();//刷新数据
        }
        isShowMonthlySurvey();
        return false;
    };

    /**
     * Acts only while some activity is known and the app is in the foreground; otherwise the
     * message is dropped and not retried. Message 0 opens the monthly survey, and message 1 shows
     * or hides the questionnaire marquee.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Falls back to the application's current activity when the activity stack returns
            // null.
            Activity firstActivity = Activitystack.getFirstActivity() != null ? Activitystack.getFirstActivity() : SelletorApplication.Instance().getCurrentActivity();
            if (firstActivity != null && Util.appOnForeground(mContext)) {
                switch (msg.what) {
                    case 0:
                        //弹出月调查
                        if (myKeeper == null) {
                            return;
                        }
                        MonthlySurveyDialogFragment fragment = MonthlySurveyDialogFragment.newInstance(myKeeper);
                        // The dialog is skipped when the activity is not an AppCompatActivity,
                        // because it needs a support FragmentManager.
                        if (firstActivity instanceof AppCompatActivity) {
                            fragment.show(((AppCompatActivity) firstActivity).getSupportFragmentManager(), "MonthlySurveyDialogFragment");
                        }
                        break;
                    case 1:
                        //弹出问卷调查
                        if (questionnaireList.size() != 0) {
                            gp_question.setVisibility(View.VISIBLE);
                            tv_question.setText(questionnaireList.get(0).getName());
                            tv_question.setEllipsize(TextUtils.TruncateAt.MARQUEE);//用跑马灯效果
                            // A marquee only scrolls while its view holds focus. Focus is
                            // requested 1000 ms later, after the text has been set.
                            tv_question.postDelayed(() -> tv_question.requestFocus(), 1000);//延时获取焦点以启动跑马灯
                        } else {
                            gp_question.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Only channel "01" entries can open the ad dialog, and only "03" entries are cached as
     * open-door ads; other channels are ignored. The cache is overwritten even when no "03" entry
     * arrives.
     */
    private final MessageQueue.IdleHandler userAdIdleHandler = () -> {
        HttpClient.post(MainConfig.GET_USER_AD_INFO, new HashMap<>(), new SimpleHttpListener<BaseResult<List<UserAdModel>>>() {
                    @Override
                    public void onSucceed(BaseResult<List<UserAdModel>> result) {
                        List<UserAdModel> list = result.getResult();
                        if (list != null) {
                            ArrayList<UserAdModel> doorList = new ArrayList<>();
                            List<UserAdModel> userList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                UserAdModel model = list.get(i);
                                if ("01".equals(model.getTaskChannel())) {
                                    //处理精准
                                    doorList.add(model);
                                } else if ("03".equals(model.getTaskChannel())) {
                                    //处理开门
                                    userList.add(model);
                                }
                            }
                            //缓存数据
                            SelletorApplication.Instance().cacheOpenDoorAd(userList);
                            //选取精准广告弹一次
                            //处理广告显示
                            if (doorList.size() != 0) {
                                HomeAdDialog dialog = HomeAdDialog.getInstance(doorList);
                                dialog.setDismissListener(() -> {
                                    if (dialog.getShowSelect()) {
                                        //保存到本地
                                        HomeAdDialog.setAdNoRemind((BaseCoroutineActivity) mContext, doorList.get(0).getTaskId());
                                    }
                                });
                                dialog.show(((BaseCoroutineActivity) mContext).getSupportFragmentManager(), "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(BaseResult<List<UserAdModel>> result) {
                    }
                })
        ;
        return false;
    };

    /**
     * Uploads 2000 ms after the first idle. The result is ignored either way, and no retry is
     * made.
     */
    private final MessageQueue.IdleHandler loginLogIdleHandler = () -> {
        handler.postDelayed(() -> {
            //日志上传
            final Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("mobileOs", "01");
            HttpClient.post(MainConfig.POST_LOGIN_LOG_URL, stringObjectMap, new SimpleHttpListener<BaseResultModel>() {

                @Override
                public void onFailed(BaseResultModel result) {//登录日志上传失败
                }

                @Override
                public void onSucceed(BaseResultModel result) {//登录日志上传成功
                }
            });
        }, 2000);

        return false;
    };


    public static void addBuryPoint(EventEnum eventEnum, String codeName, String remark) {
    }

    public static void sendRefreshEvent() {//发送首页刷新数据event
        EventBus.getDefault().post(new SmartHomePageRefreshEvent());
    }

    public MainHomeFragment(Context context) {
        super(context);
    }

    public void setShouldRefreshHomeData(boolean shouldRefreshHomeData) {
        this.shouldRefreshHomeData = shouldRefreshHomeData;
    }

    /**
     * Must be called before realInitView, because MainHomeAdapter takes these lists when it is
     * constructed. Any null list is passed on to the adapter as is. aloneH5ViewList is stored as
     * headViewList.
     */
    public void setPreLoadView(@Nullable List<View> topFunctionViewList, @Nullable List<View> keeperViewList,
                               @Nullable List<View> serviceViewList, @Nullable List<View> noticeViewList,
                               @Nullable List<View> prizeViewList, @Nullable List<View> prePayH5ViewList, @Nullable List<View> aloneH5ViewList, @Nullable List<View> verticalServiceViewList) {
        this.topFunctionViewList = topFunctionViewList;
        this.keeperViewList = keeperViewList;
        this.serviceViewList = serviceViewList;
        this.noticeViewList = noticeViewList;
        this.prizeViewList = prizeViewList;
        this.prePayH5ViewList = prePayH5ViewList;
        this.headViewList = aloneH5ViewList;
        this.verticalServiceViewList = verticalServiceViewList;
    }

    @Override
    public View initView() {
        return mRootView;
    }

    /**
     * Runs at most once. The root view is generated only when none has been set yet.
     */
    public void realInitView() {
        if (initViewCall) return;
        initViewCall = true;
        if (mRootView == null) {
            mRootView = MainHomeFragmentView.generate(mContext);
            setRootView(mRootView);
        }
        refreshLayout = mRootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        iv_right_img = mRootView.findViewById(R.id.iv_right_img);
        tvMsgCount = mRootView.findViewById(R.id.tv_msg_count);
        cl_wait = (ConstraintLayout) mRootView.findViewById(R.id.cl_wait);
        tv_wait = (TextView) mRootView.findViewById(R.id.tv_wait);
        img_fold = (ImageView) mRootView.findViewById(R.id.img_fold);
        gp_question = mRootView.findViewById(R.id.gp_question);
        tv_question = mRootView.findViewById(R.id.tv_question);
        tv_question.setOnClickListener((v) -> {//点击跳转
            if (questionnaireList.size() != 0) {
                PelreRenH5Activity.startH5Activity(mContext, String.format(MainConfig.URL_QUESTIONNAIRE_PAGE, questionnaireList.get(0).getId()));
            }
        });
        tv_select_project = (TextView) mRootView.findViewById(R.id.tv_select_project);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_select_project.getLayoutParams();
        // Pushes the title below the status bar.
        layoutParams.topMargin = SelletorApplication.Instance().getStatusBarHeight();
        RecyclerView rv_home_container = (RecyclerView) mRootView.findViewById(R.id.rv_home_container);
        // The unread badge in the title bar shows only while the top function area is visible.
        // Counts of 100 or more display as "99+"; for example, 150 shows "99+".
        mainHomeAdapter = new MainHomeAdapter(getContext(), homeDataList, topFunctionViewList, keeperViewList, serviceViewList, noticeViewList, prizeViewList, prePayH5ViewList, headViewList, verticalServiceViewList, topFunctionVisible -> {
            if (topFunctionVisible != this.topFunctionVisible) {
                this.topFunctionVisible = topFunctionVisible;
                if (topFunctionVisible) {
                    // Uses the last count stored by doMark, so a count received while hidden
                    // appears once the area becomes visible again.
                    tvMsgCount.setVisibility(unreadMsgCount > 0 ? View.VISIBLE : View.GONE);
                    if (unreadMsgCount > 0) {
                        tvMsgCount.setText(unreadMsgCount < 100 ? String.valueOf(unreadMsgCount) : "99+");
                    }
                } else {
                    tvMsgCount.setVisibility(View.GONE);
                }
            }
        });
        HomeLayoutManager layoutManager = new HomeLayoutManager(getContext(), homeDataList);
        rv_home_container.addItemDecoration(new HomeItemDecoration(getContext()));
        rv_home_container.setHasFixedSize(true);
        rv_home_container.setLayoutManager(layoutManager);
        rv_home_container.setItemViewCacheSize(10);//默认缓存2，
        rv_home_container.setAdapter(mainHomeAdapter);
        rv_home_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling folds the pending-report banner. Reaching idle does not reopen
                // it.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    doFoldWait();
                }
            }
        });
        LoginLog();
    }

    /**
     * Runs at most once and must follow realInitView, since it uses tv_select_project,
     * refreshLayout, cl_wait and mainHomeAdapter, which are only assigned there.
     */
    public void realInitData() {
        if (initDataCall) return;
        initDataCall = true;
        //显示当前项目
        tv_select_project.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());
        initListener();
        getDataFromCache();
        getUserAd();
    }

    /**
     * Removing before adding keeps repeated calls from queuing the same idle handler twice.
     */
    private void LoginLog() {
        Looper.myQueue().removeIdleHandler(loginLogIdleHandler);
        Looper.myQueue().addIdleHandler(loginLogIdleHandler);
    }

    public View getView() {
        return mRootView;
    }

    public void initProject() {
        if (tv_select_project != null) {
            tv_select_project.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());
        }
    }

    /**
     * 判断是否月调查
     */
    private void isShowMonthlySurvey() {
        // Browsed or tourist users, and users lacking a main project or house code, get neither
        // the survey nor the questionnaire.
        if (SelletorApplication.Instance().getUserInfo().isBrowsed() || SelletorApplication.Instance().getUserInfo().isTourist()) {
            return;
        }
        if (TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getMainProjectCode()) || TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getMainHouseCode())) {
            return;
        }
        IsEvaluateParamBean isEvaluateParamBean = new IsEvaluateParamBean(SelletorApplication.Instance().getUserInfo().getMainProjectCode(), SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        ((MainActivity) mContext).doPost(SurveyConfig.POST_IS_EVALUATE, isEvaluateParamBean, false, IsEvaluateResult.class, new NewHttpListener<IsEvaluateResult>(IsEvaluateResult.class) {
                    @Override
                    public void onSucceed(IsEvaluateResult object) {
                        isShowMonthlySurveyDialog = false;
                        // The dialog appears only when the response has both hasEvaluated and
                        // hasProjectRight set to true.
                        if (object.getResult() != null && object.getResult().isHasEvaluated() && object.getResult().isHasProjectRight()) {
                            //展示弹框
                            isShowMonthlySurveyDialog = true;
                            handler.sendEmptyMessageDelayed(0, 300);
                        }
                        // The questionnaire list is fetched whatever the survey outcome, including
                        // on failure.
                        getQuestionnaireList();
                    }

                    @Override
                    public void onFailed(IsEvaluateResult object) {
                        getQuestionnaireList();
                    }
                }
        );
    }

    /**
     * 查询问卷列表
     */
    private void getQuestionnaireList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        params.put("relationType", SelletorApplication.Instance().getUserInfo().getMainRelationType());
        HttpClient.post(MainConfig.POST_QUERY_QUESTIONNAIRE_LIST_URL, params, new SimpleHttpListener<QuestionnaireResult>() {
            @Override
            public void onSucceed(QuestionnaireResult result) {
                // The list is cleared before the result is checked. Message 1 is only sent when a
                // result list arrives, so a null result leaves the marquee group as it was.
                questionnaireList.clear();
                if (result != null && result.getResult() != null) {
                    questionnaireList.addAll(result.getResult());
                    handler.sendEmptyMessageDelayed(1, 200);
                }
            }

            @Override
            public void onFailed(QuestionnaireResult result) {
                questionnaireList.clear();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void getHouseMarketingData() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(MainConfig.URL_HOME_HOUSE_MARKETING, params, new SimpleHttpListener<MarketingModel>() {
            @Override
            public void onSucceed(MarketingModel model) {
                DataCacheHelper.cacheHomeMarketingData(model.getResult());
                mainHomeAdapter.setMarketingData(model.getResult());
            }

            @Override
            public void onFailed(MarketingModel result) {
            }
        });
    }

    /**
     * With a cached page, the page is drawn at once and the network refresh waits for the first
     * idle moment. Without a cache, autoRefresh fires onRefresh, which loads from the network. The
     * survey check is then called directly, because requestHandler is not queued on this path.
     */
    private void getDataFromCache() {
        //获取首页缓存数据
        NewHomePageResult cache = SelletorApplication.Instance().getHomePageResultCache();
        if (cache != null) {
            showView(cache);
            postRequestData();
        } else {
            refreshLayout.autoRefresh();
            isShowMonthlySurvey();
        }
        MarketingModel.Result marketingResult = DataCacheHelper.getHomeMarketingCacheData();
        if (marketingResult != null) {
            mainHomeAdapter.setMarketingData(marketingResult);
        }
    }

    public void requestRefresh() {
        getDataFromNet();
        tv_select_project.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());
    }

    private void getDataFromNet() {
        // Dequeues a pending deferred refresh so the cached-data path does not send a second home
        // request. This also drops the survey check that requestHandler would have run.
        Looper.myQueue().removeIdleHandler(requestHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());//项目 code
        // Browsed users send empty building and house codes, so the page is built for the project
        // alone.
        if (SelletorApplication.Instance().getUserInfo().isBrowsed()) {
            params.put("buildingCode", "");//楼栋code
            params.put("houseCode", "");//住户 code
        } else {
            params.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());//楼栋code
            params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());//住户 code
        }
        HttpClient.post(MainConfig.QUERY_HOME_PAGE, params, new SimpleHttpListener<BaseResult<HomePageModel>>() {
            @Override
            public void onSucceed(BaseResult<HomePageModel> result) {
                // 10000 is treated as success. On any other code the current view and cache stay
                // untouched, and only a toast is shown.
                if (result.getCode() == 10000) {
                    NewHomePageResult.NewHomePageInfo homePageInfo = result.getResult().toHomeInfo();
                    NewHomePageResult newHomePageResult = new NewHomePageResult();
                    newHomePageResult.setResult(homePageInfo);
                    newHomePageResult.setCode(result.getCode());
                    newHomePageResult.setDesc(result.getDesc());

                    showView(newHomePageResult);
                    cacheForHomeData(newHomePageResult);
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
                // The refresh indicator is finished on every outcome, so pull-to-refresh cannot
                // stay spinning.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(BaseResult<HomePageModel> result) {
                refreshLayout.finishRefresh();
                showToast(result.getDesc(), result.getCode());
            }
        });
        //获取营销数据
        getHouseMarketingData();

        //梯控日志上传
        upLoadLadderLog();
    }

    //控制报事处理中提示是否显示
    private void setWaitVisible(int waitNumber) {
        if (waitNumber > 0) {
            cl_wait.setVisibility(View.VISIBLE);
            tv_wait.setText("您有" + waitNumber + "条报事正在处理中");
        } else {
            cl_wait.setVisibility(View.GONE);
        }
    }

    /**
     * A pending run is dropped first so that rapid scroll events queue only one fold. Nothing
     * happens while the banner is hidden.
     */
    private void doFoldWait() {
        handler.removeCallbacks(foldWaitRun);
        if (cl_wait.getVisibility() == View.VISIBLE) {
            handler.post(foldWaitRun);
        }
    }

    private void doOpenWait() {
        handler.removeCallbacks(openWaitRun);
        if (cl_wait.getVisibility() == View.VISIBLE) {
            handler.post(openWaitRun);
        }
    }

    private void foldWait() {
        cl_wait.animate().cancel();
        tv_wait.animate().cancel();
        img_fold.animate().cancel();
        // Slides the banner right, leaving a 38 dp strip visible. For example, a 300 px wide
        // banner at density 3 moves 300 - 114 = 186 px.
        cl_wait.animate().translationX(cl_wait.getWidth() - DisplayUtil.dip2px(getContext(), 38)).start();
        tv_wait.animate().alpha(0).start();
        img_fold.animate().alpha(1).start();
    }

    private void openWait() {
        cl_wait.animate().cancel();
        tv_wait.animate().cancel();
        img_fold.animate().cancel();
        cl_wait.animate().translationX(0).start();
        tv_wait.animate().alpha(1).start();
        img_fold.animate().alpha(0).start();
    }

    private void initListener() {
        cl_wait.setOnClickListener((v) -> {
            // A non-zero translation means the banner is folded, so the first tap only opens it. A
            // tap on the open banner goes to the report list at position 2 and folds it again.
            if (cl_wait.getTranslationX() != 0) {
                doOpenWait();
            } else {
                ReportOrderActivity.startWithPosition(getContext(), 2);
                doFoldWait();
            }
        });
        tv_select_project.setOnClickListener((v) -> {
            // Navigation happens only when checkTourist returns true.
            if (!checkTourist()) return;

            Intent intent = new Intent(mContext, MyHouseNewActivity.class);
            mContext.startActivity(intent);
        });
        iv_right_img.setOnClickListener((v) -> {
            if (!checkTourist()) return;
            MessageCenterActivity.actionStart((Activity) mContext);
        });
        //空闲时延时初始化智能家居
        Looper.myQueue().addIdleHandler(smartHomeInitHandler);
    }

    private void showView(NewHomePageResult result) {
        if (result != null && result.getResult() != null) {
            //显示待办事项信息
            setWaitVisible(result.getResult().getWorkorderNumber());
            // Kept for message 0. When no butler comes back, the monthly survey dialog is not
            // shown.
            myKeeper = result.getResult().getMyButler();
            //投诉是否开启
            SelletorApplication.Instance().isComplaintFunction = "01".equals(result.getResult().getComplaintFunction());
            ((MainActivity) mContext).setEstateFunctionValid(mainHomeAdapter.hasEstateFunction(result));
            // Finishing refresh again after submission also stops an autoRefresh that was started
            // by the cache-miss path.
            mainHomeAdapter.submitDataList(mainHomeAdapter.generate(result.getResult(), isShowTip, true), () -> refreshLayout.finishRefresh());
        }
    }

    private void upLoadLadderLog() {
        // The log key is the main house code, then the mobile, then "LadderControlLog". Nothing is
        // sent when it is empty.
        String logStr = SPUtil.getString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog");
        if (TextUtils.isEmpty(logStr)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        params.put("mobileOs", "01");
        String[] mobileAndVersion = PushNotificationManager.initDeviceInfo();
        // Sent only when device info has exactly three parts, joined in reverse order. For
        // example, [a, b, c] becomes "c|b|a".
        if (mobileAndVersion.length == 3) {
            params.put("mobileVersion", mobileAndVersion[2] + "|" + mobileAndVersion[1] + "|" + mobileAndVersion[0]);
        }
        params.put("logList", getLadderControlLog());
        HttpClient.post(LadderConfig.ADD_LADDER_DATA_LOG, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                if (result.getCode() == 10000) {
                    // The stored log is cleared only on code 10000. After a failure it stays and
                    // is sent again on the next refresh.
                    SPUtil.putString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog", "");
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {

            }
        });
    }

    private List<LadderControlLogModel> getLadderControlLog() {
        List<LadderControlLogModel> list = new ArrayList<>();
        // Reads the same key as upLoadLadderLog. An empty string yields an empty list rather than
        // null.
        String logStr = SPUtil.getString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog");
        if (!TextUtils.isEmpty(logStr)) {
            list = StringUtil.stringToModelList(logStr, LadderControlLogModel.class);
        }
        return list;
    }

    /**
     * 缓存首页数据
     */
    private void cacheForHomeData(NewHomePageResult result) {
        //缓存首页返回的数据
        SelletorApplication.Instance().setHomePageResultCache(result);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Besides the home page, a pull also reloads user info and the Bluetooth open key.
        getDataFromNet();
        initUserInfo();
        // Assumes mContext is a MainActivity.
        MainActivity mContext = (MainActivity) this.mContext;
        if (mContext != null) {
            mContext.loadBlueOpenKey();
        }
    }

    public void doMark(GetMyPageMarkResult result) {
        // The badge count changes only for a code 10000 response with a non-null unread count.
        // Otherwise the previous count stays.
        if (result != null && mRootView != null && result.getCode() == 10000 && result.getResult() != null) {
            if (result.getResult().getUnReadMsgCount() != null) {
                unreadMsgCount = result.getResult().getUnReadMsgCount().getContent();
                //设置角标
                BadgeHelper.setBadge(unreadMsgCount);
                if (unreadMsgCount > 0) {
                    tvMsgCount.setVisibility(View.VISIBLE);
                    if (tvMsgCount.getVisibility() == View.VISIBLE) {
                        tvMsgCount.setText(unreadMsgCount < 100 ? String.valueOf(unreadMsgCount) : "99+");
                    }
                } else {
                    tvMsgCount.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe
    public void dealCommunityDelete(CommunicatyEvent communicatyEvent) {
        if ("NeighbourhoodDetailActivity_Delete".equals(communicatyEvent.getMsg())) {
            // A delete triggers a refresh only when the event's position is -1.
            if (communicatyEvent.getPosiont() == -1) {
                getDataFromNet();
            }
        }

        //离开闲置界面时候刷新首页
        if ("LeaveUnusedFragmentRefresh".equals(communicatyEvent.getMsg())) {
            getDataFromNet();
        }
        if ("SendPublicTrendsActivity_Refresh".equals(communicatyEvent.getMsg())) {
            getDataFromNet();
        }
    }

    @Subscribe
    public void handleRefreshEvent(SmartHomePageRefreshEvent event) {
        getDataFromNet();
    }

    @Subscribe
    public void refreshQuickService(MainEvent event) {
        //自定义服务保存后刷新首页
        if ("RefreshQuickService".equals(event.getMsg())) {
            getDataFromNet();
        }
        //切换或解绑房屋后刷新首页
        if ("RefreshByChangeHouse".equals(event.getMsg())) {
            requestRefresh();
        }
    }

    /**
     * 获取登录用户信息
     */
    public void initUserInfo() {
        HttpClient.post(MainConfig.GET_USER_INFO_URL, new SimpleHttpListener<GetUserInfoResult>() {
            @Override
            public void onSucceed(final GetUserInfoResult result) {
                initGetUserInfoResult(result);
            }

            @Override
            public void onFailed(final GetUserInfoResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void initGetUserInfoResult(GetUserInfoResult result) {
        if (result.getCode() == 10000) {
            // Browsed users keep their local info; the fetched info is only logged for them.
            if (!SelletorApplication.Instance().getUserInfo().isBrowsed()) {
                SelletorApplication.Instance().getUserInfo().setInfo(result.getResult());
            } else {
                LogUtil.e("刷新个人信息失败:" + result.getDesc());
            }
        }
    }

    private void getUserAd() {
        // Removing before adding keeps repeated calls from fetching and showing the ad dialog
        // twice.
        Looper.myQueue().removeIdleHandler(userAdIdleHandler);
        Looper.myQueue().addIdleHandler(userAdIdleHandler);
    }

    //奇数条时将数据重复一遍
    public static List<NewHomePageResult.AnnoListBean> makeDataNews(List<NewHomePageResult.AnnoListBean> data) {
        if (data == null || data.size() < 2) {
            return data;
        }
        List<NewHomePageResult.AnnoListBean> infoList = new ArrayList<>();
        //偶数的
        if (data.size() % 2 == 0) {
            return data;
        }
        for (int a = 0; a < 2; a++) {
            for (int i = 0; i < data.size(); i++) {
                infoList.add(data.get(i));
            }
        }
        return infoList;
    }

    /**
     * Clears queued idle work and pending messages so nothing touches views after destruction.
     * removeCallbacksAndMessages(null) also drops the fold and open runnables and the delayed
     * login-log post.
     */
    @Override
    public void onDestroy() {
        Looper.myQueue().removeIdleHandler(smartHomeInitHandler);
        Looper.myQueue().removeIdleHandler(requestHandler);
        Looper.myQueue().removeIdleHandler(loginLogIdleHandler);
        Looper.myQueue().removeIdleHandler(userAdIdleHandler);
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
        if (mainHomeAdapter != null) mainHomeAdapter.onPause();
    }

    /**
     * Prepay info is reloaded on every resume after the first one that has an adapter, and only
     * when there is no verify dialog content.
     */
    private boolean firstTime = true;

    public void onResume() {
        if (mainHomeAdapter != null) {
            mainHomeAdapter.onResume();
            if (!firstTime && UserVerifyUtil.getShowDialogContent(false) == null) {
                PayfeesHomeActivity.getPrepayInfo((BaseCoroutineActivity) mContext, mainHomeAdapter, false);
            }
            firstTime = false;
        }
        // The questionnaire is re-queried only if one was loaded before. Re-requesting focus
        // restarts the marquee.
        if (questionnaireList.size() != 0) {
            getQuestionnaireList();
        }
        tv_question.requestFocus();
    }
}
