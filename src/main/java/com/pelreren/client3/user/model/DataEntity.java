/*
 * Groups strings under one first-letter char, so that a list of groups can be sorted by that
 * letter and printed as the letter followed by its entries.
 */
package com.pelreren.client3.user.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One letter group of DataDao: the first letter and the entries under it. Sorted by letter.
 */
public class DataEntity implements Comparable<DataEntity> {

    private char char_First;
    /**
     * Starts empty and grows through addData; getDatas returns this same list, so callers can also
     * change it directly.
     */
    private final List<String> datas = new ArrayList<>();

    public char getChar_First() {
        return char_First;
    }

    public void setChar_First(char char_First) {
        this.char_First = char_First;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void addData(String data) {
        datas.add(data);
    }

    /**
     * Compares the exact char, so 'a' and 'A' count as different groups.
     */
    public boolean isSameFirst(char first) {
        return char_First == first;
    }

    @Override
    public int compareTo(DataEntity other) {
        // Orders groups by char code: 'A' (65) sorts before 'Z' (90), and '#' (35) sorts before
        // both.
        return Character.compare(char_First, other.char_First);
    }

    @Override
    public String toString() {
        return char_First + "" + datas;
    }
}
