// Stands in for the app's backend: the in-memory state and the routes under /app/v1 (accounts, SMS
// codes, tokens, personal info and certification, the transit card with keys and authorization,
// balances, recharge config, orders and their payment, records, notices, version, feeds, files) plus
// the HeBao plugin XML routes. Envelope {success, err_code, err_msg, object} over HTTP 200.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import stubs.server.StandInServer.Req;
import stubs.server.StandInServer.Res;

final class Backend {
    // err_code values (success:false)
    static final int E_LOGIN = 1001, E_PARAM = 1002, E_SMS_UNBOUND = 1003, E_SMS_CODE = 1004,
            E_EXISTS = 1005, E_NO_ACCOUNT = 1006, E_PWD = 1007, E_NOT_FOUND = 1404,
            E_NO_CARD = 2001, E_CARD_STATE = 2002, E_NO_ORDER = 3001, E_ORDER_STATE = 3002,
            E_PAY = 3003, E_CERT = 4001, E_FILE = 4002;
    static final int TOKEN_TTL = 7200, SMS_TTL = 300;
    static final int MCH_ID = 3101, CPP_ID = 2001, CERT_ID = 1, AUTH_EXPIRE = 43200, QR_EXPIRE = 60;
    static final String CARD_NAME = "公交二维码卡";
    private static final Object NONE = new Object();

    final String base;
    final Sm2Keys org = Sm2Keys.generate();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final byte[] signKey = new byte[32];

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // phone|type -> {code, issuedAt}
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> trades = new HashMap<>();      // trade no -> order id
    private final Map<String, Integer> tradeProvider = new HashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> tunnels = new ArrayList<>();

    private String clientVersion = "1.0.6", downloadUrl, updateLog = "";
    private int isInstall = 0;
    private int fee = 500, deposit = 1000;
    private final int minRetain = 200;
    private int nextOrderId = 1, nextRecordId = 1, nextCardSeq = 1, nextFile = 1, nextTrade = 1;
    private String iposExistNew = "0", iposUrl;

    Backend(String base) {
        this.base = base;
        rnd.nextBytes(signKey);
        downloadUrl = base + "/storage/app/epay-update.apk";
        files.put("/app/epay-update.apk", "PK\u0003\u0004 stand-in update package".getBytes(StandardCharsets.ISO_8859_1));
        files.put("/app/ipos2_release.apk", "PK\u0003\u0004 stand-in HeBao plugin package".getBytes(StandardCharsets.ISO_8859_1));
        files.put("/img/card.png", png(0x1e88e5));
        files.put("/img/logo.png", png(0x43a047));
        files.put("/html/protocol.html", html("开通服务协议", "开通即表示同意按乘车码规则扣费。"));
        files.put("/html/user.html", html("用户协议", "使用本应用即表示同意本协议。"));
        files.put("/html/about.html", html("关于我们", "电子公交卡：手机扫码乘车，在线开卡、充值。"));
        files.put("/html/help.html", html("使用指南", "开通乘车码后，在乘车码页面出示二维码乘车。"));
        tunnels.add(obj("payment", 0, "provider", 0, "tpp_id", "tpp-ali"));
        tunnels.add(obj("payment", 1, "provider", 1, "tpp_id", "tpp-wx"));
        tunnels.add(obj("payment", 2, "provider", 2, "tpp_id", "tpp-hebao"));
        seedNotices(3);
    }

    // ------------------------------------------------------------------ state

    static final class Account {
        String phone, pwd;
        boolean smsBound = true;
        String certName, certNumber, picPositive, picReverse;
        Integer certType;
        int certStatus = 0;
        // the main QR card: state 0 until an open-card order is paid
        int cardState = 0, wallet = 0, monthPeriods = 0, mainType = 1, subType = 0;
        String cardNo;
        Sm2Keys keys;
        final List<Map<String, Object>> extraCards = new ArrayList<>();
        final List<Map<String, Object>> rechargeRecords = new ArrayList<>();
        final List<Map<String, Object>> consumeRecords = new ArrayList<>();
    }

    static final class Session {
        String token;
        Account account;
        long issued;
    }

    static final class Order {
        int id, type, state, amount, provider, rechargeType;
        String phone, tradeNo, cardNo;
        long createTime, submitTime;
        Long successTime;
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ dispatch

    Res handle(Req r) {
        try {
            Object out = route(r);
            if (out instanceof Res) return (Res) out;
            Map<String, Object> env = obj("success", true, "err_code", 0, "err_msg", "");
            if (out != NONE) env.put("object", out);
            return json(env);
        } catch (Fail f) {
            return json(obj("success", false, "err_code", f.code, "err_msg", f.getMessage()));
        }
    }

