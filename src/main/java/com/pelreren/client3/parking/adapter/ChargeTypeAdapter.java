/*
 * Shows one toggle button per charge rule and keeps exactly one of them chosen. choiceList holds a
 * flag per row and lastPosition holds the chosen index. setChoiceState must build the flags before
 * rows are drawn, and changeState moves the choice. Checking a button calls back with its row and
 * locks that button so it cannot be unchecked by tapping.
 */
package com.pelreren.client3.parking.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.pelreren.client3.parking.model.ChargeRuleInfo;

import java.util.ArrayList;
import java.util.List;

public class ChargeTypeAdapter extends BaseAdapter {

	private Context context;
	private List<ChargeRuleInfo> mDatas;
	private OnCheckedChangedCallBack onCheckedChangedCallBack;
	/**
	 * Runs parallel to mDatas. It stays empty until setChoiceState runs, and getView throws while
	 * it is shorter than the list.
	 */
	private List<Boolean> choiceList = new ArrayList<Boolean>();
	/**
	 * Starts at 0, so the first rule is chosen by default.
	 */
	private int lastPosition = 0;

	public interface OnCheckedChangedCallBack {
		void onCheckedChangedCallBack(int position);
	}

	public ChargeTypeAdapter(Context context, List<ChargeRuleInfo> mDatas, OnCheckedChangedCallBack onCheckedChangedCallBack) {
		this.context = context;
		this.mDatas = mDatas;
		this.onCheckedChangedCallBack = onCheckedChangedCallBack;
	}

	/**
	 * 设置哪一个被选中了
	 */
	public void setChoiceState(List<ChargeRuleInfo> datas) {
		choiceList.clear();
		// Falls back to the first row when the old choice no longer exists. For example,
		// lastPosition 3 with a two-item list resets to 0.
		if (lastPosition >= datas.size()) {
			lastPosition = 0;
		}
		for (int i = 0; i < datas.size(); i++) {
			if (i == lastPosition) {
				choiceList.add(true);
			} else {
				choiceList.add(false);
			}
		}
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.parking_charge_type_adapter, null,false);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.tb_charge_type.setText(mDatas.get(position).getRechargeName());
		holder.tb_charge_type.setTextOff(mDatas.get(position).getRechargeName());
		holder.tb_charge_type.setTextOn(mDatas.get(position).getRechargeName());
		// The listener is attached before the setChecked calls below. So when a button that was
		// unchecked is restored to checked, the callback also runs and the button is locked.
		holder.tb_charge_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (onCheckedChangedCallBack!=null&&isChecked) {
					onCheckedChangedCallBack.onCheckedChangedCallBack(position);
					// Locks the chosen button. Unchecking it later, which happens when another row
					// is chosen, makes it clickable again.
					holder.tb_charge_type.setClickable(false);//设置不能被点击
				}else {
					holder.tb_charge_type.setClickable(true);//设置可被点击
				}
			}
		});

		if (choiceList.get(position)) {
			holder.tb_charge_type.setChecked(true);
			holder.tb_charge_type.setBackgroundResource(R.drawable.corner_blue_pre);
		} else {
			holder.tb_charge_type.setChecked(false);
			holder.tb_charge_type.setBackgroundResource(R.drawable.corner_blue_nor);
		}

		return convertView;
	}
	/**
	 * Only a new position changes the flags: its flag turns true and the old one clears. For
	 * example, choosing 2 when lastPosition is 0 gives [false, false, true]. Choosing the same row
	 * just redraws.
	 */
	public void changeState(int position) {
		if (lastPosition != position) {
			choiceList.set(position, !choiceList.get(position));
			choiceList.set(lastPosition, false);
			lastPosition = position;
		}

		notifyDataSetChanged();
	}

	 class ViewHolder {
		ToggleButton tb_charge_type;
		public ViewHolder(View convertView) {
			tb_charge_type=(ToggleButton) convertView.findViewById(R.id.tb_charge_type);
		}
	}

}
