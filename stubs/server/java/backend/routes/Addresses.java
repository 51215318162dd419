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

/** The signed-in user's delivery addresses; exactly one of them is the default. */
public final class Addresses {
    private Addresses() {
    }

    public static void register(Router r) {
        r.get("cust/user/info/addresses", req -> {
            List<Object> out = new ArrayList<>();
            for (Store.Address a : mine(req.store, req.me())) {
                out.add(view(a));
            }
            return out;
        });

        r.get("cust/user/info/address", req -> {
            Store.Address a = defaultOf(req.store, req.me());
            if (a == null) {
                throw new Fail("暂无收货地址，请先添加");
            }
            return view(a);
        });

        r.post("cust/user/info/address", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Address a = new Store.Address();
            a.id = (int) s.nextId();
            a.custNo = me.custNo;
            fill(req, a);
            boolean first = mine(s, me).isEmpty();
            s.addresses.add(a);
            if (a.doDefault || first) {
                makeDefault(s, me, a);
            }
            return null;
        });

        r.put("cust/user/info/address", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Address a = find(s, me, (int) req.num("id", -1));
            fill(req, a);
            if (a.doDefault) {
                makeDefault(s, me, a);
            } else {
                keepOneDefault(s, me);
            }
            return view(a);
        });

        r.delete("cust/user/address/{id}", req -> {
            Store s = req.store;
            Store.User me = req.me();
            Store.Address a = find(s, me, (int) req.varLong("id"));
            s.addresses.remove(a);
            keepOneDefault(s, me);
            return null;
        });
    }

    private static void fill(Req req, Store.Address a) {
        a.name = req.need("name", "请填写收货人");
        String phone = req.need("phone", "请填写手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        a.phone = phone;
        a.province = req.need("province", "请选择所在地区");
        a.city = req.need("city", "请选择所在地区");
        a.area = req.str("area");
        a.provinceCode = (int) req.num("provinceCode", 0);
        a.cityCode = (int) req.num("cityCode", 0);
        a.areaCode = (int) req.num("areaCode", 0);
        a.street = req.str("street");
        a.address = req.need("address", "请填写详细地址");
        a.doDefault = req.bool("doDefault");
    }

    public static List<Store.Address> mine(Store s, Store.User me) {
        List<Store.Address> out = Store.filter(s.addresses, a -> a.custNo.equals(me.custNo));
        out.sort((x, y) -> Boolean.compare(y.doDefault, x.doDefault));
        return out;
    }

    public static Store.Address defaultOf(Store s, Store.User me) {
        for (Store.Address a : mine(s, me)) {
            if (a.doDefault) {
                return a;
            }
        }
        List<Store.Address> all = mine(s, me);
        return all.isEmpty() ? null : all.get(0);
    }

    public static Store.Address find(Store s, Store.User me, int id) {
        for (Store.Address a : s.addresses) {
            if (a.id == id && a.custNo.equals(me.custNo)) {
                return a;
            }
        }
        throw new Fail("地址不存在");
    }

    /** When none of the user's addresses is the default, the oldest becomes it. */
    private static void keepOneDefault(Store s, Store.User me) {
        List<Store.Address> all = Store.filter(s.addresses, a -> a.custNo.equals(me.custNo));
        if (!all.isEmpty() && Store.filter(all, a -> a.doDefault).isEmpty()) {
            all.get(0).doDefault = true;
        }
    }

    private static void makeDefault(Store s, Store.User me, Store.Address chosen) {
        for (Store.Address a : s.addresses) {
            if (a.custNo.equals(me.custNo)) {
                a.doDefault = a == chosen;
            }
        }
    }

    /** AddressBean. */
    public static Map<String, Object> view(Store.Address a) {
        return Views.map("id", a.id, "name", a.name, "phone", a.phone, "provinceCode", a.provinceCode,
                "province", a.province, "cityCode", a.cityCode, "city", a.city, "areaCode", a.areaCode,
                "area", a.area, "street", a.street, "address", a.address, "doDefault", a.doDefault);
    }

    /** The one-line address an order keeps. The street is left out: the app sends the picked region there, or nothing. */
    public static String line(Store.Address a) {
        return a.province + a.city + (a.area == null ? "" : a.area) + a.address;
    }
}
