/*
 * Pairs an id with a sort position; both are fixed at construction.
 */
package com.pelreren.client3.door.model;

/**
 * 排序项：id与排序号
 */
public class OrderNumBean {

  private int id;

  private int orderNum;

  public OrderNumBean(int id, int orderNum) {
    this.id = id;
    this.orderNum = orderNum;
  }
}
