package login;

/**
 * Follows the signed-in user through LoginManager. States: 1 logged in, 2 logged out, 3 the
 * user's data changed (phone bound, real name verified, profile saved). A listener overrides what
 * it follows; the others are left as they are.
 */
public interface LoginStateListener {

    /** Every change of state. */
    default void onLoginStateChanged(int state) {
        onStateChanged(state);
    }

    /** Every change of state, under the name the lists that reload on it use. */
    default void onStateChanged(int state) {
    }

    /** The user's data is new or changed: login (1) or an update (3). */
    default void onUserInfoChanged(int state) {
    }

    /** The user's platform-coin balance, in yuan (whole part), after it changed. */
    default void onBalanceChanged(int balance) {
    }
}
