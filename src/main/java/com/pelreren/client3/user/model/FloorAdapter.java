/*
 * Feeds a list view with floor entries, showing each as its floor value followed by " 层".
 * setNewData may swap the list, and setSelectIndex stores a row index and redraws. The selected
 * row's text takes the primary color, while the rest use the normal text color. Rows reuse views
 * through a ViewHolder kept as the view's tag.
 */
package com.pelreren.client3.user.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;

import java.util.List;

public class FloorAdapter extends BaseAdapter {

    private Context context;
    private List<GetFloorsResult.GetFloors> dataList;
    /**
     * -1 matches no row, so nothing starts highlighted.
     */
    private int currentSeelectIndex = -1;// 选中项


    public FloorAdapter(Context mcontext, List<GetFloorsResult.GetFloors> mdatas) {
        super();
        this.context = mcontext;
        this.dataList = mdatas;
    }

    @Override
    public int getCount() {
        if (dataList == null || dataList.size() < 1) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; read entries through getSelectCode instead.
        return null;
    }

    public GetFloorsResult.GetFloors getSelectCode(int positon) {
        return dataList.get(positon);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setNewData(List<GetFloorsResult.GetFloors> alarmLists) {

        // A null list is ignored and the old one kept; no redraw is requested here.
        if (alarmLists != null) {
            this.dataList = alarmLists;
        }

    }

    public void setSelectIndex(int seelectIndex) {
        this.currentSeelectIndex = seelectIndex;
        this.notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return currentSeelectIndex;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deliver_record, null);
            holder = new ViewHolder();
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.iv_select = convertView.findViewById(R.id.iv_select);
            holder.iv_rectangle_select = convertView.findViewById(R.id.iv_rectangle_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetFloorsResult.GetFloors model = dataList.get(position);
        // Example: a floor value of 5 shows "5 层".
        holder.tv_content.setText(model.getFloor()+" 层");
        if (currentSeelectIndex == position) {
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // Recycled rows keep their old color, so the unselected color must be set again.
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color));
        }
        // The check icon stays hidden on every row.
        holder.iv_select.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {

        TextView tv_content;
        ImageView iv_select, iv_rectangle_select;

    }

}
