package unnamed

/** STAND-IN: AndroidX DataStore's initializer flag: set once its initialization tasks have run. */
class CompletionFlag {
    @JvmField
    var isComplete: Boolean = false
}
