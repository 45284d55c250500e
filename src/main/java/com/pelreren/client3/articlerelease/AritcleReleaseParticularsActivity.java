package com.pelreren.client3.articlerelease;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.articlerelease.adapter.AritcleReleasepartcularsAdapter;
import com.pelreren.client3.articlerelease.model.ArticleConfig;
import com.pelreren.client3.articlerelease.model.OnLineWorkDetailResult;
import com.pelreren.client3.articlerelease.model.OnlineWorkDealResult;
import com.pelreren.client3.main.view.SpaceItemDecoration;
import com.pelreren.client3.parking.view.FirstEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.NoSlideListView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen for one item-release application, opened with its id in the "id" extra; the
 * visible actions depend on whether the viewer submitted it.
 */
public class AritcleReleaseParticularsActivity extends BaseActivity {
    private NoSlideListView lv_goods_detail_list;
    private LinearLayout buttong_on_float;
    private TextView tv_show_stutas;
    /**
     * Holds the last detail loaded; dealWrok reads its id and number, so actions only make sense
     * after a load has succeeded.
     */
    private OnLineWorkDetailResult.OnLineWorkDetailModel resultData;
    private RecyclerView rv_imgs;
    private SpaceItemDecoration mItemDecoration;

    private OnLineWorkDetailResult.OnLineWorkDetailModel result;
    @Override
    public void initView() {
        setContentView(R.layout.activity_aritcle_release_particulars);
        lv_goods_detail_list = (NoSlideListView) findViewById(R.id.lv_goods_detail_list);
        buttong_on_float = (LinearLayout) findViewById(R.id.buttong_on_float);
        tv_show_stutas = (TextView) findViewById(R.id.tv_show_stutas);
        rv_imgs = (RecyclerView)  findViewById(R.id.rv_imgs);
    }

    @Override
    public void initData() {
        setTitle("详情");
        loadingDialog.showDialog();
        String Id=getIntent().getStringExtra("id");
        loadData(Id);
        // initData runs again after every action handled here, so this reloads the detail and sets
        // a fresh layout manager each time.
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_imgs.setLayoutManager(manager);

    }
    /**
     * 获取详情数据
     */
    public void loadData(String onlineWorkId) {
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("onlineWorkId",onlineWorkId);
        HttpClient.post(ArticleConfig.ONLINE_WORK_DETAIL_URL, map, new SimpleHttpListener<OnLineWorkDetailResult>() {
            @Override
            public void onSucceed(OnLineWorkDetailResult s) {
                initDetailResult(s);
            }

            @Override
            public void onFailed(OnLineWorkDetailResult s) {
                loadingDialog.closeDialog();
                showToast(s.getDesc(),s.getCode());
            }
        });
    }

    private void initDetailResult(OnLineWorkDetailResult result) {
        loadingDialog.closeDialog();
        // 10000 is the success code these screens check; any other code shows the returned
        // description.
        if (result.getCode() == 10000) {
            resultData = result.getResult();
            fillDataToViews(result.getResult());
        } else {
            showToast(result.getDesc(),result.getCode());
        }
    }

