package vb;

import android.app.Activity;

import g.PageHost;

/** The SMS check before publishing goods or handing in an account for recycling. */
public interface VerifyCodeView {
    Activity getActivity();

    PageHost getHost();

    void dismissLoading();

    void onCodeSent();

    /** The submission failed (the reason has been shown): the page closes. */
    void onFailed();
}
