/*
 * Lets the user pick one scene from the family's list, or create a new one, and binds it as the
 * action of an automation triggered when the device's basMeteId value equals rightValue; both
 * values come from the intent. initData builds the adapter and loads one page of scenes. Either
 * the title bar's right button or a newly created scene starts a chain of calls. getFidBean sends
 * the automation rule to getFileFid, fileUpload uploads using the returned bean, and
 * setBindScenario binds the scene, basMeteId, device and fid/md5 on the server, then finishes with
 * result code 88. Any failure stops the chain; ret 29 or 117 calls signOutView and ret 100 shows a
 * network toast.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.scene.AddOrEditSceneActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AutoAction;
import com.pelreren.iehp.smart.shkit.bean.TriggerCondition;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.MaxHeightRecyclerView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.bean.SceneListBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.SceneListCallBack;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneBindingListActivity extends BaseActivity {

    @BindView(R2.id.scene_rv)
    MaxHeightRecyclerView sceneRv;
    @BindView(R2.id.titlebar)
    TitleBar titlebar;

    /**
     * getScenariosList requests only page 1 with this size, so at most this many scenes are
     * listed.
     */
    private static final int MAX_PAGE_SIZE = 24;
    /**
     * The adapter holds this same list, and getScenariosList appends to it.
     */
    private List<ScenariosBean> sceneList = new ArrayList<>();
    private ComAdapter<ScenariosBean> scenarioAdapter;
    /**
     * Position of the checked row. It starts at 0, so the first scene is preselected, and the
     * right title button binds whichever scene it points to.
     */
    private int selectIndex = 0;

    private String basMeteId;
    private Device device;
    private int rightValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_binding_list;
    }

    @Override
    public void initView() {

        // The caller must supply device, because getFidBean and setBindScenario both dereference
        // it. rightValue falls back to 0 when the extra is missing.
        device = (Device) getIntent().getSerializableExtra("device");
        basMeteId = getIntent().getStringExtra("basMeteId");
        rightValue = getIntent().getIntExtra("rightValue", 0);

        titlebar.setVisiable(R.id.back);
        titlebar.setTitle(getString(R.string.scene_binding));
        titlebar.setRightText(getString(R.string.next));

        titlebar.setOnclick(viewId -> {
            if (viewId == R.id.back) {
                finish();
            } else if (viewId == R.id.tv_right) {
                // With no scenes loaded, the right button only shows a prompt to add a scene.
                if (sceneList != null && sceneList.size() > 0) {
                    getFidBean(sceneList.get(selectIndex).getId(), sceneList.get(selectIndex).getBusinessId(), sceneList.get(selectIndex).getScenarioName());
                } else {
                    showToast(getString(R.string.please_add_scene));
                }
            }
        });

    }

    @Override
    public void initData() {

        // The adapter is built before the request so that its success callback has scenarioAdapter
        // to notify.
        getAdapter();
        getScenariosList();
    }


    private void getAdapter() {


        scenarioAdapter = new ComAdapter<ScenariosBean>(this, R.layout.item_select_scene_rv, sceneList) {

            @Override
            public void convert(ComHolder holder, ScenariosBean item) {
                holder.setText(R.id.tv_scene_name, item.getScenarioName());
                // Only the row whose position equals selectIndex shows the tick.
                holder.setVisiable(R.id.ivSelect, selectIndex == holder.getLayoutPosition() ? View.VISIBLE : View.GONE);
                ImageLoader.with(mContext)
                        .url(item.getBackgroundUrl())
                        .placeholder(R.mipmap.scene_add_icon_pic)
                        .error(R.mipmap.scene_add_icon_pic)
                        .into(holder.getView(R.id.scene_logo_iv));


                holder.setOnItemClickListener(v -> {
                    // A tap records the row and redraws every row, so the tick moves off the
                    // previously selected row.
                    selectIndex = holder.getLayoutPosition();
                    notifyDataSetChanged();
                });
            }
        };
        sceneRv.setLayoutManager(new LinearLayoutManager(context));
        sceneRv.setAdapter(scenarioAdapter);
    }

    @OnClick(R2.id.btn_add)
    public void onViewClicked() {
        Intent intent = new Intent(context, AddOrEditSceneActivity.class);
        // Passes the current scene count and sceneType 0 to the editor; request code 1 is matched
        // in onActivityResult.
        intent.putExtra("sceneTotal", sceneList.size());
        intent.putExtra("sceneType", 0);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scene created in the editor goes straight into the binding chain, bypassing the list
        // selection.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            ScenariosBean bean = (ScenariosBean) data.getSerializableExtra("sceneBean");
            getFidBean(bean.getId(), bean.getBusinessId(), bean.getName());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds the automation request: a fixed name "name", type 0, status 1, zero start and end
     * times, and week 127. The trigger holds one condition and the action list holds the chosen
     * scene.
     */
    private void getFidBean(Long id, Long businessId, String scenarioName) {
        Map<String, Object> params = new HashMap<>();
        params.put("familyId", userInfo.getCurrentFamilyId());
        params.put("userId", userInfo.getUserId());
        params.put("sessionId", userInfo.getSessionId());
        params.put("name", "name");
        params.put("type", 0);
        params.put("status", 1);
        params.put("startTime", 0);
        params.put("endTime", 0);
        params.put("week", 127);

        Map<String, Object> trigger = new HashMap<>();
        trigger.put("name", "我的条件");
        trigger.put("relationType", 0);


        List<TriggerCondition> conditionList = new ArrayList<>();
        TriggerCondition triggerCondition = new TriggerCondition();
        // Integer.toBinaryString(0) yields "0".
        triggerCondition.setWeek(Integer.toBinaryString(0));

        List<ExtsBean> extsList = new ArrayList<>();
        // The condition compares basMeteId with rightValue using "=="; the value is passed as a
        // string in both value positions.
        ExtsBean extsBean = new ExtsBean(basMeteId, "==", String.valueOf(rightValue), String.valueOf(rightValue));
        extsList.add(extsBean);

        // This mutates the device object held by the activity, so the same instance carries the
        // condition in this request and supplies the device id later in setBindScenario.
        device.setExts(extsList);

        triggerCondition.setDevice(device);


        conditionList.add(triggerCondition);
        trigger.put("conditionList", conditionList);
        params.put("trigger", trigger);


        List<AutoAction> actionList = new ArrayList<>();
        AutoAction action = new AutoAction();
        action.setScenarioId(id);
        action.setBusinessId(businessId);
        action.setScenarioName(scenarioName);
        actionList.add(action);

        params.put("actionList", actionList);

        // On success, the returned bean and the scene id move on to fileUpload; the error
        // callbacks only cancel the dialog, which ends the chain.
        CommonService.getInstance().getFileFid(params, ConstantUtil.AUTOPATH, new FileFidCallBack() {

            @Override
            public void onSuccess(FileFidBean fileFidBean) {
                fileUpload(fileFidBean, id);
            }

            @Override
            public void onError(Context context, Exception e) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String message) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int ret, String message) {

                // Codes 29 and 117 sign the user out and 100 shows a network hint; any other code
                // is silently ignored here.
                if (ret == 29 ||
                        ret == 117){
                    signOutView(message);
                }else if (ret == 100){

                    ToastUtils.showToastLong(context, getString(R.string.check_your_network));
                }

            }
        });


    }


    private void fileUpload(FileFidBean fileFidBean, Long id) {

        CommonService.getInstance().uploadFile(context, fileFidBean, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean fileFidBean1) {
                // Uses the fid and md5 from the bean passed into fileUpload, not from fileFidBean1
                // returned by this callback.
                setBindScenario(id, fileFidBean.getFid(), fileFidBean.getMd5());

            }

            @Override
            public void onError(Context context, Exception e) {
                DialogUtil.cancelDialog();
                ToastUtils.showToast(context, "文件上传失败");
            }

            @Override
            public void onError(Context context, String message) {
                DialogUtil.cancelDialog();
                ToastUtils.showToast(context, "文件上传失败");
            }

            @Override
            public void onFailure(int ret, String message) {

                // After the code-specific handling, every failure also cancels the dialog and
                // shows the upload-failed toast.
                if (ret == 29 ||
                        ret == 117){
                    signOutView(message);
                }else if (ret == 100){

                    ToastUtils.showToastLong(context, getString(R.string.check_your_network));
                }
                DialogUtil.cancelDialog();
                ToastUtils.showToast(context, "文件上传失败");
            }
        });
    }


    public void getScenariosList() {
        SceneService.getInstance().getScenario(userInfo.getCurrentFamilyId(),MAX_PAGE_SIZE,1, new SceneListCallBack() {
            @Override
            public void onSuccess(SceneListBean sceneListBean) {
                // The scenes are appended to the shared list and the adapter is refreshed; when
                // data is null, or on onError, the list stays unchanged.
                if (sceneListBean.getData() != null) {
                    sceneList.addAll(sceneListBean.getData().getScenarios());
                    scenarioAdapter.setData(sceneList);
                    scenarioAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Context context, SceneListBean sceneListBean) {

            }

            @Override
            public void onFailure(int ret, String message) {

                if (ret == 29 ||
                        ret == 117){
                    signOutView(message);
                }else if (ret == 100){

                    ToastUtils.showToastLong(context, getString(R.string.check_your_network));
                }

            }
        });
    }

    /**
     * 设置场景和联动的关系关联
     */
    private void setBindScenario(Long id, String fid, String md5) {
        // The loading dialog shown here is dismissed in each callback branch.
        showLoadingDialog();
        SceneService.getInstance().bindScenarioBoard(
                userInfo.getCurrentFamilyId(),
                id,
                basMeteId,
                device.getDeviceId(),
                fid,
                md5,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        dismissLoadingDialog();
                        // The caller receives result code 88 when the binding succeeds; no data
                        // intent is attached.
                        setResult(88);
                        finish();
                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        dismissLoadingDialog();
                        // On a server-side error, the message from the response is shown and the
                        // screen stays open so the user can retry.
                        ToastUtils.showToast(context, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int ret, String message) {

                        if (ret == 29 ||
                                ret == 117){
                            signOutView(message);
                        }else if (ret == 100){

                            ToastUtils.showToastLong(context, getString(R.string.check_your_network));
                        }
                        dismissLoadingDialog();

                    }
                });
    }
}
