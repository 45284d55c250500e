package com.pelreren.client3.articlerelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.articlerelease.model.OnLineWorkListResult;
import com.pelreren.lib3.util.DensityUtil;

import java.util.List;

/**
 * Rows of release requests. The status wording depends on whether the current user submitted the
 * request.
 */
public class ArticleReleaseHomeAdapter extends BaseAdapter {

	private Context context;
	private List<OnLineWorkListResult.OnLineWorkModel> mDatas;

	public ArticleReleaseHomeAdapter(Context context, List<OnLineWorkListResult.OnLineWorkModel> list) {
		super();
		this.context = context;
		this.mDatas = list;
	}

	@Override
	public int getCount() {
		return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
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
		ViewHehold View = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.artivle_release_list_item, null,false);
			View = new ViewHehold(convertView);
			convertView.setTag(View);
		} else {
			View = (ViewHehold) convertView.getTag();
		}
		View.tv_time.setText(mDatas.get(position).getCreateDate());
		View.tv_improtent_meagess.setText(mDatas.get(position).getTypeName());
		View.tv_use_name.setText(mDatas.get(position).getContactor() + "(" + selectType(mDatas.get(position).getRelationType()) + ")");
		// User ids are compared as strings. User info must be non-null while this list is shown.
		if (mDatas.get(position).getUserId() != null && mDatas.get(position).getUserId().equals("" + SelletorApplication.Instance().getUserInfo().getUserId())) {
			View.tv_mark.setText(selectStatus(mDatas.get(position).getStatus()));
		} else {
			View.tv_mark.setText(selectTowStatus(mDatas.get(position).getStatus()));
		}
		// Green highlight for 01 and 02 always, and for 03 only on the user's own requests.
		// Everything else is gray.
		if ("01".equals(mDatas.get(position).getStatus()) || "02".equals(mDatas.get(position).getStatus()) || ("03".equals(mDatas.get(position).getStatus()) && mDatas.get(position).getUserId() != null && mDatas.get(position).getUserId().equals("" + SelletorApplication.Instance().getUserInfo().getUserId()))) {
			View.tv_mark.setBackgroundResource(R.drawable.green_bg_tran);
			View.tv_mark.setTextColor(context.getResources().getColor(R.color.green_text));
		} else {
			View.tv_mark.setBackgroundResource(R.drawable.gray_bg_tran);
			View.tv_mark.setTextColor(context.getResources().getColor(R.color.subtitle_text_color));
		}
		// The last row gets 65dp of bottom padding. Other rows reset it to 0 because views are
		// recycled.
		if (position == (mDatas.size() - 1)) {
			View.tv_use_name.setPadding(0, 0, 0, DensityUtil.dip2px(context, 65));
		} else {
			View.tv_use_name.setPadding(0, 0, 0, 0);
		}
		return convertView;
	}

	/**
	 * Labels for the user's own requests. 07 and 08 share one label here.
	 */
	public String selectStatus(String status) {
		String label = "";
		if ("00".equals(status)) {// 00：已取消
			label = "已取消";
		} else if ("01".equals(status)) {// 01：已提交、 待受理
			label = "待受理";
		} else if ("02".equals(status)) {// 02：已受理 待审核
			label = "待审核";
		} else if ("03".equals(status)) {// 03：待放行
			label = "待放行";
		} else if ("04".equals(status)) {// 04：已放行
			label = "已放行";
		} else if ("05".equals(status)) {// 05：已失效
			label = "已失效";
		} else if ("06".equals(status)) {// 06：已评价
			label = "已评价";
		} else if ("07".equals(status)) {// 审核拒绝
			label = "已拒绝";
		} else if ("08".equals(status)) {// 放行拒绝
			label = "已拒绝";
		} else {
			label = "未知";
		}
		return label;
	}

	/**
	 * Labels for other users' requests. 01 and 02 both read as awaiting review, and 03 and 04 both
	 * read as reviewed.
	 */
	public String selectTowStatus(String status) {
		String label = "";
		if ("00".equals(status)) {// 00：已取消
			label = "已取消";
		} else if ("01".equals(status)) {// 01：已提交、 待受理
			label = "待审核";
		} else if ("02".equals(status)) {// 02：已受理 待审核
			label = "待审核";
		} else if ("03".equals(status)) {// 03：待放行
			label = "已审核";
		} else if ("04".equals(status)) {// 04：已放行
			label = "已审核";
		} else if ("05".equals(status)) {// 05：已失效
			label = "已失效";
		} else if ("06".equals(status)) {// 06：已评价
			label = "已评价";
		} else if ("07".equals(status)) {// 审核拒绝
			label = "已拒绝";
		} else if ("08".equals(status)) {// 放行拒绝
			label = "已拒绝";
		} else {
			label = "未知";
		}
		return label;
	}

	/**
	 * Relation types are 01, 02 and 03. Anything else, including null, shows the generic label.
	 */
	public String selectType(String type) {
		String label = "";
		if ("01".equals(type)) {// 业主：01 租户：02 亲属：03
			label = "业主";
		} else if ("02".equals(type)) {
			label = "租户";
		} else if ("03".equals(type)) {
			label = "业主亲属";
		} else {
			label = "其他";
		}
		return label;
	}

	/**
	 * The position must be inside the list, since there is no bounds check.
	 */
	public String getWorkId(int position) {
		return mDatas.get(position).getOnlineWorkId();
	}

	class ViewHehold {
		private TextView tv_time;
		private TextView tv_improtent_meagess;
		private TextView tv_use_name;
		private TextView tv_mark;

		public ViewHehold(View v) {
			tv_time = v.findViewById(R.id.tv_time);
			tv_improtent_meagess = v.findViewById(R.id.tv_improtent_meagess);
			tv_use_name = v.findViewById(R.id.tv_use_name);
			tv_mark = v.findViewById(R.id.tv_mark);
		}
	}
}
