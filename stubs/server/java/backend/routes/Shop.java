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
 * The shop catalogue: home (tags, hot articles, topics), the goods list, detail and SKU stock,
 * search by keyword, by tag and by a set of tags (topic or coupon) with the four sort orders,
 * the search page (tags and the caller's history), wishes, and the cart.
 */
public final class Shop {
    private Shop() {
    }

    public static void register(Router r) {
        r.get("prod/goods/index", req -> {
            Store s = req.store;
            List<Object> tags = new ArrayList<>();
            for (Store.GoodsTag t : s.goodsTags.values()) {
                if ("INDEX".equals(t.location)) {
                    tags.add(tag(s, t, true));
                }
            }
            List<Store.Article> hot = new ArrayList<>(s.articles.values());
            hot.sort((x, y) -> Long.compare(y.viewNum, x.viewNum));
            List<Object> articles = new ArrayList<>();
            for (Store.Article a : hot.subList(0, Math.min(3, hot.size()))) {
                Store.Channel c = s.channels.get(a.chanNo);
                articles.add(Views.map("cmtNum", s.commentsOf(a.productId).size(), "coverImg", a.coverImg,
                        "coverImgMode", a.coverImgMode, "id", a.id, "pastTime", s.pastTime(a.gmtCreate),
                        "productCode", a.productCode, "productId", a.productId, "sort", a.sort,
                        "sourceFrom", c == null ? null : c.name, "summary", a.summary, "title", a.title, "top", a.top,
                        "viewNum", a.viewNum));
            }
            List<Object> topics = new ArrayList<>();
            for (Store.Topic t : s.topics) {
                List<Object> goods = new ArrayList<>();
                for (Store.Goods g : withTags(s, java.util.Collections.singletonList(t.tagId))) {
                    goods.add(Views.map("coverImg", g.coverImg, "id", String.valueOf(g.id), "likeNum", Views.wishes(s, g.productId),
                            "logoImg", g.logoImg, "name", g.name, "price", g.price, "productCode", g.productCode,
                            "productId", g.productId));
                }
                topics.add(Views.map("coverImg", t.coverImg, "goodsViews", goods, "name", t.name, "tagId", t.tagId));
            }
            return Views.map("indexTags", tags, "articleViews", articles, "goodsTopics", topics);
        });

        r.post("prod/goods/views", req -> goodsPage(req, new ArrayList<>(req.store.goods.values()), "COMPREHENSIVE"));

        r.get("prod/goods/detail/{productId}", req -> {
            Store s = req.store;
            Store.Goods g = goods(s, req.var("productId"));
            Store.User me = req.user();
            List<Object> imgs = new ArrayList<>();
            int i = 1;
            for (String p : g.imgs) {
                imgs.add(Views.map("id", i++, "path", p));
            }
            boolean wished = me != null && s.wishes.getOrDefault(me.custNo, new LinkedHashSet<>()).contains(g.productId);
            return Views.map("productId", g.productId, "productCode", g.productCode, "id", g.id, "name", g.name,
                    "price", g.price, "marketPrice", g.marketPrice, "coverImg", g.coverImg, "likeNum", Views.wishes(s, g.productId),
                    "logoImg", g.logoImg, "preSellTime", g.preSellTime, "salesVolume", sales(s, g), "deliveryTime", g.deliveryTime,
                    "content", g.content, "description", g.description, "imgViews", imgs, "doWish", wished);
        });

        r.post("prod/goods/sku/stock", req -> {
            Store.Goods g = goods(req.store, req.need("productId", "缺少商品编号"));
            List<Object> out = new ArrayList<>();
            for (Store.Sku k : g.skus) {
                out.add(Views.map("stockId", k.stockId, "skuDisplay", k.skuDisplay, "img", k.img == null ? g.coverImg : k.img,
                        "price", k.price, "qty", k.qty));
            }
            return out;
        });

        r.get("prod/goods/search/show", req -> {
            Store s = req.store;
            List<Object> tags = new ArrayList<>();
            for (Store.GoodsTag t : s.goodsTags.values()) {
                tags.add(tag(s, t, false));
            }
            String owner = owner(req);
            List<Store.SearchRecord> mine = Store.filter(s.searches, x -> x.owner.equals(owner));
            mine.sort((x, y) -> Long.compare(y.gmtModified, x.gmtModified));
            List<Object> history = new ArrayList<>();
            for (Store.SearchRecord x : mine.subList(0, Math.min(10, mine.size()))) {
                Store.User me = req.user();
                history.add(Views.map("custNo", me == null ? null : me.custNo, "deleteFlag", "N", "enable", "Y",
                        "gmtCreate", x.gmtCreate, "gmtModified", x.gmtModified, "id", x.id, "name", x.name,
                        "searchCount", x.searchCount));
            }
            return Views.map("goodsTagList", tags, "goodsSearchList", history);
        });

        r.post("prod/goods/search", req -> {
            Store s = req.store;
            String word = req.need("name", "请输入搜索内容");
            record(req, word);
            String w = word.toLowerCase();
            return goodsPage(req, Store.filter(s.goods.values(), g -> g.name.toLowerCase().contains(w)
                    || (g.description != null && g.description.toLowerCase().contains(w))), req.str("sortRule"));
        });

        r.post("prod/goods/search/tag", req -> {
            Store s = req.store;
            String name = req.need("displayName", "请选择标签");
            Store.GoodsTag tag = null;
            for (Store.GoodsTag t : s.goodsTags.values()) {
                if (name.equals(t.displayName) || name.equals(t.name)) {
                    tag = t;
                }
            }
            if (tag == null) {
                throw new Fail("标签不存在");
            }
            tag.ctr++;
            return goodsPage(req, withTags(s, java.util.Collections.singletonList(tag.id)), req.str("sortRule"));
        });

        r.post("prod/goods/search/tags", req -> {
            Store s = req.store;
            List<Integer> ids = new ArrayList<>();
            for (String id : req.strs("ids")) {
                ids.add((int) Double.parseDouble(id));
            }
            List<Store.Goods> list = ids.isEmpty() ? new ArrayList<>(s.goods.values()) : withTags(s, ids);
            return goodsPage(req, list, req.str("sortRule"));
        });

        r.post("prod/goods/wishes", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Store.Goods> list = new ArrayList<>();
            for (String id : s.wishes.getOrDefault(me.custNo, new LinkedHashSet<>())) {
                if (s.goods.containsKey(id)) {
                    list.add(0, s.goods.get(id));
                }
            }
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.Goods g = (Store.Goods) o;
                views.add(Views.map("productId", g.productId, "productCode", g.productCode, "name", g.name,
                        "coverImg", g.coverImg, "price", g.price, "marketPrice", g.marketPrice));
            }
            page.put("list", views);
            return page;
        });

        r.post("prod/goods/wish/{productId}", req -> {
            Store.User me = req.me();
            Store.Goods g = goods(req.store, req.var("productId"));
            News.toggle(req.store.wishes.computeIfAbsent(me.custNo, k -> new LinkedHashSet<>()), g.productId);
            return null;
        });

        // ---- cart

        r.get("prod/goods/cart", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Object> out = new ArrayList<>();
            for (Store.CartItem c : cartOf(s, me)) {
                Store.Goods g = s.goods.get(c.productId);
                Store.Sku k = g == null ? null : sku(g, c.stockId);
                if (k != null) {
                    out.add(Views.map("coverImg", k.img == null ? g.coverImg : k.img, "count", c.count, "id", c.id,
                            "name", g.name, "price", k.price, "goodsId", g.id, "stockId", k.stockId, "skuDisplay", k.skuDisplay,
                            "productCode", g.productCode, "productId", g.productId, "salebleQty", (int) k.qty));
                }
            }
            return out;
        });

        r.post("prod/goods/cart", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Goods g = goods(s, req.need("productId", "缺少商品编号"));
            Store.Sku k = skuOrFail(g, req.str("stockId"));
            long count = req.num("count", 1);
            if (count < 1) {
                throw new Fail("数量至少为1");
            }
            Store.CartItem same = null;
            for (Store.CartItem c : cartOf(s, me)) {
                if (c.stockId.equals(k.stockId)) {
                    same = c;
                }
            }
            long total = count + (same == null ? 0 : same.count);
            if (total > k.qty) {
                throw new Fail("库存不足，仅剩" + k.qty + "件");
            }
            if (same != null) {
                same.count = total;
                return null;
            }
            Store.CartItem c = new Store.CartItem();
            c.id = s.nextId();
            c.custNo = me.custNo;
            c.productId = g.productId;
            c.productCode = g.productCode;
            c.stockId = k.stockId;
            c.count = count;
            c.gmtCreate = s.now();
            s.cart.add(c);
            return null;
        });

        r.put("prod/goods/cart", req -> {
            Store s = req.store;
            Store.User me = req.me();
            long id = req.num("id", -1);
            Store.CartItem c = null;
            for (Store.CartItem x : cartOf(s, me)) {
                if (x.id == id) {
                    c = x;
                }
            }
            if (c == null) {
                throw new Fail("购物车中没有该商品");
            }
            Store.Sku k = skuOrFail(goods(s, c.productId), req.str("stockId") == null ? c.stockId : req.str("stockId"));
            long count = req.num("count", c.count);
            if (count < 1) {
                throw new Fail("数量至少为1");
            }
            if (count > k.qty) {
                throw new Fail("库存不足，仅剩" + k.qty + "件");
            }
            c.stockId = k.stockId;
            c.count = count;
            return null;
        });

        r.post("prod/goods/cart/batch", req -> {
            Store.User me = req.me();
            List<String> ids = req.strs("ids");
            if (ids.isEmpty()) {
                throw new Fail("请选择要删除的商品");
            }
            Set<Long> wanted = new LinkedHashSet<>();
            for (String id : ids) {
                wanted.add((long) Double.parseDouble(id));
            }
            req.store.cart.removeIf(c -> c.custNo.equals(me.custNo) && wanted.contains(c.id));
            return null;
        });

        r.delete("cust/user/cart", req -> {
            Store.User me = req.me();
            req.store.cart.removeIf(c -> c.custNo.equals(me.custNo));
            return null;
        });
    }

    static List<Store.CartItem> cartOf(Store s, Store.User me) {
        List<Store.CartItem> list = Store.filter(s.cart, c -> c.custNo.equals(me.custNo));
        list.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
        return list;
    }

    /** IndexTagsBean / GoodsTagListBean; qty = the goods carrying the tag. */
    static Map<String, Object> tag(Store s, Store.GoodsTag t, boolean withImg) {
        Map<String, Object> m = Views.map("ctr", t.ctr, "displayName", t.displayName, "id", t.id, "location", t.location,
                "name", t.name, "qty", (long) withTags(s, java.util.Collections.singletonList(t.id)).size());
        if (withImg) {
            m.put("tagImg", t.tagImg);
        }
        return m;
    }

    static List<Store.Goods> withTags(Store s, List<Integer> tagIds) {
        return Store.filter(s.goods.values(), g -> {
            for (Integer id : tagIds) {
                if (g.tagIds.contains(id)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A page of GoodsListBean in one of the four sort orders ("" or null = comprehensive). */
    static Map<String, Object> goodsPage(Req req, List<Store.Goods> list, String sortRule) {
        Store s = req.store;
        String rule = sortRule == null || sortRule.isEmpty() ? "COMPREHENSIVE" : sortRule;
        switch (rule) {
            case "COMPREHENSIVE":
                list.sort(Comparator.comparingLong((Store.Goods g) -> sales(s, g) * 10 + Views.wishes(s, g.productId)).reversed());
                break;
            case "LATEST":
                list.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
                break;
            case "HIGHEST_PRICE":
                list.sort((x, y) -> Long.compare(y.price, x.price));
                break;
            case "LOWEST_PRICE":
                list.sort((x, y) -> Long.compare(x.price, y.price));
                break;
            default:
                throw new Fail("排序方式错误");
        }
        Map<String, Object> page = Store.page(list, req.page());
        List<Object> views = new ArrayList<>();
        for (Object o : (List<?>) page.get("list")) {
            views.add(Views.goods(s, (Store.Goods) o));
        }
        page.put("list", views);
        return page;
    }

    /** Sales: the seed's base plus what paid orders took. */
    static long sales(Store s, Store.Goods g) {
        long n = g.salesBase;
        for (Store.Order o : s.orders.values()) {
            if ("SALE".equals(o.kind) && o.payTime > 0 && !"CLOSED".equals(o.status)) {
                for (Store.OrderItem i : o.items) {
                    if (g.productId.equals(i.productId)) {
                        n += i.qty;
                    }
                }
            }
        }
        return n;
    }

    /** Keyword history per signed-in user, or per session token when signed out. */
    static void record(Req req, String word) {
        Store s = req.store;
        String owner = owner(req);
        for (Store.SearchRecord x : s.searches) {
            if (x.owner.equals(owner) && x.name.equals(word)) {
                x.searchCount++;
                x.gmtModified = s.now();
                return;
            }
        }
        Store.SearchRecord x = new Store.SearchRecord();
        x.id = (int) s.nextId();
        x.owner = owner;
        x.name = word;
        x.searchCount = 1;
        x.gmtCreate = s.now();
        x.gmtModified = x.gmtCreate;
        s.searches.add(x);
    }

    static String owner(Req req) {
        Store.User me = req.user();
        return me != null ? me.custNo : "token:" + req.token();
    }

    static Store.Goods goods(Store s, String productId) {
        Store.Goods g = s.goods.get(productId);
        if (g == null) {
            throw new Fail("商品不存在或已下架");
        }
        return g;
    }

    static Store.Sku sku(Store.Goods g, String stockId) {
        for (Store.Sku k : g.skus) {
            if (k.stockId.equals(stockId)) {
                return k;
            }
        }
        return null;
    }

    static Store.Sku skuOrFail(Store.Goods g, String stockId) {
        Store.Sku k = stockId == null ? null : sku(g, stockId);
        if (k == null) {
            throw new Fail("请选择商品规格");
        }
        return k;
    }
}
