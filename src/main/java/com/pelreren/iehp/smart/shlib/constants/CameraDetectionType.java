/*
 * String values for the camera detection type, one for body detection and one for AI face
 * detection.
 */
package com.pelreren.iehp.smart.shlib.constants;

public class CameraDetectionType {
    public static final String DETECTION_TYPE_BODY_PARAM = "pir"; //人体检测类型值
    public static final String DETECTION_TYPE_AI_FACE_PARAM = "facedetection"; //AI人脸检测类型值
}
