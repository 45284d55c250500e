/*
 * Loads the users linked to one house, identified by the houseCode intent extra, and splits them
 * by status. Approved users fill the main pull-to-refresh list; all other users fill a
 * non-scrolling list inside that list's header. The two adapters call back into this activity to
 * approve, reject or remove a user. Each of these posts to the server and, on a success code,
 * calls onRefresh. A full reload then rebuilds both lists and the approved count, instead of
 * editing rows locally.
 */
package com.pelreren.client3.user.house;

import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.MyHouseUserResult;
import com.pelreren.client3.user.model.MyHouseUserResult.UserHouseResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.NoScrollListView;
import com.pelreren.lib3.view.pullrefresh.XListView;
import com.pelreren.lib3.view.pullrefresh.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HousePeopleCountNewActivity extends BaseActivity implements IXListViewListener, MyHouseAuditUserAdapter.HouseUserOnClickListener,MyHouseAuditSuccessUserAdapter.HouseSuccessUserOnClickListener {

    private TextView tv_address;
    private XListView lv_my_success_user;

    private TextView tv_people;

    private List<UserHouseResult> userList;
    private MyHouseAuditUserAdapter mAdapter;
    /**
     * The header holds the pending list and both section labels, so it scrolls together with the
     * approved list above its rows.
     */
    private View header;
    private NoScrollListView lv_audit;
    private TextView tv_top_one;
    private TextView text_success_house;
    private MyHouseAuditSuccessUserAdapter mSuccessAdapter;
    private ArrayList<UserHouseResult> auditUserList;
    private ArrayList<UserHouseResult> successUserList;

    //没有数据
    private CommonEmptyView emptyView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_new_house_people);
        tv_address = findViewById(R.id.tv_address);
        lv_my_success_user = findViewById(R.id.lv_my_new_house_user);
        lv_my_success_user.setXListViewListener(this);
        // Load-more is turned off because one response carries every user; onLoadMore does
        // nothing.
        lv_my_success_user.setPullLoadEnable(false);
        tv_people = findViewById(R.id.tv_people);
        header=getLayoutInflater().inflate(R.layout.lv_audit_user_item, null);
        lv_audit = header.findViewById(R.id.lv_audit);
        tv_top_one = header.findViewById(R.id.tv_top_one);
        text_success_house = header.findViewById(R.id.tv_success);
        lv_my_success_user.addHeaderView(header);
        emptyView=findViewById(R.id.emptyview);
        // Tapping the empty view retries the request without showing the loading dialog.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        
    }

    @Override
    public void initData() {
        setTitle("房下用户");
        // The house name is only displayed here; the house code is read from the intent again on
        // each request.
        String name = getIntent().getStringExtra("housename");
        tv_address.setText(name);
        // The dialog is shown for the first load only and is closed in the response callbacks.
        loadingDialog.showDialog();
        loadData();
    }


    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        // The code is read from the intent on every call, so refreshes, retries and reloads after
        // an action all target the same house.
        params.put("houseCode", getIntent().getStringExtra("houseCode"));
        HttpClient.post(UserConfig.GET_ALLHOUSE_USER, params, new SimpleHttpListener<MyHouseUserResult>() {

            @Override
            public void onSucceed(MyHouseUserResult result) {

                initMyHouseUserResult(result);
            }

            @Override
            public void onFailed(MyHouseUserResult result) {
                // A failed request also ends the refresh header and the dialog, so neither stays
                // on screen.
                lv_my_success_user.stopRefresh();
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }


    private void initMyHouseUserResult(MyHouseUserResult result) {
        // Both indicators are stopped before the code is checked, so a pull-refresh and the
        // first-load dialog end whatever the server answers.
        lv_my_success_user.stopRefresh();
        loadingDialog.closeDialog();
        // 10000 is treated as success. Any other code only shows a toast and leaves the current
        // lists as they are.
        if (result.getCode() == 10000) {
            initEmptyView(result.getResult());
            initAdapter(result.getResult());
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void initEmptyView(List<UserHouseResult> list) {
        // An empty or null list hides the whole list, including the header, and shows the tappable
        // empty view.
        if (list == null || list.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            lv_my_success_user.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            lv_my_success_user.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter(List<UserHouseResult> result) {
        // New lists are made on every load, so a reload replaces the old rows instead of appending
        // to them.
        successUserList = new ArrayList<>();
        auditUserList = new ArrayList<>();
        userList=new ArrayList<>();
        findViewById(R.id.root).setVisibility(View.VISIBLE);

        // With no users the count shows "0" and adapters are not created; initEmptyView has
        // already hidden the list for this same input.
        if (result == null || result.size() < 1) {
            tv_people.setText("0");
            return;
        }
        userList = result;
        for (int i = 0; i < result.size(); i++) {
            // Status "02" counts as approved; every other status goes to the pending list. For
            // example, statuses 02, 01, 03 give one approved user, two pending users and a count
            // text of "1".
            if (userList.get(i).getStatus().equalsIgnoreCase("02")) {//审核成功的列表
                successUserList.add(userList.get(i));
            } else {//审核中的列表
                auditUserList.add(userList.get(i));
            }
            if (successUserList != null) {
                // The text is rewritten on each pass, so after the loop it holds the final number
                // of approved users.
                tv_people.setText("" + successUserList.size());
            }
        }
        if (userList == null || userList.size() <= 0) {
            lv_my_success_user.setVisibility(View.GONE);
        } else {
            lv_my_success_user.setVisibility(View.VISIBLE);
        }
        if (successUserList == null || successUserList.size() <= 0) {
            // The approved-section label is hidden when no one is approved.
            text_success_house.setVisibility(View.GONE);
        } else {
            text_success_house.setVisibility(View.VISIBLE);
        }
        if (auditUserList == null || auditUserList.size() <= 0) {
            // The pending label and its list are shown or hidden together.
            tv_top_one.setVisibility(View.GONE);
            lv_audit.setVisibility(View.GONE);
        } else {
            tv_top_one.setVisibility(View.VISIBLE);
            lv_audit.setVisibility(View.VISIBLE);

        }

        // Both adapters get this activity as their click listener, so button taps come back to the
        // callback methods below.
        mAdapter = new MyHouseAuditUserAdapter(this, auditUserList, this);
        lv_audit.setAdapter(mAdapter);

        mSuccessAdapter = new MyHouseAuditSuccessUserAdapter(this, successUserList, this);
        // The approved adapter goes on the XListView, under the header that holds the pending
        // list.
        lv_my_success_user.setAdapter(mSuccessAdapter);

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {

    }
    @Override
    public void setRefuseAuditUserOnClick(int position, int id) {
        // Only the id reaches the server; the position is passed along but is not sent.
        refuse(position, id);
    }

    @Override
    public void setSureOnClick(int position, int id) {
        auditUser(position, id);
    }

    @Override
    public void setDeleteSuccessUserOnClick(int position, int userHouseId) {
        // Removal of an approved user passes mark 1 to delUser.
        delUser(position, userHouseId,1);
    }

    /**
     * Posts status "03" for the given link to the same check endpoint that approval uses. On
     * success the reload drops the user from the pending list.
     */
    private void refuse(int position, int userHouseId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userHouseId", userHouseId);
        param.put("status", "03");
        HttpClient.post(UserConfig.CHECK_HOUSE_USER, param, new SimpleHttpListener<BaseResultModel>() {

            @Override
            public void onSucceed(BaseResultModel result) {
                if (result.getCode() == 10000) {
                        onRefresh();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Posts status "02" for the link. After the reload the user moves into the approved list and
     * the count rises by one.
     */
    public void auditUser(int position, int id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userHouseId", id);
        param.put("status", "02");
        HttpClient.post(UserConfig.CHECK_HOUSE_USER, param, new SimpleHttpListener<BaseResultModel>() {

            @Override
            public void onSucceed(BaseResultModel result) {
                if (result.getCode() == 10000) {
                     onRefresh();

                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Sends only userHouseId to the remove endpoint; position and mark stay on the client.
     */
    public void delUser(final int position, int userHouseId, final int mark) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userHouseId", userHouseId);

        HttpClient.post(UserConfig.REMOVE_HOUSE_USER, param, new SimpleHttpListener<BaseResultModel>() {

            @Override
            public void onSucceed(BaseResultModel result) {
                if (result.getCode() == 10000) {
                        onRefresh();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

}
