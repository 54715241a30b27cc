// Stand-in for Compose UI's androidx.compose.ui.text.intl.LocaleList (Compose UI cannot be had here;
// see README "Stand-ins"): the locales text is shaped for, over the platform's.
package androidx.compose.ui.text.intl

class LocaleList(val localeList: List<Locale>) : Collection<Locale> {
    override val size: Int get() = localeList.size

    operator fun get(i: Int): Locale = localeList[i]

    override fun contains(element: Locale): Boolean = localeList.contains(element)

    override fun containsAll(elements: Collection<Locale>): Boolean = localeList.containsAll(elements)

    override fun isEmpty(): Boolean = localeList.isEmpty()

    override fun iterator(): Iterator<Locale> = localeList.iterator()

    override fun equals(other: Any?): Boolean = other is LocaleList && other.localeList == localeList

    override fun hashCode(): Int = localeList.hashCode()

    companion object {
        /** The locales of the default configuration, most preferred first. */
        val current: LocaleList
            get() {
                val platform = android.os.LocaleList.getDefault()
                return LocaleList(List(platform.size()) { Locale(platform[it]) })
            }
    }
}

/** One locale, over the platform's java.util.Locale. */
class Locale(val platformLocale: java.util.Locale) {
    fun toLanguageTag(): String = platformLocale.toLanguageTag()

    override fun equals(other: Any?): Boolean = other is Locale && other.platformLocale == platformLocale

    override fun hashCode(): Int = platformLocale.hashCode()

    override fun toString(): String = toLanguageTag()
}
