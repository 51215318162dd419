/*
 * Holds an integer error code and its error_mesg text as plain fields; the class attaches no
 * meaning to any code value.
 */
package com.renrano.gb.model.domain.member;

public class UpdateNikeUserBean {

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
