// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * All the stand-in's state, in plain maps and lists, filled from seed.json. Entity fields that
 * the seed sets have the seed's names; times in the seed are given relative to now
 * (hoursAgo / startInHours / endInHours) and made absolute on load.
 */
public final class Store {

    // ---------------------------------------------------------------- entities

    public static final class Settings {
        public long appraisalPrice = 500;
        public long deliveryFee = 1000;
        public long freeDeliveryOver = 19900;
        public String kdniaoBusinessId = "YOUR_EBUSINESS_ID";
        public String kdniaoAppKey = "YOUR_KDNIAO_APP_KEY";
        public String alipayAppId = "YOUR_ALIPAY_APP_ID";
        public String shopName = "官方商城";
        public String deliveryFrom = "深圳";
    }

    public static final class User {
        public String custNo, type = "MEMBER", status = "NORMAL", phone, password, username, nickname;
        public String gender, hobby, location, headPath, background, registerFrom = "APP", level = "1";
        public String loveLife, signs, hometown, height, voiceDescription, description;
        public long gmtCreate, birthday;
        public int verified;
        public boolean doBanned;
        public long balance;
        public String wxOpenId, qqOpenId, weiboUid, inviter;
        public double hoursAgo;
    }

    public static final class Session {
        public String token, custNo, deviceId;
        public long created;
        /** The recommend feed's cursor: oldest and newest article delivered, and the last pages asked. */
        public String feedOldest, feedNewest;
        public int lastDownPage, lastUpPage;
        public boolean lastDownEmpty;
    }

    public static final class SmsCode {
        public String phone, code;
        public int type;
        public long issued;
    }

    public static final class Address {
        public int id;
        public String custNo, name, phone, province, city, area, street, address;
        public int provinceCode, cityCode, areaCode;
        public boolean doDefault;
    }

    public static final class Ad {
        public int id, adType, canLink, sort;
        public String name, adUrl, pictureUrl, enable = "Y", creator = "admin";
        public double startInHours = -24, endInHours = 24 * 30;
        public long startDate, endDate, gmtCreate;
    }

    public static final class MessageTemplate {
        public int id, bizType;
        public String templateNo, avatar, bizName, msgContent;
        public long gmtCreate;
    }

    public static final class SystemMessage {
        public int id, status;
        public String toCustNo, fromCustNo, fromNickname, orderNo, msgContent, templateNo;
        public long gmtCreate;
        public boolean deleted;
    }

    public static final class SocialMessage {
        public int id, msgType, fromId, toId;
        public String fromCustNo, toCustNo, productId, productCode, articleId, fromContent, toContent;
        public boolean read, deleted;
        public long gmtCreate;
    }

    public static final class Channel {
        public String chanNo, name, description, headPath;
        public double hoursAgo;
        public long gmtCreate;
    }

    public static final class Article {
        public String productId, productCode = "8004", chanNo, title, summary, coverImg, coverImgMode = "SMALL", content;
        public long id, sort, viewNum;
        public boolean top, hasVideo;
        public String videoHref;
        public double hoursAgo;
        public long gmtCreate;
    }

    public static final class Comment {
        public long id, parentId = -1;
        public String productId, productCode, custNo, content;
        public double hoursAgo;
        public long gmtCreate;
        public boolean deleted;
    }

    public static final class GoodsTag {
        public int id;
        public String name, displayName, location = "INDEX", tagImg;
        public long ctr;
    }

    public static final class Topic {
        public String name, coverImg;
        public int tagId;
    }

    public static final class Sku {
        public String stockId, skuDisplay, img;
        public long price, qty;
    }

    public static final class Goods {
        public String productId, productCode = "8001", name, coverImg, logoImg, deliveryTime, content, description;
        public int id;
        public long price, marketPrice, salesBase;
        public double preSellInHours;
        public long preSellTime;
        public List<String> imgs = new ArrayList<>();
        public List<Integer> tagIds = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        public double hoursAgo;
        public long gmtCreate;
    }

    public static final class CartItem {
        public long id;
        public String custNo, productId, productCode, stockId;
        public long count, gmtCreate;
    }

    public static final class SearchRecord {
        public int id;
        public String owner, name;
        public int searchCount;
        public long gmtCreate, gmtModified;
    }

