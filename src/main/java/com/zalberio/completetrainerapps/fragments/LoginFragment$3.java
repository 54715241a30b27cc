/*
 * WebViewClient for the Apple sign-in page. It checks every navigation for the app's login
 * callback URL and, when that URL arrives, blanks and hides the WebView and reads the result from
 * its query string. On success it exchanges the code and client secret at Apple's token endpoint
 * through a Retrofit service. It then reads the user identifier from the "sub" claim of the
 * returned ID token and calls signInWithProvider as login type 4, using the name and e-mail from
 * the callback. Each failure on the way goes to showError, which re-enables the login buttons.
 */
package com.zalberio.completetrainerapps.fragments;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.zalberio.utils.Base64DecoderException;

import encoding.Base64;
import logging.ErrorLogger;
import signin.AppleAuthService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LoginFragment$3 extends WebViewClient {
    public final LoginFragment fragment;

    public LoginFragment$3(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    /**
     * Returns true when the URL was the callback and has been consumed, so the WebView must not
     * load it. Any other URL returns false and is left to the superclass.
     */
    public final boolean handleUrl(String url) {
        if (!url.startsWith("https://api.app.example/login/callback")) {
            return false;
        }
        // Loading about:blank and setting visibility 8 (View.GONE) removes the sign-in page before
        // the result is handled.
        this.fragment.webView.loadUrl("about:blank");
        this.fragment.webView.setVisibility(8);
        Uri parse = Uri.parse(url);
        String success = parse.getQueryParameter("success");
        // Only the exact value "true" counts as success; a missing or different value shows the
        // error.
        if (success != null && success.equals("true")) {
            String code = parse.getQueryParameter("code");
            String clientSecret = parse.getQueryParameter("client_secret");
            final String email = parse.getQueryParameter("email");
            String firstName = parse.getQueryParameter("first_name");
            parse.getQueryParameter("middle_name");
            String lastName = parse.getQueryParameter("last_name");
            // The name is built from whichever parts are present. For example, first "Ann" and
            // last "Lee" give "Ann Lee"; a first name alone leaves a trailing space, which trim()
            // removes; with neither part, the name is empty.
            String fullName = "";
            if (!TextUtils.isEmpty(firstName)) {
                fullName = fullName + firstName + " ";
            }
            if (!TextUtils.isEmpty(lastName)) {
                fullName = fullName + lastName;
            }
            final String name = fullName.trim();
            // The buttons stay disabled during the token exchange; every failure path below goes
            // through showError, which enables them again.
            this.fragment.setButtonsEnabled(false);
            final LoginFragment loginFragment = this.fragment;
            // The redirect URI sent here is the same callback URL, as the OAuth authorization-code
            // exchange requires it to match the one used in the authorization request.
            new Retrofit.Builder().baseUrl("https://appleid.apple.com/").addConverterFactory(MoshiConverterFactory.create()).build().create(AppleAuthService.class).requestToken("authorization_code", code, "https://api.app.example/login/callback", "APPLE_SERVICE_ID_PLACEHOLDER", clientSecret).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public final void onFailure(Call call, Throwable th) {
                    loginFragment.showError(2131952233);
                }

                @Override
                public final void onResponse(Call call, Response response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        loginFragment.showError(2131952233);
                        return;
                    }
                    String accessToken = (String) ((Map) response.body()).get("access_token");
                    String idToken = (String) ((Map) response.body()).get("id_token");
                    if (idToken == null) {
                        loginFragment.showError(2131952233);
                        return;
                    }
                    // An ID token is a JWT of three dot-separated parts, and index 1 is the
                    // Base64-encoded JSON payload that holds the "sub" claim.
                    String payload = idToken.split("\\.")[1];
                    String userId;
                    try {
                        // Decoding or JSON errors are reported through ErrorLogger and shown to
                        // the user instead of being thrown.
                        String json = new String(Base64.decode(payload));
                        userId = new JSONObject(json).getString("sub");
                    } catch (Base64DecoderException | JSONException e) {
                        ErrorLogger.report(e);
                        loginFragment.showError(2131952233);
                        return;
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        // The avatar URL is null here, so continueSignIn may fall back to a
                        // Gravatar lookup by e-mail.
                        loginFragment.signInWithProvider(userId, name, email, 4, null);
                    } else {
                        loginFragment.showError(2131952233);
                    }
                }
            });
        } else {
            this.fragment.showError(2131952233);
        }
        return true;
    }

    /**
     * Request-based overload: URLs other than the callback go to the superclass's string-based
     * handler, so both overloads behave the same way.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri = webResourceRequest.getUrl().toString();
        if (handleUrl(uri)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(this.fragment.webView, uri);
    }

    /**
     * String-based overload, which older platforms call instead of the request variant; it applies
     * the same callback check.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (handleUrl(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
