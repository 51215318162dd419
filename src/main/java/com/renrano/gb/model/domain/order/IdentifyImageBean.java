/*
 * Holds an image's url string and an id typed as Object, so callers must inspect or cast the id
 * before use.
 */
package com.renrano.gb.model.domain.order;

public class IdentifyImageBean {
    private Object id;
    private String url;

    public Object getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
