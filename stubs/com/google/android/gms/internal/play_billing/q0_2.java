// R8-merged class (a bag) under the name the older version's (B's) code calls it by: only the
// members its built files call. h shows a short message at the bottom of the screen (a toast).
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class q0_2 {

    private q0_2() {
    }

    /** Shows message; the view the message belongs to and the action (text, listener) are unused. */
    public static void h(Context context, View view, String message, String action, View.OnClickListener listener) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
