/*
 * Renders one expandable card per elevator, each holding two four-column grids of floor buttons
 * plus optional open and close buttons, and turns taps into callbacks on the single registered
 * IadderControlLister. convert runs on every bind and calls initList, which builds fresh child
 * adapters and click listeners for that elevator, so a recycled holder never keeps another
 * elevator's floors. Expanded state lives in expandedItems: the title tap writes it and the next
 * bind reads it back. Floors whose isForbid is "01" get a toast instead of reaching the listener.
 */
package com.pelreren.client3.laddercontrol.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.R;
import com.pelreren.client3.laddercontrol.model.LadderControlDataResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

public class LadderControlAdapter extends BaseQuickAdapter<LadderControlDataResult.ElevatorListInfo, BaseViewHolder> {

    /**
     * Single receiver of floor, button and title-tap events. It is null until setControlLister is
     * called, and every callback site checks it, so until then taps only change the local UI or
     * show the toast.
     */
    private IadderControlLister iadderControlLister=null;
    /**
     * Elevators whose card the user opened. ElevatorListInfo does not override equals or hashCode,
     * so membership is by object identity: handing the adapter newly created elevator objects
     * leaves every card collapsed.
     */
    private final Set<LadderControlDataResult.ElevatorListInfo> expandedItems = new HashSet<>();
    public LadderControlAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Runs for each bind of an elevator card, including rebinds of recycled holders. That is why
     * both branches set all three views explicitly; setting only some of them would carry the
     * previous card's look over to this one.
     */
    @Override
    protected void convert(BaseViewHolder holder, LadderControlDataResult.ElevatorListInfo info) {

        // With a single elevator the card is forced open on bind. Otherwise the open or closed
        // state follows what was recorded for this elevator when its title was tapped.
        if(mData.size()==1 || expandedItems.contains(info)){
            holder.getView(R.id.cl_lift_control_title).setBackgroundResource(R.drawable.shape_grab_corner_top_4dp);
            holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_dropDown_button).setBackgroundResource(R.drawable.ic_arrow_down_icon);
        }else {
            holder.getView(R.id.ll_content).setVisibility(View.GONE);
            holder.getView(R.id.iv_dropDown_button).setBackgroundResource(R.drawable.ic_arrow_right_icon);
            holder.getView(R.id.cl_lift_control_title).setBackground(null);
        }

        holder.setText(R.id.tv_modle_text,info.getElevatorName());

