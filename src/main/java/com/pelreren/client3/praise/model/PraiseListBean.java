/*
 * Plain data holder for one praise-list entry, with public fields read and written directly and no
 * behaviour.
 */
package com.pelreren.client3.praise.model;

public class PraiseListBean {
    public String content;
    public String imgUrl;
    public long createDate;
    public int id;
    public String jmsType;
    public String modifyBy;
    public String modifyDate;
    public String praisedPreson;
    public String status;
    public String style;
    public String title;
    public int userId;
}
