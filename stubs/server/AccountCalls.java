// Stand-in for the app's server (not rebuilt here): the account service — users, sessions, SMS
// codes, passwords and profiles — held in memory.
package server;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import proto.AccountInfo;
import proto.AccountProto;
import proto.AccountRegisterRes;
import proto.LoginRequest;
import proto.PasswordRequest;
import proto.ProfileRequest;
import proto.RegisterRequest;
import proto.SessionRequest;
import proto.SmsCodeRequest;

/**
 * register, login, phoneLogin, cancelDeregister, smsCode, verifySmsCode, setPassword, userInfo,
 * logout, updateUserInfo, uploadImage, verifyRealName, authorizeApp and wechatLogin. Each answers
 * an AccountProto whose result_code is 0 or one of the codes below; a call that needs a session
 * and carries none the server knows is answered with the transport code 1001.
 */
final class AccountCalls {
    static final int WRONG_PASSWORD = 1002;
    static final int PHONE_TAKEN = 1003;
    static final int NAME_TAKEN = 1005;
    static final int BAD_SMS_CODE = 1006;
    static final int BAD_INPUT = 1008;
    static final int PHONE_UNKNOWN = 1028;
    static final int DEREGISTERING = 1035;

    static final int SMS_BIND = 102;
    static final int SMS_RESET_PASSWORD = 103;
    static final int SMS_VERIFY_BOUND = 105;
    static final int SMS_LOGIN = 108;

    private AccountCalls() {
    }

    static void register(HandlerRegistry registry, ServerState state) {
        Accounts a = state.accounts;
        registry.register("register", RegisterRequest.parser(), req -> register(a, req));
        registry.register("login", LoginRequest.parser(), req -> login(a, req));
        registry.register("phoneLogin", LoginRequest.parser(), req -> phoneLogin(a, req));
        registry.register("cancelDeregister", LoginRequest.parser(), req -> cancelDeregister(a, req));
        registry.registerWithSession("smsCode", SmsCodeRequest.parser(), (req, s) -> smsCode(a, req, s));
        registry.registerWithSession("verifySmsCode", SmsCodeRequest.parser(), (req, s) -> verifySmsCode(a, req, s));
        registry.registerWithSession("setPassword", PasswordRequest.parser(), (req, s) -> setPassword(a, req, s));
        registry.registerWithSession("userInfo", SessionRequest.parser(), (req, s) -> userInfo(a, s));
        registry.registerWithSession("logout", SessionRequest.parser(), (req, s) -> logout(a, s));
        registry.registerWithSession("updateUserInfo", ProfileRequest.parser(), (req, s) -> updateUserInfo(state, req, s));
        registry.registerWithSession("uploadImage", ProfileRequest.parser(),
                (req, s) -> req.getHeadImage().isEmpty() ? fail(BAD_INPUT, "图片为空") : updateUserInfo(state, req, s));
        registry.registerWithSession("verifyRealName", ProfileRequest.parser(), (req, s) -> verifyRealName(a, req, s));
        registry.registerWithSession("authorizeApp", SessionRequest.parser(), (req, s) -> authorizeApp(a, req, s));
        registry.registerWithSession("wechatLogin", SessionRequest.parser(), (req, s) -> wechatLogin(a, req, s));
    }

    private static AppServer.Reply register(Accounts a, RegisterRequest req) {
        synchronized (a) {
            if (req.getUserName().isEmpty() || req.getPassword().isEmpty()) {
                return fail(BAD_INPUT, "账号和密码不能为空");
            }
            if (a.byName(req.getUserName()) != null) {
                return fail(NAME_TAKEN, "该账号已被注册");
            }
            if (!req.getPhone().isEmpty()) {
                if (a.byPhone(req.getPhone()) != null) {
                    return fail(PHONE_TAKEN, "该手机号已注册");
                }
                if (!a.checkCode(req.getPhone(), SMS_BIND, req.getSmsCode(), true)) {
                    return fail(BAD_SMS_CODE, "验证码错误或已过期");
                }
            }
            User user = a.create(req.getUserName(), req.getPassword());
            user.phone = req.getPhone();
            AccountInfo info = user.info(a.open(user));
            return ok(AccountProto.newBuilder().setAccountRegisterRes(AccountRegisterRes.newBuilder().setAccountInfo(info)));
        }
    }