    private Object route(Req r) {
        // account
        if (r.is("POST", "sms", "*", "*")) return sendSms(r.s(1), r.s(2));
        if (r.is("POST", "customer", "logOut")) return headerLogout(r);
        if (r.is("GET", "customer", "logOut")) return logout(r);
        if (r.is("GET", "customer", "info")) return info(auth(r));
        if (r.is("POST", "customer", "authentication")) return certify(auth(r), r);
        if (r.is("PATCH", "customer", "upPwd")) return updatePwd(auth(r), r);
        if (r.is("PATCH", "customer", "forgetPwd", "*")) return forgetPwd(r.s(2), r);
        if (r.is("POST", "customer", "*", "session")) return login(r.s(1), r);
        if (r.is("POST", "customer", "*", "*", "*")) return refresh(r, r.s(2));
        if (r.is("POST", "customer", "*")) return register(r.s(1), r);
        // feeds, files, version, notices
        if (r.is("GET", "5926ce9d11000096006ccb30")) return blogs();
        if (r.is("GET", "5926c34212000035026871cd")) return repos();
        if (r.is("POST", "storage", "upload")) return upload(r);
        if (r.method.equals("GET") && r.seg.size() > 1 && r.s(0).equals("storage")) return file(r);
        if (r.is("GET", "version")) return version();
        if (r.is("GET", "notice", "recommend")) return recommend(r);
        if (r.is("GET", "notice")) return page(notices, r);
        if (r.is("GET", "notice", "*") && r.s(1).endsWith(".html")) return noticePage(r.s(1));
        // card
        if (r.is("GET", "qr", "transcards", "actived")) return cardState(bound(auth(r)));
        if (r.is("GET", "qr", "transcards", "key")) return keys(bound(auth(r)));
        if (r.is("GET", "qr", "transcards", "amounts")) return amounts(auth(r));
        if (r.is("GET", "qr", "transcards", "authorize")) return authorize(bound(auth(r)));
        if (r.is("GET", "qr", "transcards", "cfg", "recharge")) return rechargeConfig(auth(r));
        if (r.is("POST", "qr", "transcards")) return createOpenCardOrder(auth(r), r);
        if (r.is("GET", "qr", "transcards")) return cardList(auth(r), r);
        if (r.is("GET", "qr", "transcards", "act")) return openCardOrderState(auth(r));
        if (r.is("POST", "qr", "transcards", "rchg")) return createRechargeOrder(auth(r), r);
        if (r.is("GET", "qr", "transcards", "rchg")) return page(newestFirst(auth(r).rechargeRecords), r);
        if (r.is("GET", "qr", "transcards", "rchg", "*")) return rechargeOrderState(auth(r), r.s(3));
        if (r.is("GET", "qr", "transcards", "consume")) return page(newestFirst(auth(r).consumeRecords), r);
        // orders and payment
        if (r.is("GET", "order")) return orderList(auth(r), r);
        if (r.is("GET", "order", "*")) return orderDetail(order(auth(r), r.s(1)));
        if (r.is("GET", "order", "*", "pay")) return repay(order(auth(r), r.s(1)), r.p("tpp_id"));
        if (r.is("PATCH", "order", "state", "*", "*")) return changeOrderState(order(auth(r), r.s(2)), r.s(3));
        if (r.is("POST", "pay", "notify")) return payNotify(r);
        // HeBao plugin
        if (r.is("GET", "ipos", "newver")) return Res.text(200, "text/plain; charset=utf-8",
                iposUrl == null ? "NONEWVER" : "NEWVERURL=" + iposUrl);
        if (r.is("POST", "ipos", "init")) return iposInit(r);
        if (r.is("POST", "ipos", "sso")) return iposSso(r);
        throw new Fail(E_NOT_FOUND, "接口不存在: " + r.method + " /" + String.join("/", r.seg));
    }

    // ------------------------------------------------------------------ accounts

    private Object sendSms(String phone, String typeStr) {
        checkPhone(phone);
        int type = toInt(typeStr, -1);
        if (type < 0 || type > 2) throw new Fail(E_PARAM, "短信类型错误");
        if (type == 1 && accounts.containsKey(phone)) throw new Fail(E_EXISTS, "该手机号已注册");
        if (type != 1 && !accounts.containsKey(phone)) throw new Fail(E_NO_ACCOUNT, "该手机号未注册");
        String code = String.format("%04d", rnd.nextInt(10000));
        smsCodes.put(phone + "|" + type, new String[]{code, String.valueOf(now())});
        System.out.println("SMS code for " + phone + " (type " + type + "): " + code);
        return NONE;
    }

