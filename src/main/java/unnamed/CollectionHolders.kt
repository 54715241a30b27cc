package unnamed

/*
 * Holders: kotlin.collections' list functions under the names the code calls them by. An array
 * argument is listOf(*array); a single value is listOf(value).
 */

object Collections2 {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()

    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}

/** A scale rule's list of one (ScaleDefaults; Collections2.listOf). */
object RuleLists {
    @JvmStatic
    fun <T> of(element: T): List<T> = Collections2.listOf(element)
}

object Lists {
    @JvmStatic
    fun of(elements: Array<*>): List<Any?> = elements.toList()

    @JvmStatic
    fun listOf(elements: Array<*>): List<Any?> = elements.toList()

    @JvmStatic
    fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
}

object CollectionUtil {
    @JvmStatic
    fun first(iterable: Iterable<*>): Any? = iterable.first()

    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun sortedWith(iterable: Iterable<*>, comparator: Comparator<*>): List<Any?> =
        (iterable as Iterable<Any?>).sortedWith(comparator as Comparator<Any?>)
}

object CollectionHelpers {
    @JvmStatic
    fun listOfOne(value: Any?): List<Any?> = listOf(value)

    /** joinToString(separator) as the outlined $default call (mask 62: all but the separator default). */
    @JvmStatic
    fun joinToString(
        iterable: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, mask: Int
    ): String = iterable.joinToString(
        separator, if (mask and 2 != 0) "" else prefix ?: "", if (mask and 4 != 0) "" else postfix ?: "",
        transform = if (mask and 32 != 0) null else transform
    )
}
