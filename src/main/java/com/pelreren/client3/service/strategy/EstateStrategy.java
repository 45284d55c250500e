/*
 * Fetches the current user's info and opens the returned estate URL in an H5 page. This only
 * happens when the jump context is a BaseActivity, because the loading dialog and toast come from
 * that activity. The page title is the main project name, or the service name when that name is
 * empty. An empty estate URL produces a toast instead. Both callbacks hide the loading dialog that
 * was shown before the request.
 */
package com.pelreren.client3.service.strategy;

import android.text.TextUtils;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 地产信息
 */
public class EstateStrategy extends ServiceStrategy {

    @Override
    protected void jump(final ServiceJumpBean jumpBean) {
        // Any other context type makes the jump do nothing at all, with no feedback.
        if (jumpBean.getContext() instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) jumpBean.getContext();
            activity.showLoadingDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("type", "");
            HttpClient.post(MainConfig.GET_USER_INFO_URL, map, new SimpleHttpListener<GetUserInfoResult>() {
                @Override
                public void onSucceed(GetUserInfoResult result) {
                    if (!TextUtils.isEmpty(result.getResult().getEstateUrl())) {
                        String tile = SelletorApplication.Instance().getUserInfo().getMainProjectName();
                        // The title falls back to the service name. For example, an empty project
                        // name with service name "A" gives the title "A".
                        PelreRenH5Activity.startH5Activity(activity, result.getResult().getEstateUrl(), TextUtils.isEmpty(tile) ? jumpBean.getName() : tile);
                    } else {
                        activity.showToast("当前用户未关联地产信息，无法跳转");
                    }
                    // The dialog is hidden on both outcomes of onSucceed, after navigation has
                    // started or the toast has been shown.
                    activity.hideLoadingDialog();
                }

                @Override
                public void onFailed(GetUserInfoResult result) {
                    // This uses the strategy's showToast with the server code, not the activity's
                    // single-argument toast used above.
                    showToast(result.getDesc(), result.getCode());
                    activity.hideLoadingDialog();
                }
            });
        }
    }
}
