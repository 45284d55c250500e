/*
 * Runs the garbage classification home screen: initView binds the layout and attaches the guide
 * list adapter, then initData requests the main page data for the user's main project. On success,
 * the type names fill a SelectLayout tab row and the first type is shown, which loads its banner
 * image, description, requirement text and a page of related item names into a tag flow layout.
 * When the push info's openStatus is "01", it also fills a guide list of at most two locations.
 * Selecting a type resets paging to page 1, "next" advances the page, and an empty later page
 * wraps back to page 1. The fields rubbishTypeInfo, typeIndex and pageIndex carry this state
 * between the click handlers and the HTTP callbacks.
 */
package com.pelreren.client3.garbageclassify;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.garbageclassify.model.ColorSelectUtil;
import com.pelreren.client3.garbageclassify.model.GarbageConfig;
import com.pelreren.client3.garbageclassify.model.GarbageMainResult;
import com.pelreren.client3.garbageclassify.model.GarbageRelativeGoodsResult;
import com.pelreren.client3.garbageclassify.view.SelectLayout;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarbageClassifyActivity extends BaseActivity {


    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.rv_guide)
    RecyclerView rvGuide;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.btn_right)
    ImageButton btn_right;
    @BindView(R.id.fl_goods)
    TagFlowLayout flGoods;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.ll_types)
    LinearLayout llTypes;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Built in getAdapter over the guides list; addPushInfo adds entries to guides and then calls
     * notifyDataSetChanged on this adapter.
     */
    private ComAdapter<GarbageMainResult.ResultBean.PushInfoBean.PushLocationBean> guideAdapter;
    private List<GarbageMainResult.ResultBean.PushInfoBean.PushLocationBean> guides = new ArrayList<>();
    /**
     * Null until the main request returns at least one type; onViewClicked checks it before
     * paging, and typeIndex indexes into it.
     */
    private List<GarbageMainResult.ResultBean.RubbishTypeInfoBean> rubbishTypeInfo;

    /**
     * Set by the SelectLayout listener and read when paging, so both "next" and the empty-page
     * wrap query the same type again.
     */
    private int typeIndex = 0;//选中的垃圾类型index
    /**
     * 1-based number sent as pageNo; set to 1 on type selection and by addTab's wrap, and
     * incremented by tv_next.
     */
    private int pageIndex = 1;//本页id
    /**
     * Sent as pageSize with every related-goods request.
     */
    private int pageCount = 20;//每页20条数据

    /**
     * The layout is set before ButterKnife.bind because binding looks views up in the content
     * view; the adapter is created here so it exists before any response calls
     * notifyDataSetChanged.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_garbage_classify);
        ButterKnife.bind(this);
        //设置中间标题
        setTitle(getResources().getString(R.string.f_garbage_classify));
        ivBack.setBackgroundResource(R.drawable.icon_white_back);
        //设置右侧搜索icon
        btn_right.setImageDrawable(getResources().getDrawable(R.drawable.icon_toolbar_search));
        // The toolbar's right button opens the search screen through onRightClick.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick();
            }
        });
        //指引adapter
        rvGuide.setLayoutManager(new LinearLayoutManager(this));
        getAdapter();
        rvGuide.setAdapter(guideAdapter);
    }

    /**
     * Each guide row shows the location name, the time ranges with commas turned into full-width
     * semicolons, and a horizontal nested list built from the comma-separated rubbishTypeName; for
     * example "a,b" gives two chips whose colours use the keys "1" and "2".
     */
    private void getAdapter() {
        //指引adapter
        guideAdapter = new ComAdapter<GarbageMainResult.ResultBean.PushInfoBean.PushLocationBean>(this,R.layout.item_guide,guides) {
            @Override
            public void convert(ComHolder holder, GarbageMainResult.ResultBean.PushInfoBean.PushLocationBean bean) {
                //设置地址
                holder.setText(R.id.tv_location,bean.getLocationName());
                //设置指引时间
                holder.setText(R.id.tv_time,bean.getTimeRanges().replace(",","；"));
                //垃圾类型adapter
                RecyclerView rvType = (RecyclerView) holder.getView(R.id.rv_types);
                // The layout manager is set before the null check, so the nested list has one even
                // when the row has no type names and gets no adapter.
                rvType.setLayoutManager(new LinearLayoutManager(GarbageClassifyActivity.this,LinearLayoutManager.HORIZONTAL, false));
                if(bean.getRubbishTypeName() == null){
                    return;
                }
                //按逗号拆分类型名称
                String[] split = bean.getRubbishTypeName().split(",");
                List<String> types = new ArrayList<>();
                for(int i = 0; i<split.length;i++){
                    types.add(split[i]);
                }
                //垃圾类型adapter
                ComAdapter<String> typesAdapter = new ComAdapter<String>(GarbageClassifyActivity.this,R.layout.item_bac,types) {
                    @Override
                    public void convert(ComHolder holder, String type) {
                        //设置类型
                        holder.setText(R.id.tv_type,type);
                        //设置字体颜色
                        holder.setTextColor(R.id.tv_type, ColorSelectUtil.getColor(""+(holder.getAdapterPosition()+1)));
                        //设置背景颜色
                        holder.setBackground(R.id.tv_type,ColorSelectUtil.getBac(""+(holder.getAdapterPosition()+1)));

                    }
                };
                rvType.setAdapter(typesAdapter);
            }
        };
    }

    @Override
    public void initData() {
        //1.请求主页面基础信息
        getGarbageMsg();
    }

    /**
     * Replaces the tags in flGoods with the item names. On page 1 an empty result clears the tags.
     * On a later page an empty result goes back to page 1 and requests it again.
     */
    private void addTab(List<GarbageRelativeGoodsResult.ResultBean.ResultsBean> results){

        // With 20 per page and 45 items, pages 1 to 3 show 20, 20 and 5 names; page 4 comes back
        // empty, so pageIndex returns to 1 and page 1 is requested again instead of showing a
        // blank row.
        if(pageIndex != 1){
            if(results.size() == 0){
                pageIndex = 1;
                loadingDialog.showDialog();
                getRelativeGoods(rubbishTypeInfo.get(typeIndex).getRubbishType());
                return;
            }
        }

        List<String> list = new ArrayList<>();
        for (GarbageRelativeGoodsResult.ResultBean.ResultsBean bean:results) {
            list.add(bean.getRubbishName());
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // A new TagAdapter on each call replaces all tags, so pages are shown one at a time rather
        // than appended.
        flGoods.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        flGoods, false);
                tv.setText(s);
                return tv;
            }
        });

    }

    /**
     * ll_guide opens the guide screen; tv_next asks for the next page of related items for the
     * selected type.
     */
    @OnClick({R.id.tv_guide, R.id.tv_next, R.id.ll_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_guide:
                //跳转分类指引
                startActivity(new Intent(this,GarbageGuideActivity.class));
                break;
            case R.id.tv_next:
                //换一批
                if(rubbishTypeInfo == null){
                    break;
                }
                pageIndex++;
                loadingDialog.showDialog();
                getRelativeGoods(rubbishTypeInfo.get(typeIndex).getRubbishType());
                break;
        }
    }

    /**
     * 跳转搜索页面
     */
    public void onRightClick() {
        startActivity(new Intent(this,GarbageSearchActivity.class));
    }



    /**
     * Posts the main project code of the current user. The dialog is closed here only on the
     * branches that load no related goods; when types exist, initTypeInfo starts getRelativeGoods,
     * and that request's callback closes it.
     */
    private void getGarbageMsg() {
        loadingDialog.showDialog();
        Map<String,Object> map = new HashMap<>();
        String projectCode = SelletorApplication.Instance().getUserInfo().getMainProjectCode();
        map.put("projectCode",projectCode);
        HttpClient.post(GarbageConfig.GARBAGE_QUERY_MAIN, map, new SimpleHttpListener<GarbageMainResult>() {
            @Override
            public void onSucceed(GarbageMainResult result) {

                if(result != null && result.getResult() != null ){
                    // The data area is made visible once any non-null result arrives.
                    if(llData.getVisibility() == View.GONE){
                        llData.setVisibility(View.VISIBLE);
                    }

                    //刷新homepage所需内容
                    if(result.getResult().getRubbishTypeInfo() != null && result.getResult().getRubbishTypeInfo().size() > 0){
                        //1.添加垃圾类型
                        addGarbageTypes(result.getResult().getRubbishTypeInfo());
                    }else{
                        loadingDialog.closeDialog();
                    }
                    if(result.getResult().getPushInfo() != null){
                        //2.添加推送信息
                        addPushInfo(result.getResult().getPushInfo());
                    }

                }else{
                    loadingDialog.closeDialog();
                }


            }

            @Override
            public void onFailed(GarbageMainResult result) {
                loadingDialog.closeDialog();
                // On failure, the dialog closes and the server's desc and code are shown as a
                // toast.
                showToast(result.getDesc(),result.getCode());
            }
        });
    }

    /**
     * 添加垃圾分层类型
     * @param rubbishTypeInfo
     */
    private void addGarbageTypes(List<GarbageMainResult.ResultBean.RubbishTypeInfoBean> rubbishTypeInfo) {
        // Stored for paging. Tab labels follow list order, so the index passed to onSelct maps
        // directly to this list.
        this.rubbishTypeInfo = rubbishTypeInfo;
        List<String> list = new ArrayList<>();
        for (GarbageMainResult.ResultBean.RubbishTypeInfoBean bean:rubbishTypeInfo) {
            list.add(bean.getRubbishTypeName());
        }
        SelectLayout selectLayout = new SelectLayout(this);
        selectLayout.addData(this,list);
        llTypes.addView(selectLayout);
        selectLayout.setListenner(new SelectLayout.onSelctListenner() {
            @Override
            public void onSelct(int index) {
                /***垃圾分类点击事件：每项刷新item数据。index对应List<RubbishTypeInfo>的index */
                //1.查询相关物品。依托 rubbishTypeInfo.get(index)的rubbishType字段
                pageIndex = 1;
                typeIndex = index;
                initTypeInfo(rubbishTypeInfo.get(index));
            }
        });
        // The first type is shown without a click; the caller only gets here with a non-empty
        // list.
        initTypeInfo(rubbishTypeInfo.get(0));

    }

    /**
     * 初始化垃圾类型界面
     * @param typeInfo
     */
    private void initTypeInfo(GarbageMainResult.ResultBean.RubbishTypeInfoBean typeInfo) {
        /***垃圾分类doc字段相关 */
        //1.根据index指向的TypeInfo，设置顶部图
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(typeInfo.getAppBarImgUrl()))
                .placeholder(R.drawable.ic_banner) // 占位图
                .error(R.drawable.ic_banner) //错误占位图
                .dontAnimate()
                .into(ivType);
        //2.根据index指向的TypeInfo，设置垃圾分类描述
        tvDesc.setText(typeInfo.getRubbishTypeDesc());
        //3.根据index指向的TypeInfo，设置垃圾目录要求
        tvRequire.setText(typeInfo.getPushDesc());
        //4.查询相关物品
        loadingDialog.showDialog();
        // pageIndex is not reset here; the select listener sets it to 1 before calling, and on the
        // first load it still holds its initial 1.
        getRelativeGoods(typeInfo.getRubbishType());

    }

    /**
     * 查询相关物品
     * @param rubbishType 垃圾类型
     */
    private void getRelativeGoods(String rubbishType) {
        // Sends the type code plus pageSize and pageNo taken from the current paging fields.
        Map<String,Object> map = new HashMap<>();
        map.put("rubbishType",rubbishType);
        map.put("pageSize",pageCount);
        map.put("pageNo",pageIndex);
        HttpClient.post(GarbageConfig.GARBAGE_QUERY_RRLATEIVE_GOODS, map, new SimpleHttpListener<GarbageRelativeGoodsResult>() {
            @Override
            public void onSucceed(GarbageRelativeGoodsResult result) {

                // A null result, body or list skips addTab and keeps the tags already shown; the
                // dialog is closed either way.
                if(result != null && result.getResult() != null && result.getResult().getResults() != null){
                    addTab(result.getResult().getResults());
                }
                loadingDialog.closeDialog();

            }

            @Override
            public void onFailed(GarbageRelativeGoodsResult result) {
                // On failure, the dialog closes and the server's desc and code are shown as a
                // toast.
                loadingDialog.closeDialog();
                showToast(result.getDesc(),result.getCode());
            }
        });
    }


    /**
     * 添加推送信息
     * @param pushInfo
     */
    private void addPushInfo(GarbageMainResult.ResultBean.PushInfoBean pushInfo) {
        /***分类指引相关 */
        //1.根据openStatus 显示分类指引
        llGuide.setVisibility(pushInfo.getOpenStatus().equals("01") ? View.VISIBLE : View.GONE);

        // The guide title and locations are filled only for openStatus "01"; any other value just
        // hides llGuide.
        if(pushInfo.getOpenStatus().equals("01")){
            //2. 分类指引 标题
            tvGuide.setText(pushInfo.getPushDesc());
            //3. 分类指引 时间地址，超过2条时只显示前2条
            if(pushInfo.getPushLocation() != null){
                // Only the first two locations are added; for example, five returned locations add
                // entries 0 and 1.
                if(pushInfo.getPushLocation().size() > 2){
                    guides.add(pushInfo.getPushLocation().get(0));
                    guides.add(pushInfo.getPushLocation().get(1));
                }else{
                    guides.addAll(pushInfo.getPushLocation());
                }

                // Refreshes the rows after guides has been changed.
                guideAdapter.notifyDataSetChanged();
            }
        }


    }

}
