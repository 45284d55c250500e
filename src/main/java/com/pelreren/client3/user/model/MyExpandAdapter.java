/*
 * Fills in the item and id methods of BaseExpandableListAdapter, so that a subclass only has to
 * supply the counts, the views and isChildSelectable.
 */
package com.pelreren.client3.user.model;

import android.widget.BaseExpandableListAdapter;

/**
 * Base of the expandable list adapters here: groups and children are addressed by position.
 */
public abstract class MyExpandAdapter extends BaseExpandableListAdapter {

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed position itself rather than a data object, so getGroup(3) yields the
        // Integer 3.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, because child 0 of every group gets id 0; returning
        // false from hasStableIds means the list does not rely on these ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
