/*
 * Shows the house's call numbers, each with the name of the door it belongs to, in a plain list
 * with dividers between rows. Data arrives only through setData, which the owning screen calls
 * after each house query.
 */
package com.pelreren.client3.intercom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.CallNumbers;

import java.util.List;

public class NumberListAdapter extends BaseAdapter {

    private Context                                                               context;
    private List<CallNumbers>                                                     dataList;
    public OnEquipmentClick                                                       onEquipmentClick;

    /**
     * No list is set here, so the adapter shows no rows until setData is called.
     */
    public NumberListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws. A null list is allowed and shows nothing.
     */
    public void setData(List<CallNumbers> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolde holde;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_call_number, null);
            holde = new ViewHolde(convertView);
            convertView.setTag(holde);
        } else {
            holde = (ViewHolde) convertView.getTag();
        }
        holde.tv_call_number.setText(dataList.get(position).getCallNumber());
        holde.tv_call_door.setText(dataList.get(position).getName());
        // The divider appears on every row except the last. With three numbers, positions 0 and 1
        // show it and position 2 hides it.
        if (dataList != null && dataList.size() != 0&&position!=dataList.size()-1) {
            holde.view_line.setVisibility(View.VISIBLE);
        } else {
            holde.view_line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the two text views and the divider. The divider is found under the line_ageing id.
     */
    public class ViewHolde {

        private TextView tv_call_number;
        private TextView tv_call_door;
        private View     view_line;
        ViewHolde(View view) {
            tv_call_number = (TextView) view.findViewById(R.id.tv_call_number);
            tv_call_door = (TextView) view.findViewById(R.id.tv_call_door);
            view_line = view.findViewById(R.id.line_ageing);
        }
    }

    public interface OnEquipmentClick {

        void onSetEquipmentState(int posion);
    }
}
