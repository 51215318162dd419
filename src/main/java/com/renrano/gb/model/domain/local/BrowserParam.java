package com.renrano.gb.model.domain.local;

import java.io.Serializable;

/**
 * What BrowserActivity opens, passed in its extras under "browser".
 */
public class BrowserParam implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
