// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.BackendServer;
import backend.Fail;
import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Goods orders: created from SKUs or cart rows with stock checks (cmds 8001/4005, a draft with
 * its confirmation), submitted with an address and an optional voucher (stock taken, cart rows
 * removed, WAIT_PAY), paid through Alipay (order/alipay answers the signed order string for the
 * app's PayTask; the order only moves when Alipay's notice arrives at alipay/notify), shipped
 * (DELIVERED, with a waybill the logistics host answers for), cancelled (stock and voucher back)
 * and deleted. Unpaid orders close after 30 minutes.
 */
public final class Orders {
    private Orders() {
    }

    static final long PAY_WINDOW_MS = 30 * 60_000L;
    static final Map<String, String> CARRIERS = new TreeMap<>();

    static {
        CARRIERS.put("SF", "顺丰速运");
        CARRIERS.put("YTO", "圆通速递");
        CARRIERS.put("ZTO", "中通快递");
        CARRIERS.put("STO", "申通快递");
        CARRIERS.put("YD", "韵达速递");
        CARRIERS.put("EMS", "EMS");
        CARRIERS.put("JD", "京东快递");
    }

    public static void register(Router r) {
        r.post("order/sale/order", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Order o = mine(s, me, req.need("orderNo", "缺少订单号"));
            if (!"DRAFT".equals(o.status)) {
                throw new Fail("订单已提交");
            }
            Store.Address a = Addresses.find(s, me, (int) req.num("addressId", -1));
            String voucherNo = req.str("voucherNo");
            Store.Voucher v = null;
            if (voucherNo != null && !voucherNo.isEmpty()) {
                v = s.vouchers.get(voucherNo);
                if (v == null || !usable(s, me, v, o)) {
                    throw new Fail("优惠券不可用");
                }
            }
            for (Store.OrderItem i : o.items) {
                Store.Sku k = Shop.sku(Shop.goods(s, i.productId), i.stockId);
                if (k == null || k.qty < i.qty) {
                    throw new Fail(i.goodsName + " 库存不足");
                }
            }
            Set<Long> cartIds = new LinkedHashSet<>();
            for (Store.OrderItem i : o.items) {
                Shop.sku(Shop.goods(s, i.productId), i.stockId).qty -= i.qty;
                if (i.cartId > 0) {
                    cartIds.add(i.cartId);
                }
            }
            s.cart.removeIf(c -> c.custNo.equals(me.custNo) && cartIds.contains(c.id));
            if (v != null) {
                v.status = "USED";
                o.voucherNo = v.voucherNo;
                o.discountAmt = Math.min(v.amount, o.goodsAmt);
            }
            o.addressId = a.id;
            o.buyerName = a.name;
            o.buyerPhone = a.phone;
            o.buyerAddress = Addresses.line(a);
            o.buyerCity = a.city;
            o.payAmt = o.goodsAmt + o.deliveryAmt - o.discountAmt;
            o.status = "WAIT_PAY";
            o.gmtCreate = s.now();
            return null;
        });

