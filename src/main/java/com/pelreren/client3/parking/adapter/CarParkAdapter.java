package com.pelreren.client3.parking.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.parking.model.GetParkingInfoListResult;

import java.util.List;

/**
 * List of parks with one marked by a blue oval. The mark comes from selectedPosition or, before any
 * choice, from a park id.
 */
public class CarParkAdapter extends BaseAdapter {

	private Context context;
	List<GetParkingInfoListResult.GetParkingInfoList> list;
	private int selectedPosition = 0;
	private String id = null;
	private String parkName;
	
	public CarParkAdapter(Context context, List<GetParkingInfoListResult.GetParkingInfoList> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	/**
	 * Both getters read the row at selectedPosition, so they give the first park until the row
	 * matching id is drawn or setItem picks another. An empty list throws.
	 */
	public String getParkName(){
		return list.get(selectedPosition).getParkName().toString();
	}
	public String getParkId(){
		return list.get(selectedPosition).getParkId().toString();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setItem(int position) {
		this.selectedPosition = position;
		this.id = null;
			notifyDataSetChanged();
	}
	public void setId(String id) {
		this.id = id;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.parking_car_park_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.park_name.setText(list.get(position).getParkName().toString());		
		// selectedPosition decides once it is above 0 or no id is set. Otherwise the row whose park
		// id equals id is marked, becomes selectedPosition and id is cleared, so later rows are
		// marked by position.
		if (TextUtils.isEmpty(id) || selectedPosition > 0) {
			holder.choose_park.setBackgroundDrawable(selectedPosition == position? context.getResources().getDrawable(R.drawable.oval_blue_select):context.getResources().getDrawable(R.drawable.oval_gray));
		} else {
			boolean match = id.equals(list.get(position).getParkId());
			holder.choose_park.setBackgroundDrawable(match ? context.getResources().getDrawable(R.drawable.oval_blue_select) : context.getResources().getDrawable(R.drawable.oval_gray));
			if (match) {
				selectedPosition = position;
				id = null;
			}
		}
		return convertView;
	}

	class ViewHolder {
		private ImageView choose_park;
		private TextView park_name;

		public ViewHolder(View view) {
			choose_park = (ImageView) view.findViewById(R.id.choose_park);
			park_name = (TextView) view.findViewById(R.id.park_name);
		}
	}
}
