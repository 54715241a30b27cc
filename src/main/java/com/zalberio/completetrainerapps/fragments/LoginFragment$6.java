/*
 * Retrofit callback for a request sent from the e-mail input layout. On every outcome it restores
 * user-controlled orientation and dismisses the waiting screen, and each failure shows the same
 * toast-style message through q0_2.i. An envelope status of 0 moves the fragment to the code input
 * layout.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.pm.ActivityInfo;

import com.zalberio.completetrainerapps.api.API;
import com.google.android.gms.internal.play_billing.q0_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginFragment$6 implements Callback<API.Envelope<Object>> {
    public final LoginFragment fragment;

    public LoginFragment$6(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onFailure(Call<API.Envelope<Object>> call, Throwable th) {
        BaseFragment baseFragment = this.fragment;
        baseFragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        baseFragment.activity.dismissWaitingScreen();
        q0_2.i("Unable to execute API call, please try again.");
    }

    @Override
    public final void onResponse(
            Call<API.Envelope<Object>> call,
            Response<API.Envelope<Object>> response) {
        LoginFragment loginFragment = this.fragment;
        loginFragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        loginFragment.activity.dismissWaitingScreen();
        // If the user has left the e-mail layout in the meantime, for example by going back
        // through hasExtraContent, the response is dropped so the layout is not switched under
        // them. The orientation and waiting screen have already been reset above.
        if (loginFragment.currentLayout != LoginFragment.ContentLayout.EMAIL_INPUT) {
            return;
        }
        if (!response.isSuccessful() || response.body() == null) {
            q0_2.i("Unable to execute API call, please try again.");
        } else if (((API.Envelope) response.body()).status == 0) {
            // currentLayout must change before updateLayoutVisibility, which reads it to show the
            // code layout and attach the four-digit watcher.
            loginFragment.currentLayout = LoginFragment.ContentLayout.CODE_INPUT;
            loginFragment.updateLayoutVisibility();
        } else {
            q0_2.i("Unable to execute API call, please try again.");
        }
    }
}