    private void fillDataToViews(OnLineWorkDetailResult.OnLineWorkDetailModel model) {

        // getUserId is turned into a String because it is compared with the String user id from
        // the model.
        boolean isOwner = String.valueOf(SelletorApplication.Instance().getUserInfo().getUserId()).equals(model.getUserId());
        // The float bar shows only to someone other than the submitter, and only while the status
        // is 01 or 02, both labelled pending review.
        if (isOwner || !("01".equals(model.getStatus()) || "02".equals(model.getStatus()))) {
            buttong_on_float.setVisibility(View.GONE);
        } else {
            buttong_on_float.setVisibility(View.VISIBLE);
        }
        if (String.valueOf(SelletorApplication.Instance().getUserInfo().getUserId()).equals(model.getUserId())){
            findViewById(R.id.button_guanbi).setVisibility(View.GONE);
            tv_show_stutas.setVisibility(View.GONE);
            findViewById(R.id.tv_cancle).setVisibility(View.GONE);
            // The submitter may cancel only in 01; 02 is also shown as pending but hides the
            // cancel button.
            if ("01".equals(model.getStatus())){
                findViewById(R.id.buttong_cacle_sure).setVisibility(View.VISIBLE);
            }else {
                findViewById(R.id.buttong_cacle_sure).setVisibility(View.GONE);
            }

        }else {
            // Pending statuses are blue and all others black, matching the labels from
            // selectStatus.
            if ("01".equals(model.getStatus()) || "02".equals(model.getStatus())){
                tv_show_stutas.setTextColor(this.getResources().getColor(R.color.button_blue));
            }else {
                tv_show_stutas.setTextColor(this.getResources().getColor(R.color.text_balck));
            }
            tv_show_stutas.setVisibility(View.VISIBLE);
            findViewById(R.id.button_guanbi).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_cancle).setVisibility(View.VISIBLE);
        }
        // 用户信息
        ((TextView)findViewById(R.id.tv_show_man)).setText(model.getContactor() + "  " + selectType(model.getRelationType()));

        // 最后时间
        ((TextView)findViewById(R.id.tv_show_time)).setText(TimeUtil.getSimpleDate(model.getAppointmentEndTime()));

        // 提货地址
        ((TextView)findViewById(R.id.tv_deliver_addr)).setText(model.getAddr());

        // 当前状态
        tv_show_stutas.setText(selectStatus(model.getStatus()));

        // 是否显示申请详情处理过程
        showDealList(model.getDealList(), isOwner);