    /** Checks and uses up the code issued for this phone and type. */
    private void useSms(String phone, int type, String code) {
        String[] c = smsCodes.get(phone + "|" + type);
        if (c == null || code == null || !c[0].equals(code.trim())) throw new Fail(E_SMS_CODE, "短信验证码错误");
        if (now() - Long.parseLong(c[1]) > SMS_TTL) {
            smsCodes.remove(phone + "|" + type);
            throw new Fail(E_SMS_CODE, "短信验证码已过期");
        }
        smsCodes.remove(phone + "|" + type);
    }

    private Object register(String phone, Req r) {
        checkPhone(phone);
        if (accounts.containsKey(phone)) throw new Fail(E_EXISTS, "该手机号已注册");
        String pwd = need(r, "pwd");
        useSms(phone, 1, r.p("sms_code"));
        return session(addAccount(phone, pwd));
    }

    private Object login(String phone, Req r) {
        Account a = accounts.get(phone);
        if (a == null) throw new Fail(E_NO_ACCOUNT, "该手机号未注册");
        String type = need(r, "login_type");
        if (type.equals("0")) {
            if (!a.pwd.equalsIgnoreCase(String.valueOf(r.p("pwd")))) throw new Fail(E_PWD, "密码错误");
        } else if (type.equals("1")) {
            useSms(phone, 0, r.p("sms_code"));
            a.smsBound = true;
        } else {
            throw new Fail(E_PARAM, "登录类型错误");
        }
        return session(a);
    }

    private Object refresh(Req r, String phone) {
        Session s = sessionOf(r);
        if (!phone.equals(s.account.phone)) throw new Fail(E_LOGIN, "登录信息不匹配，请重新登录");
        sessions.remove(s.token);
        return session(s.account);
    }

    private Object logout(Req r) {
        sessions.remove(sessionOf(r).token);
        return NONE;
    }

    private Object headerLogout(Req r) {
        // This call names its session in the header set ApiHeader gives (access_token), not in X-TOKEN.
        String t = r.header("access_token");
        if (!blank(t)) sessions.remove(t);
        return json(obj("status_code", "success", "message", "Logged Out"));
    }

    private Object forgetPwd(String phone, Req r) {
        Account a = accounts.get(phone);
        if (a == null) throw new Fail(E_NO_ACCOUNT, "该手机号未注册");
        String pwd = need(r, "pwd");
        useSms(phone, 2, r.p("sms_code"));
        a.pwd = pwd;
        endSessions(a);
        return NONE;
    }

    private Object updatePwd(Account a, Req r) {
        String old = need(r, "old_pwd");
        String pwd = need(r, "pwd");
        String again = r.p("pwd2");
        if (!a.pwd.equalsIgnoreCase(old)) throw new Fail(E_PWD, "原密码错误");
        if (again != null && !again.equalsIgnoreCase(pwd)) throw new Fail(E_PARAM, "两次输入的新密码不一致");
        a.pwd = pwd;
        endSessions(a);
        return NONE;
    }

    private Object info(Account a) {
        Map<String, Object> o = obj("phone", a.phone);
        if (a.certType != null || a.certStatus != 0) {
            o.put("id_card", obj("type", a.certType, "number", a.certNumber, "status", a.certStatus));
        }
        return o;
    }

    private Object certify(Account a, Req r) {
        if (a.certStatus == 1) throw new Fail(E_CERT, "实名认证审核中，请勿重复提交");
        if (a.certStatus == 3) throw new Fail(E_CERT, "已通过实名认证");
        String name = need(r, "name");
        int type = toInt(need(r, "id_type"), -1);
        if (type < 0 || type > 7) throw new Fail(E_PARAM, "证件类型错误");
        String number = need(r, "idno");
        String front = uploaded(need(r, "pic_positive_url"));
        String back = uploaded(need(r, "pic_reverse_url"));
        a.certName = name;
        a.certType = type;
        a.certNumber = number;
        a.picPositive = front;
        a.picReverse = back;
        a.certStatus = 1;
        return NONE;
    }

    private String uploaded(String path) {
        String p = path.startsWith(base + "/storage") ? path.substring((base + "/storage").length()) : path;
        if (!files.containsKey(p)) throw new Fail(E_FILE, "证件照片未上传: " + path);
        return p;
    }

