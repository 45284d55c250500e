/*
 * Lists a family's members and transfers the family's administrator role to the member the user
 * selects. initData reads familyId and familyName, disables the transfer button and loads the
 * members. The success callback stores them and sends a Handler message that builds a
 * single-column list. Tapping a member records selcetUserId and selcetUserName and enables the
 * button. The button asks for confirmation, then changeFamily calls transferFamily and reports the
 * result in a dialog. Only confirming the success dialog posts refresh events and returns to
 * MainKitActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.SelectHomePageEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.MemberListBean;
import com.pelreren.iehp.smart.shlib.callback.GetChildUsersCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeFamilyActivity extends BaseActivity {
    @BindView(3578)
    RecyclerView rv;
    @BindView(2546)
    Button btn_change;
    @BindView(4174)
    TextView tv_tips;
    @BindView(3831)
    TitleBar titlebar;
    /**
     * Replaced on each successful load; the adapter looks rows up in this list by adapter
     * position.
     */
    private List<MemberListBean.DataBean.FamilyMemberListBean> memberList;//所有成员
    private ComAdapter<MemberListBean.DataBean.FamilyMemberListBean> adapter;
    /**
     * Starts at 0 before any tap; each row compares its child user id with this to choose the
     * checked or unchecked icon.
     */
    private long selcetUserId = 0;
    private String selcetUserName;
    private long familyId;
    private String familyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_family;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("选择转让成员");
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        familyId = getIntent().getLongExtra("familyId", 0);
        familyName = getIntent().getStringExtra("familyName");
        // Stays disabled until a member row is tapped, so changeFamily is reached with a selected
        // id.
        btn_change.setEnabled(false);
        getMemberList();
    }

    private void getMemberList() {
        showLoadingDialog();
        FamilyMangerService.getInstance().getChildUsers(familyId, new GetChildUsersCallBack() {
            @Override
            public void onSuccess(MemberListBean response) {
                dismissLoadingDialog();
                // A null response, data or member list leaves the list unbuilt, with only the
                // loading dialog closed.
                if (response == null || response.getData() == null || response.getData().getFamilyMemberList() == null)
                    return;
                memberList = response.getData().getFamilyMemberList();
                // The list is built through the handler; handleMessage ignores the message code.
                handler.sendEmptyMessage(1);
                // An empty list hides the tips and the button and shows the empty state with a
                // null callback.
                if (memberList.size() == 0) {
                    tv_tips.setVisibility(View.GONE);
                    btn_change.setVisibility(View.GONE);
                    setEmpty(true, View.GONE, null);
                } else {
                    tv_tips.setVisibility(View.VISIBLE);
                    btn_change.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Context context, MemberListBean response) {
                dismissLoadingDialog();
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, response.getMsg());
                tv_tips.setVisibility(View.GONE);
                btn_change.setVisibility(View.GONE);

                // The callback given to setEmpty reloads the members and hides the empty state
                // again.
                setEmpty(true, View.VISIBLE, () -> {
                    getMemberList();
                    setEmpty(false, View.VISIBLE, null);
                });
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Codes 29 and 117 call signOutView and 100 shows the timeout toast;
                // showNetFailToast then runs for every code.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMessage);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(ChangeFamilyActivity.this.context, getString(R.string.gsh_request_timeout));

                }
                dismissLoadingDialog();
                showNetFailToast();
            }
        });
    }

    private void changeFamily() {
        showLoadingDialog();
        FamilyMangerService.getInstance().transferFamily(familyId, selcetUserId, new GetChildUsersCallBack() {
            @Override
            public void onSuccess(MemberListBean response) {
                MobclickAgent.onEvent(ChangeFamilyActivity.this, "wdhome_zrhome", "家庭_转让家庭");
                dismissLoadingDialog();
                // Icon type 5 marks the success dialog, whose confirmation leaves this screen; the
                // text joins the chosen member's name with familyName.
                showSuccessDialog(selcetUserName + "已经成为" + familyName + "家庭的管理员", 5);
            }

            @Override
            public void onError(Context context, MemberListBean response) {
                dismissLoadingDialog();
                // Icon type 4 is used for both server errors and connection failures; confirming
                // it only dismisses the dialog.
                showSuccessDialog(familyName + "的管理权限转让失败，请重试", 4);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMessage);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(ChangeFamilyActivity.this.context, getString(R.string.gsh_request_timeout));

                }
                dismissLoadingDialog();
                showSuccessDialog(familyName + "的管理权限转让失败，请重试", 4);
            }
        });

    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on that thread's looper. Each message builds a new adapter over the current
     * memberList.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getadapter();
            rv.setLayoutManager(new GridLayoutManager(ChangeFamilyActivity.this, 1));
            rv.setAdapter(adapter);
        }
    };

    private void getadapter() {
        adapter = new ComAdapter<MemberListBean.DataBean.FamilyMemberListBean>(this, R.layout.item_change_family_member, memberList) {

            @Override
            public void convert(ComHolder holder, MemberListBean.DataBean.FamilyMemberListBean o) {
                // The row's id is looked up by adapter position rather than through o, so it
                // relies on memberList and the adapter's list staying in the same order.
                if (selcetUserId == memberList.get(holder.getAdapterPosition()).getChildUserId()) {
                    holder.setImageView(R.id.iv_member_select, R.mipmap.gsh_check_selected);
                } else {
                    holder.setImageView(R.id.iv_member_select, R.mipmap.gsh_check_normal);
                }
                if (StringUtil.isEmpty(o.getChildUserPicPath())) {
                    holder.setImageView(R.id.civ_member_head, R.mipmap.ic_member_default);
                } else {
                    ImageLoader.with(ChangeFamilyActivity.this).url(o.getChildUserPicPath()).error(R.mipmap.ic_member_default).into(holder.getView(R.id.civ_member_head));
                }
                holder.setText(R.id.tv_member_name, o.getChildUserName());
                holder.setText(R.id.tv_member_phone, o.getChildUserPhone());
                holder.setOnItemClickListener(v -> {
                    // Enabled on any tap, including a tap on the already selected row, which then
                    // returns without further change.
                    btn_change.setEnabled(true);
                    if (selcetUserId == memberList.get(holder.getAdapterPosition()).getChildUserId()) {
                        //点击相同不作处理
                        return;
                    }
                    selcetUserId = memberList.get(holder.getAdapterPosition()).getChildUserId();
                    selcetUserName = memberList.get(holder.getAdapterPosition()).getChildUserName();
                    // Redraws every row so the previous selection loses its check icon.
                    notifyDataSetChanged();

                });
            }
        };
    }

    private void showSuccessDialog(String text, int iconType) {
        AddDeviceSucDialog alertDialog = new AddDeviceSucDialog(this, text, iconType);
        alertDialog.setClickListener(id -> {
            // Only id 0 on the success dialog posts SelectHomePageEvent(0) and "refreshFamily",
            // then starts MainKitActivity with FLAG_ACTIVITY_CLEAR_TOP. If that activity is
            // already in the task, this closes the activities above it. Every other case just
            // dismisses the dialog.
            if (id == 0 && iconType == 5) {
                //确定后发送eventBus操作
                EventBus.getDefault().post(new SelectHomePageEvent(0));
                EventBus.getDefault().post(new MsgEventBean("refreshFamily"));
                Intent intent = new Intent(ChangeFamilyActivity.this, MainKitActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                alertDialog.dismiss();
            }
        });

        // Skips showing the dialog when a callback arrives after the activity has started
        // finishing.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Bound to btn_change; the transfer starts only on the confirm button, and cancel does
     * nothing.
     */
    @OnClick(2546)
    public void onViewClicked() {
        AlertDialogUtil.getInstance().showCancelButtonDialog(this, "确认转让家庭吗？", "取消", "转让", new AlertDialogUtil.SecondDialogCallback() {
            @Override
            public void confirmCallback() {
                changeFamily();
            }

            @Override
            public void cancelCallback() {

            }
        });
    }
}
