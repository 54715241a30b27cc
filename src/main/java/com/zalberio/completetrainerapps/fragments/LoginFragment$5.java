/*
 * Listener for an SDK login result. On a result, it uses the result's access token to build a
 * request for "me" with the fields id, name, email and picture, and the answer goes to
 * LoginFragmentCallback mode 5. On an error it shows a message, and on cancel it only re-enables
 * the login buttons.
 */
package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;

import unnamed.SdkException;

import logging.ErrorLogger;

class LoginFragment$5 implements A1.r_2 {
    public final LoginFragment fragment;

    public LoginFragment$5(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void a(b2.z_2 loginResult) {
        A1.b_2 accessToken = loginResult.a;
        LoginFragmentCallback callback = new LoginFragmentCallback(this.fragment, 5);
        A1.f_2 requestCallback = new A1.f_2(1, callback);
        A1.F_2 request = new A1.F_2(accessToken, "me", null, null, requestCallback);
        Bundle bundle = new Bundle();
        bundle.putString("fields", "id,name,email,picture");
        // The fields bundle is attached before d() is called, so the request carries the field
        // list.
        request.d = bundle;
        request.d();
    }

    @Override
    public final void b(SdkException facebookException) {
        this.fragment.showError(2131952233);
        // Errors whose message contains "CONNECTION_FAILURE" are shown but not reported; an error
        // with a null message is reported.
        if (facebookException.getMessage() == null || !facebookException.getMessage().contains("CONNECTION_FAILURE")) {
            ErrorLogger.report(facebookException);
        }
    }

    @Override
    public final void onCancel() {
        LoginFragment loginFragment = this.fragment;
        if (loginFragment.y()) {
            loginFragment.setButtonsEnabled(true);
        }
    }
}