    // ------------------------------------------------------------------ files, version, notices, feeds

    private Object upload(Req r) {
        Map<String, Object[]> parts = r.multipart();
        Object[] part = parts.get("file");
        if (part == null) throw new Fail(E_FILE, "缺少上传文件（表单字段 file）");
        String fname = part[0] == null ? "file.bin" : ((String) part[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + (nextFile++) + "-" + fname;
        files.put(path, (byte[]) part[1]);
        return obj("file_path", path, "http_uri", base + "/storage" + path);
    }

    private Object file(Req r) {
        String path = "/" + String.join("/", r.seg.subList(1, r.seg.size()));
        byte[] b = files.get(path);
        if (b == null) return Res.text(404, "text/plain; charset=utf-8", "no such file");
        String ct = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        return new Res(200, ct, b);
    }

    private Object version() {
        return obj("client_version", clientVersion, "is_install", isInstall, "download_url", downloadUrl,
                "update_log", updateLog);
    }

    private Object recommend(Req r) {
        int size = Math.max(0, toInt(r.p("size"), 5));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> n : notices.subList(0, Math.min(size, notices.size()))) {
            l.add(obj("title", n.get("title"), "uri", n.get("uri")));
        }
        return l;
    }

    private Object noticePage(String file) {
        int id = toInt(file.substring(0, file.length() - 5), -1);
        for (Map<String, Object> n : notices) {
            if (n.get("id").equals(id)) {
                return Res.text(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                        + n.get("title") + "</title></head><body><h3>" + n.get("title") + "</h3><p>"
                        + "这是第 " + id + " 条公告的内容。</p></body></html>");
            }
        }
        return Res.text(404, "text/plain; charset=utf-8", "no such notice");
    }

    private Object blogs() {
        List<Object> data = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            data.add(obj("blog_url", base + "/notice/" + i + ".html", "img_url", base + "/storage/img/card.png",
                    "title", "出行小贴士 " + i, "description", "乘车码使用说明第 " + i + " 篇",
                    "author", "运营团队", "date", "2024-01-0" + i));
        }
        return json(obj("status_code", "success", "message", "", "data", data));
    }

    private Object repos() {
        String[][] libs = {{"OkHttp", "https://square.github.io/okhttp/"}, {"Gson", "https://github.com/google/gson"},
                {"RxJava", "https://github.com/ReactiveX/RxJava"}, {"Dagger", "https://dagger.dev/"},
                {"ZXing", "https://github.com/zxing/zxing"}};
        List<Object> data = new ArrayList<>();
        for (String[] l : libs) {
            data.add(obj("project_url", l[1], "img_url", base + "/storage/img/logo.png", "title", l[0],
                    "description", l[0] + " (open source library)"));
        }
        return json(obj("status_code", "success", "message", "", "data", data));
    }

    // ------------------------------------------------------------------ card

    private Object cardState(Account a) {
        Map<String, Object> o = obj("state", a.cardState, "card_name", CARD_NAME,
                "card_avatar", base + "/storage/img/card.png", "min_retain", minRetain);
        if (a.cardState == 0) {
            Order last = lastOrder(a, 0);
            o.put("inactive", obj("act_order_id", last == null ? 0 : last.id, "deposit", deposit, "fee", fee,
                    "protocal", base + "/storage/html/protocol.html", "id_cert", obj("certed", a.certStatus == 3, "required", false),
                    "tunnels", tunnels));
        } else {
            List<Object> acc = new ArrayList<>();
            if (a.monthPeriods > 0) acc.add(obj("type", 1, "amount", 0, "no_period", a.monthPeriods));
            acc.add(obj("type", 0, "amount", a.wallet, "no_period", 0));
            o.put("active", obj("card_no", a.cardNo, "main_type", a.mainType, "sub_type", a.subType,
                    "accounts", acc));
        }
        return o;
    }

    private Object keys(Account a) {
        usable(a);
        return obj("privateKeyBase64", a.keys.privateBase64(), "publicKeyBase64", a.keys.publicBase64());
    }

    private Object amounts(Account a) {
        if (a.cardState == 0) throw new Fail(E_NO_CARD, "未开通乘车码");
        boolean ok = a.cardState == 1;
        return Arrays.asList(obj("type", 0, "amount", a.wallet, "available", ok),
                obj("type", 1, "amount", a.monthPeriods, "available", ok));
    }

