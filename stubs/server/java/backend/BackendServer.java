// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend;

import backend.routes.Orders;
import backend.routes.Routes;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.tls.HeldCertificate;

/**
 * The backend stand-in: one HTTPS server on 127.0.0.1:8443 for the app's hosts server.example and
 * api.example (a certificate made at start for both names), and one plain HTTP port (8480) that
 * the JVM's http proxy setting points at, so the app's plain-http logistics call to api.kdniao.cc
 * lands here too. State lives in memory ({@link Store}), starting from seed.json.
 *
 * <p>The host names resolve to 127.0.0.1 through the hosts file stubs/server/hosts, which the JVM
 * reads only when it starts: run with {@code -Djdk.net.hosts.file=stubs/server/hosts}.
 * {@link #start()} sets javax.net.ssl.trustStore (so the app's default trust manager trusts the
 * certificate) and http.proxyHost/http.proxyPort itself.
 */
public final class BackendServer {
    public static final String BIND = "127.0.0.1";
    public static final int HTTPS_PORT = 8443;
    public static final int HTTP_PORT = 8480;
    public static final String FILE_BASE = "https://server.example:" + HTTPS_PORT + "/files/";
    private static final char[] PASS = "changeit".toCharArray();

    private static Store store;
    private static HttpsServer https;
    private static HttpServer http;
    private static ExecutorService pool;
    private static File trustStore;
    private static Router router;

    private BackendServer() {
    }

