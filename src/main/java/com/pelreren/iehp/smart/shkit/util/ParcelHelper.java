/*
 * Deep-copies a Parcelable: it writes the object into a pooled Parcel, rewinds to position 0 and
 * reads it back with the input's class loader. The parcel is recycled even when reading fails.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {

    /**
     * 通过Parcel深拷贝一个对象
     */
    public static Object copy(Parcelable input) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(input, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(input.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