    public static final class VoucherTemplate {
        public String code, name, productCode = "8001";
        public long amount, reachAmount;
        public int validDays = 30;
        public List<Integer> tagIds = new ArrayList<>();
    }

    public static final class Voucher {
        public String voucherNo, template, custNo, name, productCode = "8001", status = "ENABLE";
        public long amount, reachAmount, validUntil;
        public double validInHours = 24 * 30;
        public List<Integer> tagIds = new ArrayList<>();
    }

    public static final class OrderItem {
        public String productId, productCode, stockId, goodsName, goodsImg, skuDisplay;
        public int goodsId;
        public long price, qty, cartId;
    }

    /** Every kind of order: SALE, RECHARGE, REWARD, APPRAISAL, GIFT, EXCHANGE. */
    public static final class Order {
        public String orderNo, kind, custNo, status, productCode, productId, otherCustNo, voucherNo, payType;
        public long orderAmt, payAmt, deliveryAmt, discountAmt, voucherAmt, goodsAmt;
        public String buyerName, buyerPhone, buyerAddress, buyerCity;
        public int addressId;
        public List<OrderItem> items = new ArrayList<>();
        public String deliveryCode, deliveryName, deliveryNo;
        public String buyerPlatform, buyerGamename, buyerGamezone, buyerWeixin, sendMsg, orderToken;
        public long gmtCreate, payTime, closeTime, deliverTime, doneTime;
        public double hoursAgo, paidHoursAgo, shippedHoursAgo;
        public boolean deleted;
    }

    public static final class GoldTx {
        public int id;
        public String custNo, transType, type, orderNo;
        public long amount, balance, time;
        public double hoursAgo;
    }

    public static final class RechargePackage {
        public long coin, money;
    }

    public static final class Gift {
        public String productId, productCode = "8008", name, coverImg;
        public long price;
    }

    public static final class GiftRecord {
        public int id;
        public String orderNo, giftId, fromCustNo, toCustNo, momentId, message;
        public long price, time;
        public double hoursAgo;
    }

    public static final class ExchangeItem {
        public String productId, productCode = "8009", name, coverImg, content;
        public long price;
        public int limitNum;
    }

    public static final class Media {
        public int id, width, height, sort;
        public String path, fileName, fileKey, coverURL;
    }

    public static final class Moment {
        public String productId, productCode = "8006", custNo, type = "IMAGE_TEXT", content, longitude, latitude, location;
        public List<Media> medium = new ArrayList<>();
        public List<String> actIds = new ArrayList<>();
        public double hoursAgo;
        public long gmtCreate;
        public boolean deleted;
    }

    public static final class Join {
        public String joinNo, custNo;
        public long time;
    }

    /** An activity (LIVE: moments gather under it) or a lottery (users join and winners are drawn). */
    public static final class Tag {
        public int id, winnerCount = 1;
        public String productId, type = "LIVE", headPath, name, description;
        public double hoursAgo, startInHours, endInHours;
        public long gmtCreate, startTime, endTime;
        public List<Media> pics = new ArrayList<>();
        public List<Join> joins = new ArrayList<>();
    }

    public static final class Appraisal {
        public String productId, productCode = "8005", orderNo, custNo, title, summary, description, status;
        public String appraiserCustNo, payType, voucherNo;
        public long orderAmt, voucherAmt, gmtCreate, grabTime, dealTime;
        public List<String> imgs = new ArrayList<>();
        public List<String> appendImgs = new ArrayList<>();
        public List<Log> logs = new ArrayList<>();
        public double hoursAgo, grabHoursAgo, dealHoursAgo;
    }

    public static final class Log {
        public String description, result;
        public long gmtCreate;
    }

    public static final class Follow {
        public String custNo, otherCustNo;
        public long time;
    }

    public static final class UserImage {
        public long id;
        public String custNo, path, fileName, fileKey;
        public long time;
    }

    public static final class Upload {
        public String id, name, contentType, owner, purpose;
        public byte[] data;
        public long time;
    }

    public static final class Collect {
        public long id;
        public String custNo, productId;
        public long time;
    }

    public static final class Opinion {
        public String custNo, sourceFrom, content, kind;
        public long time;
    }