        // 图片显示
        if(TextUtils.isEmpty(model.getImgUrl())){
            rv_imgs.setVisibility(View.GONE);
        }else {
            // Splits the stored string on commas; the raw list is also passed to PicShowActivity,
            // and position is used as the start index.
            final ArrayList mImgList = StringUtil.stringToHttpImgsArrayList(model.getImgUrl(), ",");
            ImageAdapter adapter = new ImageAdapter(R.layout.aritcler_img_item,mImgList);
            // fillDataToViews runs after every reload, and adding the decoration again would stack
            // the spacing, so it is added only once.
            if (mItemDecoration == null) {
                mItemDecoration = new SpaceItemDecoration(5);
                rv_imgs.addItemDecoration(mItemDecoration);
            }
            rv_imgs.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(AritcleReleaseParticularsActivity.this,PicShowActivity.class);
                    intent.putExtra("picList",mImgList);
                    intent.putExtra("index",position);
                    startActivity(intent);
                }
            });
        }
    }


    private void showDealList(List<OnLineWorkDetailResult.DealProcessModel> list, boolean isOwner) {
        AritcleReleasepartcularsAdapter adapter = new AritcleReleasepartcularsAdapter(this, list, isOwner);
        lv_goods_detail_list.setAdapter(adapter);
    }

    /**
     * Any code other than 01 to 03, including null, maps to "其他".
     */
    public String selectType(String type) {
        String typeStr = "";
        if ("01".equals(type)) {
            typeStr = "业主";
        } else if ("02".equals(type)) {
            typeStr = "租户";
        } else if ("03".equals(type)) {
            typeStr = "业主亲属";
        }else{
            typeStr = "其他";
        }
        return typeStr;
    }

    /**
     * Several codes share a label: 01/02 pending, 03/04 approved, 07/08 rejected; null or unknown
     * codes give "未知".
     */
    public String selectStatus(String status) {
        String statusStr = "";
        if ("00".equals(status)) {
            statusStr = "已取消";
        } else if ("01".equals(status)) {
            statusStr = "待审核";
        } else if ("02".equals(status)) {
            statusStr = "待审核";
        } else if ("03".equals(status)) {
            statusStr = "已审核";
        } else if ("04".equals(status)) {
            statusStr = "已审核";
        } else if ("05".equals(status)) {
            statusStr = "已失效";
        } else if ("06".equals(status)) {
            statusStr = "已评价";
        } else if ("07".equals(status)) {
            statusStr = "已拒绝";
        } else if ("08".equals(status)) {
            statusStr = "已拒绝";
        }else{
            statusStr = "未知";
        }
        return statusStr;
    }
    /**
     * The detail page receives the same id, but under the key "onlineWorkId".
     */
    public void onCheakDeatilClick(View view){
        Intent intent = new Intent(this,ArtivleReleaseDetailActivity.class);
        intent.putExtra("onlineWorkId",getIntent().getStringExtra("id"));
        startActivity(intent);
    }
    public void onInSoureClick(View view){
        Intent intent = new Intent();
        intent.setClass(this,ArticlereleaseRefuseActivity.class);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The refuse screen must return resultCode 1000 and put the reason in the "result" extra;
        // any other outcome is ignored. The reason is sent with status 07.
        if (requestCode == 100 && resultCode == 1000 && data != null) {
            dealWrok("07",data.getStringExtra("result"));
        }
    }

    public void onSoureClick(View view){
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setContentText("是否已确认租客入住期间房下并无欠费")
                .setConfirmText("确认放行")
                .setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Release is sent as status 03 with an empty description.
                        dealWrok("03","");
                    }
                })
                .show();
        }
    public void onCacleClick(View view){
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setContentText("确定要取消申请吗");
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Cancel is sent as status 00, which also switches userType to 01 in dealWrok.
                dealWrok("00","");
            }
        }).show();
    }
    private void initDealResult(OnlineWorkDealResult result) {
        // The event is posted before the code is checked, so the list screen refreshes even when
        // the action was rejected; then the detail reloads.
        EventBus.getDefault().post(new FirstEvent(""));
        initData();
        if (result.getCode() != 10000) {
            showToast(result.getDesc(), result.getCode());
        }
    }
    /**
     * str is the status to send (00, 03 or 07). Status 00 goes with userType 01 and every other
     * status with 03.
     */
    public void dealWrok(String str ,String description){
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("onlineWorkId", resultData.getOnlineWorkId());
        map.put("onlineWorkNo", resultData.getOnlineWorkNo());
        if (str.equals("00")){
            map.put("userType", "01");
        }else {
            map.put("userType", "03");
        }
        map.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        map.put("userMobile", SelletorApplication.Instance().getUserInfo().getMobile());
        map.put("userImg", SelletorApplication.Instance().getUserInfo().getHeadImgUrl());
        map.put("description", description);//拒绝理由
        map.put("status", str);//业主处理状态（00:取消申请 03：放行 07：拒绝）
        HttpClient.post(ArticleConfig.ONLINE_WORK_DEAl_URL, map, new SimpleHttpListener<OnlineWorkDealResult>() {
            @Override
            public void onSucceed(OnlineWorkDealResult s) {
                initDealResult(s);
            }

            @Override
            public void onFailed(OnlineWorkDealResult s) {
                loadingDialog.closeDialog();
                showToast(s.getDesc(),s.getCode());
            }
        });
    }

     /**
      * Shows one image per URL and runs each URL through checkUrlProfix; the default icon is used
      * as both placeholder and error image.
      */
     class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

         public ImageAdapter(int layoutResId, List<String> data) {
             super(layoutResId, data);
         }

         @Override
         protected void convert(BaseViewHolder helper, String item) {
             ImageLoader.with(mContext)
                     .url(StringUtil.checkUrlProfix(item))
                     .placeholder(R.mipmap.icon_my_default)
                     .error(R.mipmap.icon_my_default)
                     .scale(1)
                     .dontAnimate()
                     .into((ImageView) helper.getView(R.id.iv_img));
         }

     }
}
