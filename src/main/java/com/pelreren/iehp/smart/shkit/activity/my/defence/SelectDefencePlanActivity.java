/*
 * Shows the current family's defence plan templates and returns the one the user taps. initData
 * requests the list from DefenceService and registers for EventBus events. On success the list is
 * built with a check mark on the template whose ID came in the intent. The first template of type
 * 1 is set apart by a top gap, with dividers adjusted around it. A "customDefencePlan" event
 * reloads the list, onDestroy unregisters from the bus, and the add button opens
 * DefencePlanListActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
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

public class SelectDefencePlanActivity extends BaseActivity {
    @BindView(3824)
    TitleBar titleBar;
    @BindView(3597)
    RecyclerView rv_list;
    private boolean isCustomTemplate = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_defence_plan;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.iv_back);
        titleBar.setTitle("选择防御计划");
        titleBar.setBackground(R.id.iv_add, R.mipmap.ic_defence_plan_add);
        titleBar.setOnclick(id -> {
            if (id == R.id.iv_back) { //返回
                finish();
            } else if (id == R.id.iv_add) {
                start(DefencePlanListActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        getDefenceTimetplList();
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void getDefenceTimetplList() {
        // The request is scoped to the family currently stored in userInfo; the answer arrives
        // through one of the three callbacks below.
        DefenceService.getInstance().getDefenceTimetplList(userInfo.getCurrentFamilyId(), new GetDefenceTimetpListCallBack() {
            @Override
            public void onSuccess(DefenceTimetplListResult defenceTimetplListResult) {
                setDefenceTimetplList(defenceTimetplListResult);
            }

            @Override
            public void onError(Context context, DefenceTimetplListResult defenceTimetplListResult) {
                ToastUtils.showToastLong(context, defenceTimetplListResult.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                // Codes 29 and 117 call signOutView with the server message, 100 shows a generic
                // server-error toast, and any other code shows nothing.
                switch (i) {
                    case 29:
                    case 117:
                        signOutView(s);
                        break;
                    case 100:
                        ToastUtils.showToastLong(SelectDefencePlanActivity.this.context, getString(R.string.server_error));
                }
            }
        });
    }

    private void setDefenceTimetplList(DefenceTimetplListResult defenceTimetplListResult) {
        // A null result, null data or an empty list shows the empty state, whose retry action
        // repeats the request.
        if (defenceTimetplListResult == null || defenceTimetplListResult.getData() == null || defenceTimetplListResult.getData().isEmpty()) {
            setEmpty(true, 0, () -> {
                getDefenceTimetplList();
            });
            return;
        }
        // ID of the template to mark as selected; 0 when the caller passed none.
        long templateId = getIntent().getLongExtra("templateId", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(new ComAdapter<DefenceTimetplListResult.DefenceTimetp>(this, R.layout.item_defence_timetp, defenceTimetplListResult.getData()) {
            @Override
            public void convert(ComHolder holder, DefenceTimetplListResult.DefenceTimetp o) {
                holder.setText(R.id.tv_title, o.getTemplateName());
                // Index of the first type 1 template, or -1 if there is none, recomputed for every
                // bound row. For types [0, 0, 1, 1] it is 2: row 2 gets the gap, row 1 hides its
                // divider because the next row is row 2, rows 0 and 2 show theirs, and row 3 hides
                // it as the last row.
                int firstCustom = -1;
                for (int i = 0; i < mData.size() && firstCustom < 0; i++)
                    if (mData.get(i).getTemplateType() == 1) firstCustom = i;
                boolean isFirstCustom = holder.getAdapterPosition() == firstCustom;
                if (isFirstCustom) isCustomTemplate = true;
                //自定义计划距上边间距20.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)holder.getView(R.id.rl_defence_plan).getLayoutParams();
                // Set on every bind, not only for the first custom row, because RecyclerView
                // reuses row views and a reused row would otherwise keep the 20-pixel gap.
                params.topMargin = isFirstCustom ? 20 : 0;
                holder.getView(R.id.rl_defence_plan).setLayoutParams(params);
                // The last row always hides the view. Other rows hide it only when the next row is
                // the first type 1 row.
                if (holder.getAdapterPosition() < mData.size() - 1) {
                    //判断分割线显示方法
                    //判断下一个是否为自定义计划
                    if (holder.getAdapterPosition() + 1 == firstCustom)
                        holder.setVisiable(R.id.view_level_line, View.GONE);
                    else
                        holder.setVisiable(R.id.view_level_line, View.VISIBLE);
                } else {
                    holder.setVisiable(R.id.view_level_line, View.GONE);
                }
                holder.setVisiable(R.id.iv_check, o.getTemplateId() == templateId ? View.VISIBLE : View.GONE);
                holder.setOnItemClickListener(v -> {
                    Intent intent = getIntent();
                    // The whole template object goes back under "defenceTimetp" with result code
                    // 102, again on the launching intent.
                    intent.putExtra("defenceTimetp", o);
                    setResult(102, intent);
                    finish();
                });
            }
        });
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventCustomDefencePlan event) {
        // Other messages of this event type are ignored; a match clears isCustomTemplate and
        // fetches the list again, and a successful fetch installs a new adapter.
        if ("customDefencePlan".equals(event.getMsg())) {
            isCustomTemplate = false;
            getDefenceTimetplList();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
