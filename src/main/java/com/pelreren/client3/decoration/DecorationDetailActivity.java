/*
 * Shows one decoration filing fetched by the decorateId extra. The response fills a footer with
 * the filing's details and a pull-to-refresh list with its progress entries, and the first entry's
 * status decides which of two action buttons appear and with what text. The button handlers branch
 * on that displayed text, so initButton must have run before they act: the left one cancels after
 * confirmation or opens DecorationDelayActivity, and the right one opens acceptance or re-editing.
 * Pull-to-refresh, a successful cancel and every DecorationEvent re-run initData, rebuilding the
 * screen from a fresh response.
 */
package com.pelreren.client3.decoration;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.adapter.DecorationDatilImageAdapter;
import com.pelreren.client3.decoration.adapter.DecorationProgressAdapter;
import com.pelreren.client3.decoration.mode.DecorationCaseDetailResult;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.client3.decoration.mode.DecorationEvent;
import com.pelreren.client3.decoration.mode.DecorationUpdateStatusResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorationDetailActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Last successful response body; the button handlers and initFooterView read ids, dates and
     * images from it.
     */
    private DecorationCaseDetailResult.DecorationCase detailInfo;
    /**
     * Holds the current status entries; the look-more handler passes this same object to the
     * adapter with 0 instead of 2.
     */
    private ArrayList<DecorationCaseDetailResult.statusListData> statusListData = new ArrayList<>();
    private XListView lv_xlist_view;
    private int xlid = 0;
    private DecorationProgressAdapter decorationProgressAdapter;
    private TextView tv_button_left;
    private TextView tv_button_right;

    private View footer;

    @Override
    public void initView() {
        setContentView(R.layout.activity_decoration_detail);
        // The footer holds the filing details and the look-more link; it is added to the list once
        // here, and initFooterView only refills its views.
        footer = LayoutInflater.from(this).inflate(R.layout.layout_decoration_detail_footer, null);
        lv_xlist_view = (XListView) findViewById(R.id.lv_xlist_view);
        lv_xlist_view.setXListViewListener(this);
        // Load-more is switched off; refreshing re-runs initData through onRefresh.
        lv_xlist_view.setPullLoadEnable(false);
        lv_xlist_view.setPullRefreshEnable(true);
        lv_xlist_view.addFooterView(footer);
        // Registered here and unregistered in onDestroy, so events arrive for the activity's whole
        // life.
        registerEventBus();
        footer.findViewById(R.id.ll_lookmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the link and passes 0 instead of 2 for the same list that initAdatpter
                // set.
                footer.findViewById(R.id.ll_lookmore).setVisibility(View.GONE);
                decorationProgressAdapter.setData(statusListData, 0);
            }
        });
    }

    @Override
    public void initData() {
        setTitle("装修备案详情");
        // Without user info no request is made.
        if (SelletorApplication.Instance().getUserInfo() == null)
            return;
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("decorateId"));
        HttpClient.post(DecorationConfig.GET_DECORTATION_DETAIL_URL, params, new SimpleHttpListener<DecorationCaseDetailResult>() {
            @Override
            public void onSucceed(DecorationCaseDetailResult result) {
                // Success here only means a response arrived; initDataResult still checks the
                // code.
                initDataResult(result);
            }

            @Override
            public void onFailed(DecorationCaseDetailResult result) {
                lv_xlist_view.stopRefresh();
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void initDataResult(DecorationCaseDetailResult result) {
        // The refresh indicator and loading dialog are stopped before any early return, so they
        // end on every outcome.
        lv_xlist_view.stopRefresh();
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            detailInfo = result.getResult();
            if (detailInfo == null) {
                showToast("查询失败");
                return;
            }
            // The footer is filled before the status list check, so details still show when the
            // progress list is empty, while the buttons and list keep their previous state.
            initFooterView();
            if (detailInfo.getStatusList() == null || detailInfo.getStatusList().size() < 1) {
                showToast("进度查询失败");
                return;
            }
            // The first status entry is taken as the current status.
            initButton(detailInfo.getStatusList().get(0).getStatus());
            initAdatpter(detailInfo.getStatusList());
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void initAdatpter(List<DecorationCaseDetailResult.statusListData> list) {
        // Guards against a call before a response is stored.
        if (detailInfo == null || detailInfo.getStatusList() == null) {
            return;
        }
        // Cleared and refilled in place because the look-more handler keeps using this same list
        // object.
        if (statusListData != null) {
            statusListData.clear();
        }
        statusListData.addAll(list);
        // The adapter is created and attached only on the first successful load; later refreshes
        // reuse it.
        if (decorationProgressAdapter == null) {
            decorationProgressAdapter = new DecorationProgressAdapter(this);
            lv_xlist_view.setAdapter(decorationProgressAdapter);
        }

        // Only the first two progress entries are shown until "look more" is tapped
        if (detailInfo.getStatusList().size() <= 2) {
            footer.findViewById(R.id.ll_lookmore).setVisibility(View.GONE);
            decorationProgressAdapter.setData(statusListData, 0);
        } else {
            footer.findViewById(R.id.ll_lookmore).setVisibility(View.VISIBLE);
            decorationProgressAdapter.setData(statusListData, 2);
        }

    }

    private void initButton(String status) {
        // Buttons are looked up on each call; before the first successful load these fields are
        // null.
        tv_button_left = (TextView) findViewById(R.id.tv_button_left);
        tv_button_right = (TextView) findViewById(R.id.tv_button_right);
        // Save and status views are shown by default and hidden only for statuses 01, 06 and 08.
        findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_status).setVisibility(View.VISIBLE);

        if ("01".equals(status) || "06".equals(status) || "08".equals(status)) {
            findViewById(R.id.tv_save).setVisibility(View.GONE);
            findViewById(R.id.tv_status).setVisibility(View.GONE);
        }

        // Each matching branch sets both buttons; a status that matches no branch leaves them as
        // the layout or the previous refresh left them.
        if ("00".equals(status)) {
            tv_button_left.setVisibility(View.GONE);
            tv_button_right.setVisibility(View.VISIBLE);
            tv_button_right.setText("重新编辑");
        }

        if ("07".equals(status)) {
            // A delay count above 1 hides the delay option: a count of "2" shows only acceptance,
            // while "1", "0" or an empty count shows both delay and acceptance.
            if (!TextUtils.isEmpty(detailInfo.getDelayCount()) && Integer.parseInt(detailInfo.getDelayCount()) > 1) {
                tv_button_left.setVisibility(View.GONE);
                tv_button_right.setVisibility(View.VISIBLE);
                tv_button_right.setText("装修验收");
            } else {
                tv_button_left.setVisibility(View.VISIBLE);
                tv_button_right.setVisibility(View.VISIBLE);
                tv_button_right.setText("装修验收");
                tv_button_left.setText("延期装修");
            }

        }

        if ("02".equals(status) || "04".equals(status)) {
            tv_button_left.setVisibility(View.VISIBLE);
            tv_button_right.setVisibility(View.GONE);
            tv_button_left.setText("取消申请");
        }

        if ("05".equals(status) || "09".equals(status) || "10".equals(status)) {

            // Same delay-count rule as status 07.
            if (!TextUtils.isEmpty(detailInfo.getDelayCount()) && Integer.parseInt(detailInfo.getDelayCount()) > 1) {
                tv_button_left.setVisibility(View.GONE);
                tv_button_right.setVisibility(View.VISIBLE);
                tv_button_right.setText("装修验收");
            } else {
                tv_button_left.setVisibility(View.VISIBLE);
                tv_button_right.setVisibility(View.VISIBLE);
                tv_button_right.setText("装修验收");
                tv_button_left.setText("延期装修");
            }
        }

        // Status 03 offers both cancel and re-edit.
        if ("03".equals(status)) {
            tv_button_left.setVisibility(View.VISIBLE);
            tv_button_right.setVisibility(View.VISIBLE);
            tv_button_right.setText("重新编辑");
            tv_button_left.setText("取消申请");
        }

    }

    @Override
    public void onRefresh() {
        // Re-runs the full detail request, rebuilding the footer, buttons and list.
        initData();
    }

    @Override
    public void onLoadMore() {
    }


    /**
     * Needs detailInfo set; initDataResult calls it only after the null check.
     */
    private void initFooterView() {
        ((TextView) footer.findViewById(R.id.tv_house_name)).setText(detailInfo.getHouseName());
        ((TextView) footer.findViewById(R.id.tv_apply_name)).setText(detailInfo.getUserName());
        ((TextView) footer.findViewById(R.id.tv_apply_mobile)).setText(detailInfo.getMobile());
        // Agent fields show only when isAgent is 01; any other value, including null, shows 否 and
        // hides them.
        if ("01".equals(detailInfo.getIsAgent())) {
            ((TextView) footer.findViewById(R.id.tv_is_agent)).setText("是");
            footer.findViewById(R.id.ll_agent).setVisibility(View.VISIBLE);
            ((TextView) footer.findViewById(R.id.tv_agent_name)).setText(detailInfo.getAgentName());
            ((TextView) footer.findViewById(R.id.tv_agent_pone)).setText(detailInfo.getAgentMobile());
            ((TextView) footer.findViewById(R.id.tv_agent_card)).setText(detailInfo.getIdentityNumber());
        } else {
            ((TextView) footer.findViewById(R.id.tv_is_agent)).setText("否");
            footer.findViewById(R.id.ll_agent).setVisibility(View.GONE);
        }

        ((TextView) footer.findViewById(R.id.tv_begin_time)).setText(TimeUtil.getSimpleDate(detailInfo.getBeginDate()));

        // Without a delay date the delay row is hidden and tv_yq_time shows the original end date;
        // with one, both date fields show the delay date.
        if (TextUtils.isEmpty(detailInfo.getDelayDate())) {
            footer.findViewById(R.id.ll_delay).setVisibility(View.GONE);
            ((TextView) footer.findViewById(R.id.tv_yq_time)).setText(TimeUtil.getSimpleDate(detailInfo.getEndDate()));
        } else {
            footer.findViewById(R.id.ll_delay).setVisibility(View.VISIBLE);
            ((TextView) footer.findViewById(R.id.tv_yq_time)).setText(TimeUtil.getSimpleDate(detailInfo.getDelayDate()));
            ((TextView) footer.findViewById(R.id.tv_end_time)).setText(TimeUtil.getSimpleDate(detailInfo.getDelayDate()));
        }

        // When isSelfDecorated is 00, the contractor section with company, principal and images is
        // shown; any other value hides it.
        if ("00".equals(detailInfo.getIsSelfDecorated())) {
            ((TextView) footer.findViewById(R.id.tv_self_decorated)).setText("否");
            footer.findViewById(R.id.ll_entrust).setVisibility(View.VISIBLE);
            ((TextView) footer.findViewById(R.id.tv_company_name)).setText(detailInfo.getDecorateCompany());
            ((TextView) footer.findViewById(R.id.tv_company_person)).setText(detailInfo.getDecoratePrincipal());
            ((TextView) footer.findViewById(R.id.tv_person_phone)).setText(detailInfo.getPrincipalMobile());

            // ID card URLs arrive as one comma-separated string: the first is the front image and
            // a second, if present, the back.
            ArrayList<String> imgList = StringUtil.stringToHttpImgsArrayList(detailInfo.getIdCardImgUrl(), ",");
            if (imgList != null) {
                setImageView(((ImageView) footer.findViewById(R.id.iv_card_front)), imgList.get(0));
                if (imgList.size() > 1) {
                    setImageView(((ImageView) footer.findViewById(R.id.iv_card_back)), imgList.get(1));
                }
            }

            setImageView(((ImageView) footer.findViewById(R.id.iv_license)), detailInfo.getLicenseImgUrl());
            setImageView(((ImageView) footer.findViewById(R.id.iv_certification)), detailInfo.getCertificationsImgUrl());

        } else {
            footer.findViewById(R.id.ll_entrust).setVisibility(View.GONE);
            ((TextView) footer.findViewById(R.id.tv_self_decorated)).setText("是");
        }

        // Drawing URLs are split the same way and shown in a grid.
        ArrayList<String> image = StringUtil.stringToHttpImgsArrayList(detailInfo.getDrawingsImgUrl(), ",");
        ((NoScrollGridView) footer.findViewById(R.id.nsgv_photo)).setAdapter(new DecorationDatilImageAdapter(this, image));

        ((TextView) footer.findViewById(R.id.tv_desc_info)).setText(detailInfo.getContent());
        ((TextView) footer.findViewById(R.id.tv_litter_type)).setText("01".equals(detailInfo.getGarbageRemovalMode()) ? "物业公司清理(收费)" : "自行清理");
        // Shows the modify time when present, otherwise the create time.
        if (TextUtils.isEmpty(detailInfo.getModifyTime())) {
            ((TextView) footer.findViewById(R.id.tv_submit_time)).setText(detailInfo.getCreateTime());
        } else {
            ((TextView) footer.findViewById(R.id.tv_submit_time)).setText(detailInfo.getModifyTime());
        }
    }

    /**
     * An empty URL leaves the view untouched and without a click listener.
     */
    private void setImageView(ImageView iv, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Loads the URL after checkUrlProfix; a tap opens PicShowActivity with that single image
        // at index 0.
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(url)).scale(2).dontAnimate().into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> picUrls = new ArrayList<>();
                picUrls.add(0, url);
                Intent show = new Intent(DecorationDetailActivity.this, PicShowActivity.class);
                show.putExtra("picList", picUrls);
                show.putExtra("index", 0);
                startActivity(show);
            }
        });
    }

    public void onLeftButtonClick(View view) {

        // Dispatch is by the text initButton set, so a label changed there must change here too.
        if ("取消申请".equals(tv_button_left.getText().toString())) {
            final SweetAlertDialog dialog = new SweetAlertDialog(this);
            dialog.setContentText("请确认是否要取消此申请？");
            dialog.setConfirmText("是");
            dialog.setCancelText("否");
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    // The dialog is dismissed before the cancel request starts.
                    doCancel();
                }
            });
            dialog.show();
        }

        if ("延期装修".equals(tv_button_left.getText().toString())) {
            // Passes the delay date when present, else the end date, as the current end shown on
            // the delay screen.
            DecorationDelayActivity.startActivity(this, TextUtils.isEmpty(detailInfo.getDelayDate()) ? detailInfo.getEndDate() : detailInfo.getDelayDate(), detailInfo.getDecorateId());
        }
    }

    private void doCancel() {
        if (SelletorApplication.Instance().getUserInfo() == null)
            return;
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("decorateId", getIntent().getStringExtra("decorateId"));
        // Cancel sends status 00 with type 01 for the id from the intent, not from detailInfo.
        params.put("status", "00");
        params.put("type", "01");
        HttpClient.post(DecorationConfig.GET_DECORTATION_UPDATE_STATUS_URL, params, new SimpleHttpListener<DecorationUpdateStatusResult>() {
            @Override
            public void onSucceed(DecorationUpdateStatusResult result) {
                loadingDialog.closeDialog();
                if (result.getCode() == 10000) {
                    showToast("取消成功");
                    // Refreshes directly and also posts an event; since this activity is
                    // subscribed, the event triggers another refresh.
                    onRefresh();
                    EventBus.getDefault().post(new DecorationEvent(""));
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(DecorationUpdateStatusResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });

    }

    public void onRightButtonClick(View view) {
        // Both checks run, but the current text can match at most one.
        if ("装修验收".equals(tv_button_right.getText().toString())) {
            DecorationCheckActivity.startActivity(this, detailInfo.getDecorateId());
        }

        if ("重新编辑".equals(tv_button_right.getText().toString())) {
            DecorationOnFileActivity.startActivity(this, detailInfo);
        }
    }

    public void registerEventBus() {
        // Skips registration when already registered, since EventBus throws on a second register
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a finish message closes the screen, and every event, including
     * finish, then re-runs the detail request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(DecorationEvent event) {
        if ("finish".equals(event.getMsg()))
            finish();
        onRefresh();
    }
}