    public static final class Vod {
        public String videoId, custNo, title, fileName, uploadAddress, uploadAuth, requestId;
        public long time;
    }

    /** The shape of seed.json. */
    static final class Seed {
        Settings settings = new Settings();
        List<User> users = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Ad> ads = new ArrayList<>();
        List<MessageTemplate> messageTemplates = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<GoodsTag> goodsTags = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<VoucherTemplate> voucherTemplates = new ArrayList<>();
        List<Voucher> vouchers = new ArrayList<>();
        List<RechargePackage> rechargePackages = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<ExchangeItem> exchangeItems = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Moment> moments = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
        List<String[]> subscriptions = new ArrayList<>();
        List<String[]> likes = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Appraisal> appraisals = new ArrayList<>();
        List<GoldTx> goldTxs = new ArrayList<>();
        List<GiftRecord> giftRecords = new ArrayList<>();
    }

    // ---------------------------------------------------------------- state

    public Settings settings;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final List<SmsCode> smsCodes = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final Map<String, MessageTemplate> templates = new LinkedHashMap<>();
    public final List<SystemMessage> systemMessages = new ArrayList<>();
    public final List<SocialMessage> socialMessages = new ArrayList<>();
    public final Map<String, Channel> channels = new LinkedHashMap<>();
    public final Map<String, Set<String>> subscriptions = new LinkedHashMap<>();
    public final Map<String, Article> articles = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    /** productId (article or moment) -> custNos who like it. */
    public final Map<String, Set<String>> productLikes = new LinkedHashMap<>();
    public final Map<Long, Set<String>> commentLikes = new LinkedHashMap<>();
    public final List<Collect> collects = new ArrayList<>();
    public final Map<Integer, GoodsTag> goodsTags = new LinkedHashMap<>();
    public final List<Topic> topics = new ArrayList<>();
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final Map<String, Set<String>> wishes = new LinkedHashMap<>();
    public final List<CartItem> cart = new ArrayList<>();
    public final List<SearchRecord> searches = new ArrayList<>();
    public final Map<String, VoucherTemplate> voucherTemplates = new LinkedHashMap<>();
    public final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<GoldTx> goldTxs = new ArrayList<>();
    public final List<RechargePackage> rechargePackages = new ArrayList<>();
    public final Map<String, Gift> gifts = new LinkedHashMap<>();
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    public final Map<String, ExchangeItem> exchangeItems = new LinkedHashMap<>();
    public final Map<String, Moment> moments = new LinkedHashMap<>();
    public final Map<String, Tag> tags = new LinkedHashMap<>();
    public final Map<String, Appraisal> appraisals = new LinkedHashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<UserImage> userImages = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public final List<Opinion> opinions = new ArrayList<>();
    public final Map<String, Vod> vods = new LinkedHashMap<>();
    /** Operator notices by path prefix: a request under one is answered with it (success false). */
    public final Map<String, Fail> notices = new LinkedHashMap<>();

    private long nextId = 1000;
    private final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------- seed

