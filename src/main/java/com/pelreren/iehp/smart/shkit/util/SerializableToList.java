/*
 * Reads a Serializable extra from an Intent or a Bundle and copies it into a new list typed by the
 * given class; both overloads follow the same steps.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerializableToList {
    /**
     * Intent
     * 将Serizable转换为list
     */
    public static <T> List<T> castList(Intent data, String serizableStr, Class<T> clazz) {
        Serializable serializableExtra = data.getSerializableExtra(serizableStr);
        List<T> result = new ArrayList<T>();
        // Returns null when the key is absent or the value is not a List; an empty list gives an
        // empty result.
        if (serializableExtra instanceof List<?>) {
            for (Object o : (List<?>) serializableExtra) {
                // clazz.cast throws ClassCastException for an element of another type, while null
                // elements pass through as null.
                result.add(clazz.cast(o));
            }
            return result;
        }
        return null;
    }

    /**
     * Bundle
     * 将Serizable转换为list
     */
    public static <T> List<T> castList(Bundle data, String serizableStr, Class<T> clazz) {
        Serializable serializableExtra = data.getSerializable(serizableStr);
        List<T> result = new ArrayList<T>();
        if (serializableExtra instanceof List<?>) {
            for (Object o : (List<?>) serializableExtra) {
                result.add(clazz.cast(o));
            }
            return result;
        }
        return null;
    }
}
