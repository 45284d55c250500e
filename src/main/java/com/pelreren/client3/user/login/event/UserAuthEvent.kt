/*
 * Immutable event that carries one UserAuthInfoModel, with equality based on it.
 */
package com.pelreren.client3.user.login.event

import com.pelreren.client3.user.model.UserAuthInfoModel

data class UserAuthEvent(val authInfo: UserAuthInfoModel)
