/*
 * Shows the community detail tab: on first lazy load it posts the user's main project code to the
 * detail endpoint, caches the result, and fills four sections, namely the work-order score,
 * verified-neighbour avatars, a horizontal basic-info list and a convenience-services list. The
 * response object is also posted on the EventBus on both success and failure, so other subscribers
 * receive it. When initData runs again with a cached result, only the score section is redrawn and
 * no request is made. The view fields are filled by the binder class in this package before any of
 * this runs.
 */
package com.pelreren.client3.telephone;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.base.LazyLoadFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.telephone.adapter.CommunityBasicInfoAdapter;
import com.pelreren.client3.telephone.adapter.ConvenienceServicesAdapter;
import com.pelreren.client3.telephone.model.CommunityInfoResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.CircleProgress;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommunityInfoFragment extends LazyLoadFragment {

  @BindView(R.id.tv_report_count)
  TextView tv_report_count;
  @BindView(R.id.circle_progress_bar)
  CircleProgress circle_progress_bar;
  @BindView(R.id.tv_good_service)
  TextView tv_good_service;
  @BindView(R.id.tv_general_service)
  TextView tv_general_service;
  @BindView(R.id.tv_bad_service)
  TextView tv_bad_service;
  @BindView(R.id.tv_neighbor_count)
  TextView tv_neighbor_count;
  @BindView(R.id.ll_user_img_container)
  LinearLayout ll_user_img_container;
  @BindView(R.id.iv_mycommunity_dot)
  ImageView iv_mycommunity_dot;


  @BindView(R.id.rv_community_basic_info)
  RecyclerView rv_community_basic_info;

  @BindView(R.id.tv_convenience_services_title)
  TextView tv_convenience_services_title;
  @BindView(R.id.rv_convenience_services)
  RecyclerView rv_convenience_services;

  /**
   * Cached detail from the last successful request; it stays null until then and decides whether
   * initData fetches or reuses it.
   */
  private CommunityInfoResult.CommunityInfo mCommunityInfo;

  public static CommunityInfoFragment newInstance() {
    CommunityInfoFragment fragment = new CommunityInfoFragment();
    // The arguments bundle is empty, so the fragment takes no parameters.
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutResID() {
    return R.layout.fragment_community_info;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    //获取小区详情
    if (mCommunityInfo == null) {
      getCommunityInfo();
    } else {
      setScore();
    }

  }

  //获取小区详情请求.
  private void getCommunityInfo() {
    Map<String, Object> param = new HashMap<>();
    // The request is scoped by the main project code of the current user held by the application
    // object.
    param.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
    HttpClient.post("api/ghome/community/getDetail.do", param, new SimpleHttpListener<CommunityInfoResult>() {
      @Override
      public void onSucceed(CommunityInfoResult obj) {
        // Only code 10000 counts as success; any other code that comes with a body shows the
        // server's description as a toast and leaves the cache and the views untouched.
        if (obj != null && obj.getCode() == 10000) {
          mCommunityInfo = obj.getResult();
          // Posts the whole result object rather than getResult(), so subscribers to
          // CommunityInfoResult get the code and description as well.
          EventBus.getDefault().post(obj);
          setScore();
          setNeighbors();
          setCommunityBasicInfo();
          setConveninceServices();
        } else if (obj != null) {
          showToast(obj.getDesc(), obj.getCode());
        }
      }

      @Override
      public void onFailed(CommunityInfoResult obj) {
        // The failure result is posted as well, so listeners hear about the request either way.
        EventBus.getDefault().post(obj);
        showToast(obj.getDesc(), obj.getCode());
      }
    });
  }

  //综合评分
  private void setScore() {
    // Depends on mCommunityInfo already being set, which holds because it runs only after a
    // successful response or from the cached branch of initData.
    CommunityInfoResult.CommunityInfo.WorkorderBean mWorkorderBean = mCommunityInfo.getWorkorder();
    //上月共计处理客户报事num单，综合服务评分
    String reportcount = "<font color=\"#222222\">上月共计处理客户报事 </font><font color=\"#FE5857\">" + mWorkorderBean.getCount() + "</font><font color=\"#222222\"> 单，综合服务评分</font>";
    // Html.fromHtml renders the count in the highlight colour between two runs of dark grey text.
    tv_report_count.setText(Html.fromHtml(reportcount));
    //评分
    circle_progress_bar.setValue(Float.parseFloat(mWorkorderBean.getAvg_score()));
    //觉得服务好
    tv_good_service.setText(mWorkorderBean.getRate_good() + "觉得服务好");
    //觉得服务一般
    tv_general_service.setText(mWorkorderBean.getRate_ordinary() + "觉得服务一般");
    //觉得服务差
    tv_bad_service.setText(mWorkorderBean.getRate_bad() + "觉得服务差");
  }

  private void setNeighbors() {
    CommunityInfoResult.CommunityInfo.NeighborBean neighbor = mCommunityInfo.getNeighbor();
    List<String> avatar_list = neighbor.getAvatarList();
    //共num位住户认证本小区
    String neighcount = "<font color=\"#222222\">现在已有 </font><font color=\"#FE5857\">" + neighbor.getCount() + "</font><font color=\"#222222\"> 位住户认证本小区</font>";
    tv_neighbor_count.setText(Html.fromHtml(neighcount));
    //动态add多少头像数据
    ll_user_img_container.removeAllViews();
    // Despite its name this is the number of avatars in the single row, not a row count.
    int maxRows = 7;
    // Width left after a 60dp margin and a 4dp gap per avatar, split seven ways: on a 1080px
    // screen at density 3 that is (1080 - 180 - 12*7) / 7 = 816 / 7 = 116px by integer division.
    int imageSize = (DeviceUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 60) - DensityUtil.dip2px(mContext, 4) * maxRows) / maxRows;
    // Shows at most seven avatars, and none when the list is null.
    int num = avatar_list == null ? 0 : (avatar_list.size() > maxRows ? maxRows : avatar_list.size());
    for (int i = 0; i < num; i++) {
      CircleImageView userImg = new CircleImageView(mContext);
      LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(imageSize, imageSize);
      userImg.setLayoutParams(params1);
      //左右边距
      LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) userImg.getLayoutParams();
      // The margin is written into the same params object the view already holds, so it takes
      // effect without calling setLayoutParams again.
      marginParams.rightMargin = DensityUtil.dip2px(mContext, 4);
      ImageLoader.with(mContext)
          .url(avatar_list.get(i))
          .placeholder(R.drawable.user_default_icon)
          .error(R.drawable.user_default_icon)
          .dontAnimate()
          .into(userImg);
      ll_user_img_container.addView(userImg);
    }
    // The dot is shown only when there are more avatars than fit in the row.
    if (avatar_list != null && avatar_list.size() > maxRows) {
      iv_mycommunity_dot.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 小区基本信息
   */
  private void setCommunityBasicInfo() {
    List<CommunityInfoResult.CommunityInfo.CommunityInfoBean> communityInfo = mCommunityInfo.getCommunityInfo();
    // A new horizontal layout manager and adapter are created on each call, replacing whatever the
    // list showed before.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    rv_community_basic_info.setLayoutManager(linearLayoutManager);
    CommunityBasicInfoAdapter adapter = new CommunityBasicInfoAdapter(R.layout.item_communityinfo_basic, communityInfo);
    rv_community_basic_info.setAdapter(adapter);
  }

  //便利生活服务
  private void setConveninceServices() {
    // With no convenience data both the title and the list are hidden, so no empty heading
    // remains.
    if (mCommunityInfo.getConvenience() == null || mCommunityInfo.getConvenience().isEmpty()) {
      tv_convenience_services_title.setVisibility(View.GONE);
      rv_convenience_services.setVisibility(View.GONE);
      return;
    }
    tv_convenience_services_title.setVisibility(View.VISIBLE);
    rv_convenience_services.setVisibility(View.VISIBLE);
    List<CommunityInfoResult.CommunityInfo.ConvenienceBean> convenience = mCommunityInfo.getConvenience();
    // Vertical scrolling is turned off, so the list does not scroll on its own and moving through
    // it is left to its container.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    rv_convenience_services.setLayoutManager(linearLayoutManager);
    ConvenienceServicesAdapter adapter = new ConvenienceServicesAdapter(R.layout.item_convenience_services);
    // This adapter receives its data through setNewData, while the basic-info adapter gets its
    // data in its constructor.
    adapter.setNewData(convenience);
    rv_convenience_services.setAdapter(adapter);
  }

}
