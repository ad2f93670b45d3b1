package login;

/** The outcome of a login or phone-binding flow: 0 done, 1 failed, 2 cancelled by the user. */
public interface LoginCallback {
    void onLoginResult(int code);
}
