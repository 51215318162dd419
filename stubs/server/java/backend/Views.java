// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the answers the app's beans read, with the bean field names, from entities as seen by
 * a viewer (the signed-in user or null). Views used by more than one resource live here.
 */
public final class Views {
    private Views() {
    }

    /** An ordered map from alternating keys and values; null values are left out by Gson. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** UserBean. */
    public static Map<String, Object> user(Store s, Store.User u) {
        long fans = 0;
        long follows = 0;
        for (Store.Follow f : s.follows) {
            if (f.otherCustNo.equals(u.custNo)) {
                fans++;
            }
            if (f.custNo.equals(u.custNo)) {
                follows++;
            }
        }
        return map("custNo", u.custNo, "type", u.type, "status", u.status, "phone", u.phone,
                "username", u.username, "nickname", u.nickname, "gender", u.gender, "hobby", u.hobby,
                "location", u.location, "headPath", u.headPath, "background", u.background,
                "registerFrom", u.registerFrom, "level", u.level, "loveLife", u.loveLife, "signs", u.signs,
                "hometown", u.hometown, "height", u.height, "gmtCreate", u.gmtCreate, "birthday", u.birthday,
                "voiceDescription", u.voiceDescription, "verified", u.verified, "doBanned", u.doBanned,
                "fans", fans, "follows", follows);
    }

    /** SocialFocusBean: viewer-independent row about "other" in custNo's list. */
    public static Map<String, Object> focus(Store s, Store.User viewer, String custNo, Store.User other) {
        return map("custNo", custNo, "otherCustNo", other.custNo, "otherGender", other.gender,
                "otherHeadPath", other.headPath, "otherNickname", other.nickname, "otherSigns", other.signs,
                "otherType", other.type, "otherVerified", other.verified,
                "socialStatus", s.socialStatus(viewer, other.custNo));
    }

    /** ArticleListBean (also the shape of ArticleDetailBean minus content). */
    public static Map<String, Object> article(Store s, Store.User viewer, Store.Article a) {
        Store.Channel c = s.channels.get(a.chanNo);
        long subscribers = 0;
        long items = 0;
        if (c != null) {
            subscribers = subscribers(s, c.chanNo);
            for (Store.Article x : s.articles.values()) {
                if (c.chanNo.equals(x.chanNo)) {
                    items++;
                }
            }
        }
        boolean collected = false;
        if (viewer != null) {
            for (Store.Collect col : s.collects) {
                if (col.custNo.equals(viewer.custNo) && col.productId.equals(a.productId)) {
                    collected = true;
                }
            }
        }
        return map("productId", a.productId, "productCode", a.productCode, "id", a.id, "sort", a.sort,
                "cmtNum", s.commentsOf(a.productId).size(), "viewNum", a.viewNum, "likes", s.likes(a.productId),
                "pastTime", s.pastTime(a.gmtCreate), "chanNo", a.chanNo,
                "sourceFrom", c == null ? null : c.name, "sourceHead", c == null ? null : c.headPath,
                "sourceDesc", c == null ? null : c.description, "subscibers", subscribers, "items", items,
                "title", a.title, "coverImg", a.coverImg, "coverImgMode", a.coverImgMode, "summary", a.summary,
                "doLike", s.likes(viewer, a.productId), "doCollect", collected, "top", a.top);
    }

    public static long subscribers(Store s, String chanNo) {
        long n = 0;
        for (java.util.Set<String> subs : s.subscriptions.values()) {
            if (subs.contains(chanNo)) {
                n++;
            }
        }
        return n;
    }

    /** ChannelVOs. */
    public static Map<String, Object> channel(Store s, Store.User viewer, Store.Channel c) {
        long items = 0;
        for (Store.Article a : s.articles.values()) {
            if (c.chanNo.equals(a.chanNo)) {
                items++;
            }
        }
        boolean subscribed = viewer != null && s.subscriptions.getOrDefault(viewer.custNo, java.util.Collections.emptySet()).contains(c.chanNo);
        return map("chanNo", c.chanNo, "name", c.name, "description", c.description, "headPath", c.headPath,
                "subscibers", subscribers(s, c.chanNo), "itemNum", items, "doSubscribe", subscribed);
    }

    /** ReplyBean. */
    public static Map<String, Object> reply(Store s, Store.User viewer, Store.Comment c) {
        Store.User author = s.users.get(c.custNo);
        String quote = null;
        if (c.parentId > 0) {
            for (Store.Comment p : s.comments) {
                if (p.id == c.parentId) {
                    Store.User pa = s.users.get(p.custNo);
                    quote = (pa == null ? "" : pa.nickname) + "：" + (p.deleted ? "该评论已删除" : p.content);
                }
            }
        }
        java.util.Set<String> likes = s.commentLikes.getOrDefault(c.id, java.util.Collections.emptySet());
        return map("id", c.id, "custNo", c.custNo, "head", author == null ? null : author.headPath,
                "nickname", author == null ? null : author.nickname, "verified", author == null ? 0 : author.verified,
                "createTime", s.pastTime(c.gmtCreate), "content", c.content, "likes", (long) likes.size(),
                "doLike", viewer != null && likes.contains(viewer.custNo), "replyQuote", quote);
    }

