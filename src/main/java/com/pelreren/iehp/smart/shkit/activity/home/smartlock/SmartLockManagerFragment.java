/*
 * Base screen that lists smart-lock secret records of one kind for a device, in a pull-to-refresh
 * RecyclerView. Subclasses supply the kind through secretType and can react to a finished load
 * through getDataSuc. The device serial comes from the fragment arguments. Tapping a row opens
 * SmartLockManagerEditActivity. The fragment registers on EventBus in initView and unregisters in
 * onDestroy, so it can patch its list when that screen posts save or delete events, and reload
 * when a SmartLockAddPswEvent arrives.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockAddPswEvent;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockManagerDeleteEvent;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockManagerSaveEvent;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockFingerPrintAndPswRecordBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockSecretType;
import com.pelreren.iehp.smart.shlib.callback.SmartLockFingerPrintPswRecordCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SmartLockManagerFragment extends BaseFragment {


    @BindView(R2.id.rv_content)
    RecyclerView rv_content;
    @BindView(R2.id.rl_content)
    SmartRefreshLayout rl_content;

    private static final String TAG_DEVICE_SN = "deviceSn";
    /**
     * Backing list handed to the adapter; every handler mutates it in place and then calls
     * notifyDataSetChanged.
     */
    public ArrayList<SmartLockFingerPrintAndPswRecordBean.RecordBean> dataBeans = new ArrayList<>();
    private ComAdapter<SmartLockFingerPrintAndPswRecordBean.RecordBean> adapter;

    /**
     * Stays empty if the fragment was created without arguments.
     */
    private String deviceSn = "";

    @Override
    public int getLayoutID() {
        return R.layout.fragment_device_control_smart_lock_manager_content;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            this.deviceSn = getArguments().getString(TAG_DEVICE_SN);
        }

        EventBus.getDefault().register(this);
        rv_content.setHasFixedSize(true);
        // Each row stores its bean in the item view's tag so the shared click listener can recover
        // which record was tapped.
        adapter = new ComAdapter<SmartLockFingerPrintAndPswRecordBean.RecordBean>(getContext(), R.layout.item_smart_lock_password, dataBeans) {
            @Override
            public void convert(ComHolder holder, SmartLockFingerPrintAndPswRecordBean.RecordBean recordBean) {
                holder.itemView.setTag(recordBean);
                holder.itemView.setOnClickListener(itemClickListener);
                holder.setText(R.id.tv_password, recordBean.getSecretName());
            }
        };
        rv_content.setAdapter(adapter);
        // Records come back in one request, so only pull-to-refresh is enabled. autoRefresh starts
        // the first load through the refresh listener.
        rl_content.setEnableLoadMore(false);
        rl_content.setOnRefreshListener((refreshLayout) -> {
            SmartLockManagerFragment.this.getRecordData();
        });
        rl_content.autoRefresh();
    }

    /**
     * Always opens the editor with TYPE_PSW, whatever secretType the subclass returns.
     */
    private View.OnClickListener itemClickListener = (v) -> {
        SmartLockFingerPrintAndPswRecordBean.RecordBean recordBean = (SmartLockFingerPrintAndPswRecordBean.RecordBean) v.getTag();
        SmartLockManagerEditActivity.start(SmartLockManagerFragment.this.getContext(), deviceSn, SmartLockManagerEditActivity.EditType.TYPE_PSW, recordBean.getSecretName(), recordBean.getId());
    };

    @Override
    public void initData() {

    }

    /**
     * Removes the first row whose id matches the deleted entry; if none matches, the list is left
     * unchanged but still redrawn.
     */
    @Subscribe
    public void onPswDelete(SmartLockManagerDeleteEvent event) {
        if (event.editType == SmartLockManagerEditActivity.EditType.TYPE_PSW) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (event.id.equals(dataBeans.get(i).getId())) {
                    dataBeans.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Renames the matching row in place rather than refetching, using the name carried by the save
     * event.
     */
    @Subscribe
    public void onPswChange(SmartLockManagerSaveEvent event) {
        if (event.editType == SmartLockManagerEditActivity.EditType.TYPE_PSW) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (event.id.equals(dataBeans.get(i).getId())) {
                    dataBeans.get(i).setSecretName(event.newName);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A new secret was added elsewhere, so the whole list is refetched.
     */
    @Subscribe
    public void onAddPsw(SmartLockAddPswEvent event){
        getRecordData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getRecordData() {
        // The request is filtered by device serial and by the subclass's secret type. On success
        // the local list is replaced wholesale with the server data.
        DevicesService.getInstance().getSmartLockFingerPrintAndPswRecord(deviceSn, secretType(), new SmartLockFingerPrintPswRecordCallBack() {
            @Override
            public void onSuccess(SmartLockFingerPrintAndPswRecordBean smartLockFingerPrintAndPswRecordBean) {
                // The response can arrive after the fragment is detached or its views are
                // released; touching rl_content then would fail, so the result is dropped.
                if (!SmartLockManagerFragment.this.isAdded() || SmartLockManagerFragment.this.rl_content == null) return;
                SmartLockManagerFragment.this.rl_content.finishRefresh();
                dataBeans.clear();
                dataBeans.addAll(smartLockFingerPrintAndPswRecordBean.getData());
                adapter.notifyDataSetChanged();
                getDataSuc();
            }

            @Override
            public void onError(Context context, SmartLockFingerPrintAndPswRecordBean smartLockFingerPrintAndPswRecordBean) {
                if (!SmartLockManagerFragment.this.isAdded() || SmartLockManagerFragment.this.rl_content == null) return;
                ToastUtils.showToastLong(SmartLockManagerFragment.this.getContext(), smartLockFingerPrintAndPswRecordBean.getMsg());
                rl_content.finishRefresh();
            }

            @Override
            public void onFailure(int i, String s) {
                if (!SmartLockManagerFragment.this.isAdded() || SmartLockManagerFragment.this.rl_content == null) return;
                rl_content.finishRefresh();
                // Same failure-code handling as the edit screen: 29 or 117 sign out, 100 shows the
                // connection toast. The refresh spinner is stopped in every case.
                if (i == 29 || i == 117) {
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(SmartLockManagerFragment.this.getContext(), SmartLockManagerFragment.this.getString(R.string.g_connect_fail_tip));
                }
            }
        });
    }

    /**
     * Chooses which secret type getRecordData asks the server for.
     */
    abstract SmartLockSecretType secretType();

    /**
     * Called after each successful load once the adapter has been notified; does nothing by
     * default.
     */
    protected void getDataSuc() {

    }
}
