/*
 * Lets the user pick a scene background from a list fetched from the server, shown as a
 * three-column grid, and hands the chosen item back to the calling screen. initView sets up the
 * title bar, the adapter and the starting selection, and initData starts the fetch through
 * SceneService. The fetched items land in listBeans, which the save handler reads. selectPosition
 * is the shared state: it starts from the "backgroundId" extra, moves on each grid tap, and picks
 * which entry the save button returns under the "listBean" key.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.SelectSceneBgItemAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.ScenarioBgImgBean;
import com.pelreren.iehp.smart.shlib.callback.GetSceneBackgroundListCallBack;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述:</b>(场景中选择背景图片页 SceneBgActivity)<br>
 */
public class SceneBgActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;

    @BindView(R2.id.rv_scene)
    RecyclerView rvScene;

    /**
     * Filled in place by the background-list callback; stays empty until that call succeeds with
     * at least one item.
     */
    private
    List<ScenarioBgImgBean.DataBean.ListBean> listBeans =new ArrayList<>();

    private SelectSceneBgItemAdapter selectSceneBgItemAdapter;

    /**
     * Index into listBeans of the highlighted cell; the save handler passes it straight to get.
     */
    private int selectPosition=0;
    @Override
    public void initView() {
        titlebar.setVisiable(R.id.img_back_black);
        titlebar.setRightText(getString(R.string.str_save));
        titlebar.setTitle(getString(R.string.str_scene_bg));
        titlebar.setOnclick(new TitleBar.OnClickListener() {
            @Override
            public void onClick(int id) {
                if(id==R.id.img_back_black) {
                    finish();
                }else if(id==R.id.tv_save){
                    // With nothing loaded there is nothing to return, so the screen closes without
                    // calling setResult and the caller gets the default canceled result.
                    if(listBeans.size()<=0){
                        finish();
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("listBean", listBeans.get(selectPosition));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        // A missing extra reads as 0, and -1 is mapped to 0, so the first item is preselected in
        // both cases; for example -1 gives selectPosition 0, while 4 gives 4.
        int backgroundId=getIntent().getIntExtra("backgroundId",0);
        selectPosition=backgroundId==-1?0:backgroundId;
        selectSceneBgItemAdapter=new SelectSceneBgItemAdapter(this, R.layout.item_recy_scene_select,
                listBeans,selectPosition);
        rvScene.setLayoutManager(new GridLayoutManager(this,3));
        rvScene.setAdapter(selectSceneBgItemAdapter);
        selectSceneBgItemAdapter.setOnRecyclerViewItemListener(new SelectSceneBgItemAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(SelectSceneBgItemAdapter.ViewHolder viewHolder, int i) {
                // The old cell is refreshed before selectPosition moves and the new one after, so
                // the previous highlight is cleared and the new one is drawn; tapping the cell
                // that is already selected just refreshes it twice.
                selectSceneBgItemAdapter.notifyItemChanged(selectPosition);
                selectPosition=i;
                selectSceneBgItemAdapter.setSelectPosition(selectPosition);
                selectSceneBgItemAdapter.notifyItemChanged(selectPosition);
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
    }

    @Override
    public void initData() {
        getScenarioBackgroundImgList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_bg;
    }

    /*
      * 获取场景 背景图片列表
      * */
    private void getScenarioBackgroundImgList(){
        showLoadingDialog();
        SceneService.getInstance().getScenarioBackgroundImgList(new GetSceneBackgroundListCallBack() {
            @Override
            public void onSuccess(ScenarioBgImgBean result) {
                dismissLoadingDialog();
                // Null at any level, or an empty list, returns early and leaves any earlier items
                // and the current selection untouched.
                if(result==null||result.getData()==null||
                        result.getData().getList()==null||result.getData().getList().size()<=0){
                    return;
                }
                // Clearing and then adding keeps the same list object while replacing its
                // contents; the adapter created in initView must already exist when this runs.
                listBeans.clear();
                listBeans.addAll(result.getData().getList());
                selectSceneBgItemAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Context context, ScenarioBgImgBean bean) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Codes 29 and 117 both lead to the sign-out view with the server message, 100
                // shows a network error toast, and any other code shows nothing; the loading
                // dialog is dismissed afterwards in every case.
                switch (errorCode) {
                    case 29:
                    case 117:
                        signOutView(message);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.network_error));
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }
}
