/*
 * Binds each car row of the parking list and handles its two actions: toggling the car's lock and
 * paying its parking fee. A row whose id is -1 is drawn as a disabled add-a-car placeholder. A
 * lock tap posts the opposite of the row's lock flag to the lock endpoint; when the server answers
 * with code 10000, the adapter flips the flag locally and redraws. A pay tap copies the row's park
 * and plate into fields, then either opens the monthly-car payment screen or fetches the temporary
 * order and picks the payment or paid screen from its payable amount. The context must be a
 * WantParkingActivity, because every path casts it to reach its loading dialog and toast.
 */
package com.pelreren.client3.parking.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.base.adapter.BaseHolder;
import com.pelreren.base.adapter.BaseListViewAdapter;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.ChargePaymentForFixedCarActivity;
import com.pelreren.client3.parking.ChargePaymentForTemporaryCarActivity;
import com.pelreren.client3.parking.PaymentSuccessForLeaveActivity;
import com.pelreren.client3.parking.WantParkingActivity;
import com.pelreren.client3.parking.model.FindParkingCarUsersResult;
import com.pelreren.client3.parking.model.GetTemporaryOrderInfo;
import com.pelreren.client3.parking.model.GetTemporaryOrderInfoResult;
import com.pelreren.client3.parking.model.LockCarResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要停车列表Adapter
 */
public class WantParkingAdapter extends BaseListViewAdapter<FindParkingCarUsersResult.ParkingCarInfo> {
    private String parkId = "";
    private String plateNo = "";
    private String parkName = "";
    /**
     * carType is read only inside the pay click that sets it; any value other than "1" or "4"
     * makes that click do nothing.
     */
    private String carType = "";
    /**
     * Set on each lock tap and read when the lock reply arrives, so if a second row is tapped
     * before the first reply, the flip applies to the row tapped last.
     */
    private FindParkingCarUsersResult.ParkingCarInfo mCurrentItem; //当前的操作的item

    public WantParkingAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    /*判断是否已缴费的方法*/
    private void onTemporaryOrderInfo(GetTemporaryOrderInfoResult response) {
        ((WantParkingActivity) context).loadingDialog.closeDialog();

        // Only code 10000 with a non-null result opens a screen; any other code, or a null result,
        // leaves nothing but the closed dialog.
        if (response.getCode() == 10000) {
            final Intent mIntent;
            GetTemporaryOrderInfo resultInfo = response.getResult();
            if (resultInfo != null) {
                // Example: payable 12 opens the temporary-car payment screen with park, plate,
                // name and the whole order; payable 0 or below opens the success screen with
                // isLeavePark set to "false".
                if (resultInfo.getPayable() > 0) {//未缴费
                    mIntent = new Intent(context, ChargePaymentForTemporaryCarActivity.class);
                    mIntent.putExtra("parkId", parkId);
                    mIntent.putExtra("plateNo", plateNo);
                    mIntent.putExtra("parkName", parkName);
                    mIntent.putExtra("temporaryCarOrderInfo", resultInfo);
                } else {//已缴费
                    mIntent = new Intent(context, PaymentSuccessForLeaveActivity.class);
                    mIntent.putExtra("isLeavePark", "false");
                }
                context.startActivity(mIntent);
            }
        }
    }

