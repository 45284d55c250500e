/*
 * Lets a caller of the dialog-based WeChat launch learn that the user declined. Only cancellation
 * is reported.
 */
package com.pelreren.client3.h5.util;

public interface WXMiniProgramCallback{
    void onCancel();
}
