package com.pelreren.client3.intercom;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.UserInfoVos;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Building intercom (DR11): the house's door station and members are listed; the owner makes
 * another member the one the station calls first.
 */
@RunWith(RobolectricTestRunner.class)
public class IntercomListActivityTest {

    @After
    public void reset() {
        LoginSession.resetBackend();
    }

    @Test
    public void theOwnerMovesTheCallToAnotherMember() {
        SignedInUser.signIn();
        IntercomListActivity screen = Robolectric.buildActivity(IntercomListActivity.class).setup().get();
        ListView devices = screen.findViewById(R.id.equipment_listview);
        ListView members = screen.findViewById(R.id.member_listview);
        SignedInUser.await(() -> devices.getAdapter() != null && members.getAdapter() != null);
        assertEquals("1栋门口机", ((FindHouseUserInfosResult.FindHouseUserInfos.DeviceInfoVos) devices.getAdapter().getItem(0)).getIntercomDeviceName());

        members.getAdapter().getView(1, null, members).findViewById(R.id.img_select).performClick();
        UserInfoVos second = (UserInfoVos) members.getAdapter().getItem(1);
        SignedInUser.await(() -> "01".equals(second.getStatus()));
        assertEquals("00", ((UserInfoVos) members.getAdapter().getItem(0)).getStatus());
    }
}
