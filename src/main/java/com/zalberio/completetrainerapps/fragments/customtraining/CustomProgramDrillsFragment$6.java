/*
 * Resumes opening after the sync that openProgram starts when the loader is out of sync. Either
 * outcome calls openProgram again, which re-checks isOutOfSync first. A failure shows the error
 * dialog before that, and nothing runs while y() is false.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import sync.LoadCallback;

class CustomProgramDrillsFragment$6 implements LoadCallback {
    public final CustomProgramDrillsFragment fragment;

    public CustomProgramDrillsFragment$6(CustomProgramDrillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.showErrorDialog();
            fragment.openProgram();
        }
    }

    @Override
    public final void onSuccess() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.openProgram();
        }
    }
}
