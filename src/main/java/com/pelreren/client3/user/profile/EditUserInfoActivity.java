/*
 * Shows the signed-in user's profile and lets the user edit it: avatar, nickname, sex, birthday
 * and WeChat binding, plus a masked phone number in read-only mode. initView reads the read-only
 * flag from the launch intent. initData then fills the views from the application's UserInfo and
 * asks the server for the WeChat open id. Edits go through onViewClicked: sex and birthday go
 * straight to requestSave, the nickname opens another screen and is redrawn in onResume, and a new
 * avatar passes through picture selection, a square crop into a cache file, upload and then
 * requestSave. wxOpenId is kept between calls and decides both the WeChat label and whether
 * unbinding is offered.
 */
package com.pelreren.client3.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.base.picadd.AliYunOssUpload;
import com.pelreren.base.upload.ValidUploadUtil;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.MainPageUserInfoResult;
import com.pelreren.client3.user.model.ModifyUserInfoResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.citypicker.picker.DatePicker;
import com.pelreren.lib3.view.crop.Crop;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoActivity extends BaseMiniProgramActivity {
    @BindView(R.id.iv_user_img)
    CircleImageView iv_user_img;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_wechat_auth)
    TextView tv_wechat_auth;
    @BindView(R.id.iv_wechat_arrow)
    ImageView iv_wechat_arrow;
    @BindView(R.id.iv_user_img_arrow)
    ImageView iv_user_img_arrow;
    @BindView(R.id.iv_nick_name_arrow)
    ImageView iv_nick_name_arrow;
    @BindView(R.id.iv_sex_arrow)
    ImageView iv_sex_arrow;
    @BindView(R.id.iv_birthday_arrow)
    ImageView iv_birthday_arrow;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.ll_phone_number)
    LinearLayout ll_phone_number;
    @BindView(R.id.line_phone_number)
    View line_phone_number;

    /**
     * UserInfo returned by the application in initData. setModifyUserInfoResult writes
     * server-confirmed values into it, and onResume skips its redraw while it is still null.
     */
    private UserInfo mUserInfo;
    /**
     * One of the two request codes that onActivityResult accepts as a finished crop.
     */
    public final int FROM_CAMERA_CROP = 12288;
    private PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
    /**
     * Set from the launch intent in initView. When true, the row arrows are hidden, the phone row
     * is shown and every edit click is ignored.
     */
    private boolean isReadOnly = false;
    /**
     * Open id of the bound WeChat account, taken from the user-page reply. An empty value marks
     * the row as unbound and stops the unbind dialog from opening.
     */
    private String wxOpenId = "";

    /**
     * Stores the flag under the "readOnly" extra, which initView reads back with false as the
     * default.
     */
    public static void actionStart(Activity activity, boolean isReadOnly) {
        Intent intent = new Intent(activity, EditUserInfoActivity.class);
        intent.putExtra("readOnly", isReadOnly);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        isReadOnly = getIntent().getBooleanExtra("readOnly", false);
        setTitle("个人信息");
        if (isReadOnly) {
            hideRightArrows();
        }
        // Must run after the flag is read, because the phone row's visibility depends on it.
        setPhoneNumberVisibility();
    }

    @Override
    public void initData() {
        // The setters below and setUserImg read mUserInfo without a null check.
        mUserInfo = SelletorApplication.Instance().getUserInfo();
        setNickName();
        setUserSex();
        setUserImg(mUserInfo.getHeadImgUrl());
        setBirthday();
        // Runs last; the WeChat row keeps its layout text until this asynchronous request answers.
        loadUserMainPageInfo();
    }

    private void hideRightArrows() {
        iv_user_img_arrow.setVisibility(View.GONE);
        iv_nick_name_arrow.setVisibility(View.GONE);
        iv_sex_arrow.setVisibility(View.GONE);
        iv_birthday_arrow.setVisibility(View.GONE);
        iv_wechat_arrow.setVisibility(View.GONE);
    }

    /**
     * The phone row and its divider appear only in read-only mode; in edit mode GONE removes both
     * from the layout.
     */
    private void setPhoneNumberVisibility() {
        if (isReadOnly) {
            ll_phone_number.setVisibility(View.VISIBLE);
            line_phone_number.setVisibility(View.VISIBLE);
            setPhoneNumber();
        } else {
            ll_phone_number.setVisibility(View.GONE);
            line_phone_number.setVisibility(View.GONE);
        }
    }

    /**
     * Masks the number with StringUtil.getPhoneEncryption. An empty mobile leaves the view's
     * layout text unchanged.
     */
    private void setPhoneNumber() {
        String mobile = SelletorApplication.Instance().getUserInfo().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            tv_phone_number.setText(StringUtil.getPhoneEncryption(mobile));
        }
    }

    /**
     * Posts the user id and main project code. Only a reply with code 10000 and non-null result
     * and user info updates wxOpenId and the label. Another code leaves the label untouched. A
     * failed request still draws the label from the current wxOpenId, which starts out empty and
     * so reads as not authorised.
     */
    private void loadUserMainPageInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        com.pelreren.lib3.http.HttpClient.post("ghome/user/getUserPage.do", params, new com.pelreren.lib3.http.SimpleHttpListener<MainPageUserInfoResult>() {
            @Override
            public void onSucceed(MainPageUserInfoResult result) {
                if (result.getCode() == 10000 && result.getResult() != null && result.getResult().getUserInfo() != null) {
                    wxOpenId = result.getResult().getUserInfo().getWxOpenid();
                    setWechatAuthStatus();
                }
            }

            @Override
            public void onFailed(MainPageUserInfoResult result) {
                setWechatAuthStatus();
            }
        });
    }

    /**
     * The text color is reset to gray on every call. The label reads 已授权 (authorised) when
     * wxOpenId is non-empty and 未授权 otherwise.
     */
    private void setWechatAuthStatus() {
        tv_wechat_auth.setTextColor(getResources().getColor(R.color.txt_gray));
        if (!TextUtils.isEmpty(wxOpenId)) {
            tv_wechat_auth.setText("已授权");
        } else {
            tv_wechat_auth.setText("未授权");
        }
    }

    private void setNickName() {
        if (!TextUtils.isEmpty(mUserInfo.getNickName())) {
            tv_nick_name.setText(mUserInfo.getNickName());
        }
    }

    /**
     * Falls back to the prompt 请选择生日 (choose a birthday) when no birthday is stored.
     */
    private void setBirthday() {
        if (!TextUtils.isEmpty(mUserInfo.getBirthday())) {
            tv_birthday.setText(mUserInfo.getBirthday());
        } else {
            tv_birthday.setText("请选择生日");
        }
    }

    /**
     * "f" shows 女 (female), and any other non-empty value, such as "m", shows 男 (male). An empty
     * value leaves the layout text in place.
     */
    private void setUserSex() {
        String sex = mUserInfo.getSex();
        if (!TextUtils.isEmpty(sex)) {
            tv_sex.setText("f".equals(sex) ? "女" : "男");
        }
    }

    /**
     * The url passes through checkUrlProfix before loading. The default head drawable shows while
     * the image loads and if loading fails.
     */
    private void setUserImg(String url) {
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(url))
                .placeholder(R.drawable.iv_default_head)
                .error(R.drawable.iv_default_head).into(iv_user_img);
    }

    /**
     * All five rows come here. In read-only mode every click is dropped before the switch, so no
     * editor opens.
     */
    @OnClick({R.id.rl_user_img, R.id.rl_nick_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_wechat_auth})
    public void onViewClicked(View view) {
        if (isReadOnly) return;
        switch (view.getId()) {
            case R.id.rl_user_img:
                showPopwindow();
                break;
            case R.id.rl_nick_name:
                // Passes the nickname currently shown. No value comes back here; the change
                // appears when onResume redraws from mUserInfo.
                EditUserNickNameActivity.actionStart(this, tv_nick_name.getText().toString());
                break;
            case R.id.rl_sex:
                showSelectSexPop();
                break;
            case R.id.rl_birthday:
                showDatePicker();
                break;
            case R.id.rl_wechat_auth:
                showWechatAuthDialog();
                break;
        }
    }

    /**
     * Only a bound account (non-empty wxOpenId) gets the confirmation dialog; tapping the row when
     * unbound does nothing. Confirm calls unbindWechat and cancel does nothing.
     */
    private void showWechatAuthDialog() {
        if (TextUtils.isEmpty(wxOpenId)) return;
        DialogUtil.showDialog(this, "解除绑定",
                "解绑微信后您将无法使用微信登录想家社区App，您确认需要解绑吗？",
                "取消", "解除绑定", new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        unbindWechat();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * Posts an empty parameter map. On code 10000 it clears wxOpenId and redraws the label; any
     * other code shows the server's desc. The loading dialog is closed on every path.
     */
    private void unbindWechat() {
        loadingDialog.showDialog();
        HashMap map = new HashMap();
        HttpClient.post(UserConfig.UNBIND_WECHAT_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel resultModel) {
                loadingDialog.closeDialog();
                if (resultModel.getCode() == 10000) {
                    wxOpenId = "";
                    setWechatAuthStatus();
                    showToast("解绑成功");
                } else {
                    showToast(resultModel.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultModel resultModel) {
                loadingDialog.closeDialog();
                showToast("解绑失败");
            }
        });
    }

    /**
     * The menu position picks the value: 0 (男) sends "m" and 1 (女) sends "f". The label changes
     * before the server answers. The blank headImgUrl and birthday arguments keep those fields out
     * of the request.
     */
    private void showSelectSexPop() {
        String[] titles = {"男", "女"};
        PopupWindowUtils.showBottomFunctionMenuList(this, titles, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                tv_sex.setText(titles[position]);
                requestSave("", position == 0 ? "m" : "f", "");
            }
        });
    }

    /**
     * The range runs from 1900-01-01 to today, and the first selection is today. Calendar.MONTH
     * counts from zero, hence the +1, so March gives 3.
     */
    private void showDatePicker() {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setPadding(30);
        picker.setTextColor(getResources().getColor(R.color.color_theme));
        picker.setTopLineColor(getResources().getColor(R.color.color_theme));
        picker.setDividerColor(getResources().getColor(R.color.color_theme));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_theme));
        picker.setCancelTextColor(getResources().getColor(R.color.txt_black));
        picker.setDividerVisible(false);
        picker.setRangeStart(1900, 1, 1);
        final Calendar calendar1 = Calendar.getInstance();
        picker.setRangeEnd(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH));
        final Calendar calendar = Calendar.getInstance();
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's strings with dashes, so year "1990", month "05" and day "07"
                // give "1990-05-07".
                final String date = year + "-" + month + "-" + day;
                tv_birthday.setText(date);
                tv_birthday.setTextColor(getResources().getColor(R.color.black_normal));

                // The label is set first on purpose: requestSave reads the birthday value it sends
                // from tv_birthday, not from this argument.
                requestSave("", "", date);
            }
        });
        picker.show();
    }

    /**
     * Sends only the non-empty arguments, so each caller updates a single field; for example,
     * requestSave("", "f", "") posts only sex=f. For birthday, the argument only decides whether
     * the key is sent, and the value comes from tv_birthday's text.
     */
    private void requestSave(final String headImgUrl, final String sex, final String birthday) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(headImgUrl)) {
            params.put("headImgUrl", headImgUrl);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", tv_birthday.getText().toString());
        }
        loadingDialog.showDialog();
        com.pelreren.lib3.http.HttpClient.post(UserConfig.MODIFY_USER_INFO_URL, params, new com.pelreren.lib3.http.SimpleHttpListener<ModifyUserInfoResult>() {
            @Override
            public void onSucceed(ModifyUserInfoResult result) {
                setModifyUserInfoResult(result);
            }

            @Override
            public void onFailed(ModifyUserInfoResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * On code 10000, copies each non-empty returned field into mUserInfo so later redraws use the
     * saved values; no view is redrawn here. Any other code shows desc and code in a toast.
     */
    private void setModifyUserInfoResult(ModifyUserInfoResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            if (!TextUtils.isEmpty(result.getResult().getHeadImgUrl())) {
                mUserInfo.setHeadImgUrl(result.getResult().getHeadImgUrl());
            }
            if (!TextUtils.isEmpty(result.getResult().getNickName())) {
                mUserInfo.setNickName(result.getResult().getNickName());
            }
            if (!TextUtils.isEmpty(result.getResult().getSex())) {
                mUserInfo.setSex(result.getResult().getSex());
            }
            if (!TextUtils.isEmpty(result.getResult().getBirthday())) {
                mUserInfo.setBirthday(result.getResult().getBirthday());
            }
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Both choices open PicSelectActivity in single-select mode under request code 100, and
     * onActivityResult passes the result on to cropping.
     */
    private void showPopwindow() {
        String items[] = {"拍照", "从相册中选择"};
        PopupWindowUtils.showBottomFunctionMenuList(this, items, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                Intent intent = new Intent(EditUserInfoActivity.this, PicSelectActivity.class);
                intent.putExtra("select_count_mode", 0);
                // 拍照 (position 0) opens the camera at once; 从相册中选择 opens the album.
                intent.putExtra(PicSelectActivity.EXTRA_ONLY_TAKE_PHOTO, position == 0);
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path is cropped. A missing or empty picList ends the flow.
        if (requestCode == 100 && data != null) {//相册选择图片
            ArrayList<String> list = data.getStringArrayListExtra("picList");
            if (list != null && list.size() > 0) {
                startCropPicture(Uri.fromFile(new File(list.get(0))));
            }
        } else if (requestCode == FROM_CAMERA_CROP || requestCode == 6709) {//图片裁剪
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = getPicBitmap();
                handlePic(bitmap);
            }
        }
    }

    /**
     * Decodes the file that beginCrop wrote. Returns null when the file is missing or cannot be
     * decoded, and handlePic then stops.
     */
    private Bitmap getPicBitmap() {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(new File(getExternalCacheDir(), "imageCache/temp.JPEG").getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The bitmap only confirms that the crop produced an image; uploadImage reads the file again
     * by its path.
     */
    private void handlePic(final Bitmap bitmap) {
        if (bitmap == null) return;
        uploadImage();
    }

    private void uploadImage() {
        // Shows the loading dialog 50 ms later through the nickname view's handler. The failure
        // callback closes it, and on success requestSave's reply closes it.
        tv_nick_name.postDelayed(EditUserInfoActivity.this::showLoadingDialog, 50);
        // Uploads the cropped cache file. On success, setUserImageResult makes the returned url
        // the new avatar.
        ValidUploadUtil.uploadImageWithCallBack(new File(getExternalCacheDir(), "imageCache/temp.JPEG").getPath(), SystemConfig.STEELPIC, true, new ValidUploadUtil.ImageUploadCallBack() {
            @Override
            public void uploadSuc(String url) {
                setUserImageResult(url);
            }

            @Override
            public void uploadFailed(String msg, int code) {
                loadingDialog.closeDialog();
                showToast(msg, code);
            }
        });
    }

    private void UploadImage(ArrayList<String> strings, String scanresult) {
        com.pelreren.base.picadd.AliYunOssUpload.getInstance(SelletorApplication.Instance()).
                onUPloadImag(scanresult, strings, new AliYunOssUpload.OnUploadCallBackFile() {

                    @Override
                    public void onUploadFileFailed(BaseResultModel resultModel) {
                        loadingDialog.closeDialog();
                        showToast(resultModel.getDesc(), resultModel.getCode());
                    }

                    @Override
                    public void onUploadFileSuccess(UploadImgResult uploadImgResult) {
                    }
                });
    }

    /**
     * Shows the uploaded image at once, then saves the url as headImgUrl and leaves sex and
     * birthday out of the request.
     */
    private void setUserImageResult(String url) {
        setUserImg(url);
        requestSave(url, "", "");
    }

    /**
     * A null Uri does nothing. Otherwise beginCrop runs on a newly started thread.
     */
    private void startCropPicture(final Uri inImageUri) {
        if (inImageUri != null) {
            new Thread() {
                @Override
                public void run() {
                    beginCrop(inImageUri);
                }
            }.start();
        }
    }

    private void beginCrop(Uri source) {
        // Crop output goes to imageCache/temp.JPEG under the external cache dir, the same path
        // getPicBitmap and uploadImage read. asSquare fixes the crop at 1:1.
        Uri destination = Uri.fromFile(new File(getExternalCacheDir(), "imageCache/temp.JPEG"));
        new Crop(source).output(destination).asSquare().start(this);
    }

    /**
     * Redraws the nickname each time the screen comes back, for example after
     * EditUserNickNameActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mUserInfo != null) {
            setNickName();
        }
    }

    /**
     * Posts the string "UserInfo" on the default EventBus when the screen is destroyed, so String
     * subscribers can refresh.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post("UserInfo");
    }

    /**
     * The bindings below are resolved against this layout.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.ui_edit_user_info;
    }
}
