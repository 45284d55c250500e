/*
 * Response model for a newly created pass: the result carries an image URL, pass id, pass code and
 * end date as strings. Both the outer class and GenerateResult implement Serializable, so the
 * whole object can go through Java serialization.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;

public class VisitorAddResult extends BaseResultModel implements Serializable {

  private GenerateResult result;

  public GenerateResult getResult() {
    return result;
  }

  public void setResult(GenerateResult result) {
    this.result = result;
  }

  /**
   * Must stay Serializable: it is a non-transient field of VisitorAddResult, so serializing the
   * outer object would otherwise fail.
   */
  public static class GenerateResult implements Serializable {

    private String imgUrl;
    private String passId;
    private String passCode;
    private String endEffectDate;

    public String getImgUrl() {
      return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
    }

    public String getPassId() {
      return passId;
    }

    public void setPassId(String passId) {
      this.passId = passId;
    }

    public String getPassCode() {
      return passCode;
    }

    public void setPassCode(String passCode) {
      this.passCode = passCode;
    }

    public String getEndEffectDate() {
      return endEffectDate;
    }

    public void setEndEffectDate(String endEffectDate) {
      this.endEffectDate = endEffectDate;
    }
  }
}
