// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gold coins (amounts in hundredths, as the app formats them): balance and recharge packages,
 * recharge orders (paid through Alipay, credited on its notice), rewards (gold moves from the
 * member to the appraiser at once), gifts on moments (the price leaves the sender and shows in
 * the receiver's gifts, rankings and the moment's count), the gold shop's exchanges (within each
 * item's limit and the balance), and the ledger.
 */
public final class Gold {
    private Gold() {
    }

    /** The product code of each kind of ledger line, which the app shows by name. */
    static final Map<String, String> CODES = Map.of("RECHARGE", "8801", "REWARD", "8802", "REWARD_INCOME", "8802",
            "GIFT", "8008", "EXCHANGE", "8009", "APPRAISAL", "8005", "REFUND", "8005");

    public static void register(Router r) {
        r.get("cust/user/trans/balance", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Object> coins = new ArrayList<>();
            for (Store.RechargePackage p : s.rechargePackages) {
                coins.add(Views.map("coin", p.coin, "money", p.money));
            }
            return Views.map("balance", me.balance, "transCoinList", coins);
        });

        r.post("order/recharge/build", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Order o = draft(s, me, req.str("orderNo"), "RECHARGE");
            long money = req.num("orderAmt", -1);
            coinsFor(s, money);
            o.orderAmt = money;
            o.payAmt = money;
            o.status = "WAIT_PAY";
            return null;
        });

        r.post("order/consume/views", req -> {
            Store s = req.store;
            Store.User me = req.me();
            List<Store.GoldTx> list = Store.filter(s.goldTxs, t -> t.custNo.equals(me.custNo));
            list.sort((x, y) -> Long.compare(y.time, x.time));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.GoldTx t = (Store.GoldTx) o;
                views.add(Views.map("id", t.id, "transType", CODES.getOrDefault(t.transType, t.transType), "payTime", Store.date(t.time, "yyyy-MM-dd HH:mm"),
                        "amount", t.amount, "balance", t.balance, "type", t.type));
            }
            page.put("list", views);
            return page;
        });

        r.post("order/transfer/build", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Order o = draft(s, me, req.str("orderNo"), "REWARD");
            Store.User appraiser = s.user(req.need("appraiserCustNo", "缺少鉴定师"));
            if (!"APPRAISER".equals(appraiser.type)) {
                throw new Fail("只能打赏鉴定师");
            }
            if (appraiser.custNo.equals(me.custNo)) {
                throw new Fail("不能打赏自己");
            }
            long amount = req.num("orderAmt", 0);
            if (amount <= 0 || amount % 100 != 0) {
                throw new Fail("打赏金额错误");
            }
            s.gold(me, -amount, "REWARD", o.orderNo);
            s.gold(appraiser, amount, "REWARD_INCOME", o.orderNo);
            o.orderAmt = amount;
            o.payAmt = amount;
            o.payType = "GOLD";
            o.otherCustNo = appraiser.custNo;
            o.status = "DONE";
            o.payTime = s.now();
            s.systemMessage(appraiser.custNo, me, "REWARD", o.orderNo, me.nickname + " 打赏了你 " + Orders.money(amount) + " 金币");
            return null;
        });

        r.post("prod/gift/views", req -> {
            List<Object> out = new ArrayList<>();
            for (Store.Gift g : req.store.gifts.values()) {
                out.add(Views.map("productCode", g.productCode, "productId", g.productId, "price", (int) g.price,
                        "coverImg", g.coverImg, "name", g.name));
            }
            return out;
        });

        r.post("order/gift/order", req -> {
            Store s = req.store;
            Store.User me = req.me();
            String token = req.str("orderToken");
            if (token != null && !token.isEmpty()) {
                for (Store.Order o : s.orders.values()) {
                    if ("GIFT".equals(o.kind) && o.custNo.equals(me.custNo) && token.equals(o.orderToken)) {
                        return null;
                    }
                }
            }
            Store.Gift gift = s.gifts.get(req.need("productId", "请选择礼物"));
            if (gift == null) {
                throw new Fail("礼物不存在");
            }
            Store.Moment m = Moments.moment(s, req.need("toProductId", "缺少日迹"));
            String to = req.str("toCustNo") == null ? m.custNo : req.str("toCustNo");
            if (!to.equals(m.custNo)) {
                throw new Fail("礼物只能送给日迹的作者");
            }
            if (to.equals(me.custNo)) {
                throw new Fail("不能给自己送礼物");
            }
            String message = req.str("sendMsg");
            if (message != null && message.length() > 50) {
                throw new Fail("留言不能超过50个字");
            }
            Store.Order o = new Store.Order();
            o.orderNo = s.newNo("G");
            o.kind = "GIFT";
            o.custNo = me.custNo;
            o.productCode = gift.productCode;
            o.productId = gift.productId;
            o.otherCustNo = to;
            o.sendMsg = message;
            o.orderToken = token;
            o.orderAmt = gift.price;
            o.payAmt = gift.price;
            o.payType = "GOLD";
            o.gmtCreate = s.now();
            s.gold(me, -gift.price, "GIFT", o.orderNo);
            o.status = "DONE";
            o.payTime = s.now();
            s.orders.put(o.orderNo, o);
            Store.GiftRecord g = new Store.GiftRecord();
            g.id = (int) s.nextId();
            g.orderNo = o.orderNo;
            g.giftId = gift.productId;
            g.fromCustNo = me.custNo;
            g.toCustNo = to;
            g.momentId = m.productId;
            g.message = message;
            g.price = gift.price;
            g.time = s.now();
            s.giftRecords.add(g);
            s.systemMessage(to, me, "GIFT", o.orderNo, me.nickname + " 送了你一个" + gift.name);
            return null;
        });

        r.post("order/gift/order/receive/views", req -> {
            Store s = req.store;
            String asked = req.str("custNo");
            String custNo = asked == null || asked.isEmpty() ? req.me().custNo : s.user(asked).custNo;
            return giftPage(req, Store.filter(s.giftRecords, g -> custNo.equals(g.toCustNo)), false);
        });

        r.post("order/gift/order/receive/views/{productId}", req -> {
            Store s = req.store;
            Store.Moment m = Moments.moment(s, req.var("productId"));
            return giftPage(req, Store.filter(s.giftRecords, g -> m.productId.equals(g.momentId)), false);
        });

        r.post("order/gift/order/send/views", req -> {
            Store.User me = req.me();
            return giftPage(req, Store.filter(req.store.giftRecords, g -> me.custNo.equals(g.fromCustNo)), true);
        });

        r.post("prod/gift/exchange/views", req -> {
            Map<String, Object> page = Store.page(new ArrayList<>(req.store.exchangeItems.values()), req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.ExchangeItem e = (Store.ExchangeItem) o;
                views.add(Views.map("productCode", e.productCode, "productId", e.productId, "price", e.price,
                        "coverImg", e.coverImg, "name", e.name, "limitNum", e.limitNum, "content", e.content));
            }
            page.put("list", views);
            return page;
        });

        r.post("order/gift/exchange/order", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Order o = draft(s, me, req.str("orderNo"), "EXCHANGE");
            String platform = req.need("buyerPlatform", "请选择游戏平台");
            if (!"IOS".equals(platform) && !"ANDROID".equals(platform)) {
                throw new Fail("游戏平台只能是IOS或ANDROID");
            }
            o.buyerPlatform = platform;
            o.buyerGamename = req.need("buyerGamename", "请填写游戏角色名");
            o.buyerGamezone = req.need("buyerGamezone", "请填写游戏区服");
            o.buyerWeixin = req.need("buyerWeixin", "请填写微信号");
            Store.ExchangeItem item = s.exchangeItems.get(o.productId);
            checkLimit(s, me, item);
            s.gold(me, -o.orderAmt, "EXCHANGE", o.orderNo);
            o.payAmt = o.orderAmt;
            o.payType = "GOLD";
            o.status = "WAIT_DELIVER";
            o.payTime = s.now();
            return null;
        });
    }

    /** cmds 8801 / 8802 / 4005: a draft recharge or reward order, answered by its number. */
    static Object createOrder(Req req, String kind) {
        Store s = req.store;
        Store.User me = req.me();
        Store.Order o = new Store.Order();
        o.orderNo = s.newNo("RECHARGE".equals(kind) ? "R" : "T");
        o.kind = kind;
        o.custNo = me.custNo;
        o.productCode = "RECHARGE".equals(kind) ? "8801" : "8802";
        o.status = "DRAFT";
        o.gmtCreate = s.now();
        s.orders.put(o.orderNo, o);
        return o.orderNo;
    }

    /** cmds 8009/"4005": a draft exchange of a gold-shop item, checked against its limit and the balance. */
    static Object exchange(Req req) {
        Store s = req.store;
        Store.User me = req.me();
        Store.ExchangeItem item = s.exchangeItems.get(req.need("productId", "请选择兑换商品"));
        if (item == null) {
            throw new Fail("兑换商品不存在");
        }
        checkLimit(s, me, item);
        if (me.balance < item.price) {
            throw new Fail("金币余额不足");
        }
        Store.Order o = new Store.Order();
        o.orderNo = s.newNo("E");
        o.kind = "EXCHANGE";
        o.custNo = me.custNo;
        o.productCode = item.productCode;
        o.productId = item.productId;
        o.orderAmt = item.price;
        o.status = "DRAFT";
        o.gmtCreate = s.now();
        s.orders.put(o.orderNo, o);
        return o.orderNo;
    }

    static void checkLimit(Store s, Store.User me, Store.ExchangeItem item) {
        long done = Store.filter(s.orders.values(), o -> "EXCHANGE".equals(o.kind) && o.custNo.equals(me.custNo)
                && item.productId.equals(o.productId) && o.payTime > 0).size();
        if (item.limitNum > 0 && done >= item.limitNum) {
            throw new Fail("该商品每人限兑" + item.limitNum + "次");
        }
    }

    static Store.Order draft(Store s, Store.User me, String orderNo, String kind) {
        Store.Order o = orderNo == null ? null : s.orders.get(orderNo);
        if (o == null || !kind.equals(o.kind) || !o.custNo.equals(me.custNo)) {
            throw new Fail("订单不存在");
        }
        if (!"DRAFT".equals(o.status)) {
            throw new Fail("订单已处理");
        }
        return o;
    }

    /** The coins a recharge of this money buys: it must be one of the packages. */
    static long coinsFor(Store s, long money) {
        for (Store.RechargePackage p : s.rechargePackages) {
            if (p.money == money) {
                return p.coin;
            }
        }
        throw new Fail("充值金额错误");
    }

    static Map<String, Object> giftPage(Req req, List<Store.GiftRecord> list, boolean sent) {
        Store s = req.store;
        list.sort((x, y) -> Long.compare(y.time, x.time));
        Map<String, Object> page = Store.page(list, req.page());
        List<Object> views = new ArrayList<>();
        for (Object o : (List<?>) page.get("list")) {
            Store.GiftRecord g = (Store.GiftRecord) o;
            Store.Gift gift = s.gifts.get(g.giftId);
            Store.User from = s.users.get(g.fromCustNo);
            Map<String, Object> v = Views.map("coverImg", gift == null ? null : gift.coverImg, "fromCustNo", g.fromCustNo,
                    "fromHeadPath", from == null ? null : from.headPath, "fromNickname", from == null ? null : from.nickname,
                    "name", gift == null ? null : gift.name, "price", g.price, "productCode", "8008", "productId", g.giftId,
                    "receiveMsg", g.message, "receiveTime", s.pastTime(g.time));
            if (sent) {
                Store.User to = s.users.get(g.toCustNo);
                v.put("toCustNo", g.toCustNo);
                v.put("toNickname", to == null ? null : to.nickname);
                v.put("toHeadPath", to == null ? null : to.headPath);
                v.put("toProductId", g.momentId);
            }
            views.add(v);
        }
        page.put("list", views);
        return page;
    }

    /** AppraiserRewardBean: a reward order as the appraiser sees it; the other side is the member who gave it. */
    static Map<String, Object> rewardView(Store s, Store.Order o) {
        Store.User payer = s.users.get(o.custNo);
        Store.User appraiser = s.users.get(o.otherCustNo);
        return Views.map("id", o.orderNo.hashCode() & 0x7fffffff, "custNo", o.otherCustNo, "productCode", o.productCode,
                "transType", "REWARD", "status", o.status, "dealTime", o.payTime, "payType", o.payType, "payTime", o.payTime,
                "closeTime", o.closeTime, "deleteFlag", "N", "orderNo", o.orderNo, "orderAmt", o.orderAmt, "payAmt", o.payAmt,
                "enable", "Y", "otherCustNo", o.custNo, "nickname", appraiser == null ? null : appraiser.nickname,
                "otherNickname", payer == null ? null : payer.nickname, "headPath", appraiser == null ? null : appraiser.headPath,
                "otherHeadPath", payer == null ? null : payer.headPath, "gmtCreate", o.gmtCreate, "gmtModified", o.payTime);
    }
}
