// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Router;
import backend.Store;
import backend.Views;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Vouchers: the signed-in user's list (usable first), and redeeming a code for a new one. */
public final class Vouchers {
    private Vouchers() {
    }

    public static void register(Router r) {
        r.post("cust/voucher/views/home", req -> {
            Store s = req.store;
            Store.User me = req.me();
            String code = req.str("productCode");
            List<Store.Voucher> list = Store.filter(s.vouchers.values(), v -> me.custNo.equals(v.custNo)
                    && (code == null || code.isEmpty() || code.equals(v.productCode)));
            list.sort(Comparator.comparingLong((Store.Voucher v) -> v.validUntil));
            list.sort(Comparator.comparing((Store.Voucher v) -> !"ENABLE".equals(Views.voucherStatus(s, v))));
            Map<String, Object> page = Store.page(list, req.page());
            List<Object> views = new ArrayList<>();
            for (Object o : (List<?>) page.get("list")) {
                views.add(Views.voucher(s, (Store.Voucher) o));
            }
            page.put("list", views);
            return page;
        });

        r.post("cust/voucher/exchange/{code}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            String code = req.var("code").trim();
            Store.VoucherTemplate t = null;
            for (Store.VoucherTemplate x : s.voucherTemplates.values()) {
                if (x.code.equalsIgnoreCase(code)) {
                    t = x;
                }
            }
            if (t == null) {
                throw new Fail("兑换码无效");
            }
            for (Store.Voucher v : s.vouchers.values()) {
                if (me.custNo.equals(v.custNo) && t.code.equals(v.template)) {
                    throw new Fail("你已兑换过该优惠券");
                }
            }
            Store.Voucher v = new Store.Voucher();
            v.voucherNo = s.newNo("V");
            v.template = t.code;
            v.custNo = me.custNo;
            v.name = t.name;
            v.productCode = t.productCode;
            v.amount = t.amount;
            v.reachAmount = t.reachAmount;
            v.tagIds = new ArrayList<>(t.tagIds);
            v.validUntil = s.now() + t.validDays * 24L * 3600_000L;
            s.vouchers.put(v.voucherNo, v);
            return null;
        });
    }
}
