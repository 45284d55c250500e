/*
 * Screen that shows the conversation list fragment inside the fl_content container under the title
 * 消息中心, and reports how long the page is visible. addTimeBury is called from onResume and onPause,
 * so each visible stretch is bracketed by one start point and one stop point. actionStart is the
 * entry point from another Activity.
 */
package com.pelreren.client3.message.rongim;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.burypoint.model.PageEnum;
import com.pelreren.client3.burypoint.model.TimePointRequest;

import org.greenrobot.eventbus.EventBus;

public class MessageCenterActivity extends BaseMiniProgramActivity {

    EnjoyConversationListFragment enjoyConversationListFragment;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Launches with a plain Intent and no extras, so the screen needs no arguments from the
     * caller.
     */
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity,
                MessageCenterActivity.class));
    }
    @Override
    public void initView() {
        setTitle("消息中心");
    }

    @Override
    public void initData() {
        enjoyConversationListFragment = new EnjoyConversationListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // add places the fragment into fl_content, which must exist in the layout returned by
        // getLayoutResID.
        transaction.add(R.id.fl_content, enjoyConversationListFragment);
        // commit only schedules the transaction, so the fragment's view appears after this call
        // returns, not immediately.
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addTimeBury("start");
    }

    @Override
    protected void onPause() {
        super.onPause();
        addTimeBury("stop");
    }

    /**
     * Posts a duration point for page PA_XXZX on the default EventBus. Resume posts "start" and
     * pause posts "stop".
     */
    private void addTimeBury(String type) {
        TimePointRequest.DurationListBean DurationListBean = new TimePointRequest.DurationListBean();
        DurationListBean.setPage(PageEnum.PA_XXZX);
        DurationListBean.setType(type);
        // The activity keeps no link to the receivers; whoever is registered on the default bus
        // for DurationListBean gets the point.
        EventBus.getDefault().post(DurationListBean);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_message_center;
    }
}
