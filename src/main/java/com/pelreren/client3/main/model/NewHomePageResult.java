/*
 * Models the home page data as nested beans: NewHomePageResult wraps one NewHomePageInfo, which
 * holds the section lists, the keeper, a work order count and the prepay block. Some item types
 * are Parcelable: each writes its fields to a Parcel and reads them back through a protected
 * constructor and a CREATOR, so the write order and the read order must match exactly. The
 * remaining types only declare Serializable. PrepayModel groups the coupon and lottery parts, and
 * its PrepayPrizeBean items are what the prize card adapter binds.
 */
package com.pelreren.client3.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.client3.main.model.home.ActivityEnrollUserModel;
import com.pelreren.client3.main.model.home.HomeAdModel;
import com.pelreren.client3.main.model.home.HomeIdleModel;
import com.pelreren.client3.main.model.home.HomePrizeConfigModel;
import com.pelreren.client3.main.model.home.HomeProduceModel;
import com.pelreren.client3.main.model.home.HomeVerticalModel;
import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据（由 HomePageModel 转换而来，也作为首页缓存）
 */
public class NewHomePageResult extends BaseResultModel implements Serializable {

    /**
     * The whole home page payload sits in this one field; it is null until setResult runs, so
     * readers must check it before reaching any section.
     */
    private NewHomePageInfo result;

    /**
     * Returns the stored NewHomePageInfo itself, so edits made to it change this result.
     */
    public NewHomePageInfo getResult() {
        return result;
    }

    public void setResult(NewHomePageInfo result) {
        this.result = result;
    }

    /**
     * Top-level container for the home sections; every list and object field may be null on its
     * own, while workorderNumber is a primitive and reads 0 when unset.
     */
    public static class NewHomePageInfo implements Serializable {
        /**
         * Activity items are Parcelable, so one can be handed between components through an Intent
         * or a Bundle without this whole container.
         */
        private List<ActivityBean> activityList;
        /**
         * advertList and annoList are ordinary lists; an absent section reads null here rather
         * than as an empty list.
         */
        private List<HomeAdModel> advertList;
        private List<AnnoListBean> annoList;
        /**
         * bannerList and bannerBList share the BillboardListBean type, so the same item binding
         * can serve both lists; only the field they are stored in tells them apart.
         */
        private List<BillboardListBean> bannerList;
        private List<BillboardListBean> bannerBList;
        /**
         * A single Keeper object rather than a list; it is Parcelable and so can be passed on its
         * own.
         */
        private Keeper myButler;
        /**
         * complaintFunction is a plain string; nothing here parses it.
         */
        private String complaintFunction;
        /**
         * The spread and property service lists use separate types although both carry function
         * fields; in this class only those two types have getLimitFunctionName.
         */
        private List<SpreadServiceBean> spreadServiceList;
        private List<PropertyServiceBean> propertyServiceList;
        /**
         * Life service items use LifeServiceBean here, a different type from the entries of the
         * life page's list, so items of one cannot be assigned to the other.
         */
        private List<LifeServiceBean> lifeServiceList;
        /**
         * Each prize carries its own configList, so this list nests twice: prize, then
         * configuration.
         */
        private List<PrizeBean> prizeList;
        /**
         * Topic items are Parcelable like activity items and are rebuilt through
         * TopicsBean.CREATOR.
         */
        private List<TopicsBean> topicList;
        /**
         * Employee entries are kept apart from the single Keeper object, though both carry a
         * vaccineStatus string.
         */
        private List<EmployeeListBean> employeeList;
        /**
         * Primitive int, so an unset count reads 0 and looks the same as a real count of zero.
         */
        private int workorderNumber;
        /**
         * idleList and communityList hold the same element type, so only the field name separates
         * the two sections.
         */
        private List<HomeIdleModel> idleList;
        private List<HomeIdleModel> communityList;
        /**
         * This field holds HomeVerticalModel items, not the VerticalListBeanX type declared later
         * in this class.
         */
        private List<HomeVerticalModel> verticalList;
        private List<HomeProduceModel> productList;
        /**
         * A single PrepayModel; while it is null, neither receiveCoupon nor luckyLottery can be
         * reached.
         */
        private PrepayModel prePay;
        /**
         * smartHome and smartHomeAppVersion are both kept as strings; any version comparison is
         * left to the caller.
         */
        private String smartHome;
        private String smartHomeAppVersion;

        /**
         * Like every getter here, returns the stored list itself, so changes made through it alter
         * this container.
         */
        public List<ActivityBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityBean> activityList) {
            this.activityList = activityList;
        }

        public List<HomeAdModel> getAdvertList() {
            return advertList;
        }

        public void setAdvertList(List<HomeAdModel> advertList) {
            this.advertList = advertList;
        }

        public List<AnnoListBean> getAnnoList() {
            return annoList;
        }

        public void setAnnoList(List<AnnoListBean> annoList) {
            this.annoList = annoList;
        }

        public List<BillboardListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BillboardListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<BillboardListBean> getBannerBList() {
            return bannerBList;
        }

        public void setBannerBList(List<BillboardListBean> bannerBList) {
            this.bannerBList = bannerBList;
        }

        public Keeper getMyButler() {
            return myButler;
        }

        public void setMyButler(Keeper myButler) {
            this.myButler = myButler;
        }

        public String getComplaintFunction() {
            return complaintFunction;
        }

        public void setComplaintFunction(String complaintFunction) {
            this.complaintFunction = complaintFunction;
        }

        public List<SpreadServiceBean> getSpreadServiceList() {
            return spreadServiceList;
        }

        public void setSpreadServiceList(List<SpreadServiceBean> spreadServiceList) {
            this.spreadServiceList = spreadServiceList;
        }

