/*
 * Reports page views as "ghome_page" analytics events and hooks layout inflation so that each
 * created view gets ViewClickObs as its accessibility delegate. attach registers lifecycle
 * callbacks that send each resumed activity to show and each paused one to hide. Other callers can
 * use the same show and hide pair directly. show stamps the record's start time and previous page,
 * and hide turns the elapsed time into an END event. Both keep a shared registry keyed by the page
 * object's toString(), and the count of started activities drives a separate "main" event.
 */
package com.pelreren.client3.util.eventUtil

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.core.view.ViewCompat
import com.pelreren.base.BaseActivity
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.util.eventUtil.model.EventInfo
import com.pelreren.lib3.util.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent

/**
 * 页面浏览统计事件（ghome_page）的上报
 */
object PageEventHelper {
    /**
     * Event name for the app-level page: show never stores it as a previous page or registers it,
     * hide never reports it, and only onActivityStarted sends it.
     */
    private const val MAIN_PAGE = "main"

    var eventUUid: String = ""
    private var startedActCount = 0
    /**
     * Intent extra that names the calling page; show maps it through EventMap and, unless it is
     * main, stores it as prePageEvent on the record's first show.
     */
    const val PARAM_CALL_ACT_CLS_NAME = "PARAM_CALL_ACT_CLS_NAME"

