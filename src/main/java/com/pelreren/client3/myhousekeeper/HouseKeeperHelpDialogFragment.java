/*
 * Help dialog with no setup logic: it supplies its layout to the base fragment, and tapping the
 * dialog_close view dismisses it.
 */
package com.pelreren.client3.myhousekeeper;

import android.os.Bundle;

import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;

/**
 * Title: 帮助对话框
 */
public class HouseKeeperHelpDialogFragment extends BaseDialogFragment {

    public static HouseKeeperHelpDialogFragment newInstance() {
        HouseKeeperHelpDialogFragment fragment = new HouseKeeperHelpDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_fragment_helper;
    }

    /**
     * Called by the generated binding class through a debounced click listener.
     */
    @OnClick(R.id.dialog_close)
    public void onCloseDialogClick() {
        dismiss();
    }
}
