/*
 * Shows a visitor invitation dialog with either a six-character password or a QR code or image,
 * and lets the user save it to the gallery or share it to WeChat or QQ. newInstance packs the
 * invite data into arguments, and initData reads them to pick the panel and fill in the text.
 * Saving and sharing follow one path: the visible content is captured as a bitmap and written on a
 * worker thread. The result then reaches mHandler, which uses mShareType to choose between a toast
 * and the share sheet. The click handler sets imgTime and mShareType before that path starts.
 */
package com.pelreren.client3.door;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.share.ShareToolsDialogFragment;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.lib3.util.BitmapUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.king.zxing.util.CodeUtils;

import java.io.File;

public class InvitingVisitorsByPsdDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.iv_mark)
    ImageView ivMark;

    @BindView(R.id.tv_psd1)
    TextView tvPsd1;
    @BindView(R.id.tv_psd2)
    TextView tvPsd2;
    @BindView(R.id.tv_psd3)
    TextView tvPsd3;
    @BindView(R.id.tv_psd4)
    TextView tvPsd4;
    @BindView(R.id.tv_psd5)
    TextView tvPsd5;
    @BindView(R.id.tv_psd6)
    TextView tvPsd6;

    @BindView(R.id.ll_psd)
    LinearLayout llPsd;

    @BindView(R.id.fl_code)
    FrameLayout flCode;

    @BindView(R.id.tv_invisit_to_where)
    TextView tvInvisitToWhere;

    @BindView(R.id.tv_qrcode_use_director)
    TextView tvQrcodeUseDirector;

    @BindView(R.id.tv_mini_program_user_director)
    TextView tvMiniProgramUserDirector;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_save_to_album)
    TextView tvSaveToAlbum;

    @BindView(R.id.tv_send_to_weixin_friend)
    TextView tvSendToWeixinFriend;

    @BindView(R.id.tv_send_to_qq_friend)
    TextView tvSendToQqFriend;

    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;

    Unbinder unbinder;

    /**
     * Chooses the layout: "02" shows the password panel and any other value shows the code panel;
     * within the code panel, "00" draws a QR code from code and other values load imgUrl.
     */
    private String keyType;

    private String code;
    private String imgUrl;
    /**
     * Part of the saved file name (code + imgTime), refreshed on each save or share click.
     */
    private long imgTime = System.currentTimeMillis();
    /**
     * 0 means save only, 1 share to WeChat, 2 share to QQ; mHandler reads it once the image has
     * been written.
     */
    private int mShareType;

    /**
     * The visit count is stored under the "time" key and the QR content under "code"; initData
     * must read them back by the same keys.
     */
    public static InvitingVisitorsByPsdDialogFragment newInstance(String qrcode, String psd, String count, String keyType, String visitDate, String project,String imgUrl) {
        InvitingVisitorsByPsdDialogFragment fragment = new InvitingVisitorsByPsdDialogFragment();
        Bundle param = new Bundle();
        param.putString("code", qrcode);
        param.putString("psd", psd);
        param.putString("time", count);
        param.putString("keyType", keyType);
        param.putString("date", visitDate);
        param.putString("imgUrl",imgUrl);
        param.putString("project",project);
        fragment.setArguments(param);
        return fragment;
    }

    /**
     * Built with the no-argument Handler, it runs on the looper of the thread that creates the
     * fragment. Message 102 is sent only by goSave and carries the saved path in obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 102) {
                loadingDialog.closeDialog();
                if (mShareType == 0) {
                    showToast("已保存到相册");
                } else {
                    toShare(mShareType == 1, (String) msg.obj);
                }
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_inviting_visitors_by_psd;
    }

    @Override
    public void initData() {
        code = getArguments().getString("code");
        String psd = getArguments().getString("psd");
        String count = getArguments().getString("time");
        keyType = getArguments().getString("keyType");
        String visitDate = getArguments().getString("date");
        imgUrl = getArguments().getString("imgUrl");
        String project = getArguments().getString("project");

        // Both visibilities come from the same test, so exactly one of the password row and the
        // code frame is shown.
        llPsd.setVisibility("02".equals(keyType) ? View.VISIBLE : View.GONE);
        flCode.setVisibility("02".equals(keyType) ? View.GONE : View.VISIBLE);
        if ("02".equals(keyType)) {
            // Needs at least six characters because each of the first six goes into its own box; a
            // shorter or empty password returns here, before the invitation line is built.
            if (TextUtils.isEmpty(psd) || psd.length() < 6) {
                return;
            }
            // For psd "123456" the boxes read 1 through 6; any characters past the sixth are not
            // shown.
            tvPsd1.setText(psd.substring(0, 1));
            tvPsd2.setText(psd.substring(1, 2));
            tvPsd3.setText(psd.substring(2, 3));
            tvPsd4.setText(psd.substring(3, 4));
            tvPsd5.setText(psd.substring(4, 5));
            tvPsd6.setText(psd.substring(5, 6));
            tvQrcodeUseDirector.setText("1.请在门岗设备输入您的访客密码，即可进入；\n2.本密码仅限您本人使用，且可使用" + count + "次。");
        } else {
            showQrCode();
            tvQrcodeUseDirector.setText("1.请在门岗对准扫码设备进行识别，即可进入；\n2.本二维码仅限您本人使用，且只可使用一次。");
        }
        // Names longer than three characters are cut to three plus "...", and shorter ones get a
        // trailing space; the span offsets below depend on name.length() after this step.
        String name = SelletorApplication.Instance().getUserInfo().getUserName();
        if (name.length()>3){
            name = name.substring(0,3)+"...";
        }else{
            name = name+' ';
        }
        String txt = name+"邀请您于\n" + visitDate + " 做客 " + project;
        tvInvisitToWhere.setText(txt, TextView.BufferType.SPANNABLE);
        Spannable spannable = new SpannableString(tvInvisitToWhere.getText());
        // The header "邀请您于" is four characters plus a newline. With name "abc " (length 4), the
        // colour covers 0–8 (name and header) and the size covers 0–9 (including the newline).
        // With a 10-character visitDate, the tail spans start at 4+5+10 = 19 and run to the end,
        // so the date keeps the default style.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_process_text_past)), 0, name.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 14)), 0, name.length()+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 14)), name.length()+5+visitDate.length(), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_process_text_past)), name.length()+5+visitDate.length(), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInvisitToWhere.setText(spannable);
    }

    /**
     * The QR bitmap is built off the UI thread and posted back through the activity; if the
     * fragment has no activity by then, the result is dropped.
     */
    private void showQrCode() {
        if ("00".equals(keyType)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = CodeUtils.createQRCode(code, DensityUtil.dip2px(mContext, 150));
                    final android.app.Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                loadingDialog.closeDialog();
                                ivCode.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }).start();
        } else {
            ImageLoader.with(getActivity()).error(R.drawable.ic_invite_mark_default).url(StringUtil.checkUrlProfix(imgUrl)).into(ivMark);
        }
    }

    @OnClick({R.id.tv_save_to_album, R.id.tv_send_to_weixin_friend, R.id.tv_send_to_qq_friend, R.id.iv_close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.tv_save_to_album:
                // Each click refreshes imgTime, so the save or share writes a file under a new
                // name.
                imgTime = System.currentTimeMillis();
                mShareType = 0;
                goSave();
                break;
            case R.id.tv_send_to_weixin_friend:
                imgTime = System.currentTimeMillis();
                mShareType = 1;
                getVisitorImgPath(true);
                break;
            case R.id.tv_send_to_qq_friend:
                imgTime = System.currentTimeMillis();
                // mShareType is not set here; getVisitorImgPath sets it to 2 when it has to save
                // first.
                getVisitorImgPath(false);
                break;
        }
    }

    /**
     * Looks for an image already saved under code + imgTime and shares it at once if present.
     * Otherwise it records the share target and saves first, so mHandler does the share once the
     * file exists.
     */
    private void getVisitorImgPath(boolean isWeixin) {
        String fileName = BitmapUtil.getSavePath(requireContext(), code + imgTime);
        if (!new File(fileName).exists()) {
            mShareType = isWeixin ? 1 : 2;
            goSave();
        } else {
            toShare(isWeixin, fileName);
        }
    }

    private void goSave() {
        loadingDialog.showDialog();
        final Bitmap bitmap = generateBitmap();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 102;
                // The view is captured on the UI thread before this worker starts. The saved path
                // travels to mHandler as msg.obj.
                msg.obj = BitmapUtil.saveImageToGallery(mContext, bitmap, code + imgTime);
                // Posted with a 100 ms delay; the handler then closes the loading dialog opened at
                // the start of goSave.
                mHandler.sendMessageDelayed(msg, 100);
            }
        }).start();
    }

    private void toShare(boolean isWeixin, String fileName) {
        ShareInfo shareInfo = new ShareInfo(3, 0, mContext.getResources().getString(R.string.door_visitor_share_title), fileName);
        if (isWeixin) {
            shareInfo.setOnlyUseWeChatFriend(true);
        } else {
            shareInfo.setOnlyUseQQ(true);
        }
        ShareToolsDialogFragment.newInstance(shareInfo).show(getActivity().getSupportFragmentManager(), "ShareToolsDialogFragment");
    }

    /**
     * Captures llContent as currently drawn, so it must run on the UI thread after layout; the
     * bitmap is created while the drawing cache is still enabled, since disabling the cache
     * releases it.
     */
    public Bitmap generateBitmap() {
        llContent.setDrawingCacheEnabled(true);
        llContent.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(llContent.getDrawingCache());
        llContent.setDrawingCacheEnabled(false);

        return bitmap;
    }
}
