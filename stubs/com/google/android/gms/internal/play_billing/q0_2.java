// R8-merged class (a bag) under the name the older version's (B's) code calls it by: only the
// members its built files call. i logs a warning, f and h show a short message at the bottom of the screen (a toast),
// g a message with a title;
// an instance is the action bar of B's screens, on their Toolbar (F title, E subtitle, B the back
// button shown, C the bar shown).
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import android.widget.Toolbar;

public final class q0_2 {
    public final Toolbar toolbar;

    public q0_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void F(CharSequence title) {
        toolbar.setTitle(title);
    }

    public void E(CharSequence subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    /** Shows the back (up) button, or takes it away. */
    public void B(boolean showBack) {
        if (showBack) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    public void C() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /** Logs a warning (the message). */
    public static void i(String message) {
        android.util.Log.w("CMRT", message);
    }

    /** Shows the message (a string resource) at the bottom of the screen (a toast). */
    public static void f(int message) {
        com.zalberio.completetrainerapps.App.runOnMainThread(
            () -> Toast.makeText(com.zalberio.completetrainerapps.App.instance, message, Toast.LENGTH_LONG).show());
    }

    /**
     * A message with a title over the screen on top (B's host), its OK button running the action
     * (may be null); shown on the main thread.
     */
    public static void g(int title, int message, Object action) {
        if (action instanceof View.OnClickListener) {
            snackbar(title, message, (View.OnClickListener) action);
            return;
        }
        com.zalberio.completetrainerapps.App.runOnMainThread(() ->
            new android.app.AlertDialog.Builder(navigation.EventBus.getInstance().host).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (android.content.DialogInterface.OnClickListener) action).show());
    }

    /**
     * g with a view's listener (R8 merged the two): a message (a snackbar in B) with its action's
     * button (action: its text) running the listener, over the screen on top; on the main thread.
     */
    private static void snackbar(int message, int action, View.OnClickListener listener) {
        com.zalberio.completetrainerapps.App.runOnMainThread(() ->
            new android.app.AlertDialog.Builder(navigation.EventBus.getInstance().host).setMessage(message)
                .setPositiveButton(action, (dialog, which) -> listener.onClick(null)).show());
    }

    /** Shows message; the view the message belongs to and the action (text, listener) are unused. */
    public static void h(Context context, View view, String message, String action, View.OnClickListener listener) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
