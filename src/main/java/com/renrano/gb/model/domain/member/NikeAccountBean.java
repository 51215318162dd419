/*
 * Wraps a response made of an int error code, an error message and one nested user record. The
 * nested static class holds that record: ids, a status, account, contact and password strings,
 * shoe name, description and style id, a sizes string, a url, a result string and a long time
 * value. Every member is a plain accessor, and neither class implements parcelling or checks its
 * values.
 */
package com.renrano.gb.model.domain.member;

public class NikeAccountBean {

    private int error;
    private String error_mesg;
    /**
     * Null until setNikeUser runs; getNikeUser returns this same object, so edits made through it
     * change this response.
     */
    private NikeUserBean NikeUser;

    public int getError() {
        return error;
    }

    public String getError_mesg() {
        return error_mesg;
    }

    public NikeUserBean getNikeUser() {
        return NikeUser;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setError_mesg(String error_mesg) {
        this.error_mesg = error_mesg;
    }

    public void setNikeUser(NikeUserBean NikeUser) {
        this.NikeUser = NikeUser;
    }

    /**
     * Because it is static, it can be created and passed around without an outer response
     * instance.
     */
    public static class NikeUserBean {

        /**
         * Stored as a long; this class does not fix its unit or meaning.
         */
        private long autoTime;
        private String headPicPath;
        private int id;
        private String nikeAccount;
        private String nikePassword;
        private String password;
        private String phone;
        /**
         * A string of its own, separate from the outer class's error code and message; nothing
         * here links the two.
         */
        private String result;
        private String shoeDesc;
        private String shoeName;
        private int shoeStyleId;
        private String sizes;
        private int status;
        /**
         * Held next to id as a second int; the two are set independently and nothing checks that
         * they agree.
         */
        private int uid;
        private String url;
        private String userName;

        public long getAutoTime() {
            return autoTime;
        }

        public String getHeadPicPath() {
            return headPicPath;
        }

        public int getId() {
            return id;
        }

        public String getNikeAccount() {
            return nikeAccount;
        }

        public String getNikePassword() {
            return nikePassword;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getResult() {
            return result;
        }

        public String getShoeDesc() {
            return shoeDesc;
        }

        public String getShoeName() {
            return shoeName;
        }

        public int getShoeStyleId() {
            return shoeStyleId;
        }

        /**
         * Declared to return Object even though it hands back the String field, so callers must
         * cast before they can use String methods, while setSizes still takes a String.
         */
        public Object getSizes() {
            return sizes;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public String getUserName() {
            return userName;
        }

        public void setAutoTime(long autoTime) {
            this.autoTime = autoTime;
        }

        public void setHeadPicPath(String headPicPath) {
            this.headPicPath = headPicPath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNikeAccount(String nikeAccount) {
            this.nikeAccount = nikeAccount;
        }

        public void setNikePassword(String nikePassword) {
            this.nikePassword = nikePassword;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setShoeDesc(String shoeDesc) {
            this.shoeDesc = shoeDesc;
        }

        public void setShoeName(String shoeName) {
            this.shoeName = shoeName;
        }

        public void setShoeStyleId(int shoeStyleId) {
            this.shoeStyleId = shoeStyleId;
        }

        /**
         * Stores the string exactly as given, without splitting it into separate sizes.
         */
        public void setSizes(String sizes) {
            this.sizes = sizes;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
