// Stand-in for Compose UI's androidx.compose.ui.platform.PlatformTextInputMethodRequest (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.ui.platform

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** STAND-IN: Compose UI's request for an input method session (the text field's connection). */
fun interface PlatformTextInputMethodRequest {
    fun createInputConnection(outAttributes: EditorInfo): InputConnection?
}
