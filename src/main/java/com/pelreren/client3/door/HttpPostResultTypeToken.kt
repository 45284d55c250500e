/*
 * Captures VistorRegisterResult.ResultBean as a Type by subclassing Gson's TypeToken.
 */
package com.pelreren.client3.door

import com.pelreren.client3.door.model.VistorRegisterResult
import com.google.gson.reflect.TypeToken

class HttpPostResultTypeToken : TypeToken<VistorRegisterResult.ResultBean>()
//支持对BaseResult<T>里的范型对象的解析
