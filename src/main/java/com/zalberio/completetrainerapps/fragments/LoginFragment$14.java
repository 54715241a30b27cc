/*
 * TextWatcher for the code input layout. It enables view 2131361941 only while the field's whole
 * text matches the pattern that updateLayoutVisibility supplies, which is exactly four ASCII
 * digits. For example, "1234" enables the view, while "123", "12345" and "12a4" disable it.
 */
package com.zalberio.completetrainerapps.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalberio.materialedittext.MaterialEditText;

import java.util.regex.Pattern;

class LoginFragment$14 implements TextWatcher {
    public final LoginFragment fragment;
    public final MaterialEditText codeEditText;
    public final Pattern pattern;

    public LoginFragment$14(LoginFragment loginFragment, MaterialEditText codeEditText, Pattern pattern) {
        this.fragment = loginFragment;
        this.codeEditText = codeEditText;
        this.pattern = pattern;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The first call from updateLayoutVisibility passes null, so the text is read from the
        // field, with null treated as empty.
        String code = codeEditText.getText() != null ? codeEditText.getText().toString() : "";
        fragment.contentContainer.findViewById(2131361941).setEnabled(pattern.matcher(code).matches());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
