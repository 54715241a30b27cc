// Stand-in for Compose UI's androidx.compose.ui.platform.ViewConfiguration (Compose UI cannot be
// had here; see README "Stand-ins"): the touch timings and distances gestures use, taken from the
// platform's android.view.ViewConfiguration.
package androidx.compose.ui.platform

interface ViewConfiguration {
    val longPressTimeoutMillis: Long
    val doubleTapTimeoutMillis: Long
    val doubleTapMinTimeMillis: Long
    /** The distance in pixels a pointer moves before a drag starts. */
    val touchSlop: Float
}

class AndroidViewConfiguration(private val viewConfiguration: android.view.ViewConfiguration) : ViewConfiguration {
    override val longPressTimeoutMillis: Long
        get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    override val doubleTapTimeoutMillis: Long
        get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
    override val doubleTapMinTimeMillis: Long
        get() = 40L
    override val touchSlop: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()
}
