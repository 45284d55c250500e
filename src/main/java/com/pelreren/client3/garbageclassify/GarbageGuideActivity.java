/*
 * Shows the full classification guide: initView binds the layout and attaches the list adapter,
 * and initData posts the user's main project code. The response fills the description text and
 * adds every returned location as a row, with no two-row cap. Each row shows the location, the
 * time ranges, and coloured type chips split from a comma-separated name string.
 */
package com.pelreren.client3.garbageclassify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.garbageclassify.model.ColorSelectUtil;
import com.pelreren.client3.garbageclassify.model.GarbageConfig;
import com.pelreren.client3.garbageclassify.model.GarbagePushInfoResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarbageGuideActivity extends BaseActivity {


    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_guide)
    RecyclerView rvGuide;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_data)
    LinearLayout llData;

    /**
     * Built in getAdapter over guides; onSucceed appends to guides and then notifies this adapter.
     */
    private ComAdapter<GarbagePushInfoResult.ResultBean.PushLocationBean> guideAdapter;
    private List<GarbagePushInfoResult.ResultBean.PushLocationBean> guides = new ArrayList<>();

    /**
     * The layout is set before ButterKnife.bind because binding looks views up in the content
     * view.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_garbage_guide);
        ButterKnife.bind(this);
        //设置中间标题
        setTitle(getResources().getString(R.string.f_garbage_analysis));
        ivBack.setBackgroundResource(R.drawable.icon_white_back);

        //指引adapter
        rvGuide.setLayoutManager(new LinearLayoutManager(this));
        getAdapter();
        rvGuide.setAdapter(guideAdapter);
    }

    @Override
    public void initData() {
        // onSucceed notifies guideAdapter, which getAdapter creates in initView.
        getGarbagePushInfo();
        guideAdapter.notifyDataSetChanged();
    }

    /**
     * 获取分类指引信息
     */
    private void getGarbagePushInfo() {
        loadingDialog.showDialog();
        Map<String,Object> map = new HashMap<>();
        String projectCode = SelletorApplication.Instance().getUserInfo().getMainProjectCode();
        map.put("projectCode",projectCode);
        HttpClient.post(GarbageConfig.GARBAGE_QUERY_PUSHINFO, map, new SimpleHttpListener<GarbagePushInfoResult>() {
            @Override
            public void onSucceed(GarbagePushInfoResult result) {

                // On success the dialog is closed first, whatever the response holds.
                loadingDialog.closeDialog();

                if(result != null && result.getResult() != null ){
                    // The data area is made visible once a non-null result arrives.
                    if(llData.getVisibility() == View.GONE){
                        llData.setVisibility(View.VISIBLE);
                    }


                    tvDesc.setText(result.getResult().getPushDesc());

                    // A null or empty location list leaves the rows unchanged.
                    if(result.getResult().getPushLocation() != null && result.getResult().getPushLocation().size()>0){
                        guides.addAll(result.getResult().getPushLocation());
                        guideAdapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onFailed(GarbagePushInfoResult result) {
                loadingDialog.closeDialog();
                // On failure, the server's desc and code are shown as a toast.
                showToast(result.getDesc(),result.getCode());
            }
        });
    }

    /**
     * Rows split rubbishTypeName on commas into a horizontal chip list; for example "a,b,c" gives
     * three chips whose colours use the keys "1", "2" and "3", the position plus one.
     */
    private void getAdapter() {
        //指引adapter
        guideAdapter = new ComAdapter<GarbagePushInfoResult.ResultBean.PushLocationBean>(this,R.layout.item_guide,guides) {
            @Override
            public void convert(ComHolder holder, GarbagePushInfoResult.ResultBean.PushLocationBean bean) {
                //设置地址
                holder.setText(R.id.tv_location,bean.getLocationName());
                //设置指引时间
                holder.setText(R.id.tv_time,bean.getTimeRanges().replace(",","；"));
                //垃圾类型adapter
                RecyclerView rvType = (RecyclerView) holder.getView(R.id.rv_types);
                // The layout manager is set before the null check, so the nested list has one even
                // when a row has no type names.
                rvType.setLayoutManager(new LinearLayoutManager(GarbageGuideActivity.this,LinearLayoutManager.HORIZONTAL, false));
                if(bean.getRubbishTypeName() == null){
                    return;
                }
                String[] split = bean.getRubbishTypeName().split(",");
                List<String> types = new ArrayList<>();
                for(int i = 0; i<split.length;i++){
                    types.add(split[i]);
                }
                ComAdapter<String> typesAdapter = new ComAdapter<String>(GarbageGuideActivity.this,R.layout.item_bac,types) {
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

}
