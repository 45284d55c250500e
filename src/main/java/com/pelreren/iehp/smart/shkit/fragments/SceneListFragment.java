/*
 * Shows the current family's scenes in a two-column grid that supports pull-to-refresh and drag
 * reordering. In online mode it loads floors and scenes from the server; in offline mode it builds
 * the list from the local scene table. Both paths fill the shared sceneListBeans list that the
 * adapter displays. Tapping a card runs the scene, over the websocket when offline or through the
 * scene service when online, then plays a success or failure animation. The card's more menu leads
 * to editing (after the scene's detail file on disk is checked against its MD5 and downloaded if
 * needed), to deletion followed by a rank rewrite, or to toggling common status.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.scene.AddOrEditSceneActivity;
import com.pelreren.iehp.smart.shkit.adapter.DragItemTouchHelperCallback;
import com.pelreren.iehp.smart.shkit.adapter.SceneItemAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils;
import com.pelreren.iehp.smart.shkit.database.entity.SceneDataSheet;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.scene.SceneCommonChangeEvent;
import com.pelreren.iehp.smart.shkit.eventbus.scene.SceneListRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DelayedClickUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.bean.SceneListBean;
import com.pelreren.iehp.smart.shlib.bean.ScenesRankBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.SceneListCallBack;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;
import com.pelreren.iehp.smart.shlib.service.SceneService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getScenario casts the parent fragment to ScenePageFragment, so this fragment must sit inside one
 * (or have no parent) whenever online data is loaded.
 */
