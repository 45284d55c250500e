/*
 * Shows the signed-in user's decoration records in a pull-to-refresh list and dispatches actions
 * for each row. initData posts the list request, and initDataListResult and initAdapter build a
 * new adapter on every load, switching between the list and the empty view. Tapping a row opens a
 * detail screen chosen by the record's type. Both adapter button callbacks go through
 * buttonOnClick, which acts on the button label. The activity registers with the default EventBus
 * in initView and unregisters in onDestroy: a "listfinish" event closes it, and any other
 * DecorationEvent reloads the list.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.adapter.DecorationListAdapter;
import com.pelreren.client3.decoration.mode.DecorationCaseDetailResult;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.client3.decoration.mode.DecorationEvent;
import com.pelreren.client3.decoration.mode.DecorationFireDetailResult;
import com.pelreren.client3.decoration.mode.DecorationUpdateStatusResult;
import com.pelreren.client3.decoration.mode.MyDecorationListResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both listener interfaces, so pull-to-refresh and the adapter's row buttons call back
 * into this activity.
 */
public class DecorationListActivity extends BaseActivity implements XListView.IXListViewListener,DecorationListAdapter.DecorationInterfasce {

    private XListView lv_xlist_view;
    /**
     * Each load replaces this list as a whole; rows are never appended.
     */
    private ArrayList<MyDecorationListResult.MyDecorationListInfo> mDatas;
    private DecorationListAdapter mAdapter;
    private CommonEmptyView emptyview;

    private String mLastId = "0";

    /**
     * Static entry point used by the home screen; it needs no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DecorationListActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_decration_list);

        lv_xlist_view = (XListView) this.findViewById(R.id.lv_xlist_view);
        emptyview = (CommonEmptyView) this.findViewById(R.id.emptyview);
        // Load-more is off, so the whole list comes from one request and only pull-to-refresh
        // reloads it.
        lv_xlist_view.setPullLoadEnable(false);
        lv_xlist_view.setPullRefreshEnable(true);
        lv_xlist_view.setXListViewListener(this);
        lv_xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // XListView positions count header rows, so the header count is subtracted to get
                // the adapter index; with one header, a tap at position 1 maps to index 0, and a
                // tap on the header gives -1 and is ignored.
                position = position - lv_xlist_view.getHeaderViewsCount();
                if (position < 0) {
                    return;
                }
                // A type other than "01" or "02" opens nothing; both detail screens get the same
                // "decorateId" extra.
                if("01".equals(mAdapter.getDecorateInfo(position).getType())) {
                     intent = new Intent(DecorationListActivity.this, DecorationDetailActivity.class);
                    intent.putExtra("decorateId", mAdapter.getDecorateInfo(position).getDecorateId());
                    startActivity(intent);
                }else if("02".equals(mAdapter.getDecorateInfo(position).getType())){
                     intent = new Intent(DecorationListActivity.this, DecorationFireDetailActivity.class);
                    intent.putExtra("decorateId", mAdapter.getDecorateInfo(position).getDecorateId());
                    startActivity(intent);
                }
            }

        });
        // Registration is guarded by isRegistered, so a second call does not register the activity
        // twice.
        registerEventBus();
    }

    @Override
    public void initData() {
        setTitle("我的装修备案");

        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        loadingDialog.showDialog();

        // This overload posts with no parameter map, since the list is scoped only by the
        // signed-in user.
        HttpClient.post(DecorationConfig.GET_DECORTATION_LIST_URL, new SimpleHttpListener<MyDecorationListResult>() {

            @Override
            public void onSucceed(MyDecorationListResult info) {
				initDataListResult(info);
            }

            @Override
            public void onFailed(MyDecorationListResult info) {
                // On failure the refresh indicator stops, but the current adapter and rows stay on
                // screen.
                loadingDialog.closeDialog();
                lv_xlist_view.stopRefresh();
                showToast(info.getDesc(), info.getCode());
            }
        });
    }

	/**
	 * The dialog and both list indicators are stopped first, whatever the outcome.
	 */
	private void initDataListResult(MyDecorationListResult info){
		loadingDialog.closeDialog();
		lv_xlist_view.stopLoadMore();
		lv_xlist_view.stopRefresh();
		// A null response shows the empty message but leaves the list's own visibility as it was.
		if (info == null) {
			emptyview.setVisibility(View.VISIBLE);
			emptyview.setEmptyInfo("您还没有任何申请哦");
			return;
		}
		// Code 10000 is treated as success; for other codes only desc is toasted, whereas onFailed
		// also passes the code.
		if (info.getCode() == 10000) {
			initAdapter(info.getResult());
		} else {
			showToast(info.getDesc());
		}
	}

