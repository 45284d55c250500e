/*
 * Backs a list of house members waiting for review. getView binds each row's name, relation type
 * and check time, then decides whether the approve and reject buttons show. Pressing either button
 * opens a confirmation dialog built from the row's user name. Confirming dismisses the dialog and
 * passes the row position and getUserHouseId() to the HouseUserOnClickListener given to the
 * constructor, so the real approve or reject work happens in that listener. The adapter reads the
 * caller's list directly, so changes to it show after notifyDataSetChanged.
 */
package com.pelreren.client3.user.house;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.MyHouseUserResult;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.List;

/**
 * 待审核的用户适配器
 *
 */
public class MyHouseAuditUserAdapter extends BaseAdapter {

    private BaseActivity mContext;
    /**
     * A null list gives zero rows and a null item. The binding and dialog methods index it without
     * a check, which relies on getView only being called for positions below getCount.
     */
    private List<MyHouseUserResult.UserHouseResult> mDatas;
    /**
     * Both dialogs call this on confirm without a null check, so it must be set before any button
     * is pressed.
     */
    public HouseUserOnClickListener houseUserOnClickListener;

    /**
     * 更改用户的回调
     */
    interface HouseUserOnClickListener {
        /**
         * Called only after the approve dialog is confirmed, with the row position and that row's
         * user-house id.
         */
        void setSureOnClick(int pos, int userHouseId);

        /**
         * Called only after the reject dialog is confirmed, with the same two values as the
         * approve callback.
         */
        void setRefuseAuditUserOnClick(int pos, int userHouseId);
    }


    public MyHouseAuditUserAdapter(BaseActivity context, List<MyHouseUserResult.UserHouseResult> datas, HouseUserOnClickListener houseUserOnClickListener) {
        this.mContext = context;
        this.mDatas = datas;
        this.houseUserOnClickListener = houseUserOnClickListener;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MyHouseUserResult.UserHouseResult getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever rows are added or removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so findViewById runs only once
        // for each inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.myhouse_audit_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Order matters here. adapterBtn runs after adapterSetData, so its visibility choice for
        // both buttons is the final one. The listeners are re-bound on every call, so a recycled
        // row reports its current position.
        adapterSetData(position, holder);
        adapterBtn(position, holder);
        initListener(position, holder);

        return convertView;
    }


    /**
     * 初始化监听
     *
     * @param position
     * @param holder
     */
    public void initListener(final int position, final ViewHolder holder) {
        //审核
        holder.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDialog(position);
            }
        });
        //拒绝
        holder.mTv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseDialog(position);
            }
        });

    }

    //同意弹框
    public void sureDialog(final int pos) {
        // The message uses the user name read when the dialog opens.
        SweetAlertDialog mAlert = new SweetAlertDialog(mContext);
        mAlert.setConfirmText("确定");
        StringBuilder alertRoomText = new StringBuilder();
        alertRoomText.append("是否确认审核通过 租客 ");
        alertRoomText.append(mDatas.get(pos).getUserName()).append(" ？\n通过后该用户将自动绑定该房屋");

        mAlert.setContentText(alertRoomText.toString());
        mAlert.setCanceledOnTouchOutside(false);
        mAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The id is looked up only when confirm is pressed, at the position captured when
                // the dialog opened. If mDatas changed in between, the id comes from whatever row
                // now sits at pos.
                sweetAlertDialog.dismiss();
                //调用接口
                houseUserOnClickListener.setSureOnClick(pos, mDatas.get(pos).getUserHouseId());
            }
        });
        mAlert.setCancelText("取消");
        mAlert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        mAlert.show();
    }

    //拒绝弹框
    public void refuseDialog(final int pos) {
        SweetAlertDialog mAlert = new SweetAlertDialog(mContext);
        mAlert.setConfirmText("确定");
        StringBuilder alertRoomText = new StringBuilder();
        alertRoomText.append("是否确认拒绝租客 ");
        alertRoomText.append(mDatas.get(pos).getUserName()).append(" ？");

        mAlert.setContentText(alertRoomText.toString());
        // Touching outside does not close the dialog; only the two buttons do.
        mAlert.setCanceledOnTouchOutside(false);
        mAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                //调用接口
                houseUserOnClickListener.setRefuseAuditUserOnClick(pos, mDatas.get(pos).getUserHouseId());
            }
        });
        mAlert.setCancelText("取消");
        mAlert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        mAlert.show();
    }

    /**
     * 根据状态改变成员展示
     *
     * @param position
     * @param holder
     */
    private void adapterBtn(int position, ViewHolder holder) {
        //根据状态处理按钮显示
        if (!mDatas.get(position).getStatus().equals("02") && mDatas.get(position).getStatus().equals("01")) {
            // This branch is reached only when the status is exactly "01". Any other status hides
            // both buttons.
            holder.tv_sure.setVisibility(View.VISIBLE);
            holder.tv_sure.setText("通过");
            holder.mTv_remove.setVisibility(View.VISIBLE);
            holder.mTv_remove.setText("拒绝");
            // Even with status "01", a row whose relation type is "业主" gets neither button.
            if ("业主".equals(mDatas.get(position).getRelationType())) {
                //判断是否是业主，是的话，隐藏掉通过和拒绝
                holder.tv_sure.setVisibility(View.GONE);
                holder.mTv_remove.setVisibility(View.GONE);
            }
        } else {
            holder.tv_sure.setVisibility(View.GONE);
            holder.mTv_remove.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定数据设置数据
     *
     * @param position
     * @param holder
     */
    private void adapterSetData(int position, ViewHolder holder) {
        //赋值
        holder.tv_name.setText(mDatas.get(position).getUserName());
        holder.tv_role.setText(mDatas.get(position).getRelationType());
        // A value shaped yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd HH:mm; a shorter one shows whole,
        // and without a check time the line is empty.
        String checkTime = mDatas.get(position).getCheckTime();
        holder.tv_time.setText(checkTime == null ? "" : "于" + checkTime.subSequence(0, Math.min(16, checkTime.length())) + "认证");

        // This hides only the reject button. adapterBtn runs next in getView and sets both buttons
        // again, so the final state for owner rows comes from there.
        if (mDatas.get(position).getRelationType().equals("业主")) {
            holder.mTv_remove.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the row's five views, looked up once per inflated row and stored as that row's tag.
     */
    class ViewHolder {
        private TextView tv_name, tv_role, tv_time;
        private Button mTv_remove, tv_sure;

        ViewHolder(View v) {
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_role = (TextView) v.findViewById(R.id.tv_role);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            mTv_remove = (Button) v.findViewById(R.id.tv_remove);
            tv_sure = (Button) v.findViewById(R.id.tv_sure);
        }

    }

}
