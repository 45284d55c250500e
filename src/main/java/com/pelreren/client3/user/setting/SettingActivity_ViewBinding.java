/*
 * Connects the settings screen's layout to SettingActivity. The constructor looks up seven views
 * and stores them in the activity's fields. It then finds fifteen more views and gives each a
 * debouncing click listener that calls one handler on the activity. Those fifteen references are
 * kept only in this object so that unbind() can later remove their listeners. unbind() may run
 * only once, and afterwards the activity's bound fields are null.
 */
package com.pelreren.client3.user.setting;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives both the looked-up views and the click calls; unbind() sets it to
     * null and treats that null as its already-unbound marker.
     */
    private SettingActivity target;

    /**
     * Each of these holds a view that only carries a click listener. The activity has no field for
     * it, so this reference is how unbind() finds the view again to detach the listener.
     */
    private View personalInfoView;
    private View revokePrivacyAgreementView;
    private View updatePasswordView;
    private View pushManagerView;
    private View updateBindPhoneNumView;
    private View myAddressView;
    private View viewMyPublishView;
    private View viewMyReplyView;
    private View personalInfoPermissionView;
    private View personalInfoDownloadView;
    private View personalInfoCollectView;
    private View thirdPartyShareView;
    private View clearCacheView;
    private View checkVersionView;
    private View exitView;

    /**
     * Convenience entry for an activity. The search root is the window's decor view, so the
     * content view must already be set or the required lookups below fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException when the id is missing from the
        // layout or the view is not a TextView; the quoted text only names the field in that error
        // message.
        target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
        target.tv_trick = Utils.findRequiredViewAsType(source, R.id.tv_trick, "field 'tv_trick'", TextView.class);
        target.tv_view_publish_person = Utils.findRequiredViewAsType(source, R.id.tv_view_publish_person, "field 'tv_view_publish_person'", TextView.class);
        target.tv_view_reply_person = Utils.findRequiredViewAsType(source, R.id.tv_view_reply_person, "field 'tv_view_reply_person'", TextView.class);
        target.tv_version_num = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tv_version_num'", TextView.class);
        target.tv_change_environment = Utils.findRequiredViewAsType(source, R.id.tv_change_environment, "field 'tv_change_environment'", TextView.class);
        // Bound as a plain View with no cast, so any widget type in the layout is accepted for
        // this id.
        target.view_notice = Utils.findRequiredView(source, R.id.view_notice, "field 'view_notice'");
        // Views bound only for clicks are fetched without a cast. The message string names the
        // handler, so a missing id reports which method could not be wired.
        personalInfoView = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onPersonalInfoClick'");
        // The library's debouncing listener ignores a click while the guard from an earlier click
        // is still set. That guard is shared by every such listener and is cleared by a post to
        // the view's queue, so two taps in the same frame reach the activity once, even on
        // different rows.
        personalInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor's final parameter, which the anonymous class
                // captures; unbind() removes the listener and with it that captured reference.
                target.onPersonalInfoClick();
            }
        });

        revokePrivacyAgreementView = Utils.findRequiredView(source, R.id.tv_revoke_privacy_agreement, "method 'onRevokePrivacyAgreementClick'");
        revokePrivacyAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRevokePrivacyAgreementClick();
            }
        });

        updatePasswordView = Utils.findRequiredView(source, R.id.llChangePassWord, "method 'onUpdatePasswordClick'");
        updatePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdatePasswordClick();
            }
        });

        pushManagerView = Utils.findRequiredView(source, R.id.llPushManager, "method 'onPushManagerClick'");
        pushManagerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPushManagerClick();
            }
        });

        updateBindPhoneNumView = Utils.findRequiredView(source, R.id.tv_update_bind_phone_num, "method 'onUpdateBindPhoneNumClick'");
        updateBindPhoneNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateBindPhoneNumClick();
            }
        });

        myAddressView = Utils.findRequiredView(source, R.id.tv_my_address, "method 'onMyAddressClick'");
        myAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyAddressClick();
            }
        });

        viewMyPublishView = Utils.findRequiredView(source, R.id.tv_view_my_publish, "method 'onViewMyPublishClick'");
        viewMyPublishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewMyPublishClick();
            }
        });

        viewMyReplyView = Utils.findRequiredView(source, R.id.tv_view_my_replay, "method 'onViewMyReplyClick'");
        viewMyReplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewMyReplyClick();
            }
        });

        personalInfoPermissionView = Utils.findRequiredView(source, R.id.tv_personal_info_permission, "method 'onPersonalInfoPermissionClick'");
        personalInfoPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalInfoPermissionClick();
            }
        });

        personalInfoDownloadView = Utils.findRequiredView(source, R.id.tv_personal_info_download, "method 'onPersonalInfoDownloadClick'");
        personalInfoDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalInfoDownloadClick();
            }
        });

        personalInfoCollectView = Utils.findRequiredView(source, R.id.tv_personal_info_collect, "method 'onPersonalInfoCollectClick'");
        personalInfoCollectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalInfoCollectClick();
            }
        });

        thirdPartyShareView = Utils.findRequiredView(source, R.id.tv_third_party_share, "method 'onThirdPartyShareClick'");
        thirdPartyShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThirdPartyShareClick();
            }
        });

        clearCacheView = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onClearCacheClick'");
        clearCacheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearCacheClick();
            }
        });

        checkVersionView = Utils.findRequiredView(source, R.id.tv_version, "method 'onCheckVersionClick'");
        checkVersionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckVersionClick();
            }
        });

        exitView = Utils.findRequiredView(source, R.id.tv_exit, "method 'onExitClick'");
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the method can still null out the
        // activity's fields after this.target is gone.
        SettingActivity target = this.target;
        // A second call finds target already null and throws, so the owner must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the old view tree be released even while the
        // activity object lives on.
        target.tv_phone_num = null;
        target.tv_trick = null;
        target.tv_view_publish_person = null;
        target.tv_view_reply_person = null;
        target.tv_version_num = null;
        target.tv_change_environment = null;
        target.view_notice = null;

        // Detaching each listener ends the view's hold on the anonymous listener and, through it,
        // on the activity; the order of these pairs does not matter.
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
        revokePrivacyAgreementView.setOnClickListener(null);
        revokePrivacyAgreementView = null;
        updatePasswordView.setOnClickListener(null);
        updatePasswordView = null;
        pushManagerView.setOnClickListener(null);
        pushManagerView = null;
        updateBindPhoneNumView.setOnClickListener(null);
        updateBindPhoneNumView = null;
        myAddressView.setOnClickListener(null);
        myAddressView = null;
        viewMyPublishView.setOnClickListener(null);
        viewMyPublishView = null;
        viewMyReplyView.setOnClickListener(null);
        viewMyReplyView = null;
        personalInfoPermissionView.setOnClickListener(null);
        personalInfoPermissionView = null;
        personalInfoDownloadView.setOnClickListener(null);
        personalInfoDownloadView = null;
        personalInfoCollectView.setOnClickListener(null);
        personalInfoCollectView = null;
        thirdPartyShareView.setOnClickListener(null);
        thirdPartyShareView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        checkVersionView.setOnClickListener(null);
        checkVersionView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
