// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The kdniao track query (http://api.kdniao.cc/Ebusiness/EbusinessOrderHandle.aspx, reached
 * through the JVM http proxy setting). Form fields RequestType, DataType, DataSign,
 * E_BUSINESS_ID (kdniao's own name EBusinessID is read too) and RequestData
 * {OrderCode, ShipperCode, LogisticCode}. DataSign must be Base64(MD5-hex(RequestData + AppKey)),
 * kdniao's scheme. The answer is the bare LogisticBean, with traces computed from the shipped
 * order that carries the waybill number.
 */
public final class Logistics {
    private Logistics() {
    }

    public static void register(Router r) {
        r.post("Ebusiness/EbusinessOrderHandle.aspx", req -> Router.Raw.json(query(req)));
    }

    static Map<String, Object> query(Req req) {
        Store s = req.store;
        Map<String, String> form = req.form();
        String business = form.containsKey("E_BUSINESS_ID") ? form.get("E_BUSINESS_ID") : form.get("EBusinessID");
        String data = form.get("RequestData");
        if (!s.settings.kdniaoBusinessId.equals(business)) {
            return fail(business, "用户ID不存在或未开通该接口");
        }
        if (!"8001".equals(form.get("RequestType")) && !"1002".equals(form.get("RequestType"))) {
            return fail(business, "RequestType 不支持");
        }
        if (data == null || !signOk(data, form.get("DataSign"), s.settings.kdniaoAppKey)) {
            return fail(business, "数据签名验证失败");
        }
        JsonObject q;
        try {
            q = new JsonParser().parse(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(business, "RequestData 不是有效的JSON");
        }
        String shipper = q.has("ShipperCode") && !q.get("ShipperCode").isJsonNull() ? q.get("ShipperCode").getAsString() : "";
        String waybill = q.has("LogisticCode") && !q.get("LogisticCode").isJsonNull() ? q.get("LogisticCode").getAsString() : "";
        Store.Order order = null;
        for (Store.Order o : s.orders.values()) {
            if (waybill.equals(o.deliveryNo) && (shipper.isEmpty() || shipper.equalsIgnoreCase(o.deliveryCode))) {
                order = o;
            }
        }
        Map<String, Object> out = Views.map("EBusinessID", business, "ShipperCode", shipper, "LogisticCode", waybill);
        if (order == null || order.deliverTime == 0) {
            out.put("Success", false);
            out.put("State", "0");
            out.put("Reason", "暂无轨迹信息");
            out.put("Traces", new ArrayList<>());
            return out;
        }
        List<Object> traces = traces(s, order);
        Map<?, ?> last = (Map<?, ?>) traces.get(traces.size() - 1);
        String action = (String) last.get("Action");
        out.put("Success", true);
        out.put("State", action.substring(0, 1));
        out.put("StateEx", action);
        out.put("Location", last.get("Location"));
        out.put("Traces", traces);
        return out;
    }

    /** The steps of a parcel's trip, up to now: picked up, on the way, arrived, out for delivery, signed. */
    static List<Object> traces(Store s, Store.Order o) {
        String from = s.settings.deliveryFrom;
        String to = o.buyerCity == null ? "目的地" : o.buyerCity;
        String carrier = o.deliveryName == null ? o.deliveryCode : o.deliveryName;
        long t = o.deliverTime;
        long h = 3600_000L;
        List<Object> out = new ArrayList<>();
        step(s, out, t, "【" + from + "】" + carrier + " 已揽收", "1", from);
        step(s, out, t + 4 * h, "快件已从【" + from + "】发出，发往【" + to + "】", "2", from);
        step(s, out, t + 20 * h, "快件已到达【" + to + "】", "201", to);
        step(s, out, t + 26 * h, "【" + to + "】快递员正在派件", "202", to);
        if ("DONE".equals(o.status) && o.doneTime > 0) {
            step(s, out, o.doneTime, "快件已签收，签收人：" + (o.buyerName == null ? "本人" : o.buyerName), "3", to);
        }
        return out;
    }

    private static void step(Store s, List<Object> out, long time, String station, String action, String location) {
        if (time <= s.now()) {
            out.add(Views.map("AcceptTime", Store.date(time, "yyyy-MM-dd HH:mm:ss"), "AcceptStation", station,
                    "Action", action, "Location", location));
        }
    }

    /** kdniao's DataSign: Base64 of the lower-case hex MD5 of RequestData + AppKey (URL-encoding tolerated). */
    static boolean signOk(String data, String sign, String appKey) {
        if (sign == null) {
            return false;
        }
        String expected = sign(data, appKey);
        return expected.equals(sign) || expected.equals(URLDecoder.decode(sign, StandardCharsets.UTF_8));
    }

    public static String sign(String data, String appKey) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((data + appKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> fail(String business, String reason) {
        return Views.map("EBusinessID", business, "Success", false, "Reason", reason);
    }
}
