/*
 * Lists the users bound to one house with their name, relation, approval time, a call button and a
 * remove button. getView fills each row in a fixed order: adapterAddData enables or disables the
 * call button by phone number, then adapterBtn disables it again and hides remove on the signed-in
 * user's own row. Confirming a removal only hands the position and userHouseId to
 * HouseSuccessUserOnClickListener; the adapter sends no request and does not change its list.
 */
package com.pelreren.client3.user.house;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.MyHouseUserResult.UserHouseResult;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.List;

public class MyHouseAuditSuccessUserAdapter extends BaseAdapter {

    private BaseActivity mContext;
    private List<UserHouseResult> mDatas;
    private String mRelationshipType;
    /**
     * Must be non-null, since delDialog calls it without a check.
     */
    public HouseSuccessUserOnClickListener houseSuccessUserOnClickListener;
    
    public MyHouseAuditSuccessUserAdapter(BaseActivity context, List<UserHouseResult> datas,HouseSuccessUserOnClickListener houseSuccessUserOnClickListener) {
        this.mContext = context;
        this.mDatas = datas;
        this.houseSuccessUserOnClickListener=houseSuccessUserOnClickListener;
        // mRelationshipType stays null unless the user's main relation type is non-null and
        // non-empty.
        if(SelletorApplication.Instance().getUserInfo().getMainRelationType()!=null&&!SelletorApplication.Instance().getUserInfo().getMainRelationType().isEmpty()){
            mRelationshipType = SelletorApplication.Instance().getUserInfo().getMainRelationType();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    @Override
    public UserHouseResult getItem(int position) {
        if (mDatas == null) {
            return null;
        } else {
            return mDatas.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_myhouse_auditsuccess, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Order matters: adapterBtn runs after adapterAddData so that on the user's own row the
        // call button ends up disabled and gray, even when a phone number exists.
        adapterAddData(position, holder);
        adapterBtn(position, holder);
        adapterListener(position, holder);
        return convertView;
    }

    private void adapterBtn(int position, ViewHolder holder) {
        //按是否为当前用户区分按钮的显示与隐藏
        
            //当前用户不能拨打自己电话，也不能移除自己
            if (SelletorApplication.Instance().getUserInfo().getUserId() == mDatas.get(position).getUserId()) {
                holder.tv_sure.setEnabled(false);
                holder.tv_sure.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_noclickbtn));
                holder.tv_sure.setTextColor(mContext.getResources().getColor(R.color.text_color_21));
                holder.mTv_remove.setVisibility(View.GONE);
            } else {
                holder.tv_sure.setVisibility(View.VISIBLE);
                holder.tv_sure.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mTv_remove.setVisibility(View.VISIBLE);
                holder.mTv_remove.setText("移除");
            }
    }

    private void adapterAddData(int position, ViewHolder holder) {
        //设置数据
        holder.tv_name.setText(mDatas.get(position).getUserName());
        holder.tv_role.setText(mDatas.get(position).getRelationType());
        // The time line shows "于<time>通过" when a check time exists, and is empty otherwise.
        if(mDatas.get(position).getCheckTime()!=null){
            holder.tv_time.setText("于"+TimeUtil.getTimeYMDHMData(mDatas.get(position).getCheckTime())+"通过");
        }else{
            holder.tv_time.setText("");
        }
        holder.tv_sure.setText("呼叫");
        // An empty or null number disables the call button and gives it the gray-orange
        // background; a number restores the orange background and clickability, which recycled
        // rows need.
        if(TextUtils.isEmpty(mDatas.get(position).getMobile())){
            holder.tv_sure.setEnabled(false);
            holder.tv_sure.setClickable(false);
            holder.tv_sure.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_gray));
        }else{
            holder.tv_sure.setEnabled(true);
            holder.tv_sure.setClickable(true);
            holder.tv_sure.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange));
        }
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_role;
        private TextView tv_time;
        private Button mTv_remove;
        private Button tv_sure;
        public ViewHolder(View contentView) {
            tv_name = (TextView) contentView.findViewById(R.id.tv_name);
            tv_role = (TextView) contentView.findViewById(R.id.tv_role);
            tv_time = (TextView) contentView.findViewById(R.id.tv_time);
            mTv_remove = (Button) contentView.findViewById(R.id.tv_remove);
            tv_sure = (Button) contentView.findViewById(R.id.tv_sure);
        }
    }
    
    public void adapterListener(final int position, final ViewHolder holder) {
        holder.tv_sure.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Guards the user's own row again; otherwise ACTION_DIAL opens the dialer with the
                // number filled in rather than placing the call.
                if (SelletorApplication.Instance().getUserInfo().getUserId() == mDatas.get(position).getUserId()) {
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDatas.get(position).getMobile()));
                    mContext.startActivity(intent);
                }
            }
        });
        
        holder.mTv_remove.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                delDialog(position);
            }
        });
        
    }
    
    /**
     * The prompt names the member's relation and user name, and touching outside does not dismiss
     * it, so only the two buttons close it.
     */
    public void delDialog(final int position) {
        
        SweetAlertDialog mDialog = new SweetAlertDialog(mContext);
        mDialog.setConfirmText("确定");
        mDialog.setContentText("是否确认移除 "+mDatas.get(position).getRelationType()+" " + mDatas.get(position).getUserName() + " ？\n移除后该用户将自动取消绑定该房屋");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                // The dialog is dismissed before the handoff; removing the row and refreshing are
                // left to the listener.
                houseSuccessUserOnClickListener.setDeleteSuccessUserOnClick(position, mDatas.get(position).getUserHouseId());
            }
        });
        mDialog.setCancelText("取消");
        mDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        mDialog.show();
     
    }

    /**
     * Package-private, so the listener has to be implemented inside this package.
     */
    interface HouseSuccessUserOnClickListener{
        
        void setDeleteSuccessUserOnClick(int position,int userHouseId);
   } 
}
