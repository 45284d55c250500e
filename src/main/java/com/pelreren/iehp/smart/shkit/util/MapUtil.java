/*
 * Builds a map from field name to string value out of an object's own declared fields, using
 * reflection. Static fields are read without an instance and null values are skipped. Inherited
 * fields are not included, and a field that cannot be read is logged and skipped.
 */
package com.pelreren.iehp.smart.shkit.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {

    /**
     * 把对象的字段（含静态常量）转为 字段名 -> 字段值 的Map
     */
    public static Map<String, String> CalssToMap(Object obj) {
        Map<String, String> map = new HashMap<>();
        for (Field field : obj.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object value = Modifier.isStatic(field.getModifiers()) ? field.get(null) : field.get(obj);
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
