// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Identification (鉴定): a member opens an order (price, vouchers), uploads photos and publishes
 * it paid by voucher or gold (APPRAISAL_WAITORDER); an appraiser grabs it (ORDERED) and judges it
 * (TRUE / FALSE / NONE) or asks for more photos (WAITAPPEND), which the member appends
 * (APPENDED); the member may cancel while it waits (refunded). Every step is logged, and the
 * owner gets a system message for each appraiser step. Also the lists, statistics and the
 * appraiser club.
 */
public final class Appraisals {
    private Appraisals() {
    }

    static final String WAITORDER = "APPRAISAL_WAITORDER";
    static final String ORDERED = "APPRAISAL_ORDERED";
    static final String WAITAPPEND = "APPRAISAL_WAITAPPEND";
    static final String APPENDED = "APPRAISAL_APPENDED";
    static final String CANCEL = "APPRAISAL_CANCEL";
    static final List<String> RESULTS = Arrays.asList("APPRAISAL_TRUE", "APPRAISAL_FALSE", "APPRAISAL_NONE");
    static final Map<String, String> NAMES = new java.util.HashMap<>();

    static {
        NAMES.put(WAITORDER, "待抢单");
        NAMES.put(ORDERED, "已抢单");
        NAMES.put(WAITAPPEND, "待补图");
        NAMES.put(APPENDED, "已补图");
        NAMES.put(CANCEL, "取消鉴定");
        NAMES.put("APPRAISAL_TRUE", "鉴定为真");
        NAMES.put("APPRAISAL_FALSE", "鉴定为假");
        NAMES.put("APPRAISAL_NONE", "无法鉴定");
    }

