/*
 * Shows a modal dialog whose body is a scrolling list of text rows, with a title, an optional
 * image, and either a cancel/confirm button pair or a single sure button, animating in on start
 * and out before closing. Each setter stores its value in a field and touches a view only once
 * onCreate has looked the views up; onCreate then replays every stored value, so setters work
 * before or after show(). Rows added through setContentText live in contentList, kept sorted by
 * descending id, and reach the RecyclerView through mHandler, which builds the adapter on its
 * first run and refreshes it later. cancel() and dismissWithAnimation() start mModalOutAnim, and
 * its end listener performs the real Dialog close chosen by mCloseFromCancel.
 */
package com.pelreren.iehp.smart.shkit.view;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 带动画的列表 dialog
 */

public class SweetAlertListDialog extends Dialog implements View.OnClickListener {
    /**
     * Alert types taken by the constructor and changeAlertType; in playAnimation only ERROR_TYPE
     * starts an icon animation, and only CUSTOM_IMAGE_TYPE shows contentImage in changeAlertType.
     */
    public static final int NORMAL_TYPE = 0;//普通
    public static final int ERROR_TYPE = 1;//错误
    public static final int SUCCESS_TYPE = 2;//成功
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;//自定义图片
    public static final int PROGRESS_TYPE = 5;//进度动画
    private int mAlertType;//alerType
    /**
     * The window's content view; it stays null until onCreate, and changeAlertType uses that null
     * as its sign that no views exist yet.
     */
    private View mDialogView;//alert view
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    /**
     * Fades the whole window from alpha 1 to 0 over 120 ms while the dialog closes.
     */
    private Animation mOverlayOutAnim;
    private AnimationSet mErrorXInAnim;
    private ImageView content_img;
    private TextView tv_title;
    private View v_line;
    private Button confirm_button;
    private Button cancel_button;
    private String mTitleText;
    private String mCancelText;
    private String mConfirmText;
    private RecyclerView tv_recyclerView;
    private TextView tv_sure;
    private LinearLayout ll_bottom;

    /**
     * Zero means no colour was set, so onCreate skips it; a colour int of 0 is therefore never
     * applied by onCreate.
     */
    private int cancelColor;
    private int confirmColor;

    /**
     * When the listener for a button is null, onClick falls back to dismissWithAnimation for that
     * button.
     */
    private OnSweetClickListener mConfirmClickListener;//confirmListener
    private OnSweetClickListener mCancelClickListener;//取消Listener
    private OnSweetClickListener mSingleClickListener;//SingleListener

    /**
     * Written by dismissWithAnimation and read when mModalOutAnim ends, to choose between the real
     * cancel and the real dismiss.
     */
    private boolean mCloseFromCancel;


    private EditText et_content;
    private RelativeLayout rl_edit;
    private TextView tv_tip;

    /**
     * Kept for building the adapter and the RecyclerView's layout manager.
     */
    private Context mContext;

    public SweetAlertListDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    /**
     * Drawable resource id for content_img; 0 means no image was given.
     */
    private int contentImage;

