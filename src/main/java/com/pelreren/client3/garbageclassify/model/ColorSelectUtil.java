/*
 * Maps garbage type codes to colours and drawable backgrounds under two code schemes: getColor and
 * getBac take "1", "2", "3", while getTextColor and getTextBac take "01", "02", "03", with "1"
 * matching "02" and "2" matching "01". Any other value gets the last option; a null value throws.
 */
package com.pelreren.client3.garbageclassify.model;

import com.pelreren.client3.R;

public class ColorSelectUtil {
    public static int getColor(String value){

        return value.equals("1")?0xFF36C2CF:value.equals("2")?0xFFFF8E3E:value.equals("3")?0xFFF85252:0xFF54ACE8;
    }

    public static int getTextColor(String value){

        return value.equals("02")?0xFF36C2CF:value.equals("01")?0xFFFF8E3E:value.equals("03")?0xFFF85252:0xFF54ACE8;
    }
    public static int getTextBac(String value){

        return value.equals("02")?R.drawable.bg_garbage_wet:value.equals("01")?R.drawable.bg_garbage_dry:value.equals("03")?R.drawable.bg_garbage_harmful:R.drawable.bg_garbage_recyclable;
    }
    public static int getBac(String value){

        return value.equals("1")?R.drawable.bg_garbage_wet:value.equals("2")?R.drawable.bg_garbage_dry:value.equals("3")?R.drawable.bg_garbage_harmful:R.drawable.bg_garbage_recyclable;
    }
}
