package unnamed

/*
 * Names the Kotlin merged classes (AppHelpers.kt, DrillUiUtils.kt, ...) share for library types:
 * each is the canonical type (docs/names.md, "Merged classes: AppHelpers.kt, MiscUtils.kt, the custom-program and account view models"). Two files cannot both
 * hold a private typealias of one name, so the shared ones are here.
 */

typealias UiModifier = androidx.compose.ui.Modifier

typealias ImmutableListRef = kotlinx.collections.immutable.ImmutableList<*>

/** The data categories of the change marks (ProgramCategory). */
typealias DataCategory = ProgramCategory
