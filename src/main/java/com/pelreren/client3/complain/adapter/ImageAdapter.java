/*
 * Shows complaint pictures as square thumbnails and opens a full-screen viewer when one is tapped.
 * The constructor stores the column count, the spacing and a separate full picture list. The
 * ComAdapter base calls convert once for each string in the displayed list. convert sizes the cell
 * from the screen width and loads the image. In fold mode it also marks the last column's cell
 * with how many pictures were left out. The viewer always receives the full list.
 */
package com.pelreren.client3.complain.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelreren.client3.R;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends ComAdapter<String> {

    /**
     * Full picture list. The viewer gets this list and the "+N" badge counts it, while the list
     * passed to super may be shorter. It must be an ArrayList at runtime, because the click
     * handler casts it.
     */
    private List<String> imgListOrgincount;
    private Context context;
    private boolean isdel;
    /**
     * magin and padding are in dp and are added together before conversion. count is both the
     * number of columns and, in fold mode, the cell that carries the badge.
     */
    private int padding, magin, count;
    private boolean isfold = false;

    public ImageAdapter(Context context, int layoutId, List<String> list, List<String> picList, int count, boolean isdel, boolean isfold, int magin, int padding) {
        super(context, layoutId, list);
        this.context = context;
        this.isdel = isdel;
        this.isfold = isfold;
        this.count = count;
        this.imgListOrgincount = picList;
        this.magin = magin;
        this.padding = padding;

    }

    @Override
    public void convert(ComHolder holder, final String s) {
        int width = DeviceUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.parent).getLayoutParams();
        // Example: on a 1080 px screen, if dip2px turns magin+padding into 90 px and count is 3,
        // the width is (1080 - 90) / 3 = 330 px. Integer division drops any remainder.
        layoutParams.width = (width - DensityUtil.dip2px(context, magin + padding)) / count;
        layoutParams.height = layoutParams.width;

        ImageView imageView = holder.getView(R.id.iv_cover);
        // Strings containing "storage" are loaded unchanged, and every other string first goes
        // through StringUtil.checkUrlProfix. A failed load shows ic_default.
        ImageLoader.with(context)
                .error(R.mipmap.ic_default)
                .rectRoundCorner(DensityUtil.dip2px(context, 2.0F))
                .url(s.contains("storage") ? s : StringUtil.checkUrlProfix(s))
                .into(imageView);

        // The delete icon is hidden for every item, whatever isdel holds.
        holder.setVisiable(R.id.iv_del, View.GONE);

        // When isfold is false, tv_num is never touched, so it keeps the visibility set in the
        // item layout.
        if (isfold) {
            if (holder.getAdapterPosition() == count - 1) {
                // Example: with 5 pictures and count 3, the third cell shows "+2". With 3 or fewer
                // pictures the badge is hidden.
                holder.setVisiable(R.id.tv_num, imgListOrgincount.size() > count ? View.VISIBLE : View.GONE);
                if (imgListOrgincount.size() > count) {
                    holder.setText(R.id.tv_num, "+" + (imgListOrgincount.size() - count));
                }
            } else {
                holder.setVisiable(R.id.tv_num, View.GONE);
            }
        }

        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PicShowActivity.class);
                intent.putExtra("picList", (ArrayList) imgListOrgincount);
                // The position is read at click time, so it is the holder's current adapter
                // position rather than the one at bind time.
                intent.putExtra("index", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });

    }
}
