/*
 * Binds property-service entries, choosing the icon by function name. Two exact-name cases show
 * bundled drawables, and every other entry loads its icon URL at a fixed 29 dp size. The name text
 * is set the same way in all three branches.
 */
package com.pelreren.client3.main.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.widget.ImageView;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class HomePropertyServiceAdapter extends BaseQuickAdapter<NewHomePageResult.PropertyServiceBean, BaseViewHolder> {
    /**
     * 29 dp converted to pixels once in the constructor and used as the requested load size for
     * every remote icon.
     */
    private final int dp29;

    public HomePropertyServiceAdapter(Context context,int layoutResId) {
        super(layoutResId);
        dp29 = DeviceUtils.dip2px(context, 29);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.PropertyServiceBean item) {


        // Names are matched exactly. "全部服务" gets its own drawable, while "全部" and "收起" share the
        // fold drawable, and none of these entries loads a URL.
        if ("全部服务".equals(item.getFunctionName())) {
            ((ImageView) helper.getView(R.id.tv_function_img)).setImageResource(R.drawable.ic_home_service_all_old);
            helper.setText(R.id.tv_function_name, item.getFunctionName());

        } else if ("全部".equals(item.getFunctionName())||"收起".equals(item.getFunctionName())) {
            ((ImageView) helper.getView(R.id.tv_function_img)).setImageResource(R.drawable.ic_home_service_fold);
            helper.setText(R.id.tv_function_name, item.getFunctionName());

        } else{
            // Any other name loads getIconUrl after checkUrlProfix, resized to dp29 by dp29
            // pixels.
            ImageLoader.with(mContext)
                    .url(StringUtil.checkUrlProfix(item.getIconUrl()))
                    .placeholder(R.drawable.ic_life_goods_default)
                    .error(R.drawable.ic_life_goods_default)
                    .dontAnimate()
                    .override(dp29, dp29)
                    .into((ImageView) helper.getView(R.id.tv_function_img));

            helper.setText(R.id.tv_function_name, item.getFunctionName());
        }

    }
}
