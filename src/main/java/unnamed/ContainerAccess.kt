package unnamed

/** Holder: the app container as the Kotlin view models read it, AppContainer.getShared(). */
fun requireShared(): AppContainer = AppContainer.getShared()

/** Holder: UiHelpers.isKnownKey (a route the app container knows) as the Kotlin view models call it. */
fun isKnownKey(uniqueId: String): Boolean = UiHelpers.isKnownKey(uniqueId)
