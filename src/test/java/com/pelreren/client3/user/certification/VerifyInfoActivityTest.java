/*
 * Goes through the house flow screen by screen, building each activity with Robolectric from the
 * Intent its caller started and passing results back with receiveResult. The first test verifies
 * house H0102 in project P001 and makes it the main house, which is checked on both the in-memory
 * user info and the copy in the database. The second test switches the city to 广州市 and searches
 * there; the third adds twenty matching communities to StandInData to test paging. waitForItems
 * waits on an adapter count, and popupView finds a view in any window that is shown.
 */
package com.pelreren.client3.user.certification;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.model.GetUserHousesResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a house from My houses: the community found by searching, then the house chosen by
 * building, floor and room, the role, name and ID given, and the house verified; then made the
 * current house in My houses. A city chosen while adding a house lists that city's communities,
 * and a search there the communities named so, or a message not drawn over the list.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyInfoActivityTest {

    /**
     * Polls until the list has an adapter with at least count items. If the list has header views,
     * getAdapter returns the wrapping adapter, whose count includes the headers.
     */
    private static void waitForItems(ListView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
    }

    @Test
    public void aHouseIsFoundChosenAndVerified() {
        LoginSession.seededUser();
        MyHouseNewActivity houses = Robolectric.buildActivity(MyHouseNewActivity.class).setup().get();
        // Waits for the existing houses to load before the add button is tapped.
        waitForItems(houses.findViewById(R.id.lv_attention_head_data), 3);
        click(houses.findViewById(R.id.btn_right_1));
        SelectCommunityActivity communities = Robolectric.buildActivity(SelectCommunityActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        ((EditText) communities.findViewById(R.id.et_search)).setText("示范");
        ListView found = communities.findViewById(R.id.lv_search_data);
        waitForItems(found, 2);
        // The row at position 1 is the community whose Intent carries project code P001, as the
        // next assertion checks; this is why the list needs at least two entries.
        found.performItemClick(null, 1, 0);
        Intent verifyIntent = shadowOf(communities).getNextStartedActivity();
        assertEquals("P001", verifyIntent.getStringExtra("projectCode"));

        VerifyInfoActivity verify = Robolectric.buildActivity(VerifyInfoActivity.class, verifyIntent).setup().get();
        // The handlers are called directly with a null View, so they must not use their argument.
        verify.onSelectHouseClick(null);
        Intent buildingIntent = shadowOf(verify).getNextStartedActivity();
        SelectBuildingActivity building = Robolectric.buildActivity(SelectBuildingActivity.class, buildingIntent).setup().get();
        ListView buildings = building.findViewById(R.id.lv_building_unit);
        waitForItems(buildings, 2);
        // Positions are offset by getHeaderViewsCount so that the first data row is chosen
        // whatever headers the lists have. The room list below takes the second row (+1), which
        // yields the "1层102" label checked after the result comes back.
        buildings.performItemClick(null, buildings.getHeaderViewsCount(), 0);
        ListView floors = building.findViewById(R.id.lv_layer);
        waitForItems(floors, 2);
        floors.performItemClick(null, floors.getHeaderViewsCount(), 0);
        ListView rooms = building.findViewById(R.id.lv_roomnumber);
        waitForItems(rooms, 2);
        rooms.performItemClick(null, rooms.getHeaderViewsCount() + 1, 0);
        // The building screen's result Intent is handed back to VerifyInfoActivity by hand, with
        // result code 0.
        shadowOf(verify).receiveResult(buildingIntent, 0, shadowOf(building).getResultIntent());
        assertTrue(((TextView) verify.findViewById(R.id.tv_house_number)).getText().toString().endsWith("1层102"));

        verify.onSelectRoleClick(null);
        // The role picker is a popup window, not a dialog, so its confirm view is looked up across
        // all window roots.
        waitFor(() -> popupView(R.id.tv_confirm) != null);
        click(popupView(R.id.tv_confirm));
        assertEquals("业主", ((TextView) verify.findViewById(R.id.tv_my_role)).getText().toString());
        ((EditText) verify.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) verify.findViewById(R.id.et_cardid)).setText("440300199001011234");
        click(verify.findViewById(R.id.rb_male));
        // The submit starts the result screen after the server answers, so the test waits for the
        // start and then reads it.
        verify.onSubmitClick(null);
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent result = shadowOf(verify).getNextStartedActivity();
        assertEquals(VerifyResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of 0 makes a missing verifyResult extra fail this check.
        assertEquals(10001, result.getIntExtra("verifyResult", 0));
        assertEquals("H0102", result.getStringExtra("houseCode"));

        // A new MyHouseNewActivity loads the houses again, so the verified house is among the at
        // least four rows.
        MyHouseNewActivity again = Robolectric.buildActivity(MyHouseNewActivity.class).setup().get();
        ListView verified = again.findViewById(R.id.lv_attention_head_data);
        waitForItems(verified, 4);
        // Walks the adapter's items from the first row after the headers until the item's house
        // code is H0102.
        int row = verified.getHeaderViewsCount();
        while (!"H0102".equals(((GetUserHousesResult.UserHousesResult) verified.getAdapter().getItem(row)).getHouseCode())) {
            row++;
        }
        verified.performItemClick(null, row, 0);
        // Tapping the house shows a confirm dialog. Confirming it makes the house the main house,
        // which the test waits to see in memory and then checks in the stored user info.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor(() -> "H0102".equals(SelletorApplication.Instance().getUserInfo().getMainHouseCode()));
        assertEquals("H0102", SelletorApplication.getUserInfoFromDb().getMainHouseCode());
    }

    @Test
    public void aChosenCityListsItsCommunities() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_select_project));
        MyHouseNewActivity houses = Robolectric.buildActivity(MyHouseNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(houses.findViewById(R.id.btn_right_1));
        SelectCommunityActivity communities = Robolectric.buildActivity(SelectCommunityActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        // Lets pending work finish before the city switch, so the community screen's first load
        // does not overlap the city result.
        SignedInUser.settle();
        click(communities.findViewById(R.id.tv_switch_city));
        Intent cityIntent = shadowOf(communities).getNextStartedActivity();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, cityIntent).setup().get();
        Rows.tap(cities.findViewById(R.id.exlv), "广州市");
        // Result code 99 is the same code SelectLocationCityActivityTest uses for a city result.
        // The extras come from the city screen's own result Intent.
        shadowOf(communities).receiveResult(cityIntent, 99, shadowOf(cities).getResultIntent());

        ListView nearby = communities.findViewById(R.id.lv_nearby_data);
        waitFor(() -> Rows.texts(nearby, R.id.tv_content).contains("湖畔名居"));
        // The list holds exactly one community for 广州市, so communities from the earlier city are
        // not mixed in.
        assertEquals("[湖畔名居]", Rows.texts(nearby, R.id.tv_content).toString());

        // a search there lists the communities whose name holds the words typed, or none
        MainScreen.tap(communities, "搜索小区名称");
        EditText search = communities.findViewById(R.id.et_search);
        waitFor(search::isShown);
        search.setText("示范");
        ListView found = communities.findViewById(R.id.lv_search_data);
        waitFor(() -> Rows.texts(found, R.id.tv_content).contains("示范花园"));
        assertEquals("[示范花园]", Rows.texts(found, R.id.tv_content).toString());
        search.setText("zzz不存在");
        // A term with no match shows the empty message, and the typed term remains visible on
        // screen.
        waitFor(() -> MainScreen.seen(communities, "没有找到相关社区"));
        assertTrue(MainScreen.seen(communities, "zzz不存在"));
        // the message is not drawn over the list's rows or its 查看更多
        Rect message = new Rect();
        // The empty layout's visible rectangle is compared with each row's. A row that is not
        // visible makes getGlobalVisibleRect return false and passes without the intersection
        // test.
        communities.findViewById(R.id.empty_layout).getGlobalVisibleRect(message);
        for (int i = 0; i < found.getChildCount(); i++) {
            Rect row = new Rect();
            assertFalse(found.getChildAt(i).getGlobalVisibleRect(row) && Rect.intersects(message, row));
        }
    }

    @Test
    public void moreUnderASearchOfMoreThanAPageShowsTheNextMatches() {
        LoginSession.seededUser();
        // Twenty communities named 示范花园N期, plus the existing 示范花园, give 21 matches for 示范: a first
        // page of 20 that lacks 示范花园, and 示范花园 on the page after it.
        for (int i = 1; i <= 20; i++) {
            StandInData.add("communities", "{\"code\":\"P1" + i + "\",\"shortName\":\"示范花园" + i + "期\",\"projectCode\":\"P1" + i
                    + "\",\"projectName\":\"示范花园" + i + "期\",\"cityName\":\"深圳市\",\"address\":\"深圳市南山区示范路" + i + "号\",\"distance\":\"1\"}");
        }
        MyHouseNewActivity houses = Robolectric.buildActivity(MyHouseNewActivity.class).setup().get();
        waitForItems(houses.findViewById(R.id.lv_attention_head_data), 3);
        click(houses.findViewById(R.id.btn_right_1));
        SelectCommunityActivity communities = Robolectric.buildActivity(SelectCommunityActivity.class,
                shadowOf(houses).getNextStartedActivity()).setup().get();
        ((EditText) communities.findViewById(R.id.et_search)).setText("示范");
        ListView found = communities.findViewById(R.id.lv_search_data);
        waitFor(() -> Rows.texts(found, R.id.tv_content).size() == 20);
        assertFalse(Rows.texts(found, R.id.tv_content).contains("示范花园"));

        // Tapping 查看更多 requests the next page, which should add the one remaining match to the
        // twenty already listed.
        Rows.tap(found, "查看更多");
        waitFor(() -> Rows.texts(found, R.id.tv_content).contains("示范花园"));
        assertEquals(21, Rows.texts(found, R.id.tv_content).size());
        LoginSession.resetBackend();
    }

    /** A view of the shown popup window (the role picker). */
    private static View popupView(int id) {
        // Looks through every root view registered with WindowManagerGlobal, which covers popup
        // windows as well as activity windows. It returns the first shown view with the id, or
        // null while no such window is shown.
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // A name whose root view is null is skipped rather than searched.
            View view = root == null ? null : root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
