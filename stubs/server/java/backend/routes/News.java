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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * News articles and their channels: the recommend feed, the info wall, detail, search, likes,
 * collections, channel pages, subscriptions, rankings and channel requests.
 *
 * <p>The recommend feed is a per-session stream: "DOWN" (load more, and the first load) hands out
 * the next articles older than what this session has seen, "UP" (refresh) the ones published
 * since. A DOWN page number that does not move past the last one answered with items means a new
 * list on the client, so the stream starts again from the newest. The first page of a stream
 * ends with one channel row (productCode 8101): the most subscribed channel the viewer does not
 * subscribe to.
 */
public final class News {
    private News() {
    }

    /** Newest first; equal times by productId. */
    static final Comparator<Store.Article> NEWEST = Comparator.comparingLong((Store.Article a) -> a.gmtCreate)
            .thenComparing(a -> a.productId).reversed();

    public static void register(Router r) {
        r.post("prod/news/views/recommend", News::recommend);

        r.post("prod/news/views/home", req -> {
            List<Store.Article> all = new ArrayList<>(req.store.articles.values());
            all.sort(NEWEST);
            all.sort(Comparator.comparing((Store.Article a) -> !a.top));
            return articlePage(req, all);
        });

        r.get("prod/news/detail/{productId}", req -> {
            Store.Article a = article(req.store, req.var("productId"));
            a.viewNum++;
            Map<String, Object> v = Views.article(req.store, req.user(), a);
            v.remove("summary");
            v.put("content", a.content);
            v.put("hasVideo", a.hasVideo);
            v.put("videoHref", a.videoHref);
            return v;
        });

        r.post("prod/news/search", req -> {
            String word = req.str("title") == null ? "" : req.str("title").trim().toLowerCase();
            if (word.isEmpty()) {
                throw new Fail("请输入搜索内容");
            }
            List<Store.Article> hits = Store.filter(req.store.articles.values(), a -> a.title.toLowerCase().contains(word)
                    || (a.summary != null && a.summary.toLowerCase().contains(word)));
            hits.sort(NEWEST);
            return articlePage(req, hits);
        });

        r.post("prod/article/likes/{id}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Article a = article(s, req.var("id"));
            toggle(s.productLikes.computeIfAbsent(a.productId, k -> new LinkedHashSet<>()), me.custNo);
            return null;
        });

