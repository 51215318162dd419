/*
 * Declares Retrofit endpoints for SMS codes, ads, and system and social messages. Each call
 * returns an RxJava Observable of HttpResult wrapping the typed payload, with paged lists as
 * PageBean. POST bodies are prebuilt RequestBody objects, such as those from
 * MemberJson.socilaMessageView or MemberJson.sendHello.
 */
package com.renrano.gb.model.api;

import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.domain.member.MessageListBean;
import com.renrano.gb.model.domain.member.SocialMsgBean;
import com.renrano.gb.model.net.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.RequestBody;

public interface GtonApi {
    /**
     * Base URL. The paths below have no leading slash, so Retrofit appends them to this URL's
     * path.
     */
    String HOST = "https://server.example:8443/";

    /**
     * type is a plain int. MemberApi's SMS_TYPE constants (0, 1, 2) unbox to fit it.
     */
    @POST("gton/gotone/sms/sendsms/{phone}/{type}")
    Observable<HttpResult<Object>> getSmsCode(@Path("phone") String phone, @Path("type") int type);

    @GET("gton/gotone/ad/{type}")
    Observable<HttpResult<ArrayList<AdBean>>> getAdList(@Path("type") Integer type);

    @POST("gton/message/system/views")
    Observable<HttpResult<PageBean<MessageListBean>>> systemMessageView(@Body RequestBody requestBody);

    @POST("gton/message/social/views")
    Observable<HttpResult<PageBean<SocialMsgBean>>> socialMessageView(@Body RequestBody requestBody);

    @DELETE("gton/message/social/view/{id}")
    Observable<HttpResult<Object>> deleteSocialMsg(@Path("id") Integer id);

    @DELETE("gton/message/system/view/{id}")
    Observable<HttpResult<Object>> deleteSystemMsg(@Path("id") Integer id);

    @POST("gton/message/system/send/hello")
    Observable<HttpResult<Object>> sendHello(@Body RequestBody body);

    @GET("gton/message/system/unread")
    Observable<HttpResult<Integer>> systemUnread();

    /**
     * msgType is a path segment here, while socialMessageView sends it inside the JSON body.
     */
    @GET("gton/message/social/unread/{msgType}")
    Observable<HttpResult<Integer>> socialUnread(@Path("msgType") Integer msgType);

    @GET("gton/gotone/im/message/unread")
    Observable<HttpResult<Integer>> unread();

}
