/*
 * Adapter for an AdapterView that shows each service model as a round icon with its name, and
 * reuses row views through a holder stored in the view tag. The list can be given to the
 * constructor or set later with setmDatas, and the count is zero until then.
 */
package com.pelreren.client3.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.model.ProjectServiceBySortResult.ProjectServiceModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class ItemAdapter extends BaseAdapter {

	private Context context;
	private List<ProjectServiceModel> mDatas;
	public ItemAdapter(List<ProjectServiceModel> mDatas,Context context){
		this.context = context;
		this.mDatas = mDatas;
	}
	/**
	 * Only swaps the reference and sends no change notification, so visible rows keep the old data
	 * until the adapter is refreshed.
	 */
	public void setmDatas(List<ProjectServiceModel> list){
		this.mDatas = list;
	}
	/**
	 * Leaves the list null, and getCount reports that as an empty adapter.
	 */
	public ItemAdapter(Context context){
		this.context = context;
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The first use of a row inflates its layout and stores its views in the tag, so later
		// recycled calls skip findViewById.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_simple_item, parent,false);
			viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.iv_img = (CircleImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.tv_content.setText(mDatas.get(position).getName());
		// A blank name hides both views with INVISIBLE, which keeps the cell's space, and no image
		// is requested. The else branch has to restore VISIBLE because a recycled row may have
		// been hidden.
		if(StringUtil.isEmpty(mDatas.get(position).getName())){
			viewHolder.tv_content.setVisibility(View.INVISIBLE);
			viewHolder.iv_img.setVisibility(View.INVISIBLE);

		}else{
			viewHolder.tv_content.setVisibility(View.VISIBLE);
			viewHolder.iv_img.setVisibility(View.VISIBLE);
			ImageLoader.with(context).url(mDatas.get(position).getIconUrl()).placeholder(R.drawable.common_avatar).error(R.drawable.car_item_icon_default).into(viewHolder.iv_img);
		}
		return convertView;
	}

	class ViewHolder{
		CircleImageView iv_img;
		TextView tv_content;
	}
}
