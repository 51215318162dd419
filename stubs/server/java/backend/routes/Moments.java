// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Moments (日迹): feeds, detail, media upload, publish, delete, likes; activity tags the
 * moments gather under, and lottery tags users join and whose winners are drawn when they end;
 * the (unused) video-upload credentials.
 */
public final class Moments {
    private Moments() {
    }

    public static void register(Router r) {
        r.post("prod/moment/views/home", req -> {
            Store s = req.store;
            Store.User me = req.user();
            List<Store.Moment> list = Store.filter(live(s), m -> me == null || m.custNo.equals(me.custNo) || s.follows(me.custNo, m.custNo));
            list.sort(NEWEST);
            return tracePage(req, list);
        });

        r.post("prod/moment/views/recommend", req -> {
            List<Store.Moment> list = live(req.store);
            list.sort(NEWEST);
            list.sort(hottest(req.store));
            return tracePage(req, list);
        });

        r.get("prod/moment/index", req -> {
            Store s = req.store;
            List<Map<String, Object>> stars = Social.stars(s);
            stars.sort(Comparator.comparingInt(m -> (Integer) m.get("starRank")));
            List<Object> tags = new ArrayList<>();
            for (Store.Tag t : s.tags.values()) {
                if (t.endTime > s.now() && t.startTime <= s.now()) {
                    tags.add(tagFull(s, req.user(), t));
                }
            }
            return Views.map("stars", stars.subList(0, Math.min(10, stars.size())), "tags", tags);
        });

        r.post("prod/moment/views/someone", req -> {
            Store s = req.store;
            String asked = req.str("custNo");
            Store.User u = asked == null || asked.isEmpty() ? req.me() : s.user(asked);
            return tracePage(req, of(s, u.custNo));
        });

        r.post("prod/moment/views/someact", req -> {
            Store s = req.store;
            Store.Tag t = tag(s, req.need("productId", "缺少活动编号"));
            List<Store.Moment> list = Store.filter(live(s), m -> m.actIds.contains(t.productId));
            list.sort(NEWEST);
            String rule = req.str("sortRule");
            if ("HOTTEST".equals(rule)) {
                list.sort(hottest(s));
            } else if (!"LATEST".equals(rule)) {
                throw new Fail("排序方式错误");
            }
            return tracePage(req, list);
        });

        r.get("prod/moment/detail/{productId}", req -> Views.trace(req.store, req.user(), moment(req.store, req.var("productId"))));

        r.post("prod/product/files/{productCode}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            if (!"8006".equals(req.var("productCode"))) {
                throw new Fail("该类型不支持上传文件");
            }
            List<Req.Part> files = req.files();
            if (files.isEmpty()) {
                throw new Fail("请选择图片或视频");
            }
            if (files.size() > 9) {
                throw new Fail("最多上传9个文件");
            }
            List<Object> out = new ArrayList<>();
            int sort = 0;
            for (Req.Part p : files) {
                Store.Upload up = s.saveUpload(p, me.custNo, "moment");
                int[] size = imageSize(p.data);
                out.add(Views.map("fileName", up.name, "fileKey", up.id, "path", Store.fileUrl(up),
                        "coverURL", size[0] > 0 ? Store.fileUrl(up) : null, "width", size[0], "height", size[1], "sort", sort++));
            }
            return out;
        });

        r.post("prod/moment", req -> {
            Store s = req.store;
            Store.User me = req.me();
            if (!"8006".equals(req.str("productCode"))) {
                throw new Fail("内容类型错误");
            }
            String content = req.str("content") == null ? "" : req.str("content").trim();
            if (content.length() > 1000) {
                throw new Fail("内容不能超过1000个字");
            }
            Store.Moment m = new Store.Moment();
            m.productId = s.newNo("8006");
            m.custNo = me.custNo;
            m.type = req.str("type") == null ? "IMAGE_TEXT" : req.str("type");
            m.content = content;
            m.longitude = req.str("longitude");
            m.latitude = req.str("latitude");
            m.location = req.str("location");
            m.gmtCreate = s.now();
            for (JsonElement e : req.arr("mediaList")) {
                JsonObject o = e.getAsJsonObject();
                String key = o.has("fileKey") ? o.get("fileKey").getAsString() : null;
                Store.Upload up = key == null ? null : s.uploads.get(key);
                if (up == null || !me.custNo.equals(up.owner)) {
                    throw new Fail("图片未上传或已失效");
                }
                Store.Media media = new Store.Media();
                media.id = (int) s.nextId();
                media.path = Store.fileUrl(up);
                media.fileName = up.name;
                media.fileKey = up.id;
                media.coverURL = o.has("coverURL") && !o.get("coverURL").isJsonNull() ? o.get("coverURL").getAsString() : media.path;
                media.width = o.has("width") ? o.get("width").getAsInt() : 0;
                media.height = o.has("height") ? o.get("height").getAsInt() : 0;
                media.sort = m.medium.size();
                m.medium.add(media);
            }
            if (content.isEmpty() && m.medium.isEmpty()) {
                throw new Fail("说点什么或者添加图片吧");
            }
            for (JsonElement e : req.arr("actIds")) {
                Store.Tag t = tagById(s, e.getAsInt());
                if (t.endTime <= s.now()) {
                    throw new Fail("活动已结束");
                }
                m.actIds.add(t.productId);
            }
            s.moments.put(m.productId, m);
            return Views.trace(s, me, m);
        });

        r.delete("prod/moment/{productId}", req -> {
            Store.User me = req.me();
            Store.Moment m = moment(req.store, req.var("productId"));
            if (!m.custNo.equals(me.custNo)) {
                throw new Fail("只能删除自己的日迹");
            }
            m.deleted = true;
            return null;
        });

        r.post("prod/product/likes/{id}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            String id = req.var("id");
            Store.Moment m = s.moments.get(id);
            if ((m == null || m.deleted) && !s.articles.containsKey(id)) {
                throw new Fail("内容不存在或已删除");
            }
            boolean liked = News.toggle(s.productLikes.computeIfAbsent(id, k -> new LinkedHashSet<>()), me.custNo);
            if (liked && m != null) {
                s.socialMessage(2, me, m.custNo, m.productId, m.productCode, 0, 0, "赞了你的日迹", m.content);
            }
            return null;
        });

        r.post("prod/moment/tag/views", req -> {
            Store s = req.store;
            List<Store.Tag> list = new ArrayList<>(s.tags.values());
            list.sort((x, y) -> Long.compare(y.startTime, x.startTime));
            list.sort(Comparator.comparing((Store.Tag t) -> t.endTime <= s.now()));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                views.add(Views.tagBrief(s, (Store.Tag) o));
            }
            page.put("list", views);
            return page;
        });

        r.get("prod/moment/tag/detail/{productId}", req -> tagFull(req.store, req.user(), tag(req.store, req.var("productId"))));

        r.post("prod/moment/tag/join", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Tag t = tag(s, req.need("productId", "缺少活动编号"));
            if (!"LOTTERY".equals(t.type)) {
                throw new Fail("该活动无需报名");
            }
            if (t.startTime > s.now()) {
                throw new Fail("活动尚未开始");
            }
            if (t.endTime <= s.now()) {
                throw new Fail("活动已结束");
            }
            for (Store.Join j : t.joins) {
                if (j.custNo.equals(me.custNo)) {
                    throw new Fail("你已参加过该活动");
                }
            }
            Store.Join j = new Store.Join();
            j.joinNo = String.format("%06d", t.joins.size() + 1);
            j.custNo = me.custNo;
            j.time = s.now();
            t.joins.add(j);
            return tagFull(s, me, t);
        });

        r.post("prod/moment/tag/winners", req -> {
            Store s = req.store;
            Store.Tag t = tag(s, req.need("productId", "缺少活动编号"));
            List<Object> out = new ArrayList<>();
            for (Store.Join j : winners(s, t)) {
                Store.User u = s.users.get(j.custNo);
                out.add(Views.map("custNo", j.custNo, "headPath", u == null ? null : u.headPath, "joinNo", j.joinNo,
                        "joinTimeStr", Store.date(j.time, "yyyy-MM-dd HH:mm"), "nickname", u == null ? null : u.nickname));
            }
            return out;
        });

        r.post("prod/aliyun/video", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Vod v = new Store.Vod();
            v.videoId = s.randomToken();
            v.custNo = me.custNo;
            v.title = req.need("title", "请填写视频标题");
            v.fileName = req.need("fileName", "缺少文件名");
            v.uploadAddress = Base64.getEncoder().encodeToString(("{\"Endpoint\":\"https://server.example:8443/\",\"Bucket\":\"vod\",\"FileName\":\"vod/"
                    + v.videoId + "/" + v.fileName + "\"}").getBytes(StandardCharsets.UTF_8));
            s.vods.put(v.videoId, v);
            return vod(s, v);
        });

        r.post("prod/aliyun/video/{videoId}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Vod v = s.vods.get(req.var("videoId"));
            if (v == null || !v.custNo.equals(me.custNo)) {
                throw new Fail("视频不存在");
            }
            return vod(s, v);
        });
    }

    static final Comparator<Store.Moment> NEWEST = (x, y) -> Long.compare(y.gmtCreate, x.gmtCreate);

    static Comparator<Store.Moment> hottest(Store s) {
        return (x, y) -> Long.compare(heat(s, y), heat(s, x));
    }

    static long heat(Store s, Store.Moment m) {
        return s.likes(m.productId) + 2L * s.commentsOf(m.productId).size() + 3L * Views.gifts(s, m.productId);
    }

    static List<Store.Moment> live(Store s) {
        return Store.filter(s.moments.values(), m -> !m.deleted);
    }

    /** A user's live moments, newest first. */
    static List<Store.Moment> of(Store s, String custNo) {
        List<Store.Moment> list = Store.filter(s.moments.values(), m -> !m.deleted && m.custNo.equals(custNo));
        list.sort(NEWEST);
        return list;
    }

    static Map<String, Object> tracePage(Req req, List<Store.Moment> list) {
        Map<String, Object> page = Store.page(list, req.page());
        List<Object> views = new ArrayList<>();
        for (Object o : (List<?>) page.get("list")) {
            views.add(Views.trace(req.store, req.user(), (Store.Moment) o));
        }
        page.put("list", views);
        return page;
    }

    static Store.Moment moment(Store s, String productId) {
        Store.Moment m = s.moments.get(productId);
        if (m == null || m.deleted) {
            throw new Fail("日迹不存在或已删除");
        }
        return m;
    }

    static Store.Tag tag(Store s, String productId) {
        Store.Tag t = s.tags.get(productId);
        if (t == null) {
            for (Store.Tag x : s.tags.values()) {
                if (String.valueOf(x.id).equals(productId)) {
                    return x;
                }
            }
            throw new Fail("活动不存在");
        }
        return t;
    }

    static Store.Tag tagById(Store s, int id) {
        for (Store.Tag t : s.tags.values()) {
            if (t.id == id) {
                return t;
            }
        }
        throw new Fail("活动不存在");
    }

    /** TagsBean with its latest moments and, for the viewer, the join state and numbers. */
    static Map<String, Object> tagFull(Store s, Store.User viewer, Store.Tag t) {
        Map<String, Object> v = Views.tagBrief(s, t);
        List<Store.Moment> list = Store.filter(live(s), m -> m.actIds.contains(t.productId));
        list.sort(NEWEST);
        List<Object> moments = new ArrayList<>();
        for (Store.Moment m : list.subList(0, Math.min(10, list.size()))) {
            Store.User u = s.users.get(m.custNo);
            moments.add(Views.map("productId", m.productId, "custNo", m.custNo, "head", u == null ? null : u.headPath,
                    "nickname", u == null ? null : u.nickname, "type", m.type, "content", m.content,
                    "pastTime", s.pastTime(m.gmtCreate), "longitude", m.longitude, "latitude", m.latitude,
                    "location", m.location, "giftNum", Views.gifts(s, m.productId), "cmtNum", s.commentsOf(m.productId).size(),
                    "likes", s.likes(m.productId), "doLike", s.likes(viewer, m.productId)));
        }
        List<Object> mine = new ArrayList<>();
        for (Store.Join j : t.joins) {
            if (viewer != null && j.custNo.equals(viewer.custNo)) {
                mine.add(Views.map("joinNo", j.joinNo, "joinTimeStr", Store.date(j.time, "yyyy-MM-dd HH:mm"),
                        "custNo", j.custNo, "nickname", viewer.nickname, "headPath", viewer.headPath));
            }
        }
        // An ended lottery tells a joined viewer whether one of the drawn numbers is theirs.
        boolean won = viewer != null && winners(s, t).stream().anyMatch(j -> j.custNo.equals(viewer.custNo));
        v.put("joinResult", mine.isEmpty() ? "NOT_JOIN" : t.endTime > s.now() ? "JOINED" : won ? "WIN" : "NOT_WIN");
        v.put("moments", moments);
        v.put("joinNoList", mine);
        return v;
    }

    /** The drawn joins of an ended lottery: the lowest MD5(productId + joinNo) values win. */
    static List<Store.Join> winners(Store s, Store.Tag t) {
        if (!"LOTTERY".equals(t.type) || t.endTime > s.now()) {
            return new ArrayList<>();
        }
        List<Store.Join> joins = new ArrayList<>(t.joins);
        joins.sort(Comparator.comparing(j -> draw(t.productId + j.joinNo)));
        return joins.subList(0, Math.min(t.winnerCount, joins.size()));
    }

    private static String draw(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** VodBean with fresh upload credentials. */
    static Map<String, Object> vod(Store s, Store.Vod v) {
        v.requestId = s.randomToken();
        v.uploadAuth = Base64.getEncoder().encodeToString(("{\"AccessKeyId\":\"STS." + s.randomToken().substring(0, 12)
                + "\",\"Expiration\":\"3600\"}").getBytes(StandardCharsets.UTF_8));
        return Views.map("requestId", v.requestId, "uploadAddress", v.uploadAddress, "uploadAuth", v.uploadAuth, "videoId", v.videoId);
    }

    /** Width and height of an image file, or 0, 0. */
    static int[] imageSize(byte[] data) {
        try {
            java.awt.image.BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            return img == null ? new int[]{0, 0} : new int[]{img.getWidth(), img.getHeight()};
        } catch (Exception | LinkageError e) {
            return new int[]{0, 0};
        }
    }
}