    public static void register(Router r) {
        r.post("prod/product/imgs/{productCode}/{orderNo}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            if (!"8005".equals(req.var("productCode"))) {
                throw new Fail("该类型不支持上传图片");
            }
            String orderNo = req.var("orderNo");
            Store.Order o = s.orders.get(orderNo);
            boolean mine = o != null && "APPRAISAL".equals(o.kind) && o.custNo.equals(me.custNo);
            for (Store.Appraisal a : s.appraisals.values()) {
                mine |= orderNo.equals(a.orderNo) && a.custNo.equals(me.custNo);
            }
            if (!mine) {
                throw new Fail("鉴定订单不存在");
            }
            List<Req.Part> files = req.files();
            if (files.isEmpty()) {
                throw new Fail("请选择图片");
            }
            if (files.size() > 9) {
                throw new Fail("最多上传9张图片");
            }
            List<Object> out = new ArrayList<>();
            for (Req.Part p : files) {
                Store.Upload up = s.saveUpload(p, me.custNo, "appraisal:" + orderNo);
                out.add(Views.map("id", up.id, "url", Store.fileUrl(up)));
            }
            return out;
        });

        // IdentifyDetailActivity sends the product id in the {orderNo} slot; an order number is found too.
        r.get("prod/appraisal/detail/{orderNo}", req -> detail(req.store, find(req.store, req.var("orderNo"))));

        r.post("order/appraisal/list", req -> {
            Store s = req.store;
            Store.User me = req.me();
            String status = req.str("status");
            List<Store.Appraisal> list;
            if (status == null || status.isEmpty()) {
                list = Store.filter(s.appraisals.values(), a -> me.custNo.equals(a.custNo) || me.custNo.equals(a.appraiserCustNo));
            } else if ("WAIT_ORDER".equals(status)) {
                list = Store.filter(s.appraisals.values(), a -> WAITORDER.equals(a.status) && !a.custNo.equals(me.custNo));
            } else if ("MY_WAIT".equals(status)) {
                list = Store.filter(s.appraisals.values(), a -> me.custNo.equals(a.appraiserCustNo)
                        && (ORDERED.equals(a.status) || APPENDED.equals(a.status) || WAITAPPEND.equals(a.status)));
            } else {
                List<String> wanted = statusesOf(status);
                list = Store.filter(s.appraisals.values(), a -> wanted.contains(a.status)
                        && (me.custNo.equals(a.custNo) || me.custNo.equals(a.appraiserCustNo)));
            }
            list.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                views.add(row(me, (Store.Appraisal) o, false));
            }
            page.put("list", views);
            return page;
        });

        r.post("order/appraisal/views", req -> {
            List<Store.Appraisal> list = Store.filter(req.store.appraisals.values(), a -> RESULTS.contains(a.status));
            list.sort((x, y) -> Long.compare(y.dealTime, x.dealTime));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                views.add(row(req.user(), (Store.Appraisal) o, true));
            }
            page.put("list", views);
            return page;
        });

        r.get("order/appraisal/statistics", req -> {
            List<Store.Appraisal> judged = Store.filter(req.store.appraisals.values(), a -> RESULTS.contains(a.status));
            return Views.map("todayStatistic", since(judged, start(Calendar.DAY_OF_MONTH)),
                    "weekStatistic", since(judged, start(Calendar.WEEK_OF_YEAR)));
        });

        r.get("order/appraisal/surveyor/statistics", req -> {
            Store.User me = appraiser(req);
            List<Store.Appraisal> mine = Store.filter(req.store.appraisals.values(), a -> RESULTS.contains(a.status) && me.custNo.equals(a.appraiserCustNo));
            return Views.map("todayStatistic", since(mine, start(Calendar.DAY_OF_MONTH)),
                    "weekStatistic", since(mine, start(Calendar.WEEK_OF_YEAR)), "monthStatistic", since(mine, start(Calendar.MONTH)));
        });

        r.get("order/transfer/count", req -> {
            Store.User me = appraiser(req);
            long total = 0;
            for (Store.Order o : rewardsTo(req.store, me.custNo)) {
                total += o.orderAmt;
            }
            return Views.map("total", total);
        });

        r.post("order/transfer/details", req -> {
            Store s = req.store;
            Store.User me = appraiser(req);
            Map<String, Object> page = Store.page(rewardsTo(s, me.custNo), req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                views.add(Gold.rewardView(s, (Store.Order) o));
            }
            page.put("list", views);
            return page;
        });

        r.post("cust/user/appraisals", req -> {
            Store s = req.store;
            List<Store.User> list = Store.filter(s.users.values(), u -> "APPRAISER".equals(u.type) && !u.doBanned);
            list.sort((x, y) -> Long.compare(popularity(s, y), popularity(s, x)));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                Store.User u = (Store.User) o;
                views.add(Views.map("custNo", u.custNo, "nickname", u.nickname, "headPath", u.headPath,
                        "description", u.description, "popularity", popularity(s, u), "times", times(s, u.custNo)));
            }
            page.put("list", views);
            return page;
        });
    }

    /** prod/product/cmds with productCode 8005. */
    static Object command(Req req, int event) {
        Store s = req.store;
        Store.User me = req.me();
        if (event == 4005) {
            return open(s, me);
        }
        JsonObject form = req.obj("orderFormDTO");
        String productId = req.str("productId");
        String orderNo = form.has("orderNo") && !form.get("orderNo").isJsonNull() ? form.get("orderNo").getAsString() : null;
        if (event == 4004) {
            return publish(req, s, me, orderNo, form);
        }
        Store.Appraisal a = find(s, productId != null ? productId : orderNo);
        switch (event) {
            case 4006:
                if (!"APPRAISER".equals(me.type)) {
                    throw new Fail("只有鉴定师可以抢单");
                }
                if (a.custNo.equals(me.custNo)) {
                    throw new Fail("不能抢自己发布的鉴定");
                }
                if (!WAITORDER.equals(a.status)) {
                    throw new Fail("该鉴定已被抢单");
                }
                a.status = ORDERED;
                a.appraiserCustNo = me.custNo;
                a.grabTime = s.now();
                log(s, a, "鉴定师 " + me.nickname + " 已接单");
                s.systemMessage(a.custNo, me, "APPRAISAL", a.orderNo, "你的鉴定「" + a.title + "」已被鉴定师 " + me.nickname + " 接单");
                return null;
            case 4007:
                if (!me.custNo.equals(a.appraiserCustNo)) {
                    throw new Fail("只有接单的鉴定师可以提交结果");
                }
                if (!ORDERED.equals(a.status) && !APPENDED.equals(a.status)) {
                    throw new Fail("当前状态不能提交鉴定结果");
                }
                String status = req.str("status");
                String description = req.str("description") == null ? "" : req.str("description").trim();
                if (WAITAPPEND.equals(status)) {
                    if (description.isEmpty()) {
                        throw new Fail("请填写需要补充的照片说明");
                    }
                    if (a.appendImgs.size() >= 9) {
                        throw new Fail("补图已满9张，请直接给出鉴定结果");
                    }
                    a.status = WAITAPPEND;
                    log(s, a, "鉴定师要求补充照片：" + description);
                    s.systemMessage(a.custNo, me, "APPRAISAL", a.orderNo, "你的鉴定「" + a.title + "」需要补充照片：" + description);
                    return null;
                }
                if (!RESULTS.contains(status)) {
                    throw new Fail("请选择鉴定结果");
                }
                a.status = status;
                a.description = description;
                a.dealTime = s.now();
                log(s, a, "鉴定结果：" + NAMES.get(status) + (description.isEmpty() ? "" : "，" + description));
                s.systemMessage(a.custNo, me, "APPRAISAL", a.orderNo, "你的鉴定「" + a.title + "」结果：" + NAMES.get(status));
                return null;
            case 4008:
                if (!a.custNo.equals(me.custNo)) {
                    throw new Fail("只能为自己的鉴定补图");
                }
                if (!WAITAPPEND.equals(a.status)) {
                    throw new Fail("当前状态不需要补图");
                }
                List<String> imgs = req.strs("imgUrlList");
                if (imgs.isEmpty()) {
                    throw new Fail("请上传补充的照片");
                }
                if (a.appendImgs.size() + imgs.size() > 9) {
                    throw new Fail("补图最多9张");
                }
                a.appendImgs.addAll(imgs);
                a.status = APPENDED;
                log(s, a, "用户补充了" + imgs.size() + "张照片");
                return null;
            case 4002:
                if (!a.custNo.equals(me.custNo)) {
                    throw new Fail("只能取消自己的鉴定");
                }
                if (!WAITORDER.equals(a.status)) {
                    throw new Fail("鉴定师已接单，不能取消");
                }
                a.status = CANCEL;
                refund(s, me, a);
                log(s, a, "用户取消了鉴定");
                return null;
            default:
                throw new Fail("不支持的鉴定操作");
        }
    }

    /** 4005: the price and the member's usable vouchers, with a draft order to pay; or the appraiser's pending work. */
    static Object open(Store s, Store.User me) {
        if ("APPRAISER".equals(me.type)) {
            List<Object> pending = new ArrayList<>();
            for (Store.Appraisal a : s.appraisals.values()) {
                if (me.custNo.equals(a.appraiserCustNo) && (ORDERED.equals(a.status) || APPENDED.equals(a.status))) {
                    pending.add(row(me, a, false));
                }
            }
            return Views.map("userType", "APPRAISER", "orderViewList", pending);
        }
        Store.Order draft = null;
        for (Store.Order o : s.orders.values()) {
            if ("APPRAISAL".equals(o.kind) && "DRAFT".equals(o.status) && o.custNo.equals(me.custNo)) {
                draft = o;
            }
        }
        if (draft == null) {
            draft = new Store.Order();
            draft.orderNo = s.newNo("A");
            draft.kind = "APPRAISAL";
            draft.custNo = me.custNo;
            draft.productCode = "8005";
            draft.status = "DRAFT";
            draft.gmtCreate = s.now();
            s.orders.put(draft.orderNo, draft);
        }
        draft.orderAmt = s.settings.appraisalPrice;
        List<Object> vouchers = new ArrayList<>();
        for (Store.Voucher v : s.vouchers.values()) {
            if (me.custNo.equals(v.custNo) && "8005".equals(v.productCode) && "ENABLE".equals(Views.voucherStatus(s, v))) {
                vouchers.add(Views.map("voucherNo", v.voucherNo, "amount", v.amount));
            }
        }
        return Views.map("userType", "MEMBER", "memberView", Views.map("orderNo", draft.orderNo, "orderAmt", draft.orderAmt,
                "transType", "APPRAISAL", "hasVoucher", !vouchers.isEmpty(), "voucherList", vouchers));
    }

    /** 4004: pays the draft order by voucher or gold and puts the item up for appraisers. */
    static Object publish(Req req, Store s, Store.User me, String orderNo, JsonObject form) {
        Store.Order o = orderNo == null ? null : s.orders.get(orderNo);
        if (o == null || !"APPRAISAL".equals(o.kind) || !o.custNo.equals(me.custNo)) {
            throw new Fail("鉴定订单不存在");
        }
        if (!"DRAFT".equals(o.status)) {
            throw new Fail("该鉴定已发布");
        }
        JsonObject article = req.obj("articleFormDTO");
        String title = article.has("title") && !article.get("title").isJsonNull() ? article.get("title").getAsString().trim() : "";
        if (title.isEmpty()) {
            throw new Fail("请填写物品名称");
        }
        List<String> imgs = req.strs("imgUrlList");
        if (imgs.isEmpty()) {
            throw new Fail("请上传鉴定照片");
        }
        if (imgs.size() > 9) {
            throw new Fail("最多上传9张照片");
        }
        String payType = form.has("payType") && !form.get("payType").isJsonNull() ? form.get("payType").getAsString() : "";
        if ("VOUCHER".equals(payType)) {
            String voucherNo = form.has("voucherNo") && !form.get("voucherNo").isJsonNull() ? form.get("voucherNo").getAsString() : null;
            Store.Voucher v = voucherNo == null ? null : s.vouchers.get(voucherNo);
            if (v == null || !me.custNo.equals(v.custNo) || !"8005".equals(v.productCode) || !"ENABLE".equals(Views.voucherStatus(s, v))) {
                throw new Fail("鉴定券不可用");
            }
            v.status = "USED";
            o.voucherNo = v.voucherNo;
            o.voucherAmt = v.amount;
            o.payAmt = 0;
        } else if ("GOLD".equals(payType)) {
            s.gold(me, -o.orderAmt, "APPRAISAL", o.orderNo);
            o.payAmt = o.orderAmt;
        } else {
            throw new Fail("请选择支付方式");
        }
        o.payType = payType;
        o.status = "PAID";
        o.payTime = s.now();
        Store.Appraisal a = new Store.Appraisal();
        a.productId = s.newNo("8005");
        a.orderNo = o.orderNo;
        a.custNo = me.custNo;
        a.title = title;
        a.summary = article.has("summary") && !article.get("summary").isJsonNull() ? article.get("summary").getAsString() : null;
        a.status = WAITORDER;
        a.payType = payType;
        a.voucherNo = o.voucherNo;
        a.voucherAmt = o.voucherAmt;
        a.orderAmt = o.orderAmt;
        a.imgs.addAll(imgs);
        a.gmtCreate = s.now();
        o.productId = a.productId;
        s.appraisals.put(a.productId, a);
        log(s, a, "用户发布了鉴定");
        return null;
    }

    static void refund(Store s, Store.User me, Store.Appraisal a) {
        Store.Order o = s.orders.get(a.orderNo);
        if ("VOUCHER".equals(a.payType) && a.voucherNo != null && s.vouchers.containsKey(a.voucherNo)) {
            s.vouchers.get(a.voucherNo).status = "ENABLE";
        } else if ("GOLD".equals(a.payType)) {
            s.gold(me, a.orderAmt, "REFUND", a.orderNo);
        }
        if (o != null) {
            o.status = "CLOSED";
            o.closeTime = s.now();
        }
    }

    static void log(Store s, Store.Appraisal a, String description) {
        Store.Log l = new Store.Log();
        l.description = description;
        l.result = a.status;
        l.gmtCreate = s.now();
        a.logs.add(l);
    }

    static Store.Appraisal find(Store s, String productIdOrOrderNo) {
        if (productIdOrOrderNo != null) {
            for (Store.Appraisal a : s.appraisals.values()) {
                if (a.productId.equals(productIdOrOrderNo) || productIdOrOrderNo.equals(a.orderNo)) {
                    return a;
                }
            }
        }
        throw new Fail("鉴定不存在");
    }

    /** IdentifyDetailBean. */
    static Map<String, Object> detail(Store s, Store.Appraisal a) {
        Store.User owner = s.users.get(a.custNo);
        Store.User appraiser = a.appraiserCustNo == null ? null : s.users.get(a.appraiserCustNo);
        List<Object> imgs = new ArrayList<>();
        for (String p : a.imgs) {
            imgs.add(Views.map("bizType", "ORIGIN", "path", p));
        }
        List<Object> appended = new ArrayList<>();
        for (String p : a.appendImgs) {
            appended.add(Views.map("bizType", "APPEND", "path", p));
        }
        List<Object> logs = new ArrayList<>();
        for (Store.Log l : a.logs) {
            logs.add(Views.map("description", l.description, "gmtCreate", l.gmtCreate, "result", l.result));
        }
        return Views.map("appendImgViewList", appended, "appraiserCustNo", a.appraiserCustNo,
                "appraiserHead", appraiser == null ? null : appraiser.headPath,
                "appraiserNickname", appraiser == null ? null : appraiser.nickname,
                "appraiserPopValues", appraiser == null ? 0L : popularity(s, appraiser),
                "appraiserTimes", appraiser == null ? 0L : times(s, appraiser.custNo), "custNo", a.custNo,
                "description", a.description, "gmtCreate", a.gmtCreate, "imgViewList", imgs, "logViewList", logs,
                "nickname", owner == null ? null : owner.nickname, "productCode", a.productCode, "productId", a.productId,
                "status", a.status, "summary", a.summary, "title", a.title);
    }

    /** AppraisalListBean (or WatchIdentifyListBean with bizResult); otherCustNo is the other party. */
    static Map<String, Object> row(Store.User viewer, Store.Appraisal a, boolean watch) {
        String other = viewer != null && viewer.custNo.equals(a.custNo) ? a.appraiserCustNo : a.custNo;
        Map<String, Object> m = Views.map("custNo", a.custNo, "dealTime", a.dealTime, "gmtCreate", a.gmtCreate,
                "grabTime", a.grabTime, "orderAmt", a.orderAmt, "orderNo", a.orderNo, "otherCustNo", other,
                "payType", a.payType, "productCode", a.productCode, "productId", a.productId,
                "productImg", a.imgs.isEmpty() ? null : a.imgs.get(0), "productName", a.title, "transType", "APPRAISAL",
                "voucherAmt", a.voucherAmt, "voucherNo", a.voucherNo);
        m.put(watch ? "bizResult" : "status", a.status);
        return m;
    }

    static List<String> statusesOf(String filter) {
        switch (filter) {
            case "ORDERED":
                return Arrays.asList(ORDERED);
            case "WAIT_IMAGE":
                return Arrays.asList(WAITAPPEND);
            case "ADDED":
                return Arrays.asList(APPENDED);
            case "APPRAISED":
                return RESULTS;
            case "CANCEL":
                return Arrays.asList(CANCEL);
            default:
                throw new Fail("状态参数错误");
        }
    }

    static Store.User appraiser(Req req) {
        Store.User me = req.me();
        if (!"APPRAISER".equals(me.type)) {
            throw new Fail("仅鉴定师可查看");
        }
        return me;
    }

    static List<Store.Order> rewardsTo(Store s, String custNo) {
        List<Store.Order> list = Store.filter(s.orders.values(), o -> "REWARD".equals(o.kind) && "DONE".equals(o.status) && custNo.equals(o.otherCustNo));
        list.sort((x, y) -> Long.compare(y.payTime, x.payTime));
        return list;
    }

    /** Judged appraisals of one appraiser. */
    static long times(Store s, String custNo) {
        return Store.filter(s.appraisals.values(), a -> custNo.equals(a.appraiserCustNo) && RESULTS.contains(a.status)).size();
    }

    /** Popularity: fans plus reward gold received (in whole coins). */
    static long popularity(Store s, Store.User u) {
        long gold = 0;
        for (Store.Order o : rewardsTo(s, u.custNo)) {
            gold += o.orderAmt;
        }
        return Store.filter(s.follows, f -> f.otherCustNo.equals(u.custNo)).size() + gold / 100;
    }

    static long since(List<Store.Appraisal> list, long from) {
        return Store.filter(list, a -> a.dealTime >= from).size();
    }

    /** The start of the current day, week (Monday) or month. */
    static long start(int field) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.WEEK_OF_YEAR) {
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (c.getTimeInMillis() > System.currentTimeMillis()) {
                c.add(Calendar.DAY_OF_MONTH, -7);
            }
        } else if (field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }
}
