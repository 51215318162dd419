/*
 * Holds an int error code and an error_mesg string with plain accessors.
 */
package com.renrano.gb.model.domain.member;

public class CheckNikeUserBean {

    private int error;
    private String error_mesg;

    public int getError() {
        return error;
    }

    public String getError_mesg() {
        return error_mesg;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setError_mesg(String error_mesg) {
        this.error_mesg = error_mesg;
    }
}
