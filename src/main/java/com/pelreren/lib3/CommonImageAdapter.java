/*
 * List adapter that shows each URL of a list as a full-width, fixed-height, center-cropped
 * ImageView loaded through ImageLoader, reusing recycled views.
 */
package com.pelreren.lib3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.List;

/**
 * 图片网格适配器：每项一张方形网络图片
 */
public class CommonImageAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> imgList;

    public CommonImageAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes every recycled view is an ImageView made below; only new views get their size
        // and scale type set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = DisplayUtil.dip2px(context, 80);
            // Width fills the column, and height is 80dp converted by DisplayUtil.dip2px.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs on every bind, so a recycled view is reloaded for its new URL; the placeholder
        // shows until it loads, the error drawable if it fails.
        ImageLoader.with(context).url(imgList.get(position)).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error).into(imageView);
        return imageView;
    }
}
