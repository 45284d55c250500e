package com.pelreren.client3.articlerelease.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.articlerelease.model.OnLineWorkDetailResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * Timeline of processing steps. Row 0 is drawn as the current step.
 */
public class AritcleReleasepartcularsAdapter extends BaseAdapter {

	private Context context;
	private List<OnLineWorkDetailResult.DealProcessModel> dealList;
	/**
	 * Selects the row text: description when true, owner notes when false.
	 */
	private boolean isId = false;

	public AritcleReleasepartcularsAdapter(Context context, List<OnLineWorkDetailResult.DealProcessModel> list, boolean isId) {
		super();
		this.context = context;
		this.dealList = list;
		this.isId = isId;
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		return (dealList != null && dealList.size() > 0) ? dealList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHehold holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.article_release_partiulars_item, null,false);
			holder = new ViewHehold(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHehold) convertView.getTag();
		}
		// The first row gets a green dot and no line above it; other rows get a gray dot with a
		// line above. Rows are recycled, so both branches must set every property.
		if (position == 0) {
			holder.view_line_top.setVisibility(View.GONE);
			holder.v_maintenance_item_circle.setBackgroundResource(R.drawable.circle_green);
			holder.tv_detail_item_state.setTextColor(context.getResources().getColor(R.color.green));
			holder.tv_detail_item_content.setTextColor(context.getResources().getColor(R.color.content_text));
		} else {
			holder.view_line_top.setVisibility(View.VISIBLE);
			holder.v_maintenance_item_circle.setBackgroundResource(R.drawable.circle_gray);
			holder.tv_detail_item_state.setTextColor(context.getResources().getColor(R.color.subtitle_text_color));
			holder.tv_detail_item_content.setTextColor(context.getResources().getColor(R.color.subtitle_text_color));
		}
		// The last row hides the connecting lines below its dot.
		if (position == dealList.size() - 1) {
			holder.view_line.setVisibility(View.GONE);
			holder.last_view_line.setVisibility(View.GONE);
		} else {
			holder.view_line.setVisibility(View.VISIBLE);
			holder.last_view_line.setVisibility(View.VISIBLE);
		}
		holder.tv_detail_item_state.setText(selectStatus(dealList.get(position).getStatus()));
		if (isId) {
			holder.tv_detail_item_content.setText(dealList.get(position).getDescription());
		} else {
			holder.tv_detail_item_content.setText(dealList.get(position).getOwnerShowNotes());
		}
		holder.tv_detail_item_time.setText(dealList.get(position).getCreateDate());
		// An avatar is shown only for statuses 02, 04 and 08. INVISIBLE rather than GONE keeps its
		// space so the rows stay aligned.
		if ("02".equals(dealList.get(position).getStatus()) || "04".equals(dealList.get(position).getStatus()) || "08".equals(dealList.get(position).getStatus())) {
			showImag(true, holder, position);
		} else {
			showImag(false, holder, position);
		}
		return convertView;
	}

	public void showImag(boolean is, ViewHehold holder, int position) {
		if (is) {
			holder.civ_image.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(dealList.get(position).getUserImg())) {
				// userImg may hold several comma-separated paths; only the first one is loaded.
				ImageLoader.with(context).url((String) StringUtil.stringToHttpImgsArrayList(dealList.get(position).getUserImg(), ",").get(0)).placeholder(R.mipmap.my_inc).asCircle().error(R.mipmap.my_inc).into(holder.civ_image);
			} else {
				holder.civ_image.setImageResource(R.mipmap.my_inc);
			}
		} else {
			holder.civ_image.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Maps a status code to its timeline label. Unknown or null codes get the fallback label.
	 */
	public String selectStatus(String status) {
		String label = "";
		if ("00".equals(status)) {// 00：已取消
			label = "已取消";
		} else if ("01".equals(status)) {// 01：已提交、
			label = "申请已提交";
		} else if ("02".equals(status)) {// 02：已受理
			label = "已受理";
		} else if ("03".equals(status)) {// 03：待放行
			label = "待放行";
		} else if ("04".equals(status)) {// 04：已放行
			label = "已放行";
		} else if ("05".equals(status)) {// 05：已失效
			label = "已失效";
		} else if ("06".equals(status)) {// 06：已评价
			label = "已评价";
		} else if ("07".equals(status)) {// 审核拒绝
			label = "审核拒绝";
		} else if ("08".equals(status)) {// 放行拒绝
			label = "拒绝放行";
		} else {
			label = "未知";
		}
		return label;
	}

	class ViewHehold {
		private View view_line;
		private View view_line_top;
		private View last_view_line;
		private View v_maintenance_item_circle;
		private TextView tv_detail_item_state;
		private TextView tv_detail_item_content;
		private TextView tv_detail_item_time;
		private ImageView civ_image;

		public ViewHehold(View v) {
			view_line = v.findViewById(R.id.view_line);
			last_view_line = v.findViewById(R.id.last_view_line);
			view_line_top = v.findViewById(R.id.view_line_top);
			v_maintenance_item_circle =  v.findViewById(R.id.v_maintenance_item_circle);
			tv_detail_item_state =  v.findViewById(R.id.tv_detail_item_state);
			tv_detail_item_content =  v.findViewById(R.id.tv_detail_item_content);
			tv_detail_item_time = v.findViewById(R.id.tv_detail_item_time);
			civ_image =  v.findViewById(R.id.civ_image);
		}
	}
}
