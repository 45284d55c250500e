/*
 * Builds a row of SelectText tabs from a list of labels, highlights one at a time, and reports the
 * tapped position to a registered listener. Content is inflated into this layout before any tab is
 * added, and the click handler's reset loop reads tab i at child index i + 1.
 */
package com.pelreren.client3.garbageclassify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelreren.client3.R;

import java.util.ArrayList;
import java.util.List;

public class SelectLayout extends LinearLayout {
    private List<String> list = new ArrayList<>();

    private onSelctListenner onSelctListenner;

    public SelectLayout(Context context) {
        super(context);
        init(context);
    }

    public SelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // The inflated content is attached here, ahead of the tabs that addData appends, which is
        // why the click handler offsets child indexes by one.
        LayoutInflater.from(context).inflate(R.layout.layout_select_layout,this,true);
    }

    /**
     * The first label starts selected. For ["A","B","C"], tab 0 is highlighted; tapping "C" clears
     * all three tabs, selects "C" and reports index 2. An empty list adds nothing and selects
     * nothing.
     */
    public void addData(Context context, List<String> list){
        this.list = list;
        for (int i = 0; i<this.list.size(); i++){
            SelectText text = new SelectText(context,this.list.get(i));
            if (i==0){
                text.select(true);
            }else{
                text.select(false);
            }
            // Copies the loop index into an effectively final local so the anonymous listener can
            // capture it and report this tab's position.
            int finalI = i;
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //重置
                    for (int i =0; i<SelectLayout.this.list.size();i++){
                        ((SelectText) getChildAt(i + 1)).select(false);
                    }
                    text.select(true);
                    // The listener is optional; without one the highlight still moves but no index
                    // is reported.
                    if (onSelctListenner != null){
                        onSelctListenner.onSelct(finalI);
                    }
                }
            });
            addView(text);
        }
    }

    public interface onSelctListenner{
        void onSelct(int index);
    }

    public void setListenner(com.pelreren.client3.garbageclassify.view.SelectLayout.onSelctListenner onSelctListenner) {
        this.onSelctListenner = onSelctListenner;
    }
}
