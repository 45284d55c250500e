/*
 * Dialog fragment whose content comes from the fragment_ask layout; its only behaviour is a close
 * control, tv_close, that dismisses the dialog when tapped.
 */
package com.pelreren.client3.newcommunity.view;

import android.view.View;

import com.pelreren.base.BaseDialogFragment;
import com.selletor.client.R;

public class AskDialogFragment extends BaseDialogFragment {

    @Override
    public void initData() {
        mRootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_ask;
    }
}
