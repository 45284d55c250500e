package com.pelreren.client3.service.stickyhead;

import android.view.View;

/**
 * Callback for a tapped row; position is the index into listData.
 */
public interface OnItemClickListener<T> {
    /***
     * Item点击
     * @param v 被点击的View
     * @param data listData数据
     * @param position 在listData的位置
     */
    void onItemClick(View v, T data, int position);
}
