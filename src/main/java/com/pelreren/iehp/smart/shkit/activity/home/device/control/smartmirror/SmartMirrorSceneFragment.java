/*
 * Shows the smart mirror's scene attributes as a two-column grid of buttons, and handles running,
 * renaming, binding and unbinding them. setDeviceInfo must run first: it filters the device's
 * attributes into sceneList, sorts them and creates the adapter whose item views read sceneList,
 * the device and onlineStatus. A tap on a bound, online scene is forwarded to the parent
 * SmartMirrorControlDialogFragment. Renames go to DevicesService and patch sceneList in place,
 * while unbinding and a result from the binding screen post a RefreshSmartMirrorEvent instead of
 * editing the list. Offline devices get dimmed, inert scene buttons.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.SceneBindingListActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshSmartMirrorEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.MapUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.SceneService;
import com.pelreren.iehp.smart.shlib.util.DeviceAttributeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SmartMirrorSceneFragment extends BaseFragment {

    /**
     * Rebuilt by getAdapter on every setDeviceInfo call; the rename callback checks it for null
     * before refreshing.
     */
    private ComAdapter<AttributeBean> adapter;
    private Device device;
    @BindView(R2.id.rv_scene_panel)
    RecyclerView rvScenePanel;

    /**
     * True only when the device reports online status exactly 1; every item view reads it to dim
     * and disable its scene button.
     */
    private boolean onlineStatus;

    /**
     * Scene attributes of the current device, sorted by basMeteId; it is passed to the adapter,
     * and click handlers index it with adapter positions.
     */
    public List<AttributeBean> sceneList = new ArrayList<>();

    private PopupWindowUtils popupWindowUtils = new PopupWindowUtils();

    public static SmartMirrorSceneFragment newInstance() {
        return new SmartMirrorSceneFragment();
    }

    /**
     * Replaces the shown scenes with those of device, so rvScenePanel must already be bound when
     * this is called. An attribute is kept when its basMeteId equals one of the values in the map
     * MapUtil builds from SceneBaseMeteId. A null online status counts as offline.
     */
    public void setDeviceInfo(Device device) {
        sceneList.clear();
        this.device = device;
        onlineStatus = device.getOnlineStatus() != null && device.getOnlineStatus() == 1;
        Map<String, String> baseMeteMap = MapUtil.CalssToMap(new DeviceAttributeUtil.SmartMirror.SceneBaseMeteId());
        for (AttributeBean attribute : device.getAttribute()) {
            if (baseMeteMap.containsValue(attribute.getBasMeteId())) {
                sceneList.add(attribute);
            }
        }
        // String order, not numeric: with a shared prefix, an id ending in 10 sorts before one
        // ending in 9.
        Collections.sort(sceneList, (o1, o2) -> o1.getBasMeteId().compareTo(o2.getBasMeteId()));
        // A fresh adapter and a fresh grid manager replace any earlier ones each time.
        getAdapter();
        rvScenePanel.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvScenePanel.setAdapter(adapter);
    }


    /**
     * Creates the adapter whose convert binds one scene item. isBindValue, true when the scenario
     * name is non-empty, picks between the two sets of drawables and colors and decides what the
     * tap and long-press buttons do.
     */
    private void getAdapter() {
        adapter = new ComAdapter<AttributeBean>(getActivity(), R.layout.item_scene, sceneList) {

            @Override
            public void convert(ComHolder holder, AttributeBean attributeBean) {

                boolean isBindValue = !TextUtils.isEmpty(attributeBean.getScenarioName());
                holder.setText(R.id.scene_name, attributeBean.getMeteName());
                holder.setTextColor(R.id.scene_name, getResources().getColor(isBindValue ? R.color.textColorThird : R.color.textColorMain));
                holder.setVisiable(R.id.tv_bind, View.GONE);
                // Only family managers see the bind/unbind button.
                holder.setVisiable(R.id.btn_long_press, SHUIKitImpl.getInstance().isFamilyManager() ? View.VISIBLE : View.GONE);
                holder.setBackground(R.id.scene_control, isBindValue ? R.drawable.scene_disable : R.drawable.scene_enable);
                holder.setBackground(R.id.btn_long_press, isBindValue ? R.drawable.scene_long_disable : R.drawable.scene_long_enable);
                holder.setImageView(R.id.btn_scene_set, isBindValue?R.mipmap.btn_scene_setting_disable:R.mipmap.btn_scene_setting_enable);


                RelativeLayout sceneControl = holder.getView(R.id.scene_control);
                // Offline scenes are drawn at 30% opacity and ignore taps; the click handler below
                // also checks onlineStatus.
                sceneControl.setAlpha(onlineStatus ? 1.0f : 0.3f);
                sceneControl.setEnabled(onlineStatus);

                Button longClick = holder.getView(R.id.btn_long_press);
                RelativeLayout runAnim = holder.getView(R.id.run_anim);
                LottieAnimationView animationView = holder.getView(R.id.lav_scene_run);

                // The position is captured when tapped; updateBaseMeteInfo later checks that it is
                // still inside sceneList.
                holder.setOnClickListener(R.id.btn_scene_set, v -> showEditScenePanelDialog(holder, attributeBean.getBasMeteId(), holder.getAdapterPosition()));
                // Runs a bound scene: plays the one-second confirmation animation, then asks the
                // parent fragment to control the device with this item's basMeteId and meteIndex.
                // The item is read from sceneList at the holder's current adapter position, and
                // the parent must be a SmartMirrorControlDialogFragment or the cast throws.
                holder.setOnClickListener(R.id.scene_control, v -> {
                    if (!onlineStatus||!isBindValue){
                        return;
                    }
                    setAnim(longClick, runAnim, animationView);
                    ((SmartMirrorControlDialogFragment) getParentFragment()).setDeviceControl(
                                                            device.getDeviceId(),
                                                            device.getDeviceSn(),
                                                            sceneList.get(holder.getAdapterPosition()).getBasMeteId(),
                                                            sceneList.get(holder.getAdapterPosition()).getMeteIndex());

                });
                // For a bound scene, asks for confirmation and unbinds; otherwise opens
                // SceneBindingListActivity with request code 99, whose result is handled in
                // onActivityResult.
                holder.setOnClickListener(R.id.btn_long_press, v -> {
                    if (!onlineStatus){
                        return;
                    }
                    if (isBindValue) {
                        AlertDialogUtil.getInstance().showUnbindSecondButtonDialog(getActivity(), false, "", "确认要解绑" + attributeBean.getScenarioName() + "吗?", () -> {
                            unBindDevice(attributeBean.getBasMeteId());
                            // This redraw runs right after the request is sent, not after the
                            // server answers; the list is reloaded through the event posted on
                            // success.
                            adapter.notifyDataSetChanged();
                        });
                    } else {
                        Intent intent = new Intent(getActivity(), SceneBindingListActivity.class);
                        intent.putExtra("device", device);
                        intent.putExtra("basMeteId", attributeBean.getBasMeteId());
                        // rightValue is the 1-based slot: the first grid item sends 1, the third
                        // sends 3.
                        intent.putExtra("rightValue", holder.getAdapterPosition()+1);
                        startActivityForResult(intent, 99);
                    }
                });

            }
        };
    }

    /**
     * Shows the edit popup at the item's settings button. Its action opens an input dialog tied to
     * the item's name view, and a confirmed entry is sent to the server through
     * updateBaseMeteInfo.
     */
    private void showEditScenePanelDialog(ComHolder holder, String basMeteId, int position) {
        popupWindowUtils.showEditScenePanelPopupWindow(holder.getView(R.id.btn_scene_set),
                getActivity(),
                () -> AlertDialogUtil.getInstance().showInputDialog((TextView) holder.getView(R.id.scene_name),
                "场景按钮名称", "取消", "确定", 8, new AlertDialogUtil.InputDialogCallback() {
                    @Override
                    public void confirmCallback(String input) {
                        // Empty input is dropped without a request.
                        if (!TextUtils.isEmpty(input)) {
                            updateBaseMeteInfo(input, basMeteId, position);
                        }
                    }

                    @Override
                    public void cancelCallback() {

                    }
                }));
    }

    /**
     * Renames one scene attribute on the server. On success the name is written into sceneList at
     * position, skipped if the list has since shrunk below it, and the grid is redrawn.
     */
    private void updateBaseMeteInfo(String name, String basMeteId, int position) {
        DevicesService.getInstance().updateBaseMeteInfo(device.getDeviceId(), basMeteId, name, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (sceneList != null && sceneList.size() > position) {
                    if (adapter != null) {
                        sceneList.get(position).setMeteName(name);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                ToastUtils.showToast(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                // Codes 29 and 117 call signOutView with the server message, 100 shows the network
                // error toast, and any other failure code is ignored.
                if (i == 29 || i == 117) {
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(getActivity(), R.string.get_data_network_error);
                }
            }
        });
    }

    /**
     * Unbinds the scenario from this slot for the user's current family. The local list is not
     * edited; success posts a RefreshSmartMirrorEvent so the device data is reloaded.
     */
    private void unBindDevice(String basMeteId) {
        SceneService.getInstance().unbindScenarioBoard(userInfo.getCurrentFamilyId(),
                device.getDeviceId(), basMeteId, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        EventBus.getDefault().post(new RefreshSmartMirrorEvent(RefreshSmartMirrorEvent.REQUEST));
                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        ToastUtils.showToast(context, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (i == 29 || i == 117) {
                            signOutView(s);
                        } else if (i == 100) {
                            ToastUtils.showToastLong(getActivity(), R.string.get_data_network_error);
                        }
                    }
                });
    }


    /**
     * Plays the scene-run overlay once from the start and disables the long-press button
     * meanwhile. After 1000 ms, on a Handler of the calling thread, the animation is stopped,
     * rewound and hidden, and the button is enabled again.
     */
    private void setAnim(Button longClick, RelativeLayout runAnim, LottieAnimationView animationView) {
        longClick.setEnabled(false);
        runAnim.setVisibility(View.VISIBLE);
        animationView.setAnimation("gsh_scene_exec_success.json");
        animationView.setRepeatCount(0);
        animationView.setProgress(0);
        animationView.playAnimation();
        new Handler().postDelayed(() -> {
            animationView.cancelAnimation();
            animationView.setProgress(0);
            runAnim.setVisibility(View.GONE);
            runAnim.setEnabled(true);
            longClick.setEnabled(true);
        }, 1000);
        animationView.playAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 88 triggers a reload whatever the request code was; other results are
        // ignored.
        if (resultCode==88)
            EventBus.getDefault().post(new RefreshSmartMirrorEvent(RefreshSmartMirrorEvent.REQUEST));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_smart_mirror_scene_control;
    }

    @Override
    public void initView() {

    }

    public interface OnEditScenePanelListener {
        void onEditSceneNameClick();
    }
}
