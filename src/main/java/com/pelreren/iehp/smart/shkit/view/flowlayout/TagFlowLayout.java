/*
 * Builds one child view per adapter item and tracks the selected positions in a set. setAdapter
 * registers changeAdapter as the adapter's change callback and runs it, so each later
 * notifyDataChanged removes all tags, clears the selection and rebuilds it from setSelected. A tap
 * toggles the position in the set and the view's selected state, then reports a copy of the set
 * and the tap to the listeners.
 */
package com.pelreren.iehp.smart.shkit.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 由TagAdapter提供标签的流式布局，可点选标签
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    /**
     * Holds positions, not views; they stay valid only until the next rebuild, which clears them.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            // Each item is passed to getView with this layout as its parent.
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (mTagAdapter.setSelected(i, mTagAdapter.getItem(i))) {
                mSelectedView.add(i);
                tagView.setSelected(true);
            }
            final int position = i;
            // Replaces any click listener the adapter set on the tag view; the number of selected
            // tags has no upper limit here.
            tagView.setOnClickListener(v -> {
                if (mSelectedView.contains(position)) {
                    mSelectedView.remove(position);
                    v.setSelected(false);
                } else {
                    mSelectedView.add(position);
                    v.setSelected(true);
                }
                if (mOnSelectListener != null) {
                    // A copy is handed out, so the listener can keep or change it without touching
                    // the internal set.
                    mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
                }
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
