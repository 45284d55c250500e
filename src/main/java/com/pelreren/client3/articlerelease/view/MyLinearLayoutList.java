/*
 * Vertical container holding a variable number of material edit rows, keeping each row's delete
 * index equal to its position. setNumberView rebuilds the rows from scratch, and addItem appends
 * one row. deleteItem removes a row but keeps at least one. After an add or a delete, notiyChange
 * re-adds all rows in list order and renumbers them. getAllContent hands out the same list the
 * container uses to track its rows.
 */
package com.pelreren.client3.articlerelease.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyLinearLayoutList extends LinearLayout implements MyLinearLayout.DeleteItem {
    private List<MyLinearLayout> viwelist = new ArrayList<MyLinearLayout>();
    /**
     * Next index handed out by addItem; setNumberView sets it, and deletes do not lower it.
     */
    private int number;
    private Context context;
    private AttributeSet attrs;

    public MyLinearLayoutList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        // Every instance starts with three rows.
        setNumberView(3);

    }

    //创建指定数量的子View
    public void setNumberView(int number) {
        this.number = number;
        // Clears both the child views and the list first, so repeated calls replace the rows
        // rather than add to them.
        this.removeAllViews();
        viwelist.clear();
        for (int i = 0; i < number; i++) {
            MyLinearLayout viwle = new MyLinearLayout(context, attrs);
            viwle.setDeleteItemLister(this, i);
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A bottom margin of 10, passed through dip2px, separates the rows.
            layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(context, 10));
            viwle.setLayoutParams(layoutParams);
            viwelist.add(viwle);
            this.addView(viwle);
        }
    }


    public void addItem() {
        MyLinearLayout viwle = new MyLinearLayout(context, attrs);
        // The index taken from number is provisional; the notiyChange call right after resets
        // every row to its list position.
        viwle.setDeleteItemLister(this, number++);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(context, 10));
        viwle.setLayoutParams(layoutParams);
        viwelist.add(viwle);  // 保存所有的view
        this.addView(viwle);
        notiyChange();

    }

    //删除item时,至少保留一项

    @Override
    public void deleteItem(int index) {
        // With one row left the call does nothing, so the last row stays; deleting index 1 of 3
        // leaves two rows, renumbered 0 and 1.
        if (viwelist != null && viwelist.size() > 1) {
            this.removeViewAt(index);
            viwelist.remove(index);
            notiyChange();// 界面改变
        }
        Log.i("Tea", "*************************" + index);
    }


    //改变序号 覆盖回调方法
    public void notiyChange() {
        // Removing and re-adding every view in list order, then resetting each index, keeps the
        // index a row reports equal to its place in both the layout and the list.
        this.removeAllViews();
        for (int i = 0; i < viwelist.size(); i++) {
            MyLinearLayout linearLayout = (MyLinearLayout) viwelist.get(i);
            linearLayout.setDeleteItemLister(this, i);
            addView((View) viwelist.get(i));
        }
    }

    /**
     * Returns the list the container itself uses rather than a copy, so callers see later changes,
     * and changes they make reach the container's record of rows.
     */
    public List<MyLinearLayout> getAllContent() {
        return this.viwelist;
    }
}
