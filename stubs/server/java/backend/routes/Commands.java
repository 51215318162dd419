// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Router;

/**
 * POST prod/product/cmds: one path for several commands, chosen by productCode and eventCode
 * (a number or a string): 8005 identification, 8001/8002 goods order, 8801 recharge,
 * 8802 reward, 8009 exchange.
 */
public final class Commands {
    private Commands() {
    }

    public static void register(Router r) {
        r.post("prod/product/cmds", req -> {
            String product = req.str("productCode");
            int event = (int) req.num("eventCode", -1);
            if (product == null) {
                throw new Fail("缺少产品编码");
            }
            switch (product) {
                case "8005":
                    return Appraisals.command(req, event);
                case "8001":
                case "8002":
                    expect(event, 4005);
                    return Orders.create(req);
                case "8801":
                    expect(event, 4005);
                    return Gold.createOrder(req, "RECHARGE");
                case "8802":
                    expect(event, 4005);
                    return Gold.createOrder(req, "REWARD");
                case "8009":
                    expect(event, 4005);
                    return Gold.exchange(req);
                default:
                    throw new Fail("不支持的产品编码 " + product);
            }
        });
    }

    private static void expect(int event, int wanted) {
        if (event != wanted) {
            throw new Fail("不支持的操作 " + event);
        }
    }
}
