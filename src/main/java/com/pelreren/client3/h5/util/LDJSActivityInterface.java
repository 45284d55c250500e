/*
 * Gives plugins access to the activity, context and PelreRenH5Base of the H5 page that hosts them.
 */
package com.pelreren.client3.h5.util;

import android.app.Activity;
import android.content.Context;

import com.pelreren.client3.h5.PelreRenH5Base;

public interface LDJSActivityInterface {
    Activity getCurrentH5Activity();

    Context getCurrentH5Context();

    PelreRenH5Base getCurrentH5Base();
}
