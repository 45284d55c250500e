/*
 * Shows the members of one family in a list, opens an edit screen for a tapped member, and opens
 * an add-member screen once the camera permission is granted. initData reads the family id from
 * the launching intent, registers for EventBus events and fetches the members through
 * FamilyMangerService. On success the list is stored and a message to the handler builds a new
 * adapter and attaches it to the recycler. An add-member refresh event runs the same fetch again.
 * onDestroy unregisters from EventBus.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AddUserInformation;
import com.pelreren.iehp.smart.shkit.eventbus.BackRefreshPageEvent;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.MemberListBean;
import com.pelreren.iehp.smart.shlib.callback.GetChildUsersCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * @Description：成员管理
 */
public class FamilyMemberActivity extends BaseActivity {
    @BindView(3445)
    RecyclerView recycler;
    @BindView(3831)
    TitleBar titlebar;
    /**
     * Replaced as a whole on each successful fetch rather than appended to; item clicks read from
     * it by adapter position.
     */
    private List<MemberListBean.DataBean.FamilyMemberListBean> memberList;
    private ComAdapter<MemberListBean.DataBean.FamilyMemberListBean> adapter;
    /**
     * Zero when the launching intent has no "familyId" extra; passed unchanged to the fetch and to
     * the add-member screen.
     */
    private long familyId;

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_back);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.add));
        titlebar.setTitle("成员管理");
        titlebar.setOnclick(id -> {
            if (id == R.id.tv_back) {
                finish();
            } else if (id == R.id.tv_right) {
                // The add action only asks for the camera permission; the add screen opens from
                // onLocPermissionGranted, so a denial leaves the user on this page.
                requestLocPermission("相机", new String[]{"android.permission.CAMERA"});
            }
        });

    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        Intent intent = new Intent(FamilyMemberActivity.this, AddMemberListActivity.class);
        intent.putExtra("familyId", familyId);
        startActivity(intent);
    }

    @Override
    public void initData() {
        //避免EventBus重复注册报错
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be read before getMemberList runs, because the fetch sends this id.
        familyId = getIntent().getLongExtra("familyId",0);
        getMemberList();
    }

    /**
     * Builds a new adapter over the current memberList each time it is called; it is called after
     * every successful fetch, so the previous adapter is replaced rather than notified.
     */
    private void getadapter() {
        adapter = new ComAdapter<MemberListBean.DataBean.FamilyMemberListBean>(this, R.layout.adapter_member, memberList) {
            @Override
            public void convert(ComHolder holder, MemberListBean.DataBean.FamilyMemberListBean bean) {
                //显示成员头像
                ImageLoader.with(FamilyMemberActivity.this).url(bean.getChildUserPicPath()).error(R.mipmap.around_people).into(holder.getView
                        (R.id.iv_context_head));
                holder.setText(R.id.tv_member_name, bean.getChildUserName());
                holder.setText(R.id.tv_member_phone, bean.getChildUserPhone());
                // Row position alone decides the creator badge: position 0 shows it and hides the
                // more icon (0 and 8 are View.VISIBLE and View.GONE), and every later row shows
                // the more icon instead.
                if (holder.getAdapterPosition() == 0) {
                    holder.setVisiable(R.id.iv_creater, 0);
                    holder.setVisiable(R.id.iv_more, 8);
                    holder.itemView.setEnabled(false); //设置不可点击
                } else {
                    holder.setVisiable(R.id.iv_creater, 8);
                    holder.setVisiable(R.id.iv_more, 0);
                    holder.itemView.setEnabled(true); //设置可点击
                }
                holder.setOnItemClickListener(view -> {
                    AddUserInformation information = new AddUserInformation(bean.getChildUserId(), bean.getChildUserPicPath(), bean
                            .getChildUserPhone(), bean.getChildUserName());
                    Intent intent = new Intent(FamilyMemberActivity.this, AddMemberActivity.class);
                    intent.putExtra("childUserData", information);
                    intent.putExtra("is_edit_user", true);
                    // The family and child ids are read from memberList by the holder's position
                    // at click time, not from the bound bean.
                    intent.putExtra("familyId", memberList.get(holder.getAdapterPosition()).getFamilyId());
                    intent.putExtra("childUserId", memberList.get(holder.getAdapterPosition()).getChildUserId());
                    startActivity(intent);
                });
            }
        };
    }

    /****
     * @Description： 显示成员列表
     */
    private void getMemberList() {
        showLoadingDialog();
        FamilyMangerService.getInstance().getChildUsers(familyId, new GetChildUsersCallBack() {
            @Override
            public void onSuccess(MemberListBean memberListBean) {
                dismissLoadingDialog();
                // A null or empty member list shows the empty view and leaves the previous list
                // and adapter in place.
                if (memberListBean.getData().getFamilyMemberList() != null && memberListBean.getData().getFamilyMemberList().size() > 0) {
                    setEmpty(false, 8, null);//不显示空数据界面
                    memberList = memberListBean.getData().getFamilyMemberList();
                    // handleMessage ignores the message's what value, so any message sent to this
                    // handler rebuilds and attaches the adapter.
                    handler.sendEmptyMessage(1);
                } else {
                    setEmpty(true, 8, null);//显示空数据界面
                }
            }

            @Override
            public void onError(Context context, MemberListBean memberListBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, memberListBean.getMsg());
                //显示断网重新刷新页面
                setEmpty(true, 0, () -> {
                    getMemberList();
                    setEmpty(false, 0, null);//不显示空数据界面
                });
            }

            @Override
            public void onFailure(int errorCode, String strError) {
                // Codes 29 and 117 sign the user out, and 100 adds a request-failure toast; for
                // any code, listed or not, the loading dialog is then closed and the general
                // network-failure toast is shown.
                switch (errorCode){
                    case 29:
                    case 117:
                        signOutView(strError);
                        break;
                    case 100:
                        ToastUtils.showToastLong(FamilyMemberActivity.this.context, getString(R.string.netReqFail));
                        break;
                }
                dismissLoadingDialog();
                showNetFailToast();
            }
        });
    }

    private final int CAMERA_OK = 1000;
    /**
     * Created with the looper of the thread that builds the activity, so the adapter setup below
     * runs on that thread, whichever thread the service callback uses.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getadapter();
            recycler.setLayoutManager(new LinearLayoutManager(FamilyMemberActivity.this));
            recycler.setAdapter(adapter);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BackRefreshPageEvent event) {
        switch (event.getRefreshType()) {
            case BackRefreshPageEvent.AddMemerDataRefresh:  //添加成员刷新
                getMemberList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering an object that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
