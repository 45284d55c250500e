/*
 * Draws a sticky category header over a RecyclerView and tracks which category is at the top. On
 * each onDrawOver it takes the first visible position and stores that model's section in
 * sortIndex. If that model has a sortName, it paints a grey band with the name at the top padding
 * edge. getSortIndex returns the value from the last draw, so it changes only when the list
 * redraws.
 */
package com.pelreren.client3.service.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.service.model.ProjectServiceBySortResult.ProjectServiceModel;

import java.util.List;

/**
 * 服务列表顶部吸附当前分类的标题，并记下最上面一行所属分类的序号（getSortIndex），供左侧分类列表跟随
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be the same list, in the same order, as the adapter's items, because adapter positions
     * index it directly.
     */
    private final List<ProjectServiceModel> mDatas;
    private final int mTitleHeight;
    private final int mTextPadding;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sortIndex;

    public ItemHeaderDecoration(Context context, List<ProjectServiceModel> datas) {
        this.mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public int getSortIndex() {
        return sortIndex;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The cast requires a LinearLayoutManager or a subclass. findFirstVisibleItemPosition
        // returns -1 when nothing is shown, and the check below catches that.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos < 0 || pos >= mDatas.size()) {
            return;
        }
        ProjectServiceModel model = mDatas.get(pos);
        // Set before the null-title check, so a row without a sortName still moves sortIndex.
        sortIndex = model.getSection();
        String title = model.getSortName();
        if (title == null) {
            return;
        }
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text in the band. fm.top is negative and fm.bottom positive: with a 36-pixel
        // band, top -11 and bottom 3, the baseline is paddingTop + (36 - 3 + 11) / 2 = paddingTop
        // + 22.
        float baseline = parent.getPaddingTop() + (mTitleHeight - fm.bottom - fm.top) / 2;
        c.drawText(title, parent.getPaddingLeft() + mTextPadding, baseline, mTextPaint);
    }
}