    @Override
    public void setDatas(BaseHolder holder, final FindParkingCarUsersResult.ParkingCarInfo parkingCarInfo, final int position) {
        // An id of -1 marks the placeholder row, which shows the add-car icon and prompt, hides
        // the park name and lock tag, labels the button as stop and disables all four action
        // views.
        if (parkingCarInfo.getId() == -1) {
            holder.setImageBacgroundDrawable(R.id.iv_car_icon, context.getResources().getDrawable(R.drawable.bg_add_car)).setText(R.id.tv_car_no, "请添加车辆")
                    .getView(R.id.tv_car_park).setVisibility(View.GONE);

            holder.setViewVisible(R.id.tv_lock_car, View.GONE).setText(R.id.tv_stop_appointment_btn, context.getString(R.string.stop));
            holder.getView(R.id.tv_stop_appointment_btn).setEnabled(false);
            holder.getView(R.id.tv_pay_btn).setEnabled(false);
            holder.getView(R.id.tv_stop_appointment_img).setEnabled(false);
            holder.getView(R.id.tv_pay_img).setEnabled(false);
        } else {
            // The views are re-enabled here and the park name is shown again below, so a holder
            // last bound to the placeholder row does not keep its disabled, hidden state.
            holder.getView(R.id.tv_stop_appointment_btn).setEnabled(true);
            holder.getView(R.id.tv_pay_btn).setEnabled(true);
            holder.getView(R.id.tv_stop_appointment_img).setEnabled(true);
            holder.getView(R.id.tv_pay_img).setEnabled(true);

            // Lock flag "1" shows the lock tag, the locked car icon and the unlock label; any
            // other value, null included, shows the plain icon and the stop label.
            holder.setText(R.id.tv_car_no, parkingCarInfo.getPlateNo())
                    .setText(R.id.tv_car_park, parkingCarInfo.getParkName())
                    .setViewVisible(R.id.tv_lock_car, "1".equals(parkingCarInfo.getLockFlag()) ? View.VISIBLE : View.GONE)
                    .setImageBacgroundDrawable(R.id.iv_car_icon, context.getResources().getDrawable("1".equals(parkingCarInfo.getLockFlag()) ? R.drawable.icon_car_lock : R.drawable.icon_car))
                    .setText(R.id.tv_stop_appointment_btn, context.getString("1".equals(parkingCarInfo.getLockFlag()) ? R.string.unlock : R.string.stop))
                    .getView(R.id.tv_car_park).setVisibility(View.VISIBLE);

            // Only the image view carries the lock listener, and it captures this row's data and
            // position at bind time.
            holder.getView(R.id.tv_stop_appointment_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((WantParkingActivity) context).loadingDialog.showDialog();
                    mCurrentItem = mDatas.get(position);
                    // With no logged-in user, no request is sent and the dialog shown just above
                    // is closed again.
                    if (SelletorApplication.Instance().getUserInfo() == null) {
                        ((WantParkingActivity) context).loadingDialog.closeDialog();
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("operateUser", SelletorApplication.Instance().getUserInfo().getUserName());
                    map.put("parkId", parkingCarInfo.getParkId());
                    // Requests the opposite of the current state: flag "1" sends "0", and anything
                    // else sends "1".
                    map.put("operateFlag", checkLockStatus(parkingCarInfo.getLockFlag()));
                    map.put("plateNo", parkingCarInfo.getPlateNo());
                    map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

                    HttpClient.post(ParkConfig.PARKING_GET_CAR_LOCK, map, new SimpleHttpListener<LockCarResult>() {
                        @Override
                        public void onSucceed(LockCarResult response) {
                            initLockCarResult(response);
                        }

                        @Override
                        public void onFailed(LockCarResult response) {
                            ((WantParkingActivity) context).loadingDialog.closeDialog();
                            ((WantParkingActivity) context).showToast(response.getDesc(), response.getCode());
                        }
                    });

                }
            });

            holder.getView(R.id.tv_pay_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These are kept in fields because getTemporaryOrderInfo and onTemporaryOrderInfo
                    // read them after this handler returns. Each tap overwrites the previous row's
                    // values.
                    parkId = parkingCarInfo.getParkId();
                    plateNo = parkingCarInfo.getPlateNo();
                    parkName = parkingCarInfo.getParkName();
                    carType = parkingCarInfo.getCarType();

                    // Car type "1" opens the monthly-car payment screen at once with no request,
                    // while "4" first asks the server for the temporary order.
                    if ("1".equals(carType)) {
                        //月租车服务
                        Intent mIntent = new Intent(context, ChargePaymentForFixedCarActivity.class);
                        mIntent.putExtra("parkId", parkId);
                        mIntent.putExtra("plateNo", plateNo);
                        mIntent.putExtra("parkName", parkName);
                        context.startActivity(mIntent);
                    } else if ("4".equals(carType)) {
                        //临时车服务
                        getTemporaryOrderInfo();
                    }
                }
            });
        }
    }

    /**
     * Maps lock flag "1" to "0" and every other value, null included, to "1"; it builds the
     * request flag and also flips the local flag after success, so the two always agree.
     */
    private String checkLockStatus(String lockFlag) {
        return "1".equals(lockFlag) ? "0" : "1";
    }

    private void initLockCarResult(LockCarResult response) {
        ((WantParkingActivity) context).loadingDialog.closeDialog();
        // On code 10000 the local flag is flipped and the list redrawn, so setDatas swaps the
        // icon, tag and button label; for example, flag "0" becomes "1" and the row shows as
        // locked.
        if (response.getCode() == 10000) {
            mCurrentItem.setLockFlag(checkLockStatus(mCurrentItem.getLockFlag()));
            notifyDataSetChanged();
            ShadowToast.show(Toast.makeText(context,response.getDesc(),Toast.LENGTH_SHORT));
        } else {
            // Any other code leaves the row unchanged and shows the server's description in an
            // alert that its single button dismisses.
            SweetAlertDialog mDialog = new SweetAlertDialog(context);
            mDialog.setContentText(response.getDesc()).setConfirmText("知道了").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }).show();
        }
    }

    /*获取临时车辆订单信息*/
    private void getTemporaryOrderInfo() {
        // This returns before the loading dialog is shown, so nothing needs closing when no user
        // is logged in.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        ((WantParkingActivity) context).loadingDialog.showDialog();

        Map<String, Object> map = new HashMap<>();
        // A null or empty park or plate is sent as an empty string, so the map never holds null
        // for these keys.
        map.put("parkId", TextUtils.isEmpty(parkId) ? "" : parkId);
        map.put("plateNo", TextUtils.isEmpty(plateNo) ? "" : plateNo);
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

        HttpClient.post(ParkConfig.PARKING_TEMPORARY_ORDER_INFO, map, new SimpleHttpListener<GetTemporaryOrderInfoResult>() {
            @Override
            public void onSucceed(GetTemporaryOrderInfoResult response) {
                onTemporaryOrderInfo(response);
            }

            @Override
            public void onFailed(GetTemporaryOrderInfoResult response) {
                ((WantParkingActivity) context).loadingDialog.closeDialog();
                ((WantParkingActivity) context).showToast(response.getDesc(), response.getCode());
            }
        });
    }
}
