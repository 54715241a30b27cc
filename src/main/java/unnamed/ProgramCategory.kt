package unnamed

/**
 * The kinds of local data whose changes the app tracks for its syncs (ChangeTracker): each
 * progress kind lives in one cloud-sync slot ([slot], -1 for none): slot 0 the classic and easy
 * progress, the last drill and the achievements; slot 1 the arcade progress; slot 2 the quick
 * custom drills. Custom programs and statistics have their own syncs.
 */
enum class ProgramCategory(@JvmField val slot: Int) {
    ACHIEVEMENTS(0),
    CLASSIC_MODE(0),
    EASY_MODE(0),
    LAST_DRILL(0),
    ARCADE_MODE(1),
    QUICK_CUSTOM_DRILLS(2),
    CUSTOM_PROGRAMS(-1),
    STATISTICS(-1)
}
