/*
 * Checks the main screen of the seeded user: the home tab's page, advert, banner, questionnaire
 * and cards, the life and mine tabs, and the pages their taps open. Each test gets a MainActivity
 * built after seeding the user and turning the guide setting off, and most first call homeList to
 * wait for the home rows. Taps are checked by reading the Intent the activity recorded through
 * shadowOf: its class, url or extras. homeCard finds a card by its layout id, which doubles as the
 * adapter's view type, and scrolls it into view so its view holder exists. Backend state is read
 * over HTTP by backendData, and dialogs and toasts through Robolectric shadows.
 */
package com.pelreren.client3.main;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.adapter.home.MainHomeAdapter;
import com.pelreren.client3.main.adapter.home.dialog.HomeAdDialog;
import com.pelreren.client3.main.adapter.home.dialog.KeeperQrCodeActivity;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.model.marketing.MarketingModel;
import com.pelreren.client3.main.model.home.HomeVerticalModel;
import com.pelreren.client3.user.DoorTipActivity;
import com.pelreren.client3.user.help.FeedBackActivity;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The main screen of the seeded user (community 示范花园): the home tab's page and its lists, its
 * advert, questionnaire, pending-report banner, housekeeper card, prepay
 * campaign card, marketing card and message centre; the life and mine tabs, the mine tab's
 * orders and cards pages, the quick-open shortcut tips and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Built afresh by openMain before each test, so no test sees another's screen.
     */
    private MainActivity activity;

    @Before
    public void openMain() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        // setup takes the activity through create, start and resume, so its views and fragments
        // exist on return.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void answersArrive() {
        // JUnit runs this after every test, passed or failed.
        SignedInUser.settle();
    }

    private RecyclerView homeList() {
        RecyclerView list = activity.findViewById(R.id.rv_home_container);
        // Returns only once the adapter exists and holds at least two items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void homeTabShowsTheCommunityPageAndItsAdvertIsDismissed() {
        homeList();
        assertEquals("示范花园", ((TextView) activity.findViewById(R.id.tv_select_project)).getText().toString());
        // the seeded user has two repair orders open, one waiting and one in progress
        assertEquals("您有2条报事正在处理中", ((TextView) activity.findViewById(R.id.tv_wait)).getText().toString());
        // The advert is a dialog fragment that appears asynchronously; both the fragment and its
        // Dialog must exist before its window is read.
        waitFor(() -> adDialog() != null && adDialog().getDialog() != null);

        // "don't remind me" and close: the advert is paused for this user
        View ad = adDialog().getDialog().getWindow().getDecorView();
        click(ad.findViewById(R.id.ivNoRemind));
        click(ad.findViewById(R.id.ivClose));
        // After no-remind and close, the backend's userAds collection must read as an empty array.
        waitFor(() -> "[]".equals(backendData("userAds")));
    }

    private static String backendData(String collection) {
        // The URL is SERVER_SETTING followed by "stub/data/" and the collection name; an
        // IOException becomes an AssertionError so the test fails without declaring exceptions.
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/" + collection).openStream()) {
            // All whitespace is removed, so a formatted "[ ]" compares equal to "[]".
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", "");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private HomeAdDialog adDialog() {
        // Returns the first HomeAdDialog among the activity's fragments, or null while none has
        // been added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeAdDialog) {
                return (HomeAdDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void pendingReportBannerOpensTheOrdersInProgress() {
        homeList();
        View banner = activity.findViewById(R.id.cl_wait);
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(banner);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelreren.client3.report.ReportOrderActivity", next.getComponent().getClassName());
        // The banner opens the report orders page with the int extra position set to 2; -1 would
        // mean the extra is missing.
        assertEquals(2, next.getIntExtra("position", -1));
    }

    @Test
    public void messageIconOpensTheMessageCentre() {
        homeList();
        click(activity.findViewById(R.id.iv_right_img));
        assertEquals("com.pelreren.client3.message.rongim.MessageCenterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lifeAndMineTabsShowTheirPages() {
        homeList();
        click(activity.findViewById(R.id.rb_main_life));
        // Tab pages load their content asynchronously, so each check waits for text to show.
        waitFor(() -> LoginSession.shows(activity, "生活服务"));
        click(activity.findViewById(R.id.rb_main_mine));
        waitFor(() -> LoginSession.shows(activity, "小张"));
    }

    /** A page of the life tab's services, re-created by the system (rotation), still lists its services. */
    @Test
    public void aRecreatedLifeServicesPageListsItsServices() {
        // The controller is kept so the activity can be recreated below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_main_life));
        waitFor(() -> LoginSession.shows(main.get(), "家政保洁"));
        // recreate destroys and rebuilds the activity; the tag has the form FragmentPagerAdapter
        // gives its first page in pager vp_function, so the restored page is looked up rather than
        // a new one.
        Fragment page = main.recreate().get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_function + ":0");
        // The recreated page still lists its five services.
        assertEquals(5, ((RecyclerView) page.getView().findViewById(R.id.rv_service)).getAdapter().getItemCount());
    }

    @Test
    public void questionnaireOfTheCommunityOpensItsPage() {
        homeList();
        TextView question = activity.findViewById(R.id.tv_question);
        // The question line loads late; it must be both shown and hold the questionnaire's title.
        waitFor(() -> question.isShown() && "2024年物业服务满意度问卷".contentEquals(question.getText()));
        click(question);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The page url is URL_QUESTIONNAIRE_PAGE formatted with the questionnaire id Q1.
        assertEquals(String.format(MainConfig.URL_QUESTIONNAIRE_PAGE, "Q1"), page.getStringExtra("url"));
    }

    @Test
    public void mineTabShowsMyPointsAndCouponsAndOpensOrdersCardsTipsAndFeedback() {
        homeList();
        click(activity.findViewById(R.id.rb_main_mine));
        waitFor(() -> LoginSession.shows(activity, "小张"));
        // my points and coupons as the user centre counts them
        waitFor(() -> "110".contentEquals(((TextView) activity.findViewById(R.id.tv_user_score)).getText()));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_user_info_num)).getText().toString());
        click(activity.findViewById(R.id.cl_fine_living));
        assertEquals(MainConfig.GSHOP_MY_ORDER_URL, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        click(activity.findViewById(R.id.tv_my_card));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("lifeservermallH5/#/cardList"));

        click(activity.findViewById(R.id.cl_door_config));
        assertEquals(DoorTipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.cl_feedback));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("太短了");
        click(feedback.findViewById(R.id.btn_submit_feedback));
        // Too short a text is refused with the feedback_min_length toast and the page stays open.
        assertEquals(feedback.getString(R.string.feedback_min_length), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("电梯按钮不灵，请尽快检修一下");
        click(feedback.findViewById(R.id.btn_submit_feedback));
        // A longer text is accepted, the page finishes and the success toast follows.
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    /** The home list's card of the given layout, scrolled into view. */
    private View homeCard(int layout) {
        RecyclerView list = homeList();
        // cardPosition stays -1 until the page's answers add this card.
        waitFor(() -> cardPosition(list, layout) >= 0);
        final int position = cardPosition(list, layout);
        list.scrollToPosition(position);
        // scrollToPosition only requests a scroll; the holder exists once the list has laid out
        // again, hence the wait.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder is looked up again because the one from the wait condition is not kept.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the card of the given layout once the page's answers have brought it, or -1. */
    private static int cardPosition(RecyclerView list, int layout) {
        int found = -1;
        // The loop keeps the last match: for view types [a, X, b, X] looking for X it returns 3.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == layout) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void keeperCardCallsShowsTheQrCodeAndOpensTheKeeperPage() {
        View card = homeCard(R.layout.home_card_role);
        assertEquals("王管家", ((TextView) card.findViewById(R.id.tv_keeper_name)).getText().toString());
        click(card.findViewById(R.id.iv_wx));
        // The first tap starts a dial Intent with a tel: uri holding the keeper's number.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getData().toString());
        click(card.findViewById(R.id.iv_wx_code));
        assertEquals(KeeperQrCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(card.findViewById(R.id.clContainer));
        assertEquals("com.pelreren.client3.myhousekeeper.NewMyHouseKeeperActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prepayCardOpensTheCampaignPage() {
        click(homeCard(R.layout.home_card_prize).findViewById(R.id._evt_img_home_prize));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("h5/prepay/index.html"));
    }

    @Test
    public void businessCardListsTheSeededServicesAndOpensThem() {
        View card = homeCard(R.layout.home_card_bus);
        // the card's tab list is a BaseQuickAdapter holding the services the home page answer brought
        BaseQuickAdapter<?, ?> tabs = (BaseQuickAdapter<?, ?>) ((RecyclerView) card.findViewById(R.id.recyclerView)).getAdapter();
        // The card's first tab is the first service in the answer, read through its
        // HomeVerticalModel type name.
        assertEquals("想家商城", ((HomeVerticalModel) tabs.getData().get(0)).getTypeName());
        waitFor(() -> card.findViewById(R.id._evt_cl_card_1) != null && card.findViewById(R.id._evt_cl_card_1).isShown());
        click(card.findViewById(R.id._evt_cl_card_1));
        // peek waits without taking the Intent off the queue; the get below then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("h5/shop/index.html"));
    }

    /**
     * A project on the marketing card, and its 在线咨询, open the estate's mini program, asked
     * first; it needs WeChat.
     */
    @Test
    public void marketingCardAsksThenNeedsWeChatForItsMiniProgram() {
        View card = homeCard(R.layout.home_card_active);
        // a project, and the consultation (在线咨询)
        for (String entry : new String[] {"示范新城", "在线咨询"}) {
            // Resetting toasts makes the latest toast belong to this entry's tap.
            ShadowToast.reset();
            click(withText(card, entry));
            View asked = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View root = dialog.getWindow().getDecorView();
                ArrayList<View> found = new ArrayList<>();
                root.findViewsWithText(found, "是否跳转至第三方微信小程序", View.FIND_VIEWS_WITH_TEXT);
                // Keeps the last shown dialog whose window holds the question; a hidden dialog or
                // one without it leaves asked unchanged.
                asked = found.isEmpty() || !root.isShown() ? asked : root;
            }
            click(withText(asked, "确定"));
            // The entry is the assertion message, so a failure names which of the two taps went
            // wrong.
            assertEquals(entry, "请先安装微信", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The page comes again (a pull to refresh) and its marketing answer, now with nothing to market,
     * arrives before the page's new rows are applied: the marketing card goes and stays gone.
     */
    @Test
    public void marketingAnswerArrivingWhileTheRefreshedPageIsAppliedIsKept() {
        RecyclerView list = homeList();
        homeCard(R.layout.home_card_active);
        MainHomeAdapter adapter = (MainHomeAdapter) list.getAdapter();
        // Submits the same page again, which starts a diff; the empty marketing answer is then set
        // while that diff is running.
        adapter.submitDataList(adapter.generate(adapter.getHomePageInfo(), MainHomeFragment.isShowTip, true), () -> { });
        adapter.setMarketingData(new MarketingModel.Result());
        // Once the diff ends the card must be gone and must not come back from the resubmitted
        // rows.
        waitFor(() -> !adapter.diffing());
        waitFor(() -> cardPosition(list, R.layout.home_card_active) < 0);
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text is the failure message, so a missing label names itself.
        assertTrue(text, !found.isEmpty());
        // the row or button that takes the tap
        View view = found.get(0);
        // Climbs to the nearest ancestor that has a click listener; the loop assumes such an
        // ancestor exists.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
