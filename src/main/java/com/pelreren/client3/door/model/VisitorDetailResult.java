/*
 * Response model wrapping one VisitorListResult.VisitorModel, the same entry type the list
 * response carries.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

public class VisitorDetailResult extends BaseResultModel {

  private VisitorListResult.VisitorModel result;

  public VisitorListResult.VisitorModel getResult() {
    return result;
  }

  public void setResult(VisitorListResult.VisitorModel result) {
    this.result = result;
  }
}
