/*
 * Builds a fresh NewHomePageInfo from a HomePageModel in a single static call, copying each
 * section field by field into the matching NewHomePageResult bean types. A null source list leaves
 * the matching result field unassigned, while a non-null list, even an empty one, produces a new
 * list of converted beans. Several fields pass across by reference with no conversion. Avatar URLs
 * go through checkUrlPrefix. The vertical service section is changed in place, attaching carousel
 * entries built from the shop and estate pop lists to the first matching service of each.
 */
package com.pelreren.client3.main.adapter.home.util

import com.pelreren.base.extensions.checkUrlPrefix
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.home.HomeLoopModel
import com.pelreren.client3.main.model.home.HomePageModel

object HomeDataHelper {

    @JvmStatic
    fun toHomeInfo(pageModel: HomePageModel): NewHomePageResult.NewHomePageInfo {
        // A new result is created on every call, so nothing carries over between conversions.
        val homePageInfo = NewHomePageResult.NewHomePageInfo()

        //活动
        pageModel.run {
            activityList?.let {
                val temp = mutableListOf<NewHomePageResult.ActivityBean>()
                // The empty list is attached before it is filled; because the same reference is
                // stored, the items added below still appear in the result. Every list section
                // below repeats this pattern.
                homePageInfo.activityList = temp

                it.forEach { item ->
                    val activityBean = NewHomePageResult.ActivityBean().apply {
                        activityId = item.activityId
                        title = item.title
                        imgUrl = item.homepageUrl
                        endDate = item.endDate
                        enrollCount = item.enrollCount
                        status = item.status
                        endEnrollDate = item.endEnrollDate
                        favoriteCount = item.favoriteCount
                        interestCount = item.interestCount
                        // With no enrolled users, watchAvatarList is never assigned and keeps the
                        // bean's default, so the result cannot tell a null source list from an
                        // empty one.
                        if (!item.enrollUserList.isNullOrEmpty()) {
                            val temp = mutableListOf<String>()
                            item.enrollUserList?.forEach { userItem ->
                                temp.add(
                                    userItem.userAvatar.checkUrlPrefix()
                                )
                            }
                            watchAvatarList = temp
                        }
                    }
                    temp.add(activityBean)
                }
            }

            // Advert items are passed through unconverted, sharing the same list object as the
            // source model.
            homePageInfo.advertList = pageModel.advertList

            //公告
            announceList?.let {
                val temp = mutableListOf<NewHomePageResult.AnnoListBean>()
                homePageInfo.annoList = temp
                it.forEach { item ->
                    val annoListBean = NewHomePageResult.AnnoListBean().apply {
                        annoId = item.annoId
                        title = item.title
                        type = item.type
                        // Inside apply, title means the bean's own title set just above, so
                        // textContent ends up equal to item.title.
                        textContent = title
                        isRead = item.isRead
                    }

                    temp.add(annoListBean)
                }
            }
            //banner
            bannerList?.let {
                val temp = mutableListOf<NewHomePageResult.BillboardListBean>()
                homePageInfo.bannerList = temp
                it.forEach { item ->

                    val billboardBean = NewHomePageResult.BillboardListBean().apply {
                        billboardId = item.billboardId
                        imgUrl = item.imgUrl
                        contentUrl = item.contentUrl
                        needVerify = item.needVerify
                        androidMinVersion = item.androidMinVersion
                        baseFunctionName = item.baseFunctionName
                        contentType = item.contentType
                        code = item.code
                    }

                    temp.add(billboardBean)
                }
            }
            //管家
            butler?.let { butlerItem ->
                val temp = NewHomePageResult.Keeper().apply {
                    employeeId = butlerItem.employeeId
                    employeeAvatar = butlerItem.employeeAvatar
                    employeeName = butlerItem.employeeName
                    mobile= butlerItem.mobile
                    // The keeper's wechat field is filled from the butler's wecomQR value.
                    wechat = butlerItem.wecomQR
                    gridCode = butlerItem.gridCode
                }
                homePageInfo.myButler = temp
            }

            // 投诉建议
            homePageInfo.complaintFunction = pageModel.complaintFunction

            // 推广服务
            commendFunctionList?.let {
                val temp = mutableListOf<NewHomePageResult.SpreadServiceBean>()
                homePageInfo.spreadServiceList = temp
                it.forEach { item ->
                    val spreadServiceBean = NewHomePageResult.SpreadServiceBean().apply {
                        functionId = item.functionId
                        functionName = item.functionName
                        androidMinVersion = item.androidMinVersion
                        needVerify = item.needVerify
                        functionUrl = item.functionUrl
                        isPublic = item.isPublic
                        // Names cross between the two types here: commendIconUrl becomes
                        // commendUrl and iconUrl becomes imageUrl. PropertyServiceBean below keeps
                        // the source names instead.
                        commendUrl = item.commendIconUrl
                        imageUrl = item.iconUrl
                        functionCode = item.functionCode
                    }
                    temp.add(spreadServiceBean)
                }
            }

            // 物业服务
            propertyFunctionList?.let {
                val temp = mutableListOf<NewHomePageResult.PropertyServiceBean>()
                homePageInfo.propertyServiceList = temp
                it.forEach { item ->
                    val propertyServiceBean = NewHomePageResult.PropertyServiceBean().apply {
                        functionId = item.functionId
                        functionName = item.functionName
                        androidMinVersion = item.androidMinVersion
                        needVerify = item.needVerify
                        functionUrl = item.functionUrl
                        iconUrl = item.iconUrl
                        commendIconUrl = item.commendIconUrl
                        isPublic = item.isPublic
                        functionCode = item.functionCode
                    }
                    temp.add(propertyServiceBean)
                }
            }

            // 其他服务
            otherFunctionList?.let {
                val temp = mutableListOf<NewHomePageResult.LifeServiceBean>()
                homePageInfo.lifeServiceList = temp
                it.forEach { item ->
                    val lifeServiceBean = NewHomePageResult.LifeServiceBean().apply {
                        functionId = item.functionId
                        // LifeServiceBean renames fields: functionName becomes name, and
                        // commendIconUrl is stored as functionIcon.
                        name = item.functionName
                        iconUrl = item.iconUrl
                        functionUrl = item.functionUrl
                        functionIcon = item.commendIconUrl
                        needVerify = item.needVerify
                        androidMinVersion = item.androidMinVersion
                        functionCode = item.functionCode
                        serviceDetail = item.serviceDetail
                    }
                    temp.add(lifeServiceBean)
                }
            }

            // 奖品
            prizeList?.let {
                val temp = mutableListOf<NewHomePageResult.PrizeBean>()
                homePageInfo.prizeList = temp
                it.forEach { item ->
                    val prizeBean = NewHomePageResult.PrizeBean().apply {
                        prizeUrl = item.prizeUrl
                        imageUrl = item.imageUrl
                        // configList is shared by reference, so changing it through the result
                        // also changes the source model.
                        configList = item.configList
                    }
                    temp.add(prizeBean)
                }
            }

            // 话题
            essenceList?.let {
                val temp = mutableListOf<NewHomePageResult.TopicsBean>()
                // topicList in the result is filled from essenceList, while the source's own
                // topicList goes to communityList at the end.
                homePageInfo.topicList = temp
                it.forEach { item ->
                    val topicsBean = NewHomePageResult.TopicsBean().apply {
                        title = item.title
                        essenceId = item.essenceId
                        imgBigUrl = item.imgBigUrl
                        imgSmallUrl = item.imgSmallUrl
                        replyNumber = item.replyNumber
                        markName = item.markName
                        if (!item.userList.isNullOrEmpty()) {
                            val avatars = mutableListOf<String>()
                            item.userList.forEach {
                                avatars.add(
                                    it.userAvatar?.checkUrlPrefix() ?: ""
                                )
                            }
                            watchAvatarList = avatars
                        }
                    }
                    temp.add(topicsBean)
                }
            }

            homePageInfo.workorderNumber = pageModel.workorderNumber

            // 闲置物品
            homePageInfo.idleList = pageModel.idleList

            // 只为第一个匹配的服务填充轮播内容
            verticalList?.let {
                // The two flags make sure only the first matching service gets a carousel, even
                // when the same name appears in several groups or inner lists.
                var shopFind = false
                var estateFind = false
                it.forEach { item ->
                    item.serviceList.forEach { innerItem ->
                        // 想家商城
                        if (!shopFind && "想家商城" == innerItem.serviceName) {
                            // If the pop list is null or empty, the flag stays false, so a later
                            // service with the same name is checked again and also skipped.
                            if (!pageModel.shopPopList.isNullOrEmpty()) {
                                innerItem.apply {
                                    // The new loopList replaces any existing value on the service
                                    // item. It is not appended to.
                                    loopList = mutableListOf<HomeLoopModel>().apply {
                                        pageModel?.shopPopList?.forEach {
                                            add(HomeLoopModel().apply {
                                                content = "${it.nickname}已下单"
                                                avatarList = mutableListOf<String>()
                                                    .apply { add(it.userAvatar ?: "") }
                                            })
                                        }
                                    }
                                }
                                // The flag is set only after a carousel has actually been
                                // attached, which ends the search for this service name.
                                shopFind = true
                            }
                        }
                        // 金房宝
                        if (!estateFind && "金房宝" == innerItem.serviceName) {
                            if (!pageModel.estatePopList.isNullOrEmpty()) {
                                innerItem.apply {
                                    loopList = mutableListOf<HomeLoopModel>().apply {
                                        pageModel?.estatePopList?.forEach {
                                            add(HomeLoopModel().apply {
                                                // Example: userName A, soldNumber 3 and commission
                                                // 1.5 give a line with A, 3 and 1.5 filled in at
                                                // those three spots.
                                                content = "${it.userName}推荐成交${it.soldNumber}组，获得佣金${it.commission}万元"
                                                avatarList = mutableListOf<String>()
                                                    .apply {
                                                        add(it.userAvatar ?: "")
                                                    }
                                            })
                                        }
                                    }
                                }
                                estateFind = true
                            }
                        }
                    }
                }
            }
            // This is the same list the loop above just changed, so the attached loopList values
            // show up in the result, and the source model has been changed as well.
            homePageInfo.verticalList = pageModel.verticalList

            homePageInfo.productList = pageModel.productList

            // The result's communityList takes the source topicList, not the converted topics
            // assigned earlier.
            homePageInfo.communityList = pageModel?.topicList

            //缴费信息
            homePageInfo.prePay = pageModel.prePay
        }
        return homePageInfo
    }
}
