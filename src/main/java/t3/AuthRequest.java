package t3;

/** The answer to an authorisation: the signed-in user's login key, for the package named. */
public class AuthRequest {
    private String loginKey;
    private String packageName;

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
