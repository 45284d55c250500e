/*
 * Shows detail-screen images, one per URL. Each URL loads as a bitmap, then the view's height is
 * set from the bitmap's width and height before the bitmap is shown. The URL stored as a view tag
 * keeps a reused holder from taking a late load meant for an earlier item, and both callbacks
 * check it before touching the view.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.UniformScaleUtil;
import com.pelreren.lib3.view.CustomRoundAngleImageView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.config.SingleConfig;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class LeaveUnusedDeatilImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LeaveUnusedDeatilImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.getView(R.id.riv_img).setClickable(false);
        CustomRoundAngleImageView rowView = holder.getView(R.id.riv_img);
        // Tags the view with this bind's URL. The callbacks compare the tag by reference, so only
        // this same String instance passes.
        rowView.setTag(R.id.riv_img, item);
        // Resets to the loading image at once, so a reused view does not keep showing the previous
        // bitmap while loading.
        rowView.setImageResource(R.drawable.imgload);
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item)).placeholder(R.drawable.imgload).error(R.drawable.imgload).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).asBitmap(new SingleConfig.BitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                int bmpWidth = bitmap.getWidth();
                int bmpHeight = bitmap.getHeight();
                CustomRoundAngleImageView imageView = holder.getView(R.id.riv_img);
                if (imageView.getTag(R.id.riv_img) != item) {
                    return;
                }
                ViewGroup.LayoutParams para = imageView.getLayoutParams();
                // The height comes from the bitmap's width and height and the fixed argument 15
                // via UniformScaleUtil. The width stays as laid out.
                para.height = (int) UniformScaleUtil.getScaleHeight(mContext, bmpWidth, bmpHeight, 15);
                imageView.setLayoutParams(para);
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onFail() {
                CustomRoundAngleImageView imageView = holder.getView(R.id.riv_img);
                if (imageView.getTag(R.id.riv_img) == item) {
                    imageView.setImageResource(R.drawable.imgload);
                }
            }
        });
    }
}
