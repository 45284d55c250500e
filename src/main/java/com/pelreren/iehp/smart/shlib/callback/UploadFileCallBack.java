/*
 * Abstract callback for a file upload: success brings a FileFidBean, failure a status code and
 * message, and error a Context plus the exception.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FileFidBean;

public abstract class UploadFileCallBack {
   public abstract void onSuccess(FileFidBean fileFidBean);
   public abstract void onFailure(int statusCode, String errorMsg);
   public abstract void onError(Context context, Exception error);
}
