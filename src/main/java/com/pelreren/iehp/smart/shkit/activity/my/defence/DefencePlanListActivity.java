/*
 * Lists the current family's defence plan templates and opens SaveOrUpdateDefencePlanActivity,
 * either to edit a tapped template or, from the add button, to create a new one. initData loads
 * the list and registers with EventBus. An EventCustomDefencePlan carrying customDefencePlan
 * resets isCustomTemplate and reloads the list, and onDestroy unregisters. Each non-empty result
 * gets a fresh non-scrolling layout manager and adapter. A null or empty result shows the empty
 * view with a reload action.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.EventCustomDefencePlan;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.DefenceTimetplListResult;
import com.pelreren.iehp.smart.shlib.callback.GetDefenceTimetpListCallBack;
import com.pelreren.iehp.smart.shlib.service.DefenceService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DefencePlanListActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    /**
     * Set when the first type-1 template is bound. It decides which row gets the extra top margin
     * and whether a divider is hidden, and only the event clears it before a reload.
     */
    private boolean isCustomTemplate = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_defence_plan_list;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.tv_back);
        titleBar.setTitle("防御计划表");
        titleBar.setOnclick(i -> {
            if (i == R.id.tv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getDefenceTimetplList();//获取计划列表
        // The check keeps a repeated initData from registering twice, which EventBus does not
        // allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取计划列表
     */
    private void getDefenceTimetplList() {
        DefenceService.getInstance().getDefenceTimetplList(userInfo.getCurrentFamilyId(), new GetDefenceTimetpListCallBack() {
            @Override
            public void onSuccess(DefenceTimetplListResult result) {
                setDefenceTimetplList(result);
            }

            @Override
            public void onError(Context context, DefenceTimetplListResult result) {
                // Shows the server's message; no empty view is set on this path.
                ToastUtils.showToastLong(context, result.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Codes 29 and 117 go to signOutView, and 100 shows a network-error toast; other
                // codes leave the screen as it is.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMessage);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(DefencePlanListActivity.this.context, getString(R.string.str_network_error));
                }
            }
        });
    }

    private void setDefenceTimetplList(DefenceTimetplListResult result) {
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            // Vertical scrolling is disabled on the list itself.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rv_list.setLayoutManager(layoutManager);
            rv_list.setAdapter(new ComAdapter<DefenceTimetplListResult.DefenceTimetp>(this, R.layout.item_defence_plan_list, result.getData()) {
                @Override
                public void convert(ComHolder holder, DefenceTimetplListResult.DefenceTimetp timetp) {
                    holder.setVisiable(R.id.iv_add, View.VISIBLE);
                    holder.setText(R.id.tv_title, timetp.getTemplateName());
                    // Only the first type-1 row bound while the flag is clear gets a 20-pixel top
                    // margin, which offsets it from the row above.
                    if (timetp.getTemplateType() == 1 && !isCustomTemplate) {
                        //自定义模板
                        isCustomTemplate = true;
                        ((ViewGroup.MarginLayoutParams) ((RelativeLayout) holder.getView(R.id.rl_content))
                                .getLayoutParams()).topMargin = 20;
                    }
                    // The divider under a row is hidden when the row is last, or when the next row
                    // is type 1 and the flag is still clear, which is the row just before the
                    // first custom template.
                    if (holder.getAdapterPosition() < mData.size() - 1) {
                        if (mData.get(holder.getAdapterPosition() + 1).getTemplateType() == 1 && !isCustomTemplate) {
                            //自定义模板
                            holder.setVisiable(R.id.v_line, View.GONE);
                        } else {
                            holder.setVisiable(R.id.v_line, View.VISIBLE);
                        }
                    } else {
                        holder.setVisiable(R.id.v_line, View.GONE);
                    }
                    // The tapped template is passed to the edit screen as the defenceTimetp extra;
                    // the add button starts the same screen without it.
                    holder.setOnItemClickListener(view -> {
                        Intent intent = new Intent(DefencePlanListActivity.this, SaveOrUpdateDefencePlanActivity.class);
                        intent.putExtra("defenceTimetp", timetp);
                        startActivity(intent);
                    });
                }
            });
        } else {
            // The retry action reruns this same request.
            setEmpty(true, 0, this::getDefenceTimetplList);
        }
    }

    /**
     * Event Logic
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventCustomDefencePlan event) {
        // Events carrying any other message are ignored.
        if ("customDefencePlan".equals(event.getMsg())) {
            isCustomTemplate = false;
            getDefenceTimetplList();
        }
    }

    /**
     * 添加模板
     */
    @OnClick(R2.id.tv_add_template)
    public void onAddTemplateClick() {
        start(SaveOrUpdateDefencePlanActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches the activity after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
