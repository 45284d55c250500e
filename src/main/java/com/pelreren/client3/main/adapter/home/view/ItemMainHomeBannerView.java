/*
 * Creates a SimpleBannerView in code with the banner_view id, full width and a 12dp top margin, as
 * an item of a grid-managed RecyclerView.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelreren.client3.main.view.banner.SimpleBannerView;

public class ItemMainHomeBannerView {

    public  static View generate(Context context){
        // 12dp rounded to whole pixels, for example 24px at density 2.
        int dp12=(int) (context.getResources().getDisplayMetrics().density*12.0f +0.5f);
        // A null attribute set means no XML attributes are applied.
        SimpleBannerView ret = new SimpleBannerView(context, null);
        {
            GridLayoutManager.LayoutParams par=new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ret.setLayoutParams(par);
            ret.setId(R.id.banner_view);
            par.width=ViewGroup.LayoutParams.MATCH_PARENT;
            par.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            par.setMargins(0, dp12, 0, 0);
        }
        return ret;
    }
}
