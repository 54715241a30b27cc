/*
 * TextWatcher attached to both the name field and the e-mail field of the avatar-picker layout.
 * After an edit in either field, it enables view 2131361950 only when two conditions hold. The
 * trimmed name length must lie between APIUser.NAME_MINIMUM_LENGTH and NAME_MAXIMUM_LENGTH
 * inclusive. If the fragment is asking for an e-mail, that field must also match
 * Patterns.EMAIL_ADDRESS.
 */
package com.zalberio.completetrainerapps.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.materialedittext.MaterialEditText;

class LoginFragment$15 implements TextWatcher {
    public final LoginFragment fragment;
    public final MaterialEditText nameEditText;
    public final MaterialEditText emailEditText;

    public LoginFragment$15(LoginFragment loginFragment, MaterialEditText nameEditText, MaterialEditText emailEditText) {
        this.fragment = loginFragment;
        this.nameEditText = nameEditText;
        this.emailEditText = emailEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimming makes a name of only spaces count as length zero, so it fails the
        // minimum-length test.
        String name = nameEditText.getText() != null ? nameEditText.getText().toString().trim() : "";
        String email = "";
        if (fragment.askingForEmail) {
            if (emailEditText.getText() != null) {
                email = emailEditText.getText().toString();
            }
        } else {
            // When no e-mail is asked for, this value is never examined, because the
            // !askingForEmail test short-circuits the condition below.
            email = null;
        }
        fragment.contentContainer
                .findViewById(2131361950)
                .setEnabled(
                        name.length() >= APIUser.NAME_MINIMUM_LENGTH
                                && name.length() <= APIUser.NAME_MAXIMUM_LENGTH
                                && (!fragment.askingForEmail
                                || (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches())));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
