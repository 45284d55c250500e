/*
 * Wrapper pairing a list of VisitorParkInfoModel entries with houseCarLimit; the limit is a boxed
 * Integer, so it can be null, and unboxing it then throws NullPointerException.
 */
package com.pelreren.client3.door.model;

import java.util.List;

public class VisitorParkInfoOutModel {
  /**
   * 房间可绑定的车牌数量上限
   */
  public Integer houseCarLimit;
  private List<VisitorParkInfoModel> list;

  public List<VisitorParkInfoModel> getList() {
    return list;
  }

  public void setList(List<VisitorParkInfoModel> list) {
    this.list = list;
  }

  public Integer getHouseCarLimit() {
    return houseCarLimit;
  }

  public void setHouseCarLimit(Integer houseCarLimit) {
    this.houseCarLimit = houseCarLimit;
  }
}
