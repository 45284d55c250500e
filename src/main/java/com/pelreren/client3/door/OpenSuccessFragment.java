/*
 * A full-screen dialog that shows a door's icon and a description after the door is opened, with a
 * retry link and a close button. newInstance stores both values in the arguments bundle and in
 * static fields, and onCreateDialog reads them back when it builds the dialog. Views are bound
 * through ButterKnife and released in onDestroyView. Either button dismisses the dialog and then
 * calls the matching method on reTryInterface, if one is set.
 */
package com.pelreren.client3.door;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.pelreren.client3.R;
import com.pelreren.client3.door.view.GlideRoundCornersTransUtils;
import com.pelreren.lib3.util.DensityUtil;

/**
 * des:开门成功提示对话框
 */
public class OpenSuccessFragment extends DialogFragment {

    /**
     * 门禁对应的图标地址
     */
    private static String url;

    /**
     * Both fields are static, so every instance shares them and each newInstance call overwrites
     * them. The values are also put in the arguments bundle, which the dialog reads from.
     */
    private static String desc;

    /**
     * Set in onCreateDialog and released in onDestroyView; a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    public static OpenSuccessFragment newInstance(String imageUrl, String description){
        OpenSuccessFragment returnFragment = new OpenSuccessFragment();
        url = imageUrl;
        desc = description;
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putString("desc", description);
        returnFragment.setArguments(args);
        return returnFragment;
    }

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Optional. When it is null, both buttons only dismiss the dialog.
     */
    reTryInterface tryInterface;

    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Kept in a field so onViewClicked can dismiss it.
        dialog = new Dialog(getActivity(), R.style.CommonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_fragment_open_success, null);
        dialog.setContentView(view);
        // Binding must come before the tvAgain and tvDesc calls below, which would otherwise act
        // on null fields.
        unbinder = ButterKnife.bind(this, view);


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        // Back and outside taps do not close it, so only the two buttons can dismiss it.
        setCancelable(false);

        // 这里给重试加个下划线
        tvAgain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Bundle args = getArguments();
        // The static fields are used only when there is no arguments bundle.
        String descText = args != null ? args.getString("desc") : desc;
        String imageUrl = args != null ? args.getString("url") : url;
        tvDesc.setText(descText);


        // Rounds the top corners only; the same image is shown while loading and when loading
        // fails.
        Glide.with(this).load(imageUrl).bitmapTransform(new GlideRoundCornersTransUtils(getActivity(), DensityUtil.px2dip(getActivity(), 20), GlideRoundCornersTransUtils.CornerType.TOP)).error(R.mipmap.no_pic_500_500).placeholder(R.mipmap.no_pic_500_500).into(ivIcon);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }




    @OnClick({R.id.tv_again, R.id.iv_close})
    public void onViewClicked(View view) {
        // In both cases the dialog is dismissed before the callback runs.
        switch (view.getId()) {
            case R.id.tv_again:
                //关闭自身，回调重试接口
                dialog.dismiss();

                if(null != tryInterface){

                    tryInterface.retry();
                }
                break;
            case R.id.iv_close:
                //关闭自身，回调dismiss
                dialog.dismiss();
                if(null != tryInterface){

                    tryInterface.dismiss();
                }
                break;
        }
    }


    /**
     * Receives the user's choice: retry for the underlined link, dismiss for the close button.
     */
    public interface reTryInterface{
        void dismiss();
        void retry();
    }

    public void setInterface(reTryInterface returnInterface){
        this.tryInterface = returnInterface;
    }
}
