/*
 * Runs the visitor invitation screen, where the resident enters a visitor's name and sex, picks a
 * door-opening method and a visit date, optionally answers extra questions, and submits to
 * ghome/pass/addPass.do, whose returned passId opens the pass dialog. initData builds the three
 * opening methods, then sends the same addPass.do request as a probe. The probe's reply decides
 * whether the QR method stays and which method starts selected, and only then is the method list
 * shown. The fields mKeyType, mSex, mVisitDate and mFocusList are shared by the list adapters, the
 * listeners and the submit request, so each tap updates one of them and redraws the list that
 * shows the selection. A horizontal strip of recent visitors reloads on pull-to-refresh, and a
 * VisitorModel posted on EventBus refills the form.
 */
package com.pelreren.client3.door;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.door.dialog.InvitorProtocolDialog;
import com.pelreren.client3.door.model.InvitorProtocolResult;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.model.PassFocusBean;
import com.pelreren.client3.door.model.VisitorAddResult;
import com.pelreren.client3.door.model.VisitorListResult;
import com.pelreren.client3.door.model.VisitorOpenDoorWayBean;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.view.BounceRecyclerView;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh on refreshLayout calls back into onRefresh, which reloads only the
 * recent-visitor strip.
 */
public class InvitingVisitorsActivity extends BaseMiniProgramActivity implements OnRefreshListener {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;
    @BindView(R.id.rv_open_way_list)
    RecyclerView rv_open_way_list;
    @BindView(R.id.rv_recent_visitor_list)
    BounceRecyclerView rv_recent_visitor_list;
    @BindView(R.id.cl_recent_visitor)
    ConstraintLayout cl_recent_visitor;
    @BindView(R.id.rv_visitor_date_list)
    RecyclerView rv_visitor_date_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_more_date)
    TextView tv_more_date;

    /**
     * 是否有访客二维码权限
     */
    private boolean haveQrCodePermission = false;
    /**
     * 最后一条数据的id值
     */
    private String lastID = "";

    /**
     * Shared by the recent-visitor rows to turn each yyyy-MM-dd visit date into month and day;
     * initData creates it in GMT+8, before any reply can bind a row.
     */
    private Calendar calendar;

    /**
     * Starts as bluetooth, QR and property scan, in that order; showOpenDoorWay removes entries by
     * index and relies on that order.
     */
    private List<VisitorOpenDoorWayBean> openWayList;
    private ComAdapter<VisitorListResult.VisitorModel> mAdapter;
    /**
     * Kept from the last non-empty server reply; an empty reply leaves the previous visitors on
     * screen.
     */
    private List<VisitorListResult.VisitorModel> mDatas;
    @BindView(R.id.ll_custom_content)
    LinearLayout ll_custom_content;

    /**
     * Holds the logged-in user's own name for the startup probe, then the typed visitor name once
     * submit reads the field.
     */
    private String mUserName;
    private String mSex = "01";// 01:男 ,02:女
    private String mVisitDate = "";// 去访时间
    /**
     * The startup probe sends 02; setVisitorQueryResult then switches it to 01, which every later
     * submit sends.
     */
    private String mType = "02";// 名单来源
    /**
     * Also the key the method list compares rows against to draw the highlight; an empty value
     * keeps submit disabled in mTextWatcher.
     */
    private String mKeyType = "00";// 邀约方式：00:二维码邀约;01:蓝牙邀约;02:物业扫描轻松过;

    /**
     * Focus questions whose itemList holds the user's answers rather than the offered options;
     * sent as JSON on submit when mKeyType is 02.
     */
    private List<PassFocusBean.PassFocus> mFocusList;
    private ComAdapter<VisitorOpenDoorWayBean> openDoorWayAdapter;
    /**
     * Three parallel lists filled by getDatesAndWeeks, one entry per day and read by adapter
     * position: display text, weekday name, and the yyyy-MM-dd value compared with mVisitDate.
     */
    private List<String> mRecentFourDayList;
    private List<String> mRecentFourDayOfWeekList;
    private List<String> mRecentFourDayStrList;

    /**
     * 邀请访客声明
     */
    private String visitorInfoContent = null;

    /**
     * 只能输入字母和汉字
     */
    InputFilter typeFilter = (source, start, end, dest, dstart, dend) -> {
        //然后把非法字符过滤掉
        String speChat1 = "[a-zA-Z|\u4E00-\u9FA5]+";
        //将以上内容封装成为一个pattern对象
        Pattern pattern1 = Pattern.compile(speChat1);
        //利用正则表达式判断是否有匹配内容
        Matcher m1 = pattern1.matcher(source.toString());
        // The whole inserted chunk is rejected when any character falls outside the pattern, so
        // pasting "ab1" inserts nothing; a deletion has an empty source, and returning empty for
        // it still deletes as asked.
        if (!m1.matches()) {
            return "";
        }
        return null;
    };

    /**
     * 监听名字输入框修改
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit needs at least two characters plus a selected method; a single character
            // keeps it disabled.
            if (et_name.getText().length() > 1) {
                if (!TextUtils.isEmpty(mKeyType)) {
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setEnabled(false);
                }
            } else {
                tv_submit.setEnabled(false);
            }
        }
    };

    /**
     * Opens this screen from any activity, with no extras.
     */
    public static void actionStart(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, InvitingVisitorsActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_inviting_visitors;
    }

    /**
     * 初始化View层
     */
    @Override
    public void initView() {
        setTitle("邀请访客");

        // With the filter set here, every typed or pasted name passes through typeFilter.
        et_name.setFilters(new InputFilter[]{typeFilter});
        // Stays disabled until mTextWatcher sees a valid name.
        tv_submit.setEnabled(false);
        rl_shadow.setBackgroundResource(R.drawable.shape_common_shadow_bg);

        // Only pull-down refresh is offered; getMyVisitorList asks for a single page of ten.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);

        findViewById(R.id.protocolLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice is fetched once and cached through showVisitorProtocol; a null reply
                // leaves the cache empty, so the next tap asks again.
                if (visitorInfoContent == null) {
                    loadingDialog.showDialog();
                    Map<String, Object> data = new HashMap<>();
                    data.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                    data.put("protocolType", "02");
                    HttpClient.post("ghome/protocol/getProtocolInfo", data, new SimpleHttpListener<InvitorProtocolResult>() {
                        @Override
                        public void onSucceed(InvitorProtocolResult obj) {
                            if (rv_open_way_list == null) return;
                            loadingDialog.closeDialog();
                            // Only code 10000 with a result counts as success; otherwise the
                            // server's description is shown.
                            if (obj.getCode() == 10000 && obj.getResult() != null) {
                                showVisitorProtocol(obj.getResult().getContent());
                            } else {
                                showToast(obj.getDesc());
                            }
                        }

                        @Override
                        public void onFailed(InvitorProtocolResult errResult) {
                            loadingDialog.closeDialog();
                            showToast(errResult.getDesc());
                        }
                    });
                } else {
                    showVisitorProtocol(visitorInfoContent);
                }
            }
        });

    }

    /**
     * Stores content as the cache before testing it, so a null result shows the no-notice toast
     * and keeps later taps fetching.
     */
    private void showVisitorProtocol(String content) {
        visitorInfoContent = content;
        if (visitorInfoContent != null) {
            InvitorProtocolDialog.Companion.newInstance(visitorInfoContent).show(getSupportFragmentManager(), "sad");
        } else {
            showToast("暂无访客须知");
        }
    }

    /**
     * 初始化监听层
     */
    @Override
    public void initListener() {
        // Maps the checked radio button to the 01/02 sex code sent on submit; any other id leaves
        // mSex unchanged.
        rg_sex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_man:
                    mSex = "01";
                    break;
                case R.id.rb_female:
                    mSex = "02";
                    break;
            }
        });
        et_name.addTextChangedListener(mTextWatcher);
    }

    /**
     * 初始化数据层
     */
    @Override
    public void initData() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        loadingDialog.showDialog();
        mUserName = SelletorApplication.Instance().getUserInfo().getUserName();
        // User sex m maps to 01, any other non-empty value to 02, and an empty value to 01.
        mSex = SelletorApplication.Instance().getUserInfo().getSex();
        if (!TextUtils.isEmpty(mSex)) {
            if ("m".equals(mSex)) {
                mSex = "01";
            } else {
                mSex = "02";
            }
        } else {
            mSex = "01";
        }

        // 获取开门方式列表
        getOpenDoorWayData();

        // 查询是否有访客二维码权限
        queryOrAddVisitor(true);

        // queryOrAddVisitor builds its request before this call, so the probe goes out while
        // mVisitDate is still empty and carries no visitDate.
        getData();

        // The guard stops a repeated initData from registering twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void getData() {
        // 获取最近访客人员名单
        getMyVisitorList();

        // 显示最近四天的日期
        getDatesAndWeeks("");
        // getDatesAndWeeks fills the lists synchronously, so index 0 is today's yyyy-MM-dd in
        // GMT+8. The date adapter reads mVisitDate when rows bind, so the first day shows as
        // selected.
        mVisitDate = mRecentFourDayStrList.get(0);
    }

    /**
     * 显示访客开门方式
     */
    private void showOpenDoorWay() {

        // Drops the bluetooth entry at index 0 when bluetooth permission is missing or when
        // neither of the two MySharePreferencesForBluetooth checks passes.
        if (!InitLopeSdk.checkBluePermission() || (!MySharePreferencesForBluetooth.checkNuoPuDunPermission() && !MySharePreferencesForBluetooth.checkLiFangPermission())) {
            openWayList.remove(0);
        }
        // QR is removed in every case here: at index 1 while bluetooth is still first, otherwise
        // at index 0. With neither bluetooth nor QR, only property scan remains; with bluetooth
        // alone, bluetooth and scan remain.
        if (!haveQrCodePermission) {
            if ("蓝牙开门".equals(openWayList.get(0).getTitle())) {
                openWayList.remove(1);
            } else {
                openWayList.remove(0);
            }
        }

        // The first remaining entry becomes the default: 01 when bluetooth stayed, or 00 when only
        // QR and scan stayed.
        mKeyType = openWayList.get(0).getKeyType();

        openDoorWayAdapter = new ComAdapter<VisitorOpenDoorWayBean>(this, R.layout.item_visitor_open_way, openWayList) {
            @Override
            public void convert(final ComHolder holder, final VisitorOpenDoorWayBean model) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_info = holder.getView(R.id.tv_info);

                tv_name.setText(model.getTitle());
                tv_info.setText(model.getDesc());

                // Each row is drawn selected or plain by comparing it with mKeyType, so changing
                // mKeyType and redrawing moves the highlight.
                if (mKeyType.equals(model.getKeyType())) {// 选中
                    holder.setBackground(R.id.ll_content, R.drawable.shape_main_btn_bg);
                    iv_image.setImageResource(model.getSelectIcon());
                    tv_name.setTextColor(getResources().getColor(R.color.mWhite));
                    tv_info.setTextColor(getResources().getColor(R.color.mWhite));
                } else {
                    holder.setBackground(R.id.ll_content, R.drawable.shape_white_bg);
                    iv_image.setImageResource(model.getDefaultIcon());
                    tv_name.setTextColor(getResources().getColor(R.color.mText));
                    tv_info.setTextColor(getResources().getColor(R.color.mTextDesc));
                }

                // removeAllViews runs before getPassFocus's reply arrives, so for method 02 the
                // fresh questions land in an emptied container; any other method simply clears
                // them.
                holder.setOnItemClickListener(v -> {
                    mKeyType = model.getKeyType();
                    notifyDataSetChanged();
                    if ("02".equals(mKeyType)) {
                        getPassFocus();
                    }
                    ll_custom_content.removeAllViews();
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_open_way_list.setLayoutManager(layoutManager);
        rv_open_way_list.setAdapter(openDoorWayAdapter);

        // When only one method survives there is nothing to pick, so it is applied as if tapped;
        // this is how property scan on its own loads its questions.
        if (openWayList.size() == 1) {
            mKeyType = openWayList.get(0).getKeyType();
            openDoorWayAdapter.notifyDataSetChanged();
            if ("02".equals(mKeyType)) {
                getPassFocus();
            }
            ll_custom_content.removeAllViews();
        }
    }

    /**
     * 获取访客关注信息
     */
    private void getPassFocus() {
        loadingDialog.showDialog();
        Map<String, Object> data = new HashMap<>();
        data.put("type", "01");
        data.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // Asks for focus questions of type 01 for the main project; the reply's list goes to
        // setPassFocus, which builds the form.
        HttpClient.post("ghome/pass/getPassFocus.do", data, new SimpleHttpListener<PassFocusBean>() {
            @Override
            public void onSucceed(PassFocusBean obj) {
                loadingDialog.closeDialog();
                setPassFocus(obj.getResult());
            }

            @Override
            public void onFailed(PassFocusBean errBean) {
                if (loadingDialog != null) {
                    loadingDialog.closeDialog();
                    showToast(errBean.getDesc(), errBean.getCode());
                }
            }
        });
    }

    /**
     * 添加自定义信息控件
     *
     * @param list
     */
    private void setPassFocus(final List<PassFocusBean.PassFocus> list) {
        // A null or empty list returns before mFocusList is set, so the previous value stays.
        if (list == null || list.isEmpty()) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            final PassFocusBean.PassFocus model = list.get(i);
            // The offered options are copied out and itemList is emptied so it can hold the user's
            // answers; until something is chosen, every question has an empty itemList.
            List<String> choices = new ArrayList<>(model.getItemList());
            model.getItemList().clear();
            // Type 01 is single choice, 02 is multiple choice and 03 is free text; any other type
            // gets no view but stays in mFocusList and is still submitted.
            if ("01".equals(model.getFocusType()) || "02".equals(model.getFocusType())) {
                View item = inflater.inflate(R.layout.item_inviting_visitors_open_way01, null);
                ll_custom_content.addView(item);

                // The item was inflated without a parent, so addView gave it LinearLayout's
                // default params, which is why this cast holds; the 12dp top margin spaces the
                // questions apart.
                LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) item.getLayoutParams();
                itemLp.topMargin = DensityUtil.dip2px(this, 12);
                TextView tv_title = item.findViewById(R.id.tv_title);// 标题
                tv_title.setText(model.getFocusName() + ("01".equals(model.getFocusType()) ? "(单选)" : "(多选)"));

                TagFlowLayout tag_flowlayout = item.findViewById(R.id.tag_flowlayout);// 流布局
                // Single choice caps the selection at 1, and multiple choice passes -1.
                tag_flowlayout.setMaxSelectCount("01".equals(model.getFocusType()) ? 1 : -1);

                setPassFocusForChoice(list, model, choices, inflater, tag_flowlayout);
            } else if ("03".equals(model.getFocusType())) {
                View item = inflater.inflate(R.layout.item_inviting_visitors_open_way02, null);
                ll_custom_content.addView(item);
                LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) item.getLayoutParams();
                itemLp.topMargin = DensityUtil.dip2px(this, 12);
                TextView tv_title = item.findViewById(R.id.tv_title);// 标题
                tv_title.setText(model.getFocusName());
                EditText et_content = item.findViewById(R.id.et_content);// 输入框
                et_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // After any edit the list holds the current text as its only entry, or
                        // nothing when the text is cleared back to nothing.
                        model.getItemList().clear();
                        if (!TextUtils.isEmpty(s)) {
                            model.getItemList().add(s.toString());
                        }
                        mFocusList = list;
                    }
                });
            }
        }
        // mFocusList is the same list object whose models the views edit, so later answers show up
        // in it without any copying.
        mFocusList = list;
    }

    /**
     * 设置选择控件并且保存数据
     */
    private void setPassFocusForChoice(final List<PassFocusBean.PassFocus> list, final PassFocusBean.PassFocus model, final List<String> choices, final LayoutInflater inflater, final TagFlowLayout tag_flowlayout) {
        // Each tag is a TextView inflated for tag_flowlayout without being attached, labelled with
        // one option.
        tag_flowlayout.setAdapter(new TagAdapter<String>(choices) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv_content = (TextView) inflater.inflate(R.layout.item_select_bar, tag_flowlayout, false);
                tv_content.setText(s);
                return tv_content;
            }
        });
        // After each tap the answers are rebuilt from the current selection, so deselecting
        // removes an answer; the positions index into choices, the copy kept before itemList was
        // cleared.
        tag_flowlayout.setOnTagClickListener((view, position, parent) -> {
            Set<Integer> positions = tag_flowlayout.getSelectedList();
            model.getItemList().clear();
            Iterator<Integer> iterator = positions.iterator();
            while (iterator.hasNext()) {
                model.getItemList().add(choices.get(iterator.next()));
            }
            mFocusList = list;
            return false;
        });
    }

    /**
     * 获取访客列表信息
     */
    private void getMyVisitorList() {
        // lastID starts empty and onRefresh sets it to 0; nothing else changes it, so each call
        // asks for the same first page of ten.
        Map<String, Object> data = new HashMap<>();
        data.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        data.put("id", lastID);
        data.put("pageSize", 10);
        HttpClient.post("ghome/pass/getPassList.do", data, new SimpleHttpListener<VisitorListResult>() {
            @Override
            public void onSucceed(VisitorListResult obj) {
                if (rv_open_way_list == null) return;
                setVisitorListResult(obj);
            }

            @Override
            public void onFailed(VisitorListResult errBean) {
                if (loadingDialog != null && refreshLayout != null) {
                    loadingDialog.closeDialog();
                    refreshLayout.finishRefresh();
                    showToast(errBean.getDesc(), errBean.getCode());
                }
            }
        });
    }

    /**
     * 获取列表信息显示
     */
    private void setVisitorListResult(VisitorListResult obj) {
        // Closes the dialog opened in initData or by a later request; the strip is hidden whenever
        // no visitors are known.
        loadingDialog.closeDialog();
        refreshLayout.finishRefresh();

        if (obj != null && obj.getResult() != null && !obj.getResult().isEmpty()) {
            mDatas = obj.getResult();
        }
        if (mDatas == null || mDatas.isEmpty()) {
            cl_recent_visitor.setVisibility(View.GONE);
        } else {
            cl_recent_visitor.setVisibility(View.VISIBLE);
        }

        // A fresh adapter is built on each reply and bound to the horizontal strip.
        mAdapter = new ComAdapter<VisitorListResult.VisitorModel>(this, R.layout.item_visitor, mDatas) {
            @Override
            public void convert(ComHolder holder, final VisitorListResult.VisitorModel model) {
                holder.setText(R.id.tv_visitor_name, model.getName());
                // An empty or 01 sex shows the male icon, and any other value shows the female
                // icon.
                if (!TextUtils.isEmpty(model.getSex()) && !"01".equals(model.getSex())) {
                    holder.setImageView(R.id.iv_visitor_sex, R.mipmap.visitors_invitation_sex_wom_icon);
                } else {
                    holder.setImageView(R.id.iv_visitor_sex, R.mipmap.visitors_invitation_sex_man_icon);
                }

                if (!TextUtils.isEmpty(model.getVisitDate())) {
                    // visitDate is parsed as yyyy-MM-dd; because Calendar months start at 0, month
                    // index 2 and day 5 show as 3月5日到访.
                    calendar.setTime(DateTimeUtil.parseDate(model.getVisitDate(), DateTimeUtil.YYYY_MM_DD));
                    holder.setText(R.id.tv_date, (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日到访");
                }

                // With four or more visitors, the last row shows the more icon and overscrolling
                // the strip opens the full list; shorter lists hide the icon.
                if (mDatas.size() >= 4 && holder.getAdapterPosition() == mDatas.size() - 1) {
                    holder.setVisiable(R.id.iv_more, View.VISIBLE);
                    rv_recent_visitor_list.setOnScrollerListener(() -> queryAllRecentVisitor());
                } else {
                    holder.setVisiable(R.id.iv_more, View.GONE);
                }

                holder.setOnItemClickListener(v -> showDetailFragmentDialog(model.getPassId()));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_recent_visitor_list.setLayoutManager(layoutManager);
        rv_recent_visitor_list.setAdapter(mAdapter);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the paging id to 0 before reloading.
        lastID = "0";
        getMyVisitorList();
    }

    /**
     * 最近访客名单
     */
    @OnClick(R.id.tv_more)
    public void queryAllRecentVisitor() {
        // Reached both from tapping tv_more and from overscrolling the strip.
        RecentVisitorListActivity.start(this, false);
    }

    /**
     * 选择去访时间
     */
    @OnClick(R.id.tv_visit_time)
    public void onVisitTimeClicked() {
        // The dialog opens on the current date. The picked date becomes both mVisitDate and the
        // first cell of a new four-day strip, so it always shows as selected.
        InvitingVisitorSelectDateDialogFragment fragment = InvitingVisitorSelectDateDialogFragment.newInstance(mVisitDate);
        fragment.setOnSelectDateListener(mVisitDate -> {
            this.mVisitDate = mVisitDate;
            getDatesAndWeeks(mVisitDate);
        });
        fragment.show(getSupportFragmentManager(), "InvitingVisitorSelectDateDialogFragment");
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        // The name is read from the field only at this point; sex and method come from fields the
        // listeners keep updated.
        mUserName = et_name.getText().toString();
        if ("02".equals(mKeyType)) {
            if (mFocusList != null) {
                for (PassFocusBean.PassFocus model : mFocusList) {
                    // Only questions marked isRequire 01 are checked, and the first empty one
                    // stops the submit, showing its name in a toast; other methods skip this
                    // check.
                    if ("01".equals(model.getIsRequire()) && model.getItemList().isEmpty()) {
                        showToast("「" + model.getFocusName() + "」为必填，请完善后再提交");
                        return;
                    }
                }
            }
        }

        queryOrAddVisitor(false);
    }

    /**
     * 查询访客二维码权限或提交访客邀请
     */
    private void queryOrAddVisitor(final boolean isQuery) {
        // Without user info nothing is sent and no dialog opens.
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        loadingDialog.showDialog();
        Map<String, Object> data = new HashMap<>();
        data.put("name", mUserName);
        data.put("sex", mSex);
        data.put("type", mType);
        // The same request serves both the startup probe and the real submit; only isQuery decides
        // how the reply is handled.
        data.put("keyType", mKeyType);
        if (!TextUtils.isEmpty(mVisitDate)) {
            data.put("visitDate", mVisitDate);
        }
        data.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        data.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
        data.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        data.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
        // houseName joins the project, building and house names with no separator.
        data.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName()
                + SelletorApplication.Instance().getUserInfo().getMainBuildingName()
                + SelletorApplication.Instance().getUserInfo().getMainHouseName());
        // Answers go as one JSON string of the focus models, and only for the property-scan
        // method.
        if ("02".equals(mKeyType) && (mFocusList != null && !mFocusList.isEmpty())) {
            data.put("focus", GsonUtil.objToString(mFocusList));
        }
        HttpClient.post("ghome/pass/addPass.do", data, new SimpleHttpListener<VisitorAddResult>() {
            @Override
            public void onSucceed(VisitorAddResult obj) {
                loadingDialog.closeDialog();
                // The dialog is closed before the check so it never stays open; once the activity
                // is destroyed, the reply is dropped.
                if (isDestroyed()) return;

                if (isQuery) {
                    setVisitorQueryResult(obj);
                } else {
                    if (obj.getCode() == 10000) {
                        setVisitorResult(obj);
                    } else {
                        showToast(obj.getDesc());
                    }
                }
            }

            @Override
            public void onFailed(VisitorAddResult errBean) {
                loadingDialog.closeDialog();
                if (isDestroyed()) return;

                // A failed probe still reaches setVisitorQueryResult, which then treats QR as not
                // allowed and shows the remaining methods.
                if (isQuery) {
                    setVisitorQueryResult(errBean);
                } else {
                    showToast(errBean.getDesc(), errBean.getCode());
                }
            }
        });
    }

    /**
     * 查看是否有二维码权限
     */
    private void setVisitorQueryResult(VisitorAddResult obj) {
        // QR counts as permitted only on code 10000 with a non-empty passCode; any other reply,
        // including a failure, clears it.
        if (obj != null && obj.getCode() == 10000) {
            if (obj.getResult() != null && !TextUtils.isEmpty(obj.getResult().getPassCode())) {
                haveQrCodePermission = true;
            } else {
                haveQrCodePermission = false;
            }
        } else {
            haveQrCodePermission = false;
        }
        // 显示开门方式（蓝牙、二维码、物业扫描）
        showOpenDoorWay();

        // After the probe, the form restarts from male, and every later submit uses list source
        // 01.
        mSex = "01";
        mType = "01";
    }

    /**
     * 提交邀请访客
     */
    protected void setVisitorResult(VisitorAddResult obj) {
        // Repeats the success checks, so a reply without a result does nothing.
        if (obj == null || obj.getCode() != 10000 || obj.getResult() == null)
            return;

        showDetailFragmentDialog(obj.getResult().getPassId());

        // Clearing the name also disables submit through mTextWatcher.
        et_name.setText("");
        mSex = "01";
        rb_man.setChecked(true);

        // The answers lived in the old question models, so the questions are rebuilt empty for the
        // next invitation.
        if ("02".equals(mKeyType)) {
            ll_custom_content.removeAllViews();
            getPassFocus();
        }

        // 刷新列表
        getData();
    }

    /**
     * 通过通行编码弹出二维码弹窗
     */
    private void showDetailFragmentDialog(String passId) {
        // Shows the pass dialog for this passId; used both after a submit and when a recent
        // visitor is tapped.
        InvitingVisitorsOpenDoorDialogFragment.newInstance(passId).show(getSupportFragmentManager(), "InvitingVisitorsOpenDoorDialogFragment");
    }

    /**
     * 在访客详情再次邀请，收到数据重新填写信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointmentAgainMsg(VisitorListResult.VisitorModel model) {
        // 详情页再次邀请
        if (model == null) return;
        // Copies the visitor's name, sex and method into the form. Any sex other than 01 checks
        // the female button, whose group listener then sets mSex to 02.
        mUserName = model.getName();
        et_name.setText(mUserName);
        et_name.setSelection(et_name.getText().length());
        mSex = model.getSex();
        if ("01".equals(mSex)) {
            rb_man.setChecked(true);
        } else {
            rb_female.setChecked(true);
        }
        mKeyType = model.getKeyType();
        // Redraws the method list so the visitor's method is highlighted; the adapter only exists
        // once the probe reply has arrived.
        if (openDoorWayAdapter != null) openDoorWayAdapter.notifyDataSetChanged();
        if ("02".equals(mKeyType)) {
            // Rebuilds the questions empty, since answers from an earlier form are held in the old
            // models.
            ll_custom_content.removeAllViews();
            getPassFocus();
        }
        // Scrolls back to the form at the top.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation once the activity has been asked to finish.
        overridePendingTransition(R.anim.anim_none, R.anim.anim_pop_alpha_out);
    }

    /**
     * 获取日期信息
     */
    private void getDatesAndWeeks(String datetime) {
        // Uses a local Calendar in GMT+8 that starts at today, or at datetime parsed as yyyy-MM-dd
        // when one is given.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        if (!TextUtils.isEmpty(datetime)) {
            calendar.setTime(DateTimeUtil.parseDate(datetime, DateTimeUtil.YYYY_MM_DD));
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        mRecentFourDayOfWeekList = new ArrayList<>();
        mRecentFourDayList = new ArrayList<>();
        mRecentFourDayStrList = new ArrayList<>();
        for (int i = 0; i <= 3; i++) {
            // Calendar is lenient, so day + i past the month's end rolls over: day 30 of a 31-day
            // month with i = 2 becomes day 1 of the next month.
            calendar.set(year, month, day + i);
            mRecentFourDayList.add((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");

            // Month and day are zero-padded to match yyyy-MM-dd, so month index 2 gives 03 and day
            // 7 gives 07.
            String month_ = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf(calendar.get(Calendar.MONTH) + 1);
            String day_ = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            mRecentFourDayStrList.add(calendar.get(Calendar.YEAR) + "-" + month_ + "-" + day_);

            mRecentFourDayOfWeekList.add(DateTimeUtil.getWeekDay(calendar.get(Calendar.DAY_OF_WEEK)));
        }
        setRecentFourDayData();
    }

    /**
     * 显示最近四天
     */
    private void setRecentFourDayData() {
        // Four columns put all four days in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rv_visitor_date_list.setLayoutManager(layoutManager);
        rv_visitor_date_list.setAdapter(new ComAdapter<String>(this, R.layout.item_recent_four_day_layout, mRecentFourDayList) {
            @Override
            public void convert(final ComHolder holder, final String model) {
                TextView tv_more_date_date = holder.getView(R.id.tv_more_date_date);
                TextView tv_more_date_day_of_week = holder.getView(R.id.tv_more_date_day_of_week);
                tv_more_date_date.setText(model);
                // The three day lists share indexes, so the adapter position picks this cell's
                // weekday and its yyyy-MM-dd value.
                tv_more_date_day_of_week.setText(mRecentFourDayOfWeekList.get(holder.getAdapterPosition()));

                if (mVisitDate.equals(mRecentFourDayStrList.get(holder.getAdapterPosition()))) {
                    holder.setBackground(R.id.ll_date_content, R.drawable.shape_main_btn_bg);
                    tv_more_date_date.setTextColor(getResources().getColor(R.color.mWhite));
                    tv_more_date_day_of_week.setTextColor(getResources().getColor(R.color.mWhite));
                } else {
                    holder.setBackground(R.id.ll_date_content, R.drawable.shape_white_bg);
                    tv_more_date_date.setTextColor(getResources().getColor(R.color.mTextDesc));
                    tv_more_date_day_of_week.setTextColor(getResources().getColor(R.color.mTextDesc));
                }

                holder.setOnItemClickListener(v -> {
                    // A tap stores that cell's yyyy-MM-dd value and redraws, so only that cell is
                    // highlighted.
                    mVisitDate = mRecentFourDayStrList.get(holder.getLayoutPosition());
                    notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * 获取开门方式
     */
    private void getOpenDoorWayData() {
        // Three parallel arrays with one index per method. The order bluetooth, QR, property scan
        // is what showOpenDoorWay's index removals expect, and keyType holds the code sent as
        // keyType.
        int[] keyIcons = new int[]{R.mipmap.visitors_invitation_open_bluetooth_he_icon, R.mipmap.visitors_invitation_open_qr_code_he_icon, R.mipmap.visitors_invitation_open_wy_sweept_he_icon};
        int[] keySelectedIcons = new int[]{R.mipmap.visitors_invitation_open_bluetooth_icon, R.mipmap.visitors_invitation_open_qr_code_icon, R.mipmap.visitors_invitation_open_wy_sweept_icon};
        String[] keyTitle = new String[]{"蓝牙开门", "二维码开门", "物业扫码放行"};
        String[] keyContent = new String[]{"访客可使用微信小程序蓝牙开门进入", "访客可使用二维码开门方式进入", "访客凭访客码出示给门岗同事扫码进入"};
        String[] keyType = new String[]{"01", "00", "02"};
        openWayList = new ArrayList<>();
        for (int i = 0; i < keyIcons.length; i++) {
            openWayList.add(new VisitorOpenDoorWayBean(keyIcons[i], keySelectedIcons[i], keyTitle[i], keyContent[i], keyType[i]));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so events stop reaching this screen once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
