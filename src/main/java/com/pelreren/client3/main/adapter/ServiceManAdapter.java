/*
 * Binds each staff entry to one round image. convert passes the image URL through
 * StringUtil.checkUrlProfix and loads it cropped to a circle. The default head icon shows both
 * while loading and when loading fails.
 */
package com.pelreren.client3.main.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * 头部服务人员头像
 */
public class ServiceManAdapter extends BaseQuickAdapter<NewHomePageResult.EmployeeListBean, BaseViewHolder> {

    /**
     * No context is passed in; image loads rely on the inherited mContext, and the layout must
     * contain servicer_head.
     */
    public ServiceManAdapter(@LayoutRes int layoutResId, @Nullable List<NewHomePageResult.EmployeeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.EmployeeListBean item) {
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getImageUrl()))
                .placeholder(R.drawable.icon_head)
                .error(R.drawable.icon_head)
                .dontAnimate()
                .asCircle()
                .into((ImageView) helper.getView(R.id.servicer_head));
    }
}
