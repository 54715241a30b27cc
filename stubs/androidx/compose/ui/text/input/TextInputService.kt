// Stand-in for Compose UI's androidx.compose.ui.text.input.TextInputService (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.text.input

/**
 * STAND-IN: Compose UI's legacy text input service, as the platform's text input session holds it
 * (ViewFlowCollector). No input method is connected in this build; the code calls no member.
 */
open class TextInputService