    /** By user name, or by phone when account_type is "phone". */
    private static AppServer.Reply login(Accounts a, LoginRequest req) {
        synchronized (a) {
            User user = "phone".equals(req.getAccountType()) ? a.byPhone(req.getUserName()) : a.byName(req.getUserName());
            if (user == null || user.password.isEmpty() || !user.password.equals(req.getPassword())) {
                return fail(WRONG_PASSWORD, "账号或密码错误");
            }
            return signIn(a, user);
        }
    }

    /** The SMS code of type 108 signs in the phone's user, who is created on the first login. */
    private static AppServer.Reply phoneLogin(Accounts a, LoginRequest req) {
        synchronized (a) {
            if (!a.checkCode(req.getPhone(), SMS_LOGIN, req.getSmsCode(), true)) {
                return fail(BAD_SMS_CODE, "验证码错误或已过期");
            }
            User user = a.byPhone(req.getPhone());
            if (user == null) {
                user = a.create(req.getPhone(), "");
                user.phone = req.getPhone();
            }
            return signIn(a, user);
        }
    }

    private static AppServer.Reply signIn(Accounts a, User user) {
        if (user.deregistering) {
            return fail(DEREGISTERING, "该账号正在申请注销");
        }
        return ok(AccountProto.newBuilder().setAccountInfo(user.info(a.open(user))));
    }

    /** Withdraws a pending deregistration of the account (a user name or a phone). */
    private static AppServer.Reply cancelDeregister(Accounts a, LoginRequest req) {
        synchronized (a) {
            User user = a.byName(req.getUserName());
            if (user == null) {
                user = a.byPhone(req.getUserName());
            }
            if (user == null) {
                return fail(BAD_INPUT, "账号不存在");
            }
            user.deregistering = false;
            return ok(AccountProto.newBuilder());
        }
    }

    private static AppServer.Reply smsCode(Accounts a, SmsCodeRequest req, String session) {
        synchronized (a) {
            if (!req.getPhone().matches("1\\d{10}")) {
                return fail(BAD_INPUT, "手机号格式不正确");
            }
            User owner = a.byPhone(req.getPhone());
            User user = a.bySession(session);
            switch (req.getType()) {
                case SMS_BIND:
                    if (user == null) {
                        return expired();
                    }
                    if (owner != null && owner != user) {
                        return fail(PHONE_TAKEN, "该手机号已绑定其他账号");
                    }
                    break;
                case SMS_RESET_PASSWORD:
                    if (owner == null) {
                        return fail(PHONE_UNKNOWN, "该手机号未注册");
                    }
                    break;
                case SMS_VERIFY_BOUND:
                    if (user == null) {
                        return expired();
                    }
                    if (!req.getPhone().equals(user.phone)) {
                        return fail(BAD_INPUT, "不是当前绑定的手机号");
                    }
                    break;
                case SMS_LOGIN:
                    break;
                default:
                    return fail(BAD_INPUT, "未知的验证码类型 " + req.getType());
            }
            a.sendCode(req.getPhone(), req.getType());
            return ok(AccountProto.newBuilder());
        }
    }

    /** A reset-password code stays valid for setPassword; a bind code binds the phone. */
    private static AppServer.Reply verifySmsCode(Accounts a, SmsCodeRequest req, String session) {
        synchronized (a) {
            User user = a.bySession(session);
            if ((req.getType() == SMS_BIND || req.getType() == SMS_VERIFY_BOUND) && user == null) {
                return expired();
            }
            if (!a.checkCode(req.getPhone(), req.getType(), req.getCode(), req.getType() != SMS_RESET_PASSWORD)) {
                return fail(BAD_SMS_CODE, "验证码错误或已过期");
            }
            if (req.getType() == SMS_BIND) {
                User owner = a.byPhone(req.getPhone());
                if (owner != null && owner != user) {
                    return fail(PHONE_TAKEN, "该手机号已绑定其他账号");
                }
                if (!user.phone.isEmpty() && user.userName.equals(user.phone)) {
                    user.userName = req.getPhone();
                }
                user.phone = req.getPhone();
            }
            return ok(AccountProto.newBuilder());
        }
    }

