/*
 * Shows the family's scenes as a checklist and returns the checked ones as motions. Checked state
 * lives in sceneIds, taken from the intent extra "sceneIds". Each row click adds or removes the
 * scene's id and rebinds the list, and binding keeps motions in step with sceneIds. The next
 * button rebuilds motions from the loaded scenes whose ids are checked, posts them on EventBus
 * with type 0, and finishes this screen and AddMotionActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shkit.eventbus.MotionEventMsg;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.bean.SceneListBean;
import com.pelreren.iehp.smart.shlib.callback.SceneListCallBack;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExcuteActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_excute)
    TextView tvExcute;
    @BindView(R2.id.rv_excute)
    RecyclerView rvExcute;

    /**
     * Scenes from getScenario in response order; the adapter wraps this list.
     */
    private List<ScenariosBean> scenes = new ArrayList<>();
    private ComAdapter<ScenariosBean> sceneAdapter;
    /**
     * Ids of checked scenes, replaced in initData by the intent's list.
     */
    ArrayList<Integer> sceneIds = new ArrayList<>();
    /**
     * One MotionBean per checked scene, matched by scene id; it is kept in step while rows bind
     * and rebuilt on next.
     */
    List<MotionBean> motions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_excute;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setVisiable(R.id.imgBtnLeft);
        titlebar.setRightText(getString(R.string.next_text));

        titlebar.setOnclick((viewId) -> {
            if (viewId == R.id.imgBtnLeft) {
                finish();
            } else if (viewId == R.id.tv_right) {
                // Rebuilt from scratch in scene order, so an id in sceneIds with no loaded scene
                // adds no motion.
                motions.clear();
                for (ScenariosBean bean : scenes) {
                    if (idIsExist(bean.getId())) {
                        // Only the scene's name, id and business id vary; the other arguments are
                        // fixed.
                        motions.add(new MotionBean(bean.getScenarioName(),bean.getId(),0,null,-1,"",bean.getBusinessId(),0,null));
                    }
                }
                EventBus.getDefault().post(new MotionEventMsg(0, motions));
                Activitystack.finishActvtity("AddMotionActivity");
                finish();
            }
        });
    }

    @Override
    public void initData() {

        sceneIds = getIntent().getIntegerArrayListExtra("sceneIds");
        tvExcute.setText(R.string.scene_excute);
        titlebar.setTitle(getString(R.string.scene_excution));
        // The adapter is set up before the request, whose success notifies it.
        initSceneData();
        getScenario();
    }

    private void initSceneData() {

        getSceneAdapter();
        rvExcute.setAdapter(sceneAdapter);
        rvExcute.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getSceneAdapter() {
        sceneAdapter = new ComAdapter<ScenariosBean>(this,R.layout.item_excute_scene,scenes) {

            @Override
            public void convert(ComHolder holder, ScenariosBean bean) {

                holder.setText(R.id.tv_device_name,bean.getScenarioName());
                // The view's tag records the state drawn here, 1 for checked and 0 for not; the
                // click listener reads it to decide whether to add or remove the id.
                ImageView img = (ImageView) holder.getView(R.id.img_check_state);
                boolean isExist = idIsExist(bean.getId());
                if(isExist){
                    holder.setImageView(R.id.img_check_state,R.mipmap.home_page_edit_list_selected_icon);
                    img.setTag(1);

                    // A motion is added only if none has this id yet, so rebinding the same row
                    // does not duplicate it.
                    boolean isContain = false;
                    for(MotionBean motion : motions){
                        if(motion.getId() == bean.getId()){
                            isContain = true;
                            break;
                        }
                    }
                    if(!isContain) motions.add(new MotionBean(bean.getScenarioName(),bean.getId(),0,null,-1,"",bean.getBusinessId(),0,null));
                }else {
                    holder.setImageView(R.id.img_check_state,R.mipmap.home_page_edit_list_normal_icon);
                    img.setTag(0);
                    // An unchecked row drops its motion, so motions follows sceneIds for every row
                    // that gets bound.
                    removeMotion(bean.getId());
                }


                holder.setOnItemClickListener(view -> {
                    if((int)img.getTag() == 0){
                        // The long id is cast to int to fit the Integer list.
                        sceneIds.add((int) bean.getId());
                    }else {
                        removeIds(bean.getId());
                    }
                    // Rebinding redraws the icon and updates the tag and motions.
                    notifyDataSetChanged();
                });

            }
        };
    }

    /**
     * Each Integer is unboxed and widened to long, so this compares values, not references.
     */
    private boolean idIsExist(long id){
        for(Integer sceneId : sceneIds){
            if(sceneId == id)
                return true;
        }
        return false;
    }

    private void removeMotion(long id){
        for(MotionBean motion : motions){
            if(motion.getId()==id){
                // Breaking right after the remove stops the for-each before its iterator sees the
                // change, which can otherwise throw ConcurrentModificationException.
                motions.remove(motion);
                break;
            }
        }
    }

    private void removeIds(long id){
        for(Integer sceneId : sceneIds){
            if(sceneId == id){
                // sceneId is an Integer, so remove(Object) runs and drops the first equal value,
                // not the element at that index.
                sceneIds.remove(sceneId);
                break;
            }
        }
    }


    /**
     * 获取场景
     */
    private void getScenario() {

        showLoadingDialog();
        SceneService.getInstance().getScenario(userInfo.getCurrentFamilyId(), new SceneListCallBack() {
            @Override
            public void onSuccess(SceneListBean sceneListBean) {
                dismissLoadingDialog();
                if (sceneListBean != null && sceneListBean.getData() != null && sceneListBean.getData().getScenarios() != null) {
                    // Appends to scenes and notifies the adapter, whose rows then add motions for
                    // scenes already checked.
                    scenes.addAll(sceneListBean.getData().getScenarios());
                    sceneAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Context context, SceneListBean sceneListBean) {
                dismissLoadingDialog();
                // Shows the response message with this activity as context.
                ToastUtils.showToast(ExcuteActivity.this, sceneListBean.getMsg());
            }

            @Override
            public void onFailure(int code, String errMsg) {
                // 29、117 时退出登录，100 时提示网络错误
                if (code == 29 || code == 117) {
                    signOutView(errMsg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.net_error));
                }
                // A failure leaves the scene list as it was and offers no retry.
                dismissLoadingDialog();
            }
        });
    }


}
