/*
 * Shows a two-column grid of third-party voice device entries fetched from UserService, and opens
 * an entry's content in SmartHomeH5Activity when that content is an http link. initView sets the
 * title and the back button. initData then wires the adapter to the shared voiceDeviceListBeans
 * list, installs the click handler and starts the single request. The request callback appends the
 * results to that list, notifies the adapter and toggles tv_empty. Errors dismiss the loading
 * dialog and either show a toast or sign out.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.VoiceItemAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.CommonBanner;
import com.pelreren.iehp.smart.shlib.bean.CommonBannerListBean;
import com.pelreren.iehp.smart.shlib.callback.VoiceDeviceListCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;

import java.util.ArrayList;
import java.util.List;

public class ThirdVoiceDeviceActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_voice)
    RecyclerView rvVoice;

    /**
     * Backing list shared with voiceItemAdapter. It starts empty and only getVoiceDeviceList
     * appends to it, so positions reported by the adapter index straight into it.
     */
    private List<CommonBanner> voiceDeviceListBeans = new ArrayList<>();

    private VoiceItemAdapter voiceItemAdapter;
    @BindView(R2.id.tv_empty)
    TextView tv_empty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_voice_device;
    }

    @Override
    public void initView() {
        // Only the left area of the title bar is shown, and tapping it closes the screen. The
        // title reads "third-party voice".
        titlebar.setVisiable(R.id.ll_left);
        titlebar.setTitle("第三方语音");
        titlebar.setOnclick(new TitleBar.OnClickListener() {
            @Override
            public void onClick(int viewId) {
                if (viewId == R.id.ll_left) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapter is built over voiceDeviceListBeans itself, and getVoiceDeviceList later
        // appends to that same list before calling notifyDataSetChanged.
        voiceItemAdapter = new VoiceItemAdapter(this, R.layout.item_voice_device, voiceDeviceListBeans);
        rvVoice.setLayoutManager(new GridLayoutManager(this, 2));
        rvVoice.setAdapter(voiceItemAdapter);

        voiceItemAdapter.setOnRecyclerViewItemListener(new VoiceItemAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(VoiceItemAdapter.ViewHolder holder, int position) {
                // A tap opens the web page only if the content is non-empty and begins with
                // "http", which also covers "https". Any other entry ignores the tap.
                if (!TextUtils.isEmpty(voiceDeviceListBeans.get(position).getContent()) && voiceDeviceListBeans.get(position).getContent().startsWith("http")) {
                    SmartHomeH5Activity.actionStart(ThirdVoiceDeviceActivity.this, voiceDeviceListBeans.get(position).getContent());
                }
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });

        // Runs after the adapter is created, because the success callback calls
        // voiceItemAdapter.notifyDataSetChanged.
        getVoiceDeviceList();
    }

    private void getVoiceDeviceList() {
        showLoadingDialog();
        UserService.getInstance().getVoiceDeviceList(new VoiceDeviceListCallBack() {
            @Override
            public void onSuccess(CommonBannerListBean baseBean) {
                dismissLoadingDialog();
                // A null data object, a null list or an empty list adds nothing. The empty-state
                // check below still runs against everything the backing list holds.
                if (baseBean.getData() != null && baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                    // Results are appended to whatever the list already holds. The list is not
                    // cleared first.
                    voiceDeviceListBeans.addAll(baseBean.getData().getList());
                    voiceItemAdapter.notifyDataSetChanged();
                }
                if (voiceDeviceListBeans.isEmpty()) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Context context, CommonBannerListBean errorBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, errorBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                // Status codes 0x1D and 0x75 pass the response text to signOutView, and 0x64 shows
                // the no-server-connection message. Any other code shows nothing, and the dialog
                // is dismissed in every case.
                switch (statusCode) {
                    case 0x1D:
                    case 0x75:
                        signOutView(responseString);
                        break;
                    case 0x64:
                        ToastUtils.showToastLong(context, getString(R.string.no_connect_sever));
                        break;
                    default:
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }
}
