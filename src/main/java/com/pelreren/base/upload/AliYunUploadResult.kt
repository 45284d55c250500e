/*
 * Result of an AliYun upload: success flag, stored path, error message.
 */
package com.pelreren.base.upload

internal data class AliYunUploadResult(val success:Boolean,val path:String,val errMsg:String)
