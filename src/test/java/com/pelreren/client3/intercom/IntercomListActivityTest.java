package com.pelreren.client3.intercom;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.UserInfoVos;
import com.pelreren.client3.linphone.P2PServiceTest;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Building intercom, from the home page's 楼宇对讲: the house's door station and members are
 * listed; 开门 opens the station's door through the intercom server; the owner makes another member
 * the one the station calls first.
 */
@RunWith(RobolectricTestRunner.class)
public class IntercomListActivityTest {

    @After
    public void reset() {
        LoginSession.resetBackend();
    }

    /** The home page's service card 楼宇对讲 tapped, and the screen it opens. */
    private static IntercomListActivity openFromHome(MainActivity main) {
        RecyclerView home = main.findViewById(R.id.rv_home_container);
        waitFor(() -> serviceCard(home, "楼宇对讲") != null);
        // laid out again: answers that came in while waiting may have redrawn the home list
        click(serviceCard(home, "楼宇对讲"));
        return Robolectric.buildActivity(IntercomListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The card of the home list's 服务推荐 with that name, the list laid out on a tall screen, or null. */
    private static View serviceCard(RecyclerView home, String name) {
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 20000);
        RecyclerView services = home.findViewById(R.id.rv_home_service_team);
        int position = services == null ? -1 : Rows.texts(services, R.id.service_tf_name).indexOf(name);
        return position < 0 ? null : services.getChildAt(position);
    }

    private static ListView devices(IntercomListActivity screen) {
        ListView devices = screen.findViewById(R.id.equipment_listview);
        waitFor(() -> devices.getAdapter() != null && !devices.getAdapter().isEmpty());
        return devices;
    }

    @Test
    public void theDoorStationOpensThroughTheIntercom() {
        IntercomListActivity screen = openFromHome(P2PServiceTest.mainWithTheIntercom());
        ListView devices = devices(screen);
        assertEquals("[1栋门口机]", Rows.texts(devices, R.id.tv_addr).toString());

        click(devices.getChildAt(0).findViewById(R.id.tv_open));
        waitFor(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(openings(), openings().contains("{\"doorId\":\"IC01\",\"loginId\":\"13800000001\"}"));
    }

    @Test
    public void theOwnerMovesTheCallToAnotherMember() {
        IntercomListActivity screen = openFromHome(P2PServiceTest.mainWithTheIntercom());
        ListView members = screen.findViewById(R.id.member_listview);
        waitFor(() -> members.getAdapter() != null);

        members.getAdapter().getView(1, null, members).findViewById(R.id.img_select).performClick();
        UserInfoVos second = (UserInfoVos) members.getAdapter().getItem(1);
        waitFor(() -> "01".equals(second.getStatus()));
        assertEquals("00", ((UserInfoVos) members.getAdapter().getItem(0)).getStatus());
    }

    /** The door openings the stand-in intercom server has carried out. */
    private static String openings() {
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/intercomOpenings").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", "");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