    /**
     * Call this once, before any activity is created; otherwise activityList misses activities and
     * the main-page check in onActivityStarted sees an incomplete list.
     */
    fun attach(app: Application) {
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Each entry added here is also stored in pageEventNameMap under its objStr, and hide removes
     * it from both.
     */
    private val pageEventNameList = mutableListOf<PageNameModel>()
    /**
     * A key present here makes show return early, so a page is registered at most once until hide
     * removes it.
     */
    private val pageEventNameMap = mutableMapOf<String, PageNameModel>()

    private fun reportPageEnd(
        isJump: Boolean,
        eventName: String,
        prePage: String?,
        stayTime: Long,
        startTime: Long
    ) {
        reportPageEvent(isJump, PageEventType.END, eventName, prePage, stayTime, startTime)
    }

    private fun reportPageStart(eventName: String, prePage: String?) {
    }

    /**
     * Picks an event from EventMap's candidates for pageName. A filter maps intent extra keys to
     * expected strings, a null filter matches, and the first match wins. Example: {type=1} matches
     * an intent with type="1", but a missing extra reads as null and fails.
     */
    private fun mapPageEventInfo(eventRecord: Any): EventInfo? {
        if (eventRecord is PageEventRecord) {
            val efList = EventMap.mapPageEvent(eventRecord.pageName) ?: return null
            if (efList.size == 1) {
                // With a single candidate, a record that is not a BaseActivity takes it without
                // any filter check.
                if (eventRecord !is BaseActivity) {
                    return efList[0]
                }
                val intent = eventRecord.intent
                efList.forEach { info ->
                    val filter = info.filter
                    // 没有过滤条件或者所有过滤参数都与页面参数一致时匹配
                    val matched = filter?.all { (k, v) ->
                        val actArgStr =
                            intent.getStringExtra(k)
                        actArgStr == v
                    } ?: true
                    if (matched) {
                        return info
                    }
                }
            } else {
                // With several candidates, only a BaseActivity is matched against the filters; any
                // other record gets null.
                if (eventRecord is BaseActivity) {
                    val intent = eventRecord.intent
                    efList.forEach { info ->
                        val filter = info.filter
                        val matched = filter?.all { (k, v) ->
                            val actArgStr =
                                intent.getStringExtra(k)
                            actArgStr == v
                        } ?: true
                        if (matched) {
                            return info
                        }
                    }

                }
            }
        }
        return null
    }

    /**
     * The jump flag is added only to END events, and a negative stayTime is sent as "0".
     */
    private fun reportPageEvent(
        isJump: Boolean,
        pageEventType: PageEventType,
        eventName: String,
        prePage: String?,
        stayTime: Long,
        startTime: Long
    ) {
        val map = hashMapOf<String, String>()
        appendCommonParam(map)
        map["st"] = startTime.toString()
        if (!prePage.isNullOrEmpty()) {
            map["prePage"] = prePage
        }

        if (stayTime >= 0) {
            map["stayTime"] = stayTime.toString()
        } else {
            map["stayTime"] = "0"
        }
        map["eventId"] = eventName
        if (pageEventType != PageEventType.START) {
            if (isJump) {
                map["jump"] = "1"
            } else {
                map["jump"] = "0"
            }
        }
        MobclickAgent.onEvent(SelletorApplication.Instance(), "ghome_page", map)
        LogUtil.e("touch", "f report page [$eventName]: $map")
    }

    /**
     * The first block runs only when the record goes from hidden to showing, so repeated calls
     * keep the original createTime. Objects that are not PageEventRecord are registered with a
     * null name. Records that map to no event or to main are not registered.
     */
    @JvmStatic
    fun show(eventRecord: Any) {
        var eventName = ""
        if (eventRecord is PageEventRecord) {
            // first update a create time
            if (!eventRecord.pageShowing) {
                eventRecord.pageShowing = true
                val eventInfo = mapPageEventInfo(eventRecord)
                if (eventInfo != null) {
                    // Stamped only when an event matched; hide treats a createTime of 0 as never
                    // shown and skips the report.
                    eventRecord.createTime = System.currentTimeMillis()
                    eventRecord.dataIntent?.getStringExtra(PARAM_CALL_ACT_CLS_NAME)
                        .orEmpty().run {
                            EventMap.mapPageEvent(this)?.get(0)
                        }?.takeIf {
                            it.eventName != MAIN_PAGE
                        }?.let {
                            if (eventRecord.isFirstTime) {
                                eventRecord.isFirstTime = false
                                eventRecord.prePageEvent = it.eventName
                            }
                        }
                }
            }
        }
        val pageStr = eventRecord.toString()
        val namePage = pageEventNameMap[pageStr]
        if (namePage != null) {
            return
        } else {
            if (eventRecord is PageEventRecord) {
                mapPageEventInfo(eventRecord)?.takeIf {
                    it.eventName != MAIN_PAGE
                }?.let {
                    eventName = it.eventName
                    // A VIEW is never registered, so each of its shows passes the early return
                    // again.
                    if ((eventRecord as PageEventRecord).pageType != PageType.VIEW) {
                        // 如果是 VIEW 也没有初始化的必要
                        val pageNameModel = PageNameModel(pageStr, eventName)
                        pageEventNameList.add(pageNameModel)
                        pageEventNameMap[pageStr] = pageNameModel
                    }
                    reportPageStart(eventName, eventRecord.prePageEvent)
                }
            } else {
                val pageNameModel = PageNameModel(pageStr, null)
                pageEventNameList.add(pageNameModel)
                pageEventNameMap[pageStr] = pageNameModel

            }

        }
    }

    /**
     * Example: createTime 10000 and now 13500 give stayTime 3500 and st 10000, with pageIsJumping
     * sent as jump. A VIEW stops after its report. Everything else is removed from the registry,
     * which does nothing when the key is absent.
     */
    @JvmStatic
    fun hide(eventRecord: Any) {
        val pageStr = eventRecord.toString()

        if (eventRecord is PageEventRecord && eventRecord.pageShowing) {
            eventRecord.pageShowing = false
            val eventInfo = mapPageEventInfo(eventRecord)
            if (eventInfo != null && eventInfo.eventName != MAIN_PAGE && eventRecord.createTime != 0L) {
                val pageIsJumping = eventRecord.pageIsJumping
                reportPageEnd(
                    pageIsJumping,
                    eventInfo.eventName,
                    eventRecord.prePageEvent,
                    System.currentTimeMillis() - eventRecord.createTime,
                    eventRecord.createTime
                )
                //page event重点是页面上报，不需要继续下面的逻辑
                if (eventRecord.pageType == PageType.VIEW) {
                    return
                }
            }
        }



        pageEventNameMap.remove(pageStr)?.run {
            pageEventNameList.remove(this)
        } ?: return
    }

    /**
     * Holds activities in creation order; the last element counts as the newest one in
     * onActivityStarted.
     */
    private val activityList = ArrayList<Activity>()

    private val lifecycleCallbacks = object :
        Application.ActivityLifecycleCallbacks {
        // Runs before the activity's own onCreate, so this factory takes the inflater's single
        // factory slot before AppCompat does. Creation is then forwarded to the AppCompat
        // delegate, which keeps AppCompat's widget substitution.
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityPreCreated(activity, savedInstanceState)
            // 在 AppCompatActivity 这一层接管 view 的创建，用于 view 事件统计
            if (activity is AppCompatActivity) {
                val factory = activity.delegate
                val inflater = activity.layoutInflater
                LayoutInflaterCompat.setFactory2(
                    inflater,
                    object : LayoutInflater.Factory2 {
                        override fun onCreateView(
                            parent: View?,
                            name: String,
                            context: Context,
                            attrs: AttributeSet
                        ): View? {
                            // If view creation throws, the error goes to Bugly, and the view is
                            // created directly by the inflater without the click delegate.
                            val view: View? = try {
                                val view: View? = factory.createView(parent, name, context, attrs)
                                    ?: createView(name, attrs)
                                onViewCreate(view)
                                view
                            } catch (e: Exception) {
                                CrashReport.postCatchedException(e);
                                return inflater.createView(name, null, attrs)
                            }
                            return view
                        }

                        override fun onCreateView(
                            name: String,
                            context: Context,
                            attrs: AttributeSet
                        ): View? {
                            return onCreateView(null, name, context, attrs);
                        }

                        // Example: "WebView" fails with the first two prefixes and succeeds as
                        // android.webkit.WebView. A null result lets LayoutInflater use its own
                        // creation.
                        private fun createView(name: String, attrs: AttributeSet): View? {
                            if (-1 == name.indexOf('.')) {
                                for (prefix in VIEW_PREFIX_LIST) {
                                    try {
                                        val view = inflater.createView(name, prefix, attrs)
                                        if (null != view) {
                                            return view
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                                return null
                            } else {
                                return inflater.createView(name, null, attrs)
                            }
                        }

                        // ViewCompat.setAccessibilityDelegate is called again on attach, on focus
                        // change and on layout, so a delegate set by other code in between is
                        // replaced.
                        private fun onViewCreate(view: View?) {
                            //这里统一来监听view的点击事件，汇报点击统计信息
                            view ?: return
                            view.addOnAttachStateChangeListener(object :
                                View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    // view 挂载到窗口时重新设置点击统计代理
                                    ViewCompat.setAccessibilityDelegate(view, ViewClickObs)
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                }
                            })
                            view.setOnFocusChangeListener { v, hasFocus ->
                                ViewCompat.setAccessibilityDelegate(view, ViewClickObs)
                            }
                            view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                                ViewCompat.setAccessibilityDelegate(view, ViewClickObs)
                            }
                            ViewCompat.setAccessibilityDelegate(view, ViewClickObs)

                        }
                    })
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityList.add(activity)
            LogUtil.e("f act create $activity")
        }

        // Example: on launch, A starts at count 0 as the newest activity, so main is sent. B
        // opened from A starts before A stops, so the count is 1 and nothing is sent. After a
        // return from background, the count is 0 again and main is sent.
        override fun onActivityStarted(activity: Activity) {
            LogUtil.e("f act start $activity $startedActCount")
            if (startedActCount == 0 && activityList.isNotEmpty() && activity == activityList.last()) {
                reportPageEnd(
                    isJump = false,
                    eventName = MAIN_PAGE,
                    prePage = null,
                    stayTime = 0,
                    startTime = System.currentTimeMillis()
                )
            }
            startedActCount++
        }


        override fun onActivityResumed(activity: Activity) {
            show(activity)
            LogUtil.e("f act resume $activity")
        }

        override fun onActivityPaused(activity: Activity) {
            hide(activity)
            LogUtil.e(
                "f act pause $activity ${activity.isFinishing} ${activity.isDestroyed} " +
                        "${SelletorApplication.isAppShowing()}"
            )
        }

        override fun onActivityStopped(activity: Activity) {
            startedActCount--
            LogUtil.e("f act stop $activity")
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            activityList.remove(activity)
            LogUtil.e("f act destroy $activity")
        }
    }

    /**
     * Returns a new map with only the common fields, for callers that build their own events.
     */
    @JvmStatic
    fun getEventCommonParam(): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        appendCommonParam(params)
        return params
    }

    private val VIEW_PREFIX_LIST = arrayOf(
        "android.widget.",
        "android.view.",
        "android.webkit."
    )
}
