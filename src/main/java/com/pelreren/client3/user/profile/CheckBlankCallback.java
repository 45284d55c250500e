/*
 * Receives the IM library's blacklist-check result, stores it in the activity's isInBlackList
 * field and then opens the activity's block menu, so the menu label matches the result.
 */
package com.pelreren.client3.user.profile;

import com.countrygarden.imlibrary.service.GIMInfoDataService;

class CheckBlankCallback implements GIMInfoDataService.CheckBlankListener {

    final MainUserInfoActivity activity;

    CheckBlankCallback(MainUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void checkBlankListener(boolean b) {
        activity.isInBlackList = b;
        activity.showPopwindow();
    }
}