    /**
     * 自定义 dialog
     *
     * @param context
     * @param alertType
     */
    public SweetAlertListDialog(Context context, int alertType) {
        super(context, R.style.gsh_alert_list_dialog);

        if (context == null) {
            throw new RuntimeException("错误初始化");
        }
        mContext = context;
        // The back key may close the dialog, and Dialog routes that through the overridden
        // cancel(), so it animates too; touches outside the window do nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mAlertType = alertType;
        mErrorXInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
        //2.3 及以下版本去掉透明度动画
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // Removes only the first AlphaAnimation child: with three children where the second is
            // an AlphaAnimation, the loop stops at idx 1 and removes that child; with none, idx
            // ends equal to size and the list is left untouched.
            List<Animation> childAnims = mErrorXInAnim.getAnimations();
            int idx = 0;
            for (; idx < childAnims.size(); idx++) {
                if (childAnims.get(idx) instanceof AlphaAnimation) {
                    break;
                }
            }
            if (idx < childAnims.size()) {
                childAnims.remove(idx);
            }
        }

        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the content so it does not flash back once the animation stops holding its
                // final state.
                mDialogView.setVisibility(View.GONE);
                // Calls the super versions so that the overridden cancel() does not start the out
                // animation again; posting runs the close after this animation callback has
                // returned.
                mDialogView.post(() -> {
                    if (mCloseFromCancel) {
                        SweetAlertListDialog.super.cancel();
                    } else {
                        SweetAlertListDialog.super.dismiss();
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // dialog overlay fade out
        mOverlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams wlp = getWindow().getAttributes();
                // Each frame sets window alpha to 1 minus progress, so at the halfway point
                // interpolatedTime 0.5 gives alpha 0.5.
                wlp.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(wlp);
            }
        };
        mOverlayOutAnim.setDuration(120);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_list_dialog);
        // Finds the views once; every setter checks these fields for null to tell whether this
        // step has run.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_recyclerView = (RecyclerView) findViewById(R.id.tv_content_recyclerview);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        content_img = (ImageView) findViewById(R.id.content_img);
        confirm_button = (Button) findViewById(R.id.confirm_button);
        cancel_button = (Button) findViewById(R.id.cancel_button);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        v_line = (View) findViewById(R.id.v_line);
        rl_edit = (RelativeLayout) findViewById(R.id.rl_edit);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        et_content = (EditText) findViewById(R.id.et_content);
        confirm_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        // 蓝色主题下的按钮文字颜色
        if (isBluetheme) {
            if (cancel_button != null) {
                cancel_button.setTextColor(getContext().getResources().getColor(R.color.gsh_color_blue_theme));
            }
            if (confirm_button != null) {
                confirm_button.setTextColor(getContext().getResources().getColor(R.color.gsh_color_blue_theme));
            }
        }

        // Replays values stored by setters called before creation. setCancelText runs after
        // showCancelButton, so any non-null cancel text makes the cancel button visible even if it
        // was hidden.
        setTitleText(mTitleText);
        setContentImage(contentImage);

        showCancelButton(isShowCancelBtn);
        setCancelText(mCancelText);
        setConfirmText(mConfirmText);
        // fromCreate is true, so no restore and no type animation happen here; onStart plays the
        // animation instead.
        changeAlertType(mAlertType, true);

