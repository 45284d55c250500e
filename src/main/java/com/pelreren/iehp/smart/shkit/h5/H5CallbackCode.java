package com.pelreren.iehp.smart.shkit.h5;

/**
 * h 码文档
 */
public interface H5CallbackCode {
    int SELECT_IMAGES = 1;//相册选择回调
}
