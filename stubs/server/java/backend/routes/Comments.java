// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Comments on articles and moments: lists, hot comments, new comments and replies (both paths
 * take the same body; parentId -1 = a new comment), likes and deleting one's own. A comment on a
 * moment tells the moment's owner, a reply tells the comment's author, a like tells its author.
 */
public final class Comments {
    private Comments() {
    }

    public static void register(Router r) {
        r.post("prod/comment/views", req -> {
            Store s = req.store;
            String productId = productIdOf(req);
            List<Store.Comment> list = s.commentsOf(productId);
            list.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                views.add(Views.reply(s, req.user(), (Store.Comment) o));
            }
            page.put("list", views);
            return page;
        });

        r.post("prod/comment/views/hot", req -> {
            Store s = req.store;
            List<Store.Comment> list = Store.filter(s.commentsOf(productIdOf(req)), c -> likes(s, c) > 0);
            list.sort((x, y) -> likes(s, y) != likes(s, x) ? Integer.compare(likes(s, y), likes(s, x)) : Long.compare(y.gmtCreate, x.gmtCreate));
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : list.subList(0, Math.min(3, list.size()))) {
                out.add(Views.reply(s, req.user(), c));
            }
            return out;
        });

        r.post("prod/comment", Comments::create);
        r.post("prod/comment/reply", Comments::create);

        r.post("prod/comment/{id}/dolike", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Comment c = find(s, req.varLong("id"));
            boolean liked = News.toggle(s.commentLikes.computeIfAbsent(c.id, k -> new LinkedHashSet<>()), me.custNo);
            if (liked) {
                s.socialMessage(2, me, c.custNo, c.productId, c.productCode, c.id, c.id, "赞了你的评论", c.content);
            }
            return null;
        });

        r.delete("prod/comment/mine/{id}", req -> {
            Store.User me = req.me();
            Store.Comment c = find(req.store, req.varLong("id"));
            if (!c.custNo.equals(me.custNo)) {
                throw new Fail("只能删除自己的评论");
            }
            c.deleted = true;
            return null;
        });
    }

    static Object create(Req req) {
        Store s = req.store;
        Store.User me = req.me();
        String productId = productIdOf(req);
        String content = req.need("content", "评论内容不能为空");
        if (content.length() > 500) {
            throw new Fail("评论不能超过500个字");
        }
        Store.Moment moment = s.moments.get(productId);
        Store.Comment c = new Store.Comment();
        c.id = s.nextId();
        c.productId = productId;
        c.productCode = moment != null ? moment.productCode : "8004";
        c.custNo = me.custNo;
        c.content = content;
        c.gmtCreate = s.now();
        long parentId = req.num("parentId", -1);
        Store.Comment parent = null;
        if (parentId > 0) {
            parent = find(s, parentId);
            if (!parent.productId.equals(productId)) {
                throw new Fail("回复的评论不属于该内容");
            }
            c.parentId = parentId;
        }
        s.comments.add(c);
        if (parent != null) {
            s.socialMessage(1, me, parent.custNo, productId, c.productCode, c.id, parent.id, content, parent.content);
        }
        if (moment != null && (parent == null || !moment.custNo.equals(parent.custNo))) {
            s.socialMessage(1, me, moment.custNo, productId, c.productCode, c.id, 0, content, moment.content);
        }
        return Views.reply(s, me, c);
    }

    /** The productId of the body; it must name an article or a live moment. */
    static String productIdOf(Req req) {
        String productId = req.need("productId", "缺少内容编号");
        Store.Moment m = req.store.moments.get(productId);
        if (!req.store.articles.containsKey(productId) && (m == null || m.deleted)) {
            throw new Fail("内容不存在或已删除");
        }
        return productId;
    }

    static Store.Comment find(Store s, long id) {
        for (Store.Comment c : s.comments) {
            if (c.id == id && !c.deleted) {
                return c;
            }
        }
        throw new Fail("评论不存在或已删除");
    }

    static int likes(Store s, Store.Comment c) {
        return s.commentLikes.getOrDefault(c.id, new LinkedHashSet<>()).size();
    }
}