    private Object authorize(Account a) {
        usable(a);
        long t = now();
        byte[] seg = Sm2Keys.orgSegment(MCH_ID, CPP_ID, CERT_ID, a.cardNo, a.mainType, a.subType, t, AUTH_EXPIRE,
                a.keys.pub);
        String sign = Sm2Keys.hex(new byte[]{Sm2Keys.ORG_SIGN_TAG}) + Sm2Keys.hex(org.sign(seg));
        return obj("auth_time", t, "cert_id", CERT_ID, "cpp_id", CPP_ID, "expire_in", AUTH_EXPIRE,
                "org_sign_hex", sign, "mch_id", MCH_ID, "qr_expire_in", QR_EXPIRE);
    }

    private Object rechargeConfig(Account a) {
        if (a.cardState == 0) throw new Fail(E_NO_CARD, "未开通乘车码");
        return obj("logo_uri", base + "/storage/img/logo.png", "name", CARD_NAME, "no", a.cardNo,
                "wallet", obj("amount", a.wallet, "note", "充值金额实时到账，仅限乘车使用",
                        "menus", Arrays.asList(1000, 2000, 5000, 10000)),
                "tunnels", tunnels);
    }

    private Object cardList(Account a, Req r) {
        List<Map<String, Object>> cards = new ArrayList<>();
        if (a.cardState != 0) {
            cards.add(obj("card_no", a.cardNo, "card_name", CARD_NAME, "card_avatar", base + "/storage/img/card.png",
                    "state", a.cardState));
        }
        cards.addAll(a.extraCards);
        return page(cards, r);
    }

    /** The card must be opened and not frozen or cancelled. */
    private void usable(Account a) {
        if (a.cardState == 0) throw new Fail(E_NO_CARD, "未开通乘车码");
        if (a.cardState == 2) throw new Fail(E_CARD_STATE, "此卡已被冻结");
        if (a.cardState == 3) throw new Fail(E_CARD_STATE, "此卡已被注销");
    }

    private Account bound(Account a) {
        if (!a.smsBound) throw new Fail(E_SMS_UNBOUND, "未绑定短信服务");
        return a;
    }

    // ------------------------------------------------------------------ orders and payment

    private Object createOpenCardOrder(Account a, Req r) {
        if (a.cardState != 0) throw new Fail(E_CARD_STATE, "乘车码已开通");
        Map<String, Object> t = tunnel(r.p("tpp_id"));
        Order o = newOrder(a, 0, fee + deposit, t);
        if (o.amount == 0) {
            // nothing to pay: the order completes at once and the card opens
            paid(o, o.provider);
            return obj("id", o.id, "pay_trade_no", "", "sign_data", "{}");
        }
        return payAttempt(o, t);
    }

    private Object createRechargeOrder(Account a, Req r) {
        usable(a);
        int type = toInt(r.p("type"), 0);
        int amount = toInt(need(r, "amount"), 0);
        if (amount <= 0) throw new Fail(E_PARAM, "充值金额错误");
        if (type != 0 && type != 1) throw new Fail(E_PARAM, "充值类型错误");
        String month = r.p("month");
        if (type == 1 && blank(month)) throw new Fail(E_PARAM, "请选择月份");
        Map<String, Object> t = tunnel(r.p("tpp_id"));
        Order o = newOrder(a, 1, amount, t);
        o.rechargeType = type;
        return payAttempt(o, t);
    }

    private Object repay(Order o, String tppId) {
        if (o.state != 0) throw new Fail(E_ORDER_STATE, o.state == 1 ? "订单已支付" : "订单已取消");
        Map<String, Object> t = tunnel(tppId);
        o.provider = (Integer) t.get("provider");
        return payAttempt(o, t);
    }

    private Object changeOrderState(Order o, String target) {
        if (!target.equals("-1")) throw new Fail(E_PARAM, "不支持的订单状态: " + target);
        if (o.state != 0) throw new Fail(E_ORDER_STATE, o.state == 1 ? "订单已支付，不能取消" : "订单已取消");
        o.state = -1;
        return NONE;
    }

    private Object openCardOrderState(Account a) {
        Order o = lastOrder(a, 0);
        if (o == null) throw new Fail(E_NO_ORDER, "没有开卡订单");
        return obj("card_no", o.state == 1 ? a.cardNo : null, "state", o.state, "success_time", o.successTime);
    }

    private Object rechargeOrderState(Account a, String id) {
        Order o = order(a, id);
        if (o.type != 1) throw new Fail(E_NO_ORDER, "不是充值订单");
        return obj("state", o.state, "success_time", o.successTime);
    }