public class SceneListFragment extends BaseFragment {

    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R2.id.rv_scene)
    RecyclerView rvScene;
    /**
     * Long-press dragging on this callback is switched on or off by refreshUIView after each data
     * load.
     */
    private DragItemTouchHelperCallback dragItemTouchHelperCallback;
    /**
     * Holds the total reported by the server response and hands it to the adapter; it can differ
     * from getSceneTotal, which counts only the loaded items.
     */
    private int sceneTotal = 0;
    /**
     * The adapter was built on this exact list and is only told to refreshData, so the list is
     * changed in place (clear, addAll, set, remove) and must never be reassigned.
     */
    private List<ScenariosBean> sceneListBeans=new ArrayList<>();
    /**
     * Last data block loaded from the server or the local table; setScenariosData reads it, so it
     * must be set before that call.
     */
    private SceneListBean.DataBean scenarios;
    private SceneItemAdapter sceneItemAdapter;
    private PopupWindowUtils mPopupWindowUtils=new PopupWindowUtils();
    /**
     * Index of the scene opened for editing, saved by jumpToActivity and used by setEditItem when
     * the request-code-1 result comes back.
     */
    private int clickScenePosition;
    private FloorRoomBean.DataBean floors;
    /**
     * Starts true until the floor request succeeds; set to whether the family has more than one
     * floor.
     */
    private boolean moreFloor=true;

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are read back.
     */
    public static SceneListFragment newInstance() {
        Bundle args = new Bundle();
        SceneListFragment fragment = new SceneListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_scene_list;
    }

    /**
     * Builds the adapter over sceneListBeans in a two-column grid. The drag callback's
     * itemMoveListener is the adapter itself, so drag moves reorder the adapter's data.
     */
    @Override
    public void initView() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);

        sceneItemAdapter = new SceneItemAdapter(getActivity(), R.layout.adapter_scene_item, sceneListBeans);
        rvScene.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvScene.setAdapter(sceneItemAdapter);
        setAdapterListener();
        dragItemTouchHelperCallback = new DragItemTouchHelperCallback(getActivity(),false);
        dragItemTouchHelperCallback.itemMoveListener = sceneItemAdapter;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(rvScene);

    }

    @Override
    public void initListener() {
        // Pull-to-refresh reruns the whole initData, including the EventBus registration guard.
        smartRefresh.setOnRefreshListener(refreshlayout -> {
            initData();
        });

    }

    /**
     * Online mode issues the floor and scene requests, which finish the refresh spinner in their
     * callbacks. Offline mode reads the local table synchronously and finishes the spinner
     * directly.
     */
    @Override
    public void initData() {
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getFloors();
            getScenario();
        } else {
            SceneListBean sceneListBean = getSceneListBean();
            // An empty local table yields null, so the previously shown scenes stay as they are.
            if (sceneListBean != null) {
                scenarios = sceneListBean.getData();
                setScenariosData();
            }
            smartRefresh.finishRefresh();
        }
        // initData runs again on every refresh, and EventBus rejects a second registration of the
        // same subscriber, so registration happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    /**
     * Copies each local SceneDataSheet row into a ScenariosBean in query order; for example, three
     * rows give a list of three beans. Fields such as fid, md5 and rank are not copied here.
     * Returns null when the table is null or empty.
     */
    private SceneListBean getSceneListBean(){
        //本地数据
        List<ScenariosBean>scenariosBeanList=new ArrayList<>();
        List<SceneDataSheet> sceneDataSheets = DaoUtils.getSceneInstance(mContext).queryAllScene();
        if (sceneDataSheets != null && sceneDataSheets.size() != 0) {
            for (SceneDataSheet sceneDataSheet : sceneDataSheets) {
                ScenariosBean scenariosBean = new ScenariosBean();
                scenariosBean.setRoomId(sceneDataSheet.getRoomId());
                scenariosBean.setId(sceneDataSheet.getScenarioId());
                scenariosBean.setFamilyId(sceneDataSheet.getFamilyId());
                scenariosBean.setRoomName(sceneDataSheet.getRoomName());
                scenariosBean.setFloorName(sceneDataSheet.getFloorName());
                scenariosBean.setBackgroundId(sceneDataSheet.getBackgroundId());
                scenariosBean.setBackgroundUrl(sceneDataSheet.getBackgroundUrl());
                scenariosBean.setScenarioName(sceneDataSheet.getScenarioName());
                scenariosBeanList.add(scenariosBean);
            }
            SceneListBean sceneListBean = new SceneListBean();
            sceneListBean.setData(new SceneListBean.DataBean());
            sceneListBean.getData().setScenarios(scenariosBeanList);
           return sceneListBean;
        }
        else {
            return null;}

    }
    /**
     * 请求楼层信息
     */
    private void getFloors() {
        // Stores the floors only when the bean, its data and its floor list are all non-null;
        // errors and failures are ignored, so moreFloor keeps its previous value.
        RoomManagementService.getInstance().getFloors(userInfo.getCurrentFamilyId(), new FloorsCallBack() {
            @Override
            public void onSuccess( FloorRoomBean bean) {
                if (bean != null && bean.getData() != null
                        && bean.getData().getFloors() != null) {
                    floors = bean.getData();
                    setFloorData();
                }
            }

            @Override
            public void onError(Context context,  FloorRoomBean bean) {
            }

            @Override
            public void onFailure(int code,  String msg) {

            }
        });
    }
    /**
     * Ensures the parent's recommendation is shown at most once per fragment instance, the first
     * time an empty scene list is loaded.
     */
    boolean firstTime=true;
    private void getScenario(){
        ScenePageFragment parentFragment = (ScenePageFragment) getParentFragment();
        // Requests the current family's scenes with the fixed arguments 36 and 1. On success the
        // empty state is not forced; a response without data leaves the list unchanged.
        SceneService.getInstance().getScenario(userInfo.getCurrentFamilyId(), 36, 1, new SceneListCallBack() {
            @Override
            public void onSuccess(SceneListBean sceneListBean) {
                setRefreshLayout(false);
                if (sceneListBean.getData() != null) {
                    scenarios = sceneListBean.getData();
                    setScenariosData();
                }
            }

            @Override
            public void onError(Context context, SceneListBean sceneListBean) {
                setRefreshLayout(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 hand the message to signOutView, and 100 shows the timeout
                // toast; every failure then switches to the empty view.
                if (code == 29||code==117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                setRefreshLayout(true);
            }
        });
    }
    /**
     * Makes the layout visible again, stops the spinner and re-enables refresh. On error it then
     * hides the layout and shows the base empty view, whose action posts a "scene" MsgEventBean.
     */
    private void setRefreshLayout(boolean needShowEmpty){
        if (smartRefresh != null) {
            smartRefresh.setVisibility(View.VISIBLE);
            smartRefresh.finishRefresh();
            smartRefresh.setEnableRefresh(true);
        }
        if (needShowEmpty) {
            smartRefresh.setVisibility(View.GONE);
           setEmpty(true, Gravity.NO_GRAVITY, ()->{
               EventBus.getDefault().post(new MsgEventBean("scene"));
           });
        }
    }
    /**
     * With scenes present, it replaces the list contents and hides the empty view. For example,
     * five scenes with a total of 12 set sceneTotal to 12 and show five items. An empty result
     * clears the list and shows a centered empty view, asking the parent for recommendations only
     * the first time. Drag permission is recalculated in either case.
     */
    private void setScenariosData() {

        if (scenarios.getScenarios() != null && scenarios.getScenarios().size() > 0) {
            sceneTotal = scenarios.getTotal();
            sceneItemAdapter.setSceneTotal(sceneTotal);
            sceneListBeans.clear();
            sceneListBeans.addAll(scenarios.getScenarios());
            sceneItemAdapter.refreshData();
            setEmpty(false, Gravity.NO_GRAVITY, null);
        }else {
            if (getParentFragment() != null && getParentFragment() instanceof ScenePageFragment&&firstTime){
                firstTime=false;
                ((ScenePageFragment)getParentFragment()).showRecommend();
            }
            sceneTotal = scenarios.getTotal();
            sceneItemAdapter.setSceneTotal(sceneTotal);
            sceneListBeans.clear();
            sceneItemAdapter.refreshData();
            setEmpty(true, Gravity.CENTER, null);
        }
        refreshUIView();
    }
    /**
     * Sets moreFloor from the floor count: one floor gives false, two or more give true. The
     * adapter is redrawn so that it picks up the flag. Without floors the flag is set to false but
     * no redraw is requested.
     */
    private void setFloorData() {
        if(floors != null && floors.getFloors() != null){
            moreFloor = floors.getFloors().size() > 1 ? true : false ;
            if(sceneItemAdapter != null){
                sceneItemAdapter.setMoreFloor(moreFloor);
                sceneItemAdapter.notifyDataSetChanged();
            }
        }else{
            moreFloor = false;
            if(sceneItemAdapter != null){
                sceneItemAdapter.setMoreFloor(false);
            }
        }
    }
    /**
     * Replaces the item at the remembered position with the edited bean returned under
     * "sceneBean"; the list must not have shifted since jumpToActivity stored that position.
     */
    private void setEditItem(Intent data){
        ScenariosBean scenariosBean = (ScenariosBean) data.getSerializableExtra("sceneBean");
        sceneListBeans.set(clickScenePosition, scenariosBean);
        sceneItemAdapter.refreshData();
    }
    /**
     * New scenes go to the top at index 0. After the insert the list holds at least one item, so
     * the empty view is hidden.
     */
    private void addItem(Intent data){
        ScenariosBean scenariosBean = (ScenariosBean) data.getSerializableExtra("sceneBean");
        sceneListBeans.add(0, scenariosBean);
        sceneItemAdapter.refreshData();
        setEmpty(sceneListBeans.size() == 0,Gravity.CENTER,null);

    }

    /**
     * Counts the loaded items, not the server-reported total held in sceneTotal.
     */
    public int getSceneTotal(){
        return sceneListBeans.size();
    }

    private void setAdapterListener() {
        sceneItemAdapter.setOnRecyclerViewItemListener(new SceneItemAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(RelativeLayout exec_scene_layout, LinearLayout scene_more_layout,  LottieAnimationView lottieAnimationView, int position) {
                executeScenario(exec_scene_layout, scene_more_layout, lottieAnimationView, position);
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder holder, int position) {
               if (SHUIKitImpl.getInstance().getOnlineModeFlag()){
                   SHUIKitImpl.getInstance().isFamilyManager();
               }
            }

            @Override
            public void onItemMoreClickListener(SceneItemAdapter.ViewHolder holder, ImageView view, int position) {
                // When a gateway is bound (id non-null and non-zero) and HomePageFragment reports
                // status 0, only an offline toast is shown and the menu does not open.
                if (userInfo.getGatewayId() != null && userInfo.getGatewayId() != 0 && HomePageFragment.gatewayOnlineStatus == 0){
                    ToastUtils.showToast(mContext,mContext.getString(R.string.gsh_gateway_offline_no_operate));
                }else {
                    // A commonStatus of 0 offers "set common"; any other value offers "cancel
                    // common".
                    PopupWindowUtils.COMMON_BUTTON common_button =  sceneListBeans.get(position).getCommonStatus() == 0?
                    PopupWindowUtils.COMMON_BUTTON.SET_COMMON:PopupWindowUtils.COMMON_BUTTON.CANCEL_COMMON;
                    // Menu index 0 opens editing, 1 asks to confirm deletion, and 2 asks to
                    // confirm the common-status toggle.
                    mPopupWindowUtils.showScenePopupWindow(view, getActivity(), true,common_button, which -> {
                            //跳转至编辑场景界面
                            if (which == 0) {
                                // Editing proceeds only when isFastClick returns true; otherwise
                                // the tap is dropped.
                                if (DelayedClickUtil.isFastClick()) {
                                    checkFileValid(position);
                                }

                            } else if (which == 1) {
                                AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(getActivity(), getResources().getString(R.string.gsh_delete_scene_confirm), () -> {
                                    deleteScenario(position);
                                });
                            } else if (which == 2) {
                                // The dialog title and message are chosen by whether the scene is
                                // currently common.
                                AlertDialogUtil.getInstance().showTitleSureSecondButtonDialog(getActivity(),  (common_button == PopupWindowUtils.COMMON_BUTTON.CANCEL_COMMON) ?"取消推荐常用场景？":"推荐为常用场景？", (common_button==PopupWindowUtils.COMMON_BUTTON.CANCEL_COMMON)? "此场景将从常用列表移除":"此场景将同步显示在常用列表", () -> {
                                                // Cancelling sends status 0 and setting sends 1,
                                                // matching the 0 check used to pick the button.
                                                setSceneCommon(position,(common_button==PopupWindowUtils.COMMON_BUTTON.CANCEL_COMMON)?0:1);
                                        });
                            }
                    });
                }

            }
            @Override
            public void onSetRankClickListener(boolean isSet) {
                    // Uploads the ranks currently stored on the list items only when the adapter
                    // passes true.
                    if (isSet){
                        setRank();
                    }

            }
        });
    }
    /**
     * Request code 1 carries an edited scene and 2 a newly added one; other codes, and any result
     * other than RESULT_OK, change nothing here before super is called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,  final Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setEditItem(data);
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                addItem(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Offline, the scene is run over the websocket and code 0 counts as success. Online, it goes
     * through the scene service, and error or failure plays the fail animation. Both paths end in
     * setAnimationViewJson with a loop count of 0.
     */
    private void executeScenario(final RelativeLayout exec_scene_layout, final LinearLayout scene_more_layout, final LottieAnimationView lottieAnimationView, final int i) {
        MobclickAgent.onEvent(getActivity(), "cj_zxcj","场景_执行场景");//场景_执行场景
        if (!SHUIKitImpl.getInstance().getOnlineModeFlag()){
            // The scene id is narrowed to int for the websocket call.
            WsManager.getInstance().setScenesControl((int) sceneListBeans.get(i).getId(), new WsManager.WebSocketCallback() {
                @Override
                public void deviceControlCallback(int code, String msg) {
                    if (code==0){
                        setAnimationViewJson(exec_scene_layout, scene_more_layout, lottieAnimationView, "gsh_scene_exec_success.json", 0);
                    }else {
                        setAnimationViewJson(exec_scene_layout, scene_more_layout, lottieAnimationView, "gsh_scene_exec_fail.json", 0);
                    }
                }
            });
        }else {
            setNeedShowToast(false);
            SceneService.getInstance().executeScenario(userInfo.getCurrentFamilyId(), sceneListBeans.get(i).getId(), new BaseCallBack() {
                @Override
                public void onSuccess(BaseBean obj) {
                    setAnimationViewJson(exec_scene_layout, scene_more_layout, lottieAnimationView, "gsh_scene_exec_success.json", 0);
            }
            @Override
            public void onError(Context context, BaseBean obj) {
                setAnimationViewJson(exec_scene_layout, scene_more_layout, lottieAnimationView, "gsh_scene_exec_fail.json", 0);
            }
            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 hand the message to signOutView, and 100 shows the timeout
                // toast; the failure animation is played afterwards in every case.
                if (code==29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                setAnimationViewJson(exec_scene_layout, scene_more_layout, lottieAnimationView, "gsh_scene_exec_fail.json", 0);
            }

        });
        }

    }
    /**
     * On success it updates the item's status locally and broadcasts the change. Errors show the
     * server message, and failures follow the shared code handling.
     */
    private void setSceneCommon(int postion, int commonSataus ){
        SceneService.getInstance()
                .setSceneCommon(userInfo.getCurrentFamilyId(), sceneListBeans.get(postion).getId(), commonSataus,new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean obj) {
                dismissLoadingDialog();
                sceneListBeans.get(postion).setCommonStatus(commonSataus);
                // This fragment receives its own event too, but its handler acts only when the new
                // status is 0.
                EventBus.getDefault().post(new SceneCommonChangeEvent(sceneListBeans.get(postion)));
            }

            @Override
            public void onError(Context context, BaseBean obj) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context,obj.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code==29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }

        });
    }
     /**
      * Resets the Lottie view, loads the named asset and plays it; a repeat count of 0 plays it
      * once. One second after the call, the exec layout is hidden if still visible and the more
      * button is re-enabled, whatever the animation's length.
      */
     public void setAnimationViewJson(final RelativeLayout exec_scene_layout, final LinearLayout scene_more_layout, final LottieAnimationView lottieAnimationView, String jsonName, final int loopTimes) {
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setProgress(0);
        lottieAnimationView.setAnimation(jsonName);
        lottieAnimationView.setRepeatCount(loopTimes);
        lottieAnimationView.setRenderMode(RenderMode.HARDWARE);
        // The delay is scheduled before playAnimation, so the one-second timer starts together
        // with the animation.
        new Handler().postDelayed((Runnable) () -> {
            if (exec_scene_layout.getVisibility()== View.VISIBLE){
                exec_scene_layout.setVisibility(View.GONE);
                scene_more_layout.setEnabled(true);
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setProgress(0);
            }
        }, 1000);
        lottieAnimationView.playAnimation();
    }
    /**
     * Shows a loading dialog that is closed either directly when the list becomes empty, or by
     * setRank's callbacks. Errors show the server message; failures follow the shared code
     * handling.
     */
    private void deleteScenario(final int position) {
        showLoadingDialog();
        SceneService.getInstance().deleteScenario(userInfo.getCurrentFamilyId(),sceneListBeans.get(position).getId(), new BaseCallBack(){
            @Override
            public void onSuccess(BaseBean obj) {
                MobclickAgent.onEvent(getActivity(), "cj_sccj","场景_删除场景");
                // The room id and fid are read before the item is removed, while position still
                // points at the deleted scene.
                EventBus.getDefault().post(new MsgEventBean("updateScene:" + sceneListBeans.get(position).getRoomId()));
                ScenariosBean finalScenariosBean1 = sceneListBeans.get(position);
                if ( finalScenariosBean1.getFid() != null) {
                    getDeleteFileUrl(finalScenariosBean1.getFid());
                }
                sceneListBeans.remove(position);
                if (sceneListBeans.size() > 0) {
                    // Renumbers the remaining scenes so the first item gets the highest rank; for
                    // example, three items get ranks 2, 1, 0. The new ranks are then uploaded.
                    for (int i = 0; i < sceneListBeans.size(); i++) {
                        sceneListBeans.get(i).setRank(sceneListBeans.size() - 1 - i);
                    }
                    setRank();
                } else {
                    dismissLoadingDialog();
                }
                sceneItemAdapter.refreshData();
                setEmpty(sceneListBeans.size()==0,Gravity.CENTER,null);

             }
            @Override
            public void onError(Context context, BaseBean obj) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context,obj.getMsg());
            }
            @Override
            public void onFailure(int code, String msg) {
                if (code==29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }

        });

    }
    /**
     * 获取文件下载路徑
     */
    private void getDeleteFileUrl(String fid) {
        CommonService.getInstance().getDownloadFileUrl(null, ConstantUtil.SCENEPATH, fid, new FileFidCallBack() {

            @Override
            public void onSuccess(FileFidBean obj) {
                delFile(obj.getUrl(), obj.getFilePath() + obj.getFileName());
            }

            @Override
            public void onError(Context context, String obj) {
            }

            @Override
            public void onError(Context context, Exception e) {
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code==29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }

            }
        });
    }

    /**
     * 删除文件
     */
    private void delFile(String url, String filePath) {
        CommonService.getInstance().deleteFile(url, filePath, new BaseCallBack() {

            @Override
            public void onSuccess(BaseBean obj) {

            }

            @Override
            public void onError(Context context, BaseBean obj) {

            }

            @Override
            public void onFailure(int code, String msg) {
                if (code==29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }

            }
        });
    }

    /**
     * Dragging is allowed only in online mode and only for a family manager.
     */
    private void refreshUIView(){

        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            dragItemTouchHelperCallback.setLongPressEnabled(
                    SHUIKitImpl.getInstance().isFamilyManager());
        } else {
            dragItemTouchHelperCallback.setLongPressEnabled(false);
        }
    }
    /**
     * Sends every loaded scene's id with the rank it currently holds, in list order. The loading
     * dialog is dismissed on success, error and failure alike.
     */
    private void setRank(){
        List<ScenesRankBean> scenesRankBeans = new ArrayList<>();
        for (int i = 0; i < sceneListBeans.size(); i++) {
            ScenesRankBean scenesRankBean = new ScenesRankBean();
            scenesRankBean.setId(sceneListBeans.get(i).getId());
            scenesRankBean.setRank(sceneListBeans.get(i).getRank());
            scenesRankBeans.add(scenesRankBean);
        }
        SceneService.getInstance().setRank(userInfo.getCurrentFamilyId(), scenesRankBeans, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();

            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context,baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Opens a loading dialog, then looks in SCENEPATH for a file whose name before the first dot
     * equals the scene's fid ("abc.txt" matches fid "abc"). A match whose text has the stored MD5
     * opens the editor at once; a mismatched or missing file is downloaded first. A scene without
     * fid or md5 only closes the dialog, so nothing opens.
     */
    private void checkFileValid(int clickScenePosition) {
        ArrayList<File> files = FileUtil.getAllFiles(new File(ConstantUtil.SCENEPATH));
        DialogUtil.openDialog(getActivity(), getResources().getString(R.string.gsh_loading));
        if (files != null && files.size() > 0) {
            if (sceneListBeans.get(clickScenePosition).getFid() == null || sceneListBeans.get(clickScenePosition).getMd5() == null) {
                DialogUtil.cancelDialog();
            } else {
                int i = 0;
                // i is declared outside the loop so that, after the loop, i equal to files.size()
                // means no file matched.
                for (; i < files.size(); i++) {
                    if (sceneListBeans.get(clickScenePosition).getFid().equals(files.get(i).getName().split(
                            "\\.")[0])) {
                        String str = FileUtil.readTxtFile(files.get(i));
                        if (!sceneListBeans.get(clickScenePosition).getMd5().equals(MD5Util.getMD5Str(str))) {
                            getDownloadFileUrl(sceneListBeans.get(clickScenePosition).getFid(), clickScenePosition);
                        } else {
                            jumpToActivity(clickScenePosition);
                        }
                        break;
                    }
                }
                if (i >= files.size()) {
                    getDownloadFileUrl(sceneListBeans.get(clickScenePosition).getFid(), clickScenePosition);
                }
            }
        } else {
            if (sceneListBeans.get(clickScenePosition).getFid() == null || sceneListBeans.get(clickScenePosition).getMd5() == null) {
                DialogUtil.cancelDialog();
            } else {
                getDownloadFileUrl(sceneListBeans.get(clickScenePosition).getFid(), clickScenePosition);
            }
        }
    }

    /**
     * 获取文件下载路徑
     */
    private void getDownloadFileUrl(String fid, int clickScenePosition) {
        CommonService.getInstance().getDownloadFileUrl(null, ConstantUtil.SCENEPATH, fid, new FileFidCallBack() {

            @Override
            public void onSuccess(FileFidBean obj) {
                downloadFile(obj, clickScenePosition);
            }

            @Override
            public void onError(Context context, String obj) {
                DialogUtil.cancelDialog();

            }

            @Override
            public void onError(Context context, Exception e) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code==29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    /**
     * 下载文件方法
     */
    private void downloadFile(FileFidBean fileFidBean, int clickScenePosition) {
        CommonService.getInstance().downloadFile(getActivity(), fileFidBean, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean obj) {
                jumpToActivity(clickScenePosition);
            }

            @Override
            public void onError(Context context, String obj) {
                DialogUtil.cancelDialog();

            }

            @Override
            public void onError(Context context, Exception e) {
                DialogUtil.cancelDialog();

            }

            @Override
            public void onFailure(int code, String msg) {
                if (code==29||code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.gsh_request_timeout));
                }
                DialogUtil.cancelDialog();
            }
        });
    }
    /**
     * Runs on the posting thread. Only a change to status 0 is applied: list items whose id equals
     * the event bean's scenario id are set back to not common.
     */
    @Subscribe
    public void handlerSceneCommonStateChange(SceneCommonChangeEvent bean) {
        if (bean.scenariosBean.getCommonStatus()==0){
            for ( ScenariosBean sceneS : sceneListBeans) {
                if (sceneS.getId()==bean.scenariosBean.getScenarioId()){
                    sceneS.setCommonStatus(bean.scenariosBean.getCommonStatus());
                }
            }
        }

    }
    /**
     * Reloads on the main thread through the server path directly, without the offline branch of
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefresh(SceneListRefreshEvent bean) {
        getScenario();
    }
    /**
     * Closes the loading dialog, then reads SCENEPATH + fid + ".txt". A missing or empty file only
     * shows a toast. Otherwise the devices and voice keyword parsed from the file's JSON are
     * merged into the list item, which is passed with sceneType 1 under request code 1 so that the
     * result reaches setEditItem.
     */
    private void jumpToActivity(int clickScenePosition) {
        DialogUtil.cancelDialog();
        File dir = new File(ConstantUtil.SCENEPATH + sceneListBeans.get(clickScenePosition).getFid() + ".txt");
        if (!dir.exists()) {
            ToastUtils.showToast(getActivity(), R.string.gsh_scene_file_not_exist);
            return;
        }
        String sceneDetil = FileUtil.readTxtFile(new File(ConstantUtil.SCENEPATH + sceneListBeans.get(clickScenePosition).getFid() + ".txt"));
        if (TextUtils.isEmpty(sceneDetil)) {
            ToastUtils.showToast(getActivity(), R.string.gsh_scene_file_empty);
        } else {
            this.clickScenePosition = clickScenePosition;
            Intent intent = new Intent(getActivity(), AddOrEditSceneActivity.class);
            ScenariosBean scenariosBeanLocal = GsonUtil.jsonToObj(sceneDetil, ScenariosBean.class);
            sceneListBeans.get(clickScenePosition).setDevices(scenariosBeanLocal.getDevices());
            sceneListBeans.get(clickScenePosition).setVoiceKeyword(scenariosBeanLocal.getVoiceKeyword());
            intent.putExtra("sceneBean", sceneListBeans.get(clickScenePosition));
            intent.putExtra("sceneType", 1);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Unregisters from EventBus so events are no longer delivered once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
