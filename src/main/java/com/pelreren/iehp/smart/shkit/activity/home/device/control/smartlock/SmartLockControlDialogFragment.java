/*
 * Shows a control dialog for one smart lock: the lock-state icon and text, the battery level, a
 * safe-mode badge and the newest three lock records. initData starts all loading. It picks the
 * base class's online or offline attribute loader and also sends two DevicesService requests, one
 * for records and one for lock info, whose callbacks fill the views. syncUi, an override of the
 * base class, receives the device's attribute nodes and sets the lock state. EventBus events
 * rename the device, refresh or close the dialog, and push new record lists through setMomentData,
 * the single place that swaps the shown records and toggles the empty state.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.BaseControlDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.adapter.SmartLockRecordAdapter;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.model.SmartLockRecordModel;
import com.pelreren.iehp.smart.shkit.activity.home.smartlock.SmartLockOfflineDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.home.smartlock.SmartLockRecordActivity;
import com.pelreren.iehp.smart.shkit.activity.home.smartlock.SmartLockSettingActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockMomentDataReceiveEvent;
import com.pelreren.iehp.smart.shkit.util.CustomPopupWindow;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockInfoBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockMomentsBean;
import com.pelreren.iehp.smart.shlib.callback.SmartLockInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockMomentsCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartLockControlDialogFragment extends BaseControlDialogFragment {
    /**
     * Mode value in the lock info that marks safe mode; getLockInfo shows the safe-mode badge only
     * when the mode equals 1.
     */
    public static final int SAFE_MODE = 1;

    /**
     * Keys read from each attribute node's hash map in syncUi: the node's attribute id and its
     * value as a decimal string.
     */
    public static final String TAG_ID = "id";
    public static final String TAG_VALUE = "value";
    /**
     * Lock-state images indexed by the state value parsed in syncUi, so only values 0 to 3 map to
     * an entry; states 0 and 1 share the same image. Kept in step, index for index, with
     * LOCK_STATE_STR_RES.
     */
    private static final int[] LOCK_STATE_IMG_RES = new int[]{R.drawable.record_unlocking, R.drawable.record_unlocking,
            R.drawable.record_locking, R.drawable.record_close};
    /**
     * Lock-state labels for the same state values 0 to 3, one per index.
     */
    private static final int[] LOCK_STATE_STR_RES = new int[]{R.string.smart_lock_01, R.string.smart_lock_02, R.string.smart_lock_03, R.string.smart_lock_04};


    @BindView(R2.id.img_lock_state)
    ImageView img_lock_state;
    @BindView(R2.id.tv_power)
    TextView tv_power;
    @BindView(R2.id.tv_lock_state)
    TextView tv_lock_state;
    @BindView(R2.id.rv_record)
    RecyclerView rv_record;
    @BindView(R2.id.tv_record_more)
    TextView tv_record_more;
    @BindView(R2.id.tv_empty_tip)
    TextView tv_empty_tip;
    @BindView(R2.id.img_empty_tip)
    ImageView img_empty_tip;
    @BindView(R2.id.cl_safe_mode)
    ConstraintLayout cl_safe_mode;

    /**
     * The safe-mode tip popup currently shown, or null; replaced on each tip click.
     */
    private CustomPopupWindow mPopupWindow;
    /**
     * Backing list for the record adapter; setMomentData clears and refills this same instance
     * instead of assigning a new list.
     */
    private ArrayList<SmartLockRecordModel> smartLockRecordModels = new ArrayList<>();
    private SmartLockRecordAdapter smartLockRecordAdapter;

    /**
     * Builds the dialog with the device stored in its arguments under the key "deviceParam".
     */
    public static SmartLockControlDialogFragment newInstance(DeviceParam civBean) {
        Bundle args = new Bundle();
        SmartLockControlDialogFragment fragment = new SmartLockControlDialogFragment();
        args.putSerializable("deviceParam", civBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_control_smart_lock;
    }

    @Override
    public void initView() {
        // The adapter is given the field's list once here; later record updates change that list
        // and notify the adapter.
        smartLockRecordAdapter = new SmartLockRecordAdapter(getActivity(), smartLockRecordModels);
        rv_record.setHasFixedSize(true);
        rv_record.setAdapter(smartLockRecordAdapter);
        // Empty tip, more link and record list stay hidden until the first record result reaches
        // setMomentData, which picks the empty or filled layout.
        tv_empty_tip.setVisibility(View.GONE);
        img_empty_tip.setVisibility(View.GONE);
        tv_record_more.setVisibility(View.GONE);
        rv_record.setVisibility(View.GONE);
        super.initView();
    }

    @Override
    public void initData() {
        // Attribute data comes from the base class's online loader when the SDK is in online mode,
        // otherwise from its offline data sheet; the record and lock-info requests below run in
        // both cases.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getDeviceData(onDataCallbackListener);
        } else {
            setDeviceDataSheet();
        }
        getPswList();
        getLockInfo();
    }

    private void getLockInfo(){
        // Fetches battery and mode for the lock by its serial number; only the success path
        // updates views.
        DevicesService.getInstance().getSmartLockInfo(deviceParam.getDeviceSn(), new SmartLockInfoCallBack(){

            @Override
            public void onSuccess(SmartLockInfoBean civBean) {
                // Dropped once the dialog has closed, as its views are unbound by then.
                if (!isAdded()) {
                    return;
                }
                // Example: mode 1 shows the safe-mode badge, any other mode hides it.
                cl_safe_mode.setVisibility(civBean.getData().getMode() == SAFE_MODE ? View.VISIBLE : View.GONE);
                // The battery value fills the smart_lock_power format, and a literal percent sign
                // is appended after formatting rather than placed in the format.
                tv_power.setText(String.format(getString(R.string.smart_lock_power), civBean.getData().getBattery()).concat("%"));
                // Battery below 20 turns the text red, 20 and above uses the normal dark color.
                // Example: 19 is red, 20 is not.
                tv_power.setTextColor(ContextCompat.getColor(getContext(), civBean.getData().getBattery() < 20 ? R.color.color_red : R.color.color_333333));

            }

            @Override
            public void onError(Context context, SmartLockInfoBean civBean) {
                // Server-side errors show the message from the response; transport failures below
                // show a generic network error.
                ToastUtils.showToastLong(getActivity(), civBean.getMsg());
            }

            @Override
            public void onFailure(int errType, String errMsg) {
                ToastUtils.showToastLong(getActivity(), R.string.toast_network_error);
            }
        });
    }

    @Override
    protected void setOfflineVisible(boolean visible) {
        super.setOfflineVisible(visible);
        // Going offline swaps in a generic lock image and an unknown-state label; coming back
        // online leaves these until syncUi next sets a known state.
        if (visible) {
            img_lock_state.setImageResource(R.drawable.img_smart_lock_state);
            tv_lock_state.setText(R.string.homekit_smart_lock_offline_unknown);
        }
        // Battery text is hidden while offline and shown again when online.
        tv_power.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int contentHeight() {
        // Dialog content height fixed at 456dp, converted to pixels for the current screen
        // density.
        return DisplayUtil.dip2px(getContext(), 456);
    }

    @Override
    protected void onOfflineClick() {
        // This dialog closes before the offline help dialog for the same device is shown in its
        // place.
        dismiss();
        SmartLockOfflineDialogFragment.newInstance(deviceParam)
                .show(getFragmentManager(), "");
    }

    private void getPswList() {

        // Requests page 1 with 20 records per page, though only the first three are kept for the
        // preview.
        DevicesService.getInstance().getSmartLockMomentRecord(deviceParam.getDeviceSn(), 1, 20, new SmartLockMomentsCallBack() {
            @Override
            public void onSuccess(SmartLockMomentsBean smartLockMomentsBean) {
                // Skipped once the fragment is detached, since its views are gone.
                if (getActivity() != null) {
                    List<SmartLockMomentsBean.SmartLockMomentBean> momentBeans = smartLockMomentsBean.getData();
                    // Copies at most three records: the loop adds index i and stops after index 2.
                    // Example: 20 returned records keep indices 0, 1 and 2; 2 records keep both; a
                    // null list leaves an empty one, which shows the empty tip.
                    List<SmartLockMomentsBean.SmartLockMomentBean> newData = new ArrayList<>(6);
                    if (momentBeans != null) {
                        for (int i = 0; i < momentBeans.size(); i++) {
                            newData.add(momentBeans.get(i));
                            if (i == 2)
                                break;
                        }
                    }
                    // The trimmed list is written back into the bean, then converted to display
                    // models that replace the shown records.
                    smartLockMomentsBean.setData(newData);
                    setMomentData(SmartLockRecordModel.convertDataToModels(smartLockMomentsBean.getData()));
                }
            }

            @Override
            public void onError(Context context, SmartLockMomentsBean smartLockMomentsBean) {
                ToastUtils.showToastLong(getActivity(), smartLockMomentsBean.getMsg());
            }

            @Override
            public void onFailure(int errType, String errMsg) {
                ToastUtils.showToastLong(getActivity(), R.string.toast_network_error);
            }
        });
    }

    @Override
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> listThirdLayerNode) {
        // Both stay -1 when their node is absent; -1 for value means no lock state was seen.
        int value = -1;
        int safeMode = -1;
        // The label lets the safe-mode case leave the for loop, not just the switch.
        nodeLoop:
        for (int i = 0; i < listThirdLayerNode.size(); i++) {
            String id = listThirdLayerNode.get(i).getHashMap().get(TAG_ID);
            if (id != null) {
                switch (id) {
                    // lock state
                    case "01000A00960001":
                        // Used below as an index into the image and label arrays; Integer.parseInt
                        // throws NumberFormatException if the value is missing or not a decimal
                        // integer.
                        value = Integer.parseInt(listThirdLayerNode.get(i).getHashMap().get(TAG_VALUE));
                        break;
                    case "01000A00990001":
                        break;
                    // safe mode; ends the scan
                    case "026FFF00DE0001":
                        // Stopping here means any lock-state node listed after the safe-mode node
                        // is not read.
                        safeMode = Integer.parseInt(listThirdLayerNode.get(i).getHashMap().get(TAG_VALUE));
                        break nodeLoop;
                }
            }
        }
        // The state is shown unless the safe-mode value is 0; a missing safe-mode node (-1) still
        // allows it. Example: lock state 2 then safe mode 1 shows record_locking with
        // smart_lock_03; safe mode 0 leaves the previous icon and text.
        if (safeMode != 0 && value != -1) {
            img_lock_state.setImageResource(LOCK_STATE_IMG_RES[value]);
            tv_lock_state.setText(LOCK_STATE_STR_RES[value]);
        }
    }

    @OnClick(R2.id.cl_safe_mode)
    public void onSafeModeTipClick() {
        showSafeModeTip(cl_safe_mode);
    }

    @OnClick(R2.id.tv_record_more)
    public void openRecordList() {
        // Opens the full record list for this lock by serial number.
        SmartLockRecordActivity.start(getContext(), deviceParam.getDeviceSn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MsgEventBean event) {
        // Rename messages carry the new name after a colon, and split takes the text between the
        // first and second colon. Example: "updatedevicename:Front door" sets "Front door".
        if (event.getMsg().contains("updatedevicename")) {
            deviceName.setText(event.getMsg().split(":")[1]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshDeviceEventMsg event) {
        // A delete event closes the dialog; any other refresh reruns initData, which reissues the
        // attribute, record and lock-info loads.
        if (event.isDelete()) {
            dismiss();
        } else {
            initData();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the thread that posted the event, and
     * setMomentData updates views on that thread.
     */
    @Subscribe
    public void receiveMomentData(SmartLockMomentDataReceiveEvent data) {
        setMomentData(data.moments);
    }

    private void setMomentData(List<SmartLockRecordModel> momentBeans) {
        // Clears and refills the adapter's list and notifies it, then chooses between the empty
        // tip and the list with its more link.
        smartLockRecordModels.clear();
        this.smartLockRecordModels.addAll(momentBeans);
        smartLockRecordAdapter.notifyDataSetChanged();
        if (this.smartLockRecordModels.isEmpty()) {
            tv_empty_tip.setVisibility(View.VISIBLE);
            img_empty_tip.setVisibility(View.VISIBLE);
            tv_record_more.setVisibility(View.GONE);
            rv_record.setVisibility(View.GONE);
        } else {
            tv_empty_tip.setVisibility(View.GONE);
            img_empty_tip.setVisibility(View.GONE);
            tv_record_more.setVisibility(View.VISIBLE);
            rv_record.setVisibility(View.VISIBLE);
        }
    }

    private void testRecord() {
        this.smartLockRecordModels.addAll(SmartLockRecordModel.createTestCase());
        smartLockRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEnterDeviceClicked() {
        // Opens the lock settings for this device, then closes the control dialog.
        SmartLockSettingActivity.start(getContext(), deviceParam);
        dismiss();
    }

    public void showSafeModeTip(View view) {
        // Any earlier tip popup is closed first so that one tip at most is on screen.
        dismissPopupWindow();
        // Popup width is 135dp in pixels; its height wraps the inflated layout.
        int PopUpWinWidth = DisplayUtil.dip2px(getContext(), 135);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_win, null);

        mPopupWindow =
                new CustomPopupWindow(rootView, PopUpWinWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(false);
        // Shown below the anchor view, shifted 44dp left and 8dp down.
        mPopupWindow.showAsDropDown(view, -DisplayUtil.dip2px(requireContext(), 44), DisplayUtil.dip2px(getContext(), 8));
    }

    public void dismissPopupWindow() {
        // The reference is cleared only after dismissing a popup that was showing.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissAllowingStateLoss();
    }
}
