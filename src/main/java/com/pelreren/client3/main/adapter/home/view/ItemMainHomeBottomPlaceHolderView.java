/*
 * Creates an empty full-width View 12dp tall that only adds spacing in a grid-managed
 * RecyclerView.
 */
package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeBottomPlaceHolderView {

    public  static View generate(Context context){
        int dp12=(int) (context.getResources().getDisplayMetrics().density*12.0f +0.5f);
        View ret = new View(context);
        {
            GridLayoutManager.LayoutParams par=new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ret.setLayoutParams(par);
            par.width=ViewGroup.LayoutParams.MATCH_PARENT;
            // This height replaces the constructor's WRAP_CONTENT; at density 3 it is 36px.
            par.height = dp12;
        }
        return ret;
    }
}
