/*
 * Captures UserInfo as a runtime Type by subclassing Gson's TypeToken.
 */
package com.pelreren.client3.user.login

import com.pelreren.client3.user.model.UserInfo
import com.google.gson.reflect.TypeToken

internal class UserInfoTypeToken : TypeToken<UserInfo>()
