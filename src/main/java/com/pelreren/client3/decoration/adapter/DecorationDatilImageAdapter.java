/*
 * Shows a list of image URLs as square thumbnails and opens a full-screen viewer on tap. The
 * constructor measures the screen once and fixes the thumbnail side at one fifth of its width.
 * getView passes that size to ImageLoader as the target size for every row. Each tap starts
 * PicShowActivity with the whole list and the tapped position, so the viewer can page through all
 * the images.
 */
package com.pelreren.client3.decoration.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.nereo_image.view.SquaredImageView;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.util.ArrayList;

/**
 * 详情的图片
 */
public class DecorationDatilImageAdapter extends BaseAdapter {
    /**
     * Kept as the list passed in. getCount and getView read it live, and this same list is sent to
     * the viewer.
     */
    private ArrayList<String> ImageList;// 图片的集合
    /**
     * Side length in pixels, set once in the constructor. A screen width of 1080 gives 216.
     */
    private int mGridWidth;// 图片的宽
    private Context context;


    public DecorationDatilImageAdapter(Context context, ArrayList<String> ImageList) {
        this.context = context;
        this.ImageList = ImageList;
        countWidthAndHeight();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (ImageList != null && ImageList.size() >= 1) return ImageList.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.decoration_fire_image_gridview_item, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The URL goes through StringUtil.checkUrlProfix before loading, and the placeholder shows
        // until the image arrives.
        ImageLoader.with(context).url(StringUtil.checkUrlProfix(ImageList.get(position))).scale(1).override(mGridWidth, mGridWidth)
                .placeholder(R.drawable.image_default).into(holder.iv_image);
        // The listener is set again on every bind, so a recycled view opens the index of its
        // current row and not an earlier one.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PicShowActivity.class);
                intent.putExtra("picList", ImageList);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private SquaredImageView iv_image;

        public ViewHolder(View view) {
            iv_image = (SquaredImageView) view.findViewById(R.id.iv_image_decoration_fire);
        }
    }

    private void countWidthAndHeight() {
        int width = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getSize needs API 13, so older devices fall back to the deprecated getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point outSize = new Point();
            wm.getDefaultDisplay().getSize(outSize);
            width = outSize.x;
        } else {
            width = wm.getDefaultDisplay().getWidth();
        }
        mGridWidth = width / 5;
    }

}