    private static AppServer.Reply setPassword(Accounts a, PasswordRequest req, String session) {
        synchronized (a) {
            if (req.getNewPassword().isEmpty()) {
                return fail(BAD_INPUT, "密码不能为空");
            }
            if (!req.getNewPassword().equals(req.getNewPasswordAgain())) {
                return fail(BAD_INPUT, "两次输入的密码不一致");
            }
            User user;
            if (req.getReasonType() == 2) {
                if (!a.checkCode(req.getPhone(), SMS_RESET_PASSWORD, req.getSmsCode(), true)) {
                    return fail(BAD_SMS_CODE, "验证码错误或已过期");
                }
                user = a.byPhone(req.getPhone());
                if (user == null) {
                    return fail(PHONE_UNKNOWN, "该手机号未注册");
                }
                a.closeSessions(user);
            } else {
                user = a.bySession(session);
                if (user == null) {
                    return expired();
                }
                // A change by the old password carries it in sms_code.
                if (req.getReasonType() == 1 && !user.password.isEmpty() && !user.password.equals(req.getSmsCode())) {
                    return fail(WRONG_PASSWORD, "原密码错误");
                }
            }
            user.password = req.getNewPassword();
            return ok(AccountProto.newBuilder());
        }
    }

    private static AppServer.Reply userInfo(Accounts a, String session) {
        synchronized (a) {
            User user = a.bySession(session);
            return user == null ? expired() : ok(AccountProto.newBuilder().setAccountInfo(user.info(session)));
        }
    }

    private static AppServer.Reply logout(Accounts a, String session) {
        synchronized (a) {
            return a.sessions.remove(session) == null ? expired() : ok(AccountProto.newBuilder());
        }
    }

    /** Nickname (empty: unchanged), sex (0: unchanged) and avatar, which this server keeps and serves. */
    private static AppServer.Reply updateUserInfo(ServerState state, ProfileRequest req, String session) {
        Accounts a = state.accounts;
        synchronized (a) {
            User user = a.bySession(session);
            if (user == null) {
                return expired();
            }
            if (!req.getNickName().isEmpty()) {
                user.nickName = req.getNickName();
            }
            if (req.getSex() != 0) {
                user.sex = req.getSex();
            }
            if (!req.getHeadImage().isEmpty()) {
                String name = "head-" + user.uin + "-" + Long.toHexString(a.random.nextLong());
                synchronized (state) {
                    state.uploads.put(name, req.getHeadImage().toByteArray());
                }
                user.headImgUrl = state.url + "/" + ServerState.UPLOADS + name;
            }
            NIMClient.getService(UserService.class).saveUserInfo(user.imProfile());
            return ok(AccountProto.newBuilder().setAccountInfo(user.info(session)));
        }
    }

    private static AppServer.Reply verifyRealName(Accounts a, ProfileRequest req, String session) {
        synchronized (a) {
            User user = a.bySession(session);
            if (user == null) {
                return expired();
            }
            if (req.getRealName().trim().isEmpty()) {
                return fail(BAD_INPUT, "姓名不能为空");
            }
            if (!req.getIdNum().matches("\\d{17}[\\dXx]")) {
                return fail(BAD_INPUT, "身份证号格式不正确");
            }
            user.realName = req.getRealName().trim();
            user.realId = req.getIdNum();
            return ok(AccountProto.newBuilder());
        }
    }

    /** Records that the signed-in user lets the app of channel_id sign in with this account. */
    private static AppServer.Reply authorizeApp(Accounts a, SessionRequest req, String session) {
        synchronized (a) {
            User user = a.bySession(session);
            if (user == null) {
                return expired();
            }
            user.authorizedChannels.add(req.getChannelId());
            return ok(AccountProto.newBuilder());
        }
    }

    /**
     * This server cannot ask WeChat whose code it is: it takes the code as the WeChat account's id.
     * Signed in, the WeChat account is bound to the user; otherwise its user is signed in, and
     * created on the first login.
     */
    private static AppServer.Reply wechatLogin(Accounts a, SessionRequest req, String session) {
        synchronized (a) {
            String openId = req.getWechatCode().trim();
            if (openId.isEmpty()) {
                return fail(BAD_INPUT, "微信授权失败");
            }
            User owner = null;
            for (User u : a.users.values()) {
                if (openId.equals(u.wechatOpenId)) {
                    owner = u;
                }
            }
            User user = a.bySession(session);
            if (user == null) {
                if (owner == null) {
                    owner = a.create("wx" + a.nextUin, "");
                    owner.wechatOpenId = openId;
                    owner.wechatNickName = wechatNickName(openId);
                }
                return signIn(a, owner);
            }
            if (owner != null && owner != user) {
                return fail(BAD_INPUT, "该微信已绑定其他账号");
            }
            user.wechatOpenId = openId;
            user.wechatNickName = wechatNickName(openId);
            return ok(AccountProto.newBuilder().setAccountInfo(user.info(session)));
        }
    }

    private static String wechatNickName(String openId) {
        return "微信用户" + openId.substring(Math.max(0, openId.length() - 4));
    }

