/*
 * Builds and refreshes a scrollable "life" page from one server response. initData posts the
 * user's main project code to MainConfig.QUERY_LIFE_PAGE, and on success showView fills the top
 * banner, promotion grid, hot items, seckill and group lists, recommended services and goods,
 * three further banners, the entry-tile switches and the function pager. Pull-to-refresh and
 * update() repeat the same request. Every tap on a product, banner or tile ends in jumpHandle,
 * which turns a two-digit rule type plus data fields into an H5 address, sometimes only after a
 * server check, and opens it in PelreRenH5Activity. The request callbacks use the views bound in
 * initView, so initView has to have run before initData.
 */
package com.pelreren.client3.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.base.util.htmllocal.WebFileManager;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.burypoint.model.EventEnum;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.main.model.LifeResult;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.model.SpecialHttpResult;
import com.pelreren.client3.main.view.functionviewpager.LifeFuctionView;
import com.pelreren.client3.service.model.ServiceUtils;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.CustomRoundAngleImageView;
import com.pelreren.lib3.view.banner.Banner;
import com.pelreren.lib3.view.banner.Transformer;
import com.pelreren.lib3.view.banner.listener.OnBannerListener;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A MainBaseView rather than a platform Fragment; it registers itself as the SmartRefreshLayout
 * refresh listener, so a pull-down calls onRefresh.
 */
