package unnamed

/** Holder: the app container as the Kotlin view models read it, AppContainer.getShared(). */
fun requireShared(): AppContainer = AppContainer.getShared()
