/*
 * Binds the floor buttons inside one elevator card's grids. Their look is chosen by an
 * adapter-wide type set after construction: 1 for the myFloorList grid, anything else for the
 * allFloorList grid. Only the tv_text view is touched, so both item layouts passed in must contain
 * it.
 */
package com.pelreren.client3.laddercontrol.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.laddercontrol.model.LadderControlDataResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class LadderControlItemAdapter extends BaseQuickAdapter<LadderControlDataResult.FloorList, BaseViewHolder> {

    /**
     * Styling mode shared by all items. It defaults to 0, the plain branch, if setType is never
     * called.
     */
    private int type;
    public LadderControlItemAdapter(int layoutResId,List<LadderControlDataResult.FloorList> floorList) {
        super(layoutResId,floorList);
    }

    public void setType(int type){
        this.type=type;
    }
    @Override
    protected void convert( BaseViewHolder holder, LadderControlDataResult.FloorList floorItem) {
        //常用楼层和其他楼层的显示颜色不同
        if(type==1){
            // Within type 1, a floor type of "01" picks one background, and any other value, null
            // included, picks the second. TextUtils.equals handles null without throwing.
            if (TextUtils.equals(floorItem.getType(),"01")){
                holder.getView(R.id.tv_text).setBackgroundResource(R.drawable.shape_bg_lift_collection);
            } else{
                holder.getView(R.id.tv_text).setBackgroundResource(R.drawable.shape_bg_lift_recommend_item);
            }
            ((TextView)holder.getView(R.id.tv_text)).setTextColor(Color.parseColor("#ffffff"));
            holder.setText(R.id.tv_text,floorItem.getFloor());

        }else {

                // Type 0 leaves the text color as the layout sets it, since only type 1 forces
                // white.
                holder.getView(R.id.tv_text).setBackgroundResource(R.drawable.shape_bg_lift_no_collection);
                holder.setText(R.id.tv_text,floorItem.getFloor());

        }


    }
}
