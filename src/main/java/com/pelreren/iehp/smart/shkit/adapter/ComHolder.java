/*
 * A reusable RecyclerView holder for any layout. Views are found by id on first use and cached in
 * a SparseArray, and the typed setter methods then apply text, colors, images, backgrounds,
 * visibility, progress and listeners through that cache. Network images are loaded with Glide
 * using the holder's context. Most setters return silently when the id is not found in the layout,
 * but setText, setHint, setTextColor, setBtnTextColor and setVisiable use the view without
 * checking it.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 *  RecyclerView的通用holder
 */
public class ComHolder extends RecyclerView.ViewHolder {

    /**
     * This is keyed by view id. A lookup that found nothing is stored as null, which reads the
     * same as missing, so findViewById runs again on the next call for that id.
     */
    private SparseArray<View> mViews;//用于存储控件
    private View mConvertView;
    /**
     * mView and mConvertView both hold the item view. Item-level listeners go to mView, and child
     * lookups go to mConvertView.
     */
    private View mView;

    Context mContext;

    /**
     * 构造方法，完成相关初始化
     * @param parent
     * @param layoutId
     */
    public ComHolder(Context context, ViewGroup parent, int layoutId){
        // This constructor sets mContext to the given context. loadNetImage passes mContext to Glide.with.
        this(LayoutInflater.from(context).inflate(layoutId,parent,false));
        this.mContext = context;
    }

    /**
     * mContext starts as the item view's context. The inflating constructor then replaces it with
     * the context it was given.
     */
    public ComHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mView = itemView;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    /**
     * 获取控件，并缓存
     * @param resId
     * @return
     */
    public <T extends View> T getView(int resId) {
        View view = mViews.get(resId);
        if (view == null) {
            view = mConvertView.findViewById(resId);
            mViews.put(resId, view);
        }
        // The cast is unchecked. The caller's target type must match the real view class, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }

    /**
     * 设置文本框内容
     * @param viewId
     * @param text
     */
    public void setText(int viewId, String text) {
        // The id must exist in this layout, because the view is used without a null check.
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    /**
     *  设置底层字
     * @param viewId
     * @param text
     */
    public void setHint(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setHint(text);
    }

    /**
     * 设置字体颜色
     * @param viewId
     * @param text
     */
    public void setTextColor(int viewId, int text) {
        TextView tv = getView(viewId);
        tv.setTextColor(text);
    }
    /**
     * 设置Button颜色
     * @param viewId
     * @param text
     */
    public void setBtnTextColor(int viewId, int text) {
        Button tv = getView(viewId);
        tv.setTextColor(text);
    }
    /**
     * 设置ImageView图片
     * @param viewId
     * @param imgId
     */
    public void setImageView(int viewId, int imgId) {
        ImageView iv = getView(viewId);
        // An imgId of 0 leaves the current image as it is instead of clearing it.
        if (iv == null || imgId == 0) {
            return;
        }
        iv.setImageResource(imgId);
    }

    /**
     * 设置背景
     * @param viewId
     * @param imgId
     */
    public void setBackground(int viewId, int imgId) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        // Android treats a resource id of 0 here as removing the background, so passing 0 clears
        // it.
        view.setBackgroundResource(imgId);
    }

    /**
     * 设置背景颜色
     * @param viewId
     * @param color
     */
    public void setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setBackgroundColor(color);
    }

    /**
     * 透明度变化
     * @param viewId
     * @param alpha
     */
    public void setAlpha(int viewId, float alpha) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        // Alpha runs from 0, fully transparent, to 1, fully opaque.
        view.setAlpha(alpha);
    }

    /**
     * 加载网络图片
     * @param viewId
     * @param imgUrl
     */
    public void loadNetImage(int viewId, String imgUrl)
    {
        ImageView imageView = getView(viewId);
        if (imageView==null){
            return;
        }
        // Glide loads into the view asynchronously, and nothing is shown in its place while the
        // load runs or if it fails.
        Glide.with(mContext).load(imgUrl).into(imageView);
    }

    /**
     * 加载网络图片
     * @param viewId
     * @param imgUrl
     */
    public void loadNetImage(int viewId, String imgUrl, int defult)
    {
        ImageView imageView = getView(viewId);
        if (imageView==null){
            return;
        }
        // The drawable given by defult is shown only when the load fails, not while it is in
        // progress.
        Glide.with(mContext).load(imgUrl).error(defult).into(imageView);
    }

    /**
     * 设置控件点击
     * @param viewId
     * @param listener
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * item点击
     * @param viewListener
     */
    public void setOnItemClickListener(View.OnClickListener viewListener) {
        if (mView == null) {
            return;
        }
        // This covers the whole row view, not a child view, so it works the same whatever layout
        // was inflated.
        mView.setOnClickListener(viewListener);
    }

    /**
     * item长按
     * @param viewListener
     */
    public void setOnItemLongClickListener(View.OnLongClickListener viewListener) {
        if (mView == null) {
            return;
        }
        mView.setOnLongClickListener(viewListener);
    }

    /**
     * 设置控件的长按事件
     * @param viewId
     * @param listener
     */
    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener){
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnLongClickListener(listener);
    }

    /**
     *  设置控件是否显示
     * @param viewId
     * @param visiable
     */
    public void setVisiable(int viewId, int visiable) {
        // The view is used without a null check, so the id must exist in this layout. The value
        // should be View.VISIBLE, View.INVISIBLE or View.GONE.
        View view = getView(viewId);
        view.setVisibility(visiable);
    }
    
    public void setEnable(int viewId, boolean enable){
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setEnabled(enable);
    }

    /**
     * 设定带有进度的ProgressBar的进度
     * @param viewId
     * @param progress
     */
    public void setProgress(int viewId, int progress){
        ProgressBar progressBar = getView(viewId);
        if (progressBar == null){
            return;
        }
        // ProgressBar clamps values outside 0 to max, so progress beyond max shows as full.
        progressBar.setProgress(progress);
    }

    /**
     * 设置带有进度的ProgressBar的总长
     * @param viewId
     * @param max
     */
    public void setMax(int viewId, int max){
        ProgressBar progressBar = getView(viewId);
        if (progressBar == null){
            return;
        }
        // This sets the upper bound that setProgress values are measured against.
        progressBar.setMax(max);
    }
}
