/*
 * Wheel adapter that shows the config names of a BasePropertiesModel list and highlights the
 * current index with larger text in a focus colour. The four-argument constructor stores the model
 * list and builds a parallel list of names, so a wheel index maps to a name and to the model at
 * the same position. setCurrentItem moves the highlight and raises a data-changed event.
 * getCurrentRole turns the current index back into its model. The other constructors fill neither
 * list.
 */
package com.pelreren.client3.user.model;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.BasePropertiesResult.BasePropertiesModel;
import com.pelreren.lib3.view.report_date.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleAdapter extends AbstractWheelTextAdapter {

	private List<String> role;
	/**
	 * Defaults to 0, so the first item is highlighted until setCurrentItem is called.
	 */
	private int currentIndex;
	private List<BasePropertiesModel> mDateList;

	protected SelectRoleAdapter(Context context) {
		super(context);
	}

	protected SelectRoleAdapter(Context context, int currentItemResource) {
		super(context, currentItemResource);
	}

	public SelectRoleAdapter(Context context, int currentItemResource,
			int currentItemTextResource) {
		super(context, currentItemResource, currentItemTextResource);
	}

	public SelectRoleAdapter(Context context,List<BasePropertiesModel> resource, int currentItemResource,int currentItemTextResource) {
		super(context, currentItemResource, currentItemTextResource);
		this.mDateList = resource;
		// Builds the names from the same list stored in mDateList, so the two lists line up by
		// index.
		initDateList(resource);
	}
	
	@Override
	public int getItemsCount() {
		return role.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return role.get(index);
	}

	@Override
	public void setCurrentItem(int index) {
		this.currentIndex = index;
		notifyDataChangedEvent();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// The base class supplies the row view, which must contain R.id.tv_date.
		View v = super.getItem(index, convertView, parent);
		TextView tv = (TextView) v.findViewById(R.id.tv_date);
		if (currentIndex == index) {
			// The current item is drawn at 22sp and all others at 14sp.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			tv.setTextColor(context.getResources().getColor(
					R.color.wheel_value_focus));
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tv .setTextColor(context.getResources().getColor(
					R.color.black_text_detail));
		}
		return v;
	}
	
	/**
	 * Rebuilds only the names, not mDateList, so a different list here would break the index match
	 * in getCurrentRole.
	 */
	public void initDateList(List<BasePropertiesModel> dateList){
		
		role = new ArrayList<String>();
		for (int i = 0; i < dateList.size(); i++) {
			String role_type = dateList.get(i).getConfigName();
			role.add(role_type);
		}
	}
	
	/**
	 * Returns null when there are no names; otherwise returns the model at the highlighted index.
	 */
	public BasePropertiesModel getCurrentRole(){
		if(role == null || role.size() == 0){
			return null;
		}
		return mDateList.get(currentIndex);
	}

}
