/*
 * Generic response envelope that Gson fills from the server's JSON. BaseHttpResultSubscriber
 * passes resultObj to onSuccess when success is true. Otherwise it passes showType, redirectUrl
 * and resultView to RouteDispatcher.
 */
package com.renrano.gb.model.net;

/**
 * 相应处理模型
 */
public class HttpResult<T> {


    public T getResultObj() {
        return resultObj;
    }

    public void setResultObj(T resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * This public field is the payload. When success is false it is not read, so it may be null.
     */
    public T resultObj;
    private boolean success;
    private String resultView;
    private int showType;
    private String redirectUrl;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultView() {
        return resultView;
    }

    public void setResultView(String resultView) {
        this.resultView = resultView;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

}
