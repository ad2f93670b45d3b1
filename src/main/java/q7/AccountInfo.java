package q7;

import fb.UserInfoManager;

/** The signed-in account as the share platforms report it: its user id (empty when signed out). */
public class AccountInfo {
    public String getUserId() {
        return UserInfoManager.getUserInfo().isLogined()
                ? String.valueOf(UserInfoManager.getUserInfo().getUin()) : "";
    }
}