        public List<PropertyServiceBean> getPropertyServiceList() {
            return propertyServiceList;
        }

        public void setPropertyServiceList(List<PropertyServiceBean> propertyServiceList) {
            this.propertyServiceList = propertyServiceList;
        }

        public List<LifeServiceBean> getLifeServiceList() {
            return lifeServiceList;
        }

        public void setLifeServiceList(List<LifeServiceBean> lifeServiceList) {
            this.lifeServiceList = lifeServiceList;
        }

        public List<PrizeBean> getPrizeList() {
            return prizeList;
        }

        public void setPrizeList(List<PrizeBean> prizeList) {
            this.prizeList = prizeList;
        }

        public List<TopicsBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicsBean> topicList) {
            this.topicList = topicList;
        }

        public List<EmployeeListBean> getEmployeeList() {
            return employeeList;
        }

        public void setEmployeeList(List<EmployeeListBean> employeeList) {
            this.employeeList = employeeList;
        }

        public int getWorkorderNumber() {
            return workorderNumber;
        }

        public void setWorkorderNumber(int workorderNumber) {
            this.workorderNumber = workorderNumber;
        }

        public List<HomeIdleModel> getIdleList() {
            return idleList;
        }

        public void setIdleList(List<HomeIdleModel> idleList) {
            this.idleList = idleList;
        }

        public List<HomeIdleModel> getCommunityList() {
            return communityList;
        }

        public void setCommunityList(List<HomeIdleModel> communityList) {
            this.communityList = communityList;
        }

        public List<HomeVerticalModel> getVerticalList() {
            return verticalList;
        }

        public void setVerticalList(List<HomeVerticalModel> verticalList) {
            this.verticalList = verticalList;
        }

        public List<HomeProduceModel> getProductList() {
            return productList;
        }

        public void setProductList(List<HomeProduceModel> productList) {
            this.productList = productList;
        }

        public PrepayModel getPrePay() {
            return prePay;
        }

        public void setPrePay(PrepayModel prePay) {
            this.prePay = prePay;
        }

        public String getSmartHome() {
            return smartHome;
        }

        public void setSmartHome(String smartHome) {
            this.smartHome = smartHome;
        }

        public String getSmartHomeAppVersion() {
            return smartHomeAppVersion;
        }

        public void setSmartHomeAppVersion(String smartHomeAppVersion) {
            this.smartHomeAppVersion = smartHomeAppVersion;
        }

    }

    /**
     * Activity item: strings describing the activity, three counters, a list of avatar strings and
     * a list of enrolled users, all written to and read from a Parcel.
     */
    public static class ActivityBean implements Parcelable {
        private String activityId;
        private String title;
        private String imgUrl;
        private String url;
        private String addr;
        private String beginDate;
        private String endDate;
        private String endEnrollDate;
        private String status;
        private String isNeedSignUp;
        private String homepageUrl;
        /**
         * enrollCount is a long while favoriteCount and interestCount are ints, so the parcel code
         * uses writeLong/readLong and writeInt/readInt respectively; a mismatch on either side
         * would misread every field after it.
         */
        private long enrollCount;
        private int favoriteCount;
        private int interestCount;
        /**
         * Avatar entries are plain strings; a null list survives the parcel round trip as null.
         */
        private List<String> watchAvatarList;
        /**
         * Enrolled users are written as a typed list, so each element must be an
         * ActivityEnrollUserModel that can write itself.
         */
        private List<ActivityEnrollUserModel> enrollUserList;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndEnrollDate() {
            return endEnrollDate;
        }

        public void setEndEnrollDate(String endEnrollDate) {
            this.endEnrollDate = endEnrollDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsNeedSignUp() {
            return isNeedSignUp;
        }

        public void setIsNeedSignUp(String isNeedSignUp) {
            this.isNeedSignUp = isNeedSignUp;
        }

        /**
         * homepageUrl has no setter; within this class only the Parcel constructor assigns it, and
         * it is written to the parcel with the other strings.
         */
        public String getHomepageUrl() {
            return homepageUrl;
        }

        public long getEnrollCount() {
            return enrollCount;
        }

        public void setEnrollCount(long enrollCount) {
            this.enrollCount = enrollCount;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public int getInterestCount() {
            return interestCount;
        }

        public void setInterestCount(int interestCount) {
            this.interestCount = interestCount;
        }

        public List<String> getWatchAvatarList() {
            return watchAvatarList;
        }

        public void setWatchAvatarList(List<String> watchAvatarList) {
            this.watchAvatarList = watchAvatarList;
        }

        public List<ActivityEnrollUserModel> getEnrollUserList() {
            return enrollUserList;
        }

        public void setEnrollUserList(List<ActivityEnrollUserModel> enrollUserList) {
            this.enrollUserList = enrollUserList;
        }

        /**
         * No-argument constructor for building an empty item and filling it through setters.
         */
        public ActivityBean() {
        }

        /**
         * Returns 0 because nothing written to the parcel is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed order that the protected constructor below reads back one
         * to one; flags is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activityId);
            dest.writeString(this.title);
            dest.writeString(this.imgUrl);
            dest.writeString(this.url);
            dest.writeString(this.addr);
            dest.writeString(this.beginDate);
            dest.writeString(this.endDate);
            dest.writeString(this.endEnrollDate);
            dest.writeString(this.status);
            dest.writeString(this.isNeedSignUp);
            dest.writeString(this.homepageUrl);
            dest.writeLong(this.enrollCount);
            dest.writeInt(this.favoriteCount);
            dest.writeInt(this.interestCount);
            // writeStringList writes a -1 length for a null list, which createStringArrayList
            // turns back into null, so null and empty stay distinct.
            dest.writeStringList(this.watchAvatarList);
            // writeTypedList has each ActivityEnrollUserModel write itself; reading uses that
            // type's CREATOR, so its own write and read orders must agree as well.
            dest.writeTypedList(this.enrollUserList);
        }

        /**
         * Reads each value in exactly the order writeToParcel wrote it: 11 strings, one long, two
         * ints, then the two lists; a new field must be added at the same spot on both sides.
         */
        protected ActivityBean(Parcel in) {
            this.activityId = in.readString();
            this.title = in.readString();
            this.imgUrl = in.readString();
            this.url = in.readString();
            this.addr = in.readString();
            this.beginDate = in.readString();
            this.endDate = in.readString();
            this.endEnrollDate = in.readString();
            this.status = in.readString();
            this.isNeedSignUp = in.readString();
            this.homepageUrl = in.readString();
            // Read as a long to match writeLong; reading it as an int would consume the wrong
            // width and misalign the two ints that follow.
            this.enrollCount = in.readLong();
            this.favoriteCount = in.readInt();
            this.interestCount = in.readInt();
            this.watchAvatarList = in.createStringArrayList();
            // Builds the enrolled user list with ActivityEnrollUserModel.CREATOR; a list written
            // as null comes back null.
            this.enrollUserList = in.createTypedArrayList(ActivityEnrollUserModel.CREATOR);
        }

        /**
         * Factory the Android framework uses to rebuild ActivityBean instances and arrays from a
         * Parcel.
         */
        public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
            @Override
            public ActivityBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads the fields in write order.
                return new ActivityBean(source);
            }

            @Override
            public ActivityBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new ActivityBean[size];
            }
        };
    }

    /**
     * Topic item: six strings, a list of avatar strings and a user list, written to and read from
     * a Parcel in the same way as ActivityBean.
     */
    public static class TopicsBean implements Parcelable {
        private String essenceId;
        private String title;
        private String markName;
        private String imgBigUrl;
        private String imgSmallUrl;
        /**
         * replyNumber is a String rather than a number, so the reader shows or parses it as
         * needed.
         */
        private String replyNumber;
        private List<String> watchAvatarList;
        /**
         * Uses the same user model as ActivityBean's enrollUserList and is read back through
         * ActivityEnrollUserModel.CREATOR.
         */
        private List<ActivityEnrollUserModel> userList;

        public String getEssenceId() {
            return essenceId;
        }

        public void setEssenceId(String essenceId) {
            this.essenceId = essenceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMarkName() {
            return markName;
        }

        public void setMarkName(String markName) {
            this.markName = markName;
        }

        public String getImgBigUrl() {
            return imgBigUrl;
        }

        public void setImgBigUrl(String imgBigUrl) {
            this.imgBigUrl = imgBigUrl;
        }

        public String getImgSmallUrl() {
            return imgSmallUrl;
        }

        public void setImgSmallUrl(String imgSmallUrl) {
            this.imgSmallUrl = imgSmallUrl;
        }

        public String getReplyNumber() {
            return replyNumber;
        }

        public void setReplyNumber(String replyNumber) {
            this.replyNumber = replyNumber;
        }

        public List<String> getWatchAvatarList() {
            return watchAvatarList;
        }

        public void setWatchAvatarList(List<String> watchAvatarList) {
            this.watchAvatarList = watchAvatarList;
        }

        public List<ActivityEnrollUserModel> getUserList() {
            return userList;
        }

        public void setUserList(List<ActivityEnrollUserModel> userList) {
            this.userList = userList;
        }

        /**
         * Public no-argument constructor used when building a topic without a Parcel.
         */
        public TopicsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order: essenceId, title, markName, imgBigUrl, imgSmallUrl, replyNumber, the avatar list,
         * then the user list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.essenceId);
            dest.writeString(this.title);
            dest.writeString(this.markName);
            dest.writeString(this.imgBigUrl);
            dest.writeString(this.imgSmallUrl);
            dest.writeString(this.replyNumber);
            dest.writeStringList(this.watchAvatarList);
            dest.writeTypedList(this.userList);
        }

        /**
         * Mirrors writeToParcel field by field; a mismatch would shift every later read.
         */
        protected TopicsBean(Parcel in) {
            this.essenceId = in.readString();
            this.title = in.readString();
            this.markName = in.readString();
            this.imgBigUrl = in.readString();
            this.imgSmallUrl = in.readString();
            this.replyNumber = in.readString();
            this.watchAvatarList = in.createStringArrayList();
            this.userList = in.createTypedArrayList(ActivityEnrollUserModel.CREATOR);
        }

        public static final Creator<TopicsBean> CREATOR = new Creator<TopicsBean>() {
            @Override
            public TopicsBean createFromParcel(Parcel source) {
                return new TopicsBean(source);
            }

            @Override
            public TopicsBean[] newArray(int size) {
                return new TopicsBean[size];
            }
        };
    }

    /**
     * Announcement item with id, title, type, text content and a read marker, all as strings; it
     * is Serializable only and has no parcel code.
     */
    public static class AnnoListBean implements Serializable {
        private String annoId;
        private String title;
        private String type;
        private String textContent;
        /**
         * isRead is a String, not a boolean, so callers compare its text.
         */
        private String isRead;

        public String getAnnoId() {
            return annoId;
        }

        public void setAnnoId(String annoId) {
            this.annoId = annoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

    }

    /**
     * Banner item shared by bannerList and bannerBList: an image, target content, a code and a
     * function name, plus needVerify and androidMinVersion strings.
     */
    public static class BillboardListBean implements Serializable {
        private String billboardId;
        private String imgUrl;
        private String contentUrl;
        private String contentType;
        private String code;
        private String baseFunctionName;
        /**
         * needVerify and androidMinVersion are stored as strings; nothing in this class interprets
         * or compares them.
         */
        private String needVerify;
        private String androidMinVersion;

        public String getBillboardId() {
            return billboardId;
        }

        public void setBillboardId(String billboardId) {
            this.billboardId = billboardId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBaseFunctionName() {
            return baseFunctionName;
        }

        public void setBaseFunctionName(String baseFunctionName) {
            this.baseFunctionName = baseFunctionName;
        }

        public String getNeedVerify() {
            return needVerify;
        }

        public void setNeedVerify(String needVerify) {
            this.needVerify = needVerify;
        }

        public String getAndroidMinVersion() {
            return androidMinVersion;
        }

        public void setAndroidMinVersion(String androidMinVersion) {
            this.androidMinVersion = androidMinVersion;
        }

    }

    /**
     * Keeper details as seven strings; being Parcelable, the object can travel between components,
     * and the same seven fields are written and read in matching order.
     */
    public static class Keeper implements Parcelable {
        private String employeeId;
        private String employeeName;
        private String employeeAvatar;
        private String mobile;
        private String wechat;
        private String gridCode;
        private String vaccineStatus;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeAvatar() {
            return employeeAvatar;
        }

        public void setEmployeeAvatar(String employeeAvatar) {
            this.employeeAvatar = employeeAvatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getGridCode() {
            return gridCode;
        }

        public void setGridCode(String gridCode) {
            this.gridCode = gridCode;
        }

        public String getVaccineStatus() {
            return vaccineStatus;
        }

        public void setVaccineStatus(String vaccineStatus) {
            this.vaccineStatus = vaccineStatus;
        }

        /**
         * Empty constructor for building a Keeper without a Parcel.
         */
        public Keeper() {
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the contents bitmask is 0.
            return 0;
        }

        /**
         * Writes employeeId, employeeName, employeeAvatar, mobile, wechat, gridCode and
         * vaccineStatus in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.employeeId);
            dest.writeString(this.employeeName);
            dest.writeString(this.employeeAvatar);
            dest.writeString(this.mobile);
            dest.writeString(this.wechat);
            dest.writeString(this.gridCode);
            dest.writeString(this.vaccineStatus);
        }

        /**
         * Reads the seven strings back in the order writeToParcel used; a null string stays null.
         */
        protected Keeper(Parcel in) {
            this.employeeId = in.readString();
            this.employeeName = in.readString();
            this.employeeAvatar = in.readString();
            this.mobile = in.readString();
            this.wechat = in.readString();
            this.gridCode = in.readString();
            this.vaccineStatus = in.readString();
        }

        /**
         * Rebuilds Keeper objects and arrays from a Parcel for the framework.
         */
        public static final Creator<Keeper> CREATOR = new Creator<Keeper>() {
            @Override
            public Keeper createFromParcel(Parcel source) {
                return new Keeper(source);
            }

            @Override
            public Keeper[] newArray(int size) {
                return new Keeper[size];
            }
        };
    }

    /**
     * Spread service entry: function id, name, code, URLs, image and flag strings, plus a helper
     * that shortens the name.
     */
    public static class SpreadServiceBean implements Serializable {
        private String functionId;
        private String functionName;
        private String functionCode;
        private String functionUrl;
        private String commendUrl;
        private String imageUrl;
        /**
         * isPublic and needVerify are strings, so whoever reads them decides what they mean as
         * flags.
         */
        private String isPublic;
        private String needVerify;
        private String androidMinVersion;

        public String getFunctionId() {
            return functionId;
        }

        public void setFunctionId(String functionId) {
            this.functionId = functionId;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getFunctionCode() {
            return functionCode;
        }

        public void setFunctionCode(String functionCode) {
            this.functionCode = functionCode;
        }

        public String getFunctionUrl() {
            return functionUrl;
        }

        public void setFunctionUrl(String functionUrl) {
            this.functionUrl = functionUrl;
        }

        public String getCommendUrl() {
            return commendUrl;
        }

        public void setCommendUrl(String commendUrl) {
            this.commendUrl = commendUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getNeedVerify() {
            return needVerify;
        }

        public void setNeedVerify(String needVerify) {
            this.needVerify = needVerify;
        }

        public String getAndroidMinVersion() {
            return androidMinVersion;
        }

        public void setAndroidMinVersion(String androidMinVersion) {
            this.androidMinVersion = androidMinVersion;
        }

        /**
         * 首页宫格只显示前五个字
         */
        public String getLimitFunctionName() {
            // Cuts the name to its first five chars: "ABCDEFG" becomes "ABCDE", while a name of
            // five chars or fewer, or null, is returned unchanged.
            if (functionName != null && functionName.length() > 5) {
                return functionName.substring(0, 5);
            }
            // Reached for null, empty and short names alike, so callers still have to handle a
            // null result.
            return functionName;
        }

    }

    /**
     * Property service entry with the same function fields as SpreadServiceBean, its own icon URLs
     * and a boolean expand flag.
     */
    public static class PropertyServiceBean implements Serializable {
        private String functionId;
        private String functionName;
        private String functionCode;
        private String functionUrl;
        private String iconUrl;
        private String commendIconUrl;
        private String isPublic;
        private String needVerify;
        private String androidMinVersion;
        /**
         * The only boolean on this bean; it defaults to false and is not compared with any other
         * field here.
         */
        private boolean isExpandFlag;

        public String getFunctionId() {
            return functionId;
        }

        public void setFunctionId(String functionId) {
            this.functionId = functionId;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getFunctionCode() {
            return functionCode;
        }

        public void setFunctionCode(String functionCode) {
            this.functionCode = functionCode;
        }

        public String getFunctionUrl() {
            return functionUrl;
        }

        public void setFunctionUrl(String functionUrl) {
            this.functionUrl = functionUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getCommendIconUrl() {
            return commendIconUrl;
        }

        public void setCommendIconUrl(String commendIconUrl) {
            this.commendIconUrl = commendIconUrl;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getNeedVerify() {
            return needVerify;
        }

        public void setNeedVerify(String needVerify) {
            this.needVerify = needVerify;
        }

        public String getAndroidMinVersion() {
            return androidMinVersion;
        }

        public void setAndroidMinVersion(String androidMinVersion) {
            this.androidMinVersion = androidMinVersion;
        }

        public boolean isExpandFlag() {
            return isExpandFlag;
        }

        /**
         * The accessors are isExpandFlag and setExpandFlag, so the setter drops the is prefix of
         * the field name.
         */
        public void setExpandFlag(boolean isExpandFlag) {
            this.isExpandFlag = isExpandFlag;
        }

        /**
         * 首页宫格只显示前五个字
         */
        public String getLimitFunctionName() {
            // Same five-char cut as SpreadServiceBean: a seven-char name keeps its first five, and
            // anything of five or fewer is returned as is.
            if (functionName != null && functionName.length() > 5) {
                return functionName.substring(0, 5);
            }
            return functionName;
        }

    }

    /**
     * Life service entry holding both name and functionName, and both functionIcon and iconUrl, as
     * separate fields; nothing here picks one over the other, and unlike the spread and property
     * types it has no name-shortening helper.
     */
    public static class LifeServiceBean implements Serializable {
        private String functionId;
        private String name;
        private String functionName;
        private String functionCode;
        private String functionUrl;
        private String functionIcon;
        private String iconUrl;
        private String description;
        private String serviceDetail;
        private String needVerify;
        private String androidMinVersion;

        public String getFunctionId() {
            return functionId;
        }

        public void setFunctionId(String functionId) {
            this.functionId = functionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getFunctionCode() {
            return functionCode;
        }

        public void setFunctionCode(String functionCode) {
            this.functionCode = functionCode;
        }

        public String getFunctionUrl() {
            return functionUrl;
        }

        public void setFunctionUrl(String functionUrl) {
            this.functionUrl = functionUrl;
        }

        public String getFunctionIcon() {
            return functionIcon;
        }

        public void setFunctionIcon(String functionIcon) {
            this.functionIcon = functionIcon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getServiceDetail() {
            return serviceDetail;
        }

        public void setServiceDetail(String serviceDetail) {
            this.serviceDetail = serviceDetail;
        }

        public String getNeedVerify() {
            return needVerify;
        }

        public void setNeedVerify(String needVerify) {
            this.needVerify = needVerify;
        }

        public String getAndroidMinVersion() {
            return androidMinVersion;
        }

        public void setAndroidMinVersion(String androidMinVersion) {
            this.androidMinVersion = androidMinVersion;
        }

    }

    /**
     * Prize entry with an id, a prize URL, an image and a list of configuration models.
     */
    public static class PrizeBean implements Serializable {
        private String id;
        private String prizeUrl;
        private String imageUrl;
        /**
         * Nested list; a null configList and an empty one are different values to the reader.
         */
        private List<HomePrizeConfigModel> configList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<HomePrizeConfigModel> getConfigList() {
            return configList;
        }

        public void setConfigList(List<HomePrizeConfigModel> configList) {
            this.configList = configList;
        }

    }

    /**
     * Employee entry with name, position, image URL and a status string, all plain strings.
     */
    public static class EmployeeListBean implements Serializable {
        private String name;
        private String positionName;
        private String imageUrl;
        private String vaccineStatus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVaccineStatus() {
            return vaccineStatus;
        }

        public void setVaccineStatus(String vaccineStatus) {
            this.vaccineStatus = vaccineStatus;
        }

    }

    /**
     * Grouping bean: a type name and a description over a list of VerticalListBean services.
     */
    public static class VerticalListBeanX implements Serializable {
        private String typeName;
        private String typeDesc;
        /**
         * The inner list uses the nested VerticalListBean type; a group with no services may have
         * it null or empty.
         */
        private List<VerticalListBean> verticalList;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public List<VerticalListBean> getVerticalList() {
            return verticalList;
        }

        public void setVerticalList(List<VerticalListBean> verticalList) {
            this.verticalList = verticalList;
        }

        /**
         * One service inside a vertical group, with app id, type id, service name, service URL and
         * image URL.
         */
        public static class VerticalListBean implements Serializable {
            private String appId;
            private String typeId;
            private String serviceName;
            private String serviceUrl;
            private String imageUrl;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getServiceUrl() {
                return serviceUrl;
            }

            public void setServiceUrl(String serviceUrl) {
                this.serviceUrl = serviceUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

        }

    }

    /**
     * Question entry: ids, author name and avatar, content and creation date, plus counts and a
     * marker, all stored as strings.
     */
    public static class QuestionBean implements Serializable {
        private String questionId;
        private String userId;
        private String userName;
        private String headImgUrl;
        private String content;
        private String createDate;
        /**
         * answerCount and wonderCount are strings, so arithmetic on them needs parsing first, and
         * a non-numeric value would fail that parse.
         */
        private String answerCount;
        private String wonderCount;
        private String isWonder;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
        }

        public String getWonderCount() {
            return wonderCount;
        }

        public void setWonderCount(String wonderCount) {
            this.wonderCount = wonderCount;
        }

        public String getIsWonder() {
            return isWonder;
        }

        public void setIsWonder(String isWonder) {
            this.isWonder = isWonder;
        }

    }

    /**
     * Transfer entry with a topic id, content, an image URL, a price string and a count string.
     */
    public static class TransferBean implements Serializable {
        private String topicId;
        private String content;
        private String imgUrl;
        private String ldlePrice;
        private String belaudCount;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLdlePrice() {
            return ldlePrice;
        }

        public void setLdlePrice(String ldlePrice) {
            this.ldlePrice = ldlePrice;
        }

        public String getBelaudCount() {
            return belaudCount;
        }

        public void setBelaudCount(String belaudCount) {
            this.belaudCount = belaudCount;
        }

    }

    /**
     * Prepay block: an id, a notice, a result URL, a set of background, poster and result image
     * strings, and the coupon and lottery sub-models.
     */
    public static class PrepayModel implements Serializable {
        private String id;
        private String notice;
        private String resultUrl;
        private String prizeBgImg;
        private String couponBgImg;
        private String lotteryBgImg;
        private String inviteBgImg;
        private String prizePosterImg;
        private String invitePosterImg;
        private String couponEndBgImg;
        private String lotteryEndBgImg;
        private String couponResultImg;
        /**
         * lotteryResultImgs is a single String; nothing in this class splits it.
         */
        private String lotteryResultImgs;
        /**
         * receiveCoupon and luckyLottery are separate objects, and either may be null without
         * affecting the other.
         */
        private ReceiveCouponModel receiveCoupon;
        private LuckyLotteryModel luckyLottery;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getResultUrl() {
            return resultUrl;
        }

        public void setResultUrl(String resultUrl) {
            this.resultUrl = resultUrl;
        }

        public String getPrizeBgImg() {
            return prizeBgImg;
        }

        public void setPrizeBgImg(String prizeBgImg) {
            this.prizeBgImg = prizeBgImg;
        }

        public String getCouponBgImg() {
            return couponBgImg;
        }

        public void setCouponBgImg(String couponBgImg) {
            this.couponBgImg = couponBgImg;
        }

        public String getLotteryBgImg() {
            return lotteryBgImg;
        }

        public void setLotteryBgImg(String lotteryBgImg) {
            this.lotteryBgImg = lotteryBgImg;
        }

        public String getInviteBgImg() {
            return inviteBgImg;
        }

        public void setInviteBgImg(String inviteBgImg) {
            this.inviteBgImg = inviteBgImg;
        }

        public String getPrizePosterImg() {
            return prizePosterImg;
        }

        public void setPrizePosterImg(String prizePosterImg) {
            this.prizePosterImg = prizePosterImg;
        }

        public String getInvitePosterImg() {
            return invitePosterImg;
        }

        public void setInvitePosterImg(String invitePosterImg) {
            this.invitePosterImg = invitePosterImg;
        }

        public String getCouponEndBgImg() {
            return couponEndBgImg;
        }

        public void setCouponEndBgImg(String couponEndBgImg) {
            this.couponEndBgImg = couponEndBgImg;
        }

        public String getLotteryEndBgImg() {
            return lotteryEndBgImg;
        }

        public void setLotteryEndBgImg(String lotteryEndBgImg) {
            this.lotteryEndBgImg = lotteryEndBgImg;
        }

        public String getCouponResultImg() {
            return couponResultImg;
        }

        public void setCouponResultImg(String couponResultImg) {
            this.couponResultImg = couponResultImg;
        }

        public String getLotteryResultImgs() {
            return lotteryResultImgs;
        }

        public void setLotteryResultImgs(String lotteryResultImgs) {
            this.lotteryResultImgs = lotteryResultImgs;
        }

        public ReceiveCouponModel getReceiveCoupon() {
            return receiveCoupon;
        }

        public void setReceiveCoupon(ReceiveCouponModel receiveCoupon) {
            this.receiveCoupon = receiveCoupon;
        }

        public LuckyLotteryModel getLuckyLottery() {
            return luckyLottery;
        }

        public void setLuckyLottery(LuckyLotteryModel luckyLottery) {
            this.luckyLottery = luckyLottery;
        }

        /**
         * Coupon item used in both coupon lists; it is Parcelable, with a large field set written
         * and read in one fixed order.
         */
        public static class PrepayCouponBean implements Parcelable {
        /**
         * The status codes are two-digit strings, so they must be compared with equals, not with
         * ==.
         */
        public static final String STATE_UN_VALID = "00";//待生效
        public static final String STATE_UN_USE = "01";//待使用
        public static final String STATE_USED = "02";//已使用
        public static final String STATE_EXPIRED = "03";//已过期
        public static final String STATE_INVALID = "04";//已失效

            private String couponId;
            private String userCouponId;
            private String couponName;
            private String couponImg;
            /**
             * amount is a String, while maxAmount and thresholdAmount are boxed Doubles that may
             * be null.
             */
            private String amount;
            /**
             * Boxed, so a missing value stays null instead of becoming 0.0.
             */
            private Double maxAmount;
            private Double thresholdAmount;
            private String status;
            private String userStatus;
            /**
             * couponNumber and receiveNumber are ints and read 0 until set.
             */
            private int couponNumber;
            private int receiveNumber;
            private String endDate;
            private String useDate;
            private String usableChannel;
            private String usableScene;
            private String distributeType;
            private String employeeName;
            private String evalFlag;
            private String evalTime;
            private String dealStatus;
            private String deliveryType;
            /**
             * lotteryCode also exists on PrepayPrizeBean, so a coupon and a prize record can carry
             * the same code string.
             */
            private String lotteryCode;
            private String expressNo;
            private String productId;
            private String redeemWay;
            private String effectiveEndDate;
            private String reason;
            /**
             * isAvailable, isChose and isResultShow are written to the parcel like the other
             * fields, so their values survive being passed between components.
             */
            private boolean isAvailable;
            private boolean isChose;
            private boolean isResultShow;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getUserCouponId() {
                return userCouponId;
            }

            public void setUserCouponId(String userCouponId) {
                this.userCouponId = userCouponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponImg() {
                return couponImg;
            }

            public void setCouponImg(String couponImg) {
                this.couponImg = couponImg;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public Double getMaxAmount() {
                return maxAmount;
            }

            public void setMaxAmount(Double maxAmount) {
                this.maxAmount = maxAmount;
            }

            public Double getThresholdAmount() {
                return thresholdAmount;
            }

            public void setThresholdAmount(Double thresholdAmount) {
                this.thresholdAmount = thresholdAmount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(String userStatus) {
                this.userStatus = userStatus;
            }

            public int getCouponNumber() {
                return couponNumber;
            }

            public void setCouponNumber(int couponNumber) {
                this.couponNumber = couponNumber;
            }

            public int getReceiveNumber() {
                return receiveNumber;
            }

            public void setReceiveNumber(int receiveNumber) {
                this.receiveNumber = receiveNumber;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getUseDate() {
                return useDate;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

            public String getUsableChannel() {
                return usableChannel;
            }

            public void setUsableChannel(String usableChannel) {
                this.usableChannel = usableChannel;
            }

            public String getUsableScene() {
                return usableScene;
            }

            public void setUsableScene(String usableScene) {
                this.usableScene = usableScene;
            }

            public String getDistributeType() {
                return distributeType;
            }

            public void setDistributeType(String distributeType) {
                this.distributeType = distributeType;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getEvalFlag() {
                return evalFlag;
            }

            public void setEvalFlag(String evalFlag) {
                this.evalFlag = evalFlag;
            }

            public String getEvalTime() {
                return evalTime;
            }

            public void setEvalTime(String evalTime) {
                this.evalTime = evalTime;
            }

            public String getDealStatus() {
                return dealStatus;
            }

            public void setDealStatus(String dealStatus) {
                this.dealStatus = dealStatus;
            }

            public String getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(String deliveryType) {
                this.deliveryType = deliveryType;
            }

            public String getLotteryCode() {
                return lotteryCode;
            }

            public void setLotteryCode(String lotteryCode) {
                this.lotteryCode = lotteryCode;
            }

            public String getExpressNo() {
                return expressNo;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getRedeemWay() {
                return redeemWay;
            }

            public void setRedeemWay(String redeemWay) {
                this.redeemWay = redeemWay;
            }

            public String getEffectiveEndDate() {
                return effectiveEndDate;
            }

            public void setEffectiveEndDate(String effectiveEndDate) {
                this.effectiveEndDate = effectiveEndDate;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public boolean isAvailable() {
                return isAvailable;
            }

            public void setAvailable(boolean isAvailable) {
                this.isAvailable = isAvailable;
            }

            public boolean isChose() {
                return isChose;
            }

            public void setChose(boolean isChose) {
                this.isChose = isChose;
            }

            public boolean isResultShow() {
                return isResultShow;
            }

            public void setResultShow(boolean isResultShow) {
                this.isResultShow = isResultShow;
            }

            /**
             * Empty constructor for building a coupon outside a Parcel; every string and Double
             * starts null, each int 0 and each boolean false.
             */
            public PrepayCouponBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 30 values in declaration order; the protected constructor reads them in
             * the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.couponId);
                dest.writeString(this.userCouponId);
                dest.writeString(this.couponName);
                dest.writeString(this.couponImg);
                dest.writeString(this.amount);
                // writeValue records a type tag before the value, so a null Double is written as
                // null and read back as null rather than as 0.
                dest.writeValue(this.maxAmount);
                dest.writeValue(this.thresholdAmount);
                dest.writeString(this.status);
                dest.writeString(this.userStatus);
                dest.writeInt(this.couponNumber);
                dest.writeInt(this.receiveNumber);
                dest.writeString(this.endDate);
                dest.writeString(this.useDate);
                dest.writeString(this.usableChannel);
                dest.writeString(this.usableScene);
                dest.writeString(this.distributeType);
                dest.writeString(this.employeeName);
                dest.writeString(this.evalFlag);
                dest.writeString(this.evalTime);
                dest.writeString(this.dealStatus);
                dest.writeString(this.deliveryType);
                dest.writeString(this.lotteryCode);
                dest.writeString(this.expressNo);
                dest.writeString(this.productId);
                dest.writeString(this.redeemWay);
                dest.writeString(this.effectiveEndDate);
                dest.writeString(this.reason);
                // Each boolean goes out as one byte, 1 for true and 0 for false.
                dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isChose ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isResultShow ? (byte) 1 : (byte) 0);
            }

            /**
             * Reads the 30 values back in write order.
             */
            protected PrepayCouponBean(Parcel in) {
                this.couponId = in.readString();
                this.userCouponId = in.readString();
                this.couponName = in.readString();
                this.couponImg = in.readString();
                this.amount = in.readString();
                // readValue returns Object, so the cast to Double is needed; a written null comes
                // back as null.
                this.maxAmount = (Double) in.readValue(Double.class.getClassLoader());
                this.thresholdAmount = (Double) in.readValue(Double.class.getClassLoader());
                this.status = in.readString();
                this.userStatus = in.readString();
                this.couponNumber = in.readInt();
                this.receiveNumber = in.readInt();
                this.endDate = in.readString();
                this.useDate = in.readString();
                this.usableChannel = in.readString();
                this.usableScene = in.readString();
                this.distributeType = in.readString();
                this.employeeName = in.readString();
                this.evalFlag = in.readString();
                this.evalTime = in.readString();
                this.dealStatus = in.readString();
                this.deliveryType = in.readString();
                this.lotteryCode = in.readString();
                this.expressNo = in.readString();
                this.productId = in.readString();
                this.redeemWay = in.readString();
                this.effectiveEndDate = in.readString();
                this.reason = in.readString();
                // Any nonzero byte reads as true, so only a 0 byte gives false.
                this.isAvailable = in.readByte() != 0;
                this.isChose = in.readByte() != 0;
                this.isResultShow = in.readByte() != 0;
            }

            /**
             * Framework factory for rebuilding PrepayCouponBean instances and arrays.
             */
            public static final Creator<PrepayCouponBean> CREATOR = new Creator<PrepayCouponBean>() {
                @Override
                public PrepayCouponBean createFromParcel(Parcel source) {
                    return new PrepayCouponBean(source);
                }

                @Override
                public PrepayCouponBean[] newArray(int size) {
                    return new PrepayCouponBean[size];
                }
            };
        }

        /**
         * Prize record bound by PrizeAdapter, which shows awardName, loads couponImg and stores
         * the whole bean as the card's tag; the remaining fields are not read there.
         */
        public static class PrepayPrizeBean implements Parcelable {
            private String awardName;
            private String couponImg;
            private String couponType;
            private String lotteryCode;
            private String projectName;
            private String userId;
            private String userName;
            private String userMobile;

            public String getAwardName() {
                return awardName;
            }

            public void setAwardName(String awardName) {
                this.awardName = awardName;
            }

            public String getCouponImg() {
                return couponImg;
            }

            public void setCouponImg(String couponImg) {
                this.couponImg = couponImg;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getLotteryCode() {
                return lotteryCode;
            }

            public void setLotteryCode(String lotteryCode) {
                this.lotteryCode = lotteryCode;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            /**
             * Empty constructor; all eight strings start null.
             */
            public PrepayPrizeBean() {
            }

            @Override
            public int describeContents() {
                // Nothing written is a file descriptor, so this returns 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eight strings in field order: awardName, couponImg, couponType, lotteryCode,
                // projectName, userId, userName, userMobile.
                dest.writeString(this.awardName);
                dest.writeString(this.couponImg);
                dest.writeString(this.couponType);
                dest.writeString(this.lotteryCode);
                dest.writeString(this.projectName);
                dest.writeString(this.userId);
                dest.writeString(this.userName);
                dest.writeString(this.userMobile);
            }

            /**
             * Reads the eight strings in the same order; moving one field on either side would put
             * values into the wrong fields.
             */
            protected PrepayPrizeBean(Parcel in) {
                this.awardName = in.readString();
                this.couponImg = in.readString();
                this.couponType = in.readString();
                this.lotteryCode = in.readString();
                this.projectName = in.readString();
                this.userId = in.readString();
                this.userName = in.readString();
                this.userMobile = in.readString();
            }

            /**
             * Framework factory for PrepayPrizeBean, used when the bean is read out of a Parcel.
             */
            public static final Creator<PrepayPrizeBean> CREATOR = new Creator<PrepayPrizeBean>() {
                @Override
                public PrepayPrizeBean createFromParcel(Parcel source) {
                    return new PrepayPrizeBean(source);
                }

                @Override
                public PrepayPrizeBean[] newArray(int size) {
                    return new PrepayPrizeBean[size];
                }
            };
        }

        /**
         * Coupon part of the prepay block: an id, a status string, open and next time strings, and
         * the coupon list.
         */
        public static class ReceiveCouponModel implements Serializable {
            private String receiveId;
            private String status;
            private String openTime;
            private String nextTime;
            /**
             * Null until set; an empty list and a missing one differ to the reader.
             */
            private List<PrepayCouponBean> couponList;

            public String getReceiveId() {
                return receiveId;
            }

            public void setReceiveId(String receiveId) {
                this.receiveId = receiveId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getNextTime() {
                return nextTime;
            }

            public void setNextTime(String nextTime) {
                this.nextTime = nextTime;
            }

            public List<PrepayCouponBean> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<PrepayCouponBean> couponList) {
                this.couponList = couponList;
            }

        }

        /**
         * Lottery part of the prepay block: an id and status strings, open and next times, the
         * user's lottery codes, the lottery records and a coupon list.
         */
        public static class LuckyLotteryModel implements Serializable {
            private String luckyId;
            /**
             * Two separate status strings, status and userStatus, are held side by side; nothing
             * here relates one to the other.
             */
            private String status;
            private String userStatus;
            private String openTime;
            /**
             * openTime and nextTime are raw strings and are not parsed here.
             */
            private String nextTime;
            /**
             * Lottery codes are plain strings, one per entry, and nothing here removes duplicates.
             */
            private List<String> userLotteryCodeList;
            /**
             * These PrepayPrizeBean records are the kind of item PrizeAdapter binds.
             */
            private List<PrepayPrizeBean> lotteryRecordList;
            /**
             * Uses the same PrepayCouponBean type as ReceiveCouponModel's list, so items of both
             * lists share the same fields and status codes.
             */
            private List<PrepayCouponBean> couponList;

            public String getLuckyId() {
                return luckyId;
            }

            public void setLuckyId(String luckyId) {
                this.luckyId = luckyId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(String userStatus) {
                this.userStatus = userStatus;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getNextTime() {
                return nextTime;
            }

            public void setNextTime(String nextTime) {
                this.nextTime = nextTime;
            }

            public List<String> getUserLotteryCodeList() {
                return userLotteryCodeList;
            }

            public void setUserLotteryCodeList(List<String> userLotteryCodeList) {
                this.userLotteryCodeList = userLotteryCodeList;
            }

            public List<PrepayPrizeBean> getLotteryRecordList() {
                return lotteryRecordList;
            }

            public void setLotteryRecordList(List<PrepayPrizeBean> lotteryRecordList) {
                this.lotteryRecordList = lotteryRecordList;
            }

            public List<PrepayCouponBean> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<PrepayCouponBean> couponList) {
                this.couponList = couponList;
            }

        }

    }
}
