/*
 * Lists the signed-in user's bound houses, each row showing the house name, relation, a status
 * label and a default or browsing marker. Rows with approved status "02" expose buttons that open
 * the members screen or the reports screen. The remove button starts an unbind flow: delDialog
 * sends relation "01" through getReportList, which asks the server for one report and shows
 * DeleteHouseDialog when reports exist, and any other case goes to the plain confirmation in
 * doDeleteHouse. Each path ends in delHouse, whose success callback hands off to dealDelHouse to
 * drop the row, redraw and notify ClickItemOnRefresh.
 */
package com.pelreren.client3.user.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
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
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.HashMap;
import java.util.List;

public class MyHouseAuditSuccessAdapter extends BaseAdapter {

    /**
     * Typed as BaseCoroutineActivity because the unbind flow uses its loadingDialog and showToast,
     * besides inflating rows and starting activities.
     */
    private BaseCoroutineActivity mContext;
    /**
     * Held by reference, not copied: setData swaps it and dealDelHouse removes from it in place,
     * so the caller's list changes too.
     */
    private List<UserHousesResult> mDatas;
    /**
     * Row index recorded when an unbind is confirmed and looked up again from the house once the
     * request returns, then read in dealDelHouse. Only one pending index is held, so a later
     * confirmation replaces an earlier one.
     */
    private int mDeletePosition;
    /**
     * Optional; dealDelHouse checks it for null before calling it.
     */
    private ClickItemOnRefresh clickItemonRefresh;
    
    public MyHouseAuditSuccessAdapter(BaseCoroutineActivity context, List<UserHousesResult> datas ){
        this.mContext = context;
        this.mDatas = datas;
    }
    
