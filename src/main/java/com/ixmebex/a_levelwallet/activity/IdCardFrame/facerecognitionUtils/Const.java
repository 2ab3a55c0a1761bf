/*
 * Holds the face detection and face comparison endpoint URLs as public mutable static strings,
 * each with an appkey query parameter.
 */
package com.ixmebex.a_levelwallet.activity.IdCardFrame.facerecognitionUtils;

public class Const {

    public static String FaceDeteiveUrl = "http://api.facecore.cn/api/facedetect?appkey=YOUR_APP_KEY";
    public static String FaceCompareUrl = "http://api.facecore.cn/api/facedetectandcompare?appkey=YOUR_APP_KEY";
}
