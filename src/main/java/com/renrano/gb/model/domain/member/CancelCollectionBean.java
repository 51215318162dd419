/*
 * Holds an error string and an error_mesg string; unlike in CheckNikeUserBean and CheckSmsBean,
 * error here is a String, not an int.
 */
package com.renrano.gb.model.domain.member;

public class CancelCollectionBean {

    private String error;
    private String error_mesg;

    public String getError() {
        return error;
    }

    public String getError_mesg() {
        return error_mesg;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_mesg(String error_mesg) {
        this.error_mesg = error_mesg;
    }
}
