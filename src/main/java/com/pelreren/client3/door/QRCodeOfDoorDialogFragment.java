/*
 * Shows a dialog with a single door's QR code, with its close button placed 66dp from the top at
 * first. Tapping the regenerate text hides the content block, shows the failure text, moves the
 * close button down to 129dp and swaps the QR image. initView must run after the views are bound,
 * because it reads iv_close_dialog's layout params and keeps them in layoutParams for the
 * regenerate handler to reuse.
 */
package com.pelreren.client3.door;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.DensityUtil;

/**
 * @Description: 单门禁二维码对话框
 */
public class QRCodeOfDoorDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_generate_fail)
    TextView tv_generate_fail;

    @BindView(R.id.iv_close_dialog)
    ImageView iv_close_dialog;

    /**
     * Shared by initView and onReloadGenerateClick. It is null until initView runs, so the
     * regenerate handler depends on initView having run first.
     */
    private ViewGroup.MarginLayoutParams layoutParams;

    public static QRCodeOfDoorDialogFragment newInstance() {
        QRCodeOfDoorDialogFragment fragment = new QRCodeOfDoorDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        layoutParams = (ViewGroup.MarginLayoutParams) iv_close_dialog.getLayoutParams();
        // Converts 66dp to pixels for the current screen density. The same params object is edited
        // again in the regenerate handler rather than replaced.
        layoutParams.topMargin = DensityUtil.dip2px(mContext, 66f);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_open_door_qrcode;
    }


    @OnClick(R.id.tv_re_generate)
    public void onReloadGenerateClick() {
        ll_content.setVisibility(View.GONE);
        tv_generate_fail.setVisibility(View.VISIBLE);
        layoutParams.topMargin = DensityUtil.dip2px(mContext, 129f);
        iv_qrcode.setImageResource(R.mipmap.pic_qrcode_dialog_close);
    }

    /**
     * 关闭对话框
     */
    @OnClick(R.id.iv_close_dialog)
    public void onCloseDialogClick() {
        dismiss();
    }

}
