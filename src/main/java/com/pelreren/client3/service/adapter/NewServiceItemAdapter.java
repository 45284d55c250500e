/*
 * Feeds a sticky-header grid in which each service model becomes a cell with an icon and a name,
 * and models are grouped under headers by their section value. The header library asks getHeaderId
 * for each position and shows one header for each run of equal ids. getHeaderView builds that
 * header from the sort name at the position. Cell and header views are both recycled through
 * holders kept in the view tag.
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
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

public class NewServiceItemAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    private List<ProjectServiceModel> list;
    /**
     * Cached inflater, used for header views.
     */
    private LayoutInflater mInflater;
    private Context context;

    public NewServiceItemAdapter(Context context, List<ProjectServiceModel> list) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // 父布局中的position大于gridView的成员数
        if (position > list.size() - 1) {
            // Clamps to the last item instead of throwing. Example: with 5 items, position 7
            // returns index 4.
            position = list.size() - 1;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_simple_item, parent, false);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.iv_img = (CircleImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_content.setText(list.get(position).getName());
        // A blank name hides the icon and text but keeps the cell's space. Both visibility states
        // are set explicitly because the row may be reused.
        if (StringUtil.isEmpty(list.get(position).getName())) {
            viewHolder.tv_content.setVisibility(View.INVISIBLE);
            viewHolder.iv_img.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.tv_content.setVisibility(View.VISIBLE);
            viewHolder.iv_img.setVisibility(View.VISIBLE);
            ImageLoader.with(context).url(list.get(position).getIconUrl()).placeholder(R.drawable.common_avatar).error(R.drawable.car_item_icon_default).into(viewHolder.iv_img);
        }
        return convertView;
    }

    class ViewHolder {
        CircleImageView iv_img;
        TextView tv_content;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        if (convertView == null) {
            holder = new HeaderViewHolder();
            // Header rows use their own layout and holder type, separate from the cell holder.
            convertView = mInflater.inflate(R.layout.header, parent, false);
            holder.mTextView = (TextView) convertView.findViewById(R.id.header);

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The header text is the sort name of whichever item position the library passes in for
        // this header.
        holder.mTextView.setText(list.get(position).getSortName());
        LogUtil.i("getHeaderView" + list.get(position).getSortName());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Positions past the end take the last item's section, so they fall under the final
        // header. Example: with 5 items, position 6 gets the section of index 4.
        return position >= list.size() ? list.get(list.size()-1).getSection() : list.get(position).getSection();
    }

    public static class HeaderViewHolder {
        public TextView mTextView;
    }
}
