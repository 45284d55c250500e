/*
 * Shows a pushed public message as a dialog. The message model travels in the fragment arguments
 * and initData reads it back, loads its image, and wires the close button to dismiss. Tapping the
 * image opens the message's jump URL in the in-app web page when its type is "01", then closes the
 * dialog.
 */
package com.pelreren.client3.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.message.RcPublicMessageModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

/**
 * 推送消息的弹窗
 */
public class AdvertisementDialogFragment extends BaseDialogFragment {

    /**
     * Filled only in initData from the arguments; stays null when no model was stored.
     */
    private RcPublicMessageModel contentModel;

    /**
     * Keeps the model in the arguments, so a copy rebuilt through the empty constructor reads it
     * back in initData.
     */
    public AdvertisementDialogFragment(RcPublicMessageModel model) {
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        setArguments(args);
    }


    /**
     * Fragments must keep a public no-argument constructor so the system can rebuild them after a
     * restore; such a copy gets its saved arguments back.
     */
    public AdvertisementDialogFragment() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_rainbowmessage_public_pager;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            contentModel = (RcPublicMessageModel) getArguments().getSerializable("model");
        }
        // With no arguments or no model, the layout is shown as is, with no image loaded and no
        // click listeners set.
        if (contentModel == null) {
            return;
        }

        ImageView imageView = mRootView.findViewById(R.id.iv_rainbow_message_content_image);
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(contentModel.getImageUrl())).dontAnimate().into(imageView);

        mRootView.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRootView.findViewById(R.id.iv_rainbow_message_content_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is started before dismiss, while getContext() still refers to the host.
                jempActivity(contentModel);
                dismiss();
            }
        });
    }

    private void jempActivity(RcPublicMessageModel contentModel) {
        // Only type "01" opens a page. Any other type, null included (TextUtils.equals accepts
        // null), just lets the caller close the dialog.
        if (TextUtils.equals("01", contentModel.getType())) {
            PelreRenH5Activity.startH5Activity(getContext(), contentModel.getJumpUrl(), false, false);
        }
    }
}