    /**
     * Replaces the list reference and redraws; a null list makes getCount report 0.
     */
    public void setData(List<UserHousesResult> data) {
        this.mDatas = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Treats a null list and an empty list the same, returning 0.
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public UserHousesResult getItem(int position) {
        // Returns null for a null list or an index at or past the end instead of throwing.
        if(mDatas == null || position >= mDatas.size()) return null;
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row index, so ids shift once dealDelHouse removes a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row reuses the ViewHolder stored in its tag; a new row is inflated and tagged
        // once.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_myhouse_auditsuccess_house, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the last row hides the separator background; with 3 houses, position 2 hides it and
        // 0 and 1 show it. Both branches are set because recycled rows keep the previous
        // visibility.
        if (position == mDatas.size() - 1) {
            holder.view_back_ground.setVisibility(View.GONE);
        } else {
            holder.view_back_ground.setVisibility(View.VISIBLE);
        }

        holder.tv_house_address.setText(mDatas.get(position).getHouseName());
        holder.tv_identity.setText(mDatas.get(position).getRelationName());
        holder.tv_status.setText(getStatusStr(mDatas.get(position).getStatus()));

        // The browsing icon needs all three: a non-empty house code, a match with the user's main
        // house code, and isBrowsed(). Otherwise isPrimary "01" picks ic_nodefault and any other
        // value picks ic_default.
        if(!TextUtils.isEmpty(mDatas.get(position).getHouseCode()) && StringUtil.equalsResult(SelletorApplication.Instance().getUserInfo().getMainHouseCode(),mDatas.get(position).getHouseCode())&&SelletorApplication.Instance().getUserInfo().isBrowsed()){
            holder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_browsebrowse));
        }else{
            if (mDatas.get(position).getIsPrimary().equals("01")) {
                holder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_nodefault));
            } else {
                holder.iv_select.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_default));
            }
        }
        
        //业主或成员
        if ("01".equals(mDatas.get(position).getRelationType())) {
            holder.tv_user.setVisibility(View.VISIBLE);
            // 当有业主权限时，申报时间总显示
            holder.tv_event.setVisibility(View.VISIBLE);

        } else {
            holder.tv_user.setVisibility(View.GONE);
            holder.tv_event.setVisibility(View.VISIBLE);

        }
        // status为02审批成功
        if (!mDatas.get(position).getStatus().equals("02")) {
            holder.tv_user.setVisibility(View.GONE);
            holder.tv_event.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mContext, 75),
                    DisplayUtil.dip2px(mContext, 25));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(DisplayUtil.dip2px(mContext, 15), DisplayUtil.dip2px(mContext, 15),
                    DisplayUtil.dip2px(mContext, 15), DisplayUtil.dip2px(mContext, 15));
            holder.tv_remove.setLayoutParams(params);
        } else {
            holder.iv_select.setVisibility(View.VISIBLE);
        }
        // Listeners are bound again on every getView because a recycled holder may still carry the
        // handlers of another position.
        initListener(position, holder);
        return convertView;
    }

    /**
     * Maps the two-digit status codes to labels; any code outside "00" to "03" yields "未知".
     */
    public String getStatusStr(String status){
        String statuStr = "未知";
        if(status.equals("00")){//已删除
            statuStr = "已删除";
        }else if(status.equals("01")){//审核中
            statuStr = "审核中";
        }else if(status.equals("02")){//审核通过
            statuStr = "审核通过";
        }else if(status.equals("03")){//未通过审核
            statuStr = "未通过审核";
        }
        return statuStr;
    }
    
    
    /**
     * Caches the row's child views so recycled rows skip repeated findViewById lookups.
     */
    class ViewHolder {

        private TextView tv_house_address;
        private TextView tv_identity;
        private TextView tv_status;
        private Button tv_user;
        private Button tv_remove;
        private Button tv_event;
        private ImageView iv_select;
        private View view_back_ground;

        public ViewHolder(View contentView) {
            tv_house_address = (TextView) contentView.findViewById(R.id.tv_house_address);
            tv_identity = (TextView) contentView.findViewById(R.id.tv_identity);
            tv_status = (TextView) contentView.findViewById(R.id.tv_status);
            iv_select = (ImageView) contentView.findViewById(R.id.iv_select);
            tv_event = (Button) contentView.findViewById(R.id.tv_event);
            tv_remove = (Button) contentView.findViewById(R.id.tv_remove);
            tv_user = (Button) contentView.findViewById(R.id.tv_user);
            view_back_ground = contentView.findViewById(R.id.view_back_ground);
        }
    }

    /**
     * Each handler reads mDatas.get(position) when clicked, not when bound, so it sees the list as
     * it stands at click time.
     */
    public void initListener(final int position, ViewHolder mHolder) {
        final UserHousesResult data = mDatas.get(position);

        mHolder.tv_user.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The members screen gets the house name and code; the report screen below also
                // gets the project code.
                intent.putExtra("housename", mDatas.get(position).getHouseName());
                intent.putExtra("houseCode", mDatas.get(position).getHouseCode());
                intent.setClass(mContext, HousePeopleCountNewActivity.class);
                mContext.startActivity(intent);

            }
        });

        mHolder.tv_remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                delDialog(position);
            }
        });

        mHolder.tv_event.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("housename", mDatas.get(position).getHouseName());
                intent.putExtra("projectCode", mDatas.get(position).getProjectCode());
                intent.putExtra("houseCode", mDatas.get(position).getHouseCode());
                intent.setClass(mContext, UnderMyHouseReportActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Relation "01" first checks for reports on the server; every other relation goes straight to
     * the confirmation dialog.
     */
    public void delDialog(int position) {
        UserHousesResult data = mDatas.get(position);
        if ("01".equals(data.getRelationType())) {
            //业主先查询是否有申报单
            getReportList(data, position);
        } else {
            doDeleteHouse(data, position);
        }
    }

    /**
     * On confirm, a house in status "01" is refused with a toast while the user's own status is
     * also "01"; otherwise the row index is recorded and the unbind is sent without the
     * hidedReport flag.
     */
    private void doDeleteHouse(final UserHousesResult data, final int position) {
        DialogUtil.showDialog(mContext, "确定要解绑房屋" + data.getHouseName() + "?", "取消", "确定解绑", new DialogUtil.OnShowDialogListener() {
            
            @Override
            public void onConfirmClick() {
                //房屋与用户都处于审核中时不让用户删除
                if(TextUtils.equals(data.getStatus(), "01")&&
                        SelletorApplication.Instance().getUserInfo().getStatus().equals("01")){
                    ShadowToast.show(Toast.makeText(mContext, "审核中的房屋无法解绑", Toast.LENGTH_LONG));
                }else{
                    mDeletePosition = position;
                    delHouse(data, false);
                }
            }
            
            @Override
            public void onCancelClick() {
                
            }
        });
    }
    
    //是否有申报单
    public void getReportList(final UserHousesResult data, final int position) {
        // The loading dialog opened here is closed in both callbacks. pageSize 1 is enough because
        // only the first entry's total is read.
        mContext.loadingDialog.showDialog();
        HashMap<String, Object> p = new HashMap<String, Object>();
        p.put("id", "0");
        p.put("projectCode", data.getProjectCode());
        p.put("houseCode", data.getHouseCode());
        p.put("userType", "01");
        p.put("pageSize", 1);
        HttpClient.post(ReportConfig.REPORT_FOR_ME, p, new SimpleHttpListener<ReportForMeResult>() {

            @Override
            public void onSucceed(ReportForMeResult result) {
                mContext.loadingDialog.closeDialog();
                // A non-empty result means reports exist; the first entry's total is parsed and
                // passed to DeleteHouseDialog for display.
                if (result.getResult() != null && result.getResult().size() != 0) {
                   int total=Integer.parseInt(result.getResult().get(0).getTotal());
                   DeleteHouseDialog deleteHouseDialog = new DeleteHouseDialog(mContext,data,total);
                   deleteHouseDialog.setOnDeleteHouseListener(new OnDeleteHouseListener() {
                    
                       // Both dialog choices repeat the status "01" check; this one unbinds with
                       // hidedReport set, while deleteHouse below sends no flag.
                       @Override
                       public void deleteOrderAndHouse(UserHousesResult result) {
                           //房屋与用户都处于审核中时不让用户删除
                           if(TextUtils.equals(result.getStatus(), "01")&&
                                SelletorApplication.Instance().getUserInfo().getStatus().equals("01")){
                               ShadowToast.show(Toast.makeText(mContext, "审核中的房屋无法解绑", Toast.LENGTH_LONG));
                            }else{
                               mDeletePosition = position;
                               delHouse(result, true);
                           }
                      }
                    
                       @Override
                       public void deleteHouse(UserHousesResult data) {
                           //房屋与用户都处于审核中时不让用户删除
                           if(TextUtils.equals(data.getStatus(), "01")&&
                                SelletorApplication.Instance().getUserInfo().getStatus().equals("01")){
                                ShadowToast.show(Toast.makeText(mContext, "审核中的房屋无法解绑", Toast.LENGTH_LONG));
                            }else{
                               mDeletePosition = position;
                               delHouse(data, false);
                            }
                      }
                });
                    deleteHouseDialog.show();
                } else {
                    // A null or empty result falls back to the plain confirmation, the same as for
                    // a non-"01" relation.
                    doDeleteHouse(data, position);
                }
            }

            @Override
            public void onFailed(ReportForMeResult result) {
                // Closes the loading dialog before the toast so a failure does not leave it open.
                mContext.loadingDialog.closeDialog();
                mContext.showToast(result.getDesc());

            }
        });
    }
       
    /**
     * When isNotHidedReport is true the request carries hidedReport=true; otherwise the key is
     * left out entirely.
     */
    private void delHouse(final UserHousesResult data, boolean isNotHidedReport) {
        mContext.loadingDialog.showDialog();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userHouseId", data.getUserHouseId());
        if(isNotHidedReport){
            params.put("hidedReport",true);
        }
        HttpClient.post(UserConfig.DEL_USER_HOUSES_URL, params, new SimpleHttpListener<DeleteUserHouseResult>() {

            @Override
            public void onSucceed(DeleteUserHouseResult dResult) {
                // The index is looked up again because the list may have changed while the request
                // was in flight; indexOf gives -1 when the house is no longer in it.
                mDeletePosition = mDatas.indexOf(data);
                dealDelHouse(dResult);
            }

            @Override
            public void onFailed(DeleteUserHouseResult dResult) {
                mContext.loadingDialog.closeDialog();
                mContext.showToast(dResult.getDesc(), dResult.getCode());

            }
        });
    }
    
    private void dealDelHouse(DeleteUserHouseResult dResult) {
        mContext.loadingDialog.closeDialog();
        // Code 10000 means success. With an index of -1 nothing is removed, but the list is still
        // redrawn and the listener is still notified.
        if (dResult.getCode() == 10000) {
            if (mDeletePosition >= 0) {
                mDatas.remove(mDatas.get(mDeletePosition));
            }
            notifyDataSetChanged();
            if(clickItemonRefresh!=null){
                clickItemonRefresh.deleteItem(mDatas);
            }
        } else {
            mContext.showToast(dResult.getDesc(), dResult.getCode());
        }
    }
  
    /**
     * Receives the list after a successful unbind, with the removed house already gone.
     */
    public interface ClickItemOnRefresh{
        void deleteItem(List<UserHousesResult> mMyHouseAuditSuccessUserList);
    }
  
    public void setClickItemOnRefresh(ClickItemOnRefresh clickItemonRefresh){
        this.clickItemonRefresh=clickItemonRefresh;
    }
}
