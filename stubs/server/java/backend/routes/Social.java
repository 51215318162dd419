// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users seen by others: home pages, follows and fans, user search, rankings computed from likes
 * and gifts, the photo album, and the invite history.
 */
public final class Social {
    private Social() {
    }

    public static void register(Router r) {
        r.get("cust/user/social/home/{custNo}", req -> {
            Store s = req.store;
            Store.User u = s.user(req.var("custNo"));
            Store.User viewer = req.user();
            List<Object> imgs = new ArrayList<>();
            for (Store.UserImage i : album(s, u.custNo)) {
                imgs.add(image(i));
            }
            List<Object> channels = new ArrayList<>();
            for (String chanNo : s.subscriptions.getOrDefault(u.custNo, new java.util.LinkedHashSet<>())) {
                Store.Channel c = s.channels.get(chanNo);
                if (c != null) {
                    channels.add(Views.channel(s, viewer, c));
                }
            }
            List<Store.Moment> moments = Moments.of(s, u.custNo);
            List<Object> momentViews = new ArrayList<>();
            for (Store.Moment m : moments.subList(0, Math.min(10, moments.size()))) {
                momentViews.add(Views.trace(s, viewer, m));
            }
            List<Object> fans = fansRanking(s, u.custNo);
            return Views.map("user", Views.user(s, u), "userImgs", imgs, "channelVOs", channels,
                    "fansRichVOs", fans.subList(0, Math.min(3, fans.size())), "momentVOs", momentViews,
                    "socialStatus", s.socialStatus(viewer, u.custNo));
        });

        r.post("cust/user/social/follow/{custNo}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.User other = s.user(req.var("custNo"));
            if (other.custNo.equals(me.custNo)) {
                throw new Fail("不能关注自己");
            }
            boolean removed = s.follows.removeIf(f -> f.custNo.equals(me.custNo) && f.otherCustNo.equals(other.custNo));
            if (!removed) {
                Store.Follow f = new Store.Follow();
                f.custNo = me.custNo;
                f.otherCustNo = other.custNo;
                f.time = s.now();
                s.follows.add(f);
            }
            return s.socialStatus(me, other.custNo);
        });

        r.post("cust/user/social/follows", req -> focusPage(req, true));
        r.post("cust/user/social/fans", req -> focusPage(req, false));

        r.post("cust/user/search", req -> {
            Store s = req.store;
            String word = req.str("nickname") == null ? "" : req.str("nickname").trim().toLowerCase();
            if (word.isEmpty()) {
                throw new Fail("请输入昵称");
            }
            List<Store.User> hits = Store.filter(s.users.values(), u -> u.nickname != null && u.nickname.toLowerCase().contains(word));
            Map<String, Object> page = Store.page(hits, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.User u = (Store.User) o;
                views.add(Views.focus(s, req.user(), u.custNo, u));
            }
            page.put("list", views);
            return page;
        });

        r.post("cust/user/social/fans/ranking", req -> {
            Store s = req.store;
            String asked = req.str("custNo");
            String custNo = asked == null || asked.isEmpty() ? req.me().custNo : s.user(asked).custNo;
            return pageList(fansRanking(s, custNo), req.page());
        });

        r.post("cust/user/moment/ranking", req -> {
            Store s = req.store;
            String rule = req.str("sortRule");
            if (!"STAR".equals(rule) && !"RICH".equals(rule)) {
                throw new Fail("排序方式错误");
            }
            List<Map<String, Object>> all = stars(s);
            String key = "STAR".equals(rule) ? "starRank" : "richRank";
            all.sort(Comparator.comparingInt(m -> (Integer) m.get(key)));
            return pageList(new ArrayList<>(all), req.page());
        });

        r.get("cust/user/moment/info", req -> {
            Store.User me = req.me();
            for (Map<String, Object> m : stars(req.store)) {
                if (me.custNo.equals(m.get("custNo"))) {
                    return m;
                }
            }
            throw new Fail("用户不存在");
        });

