/*
 * Finishes the sync started from the refresh menu item. A failure shows the fragment's error
 * dialog and a success does nothing. Neither outcome runs anything unless the fragment's y()
 * returns true.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import sync.LoadCallback;

class CustomProgramDrillsFragment$3 implements LoadCallback {
    public final CustomProgramDrillsFragment fragment;

    public CustomProgramDrillsFragment$3(CustomProgramDrillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.showErrorDialog();
        }
    }

    @Override
    public final void onSuccess() {
    }
}
