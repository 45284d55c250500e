/*
 * Opens ComplainAddActivity, passing the jump's name as "Title" and its function URL as "type",
 * then applies a slide-in-from-right transition. The cast in the transition call requires the jump
 * context to be an Activity.
 */
package com.pelreren.client3.service.strategy;

import android.app.Activity;
import android.content.Intent;

import com.pelreren.client3.R;
import com.pelreren.client3.complain.ComplainAddActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 投诉建议
 */
public class ComplainStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        Intent intent = new Intent(jumpBean.getContext(), ComplainAddActivity.class);
        intent.putExtra("Title", jumpBean.getName());
        intent.putExtra("type", jumpBean.getFunctionUrl());
        jumpBean.getContext().startActivity(intent);
        ((Activity) (jumpBean.getContext())).overridePendingTransition(R.anim.anim_slide_in_from_right, R.anim.anim_slide_out_to_left);
    }

}
