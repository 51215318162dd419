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

import g.a.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l.p.a;
import l.p.b;
import l.p.f_2;
import l.p.k_2;
import l.p.n;
import l.p.o;
import l.p.p;
import l.p.q;
import l.p.r;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MemberApi {
    /**
     * Same host as the other API interfaces. The paths below have no leading slash, so they join
     * to its trailing one.
     */
    String HOST = "https://server.example:8443/";

    /**
     * Interface fields are implicitly public static final, so these act as shared constants for
     * the SMS code types.
     */
    Integer SMS_TYPE_REGISTER = 0;
    Integer SMS_TYPE_MODIFY = 1;
    Integer SMS_TYPE_BIND = 2;

    @f_2("cust/user/info")
    l_2<HttpResult<UserBean>> getUser();

    @f_2("cust/user/info/addresses")
    l_2<HttpResult<ArrayList<AddressBean>>> getAddresses();

    @n("cust/user/register")
    l_2<HttpResult<UserBean>> register(@a RequestBody body);

    /**
     * Expects the body from MemberJson.login, with the keys phone and password.
     */
    @n("cust/user/login")
    l_2<HttpResult<UserBean>> login(@a RequestBody body);

    /**
     * MemberJson.qqLogin builds this body. Its key is qqOpenid with a lower-case i.
     */
    @n("cust/user/login/qq")
    l_2<HttpResult<UserBean>> qqLogin(@a RequestBody body);

    @n("cust/user/login/weixin")
    l_2<HttpResult<UserBean>> wxLogin(@a RequestBody body);

    /**
     * Named weibo here, while its body builder is MemberJson.wbLogin.
     */
    @n("cust/user/login/weibo")
    l_2<HttpResult<UserBean>> weibo(@a RequestBody body);


    /**
     * MemberJson.set writes this key all in lower case, as custno.
     */
    @n("cust/user/set")
    l_2<HttpResult<Object>> set(@a RequestBody body);

    /**
     * 获取默认地址
     */
    @f_2("cust/user/info/address")
    l_2<HttpResult<AddressBean>> getDefaultAddress();

    /**
     * 编辑地址信息
     */
    @o("cust/user/info/address")
    l_2<HttpResult<AddressBean>> updateAddress(@a RequestBody addressInfo);

    /**
     * 添加地址
     */
    @n("cust/user/info/address")
    l_2<HttpResult<Object>> addAddress(@a RequestBody address);

    /**
     * 删除地址信息
     */
    @b("cust/user/address/{id}")
    l_2<HttpResult<Object>> deleteAddress(@r("id") Integer id);

    /**
     * 编辑用户信息
     */
    @o("cust/user/info")
    l_2<HttpResult<UserBean>> updateUser(@a RequestBody body);

    /**
     * 修改密码
     */
    @o("cust/user/auth/password")
    l_2<HttpResult<Object>> resetPwd(@a RequestBody body);

    /**
     * Uses the same three keys as register: phone, password and verifyCode. MemberJson.lostFind
     * builds the body.
     */
    @o("cust/user/auth/forget")
    l_2<HttpResult<UserBean>> lostFind(@a RequestBody body);

    /**
     * 大众审表列表
     */
    @n("cust/user/appraisals")
    l_2<HttpResult<PageBean<AppraiserListBean>>> appraisals(@a RequestBody body);

    /**
     * 查询余额
     */
    @f_2("cust/user/trans/balance")
    l_2<HttpResult<BalanceBean>> balance();

    /**
     * 清空购物车
     */
    @b("cust/user/cart")
    l_2<HttpResult<Object>> clearCart();

    /**
     * 上传用户头像
     */
    @k_2
    @n("cust/user/info/avatar")
    l_2<HttpResult<String>> updateAvatar(@p MultipartBody.Part avatar);

    /**
     * 上传用户背景
     */
    @k_2
    @n("cust/user/info/background")
    l_2<HttpResult<String>> updateBackground(@p MultipartBody.Part background);

    /**
     * 社交-关注
     */
    @n("cust/user/social/follow/{custNo}")
    l_2<HttpResult<String>> socialFollow(@r("custNo") String custNo);

    /**
     * 社交-我的关注列表
     */
    @n("cust/user/social/follows")
    l_2<HttpResult<PageBean<SocialFocusBean>>> socialFollows(@a RequestBody body);

    /**
     * 社交-粉丝列表
     */
    @n("cust/user/social/fans")
    l_2<HttpResult<PageBean<SocialFocusBean>>> socialFans(@a RequestBody body);

    /**
     * 社交-搜索用户
     */
    @n("cust/user/search")
    l_2<HttpResult<PageBean<SocialFocusBean>>> userSearch(@a RequestBody body);

    /**
     * 社交-首页
     */
    @f_2("cust/user/social/home/{custNo}")
    l_2<HttpResult<SocialHomeBean>> socialHome(@r("custNo") String custNo);

    /**
     * 粉丝贡献排行榜
     */
    @n("cust/user/social/fans/ranking")
    l_2<HttpResult<ArrayList<FansContributeBean>>> fansRanking(@a RequestBody body);

    /**
     * 排行榜
     */
    @n("cust/user/moment/ranking")
    l_2<HttpResult<ArrayList<StarsBean>>> momentRanking(@a RequestBody body);

    /**
     * 兑换优惠券
     */
    @n("cust/voucher/exchange/{code}")
    l_2<HttpResult<Object>> vouchereExchange(@r("code") String code);

    /*邀请记录*/
    @n("cust/user/invite/views")
    l_2<HttpResult<PageBean<InviteHistoryBean>>> inviteViews(@a RequestBody body);

    @n("cust/user/opinion")
    l_2<HttpResult<Object>> opinion(@a RequestBody body);

    @f_2("cust/user/moment/info")
    l_2<HttpResult<StarsBean>> momentInfo();

    /*优惠券*/
    @n("cust/voucher/views/home")
    l_2<HttpResult<PageBean<CouponBean>>> voucherViews(@a RequestBody body);

    /**
     * 开启app状态
     */
    @n("cust/user/open")
    l_2<HttpResult<String>> open();

    /**
     * 登出状态
     */
    @f_2("cust/user/logout")
    l_2<HttpResult<Object>> logout();

    /**
     * MemberJson.userBinding sends the code under yzCode, not under verifyCode as register does.
     */
    @n("cust/user/phone/binding")
    l_2<HttpResult<Object>> userBinding(@a RequestBody body);

    /**
     * Takes a map of RequestBody values instead of one JSON body, and returns a list of image
     * beans.
     */
    @k_2
    @n("cust/user/imgs")
    l_2<HttpResult<List<SocialHomeUserImageBean>>> userImgs(@q Map<String, RequestBody> body);

    /**
     * Deletion uses a body on its own path, not the upload path above.
     */
    @n("cust/user/imgs/delete")
    l_2<HttpResult<Object>> deleteUserImgs(@a RequestBody body);
}
