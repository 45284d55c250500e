/*
 * Binds ProductInfo rows for ProductListActivity's list, choosing one of two layouts by apply
 * type. Rows of type 06 show a minimum-charge line and two buttons that open the product page with
 * a borrType suffix. All other types show a loan range, a term in months and a rate. The left
 * colour bar follows the same apply type, and type 05 gets its own colour.
 */
package com.pelreren.client3.loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.loan.model.QueryProductListResult.ProductInfo;
import com.pelreren.lib3.config.CommonLibConfig;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is shared by reference with ProductListActivity, which appends pages to it and then
	 * calls notifyDataSetChanged.
	 */
	private ArrayList<ProductInfo> mDatas;

	public ProductListAdapter(Context context,ArrayList<ProductInfo> mDatas) {
		this.context=context;
		this.mDatas=mDatas;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null) {
			holder=new ViewHolder();
			// Inflating with the parent but attachToRoot false keeps the item layout's own layout
			// params without adding the view to the list.
			convertView=LayoutInflater.from(context).inflate(R.layout.abc_item_loan_product, parent,false);
			holder.tv_title=(TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_limit=(TextView) convertView.findViewById(R.id.tv_limit);
			holder.tv_deadline=(TextView) convertView.findViewById(R.id.tv_deadline);
			holder.tv_rate=(TextView) convertView.findViewById(R.id.tv_rate);
			holder.v_left=convertView.findViewById(R.id.v_left);
			holder.tv_minimum_charge=(TextView) convertView.findViewById(R.id.tv_minimum_charge);
			holder.ll_ordinary_loan=(LinearLayout) convertView.findViewById(R.id.ll_ordinary_loan);
			holder.ll_ransom_floor=(LinearLayout) convertView.findViewById(R.id.ll_ransom_floor);
			holder.tv_working=(TextView) convertView.findViewById(R.id.tv_working);
			holder.tv_self_employed=(TextView) convertView.findViewById(R.id.tv_self_employed);
			holder.ll_working=(LinearLayout) convertView.findViewById(R.id.ll_working);
			holder.ll_self_employed=(LinearLayout) convertView.findViewById(R.id.ll_self_employed);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
		final ProductInfo data=mDatas.get(position);
		// Every branch sets the bar colour and each section's visibility, because a recycled row
		// may still carry another type's state.
		if ("06".equals(data.getApplyType())) {
			holder.v_left.setBackgroundColor(context.getResources().getColor(R.color.default_desc_color));
		}else if ("05".equals(data.getApplyType())) {
			holder.v_left.setBackgroundColor(context.getResources().getColor(R.color.recommend_color));
		}else {
			holder.v_left.setBackgroundColor(context.getResources().getColor(R.color.dark_blue));
		}
		holder.tv_title.setText(data.getTitle());
		if ("06".equals(data.getApplyType())) {
			holder.ll_ransom_floor.setVisibility(View.VISIBLE);
			holder.tv_minimum_charge.setVisibility(View.VISIBLE);
			holder.ll_ordinary_loan.setVisibility(View.GONE);
			// For example, a loan low of 300 reads as 最低收费300元.
			holder.tv_minimum_charge.setText("最低收费"+data.getLoanLow()+"元");
			holder.tv_working.setText("工薪阶层 /"+data.getSalaryClass());
			holder.tv_self_employed.setText("自雇人士 /"+data.getSelfClass());
			// Listeners are replaced on each bind, so they capture this row's data and not the
			// data of the row the view was recycled from.
			setLinearLayoutOnClick(holder, data);
		}else {
			holder.ll_ordinary_loan.setVisibility(View.VISIBLE);
			holder.tv_minimum_charge.setVisibility(View.GONE);
			holder.ll_ransom_floor.setVisibility(View.GONE);
			// For example, a low of 5 and a top of 20 read as 5 - 20万.
			holder.tv_limit.setText(data.getLoanLow()+ " - " + data.getLoanTop() + "万");
			holder.tv_deadline.setText(data.getTimeLimit() + "个月");
			holder.tv_rate.setText(data.getRate());
		}
		return convertView;
	}
	
	/**
	 * The working and self-employed buttons open the server base URL plus the product URL with
	 * &borrType=01 or &borrType=02 appended.
	 */
	public void setLinearLayoutOnClick(ViewHolder holder,final ProductInfo data){
		holder.ll_working.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PelreRenH5Activity.startH5Activity(context, CommonLibConfig.SERVER_URL + data.getProductUrl() + "&borrType=01", false, false);
			}
		});
		holder.ll_self_employed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PelreRenH5Activity.startH5Activity(context, CommonLibConfig.SERVER_URL + data.getProductUrl() + "&borrType=02", false, false);
			}
		});
	}
	
	/**
	 * Holds the row's child views, which are looked up once when the row is inflated.
	 */
	class ViewHolder{
		View     v_left;
		TextView tv_title;
		TextView tv_limit;
		TextView tv_deadline;
		TextView tv_rate;
		TextView tv_minimum_charge;
		LinearLayout ll_ordinary_loan;
		LinearLayout ll_ransom_floor;
		TextView tv_working;
		TextView tv_self_employed;
		LinearLayout ll_working;
		LinearLayout ll_self_employed;
	}

}
