/*
 * Models the rows of the home page list as MainHomeData subclasses and builds the ordered list of
 * rows from the home page response. Each subclass fixes its layout, its width as a share of a
 * 60-unit row (span) and a lineSort value. Each also implements the Diff checks: areItemsTheSame
 * matches rows by layout id through hashCode, and areContentsTheSame decides per type which fields
 * count as a change. The companion's generate walks the response section by section in a fixed
 * order and skips sections with no data. It takes some rows from the HomeServiceViewHolder and
 * HomeBusinessViewHolder generators, adds the marketing row passed in, and always ends with a
 * bottom placeholder.
 */
package com.pelreren.client3.main.adapter.home

import com.pelreren.client3.R
import android.util.SparseArray
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.adapter.home.diff.Diff
import com.pelreren.client3.main.adapter.home.holder.HomeBusinessViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeCommonHeadViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeServiceViewHolder
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.home.HomeAdModel
import com.pelreren.client3.main.model.home.HomeProduceModel
import com.pelreren.client3.main.model.home.HomeVerticalModel
import com.pelreren.client3.main.model.marketing.ModuleModel
import com.pelreren.client3.main.model.marketing.PropertyModel
import com.pelreren.lib3.util.SPUtil

/**
 * Base row model. span defaults to 60 (ONE_LINE, a full row) and lineSort to 100 unless a subclass
 * passes its own. Subclasses supply areContentsTheSame, while item identity, payload and hashing
 * are defined here.
 */
abstract class MainHomeData(val layoutId: Int, val span: Int = 60, val lineSort: Int = 100) : Diff {

    //判断数据是否为同一个数据，即是否为同一个Item
    override fun areItemsTheSame(other: Any): Boolean {
        // Because hashCode returns layoutId, any two rows inflated from the same layout count as
        // the same item. For example, every ServiceData cell uses home_card_service, so telling
        // those cells apart falls to areContentsTheSame.
        return hashCode() == other.hashCode()
    }

    /**
     * No partial-update payload is built, and every change reports the same empty string.
     */
    override fun getChangePayload(other: Any): Any {
        return ""
    }

