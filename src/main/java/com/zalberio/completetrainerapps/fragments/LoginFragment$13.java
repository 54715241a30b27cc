/*
 * TextWatcher for the e-mail input layout. After each edit it enables view 2131361957 only while
 * the field's whole text matches Android's Patterns.EMAIL_ADDRESS. updateLayoutVisibility also
 * calls it once with null to set the initial state, which is why it reads the field instead of the
 * Editable argument.
 */
package com.zalberio.completetrainerapps.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.zalberio.materialedittext.MaterialEditText;

class LoginFragment$13 implements TextWatcher {
    public final LoginFragment fragment;
    public final MaterialEditText emailEditText;

    public LoginFragment$13(LoginFragment loginFragment, MaterialEditText emailEditText) {
        this.fragment = loginFragment;
        this.emailEditText = emailEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Null text is treated as an empty string, which never matches, so the view starts
        // disabled.
        String email = emailEditText.getText() != null ? emailEditText.getText().toString() : "";
        fragment.contentContainer
                .findViewById(2131361957)
                .setEnabled(Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
