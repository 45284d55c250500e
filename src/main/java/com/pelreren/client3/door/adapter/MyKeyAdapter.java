/*
 * Fills a list or grid with one text cell per key entry, where each cell is sized to a tenth of
 * the screen height and reuses its child lookups through a tag. The label comes from the entry's
 * Bluetooth device guard name, or from its intercom device name when that is missing. The colour
 * follows the entry's open flag, and setTextColor sets that flag and redraws the list. The context
 * must be an Activity, because getView casts it to read the display metrics.
 */
package com.pelreren.client3.door.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;

import java.util.List;

public class MyKeyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so setTextColor changes the caller's entries. getCount treats null as
     * empty, but getView and getItemData index the list directly.
     */
    private List<VistorNewGetBlueToothResult.VistorNewKeys> list;

    public MyKeyAdapter(Context context, List<VistorNewGetBlueToothResult.VistorNewKeys> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A null list counts as zero rows, so nothing is drawn.
     */
    public int getCount() {
        List<VistorNewGetBlueToothResult.VistorNewKeys> list = this.list;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public VistorNewGetBlueToothResult.VistorNewKeys getItemData(int position) {
        return this.list.get(position);
    }
    /**
     * Marks the entry open rather than colouring it directly, and notifyDataSetChanged reruns
     * getView, which turns the flag into the light_ble colour. Nothing in this adapter sets the
     * flag back to false.
     */
    public void setTextColor(int position) {
        this.list.get(position).setOpen(true);
        notifyDataSetChanged();
    }
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        String guardName;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_register, null);
            // The width of -1 is MATCH_PARENT, and the height comes from the screen metrics, so on
            // a 1920-pixel-tall display each cell is 192 pixels tall.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // each row takes a tenth of the screen height
            view.setLayoutParams(new AbsListView.LayoutParams(
                    -1,dm.heightPixels/10));

            holder.tv_gr_view = (TextView) view.findViewById(R.id.tv_gr_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The guard name wins when a device is present and its name is non-empty, so an entry with
        // a null device or a blank guard name shows the intercom device name instead.
        if (this.list.get(i).getBlueToothDeviceVo() == null ||TextUtils.isEmpty(this.list.get(i).getBlueToothDeviceVo().getGuardName())) {
            guardName = this.list.get(i).getGhomeCloudIntercomUserInfoVo().getIntercomDeviceName();
        } else {
            guardName = this.list.get(i).getBlueToothDeviceVo().getGuardName();
        }
        holder.tv_gr_view.setText(guardName);
        // Both branches set a colour because a recycled view may still carry the previous row's
        // colour.
        if (this.list.get(i).isOpen()) {
            holder.tv_gr_view.setTextColor(this.context.getResources().getColor(R.color.light_ble));
        } else {
            holder.tv_gr_view.setTextColor(this.context.getResources().getColor(R.color.light_7));
        }
        return view;
    }

    class ViewHolder {
        TextView tv_gr_view;

        ViewHolder() {
        }
    }
}
