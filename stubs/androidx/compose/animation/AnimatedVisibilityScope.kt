// Stand-in for Compose Animation's androidx.compose.animation.AnimatedVisibilityScope (Compose UI
// cannot be had here; see README "Stand-ins"): the receiver of AnimatedVisibility's content.
package androidx.compose.animation

interface AnimatedVisibilityScope
