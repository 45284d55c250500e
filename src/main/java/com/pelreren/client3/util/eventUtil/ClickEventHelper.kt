/*
 * Reports analytics clicks for views whose resource entry name starts with "_evt_". Callers attach
 * per-view filter and parameter maps as view tags through filterMap/paramMap or
 * putFilter/putParam, and these calls also install ViewClickObs as the view's accessibility
 * delegate. click(view, id) strips the prefix, asks EventMap for candidate EventInfo entries,
 * chooses one by matching filters, merges the view's parameters with source, eventId and
 * appendCommonParam, and sends it to MobclickAgent as "ghome_click". The only state is the two
 * maps stored in each view's tags.
 */
package com.pelreren.client3.util.eventUtil

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.pelreren.base.extensions.disableTemp
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.util.eventUtil.model.EventInfo
import com.pelreren.lib3.util.LogUtil
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import kotlin.jvm.JvmStatic

object ClickEventHelper {
    /**
     * 数据来源代码
     */
    const val KEY_SOURCE = "source"

    const val KEY_STATE = "state"

    const val KEY_FUNCTION_CODE = "functionCode"

    const val KEY_INDEX = "index"

    const val KEY_TYPE = "type"

    const val KEY_SERVICE_CODE = "code"

    const val TYPE_LIST = "LIST"

    const val TYPE_TOPIC = "TOPIC"

    const val TYPE_NEIGHBOR = "NEIGHBOR"

    const val TYPE_COMMUNITY = "COMMUNITY"

    const val TYPE_ACTIVITY = "ACTIVITY"

    const val TYPE_ALL = "ALL"

    const val PARAM_ID = "pId"

    const val SOURCE_HOME_BANNER = "HOME_BANNER"

    const val SOURCE_QUICK_OPEN_AD = "QUICK_OPEN_AD"

    const val SOURCE_LIFE_BANNER = "LIFE_BANNER"

    @JvmStatic
    fun obs(v: View) {
        // Installs the delegate only; unlike filterMap/paramMap it creates no tag maps.
        ViewCompat.setAccessibilityDelegate(v, ViewClickObs)
    }

    @JvmStatic
    fun click(view: View?, id: Int) {
        // View.NO_ID (-1) and 0 are rejected before any resource lookup.
        if (id == View.NO_ID || id == 0) return
        val c = SelletorApplication.Instance()
        // An id with no resource entry ends the call quietly instead of letting NotFoundException
        // escape.
        val name = try { c.resources.getResourceEntryName(id) } catch (e: android.content.res.Resources.NotFoundException) { return } ?: return

        if (name.startsWith("_evt_")) {
            // Drops the 5-character prefix: "_evt_share" gives the key "share".
            val eventKey = name.substring(5)
            if (view != null) {
                // The view is disabled for a while before the event lookup, so this happens even
                // when nothing is reported.
                view.disableTemp()
            }
            // A null mapping ends the call here, and an empty list ends it in the else branch
            // below.
            val events = EventMap.mapClickEvent(eventKey) ?: return
            var info: EventInfo?
            if (events.size == 1) {
                info = events[0]
            } else if (events.size > 1) {
                // Among several candidates, the first with a null filter wins at once. Otherwise
                // every filter pair must equal the view's value, and candidates are skipped when
                // the view has no filter map. If none match, info stays null and nothing is sent.
                info = null
                for (e in events) {
                    if (e.filter == null) {
                        info = e
                        break
                    }
                    val viewFilter = getViewFilter(view) ?: continue
                    var all = true
                    // A key missing on the view reads as null, which fails against a non-null
                    // value; filter {type=LIST} against view {type=TOPIC} also fails.
                    for ((key, value1) in e.filter) {
                        val value2 = viewFilter[key]
                        if (value2 != value1) {
                            all = false
                        }
                    }
                    if (all) {
                        info = e
                        break
                    }
                }
            } else {
                return
            }
            if (info != null) {
                val viewParam = getViewParam(view)
                val map = HashMap<String, String>()
                if (viewParam != null) {
                    for (entry in viewParam) {
                        // Null or empty values are left out of the report.
                        if (!entry.value.isNullOrEmpty()) {
                            map[entry.key] = entry.value!!
                        }
                    }
                }
                // A source already set as a view parameter takes precedence over info.source.
                if (info.source != null && map[KEY_SOURCE] == null) {
                    map[KEY_SOURCE] = info.source
                }
                // eventId is always overwritten, even if a view parameter used that key.
                map["eventId"] = info.eventName
                appendCommonParam(map)
                // Every click goes out under one event id, and the eventId entry tells clicks
                // apart; the map is also logged at error level under the tag "touch".
                MobclickAgent.onEvent(SelletorApplication.Instance(), "ghome_click", map)
                LogUtil.e(
                    "touch",
                    "f report click [" + info.eventName + "]: " + map.toString(),
                )
            }
        }
    }

    @JvmStatic
    fun putFilter(
        view: View,
        k: String,
        v: String?,
    ) {
        (filterMap(view) as HashMap<String, String?>)[k] = v
    }

    @JvmStatic
    fun filterMap(v: View): HashMap<String, String> {
        // Setting the delegate on each call means that attaching any filter also hooks the view.
        ViewCompat.setAccessibilityDelegate(v, ViewClickObs)
        // 通过tag保存过滤条件
        var map: HashMap<String, String>? = v.getTag(R.id.view_filter_map) as HashMap<String, String>?
        if (map == null) {
            map = HashMap()
            v.setTag(R.id.view_filter_map, map)
        }
        return map
    }

    private fun getViewFilter(v: View?): HashMap<String, String>? {
        if (v == null) {
            return null
        }
        val o = v.getTag(R.id.view_filter_map)
        // as? yields null when the tag holds something other than a HashMap.
        return o as? HashMap<String, String>
    }

    @JvmStatic
    fun putParam(
        view: View,
        k: String,
        v: String?,
    ) {
        // null is stored as "", which click() then drops, so the key is left out of the report.
        paramMap(view)[k] = v ?: ""
    }

    @JvmStatic
    fun paramMap(v: View): HashMap<String, String> {
        ViewCompat.setAccessibilityDelegate(v, ViewClickObs)
        // 通过tag保存埋点参数
        var map: HashMap<String, String>? = v.getTag(R.id.view_param_map) as HashMap<String, String>?
        if (map == null) {
            map = HashMap()
            v.setTag(R.id.view_param_map, map)
        }
        return map
    }

    private fun getViewParam(v: View?): HashMap<String, String>? {
        if (v == null) {
            return null
        }
        val o = v.getTag(R.id.view_param_map)
        // Same lookup as getViewFilter, but on the parameter tag.
        return o as? HashMap<String, String>
    }
}
