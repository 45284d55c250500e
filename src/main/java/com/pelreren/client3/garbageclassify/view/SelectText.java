/*
 * Shows one text label above a divider and switches between two styles. The selected style shows
 * the divider with dark, larger text; the unselected style hides the divider and uses grey,
 * smaller text.
 */
package com.pelreren.client3.garbageclassify.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.DensityUtil;

public class SelectText extends LinearLayout {
    private TextView lable;
    private View divider;
    private Context context;

    public SelectText(Context context) {
        super(context);
        this.context = context;
        init("");
    }

    public SelectText(Context context, String string) {
        super(context);
        this.context = context;
        init(string);
    }

    private void init(String string){
        LayoutInflater.from(context).inflate(R.layout.layout_select_text,this);
        lable = findViewById(R.id.tv_lable);
        divider = findViewById(R.id.divider);
        // An empty label leaves whatever text the inflated layout already holds, so the
        // one-argument constructor keeps the layout's text.
        if (!"".equals(string)){
            lable.setText(string);
        }
    }

    public void setText(String string){
        lable.setText(string);
    }

    public void setTextColor(int color){
        lable.setTextColor(color);
    }

    /**
     * Takes a size in pixels and converts it to sp through DensityUtil. The 46 and 40 passed by
     * select are therefore pixel values, not sp.
     */
    public void setTextSize(int size){
        lable.setTextSize(DensityUtil.px2sp(context,size));
    }

    public void select(boolean is){
        if (is){
            divider.setVisibility(VISIBLE);
            setTextColor(0xFF222222);
            setTextSize(46);
        }else{
            divider.setVisibility(GONE);
            setTextColor(0xFF959BA6);
            setTextSize(40);
        }
    }
}
