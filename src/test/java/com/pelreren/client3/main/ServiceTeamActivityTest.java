package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.myhousekeeper.NewMyHouseKeeperActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's keeper card opens my housekeeper's page with the service team's members,
 * each offering praise and criticism, and its phone dials the keeper; its 查看全部 opens the property
 * service team: the team is listed and a member is praised once, as the server keeps it. A
 * member praised on the keeper's page shows the praise when the page is reopened, and takes no second
 * vote; 加微信 copies the keeper's WeChat id.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTeamActivityTest {

    private static TextView likes(ServiceTeamActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_service_team);
        SignedInUser.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(R.id.tv_like);
    }

    @Test
    public void praiseTeamMember() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "王管家");
        NewMyHouseKeeperActivity keeper = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(keeper, "98%"));
        assertTrue(MainScreen.seen(keeper, "王管家"));
        assertTrue(MainScreen.seen(keeper, "管家|王管家"));
        // the team member's praise and criticism show to be tapped; the keeper's phone dials the keeper
        View team = ((RecyclerView) keeper.findViewById(R.id.rv_team)).getChildAt(0);
        assertTrue(team.findViewById(R.id.iv_praise).getHeight() > 0 && team.findViewById(R.id.iv_tread).getHeight() > 0);
        View phone = keeper.findViewById(R.id.iv_phone);
        assertTrue(phone.isShown() && phone.getHeight() > 0);
        LoginSession.click(phone);
        assertEquals("tel:13900000000", shadowOf(keeper).getNextStartedActivity().getDataString());

        MainScreen.tap(keeper, "查看全部");
        ServiceTeamActivity activity = MainScreen.next(keeper);
        LoginSession.waitFor(() -> MainScreen.seen(activity, "服务时间：8:30-17:30"));
        TextView likes = likes(activity);
        assertEquals("3", likes.getText().toString());

        LoginSession.click(((RecyclerView) activity.findViewById(R.id.rv_service_team)).getChildAt(0).findViewById(R.id.img_like));
        SignedInUser.await(() -> "4".equals(likes(activity).getText().toString()));
        // a second vote is refused once the member is rated
        LoginSession.click(((RecyclerView) activity.findViewById(R.id.rv_service_team)).getChildAt(0).findViewById(R.id.img_dislike));
        SignedInUser.await(() -> true);
        assertEquals("0", ((TextView) ((RecyclerView) activity.findViewById(R.id.rv_service_team)).getChildAt(0)
                .findViewById(R.id.tv_dislike)).getText().toString());

        MainScreen.tap(keeper, "查看全部");
        ServiceTeamActivity reopened = MainScreen.next(keeper);
        assertEquals("4", likes(reopened).getText().toString());
        LoginSession.resetBackend();
    }

    @Test
    public void praiseOnTheKeeperPageStaysAndTheWeChatIdIsCopied() {
        LoginSession.resetBackend();
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "王管家");
        NewMyHouseKeeperActivity keeper = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(keeper, "管家|王管家"));
        RecyclerView list = keeper.findViewById(R.id.rv_team);
        LoginSession.click(list.getChildAt(0).findViewById(R.id.iv_praise));
        LoginSession.waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_praise).isSelected());

        MainScreen.tapHome(main, "王管家");
        NewMyHouseKeeperActivity reopened = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(reopened, "管家|王管家"));
        View team = ((RecyclerView) reopened.findViewById(R.id.rv_team)).getChildAt(0);
        assertEquals("4", ((TextView) team.findViewById(R.id.tv_praise_num)).getText().toString());
        assertTrue(team.findViewById(R.id.iv_praise).isSelected());
        // a second vote is not sent
        LoginSession.click(team.findViewById(R.id.iv_praise));
        LoginSession.waitFor(() -> true);
        assertEquals("4", ((TextView) team.findViewById(R.id.tv_praise_num)).getText().toString());

        MainScreen.tap(reopened, "加微信");
        ClipboardManager clipboard = (ClipboardManager) reopened.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wang_guanjia", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        LoginSession.resetBackend();
    }
}
