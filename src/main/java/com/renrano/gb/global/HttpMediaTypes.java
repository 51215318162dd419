/*
 * Shared OkHttp media types for UTF-8 JSON bodies and multipart form uploads.
 */
package com.renrano.gb.global;

import okhttp3.MediaType;

/**
 * MediaTypes
 */
public interface HttpMediaTypes {
    MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    MediaType multipartMediaType = MediaType.parse("multipart/form-data");
}
