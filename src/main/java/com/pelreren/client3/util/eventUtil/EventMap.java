/*
 * Builds two static lookup tables that turn a screen's class name, or a clicked view's id string,
 * into a list of EventInfo entries. init fills both maps with hard-coded entries. mapPageEvent and
 * mapClickEvent then do a plain HashMap lookup and return the stored list, or null when the key
 * was never registered; every lookup made before init has run also returns null. Where one key
 * covers several cases, its list holds several entries that are told apart only by their source
 * field or by a small filter map of string pairs. These lookups never choose among the entries
 * themselves.
 */
package com.pelreren.client3.util.eventUtil;

import com.pelreren.client3.util.eventUtil.model.EventInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Both tables are static, so all callers share the same two maps, and the
 * class is used only through its static methods.
 */
public class EventMap {
    /**
     * Keyed by the exact string a caller passes to mapPageEvent. The keys put here are
     * fully-qualified class names, plus one package-style string ending in a dot. Each value is a
     * new ArrayList built in init. A later put for the same key replaces the earlier list rather
     * than merging into it.
     */
    private final static HashMap<String, List<EventInfo>> pagesMap = new HashMap<>();
    /**
     * Keyed by short view-id-style strings such as mine_cl_about and read by mapClickEvent. Like
     * pagesMap, it starts empty and gains entries only inside init. Nothing in this class removes
     * a key.
     */
    private final static HashMap<String, List<EventInfo>> clickMap = new HashMap<>();

    /**
     * Returns the list stored under className by exact, case-sensitive string equality, with no
     * prefix or package matching. A name that differs by even one character, or an unregistered
     * class, therefore misses. A miss, or any call before init, yields null, so callers must
     * check. On a hit the returned list is the same object the map holds, so adding to or removing
     * from it changes what later lookups see.
     */
    public static List<EventInfo> mapPageEvent(String className) {
        return pagesMap.get(className);
    }

    /**
     * Same contract as mapPageEvent, but against clickMap: exact match on id, null when absent or
     * before init, and the stored list itself on a hit. For example, after init, "home_service"
     * returns entries that all carry source home_services. By contrast, "cl_all_service" returns
     * entries built from the same filter pairs with no source assigned.
     */
    public static List<EventInfo> mapClickEvent(String id) {
        return clickMap.get(id);
    }

