/*
 * Helpers for masking strings, formatting dates, reporting errors and counting down, most of them
 * thin wrappers over shared library utilities. Most null inputs map to a fallback value such as an
 * empty string or "0" instead of being passed on.
 */
package com.pelreren.base.extensions

import android.content.Context
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.util.StringUtils
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.LogUtil
import com.pelreren.lib3.util.StringUtil
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 解锁的lazy
 */
fun <T> lazyUnLock(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)


/**
 * 方便对外链的处理
 */
fun String?.checkUrlPrefix(): String {
    return StringUtil.checkUrlProfix(this) ?: ""
}

/**
 * 对于bugly 异常上报的 封装
 */
fun tryBugly(catchBlock: () -> Unit) {
    try {
        // Only Exception subclasses are caught, so Errors still propagate; a caught exception is
        // logged and then reported to Bugly without stopping the app.
        catchBlock()
    } catch (e: Exception) {
        LogUtil.e("f bugly error $e")
        CrashReport.postCatchedException(e)
    }
}


/**
 * 时间字符串 格式化目标字符串
 */
fun String?.toOtherDateStr(format: String = DateTimeUtil.YYYY_MM_DD_HH_MM): String {
    // The input is parsed with the full seconds pattern and printed again in format; a null result
    // from the library becomes an empty string.
    return DateTimeUtil.formatOtherDate(this, DateTimeUtil.YYYY_MM_DD_HH_MM_SS, format) ?: ""
}

/**
 * Call form of [toOtherDateStr], as callers write it: toOtherDateStr(date, format).
 */
@JvmName("toOtherDateStrOf")
fun toOtherDateStr(date: String?, format: String = DateTimeUtil.YYYY_MM_DD_HH_MM): String =
    date.toOtherDateStr(format)

/**
 * 时间字符串 转 毫秒
 */
fun String?.toTimeMillis(): Long {
    return DateTimeUtil.getDate(this).time
}

/**
 * 姓名 部分
 */
fun String?.toSecretName(): String {
    // Keeps only the first character, so "abc" gives "a**", and null or empty gives "**".
    val temp = this?.firstOrNull()?.toString() ?: ""
    return "$temp**"
}


/**
 * 手机号加密
 */
fun String?.toSecretMobile(): String {
    if (this.isNullOrEmpty()) return ""
    // Only 11-character strings are masked, so "13812345678" becomes "138****5678"; strings of any
    // other length come back unchanged.
    if (length == 11) {
        return "${substring(0, 3)}****${substring(7)}"
    }
    return this
}

/**
 * 是否包含特殊字符
 */
fun containsSpecialStr(str: String?): Boolean = StringUtils.containsSpecialStr(str)


/**
 * 是否可以跳转操作 当前的是否完成了实名认证或者核验
 *  这里 是点击操作
 */
fun Context.canJump(cb: () -> Unit) {
    // cb runs only when the verify check returns true.
    if (UserVerifyUtil.showVerifyInfoDialog(this)) {
        cb()
    }
}

/**
 * double 转 String 处理 才整数点数
 */
fun Double?.toDisplayString(): String {
    this ?: return "0"
    val intVal = toInt()
    // Whole values drop the fraction, so 3.0 shows "3", while 3.5 stays "3.5".
    return if (intVal.toDouble() == this) {
        intVal.toString()
    } else {
        toString()
    }
}

/**
 * 倒计时：从 starDuration 按 step 递减到 0，每隔 step 秒回调一次
 */
fun CoroutineScope.useCountDown(starDuration: Int, step: Long = 1, listener: CountDownListener) {
    launch {
        // step.toInt() must be at least 1 because a progression step must be positive; with
        // starDuration 5 and step 2, the listener gets 5, 3 and 1, with a 2000 ms wait after each,
        // including the last.
        for (timer in starDuration downTo 0 step step.toInt()) {
            listener.onCountDown(timer)
            delay(1000 * step)
        }
    }
}
