/*
 * Lists recommended scene templates for the current family and lets the user open the scene editor
 * either from a template or blank. Templates are fetched from SceneService, appended to the list
 * given to the adapter, and the adapter is then notified. A failure or an empty result hides the
 * list and shows an error panel with a refresh control. Both editor paths start
 * AddOrEditSceneActivity with request code 1 and pass the current scene count. A successful editor
 * result is forwarded to this activity's caller, and the screen closes.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.adapter.RecommendSceneItemAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTpl;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTplsBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendSceneCallBack;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.List;

public class AddRecommendSceneActivity extends BaseActivity {



    @BindView(3831)
    TitleBar titlebar;
    @BindView(3609)
    RecyclerView rvRecommendScene;

    @BindView(3239)
    LinearLayout llSceneError;
    @BindView(4121)
    TextView tvSeceneErrorTip;


    private RecommendSceneItemAdapter recommendSceneItemAdapter;
    /**
     * Given to the adapter at construction. After that it is only appended to, followed by
     * notifyDataSetChanged.
     */
    private List<ScenarioTpl> scenarioTpls = new ArrayList<>();
    //当前家庭下场景的数量
    private int sceneTotal = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_recommend_scene;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("创建场景");
        titlebar.setOnclick(id->{
            if (id == R.id.iv_back) {
                finish();

            }
        });
        recommendSceneItemAdapter = new RecommendSceneItemAdapter(this, R.layout.item_recommend_scene,scenarioTpls);
        rvRecommendScene.setLayoutManager(new LinearLayoutManager(this));
        recommendSceneItemAdapter.setOnRecyclerViewItemListener(new RecommendSceneItemAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(RecommendSceneItemAdapter.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(AddRecommendSceneActivity.this, AddOrEditSceneActivity.class);
                // The template path sends sceneType 2 plus the id of the template at the clicked
                // position. onImageSceneClicked sends 0 and no template id.
                intent.putExtra("sceneType",  2);
                intent.putExtra("sceneTotal",sceneTotal);
                intent.putExtra("sceneTplId",scenarioTpls.get(position).getId());
                startActivityForResult(intent,1);
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }
        });
        rvRecommendScene.setAdapter(recommendSceneItemAdapter);
        // Defaults to 0 when the caller sends no count. It is read before any item click can pass
        // it on.
        sceneTotal = getIntent().getIntExtra("sceneTotal",0);
    }

    @Override
    public void initData() {
        getScenarioTplList();
    }




    /**
     * 获取推荐场景列表
     */
    private void getScenarioTplList() {
            // Runs on first load and again from the refresh control. Successful results are
            // appended to whatever scenarioTpls already holds.
            showLoadingDialog();
            SceneService.getInstance().getScenarioTplList(userInfo.getCurrentFamilyId(), new GetRecommendSceneCallBack() {
                @Override
                public void onSuccess(ScenarioTplsBean scenarioTplsBean) {
                    dismissLoadingDialog();
                    // A null or empty list shows the error panel with the no-recommendations text
                    // instead of the list.
                    if (scenarioTplsBean.getData() != null && scenarioTplsBean.getData()!=null && scenarioTplsBean.getData().size()>0) {
                        rvRecommendScene.setVisibility(View.VISIBLE);
                        llSceneError.setVisibility(View.GONE);
                        scenarioTpls.addAll(scenarioTplsBean.getData());
                        recommendSceneItemAdapter.notifyDataSetChanged();
                    }else {
                        rvRecommendScene.setVisibility(View.GONE);
                        llSceneError.setVisibility(View.VISIBLE);
                        tvSeceneErrorTip.setText("暂无推荐场景");
                    }
                }

                @Override
                public void onError(Context context, ScenarioTplsBean scenarioTplsBean) {
                    // The message from the response is shown as a toast before the error panel
                    // replaces the list.
                    ToastUtils.showToastLong(context, scenarioTplsBean.getMsg());
                    dismissLoadingDialog();
                    rvRecommendScene.setVisibility(View.GONE);
                    llSceneError.setVisibility(View.VISIBLE);
                    tvSeceneErrorTip.setText("加载失败,请重试");
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {
                    // Codes 29 and 117 go to signOutView, and 100 shows the timeout toast. Any
                    // other code shows no toast. In every case the dialog is closed and the error
                    // panel shown.
                    switch (statusCode){
                        case 29:
                        case 117:
                            signOutView(errorMsg);
                            break;
                        case 100:
                            ToastUtils.showToastLong(AddRecommendSceneActivity.this, getString(R.string.gsh_request_timeout));
                            break;
                    }
                    dismissLoadingDialog();
                    rvRecommendScene.setVisibility(View.GONE);
                    llSceneError.setVisibility(View.VISIBLE);
                    tvSeceneErrorTip.setText("加载失败,请重试");
                }
            });
    }

    @OnClick(2952)
    public void onImageSceneClicked() {
        Intent intent = new Intent(this, AddOrEditSceneActivity.class);
        intent.putExtra("sceneType", 0);
        intent.putExtra("sceneTotal",sceneTotal);
        startActivityForResult(intent,1);
    }

    @OnClick(4098)
    public void onTvRefreshSceneClicked() {
        getScenarioTplList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful editor result is handled. The returned sceneBean is passed on with
        // RESULT_OK, so the activity that opened this screen receives the new scene. Any other
        // result leaves this screen open.
        if(requestCode==1&&resultCode==RESULT_OK){
            //返回到添加场景首页
            ScenariosBean scenariosBean= (ScenariosBean) data.getSerializableExtra("sceneBean");
            Intent intent= new Intent();
            intent.putExtra("sceneBean",scenariosBean);
            setResult(RESULT_OK,intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