    /**
     * A new adapter is built and wired to this listener on each load; a null or empty list hides
     * the list and shows the empty message.
     */
    private void initAdapter(ArrayList<MyDecorationListResult.MyDecorationListInfo> list) {
        mDatas = list;
        mAdapter = new DecorationListAdapter(this, mDatas);
        mAdapter.setLinster(this);
        lv_xlist_view.setAdapter(mAdapter);
        if (mDatas == null || mDatas.size() == 0) {
            emptyview.setVisibility(View.VISIBLE);
            emptyview.setEmptyInfo("您还没有任何申请哦");
            lv_xlist_view.setVisibility(View.GONE);
        } else {
            emptyview.setVisibility(View.GONE);
            lv_xlist_view.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {

		// Refresh simply re-runs initData, which also makes it the reload path for events and
		// after a cancel.
		initData();
    }

    @Override
    public void onLoadMore() {

    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // "listfinish" closes the list; any other event reloads it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(final DecorationEvent decorationEvent) {
        // The constant is compared first, so a null message reloads instead of throwing.
        if("listfinish".equals(decorationEvent.getMsg())) {
            DecorationListActivity.this.finish();
            return;
        }
        onRefresh();
    }

    @Override
    public void decorationLeftButton(String btnName,MyDecorationListResult.MyDecorationListInfo info) {
        // Both buttons lead to the same handler; the label decides the action, not which side was
        // pressed.
        buttonOnClick(btnName,info);
    }

    @Override
    public void decorationRightButton(String btnName,MyDecorationListResult.MyDecorationListInfo info) {
        buttonOnClick(btnName,info);
    }


    /**
     * Labels are matched against fixed strings, and an unmatched label is ignored. Re-edit turns
     * the row into the detail model that the form for its type expects.
     */
    private void  buttonOnClick(final String btnName , MyDecorationListResult.MyDecorationListInfo decorationinfo){
        if ("装修验收".equals(btnName)) {
            DecorationCheckActivity.startActivity(this,decorationinfo.getDecorateId());
        } else if ("重新编辑".equals(btnName)) {
            if("01".equals(decorationinfo.getType())){
                DecorationOnFileActivity.startActivity(DecorationListActivity.this,changeDataBean(decorationinfo));
            }else{
                DecorationFireActivity.startActivity(DecorationListActivity.this,changeDataBeanTow(decorationinfo));
            }
        } else if ("取消申请".equals(btnName)) {
            // The cancel request is sent only from the confirm listener, after the dialog is
            // dismissed; "否" just closes the dialog.
            final SweetAlertDialog sdialog = new SweetAlertDialog(this);
            sdialog.setContentText("请确认是否要取消此申请？");
            sdialog.setConfirmText("是");
            sdialog.setCancelText("否");
            sdialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            sdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                    doCancel(decorationinfo.getType(),decorationinfo.getDecorateId());
                }
            });
            sdialog.show();
        }else if("延期装修".equals(btnName)){
            // The delay screen receives the current end date along with the record id.
            DecorationDelayActivity.startActivity(this,decorationinfo.getEndDate(), decorationinfo.getDecorateId() );
        }
    }


    /**
     * Copies the fields one by one from the list row into a new DecorationCase; any field not
     * copied here keeps the new object's default.
     */
    private DecorationCaseDetailResult.DecorationCase changeDataBean(MyDecorationListResult.MyDecorationListInfo info){
        DecorationCaseDetailResult.DecorationCase dc  = new  DecorationCaseDetailResult.DecorationCase();
        dc.setAgentMobile(info.getAgentMobile());
        dc.setAgentName(info.getAgentName());
        dc.setBeginDate(info.getBeginDate());
        dc.setCertificationsImgUrl(info.getCertificationsImgUrl());
        dc.setContent(info.getContent());
        dc.setCreateTime(info.getCreateTime());
        dc.setDecorateCompany(info.getDecorateCompany());
        dc.setDecorateId(info.getDecorateId());
        dc.setDecoratePrincipal(info.getDecoratePrincipal());
        dc.setDelayCount(info.getDelayCount());
        dc.setDelayDate(info.getDelayDate());
        dc.setEndDate(info.getEndDate());
        dc.setDrawingsImgUrl(info.getDrawingsImgUrl());
        dc.setHouseName(info.getHouseName());
        dc.setIdCardImgUrl(info.getIdCardImgUrl());
        dc.setGarbageRemovalMode(info.getGarbageRemovalMode());
        dc.setIdentityNumber(info.getIdentityNumber());
        dc.setLicenseImgUrl(info.getLicenseImgUrl());
        dc.setOperate(info.getOperate());
        dc.setIsSelfDecorated(info.getIsSelfDecorated());
        dc.setIsAgent(info.getIsAgent());
        dc.setPrincipalMobile(info.getPrincipalMobile());
        dc.setModifyTime(info.getModifyTime());
        return dc;
    }


    /**
     * Same kind of copy as changeDataBean, but into the fire model, with its own set of fields
     * such as operationNo, equipment and permitImgUrl.
     */
    private DecorationFireDetailResult.DecorationFireInfo changeDataBeanTow(MyDecorationListResult.MyDecorationListInfo info){
        DecorationFireDetailResult.DecorationFireInfo decorationFire = new DecorationFireDetailResult.DecorationFireInfo();
        decorationFire.setBeginDate(info.getBeginDate());
        decorationFire.setCreateTime(info.getCreateTime());
        decorationFire.setDecorateId(info.getDecorateId());
        decorationFire.setDelayCount(info.getDelayCount());
        decorationFire.setHouseName(info.getHouseName());
        decorationFire.setEndDate(info.getEndDate());
        decorationFire.setDelayDate(info.getDelayDate());
        decorationFire.setOperationNo(info.getOperationNo());
        decorationFire.setEquipment(info.getEquipment());
        decorationFire.setReason(info.getReason());
        decorationFire.setOperator(info.getOperator());
        decorationFire.setSafety(info.getSafety());
        decorationFire.setLocation(info.getLocation());
        decorationFire.setPermitImgUrl(info.getPermitImgUrl());
        return decorationFire;
    }





    /**
     * Posts the record id, its type and the fixed status "00"; with no signed-in user it returns
     * before the dialog.
     */
    private void doCancel(String type,String decorateId){
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("decorateId", decorateId);
        map.put("status", "00");
        map.put("type", type);

        HttpClient.post(DecorationConfig.GET_DECORTATION_UPDATE_STATUS_URL, map, new SimpleHttpListener<DecorationUpdateStatusResult>() {

            @Override
            public void onSucceed(DecorationUpdateStatusResult info) {
                loadingDialog.closeDialog();
                // On success the list reloads and an event with an empty message is posted.
                // Because the message is not "listfinish", subscribers, this activity included,
                // treat it as a reload rather than a close.
                if (info.getCode() == 10000) {
                    showToast("取消成功");
                    onRefresh();
                    EventBus.getDefault().post(new DecorationEvent(""));
                }else{
                    showToast(info.getDesc(), info.getCode());
                }
            }

            @Override
            public void onFailed(DecorationUpdateStatusResult info) {
                // Failure only closes the dialog and shows the error; the list is left unchanged.
                loadingDialog.closeDialog();
                showToast(info.getDesc(), info.getCode());
            }
        });

    }
}
