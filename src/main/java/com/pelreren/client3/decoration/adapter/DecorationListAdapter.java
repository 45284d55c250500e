/*
 * Lists decoration records as cards, each showing the house name, date range, a status label, a
 * type label with an icon and up to two action buttons. getView fills in the text and colours from
 * the entry's status and type codes. It then calls showButton, which picks which buttons show and
 * what they say. Button taps go to the DecorationInterfasce set through setLinster, carrying the
 * button's current label and the row's entry, so the listener tells actions apart by the label
 * text. Rows read the constructor's list live on every bind.
 */
package com.pelreren.client3.decoration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.DecorationUlit;
import com.pelreren.client3.decoration.mode.MyDecorationListResult;
import com.pelreren.lib3.util.TimeUtil;

import java.util.ArrayList;

/**
 * 装修列表
 */
public class DecorationListAdapter extends BaseAdapter {
    /**
     * Kept as passed in, so changes made by the caller show after the next notifyDataSetChanged.
     */
    private ArrayList<MyDecorationListResult.MyDecorationListInfo> mData;
    private Context context;
    /**
     * Null until setLinster runs. The click handlers call it without a check, so it must be set
     * before any button can be tapped.
     */
    private DecorationInterfasce decorationInterfasce;

    public DecorationListAdapter(Context context, ArrayList<MyDecorationListResult.MyDecorationListInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setLinster(DecorationInterfasce decorationInterfasce) {
        this.decorationInterfasce = decorationInterfasce;
    }


    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() >= 1) return mData.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so use getDecorateInfo to read an entry.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHehold hehold;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_bed_list, null, false);
            hehold = new ViewHehold(convertView);
            convertView.setTag(hehold);
        } else {
            hehold = (ViewHehold) convertView.getTag();
        }
        hehold.tv_house_name.setText("房屋名称: "+ mData.get(position).getHouseName());
        // When a delay date is present, the shown range ends at the delay date in place of the
        // planned end date. Both ends are formatted by TimeUtil.getSimpleDate.
        if (!TextUtils.isEmpty(mData.get(position).getDelayDate())){
            hehold.tv_decoration_time.setText("装修时间: " +TimeUtil.getSimpleDate(mData.get(position).getBeginDate()) + "～" + TimeUtil.getSimpleDate(mData.get(position).getDelayDate()));
        } else {
            hehold.tv_decoration_time.setText("装修时间: " +TimeUtil.getSimpleDate(mData.get(position).getBeginDate()) + "～" + TimeUtil.getSimpleDate(mData.get(position).getEndDate()));
        }
        //案例状态
        hehold.tv_decortaion_status.setText(DecorationUlit.getDecorateCase(mData.get(position).getStatus(), mData.get(position).getType()));
        // Status colours are gray for "00" and "01", a fixed highlight colour for "03" and "07",
        // and the accent colour for every other code.
        if ("00".equals(mData.get(position).getStatus()) || "01".equals(mData.get(position).getStatus())) {
            hehold.tv_decortaion_status.setTextColor(Color.parseColor("#FFAAAAAA"));
        } else if ("03".equals(mData.get(position).getStatus())||"07".equals(mData.get(position).getStatus())){
            hehold.tv_decortaion_status.setTextColor(Color.parseColor("#FFFE5858"));
        } else {
            hehold.tv_decortaion_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // Type "01" is labelled as a decoration filing (装修备案). Any other type, including null, is
        // labelled as a hot-work application (动火申请).
        if ("01".equals(mData.get(position).getType())) {
            hehold.tv_decoration_type.setText("装修备案");
            // Status "00" or "01" picks the first icon of the pair and other statuses pick the
            // second. Both types use the same split.
            if ("01".equals(mData.get(position).getStatus())||"00".equals(mData.get(position).getStatus())) {
                Drawable drawable_right = context.getResources().getDrawable(R.drawable.decoration_bed);
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // first set to the drawable's minimum size.
                drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
                //使用这个将确定你形象的位置，你绘制它
                hehold.tv_decoration_type.setCompoundDrawables(drawable_right, null, null, null);
            } else {
                Drawable drawable_bed = context.getResources().getDrawable(R.drawable.dec_bed);
                drawable_bed.setBounds(0, 0, drawable_bed.getMinimumWidth(), drawable_bed.getMinimumHeight());
                //使用这个将确定你形象的位置，你绘制它
                hehold.tv_decoration_type.setCompoundDrawables(drawable_bed, null, null, null);
            }
        } else {
            hehold.tv_decoration_type.setText("动火申请");
            if ("01".equals(mData.get(position).getStatus())||"00".equals(mData.get(position).getStatus())) {
                Drawable drawable_decoration_fire = context.getResources().getDrawable(R.drawable.decoration_fire);
                drawable_decoration_fire.setBounds(0, 0, drawable_decoration_fire.getMinimumWidth(), drawable_decoration_fire.getMinimumHeight());
                //使用这个将确定你形象的位置，你绘制它
                hehold.tv_decoration_type.setCompoundDrawables(drawable_decoration_fire, null, null, null);
            } else {
                Drawable drawable_fire = context.getResources().getDrawable(R.drawable.dec_fire);
                drawable_fire.setBounds(0, 0, drawable_fire.getMinimumWidth(), drawable_fire.getMinimumHeight());
                //使用这个将确定你形象的位置，你绘制它
                hehold.tv_decoration_type.setCompoundDrawables(drawable_fire, null, null, null);
            }
        }

        //显示的两个按钮
        showButton(hehold, position);

        // A final copy so the anonymous listeners can reach the holder. They read the button label
        // at tap time, not at bind time.
        final ViewHehold finalViewHehold = hehold;
        // The listeners are attached again on every bind, so a recycled row reports the entry at
        // its current position.
        hehold.tv_button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the label currently on the button, such as 延期装修 or 取消申请, so the listener
                // picks the action from that text. Changing a label in showButton changes what the
                // listener receives.
                decorationInterfasce.decorationLeftButton(finalViewHehold.tv_button_left.getText().toString(), mData.get(position));
            }
        });
        hehold.tv_button_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decorationInterfasce.decorationRightButton(finalViewHehold.tv_button_right.getText().toString(), mData.get(position));
            }
        });
        return convertView;
    }

    /**
     * Reads the entry at index straight from the list, so an index out of range throws.
     */
    public MyDecorationListResult.MyDecorationListInfo getDecorateInfo(int index) {
        return mData.get(index);
    }

    /**
     * Sets the visibility, text, colour and background of both buttons from the entry's status.
     * For some statuses, type "02" overrides the usual buttons.
     */
    private void showButton(ViewHehold hehold, int position) {
        // The divider is made visible first because a recycled row may have hidden it. The
        // branches that show no buttons hide it again.
        hehold.view_line.setVisibility(View.VISIBLE);
        // Statuses "01", "06" and "08" show no buttons. The divider is set INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        if ("01".equals(mData.get(position).getStatus()) || "06".equals(mData.get(position).getStatus()) || "08".equals(mData.get(position).getStatus())) {
            //不显示按钮
            hehold.tv_button_left.setVisibility(View.GONE);
            hehold.tv_button_right.setVisibility(View.GONE);
            hehold.view_line.setVisibility(View.INVISIBLE);
        } else if ("00".equals(mData.get(position).getStatus())) {
            //显示编辑
            hehold.tv_button_left.setVisibility(View.GONE);
            // Status "00" shows only the right button, offering a re-edit (重新编辑).
            hehold.tv_button_right.setVisibility(View.VISIBLE);
            hehold.tv_button_right.setTextColor(context.getResources().getColor(R.color.colorAccent));
            hehold.tv_button_right.setText("重新编辑");
            hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_gray));
        } else if ("07".equals(mData.get(position).getStatus())) {
            //装修验收，可显示延期按钮
            if ("02".equals(mData.get(position).getType())){//动火申请没有延期按钮
                // Type "02" entries get no buttons in this status and return before the
                // delay-count check.
                hehold.tv_button_left.setVisibility(View.GONE);
                hehold.tv_button_right.setVisibility(View.GONE);
                hehold.view_line.setVisibility(View.INVISIBLE);
                return;
            }
            // The delay button shows only while the count is empty or at most 1, so a count of 2
            // leaves just the acceptance button. A non-numeric count throws NumberFormatException.
            if (!TextUtils.isEmpty(mData.get(position).getDelayCount())&&Integer.parseInt(mData.get(position).getDelayCount())>1){
                hehold.tv_button_left.setVisibility(View.GONE);
                hehold.tv_button_right.setVisibility(View.VISIBLE);
                hehold.tv_button_right.setTextColor(context.getResources().getColor(R.color.colorAccent));
                hehold.tv_button_right.setText("装修验收");
                hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_gray));
            }else {
                // Shows both buttons, with the delay action on the left and the acceptance action
                // on the right, each with its own text colour and background.
                hehold.tv_button_left.setVisibility(View.VISIBLE);
                hehold.tv_button_right.setVisibility(View.VISIBLE);
                hehold.tv_button_right.setTextColor(context.getResources().getColor(R.color.colorAccent));
                hehold.tv_button_right.setText("装修验收");
                hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_gray));
                hehold.tv_button_left.setTextColor(Color.parseColor("#FF888888"));
                hehold.tv_button_left.setText("延期装修");
                hehold.tv_button_left.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_light_gray));
            }
        } else if ("02".equals(mData.get(position).getStatus())) {
            //取消申请
            hehold.tv_button_left.setVisibility(View.GONE);
            // Statuses "02" and "04" get the same single cancel button on the right.
            hehold.tv_button_right.setVisibility(View.VISIBLE);
            hehold.tv_button_right.setTextColor(Color.parseColor("#FF888888"));
            hehold.tv_button_right.setText("取消申请");
            hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_light_gray));
        } else if ("04".equals(mData.get(position).getStatus())) {
            //取消申请
            hehold.tv_button_left.setVisibility(View.GONE);
            hehold.tv_button_right.setVisibility(View.VISIBLE);
            hehold.tv_button_right.setTextColor(Color.parseColor("#FF888888"));
            hehold.tv_button_right.setText("取消申请");
            hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_light_gray));
        } else if ("05".equals(mData.get(position).getStatus()) || "09".equals(mData.get(position).getStatus()) || "10".equals(mData.get(position).getStatus())) {
            //装修验收
            if ("02".equals(mData.get(position).getType())){//动火申请没有延期按钮
                // Statuses "05", "09" and "10" follow the same rules as "07". Type "02" gets no
                // buttons, and other types get acceptance, plus delay unless the delay count is
                // above 1.
                hehold.tv_button_left.setVisibility(View.GONE);
                hehold.tv_button_right.setVisibility(View.GONE);
                hehold.view_line.setVisibility(View.INVISIBLE);
                return;
            }
            if (!TextUtils.isEmpty(mData.get(position).getDelayCount())&&Integer.parseInt(mData.get(position).getDelayCount())>1){
                hehold.tv_button_left.setVisibility(View.GONE);
                hehold.tv_button_right.setVisibility(View.VISIBLE);
                hehold.tv_button_right.setTextColor(context.getResources().getColor(R.color.colorAccent));
                hehold.tv_button_right.setText("装修验收");
                hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_gray));
            }else {
                hehold.tv_button_left.setVisibility(View.VISIBLE);
                hehold.tv_button_right.setVisibility(View.VISIBLE);
                hehold.tv_button_right.setTextColor(context.getResources().getColor(R.color.colorAccent));
                hehold.tv_button_right.setText("装修验收");
                hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_gray));
                hehold.tv_button_left.setTextColor(Color.parseColor("#FF888888"));
                hehold.tv_button_left.setText("延期装修");
                hehold.tv_button_left.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_light_gray));
            }
        } else if ("03".equals(mData.get(position).getStatus())) {
            //重新编辑 取消申请
            hehold.tv_button_left.setVisibility(View.VISIBLE);
            // Status "03" shows re-edit on the right and cancel on the left.
            hehold.tv_button_right.setVisibility(View.VISIBLE);
            hehold.tv_button_right.setTextColor(context.getResources().getColor(R.color.colorAccent));
            hehold.tv_button_right.setText("重新编辑");
            hehold.tv_button_right.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_gray));
            hehold.tv_button_left.setTextColor(Color.parseColor("#FF888888"));
            hehold.tv_button_left.setText("取消申请");
            hehold.tv_button_left.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_light_gray));
        }
    }


    /**
     * Holds the card's views, found once at inflation and reused through the view's tag.
     */
    class ViewHehold {
        private TextView tv_decoration_type;
        private TextView tv_decortaion_status;
        private TextView tv_house_name;
        private TextView tv_decoration_time;
        private TextView tv_button_right;
        private TextView tv_button_left;
        private View view_line;

        public ViewHehold(View view) {
            tv_decoration_type = (TextView) view.findViewById(R.id.tv_decoration_type);
            tv_decortaion_status = (TextView) view.findViewById(R.id.tv_decortaion_status);
            tv_house_name = (TextView) view.findViewById(R.id.tv_house_name);
            tv_decoration_time = (TextView) view.findViewById(R.id.tv_decoration_time);
            tv_button_right = (TextView) view.findViewById(R.id.tv_button_right);
            tv_button_left = (TextView) view.findViewById(R.id.tv_button_left);
            view_line = view.findViewById(R.id.view_line);
        }
    }

    /**
     * Callback for the two action buttons. Both methods receive the button's label and the tapped
     * row's entry.
     */
    public interface DecorationInterfasce {
        public void decorationLeftButton(String string, MyDecorationListResult.MyDecorationListInfo myDecorationListInfo);

        public void decorationRightButton(String string, MyDecorationListResult.MyDecorationListInfo myDecorationListInfo);
    }

}
