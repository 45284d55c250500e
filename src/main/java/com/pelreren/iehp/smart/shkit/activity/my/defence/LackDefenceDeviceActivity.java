/*
 * Shows a list of device types handed over by the caller and lets the user jump out to buy each
 * one. start() puts the list into the Intent as a Serializable extra under "defectDevice".
 * initView() reads it back into defectdeviceList, and initData() wraps that same list in a
 * ComAdapter whose rows show an icon, the type name and a buy-now button. The adapter keeps the
 * list reference it was built with, so the list must be read from the Intent before the adapter is
 * first created.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.OpenWXMiniProgramUtil;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceTypeListResult;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LackDefenceDeviceActivity extends BaseActivity {
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    /**
     * Starts as an empty list and is replaced by the list read from the Intent in initView().
     */
    private List<FamilyDeviceTypeListResult.DataBean>defectdeviceList=new ArrayList<>();
    private ComAdapter mAdapter;
    /**
     * Logs an analytics event before launching. The cast to Serializable throws ClassCastException
     * if the caller's List implementation is not Serializable; an ArrayList passes.
     */
    public static void start(Context context, List<FamilyDeviceTypeListResult.DataBean>list) {
        MobclickAgent.onEvent(context,"fy_bczqsb","防御_补充暂缺设备");
        Intent intent = new Intent(context, LackDefenceDeviceActivity.class);
        intent.putExtra("defectDevice", (Serializable) list);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_lack_defence_device;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.iv_left);
        titleBar.setTitle("暂缺防御设备");
        titleBar.setOnclick(id -> {
            if (id == R.id.iv_left) {
                finish();
            }
        });
        defectdeviceList =  SerializableToList.castList(getIntent(),"defectDevice",FamilyDeviceTypeListResult.DataBean.class);
    }

    @Override
    public void initData() {
        // The adapter is built on the first call only, and later calls just redraw rows from the
        // same list object. Changes must therefore be made to that list; reassigning
        // defectdeviceList would not reach the adapter.
        if (mAdapter == null) {
            mAdapter = new ComAdapter<FamilyDeviceTypeListResult.DataBean>(this, R.layout.item_lack_defence_device, defectdeviceList) {

                @Override
                public void convert(ComHolder holder, FamilyDeviceTypeListResult.DataBean bean) {
                    ImageView iv_icon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
                    // The same mipmap icon is shown while the image loads and when loading fails.
                    ImageLoader.with(mContext).url(bean.getPicPath()).placeholder(R.mipmap.icon_max).error(R.mipmap.icon_max).into(iv_icon);
                    holder.setText(R.id.tv_name, bean.getTypeName());
                    // Every row's button opens the same mini program target; the row's bean is not
                    // passed along.
                    holder.setOnClickListener(R.id.ll_lack_defence_device_buy_now, v -> {
                        OpenWXMiniProgramUtil.getInstance().open("you_zan");
                    });
                }
            };
            LinearLayoutManager lingLayoutManager= new LinearLayoutManager(this);
            rv_list.setLayoutManager(lingLayoutManager);
            rv_list.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }



}
