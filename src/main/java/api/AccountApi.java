package api;

import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import g.NetCallback;
import proto.PasswordRequest;
import proto.ProfileRequest;
import proto.RegisterRequest;
import proto.SmsCodeRequest;
import request.NetworkExecutor;

/**
 * The account calls the account screens make. Each answers a proto.AccountProto (result code 0:
 * done) and returns false when the request was not sent.
 */
public final class AccountApi {

    private AccountApi() {
    }

    /** A new user; mobile and smsCode (sent for type 102) bind a phone at once, both may be "". */
    public static boolean register(String userName, String password, String mobile, String smsCode, String inviteCode,
            NetCallback callback) {
        return NetworkExecutor.execute("register", RegisterRequest.newBuilder().setUserName(orEmpty(userName))
                .setPassword(orEmpty(password)).setPhone(orEmpty(mobile)).setSmsCode(orEmpty(smsCode))
                .setInviteCode(orEmpty(inviteCode)).build(), callback);
    }

    /** Sends an SMS code to the phone. type: 102 bind, 103 reset the password, 105 verify the bound phone, 108 log in. */
    public static boolean requestSmsCode(String phone, int type, NetCallback callback) {
        return NetworkExecutor.execute("smsCode",
                SmsCodeRequest.newBuilder().setPhone(orEmpty(phone)).setType(type).build(), callback);
    }

    public static boolean verifySmsCode(String phone, String code, int type, NetCallback callback) {
        return NetworkExecutor.execute("verifySmsCode",
                SmsCodeRequest.newBuilder().setPhone(orEmpty(phone)).setCode(orEmpty(code)).setType(type).build(), callback);
    }

    /**
     * reasonType 1: the signed-in user's new password; 2: a forgotten one, by mobile and the SMS
     * code of type 103; 3: the signed-in user's first password (initPassword).
     */
    public static boolean setPassword(String mobile, String smsCode, String newPassword, String newPasswordAgain,
            int reasonType, boolean initPassword, NetCallback callback) {
        return NetworkExecutor.execute("setPassword", PasswordRequest.newBuilder().setPhone(orEmpty(mobile))
                .setSmsCode(orEmpty(smsCode)).setNewPassword(orEmpty(newPassword))
                .setNewPasswordAgain(orEmpty(newPasswordAgain)).setReasonType(reasonType)
                .setInitPassword(initPassword).build(), callback);
    }

    /** The avatar (may be null), nickname (empty: unchanged) and gender (0: unchanged). */
    public static boolean updateUserInfo(File head, String nickname, int gender, NetCallback callback) {
        ProfileRequest.Builder request = ProfileRequest.newBuilder().setNickName(orEmpty(nickname)).setSex(gender);
        if (head != null) {
            byte[] image = read(head);
            if (image == null) {
                return false;
            }
            request.setHeadImage(ByteString.copyFrom(image));
        }
        return NetworkExecutor.execute("updateUserInfo", request.build(), callback);
    }

    /** The picture becomes the user's avatar; false when it cannot be read. */
    public static boolean uploadImage(File file, NetCallback callback) {
        byte[] image = file == null ? null : read(file);
        return image != null && NetworkExecutor.execute("uploadImage",
                ProfileRequest.newBuilder().setHeadImage(ByteString.copyFrom(image)).build(), callback);
    }

    public static boolean verifyRealName(String realName, String idNum, NetCallback callback) {
        return NetworkExecutor.execute("verifyRealName",
                ProfileRequest.newBuilder().setRealName(orEmpty(realName)).setIdNum(orEmpty(idNum)).build(), callback);
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
