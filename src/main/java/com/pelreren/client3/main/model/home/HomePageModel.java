/*
 * Gathers the whole home page payload in one Serializable object: many section lists (notices,
 * banners, adverts, function groups, products, vertical categories, pop-ups and others), a butler
 * entry, a prepay model and a work order count. Each is exposed through a plain getter and setter
 * with no checks. Getters return the stored list references directly, so a caller that changes a
 * returned list changes this object. Lists stay null until set. The only behaviour beyond storage
 * is toHomeInfo, which passes the whole object to HomeDataHelper to build a
 * NewHomePageResult.NewHomePageInfo.
 */
package com.pelreren.client3.main.model.home;

import com.pelreren.client3.main.adapter.home.util.HomeDataHelper;
import com.pelreren.client3.main.model.NewHomePageResult;

import java.io.Serializable;
import java.util.List;

public class HomePageModel implements Serializable {
    /**
     * Prepay codes are two-character strings. The state set is UN_START "01", START "02" and
     * DELETE "00", and the user-state set is UN_GET "00" and GET "01". The two sets reuse the same
     * values, so a raw code can only be read correctly once it is known which field it came from.
     */
    public static String PREPAY_STATE_UN_START = "01";
    public static String PREPAY_STATE_START = "02";
    public static String PREPAY_STATE_DELETE = "00";
    public static String PREPAY_USER_STATE_UN_GET = "00";
    public static String PREPAY_USER_STATE_GET = "01";
    public static final String TEST_JSON = "";

    private List<HomePrizeModel> prizeList;
    private String complaintFunction;
    /**
     * topicList holds HomeIdleModel elements, the same element type as idleList, while essenceList
     * is the one typed HomeTopicModel; code that maps these must pick by field, not by element
     * type.
     */
    private List<HomeIdleModel> topicList;
    private List<HomeActivityModel> activityList;
    private List<HomeAdModel> advertList;
    private List<HomeNoticeModel> announceList;
    private List<HomeBannerModel> bannerList;
    private HomeButlerModel butler;
    /**
     * Three function groups share the HomeFunctionModel element type, so the grouping a caller
     * sees comes only from which setter filled which list.
     */
    private List<HomeFunctionModel> commendFunctionList;
    private List<HomeFunctionModel> propertyFunctionList;
    private List<HomeFunctionModel> otherFunctionList;
    private List<HomeTopicModel> essenceList;
    private List<HomeIdleModel> idleList;
    private List<HomeProduceModel> productList;
    private List<HomeVerticalModel> verticalList;
    /**
     * A primitive int, so an unset count reads as 0 and cannot be told apart from a real zero.
     */
    private int workorderNumber;
    private List<HomeShopPopModel> shopPopList;
    private List<HomeEstatePopModel> estatePopList;
    /**
     * Typed by the nested PrepayModel of NewHomePageResult, so this class depends on that result
     * type both here and through toHomeInfo.
     */
    private NewHomePageResult.PrepayModel prePay;

    public NewHomePageResult.PrepayModel getPrePay() {
        return prePay;
    }

    public void setPrePay(NewHomePageResult.PrepayModel prePay) {
        this.prePay = prePay;
    }

    public String getComplaintFunction() {
        return complaintFunction;
    }

    public void setComplaintFunction(String complaintFunction) {
        this.complaintFunction = complaintFunction;
    }

    public List<HomePrizeModel> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<HomePrizeModel> prizeList) {
        this.prizeList = prizeList;
    }

    public List<HomeIdleModel> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<HomeIdleModel> topicList) {
        this.topicList = topicList;
    }

    public List<HomeActivityModel> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<HomeActivityModel> activityList) {
        this.activityList = activityList;
    }

    public List<HomeAdModel> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<HomeAdModel> advertList) {
        this.advertList = advertList;
    }

    public List<HomeNoticeModel> getAnnounceList() {
        return announceList;
    }

    public void setAnnounceList(List<HomeNoticeModel> announceList) {
        this.announceList = announceList;
    }

    public List<HomeBannerModel> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    public HomeButlerModel getButler() {
        return butler;
    }

    public void setButler(HomeButlerModel butler) {
        this.butler = butler;
    }

    public List<HomeFunctionModel> getCommendFunctionList() {
        return commendFunctionList;
    }

    public void setCommendFunctionList(List<HomeFunctionModel> commendFunctionList) {
        this.commendFunctionList = commendFunctionList;
    }

    public List<HomeFunctionModel> getPropertyFunctionList() {
        return propertyFunctionList;
    }

    public void setPropertyFunctionList(List<HomeFunctionModel> propertyFunctionList) {
        this.propertyFunctionList = propertyFunctionList;
    }

    public List<HomeFunctionModel> getOtherFunctionList() {
        return otherFunctionList;
    }

    public void setOtherFunctionList(List<HomeFunctionModel> otherFunctionList) {
        this.otherFunctionList = otherFunctionList;
    }

    public List<HomeTopicModel> getEssenceList() {
        return essenceList;
    }

    public void setEssenceList(List<HomeTopicModel> essenceList) {
        this.essenceList = essenceList;
    }

    public List<HomeIdleModel> getIdleList() {
        return idleList;
    }

    public void setIdleList(List<HomeIdleModel> idleList) {
        this.idleList = idleList;
    }

    public List<HomeProduceModel> getProductList() {
        return productList;
    }

    public void setProductList(List<HomeProduceModel> productList) {
        this.productList = productList;
    }

    public List<HomeVerticalModel> getVerticalList() {
        return verticalList;
    }

    public void setVerticalList(List<HomeVerticalModel> verticalList) {
        this.verticalList = verticalList;
    }

    public int getWorkorderNumber() {
        return workorderNumber;
    }

    public void setWorkorderNumber(int workorderNumber) {
        this.workorderNumber = workorderNumber;
    }

    public List<HomeShopPopModel> getShopPopList() {
        return shopPopList;
    }

    public void setShopPopList(List<HomeShopPopModel> shopPopList) {
        this.shopPopList = shopPopList;
    }

    public List<HomeEstatePopModel> getEstatePopList() {
        return estatePopList;
    }

    public void setEstatePopList(List<HomeEstatePopModel> estatePopList) {
        this.estatePopList = estatePopList;
    }

    /**
     * Delegates the whole conversion to HomeDataHelper.toHomeInfo with this instance. Nothing here
     * caches the result, so each call runs the helper again.
     */
    public NewHomePageResult.NewHomePageInfo toHomeInfo() {
        return HomeDataHelper.toHomeInfo(this);
    }
}
