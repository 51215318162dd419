/*
 * Holds an int error, an error_mesg string, a TokenBean and a UserBean, each object null until
 * set.
 */
package com.renrano.gb.model.domain.member;

public class CheckSmsBean {

    private int error;
    private String error_mesg;
    private TokenBean token;
    private UserBean user;

    public int getError() {
        return error;
    }

    public String getError_mesg() {
        return error_mesg;
    }

    public TokenBean getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setError_mesg(String error_mesg) {
        this.error_mesg = error_mesg;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The printed text starts with LoginBean, not the class name, so log lines from this object
     * carry that label; token and user print through their own toString.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "error=" + error +
                ", error_mesg='" + error_mesg + '\'' +
                ", token=" + token +
                ", user=" + user +
                '}';
    }
}
