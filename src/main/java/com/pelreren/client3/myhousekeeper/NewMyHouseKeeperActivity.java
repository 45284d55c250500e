/*
 * Shows one housekeeper's profile: a header holding the housekeeper's details and a team list,
 * above a paged list of the housekeeper's evaluations. initData reads the grid code and employee
 * id from the launching intent, then requests the detail and the team list. A successful detail
 * response fills the header and fetches the current evaluation page, and that fetch attaches the
 * header to the evaluation adapter. Pull to refresh resets the page to 1 and re-requests
 * everything. Load more fetches the next page. Team members can be rated good or bad once, and a
 * "monthlyEvaluationSuccess" event triggers a full refresh.
 */
package com.pelreren.client3.myhousekeeper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseTransStatusBarActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.ServiceTeamActivity;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.message.rongim.ChatActivity;
import com.pelreren.client3.monthlysurvey.MonthlySurveyActivity;
import com.pelreren.client3.myhousekeeper.adapter.HouseKeeperREvalutonAdapter;
import com.pelreren.client3.myhousekeeper.model.HouseKeeperEvaluationResult;
import com.pelreren.client3.myhousekeeper.model.KeeperTeamListResult;
import com.pelreren.client3.myhousekeeper.model.KeeperTeamModel;
import com.pelreren.client3.myhousekeeper.model.MyHouseKeeperDetailResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.MainEvent;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.util.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMyHouseKeeperActivity extends BaseTransStatusBarActivity implements OnRefreshLoadMoreListener {

    /**
     * Sent as evalResult and compared with each team member's own evaluation type; any other
     * value, null included, means the user has not rated that member yet.
     */
    private static final String PRICE_RESULT_GOOD = "01";
    private static final String PRICE_RESULT_BAD = "02";
    /**
     * Both extras are read back in initData. They are sent as gridCode and employeeId in the
     * detail request, and employeeId also goes to the evaluation request.
     */
    public static void actionStart(Activity activity, String gridCode, String employeeId) {
        Intent intent = new Intent(activity, NewMyHouseKeeperActivity.class);
        intent.putExtra("gridCode", gridCode);
        intent.putExtra("employeeId", employeeId);
        activity.startActivity(intent);
    }

    private View header;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_comment_list;
    private HouseKeeperREvalutonAdapter evalutonAdapter;
    private List<HouseKeeperEvaluationResult.HouseKeeperEvaluation> mDatas;
    /**
     * 1-based evaluation page index. onRefresh resets it to 1 and onLoadMore increments it; a
     * failed request for a page above 1 steps it back.
     */
    private int pageNo = 1;
    private ImageView btn_right;
    private String mGridCode;
    private String mEmployeeId;
    private TextView iv_mark_desc;
    private TagFlowLayout tag_flowlayout;
    private TextView tv_my_keeper_desc;
    /**
     * Null until the first detail response with code 10000 and a non-null result; the click
     * handlers read it when tapped, not when they are set up.
     */
    private MyHouseKeeperDetailResult.MyHouseKeeperDetail mHouseKeeperDetail;
    private LinearLayout empty_view_bg;
    private TextView tv_empty_tip;
    private TextView tv_like_tip;
    private List<String> mServiceAreaData;
    private CheckedTextView ctvEvaluation;
    /**
     * Static and replaced by a new API object on every isWeChatAppInstalled call.
     */
    private static IWXAPI api;
    private ConstraintLayout cl_lick, cl_team;
    private RecyclerView rvTeam;

    /**
     * Binds one team member row, including their good/bad counts and the current user's own rating
     * state for that member.
     */
    private final BaseQuickAdapter<KeeperTeamModel, BaseViewHolder> teamAdapter = new BaseQuickAdapter<KeeperTeamModel, BaseViewHolder>(R.layout.item_keeper_team) {
        @Override
        protected void convert(BaseViewHolder holder, KeeperTeamModel model) {
            // Shows the position name and the employee name separated by "|".
            holder.setText(R.id.tv_name, model.getPositionName() + "|" + model.getEmployeeName());
            // The age label gets the 岁 suffix, and its visibility is tied to whether the age is
            // non-zero.
            holder.setText(R.id.tv_age, model.getEmployeeAge() + "岁");
            holder.setGone(R.id.tv_age, model.getEmployeeAge() != 0);
            holder.setText(R.id.tv_deal_num, String.valueOf(model.getWorkorderNumber()));
            holder.setText(R.id.tv_entryLabor_time, String.valueOf(model.getWorkYear()));
            // Counts above 99 are capped for display: 150 shows "99+", 42 shows "42". A count of
            // zero hides the number through setVisible.
            holder.setText(R.id.tv_praise_num, model.getGoodNumber() > 99 ? "99+" : String.valueOf(model.getGoodNumber()));
            holder.setVisible(R.id.tv_praise_num, model.getGoodNumber() != 0);
            holder.setText(R.id.tv_tread_num, model.getBadNumber() > 99 ? "99+" : String.valueOf(model.getBadNumber()));
            holder.setVisible(R.id.tv_tread_num, model.getBadNumber() != 0);
            ImageView praise = holder.getView(R.id.iv_praise);
            ImageView tread = holder.getView(R.id.iv_tread);
            ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(model.getEmployeeAvatar()))
                    .placeholder(R.mipmap.default_picture)
                    .error(R.mipmap.default_picture)
                    .dontAnimate().into((ImageView) holder.getView(R.id.iv_keeper));
            // Both counts are reset to grey before the selection check because recycled holders
            // may still carry the red colour from an earlier binding.
            holder.setTextColor(R.id.tv_praise_num, Color.parseColor("#9197a3"));
            holder.setTextColor(R.id.tv_tread_num, Color.parseColor("#9197a3"));

            // "01" selects the praise icon and reds its count, "02" selects the tread icon and
            // reds its count, and any other value clears both selections.
            if (TextUtils.equals(PRICE_RESULT_GOOD, model.getUserEvaluateType())) {
                praise.setSelected(true);
                tread.setSelected(false);
                holder.setTextColor(R.id.tv_praise_num, ContextCompat.getColor(NewMyHouseKeeperActivity.this, R.color.color_ff5a5a));
            } else if (TextUtils.equals(PRICE_RESULT_BAD, model.getUserEvaluateType())) {
                praise.setSelected(false);
                tread.setSelected(true);
                holder.setTextColor(R.id.tv_tread_num, ContextCompat.getColor(NewMyHouseKeeperActivity.this, R.color.color_ff5a5a));
            } else {
                praise.setSelected(false);
                tread.setSelected(false);
            }
            // The adapter position is stored as a tag so that the shared priceClick listener can
            // find the model. Each rebind after notifyItemChanged refreshes the tag.
            praise.setTag(holder.getAdapterPosition());
            tread.setTag(holder.getAdapterPosition());
            praise.setOnClickListener(priceClick);
            tread.setOnClickListener(priceClick);
        }
    };

    /**
     * Both icons share this listener, and the view id decides the rating: iv_praise means good and
     * anything else means bad. A request is sent only while the member has no "01"/"02"
     * evaluation, so once a rating is stored, further taps do nothing.
     */
    private final View.OnClickListener priceClick = view -> {
        final int pos = (int) view.getTag();
        KeeperTeamModel item = teamAdapter.getData().get(pos);
        if (!PRICE_RESULT_GOOD.equals(item.getUserEvaluateType())
                && !PRICE_RESULT_BAD.equals(item.getUserEvaluateType())) {
            servicePrice(view.getId() == R.id.iv_praise, item, pos);
        }
    };

    @Override
    public void initView() {
        useWhiteStyleBar();
        refreshLayout = findViewById(R.id.refresh_layout);
        rv_comment_list = findViewById(R.id.rv_comment_list);
        // The header is inflated without a parent so that setHouseKeeperEvaluationData can later
        // add it to the evaluation adapter as a header view. The following lookups search inside
        // the header, not the activity layout.
        header = LayoutInflater.from(this).inflate(R.layout.activity_new_my_house_keeper_head, null);
        btn_right = header.findViewById(R.id.btn_right);
        // Pushes the header's title row down by the status bar offset, since the activity uses a
        // transparent status bar.
        setViewMarginTop(header.findViewById(R.id.rl_title));
        cl_team = header.findViewById(R.id.cl_team);
        iv_mark_desc = header.findViewById(R.id.iv_mark_desc);
        tag_flowlayout = header.findViewById(R.id.tag_flowlayout);
        tv_my_keeper_desc = header.findViewById(R.id.tv_my_keeper_desc);
        empty_view_bg = header.findViewById(R.id.empty_view_bg);
        tv_empty_tip = header.findViewById(R.id.tv_empty_tip);
        tv_like_tip = header.findViewById(R.id.tv_like_tip);
        cl_lick = header.findViewById(R.id.cl_lick);
        rvTeam = header.findViewById(R.id.rv_team);
        header.findViewById(R.id.tv_team).setOnClickListener(v -> {
            startActivity(new Intent(this, ServiceTeamActivity.class));
        });
        rvTeam.setHasFixedSize(true);
        rvTeam.setAdapter(teamAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        evalutonAdapter = new HouseKeeperREvalutonAdapter(R.layout.item_keeper_re_view);
        rv_comment_list.setLayoutManager(manager);
        rv_comment_list.setAdapter(evalutonAdapter);
        // The activity is its own refresh and load-more listener; see onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The empty hint text is set once here; setHouseKeeperEvaluationData only toggles
        // empty_view_bg around it.
        tv_empty_tip.setText("该管家尚未收到评价");
        // Unlike the header views, this checkbox comes from the activity layout. Its visibility
        // and checked state are set by getDetail.
        ctvEvaluation = findViewById(R.id.ctv_monthly_evaluation);
    }

    @Override
    public void initData() {
        // The dialog is closed by either getDetail callback or by setDetailData.
        loadingDialog.showDialog();
        mGridCode = getIntent().getStringExtra("gridCode");
        mEmployeeId = getIntent().getStringExtra("employeeId");
        // The online chat entry is visible only when the user's chat flag is "01"; any other
        // value, null included, hides it.
        if("01".equals(SelletorApplication.Instance().getUserInfo().getChatWithHousekeeper())){
            header.findViewById(R.id.tv_online_chat).setVisibility(View.VISIBLE);
        }else {
            header.findViewById(R.id.tv_online_chat).setVisibility(View.GONE);
        }

        // getDetail is asynchronous, so initListener runs before any detail arrives. The listeners
        // read mHouseKeeperDetail only when they are clicked.
        getDetail();
        initListener();
        // The isRegistered guard prevents a double registration. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setTitle("我的管家");

        requestTeamData();
    }

    /**
     * Posts a good or bad rating (evalType "01") for one team member under the user's main
     * project. On code 10000 it increments the matching count and stores the type, so the row
     * shows as selected and priceClick ignores further taps. For example, goodNumber 99 becomes
     * 100 and displays "99+". Any other code shows the server message.
     */
    private void servicePrice(boolean isPrice, KeeperTeamModel item, final int pos) {
        showLoadingDialog();
        final Map<String, Object> map = new HashMap<>();
        final String type;
        if (isPrice) {
            type = PRICE_RESULT_GOOD;
        } else {
            type = PRICE_RESULT_BAD;
        }
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("evalType", "01");
        map.put("evalResult", type);
        map.put("employeeId", item.getEmployeeId());

        HttpClient.post(MainConfig.POST_USEREVAL_TEAM_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel baseResultModel) {
                hideLoadingDialog();
                if (baseResultModel.getCode() == 10000) {
                    if (isPrice) {
                        item.setGoodNumber(item.getGoodNumber() + 1);

                    } else {
                        item.setBadNumber(item.getBadNumber() + 1);
                    }
                    item.setUserEvaluateType(type);
                } else {
                    showToast(baseResultModel.getDesc(), baseResultModel.getCode());
                }
                // The row at pos is rebound whatever the code is, so the icons are redrawn from
                // the model, changed or not.
                teamAdapter.notifyItemChanged(pos, "");
            }

            @Override
            public void onFailed(BaseResultModel baseResultModel) {
                hideLoadingDialog();
                showToast(baseResultModel.getDesc(), baseResultModel.getCode());
                // On failure the model is left unchanged and the row is rebound without a payload.
                teamAdapter.notifyItemChanged(pos);
            }
        });
    }

    /**
     * Asks for up to 20 team members of the user's main project. Code 10000 makes the team
     * container visible, which happens only here, and replaces the adapter data. Other codes and
     * failures only show a toast.
     */
    private void requestTeamData() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("size", 20);

        HttpClient.post(MainConfig.GET_KEEPER_TEAM_LIST, map, new SimpleHttpListener<KeeperTeamListResult>() {
            @Override
            public void onSucceed(KeeperTeamListResult listResult) {
                if (listResult.getCode() == 10000) {
                    cl_team.setVisibility(View.VISIBLE);
                    teamAdapter.setNewData(listResult.getResult());
                } else {
                    showToast(listResult.getDesc(), listResult.getCode());
                }
            }

            @Override
            public void onFailed(KeeperTeamListResult baseResultModel) {
                showToast(baseResultModel.getDesc(), baseResultModel.getCode());
            }
        });
    }

    /**
     * Wires the activity and header click handlers. None of them need data at setup time.
     */
    private void initListener() {
        findViewById(R.id.add_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current detail, which is still null if no successful detail response
                // has arrived.
                HouseKeeperEvaluationActivity.actionStart(NewMyHouseKeeperActivity.this,
                        mHouseKeeperDetail);
            }
        });

        ctvEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDetail checks the box for "01" (evaluation allowed) and unchecks it for "02".
                // An unchecked box therefore shows the already-evaluated toast. The survey opens
                // only when both the employee id and the grid code are present.
                if (!ctvEvaluation.isChecked()) {
                    ToastUtil.showToastToCenter(NewMyHouseKeeperActivity.this,"您本月已进行评价，无需重复评价");
                } else {
                    if (mHouseKeeperDetail.getEmployeeId() != null && mHouseKeeperDetail.getGridCode() != null) {
                        Intent intent = new Intent(NewMyHouseKeeperActivity.this, MonthlySurveyActivity.class);
                        intent.putExtra("gkeeperId", mHouseKeeperDetail.getEmployeeId());
                        intent.putExtra("gridCode", mHouseKeeperDetail.getGridCode());
                        startActivity(intent);
                    }
                }
            }
        });

        header.findViewById(R.id.tv_copy_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the WeChat id to the clipboard as plain text, then asks for confirmation;
                // confirming calls getWechatApi after the copy.
                if (mHouseKeeperDetail != null && mHouseKeeperDetail.getWechat() != null) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, mHouseKeeperDetail.getWechat());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                    DialogUtil.showDialog(NewMyHouseKeeperActivity.this, "管家微信号已复制，是否跳转至微信？", getString(R.string.cancel), getString(R.string.ok), new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            getWechatApi();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });

                } else {
                    showToast("该管家暂时没有微信号");
                }
            }
        });

        header.findViewById(R.id.tv_online_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the housekeeper's selfImId as the session id, chat type 1 and
                // the employee name. A missing or empty id shows a "not enabled" toast instead.
                if (mHouseKeeperDetail != null && !TextUtils.isEmpty(mHouseKeeperDetail.getSelfImId())) {
                    Intent intent = new Intent(NewMyHouseKeeperActivity.this, ChatActivity.class);
                    intent.putExtra("sessionId", mHouseKeeperDetail.getSelfImId());
                    intent.putExtra("type", 1);
                    intent.putExtra("name", mHouseKeeperDetail.getEmployeeName());
                    startActivity(intent);
                }else {
                    showToast("暂未开通在线沟通功能");
                }
            }
        });

        // 提示
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setImageResource(R.mipmap.icon_nvdou_shuoming_help);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the help dialog fragment, tagged with its class name.
                HouseKeeperHelpDialogFragment.newInstance().show(getSupportFragmentManager(), "HouseKeeperHelpDialogFragment");
            }
        });
    }

    /**
     * Maps a single-digit string to a generation label: "9" gives "90后" and "8" gives "80后". Any
     * digit from "3" to "7" gives "70后". "0", any other number, and unparseable input give "00后",
     * and null falls into the parse failure because parseInt throws.
     */
    private String getAgeDesc(String inAge) {
        int age;
        try {
            age = Integer.parseInt(inAge);
        } catch (Exception e) {
            return "00后";
        }

        if (age == 0) {
            return "00后";
        } else if (age == 9) {
            return "90后";
        } else if (age == 8) {
            return "80后";
        } else if (age == 7 || age == 6 || age == 5 || age == 4 || age == 3) {
            return "70后";
        } else {
            return "00后";
        }
    }

    /**
     * Fetches the housekeeper detail for the current grid code and employee id. On success it
     * stops both refresh animations, fills the header and requests the evaluation page at the
     * current pageNo. It then sets the monthly-evaluation box: "01" shows it checked, "02" shows
     * it unchecked, and other non-null values hide it. A null flag leaves the box unchanged.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("gridCode", mGridCode);
        map.put("employeeId", mEmployeeId);
        HttpClient.post("api/ghome/butler/getDetail.do", map, new SimpleHttpListener<MyHouseKeeperDetailResult>() {
            @Override
            public void onSucceed(MyHouseKeeperDetailResult detailResult) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingDialog.closeDialog();
                // The detail is applied only when the result is non-null and the code is 10000.
                // Otherwise only the refresh animations stop and the loading dialog closes.
                if (detailResult.getResult() != null && detailResult.getCode() == 10000) {
                    setDetailData(detailResult.getResult());
                    mHouseKeeperDetail = detailResult.getResult();
                    // Evaluations are requested only after a successful detail response, and that
                    // request is what attaches the header to the list.
                    getHouseKeeperEvaluation();
                    if (mHouseKeeperDetail.getHousekeeperEvaluation() != null) {
                        if (mHouseKeeperDetail.getHousekeeperEvaluation().equals("01")) {
                            ctvEvaluation.setVisibility(View.VISIBLE);
                            ctvEvaluation.setChecked(true);
                        } else if (mHouseKeeperDetail.getHousekeeperEvaluation().equals("02")) {
                            ctvEvaluation.setVisibility(View.VISIBLE);
                            ctvEvaluation.setChecked(false);
                        } else {
                            ctvEvaluation.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailed(MyHouseKeeperDetailResult detailResult) {
                // Only the refresh animation is stopped here; any load-more animation is left
                // running.
                refreshLayout.finishRefresh();
                showToast(detailResult.getDesc(), detailResult.getCode());
                loadingDialog.closeDialog();
            }
        });
    }

/**
 * Waits 1500 ms on a Handler tied to the calling thread's looper, then rechecks installation. If
 * the app is found, it starts the launcher activity of package com.tencent.mm in a new task. If it
 * is not installed, nothing happens.
 */