        r.post("cust/user/imgs", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Req.Part> files = req.files();
            if (files.isEmpty()) {
                throw new Fail("请选择图片");
            }
            if (album(s, me.custNo).size() + files.size() > 30) {
                throw new Fail("相册最多30张图片");
            }
            List<Object> out = new ArrayList<>();
            for (Req.Part p : files) {
                Store.Upload up = s.saveUpload(p, me.custNo, "album");
                Store.UserImage i = new Store.UserImage();
                i.id = s.nextId();
                i.custNo = me.custNo;
                i.path = Store.fileUrl(up);
                i.fileName = up.name;
                i.fileKey = up.id;
                i.time = s.now();
                s.userImages.add(i);
                out.add(image(i));
            }
            return out;
        });

        r.post("cust/user/imgs/delete", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<String> keys = req.strs("images");
            if (keys.isEmpty()) {
                throw new Fail("请选择要删除的图片");
            }
            for (String key : keys) {
                if (!s.userImages.removeIf(i -> i.custNo.equals(me.custNo) && (key.equals(i.fileKey) || key.equals(i.path)))) {
                    throw new Fail("图片不存在");
                }
            }
            return null;
        });

        r.post("cust/user/invite/views", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Store.User> invited = Store.filter(s.users.values(), u -> me.custNo.equals(u.inviter));
            invited.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
            Map<String, Object> page = Store.page(invited, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.User u = (Store.User) o;
                views.add(Views.map("custNo", me.custNo, "otherCustNo", u.custNo, "otherNickname", u.nickname,
                        "otherHeadPath", u.headPath, "type", "REGISTER", "gmtCreateStr", Store.date(u.gmtCreate, "yyyy-MM-dd HH:mm")));
            }
            page.put("list", views);
            return page;
        });
    }

    static Object focusPage(Req req, boolean follows) {
        Store s = req.store;
        String asked = req.str("custNo");
        Store.User owner = asked == null || asked.isEmpty() ? req.me() : s.user(asked);
        List<Store.Follow> rows = Store.filter(s.follows, f -> follows ? f.custNo.equals(owner.custNo) : f.otherCustNo.equals(owner.custNo));
        rows.sort((x, y) -> Long.compare(y.time, x.time));
        Map<String, Object> page = Store.page(rows, req.page());
        List<Object> views = new ArrayList<>();
        for (Object o : (List<?>) page.get("list")) {
            Store.Follow f = (Store.Follow) o;
            Store.User other = s.users.get(follows ? f.otherCustNo : f.custNo);
            if (other != null) {
                views.add(Views.focus(s, req.user(), owner.custNo, other));
            }
        }
        page.put("list", views);
        return page;
    }

    static List<Store.UserImage> album(Store s, String custNo) {
        return Store.filter(s.userImages, i -> i.custNo.equals(custNo));
    }

    /** SocialHomeUserImageBean. */
    static Map<String, Object> image(Store.UserImage i) {
        return Views.map("id", i.id, "path", i.path, "fileName", i.fileName, "fileKey", i.fileKey);
    }

    /** FansContributeBean rows: who sent custNo the most gift gold (the fan in custNo, as SocialHome reads it). */
    static List<Object> fansRanking(Store s, String custNo) {
        Map<String, long[]> sums = new LinkedHashMap<>();
        Map<String, Store.Gift> best = new LinkedHashMap<>();
        for (Store.GiftRecord g : s.giftRecords) {
            if (custNo.equals(g.toCustNo)) {
                sums.computeIfAbsent(g.fromCustNo, k -> new long[1])[0] += g.price;
                Store.Gift gift = s.gifts.get(g.giftId);
                Store.Gift had = best.get(g.fromCustNo);
                if (gift != null && (had == null || gift.price > had.price)) {
                    best.put(g.fromCustNo, gift);
                }
            }
        }
        List<String> order = new ArrayList<>(sums.keySet());
        order.sort((x, y) -> Long.compare(sums.get(y)[0], sums.get(x)[0]));
        List<Object> out = new ArrayList<>();
        for (String from : order) {
            Store.User u = s.users.get(from);
            out.add(Views.map("custNo", from, "otherCustNo", custNo, "nickname", u == null ? null : u.nickname,
                    "headPath", u == null ? null : u.headPath, "giftImg", best.get(from) == null ? null : best.get(from).coverImg,
                    "sendGold", sums.get(from)[0], "verified", u == null ? 0 : u.verified));
        }
        return out;
    }

    /** StarsBean for every user: popularity (likes received + gold received / 100) and spending, with ranks. */
    static List<Map<String, Object>> stars(Store s) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            long likes = 0;
            long activity = 0;
            for (Store.Moment m : Moments.of(s, u.custNo)) {
                likes += s.likes(m.productId);
                activity++;
            }
            for (Store.Comment c : s.comments) {
                if (!c.deleted && c.custNo.equals(u.custNo)) {
                    activity++;
                }
            }
            long received = 0;
            long sent = 0;
            long giftNum = 0;
            for (Store.GiftRecord g : s.giftRecords) {
                if (u.custNo.equals(g.toCustNo)) {
                    received += g.price;
                    giftNum++;
                }
                if (u.custNo.equals(g.fromCustNo)) {
                    sent += g.price;
                }
            }
            long fans = Store.filter(s.follows, f -> f.otherCustNo.equals(u.custNo)).size();
            all.add(Views.map("custNo", u.custNo, "verified", u.verified, "starValue", likes + received / 100,
                    "nickname", u.nickname, "likes", likes, "receiveGold", received, "mauNum", fans, "starRank", 0,
                    "headPath", u.headPath, "sendGold", sent, "richRank", 0, "gender", u.gender, "giftNum", giftNum,
                    "lauNum", activity));
        }
        rank(all, "starValue", "starRank");
        rank(all, "sendGold", "richRank");
        return all;
    }

    private static void rank(List<Map<String, Object>> all, String by, String into) {
        List<Map<String, Object>> sorted = new ArrayList<>(all);
        sorted.sort((x, y) -> Long.compare((Long) y.get(by), (Long) x.get(by)));
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).put(into, i + 1);
        }
    }

    static List<Object> pageList(List<Object> all, Req.Page p) {
        int from = Math.min(all.size(), (p.current - 1) * p.size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + p.size)));
    }
}
