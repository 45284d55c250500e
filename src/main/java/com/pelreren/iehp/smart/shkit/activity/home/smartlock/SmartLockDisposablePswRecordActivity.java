/*
 * Shows a lock's disposable passwords as a pull-to-refresh list grouped by date. The refresh
 * listener fetches records through DevicesService. The success callback then replaces the shared
 * list, sorts it and runs dealData, which stores date and time strings plus header and divider
 * flags on each bean; the adapter draws rows from those fields. Tapping a row opens
 * SmartLockDisposablePswStateActivity, and a delete there comes back as
 * SmartLockDisposablePswDeleteEvent over EventBus, which removes the row and regroups the list.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockDisposablePswDeleteEvent;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockDisposablePswRecordBean;
import com.pelreren.iehp.smart.shlib.callback.SmartLockDisposablePswRecordCallBack;
import com.pelreren.iehp.smart.shlib.http.util.DescUtil;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmartLockDisposablePswRecordActivity extends BaseActivity {

    private static final String TAG_DEVICE_SN = "deviceSn";
    @BindView(R2.id.rl_content)
    SmartRefreshLayout rl_content;
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_record)
    RecyclerView rv_record;
    private ComAdapter<SmartLockDisposablePswRecordBean.PswRecordBean> adapter;
    /**
     * The adapter, the fetch callback and the delete handler all share this list, and it is
     * changed in place so the adapter keeps reading the same instance.
     */
    private ArrayList<SmartLockDisposablePswRecordBean.PswRecordBean> list = new ArrayList<>();
    private String deviceSn;


    public static void start(Context context, String deviceSn) {
        Intent intent = new Intent(context, SmartLockDisposablePswRecordActivity.class);
        intent.putExtra(TAG_DEVICE_SN, deviceSn);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_lock_disposable_psw_manager;
    }

    @Override
    public void initView() {
        deviceSn = getIntent().getStringExtra(TAG_DEVICE_SN);
        EventBus.getDefault().register(this);
        titlebar.setTitle(R.string.smart_lock_disposable_password);
        titlebar.setVisiable(R.id.title_left);
        titlebar.setOnclick(id -> finish());
        rv_record.setHasFixedSize(true);
        // Rows only read fields that dealData has already computed, so dealData must run on the
        // list before each notifyDataSetChanged.
        adapter = new ComAdapter<SmartLockDisposablePswRecordBean.PswRecordBean>(this, R.layout.item_smart_lock_discposable_psw_record, list) {
            @Override
            public void convert(ComHolder holder, SmartLockDisposablePswRecordBean.PswRecordBean pswRecordBean) {
                // The bean is stored as the view tag because one itemClickListener serves every
                // row and gets the tapped record back from it.
                holder.itemView.setTag(pswRecordBean);
                holder.itemView.setOnClickListener(SmartLockDisposablePswRecordActivity.this.itemClickListener);
                holder.setText(R.id.tv_record_date, pswRecordBean.dateString);
                holder.setText(R.id.tv_time, pswRecordBean.timeString);
                holder.setVisiable(R.id.tv_record_date, pswRecordBean.dateVisible ? View.VISIBLE : View.GONE);
                holder.setVisiable(R.id.divider, pswRecordBean.dividerVisible ? View.VISIBLE : View.GONE);
                // Status 1 shows as unused with a blue badge and any other value shows as used in
                // grey, which matches the expired flag that itemClickListener passes.
                if (pswRecordBean.getStatus() == 1) {
                    holder.setText(R.id.tv_state, SmartLockDisposablePswRecordActivity.this.getString(R.string.unused));
                    holder.setBackground(R.id.tv_state, R.drawable.bg_shape_blue_corner_14dp_fill);
                } else {
                    holder.setText(R.id.tv_state, SmartLockDisposablePswRecordActivity.this.getString(R.string.used));
                    holder.setBackground(R.id.tv_state, R.drawable.bg_shape_aaa_corner_14dp_fill);
                }
            }
        };
        rv_record.setAdapter(adapter);
        // Load-more is off because one request returns the whole list, and autoRefresh below
        // starts the first fetch through the refresh listener.
        rl_content.setEnableLoadMore(false);
        rl_content.setOnRefreshListener(refreshLayout -> {
            getRecordList();
        });
        rl_content.autoRefresh();

    }

    private void getRecordList() {
        DevicesService.getInstance().getSmartLockDisposablePswRecord(deviceSn, new SmartLockDisposablePswRecordCallBack() {
            @Override
            public void onSuccess(SmartLockDisposablePswRecordBean smartLockDisposablePswRecordBean) {
                rl_content.finishRefresh();
                list.clear();
                // A null data payload leaves the list empty after the clear, so a successful empty
                // response still removes the old rows.
                if (smartLockDisposablePswRecordBean.getData() != null)
                    list.addAll(smartLockDisposablePswRecordBean.getData());
                // The list has to be sorted before dealData, because headers and dividers are
                // decided by comparing each item with the one before it.
                Collections.sort(list);
                dealData();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Context context, SmartLockDisposablePswRecordBean lockLogBean) {
                ToastUtils.showToastLong(SmartLockDisposablePswRecordActivity.this, lockLogBean.getMsg());
                rl_content.finishRefresh();

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                rl_content.finishRefresh();

                if (errorCode == 29 || errorCode == 117) {//token验证未通过
                    signOutView(errorMsg);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.not_net_to_use_mqtt));
                }
            }
        });
    }

    /**
     * Walks the list once and passes each item's updateTime and the previous item's to
     * DateTimeUtil, or -1 for the first item; a null times[0] turns the date header on. Each item
     * gets a divider unless it is last, and a header on the next item hides the divider above it.
     * Example with three items where only the second starts a new date: item1 turns off item0's
     * divider, item2 is last and gets none, and item1 keeps its own.
     */
    private void dealData() {
        Date now = new Date();
        for (int i = 0; i < list.size(); i++) {
            SmartLockDisposablePswRecordBean.PswRecordBean item = list.get(i);
            SmartLockDisposablePswRecordBean.PswRecordBean lastItem = i != 0 ? list.get(i - 1) : null;
            String[] times = DateTimeUtil.convertTimeStampToDateInfoStrings(item.getUpdateTime(), lastItem != null ? lastItem.getUpdateTime() : -1, now);
            item.dateString = times[1];
            item.timeString = times[2];
            item.dateVisible = times[0] == null;
            item.dividerVisible = i != list.size() - 1;
            if (lastItem != null) {
                lastItem.dividerVisible = !item.dateVisible;
            }
        }
    }

    /**
     * Opens the detail screen with the 3DES-decrypted secret, a fixed "12" duration string and the
     * expiry time formatted as year-month-day hour:minute. It also passes expired as true for any
     * status other than 1.
     */
    private View.OnClickListener itemClickListener = v -> {
        SmartLockDisposablePswRecordBean.PswRecordBean tag = (SmartLockDisposablePswRecordBean.PswRecordBean) v.getTag();
        SmartLockDisposablePswStateActivity.start(this, deviceSn,
                tag.getId(),tag.getReferId(),
                DescUtil.decrypt3DES(tag.getSecretValue()),"12",
                DateUtil.longToString(tag.getExpireTime(),"yyyy年MM月dd日 HH:mm"),tag.getStatus()!=1);
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so a finished activity no longer receives
        // delete events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDisposablePswDelete(SmartLockDisposablePswDeleteEvent event) {
        // Scans from the end and removes only the first match, so with duplicate ids only the last
        // one is dropped; if nothing matches, the list stays as it was.
        int count = list.size();
        for (int i = count - 1; i >= 0; i--) {
            if (list.get(i).getId().equals(event.pswId)) {
                list.remove(i);
                break;
            }
        }
        // Grouping is recomputed because removing a row can change which neighbour starts a date
        // and which rows need a divider.
        dealData();
        adapter.notifyDataSetChanged();

    }
}
