/*
 * Lists communities by short name and shows a check icon only on the row whose position equals the
 * stored selection index. setSelectIndex stores the index and redraws the list, after which
 * getSelectObj returns that community. getItem gives null and getItemId gives 0 for every row, so
 * callers read entries through getSelectObj or their own list.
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

public class CommunityAdapter extends BaseAdapter {

    private Context context;
    private List<CommunityModel> dataList;
    private int selectIndex = -1;// 选中项

    public CommunityAdapter(Context mcontext, List<CommunityModel> mdatas) {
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

    /**
     * Precondition: setSelectIndex must first have set a valid position. At the starting -1, or
     * past the end of the list, List.get throws IndexOutOfBoundsException.
     */
    public CommunityModel getSelectObj() {
        return dataList.get(selectIndex);
    }

    public void setSelectIndex(int index) {
        this.selectIndex = index;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_d2d_select_same_address_person, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityModel model = dataList.get(position);
        holder.tv_content.setText(model.getShortName());
        // Both branches set visibility because a recycled row may still show the icon from an
        // earlier position.
        if (selectIndex == position) {
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select.setVisibility(View.GONE);
        }

        return convertView;
    }
    static class ViewHolder {

        TextView tv_content;
        ImageView iv_select;

    }

}
