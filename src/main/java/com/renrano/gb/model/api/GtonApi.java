package com.renrano.gb.model.api;

import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.domain.member.MessageListBean;
import com.renrano.gb.model.domain.member.SocialMsgBean;
import com.renrano.gb.model.net.HttpResult;

import g.a.l_2;

import java.util.ArrayList;

import l.p.a;
import l.p.b;
import l.p.f_2;
import l.p.n;
import l.p.r;

import okhttp3.RequestBody;

public interface GtonApi {
    /**
     * Ends with a slash while the paths below have no leading slash, so joining them gives exactly
     * one separator.
     */
    String HOST = "https://server.example:8443/";

    @n("gton/gotone/sms/sendsms/{phone}/{type}")
    l_2<HttpResult<Object>> getSmsCode(@r("phone") String phone, @r("type") int type);

    @f_2("gton/gotone/ad/{type}")
    l_2<HttpResult<ArrayList<AdBean>>> getAdList(@r("type") Integer type);

    @n("gton/message/system/views")
    l_2<HttpResult<PageBean<MessageListBean>>> systemMessageView(@a RequestBody requestBody);

    @n("gton/message/social/views")
    l_2<HttpResult<PageBean<SocialMsgBean>>> socialMessageView(@a RequestBody requestBody);

    /**
     * Social and system deletes differ only in one path segment, so an id must go to the call that
     * matches the list it came from.
     */
    @b("gton/message/social/view/{id}")
    l_2<HttpResult<Object>> deleteSocialMsg(@r("id") Integer id);

    @b("gton/message/system/view/{id}")
    l_2<HttpResult<Object>> deleteSystemMsg(@r("id") Integer id);

    /**
     * MemberJson.sendHello builds a body for this call with the single key toCustNo.
     */
    @n("gton/message/system/send/hello")
    l_2<HttpResult<Object>> sendHello(@a RequestBody body);

    @f_2("gton/message/system/unread")
    l_2<HttpResult<Integer>> systemUnread();

    @f_2("gton/message/social/unread/{msgType}")
    l_2<HttpResult<Integer>> socialUnread(@r("msgType") Integer msgType);

    @f_2("gton/gotone/im/message/unread")
    l_2<HttpResult<Integer>> unread();

}
