package event;

/** Posted on the EventBus when the user logs in (success) or out, and by screens that end a login. */
public class LoginEvent {
    private boolean loginSuccess;

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }
}
