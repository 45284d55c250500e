/*
 * Provides one eagerly created shared instance, returned by getInstance.
 */
package com.pelreren.iehp.smart.shkit.util;

/**
 * 汉字转拼音（品牌列表按首字母排序用）
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }
}
