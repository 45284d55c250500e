/*
 * Defines the event parameter keys and fills the fields that each analytics event shares. These
 * are the user and project fields, added only when userInfo passes a check, plus the manufacturer
 * and OS codes.
 */
@file:JvmName("PageEventHelperKt")

package com.pelreren.client3.util.eventUtil

import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.util.BadgeHelper

private const val KEY_BUILDING_CODE = "building"
private const val KEY_HOUSE_CODE = "house"
private const val KEY_SOURCE = "source"
private const val KEY_MODE = "mode"
private const val KEY_TYPE = "type"
private const val KEY_PROJECT_CODE = "project"
private const val KEY_EVENT_ID = "eventId"
private const val KEY_EVENT_TIME = "time"
private const val KEY_PRE_PAGE = "prePage"
private const val KEY_STAY_TIME = "stayTime"
private const val KEY_START_TIME = "st"
private const val KEY_USER_ID = "userId"
private const val KEY_JUMP = "jump"
private const val KEY_PROJECT_AUTH = "auth"
private const val KEY_OS_TYPE = "os"
private const val KEY_MANUFACTURE = "firm"
private const val KEY_SYS_VERSION = "sysVer"
private const val KEY_VERSION = "version"
private const val KEY_UUID = "uuid"
private const val KEY_PAGE_TYPE = "pageType"
private const val EVENT_PAGE = "ghome_page"
private const val EVENT_CLICK = "ghome_click"

private const val CLICK_EVENT_PREFIX = "_evt_"

/**
 * User fields are added only when userInfo is non-null and not browsed with a positive userId;
 * empty project, building and house codes are left out.
 */
internal fun appendCommonParam(paramMap: HashMap<String, String>) {
    SelletorApplication.Instance().userInfo.takeIf {
        it != null && !it.isBrowsed && it.userId > 0
    }?.run {
        paramMap.also {
            it[KEY_USER_ID] = userId.toString()
            mainProjectCode.takeIf {
                !it.isNullOrEmpty()
            }?.run {
                it[KEY_PROJECT_CODE] = this
            }
            mainBuildingCode.takeIf {
                !it.isNullOrEmpty()
            }?.run {
                it[KEY_BUILDING_CODE] = this
            }
            mainHouseCode.takeIf {
                !it.isNullOrEmpty()
            }?.run {
                it[KEY_HOUSE_CODE] = this
            }
            it[KEY_PROJECT_AUTH] = "1"
            // auth starts at "1" and drops to "0" for a null check status, for "01" or "03", or
            // for a browsed user.
            if ((mainCheckStatus == null) or (mainCheckStatus == "01") or
                (mainCheckStatus == "03") or isBrowsed
            ) {
                it[KEY_PROJECT_AUTH] = "0"
            }
        }
    }
    // Example: type 2 is sent as "4" and type 4 as "2"; any unlisted type gives "0".
    paramMap[KEY_MANUFACTURE] = when (BadgeHelper.getManufactureType()) {
        1 -> "1"
        2 -> "4"
        3 -> "3"
        4 -> "2"
        5 -> "5"
        else -> "0"
    }
    paramMap[KEY_OS_TYPE] = "0"
}
