/*
 * Shows the family's linkage automations as a paged, switchable list, and shows a banner and
 * recommended templates when that list is empty. Online, pages come from AutomationService using
 * the last rule id as a cursor and are appended to linkageList; the adapter and every
 * position-based action read that list. Offline, rows come from the local automation database and
 * toggles are sent through WsManager. Opening a rule first checks or downloads a local text file
 * named by its fid, then parses it into the bean sent to AddLinkageActivity. EventBus events add
 * or replace rows, or force a full refresh.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AutoEventBean;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils;
import com.pelreren.iehp.smart.shkit.database.entity.AutomationDataSheet;
import com.pelreren.iehp.smart.shkit.eventbus.linkage.LinkageListRefreshEvent;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DelayedClickUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.banner.Banner;
import com.pelreren.iehp.smart.shlib.bean.AutomationBean;
import com.pelreren.iehp.smart.shlib.bean.AutomationListBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonBanner;
import com.pelreren.iehp.smart.shlib.bean.CommonBannerListBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.GetRecommendAutoTplListBean;
import com.pelreren.iehp.smart.shlib.callback.AutomationListCallBack;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetBannerListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendAutoTplListCallBack;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.pelreren.iehp.smart.shlib.service.AutomationService;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_linkage)
    RecyclerView rvLinkage;
    @BindView(R2.id.smart_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state container; showCurrentView shows it only while linkageList has no rows.
     */
    @BindView(R2.id.ll_scene_empty)
    NestedScrollView svEmpty;

    @BindView(R2.id.recommend_rc)
    RecyclerView recommendRc;
    @BindView(R2.id.tv_recommend)
    TextView tvRecommendTitle;
    /**
     * Error panel with a retry button for the banner request; errDataView toggles it.
     */
    @BindView(R2.id.ll_banner_error)
    LinearLayout llBannerError;
    /**
     * Error panel with a retry button for the list and template requests.
     */
    @BindView(R2.id.ll_recommend_error)
    LinearLayout llRecommendErr;


    /**
     * linkageAdapter is created lazily over linkageList. recommendAdapter is rebuilt each time
     * setRecommendData swaps in a new template list.
     */
    private ComAdapter<AutomationBean> recommendAdapter, linkageAdapter;
    private PopupWindowUtils mPopupWindowUtils = new PopupWindowUtils();
    /**
     * linkageList is the one source for rows, positions, the paging cursor and the empty/non-empty
     * view switch. recommendList is replaced, not filled, when templates arrive.
     */
    private List<AutomationBean> recommendList = new ArrayList<AutomationBean>(), linkageList = new ArrayList<AutomationBean>();
    /**
     * type is the mode passed as the "type" extra to AddLinkageActivity: 1 from the popup's first
     * entry, 2 from a non-manager's row tap. clickPosition remembers which row was opened so an
     * edit event can replace that row.
     */
    private int type, clickPosition;
    /**
     * Filled only by a non-empty banner response and cleared on refresh. Banner click positions
     * index into it, and the template callback reads its size to decide whether the page counts as
     * empty.
     */
    private List<CommonBanner> mBannerList = new ArrayList<CommonBanner>();
    private GetRecommendAutoTplListBean recommendDataBean;
    @BindView(R2.id.banner)
    Banner viewPager;

    /**
     * Paging cursor sent to getLinkageList: 0 asks for the first page, otherwise it holds the
     * ruleId of the last loaded row.
     */
    private Long pageLastId = (long) 0;
    /**
     * A page with at least this many rows keeps load-more enabled. A shorter page turns it off.
     * For example, 12 rows leaves it on and 7 rows turns it off.
     */
    private final int maxPageSize = 12;

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkage;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        // Only family managers get the add button in the title bar. Everyone else sees it hidden.
        if (!SHUIKitImpl.getInstance().isFamilyManager()) {
            titlebar.setGone(R.id.tv_right);
        } else {
            titlebar.setVisiable(R.id.tv_right);
            titlebar.setRightText(getString(R.string.add));
        }
        titlebar.setTitle("联动");
        refreshLayout.setOnLoadMoreListener(this);//加载更多
        refreshLayout.setOnRefreshListener(this);//刷新
        // The isRegistered check keeps a second call from registering the same subscriber twice.
        // onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {//注册
            EventBus.getDefault().register(this);
        }
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_right) {
                // The add button always opens the tips screen with type 0, whatever value the type
                // field holds.
                Intent intent = new Intent(this, AddLinkageTipsActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshAndLoad(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A short page or a failed request may have switched load-more off, so a pull-to-refresh
        // turns it back on before reloading from the first page.
        refreshLayout.setEnableLoadMore(true);
        refreshAndLoad(true);
    }

    @Override
    public void initData() {
        // Online mode fetches a page from the server. Offline mode rebuilds the whole list from
        // the database, so offline load-more reloads every row instead of appending.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getAutoData();
        } else {
            titlebar.setGone(R.id.tv_right); //离线模式，，隐藏加号，将联动数据库里设置给列表。。仅供点击进入详情
            setAutoListBean();
            closeRefresh();
        }
    }

    private void getLinkageAdapter() {
        linkageAdapter = new ComAdapter<AutomationBean>(this, R.layout.item_lingkage, linkageList) {

            @Override
            public void convert(ComHolder holder, AutomationBean bean) {
                // Null entries in linkageList render as a blank recycled row because binding stops
                // here.
                if (bean == null) return;
                holder.setText(R.id.tv_linkage_name, bean.getName());
                // Non-managers get a read-only text status in place of the switch; only status 1
                // counts as on.
                if (!SHUIKitImpl.getInstance().isFamilyManager()) {//非创建者
                    holder.setVisiable(R.id.switch_button, View.GONE);
                    holder.setVisiable(R.id.tv_linkage_email, View.VISIBLE);
                    holder.setText(R.id.tv_linkage_email, bean.getStatus() == 1 ? "已开启" : "已关闭");
                } else {//创建者
                    holder.setVisiable(R.id.tv_linkage_email, View.GONE);
                    holder.setVisiable(R.id.switch_button, View.VISIBLE);
                }
                SwitchButton sb = holder.itemView.findViewById(R.id.switch_button);
                // setOpened runs before the new listener is attached, which keeps the previous
                // binding's listener from firing for this row. The switch is disabled entirely
                // offline.
                sb.setOpened(bean.getStatus() == 1);
                sb.setEnabled(SHUIKitImpl.getInstance().getOnlineModeFlag());
                sb.setOnCheckedChangeListener((view, isChecked) -> {
                    // The requested status is the opposite of the bean's current status, not the
                    // switch's isChecked. For example, status 1 sends 0 and any other value sends
                    // 1.
                    if (bean.getStatus() == 1) {
                        updateAuto(bean.getRuleId(), 0, holder.getAdapterPosition());
                    } else {
                        updateAuto(bean.getRuleId(), 1, holder.getAdapterPosition());
                    }
                });
                // The more menu needs both online mode and manager rights.
                holder.setVisiable(R.id.iv_more, SHUIKitImpl.getInstance().getOnlineModeFlag() && SHUIKitImpl.getInstance().isFamilyManager() ? View.VISIBLE : View.GONE);
                holder.setOnClickListener(R.id.iv_more, view -> mPopupWindowUtils.showScenePopupWindow(holder.getView(R.id.iv_more), LinkageActivity.this, true, PopupWindowUtils.COMMON_BUTTON.MISS, position -> {
                    // Popup entry 0 opens the rule in mode 1, and only when
                    // DelayedClickUtil.isFastClick() returns true. Entry 1 asks for confirmation
                    // before deleting.
                    if (position == 0) {
                        if (DelayedClickUtil.isFastClick()) {
                            type = 1;
                            checkFileValid(holder.getAdapterPosition());
                        }
                    } else if (position == 1) {
                        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(LinkageActivity.this, "确认要删除该联动吗?", () -> {
                            // The position is read again when the dialog confirms, so the row
                            // removed is the one at that index at confirmation time.
                            delLinkage(linkageList.get(holder.getAdapterPosition()).getRuleId(), linkageList.get(holder.getAdapterPosition()).getFid(), holder.getAdapterPosition());
                        });
                    }
                }));
                // Row taps do nothing for managers, who use the more menu. Non-managers open the
                // rule in mode 2.
                holder.setOnItemClickListener(view -> {
                    if (!SHUIKitImpl.getInstance().isFamilyManager()) {//非创建者
                        type = 2;
                        checkFileValid(holder.getAdapterPosition());
                    }
                });
                setItemIcon(holder, bean);
            }
        };
        rvLinkage.setLayoutManager(new LinearLayoutManager(this));
        rvLinkage.setAdapter(linkageAdapter);
    }

    private void setItemIcon(ComHolder holder, AutomationBean bean) {
        // New ImageViews are built on every bind because a View can sit in only one parent, and
        // the holder's icon row is cleared first because holders are recycled.
        int dp_34 = DensityUtil.dp2px(34);
        ImageView iv1 = new ImageView(this);
        iv1.setLayoutParams(new LinearLayout.LayoutParams(dp_34, dp_34));
        iv1.setImageResource(R.drawable.ic_device);
        ImageView iv2 = new ImageView(this);
        iv2.setLayoutParams(new LinearLayout.LayoutParams(dp_34, dp_34));
        iv2.setImageResource(R.drawable.ic_scene);
        ImageView iv3 = new ImageView(this);
        iv3.setLayoutParams(new LinearLayout.LayoutParams(dp_34, dp_34));
        iv3.setImageResource(R.drawable.ic_device);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.icon_auto_right);
        LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpt.gravity = Gravity.CENTER_VERTICAL;
        lpt.leftMargin = DensityUtil.dp2px(6);
        lpt.rightMargin = DensityUtil.dp2px(6);
        iv.setLayoutParams(lpt);

        LinearLayout llScene = holder.getView(R.id.ll_icon);
        llScene.removeAllViews();
        // Icon layout by type, where D is the device icon, S is the scene icon and > is the arrow:
        // 0 gives D; 1 gives S; 2 gives S D; 3 gives D > D; 4 gives D > S; 6 gives S > D; 5 gives
        // D > S D; 7 gives S D > D. Any other type leaves the row empty.
        if (bean.getType() == 0 || bean.getType() == 1) {
            llScene.addView(bean.getType() == 0 ? iv1 : iv2);//设备到一键
        } else if (bean.getType() == 2) {
            llScene.addView(iv2);
            llScene.addView(iv1);
        } else if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6) {//设备到设备
            llScene.addView(bean.getType() == 3 || bean.getType() == 4 ? iv1 : iv2);
            llScene.addView(iv);//设备到设备
            llScene.addView(bean.getType() == 3 || bean.getType() == 6 ? iv3 : iv2);
        } else if (bean.getType() == 5) {

            llScene.addView(iv1);
            llScene.addView(iv);
            llScene.addView(iv2);
            llScene.addView(iv3);
        } else if (bean.getType() == 7) {
            llScene.addView(iv2);
            llScene.addView(iv1);
            llScene.addView(iv);
            llScene.addView(iv3);
        }
    }

    private void getRecommendAdapter() {
        recommendAdapter = new ComAdapter<AutomationBean>(this, R.layout.item_recommend_linkage, recommendList) {

            @Override
            public void convert(ComHolder holder, AutomationBean bean) {
                // Template images fall back to the default drawable while loading and on error.
                ImageLoader.with(mContext).url(bean.getPicPath())
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .into(holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_name, bean.getTplName());
                holder.setOnItemClickListener(view -> {
                    // Only managers may start a rule from a template; others get a toast and
                    // nothing opens.
                    if (!SHUIKitImpl.getInstance().isFamilyManager()) {
                        showToast(getString(R.string.gateway_not_manager));//非创建者不可用
                        return;
                    }
                    Intent intent = new Intent(LinkageActivity.this, AddLinkageActivity.class);
                    intent.putExtra("type", AddLinkageActivity.MODEL);
                    // The template is passed twice, as the whole Serializable bean and as its
                    // TplId, both read from recommendList at the holder's current position.
                    intent.putExtra("AutoTplBean", (Serializable) recommendList.get(holder.getAdapterPosition()));
                    intent.putExtra("TplId", recommendList.get(holder.getAdapterPosition()).getTplId());
                    startActivity(intent);
                });
            }
        };
    }

    private void getAutoData() {
        // Sends the family id, the cursor and the page size. On success the rows are appended, so
        // a refresh must clear linkageList and reset pageLastId first.
        AutomationService.getInstance().getLinkageList(userInfo.getCurrentFamilyId(), pageLastId, maxPageSize, new AutomationListCallBack() {
            @Override
            public void onSuccess(AutomationListBean bean) {
                closeRefresh();
                // An empty page, whether first or later, fetches the banner and the recommended
                // templates. Load-more is then left as it was, and showCurrentView decides which
                // area is visible from the whole list.
                if (bean.getData() != null && bean.getData().getAutomationList().size() > 0) {
                    refreshLayout.setEnableLoadMore(bean.getData().getAutomationList().size() >= maxPageSize);
                    linkageList.addAll(bean.getData().getAutomationList());
                    // The adapter is built once over linkageList and notified on later page loads.
                    if (linkageAdapter == null) {
                        getLinkageAdapter();//设置列表适配器
                    } else {
                        linkageAdapter.notifyDataSetChanged();
                    }
                } else {//没有联动列表
                    getBannerList();
                    getAutoTplDeviceList();//有联动自动化模板时展示相关模板
                }
                showCurrentView();
                errDataView(llRecommendErr, false);
            }

            @Override
            public void onError(Context context, AutomationListBean errorBean) {
                // On a server error the rows already loaded stay. Only the recommend error panel
                // is shown.
                dismissLoadingDialog();
                closeRefresh();
                showCurrentView();
                errDataView(llRecommendErr, true);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Code 100 shows the connection toast. Codes 117 and 29 hand the message to
                // signOutView. Every code then closes dialogs and the refresh state.
                if (errorCode == 100) {
                    ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.socket_connect_fial));
                } else if (errorCode == 117 || errorCode == 29) {
                    signOutView(message);
                }
                dismissLoadingDialog();
                closeRefresh();
                showCurrentView();
                // A failure hides the banner and shows both error panels. It also stops load-more
                // until the next pull-to-refresh.
                viewPager.setVisibility(View.GONE);//暂无推荐banner不展示
                errDataView(llBannerError, true);
                errDataView(llRecommendErr, true);
                refreshLayout.setEnableLoadMore(false);
            }
        });

    }


    private void getBannerList() {
        // Banner success makes the pager visible before setBannerListData, which hides it again if
        // the list turns out empty.
        CommonService.getInstance().getBannerList(3, new GetBannerListCallBack() {
            @Override
            public void onSuccess(CommonBannerListBean bean) {
                viewPager.setVisibility(View.VISIBLE);
                setBannerListData(bean);
                errDataView(llBannerError, false);
            }

            @Override
            public void onError(Context context, CommonBannerListBean error) {
                errDataView(llBannerError, true);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                errDataView(llBannerError, true);
            }
        });
    }

    /***
     * 设置bannerView模板数据
     * @param bean
     */
    private void setBannerListData(CommonBannerListBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
            // URLs are collected in the same order as mBannerList, so a banner click position
            // points at the matching entry.
            List<String> list = new ArrayList<>();
            mBannerList = bean.getData().getList();
            for (int i = 0; i < mBannerList.size(); i++) {
                list.add(mBannerList.get(i).getPicUrl());
            }
            viewPager.setImageLoader(new com.pelreren.iehp.smart.shkit.view.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    ImageLoader.with(context)
                            .url((String) path)
                            .placeholder(R.drawable.ic_banner_default)
                            .error(R.drawable.ic_banner_default)
                            .into(imageView);
                }
            });
            viewPager.setOnBannerListener(position -> {
                // Only content that starts with "http" opens the H5 page and logs the analytics
                // event. Other content makes the click do nothing.
                if (!TextUtils.isEmpty(mBannerList.get(position).getContent()) && mBannerList.get(position).getContent().startsWith("http")) {
                    MobclickAgent.onEvent(this, "ld_banner", "联动_banner");
                    SmartHomeH5Activity.actionStart(this, mBannerList.get(position).getContent());
                }
            });
            viewPager.update(list);

        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    private void getAutoTplDeviceList() {
        // Requests recommended templates for the current family. This runs alongside
        // getBannerList, and the two callbacks can arrive in either order.
        AutomationService.getInstance().getRecommendAutoTplList(userInfo.getCurrentFamilyId(), 1, new GetRecommendAutoTplListCallBack() {
            @Override
            public void onSuccess(GetRecommendAutoTplListBean bean) {
                recommendDataBean = bean;
                if (recommendDataBean != null && recommendDataBean.getData() != null && recommendDataBean.getData().size() > 0) {
                    // Templates exist, so the page is not treated as empty even when there is no
                    // banner.
                    setEmpty(false, 14, null);
                    setRecommendData(bean.getData());
                } else {//没有联动列表,展示空页面
                    tvRecommendTitle.setVisibility(View.GONE);
                    // With no templates, the empty state depends on whether a non-empty banner
                    // response has already filled mBannerList. An earlier refresh may have cleared
                    // it, and the banner callback may not have arrived yet.
                    boolean emptyBan = mBannerList == null || mBannerList.size() <= 0;
                    setEmpty(emptyBan, 14, null);
                }
                showCurrentView();     //获取是否加载空布局页面
                errDataView(llRecommendErr, false);
            }

            @Override
            public void onGetErrorCode(Context context, GetRecommendAutoTplListBean errorBann) {
                showCurrentView();
                errDataView(llRecommendErr, true);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showCurrentView();
                errDataView(llRecommendErr, true);
            }

        });
    }

    private void updateAuto(long ruleId, int status, int pos) {
        // Offline toggles go to the gateway over WsManager with the rule id narrowed to int. The
        // database row is updated only in connectSuccessCallback.
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {//离线模式
            // Updates the row at this position in linkageList so it redraws with the new status.
            updateAutoListBean(pos, status);
            WsManager.getInstance().setAutomationControl((int) ruleId, status, new WsManager.WebSocketCallback() {
                @Override
                public void connectSuccessCallback() {
                    setItemAutoStatus(ruleId, status);
                }
            });
            return;
        }
        // Online, the list row changes only after the server accepts the update. On an error the
        // list keeps the old status, and the next bind puts the switch back to it.
        AutomationService.getInstance().updateAutomationInfo(userInfo.getCurrentFamilyId(), status, ruleId, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // pos is the adapter position captured when the switch changed; the row is updated
                // by that index.
                linkageList.get(pos).setStatus(status);
                linkageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Context context, BaseBean error) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, error.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 100) {
                    ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.socket_connect_fial));
                } else if (errorCode == 117 || errorCode == 29) {
                    signOutView(message);
                }
                dismissLoadingDialog();
            }
        });
    }

    private void delLinkage(long ruleId, String fid, int pos) {
        // Deletion runs as a chain: server delete, then file URL lookup, then file delete. The row
        // leaves linkageList only at the end of delFile's success.
        showLoadingDialog();
        AutomationService.getInstance().deleteAutomation(userInfo.getCurrentFamilyId(), ruleId, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                MobclickAgent.onEvent(LinkageActivity.this, "ld_scld", "联动_删除联动");
                // The loading dialog closes here and getDeleteFileUrl opens a separate DialogUtil
                // dialog. Error paths later in the chain close only that second dialog.
                dismissLoadingDialog();
                getDeleteFileUrl(fid, pos);

            }

            @Override
            public void onError(Context context, BaseBean error) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, error.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 100) {
                    ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.socket_connect_fial));
                } else if (errorCode == 117 || errorCode == 29) {
                    signOutView(message);
                }
                dismissLoadingDialog();
            }
        });
    }

    private void getDeleteFileUrl(String fid, int pos) {

        DialogUtil.openDialog(this, getString(R.string.please_wait));
        // Looks up the stored file for this fid under ConstantUtil.AUTOPATH so that delFile can
        // remove it. A lookup error stops the chain, and the row stays in the list.
        CommonService.getInstance().getDownloadFileUrl(null, ConstantUtil.AUTOPATH, fid, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean bean) {
                // The remote path is built by joining the returned file path and file name with
                // nothing in between.
                delFile(bean.getUrl(), bean.getFilePath() + bean.getFileName(), pos);
            }

            @Override
            public void onError(Context context, Exception error) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String err) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 100) {
                    ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.socket_connect_fial));
                } else if (errorCode == 117 || errorCode == 29) {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    private void checkFileValid(int pos) {
        // Opens the wait dialog up front; jumpToActivity or an error callback in the download
        // chain closes it later. A rule without fid or md5 just closes it again.
        ArrayList<File> fileLists = FileUtil.getAllFiles(new File(ConstantUtil.AUTOPATH));
        DialogUtil.openDialog(this, getResources().getString(R.string.please_wait));
        int i;
        if (fileLists != null && fileLists.size() > 0) {
            if (linkageList.get(pos).getFid() != null && linkageList.get(pos).getMd5() != null) {
                for (i = 0; i < fileLists.size(); i++) {
                    // A local file matches when its name before the first dot equals the fid. For
                    // example, fid abc matches abc.txt.
                    if (linkageList.get(pos).getFid().equals(fileLists.get(i).getName().split("\\.")[0])) {
                        String readText = FileUtil.readTxtFile(fileLists.get(i));
                        // The file is reused only when the MD5 of its text equals the rule's md5.
                        // Otherwise it is downloaded again before opening.
                        if (!linkageList.get(pos).getMd5().equals(MD5Util.getMD5Str(readText))) {
                            getDownloadFileUrl(linkageList.get(pos).getFid(), pos);
                        } else {
                            jumpToActivity(pos);
                        }
                        break;
                    }
                }
                // i survives the loop: reaching fileLists.size() means no file matched, so the
                // file is downloaded.
                if (i >= fileLists.size()) {
                    getDownloadFileUrl(linkageList.get(pos).getFid(), pos);
                }
            } else {
                DialogUtil.cancelDialog();
            }
        } else {
            // No local files at all: download when the rule has both fid and md5.
            if (linkageList.get(pos).getFid() != null && linkageList.get(pos).getMd5() != null) {
                getDownloadFileUrl(linkageList.get(pos).getFid(), pos);
            } else {
                DialogUtil.cancelDialog();
            }
        }

    }

    private void delFile(String url, String filePath, int pos) {
        CommonService.getInstance().deleteFile(url, filePath, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.toast_delete_linkage), R.drawable.icon_toast_success);
                DialogUtil.cancelDialog();
                // Removes by the position captured when the delete started. Once the list is
                // empty, the banner and templates are fetched for the empty page.
                linkageList.remove(pos);
                showCurrentView();
                if (linkageList.size() > 0) {
                    linkageAdapter.notifyDataSetChanged();
                } else {
                    getBannerList();
                    getAutoTplDeviceList();
                }
            }

            @Override
            public void onError(Context context, BaseBean error) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 100) {
                    ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.socket_connect_fial));
                } else if (errorCode == 117 || errorCode == 29) {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    private void getDownloadFileUrl(String fid, int pos) {
        // Same URL lookup as the delete chain, but it continues to downloadFile, whose success
        // opens the editor.
        CommonService.getInstance().getDownloadFileUrl(null, ConstantUtil.AUTOPATH, fid, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean bean) {
                downloadFile(bean, pos);
            }

            @Override
            public void onError(Context context, Exception error) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String err) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 100) {
                    ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.socket_connect_fial));
                } else if (errorCode == 117 || errorCode == 29) {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    private void downloadFile(FileFidBean fileFidBean, int pos) {
        // The download is expected to put the file at AUTOPATH plus fid plus .txt, which is the
        // path jumpToActivity checks.
        CommonService.getInstance().downloadFile(this, fileFidBean, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean fidBean) {
                jumpToActivity(pos);
            }

            @Override
            public void onError(Context context, Exception error) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String err) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 100) {
                    ToastUtils.showToastLong(LinkageActivity.this, getString(R.string.socket_connect_fial));
                } else if (errorCode == 117 || errorCode == 29) {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });

    }

    private void jumpToActivity(int pos) {
        DialogUtil.cancelDialog();
        // Even after a download, a missing file makes this show a toast and stop. The wait dialog
        // is already closed at that point.
        File file = new File(ConstantUtil.AUTOPATH + linkageList.get(pos).getFid() + ".txt");
        if (!file.exists()) {
            ToastUtils.showToast(this, R.string.toast_no_file);
            return;
        }
        // The JSON file gives the rule body. fid, md5 and ruleId are then taken from the list row,
        // so those three fields come from the server entry rather than the file.
        AutomationBean bean = addDateToBean(linkageList.get(pos).getFid());
        bean.setFid(linkageList.get(pos).getFid());
        bean.setMd5(linkageList.get(pos).getMd5());
        bean.setRuleId(linkageList.get(pos).getRuleId());
        // Saved so that an edit event coming back from AddLinkageActivity replaces this row.
        clickPosition = pos;
        Intent intent = new Intent(this, AddLinkageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("auto", bean);
        startActivity(intent);
    }

    private AutomationBean addDateToBean(String fid) {
        // Reads AUTOPATH plus fid plus .txt and parses it into an AutomationBean with GsonUtil;
        // used both when opening a rule and when applying edit and add events.
        String readText = FileUtil.readTxtFile(new File(ConstantUtil.AUTOPATH + fid + ".txt"));
        return GsonUtil.jsonToObj(readText, AutomationBean.class);
    }

    private void closeRefresh() {
        // Ends both refresh and load-more spinners, because the same request path serves both
        // gestures.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * 已登录，获取联动列表前,离线模式，列表来自联动数据库存储
     */
    private void setAutoListBean() {
        // The list is rebuilt from scratch. Rows carry only ruleId, relationType, type, name and
        // status from the database sheet. The adapter is created only when the database has rows.
        linkageList.clear();
        List<AutomationDataSheet> listAuto = DaoUtils.getAutomationyInstance(this).queryAllAutoMation();
        if (listAuto != null && listAuto.size() != 0) {
            for (AutomationDataSheet sheet : listAuto) {
                AutomationBean bean = new AutomationBean();
                bean.setRuleId(sheet.getRuleId());
                bean.setRelationType(sheet.getRelationType());
                bean.setType(sheet.getType());
                bean.setName(sheet.getName());
                bean.setStatus(sheet.getStatus());
                linkageList.add(bean);
            }
            getLinkageAdapter();//设置列表适配器
        }
    }

    /**
     * 修改联动数据库item到状态
     */
    private void setItemAutoStatus(long ruleId, int status) {
        List<AutomationDataSheet> listAuto = DaoUtils.getAutomationyInstance(this).queryAllAutoMation();
        if (listAuto != null && listAuto.size() != 0) {
            for (AutomationDataSheet sheet : listAuto) {
                // Every database row with a matching ruleId gets the new status and is saved back.
                if (ruleId == sheet.getRuleId()) {
                    sheet.setStatus(status);
                    DaoUtils.getAutomationyInstance(this).updateObject(sheet);
                }
            }
        }
    }

    /**
     * 修改列表到状态
     */
    private void updateAutoListBean(int pos, int status) {
        List<AutomationDataSheet> listAuto = DaoUtils.getAutomationyInstance(this).queryAllAutoMation();
        // The list row is changed only when the database holds at least one automation.
        if (listAuto != null && listAuto.size() != 0) {
            linkageList.get(pos).setStatus(status);
            linkageAdapter.notifyDataSetChanged();
        }
    }


    private void setRecommendData(List<AutomationBean> list) {
        // The field is pointed at the response list before the adapter is built, because
        // getRecommendAdapter captures recommendList when it is called.
        this.recommendList = list;
        getRecommendAdapter();
        recommendRc.setLayoutManager(new LinearLayoutManager(this));
        recommendRc.setAdapter(recommendAdapter);
    }

    private void refreshAndLoad(boolean isRefresh) {
        //刷新
        if (isRefresh) {
            // A refresh clears the lists and the banner, then notifies the adapter, so old rows
            // disappear before the first page returns.
            recommendList.clear();
            linkageList.clear();
            if (linkageAdapter != null) {
                linkageAdapter.notifyDataSetChanged();
            }
            mBannerList.clear();

            pageLastId = (long) 0;
        } else {
            // Load-more uses the last row's ruleId as the cursor. For example, with rows whose
            // ruleIds end in 57, the next request sends pageLastId 57.
            if (linkageList != null && linkageList.size() > 0)
                pageLastId = linkageList.get(linkageList.size() - 1).getRuleId();
        }
        //获取数据
        initData();
    }

    /**
     * 根据判断显示UI
     */
    private void showCurrentView() {
        // Exactly one of two areas shows: the rule list, or the empty view with recommended
        // templates.
        if (linkageList != null && linkageList.size() > 0) {
            svEmpty.setVisibility(View.GONE);
            recommendRc.setVisibility(View.GONE);
            rvLinkage.setVisibility(View.VISIBLE);
        } else {
            svEmpty.setVisibility(View.VISIBLE);
            recommendRc.setVisibility(View.VISIBLE);
            rvLinkage.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.retry_load_banner, R2.id.retry_load_recommend,})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.retry_load_banner) {
            getBannerList();

        } else if (id == R.id.retry_load_recommend) {
            // Retrying the list calls getAutoData with the current cursor, so new rows are
            // appended. An empty result fetches the banner and templates again.
            getAutoData();
        }
    }

    /**
     * 控制错误布局显示及隐藏，同时隐藏dialog
     *
     * @param view
     */
    private void errDataView(LinearLayout view, boolean boo) {
        // Every call also dismisses the loading dialog, so showing or hiding a panel always ends
        // that dialog.
        dismissLoadingDialog();
        view.setVisibility(boo ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(AutoEventBean autoEventBean) {
        // Only events whose message equals "auto" change the list.
        if (autoEventBean.getMsg().equals("auto")) {
            if (autoEventBean.isEditStatus()) {//编辑状态
                // Edit mode replaces the row at clickPosition, saved by jumpToActivity, with the
                // bean parsed from the saved file. The event's fid, md5, id and relation type are
                // then copied onto it.
                linkageList.set(clickPosition, addDateToBean(autoEventBean.getFid()));
                linkageList.get(clickPosition).setFid(autoEventBean.getFid());
                linkageList.get(clickPosition).setMd5(autoEventBean.getMd5());
                linkageList.get(clickPosition).setRuleId(autoEventBean.getAutoId());
                linkageList.get(clickPosition).setRelationType(autoEventBean.getRelationType());
                linkageAdapter.notifyDataSetChanged();
            } else {//新增状态
                // New rules go to the top of the list. The adapter is created if the list was
                // empty before, so the first added rule shows without a refresh.
                linkageList.add(0, addDateToBean(autoEventBean.getFid()));
                linkageList.get(0).setFid(autoEventBean.getFid());
                linkageList.get(0).setMd5(autoEventBean.getMd5());
                linkageList.get(0).setRuleId(autoEventBean.getAutoId());
                linkageList.get(0).setRelationType(autoEventBean.getRelationType());
                showCurrentView();
                if (linkageAdapter == null) {
                    getLinkageAdapter();//设置列表适配器
                    rvLinkage.setVisibility(View.VISIBLE);
                }
                linkageAdapter.notifyDataSetChanged();
            }
            // After an add or an edit the page is never treated as empty.
            setEmpty(false, 14, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshEvent(LinkageListRefreshEvent event) {
        // Any refresh event reloads from the first page and discards the loaded rows, the
        // templates and the banner list.
        refreshAndLoad(true);
    }
}
