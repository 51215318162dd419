// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Router;
import backend.Store;
import backend.Views;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Ads, and the message centre: system messages (greetings, identification results, orders,
 * gifts) and social messages (1 = comments, 2 = likes) that other routes write when someone acts
 * on a user's moment, comment or identification. Listing a page marks it read.
 */
public final class Messages {
    private Messages() {
    }

    public static void register(Router r) {
        r.get("gton/gotone/ad/{type}", req -> {
            Store s = req.store;
            int type = (int) req.varLong("type");
            long now = s.now();
            List<Store.Ad> ads = Store.filter(s.ads, a -> a.adType == type && "Y".equals(a.enable)
                    && a.startDate <= now && now <= a.endDate);
            ads.sort((x, y) -> Integer.compare(x.sort, y.sort));
            List<Object> out = new ArrayList<>();
            for (Store.Ad a : ads) {
                out.add(Views.map("adType", a.adType, "adUrl", a.adUrl, "canLink", a.canLink, "creator", a.creator,
                        "deleteFlag", "N", "enable", a.enable, "endDate", a.endDate,
                        "endDateStr", Store.date(a.endDate, "yyyy-MM-dd HH:mm:ss"), "gmtCreate", a.gmtCreate,
                        "gmtModified", a.gmtCreate, "id", a.id, "modifier", a.creator, "name", a.name,
                        "pictureUrl", a.pictureUrl, "sort", a.sort, "startDate", a.startDate,
                        "startDateStr", Store.date(a.startDate, "yyyy-MM-dd HH:mm:ss")));
            }
            return out;
        });

        r.post("gton/message/system/views", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Store.SystemMessage> mine = systemOf(s, me.custNo);
            Map<String, Object> page = Store.page(mine, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.SystemMessage m = (Store.SystemMessage) o;
                views.add(system(s, m));
                m.status = 1;
            }
            page.put("list", views);
            return page;
        });

        r.get("gton/message/system/unread", req -> {
            Store.User me = req.me();
            return Store.filter(systemOf(req.store, me.custNo), m -> m.status == 0).size();
        });

        r.delete("gton/message/system/view/{id}", req -> {
            Store.User me = req.me();
            long id = req.varLong("id");
            for (Store.SystemMessage m : systemOf(req.store, me.custNo)) {
                if (m.id == id) {
                    m.deleted = true;
                    return null;
                }
            }
            throw new Fail("消息不存在");
        });

        r.post("gton/message/social/views", req -> {
            Store s = req.store;
            Store.User me = req.me();
            int type = (int) req.num("msgType", 1);
            List<Store.SocialMessage> mine = Store.filter(socialOf(s, me.custNo), m -> m.msgType == type);
            Map<String, Object> page = Store.page(mine, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.SocialMessage m = (Store.SocialMessage) o;
                views.add(social(s, m));
                m.read = true;
            }
            page.put("list", views);
            return page;
        });

        r.get("gton/message/social/unread/{msgType}", req -> {
            Store.User me = req.me();
            int type = (int) req.varLong("msgType");
            return Store.filter(socialOf(req.store, me.custNo), m -> m.msgType == type && !m.read).size();
        });

        r.delete("gton/message/social/view/{id}", req -> {
            Store.User me = req.me();
            long id = req.varLong("id");
            for (Store.SocialMessage m : socialOf(req.store, me.custNo)) {
                if (m.id == id) {
                    m.deleted = true;
                    return null;
                }
            }
            throw new Fail("消息不存在");
        });

        r.post("gton/message/system/send/hello", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.User to = s.user(req.need("toCustNo", "缺少对方账号"));
            if (to.custNo.equals(me.custNo)) {
                throw new Fail("不能和自己打招呼");
            }
            long dayAgo = s.now() - 24 * 3600_000L;
            for (Store.SystemMessage m : s.systemMessages) {
                if ("HELLO".equals(m.templateNo) && to.custNo.equals(m.toCustNo) && me.custNo.equals(m.fromCustNo) && m.gmtCreate > dayAgo) {
                    throw new Fail("今天已经和TA打过招呼了");
                }
            }
            s.systemMessage(to.custNo, me, "HELLO", null, me.nickname + " 向你打了个招呼");
            return null;
        });

        r.get("gton/gotone/im/message/unread", req -> {
            Store.User me = req.me();
            return Store.filter(systemOf(req.store, me.custNo), m -> m.status == 0).size()
                    + Store.filter(socialOf(req.store, me.custNo), m -> !m.read).size();
        });
    }

    static List<Store.SystemMessage> systemOf(Store s, String custNo) {
        List<Store.SystemMessage> out = Store.filter(s.systemMessages, m -> !m.deleted && m.toCustNo.equals(custNo));
        out.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
        return out;
    }

    static List<Store.SocialMessage> socialOf(Store s, String custNo) {
        List<Store.SocialMessage> out = Store.filter(s.socialMessages, m -> !m.deleted && m.toCustNo.equals(custNo));
        out.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
        return out;
    }

    /** MessageListBean with its messageTemplate. */
    static Map<String, Object> system(Store s, Store.SystemMessage m) {
        Store.MessageTemplate t = s.templates.get(m.templateNo);
        Object template = t == null ? null : Views.map("id", t.id, "gmtCreate", t.gmtCreate, "gmtModified", t.gmtCreate,
                "templateNo", t.templateNo, "avatar", t.avatar, "bizType", t.bizType, "bizName", t.bizName,
                "msgContent", t.msgContent, "gmtCreateStr", Store.date(t.gmtCreate, "yyyy-MM-dd HH:mm"),
                "gmtModifiedStr", Store.date(t.gmtCreate, "yyyy-MM-dd HH:mm"));
        return Views.map("id", m.id, "gmtCreateStr", s.pastTime(m.gmtCreate), "fromNickname", m.fromNickname,
                "fromCustNo", m.fromCustNo, "toCustNo", m.toCustNo, "orderNo", m.orderNo, "status", m.status,
                "msgContent", m.msgContent, "messageTemplate", template);
    }

    /** SocialMsgBean. */
    static Map<String, Object> social(Store s, Store.SocialMessage m) {
        Store.User from = s.users.get(m.fromCustNo);
        return Views.map("id", m.id, "avatar", from == null ? null : from.headPath,
                "fromNickname", from == null ? null : from.nickname, "fromCustNo", m.fromCustNo, "toCustNo", m.toCustNo,
                "fromId", m.fromId, "toId", m.toId, "productId", m.productId, "productCode", m.productCode,
                "articleId", m.articleId, "fromContent", m.fromContent, "toContent", m.toContent, "msgType", m.msgType,
                "gmtCreateStr", s.pastTime(m.gmtCreate));
    }
}