    /** Starts the server once; later calls do nothing. State starts from the seed. */
    public static synchronized void start() {
        if (https != null) {
            return;
        }
        try {
            if (store == null) {
                store = Store.fromSeed();
            }
            HeldCertificate cert = new HeldCertificate.Builder()
                    .commonName("server.example")
                    .addSubjectAlternativeName("server.example")
                    .addSubjectAlternativeName("api.example")
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName(BIND)
                    .duration(3650, TimeUnit.DAYS)
                    .build();

            KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
            keys.load(null, null);
            keys.setKeyEntry("server", cert.keyPair().getPrivate(), PASS, new Certificate[]{cert.certificate()});
            // The installed providers' TLS, not SunJSSE by name: under Robolectric, Conscrypt is the
            // first provider and SunJSSE's engine then fails to initialise its EC groups.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASS);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(kmf.getKeyManagers(), null, null);

            writeTrustStore(cert);
            System.setProperty("http.proxyHost", BIND);
            System.setProperty("http.proxyPort", String.valueOf(HTTP_PORT));

            router = new Router(BackendServer::state);
            Routes.registerAll(router);

            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            https = HttpsServer.create(new InetSocketAddress(loopback, HTTPS_PORT), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            https.createContext("/", router);
            https.setExecutor(pool);
            http = HttpServer.create(new InetSocketAddress(loopback, HTTP_PORT), 64);
            http.createContext("/", router);
            http.setExecutor(pool);
            https.start();
            http.start();
        } catch (Exception e) {
            https = null;
            http = null;
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /**
     * Writes the certificate into a PKCS12 trust store and makes it the JVM default, so a
     * TrustManagerFactory initialised with a null KeyStore (the app's TrustManager) trusts it.
     */
    private static void writeTrustStore(HeldCertificate cert) throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12", "SUN");
        trust.load(null, null);
        trust.setCertificateEntry("backend-stand-in", cert.certificate());
        String where = System.getProperty("backend.trustStore");
        trustStore = where != null ? new File(where) : File.createTempFile("backend-truststore", ".p12");
        if (where == null) {
            trustStore.deleteOnExit();
        }
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, PASS);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
    }

    /** Stops both listeners (the state stays until {@link #reset()}). */
    public static synchronized void stop() {
        if (https != null) {
            https.stop(0);
            http.stop(0);
            pool.shutdownNow();
            https = null;
            http = null;
        }
    }

    /** Back to the seed state: users, sessions, carts, orders, balances, messages and uploads. */
    public static synchronized void reset() {
        store = Store.fromSeed();
    }

    /** The live state. Synchronize on it when reading while the app may be calling. */
    public static synchronized Store state() {
        if (store == null) {
            store = Store.fromSeed();
        }
        return store;
    }

    public static File trustStoreFile() {
        return trustStore;
    }

    // ---------------------------------------------------------------- accessors for tests

    public static Store.User user(String phone) {
        Store s = state();
        synchronized (s) {
            return s.userByPhone(phone);
        }
    }

    public static Store.User userByCustNo(String custNo) {
        Store s = state();
        synchronized (s) {
            return s.users.get(custNo);
        }
    }

    /** The gold balance (hundredths) of the user with this phone. */
    public static long balance(String phone) {
        Store.User u = user(phone);
        return u == null ? 0 : u.balance;
    }

    /** The last SMS code issued for a phone (any type), or null. */
    public static String lastSmsCode(String phone) {
        Store s = state();
        synchronized (s) {
            for (int i = s.smsCodes.size() - 1; i >= 0; i--) {
                if (s.smsCodes.get(i).phone.equals(phone)) {
                    return s.smsCodes.get(i).code;
                }
            }
            return null;
        }
    }

    /** The session a token names, or null. */
    public static Store.Session session(String token) {
        Store s = state();
        synchronized (s) {
            return s.sessions.get(token);
        }
    }

    public static List<Store.CartItem> cart(String phone) {
        Store s = state();
        synchronized (s) {
            Store.User u = s.userByPhone(phone);
            return u == null ? new ArrayList<>() : Store.filter(s.cart, c -> c.custNo.equals(u.custNo));
        }
    }

    public static Store.Order order(String orderNo) {
        Store s = state();
        synchronized (s) {
            return s.orders.get(orderNo);
        }
    }

    /** Every order (all kinds) of the user with this phone, oldest first. */
    public static List<Store.Order> orders(String phone) {
        Store s = state();
        synchronized (s) {
            Store.User u = s.userByPhone(phone);
            return u == null ? new ArrayList<>() : Store.filter(s.orders.values(), o -> o.custNo.equals(u.custNo));
        }
    }

    public static Store.Appraisal appraisal(String productIdOrOrderNo) {
        Store s = state();
        synchronized (s) {
            for (Store.Appraisal a : s.appraisals.values()) {
                if (a.productId.equals(productIdOrOrderNo) || productIdOrOrderNo.equals(a.orderNo)) {
                    return a;
                }
            }
            return null;
        }
    }

    public static List<Store.SystemMessage> systemMessages(String custNo) {
        Store s = state();
        synchronized (s) {
            return Store.filter(s.systemMessages, m -> m.toCustNo.equals(custNo) && !m.deleted);
        }
    }

    public static List<Store.SocialMessage> socialMessages(String custNo) {
        Store s = state();
        synchronized (s) {
            return Store.filter(s.socialMessages, m -> m.toCustNo.equals(custNo) && !m.deleted);
        }
    }

    /**
     * Alipay's notice that an order was paid (what Alipay's server would post to notify_url):
     * a goods order goes to WAIT_DELIVER, a recharge credits the gold. The app's own billing
     * answers unpaid, so nothing in the app calls this.
     */
    public static void paid(String orderNo) {
        Store s = state();
        synchronized (s) {
            Orders.applyPayment(s, s.orders.get(orderNo));
        }
    }

    /**
     * Signs the session with this token in as the user with this phone (the session is made if
     * the server has not issued it), as a sign-in through the app would.
     */
    public static void signIn(String token, String phone) {
        Store s = state();
        synchronized (s) {
            Store.User u = s.userByPhone(phone);
            if (u == null) {
                throw new Fail("该手机号尚未注册");
            }
            Store.Session ses = s.sessions.get(token);
            if (ses == null) {
                ses = new Store.Session();
                ses.token = token;
                ses.created = s.now();
                s.sessions.put(token, ses);
            }
            ses.custNo = u.custNo;
        }
    }

    /**
     * An operator's notice: until reset, every request whose path starts with pathPrefix is answered
     * success false with this message, showType (0 toast, 1 alert, 9 alert then route) and redirectUrl.
     */
    public static void notice(String pathPrefix, String message, int showType, String redirectUrl) {
        Store s = state();
        synchronized (s) {
            s.notices.put(pathPrefix, new Fail(message, showType, redirectUrl));
        }
    }

    /** The buyer confirms receipt: DELIVERED -> DONE (the parcel's last trace becomes "signed"). */
    public static void received(String orderNo) {
        Store s = state();
        synchronized (s) {
            Orders.receive(s, s.orders.get(orderNo));
        }
    }

    /** The shop ships a paid goods order: WAIT_DELIVER -> DELIVERED with a waybill. */
    public static void ship(String orderNo, String shipperCode, String waybillNo) {
        Store s = state();
        synchronized (s) {
            Orders.ship(s, s.orders.get(orderNo), shipperCode, waybillNo);
        }
    }

    /** The verb + path of every endpoint answered. */
    public static List<String> endpoints() {
        start();
        return router.patterns();
    }

    /** Starts the stand-in alone (see README): run with -Djdk.net.hosts.file=stubs/server/hosts. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in: https://" + BIND + ":" + HTTPS_PORT
                + " (server.example, api.example), http://" + BIND + ":" + HTTP_PORT + " (api.kdniao.cc via http proxy)");
        System.out.println("trust store: " + trustStore.getAbsolutePath() + " (PKCS12, password changeit)");
        System.out.println(router.patterns().size() + " endpoints");
        Thread.currentThread().join();
    }
}