    /** MediumsBean / PicsBean / ProductUploadDTO share these keys. */
    public static Map<String, Object> media(Store.Media m) {
        return map("id", m.id, "path", m.path, "fileName", m.fileName, "fileKey", m.fileKey,
                "coverURL", m.coverURL, "width", m.width, "height", m.height, "sort", m.sort);
    }

    public static int gifts(Store s, String momentId) {
        int n = 0;
        for (Store.GiftRecord g : s.giftRecords) {
            if (momentId.equals(g.momentId)) {
                n++;
            }
        }
        return n;
    }

    /** TraceBean (a moment). */
    public static Map<String, Object> trace(Store s, Store.User viewer, Store.Moment m) {
        Store.User u = s.users.get(m.custNo);
        List<Object> medium = new ArrayList<>();
        for (Store.Media x : m.medium) {
            medium.add(media(x));
        }
        List<Object> tags = new ArrayList<>();
        for (String id : m.actIds) {
            Store.Tag t = s.tags.get(id);
            if (t != null) {
                tags.add(tagBrief(s, t));
            }
        }
        return map("custNo", m.custNo, "headPath", u == null ? null : u.headPath, "nickname", u == null ? null : u.nickname,
                "verified", u == null ? 0 : u.verified, "productId", m.productId, "type", m.type, "content", m.content,
                "pastTime", s.pastTime(m.gmtCreate), "longitude", m.longitude, "latitude", m.latitude,
                "location", m.location, "cmtNum", s.commentsOf(m.productId).size(), "giftNum", gifts(s, m.productId),
                "likes", s.likes(m.productId), "doLike", s.likes(viewer, m.productId),
                "socialStatus", s.socialStatus(viewer, m.custNo), "medium", medium, "tags", tags);
    }

    public static int tagMoments(Store s, Store.Tag t) {
        int n = 0;
        for (Store.Moment m : s.moments.values()) {
            if (!m.deleted && m.actIds.contains(t.productId)) {
                n++;
            }
        }
        return n;
    }

    /** TagsBean without its moments and join list. */
    public static Map<String, Object> tagBrief(Store s, Store.Tag t) {
        List<Object> pics = new ArrayList<>();
        for (Store.Media p : t.pics) {
            pics.add(media(p));
        }
        return map("id", t.id, "productId", t.productId, "type", t.type, "headPath", t.headPath, "name", t.name,
                "gmtCreateStr", Store.date(t.gmtCreate, "yyyy-MM-dd"), "description", t.description,
                "itemNum", tagMoments(s, t), "startTime", t.startTime, "endTime", t.endTime,
                "endFlag", t.endTime <= s.now(), "joinNum", t.joins.size(), "pics", pics);
    }

    /** GoodsListBean. */
    public static Map<String, Object> goods(Store s, Store.Goods g) {
        return map("productId", g.productId, "productCode", g.productCode, "id", g.id, "name", g.name,
                "coverImg", g.coverImg, "logoImg", g.logoImg, "price", g.price, "marketPrice", g.marketPrice,
                "preSellTime", g.preSellTime, "wishNum", wishes(s, g.productId));
    }

    public static long wishes(Store s, String productId) {
        long n = 0;
        for (java.util.Set<String> w : s.wishes.values()) {
            if (w.contains(productId)) {
                n++;
            }
        }
        return n;
    }

    /** CouponBean. */
    public static Map<String, Object> voucher(Store s, Store.Voucher v) {
        List<Object> ranges = new ArrayList<>();
        for (Integer id : v.tagIds) {
            Store.GoodsTag t = s.goodsTags.get(id);
            ranges.add(map("tagId", (long) id, "tagName", t == null ? null : t.displayName));
        }
        return map("voucherNo", v.voucherNo, "name", v.name, "amount", v.amount, "reachAmount", v.reachAmount,
                "status", voucherStatus(s, v), "validTime", Store.date(v.validUntil, "yyyy-MM-dd"),
                "custNo", v.custNo, "selected", false, "useRanges", ranges);
    }

    /** ENABLE, USED or EXPIRED. */
    public static String voucherStatus(Store s, Store.Voucher v) {
        if ("ENABLE".equals(v.status) && v.validUntil < s.now()) {
            return "EXPIRED";
        }
        return v.status;
    }
}
