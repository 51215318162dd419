/*
 * Holds four string values behind getters and setters, with no checks or other logic. It does not
 * implement Parcelable, so unlike the trace and tag beans in this package it cannot be written
 * into a Parcel directly.
 */
package com.renrano.gb.model.domain.product;

public class VodBean {
    private String requestId;
    private String uploadAddress;
    private String uploadAuth;
    private String videoId;

    public String getRequestId() {
        return requestId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