    private Object orderList(Account a, Req r) {
        int state = toInt(r.p("state"), 99);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.phone.equals(a.phone) && (state == 99 || o.state == state)) mine.add(o);
        Collections.reverse(mine);
        for (Order o : mine) {
            rows.add(obj("id", o.id, "state", o.state, "type", o.type, "amount", o.amount, "create_time", o.createTime));
        }
        return page(rows, r);
    }

    private Object orderDetail(Order o) {
        return obj("id", o.id, "state", o.state, "amount", o.amount,
                "card", o.cardNo == null ? null : obj("card_no", o.cardNo, "card_name", CARD_NAME),
                "gw_status", obj("provider", o.provider, "submit_time", o.submitTime), "tunnels", tunnels);
    }

    private Order newOrder(Account a, int type, int amount, Map<String, Object> t) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.phone = a.phone;
        o.type = type;
        o.amount = amount;
        o.provider = (Integer) t.get("provider");
        o.cardNo = a.cardNo;
        o.createTime = now();
        orders.put(o.id, o);
        return o;
    }

    /** A new trade for the order with the chosen provider: the CreateOrderResponse content. */
    private Object payAttempt(Order o, Map<String, Object> t) {
        int provider = (Integer) t.get("provider");
        String trade = String.format("GW%s%06d", new SimpleDateFormat("yyMMddHHmmss").format(new Date()), nextTrade++);
        o.tradeNo = trade;
        o.submitTime = now();
        trades.put(trade, o.id);
        tradeProvider.put(trade, provider);
        String subject = o.type == 0 ? "开通乘车码" : "乘车码充值";
        Map<String, Object> sd = obj("gwpay_trade_no", trade, "outter_trade_no", "ORD" + o.id);
        if (provider == 0) {
            String biz = gson.toJson(obj("out_trade_no", trade, "total_amount", String.format("%d.%02d", o.amount / 100, o.amount % 100),
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            String unsigned = "app_id=2021000000000001&biz_content=" + enc(biz) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&notify_url=" + enc(base + "/pay/notify") + "&out_trade_no=" + trade
                    + "&sign_type=RSA2&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    + "&version=1.0";
            sd.put("alipay_app", obj("sign_content", unsigned + "&sign=" + enc(sign(unsigned))));
            sd.put("trade_str", unsigned);
        } else if (provider == 1) {
            Map<String, Object> wx = obj("wxpay_app_id", "wx00000000standin", "wxpay_mch_id", "1900000109",
                    "prepay_id", trade, "package_value", "Sign=WXPay", "noncestr", Long.toHexString(rnd.nextLong()),
                    "timestamp", String.valueOf(now()));
            wx.put("wxpay_sign", sign(gson.toJson(wx)));
            sd.put("wxpay_app", wx);
        } else if (provider == 2) {
            sd.put("cmpay_app_dto", obj("session_id", trade, "mer_id", "888009941110001"));
        }
        sd.put("sign", sign(gson.toJson(sd)));
        return obj("id", o.id, "pay_trade_no", trade, "sign_data", gson.toJson(sd));
    }

    /** Alipay's notify names the trade out_trade_no, HeBao's session_id. */
    private Object payNotify(Req r) {
        String p = need(r, "provider");
        int provider = p.equals("alipay") ? 0 : p.equals("hebao") ? 2 : -1;
        String trade = need(r, provider == 2 ? "session_id" : "out_trade_no");
        Integer id = trades.get(trade);
        if (id == null) throw new Fail(E_NO_ORDER, "未知的支付流水号: " + trade);
        if (tradeProvider.get(trade) != provider) throw new Fail(E_PAY, "支付渠道不符: " + p);
        Order o = orders.get(id);
        if (o.state == -1) throw new Fail(E_ORDER_STATE, "订单已取消");
        if (o.state == 0) paid(o, provider);
        return obj("order_id", o.id, "state", o.state);
    }

    private void paid(Order o, int provider) {
        Account a = accounts.get(o.phone);
        o.state = 1;
        o.provider = provider;
        o.successTime = now();
        if (o.type == 0) {
            if (a.cardState == 0) {
                a.cardNo = String.format("88000000%08d", nextCardSeq++);
                a.cardState = 1;
                a.keys = Sm2Keys.generate();
            }
            o.cardNo = a.cardNo;
        } else {
            if (o.rechargeType == 1) a.monthPeriods++;
            else a.wallet += o.amount;
            a.rechargeRecords.add(obj("id", nextRecordId++, "amount", o.amount, "state", 1, "create_time", o.successTime));
        }
    }

    private Map<String, Object> tunnel(String tppId) {
        for (Map<String, Object> t : tunnels) if (t.get("tpp_id").equals(tppId)) return t;
        throw new Fail(E_PARAM, "不支持的支付方式: " + tppId);
    }

    private Order order(Account a, String id) {
        Order o = orders.get(toInt(id, -1));
        if (o == null || !o.phone.equals(a.phone)) throw new Fail(E_NO_ORDER, "订单不存在");
        return o;
    }

    private Order lastOrder(Account a, int type) {
        Order last = null;
        for (Order o : orders.values()) if (o.phone.equals(a.phone) && o.type == type) last = o;
        return last;
    }

    // ------------------------------------------------------------------ HeBao plugin (XML)

    private Object iposInit(Req r) {
        String xml = new String(r.body, StandardCharsets.UTF_8);
        String session = tag(xml, "ORDERSESSION");
        String head;
        if (!"700000".equals(tag(xml, "TXNCD"))) {
            head = xmlNode("RSPCD", "CLI00002") + xmlNode("RSPMSG", "交易码错误") + xmlNode("ERRORINFO", "TXNCD");
        } else if (session == null || !Integer.valueOf(2).equals(tradeProvider.get(session))) {
            head = xmlNode("RSPCD", "CLI00001") + xmlNode("RSPMSG", "订单会话不存在") + xmlNode("ERRORINFO", "ORDERSESSION");
        } else {
            head = xmlNode("RSPCD", "000000") + xmlNode("RSPMSG", "成功");
        }
        String body = xmlNode("EXISTNEW", iposExistNew) + xmlNode("PROMPT", "0".equals(iposExistNew) ? "" : "和包支付插件有新版本")
                + xmlNode("NEWVERID", "0".equals(iposExistNew) ? "" : "4.6.7") + xmlNode("NEWVERURL", iposUrl == null ? "" : iposUrl);
        return xmlRes(head, body);
    }

    private Object iposSso(Req r) {
        String xml = new String(r.body, StandardCharsets.UTF_8);
        String app = tag(xml, "APPNAME");
        if (blank(app)) return xmlRes(xmlNode("RSPCD", "CLI99980"), xmlNode("ERRORINFO", "应用未授权"));
        return xmlRes(xmlNode("RSPCD", "000000"), xmlNode("SESSIONID", "SSO" + Long.toHexString(rnd.nextLong())));
    }

    private static Res xmlRes(String head, String body) {
        return Res.text(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD>" + head
                + "</HEAD><BODY>" + body + "</BODY></ROOT>");
    }

    private static String xmlNode(String name, String value) {
        String v = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + v + "</" + name + ">";
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    // ------------------------------------------------------------------ hooks (called under the lock)

    String lastSmsCode(String phone, int type) {
        String[] c = smsCodes.get(phone + "|" + type);
        return c == null ? null : c[0];
    }

    Account addAccount(String phone, String pwd) {
        Account a = new Account();
        a.phone = phone;
        a.pwd = pwd;
        accounts.put(phone, a);
        return a;
    }

    void setVersion(String v, int install, String url, String log) {
        clientVersion = v;
        isInstall = install;
        downloadUrl = url;
        updateLog = log;
    }

    void freezeCard(String phone) {
        Account a = account(phone);
        if (a.cardNo == null) throw new IllegalStateException("the card of " + phone + " was never opened");
        a.cardState = 2;
    }

    String cardNo(String phone) {
        return account(phone).cardNo;
    }

    void setBalances(String phone, int wallet, int months) {
        Account a = account(phone);
        a.wallet = wallet;
        a.monthPeriods = months;
    }

    void setOpenCardFee(int fee, int deposit) {
        this.fee = fee;
        this.deposit = deposit;
    }

    Integer orderState(int id) {
        Order o = orders.get(id);
        return o == null ? null : o.state;
    }

    int lastOrderId(String phone) {
        int id = -1;
        for (Order o : orders.values()) if (o.phone.equals(phone)) id = o.id;
        return id;
    }

    void seedNotices(int count) {
        notices.clear();
        long t = now();
        for (int i = count; i >= 1; i--) {
            notices.add(obj("id", i, "title", "公告 " + i + "：乘车码服务通知", "uri", base + "/notice/" + i + ".html",
                    "time", t - (count - i) * 3600L));
        }
    }

    void seedOrders(String phone, int count, int type, int state) {
        Account a = account(phone);
        for (int i = 0; i < count; i++) {
            Order o = new Order();
            o.id = nextOrderId++;
            o.phone = phone;
            o.type = type;
            o.state = state;
            o.amount = type == 0 ? fee + deposit : 1000 * (1 + i % 5);
            o.cardNo = a.cardNo;
            o.createTime = now() - (count - i) * 600L;
            o.submitTime = o.createTime;
            o.successTime = state == 1 ? o.createTime + 5 : null;
            orders.put(o.id, o);
        }
    }

    String openCard(String phone) {
        Account a = account(phone);
        Order o = newOrder(a, 0, fee + deposit, tunnels.get(0));
        paid(o, o.provider);
        return a.cardNo;
    }

    String payTradeNo(int id) {
        Order o = orders.get(id);
        return o == null ? null : o.tradeNo;
    }

    void seedRecords(String phone, int count, boolean consume) {
        Account a = account(phone);
        long t = now();
        for (int i = 0; i < count; i++) {
            long time = t - (count - i) * 1800L;
            if (consume) {
                a.consumeRecords.add(obj("id", nextRecordId++, "amount", 200,
                        "location", (i % 12 + 1) + "路 站点" + (i % 7 + 1), "trade_time", time));
            } else {
                a.rechargeRecords.add(obj("id", nextRecordId++, "amount", 1000 * (1 + i % 5), "state", 1,
                        "create_time", time));
            }
        }
    }

    void seedCards(String phone, int count) {
        Account a = account(phone);
        for (int i = 0; i < count; i++) {
            a.extraCards.add(obj("card_no", String.format("88100000%08d", nextCardSeq++), "card_name", "公交卡 " + (i + 1),
                    "card_avatar", base + "/storage/img/card.png", "state", 1));
        }
    }

    void setSmsBound(String phone, boolean b) {
        account(phone).smsBound = b;
    }

    void setCertStatus(String phone, int s) {
        Account a = account(phone);
        a.certStatus = s;
    }

    void setCertification(String phone, int type, String number, int status) {
        Account a = account(phone);
        a.certType = type;
        a.certNumber = number;
        a.certStatus = status;
    }

    String[] certification(String phone) {
        Account a = account(phone);
        return new String[]{a.certName, String.valueOf(a.certType), a.certNumber, a.picPositive, a.picReverse,
                String.valueOf(a.certStatus)};
    }

    void setIposUpdate(String existNew, String url) {
        iposExistNew = existNew == null ? "0" : existNew;
        iposUrl = url;
    }

    private Account account(String phone) {
        Account a = accounts.get(phone);
        if (a == null) throw new IllegalArgumentException("no account " + phone);
        return a;
    }

    // ------------------------------------------------------------------ helpers

    private Object session(Account a) {
        Session s = new Session();
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        s.token = Sm2Keys.hex(b).toLowerCase();
        s.account = a;
        s.issued = now();
        sessions.put(s.token, s);
        return obj("access_token", s.token, "expires_in", TOKEN_TTL, "timestamp", s.issued);
    }

    private Session sessionOf(Req r) {
        String t = r.header("X-TOKEN");
        if (blank(t)) throw new Fail(E_LOGIN, "请先登录");
        Session s = sessions.get(t);
        if (s == null) throw new Fail(E_LOGIN, "登录已失效，请重新登录");
        if (now() - s.issued > TOKEN_TTL) {
            sessions.remove(t);
            throw new Fail(E_LOGIN, "登录已过期，请重新登录");
        }
        return s;
    }

    private Account auth(Req r) {
        return sessionOf(r).account;
    }

    private void endSessions(Account a) {
        sessions.values().removeIf(s -> s.account == a);
    }

    /** One page of a list: page is 0-based, page_size defaults to 20. */
    private Object page(List<? extends Map<String, Object>> all, Req r) {
        int page = Math.max(0, toInt(r.p("page"), 0));
        int size = toInt(r.p("page_size"), 20);
        if (size <= 0) size = 20;
        int total = (all.size() + size - 1) / size;
        int from = Math.min(all.size(), page * size);
        List<Object> data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return obj("total_pages", total, "data", data);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        List<Map<String, Object>> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(E_PARAM, "手机号码格式不正确");
    }

    private static String need(Req r, String name) {
        String v = r.p(name);
        if (blank(v)) throw new Fail(E_PARAM, "缺少参数: " + name);
        return v;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int toInt(String s, int dflt) {
        if (s == null) return dflt;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Res json(Object o) {
        return Res.text(200, "application/json; charset=utf-8", gson.toJson(o));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The stand-in's own signature over what it hands a payment provider (HMAC-SHA256, Base64). */
    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] html(String title, String text) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

        private static byte[] png(int rgb) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            return o.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
