/*
 * Shows prize entries as full-width banner images. The constructor computes one pixel width and
 * height from the screen. convert reuses both for every row: it forces the image view to that
 * height and asks the loader for a bitmap of exactly that size.
 */
package com.pelreren.client3.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.UniformScaleUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class LotteryDrawAdapter extends BaseQuickAdapter<NewHomePageResult.PrizeBean, BaseViewHolder> {

    private final int itemWidth;
    private final int itemHeight;

    public LotteryDrawAdapter(Context mContext, int layoutResId, List<NewHomePageResult.PrizeBean> data) {
        super(layoutResId,data);
        // Screen width minus 30dp, in pixels; at 1080 px and density 3 this is 1080 - 90 = 990.
        itemWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 30);
        // Computed once from fixed arguments, so every row gets the same height whatever the item
        // holds.
        itemHeight = UniformScaleUtil.getScaleHeight(mContext, 690, 184, 30);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.PrizeBean item) {
        ImageView card_pic = helper.getView(R.id.lottery_pic);
        // Set before the load so that the view's height matches the override size requested below.
        card_pic.getLayoutParams().height = itemHeight;

        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getImageUrl()))
                .placeholder(R.drawable.icon_default_banner)
                .error(R.drawable.icon_default_banner)
                .dontAnimate()
                .override(itemWidth, itemHeight)
                .into(card_pic);
    }
}
