/*
 * Shows the invalid-installation layout. When its button is tapped, it opens the dialog registered
 * under AppConstants.INVALID_INSTALLATION through DialogUtils.
 */
package com.zalberio.completemusicreadingtrainer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.core.app.AppConstants;
import common.core.app.DialogUtils;

public class InvalidInstallationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invalid_installation);

        findViewById(R.id.invalid_installation_button).setOnClickListener(v -> {
            DialogUtils.show(InvalidInstallationActivity.this, AppConstants.INVALID_INSTALLATION);
        });
    }

}
