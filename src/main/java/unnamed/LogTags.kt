package unnamed

/** The log tags that the Kotlin files name at top level. */
@JvmField
val downloaderLogger = LogTag("soundBanks")

@JvmField
val criticalTaskLogger = LogTag("tasks")