        // Only a true value changes the layout, swapping the bottom button row for the single sure
        // button.
        showSure(isSure);
        if (confirmColor != 0) {
            setConfirmTextColor(confirmColor);
        }
        if (cancelColor != 0) {
            setCancelTextColor(cancelColor);
        }
        initListener();
        // Rows added before show() are already in contentList; this first message builds the
        // adapter over them.
        mHandler.sendEmptyMessage(0);
    }

    private void initListener() {
        // Empty input shows the tip and gives the cancel button the gsh_color_cccccc text colour;
        // any text hides the tip and switches it to the blue theme colour.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_content.getText().length() == 0) {
                    tv_tip.setVisibility(View.VISIBLE);
                    cancel_button.setTextColor(getContext().getResources().getColor(R.color.gsh_color_cccccc));
                } else {
                    tv_tip.setVisibility(View.GONE);
                    cancel_button.setTextColor(getContext().getResources().getColor(R.color.gsh_color_blue_theme));
                }
            }
        });
    }


    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the dialog, so
     * adapter work runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The first message builds the adapter over contentList and attaches it. Later
            // messages only refresh the existing adapter. Before onCreate the rows stay in
            // contentList, and onCreate binds them.
            if (tv_recyclerView == null) {
                return;
            }
            if (adapter == null) {
                getadapter();
                tv_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                tv_recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(contentList);
                adapter.notifyDataSetChanged();
            }
        }
    };



    /**
     * contentList is shared between setContentText and the adapter; the adapter is built over this
     * same list.
     */
    private ComAdapter<DataModel> adapter;
    private List<DataModel> contentList = new ArrayList<>();

    private void getadapter() {
        // Each row binds only its msgString into tv_code of the item layout.
        adapter = new ComAdapter<DataModel>(mContext, R.layout.item_alert_list_dialog, contentList) {
            @Override
            public void convert(ComHolder holder, DataModel entity) {
                holder.setText(R.id.tv_code, entity.msgString);
            }

        };
    }






    /**
     * One list row; in this class id is used only as the sort key in setContentText, and msgString
     * is the text shown.
     */
    public class DataModel {
        public int id;
        public String msgString;

        public DataModel(int id, String msgString) {
            this.id = id;
            this.msgString = msgString;
        }
    }


    /**
     * The listener interface:
     * 点击事件监听接口
     */
    public interface OnSweetClickListener {
        /**
         * The dialog is passed in so the callback can close it; once a listener is set, its button
         * no longer dismisses the dialog by itself.
         */
        void onClick(SweetAlertListDialog sweetAlertListDialog);
    }

    /**
     * change alert type
     * 改变dialog 的alert类型
     *
     * @param alertType
     * @param fromCreate
     */
    private void changeAlertType(int alertType, boolean fromCreate) {
        // The type is stored even before the views exist, so onCreate can apply it later.
        mAlertType = alertType;
        // call after created views
        if (mDialogView != null) {
            if (!fromCreate) {
                // restore all of views state before switching alert type
                restore();
            }
            // Only PROGRESS_TYPE and CUSTOM_IMAGE_TYPE have cases here, and only CUSTOM_IMAGE_TYPE
            // changes a view; other types change nothing in this switch.
            switch (mAlertType) {
                case PROGRESS_TYPE:
                    //默认样式
                    break;
                case CUSTOM_IMAGE_TYPE:
                    //切换图片
                    if (contentImage != 0) {
                        if (content_img != null) {
                            content_img.setVisibility(View.VISIBLE);
                            content_img.setImageResource(contentImage);
                        }
                    }

                    break;
            }

            // On first creation the animation is skipped because onStart plays it when the dialog
            // appears.
            if (!fromCreate) {//不是第一次创建就重现一下动画
                playAnimation();
            }
        }
    }

    /**
     * playanimation
     * 播放动画
     */
    private void playAnimation() {
        // Only ERROR_TYPE starts an animation, the error X animation on content_img; the other
        // cases do nothing.
        switch (mAlertType) {
            case PROGRESS_TYPE:
                break;
            case ERROR_TYPE:
                content_img.startAnimation(mErrorXInAnim);
                break;
            case SUCCESS_TYPE:
                break;
            case NORMAL_TYPE:
            case CUSTOM_IMAGE_TYPE:
            case WARNING_TYPE:
                break;
        }
    }

    /**
     * restore
     * 切换类型前恢复视图状态
     */
    private void restore() {
        // Resets content_img for the type held in mAlertType: hidden for most types, visible for
        // WARNING_TYPE, and its animation cleared for ERROR_TYPE.
        switch (mAlertType) {
            case PROGRESS_TYPE:
                content_img.setVisibility(View.GONE);
                break;
            case CUSTOM_IMAGE_TYPE:
                content_img.setVisibility(View.GONE);
                break;
            case WARNING_TYPE:
                content_img.setVisibility(View.VISIBLE);
                break;
            case ERROR_TYPE:
                content_img.clearAnimation();
                content_img.setVisibility(View.GONE);
                break;
            case SUCCESS_TYPE:
                content_img.setVisibility(View.GONE);
                break;
            case NORMAL_TYPE:
                break;
        }
    }

    public int getAlerType() {
        return mAlertType;
    }
    /*-----------public----------*/
    public void changeAlertType(int alertType) {
        changeAlertType(alertType, false);
    }

    public SweetAlertListDialog setTitleText(String text) {
        mTitleText = text;
        // A null title is stored but leaves the current title view unchanged.
        if (tv_title != null && text != null) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mTitleText);
        }
        return this;
    }

    public SweetAlertListDialog setTitleVisibility(int visibility) {
        if (tv_title != null) {
            tv_title.setVisibility(visibility);
        }
        return this;
    }

    public void setContentText(int type, String msgString) {
        // Appends, then re-sorts the whole list by descending id; Collections.sort is stable, so
        // equal ids keep their insertion order. Adding ids 1, 3, 2 gives the order 3, 2, 1.
        contentList.add(new DataModel(type, msgString));
        Comparator c = new Comparator<DataModel>() {
            @Override
            public int compare(DataModel m1, DataModel m2) {
                if (m1.id < m2.id) {
                    return 1;
                } else if (m1.id > m2.id) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
        Collections.sort(contentList, c);

        // Posts rather than touching the adapter directly; the handler either builds the adapter
        // or refreshes it, and it does nothing while the RecyclerView is not yet found.
        mHandler.sendEmptyMessage(0);
    }

    public SweetAlertListDialog setContentImage(int resId) {
        contentImage = resId;
        // A resId of 0 is stored but neither hides nor changes the image already shown.
        if (resId == 0) {
            return this;
        }
        if (content_img != null) {
            content_img.setVisibility(View.VISIBLE);
            content_img.setImageResource(resId);
        }
        return this;
    }


    private boolean isShowCancelBtn = true;

    public SweetAlertListDialog showCancelButton(boolean isShow) {
        isShowCancelBtn = isShow;
        // A non-null cancel_button means onCreate ran, so v_line and confirm_button were looked up
        // too; the confirm background switches between the right-half shape and the full-width
        // single shape.
        if (cancel_button != null) {
            cancel_button.setVisibility(isShow ? View.VISIBLE : View.GONE);
            v_line.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                confirm_button.setBackgroundResource(R.drawable.gsh_bg_dialog_btn_right);
            } else {
                confirm_button.setBackgroundResource(R.drawable.gsh_bg_dialog_btn_single);
            }
        }
        return this;
    }

    private boolean isSure = false;

    public SweetAlertListDialog showSure(boolean isShow) {
        isSure = isShow;
        // Passing false only records the flag; it neither hides tv_sure nor shows ll_bottom again.
        if (tv_sure != null && isShow) {
            tv_sure.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);

        }
        return this;
    }

    public SweetAlertListDialog setCancelText(String text) {
        mCancelText = text;
        // Non-null text also forces the cancel button and divider visible through
        // showCancelButton(true).
        if (cancel_button != null && text != null) {
            showCancelButton(true);
            cancel_button.setText(mCancelText);

        }
        return this;
    }

    public SweetAlertListDialog setCancelTextColor(int color) {
        cancelColor = color;
        if (cancel_button != null) {
            cancel_button.setTextColor(color);
        }
        return this;
    }

    public SweetAlertListDialog setConfirmText(String text) {
        mConfirmText = text;
        // Null text keeps whatever confirm text the layout already has.
        if (mConfirmText != null && confirm_button != null) {
            confirm_button.setText(mConfirmText);

        }
        return this;
    }

    private boolean isBluetheme = false;

    public SweetAlertListDialog setConfirmTextColor(int color) {
        confirmColor = color;
        if (confirm_button != null) {
            confirm_button.setTextColor(color);
        }

        return this;
    }

    public SweetAlertListDialog setBlueTheme(boolean isBluetheme) {
        // Only stored; onCreate is the only place that reads it.
        this.isBluetheme = isBluetheme;

        return this;
    }

    public SweetAlertListDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public SweetAlertListDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    /**
     * Listener for the single sure button shown by showSure(true).
     */
    public SweetAlertListDialog setSigleBtnClickListener(OnSweetClickListener listener) {
        mSingleClickListener = listener;
        return this;
    }

    private boolean isCanter = false;



    @Override
    protected void onStart() {
        // Resets visibility and window alpha to 1 because an earlier close may have left the view
        // hidden and the window faded, so a shown-again dialog would otherwise stay invisible.
        mDialogView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.alpha = 1;
        getWindow().setAttributes(wlp);
        mDialogView.startAnimation(mModalInAnim);
        // Starts the type-specific animation together with the modal entrance; it does something
        // only for ERROR_TYPE.
        playAnimation();
    }

    /**
     * The real Dialog.cancel() will be invoked async-ly after the animation finishes.
     */
    @Override
    public void cancel() {
        // Back presses also land here; the real cancel runs only after mModalOutAnim ends.
        dismissWithAnimation(true);
    }

    /**
     * The real Dialog.dismiss() will be invoked async-ly after the animation finishes.
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // mOverlayOutAnim is started on cancel_button only so that it receives frames; its
        // applyTransformation changes the window alpha and leaves the button's Transformation
        // untouched.
        cancel_button.startAnimation(mOverlayOutAnim);
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void onClick(View v) {
        // The three buttons share this handler; each one calls its own listener when set and
        // otherwise closes the dialog with the animation.
        if (v.getId() == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(SweetAlertListDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(SweetAlertListDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.tv_sure) {
            if (mSingleClickListener != null) {
                mSingleClickListener.onClick(SweetAlertListDialog.this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    private int padding = 0;

}
