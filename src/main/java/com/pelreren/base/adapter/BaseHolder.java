/*
 * Wraps one inflated list row and caches its child views so that a ListView adapter can reuse
 * rows. getBaseHolder either inflates a new row and tags it with a new holder, or recovers the
 * holder from a recycled row's tag. The setters find their target through getView's cache and
 * return the holder, so calls can be chained. The image setters hand URLs to ImageLoader with
 * placeholder and error drawables from this module's resources.
 */
package com.pelreren.base.adapter;

import com.pelreren.base.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

/**
 * ListView适配器ViewHolder
 */

public class BaseHolder {

    /**
     * Root of the inflated row; its tag points back to this holder.
     */
    private View mConvertView;
    /**
     * Maps view id to child view and is filled lazily by getView; an id that finds nothing stores
     * null, so it is searched again on the next call.
     */
    private SparseArray<View> mViewArray;
    private Context context;
    private BaseHolder(Context context, ViewGroup paramViewGroup, int layoutId) {

        this.context=context;
        mConvertView= LayoutInflater.from(context).inflate(layoutId,null);
        mViewArray=new SparseArray<>();
        // Tagging the row is what lets getBaseHolder hand back this same holder when the row
        // returns as convertView; without it, that method would return null.
        mConvertView.setTag(this);
    }

    /**
     * On reuse, layoutId is ignored and the tag is cast to BaseHolder, so every convertView must
     * come from this class and share one layout.
     */
    public static BaseHolder getBaseHolder(Context context, View convertView,
                                           ViewGroup parent, int layoutId) {
        if (convertView == null){
            return new BaseHolder(context, parent,layoutId);
        }else{
            return (BaseHolder) convertView.getTag();
        }
    }

    /**
     * T is an unchecked cast, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment.
     */
    public <T extends View> T getView(int viewId) {
        View localView = mViewArray.get(viewId);
        if (localView == null) {
            localView = mConvertView.findViewById(viewId);
            mViewArray.put(viewId, localView);
        }
        return (T) localView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public BaseHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseHolder setImageSource(int viewId, String url) {
        ImageView view = getView(viewId);
        // An empty url hides the image with GONE; a non-empty one sets VISIBLE again, which
        // restores recycled rows that were hidden earlier.
        if(!StringUtil.isEmpty(url)) {
            ImageLoader.with(context).url(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(view);
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
        return this;
    }
    public BaseHolder setImageSourceFromNet(int viewId, String url) {
        ImageView view = getView(viewId);
        if(!StringUtil.isEmpty(url)) {
            // The url is first passed through StringUtil.checkUrlProfix, and visibility is not
            // touched, so an empty url leaves the view's current image and visibility as they are.
            ImageLoader.with(context).url(StringUtil.checkUrlProfix(url)).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(view);
        }
        return this;
    }

    /**
     * visible takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public BaseHolder setViewVisible(int viewId,int visible){
        getView(viewId).setVisibility(visible);
        return this;

    }

    /**
     * Sets the ImageView's content drawable through setImageDrawable.
     */
    public BaseHolder setImageBacgroundDrawable(int viewId,Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseHolder setBackground(int viewId,int resId){
        getView(viewId).setBackgroundResource(resId);
        return this;
    }




}
