/*
 * Wraps a response made of an int error code, an error message string and a list of GbDairyBean
 * results, using plain accessors only.
 */
package com.renrano.gb.model.domain.member;

import com.renrano.gb.model.domain.info.GbDairyBean;

import java.util.List;

public class InfoCollectionBean {

    private int error;
    private String error_mesg;
    /**
     * Null until setResult runs, and the getter returns this same list, so changes made through it
     * change the bean.
     */
    private List<GbDairyBean> result;

    public int getError() {
        return error;
    }

    public String getError_mesg() {
        return error_mesg;
    }

    public List<GbDairyBean> getResult() {
        return result;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setError_mesg(String error_mesg) {
        this.error_mesg = error_mesg;
    }

    public void setResult(List<GbDairyBean> result) {
        this.result = result;
    }
}
