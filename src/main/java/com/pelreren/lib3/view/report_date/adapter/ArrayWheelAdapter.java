/*
 * Wheel adapter whose count and texts come from a fixed array, each item shown as text or its
 * toString().
 */
package com.pelreren.lib3.view.report_date.adapter;

import android.content.Context;

/**
 * 数组数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, which the base getItem shows as empty text.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The array is held as passed and no change notice is sent, so the count is fixed at
        // construction.
        return items.length;
    }
}
