/*
 * Feeds a list view with building entries. getCount and getView read from a list that setNewData
 * may replace, and the index stored by setSelectIndex makes the matching row's text use the
 * primary color. Each row shows the short name, with the unit and 单元 appended when a unit is
 * present and not "0". Rows reuse their views through a ViewHolder kept as the view's tag.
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

/**
 * 楼栋adapter
 *
 */
public class BuildingAdapter extends BaseAdapter {

    private Context context;
    private List<GetBuildingResult.BuildingModel> dataList;
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private int currentSeelectIndex = -1;// 选中项


    public BuildingAdapter(Context mcontext, List<GetBuildingResult.BuildingModel> mdatas) {
        super();
        this.context = mcontext;
        this.dataList = mdatas;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so no row is asked for.
        if (dataList == null || dataList.size() < 1) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Same lookup as getItem but typed; throws IndexOutOfBoundsException for a position outside
     * the list.
     */
    public GetBuildingResult.BuildingModel getSelectCode(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public void setNewData(List<GetBuildingResult.BuildingModel> alarmLists) {

        // A null argument keeps the old list. No notifyDataSetChanged is sent here, so the screen
        // updates only on a later call that sends it, such as setSelectIndex.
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
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.iv_rectangle_select = (ImageView) convertView.findViewById(R.id.iv_rectangle_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetBuildingResult.BuildingModel model = dataList.get(position);
        // Example: shortName "B1" with unit "2" shows "B12单元"; with unit null or "0" it shows just
        // "B1".
        if (model.getUnit() != null && !"0".equals(model.getUnit())) {
            holder.tv_content.setText(model.getShortName() + model.getUnit() + "单元");
        } else {
            holder.tv_content.setText(model.getShortName());
        }
        // Recycled views keep their last text color, so both branches must set it.
        if (currentSeelectIndex == position) {
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color));
            convertView.setBackgroundColor(0xffffffff);
        }
        // The check icon is hidden on every row; the selection shows only through the text color.
        holder.iv_select.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {

        TextView tv_content;
        ImageView iv_select, iv_rectangle_select;

    }

}
