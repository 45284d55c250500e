/*
 * Response model whose result is a list of PassFocus entries. Each entry holds a name, a type, a
 * requirement marker and a list of item strings, kept as plain strings with no parsing or
 * validation.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class PassFocusBean extends BaseResultModel {

  private List<PassFocus> result;

  public List<PassFocus> getResult() {
    return result;
  }

  public void setResult(List<PassFocus> result) {
    this.result = result;
  }

  public static class PassFocus {

    private String focusName;
    private String focusType;
    /**
     * Kept as text, not a boolean, so callers compare its string value.
     */
    private String isRequire;
    private List<String> itemList;

    public String getFocusName() {
      return focusName;
    }

    public void setFocusName(String focusName) {
      this.focusName = focusName;
    }

    public String getFocusType() {
      return focusType;
    }

    public void setFocusType(String focusType) {
      this.focusType = focusType;
    }

    public String getIsRequire() {
      return isRequire;
    }

    public void setIsRequire(String isRequire) {
      this.isRequire = isRequire;
    }

    public List<String> getItemList() {
      return itemList;
    }

    public void setItemList(List<String> itemList) {
      this.itemList = itemList;
    }
  }
}
