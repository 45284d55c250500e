/*
 * Base for wheel adapters. Subclasses supply the count and each item's text, and getItem builds or
 * reuses a view and puts the text into it. The view comes from itemResourceId:
 * TEXT_VIEW_ITEM_RESOURCE makes a plain TextView styled by configureTextView, NO_RESOURCE makes
 * none, and any other value is inflated as a layout. itemTextResourceId picks the TextView inside
 * that view, or is NO_RESOURCE when the item itself is the TextView. The wheel registers a
 * DataSetObserver here, and notifyDataChangedEvent calls each registered observer.
 */
package com.pelreren.lib3.view.report_date.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的文字适配器：每项是一个布局（或自建的 TextView），文字来自 getItemText。
 * 当前项变化时滚轮调用 setCurrentItem，子类据此改变选中项的样式。
 */
public abstract class AbstractWheelTextAdapter {

    /** 由适配器自己创建 TextView 作为每一项 */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /**
     * As an item resource it means no view; as a text resource it means the item view itself is
     * the TextView.
     */
    protected static final int NO_RESOURCE = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        // Default item is a TextView built by the adapter, with no inner text id.
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * 滚轮的当前项变了
     */
    public void setCurrentItem(int index) {
    }

    public void setItemResource(int itemResourceId) {
        // Applies to views created afterwards; views already handed out keep their layout.
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null, which the wheel treats as an empty slot.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text is shown as empty instead of leaving the reused view's old text.
            textView.setText(text == null ? "" : text);
            // Only self-built TextViews get the default style; inflated layouts keep their own.
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                configureTextView(textView);
            }
        }
        return convertView;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(DEFAULT_TEXT_COLOR);
        view.setGravity(Gravity.CENTER);
        // setTextSize with no unit uses scaled pixels, so this is 18 sp.
        view.setTextSize(DEFAULT_TEXT_SIZE);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    protected TextView getTextView(View view, int textResource) {
        // With no text id the view itself is used if it is a TextView; a text id is looked up
        // inside the view.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        } else if (textResource != NO_RESOURCE) {
            return (TextView) view.findViewById(textResource);
        }
        return null;
    }

    protected View getView(int resource, ViewGroup parent) {
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                // The parent supplies layout params but the view is not attached; the wheel adds
                // it itself.
                return inflater.inflate(resource, parent, false);
        }
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        // Iterates a copy so an observer may unregister during the callback.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
