// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend.routes;

import backend.Fail;
import backend.Req;
import backend.Router;
import backend.Store;
import backend.Views;

import java.util.Iterator;

/**
 * Session, sign-in and profile: the token header names a session; cust/user/open hands one out;
 * login, register, third-party login, lost-password and binding attach a user to it; logout
 * detaches it. SMS codes are issued per phone and type and checked once.
 */
public final class Session {
    private Session() {
    }

    static final long SMS_VALID_MS = 10 * 60_000L;

    public static void register(Router r) {
        r.post("cust/user/open", req -> {
            Store s = req.store;
            Store.Session known = req.session();
            if (known != null) {
                return known.token;
            }
            Store.Session ses = new Store.Session();
            ses.token = s.randomToken();
            ses.deviceId = req.header("deviceId");
            ses.created = s.now();
            s.sessions.put(ses.token, ses);
            return ses.token;
        });

        r.get("cust/user/logout", req -> {
            Store.Session ses = req.session();
            if (ses != null) {
                ses.custNo = null;
            }
            return null;
        });

        r.post("gton/gotone/sms/sendsms/{phone}/{type}", req -> {
            Store s = req.store;
            String phone = phone(req.var("phone"));
            int type = (int) req.varLong("type");
            Store.User owner = s.userByPhone(phone);
            switch (type) {
                case 0:
                    if (owner != null) {
                        throw new Fail("该手机号已注册");
                    }
                    break;
                case 1:
                    if (owner == null) {
                        throw new Fail("该手机号尚未注册");
                    }
                    break;
                case 2:
                    Store.User me = req.user();
                    if (owner != null && (me == null || !owner.custNo.equals(me.custNo))) {
                        throw new Fail("该手机号已被其他账号绑定");
                    }
                    break;
                default:
                    throw new Fail("验证码类型错误");
            }
            Store.SmsCode code = new Store.SmsCode();
            code.phone = phone;
            code.type = type;
            code.code = s.randomDigits(6);
            code.issued = s.now();
            s.smsCodes.add(code);
            return null;
        });

        r.post("cust/user/login", req -> {
            Store s = req.store;
            String phone = phone(req.str("phone"));
            Store.User u = s.userByPhone(phone);
            if (u == null) {
                throw new Fail("该手机号尚未注册");
            }
            if (u.password == null || !u.password.equals(req.str("password"))) {
                throw new Fail("密码错误");
            }
            return attach(req, u);
        });

        r.post("cust/user/register", req -> {
            Store s = req.store;
            String phone = phone(req.str("phone"));
            if (s.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            String password = password(req.str("password"));
            checkCode(s, phone, 0, req.str("verifyCode"));
            Store.User u = s.newUser("用户" + phone.substring(7), "APP");
            u.phone = phone;
            u.password = password;
            return attach(req, u);
        });

        r.post("cust/user/login/weixin", req -> {
            if (!"authorization_code".equals(req.str("state"))) {
                throw new Fail("授权类型错误");
            }
            String code = req.need("code", "缺少微信授权码");
            // The WeChat authorization code itself is stored and matched as the user's open id
            // here, with no exchange at WeChat for the real openid; since WeChat issues a new
            // single-use code for each authorization, a later sign-in this way matches no earlier
            // user and creates another one.
            return thirdParty(req, "WEIXIN", code);
        });

        r.post("cust/user/login/qq", req -> {
            req.need("accessToken", "缺少QQ授权");
            String openid = req.need("qqOpenid", "缺少QQ openid");
            return thirdParty(req, "QQ", openid);
        });

        r.post("cust/user/login/weibo", req -> {
            req.need("accessToken", "缺少微博授权");
            String uid = req.need("uid", "缺少微博uid");
            return thirdParty(req, "WEIBO", uid);
        });

        r.post("cust/user/phone/binding", req -> {
            Store s = req.store;
            Store.User me = req.me();
            String phone = phone(req.str("phone"));
            Store.User owner = s.userByPhone(phone);
            if (owner != null && !owner.custNo.equals(me.custNo)) {
                throw new Fail("该手机号已被其他账号绑定");
            }
            String password = password(req.str("password"));
            checkCode(s, phone, 2, req.str("yzCode"));
            me.phone = phone;
            me.password = password;
            return null;
        });

        r.put("cust/user/auth/forget", req -> {
            Store s = req.store;
            String phone = phone(req.str("phone"));
            Store.User u = s.userByPhone(phone);
            if (u == null) {
                throw new Fail("该手机号尚未注册");
            }
            String password = password(req.str("password"));
            checkCode(s, phone, 1, req.str("verifyCode"));
            u.password = password;
            return attach(req, u);
        });

        r.put("cust/user/auth/password", req -> {
            Store.User me = req.me();
            if (me.password == null || !me.password.equals(req.str("oldPassword"))) {
                throw new Fail("原密码错误");
            }
            me.password = password(req.str("password"));
            return null;
        });

        r.get("cust/user/info", req -> Views.user(req.store, req.me()));

        r.put("cust/user/info", req -> {
            Store.User me = req.me();
            if (req.has("nickname")) {
                String nick = req.str("nickname").trim();
                if (nick.isEmpty() || nick.length() > 20) {
                    throw new Fail("昵称须为1-20个字");
                }
                me.nickname = nick;
            }
            if (req.has("gender")) {
                String g = req.str("gender");
                if (!"0".equals(g) && !"1".equals(g)) {
                    throw new Fail("性别参数错误");
                }
                me.gender = g;
            }
            if (req.has("signs")) {
                String signs = req.str("signs");
                if (signs.length() > 60) {
                    throw new Fail("签名不能超过60个字");
                }
                me.signs = signs;
            }
            if (req.has("hobby")) {
                me.hobby = req.str("hobby");
            }
            if (req.has("location")) {
                me.location = req.str("location");
            }
            if (req.has("hometown")) {
                me.hometown = req.str("hometown");
            }
            if (req.has("height")) {
                me.height = req.str("height");
            }
            if (req.has("loveLife")) {
                me.loveLife = req.str("loveLife");
            }
            if (req.has("voiceDescription")) {
                me.voiceDescription = req.str("voiceDescription");
            }
            if (req.has("headPath")) {
                me.headPath = req.str("headPath");
            }
            if (req.has("background")) {
                me.background = req.str("background");
            }
            if (req.num("birthday", 0) != 0) {
                long birthday = req.num("birthday", 0);
                if (birthday > req.store.now()) {
                    throw new Fail("生日不能晚于今天");
                }
                me.birthday = birthday;
            }
            return Views.user(req.store, me);
        });

        r.post("cust/user/info/avatar", req -> {
            Store.User me = req.me();
            me.headPath = Store.fileUrl(req.store.saveUpload(onePart(req, "file"), me.custNo, "avatar"));
            return me.headPath;
        });

        r.post("cust/user/info/background", req -> {
            Store.User me = req.me();
            me.background = Store.fileUrl(req.store.saveUpload(onePart(req, "file"), me.custNo, "background"));
            return me.background;
        });

        r.post("cust/user/set", req -> {
            Store.User me = req.me();
            String custno = req.need("custno", "缺少账号");
            if (!custno.equals(me.custNo)) {
                throw new Fail("只能设置自己的账号");
            }
            me.username = custno;
            return null;
        });

        r.post("cust/user/opinion", req -> {
            Store.Opinion o = new Store.Opinion();
            Store.User u = req.user();
            o.custNo = u == null ? null : u.custNo;
            o.content = req.need("content", "请填写反馈内容");
            if (o.content.length() > 500) {
                throw new Fail("反馈内容不能超过500个字");
            }
            o.kind = "APP";
            o.time = req.store.now();
            req.store.opinions.add(o);
            return null;
        });
    }

    /** Attaches the user to the caller's session and answers the UserBean. */
    static Object attach(Req req, Store.User u) {
        Store.Session ses = req.session();
        if (ses == null) {
            throw new Fail("会话已失效，请重新打开应用");
        }
        if (u.doBanned) {
            throw new Fail("账号已被禁用");
        }
        ses.custNo = u.custNo;
        return Views.user(req.store, u);
    }

    /**
     * Finds or creates the user behind a third-party id and signs the session in. A user without
     * a phone gets showType 2: the app then asks to bind one.
     */
    static Object thirdParty(Req req, String from, String id) {
        Store s = req.store;
        Store.User found = null;
        for (Store.User u : s.users.values()) {
            String own = "WEIXIN".equals(from) ? u.wxOpenId : "QQ".equals(from) ? u.qqOpenId : u.weiboUid;
            if (id.equals(own)) {
                found = u;
            }
        }
        if (found == null) {
            String tail = id.length() > 4 ? id.substring(id.length() - 4) : id;
            String name = "WEIXIN".equals(from) ? "微信用户" : "QQ".equals(from) ? "QQ用户" : "微博用户";
            found = s.newUser(name + tail, from);
            if ("WEIXIN".equals(from)) {
                found.wxOpenId = id;
            } else if ("QQ".equals(from)) {
                found.qqOpenId = id;
            } else {
                found.weiboUid = id;
            }
        }
        Object user = attach(req, found);
        if (found.phone == null || found.phone.isEmpty()) {
            return new Router.Envelope(user, "请绑定手机号", 2);
        }
        return user;
    }

    /** Checks and spends the latest unexpired code for phone and type. */
    static void checkCode(Store s, String phone, int type, String code) {
        if (code == null || code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        Store.SmsCode latest = null;
        for (Store.SmsCode c : s.smsCodes) {
            if (c.phone.equals(phone) && c.type == type) {
                latest = c;
            }
        }
        if (latest == null || s.now() - latest.issued > SMS_VALID_MS) {
            throw new Fail("验证码已失效，请重新获取");
        }
        if (!latest.code.equals(code.trim())) {
            throw new Fail("验证码错误");
        }
        for (Iterator<Store.SmsCode> it = s.smsCodes.iterator(); it.hasNext(); ) {
            Store.SmsCode c = it.next();
            if (c.phone.equals(phone) && c.type == type) {
                it.remove();
            }
        }
    }

    static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone.trim();
    }

    static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new Fail("密码须为6-20位");
        }
        return password;
    }

    /** The multipart part with this name (or the only file part). */
    static Req.Part onePart(Req req, String name) {
        for (Req.Part p : req.parts()) {
            if (name.equals(p.name) && p.data.length > 0) {
                return p;
            }
        }
        throw new Fail("请选择图片");
    }
}
