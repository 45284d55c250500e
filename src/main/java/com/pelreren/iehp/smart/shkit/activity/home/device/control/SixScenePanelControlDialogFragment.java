/*
 * Control dialog for a scene panel that shows each key as a cell in a two-column grid. initData
 * loads attributes, online through getDeviceData or offline through setDeviceDataSheet. setView
 * turns them into PanelBean rows in sixSceneList, which the ComAdapter renders. Tapping a bound
 * key triggers it with a one-second animation. Managers can bind a key through
 * SceneBindingListActivity, and a result code of 88 reloads the device. Unbinding calls
 * SceneService, posts an event and reloads.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.SceneBindingListActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.bean.PanelBean;
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SixScenePanelControlDialogFragment extends BaseControlDialogFragment {
    /**
     * Shared by reference with the adapter. setView clears and refills it in place, so the adapter
     * sees the new rows.
     */
    private List<PanelBean> sixSceneList = new ArrayList<>();
    private ComAdapter<PanelBean> adapter;
    @BindView(3614)
    RecyclerView rvScenePanel;


    public SixScenePanelControlDialogFragment() {
    }

    public static SixScenePanelControlDialogFragment newInstance(DeviceParam deviceParam) {
        SixScenePanelControlDialogFragment dialogFragment = new SixScenePanelControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceParam", deviceParam);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void initView() {
        super.initView();
        getAdapter();
        rvScenePanel.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvScenePanel.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getDeviceData(onDataCallbackListener);
        } else {
            setDeviceDataSheet(new OnDataCallbackListener() {
                @Override
                public void onDeviceAttributeCallback(List<AttributeBean> mAttribute) {
                    setView(mAttribute);
                }
            });
        }
    }

    /**
     * Rebuilds the rows and refreshes the grid. It also copies the attributes into deviceInfo,
     * because bind reads the basMeteId from there by position. It saves the device locally only
     * when online mode is off.
     */
    private OnDataCallbackListener onDataCallbackListener = new OnDataCallbackListener() {
        @Override
        public void onDeviceDataCallback(Device deviceBean) {
            setView(deviceBean.getAttribute());
            adapter.notifyDataSetChanged();
            deviceInfo.getData().setAttribute(deviceBean.getAttribute());
            if (!SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                DaoUtils.getDeviceInstance(requireContext().getApplicationContext()).insertOrReplaceDevice(deviceBean);
            }
        }
    };

    /**
     * 绑定的适配器
     */
    private void getAdapter() {
        adapter = new ComAdapter<PanelBean>(getActivity(), R.layout.item_six_scene_panel, sixSceneList) {
            @Override
            public void convert(final ComHolder holder, PanelBean panelBean) {
                // A key counts as unbound when its scene name is null or empty, and that drives
                // colors, texts, backgrounds and click behavior.
                final boolean isUnBind = TextUtils.isEmpty(panelBean.getSceneName());
                // Four-key panels get taller cells, 171 dp converted to pixels.
                if (deviceParam.getDeviceType() == DeviceType.FOUR_SCENE_PANEL) {
                    ((RelativeLayout) holder.getView(R.id.rl_icon)).getLayoutParams().height =
                            DisplayUtil.dip2px(mContext, 171);
                }

                holder.setText(R.id.tv_name, panelBean.getName());
                holder.setTextColor(R.id.tv_name, isUnBind ? getResources().getColor(R.color.panel_scene_unbind_text) : getResources().getColor(R.color.panel_scene_bind_text));
                holder.setText(R.id.tv_bind_scene, isUnBind ? "未绑定" : panelBean.getSceneName());
                holder.setTextColor(R.id.tv_bind_scene, isUnBind ?
                        getResources().getColor(R.color.panel_scene_unbind_text) : getResources().getColor(R.color.panel_scene_bind_text));
                holder.setBackground(R.id.rl_icon, isUnBind ? R.drawable.bg_panel_scene_unbind : R.drawable.bg_panel_scene_bind);
                holder.setBackground(R.id.btn_bind,
                        isUnBind ? R.mipmap.btn_scene_bind : R.mipmap.btn_scene_unbind);
                RelativeLayout rlIcon = holder.getView(R.id.rl_icon);
                rlIcon.setAlpha(onlineStatus ? 1 : 0.3f);
                rlIcon.setEnabled(onlineStatus);
                Button bindButton = holder.getView(R.id.btn_bind);
                // Only family managers see the bind or unbind button.
                bindButton.setVisibility(SHUIKitImpl.getInstance().isFamilyManager() ?
                        View.VISIBLE : View.GONE);
                RelativeLayout rlShadow = holder.getView(R.id.rl_shadow);
                LottieAnimationView lottieAnimationView = holder.getView(R.id.lottie_progress);
                // Ignored when offline or unbound. The position is read at click time, so the
                // command uses the row now at that position and sends its basMeteId with its index
                // as the value.
                holder.setOnClickListener(R.id.rl_icon, v -> {
                    if (!onlineStatus || isUnBind) {
                        return;
                    }
                    setAnim(bindButton, rlShadow, lottieAnimationView);
                    setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(),
                            sixSceneList.get(holder.getAdapterPosition()).getBasMeteId(),
                            sixSceneList.get(holder.getAdapterPosition()).getIndex());
                });

                // An unbound key opens the binding screen, and a bound key asks for confirmation
                // before unbinding.
                holder.setOnClickListener(R.id.btn_bind, v -> {
                    if (!onlineStatus) {
                        return;
                    }
                    if (isUnBind) {
                        bind(holder.getAdapterPosition());
                    } else {
                        AlertDialogUtil.getInstance().showUnbindSecondButtonDialog(activity, false, "",
                                "确认要解绑" + panelBean.getSceneName() + "吗?", () -> {
                                    unBindDevice(panelBean.getBasMeteId());
                                    // Runs right after the request is sent. The new binding state
                                    // shows once onSuccess reloads the device.
                                    adapter.notifyDataSetChanged();
                                });
                    }
                });
            }
        };
    }


    /**
     * 去绑定
     *
     * @param position 当前item的index
     */
    private void bind(int position) {
        // rightValue is the 1-based key number, so position 0 sends 1. The basMeteId is taken from
        // deviceInfo at the same position, which relies on setView keeping attribute order. The
        // result comes back in onActivityResult.
        Intent intent = new Intent(activity, SceneBindingListActivity.class);
        intent.putExtra("device", deviceInfo.getData());
        intent.putExtra("rightValue", position + 1);
        intent.putExtra("basMeteId", deviceInfo.getData().getAttribute().get(position).getBasMeteId());
        startActivityForResult(intent, 99);
    }

    /**
     * 设置面板数据
     */
    private void setView(List<AttributeBean> traitData) {
        // A null list keeps the current rows, while an empty list clears them.
        if (traitData == null) return;
        sixSceneList.clear();
        for (int i = 0; i < traitData.size(); i++) {
            // meteIndex must be numeric, or Integer.valueOf throws NumberFormatException.
            sixSceneList.add(new PanelBean(Integer.valueOf(traitData.get(i).getMeteIndex()),
                    traitData.get(i).getMeteName(), traitData.get(i).getScenarioName(), traitData.get(i).getBasMeteId(),false));
        }
    }


    /**
     * 执行场景中编页的动画
     */
    private void setAnim(Button bindButton, RelativeLayout shadowBgView, LottieAnimationView lottieAnimationView) {
        // The bind button stays disabled and the shadow overlay stays visible while the execution
        // animation plays once with a repeat count of 0.
        bindButton.setEnabled(false);
        shadowBgView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("gsh_scene_exec_success.json");
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.setProgress(0);
        lottieAnimationView.playAnimation();
        // The Handler uses the calling thread's looper. After 1000 ms it stops the animation,
        // rewinds it to 0, hides the overlay and re-enables the button.
        new Handler().postDelayed(() -> {
            lottieAnimationView.cancelAnimation();//需要手动停止
            lottieAnimationView.setProgress(0);
            shadowBgView.setVisibility(View.GONE);
            shadowBgView.setEnabled(true);
            bindButton.setEnabled(true);
        }, 1000);
        lottieAnimationView.playAnimation();
    }

    /**
     * 解绑接口调用
     */
    private void unBindDevice(String basMeteId) {
        // Unbinds the given key for the current family and device.
        SceneService.getInstance().unbindScenarioBoard(userInfo.getCurrentFamilyId(),
                deviceInfo.getData().getDeviceId(), basMeteId, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // 通知主页面
                        EventBus.getDefault().post(new MsgEventBean("updatescenepanel"));
                        // 去获取设备,更新设备
                        getDeviceData(onDataCallbackListener);
                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        Toast.makeText(activity, "解绑失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        Toast.makeText(activity, "解绑失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request returning 88 triggers a reload.
        if (resultCode == 88) {
            getDeviceData(onDataCallbackListener);
        }

    }

    @Override
    public int getLayoutResID() {
        // Layout inflated for this dialog.
        return R.layout.activity_six_scene_panel_control;
    }
}
