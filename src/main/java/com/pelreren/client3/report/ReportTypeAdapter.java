/*
 * Backs a single-choice list of project services. Each row shows a service name and a check icon,
 * and the icon is visible only on the row chosen through getSelectCode. selectedIndex is the state
 * shared between making a selection and drawing the rows.
 */
package com.pelreren.client3.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.model.ProjectServiceListResult;

import java.util.List;

public class ReportTypeAdapter extends BaseAdapter {
    private Context context;
    private List<ProjectServiceListResult.ProjectService> dataList;
    private int selectedIndex;

    public ReportTypeAdapter(Context context, List<ProjectServiceListResult.ProjectService> dataList) {
        this.context = context;
        this.dataList = dataList;
        // -1 matches no position, so no row starts marked.
        this.selectedIndex = -1;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving 0 rows.
        if (dataList != null && dataList.size() >= 1) {
            return dataList.size();
        } else return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Records position as the selection and triggers a redraw so the check icon moves, then
     * returns the service at that position.
     */
    public ProjectServiceListResult.ProjectService getSelectCode(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
        return dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its holder as a tag, so the view lookups happen only when
        // a row is first inflated.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_spinner, null);

            viewHolder = new ViewHolder();
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ProjectServiceListResult.ProjectService project = dataList.get(position);
        viewHolder.tv_content.setText(project.getServiceName());

        if (this.selectedIndex == position) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so every row keeps the same
            // layout whether or not it is selected.
            viewHolder.iv_select.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tv_content;
        ImageView iv_select;
    }
}
