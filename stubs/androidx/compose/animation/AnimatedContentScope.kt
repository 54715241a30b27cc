// Stand-in for Compose Animation's androidx.compose.animation.AnimatedContentScope (Compose UI
// cannot be had here; see README "Stand-ins"): the receiver of AnimatedContent's content.
package androidx.compose.animation

interface AnimatedContentScope : AnimatedVisibilityScope
