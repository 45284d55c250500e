/*
 * Lets the user drag-reorder either a list of scene devices or a list of linkage tasks, then
 * returns the list to the caller. initData reads both lists and sortType from the intent and gives
 * all three to DeviceSortAdapter. It attaches an ItemTouchHelper built on that adapter, and this
 * activity is passed as the StartDragListener, so the adapter can begin drags through onStartDrag.
 * Save returns the same list objects the adapter was given, under the key that matches sortType,
 * with RESULT_OK.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.MyItemTouchHelperCallBack;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.StartDragListener;
import com.pelreren.iehp.smart.shkit.adapter.DeviceSortAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceSortActivity extends BaseActivity implements StartDragListener {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    /**
     * Replaced in initData by the casts from the intent, which may be null.
     */
    private List<Device> sceneDevice = new ArrayList<>();
    private List<MotionBean> tasksBeans = new ArrayList<>();


    private ItemTouchHelper mHelper;
    /**
     * 0 selects the device list; any other value selects the task list.
     */
    private int sortType=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_sort;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.iv_titlebar_action_lef);
        titleBar.setTitle("设备执行排序");
        titleBar.setRightText(getString(R.string.tv_save));
        titleBar.setVisiable(R.id.tv_right);
        titleBar.setOnclick(viewId -> {
            // Leaving by the back icon sets no result, so the caller receives RESULT_CANCELED.
            if (viewId == R.id.iv_titlebar_action_lef) {
                finish();
            } else if (viewId == R.id.tv_right) {
                Intent intent=new Intent();
                // Only one list is returned: deviceBeans when sortType is 0, otherwise tasksBeans.
                if(sortType==0){
                    intent.putExtra("deviceBeans", (Serializable) sceneDevice);
                }else {
                    intent.putExtra("tasksBeans", (Serializable) tasksBeans);
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        sceneDevice=SerializableToList.castList(getIntent(),"deviceBeans",Device.class);
        tasksBeans=SerializableToList.castList(getIntent(),"tasksBeans",MotionBean.class);
        sortType=getIntent().getIntExtra("sortType",0);
        // With neither list present, the list view gets no adapter and no drag helper.
        if(sceneDevice==null&&tasksBeans==null){
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        DeviceSortAdapter adapter=new DeviceSortAdapter(this, R.layout.item_device_sort, sceneDevice,tasksBeans,sortType,this);
        rv_list.setAdapter(adapter);
        //设置拖拽
        ItemTouchHelper.Callback callback = new MyItemTouchHelperCallBack(adapter);
        mHelper = new ItemTouchHelper(callback);
        mHelper.attachToRecyclerView(rv_list);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // mHelper exists whenever the adapter exists, because both are set up together in
        // initData.
        mHelper.startDrag(viewHolder);
    }
}
