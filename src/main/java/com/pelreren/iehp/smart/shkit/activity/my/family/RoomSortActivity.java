/*
 * Lets the user reorder one floor's rooms by dragging and then saves that order. The FloorBean
 * comes from the intent, and its room list is handed directly to RoomSortAdapter, which an
 * ItemTouchHelper built on MyItemTouchHelperCallBack drives. saveSort reads mData.getRooms() when
 * Finish is tapped, sends the ids in that order to setRoomRank and closes the screen on success.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.MyItemTouchHelperCallBack;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.StartDragListener;
import com.pelreren.iehp.smart.shkit.adapter.RoomSortAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FloorBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;

public class RoomSortActivity extends BaseActivity implements StartDragListener {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    //绑定数据
    private FloorBean mData;

    //item滑动控制
    private ItemTouchHelper mHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_room_sort;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.iv_left);
        titleBar.setTitle("房间排序");
        titleBar.setRightText(getString(R.string.finish));
        titleBar.setVisiable(R.id.tv_right);
        titleBar.setOnclick((viewId) -> {
            if (viewId == R.id.iv_left) {
                finish();
            } else if (viewId == R.id.tv_right) {
                saveSort();
            }
        });
    }

    /**
     * Builds a comma-separated list of room ids in the current list order and trims the trailing
     * comma on the last pass. For example, ids 5 and 9 give "5,9," and then "5,9". With no rooms,
     * an empty string is sent.
     */
    private void saveSort() {
        if (mData == null)
        {
            return;
        }

        String roomIds="";
        for (int i=0;i<mData.getRooms().size();i++)
        {
            roomIds = roomIds + mData.getRooms().get(i).getRoomId()+",";
            if (i == mData.getRooms().size()-1)
            {
                roomIds = roomIds.substring(0,roomIds.length() -1);
            }
        }
        // The rank is saved against the user's current family id, not an id taken from the floor.
        RoomManagementService.getInstance().setRoomRank(userInfo.getCurrentFamilyId(), roomIds, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The screen closes only on success; an error or failure leaves it open so the
                // user can try again.
                finish();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                ToastUtils.showToastLong(context,baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String errorInfo) {
                if (code == 29 || code == 117) {
                    signOutView(errorInfo);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.timeout));
                }
            }
        });
    }

    @Override
    public void initData() {
        mData = (FloorBean) getIntent().getSerializableExtra("floorBean");

        // Without a floor bean, no adapter or drag helper is attached, and saveSort also returns
        // early.
        if (mData == null){
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        rv_list.setLayoutManager(manager);

        // The activity is passed as the StartDragListener, so the adapter can start drags through
        // onStartDrag.
        RoomSortAdapter adapter = new RoomSortAdapter(this, R.layout.item_room_sort_layout, mData.getRooms(),this);
        rv_list.setAdapter(adapter);
        MyItemTouchHelperCallBack myItemHelper = new MyItemTouchHelperCallBack(adapter);
        mHelper = new ItemTouchHelper(myItemHelper);
        //关联。。应用拖拽之事
        mHelper.attachToRecyclerView(rv_list);

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mHelper.startDrag(viewHolder);
    }
}
