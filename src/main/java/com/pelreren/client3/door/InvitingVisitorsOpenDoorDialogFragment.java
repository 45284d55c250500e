/*
 * Shows one visitor pass: initData reads the pass id, posts it to the pass detail endpoint, and
 * setVisitorDetailResult fills the title, instructions and styled invitation text, then shows
 * either a server image or a QR code built locally from the pass code. Each image path closes the
 * loading dialog that initData opened. The save and share buttons snapshot the content layout into
 * a bitmap, write it to the gallery on a worker thread and hand the path back through mHandler,
 * where mShareType picks a toast or a WeChat or QQ share sheet. For status 02 or 03 the share
 * buttons are hidden and the rebook button posts the visitor model on EventBus.
 */
package com.pelreren.client3.door;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.model.VisitorDetailResult;
import com.pelreren.client3.door.model.VisitorListResult;
import com.pelreren.client3.share.ShareToolsDialogFragment;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.BitmapUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请访客开门结果
 */
public class InvitingVisitorsOpenDoorDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_mark)
    ImageView iv_mark;

    @BindView(R.id.tv_invite_to_where)
    TextView tv_invite_to_where;
    @BindView(R.id.tv_use_director)
    TextView tv_use_director;

    @BindView(R.id.tv_save_to_album)
    TextView tv_save_to_album;
    @BindView(R.id.tv_send_to_weixin_friend)
    TextView tv_send_to_weixin_friend;
    @BindView(R.id.tv_send_to_qq_friend)
    TextView tv_send_to_qq_friend;
    @BindView(R.id.tv_appointment_again_for_him)
    TextView tv_appointment_again_for_him;

    /**
     * Pass id from the arguments, sent as the only request parameter.
     */
    private String mPassId;

    /**
     * Image URL with every "/" and "." removed; set only for status 01 with key type 01 or 02, and
     * when non-empty it makes getSaveFileName use the mini-program file name.
     */
    private String mMiniProgramCode;
    /**
     * Pass code used as the QR content and in the saved file name; set only for status 01 with any
     * other key type.
     */
    private String mQrPassCode;

    /**
     * Last loaded visitor, reused by the rebook button.
     */
    private VisitorListResult.VisitorModel mVisitorModel;


    /**
     * 0 album, 1 WeChat, 2 QQ; mHandler reads it only after the save finishes, so it must be set
     * before goSave runs.
     */
    private int mShareType;// 保存到相册  微信好友（群） QQ好友

    /**
     * Stores the id under "passId", the key initData reads back.
     */
    public static InvitingVisitorsOpenDoorDialogFragment newInstance(String passId) {
        InvitingVisitorsOpenDoorDialogFragment f = new InvitingVisitorsOpenDoorDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("passId", passId);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_inviting_visitors_open_door;
    }

    @Override
    public void initData() {
        mPassId = getArguments().getString("passId");

        // With an empty id no request is sent and the loading dialog is never shown, so the layout
        // keeps its default content.
        if (!TextUtils.isEmpty(mPassId)) {
            loadingDialog.showDialog();
            getVisitorDetail();
        }
    }

    private void getVisitorDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("passId", mPassId);

        // On success the parsed reply goes straight to setVisitorDetailResult, which does its own
        // validity checks.
        HttpClient.post("ghome/pass/passDetail.do", params, new SimpleHttpListener<VisitorDetailResult>() {
            @Override
            public void onSucceed(VisitorDetailResult result) {
                setVisitorDetailResult(result);
            }

            @Override
            public void onFailed(VisitorDetailResult result) {
                loadingDialog.closeDialog();
                // The loading dialog is closed here; on success it is closed once the code image
                // is shown, or at once when the reply carries no usable result.
                LogUtil.e("请求失败" + result.getDesc());
            }
        });
    }

    private void setVisitorDetailResult(VisitorDetailResult result) {
        // A null reply, a code other than 10000 or a missing result each close the loading dialog
        // and leave the views untouched.
        if (result == null || result.getCode() != 10000) {
            loadingDialog.closeDialog();
            return;
        }

        if (result.getResult() == null) {
            loadingDialog.closeDialog();
            return;
        }
        mVisitorModel = result.getResult();

        // Key type picks the title and usage text; any other value keeps the layout's text.
        if ("00".equals(mVisitorModel.getKeyType())) {// 00 访客二维码

            tv_title.setText("二维码开门码");
            tv_use_director
                    .setText("请在门岗对准扫码设备进行识别，即可进入");
        } else if ("01".equals(mVisitorModel.getKeyType())) {// 01 蓝牙（小程序）

            tv_title.setText("蓝牙开门码");
            tv_use_director
                    .setText("请在微信内长按识别图中小程序码\n进入“访客钥匙”小程序开门");
        } else if ("02".equals(mVisitorModel.getKeyType())) {// 02 访客通行码
            tv_title.setText("访客通行码");
            tv_use_director.setText("请在门岗出示该码，物业同事\n扫码核对即可进入");
        }

        String userName = SelletorApplication.Instance().getUserInfo().getUserName();
        String date = TimeUtil.getTimeYMDData(mVisitorModel.getVisitDate());

        String name;
        // Names longer than three characters are cut to three plus "...", so "abcdef" becomes
        // "abc..." (6 chars); shorter names get a trailing space, so "ab" becomes "ab " (3 chars).
        if (userName.length() > 3) {
            name = userName.substring(0, 3) + "...";
        } else {
            name = userName + " ";
        }

        String text = name + "邀请您于 " + date + " \n做客\n"
                + SelletorApplication.Instance().getUserInfo().getMainHouseFullName();
        tv_invite_to_where.setText(text, TextView.BufferType.SPANNABLE);
        Spannable spannable = new SpannableString(tv_invite_to_where.getText());
        // The first span covers the name plus the four characters "邀请您于" and stops before the
        // following space: for "abc..." it is 0 to 10.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.door_invite_highlight)), 0, 4 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 16)), 0, 4 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // legNum skips the name, "邀请您于 " (5 chars) and the date, landing on the space before
        // "\n做客\n"; with "abc..." and a 10-character date it is 21, and the second span runs from
        // there to the end of the house name.
        int legNum = 4 + name.length() + date.length() + 1;
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 16)), legNum, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.door_invite_highlight)), legNum, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_invite_to_where.setText(spannable);

        // Status 01 shows a usable code; 02 and 03 show the image with a mark; any other status
        // shows no code and leaves the loading dialog open.
        if ("01".equals(mVisitorModel.getStatus())) {
            if ("01".equals(mVisitorModel.getKeyType()) || "02".equals(mVisitorModel.getKeyType())) {// 01小程序码 02访客通行码

                // Keeps the URL only as a file-name key; the raw URL is what gets loaded.
                mMiniProgramCode = formatUrl(mVisitorModel.getImgUrl());

                showMiniProgramCode(mVisitorModel.getImgUrl());

            } else {// 00访客二维码

                // The QQ button is made visible only on this branch.
                tv_send_to_qq_friend.setVisibility(View.VISIBLE);

                mQrPassCode = mVisitorModel.getPassCode();

                showQrCode();
            }
        } else if ("02".equals(mVisitorModel.getStatus()) || "03".equals(mVisitorModel.getStatus())) {

            // Only the rebook button remains, and the mark image tells 02 from 03.
            tv_save_to_album.setVisibility(View.GONE);
            tv_send_to_weixin_friend.setVisibility(View.GONE);
            tv_send_to_qq_friend.setVisibility(View.GONE);
            tv_appointment_again_for_him.setVisibility(View.VISIBLE);
            if ("02".equals(mVisitorModel.getStatus())) {
                iv_mark.setImageResource(R.drawable.ic_visitor_pass_expired);
            } else {
                iv_mark.setImageResource(R.drawable.ic_visitor_pass_used);
            }

            showMiniProgramCode(mVisitorModel.getImgUrl());
        }

    }

    /**
     * Closes the loading dialog as soon as loading is started, not when the image arrives.
     */
    private void showMiniProgramCode(String url) {
        loadingDialog.closeDialog();
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(url))
                .into(iv_code);
    }

    private void showQrCode() {

        // The QR bitmap, 150dp square in pixels, is built off the UI thread and posted back
        // through the activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = CodeUtils.createQRCode(mQrPassCode, DensityUtil.dip2px(mContext, 150));

                final android.app.Activity activity = getActivity();
                // If the fragment has left its activity by now, nothing is shown.
                if (activity == null) {
                    return;
                }
                // Only a non-null bitmap closes the loading dialog and replaces the image.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //  显示二维码
                        if (bitmap != null) {
                            loadingDialog.closeDialog();
                            iv_code.setImageBitmap(bitmap);//显示扫码二维码
                        }
                    }
                });
            }
        }).start();
    }

    @OnClick(R.id.tv_save_to_album)
    public void onSaveToAlbumClicked() {
        mShareType = 0;
        goSave();
    }

    private String getMiniProgramFileName() {
        // For user id 7 and code "abpng" this gives "mini_7_abpng", the same name both save and
        // share look up.
        return "mini_" + SelletorApplication.Instance().getUserInfo().getUserId() + "_" + mMiniProgramCode;
    }

    private String getPassIdFileName() {
        return "qrPass_" + SelletorApplication.Instance().getUserInfo().getUserId() + "_" + mQrPassCode;
    }

    private String getSaveFileName() {

        // A mini-program code takes precedence; otherwise the QR pass code names the file.
        if (!TextUtils.isEmpty(mMiniProgramCode)) {
            return getMiniProgramFileName();
        } else {
            return getPassIdFileName();
        }
    }

    private void goSave() {

        // The snapshot is taken on the calling thread before the worker starts; only the gallery
        // write runs in the background.
        loadingDialog.showDialog();
        final Bitmap bitmap = generateBitmap();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 102;

                // The name is computed when the worker runs, from the codes set by
                // setVisitorDetailResult.
                String modelName = getSaveFileName();

                String filePath = BitmapUtil.saveImageToGallery(mContext, bitmap, modelName);

                msg.obj = filePath;
                // Message 102 carries the saved path to mHandler, delivered after a 100 ms delay.
                mHandler.sendMessageDelayed(msg, 100);
            }
        }).start();
    }

    /**
     * 生成长图
     */
    public Bitmap generateBitmap() {
        // The drawing cache is copied with createBitmap so the result stays valid after the cache
        // is disabled again.
        ll_content.setDrawingCacheEnabled(true);
        ll_content.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(ll_content.getDrawingCache());
        ll_content.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * A no-argument Handler uses the looper of the thread that constructs the fragment, so
     * handleMessage runs there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 102) {

                loadingDialog.closeDialog();
                if (mShareType == 0) {
                    showToast("已保存到相册");
                } else {
                    // Type 1 shares to WeChat, any other non-zero type to QQ, using the path the
                    // worker saved.
                    toShare(mShareType == 1, (String) msg.obj);
                }
            }
        }
    };

    @OnClick(R.id.tv_send_to_weixin_friend)
    public void onSendToWeixinFriendClicked() {
        mShareType = 1;
        getVisitorImgPath(true);
    }

    /**
     * Reuses an image already saved under the same name; otherwise it saves first and lets
     * mHandler share once the file exists.
     */
    private void getVisitorImgPath(boolean isWeChatFriend) {
        String modelName = getSaveFileName();
        String file = BitmapUtil.getSavePath(requireContext(), modelName);
        File qrFile = new File(file);
        if (!qrFile.exists()) {

            mShareType = isWeChatFriend ? 1 : 2;
            goSave();

        } else {
            toShare(isWeChatFriend, file);
        }
    }

    @OnClick(R.id.tv_send_to_qq_friend)
    public void onSendToQqFriendClicked() {
        // mShareType is set to 2 only when getVisitorImgPath has to save first.
        getVisitorImgPath(false);
    }

    private void toShare(boolean isWeChatFriend, String urlPath) {
        ShareInfo shareInfo = new ShareInfo(3, 0, mContext.getResources().getString(R.string.door_visitor_share_title), urlPath);
        // Limits the share sheet to a single target: WeChat friends or QQ.
        if (isWeChatFriend) {
            shareInfo.setOnlyUseWeChatFriend(true);
        } else {
            shareInfo.setOnlyUseQQ(true);
        }
        ShareToolsDialogFragment shareDialog = ShareToolsDialogFragment.newInstance(shareInfo);
        shareDialog.show(getActivity().getSupportFragmentManager(), "ShareToolsDialogFragment");
    }

    @OnClick(R.id.tv_appointment_again_for_him)
    public void onAppointmentAgainForHimClicked() {
        // Subscribers to VisitorModel on the default bus get the visitor to book again; the dialog
        // then closes.
        EventBus.getDefault().post(mVisitorModel);
        dismiss();
    }

    public String formatUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Removes separators so the URL fits in a file name: "a/b.png" becomes "abpng"; null
            // or empty input is returned as is.
            url = url.replace("/", "");
            url = url.replace(".", "");
        }
        return url;
    }

    @OnClick(R.id.iv_dialog_cancel)
    public void onCloseDialogClick() {
        dismiss();
    }
}
