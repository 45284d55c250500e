/*
 * Shows a list of strings as square text cells, each side set to wight pixels, with one cell
 * marked as selected. The mark sits at the index held in position, and setItem moves it and
 * redraws the list. Any index outside the list marks no cell.
 */
package com.pelreren.client3.parking.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class BelongSelectAdapter extends BaseAdapter {

	private Context context;
	private List<String> list;
	/**
	 * Index of the marked cell. The constructor sets it, and setItem changes it.
	 */
	private int position;
	private int wight;

	public BelongSelectAdapter(Context context, List<String> list, int wight, int position) {
		this.context = context;
		this.position = position;
		this.list = list;
		this.wight = wight;
	}

	@Override
	public int getCount() {
		if (list.size() != 0)
			return list.size();
		else
			return 0;
	}

	public void setItem(int position) {
		this.position = position;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.parking_belong_select_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.belong_select_item.setText(list.get(position));
		// setHeight and setWidth both take pixels, so passing wight to each gives a square cell.
		holder.belong_select_item.setHeight(wight);
		holder.belong_select_item.setWidth(wight);
		// Both branches set the state, so a recycled cell never keeps the mark of the row it
		// showed before.
		if (position == this.position) {
			holder.belong_select_item.setSelected(true);
		} else {
			holder.belong_select_item.setSelected(false);
		}

		return convertView;
	}

	class ViewHolder {
		private TextView belong_select_item;

		public ViewHolder(View view) {
			belong_select_item = (TextView) view.findViewById(R.id.belong_select_item);
		}
	}
}
