/*
 * Runs one test per row of the entries table: each row names where the entry sits, the label
 * tapped, the activity expected to start and a text that proves the right page opened. The test
 * signs in a seeded user and builds the main activity. It then reaches the entry through the
 * branch for its place and compares the next started intent's target class. Web pages are checked
 * by the end of their url extra. Other screens are built from the intent and awaited until they
 * show the text, and a null text skips that step.
 */
package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.bracelet.BraceletActivity;
import com.pelreren.client3.door.MyKeyTongTongActivity;
import com.pelreren.client3.door.NewInviteVisitorsActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.parking.WantParkingActivity;
import com.pelreren.client3.report.ReportAddActivity;
import com.pelreren.client3.report.ReportNewActivity;
import com.pelreren.client3.wannapark.WannaParkHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * A way in to each service the home page's lists serve: its entry in the home service grid,
 * in "全部服务" or in the life tab opens the service's page.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ServiceEntriesTest {

    /**
     * The three places pick the navigation branch in theEntryOpensItsService; a place other than
     * LIFE or ALL falls into the home-grid branch.
     */
    private static final String HOME = "home";
    /**
     * Also used as the label tapped on the home container to reach the full service list, so it
     * must match that tile's text.
     */
    private static final String ALL = "全部服务";
    private static final String LIFE = "life";

    /**
     * The pattern {1} labels each run with the row's second column, the entry's label.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> entries() {
        // Each row's four values go, in order, to the constructor. A row whose screen is
        // PelreRenH5Activity needs a non-null last value, since endsWith is called on it.
        return Arrays.asList(new Object[][] {
                {HOME, "报事报修", ReportNewActivity.class, "报修类型"},
                {ALL, "意见建议", ReportAddActivity.class, "意见建议"},
                {ALL, "邻家特工", ReportAddActivity.class, "服务类型"},
                // the health code passed, the quick open of my doors starts
                {ALL, "健康码开门", BlueToothDoorQuickOpenActivity.class, null},
                {ALL, "智能钥匙", MyKeyTongTongActivity.class, "我的门禁"},
                {ALL, "访客通行", NewInviteVisitorsActivity.class, "邀请访客"},
                {ALL, "地产服务", PelreRenH5Activity.class, "h5/estate/index.html"},
                {ALL, "想停车", WannaParkHomeActivity.class, "月卡缴费"},
                {ALL, "停车服务", WantParkingActivity.class, "享停车"},
                {LIFE, "智能手环", BraceletActivity.class, "连接手环"},
                // loans and car insurance first open their introduction pages
                {LIFE, "消费贷款", PelreRenH5Activity.class, "finance/loan/company_introduct.html"},
                {LIFE, "车险服务", PelreRenH5Activity.class, "finance/carinsurance/car_introduct.html"},
        });
    }

    private final String place;
    private final String name;
    /**
     * Compared by class name with the started intent's component, so only this exact class
     * matches.
     */
    private final Class<? extends Activity> screen;
    /** A text the opened page shows (a web page: the end of its address). */
    private final String shows;

    public ServiceEntriesTest(String place, String name, Class<? extends Activity> screen, String shows) {
        this.place = place;
        this.name = name;
        this.screen = screen;
        this.shows = shows;
    }

    @Test
    public void theEntryOpensItsService() {
        // The user is signed in and the guide turned off before MainActivity is built, because
        // setup() runs create, start and resume in one call.
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity from = main;
        if (place.equals(LIFE)) {
            LoginSession.click(main.findViewById(R.id.rb_main_life));
            // The life tab's function pager is looked up only after the tab click, so the test
            // waits for it before tapping inside it.
            LoginSession.waitFor(() -> main.findViewById(R.id.vp_function) != null);
            Rows.tap(main.findViewById(R.id.vp_function), name);
        } else if (place.equals(ALL)) {
            Rows.tap(main.findViewById(R.id.rv_home_container), ALL);
            // The tap on the full-service tile only records a started intent. The custom service
            // activity is built from it by hand, and from then on it is the activity whose next
            // started intent is checked.
            from = Robolectric.buildActivity(CustomServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            Rows.tap(from.findViewById(R.id.rc_list), name);
        } else {
            Rows.tap(main.findViewById(R.id.rv_home_container), name);
        }
        // Copied into a final local because the lambdas below need an effectively final variable,
        // and from is reassigned in the ALL branch.
        Activity opener = from;
        LoginSession.waitFor(() -> shadowOf(opener).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, unlike the peek in the wait above.
        Intent next = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Example: for 地产服务 the url extra must end with h5/estate/index.html. The url is also the
        // assertion message, so a failure prints the whole address.
        if (screen == PelreRenH5Activity.class) {
            assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith(shows));
        } else if (shows != null) {
            Activity page = Robolectric.buildActivity(screen, next).setup().get();
            LoginSession.waitFor(() -> LoginSession.shows(page, shows));
        }
    }
}
