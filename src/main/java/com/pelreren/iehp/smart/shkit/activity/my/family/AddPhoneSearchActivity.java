/*
 * Looks up a user by phone number within a family and lets the current user open the add-member
 * screen for that user. Pressing the keyboard's search action either shows a local length error or
 * calls FamilyMangerService.queryUserByPhone. The callback fills the result row with the first
 * returned user, kept in userData, or shows the empty-result panel. Any edit resets the error
 * states. Tapping the result row starts AddMemberActivity with request code 88, and a result of 88
 * is passed back with setResult before this screen finishes.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AddUserInformation;
import com.pelreren.iehp.smart.shkit.view.CircleImageView;
import com.pelreren.iehp.smart.shkit.view.SearchEditText;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.SearchUserBean;
import com.pelreren.iehp.smart.shlib.callback.GetSearchUsersCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;

public class AddPhoneSearchActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.etPhone)
    SearchEditText etPhone;

    @BindView(R2.id.cirImg_user)
    CircleImageView cirImgUser;
    @BindView(R2.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @BindView(R2.id.rv_user_view)
    RelativeLayout rvUserView;
    @BindView(R2.id.llErr)
    LinearLayout llErr;
    @BindView(R2.id.ll_phone_err_tips)
    LinearLayout llPhoneErrTips;

    /**
     * Read in initData from the launching intent, defaulting to 0, and sent both to the query and
     * on to AddMemberActivity.
     */
    private long familyId;
    /**
     * Holds the first user from the latest successful, non-empty search. onViewClicked reads it to
     * build the extras for AddMemberActivity.
     */
    SearchUserBean.DataBean userData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_phone_search;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tb_left_iv);
        titlebar.setTitle(getString(R.string.telephone_search));
        titlebar.setOnclick(id -> {
            if (id == R.id.tb_left_iv) {
                finish();
            }
        });

        // Returning true consumes the search action so the editor runs no default behaviour for
        // it. Other actions return false and are left to the default handling.
        etPhone.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                // Input shorter than 11 characters is rejected here with no service call: any
                // earlier result is hidden, and the red frame and tip are shown. Input of 11 or
                // more characters is sent to the query as typed.
                if(etPhone.length()<11){
                    rvUserView.setVisibility(View.GONE);
                    llPhoneErrTips.setVisibility(View.VISIBLE);
                    etPhone.setBackground(getResources().getDrawable(R.drawable.bg_search_frame_red));
                }else{
                    getUserData(etPhone.getText().toString());
                }
                return true;
            }
            return false;
        }));

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears both error indicators and restores the normal frame, so a red
                // frame lasts only until the next keystroke. The result row is not touched here.
                llErr.setVisibility(View.GONE);
                llPhoneErrTips.setVisibility(View.GONE);
                etPhone.setBackground(getResources().getDrawable(R.drawable.bg_search_frame));
            }
        });

    }

    @Override
    public void initData() {
        familyId = getIntent().getLongExtra("familyId", 0);
    }

    private void getUserData(String phone) {
        FamilyMangerService.getInstance().queryUserByPhone(familyId, phone, new GetSearchUsersCallBack() {
            @Override
            public void onSuccess(SearchUserBean searchUserBean) {
                // A null or empty data list counts as not found: the error panel appears and the
                // result row is hidden. With three matches, only index 0 is shown and stored.
                if (searchUserBean.getData() != null && searchUserBean.getData().size() > 0) {
                    userData = searchUserBean.getData().get(0);
                    llErr.setVisibility(View.GONE);
                    rvUserView.setVisibility(View.VISIBLE);
                    llPhoneErrTips.setVisibility(View.GONE);

                    tvPhoneNumber.setText(userData.getPhone());
                    // The nickname is wrapped in parentheses next to the phone number, for example
                    // a nick of Ann shows as "(Ann)".
                    tvUserName.setText("(" + userData.getNick() + ")");
                    // If the picture cannot be loaded, the default header icon is shown instead.
                    ImageLoader.with(AddPhoneSearchActivity.this).url(userData.getPicPath()).error(R.mipmap.mine_header_icon).into(cirImgUser);
                } else {
                    llErr.setVisibility(View.VISIBLE);
                    rvUserView.setVisibility(View.GONE);
                }
            }

            // Error and failure callbacks hide any earlier result so it can no longer be tapped.
            @Override
            public void onError(Context context, SearchUserBean searchUserBean) {
                rvUserView.setVisibility(View.GONE);
                llErr.setVisibility(View.VISIBLE);
            }

            // Unlike onError, this path leaves llErr as it was and reports the service's message
            // in a toast instead.
            @Override
            public void onFailure(int code, String message) {
                rvUserView.setVisibility(View.GONE);
                showToast(message);
            }
        });
    }

    @OnClick(R2.id.rv_user_view)
    public void onViewClicked() {
        // Comparing the signed-in user's phone with the found user's phone blocks adding oneself.
        // The check reads userData, which is set only by an earlier successful search.
        if(userInfo.getPhone().equals(userData.getPhone())){
            showToast(getString(R.string.you_can_yourself));
            return;
        }

        AddUserInformation userInformation = new AddUserInformation(userData.getUserId(), userData.getPicPath(), userData.getPhone(), userData.getNick());

        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra("childUserData", userInformation);
        intent.putExtra("familyId", familyId);
        // A memberFlag of 1 sends is_edit_user as true, and any other value sends false.
        intent.putExtra("is_edit_user", userData.getMemberFlag() == 1 ? true : false);
        intent.putExtra("childUserId",userData.getUserId());
        startActivityForResult(intent, 88);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding 88 lets AddMemberListActivity, which also waits for 88, finish too, so the
        // screens between it and the add screen close together.
        if (requestCode == 88 && resultCode == 88) {
            setResult(88);
            finish();
        }
    }
}