        r.post("prod/article/collection/{productId}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Article a = article(s, req.var("productId"));
            for (Store.Collect c : s.collects) {
                if (c.custNo.equals(me.custNo) && c.productId.equals(a.productId)) {
                    s.collects.remove(c);
                    return null;
                }
            }
            Store.Collect c = new Store.Collect();
            c.id = s.nextId();
            c.custNo = me.custNo;
            c.productId = a.productId;
            c.time = s.now();
            s.collects.add(c);
            return null;
        });

        r.post("prod/article/collections", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Store.Collect> mine = Store.filter(s.collects, c -> c.custNo.equals(me.custNo));
            mine.sort((x, y) -> Long.compare(y.time, x.time));
            Map<String, Object> page = Store.page(mine, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.Collect c = (Store.Collect) o;
                Map<String, Object> v = Views.article(s, me, s.articles.get(c.productId));
                v.put("id", c.id);
                views.add(v);
            }
            page.put("list", views);
            return page;
        });

        r.delete("prod/article/collection/{id}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            long id = req.varLong("id");
            for (Store.Collect c : s.collects) {
                Store.Article a = s.articles.get(c.productId);
                if (c.custNo.equals(me.custNo) && (c.id == id || (a != null && a.id == id) || c.productId.equals(req.var("id")))) {
                    s.collects.remove(c);
                    return null;
                }
            }
            throw new Fail("未收藏该文章");
        });

        r.get("prod/news/channel/detail/{chanNo}", req -> Views.channel(req.store, req.user(), channel(req.store, req.var("chanNo"))));

        r.post("prod/news/views/channel/{chanNo}", req -> {
            Store.Channel c = channel(req.store, req.var("chanNo"));
            List<Store.Article> list = Store.filter(req.store.articles.values(), a -> c.chanNo.equals(a.chanNo));
            list.sort(NEWEST);
            return articlePage(req, list);
        });

        r.post("prod/news/channel/subscribe/{chanNo}", req -> {
            Store.User me = req.me();
            Store.Channel c = channel(req.store, req.var("chanNo"));
            toggle(req.store.subscriptions.computeIfAbsent(me.custNo, k -> new LinkedHashSet<>()), c.chanNo);
            return null;
        });

        r.post("prod/news/channel/views/home", req -> subscribedPage(req, req.me().custNo));

        r.post("prod/news/channel/views/home/{custNo}", req -> subscribedPage(req, req.store.user(req.var("custNo")).custNo));

        r.post("prod/news/channel/ranking", req -> {
            Store s = req.store;
            String rule = req.str("sortRule");
            List<Store.Channel> list = new ArrayList<>(s.channels.values());
            if ("LATEST".equals(rule)) {
                list.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
            } else if ("HOTTEST".equals(rule)) {
                list.sort((x, y) -> Long.compare(Views.subscribers(s, y.chanNo), Views.subscribers(s, x.chanNo)));
            } else {
                throw new Fail("排序方式错误");
            }
            List<Object> out = new ArrayList<>();
            for (Store.Channel c : list) {
                out.add(Views.channel(s, req.user(), c));
            }
            return out;
        });

        r.post("prod/news/channel/search", req -> {
            String word = req.str("name") == null ? "" : req.str("name").trim().toLowerCase();
            if (word.isEmpty()) {
                throw new Fail("请输入搜索内容");
            }
            return channelPage(req, Store.filter(req.store.channels.values(), c -> c.name.toLowerCase().contains(word)
                    || (c.description != null && c.description.toLowerCase().contains(word))));
        });

        r.post("prod/news/channel/opinion", req -> {
            String from = req.need("sourceFrom", "请选择来源");
            if (!from.equals("weibo") && !from.equals("weixin") && !from.equals("hupu")) {
                throw new Fail("来源只能是微博、微信或虎扑");
            }
            Store.Opinion o = new Store.Opinion();
            Store.User u = req.user();
            o.custNo = u == null ? null : u.custNo;
            o.sourceFrom = from;
            o.content = req.need("content", "请填写频道需求");
            o.kind = "CHANNEL";
            o.time = req.store.now();
            req.store.opinions.add(o);
            return null;
        });
    }

    static Object recommend(Req req) {
        Store s = req.store;
        Req.Page p = req.page();
        String method = req.str("method");
        List<Store.Article> all = new ArrayList<>(s.articles.values());
        all.sort(NEWEST);
        Store.Session ses = req.session();
        if (ses == null) {
            return articlePage(req, all);
        }
        boolean down = !"UP".equals(method);
        List<Store.Article> chosen = new ArrayList<>();
        boolean restart = false;
        if (down) {
            restart = ses.feedOldest == null || p.current < ses.lastDownPage
                    || (p.current == ses.lastDownPage && !ses.lastDownEmpty);
            if (restart) {
                ses.feedOldest = null;
                ses.feedNewest = null;
                ses.lastUpPage = 0;
            }
            Store.Article oldest = ses.feedOldest == null ? null : s.articles.get(ses.feedOldest);
            for (Store.Article a : all) {
                if (chosen.size() < p.size && (oldest == null || NEWEST.compare(a, oldest) > 0)) {
                    chosen.add(a);
                }
            }
            ses.lastDownPage = p.current;
            ses.lastDownEmpty = chosen.isEmpty();
        } else {
            Store.Article newest = ses.feedNewest == null ? null : s.articles.get(ses.feedNewest);
            List<Store.Article> fresh = new ArrayList<>();
            for (Store.Article a : all) {
                if (newest == null || NEWEST.compare(a, newest) < 0) {
                    fresh.add(a);
                }
            }
            if (newest == null) {
                chosen.addAll(fresh.subList(0, Math.min(p.size, fresh.size())));
            } else {
                // The ones just after what the session has, so nothing is skipped between refreshes.
                chosen.addAll(fresh.subList(Math.max(0, fresh.size() - p.size), fresh.size()));
            }
            ses.lastUpPage = p.current;
        }
        for (Store.Article a : chosen) {
            if (ses.feedOldest == null || NEWEST.compare(a, s.articles.get(ses.feedOldest)) > 0) {
                ses.feedOldest = a.productId;
            }
            if (ses.feedNewest == null || NEWEST.compare(a, s.articles.get(ses.feedNewest)) < 0) {
                ses.feedNewest = a.productId;
            }
        }
        Map<String, Object> page = Store.page(new ArrayList<>(), p);
        page.put("totalCount", all.size());
        page.put("totalPage", (all.size() + p.size - 1) / p.size);
        List<Object> views = new ArrayList<>();
        for (Store.Article a : chosen) {
            views.add(Views.article(s, req.user(), a));
        }
        Store.Channel pick = restart ? recommendedChannel(s, req.user()) : null;
        if (pick != null && !chosen.isEmpty()) {
            Map<String, Object> c = Views.channel(s, req.user(), pick);
            views.add(Views.map("productCode", "8101", "chanNo", pick.chanNo, "sourceFrom", pick.name,
                    "sourceDesc", pick.description, "sourceHead", pick.headPath, "subscibers", c.get("subscibers"),
                    "items", c.get("itemNum")));
        }
        page.put("list", views);
        return page;
    }

    /** The channel with the most subscribers that the viewer has not subscribed to (ties: lowest chanNo). */
    static Store.Channel recommendedChannel(Store s, Store.User viewer) {
        Set<String> mine = viewer == null ? Set.of() : s.subscriptions.getOrDefault(viewer.custNo, Set.of());
        Store.Channel best = null;
        for (Store.Channel c : s.channels.values()) {
            if (!mine.contains(c.chanNo) && (best == null || Views.subscribers(s, c.chanNo) > Views.subscribers(s, best.chanNo)
                    || (Views.subscribers(s, c.chanNo) == Views.subscribers(s, best.chanNo) && c.chanNo.compareTo(best.chanNo) < 0))) {
                best = c;
            }
        }
        return best;
    }

    static Map<String, Object> articlePage(Req req, List<Store.Article> list) {
        Map<String, Object> page = Store.page(list, req.page());
        List<Object> views = new ArrayList<>();
        for (Object o : (List<?>) page.get("list")) {
            views.add(Views.article(req.store, req.user(), (Store.Article) o));
        }
        page.put("list", views);
        return page;
    }

    static Map<String, Object> channelPage(Req req, List<Store.Channel> list) {
        Map<String, Object> page = Store.page(list, req.page());
        List<Object> views = new ArrayList<>();
        for (Object o : (List<?>) page.get("list")) {
            views.add(Views.channel(req.store, req.user(), (Store.Channel) o));
        }
        page.put("list", views);
        return page;
    }

    static Object subscribedPage(Req req, String custNo) {
        Set<String> subs = req.store.subscriptions.getOrDefault(custNo, new LinkedHashSet<>());
        List<Store.Channel> list = new ArrayList<>();
        for (String chanNo : subs) {
            Store.Channel c = req.store.channels.get(chanNo);
            if (c != null) {
                list.add(0, c);
            }
        }
        return channelPage(req, list);
    }

    static Store.Article article(Store s, String productId) {
        Store.Article a = s.articles.get(productId);
        if (a == null) {
            for (Store.Article x : s.articles.values()) {
                if (String.valueOf(x.id).equals(productId)) {
                    return x;
                }
            }
            throw new Fail("文章不存在或已下线");
        }
        return a;
    }

    static Store.Channel channel(Store s, String chanNo) {
        Store.Channel c = s.channels.get(chanNo);
        if (c == null) {
            throw new Fail("频道不存在");
        }
        return c;
    }

    /** Adds the value if absent, removes it if present; true when it is now in. */
    static boolean toggle(Set<String> set, String value) {
        if (set.remove(value)) {
            return false;
        }
        set.add(value);
        return true;
    }
}