private void getWechatApi() {
    try {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isWeChatAppInstalled(NewMyHouseKeeperActivity.this)) {

                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                }
            }
        }, 1500);
    } catch (ActivityNotFoundException e) {
        showToast("您还未安装微信");
    }
}

    /**
     * 检测用户当前设备是否安装有微信：先用IWXAPI的isWXAppInstalled()检测，再查已安装的应用包名
     */
    public static boolean isWeChatAppInstalled(Context context) {

        // First asks the SDK whether the app is installed. If that check says no, it falls back to
        // scanning the installed package list for com.tencent.mm, ignoring case.
        api = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        if(api.isWXAppInstalled())
            return true;

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equalsIgnoreCase("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Requests one page of 20 evaluations for the employee at the current pageNo. The page size
     * matches the multiple-of-20 check in setHouseKeeperEvaluationData. On failure, pages above 1
     * are stepped back so that the next load more retries the same page, while page 1 stays at 1.
     */
    private void getHouseKeeperEvaluation() {
        Map<String, Object> map = new HashMap<>();
        map.put("employeeId", mEmployeeId);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        HttpClient.post("api/ghome/butler/getEvaluation.do", map, new SimpleHttpListener<HouseKeeperEvaluationResult>() {
            @Override
            public void onSucceed(HouseKeeperEvaluationResult evaluationResult) {
                refreshLayout.finishLoadMore();
                setHouseKeeperEvaluationData(evaluationResult);
            }

            @Override
            public void onFailed(HouseKeeperEvaluationResult evaluationResult) {
                refreshLayout.finishLoadMore();
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast(evaluationResult.getDesc(), evaluationResult.getCode());
            }
        });
    }

    /**
     * Renders an evaluation page. The header first clears out whatever parent holds it, because a
     * view that still has a parent cannot be added to another one. It is then re-added as the
     * adapter header.
     */
    private void setHouseKeeperEvaluationData(HouseKeeperEvaluationResult evaluationResult) {
        empty_view_bg.setVisibility(View.GONE);

        ViewGroup parent = ((ViewGroup) header.getParent());
        if (parent != null) {
            parent.removeAllViews();
        }
        evalutonAdapter.addHeaderView(header);

        // Page 1 replaces mDatas with the result list, which may be null. Later pages append to
        // mDatas only when a non-null list comes back.
        if (evalutonAdapter == null || pageNo == 1) {
            if (evaluationResult != null)
                mDatas = evaluationResult.getResult();
            evalutonAdapter.setNewData(mDatas);
        } else {
            if (evaluationResult != null && evaluationResult.getResult() != null) {
                mDatas.addAll(evaluationResult.getResult());
                evalutonAdapter.setNewData(mDatas);
            }
        }

        // Load more stays enabled only while the list is non-empty and its size is a multiple of
        // 20. For example, 40 items keep it enabled, while 35 items (a short last page) disable
        // it.
        refreshLayout.setEnableLoadMore(mDatas != null && mDatas.size() % 20 == 0 && !mDatas.isEmpty());

        if (mDatas == null || mDatas.isEmpty()) {
            // The empty view was hidden at the start and reappears only when there is nothing to
            // show.
            empty_view_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header from one detail and closes the loading dialog even when detail is null.
     * Click handlers set here capture this detail object.
     */
    private void setDetailData(MyHouseKeeperDetailResult.MyHouseKeeperDetail detail) {
        loadingDialog.closeDialog();
        if (detail == null) {
            return;
        }

        // The avatar is drawn as a circle, with the default keeper icon used as the placeholder
        // and on error.
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(detail.getEmployeeAvatar()))
                .placeholder(R.mipmap.ic_comment_house_keeper)
                .error(R.mipmap.ic_comment_house_keeper)
                .dontAnimate().asCircle().into((ImageView) header.findViewById(R.id.iv_house_keeper));

        setKeeperStart(detail.getStar());

        ((TextView) header.findViewById(R.id.house_keeper_name)).setText(detail.getEmployeeName());
        ((TextView) header.findViewById(R.id.tv_hire_date)).setText("入职" + DateTimeUtil.getEmployeeAgeFromHiredate(detail.getHiredate()));
        // The certificate id goes through StringUtil, and the string it returns is turned into a
        // generation label by getAgeDesc.
        iv_mark_desc.setText(getAgeDesc(StringUtil.getNetAgeFromCardId(detail.getCertificateId())));
        ((TextView) header.findViewById(R.id.tv_mark)).setText(setTextSize("" + detail.getOverallScore()));

        // 疫苗标签
        if ("01".equals(detail.getVaccineStatus())) {
            header.findViewById(R.id.tv_vaccine).setVisibility(View.VISIBLE);
        } else {
            header.findViewById(R.id.tv_vaccine).setVisibility(View.GONE);
        }

        // 好评率
        if (!TextUtils.isEmpty(detail.getFavorableRate())) {
            // favorableRate is read as a fraction and formatted as a percentage with no minimum
            // fraction digits: "0.95" becomes "95%", and setTextSize then shrinks the "%". The
            // rate text is left untouched when the field is empty.
            double parse = Double.valueOf(detail.getFavorableRate());
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMinimumFractionDigits(0);
            ((TextView) header.findViewById(R.id.tv_hao_ping)).setText(setTextSize(nt.format(parse)));
        }

        // 服务楼栋
        mServiceAreaData = new ArrayList<>();
        if (!TextUtils.isEmpty(detail.getBuildingNames())) {
            // Splits comma-separated building names into a fixed-size list.
            mServiceAreaData = Arrays.asList(detail.getBuildingNames().split(","));
        }

        if (!TextUtils.isEmpty(detail.getProjectName())) {
            header.findViewById(R.id.ll_project_name).setVisibility(View.VISIBLE);
            ((TextView) header.findViewById(R.id.tv_project_name)).setText(detail.getProjectName());
        } else {
            header.findViewById(R.id.ll_project_name).setVisibility(View.GONE);
        }

        header.findViewById(R.id.ll_project_area).setOnClickListener(v -> {
            // The cast requires the detail's building name list to be an ArrayList.
            KeeperServiceAreaListActivity.start(NewMyHouseKeeperActivity.this, (ArrayList<String>) detail.getBuildingNameList());
        });

        // 特长标签
        List<String> mVals = new ArrayList<>();
        if (!TextUtils.isEmpty(detail.getSpecialty())) {
            // Specialty tags are split on either a full-width or an ASCII semicolon, so "A；B;C"
            // gives three tags. The adapter is set even when the list is empty, which clears tags
            // from an earlier detail.
            mVals = Arrays.asList(detail.getSpecialty().split("\\；|;"));
            tag_flowlayout.setVisibility(View.VISIBLE);
            tv_like_tip.setVisibility(View.VISIBLE);
        } else {
            tag_flowlayout.setVisibility(View.GONE);
            tv_like_tip.setVisibility(View.GONE);
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tag_flowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, tag_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });

        // 管家的个签
        if (TextUtils.isEmpty(detail.getIndividualSign())) {
            tv_my_keeper_desc.setVisibility(View.GONE);
        } else {
            tv_my_keeper_desc.setVisibility(View.VISIBLE);
            tv_my_keeper_desc.setText("“" + detail.getIndividualSign() + "”");
        }

        // The container for the signature and tags is hidden only when both of them are hidden.
        if (tv_my_keeper_desc.getVisibility() != View.VISIBLE && tag_flowlayout.getVisibility() != View.VISIBLE) {
            cl_lick.setVisibility(View.GONE);
        } else {
            cl_lick.setVisibility(View.VISIBLE);
        }

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. An
        // empty mobile number makes the tap do nothing.
        header.findViewById(R.id.iv_phone).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(detail.getMobile())) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + detail.getMobile()));
                startActivity(intent);
            }
        });
    }

    /**
     * Shrinks only the last character to 10 sp, converted to pixels. For example, "95%" gets a
     * small "%" and "4.8" gets a small "8". An empty string gives a span start of -1, which
     * throws; the exception is swallowed and the unstyled string is returned.
     */
    private SpannableString setTextSize(String text) {
        SpannableString ss1;
        ss1 = new SpannableString(text);
        try {
            ss1.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 10)), ss1.length() - 1, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置最后一个字符的字体大小
        } catch (Exception e) {
        }
        return ss1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the requests so that the evaluation response replaces the list
        // instead of appending to it.
        pageNo = 1;
        getDetail();
        requestTeamData();
        getHouseKeeperEvaluation();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, and getHouseKeeperEvaluation's failure path
        // undoes the increment.
        pageNo++;
        getHouseKeeperEvaluation();
    }

    /**
     * Runs on the main thread, so onRefresh can touch views directly. Only the
     * "monthlyEvaluationSuccess" message reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusClick(MainEvent mainEvent) {
        if ("monthlyEvaluationSuccess".equals(mainEvent.getMsg())) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the guarded register in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_new_my_house_keeper;
    }

    /**
     * Maps "1" to "5" to the matching star label. Null, empty, or any other value such as "6"
     * hides the star row.
     */
    private void setKeeperStart(String star) {
        if (TextUtils.isEmpty(star)) {
            header.findViewById(R.id.ll_star).setVisibility(View.GONE);
        } else {
            header.findViewById(R.id.ll_star).setVisibility(View.VISIBLE);
        }

        TextView tv_star = header.findViewById(R.id.tv_star);

        if (TextUtils.equals("1", star)) {
            tv_star.setText("一星");
        } else if (TextUtils.equals("2", star)) {
            tv_star.setText("二星");
        } else if (TextUtils.equals("3", star)) {
            tv_star.setText("三星");
        } else if (TextUtils.equals("4", star)) {
            tv_star.setText("四星");
        } else if (TextUtils.equals("5", star)) {
            tv_star.setText("五星");
        } else {
            header.findViewById(R.id.ll_star).setVisibility(View.GONE);
        }

    }
}
