/*
 * Shows the user's community page: a three-column photo grid with paging and pull-to-refresh,
 * under a header view. The header holds the work-order score, community labels and convenience
 * phone numbers. initView inflates both layouts and wires the adapter. initData or onRefresh then
 * posts two requests keyed by the user's main project code: a paged photo request whose result
 * goes through setPhotoData, and a detail request whose result fills the header via setScore,
 * setCommunityBasicInfo and setConveninceServices. pageNo is shared by onRefresh, onLoadMore and
 * the photo failure callback, and an EventBus message from the upload screen triggers a refresh.
 */
package com.pelreren.client3.newcommunity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.newcommunity.model.BsaeCommunityFragment;
import com.pelreren.client3.newcommunity.model.CommunicatyEvent;
import com.pelreren.client3.telephone.UploadCommunityPhotoActivity;
import com.pelreren.client3.telephone.adapter.CommunityBasicInfoAdapter;
import com.pelreren.client3.telephone.adapter.CommunityPhotoAdapter;
import com.pelreren.client3.telephone.adapter.CommunityPhotoResult;
import com.pelreren.client3.telephone.adapter.ConvenienceServicesAdapter;
import com.pelreren.client3.telephone.model.CommunityInfoResult;
import com.pelreren.client3.telephone.model.PhoneConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.view.RatingBarView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.picscan.PicScanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommunityFragment extends BsaeCommunityFragment implements OnRefreshLoadMoreListener {

    /**
     * 上传图片按钮
     */
    private TextView tv_input_photo;
    /**
     * 标题
     */
    private TextView tv_report_count;
    /**
     * 上传图片适配器
     */
    private CommunityPhotoAdapter mAdapter;
    /**
     * 图片集合
     */
    private List<CommunityPhotoResult.CommunityPhoto> mDatas;
    /**
     * 分页页数
     */
    private int pageNo = 1;
    /**
     * 存放imgUrlList
     */
    private ArrayList<String> imgList;
    /**
     * 置空视图
     */
    private LinearLayout empty_view_bg;
    /**
     * 无数据提示字眼
     */
    private TextView tv_empty_tip;
    /**
     * 下拉刷新控件
     */
    private SmartRefreshLayout sw_refresh_view;

    /**
     * Header view inflated on its own and added to the photo adapter, so most header widgets are
     * looked up from it rather than from mRootView.
     */
    private View top_tip;
    private TextView tv_input_tip;

    private TextView tv_all_phone;
    private TextView tv_sroce;
    /**
     * 评分
     */
    private RatingBarView rb_ratingbar;

    private RecyclerView rv_photo;

    /**
     * 便民电话布局
     */
    private LinearLayout ll_phone;

    private ConstraintLayout cl_community_lable;
    private TextView tv_good_service;
    private TextView tv_general_service;
    private TextView tv_bad_service;
    /**
     * Detail result kept from the last successful getCommunityInfo call; the three header setters
     * read it and must run only after it is set.
     */
    private CommunityInfoResult.CommunityInfo mCommunityInfo;
    private RecyclerView rv_convenience_services;
    private RecyclerView rv_community_basic_info;

    public static MyCommunityFragment newInstance() {
        MyCommunityFragment fragment = new MyCommunityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        // Inflated with no parent; only rv_photo, sw_refresh_view, pbLoading and line_view are
        // looked up from this root, the rest from top_tip.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_community, null);
        //社区策划头部内容
        top_tip = LayoutInflater.from(mContext).inflate(R.layout.include_my_community_empty_view, null);

        rv_photo = mRootView.findViewById(R.id.rv_photo);

        tv_report_count = top_tip.findViewById(R.id.tv_report_count);
        tv_input_photo = top_tip.findViewById(R.id.tv_input_photo);
        empty_view_bg = top_tip.findViewById(R.id.empty_view_bg);
        tv_empty_tip = top_tip.findViewById(R.id.tv_empty_tip);
        ll_phone = top_tip.findViewById(R.id.ll_phone);
        cl_community_lable = top_tip.findViewById(R.id.cl_community_lable);
        tv_good_service = top_tip.findViewById(R.id.tv_good_service);
        tv_general_service = top_tip.findViewById(R.id.tv_general_service);
        tv_bad_service = top_tip.findViewById(R.id.tv_bad_service);
        sw_refresh_view = mRootView.findViewById(R.id.sw_refresh_view);
        tv_input_tip = top_tip.findViewById(R.id.tv_input_tip);
        tv_all_phone = top_tip.findViewById(R.id.tv_all_phone);
        tv_sroce = top_tip.findViewById(R.id.tv_score);
        rb_ratingbar = top_tip.findViewById(R.id.rb_ratingbar);
        rv_convenience_services = top_tip.findViewById(R.id.rv_convenience_services);
        rv_community_basic_info = top_tip.findViewById(R.id.rv_community_basic_info);
        sw_refresh_view.setOnRefreshLoadMoreListener(this);
        tv_input_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUploadCommunityPhotoClick();
            }
        });

        // The loading indicator is hidden only when the detail request answers, on success or
        // failure.
        mRootView.findViewById(R.id.pbLoading).setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_photo.setLayoutManager(gridLayoutManager);
        // mDatas is only assigned in setPhotoData. Adding the header makes it layout position 0,
        // which SpaceItemDecoration relies on.
        mAdapter = new CommunityPhotoAdapter(R.layout.item_community_photo, mDatas);
        mAdapter.addHeaderView(top_tip);
        rv_photo.setAdapter(mAdapter);


        tv_empty_tip.setText("暂无数据");
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void initFirstFragmentData() {
        initData();
    }

    @Override
    public void initData() {
        getPhotoList();
        getCommunityInfo();
        // The check keeps repeated initData calls from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 获取本小区相册图片
     */
    private void getPhotoList() {
        // Eighteen is six full rows of the three-column grid, and the load-more check in
        // setPhotoData divides by this value.
        PAGE_SIZE = 18;
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("pageSize", PAGE_SIZE);
        params.put("pageNo", pageNo);
        HttpClient.post("api/ghome/community/getPageImage.do", params, new SimpleHttpListener<CommunityPhotoResult>() {

            @Override
            public void onSucceed(CommunityPhotoResult result) {
                setPhotoData(result);
            }

            @Override
            public void onFailed(CommunityPhotoResult result) {
                sw_refresh_view.finishRefresh();
                sw_refresh_view.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the same page is asked for next
                // time; page 1 stays at 1.
                if (pageNo > 1) pageNo -= 1;
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void setPhotoData(CommunityPhotoResult result) {
        sw_refresh_view.finishRefresh();
        sw_refresh_view.finishLoadMore();
        if (result != null && result.getCode() == 10000) {
            // Page 1 (first load or refresh) replaces the list; later pages are appended to the
            // same list and the adapter is told to redraw.
            if (mAdapter == null || pageNo == 1) {
                mDatas = result.getResult();
                mAdapter.setNewData(mDatas);
            } else {
                mDatas.addAll(result.getResult());
                mAdapter.notifyDataSetChanged();
            }

            // Adds the spacing decoration once only, since this runs for every page result.
            if (rv_photo.getItemDecorationCount() < 1) {
                rv_photo.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 8)));
            }
            // Rebuilds the URL list from all loaded items after each page, so a tap opens the
            // viewer with every loaded photo and the tapped position as index.
            if (mAdapter != null && mDatas != null) {
                imgList = new ArrayList<>();
                for (int i = 0; i < mDatas.size(); i++) {
                    imgList.add(mDatas.get(i).getImgUrl());
                }
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, PicScanActivity.class);
                        intent.putExtra("picList", imgList);
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
            }
            // Load more stays on only when the list is non-empty and its size is a whole multiple
            // of PAGE_SIZE. For example, 36 items after two pages leaves it on, while 40 means the
            // last page was short and turns it off.
            sw_refresh_view.setEnableLoadMore(!(mDatas == null || mDatas.size() % PAGE_SIZE != 0 || mDatas.isEmpty()));
        } else {
            showToast(result.getDesc(), result.getCode());
        }

        // Runs after either branch, so the empty tip follows whatever the list holds even when a
        // page failed.
        if (mDatas == null || mDatas.size() == 0) {
            empty_view_bg.setVisibility(View.VISIBLE);
        } else {
            empty_view_bg.setVisibility(View.GONE);
        }
    }


    private void getCommunityInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post("api/ghome/community/getDetail.do", params, new SimpleHttpListener<CommunityInfoResult>() {

            @Override
            public void onSucceed(CommunityInfoResult result) {
                mRootView.findViewById(R.id.pbLoading).setVisibility(View.GONE);
                // Only code 10000 is handled as success. The header is then filled in this order:
                // score, labels, phones, all reading mCommunityInfo.
                if (result != null && result.getCode() == 10000) {
                    mCommunityInfo = result.getResult();
                    setScore();
                    setCommunityBasicInfo();
                    setConveninceServices();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(CommunityInfoResult result) {
                mRootView.findViewById(R.id.pbLoading).setVisibility(View.GONE);
                EventBus.getDefault().post(result);
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 设置评分
     */
    private void setScore() {
        CommunityInfoResult.CommunityInfo.WorkorderBean workorder = mCommunityInfo.getWorkorder();
        String formart = "上月共计处理客户报事" + workorder.getCount() + "单";
        tv_report_count.setText(formart);
        //显示打分图片
        tv_sroce.setText(workorder.getAvg_score());
        rb_ratingbar.setVisibility(View.VISIBLE);
        // The average-score string is parsed, rounded to the nearest whole number and passed as a
        // float: "4.6" gives a mark of 5.0. A non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        rb_ratingbar.setMark(0f + Math.round(Float.valueOf(workorder.getAvg_score())));
        tv_good_service.setText(workorder.getRate_good() + "觉得服务好");
        tv_general_service.setText(workorder.getRate_ordinary() + "觉得服务一般");
        tv_bad_service.setText(workorder.getRate_bad() + "觉得服务差");

    }

    /**
     * 设置小区基本情况
     */
    private void setCommunityBasicInfo() {
        List<CommunityInfoResult.CommunityInfo.CommunityInfoBean> communityInfo = mCommunityInfo.getCommunityInfo();
        // The label row is hidden when the list is empty; the same list feeds a horizontal
        // adapter.
        cl_community_lable.setVisibility(mCommunityInfo.getCommunityInfo().size() > 0 ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rv_community_basic_info.setLayoutManager(layoutManager);
        CommunityBasicInfoAdapter adapter = new CommunityBasicInfoAdapter(R.layout.item_community_lable, communityInfo);
        rv_community_basic_info.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page by appending the project code and the tapped label's type
                // to the base address from PhoneConfig.
                CommunityInfoResult.CommunityInfo.CommunityInfoBean bean = (CommunityInfoResult.CommunityInfo.CommunityInfoBean) adapter.getItem(position);
                PelreRenH5Activity.startH5Activity(mContext, PhoneConfig.GET_COMMUNITY_DETAIL_H5
                        + SelletorApplication.Instance().getUserInfo().getMainProjectCode() + "&type=" + bean.getType(), false, false);
            }
        });
    }

    /**
     * 设置便民电话
     */
    private void setConveninceServices() {
        // Builds HTML so the resident count shows in its own colour between two grey text runs;
        // Html.fromHtml turns it into styled text.
        String formart = "<font color=\"#B9BDC5\">现在已有 </font><font color=\"#FF604C\">" +
                mCommunityInfo.getNeighbor().getCount() + "" +
                "</font><font color=\"#B9BDC5\"> 位住户认证入住本小区</font>";
        tv_input_tip.setText(Html.fromHtml(formart));
        // A null convenience list becomes an empty one, so the later size checks see 0 and hide
        // line_view, tv_all_phone and ll_phone.
        List conveniences = mCommunityInfo.getConvenience() != null ? mCommunityInfo.getConvenience() : new ArrayList();
        if (conveniences != null && conveniences.size() >= 1) {
            mRootView.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
        } else {
            mRootView.findViewById(R.id.line_view).setVisibility(View.GONE);
        }


        // Vertical scrolling is switched off for this list inside the header, leaving the outer
        // photo grid to scroll.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_convenience_services.setLayoutManager(linearLayoutManager);
        ConvenienceServicesAdapter finalConvenienceServicesAdapter = new ConvenienceServicesAdapter(R.layout.item_convenience_services);
        // With more than three numbers, only the first three are shown and tv_all_phone toggles
        // between them and the full list. For example, with five numbers the collapsed state shows
        // items 0 to 2 and the expanded state shows all five.
        if (conveniences.size() > 3) {
            tv_all_phone.setVisibility(View.VISIBLE);
            tv_all_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current text holds the toggle state; collapsing also scrolls
                    // the outer grid back to its first position.
                    if (tv_all_phone.getText().toString().equals("点击收起")) {
                        tv_all_phone.setText("查看更多");
                        rv_photo.scrollToPosition(0);
                        finalConvenienceServicesAdapter.setNewData(conveniences.subList(0, 3));
                    } else {
                        tv_all_phone.setText("点击收起");
                        finalConvenienceServicesAdapter.setNewData(conveniences);
                    }
                }
            });
            finalConvenienceServicesAdapter.setNewData(conveniences.subList(0, 3));
        } else {
            tv_all_phone.setVisibility(View.GONE);
            finalConvenienceServicesAdapter.setNewData(conveniences);
        }
        rv_convenience_services.setAdapter(finalConvenienceServicesAdapter);

        //当有便民电话的时候才显示
        ll_phone.setVisibility(conveniences.size() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Spaces the photo grid by layout position, where 0 is the header and photos start at 1.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Every item gets the bottom gap; the header at position 0 gets nothing more.
            outRect.bottom = space;

            //从0开始判断（getChildLayoutPosition得到的值为绝对位置，getChildAdapterPosition为适配位置）
            if (parent.getChildLayoutPosition(view) == 0) {
                return;
            }
            // Positions 1, 4 and 7 get a 15dp left edge; positions 3, 6 and 9 get a 15dp right
            // edge; the rest, such as 2, 5 and 8, get 7dp on both sides.
            if ((parent.getChildLayoutPosition(view) - 1) % 3 == 0) {
                outRect.left = DensityUtil.dip2px(mContext, 15);
                outRect.right = 0;
            } else if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.right = DensityUtil.dip2px(mContext, 15);
                outRect.left = 0;
            } else {
                outRect.left = DensityUtil.dip2px(mContext, 7);
                outRect.right = DensityUtil.dip2px(mContext, 7);
            }


        }
    }


    /**
     * 上传图片
     */
    public void onUploadCommunityPhotoClick() {
        // Opens the upload screen only when checkVerifyInfo returns true.
        if (!checkVerifyInfo()) {
            return;
        }
        UploadCommunityPhotoActivity.actionStart(getActivity());
    }

    /**
     * Runs on the main thread; only the upload screen's refresh message reloads page 1 and the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(CommunicatyEvent event) {
        if (event == null) return;

        if ("UploadCommunityPhotoActivity_Refresh".equals(event.getMsg())) {
            onRefresh(sw_refresh_view);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initData, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moves to the next page before the request; the failure callback in getPhotoList steps it
        // back.
        pageNo += 1;
        getPhotoList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 so setPhotoData replaces the list, and reloads the header detail as
        // well.
        pageNo = 1;
        getPhotoList();
        getCommunityInfo();
    }
}
