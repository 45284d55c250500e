/*
 * Returns a new PopupWindowUtils on every call, acting as a no-argument supplier.
 */
package com.pelreren.client3.door

import com.pelreren.client3.util.PopupWindowUtils

//对延迟提供器的封装
//懒加载的代理对象
object PopUtilProvider : Function0<PopupWindowUtils> {

    override fun invoke(): PopupWindowUtils = PopupWindowUtils()
}
