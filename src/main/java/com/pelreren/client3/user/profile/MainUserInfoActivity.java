/*
 * Shows a user's profile page. initView decides from the "userId" extra whether this is the
 * signed-in user's own page or someone else's, and sets up the header controls. initData then
 * wires the follow and fan links and posts getUserPage.do. A successful response is kept in
 * userResult and drawn by showView, which builds the two tabs only once. Following runs through
 * showWindow and attentionMan, and blocking through showPopwindow, onShieldTAClick and toShieldTA;
 * both flip cached state only after the server or IM library reports success. String events on the
 * default EventBus refresh the page, and onResume/onPause post duration records.
 */
package com.pelreren.client3.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.countrygarden.imlibrary.model.ImBlankSettingInfo;
import com.countrygarden.imlibrary.service.GIMInfoDataService;
import com.countrygarden.imlibrary.service.ImGhomeIMClient;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;
import com.pelreren.client3.message.rongim.ChatActivity;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.newcommunity.model.CommunityConfig;
import com.pelreren.client3.user.model.MainPageUserInfoResult;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainUserInfoActivity extends BaseActivity {
    /**
     * Hidden on the own-profile branch of initView, and again in showView when the loaded profile
     * has no rong user id.
     */
    private ImageView iv_mroe_button;
    private RelativeLayout common_user_top;
    private TextView tv_user_name;
    private ImageView iv_user_img;
    private ImageView iv_top_img_bg;
    private TextView tv_desc;
    private TextView tv_fans_tip;
    private TextView tv_attention_tip;
    private TextView tv_attention_button;
    private TabLayout tl_title;//tablayout标题
    private ViewPager view_paeg;//viewpager控件
    /**
     * Filled only by initTab. Once it is non-empty it acts as a guard, so a later reload (the
     * "refresh" event) neither adds the titles twice nor replaces the pager adapter.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * Id of the profile being shown, always as a string. It is set in initView from the extra or
     * from the signed-in user's id. It is used for the page request, the fan/follow links, the
     * follow target and the duration records.
     */
    private String userInfoId = "";
    /**
     * Package-private so CheckBlankCallback can write it. It picks the menu label in showPopwindow
     * and whether toShieldTA removes or adds the block.
     */
    boolean isInBlackList = false;
    /**
     * Last response whose code was 10000; null until the first such load. showWindow returns early
     * on null, while attentionMan and toShieldTA dereference it directly.
     */
    private MainPageUserInfoResult userResult;
    /**
     * True for the signed-in user's own page. It selects the page enum and the empty business name
     * in addTimeBury, and lets the "UserInfo" event redraw the header.
     */
    private boolean isme = true;

    /**
     * Adds "isSelf" = "true" only when the stored id from getUserId_2 is non-null and equal to
     * userId; otherwise only the "userId" extra is sent.
     */
    public static void actionStart(Activity activity, String userId) {
        Intent i = new Intent(activity, MainUserInfoActivity.class);
        i.putExtra("userId", userId);
        if (SelletorApplication.getUserId_2() != null && SelletorApplication.getUserId_2().equals(userId)) {//判断userid放在静态的地方
            i.putExtra("isSelf", "true");
        }
        activity.startActivity(i);
    }

    @Override
    public void initView() {
        setContentView(R.layout.common_main_user_info_layout);
        common_user_top = findViewById(R.id.common_user_top);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_attention_button = findViewById(R.id.tv_attention_button);
        iv_mroe_button = findViewById(R.id.iv_mroe_button);
        tv_desc = findViewById(R.id.tv_desc);
        iv_top_img_bg = findViewById(R.id.iv_top_img_bg);
        iv_user_img = findViewById(R.id.iv_user_img);
        tl_title = findViewById(R.id.tl_title);
        view_paeg = findViewById(R.id.view_paeg);
        tv_attention_tip = findViewById(R.id.tv_attention_tip);
        tv_fans_tip = findViewById(R.id.tv_fans_tip);


        new UserInfoBehavior();
        // The layout must attach a UserInfoBehavior to view_paeg: the cast and the setScrllLister
        // call below depend on it.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view_paeg.getLayoutParams();
        UserInfoBehavior mUserInfoBehavior = (UserInfoBehavior) layoutParams.getBehavior();
        // Each scroll ratio reported by the behavior is copied onto the header background image's
        // alpha, so it fades together with the title bar.
        mUserInfoBehavior.setScrllLister(new UserInfoBehavior.ScrllLister() {
            @Override
            public void ScrllListrBack(float alhp) {
                iv_top_img_bg.setAlpha(alhp);
            }
        });
        // Pushes the top bar down by the status-bar height; the height is 0 when the platform
        // dimension is not found.
        setMargins(common_user_top, 0, getHeightStatus(), 0, 0);


        // Another user's page only when the extra is non-empty and differs from the signed-in id
        // as a string. For example, extra "42" with own id 42 gives "42".equals("42"), so the
        // own-page branch runs; a missing extra also lands there.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId")) && !(SelletorApplication.Instance().getUserInfo().getUserId() + "").equals(getIntent().getStringExtra("userId"))) {
            this.userInfoId = getIntent().getStringExtra("userId");
            findViewById(R.id.iv_edid_button).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_title)).setText("Ta的主页");
            findViewById(R.id.tv_attention_button).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_logo_button).setVisibility(View.GONE);
            findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
            isme = false;
        } else {
            findViewById(R.id.iv_edid_button).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_attention_button).setVisibility(View.GONE);
            findViewById(R.id.iv_logo_button).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_title)).setText("个人主页");
            findViewById(R.id.tv_desc).setVisibility(View.GONE);
            // The numeric id is turned into a string so later equals checks against the extra and
            // the "refresh" handler compare like with like.
            this.userInfoId = SelletorApplication.Instance().getUserInfo().getUserId() + "";
            iv_mroe_button.setVisibility(View.GONE);
            isme = true;
        }
        // Registration is paired with unregister in onDestroy.
        initListener();
        registerEventBus();
    }

    private void initListener() {
        iv_mroe_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        findViewById(R.id.iv_logo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each action on this page stops here when checkVerifyInfo returns false.
                if (!checkVerifyInfo()) return;
                // Private messaging needs a loaded profile whose user info carries a selfImId; a
                // null result, null user info or an empty id all give the same toast.
                if (userResult != null) {
                    if (userResult.getResult() != null && userResult.getResult().getUserInfo() != null) {
                        if (!TextUtils.isEmpty((userResult.getResult().getUserInfo().getSelfImId()))) {
                            Intent core = new Intent(MainUserInfoActivity.this, ChatActivity.class);
                            core.putExtra("sessionId", userResult.getResult().getUserInfo().getSelfImId());
                            core.putExtra("type", 1);
                            core.putExtra("name", userResult.getResult().getUserInfo().getNickName());
                            startActivity(core);
                        } else {
                            showToast("暂不支持发私信功能");
                        }

                    } else {
                        showToast("暂不支持发私信功能");
                    }
                } else {
                    showToast("暂不支持发私信功能");
                }
            }
        });
        // showWindow does nothing until the profile has loaded.
        findViewById(R.id.tv_attention_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVerifyInfo()) return;
                showWindow();
            }
        });
        findViewById(R.id.iv_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // The following-count label opens FansAndFollowActivity with type "00", and the fan-count
        // label with "01", both for the viewed user's id.
        tv_attention_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVerifyInfo()) return;
                Intent intent = new Intent(MainUserInfoActivity.this, FansAndFollowActivity.class);
                intent.putExtra("type", "00");
                intent.putExtra("userId", userInfoId + "");
                startActivity(intent);
            }
        });
        tv_fans_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVerifyInfo()) return;
                Intent intent = new Intent(MainUserInfoActivity.this, FansAndFollowActivity.class);
                intent.putExtra("type", "01");
                intent.putExtra("userId", userInfoId + "");
                startActivity(intent);
            }
        });
        // Reads userInfoId, so initView must have set it first; the views are filled later, when
        // the response arrives.
        laodData(userInfoId);
    }

    /**
     * The two limits come from the profile's publishLimit and replyLimit and are only handed to
     * the adapter. Once the tabs are built, later calls return at once, so the first response's
     * limits stay.
     */
    private void initTab(String sendMsg, String replayMsg) {
        if (tabs.size() > 0)
            return;
        tabs.add("发布");
        tabs.add("回复");

        UserInfoPageAdapter adapter = new UserInfoPageAdapter(getSupportFragmentManager(), userInfoId, sendMsg, replayMsg);
        adapter.setTabList(tabs);
        view_paeg.setAdapter(adapter);
//        	添加tab
        initTabLayout();

    }


    /**
     * Posts the viewed user's id with the signed-in user's main project code. Both callbacks close
     * the loading dialog. Only code 10000 caches and draws the result; other codes show the server
     * description, and onFailed also passes the code to showToast.
     */
    private void laodData(String userInfoId) {
        loadingDialog.showDialog();
        Map params = new HashMap();
        params.put("userId", userInfoId);
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("ghome/user/getUserPage.do", params, new SimpleHttpListener<MainPageUserInfoResult>() {
            @Override
            public void onSucceed(MainPageUserInfoResult t) {
                loadingDialog.closeDialog();
                if (t.getCode() == 10000) {
                    userResult = t;
                    MainUserInfoActivity.this.showView(t);
                } else {
                    showToast(t.getDesc());
                }
            }

            @Override
            public void onFailed(MainPageUserInfoResult t) {
                loadingDialog.closeDialog();
                showToast(t.getDesc(), t.getCode());
            }
        });
    }

    /**
     * Assumes that the result and its user info are non-null; there is no check before the first
     * access.
     */
    private void showView(MainPageUserInfoResult t) {
        initTab(t.getResult().getUserInfo().getPublishLimit(), t.getResult().getUserInfo().getReplyLimit());
        ImageLoader
                .with(this)
                .url(StringUtil.checkUrlProfix(t.getResult().getUserInfo().getHeadImgUrl()))
                .placeholder(R.mipmap.ic_user_head)
                .error(R.mipmap.ic_user_head)
                .dontAnimate()
                .asCircle()
                .into(iv_user_img);
        tv_user_name.setText(t.getResult().getUserInfo().getNickName());
        findViewById(R.id.iv_edid_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainUserInfoActivity.this, EditUserInfoActivity.class);
                intent.putExtra("readOnly", false);
                startActivity(intent);
            }
        });
        // A follow value of "01" means already followed; any other value, null included, draws the
        // plain follow style.
        tv_attention_button.setText("01".equals(t.getResult().getUserInfo().getFollow()) ? "取消关注" : "关注");
        if ("01".equals(t.getResult().getUserInfo().getFollow())) {
            tv_attention_button.setBackgroundResource(R.drawable.shape_follow_selected);
            tv_attention_button.setTextColor(ContextCompat.getColor(this, R.color.main_blue_color));
        } else {
            tv_attention_button.setBackgroundResource(R.drawable.shape_follow);
            tv_attention_button.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // userResult is the same object as t here, since laodData assigns it before calling
        // showView.
        if (TextUtils.isEmpty(userResult.getResult().getUserInfo().getRongUserId()) || userInfoId.equals(SelletorApplication.Instance().getUserInfo().getUserId() + "")) {
            iv_mroe_button.setVisibility(View.GONE);
        }
        // Calls equals on the signed-in user's main project code, so that code must be non-null.
        // With a matching project and check-in year "2019", the text becomes "2019年入住本小区";
        // otherwise it is just "2019年入住".
        if (SelletorApplication.Instance().getUserInfo().getMainProjectCode().equals(t.getResult().getUserInfo().getProjectCode())) {
            tv_desc.setText(t.getResult().getUserInfo().getCheckInProjectDate() + "年入住本小区");
        } else {
            tv_desc.setText(t.getResult().getUserInfo().getCheckInProjectDate() + "年入住");
        }

        // Each count is joined with two spaces before its label, for example 12 giving "12  正在关注".
        tv_attention_tip.setText(t.getResult().getFollowCount() + "" + "  " + "正在关注");
        tv_fans_tip.setText(t.getResult().getFansCount() + "" + "  " + "粉丝");


    }

    ////获取当前设备的状态栏的高度
    private int getHeightStatus() {
        // getIdentifier returns 0 when the dimension does not exist, so the result stays 0 instead
        // of reading an invalid resource.
        int height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    ////设置某个view的margins
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Does nothing when the view's params carry no margins. requestLayout makes the changed
        // margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 初始化tablayout的显示相关
     */
    private void initTabLayout() {
        //tab需要设置样式的部分
        tl_title.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab模式，可滚动
        //TabLayout的下划线高度
        tl_title.setSelectedTabIndicatorHeight(DensityUtil.dip2px(this, 0));
        //tab和viewpager联动的关键
        tl_title.setupWithViewPager(view_paeg);
        // Each tab gets its own inflated view. The first one is styled as selected here, because
        // the selection listener is added only afterwards and does not see the initial selection.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tl_title.getTabAt(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.layout_user_info_tab, null, false);
            TextView mTitle = itemView.findViewById(R.id.tv_title);
            if (i == 0) {
                mTitle.setTextColor(Color.parseColor("#FF222222"));
                itemView.findViewById(R.id.mIndicationLayout).setVisibility(View.VISIBLE);
            }
            mTitle.setText(tabs.get(i));
            tab.setCustomView(itemView);
        }

        // A selected tab gets the dark title and a visible indicator. An unselected one gets the
        // grey title, and INVISIBLE keeps the indicator's space so the tab width does not change.
        // onTabUnselected relies on every tab having the custom view set above.
        tl_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView mTitle = tab.getCustomView().findViewById(R.id.tv_title);
                    mTitle.setTextColor(Color.parseColor("#FF222222"));
                    tab.getCustomView().findViewById(R.id.mIndicationLayout).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView mTitle = tab.getCustomView().findViewById(R.id.tv_title);
                mTitle.setTextColor(Color.parseColor("#FF959BA6"));
                tab.getCustomView().findViewById(R.id.mIndicationLayout).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The check avoids registering twice, which EventBus rejects with an exception, for example if
     * initView ran again.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// 注册EventBus
        }
    }

    /**
     * "UserInfo" redraws the avatar and name from the app's cached user info, and only on the own
     * page. "refresh" reloads the whole page when the shown id is the signed-in user's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(String info) {
        if ("UserInfo".equals(info) && isme) {
            ImageLoader
                    .with(this)
                    .url(SelletorApplication.Instance().getUserInfo().getHeadImgUrl())
                    .placeholder(R.mipmap.ic_user_head)
                    .error(R.mipmap.ic_user_head)
                    .dontAnimate()
                    .asCircle()
                    .into(iv_user_img);
            tv_user_name.setText(SelletorApplication.Instance().getUserInfo().getNickName());
        }
        if (userInfoId.equals(SelletorApplication.Instance().getUserInfo().getUserId() + "")) {
            if ("refresh".equals(info)) {
                laodData(userInfoId);
            }
        }

    }

    /**
     * Unfollowing asks for confirmation first; following is sent at once.
     */
    private void showWindow() {
            if (userResult == null) return;
            if ("01".equals(userResult.getResult().getUserInfo().getFollow())) {
                DialogUtil.showDialog(MainUserInfoActivity.this, "是否取消关注", getString(R.string.cancle), getString(R.string.confirm), new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        attentionMan(userInfoId);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });

            } else {
                attentionMan(userInfoId);
            }
    }

    /**
     * The "follow" parameter is the target state: a cached "01" sends "false" to unfollow, and
     * anything else sends "true". On success the button and the cached flag are flipped, reading
     * the flag as it is when the response arrives, so the next click sends the opposite request.
     */
    private void attentionMan(final String targetUserId) {
        Map map = new HashMap();
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        map.put("targetUserId", targetUserId);
        map.put("follow", "01".equals(userResult.getResult().getUserInfo().getFollow()) ? "false" : "true");
        HttpClient.post("ghome/userfollow/followSomeone.do", map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel info) {
                if (info.getCode() == 10000) {
                    // The change events below are built but not posted: their receivers match a
                    // row by topic id (CommunityFragment) or list position (NeighbourhoodFragment),
                    // and this page has only the user's id.
                    if ("01".equals(userResult.getResult().getUserInfo().getFollow())) {
                        CommunicatyEvent communicatyEvent = new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeStatus", getIntent().getIntExtra("position", -1), "00");
                        communicatyEvent.setComment("00");
                        communicatyEvent.neighbourId = targetUserId;
                        MainUserInfoActivity.this.showToast("取消成功");
                        tv_attention_button.setText("关注");
                        tv_attention_button.setBackgroundResource(R.drawable.shape_follow);
                        tv_attention_button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        // Updating the cached flag is what lets showWindow and the next
                        // attentionMan call see the new state without a reload.
                        userResult.getResult().getUserInfo().setFollow("00");

                    } else {
                        CommunicatyEvent communicatyEvent = new CommunicatyEvent("NeighbourhoodDetailActivity_ChangeStatus", getIntent().getIntExtra("position", -1), "00");
                        communicatyEvent.setComment("01");
                        communicatyEvent.neighbourId = targetUserId;
                        MainUserInfoActivity.this.showToast("关注成功");
                        tv_attention_button.setText("已关注");
                        tv_attention_button.setBackgroundResource(R.drawable.shape_follow_selected);
                        tv_attention_button.setTextColor(ContextCompat.getColor(MainUserInfoActivity.this, R.color.main_blue_color));
                        userResult.getResult().getUserInfo().setFollow("01");

                    }

                } else {
                    // Codes other than 10000 and transport failures both show the description with
                    // its code through CommunityConfig.
                    CommunityConfig.showToast(info.getDesc(), info.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel info) {
                CommunityConfig.showToast(info.getDesc(), info.getCode());
            }
        });

    }


    /**
     * Builds a one-item menu anchored to the more button, with its label chosen from
     * isInBlackList. Item 0 leads to the confirmation dialog. CheckBlankCallback calls this after
     * storing a fresh check result.
     */
    final void showPopwindow() {
        String[] itemTitles = new String[1];
        if (isInBlackList) {
            itemTitles[0] = "取消屏蔽Ta";
        } else {
            itemTitles[0] = "屏蔽Ta";
        }
        // Parallel to itemTitles: one icon for the single title.
        int[] resIds = new int[]{
                R.mipmap.baoliao_btn
        };
        PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
        popupWindowUtils.showRightTopFunctionMenuWithMaskList(iv_mroe_button, this, itemTitles, resIds, true, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                if (position == 0) {
                    onShieldTAClick();
                }
            }
        });
    }

    /**
     * 屏蔽Ta
     */
    private void onShieldTAClick() {

        // The question text follows the current state, so confirming always requests the opposite
        // of the present block state.
        DialogUtil.showDialog(this, isInBlackList ? "是否确认取消屏蔽Ta？" : "是否确认屏蔽Ta？", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                toShieldTA();
            }

            @Override
            public void onCancelClick() {
            }
        });


    }

    /**
     * Uses the profile's selfImId as the rong id, so userResult must be loaded. isInBlackList
     * flips only when the library reports success, and the loading dialog closes in both outcomes.
     */
    private void toShieldTA() {
        loadingDialog.showDialog();
        ImBlankSettingInfo imBlankSettingInfo = new ImBlankSettingInfo();
        imBlankSettingInfo.setRongIds(userResult.getResult().getUserInfo().getSelfImId());
        if (isInBlackList) {
            GIMInfoDataService gimInfoDataService = ((GIMInfoDataService) ImGhomeIMClient.Instant().getService(GIMInfoDataService.class));

            gimInfoDataService.removeBlankChat(imBlankSettingInfo, new GIMInfoDataService.RemoveBlankListener() {
                @Override
                public void removeBlankListener(boolean b) {
                    loadingDialog.closeDialog();
                    if (b) {
                        isInBlackList = false;
                        ToastUtil.showToastToCenter(MainUserInfoActivity.this, "取消屏蔽成功");
                    } else {
                        ToastUtil.showToastToCenter(MainUserInfoActivity.this, "取消屏蔽失败");
                    }
                }
            });

        } else {
            GIMInfoDataService gimInfoDataService = ((GIMInfoDataService) ImGhomeIMClient.Instant().getService(GIMInfoDataService.class));

            gimInfoDataService.addBlankChat(imBlankSettingInfo, new GIMInfoDataService.AddBlankListener() {
                @Override
                public void addBlankListener(boolean b) {
                    loadingDialog.closeDialog();
                    if (b) {
                        isInBlackList = true;
                        ToastUtil.showToastToCenter(MainUserInfoActivity.this, "屏蔽成功");
                    } else {
                        ToastUtil.showToastToCenter(MainUserInfoActivity.this, "屏蔽失败");
                    }
                }
            });
        }
    }


    /**
     * onResume posts "start" and onPause posts "stop", so each visible period of the page is
     * bracketed by one pair of records.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addTimeBury("start");
    }

    @Override
    protected void onPause() {
        super.onPause();
        addTimeBury("stop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with registerEventBus in initView.
        EventBus.getDefault().unregister(this);// 解绑EventBus
    }

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }

    /**
     * The page enum follows isme. The business name is empty for the own page and the viewed
     * user's id otherwise. The record is posted on the default EventBus.
     */
    private void addTimeBury(String type) {
        TimePointRequest.DurationListBean mDurationListBean = new TimePointRequest.DurationListBean();
        mDurationListBean.setPage(isme ? PageEnum.PA_GRZY : PageEnum.PA_TDZY);//页面
        mDurationListBean.setBusinessName(isme ? "" : userInfoId);//业务字段
        mDurationListBean.setType(type);//开始 start    结束 stop
        EventBus.getDefault().post(mDurationListBean);
    }
}
