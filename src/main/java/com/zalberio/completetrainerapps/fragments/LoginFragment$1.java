/*
 * Sync-completion callback that finishes login whether the user-data sync succeeds or fails;
 * onContentCreated registers it when a restored fragment finds a sync still running.
 */
package com.zalberio.completetrainerapps.fragments;

import account.LoadCallback;

class LoginFragment$1 implements LoadCallback {
    public final LoginFragment fragment;

    public LoginFragment$1(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onFailure() {
        fragment.completeLogin();
    }

    @Override
    public final void onSuccess() {
        fragment.completeLogin();
    }
}
