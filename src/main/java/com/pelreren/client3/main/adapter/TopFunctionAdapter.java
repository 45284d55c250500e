/*
 * Shows promoted services as a small icon with a function name. The constructor converts 31dp to
 * pixels once. Every bind loads the image from the item's commend URL at that square size into
 * iv_url.
 */
package com.pelreren.client3.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class TopFunctionAdapter extends BaseQuickAdapter<NewHomePageResult.SpreadServiceBean, BaseViewHolder> {


    private final int dp31;

    public TopFunctionAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        // At density 3 this is 93 px, used as both width and height of the requested bitmap.
        dp31 = DeviceUtils.dip2px(context,31);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.SpreadServiceBean item) {
        // Placeholder and error share the default life icon, so a missing or failed URL still
        // fills the slot at the same size.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getCommendUrl()))
                .placeholder(R.drawable.icon_life_default)
                .error(R.drawable.icon_life_default)
                .dontAnimate()
                .override(dp31,dp31)
                .into((ImageView) helper.getView(R.id.iv_url));
        helper.setText(R.id.tv_function_name,item.getFunctionName());
    }
}
