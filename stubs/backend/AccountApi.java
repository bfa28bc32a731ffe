// Part of the backend stand-in (see BackendServer): the paths of accounts: register, log in, SMS codes, bind phone, user name, nickname, invite code, captcha, the agreement page.
package backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class AccountApi {
    /** An SMS code as issued, for one area, phone and purpose (1 login, 2 bind, 3 password reset). */
    public static final class SmsCode {
        public final String code;
        public final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final long CODE_LIFETIME_MS = 5 * 60_000;
    static final long RESEND_MS = 60_000;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private final BackendServer backend;
    private final SecureRandom random = new SecureRandom();
    /** Passwords, the invite code each user gives, and whose code each user came with, by user id. */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, String> inviteCodes = new ConcurrentHashMap<>();
    public final Map<String, String> invitedBy = new ConcurrentHashMap<>();
    public final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    private int nextUserId = 50001;

    private AccountApi(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        AccountApi api = new AccountApi(backend);
        backend.accounts = api;
        backend.handle("/api/app/login", api::login);
        backend.handle("/api/app/register", api::register);
        backend.handle("/api/app/send_sms", api::sendSms);
        backend.handle("/api/app/login_sms", api::loginSms);
        backend.handle("/api/app/reset_password", api::resetPassword);
        backend.handle("/api/app/bind_phone", api::bindPhone);
        backend.handle("/api/app/update_account", api::updateAccount);
        backend.handle("/api/app/update_nickname", request -> signedIn(request.user).nick_name = request.get("nick_name"));
        backend.handle("/api/app/invite_code", api::inviteCode);
        backend.handle("/api/app/user_paper", request -> backend.url() + "h5/agreement.html");
        backend.handle("/h5/agreement.html", request -> "<html><body><h3>用户协议</h3><p>使用本应用即表示同意本协议。</p></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        backend.handle("/api/app/captcha", request -> backend.url() + "captcha/" + UUID.randomUUID() + ".png");
        backend.handle("/api/app/relogin", api::reLogin);
    }

    /** The code last issued to the phone for the purpose, or null. */
    public String smsCode(String area, String phone, int type) {
        SmsCode sent = smsCodes.get(area + ":" + phone + ":" + type);
        return sent == null ? null : sent.code;
    }

    public BackendServer.User userByAccount(String account) {
        for (BackendServer.User user : backend.usersById.values()) {
            if (user.is_guest == 0 && account.equals(user.account)) return user;
        }
        return null;
    }

    public BackendServer.User userByPhone(String phone) {
        for (BackendServer.User user : backend.usersById.values()) {
            if (phone.equals(user.phone)) return user;
        }
        return null;
    }

    private static BackendServer.User signedIn(BackendServer.User user) {
        if (user == null || user.is_guest == 1) throw new BackendServer.Refusal(401, "请先登录");
        return user;
    }

    private static BackendServer.User newToken(BackendServer.User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user;
    }

    private synchronized BackendServer.User newUser(String account) {
        BackendServer.User user = new BackendServer.User();
        user.userId = String.valueOf(nextUserId++);
        user.account = account;
        user.nick_name = account;
        inviteCodes.put(user.userId, "I" + user.userId);
        backend.usersById.put(user.userId, user);
        return user;
    }

    private Object login(BackendServer.Request request) {
        BackendServer.User user = userByAccount(request.get("account"));
        if (user == null || !request.get("password").equals(passwords.get(user.userId))) {
            throw new BackendServer.Refusal(400, "账号或密码错误");
        }
        return newToken(user);
    }

    private synchronized Object register(BackendServer.Request request) {
        String account = request.get("account");
        String password = request.get("password");
        String promo = request.get("promo_code");
        if (account.length() < 4) throw new BackendServer.Refusal(400, "账号不能少于4位");
        if (password.length() < 6) throw new BackendServer.Refusal(400, "密码不能少于6位");
        if (userByAccount(account) != null) throw new BackendServer.Refusal(400, "该账号已被注册");
        String inviter = promo.isEmpty() ? null : ownerOfCode(promo);
        if (!promo.isEmpty() && inviter == null) throw new BackendServer.Refusal(400, "邀请码不存在");
        BackendServer.User user = newUser(account);
        passwords.put(user.userId, password);
        if (inviter != null) invitedBy.put(user.userId, inviter);
        return newToken(user);
    }

    private String ownerOfCode(String code) {
        for (Map.Entry<String, String> entry : inviteCodes.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(code)) return entry.getKey();
        }
        return null;
    }

    private Object sendSms(BackendServer.Request request) {
        String phone = request.get("phone");
        if (!MOBILE.matcher(phone).matches()) throw new BackendServer.Refusal(400, "手机号格式错误");
        String key = request.get("area") + ":" + phone + ":" + request.get("type");
        long now = System.currentTimeMillis();
        SmsCode last = smsCodes.get(key);
        if (last != null && now - last.sentAt < RESEND_MS) throw new BackendServer.Refusal(400, "发送太频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key, new SmsCode(code, now));
        // Nothing is sent to the phone in this stub. The code is only printed to standard output
        // and kept in smsCodes.
        System.out.println("backend: SMS code " + code + " for " + key);
        return null;
    }

    /** Takes the code issued for the phone and purpose: a wrong, stale or missing one is refused. */
    private void useCode(String area, String phone, int type, String code) {
        String key = area + ":" + phone + ":" + type;
        SmsCode sent = smsCodes.get(key);
        if (sent == null || !sent.code.equals(code)) throw new BackendServer.Refusal(400, "验证码错误");
        if (System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MS) throw new BackendServer.Refusal(400, "验证码已过期");
        smsCodes.remove(key);
    }

    private synchronized Object loginSms(BackendServer.Request request) {
        String phone = request.get("phone");
        useCode(request.get("area"), phone, 1, request.get("code"));
        BackendServer.User user = userByPhone(phone);
        if (user == null) {
            user = newUser(phone);
            user.phone = phone;
        }
        return newToken(user);
    }

    private synchronized Object resetPassword(BackendServer.Request request) {
        String phone = request.get("phone");
        BackendServer.User user = userByPhone(phone);
        if (user == null) throw new BackendServer.Refusal(400, "该手机号未绑定账号");
        if (request.get("password").length() < 6) throw new BackendServer.Refusal(400, "密码不能少于6位");
        useCode("86", phone, 3, request.get("code"));
        passwords.put(user.userId, request.get("password"));
        return null;
    }

    private synchronized Object bindPhone(BackendServer.Request request) {
        BackendServer.User user = signedIn(request.user);
        String phone = request.get("phone");
        BackendServer.User owner = userByPhone(phone);
        if (owner != null && owner != user) throw new BackendServer.Refusal(400, "该手机号已被绑定");
        useCode("86", phone, 2, request.get("code"));
        user.phone = phone;
        return null;
    }

    private synchronized Object updateAccount(BackendServer.Request request) {
        BackendServer.User user = signedIn(request.user);
        String account = request.get("account");
        if (account.length() < 4) throw new BackendServer.Refusal(400, "用户名不能少于4位");
        BackendServer.User owner = userByAccount(account);
        if (owner != null && owner != user) throw new BackendServer.Refusal(400, "该用户名已被使用");
        user.account = account;
        return null;
    }

    private synchronized Object inviteCode(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.Refusal(401, "请先登录");
        String inviter = ownerOfCode(request.get("code"));
        if (inviter == null) throw new BackendServer.Refusal(400, "邀请码不存在");
        if (inviter.equals(request.user.userId)) throw new BackendServer.Refusal(400, "不能填写自己的邀请码");
        if (invitedBy.containsKey(request.user.userId)) throw new BackendServer.Refusal(400, "已填写过邀请码");
        invitedBy.put(request.user.userId, inviter);
        return null;
    }

    /** The session is still this user's: the token is the one last issued, signed. */
    private Object reLogin(BackendServer.Request request) {
        BackendServer.User user = backend.usersById.get(request.get("user_id"));
        String token = request.get("token");
        if (!BackendServer.md5(token + "player").equals(request.get("sign"))
                || user == null || !token.equals(user.token)) {
            throw new BackendServer.Refusal(401, "登录已过期，请重新登录");
        }
        return user;
    }
}
