/*
 * Shows one family's details and lets the user edit, delete, unbind or transfer it, depending on
 * role. initData reads the family from the "FamilyData" extra. A null or FAMILY_MANAGER permission
 * selects owner mode: fields stay editable, the member list and transfer button show, and members
 * are loaded. Any other permission gives a read-only member view whose delete button unbinds
 * instead. initView fetches the precinct tree into addressBean for the address picker, builds the
 * member adapter and registers for EventBus. A picked address becomes precinctId, which save sends
 * to the server. Save and delete post a "refreshFamily" event and finish.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AddUserInformation;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.eventbus.BackRefreshPageEvent;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CommonEditDialogFragment;
import com.pelreren.iehp.smart.shkit.view.SelectCityDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.picker.AddressBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.bean.MemberListBean;
import com.pelreren.iehp.smart.shlib.bean.PrecinctBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetChildUsersCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetPrecinctListCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyDataActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_family_name)
    TextView tv_family_name;
    @BindView(R2.id.tv_addr_city)
    TextView tv_addr_city;
    @BindView(R2.id.rl_addr)//选择地址
            RelativeLayout rlAddr;
    @BindView(R2.id.cet_addr_data)//输入详细地址
            EditText cet_addr_data;
    @BindView(R2.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R2.id.tv_delete)
    TextView tvDel;
    @BindView(R2.id.iv_family_name)
    ImageView ivAddressArrow;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.rl_family_member)
    RelativeLayout rl_family_member;
    @BindView(R2.id.tv_change)
    TextView tv_change;//转让按钮
    /**
     * Filled only by initAddressData after the precinct request succeeds. The same instance is
     * handed to the address picker.
     */
    private AddressBean addressBean = new AddressBean();
    private ComAdapter<MemberListBean.DataBean.FamilyMemberListBean> adapter;
    /**
     * Backs the adapter directly. It holds at most three real members followed by one blank entry
     * that renders as the add/more row.
     */
    private List<MemberListBean.DataBean.FamilyMemberListBean> memberList = new ArrayList<>();
    /**
     * Set only on a successful precinct response. getPrecinctId indexes into it, so it must be
     * loaded before an address is picked.
     */
    private PrecinctBean precinctBean;
    private HomePageFamilyListBean.DataBean.ListBean familyInfo;

    /**
     * Starts as the family's project id from initData and is replaced whenever the user picks an
     * address. Saving sends whichever value is current.
     */
    private int precinctId;

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.bt_left);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setTitle("家庭管理");
        titlebar.setRightText("保存");
        // Left button closes the page. Right button saves only when both the family name and the
        // detailed address are non-empty, and it shows a toast for the first one missing.
        titlebar.setOnclick(id -> {
            if (id == R.id.bt_left) {
                FamilyDataActivity.this.finish();
            } else if (id == R.id.tv_right) {
                if (TextUtils.isEmpty(tv_family_name.getText().toString())) {
                    showToast("请输入家庭名称");
                    return;
                }
                if (TextUtils.isEmpty(cet_addr_data.getText().toString())) {
                    showToast("请填写详细地址");
                    return;
                }
                // Passes the family's existing picture path, so saving leaves the picture
                // unchanged.
                updateFamily(tv_family_name.getText().toString(), cet_addr_data.getText().toString(), familyInfo.getPicPath());
            }
        });
        getPrecinct();
        getadapter();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    /**
     * 选地址成功后赋值一个id
     */
    private void getPrecinctId(int option1, int option2, int option3) {
        // The three picker indices are treated as positions in the province list, that province's
        // cities and that city's districts. For example (2, 0, 1) takes the third province, its
        // first city and that city's second district. The district's id becomes precinctId.
        PrecinctBean.DataBean.ListBean province = precinctBean.getData().getList().get(option1);
        PrecinctBean.DataBean.ListBean.ChildPrecinctsBeanX city = province.getChildPrecincts().get(option2);
        PrecinctBean.DataBean.ListBean.ChildPrecinctsBeanX.ChildPrecinctsBean countys = city.getChildPrecincts().get(option3);
        precinctId = countys.getPrecinctId();
    }

    @Override
    public void initData() {
        // The family is required. Without it the page shows a toast and closes before any field is
        // filled.
        familyInfo = (HomePageFamilyListBean.DataBean.ListBean) getIntent().getSerializableExtra("FamilyData");
        if (familyInfo == null) {
            showToast("家庭数据错误");
            finish();
            return;
        }
        // Uses the stored project id as the starting precinct, so saving without picking a new
        // address keeps the old one.
        precinctId = familyInfo.getProject();
        // A null permission is handled the same as FAMILY_MANAGER here and in every other role
        // check on this page.
        if (familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER) {//家庭所有者需要请求接口获取家庭成员列表
            cet_addr_data.setText(familyInfo.getAddress());
            tv_family_name.setText(familyInfo.getFamilyName());
            tv_change.setVisibility(View.VISIBLE);//转让按钮
            getMemberList();//家庭所有者获取家庭成员列表
        } else {//有权限
            // A member gets a read-only page: both fields are disabled, the save button is hidden
            // and the delete button is relabelled to unbind.
            tvDel.setText("解绑家庭");
            cet_addr_data.setEnabled(false);
            cet_addr_data.setText(familyInfo.getAddress());
            tv_family_name.setEnabled(false);
            tv_family_name.setText(familyInfo.getFamilyName());
            titlebar.setGone(R.id.tv_right);
            tv_change.setVisibility(View.GONE);//转让按钮
        }
        tv_addr_city.setText(familyInfo.getProjectName());
        // These four views share the owner test. Address arrow, room entry, member header and
        // member list are hidden for members.
        ivAddressArrow.setVisibility(familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER ? View.VISIBLE : View.GONE);
        rlRoom.setVisibility(familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER ? View.VISIBLE : View.GONE);
        rl_family_member.setVisibility(familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER ? View.VISIBLE : View.GONE);
        recycler.setVisibility(familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER ? View.VISIBLE : View.GONE);
    }

    private void getadapter() {
        adapter = new ComAdapter<MemberListBean.DataBean.FamilyMemberListBean>(this, R.layout.adapter_member_item, memberList) {
            @Override
            public void convert(final ComHolder holder, MemberListBean.DataBean.FamilyMemberListBean bean) {
                // The last position is always the blank entry added by getMemberList. If it is the
                // only row, the empty-add prompt shows. Otherwise the add icon shows. For example,
                // two members give a size of 3, so positions 0 and 1 show members and position 2
                // shows the add icon.
                if (holder.getAdapterPosition() == memberList.size() - 1) {
                    if (memberList.size() == 1) {
                        holder.setVisiable(R.id.tv_empty_add, View.VISIBLE);
                        holder.setVisiable(R.id.iv_add_memer, View.GONE);
                        holder.setVisiable(R.id.rl_item, View.GONE);
                    } else {
                        holder.setVisiable(R.id.tv_empty_add, View.GONE);
                        holder.setVisiable(R.id.iv_add_memer, View.VISIBLE);
                        holder.setVisiable(R.id.rl_item, View.GONE);
                    }
                } else {
                    // The first real member row carries the section header and has its item view
                    // disabled. Later rows show a divider and stay enabled.
                    if (holder.getAdapterPosition() == 0) {//第一个
                        holder.setVisiable(R.id.tv_familymember, View.VISIBLE);
                        holder.setVisiable(R.id.v_line, View.GONE);
                        holder.itemView.setEnabled(false);
                    } else {
                        holder.setVisiable(R.id.tv_familymember, View.GONE);
                        holder.setVisiable(R.id.v_line, View.VISIBLE);
                        holder.itemView.setEnabled(true);
                    }
                    holder.setVisiable(R.id.tv_empty_add, View.GONE);
                    holder.setVisiable(R.id.iv_add_memer, View.GONE);
                    holder.setVisiable(R.id.rl_item, View.VISIBLE);
                    // Falls back to the default head icon when the member picture fails to load.
                    ImageLoader.with(FamilyDataActivity.this).url(bean.getChildUserPicPath()).error(R.mipmap.new_icon_head).into((ImageView) holder.getView(R.id.image_doctor));
                    holder.setText(R.id.text_name, bean.getChildUserName());
                    holder.setText(R.id.text_content, bean.getChildUserPhone());
                }
                // Clicks do nothing while the list holds only the blank entry. The last row opens
                // the full member list for this family, and any other row opens that member in
                // AddMemberActivity in edit mode.
                holder.setOnItemClickListener(view -> {
                    if (memberList.size() <= 1) {
                        return;
                    }
                    if (holder.getAdapterPosition() == memberList.size() - 1) {//最后一个
                        Intent intent = new Intent(FamilyDataActivity.this, FamilyMemberActivity.class);
                        intent.putExtra("familyId", familyInfo.getFamilyId());
                        startActivity(intent);
                    } else {//点击进编辑添加页面
                        AddUserInformation userDataBean =
                                new AddUserInformation(bean.getChildUserId(), bean.getChildUserPicPath(),//头像
                                        bean.getChildUserPhone(),//手机号
                                        bean.getChildUserName());//名字
                        Intent intent = new Intent(FamilyDataActivity.this, AddMemberActivity.class);
                        intent.putExtra("childUserData", userDataBean);
                        intent.putExtra("is_edit_user", true);
                        // Reads the adapter position at click time rather than bind time, so the
                        // ids come from the row's current place in memberList.
                        intent.putExtra("familyId", memberList.get(holder.getAdapterPosition()).getFamilyId());
                        intent.putExtra("childUserId", memberList.get(holder.getAdapterPosition()).getChildUserId());
                        startActivity(intent);
                    }
                });

            }
        };
    }

    @OnClick({R2.id.tv_family_name, R2.id.image_famliy, R2.id.rl_room, R2.id.tv_delete, R2.id.rl_addr, R2.id.tv_change})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_family_name) {
            // The dialog only changes the on-screen name. The new name reaches the server only
            // when the user presses save.
            final CommonEditDialogFragment fragment = CommonEditDialogFragment.newInstance(1);
            // Reads the width from a dimension resource so the dialog scales with the screen
            // density setup.
            int w = (int) getResources().getDimension(R.dimen.qb_px_560);
            fragment.setWidthPixels(w);
            fragment.setTitle("修改家庭名称");
            fragment.setEditContent(tv_family_name.getText().toString());
            fragment.setmOnCommonClickListener((msg) -> {
                fragment.dismiss();
                tv_family_name.setText(msg);
            });
            fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        } else if (id == R.id.image_famliy) {
            // Asks for the camera permission. onLocPermissionGranted holds what follows a grant on
            // this page.
            requestLocPermission("相机", new String[]{Manifest.permission.CAMERA});
        } else if (id == R.id.rl_room) {
            Intent roomIntent = new Intent(this, RoomManagerActivity.class);
            roomIntent.putExtra("familyId", familyInfo.getFamilyId());
            startActivity(roomIntent);
        } else if (id == R.id.tv_delete) {
            // The family the user is currently in, per userInfo, can be neither deleted nor
            // unbound, and no dialog is shown.
            if (familyInfo.getFamilyId() == userInfo.getCurrentFamilyId()) {
                ToastUtils.showToast(this, "当前家庭不可删除！");
                return;
            }
            showAlertTip();//解绑家庭和删除家庭
        } else if (id == R.id.rl_addr) {
            // Only owners get the address picker. Members clicking the row see nothing happen.
            if (familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
                showAddressPickerPop();
            }
        } else if (id == R.id.tv_change) {
            // Passes the family id and name to the transfer screen.
            Intent intent = new Intent(this, ChangeFamilyActivity.class);
            intent.putExtra("familyId", familyInfo.getFamilyId());
            intent.putExtra("familyName", familyInfo.getFamilyName());
            startActivity(intent);
        }
    }

    /**
     * 获取家庭成员列表，家庭所有者进入该页面才会调用
     */
    private void getMemberList() {
        // The loading dialog opened here is dismissed in each of the three callbacks.
        showLoadingDialog();
        FamilyMangerService.getInstance().getChildUsers(familyInfo.getFamilyId(), new GetChildUsersCallBack() {
            @Override
            public void onSuccess(MemberListBean bean) {
                dismissLoadingDialog();
                // Clearing first keeps a reload, such as one triggered by handleEvent, from
                // duplicating rows.
                memberList.clear();
                if (bean.getData().getFamilyMemberList() != null && bean.getData().getFamilyMemberList().size() > 0) {
                    // i and j advance together, so j < 3 caps the copy at three members. For
                    // example, five members from the server give three rows plus the blank one.
                    for (int i = 0, j = 0; i < bean.getData().getFamilyMemberList().size() && j < 3; i++, j++) {
                        memberList.add(bean.getData().getFamilyMemberList().get(i));
                    }
                }
                // The blank entry is appended even when the server list is null or empty, so the
                // adapter always has at least one row to show the add prompt.
                memberList.add(new MemberListBean.DataBean.FamilyMemberListBean());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Context context, MemberListBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());

            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 pass the server message to signOutView, and 100 shows the
                // no-network toast. After the switch, every failure here also dismisses loading
                // and calls showNetFailToast.
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.no_net_tips));
                    default:
                        break;
                }
                dismissLoadingDialog();
                showNetFailToast();
            }
        });
    }

    /**
     * 删除或解绑家庭
     */
    private void deleteFamily() {
        showLoadingDialog();
        FamilyMangerService.getInstance().deleteFamilyList(familyInfo.getFamilyId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The analytics event name depends on role and is sent before the response is
                // checked.
                if (familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER) {
                    MobclickAgent.onEvent(FamilyDataActivity.this, "wdhome_schome", "家庭_删除家庭");
                } else {//成员解绑
                    MobclickAgent.onEvent(FamilyDataActivity.this, "wdhome_jbhome", "家庭_解绑家庭");
                }
                dismissLoadingDialog();
                // With a null response, the loading dialog closes but the page stays open and no
                // refresh is posted.
                if (bean == null) {
                    return;
                }
                // The "refreshFamily" message lets subscribed screens reload their family data
                // after this page closes.
                EventBus.getDefault().post(new MsgEventBean("refreshFamily"));
                finish();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.no_net_tips));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 家庭所有者点击保存
     */
    private void updateFamily(String familyName, String address, String picPath) {
        showLoadingDialog();
        // Sends the current precinctId, which is either the original project id or the last picked
        // district.
        FamilyMangerService.getInstance().updateFamilyInfo(familyInfo.getFamilyId(), precinctId, address, picPath, familyName, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                MobclickAgent.onEvent(FamilyDataActivity.this, "wdhome_xghome", "家庭_修改家庭");
                dismissLoadingDialog();
                if (bean == null) {
                    return;
                }
                finish();
                EventBus.getDefault().post(new MsgEventBean("refreshFamily"));
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same code routing as the other requests. Unlike getMemberList, no generic
                // failure toast follows.
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.no_net_tips));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 省区市-社区三级联动数据
     */
    private void getPrecinct() {
        showLoadingDialog();
        FamilyMangerService.getInstance().getPrecinctList(new GetPrecinctListCallBack() {
            @Override
            public void onSuccess(PrecinctBean bean) {
                dismissLoadingDialog();
                // On any missing level, precinctBean stays null and addressBean stays unfilled.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    return;
                }
                precinctBean = bean;
                initAddressData(bean.getData());
            }

            @Override
            public void onError(Context context, PrecinctBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.no_net_tips));
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onLocPermissionGranted(int add) {
        Intent intent = new Intent(this, AddMemberListActivity.class);
        intent.putExtra("familyId", familyInfo.getFamilyId());
        startActivity(intent);
    }

    private void showAlertTip() {
        // The confirmation text depends on role: owners are warned that deleting removes all
        // devices, and members are asked to confirm unbinding.
        String subTile = (familyInfo.getPermissions() == null || familyInfo.getPermissions() == ConstantUtil.FamilyPermission.FAMILY_MANAGER) ?
                "删除家庭后所有设备将被删除，确认删除该家庭吗?" : "确认与该家庭解绑吗?";
        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this,
                false,
                "提示",
                subTile,
                getString(R.string.btn_cancel),
                () -> {
                    // Runs only when the user confirms. The same server call serves both delete
                    // and unbind.
                    deleteFamily();
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BackRefreshPageEvent event) {
        // Only the member-data refresh type reloads the list. Other refresh types are ignored by
        // this page.
        if (event.getRefreshType() == BackRefreshPageEvent.AddMemerDataRefresh) {
            getMemberList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_data;
    }

    /**
     * 选择地址
     */
    private void showAddressPickerPop() {
        SelectCityDialogFragment addressDialogFragment = SelectCityDialogFragment.newInstance(addressBean);
        addressDialogFragment.setWindowAnimations(R.style.dialogWindowAnim);
        addressDialogFragment.setGravity(Gravity.BOTTOM);
        // Converts 320 dp to pixels for the sheet height, so it is the same physical size across
        // screen densities.
        addressDialogFragment.setHeightPixels(DisplayUtil.dip2px(FamilyDataActivity.this, 320));
        // The picker returns the display text and the three selected indices. The text updates the
        // label, and the indices are resolved to a precinct id.
        addressDialogFragment.setClickListener((city, option1, option2, option3) -> {
            //选完地址给tv赋值
            tv_addr_city.setText(city);
            getPrecinctId(option1, option2, option3);
        });
        addressDialogFragment.show(getSupportFragmentManager(), addressDialogFragment.getClass().getName());
    }

    /**
     * 更新省市区数据，按addressbean的三级组织格式填充
     */
    private void initAddressData(PrecinctBean.DataBean bean) {
        // Flattens the three-level tree into province, city and district lists. Each item stores
        // its own id, its name and its parent's id, with provinces using "0" as parent. For
        // example, province 5 containing city 50 with district 501 yields items (5, "0"), (50,
        // "5") and (501, "50").
        List<AddressBean.AddressItemBean> provinceItemList = new ArrayList<>();
        List<AddressBean.AddressItemBean> cityItemList = new ArrayList<>();
        List<AddressBean.AddressItemBean> districtItemList = new ArrayList<>();
        for (PrecinctBean.DataBean.ListBean provinceBean : bean.getList()) {
            AddressBean.AddressItemBean provinceItemBean = new AddressBean.AddressItemBean();
            provinceItemBean.setI(String.valueOf(provinceBean.getPrecinctId()));
            provinceItemBean.setN(provinceBean.getPrecinctName());
            provinceItemBean.setP("0");
            provinceItemList.add(provinceItemBean);
            for (PrecinctBean.DataBean.ListBean.ChildPrecinctsBeanX cityBean : provinceBean.getChildPrecincts()) {
                AddressBean.AddressItemBean cityItemBean = new AddressBean.AddressItemBean();
                cityItemBean.setI(String.valueOf(cityBean.getPrecinctId()));
                cityItemBean.setN(cityBean.getPrecinctName());
                cityItemBean.setP(String.valueOf(provinceBean.getPrecinctId()));
                cityItemList.add(cityItemBean);
                for (PrecinctBean.DataBean.ListBean.ChildPrecinctsBeanX.ChildPrecinctsBean districtBean : cityBean.getChildPrecincts()) {
                    AddressBean.AddressItemBean districtItemBean = new AddressBean.AddressItemBean();
                    districtItemBean.setI(String.valueOf(districtBean.getPrecinctId()));
                    districtItemBean.setN(districtBean.getPrecinctName());
                    districtItemBean.setP(String.valueOf(cityBean.getPrecinctId()));
                    districtItemList.add(districtItemBean);
                }
            }
        }
        // Replaces all three lists on the shared addressBean, so the picker only sees data from
        // the latest response.
        addressBean.setProvince(provinceItemList);
        addressBean.setCity(cityItemList);
        addressBean.setDistrict(districtItemList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the finished activity stops receiving refresh
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
