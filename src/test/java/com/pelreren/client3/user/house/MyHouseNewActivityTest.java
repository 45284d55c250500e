/*
 * Drives the my-houses page through Robolectric. Setup signs in the seeded user, builds
 * MainActivity and taps its community title, then builds MyHouseNewActivity from the intent that
 * tap recorded and waits for the verified-house list to load. Tests tap rows or buttons on that
 * page and build each follow-up page (members, repair orders) from the next started intent, so
 * each step needs the previous page to have started it. Extra records are added with StandInData
 * before the page that reads them opens, and the tests that add records call
 * LoginSession.resetBackend before they finish, since the class has no @After.
 */
package com.pelreren.client3.user.house;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My houses, opened from the home page's title: browsing a community visited before, unbinding
 * the main house (the home then shows the house that follows), the people registered in my house
 * and the repair orders raised under it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHouseNewActivityTest {

    /**
     * Kept for the whole test: later steps open the my-houses page from it again and read its
     * community title.
     */
    private MainActivity main;
    /**
     * The page under test; a test that changes the data replaces it with a freshly built one.
     */
    private MyHouseNewActivity houses;

    @Before
    public void openMyHouses() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        // setup() runs create, start and resume, so the home is laid out before its title is
        // tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_select_project));
        // Built from the intent MainActivity recorded, so any extras the home passes reach the
        // page.
        houses = Robolectric.buildActivity(MyHouseNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView verified = houses.findViewById(R.id.lv_attention_head_data);
        // The adapter of a ListView with header or footer views counts them too, so waiting for
        // more than two items waits for house rows beyond them.
        waitFor(() -> verified.getAdapter() != null && verified.getAdapter().getCount() > 2);
    }

    /** The row of my verified house (the list's first item after its header). */
    private View houseRow() {
        ListView verified = houses.findViewById(R.id.lv_attention_head_data);
        // Position getHeaderViewsCount skips the headers; a new FrameLayout parent lets the
        // adapter inflate a detached row whose buttons still carry their click handlers.
        return verified.getAdapter().getView(verified.getHeaderViewsCount(), null, new FrameLayout(houses));
    }

    @Test
    public void browsingAVisitedCommunityMakesItTheHomeCommunity() {
        ListView visited = houses.findViewById(R.id.lv_my_stroll_house);
        // The seeded user has exactly one visited community.
        waitFor(() -> visited.getAdapter() != null && visited.getAdapter().getCount() == 1);
        // performItemClick with a null view and id 0 still reaches the list's item-click listener
        // for position 0.
        visited.performItemClick(null, 0, 0);
        waitFor(() -> SelletorApplication.Instance().getUserInfo().isBrowsed());
        // Read back from the database rather than the in-memory user, so the stored copy is what
        // is checked.
        UserInfo user = SelletorApplication.getUserInfoFromDb();
        assertEquals("阳光小区", user.getMainProjectName());
        assertEquals("P002", user.getBrowsedCommunityCode());
        // Browsing a community ends by starting MainActivity from this page.
        assertEquals(MainActivity.class.getName(), shadowOf(houses).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unbindingTheMainHouseShowsTheNextOnTheHome() {
        // Starts from the seeded data before adding the extra house.
        LoginSession.resetBackend();
        // a house verified in another community, listed first
        StandInData.add("userHouses", "{\"userHouseId\": \"UH03\", \"projectCode\": \"P002\", \"projectName\": \"阳光小区\","
                + " \"buildingCode\": \"B201\", \"buildingName\": \"2栋\", \"houseCode\": \"H2301\", \"houseName\": \"301\","
                + " \"houseFullName\": \"阳光小区2栋301\", \"relationType\": \"01\", \"relationName\": \"业主\", \"status\": \"02\", \"isPrimary\": \"0\"}");
        // The page from setup loaded its list before the new house existed, so it is closed and
        // opened again from the home title.
        houses.finish();
        click(main.findViewById(R.id.tv_select_project));
        houses = Robolectric.buildActivity(MyHouseNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView verified = houses.findViewById(R.id.lv_attention_head_data);
        // One item more than the setup wait, now that the added house is listed.
        waitFor(() -> verified.getAdapter().getCount() > 3);
        View row = null;
        // Walks the rows from the first after the header until the one whose address reads 101,
        // the house unbound below.
        for (int i = verified.getHeaderViewsCount(); row == null; i++) {
            View one = verified.getAdapter().getView(i, null, new FrameLayout(houses));
            if ("101".contentEquals(((TextView) one.findViewById(R.id.tv_house_address)).getText())) {
                row = one;
            }
        }
        click(row.findViewById(R.id.tv_remove));
        // the house has repair orders: only the house is unbound
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeleteHouseDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_house));
        TextView community = main.findViewById(R.id.tv_select_project);
        // The home's title switches to the community of the house that remains after unbinding.
        waitFor(() -> "阳光小区".contentEquals(community.getText()));
        // Keeps the added house and the unbinding from reaching later tests.
        LoginSession.resetBackend();
    }

    @Test
    public void aTapOnTheRecentlyBrowsedTitleBelowTheHousesChangesNothing() {
        ListView verified = houses.findViewById(R.id.lv_attention_head_data);
        // the footer under the verified houses: 最近浏览的社区 and its list
        int below = verified.getAdapter().getCount() - 1;
        // The footer view is passed with its position so the click takes the same path as a real
        // tap on that row.
        verified.performItemClick(verified.getAdapter().getView(below, null, verified), below, 0);
        // Runs whatever the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(houses).getNextStartedActivity());
        assertFalse(houses.isFinishing());
        // The main house is still the seeded H0101.
        assertEquals("H0101", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
    }

    @Test
    public void aFamilyMemberWaitingIsApproved() {
        // tv_user on the verified house row starts the member page for that house.
        click(houseRow().findViewById(R.id.tv_user));
        Intent people = shadowOf(houses).getNextStartedActivity();
        HousePeopleCountNewActivity page = Robolectric.buildActivity(HousePeopleCountNewActivity.class, people).setup().get();
        TextView count = page.findViewById(R.id.tv_people);
        // Before approval the page counts one registered person.
        waitFor(() -> "1".contentEquals(count.getText()));
        ListView waiting = page.findViewById(R.id.lv_audit);
        View row = waiting.getAdapter().getView(0, null, new FrameLayout(page));
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Approving asks for confirmation in a dialog; only after confirm_button does the count
        // rise to 2.
        click(row.findViewById(R.id.tv_sure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor(() -> "2".contentEquals(count.getText()));
    }

    @Test
    public void membersWaitingWithoutACheckTimeOrWithADayOnlyAreListed() {
        // Two more waiting members for H0101: one with a day-only checkTime, one with none at all.
        StandInData.add("houseUsers", "{\"userHouseId\": 6, \"userId\": \"10006\", \"userName\": \"孙七\", \"relationType\": \"家属\","
                + " \"status\": \"01\", \"houseCode\": \"H0101\", \"checkTime\": \"2024-05-02\"}");
        StandInData.add("houseUsers", "{\"userHouseId\": 5, \"userId\": \"10005\", \"userName\": \"王五\", \"relationType\": \"租客\","
                + " \"status\": \"01\", \"houseCode\": \"H0101\"}");
        click(houseRow().findViewById(R.id.tv_user));
        HousePeopleCountNewActivity page = Robolectric.buildActivity(HousePeopleCountNewActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        ListView waiting = page.findViewById(R.id.lv_audit);
        // Three waiting rows: the seeded one plus the two added.
        waitFor(() -> waiting.getAdapter() != null && waiting.getAdapter().getCount() == 3);
        View first = waiting.getAdapter().getView(0, null, new FrameLayout(page));
        // 王五, added last and without a check time, is listed first and its time text is empty.
        assertEquals("王五", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        View second = waiting.getAdapter().getView(1, null, new FrameLayout(page));
        // The day-only check time is shown unchanged inside the 于…认证 wording.
        assertEquals("于2024-05-02认证", ((TextView) second.findViewById(R.id.tv_time)).getText().toString());
        // Removes the two added members for later tests.
        LoginSession.resetBackend();
    }

    @Test
    public void repairOrdersOfTheHouseAreListed() {
        // tv_event on the house row starts the page of repair orders raised under the house.
        click(houseRow().findViewById(R.id.tv_event));
        UnderMyHouseReportActivity page = Robolectric.buildActivity(UnderMyHouseReportActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        TextView count = page.findViewById(R.id.tv_under__house_count);
        // Two orders are listed for the seeded data.
        waitFor(() -> "2".contentEquals(count.getText()));
        ListView orders = page.findViewById(R.id.underHouseReportList);
        View row = orders.getAdapter().getView(orders.getHeaderViewsCount(), null, new FrameLayout(page));
        assertEquals("厨房水龙头漏水", ((TextView) row.findViewById(R.id.tv_report_content)).getText().toString());
    }

    @Test
    public void twentyRepairOrdersStayListedWhenMoreFindsNone() {
        // Starts from the seeded orders before adding more.
        LoginSession.resetBackend();
        // Adds eighteen orders, R3 to R20, each carrying total 20; with the two already listed the
        // page shows 20.
        for (int i = 3; i <= 20; i++) {
            StandInData.add("reports", "{\"reportId\": \"R" + i + "\", \"serviceName\": \"水电维修\", \"content\": \"报事" + i
                    + "\", \"status\": \"10\", \"reportUserId\": \"10001\", \"reportUserType\": \"01\", \"userId\": \"10001\","
                    + " \"projectCode\": \"P001\", \"total\": \"20\"}");
        }
        click(houseRow().findViewById(R.id.tv_event));
        UnderMyHouseReportActivity page = Robolectric.buildActivity(UnderMyHouseReportActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        TextView count = page.findViewById(R.id.tv_under__house_count);
        waitFor(() -> "20".contentEquals(count.getText()));
        ListView orders = page.findViewById(R.id.underHouseReportList);
        // 查看更多 below the twentieth order: the next page is empty
        View loading = orders.findViewById(R.id.xlistview_footer_progressbar);
        // Clicks the footer container around the hint text to ask for the next page.
        click((View) orders.findViewById(R.id.xlistview_footer_hint_textview).getParent());
        // The progress bar returning to GONE marks the end of that load.
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("20", count.getText().toString());
        assertEquals(View.VISIBLE, orders.getVisibility());
        // Rows counted without headers and footers: still 20 after the empty page.
        assertEquals(20, orders.getAdapter().getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
        // Removes the added orders for later tests.
        LoginSession.resetBackend();
    }
}
