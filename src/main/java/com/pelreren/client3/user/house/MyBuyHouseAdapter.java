/*
 * Shows the current user's houses, each with its name, the user's relation and a selection icon.
 * The icon is chosen from the browsed main house first and then from the primary flag. Button
 * visibility and the width of the remove button depend on the relation type and on whether the
 * link is approved ("02"). setData swaps the backing list and redraws the rows.
 */
package com.pelreren.client3.user.house;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetUserHousesResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.List;

public class MyBuyHouseAdapter extends BaseAdapter {

    private BaseCoroutineActivity mContext;
    private List<GetUserHousesResult.UserHousesResult> mDatas;
    private int mDeletePosition;

    public MyBuyHouseAdapter(BaseCoroutineActivity context, List<GetUserHousesResult.UserHousesResult> result) {
        this.mContext = context;
        this.mDatas = result;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws.
     */
    public void setData(List<GetUserHousesResult.UserHousesResult> result) {
        this.mDatas = result;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (mDatas == null || !(mDatas.size() > 0))
            return 0;
        return mDatas.size();
    }


    @Override
    public GetUserHousesResult.UserHousesResult getItem(int i) {
        // Positions at or beyond the list size give null instead of throwing.
        if (mDatas != null && i < mDatas.size()) {
            return mDatas.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_buy_house_upgrade, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the last row hides view_back_ground, so no spacer follows the final item.
        if (i == mDatas.size() - 1) {
            viewHolder.view_back_ground.setVisibility(View.GONE);
        } else {
            viewHolder.view_back_ground.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_house_address.setText(mDatas.get(i).getHouseName());
        viewHolder.tv_identity.setText(mDatas.get(i).getRelationName());
        // Status text is always blank in these rows.
        viewHolder.tv_status.setText("");
        // The browse icon wins when the row's code is non-empty, equals the user's main house code
        // and the user is browsing. Otherwise isPrimary "01" gives the select icon and any other
        // value gives the default icon.
        if (!TextUtils.isEmpty(mDatas.get(i).getHouseCode()) && StringUtil.equalsResult(SelletorApplication.Instance().getUserInfo().getMainHouseCode(), mDatas.get(i).getHouseCode())
                && SelletorApplication.Instance().getUserInfo().isBrowsed()) {
            viewHolder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.my_house_icon_browse));
        } else {
            if (mDatas.get(i).getIsPrimary().equals("01")) {
                viewHolder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.my_house_icon_select));
            } else {
                viewHolder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.my_house_icon_default));
            }
        }

        // Relation type "01" shows both the user and event buttons; any other type shows only the
        // event button.
        if ("01".equals(mDatas.get(i).getRelationType())) {
            viewHolder.tv_user.setVisibility(View.VISIBLE);
            viewHolder.tv_event.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_user.setVisibility(View.GONE);
            viewHolder.tv_event.setVisibility(View.VISIBLE);
        }

        // A link that is not approved overrides the step above and hides both buttons. The remove
        // button is then widened to 75x25 dp, aligned right, with 15 dp margins all round.
        if (!mDatas.get(i).getStatus().equals("02")) {
            //未审核通过时隐藏清除和查看用户按钮
            viewHolder.tv_user.setVisibility(View.GONE);
            viewHolder.tv_event.setVisibility(View.GONE);

            //修改删除按钮的布局样式，拉长
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mContext, 75f), DisplayUtil.dip2px(mContext, 25f));
            // -1 is RelativeLayout.TRUE, which turns the rule on.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            lp.setMargins(DisplayUtil.dip2px(mContext, 15f), DisplayUtil.dip2px(mContext, 15f), DisplayUtil.dip2px(mContext, 15f), DisplayUtil.dip2px(mContext, 15f));
            viewHolder.tv_remove.setLayoutParams(lp);
        } else {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
            // Restores the remove button's original params from the holder, because a recycled row
            // may still carry the widened params.
            viewHolder.tv_remove.setLayoutParams(viewHolder.removeLp);
        }
        // Whatever the branches above set, the button bar and the line always end up invisible.
        viewHolder.rl_button.setVisibility(View.INVISIBLE);
        viewHolder.v_line.setVisibility( View.INVISIBLE);

        return convertView;
    }

    /**
     * Maps status codes 00 to 03 to labels for deleted, under review, approved and rejected; any
     * other code gives the unknown label. The status must be non-null because equals is called on
     * it.
     */
    public String getStatusStr(String status) {
        String houseStatu = "未知";
        if (status.equals("00")) {
            houseStatu = "已删除";
        } else if (status.equals("01")) {
            houseStatu = "审核中";
        } else if (status.equals("02")) {
            houseStatu = "审核通过";
        } else if (status.equals("03")) {
            houseStatu = "未通过审核";
        }
        return houseStatu;
    }

    class ViewHolder {
        private TextView tv_house_address;
        private TextView tv_identity;
        private TextView tv_status;
        private ImageView iv_select;
        private Button tv_event;
        private Button tv_remove;
        private Button tv_user;
        private View view_back_ground;
private RelativeLayout rl_button ;
private View v_line;
        private ViewGroup.LayoutParams removeLp;

        public ViewHolder(View view) {
            tv_house_address = (TextView) view.findViewById(R.id.tv_house_address);
            tv_identity = (TextView) view.findViewById(R.id.tv_identity);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            tv_event = (Button) view.findViewById(R.id.tv_event);
            tv_remove = (Button) view.findViewById(R.id.tv_remove);
            // Captured before any change, so these params stay the baseline used to restore
            // approved rows.
            removeLp = tv_remove.getLayoutParams();
            tv_user = (Button) view.findViewById(R.id.tv_user);
            view_back_ground = (View) view.findViewById(R.id.view_back_ground);
            rl_button= (RelativeLayout) view.findViewById(R.id.rl_button);
           v_line= (View) view.findViewById(R.id.view_line);
        }
    }
}
