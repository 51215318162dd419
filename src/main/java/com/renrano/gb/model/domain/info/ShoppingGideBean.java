/*
 * Models a response envelope of an error code, an error message and one nested ResultBean payload,
 * all plain fields with accessors. ResultBean is a static nested class, so it can be created
 * without an instance of the outer class.
 */
package com.renrano.gb.model.domain.info;

public class ShoppingGideBean {

    /**
     * error is an int that reads as 0 when never set.
     */
    private int error;
    private String error_mesg;
    /**
     * result is null until set, so reading through getResult needs a null check.
     */
    private ResultBean result;

    public int getError() {
        return error;
    }

    public String getError_mesg() {
        return error_mesg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setError_mesg(String error_mesg) {
        this.error_mesg = error_mesg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int aid;
        private int artUid;
        private String desc;
        private int id;
        private String picPath;
        /**
         * price is kept as a String, so any arithmetic on it needs parsing by the caller.
         */
        private String price;
        /**
         * uid is typed Object, so it holds whatever value is set, of any runtime type; callers
         * must check that type before casting.
         */
        private Object uid;
        private String url;

        public int getAid() {
            return aid;
        }

        public int getArtUid() {
            return artUid;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getPrice() {
            return price;
        }

        public Object getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setArtUid(int artUid) {
            this.artUid = artUid;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
