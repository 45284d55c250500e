/*
 * signIn starts a KitSession before each test. Tests that go through the My tab keep the
 * MainKitActivity in main, so close can tear it down. openMyFamilies reaches MyFamilyActivity.
 * openMyHomePage then taps 我的家, builds FamilyDataActivity from the intent the list started, and
 * waits for three member rows. The tests cover creating a family with a region picker, handing it
 * over, adding a member found by phone with every device allowed, and adding a room straight from
 * an intent. They check both the screens and the data KitSession.stubData returns; family finds
 * one entry of the families data by name.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Family management, from My tab → 我的家庭: a new family is created from its name and
 * region (another than 南山区), its creator its member, the family is handed over to a member, a user found by
 * phone joins it with the devices allowed, and a room is added to a floor.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyEditingTest {

    private ActivityController<MainKitActivity> main;
    private MyFamilyActivity families;

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    /** My tab → 我的家庭. */
    private void openMyFamilies() {
        // The controller goes into main so that close can destroy the screen after the test.
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.rl_family));
        families = KitSession.next(main.get(), MyFamilyActivity.class);
    }

    @Test
    public void aNewFamilyIsCreatedFromItsNameAndRegion() throws Exception {
        openMyFamilies();
        // The add button's id is spelled add_famliy in the layout and is used as it stands.
        KitSession.tap(families.findViewById(R.id.add_famliy));
        AddFamilyActivity add = KitSession.next(families, AddFamilyActivity.class);
        // the region tree arrives first
        KitSession.settle();
        ((EditText) add.findViewById(R.id.et_family_name)).setText("海边小屋");
        ((EditText) add.findViewById(R.id.et_addr)).setText("科技园1号");
        KitSession.tap(add.findViewById(R.id.rl_addr));
        // The windows are laid out again before each tap, because every choice can bring new
        // entries to find. The last entry, 确定, closes the picker.
        for (String place : new String[] {"广东省", "广州市", "天河区", "确定"}) {
            KitSession.layoutWindows();
            KitSession.tap(KitSession.shownText(place));
        }
        // The picked province, city and district are joined with single spaces.
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.tv_addr_city)).getText().toString());
        add.findViewById(R.id.tv_right_submit).performClick();
        // Once the form finishes, 我的家庭 is opened again from the main screen, so that a freshly
        // loaded list is read.
        KitSession.await(add::isFinishing);
        // 我的家庭 again: the new family's page is its creator's, the owner's, with its region, its creator a member
        KitSession.tap(main.get().findViewById(R.id.rl_family));
        MyFamilyActivity again = KitSession.next(main.get(), MyFamilyActivity.class);
        RecyclerView list = again.findViewById(R.id.recycler_family);
        KitSession.await(() -> {
            KitSession.layout(again);
            return KitSession.row(list, R.id.tv_family_name, "海边小屋") != null;
        });
        // The row is found by its tv_family_name text, not by position, since the new family's
        // place in the list is not fixed.
        KitSession.tap(KitSession.row(list, R.id.tv_family_name, "海边小屋"));
        FamilyDataActivity page = KitSession.next(again, FamilyDataActivity.class);
        assertTrue(page.findViewById(R.id.tv_change).isShown());
        assertEquals("广东省 广州市 天河区", ((TextView) page.findViewById(R.id.tv_addr_city)).getText().toString());
        RecyclerView members = page.findViewById(R.id.rv_home_device);
        KitSession.await(() -> {
            KitSession.layout(page);
            return KitSession.row(members, R.id.text_name, "小张") != null;
        });
    }

    @Test
    public void theFamilyIsHandedToTheChosenMember() throws Exception {
        FamilyDataActivity data = openMyHome();
        KitSession.tap(data.findViewById(R.id.tv_change));
        ChangeFamilyActivity change = KitSession.next(data, ChangeFamilyActivity.class);
        RecyclerView members = change.findViewById(R.id.rv);
        KitSession.await(() -> {
            KitSession.layout(change);
            // Exactly two member rows are expected before one is chosen as the new owner.
            return members.getChildCount() == 2;
        });
        KitSession.tap(KitSession.row(members, R.id.tv_member_name, "李四"));
        KitSession.tap(change.findViewById(R.id.btn_change));
        // the dialog's "转让" button is its cancel slot
        KitSession.await(() -> KitSession.shown(R.id.cancel_button) != null);
        // The same id is awaited and then tapped, because the dialog appears only after
        // btn_change.
        KitSession.tap(KitSession.shown(R.id.cancel_button));
        KitSession.await(() -> ShadowDialog.getLatestDialog() instanceof AddDeviceSucDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The handover is read from the data: 我的家 must have permissions 1 and the first member's
        // childUserId must be 20002.
        assertEquals(1, family("我的家").get("permissions").getAsInt());
        assertEquals(20002, JsonParser.parseString(KitSession.stubData("members")).getAsJsonArray().get(0).getAsJsonObject().get("childUserId").getAsInt());
    }

    @Test
    public void aUserFoundByPhoneJoinsTheFamily() throws Exception {
        ActivityController<FamilyDataActivity> page = openMyHomePage();
        FamilyDataActivity data = page.get();
        RecyclerView members = data.findViewById(R.id.rv_home_device);
        // the creator's row, 李四's, then the row that opens the member page
        assertEquals(3, members.getChildCount());
        // The first row is disabled, so the member page is reached through the row at index 2.
        assertFalse(members.getChildAt(0).isEnabled());
        KitSession.tap(members.getChildAt(2));
        FamilyMemberActivity memberPage = KitSession.next(data, FamilyMemberActivity.class);
        // Camera permission is granted before the add button is tapped, as in the test of the
        // family page's add.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TextView add = memberPage.findViewById(R.id.tv_right);
        assertEquals("添加", add.getText().toString());
        KitSession.tap(add);
        AddMemberListActivity ways = KitSession.next(memberPage, AddMemberListActivity.class);
        KitSession.tap(ways.findViewById(R.id.rl_phone_search));
        AddPhoneSearchActivity search = KitSession.next(ways, AddPhoneSearchActivity.class);
        EditText phone = search.findViewById(R.id.etPhone);
        phone.setText("13800000003");
        // The search is started by the keyboard's search action, since no button is tapped.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.findViewById(R.id.rv_user_view);
        KitSession.await(found::isShown);
        assertEquals("(王五)", ((TextView) search.findViewById(R.id.tvUserName)).getText().toString());
        KitSession.tap(found);
        AddMemberActivity member = KitSession.next(search, AddMemberActivity.class);
        // settle lets the member screen load before btn_next is tapped.
        KitSession.settle();
        KitSession.tap(member.findViewById(R.id.btn_next));
        PermissionSetActivity permissions = KitSession.next(member, PermissionSetActivity.class);
        // the family's rooms, no device allowed yet: 全选 allows them all
        KitSession.layout(permissions);
        assertTrue(KitSession.shownText("客厅") != null && KitSession.shownText("卧室") != null);
        // rl_check_all allows every listed device, and btn_complete and the confirmation save the
        // choice.
        KitSession.tap(permissions.findViewById(R.id.rl_check_all));
        KitSession.tap(permissions.findViewById(R.id.btn_complete));
        KitSession.confirm();

        // 完成 goes back to the family's page: the system brings it to the front as its manifest entry says
        KitSession.await(() -> shadowOf(permissions).peekNextStartedActivity() != null);
        Intent back = shadowOf(permissions).getNextStartedActivity();
        ActivityInfo entry = permissions.getPackageManager().getActivityInfo(back.getComponent(), 0);
        // A singleTask entry hands the intent to the existing page through newIntent and resumes
        // it. Otherwise a new FamilyDataActivity is built from the intent, so the checks below
        // hold for either manifest entry.
        if (entry.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            page.newIntent(back).resume();
        } else {
            data = Robolectric.buildActivity(FamilyDataActivity.class, back).setup().get();
        }
        // The lambda below needs an effectively final variable, and data may have been reassigned
        // above.
        FamilyDataActivity shown = data;
        RecyclerView list = shown.findViewById(R.id.rv_home_device);
        KitSession.await(() -> {
            KitSession.layout(shown);
            return KitSession.row(list, R.id.text_name, "王五") != null;
        });
        assertFalse(shown.isFinishing());
        // Returning must neither finish the page nor raise the family data error toast.
        assertFalse(KitSession.toasts().contains("家庭数据错误"));
        // The room/device entry in the members data shows that the select-all reached the saved
        // permissions.
        assertTrue(KitSession.stubData("members").contains("客厅/客厅灯"));
    }

    /** The family page's add beside 家庭成员 opens the ways to add a member. */
    @Test
    public void theFamilyPagesAddOpensTheWaysToAddAMember() {
        FamilyDataActivity data = openMyHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View add = data.findViewById(R.id.image_famliy);
        // isShown alone passes for a view of zero height, so a positive height is required as
        // well.
        assertTrue(add.isShown() && add.getHeight() > 0);
        KitSession.tap(add);
        AddMemberListActivity ways = KitSession.next(data, AddMemberListActivity.class);
        KitSession.layout(ways);
        assertTrue(ways.findViewById(R.id.rl_phone_search).isShown());
    }

    @Test
    public void aRoomIsAddedToTheFloor() {
        // AddRoomActivity is started directly from an intent with family 30001, floor 1 and type
        // 0, without going through the family screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRoomActivity.class)
                .putExtra("familyId", 30001L).putExtra("floorId", 1L).putExtra("type", 0);
        AddRoomActivity add = Robolectric.buildActivity(AddRoomActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("书房");
        add.findViewById(R.id.tv_right).performClick();
        // Success is read from the last toast, compared with the app's own room_add_success
        // string.
        KitSession.await(() -> add.getString(R.string.room_add_success).equals(KitSession.lastToast()));
    }

    /** 我的家's page (families listed, 我的家 tapped), with its members shown. */
    private FamilyDataActivity openMyHome() {
        return openMyHomePage().get();
    }

    private ActivityController<FamilyDataActivity> openMyHomePage() {
        openMyFamilies();
        RecyclerView list = families.findViewById(R.id.recycler_family);
        // Exactly two families must be listed before the 我的家 row is looked up, so the lookup runs
        // on a loaded list.
        KitSession.await(() -> {
            KitSession.layout(families);
            return list.getChildCount() == 2;
        });
        KitSession.tap(KitSession.row(list, R.id.tv_family_name, "我的家"));
        KitSession.await(() -> shadowOf(families).peekNextStartedActivity() != null);
        // The started intent is built into a controller and returned, so that a test can deliver a
        // later intent to the same page.
        ActivityController<FamilyDataActivity> page = Robolectric.buildActivity(FamilyDataActivity.class,
                shadowOf(families).getNextStartedActivity()).setup();
        RecyclerView members = page.get().findViewById(R.id.rv_home_device);
        KitSession.await(() -> {
            KitSession.layout(page.get());
            return members.getChildCount() == 3;
        });
        return page;
    }

    /** The stand-in's family of that name. */
    private static JsonObject family(String name) throws Exception {
        // Returns the first entry whose familyName matches, and fails with AssertionError when
        // there is none.
        for (JsonElement e : JsonParser.parseString(KitSession.stubData("families")).getAsJsonArray()) {
            if (name.equals(e.getAsJsonObject().get("familyName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no family " + name);
    }

    /** Closes the main screen once its pages' requests have been answered, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        // settle runs first, so that answers still pending reach screens that are still alive.
        KitSession.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
