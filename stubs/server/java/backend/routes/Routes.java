// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Router;

/** Registers every resource's routes on the router. */
public final class Routes {
    private Routes() {
    }

    public static void registerAll(Router r) {
        Files.register(r);
        Session.register(r);
        Addresses.register(r);
        Messages.register(r);
        News.register(r);
        Comments.register(r);
        Social.register(r);
        Moments.register(r);
        Appraisals.register(r);
        Shop.register(r);
        Orders.register(r);
        Vouchers.register(r);
        Gold.register(r);
        Commands.register(r);
        Logistics.register(r);
    }
}
