/*
 * Builds a modal alert dialog with a title, either body text or a text input, an optional leading
 * icon, and either a cancel/confirm pair or a single centre button. The builder-style setters
 * store each value in a field and apply it to the view only when that view exists, so values set
 * before the first show() are replayed by onCreate(). onStart() plays an entry animation. cancel()
 * and dismissWithAnimation() instead play an exit animation, and its end handler performs the real
 * close, choosing cancel or dismiss from mCloseFromCancel. Button clicks go to the matching
 * listener, or close the dialog when no listener is set.
 */
package com.pelreren.iehp.smart.shkit.view;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.TextViewLinkUtil;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;

import java.util.List;

/**
 * 自定义弹框
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Animation mOverlayOutAnim;
    private AnimationSet mErrorXInAnim;
    private TextView tv_title;//标题
    private TextView tv_content;//内容
    private TextView tv_sure;
    private TextView tv_tip;
    private TextView confirm_button;
    private TextView cancel_button;
    private String mTitleText;
    private String mContentText;
    private String mCancelText;
    private String mConfirmText;
    private int contentImage;
    private boolean isBluetheme = false;
    private int cancelColor = 0;
    private int confirmColor = 0;
    private int padding = 0;
    private boolean isEdit = false;
    private LinearLayout ll_bottom;//按钮父布局
    private View v_line;//中间分割线
    private boolean isLink = false;//内容文本是否有链接 点击跳转H5 默认无
    private RelativeLayout rl_edit;//输入框父布局
    private ClearEditText et_content;//输入框
    private ImageView content_img;//内容图标
    private String editInput;//输入框文本内容
    private String editHintStr;//输入框提示文字
    private Integer maxInputLength = null;//输入框输入最大长度
    // Holds a colour resource id, resolved only when the input text changes; unlike cancelColor it
    // is not a colour value.
    private int cancelBtnTextColor = R.color.colorAccent;
    private int mAlertType;
    // Set by dismissWithAnimation(): true makes the exit animation end in Dialog.cancel(), false
    // makes it end in Dialog.dismiss().
    private boolean mCloseFromCancel;
    private boolean isShowCancelBtn = true;
    private boolean isSure = false;
    private Context mContext;

    // The type passed to the constructor is kept in mAlertType and returned by getAlerType().
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    // When a listener is set, it replaces the default close-on-click for its button, and the
    // listener then decides whether the dialog closes.
    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mSingleClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    /**
     * @param IsLink  内容文本是否有两个点击链接
     */
    public SweetAlertDialog(Context context, boolean IsLink) {
        this(context, NORMAL_TYPE);
        isLink = IsLink;
    }

    // Only the window flags and animations are prepared here; the views are looked up later in
    // onCreate(), so every setter must tolerate null views until then.
    public SweetAlertDialog(Context context, int alertType) {
        super(context, R.style.alert_dialog);
        if (context == null) {
            throw new RuntimeException("错误初始化");
        }
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mAlertType = alertType;
        mErrorXInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
        // On API level 10 and below, the first AlphaAnimation in the error-X set is removed, and
        // deleteAt starts at the list size to mean none was found. For a set of scale, alpha and
        // translate, deleteAt becomes 1 and only the alpha step is removed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            List<Animation> animations = mErrorXInAnim.getAnimations();
            int deleteAt = animations.size();
            for (int i = 0; i < animations.size(); i++) {
                Animation animation = animations.get(i);
                if (animation instanceof AlphaAnimation) {
                    deleteAt = i;
                    break;
                }
            }
            if (deleteAt < animations.size()) {
                animations.remove(deleteAt);
            }
        }
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Hides the content first, then posts the real close so that it runs on a later pass
            // of the message loop rather than inside the animation callback.
            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(() -> {
                    if (mCloseFromCancel) {
                        SweetAlertDialog.super.cancel();
                    } else {
                        SweetAlertDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Fades the whole window rather than one view, with alpha set to 1 - interpolatedTime.
        // Halfway through the 120 ms run the window is at 0.5, and at the end it is 0.
        mOverlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams wlp = getWindow().getAttributes();
                wlp.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(wlp);
            }
        };
        mOverlayOutAnim.setDuration(120);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);//布局
        // The decor view's content frame is what the entry and exit animations move and what the
        // exit handler hides.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_sure = findViewById(R.id.tv_sure_bt);
        content_img=findViewById(R.id.content_image);
        confirm_button = (TextView) findViewById(R.id.confirm_button);
        cancel_button = (TextView) findViewById(R.id.cancel_button);
        ll_bottom = findViewById(R.id.ll_bottom);
        v_line = findViewById(R.id.v_line);
        rl_edit = findViewById(R.id.rl_edit);
        tv_tip = findViewById(R.id.tv_tip);
        et_content = findViewById(R.id.et_content);
        confirm_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // The blue theme is read only here, so setBlueTheme() has an effect only when it is called
        // before the dialog is first created.
        if (isBluetheme) {
            if (cancel_button != null)
                cancel_button.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            if (confirm_button != null)
                confirm_button.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        }
        // Replays the values that setters stored before creation; the order of these calls
        // matters.
        setTitleText(mTitleText);
        setContentImage(contentImage);
        // Link text is left-aligned, while plain content is centred.
        if (isLink) {
            setLinkContentText(mContentText);
            setContentCenterText(false);
        } else {
            setContentText(mContentText);
            setContentCenterText(true);
        }
        // Cancel visibility is applied before setCancelText(), which turns the cancel button back
        // on whenever mCancelText is non-null.
        showCancelButton(isShowCancelBtn);
        setCancelText(mCancelText);
        setConfirmText(mConfirmText);
        changeAlertType(mAlertType, true);
        // showSure(true) hides the whole button row and leaves only the single centre button.
        showSure(isSure);
        tv_tip.setText(editHintStr);
        // Zero doubles as "not set" for the colours and the padding, so a colour value of 0 or a
        // padding of 0 is never replayed here.
        if (confirmColor != 0)
            setConfirmTextColor(confirmColor);
        if (cancelColor != 0)
            setCancelTextColor(cancelColor);
        if (padding != 0)
            setContentPadding(padding);
        if (isEdit)
            setEditVisiable();
        initListener();
        // maxInputLength is applied only here, so calling setMaxInputLength() after creation has
        // no effect.
        if (maxInputLength != null)
            et_content.setMaxInputLength(maxInputLength);
        if (editInput != null)
            et_content.setText(editInput);
    }

    // super.show() runs onCreate() on the first show, so et_content exists before focus is
    // requested and the soft keyboard is asked to appear.
    @Override
    public void show() {
        super.show();
        if (isEdit) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_content, 0);
        }
    }

    private void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty input shows the hint in tv_tip and colours the cancel button with
            // colorPrimary. Any text hides the hint and uses the resource held in
            // cancelBtnTextColor.
            @Override
            public void afterTextChanged(Editable s) {
                if (et_content.getText().length() == 0) {
                    tv_tip.setVisibility(View.VISIBLE);
                    cancel_button.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                } else {
                    tv_tip.setVisibility(View.GONE);
                    cancel_button.setTextColor(getContext().getResources().getColor(cancelBtnTextColor));
                }
            }
        });
    }

    // Reads the live input view, so it works only after onCreate() has run.
    public String getEditInput() {
        return et_content.getText().toString();
    }

    public void setEditInput(String str) {
        this.editInput = str;
        if (et_content != null)
            et_content.setText(editInput);
    }

    public void setMaxInputLength(int maxLength) {
        maxInputLength = maxLength;
    }

    public void setEditHint(String str) {
        this.editHintStr = str;
        if (tv_tip != null)
            tv_tip.setText(editHintStr);
    }

    /**
     * 设置取消按钮文字颜色
     */
    public void setCancelBtnTextColor(int color) {
        // Takes effect at the next change to the input's text.
        this.cancelBtnTextColor = color;
    }

    public ClearEditText getEditText() {
        return et_content;
    }

    public int getAlerType() {
        return mAlertType;
    }

    public void changeAlertType(int alertType) {
        changeAlertType(alertType, false);
    }

    private void restore() {
    }

    private void playAnimation() {
    }

    private void changeAlertType(int alertType, boolean fromCreate) {
    }

    // A null title leaves the title view untouched rather than hiding it; the value is still kept
    // for onCreate().
    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        if (tv_title != null && mTitleText != null) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mTitleText);
        }
        return this;
    }

    public SweetAlertDialog setTitleVisibility(int visibility) {
        if (tv_title != null)
            tv_title.setVisibility(visibility);
        return this;
    }

    // Non-null text also makes the content view visible, while null text keeps the view's current
    // state.
    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        if (mContentText != null && tv_content != null) {
            showContentText(true);
            tv_content.setText(mContentText);
        }
        return this;
    }

    /**
     * 链接
     */
    public void setLinkContentText(String text) {
        // Shows the content with two clickable links, as chosen by the isLink constructor. Each
        // callback opens SmartHomeH5Activity with a url extra and a title extra, one for the
        // service agreement and one for the privacy policy.
        mContentText = text;
        if (mContentText != null && tv_content != null) {
            showContentText(true);
            TextViewLinkUtil.getInstance().setTextviewTwoLink(mContext, tv_content,
                    mContentText, 54, 66, 67, 79,
                    new TextViewLinkUtil.LinkCallback() {
                        @Override
                        public void onLinkCallback() {
                            Intent serviceIntent = new Intent(mContext, SmartHomeH5Activity.class);
                            serviceIntent.putExtra("url", ConstantAPI.URL_AGREEMENT);
                            serviceIntent.putExtra("title", mContext.getString(R.string.service_agree));
                            mContext.startActivity(serviceIntent);
                        }
                    }, new TextViewLinkUtil.LinkCallback() {
                        @Override
                        public void onLinkCallback() {
                            Intent serviceIntent = new Intent(mContext, SmartHomeH5Activity.class);
                            serviceIntent.putExtra("url", ConstantAPI.URL_PRIVACY_POLICY);
                            serviceIntent.putExtra("title", "隐私政策");
                            mContext.startActivity(serviceIntent);
                        }
                    });
        }
    }

    /**
     * 设置内容前面的小图标
     */
    public SweetAlertDialog setContentImage(int drawable) {
        // Zero means no icon. A non-zero id shows the icon, but passing 0 later does not hide an
        // icon already shown.
        contentImage=drawable;
        if (contentImage != 0 && content_img != null) {
            content_img.setVisibility(View.VISIBLE);
            content_img.setImageResource(contentImage);
        }
        return this;
    }

    // Does nothing before onCreate(), which sets the alignment itself from isLink.
    public SweetAlertDialog setContentCenterText(boolean isCenter) {
        if (tv_content == null) {
            return this;
        }
        if (isCenter)
            tv_content.setGravity(Gravity.CENTER);
        else
            tv_content.setGravity(Gravity.LEFT);
        return this;
    }

    /**
     * 设置输入框可见
     */
    public SweetAlertDialog setEditVisiable() {
        // Hides the body text in favour of the input; because isEdit is set, show() then focuses
        // the input and raises the keyboard.
        isEdit = true;
        if (rl_edit != null) {
            rl_edit.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        }
        return this;
    }

    // Showing cancel also shows the divider and gives confirm the small background. Hiding cancel
    // gives confirm the big background.
    public SweetAlertDialog showCancelButton(boolean isShow) {
        isShowCancelBtn = isShow;
        if (cancel_button != null) {
            cancel_button.setVisibility(isShow ? View.VISIBLE : View.GONE);
            v_line.setVisibility(!isShow ? View.GONE : View.VISIBLE);
            if (isShow)
                confirm_button.setBackgroundResource(R.drawable.selector_bg_dialog_small);
            else
                confirm_button.setBackgroundResource(R.drawable.selector_bg_dialog_big);
        }
        return this;
    }

    /**
     * 是否显示中间文字类型按钮
     */
    public SweetAlertDialog showSure(boolean isShow) {
        // Only true changes the views; false records the flag but does not bring the button row
        // back.
        isSure = isShow;
        if (tv_sure != null && isShow) {
            tv_sure.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
        return this;
    }

    public SweetAlertDialog showContentText(boolean isShow) {
        if (tv_content != null) {
            tv_content.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    // Any non-null text makes the cancel button visible again, even after showCancelButton(false).
    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        if (mCancelText != null && cancel_button != null) {
            showCancelButton(true);
            cancel_button.setText(mCancelText);
        }
        return this;
    }

    // Takes a colour value and applies it at once; the input's text watcher overrides it as soon
    // as the input text changes.
    public SweetAlertDialog setCancelTextColor(int color) {
        cancelColor = color;
        if (cancel_button != null) {
            cancel_button.setTextColor(color);
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmText != null && confirm_button != null) {
            confirm_button.setText(mConfirmText);
        }
        return this;
    }

    public SweetAlertDialog setConfirmTextColor(int color) {
        confirmColor = color;
        if (confirm_button != null) {
            confirm_button.setTextColor(color);
        }
        return this;
    }

    public SweetAlertDialog setContentPadding(int pad) {
        padding = pad;
        if (tv_content != null) {
            tv_content.setPadding(0, pad, 0, pad);
        }
        return this;
    }

    // Stored only, and read in onCreate().
    public SweetAlertDialog setBlueTheme(boolean isBlue) {
        isBluetheme = isBlue;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(SweetAlertDialog.OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setSigleBtnClickListener(SweetAlertDialog.OnSweetClickListener listener) {
        mSingleClickListener = listener;
        return this;
    }

    // Resets the window alpha to 1 because the exit fade drives it toward 0, so a dialog shown
    // again after closing is fully opaque.
    @Override
    protected void onStart() {
        mDialogView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.alpha = 1;
        getWindow().setAttributes(wlp);
        mDialogView.startAnimation(mModalInAnim);
        playAnimation();
    }

    /**
     * The real Dialog.cancel() will be invoked async-ly after the animation finishes.
     */
    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    /**
     * The real Dialog.dismiss() will be invoked async-ly after the animation finishes.
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    // Both animations start together: the window fade lasts 120 ms, and the real close happens
    // only when mModalOutAnim ends.
    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        cancel_button.startAnimation(mOverlayOutAnim);
        mDialogView.startAnimation(mModalOutAnim);
    }

    // Each of the three buttons calls its listener when one is set, and otherwise closes the
    // dialog with the exit animation, which ends in dismiss rather than cancel.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.tv_sure_bt) {
            if (mSingleClickListener != null) {
                mSingleClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        }
    }
}