    /**
     * One cell of the service grid. Its default span of 12 fits five cells in a 60-unit row,
     * matching MAX_COUNT_ONE_LINE.
     */
    class ServiceData(
        val service: NewHomePageResult.PropertyServiceBean,
        span: Int = 12,
        val spreadServiceList: List<NewHomePageResult.SpreadServiceBean>? = null,
        val serviceList: List<NewHomePageResult.PropertyServiceBean>? = null,
        val allServiceList: List<NewHomePageResult.PropertyServiceBean>? = null,
        val placeHolder: Boolean,
        var locationInfo: LocationInfo,
        val curLine: Int,
        val indexOfLine: Int,
        val maxCountOfLine: Int,
        val leftMargin: Int,
        val rightMargin: Int,
        val totalLine: Int,
        var isLast: Boolean
    ) : MainHomeData(R.layout.home_card_service, span, ROUND_RIGHT) {
        /**
         * Hard cast: an argument that is not a ServiceData throws ClassCastException.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as ServiceData
            // A cell whose own function name is the all-services label never compares equal, so it
            // reports a change on every update.
            val otherService = data.service
            //强制刷新
            if ((service.functionName) == "全部服务") {
                return false
            }
            // Otherwise the cells are equal only when name, icon, placeholder flag, curLine,
            // isPublic and needVerify all match. indexOfLine, margins, locationInfo and isLast are
            // not compared.
            return if ((service.functionName) != otherService.functionName ||
                service.iconUrl != otherService.iconUrl ||
                placeHolder != data.placeHolder ||
                curLine != data.curLine ||
                service.isPublic != otherService.isPublic || service.needVerify != otherService.needVerify
            ) {
                false
            } else {
                true
            }
        }
    }

    class CustomServiceData(
        val spreadServiceList: List<NewHomePageResult.SpreadServiceBean>?,
        val serviceList: List<NewHomePageResult.PropertyServiceBean>?,
    ) : MainHomeData(R.layout.home_custom_service) {
        /**
         * Always equal, so this row reports no content change even when its service lists differ.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            return true
        }
    }

    /**
     *  服务圆角
     *  true top
     *  false bottom
     */
    class ServiceRoundData(val isTop: Boolean) : MainHomeData(R.layout.home_card_service_round, lineSort = ROUND_RIGHT) {
        /**
         * Safe cast: another type yields false instead of throwing. A top cap and a bottom cap
         * compare equal only when both have the same isTop.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val roundData = other as? ServiceRoundData ?: return false
            val otherIsTop = roundData.isTop
            return isTop == otherIsTop
        }
    }

    //通知
    class NoticeData(val noticeList: List<NewHomePageResult.AnnoListBean?>?) : MainHomeData(R.layout.home_card_notice, lineSort = 7) {
        /**
         * Lists that differ by List equality give false, equal non-null lists also give false, and
         * only two null lists give true. A notice row with a list therefore always reports
         * changed.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as NoticeData
            if (noticeList != data.noticeList) {
                return false
            } else if (noticeList != null) {
                noticeList.size
                data.noticeList!!.size
                return false
            }
            return true
        }
    }

    // b端
    class BusinessData(
        val businessTabModel: List<HomeVerticalModel>,
    ) : MainHomeData(R.layout.home_card_bus, lineSort = 9) {
        /**
         * Always reports changed, so the business row is rebound on each update.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            return false
        }
    }

    //轮播图
    class BannerData(val bannerList: List<NewHomePageResult.BillboardListBean>, var canAutoPlay: Boolean = true) : MainHomeData(R.layout.home_banner, lineSort = 8) {
        /**
         * Equal only for the same number of banners with the same imgUrl at each index, e.g. [a,
         * b] against [a, c] fails at index 1. canAutoPlay is not compared.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as BannerData
            if (bannerList.size != data.bannerList.size) {
                return false
            }
            // The lambda is inline, so this return false exits areContentsTheSame itself, not just
            // the current iteration.
            bannerList.forEachIndexed { index, billboardListBean -> if (billboardListBean.imgUrl != data.bannerList[index].imgUrl) return false }
            return true
        }
    }

    //优惠券
    class PrePayDataH5(val prepay: NewHomePageResult.PrepayModel) : MainHomeData(R.layout.home_card_prize, lineSort = 5) {
        /**
         * Only the coupon background image decides equality; other prepay fields can change
         * without reporting a change.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as PrePayDataH5
            if (data.prepay.couponBgImg != prepay.couponBgImg)
                return false
            return true
        }
    }

    //优惠券
    class PrePayData(val prepay: NewHomePageResult.PrepayModel) : MainHomeData(R.layout.home_card_module, lineSort = 4) {
        /**
         * Always reports changed.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            return false
        }
    }

    //奖励
    class PrizeData(
        val prize: NewHomePageResult.PrizeBean,
    ) : MainHomeData(R.layout.home_card_prize, lineSort = 6) {
        /**
         * Only imageUrl is compared.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as PrizeData
            if (data.prize.imageUrl != prize.imageUrl)
                return false
            return true
        }
    }

    //物业管家
    class KeeperData(val keeper: NewHomePageResult.Keeper) : MainHomeData(R.layout.home_card_role, lineSort = 3) {
        /**
         * Compares the keeper's avatar, name and vaccineStatus. The mobile that generate stores is
         * not part of the check.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as KeeperData
            if (data.keeper.employeeAvatar != keeper.employeeAvatar || data.keeper.employeeName != keeper.employeeName || data.keeper.vaccineStatus != keeper.vaccineStatus) return false
            return true
        }
    }

    //顶部功能模块
    class TopFunctionData(val topFunction: NewHomePageResult.SpreadServiceBean, val pos: Int, val size: Int, span: Int = FOUR_OF_ONE) :
        MainHomeData(R.layout.home_top_function, span, lineSort = ROUND_LEFT) {
        /**
         * pos and size hold placement data from generate and do not affect equality, which checks
         * commendUrl, name, both flags and functionCode.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as TopFunctionData
            val function = topFunction
            if (function.commendUrl != data.topFunction.commendUrl ||
                function.functionName != data.topFunction.functionName ||
                function.isPublic != data.topFunction.isPublic ||
                function.needVerify != data.topFunction.needVerify ||
                function.functionCode != data.topFunction.functionCode
            ) return false
            return true
        }
    }

    //身份认证入口
    class AuthAction() : MainHomeData(R.layout.home_card_auth, lineSort = 0) {
        /**
         * The entry carries no data, so two entries are always equal.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            return true
        }
    }

    /**
     * B端垂直业务
     */
    class VerticalServiceData(
        val verticalService: NewHomePageResult.VerticalListBeanX.VerticalListBean,
        val locationInfo: LocationInfo,
    ) : MainHomeData(R.layout.home_vertival_service, TWO_OF_ONE) {
        /**
         * Compares image and service name only; locationInfo is ignored.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as VerticalServiceData
            val service = verticalService
            return if (
                service.imageUrl != data.verticalService.imageUrl ||
                service.serviceName != data.verticalService.serviceName
            ) {
                false
            } else {
                true
            }
        }
    }

    // 精选商品 配图
    class LifeRecommendAdData(
        val adList: List<HomeAdModel>,
        val goodName: String,
        val locationInfo: LocationInfo,
    ) : MainHomeData(R.layout.home_life_recommend_ad, TWO_OF_ONE) {
        /**
         * Safe cast first. An equal list short-circuits to true and a size mismatch to false;
         * otherwise each ad is compared by index. goodName and locationInfo are not compared.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as? LifeRecommendAdData ?: return false
            if (this.adList == data.adList) return true
            if (this.adList.size != data.adList.size) return false

            // Every ad must match on logo, type, name, tag and poster; the first mismatch returns
            // false from the whole method.
            this.adList.forEachIndexed { index, bean ->
                val status = bean.logoUrl == data.adList[index].logoUrl &&
                        bean.type == data.adList[index].type &&
                        bean.advertName == data.adList[index].advertName &&
                        bean.productTag == data.adList[index].productTag &&
                        bean.posterUrl == data.adList[index].posterUrl
                if (!status) return false
            }
            return true
        }
    }

    // 精选商品
    class LifeRecommendGoodData(
        val product: HomeProduceModel,
        val locationInfo: LocationInfo,
    ) : MainHomeData(R.layout.home_life_recommend_good, TWO_OF_ONE) {
        /**
         * Equal when image, name and price match. locationInfo is not compared, so a product that
         * only moves to another column reports no change.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as? LifeRecommendGoodData ?: return false
            val good = product

            return good.imgUrl == data.product.imgUrl && good.productName == data.product.productName &&
                    good.price == data.product.price
        }
    }

    // 服务推荐
    class ServiceRecommendData(
        val serviceRecommend: NewHomePageResult.LifeServiceBean,
        val locationInfo: LocationInfo,
    ) : MainHomeData(R.layout.idle_card_service, span = THREE_OF_ONE) {
        /**
         * Safe cast, then equality on icon, name and service detail.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as? ServiceRecommendData ?: return false
            val recommend = serviceRecommend
            return recommend.iconUrl == data.serviceRecommend.iconUrl && recommend.name == data.serviceRecommend.name &&
                    recommend.serviceDetail == data.serviceRecommend.serviceDetail
        }
    }

    // 服务推荐-单行
    class ServiceRecommendOneLineData(
        val serviceRecommend: List<NewHomePageResult.LifeServiceBean>,
    ) : MainHomeData(R.layout.idle_card_service) {
        /**
         * A safe cast that returns false for other types; the sizes and then, per index, the icon,
         * name and detail must match.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as? ServiceRecommendOneLineData
            val otherList = data?.serviceRecommend ?: return false

            if (this.serviceRecommend.size != otherList.size) return false

            this.serviceRecommend.forEachIndexed { index, bean ->
                val status = bean.iconUrl == otherList[index].iconUrl &&
                        bean.name == otherList[index].name &&
                        bean.name == otherList[index].name &&
                        bean.serviceDetail == otherList[index].serviceDetail
                if (!status) return false
            }
            return true
        }
    }

    // 服务与专佣人员
    class ServiceTeamData(val serviceTeam: List<NewHomePageResult.EmployeeListBean>) : MainHomeData(R.layout.home_card_team) {
        /**
         * Hard cast, then the sizes and, per index, image, name, vaccineStatus and position name
         * must match.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as ServiceTeamData
            if (this.serviceTeam.size != data.serviceTeam.size) return false

            this.serviceTeam.forEachIndexed { index, bean ->
                val status = bean.imageUrl == data.serviceTeam[index].imageUrl &&
                        bean.name == data.serviceTeam[index].name &&
                        bean.vaccineStatus == data.serviceTeam[index].vaccineStatus &&
                        bean.positionName == data.serviceTeam[index].positionName
                if (!status) return false
            }
            return true
        }

    }

    // 热门话题
    class HotTopicData(val hotTopics: List<NewHomePageResult.TopicsBean>) : MainHomeData(R.layout.home_hot_topic) {
        /**
         * Compared per index on reply count, title, mark name and large image, so the same topics
         * in another order count as changed.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as HotTopicData
            if (this.hotTopics.size != data.hotTopics.size) return false

            this.hotTopics.forEachIndexed { index, bean ->
                val status = bean.replyNumber == data.hotTopics[index].replyNumber &&
                        bean.title == data.hotTopics[index].title &&
                        bean.markName == data.hotTopics[index].markName &&
                        bean.imgBigUrl == data.hotTopics[index].imgBigUrl
                if (!status) return false
            }
            return true
        }

    }

    // 热门活动
    class HotActivityData(val hotActivity: NewHomePageResult.ActivityBean) : MainHomeData(R.layout.home_hot_activity) {
        /**
         * A change in enroll count, title or image marks the activity as changed.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            val data = other as HotActivityData
            if (this.hotActivity.enrollCount != data.hotActivity.enrollCount ||
                this.hotActivity.title != data.hotActivity.title ||
                this.hotActivity.imgUrl != data.hotActivity.imgUrl
            ) return false
            return true
        }

    }

    class HeadData(val name: String, var desc: String, val headType: HomeCommonHeadViewHolder.HomeHeadType) : MainHomeData(R.layout.home_common_title) {
        override fun areContentsTheSame(other: Any): Boolean {
            // The cast sits inside try, so any other type yields false. headType is not compared,
            // so two heads that differ only in type count as equal.
            return try {
                val data = other as HeadData
                this.name == data.name && this.desc == data.desc
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Has no fields and is always equal.
     */
    class SmartHomeData : MainHomeData(R.layout.home_card_service_smart) {
        override fun areContentsTheSame(other: Any): Boolean {
            return true
        }
    }

    /**
     * 社区动态列表 模型数据
     * @param hotActivitys 活动
     * @param hotTopics 话题
     * @param communityData 社区
     */
    class SocialData(
        val hotActivitys: List<NewHomePageResult.ActivityBean>,
        val hotTopics: List<NewHomePageResult.TopicsBean>,
        val communityData: HomeSocialCommunityData,
        var curChoseIndex: Int = 0,
    ) : MainHomeData(R.layout.idle_card_social, lineSort = 10) {
        /**
         * Always reports changed. curChoseIndex is mutable and lives on this instance.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            return false
        }

    }

    class MarketingData(
        val msg: ModuleModel?,
        val house: List<PropertyModel>?,
    ) : MainHomeData(R.layout.home_card_active, lineSort = 11) {
        /**
         * Always reports changed.
         */
        override fun areContentsTheSame(other: Any): Boolean {
            return false
        }

    }

    /**
     * Trailing spacer with no data; always equal.
     */
    class BottomPlaceHolder() : MainHomeData(R.layout.bottom_place_holder) {
        override fun areContentsTheSame(other: Any): Boolean {
            return true
        }
    }

    /**
     * Uses the layout id as the hash, so the value is shared by every row of one layout and drives
     * areItemsTheSame.
     */
    override fun hashCode(): Int {
        return layoutId
    }

    /**
     * Keeps the reference equality of Any. Distinct rows with the same layout share a hash but are
     * not equal, which the hash contract allows.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    companion object {
        //默认圆角
        const val ROUND_NO = 0
        /**
         * ROUND_LEFT and ROUND_RIGHT are also used as lineSort values, by top function cells and
         * by service cells and caps.
         */
        const val ROUND_LEFT = 1

        //右侧圆角
        const val ROUND_RIGHT = 2

        //顶部圆角
        const val ROUND_TOP = 4

        /**
         * Spans are shares of a 60-unit row: 60/15 gives 4 per row, 60/20 gives 3, 60/30 gives 2,
         * 60/12 gives 5, and 60/60 gives 1.
         */
        const val FOUR_OF_ONE = 15
        const val THREE_OF_ONE = 20
        const val TWO_OF_ONE = 30
        const val FIVE_OF_ONE = 12
        const val ONE_LINE = 60
        const val MAX_COUNT_ONE_LINE = 5
        /**
         * Positions are indexed in the order Left, Other, Right; generate picks index 0 or 2 for
         * the product grid.
         */
        val LOCATION_OF_THREE = arrayOf(LocationInfo.Left, LocationInfo.Other, LocationInfo.Right)

        /**
         * Maps a ServiceBgRes type code to its instance for four backgrounds. SparseArray.get
         * returns null for a code not put here.
         */
        val ROUND_TYPE = SparseArray<ServiceBgRes>().apply {
            put(ServiceBgRes.TopLeftRound.type, ServiceBgRes.TopLeftRound)
            put(ServiceBgRes.TopRightRound.type, ServiceBgRes.TopRightRound)
            put(ServiceBgRes.CenterWhite.type, ServiceBgRes.CenterWhite)
            put(ServiceBgRes.TopLeftRightRound.type, ServiceBgRes.TopLeftRightRound)
        }

        /**
         * Builds rows in display order: auth entry, top functions, service grid, keeper, prepay,
         * notices, banner, business, social, marketing, service recommendations, life picks, then
         * the placeholder. Each section is added only when its data is present, except notices
         * (added whenever showNotice is true) and the placeholder.
         */
        fun generate(
            homePageInfo: NewHomePageResult.NewHomePageInfo,//物业首页数据
            marketingData: MarketingData?,//物业营销数据
            isShowTip: Boolean,//是否显示身份认证入口
            showNotice: Boolean = true,
        ): ArrayList<MainHomeData> {
            val datas = arrayListOf<MainHomeData>()

            //第一部分 身份认证入口
            if (SelletorApplication.Instance().getUserInfo().needShowAuthentication() && isShowTip && !SelletorApplication.Instance().getUserInfo().isTourist) {
                // Added only when the user needs authentication, the caller asks for the tip and
                // the user is not a tourist.
                datas.add(AuthAction())
            }

            //第二部分 顶部功能，大于三个只显示前三个
            homePageInfo.spreadServiceList?.run {
                if (isNotEmpty()) {
                    // Caps top functions at three. For example, five entries give cells at pos 0,
                    // 1 and 2, each passed size 2, which is the last index rather than the count.
                    val srcCount = if (size <= 3) size else 3
                    val size = srcCount
                    (0 until size).forEach {
                        val item = get(it)
                        // A null entry is skipped but still uses up its index, so pos values can
                        // have gaps.
                        item?.run {
                            datas.add(TopFunctionData(this, it, size - 1, THREE_OF_ONE))
                        }
                    }
                }
            }

            //第三部分 服务，这里直接生成Cell
            val serviceList = HomeServiceViewHolder.generate(homePageInfo.propertyServiceList, homePageInfo.spreadServiceList, false)
            // The round caps wrap the service cells only when the generator returns some; an empty
            // grid adds no caps.
            if (serviceList.isNotEmpty()) {
                datas.add(ServiceRoundData(true))
                datas.addAll(serviceList)
                datas.add(ServiceRoundData(false))
            }

            // 物业管家
            homePageInfo.myButler?.run {
                // The butler's mobile is saved through SPUtil under myKeeperPhone before the row
                // is added.
                SPUtil.putString(SelletorApplication.Instance(), "myKeeperPhone", mobile)
                datas.add(KeeperData(this))
            }

            // 电子钱包
            homePageInfo.prePay?.let {
                // A prepay whose id is null or empty adds no row.
                if (!it.id.isNullOrEmpty()) {
                    datas.add(PrePayDataH5(it))
                }
            }

            //第五部分 通知信息
            if (showNotice) {
                // A NoticeData is added even when annoList is null, and its list is then null.
                // Null entries are dropped by mapNotNull.
                homePageInfo.annoList.let { noticeList ->
                    datas.add(NoticeData(noticeList?.mapNotNull { it }))
                }
            }

            //第六部分 轮播图
            homePageInfo.bannerList?.let {
                // An empty banner list adds nothing.
                if (it.isNotEmpty()) {
                    datas.add(BannerData(it))
                }
            }

            // 首页B端垂直类功能模块
            HomeBusinessViewHolder.generate(homePageInfo)?.let { datas.add(BusinessData(it)) }

            // 社区动态列表 模型数据
            val activity = homePageInfo.activityList
            val topic = homePageInfo.topicList
            // One social row is built if either activities or topics exist, and each list is cut
            // to its first two entries.
            if (!activity.isNullOrEmpty() || !topic.isNullOrEmpty()) {
                // viewpager2 数据，每类最多两条
                val activityList = arrayListOf<NewHomePageResult.ActivityBean>()
                if (!activity.isNullOrEmpty()) {
                    // A null activity among the first two is skipped, so fewer than two may
                    // remain; topics are copied without a null check.
                    for (i in 0 until minOf(activity.size, 2)) {
                        activity[i]?.let {
                            activityList.add(it)
                        }
                    }
                }

                val topicList = arrayListOf<NewHomePageResult.TopicsBean>()
                if (!topic.isNullOrEmpty()) {
                    for (i in 0 until minOf(topic.size, 2)) {
                        topicList.add(topic[i])
                    }
                }

                // Missing community or idle lists become empty lists, so HomeSocialCommunityData
                // gets non-null lists.
                val communityList = homePageInfo.communityList ?: arrayListOf()
                val idelList = homePageInfo.idleList ?: arrayListOf()

                val communityData = HomeSocialCommunityData(communityList, idelList)

                val social1 = SocialData(activityList, topicList, communityData);

                datas.add(social1)
            }

            // 营销数据
            marketingData?.also { datas.add(it) }

            // 服务推荐
            homePageInfo.lifeServiceList?.run {
                if (isNotEmpty()) {
                    val desc = ""
                    // The whole recommendation list goes into one ServiceRecommendOneLineData
                    // placed after this header.
                    val headData = HeadData("服务推荐", desc, HomeCommonHeadViewHolder.HomeHeadType.SERVICE_RECOMMEND)
                    datas.add(headData)
                    datas.add(ServiceRecommendOneLineData(this))
                }
            }

            // 精选商品
            val productList = homePageInfo.productList
            val advertList = homePageInfo.advertList
            // Life picks appear when either products or adverts exist. Their header reuses the
            // SERVICE_RECOMMEND head type.
            if (!productList.isNullOrEmpty() || !advertList.isNullOrEmpty()) {
                // 头部
                val desc = ""
                val headData = HeadData("生活精选", desc, HomeCommonHeadViewHolder.HomeHeadType.SERVICE_RECOMMEND)
                datas.add(headData)

                // 有配图时，其余商品从右侧开始排列
                var isProduct = true
                if (!productList.isNullOrEmpty()) {
                    // The first product takes the left column.
                    datas.add(LifeRecommendGoodData(productList[0], LOCATION_OF_THREE[0]))
                }

                if (!advertList.isNullOrEmpty()) {
                    val hasProduct = !productList.isNullOrEmpty()
                    // With a product, the ad carries that product's name and sits on the right
                    // beside it. Without one, goodName is empty and the ad takes the left column.
                    val goodName = if (hasProduct) productList[0].productName else ""
                    val locations = if (hasProduct) LOCATION_OF_THREE[2] else LOCATION_OF_THREE[0]
                    datas.add(LifeRecommendAdData(advertList, goodName, locations))
                } else {
                    // isProduct ends true only when adverts exist, and it sets the column parity
                    // for the remaining products.
                    isProduct = false
                }

                productList?.forEachIndexed { index, bean ->
                    if (index != 0) {
                        // The remaining products alternate columns. With adverts, index 1 goes
                        // left, 2 right and 3 left. Without adverts, index 1 goes right and 2
                        // left, so product 1 fills the right side of product 0's row.
                        val location = if (index % 2 == (if (isProduct) 1 else 0)) LOCATION_OF_THREE[0] else LOCATION_OF_THREE[2]
                        datas.add(LifeRecommendGoodData(bean, location))
                    }
                }
            }

            // Always appended, so the returned list is never empty, even with no home data.
            datas.add(BottomPlaceHolder())
            return datas
        }
    }
}