public class LifeFragment extends MainBaseView implements OnRefreshListener{
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.home_one_banner)
    Banner homeOneBanner;
    @BindView(R.id.ll_enjoy_shop)
    LinearLayout llEnjoyShop;
    @BindView(R.id.ll_life_service)
    LinearLayout llLifeService;
    @BindView(R.id.ll_home_shop)
    LinearLayout llHomeShop;
    @BindView(R.id.ll_enjoy_help)
    LinearLayout llEnjoyHelp;
    /**
     * Filled by initLifeFunction, and only when mContext is a MainActivity, because the pager
     * needs that activity's fragment manager.
     */
    @BindView(R.id.lf_service)
    LifeFuctionView lfService;
    /**
     * Holds the ButterKnife binding made in initView; onDestroyView releases it.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.iv_seckill)
    ImageView ivSeckill;
    /**
     * Two-column grid of promotion ads, filled by initPromotion.
     */
    @BindView(R.id.rv_promotion)
    RecyclerView rvPromotion;
    @BindView(R.id.ll_seckill)
    LinearLayout llSeckill;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.rv_seckill)
    RecyclerView rvSeckill;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    /**
     * Despite its name, this view shows the response's banner1 list, through initBannerOne.
     */
    @BindView(R.id.home_two_banner)
    Banner homeTwoBanner;
    /**
     * Shows the response's banner2 list, through initBannerTwo.
     */
    @BindView(R.id.home_three_banner)
    Banner homeThreeBanner;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    /**
     * Horizontal row of recommended services, each item sized to a third of the screen width.
     */
    @BindView(R.id.rv_recommend_service)
    RecyclerView rvRecommendService;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    /**
     * Grid that takes at most the first two hot-recommend items; rvHot2 gets the rest.
     */
    @BindView(R.id.rv_hot_1)
    RecyclerView rvHot1;
    /**
     * Horizontal row for hot-recommend items from the third one on; it gets an empty list when
     * there are two or fewer.
     */
    @BindView(R.id.rv_hot_2)
    RecyclerView rvHot2;
    @BindView(R.id.ll_recommend_goods)
    LinearLayout llRecommendGoods;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;
    /**
     * Only pull-down refresh is enabled; each refresh reloads the whole page with one request.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows the response's banner3 list, through initBannerThree.
     */
    @BindView(R.id.home_four_banner)
    Banner homeFourBanner;
    /**
     * Made visible on the first successful response; later refreshes find it visible already.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Header container that initView pads by the status bar height.
     */
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    /**
     * Last successful response; null until the first success. onViewClicked reads it to decide
     * whether the "more" links for seckill and group open a page.
     */
    private LifeResult lifeResult;
    private ServiceContext mServiceContext = new ServiceContext();
    /**
     * Only hands the context to MainBaseView; mContext is then used to inflate, load images, show
     * toasts and start the H5 activity.
     */
    public LifeFragment(Context mContext) {
        super(mContext);
    }

    /**
     * Created in initData, not in the constructor, so it is null until initData runs; jumpHandle
     * uses it for rule type 03 content that opens a native function page.
     */
    private ServiceUtils serviceUtils;

    /**
     * Inflates the layout, binds the annotated fields and sets up refresh; the returned view is
     * the same one getView() returns.
     */
    @Override
    public View initView() {
        // The layout is inflated with no parent, and the tree is handed to setRootView;
        // ButterKnife then binds against mRootView, so the binding has to follow this call.
        setRootView(LayoutInflater.from(mContext).inflate(R.layout.fragment_life, null));
        unbinder = ButterKnife.bind(this, mRootView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        // No load-more paging: the whole page comes from one request, so only refresh makes sense.
        refreshLayout.setEnableLoadMore(false);

        // Top padding equal to the status bar height, so the header content starts below the
        // status bar.
        rl_head.setPadding(0,SelletorApplication.Instance().getStatusBarHeight(),0,0);
        return mRootView;
    }



    /**
     * Creates a new ServiceUtils on every call, then starts the page request. update() also comes
     * through here, so each update replaces serviceUtils as well.
     */
    @Override
    public void initData() {
        serviceUtils = new ServiceUtils();
        getDataFromNet();
    }

    /**
     * Returns the view that initView inflated; it stays null before initView.
     */
    public View getView() {
        return mRootView;
    }

    /**
     * Pull-down simply re-issues the page request; each callback of that request calls
     * finishRefresh to stop the spinner.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDataFromNet();
    }

    /**
     * Releases the ButterKnife binding made in initView.
     */
    public void onDestroyView() {
        unbinder.unbind();
    }


    /**
     * Shows the loading indicator, then posts a single projectCode parameter. Both callbacks
     * dismiss the loader and stop any refresh spinner; only the success path renders and keeps the
     * result.
     */
    private void getDataFromNet(){
        showLoading();
        Map<String,Object> params = new HashMap();
        // The project code comes from the current user's info held by the application instance.
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(MainConfig.QUERY_LIFE_PAGE, params, new SimpleHttpListener<LifeResult>() {
            @Override
            public void onSucceed(LifeResult result) {
                // llMain starts out visible or gone as the layout sets it; the first success shows
                // it, and a failure leaves it as it was.
                if(llMain.getVisibility()==View.GONE){
                    llMain.setVisibility(View.VISIBLE);
                }
                dismissLoading();
                // finishRefresh is called even when the request came from initData and not from a
                // pull, so the spinner is always stopped.
                refreshLayout.finishRefresh();
                // The new result is rendered before it is stored. Click handlers that read
                // lifeResult see the previous response until this callback ends.
                showView(result);
                lifeResult = result;
            }
            @Override
            public void onFailed(LifeResult result) {
                dismissLoading();
                refreshLayout.finishRefresh();
                // On failure the server's description and code go to showToast; the page keeps
                // whatever it showed before.
                showToast(result.getDesc(), result.getCode());
            }
        });

    }

    /**
     * The call order matters: initSeckillAndGroup, initRecommendService and initRecommendGoods set
     * isShowBanner1, isShowBanner2 and isShowBanner3, which initBannerOne, initBannerTwo and
     * initBannerThree read just after. Moving a banner call above its section would make it use
     * the flag from the previous response.
     */
    private void showView(LifeResult lifeResult) {
        initBannerTop(lifeResult.getResult().getBannerTop());
        initPromotion(lifeResult.getResult().getPromotionArea());
        initHotRecommend(lifeResult.getResult().getHotRecommend());
        initSeckillAndGroup(lifeResult.getResult().getSeckillActivity(),lifeResult.getResult().getLifeServiceGroup());
        initBannerOne(lifeResult.getResult().getBanner1());
        initRecommendService(lifeResult.getResult().getRecommendService());
        initBannerTwo(lifeResult.getResult().getBanner2());
        initRecommendGoods(lifeResult.getResult().getRecommendShop());
        initBannerThree(lifeResult.getResult().getBanner3());

        // A tile switch is true only when the server value equals "01"; any other value makes
        // onViewClicked show the "coming soon" toast for that tile instead of opening it. equals
        // is called on each returned string.
        ghomeshopStatus = lifeResult.getResult().getGhomeshopStatus().equals("01");
        homeshopStatus = lifeResult.getResult().getHomeshopStatus().equals("01");
        lifestoreStatus = lifeResult.getResult().getLifestoreStatus().equals("01");
        enjoyHelpStatus = lifeResult.getResult().getIenjoysHelpStatus().equals("01");
        clothesRecycleStatus = lifeResult.getResult().getClothingCollectionStatus().equals("01");

        // The function pager is filled last, after the tile switches are set.
        initLifeFunction(lifeResult.getResult().getLifeServiceList());
    }

    /**
     * A null list returns at once and leaves the pager as it was; otherwise the list goes to
     * LifeFuctionView.init together with the MainActivity's fragment manager.
     */
    private void initLifeFunction(List<LifeResult.ResultBean.LifeServiceListBean> lifeServiceList) {
        if(lifeServiceList == null)return;
        if (mContext instanceof MainActivity){
            MainActivity activity = (MainActivity) mContext;
            lfService.init(mContext,activity.getSupportFragmentManager(),lifeServiceList);
        }
    }

    //秒杀和团购
    private boolean isShowBanner1 = true;
    /**
     * Decides which container holds which list and whether banner1 may show. A missing seckill or
     * group block keeps the default slots. When both blocks exist, the one with the smaller sort
     * goes into the seckill slot. Example: seckill sort 3 and group sort 1 gives 3 > 1, so seckill
     * data is drawn into llGroup/ivGroup/rvGroup and group data into
     * llSeckill/ivSeckill/rvSeckill. Equal sorts keep the default slots.
     */
    private void initSeckillAndGroup(LifeResult.ResultBean.SeckillActivityBean seckillActivity, LifeResult.ResultBean.LifeServiceGroupBean lifeServiceGroup) {

        boolean secHasData = true;//秒杀是否有数据
        boolean groupHasDate = true;//团购是否有数据
        if(seckillActivity==null){
            secHasData = false;
        }
        if(lifeServiceGroup==null){
            groupHasDate = false;
        }

        // Banner1 depends only on whether the group block exists; a missing seckill block does not
        // hide it.
        if(groupHasDate==false){//没有团购数据
            isShowBanner1 = false;
        }else{
            isShowBanner1 = true;
        }

        // With one side missing no sort can be compared, so the default slots are used and
        // showSeckillAndGroupView hides the empty one.
        if(groupHasDate==false||secHasData==false){//其中有一个没有数据

            showSeckillAndGroupView(llSeckill,ivSeckill,rvSeckill,seckillActivity,
                    llGroup,ivGroup,rvGroup,lifeServiceGroup);

        }else{
            if(seckillActivity.getSort()>lifeServiceGroup.getSort()){//秒杀sort比团购大时交换两者的位置
                showSeckillAndGroupView(llGroup,ivGroup,rvGroup, seckillActivity,
                        llSeckill,ivSeckill,rvSeckill, lifeServiceGroup);
            }else{
                showSeckillAndGroupView(llSeckill,ivSeckill,rvSeckill,seckillActivity,
                        llGroup,ivGroup,rvGroup,lifeServiceGroup);
            }
        }
    }



    /**
     * The view parameters are slots, not fixed widgets, so the caller can swap positions. Each
     * half hides its container when its data is null or empty. Otherwise it shows at most the
     * first two items and sets its own icon, so the icon moves with the data after a swap.
     */
    private void showSeckillAndGroupView(LinearLayout llSeckill, ImageView ivSeckill, RecyclerView rvSeckill
            ,LifeResult.ResultBean.SeckillActivityBean seckillActivity,
                                         LinearLayout llGroup, ImageView ivGroup,
                                         RecyclerView rvGroup ,LifeResult.ResultBean.LifeServiceGroupBean lifeServiceGroup) {
        if(seckillActivity==null||seckillActivity.getDatas()==null
                ||seckillActivity.getDatas().size()==0){//秒杀没有数据
            llSeckill.setVisibility(View.GONE);
        }else{
            final List<LifeResult.ResultBean.SeckillActivityBean.DatasBeanX> secDatas = new ArrayList<>();
            // Caps the list at two items. Example: five seckill items render only items 0 and 1;
            // one item renders just that one. The full list stays in lifeResult for the "more"
            // check in onViewClicked.
            if(seckillActivity.getDatas().size()>2){
                for(int i=0;i<2;i++){
                    secDatas.add(seckillActivity.getDatas().get(i));
                }
            }else{
                secDatas.addAll(seckillActivity.getDatas());
            }

            llSeckill.setVisibility(View.VISIBLE);

            rvSeckill.setLayoutManager(new LinearLayoutManager(mContext));
            // Each seckill row shows the name, price as the sale price, vipPrice struck through as
            // the original price, and the thumbnail. The right side shows either a buy state or a
            // start date, depending on whether the seckill has begun.
            rvSeckill.setAdapter(new ComAdapter<LifeResult.ResultBean.SeckillActivityBean.DatasBeanX>(mContext,R.layout.item_life_seckill,secDatas) {
                @Override
                public void convert(ComHolder holder, LifeResult.ResultBean.SeckillActivityBean.DatasBeanX bean) {
                    holder.setText(R.id.tv_name,bean.getShopName());
                    // The currency sign comes from parsing the HTML entity, and the number from
                    // the bean is appended after it.
                    holder.setText(R.id.tv_sale_price,Html.fromHtml("&yen").toString()+bean.getPrice());
                    TextView tvOriPrice = (TextView) holder.getView(R.id.tv_price);
                    tvOriPrice.setText(Html.fromHtml("&yen").toString()+bean.getVipPrice());
                    //中划线
                    tvOriPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
                    ImageView imageView = holder.getView(R.id.iv_goods);
                    ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(bean.getThumbUrl())).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);

                    //分割线设置
                    holder.setVisiable(R.id.v_divider,holder.getAdapterPosition() ==this.getData().size() -1?View.GONE:View.VISIBLE);

                    // isBeginSeckill == 1 shows the buy area. Inside it, isArriveTotal == 1
                    // switches to the sold-out background with a blank two-line label; any other
                    // value shows the buy background and the two-line buy label.
                    if(bean.getIsBeginSeckill()==1){//商品处于秒杀活动中
                        holder.setVisiable(R.id.rl_buy,View.VISIBLE);
                        holder.setVisiable(R.id.rl_date,View.GONE);
                        if(bean.getIsArriveTotal() == 1){
                            holder.setBackground(R.id.rl_buy,R.drawable.bg_seckill_sold_out);
                            // Spaces and a newline replace the label text, so only the sold-out
                            // background carries the state.
                            holder.setText(R.id.tv_status,"  \n  ");
                        }else{
                            holder.setBackground(R.id.rl_buy,R.drawable.bg_seckill_buy);
                            holder.setText(R.id.tv_status," 立即\n 抢购");
                        }

                    }else{
                        holder.setVisiable(R.id.rl_buy,View.GONE);
                        holder.setVisiable(R.id.rl_date,View.VISIBLE);
                        //设置时间
                        if(bean.getSeckillStartTime()!=null){
                            // The start time is split on a space into a date part and a time part.
                            // For a value shaped "YYYY-MM-DD hh:mm", the date part is split on
                            // '-', and fields 1 and 2 become "MM月DD日", while the time becomes
                            // "hh:mm开抢". With fewer than two space-separated parts, both texts are
                            // left as they were.
                            String[] temp = bean.getSeckillStartTime().split(" ");
                            if(temp.length>=2){
                                String date = temp[0].split("-")[1]+"月"+temp[0].split("-")[2]+"日";
                                String time = temp[1] + "开抢";

                                holder.setText(R.id.tv_date,date);
                                holder.setText(R.id.tv_time,time);
                            }

                        }
                    }
                    // The whole row opens rule type 12. shopId fills the goodsId position and the
                    // item id fills activityId; case 12 puts both into the encoded p parameter.
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//秒杀跳转
                            jumpHandle("12","","","","","",bean.getShopId()+"",bean.getId()+"","","");
                        }
                    });
                }

            });

            ivSeckill.setImageResource(R.drawable.ic_life_seckill);
        }
        // Group data sits one level deeper, under getDatas().getGroupList(). A null at any level,
        // or an empty list, hides the group container.
        if(lifeServiceGroup==null||lifeServiceGroup.getDatas()==null
                ||lifeServiceGroup.getDatas().getGroupList()==null
                ||lifeServiceGroup.getDatas().getGroupList().size()==0){//团购没有数据

            llGroup.setVisibility(View.GONE);

        }else{
            final List<LifeResult.ResultBean.LifeServiceGroupBean.DatasBean.GroupListBean> groupDatas = new ArrayList<>();
            // The same two-item cap as seckill. onViewClicked opens the group listing only when
            // the stored list is longer than two.
            if(lifeServiceGroup.getDatas().getGroupList().size()>2){
                for(int i=0;i<2;i++){
                    groupDatas.add(lifeServiceGroup.getDatas().getGroupList().get(i));
                }
            }else{
                groupDatas.addAll(lifeServiceGroup.getDatas().getGroupList());
            }

            llGroup.setVisibility(View.VISIBLE);
            rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
            rvGroup.setAdapter(new ComAdapter<LifeResult.ResultBean.LifeServiceGroupBean.DatasBean.GroupListBean>(mContext,R.layout.item_life_group,groupDatas) {
                @Override
                public void convert(ComHolder holder, LifeResult.ResultBean.LifeServiceGroupBean.DatasBean.GroupListBean bean) {
                    holder.setText(R.id.tv_name,bean.getProductName());
                    // groupBuyingPrice is the sale price, and defaultPrice is shown struck through
                    // as the original price.
                    holder.setText(R.id.tv_sale_price,Html.fromHtml("&yen").toString()+bean.getGroupBuyingPrice());
                    TextView tvOriPrice = (TextView) holder.getView(R.id.tv_price);
                    tvOriPrice.setText(Html.fromHtml("&yen").toString()+bean.getDefaultPrice());
                    //中划线
                    tvOriPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
                    ImageView imageView = holder.getView(R.id.iv_goods);
                    // Group thumbnails come from getThumImgUrls, passed through checkUrlProfix
                    // like every other image address here.
                    ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(bean.getThumImgUrls())).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);

                    //分割线设置
                    holder.setVisiable(R.id.v_divider,holder.getAdapterPosition() ==this.getData().size() -1?View.GONE:View.VISIBLE);

                    //团购点击
                    holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the buy button is wired here, not the whole row as in the
                            // seckill list. groupCode fills the fifth parameter, which case 13
                            // appends to the mall detail address.
                            jumpHandle("13","","","",bean.getGroupCode(),"","","","","");
                        }
                    });
                }

            });
            ivGroup.setImageResource(R.drawable.ic_life_group);

        }

    }

    /**
     * Besides the goods grid, this sets isShowBanner3: banner3 is shown only when there is at
     * least one recommended product.
     */
    private void initRecommendGoods(LifeResult.ResultBean.RecommendShopBean recommendShop) {
        if(recommendShop==null||recommendShop.getDatas()==null
                ||recommendShop.getDatas().size()==0){//为空
            llRecommendGoods.setVisibility(View.GONE);
            isShowBanner3 = false;
        }else{
            isShowBanner3 = true;
            llRecommendGoods.setVisibility(View.VISIBLE);

            // Two columns. Each item's width is set by hand in convert and is not left to the
            // grid.
            rvRecommendGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvRecommendGoods.setAdapter(new ComAdapter<LifeResult.ResultBean.RecommendShopBean.DatasBeanXXX>(mContext,R.layout.item_life_goods,recommendShop.getDatas()) {
                @Override
                public void convert(ComHolder holder, LifeResult.ResultBean.RecommendShopBean.DatasBeanXXX bean) {
                    LinearLayout llParent =holder.getView(R.id.parent);

                    int screnWidth = DeviceUtils.getScreenWidth(mContext);
                    // Width per item is (screen width − 40dp) / 2. Example: a 1080px screen at 3x
                    // density gives 40dp ≈ 120px, so (1080 − 120) / 2 = 480px per item.
                    int itemwidth = (screnWidth-DensityUtil.dip2px(mContext,40))/2;
                    llParent.getLayoutParams().width = itemwidth;
                    holder.setText(R.id.tv_name,bean.getProductName());
                    holder.setText(R.id.tv_price,Html.fromHtml("&yen").toString()+bean.getPrice());
                    ImageView imageView = holder.getView(R.id.iv_goods);
                    ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(bean.getImgUrl())).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);

                    //智美点击
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Product tap opens rule type 07, with productId in the goodsId
                            // position; case 07 builds an encoded product-detail address from it.
                            jumpHandle("07","","","","","",bean.getProductId()+"","","","");
                        }
                    });
                }

            });
        }
    }

    /**
     * Sets isShowBanner2 as well as the service row, so banner2 appears only when at least one
     * recommended service exists.
     */
    private void initRecommendService(LifeResult.ResultBean.RecommendServiceBean recommendService) {
        if(recommendService==null||recommendService.getDatas()==null
                ||recommendService.getDatas().size()==0){//为空
            llRecommend.setVisibility(View.GONE);
            isShowBanner2 = false;
        }else{
            isShowBanner2 = true;
            llRecommend.setVisibility(View.VISIBLE);

            // Horizontal list. Items keep the width set in convert, so the row scrolls sideways
            // when there are more than three.
            rvRecommendService.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            rvRecommendService.setAdapter(new ComAdapter<LifeResult.ResultBean.RecommendServiceBean.DatasBeanXX>(mContext,R.layout.item_life_service,recommendService.getDatas()) {
                @Override
                public void convert(ComHolder holder, LifeResult.ResultBean.RecommendServiceBean.DatasBeanXX bean) {
                    LinearLayout llParent =holder.getView(R.id.parent);

                    int screnWidth = DeviceUtils.getScreenWidth(mContext);
                    // Subtracting a zero-dp margin leaves a plain third of the screen width.
                    // Example: 1080px gives 360px per item, so three fill the screen.
                    int itemwidth = (screnWidth- DensityUtil.dip2px(mContext,0))/3;
                    llParent.getLayoutParams().width = itemwidth;
                    holder.setText(R.id.tv_name,bean.getProductName());
                    holder.setText(R.id.tv_price,Html.fromHtml("&yen").toString()+bean.getDefaultPrice());
                    ImageView imageView = holder.getView(R.id.iv_goods);
                    ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(bean.getThumImgUrls())).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);

                    //智美点击
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Services open rule type 05 with productCode in the fourth position.
                            // That case first asks the server whether the product is in range
                            // before choosing the detail page or the mall home.
                            jumpHandle("05","","",bean.getProductCode(),"","","","","","");

                           }
                    });
                }

            });
        }

    }

    /**
     * Splits hot items by index: indices 0 and 1 go to the two-column grid, and every later index
     * goes to the horizontal row. Example: five items put 0 and 1 in rvHot1 and 2, 3 and 4 in
     * rvHot2. With two or fewer, all go to rvHot1 and rvHot2 gets an empty adapter.
     */
    private void initHotRecommend(final LifeResult.ResultBean.HotRecommendBean hotRecommend) {
        if(hotRecommend==null||hotRecommend.getDatas()==null
                ||hotRecommend.getDatas().size()==0){//为空
            llHot.setVisibility(View.GONE);
        }else{

            llHot.setVisibility(View.VISIBLE);

            final List<LifeResult.ResultBean.HotRecommendBean.DatasBean> hotDatas1 = new ArrayList<>();
            final List<LifeResult.ResultBean.HotRecommendBean.DatasBean> hotDatas2 = new ArrayList<>();

            // The split loop runs only when there are more than two items; otherwise addAll copies
            // the whole list into the grid.
            if(hotRecommend.getDatas().size()>2){
                for(int i=0;i<hotRecommend.getDatas().size();i++){
                    if(i>1){
                        hotDatas2.add(hotRecommend.getDatas().get(i));
                    }else{
                        hotDatas1.add(hotRecommend.getDatas().get(i));
                    }
                }
            }else{
                hotDatas1.addAll(hotRecommend.getDatas());
            }

            rvHot1.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvHot1.setAdapter(new ComAdapter<LifeResult.ResultBean.HotRecommendBean.DatasBean>(mContext,R.layout.item_life_goods,hotDatas1) {
                @Override
                public void convert(ComHolder holder, LifeResult.ResultBean.HotRecommendBean.DatasBean bean) {
                    LinearLayout llParent =holder.getView(R.id.parent);

                    int screnWidth = DeviceUtils.getScreenWidth(mContext);
                    // Same width rule as the recommended goods grid: (screen − 40dp) / 2.
                    int itemwidth = (screnWidth-DensityUtil.dip2px(mContext,40))/2;
                    llParent.getLayoutParams().width = itemwidth;
                    holder.setText(R.id.tv_name,bean.getProductName());
                    TextView tvName = (TextView) holder.getView(R.id.tv_name);
                    // Grid names are limited to one line; the horizontal row leaves the layout's
                    // own line limit.
                    tvName.setMaxLines(1);
                    // Hot items show vipPrice as their only price, with no struck-through original
                    // price.
                    holder.setText(R.id.tv_price,Html.fromHtml("&yen").toString()+bean.getVipPrice());
                    ImageView imageView = holder.getView(R.id.iv_goods);
                    ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(bean.getImgUrl())).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);

                   //智美点击
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpHandle("07","","","","","",bean.getProductId()+"","","","");
                        }
                    });
                }

            });

            rvHot2.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            rvHot2.setAdapter(new ComAdapter<LifeResult.ResultBean.HotRecommendBean.DatasBean>(mContext,R.layout.item_life_hot_two,hotDatas2) {
                @Override
                public void convert(ComHolder holder, LifeResult.ResultBean.HotRecommendBean.DatasBean bean) {
                    LinearLayout llParent =holder.getView(R.id.parent);

                    int screnWidth = DeviceUtils.getScreenWidth(mContext);
                    // Row items are (screen − 90dp) / 2 wide. Example: a 1080px screen at 3x
                    // density gives 90dp ≈ 270px, so (1080 − 270) / 2 = 405px.
                    int itemwidth = (screnWidth-DensityUtil.dip2px(mContext,90))/2;
                    llParent.getLayoutParams().width = itemwidth;
                    holder.setText(R.id.tv_name,bean.getProductName());


                    holder.setText(R.id.tv_price,Html.fromHtml("&yen").toString()+bean.getVipPrice());
                    ImageView imageView = holder.getView(R.id.iv_goods);
                    ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(bean.getImgUrl())).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);

                    //智美点击
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both hot lists open rule type 07 with productId as goodsId, the same
                            // as the recommended goods grid.
                            jumpHandle("07","","","","","",bean.getProductId()+"","","","");

                        }
                    });
                }

            });
        }
    }

    //精彩推荐
    private void initPromotion(final List<LifeResult.ResultBean.PromotionAreaBean> promotionArea) {
        // Shows a two-column grid of promotion ads, or hides the section when the list is null or
        // empty. Unlike the other sections, no banner flag depends on it.
        if(promotionArea==null||promotionArea.size()==0){//为空
            llPromotion.setVisibility(View.GONE);
        }else{
            llPromotion.setVisibility(View.VISIBLE);

            rvPromotion.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvPromotion.setAdapter(new ComAdapter<LifeResult.ResultBean.PromotionAreaBean>(mContext,R.layout.item_life_promotion,promotionArea) {
                @Override
                public void convert(ComHolder holder, LifeResult.ResultBean.PromotionAreaBean bean) {
                    RelativeLayout llParent =holder.getView(R.id.parent);

                    int screnWidth = DeviceUtils.getScreenWidth(mContext);
                    // Items are (screen − 25dp) / 2 wide. Example: a 1080px screen at 3x density
                    // gives 25dp ≈ 75px, so (1080 − 75) / 2 = 502px, with integer division
                    // dropping the half.
                    int itemwidth = (screnWidth-DensityUtil.dip2px(mContext,25))/2;
                    llParent.getLayoutParams().width = itemwidth;


                    holder.setText(R.id.tv_name,bean.getAdName());
                    holder.setText(R.id.tv_desc,bean.getAdDesc());

                    ImageView imageView = holder.getView(R.id.iv_goods);
                    ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(bean.getImgUrl())).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);
                    //智美点击
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ad's jumpType picks the branch in jumpHandle. The one jump value
                            // is passed as content, productCode, categoryCode, goodsId and
                            // classifyCode, so whichever field that branch reads gets it.
                            // parentCode only matters for the category branch, 04.
                            jumpHandle(bean.getJumpType(),bean.getJump(),bean.getParentCode(),bean.getJump(),"",
                                    bean.getJump(),bean.getJump(),"",bean.getJump(),bean.getJumpContentName());
                        }
                    });
                }

            });
        }


    }

    /**
     * Written by initRecommendGoods before initBannerThree reads it; false hides banner3 even when
     * it has images.
     */
    private boolean isShowBanner3 = true;
    /**
     * Hidden when the list is empty or recommended goods are absent. Otherwise it loads the image
     * addresses, sets white rounded corners and starts autoplay. Taps take one of two paths: a
     * list of exactly one item is handled by the image's own click listener, and longer lists by
     * the banner's position listener, which returns early for a single item.
     */
    private void initBannerThree(final List<LifeResult.ResultBean.Banner3Bean> bannerList) {
        if(bannerList==null||bannerList.size()==0){//为空
            homeFourBanner.setVisibility(View.GONE);
        }else {
            if(isShowBanner3==false){
                homeFourBanner.setVisibility(View.GONE);
                return;
            }
            homeFourBanner.setVisibility(View.VISIBLE);
            //设置样式
            homeFourBanner.setBannerStyle(0);

            List<String> bannerImages = new ArrayList<>();
            if(bannerList!=null){
                // The image list is built in the same order as bannerList, so a position from the
                // banner indexes the matching bean.
                for(int i=0;i<bannerList.size();i++){
                    bannerImages.add(bannerList.get(i).getImgUrl());
                }
            }
            //设置动画
            homeFourBanner.setBannerAnimation(Transformer.Default);
            homeFourBanner.setImages(bannerImages);
            //牛逼的4个圆角设置
            int color = Color.parseColor("#FFFFFF");
            // White and a 5dp radius go to the banner, and each image view also gets the same 5dp
            // radius in displayImage.
            homeFourBanner.setRaidus(color, DensityUtil.dip2px(mContext,5));
            homeFourBanner.setImageLoader(new com.pelreren.lib3.view.banner.loader.ImageLoader(){
                @Override
                public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {

                    imageView.setRaidus(DensityUtil.dip2px(context,5));

                    // Images load with the page's mContext, not the context argument; the
                    // placeholder and error drawable are the same default picture as in the lists.
                    ImageLoader.with(LifeFragment.this.mContext).url(StringUtil.checkUrlProfix((String)path)).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The single-item path always uses element 0, because this listener
                            // has no position.
                            if(bannerList.size()==1){
                                LifeResult.ResultBean.Banner3Bean item = bannerList.get(0);

                                jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                                        item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());
                            }
                        }
                    });
                }
            });
            // start() comes after the images and loader are set, so the first frame can be drawn
            // with the loader.
            homeFourBanner.start();

            //设置点击事件
            homeFourBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // With one item the image click listener has already handled the tap, so this
                    // listener returns and does not open the page twice.
                    if(bannerList.size()==1){
                        return;
                    }
                    LifeResult.ResultBean.Banner3Bean item = bannerList.get(position);
                    jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                            item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());
                    // Banner3 calls addBuryPoint only from the multi-item path; the single-item
                    // path opens the page without it.
                    addBuryPoint(EventEnum.EV_SHHD_B3,item.getTitle(),item.getAdId()+"");

                }
            });
        }
    }

    /**
     * Written by initRecommendService before initBannerTwo reads it; false hides banner2 even when
     * it has images.
     */
    private boolean isShowBanner2 = true;
    /**
     * Same flow as initBannerThree, for the banner2 list shown in homeThreeBanner, gated by
     * isShowBanner2 (recommended services present).
     */
    private void initBannerTwo(final List<LifeResult.ResultBean.Banner2Bean> bannerList) {
        if(bannerList==null||bannerList.size()==0){//为空
            homeThreeBanner.setVisibility(View.GONE);

        }else {
            if(isShowBanner2==false){
                homeThreeBanner.setVisibility(View.GONE);
                return;
            }

            homeThreeBanner.setVisibility(View.VISIBLE);
            //设置样式
            homeThreeBanner.setBannerStyle(0);

            List<String> bannerImages = new ArrayList<>();
            if(bannerList!=null){
                for(int i=0;i<bannerList.size();i++){
                    bannerImages.add(bannerList.get(i).getImgUrl());
                }
            }
            //设置动画
            homeThreeBanner.setBannerAnimation(Transformer.Default);
            homeThreeBanner.setImages(bannerImages);

            //牛逼的4个圆角设置
            int color = Color.parseColor("#FFFFFF");
            homeThreeBanner.setRaidus(color,DensityUtil.dip2px(mContext,5));

            homeThreeBanner.setImageLoader(new com.pelreren.lib3.view.banner.loader.ImageLoader(){
                @Override
                public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {

                    imageView.setRaidus(DensityUtil.dip2px(context,5));

                    ImageLoader.with(LifeFragment.this.mContext).url(StringUtil.checkUrlProfix((String)path)).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Single-item tap: opens element 0 with no addBuryPoint call, unlike
                            // the multi-item path below.
                            if(bannerList.size()==1){
                                LifeResult.ResultBean.Banner2Bean item = bannerList.get(0);
                                jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                                        item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());

                            }
                        }
                    });
                }
            });
           homeThreeBanner.start();

            //设置点击事件
            homeThreeBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if(bannerList.size()==1){
                        return;
                    }
                    LifeResult.ResultBean.Banner2Bean item = bannerList.get(position);
                    jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                            item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());

                    // Only the multi-item path passes EV_SHHD_B2, the title and the ad id to
                    // addBuryPoint.
                    addBuryPoint(EventEnum.EV_SHHD_B2,item.getTitle(),item.getAdId()+"");
                }
            });
        }
    }
    public void addBuryPoint(EventEnum eventEnum,String title,String adId) {//事件enum，事件标题，广告id

    }

    /**
     * Same flow for the banner1 list shown in homeTwoBanner, gated by isShowBanner1, which
     * initSeckillAndGroup sets from the presence of the group block.
     */
    private void initBannerOne(final List<LifeResult.ResultBean.Banner1Bean> bannerList) {
        if(bannerList==null||bannerList.size()==0){//为空
            homeTwoBanner.setVisibility(View.GONE);
        }else {

            if(isShowBanner1 == false){
                homeTwoBanner.setVisibility(View.GONE);
                return;
            }
            homeTwoBanner.setVisibility(View.VISIBLE);
            //设置样式
            homeTwoBanner.setBannerStyle(0);

            List<String> bannerImages = new ArrayList<>();
            if(bannerList!=null){
                for(int i=0;i<bannerList.size();i++){
                    bannerImages.add(bannerList.get(i).getImgUrl());
                }
            }
            //设置动画
            homeTwoBanner.setBannerAnimation(Transformer.Default);
            homeTwoBanner.setImages(bannerImages);

            //牛逼4个圆角设置
            int color = Color.parseColor("#FFFFFF");
            homeTwoBanner.setRaidus(color,DensityUtil.dip2px(mContext,5));

            homeTwoBanner.setImageLoader(new com.pelreren.lib3.view.banner.loader.ImageLoader(){
                @Override
                public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {

                    imageView.setRaidus(DensityUtil.dip2px(context,5));

                    ImageLoader.with(LifeFragment.this.mContext).url(StringUtil.checkUrlProfix((String)path)).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bannerList.size()==1){
                                LifeResult.ResultBean.Banner1Bean item = bannerList.get(0);
                                jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                                        item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());

                                // For banner1 the addBuryPoint call sits in the single-item path,
                                // and the multi-item listener below does not call it; this is the
                                // reverse of banners 2 and 3.
                                addBuryPoint(EventEnum.EV_SHHD_B1,item.getTitle(),item.getAdId()+"");
                            }
                        }
                    });
                }
            });
           homeTwoBanner.start();

            //设置点击事件
            homeTwoBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if(bannerList.size()==1){
                        return;
                    }
                    LifeResult.ResultBean.Banner1Bean item = bannerList.get(position);
                    jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                            item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());

                }
            });
        }

    }




    /**
     * The top banner has no empty check or flag: it is always shown, uses style 1 where the others
     * use 0, and a null list just gives an empty image list. It also attaches click-tracking data
     * to every image view as the banner creates it.
     */
    private void initBannerTop(final List<LifeResult.ResultBean.BannerTopBean> bannerList) {
            //设置样式
            homeOneBanner.setBannerStyle(1);

            List<String> bannerImages = new ArrayList<>();
            if(bannerList!=null){
                for(int i=0;i<bannerList.size();i++){
                    bannerImages.add(bannerList.get(i).getImgUrl());
                }
            }
        // For each image view the banner creates, this sets a fixed id, registers it with
        // ClickEventHelper, tags its source, and, when the list exists, adds the ad name of the
        // bean at the same position as pId.
        homeOneBanner.imgViewInitListener = (imgView, position) -> {
            imgView.setId(R.id._evt_img_banner);
            ClickEventHelper.obs(imgView);
            ClickEventHelper.putFilter(imgView, "source", "LIFE_BANNER");

            //携带参数
            if (bannerList != null) {
                // position indexes bannerList directly, which works because bannerImages was
                // filled in the same order.
                ClickEventHelper.putParam(imgView, "pId", bannerList.get(position).getAdName());
            }
        };
        //设置动画
            homeOneBanner.setBannerAnimation(Transformer.Default);
            homeOneBanner.setImages(bannerImages);
            //牛逼4个圆角设置
            int color = Color.parseColor("#FFFFFF");
            homeOneBanner.setRaidus(color,DensityUtil.dip2px(mContext,5));

            homeOneBanner.setImageLoader(new com.pelreren.lib3.view.banner.loader.ImageLoader(){
                @Override
                public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {

                    imageView.setRaidus(DensityUtil.dip2px(context,5));

                    ImageLoader.with(LifeFragment.this.mContext).url(StringUtil.checkUrlProfix((String)path)).placeholder(R.drawable.ic_life_goods_default)
                            .error(R.drawable.ic_life_goods_default).dontAnimate().into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bannerList.size()==1){
                                LifeResult.ResultBean.BannerTopBean item = bannerList.get(0);
                                jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                                        item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());

                                // Only the single-item tap passes EV_SHDB_B to addBuryPoint; the
                                // position listener below opens the page without it.
                                addBuryPoint(EventEnum.EV_SHDB_B,item.getTitle(),item.getAdId()+"");
                            }
                        }
                    });
                }
            });
            homeOneBanner.start();

            //设置点击事件
            homeOneBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if(bannerList.size()==1){
                        return;
                    }
                    LifeResult.ResultBean.BannerTopBean item = bannerList.get(position);
                    jumpHandle(item.getJumpType(),item.getJump(),item.getParentCode(),item.getJump(),"",
                            item.getJump(),item.getJump(),"",item.getJump(),item.getJumpContentName());

                }
            });

    }

    /**
     * Maps a rule type to a destination. Some cases return without opening anything: 01, 08, the
     * native-page branch of 03, and the two server-checked cases 04 and 05, which open the page in
     * their own callbacks. Cases that break fall through to the shared open step and then to the
     * tile-event switch. An unknown type, or any case that leaves url[0] unset, opens with the
     * empty string.
     */
    private void jumpHandle(String ruleType, final String content, Object parentCode, final String  productCode ,final String groupCode ,
                            final String categoryCode,final String goodsId,final String activityId, final String classifyCode,final String  jumpContentName) {

        // A one-element array, so the anonymous callbacks in cases 04 and 05 can write the address
        // while the variable itself stays effectively final.
        final String[] url = {""};
        // The debug flag only chooses between the two classify codes in cases 11 and 16.
        boolean isDebug = CommonLibConfig.isDebugRequestUrl;
        // Both base addresses are the same string: the H5 root plus "lifeservermallH5". Cases use
        // one or the other interchangeably.
        String sHOP_URL = CommonLibConfig.H5_URL + "lifeservermallH5";
        String sHOP_URL1 = CommonLibConfig.H5_URL + "lifeservermallH5";
        switch (ruleType){
            case "01":
                // Rule type 01 opens nothing.
                return;
            case "02"://web
                // Rule type 02 treats content as a complete address.
                url[0] = content;
                break;
            case "03":
                // Content containing any of ET, ES, LS or LQ opens a native function page through
                // serviceUtils, with jumpContentName as the title argument, and returns. Any other
                // content is used as a web address.
                if(content.contains("ET") || content.contains("ES")
                        || content.contains("LS")|| content.contains("LQ")){
                    serviceUtils.startFunctionPageActivity(jumpContentName,content,"","","",mContext,null);
                    return;
                }else {
                    url[0] = content;
                }
                break;

            case "04"://分类
                // Asks the server whether classifyCode is valid for the current project. A true
                // result keeps the code, and false substitutes 999999. A non-empty parentCode
                // gives level=2, otherwise level=1. Example: classifyCode C1 with parentCode P1
                // and a true result gives sHOP_URL +
                // "#/goodsCategory?classifyCode=C1&level=2&from=lifePage".
                Map<String, Object> params1 = new HashMap<>();
                params1.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                params1.put("code", classifyCode);
                HttpClient.post(MainConfig.POST_LIFESERVICE_CHECKCLASSIFYAREA_URL, params1, new SimpleHttpListener<SpecialHttpResult>() {
                    @Override
                    public void onSucceed(SpecialHttpResult result) {
                        if(result.isResult()){
                            // parentCode is an Object, so equals("") is true only for an empty
                            // String; null is checked first.
                            if(parentCode!=null&&!parentCode.equals("")){
                                url[0] = sHOP_URL+"#/goodsCategory?classifyCode="+classifyCode+"&level=2&from=lifePage";
                            }else{
                                url[0] = sHOP_URL+"#/goodsCategory?classifyCode="+classifyCode+"&level=1&from=lifePage";
                            }
                        }else{
                            if(parentCode!=null&&!parentCode.equals("")){
                                url[0] = sHOP_URL+"#/goodsCategory?classifyCode=999999&level=2&from=lifePage";
                            }else{
                                url[0] = sHOP_URL+"#/goodsCategory?classifyCode=999999&level=1&from=lifePage";
                            }
                        }
                        // Always starts a new H5 activity, even when mContext is already one; the
                        // shared reload-in-place step below is skipped by the return.
                        PelreRenH5Activity.startH5Activity(mContext, url[0], true,false);
                    }

                    @Override
                    public void onFailed(SpecialHttpResult result) {
                        showToast(result.getDesc(), result.getCode());
                    }
                });
                // Returns at once: the address is set later in the callback, and the shared open
                // step would otherwise run with an empty address.
                return;
            case "05"://指定商品，不在范围内则打开商城页
                // Asks the server whether productCode is in range for the project. If so, it opens
                // the product detail under sHOP_URL; if not, it opens the mall root sHOP_URL1. A
                // failed request only shows a toast.
                Map<String, Object> params0 = new HashMap<>();
                params0.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                params0.put("code", productCode);

                HttpClient.post(MainConfig.POST_LIFESERVICE_PRODUCTAREA_URL, params0, new SimpleHttpListener<SpecialHttpResult>() {
                    @Override
                    public void onSucceed(SpecialHttpResult result) {
                        if(result.isResult()){
                            url[0] = sHOP_URL+"#/shopsDetail?productCode="+productCode;
                        }else{
                            url[0] = sHOP_URL1;
                        }
                        PelreRenH5Activity.startH5Activity(mContext, url[0], true,false);
                    }

                    @Override
                    public void onFailed(SpecialHttpResult result) {
                        showToast(result.getDesc(), result.getCode());
                    }
                });
                return;
            case "06"://分类
                // Builds the category page address from projectCode, userId, a fixed property=02,
                // categoryCode, index=0 and goBack=-1.
                url[0] = CommonLibConfig.SERVER_URL+"gshop/enjoyMall/html/category.html?projectCode="+ SelletorApplication.Instance().getUserInfo().getMainProjectCode()
                        +"&userId="+SelletorApplication.Instance().getUserInfo().getUserId() + "&property=02&categoryCode="+categoryCode+"&index=0&goBack=-1";
                break;
            case "07"://商品详情
                try {
                    // The query value p is a JSON-like string with unquoted keys (productId from
                    // goodsId, projectCode, userId, property "2") passed through Des3_g.encode
                    // with HttpUtil.DES_KEY. v is a URL-encoded fixed label. If encoding throws,
                    // the stack trace is printed and url[0] keeps the empty string, which is still
                    // opened below.
                    url[0] = CommonLibConfig.SERVER_URL+"gshop/homepage/getProductDetailById.do?p="
                            + Des3_g.encode("{productId:\"" + goodsId + "\",projectCode:\""+SelletorApplication.Instance().getUserInfo().getMainProjectCode()+"\",userId:\""+SelletorApplication.Instance().getUserInfo().getUserId()+"\""
                            + ",property:\""+2 +"\"}", HttpUtil.DES_KEY) + "&v=" + URLEncoder.encode("enjoy_link|ghome|6.4.4", "utf-8")
                            + "&shareType=pelreren_share";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "08":
                // Rule type 08 only shows a centered "not set" toast and opens nothing.
                ToastUtil.showCustomToastToCenter(mContext,"未设置");

                return;
            case "09"://小家市场
                url[0] = CommonLibConfig.SERVER_URL + "gshop/enjoyMall/enjoymall.html";
                break;
            case "10"://生活服务
                // Prefers the local web file address that WebFileManager returns for the key
                // HS120; if that comes back empty, it uses the mall root.
                if (!WebFileManager.getlocalUrl(mContext, "HS120").equals("")) {
                    url[0] = WebFileManager.getlocalUrl(mContext, "HS120");
                } else {
                    url[0] = sHOP_URL1;
                }
                break;
            case "11"://家政服务

                // Opens the mall category page at level 1. Debug and release builds use different
                // fixed classify codes.
                url[0] = sHOP_URL1 + (isDebug ? "/#/goodsCategory?classifyCode=S_CLASSIFYdc1c2d8abb0110&level=1" : "/#/goodsCategory?classifyCode=S_CLASSIFY901c6f5acde920&level=1");

                break;
            case "12"://秒杀活动  productId  activityId

                try {
                    // Same encoding as case 07, with activityId added to p. The address also
                    // carries goBack=-1.
                    url[0] = CommonLibConfig.SERVER_URL+"gshop/enjoyMall/html/getSeckillActivityById.do?p="
                            + Des3_g.encode("{productId:\"" + goodsId + "\",projectCode:\""+SelletorApplication.Instance().getUserInfo().getMainProjectCode()+"\",userId:\""+SelletorApplication.Instance().getUserInfo().getUserId()+"\""
                            + ",property:\""+2 +"\""+",activityId:\""+activityId+"\"}", HttpUtil.DES_KEY) + "&v=" + URLEncoder.encode("enjoy_link|ghome|6.4.4", "utf-8")
                            + "&shareType=pelreren_share" + "&goBack=-1";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "13"://团购商品详情
                // Group product detail: groupCode is appended as a query value after
                // "/#/shopsDetail".
                url[0] = sHOP_URL + "/#/shopsDetail?groupCode=" + groupCode;
                break;
            case "14":
                // Rule 14 opens the group-buying list; onViewClicked calls it for group "more".
                url[0] = sHOP_URL + "/#/collageActivity";
                break;
            case "15":
                // Rule 15 opens the seckill list page; onViewClicked calls it for seckill "more".
                url[0] = CommonLibConfig.SERVER_URL+"gshop/enjoyMall/html/seckill.html";
                break;
            case "16":
                url[0] = sHOP_URL1 + (isDebug ? "/#/goodsCategory?classifyCode=S_CLASSIFY5f9d2c9efd960&level=1" : "/#/goodsCategory?classifyCode=S_CLASSIFY74ace39bf4cb0&level=1");

                break;
            case "17":// 旧衣回收
                // Rule 17 opens a fixed external address; the clothes-recycling tile calls it.
                url[0] = "https://m.52bjy.com/h5/jindi/index.html";
                break;
            default:
                break;

        }

        // When the current context is already a PelreRenH5Activity, the new address replaces the
        // loaded page; otherwise a new H5 activity starts.
        if(mContext instanceof PelreRenH5Activity){
            ((PelreRenH5Activity) mContext).loadNewUrl(url[0]);
        }else{
            PelreRenH5Activity.startH5Activity(mContext, url[0], true,false);
        }


        // Only the five entry-tile rule types pass an event to addBuryPoint, each after its page
        // has been opened.
        if(ruleType.equals("09")||ruleType.equals("10")||ruleType.equals("11")||ruleType.equals("16")||ruleType.equals("17") ){
            switch (ruleType){
                case "09":
                    addBuryPoint(EventEnum.EV_SH_XJSC,"","");
                    break;
                case "10":
                    addBuryPoint(EventEnum.EV_SH_DJFW,"","");
                    break;
                case "11":
                    addBuryPoint(EventEnum.EV_SH_SQXZ,"","");
                    break;
                case "16":
                    addBuryPoint(EventEnum.EV_SH_XJB,"","");
                    break;
                case "17":
                    addBuryPoint(EventEnum.EV_SH_JYHS,"","");

                    break;
            }
        }
    }

    /*************************获取app相关信息***************************************************/
    protected String[] initDeviceInfo() {//[0]版本号，[1]device，[2]硬件信息
        // Returns {versionName, "home", "MODEL|RELEASE"}, for example "M|R" when Build.MODEL is M
        // and Build.VERSION.RELEASE is R. If the package lookup throws NameNotFoundException, all
        // three stay null. The getApplicationInfo result is discarded; only whether that call
        // throws affects what is returned.
        String version = null;
        String device = null;
        String hardWareInfo = null;
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo pInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            version = pInfo.versionName;
            packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            device = "home";
            hardWareInfo = Build.MODEL + "|" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[]{version, device, hardWareInfo};
    }

    /*********************************************************************/
    @OnClick({R.id.iv_promotion, R.id.ll_enjoy_shop, R.id.tv_promotion_main_see, R.id.ll_life_service, R.id.ll_home_shop,
            R.id.ll_enjoy_help, R.id.ll_seckill, R.id.ll_hot, R.id.ll_group, R.id.ll_recommend})
    public void onViewClicked(View view) {
        // Handles the entry tiles and section headers. Each tile opens its rule type when its
        // server switch is on and shows a "coming soon" toast when it is off. Before the first
        // response every switch is still true, so tiles open.
        switch (view.getId()) {
            case R.id.iv_promotion://我的订单
                // checkTourist comes from MainBaseView; a false result stops the my-orders page
                // from opening.
                if (!checkTourist()){
                    return;
                }
                PelreRenH5Activity.startH5Activity(mContext, MainConfig.GSHOP_MY_ORDER_URL, false, false);
                break;
            case R.id.ll_life_service://lifestore
                if(lifestoreStatus){
                    jumpHandle("10","","","","","","","","","");

                }else{
                    ToastUtil.showCustomToastToCenter(mContext,"即将上线，敬请期待！");
                }
                break;
            case R.id.ll_enjoy_shop://enjoyShop
                if(ghomeshopStatus){
                    jumpHandle("09","","","","","","","","","");

                }else{
                    ToastUtil.showCustomToastToCenter(mContext,"即将上线，敬请期待！");
                }
                break;
            case R.id.ll_home_shop://home shop

                if(homeshopStatus){

                    jumpHandle("11","","","","","","","","","");
                }else{
                    ToastUtil.showCustomToastToCenter(mContext,"即将上线，敬请期待！");
                }
                break;
            case R.id.ll_enjoy_help://enjoy help

                if(enjoyHelpStatus){
                    jumpHandle("16","","","","","","","","","");
                }else{
                    ToastUtil.showCustomToastToCenter(mContext,"即将上线，敬请期待！");
                }
                break;
            case R.id.tv_promotion_main_see://旧衣回收
                // The clothes-recycling switch guards rule 17, which opens its fixed external
                // page.
                if(clothesRecycleStatus){
                    jumpHandle("17","","","","","","","","","");
                }else{
                    ToastUtil.showCustomToastToCenter(mContext,"即将上线，敬请期待！");
                }
                break;
            case R.id.ll_seckill://秒杀更多
                // Seckill "more" opens rule 15 only when the saved list has more than two items,
                // that is, when the section showed a truncated list. Example: three items open it;
                // two items do nothing.
                if(lifeResult!=null&&lifeResult.getResult()!=null&&lifeResult.getResult().getSeckillActivity()!=null){
                    if(lifeResult.getResult().getSeckillActivity().getDatas()!=null&&lifeResult.getResult().getSeckillActivity().getDatas().size()>2){
                        jumpHandle("15","","","","","","","","","");
                    }
                }
                break;

            case R.id.ll_group://group more
                // Group "more" opens rule 14 only when the saved group list has more than two
                // entries, matching the two-item cap in showSeckillAndGroupView.
                if(lifeResult!=null&&lifeResult.getResult()!=null&&lifeResult.getResult().getSeckillActivity()!=null){
                    if(lifeResult.getResult().getLifeServiceGroup().getDatas().getGroupList()!=null
                            &&lifeResult.getResult().getLifeServiceGroup().getDatas().getGroupList().size()>2){
                        jumpHandle("14","","","","","","","","","");
                    }
                }
                break;

            // The hot and recommended headers are bound for clicks but do nothing.
            case R.id.ll_hot://热门推荐，无操作
                break;
            case R.id.ll_recommend:
                break;
            default:
                break;
        }
    }

    /**
     * The five tile switches start true and are replaced from the response in showView;
     * onViewClicked reads them.
     */
    private boolean ghomeshopStatus = true;//enjoyShop
    private boolean homeshopStatus = true;//home shop
    private boolean lifestoreStatus= true;//life service
    private boolean enjoyHelpStatus = true;//惠生活
    private boolean clothesRecycleStatus= true;//旧衣回收

    /**
     * Re-runs initData, which replaces serviceUtils and reloads the page with the same request as
     * pull-to-refresh.
     */
    public void update() {
        initData();
    }
}
