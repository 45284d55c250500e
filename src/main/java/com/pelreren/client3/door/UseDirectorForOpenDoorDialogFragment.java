/*
 * Shows a guide dialog for opening a door QR code, using the guide layout. Its only action is the
 * close button, which dismisses the dialog, and initData does nothing.
 */
package com.pelreren.client3.door;

import android.os.Bundle;

import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;

/**
 * @Description: 打开门禁二维码必要操作引导页
 */
public class UseDirectorForOpenDoorDialogFragment extends BaseDialogFragment {

    /**
     * The arguments are an empty Bundle, so the dialog carries no state.
     */
    public static UseDirectorForOpenDoorDialogFragment newInstance() {
        UseDirectorForOpenDoorDialogFragment fragment = new UseDirectorForOpenDoorDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_guide_of_manipulation_for_open_door;
    }

    /**
     * 关闭对话框
     */
    @OnClick(R.id.iv_close_dialog)
    public void onCloseDialogClick() {
        dismiss();
    }

}
