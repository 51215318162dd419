/*
 * Carries a hash_code and key pair and turns them into one string of quoted name=value pairs
 * joined by a semicolon.
 */
package com.renrano.gb.model.domain.member;

public class TokenBean {

    private String hash_code;
    private String key;

    public String getHash_code() {
        return hash_code;
    }

    public String getKey() {
        return key;
    }

    public void setHash_code(String hash_code) {
        this.hash_code = hash_code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // For hash_code ab and key k1 this yields hash_code="ab";key="k1"; a null field appears as
        // the text null inside the quotes.
        return "hash_code=" + "\"" + hash_code + "\"" + ";"
                + "key=" + "\"" + key + "\"";
    }
}
