/*
 * Shows the user's house records as rows of a list view and lets the user unbind a house through a
 * confirm dialog and a server call. getView inflates or reuses a row, keeps its child views in a
 * ViewHolder, and fills in the address, relation, a status label and a selection icon. Only status
 * "02" rows show the extra user and event buttons. Tapping a row's remove button leads through
 * delDialog to delHouse, which posts the record's userHouseId. dealDelHouse then drops the row on
 * code 10000 and passes the shorter list to the registered AuditClickItemOnRefresh, with
 * mDeletePosition carrying the row index between these steps.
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
import com.pelreren.client3.report.ReportConfig;
import com.pelreren.client3.user.model.DeleteUserHouseResult;
import com.pelreren.client3.user.model.GetUserHousesResult.UserHousesResult;
import com.pelreren.client3.user.model.ReportForMeResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.HashMap;
import java.util.List;

/**
 * The list view drives this class through getCount, getItem, getItemId and getView. The list shown
 * is the exact object the caller passed in, so a successful unbind shrinks the caller's list in
 * place.
 */
public class MyHouseAuditAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, load drawables, convert dp to pixels, show the loading dialog and show
     * toasts.
     */
    private BaseCoroutineActivity mContext;
    /**
     * Index of the row to drop once the server confirms. It is set when the user confirms and
     * overwritten from indexOf when the reply arrives.
     */
    private int mDeletePosition;
    private AuditClickItemOnRefresh auditClickItemOnRefresh;


    /**
     * Caches a row's child views in the row's tag, so a reused row skips the findViewById lookups.
     */
    class ViewHolder {
        private TextView tv_house_address;
        private TextView tv_no_pass_reason;
        private TextView tv_identity;
        private TextView tv_status;
        private ImageView iv_select;
        private Button tv_user;
        private Button tv_event;
        private Button tv_remove;
        private View view_back_ground;
        private ViewGroup.LayoutParams removeLayoutParams;

        public ViewHolder(View convertView) {
            tv_house_address = convertView.findViewById(R.id.tv_house_address);
            tv_no_pass_reason = convertView.findViewById(R.id.tv_no_pass_reason);
            tv_identity = convertView.findViewById(R.id.tv_identity);
            tv_status = convertView.findViewById(R.id.tv_status);
            iv_select = convertView.findViewById(R.id.iv_select);
            tv_event = convertView.findViewById(R.id.tv_event);
            tv_remove = convertView.findViewById(R.id.tv_remove);
            tv_user = convertView.findViewById(R.id.tv_user);
            view_back_ground = convertView.findViewById(R.id.view_back_ground);
            // Saves the remove button's layout params from the inflated layout, so a status "02"
            // row can restore them after a reused row had them replaced.
            removeLayoutParams = tv_remove.getLayoutParams();
        }
    }

    /**
     * Holds the list reference given to the constructor or setData, not a copy; removals in
     * dealDelHouse change that same list.
     */
    private List<UserHousesResult> mDatas;

    public MyHouseAuditAdapter(BaseCoroutineActivity context, List<UserHousesResult> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Swaps in a new list reference and redraws every visible row.
     */
    public void setData(List<UserHousesResult> datas){
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public UserHousesResult getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids are not stable once a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // No view to reuse, so inflate one and attach a new holder. Otherwise the holder stored in
        // the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_audit_house_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The background view is hidden on the last row only. Both branches set it, because a
        // reused row may carry either state.
        if (position == mDatas.size() - 1) {
            holder.view_back_ground.setVisibility(View.GONE);
        } else {
            holder.view_back_ground.setVisibility(View.VISIBLE);

        }
        holder.tv_house_address.setText(mDatas.get(position).getHouseName());
        holder.tv_identity.setText(mDatas.get(position).getRelationName());
        holder.tv_status.setText(getStatusStr(mDatas.get(position).getStatus()));
        // The rejection reason shows only for status "03", the status labelled as not passing
        // review.
        if ("03".equals(mDatas.get(position).getStatus())) {
            holder.tv_no_pass_reason.setVisibility(View.VISIBLE);
            holder.tv_no_pass_reason.setText(mDatas.get(position).getUnpassReason());
        } else {
            holder.tv_no_pass_reason.setVisibility(View.GONE);
        }
        // Icon choice: a non-empty code that matches the user's main house code while isBrowsed is
        // true gets the "_sh" drawable. Otherwise isPrimary "01" gets the selected drawable and
        // any other value gets the normal one.
        if (mDatas.get(position).getHouseCode() != null){
            if (!TextUtils.isEmpty(mDatas.get(position).getHouseCode()) &&
                    TextUtils.equals(SelletorApplication.Instance().getUserInfo().getMainHouseCode(),mDatas.get(position).getHouseCode()) &&
                    SelletorApplication.Instance().getUserInfo().isBrowsed()){
                holder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ipad_pr_btn_toggle_sel_sh));
            }else{
                if (mDatas.get(position).getIsPrimary().equals("01")){
                    holder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ipad_pr_btn_toggle_sel));
                }else{
                    holder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ipad_pr_btn_toggle_nor));
                }
            }
        }


        // Rows not in status "02" hide the user and event buttons. The remove button gets new
        // params of 75 by 25 dp, aligned to the parent's right edge with 15 dp margins on every
        // side. Status "02" rows get the saved params back.
        if (!mDatas.get(position).getStatus().equals("02")) {
            holder.tv_user.setVisibility(View.GONE);
            holder.tv_event.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mContext, 75), DisplayUtil.dip2px(mContext, 25));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.setMargins(DisplayUtil.dip2px(mContext, 15), DisplayUtil.dip2px(mContext, 15),
                    DisplayUtil.dip2px(mContext, 15), DisplayUtil.dip2px(mContext, 15));
            holder.tv_remove.setLayoutParams(layoutParams);
        } else {
            holder.tv_user.setVisibility(View.VISIBLE);
            holder.tv_event.setVisibility(View.VISIBLE);
            holder.tv_remove.setLayoutParams(holder.removeLayoutParams);
            holder.iv_select.setVisibility(View.VISIBLE);
        }
        // Rebinds the click listener on every getView, so a reused row's button acts on its
        // current position.
        initListener(position, holder);
        return convertView;
    }

    /**
     * Maps the status code to a Chinese label: "01" under review, "02" passed, "03" not passed,
     * "00" deleted, and "unknown" for any other code. The status must not be null, because a
     * switch on a null String throws.
     */
    private String getStatusStr(String status) {
        String returnStr = "未知";
        switch (status) {
            case "01":
                returnStr = "审核中";
                break;
            case "02":
                returnStr = "审核通过";
                break;
            case "03":
                returnStr = "未通过审核";
                break;
            case "00":
                returnStr = "已删除";
                break;
        }
        return returnStr;
    }

    /**
     * Each call replaces the remove button's listener. The new listener captures this position for
     * delDialog.
     */
    public void initListener(final int position, final ViewHolder holder) {
        holder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDialog(position);
            }
        });
    }


    /**
     * Reads the record when the dialog opens. The dialog text asks whether to unbind this house;
     * cancel does nothing.
     */
    public void delDialog(final int position){
        final UserHousesResult data = mDatas.get(position);
        DialogUtil.showDialog(mContext, "确定要解绑该房屋信息吗？", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                // The position goes into a field; delHouse looks it up again from the house when
                // the reply arrives, before dealDelHouse reads it.
                mDeletePosition = position;
                delHouse(data);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    private void getReportList(final UserHousesResult data, final int position) {
        mContext.loadingDialog.showDialog();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", "0");
        params.put("projectCode", data.getProjectCode());
        params.put("houseCode", data.getHouseCode());
        params.put("userType", "01");
        params.put("pageSize", 1);
        HttpClient.post(ReportConfig.REPORT_FOR_ME, params, new SimpleHttpListener<ReportForMeResult>() {

            @Override
            public void onSucceed(ReportForMeResult result) {
                mContext.loadingDialog.closeDialog();
                if (result.getResult() == null || result.getResult().size() == 0) {
                    DialogUtil.showDialog(mContext, "确定要解绑房屋" + data.getHouseName() + "?", "取消", "确定解绑", new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            mDeletePosition = position;
                            delHouse(data);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    int total = Integer.parseInt(result.getResult().get(0).getTotal());
                    DeleteHouseDialog dialog = new DeleteHouseDialog(mContext, data, total);
                    dialog.setOnDeleteHouseListener(new OnDeleteHouseListener() {
                        @Override
                        public void deleteHouse(UserHousesResult model) {


                        }

                        @Override
                        public void deleteOrderAndHouse(UserHousesResult model) {

                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailed(ReportForMeResult result) {
                mContext.loadingDialog.closeDialog();
                mContext.showToast(result.getDesc());
            }
        });
    }

    /**
     * Shows the loading dialog before the post. Both callbacks close it: on success through
     * dealDelHouse, on failure directly, which then toasts the server's description and code.
     */
    public void delHouse(final UserHousesResult data) {
        mContext.loadingDialog.showDialog();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userHouseId", data.getUserHouseId());
        HttpClient.post(UserConfig.DEL_USER_HOUSES_URL, params, new SimpleHttpListener<DeleteUserHouseResult>() {

            @Override
            public void onSucceed(DeleteUserHouseResult result) {
                // indexOf matches by equals and returns -1 if the record is no longer in the list.
                // Example: for [A, B, C], deleting B gives 1.
                mDeletePosition = mDatas.indexOf(data);
                dealDelHouse(result);
            }

            @Override
            public void onFailed(DeleteUserHouseResult result) {
                mContext.loadingDialog.closeDialog();
                mContext.showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * For [A, B, C] with mDeletePosition 1, B is removed, the view redraws, and the listener gets
     * [A, C].
     */
    private void dealDelHouse(DeleteUserHouseResult result) {
        mContext.loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            // Only code 10000 removes the row; any other code shows the server's message and keeps
            // the list. mDeletePosition is looked up again from the house when the reply arrives,
            // so a list changed in between loses the right row, or none.
            if (mDeletePosition >= 0) {
                mDatas.remove(mDatas.get(mDeletePosition));
            }
            notifyDataSetChanged();
            if (auditClickItemOnRefresh != null){
                // The listener gets the adapter's own list object, so changes the listener makes
                // to it show up in this adapter.
                auditClickItemOnRefresh.auditDeleteItem(mDatas);
            }
        } else {
            mContext.showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Optional. With no listener set, a successful delete only updates this adapter.
     */
    public void setAuditClickItemOnRefresh(AuditClickItemOnRefresh refresh){
        auditClickItemOnRefresh = refresh;
    }

    /**
     * Called after a successful delete with the adapter's list, the removed row already gone.
     */
    public interface AuditClickItemOnRefresh{
        void auditDeleteItem(List<UserHousesResult> mDatas);
    }
}
