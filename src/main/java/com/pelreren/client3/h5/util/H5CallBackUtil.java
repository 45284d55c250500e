/*
 * Collects the integer codes used to tell H5 requests and results apart, mostly one thousand-block
 * per feature, with negative codes for navigation.
 */
package com.pelreren.client3.h5.util;

public class H5CallBackUtil {

    //============= H5 回调相关 ===========================
    public static final int BACK = -1;
    public static final int CLOASE_ALL = -1000;//关闭所有界面

    public static final int SELECT_IMAGES = 1000;
    public static final int FILE_CHOOSER_RESULT_CODE = 1009;
    public static final int VIDEO_CHOOSER_RESULT_CODE = 1010;

    public static final int OPEN_CAMERA = 2000;
    public static final int OPEN_CAMERA_AND_CROP = 2001;

    public static final int SELECT_DATE = 3000;

    public static final int OPEN_PAY = 4000;
    public static final int OPEN_SCANNER = 5000;//打开扫描页面

    public static final int GET_LOCATION = 6000;//获取当前位置
    public static final int TO_PELREREN_PAY = 7000;

    public static final int OPEN_ADDRESS_BOOK = 8000;//从通讯录选择联系人

    public static final int FACE_RECOGNITION = 9000;//人脸识别功能
    /**
     * 1096 lies inside the 1000 block and 1111 and 2222 sit between other blocks, so any new code
     * must be checked against every value here to stay distinct.
     */
    public static final int CAR_MONTH_PAY = 1096;//车位缴费

    public static final int AUDIO_CALL_BACK = 1111;
    public static final int VEDIO_CALL_BACK = 2222;

}
