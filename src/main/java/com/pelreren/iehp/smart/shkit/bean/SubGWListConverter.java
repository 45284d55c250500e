/*
 * Lets greenDAO store a list of strings in one text column by turning it into JSON text with Gson
 * and back again, with a new Gson built on each call.
 */
package com.pelreren.iehp.smart.shkit.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SubGWListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<List<String>> listType = new TypeToken<List<String>>() {
            };
            return new Gson().fromJson(databaseValue, listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null or empty list is saved as an empty string, whereas only a null column comes back
        // directly as null; an empty string is passed on to Gson.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            return new Gson().toJson(entityProperty);
        }
    }

}
