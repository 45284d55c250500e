/*
 * Hosts a screen where the user composes a praise note with a recipient and text (entered in a
 * separate edit screen, with optional pictures), picks one of three visual styles and a
 * public/private flag, and publishes it. Publishing copies the draft into a second layout held in
 * the ScrollView, then compresses the pictures and loads them into that layout. The ScrollView is
 * then captured as one long JPEG, which is uploaded to Aliyun OSS. Small pictures go up next, and
 * the praise is then posted with both upload results. The steps are chained through callbacks and
 * the main-thread Handler, sharing state in the upload-string and picture-list fields;
 * isPublishing and the disabled publish button block a second run until a failure path or success
 * resets them.
 */
package com.pelreren.client3.praise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSS;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.AliYunOssUpload;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.praise.model.PraiseAddResult;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.FileUtils;
import com.pelreren.lib3.util.ImageUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.ScreenShotUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.imageloader.config.SingleConfig;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赞扬界面;
 */
public class PropertyPraisedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag shared by every LogUtil call that passes a tag in this activity.
     */
    private static final String TAG = PropertyPraisedActivity.class.getName();
    /**
     * Message code sent once the long image has been captured and saved; the Handler reacts by
     * starting the long-image upload.
     */
    private static final int CREATE_LONG_IMAGE_COMPLETE = 0;
    /**
     * Message code sent once every small picture has finished loading (or failed); the Handler
     * reacts by capturing the long image.
     */
    private static final int LOADING_IMAGE_COMPLETE = 1;
    private RelativeLayout mBtnBack;
    private TextView mBtnRight1;
    private TextView mBtnPublish;
    private TextView mTvPraiseTo;
    private TextView mTvPraiseText;
    private TextView mTvPraiseName;
    private TextView mTvPraiseTime;
    private LinearLayout mLlPraiseTo;
    private LinearLayout mLlPraiseContent;
    private LinearLayout mLlPraiseMain;
    private LinearLayout mLlPraiseShare;
    private LinearLayout mDetailLlImgs;
    private LinearLayout mDetailLlPraiseContent;
    private TextView mDetailTvPraiseTo;
    private TextView mDetailTvPraiseText;
    private TextView mDetailTvPraiseName;
    private TextView mDetailTvPraiseTime;
    private TextView mDot;
    private RelativeLayout rl_shadow;
    private RelativeLayout mDetailLlPraiseMain;
    private ImageView mDetailIvHeaser;
    private ImageView mDetailIvFooter;
    private Drawable mDetailMainBg;
    private ImageView mIvStyle1;
    private ImageView mIvStyle2;
    private ImageView mIvStyle3;
    private ImageView mIvPraiseShare;
    private int mStyle = 1;// 赞扬单样式;
    private boolean mIsShare = true;// 默认是分享的;
    private ScrollView mScrollView;
    /**
     * Local paths of the pictures chosen in the edit screen; filled from its result or from saved
     * state, and null or empty when the note has no pictures.
     */
    private ArrayList<String> mSelectPicList;
    /**
     * Compressed copies of the chosen pictures; these are what get displayed in the detail layout,
     * uploaded and deleted afterwards.
     */
    private ArrayList<SelectPicModel> mSmallPicList;
    /**
     * Single-entry list holding the saved long image, kept so deleteTempImage can remove that file
     * after posting.
     */
    private ArrayList<SelectPicModel> mLongPicList;
    /**
     * Set at publish time; decides whether publishPropertyPraise also requires a small-image
     * upload result before posting.
     */
    private boolean isHaveSmallImg;


    private String mUserName;
    /**
     * Remote address of the uploaded long image, taken from the first entry of the upload result.
     */
    private String mUploadBigImageStr;
    /**
     * Upload string for the small pictures, taken from the upload result and sent as imgUrl.
     */
    private String mUploadStr;
    /**
     * Local path the captured long image was saved to; read by publishPushBigImg.
     */
    private String mBigImagePath;
    /**
     * True from the publish click until success or any failure path resets it; a click while true
     * is only logged.
     */
    private boolean isPublishing;


    /**
     * One entry per finished load callback (success or failure); its size is compared with the
     * picture count to know when all loads are done.
     */
    private List<Integer> mRecordLoadPic = new ArrayList<>();

    /**
     * Created with no Looper argument during construction, so it runs on the main thread and the
     * publish steps it triggers touch views safely there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reached after createLongImage's capture runnable, since both are queued on the
                // main thread in that order.
                case CREATE_LONG_IMAGE_COMPLETE:
                    // 长图已生成,上传长图
                    publishPushBigImg();
                    break;
                // Sent from the last image-load callback in addSmallImageToScrollView.
                case LOADING_IMAGE_COMPLETE:
                    createLongImage();
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Puts back the recipient, text, share flag and picture list stored under the same keys by
     * onSaveInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String text = savedInstanceState.getString("text");
            String to = savedInstanceState.getString("to");
            setContentText(to, text);
            // Uses initShareBtn rather than pocessShare so the saved flag is set directly instead
            // of toggled.
            initShareBtn(savedInstanceState.getBoolean("isShare"));
            mSelectPicList = savedInstanceState.getStringArrayList("selectPicList");
            if (mSelectPicList != null && !mSelectPicList.isEmpty()) {
                LogUtil.i(TAG, "restoreData: " + mSelectPicList.toString());
            }
        }
    }

    /**
     * Binds the editing views and starts with publish disabled; it becomes enabled only when
     * setContentText sees non-empty praise text.
     */
    @Override
    public void initView() {

        setContentView(R.layout.activity_property_praise);
        setTitle(getString(R.string.property_praise));
        mBtnBack = findViewById(R.id.btn_back);
        mBtnRight1 = findViewById(R.id.btn_right1);
        mTvPraiseTo = findViewById(R.id.tv_praise_to);
        mDot = findViewById(R.id.dot);
        mLlPraiseTo = findViewById(R.id.ll_praise_to);
        mTvPraiseText = findViewById(R.id.tv_praise_text);
        // Lets long praise text scroll inside its fixed-size view.
        mTvPraiseText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvPraiseName = findViewById(R.id.tv_praise_name);
        mTvPraiseTime = findViewById(R.id.tv_praise_time);
        mLlPraiseContent = findViewById(R.id.ll_praise_content);
        mLlPraiseMain = findViewById(R.id.ll_praise_main);
        mIvStyle1 = findViewById(R.id.iv_style1);
        mIvStyle2 = findViewById(R.id.iv_style2);
        mIvStyle3 = findViewById(R.id.iv_style3);
        mLlPraiseShare = findViewById(R.id.ll_praise_share);
        mBtnPublish = findViewById(R.id.btn_publish);
        rl_shadow = findViewById(R.id.rl_shadow);
        mIvPraiseShare = findViewById(R.id.iv_praise_share);

        initListener();
        // 设置发布按钮不可点击
        setBtnIsEnable(false, mBtnPublish);
        // The shadow layer's enabled state is kept in step with the publish button everywhere in
        // this class.
        rl_shadow.setEnabled(false);
        initRightBtn();
        initNameTime();
        initDetailView();
        initShareBtn(true);

    }

    /**
     * Every clickable view routes to onClick, which switches on the view id.
     */
    private void initListener() {
        mBtnBack.setOnClickListener(this);
        mBtnRight1.setOnClickListener(this);
        mLlPraiseTo.setOnClickListener(this);
        mTvPraiseText.setOnClickListener(this);
        mLlPraiseMain.setOnClickListener(this);
        mIvStyle1.setOnClickListener(this);
        mIvStyle2.setOnClickListener(this);
        mIvStyle3.setOnClickListener(this);
        mLlPraiseShare.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);
        mTvPraiseTo.setOnClickListener(this);
        // 给赞扬对象设置文本监听器;
        mTvPraiseTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Shows the hint only while the recipient is empty; once text arrives the hint is
            // cleared and the separator label is filled.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mTvPraiseTo.setHint("");
                    mDot.setText(getResources().getString(R.string.dian));
                } else {
                    mTvPraiseTo.setHint("物业服务中心");
                }
            }
        });
    }

    /**
     * Sets the share flag and its icon directly, unlike pocessShare which toggles; used for the
     * default (true) and for restored state.
     */
    private void initShareBtn(boolean isShare) {
        mIsShare = isShare;
        if (isShare) {
            mIvPraiseShare.setImageResource(R.drawable.praise_edit_yes_icon);
        } else {
            mIvPraiseShare.setImageResource(R.drawable.praise_edit_no_icon);
        }
    }

    /**
     * The displayed sender name is project name plus building name plus a fixed suffix, or the
     * suffix alone when the building name is empty.
     */
    private void initNameTime() {
        mTvPraiseTime.setText(TimeUtil.getDateNow());

        String mainBuildingName = SelletorApplication.Instance().getUserInfo().getMainBuildingName();
        String mainProjectName = SelletorApplication.Instance().getUserInfo().getMainProjectName();
        mTvPraiseName.setText((!TextUtils.isEmpty(mainBuildingName) ? mainProjectName + mainBuildingName + "想家用户" : "想家用户"));
        // Applies the default style 1 so the editor and thumbnail highlights match mStyle on first
        // display.
        pocessStyle(mStyle);
    }

    private void initRightBtn() {
        mBtnRight1.setText(R.string.praise_list);
        mBtnRight1.setTextColor(getResources().getColor(R.color.orange));
        mBtnRight1.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the detail layout used for the long-image capture and adds it as the ScrollView's
     * child, so capturing the ScrollView captures this layout.
     */
    private void initDetailView() {
        mScrollView = (ScrollView) findViewById(R.id.sc_view);
        // 获取要截图的view;
        View view = getLayoutInflater().inflate(R.layout.activity_property_praise_detail, null);
        mDetailTvPraiseTo = view.findViewById(R.id.detail_tv_praise_to);
        mDetailIvHeaser = view.findViewById(R.id.detail_iv_header);
        mDetailIvFooter = view.findViewById(R.id.detail_iv_footer);
        mDetailTvPraiseText = view.findViewById(R.id.detail_tv_praise_text);
        mDetailTvPraiseName = view.findViewById(R.id.tv_praise_name);
        mDetailTvPraiseTime = view.findViewById(R.id.tv_praise_time);
        mDetailLlImgs = view.findViewById(R.id.detail_ll_imgs);
        mDetailLlPraiseContent = view.findViewById(R.id.ll_praise_content);
        mDetailLlPraiseMain = view.findViewById(R.id.ll_praise_main);
        // Keeps the layout's own background so each publish can restore it before a style
        // overrides it (style 1 replaces it; 2 and 3 keep it).
        mDetailMainBg = mDetailLlPraiseMain.getBackground();

        mScrollView.addView(view);
    }

    /**
     * 设置按钮是否可以点击
     */
    private void setBtnIsEnable(boolean boo, TextView mBtnPublish) {
        mBtnPublish.setEnabled(boo);

    }


    @Override
    public void initData() {

    }

    /**
     * Routes clicks: navigation, opening the editor, style and share toggles, and the guarded
     * publish start.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: // 返回上一级
                onBackPressed();
                break;
            case R.id.btn_right1:
                toPraisesListView();
                break;
            // Tapping the recipient opens the editor only while it is empty.
            case R.id.tv_praise_to:
                if (TextUtils.isEmpty(mTvPraiseTo.getText().toString())) {
                    toEditView();
                }
                break;
            case R.id.tv_praise_text:
                toEditView();
                break;
            // Tapping the card body opens the editor when either the recipient or the text is
            // still empty.
            case R.id.ll_praise_main:
                if (TextUtils.isEmpty(mTvPraiseText.getText().toString()) || TextUtils.isEmpty(mTvPraiseTo.getText().toString())) {
                    toEditView();
                }
                break;
            case R.id.iv_style1:
                pocessStyle(1);
                break;
            case R.id.iv_style2:
                pocessStyle(2);
                break;
            case R.id.iv_style3:
                pocessStyle(3);
                break;
            case R.id.ll_praise_share:
                pocessShare(mIvPraiseShare);
                break;
            case R.id.btn_publish:
                // The flag plus the disabled button and non-cancelable dialog keep a second
                // publish from starting while one runs.
                if (!isPublishing) {
                    loadingDialog.showDialog();
                    loadingDialog.setCancelable(false);
                    isPublishing = true;
                    setBtnIsEnable(false, mBtnPublish);
                    rl_shadow.setEnabled(false);
                    pocessPubish();
                } else {
                    LogUtil.i(TAG, "onClick: 多次点击发布无效");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理发布
     */
    private void pocessPubish() {
        publishPushContent();

    }


    /**
     * 将要发布的内容填充到详情页面,并开始生成长图;
     */
    private void publishPushContent() {
        // Fills the detail layout from the editing views so the captured image shows the current
        // draft, then branches on whether pictures were chosen.
        LogUtil.i(TAG, "publishPushContent: start");
        // Same name rule as initNameTime, stored in a field for the detail layout.
        mUserName = !TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getMainBuildingName()) ? SelletorApplication.Instance().getUserInfo().getMainProjectName() + SelletorApplication.Instance().getUserInfo().getMainBuildingName() + "想家用户" : "想家用户";
        String praiseToName = mTvPraiseTo.getText().toString();
        String praiseText = mTvPraiseText.getText().toString();

        // An empty recipient is shown as the default property service centre label, matching the
        // hint and the value posted later.
        mDetailTvPraiseTo.setText((TextUtils.isEmpty(praiseToName) ? "物业服务中心" : praiseToName));
        mDetailTvPraiseTo.setHint("");
        mDetailTvPraiseText.setText(TextUtils.isEmpty(praiseText) ? "" : praiseText);

        mDetailTvPraiseName.setText(mUserName);
        mDetailTvPraiseTime.setText(TimeUtil.getDateNow());

        // Restores the original background and shows header and footer first, because a previous
        // publish with style 1 may have replaced or hidden them.
        mDetailLlPraiseMain.setBackgroundDrawable(mDetailMainBg);
        mDetailIvHeaser.setVisibility(View.VISIBLE);
        mDetailIvFooter.setVisibility(View.VISIBLE);
        // 内容部分显示"的"样式;
        switch (mStyle) {
            // Style 1 uses its own full background and no header or footer; styles 2 and 3 keep
            // the original background and only swap the header and footer images.
            case 1:
                mStyle = 1;
                mDetailLlPraiseMain.setBackgroundResource(R.drawable.praise_detail_bg_1);
                mDetailIvHeaser.setVisibility(View.GONE);
                mDetailIvFooter.setVisibility(View.GONE);
                mDetailLlPraiseContent.setBackgroundResource(R.drawable.praise_edit_bg_1_de_shape);
                break;
            case 2:
                mStyle = 2;
                mDetailIvHeaser.setImageResource(R.drawable.style2_top_edit_bg2);
                mDetailIvFooter.setImageResource(R.drawable.style3_bg_edit_bottom);
                mDetailLlPraiseContent.setBackgroundResource(R.drawable.praise_edit_bg_2_text_shape);
                break;
            case 3:
                mStyle = 3;
                mDetailIvHeaser.setImageResource(R.drawable.style3_bg_edit_top);
                mDetailIvFooter.setImageResource(R.drawable.style2_bottom_edit_bg2);
                mDetailLlPraiseContent.setBackgroundResource(R.drawable.praise_edit_bg_2_text_shape);
                break;
            default:
                break;
        }

        // 获取本地路径中的小图的本地路径;
        if (mSelectPicList != null && !mSelectPicList.isEmpty()) {
            // 有图片，进行压缩图片；
            isHaveSmallImg = true;
            // With pictures, capture waits until compression and image loading finish.
            compressSmallImage();
        } else {
            isHaveSmallImg = false;
            // Clearing the old list and views stops a previous attempt's pictures from appearing
            // in the capture or being uploaded again.
            mSmallPicList = null;
            mDetailLlImgs.removeAllViews();
            // 没有图片,直接生成长图;
            createLongImage();
        }

        LogUtil.i(TAG, "publishPushContent: end");
    }

    /**
     * 压缩小图:
     */
    private void compressSmallImage() {

        // Compresses every chosen picture; on success the compressed models go into the detail
        // layout, on error the publish state is reset so the user can retry.
        ImageUtil.compressImage(mSelectPicList, new ImageUtil.OnCompressImageListener() {
            @Override
            public void onCompressSuccess(ArrayList<SelectPicModel> selectPoints) {
                mSmallPicList = selectPoints;
                addSmallImageToScrollView();
            }

            @Override
            public void onCompressError(Throwable e) {
                loadingDialog.closeDialog();
                isPublishing = false;
                setBtnIsEnable(true, mBtnPublish);
                rl_shadow.setEnabled(true);
            }
        });
    }


    /**
     * 添加小图到页面上:
     */
    private void addSmallImageToScrollView() {
        // 再次设置进行空判断,避免空指针异常;
        if (mSmallPicList == null) {
            return;
        }
        // Clears views and the load counter from any earlier attempt so the count starts at zero
        // for this batch.
        mDetailLlImgs.removeAllViews();
        mRecordLoadPic.clear();
        for (SelectPicModel model : mSmallPicList) {
            ImageView imageView = new ImageView(PropertyPraisedActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 5, 0, 5);
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Each picture is loaded from its compressed local file into a full-width,
            // height-adjusted ImageView in the detail layout.
            ImageLoader.with(this)
                    .file(new File(model.getLocalUrl()))
                    .into(imageView, new SingleConfig.ImageLoaderListener() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(Drawable
                                                            resource, GlideAnimation<? super Drawable> glideAnimation) {
                            // Failures count too, so one bad picture cannot stop the capture; with
                            // 3 pictures, the third callback of either kind sends the message.
                            mRecordLoadPic.add(1);
                            // Compares against the chosen-path count, mSelectPicList, not the
                            // compressed list.
                            if (mSelectPicList.size() == mRecordLoadPic.size()) {
                                mHandler.sendEmptyMessage(LOADING_IMAGE_COMPLETE);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            mRecordLoadPic.add(1);
                            if (mSelectPicList.size() == mRecordLoadPic.size()) {
                                mHandler.sendEmptyMessage(LOADING_IMAGE_COMPLETE);
                            }
                        }
                    });

            // Views are added right away; the load callbacks fill them in later, which is why
            // capture waits for the counter.
            mDetailLlImgs.addView(imageView);
        }


    }


    /**
     * 发布小图:
     */
    private void publishPushSmallImgs() {
        // Skips the OSS upload when there are no compressed pictures and posts straight away.
        if (mSmallPicList != null && mSmallPicList.size() >= 1) {
            AliYunOssUpload.getInstance(SelletorApplication.Instance())
                    .initOss(new AliYunOssUpload.AliYunInitLister() {
                        @Override
                        public void aliYunInitLister(OSS
                                                             oss) {
                            // Upload starts only after the OSS client reports it is initialised.
                            uploadImage(mSmallPicList, SystemConfig.TOPIC);
                        }
                    });
        } else {
            publishPropertyPraise();
        }
    }


    /**
     * 发布小图到阿里云
     */
    private void uploadImage(ArrayList<SelectPicModel> smallImageList, String path) {
        // Uploads the compressed pictures to the given path; a result with at least one entry
        // moves on to posting, any other outcome resets the publish state.
        AliYunOssUpload.getInstance(SelletorApplication.Instance())
                .onUnCompressUPloadImag(path, smallImageList, new AliYunOssUpload.OnUploadCallBackFile() {
                    @Override
                    public void onUploadFileSuccess(UploadImgResult model) {
                        if (model != null && model.getResult().size() > 0) {
                            // The whole upload string is kept, unlike the long image where only
                            // the first result entry is used.
                            mUploadStr = model.getUploadStr();
                            publishPropertyPraise();
                        } else {
                            loadingDialog.closeDialog();
                            setBtnIsEnable(true, mBtnPublish);
                            rl_shadow.setEnabled(true);
                            isPublishing = false;
                        }
                    }

                    @Override
                    public void onUploadFileFailed(BaseResultModel baseResultModel) {
                        loadingDialog.closeDialog();
                        setBtnIsEnable(true, mBtnPublish);
                        rl_shadow.setEnabled(true);
                        isPublishing = false;
                    }
                });
    }

    /**
     * 上传长图到阿里云
     *
     * @param smallImageList 上传的路径集合
     * @param path           根据模块名称
     */
    private void uploadLongImage(ArrayList<SelectPicModel> smallImageList, String path) {
        // Uploads the one-entry long-image list; on success stores its remote address and
        // continues with the small pictures, otherwise resets the publish state.
        AliYunOssUpload.getInstance(SelletorApplication.Instance())
                .onUnCompressUPloadImag(path, smallImageList, new AliYunOssUpload.OnUploadCallBackFile() {
                    @Override
                    public void onUploadFileSuccess(UploadImgResult model) {
                        if (model != null && model.getResult().size() > 0) {
                            // The list holds only the long image, so entry 0 is its address.
                            mUploadBigImageStr = model.getResult().get(0);
                            publishPushSmallImgs();
                            LogUtil.d("");
                        } else {
                            loadingDialog.closeDialog();
                            isPublishing = false;
                            setBtnIsEnable(true, mBtnPublish);
                            rl_shadow.setEnabled(true);
                        }

                    }

                    @Override
                    public void onUploadFileFailed(BaseResultModel baseResultModel) {
                        // Clearing both upload strings makes sure a retry cannot post with an
                        // address left over from an earlier attempt.
                        loadingDialog.closeDialog();

                        setBtnIsEnable(true, mBtnPublish);
                        rl_shadow.setEnabled(true);
                        isPublishing = false;
                        mUploadBigImageStr = "";
                        mUploadStr = "";
                        showToast(baseResultModel.getDesc(), baseResultModel.getCode());
                    }
                });
    }


    /**
     * 创建长图:
     */
    private void createLongImage() {
        // The background thread only posts work: the capture runs on the main thread, and the
        // message sent after it is queued behind it, so the upload always sees mBigImagePath set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 在主线程中截取ScrollView
                            long startTime = SystemClock.currentThreadTimeMillis();
                            // Renders the ScrollView's whole content, including parts scrolled out
                            // of view, into one bitmap.
                            Bitmap bitmap = ScreenShotUtil.getBitmapFromScrollView(mScrollView);
                            long endTime = SystemClock.currentThreadTimeMillis();
                            LogUtil.d("截图用时：" + (endTime - startTime));
                            // 将截取的图片保存本地
                            mBigImagePath = ImageUtil.saveBitmapForLongImage(bitmap, "jpeg");
                            LogUtil.d("压缩用时：" + (SystemClock.currentThreadTimeMillis() - endTime));
                            // 释放截取的图片资源，防止内存溢出;
                            bitmap.recycle();
                        }
                    });
                    // Sent right after posting the capture runnable; main-thread ordering makes
                    // the Handler receive it after the capture finishes.
                    mHandler.sendEmptyMessage(CREATE_LONG_IMAGE_COMPLETE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * 发布长图:
     */
    private void publishPushBigImg() {
        // Wraps the saved long-image path in a SelectPicModel so the same upload method used for
        // small pictures can send it.
        mLongPicList = new ArrayList<SelectPicModel>();
        SelectPicModel model = new SelectPicModel();
        model.setLocalUrl(mBigImagePath);
        mLongPicList.add(model);
        if (mLongPicList != null && mLongPicList.size() >= 1) {

            AliYunOssUpload.getInstance(SelletorApplication.Instance())
                    .initOss(new AliYunOssUpload.AliYunInitLister() {
                        @Override
                        public void aliYunInitLister(OSS
                                                             oss) {
                            uploadLongImage(mLongPicList, SystemConfig.TOPIC);
                        }
                    });
        }
    }

    /**
     * 删除生产的临时的小图和长图:
     */
    private void deleteTempImage() {
        // Removes the local compressed pictures and the long image; the upload results were
        // already read into the request map.
        if (mSmallPicList != null && !mSmallPicList.isEmpty()) {
            for (SelectPicModel selectPicModel : mSmallPicList) {
                FileUtils.delete(selectPicModel.getLocalUrl());
            }
        }
        if (mLongPicList != null && !mLongPicList.isEmpty()) {
            for (SelectPicModel selectPicModel : mLongPicList) {
                FileUtils.delete(selectPicModel.getLocalUrl());
            }
        }
    }

    /**
     * 发布到服务器
     */
    private void publishPropertyPraise() {
        // Posts only when the needed uploads succeeded: the long-image address always, plus the
        // small-image string when pictures were chosen.
        if (isHaveSmallImg) {
            if (TextUtils.isEmpty(mUploadStr) || TextUtils.isEmpty(mUploadBigImageStr)) {
                return;
            }

        } else {
            if (TextUtils.isEmpty(mUploadBigImageStr)) {
                return;
            }

        }

        // Reads the editing views again rather than the detail layout, applying the same empty
        // defaults.
        String praiseText = mTvPraiseText.getText().toString();
        String praiseTo = mTvPraiseTo.getText().toString();

        // Request body: recipient (also used as title), text with a default when empty, style 1 to
        // 3, both upload results, share flag as "1"/"0", and the user's project and contact
        // fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("source", "01");
        map.put("praisedPreson", TextUtils.isEmpty(praiseTo) ? "物业服务中心" : praiseTo);// 赞扬对象;
        map.put("content", TextUtils.isEmpty(praiseText) ? "表扬!表扬!" : praiseText);//赞扬内容
        map.put("serviceCode", "ET010106");// 服务类型编码;
        map.put("style", mStyle);// 赞扬单样式;
        map.put("title", TextUtils.isEmpty(praiseTo) ? "物业服务中心" : praiseTo);//赞扬主题
        map.put("imgUrl", mUploadStr);// 小图
        map.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());//项目名称
        map.put("reportUserMobile", SelletorApplication.Instance().getUserInfo().getMobile());//客户手机号码
        map.put("address", SelletorApplication.Instance().getUserInfo().getMainBuildingName());//客户地址
        map.put("reportUserName", SelletorApplication.Instance().getUserInfo().getUserName());//客户姓名
        map.put("isShare", mIsShare ? "1" : "0");// 是否公开;
        map.put("longImgUrl", mUploadBigImageStr);// 长图;

        // On success shows a thank-you toast and closes the screen; on failure re-enables
        // publishing and shows the server's message.
        HttpClient.post(PropertyPraiseConfig.PRAISE_ADD, map, new SimpleHttpListener<PraiseAddResult>() {

            @Override
            public void onSucceed(PraiseAddResult result) {
                showToast("感谢您的表扬！您的肯定是对我们最大的鼓励！");
                isPublishing = false;
                loadingDialog.closeDialog();

                if (mIsShare) {
                    finish();
                } else {
                    finish();
                }

            }

            @Override
            public void onFailed(PraiseAddResult result) {
                isPublishing = false;
                loadingDialog.closeDialog();
                setBtnIsEnable(true, mBtnPublish);
                rl_shadow.setEnabled(true);
                showToast(result.getDesc(), result.getCode());
            }
        });

        // 删除生产的小图和长图:
        deleteTempImage();
    }


    /**
     * Null or empty values leave the current text untouched, so a result that returns only some
     * fields keeps the rest.
     */
    private void setContentText(String to, String content) {
        // 空数据不覆盖已有内容
        if (!TextUtils.isEmpty(to)) {
            mTvPraiseTo.setText(to);
        }
        // Publishing is allowed only when the praise text is non-empty; an empty recipient falls
        // back to the default later.
        if (!TextUtils.isEmpty(content)) {
            mTvPraiseText.setText(content);
        }
        // 内容有数据时可发送
        setBtnIsEnable(!mTvPraiseText.getText().toString().isEmpty(), mBtnPublish);
        rl_shadow.setEnabled(!mTvPraiseText.getText().toString().isEmpty());
    }

    /**
     * Opens the list of praises from the title bar's right button.
     */
    private void toPraisesListView() {
        startActivity(new Intent(this, PropertyPraiseListActivity.class));
    }

    /**
     * 跳转到内容编辑页面
     */
    private void toEditView() {
        // Opens the editor prefilled with the current recipient, text and any chosen pictures; the
        // result comes back in onActivityResult under request code 1.
        Intent intent = new Intent(this, PropertyPraisedEditActivity.class);
        intent.putExtra("to", mTvPraiseTo.getText().toString());
        intent.putExtra("text", mTvPraiseText.getText().toString());
        if (mSelectPicList != null && !mSelectPicList.isEmpty()) {
            intent.putStringArrayListExtra("selectPicList", mSelectPicList);
        }
        startActivityForResult(intent, 1);
    }


    /**
     * 可分享设置和不可分享设置
     */
    private void pocessShare(ImageView imageView) {
        // Flips the share flag; the icon shows a yes mark when public and a no mark when private.
        mIsShare = !mIsShare;
        if (mIsShare) {
            imageView.setImageResource(R.drawable.praise_edit_yes_icon);
        } else {
            imageView.setImageResource(R.drawable.praise_edit_no_icon);
        }
    }

    /**
     * 根据选择的数字来处理样式:
     */
    private void pocessStyle(int styleInt) {
        // Sets the editor's main and content backgrounds for the chosen style and highlights its
        // thumbnail; values other than 1 to 3 change nothing, mStyle included.
        switch (styleInt) {
            case 1:
                mStyle = 1;
                mLlPraiseMain.setBackgroundResource(R.drawable.praise_edit_bg_1);
                mLlPraiseContent.setBackgroundResource(R.drawable.praise_edit_bg_1_de_shape);
                pocessSmallStyleColor(1);
                break;
            case 2:
                mStyle = 2;
                mLlPraiseMain.setBackgroundResource(R.drawable.praise_edit_bg_2);
                mLlPraiseContent.setBackgroundResource(R.drawable.praise_edit_bg_2_text_shape);
                pocessSmallStyleColor(2);
                break;
            case 3:
                mStyle = 3;
                mLlPraiseMain.setBackgroundResource(R.drawable.praise_edit_bg_3);
                mLlPraiseContent.setBackgroundResource(R.drawable.praise_edit_bg_2_text_shape);
                pocessSmallStyleColor(3);
                break;
            default:
                break;
        }
    }

    /**
     * 小样式改变颜色
     */
    private void pocessSmallStyleColor(int styleInt) {
        // The selected thumbnail gets one background color and the other two get the normal color,
        // e.g. style 2 highlights only the second thumbnail.
        mIvStyle1.setBackgroundColor(styleInt == 1 ? getResources().getColor(R.color.small_bg_f5f5f5) : getResources().getColor(R.color.edit_style_1_bg_color));
        mIvStyle2.setBackgroundColor(styleInt == 2 ? getResources().getColor(R.color.small_bg_f5f5f5) : getResources().getColor(R.color.edit_style_1_bg_color));
        mIvStyle3.setBackgroundColor(styleInt == 3 ? getResources().getColor(R.color.small_bg_f5f5f5) : getResources().getColor(R.color.edit_style_1_bg_color));
    }


    /**
     * Stores the draft under the keys onRestoreInstanceState reads; empty fields are saved as
     * empty strings, which setContentText then ignores.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String text = mTvPraiseText.getText().toString();
        String to = mTvPraiseTo.getText().toString();
        outState.putString("text", TextUtils.isEmpty(text) ? "" : text);
        outState.putString("to", TextUtils.isEmpty(to) ? "" : to);
        outState.putBoolean("isShare", mIsShare);
        // A null picture list is stored as null and restored as null.
        outState.putStringArrayList("selectPicList", mSelectPicList);
    }


    /**
     * Handles the editor result for request code 1; the result code is only logged, so any
     * returned intent is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d(TAG, "onActivityResult: requestCode" + requestCode + "resultCode" + resultCode);
        if (requestCode == 1 && data != null) {
            String to = data.getStringExtra("to");
            String content = data.getStringExtra("text");
            // The picture list is always replaced by the returned list, even when it is null.
            mSelectPicList = data.getStringArrayListExtra("selectPicList");
            // The text fields are refreshed only if the editor returned at least one of recipient,
            // text or pictures.
            if (to != null || content != null || mSelectPicList != null) {
                if (mSelectPicList != null && !mSelectPicList.isEmpty()) {
                    LogUtil.i(TAG, "onActivityResult: " + mSelectPicList.toString());
                }
                LogUtil.d(TAG, "onActivityResult: to :" + to + "   mcontent:" + content);
                setContentText(to, content);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
