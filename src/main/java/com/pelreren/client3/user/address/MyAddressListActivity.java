/*
 * Shows the signed-in user's delivery addresses fetched from the server and lets the user add,
 * edit, delete or set a default. initData calls getAddressList, and handlerResult copies the rows
 * into mDatas, which backs a new MyAddressAdapter whose row callbacks come back to editAddress,
 * deleteAddress and setDefaultAddress. Add and edit register this activity on EventBus before
 * opening SaveOrUpdateAddressActivity, and the "SaveOrUpdateAddressSuccess" event it posts makes
 * messsageEventBus reload the list. Set-default also reloads the whole list on success. Delete
 * instead removes the row locally, using the shared position field.
 */
package com.pelreren.client3.user.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.MessageEvent;
import com.pelreren.client3.user.model.MyAddressAdapter;
import com.pelreren.client3.user.model.MyAddressListResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 收货地址管理
 */
public class MyAddressListActivity extends BaseMiniProgramActivity implements MyAddressAdapter.HandlerAddressListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data_des)
    TextView tv_no_data_des;

    private MyAddressAdapter mAdapter;
    /**
     * Kept as a single instance: loads clear and refill it rather than replace it, so the adapter
     * and handlerDeleteResult always work on the same list.
     */
    private List<MyAddressListResult.MyAddressInfo> mDatas = new ArrayList<>();
    /**
     * Index of the row last sent for set-default, or of a deleted row as found when its delete
     * response arrives. handlerDeleteResult reads it; -1 means the row is no longer in the list.
     */
    private int position;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_address_list;
    }

    @Override
    public void initView() {
        setTitle("收货地址管理");

        // Both pull gestures are off, so the list changes only through getAddressList and
        // handlerDeleteResult.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Converts an 8dp top gap to pixels for the current screen density.
        recyclerView.setPadding(0, DensityUtil.dip2px(this, 8), 0, 0);
    }

    @Override
    public void initData() {
        getAddressList();
    }

    private void getAddressList() {
        // The dialog opened here is closed by handlerResult or by onFailed.
        loadingDialog.showDialog();

        HttpClient.post(UserConfig.FIND_DELIVERY_ADDRESS_LIST_URL, new SimpleHttpListener<MyAddressListResult>() {
            @Override
            public void onSucceed(MyAddressListResult result) {
                handlerResult(result);
            }

            @Override
            public void onFailed(MyAddressListResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Only code 10000 takes the success path. A non-empty result replaces the contents of mDatas
     * and installs a fresh layout manager and adapter on each load, wiring the adapter's callbacks
     * to this activity. On an empty result mDatas is left as it was, so setEmptyView shows the
     * empty view only if no rows were loaded before.
     */
    private void handlerResult(MyAddressListResult result) {
        loadingDialog.closeDialog();
        if (result != null && result.getCode() == 10000) {
            List<MyAddressListResult.MyAddressInfo> addresses = result.getResult();
            if (addresses != null && addresses.size() > 0) {
                rl_no_data.setVisibility(View.GONE);
                mDatas.clear();
                mDatas.addAll(addresses);

                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(manager);
                mAdapter = new MyAddressAdapter(R.layout.item_my_address, mDatas);
                recyclerView.setAdapter(mAdapter);

                mAdapter.setHandlerAddressListener(this);
            } else {
                setEmptyView();
            }
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Shows only the image of the empty state: the description text is hidden. Whenever any row
     * remains, the empty state is hidden.
     */
    private void setEmptyView() {
        if (mDatas == null || mDatas.isEmpty()) {
            rl_no_data.setVisibility(View.VISIBLE);
            iv_no_data.setImageResource(R.drawable.order_no_data_img);
            tv_no_data_des.setVisibility(View.GONE);
        } else {
            rl_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Registers before starting the editor, so the success event the editor posts on save reaches
     * messsageEventBus. A null address opens the editor in add mode.
     */
    public void addNewAddressClick(View view) {
        registerEventBus();
        SaveOrUpdateAddressActivity.actionStart(this, null);
    }

    @Override
    public void editAddress(int position) {
        registerEventBus();
        // The row object itself is handed over, and the editor prefills its fields from it.
        SaveOrUpdateAddressActivity.actionStart(this, mDatas.get(position));
    }

    public void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so repeated add or edit taps
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void deleteAddress(int position) {
        showAlertDialog(position);
    }

    /**
     * Confirm deletes the row at the index captured when the dialog opened. Cancel does nothing.
     */
    private void showAlertDialog(final int pos) {
        DialogUtil.OnShowDialogListener listener = new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                toDeleteAddress(pos);
            }

            @Override
            public void onCancelClick() {
            }
        };
        DialogUtil.showDialog(this, "是否删除该地址吗？", "取消", "确认", listener);
    }


    private void toDeleteAddress(int position) {
        // The row is kept so the response removes the same row that was sent, even if indices
        // have shifted meanwhile.
        final MyAddressListResult.MyAddressInfo item = mDatas.get(position);

        HashMap<String, Object> map = new HashMap<>();
        map.put("addressId", item.getAddressId());
        // The current user's id is sent as a string alongside the address id.
        map.put("userId", String.valueOf(SelletorApplication.Instance().getUserInfo().getUserId()));

        HttpClient.post(UserConfig.DELETE_DELIVERY_ADDRESS_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                // indexOf returns -1 when no element equal to the kept row is still in mDatas.
                // handlerDeleteResult then skips the removal.
                MyAddressListActivity.this.position = mDatas.indexOf(item);
                handlerDeleteResult(result);
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Example: with three rows, deleting the one at index 1 sets position to 1 and removes it,
     * leaving two rows. The empty view stays hidden. Deleting the last remaining row lets
     * setEmptyView show the empty state.
     */
    private void handlerDeleteResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result != null && result.getCode() == 10000) {
            if (position >= 0) {
                mDatas.remove(position);
            }
            mAdapter.notifyDataSetChanged();
            setEmptyView();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    @Override
    public void setDefaultAddress(int position) {
        this.position = position;

        HashMap<String, Object> map = new HashMap<>();
        map.put("addressId", mDatas.get(position).getAddressId());
        map.put("userId", String.valueOf(SelletorApplication.Instance().getUserInfo().getUserId()));

        HttpClient.post(UserConfig.SET_DEFAULT_DELIVERY_ADDRESS_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                handlerSetDefaultAddressResult(result);
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * On success the whole list is fetched again, so each row's default flag comes from the server
     * rather than being patched locally.
     */
    private void handlerSetDefaultAddressResult(BaseResultModel result) {
        if (result != null && result.getCode() == 10000) {
            getAddressList();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Runs on the main thread, so it can touch views. Any other message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(MessageEvent event) {
        if ("SaveOrUpdateAddressSuccess".equals(event.getMessage())) {
            getAddressList();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEventBus, so a destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
