/*
 * Builds JSON request bodies for the Retrofit interfaces in two ways. Static helpers serialize any
 * object with Gson or wrap a ready-made string. An instance instead collects key/value pairs in an
 * org.json object through chained put calls, then renders them with getBody or getJson. Every body
 * carries HttpMediaTypes.jsonMediaType.
 */
package com.renrano.gb.model.api;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.renrano.gb.global.HttpMediaTypes;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJson {

    /**
     * Each put changes this object, so a later getBody or getJson includes every field put so far.
     */
    private JSONObject mJson;

    private ApiJson() {
        mJson = new JSONObject();
    }

    public static ApiJson newInstance() {
        return new ApiJson();
    }

    public static RequestBody getBody(Object object) {
        Gson gson = new Gson();
        return RequestBody.create(HttpMediaTypes.jsonMediaType, gson.toJson(object));
    }

    public static String getJson(Object json) {
        Gson gson = new Gson();
        return gson.toJson(json);
    }

    /**
     * The string is sent unchanged, with no check that it is valid JSON.
     */
    public static RequestBody getBody(String jsonStr) {
        return RequestBody.create(HttpMediaTypes.jsonMediaType, jsonStr);
    }

    public RequestBody getBody() {
        return RequestBody.create(HttpMediaTypes.jsonMediaType, mJson.toString());
    }

    public String getJson() {
        return mJson.toString();
    }

    /**
     * A JSONException, which org.json throws for NaN or infinite doubles, is only printed. The
     * chain still returns this, so the request goes out without that key.
     */
    public ApiJson put(@NonNull String key, double value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ApiJson put(@NonNull String key, int value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ApiJson put(@NonNull String key, long value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * With Android's org.json, a null value removes the key rather than storing JSON null, so a
     * null String argument drops that field from the body.
     */
    public ApiJson put(@NonNull String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ApiJson put(@NonNull String key, boolean value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

}
