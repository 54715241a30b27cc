// Stand-in for the progress bar library's compat helper (zhanghai's materialprogressbar, an AAR;
// see README "Stand-ins"), under the name the older version's (B's) code calls it by: the
// platform's animated progress.
package compat;

import android.widget.ProgressBar;

public final class ProgressBarCompat {

    private ProgressBarCompat() {
    }

    public static void setProgressAnimated(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress, true);
    }
}