        // Rebuilds the grids and rewires every click listener for this elevator. The listeners
        // capture info, so skipping this on a rebind would send taps for the wrong elevator.
        initList(holder,info);
    }

    /**
     * Fills the top grid with myFloorList in full, and the bottom grid with allFloorList capped at
     * 12 items, three rows of four, with tv_expend switching between the cap and the full list.
     * Every click handler made here closes over this bind's holder and ElevatorItem.
     */
    private void initList(BaseViewHolder holder,LadderControlDataResult.ElevatorListInfo ElevatorItem) {
        RecyclerView myFloorView = holder.getView(R.id.rv_content_top);//常用楼层
        LadderControlItemAdapter myFloorAdapter= new LadderControlItemAdapter(R.layout.item_lift_control,ElevatorItem.getMyFloorList());
        // Type 1 selects the styling branch LadderControlItemAdapter uses for myFloorList. It is
        // set right after construction, before the adapter is attached and binds any item.
        myFloorAdapter.setType(1);
        GridLayoutManager myFloorManager = new GridLayoutManager(mContext,4);
        myFloorManager.setOrientation(GridLayoutManager.VERTICAL);
        myFloorView.setLayoutManager(myFloorManager);
        myFloorView.setAdapter(myFloorAdapter);
        myFloorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                // The forbidden check lives in the click handler, not the item adapter, so
                // forbidden floors are still shown and tappable; only the callback is withheld.
                LadderControlDataResult.FloorList item = (LadderControlDataResult.FloorList) baseAdapter.getItem(position);
                if (TextUtils.equals(item.getIsForbid(),"01")){//没有呼梯权限的楼层
                    ShadowToast.show(Toast.makeText(mContext,"\u60a8\u672a\u62e5\u6709\u8be5\u697c\u5c42\u7684\u6743\u9650",Toast.LENGTH_LONG));
                }else {
                    if(iadderControlLister!=null){
                        iadderControlLister.CallButtonItem(item,ElevatorItem);
                    }
                }

            }
        });
        RecyclerView allFloorView = holder.getView(R.id.rv_content_bottom);//所有楼层
        LadderControlItemAdapter allFloorAdapter;
        // Example: 20 floors gives subList(0,12), the first 12 floors. Twelve or fewer, or a null
        // list, pass through unchanged. subList returns a view backed by allFloorList, not a copy.
        if(ElevatorItem.getAllFloorList()!=null && ElevatorItem.getAllFloorList().size()>12){
            allFloorAdapter=new LadderControlItemAdapter(R.layout.item_lift_control_all,ElevatorItem.getAllFloorList().subList(0,12));
        }else {
            allFloorAdapter=new LadderControlItemAdapter(R.layout.item_lift_control_all,ElevatorItem.getAllFloorList());
        }
        GridLayoutManager allFloorManager = new GridLayoutManager(mContext,4);
        allFloorManager.setOrientation(GridLayoutManager.VERTICAL);
        // Type 0 selects the plain styling, which ignores the floor's type field.
        allFloorAdapter.setType(0);
        allFloorView.setLayoutManager(allFloorManager);
        allFloorView.setAdapter(allFloorAdapter);
        // Same rule as the top grid: "01" shows the toast, and anything else goes to
        // CallButtonItem with this elevator.
        allFloorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                LadderControlDataResult.FloorList item = (LadderControlDataResult.FloorList) baseAdapter.getItem(position);
                if (TextUtils.equals(item.getIsForbid(),"01")){//没有呼梯权限的楼层
                    ShadowToast.show(Toast.makeText(mContext,"\u60a8\u672a\u62e5\u6709\u8be5\u697c\u5c42\u7684\u6743\u9650",Toast.LENGTH_LONG));
                }else {
                    if(iadderControlLister!=null){
                        iadderControlLister.CallButtonItem(item,ElevatorItem);
                    }
                }
            }
        });

        // The expand control only appears when there are more than 12 floors. It starts with the
        // right arrow because the grid starts capped.
        if(ElevatorItem.getAllFloorList()==null || ElevatorItem.getAllFloorList().size()<=12){
            holder.getView(R.id.tv_expend).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_expend).setVisibility(View.VISIBLE);
            Drawable expendDrawable= mContext.getResources().getDrawable(R.drawable.ic_arrow_right_icon);
            // setCompoundDrawables draws the drawable within its current bounds, and a drawable
            // with unset bounds has zero size, so the bounds are set to its intrinsic size first.
            expendDrawable.setBounds(0, 0, expendDrawable.getIntrinsicWidth(),expendDrawable.getIntrinsicHeight());
            ((TextView) holder.getView(R.id.tv_expend)).setCompoundDrawables(null,null,expendDrawable,null);
        }
        LadderControlItemAdapter finalAllFloorAdapter = allFloorAdapter;
        holder.getView(R.id.tv_expend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ElevatorItem.getAllFloorList()!=null && ElevatorItem.getAllFloorList().size()>=12){
                    // Toggles by comparing the grid's item count with the full list size. With 20
                    // floors the grid holds 12, so 12 != 20 shows all 20 with the down arrow; the
                    // next tap sees 20 == 20 and cuts back to the first 12 with the right arrow.
                    if(ElevatorItem.getAllFloorList().size()==finalAllFloorAdapter.getItemCount()){
                        finalAllFloorAdapter.setNewData(ElevatorItem.getAllFloorList().subList(0,12));
                        Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_arrow_right_icon);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        TextView textView= (TextView) holder.getView(R.id.tv_expend);
                        textView.setCompoundDrawables(null,null,drawable,null);
                    }else {
                        finalAllFloorAdapter.setNewData(ElevatorItem.getAllFloorList());
                        Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_arrow_down_icon);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        TextView textView= (TextView) holder.getView(R.id.tv_expend);
                        textView.setCompoundDrawables(null,null,drawable,null);
                    }
                }

            }
        });

        // The title tap toggles the card based on the content view's current visibility, not on
        // expandedItems. It then records the new state in expandedItems, so a later rebind of this
        // elevator restores it.
        holder.getView(R.id.cl_lift_control_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(holder.getView(R.id.ll_content).getVisibility()==View.GONE){
                    expandedItems.add(ElevatorItem);
                    holder.getView(R.id.cl_lift_control_title).setBackgroundResource(R.drawable.shape_grab_corner_top_4dp);
                    holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_dropDown_button).setBackgroundResource(R.drawable.ic_arrow_down_icon);
                }else {
                    expandedItems.remove(ElevatorItem);
                    holder.getView(R.id.ll_content).setVisibility(View.GONE);
                    holder.getView(R.id.iv_dropDown_button).setBackgroundResource(R.drawable.ic_arrow_right_icon);
                    holder.getView(R.id.cl_lift_control_title).setBackground(null);
                }
                // Fires on every title tap, whether it opened or closed the card, with the
                // holder's adapter position read after the toggle.
                if (iadderControlLister!=null)
                    iadderControlLister.CallIadderControlLister(holder.getAdapterPosition());
            }
        });

        // A missing close button is hidden with INVISIBLE, which unlike GONE keeps its space in
        // the layout. A present one reports its own FloorList through the same CallButtonItem used
        // for floors.
        if(ElevatorItem.getCloseBtn()==null){
            holder.getView(R.id.tv_top_left_button).setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_top_left_button).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_top_left_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iadderControlLister!=null)
                        iadderControlLister.CallButtonItem(ElevatorItem.getCloseBtn(),ElevatorItem);
                }
            });
        }

        // The open button follows the same rule as the close button, passing openBtn to
        // CallButtonItem.
        if(ElevatorItem.getOpenBtn()==null){
            holder.getView(R.id.tv_top_right_button).setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_top_right_button).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_top_right_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iadderControlLister!=null)
                        iadderControlLister.CallButtonItem(ElevatorItem.getOpenBtn(),ElevatorItem);
                }
            });
        }


    }

    /**
     * Replaces any earlier listener; only one receiver is held at a time.
     */
    public void setControlLister(IadderControlLister iadderControlLister){
        this.iadderControlLister=iadderControlLister;
    }
    /**
     * CallIadderControlLister gets the card position after a title tap. CallButtonItem gets the
     * tapped FloorList, which for the top buttons is closeBtn or openBtn, together with the
     * elevator it belongs to.
     */
    public  interface IadderControlLister{
        void CallIadderControlLister(int pos);
        void CallButtonItem(LadderControlDataResult.FloorList floorList,LadderControlDataResult.ElevatorListInfo Item);
    }
}
