/*
 * ListView adapter that shows score-log entries as rows with description, creation date and score,
 * prefixing the score with "+" when the deal type is "01". Rows reuse convertView with a
 * ViewHolder stored in its tag, and setData swaps the backing list and redraws.
 */
package com.pelreren.client3.user.integral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetUserScoreLogResult;

import java.util.List;

public class UserScoreDetailAdapter extends BaseAdapter {

	private UserScoreActivity activity;
	private List<GetUserScoreLogResult.ScoleList> dataList;

	public UserScoreDetailAdapter(UserScoreActivity activity, List<GetUserScoreLogResult.ScoleList> dataList) {
	
		this.activity = activity;
		this.dataList = dataList;
	}

	/**
	 * Replaces the reference rather than copying, and notifies so the ListView re-queries count
	 * and views.
	 */
	public void setData(List<GetUserScoreLogResult.ScoleList> dataList) {
		this.dataList = dataList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so setData(null) clears the rows.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions and carry no link to the entry itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so layout params set on the item layout's root are not
			// applied.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_user_score_detail, null);
			holder = new ViewHolder();

			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_user_score_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_user_score_time);
			holder.tv_score = (TextView) convertView.findViewById(R.id.tv_user_score);

			convertView.setTag(holder);
		}

		// Read back for both new and recycled views, so each path continues with the same holder.
		holder = (ViewHolder) convertView.getTag();

		GetUserScoreLogResult.ScoleList item = (GetUserScoreLogResult.ScoleList) getItem(position);

		holder.tv_title.setText(item.getDescription());
		holder.tv_time.setText(item.getCreateDate());

		// Example: score "30" with deal type "01" shows "+30"; any other type shows the score
		// string as received.
		if ("01".equals(item.getDealType())) {
			holder.tv_score.setText("+" + item.getScore());
		} else {
			holder.tv_score.setText(item.getScore());
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_title;
		TextView tv_time;
		TextView tv_score;
	}
}
