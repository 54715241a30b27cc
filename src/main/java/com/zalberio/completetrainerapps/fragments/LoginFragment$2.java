/*
 * Retrofit callback for a response parsed as a JSON map. It reads the "sub" identifier plus the
 * optional "name", "email" and "picture" entries and hands them to signInWithProvider as login
 * type 2, with the picture as the avatar URL. A failed call, a rejected response or an empty body
 * shows an error instead.
 */
package com.zalberio.completetrainerapps.fragments;

import android.text.TextUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginFragment$2 implements Callback<Map<String, Object>> {
    public final LoginFragment fragment;

    public LoginFragment$2(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        this.fragment.showError(2131952233);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            this.fragment.showError(2131952233);
            return;
        }
        String userId = (String) ((Map) response.body()).get("sub");
        String name = (String) ((Map) response.body()).get("name");
        String email = (String) ((Map) response.body()).get("email");
        String pictureUrl = (String) ((Map) response.body()).get("picture");
        // Only the identifier is required: a missing or empty "sub" shows the error, while a null
        // name, e-mail or picture is passed on as null.
        if (!TextUtils.isEmpty(userId)) {
            this.fragment.signInWithProvider(userId, name, email, 2, pictureUrl);
        } else {
            this.fragment.showError(2131952233);
        }
    }
}
