/*
 * Seeds a signed-in user, skips the guide, and routes service code ET9901 through ServiceContext
 * from the main activity, checking that the jump resolves to CommunityActivity. The started intent
 * then builds that activity, and its rv_photo list is read row by row once the report count
 * appears, since the data arrives after setup. The convenience phone numbers are read from a
 * nested list found inside the community list.
 */
package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My community from the home page's service card (ET9901): the community page shows last month's
 * work orders and their score, what neighbours think of the service and the convenience phone numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommunityFragmentTest {

    @Test
    public void myCommunityShowsItsServiceRecordAndPhones() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The jump starts an activity from home, which Robolectric records instead of launching,
        // so the next line reads it back from the shadow.
        new ServiceContext().jump(new ServiceJumpBean(home, "我的社区", "ET9901", "ET9901", "00", ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommunityActivity.class.getName(), next.getComponent().getClassName());

        CommunityActivity page = Robolectric.buildActivity(CommunityActivity.class, next).setup().get();
        RecyclerView community = page.findViewById(R.id.rv_photo);
        // Waiting on the report count first ensures the community data has arrived before the
        // score and opinion rows are read.
        LoginSession.waitFor(() -> Rows.texts(community, R.id.tv_report_count).contains("上月共计处理客户报事120单"));
        assertEquals("[4.8]", Rows.texts(community, R.id.tv_score).toString());
        assertEquals("[95%觉得服务好]", Rows.texts(community, R.id.tv_good_service).toString());
        RecyclerView phones = community.findViewById(R.id.rv_convenience_services);
        assertEquals("[0755-88880000]", Rows.texts(phones, R.id.tv_convenience_value).toString());
    }
}
