/*
 * Image-load callback that, on success, records that the automatic avatar is now shown in place of
 * a manually picked one; a failure changes no state.
 */
package com.zalberio.completetrainerapps.fragments;

import images.ImageLoadCallback;

class LoginFragment$9 implements ImageLoadCallback {
    public final LoginFragment fragment;

    public LoginFragment$9(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess() {
        LoginFragment loginFragment = this.fragment;
        loginFragment.automaticAvatarDisplayed = true;
        loginFragment.manuallyPickedAvatarDisplayed = false;
    }
}
