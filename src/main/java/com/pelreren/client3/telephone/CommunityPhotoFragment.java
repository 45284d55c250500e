/*
 * Shows a paged, three-column photo wall for the user's main project. initData resets to page 1,
 * requests that page and registers for Boolean events on the EventBus, which trigger the same
 * reload; pulling to load more increments pageNo and requests the next page. setPhotoData rebuilds
 * the adapter on page 1 or appends later pages, then switches load-more on only when the item
 * count is a nonzero multiple of the page size, toggles the empty view, and rebuilds the URL list
 * that a tap opens in the picture viewer.
 */
package com.pelreren.client3.telephone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.base.LazyLoadFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.telephone.adapter.CommunityPhotoAdapter;
import com.pelreren.client3.telephone.adapter.CommunityPhotoResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.picscan.PicScanActivity;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrClassicFrameLayout;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrDefaultHandler2;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityPhotoFragment extends LazyLoadFragment {

  @BindView(R.id.mPtrFrame)
  PtrClassicFrameLayout mPtrFrame;
  @BindView(R.id.rv_photo)
  RecyclerView rv_photo;
  @BindView(R.id.rl_empty_view)
  RelativeLayout rl_empty_view;
  @BindView(R.id.tv_tip_content)
  TextView tv_tip_content;

  private CommunityPhotoAdapter mAdapter;
  /**
   * The same list the adapter was built with, so appending to it and notifying the adapter updates
   * the grid.
   */
  private List<CommunityPhotoResult.CommunityPhoto> mDatas;
  private ArrayList<String> imgList;
  /**
   * One-based page number; it is rolled back after a failed or rejected request so the next try
   * asks for the same page again.
   */
  private int pageNo = 1;

  public static CommunityPhotoFragment newInstance() {
    CommunityPhotoFragment fragment = new CommunityPhotoFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutResID() {
    return R.layout.fragment_community_photo;
  }

  @Override
  public void initView() {
    // Starts with no pull gesture; load-more is switched on only after a full page has arrived.
    mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
    mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
      @Override
      public void onLoadMoreBegin(PtrFrameLayout frame) {
        // The page number moves forward before the request, and the failure paths move it back.
        pageNo++;
        getPhotoList();
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {

      }
    });

  }

  @Override
  public void initData() {
    pageNo = 1;
    getPhotoList();
    // The guard avoids a second registration, since initData can run more than once.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  //获取照片墙列表请求
  private void getPhotoList() {
    // The inherited PAGE_SIZE is set to 18, six rows of three, and the same value later decides
    // whether load-more stays on.
    PAGE_SIZE = 18;
    Map<String, Object> param = new HashMap<>();
    param.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
    param.put("pageSize", PAGE_SIZE);
    param.put("pageNo", pageNo);
    HttpClient.post("api/ghome/community/getPageImage.do", param, new SimpleHttpListener<CommunityPhotoResult>() {
      @Override
      public void onSucceed(CommunityPhotoResult obj) {
        setPhotoData(obj);
        // refreshComplete is called on both paths so the load indicator always stops.
        mPtrFrame.refreshComplete();
      }

      @Override
      public void onFailed(CommunityPhotoResult obj) {
        if (pageNo > 1) pageNo--;
        showToast(obj.getDesc(), obj.getCode());
        mPtrFrame.refreshComplete();
      }
    });
  }

  private void setPhotoData(CommunityPhotoResult obj) {
    if (obj != null && obj.getCode() == 10000) {
      // Page 1, or the first response, builds a new grid and adapter that replace any earlier
      // data, which is how a reload event resets the list.
      if (mAdapter == null || pageNo == 1) {
        mDatas = obj.getResult();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_photo.setLayoutManager(gridLayoutManager);
        mAdapter = new CommunityPhotoAdapter(R.layout.item_community_photo, mDatas);
        rv_photo.setAdapter(mAdapter);
      } else {
        mDatas.addAll(obj.getResult());
        mAdapter.notifyDataSetChanged();
      }
    } else if (pageNo > 1) {
      // A rejected later page undoes the increment made in onLoadMoreBegin.
      pageNo--;
    }

    //设置避免重复加载
    if (mDatas != null && mDatas.size() % PAGE_SIZE == 0 && !mDatas.isEmpty()) {
      mPtrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
    } else {
      mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
    }
    setEmptyView();

    if (mAdapter != null && mDatas != null) {
      // Rebuilt from every loaded item so that a tapped position matches its index across all
      // pages.
      imgList = new ArrayList<>();
      for (int i = 0; i < mDatas.size(); i++) {
        imgList.add(mDatas.get(i).getImgUrl());
      }
      // The listener is set again after each load and reads the imgList field at click time, so it
      // always uses the newest list.
      mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent imgIntent = new Intent(mContext, PicScanActivity.class);
          imgIntent.putExtra("picList", imgList);
          imgIntent.putExtra("index", position);
          mContext.startActivity(imgIntent);

        }
      });
    }
  }

  private void setEmptyView() {
    if (mDatas == null || mDatas.isEmpty()) {
      rl_empty_view.setVisibility(View.VISIBLE);
      tv_tip_content.setText("暂无数据");
      rv_photo.setVisibility(View.GONE);
    } else {
      rl_empty_view.setVisibility(View.GONE);
      rv_photo.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration made in initData.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Any Boolean posted on the bus reloads from page 1, and the value itself is not read.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshPhotoListEvent(Boolean isRefresh) {
    //刷新列表
    pageNo = 1;
    getPhotoList();
  }

}
