/*
 * Lets the user pick one house from a list and bind it to a family. initData reads the family id
 * and the current house id from the intent, then loads houses with the stored token and keeps only
 * entries whose relation type is "01". The list is shown in a RecyclerView, where a row tap sets
 * mHouseId and mHouseInfo and redraws the rows. Saving a changed selection asks for confirmation,
 * then calls bindFamily and finishes. If the list request reports code 65, a
 * GetTokenDialogFragment fetches a new token and the list is reloaded.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.HouseListResult;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.HouseListCallback;
import com.pelreren.iehp.smart.shlib.service.LinkService;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class BindHouseActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    /**
     * Defaults to 0 when the intent carries no "familyId" extra.
     */
    private long mFamilyId;
    private ComAdapter mAdapter;
    /**
     * Current selection, compared on save with mSelectHouseId, the id the screen was opened with,
     * to tell whether anything changed.
     */
    private String mHouseId = "";
    private String mSelectHouseId;
    /**
     * Set only by a row tap, which is also the only way mHouseId can come to differ from
     * mSelectHouseId, so it is non-null whenever toBindFamily runs.
     */
    private HouseListResult.HouseInfo mHouseInfo;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<HouseListResult.HouseInfo> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_house;
    }

    @Override
    public void initView() {
        titleBar.setTitle("\u7ed1\u5b9a\u623f\u5c4b");
        titleBar.setVisiable(R.id.tv_left);
        titleBar.setRightText("\u4fdd\u5b58");
        titleBar.setOnclick(id -> {
            if (id == R.id.tv_left) {
                finish();
            } else if (id == R.id.tv_right) {
                // Save just closes when nothing is selected or the selection is unchanged; for
                // example, opened with houseId "A" and no tap, mHouseId still equals "A", so no
                // bind is made.
                if (TextUtils.isEmpty(mHouseId) || mHouseId.equals(mSelectHouseId)) {
                    finish();
                } else {
                    AlertDialogUtil.getInstance().showSecondButtonDialog(BindHouseActivity.this,
                            true, "\u786e\u8ba4\u7ed1\u5b9a\u4eab\u5bb6\u623f\u5c4b\uff1f",
                            "\u7ed1\u5b9a\u540e\u7269\u4e1a\u4e2d\u5fc3\u5c06\u6536\u5230\u5b89\u9632\n\u544a\u8b66\u6d88\u606f",
                            "\u786e\u8ba4", () -> {
                                // Runs only after the user confirms the dialog.
                                toBindFamily();
                            });
                }
            }
        });
    }

    @Override
    public void initData() {
        mFamilyId = getIntent().getLongExtra("familyId", 0);
        mSelectHouseId = getIntent().getStringExtra("houseId");
        // Both fields start from the same extra, so only a row tap makes them differ.
        mHouseId = getIntent().getStringExtra("houseId");
        getHouseList();
    }

    private void getHouseList() {
        showLoadingDialog();
        // Token written by GetTokenDialogFragment under "thirdToken"; an empty string is used if
        // none was stored.
        String thirdToken = MMKV.defaultMMKV().getString("thirdToken", "");
        LinkService.getInstance().getHouseList(thirdToken, new HouseListCallback() {
            @Override
            public void onSuccess(HouseListResult data) {
                // Clearing first keeps a reload after a token refresh from duplicating rows.
                mDatas.clear();
                if (data != null && data.getData() != null) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        // Calling equals on the literal means a null relation type is skipped
                        // instead of throwing.
                        if ("01".equals(data.getData().get(i).getRelationType())) {
                            mDatas.add(data.getData().get(i));
                        }
                    }
                }
                // Runs even when the response or its data is null, which shows an empty list.
                setHouseList();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, HouseListResult data) {
                // Code 65 starts a token refresh and leaves the loading dialog up; the list is
                // fetched again from the refresh listener.
                if (data.getCode() == 65) {
                    requestRefreshToken();
                } else {
                    ToastUtils.showToastLong(BindHouseActivity.this, data.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 go to signOutView, 100 shows a timeout toast, and any other
                // code only closes the loading dialog.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    private void requestRefreshToken() {
        // Refresh mode makes the fragment call the listener after storing the new token instead of
        // logging in.
        GetTokenDialogFragment fragment = GetTokenDialogFragment.newInstance(true);
        fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        fragment.setOnRefreshTokenListener(() -> {
            getHouseList();
        });
    }

    private void setHouseList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(linearLayoutManager);
        // The adapter is built once around mDatas; later calls only notify it of the new contents.
        if (mAdapter == null) {
            mAdapter = new ComAdapter<HouseListResult.HouseInfo>(this, R.layout.item_bind_house, mDatas) {
                @Override
                public void convert(ComHolder holder, HouseListResult.HouseInfo houseInfo) {
                    TextView tv_info = (TextView) holder.getView(R.id.tv_info);
                    tv_info.setText(houseInfo.getHouseName());
                    // Shows the check mark and highlight color only on the row whose user house id
                    // equals mHouseId; rows with an empty id are never marked.
                    if (!TextUtils.isEmpty(houseInfo.getUserHouseId()) && houseInfo.getUserHouseId().equals(mHouseId)) {
                        holder.setVisiable(R.id.iv_select, View.VISIBLE);
                        tv_info.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
                    } else {
                        holder.setVisiable(R.id.iv_select, View.GONE);
                        tv_info.setTextColor(getResources().getColor(R.color.gsh_color_666666));
                    }
                    // Hides the divider under the last row only.
                    if (holder.getAdapterPosition() == mDatas.size() - 1) {
                        holder.setVisiable(R.id.view_line, View.GONE);
                    } else {
                        holder.setVisiable(R.id.view_line, View.VISIBLE);
                    }
                    // The tap records the choice and redraws every row, so the mark moves off the
                    // previously selected row.
                    holder.setOnItemClickListener(v -> {
                        mHouseId = houseInfo.getUserHouseId();
                        mHouseInfo = houseInfo;
                        notifyDataSetChanged();
                    });
                }
            };
        } else {
            mAdapter.notifyDataSetChanged();
        }
        rv_list.setAdapter(mAdapter);
    }

    private void toBindFamily() {
        showLoadingDialog();
        // Uses the tapped row's house id and name together with the family id from the intent.
        LinkService.getInstance().bindFamily(mHouseInfo.getUserHouseId(), mHouseInfo.getHouseName(), mFamilyId,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        Intent intent = new Intent();
                        // Returns result code 0 with an empty intent to the caller.
                        BindHouseActivity.this.setResult(0, intent);
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onError(Context context, BaseBean data) {
                        ToastUtils.showToastLong(BindHouseActivity.this, data.getMsg());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 29 || code == 117) {
                            signOutView(msg);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                        }
                        dismissLoadingDialog();
                    }
                });
    }
}