    private static AppServer.Reply ok(AccountProto.Builder answer) {
        return new AppServer.Reply(AppServer.Reply.OK, answer.setResultCode(0).build());
    }

    private static AppServer.Reply fail(int code, String message) {
        return new AppServer.Reply(AppServer.Reply.OK, AccountProto.newBuilder().setResultCode(code).setErrorMsg(message).build());
    }

    private static AppServer.Reply expired() {
        return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, AccountProto.newBuilder()
                .setResultCode(AppServer.Reply.SESSION_EXPIRED).setErrorMsg("登录已失效，请重新登录").build());
    }

    static final class User {
        long uin;
        String userName = "";
        String password = "";
        String phone = "";
        String nickName = "";
        String headImgUrl = "";
        String realName = "";
        String realId = "";
        String wechatOpenId = "";
        String wechatNickName = "";
        int sex;
        float balance;
        float rewardAmount;
        boolean deregistering;
        final Set<Integer> authorizedChannels = new HashSet<>();

        /** The user's profile in the IM, under the uin as the IM account. */
        NimUserInfo imProfile() {
            return new NimUserInfo(String.valueOf(uin), nickName, headImgUrl, null);
        }

        AccountInfo info(String session) {
            return AccountInfo.newBuilder().setUin(uin).setUserName(userName).setNickName(nickName).setPhoneNum(phone)
                    .setHeadImgUrl(headImgUrl).setLoginKey(session).setRealName(realName).setRealId(realId).setSex(sex)
                    .setBalance(balance).setRewardAmount(rewardAmount).setWechatNickName(wechatNickName).build();
        }
    }

    /** Users by uin, open sessions, and the SMS codes sent and not yet used. */
    static final class Accounts {
        private final Map<Long, User> users = new LinkedHashMap<>();
        private final Map<String, Long> sessions = new HashMap<>();
        private final Map<String, String> smsCodes = new HashMap<>();
        private final SecureRandom random = new SecureRandom();
        private long nextUin = 10001;

        /** Seed users: uin, userName, password, and optionally phone, nickName, balance, deregistering, wechatOpenId. */
        synchronized void load(JSONArray seed) throws JSONException {
            for (int i = 0; seed != null && i < seed.length(); i++) {
                JSONObject u = seed.getJSONObject(i);
                nextUin = Math.max(nextUin, u.getLong("uin"));
                User user = create(u.getString("userName"), u.getString("password"));
                user.phone = u.optString("phone");
                user.nickName = u.optString("nickName", user.userName);
                user.balance = (float) u.optDouble("balance", 0);
                user.deregistering = u.optBoolean("deregistering");
                user.wechatOpenId = u.optString("wechatOpenId");
                user.wechatNickName = user.wechatOpenId.isEmpty() ? "" : wechatNickName(user.wechatOpenId);
            }
        }

        User create(String userName, String password) {
            User user = new User();
            user.uin = nextUin++;
            user.userName = userName;
            user.nickName = userName;
            user.password = password;
            users.put(user.uin, user);
            return user;
        }

        User byName(String userName) {
            for (User u : users.values()) {
                if (u.userName.equals(userName)) {
                    return u;
                }
            }
            return null;
        }

        User byUin(long uin) {
            return users.get(uin);
        }

        User byPhone(String phone) {
            for (User u : users.values()) {
                if (!phone.isEmpty() && u.phone.equals(phone)) {
                    return u;
                }
            }
            return null;
        }

        User bySession(String session) {
            Long uin = session == null ? null : sessions.get(session);
            return uin == null ? null : users.get(uin);
        }

        /** A new session for the user: the key later calls carry; the IM signs the app in under the user's account. */
        String open(User user) {
            String key = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            sessions.put(key, user.uin);
            NIMClient.signIn(user.imProfile());
            return key;
        }

        void closeSessions(User user) {
            sessions.values().removeIf(uin -> uin == user.uin);
        }

        /** Makes a six-digit code and sends it, as an SMS gateway would, to the log. */
        void sendCode(String phone, int type) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone + "#" + type, code);
            System.out.println("[sms] to " + phone + ": 验证码 " + code + " (type " + type + ")");
        }

        boolean checkCode(String phone, int type, String code, boolean use) {
            String key = phone + "#" + type;
            boolean valid = !code.isEmpty() && code.equals(smsCodes.get(key));
            if (valid && use) {
                smsCodes.remove(key);
            }
            return valid;
        }
    }
}