        r.post("order/alipay/{orderNo}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Order o = mine(s, me, req.var("orderNo"));
            expire(s);
            if (!"WAIT_PAY".equals(o.status)) {
                throw new Fail("订单当前状态不能支付");
            }
            return alipayOrderString(s, o);
        });

        r.post("alipay/notify", req -> {
            Map<String, String> form = req.form();
            Store s = req.store;
            Store.Order o = s.orders.get(form.get("out_trade_no"));
            String status = form.get("trade_status");
            if (o == null || !("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status))
                    || !money(o.payAmt).equals(form.get("total_amount"))) {
                return new Router.Raw(200, "text/plain; charset=utf-8", "failure".getBytes(StandardCharsets.UTF_8));
            }
            applyPayment(s, o);
            return new Router.Raw(200, "text/plain; charset=utf-8", "success".getBytes(StandardCharsets.UTF_8));
        });

        r.post("order/sale/order/views", req -> {
            Store s = req.store;
            Store.User me = req.me();
            expire(s);
            String status = req.str("status") == null || req.str("status").isEmpty() ? "ALL" : req.str("status");
            List<Store.Order> list = Store.filter(s.orders.values(), o -> "SALE".equals(o.kind) && o.custNo.equals(me.custNo)
                    && !o.deleted && !"DRAFT".equals(o.status) && ("ALL".equals(status) || status.equals(o.status)));
            list.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object x : (List<?>) page.get("list")) {
                Store.Order o = (Store.Order) x;
                long count = 0;
                for (Store.OrderItem i : o.items) {
                    count += i.qty;
                }
                views.add(Views.map("deliveryAmt", o.deliveryAmt, "discountAmt", o.discountAmt, "orderAmt", o.goodsAmt,
                        "orderNo", o.orderNo, "outTime", "WAIT_PAY".equals(o.status) ? o.gmtCreate + PAY_WINDOW_MS : 0L,
                        "payAmt", o.payAmt, "phone", o.buyerPhone, "status", o.status,
                        "subOrderViewDTOList", subOrders(s, o), "totalCount", (int) count));
            }
            page.put("list", views);
            return page;
        });

        r.get("order/sale/order/status/count", req -> {
            Store s = req.store;
            Store.User me = req.me();
            expire(s);
            int[] n = new int[4];
            for (Store.Order o : s.orders.values()) {
                if ("SALE".equals(o.kind) && o.custNo.equals(me.custNo) && !o.deleted) {
                    switch (o.status) {
                        case "WAIT_PAY": n[0]++; break;
                        case "WAIT_DELIVER": n[1]++; break;
                        case "DELIVERED": n[2]++; break;
                        case "RETURN":
                        case "REFUND": n[3]++; break;
                        default: break;
                    }
                }
            }
            return Views.map("waitPay", n[0], "waitDeliver", n[1], "delivered", n[2], "afterSale", n[3]);
        });

        r.get("order/sale/order/detail/{orderNo}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            expire(s);
            Store.Order o = mine(s, me, req.var("orderNo"));
            if (o.deleted || !"SALE".equals(o.kind)) {
                throw new Fail("订单不存在");
            }
            return Views.map("buyerAddress", o.buyerAddress, "buyerName", o.buyerName, "buyerPhone", o.buyerPhone,
                    "deliveryAmt", o.deliveryAmt, "discountAmt", o.discountAmt, "gmtCreate", o.gmtCreate,
                    "orderAmt", o.goodsAmt, "orderNo", o.orderNo, "payTime", o.payTime, "realPay", o.payAmt,
                    "subOrderViewDTOList", subOrders(s, o));
        });

        r.put("order/sale/order/{orderNo}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            expire(s);
            Store.Order o = mine(s, me, req.var("orderNo"));
            if (!"WAIT_PAY".equals(o.status)) {
                throw new Fail("只有待付款的订单可以取消");
            }
            close(s, o);
            return null;
        });

        r.delete("order/sale/order/{orderNo}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            expire(s);
            Store.Order o = mine(s, me, req.var("orderNo"));
            if (!"CLOSED".equals(o.status) && !"DONE".equals(o.status)) {
                throw new Fail("只有已关闭或已完成的订单可以删除");
            }
            o.deleted = true;
            return null;
        });
    }

    /** cmds 8001 (or 8002)/4005: a draft order from SKUs, checked against stock, with its confirmation. */
    static Object create(Req req) {
        Store s = req.store;
        Store.User me = req.me();
        List<JsonElement> rows = new ArrayList<>();
        req.arr("stockSelectList").forEach(rows::add);
        if (rows.isEmpty()) {
            throw new Fail("请选择商品");
        }
        Store.Order o = new Store.Order();
        o.orderNo = s.newNo("S");
        o.kind = "SALE";
        o.custNo = me.custNo;
        o.productCode = "8001";
        o.status = "DRAFT";
        o.gmtCreate = s.now();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            Store.Goods g = Shop.goods(s, row.has("productId") ? row.get("productId").getAsString() : null);
            Store.Sku k = Shop.skuOrFail(g, row.has("stockId") ? row.get("stockId").getAsString() : null);
            long qty = row.has("qty") ? row.get("qty").getAsLong() : 0;
            long cartId = row.has("cartId") ? row.get("cartId").getAsLong() : 0;
            if (qty < 1) {
                throw new Fail("购买数量至少为1");
            }
            if (qty > k.qty) {
                throw new Fail(g.name + " 库存不足，仅剩" + k.qty + "件");
            }
            if (g.preSellTime > s.now() && "8003".equals(g.productCode)) {
                throw new Fail(g.name + " 尚未开售");
            }
            if (cartId > 0 && Store.filter(s.cart, c -> c.id == cartId && c.custNo.equals(me.custNo)).isEmpty()) {
                throw new Fail("购物车中没有该商品");
            }
            Store.OrderItem i = new Store.OrderItem();
            i.productId = g.productId;
            i.productCode = g.productCode;
            i.goodsId = g.id;
            i.stockId = k.stockId;
            i.goodsName = g.name;
            i.goodsImg = k.img == null ? g.coverImg : k.img;
            i.skuDisplay = k.skuDisplay;
            i.price = k.price;
            i.qty = qty;
            i.cartId = cartId;
            o.items.add(i);
            o.goodsAmt += k.price * qty;
        }
        o.orderAmt = o.goodsAmt;
        o.deliveryAmt = o.goodsAmt >= s.settings.freeDeliveryOver ? 0 : s.settings.deliveryFee;
        o.payAmt = o.goodsAmt + o.deliveryAmt;
        o.productId = o.items.get(0).productId;
        s.orders.put(o.orderNo, o);
        List<Object> goods = new ArrayList<>();
        for (Store.OrderItem i : o.items) {
            goods.add(Views.map("productId", i.productId, "productCode", Integer.parseInt(i.productCode), "stockId", i.stockId,
                    "goodsId", i.goodsId, "goodsName", i.goodsName, "goodsCoverImg", i.goodsImg, "skuDisplay", i.skuDisplay,
                    "qty", i.qty, "price", i.price));
        }
        List<Object> vouchers = new ArrayList<>();
        for (Store.Voucher v : s.vouchers.values()) {
            if (usable(s, me, v, o)) {
                vouchers.add(Views.voucher(s, v));
            }
        }
        return Views.map("productId", o.productId, "productCode", 8001, "goodsTotalAmt", o.goodsAmt, "payAmt", o.payAmt,
                "orderNo", o.orderNo, "deliveryType", "EXPRESS", "deliveryFee", o.deliveryAmt, "goodsSelectDTO", goods,
                "vouchers", vouchers);
    }

    /** A goods voucher of the buyer, unused and unexpired, whose threshold and tag range fit the order. */
    static boolean usable(Store s, Store.User me, Store.Voucher v, Store.Order o) {
        if (!me.custNo.equals(v.custNo) || !"8001".equals(v.productCode) || !"ENABLE".equals(Views.voucherStatus(s, v))
                || v.reachAmount > o.goodsAmt) {
            return false;
        }
        if (v.tagIds.isEmpty()) {
            return true;
        }
        for (Store.OrderItem i : o.items) {
            Store.Goods g = s.goods.get(i.productId);
            for (Integer t : v.tagIds) {
                if (g != null && g.tagIds.contains(t)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Alipay's app-pay order string, signed RSA2 with this stand-in's merchant key. */
    static String alipayOrderString(Store s, Store.Order o) throws Exception {
        String subject = "SALE".equals(o.kind) ? o.items.get(0).goodsName + (o.items.size() > 1 ? "等" : "") : "金币充值";
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", s.settings.alipayAppId);
        p.put("biz_content", "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + money(o.payAmt)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"timeout_express\":\"30m\"}");
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", "https://server.example:" + BackendServer.HTTPS_PORT + "/alipay/notify");
        p.put("sign_type", "RSA2");
        p.put("timestamp", Store.date(s.now(), "yyyy-MM-dd HH:mm:ss"));
        p.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(merchantKey().getPrivate());
        sig.update(content.toString().getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(sig.sign());
        return encoded + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    private static KeyPair merchantKey;

    /**
     * The RSA key pair is generated on first use and lives only in this process, so the sign is
     * made with a key Alipay does not hold, unlike a real merchant key whose public half is
     * uploaded to Alipay to check RSA2 signs.
     */
    private static synchronized KeyPair merchantKey() throws Exception {
        if (merchantKey == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            merchantKey = g.generateKeyPair();
        }
        return merchantKey;
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** Alipay says paid: a goods order awaits shipping, a recharge credits its gold. */
    public static void applyPayment(Store s, Store.Order o) {
        if (o == null) {
            throw new Fail("订单不存在");
        }
        if (!"WAIT_PAY".equals(o.status)) {
            throw new Fail("订单当前状态不能支付");
        }
        o.payTime = s.now();
        if ("SALE".equals(o.kind)) {
            o.status = "WAIT_DELIVER";
        } else if ("RECHARGE".equals(o.kind)) {
            o.status = "DONE";
            s.gold(s.user(o.custNo), Gold.coinsFor(s, o.orderAmt), "RECHARGE", o.orderNo);
        } else {
            throw new Fail("该订单无需支付");
        }
    }

    /** The shop hands a paid goods order to a carrier. */
    public static void ship(Store s, Store.Order o, String shipperCode, String waybillNo) {
        if (o == null || !"SALE".equals(o.kind)) {
            throw new Fail("订单不存在");
        }
        if (!"WAIT_DELIVER".equals(o.status)) {
            throw new Fail("只有待发货的订单可以发货");
        }
        if (!CARRIERS.containsKey(shipperCode) || waybillNo == null || waybillNo.isEmpty()) {
            throw new Fail("快递公司或运单号错误");
        }
        o.status = "DELIVERED";
        o.deliveryCode = shipperCode;
        o.deliveryName = CARRIERS.get(shipperCode);
        o.deliveryNo = waybillNo;
        o.deliverTime = s.now();
        s.systemMessage(o.custNo, null, "ORDER", o.orderNo, "你的订单 " + o.orderNo + " 已由" + o.deliveryName + "发出，运单号 " + waybillNo);
    }

    /** The buyer has the parcel: DELIVERED -> DONE. */
    public static void receive(Store s, Store.Order o) {
        if (o == null || !"DELIVERED".equals(o.status)) {
            throw new Fail("只有待收货的订单可以确认收货");
        }
        o.status = "DONE";
        o.doneTime = s.now();
    }

    /** Closes unpaid goods orders whose payment window has passed. */
    static void expire(Store s) {
        for (Store.Order o : s.orders.values()) {
            if ("SALE".equals(o.kind) && "WAIT_PAY".equals(o.status) && o.gmtCreate + PAY_WINDOW_MS < s.now()) {
                close(s, o);
            }
        }
    }

    /** WAIT_PAY -> CLOSED: stock and voucher go back. */
    static void close(Store s, Store.Order o) {
        for (Store.OrderItem i : o.items) {
            Store.Goods g = s.goods.get(i.productId);
            Store.Sku k = g == null ? null : Shop.sku(g, i.stockId);
            if (k != null) {
                k.qty += i.qty;
            }
        }
        if (o.voucherNo != null && s.vouchers.containsKey(o.voucherNo)) {
            s.vouchers.get(o.voucherNo).status = "ENABLE";
        }
        o.status = "CLOSED";
        o.closeTime = s.now();
    }

    static Store.Order mine(Store s, Store.User me, String orderNo) {
        Store.Order o = s.orders.get(orderNo);
        if (o == null || !o.custNo.equals(me.custNo) || o.deleted) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** The one sub-order (one shop) of a goods order. */
    static List<Object> subOrders(Store s, Store.Order o) {
        List<Object> goods = new ArrayList<>();
        for (Store.OrderItem i : o.items) {
            goods.add(Views.map("goodsImg", i.goodsImg, "goodsName", i.goodsName, "productId", i.productId,
                    "skuDisplay", i.skuDisplay, "salesAmt", i.price, "salesCount", i.qty));
        }
        List<Object> out = new ArrayList<>();
        out.add(Views.map("closeTime", o.closeTime, "deliveryCode", o.deliveryCode, "deliveryName", o.deliveryName,
                "deliveryNo", o.deliveryNo, "gmtCreate", o.gmtCreate, "name", s.settings.shopName,
                "subOrderAmt", o.payAmt, "subOrderStatus", o.status, "subOrderGoodsViewDTOList", goods));
        return out;
    }
}
