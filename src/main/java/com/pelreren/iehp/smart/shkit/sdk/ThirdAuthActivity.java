/*
 * Shows an authorization screen that lists five labelled kinds of information, with close buttons
 * and links to the privacy policy and the user agreement. initData fills a RecyclerView through
 * ComAdapter, whose convert sets each row's text and picks its icon by position. The protocol
 * links open SmartHomeH5Activity, passing the page address and title as extras.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;

import java.util.ArrayList;
import java.util.List;

public class ThirdAuthActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_auth;
    }

    @Override
    public void initView() {
        // Status bar drawn in white.
        setViewColorStatusBar(true, R.color.white);
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        list.add("获取房屋信息");
        list.add("获取手机号");
        list.add("获取用户信息");
        list.add("其他信息");
        list.add("人员信息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(new ComAdapter<String>(this, R.layout.acc_auth_item, list) {
            @Override
            public void convert(ComHolder holder, String data) {
                holder.setText(R.id.tv_auth_type, data);
                // The icon follows the adapter position, not the text, so reordering the list
                // means editing these cases. For example, the fifth item at index 4 falls to
                // default and gets the same icon as index 3.
                int index = holder.getAdapterPosition();
                switch (index) {
                    case 0:
                        holder.setImageView(R.id.iv_auth_type, R.mipmap.ic_auth_house);
                        break;
                    case 1:
                        holder.setImageView(R.id.iv_auth_type, R.mipmap.ic_auth_phone);
                        break;
                    case 2:
                        holder.setImageView(R.id.iv_auth_type, R.mipmap.ic_auth_user);
                        break;
                    case 3:
                        holder.setImageView(R.id.iv_auth_type, R.mipmap.ic_auth_other);
                        break;
                    default:
                        holder.setImageView(R.id.iv_auth_type, R.mipmap.ic_auth_other);
                }
            }
        });
    }

    /**
     * The close icon and the close text both end the screen.
     */
    @OnClick({R.id.iv_close_image, R.id.tv_close})
    public void onCloseClic() {
        finish();
    }

    @OnClick(R.id.cb_agree)
    public void onAgreeClick() {

    }

    @OnClick(R.id.tv_private_protocol)
    public void onPrivateProcotolClick() {
        Intent intent = new Intent(this, SmartHomeH5Activity.class);
        // The page address and title travel under the keys url and title, which the H5 screen is
        // given to load and label.
        intent.putExtra("url", ConstantAPI.URL_PRIVACY_POLICY);
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    @OnClick(R.id.tv_user_protocol)
    public void onUserProcotolClick() {
        Intent intent = new Intent(this, SmartHomeH5Activity.class);
        intent.putExtra("url", ConstantAPI.URL_AGREEMENT);
        intent.putExtra("title", getString(R.string.smart_home_protocol));
        startActivity(intent);
    }
}
