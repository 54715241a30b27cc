/*
 * Callback tied to a LoadAvatarFromUrlAndDismissWaitingScreenThread that dismisses the waiting
 * screen on both outcomes, so a failed download still leaves the profile step usable. On success
 * it also marks the automatic avatar as downloaded and displayed and clears the picked-avatar
 * flag.
 */
package com.zalberio.completetrainerapps.fragments;

import images.ImageLoadCallback;

class LoginFragment$LoadAvatarFromUrlAndDismissWaitingScreenThread$1 implements ImageLoadCallback {
    public final LoginFragment.LoadAvatarFromUrlAndDismissWaitingScreenThread thread;

    public LoginFragment$LoadAvatarFromUrlAndDismissWaitingScreenThread$1(
            LoginFragment.LoadAvatarFromUrlAndDismissWaitingScreenThread
                    loadAvatarFromUrlAndDismissWaitingScreenThread) {
        this.thread = loadAvatarFromUrlAndDismissWaitingScreenThread;
    }

    @Override
    public final void onFailure() {
        this.thread.getFragment().activity.dismissWaitingScreen();
    }

    @Override
    public final void onSuccess() {
        LoginFragment loginFragment = this.thread.getFragment();
        // These flags are saved by onSaveInstanceState, and onContentCreated uses them to choose
        // which avatar file to reload.
        loginFragment.automaticAvatarDownloaded = true;
        loginFragment.automaticAvatarDisplayed = true;
        loginFragment.manuallyPickedAvatarDisplayed = false;
        loginFragment.activity.dismissWaitingScreen();
    }
}
