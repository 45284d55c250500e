/*
 * Lists the user's families, marks the current family, and opens a family's detail screen when its
 * row is tapped. The add button or the empty view opens the add-family screen. initView picks the
 * first visible state from whether the user has a current family. initData then fetches the list
 * through FamilyMangerService and attaches an adapter over familyInfoList. The adapter keeps that
 * same list instance, so a successful fetch refills it in place and notifies the adapter.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyListForFamilyManageCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * @Description：家庭信息
 */

public class MyFamilyActivity extends BaseActivity {
    /**
     * Never reassigned, because the adapter holds this exact list; any update must clear and
     * refill it rather than replace it.
     */
    private List<HomePageFamilyListBean.DataBean.ListBean> familyInfoList = new ArrayList<>();

    @BindView(3447)
    RecyclerView recyclerFamily;
    @BindView(2535)
    Button addFamliy;
    @BindView(3919)
    TextView tvContext;
    @BindView(3831)
    TitleBar titlebar;
    private ComAdapter<HomePageFamilyListBean.DataBean.ListBean> familyAdapter;

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_back);
        titlebar.setTitle("家庭管理");
        titlebar.setOnclick(id -> {
            if (id == R.id.tv_back) {
                finish();
            }
        });

        // A current family id of zero counts as having no family: the add button is hidden, and
        // the empty view's action opens the add-family screen before any fetch result arrives.
        if (userInfo.getCurrentFamilyId() != 0) {
            tvContext.setVisibility(View.VISIBLE);
            recyclerFamily.setVisibility(View.VISIBLE);
            addFamliy.setVisibility(View.VISIBLE);
        } else {
            addFamliy.setVisibility(View.GONE);
            setEmpty(true, 2, () -> {
                start(AddFamilyActivity.class);
            });
        }
    }

    @Override
    public void initData() {
        // The fetch is started before the adapter is created; the adapter reads familyInfoList,
        // which stays empty until a fetch succeeds.
        getFamilyListData();
        getAdapter();
        recyclerFamily.setLayoutManager(new LinearLayoutManager(this));
        recyclerFamily.setAdapter(familyAdapter);
    }

    private void getAdapter() {
        familyAdapter = new ComAdapter<HomePageFamilyListBean.DataBean.ListBean>(this, R.layout.adapter_family, familyInfoList) {
            @Override
            public void convert(ComHolder holder, HomePageFamilyListBean.DataBean.ListBean bean) {
                holder.setText(R.id.tv_family_name, bean.getFamilyName());
                // The check mark shows only on the row whose family id equals the user's current
                // family id.
                holder.setVisiable(R.id.iv_family, userInfo.getCurrentFamilyId() == bean.getFamilyId() ? View.VISIBLE : View.GONE);
                // For example, a device count of 3 gives the text "3个设备".
                holder.setText(R.id.tv_family_equipment_num, bean.getDeviceCount() + "个设备");
                holder.setText(R.id.tv_famliy_jurisdiction, bean.getPermissionsString());
                holder.setOnItemClickListener(view -> {
                    Intent intent = new Intent(MyFamilyActivity.this, FamilyDataActivity.class);
                    // The row's bean is cast to Serializable to be put in the intent, so the list
                    // element type must implement it or the cast throws ClassCastException.
                    intent.putExtra("FamilyData", (Serializable) familyInfoList.get(holder.getAdapterPosition()));
                    startActivity(intent);
                });
            }
        };
    }

    /****
     * @Description：获取家庭列表信息
     */
    private void getFamilyListData() {
        showLoadingDialog();
        FamilyMangerService.getInstance().getFamilyList(new GetFamilyListForFamilyManageCallBack() {

            @Override
            public void onSuccess(HomePageFamilyListBean bean) {
                dismissLoadingDialog();
                // A null response, data or list returns with no change to the views, so only the
                // loading dialog is closed.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    return;
                } else if (bean.getData().getList().size() > 0) {
                    // The list is cleared and refilled in place so that the adapter, which holds
                    // this same instance, sees the new rows after the notify call.
                    familyInfoList.clear();
                    familyInfoList.addAll(bean.getData().getList());
                    tvContext.setVisibility(View.VISIBLE);
                    recyclerFamily.setVisibility(View.VISIBLE);
                    addFamliy.setVisibility(View.VISIBLE);
                    familyAdapter.notifyDataSetChanged();
                    setEmpty(false, 2, null);
                } else {
                    // An empty list gives the same no-family state that initView sets up.
                    addFamliy.setVisibility(View.GONE);
                    setEmpty(true, 2, () -> {
                        start(AddFamilyActivity.class);
                    });
                }
            }

            @Override
            public void onError(Context context, HomePageFamilyListBean bean) {
                dismissLoadingDialog();
                // On a server error the add button is hidden, and the empty view offers a retry
                // that fetches again and hides itself.
                addFamliy.setVisibility(View.GONE);
                //显示断网重新刷新页面
                setEmpty(true, 0, () -> {
                    getFamilyListData();
                    setEmpty(false, 0, null);//不显示空数据界面
                });
            }

            @Override
            public void onFailure(int errorCode, String strError) {
                // Codes 29 and 117 sign the user out, and 100 adds a request-failure toast; for
                // any code the dialog is then closed and the general network-failure toast is
                // shown.
                switch (errorCode){
                    case 29:
                    case 117:
                        signOutView(strError);
                        break;
                    case 100:
                        ToastUtils.showToastLong(MyFamilyActivity.this.context, getString(R.string.netReqFail));
                        break;
                }
                dismissLoadingDialog();
                showNetFailToast();
            }
        });
    }

    /**
     * Bound only to the add-family button, so the view argument is not inspected.
     */
    @OnClick(2535)
    public void onViewClicked(View view) {
        start(AddFamilyActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_family;
    }
}
