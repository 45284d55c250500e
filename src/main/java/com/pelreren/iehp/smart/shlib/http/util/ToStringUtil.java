/*
 * Flattens an object's declared fields into a sorted, brace-wrapped name=value string using
 * reflection. toString walks the top-level fields, sends exts and rooms lists through helpers that
 * render each element with toString1, and handles devices with a recursive toString call;
 * toString1 renders list elements and sends their devices list through devicesString. Both
 * builders drop null and empty values and serialVersionUID, sort entries with an English Collator,
 * join them with commas, and strip every space and line break from the result, including those
 * inside values.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ToStringUtil {

    /**
     * 把实体对象转化为字符串
     * @param obj 实体类对象
     * @return 字符串（去空格）
     */
    public static String toString(Object obj) {
        StringBuilder str = new StringBuilder();
        str.append("{");
        try {
            ArrayList<String> properties = new ArrayList<>();
            // getDeclaredFields covers only fields declared in the object's own class, not
            // inherited ones; a null obj throws here, and the outer catch leaves the result as {}.
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                try {
                    Field declaredField = obj.getClass().getDeclaredField(field.getName());
                    // Needed to read private fields; without it get throws IllegalAccessException
                    // and the inner catch skips the field.
                    declaredField.setAccessible(true);
                    // Each helper acts only when the name matches and the value is non-null,
                    // adding its own entry before the skip checks below; an empty exts list still
                    // yields exts=[].
                    extsString(declaredField,obj,properties);
                    roomString(declaredField,obj,properties);
                    //排除特殊字段
                    if ("OnlineState".equals(declaredField.getName()) || "sceneDeviceStatus".equals(declaredField.getName())
                            || "rooms".equals(declaredField.getName()) || "exts".equals(declaredField.getName())) {
                        // OnlineState and sceneDeviceStatus are always left out; rooms and exts
                        // were already added by the helpers when non-null.
                        continue;
                    }

                    if ("serialVersionUID".equals(declaredField.getName())) {
                        continue;
                    }

                    // Null is mapped to the empty string so the check below drops it, and any
                    // value whose toString is empty is dropped the same way.
                    Object value = declaredField.get(obj);
                    if(value == null){
                        value = "";
                    }
                    if (value.toString().length() == 0) {//不处理空字段
                        continue;
                    }

                    if ("devices".equals(declaredField.getName())) {//设备下单独处理
                        // devices is rendered by recursing into toString with the field's value,
                        // so its declared fields form a nested {...} block.
                        properties.add(declaredField.getName() + "=" + toString(value));

                    } else {
                        properties.add(declaredField.getName() + "=" + value.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //排序
            Collections.sort(properties, Collator.getInstance(Locale.ENGLISH));

            // Collator order is locale-aware rather than plain code-point order, and the closing
            // brace is added after the last entry. For example, fields name="a b" and id=3 sort to
            // id=3 then name=a b, giving {id=3,name=ab} after the space removal.
            for (int i = 0; i < properties.size(); i++) {
                str.append(properties.get(i));
                if (i < properties.size() - 1) {
                    str.append(",");
                }else{
                    str.append("}");
                }

            }
        } catch (Exception e) {

        }
        // Reached with no entries or after an outer exception, so the result becomes {}.
        if (str.length() == 1) {
            str.append("}");
        }
        // \r\n is removed before a lone \n, so both line-ending styles disappear.
        return str.toString().replaceAll(" ", "").replaceAll("\r\n", "").replaceAll("\n", "");
    }

    /**
     * Writes exts=[{...},{...}], rendering each element with toString1 and keeping the list order
     * rather than sorting; a non-List value fails the cast, and toString's inner catch absorbs
     * that.
     */
    private static void extsString(Field declaredField, Object obj, ArrayList<String> properties) throws IllegalAccessException {

        //单独处理 exts 字段
        if ("exts".equals(declaredField.getName()) && (declaredField.get(obj) != null)) {
            StringBuilder pros = new StringBuilder();
            List<Object> extrases = (List<Object>) declaredField.get(obj);
            pros.append("exts=[");
            for (int pro = 0; pro < extrases.size(); pro++) {
                pros.append(toString1(extrases.get(pro)));
                if(pro != extrases.size() - 1){
                    pros.append(",");
                }
            }
            pros.append("]");
            properties.add(pros.toString());
        }
    }

    /**
     * Same format as extsString, applied to the rooms field.
     */
    private static void roomString(Field declaredField, Object obj, ArrayList<String> properties) throws IllegalAccessException {
        //单独处理 rooms 字段
        if ("rooms".equals(declaredField.getName()) && (declaredField.get(obj) != null)) {
            StringBuilder pros = new StringBuilder();
            List<Object> rooms = (List<Object>) declaredField.get(obj);
            pros.append("rooms=[");
            for (int pro = 0; pro < rooms.size(); pro++) {
                pros.append(toString1(rooms.get(pro)));
                if(pro != rooms.size() - 1){
                    pros.append(",");
                }
            }
            pros.append("]");
            properties.add(pros.toString());
        }
    }

    /**
     * Called only from toString1, so devices lists inside list elements are rendered element by
     * element with toString1, recursing through any further devices fields.
     */
    private static void devicesString(Field declaredField, Object obj, ArrayList<String> properties) throws IllegalAccessException {
        //单独处理 devices 字段
        if ("devices".equals(declaredField.getName()) && (declaredField.get(obj) != null)) {
            StringBuilder pros = new StringBuilder();
            List<Object> devices = (List<Object>) declaredField.get(obj);
            pros.append("devices=[");
            for (int pro = 0; pro < devices.size(); pro++) {
                pros.append(toString1(devices.get(pro)));
                if(pro != devices.size() - 1){
                    pros.append(",");
                }
            }
            pros.append("]");
            properties.add(pros.toString());
        }
    }

    /**
     * Unlike toString, only devices gets special handling here; exts, rooms and other fields are
     * written with their own toString.
     */
    private static String toString1(Object obj) {
        StringBuilder str = new StringBuilder();
        str.append("{");
        try {
            ArrayList<String> properties = new ArrayList<>();
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                try {
                    Field declaredField = obj.getClass().getDeclaredField(field.getName());
                    declaredField.setAccessible(true);
                    devicesString(declaredField, obj, properties);

                    //排除特殊字段
                    if ("devices".equals(declaredField.getName())) {
                        continue;
                    }
                    if ("serialVersionUID".equals(declaredField.getName())) {
                        continue;
                    }

                    Object value = declaredField.get(obj);
                    if (value == null) {
                        value = "";
                    }
                    if (value.toString().length() == 0) {//不处理空字段
                        continue;
                    }

                    properties.add(declaredField.getName() + "=" + value.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //排序
            Collections.sort(properties, Collator.getInstance(Locale.ENGLISH));

            for (int i = 0; i < properties.size(); i++) {
                str.append(properties.get(i));
                if (i < properties.size() - 1) {
                    str.append(",");
                }else{
                    str.append("}");
                }

            }
        } catch (Exception e) {

        }
        if (str.length() == 1) {
            str.append("}");
        }
        return str.toString().replaceAll(" ", "").replaceAll("\r\n", "").replaceAll("\n", "");
    }
}