    /**
     * Populates both maps and must run before any lookup is expected to succeed. It only puts and
     * never clears, so a second call rebuilds every list and replaces each value under the same
     * key, dropping anything callers changed through returned lists. Every list and filter map
     * here is a new object, and no EventInfo is added to more than one list, so editing one entry
     * leaves other keys untouched. The capacity of 4 is only a sizing hint; lists that receive
     * twenty entries simply grow.
     */
    public static void init() {

        /**
         * 所有页面事件
         */
        //缴费页面
        List<EventInfo> pPayfees = new ArrayList<>(4);
        // The commonest shape: a one-entry list whose EventInfo gets only the constructor string,
        // with neither source nor filter assigned here. Every lookup of this key therefore has
        // exactly one candidate.
        pPayfees.add(new EventInfo("p_pay_fees"));
        // Keys are fully-qualified class names. If a screen class is renamed or moved and this
        // string is not updated, mapPageEvent returns null for that screen.
        pagesMap.put("com.pelreren.client3.payfees.PayfeesHomeActivity", pPayfees);

        //快速开门页面
        List<EventInfo> pQuickOpen = new ArrayList<>(4);
        pQuickOpen.add(new EventInfo("p_quick_open"));
        pagesMap.put("com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity", pQuickOpen);

        //公告列表
        List<EventInfo> pAnnoList = new ArrayList<>(4);
        pAnnoList.add(new EventInfo("p_notice_list"));
        pagesMap.put("com.pelreren.client3.anno.AnnoListActivity", pAnnoList);

        //我要停车
        List<EventInfo> pWantPark = new ArrayList<>(4);
        pWantPark.add(new EventInfo("p_wanna_park"));
        pagesMap.put("com.pelreren.client3.parking.WantParkingActivity", pWantPark);

        //我的账单页面
        List<EventInfo> pMyBill = new ArrayList<>(4);
        pMyBill.add(new EventInfo("p_my_bills"));
        pagesMap.put("com.pelreren.client3.payfees.HistoryBillActivity", pMyBill);

        //我的智能钥匙
        List<EventInfo> pDoorQrCode = new ArrayList<>(4);
        pDoorQrCode.add(new EventInfo("p_smart_keys"));
        // The same event string p_smart_keys is registered again below for MyKeyTongTongActivity.
        // Two screen classes thus resolve to lists with equal entries, though the list objects are
        // separate.
        pagesMap.put("com.pelreren.client3.remote.DoorQrCodeActivity", pDoorQrCode);

        //我的优惠券
        List<EventInfo> pMyCouponActivity = new ArrayList<>(4);
        pMyCouponActivity.add(new EventInfo("p_my_coupon"));
        pagesMap.put("com.pelreren.client3.user.coupon.CouponActivity", pMyCouponActivity);

        //登录页
        List<EventInfo> pLogin = new ArrayList<>(4);
        pLogin.add(new EventInfo("p_login"));
        pagesMap.put("com.pelreren.client3.user.login.LoginActivity", pLogin);

        //物品发布
        List<EventInfo> pGoodsRelease = new ArrayList<>(4);
        pGoodsRelease.add(new EventInfo("p_things_release"));
        pagesMap.put("com.pelreren.client3.articlerelease.ArticleReleaseInPutActivity", pGoodsRelease);

        //访客邀请
        List<EventInfo> pVisitorInvite = new ArrayList<>(4);
        pVisitorInvite.add(new EventInfo("p_visitor_invite"));
        // p_visitor_invite appears again further down for InvitingVisitorsActivity. Both classes
        // map to equal one-entry lists, each built independently.
        pagesMap.put("com.pelreren.client3.door.NewInviteVisitorsActivity", pVisitorInvite);

        //生活
        List<EventInfo> pLife = new ArrayList<>(4);
        pLife.add(new EventInfo("p_life"));
        // Fragment class names go into the same map as activities. A lookup depends only on the
        // exact string, not on what kind of component it names.
        pagesMap.put("com.pelreren.client3.main.LifeFragment", pLife);

        //全部服务
        List<EventInfo> page = new ArrayList<>(4);
        page.add(new EventInfo("p_all_service"));
        pagesMap.put("com.pelreren.client3.main.CustomServiceActivity", page);

        //社区
        List<EventInfo> pFourCommunityHome = new ArrayList<>(4);
        // CommunityActivity is the first page key with more than one candidate. It has four
        // entries, each with a one-pair filter on enterType and its own event string. No source is
        // set on any of them, so only the filter value separates them.
        EventInfo pNeighbor = new EventInfo("p_neighbor_circle");
        HashMap<String, String> pN = new HashMap<>();
        // The value is spelled NEIGHBOUR here, while the share filters further down use NEIGHBOR.
        // The two are different strings.
        pN.put("enterType", "NEIGHBOUR");
        pNeighbor.filter = pN;
        pFourCommunityHome.add(pNeighbor);
        EventInfo pEnjoy= new EventInfo("p_enjoy_goplay");
        HashMap<String, String> pE = new HashMap<>();
        pE.put("enterType", "ACTIVITY");
        pEnjoy.filter = pE;
        pFourCommunityHome.add(pEnjoy);
        EventInfo pUnuse= new EventInfo("p_unused");
        HashMap<String, String> pU = new HashMap<>();
        pU.put("enterType", "IDLE");
        pUnuse.filter = pU;
        pFourCommunityHome.add(pUnuse);
        EventInfo pMy= new EventInfo("p_my_community");
        HashMap<String, String> pM = new HashMap<>();
        pM.put("enterType", "COMMUNITY");
        pMy.filter = pM;
        pFourCommunityHome.add(pMy);
        // The list is put only after all four entries are added, so this key is never mapped to a
        // partly filled list.
        pagesMap.put("com.pelreren.client3.newcommunity.CommunityActivity", pFourCommunityHome);

        //意见反馈页
        List<EventInfo> pHelpAndFeedBack = new ArrayList<>(4);
        pHelpAndFeedBack.add(new EventInfo("p_help_feedback"));
        pagesMap.put("com.pelreren.client3.user.help.FeedBackActivity", pHelpAndFeedBack);

        //我的钥匙
        List<EventInfo> pMyKey = new ArrayList<>(4);
        pMyKey.add(new EventInfo("p_my_keys"));
        pagesMap.put("com.pelreren.client3.door.MyKeyNewActivity", pMyKey);

        //关于我们页
        List<EventInfo> pAbout = new ArrayList<>(4);
        pAbout.add(new EventInfo("p_about"));
        pagesMap.put("com.pelreren.client3.user.AboutUsActivity", pAbout);

        //话题列表页
        List<EventInfo> pTopicList = new ArrayList<>(4);
        pTopicList.add(new EventInfo("p_topic_list"));
        pagesMap.put("com.pelreren.client3.newcommunity.AllTopicActivity", pTopicList);

        //访客邀请
        List<EventInfo> pVisitorsInvite = new ArrayList<>(4);
        pVisitorsInvite.add(new EventInfo("p_visitor_invite"));
        // Same event string as NewInviteVisitorsActivity above, under a different class-name key.
        pagesMap.put("com.pelreren.client3.door.InvitingVisitorsActivity", pVisitorsInvite);

        //我的活动
        List<EventInfo> pMyActivityList = new ArrayList<>(4);
        // MyActivityListActivity and AllActivityInActivity further down get different event
        // strings, p_my_activity and p_activity_list.
        pMyActivityList.add(new EventInfo("p_my_activity"));
        pagesMap.put("com.pelreren.client3.newcommunity.MyActivityListActivity", pMyActivityList);

        //投诉受理
        List<EventInfo> pComplain = new ArrayList<>(4);
        pComplain.add(new EventInfo("p_complain"));
        pagesMap.put("com.pelreren.client3.complain.ComplainAddActivity", pComplain);

        //报修中心
        List<EventInfo> pOrder = new ArrayList<>(4);
        pOrder.add(new EventInfo("p_report_order"));
        pagesMap.put("com.pelreren.client3.report.ReportOrderActivity", pOrder);

        //我的
        List<EventInfo> pMine = new ArrayList<>(4);
        pMine.add(new EventInfo("p_mine"));
        // NewMineFragment and MainHomeFragment below are further fragment keys, resolved by the
        // same exact-name rule as LifeFragment.
        pagesMap.put("com.pelreren.client3.main.NewMineFragment", pMine);

        //同同钥匙
        List<EventInfo> pSmartKeys = new ArrayList<>(4);
        pSmartKeys.add(new EventInfo("p_smart_keys"));
        pagesMap.put("com.pelreren.client3.door.MyKeyTongTongActivity", pSmartKeys);

        //快捷服务
        List<EventInfo> pShortcut = new ArrayList<>(4);
        pShortcut.add(new EventInfo("p_shortcut"));
        // DoorTipActivity maps to p_shortcut. Key and event string need not resemble each other,
        // so when renaming either one, search for both.
        pagesMap.put("com.pelreren.client3.user.DoorTipActivity", pShortcut);

        //首页
        List<EventInfo> pHome = new ArrayList<>(4);
        pHome.add(new EventInfo("p_home"));
        pagesMap.put("com.pelreren.client3.main.MainHomeFragment", pHome);

        //全部活动页
        List<EventInfo> pAllActivity = new ArrayList<>(4);
        pAllActivity.add(new EventInfo("p_activity_list"));
        pagesMap.put("com.pelreren.client3.newcommunity.AllActivityInActivity", pAllActivity);

        //个人信息页
        List<EventInfo> pMyInfo = new ArrayList<>(4);
        // The only page entry with an isSelf filter. Its value is the text "true", a String rather
        // than a Boolean, because filter is typed as a map of strings.
        EventInfo pSelf = new EventInfo("p_my_info");
        HashMap<String, String> param = new HashMap<>();
        param.put("isSelf", "true");
        pSelf.filter = param;
        pMyInfo.add(pSelf);
        pagesMap.put("com.pelreren.client3.user.profile.MainUserInfoActivity", pMyInfo);

        List<EventInfo> main = new ArrayList<>(4);
        main.add(new EventInfo("main"));
        // This key ends in a dot and names no class. Lookups are exact HashMap gets, so it matches
        // only a caller passing this precise string. It does not act as a prefix for the other
        // class names registered here.
        pagesMap.put("com.pelreren.client3.", main);

        List<EventInfo> pPraise = new ArrayList<>(4);
        pPraise.add(new EventInfo("p_praise"));
        pagesMap.put("com.pelreren.client3.praise.PropertyPraisedActivity", pPraise);

        List<EventInfo> pTopicDetail = new ArrayList<>(4);
        // TopicCommonUsedActivity carries two entries split by the filter pair type=topic or
        // type=activity, in lower case. The click list cl_social_item uses TOPIC and ACTIVITY in
        // upper case under the same filter key, and those are different strings.
        EventInfo pTophic = new EventInfo("p_topic_detail");
        HashMap<String, String> pTo = new HashMap<>();
        pTo.put("type", "topic");
        pTophic.filter = pTo;
        pTopicDetail.add(pTophic);
        EventInfo pActivity = new EventInfo("p_activity_detail");
        HashMap<String, String> pA = new HashMap<>();
        pA.put("type", "activity");
        pActivity.filter = pA;
        pTopicDetail.add(pActivity);
        pagesMap.put("com.pelreren.client3.newcommunity.TopicCommonUsedActivity", pTopicDetail);

        List<EventInfo> pRemoteOpen = new ArrayList<>(4);
        pRemoteOpen.add(new EventInfo("p_remote_open"));
        // p_remote_open is also registered further down for OpenDoorListActivity, so two class
        // names yield equal lists.
        pagesMap.put("com.pelreren.client3.door.RemoteOpenDoorActivity", pRemoteOpen);

        List<EventInfo> pSocial = new ArrayList<>(4);
        pSocial.add(new EventInfo("p_social"));
        // CommunityFragment maps to p_social. It is a separate key, with a separate event, from
        // the CommunityActivity list above.
        pagesMap.put("com.pelreren.client3.main.CommunityFragment", pSocial);

        List<EventInfo> pKeeper = new ArrayList<>(4);
        pKeeper.add(new EventInfo("p_keeper"));
        pagesMap.put("com.pelreren.client3.myhousekeeper.NewMyHouseKeeperActivity", pKeeper);

        List<EventInfo> pRemote = new ArrayList<>(4);
        pRemote.add(new EventInfo("p_remote_open"));
        pagesMap.put("com.pelreren.client3.remote.OpenDoorListActivity", pRemote);

        List<EventInfo> pPromotionCode = new ArrayList<>(4);
        pPromotionCode.add(new EventInfo("p_promotion_code"));
        // Last page key. Every put after this line goes to clickMap.
        pagesMap.put("com.pelreren.client3.user.profile.UserQRCodeActivity", pPromotionCode);

        /**
         * 所有点击事件
         */
        List<EventInfo> cMineAbout = new ArrayList<>(4);
        // Click entries begin here. This one sets source to mine_function, a plain String assigned
        // after construction. Many click entries leave source unassigned, so two lists can share
        // an event string yet differ in source.
        EventInfo mcma = new EventInfo("c_mine_about");
        mcma.source = "mine_function";
        cMineAbout.add(mcma);
        // Click keys are view-id-style names, and the same exact-match rule applies: mine_cl_about
        // and any near variant of it are unrelated keys.
        clickMap.put("mine_cl_about", cMineAbout);

        List<EventInfo> cMYQuickOpen = new ArrayList<>(4);
        cMYQuickOpen.add(new EventInfo("c_quick_open"));
        // A plain one-entry click list with no source or filter. Its c_quick_open entry differs
        // from the source-tagged and code-filtered c_quick_open entries registered under other
        // ids.
        clickMap.put("tv_quick_open", cMYQuickOpen);

        List<EventInfo> cLogin = new ArrayList<>(4);
        cLogin.add(new EventInfo("c_login"));
        clickMap.put("tv_login", cLogin);

        List<EventInfo> cMineShortCut = new ArrayList<>(4);
        EventInfo mcmsc = new EventInfo("c_mine_shortcut");
        mcmsc.source = "mine_function";
        cMineShortCut.add(mcmsc);
        clickMap.put("mine_cl_quick", cMineShortCut);

        // cl_all_service gathers twenty entries, none with a source. Each carries a one-pair
        // filter, mostly under the key code and a few under functionCode, so picking an entry
        // means comparing the pair under whichever key that entry uses. home_service and
        // home_top_service below repeat these twenty pairs in the same order. They add source
        // home_services and home_main_service respectively.
        List<EventInfo> cHomeService = new ArrayList<>(4);
        // Two entries share the event string c_quick_open and differ only in the code value:
        // ET9912 here and ET9919 next. A search by event string alone finds both, so only the
        // filter separates them.
        EventInfo cHomeSRemote = new EventInfo("c_quick_open");
        HashMap<String, String> param1 = new HashMap<>();
        param1.put("code", "ET9912");
        cHomeSRemote.filter = param1;
        cHomeService.add(cHomeSRemote);
        EventInfo blue = new EventInfo("c_quick_open");
        HashMap<String, String> params10 = new HashMap<>();
        params10.put("code", "ET9919");
        blue.filter = params10;
        cHomeService.add(blue);
        EventInfo cHomeSNotice = new EventInfo("c_home_notice_list");
        HashMap<String, String> param0 = new HashMap<>();
        param0.put("code", "ET9902");
        cHomeSNotice.filter = param0;
        cHomeService.add(cHomeSNotice);
        EventInfo cHomeSPayFees = new EventInfo("c_service_pay_fees");
        HashMap<String, String> param4 = new HashMap<>();
        param4.put("code", "ET9939");
        cHomeSPayFees.filter = param4;
        cHomeService.add(cHomeSPayFees);
        EventInfo cHomeS = new EventInfo("c_service_my_keys");
        HashMap<String, String> param5 = new HashMap<>();
        param5.put("code", "ET9903");
        cHomeS.filter = param5;
        cHomeService.add(cHomeS);
        EventInfo cHomeSSmartKeys = new EventInfo("c_service_smart_keys");
        HashMap<String, String> param6 = new HashMap<>();
        param6.put("code", "ET9923");
        cHomeSSmartKeys.filter = param6;
        cHomeService.add(cHomeSSmartKeys);
        EventInfo cHomeSRFP = new EventInfo("c_service_report_find_property");
        HashMap<String, String> param7 = new HashMap<>();
        param7.put("code", "ET010101");
        cHomeSRFP.filter = param7;
        cHomeService.add(cHomeSRFP);
        EventInfo cHomeSuggest = new EventInfo("c_service_suggest");
        HashMap<String, String> param8 = new HashMap<>();
        param8.put("code", "ET010102");
        cHomeSuggest.filter = param8;
        cHomeService.add(cHomeSuggest);
        EventInfo cHomeSPraise = new EventInfo("c_service_praise");
        HashMap<String, String> param9 = new HashMap<>();
        param9.put("code", "ET010106");
        cHomeSPraise.filter = param9;
        cHomeService.add(cHomeSPraise);
        EventInfo cHomeSThings = new EventInfo("c_service_things_release");
        HashMap<String, String> param10 = new HashMap<>();
        param10.put("code", "ET9905");
        cHomeSThings.filter = param10;
        cHomeService.add(cHomeSThings);
        EventInfo cHomeSRemoteOpen = new EventInfo("c_service_remote_open");
        HashMap<String, String> param11 = new HashMap<>();
        param11.put("code", "ET9913");
        cHomeSRemoteOpen.filter = param11;
        cHomeService.add(cHomeSRemoteOpen);
        // This entry's filter uses the key functionCode instead of code, so it has no code pair at
        // all. The same holds for the two entries at the end of this list.
        EventInfo cHomeSFaceOpen = new EventInfo("c_service_face_open");
        HashMap<String, String> param12 = new HashMap<>();
        param12.put("functionCode", "PS234");
        cHomeSFaceOpen.filter = param12;
        cHomeService.add(cHomeSFaceOpen);
        EventInfo cHomeSVisitorInvite = new EventInfo("c_service_visitor_invite");
        HashMap<String, String> param19 = new HashMap<>();
        param19.put("code", "ET9915");
        cHomeSVisitorInvite.filter = param19;
        cHomeService.add(cHomeSVisitorInvite);
        EventInfo cHomeSVisitorNewInvite = new EventInfo("c_service_visitor_new_invite");
        HashMap<String, String> param20 = new HashMap<>();
        param20.put("code", "ET9916");
        cHomeSVisitorNewInvite.filter = param20;
        cHomeService.add(cHomeSVisitorNewInvite);
        EventInfo cHomeSReportFix = new EventInfo("c_service_report_fix");
        HashMap<String, String> param16 = new HashMap<>();
        param16.put("code", "ET02");
        cHomeSReportFix.filter = param16;
        cHomeService.add(cHomeSReportFix);
        EventInfo cHomeSComplaint = new EventInfo("c_service_complaint");
        HashMap<String, String> param15 = new HashMap<>();
        param15.put("code", "ET9936");
        cHomeSComplaint.filter = param15;
        cHomeService.add(cHomeSComplaint);
        EventInfo cHomeSHelper = new EventInfo("c_service_helper");
        HashMap<String, String> param17 = new HashMap<>();
        param17.put("code", "ET010107");
        cHomeSHelper.filter = param17;
        cHomeService.add(cHomeSHelper);
        EventInfo cHomeSWannaPark = new EventInfo("c_service_wanna_park");
        HashMap<String, String> param18 = new HashMap<>();
        param18.put("code", "ET9910");
        cHomeSWannaPark.filter = param18;
        cHomeService.add(cHomeSWannaPark);
        // The last two entries are keyed by functionCode values HS100 and HS120 and name different
        // event strings.
        EventInfo cHomeSJoyHome = new EventInfo("c_enjoyhome_mall");
        HashMap<String, String> paramEnjoyhome = new HashMap<>();
        paramEnjoyhome.put("functionCode", "HS100");
        cHomeSJoyHome.filter = paramEnjoyhome;
        cHomeService.add(cHomeSJoyHome);
        EventInfo cHomeSToHome = new EventInfo("c_tohome_mall");
        HashMap<String, String> paramToHome = new HashMap<>();
        paramToHome.put("functionCode", "HS120");
        cHomeSToHome.filter = paramToHome;
        cHomeService.add(cHomeSToHome);

        // The list is registered only once it is fully built. It has grown past its initial
        // capacity of 4 along the way.
        clickMap.put("cl_all_service", cHomeService);

        List<EventInfo> cSociallookIdle = new ArrayList<>(4);
        EventInfo csi = new EventInfo("c_social_unused");
        // source community_service is shared with the other community entrance keys,
        // tv_community_think_enjoy and tv_community_my_community, each with its own event string.
        csi.source = "community_service";
        cSociallookIdle.add(csi);
        clickMap.put("tv_community_go_idle", cSociallookIdle);

        List<EventInfo> cMineBanner1 = new ArrayList<>(4);
        EventInfo cm1 = new EventInfo("c_mine_marketing");
        cm1.source = "mine_marketing";
        cMineBanner1.add(cm1);
        // cl_ad_2 and cl_ad_1 below both yield a single c_mine_marketing entry with source
        // mine_marketing, so the two ids cannot be told apart from their lists.
        clickMap.put("cl_ad_2", cMineBanner1);

        List<EventInfo> cHomeBanner = new ArrayList<>(4);
        EventInfo cHomeAD = new EventInfo("c_home_scene_ad");
        cHomeAD.source = "home_scene_ad";
        cHomeBanner.add(cHomeAD);
        clickMap.put("cl_home_good_ad", cHomeBanner);

        List<EventInfo> cSocialHEnjoy = new ArrayList<>(4);
        EventInfo csh = new EventInfo("c_social_goplay");
        csh.source = "community_service";
        cSocialHEnjoy.add(csh);
        clickMap.put("tv_community_think_enjoy", cSocialHEnjoy);

        List<EventInfo> cWannaPlayTopic = new ArrayList<>(4);
        cWannaPlayTopic.add(new EventInfo("c_topic"));
        // No source here. By contrast, the c_topic entries under cl_social_item and
        // cl_community_topic_root set home_social and community_topic_recommend.
        clickMap.put("rl_wanna_play_topic_list_item_root", cWannaPlayTopic);

        List<EventInfo> cMinePromotionCode = new ArrayList<>(4);
        EventInfo mmpc = new EventInfo("c_mine_promotion_code");
        mmpc.source = "mine_function";
        cMinePromotionCode.add(mmpc);
        clickMap.put("mine_cl_qrcode", cMinePromotionCode);

        List<EventInfo> cCommunityEntrance = new ArrayList<>(4);
        EventInfo mco = new EventInfo("c_social_my_community");
        mco.source = "community_service";
        cCommunityEntrance.add(mco);
        clickMap.put("tv_community_my_community", cCommunityEntrance);

        List<EventInfo> cMineScore = new ArrayList<>(4);
        EventInfo mms = new EventInfo("c_mine_my_points");
        mms.source = "mine_user_info";
        cMineScore.add(mms);
        // mine_tv_integration and mine_tv_integration_des further down are separate keys with
        // equal content: c_mine_my_points with source mine_user_info.
        clickMap.put("mine_tv_integration", cMineScore);

        List<EventInfo> cMineAD = new ArrayList<>(4);
        EventInfo mma = new EventInfo("c_mine_marketing");
        mma.source = "mine_marketing";
        cMineAD.add(mma);
        clickMap.put("cl_ad_1", cMineAD);

        List<EventInfo> cMineOrder = new ArrayList<>(4);
        EventInfo mmmmo = new EventInfo("c_mine_my_order");
        mmmmo.source = "mine_service";
        cMineOrder.add(mmmmo);
        // mine_img_order here and mine_tv_order_tip near the end both give c_mine_my_order with
        // source mine_service.
        clickMap.put("mine_img_order", cMineOrder);

        List<EventInfo> cQRCodeScan = new ArrayList<>(4);
        cQRCodeScan.add(new EventInfo("c_keeper_qrcode"));
        // The keeper ids img_keeper_qr_code and img_keeper_call_phone are plain one-entry keys
        // without source or filter.
        clickMap.put("img_keeper_qr_code", cQRCodeScan);

        List<EventInfo> cMineScoreTip = new ArrayList<>(4);
        EventInfo mmmmsr = new EventInfo("c_mine_my_points");
        mmmmsr.source = "mine_user_info";
        cMineScoreTip.add(mmmmsr);
        clickMap.put("mine_tv_integration_des", cMineScoreTip);

        // l_card_2 holds one c_enjoyhome_mall entry filtered on functionCode VS004. It is a
        // different key from cl_card_2 further down, whose eight entries do not include VS004. An
        // id lookup resolves to one of these lists, never both.
        List<EventInfo> cJoyHome2 = new ArrayList<>(4);
        EventInfo cj2 = new EventInfo("c_enjoyhome_mall");
        cj2.source = "home_business";
        HashMap<String, String> cj = new HashMap<>();
        cj.put("functionCode", "VS004");
        cj2.filter = cj;
        cJoyHome2.add(cj2);
        clickMap.put("l_card_2", cJoyHome2);

        List<EventInfo> cMineActivity = new ArrayList<>(4);
        EventInfo mmaa = new EventInfo("c_mine_my_activity");
        mmaa.source = "mine_service";
        cMineActivity.add(mmaa);
        clickMap.put("mine_tv_activity_tip", cMineActivity);

        List<EventInfo> cUserName = new ArrayList<>(4);
        EventInfo mmm = new EventInfo("c_mine_my_info");
        mmm.source = "mine_user_info";
        cUserName.add(mmm);
        clickMap.put("mine_tv_user_name", cUserName);

        // cl_social_item splits topic and activity clicks by a type filter in upper case, TOPIC
        // and ACTIVITY, and tags both with home_social. These are distinct strings from the
        // lower-case topic and activity values used by TopicCommonUsedActivity and the share
        // lists.
        List<EventInfo> cSocialItem = new ArrayList<>(4);
        EventInfo csit = new EventInfo("c_topic");
        csit.source = "home_social";
        HashMap<String, String> cso = new HashMap<>();
        cso.put("type", "TOPIC");
        csit.filter = cso;
        cSocialItem.add(csit);
        EventInfo csia = new EventInfo("c_activity");
        csia.source = "home_social";
        HashMap<String, String> csoa = new HashMap<>();
        csoa.put("type", "ACTIVITY");
        csia.filter = csoa;
        cSocialItem.add(csia);
        clickMap.put("cl_social_item", cSocialItem);

        // Three share entries keyed by type: topic and activity in lower case, NEIGHBOR in upper
        // case. The same three-entry shape is rebuilt independently for ll_share_other_item and
        // tv_share_tool_wechat_friend. None of the three lists sets a source.
        List<EventInfo> cShareItem = new ArrayList<>(4);
        EventInfo cs = new EventInfo("c_topic_share");
        HashMap<String, String> cst = new HashMap<>();
        cst.put("type", "topic");
        cs.filter = cst;
        cShareItem.add(cs);
        EventInfo css = new EventInfo("c_activity_share");
        HashMap<String, String> csst = new HashMap<>();
        csst.put("type", "activity");
        css.filter = csst;
        cShareItem.add(css);
        EventInfo csss = new EventInfo("c_neighbor_share");
        HashMap<String, String> cssst = new HashMap<>();
        cssst.put("type", "NEIGHBOR");
        csss.filter = cssst;
        cShareItem.add(csss);
        clickMap.put("tv_share_tool_wechat_circle", cShareItem);

        // Two c_neighborhood entries split by type COMMUNITY or LIST. Only the COMMUNITY one is
        // given source community_neighbor_recommend, so the LIST entry differs in both filter and
        // source.
        List<EventInfo> cNeighborEntrnce = new ArrayList<>(4);
        EventInfo cn = new EventInfo("c_neighborhood");
        cn.source = "community_neighbor_recommend";
        HashMap<String,String> fil = new HashMap<>();
        fil.put("type","COMMUNITY");
        cn.filter = fil;
        cNeighborEntrnce.add(cn);
        EventInfo ccnn = new EventInfo("c_neighborhood");
        HashMap<String,String> filcc = new HashMap<>();
        filcc.put("type", "LIST");
        ccnn.filter = filcc;
        cNeighborEntrnce.add(ccnn);
        clickMap.put("ll_social_neighbor_item", cNeighborEntrnce);

        // mine_tv_coupon_des and mine_tv_coupon further down both resolve to c_mine_my_coupon with
        // source mine_user_info.
        List<EventInfo> cMineCoupon = new ArrayList<>(4);
        EventInfo mmmc = new EventInfo("c_mine_my_coupon");
        mmmc.source = "mine_user_info";
        cMineCoupon.add(mmmc);
        clickMap.put("mine_tv_coupon_des", cMineCoupon);

        List<EventInfo> cMineHelp = new ArrayList<>(4);
        EventInfo cmmh = new EventInfo("c_mine_help_feedback");
        cmmh.source = "mine_function";
        cMineHelp.add(cmmh);
        clickMap.put("mine_cl_help", cMineHelp);

        List<EventInfo> cWorkOrder = new ArrayList<>(4);
        EventInfo cmrw = new EventInfo("c_mine_report_workorder");
        cmrw.source = "mine_service";
        cWorkOrder.add(cmrw);
        clickMap.put("mine_img_work_order", cWorkOrder);

        List<EventInfo> cHomeQuickOpen = new ArrayList<>(4);
        cHomeQuickOpen.add(new EventInfo("c_quick_open"));
        // img_quick_open_door is another c_quick_open key with no source or filter, alongside
        // tv_quick_open.
        clickMap.put("img_quick_open_door", cHomeQuickOpen);

        List<EventInfo> cHomeDoorMarketMsg = new ArrayList<>(4);
        EventInfo hdemm = new EventInfo("c_home_estate_info");
        hdemm.source = "home_estate_marketing";
        cHomeDoorMarketMsg.add(hdemm);
        // cl_home_marketing_msg and cl_home_marketing_house below share source
        // home_estate_marketing but give different event strings.
        clickMap.put("cl_home_marketing_msg", cHomeDoorMarketMsg);

        List<EventInfo> cKeeperCall = new ArrayList<>(4);
        cKeeperCall.add(new EventInfo("c_keeper_call"));
        clickMap.put("img_keeper_call_phone", cKeeperCall);

        // ll_main_home_service_recommend is built from the same code and event pairs as
        // cl_all_service, each with source home_recommend_service, but its set differs. It has no
        // ET9902 notice entry, no PS234 face-open entry and no HS100 or HS120 entries. It ends
        // instead with two functionCode entries, LS9 and LS909, found under no other service key.
        // Adding a service to one of these lists does not add it to the others.
        List<EventInfo> cHomeRecommend = new ArrayList<>(4);
        EventInfo HRE1 = new EventInfo("c_quick_open");
        HRE1.source = "home_recommend_service";
        HashMap<String, String> P1 = new HashMap<>();
        P1.put("code", "ET9912");
        HRE1.filter = P1;
        cHomeRecommend.add(HRE1);
        EventInfo jkjk = new EventInfo("c_quick_open");
        jkjk.source = "home_recommend_service";
        HashMap<String, String> sda = new HashMap<>();
        sda.put("code", "ET9919");
        jkjk.filter = sda;
        cHomeRecommend.add(jkjk);
        EventInfo aq = new EventInfo("c_service_pay_fees");
        aq.source = "home_recommend_service";
        HashMap<String, String> laa = new HashMap<>();
        laa.put("code", "ET9939");
        aq.filter = laa;
        cHomeRecommend.add(aq);
        EventInfo kk = new EventInfo("c_service_my_keys");
        kk.source = "home_recommend_service";
        HashMap<String, String> kapi = new HashMap<>();
        kapi.put("code", "ET9903");
        kk.filter = kapi;
        cHomeRecommend.add(kk);
        EventInfo dsa = new EventInfo("c_service_smart_keys");
        dsa.source = "home_recommend_service";
        HashMap<String, String> tyui = new HashMap<>();
        tyui.put("code", "ET9923");
        dsa.filter = tyui;
        cHomeRecommend.add(dsa);
        EventInfo hhu = new EventInfo("c_service_report_find_property");
        hhu.source = "home_recommend_service";
        HashMap<String, String> nnn = new HashMap<>();
        nnn.put("code", "ET010101");
        hhu.filter = nnn;
        cHomeRecommend.add(hhu);
        EventInfo mm = new EventInfo("c_service_suggest");
        mm.source = "home_recommend_service";
        HashMap<String, String> ooo = new HashMap<>();
        ooo.put("code", "ET010102");
        mm.filter = ooo;
        cHomeRecommend.add(mm);
        EventInfo qqq = new EventInfo("c_service_praise");
        qqq.source = "home_recommend_service";
        HashMap<String, String> kkk = new HashMap<>();
        kkk.put("code", "ET010106");
        qqq.filter = kkk;
        cHomeRecommend.add(qqq);
        EventInfo sss = new EventInfo("c_service_things_release");
        sss.source = "home_recommend_service";
        HashMap<String, String> jjj = new HashMap<>();
        jjj.put("code", "ET9905");
        sss.filter = jjj;
        cHomeRecommend.add(sss);
        EventInfo ysys = new EventInfo("c_service_remote_open");
        ysys.source = "home_recommend_service";
        HashMap<String, String> kkkk = new HashMap<>();
        kkkk.put("code", "ET9913");
        ysys.filter = kkkk;
        cHomeRecommend.add(ysys);
        EventInfo ipi = new EventInfo("c_service_visitor_invite");
        ipi.source = "home_recommend_service";
        HashMap<String, String> tttt = new HashMap<>();
        tttt.put("code", "ET9915");
        ipi.filter = tttt;
        cHomeRecommend.add(ipi);
        EventInfo jjll = new EventInfo("c_service_visitor_new_invite");
        jjll.source = "home_recommend_service";
        HashMap<String, String> uiui = new HashMap<>();
        uiui.put("code", "ET9916");
        jjll.filter = uiui;
        cHomeRecommend.add(jjll);
        EventInfo tryty = new EventInfo("c_service_report_fix");
        tryty.source = "home_recommend_service";
        HashMap<String, String> ggg = new HashMap<>();
        ggg.put("code", "ET02");
        tryty.filter = ggg;
        cHomeRecommend.add(tryty);
        EventInfo tytyt = new EventInfo("c_service_complaint");
        tytyt.source = "home_recommend_service";
        HashMap<String, String> tyty = new HashMap<>();
        tyty.put("code", "ET9936");
        tytyt.filter = tyty;
        cHomeRecommend.add(tytyt);
        EventInfo uuui = new EventInfo("c_service_helper");
        uuui.source = "home_recommend_service";
        HashMap<String, String> yryr = new HashMap<>();
        yryr.put("code", "ET010107");
        uuui.filter = yryr;
        cHomeRecommend.add(uuui);
        EventInfo twtwt = new EventInfo("c_service_wanna_park");
        twtwt.source = "home_recommend_service";
        HashMap<String, String> yt = new HashMap<>();
        yt.put("code", "ET9910");
        twtwt.filter = yt;
        cHomeRecommend.add(twtwt);
        // The list switches from code to functionCode filters for its last two entries.
        EventInfo oui = new EventInfo("c_ninth_online_sell_house");
        oui.source = "home_recommend_service";
        HashMap<String, String> oioiu = new HashMap<>();
        oioiu.put("functionCode", "LS9");
        oui.filter = oioiu;
        cHomeRecommend.add(oui);

        EventInfo ynn = new EventInfo("c_ninth_jinfangbao");
        ynn.source = "home_recommend_service";
        HashMap<String, String> ygyg = new HashMap<>();
        ygyg.put("functionCode", "LS909");
        ynn.filter = ygyg;
        cHomeRecommend.add(ynn);

        clickMap.put("ll_main_home_service_recommend", cHomeRecommend);

        List<EventInfo> cHomeBuilding = new ArrayList<>(4);
        EventInfo HB1 = new EventInfo("c_home_estate_building");
        HB1.source = "home_estate_marketing";
        cHomeBuilding.add(HB1);
        clickMap.put("cl_home_marketing_house", cHomeBuilding);

        // ll_share_other_item repeats the three share entries of tv_share_tool_wechat_circle with
        // fresh objects, so editing one list leaves the other as built.
        List<EventInfo> cShareItemOther = new ArrayList<>(4);
        EventInfo co = new EventInfo("c_topic_share");
        HashMap<String, String> cto = new HashMap<>();
        cto.put("type", "topic");
        co.filter = cto;
        cShareItemOther.add(co);
        EventInfo cso2 = new EventInfo("c_activity_share");
        HashMap<String, String> csot = new HashMap<>();
        csot.put("type", "activity");
        cso2.filter = csot;
        cShareItemOther.add(cso2);
        EventInfo csso = new EventInfo("c_neighbor_share");
        HashMap<String, String> csstt = new HashMap<>();
        csstt.put("type", "NEIGHBOR");
        csso.filter = csstt;
        cShareItemOther.add(csso);
        clickMap.put("ll_share_other_item", cShareItemOther);

        // home_service mirrors cl_all_service entry for entry: the same twenty pairs in the same
        // order, with every entry tagged source home_services. The two are kept in step only by
        // hand. A code added to one block is absent from the other until it is added there too.
        List<EventInfo> cHomeService2 = new ArrayList<>(4);
        EventInfo cHomeSRemote2 = new EventInfo("c_quick_open");
        cHomeSRemote2.source = "home_services";
        HashMap<String, String> param88 = new HashMap<>();
        param88.put("code", "ET9912");
        cHomeSRemote2.filter = param88;
        cHomeService2.add(cHomeSRemote2);
        EventInfo blue2 = new EventInfo("c_quick_open");
        blue2.source = "home_services";
        HashMap<String, String> params102 = new HashMap<>();
        params102.put("code", "ET9919");
        blue2.filter = params102;
        cHomeService2.add(blue2);
        EventInfo cHomeSNotice2 = new EventInfo("c_home_notice_list");
        cHomeSNotice2.source = "home_services";
        HashMap<String, String> param02 = new HashMap<>();
        param02.put("code", "ET9902");
        cHomeSNotice2.filter = param02;
        cHomeService2.add(cHomeSNotice2);
        EventInfo cHomeSPayFees2 = new EventInfo("c_service_pay_fees");
        cHomeSPayFees2.source = "home_services";
        HashMap<String, String> param42 = new HashMap<>();
        param42.put("code", "ET9939");
        cHomeSPayFees2.filter = param42;
        cHomeService2.add(cHomeSPayFees2);
        EventInfo cHomeS2 = new EventInfo("c_service_my_keys");
        cHomeS2.source = "home_services";
        HashMap<String, String> param52 = new HashMap<>();
        param52.put("code", "ET9903");
        cHomeS2.filter = param52;
        cHomeService2.add(cHomeS2);
        EventInfo cHomeSSmartKeys2 = new EventInfo("c_service_smart_keys");
        cHomeSSmartKeys2.source = "home_services";
        HashMap<String, String> param62 = new HashMap<>();
        param62.put("code", "ET9923");
        cHomeSSmartKeys2.filter = param62;
        cHomeService2.add(cHomeSSmartKeys2);
        EventInfo cHomeSRFP2 = new EventInfo("c_service_report_find_property");
        cHomeSRFP2.source = "home_services";
        HashMap<String, String> param72 = new HashMap<>();
        param72.put("code", "ET010101");
        cHomeSRFP2.filter = param72;
        cHomeService2.add(cHomeSRFP2);
        EventInfo cHomeSuggest2 = new EventInfo("c_service_suggest");
        cHomeSuggest2.source = "home_services";
        HashMap<String, String> param82 = new HashMap<>();
        param82.put("code", "ET010102");
        cHomeSuggest2.filter = param82;
        cHomeService2.add(cHomeSuggest2);
        EventInfo cHomeSPraise2 = new EventInfo("c_service_praise");
        cHomeSPraise2.source = "home_services";
        HashMap<String, String> param922 = new HashMap<>();
        param922.put("code", "ET010106");
        cHomeSPraise2.filter = param922;
        cHomeService2.add(cHomeSPraise2);
        EventInfo cHomeSThings2 = new EventInfo("c_service_things_release");
        cHomeSThings2.source = "home_services";
        HashMap<String, String> param102 = new HashMap<>();
        param102.put("code", "ET9905");
        cHomeSThings2.filter = param102;
        cHomeService2.add(cHomeSThings2);
        EventInfo cHomeSRemoteOpen2 = new EventInfo("c_service_remote_open");
        cHomeSRemoteOpen2.source = "home_services";
        HashMap<String, String> param112 = new HashMap<>();
        param112.put("code", "ET9913");
        cHomeSRemoteOpen2.filter = param112;
        cHomeService2.add(cHomeSRemoteOpen2);
        // As in cl_all_service, this face-open entry is keyed by functionCode PS234 rather than
        // code.
        EventInfo cHomeSFaceOpen2 = new EventInfo("c_service_face_open");
        cHomeSFaceOpen2.source = "home_services";
        HashMap<String, String> param122 = new HashMap<>();
        param122.put("functionCode", "PS234");
        cHomeSFaceOpen2.filter = param122;
        cHomeService2.add(cHomeSFaceOpen2);
        EventInfo cHomeSVisitorInvite2 = new EventInfo("c_service_visitor_invite");
        cHomeSVisitorInvite2.source = "home_services";
        HashMap<String, String> param192 = new HashMap<>();
        param192.put("code", "ET9915");
        cHomeSVisitorInvite2.filter = param192;
        cHomeService2.add(cHomeSVisitorInvite2);
        EventInfo cHomeSVisitorNewInvite2 = new EventInfo("c_service_visitor_new_invite");
        cHomeSVisitorNewInvite2.source = "home_services";
        HashMap<String, String> param202 = new HashMap<>();
        param202.put("code", "ET9916");
        cHomeSVisitorNewInvite2.filter = param202;
        cHomeService2.add(cHomeSVisitorNewInvite2);
        EventInfo cHomeSReportFix2 = new EventInfo("c_service_report_fix");
        cHomeSReportFix2.source = "home_services";
        HashMap<String, String> param162 = new HashMap<>();
        param162.put("code", "ET02");
        cHomeSReportFix2.filter = param162;
        cHomeService2.add(cHomeSReportFix2);
        EventInfo cHomeSComplaint2 = new EventInfo("c_service_complaint");
        cHomeSComplaint2.source = "home_services";
        HashMap<String, String> param152 = new HashMap<>();
        param152.put("code", "ET9936");
        cHomeSComplaint2.filter = param152;
        cHomeService2.add(cHomeSComplaint2);
        EventInfo cHomeSHelper2 = new EventInfo("c_service_helper");
        cHomeSHelper2.source = "home_services";
        HashMap<String, String> param172 = new HashMap<>();
        param172.put("code", "ET010107");
        cHomeSHelper2.filter = param172;
        cHomeService2.add(cHomeSHelper2);
        EventInfo cHomeSWannaPark2 = new EventInfo("c_service_wanna_park");
        cHomeSWannaPark2.source = "home_services";
        HashMap<String, String> param182 = new HashMap<>();
        param182.put("code", "ET9910");
        cHomeSWannaPark2.filter = param182;
        cHomeService2.add(cHomeSWannaPark2);
        EventInfo cHomeSJoyHome2 = new EventInfo("c_enjoyhome_mall");
        cHomeSJoyHome2.source = "home_services";
        HashMap<String, String> paramEnjoyhome2 = new HashMap<>();
        paramEnjoyhome2.put("functionCode", "HS100");
        cHomeSJoyHome2.filter = paramEnjoyhome2;
        cHomeService2.add(cHomeSJoyHome2);
        EventInfo cHomeSToHome2 = new EventInfo("c_tohome_mall");
        cHomeSToHome2.source = "home_services";
        HashMap<String, String> paramToHome2 = new HashMap<>();
        paramToHome2.put("functionCode", "HS120");
        cHomeSToHome2.filter = paramToHome2;
        cHomeService2.add(cHomeSToHome2);

        clickMap.put("home_service", cHomeService2);

        // cl_card_2 lists eight entries, all tagged home_business and filtered on functionCode:
        // VS002, VS006, VS003, VS008, VS009, VS005, VS001 and VS007. cl_card_1, cl_card_3 and
        // cl_card_4 hold the same eight plus a leading VS004 c_enjoyhome_mall entry. For card 2,
        // that VS004 entry lives under the separate key l_card_2.
        List<EventInfo> cMineBanner2 = new ArrayList<>(4);
        EventInfo cm6 = new EventInfo("c_tohome_mall");
        cm6.source = "home_business";
        HashMap<String, String> cm7 = new HashMap<>();
        cm7.put("functionCode", "VS002");
        cm6.filter = cm7;
        cMineBanner2.add(cm6);
        EventInfo cm2 = new EventInfo("c_enjoyhome_repair");
        cm2.source = "home_business";
        HashMap<String, String> cm3 = new HashMap<>();
        cm3.put("functionCode", "VS006");
        cm2.filter = cm3;
        cMineBanner2.add(cm2);
        EventInfo cm4 = new EventInfo("c_ninth_life_house");
        cm4.source = "home_business";
        HashMap<String, String> cm5 = new HashMap<>();
        cm5.put("functionCode", "VS003");
        cm4.filter = cm5;
        cMineBanner2.add(cm4);
        // c_ninth_online_sell_house and c_ninth_jinfangbao reappear from the recommend list. Here
        // they use functionCode VS008 and VS009 rather than LS9 and LS909, and carry source
        // home_business.
        EventInfo cmm = new EventInfo("c_ninth_online_sell_house");
        cmm.source = "home_business";
        HashMap<String, String> cmm2 = new HashMap<>();
        cmm2.put("functionCode", "VS008");
        cmm.filter = cmm2;
        cMineBanner2.add(cmm);
        EventInfo cj3 = new EventInfo("c_ninth_jinfangbao");
        cj3.source = "home_business";
        HashMap<String, String> cj4 = new HashMap<>();
        cj4.put("functionCode", "VS009");
        cj3.filter = cj4;
        cMineBanner2.add(cj3);

        EventInfo cj5 = new EventInfo("c_ninth_new_house");
        cj5.source = "home_business";
        HashMap<String, String> cj6 = new HashMap<>();
        cj6.put("functionCode", "VS005");
        cj5.filter = cj6;
        cMineBanner2.add(cj5);

        EventInfo cj7 = new EventInfo("c_ninth_house_rent_sale");
        cj7.source = "home_business";
        HashMap<String, String> cj8 = new HashMap<>();
        cj8.put("functionCode", "VS001");
        cj7.filter = cj8;
        cMineBanner2.add(cj7);

        EventInfo cj9 = new EventInfo("c_ninth_buy_carport");
        cj9.source = "home_business";
        HashMap<String, String> cj10 = new HashMap<>();
        cj10.put("functionCode", "VS007");
        cj9.filter = cj10;
        cMineBanner2.add(cj9);

        clickMap.put("cl_card_2", cMineBanner2);

        List<EventInfo> cTopicRoot = new ArrayList<>(4);
        // c_topic tagged community_topic_recommend. cl_all_topic_list_item_root and
        // rl_wanna_play_topic_list_item_root register c_topic with no source.
        EventInfo ct = new EventInfo("c_topic");
        ct.source = "community_topic_recommend";
        cTopicRoot.add(ct);
        clickMap.put("cl_community_topic_root", cTopicRoot);

        List<EventInfo> cPayAllFees = new ArrayList<>(4);
        // tv_bottom_submit_all_fees and tv_submit_all_fees further down both give a lone
        // c_pay_all_fees entry with no source or filter.
        cPayAllFees.add(new EventInfo("c_pay_all_fees"));
        clickMap.put("tv_bottom_submit_all_fees", cPayAllFees);

        // cl_card_1 holds the full nine-entry set, starting with VS004 c_enjoyhome_mall, with
        // every entry tagged home_business.
        List<EventInfo> cMineBanner3 = new ArrayList<>(4);

        EventInfo cm21 = new EventInfo("c_enjoyhome_mall");
        cm21.source = "home_business";
        HashMap<String, String> cm71 = new HashMap<>();
        cm71.put("functionCode", "VS004");
        cm21.filter = cm71;
        cMineBanner3.add(cm21);

        EventInfo cm6y = new EventInfo("c_tohome_mall");
        cm6y.source = "home_business";
        HashMap<String, String> cm7y = new HashMap<>();
        cm7y.put("functionCode", "VS002");
        cm6y.filter = cm7y;
        cMineBanner3.add(cm6y);

        EventInfo rrr = new EventInfo("c_enjoyhome_repair");
        rrr.source = "home_business";
        HashMap<String, String> llls = new HashMap<>();
        llls.put("functionCode", "VS006");
        rrr.filter = llls;
        cMineBanner3.add(rrr);

        EventInfo cm4r = new EventInfo("c_ninth_life_house");
        cm4r.source = "home_business";
        HashMap<String, String> cm5r = new HashMap<>();
        cm5r.put("functionCode", "VS003");
        cm4r.filter = cm5r;
        cMineBanner3.add(cm4r);

        EventInfo rr1 = new EventInfo("c_ninth_online_sell_house");
        rr1.source = "home_business";
        HashMap<String, String> ic = new HashMap<>();
        ic.put("functionCode", "VS008");
        rr1.filter = ic;
        cMineBanner3.add(rr1);

        EventInfo ygyg1 = new EventInfo("c_ninth_jinfangbao");
        ygyg1.source = "home_business";
        HashMap<String, String> ygyg11 = new HashMap<>();
        ygyg11.put("functionCode", "VS009");
        ygyg1.filter = ygyg11;
        cMineBanner3.add(ygyg1);


        EventInfo cj5r = new EventInfo("c_ninth_new_house");
        cj5r.source = "home_business";
        HashMap<String, String> cj6r = new HashMap<>();
        cj6r.put("functionCode", "VS005");
        cj5r.filter = cj6r;
        cMineBanner3.add(cj5r);

        EventInfo ws = new EventInfo("c_ninth_house_rent_sale");
        ws.source = "home_business";
        HashMap<String, String> cj8wzz = new HashMap<>();
        cj8wzz.put("functionCode", "VS001");
        ws.filter = cj8wzz;
        cMineBanner3.add(ws);


        EventInfo cj9t = new EventInfo("c_ninth_buy_carport");
        cj9t.source = "home_business";
        HashMap<String, String> cj10t = new HashMap<>();
        cj10t.put("functionCode", "VS007");
        cj9t.filter = cj10t;
        cMineBanner3.add(cj9t);

        clickMap.put("cl_card_1", cMineBanner3);

        List<EventInfo> cHomeShop = new ArrayList<>(4);
        // ll_home_shop, ll_enjoy_shop, ll_life_service and ll_enjoy_help each hold one bare entry.
        // Its event string also appears, filtered and sourced, inside the card lists. Here there
        // is no functionCode and no source.
        cHomeShop.add(new EventInfo("c_ninth_life_house"));
        clickMap.put("ll_home_shop", cHomeShop);

        // Both entries are built before either is added, then added praise first. State "0" pairs
        // with c_activity_praise at index 0, and state "1" with c_activity_un_praise at index 1.
        // Neither entry has a source.
        List<EventInfo> cSocialDetailLike = new ArrayList<>(4);
        EventInfo csdl = new EventInfo("c_activity_praise");
        HashMap<String, String> csdl1 = new HashMap<>();
        csdl1.put("state", "0");
        csdl.filter = csdl1;
        EventInfo csdl2 = new EventInfo("c_activity_un_praise");
        HashMap<String, String> csdl3 = new HashMap<>();
        csdl3.put("state", "1");
        csdl2.filter = csdl3;
        cSocialDetailLike.add(csdl);
        cSocialDetailLike.add(csdl2);
        clickMap.put("img_social_detail_praise", cSocialDetailLike);

        List<EventInfo> cHomeShop2 = new ArrayList<>(4);
        cHomeShop2.add(new EventInfo("c_enjoyhome_mall"));
        clickMap.put("ll_enjoy_shop", cHomeShop2);

        // cl_card_4 rebuilds the same nine entries as cl_card_1, in the same order, as new
        // objects.
        List<EventInfo> cEnjoyHomeCard = new ArrayList<>(4);
        EventInfo cm22 = new EventInfo("c_enjoyhome_mall");
        cm22.source = "home_business";
        HashMap<String, String> cm72 = new HashMap<>();
        cm72.put("functionCode", "VS004");
        cm22.filter = cm72;
        cEnjoyHomeCard.add(cm22);

        EventInfo cm6x = new EventInfo("c_tohome_mall");
        cm6x.source = "home_business";
        HashMap<String, String> cm7x = new HashMap<>();
        cm7x.put("functionCode", "VS002");
        cm6x.filter = cm7x;
        cEnjoyHomeCard.add(cm6x);

        EventInfo rrr1 = new EventInfo("c_enjoyhome_repair");
        rrr1.source = "home_business";
        HashMap<String, String> lllsz = new HashMap<>();
        lllsz.put("functionCode", "VS006");
        rrr1.filter = lllsz;
        cEnjoyHomeCard.add(rrr1);

        EventInfo cm4i = new EventInfo("c_ninth_life_house");
        cm4i.source = "home_business";
        HashMap<String, String> cm5i = new HashMap<>();
        cm5i.put("functionCode", "VS003");
        cm4i.filter = cm5i;
        cEnjoyHomeCard.add(cm4i);

        EventInfo rr = new EventInfo("c_ninth_online_sell_house");
        rr.source = "home_business";
        HashMap<String, String> cu = new HashMap<>();
        cu.put("functionCode", "VS008");
        rr.filter = cu;
        cEnjoyHomeCard.add(rr);

        EventInfo ygyg2 = new EventInfo("c_ninth_jinfangbao");
        ygyg2.source = "home_business";
        HashMap<String, String> ygyg12 = new HashMap<>();
        ygyg12.put("functionCode", "VS009");
        ygyg2.filter = ygyg12;
        cEnjoyHomeCard.add(ygyg2);

        EventInfo cj5t = new EventInfo("c_ninth_new_house");
        cj5t.source = "home_business";
        HashMap<String, String> cj6t = new HashMap<>();
        cj6t.put("functionCode", "VS005");
        cj5t.filter = cj6t;
        cEnjoyHomeCard.add(cj5t);

        EventInfo ms = new EventInfo("c_ninth_house_rent_sale");
        ms.source = "home_business";
        HashMap<String, String> adsfa = new HashMap<>();
        adsfa.put("functionCode", "VS001");
        ms.filter = adsfa;
        cEnjoyHomeCard.add(ms);

        EventInfo cj9q = new EventInfo("c_ninth_buy_carport");
        cj9q.source = "home_business";
        HashMap<String, String> cj10q = new HashMap<>();
        cj10q.put("functionCode", "VS007");
        cj9q.filter = cj10q;
        cEnjoyHomeCard.add(cj9q);

        clickMap.put("cl_card_4", cEnjoyHomeCard);

        // cl_card_3 is a third independent copy of the nine-entry set. A change to the card
        // mapping has to be repeated in cl_card_1, cl_card_3 and cl_card_4, and split between
        // cl_card_2 and l_card_2.
        List<EventInfo> cEHelpCard = new ArrayList<>(4);
        EventInfo cm23 = new EventInfo("c_enjoyhome_mall");
        cm23.source = "home_business";
        HashMap<String, String> cm73 = new HashMap<>();
        cm73.put("functionCode", "VS004");
        cm23.filter = cm73;
        cEHelpCard.add(cm23);

        EventInfo cm6z = new EventInfo("c_tohome_mall");
        cm6z.source = "home_business";
        HashMap<String, String> cm7z = new HashMap<>();
        cm7z.put("functionCode", "VS002");
        cm6z.filter = cm7z;
        cEHelpCard.add(cm6z);

        EventInfo rrr2 = new EventInfo("c_enjoyhome_repair");
        rrr2.source = "home_business";
        HashMap<String, String> llps = new HashMap<>();
        llps.put("functionCode", "VS006");
        rrr2.filter = llps;
        cEHelpCard.add(rrr2);

        EventInfo cm4h = new EventInfo("c_ninth_life_house");
        cm4h.source = "home_business";
        HashMap<String, String> cm5h = new HashMap<>();
        cm5h.put("functionCode", "VS003");
        cm4h.filter = cm5h;
        cEHelpCard.add(cm4h);

        EventInfo wwww = new EventInfo("c_ninth_online_sell_house");
        wwww.source = "home_business";
        HashMap<String, String> ooolm = new HashMap<>();
        ooolm.put("functionCode", "VS008");
        wwww.filter = ooolm;
        cEHelpCard.add(wwww);

        EventInfo ygyg3 = new EventInfo("c_ninth_jinfangbao");
        ygyg3.source = "home_business";
        HashMap<String, String> ygyg13 = new HashMap<>();
        ygyg13.put("functionCode", "VS009");
        ygyg3.filter = ygyg13;
        cEHelpCard.add(ygyg3);

        EventInfo cj5q = new EventInfo("c_ninth_new_house");
        cj5q.source = "home_business";
        HashMap<String, String> cj6q = new HashMap<>();
        cj6q.put("functionCode", "VS005");
        cj5q.filter = cj6q;
        cEHelpCard.add(cj5q);

        EventInfo cj7q = new EventInfo("c_ninth_house_rent_sale");
        cj7q.source = "home_business";
        HashMap<String, String> cj8q = new HashMap<>();
        cj8q.put("functionCode", "VS001");
        cj7q.filter = cj8q;
        cEHelpCard.add(cj7q);

        EventInfo cj9e = new EventInfo("c_ninth_buy_carport");
        cj9e.source = "home_business";
        HashMap<String, String> cj10e = new HashMap<>();
        cj10e.put("functionCode", "VS007");
        cj9e.filter = cj10e;
        cEHelpCard.add(cj9e);

        clickMap.put("cl_card_3", cEHelpCard);

        // Four entries cross two state values with two type values, naming praise or un_praise
        // events. Only the COMMUNITY entries get source community_neighbor_recommend. Each filter
        // holds two pairs, and no single pair separates all four. For example, the pair set
        // state=1 with type=LIST belongs only to the fourth entry, c_neighbor_un_praise without a
        // source.
        List<EventInfo> cNeighborDetailLike = new ArrayList<>(4);
        EventInfo cnda = new EventInfo("c_neighbor_praise");
        cnda.source = "community_neighbor_recommend";
        HashMap<String, String> cndb = new HashMap<>();
        cndb.put("state", "0");
        cndb.put("type","COMMUNITY");
        cnda.filter = cndb;
        cNeighborDetailLike.add(cnda);
        EventInfo c2ndb = new EventInfo("c_neighbor_praise");
        HashMap<String, String> c2ndb2 = new HashMap<>();
        c2ndb2.put("state", "0");
        c2ndb2.put("type","LIST");
        // This LIST entry, unlike its COMMUNITY sibling just above, is given no source.
        c2ndb.filter = c2ndb2;
        cNeighborDetailLike.add(c2ndb);
        EventInfo cndc = new EventInfo("c_neighbor_un_praise");
        cndc.source = "community_neighbor_recommend";
        HashMap<String, String> cndd = new HashMap<>();
        cndd.put("state", "1");
        cndd.put("type","COMMUNITY");
        cndc.filter = cndd;
        cNeighborDetailLike.add(cndc);
        EventInfo c2ndc = new EventInfo("c_neighbor_un_praise");
        HashMap<String, String> c2ndd = new HashMap<>();
        c2ndd.put("state", "1");
        c2ndd.put("type","LIST");
        c2ndc.filter = c2ndd;
        cNeighborDetailLike.add(c2ndc);

        clickMap.put("img_neighbor_item_praise", cNeighborDetailLike);

        List<EventInfo> cTopicListItem = new ArrayList<>(4);
        cTopicListItem.add(new EventInfo("c_topic"));
        clickMap.put("cl_all_topic_list_item_root", cTopicListItem);

        List<EventInfo> cMyOrder = new ArrayList<>(4);
        // mine_tv_pay_order_tip, rl_history_acount and mine_img_pay_order all yield
        // c_mine_my_bills. The first and last set source mine_service; rl_history_acount sets
        // none.
        EventInfo mmao = new EventInfo("c_mine_my_bills");
        mmao.source = "mine_service";
        cMyOrder.add(mmao);
        clickMap.put("mine_tv_pay_order_tip", cMyOrder);

        List<EventInfo> cHistoryBill = new ArrayList<>(4);
        cHistoryBill.add(new EventInfo("c_mine_my_bills"));
        clickMap.put("rl_history_acount", cHistoryBill);

        // home_top_service is the third copy of the twenty pairs used by cl_all_service and
        // home_service, here with source home_main_service on every entry.
        List<EventInfo> cHomeMainService = new ArrayList<>(4);
        EventInfo HRE12 = new EventInfo("c_quick_open");
        HRE12.source = "home_main_service";
        HashMap<String, String> P12 = new HashMap<>();
        P12.put("code", "ET9912");
        HRE12.filter = P12;
        cHomeMainService.add(HRE12);
        EventInfo jkjk2 = new EventInfo("c_quick_open");
        jkjk2.source = "home_main_service";
        HashMap<String, String> sda2 = new HashMap<>();
        sda2.put("code", "ET9919");
        jkjk2.filter = sda2;
        cHomeMainService.add(jkjk2);
        EventInfo aq2 = new EventInfo("c_home_notice_list");
        aq2.source = "home_main_service";
        HashMap<String, String> laa2 = new HashMap<>();
        laa2.put("code", "ET9902");
        aq2.filter = laa2;
        cHomeMainService.add(aq2);
        EventInfo aqq2 = new EventInfo("c_service_pay_fees");
        aqq2.source = "home_main_service";
        HashMap<String, String> laa2q = new HashMap<>();
        laa2q.put("code", "ET9939");
        aqq2.filter = laa2q;
        cHomeMainService.add(aqq2);
        EventInfo kk2 = new EventInfo("c_service_my_keys");
        kk2.source = "home_main_service";
        HashMap<String, String> kapi2 = new HashMap<>();
        kapi2.put("code", "ET9903");
        kk2.filter = kapi2;
        cHomeMainService.add(kk2);
        EventInfo dsa2 = new EventInfo("c_service_smart_keys");
        dsa2.source = "home_main_service";
        HashMap<String, String> tyui2 = new HashMap<>();
        tyui2.put("code", "ET9923");
        dsa2.filter = tyui2;
        cHomeMainService.add(dsa2);
        EventInfo hhu2 = new EventInfo("c_service_report_find_property");
        hhu2.source = "home_main_service";
        HashMap<String, String> nnn2 = new HashMap<>();
        nnn2.put("code", "ET010101");
        hhu2.filter = nnn2;
        cHomeMainService.add(hhu2);
        EventInfo mm2 = new EventInfo("c_service_suggest");
        mm2.source = "home_main_service";
        HashMap<String, String> ooo2 = new HashMap<>();
        ooo2.put("code", "ET010102");
        mm2.filter = ooo2;
        cHomeMainService.add(mm2);
        EventInfo qqq2 = new EventInfo("c_service_praise");
        qqq2.source = "home_main_service";
        HashMap<String, String> kkk2 = new HashMap<>();
        kkk2.put("code", "ET010106");
        qqq2.filter = kkk2;
        cHomeMainService.add(qqq2);
        EventInfo sss2 = new EventInfo("c_service_things_release");
        sss2.source = "home_main_service";
        HashMap<String, String> jjj2 = new HashMap<>();
        jjj2.put("code", "ET9905");
        sss2.filter = jjj2;
        cHomeMainService.add(sss2);
        EventInfo ysys2 = new EventInfo("c_service_remote_open");
        ysys2.source = "home_main_service";
        HashMap<String, String> kkkk2 = new HashMap<>();
        kkkk2.put("code", "ET9913");
        ysys2.filter = kkkk2;
        cHomeMainService.add(ysys2);
        // The face-open entry again uses functionCode PS234, so this block's filter keys match
        // cl_all_service pair for pair.
        EventInfo ysysu = new EventInfo("c_service_face_open");
        ysysu.source = "home_main_service";
        HashMap<String, String> kkkku = new HashMap<>();
        kkkku.put("functionCode", "PS234");
        ysysu.filter = kkkku;
        cHomeMainService.add(ysysu);
        EventInfo ipi2 = new EventInfo("c_service_visitor_invite");
        ipi2.source = "home_main_service";
        HashMap<String, String> tttt2 = new HashMap<>();
        tttt2.put("code", "ET9915");
        ipi2.filter = tttt2;
        cHomeMainService.add(ipi2);
        EventInfo jjll2 = new EventInfo("c_service_visitor_new_invite");
        jjll2.source = "home_main_service";
        HashMap<String, String> uiui2 = new HashMap<>();
        uiui2.put("code", "ET9916");
        jjll2.filter = uiui2;
        cHomeMainService.add(jjll2);
        EventInfo tryty2 = new EventInfo("c_service_report_fix");
        tryty2.source = "home_main_service";
        HashMap<String, String> ggg2 = new HashMap<>();
        ggg2.put("code", "ET02");
        tryty2.filter = ggg2;
        cHomeMainService.add(tryty2);
        EventInfo tytyt2 = new EventInfo("c_service_complaint");
        tytyt2.source = "home_main_service";
        HashMap<String, String> tyty2 = new HashMap<>();
        tyty2.put("code", "ET9936");
        tytyt2.filter = tyty2;
        cHomeMainService.add(tytyt2);
        EventInfo uuui2 = new EventInfo("c_service_helper");
        uuui2.source = "home_main_service";
        HashMap<String, String> yryr2 = new HashMap<>();
        yryr2.put("code", "ET010107");
        uuui2.filter = yryr2;
        cHomeMainService.add(uuui2);
        EventInfo twtwt2 = new EventInfo("c_service_wanna_park");
        twtwt2.source = "home_main_service";
        HashMap<String, String> yt2 = new HashMap<>();
        yt2.put("code", "ET9910");
        twtwt2.filter = yt2;
        cHomeMainService.add(twtwt2);
        EventInfo cHomeSJoyHome3 = new EventInfo("c_enjoyhome_mall");
        cHomeSJoyHome3.source = "home_main_service";
        HashMap<String, String> paramEnjoyhome3 = new HashMap<>();
        paramEnjoyhome3.put("functionCode", "HS100");
        cHomeSJoyHome3.filter = paramEnjoyhome3;
        cHomeMainService.add(cHomeSJoyHome3);
        EventInfo cHomeSToHome3 = new EventInfo("c_tohome_mall");
        cHomeSToHome3.source = "home_main_service";
        HashMap<String, String> paramToHome3 = new HashMap<>();
        paramToHome3.put("functionCode", "HS120");
        cHomeSToHome3.filter = paramToHome3;
        cHomeMainService.add(cHomeSToHome3);
        clickMap.put("home_top_service", cHomeMainService);

        List<EventInfo> cLifeService = new ArrayList<>(4);
        cLifeService.add(new EventInfo("c_tohome_mall"));
        clickMap.put("ll_life_service", cLifeService);

        // img_neighbor_detail_praise uses only the state pair, with no type and no source. This
        // differs from img_neighbor_item_praise above, whose filters also carry type.
        List<EventInfo> cNeighDetailLike = new ArrayList<>(4);
        EventInfo cndb1 = new EventInfo("c_neighbor_praise");
        HashMap<String, String> cndd1 = new HashMap<>();
        cndd1.put("state", "0");
        cndb1.filter = cndd1;
        cNeighDetailLike.add(cndb1);

        EventInfo cnda1 = new EventInfo("c_neighbor_un_praise");
        HashMap<String, String> cndc1 = new HashMap<>();
        cndc1.put("state", "1");
        cnda1.filter = cndc1;

        cNeighDetailLike.add(cnda1);
        clickMap.put("img_neighbor_detail_praise", cNeighDetailLike);

        List<EventInfo> cHomeOne = new ArrayList<>(4);
        // tv_home_notice_one and tv_home_notice_two hold equal single entries: c_home_notice with
        // source home_notice. tv_notice_list uses the same source but with c_home_notice_list.
        EventInfo che = new EventInfo("c_home_notice");
        che.source = "home_notice";
        cHomeOne.add(che);
        clickMap.put("tv_home_notice_one", cHomeOne);

        // Three banner entries are separated by a filter whose key is the text source, with values
        // QUICK_OPEN_AD, HOME_BANNER and LIFE_BANNER. That filter pair is separate from the
        // EventInfo source field. Only c_home_banner also sets the field, to home_banner.
        List<EventInfo> cHomeBanner0 = new ArrayList<>(4);

        EventInfo cBanner3 = new EventInfo("c_quick_open_ad");
        HashMap<String, String> param205 = new HashMap<>();
        param205.put("source", "QUICK_OPEN_AD");
        cBanner3.filter = param205;
        cHomeBanner0.add(cBanner3);


        EventInfo cBanner = new EventInfo("c_home_banner");
        cBanner.source = "home_banner";
        HashMap<String, String> param2 = new HashMap<>();
        param2.put("source", "HOME_BANNER");
        cBanner.filter = param2;
        cHomeBanner0.add(cBanner);

        EventInfo cBanner2 = new EventInfo("c_life_banner");
        HashMap<String, String> param20b = new HashMap<>();
        param20b.put("source", "LIFE_BANNER");
        cBanner2.filter = param20b;
        cHomeBanner0.add(cBanner2);

        clickMap.put("img_simple_banner", cHomeBanner0);

        List<EventInfo> cActivityRoot = new ArrayList<>(4);
        EventInfo ca = new EventInfo("c_activity");
        ca.source = "community_activity_recommend";
        cActivityRoot.add(ca);
        clickMap.put("cl_community_activity_root_item", cActivityRoot);

        List<EventInfo> cHomePrize = new ArrayList<>(4);
        // Single entry tagged home_pay_fee, with no filter.
        EventInfo che2 = new EventInfo("c_home_prepay_activity");
        che2.source = "home_pay_fee";
        cHomePrize.add(che2);
        clickMap.put("img_home_prize", cHomePrize);

        List<EventInfo> cHomeNeighbor = new ArrayList<>(4);
        // This c_neighborhood has source home_social and no filter, unlike the two filtered
        // c_neighborhood entries under ll_social_neighbor_item.
        EventInfo che1 = new EventInfo("c_neighborhood");
        che1.source = "home_social";
        cHomeNeighbor.add(che1);
        clickMap.put("cl_home_neighbor_item", cHomeNeighbor);

        List<EventInfo> cMineVIPCard = new ArrayList<>(4);
        // mine_tv_card and mine_tv_card_des both resolve to c_mine_my_service_card with source
        // mine_user_info.
        EventInfo mmvc = new EventInfo("c_mine_my_service_card");
        mmvc.source = "mine_user_info";
        cMineVIPCard.add(mmvc);
        clickMap.put("mine_tv_card", cMineVIPCard);

        List<EventInfo> cWannaPlayActivity = new ArrayList<>(4);
        // ll_wanna_play_activity_list_item and rl_activity_list_root_item map to c_activity with
        // no source. cl_community_activity_root_item sets community_activity_recommend.
        cWannaPlayActivity.add(new EventInfo("c_activity"));
        clickMap.put("ll_wanna_play_activity_list_item", cWannaPlayActivity);

        List<EventInfo> cMineCoupon2 = new ArrayList<>(4);
        EventInfo mmmcc = new EventInfo("c_mine_my_coupon");
        mmmcc.source = "mine_user_info";
        cMineCoupon2.add(mmmcc);
        clickMap.put("mine_tv_coupon", cMineCoupon2);

        List<EventInfo> cHomeGood = new ArrayList<>(4);
        // cl_home_good is a separate key from cl_home_good_ad above, which yields c_home_scene_ad
        // instead.
        EventInfo cm11 = new EventInfo("c_home_life_goods");
        cm11.source = "home_goods_recommend";
        cHomeGood.add(cm11);
        clickMap.put("cl_home_good", cHomeGood);

        List<EventInfo> cPayAllFees2 = new ArrayList<>(4);
        cPayAllFees2.add(new EventInfo("c_pay_all_fees"));
        clickMap.put("tv_submit_all_fees", cPayAllFees2);

        List<EventInfo> cShareItem2 = new ArrayList<>(4);
        // tv_share_tool_wechat_friend gets the third independent copy of the three share entries.
        EventInfo co3 = new EventInfo("c_topic_share");
        HashMap<String, String> cto3 = new HashMap<>();
        cto3.put("type", "topic");
        co3.filter = cto3;
        cShareItem2.add(co3);
        EventInfo cso23 = new EventInfo("c_activity_share");
        HashMap<String, String> csot3 = new HashMap<>();
        csot3.put("type", "activity");
        cso23.filter = csot3;
        cShareItem2.add(cso23);
        EventInfo csso3 = new EventInfo("c_neighbor_share");
        HashMap<String, String> csstt3 = new HashMap<>();
        csstt3.put("type", "NEIGHBOR");
        csso3.filter = csstt3;
        cShareItem2.add(csso3);
        clickMap.put("tv_share_tool_wechat_friend", cShareItem2);

        List<EventInfo> cMineOrder2 = new ArrayList<>(4);
        EventInfo mmmmp = new EventInfo("c_mine_my_bills");
        mmmmp.source = "mine_service";
        cMineOrder2.add(mmmmp);
        clickMap.put("mine_img_pay_order", cMineOrder2);

        List<EventInfo> cHomeBillNotice = new ArrayList<>(4);
        EventInfo ca11 = new EventInfo("c_home_notice_list");
        ca11.source = "home_notice";
        cHomeBillNotice.add(ca11);
        clickMap.put("tv_notice_list", cHomeBillNotice);

        List<EventInfo> cHomeHeadImg = new ArrayList<>(4);
        // img_mine_user_img gives the same event and source as mine_tv_user_name: c_mine_my_info
        // with mine_user_info.
        EventInfo mmia1 = new EventInfo("c_mine_my_info");
        mmia1.source = "mine_user_info";
        cHomeHeadImg.add(mmia1);
        clickMap.put("img_mine_user_img", cHomeHeadImg);

        List<EventInfo> cActivityListItem = new ArrayList<>(4);
        cActivityListItem.add(new EventInfo("c_activity"));
        clickMap.put("rl_activity_list_root_item", cActivityListItem);

        List<EventInfo> cMineActivity3 = new ArrayList<>(4);
        EventInfo mmmva = new EventInfo("c_mine_my_service_card");
        mmmva.source = "mine_user_info";
        cMineActivity3.add(mmmva);
        clickMap.put("mine_tv_card_des", cMineActivity3);

        List<EventInfo> cHomeTwo = new ArrayList<>(4);
        EventInfo che3 = new EventInfo("c_home_notice");
        che3.source = "home_notice";

        cHomeTwo.add(che3);
        clickMap.put("tv_home_notice_two", cHomeTwo);

        List<EventInfo> cEntrHelp = new ArrayList<>(4);
        cEntrHelp.add(new EventInfo("c_enjoyhome_repair"));
        clickMap.put("ll_enjoy_help", cEntrHelp);

        List<EventInfo> cDoormLock = new ArrayList<>(4);
        // The only key tagged mine_smart_house.
        EventInfo mmsh = new EventInfo("c_mine_smart_home");
        mmsh.source = "mine_smart_house";
        cDoormLock.add(mmsh);
        clickMap.put("mine_cl_smart", cDoormLock);

        List<EventInfo> cMineOrder3 = new ArrayList<>(4);
        EventInfo mmmmpp = new EventInfo("c_mine_my_order");
        mmmmpp.source = "mine_service";
        cMineOrder3.add(mmmmpp);
        clickMap.put("mine_tv_order_tip", cMineOrder3);

        List<EventInfo> cMineActivity2 = new ArrayList<>(4);
        // mine_img_activity matches mine_tv_activity_tip: c_mine_my_activity with source
        // mine_service. This is the final put in init, so any id not registered in this method
        // returns null from mapClickEvent.
        EventInfo mmma = new EventInfo("c_mine_my_activity");
        mmma.source = "mine_service";
        cMineActivity2.add(mmma);
        clickMap.put("mine_img_activity", cMineActivity2);
    }


}
