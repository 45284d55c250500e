/*
 * Shows a modal result dialog after adding a device, gateway or sub-gateway, or after a family
 * transfer. The alertType chosen at construction decides in onCreate which image, title, content
 * text and buttons appear. The close and confirm buttons both dismiss the dialog and then report
 * FINISH_BTN_CALLBACK or CONTINUE_BTN_CALLBACK to the listener, if one is set. onStart plays the
 * entrance animation on the content view found in onCreate.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;

import java.util.Objects;

public class AddDeviceSucDialog extends Dialog {
    /**
     * Accepted alertType values; any other value leaves the layout's own image, texts and
     * visibilities untouched.
     */
    public static final int ADD_DEVICE_FAIL_TYPE = 0;
    public static final int ADD_DEVICE_SUCCESS_TYPE = 1;
    public static final int ADD_GATEWAY_SUCCESS_TYPE = 2;
    public static final int ADD_SUB_GATEWAY_SUCCESS_TYPE = 3;
    public static final int CHANGE_FAMILY_FAIL_TYPE = 4;
    public static final int CHANGE_FAMILY_SUCCESS_TYPE = 5;
    /**
     * Codes passed to onSelect: the close button sends FINISH_BTN_CALLBACK and the confirm button
     * sends CONTINUE_BTN_CALLBACK; they are a separate set from the alertType values even where
     * the numbers match.
     */
    public static final int FINISH_BTN_CALLBACK = 0;
    public static final int CONTINUE_BTN_CALLBACK = 1;
    private View mDialogView;

    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    private onClickListener itemClickListener;

    private int alertType;
    private Context mContext;


    /**
     * Shown only for the two transfer types; the two-argument constructor passes an empty
     * description.
     */
    private String contentDes = "";

    private AnimationSet mModalInAnim;

    /**
     * For the add-device and gateway types, which never display contentDes.
     */
    public AddDeviceSucDialog(Context context, int alertType){
        this(context, "", alertType);
    }

    public AddDeviceSucDialog(Context context, String contentDes, int alertType) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.contentDes = contentDes;
        this.alertType = alertType;
        // Back-key cancel is allowed but touches outside the dialog are ignored.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        // The cast requires the dialog_in resource to load as an AnimationSet; it is played in
        // onStart.
        this.mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dialog_in);
        Animation dis = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
                // Fades the window out linearly with time, e.g. at half progress alpha = 1 - 0.5 =
                // 0.5.
                params.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(params);
            }
        };
        dis.setDuration(120);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_finish_layout);
        // The content frame is kept because onStart animates it, and Dialog runs onCreate before
        // the first onStart.
        mDialogView = Objects.requireNonNull(getWindow()).getDecorView().findViewById(android.R.id.content);

        ImageView imageView = mDialogView.findViewById(R.id.image);
        TextView closeBtn = mDialogView.findViewById(R.id.close);
        TextView confirmBtn = mDialogView.findViewById(R.id.confirm_btn);
        TextView titleTv = mDialogView.findViewById(R.id.lock_name);
        TextView contentTV = mDialogView.findViewById(R.id.content_tv);
        View horzDv = mDialogView.findViewById(R.id.horz_line3);

        // Dismisses before notifying, so the listener always sees a closed dialog whichever button
        // was pressed.
        closeBtn.setOnClickListener(view -> {
            dismiss();
            if(itemClickListener != null){
                itemClickListener.onSelect(FINISH_BTN_CALLBACK);
            }
        });
        confirmBtn.setOnClickListener(view -> {
            dismiss();
            if (itemClickListener != null){
                itemClickListener.onSelect(CONTINUE_BTN_CALLBACK);
            }
        });

        if (alertType == ADD_DEVICE_FAIL_TYPE){
            imageView.setBackgroundResource(R.mipmap.fail_dev_bg);
            titleTv.setText(mContext.getString(R.string.pop_title_add_device_failed));
            contentTV.setVisibility(View.GONE);
            confirmBtn.setText(mContext.getString(R.string.pop_confirm_btn_retry_bind));
            closeBtn.setText(mContext.getString(R.string.pop_dev_back_btn));
        } else if (alertType == ADD_DEVICE_SUCCESS_TYPE){
            titleTv.setText(mContext.getString(R.string.pop_title_add_device_success));
            contentTV.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.mipmap.success_bg);
            confirmBtn.setText(mContext.getString(R.string.pop_continue_btn_continue_bind));
            closeBtn.setText(mContext.getString(R.string.pop_dev_finish_btn));
        }else if (alertType == ADD_GATEWAY_SUCCESS_TYPE) {
            imageView.setBackgroundResource(R.mipmap.success_bg);
            titleTv.setText(mContext.getString(R.string.pop_title_add_gateway_success));
            contentTV.setVisibility(View.VISIBLE);
            confirmBtn.setText(mContext.getString(R.string.pop_gateway_continue_bind));
            closeBtn.setText(mContext.getString(R.string.pop_gateway_finish_btn));
        }else if(alertType == ADD_SUB_GATEWAY_SUCCESS_TYPE){
            imageView.setBackgroundResource(R.mipmap.success_bg);
            titleTv.setText(mContext.getString(R.string.pop_title_add_gateway_success));
            contentTV.setVisibility(View.VISIBLE);
            confirmBtn.setText(mContext.getString(R.string.pop_add_sub_intro));
            closeBtn.setText(mContext.getString(R.string.pop_gateway_finish_btn));
        }
        else if(alertType == CHANGE_FAMILY_FAIL_TYPE) {
            imageView.setBackgroundResource(R.mipmap.fail_dev_bg);
            titleTv.setText("转让失败");
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(contentDes);
            confirmBtn.setVisibility(View.GONE);
            horzDv.setVisibility(View.GONE);
            closeBtn.setText(mContext.getString(R.string.close));
            closeBtn.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
        }
        else if(alertType == CHANGE_FAMILY_SUCCESS_TYPE){
            imageView.setBackgroundResource(R.mipmap.success_bg);
            titleTv.setText("转让成功");
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(contentDes);
            confirmBtn.setVisibility(View.GONE);
            horzDv.setVisibility(View.GONE);
            closeBtn.setText(mContext.getString(R.string.close));
            closeBtn.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
        }
    }

    @Override
    protected void onStart() {
        // Runs each time the dialog starts showing, so the entrance animation replays on every
        // show.
        mDialogView.startAnimation(mModalInAnim);
    }

    /**
     * Receives FINISH_BTN_CALLBACK or CONTINUE_BTN_CALLBACK after the dialog has been dismissed.
     */
    public interface onClickListener {
        void onSelect(int type);
    }

    public void setClickListener(onClickListener listener) {
        this.itemClickListener = listener;
    }

}
