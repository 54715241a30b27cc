/*
 * Resumes deletion after the sync that confirmDeleteProgram starts when the loader is out of sync.
 * Either outcome calls confirmDeleteProgram again, which re-checks isOutOfSync before confirming.
 * A failure shows the error dialog first, and nothing runs while y() is false.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import sync.LoadCallback;

class CustomProgramDrillsFragment$5 implements LoadCallback {
    public final CustomProgramDrillsFragment fragment;

    public CustomProgramDrillsFragment$5(CustomProgramDrillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.showErrorDialog();
            fragment.confirmDeleteProgram();
        }
    }

    @Override
    public final void onSuccess() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.confirmDeleteProgram();
        }
    }
}
