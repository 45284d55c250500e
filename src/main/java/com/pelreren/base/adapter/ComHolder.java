/*
 * RecyclerView view holder for one item view. It offers a cached child lookup through getView,
 * plus setters that write text, colors, images, backgrounds, click listeners, visibility, enabled
 * state and progress to children by id. It is built either by inflating a layout against the
 * parent or from an existing view. Every setter searches with findViewById on each call instead of
 * using the cache, and some of them skip silently when the id is not found in the item.
 */
package com.pelreren.base.adapter;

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

public class ComHolder extends RecyclerView.ViewHolder {
    /**
     * mView and mConvertView both refer to the same item view; the setters read mView and getView
     * reads mConvertView.
     */
    private View mView;
    /**
     * Set only by the three-argument constructor; it stays null when the holder is built from a
     * View.
     */
    Context mContext;
    private SparseArray<View> mViews;
    private View mConvertView;


    public ComHolder(Context context, ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false gives the item layout params sized by the
        // RecyclerView without attaching it, since RecyclerView adds the view itself.
        this(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.mContext=context;
    }

    public  ComHolder(View itemView) {
        super(itemView);
        this.mView = itemView;
        this.mConvertView=itemView;
        mViews = new SparseArray<>();
    }

    /**
     * Same lazy cache as BaseHolder: a missing id stores null and is searched again next time, and
     * T is an unchecked cast.
     */
    public <T extends View> T getView(int resId) {
        View localView = mViews.get(resId);
        if (localView == null) {
            localView = mConvertView.findViewById(resId);
            mViews.put(resId, localView);
        }
        return (T) localView;
    }

    public  void setText(int resId, String s) {
        TextView btn = mView.findViewById(resId);
        btn.setText(s);
    }
    public  void setTextColor(int resId, int color) {
        TextView btn = mView.findViewById(resId);
        btn.setTextColor(color);
    }
    public  void setBtnTextColor(int resId, int color) {
        Button btn = mView.findViewById(resId);
        btn.setTextColor(color);
    }

    public  void setImageView(int resId, int drawableRes) {
        ImageView img = mView.findViewById(resId);
        // A drawableRes of 0 is skipped, so passing 0 keeps whatever image the recycled view
        // already shows.
        if(img!=null&&drawableRes!=0) {
            img.setImageResource(drawableRes);
        }
    }

    /**
     * drawableRes is a drawable resource id, unlike setBackgroundColor, which takes a color value.
     */
    public  void setBackground(int resId, int drawableRes) {
        View targetView = mView.findViewById(resId);
        if(targetView!=null) {
            targetView.setBackgroundResource(drawableRes);
        }
    }

    public  void setBackgroundColor(int resId, int color){
        View targetView = mView.findViewById(resId);
        if(targetView!=null) {
            targetView.setBackgroundColor(color);
        }
    }

    public void setOnClickListener(int resId, View.OnClickListener onClickListener) {
        View view = mView.findViewById(resId);
        if(view!=null) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Attaches the listener to the whole item view, not to a child.
     */
    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        if(mView!=null) {
            mView.setOnClickListener(onClickListener);
        }
    }

    public void setOnItemLongClickListener(View.OnLongClickListener longClickListener) {
        if(mView!=null) {
            mView.setOnLongClickListener(longClickListener);
        }
    }

    public void setOnLongClickListener(int resId, View.OnLongClickListener longClickListener){
        View view = mView.findViewById(resId);
        if(view!=null) {
            view.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * visible takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setVisiable(int resId, int visible) {
        View view = mView.findViewById(resId);
        view.setVisibility(visible);
    }


    public void setEnable(int resId,boolean enable){
        View view = mView.findViewById(resId);
        if(view!=null) {
            view.setEnabled(enable);
        }
    }

    /**
     * ProgressBar clamps progress to its current max (100 by default), so call setMax first when
     * the range differs.
     */
    public void setProgress(int progressId,int progress){
        ProgressBar pb= mView.findViewById(progressId);
        if(pb!=null) {
            pb.setProgress(progress);
        }
    }

    public void setMax(int progressId,int max){
        ProgressBar pb= mView.findViewById(progressId);
        if(pb!=null) {
            pb.setMax(max);
        }
    }

}
