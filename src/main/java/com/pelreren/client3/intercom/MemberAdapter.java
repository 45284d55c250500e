/*
 * Binds the house members to rows that show a name with a relation label, a phone number and a
 * selection icon. Status "01" marks the member chosen as call target and shows the selected icon.
 * A tap on the icon passes the row position to OnPersonnelClick, and the screen that implements it
 * sends the request and pushes the updated list back through setData.
 */
package com.pelreren.client3.intercom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.UserInfoVos;

import java.util.List;

public class MemberAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's lifetime. It only decides whether the icon is forced visible.
     */
    private boolean                                                               isOwner    = false;
    private Context                                                               context;
    private List<UserInfoVos>                                                     dataList;
    public OnPersonnelClick                                                       onPersonnelClick;

    public MemberAdapter(Context context, List<UserInfoVos> dataList, OnPersonnelClick onPersonnelClick, boolean isOwner) {
        this.context = context;
        this.dataList = dataList;
        this.onPersonnelClick = onPersonnelClick;
        this.isOwner = isOwner;
    }

    /**
     * The same list can be passed back after its statuses change, and the redraw shows the new
     * selection.
     */
    public void setData(List<UserInfoVos> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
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
        Member member;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.member_item, null);
            member = new Member(convertView);
            convertView.setTag(member);
        } else {
            member = (Member) convertView.getTag();
        }
        // The name and relation label are joined with two spaces: an owner shows as the name, two
        // spaces, then the owner label.
        member.tv_name.setText(dataList.get(position).getUserName() + "  " + selectType(dataList.get(position).getRelationType()));
        member.tv_phone_number.setText(dataList.get(position).getMobile());
        // Both branches pick the same icon from the status. The owner branch also makes the icon
        // visible, while for other users it keeps whatever visibility the layout gives it.
        if (isOwner) {
            member.img_select.setVisibility(View.VISIBLE);
            member.img_select.setImageResource(dataList.get(position).getStatus().equals("01") ? R.drawable.ic_intercom_select : R.drawable.ic_intercom_grag);
        } else {
            if (dataList.get(position).getStatus().equals("01")) {
                member.img_select.setImageResource(R.drawable.ic_intercom_select);
            } else {
                member.img_select.setImageResource(R.drawable.ic_intercom_grag);
            }
        }
        // The click listener is attached whatever the isOwner flag says, and it reports this row's
        // current position.
        member.img_select.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onPersonnelClick.onPersonnelSetState(position);
            }
        });
        return convertView;
    }

    /**
     * Maps relation codes to display labels: "01" owner, "02" tenant, "03" owner's relative. Any
     * other code, including null, becomes "other".
     */
    public String selectType(String type) {
        if ("01".equals(type)) {
            return "业主";
        } else if ("02".equals(type)) {
            return "租户";
        } else if ("03".equals(type)) {
            return "业主亲属";
        } else {
            return "其他";
        }
    }

    /**
     * Holds the row's views so that they are looked up only once, when the row is inflated.
     */
    public class Member {

        private TextView  tv_name;
        private TextView  tv_phone_number;
        private ImageView img_select;

        Member(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
            img_select = (ImageView) view.findViewById(R.id.img_select);
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives the position of the member whose
     * icon was tapped.
     */
    public interface OnPersonnelClick {

        void onPersonnelSetState(int posion);
    }
}
