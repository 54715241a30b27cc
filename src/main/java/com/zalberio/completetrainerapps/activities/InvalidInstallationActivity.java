/*
 * Shows the invalid-installation screen, whose only wired action is the get-app view, handled by
 * CardClickListener with code 6.
 */
package com.zalberio.completetrainerapps.activities;

import actions.CardClickListener;

import android.os.Bundle;

import com.zalberio.completetrainerapps.R;

import base.BaseActivity;

public class InvalidInstallationActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.invalid_installation_activity);

        findViewById(R.id.invalidInstallation_getApp).setOnClickListener(new CardClickListener(6, this));
    }
}