    /** A fresh state from the seed file on the class path (/seed.json). */
    public static Store fromSeed() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        Seed seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Store(seed);
    }

    private Store(Seed s) {
        long now = now();
        settings = s.settings;
        for (User u : s.users) {
            u.gmtCreate = ago(now, u.hoursAgo);
            users.put(u.custNo, u);
        }
        for (Address a : s.addresses) {
            addresses.add(a);
        }
        for (Ad a : s.ads) {
            a.startDate = ago(now, -a.startInHours);
            a.endDate = ago(now, -a.endInHours);
            a.gmtCreate = a.startDate;
            ads.add(a);
        }
        for (MessageTemplate t : s.messageTemplates) {
            t.gmtCreate = now;
            templates.put(t.templateNo, t);
        }
        for (Channel c : s.channels) {
            c.gmtCreate = ago(now, c.hoursAgo);
            channels.put(c.chanNo, c);
        }
        for (Article a : s.articles) {
            a.gmtCreate = ago(now, a.hoursAgo);
            articles.put(a.productId, a);
        }
        for (Comment c : s.comments) {
            c.gmtCreate = ago(now, c.hoursAgo);
            comments.add(c);
        }
        for (GoodsTag t : s.goodsTags) {
            goodsTags.put(t.id, t);
        }
        topics.addAll(s.topics);
        for (Goods g : s.goods) {
            g.gmtCreate = ago(now, g.hoursAgo);
            g.preSellTime = g.preSellInHours == 0 ? 0 : ago(now, -g.preSellInHours);
            goods.put(g.productId, g);
        }
        for (VoucherTemplate t : s.voucherTemplates) {
            voucherTemplates.put(t.code, t);
        }
        for (Voucher v : s.vouchers) {
            v.validUntil = ago(now, -v.validInHours);
            vouchers.put(v.voucherNo, v);
        }
        rechargePackages.addAll(s.rechargePackages);
        for (Gift g : s.gifts) {
            gifts.put(g.productId, g);
        }
        for (ExchangeItem e : s.exchangeItems) {
            exchangeItems.put(e.productId, e);
        }
        for (Tag t : s.tags) {
            t.gmtCreate = ago(now, t.hoursAgo);
            t.startTime = ago(now, -t.startInHours);
            t.endTime = ago(now, -t.endInHours);
            for (Join j : t.joins) {
                j.time = t.startTime;
            }
            tags.put(t.productId, t);
        }
        for (Moment m : s.moments) {
            m.gmtCreate = ago(now, m.hoursAgo);
            moments.put(m.productId, m);
        }
        for (Follow f : s.follows) {
            f.time = now;
            follows.add(f);
        }
        for (String[] sub : s.subscriptions) {
            subscriptions.computeIfAbsent(sub[0], k -> new LinkedHashSet<>()).add(sub[1]);
        }
        for (String[] like : s.likes) {
            productLikes.computeIfAbsent(like[1], k -> new LinkedHashSet<>()).add(like[0]);
        }
        for (Order o : s.orders) {
            o.gmtCreate = ago(now, o.hoursAgo);
            o.payTime = o.paidHoursAgo == 0 ? 0 : ago(now, o.paidHoursAgo);
            o.deliverTime = o.shippedHoursAgo == 0 ? 0 : ago(now, o.shippedHoursAgo);
            orders.put(o.orderNo, o);
        }
        for (Appraisal a : s.appraisals) {
            a.gmtCreate = ago(now, a.hoursAgo);
            a.grabTime = a.grabHoursAgo == 0 ? 0 : ago(now, a.grabHoursAgo);
            a.dealTime = a.dealHoursAgo == 0 ? 0 : ago(now, a.dealHoursAgo);
            for (Log l : a.logs) {
                l.gmtCreate = a.gmtCreate;
            }
            appraisals.put(a.productId, a);
        }
        for (GoldTx t : s.goldTxs) {
            t.time = ago(now, t.hoursAgo);
            goldTxs.add(t);
        }
        for (GiftRecord g : s.giftRecords) {
            g.time = ago(now, g.hoursAgo);
            giftRecords.add(g);
        }
    }

    private static long ago(long now, double hours) {
        return now - (long) (hours * 3600_000L);
    }

    // ---------------------------------------------------------------- ids, time, paging

    public long now() {
        return System.currentTimeMillis();
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    /** A number-like id with a prefix, e.g. a product code: "8006" + "000123". */
    public String newNo(String prefix) {
        return prefix + String.format("%06d", nextId());
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String randomToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public static String date(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", or the date. */
    public String pastTime(long time) {
        long minutes = (now() - time) / 60_000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return (minutes / 60) + "小时前";
        }
        if (minutes < 30L * 24 * 60) {
            return (minutes / (24 * 60)) + "天前";
        }
        return date(time, "yyyy-MM-dd");
    }

    /** The app's PageBean: {currentPage, pageSize, totalCount, totalPage, list}. */
    public static <T> Map<String, Object> page(List<T> all, Req.Page p) {
        int from = Math.min(all.size(), (p.current - 1) * p.size);
        int to = Math.min(all.size(), from + p.size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentPage", p.current);
        m.put("pageSize", p.size);
        m.put("totalCount", all.size());
        m.put("totalPage", (all.size() + p.size - 1) / p.size);
        m.put("list", new ArrayList<>(all.subList(from, to)));
        return m;
    }

    public static <T> List<T> filter(Collection<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : items) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- shared rules

    public User user(String custNo) {
        User u = custNo == null ? null : users.get(custNo);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User newUser(String nickname, String registerFrom) {
        User u = new User();
        u.custNo = String.valueOf(10000000 + nextId());
        u.nickname = nickname;
        u.username = u.custNo;
        u.registerFrom = registerFrom;
        u.gmtCreate = now();
        users.put(u.custNo, u);
        return u;
    }

    public boolean follows(String custNo, String other) {
        for (Follow f : follows) {
            if (f.custNo.equals(custNo) && f.otherCustNo.equals(other)) {
                return true;
            }
        }
        return false;
    }

    /** NOT_FOLLOWED / FOLLOWED / EACH_FOLLOWED as seen by viewer towards other. */
    public String socialStatus(User viewer, String other) {
        if (viewer == null || !follows(viewer.custNo, other)) {
            return "NOT_FOLLOWED";
        }
        return follows(other, viewer.custNo) ? "EACH_FOLLOWED" : "FOLLOWED";
    }

    public int likes(String productId) {
        Set<String> s = productLikes.get(productId);
        return s == null ? 0 : s.size();
    }

    public boolean likes(User viewer, String productId) {
        Set<String> s = productLikes.get(productId);
        return viewer != null && s != null && s.contains(viewer.custNo);
    }

    public List<Comment> commentsOf(String productId) {
        return filter(comments, c -> !c.deleted && c.productId.equals(productId));
    }

    /** Moves gold and writes the ledger line; amount > 0 credits, < 0 debits. */
    public void gold(User u, long amount, String transType, String orderNo) {
        if (amount < 0 && u.balance + amount < 0) {
            throw new Fail("金币余额不足");
        }
        u.balance += amount;
        GoldTx tx = new GoldTx();
        tx.id = (int) nextId();
        tx.custNo = u.custNo;
        tx.transType = transType;
        tx.type = amount >= 0 ? "IN" : "OUT";
        tx.amount = Math.abs(amount);
        tx.balance = u.balance;
        tx.orderNo = orderNo;
        tx.time = now();
        goldTxs.add(tx);
    }

    /** A system message to a user, from a template (HELLO, APPRAISAL, ORDER, GIFT, ...). */
    public SystemMessage systemMessage(String toCustNo, User from, String templateNo, String orderNo, String content) {
        SystemMessage m = new SystemMessage();
        m.id = (int) nextId();
        m.toCustNo = toCustNo;
        m.fromCustNo = from == null ? null : from.custNo;
        m.fromNickname = from == null ? "系统通知" : from.nickname;
        m.templateNo = templateNo;
        m.orderNo = orderNo;
        m.msgContent = content;
        m.gmtCreate = now();
        systemMessages.add(m);
        return m;
    }

    /** A social message (1 = comment, 2 = like) to the owner of what was acted on; none to oneself. */
    public void socialMessage(int msgType, User from, String toCustNo, String productId, String productCode,
                              long fromId, long toId, String fromContent, String toContent) {
        if (toCustNo == null || from.custNo.equals(toCustNo)) {
            return;
        }
        SocialMessage m = new SocialMessage();
        m.id = (int) nextId();
        m.msgType = msgType;
        m.fromCustNo = from.custNo;
        m.toCustNo = toCustNo;
        m.productId = productId;
        m.productCode = productCode;
        m.articleId = "8004".equals(productCode) ? productId : null;
        m.fromId = (int) fromId;
        m.toId = (int) toId;
        m.fromContent = fromContent;
        m.toContent = toContent;
        m.gmtCreate = now();
        socialMessages.add(m);
    }

    /** The file URL this server serves an upload under. */
    public Upload saveUpload(Req.Part part, String owner, String purpose) {
        Upload up = new Upload();
        String name = part.filename == null ? "file" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) {
            ext = ".jpg";
        }
        up.id = randomToken().substring(0, 16) + ext;
        up.name = name;
        up.contentType = part.contentType == null ? "application/octet-stream" : part.contentType;
        up.owner = owner;
        up.purpose = purpose;
        up.data = part.data;
        up.time = now();
        uploads.put(up.id, up);
        return up;
    }

    public static String fileUrl(Upload up) {
        return BackendServer.FILE_BASE + up.id;
    }
}
