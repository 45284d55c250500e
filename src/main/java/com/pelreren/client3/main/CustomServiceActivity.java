/*
 * Shows every service as two grids: up to three featured entries in a 3-column grid and the full
 * list in a 5-column grid. Both lists arrive as serializable intent extras. They are filtered and
 * trimmed once in initData, then handed by reference to the two adapters. A tap on an entry either
 * shows a toast for a service that is not open or passes the entry's fields to the shared
 * ServiceContext. The edit screen returns new lists through onActivityResult, which refills the
 * same list objects so the adapters redraw without being rebuilt. The back arrow and the back key
 * both leave through showTheDialog.
 */
package com.pelreren.client3.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.main.adapter.CustomServiceAdapter;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 全部服务界面
 */
public class CustomServiceActivity extends BaseActivity {
    @BindView(R.id.rc_dynamic)
    RecyclerView rc_dynamic;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.list_title)
    TextView list_title;
    CustomServiceAdapter dynamicAdapter;
    ComAdapter listAdapter;
    /**
     * When true, leaving the screen asks for confirmation first instead of finishing at once.
     */
    boolean isChanges = false;
    private List<NewHomePageResult.SpreadServiceBean> topList = new ArrayList<>();
    private List<NewHomePageResult.PropertyServiceBean> allList = new ArrayList<>();
    private Boolean isFirstMove = true;
    private int frmPosition = -1;
    private UserVerifyUtil userVerifyUtil = new UserVerifyUtil();
    /**
     * One dispatcher shared by both grids' click handlers to open the chosen service.
     */
    private final ServiceContext serviceContext = new ServiceContext();

    @Override
    public void initView() {
        setContentView(R.layout.custom_service_layout);
        // Must come after setContentView, because binding looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitle("全部服务");
        // Replaces the initial empty lists with the deserialized ones, which are then changed in
        // place. Both extras must be present, because allList is iterated and topList is sized
        // just below.
        topList = (List<NewHomePageResult.SpreadServiceBean>) getIntent().getSerializableExtra("spreadServiceList");
        allList = (List<NewHomePageResult.PropertyServiceBean>) getIntent().getSerializableExtra("propertyServiceList");


        btn_right.setText("自定义服务");
        btn_right.setTextColor(ContextCompat.getColor(this, R.color.app_title_color));
        btn_right.setOnClickListener(v -> {
            // The edit screen opens only when the verification check returns true, and it receives
            // the current lists; its answer comes back through onActivityResult.
            if (UserVerifyUtil.showVerifyInfoDialog(this)) {
                EditServiceActivity.start(this, topList, allList);
            }
        });

        ivBack.setOnClickListener(v -> showTheDialog());
        // Removes entries with a null functionId through the iterator, which avoids a
        // ConcurrentModificationException. For example, 12 entries with 2 null ids leave 10.
        for (Iterator<NewHomePageResult.PropertyServiceBean> it = allList.iterator(); it.hasNext(); ) {
            if (it.next().getFunctionId() == null) {
                it.remove();
            }
        }
        // Keeps only the first three featured entries to fill one row of the 3-column grid. With 5
        // entries, indexes 4 and then 3 are removed, leaving 0 to 2.
        while (topList.size() > 3) {
            topList.remove(topList.size() - 1);
        }
        // Adapters are built only after filtering and trimming, so they hold the final lists;
        // later refreshes must mutate these same list objects.
        setTopListAdapter();
        setAllListAdapter();
    }

    /**
     * With pending changes, Confirm finishes the activity and Cancel leaves the user on the page;
     * without changes it finishes at once.
     */
    private void showTheDialog() {
        if (isChanges) {
            DialogUtil.showDialog(this, "离开本页将放弃您自定义的服务，确认离开？", getString(R.string.confirm), getString(R.string.cancel), new DialogUtil.OnShowDialogListener() {
                @Override
                public void onConfirmClick() {
                    finish();
                }

                @Override
                public void onCancelClick() {

                }
            });
        } else {
            finish();
        }
    }


    private void setTopListAdapter() {
        // list_title is handed to the adapter along with the list. An isPublic value of "00" stops
        // the tap with a toast before any jump happens.
        dynamicAdapter = new CustomServiceAdapter(this, topList, list_title, (position, bean) -> {
            if ("00".equals(bean.getIsPublic())) {
                showToast("该社区暂未开通该服务");
                return;
            }
            serviceContext.jump(new ServiceJumpBean(this, bean.getFunctionName(), bean.getFunctionUrl(), bean.getFunctionId(),
                    bean.getNeedVerify(), bean.getAndroidMinVersion()));
        });
        rc_dynamic.setLayoutManager(new GridLayoutManager(this, 3));
        rc_dynamic.setAdapter(dynamicAdapter);
    }

    private void setAllListAdapter() {
        rc_list.setLayoutManager(new GridLayoutManager(this, 5));
        listAdapter = new ComAdapter<NewHomePageResult.PropertyServiceBean>(this, R.layout.service_item, allList) {
            @Override
            public void convert(ComHolder holder, NewHomePageResult.PropertyServiceBean bean) {
                // Tags each cell with filter values (type ALL, code and functionCode) that
                // ClickEventHelper attaches to clicks on it.
                ClickEventHelper.putFilter(holder.itemView, "type", "ALL");
                ClickEventHelper.putFilter(holder.itemView, "code", bean.getFunctionUrl());
                ClickEventHelper.putFilter(holder.itemView, "functionCode", bean.getFunctionCode());
                holder.setText(R.id.title, bean.getLimitFunctionName());
                // The icon is read from allList by the holder's adapter position, while the title
                // and the click use bean, so both must point to the same entry.
                ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(allList.get(holder.getAdapterPosition()).getIconUrl()))
                        .placeholder(R.drawable.errorimg)
                        .error(R.drawable.errorimg)
                        .dontAnimate()
                        .into(holder.getView(R.id.img));
                holder.itemView.setOnClickListener(v -> {
                    if ("00".equals(bean.getIsPublic())) {
                        showToast("该社区暂未开通该服务");
                        return;
                    }
                    // Unlike the featured grid, this jump also passes functionCode as a seventh
                    // argument.
                    serviceContext.jump(new ServiceJumpBean(CustomServiceActivity.this, bean.getFunctionName(), bean.getFunctionUrl(), bean.getFunctionId(),
                            bean.getNeedVerify(), bean.getAndroidMinVersion(), bean.getFunctionCode()));
                });
            }
        };
        rc_list.setAdapter(listAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super's default handling is skipped, so leaving depends on
        // showTheDialog; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTheDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result refreshes both grids, and data must carry
        // both extras. Clearing and refilling in place keeps the adapters' list references valid,
        // so notifyDataSetChanged is enough to redraw.
        if (resultCode == RESULT_OK) {
            topList.clear();
            allList.clear();
            topList.addAll((Collection<? extends NewHomePageResult.SpreadServiceBean>) data.getSerializableExtra("spreadServiceList"));
            allList.addAll((Collection<? extends NewHomePageResult.PropertyServiceBean>) data.getSerializableExtra("propertyServiceList"));
            dynamicAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
        }
    }


}
