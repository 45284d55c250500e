/*
 * Shows the user's notification messages as a paged list and turns a tap on a message into
 * navigation chosen by the message's type code. Pages come from gmc/msg/msgListQuery.do using the
 * base list's lastID cursor. Each response is kept in mResult and read back by the adapter,
 * page-data and error overrides. Tapping an unread message also calls gmc/msg/msgRead.do and
 * repaints that row. The title-bar button opens a popup for read-all or clear-all, and both reset
 * the cursor and reload. Lifecycle callbacks post page start and stop timing events on EventBus.
 */
package com.pelreren.client3.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.base.BaseListActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.anno.AnnoDetailActivity;
import com.pelreren.client3.articlerelease.AritcleReleaseParticularsActivity;
import com.pelreren.client3.burypoint.model.ClickPointRequest;
import com.pelreren.client3.burypoint.model.EventEnum;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;
import com.pelreren.client3.complain.ComplainDetailActivity;
import com.pelreren.client3.decoration.DecorationDetailActivity;
import com.pelreren.client3.decoration.DecorationFireDetailActivity;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.homewarranty.WarrantyDetailActivity;
import com.pelreren.client3.loan.LoanProgressActivity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.newcommunity.CommunityActivity;
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity;
import com.pelreren.client3.push.CommonFunctionJumpService;
import com.pelreren.client3.report.ReportOrderDetailActivity2;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.coupon.CouponActivity;
import com.pelreren.client3.user.house.HousePeopleCountNewActivity;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MessageNoticeActivity extends BaseListActivity<MessageListResult.MessageModel> {
    /**
     * Type codes compared with MessageModel.getMsgType() in onItemClick; they match only as exact
     * strings, so "004" and "04" are different types.
     */
    private static final String MSG_TYPE_COUPON = "03";
    private static final String MSG_TYPE_ROOM_OK = "05";
    private static final String MSG_TYPE_RELEASE_OK = "53";
    private static final String MSG_TYPE_REPAIR_ORDER_TYPE = "08";
    private static final String MSG_TYPE_COMPLAIN = "66";
    private static final String MSG_TYPE_COMMUNITY_ACTIVITY = "07";
    private static final String MSG_TYPE_COMMUNITY_TOPIC = "001";
    private static final String MSG_TYPE_COMMUNITY_ACTIVITY_V1_3_9 = "004";
    private static final String MSG_TYPE_DECORATION_DISCLOSURE = "15";
    private static final String MSG_TYPE_CENTER_ACTIVITY = "101";
    private static final String MSG_TYPE_WEBVIEW = "102";
    private static final String MSG_TYPE_JUMP = "103";
    private static final String MSG_TYPE_SHOPPING_PAY_JUMP = "104";
    private static final String MSG_TYPE_SHOPPING_DETAIL = "107";
    private static final String MSG_TYPE_HOUSE_WARRANTY = "59";
    private static final String MSG_TYPE_VISITOR_APPROVED = "55";
    private static final String MSG_TYPE_FEEDBACK = "999";
    private static final String MSG_TYPE_LIFE_STORE = "108";

    private static final String MSG_TYPE_CHEZHI = "80";//车置险
    private static final String MSG_TYPE_LOAN = "81";//贷款进度  msgObject字段为三段数据，用';'号分割

    /**
     * Bound by MessageNoticeActivity_ViewBinding; stays hidden until getAdapter finds at least one
     * message, and is hidden again after a successful clear-all.
     */
    @BindView(R.id.btn_right)
    TextView btn_right;

    /**
     * Used only to serialize the ServiceJumpBean built for MSG_TYPE_JUMP messages.
     */
    private Gson gson = new Gson();

    /**
     * True between a posted "start" timing event and the next "stop"; addTimeBury checks it so
     * only one stop is posted per start.
     */
    private boolean mTimeStarted;

    /**
     * Static entry point; starts this screen from the given activity with no extras.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, MessageNoticeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Created in getAdapter; updateReadedMark uses it to repaint a single row.
     */
    private MessageNoticeAdapter mAdapter;
    /**
     * Latest list response; getAdapter, getPageData and showErrorToast all read it, so they need a
     * response to be stored first.
     */
    private MessageListResult mResult;
    /**
     * Set in initView and used as the dialog context inside popup and dialog listeners, where this
     * refers to the listener.
     */
    private Activity activity;

    @Override
    public void initView() {
        setTitle("消息中心");

        // the title bar's right button is a text view (base_title_bar), so the icon is its background
        btn_right.setBackgroundResource(R.drawable.ic_home_top);
        // Hidden at start; getAdapter shows it once messages exist.
        btn_right.setVisibility(View.GONE);

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });

        tv_no_data_des.setText("暂无通知消息");
        setEmptyType(1);
        // Stored before the base setup so that the dialogs opened from onRightClick have a
        // context.
        activity = this;
        // The base list setup runs last, after the title, right button and empty-state text are
        // configured.
        super.initView();
    }

    @Override
    public void getData() {
        // Every page load goes through getMessageList.
        getMessageList();
    }

    /**
     * Requests up to 20 messages after the id in lastID; readAllMsg and deleteAllMsg set lastID to
     * "0" before calling this, so the list starts again from the top.
     */
    private void getMessageList() {
        HashMap params = new HashMap();
        params.put("id", lastID);
        params.put("pageSize", 20);
        params.put("businessType", "GHOME");
        params.put("type", "");
        HttpClient.post("gmc/msg/msgListQuery.do", params, new SimpleHttpListener<MessageListResult>() {
            @Override
            public void onSucceed(MessageListResult result) {
                // The code and the response are stored before setData so the overrides below see
                // this page.
                mCode = result.getCode();
                mResult = result;
                setData();
            }

            @Override
            public void onFailed(MessageListResult result) {
                // Stops both the refresh and load-more indicators so neither keeps spinning after
                // an error; refreshLayout may be null.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Replaces mDatas with this response's list; a non-empty list shows the right button, but
        // nothing here hides it.
        mDatas = mResult.getResult();
        if (mDatas != null && mDatas.size() > 0) {
            btn_right.setVisibility(View.VISIBLE);
        }
        mAdapter = new MessageNoticeAdapter(R.layout.item_message_info, mDatas);
        return mAdapter;
    }

    @Override
    protected Collection<? extends MessageListResult.MessageModel> getPageData() {
        // Returns only the latest page's messages, not the accumulated list.
        return mResult.getResult();
    }

    @Override
    protected void showErrorToast() {
        showToast(mResult.getDesc(), mResult.getCode());
    }

    @Override
    protected String getLastId() {
        // The msgId of the last loaded message becomes the next page cursor; this needs mDatas to
        // hold at least one item.
        return mDatas.get(mDatas.size() - 1).getMsgId();
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The position indexes mDatas, the list the adapter shows.
        MessageListResult.MessageModel message = mDatas.get(position);
        Intent intent = new Intent();
        // A null type is mapped to "" because a switch on a null String throws
        // NullPointerException; "" matches no case and reaches the dialog below.
        switch (message.getMsgType() == null ? "" : message.getMsgType()) {
            // Announcement messages carry the announcement id in msgObject.
            case "02":
                Intent intent1 = new Intent();
                intent1.putExtra("id", message.getMsgObject());
                intent1.setClass(MessageNoticeActivity.this, AnnoDetailActivity.class);
                startActivity(intent1);
                break;
            case MSG_TYPE_COUPON://优惠券
                intent.setClass(this, CouponActivity.class);
                startActivity(intent);
                break;
            case MSG_TYPE_VISITOR_APPROVED://已通过访客申请
                intent.setClass(this, HousePeopleCountNewActivity.class);
                intent.putExtra("houseCode", message.getMsgObject());
                startActivity(intent);
                break;
            case MSG_TYPE_REPAIR_ORDER_TYPE:
                intent.setClass(this, ReportOrderDetailActivity2.class);
                intent.putExtra("id", message.getMsgObject());
                startActivity(intent);
                break;
            case MSG_TYPE_RELEASE_OK:
                intent.setClass(this, AritcleReleaseParticularsActivity.class);
                intent.putExtra("id", message.getMsgObject());
                startActivity(intent);
                break;
            // Topic and activity messages open the same screen, with kind "topic" or "activity"
            // and the message content as the title.
            case MSG_TYPE_COMMUNITY_TOPIC:
                String activityTitle1 = message.getMsgContent();
                TopicCommonUsedActivity.actionStart(this, message.getMsgObject(), "topic", activityTitle1);
                break;
            case MSG_TYPE_COMMUNITY_ACTIVITY:
                CommunityActivity.actionStart(this, CommunityActivity.CommunityType.COMMUNITY);
                break;
            case MSG_TYPE_COMMUNITY_ACTIVITY_V1_3_9:
                String activityTitle = message.getMsgContent();
                TopicCommonUsedActivity.actionStart(this, message.getMsgObject(), "activity", activityTitle);
                break;
            case MSG_TYPE_COMPLAIN:
                intent.setClass(this, ComplainDetailActivity.class);
                intent.putExtra("complaintId", message.getMsgObject());
                startActivity(intent);
                break;
            case MSG_TYPE_HOUSE_WARRANTY:
                intent.setClass(this, WarrantyDetailActivity.class);
                intent.putExtra("houseWarrantyNo", message.getMsgObject());
                startActivity(intent);
                break;
            case MSG_TYPE_DECORATION_DISCLOSURE:
                // msgObject holds a decoration id and a kind joined by "$", which is escaped
                // because split takes a regex; for "D12$02" list becomes ["D12","02"] and
                // DecorationFireDetailActivity opens with decorateId "D12".
                String[] list = message.getMsgObject().split("\\$");
                if (list != null && list.length > 1) {
                    if (list[1].equals("01")) {
                        intent.setClass(this, DecorationDetailActivity.class);
                    } else if (list[1].equals("02")) {
                        intent.setClass(this, DecorationFireDetailActivity.class);
                    }
                    intent.putExtra("decorateId", list[0]);
                    // Any kind other than "01" or "02" leaves no component set, so nothing is
                    // started.
                    if (intent.getComponent() != null) {
                        startActivity(intent);
                    }
                }
                break;
            case MSG_TYPE_ROOM_OK:
                intent.setClass(this, MyHouseNewActivity.class);
                startActivity(intent);
                break;
            case MSG_TYPE_CENTER_ACTIVITY:
                MainActivity.start(this);
                break;
            case MSG_TYPE_LIFE_STORE:
                // Opens the fixed life-store page; msgObject is not used.
                PelreRenH5Activity.startH5Activity(this, MainConfig.URL_LIFE_STORE);
                break;
            case MSG_TYPE_WEBVIEW:
                intent.setClass(MessageNoticeActivity.this, PelreRenH5Activity.class);
                intent.putExtra("url", message.getMsgObject());
                startActivity(intent);
                break;
            case MSG_TYPE_JUMP:
                // msgObject is wrapped in a ServiceJumpBean and passed as JSON to
                // CommonFunctionJumpService with ServiceType.MSG_CENTER.
                ServiceJumpBean mServiceJumpBean = new ServiceJumpBean(null, "", message.getMsgObject(), "", "", "");
                startService(CommonFunctionJumpService.getServiceIntent(MessageNoticeActivity.this, gson.toJson(mServiceJumpBean), CommonFunctionJumpService.ServiceType.MSG_CENTER));
                break;
            case MSG_TYPE_SHOPPING_PAY_JUMP:
                initDeviceInfo();
                try {
                    intent.setClass(MessageNoticeActivity.this, PelreRenH5Activity.class);
                    String url = CommonLibConfig.SERVER_URL + "gshop/order/detail.do";
                    // The order number goes into payload p, encoded with Des3_g, and v is
                    // URL-encoded; for msgObject "A1" the payload before encoding is
                    // {orderNo:"A1"}. Any exception is printed and the page is not opened.
                    url += "?p=" + Des3_g.encode("{orderNo:" + "\"" + message.getMsgObject() + "\"}", HttpUtil.DES_KEY) + "&v=" + URLEncoder.encode("enjoy_link|ghome|6.4.4", "utf-8") + "&shareType=pelreren_share";
                    intent.putExtra("url", url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MSG_TYPE_SHOPPING_DETAIL:
                initDeviceInfo();
                try {
                    intent.setClass(MessageNoticeActivity.this, PelreRenH5Activity.class);
                    // The payload puts msgObject as productId alongside the user's main project
                    // code, the user id and a fixed property of 2, all quoted.
                    intent.putExtra("url", CommonLibConfig.SERVER_URL + "gshop/homepage/getProductDetailById.do" + "?p=" +
                            Des3_g.encode("{productId:\"" + message.getMsgObject() + "\",projectCode:\"" + SelletorApplication.Instance().getUserInfo().getMainProjectCode() + "\",userId:\"" + SelletorApplication.Instance().getUserInfo().getUserId() + "\",property:\"" + 2 + "\"}", HttpUtil.DES_KEY)
                            + "&v=" + URLEncoder.encode("enjoy_link|ghome|6.4.4", "utf-8")
                            + "&shareType=pelreren_share");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MSG_TYPE_FEEDBACK:
                // Unlike MSG_TYPE_JUMP, the raw msgObject string goes to the service without being
                // wrapped.
                startService(CommonFunctionJumpService.getServiceIntent(MessageNoticeActivity.this, message.getMsgObject(), CommonFunctionJumpService.ServiceType.MSG_CENTER));
                break;
            case MSG_TYPE_CHEZHI:
                String lInsureH5Url = null;
                try {
                    // Here orderId is not quoted and v is not URL-encoded; for msgObject 55 the
                    // payload is {orderId:55,"isList":1}. If encoding throws, null is passed on as
                    // the URL.
                    lInsureH5Url = CommonLibConfig.SERVER_URL + "ghome/carinsurance/findCarOrderDetail.do" + "?shareType=pelreren_share"
                            + "&v=enjoy_link|ghome|6.4.4"
                            + "&p=" + Des3_g.encode("{orderId:" + message.getMsgObject() + ",\"isList\":1}", HttpUtil.DES_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PelreRenH5Activity.startH5Activity(this, lInsureH5Url, false, false);
                break;
            case MSG_TYPE_LOAN:
                intent.setClass(this, LoanProgressActivity.class);
                String orderId = "";
                String orderNo = "";
                // Only a msgObject with exactly three ';' segments fills the ids; "7;N9;X" gives
                // orderId "7" and orderNo "N9", and any other count sends empty strings.
                String[] lStrArray = message.getMsgObject().split(";");
                if (null != lStrArray && lStrArray.length == 3) {
                    orderId = lStrArray[0];
                    orderNo = lStrArray[1];
                    String lEndDate = lStrArray[2];
                }
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
        }
        // Runs for every message after the switch, whether or not a screen opened; only the unread
        // status "00" sends a request.
        if ("00".equals(message.getReadStatus())) {
            updateReadedMark(message.getMsgId(), position);
        }
        // Messages without a type open nothing above, so their title and content are shown in a
        // simple dialog instead.
        if (TextUtils.isEmpty(message.getMsgType())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(message.getMsgTitle());
            builder.setMessage(message.getMsgContent());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Reports one message as read; on code 10000 it sets the item at the clicked position to "01"
     * and repaints only that row, which hides its red dot. Failures are ignored, so the dot stays.
     */
    private void updateReadedMark(String msgId, final int position) {
        HashMap params = new HashMap();
        params.put("msgId", msgId);
        params.put("businessType", "GHOME");
        HttpClient.post("gmc/msg/msgRead.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                if (result != null && result.getCode() == 10000) {
                    mDatas.get(position).setReadStatus("01");
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {

            }
        });
    }

    public void onRightClick() {
        // The popup singleton is rebuilt for this activity and shown under the right button before
        // it gets a listener. Index 0 asks to mark everything read, and any other index asks to
        // clear everything. Each confirmation also posts a click event on EventBus.
        MsgPopwindowWindowUtil.getInstance().makePopupWindow(this)
                .showAnimation(this, btn_right, R.style.mypopwindow_anim_style)
                .setOnMsgListener(new MsgPopwindowWindowUtil.OnMsgListener() {
                    @Override
                    public void choose(int index) {
                        if (index == 0) {
                            DialogUtil.showDialog(activity, "是否将所有消息设置成已读?", "取消", "确定", new DialogUtil.OnShowDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                    readAllMsg();
                                    ClickPointRequest.ClickListBean clickListBean = new ClickPointRequest.ClickListBean();
                                    clickListBean.setEvent(EventEnum.EV_TZXX_YJYD);
                                    clickListBean.setPage(PageEnum.PA_TZXX);
                                    EventBus.getDefault().post(clickListBean);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                        } else {
                            DialogUtil.showDialog(activity, "是否确定清空所有消息?", "取消", "确定", new DialogUtil.OnShowDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                    deleteAllMsg();
                                    ClickPointRequest.ClickListBean clickListBean = new ClickPointRequest.ClickListBean();
                                    clickListBean.setEvent(EventEnum.EV_TZXX_YJQK);
                                    clickListBean.setPage(PageEnum.PA_TZXX);
                                    EventBus.getDefault().post(clickListBean);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                        }
                    }
                });
    }


    /**
     * Marks every message read on the server; on code 10000 it resets the cursor to "0" and
     * reloads, so the rows come back with their new read status.
     */
    private void readAllMsg() {
        HashMap params = new HashMap();
        params.put("businessType", "GHOME");
        HttpClient.post("gmc/msg/msgAllRead.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                if (result != null && result.getCode() == 10000) {
                    lastID = "0";
                    getMessageList();
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Deletes all messages for the user's main project; on success it reloads from cursor "0",
     * hides the right button and shows a toast.
     */
    public void deleteAllMsg() {
        HashMap params = new HashMap();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("businessType", "GHOME");
        HttpClient.post("gmc/msg/msgDelete.do", params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                if (result != null && result.getCode() == 10000) {
                    lastID = "0";
                    getMessageList();
                    btn_right.setVisibility(View.GONE);
                    ToastUtil.showToastToCenter(MessageNoticeActivity.this, "所有消息已清空");
                }
            }

            @Override
            public void onFailed(BaseResultModel result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroy and pause both post "stop" and resume posts "start"; addTimeBury drops the
        // second stop.
        super.onDestroy();
        addTimeBury("stop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        addTimeBury("start");
    }

    @Override
    protected void onPause() {
        super.onPause();
        addTimeBury("stop");
    }

    /**
     * Posts a timing event for this page. Example: resume posts start and sets the flag, pause
     * posts stop and clears it, then destroy returns early, so each start pairs with one stop.
     */
    private void addTimeBury(String type) {
        if ("stop".equals(type) && !mTimeStarted) {
            return;
        }
        mTimeStarted = "start".equals(type);
        TimePointRequest.DurationListBean timePointBean = new TimePointRequest.DurationListBean();
        timePointBean.setPage(PageEnum.PA_TZXX);
        timePointBean.setType(type);
        EventBus.getDefault().post(timePointBean);
    }

}
