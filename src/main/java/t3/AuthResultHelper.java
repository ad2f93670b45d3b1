package t3;

import android.content.Intent;

/**
 * Writes the outcome of an authorisation into the result the asking app receives: the code (0
 * authorised, 1 not), and when authorised the login key and the package it was given for.
 */
public final class AuthResultHelper {
    public static final String KEY_CODE = "INTENT_KEY_AUTH_RESULT_CODE";
    public static final String KEY_LOGIN_KEY = "INTENT_KEY_AUTH_LOGIN_KEY";
    public static final String KEY_PACKAGE_NAME = "INTENT_KEY_AUTH_PACKAGE_NAME";

    private static final AuthResultHelper INSTANCE = new AuthResultHelper();

    private AuthResultHelper() {
    }

    public static AuthResultHelper getInstance() {
        return INSTANCE;
    }

    /** request: null when the user was not authorised (failure, cancel). */
    public void deliverResult(Intent result, AuthRequest request) {
        if (request == null || request.getLoginKey() == null || request.getLoginKey().isEmpty()) {
            result.putExtra(KEY_CODE, 1);
            return;
        }
        result.putExtra(KEY_CODE, 0);
        result.putExtra(KEY_LOGIN_KEY, request.getLoginKey());
        result.putExtra(KEY_PACKAGE_NAME, request.getPackageName());
    }
}
