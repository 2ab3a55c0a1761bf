/*
 * Holder for a face comparison request. It stores two image strings, faceimage1 and faceimage2,
 * through plain getters and setters with no checks, so either one may be null.
 */
package com.ixmebex.a_levelwallet.activity.IdCardFrame.facerecognitionUtils;

/**
 * 用于人脸对比请求数据的封装
 *
 */

public class FaceCompareRequest {

    private String faceimage1;
    private String faceimage2;

    public String getFaceimage1() {
        return faceimage1;
    }

    public void setFaceimage1(String faceimage1) {
        this.faceimage1 = faceimage1;
    }

    public String getFaceimage2() {
        return faceimage2;
    }

    public void setFaceimage2(String faceimage2) {
        this.faceimage2 = faceimage2;
    }
}
