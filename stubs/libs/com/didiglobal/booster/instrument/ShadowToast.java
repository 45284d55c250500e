/* Stand-in for Booster's ShadowToast (the call Booster's toast transform puts in place of Toast.show()): shows the toast (not the real library). */
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public class ShadowToast {

    public static void show(Toast toast) {
        toast.show();
    }
}
