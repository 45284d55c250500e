package com.pelreren.client3.bracelet.model;

/**
 * Plain holder; its fields are public and read directly.
 */
public class Score
{
    public int score;// 中分或总分

    public String date;// 日期

    public int total;// 历史总总分数

}
