/*
 * Expandable-list adapter whose groups are DataEntity items headed by their first character, with
 * each group's getDatas entries as the child rows. Group and child views both reuse one holder
 * type that caches a single TextView, taken from a different layout in each case.
 * getLetterPosition maps a letter to the index of the first group with that first character. Group
 * and child counts come straight from the list given to the constructor, so that list must not be
 * null.
 */
package com.pelreren.client3.user.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.client3.R;

import java.util.List;

public class SimpleExpAdapter extends MyExpandAdapter {

	private List<DataEntity> mDataEntities;
	private Activity mActivity;
	private LayoutInflater mLayoutInflater;

	public SimpleExpAdapter(List<DataEntity> dataEntities, Activity activity) {
		super();
		mDataEntities = dataEntities;
		mActivity = activity;
		mLayoutInflater = activity.getLayoutInflater();
	}

	/**
	 * Compares String.valueOf of the first character with letter, so letter must match exactly,
	 * case included; returns -1 when no group matches.
	 */
	public int getLetterPosition(String letter) {
		for (int i = 0; i < mDataEntities.size(); i++) {
			if (String.valueOf(mDataEntities.get(i).getChar_First()).equals(letter)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getGroupCount() {
		return mDataEntities.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each entity's getDatas must be non-null, or this throws.
		return mDataEntities.get(groupPosition).getDatas().size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			// Inflating with the parent but attachToRoot false gives the row the parent's layout
			// params without adding it to the parent.
			convertView = mLayoutInflater.inflate(R.layout.expandlist_group_letter, parent, false);
			mViewHolder.mTextView = (TextView) convertView.findViewById(R.id.expandlist_group_letter_text);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// Appending "" makes the value a String, so the CharSequence overload of setText is used.
		mViewHolder.mTextView.setText(mDataEntities.get(groupPosition).getChar_First() + "");
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.expandlist_group_item, parent, false);
			mViewHolder.mTextView = (TextView) convertView.findViewById(R.id.expandlist_group_item_text);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// Each child entry must be a CharSequence, or this cast throws ClassCastException.
		mViewHolder.mTextView.setText((CharSequence) mDataEntities.get(groupPosition).getDatas().get(childPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true makes child rows respond to clicks.
		return true;
	}

	class ViewHolder {
		TextView mTextView;
	}

}
