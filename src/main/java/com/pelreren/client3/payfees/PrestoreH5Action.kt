/*
 * Invoked as a function, opens the pre-deposit center page in the in-app H5 activity using a fixed
 * config URL.
 */
package com.pelreren.client3.payfees

import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.payfees.model.PayfeesConfig

//预存款中心 action
class PrestoreH5Action(private val activity: PayfeesHomeActivity) : () -> Unit {
    override fun invoke() {
        //预存款中心
        PelreRenH5Activity.startH5Activity(activity, PayfeesConfig.H5_URL_CGB_PRESTORE)
    }
}
