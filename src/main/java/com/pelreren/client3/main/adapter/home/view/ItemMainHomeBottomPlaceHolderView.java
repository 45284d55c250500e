package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public class ItemMainHomeBottomPlaceHolderView {

    public  static View generate(Context context){
        int dp12=(int) (context.getResources().getDisplayMetrics().density*12.0f +0.5f);
        // An empty view that only reserves a 12dp strip. At density 3 that is 36px.
        View ret = new View(context);
        {
            GridLayoutManager.LayoutParams par=new GridLayoutManager.LayoutParams(-1, -2);
            ret.setLayoutParams(par);
            par.width=-1;
            par.height = dp12;
        }
        return ret;
    }
}
