/*
 * Declares Retrofit endpoints for the member service: login and registration, profile and user
 * images, addresses, passwords, balance, social follows and fans, rankings, vouchers and invites.
 * Requests carry data as a RequestBody (mostly built by MemberJson), as path segments, or as
 * multipart parts. Responses are RxJava Observables of HttpResult around the payload type, with
 * paged lists as PageBean. With Retrofit's RxJava adapter, nothing is sent until the Observable is
 * subscribed.
 */
package com.renrano.gb.model.api;

import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.model.domain.member.AppraiserListBean;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.domain.member.CouponBean;
import com.renrano.gb.model.domain.member.FansContributeBean;
import com.renrano.gb.model.domain.member.InviteHistoryBean;
import com.renrano.gb.model.domain.member.SocialFocusBean;
import com.renrano.gb.model.domain.member.SocialHomeBean;
import com.renrano.gb.model.domain.member.SocialHomeUserImageBean;
import com.renrano.gb.model.domain.member.StarsBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MemberApi {
    /**
     * Same base URL as GtonApi and OrderApi; every path below is relative to it.
     */
    String HOST = "https://server.example:8443/";

    /**
     * SMS purpose codes as boxed Integers: register 0, modify 1, bind 2. They unbox when passed to
     * the int type parameter of GtonApi.getSmsCode.
     */
    Integer SMS_TYPE_REGISTER = 0;
    Integer SMS_TYPE_MODIFY = 1;
    Integer SMS_TYPE_BIND = 2;

    @GET("cust/user/info")
    Observable<HttpResult<UserBean>> getUser();

    @GET("cust/user/info/addresses")
    Observable<HttpResult<ArrayList<AddressBean>>> getAddresses();

    /**
     * Body from MemberJson.register. MemberJson.lostFind builds the same phone, password and
     * verifyCode keys, so the two requests differ only in path, HTTP method and response.
     */
    @POST("cust/user/register")
    Observable<HttpResult<UserBean>> register(@Body RequestBody body);

    /**
     * Body from MemberJson.login with phone and password. Like the three third-party logins below,
     * it returns the full UserBean.
     */
    @POST("cust/user/login")
    Observable<HttpResult<UserBean>> login(@Body RequestBody body);

    /**
     * Expects MemberJson.qqLogin's body, whose open-id key is spelled qqOpenid with a lowercase
     * id.
     */
    @POST("cust/user/login/qq")
    Observable<HttpResult<UserBean>> qqLogin(@Body RequestBody body);

    /**
     * Expects MemberJson.wxLogin's body of code and state.
     */
    @POST("cust/user/login/weixin")
    Observable<HttpResult<UserBean>> wxLogin(@Body RequestBody body);

    /**
     * Expects MemberJson.wbLogin's body of accessToken, uid and refreshToken.
     */
    @POST("cust/user/login/weibo")
    Observable<HttpResult<UserBean>> weibo(@Body RequestBody body);


    /**
     * Expects MemberJson.set's body, which puts the customer number under the all-lowercase key
     * custno.
     */
    @POST("cust/user/set")
    Observable<HttpResult<Object>> set(@Body RequestBody body);

    /**
     * 获取默认地址
     */
    @GET("cust/user/info/address")
    Observable<HttpResult<AddressBean>> getDefaultAddress();

    /**
     * 编辑地址信息
     */
    @PUT("cust/user/info/address")
    Observable<HttpResult<AddressBean>> updateAddress(@Body RequestBody addressInfo);

    /**
     * 添加地址
     */
    @POST("cust/user/info/address")
    Observable<HttpResult<Object>> addAddress(@Body RequestBody address);

    /**
     * 删除地址信息
     */
    @DELETE("cust/user/address/{id}")
    Observable<HttpResult<Object>> deleteAddress(@Path("id") Integer id);

    /**
     * 编辑用户信息
     */
    @PUT("cust/user/info")
    Observable<HttpResult<UserBean>> updateUser(@Body RequestBody body);

    /**
     * 修改密码
     */
    @PUT("cust/user/auth/password")
    Observable<HttpResult<Object>> resetPwd(@Body RequestBody body);

    /**
     * Sent as PUT and answered with a UserBean; the body comes from MemberJson.lostFind.
     */
    @PUT("cust/user/auth/forget")
    Observable<HttpResult<UserBean>> lostFind(@Body RequestBody body);

    /**
     * 大众审表列表
     */
    @POST("cust/user/appraisals")
    Observable<HttpResult<PageBean<AppraiserListBean>>> appraisals(@Body RequestBody body);

    /**
     * 查询余额
     */
    @GET("cust/user/trans/balance")
    Observable<HttpResult<BalanceBean>> balance();

    /**
     * 清空购物车
     */
    @DELETE("cust/user/cart")
    Observable<HttpResult<Object>> clearCart();

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("cust/user/info/avatar")
    Observable<HttpResult<String>> updateAvatar(@Part MultipartBody.Part avatar);

    /**
     * 上传用户背景
     */
    @Multipart
    @POST("cust/user/info/background")
    Observable<HttpResult<String>> updateBackground(@Part MultipartBody.Part background);

    /**
     * 社交-关注
     */
    @POST("cust/user/social/follow/{custNo}")
    Observable<HttpResult<String>> socialFollow(@Path("custNo") String custNo);

    /**
     * 社交-我的关注列表
     */
    @POST("cust/user/social/follows")
    Observable<HttpResult<PageBean<SocialFocusBean>>> socialFollows(@Body RequestBody body);

    /**
     * 社交-粉丝列表
     */
    @POST("cust/user/social/fans")
    Observable<HttpResult<PageBean<SocialFocusBean>>> socialFans(@Body RequestBody body);

    /**
     * 社交-搜索用户
     */
    @POST("cust/user/search")
    Observable<HttpResult<PageBean<SocialFocusBean>>> userSearch(@Body RequestBody body);

    /**
     * 社交-首页
     */
    @GET("cust/user/social/home/{custNo}")
    Observable<HttpResult<SocialHomeBean>> socialHome(@Path("custNo") String custNo);

    /**
     * 粉丝贡献排行榜
     */
    @POST("cust/user/social/fans/ranking")
    Observable<HttpResult<ArrayList<FansContributeBean>>> fansRanking(@Body RequestBody body);

    /**
     * 排行榜
     */
    @POST("cust/user/moment/ranking")
    Observable<HttpResult<ArrayList<StarsBean>>> momentRanking(@Body RequestBody body);

    /**
     * 兑换优惠券
     */
    @POST("cust/voucher/exchange/{code}")
    Observable<HttpResult<Object>> vouchereExchange(@Path("code") String code);

    /*邀请记录*/
    @POST("cust/user/invite/views")
    Observable<HttpResult<PageBean<InviteHistoryBean>>> inviteViews(@Body RequestBody body);

    /**
     * Body from MemberJson.opinion, a single content field.
     */
    @POST("cust/user/opinion")
    Observable<HttpResult<Object>> opinion(@Body RequestBody body);

    /**
     * Takes no parameters and returns one StarsBean, the same type momentRanking returns in a
     * list.
     */
    @GET("cust/user/moment/info")
    Observable<HttpResult<StarsBean>> momentInfo();

    /*优惠券*/
    @POST("cust/voucher/views/home")
    Observable<HttpResult<PageBean<CouponBean>>> voucherViews(@Body RequestBody body);

    /**
     * 开启app状态
     */
    @POST("cust/user/open")
    Observable<HttpResult<String>> open();

    /**
     * 登出状态
     */
    @GET("cust/user/logout")
    Observable<HttpResult<Object>> logout();

    /**
     * Body from MemberJson.userBinding, which puts the SMS code under yzCode rather than the
     * verifyCode used by register and lostFind.
     */
    @POST("cust/user/phone/binding")
    Observable<HttpResult<Object>> userBinding(@Body RequestBody body);

    /**
     * Retrofit turns each map entry into its own multipart part named by the key, so the caller
     * picks the part names. updateAvatar and updateBackground instead take one prebuilt part.
     */
    @Multipart
    @POST("cust/user/imgs")
    Observable<HttpResult<List<SocialHomeUserImageBean>>> userImgs(@PartMap Map<String, RequestBody> body);

    /**
     * A plain JSON POST, not multipart, even though images are added through the multipart
     * userImgs.
     */
    @POST("cust/user/imgs/delete")
    Observable<HttpResult<Object>> deleteUserImgs(@Body RequestBody body);
}
