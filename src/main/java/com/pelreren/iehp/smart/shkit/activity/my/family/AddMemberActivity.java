/*
 * Shows one family member for adding or editing and leads on to permission setup. initData reads
 * the family id, member id, edit flag and optional serialized member details from the intent,
 * fills the header from those details, then fetches the member's record into childFamilyBean. Next
 * passes that record with the ids and phone number to PermissionSetActivity. In edit mode a delete
 * button asks for confirmation, removes the member, broadcasts a refresh event and closes.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AddUserInformation;
import com.pelreren.iehp.smart.shkit.eventbus.BackRefreshPageEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CircleImageView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AddChildUserBean;
import com.pelreren.iehp.smart.shlib.callback.DeleteChildUserCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetChildFamilyCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;

import org.greenrobot.eventbus.EventBus;

/**
 * @ desc:新增、编辑家庭成员
 */
public class AddMemberActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.img_user_temp)
    CircleImageView imgUserTemp;
    @BindView(R2.id.tv_Username)
    TextView tvUsername;
    @BindView(R2.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R2.id.tv_add_prompt)
    TextView tv_add_prompt;
    @BindView(R2.id.btn_next)
    Button btnNext;

    private long familyId;
    private long childUserId;
    /**
     * True when opened to edit an existing member; it switches the title, the prompt and the
     * delete button.
     */
    private boolean isModifyData;
    @BindView(R2.id.btn_del)
    Button btn_del;

    /*成员信息，传给权限设置页*/
    private AddChildUserBean childFamilyBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.img_back);
        titlebar.setOnclick(id -> {
            if (id == R.id.img_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        familyId = getIntent().getLongExtra("familyId", 0);
        // Both ids default to 0 when the extras are absent.
        childUserId = getIntent().getLongExtra("childUserId", 0);
        isModifyData = getIntent().getBooleanExtra("is_edit_user", false);
        //成员数据
        AddUserInformation addUserInformation = (AddUserInformation) getIntent().getSerializableExtra("childUserData");
        // initMemberData runs before getMemberData because it can replace childUserId with the id
        // in the serialized details, and the fetch must use that id.
        initTitleView();
        initMemberData(addUserInformation);
        getMemberData();
    }

    private void initTitleView() {
        int modifyStrId = R.string.modify_information;
        int addStrId = R.string.add_family_member;
        titlebar.setTitle(getString(isModifyData ? modifyStrId :addStrId));
        // In add mode only the prompt is shown; the delete button keeps its layout visibility.
        if (isModifyData){
            tv_add_prompt.setVisibility(View.GONE);
            btn_del.setVisibility(View.VISIBLE);
        }else {
            tv_add_prompt.setVisibility(View.VISIBLE);

        }
    }

    private void initMemberData(AddUserInformation addUserInformation) {
        if (addUserInformation != null) {
            childUserId = addUserInformation.getChildUserId();
            tvUserNumber.setText(addUserInformation.getChildUserPhone());
            // A blank name shows the see_share string instead, and a failed avatar load falls back
            // to mine_usertemp. Without serialized details the header keeps its layout defaults.
            tvUsername.setText(TextUtils.isEmpty(addUserInformation.getChildUserName()) ? getString(R.string.see_share) : addUserInformation.getChildUserName());
            ImageLoader.with(this).url(addUserInformation.getChildUserPicPath()).error(R.mipmap.mine_usertemp).into(imgUserTemp);
        }
    }

    @OnClick({R2.id.btn_next, R2.id.btn_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            // childFamilyBean is null until the fetch succeeds, and that null is passed as
            // FamilyBean. type is always 0 from here, and the phone number is read from the shown
            // text.
            Intent intent = new Intent(this, PermissionSetActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("FamilyBean", childFamilyBean);
            intent.putExtra("is_edit_user",isModifyData);
            intent.putExtra("familyId", familyId);
            intent.putExtra("childUserId", childUserId);
            intent.putExtra("phone_number",tvUserNumber.getText().toString());
            startActivity(intent);
        } else if (id == R.id.btn_del) {
            showDelDialog();
        }
    }

    private void showDelDialog() {
        // Deletion runs only from the dialog's confirm action.
        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, "确认删除成员吗？", () -> {
            delChildUser();
        });
    }

    private void delChildUser() {
        // No loading dialog is shown for this request. Only a non-null result posts
        // AddMemerDataRefresh and closes; an error response shows its message and the screen
        // stays.
        FamilyMangerService.getInstance().deleteChildUser(familyId, childUserId, new DeleteChildUserCallBack() {

            @Override
            public void onSuccess(AddChildUserBean mChildUserBean) {
                if (mChildUserBean != null) {
                    EventBus.getDefault().post(new BackRefreshPageEvent(BackRefreshPageEvent.AddMemerDataRefresh));
                    finish();
                }
            }

            @Override
            public void onError(Context context, AddChildUserBean mChildUserBean) {
                showToast(mChildUserBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Codes 29 and 117 sign out with the message, 100 shows the network-error text,
                // and other codes are ignored.
                if (statusCode == 29 || statusCode == 117) {
                    signOutView(errorMsg);
                } else if (statusCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error_1));
                }
            }
        });
    }

    private void getMemberData() {
        showLoadingDialog();
        FamilyMangerService.getInstance().getChildFamily(familyId, childUserId, new GetChildFamilyCallBack() {

            @Override
            public void onSuccess(AddChildUserBean mAddChildUserBean) {
                dismissLoadingDialog();
                if (mAddChildUserBean != null) {
                    // Kept for the Next button; a null result leaves the previous value in place.
                    childFamilyBean = mAddChildUserBean;
                }
            }

            @Override
            public void onError(Context context, AddChildUserBean mChildUserBean) {
                dismissLoadingDialog();
                showToast(mChildUserBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Closes the loading dialog first, then handles the code the same way as the
                // delete request.
                dismissLoadingDialog();
                if (statusCode == 29 || statusCode == 117) {
                    signOutView(errorMsg);
                } else if (statusCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error_1));
                }
            }
        });
    }

}
